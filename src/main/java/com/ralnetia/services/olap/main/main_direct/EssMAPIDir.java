package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssActiveInfo;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssLimits;
import com.ralnetia.services.olap.main.EssLocationAlias;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMemberCalcInfo;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPART;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEFINED;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssPARTINFO;
import com.ralnetia.services.olap.main.EssPARTOTLCHGFILE;
import com.ralnetia.services.olap.main.EssPARTOTLQUERY;
import com.ralnetia.services.olap.main.EssPARTOTLREAD;
import com.ralnetia.services.olap.main.EssPARTOTLSELECTCHG;
import com.ralnetia.services.olap.main.EssPARTOTLSelectApply;
import com.ralnetia.services.olap.main.EssPARTREPL;
import com.ralnetia.services.olap.main.EssPARTSLCT;
import com.ralnetia.services.olap.main.EssPARTSLCTValidate;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssPartitionDefFileInfo;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUserPWKey;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.EssVARIABLE;
import com.ralnetia.services.olap.main.EssVERSION;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.server.misc.ShrSec;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Static entry points for the server API over the network client. Most methods hand off to a
 * helper class; the rest open a request, send typed arguments, check the reply and disconnect.
 */
public class EssMAPIDir
{
    /**
     * Starting capacity of the buffers used by the *Complete report methods, which write the same
     * 20480 as a literal.
     */
    private static final int BYTEARRAYINITSIZE = 20480;

    public EssMAPIDir()
    {
    }

    /**
     * Reads the process-wide default agent port kept on EssNetClient.
     */
    public static int getDefaultAgentPort()
    {
        return EssNetClient.DEFAULT_AGENT_PORT;
    }

    /**
     * Changes the process-wide default. It affects every client created later that has no port of
     * its own.
     */
    public static void setDefaultAgentPort(int port)
    {
        EssNetClient.DEFAULT_AGENT_PORT = port;
    }

    public static EssRequestInfo[] ListRequests(Connection connection, String userId, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIRept.ListRequests(connection, userId, appName, dbName);
    }

    public static void KillRequest(Connection connection, EssRequestInfo requestInfo)
        throws EssMAPIException
    {
        EssAPIRept.KillRequest(connection, requestInfo);
    }

    public static String ListCalcFunctions(Connection connection)
        throws EssMAPIException
    {
        return EssAPIRept.ListCalcFunctions(connection);
    }

    /**
     * Turns the last reply into an exception. A message with level 4 or higher throws with its
     * error number. With no message, any non-zero header status throws. Either way, codes 1051021
     * and 1051007 first release the connection's session, when there is a connection.
     */
    public static void checkNetError(Connection connection, EssNetClient essnetclient)
        throws EssMAPIException
    {
        EssMessage essmessage = essnetclient.getLastMesg();
        if(essmessage != null)
        {
            int msgLevel = essmessage.getMsgLevel();
            int errorNo = essmessage.getErrorNo();
            // The session is released before the level test, so these two codes free it even when
            // the message is below level 4 and nothing is thrown.
            if(connection != null && (errorNo == 1051021 || errorNo == 1051007))
                connection.adFreeSession(errorNo);
            // Messages below level 4 are ignored here and the call goes on.
            if(msgLevel >= 4)
                throw new EssMAPIException(essmessage.getMessage(), errorNo);
        } else
        {
            int status = essnetclient.getReceiveHeader().getStatus();
            if(status != 0)
            {
                if(connection != null && (status == 1051021 || status == 1051007))
                    connection.adFreeSession(status);
                throw new EssMAPIException(EssMessage.getMsgForError(status), status);
            }
        }
    }

    /**
     * Returns the int stored at the start of the ID file. That value is the request ID sent with
     * the first login and shutdown requests. The file is created first if it is missing.
     */
    public static int getSendIDFromRalnetiaIDFile()
        throws EssMAPIException
    {
        int j = 0;
        try
        {
            String idFilePath = Constants.ESSBASEIDPATH;
            // Makes sure the file exists and is readable before it is opened for reading.
            checkRalnetiaIDFile();
            File file = new File(idFilePath);
            if(file == null)
                throw new EssMAPIException(new EssMessage(1030018, 4));
            EssRandomAccessFile essrandomaccessfile = new EssRandomAccessFile(file, "r");
            int sendId = essrandomaccessfile.readSwapsafeInt();
            essrandomaccessfile.close();
            return sendId;
        }
        catch(IOException ioexception)
        {
            // I/O failures are rethrown with error number -1 and the I/O message.
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    // Creates the ID file with a time-based value if it is missing, otherwise checks that it is readable.
    private static void checkRalnetiaIDFile()
        throws EssMAPIException
    {
        EssRandomAccessFile essrandomaccessfile = null;
        String idFilePath = null;
        try
        {
            idFilePath = Constants.ESSBASEIDPATH;
            File file = new File(idFilePath);
            if(file != null && !file.exists())
            {
                int attempts = 0;
                do
                {
                    try
                    {
                        attempts++;
                        essrandomaccessfile = new EssRandomAccessFile(file, "rw");
                        if(essrandomaccessfile != null || attempts > 10)
                            break;
                        Thread.sleep(1000L);
                    }
                    catch(Exception e) { }
                } while(attempts < 10);
                if(essrandomaccessfile != null)
                {
                    // The stored value is the current time in milliseconds modulo 100000, times
                    // 100. For example, a clock ending in ...12345 ms stores 1234500. Results
                    // always lie in 0..9999900 and are multiples of 100, so they fit an int.
                    essrandomaccessfile.writeSwapsafeInt((int)(System.currentTimeMillis() % 100000L * 100L));
                    essrandomaccessfile.close();
                } else
                {
                    throw new EssMAPIException(new EssMessage(1030018, 4));
                }
            } else
            if(file == null || !file.canRead())
                throw new EssMAPIException(new EssMessage(1030018, 4));
        }
        catch(IOException ioexception)
        {
            // An I/O failure while writing reports 1030100 with the file path.
            throw new EssMAPIException(new EssMessage(1030100, 4, idFilePath, null));
        }
    }

    /**
     * Sets a JVM system property with no checks.
     */
    public static void setEnvironmentProperty(String key, String value)
    {
        System.setProperty(key, value);
    }

    /**
     * Stores the base directory used by adGetDbPath. Null is accepted, and then adGetDbPath falls
     * back to its built-in default.
     */
    public static void SetPath(String path)
        throws EssMAPIException
    {
        // Paths longer than 121 characters are rejected with 1030009 and the old value is kept.
        if(path != null && path.length() > 121)
            throw new EssMAPIException(new EssMessage(1030009, 4));
        else
            Constants.ARBORPATH = path;
    }

    public static void ValidateDB(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        EssAPIFile.ValidateDB(connection, appName, dbName);
    }

    public static void ValidateHCtx(Connection connection)
        throws EssMAPIException
    {
        EssAPIApp.ValidateHCtx(connection);
    }

    public static void UnloadDatabase(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        EssAPIApp.UnloadDatabase(connection, appName, dbName);
    }

    public static void UnloadApplication(Connection connection, String appName)
        throws EssMAPIException
    {
        EssAPIApp.UnloadApplication(connection, appName);
    }

    public static void SetAlias(Connection connection, String aliasName)
        throws EssMAPIException
    {
        EssAPIApp.SetAlias(connection, aliasName);
    }

    public static void ResetPerfStats(Connection connection, long delayTime, long bufferSize)
        throws EssMAPIException
    {
        EssAPIMisc.ResetPerfStats(connection, delayTime, bufferSize);
    }

    public static void RenameApplication(Connection connection, String oldName, String newName)
        throws EssMAPIException
    {
        EssAPIApp.RenameApplication(connection, oldName, newName);
    }

    public static void RenameDatabase(Connection connection, String applicationName, String oldDBName, String newDBName)
        throws EssMAPIException
    {
        EssAPIApp.RenameDatabase(connection, applicationName, oldDBName, newDBName);
    }

    public static void RemoveAlias(Connection connection, String aliasName)
        throws EssMAPIException
    {
        EssAPIApp.RemoveAlias(connection, aliasName);
    }

    public static void QueryDatabaseMembers(Connection connection, String outline)
        throws EssMAPIException
    {
        EssAPIApp.QueryDatabaseMembers(connection, outline);
    }

    public static void SetSpanRelationalSource(Connection connection)
        throws EssMAPIException
    {
        EssAPIMisc.SpanRelationalSource(connection, true);
    }

    public static void ClrSpanRelationalSource(Connection connection)
        throws EssMAPIException
    {
        EssAPIMisc.SpanRelationalSource(connection, false);
    }

    public static void LoadDatabase(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        EssAPIApp.LoadDatabase(connection, appName, dbName);
    }

    public static void LoadAlias(Connection connection, String fileName, String aliasName)
        throws EssMAPIException
    {
        EssAPIApp.LoadAlias(connection, fileName, aliasName);
    }

    public static void LoadApplication(Connection connection, String appName)
        throws EssMAPIException
    {
        EssAPIApp.LoadApplication(connection, appName);
    }

    public static EssLOCKINFO[] ListLocks(Connection connection, String app_name, String db_name)
        throws EssMAPIException
    {
        return EssAPISec.ListLocks(connection, app_name, db_name);
    }

    public static void RemoveLocks(Connection connection, String app_name, String db_name, long lock_id)
        throws EssMAPIException
    {
        EssAPISec.RemoveLocks(connection, app_name, db_name, lock_id);
    }

    public static EssAPPDB[] ListDatabases(Connection connection, String appName)
        throws EssMAPIException
    {
        return EssAPIApp.ListDatabases(connection, appName);
    }

    public static EssAPPDB[] ListCurrencyDatabases(Connection connection, String appName)
        throws EssMAPIException
    {
        return EssAPIApp.ListCurrencyDatabases(connection, appName);
    }

    public static EssUSERINFO[] ListConnections(Connection connection)
        throws EssMAPIException
    {
        return EssAPISec.ListConnections(connection);
    }

    public static String[] ListAliases(Connection connection)
        throws EssMAPIException
    {
        return EssAPIApp.ListAliases(connection);
    }

    public static String[] ListApplications(Connection connection)
        throws EssMAPIException
    {
        return EssAPIApp.ListApplications(connection);
    }

    public static long GetStatBufSize(Connection connection)
        throws EssMAPIException
    {
        return EssAPIMisc.GetStatBufSize(connection);
    }

    public static EssMemberInfo GetMemberInfo(Connection connection, String memName)
        throws EssMAPIException
    {
        return EssAPIApp.GetMemberInfo(connection, memName);
    }

    public static EssMemberCalcInfo GetMemberCalc(Connection connection, String memName)
        throws EssMAPIException
    {
        return EssAPIApp.GetMemberCalc(connection, memName);
    }

    public static EssDimensionInfo[] GetDimensionInfo(Connection connection, String dimName)
        throws EssMAPIException
    {
        return EssAPIApp.GetDimensionInfo(connection, dimName);
    }

    public static EssDBSTATE GetDatabaseState(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIApp.GetDatabaseState(connection, appName, dbName);
    }

    public static EssRATEINFO[] GetCurrencyRateInfo(Connection connection)
        throws EssMAPIException
    {
        return EssAPIApp.GetCurrencyRateInfo(connection);
    }

    public static EssAttributeInfo GetAttributeInfo(Connection connection, String memName)
        throws EssMAPIException
    {
        return EssAPIApp.GetAttributeInfo(connection, memName);
    }

    public static EssATTRSPECS GetAttributeSpecifications(Connection connection)
        throws EssMAPIException
    {
        return EssAPIApp.GetAttributeSpecifications(connection);
    }

    public static EssAttributeInfo[] GetAssociatedAttributesInfo(Connection connection, String baseName, String attrName)
        throws EssMAPIException
    {
        return EssAPIApp.GetAssociatedAttributesInfo(connection, baseName, attrName);
    }

    public static EssAppInfoEx[] GetApplicationInfoEx(Connection connection, String appName)
        throws EssMAPIException
    {
        return EssAPIApp.GetApplicationInfoEx(connection, appName);
    }

    public static void SetApplicationState(Connection connection, String appName, EssAPPState appState)
        throws EssMAPIException
    {
        EssAPIApp.SetApplicationState(connection, appName, appState);
    }

    public static EssAPPInfo GetApplicationInfo(Connection connection, String appName)
        throws EssMAPIException
    {
        return EssAPIApp.GetApplicationInfo(connection, appName);
    }

    public static EssActiveInfo GetActive(Connection connection)
        throws EssMAPIException
    {
        return EssAPIApp.GetActive(connection);
    }

    public static String GetAlias(Connection connection)
        throws EssMAPIException
    {
        return EssAPIApp.GetAlias(connection);
    }

    public static void ArchiveBegin(Connection connection, String appName, String dbName, String fileName)
        throws EssMAPIException
    {
        EssAPIApp.ArchiveBegin(connection, appName, dbName, fileName);
    }

    public static void ArchiveEnd(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        EssAPIApp.ArchiveEnd(connection, appName, dbName);
    }

    public static void CalcFile(Connection connection, Connection applConnection, String appName, String dbName, String fileName, boolean hasParent)
        throws EssMAPIException
    {
        EssAPIFile.CalcFile(connection, applConnection, appName, dbName, fileName, hasParent);
    }

    public static void CancelProcess(Connection connection)
        throws EssMAPIException
    {
        EssAPIMisc.CancelProcess(connection);
    }

    public static EssATTRIBUTE[] CheckAttributes(Connection connection, String attrs[])
        throws EssMAPIException
    {
        return EssAPIMisc.CheckAttributes(connection, attrs);
    }

    public static boolean CheckMemberName(Connection connection, String memberName)
        throws EssMAPIException
    {
        return EssAPIMisc.CheckMemberName(connection, memberName);
    }

    public static void ClearActive(Connection connection)
        throws EssMAPIException
    {
        EssAPIApp.ClearActive(connection);
    }

    public static void ClearAliases(Connection connection)
        throws EssMAPIException
    {
        EssAPIApp.ClearAliases(connection);
    }

    public static void ClearDatabase(Connection connection)
        throws EssMAPIException
    {
        EssAPIApp.ClearDatabase(connection);
    }

    public static void CopyDatabase(Connection connection, long flags, String sourceApp, String targetApp, String sourceDb, String targetDb)
        throws EssMAPIException
    {
        EssAPIApp.CopyDatabase(connection, flags, sourceApp, targetApp, sourceDb, targetDb);
    }

    public static void CopyApplication(Connection connection, long flags, String sourceApp, String targetApp)
        throws EssMAPIException
    {
        EssAPIApp.CopyApplication(connection, flags, sourceApp, targetApp);
    }

    public static void CreateDatabase(Connection connection, String applicationName, String databaseName, short databaseType)
        throws EssMAPIException
    {
        EssAPIApp.CreateDatabase(connection, applicationName, databaseName, databaseType);
    }

    public static void DeleteDatabase(Connection connection, String applicationName, String databaseName)
        throws EssMAPIException
    {
        EssAPIApp.DeleteDatabase(connection, applicationName, databaseName);
    }

    public static void CreateApplication(Connection connection, String appName)
        throws EssMAPIException
    {
        EssAPIApp.CreateApplication(connection, appName);
    }

    public static void DeleteApplication(Connection connection, String appName)
        throws EssMAPIException
    {
        EssAPIApp.DeleteApplication(connection, appName);
    }

    /**
     * Does nothing. Nothing is held per handle here.
     */
    public static void Term(long handle)
    {
    }

    /**
     * Only makes sure the ID file exists. The returned 10 matches the handle values passed to
     * every Connection built in this class.
     */
    public static long Init(EssINIT essinit)
        throws EssMAPIException
    {
        checkRalnetiaIDFile();
        return 10L;
    }

    public static long GetAPIVersion()
    {
        // The same value is sent as both version arguments of the login and shutdown requests and
        // is passed first to EssLimits.
        return 0x65000L;
    }

    public static void BuildDimension(Connection connection, EssOBJDEF sourcefiledef, EssOBJDEF rulesfiledef, EssMBRUser essmbruser, String errorfile)
        throws EssMAPIException
    {
        // BuildDimension and BuildDimFile share one helper. They differ only in the name, the
        // request code and the flag argument; BuildDimension always passes 0.
        EssAPIData.adBuildDim(connection, sourcefiledef, rulesfiledef, essmbruser, errorfile, "BuildDimension", EssNetRequest.REQ_BLD_DIMENSION, 0);
    }

    public static void BuildDimFile(Connection connection, EssOBJDEF sourcefiledef, EssOBJDEF rulesfiledef, EssMBRUser essmbruser, String errorfile, boolean useErrFile)
        throws EssMAPIException
    {
        EssAPIData.adBuildDim(connection, sourcefiledef, rulesfiledef, essmbruser, errorfile, "BuildDimFile", EssNetRequest.REQ_BLD_DIMFILE, useErrFile ? 1 : 0);
    }

    public static Vector ImportToRalnetia(Connection connection, EssOBJDEF rulesfiledef, EssOBJDEF sourcefiledef, EssMBRUser adminuser, boolean subCreate)
        throws EssMAPIException
    {
        return EssAPIData.ImportToRalnetia(connection, rulesfiledef, sourcefiledef, adminuser, subCreate);
    }

    public static void UpdateFile(Connection connection, Connection applConnection, String appName, String dbName, String fileName, boolean askSetState, boolean clusterWide)
        throws EssMAPIException
    {
        EssAPIFile.UpdateFile(connection, applConnection, appName, dbName, fileName, askSetState, clusterWide);
    }

    /**
     * Fetches the server version once per connection and caches it in connection.version. Later
     * calls only rebuild EssVERSION from the cached three shorts.
     */
    public static EssVERSION GetVersion(Connection connection)
        throws EssMAPIException
    {
        EssVERSION essversion = null;
        String methodName = "GetVersion";
        if(connection == null || connection.isConnected(0, false, methodName))
        {
            // The cache is filled at login, so a request goes out only when no version array was
            // stored.
            if(connection.version == null)
            {
                connection.checkAgentValidity(methodName);
                EssNetClient essnetclient = connection.getSession();
                try
                {
                    // Each call opens its own agent connection. The finally block always
                    // disconnects and closes it, even on error, and ignores disconnect failures.
                    essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                    essnetclient.adNetSendRequest(EssNetRequest.REQ_VERSION, 0, connection.getLoginID());
                    essnetclient.adNetReceiveResponse();
                    checkNetError(connection, essnetclient);
                    connection.version = (short[])essnetclient.adNetReceiveData((short)4);
                }
                catch(IOException ioexception)
                {
                    throw new EssMAPIException(ioexception.getMessage(), -1);
                }
                finally
                {
                    try
                    {
                        essnetclient.reqDisconnect();
                    }
                    catch(IOException ioexception1) { }
                    essnetclient.close();
                }
            }
            // If the server returned no array, null is returned instead of an exception.
            if(connection.version != null)
                essversion = new EssVERSION(connection.version[0], connection.version[1], connection.version[2]);
        } else
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        return essversion;
    }

    /**
     * Shared body of both LoginSetPassword overloads. A port of 0 keeps the client's default agent
     * port.
     */
    private static Connection internalLoginSetPassword(String s, String s1, String s2, String s3, int i)
        throws EssMAPIException
    {
        Connection connection = null;
        String s4 = "LoginSetPassword";
        EssNetClient essnetclient = null;
        String s5 = null;
        byte abyte0[] = new byte[256];
        byte abyte1[] = new byte[256];
        Integer integer = null;
        short aword0[] = null;
        int len0 = 0;
        int len1 = 0;
        // Argument checks come before any network traffic. The numbers passed are the argument
        // positions used in error reports.
        EssUtilsDir.checkServerName(null, s, s4, 1);
        EssUtilsDir.checkUserName(null, s1, s4, 2);
        EssUtilsDir.checkNull(null, s2, s4, 3);
        EssUtilsDir.checkNull(null, s3, s4, 4);
        try
        {
            essnetclient = new EssNetClient();
            if(i != 0)
                essnetclient.setAgentPort(i);
            // The ID from the file identifies the caller until a login ID is issued.
            int j = getSendIDFromRalnetiaIDFile();
            essnetclient.connect(s, essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_ENCRYPTION, 0, j);
            essnetclient.adNetReceiveResponse();
            checkNetError(null, essnetclient);
            // The server's boolean reply decides whether both passwords are encrypted into the
            // 256-byte buffers or sent as they are.
            boolean encrypt = ((Boolean)essnetclient.adNetReceiveData((short)9)).booleanValue();
            if(encrypt)
            {
                len0 = new ShrSec().EssEncrypt(s2, abyte0);
                s5 = EssUtils.getString(abyte0, 0, len0);
                len1 = new ShrSec().EssEncrypt(s3, abyte1);
                s5 = EssUtils.getString(abyte1, 0, len1);
            } else
            {
                s5 = s2;
                s5 = s3;
            }
            // The first request only asks about encryption. The actual login is a new request on a
            // fresh connection.
            essnetclient.reqDisconnect();
            essnetclient.close();
            essnetclient.connect(s, essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOGIN_SETPASSWORD, 6, j);
            // Six arguments follow, in this order: flag, user name, old password bytes, new
            // password bytes, then the version value twice. The count of 6 in the request header
            // must match.
            essnetclient.adNetSendData(new Boolean(false), 9, 1);
            essnetclient.adNetSendData(s1, 10, 0);
            essnetclient.adNetSendData(encrypt ? abyte0 : s2, 10, len0);
            essnetclient.adNetSendData(encrypt ? abyte1 : s3, 10, len1);
            essnetclient.adNetSendData(new Integer(0x65000), 6, 4);
            essnetclient.adNetSendData(new Integer(0x65000), 6, 4);
            essnetclient.adNetReceiveResponse();
            checkNetError(null, essnetclient);
            // Reply order matters: login ID, version shorts, then a count of app/db entries.
            int k = ((Integer)essnetclient.adNetReceiveData((short)11)).intValue();
            short aword1[] = (short[])essnetclient.adNetReceiveData((short)4);
            short word0 = ((Short)essnetclient.adNetReceiveData((short)4)).shortValue();
            // The entries are read and discarded so that the reply is fully consumed.
            if(word0 > 0)
            {
                for(int l = 0; l < word0; l++)
                {
                    EssAppDB essappdb = (EssAppDB)essnetclient.adNetReceiveStruct((short)63);
                }

            }
            // The connection is only built after every reply field was read without error.
            connection = new Connection(10L, 10L, 10L);
            connection.setSession(essnetclient);
            connection.setUserName(s1);
            connection.setLoginID(k);
            connection.setServerName(s);
            connection.version = aword1;
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        finally
        {
            // The network client is always disconnected and closed on exit. The returned
            // connection keeps the same client object for later requests.
            if(essnetclient != null)
            {
                try
                {
                    essnetclient.reqDisconnect();
                }
                catch(IOException ioexception1) { }
                essnetclient.close();
            }
        }
        return connection;
    }

    public static Connection LoginSetPassword(String s, String s1, String s2, String s3)
        throws EssMAPIException
    {
        return internalLoginSetPassword(s, s1, s2, s3, 0);
    }

    public static Connection LoginSetPassword(String s, String s1, String s2, String s3, int i)
        throws EssMAPIException
    {
        return internalLoginSetPassword(s, s1, s2, s3, i);
    }

    /**
     * Sends a text and a flag to the agent. A null connection skips the connected check.
     */
    public static void WriteToLogFile(Connection connection, boolean flag, String logText)
        throws EssMAPIException
    {
        if(connection != null && !connection.isConnected(0, false, "WriteToLogFile", true))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOG_WRITE, 2, connection.getLoginID());
            essnetclient.adNetSendData(logText, 10, 0);
            essnetclient.adNetSendData(new Boolean(flag), 9, 1);
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        finally
        {
            try
            {
                essnetclient.reqDisconnect();
            }
            catch(IOException ioexception1) { }
            essnetclient.close();
        }
    }

    /**
     * A null app name is sent as an empty string. Only non-empty names go through the app-name
     * check.
     */
    public static void DeleteLogFile(Connection connection, String appName)
        throws EssMAPIException
    {
        String methodName = "DeleteLogFile";
        if(connection != null && !connection.isConnected(0, true, methodName, true))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        if(appName == null)
            appName = "";
        else
        if(appName.length() > 0)
            EssUtilsDir.checkAppName(connection, appName, methodName, 2);
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOG_DELETE, 1, connection.getLoginID());
            essnetclient.adNetSendData(appName, 10, 0);
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        finally
        {
            try
            {
                essnetclient.reqDisconnect();
            }
            catch(IOException ioexception1) { }
            essnetclient.close();
        }
    }

    public static void ShutdownServer(String s, String s1, String s2)
        throws EssMAPIException
    {
        internalShutdownServer(s, s1, s2, 0);
    }

    public static void ShutdownServer(String s, String s1, String s2, int i)
        throws EssMAPIException
    {
        internalShutdownServer(s, s1, s2, i);
    }

    /**
     * Shared body of both ShutdownServer overloads. A port of 0 keeps the default agent port.
     */
    private static void internalShutdownServer(String s, String s1, String s2, int i)
        throws EssMAPIException
    {
        String s3 = "ShutdownServer";
        byte abyte0[] = new byte[256];
        String s4 = null;
        int len0 = 0;
        // A throwaway connection that exists only so the argument checks and error handling have a
        // context.
        Connection connection = new Connection(10L, 10L, 10L);
        EssUtilsDir.checkServerName(connection, s, s3, 2);
        EssUtilsDir.checkUserName(connection, s1, s3, 3);
        EssUtilsDir.checkNull(connection, s2, s3, 4);
        EssNetClient essnetclient = null;
        try
        {
            essnetclient = new EssNetClient();
            if(i != 0)
                essnetclient.setAgentPort(i);
            int j = getSendIDFromRalnetiaIDFile();
            essnetclient.connect(s, essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_ENCRYPTION, 0, j);
            essnetclient.adNetReceiveResponse();
            checkNetError(null, essnetclient);
            // As in login, the first request only asks whether the password must be encrypted.
            boolean encrypt = ((Boolean)essnetclient.adNetReceiveData((short)9)).booleanValue();
            if(encrypt)
            {
                len0 = new ShrSec().EssEncrypt(s2, abyte0);
                s4 = EssUtils.getString(abyte0, 0, len0);
            } else
            {
                s4 = s2;
            }
            essnetclient.reqDisconnect();
            essnetclient.close();
            // The shutdown itself goes out on a new connection with three arguments: user,
            // password bytes, version.
            essnetclient.connect(s, essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_SRV_SHUTDOWN, 3, j);
            essnetclient.adNetSendData(s1, 10, 0);
            essnetclient.adNetSendData(encrypt ? abyte0 : s2, 10, len0);
            essnetclient.adNetSendData(new Integer(0x65000), 6, 4);
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        finally
        {
            if(essnetclient != null)
            {
                try
                {
                    essnetclient.reqDisconnect();
                }
                catch(IOException ioexception1) { }
                essnetclient.close();
            }
        }
    }

    /**
     * Asks the agent for a size, given a flag and a name. The size arrives as an Integer and is
     * widened to long.
     */
    public static long LogSize(Connection connection, boolean flag, String s)
        throws EssMAPIException
    {
        String methodName = "LogSize";
        long logSize = 0L;
        if(connection != null && !connection.isConnected(0, false, methodName, true))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOG_SIZE, 2, connection.getLoginID());
            essnetclient.adNetSendData(s, 10, 0);
            essnetclient.adNetSendData(new Boolean(flag), 9, 1);
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
            logSize = ((Integer)essnetclient.adNetReceiveData((short)6)).longValue();
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        finally
        {
            try
            {
                essnetclient.reqDisconnect();
            }
            catch(IOException ioexception1) { }
            essnetclient.close();
        }
        return logSize;
    }

    /**
     * The login ID to log out is narrowed to int before sending.
     */
    public static void LogoutUser(Connection connection, long loginId)
        throws EssMAPIException
    {
        if(connection != null && !connection.isConnected(0, false, "LogoutUser", true))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOGOUTUSER, 1, connection.getLoginID());
            essnetclient.adNetSendData(new Integer((int)loginId), 6, 4);
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        finally
        {
            try
            {
                essnetclient.reqDisconnect();
            }
            catch(IOException ioexception1) { }
            essnetclient.close();
        }
    }

    public static EssOBJINFO[] ListObjects(Connection connection, long objType, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIObj.ListObjects(connection, objType, appName, dbName);
    }

    public static Connection CreateLocalContext(String s, String s1)
        throws EssMAPIException
    {
        return internalCreateLocalContext(s, s1, 0);
    }

    public static Connection CreateLocalContext(String s, String s1, int i)
        throws EssMAPIException
    {
        return internalCreateLocalContext(s, s1, i);
    }

    /**
     * Builds a connection that never contacts a server. Only the user name and the local mark are
     * set, and the second argument is not used.
     */
    private static Connection internalCreateLocalContext(String s, String s1, int i)
        throws EssMAPIException
    {
        Connection connection = null;
        EssNetClient essnetclient = null;
        try
        {
            essnetclient = new EssNetClient();
            if(i != 0)
                essnetclient.setAgentPort(i);
            connection = new Connection(10L, 10L, 10L);
            connection.setSession(essnetclient);
            connection.setUserName(s);
            connection.setLocal(true);
            return connection;
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Only checks that the connection is valid. Nothing else is released.
     */
    public static void DeleteLocalContext(Connection connection)
        throws EssMAPIException
    {
        if(connection != null && !connection.isConnected(0, true, "DeleteLocalContext"))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    }

    public static String GetLocalPath(Connection connection, long objType, String appName, String dbName, String objName, boolean destination)
        throws EssMAPIException
    {
        return EssAPIObj.GetLocalPath(connection, objType, appName, dbName, objName, destination);
    }

    public static void GetLogFile(Connection connection, String appName, long date, String localFile)
        throws EssMAPIException
    {
        EssAPIObj.GetLogFile(connection, appName, date, localFile);
    }

    public static void CopyObject(Connection connection, Connection destConnection, long objType, String srcApp, String destApp, String srcDb, String destDb, String srcObj, String destObj)
        throws EssMAPIException
    {
        EssAPIObj.CopyObject(connection, destConnection, objType, srcApp, destApp, srcDb, destDb, srcObj, destObj);
    }

    public static EssOBJINFO GetObjectInfo(Connection connection, long objType, String appName, String dbName, String objName)
        throws EssMAPIException
    {
        return EssAPIObj.GetObjectInfo(connection, objType, appName, dbName, objName);
    }

    public static EssDBFILEINFO[] ListDbFiles(Connection connection, String appName, String dbName, short fileType)
        throws EssMAPIException
    {
        return EssAPIObj.ListDbFiles(connection, appName, dbName, fileType);
    }

    public static EssUSERINFO[] ListUsers(Connection connection, String user_pattern, String group_pattern)
        throws EssMAPIException
    {
        return EssAPISec.ListUsers(connection, user_pattern, group_pattern);
    }

    public static EssGLOBAL GetGlobalState(Connection connection)
        throws EssMAPIException
    {
        return EssAPISec.GetGlobalState(connection);
    }

    public static void SetGlobalState(Connection connection, EssGLOBAL globalstate)
        throws EssMAPIException
    {
        EssAPISec.SetGlobalState(connection, globalstate);
    }

    public static void SetCalcList(Connection connection, String user_name, String app_name, String db_name, EssCalcLIST esscalclist)
        throws EssMAPIException
    {
        EssAPISec.SetCalcList(connection, user_name, app_name, db_name, esscalclist);
    }

    public static void SetPassword(Connection connection, String user_name, String password)
        throws EssMAPIException
    {
        EssAPISec.SetPassword(connection, user_name, password);
    }

    public static EssUSERAPP[] GetApplicationAccess(Connection connection, String user_name, String group_name)
        throws EssMAPIException
    {
        return EssAPISec.GetApplicationAccess(connection, user_name, group_name);
    }

    public static void SetApplicationAccess(Connection connection, EssUSERAPP aessuserapp[])
        throws EssMAPIException
    {
        EssAPISec.SetApplicationAccess(connection, aessuserapp);
    }

    public static EssUSERDB[] GetDatabaseAccess(Connection connection, String user_name, String app_name, String db_name)
        throws EssMAPIException
    {
        return EssAPISec.GetDatabaseAccess(connection, user_name, app_name, db_name);
    }

    public static void SetDatabaseAccess(Connection connection, EssUSERDB aessuserdb[])
        throws EssMAPIException
    {
        EssAPISec.SetDatabaseAccess(connection, aessuserdb);
    }

    public static void SetDatabaseNote(Connection connection, String appName, String dbName, String dbNote)
        throws EssMAPIException
    {
        EssAPIApp.SetDatabaseNote(connection, appName, dbName, dbNote);
    }

    public static void SetDatabaseState(Connection connection, String appName, String dbName, EssDBSTATE dbState)
        throws EssMAPIException
    {
        EssAPIApp.SetDatabaseState(connection, appName, dbName, dbState);
    }

    public static EssUSERINFO[] ListGroups(Connection connection, String user_pattern, String group_pattern)
        throws EssMAPIException
    {
        return EssAPISec.ListGroups(connection, user_pattern, group_pattern);
    }

    public static String[] GetGroupList(Connection connection, String user_name)
        throws EssMAPIException
    {
        return EssAPISec.GetGroupList(connection, user_name);
    }

    public static void SetGroupList(Connection connection, String user_name, String groups_list[])
        throws EssMAPIException
    {
        EssAPISec.SetGroupList(connection, user_name, groups_list);
    }

    public static EssUSERINFO GetUser(Connection connection, String user_name)
        throws EssMAPIException
    {
        return EssAPISec.GetUser(connection, user_name);
    }

    public static void SetUser(Connection connection, EssUSERINFO essuserinfo)
        throws EssMAPIException
    {
        EssAPISec.SetUser(connection, essuserinfo);
    }

    public static void ResetUser(Connection connection, String user_name)
        throws EssMAPIException
    {
        EssAPISec.ResetUser(connection, user_name);
    }

    /**
     * Groups are read through the user request, and every field of the user record is copied into
     * the group record.
     */
    public static EssGroupInfo GetGroup(Connection connection, String group_name)
        throws EssMAPIException
    {
        EssUSERINFO essuserinfo = EssAPISec.GetUser(connection, group_name);
        return new EssGroupInfo(essuserinfo.getName(), essuserinfo.getAppName(), essuserinfo.getDbName(), essuserinfo.IsLogIn(), essuserinfo.getType(), essuserinfo.getAccess(), essuserinfo.getMaxAccess(), essuserinfo.getExpiration(), essuserinfo.getLastLogin(), essuserinfo.getDbConnectTime(), essuserinfo.getFailCount(), essuserinfo.getLoginId(), essuserinfo.getDescription(), essuserinfo.getEMailID(), essuserinfo.IsLockedOut(), essuserinfo.IsPwdChgNow());
    }

    /**
     * Groups are written through the user request, with the fields copied the other way.
     */
    public static void SetGroup(Connection connection, EssGroupInfo essgroupinfo)
        throws EssMAPIException
    {
        EssAPISec.SetUser(connection, new EssUSERINFO(essgroupinfo.getName(), essgroupinfo.getAppName(), essgroupinfo.getDbName(), essgroupinfo.IsLogIn(), essgroupinfo.getType(), essgroupinfo.getAccess(), essgroupinfo.getMaxAccess(), essgroupinfo.getExpiration(), essgroupinfo.getLastLogin(), essgroupinfo.getDbConnectTime(), essgroupinfo.getFailCount(), essgroupinfo.getLoginId(), essgroupinfo.getDescription(), essgroupinfo.getEMailID(), essgroupinfo.IsLockedOut(), essgroupinfo.IsPwdChgNow()));
    }

    public static void CreateUser(Connection connection, String user_name, String password)
        throws EssMAPIException
    {
        EssAPISec.CreateUser(connection, user_name, password);
    }

    public static void DeleteUser(Connection connection, String user_name)
        throws EssMAPIException
    {
        EssAPISec.DeleteUser(connection, user_name);
    }

    public static void RenameUser(Connection connection, String old_name, String new_name)
        throws EssMAPIException
    {
        EssAPISec.RenameUser(connection, old_name, new_name);
    }

    /**
     * Groups are renamed through the same request as users.
     */
    public static void RenameGroup(Connection connection, String old_name, String new_name)
        throws EssMAPIException
    {
        EssAPISec.RenameUser(connection, old_name, new_name);
    }

    public static void ExportToFile(Connection connection, String appName, String dbName, String fileName, short mode, short fileType)
        throws EssMAPIException
    {
        EssAPIFile.ExportToFile(connection, appName, dbName, fileName, mode, fileType);
    }

    public static String[] ListFilters(Connection connection, String app_name, String db_name)
        throws EssMAPIException
    {
        return EssAPISec.ListFilters(connection, app_name, db_name);
    }

    public static EssFilter GetFilter(Connection connection, String app_name, String db_name, String filter_name)
        throws EssMAPIException
    {
        return EssAPISec.GetFilter(connection, app_name, db_name, filter_name);
    }

    public static EssFilterRow GetFilterRow(Connection connection)
        throws EssMAPIException
    {
        return EssAPISec.GetFilterRow(connection);
    }

    public static void DeleteFilter(Connection connection, String app_name, String db_name, String filter_name)
        throws EssMAPIException
    {
        EssAPISec.DeleteFilter(connection, app_name, db_name, filter_name);
    }

    public static void CopyFilter(Connection connection, Connection dconn, String src_app_name, String dest_app_name, String src_db_name, String dest_db_name, String src_filter_name, String dest_filter_name)
        throws EssMAPIException
    {
        EssAPISec.CopyFilter(connection, dconn, src_app_name, dest_app_name, src_db_name, dest_db_name, src_filter_name, dest_filter_name);
    }

    public static void SetFilter(Connection connection, String app_name, String db_name, String filter_name, boolean bt_read_only, short wt_filter_mode)
        throws EssMAPIException
    {
        EssAPISec.SetFilter(connection, app_name, db_name, filter_name, bt_read_only, wt_filter_mode);
    }

    public static void CreateFilter(Connection connection, String app_name, String db_name, String filter_name, boolean bt_read_only, short wt_filter_mode)
        throws EssMAPIException
    {
        EssAPISec.CreateFilter(connection, app_name, db_name, filter_name, bt_read_only, wt_filter_mode);
    }

    public static void SetFilterRow(Connection connection, String filter_row, short wt_flags_mask)
        throws EssMAPIException
    {
        EssAPISec.SetFilterRow(connection, filter_row, wt_flags_mask);
    }

    public static String[] GetFilterList(Connection connection, String app_name, String db_name, String filter_name)
        throws EssMAPIException
    {
        return EssAPISec.GetFilterList(connection, app_name, db_name, filter_name);
    }

    public static void SetFilterList(Connection connection, String app_name, String db_name, String filter_name, String filter_list[])
        throws EssMAPIException
    {
        EssAPISec.SetFilterList(connection, app_name, db_name, filter_name, filter_list);
    }

    public static void RenameFilter(Connection connection, String app_name, String db_name, String old_name, String new_name)
        throws EssMAPIException
    {
        EssAPISec.RenameFilter(connection, app_name, db_name, old_name, new_name);
    }

    public static void VerifyFilter(Connection connection, String app_name, String db_name)
        throws EssMAPIException
    {
        EssAPISec.VerifyFilter(connection, app_name, db_name);
    }

    public static void VerifyFilterRow(Connection connection, String s_filter_row)
        throws EssMAPIException
    {
        EssAPISec.VerifyFilterRow(connection, s_filter_row);
    }

    public static EssDBINFO GetDatabaseInfo(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIApp.GetDatabaseInfo(connection, appName, dbName);
    }

    public static EssDBINFO[] GetDatabaseInfoEx(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIApp.GetDatabaseInfoEx(connection, appName, dbName);
    }

    public static String GetDatabaseNote(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIApp.GetDatabaseNote(connection, appName, dbName);
    }

    public static void DeleteVariable(Connection connection, EssVARIABLE essvariable)
        throws EssMAPIException
    {
        EssAPISec.DeleteVariable(connection, essvariable);
    }

    public static EssVARIABLE GetVariable(Connection connection, EssVARIABLE essvariable)
        throws EssMAPIException
    {
        return EssAPISec.GetVariable(connection, essvariable);
    }

    public static EssVARIABLE[] ListVariables(Connection connection, EssVARIABLE essvariable)
        throws EssMAPIException
    {
        return EssAPISec.ListVariables(connection, essvariable);
    }

    public static void DeleteGroup(Connection connection, String group_name)
        throws EssMAPIException
    {
        EssAPISec.DeleteGroup(connection, group_name);
    }

    public static void DeleteFromGroup(Connection connection, String group_name, String user_name)
        throws EssMAPIException
    {
        EssAPISec.DeleteFromGroup(connection, group_name, user_name);
    }

    public static void CreateVariable(Connection connection, EssVARIABLE essvariable)
        throws EssMAPIException
    {
        EssAPISec.CreateVariable(connection, essvariable);
    }

    public static void CreateGroup(Connection connection, String group_name)
        throws EssMAPIException
    {
        EssAPISec.CreateGroup(connection, group_name);
    }

    public static void AddToGroup(Connection connection, String group_name, String user_name)
        throws IllegalArgumentException, EssMAPIException
    {
        EssAPISec.AddToGroup(connection, group_name, user_name);
    }

    public static void BuildDimStart(Connection connection)
        throws EssMAPIException
    {
        EssAPIData.BuildDimStart(connection);
    }

    public static long PartitionApplyOtlChangeFile(Connection connection, short fileCount, String defFileNames[])
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionApplyOtlChangeFile(connection, fileCount, defFileNames);
    }

    public static long PartitionCloseDefFile(Connection connection, int pRefFileDescriptor)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionCloseDefFile(connection, pRefFileDescriptor);
    }

    public static long PartitionReplaceDefFile(Connection connection)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionReplaceDefFile(connection);
    }

    public static short PartitionValidateLocal(Connection connection, short word0)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionValidateLocal(connection);
    }

    public static double PartitionGetAreaCellCount(Connection connection, String szPartitionFN)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionGetAreaCellCount(connection, szPartitionFN);
    }

    public static EssPARTINFO[] PartitionGetList(Connection connection, EssPARTSLCT essPARTslct)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionGetList(connection, essPARTslct);
    }

    public static EssPARTOTLCHGFILE PartitionGetOtlChanges(Connection connection, EssPARTOTLQUERY essPARTotlquery)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionGetOtlChanges(connection, essPARTotlquery);
    }

    public static long PartitionGetReplCells(Connection connection, EssPARTREPL repl)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionGetReplCells(connection, repl);
    }

    public static EssPartitionDefFileInfo PartitionNewDefFile(Connection connection, String defFilePath, EssPARTCONNECTINFO essPARTconnectinfo)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionNewDefFile(connection, defFilePath, essPARTconnectinfo);
    }

    public static EssPartitionDefFileInfo PartitionOpenDefFile(Connection connection, String pFile)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionOpenDefFile(connection, pFile);
    }

    public static long PartitionPurgeOtlChangeFile(Connection connection, EssPARTDEFINED essPARTdefined, long deleteTime)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionPurgeOtlChangeFile(connection, essPARTdefined, deleteTime);
    }

    public static EssPART PartitionReadDefFile(Connection connection, int pRefFileDescriptor)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionReadDefFile(connection, pRefFileDescriptor);
    }

    public static long PartitionResetOtlChangeTime(Connection connection, EssPARTDEFINED essPARTdefined1, EssPARTDEFINED essPARTdefined2)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionResetOtlChangeTime(connection, essPARTdefined1, essPARTdefined2);
    }

    public static long PartitionWriteDefFile(Connection connection, int pRefFileDescriptor, EssPART pInputData)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionWriteDefFile(connection, pRefFileDescriptor, pInputData);
    }

    public static void PartitionPutReplCells(Connection connection, EssPARTREPL repl)
        throws EssMAPIException
    {
        EssAPIMCube.PartitionPutReplCells(connection, repl);
    }

    public static EssPARTDEFInvalid[] PartitionValidateDefinition(Connection connection, EssPARTSLCTValidate essPARTslctvalidate, String defFilePath)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionValidateDefinition(connection, essPARTslctvalidate, defFilePath);
    }

    public static void PartitionApplyOtlChangeRecs(Connection connection, EssPARTOTLSelectApply essPARTotlselectapply)
        throws EssMAPIException
    {
        EssAPIMCube.PartitionApplyOtlChangeRecs(connection, essPARTotlselectapply);
    }

    public static EssPARTOTLREAD PartitionReadOtlChangeFile(Connection connection, EssPARTOTLSELECTCHG essPARTotlselectchg)
        throws EssMAPIException
    {
        return EssAPIMCube.PartitionReadOtlChangeFile(connection, essPARTotlselectchg);
    }

    public static EssCalcLIST GetCalcList(Connection connection, String user_name, String app_name, String db_name)
        throws EssMAPIException
    {
        return EssAPISec.GetCalcList(connection, user_name, app_name, db_name);
    }

    public static void ExecuteMdxQuery(Connection connection, long lFid, String query)
        throws EssMAPIException
    {
        EssAPIRept.ExecuteMdxQuery(connection, lFid, query);
    }

    public static void ReportMdxFile(Connection connection, Connection cRHand, String filePath, String fileName, String outfile, boolean bBuffered, boolean bAppend, long lFid)
        throws EssMAPIException
    {
        EssAPIRept.ReportMdxFile(connection, cRHand, filePath, fileName, outfile, bBuffered, bAppend, lFid);
    }

    /**
     * Runs the query, then drains every reply chunk into one String decoded with the platform
     * default charset.
     */
    public static String ExecuteMdxQueryComplete(Connection connection, long lFid, String query)
        throws EssMAPIException
    {
        EssAPIRept.ExecuteMdxQuery(connection, lFid, query);
        byte buffer[] = new byte[20480];
        int used = 0;
        byte chunk[] = null;
        // The loop ends when the helper returns null.
        while((chunk = GetStringAsByteArray(connection)) != null) 
        {
            // The buffer grows by doubling when the next chunk would not fit. For example, with
            // 20000 bytes held, a 1000-byte chunk grows the buffer from 20480 to 40960.
            if(chunk.length + used > buffer.length)
            {
                byte larger[] = new byte[2 * buffer.length];
                System.arraycopy(buffer, 0, larger, 0, used);
                buffer = larger;
                larger = null;
            }
            System.arraycopy(chunk, 0, buffer, used, chunk.length);
            used += chunk.length;
        }
        return new String(buffer, 0, used);
    }

    /**
     * Same draining pattern as ExecuteMdxQueryComplete, after a file-based MDX report.
     */
    public static String ReportMdxFileComplete(Connection connection, Connection cRHand, String filePath, String fileName, String outfile, boolean bBuffered, boolean bAppend, long lFid)
        throws EssMAPIException
    {
        EssAPIRept.ReportMdxFile(connection, cRHand, filePath, fileName, outfile, bBuffered, bAppend, lFid);
        byte buffer[] = new byte[20480];
        int used = 0;
        byte chunk[] = null;
        while((chunk = GetStringAsByteArray(connection)) != null) 
        {
            if(chunk.length + used > buffer.length)
            {
                byte larger[] = new byte[2 * buffer.length];
                System.arraycopy(buffer, 0, larger, 0, used);
                buffer = larger;
                larger = null;
            }
            System.arraycopy(chunk, 0, buffer, used, chunk.length);
            used += chunk.length;
        }
        return new String(buffer, 0, used);
    }

    public static void ReportFile(Connection connection, Connection applConnection, String appName, String dbName, String fileName, boolean hasParent, boolean overWrite)
        throws EssMAPIException
    {
        EssAPIFile.ReportFile(connection, applConnection, appName, dbName, fileName, hasParent, overWrite);
    }

    /**
     * Same draining pattern, after a file-based report.
     */
    public static String ReportFileComplete(Connection connection, Connection applConnection, String appName, String dbName, String fileName, boolean hasParent, boolean overWrite)
        throws EssMAPIException
    {
        EssAPIFile.ReportFile(connection, applConnection, appName, dbName, fileName, hasParent, overWrite);
        byte buffer[] = new byte[20480];
        int used = 0;
        byte chunk[] = null;
        while((chunk = GetStringAsByteArray(connection)) != null) 
        {
            if(chunk.length + used > buffer.length)
            {
                byte larger[] = new byte[2 * buffer.length];
                System.arraycopy(buffer, 0, larger, 0, used);
                buffer = larger;
                larger = null;
            }
            System.arraycopy(chunk, 0, buffer, used, chunk.length);
            used += chunk.length;
        }
        return new String(buffer, 0, used);
    }

    public static String Report(Connection connection, boolean bBuffered, boolean bAppend, String query)
        throws EssMAPIException
    {
        return EssAPIRept.Report(connection, bBuffered, bAppend, query);
    }

    /**
     * Same draining pattern, after a string report.
     */
    public static String ReportComplete(Connection connection, boolean bBuffered, boolean bAppend, String query)
        throws EssMAPIException
    {
        EssAPIRept.Report(connection, bBuffered, bAppend, query);
        byte buffer[] = new byte[20480];
        int used = 0;
        byte chunk[] = null;
        while((chunk = GetStringAsByteArray(connection)) != null) 
        {
            if(chunk.length + used > buffer.length)
            {
                byte larger[] = new byte[2 * buffer.length];
                System.arraycopy(buffer, 0, larger, 0, used);
                buffer = larger;
                larger = null;
            }
            System.arraycopy(chunk, 0, buffer, used, chunk.length);
            used += chunk.length;
        }
        return new String(buffer, 0, used);
    }

    public static void BeginReport(Connection connection, boolean bBuffered, boolean bAppend)
        throws EssMAPIException
    {
        EssAPIRept.BeginReport(connection, bBuffered, bAppend);
    }

    public static void EndReport(Connection connection)
        throws EssMAPIException
    {
        EssAPIRept.EndReport(connection);
    }

    public static void Update(Connection connection, boolean bExportOption, boolean bBuffered, String sRCriteria)
        throws EssMAPIException
    {
        EssAPIRept.Update(connection, bExportOption, bBuffered, sRCriteria);
    }

    public static void BeginUpdate(Connection connection, boolean bExportOption, boolean bBuffered)
        throws EssMAPIException
    {
        EssAPIRept.BeginUpdate(connection, bExportOption, bBuffered);
    }

    public static void EndUpdate(Connection connection)
        throws EssMAPIException
    {
        EssAPIRept.EndUpdate(connection);
    }

    public static void SendString(Connection connection, String sString)
        throws EssMAPIException
    {
        EssAPIRept.SendString(connection, sString);
    }

    public static String GetString(Connection connection)
        throws EssMAPIException
    {
        return EssAPIRept.GetString(connection);
    }

    public static byte[] GetStringAsByteArray(Connection connection)
        throws EssMAPIException
    {
        return EssAPIRept.GetStringAsByteArray(connection);
    }

    public static void Calc(Connection connection, boolean bCalcMode, String sCalcSpec)
        throws EssMAPIException
    {
        EssAPIRept.Calc(connection, bCalcMode, sCalcSpec);
    }

    public static void BeginCalc(Connection connection, boolean bCalcMode)
        throws EssMAPIException
    {
        EssAPIRept.BeginCalc(connection, bCalcMode);
    }

    public static void EndCalc(Connection connection)
        throws EssMAPIException
    {
        EssAPIRept.EndCalc(connection);
    }

    public static void DefaultCalc(Connection connection)
        throws EssMAPIException
    {
        EssAPIRept.DefaultCalc(connection);
    }

    public static String GetDefaultCalc(Connection connection)
        throws EssMAPIException
    {
        return EssAPIRept.GetDefaultCalc(connection);
    }

    public static void SetDefaultCalc(Connection connection, String sCalcSpecName)
        throws EssMAPIException
    {
        EssAPIRept.SetDefaultCalc(connection, sCalcSpecName);
    }

    public static void CreateLocationAlias(Connection connection, String sAlias, String sServer, String sApp, String sDb, String sUser, String sPassword)
        throws EssMAPIException
    {
        EssAPIRept.CreateLocationAlias(connection, sAlias, sServer, sApp, sDb, sUser, sPassword);
    }

    public static void DeleteLocationAlias(Connection connection, String sAlias)
        throws EssMAPIException
    {
        EssAPIRept.DeleteLocationAlias(connection, sAlias);
    }

    public static EssMBRALT[] DisplayAlias(Connection connection, String sAppName)
        throws EssMAPIException
    {
        return EssAPIRept.DisplayAlias(connection, sAppName);
    }

    public static EssLocationAlias GetLocationAliasList(Connection connection)
        throws EssMAPIException
    {
        return EssAPIRept.GetLocationAliasList(connection);
    }

    public static void LROAddObject(Connection connection, String sLinkList[], short iStatus, EssLRODESC essdesc)
        throws EssMAPIException
    {
        EssAPIRept.LROAddObject(connection, sLinkList, iStatus, essdesc);
    }

    public static EssLRODESC LROGetObject(Connection connection, EssLROHANDLE hObj, String sFileName, short lGetMode)
        throws EssMAPIException
    {
        return EssAPIRept.LROGetObject(connection, hObj, sFileName, lGetMode);
    }

    public static EssLRODESC[] LROPurgeObjects(Connection connection, String sFileName, long lOptions)
        throws EssMAPIException
    {
        return EssAPIRept.LROPurgeObjects(connection, sFileName, lOptions);
    }

    public static EssLRODESC[] LRODeleteCellObjects(Connection connection, String sLinkList[])
        throws EssMAPIException
    {
        return EssAPIRept.LRODeleteCellObjects(connection, sLinkList);
    }

    public static EssLRODESC[] LROGetCatalog(Connection connection, String sLinkIds[])
        throws EssMAPIException
    {
        return EssAPIRept.LROGetCatalog(connection, sLinkIds);
    }

    public static EssLRODESC[] LROListObjects(Connection connection, String sFileName, long lStatus)
        throws EssMAPIException
    {
        return EssAPIRept.LROListObjects(connection, sFileName, lStatus);
    }

    public static void SetDefaultCalcFile(Connection connection, Connection applConnection, String appName, String dbName, String fileName)
        throws EssMAPIException
    {
        EssAPIFile.SetDefaultCalcFile(connection, applConnection, appName, dbName, fileName);
    }

    public static void BeginDataload(Connection connection, boolean dimbuild, boolean datacreate, boolean refreshOutline, EssOBJDEF rulesFile)
        throws EssMAPIException
    {
        EssAPIData.BeginDataload(connection, dimbuild, datacreate, refreshOutline, rulesFile);
    }

    public static EssMBRERR[] EndDataload(Connection connection)
        throws EssMAPIException
    {
        return EssAPIData.EndDataload(connection);
    }

    public static String DumpPerfStats(Connection connection)
        throws EssMAPIException
    {
        return EssAPIMisc.DumpPerfStats(connection);
    }

    public static EssDBSTATS GetDatabaseStats(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        return EssAPIApp.GetDatabaseStats(connection, appName, dbName);
    }

    /**
     * Uses the default agent port. I/O failures are printed to stdout and then rethrown with
     * number -1.
     */
    public static Connection Login(String s, String s1, String s2, String s3, String s4)
        throws EssMAPIException
    {
        try
        {
            return internalLogin(s, s1, s2, s3, s4, new EssNetClient());
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * A port of 0 keeps the default agent port.
     */
    public static Connection Login(String s, String s1, String s2, String s3, String s4, int i)
        throws EssMAPIException
    {
        try
        {
            EssNetClient essnetclient = new EssNetClient();
            if(i != 0)
                essnetclient.setAgentPort(i);
            return internalLogin(s, s1, s2, s3, s4, essnetclient);
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Two-step login. The first request asks whether to encrypt the password. The second logs in
     * and returns a login ID, version shorts and the user's app/db list.
     */
    private static Connection internalLogin(String s, String s1, String s2, String s3, String s4, EssNetClient essnetclient)
        throws EssMAPIException
    {
        Connection connection = null;
        boolean flag = false;
        byte abyte0[] = new byte[256];
        String s5 = null;
        short word0 = 0;
        try
        {
            int i = getSendIDFromRalnetiaIDFile();
            essnetclient.connect(s, essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_ENCRYPTION, 0, i);
            essnetclient.adNetReceiveResponse();
            checkNetError(null, essnetclient);
            boolean encrypt = ((Boolean)essnetclient.adNetReceiveData((short)9)).booleanValue();
            if(encrypt)
            {
                // Encrypted length is cast to short and becomes the byte count sent for the
                // password.
                word0 = (short)new ShrSec().EssEncrypt(s2, abyte0);
                s5 = new String(abyte0, 0, word0);
            } else
            {
                s5 = s2;
            }
            // The client is reset between the two requests, where other methods disconnect and
            // reconnect instead.
            essnetclient.init();
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOGINVERSION, 5, i);
            essnetclient.adNetSendData(new Boolean(false), 9, 1);
            essnetclient.adNetSendData(s1, 10, 0);
            essnetclient.adNetSendData(encrypt ? abyte0 : s2, 10, word0);
            essnetclient.adNetSendData(new Integer(0x65000), 6, 4);
            essnetclient.adNetSendData(new Integer(0x65000), 6, 4);
            essnetclient.adNetReceiveResponse();
            checkNetError(null, essnetclient);
            int j = ((Integer)essnetclient.adNetReceiveData((short)11)).intValue();
            short aword0[] = (short[])essnetclient.adNetReceiveData((short)4);
            short word1 = ((Short)essnetclient.adNetReceiveData((short)4)).shortValue();
            boolean flag1 = true;
            // When both an app and a db are given and the list is non-empty, the login succeeds
            // only if that pair is in the list, ignoring case. Otherwise null is returned instead
            // of an exception. An empty list, or a missing app or db, always succeeds.
            if(s3 != null && s4 != null && word1 > 0)
            {
                flag1 = false;
                for(int k = 0; k < word1; k++)
                {
                    EssAppDB essappdb = (EssAppDB)essnetclient.adNetReceiveStruct((short)63);
                    // Entries after the first match are left unread.
                    if(!s3.equalsIgnoreCase(essappdb.getAppName()) || !s4.equalsIgnoreCase(essappdb.getDbName()))
                        continue;
                    flag1 = true;
                    break;
                }

            }
            if(flag1)
            {
                connection = new Connection(10L, 10L, 10L);
                connection.setSession(essnetclient);
                connection.setUserName(s1);
                connection.setLoginID(j);
                connection.setServerName(s);
                connection.version = aword0;
            }
            // The client is closed before GetVersion, which opens its own connection.
            essnetclient.close();
            if(connection != null)
            {
                EssVERSION essversion = GetVersion(connection);
                if(essversion != null)
                    connection.setServerVersion((essversion.getRelease() << 16) | (essversion.getVersion() << 12) | (essversion.getRevision() << 8));
            }
            return connection;
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Makes an app and db active. The server's second returned value becomes the server port,
     * which the link-object requests later connect to.
     */
    public static void SetActive(Connection connection, String appName, String dbName)
        throws EssMAPIException
    {
        boolean flag = false;
        if(!connection.isConnected(0, false, "SetActive", true))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_SETACTIVE, 2, connection.getLoginID());
            essnetclient.adNetSendData(appName, 10, 0);
            essnetclient.adNetSendData(dbName, 10, 0);
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
            int i = 0;
            int serverPort = 0;
            Object obj = null;
            Object obj1 = essnetclient.adNetReceiveData((short)4);
            // Each value may arrive as Integer or Short, so both types are handled. Only the
            // second value is kept.
            if(obj1 instanceof Integer)
                i = ((Integer)obj1).intValue();
            else
                serverPort = ((Short)obj1).shortValue();
            obj1 = essnetclient.adNetReceiveData((short)4);
            if(obj1 instanceof Integer)
                serverPort = ((Integer)obj1).intValue();
            else
                serverPort = ((Short)obj1).shortValue();
            connection.setServerPort(serverPort);
            connection.setAppName(appName);
            connection.setDbName(dbName);
            essnetclient.reqDisconnect();
            essnetclient.close();
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Clears the context handle only after the server accepted the logout.
     */
    public static void Logout(Connection connection)
        throws EssMAPIException
    {
        boolean flag = false;
        String methodName = "Logout";
        try
        {
            if(!connection.isConnected(0, false, methodName, true))
                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
            EssNetClient essnetclient = connection.getSession();
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LOGOUT, 0, connection.getLoginID());
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
            connection.setContextHandle(0L);
            essnetclient.reqDisconnect();
            essnetclient.close();
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Polls the state of a running process on the open session, without reconnecting. The result
     * starts at 1 when nothing is read.
     */
    public static EssPROCSTATE GetProcessState(Connection connection)
        throws EssMAPIException
    {
        String methodName = "EssPartitionValidateLocal";
        EssPROCSTATE essprocstate = new EssPROCSTATE();
        essprocstate.setState((short)1);
        if(!connection.isConnected(3, false, methodName, false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.adNetSendRequest(EssNetRequest.REQ_PROC_GETSTATE, 0, connection.getLoginID());
            essnetclient.adNetReceiveResponse();
            checkNetError(connection, essnetclient);
            Short state = (Short)essnetclient.adNetReceiveStruct((short)59);
            if(state != null)
            {
                essprocstate.setState(state.shortValue());
                // State 0 marks the connection idle and ends the session.
                if(state.shortValue() == 0)
                {
                    connection.setState((short)0);
                    essnetclient.reqDisconnect();
                    essnetclient.close();
                }
            }
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            try
            {
                essnetclient.reqDisconnect();
                essnetclient.close();
            }
            catch(IOException ioexception1) { }
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        return essprocstate;
    }

    /**
     * After argument checks, local contexts return without doing anything. Remote ones send the
     * type, app, db and name.
     */
    public static void LockObject(Connection connection, long objType, String appName, String dbName, String objName)
        throws EssMAPIException
    {
        boolean flag = false;
        String methodName = "LockObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkNull(connection, appName, methodName, 3);
        EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
        // A null db becomes an empty string, both here and in the object methods below.
        if(dbName == null)
            dbName = "";
        if(connection.getLocal())
            return;
        try
        {
            connection.checkAgentValidity(methodName);
            EssNetClient essnetclient = connection.getSession();
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_LOCK, 4, connection.getLoginID());
            essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
            essnetclient.adNetSendData(appName, 10, 0);
            essnetclient.adNetSendData(dbName, 10, 0);
            essnetclient.adNetSendData(objName, 10, 0);
            // A non-zero response code throws with the server message when there is one. Otherwise
            // the header status decides, and a missing header counts as -1.
            if(essnetclient.adNetReceiveResponse() != 0)
            {
                EssMessage essmessage = essnetclient.getLastMesg();
                if(essmessage != null)
                    throw new EssMAPIException(essmessage.formatMessage(), essmessage.getErrorNo());
            }
            EssNetPacketHeader essnetpacketheader = essnetclient.getReceiveHeader();
            int status;
            if(essnetpacketheader == null)
                status = -1;
            else
                status = essnetpacketheader.getStatus();
            if(status != 0)
                throw new EssMAPIException(EssMessage.getMsgForError(status), status);
            essnetclient.reqDisconnect();
            essnetclient.close();
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    public static void UnlockObject(Connection connection, long objType, String appName, String dbName, String objName)
        throws EssMAPIException
    {
        boolean flag = false;
        String methodName = "UnlockObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkNull(connection, appName, methodName, 3);
        EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
        if(dbName == null)
            dbName = "";
        if(connection.getLocal())
            return;
        try
        {
            connection.checkAgentValidity(methodName);
            EssNetClient essnetclient = connection.getSession();
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_UNLOCK, 4, connection.getLoginID());
            essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
            essnetclient.adNetSendData(appName, 10, 0);
            essnetclient.adNetSendData(dbName, 10, 0);
            essnetclient.adNetSendData(objName, 10, 0);
            if(essnetclient.adNetReceiveResponse() != 0)
            {
                EssMessage essmessage = essnetclient.getLastMesg();
                if(essmessage != null)
                    throw new EssMAPIException(essmessage.formatMessage(), essmessage.getErrorNo());
            }
            EssNetPacketHeader essnetpacketheader = essnetclient.getReceiveHeader();
            int status;
            if(essnetpacketheader == null)
                status = -1;
            else
                status = essnetpacketheader.getStatus();
            if(status != 0)
                throw new EssMAPIException(EssMessage.getMsgForError(status), status);
            essnetclient.reqDisconnect();
            essnetclient.close();
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * For local contexts, the object file is created, with any missing directories, or checked to
     * be writable. Failure throws 1030201.
     */
    public static void CreateObject(Connection connection, long objType, String appName, String dbName, String objName)
        throws EssMAPIException
    {
        boolean flag = false;
        String methodName = "CreateObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkAppName(connection, appName, methodName, 3);
        EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
        if(dbName == null)
            dbName = "";
        try
        {
            if(connection.getLocal())
            {
                String objPath = adGetObjPath(connection, objType, appName, dbName, objName, true);
                File file = new File(objPath);
                if(!file.exists() && !file.createNewFile())
                    throw new EssMAPIException(new EssMessage(1030201, 4, objPath, null));
                if(file.exists() && !file.canWrite())
                    throw new EssMAPIException(new EssMessage(1030201, 4, objPath, null));
            } else
            {
                connection.checkAgentValidity(methodName);
                EssNetClient essnetclient = connection.getSession();
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_CREATE, 4, connection.getLoginID());
                essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
                essnetclient.adNetSendData(appName, 10, 0);
                essnetclient.adNetSendData(dbName, 10, 0);
                essnetclient.adNetSendData(objName, 10, 0);
                essnetclient.adNetReceiveResponse();
                checkNetError(connection, essnetclient);
                essnetclient.reqDisconnect();
                essnetclient.close();
            }
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * For local contexts, the file is deleted if present. A missing file is not an error.
     */
    public static void DeleteObject(Connection connection, long objType, String appName, String dbName, String objName)
        throws EssMAPIException
    {
        boolean flag = false;
        String methodName = "DeleteObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkAppName(connection, appName, methodName, 3);
        // Types with bit 0x20000 set skip the object-name check.
        if((objType & 0x20000L) == 0L)
            EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
        if(dbName == null)
            dbName = "";
        try
        {
            if(connection.getLocal())
            {
                String objPath = adGetObjPath(connection, objType, appName, dbName, objName, false);
                File file = new File(objPath);
                if(file.exists() && !file.delete())
                    throw new EssMAPIException(new EssMessage(1030202, 4, objPath, null));
            } else
            {
                connection.checkAgentValidity(methodName);
                EssNetClient essnetclient = connection.getSession();
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_DELETE, 4, connection.getLoginID());
                essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
                essnetclient.adNetSendData(appName, 10, 0);
                essnetclient.adNetSendData(dbName, 10, 0);
                essnetclient.adNetSendData(objName, 10, 0);
                if(essnetclient.adNetReceiveResponse() != 0)
                {
                    EssMessage essmessage = essnetclient.getLastMesg();
                    if(essmessage != null)
                        throw new EssMAPIException(essmessage.formatMessage(), essmessage.getErrorNo());
                }
                EssNetPacketHeader essnetpacketheader = essnetclient.getReceiveHeader();
                int status;
                if(essnetpacketheader == null)
                    status = -1;
                else
                    status = essnetpacketheader.getStatus();
                if(status != 0)
                    throw new EssMAPIException(EssMessage.getMsgForError(status), status);
                essnetclient.reqDisconnect();
                essnetclient.close();
            }
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * For local contexts, the file is renamed inside the same db directory. Failure throws 1030203
     * with the old name.
     */
    public static void RenameObject(Connection connection, long objType, String appName, String dbName, String oldName, String newName)
        throws EssMAPIException
    {
        boolean flag = false;
        String methodName = "RenameObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkNull(connection, appName, methodName, 3);
        EssUtilsDir.checkObjectName(connection, oldName, methodName, 5);
        EssUtilsDir.checkObjectName(connection, newName, methodName, 6);
        if(dbName == null)
            dbName = "";
        try
        {
            if(connection.getLocal())
            {
                String oldPath = adGetObjPath(connection, objType, appName, dbName, oldName, false);
                File file = new File(oldPath);
                String newPath = adGetObjPath(connection, objType, appName, dbName, newName, false);
                if(!file.renameTo(new File(newPath)))
                    throw new EssMAPIException(new EssMessage(1030203, 4, oldName, null));
            } else
            {
                connection.checkAgentValidity(methodName);
                EssNetClient essnetclient = connection.getSession();
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_RENAME, 5, connection.getLoginID());
                essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
                essnetclient.adNetSendData(appName, 10, 0);
                essnetclient.adNetSendData(dbName, 10, 0);
                essnetclient.adNetSendData(oldName, 10, 0);
                essnetclient.adNetSendData(newName, 10, 0);
                essnetclient.adNetReceiveResponse();
                checkNetError(connection, essnetclient);
                essnetclient.reqDisconnect();
                essnetclient.close();
            }
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Downloads an object to the local path given last. Local contexts copy the file directly.
     */
    public static void GetObject(Connection connection, long objType, String appName, String dbName, String objName, String localFile, boolean flag)
        throws EssMAPIException
    {
        boolean flag1 = false;
        String methodName = "GetObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkNull(connection, appName, methodName, 3);
        EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
        EssUtilsDir.checkNull(connection, localFile, methodName, 6);
        if(dbName == null)
            dbName = "";
        try
        {
            if(!connection.getLocal())
            {
                // The target file is opened before the request, so a bad target path fails before
                // any traffic.
                RandomAccessFile randomaccessfile = new RandomAccessFile(localFile, "rw");
                connection.checkAgentValidity(methodName);
                EssNetClient essnetclient = connection.getSession();
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_GET, 5, connection.getLoginID());
                essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
                essnetclient.adNetSendData(appName, 10, 0);
                essnetclient.adNetSendData(dbName, 10, 0);
                essnetclient.adNetSendData(objName, 10, 0);
                essnetclient.adNetSendData(new Boolean(flag), 9, 1);
                essnetclient.adNetReceiveResponse();
                checkNetError(connection, essnetclient);
                byte abyte0[] = null;
                Short chunkLength;
                // Each chunk arrives as a length followed by its bytes.
                while((chunkLength = (Short)essnetclient.adNetReceiveData((short)4)) != null) 
                {
                    byte chunk[] = (byte[])essnetclient.adNetReceiveData((short)12);
                    // A null byte chunk ends the transfer, just as a null length does.
                    if(chunk == null)
                        break;
                    randomaccessfile.write(chunk);
                }
                randomaccessfile.setLength(randomaccessfile.getFilePointer());
                randomaccessfile.close();
                essnetclient.reqDisconnect();
                essnetclient.close();
            } else
            {
                EssUtilsDir.eSSCopyFile(connection, adGetObjPath(connection, objType, appName, dbName, objName, false), localFile);
            }
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Uploads a local file as an object. Local contexts copy it into the db directory and create
     * that directory if needed.
     */
    public static void PutObject(Connection connection, long objType, String appName, String dbName, String objName, String localFile, boolean flag)
        throws EssMAPIException
    {
        boolean flag1 = false;
        String methodName = "PutObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
        EssUtilsDir.checkNull(connection, appName, methodName, 3);
        EssUtilsDir.checkNull(connection, objName, methodName, 5);
        EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
        EssUtilsDir.checkNull(connection, localFile, methodName, 6);
        if(dbName == null)
            dbName = "";
        try
        {
            if(connection.getLocal())
            {
                EssUtilsDir.eSSCopyFile(connection, localFile, adGetObjPath(connection, objType, appName, dbName, objName, true));
            } else
            {
                connection.checkAgentValidity(methodName);
                EssNetClient essnetclient = connection.getSession();
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_PUT, 5, connection.getLoginID());
                essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
                essnetclient.adNetSendData(appName, 10, 0);
                essnetclient.adNetSendData(dbName, 10, 0);
                essnetclient.adNetSendData(objName, 10, 0);
                essnetclient.adNetSendData(new Boolean(flag), 9, 1);
                if(essnetclient.adNetReceiveResponse() != 0)
                {
                    EssMessage essmessage1 = essnetclient.getLastMesg();
                    if(essmessage1 != null)
                        throw new EssMAPIException(essmessage1.formatMessage(), essmessage1.getErrorNo());
                }
                // Switches the client out of fixed argument counting for the streamed chunks that
                // follow.
                essnetclient.setArgsCount(-1);
                long remaining = 0;
                int chunkLength = 0;
                Object obj = null;
                RandomAccessFile randomaccessfile = null;
                try
                {
                    // Stream the file in chunks of at most 1000 bytes, each preceded by its length.
                    randomaccessfile = new RandomAccessFile(localFile, "r");
                    remaining = randomaccessfile.length();
                    byte chunk[] = new byte[1000];
                    chunkLength = 1000;
                    // For example, a 2500-byte file goes out as chunks of 1000, 1000 and 500. An
                    // empty file sends only the terminator.
                    while(remaining > 0) 
                    {
                        if(remaining < 1000)
                        {
                            chunk = new byte[(int)remaining];
                            chunkLength = (int)remaining;
                        }
                        randomaccessfile.readFully(chunk);
                        essnetclient.adNetSendData(new Short((short)chunkLength), 4, 2);
                        essnetclient.adNetSendData(chunk, 12, chunkLength);
                        remaining -= chunkLength;
                    }
                    // The null item marks the end of the stream.
                    essnetclient.adNetSendData(null, 0, 0);
                }
                catch(IOException ioexception1)
                {
                    // Any read or send failure during streaming is reported as 1030200 with the
                    // file path, and the file is still closed.
                    throw new EssMAPIException(new EssMessage(1030200, 4, localFile, null));
                }
                finally
                {
                    if(randomaccessfile != null)
                        randomaccessfile.close();
                }
                // The server's final answer comes only after the whole file was sent.
                if(essnetclient.adNetReceiveResponse() != 0)
                {
                    EssMessage essmessage2 = essnetclient.getLastMesg();
                    throw new EssMAPIException(essmessage2);
                }
                essnetclient.reqDisconnect();
                essnetclient.close();
            }
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    /**
     * Updates a linked object. The mode must be 1 to 3, and descriptor types 0 and 2 accept only
     * mode 2.
     */
    public static void LROUpdateObject(Connection connection, EssLROHANDLE essgrohandle, short updateMode, EssLRODESC essdesc)
        throws EssMAPIException
    {
        boolean flag = false;
        boolean needsUpload = false;
        boolean tempLocked = false;
        boolean tempRenamed = false;
        String methodName = "EssLROUpdateObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkNull(connection, essgrohandle, methodName, 2);
        EssUtilsDir.checkNull(connection, essdesc, methodName, 4);
        if(updateMode < 1 || updateMode > 3)
            throw new EssMAPIException(new EssMessage(1030715, 4, "" + updateMode, null));
        short objType = essdesc.getObjType();
        if(objType == 0 && updateMode != 2)
            throw new EssMAPIException(new EssMessage(1030718, 4, "" + updateMode, null));
        if(objType == 2 && updateMode != 2)
            throw new EssMAPIException(new EssMessage(1030721, 4, "" + updateMode, null));
        // Because && binds tighter than ||, a file upload is needed for mode 1, or for mode 3 with
        // type 1.
        if(updateMode == 1 || updateMode == 3 && objType == 1)
            needsUpload = true;
        String appName = connection.getAppName();
        String dbName = connection.getDbName();
        String tempObjName = null;
        flag = false;
        tempLocked = false;
        if(needsUpload)
        {
            EssAPPState essappstate = GetApplicationState(connection, connection.getAppName());
            if(essappstate == null)
                throw new EssMAPIException("Cannot get Application state", -1);
            String localFile = essdesc.getInfo()[0];
            if(essappstate.getLroSizeLimit() > 0L)
            {
                File file = new File(localFile);
                long fileSize = file.length();
                // The app's size limit is in kilobytes. For example, a limit of 10 rejects files
                // over 10240 bytes. A limit of 0 or less means no check.
                if(fileSize > essappstate.getLroSizeLimit() * 1024L)
                    throw new EssMAPIException(new EssMessage(1030712, 4, "" + essappstate.getLroSizeLimit(), null));
            }
            // The file is first stored under a temporary object name and stays locked while it is
            // uploaded.
            tempObjName = EssAPIRept.eSSCreateTempObject(connection, 0x8000000L, appName, dbName);
            LockObject(connection, 0x8000000L, appName, dbName, tempObjName);
            tempLocked = true;
            PutObject(connection, 0x8000000L, appName, dbName, tempObjName, localFile, false);
        }
        // The server update comes before the old object file is removed, so a failed update leaves
        // the old file in place.
        EssReqUpdateLinkObject(connection, essgrohandle, updateMode, essdesc);
        if(needsUpload)
        {
            // After the update, the old file is removed and the temporary object is renamed to the
            // number of the descriptor's handle.
            EssRemoveLRO(connection, essgrohandle);
            String newObjName = "" + essdesc.getHObject().getHObject();
            tempLocked = false;
            UnlockObject(connection, 0x8000000L, appName, dbName, tempObjName);
            RenameObject(connection, 0x8000000L, appName, dbName, tempObjName, newObjName);
            tempRenamed = true;
        }
        // Unlocks, and deletes unless already renamed, when the upload path still holds the lock.
        if(tempObjName != null && tempLocked)
        {
            UnlockObject(connection, 0x8000000L, appName, dbName, tempObjName);
            if(!tempRenamed)
                DeleteObject(connection, 0x8000000L, appName, dbName, tempObjName);
        }
    }

    /**
     * The server deletes the link. The stored object file is removed only when status bit 0x10 is
     * set in the reply.
     */
    public static void LRODeleteObject(Connection connection, EssLROHANDLE essgrohandle)
        throws EssMAPIException
    {
        String methodName = "LRODeleteObject";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkNull(connection, essgrohandle, methodName, 2);
        EssLRODESC essdesc = EssReqDeleteLinkObject(connection, essgrohandle);
        if(essdesc != null && (essdesc.getStatus() & 0x10) > 0)
            EssRemoveLRO(connection, essgrohandle);
    }

    private static EssLRODESC EssReqDeleteLinkObject(Connection connection, EssLROHANDLE essgrohandle)
        throws EssMAPIException
    {
        Object obj = null;
        boolean flag = false;
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        try
        {
            EssNetClient essnetclient = connection.getSession();
            // Link-object requests go to the server port set by SetActive, not the agent port.
            essnetclient.connect(connection.getServerName(), connection.getServerPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LRO_DELINK, 1, connection.getLoginID());
            essnetclient.adNetSendStruct(essgrohandle, 89);
            if(essnetclient.adNetReceiveResponse() != 0)
            {
                EssMessage essmessage = essnetclient.getLastMesg();
                if(essmessage != null)
                    throw new EssMAPIException(essmessage.formatMessage(), essmessage.getErrorNo());
            }
            EssNetPacketHeader essnetpacketheader = essnetclient.getReceiveHeader();
            int status;
            if(essnetpacketheader == null)
                status = -1;
            else
                status = essnetpacketheader.getStatus();
            if(status != 0)
                throw new EssMAPIException(EssMessage.getMsgForError(status), status);
            EssLRODESC essdesc = (EssLRODESC)essnetclient.adNetReceiveStruct((short)88);
            essnetclient.reqDisconnect();
            essnetclient.close();
            // A missing descriptor in the reply throws 1140003 instead of returning null.
            if(essdesc == null)
                throw new EssMAPIException(new EssMessage(1140003, 4));
            else
                return essdesc;
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    private static void EssReqUpdateLinkObject(Connection connection, EssLROHANDLE essgrohandle, short updateMode, EssLRODESC essdesc)
        throws EssMAPIException
    {
        String methodName = "EssReqUpdateLinkObject";
        boolean flag = false;
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        try
        {
            EssNetClient essnetclient = connection.getSession();
            essnetclient.connect(connection.getServerName(), connection.getServerPort());
            // The argument count is 3 when the descriptor is sent (mode above 1) and 2 otherwise.
            // It must match the items written below.
            essnetclient.adNetSendRequest(EssNetRequest.REQ_LRO_UPDLINK, updateMode > 1 ? 3 : 2, connection.getLoginID());
            essnetclient.adNetSendStruct(essgrohandle, 89);
            essnetclient.adNetSendData(new Short(updateMode), 4, 2);
            if(updateMode > 1)
                essnetclient.adNetSendStruct(essdesc, 88);
            if(essnetclient.adNetReceiveResponse() != 0)
            {
                EssMessage essmessage = essnetclient.getLastMesg();
                if(essmessage != null)
                    throw new EssMAPIException(essmessage.formatMessage(), essmessage.getErrorNo());
            }
            EssNetPacketHeader essnetpacketheader = essnetclient.getReceiveHeader();
            int status;
            if(essnetpacketheader == null)
                status = -1;
            else
                status = essnetpacketheader.getStatus();
            if(status != 0)
                throw new EssMAPIException(EssMessage.getMsgForError(status), status);
            essnetclient.reqDisconnect();
            essnetclient.close();
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    public static void EssRemoveLRO(Connection connection, EssLROHANDLE essgrohandle)
        throws EssMAPIException
    {
        String methodName = "EssRemoveLRO";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkNull(connection, essgrohandle, methodName, 2);
        // The object's file name is the handle number as text, in the active app and db.
        String objName = "" + essgrohandle.getHObject();
        DeleteObject(connection, 0x8000000L, connection.getAppName(), connection.getDbName(), objName);
    }

    public static EssAPPState GetApplicationState(Connection connection, String appName)
        throws EssMAPIException, IllegalArgumentException
    {
        boolean flag = false;
        EssAPPState essappstate;
        String methodName = "GetApplicationState";
        if(!connection.isConnected())
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        EssUtilsDir.checkAppName(connection, appName, methodName, 2);
        essappstate = null;
        EssNetClient essnetclient = connection.getSession();
        try
        {
            essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
            essnetclient.adNetSendRequest(EssNetRequest.REQ_APP_GETSTATE, 1, connection.getLoginID());
            essnetclient.adNetSendData(appName, 10, 0);
            if(essnetclient.adNetReceiveResponse() != 0)
            {
                EssMessage essmessage = essnetclient.getLastMesg();
                if(essmessage != null)
                    throw new EssMAPIException(essmessage.formatMessage(), essmessage.getErrorNo());
            }
            EssNetPacketHeader essnetpacketheader = essnetclient.getReceiveHeader();
            int status;
            if(essnetpacketheader == null)
                status = -1;
            else
                status = essnetpacketheader.getStatus();
            if(status != 0)
                throw new EssMAPIException(EssMessage.getMsgForError(status), status);
            essappstate = (EssAPPState)essnetclient.adNetReceiveStruct((short)55);
            essnetclient.reqDisconnect();
            essnetclient.close();
        }
        catch(IOException ioexception)
        {
            System.out.println("Exception : " + ioexception.getMessage());
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
        return essappstate;
    }

    /**
     * Builds the local path: db directory plus name plus the type's suffix. With no app, the name
     * is returned as given. A null name becomes "*". The flag creates missing directories.
     */
    public static String adGetObjPath(Connection connection, long objType, String appName, String dbName, String objName, boolean createDirs)
        throws EssMAPIException
    {
        if(appName == null || appName.length() == 0)
            return new String(objName);
        String objPath = adGetDbPath(connection, appName, dbName, createDirs);
        if(objName != null)
            objPath = objPath + objName;
        else
            objPath = objPath + "*";
        objPath = objPath + getObjSuffix(objType);
        return objPath;
    }

    /**
     * Adds the suffix for each set type bit to the caller's table and returns its total size,
     * which includes entries that were already there.
     */
    public static int adGetExtensions(long objTypes, Hashtable extensions)
    {
        boolean flag = false;
        if((objTypes & 1L) > 0L)
            extensions.put(".otl", ".otl");
        if((objTypes & 2L) > 0L)
            extensions.put(".csc", ".csc");
        if((objTypes & 4L) > 0L)
            extensions.put(".rep", ".rep");
        if((objTypes & 8L) > 0L)
            extensions.put(".rul", ".rul");
        if((objTypes & 16L) > 0L)
            extensions.put(".alt", ".alt");
        if((objTypes & 32L) > 0L)
            extensions.put(".str", ".str");
        if((objTypes & 64L) > 0L)
            extensions.put(".bka", ".bka");
        if((objTypes & 128L) > 0L)
            extensions.put(".bkb", ".bkb");
        if((objTypes & 256L) > 0L)
            extensions.put(".xls", ".xls");
        if((objTypes & 512L) > 0L)
            extensions.put(".wk1", ".wk1");
        if((objTypes & 1024L) > 0L)
            extensions.put(".wk3", ".wk3");
        if((objTypes & 32768L) > 0L)
            extensions.put(".wk4", ".wk4");
        if((objTypes & 2048L) > 0L)
            extensions.put(".txt", ".txt");
        if((objTypes & 65536L) > 0L)
            extensions.put(".wiz", ".wiz");
        if((objTypes & 0x4000000L) > 0L)
            extensions.put(".sel", ".sel");
        if((objTypes & 0x8000000L) > 0L)
            extensions.put(".lro", ".lro");
        if((objTypes & 0x10000000L) > 0L)
            extensions.put(".eqd", ".eqd");
        return extensions.size();
    }

    /**
     * Only single-bit type values map to a suffix. Combined or unknown values give an empty
     * string. The long is cast to int first.
     */
    public static String getObjSuffix(long objType)
    {
        String suffix = "";
        switch((int)objType)
        {
        case 1:
            suffix = ".otl";
            break;

        case 2:
            suffix = ".csc";
            break;

        case 4:
            suffix = ".rep";
            break;

        case 8:
            suffix = ".rul";
            break;

        case 16:
            suffix = ".alt";
            break;

        case 32:
            suffix = ".str";
            break;

        case 64:
            suffix = ".bka";
            break;

        case 128:
            suffix = ".bkb";
            break;

        case 256: 
            suffix = ".xls";
            break;

        case 512: 
            suffix = ".wk1";
            break;

        case 1024: 
            suffix = ".wk3";
            break;

        case 2048: 
            suffix = ".txt";
            break;

        case 32768: 
            suffix = ".wk4";
            break;

        case 65536: 
            suffix = ".wiz";
            break;

        case 67108864: 
            suffix = ".sel";
            break;

        case 134217728: 
            suffix = ".lro";
            break;

        case 268435456: 
            suffix = ".eqd";
            break;
        }
        return suffix;
    }

    /**
     * Returns <base>/client/<app>/<db>/ with a trailing separator, so that a name can be appended
     * directly. Empty app or db levels are skipped.
     */
    public static String adGetDbPath(Connection connection, String appName, String dbName, boolean createDirs)
        throws EssMAPIException
    {
        String s2 = "";
        String path = Constants.ARBORPATH;
        // With no base set, a fixed default directory is used.
        if(path == null)
            path = "C:\\Hyperion\\Ralnetia";
        else
            path = path.trim();
        path = path + File.separator + "client";
        if(!EssUtilsDir.fileExists(path))
        {
            // Without the create flag, a missing level throws its own "not found" error. With the
            // flag, a failed mkdir throws the matching "cannot create" error.
            if(!createDirs)
                throw new EssMAPIException(new EssMessage(1030205, 4, path, null));
            if(!(new File(path)).mkdir())
                throw new EssMAPIException(new EssMessage(1030204, 4, path, null));
        }
        if(appName != null && appName.length() != 0)
        {
            path = path + File.separator + appName;
            if(!EssUtilsDir.fileExists(path))
            {
                if(!createDirs)
                    throw new EssMAPIException(new EssMessage(1030208, 4, appName, null));
                if(!(new File(path)).mkdir())
                    throw new EssMAPIException(new EssMessage(1030206, 4, appName, null));
            }
        }
        if(dbName != null && dbName.length() != 0)
        {
            path = path + File.separator + dbName;
            if(!EssUtilsDir.fileExists(path))
            {
                if(!createDirs)
                    throw new EssMAPIException(new EssMessage(1030211, 4, dbName, null));
                if(!(new File(path)).mkdir())
                    throw new EssMAPIException(new EssMessage(1030209, 4, dbName, null));
            }
        }
        path = path + File.separator;
        return path;
    }

    /**
     * Creates an empty temporary file in the db directory and returns only its name. The file
     * stays on disk.
     */
    public static String getTempName(Connection connection, long objType, String appName, String dbName)
        throws EssMAPIException
    {
        File file = null;
        try
        {
            String methodName = "GetTempName";
            file = null;
            String dbPath = adGetDbPath(connection, appName, dbName, true);
            file = File.createTempFile("ess", getObjSuffix(objType), new File(dbPath));
            return file.getName();
        }
        catch(IOException ioexception)
        {
            throw new EssMAPIException(ioexception.getMessage(), -1);
        }
    }

    public static EssUserPWKey GetUserKey(Connection connection, String s)
        throws EssMAPIException
    {
        EssUserPWKey essuserpwkey = null;
        String s1 = "GetUserKey";
        if(connection != null && connection.isConnected(0, false, s1))
        {
            EssUtilsDir.checkUserName(connection, s, s1, 3);
            EssNetClient essnetclient = connection.getSession();
            try
            {
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_GETUSERKEY, 1, connection.getLoginID());
                essnetclient.adNetSendData(s, 10, 0);
                essnetclient.adNetReceiveResponse();
                checkNetError(connection, essnetclient);
                int i = ((Integer)essnetclient.adNetReceiveData((short)5)).intValue();
                byte abyte0[] = (byte[])essnetclient.adNetReceiveData((short)0);
                // The two-byte token arrives low byte first. For example, bytes {0x34, 0x12} give
                // 0x1234.
                short word0 = (short)((abyte0[1] << 8) + (abyte0[0] & 0xff));
                essuserpwkey = new EssUserPWKey(i, word0);
            }
            catch(IOException ioexception)
            {
                throw new EssMAPIException(ioexception.getMessage(), -1);
            }
            finally
            {
                try
                {
                    essnetclient.reqDisconnect();
                }
                catch(IOException ioexception1) { }
                essnetclient.close();
            }
        } else
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        return essuserpwkey;
    }

    public static void SetUserKey(Connection connection, String s, EssUserPWKey essuserpwkey)
        throws EssMAPIException
    {
        Object obj = null;
        String s1 = "SetUserKey";
        if(connection != null && connection.isConnected(0, false, s1))
        {
            EssUtilsDir.checkUserName(connection, s, s1, 3);
            EssNetClient essnetclient = connection.getSession();
            try
            {
                essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
                essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETUSERKEY, 3, connection.getLoginID());
                essnetclient.adNetSendData(s, 10, 0);
                essnetclient.adNetSendData(new Integer((int)essuserpwkey.getKey()), 5, 4);
                short word0 = essuserpwkey.getPlatformToken();
                // Platform token is sent as two bytes, low byte first.
                essnetclient.adNetSendData(new byte[] {
                    (byte)word0, (byte)(word0 >> 8)
                }, 0, 2);
                essnetclient.adNetReceiveResponse();
                checkNetError(connection, essnetclient);
            }
            catch(IOException ioexception)
            {
                throw new EssMAPIException(ioexception.getMessage(), -1);
            }
            finally
            {
                try
                {
                    essnetclient.reqDisconnect();
                }
                catch(IOException ioexception1) { }
                essnetclient.close();
            }
        } else
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
    }

    /**
     * Computed locally without the server. A null or empty name throws IllegalArgumentException.
     */
    public static long GetPasswordKey(Connection connection, String s, short word0)
    {
        if(s == null || s.length() == 0)
            throw new IllegalArgumentException();
        else
            return (long)EssUtils.createPWKey(s, word0);
    }

    /**
     * Merges connections with running requests by login ID. Each connection gets its first
     * matching request or the text "none". Requests that matched no connection are added after all
     * connections. Returns null when both lists are empty.
     */
    public static EssRequestInfo[] ListConnectionsAndRequests(Connection connection, String userId, String appName, String dbName)
        throws EssMAPIException
    {
        EssRequestInfo merged[] = null;
        boolean flag = false;
        Vector vector = new Vector();
        EssUSERINFO connections[] = ListConnections(connection);
        EssRequestInfo requests[] = ListRequests(connection, userId, appName, dbName);
        int connectionCount = 0;
        int requestCount = 0;
        if(connections != null)
            connectionCount = connections.length;
        if(requests != null)
            requestCount = requests.length;
        boolean requestMatched[] = new boolean[requestCount];
        for(int i = 0; i < connectionCount; i++)
        {
            EssUSERINFO essuserinfo = connections[i];
            if(essuserinfo == null)
                continue;
            EssRequestInfo essrequestinfo = new EssRequestInfo();
            essrequestinfo.setUserName(essuserinfo.getName());
            essrequestinfo.setAppName(essuserinfo.getAppName());
            essrequestinfo.setDbName(essuserinfo.getDbName());
            essrequestinfo.setLoginTime(essuserinfo.getLastLogin());
            essrequestinfo.setDbConnectTime(essuserinfo.getDbConnectTime());
            long loginId = essuserinfo.getLoginId();
            // A login ID of -1 is reported as 0.
            if(loginId == -1L)
                essrequestinfo.setLoginId(0L);
            else
                essrequestinfo.setLoginId(loginId);
            essrequestinfo.setLoginSourceMachine("");
            // Find the request belonging to this connection, if any.
            int j;
            // Scans for the first request with the same login ID. When none matches, j ends equal
            // to requestCount.
            for(j = 0; j < requestCount && loginId != requests[j].getLoginId(); j++);
            if(j == requestCount)
            {
                essrequestinfo.setRequestString("none");
            } else
            {
                requestMatched[j] = true;
                essrequestinfo.setRequestString(requests[j].getRequestString());
                essrequestinfo.setTimeStarted(requests[j].getTimeStarted());
                essrequestinfo.setLoginSourceMachine(requests[j].getLoginSourceMachine());
                essrequestinfo.setState(requests[j].getState());
            }
            vector.addElement(essrequestinfo);
        }

        for(int j = 0; j < requestCount; j++)
            if(!requestMatched[j])
                vector.addElement(requests[j]);

        int mergedCount = vector.size();
        if(mergedCount > 0)
        {
            merged = new EssRequestInfo[mergedCount];
            for(int j = 0; j < mergedCount; j++)
                merged[j] = (EssRequestInfo)vector.elementAt(j);

        }
        return merged;
    }

    public static EssLimits GetAPILimitsAndVersion()
    {
        // Fixed client limits. They are built from constants only and not fetched from the server.
        return new EssLimits(0x65000, (byte)80, (byte)30, (byte)10, (byte)30, (byte)30, (byte)8, (byte)8, (byte)30, (byte)100, (byte)79, (byte)8, (short)255, (short)255, (short)255, (short)8191, (short)599, (short)511, (short)254, (byte)29);
    }
}
