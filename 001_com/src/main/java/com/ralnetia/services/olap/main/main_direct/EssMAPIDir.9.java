/*
 * Runs object operations and a calculation-status query against an OLAP server through the
 * EssNetClient session held by a Connection. When the connection reports local mode, most methods
 * work on local files instead. Each public static method checks the connection and validates its
 * arguments through EssUtilsDir. Remote methods then connect to the agent port, send a numbered
 * request followed by typed data items, and check the reply through checkNetError or the response
 * code. File transfers stream blocks, each a Short size followed by bytes, and end with an empty
 * item. Object-type-1 transfers write a local file id into certain 8192-byte blocks, and failed
 * downloads delete the partly written local file.
 */
package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.api.datasource.EssCalcInfo;
import com.ralnetia.api.datasource.EssCalcState;
import com.ralnetia.api.datasource.EssCalcStatus;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides direct API methods
 *
 */
public class EssMAPIDir {

    /**
     * Returns the state of each calculator calculation(S) that
     * has started or queued, but not yet finished.
     *
     * @return a newly created <code>EssCalcStatus</code> object.
     */
    public static EssCalcStatus GetCalcState(Connection conn)
      throws EssMAPIException
    {

        // Sends request 10504 with no data items and reads a state struct. When that struct's
        // state is 0, it then reads a record count of (Short, String) pairs, each becoming an
        // EssCalcInfo. The returned EssCalcStatus pairs the struct with that list, and the list
        // stays empty when the state is non-zero or the struct is null.
        String           signature   = "EssGetCalcState";
        short            swoRec;
        EssCalcInfo      calcInfo;
        List           calcInfoList  = new ArrayList();
        EssCalcState     calcState     = null;

        // This default is never returned: the success path returns the received struct, and every
        // failure throws.
        calcState = new EssCalcState((short)0, (short)1, (short)0);

        // A failed connection check ends the call with error 1030001 before any request is sent.
        if (!conn.isConnected(3,false,signature,false)) {
            // throw exception EASAPINotConn
            throw new EssMAPIException(1030001);
        }

        EssNetClient session =conn.getSession();
        try {
            // The second argument equals the number of data items sent after the request. It is 0
            // here, 4 in LockObject (type, app, database, object name) and 5 in RenameObject.
            session.adNetSendRequest(10504, 0,conn.getLoginID());
            session.adNetReceiveResponse();
            // Error status in the response is handled by checkNetError before any reply data is
            // read.
            checkNetError(conn,session);
            calcState = (EssCalcState) session.adNetReceiveStruct((short) 130);
            if (calcState != null && calcState.getState()==0) {
                int recCount = calcState.getRecCount();
                // Records are read in strict Short-then-String order. With a record count of 2,
                // the stream is Short, String, Short, String, giving two EssCalcInfo entries.
                for (int i = 0; i < recCount; i++){
                    swoRec   = ((Short)session.adNetReceiveData((short) 4)).shortValue();
                    String  calcName= (String)session.adNetReceiveData((short) 10);
                    calcInfo = new EssCalcInfo(swoRec,calcName);
                    calcInfoList.add(calcInfo);
                }
                // The connection state is reset and the async procedure ended only on the state-0
                // path. A null struct or any other state returns the status without these calls.
                conn.setState((short) 0);
                session.adNetDisconnectAsyncProc();
            }

            return new EssCalcStatus(calcState,calcInfoList);
        } catch (Exception gE ) {
            conn.setState((short) 0);
            session.adNetDisconnectAsyncProc();
            if (gE instanceof EssMAPIException)
            {
                throw (EssMAPIException) gE;
            }
            else
            {
                throw new EssMAPIException(gE.getMessage());
            }
        }

    }


    /**
     * Provides synchronization for multiple users trying to access same object simultaneously.
     * Only the first user to lock an object has read/write/execute access to that
     * object until it's unlocked.
     *
     * @param objType The type of the object to lock and unlock.
     * @param app     application name.
     * @param db      The database name.
     * @param objName The objct name
     */
    public static void LockObject(Connection conn, long objType, String app, String db, String objName)
      throws EssMAPIException
    {
        // Validates the connection and arguments, then in remote mode sends request 11304 with the
        // object type as an int and the app, database and object names as strings. In local mode
        // it returns after validation without sending anything.
        String   signature      =     "EssLockObject";

        if (conn == null || !conn.isConnected(0,false, signature, true)) {
            // throw exception
            throw new EssMAPIException(1030001);
        }

        // The trailing number given to each EssUtilsDir check matches the argument's position
        // counting conn as 1, so objType is 2, app 3, db 4 and objName 5.
        EssUtilsDir.checkObjectType(conn, objType, false, signature,2);
        // app must be non-null but may be empty, and only a non-empty name goes through
        // checkAppName. db may be null or empty, in which case its check is skipped.
        EssUtilsDir.checkNull(conn, app, signature,3);
        if(app.length() > 0) {
          EssUtilsDir.checkAppName(conn, app, signature,3);
        }
        if(db != null && db.length() > 0) {
          EssUtilsDir.checkDbName(conn, db, signature,4);
        }
        EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);

        // Turning null into an empty string lets a database item always be sent, keeping the four
        // items the request count declares.
        if(db==null)
        {
            db="";
        }
         // Local mode returns before the try block, so the session is neither connected nor
         // disconnected on this path.
         if (conn.getLocal()) {
           // do local
           return;
         }
        // do remote
        EssNetClient session =conn.getSession();
        try {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(11304, 4,conn.getLoginID());


            // objType is narrowed to int before sending, so only its low 32 bits reach the server.
            session.adNetSendData(new Integer((int) objType), 6, 4);
            session.adNetSendData(app, 10, 0);
            session.adNetSendData(db, 10, 0);
            session.adNetSendData(objName, 10, 0);
            session.adNetReceiveResponse();
            // IOExceptions from connecting or from the exchange become EssMAPIExceptions carrying
            // only their message.
            checkNetError(conn,session);
        }
        catch (IOException e)
        {
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            // Disconnect and close run on success and on failure. An IOException from
            // reqDisconnect is dropped so that close still runs and the original outcome is kept.
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }
    }


    /**
     * Removes the lock on an object.
     *
     * @param objType object type to unlock
     * @param app     application name.
     * @param db      database name.
     * @param objName object name
     */
    public static void UnlockObject(Connection conn, long objType, String app, String db, String objName)
      throws EssMAPIException
    {

        // Follows the same steps as LockObject but sends request 11305. It also calls
        // checkAgentValidity before connecting.
        String   signature  = "EssUnlockObject";

        if (conn == null || !conn.isConnected(0,false, signature,true)) {
            // throw exception
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkObjectType(conn, objType, false, signature,2);
        EssUtilsDir.checkNull(conn, app, signature,3);
        if(app.length() > 0) {
          EssUtilsDir.checkAppName(conn, app, signature,3);
        }
        if(db != null && db.length() > 0) {
          EssUtilsDir.checkDbName(conn, db, signature,4);
        }
        EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);

        if(db==null)
        {
            db="";
        }
        // The session is fetched before the local check but is used only on the remote path.
        EssNetClient session =conn.getSession();
        if (conn.getLocal()) {
           // do local
           return;
        }
        try {
            conn.checkAgentValidity(signature);
            session.connect(conn.getServerName(), session.getAgentPort());
            session.adNetSendRequest(11305, 4,conn.getLoginID());
            session.adNetSendData(new Integer((int) objType), 6, 4);
            session.adNetSendData(app, 10, 0);
            session.adNetSendData(db, 10, 0);
            session.adNetSendData(objName, 10, 0);
            session.adNetReceiveResponse();
            checkNetError(conn,session);
        }
        catch (IOException e)
        {
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }
    }

    /**
     * Creates an object on the server.
     *
     * @param objType  objecttype to create.
     * @param app      application name.
     * @param db       database name.
     * @param objName  name of object
     */
    public static void CreateObject(Connection conn, long objType, String app, String db, String objName)
    throws EssMAPIException
    {
        // In local mode, ensures a writable file exists at the path from adGetObjPath, passing
        // true as the last argument as PutObject does for its target. In remote mode it sends
        // request 11306 with the type and names.
        String signature  = "EssCreateObject";

        // Uses the three-argument isConnected overload, unlike the lock and delete methods.
        if (conn == null || !conn.isConnected(0, true, signature)) {
            // throw exception
            throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkObjectType(conn, objType, false, signature,2);
        // app goes straight to checkAppName, with no separate null check and no skip for an empty
        // name.
        EssUtilsDir.checkAppName(conn, app, signature,3);
        if(db != null && db.length() > 0) {
          EssUtilsDir.checkDbName(conn, db, signature,4);
        }

        EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);
        if(db==null) {     db=""; }

        EssNetClient session =conn.getSession();
        // Local and remote branches share one catch and finally, so local mode also runs
        // reqDisconnect and close on the session.
        try {
            if(conn.getLocal()) {
                String path = adGetObjPath
                    (conn,objType,app,db,objName,true);
                File objFile = new File(path);
                // An existing file is left as it is, not truncated. Only a missing file is
                // created, and a failed creation raises 1030201 with the path.
                if(!objFile.exists()) {
                    if(!objFile.createNewFile()) {
                        throw new EssMAPIException (new EssMessage
                             (1030201,
                                 4,
                                  path
                             ,null));
                    }
                }
                // An existing file that cannot be written raises the same 1030201 message, so a
                // normal return leaves a writable file at the path.
                if(objFile.exists() && !objFile.canWrite()) {
                   throw new EssMAPIException (new EssMessage
                             (1030201,
                                 4,
                                  path
                             ,null));

                }



            }
            else {
               conn.checkAgentValidity(signature);
               session.connect(conn.getServerName(), session.getAgentPort());
               session.adNetSendRequest(11306, 4,conn.getLoginID());
               session.adNetSendData(new Integer((int) objType),6, 4);
               session.adNetSendData(app, 10, 0);
               session.adNetSendData(db, 10, 0);
               session.adNetSendData(objName, 10, 0);
               session.adNetReceiveResponse();
               checkNetError(conn,session);

            }
        }
        catch (IOException e)
        {
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }

    }

    /**
     * Deletes an object from the server.
     *
     * @param objType object type to delete.
     * @param app     application name.
     * @param db      database name.
     * @param objName object name
     */
    public static void DeleteObject(Connection conn, long objType, String app, String db, String objName)
    throws EssMAPIException
    {

        // Removes the object's file locally, or sends request 11307 with the type and three names
        // remotely.
        String             signature  = "EssDeleteObject";

        if (!conn.isConnected(0,false, signature, true)) {
            // throw exception
          throw new EssMAPIException(1030001);
        }


        EssUtilsDir.checkObjectType(conn,objType,false,signature,2);
        EssUtilsDir.checkAppName(conn, app, signature,3);
        if(db != null && db.length() > 0) {
          EssUtilsDir.checkDbName(conn, db, signature,4);
        }
        // The object name is checked only when bit 0x20000 of objType is clear. For objType
        // 0x20001 the check is skipped and objName is used as given.
        if ((objType & 0x20000L) == 0) {
           EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);
        }
        if(db==null) {db=""; }
        EssNetClient session =conn.getSession();
        try {
            if(conn.getLocal()) {
               String path = adGetObjPath
                   (conn,objType,app,db,objName,false);
               File objFile = new File(path);
               // A missing file is treated as already deleted. Only an existing file that delete()
               // fails to remove raises 1030202 with the path.
               if(objFile.exists() && !objFile.delete()) {
                   throw new EssMAPIException (new EssMessage
                             (1030202,
                                 4,
                                  path
                             ,null));
                }
            }
            else {
              conn.checkAgentValidity(signature);
              session.connect(conn.getServerName(), session.getAgentPort());
              session.adNetSendRequest(11307, 4,conn.getLoginID());
              session.adNetSendData(new Integer((int) objType),6, 4);
              session.adNetSendData(app, 10, 0);
              session.adNetSendData(db, 10, 0);
              session.adNetSendData(objName, 10, 0);
              session.adNetReceiveResponse();
              checkNetError(conn,session);
            }
        }
        catch (IOException e)
        {
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }
    }

    /**
     * Renames an object in the server.
     *
     * @param objType object type to rename.
     * @param app     application name.
     * @param db      database name.
     * @param objName object name to rename.
     * @param newObjName new  object name.
     */
    public static void RenameObject(Connection conn, long objType, String app, String db, String objName ,
                                    String newObjName)
      throws EssMAPIException
    {

        // Renames the object's file locally, or sends request 11309 with the type, app, database,
        // old name and new name remotely.
        String   signature    = "EssRenameObject";

        if (!conn.isConnected(0, false, signature, true)) {
            // throw exception
          throw new EssMAPIException(1030001);
        }


        EssUtilsDir.checkObjectType(conn, objType, false, signature,2);

        EssUtilsDir.checkAppName(conn, app, signature,3);
        if(db != null && db.length() > 0) {
          EssUtilsDir.checkDbName(conn, db, signature,4);
        }
        EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);
        // Both names are checked against the same objType, with the new name reported as argument
        // 6.
        EssUtilsDir.checkObjectName(conn, newObjName, signature,6, objType);

        if(db==null)
        {
            db="";
        }

        EssNetClient session =conn.getSession();
        try {
           if(conn.getLocal()) {
              // Both paths come from adGetObjPath with the same type, app and database, differing
              // only in the object name.
              String path = adGetObjPath
                   (conn,objType,app,db,objName,false);
              File objFile = new File(path);
              path = adGetObjPath
                   (conn,objType,app,db,newObjName,false);
              // A failed renameTo raises 1030203, naming the old object name rather than a path.
              if(!objFile.renameTo(new File(path)) ) {
                   throw new EssMAPIException (new EssMessage
                             (1030203,
                                 4,
                                  objName
                             ,null));
                }

           }
          else {

            conn.checkAgentValidity(signature);
            session.connect(conn.getServerName(), session.getAgentPort());
            // Five data items follow, the new name being the fifth, hence the count 5.
            session.adNetSendRequest(11309, 5,conn.getLoginID());
            session.adNetSendData(new Integer((int) objType),6, 4);
            session.adNetSendData(app, 10, 0);
            session.adNetSendData(db, 10, 0);
            session.adNetSendData(objName, 10, 0);
            session.adNetSendData(newObjName, 10, 0);
            session.adNetReceiveResponse();
            checkNetError(conn,session);
          }
        }
        catch (IOException e)
        {
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }
    }

    /**
     * Copies a file from the server to a local file
     *
     * @param objType   object type to copy.
     * @param app       application name.
     * @param db        database name.
     * @param objName   object name on the server.
     * @param localname local file name.
     * @param bAppend   append flag.
     */
    public static void GetObject(Connection conn, long objType, String app, String db, String objName ,
                                    String localname, boolean bAppend)
      throws EssMAPIException
    {

        // Downloads an object into localname. In remote mode it opens the local file first and
        // then writes each block the server streams. In local mode it copies the file at the
        // adGetObjPath location with eSSCopyFile.
        String signature    = "EssGetObject";
        RandomAccessFile destFile  = null;
        // Uses the no-argument isConnected, as the other transfer methods do.
        if (!conn.isConnected())
        {
            // throw exception
          throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkObjectType(conn, objType, false, signature,2);
        EssUtilsDir.checkNull(conn, app, signature,3);
        if(app.length() > 0) {
          EssUtilsDir.checkAppName(conn, app, signature,3);
        }
        if(db != null && db.length() > 0) {
          EssUtilsDir.checkDbName(conn, db, signature,4);
        }
        EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);
        EssUtilsDir.checkNull(conn, localname, signature,6);

        if(db==null)
        {
            db="";
        }

        EssNetClient session =conn.getSession();


         try {
            if(!conn.getLocal()) {
                byte[] fileId;
                try {
                    // The local file is opened before contacting the server, so an unwritable
                    // destination raises 1030201 naming localname. With bAppend, writing starts at
                    // the current end; otherwise the file is truncated to zero length.
                    destFile  = new RandomAccessFile(localname,"rw");
                    fileId = new byte[20];
                    // fileId is a 20-byte buffer passed to api_fileId for the local name. Its
                    // contents are later placed into matching 8192-byte blocks.
                    api_fileId(localname,true,fileId);
                    if (bAppend) {
                        destFile.seek(destFile.length());
                    } else {
                        destFile.setLength(0);
                    }
                }
                catch (IOException ioE) {
                    throw new EssMAPIException(new EssMessage
                                                 (1030201,
                                                  4,
                                                  localname,
                                                  null
                                                  ));

                 }
                conn.checkAgentValidity(signature);
                session.connect(conn.getServerName(), session.getAgentPort());
                session.adNetSendRequest(11311, 5,conn.getLoginID());
                session.adNetSendData(new Integer((int) objType),6, 4);
                session.adNetSendData(app, 10, 0);
                session.adNetSendData(db, 10, 0);
                session.adNetSendData(objName, 10, 0);
                // bAppend is also sent to the server, the same flag that chose seek or truncate
                // locally.
                session.adNetSendData(bAppend, 9, 1);
                session.adNetReceiveResponse();
                checkNetError(conn,session);
                byte[] tempBuffer = null;
                Short blockSize;
                short bockSizeResp;
                // Each block arrives as a Short size followed by a byte array. The loop ends when
                // either item comes back null, which marks the end of the stream.
                while( (blockSize = (Short)session.adNetReceiveData((short) 4)) != null){
                    bockSizeResp = blockSize.shortValue();

                    tempBuffer = (byte[])session.adNetReceiveData((short) 12);
                    if (tempBuffer != null) {
                        // Patching applies only to object type 1, and only when the server reports
                        // a block size of exactly 8192; other blocks are written unchanged.
                        if (objType == 1L && bockSizeResp == 8192) {
                            // Bytes 12 to 15 are combined with byte 15 as the most significant.
                            // The result is compared with two constants and with their swapWord
                            // results, so a match is found in either form.
                            int blockId = (((int)tempBuffer[15] << 24) +
                                           ((int)tempBuffer[14] << 16) +
                                           ((int)tempBuffer[13] << 8)  +
                                           ((int)tempBuffer[12] << 0));
                            if (blockId == swapWord(340322) || blockId == swapWord(398689) ||
                                blockId == 340322 || blockId == 398689) {
                                // Check block id of the directory block  it is file id block

                                if ((destFile.getFilePointer() != 2787934208L) &&
                                    (destFile.getFilePointer() != 3266076672L)){
                                    // The pointer has not yet moved past this block when the test
                                    // is made, so the value compared is the offset where the
                                    // block starts. Where it matches neither offset, the local fileId
                                    // replaces bytes 52 to 71 before the block is written.
                                    System.arraycopy(fileId,0,tempBuffer,52,20);
                                }
                            }
                        }
                    // Each non-null buffer, patched or not, is written at the current file
                    // pointer.
                    destFile.write(tempBuffer);
                    }
                    else {
                        break;
                    }
                }


                // On success the file is closed here; the catch block closes it only after a
                // failure.
                destFile.close();
            } else {
                // Local mode builds the source path with false as the last argument, as delete and
                // rename do, and copies it to localname.
                String  sourcePath = adGetObjPath
                           (conn,objType,app,db,objName,false);
                 EssUtilsDir.eSSCopyFile(conn,sourcePath,localname);
            }
        }
        catch (Exception e) {
            // After any failure, the local file is closed if it was opened and then localname is
            // deleted if it exists. The exception is then rethrown unchanged if it is an
            // EssMAPIException, or wrapped by its message otherwise.
            if(destFile != null) {
                try {
                    destFile.close();
                }
                catch (IOException ioEx) {
                    // A close failure is only logged, so the delete and the rethrow still happen.
                    DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                    "Cannot_delete_temp_file_Error", new Object [] {ioEx.getMessage()}, "");
                }
            }
            // delete the partially written target file
            File destFil = new File(localname);
            if(destFil.exists()) {
                destFil.delete();
            }

           if (e instanceof EssMAPIException)
            {
                throw (EssMAPIException) e;
            }
            else
            {
                throw new EssMAPIException(e.getMessage());
            }
        }
        finally
        {
            // Runs on every path, local or remote, success or failure; reqDisconnect errors are
            // ignored.
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();

        }

    }





    /**
     * Copies a local file to an object on the server.
     *
     * @param objType   object type to copy.
     * @param app       application name.
     * @param db        database name.
     * @param objName   object name on the server.
     * @param localname local file name.
     * @param append    append flag.
     */
    public static void PutObject(Connection conn, long objType, String app, String db, String objName ,
                                    String localname,boolean append)
      throws EssMAPIException
    {

        // Uploads localname to an object. Local mode copies it to the adGetObjPath target built
        // with true. Remote mode sends request 11303 with five items, waits for a zero response,
        // streams the file in blocks, sends an empty terminator item and checks a second response.
        String signature    = "EssPutObject";
        EssRandomAccessFile  srcFile  = null;
        boolean isFileId =false;
        byte [] fileId  = null;
        if (!conn.isConnected())
        {
            // throw exception
          throw new EssMAPIException(1030001);
        }

        EssUtilsDir.checkObjectType(conn, objType, false, signature,2);
        EssUtilsDir.checkNull(conn, app, signature,3);
        EssUtilsDir.checkNull(conn, objName, signature,5);
        EssUtilsDir.checkObjectName(conn, objName, signature,5, objType);

        boolean  bAllowNull = false;
        // Only object type 1048576 may be put with a null localname. In that case no file is read,
        // fileSize stays 0 and only the terminator is sent.
        if(objType == 1048576L && localname==null) {
           bAllowNull = true;
        }

        if(!bAllowNull) {
            EssUtilsDir.checkNull(conn, localname, signature,6);

            // A missing local file raises 1030212, naming objName rather than the local path.
            if(!EssUtilsDir.fileExists(localname)) {
                throw new EssMAPIException(new EssMessage
                                                 (1030212,
                                                  4,
                                                  objName,
                                                  null
                                                  ));
            }
            if(db==null)  {db="";  }
        }
        EssNetClient session =conn.getSession();

        try {
           if(conn.getLocal()) {
               EssUtilsDir.eSSCopyFile(conn,localname,
                  adGetObjPath(conn,objType,app,db,
                        objName,true));
           }
           else {

               // For type 1 the file is opened once as an EssRandomAccessFile. When eSSOpenFile
               // returns true, a 20-byte fileId is prepared and 8192-byte blocks are used;
               // otherwise blocks are 1000 bytes.
               if (objType == 1L) {
                   srcFile = new  EssRandomAccessFile(localname,"r");
                   isFileId = srcFile.eSSOpenFile();
                   srcFile.close();
                   if (isFileId) {
                      fileId = new byte[20];
                      api_fileId(localname,true,fileId);
                   }
               }

               conn.checkAgentValidity(signature);

               session.connect(conn.getServerName(), session.getAgentPort());
               session.adNetSendRequest(11303, 5,conn.getLoginID());
               session.adNetSendData(new Integer((int) objType),6, 4);
               session.adNetSendData(app, 10, 0);
               session.adNetSendData(db, 10, 0);
               session.adNetSendData(objName, 10, 0);
               session.adNetSendData(append, 9, 1);
               // did agent find this file
               if (session.adNetReceiveResponse() != 0)
               {
                 // A non-zero first response means the request was not accepted, and the session's
                 // last message becomes the exception.
                 EssMessage lastMsg = session.getLastMesg();
                 throw new EssMAPIException(lastMsg);
               }
               else{
                   session.setArgsCount(-1);
                   long fileSize = 0;
                   int  curBlockSize = 0;
                   byte[] srcBlock = null;
                   RandomAccessFile tempFile = null;


                   try {
                       if(!bAllowNull) {
                           tempFile = new RandomAccessFile(localname,"r");
                           fileSize =  tempFile.length();
                           // curBlockSize is 8192 only when isFileId is true, so fileId is always
                           // prepared whenever the patch below can run.
                           curBlockSize = (isFileId) ? 8192 : 1000;
                           srcBlock = new byte[curBlockSize];
                       }
                       // The last block shrinks to the bytes left. A 20000-byte file with isFileId
                       // is sent as 8192, 8192 and 3616 bytes; a 2500-byte file without it as
                       // 1000, 1000 and 500.
                       while(fileSize > 0) {
                           if(fileSize < curBlockSize){
                                srcBlock = new byte[(int)fileSize];
                                curBlockSize = (int)fileSize;
                           }
                           tempFile.readFully(srcBlock);
                           // A shortened last block is never patched, since curBlockSize then
                           // differs from 8192.
                           if (objType == 1L && curBlockSize == 8192) {
                                  int blockId = (((int)srcBlock[15] << 24) +
                                                 ((int)srcBlock[14] << 16) +
                                                 ((int)srcBlock[13] << 8)  +
                                                 ((int)srcBlock[12] << 0));
                                  // Uses the same block-id test as GetObject, reading bytes 12 to
                                  // 15 with byte 15 as the most significant.
                                  if (blockId == swapWord(340322) || blockId == swapWord(398689) ||
                                      blockId == 340322 || blockId == 398689) {
                                // Check block id of the directory block  it is file id block

                                 if ((tempFile.getFilePointer() - curBlockSize != 2787934208L) &&
                                     (tempFile.getFilePointer() - curBlockSize != 3266076672L)){
                                     // readFully has already moved the pointer past the block, so
                                     // subtracting curBlockSize gives the block's start offset,
                                     // the same value GetObject tests before its write.
                                     System.arraycopy(fileId,0,srcBlock,52,20);
                                 }
                               }
                           }

                           // Each block is sent as its size as a Short, then the bytes with that
                           // length.
                           session.adNetSendData(new Short((short)curBlockSize),
                              4, 2);
                           session.adNetSendData(srcBlock,12,curBlockSize);
                           fileSize-=curBlockSize;
                       }
                       // An empty item marks the end of the stream and is sent even when no block
                       // was sent.
                       session.adNetSendData(null, 0, 0);
                   }
                   catch (IOException ioE) {
                       // Read failures on the local file become 1030200 naming localname.
                       throw new EssMAPIException(new EssMessage
                                           (1030200,
                                            4,
                                            localname,
                                            null
                                           ));
                   }
                   finally {
                      // Only a file that was actually opened is closed; the null-localname case
                      // opens none.
                      if(!bAllowNull && tempFile != null) {
                         tempFile.close();
                      }
                    }
               }
               // did agent find this file
               if (session.adNetReceiveResponse() != 0)
               {
                 // The second response reports whether the server accepted the streamed data.
                 EssMessage lastMsg = session.getLastMesg();
                 throw new EssMAPIException(lastMsg);
               }

            }

        }

        catch (IOException e)
        {
          // IOExceptions from the session are logged at debug level before being wrapped.
          DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }

    }

    /**
     * Copies a local file to the destination directory on the server.
     * @param destFile destination file name
     * @param sourceFile source file name
     */
    public static void FTPPutObject(Connection conn, String destFile, String sourceFile)
      throws EssMAPIException
    {

        // Copies sourceFile to destFile, with eSSCopyFile in local mode. In remote mode it sends
        // request 11315 carrying only destFile, then streams the source in 1000-byte blocks
        // without patching, then checks a second response.
        String signature  = "EssFTPPutObject";

        if (!conn.isConnected())
        {
            // throw exception
          throw new EssMAPIException(1030001);
        }


        EssUtilsDir.checkNull(conn, destFile, signature,2);
        EssUtilsDir.checkNull(conn, sourceFile, signature,3);

        EssNetClient session =conn.getSession();


        try {
           if(conn.getLocal()) {
              EssUtilsDir.eSSCopyFile(conn,sourceFile,destFile);
           }
           else {


               conn.checkAgentValidity(signature);
               session.connect(conn.getServerName(), session.getAgentPort());
               session.adNetSendRequest(11315, 1,conn.getLoginID());
               session.adNetSendData(destFile, 10, 0);
               // did agent find this file
               if (session.adNetReceiveResponse() != 0)
               {
                   EssMessage lastMsg = session.getLastMesg();
                   throw new EssMAPIException(lastMsg);
               }
               else {
                   // As in PutObject, setArgsCount(-1) is called after the first response is zero
                   // and before the block stream starts.
                   session.setArgsCount(-1);

                   long fileSize = 0;
                   int curBlockSize =1000;
                   byte[] srcBlock = new byte[curBlockSize];
                   RandomAccessFile srcFile = null;

                   try
                   {
                        srcFile = new RandomAccessFile(sourceFile,"r");
                        fileSize = srcFile.length();
                        // A 0-byte source sends no blocks, only the terminator; a 1500-byte source
                        // sends 1000 and then 500.
                        while (fileSize>0){
                            if(fileSize < curBlockSize){
                                srcBlock = new byte[(int)fileSize];
                                curBlockSize = (int)fileSize;
                            }
                            srcFile.readFully(srcBlock);
                            session.adNetSendData(new Short((short)curBlockSize), 4, 2);
                            session.adNetSendData(srcBlock,12,curBlockSize);
                            fileSize-=curBlockSize;
                        }
                        session.adNetSendData(null, 0, 0);
                    }
                    catch (IOException ioE)
                    {
                      // Read failures become 1030200 naming sourceFile.
                      throw new EssMAPIException(new EssMessage
                                           (1030200,
                                            4,
                                            sourceFile,
                                            null
                                           ));
                    }
                    finally
                    {
                      // The source file is closed whether streaming finished or failed.
                      if (srcFile != null) {
                          srcFile.close();
                      }
                    }
                }

               // did agent find this file
               if (session.adNetReceiveResponse() != 0)
               {
                 EssMessage lastMsg = session.getLastMesg();
                 throw new EssMAPIException(lastMsg);
               }


           }
        }
        catch (IOException e)
        {
          throw new EssMAPIException(e.getMessage());
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();

        }
    }


    /**
     * Copies a file from server machine to client machine.
     * @param sourceFile source file name
     * @param destFile destination file name
     */
    public static void FTPGetObject(Connection conn, String sourceFile, String destFile)
    throws EssMAPIException
    {

        // Downloads sourceFile to destFile. In remote mode it sends request 11316 carrying the
        // source name and reads the same Short-plus-bytes stream as GetObject, always truncating
        // and never patching. In local mode it uses eSSCopyFile.
        String signature    = "EssFTPGetObject";
        RandomAccessFile destRndFile  = null;
        if (!conn.isConnected())
        {
            // throw exception
          throw new EssMAPIException(1030001);
        }


        EssUtilsDir.checkNull(conn,sourceFile,signature,2);
        EssUtilsDir.checkNull(conn,destFile,signature,3);


        EssNetClient session =conn.getSession();


         try {
           if(!conn.getLocal()) {
               try {
                  // The destination is created or truncated before connecting, and an open failure
                  // becomes 1030201 naming destFile.
                  destRndFile  = new RandomAccessFile(destFile,"rw");
                  destRndFile.setLength(0);
                }
                catch (IOException ioE) {
                    throw new EssMAPIException(new EssMessage
                                                 (1030201,
                                                  4,
                                                  destFile,
                                                  null
                                                  ));
                 }
           conn.checkAgentValidity(signature);

               session.connect(conn.getServerName(), session.getAgentPort());
               session.adNetSendRequest(11316, 1,conn.getLoginID());
               session.adNetSendData(sourceFile, 10, 0);
               session.adNetReceiveResponse();
               checkNetError(conn,session);

               byte[] tempBuffer = null;
               Short blockSize;
               // Block sizes serve only to detect the end of the stream; each buffer is written
               // whatever its length.
               while( (blockSize = (Short)session.adNetReceiveData((short) 4)) != null){

                    tempBuffer = (byte[])session.adNetReceiveData((short) 12);
                    if (tempBuffer != null) {
                        destRndFile.write(tempBuffer);
                    }
                    else {
                        break;
                    }
               }
               destRndFile.close();
           } else {
               EssUtilsDir.eSSCopyFile(conn,sourceFile,destFile);
           }

        }
        catch (Exception e)
        {
            // After any failure, the file is closed with close errors ignored and destFile is
            // deleted if present. The exception is then rethrown or wrapped as in GetObject.
            if(destRndFile != null) {
                try {
                    destRndFile.close();
                }
                catch (IOException ioEx) {
                    // Ignore
                }
            }
            // delete the partially written target file
            File destFil = new File(destFile);
            if(destFil.exists()) {
                destFil.delete();
            }

            if (e instanceof EssMAPIException)
            {
                throw (EssMAPIException) e;
            }
            else
            {
                throw new EssMAPIException(e.getMessage());
            }
        }
        finally
        {
            // Runs for local and remote paths alike; an IOException from reqDisconnect is ignored
            // so close still runs.
            try
            {
                session.reqDisconnect();
            }catch(IOException ie)
            {
                // Ignore
            }
            session.close();
        }
    }



}
