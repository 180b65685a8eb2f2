/*
 * Static entry points that talk to an OLAP server agent through an EssNetClient: logging in,
 * reading locale text, sending a locale, counting blocks in an area, and running an analytics
 * setup request. Each login opens a socket to the agent port and asks whether the password must be
 * encrypted. In UTF-8 builds it also reads a server version from a locale reply. It then sends a
 * versioned login request, builds and registers a Connection, and closes the socket again. The
 * other calls reuse that Connection's session client, login ID and server name: each reconnects,
 * sends one request, reads the reply after checkNetError, and disconnects and closes in a finally
 * block.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.server.framework.HASSession;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssRalnetiaNodeInfo;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssSMSTATS;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.EssVERSION;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.server.misc.ShrSec;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Holds no state of its own: every method is static, and all per-session state lives in the
 * Connection and its EssNetClient.
 */
public class EssMAPIDir {
    /**
     * Delegates unchanged to EssAPIApp, including any EssMAPIException it throws.
     */
    public static EssDBSTATS GetDatabaseStats(Connection connection, String appName, String dbName)
            throws EssMAPIException {
        return EssAPIApp.GetDatabaseStats(connection, appName, dbName);
    }


    /**
     * Same delegation as GetDatabaseStats, returning EssAPIApp's statistics array as is.
     */
    public static EssSMSTATS[] GetSMStats(Connection connection, String appName, String dbName)
            throws EssMAPIException {
        return EssAPIApp.GetSMStats(connection, appName, dbName);
    }


    /**
     * Makes no network round trip: it returns the locale description that internalLogin or LoginAs
     * stored on the connection. That value is null in non-UTF-8 builds, or when the server's
     * locale reply held fewer than three space-separated tokens.
     */
    public static String GetLocale(Connection connection)
            throws EssMAPIException {
        String funcName = "EssGetLocaleText";

        // Throws before the stored text is read if the connection's server is not valid.
        connection.checkServerValidity(funcName);

        String text = connection.getServerLocaleDescription();

        return text;
    }


    /**
     * Sends locale to the agent in request 10079 for this login and returns the negated Boolean
     * reply; the socket is opened and closed within this call.
     */
    public static boolean SetMyAnalyticsLocale(Connection connection, String locale)
            throws EssMAPIException {
        boolean result = false;

        String funcName = "EssMyAnalyticsSetLocale";

        EssNetClient client = null;
        try {
            // Argument index 2 identifies locale in the error raised for a null value. Validation
            // runs before any socket is opened, so a failure here leaves client null and the
            // finally block does nothing.
            EssUtilsDir.checkNull(connection, locale, funcName, 2);
            connection.checkServerValidity(funcName);

            client = connection.getSession();
            // Unlike GetAreaBlockCount, this request goes to the agent port rather than the server
            // port.
            client.connect(connection.getServerName(), client.getAgentPort());

            // One data field follows, and the request is tagged with the login ID obtained at
            // login.
            client.adNetSendRequest(10079, 1, connection.getLoginID());
            client.adNetSendData(locale, 10, 0);

            client.adNetReceiveResponse();
            // Checks the response status before any reply data is read; on error it throws, and
            // the finally block still disconnects and closes.
            checkNetError(connection, client);

            Boolean reply = (Boolean) client.adNetReceiveData((short) 9);

            // The server's flag is inverted to form the result
            result = !reply.booleanValue();
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            if (client != null) {
                try {
                    // Disconnect failures are swallowed so that close still runs and an exception
                    // from the try block is not replaced.
                    client.reqDisconnect();
                } catch (IOException ignored) {
                }

                client.close();
            }
        }

        return result;
    }


    /**
     * Returns the block count for the named area as a double. The 0.0 start value is never
     * returned on failure, because every failure path throws.
     */
    public static double GetAreaBlockCount(Connection connection, String area)
            throws EssMAPIException {
        String funcName = "GetAreaBlockCount";
        double blockCount = 0.0D;

        // Runs before the null check on area, so an unconnected session fails with code 1030001
        // even when area is also null.
        if (!connection.isConnected(0, false, funcName)) {
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkNull(connection, area, funcName, 2);

        // This is the client that a login stored with setSession. Its login socket was closed
        // there, so it is reopened here; because it is taken outside the try, the finally block
        // covers only what follows.
        EssNetClient client = connection.getSession();
        try {
            // Connects to the server port with the connection's native-application flag and
            // charset, not to the agent port that the login calls use.
            client.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());

            client.adNetSendRequest(20500, 1, connection.getLoginID());

            client.adNetSendData(area, 10, 0);

            client.adNetReceiveResponse();
            checkNetError(connection, client);

            Double reply = (Double) client.adNetReceiveData((short) 8);

            blockCount = reply.doubleValue();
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

        return blockCount;
    }


    /**
     * Logs in as a fixed local account through the myOlap login path and validates the caller's
     * user name and password. Only when parameter is non-null does it send user name, password and
     * parameter to the agent in request 10078. Logout runs in the finally block once that login
     * has succeeded.
     */
    public static void InitMyAnalytics(long handle, String userName, String password, String parameter)
            throws EssMAPIException {
        String funcName = "EssInitMyAnalytics";

        Connection connection = null;
        EssNetClient client = null;

        try {
            String adminUser = "MyAnalytic$";
            String adminPassword = "<MY_ANALYTICS_PASSWORD>";
            // The six-argument Login passes myOlap true. internalLogin therefore replaces the host
            // with localhost and needs serverVersion of at least 602112 from the locale reply;
            // otherwise it throws code 1030730.
            connection = Login("localhost", adminUser, adminPassword, null, null, true);

            // Argument indexes 3 and 4 identify userName and password in any validation error.
            // Both checks run even when parameter is null, so a null parameter still validates the
            // credentials but sends nothing.
            EssUtilsDir.checkUserName(connection, userName, funcName, 3);

            EssUtilsDir.checkPassword(connection, password, funcName, 4);

            if (parameter != null) {
                connection.checkAgentValidity(funcName);

                byte[] encryptedPassword = new byte[1024];
                ShrSec shrSec = new ShrSec();
                // EssEncrypt fills the buffer and returns the number of bytes it used; that count
                // is passed with the buffer below.
                int passwordLength = shrSec.EssEncrypt(password, encryptedPassword);

                client = connection.getSession();
                // Marks the client for the myOlap path before connecting, matching the flag
                // internalLogin set on it.
                client.setMyOlapEnabled(true);

                getSendID();

                client.connect("localhost", client.getAgentPort());

                // Three data fields follow: user name, encrypted password and parameter, in that
                // order.
                client.adNetSendRequest(10078, 3, connection.getLoginID());

                client.adNetSendData(userName, 10, 0);
                // UTF-8 builds send the password bytes as type 16 and other builds as type 10, the
                // same choice the login makes.
                if (Constants.ifdefAD_UTF8()) {
                    client.adNetSendData(encryptedPassword, 16, passwordLength);
                } else {
                    client.adNetSendData(encryptedPassword, 10, passwordLength);
                }
                client.adNetSendData(parameter, 10, 0);

                client.adNetReceiveResponse();
                checkNetError(connection, client);
            }
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            if (client != null) {
                try {
                    client.reqDisconnect();
                } catch (Exception ignored) {
                }

                client.close();
            }

            // Also reached when a check or the request above threw.
            if (connection != null) {
                // Runs after the request socket is closed, so the temporary session is logged out
                // whether the request succeeded or threw.
                Logout(connection);
                connection = null;
            }
        }
    }


    /**
     * Delegates with myOlap set to true and altLogin false, using a fresh EssNetClient; the server
     * string may still carry a port, which internalLogin parses.
     */
    public static Connection Login(String server, String userName, String password, String appName, String dbName, boolean useMyOlap)
            throws EssMAPIException {
        try {
            return internalLogin(server, userName, password, appName, dbName, new EssNetClient(), false, true);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
    }


    public static Connection Login(String server, String userName, String password, String appName, String dbName, int agentPort, boolean useMyOlap)
            throws EssMAPIException {
        String funcName = "EssLogin";
        try {
            EssNetClient client = new EssNetClient();
            // A zero or negative agentPort leaves the client's port setting to internalLogin
            // alone.
            if (agentPort > 0) {
                // Only the flag saying whether the server string names a port is used; the parsed
                // name and port go into throwaway arrays. internalLogin later parses the string
                // again and calls setAgentPort a second time with its own result.
                boolean portGiven = eSSExtractServerandPort(server, new String[1], new int[1], funcName);

                client.setAgentPort(portGiven, agentPort);
            }
            return internalLogin(server, userName, password, appName, dbName, client, false, useMyOlap);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
    }


    public static Connection Login(String server, String userName, String password, String appName, String dbName)
            throws EssMAPIException {
        try {
            // A logical server name is replaced by the node it resolves to
            EssRalnetiaNodeInfo info = EssUtilsDir.resolveLogicalName(userName, password, null, server, true);
            // A null result leaves the server string as the caller gave it.
            if (info != null) {
                server = info.getNode();
            }
            return internalLogin(server, userName, password, appName, dbName, new EssNetClient(), false, false);
        } catch (EssException e) {
            throw new EssMAPIException(e.getMessage());
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
    }


    /**
     * Same as the five-argument Login, but without logical-name resolution and with no application
     * or database.
     */
    public static Connection LoginNoList(String server, String userName, String password)
            throws EssMAPIException {
        try {
            return internalLogin(server, userName, password, null, null, new EssNetClient(), false, false);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
    }


    /**
     * Runs the agent login handshake on client and returns a registered Connection whose socket is
     * already closed. myOlapEnabled selects the myOlap path, forces the host to localhost and
     * requires a newer server; altLogin picks between the two request ids of each path.
     */
    private static Connection internalLogin(String server, String userName, String password, String appName, String dbName, EssNetClient client, boolean altLogin, boolean myOlapEnabled)
            throws EssMAPIException {
        String funcName = "EssLogin";
        EssNetClient netClient = null;
        Connection connection = null;

        byte[] encryptedPassword = new byte[256];
        int unusedIndex = 0;
        short[] serverVersionParts = null;
        int protocolVersion = 0;
        int unusedFlag = 1;
        String localeDescription = null;
        String clientLanguage = null;

        // Set to 1 only between a successful connect and the normal disconnect. The finally block
        // therefore disconnects only when something failed in that window, and never closes the
        // socket twice.
        int connected = 0;
        try {
            String[] serverNames = new String[1];
            int[] ports = new int[1];

            client.setMyOlapEnabled(myOlapEnabled);

            DsfLoggingService.sm_logDebug("Attempting login on OlapServer:" + server + ", for User: " + userName);
            // Splits an optional port from server; portGiven tells setAgentPort whether ports[0]
            // holds a port taken from the string.
            boolean portGiven = eSSExtractServerandPort(server, serverNames, ports, funcName);
            server = serverNames[0];
            // Replaces only the host; the port parsed from the string is still applied on the next
            // line.
            if (myOlapEnabled) {
                server = "localhost";
            }
            client.setAgentPort(portGiven, ports[0]);

            EssUtilsDir.checkServerName(null, server, funcName, 2);

            // One send ID is reused for the encryption query, the locale query and the login
            // request on this socket.
            int sendID = getSendID();
            netClient = client;
            netClient.connect(server, netClient.getAgentPort());

            connected = 1;

            // Ask the agent whether the password has to be sent encrypted
            netClient.adNetSendRequest(10075, 0, sendID);
            netClient.adNetReceiveResponse();
            checkNetError(null, netClient);

            Boolean encrypt = (Boolean) netClient.adNetReceiveData((short) 9);
            int passwordLength;
            if (encrypt.booleanValue()) {
                ShrSec shrSec = new ShrSec();
                passwordLength = shrSec.EssEncrypt(password, encryptedPassword);
            } else {
                passwordLength = 0;
            }
            int loginVersion = 17;

            String locale = adGlobGetLocaleString();

            long serverVersion = 0L;
            // Only UTF-8 builds query the locale. Elsewhere serverVersion stays 0, so the login
            // request uses seven fields, the myOlap path throws, and the language and protocol
            // fields of the reply are not read.
            if ((Constants.ifdefAD_UTF8()) && (loginVersion == 17)) {
                // init runs before each further request on this socket, here and again before the
                // login request.
                netClient.init();
                netClient.adNetSendRequest(10094, 0, sendID);

                netClient.adNetReceiveResponse();
                checkNetError(null, netClient);

                byte[] localeBytes = (byte[]) netClient.adNetReceiveData((short) 16);

                String localeInfo = EssUtils.getString(localeBytes, Constants.getIfNative(), Constants.getEncoding());

                // Reply holds: locale id, server version, locale description
                StringTokenizer tokenizer = new StringTokenizer(localeInfo, " ");
                int localeId = 0;
                String versionToken;
                // Example: a reply of "5 725537 desc" gives localeId 5, serverVersion 725537 and
                // the description "desc". Only the first word of a multi-word description is kept.
                // A non-numeric first or second token makes the parse throw NumberFormatException,
                // which the IOException handler does not wrap.
                if (tokenizer.hasMoreTokens()) {
                    localeId = Short.parseShort(tokenizer.nextToken());
                }

                if (tokenizer.hasMoreTokens()) {
                    versionToken = tokenizer.nextToken();

                    serverVersion = Integer.parseInt(versionToken);
                }

                if (tokenizer.hasMoreTokens()) {
                    localeDescription = tokenizer.nextToken();
                }
            }

            netClient.init();

            // Credentials are validated only after the encryption and locale round trips; argument
            // indexes 3 and 4 identify userName and password.
            EssUtilsDir.checkUserName(null, userName, funcName, 3);

            EssUtilsDir.checkPassword(null, password, funcName, 4);
            int requestId;
            // Without myOlap, altLogin picks 10004 and otherwise 10095. With myOlap, serverVersion
            // must be at least 602112, and 10076 or 10077 is picked; otherwise code 1030730 is
            // thrown before the login request is sent.
            if (loginVersion == 17) {
                requestId = 0;
                if (!netClient.isMyOlapEnabled()) {
                    if (altLogin) {
                        requestId = 10004;
                    } else {
                        requestId = 10095;
                    }
                } else if (serverVersion >= 602112L) {
                    if (altLogin) {
                        requestId = 10076;
                    } else {
                        requestId = 10077;
                    }
                } else {
                    throw new EssMAPIException(new EssMessage(1030730, 4, funcName, null));
                }

                // The field count matches what follows. A Short, the locale, a Boolean, the user
                // name, the password and two Integers make 7; servers at 725537 or above also
                // receive a third Integer, making 8.
                if (serverVersion < 725537L) {
                    netClient.adNetSendRequest(requestId, 7, sendID);
                } else {
                    netClient.adNetSendRequest(requestId, 8, sendID);
                }
                netClient.adNetSendData(new Short((short) 3), 4, 2);

                netClient.adNetSendData(locale, 16, 0);
            }

            netClient.adNetSendData(Boolean.FALSE, 9, 1);
            netClient.adNetSendData(userName, 10, 0);
            if (Constants.ifdefAD_UTF8()) {
                netClient.adNetSendData(encryptedPassword, 16, passwordLength);
            } else {
                netClient.adNetSendData(encryptedPassword, 10, passwordLength);
            }
            // The same Integer value is sent twice as two four-byte fields, ahead of the optional
            // third one.
            netClient.adNetSendData(new Integer(794897), 6, 4);

            netClient.adNetSendData(new Integer(794897), 6, 4);
            if (serverVersion >= 725537L) {
                netClient.adNetSendData(new Integer(65536), 6, 4);
            }

            netClient.adNetReceiveResponse();
            checkNetError(null, netClient);

            // Reply fields must be read in this order: login ID, version parts, database count,
            // then the language and protocol fields, whose presence depends on serverVersion.
            Integer intReply = (Integer) netClient.adNetReceiveData((short) 11);

            int loginID = intReply.intValue();

            serverVersionParts = (short[]) netClient.adNetReceiveData((short) 4);

            // Rejects a major part below 7, or 7 with a minor part below 1: {6,9} and {7,0} fail,
            // while {7,1} and {8,0} pass.
            if ((serverVersionParts[0] < 7) || ((serverVersionParts[0] == 7) && (serverVersionParts[1] < 1))) {
                throw EssMAPIException.create("The_OLAP_server_version_is_older_than_71_and_is_not_supported_in_Direct_mode");
            }

            Short dbCountReply = (Short) netClient.adNetReceiveData((short) 4);

            int dbCount = dbCountReply.shortValue();
            if (serverVersion >= 725504L) {
                clientLanguage = (String) netClient.adNetReceiveData((short) 10);
                // The client language from the reply is bound to the current thread through
                // HASSession before the connection is built.
                HASSession.assosiateThread("", clientLanguage);
            }

            if (serverVersion >= 725537L) {
                intReply = (Integer) netClient.adNetReceiveData((short) 6);

                protocolVersion = intReply.intValue();
            }
            boolean newMbrLength;
            // The comparison is strict: protocolVersion 725552 gives false and 725553 gives true.
            // Servers below 725537 leave protocolVersion at 0, so the result is false.
            if (protocolVersion > 725552) {
                newMbrLength = true;
            } else {
                newMbrLength = false;
            }
            // createConnection is never cleared, so a Connection is always built once the reply
            // has been read.
            int createConnection = 1;
            if (dbCount > 0) {
                // The application/database list is read and discarded
                for (int index = 0; index < dbCount; index++) {
                    EssAppDB appDB = (EssAppDB) netClient.adNetReceiveStruct((short) 63);
                }
            }

            if (createConnection != 0) {
                connection = new Connection(10L, 10L, 10L);

                connection.setSession(client);
                connection.setUserName(userName);

                connection.setPassword(password);

                connection.setLoginID(loginID);

                connection.setServerName(server);

                connection.version = serverVersionParts;

                connection.setIfNewMbrLength(newMbrLength);

                connection.setClientLanguage(clientLanguage);

                // Links both ways: the connection holds the client as its session, and the client
                // records its owner connection.
                client.setOwnerConnection(connection);

                Connection.registerConnection(connection);
            }

            // On success the login socket is closed here; later calls reopen it through the same
            // client.
            try {
                netClient.reqDisconnect();
            } catch (Exception e) {
                DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Disconnect_to_Ralnetia_failed_Error", new Object[]{e.getMessage()}, "");
            }
            netClient.close();

            // Reset after the close so that the finally block does not disconnect a second time.
            connected = 0;
            if (connection != null) {
                // UTF-8 builds store the version parsed from the locale reply. If that token was
                // missing, the stored version is 0, which then logs the unsupported-versions
                // warning.
                if (Constants.ifdefAD_UTF8()) {
                    connection.setServerVersion((int) serverVersion);
                    connection.setServerProtocolVersion(protocolVersion);

                    if (connection.getServerVersion() < 794897) {
                        // Below 794897 only the unsupported warning is logged; at or above it, a
                        // mismatch between server and API virtual versions logs a different
                        // warning. Neither one stops the login.
                        DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Unsupported_Config_Versions", new Object[]{Long.toHexString(connection.getAPIVirtualVersion()).toUpperCase(), Long.toHexString(connection.getServerVirtualVersion()).toUpperCase()}, "");
                    } else if (connection.getServerVirtualVersion() != connection.getAPIVirtualVersion()) {
                        DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Different_Protocol_Versions", new Object[]{Long.toHexString(connection.getServerVirtualVersion()).toUpperCase(), Long.toHexString(connection.getAPIVirtualVersion()).toUpperCase()}, "");
                    }

                } else {
                    // Other builds fetch the version with a separate GetVersion call. It is made
                    // after connected was reset, so a failure there does not reach the finally
                    // block's disconnect.
                    EssVERSION version = GetVersion(connection);
                    if (version != null) {
                        // Packs the three parts into one int: release 7, version 1 and revision 2
                        // give 7<<16 | 1<<12 | 2<<8 = 458752 + 4096 + 512 = 463360. A null version
                        // leaves the server version unset.
                        connection.setServerVersion(version.getRelease() << 16 | version.getVersion() << 12 | version.getRevision() << 8);
                    }
                }

                // GetLocale returns this value later; it is null in non-UTF-8 builds.
                connection.setServerLocaleDescription(localeDescription);
            }
        } catch (IOException e) {
            // Only IOException is rewrapped. EssMAPIException from the checks and runtime
            // exceptions pass through unchanged, and the finally block runs in every case.
            throw new EssMAPIException(e.getMessage());
        } finally {
            if ((netClient != null) && (connected != 0)) {
                try {
                    netClient.reqDisconnect();
                } catch (Exception e) {
                    String[] messageArgs = {e.getMessage()};

                    DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Disconnect_to_Ralnetia_failed_Error", messageArgs, "");
                }

                netClient.close();
            }
        }

        return connection;
    }


    /**
     * Logs userName in with request 10032 so that the session acts as loginAsUser. It follows the
     * same handshake as internalLogin but has no myOlap switch and no altLogin choice, and it
     * checks the minimum server version inside the locale step.
     */
    public static Connection LoginAs(String server, String userName, String password, String loginAsUser)
            throws EssMAPIException {
        String funcName = "EssLoginAs";
        Connection connection = null;

        byte[] encryptedPassword = new byte[256];
        int unusedIndex = 0;
        short[] serverVersionParts = null;
        int protocolVersion = 0;
        int unusedFlag = 1;
        String localeDescription = null;
        EssNetClient client = null;

        int connected = 0;
        String clientLanguage = null;

        try {
            client = new EssNetClient();

            String[] serverNames = new String[1];
            int[] ports = new int[1];

            // The parsed host is kept in serverName and stored on the connection; the original
            // string, including any port, is only logged.
            boolean portGiven = eSSExtractServerandPort(server, serverNames, ports, funcName);

            String serverName = serverNames[0];

            client.setAgentPort(portGiven, ports[0]);

            EssUtilsDir.checkServerName(null, serverName, funcName, 2);

            DsfLoggingService.sm_logDebug("Attempting login on OlapServer:" + server + ", using User:" + userName + ", and UserAs:" + loginAsUser);

            int sendID = getSendID();
            EssNetClient netClient = client;
            netClient.connect(serverName, netClient.getAgentPort());

            connected = 1;

            // Ask the agent whether the password has to be sent encrypted
            netClient.adNetSendRequest(10075, 0, sendID);
            netClient.adNetReceiveResponse();
            checkNetError(null, netClient);

            Boolean encrypt = (Boolean) netClient.adNetReceiveData((short) 9);
            int passwordLength;
            if (encrypt.booleanValue()) {
                ShrSec shrSec = new ShrSec();
                passwordLength = shrSec.EssEncrypt(password, encryptedPassword);
            } else {
                passwordLength = 0;
            }
            int loginVersion = 17;

            String locale = adGlobGetLocaleString();

            long serverVersion = 0L;
            if ((Constants.ifdefAD_UTF8()) && (loginVersion == 17)) {
                netClient.init();
                netClient.adNetSendRequest(10094, 0, sendID);

                netClient.adNetReceiveResponse();
                checkNetError(null, netClient);

                byte[] localeBytes = (byte[]) netClient.adNetReceiveData((short) 16);

                String localeInfo = EssUtils.getString(localeBytes, Constants.getIfNative(), Constants.getEncoding());

                // Reply holds: locale id, server version, locale description
                StringTokenizer tokenizer = new StringTokenizer(localeInfo, " ");
                int localeId = 0;
                String versionToken;
                if (tokenizer.hasMoreTokens()) {
                    localeId = Short.parseShort(tokenizer.nextToken());
                }

                if (tokenizer.hasMoreTokens()) {
                    versionToken = tokenizer.nextToken();

                    serverVersion = Integer.parseInt(versionToken);
                }

                if (tokenizer.hasMoreTokens()) {
                    localeDescription = tokenizer.nextToken();
                }

                // This check sits inside the UTF-8 branch, so non-UTF-8 builds skip it and send
                // the request with serverVersion 0.
                if (serverVersion < 602112L) {
                    throw new EssMAPIException(new EssMessage(1030730, 4, funcName, null));
                }

            }

            netClient.init();

            EssUtilsDir.checkUserName(null, userName, funcName, 3);

            EssUtilsDir.checkPassword(null, password, funcName, 4);

            // Argument index 5 identifies loginAsUser in any validation error; it must pass the
            // same user-name rules as userName.
            EssUtilsDir.checkUserName(null, loginAsUser, funcName, 5);
            if (loginVersion == 17) {
                int requestId = 10032;
                // The counts are internalLogin's plus the loginAsUser field: 8 fields, or 9 for
                // servers at 725537 or above, which also get the third Integer. The else branch
                // declares 6 because it omits the Short and the locale.
                if (serverVersion < 725537L) {
                    netClient.adNetSendRequest(requestId, 8, sendID);
                } else {
                    netClient.adNetSendRequest(requestId, 9, sendID);
                }
                netClient.adNetSendData(new Short((short) 3), 4, 2);

                netClient.adNetSendData(locale, 16, 0);
            } else {
                netClient.adNetSendRequest(10032, 6, sendID);
            }
            netClient.adNetSendData(Boolean.FALSE, 9, 1);
            netClient.adNetSendData(userName, 10, 0);
            if (Constants.ifdefAD_UTF8()) {
                netClient.adNetSendData(encryptedPassword, 16, passwordLength);
            } else {
                netClient.adNetSendData(encryptedPassword, 10, passwordLength);
            }
            netClient.adNetSendData(loginAsUser, 10, 0);

            netClient.adNetSendData(new Integer(794897), 6, 4);

            netClient.adNetSendData(new Integer(794897), 6, 4);
            if (serverVersion >= 725537L) {
                netClient.adNetSendData(new Integer(65536), 6, 4);
            }

            netClient.adNetReceiveResponse();
            checkNetError(null, netClient);

            // Reply fields are read in the same order as in internalLogin: login ID, version
            // parts, database count, then the version-dependent fields.
            Integer intReply = (Integer) netClient.adNetReceiveData((short) 11);

            int loginID = intReply.intValue();

            serverVersionParts = (short[]) netClient.adNetReceiveData((short) 4);

            Short dbCountReply = (Short) netClient.adNetReceiveData((short) 4);

            int dbCount = dbCountReply.shortValue();
            if (serverVersion >= 725504L) {
                clientLanguage = (String) netClient.adNetReceiveData((short) 10);
                HASSession.assosiateThread("", clientLanguage);
            }

            if (serverVersion >= 725537L) {
                intReply = (Integer) netClient.adNetReceiveData((short) 6);

                protocolVersion = intReply.intValue();
            }
            boolean newMbrLength;
            if (protocolVersion > 725552) {
                newMbrLength = true;
            } else {
                newMbrLength = false;
            }
            int createConnection = 1;
            if (dbCount > 0) {
                // The application/database list is read and discarded
                for (int index = 0; index < dbCount; index++) {
                    EssAppDB appDB = (EssAppDB) netClient.adNetReceiveStruct((short) 63);
                }
            }

            if (createConnection != 0) {
                connection = new Connection(10L, 10L, 10L);

                connection.setSession(client);
                connection.setUserName(userName);

                connection.setPassword(password);

                connection.setLoginID(loginID);
                // Stores the host without its port, as internalLogin does.
                connection.setServerName(serverName);
                connection.version = serverVersionParts;

                connection.setIfNewMbrLength(newMbrLength);

                connection.setClientLanguage(clientLanguage);

                client.setOwnerConnection(connection);

                Connection.registerConnection(connection);
            }

            try {
                netClient.reqDisconnect();
            } catch (Exception e) {
                DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Disconnect_to_Ralnetia_failed_Error", new String[]{e.getMessage()}, "");
            }
            netClient.close();

            // Reset after the normal close so that the finally block disconnects only when a
            // failure occurred after connect.
            connected = 0;
            if (connection != null) {
                if (Constants.ifdefAD_UTF8()) {
                    connection.setServerVersion((int) serverVersion);
                    connection.setServerProtocolVersion(protocolVersion);

                    if (connection.getServerVersion() < 794897) {
                        DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Unsupported_Config_Versions", new Object[]{Long.toHexString(connection.getAPIVirtualVersion()).toUpperCase(), Long.toHexString(connection.getServerVirtualVersion()).toUpperCase()}, "");
                    } else if (connection.getServerVirtualVersion() != connection.getAPIVirtualVersion()) {
                        DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Different_Protocol_Versions", new Object[]{Long.toHexString(connection.getServerVirtualVersion()).toUpperCase(), Long.toHexString(connection.getAPIVirtualVersion()).toUpperCase()}, "");
                    }

                } else {
                    // Non-UTF-8 builds fetch and pack the version as in internalLogin, after
                    // connected was reset.
                    EssVERSION version = GetVersion(connection);
                    if (version != null) {
                        connection.setServerVersion(version.getRelease() << 16 | version.getVersion() << 12 | version.getRevision() << 8);
                    }

                }

                connection.setServerLocaleDescription(localeDescription);
            }

            // Returning inside the try still runs the finally block, which does nothing because
            // connected is 0 by then.
            return connection;
        } catch (IOException e) {
            // Only IOException is rewrapped, keeping just its message.
            throw new EssMAPIException(e.getMessage());
        } finally {
            if ((client != null) && (connected != 0)) {
                try {
                    client.reqDisconnect();
                } catch (Exception e) {
                    DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Disconnect_to_Ralnetia_failed_Error", new String[]{e.getMessage()}, "");
                }

                client.close();
            }
        }
    }
}
