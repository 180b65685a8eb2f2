/*
 * Holds the stored properties of an OLAP server entry and copies them field by field onto another
 * instance of the same class.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssDomainObject;

import java.io.Serializable;

/**
 * The stored properties of an OLAP server entry in a domain.
 */
public class EssOlapServerProperties extends EssDomainObject implements Serializable
{
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;
    public int access;
    public String startCmd;

    public EssOlapServerProperties(String name, String desc)
    {
        this.name = name;
        this.desc = desc;
        // access is not set here, so it keeps the Java default of 0 until assigned.
        this.startCmd = "";
    }

    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        // The cast throws ClassCastException when other is a different kind of domain object.
        copyPropertiesTo((EssOlapServerProperties)other);
    }

    public void copyPropertiesTo(EssOlapServerProperties props) throws EssException
    {
        props.name = name;
        props.desc = desc;
        props.access = access;
        props.startCmd = startCmd;
    }
}
