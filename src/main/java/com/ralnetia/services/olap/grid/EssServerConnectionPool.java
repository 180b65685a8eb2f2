/*
 * Opens a new grid connection on every request, using the logon details and optional row and
 * column limits read from an authenticator. Only the static requestConnection method is used,
 * since the class is never instantiated.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

/**
 * the class establishes a
 * connection to the RALNETIA server.
 *
 */
class EssServerConnectionPool
{
    /**
     * Throws so that no instance can be made, even through reflection.
     */
    private EssServerConnectionPool() throws InstantiationException
    {
        throw new InstantiationException();
    }

    /* Request connection to the OLAP server through API.
     *  - New connection is allocated for every request and
     *    returned to caller
     */
    static Connection requestConnection(RalnetiaDriverAuthenticator userInfo)
        throws EssGServerException, EssGException,NumberFormatException
    {
        Connection conHandle = null;

        // The API is initialized before the connection opens whenever the static flag below is
        // false.
        if (!isInitialized)
        {
            EssGAPI.initAPI();
        }

        String maxRows = userInfo.getProperty("maxRows");
        String maxCols = userInfo.getProperty("maxColumns");

        // With neither limit property set, the connection opens without row or column limits.
        if (maxRows == null && maxCols == null )
            conHandle = EssGAPI.openConnection(
                        userInfo.getUserName(),
                        userInfo.getPassword(),
                        userInfo.getHostName(),
                        userInfo.getApplicationName(),
                        userInfo.getDatabaseName(),true);
        else
        {
            // Reaching here means at least one limit property is set, and both are parsed. A null
            // or non-numeric value makes this method throw NumberFormatException, for example when
            // maxRows is "500" and maxColumns is absent.
            long mR = Long.parseLong(maxRows);
            long mC = Long.parseLong(maxCols);

            conHandle = EssGAPI.openConnection(
                    userInfo.getUserName(),
                    userInfo.getPassword(),
                    userInfo.getHostName(),
                    userInfo.getApplicationName(),
                    userInfo.getDatabaseName(),
                    mR,
                    mC,
                    true);
        }
        return (conHandle);
    }

    // denotes whether API has been initialized
    private static boolean isInitialized = false;
}
