package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;
import java.util.Vector;

/**
 * The stored properties of a group, read from and written to the domain store as a whole.
 */
public class EssGroupProperties extends EssDomainObject implements Serializable
{
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;
    public String emailAddress;
    public int access;
    /* count of users, kept in step with userNames */
    public int countUsers;
    /* member user names */
    public Vector userNames;

    public EssGroupProperties(String name, String desc, String emailAddress, int access)
    {
        this.name = name;
        this.desc = desc;
        this.emailAddress = emailAddress;
        this.access = access;
        this.countUsers = 0;
        // Starts with capacity 0 and grows by one slot per added name. The count of 0 above
        // matches this empty vector.
        this.userNames = new Vector(0, 1);
    }

    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        copyPropertiesTo((EssGroupProperties)other);
    }

    public void copyPropertiesTo(EssGroupProperties props) throws EssException
    {
        props.name = name;
        props.desc = desc;
        props.emailAddress = emailAddress;
        props.access = access;
        props.countUsers = countUsers;
        // The vector is shared, not copied, so later changes to its contents appear in both
        // objects.
        props.userNames = userNames;
    }
}
