package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The stored properties of a cluster, read from and written to the domain store as a whole.
 */
public class EssClusterProperties extends EssDomainObject implements Serializable
{
    /**
     * Fixed so that serialized instances stay readable. Changing it makes instances serialized
     * with the current value fail to deserialize.
     */
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;
    /* component names, separated by ";" */
    public String svcCompNames;
    public String primSvcCompName;
    /* IEssCluster.EEssLoadBalanceAlgorithm as int */
    public int loadBalAlgorithm;

    /**
     * The component name fields start empty rather than null, and loadBalAlgorithm starts at
     * Java's default of 0.
     */
    public EssClusterProperties(String name, String desc)
    {
        this.name = name;
        this.desc = desc;
        this.svcCompNames = "";
        this.primSvcCompName = "";
    }

    /**
     * Throws ClassCastException if other is not an EssClusterProperties.
     */
    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        copyPropertiesTo((EssClusterProperties)other);
    }

    /**
     * Copies all five fields, and a null props throws NullPointerException. Any new field has to
     * be added here too.
     */
    public void copyPropertiesTo(EssClusterProperties props) throws EssException
    {
        props.name = name;
        props.desc = desc;
        props.svcCompNames = svcCompNames;
        props.primSvcCompName = primSvcCompName;
        props.loadBalAlgorithm = loadBalAlgorithm;
    }
}
