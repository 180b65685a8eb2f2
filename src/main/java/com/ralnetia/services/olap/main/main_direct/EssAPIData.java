/*
 * Runs dimension builds, imports and streamed data loads on a server database through an
 * EssNetClient session taken from the Connection. Each call opens the session, sends a request
 * code, then sends typed fields in a fixed order, ends with a null data marker, and reads the
 * response and any error records. A local rules or source file is first uploaded into a temporary
 * server object with LockObject and PutObject, and is then unlocked and deleted once the work is
 * done. BeginDataload or BeginDataloadEx leaves the session open and sets the connection state to
 * 1. EndDataload, which requires that state, finishes the load, closes the session and removes the
 * temporary rules object recorded in conn.tempRulesFile.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJDEF;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Holds only static, package-private helpers and keeps no state of its own; the only state shared
 * between calls is the Connection's state and its tempRulesFile field.
 */
class EssAPIData {
    /**
     * Runs the request code BUILDDIMCMD against the object named by sourcefiledef, with
     * rulesfiledef or user credentials as the second input. The source name gets a default ".rul"
     * extension, and rulesfiledef gets an extension chosen by its object type. When the server
     * reports an error and errorfile is non-empty, the error records the server sends back are
     * written to that file: appended when useErrFile is positive, overwriting it otherwise.
     */
    static void adBuildDim(Connection conn, EssOBJDEF sourcefiledef,
                    EssOBJDEF rulesfiledef, EssMBRUser user, String errorfile, String outputfile,
                    int BUILDDIMCMD, int useErrFile) throws EssMAPIException {
        // 0 means the sourcefiledef connection is local, so the file must be uploaded before the
        // request; 1 means the server already has it.
        int source = 0; 
        // 0 or 1 follows the locality of the rulesfiledef connection, and 2 means a user was
        // given, so credentials are sent in place of a file name.
        int destination = 0; 

        String METHODXX = "adBuildDim";
        String appname = "";
        String dbname = "";
        String filename = "";
        String rulesfile = "", errfile = "";
        String username = null;
        String password = null;
        String tempObjName = null;
        boolean tempCreated = false;
        if (conn == null || !conn.isConnected(0, true, METHODXX)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkNull(conn, rulesfiledef, METHODXX, 3);
        EssUtilsDir.checkNull(conn, sourcefiledef, METHODXX, 2);
        Connection loc_conn = null;
        Connection LCL_CONN = null;
        loc_conn = sourcefiledef.getConnection();
        if (loc_conn == null || !loc_conn.isConnected(0, true, METHODXX)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        LCL_CONN = rulesfiledef.getConnection();
        if (LCL_CONN == null || !LCL_CONN.isConnected(0, true, METHODXX)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
         // Example: local source, server-side rules, no user gives source 0 and destination 1;
         // passing any user forces destination to 2.
         source = loc_conn.getLocal() ? 0 : 1;
         destination = LCL_CONN.getLocal() ? 0 : 1;
         if(user != null) {
        	 destination = 2;
         }
        appname = conn.getAppName();
        dbname = conn.getDbName();
        String srcFileName = sourcefiledef.getFileName();
        String destFileName = rulesfiledef.getFileName();
        // A local source is resolved to a full path with adGetObjPath using object type 8; a
        // server-side name is used as it stands, and a null name leaves filename as "".
        if (loc_conn.getLocal()) {
            filename = EssMAPIDir.adGetObjPath(conn, 8L,
                                               sourcefiledef.getAppName(),
                                               sourcefiledef.getDbName(),
                                               sourcefiledef.getFileName(), false);
        } else if (srcFileName != null) {
            filename = srcFileName;
        }

        if (LCL_CONN.getLocal()) {
            rulesfile = EssMAPIDir.adGetObjPath(conn, rulesfiledef.getObjType(),
                                                rulesfiledef.getAppName(),
                                                rulesfiledef.getDbName(),
                                                rulesfiledef.getFileName(), false);
        } else if (destFileName != null) {
            rulesfile = destFileName;
        }
        if (user != null) {
        	username = user.getUser();
        	password = user.getPassword();
        	if(password == null) {
        		password = "";
        	}
        }    
        // Null application or database names become empty strings before they are used for the
        // temporary object calls.
        if (appname == null) {
        	appname = "";
        }
        if (dbname == null) {
        	dbname = "";
        }
        if (errorfile != null && errorfile.length() > 0) {
                errfile = errorfile;
        }
        // Any dot in the name counts as an extension: "sales" becomes "sales.rul", while
        // "sales.v2" is left unchanged.
        EssUtilsDir.checkPathName(conn, filename, METHODXX, 5);
        if (filename.indexOf('.') == -1) {
            filename += ".rul";
        }
        // The rules file name is validated and given an extension only when no user is given,
        // because credentials replace it on the wire. For example, an object of type 512 named
        // "data" becomes "data.wk1".
        if (user == null) {
            EssUtilsDir.checkPathName(conn, rulesfile, METHODXX, 5);
            if (rulesfile.indexOf('.') == -1) {
                switch ((int) rulesfiledef.getObjType()) {
                case 256:
                    rulesfile += ".xls";
                    break;
                case 512:
                    rulesfile += ".wk1";
                    break;
                case 1024:
                    rulesfile += ".wk3";
                    break;
                case 32768:
                    rulesfile += ".wk4";
                    break;
                default:
                    rulesfile += ".txt";
                }
            }
        }
        // An empty errfile means no error file is kept; otherwise it is validated and given ".err"
        // if it has no dot.
        if (errfile.length() > 0) {
            EssUtilsDir.checkPathName(conn, errfile, METHODXX, 5);
            if (errfile.indexOf('.') == -1) {
                errfile += ".err";
            }
        }
        String objName;
        // For a local source, the server receives the name of a fresh temporary object that holds
        // the uploaded file contents, and the local path is not sent.
        if (source == 0) {
            // upload the local file into a temporary server object
            tempObjName = EssAPIRept.eSSCreateTempObject(conn,
                    8L, appname, dbname);
            objName = tempObjName;
            tempCreated = true;
            EssMAPIDir.LockObject(conn, 8L, appname,
                                  dbname, objName);
            EssMAPIDir.PutObject(conn, 8L, appname,
                                 dbname, objName, filename, false);
        } else {
            // For a server-side source, the extension and directory are stripped from the name;
            // with '/' as separator, "dir/rules.rul" becomes "rules". Because both checks need
            // index > 0, a leading dot or separator is kept, so ".rul" stays ".rul".
            int index = filename.lastIndexOf('.');
            if (index > 0) { // extenstion present ?
                objName = filename.substring(0, filename.lastIndexOf('.'));
            } else {
                objName = filename;
            }
            index = objName.lastIndexOf(File.separatorChar);
            if (index > 0) {
                objName = objName.substring(index + 1, objName.length());
            }
        }

        // The case of a local destination with no user is rejected here, before any request is
        // sent.
        if (username == null && destination == 0) {
            throw new EssMAPIException("Not yet implemented.", -1);
        }

        conn.checkServerValidity(METHODXX);
        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(), conn.getServerPort());
            // The order of sends is the request layout: object name as a string, destination as a
            // 2-byte short, then either the rules file name or the username and password, then a
            // null marker before the response is read.
            session.adNetSendRequest(BUILDDIMCMD, -1, conn.getLoginID());
            session.adNetSendData(objName, 10, 0);
            session.adNetSendData(new Short((short) destination),
                                  4, 2);
            if (destination != 0) {
            	if (destination == 1) {                
                    session.adNetSendData(rulesfile, 10, 0);
                    session.adNetSendData(null, 0, 0);
                    session.adNetReceiveResponse();
                    EssMAPIDir.checkNetError(conn, session);
            	} else {
            		session.adNetSendData(username, 10, 0);
            		session.adNetSendData(password, 10, 0);
            		session.adNetSendData(null, 0, 0);
            		session.adNetReceiveResponse();
                    EssMAPIDir.checkNetError(conn, session); 
            	}
            }
        } catch (EssMAPIException exp) {
            // errno stays 0 when the session holds no message. The error file is filled only when
            // errfile is set, errno is not -1, and errno lies outside 1040000..1042000.
            int errno = 0;
            EssMessage emsg = session.getLastMesg();
            if (emsg != null){
            	errno = emsg.getErrorNo();
            }
            RandomAccessFile fod = null;
            if (errfile.length() > 0 && errno != -1 && (errno < 1040000 || errno > 1042000)) {
                try {
                    fod = new RandomAccessFile(errfile, "rw");
                    // With a positive useErrFile, new records go after the existing content;
                    // otherwise the file is emptied and writing starts at offset 0.
                    if (useErrFile > 0) {
                    	fod.seek(fod.length());
                    } else {
                    	fod.setLength(0);
                    }

                    // The server sends records as pairs: an Integer from type 5 and then a byte
                    // array from type 12. The loop stops when the Integer is null or not positive,
                    // or when the byte array is null.
                    Object receivedBytes;
                    for (receivedBytes = session.adNetReceiveData((short) 5);
                            receivedBytes != null && ((Integer) receivedBytes).longValue() > 0;
                            receivedBytes = session.adNetReceiveData((short) 5)) {
                    	byte[] recb = (byte[]) session.adNetReceiveData((short) 12);
                    	if (recb == null) {
                    		 break;
                    	}
                         fod.write(recb);
                    }

                    // If the file is still empty after this pass, it is deleted so no zero-length
                    // error file is left behind.
                    long written = fod.length();
                    fod.close();
                    if (written == 0) {
                        File delfile = new File(errfile);
                        delfile.delete();
                    }
                } catch (IOException e) {
                    // A failure while writing the error file replaces the server error with
                    // message 1030100, which names the file.
                    throw new EssMAPIException(new EssMessage(1030100, 4, errfile, null));
                }
            }
            // After the error file is handled, the original server error is rethrown to the
            // caller.
            throw exp;
        } catch (java.io.IOException e) {
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            // Disconnect failures are ignored so cleanup always reaches the temporary-object
            // removal and session.close().
            try {
                session.reqDisconnect();
            } catch (IOException ee) {
                 }
            // Cleanup errors are swallowed so they never mask the exception already in flight.
            if (source == 0) {
                try {
                    EssMAPIDir.UnlockObject(conn, 8L, appname,
                                            dbname, objName);
                    EssMAPIDir.DeleteObject(conn, 8L, appname,
                                            dbname, objName);
                } catch (Exception exee) {
                    // ignore exeception
                }
            }
            // Removes the temporary object created for the upload, using the connection's own
            // application and database names.
            if (tempCreated) {
                try {
                    EssMAPIDir.UnlockObject(conn, 8L,
                                            conn.getAppName(), conn.getDbName(),
                                            tempObjName);
                    EssMAPIDir.DeleteObject(conn, 8L,
                                            conn.getAppName(), conn.getDbName(),
                                            tempObjName);
                } catch (Exception exee) {
                    // ignore exeception
                }

            } 
            session.close();
        }
    }


    /**
     * Imports the object described by sourcefiledef using the rules object rulesfiledef. It
     * returns a Vector of EssMBRERR messages from the server, or null when there are none. A null
     * rulesfiledef takes a separate path through UpdateFile and returns null without a session. A
     * non-null adminuser selects destination 2, and subCreate is sent as a 0 or 1 short.
     */
    static Vector ImportToRalnetia(Connection conn, EssOBJDEF rulesfiledef,
                                  EssOBJDEF sourcefiledef, EssMBRUser adminuser,
                                  boolean subCreate) throws
            EssMAPIException {
        String METHODXX = "ImportToRalnetia";
        Vector vec = null;
        Connection loc_conn = null;
        Connection LCL_CONN = null;        
        if (conn == null || !conn.isConnected(0, true, METHODXX)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        EssUtilsDir.checkNull(conn, sourcefiledef, METHODXX, 3);
        if (rulesfiledef != null) {
            loc_conn = rulesfiledef.getConnection();

            if (loc_conn == null || !loc_conn.isConnected(0, true, METHODXX)) {
                throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                           -1);
            }
        }
        LCL_CONN = sourcefiledef.getConnection();
        if (LCL_CONN == null || !LCL_CONN.isConnected(0, true, METHODXX)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        // A server-side rules object needs an application name, or message 1030303 is raised; a
        // server-side source with no admin user needs one too, or message 1030304 is raised.
        if (rulesfiledef != null && !loc_conn.getLocal()) {
            if (rulesfiledef.getAppName() == null ||
                rulesfiledef.getAppName().length() == 0) {
                throw new EssMAPIException(new EssMessage(1030303,
                                                          4));
            }
        }
        if (!LCL_CONN.getLocal()) {
            if (adminuser == null) {
                if (sourcefiledef.getAppName() == null ||
                    sourcefiledef.getAppName().length() == 0) {
                    throw new EssMAPIException(new EssMessage(1030304,
                            4));
                }
            }
        }
        // With no rules object, the source name gets an extension by object type (for example,
        // type 1024 gives ".wk3"), and the work is handed to UpdateFile.
        if (rulesfiledef == null) {
        	String aFileName = sourcefiledef.getFileName();
            if (aFileName != null && aFileName.indexOf('.') == -1) {
                switch ((int) sourcefiledef.getObjType()) {
                case 256:
                    aFileName += ".xls";
                    break;
                case 512:
                    aFileName += ".wk1";
                    break;
                case 1024:
                    aFileName += ".wk3";
                    break;
                case 32768:
                    aFileName += ".wk4";
                    break;
                default:
                    aFileName += ".txt";
                }
            }
            EssMAPIDir.UpdateFile(conn, LCL_CONN, sourcefiledef.getAppName(),
                                  sourcefiledef.getDbName(), aFileName, true, false);
            return null;
        }
        EssOBJDEF localobject = new EssOBJDEF();
        boolean tempCreated = false;
        String filename = "";
        String tempObjName = null;
        // A local rules file is uploaded into a temporary object under the connection's
        // application and database, and localobject is pointed at it so that only server names go
        // on the wire.
        if (loc_conn.getLocal()) {
            // upload the local rules file into a temporary server object
            filename = EssMAPIDir.adGetObjPath(conn, 8L,
                                               rulesfiledef.getAppName(),
                                               rulesfiledef.getDbName(),
                                               rulesfiledef.getFileName(), false);
            tempObjName = EssAPIRept.eSSCreateTempObject(conn,
                    8L, conn.getAppName(), conn.getDbName());
            tempCreated = true;

            EssMAPIDir.LockObject(conn, 8L,
                                  conn.getAppName(),
                                  conn.getDbName(), tempObjName); 
            EssMAPIDir.PutObject(conn, 8L,
                                 conn.getAppName(),
                                 conn.getDbName(),
                                 tempObjName, filename, false);
            localobject.setAppName(conn.getAppName());
            localobject.setDbName(conn.getDbName());
            localobject.setFileName(tempObjName);
        }
        else {
            localobject.setAppName(rulesfiledef.getAppName());
            localobject.setDbName(rulesfiledef.getDbName());
            localobject.setFileName(rulesfiledef.getFileName());
        }
        // Connection and object type come from rulesfiledef in both branches.
        localobject.setConnection(rulesfiledef.getConnection());
        localobject.setObjType(rulesfiledef.getObjType());

        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(), conn.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_IMPORT, -1, conn.getLoginID());
            // The destination is 2 for an admin user; otherwise it is 0 for a local source and 1
            // for a server-side one.
            int dest = 1;
            if (adminuser != null) {
                dest = 2;
            }
            else {
                dest = LCL_CONN.getLocal() ? 0 : 1;
            }
            int substrFlag = subCreate ? 1: 0;
            // Send order: destination short, sub-create flag short, then the destination-specific
            // fields. Destination 1 sends the source object definition, and destination 2 sends
            // the username and password (a null field is sent as ""). The rules object definition
            // is sent after these in all three cases.
            session.adNetSendData(new Short((short) dest), 4,
                                     2);
            session.adNetSendData(new Short((short) substrFlag), 4,
                                     2);
            if (dest == 1) {
                String rulesFileName = sourcefiledef.getFileName();
                if (sourcefiledef.getFileName().indexOf('.') == -1) {
                    switch ((int) sourcefiledef.getObjType()) {
                    case 256:
                        rulesFileName += ".xls";
                        break;
                    case 512:
                        rulesFileName += ".wk1";
                        break;
                    case 1024:
                        rulesFileName += ".wk3";
                        break;
                    case 32768:
                        rulesFileName += ".wk4";
                        break;
                    default:
                        rulesFileName += ".txt";
                    }
                    // The extended name is written back into sourcefiledef, so the caller's object
                    // keeps it after this call.
                    sourcefiledef.setFileName(rulesFileName);
                    eSSSendObjDef(session, sourcefiledef);
                    sourcefiledef.setFileName(rulesFileName);
                }
                else {
                    eSSSendObjDef(session, sourcefiledef);
                }
            } else if (dest == 2) {
            	String username = "";
            	String password = "";
            	if(adminuser.getUser() != null) {
            		username = adminuser.getUser();
            	}
            	if(adminuser.getPassword() != null) {
            		password = adminuser.getPassword();
            	}
            	session.adNetSendData(username, 10, 0);
            	session.adNetSendData(password, 10, 0);
            }
            eSSSendObjDef(session, localobject);
            if (dest == 0) {
                EssMAPIDir.adGetObjPath(conn, sourcefiledef.getObjType(),
                        sourcefiledef.getAppName(), sourcefiledef.getDbName(),
                        sourcefiledef.getFileName(), false);
                // The local source is streamed in chunks of up to 1000 bytes, and only the bytes
                // read are sent; a 2500-byte file goes out as 1000, 1000 and 500. If the file
                // cannot be opened (null), no content is sent.
                RandomAccessFile fis = EssUtilsDir.eSSOpenTextFile(conn, sourcefiledef.getAppName(),
                       sourcefiledef.getDbName(), sourcefiledef.getFileName());
                if (fis != null) {
                    byte locarray[] = new byte[1000];
                    int totread = fis.read(locarray);
                    while (totread > 0) {
                        session.adNetSendData(locarray, 10, totread);
                        totread = fis.read(locarray);
                    }
                    if (fis != null) {
                    	fis.close();
                    }
                }
            }
            // The null marker ends the request data before the server's response is read.
            session.adNetSendData(null, 0, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
            // Each message is a short number followed by two strings, and reading stops at the
            // first null number. The Vector is created only when a message arrives, which is why
            // the method can return null.
            for (Object msgnum = session.adNetReceiveData((short) 4);
                    msgnum != null; msgnum = session.adNetReceiveData((short) 4)) {
                if (vec == null) {
                    vec = new Vector();
                }
                short msgno = ( (Short) msgnum).shortValue();
                String msg = (String) session.adNetReceiveData((short) 10);
                String msg1 = (String) session.adNetReceiveData((short) 10);
                vec.addElement(new EssMBRERR(msgno, msg, msg1));
            }
        }
        catch (IOException e) {
            // Only I/O failures are wrapped here; an EssMAPIException from checkNetError passes
            // through unchanged after the finally block runs.
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally {
            try {
                session.reqDisconnect();
            }
            catch (IOException ee) {
                // ingnore excpetion
            }

            // The temporary rules object is unlocked and deleted whether the import succeeded or
            // failed, and errors are ignored so they cannot hide the main outcome.
            if (tempCreated) {
                try {
                    EssMAPIDir.UnlockObject(conn, 8L,
                                            conn.getAppName(), conn.getDbName(),
                                            tempObjName);
                    EssMAPIDir.DeleteObject(conn, 8L,
                                            conn.getAppName(), conn.getDbName(),
                                            tempObjName);
                } catch (Exception exee) {
                    //ignore exception
                }

            }
            session.close();
        }
        return vec;
    }


     /**
      * Sends the dimension-start request with the application and database names to the session's
      * agent port, not the server port. It does nothing when either name is null or empty.
      */
     static void BuildDimStart(Connection conn) throws
            EssMAPIException {
        if (conn != null && !conn.isConnected(0, true, "BuildDimStart", true)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        String appName = conn.getAppName();
        String dbName = conn.getDbName();
        if (appName == null || appName.length() == 0 ||
            dbName == null || dbName.length() == 0) {
            return;
        }
        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_DIMSTART, 2, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
        }
        catch (IOException e) {
            // The I/O error message is printed to standard output before it is wrapped in an
            // EssMAPIException.
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally {
            try {
                session.reqDisconnect();
            }
            catch (IOException eee) {
                // ignore the exception
            }
            session.close();
        }
    }

    /**
     * Opens a streaming data load and leaves the session open for the data that follows. On
     * success the connection state becomes 1, which EndDataload checks before it sends anything.
     * The rules file is uploaded before the connection check runs.
     */
    static void BeginDataload(Connection conn, boolean dimbuild, boolean datacreate,
                              boolean refreshOutline, EssOBJDEF rulesFile) throws
            EssMAPIException {
        int agent = 0;
        boolean rulesFilePresence = false;
        String METHODXX = "BeginDataload";
        EssOBJDEF rFile = null;
        if (rulesFile != null) {
            rulesFilePresence = true;
            // eSSPutRulesFile may record a temporary object in conn.tempRulesFile, which
            // EndDataload or the failure path below removes later.
            rFile = eSSPutRulesFile(conn, rulesFile);
        }
        if (!conn.isConnected(0, false, METHODXX, false)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(), conn.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DL_STREAMDATALOAD, -1, conn.getLoginID());
            // Send order: agent short 0, then dimbuild, datacreate, refreshOutline and the
            // rules-present flag as 1-byte booleans of type 9, then the rules object definition if
            // one was given.
            session.adNetSendData(new Short((short) agent),
                                  4, 2);
            session.adNetSendData(new Boolean(dimbuild), 9,
                                  1);
            session.adNetSendData(new Boolean(datacreate), 9,
                                  1);
            session.adNetSendData(new Boolean(refreshOutline), 9,
                                  1);
            session.adNetSendData(new Boolean(rulesFilePresence), 9,
                                  1);
            if (rulesFilePresence) {
                eSSSendObjDef(session, rFile);
            }
            // The session is not closed on success; ending the load is left to EndDataload.
            conn.setState((short) 1);
        }
        catch (IOException e) {
            // On I/O failure the session is closed and the temporary rules object is deleted, so
            // nothing is left open. The connection state is not changed.
            try {
                session.reqDisconnect();
            }
            catch (IOException ee) {

            }
            session.close();
            eSSDeleteRulesFile(conn);
            throw new EssMAPIException(e.getMessage(), -1);
        }
    }

    /**
     * Works like BeginDataload but sends the REQ_DL_STREAMDATALOAD_EX request, with bClearData as
     * an extra boolean after the rules-present flag. Connection checks report under the name
     * "BeginDataload".
     */
    static void BeginDataloadEx(Connection conn, boolean dimbuild, boolean datacreate,
            boolean refreshOutline, EssOBJDEF rulesFile, boolean bClearData) throws
            EssMAPIException {
        int agent = 0;
        boolean rulesFilePresence = false;
        String METHODXX = "BeginDataload";
        EssOBJDEF rFile = null;
        if (rulesFile != null) {
            rulesFilePresence = true;
            rFile = eSSPutRulesFile(conn, rulesFile);
        }
        if (!conn.isConnected(0, false, METHODXX, false)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(), conn.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DL_STREAMDATALOAD_EX, -1, conn.getLoginID());
            session.adNetSendData(new Short((short) agent),
                                  4, 2);
            session.adNetSendData(new Boolean(dimbuild), 9,
                                  1);
            session.adNetSendData(new Boolean(datacreate), 9,
                                  1);
            session.adNetSendData(new Boolean(refreshOutline), 9,
                                  1);
            session.adNetSendData(new Boolean(rulesFilePresence), 9,
                                  1);
            session.adNetSendData(new Boolean(bClearData), 9,
                    1);
            if (rulesFilePresence) {
                eSSSendObjDef(session, rFile);
            }
            conn.setState((short) 1);
        }
        catch (IOException e) {
            try {
                session.reqDisconnect();
            }
            catch (IOException ee) {

            }
            session.close();
            eSSDeleteRulesFile(conn);
            throw new EssMAPIException(e.getMessage(), -1);
        }
    }

    /**
     * Writes an object definition as four fields: a short that is 0 when the database name is null
     * and 1 otherwise, then the file, application and database names as strings. Here the
     * parameter named conn is the network session.
     */
    private static void eSSSendObjDef(EssNetClient conn, EssOBJDEF rulesFile) throws
            java.io.IOException {
        int agent = 1;
        if (rulesFile.getDbName() == null) {
            agent = 0;
        }
        conn.adNetSendData(new Short((short) agent), 4,
                              2);
        conn.adNetSendData(rulesFile.getFileName(), 10,
                              0);
        conn.adNetSendData(rulesFile.getAppName(), 10,
                              0);
        conn.adNetSendData(rulesFile.getDbName(), 10,
                              0);
    }


     /**
      * Finishes a load started by BeginDataload, and needs connection state 1. It sends the null
      * end marker, reads the response and the error records, and returns to state 0. The finally
      * block closes the session and deletes any temporary rules object even on failure, but then
      * the state stays 1.
      */
     static EssMBRERR[] EndDataload(Connection conn) throws EssMAPIException {
        EssMBRERR[] mbrarr = null;
        if (!conn.isConnected(1, false, "EndDataload", false)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        EssNetClient session = conn.getSession();
        try {
            session.adNetSendData(null, 0, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
            mbrarr = adReceiveErrors(session);
            conn.setState((short) 0);
        }
        catch (IOException e) {
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally {
            try {
                session.reqDisconnect();
            }
            catch (IOException ee) {

            }
            session.close();
            eSSDeleteRulesFile(conn);
        }
        return mbrarr;
    }


   /**
    * Reads triples of short number, message and second string until the number is null. It returns
    * null rather than an empty array when none arrive; two triples give an array of length 2 in
    * the order received.
    */
   private static EssMBRERR[] adReceiveErrors(EssNetClient session) throws
            IOException {
        EssMBRERR[] mbrarr = null;
        Vector v = new Vector();
        for (Short msgnum = (Short) session.adNetReceiveData(
                            (short) 4);
            msgnum != null;
            msgnum = (Short) session.adNetReceiveData(
                             (short) 4)) {
            short msgno = msgnum.shortValue();
            String msg = (String) session.adNetReceiveData(
                             (short) 10);
            String msg1 = (String) session.adNetReceiveData(
                              (short) 10);
            v.addElement(new EssMBRERR(msgno, msg, msg1));
        }
        int count = v.size();
        if (count > 0) {
            mbrarr = new EssMBRERR[count];
            for (int j = 0; j < count; j++) {
                mbrarr[j] = (EssMBRERR) v.elementAt(j);
            }
        }
        return mbrarr;
    }


  /**
   * Builds the object definition the server should use for the rules. A local file is uploaded
   * into a temporary object under the connection's application and database, and a server-side
   * rules object keeps its own names. Context, type and connection are copied from rulesFile in
   * both cases.
   */
  private static EssOBJDEF eSSPutRulesFile(Connection conn, EssOBJDEF
                                             rulesFile) throws EssMAPIException {
        boolean tempCreated = false;
        String METHODXX = "eSSPutRulesFile";
        Connection loc_conn = null;
        String filename = null;
        String tempObjName = null;
        if (!conn.isConnected(0, true, METHODXX)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server",
                                       -1);
        }
        conn.getSession();
        if (rulesFile != null) {
            loc_conn = rulesFile.getConnection();

            if (!loc_conn.isConnected(0, true, METHODXX)) {
                throw new
                        EssMAPIException("Not a valid connection to the ralnetia server",
                                         -1);
            }
        }
        // A server-side rules object without an application name is rejected with message 1030303.
        if (rulesFile != null && !loc_conn.getLocal()) {
            if (rulesFile.getAppName() == null ||
                rulesFile.getAppName().length() == 0) {
                throw new EssMAPIException(new EssMessage(1030303,
                        4, null, null));
            }
        }
        EssOBJDEF rulefilename = new EssOBJDEF();
        if (loc_conn.getLocal()) {
            filename = EssMAPIDir.adGetObjPath(conn, 8L,
                                               rulesFile.getAppName(),
                                               rulesFile.getDbName(),
                                               rulesFile.getFileName(), false);
            // The upload happens only when a path was resolved and a temporary name was created;
            // otherwise no names are set on the result.
            if (filename != null) {
                tempObjName = EssAPIRept.eSSCreateTempObject(conn,
                    8L, conn.getAppName(), conn.getDbName());
                if (tempObjName != null) {
                    tempCreated = true;
                    EssMAPIDir.LockObject(conn, 8L,
                                          conn.getAppName(),
                                           conn.getDbName(),
                                          tempObjName);
                    EssMAPIDir.PutObject(conn, 8L,
                                         conn.getAppName(),
                                          conn.getDbName(),
                                          tempObjName, filename, false);
                    rulefilename.setAppName(conn.getAppName());
                    rulefilename.setDbName(conn.getDbName());
                    rulefilename.setFileName(tempObjName);
                }
            }
        }
        else {
        	rulefilename.setAppName(rulesFile.getAppName());
        	rulefilename.setDbName(rulesFile.getDbName());
        	rulefilename.setFileName(rulesFile.getFileName());
        }
        rulefilename.setContext(rulesFile.getContext());
        rulefilename.setObjType(rulesFile.getObjType());
        rulefilename.setConnection(rulesFile.getConnection());
        // The temporary object must outlive the load request: eSSDeleteRulesFile removes it when
        // the load ends or fails to start.
        if (tempCreated) {
            conn.tempRulesFile = tempObjName;
        }
        return rulefilename;
    }

    /**
     * Clears conn.tempRulesFile before removing the object, so a second call finds null and does
     * nothing. Unlock and delete errors are ignored.
     */
    private static void eSSDeleteRulesFile(Connection conn) {
        String tempObjName = conn.tempRulesFile;
        conn.tempRulesFile = null;
        if (tempObjName != null) {
            try {
	            EssMAPIDir.UnlockObject(conn, 8L,
	                                    conn.getAppName(), conn.getDbName(),
	                                    tempObjName);
	            EssMAPIDir.DeleteObject(conn, 8L,
	                                    conn.getAppName(), conn.getDbName(),
	                                    tempObjName);
            } catch (Exception exee) {
                // ignore exeception
            }
        }
    }

}
