package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Connection;

import java.util.Hashtable;

/**
 * This is an extension of Connection and holds the Local outline handle
 */
public class EssOtlConnection extends Connection
{
    static final long serialVersionUID = 5000L;

    /**
     * Constructor for this class.
     */
    public EssOtlConnection()
    {
        // The outline table stays null with this constructor, so addOutline and the lookups need
        // the five-argument constructor.
        super(10L, 10L, 10L);
    }

    /**
     * Constructor for this class with the following parameters.
     * @param hOtl outline handle
     * @param hServer server handle
     * @param hkey trust key to be specified for disconnect and close
     * @param appName the application name
     * @param dbName the database name
     */
    public EssOtlConnection(long hOtl, long hServer, long hkey , String appName, String dbName)
    {
        super(10L, hServer, hkey);
        m_hOtl = hOtl;
        m_appname  = appName;
        m_dbname  = dbName;
        // The table starts small because a connection usually holds only one or two outlines.
        m_outlines = new Hashtable(2);
    }

    /**
     * Copy constructor for this class.
     * @param otlcon  EssOtlConnection for which a copy is done.
     */
    protected EssOtlConnection(EssOtlConnection otlcon)
    {
        // The handle, application and database names and the outline table are copied; the
        // local flag keeps its default.
        super(otlcon);
        m_hOtl = otlcon.m_hOtl;
        m_appname  = otlcon.m_appname;
        m_dbname  = otlcon.m_dbname;
        m_outlines = (otlcon.m_outlines == null) ? null : new Hashtable(otlcon.m_outlines);
    }

    /**
     * Get the outline handle accociated with the connection.
     * @return outline handle
     */
    long getOutlineHandle()
    {
        return m_hOtl;
    }

    /**
     * Set the outline handle accociated with the connection.
     * @param hOutline the outline handle.
     */
    void setOutlineHandle(long hOutline)
    {
        m_hOtl = hOutline;
    }

    /**
     * Adds an outline accociated with the connection, keyed by its hash code
     * @param  otlhandle outline
     */
    void addOutline(EssOtlOutline otlhandle)
    {
        // The key is the outline's hashCode, so two outlines with equal hash codes share a slot
        // and the later one replaces the earlier.
        int key = otlhandle.hashCode();
        m_outlines.put(new Integer(key), otlhandle);
    }

    /**
     * Retrieve an outline object accociated with the connection.
     * @param key the outline key.
     * @return the outline, or null if none is registered under the key
     */
    EssOtlOutline getOutline(long key)
    {
        // The long key is narrowed to int to match the Integer keys built in addOutline; a value
        // from hashCode comes back unchanged.
        return (EssOtlOutline)m_outlines.get(new Integer((int)key));
    }

    /**
     * Remove an outline accociated with the connection
     * @param key the outline key to be removed
     */
    void removeOutline(long key)
    {
        m_outlines.remove(new Integer((int)key));
    }

    /**
     * Set the connection local.
     * @param islocal  true if the connection is local
     *
     */
    void setIfLocal(boolean islocal)
    {
        m_bLocal = islocal;
    }

    /**
     * Checks to see if the connection is local.
     * @return  true if the connection is local
     *
     */

    boolean getIfLocal()
    {
        return m_bLocal;
    }
/* Private Data Members */
    private long m_hOtl;
    private Hashtable m_outlines=null ;
}
