package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

import java.io.Serializable;
import java.util.Properties;

/**
 * Grid Ralnetia Server Connector.
 *
 * The <code>RalnetiaDriverManager</code> object describes the properties of the
 * Ralnetia Server Connector which assigns and governs connections to the Ralnetia
 * Server using the data grid abstraction.
 * The authenticator class is named by the
 * <code>essbasedriver.Authenticator</code> property.
 *
 * <p>Use the <code>openConnection</code> method to create a connection.</p>
 *
 */
public class RalnetiaDriverManager implements Serializable
{
    static final long serialVersionUID = 5000L;

    /**
     * Obtains the current Properties object for the current driver manager object.
     *
     * @return Properties object. Null if no Properties are available.
     * @see #setProperties
     */
    public static Properties getProperties()
    {
        return m_properties;
    }

    /**
     * Sets the Properties object that the current driver manager object
     * passes to its authenticator.
     *
     * @param properties Properties object to set.
     * @see #getProperties
     */
    public static void setProperties(Properties properties)
    {
        // This is one static set shared by the whole class. Each new authenticator is handed this
        // same object, so later changes to it reach authenticators that keep the reference.
        m_properties = properties;
    }

    /**
     * Returns the value of a property from the current Properties object.
     *
     * @param propertyName Property name to look up.
     * @return String object containing property value.
     * @exception NullPointerException if no Properties are available.
     *
     * @see #getProperties
     */
    public static String getProperty(String propertyName) throws NullPointerException
    {
        // A missing Properties object is reported as NullPointerException. A missing key in a
        // present set still returns null.
        if(m_properties == null)
        {
            throw new NullPointerException("RalnetiaDriverManager: No Properties available!");
        }
        else
        {
            return m_properties.getProperty(propertyName);
        }
    }

    private RalnetiaDriverManager() throws InstantiationException
    {
        throw new InstantiationException();
    }

    /**
     * Obtains a Connection object with user ID and password.
     *
     * @param userName User identification method.
     * @param password Password identification method.
     * @return Connection object to the executing session, or null if the user is not valid.
     * @exception ClassNotFoundException if underlying class is not found.
     * @exception IllegalAccessException if illegal access occurs.
     * @exception InstantiationException if object cannot be instantiated.
     * @exception EssGServerException if an Ralnetia err is encountered.
     * @exception EssGException if an non-Ralnetia err is encountered.
     * @see #openConnection(String userName,String password, String hostName)
     * @see #openConnection(String userName,String password, String hostName,
     *                      String appName,String dbName)
     *
     */
    public static Connection openConnection(String userName, String password)
        throws ClassNotFoundException, IllegalAccessException, InstantiationException, EssGServerException, EssGException
    {
        // A fresh authenticator is built on every call from the class named by
        // essbasedriver.Authenticator, through its no-argument constructor. An absent property
        // makes Class.forName(null) throw NullPointerException.
        RalnetiaDriverAuthenticator authenticator = (RalnetiaDriverAuthenticator) Class.forName
                (RalnetiaDriverManager.getProperty ("essbasedriver.Authenticator")).newInstance();
        // This must run before isValidUser and requestConnection, because the host, application,
        // database, user, password and limits are all read through the authenticator's properties.
        authenticator.setProperties(m_properties);
        if(authenticator.isValidUser(userName,password))
          return EssServerConnectionPool.requestConnection(authenticator);
        // A rejected user yields null rather than an exception, so callers must check the result.
        return null;
    }

    /**
     * Obtains a Connection object with user ID, password, and server.
     *
     * @param userName User identification method.
     * @param password Password identification method.
     * @param hostName Server ID method.
     * @exception ClassNotFoundException if underlying class is not found.
     * @exception IllegalAccessException if illegal access occurs.
     * @exception InstantiationException if object cannot be instantiated.
     * @exception EssGServerException if an Ralnetia err is encountered.
     * @exception EssGException if an non-Ralnetia err is encountered.
     * @return Connection object to the executing session, or null if the user is not valid.
     * @see #openConnection(String userName,String password, String hostName,
     *                      String appName,String dbName)
     * @see #openConnection(String userName,String password)
     */
    public static Connection openConnection(String userName,
                                              String password,
                                              String hostName)
        throws ClassNotFoundException, IllegalAccessException,
               InstantiationException, EssGServerException, EssGException
    {
        RalnetiaDriverAuthenticator authenticator = (RalnetiaDriverAuthenticator) Class.forName(RalnetiaDriverManager.getProperty ("essbasedriver.Authenticator")).newInstance();
        authenticator.setProperties(m_properties);
        // This goes to the three-argument isValidUser. The adapter's default returns false, so
        // null comes back unless the authenticator overrides it.
        if(authenticator.isValidUser(userName,password,hostName))
          return EssServerConnectionPool.requestConnection(authenticator);
        return null;
    }

    /**
     * Obtains a Connection object with user ID, password, and server, application,
     * and database name.
     *
     * @param userName User identification method.
     * @param password Password identification method.
     * @param hostName Server ID method.
     * @param appName Database application ID method.
     * @param dbName Database ID method.
     * @return Connection object to the executing session, or null if the user is not valid.
     * @exception ClassNotFoundException if underlying class is not found.
     * @exception IllegalAccessException if illegal access occurs.
     * @exception InstantiationException if object cannot be instantiated.
     * @exception EssGServerException if an Ralnetia err is encountered.
     * @exception EssGException if an non-Ralnetia err is encountered.
     * @see #openConnection(String userName,String password, String hostName)
     * @see #openConnection(String userName,String password)
     */
    public static Connection openConnection(String userName,
                                            String password,
                                            String hostName,
                                            String appName,
                                            String dbName)
        throws ClassNotFoundException, IllegalAccessException,
               InstantiationException, EssGServerException, EssGException
    {
        RalnetiaDriverAuthenticator authenticator = (RalnetiaDriverAuthenticator) Class.forName(RalnetiaDriverManager.getProperty ("essbasedriver.Authenticator")).newInstance();
        authenticator.setProperties(m_properties);
        // This uses the five-argument isValidUser, with the same default rejection as above.
        if(authenticator.isValidUser(userName,password,hostName,appName,dbName))
          return EssServerConnectionPool.requestConnection(authenticator);
        return null;

    }

    /**
     * Static Properties object.
     *
     * @see #getProperties
     * @see #setProperties
     */
    private static Properties m_properties = null;
}
