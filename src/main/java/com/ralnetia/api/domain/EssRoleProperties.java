package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The stored properties of a role, read from and written to the domain store as a whole.
 */
public class EssRoleProperties extends EssDomainObject implements Serializable
{
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;

    public EssRoleProperties(String name, String desc)
    {
        this.name = name;
        this.desc = desc;
    }

    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        // Throws ClassCastException if other is not an EssRoleProperties.
        copyPropertiesTo((EssRoleProperties)other);
    }

    public void copyPropertiesTo(EssRoleProperties props) throws EssException
    {
        props.name = name;
        props.desc = desc;
    }
}
