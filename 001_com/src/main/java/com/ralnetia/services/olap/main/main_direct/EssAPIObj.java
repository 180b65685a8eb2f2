/*
 * Provides static operations on application and database objects through a Connection, each of
 * which first checks the connection and validates its arguments. When the connection is in local
 * mode, objects are read or copied straight from the filesystem. Otherwise a session is opened to
 * the server's agent port, a numbered request and its typed data fields are sent, a network error
 * check runs, and the reply is read. Every method that gets a session disconnects and closes it in
 * a finally block, even on paths that never connected it, and swallows IOException from the
 * disconnect.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJINFO;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Package-private holder of static methods. It keeps no state of its own, so all context comes
 * from the Connection passed in.
 */
class EssAPIObj {

    /**
     * Streams a server log into logFile, creating the file or emptying it first. On any failure
     * the file is deleted so no partial log is left behind.
     */
    static void GetLogFile(Connection olapCtx, String appName, long bSvroverall, String logFile) throws EssMAPIException {
        	EssNetClient conn = null;
        	RandomAccessFile oFile = null;
        	String functionName = "EssGetLogFile";

        	// A null context skips the connection check. Later calls still receive that null
        	// context.
        	if (olapCtx != null) {
                if (!olapCtx.isConnected(0, true, functionName, true)) {
                       throw new EssMAPIException(1030001);
                }
            }

            // The trailing number passed to each check matches the argument's position in the
            // method signature, here logFile as the fourth parameter.
            EssUtilsDir.checkNull(olapCtx, logFile, functionName, 4);

            // A null appName is sent as an empty string and skips name validation.
            if (appName == null) {
                appName = "";
            } else {
                EssUtilsDir.checkAppName(olapCtx, appName, functionName, 2);
            }

        conn = olapCtx.getSession();
        try {
            /* Create the log file */
                try {
                    // Mode "rw" creates the file if it is missing. setLength(0) below then
                    // discards any earlier content so the log is not mixed with old data.
                    oFile =
                        new RandomAccessFile(logFile, "rw");
                }
                catch (IOException e) {
                    // Failing to open the file and failing to write to it both raise message
                    // 1030213, which names the file.
                    EssMessage message0 =
                        new EssMessage(1030213, 4, logFile, null);
                    throw new EssMAPIException(message0);
                }
                oFile.setLength(0);
            /* connect to the CSS Server */
            conn.connect(olapCtx.getServerName(), conn.getAgentPort());
            // The count argument equals the number of adNetSendData calls that follow, here
            // appName and the flag. The other requests keep this pattern as well: 3 for 11313, 7
            // for 11308, 4 for 11301 and 3 for 11314.
            conn.adNetSendRequest(12100,
                                  2,
                                  olapCtx.getLoginID());
            conn.adNetSendData(appName, 10, 0);
            // The long flag is narrowed to int before it is sent with type code 6 and size 4, so
            // bits above 32 are dropped.
            conn.adNetSendData(new Integer((int) bSvroverall), 6, 4);
            conn.adNetReceiveResponse();
            // The server's status must be checked before any payload is read, so an error reply is
            // never taken for log data.
            EssMAPIDir.checkNetError(olapCtx, conn);
            Short length = null;
            byte[] data = null;
            // Each chunk arrives as a short header followed by a byte block. The loop stops when
            // either receive returns null.
            while ((length =
                        (Short) conn.adNetReceiveData((short) 4)) != null) {
                length.shortValue();
                data =
                        (byte[])conn.adNetReceiveData((short) 12);
                if (data != null) {
                    /* write data to log File */
                    try {
                        oFile.write(data);
                    }
                    catch (IOException e) {
                        EssMessage message0 =
                            new EssMessage(1030213, 4,
                                           logFile, null);
                        throw new EssMAPIException(message0);
                    }
                } else {
                        break;
                }
            }

            /* Close the file */
            oFile.close();
        } catch (Exception e) {
            /* Delete the log File */
            File nullFile = new File(logFile);
            int i = 0;
            if (nullFile.exists()) {
                 nullFile.delete();
            }
            // Reached for open, write, truncate, close or network failures alike. EssMAPIException
            // is rethrown unchanged so its message code survives, and anything else is wrapped
            // using only its message text.
            if (e instanceof EssMAPIException)
                throw (EssMAPIException) e;
            else
                throw new EssMAPIException(e.getMessage());
        } finally {
            /* Disconnect from the server          */
            try {
                // Disconnect errors are ignored so they cannot replace the exception already being
                // thrown. close() then runs regardless.
                conn.reqDisconnect();
            } catch (IOException ex) {}

            conn.close();
        }
    }

    /**
     * Lists objects of the given type mask for an application and, optionally, a database. The
     * actual listing is done by adListObjs.
     */
    static EssOBJINFO[] ListObjects(Connection olapCtx, 
                                         long type,
                                         String appName,
                                         String dbName) throws EssMAPIException {
        EssOBJINFO[] ossObjs1 = null;
        String functionName = "EssListObjects";

        if (olapCtx != null) {
            if (!olapCtx.isConnected(0, true, functionName)) {
                throw new EssMAPIException(1030001);
            }
        }

        // The type is checked with the flag true here, but with false in the single-object
        // methods.
        EssUtilsDir.checkObjectType(olapCtx, type, true, functionName, 2);
        EssUtilsDir.checkAppName(olapCtx, appName, functionName, 3);

        // A null dbName becomes empty. The database-name check runs only when a name is actually
        // given.
        if (dbName == null) {
            dbName = "";
        }
        if (dbName.length() > 0) {
            EssUtilsDir.checkDbName(olapCtx, dbName, functionName, 4);
        }

        ossObjs1 = adListObjs(olapCtx, type, appName, dbName);

        return ossObjs1;
    }

    /**
     * Builds the object list either by scanning the database directory (local mode) or by asking
     * the server. The result is never null: when nothing matches it is a zero-length array, in the
     * order the objects were found.
     */
    private static EssOBJINFO[] adListObjs(Connection olapCtx, 
                                                long type,
                                                String appName,
                                                String dbName) 
                                                        throws EssMAPIException {
        EssOBJINFO[] ossObjs2 = null;
        EssNetClient conn = null;
        java.io.File objFile = null;
        String functionName = "adListObjs";
        Vector objs = new Vector();

        if (olapCtx.getLocal() == true) { // Connect in Local Mode
        	// One table is cleared and refilled for each bit rather than replaced, because the
        	// anonymous filter captures this effectively final local and reads its current
        	// contents.
        	Hashtable exts_list = new Hashtable(20);
        	String dbPath = EssMAPIDir.adGetDbPath(olapCtx, appName, dbName, false);
        	objFile = new java.io.File(dbPath);
        	// Visits every single-bit value from 1 to 536870912, which is bits 0 through 29. Each
        	// bit contributes its own extensions and tags its files with only that bit.
        	for (int ty = 1; ty <= 536870912;
        												ty *= 2) {
        		exts_list.clear();
        		// Only the bit under test is passed in, so the table holds the extensions
        		// belonging to that one bit.
        		EssMAPIDir.adGetExtensions(type & ty, exts_list);
        		// This for(;;) only gives the filter a scope. Its body runs once and ends at the
        		// break below.
        		for(FilenameFilter filter = new FilenameFilter() {
        			public boolean accept(File aFile, String s) {
        				boolean b = false;
        				String ext = null;
        				int j = -1;
        				// The extension is everything from the first dot onward. For example,
        				// "a.b.c" yields ".b.c", and that file is accepted only if ".b.c" is a key
        				// in the table.
        				if ((j = s.indexOf(".")) != -1) {
        					ext = s.substring(s.indexOf("."));
        					if (ext != null && exts_list.get(ext) != null) {
                   	    		return true;
        					}
        				}
        				return b;
        			}
        		};;) {
        			// File.list returns null when the path is not a readable directory, in which
        			// case this bit adds nothing.
        			String fileNames[] = objFile.list(filter);
        			if (fileNames != null) {
        				for (int j = 0; j < fileNames.length; j++) {
        					EssOBJINFO obj2 = new EssOBJINFO();
        					obj2.setAppName(appName);
        					obj2.setDbName(dbName);
        					// Each entry records the single bit it matched, not the whole
        					// requested mask.
        					obj2.setType(type & ty);
        					obj2.setName(fileNames[j]);
            				// File.length gives 0 if the file has vanished since the listing.
            				obj2.setFileSize(new File(objFile, fileNames[j]).length());
            				// Adding objects info to vector
            				objs.addElement(obj2);
        				}
        			}
        			break;
        		}
        		// Last file type bit reached
        		if (ty == 536870912) {
        			break;
        		}
        	}
        } else { // Connect in Regular Mode
            // The agent check runs before any connect attempt.
            olapCtx.checkAgentValidity(functionName);

            /* connect to the CSS Server */
        	conn = olapCtx.getSession();
        	try {
            conn.connect(olapCtx.getServerName(), conn.getAgentPort());

            conn.adNetSendRequest(11313, 3,
                                  olapCtx.getLoginID());
            conn.adNetSendData(new Integer((int) type), 6, 4);
            conn.adNetSendData(appName, 10, 0);
            conn.adNetSendData(dbName, 10, 0);
            conn.adNetReceiveResponse();
            EssMAPIDir.checkNetError(olapCtx, conn);
            Object objInfo = null;
            // Structs of code 52 are read until a null marks the end, and each is stored as
            // received. Vector.toArray then throws ArrayStoreException if one is not an
            // EssOBJINFO.
            while ((objInfo =
                        conn.adNetReceiveStruct((short) 52)) != null) {
            	objs.addElement(objInfo);
            } // end of while
            } catch (IOException ex) {
                throw new EssMAPIException(ex.getMessage());
            } finally {
                /* Disconnect from the server          */
                try {
                    conn.reqDisconnect();
                } catch (IOException ex) {}

                conn.close();
            }
        }
        // The array is sized exactly to the count, so toArray fills it in place instead of
        // allocating another.
        ossObjs2 = new EssOBJINFO[objs.size()];
        objs.toArray(ossObjs2);

        return ossObjs2;
    }

    /**
     * Copies one object between two connections. Unlike the other methods, both contexts must be
     * non-null and connected. The route depends on the modes: local to local is a file copy, local
     * to server is a put, server to local is a get into the destination path, and server to server
     * uses one copy request on a shared server or a temporary file between different servers.
     */
    static void CopyObject(Connection fromOlapCtx, 
                                Connection toOlapCtx,
                           long type,
                                String srcAppName, 
                                String destAppName,
                           String srcDbName, 
                           String destDbName, 
                           String srcObjName,
                           String destObjName) throws EssMAPIException {

        String functionName = "EssCopyObject";

        if (fromOlapCtx == null || !fromOlapCtx.isConnected(0, true, functionName)) {
            throw new EssMAPIException(1030001);
        }

        if (toOlapCtx == null || !toOlapCtx.isConnected(0, true, functionName)) {
            throw new EssMAPIException(1030001);
        }

        // The type and the source names are validated against the source context, while the
        // destination application and database are validated against the destination context.
        EssUtilsDir.checkObjectType(fromOlapCtx, type, false, functionName, 3);

        EssUtilsDir.checkAppName(fromOlapCtx, srcAppName, functionName, 4);
        EssUtilsDir.checkAppName(toOlapCtx, destAppName, functionName, 5);
        if (srcDbName != null && srcDbName.length() > 0) {
            EssUtilsDir.checkDbName(fromOlapCtx, srcDbName, functionName, 6);
        }
        if (destDbName != null && destDbName.length() > 0) {
            EssUtilsDir.checkDbName(toOlapCtx, destDbName, functionName, 7);
        }
        EssUtilsDir.checkObjectName(fromOlapCtx, srcObjName, functionName, 8,
                                    type);
        EssUtilsDir.checkObjectName(fromOlapCtx, destObjName, functionName, 9,
                                    type);

        // Null database names become empty only after validation, so they can still be sent as
        // strings.
        if (srcDbName == null) {
            srcDbName = "";
        }

        if (destDbName == null) {
            destDbName = "";
        }

        String srcFile, destFile;
        // The source session is taken up front so that the finally block can disconnect it on
        // every route, including routes that never connect it.
        EssNetClient conn = fromOlapCtx.getSession();
    	try {
        if (fromOlapCtx.getLocal() == true) {
        	srcFile =
                    EssMAPIDir.adGetObjPath(fromOlapCtx, type, srcAppName,
                            srcDbName, srcObjName, false);
            if (toOlapCtx.getLocal() == true) {
                destFile =
                        EssMAPIDir.adGetObjPath(toOlapCtx, type, destAppName,
                                                destDbName, destObjName, true);
                EssUtilsDir.eSSCopyFile(fromOlapCtx, srcFile, destFile);
            } else { // To is Regular Mode        	
            	// The local source file is uploaded directly; no intermediate copy is made.
            	EssMAPIDir.PutObject(toOlapCtx, type, destAppName, destDbName,
                        destObjName, srcFile, true);
            }
        } else { // Connect in Regular Mode
     
            if (toOlapCtx.getLocal() == true) { // To Server is in LM
            	EssMAPIDir.GetObject(fromOlapCtx, type, srcAppName, srcDbName, 
            			srcObjName, EssMAPIDir.adGetObjPath(toOlapCtx, type, destAppName, destDbName, 
                        				destObjName, true), false);
            } else if (!fromOlapCtx.getServerName().equals(toOlapCtx.getServerName())) {
            	// With a null suffix, createTempFile uses ".tmp". The object is downloaded into
            	// this file, uploaded to the destination, and then the file is deleted.
            	File tempFile = java.io.File.createTempFile("ESS", null);
				if (tempFile != null) {
            		EssMAPIDir.GetObject(fromOlapCtx, type, srcAppName, srcDbName, srcObjName, 
            								tempFile.getAbsolutePath(), false);
            		EssMAPIDir.PutObject(toOlapCtx, type, destAppName, destDbName, 
            								destObjName, tempFile.getAbsolutePath(), true);
            		tempFile.delete();
            	}
            } else {
	        	// Both contexts name the same server here, so one request lets the server copy the
	        	// object itself.
	        	fromOlapCtx.checkAgentValidity(functionName);
            	conn.connect(fromOlapCtx.getServerName(), conn.getAgentPort());
            	conn.adNetSendRequest(11308, 7,
                                    fromOlapCtx.getLoginID());
            	conn.adNetSendData(new Integer((int) type), 6, 4);
            	conn.adNetSendData(srcAppName, 10, 0);
            	conn.adNetSendData(destAppName, 10, 0);
            	conn.adNetSendData(srcDbName, 10, 0);
            	conn.adNetSendData(destDbName, 10, 0);
            	conn.adNetSendData(srcObjName, 10, 0);
            	conn.adNetSendData(destObjName, 10, 0);
            	conn.adNetReceiveResponse();
            	EssMAPIDir.checkNetError(fromOlapCtx, conn);
     		}
        }
    } catch (IOException ex) {
            // This covers IOException from temp-file creation as well as from the network.
            throw new EssMAPIException(ex.getMessage());
    } finally {
        /* Disconnect from the server          */
        try {
            conn.reqDisconnect();
        } catch (IOException ex) {}

        conn.close();
       }
    }

    /**
     * Resolves the filesystem path for an object without contacting the server. The putObj flag is
     * passed through to adGetObjPath.
     */
    static String GetLocalPath(Connection olapCtx, long type,
                               String appName, String dbName,
                               String objName, boolean putObj) throws
            EssMAPIException {
        String path1 = null;
        String functionName = "EssGetLocalPath";

        // An empty appName is treated like null, which skips the application-name check below.
        if (appName != null && appName.length() == 0) {
            appName = null;
        }

        if (olapCtx != null) {
            if (!olapCtx.isConnected(0, true, functionName)) {
                throw new EssMAPIException(1030001);
            }
        }
        EssUtilsDir.checkObjectType(olapCtx, type, false, functionName, 2);
        if (appName != null) {
            EssUtilsDir.checkAppName(olapCtx, appName, functionName, 3);
        }
        // The object name is checked against the type, at parameter position 5.
        EssUtilsDir.checkObjectName(olapCtx, objName, functionName, 5, type);

        if (dbName == null) {
            dbName = "";
        }

        path1 = EssMAPIDir.adGetObjPath(olapCtx, type, appName, dbName,
                                          objName, putObj);

        return path1;
    }

    /**
     * Returns the name, location, type and size of one object, either from the local file or from
     * the server.
     */
    static EssOBJINFO GetObjectInfo(Connection olapCtx, long type,
                                    String appName, String dbName,
                                    String objName) throws
            EssMAPIException {
        String functionName = "EssGetObjectInfo";
        EssOBJINFO ossObj1 = null;
        EssNetClient conn;
        if (olapCtx != null) {
            if (!olapCtx.isConnected(0, true, functionName)) {
                throw new EssMAPIException(1030001);
            }
        }

        EssUtilsDir.checkObjectType(olapCtx, type, false, functionName, 2);
        // appName must be non-null but may be empty. An empty name skips the name check.
        EssUtilsDir.checkNull(olapCtx, appName, functionName, 3);
        if (appName.length() > 0) {
            EssUtilsDir.checkAppName(olapCtx, appName, functionName, 3);
        }
        if (dbName != null && dbName.length() > 0) {
            EssUtilsDir.checkDbName(olapCtx, dbName, functionName, 4);
        }
        EssUtilsDir.checkObjectName(olapCtx, objName, functionName, 5, type);

        if (dbName == null) {
            dbName = "";
        }

    	conn = olapCtx.getSession();
		try {
        // In local mode a missing file raises message 1030212, which names the object.
        if (olapCtx.getLocal()) {
            String objectPath = EssMAPIDir.adGetObjPath(olapCtx, type,
                                                          appName, dbName,
                                                          objName, false);
            if (!EssUtilsDir.fileExists(objectPath)) {
                EssMessage message0 =
                        new EssMessage(1030212, 4,
                                       objName, null);
                throw new EssMAPIException(message0);
            }
            ossObj1 = new EssOBJINFO();
            ossObj1.setName(objName);
            ossObj1.setAppName(appName);
            ossObj1.setDbName(dbName);
            ossObj1.setType(type);
            // Any failure while reading the size is ignored, and the rest of the info is still
            // returned.
            try {
                java.io.File objFile = new java.io.File(objectPath);
                if (objFile != null) {
                    ossObj1.setFileSize(objFile.length());
                }
            } catch (Exception e) {}
        } else { // Connect in Regular Mode
        	olapCtx.checkAgentValidity(functionName);
        	

        	conn.connect(olapCtx.getServerName(), conn.getAgentPort());

            // Four fields follow: type, application, database and object name.
            conn.adNetSendRequest(11301, 4,
                                  olapCtx.getLoginID());
            conn.adNetSendData(new Integer((int) type), 6, 4);
            conn.adNetSendData(appName, 10, 0);
            conn.adNetSendData(dbName, 10, 0);
            conn.adNetSendData(objName, 10, 0);
            conn.adNetReceiveResponse();
            EssMAPIDir.checkNetError(olapCtx, conn);
            // Only one struct of code 52 is read. If the server sends none, null is returned,
            // using the same end marker that the list loop relies on.
            ossObj1 = (EssOBJINFO) conn.adNetReceiveStruct((short) 52);
        }
      } catch (IOException ex) {
    	  throw new EssMAPIException(ex.getMessage());
      }
      finally {
        /* Disconnect from the server          */
        try {
            conn.reqDisconnect();
        } catch (IOException ex) {}

        conn.close();
       }
        return ossObj1;
    }

    /**
     * Asks the server for a database's file information; there is no local-mode branch. The result
     * is null, not an empty array, when the reported count is zero or negative.
     */
    static EssDBFILEINFO[] ListDbFiles(Connection olapCtx,
                                       String appName,
                                       String dbName, 
                                       short dbTID) throws EssMAPIException {
        EssDBFILEINFO[] ossDbFiles1 = null;
        String functionName = "EssListDbFiles";

        if (olapCtx != null) {
            if (!olapCtx.isConnected(0, false, functionName, true)) {
                throw new EssMAPIException(1030001);
            }
        }

        EssUtilsDir.checkAppName(olapCtx, appName, functionName, 2);
        EssUtilsDir.checkDbName(olapCtx, dbName, functionName, 3);
        // At least one of the two low bits must be set. For example, 4 & 3 = 0 is rejected with
        // message 1030216 citing "4" and the function name, while 5 & 3 = 1 is accepted.
        if ((dbTID & 3) == 0) {
        	throw new EssMAPIException(new EssMessage(1030216,
                        4,
                        new Integer(dbTID).toString(),
                        functionName));
        }
        
        /* connect to the CSS Server */
        EssNetClient conn = olapCtx.getSession();
		try {
        conn.connect(olapCtx.getServerName(), conn.getAgentPort());

        conn.adNetSendRequest(11314, 3,
                              olapCtx.getLoginID());
        conn.adNetSendData(appName, 10, 0);
        conn.adNetSendData(dbName, 10, 0);
        conn.adNetSendData(new Short(dbTID), 4, 2);

        conn.adNetReceiveResponse();
        EssMAPIDir.checkNetError(olapCtx, conn);
        // The file count arrives first, and exactly that many structs of code 94 follow it.
        Short numFiles = (Short)conn.adNetReceiveData((short) 4);
            if (numFiles > 0) {
            ossDbFiles1 = new EssDBFILEINFO[numFiles];
            for (int i = 0; i < numFiles; i++) {
                ossDbFiles1[i] = (EssDBFILEINFO) conn.adNetReceiveStruct(
                        (short) 94);
            } // end of for
            } // end of if
        } catch (IOException ex) {
            throw new EssMAPIException(ex.getMessage());
        }
        finally {
            /* Disconnect from the server          */
            try {
                conn.reqDisconnect();
            } catch (IOException ex) {}
            conn.close();
       }
        return ossDbFiles1;
    }
}
