package com.ralnetia.services.olap.grid;

import java.io.Serializable;
import java.util.Properties;

/**
 * Checks the user of a driver connection and supplies the login details of the connection.
 * RalnetiaDriverManager loads the implementation named by its properties.
 */
public interface RalnetiaDriverAuthenticator extends Serializable
{
    /**
     * Each overload adds details to check: the host, then the application and database.
     * Implementations must be serializable, so their fields must be too.
     */
    boolean isValidUser(String userName, String password);

    boolean isValidUser(String userName, String password, String hostName);

    boolean isValidUser(String userName, String password, String hostName, String appName, String dbName);

    String getPassword();

    String getUserName();

    String getDatabaseName();

    String getApplicationName();

    String getHostName();

    String getProperty(String property_name);

    void setProperties(Properties properties);
}
