/*
 * Gives callers one set of static entry points for server operations on databases, outlines,
 * drill-through URLs, general ledger allocation, asynchronous dimension builds and data loads,
 * custom objects, and audit records. Most methods pass their arguments unchanged to EssAPIApp,
 * EssAPISec, EssAPIDUrl, EssAPIData or EssAPIFile. The outline export and custom-object methods
 * build the request themselves on the connection's EssNetClient session. Each of them checks the
 * connection, connects the session, and sends a request code with the login ID. It then sends the
 * payload, reads the response, and passes it to checkNetError, always disconnecting and closing in
 * a finally block. The private audit helpers read or delete audit rows through a JDBC connection
 * borrowed from EssDatabaseHelper and give it back when done.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.datasource.EssAuditData;
import com.ralnetia.api.datasource.EssAuditMetaData;
import com.ralnetia.api.datasource.EssAuditQuery;
import com.ralnetia.api.datasource.EssBuildDimDataLoadState;
import com.ralnetia.api.datasource.EssCustObjDefinition;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssGL_BEGIN_ALLOC;
import com.ralnetia.api.datasource.EssGL_END_ALLOC;
import com.ralnetia.api.datasource.EssOtlExportOptions;
import com.ralnetia.api.datasource.IEssCustomObject;
import com.ralnetia.server.framework.EssDatabaseHelper;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssDISKVOLUME_REPLACE;
import com.ralnetia.services.olap.main.EssDURLINFO;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

public class EssMAPIDir
{

    /**
     * Passes every argument unchanged to EssAPIApp, so any checks on names, file or overwrite
     * behaviour happen there.
     */
    static public void ArchiveDatabase(Connection con, String appName, String dbName, String fileName, String prefixName, boolean overwriteExisting) throws EssMAPIException
    {
        EssAPIApp.ArchiveDatabase(con, appName, dbName, fileName, prefixName, overwriteExisting);

        return;
    }

    /**
     * Builds one EssDISKVOLUME_REPLACE per source volume, pairing srcVolNames[i] with
     * destVolNames[i], then hands the array to EssAPIApp. For example, two source names and two
     * destination names give a two-element array of pairs.
     */
    static public void RestoreDatabase(Connection con, String appName, String dbName, String fileName, boolean overwriteExisting, String[] srcVolNames, String[] destVolNames) throws EssMAPIException
    {
        int diskvols = 0;

        EssDISKVOLUME_REPLACE[] diskVolReplace;

        // A null srcVolNames leaves the count at zero, so the restore receives an empty array
        // rather than null.
        if (srcVolNames != null )
        {
            diskvols = srcVolNames.length;
        }

        diskVolReplace = new EssDISKVOLUME_REPLACE[diskvols];

        for (int i=0; i<diskvols; i++)
        {
            // destVolNames must hold at least as many entries as srcVolNames. A shorter array
            // throws ArrayIndexOutOfBoundsException, and a null one throws NullPointerException
            // whenever srcVolNames is non-empty.
            diskVolReplace[i] = new EssDISKVOLUME_REPLACE(srcVolNames[i], destVolNames[i]);
        }

        EssAPIApp.RestoreDatabase(con, appName, dbName, fileName, overwriteExisting, diskVolReplace);

        return;
    }

    /**
     * Forwards the application name and the disconnect flag to EssAPIApp unchanged.
     */
    static public void PartialDataClear(Connection con, String appName, boolean disconnectDatabases) throws EssMAPIException
    {
        EssAPIApp.PartialDataClear(con, appName, disconnectDatabases);
    }

    /**
     * Goes through EssAPISec rather than EssAPIApp, unlike the other application-level calls here.
     */
    static public void ReRegisterApplication(Connection con, String appName, boolean disconnectDatabases) throws EssMAPIException
    {
        EssAPISec.ReRegisterApplication(con, appName, disconnectDatabases);
    }

    static public void compactOutline(Connection con) throws EssMAPIException
    {
        EssAPIApp.CompactOutline(con);

        return;
    }

    /**
     * Creation and update go through EssAPIDUrl. The update also forwards oldStyle, which selects
     * how EssAPIDUrl handles the definition.
     */
    static public void CreateDrillThruURL(Connection con, EssDURLINFO urlDef) throws EssMAPIException
    {
        EssAPIDUrl.EssCreateDrillThruURL(con, urlDef);

        return;
    }

    static public void UpdateDrillThruURL(Connection con, EssDURLINFO urlDef, boolean oldStyle) throws EssMAPIException
    {
        EssAPIDUrl.EssUpdateDrillThruURL(con, urlDef, oldStyle);

        return;
    }

    /**
     * URLs are addressed by label for delete and get. Listing returns every definition as an
     * array.
     */
    static public void DeleteDrillThruURL(Connection con, String label) throws EssMAPIException
    {
        EssAPIDUrl.EssDeleteDrillThruURL(con, label);

        return;
    }

    static   public EssDURLINFO[] ListDrillThruURLs(Connection con) throws EssMAPIException
    {
        return EssAPIDUrl.EssListDrillThruURLs(con);
    }

    static   public EssDURLINFO   GetDrillThruURL(Connection con, String label)
    throws EssMAPIException
    {
        return EssAPIDUrl.EssGetDrillThruURL(con, label);
    }

    /**
     * Returns the report names EssAPIDUrl finds for the cell described by the dense member list.
     */
    static public String[] GetCellDrillThruReports(Connection con, String[] denseMemberList) throws EssMAPIException
    {
        return EssAPIDUrl.EssGetCellDrillThruReports(con, denseMemberList);
    }

    /**
     * Begin and end calls for allocation are separate round trips. EndGLAllocation takes the
     * result values as loose arguments, while EndGLAllocationEx takes them in one EssGL_END_ALLOC
     * struct.
     */
    static public void BeginGLAllocation(Connection con, EssGL_BEGIN_ALLOC beginParms) throws EssMAPIException
    {
        EssAPIData.BeginGLAllocation(con, beginParms);
        return;
    }

    static public void EndGLAllocation(Connection con, long commitFlag, long numAllocDone, long errCnt, short errBuf) throws EssMAPIException
    {
        EssAPIData.EndGLAllocation(con, commitFlag, numAllocDone, errCnt, errBuf);

        return;
    }

    static public void EndGLAllocationEx(Connection con, EssGL_END_ALLOC endParms) throws EssMAPIException
    {
        EssAPIData.EndGLAllocationEx(con, endParms);

        return;
    }

    /**
     * Starts the build through EssAPIData.adBuildDim with a fixed API name, fixed numeric
     * arguments and a null in place of one argument. A fresh StringBuffer is created for each call
     * and is not returned to the caller, so anything written into it is discarded here.
     */
    static public void AsyncBuildDimension(Connection con, EssOBJDEF buildDimObj, EssOBJDEF ruleFileObj, EssMBRUser rules, int bldDimFlag, String sRejFileName) throws EssMAPIException
    {
        EssAPIData.adBuildDim(con, buildDimObj, ruleFileObj, rules, null, "EssAsyncBuildDim",
        11068, 0, bldDimFlag, sRejFileName, new StringBuffer());
    }

    /**
     * Both import variants forward to EssAPIData. The ASO variant adds a loadType, and both take
     * bClearData to control clearing before the load.
     */
    static public void AsyncImportToRalnetia(Connection con, EssOBJDEF dbObj,
                                            EssOBJDEF ruleFileObj, EssMBRUser ldRule,
                                            boolean bClearData)
        throws EssMAPIException
    {
        EssAPIData.AsyncImportToRalnetia(con, dbObj, ruleFileObj, ldRule, bClearData);
    }

    static public void AsyncImportToRalnetiaASO(Connection con, EssOBJDEF dbObj, EssOBJDEF ldRuleObj, EssMBRUser ldRule, boolean bClearData, int loadType) throws EssMAPIException
    {
        EssAPIData.AsyncImportToRalnetiaASO(con, dbObj, ldRuleObj, ldRule, bClearData, loadType);
    }

    /**
     * These calls take only the connection plus logging options, so the process they act on is
     * identified through con. Cancel and log return a StringBuffer, and state and close return an
     * EssBuildDimDataLoadState.
     */
    static public EssBuildDimDataLoadState GetAsyncProcState(Connection con) throws EssMAPIException
    {
        return EssAPIData.EssGetAsyncProcState(con);
    }

    static public StringBuffer CancelAsyncProc(Connection con, String logFile, boolean isDasUsed, boolean addDateTime) throws EssMAPIException
    {
        return EssAPIData.EssCancelAsyncProc(con, logFile, isDasUsed, addDateTime);
    }

    static public EssBuildDimDataLoadState CloseAsyncProc(Connection con) throws EssMAPIException
    {
        return EssAPIData.EssCloseAsyncProc(con);
    }

    static public StringBuffer GetAsyncProcLog(Connection con, String logFile, boolean isDasUsed, boolean addDateTime) throws EssMAPIException
    {
        return EssAPIData.EssGetAsyncProcLog(con, logFile, isDasUsed, addDateTime);
    }

    /**
     * Writes an object identity in the fixed order the server reads it: a presence flag for the
     * database name, then file, application and database names, then the object type. Callers must
     * keep that order.
     */
    static void sendEssObject(EssNetClient eClient, EssOBJDEF essObjDef) throws EssMAPIException, IOException
    {
        boolean isDbSpecified = true;

        // A null database name only changes the flag. The null name is still sent in the fourth
        // item, so the server relies on the flag to know whether it is meaningful.
        if (essObjDef.getDbName() == null)
               isDbSpecified = false;

        // flag telling the server whether a database name follows
        eClient.adNetSendData(new Short(isDbSpecified ? (short)1 : (short)0), 4, 0);
        eClient.adNetSendData(essObjDef.getFileName(), 10, 0);
        eClient.adNetSendData(essObjDef.getAppName(), 10, 0);
        eClient.adNetSendData(essObjDef.getDbName(), 10, 0);
        // The object type is cast to int and sent as one integer item, unlike the three string
        // items above, which all use code 10.
        eClient.adNetSendData(new Integer((int) essObjDef.getObjType()),
                      6,
                      4);
    }

    /**
     * Exports an outline to a server-side temporary object and returns that object's name. The
     * caller gets a name that refers to the export result, not its content.
     */
    static   public String ExportOutline(Connection con, EssOBJDEF objDef,
                                         EssOtlExportOptions ruleDefn)
                                                throws EssMAPIException
    {
        EssNetClient   eClient = null;
        String         apiString = "ExportOutline";
        String          tempName  = null;

        // The connection check runs only when con is non-null. A failed check throws error 1030001
        // before any temporary object is created.
        if (con != null && con.isConnected(0, true, apiString, true) != true)
            throw new EssMAPIException(1030001);

        // The temporary name is created through EssAPIRept before the session is opened, so it
        // exists even if the network steps below fail.
        tempName = EssAPIRept.eSSCreateTempObject(con, 33280L,
                                                  objDef.getAppName(), objDef.getDbName());

        try
        {
            eClient = con.getSession();

            eClient.connect(con.getServerName(), con.getServerPort(),
                            con.getIfAppNative(), con.getNativeCharset());
            // Unlike the custom-object calls, which pass the count of items that follow, this
            // request passes -1 as its second argument.
            eClient.adNetSendRequest(11791, -1, con.getLoginID());
            // Payload order is the object identity, then the export options struct, then the
            // temporary name, then a final null item with zero arguments.
            sendEssObject(eClient, objDef);
            eClient.adNetSendStruct(ruleDefn,
                            112);
            eClient.adNetSendData(tempName, 10, 0);
            eClient.adNetSendData(null, 0, 0);
            eClient.adNetReceiveResponse();
            // Server-reported errors are raised only after the response has been read, so a failed
            // export surfaces here rather than during the sends.
            checkNetError(con, eClient);
        }
        catch(IOException ioe)
        {
            // I/O failures keep only their message when rewrapped as EssMAPIException.
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            // A failed disconnect is ignored so that close still runs and any earlier exception is
            // the one the caller sees.
            try
            {
                eClient.reqDisconnect();
            }
            catch (IOException ignore) {}

            eClient.close();
        }

        return tempName;
    }

    /**
     * Forwards to EssAPIFile unchanged. The meaning and order of the returned Object[] entries are
     * defined there.
     */
    static public Object[] findDataFilesAndNumThreads(Connection con, String sObjectID,
                                                      int zoomin, short nFileCount, int nThreadCount)
                                                             throws EssMAPIException
    {
            return EssAPIFile.findDataFilesAndNumThreads(con, sObjectID,
                                                         zoomin, nFileCount, nThreadCount);
    }

    /**
     * Sends the state and definition of a new custom object to the server in one struct.
     */
    static public void CreateCustomObject(Connection con, EssCustObjState custObjState, EssCustObjDefinition custObjDef)
        throws EssMAPIException
    {
        String      apiString = "EssCreateCustomObject";
        EssNetClient eClient   = null;

        // Both arguments and the edit-mode rule are checked locally, so bad input fails before any
        // version or connection check.
        EssUtilsDir.checkNull(null, custObjState, apiString, 1);
        EssUtilsDir.checkNull(null, custObjDef,   apiString, 1);
        EssUtilsDir.checkCustomObjectEditMode(custObjState, custObjDef);

        // Servers whose virtual version is below this threshold reject the call with message
        // 1030730. The same gate appears in every custom-object method here.
        if (con.getServerVirtualVersion() < 3116222111612928L)
            throw new EssMAPIException(new EssMessage(1030730, 4, apiString, null));

        if (con != null && con.isConnected(0, true, apiString, false) != true)
            throw new EssMAPIException(1030001);

        try
        {
            DsfLoggingService.sm_logDebug("Excecuting API " + apiString + " (Server Request: REQ_COBJ_CREATE)...");

            eClient = con.getSession();

            eClient.connect(con.getServerName(), con.getServerPort(),
                            con.getIfAppNative(), con.getNativeCharset());

            // The second argument, 1, matches the single struct sent below. The delete, rename,
            // validate and copy requests likewise pass the number of items they send.
            eClient.adNetSendRequest(11074, 1, con.getLoginID());

            // State goes first and definition second. Struct kind 127 is sent as one payload, so
            // swapping them changes what the server reads.
            Object[] objs = { custObjState, custObjDef };

            eClient.adNetSendStruct(objs,  127);

            eClient.adNetReceiveResponse();
            // Runs only after a full response is received. Server-side failures such as a
            // duplicate name surface here as exceptions.
            checkNetError(con, eClient);

            DsfLoggingService.sm_logDebug(apiString + " Succeeded.");
        }
        catch(IOException ioe)
        {
               throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            // A disconnect failure is logged as a warning and not rethrown, so success or the
            // original exception from the try block stands.
            try{if(eClient != null) eClient.reqDisconnect();} catch (Exception ex)
            {
                   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                             "Disconnect_to_Ralnetia_failed_Error",
                                             new String[] {ex.getMessage()},
                                             "");
                   }

            // Close runs after the disconnect attempt whether or not it succeeded.
            eClient.close();
        }
    }

    /**
     * Same sequence as CreateCustomObject, differing only in the request code and the name used in
     * messages. Changes to one usually need the same change in the other.
     */
    static public void UpdateCustomObject(Connection con, EssCustObjState custObjState, EssCustObjDefinition custObjDef)
        throws EssMAPIException
    {
        String      apiString = "updateCustomObject";
        EssNetClient eClient   = null;

        EssUtilsDir.checkNull(null, custObjState, apiString, 1);
        EssUtilsDir.checkNull(null, custObjDef, apiString, 1);
        EssUtilsDir.checkCustomObjectEditMode(custObjState, custObjDef);

        if (con.getServerVirtualVersion() < 3116222111612928L)
            throw new EssMAPIException(new EssMessage(1030730, 4, apiString, null));

        if (con != null && con.isConnected(0, true, apiString, false) != true)
            throw new EssMAPIException(1030001);

        try
        {
            DsfLoggingService.sm_logDebug("Executing API " + apiString + " (Server Request: REQ_COBJ_UPDATE)...");

            eClient = con.getSession();

            eClient.connect(con.getServerName(), con.getServerPort(),
                            con.getIfAppNative(), con.getNativeCharset());

            // Sends the same single state-and-definition struct as creation, under the update
            // request code.
            eClient.adNetSendRequest(11075, 1, con.getLoginID());

            Object[] objs = { custObjState, custObjDef };

            eClient.adNetSendStruct(objs,  127);

            eClient.adNetReceiveResponse();
            checkNetError(con, eClient);

            DsfLoggingService.sm_logDebug(apiString + " Succeeded.");
        }
        catch(IOException ioe)
        {
           throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try{if(eClient != null) eClient.reqDisconnect();} catch (Exception ex)
                   {
                DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                          "Disconnect_to_Ralnetia_failed_Error",
                                          new String[] {ex.getMessage()},
                                          "");
            }

            eClient.close();
        }
     }

    /**
     * Deletes the custom object identified by type, name and application.
     */
    static public void DeleteCustomObject(Connection con, IEssCustomObject.CustomObjectType customObjectType, String customObjectName, String appName)
        throws EssMAPIException
    {
        String      apiString = "deleteCustomObject";
        EssNetClient eClient   = null;

        // The version gate comes before argument checks here, the reverse of create and update.
        if (con.getServerVirtualVersion() < 3116222111612928L)
            throw new EssMAPIException(new EssMessage(1030730, 4, apiString, null));

        // A temporary EssCustObjState is built only so the shared checks can validate the type,
        // name and application together.
        EssUtilsDir.checkCustomObject(new EssCustObjState(appName, customObjectName, customObjectType));

        if (con != null && con.isConnected(0, true, apiString, false) != true)
            throw new EssMAPIException(1030001);

        try
        {
            DsfLoggingService.sm_logDebug("Executing API " + apiString + " (Server Request: REQ_COBJ_DELETE)...");

            eClient = con.getSession();

            eClient.connect(con.getServerName(), con.getServerPort(),
                            con.getIfAppNative(), con.getNativeCharset());

            // Three items follow: type, object name, application name.
            eClient.adNetSendRequest(11076, 3, con.getLoginID());
            // The enum's ordinal is sent as a short, so reordering or inserting constants in
            // CustomObjectType changes the value the server receives.
            eClient.adNetSendData((short) customObjectType.ordinal(), 4, 2);
            eClient.adNetSendData(customObjectName, 10, 0);
            eClient.adNetSendData(appName, 10, 0);
            eClient.adNetReceiveResponse();
            checkNetError(con, eClient);

            DsfLoggingService.sm_logDebug(apiString + " Succeeded.");
        }
        catch(IOException ioe)
        {
           throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try{if(eClient != null) eClient.reqDisconnect();} catch (Exception ex)
            {
                   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                             "Disconnect_to_Ralnetia_failed_Error",
                                             new String[] {ex.getMessage()},
                                             "");
            }

            eClient.close();
        }
    }

    /**
     * Renames the object in place within its application. Only the name changes, and the type and
     * application stay as sent.
     */
    static public void RenameCustomObject(Connection con, IEssCustomObject.CustomObjectType customObjectType, String customObjectName, String appName, String newCustomObjectNameStr)
        throws EssMAPIException
    {
        String      apiString = "renameCustomObject";
        EssNetClient eClient   = null;

        if (con.getServerVirtualVersion() < 3116222111612928L)
            throw new EssMAPIException(new EssMessage(1030730, 4, apiString, null));

        EssUtilsDir.checkCustomObject(new EssCustObjState(appName, customObjectName,
                                                          customObjectType));

        // The new name must be non-null (error 1030803) and within 80 characters (error 1030802).
        // Both checks run before any network work.
        EssUtilsDir.checkIfCustomObjectFieldNull(newCustomObjectNameStr, 1030803);
        EssUtilsDir.checkIfCustomObjectFieldLength(newCustomObjectNameStr,
            80, 1030802);

        if (con != null && con.isConnected(0, true, apiString, false) != true)
            throw new EssMAPIException(1030001);

        try
        {
            DsfLoggingService.sm_logDebug("Executing API " + apiString + " (Server Request: REQ_COBJ_RENAME)...");

            eClient = con.getSession();

            eClient.connect(con.getServerName(), con.getServerPort(),
                            con.getIfAppNative(), con.getNativeCharset());

            // Four items follow, and the new name comes last after the identity triple used by
            // delete.
            eClient.adNetSendRequest(11077, 4, con.getLoginID());
            eClient.adNetSendData((short) customObjectType.ordinal(), 4, 2);
            eClient.adNetSendData(customObjectName, 10, 0);
            eClient.adNetSendData(appName, 10, 0);
            eClient.adNetSendData(newCustomObjectNameStr, 10, 0);
            eClient.adNetReceiveResponse();
              checkNetError(con, eClient);

            DsfLoggingService.sm_logDebug(apiString + " Succeeded.");
        }
        catch(IOException ioe)
        {
               throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try{if(eClient != null) eClient.reqDisconnect();} catch (Exception ex)
            {
                   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                          "Disconnect_to_Ralnetia_failed_Error",
                                          new String[] {ex.getMessage()},
                                          "");
            }

            eClient.close();
        }
    }

    /**
     * Asks the server to validate an existing custom object. Nothing is returned, so a failure
     * shows only as an exception from checkNetError.
     */
    static public void ValidateCustomObject(Connection con, IEssCustomObject.CustomObjectType customObjectType, String customObjectName, String appName)
            throws EssMAPIException {
        String apiString = "validateCustomObject";
        EssNetClient eClient = null;

        if (con.getServerVirtualVersion() < 3116222111612928L)
            throw new EssMAPIException(new EssMessage(1030730, 4, apiString, null));

        EssUtilsDir.checkCustomObject(new EssCustObjState(appName, customObjectName, customObjectType));

        if ((con != null) && (con.isConnected(0, true, apiString, false) != true))
        {
            throw new EssMAPIException(1030001);
        }
        try
        {
            DsfLoggingService.sm_logDebug("Executing API " + apiString + " (Server Request: REQ_COBJ_VALIDATE)...");

            eClient = con.getSession();

            eClient.connect(con.getServerName(), con.getServerPort(), con.getIfAppNative(), con.getNativeCharset());

            // Uses the same three-item identity payload as delete, under its own request code.
            eClient.adNetSendRequest(11082, 3, con.getLoginID());
            eClient.adNetSendData((short) customObjectType.ordinal(), 4, 2);
            eClient.adNetSendData(customObjectName, 10, 0);
            eClient.adNetSendData(appName, 10, 0);
            eClient.adNetReceiveResponse();
            checkNetError(con, eClient);

            DsfLoggingService.sm_logDebug(apiString + " Succeeded.");
        }
        catch (IOException ioe)
        {
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                if (eClient != null)
                {
                    eClient.reqDisconnect();
                }
            }
            catch (Exception ex)
            {
                DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Disconnect_to_Ralnetia_failed_Error", new String[]{ex.getMessage()}, "");
            }

            eClient.close();
        }
    }

    /**
     * Copies a custom object from one application to another under a new name, with copyOption
     * chosen by the caller.
     */
    static public void CopyCustomObject(Connection con, IEssCustomObject.CustomObjectType customObjectType, String customObjectName, String sourceAppName, String targetAppName,
                                        String newCustomObjectNameStr, IEssCustomObject.CustomObjectCopyOption copyOption)
            throws EssMAPIException {
        String apiString = "copyCustomObject";
        EssNetClient eClient = null;

        if (con.getServerVirtualVersion() < 3116222111612928L)
            throw new EssMAPIException(new EssMessage(1030730, 4, apiString, null));

        // Only the source identity goes through the full custom-object check. The target
        // application is only checked for null, and the new name is checked for null and length.
        EssUtilsDir.checkCustomObject(new EssCustObjState(sourceAppName, customObjectName, customObjectType));

        EssUtilsDir.checkIfCustomObjectFieldNull(targetAppName, 1030804);

        EssUtilsDir.checkIfCustomObjectFieldNull(newCustomObjectNameStr, 1030803);
        EssUtilsDir.checkIfCustomObjectFieldLength(newCustomObjectNameStr, 80, 1030802);

        if ((con != null) && (con.isConnected(0, true, apiString, false) != true)) {
            throw new EssMAPIException(1030001);
        }
        try {
            DsfLoggingService.sm_logDebug("Executing API " + apiString + " (Server Request: REQ_COBJ_COPY)...");
            
            eClient = con.getSession();
            
            eClient.connect(con.getServerName(), con.getServerPort(), con.getIfAppNative(), con.getNativeCharset());

            // Six items follow: type, source name, source application, target application, new
            // name, copy option.
            eClient.adNetSendRequest(11083, 6, con.getLoginID());
            eClient.adNetSendData((short) customObjectType.ordinal(), 4, 2);
            eClient.adNetSendData(customObjectName, 10, 0);
            eClient.adNetSendData(sourceAppName, 10, 0);
            eClient.adNetSendData(targetAppName, 10, 0);
            eClient.adNetSendData(newCustomObjectNameStr, 10, 0);
            // Like the type, the copy option travels as its enum ordinal, so its constant order
            // must stay stable.
            eClient.adNetSendData((short) copyOption.ordinal(), 4, 2);

            eClient.adNetReceiveResponse();
            checkNetError(con, eClient);
        
        }
        catch (IOException ioe) {
            // This method is the only one here that also logs the I/O exception itself before
            // rethrowing.
            DsfLoggingService.sm_logError(ioe);
            throw new EssMAPIException(ioe.getMessage());
        }
        finally {
            try {
                if (eClient != null) {
                    eClient.reqDisconnect();
                }
            } catch (Exception ex) {
                DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Disconnect_to_Ralnetia_failed_Error", new String[]{ex.getMessage()}, "");
            }
            eClient.close();
            // Logged in finally, so "Completed" appears after failures as well as successes.
            DsfLoggingService.sm_logDebug(apiString + " Completed.");
        }
    }

    /**
     * Reads audit rows through a JDBC connection borrowed from a new EssDatabaseHelper and always
     * releases it.
     */
    private static ArrayList<EssAuditData> processAuditDB(String action, String resourceObject, String resourceObjName, EssAuditQuery query)
            throws EssMAPIException
    {
        EssDatabaseHelper essDatabaseHelper = null;
        java.sql.Connection connection = null;
        ArrayList<EssAuditData> list = null;
        try {
            essDatabaseHelper = new EssDatabaseHelper();
            connection = essDatabaseHelper.getDBConnection();
            // The object name is passed before the object type, the reverse of this method's own
            // parameter order.
            return EssAuditTrailQuery.getAuditDataRecords(connection, action, resourceObjName, resourceObject, query);
        }
        catch (SQLException se) {
            // A SQLException is logged and not rethrown, so control falls through to return list,
            // which is still null.
            DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle", "NO_AUDIT_RECORDS",
                                       new Object[]{action}, "");
        } catch (IOException ioe) {
            DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle", "NO_AUDIT_RECORDS",
                                       new Object[]{action}, "");
            // An IOException is logged the same way but is rethrown as EssMAPIException.
            throw new EssMAPIException(ioe.getMessage());
        } finally {
            // Release runs only if the helper was constructed. The connection passed may still be
            // null if getDBConnection failed.
            if (essDatabaseHelper != null) {
                essDatabaseHelper.releaseDBConnection(connection);
            }
        }
        return list;
    }

    /**
     * Same borrow, query and release pattern as processAuditDB, but returns audit metadata rows. A
     * SQLException likewise ends in a null result.
     */
    private static ArrayList<EssAuditMetaData> processAuditMetaDataDB(String action, String resourceObject, String resourceObjName, EssAuditQuery query)
            throws EssMAPIException
    {
        EssDatabaseHelper essDatabaseHelper = null;
        java.sql.Connection connection = null;
        ArrayList<EssAuditMetaData> list = null;
        try {
            essDatabaseHelper = new EssDatabaseHelper();
            connection = essDatabaseHelper.getDBConnection();
            return EssAuditTrailQuery.getAuditMetaDataRecords(connection, action, resourceObjName, resourceObject, query);
        }
        catch (SQLException se) {
            DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle", "NO_AUDIT_RECORDS",
                                       new Object[]{action}, "");
        } catch (IOException ioe) {
            DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle", "NO_AUDIT_RECORDS",
                                       new Object[]{action}, "");
            throw new EssMAPIException(ioe.getMessage());
        } finally {
            if (essDatabaseHelper != null) {
                essDatabaseHelper.releaseDBConnection(connection);
            }
        }
        return list;
    }

    /**
     * Deletes audit rows through EssAuditTrailQuery, passing maxRecord through, and returns its
     * result.
     */
    private static boolean deleteAuditDB(String action, String resourceObject, String resourceObjName, long maxRecord)
            throws EssMAPIException
    {
        EssDatabaseHelper essDatabaseHelper = null;
        java.sql.Connection connection = null;
        boolean isDeleted = false;
        try {
            essDatabaseHelper = new EssDatabaseHelper();
            connection = essDatabaseHelper.getDBConnection();
            return EssAuditTrailQuery.deleteAuditDataRecords(connection, action, resourceObjName, resourceObject, maxRecord);
        } catch (SQLException se) {
            DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle", "NO_AUDIT_RECORDS",
                                       new Object[]{action}, "");
        } catch (IOException ioe) {
            DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle", "NO_AUDIT_RECORDS",
                                       new Object[]{action}, "");
            throw new EssMAPIException(ioe.getMessage());
        } finally {
            if (essDatabaseHelper != null) {
                essDatabaseHelper.releaseDBConnection(connection);
            }
        }
        // Reached only after a SQLException, so the caller gets false, which looks the same as a
        // delete that removed nothing.
        return isDeleted;
    }
}
