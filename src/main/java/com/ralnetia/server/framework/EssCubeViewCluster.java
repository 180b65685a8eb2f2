/*
 * Keeps a process-wide table of cube view clusters, each an EssCluster whose components are
 * server, application and database name parts. openAllClusters reads the enabled cluster names and
 * each definition from plain properties or from the domain store, as the
 * srini.useDomainStoreForConfig setting chooses, and then builds one cluster per name. The
 * constructor checks every member through the OLAP plugin and keeps only the ones that pass.
 * Lookups by cluster name or by member name scan the static table, and closeAllClusters closes
 * each cluster and clears the table so the clusters can be opened again.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssClusterProperties;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.spi.IEssDomainStore;

import java.util.Vector;

/**
 * Represents Cube View cluster.
 */
public class EssCubeViewCluster extends EssCluster
{
    /**
     * Static table filled by openAllClusters and cleared by closeAllClusters; a slot stays null
     * when that cluster failed to build.
     */
    private static EssCubeViewCluster [] clusters = null;
    /**
     * When set, the startup log line also shows each cluster's primary component.
     */
    public static boolean s_enableCusterUpdates = false;

    private EssOrbPlugin olapPlugin;
    private EssClusterDefn defn;
    private String [] activeSvcCompNames;
    private EssEngineContext context;

    public static String [] getEnabledClusterNames(EssEngineContext context)
        throws EssException
    {
        if (!context.config.getBooleanValue("srini.useDomainStoreForConfig"))
        {
            return EssObject.convStrToStrArr(context.config.getProperties().getProperty("olap.cubeView.enabledClusters"), ",");
        }
        else
        {
            String enabledClusterNames = null;
            try
            {
                enabledClusterNames = context.getServerProperties().enabledClusterNames;
                // An empty string from the domain store is treated like no setting at all.
                if ((enabledClusterNames != null) && (enabledClusterNames.equals("")))
                {
                    enabledClusterNames = null;
                }
            } 
            catch(EssException e) 
            {
            }
            return EssObject.convStrToStrArr(enabledClusterNames, ",");
        }
    }

    public static EssClusterDefn getClusterDefn(String clusterName, EssEngineContext context)
        throws EssException
    {
        if (!context.config.getBooleanValue("srini.useDomainStoreForConfig"))
        {
            return getClusterDefnFromProperties(clusterName, context.config);
        }
        else
        {
            // Members come as one semicolon-separated string, and each is passed through
            // EssObject.getFinalHostAppDbName before being stored.
            EssClusterProperties clusterProps = (EssClusterProperties)context.domStore.getObjectProperties( clusterName, IEssDomainStore.OBJTYPE_CLUSTER,  "" );
            EssClusterDefn defn = new EssClusterDefn(clusterName);
            defn.svcCompNames = EssObject.convStrToStrArr(clusterProps.svcCompNames, ";");
            int count = defn.svcCompNames.length;
            for (int i = 0; i < count; i++)
            {
                defn.svcCompNames[i] = EssObject.getFinalHostAppDbName(defn.svcCompNames[i]);
            }
            if (count > 0)
            {
                // TODO: Is primary always first in the list ???
                defn.primSvcCompName = defn.svcCompNames[0];
            }
            return defn;
        }
    }
    private static EssClusterDefn getClusterDefnFromProperties(String clusterName, RalnetiaProperties config)
        throws EssException
    {
        // The definition is read from the property olap.cubeView.cluster.<name> as comma-separated
        // key=value tokens.
        String propName = "olap.cubeView.cluster.".concat(String.valueOf(clusterName));
        String clusterDefn = config.getProperties().getProperty(propName);
        String [] tokens = EssObject.convStrToStrArr(clusterDefn, ",");
        if (tokens == null)
        {
            throw new EssException("Enabled cluster is not defined.");
        }
        EssClusterDefn defn = new EssClusterDefn(clusterName);

        String [] subTokens;
        for (int i = 0; i < tokens.length; i++)
        {
            subTokens = EssObject.convStrToStrArr(tokens[i], "=");
            if (subTokens[0].equals("serviceComponents"))
            {
                defn.svcCompNames = EssObject.convStrToStrArr(subTokens[1], ";");
                for (int j = 0; j < defn.svcCompNames.length; j++)
                {
                    defn.svcCompNames[j] = EssObject.getFinalHostAppDbName(defn.svcCompNames[j]);
                }
            }
            else if (subTokens[0].equals("primaryServiceComponent"))
            {
                defn.primSvcCompName = subTokens[1];
            }
            else if (subTokens[0].equals("loadBalanceAlgorithm"))
            {
                defn.loadBalAlgorithm = subTokens[1];
            }
            else if (subTokens[0].equals("allow"))
            {
                String allowList = subTokens[1];
                // Allow entries contain commas themselves, so following tokens without an equals
                // sign are joined back on: for allow=u1,u2,serviceComponents=... the tokens
                // allow=u1 and u2 rebuild u1,u2 and the outer loop resumes at serviceComponents.
                while (((i + 1) < tokens.length) && (tokens[i + 1].indexOf('=') < 0))
                {
                    i++;
                    allowList = allowList.concat(",").concat(tokens[i]);
                }
                defn.allow = EssObject.convStrToStrArr(allowList, ",");
            }
        }

        return defn;
    }

    public static synchronized void openAllClusters(EssEngineContext context)
        throws EssException
    {
        // Opening twice is refused; closeAllClusters must run first.
        if (clusters != null)
            throw new EssException("Cannot open clusters. They are already open.");

        String [] clusterNames = getEnabledClusterNames(context);

        // With no enabled clusters the table stays null, so both getCluster forms return null.
        if (clusterNames == null)
        {
            return;
        }

        int size = clusterNames.length;
        clusters = new EssCubeViewCluster[size];
        EssLoggingService.logMsg("\nSetting up cube view clusters...");
        StringBuffer msg;
        for (int i = 0; i < size; i++)
        {
            EssClusterDefn defn = getClusterDefn(clusterNames[i], context);
            // Builds the semicolon-joined member list only for the log line.
            String svcCompNames = "";
            for (int j = 0; j < defn.svcCompNames.length; j++)
            {
                if ((j != 0)) svcCompNames = svcCompNames.concat(";");
                svcCompNames = svcCompNames.concat(String.valueOf(defn.svcCompNames[j]));
            }
            msg = new StringBuffer();
            msg.append("<cluster>");
            msg.append("name=");
            msg.append(clusterNames[i]);
            msg.append(", serviceComponents=");
            msg.append(svcCompNames);
            if (s_enableCusterUpdates)
            {
                msg.append(", primary=");
                msg.append(defn.primSvcCompName);
            }
            System.out.print(msg.toString());
            // A cluster that fails to build is reported and its slot left null, while the other
            // clusters still open.
            try 
            {
                System.out.println();
                clusters[i] = new EssCubeViewCluster(new EssOrbPluginDirect(), defn, context);
            }
            catch(Throwable t)
            {
                msg = new StringBuffer();
                msg.append("Error: ");
                msg.append(t.getMessage());
                System.out.println(msg.toString());
            }
        }
    }

    public static EssCubeViewCluster getCluster(String clusterName)
        throws EssException
    {
        if (clusters != null)
        {
            for (int i = 0; i < clusters.length; i++)
            {
                // Cluster names compare ignoring case, and null slots from failed builds are
                // skipped.
                if ((clusters[i] != null) && (clusters[i].getName().equalsIgnoreCase(clusterName)))
                    return clusters[i];
            }
        }
        return null;
    }
    public static EssCubeViewCluster getCluster(String olapSvrName, String appName, String dbName, String cubeName)
        throws EssException
    {
        // Builds the member name as server/app/db, e.g. srv1/Sample/Basic, and matches it ignoring
        // case against every configured member, active or not; the first cluster listing it wins.
        StringBuffer svcCompName = new StringBuffer();
        svcCompName.append(olapSvrName);
        svcCompName.append("/");
        svcCompName.append(appName);
        svcCompName.append("/");
        svcCompName.append(dbName);
        String strSvcCompName = svcCompName.toString();

        if (clusters != null)
        {
            for (int i = 0; i < clusters.length; i++)
            {
                if (clusters[i] != null)
                {
                    String [] svcCompNames = clusters[i].getServiceComponentNames();
                    for (int j = 0; j < svcCompNames.length; j++)
                    {
                        if (svcCompNames[j].equalsIgnoreCase(strSvcCompName))
                            return clusters[i];
                    }
                }
            }
        }
        return null;
    }

    public static synchronized void closeAllClusters()
        throws EssException
    {
        if (clusters != null)
        {
            try
            {
                for (int i = 0; i < clusters.length; i++)
                {
                    if (clusters[i] != null)
                    {
                        clusters[i].close();
                    }
                }
            } finally
            {
                // Cleared even if a close throws, so openAllClusters can run again.
                clusters = null;
            }
        }
    }

    public EssCubeViewCluster(EssOrbPluginDirect olapPluginDirect, EssClusterDefn defn, EssEngineContext context)
        throws EssException
    {
        // Capacity equals the number of configured members, so every member that passes the check
        // gets a slot.
        super(defn.svcCompNames.length);

        this.context = context;
        this.defn = defn;

        olapPlugin = olapPluginDirect;

        int count = defn.svcCompNames.length;
        String [] svcCompName;
        Vector activeSvcCompNames = new Vector(count);
        String msg;

        try
        {
            for (int i = 0; i < count; i++)
            {
                // Each member name is split on slashes by EssObject.convStrToStrArr, and the
                // resulting array is both checked and stored as the cluster's component.
                svcCompName = EssObject.convStrToStrArr(defn.svcCompNames[i], "/");
                try
                {
                    checkComponent(svcCompName);
                    addComponent(svcCompName);
                    activeSvcCompNames.addElement(defn.svcCompNames[i]);
                }
                catch(EssException e)
                {
                    // A member that fails the check is only reported, so the cluster can open with
                    // the rest.
                    msg = "Error: ".concat(String.valueOf(e.getMessage()));
                    System.out.println(msg);
                }
            }
        } 
        catch(Throwable t)
        {
            throw new EssException(t.getMessage());
        }
        finally
        {
            int size = activeSvcCompNames.size();
            // Raised from the finally block, this error replaces any earlier one whenever no
            // member passed.
            if (size <= 0)
            {
                throw new EssException("None of the components in the cluster is available.");
            }
            this.activeSvcCompNames = new String[size];
            for (int i = 0; i < size; i++)
            {
                this.activeSvcCompNames[i] = (String)activeSvcCompNames.get(i);
            }
        }
    }

    private void checkComponent(String [] svcCompName)
        throws EssException
    {
        // Uses the engine's OLAP admin credentials; the name array must have at least three parts.
        olapPlugin.checkOlapClusterComponentIsValid(context.olapAdminName, context.olapAdminPwd, 
            svcCompName[0], svcCompName[1], svcCompName[2]);
    }

    public String getName()
        throws EssException
    {
        return defn.clusterName;
    }

    public String [] getServiceComponentNames()
        throws EssException
    {
        // Returns every configured member, including those that failed the check;
        // getActiveServiceComponentNames returns only the ones that passed.
        return defn.svcCompNames;
    }
    public String [] getActiveServiceComponentNames()
        throws EssException
    {
        return activeSvcCompNames;
    }

    public boolean isComponentPresent(String svcCompName)
        throws EssException
    {
        for (int i = 0; i < defn.svcCompNames.length; i++)
        {
            // Checks against all configured members, ignoring case, not just the active ones.
            if (defn.svcCompNames[i].equalsIgnoreCase(svcCompName)) return true;
        }
        return false;
    }

    public synchronized void close() 
        throws EssException
    {
        super.close();
    }
}
