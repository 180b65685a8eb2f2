package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The stored properties of a enterprise server, read from and written to the domain store as a whole.
 */
public class EssEnterpriseServerProperties extends EssDomainObject implements Serializable
{
    static final long serialVersionUID = 4469L;

    public String name;
    public String description;
    public String startCmd;
    /* names separated by ";" */
    public String enabledClusterNames;
    public String enabledConnPoolNames;
    public boolean outlineCacheEnabled;
    /* entries separated by ";" */
    public String outlineCacheSources;
    /* in minutes */
    public int outlineCacheMaxIdleTime;

    public EssEnterpriseServerProperties(String name, String desc)
    {
        this.name = name;
        this.description = desc;
    }

    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        copyPropertiesTo((EssEnterpriseServerProperties)other);
    }

    public void copyPropertiesTo(EssEnterpriseServerProperties props) throws EssException
    {
        props.name = name;
        props.description = description;
        props.startCmd = startCmd;
        props.enabledClusterNames = enabledClusterNames;
        props.enabledConnPoolNames = enabledConnPoolNames;
        props.outlineCacheEnabled = outlineCacheEnabled;
        props.outlineCacheSources = outlineCacheSources;
        props.outlineCacheMaxIdleTime = outlineCacheMaxIdleTime;
    }
}
