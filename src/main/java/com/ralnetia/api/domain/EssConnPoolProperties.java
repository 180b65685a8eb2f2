/*
 * Holds one connection pool's settings as public fields that callers read and assign directly, and
 * can be serialized. copyPropertiesTo overwrites every field of another instance with this one's
 * values.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

public class EssConnPoolProperties extends EssDomainObject
    implements Serializable
{
    /**
     * Serialized instances carry this value, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;
    public String svcCompName;
    public boolean svcCompIsCluster;
    public String userName;
    public String password;
    public int connectDelaySecs;
    public int initialCapacity;
    public int maxCapacity;
    public int capacityIncrement;
    public boolean allowShrinking;
    public int shrinkPerionMins;
    public int refreshMinutes;
    public int waitForConnTimeout;
    public boolean allowEveryone;
    public String allowUsers;
    public String allowGroups;
    public String allowRoles;
    
    /**
     * Only name and desc come from arguments; the remaining fields keep Java defaults (null, 0 or
     * false) until assigned.
     */
    public EssConnPoolProperties(String name, String desc)
    {
        this.name = name;
        this.desc = desc;
        waitForConnTimeout = 0;
    }

    /*
     * @see com.ralnetia.api.domain.EssDomainObject#copyPropertiesTo(com.ralnetia.api.domain.EssDomainObject)
     */
    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        // The cast routes the call to the typed overload below; an argument of any other
        // EssDomainObject subtype throws ClassCastException.
        copyPropertiesTo((EssConnPoolProperties)other);
    }
    
    /**
     * Copies the properties of this object to the target parameter object.
     * 
     * @param props 
     * @throws EssException
     */
    public void copyPropertiesTo(EssConnPoolProperties props) throws EssException
    {
        // Each field is assigned, so the target is fully overwritten, password included; a null
        // target throws NullPointerException here.
        props.name = name;
        props.desc = desc;
        props.svcCompName = svcCompName;
        props.svcCompIsCluster = svcCompIsCluster;
        props.userName = userName;
        props.password = password;
        props.connectDelaySecs = connectDelaySecs;
        props.initialCapacity = initialCapacity;
        props.maxCapacity = maxCapacity;
        props.capacityIncrement = capacityIncrement;
        props.allowShrinking = allowShrinking;
        props.shrinkPerionMins = shrinkPerionMins;
        props.refreshMinutes = refreshMinutes;
        props.waitForConnTimeout = waitForConnTimeout;
        props.allowEveryone = allowEveryone;
        props.allowUsers = allowUsers;
        props.allowGroups = allowGroups;
        props.allowRoles = allowRoles;
    }

}
