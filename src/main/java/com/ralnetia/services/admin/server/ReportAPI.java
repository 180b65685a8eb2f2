/*
 * Runs a report script against a database server and returns its text output, by two routes.
 * reportorg drives a raw network session: after checking LoginInfo it opens a connection, sends a
 * request header and four data frames in a fixed order, then reads string chunks until none
 * remain, and in finally sends a disconnect request and closes the session. report does the same
 * job through a Connection wrapper over an EssNetClient, handing the script to EssMAPIDir.Report
 * and draining EssMAPIDir.GetString. Both wrap a failure in EssAPIException and return null when
 * no output arrived.
 */
package com.ralnetia.services.admin.server;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;

public class ReportAPI {

    public static String reportorg(LoginInfo loginInfo, String rptscript)
            throws EssAPIException
    {
        EssSession essession = null;
        String s1 = null;
        // server, app and db must be non-empty and port nonzero; the check runs before any
        // connection is made, so a bad LoginInfo never opens a session.
        if (loginInfo.server == null || loginInfo.server.length() == 0 || loginInfo.app == null || loginInfo.app.length() == 0 || loginInfo.db == null || loginInfo.db.length() == 0 || loginInfo.port == 0)
            throw new EssAPIException("Invalid LoginInfo state");
        try
        {
            essession = EssAPI.adNetConnect(loginInfo.server, loginInfo.app, loginInfo.port);
            // The request header goes first and the data frames follow in this order: a zero short
            // tagged 4, true then false tagged 9, then the script bytes tagged 10.
            EssAPI.adNetSendRequest(essession, (short)10100, (short)4, loginInfo.loginid);
            byte[] topApp = Utils.getBytes((short) 0);
            EssAPI.adNetSendData(essession, topApp, (short) topApp.length, (short) 4);
            topApp = Utils.getBytes(true);
            EssAPI.adNetSendData(essession, topApp, (short) topApp.length, (short) 9);
            topApp = Utils.getBytes(false);
            EssAPI.adNetSendData(essession, topApp, (short) topApp.length, (short) 9);
            // getBytes uses the platform default charset, and the (short) length cast wraps for
            // scripts longer than 32767 bytes.
            topApp = rptscript.getBytes();
            EssAPI.adNetSendData(essession, topApp, (short) topApp.length, (short) 10);
            // Only a zero response leads to reading output; any other value prints a message and
            // the method returns null.
            if (EssAPI.adNetReceiveResponse(essession) == 0)
            {
                byte[] udbytes = null;
                do
                {
                    udbytes = EssAPI.adNetReceiveData(essession, (short) 10);
                    if (udbytes != null)
                        s1 = (s1 == null ? "" : s1).concat(String.valueOf(String.valueOf(Utils.getString(udbytes, 0))));
                }while(udbytes != null);
            } else
            {
                System.out.println("Failed to execute command on server");
            }
        }
        catch(Exception exception1)
        {
            throw new EssAPIException("Failed to perform report operation ".concat(String.valueOf(String.valueOf(exception1.getMessage()))));
        }
        finally
        {
            if(essession != null)
            {
                // Once a session exists this runs on success and failure alike: disconnect
                // request, wait for its response, then close.
                EssAPI.adNetSendRequest(essession, (short)10040, (short)0, 0);
                EssAPI.adNetReceiveDiscnResponse(essession);
                try
                {
                    essession.close();
                }
                catch(Exception exception2)
                {
                    throw new EssAPIException("Failed to close connection to sever");
                }
            }
        }
        return s1;
    }

    public static String report(LoginInfo loginInfo, String rptscript)
            throws EssAPIException
    {
        String s = null;
        EssNetClient essnetclient = null;
        if (loginInfo.server == null || loginInfo.server.length() == 0 || loginInfo.app == null || loginInfo.app.length() == 0 || loginInfo.db == null || loginInfo.db.length() == 0 || loginInfo.port == 0)
            throw new EssAPIException("Invalid LoginInfo state");
        try
        {
            essnetclient = new EssNetClient();
            essnetclient.connect(loginInfo.server, loginInfo.port);
            Connection connection = new Connection(10L, 10L, 10L);
            connection.setSession(essnetclient);
            connection.setUserName(loginInfo.user);
            connection.setLoginID(loginInfo.loginid);
            connection.setServerName(loginInfo.server);
            connection.setServerPort(loginInfo.port);
            EssMAPIDir.Report(connection, true, false, rptscript);
            // GetString returns null at end of output; lines are joined without adding separators.
            for (String line; (line = EssMAPIDir.GetString(connection)) != null; )
                s = (s == null ? "" : s).concat(line);
        }
        catch(Exception exception1)
        {
            throw new EssAPIException("Failed to perform report operation ".concat(String.valueOf(String.valueOf(exception1.getMessage()))));
        }
        finally
        {
            // The client is closed even when the report call throws.
            if(essnetclient != null)
                essnetclient.close();
        }
        return s;
    }
}
