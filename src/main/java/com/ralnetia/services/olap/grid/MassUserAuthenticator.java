/*
 * Supplies connection logon details (host, application, database, user, password) from a
 * caller-set Properties object, while every isValidUser overload accepts any credentials by
 * returning true. Each getter reads one fixed key through getProperty.
 */
package com.ralnetia.services.olap.grid;

import java.util.Properties;

/**
 * Mass Authenticator.
 *
 * <p>The <code>MassUserAuthenticator</code> accepts every user name and
 * password, and takes the logon information from its properties.<p>
 *
 *
 * @see  RalnetiaDriverAuthenticatorAdapter
 *
 *
 */
public class MassUserAuthenticator extends RalnetiaDriverAuthenticatorAdapter
{
    static final long serialVersionUID = 5000L;
    public Properties getProperties()
    { return m_properties; }

    public void    setProperties(Properties inp)
    {m_properties = inp; 
    }

    public String getProperty(String property_name)
    {
        // Before setProperties, or after setProperties(null), every getter returns null instead of
        // throwing.
        return m_properties == null ? null: m_properties.getProperty(property_name);
    }

    /**
     * Accepts any name and password, including null, without consulting the properties.
     */
    public boolean isValidUser(String userName, String password)
    { 
        return true;
    }

    public boolean isValidUser(String userName, String password, String hostName)
    { return true; }

    public boolean isValidUser(String userName, String password, String hostName, String appName, String dbName)
    { return true; }

    public String getHostName()
    { return getProperty ("essbasedriver.HostName"); }

    public String getApplicationName()
    { return getProperty ("essbasedriver.Application"); }

    public String getDatabaseName()
    {
        return getProperty ("essbasedriver.Database");
    }

    public String getUserName()
    {
        return getProperty ("essbasedriver.User");
    }

    public String getPassword()
    { return getProperty ("essbasedriver.Password"); }

    /**
     * Shared by all getters, and replaced wholesale, not merged, by setProperties.
     */
    private Properties m_properties = null;

}
