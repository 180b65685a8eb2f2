package com.ralnetia.services.olap.main;

import com.ralnetia.api.datasource.EssSYSTEM_ENVINFO;

import java.io.Serializable;

/**
 * 
 * The EssSystemConfigInfo holds the system configuration information for the
 * specified server name.
 * 
 */
public class EssSystemConfigInfo implements Serializable
{

    /**
     * Provides release information.
     */
    private short release;

    /**
     * Provides revision information.
     */
    private short revision;

    /**
     * Provides patch information.
     */
    private short patch;

    /**
     * Provides build information.
     */
    private short build;

    /**
     * The string containing version and build details.
     */
    private String ralnetiaVersionDetail;

    /**
     * This contains the elapsed time structure.
     */
    private EssTIMERECORD timeRecord;

    /**
     * The total elapsed time.
     */
    private int elapsedTime;

    /**
     * Denotes the network type.
     */
    private int netType;

    /**
     * netTypeName is set independently of netType, and nothing keeps the two consistent.
     */
    private String netTypeName;

    /**
     * This shows the number of environment variables associated.
     */
    private int envVariableCount;

    /**
     * This describes the array of environment information of the type
     * {@link EssSYSTEM_ENVINFO}.
     */
    private EssSYSTEM_ENVINFO[] envInfo;

    /**
     * The total number of modules.
     */
    private int moduleCount;

    /**
     * Shows the name of the module.
     */
    private String moduleName;

    /**
     * The address of the function.
     */
    private int functionAddr;

    /**
     * Use count of this module.
     */
    private int useCount;

    /**
     * This holds information about the array of module name and address
     * information.
     */
    private EssSystemConfigInfo[] moduleInfo;

    public short getRelease()
    {
        return release;
    }

    public void setRelease(short release)
    {
        this.release = release;
    }

    public short getRevision()
    {
        return revision;
    }

    public void setRevision(short revision)
    {
        this.revision = revision;
    }

    public short getPatch()
    {
        return patch;
    }

    public void setPatch(short patch)
    {
        this.patch = patch;
    }

    public short getBuild()
    {
        return build;
    }

    public void setBuild(short build)
    {
        this.build = build;
    }

    public String getRalnetiaVersionDetail()
    {
        return ralnetiaVersionDetail;
    }

    public void setRalnetiaVersionDetail(String ralnetiaVersionDetail)
    {
        this.ralnetiaVersionDetail = ralnetiaVersionDetail;
    }

    public EssTIMERECORD getTimeRecord()
    {
        return timeRecord;
    }

    public void setTimeRecord(EssTIMERECORD timeRecord)
    {
        this.timeRecord = timeRecord;
    }

    public int getElapsedTime()
    {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime)
    {
        this.elapsedTime = elapsedTime;
    }

    public int getNetType()
    {
        return netType;
    }

    public void setNetType(int netType)
    {
        this.netType = netType;
    }

    public String getNetTypeName()
    {
        return netTypeName;
    }

    public void setNetTypeName(String netTypeName)
    {
        this.netTypeName = netTypeName;
    }

    public int getEnvVariableCount()
    {
        return envVariableCount;
    }

    public void setEnvVariableCount(int envVariableCount)
    {
        this.envVariableCount = envVariableCount;
    }

    /**
     * Returns the stored array reference, which is null until setEnvInfo is called.
     */
    public EssSYSTEM_ENVINFO[] getEnvInfo()
    {
        return envInfo;
    }

    public void setEnvInfo(EssSYSTEM_ENVINFO[] envInfo)
    {
        this.envInfo = envInfo;
    }

    public int getModuleCount()
    {
        return moduleCount;
    }

    public void setModuleCount(int moduleCount)
    {
        this.moduleCount = moduleCount;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }

    public int getFunctionAddr()
    {
        return functionAddr;
    }

    public void setFunctionAddr(int functionAddr)
    {
        this.functionAddr = functionAddr;
    }

    public int getUseCount()
    {
        return useCount;
    }

    public void setUseCount(int useCount)
    {
        this.useCount = useCount;
    }

    /**
     * Returns the stored array reference, not a copy, and it is null until setModuleInfo is
     * called.
     */
    public EssSystemConfigInfo[] getModuleInfo()
    {
        return moduleInfo;
    }

    /**
     * The caller's array is kept by reference. Passing an array that contains this same instance
     * creates a cycle, which Java serialization handles but a recursive walk over moduleInfo would
     * not end on.
     */
    public void setModuleInfo(EssSystemConfigInfo[] moduleInfo)
    {
        this.moduleInfo = moduleInfo;
    }

}
