package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * Base of the property holders that the domain store reads and writes as a whole, one per domain
 * object (user, group, role, application, OLAP server, enterprise server, domain, cluster,
 * connection pool).
 */
public abstract class EssDomainObject implements Serializable
{
    /**
     * Java serialization matches this value against stored instances, so changing it makes
     * previously serialized objects unreadable.
     */
    static final long serialVersionUID = 4469L;

    /**
     * The SID chain of the domain that holds this object, as the domain store keeps it:
     * the parent domain's SID first, then its ancestors', joined by ".".
     */
    public String parentDomSID;

    /**
     * Stores the chain as given, null included, without checking its format.
     */
    public void setParentDomSID( String parentDomSID )
    {
        this.parentDomSID = parentDomSID;
    }

    /**
     * Copies the properties of this object to another object of the same kind.
     */
    public abstract void copyPropertiesTo( EssDomainObject other ) throws EssException;
}
