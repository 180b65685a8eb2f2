/*
 * Gives authenticators a base class whose three isValidUser overloads each return false. A
 * subclass must override the overloads its callers use, or every logon is refused. The abstract
 * methods must supply the logon data and properties that the connection code reads.
 */
package com.ralnetia.services.olap.grid;

import java.util.Properties;

/**
 * Adapter for an <code>RalnetiaDriverAuthenticator</code>.
 *
 * <p>The <code>isValidUser</code> methods reject every user by default;
 * subclasses override them and supply the logon information.<p>
 *
 * @see  RalnetiaDriverAuthenticator
 *
 */
public abstract class RalnetiaDriverAuthenticatorAdapter implements
                                                RalnetiaDriverAuthenticator
{
    static final long serialVersionUID = 5000L;
    /**
     * When this returns false, the driver manager returns null instead of opening a connection.
     */
    public boolean isValidUser(String userName, String password)
    { return false; }

    public boolean isValidUser(String userName, String password, String hostName)
    { return false; }

    public boolean isValidUser(String userName,
                               String password,
                               String hostName,
                               String appName,
                               String dbName)
    { return false; }

    public abstract String getPassword();
    public abstract String getUserName();
    public abstract String getDatabaseName();
    public abstract String getApplicationName();
    public abstract String getHostName();
    /**
     * The connection code reads maxRows and maxColumns through this method. Returning null for
     * both opens a connection without limits.
     */
    public abstract String getProperty(String property_name);
    public abstract void   setProperties(Properties properties);
    public abstract Properties getProperties();
}
