/*
 * Client-side operations against an OLAP server's agent. A few methods talk to the agent directly
 * through the connection's EssNetClient, and most others forward unchanged to EssAPISec,
 * EssAPISecEx, EssAPIObj, EssAPIApp or EssAPIFile. A direct call validates the connection and its
 * arguments and connects to the agent port. It then sends a request code with an argument count
 * and an id, sends exactly that many typed values, receives the response and runs checkNetError
 * before reading typed results. Finally it disconnects and closes the client in a finally block.
 * The login path builds and registers the Connection whose session, login id and version the other
 * direct calls rely on.
 */
package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.api.datasource.EssCalcLIST;
import com.ralnetia.server.framework.HASSession;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.EssVERSION;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.server.misc.ShrSec;
import java.io.IOException;
import java.util.StringTokenizer;

public class EssMAPIDir {

    /**
     * Forwards all arguments unchanged to EssAPIFile.UpdateFileUtf8.
     */
    public static void UpdateFileUtf8(Connection conn, Connection destConn, String appName, String dbName, String fileName,
            boolean unlock, boolean utf8) throws EssMAPIException {
        EssAPIFile.UpdateFileUtf8(conn, destConn, appName, dbName, fileName, unlock, utf8);
    }

    /**
     * Never forces a refresh, so a version already cached on the connection is returned without
     * contacting the agent.
     */
    public static EssVERSION GetVersion(Connection conn) throws EssMAPIException {
        return GetVersion(conn, false);
    }

    /**
     * Fetches the agent version over the network only when the connection has none cached or
     * refresh is true; otherwise it builds the result from conn.version. It returns null if no
     * version could be cached.
     */
    static EssVERSION GetVersion(Connection conn, boolean refresh) throws EssMAPIException {
        EssVERSION essversion = null;
        String apiName = "EssGetVersion";
        // The connected check runs only for a non-null conn; a connection that reports not
        // connected fails with 1030001 before any socket work.
        if (conn != null && !conn.isConnected(0, false, apiName))
            throw new EssMAPIException(1030001);
        // This is the caching rule: after one successful fetch, later calls with refresh false
        // make no round trip.
        if (conn.version == null || refresh) {
            conn.checkAgentValidity(apiName);
            EssNetClient client = conn.getSession();
            try {
                // The session client is reused, opening a new socket to the agent port for this
                // one request.
                client.connect(conn.getServerName(), client.getAgentPort());
                client.adNetSendRequest(10020, 0, conn.getLoginID());
                client.adNetReceiveResponse();
                // Server-side errors are raised here, before the reply payload is read.
                checkNetError(conn, client);
                // The version arrives as data type 4 and is read as a short array. It is stored on
                // the connection so later calls can reuse it.
                conn.version = (short[])(short[])client.adNetReceiveData((short)4);
            } catch (IOException e) {
                throw new EssMAPIException(e.getMessage());
            } finally {
                try {
                    client.reqDisconnect();
                } catch (IOException ignored) { }
                client.close();
            }
        }
        // The first three entries become the version parts; for example a reply of {11, 1, 2}
        // yields new EssVERSION(11, 1, 2).
        if (conn.version != null)
            essversion = new EssVERSION(conn.version[0], conn.version[1], conn.version[2]);
        return essversion;
    }

    /**
     * Round-trips a request with no arguments to the agent; returning normally means the agent
     * answered without error.
     */
    public static void PingAgent(Connection conn) throws EssMAPIException {
        String apiName = "EssOK";
        if (conn != null && !conn.isConnected(0, false, apiName))
            throw new EssMAPIException(1030001);
        conn.checkAgentValidity(apiName);
        EssNetClient client = conn.getSession();
        try {
            client.connect(conn.getServerName(), client.getAgentPort());
            client.adNetSendRequest(10030, 0, conn.getLoginID());
            client.adNetReceiveResponse();
            checkNetError(conn, client);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            // Cleanup is a single adNetDisconnectFinally call rather than the reqDisconnect/close
            // pair used elsewhere.
            client.adNetDisconnectFinally();
        }
    }

    /**
     * Logs in while changing the password and returns a new registered Connection. First it asks
     * the agent whether passwords must be encrypted (request 10075). When the build is UTF-8 it
     * then reads the server version string (request 10094). Last it sends login request 15024,
     * whose argument count, trailing field and reply layout all depend on that server version.
     */
    private static Connection internalLoginSetPassword(String server, String userName, String oldPassword, String newPassword, int port, String passwordType)
        throws EssMAPIException {
        String apiName = "EssLoginSetPassword";
        EssNetClient client = null;
        // Encrypted passwords are written into these 256-byte buffers, and EssEncrypt's return
        // value gives how many bytes are sent.
        byte oldPwdBytes[] = new byte[256];
        byte newPwdBytes[] = new byte[256];
        int oldPwdLen = 0;
        int newPwdLen = 0;
        int unusedLength = 0;
        long maxServerLevel = 0;
        int protocolVersion = 0;
        int loginFlags = 1;
        long serverVersion = 0L;
        String clientLanguage = null;
        // All four arguments are validated before any socket is opened, so a bad argument fails
        // without network traffic.
        EssUtilsDir.checkServerName(null, server, apiName, 1);
        EssUtilsDir.checkUserName(null, userName, apiName, 2);
        EssUtilsDir.checkNull(null, oldPassword, apiName, 3);
        EssUtilsDir.checkNull(null, newPassword, apiName, 4);
        Connection conn = null;

        try {
            client = new EssNetClient();

            // The comparison is case-insensitive and null-safe: "SECURE" selects the secure agent
            // port, and any other value, including null, selects the non-secure one.
            if ("secure".equalsIgnoreCase(passwordType))
                client.setAgentPort(true, port);
            else
                client.setAgentPort(false, port);

            // No login id exists yet, so one send id is used for every request in this exchange.
            int sendId = getSendID();
            client.connect(server, client.getAgentPort());
            client.adNetSendRequest(10075, 0, sendId);
            client.adNetReceiveResponse();
            checkNetError(null, client);
            boolean encrypt = false;
            // The server decides whether passwords travel encrypted; the answer arrives as data
            // type 9 and is read as a Boolean.
            encrypt = (Boolean)client.adNetReceiveData((short)9);
            if (encrypt) {
                oldPwdLen = (new ShrSec()).EssEncrypt(oldPassword, oldPwdBytes);
                EssUtils.getString(oldPwdBytes, 0, oldPwdLen, Constants.getIfNative(), Constants.getEncoding());
                newPwdLen = (new ShrSec()).EssEncrypt(newPassword, newPwdBytes);
                EssUtils.getString(newPwdBytes, 0, newPwdLen, Constants.getIfNative(), Constants.getEncoding());
            } else {
                String plainOld = oldPassword;
                String plainNew = newPassword;
            }
            short localeType = 17;
            String locale = adGlobGetLocaleString();

            // localeType is fixed at 17, so this branch depends only on Constants.ifdefAD_UTF8().
            // Without it serverVersion stays 0 and the older login form below is used.
            if(Constants.ifdefAD_UTF8() && localeType == 17) {
                // The client is re-initialised before a second request is issued on the same
                // client.
                client.init();
                client.adNetSendRequest(10094, 0, sendId);
                client.adNetReceiveResponse();
                checkNetError(null, client);
                String versionString = EssUtils.getString((byte[])(byte[])client.adNetReceiveData((short)16), Constants.getIfNative(), Constants.getEncoding());
                // The version string is split on spaces, and only the second token is kept, parsed
                // as the server version. For example "5 725540 x" gives serverVersion 725540. A
                // non-numeric token throws NumberFormatException, which the IOException handler
                // does not catch.
                StringTokenizer tokenizer = new StringTokenizer(versionString, " ");
                int tokenIndex = 0;
                if(tokenizer.hasMoreTokens()) {
                    short buildVersion = Short.parseShort(tokenizer.nextToken());
                }
                if(tokenizer.hasMoreTokens())
                    serverVersion = (long) Integer.parseInt(tokenizer.nextToken());
                if(tokenizer.hasMoreTokens()) {
                    tokenizer.nextToken();
                }
            }

            // The declared argument count must match the values sent next. Eight values are sent
            // (short, locale, flag, user, old password, new password, two integers), plus one
            // integer from 725537 on, giving 9.
            if (serverVersion < 725537L)
                client.adNetSendRequest(15024, 8, sendId);
            else
                client.adNetSendRequest(15024, 9, sendId);

            // Arguments must go out in this exact order, since the request carries only a count
            // and not names.
            client.adNetSendData(new Short((short) 3), 4, 2);
            client.adNetSendData(locale, 16, 0);
            client.adNetSendData(Boolean.FALSE, 9, 1);
            client.adNetSendData(userName, 10, 0);
            // There are four cases, plain or encrypted crossed with data type 16 (UTF-8 build) or
            // 10. Encrypted values send only the first oldPwdLen or newPwdLen bytes of each
            // buffer.
            if (!encrypt && Constants.ifdefAD_UTF8()) {
                client.adNetSendData(oldPassword, 16, 0);
                client.adNetSendData(newPassword, 16, 0);
            } else if (!encrypt) {
                client.adNetSendData(oldPassword, 10, 0);
                client.adNetSendData(newPassword, 10, 0);
            } else if(Constants.ifdefAD_UTF8()) {
                client.adNetSendData(oldPwdBytes, 16, oldPwdLen);
                client.adNetSendData(newPwdBytes, 16, newPwdLen);
            } else {
                client.adNetSendData(oldPwdBytes, 10, oldPwdLen);
                client.adNetSendData(newPwdBytes, 10, newPwdLen);
            }
            client.adNetSendData(new Integer(794897), 6, 4);
            client.adNetSendData(new Integer(794897), 6, 4);
            if (serverVersion >= 725537L)
                client.adNetSendData(new Integer(65536), 6, 4);

            // Reply fields are read in a fixed order: login id (type 11), version shorts, app/db
            // entry count, then optional fields gated on server version, then the entries
            // themselves.
            client.adNetReceiveResponse();
            checkNetError(null, client);
            int loginId = ((Integer)client.adNetReceiveData((short) 11)).intValue();
            short versionNumbers[] = (short[]) (short[]) client.adNetReceiveData((short) 4);
            short appDbCount = ((Short)client.adNetReceiveData((short) 4)).shortValue();
            // The client language is present only from server version 725504 and is associated
            // with the current thread through HASSession.
            if (serverVersion >= 725504L) {
                clientLanguage = (String) client.adNetReceiveData((short) 10);
                HASSession.assosiateThread("", clientLanguage);
            }
            // For servers below 725537 no protocol version is sent, so it stays 0 and newMbrLength
            // stays false.
            if (serverVersion >= 725537L)
                protocolVersion = ((Integer) client.adNetReceiveData((short) 6)).intValue();
            boolean newMbrLength = false;
            // Strictly greater than 725552: a protocol version equal to 725552 still leaves the
            // flag false.
            if (protocolVersion > 725552)
                newMbrLength = true;
            if (appDbCount > 0) {
                for (int idx = 0; idx < appDbCount; idx++) {
                    EssAppDB appDb = (EssAppDB) client.adNetReceiveStruct((short) 63);
                }
            }
            // The Connection is created only after the whole reply parsed without error. Once
            // populated, it carries the session, login id and versions that later direct calls
            // use.
            conn = new Connection(10L, 10L, 10L);
            conn.setSession(client);
            conn.setUserName(userName);
            conn.setLoginID(loginId);
            conn.setServerName(server);
            conn.version = versionNumbers;
            conn.setIfNewMbrLength(newMbrLength);
            conn.setClientLanguage(clientLanguage);
            conn.setServerVersion((int) serverVersion);
            conn.setServerProtocolVersion(protocolVersion);
            // The client is linked back to its owning connection before the connection is
            // registered globally.
            client.setOwnerConnection(conn);
            Connection.registerConnection(conn);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            if (client != null) {
                try {
                    client.reqDisconnect();
                } catch (IOException ignored) {
                    // empty catch clause
                }
                client.close();
            }
        }
        return conn;
    }

    /**
     * The server string may carry a port and a connection type; extractHostAndPort returns host,
     * port (or null) and type. The port stays 0 when none is given.
     */
    public static Connection LoginSetPassword(String server, String userName, String oldPassword, String newPassword) throws EssMAPIException {

        String[] serverInfo = EssUtilsDir.extractHostAndPort(server);
        int port = 0;
        server = serverInfo[0];
        if(serverInfo[1] != null)
            port = Integer.parseInt(serverInfo[1]);
        return internalLoginSetPassword(server, userName, oldPassword, newPassword, port, serverInfo[2]);
    }

    /**
     * Sends request 12103 with two arguments, the message text (type 10) and the isAgent flag
     * (type 9), in that order.
     */
    public static void WriteToLogFile(Connection conn, boolean isAgent, String message) throws EssMAPIException {
        String apiName = "EssWriteToLogFile";
        if (conn != null && !conn.isConnected(0, false, apiName, true))
            throw new EssMAPIException(1030001);
        // A null message is rejected before connecting.
        EssUtilsDir.checkNull(conn, message, apiName, 3);
        EssNetClient client = conn.getSession();
        try {
            client.connect(conn.getServerName(), client.getAgentPort());
            client.adNetSendRequest(12103, 2, conn.getLoginID());
            client.adNetSendData(message, 10, 0);
            client.adNetSendData(isAgent, 9, 1);
            client.adNetReceiveResponse();
            checkNetError(conn, client);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                client.reqDisconnect();
            } catch (IOException ignored) {
                // empty catch clause
            }
            client.close();
        }
    }

    /**
     * A null application name is turned into an empty string and sent as is. Only a non-empty name
     * goes through checkAppName. The connected check here passes true as its second argument,
     * unlike the log write and log size calls.
     */
    public static void DeleteLogFile(Connection conn, String appName) throws EssMAPIException {
        String apiName = "EssDeleteLogFile";
        if (conn != null && !conn.isConnected(0, true, apiName, true))
            throw new EssMAPIException(1030001);
        if (appName == null)
            appName = "";
        else if (appName.length() > 0)
            EssUtilsDir.checkAppName(conn, appName, apiName, 2);
        EssNetClient client = conn.getSession();
        try {
            client.connect(conn.getServerName(), client.getAgentPort());
            client.adNetSendRequest(12101, 1, conn.getLoginID());
            client.adNetSendData(appName, 10, 0);
            client.adNetReceiveResponse();
            checkNetError(conn, client);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                client.reqDisconnect();
            } catch (IOException ignored) {
                // empty catch clause
            }
            client.close();
        }
    }

    /**
     * The server string is passed unchanged, so any host:port form it already holds is parsed
     * later.
     */
    public static void ShutdownServer(String server, String userName, String password) throws EssMAPIException {
        internalShutdownServer(server, userName, password);
    }

    public static void ShutdownServer(String server, String userName, String password,
            int port) throws EssMAPIException {
        // Builds "host:port" for the shared parser; for example "srv" and 1423 become "srv:1423".
        StringBuffer buff = new StringBuffer();
        buff.append(server).append(':').append(port);
        internalShutdownServer(buff.toString(), userName, password);
    }

    /**
     * Shuts the server down over two separate connections. The first learns whether the password
     * must be encrypted and exchanges locale information (request 10089). The second, after
     * reconnecting, sends shutdown request 13005 with user, password and one integer.
     */
    private static void internalShutdownServer(String server, String userName, String password) throws EssMAPIException {
        String apiName = "EssShutdownServer";
        EssNetClient client = null;
        byte pwdBytes[] = new byte[256];
        Object reserved = null;
        int pwdLen = 0;
        // This Connection is never connected or registered; it is only passed to the argument
        // checks and to the final checkNetError.
        Connection conn = new Connection(10L, 10L, 10L);
        String[] serverName = new String[1];
        int[] portNumber = new int[1];
        // The helper splits host and port through one-element output arrays, and its boolean
        // result selects the agent port kind below.
        boolean networkOrShared = eSSExtractServerandPort(server, serverName,
                portNumber, apiName);
        server = serverName[0];
        int port = portNumber[0];

        EssUtilsDir.checkServerName(conn, server, apiName, 2);
        EssUtilsDir.checkUserName(conn, userName, apiName, 3);
        EssUtilsDir.checkNull(conn, password, apiName, 4);

        try {

            client = new EssNetClient();

            client.setAgentPort(networkOrShared, port);

            int sendId = getSendID();

            client.connect(server, client.getAgentPort());
            client.adNetSendRequest(10075, 0, sendId);
            client.adNetReceiveResponse();
            checkNetError(null, client);
            boolean encrypt = (Boolean) client.adNetReceiveData((short) 9);
            if (encrypt)
                pwdLen = (new ShrSec()).EssEncrypt(password, pwdBytes);
            else {
                String plainPassword = password;
            }
            short localeType = 17;
            String locale = adGlobGetLocaleString();
            // localeType is fixed at 17, so this exchange always runs. Its three reply values are
            // read to consume the response, but none affects the shutdown request.
            if (localeType == 17) {
                client.init();
                client.adNetSendRequest(10089, 2, sendId);
                // The request declares 2 arguments, matching the short and the locale string sent.
                client.adNetSendData(new Short((short) 3), 4,
                        2);
                client.adNetSendData(locale, 16, 0);
                client.adNetReceiveResponse();
                checkNetError(null, client);

                short responseShort = (short) ((Short) client.adNetReceiveData(
                        (short) 4)).shortValue();
                int responseInt = (int) ((Integer) client.adNetReceiveData((short) 6)).shortValue();
                byte responseBytes[] = (byte[]) (byte[]) client.adNetReceiveData(
                        (short) 16);
                EssUtils.getString(responseBytes, Constants.getIfNative(), Constants.getEncoding());
            }
            // The first socket is closed and the same client reconnects for the shutdown request.
            client.reqDisconnect();
            client.close();
            client.connect(server, client.getAgentPort());
            // The declared count of 3 matches the user name, the password and the trailing
            // integer.
            client.adNetSendRequest(13005, 3, sendId);
            client.adNetSendData(userName, 10, 0);
            // Password encoding follows the same four cases as the login path: plain or encrypted,
            // with data type 16 for UTF-8 builds and 10 otherwise.
            if (!encrypt && Constants.ifdefAD_UTF8())
                client.adNetSendData(password, 16, 0);
            else if (!encrypt)
                client.adNetSendData(password, 10, 0);
            else if(Constants.ifdefAD_UTF8())
                client.adNetSendData(pwdBytes, 16, pwdLen);
            else
                client.adNetSendData(pwdBytes, 10, pwdLen);
            client.adNetSendData(new Integer(794897), 6, 4);
            client.adNetReceiveResponse();
            checkNetError(conn, client);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            if (client != null) {
                try {
                    client.reqDisconnect();
                } catch (IOException ignored) {
                }
                client.close();
            }
        }
    }

    /**
     * Returns the log size reported by the agent, read as an int (type 6) and widened to long. A
     * null or empty application name skips checkAppName and is sent as given.
     */
    public static long LogSize(Connection conn, boolean isAgent, String appName) throws EssMAPIException {
        String apiName = "EssLogSize";
        long size = 0L;
        if (conn != null && !conn.isConnected(0, false, apiName, true))
            throw new EssMAPIException(1030001);
        if (appName != null && appName.length() > 0)
            EssUtilsDir.checkAppName(conn, appName, apiName, 3);
        EssNetClient client = conn.getSession();
        try {
            client.connect(conn.getServerName(), client.getAgentPort());
            client.adNetSendRequest(12104, 2, conn.getLoginID());
            client.adNetSendData(appName, 10, 0);
            client.adNetSendData(isAgent, 9, 1);
            client.adNetReceiveResponse();
            checkNetError(conn, client);
            int value = ((Integer)client.adNetReceiveData((short)6)).intValue();
            size = value;
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                client.reqDisconnect();
            } catch (IOException ignored) {
                // empty catch clause
            }
            client.close();
        }
        return size;
    }

    /**
     * Asks the agent to log out the session identified by loginId, authenticated with this
     * connection's own login id.
     */
    public static void LogoutUser(Connection conn, long loginId) throws EssMAPIException {
        if (conn != null && !conn.isConnected(0, false, "EssLogoutUser", true))
            throw new EssMAPIException(1030001);
        EssNetClient client = conn.getSession();
        try {
            client.connect(conn.getServerName(), client.getAgentPort());
            client.adNetSendRequest(10002, 1, conn.getLoginID());
            // The id is narrowed to int before sending, so values outside int range wrap; for
            // example 4294967301 (2^32 + 5) is sent as 5.
            client.adNetSendData(new Integer((int)loginId), 6, 4);
            client.adNetReceiveResponse();
            checkNetError(conn, client);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                client.reqDisconnect();
            } catch (IOException ignored) {
                // empty catch clause
            }
            client.close();
        }
    }

    public static EssOBJINFO[] ListObjects(Connection conn, long objType, String appName, String dbName) throws EssMAPIException {
        return EssAPIObj.ListObjects(conn, objType, appName, dbName);
    }

    /**
     * Only removes the connection from the local registry; no request is sent to the server.
     */
    public static void DeleteLocalContext(Connection conn) throws EssMAPIException {
        if (conn != null && !conn.isConnected(0, true, "EssDeleteLocalContext"))
            throw new EssMAPIException(1030001);
        Connection.unregisterConnection(conn);
    }

    public static String GetLocalPath(Connection conn, long objType, String appName, String dbName, String objName, boolean create) throws EssMAPIException {
        return EssAPIObj.GetLocalPath(conn, objType, appName, dbName, objName, create);
    }

    public static void GetLogFile(Connection conn, String appName, long timestamp, String fileName) throws EssMAPIException {
        EssAPIObj.GetLogFile(conn, appName, timestamp, fileName);
    }

    public static void CopyObject(Connection srcConn, Connection destConn, long objType, String srcApp, String srcDb, String srcObj, String destApp, String destDb, String destObj) throws EssMAPIException {
        EssAPIObj.CopyObject(srcConn, destConn, objType, srcApp, srcDb, srcObj, destApp, destDb, destObj);
    }

    public static EssOBJINFO GetObjectInfo(Connection conn, long objType, String appName, String dbName, String objName) throws EssMAPIException {
        return EssAPIObj.GetObjectInfo(conn, objType, appName, dbName, objName);
    }

    public static EssDBFILEINFO[] ListDbFiles(Connection conn, String appName, String dbName, short fileType) throws EssMAPIException {
        return EssAPIObj.ListDbFiles(conn, appName, dbName, fileType);
    }

    /**
     * The security operations from here on forward to EssAPISec or EssAPISecEx unchanged, except
     * for the fixed kind values noted below.
     */
    public static EssUSERINFO[] ListUsers(Connection conn, String appName, String dbName) throws EssMAPIException {
        return EssAPISec.ListUsers(conn, appName, dbName);
    }

    public static EssGLOBAL GetGlobalState(Connection conn) throws EssMAPIException {
        return EssAPISec.GetGlobalState(conn);
    }

    public static void SetGlobalState(Connection conn, EssGLOBAL global) throws EssMAPIException {
        EssAPISec.SetGlobalState(conn, global);
    }

    public static void SetCalcList(Connection conn, String userName, String appName, String dbName, EssCalcLIST calcList) throws EssMAPIException {
        EssAPISec.SetCalcList(conn, userName, appName, dbName, calcList);
    }

    public static void SetPassword(Connection conn, String userName, String password) throws EssMAPIException {
        EssAPISec.SetPassword(conn, userName, password);
    }

    public static EssUSERAPP[] GetApplicationAccess(Connection context, String userName, String appName) throws EssMAPIException {
        return EssAPISec.GetApplicationAccess(context, userName, appName);
    }

    public static void SetApplicationAccess(Connection conn, EssUSERAPP[] userApps) throws EssMAPIException {
        EssAPISec.SetApplicationAccess(conn, userApps);
    }

    public static EssUSERDB[] GetDatabaseAccess(Connection conn, String userName, String appName, String dbName) throws EssMAPIException {
        return EssAPISec.GetDatabaseAccess(conn, userName, appName, dbName);
    }

    public static void SetDatabaseAccess(Connection conn, EssUSERDB[] userDbs) throws EssMAPIException {
        EssAPISec.SetDatabaseAccess(conn, userDbs);
    }

    public static EssUSERDB[] GetDatabaseAccessEx(Connection conn, String userName, boolean isUser, String appName, String dbName, short type) throws EssMAPIException {
        return EssAPISecEx.GetDatabaseAccessEx(conn, userName, isUser, appName, dbName, type);
    }

    public static void SetDatabaseNote(Connection conn, String appName, String dbName, String note) throws EssMAPIException {
        EssAPIApp.SetDatabaseNote(conn, appName, dbName, note);
    }

    public static void SetDatabaseState(Connection conn, String appName, String dbName, EssDBSTATE dbState) throws EssMAPIException {
        EssAPIApp.SetDatabaseState(conn, appName, dbName, dbState);
    }

    public static EssUSERINFO[] ListGroups(Connection conn, String appName, String dbName) throws EssMAPIException {
        return EssAPISec.ListGroups(conn, appName, dbName);
    }

    public static String[] GetGroupList(Connection conn, String userName) throws EssMAPIException {
        return EssAPISec.GetGroupList(conn, userName);
    }

    public static void SetGroupList(Connection conn, String userName, String groups[]) throws EssMAPIException {
        EssAPISec.SetGroupList(conn, userName, groups);
    }

    /**
     * Kind 1 requests a user record; the group methods reuse the same calls with kind 2.
     */
    public static EssUSERINFO GetUser(Connection conn, String userName) throws EssMAPIException {
        return EssAPISec.GetUser(conn, userName, (short)1);
    }

    public static void SetUser(Connection conn, EssUSERINFO userInfo) throws EssMAPIException {
        EssAPISec.SetUser(conn, userInfo, (short)1);
    }

    public static void ResetUser(Connection conn, String userName) throws EssMAPIException {
        EssAPISec.ResetUser(conn, userName);
    }

    /**
     * Fetches the group as a user record with kind 2, then copies all sixteen fields in order into
     * an EssGroupInfo.
     */
    public static EssGroupInfo GetGroup(Connection conn, String groupName) throws EssMAPIException {
        EssUSERINFO userinfo = EssAPISec.GetUser(conn, groupName, (short)2);
        EssGroupInfo groupinfo = new EssGroupInfo(userinfo.getName(),
                userinfo.getAppName(), userinfo.getDbName(),
                userinfo.IsLogIn(), userinfo.getType(),
                userinfo.getAccess(), userinfo.getMaxAccess(),
                userinfo.getExpiration(), userinfo.getLastLogin(),
                userinfo.getDbConnectTime(), userinfo.getFailCount(),
                userinfo.getLoginId(), userinfo.getDescription(),
                userinfo.getEMailID(), userinfo.IsLockedOut(),
                userinfo.IsPwdChgNow());
        return groupinfo;
    }

    /**
     * The reverse of GetGroup: copies the sixteen fields into an EssUSERINFO and stores it with
     * kind 2.
     */
    public static void SetGroup(Connection conn, EssGroupInfo groupinfo) throws EssMAPIException {
        EssUSERINFO userinfo = new EssUSERINFO(groupinfo.getName(),
                groupinfo.getAppName(), groupinfo.getDbName(),
                groupinfo.IsLogIn(), groupinfo.getType(),
                groupinfo.getAccess(), groupinfo.getMaxAccess(),
                groupinfo.getExpiration(), groupinfo.getLastLogin(),
                groupinfo.getDbConnectTime(), groupinfo.getFailCount(),
                groupinfo.getLoginId(), groupinfo.getDescription(),
                groupinfo.getEMailID(), groupinfo.IsLockedOut(),
                groupinfo.IsPwdChgNow());
        EssAPISec.SetUser(conn, userinfo, (short)2);
    }

    public static void CreateUser(Connection conn, String userName, String password) throws EssMAPIException {
        EssAPISec.CreateUser(conn, userName, password);
    }

    public static void CreateUserWithType(Connection conn, String userName,
            String password, short type) throws EssMAPIException {
        EssAPISec.CreateUserWithType(conn, userName, password, type);
    }

    public static void CreateExtUserWithType(Connection conn, String userName,
            String password, String protocol, String connParam, short type)
            throws EssMAPIException {
        EssAPISec.CreateExtUserWithType(conn, userName, password, protocol, connParam, type);
    }

    public static void SetUserType(Connection conn, String userName,
            short command, short type) throws EssMAPIException {
        EssAPISec.SetUserType(conn, userName, command, type);
    }

    public static short GetUserType(Connection conn, String userName) throws EssMAPIException {
        return EssAPISec.GetUserType(conn, userName);
    }

    /**
     * Forwards to EssAPISec.getCurrentTime and returns the int it produces.
     */
    public static int GetCurrentTime(Connection conn) throws EssMAPIException {
        return EssAPISec.getCurrentTime(conn);
    }

    /**
     * Deletes with kind 1, the user kind.
     */
    public static void DeleteUser(Connection conn, String userName) throws EssMAPIException {
        EssAPISec.DeleteUser(conn, userName, (short)1);
    }

    /**
     * Renames with kind 1, the user kind.
     */
    public static void RenameUser(Connection conn, String oldName, String newName) throws EssMAPIException {
        EssAPISec.RenameUser(conn, oldName, newName, (short)1);
    }

}
