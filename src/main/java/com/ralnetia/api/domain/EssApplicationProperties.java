/*
 * Holds an application's stored properties and copies them field by field onto another instance.
 * The constructor takes the plugin type as an int but stores it as a short.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The stored properties of a application, read from and written to the domain store as a whole.
 */
public class EssApplicationProperties extends EssDomainObject implements Serializable
{
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;
    public short hasNamedUser;
    /* IRalnetia.EEssOrbPluginType as int */
    public short orbPluginType;

    public EssApplicationProperties(String name, String desc, short hasNamedUser, int orbPluginType)
    {
        this.name = name;
        this.desc = desc;
        this.hasNamedUser = hasNamedUser;
        // The narrowing cast keeps only the low 16 bits, so 70000 would be stored as 4464; only
        // values from -32768 to 32767 survive unchanged.
        this.orbPluginType = (short)orbPluginType;
    }

    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        // Throws ClassCastException if other is not an EssApplicationProperties.
        copyPropertiesTo((EssApplicationProperties)other);
    }

    public void copyPropertiesTo(EssApplicationProperties props) throws EssException
    {
        props.name = name;
        props.desc = desc;
        props.hasNamedUser = hasNamedUser;
        props.orbPluginType = orbPluginType;
    }
}
