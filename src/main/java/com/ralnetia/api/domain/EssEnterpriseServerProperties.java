package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The stored properties of a enterprise server, read from and written to the domain store as a whole.
 */
public class EssEnterpriseServerProperties extends EssDomainObject implements Serializable
{
    /**
     * Changing the fields without changing this value can break reading older serialized data.
     */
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

    /**
     * outlineCacheEnabled is not assigned, so it starts false. The idle time of 2 set below meets
     * the setter's minimum of 1.
     */
    public EssEnterpriseServerProperties(String name, String desc)
    {
        this.name = name;
        this.description = desc;
        // Lists start empty rather than null; the server splits them at start-up.
        this.startCmd = "";
        this.enabledClusterNames = "";
        this.enabledConnPoolNames = "";
        this.outlineCacheSources = "";
        // the outline cache's own default
        this.outlineCacheMaxIdleTime = 2;
    }

    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        // The cast picks the typed overload; an argument of any other type throws
        // ClassCastException.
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
