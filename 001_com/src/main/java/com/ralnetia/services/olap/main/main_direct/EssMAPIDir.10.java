/*
 * Runs client-side requests against an OLAP server for linked reporting objects, application state
 * and partition definition files, and builds local file paths and suffixes from object type bit
 * flags. Each request method here follows one pattern: connect the connection's session, send a
 * request code with its argument count and data, receive the response, check it with
 * checkNetError, read any reply struct, then disconnect and close the session in a finally block.
 * LROUpdateObject, ReadPartitionFile and NewPartitionFile chain these requests with object calls
 * (create, lock, put, get, unlock, rename, delete). Flags local to each method record which of
 * those steps succeeded, and the catch and finally blocks undo only those. The path helpers build
 * a client folder tree under a base directory and append a suffix chosen from the type flag.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartDef;
import com.ralnetia.api.datasource.EssPartDefConnect;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPartitionDefFileInfo;
import com.ralnetia.services.olap.main.EssUtils;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Holds only static methods; all state comes from the Connection passed in, whose session each
 * request method here connects, uses and closes again.
 */
public class EssMAPIDir
{
    /**
     * Updates a linked reporting object for event 1, 2 or 3. When the event carries a file, the
     * file is uploaded through a temporary server object, which is then renamed after the object
     * number. The connection must be connected, and the handle and descriptor must be non-null.
     */
    public static void  LROUpdateObject(Connection ctx, EssLROHANDLE handle, short event, EssLRODESC pLRODESC)
                    throws EssMAPIException {
        // catchLockObject and catchRenameObject track which server-side steps have happened on the
        // temporary object, for the cleanup block at the end of the method.
        boolean catchLockObject = false,
                catchRenameObject = false,
                requireTempLRO = false;
        String location = "EssLROUpdateObject";

        if (!ctx.isConnected())
            throw new EssMAPIException(1030001);

        EssUtilsDir.checkNull(ctx, handle, location, 2);
        EssUtilsDir.checkNull(ctx, pLRODESC, location, 4);

        // valid events are 1 to 3
        if (event < 1 || event > 3) {
            throw new EssMAPIException(
                new EssMessage(1030715,4,event+"",null));
        }

        // check object types
        short objtype = pLRODESC.getObjType();
        // Object type 0 is only accepted with event 2; any other event is rejected with the event
        // number in the message.
        if ( objtype == 0 &&
            event != 2 ) {
            throw new EssMAPIException(
                new EssMessage(1030718,4,event+"",null));
        }

        // Object type 2 is likewise limited to event 2, with its own message code.
        if ( objtype == 2 &&
            event != 2) {
            throw new EssMAPIException(
                new EssMessage(1030721,4,event+"",null));
        }

        // event 1, and event 3 on object type 1, go through a temporary object
        if ( event == 1 ||
                (event == 3 &&
                objtype == 1 ) ) {
            // Example: event 3 with object type 1 sets the flag, while event 3 with a type other
            // than 0, 1 or 2 updates without uploading a file.
            requireTempLRO = true;
        }

        // Application and database come from the connection and name every temporary-object call
        // below.
        String application = ctx.getAppName();
        String database = ctx.getDbName();

        String tmpobject = null;

        // get temp obj for the LRO
        if (requireTempLRO) {
            // The application state supplies the size limit for uploaded files; a null result
            // aborts before anything is created on the server.
            EssAPPState appState = GetApplicationState(ctx,
            ctx.getAppName());

            if (appState == null) {
                throw EssMAPIException.create("Cannot_get_Application_state");
            }

            // The first info string of the descriptor is used as a local file path, both for the
            // size check and for the upload.
            String visiblename = pLRODESC.getInfo()[0];
            // A limit of zero or less disables the size check.
            if (appState.getLroSizeLimit() > 0) {
                File f = new File(visiblename);
                // if max lro size (in KB) is set, check size before sending the file

                if (f.length() > appState.getLroSizeLimit()*1024) {
                    // The limit is in kilobytes: with a limit of 100 the file may hold up to
                    // 102400 bytes, and a 102401-byte file is rejected before any server call. A
                    // missing file has length 0 and passes.
                    throw new EssMAPIException(
                        new EssMessage(1030712,4,appState.getLroSizeLimit()+"",null));
                }
            }

            // 134217728L is the type flag that getObjSuffix maps to the .lro suffix; the returned
            // name identifies the temporary object in every later call.
            tmpobject = EssAPIRept.eSSCreateTempObject(ctx, 134217728L, application, database);

            // put the file into the temporary object
            LockObject(ctx, 134217728L, application, database, tmpobject);
            // Set only after the lock call returns, so a failure inside LockObject leaves nothing
            // marked as locked.
            catchLockObject = true;

            // Uploads the local file into the locked temporary object.
            PutObject(ctx, 134217728L, application, database, tmpobject, visiblename, false);
        }

        // process LRO information
        EssReqUpdateLinkObject(ctx, handle, event, pLRODESC);

        // After the update request succeeds, the stored object for the handle is deleted first,
        // then the temporary object is unlocked, and then it is renamed, in that order.
        if (requireTempLRO) {
            EssRemoveLRO(ctx, handle);
            // The new name is the descriptor's object number written in decimal, the same form
            // EssRemoveLRO uses to find a stored object.
            String     newname = pLRODESC.getHObject().getHObject()+"";
            // Cleared before UnlockObject so the cleanup block below does not unlock the object a
            // second time.
            catchLockObject = false;
            UnlockObject(ctx, 134217728L, application, database, tmpobject);
            // give the temporary object the name of the LRO
            RenameObject(ctx, 134217728L, application, database, tmpobject, newname);
            catchRenameObject = true;
        }

        if (tmpobject != null && catchLockObject) {
            UnlockObject(ctx, 134217728L, application, database, tmpobject);
            if (!catchRenameObject)
                DeleteObject(ctx, 134217728L, application, database, tmpobject);
        }
    }

    /****************************************************************************
    * Name: EssLRODeleteObject
    * Description: Deletes a linked reporting object.
    * @param     pLROHand       (IN) EssLROHANDLE handle
    ****************************************************************************/
    public static void  LRODeleteObject(Connection ctx, EssLROHANDLE pLROHand)
                    throws EssMAPIException{

        String method = "EssLRODeleteObject";

        if (!ctx.isConnected()) {
            throw new EssMAPIException(1030001);
        }
        EssUtilsDir.checkNull(ctx, pLROHand, method, 2);

        // The reply descriptor's status decides whether EssRemoveLRO also deletes the stored
        // object named after the handle.
        EssLRODESC retlrodesc = EssReqDeleteLinkObject(ctx, pLROHand);

        // status bit 0x10: the stored object has to be removed as well
        if (retlrodesc != null && (retlrodesc.getStatus() & 0x10) > 0 )
            EssRemoveLRO(ctx, pLROHand);
    }

    /****************************************************************************
    * Name: EssReqDeleteLinkObject
    * Description: Sends the delete request for a linked reporting object.
    * @param     pLROHand       (IN) EssLROHANDLE handle
    * @return    EssLRODESC
    ****************************************************************************/
    private static EssLRODESC EssReqDeleteLinkObject(Connection ctx, EssLROHANDLE pLROHand)
                    throws EssMAPIException {

        EssLRODESC internallrodesc = null;

        if (!ctx.isConnected())
            throw new EssMAPIException(1030001);

        // The session belongs to the connection. It is connected here with the connection's
        // server, port, native flag and charset, and closed again in finally, so each call makes
        // its own exchange.
        EssNetClient session = ctx.getSession();
        try{
            session.connect(ctx.getServerName(), ctx.getServerPort(), ctx.getIfAppNative(),ctx.getNativeCharset());

            // Request 15402 has one argument, matching the single struct sent next. The handle
            // goes as struct type 89 and the reply is read as type 88, the same type codes the
            // update request uses.
            session.adNetSendRequest(15402, 1, ctx.getLoginID());

            session.adNetSendStruct(pLROHand, 89);
            session.adNetReceiveResponse();

            // Server errors are checked before the reply struct is read.
            checkNetError(ctx, session);
            internallrodesc = (EssLRODESC)session.adNetReceiveStruct((short)88);

            // A missing reply struct becomes an error rather than a null return, so callers get
            // either a descriptor or an exception.
            if (internallrodesc == null) {
                throw new EssMAPIException(
                    new EssMessage(1140003,4));
            }

        } catch (IOException e) {
            // I/O failures are rethrown as EssMAPIException carrying only the message.
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                // Disconnect errors are ignored so they cannot replace an exception from the try
                // block, and close still runs after a failed disconnect.
                session.reqDisconnect();
            } catch (java.io.IOException ec) {
            }
            session.close();
        }
        return internallrodesc;
    }

    /****************************************************************************
    * Name: EssReqUpdateLinkObject
    * Description: Sends the update request for a linked reporting object.
    * @param     pLROHand       (IN) EssLROHANDLE handle
    ****************************************************************************/
    private static void EssReqUpdateLinkObject(Connection ctx, EssLROHANDLE pLROHand,
    short event, EssLRODESC pLRODESC)
                    throws EssMAPIException {

        if (!ctx.isConnected())
            throw new EssMAPIException(1030001);

        EssNetClient session = ctx.getSession();
        try{
            session.connect(ctx.getServerName(), ctx.getServerPort(), ctx.getIfAppNative(),ctx.getNativeCharset());
            // The argument count is 2 for event 1 (handle and event) and 3 for events 2 and 3,
            // which also send the descriptor.
            session.adNetSendRequest(15403, event>1 ? 3: 2, ctx.getLoginID());

            session.adNetSendStruct(pLROHand, 89);

            session.adNetSendData(new Short(event), 4, 2);
            // the descriptor is only sent for events above 1
            if (event > 1) session.adNetSendStruct(pLRODESC, 88);

            // The response is only checked for a server error; nothing is read back.
            session.adNetReceiveResponse();
            checkNetError(ctx, session);

        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                session.reqDisconnect();
            } catch (java.io.IOException ec) {
            }
            session.close();
        }
    }

    /****************************************************************************
    * Name: EssRemoveLRO
    * Description: Deletes the stored object of a linked reporting object.
    * @param     pLROHand       (IN) EssLROHANDLE handle
    ****************************************************************************/
    public static void EssRemoveLRO(Connection ctx, EssLROHANDLE pLROHand)
                    throws EssMAPIException {
        String namestr = "";

        String method = "EssRemoveLRO";

        if (!ctx.isConnected()) {
            throw new EssMAPIException(1030001);
        }
        EssUtilsDir.checkNull(ctx, pLROHand, method, 2);
        // the stored object is named after the object handle
        namestr = pLROHand.getHObject()+"";
        // Example: a handle whose object number is 42 deletes the object named "42" with type flag
        // 134217728L (.lro) in the connection's application and database.
        DeleteObject(ctx, 134217728L, ctx.getAppName(),
            ctx.getDbName(), namestr);
    }

    /**
     * Fetches an application's state record, which LROUpdateObject uses for its upload size limit.
     * Unlike the LRO requests, it checks for a null connection and tests the connection with
     * isConnected(0, false, method). It also validates the application name and connects to the
     * session's agent port without the native flag and charset.
     */
    public static EssAPPState GetApplicationState(Connection ctx, String appName)
                    throws EssMAPIException, IllegalArgumentException {
        EssAPPState appState = null;

        String method = "EssGetApplicationState";

        if (ctx == null || !(ctx.isConnected(0, false, method)))
            throw new EssMAPIException(1030001);

        EssUtilsDir.checkAppName(ctx, appName, method, 2);

        EssNetClient session = ctx.getSession();

        try{
            session.connect(ctx.getServerName(), session.getAgentPort());
            // Request 12001 has one argument, the application name; the reply is read as struct
            // type 55 after the error check.
            session.adNetSendRequest(12001, 1, ctx.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetReceiveResponse();

            checkNetError(ctx, session);
            // receive message ['EssAPPState']
            appState = (EssAPPState)session.adNetReceiveStruct((short)55);
        } catch (IOException e) {
            // The I/O failure is logged at debug level before being rethrown as EssMAPIException.
            DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage());
        } finally {
            try {
                session.reqDisconnect();
            } catch (java.io.IOException ec) {
            }
            session.close();
        }
        // May be null if no reply struct arrived; LROUpdateObject treats that as an error.
        return appState;
    }

    static String adGetObjPath(Connection ctx, long objType,
        String appName, String dbName, String objName, boolean checkExistence)
        throws EssMAPIException {
        if ((appName == null) || (appName.length() == 0)) {
            return new String(objName);
        }
        String path = adGetDbPath(ctx, appName, dbName, checkExistence);
        if (objName != null)
            path += objName;
        else path += "*";
        // A combined type mask gets an empty suffix, since getObjSuffix only matches single flags.
        path += getObjSuffix(objType);
        return path;
    }

    /**
     * Adds one entry to the table for each type flag set in objType, using the extension as both
     * key and value, and returns the table size. The table is not cleared first, so entries
     * already present are counted too, and an extension already present adds no second entry.
     * Example: objType 0x8000001 on an empty table adds .otl and .lro and returns 2.
     */
    static int adGetExtensions(long objType, Hashtable extensions)
    {
        int count = 0;
        if ((objType & 1L) > 0L)
            extensions.put(".otl", ".otl");
        if ((objType & 2L) > 0L)
            extensions.put(".csc", ".csc");
        if ((objType & 4L) > 0L)
            extensions.put(".rep", ".rep");
        if ((objType & 8L) > 0L)
            extensions.put(".rul", ".rul");
        if ((objType & 0x10L) > 0L)
            extensions.put(".alt", ".alt");
        if ((objType & 0x20L) > 0L)
            extensions.put(".str", ".str");
        if ((objType & 0x40L) > 0L)
            extensions.put(".bka", ".bka");
        if ((objType & 0x80L) > 0L)
            extensions.put(".bkb", ".bkb");
        if ((objType & 0x100L) > 0L)
            extensions.put(".xls", ".xls");
        if ((objType & 0x200L) > 0L)
            extensions.put(".wk1", ".wk1");
        if ((objType & 0x400L) > 0L)
            extensions.put(".wk3", ".wk3");
        if ((objType & 0x8000L) > 0L)
            extensions.put(".wk4", ".wk4");
        if ((objType & 0x800L) > 0L)
            extensions.put(".txt", ".txt");
        if ((objType & 0x10000L) > 0L)
            extensions.put(".wiz", ".wiz");
        if ((objType & 0x4000000L) > 0L)
            extensions.put(".sel", ".sel");
        if ((objType & 0x8000000L) > 0L)
            extensions.put(".lro", ".lro");
        if ((objType & 0x10000000L) > 0L)
            extensions.put(".eqd", ".eqd");
        if ((objType & 0x2000000L) > 0L)
            extensions.put(".opg", ".opg");
        count = extensions.size();
        return count;
    } // adGetExtensions

    /**
     * The long is narrowed to int before the switch, so only flags in the low 32 bits can match.
     * Any value that is not exactly one listed flag, such as 0 or 3, returns an empty string.
     */
    static String getObjSuffix(long objType)
    {
        // maps a single object type flag to its file suffix
        String retstr = "";
        switch ((int) objType) {
        case 1:
            retstr = ".otl";
            break;
        case 2:
            retstr = ".csc";
            break;
        case 4:
            retstr = ".rep";
            break;
        case 8:
            retstr = ".rul";
            break;
        case 16:
            retstr = ".alt";
            break;
        case 32:
            retstr = ".str";
            break;
        case 64:
            retstr = ".bka";
            break;
        case 128:
            retstr = ".bkb";
            break;
        case 256:
            retstr = ".xls";
            break;
        case 512:
            retstr = ".wk1";
            break;
        case 1024:
            retstr = ".wk3";
            break;
        case 2048:
            retstr = ".txt";
            break;
        case 32768:
            retstr = ".wk4";
            break;
        case 65536:
            retstr = ".wiz";
            break;
        case 1048576:
            retstr = ".ddb";
            break;
        case 33554432:
            retstr = ".opg";
            break;
        case 67108864:
            retstr = ".sel";
            break;
        case 134217728:
            retstr = ".lro";
            break;
        case 268435456:
            retstr = ".eqd";
            break;
        default:
            retstr = "";
        }

        return retstr;
    }

    /**
     * Returns the local folder for an application and database as <base>/client/<app>/<db>/,
     * always ending with a separator. Each level has its own message codes, one for a missing
     * folder and one for a folder that could not be created. Since mkdir creates one level at a
     * time, the base folder must already exist for client to be created.
     */
    static String adGetDbPath(Connection ctx, String appName,
        String dbName, boolean checkExistence)
        throws EssMAPIException
      {
        String essbasehome;
        // Trimmed so spaces around the configured path do not end up in the folder names.
        if (Constants.ARBORPATH != null)
            essbasehome = Constants.ARBORPATH.trim();
        else
            essbasehome = "C:\\Hyperion\\Ralnetia70";
        String path = essbasehome
           + File.separator + "client";

        // missing folders are created only if checkExistence is set
        if (!EssUtilsDir.fileExists(path)) {
           if (!checkExistence)
           {
               throw new EssMAPIException(
           		new EssMessage(1030205, 4, path, null));
           }
           File aFile = new File(path);
           if ( !aFile.mkdir()) {
                    throw new EssMAPIException(
            		new EssMessage(1030204, 4, path, null));
            }
        }

        // A null or empty application skips this level.
        if (appName != null && appName.length() != 0) {
            path = path + File.separator + appName;
            if (!EssUtilsDir.fileExists(path)) {
                if (!checkExistence) {
                    throw new EssMAPIException(
                		new EssMessage(1030208, 4, appName, null));
                }
                File aFile = new File(path);
                if ( !aFile.mkdir()) {
                    throw new EssMAPIException(
                		new EssMessage(1030206, 4, appName, null));
                }
            }
        }

        // The database level is added even when the application level was skipped, giving
        // <base>/client/<db>/.
        if (dbName != null && dbName.length() != 0) {
            path = path + File.separator + dbName;
            if (!EssUtilsDir.fileExists(path)) {
                if (!checkExistence) {
                        throw new EssMAPIException(
                		new EssMessage(1030211, 4, dbName, null));
                    }
                File aFile = new File(path);
                if ( !aFile.mkdir()) {
                        throw new EssMAPIException(
                		new EssMessage(1030209, 4, dbName, null));
                }
            }
        }
        // adGetObjPath appends the object name directly, so the trailing separator is required.
        return  path + File.separator;
    } // adGetDbPath


/**
 * Creates an empty temp file and returns absolute path of that file name.
 * The temp file is created in the directory given by the system.dataDir property.
 */
    static String getTempName(Connection ctx, long lObjType, String appName,
                    String dbName)
     throws EssMAPIException {
    String tmpObj = null;
    try {
        // The folder comes from the system.dataDir property. An EssException from the property
        // lookup and an IOException from file creation both become EssMAPIException with the same
        // message.
        String systemdatadir = RalnetiaProperties.getInstance().getStringValue("system.dataDir");
        // createTempFile creates the empty file itself and puts a random part between the prefix
        // and the suffix, such as ess<random>.lro for type 134217728L.
        tmpObj = (File.createTempFile("ess", getObjSuffix(lObjType),new File(systemdatadir))).getAbsolutePath();
    } catch (IOException e) {
        throw new EssMAPIException(e.getMessage());
    } catch (EssException e) {
        throw new EssMAPIException(e.getMessage());
    }
    return tmpObj;

}

    /* retrieve partition definition */
   private static EssPart ReadPartitionFile(Connection ctx, String appName,
                   String dbName, boolean includeCellText) throws EssMAPIException{
    // oLocked, oDeleteTmp and catchPartHand record which resources were acquired, so the finally
    // block releases only those.
    String tmpFileName = null;
    EssPart pPartDes = null;
    String partAppName = appName;
    String partDbName = dbName;
    int oLocked = 0;
    int oDeleteTmp = 0;
    int catchPartHand = 0;

    // SetActive runs before the try, so if it fails the finally block is skipped entirely.
    SetActive(ctx, appName, dbName);
    try {
        pPartDes = new EssPart();
        // 1048576L is the flag getObjSuffix maps to .ddb; the listing for the active application
        // and database decides which partition object is read.
        EssOBJINFO[] ObjInfo = ListObjects(ctx, 1048576L,
                                    appName, dbName);

        // When no partition object exists, null is returned, and the finally block has nothing to
        // release.
        if (ObjInfo.length == 0 ) {
            return null;
        }

        // take the first object found
        partAppName = ObjInfo[0].getAppName();
        partDbName = ObjInfo[0].getDbName();

        // The definition is copied into a local temp file, and the object name passed is the
        // database name, the same name NewPartitionFile gives the partition object.
        tmpFileName = getTempName(ctx, 1048576L, appName, dbName);
        GetObject(ctx, 1048576L, partAppName, partDbName, partDbName,
                tmpFileName, includeCellText);
        // Set right after GetObject so the temp file is removed even if opening or reading it
        // fails.
        oDeleteTmp = 1;

        // The same flag that was passed to GetObject decides whether the finally block unlocks the
        // object.
        if (includeCellText) {
            // the object has to be unlocked afterwards
            oLocked = 1;
        }

        // The handle of the opened file is stored at once so the finally block closes it if
        // reading fails.
        EssPartitionDefFileInfo structPartInfo = EssAPIMCube.PartitionOpenDefFile(ctx, tmpFileName);
        catchPartHand = structPartInfo.getFileHandle();
        pPartDes = EssAPIMCube.PartitionReadDefFile(ctx, structPartInfo.getFileHandle());
        // The header comes from the open step, not from the read result, and is copied onto the
        // returned definition.
        pPartDes.setFileHeader(structPartInfo.getPart().getFileHeader());

    } catch (EssMAPIException e) {
        // The exception is rebuilt from its message only.
        throw new EssMAPIException(e.getMessage());
    } finally {
        try {
            // Release order is to close the file handle, then delete the temp file, then unlock
            // the server object; a failure in one step skips the rest and is rethrown.
            if (catchPartHand != 0) EssAPIMCube.PartitionCloseDefFile(ctx, catchPartHand);
            if (oDeleteTmp == 1)    EssUtilsDir.removeFile(tmpFileName);
            if (oLocked == 1) UnlockObject(ctx, 1048576L, partAppName, partDbName, partDbName);
        } catch (EssMAPIException errorValue) {
            throw new EssMAPIException(errorValue.getMessage());
        }
    }
    return pPartDes;
}

    /**
     * Returns the index of the first partition in dest that matches, or -1 if none does. A match
     * needs the same server, application and database as sour, and the same operation and
     * direction types as the first partition of defconnect, which must hold at least one part.
     * Only the first getPartCount entries of the parts array are searched, and an empty dest
     * returns -1.
     */
    private static short findPart(EssPartDefConnect sour, EssPart dest,
        EssPart defconnect, boolean matchmachine) {
        short rc = -1;
        short I;
        EssPartDef[] tmplistparts = dest.getParts();
        short nparts;

        nparts = dest.getPartCount();

        for (I = 0; I < nparts; I++) {
            // Without an exact match, different names for the same host
            // are accepted through compareHosts.
            boolean pass = false;

            if (matchmachine)
                pass = tmplistparts[I].getConnection().getSvrName().equals(sour.getSvrName());
            else
                pass = EssUtilsDir.compareHosts(tmplistparts[I].getConnection().getSvrName(),
                        sour.getSvrName());
            // Application and database names go through EssUtils.compareStrings with its flag set
            // to false; a result of 0 counts as a match.
            if (pass &&
                   (EssUtils.compareStrings(
                       tmplistparts[I].getConnection().getAppName(), sour.getAppName(),
                       false) == 0) &&
                   (EssUtils.compareStrings(
                       tmplistparts[I].getConnection().getDbName(), sour.getDbName(),
                       false) == 0)) {
                // Check to see if type of the partition is the same
                if (tmplistparts[I].getTypedata().getOperationType() ==
                       defconnect.getParts()[0].getTypedata().getOperationType() &&
                       tmplistparts[I].getTypedata().getDirectionType() ==
                       defconnect.getParts()[0].getTypedata().getDirectionType()) {
                    // Found
                    rc = I;

                    break;
                }
            }
        }

        return rc;
    }

/**
 * Takes the EssPart and deletes the partition identified by 'index' depending on
 * 'cantdel'. If cantdel is true then the parts array of the 'EssPart'
 * object is reallocated without that partition.
 *
 * @param  cantdel  tells if the partition can be deleted or not
 * @param  plstpartdef  EssPart structure which contains Part array.
 * @param  index            identifies which is the part to be deleted.
 * @return true if partitions remain after the deletion
 */
    private static boolean deletePartition(boolean cantdel, EssPart plstpartdef,
        short index) {
        // With cantdel false the structure is left unchanged and false is returned.
        if (cantdel) {
            // copy all partition-defs except the one at index
            EssPartDef[] tmplistparts = plstpartdef.getParts();
            short nparts = plstpartdef.getPartCount();
            // Example: with three parts and index 1, the new array holds parts 0 and 2, the count
            // drops to 2, and true is returned. index must lie between 0 and count-1.
            if ((short) (plstpartdef.getPartCount() - 1) != 0) {

                EssPartDef[] ptr = new EssPartDef[nparts - 1];
                short I;
                short J;
                short K;
                for (I = 0; I < index; I++) {
                    ptr[I] = tmplistparts[I];
                }
                J = index;
                for (K = (short) (index + 1); K < nparts; K++) {
                    ptr[J] = tmplistparts[K];
                    J++;
                }

                plstpartdef.setParts(ptr);
                plstpartdef.setPartCount( (short) (nparts - 1));
                // The serial number is lowered by one whichever index was removed.
                plstpartdef.setMaxSerialNo(plstpartdef.getMaxSerialNo()-1);
                return true;
            }
            else {
                // Removing the only remaining part leaves a null array and a count of 0, and the
                // serial number is left as it was.
                plstpartdef.setParts(null);
                plstpartdef.setPartCount((short)0); 
                return false;
            }
        }

        else {
            return false;
        }
    }


  /**
     * Creates a new partition definition file on the server and returns
     * the server name stored in its file header.
     *
     * @param appName    app name
     * @param delDef     if true, delete the partition object again afterwards
     * @param create     passed on to PartitionNewDefFile
     */
    private static String NewPartitionFile(Connection ctx, String appName, String dbName,
                    boolean delDef, boolean create) throws EssMAPIException {
        // tmp partition object name is same as dbname
        String partname = dbName;

        String oTmpFileName = null;

        // oDeleteTmp, catchDelete, catchLockHand and catchPartHand mark what has been acquired, so
        // the catch and finally blocks undo only that.
        int oDeleteTmp = 0;
        int catchDelete = 0;
	    int catchLockHand = 0;
        int catchPartHand = 0;
        String svr_done;

        try {
            try {
                SetActive(ctx, appName, dbName);

                // The temp file for the local definition is created by getTempName in
                // system.dataDir with the .ddb suffix of type 1048576L.
                oTmpFileName = getTempName(ctx, 1048576L, appName, appName);
                EssPartitionDefFileInfo structPartInfo =  EssAPIMCube.PartitionNewDefFile(ctx, oTmpFileName,
                                              new EssPARTCONNECTINFO(ctx.getServerName(),appName,dbName),create);
                catchPartHand = structPartInfo.getFileHandle();
                oDeleteTmp = 1;

                // The server object is created and then locked before the definition is uploaded
                // into it.
                CreateObject(ctx, 1048576L, appName, dbName, partname);
                catchDelete = 1;

                LockObject(ctx, 1048576L, appName, dbName, partname);
                catchLockHand = 1;

                EssAPIMCube.PartitionWriteDefFile(ctx, catchPartHand, structPartInfo.getPart(), null);
                // The definition file is closed before PutObject uploads it.
                EssAPIMCube.PartitionCloseDefFile(ctx, catchPartHand);
                PutObject(ctx, 1048576L, appName, dbName, partname, oTmpFileName, true);
                // The lock flag is cleared after PutObject is called with true, so a later failure
                // no longer tries to unlock the object.
                catchLockHand = 0;
                EssAPIMCube.PartitionReplaceDefFile(ctx);
                // read the definition back to get the server name from its header
                EssPart ploadpartdef = ReadPartitionFile(ctx, appName, dbName, false);
                String server = ploadpartdef.getFileHeader().getServer();
                EssAPIMCube.PartitionCloseDefFile(ctx,catchPartHand);
                // With delDef set, the server object exists only long enough to obtain the server
                // name.
                if (delDef) {
                    DeleteObject(ctx, 1048576L, appName, dbName, partname);
                }
                svr_done = server;
            } catch (EssMAPIException e) {
                // On failure the object is unlocked if still locked and deleted if it was created.
                // Errors from these cleanup calls are ignored, so the original exception is the
                // one rethrown.
                if (catchLockHand != 0) {
                    try {
                        UnlockObject(ctx, 1048576L, appName, dbName, partname);
                    } catch (EssMAPIException errorValue2) {
                    }
                }
                if (catchDelete != 0) {
                    try {
                        DeleteObject(ctx, 1048576L, appName, dbName, partname);
                    } catch (EssMAPIException errorValue2) {
                    }
                }
                throw e;
            }
        } finally {
            // close partition file before deleting it
            try {
                // The finally block runs after the catch, so once the definition file was opened,
                // the temp file is removed on success and on failure alike.
                if (catchPartHand != 0) EssAPIMCube.PartitionCloseDefFile(ctx,catchPartHand);
                if (oDeleteTmp == 1) EssUtilsDir.removeFile(oTmpFileName);
            } catch (EssMAPIException errorValue) {
                throw errorValue;
            }
        }
        return svr_done;
    } // end NewPartitionFile

/**
 * Checks whether the server of either connection is older than the
 * minimum server virtual version.
 *
 * @return  true if both connections are given and at least one of their
 *          servers is below that version
 */
    private static boolean isDifferentVersion(Connection conn,
        Connection conndes) {
        boolean boolIsdifferent = false;
        // Example: one server at the threshold and the other below it gives true; both at or above
        // it give false.
        if (conn != null && conndes != null
                &&
            (conn.getServerVirtualVersion() < 3116312306122752L ||
             conndes.getServerVirtualVersion() < 3116312306122752L)) {
            boolIsdifferent = true;
        }
        return boolIsdifferent;
    }
}
