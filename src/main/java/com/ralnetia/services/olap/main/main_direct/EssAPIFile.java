/*
 * Static helpers that each send one request to the ralnetia server and check the reply. Each
 * method first checks its Connection arguments and fills in null app or database names as empty
 * strings. It then opens the database connection's network session, sends a request id and its
 * typed data items, reads the response and hands it to EssMAPIDir.checkNetError. For report and
 * calc scripts, a local application connection makes the client open the text file and stream its
 * bytes; otherwise only the app, database and file names are sent. Validate, export and calc keep
 * the session open and set a state value on the connection; the other methods disconnect and close
 * it.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * This class is a package internal class and it holds static methods
 * which start with uppercase (Ex: CalcFile instead of calcFile),
 * each named after the server request it sends.
 */
class EssAPIFile {
    /**
     * Asks the server to store a file named by parm, sending the askSetState and clusterWide flags
     * with it. The database connection carries the request, and the application connection only
     * decides whether the call is local. A local call is rejected, so only a remote one reaches
     * the server. Throws EssMAPIException on a bad connection, a failed name check, an I/O error
     * or a server error.
     */
    static void UpdateFile(
            Connection dbConnection,
            Connection applConnection,
            String appName,
            String dbName,
            String parm,   //in this case it will contain fileName
            boolean askSetState,
            boolean clusterWide)
            throws EssMAPIException

    {
        String methodName = "UpdateFile";
        int messageNumber;

        // The third argument of isConnected is true for the application connection and false for
        // the database connection, in every method here that takes both connections.
        if (!dbConnection.isConnected(0,
                false,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if (!applConnection.isConnected(0,
                true,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if ((appName == null))
            appName = "";
        if ((dbName == null))
            dbName = "";

        boolean includeAppDb;
        String finalFileName = parm;

        // With no app and no database, parm must pass as a full path name. With either name
        // present, parm is a file name and gets a default extension.
        if ((appName.length() == 0) && (dbName.length() == 0)) {
            // The last argument of each EssUtilsDir check is the position of the checked parameter
            // in this method's signature; here parm is the fifth parameter.
            EssUtilsDir.checkPathName(dbConnection,
                    parm,
                    methodName,
                    5);
            includeAppDb = false;
        } else {
            includeAppDb = true;

            // Only a name with no dot at all gets the extension: "sales" becomes "sales.txt",
            // while "sales.dat" and "my.sales" are left as they are.
            if (finalFileName.indexOf('.') == -1) {
                finalFileName += ".txt";
            }

            if (applConnection.getLocal()) {
                String dbPath = EssMAPIDir.adGetDbPath(applConnection,
                        appName,
                        dbName,
                        false);
            }
        }

        short numberOfParms = 0;
        EssNetClient session;
        if (applConnection.getLocal()) {
            messageNumber = -1;
            throw new EssMAPIException("This is not yet implemented",
                    messageNumber);
        } else {
            numberOfParms = 1;
            session = dbConnection.getSession();
            try {
                dbConnection.checkServerValidity(methodName);
                session.connect(dbConnection.getServerName(),
                        dbConnection.getServerPort());
                // A count of -1 goes with requests whose data list ends in a null item, as sent
                // below. Requests that pass a fixed count, such as ValidateDB's 2, send exactly
                // that many items and no terminator.
                session.adNetSendRequest(EssNetRequest.REQ_DL_STORE,
                        -1,
                        dbConnection.getLoginID());
                // In these calls a Short goes as type 4 with length 2, a Boolean as type 9 with
                // length 1, and a String as type 10 with length 0.
                session.adNetSendData(
                        new Short(numberOfParms),
                        4,
                        2);
                session.adNetSendData(new Boolean(askSetState),
                        9,
                        1);
                session.adNetSendData(new Boolean(clusterWide),
                        9,
                        1);
                // numberOfParms is set to 1 just above, so this block runs on every remote call.
                if (numberOfParms != 0) {
                    session.adNetSendData(
                            appName,
                            10,
                            0);
                    session.adNetSendData(
                            dbName,
                            10,
                            0);
                    session.adNetSendData(
                            (includeAppDb) ? finalFileName : parm,
                            10,
                            0);
                    session.adNetSendData(
                            null, 0, 0);
                    session.adNetReceiveResponse();
                    EssMAPIDir.checkNetError(dbConnection, session);
                }

            } catch (IOException ioe) {
                throw new EssMAPIException(ioe.getMessage(), -1);
            } finally {
                // The finally block disconnects and closes the session on success, on an I/O error
                // and when checkNetError throws. An error from the disconnect is ignored so that
                // close still runs.
                try {
                    session.reqDisconnect();
                } catch (IOException ioe1) {
                }
                session.close();
            }
        }
    }

    /**
     * Asks the server to validate the named database. On success the session stays open and the
     * connection state becomes 3. The session is disconnected and closed only when an IOException
     * occurs, and that exception is rethrown as an EssMAPIException.
     */
    static void ValidateDB(
            Connection conn,
            String appName,
            String dbName)
            throws EssMAPIException {

        if (!conn.isConnected(0,
                false,
                "ValidateDB"))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if ((appName == null))
            appName = "";
        if ((dbName == null))
            dbName = "";


        EssNetClient session = conn.getSession();

        try {
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            // The count 2 matches the two strings sent, the app name and then the database name,
            // so no null terminator follows.
            session.adNetSendRequest(EssNetRequest.REQ_ARC_VALIDATE,
                    2,
                    conn.getLoginID());

            session.adNetSendData(
                    appName,
                    10,
                    0);

            session.adNetSendData(
                    dbName,
                    10,
                    0);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            conn.setState((short) 3);
        } catch (IOException ioe) {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        }
    }

    /**
     * Asks the server to export the database to fileName, using the given mode and fileType. The
     * app and database names are checked here but are not part of the request; only the file name
     * and the two shorts are sent, which matches the count of 3. Like ValidateDB, it leaves the
     * session open and sets state 3 on success.
     */
    static void ExportToFile(
            Connection conn,
            String appName,
            String dbName,
            String fileName,
            short mode,
            short fileType)
            throws IllegalArgumentException,
            EssMAPIException
    {
        String methodName = "ExportToFile";

        // The four-argument form of isConnected is used by the single-connection methods.
        if (!conn.isConnected(0,
                false,
                methodName,
                false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkAppName(conn,
                appName,
                methodName,
                2);

        EssUtilsDir.checkDbName(conn,
                dbName,
                methodName,
                3);

        EssUtilsDir.checkPathName(conn,
                fileName,
                methodName,
                4);

        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_DB_EXPORT,
                    3,
                    conn.getLoginID());

            session.adNetSendData(
                    fileName,
                    10,
                    0);

            session.adNetSendData(
                    new Short(mode),
                    4,
                    2);

            session.adNetSendData(
                    new Short(fileType),
                    4,
                    2);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            conn.setState((short) 3);
        } catch (IOException ioe) {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        }
    }

    /**
     * Sets the default calc script on the server. For a remote application connection the app,
     * database and file names are sent. For a local one the file is opened on the client and its
     * bytes are streamed in chunks. The first data item tells the server which form follows: 0
     * means content and 1 means names.
     */
    static void SetDefaultCalcFile(
            Connection dbConnection,
            Connection applConnection,
            String appName,
            String dbName,
            String fileName)
            throws EssMAPIException {
        String methodName = "SetDefaultCalcFile";
        RandomAccessFile file = null;
        boolean isLocalServer;
        int fileLength;
        byte[] buffer;
        int numberOfBytes, sendDataType; //sendDataType can be 0-client 1-server

        if (!dbConnection.isConnected(0,
                false,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if (!applConnection.isConnected(0,
                true,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if ((appName == null))
            appName = "";
        if ((dbName == null))
            dbName = "";

        // When both names are empty the file name must be a full path (checkPathName). Otherwise
        // it must be a plain file name (checkFileName), and no extension is added.
        if ((appName.length() == 0) && (dbName.length() == 0)) {
            EssUtilsDir.checkPathName(dbConnection,
                    fileName,
                    methodName,
                    5);
        } else {
            EssUtilsDir.checkFileName(dbConnection,
                    fileName,
                    methodName,
                    5);
        }

        isLocalServer = false;
        if (applConnection.getLocal()) {
            isLocalServer = true;
            // The file is opened before any network call, so a failed open ends the call with no
            // session connected.
            file = EssUtilsDir.eSSOpenTextFile(
                    applConnection,
                    appName,
                    dbName,
                    fileName);
        }

        if (isLocalServer)
            sendDataType = 0;
        else
            sendDataType = 1;

        dbConnection.checkServerValidity(methodName);
        EssNetClient session = dbConnection.getSession();
        try {

            session.connect(dbConnection.getServerName(),
                    dbConnection.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_CAL_SETDEFAULT,
                    -1,
                    dbConnection.getLoginID());
            session.adNetSendData(
                    new Short((short) sendDataType),
                    4,
                    2);
            if (!isLocalServer) {
                session.adNetSendData(appName,
                        10,
                        0);
                session.adNetSendData(dbName,
                        10,
                        0);
                session.adNetSendData(fileName,
                        10,
                        0);
                session.adNetSendData(
                        null, 0, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(dbConnection, session);
            } else {
                // Chunks are 1000 bytes, and the last chunk gets a buffer of its exact size so
                // that no stale bytes are sent. For example, a 2500-byte file goes out as 1000,
                // 1000 and 500 bytes. An empty file sends no chunks, only the terminator.
                fileLength = (int) file.length();
                numberOfBytes = 1000;
                buffer = new byte[numberOfBytes];
                while (fileLength > 0) {
                    if (fileLength < numberOfBytes) {
                        numberOfBytes = fileLength;
                        buffer = new byte[numberOfBytes];
                    }
                    file.readFully(buffer);
                    session.adNetSendData(buffer,
                            10,
                            numberOfBytes);
                    fileLength -= numberOfBytes;
                }
                // On the local path the response is read and checked as on the remote path.
                session.adNetSendData(null, 0, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(dbConnection, session);
            }

        } catch (IOException ioe) {
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            // The file is closed only after reqDisconnect returns without an exception, and close
            // errors are ignored.
            try {
                session.reqDisconnect();
                if (file != null)
                    file.close();
            } catch (IOException ioe1) {
            }
            session.close();
        }

    }

    /**
     * Runs a report script through REQ_RPT_BEGIN, sending the hasParent and overWrite flags. A
     * remote call sends names only, while a local call streams the script text split at word
     * boundaries. Afterwards, hasParent leaves the session open with state 2. Without a parent,
     * one string item is read from the server, and then the session is disconnected and closed.
     */
    static void ReportFile(
            Connection dbConnection,
            Connection applConnection,
            String appName,
            String dbName,
            String fileName,
            boolean hasParent,
            boolean overWrite)
            throws EssMAPIException {
        String methodName = "ReportFile";
        String fullFileName = fileName;
        RandomAccessFile file = null;
        boolean isLocalServer;
        int fileLength, sendDataType;       //sendDataType can be 0-client 1-server
        int bytesRead, bytesToRead;
        byte[] buffer;
        int j;
        char lastSpaceCharacter;
        int overFlowLength;
        String reportString;

        if (!dbConnection.isConnected(0,
                false,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if (!applConnection.isConnected(0,
                true,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if ((appName == null))
            appName = "";
        if ((dbName == null))
            dbName = "";

        if ((appName.length() == 0) && (dbName.length() == 0)) {
            EssUtilsDir.checkPathName(dbConnection,
                    fileName,
                    methodName,
                    5);
        } else {
            EssUtilsDir.checkFileName(dbConnection,
                    fileName,
                    methodName,
                    5);

            // The ".rep" default only affects the file opened locally; the remote branch sends the
            // fileName as it was given.
            if (fullFileName.indexOf('.') == -1) {
                fullFileName += ".rep";
            }
        }

        isLocalServer = false;
        if (applConnection.getLocal()) {
            isLocalServer = true;
            file = EssUtilsDir.eSSOpenTextFile(
                    applConnection,
                    appName,
                    dbName,
                    fullFileName);
        }

        if (isLocalServer)
            sendDataType = 0;
        else
            sendDataType = 1;
        dbConnection.checkServerValidity(methodName);
        EssNetClient session = dbConnection.getSession();
        try {

            session.connect(dbConnection.getServerName(),
                    dbConnection.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_RPT_BEGIN,
                    -1,
                    dbConnection.getLoginID());
            session.adNetSendData(
                    new Short((short) sendDataType),
                    4,
                    2);
            session.adNetSendData(
                    new Boolean(hasParent),
                    9,
                    1);
            session.adNetSendData(
                    new Boolean(overWrite),
                    9,
                    1);
            if (!isLocalServer) {
                session.adNetSendData(appName,
                        10,
                        0);
                session.adNetSendData(dbName,
                        10,
                        0);
                session.adNetSendData(fileName,
                        10,
                        0);
                session.adNetSendData(
                        null, 0, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(dbConnection, session);
            } else {
                // send the file in chunks; a word cut at the end of a chunk
                // is moved to the start of the next one
                overFlowLength = 0;
                lastSpaceCharacter = 0;
                fileLength = (int) file.length();
                buffer = new byte[1000];
                bytesRead = 1000;
                while (fileLength > 0) {
                    // On the final pass the buffer shrinks to the remaining file bytes plus the
                    // carried word, and bytesRead records that size for the copy below.
                    if (fileLength + overFlowLength < 1000) {
                        buffer = Arrays.copyOf(buffer, fileLength + overFlowLength);
                        bytesRead = fileLength + overFlowLength;
                    }
                    // New bytes are read after the carried word's bytes at the start of the
                    // buffer. For example, with 5 carried bytes in a full-size buffer, 995 bytes
                    // are read into offsets 5 to 999.
                    bytesToRead = bytesRead - overFlowLength > 0 ? bytesRead - overFlowLength : bytesRead;
                    file.readFully(
                            buffer,
                            overFlowLength,
                            bytesToRead);
                    j = bytesToRead + overFlowLength - 1;
                    overFlowLength = 0;
                    fileLength -= bytesToRead;
                    // The word split only happens while file bytes remain; the last chunk is sent
                    // as it is. The scan counts the non-space bytes after the last space above
                    // index 0.
                    if (fileLength > 0) {
                        for (; j > 0; j--) {
                            if (Character.isSpaceChar((char) buffer[j]))
                                break;
                            overFlowLength++;
                        }

                        // The word's first byte is saved before it is overwritten with 0, so that
                        // the string sent ends at the space. Example: bytesRead 1000 with a space
                        // at index 994 gives overFlowLength 5; the byte at 995 is saved and
                        // zeroed.
                        if (j > 0) {
                            j++;
                            lastSpaceCharacter = (char) buffer[j];
                            buffer[j] = 0;
                        } else {
                            // If no space is found above index 0, nothing is carried and the whole
                            // chunk is sent.
                            overFlowLength = 0;
                        }
                    }
                    reportString = EssUtils.getString(buffer);
                    session.adNetSendData(reportString,
                            10,
                            0);
                    if (overFlowLength > 0) {
                        j++;
                        // The saved byte goes back to index 0, and the remaining overFlowLength -
                        // 1 word bytes move in behind it. In the example, bytes 996 to 999 are
                        // copied to indexes 1 to 4, so the 5-byte word starts the next chunk.
                        buffer[0] = (byte) lastSpaceCharacter;
                        System.arraycopy(buffer,
                                bytesRead - overFlowLength + 1,
                                buffer,
                                1,
                                overFlowLength - 1);
                    }
                }
                session.adNetSendData(null, 0, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(dbConnection, session);
            }

            // The session stays open when hasParent is set. Otherwise it is closed here on
            // success, because the finally block below closes only the file.
            if (hasParent)
                dbConnection.setState((short) 2);
            else {

                session.adNetReceiveData((short) 10);
                session.reqDisconnect();
                session.close();
            }
        } catch (IOException ioe) {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                if (file != null)
                    file.close();
            } catch (IOException ioe1) {
            }
        }

    }

    /**
     * Runs a calc script. When hasParent is set it sends REQ_CAL_BEGIN, otherwise REQ_CAL_PARSE.
     * On a remote connection the user must first be allowed to run the named script. On success
     * the session stays open and the connection state becomes 3.
     */
    static void CalcFile(
            Connection dbConnection,
            Connection applConnection,
            String appName,
            String dbName,
            String fileName,
            boolean hasParent)
            throws EssMAPIException {
        String methodName = "CalcFile";
        String fullFileName = fileName;
        int sendDataType; //sendDataType can be 0-client,1-server
        RandomAccessFile file = null;
        boolean isLocalServer;
        EssCalcLIST calcList;
        String[] list;
        boolean calcAllowed;
        String userName;
        int fileLength;
        byte[] buffer;
        int numberOfBytes;
        int i;

        if (!dbConnection.isConnected(0,
                false,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if (!applConnection.isConnected(0,
                true,
                methodName))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        if ((appName == null))
            appName = "";
        if ((dbName == null))
            dbName = "";

        if ((appName.length() == 0) && (dbName.length() == 0)) {
            EssUtilsDir.checkPathName(dbConnection,
                    fileName,
                    methodName,
                    5);
        } else {
            EssUtilsDir.checkFileName(dbConnection,
                    fileName,
                    methodName,
                    5);

            // The ".csc" default only names the file opened locally; the remote request and the
            // permission check both use the fileName as it was given.
            if (fullFileName.indexOf('.') == -1) {
                fullFileName += ".csc";
            }
        }

        isLocalServer = false;
        if (applConnection.getLocal()) {
            isLocalServer = true;
            file = EssUtilsDir.eSSOpenTextFile(
                    applConnection,
                    appName,
                    dbName,
                    fullFileName);
        }

        if (isLocalServer)
            sendDataType = 0;
        else {
            sendDataType = 1;

            //Remote server
            calcList = EssMAPIDir.GetCalcList(
                    dbConnection,
                    dbConnection.getUserName(),
                    appName,
                    dbName);
            calcAllowed = calcList.getAllCalcs();
            if (!calcAllowed) {
                list = calcList.getCalcList();
                if (list != null) {
                    for (i = 0; i < list.length; i++) {
                        if (fileName.equalsIgnoreCase(list[i])) {
                            calcAllowed = true;
                            break;
                        }
                    }
                }
            }

            if (!calcAllowed) {
                userName = dbConnection.getUserName();
                // The denial is thrown before any session is opened for this request.
                throw new EssMAPIException(
                        new EssMessage(
                                1030214,
                                4,
                                userName,
                                fileName));
            }
        }

        dbConnection.checkServerValidity(methodName);
        EssNetClient session = dbConnection.getSession();
        try {
            session.connect(dbConnection.getServerName(),
                    dbConnection.getServerPort());
            int apiID;
            if (hasParent) {
                apiID = EssNetRequest.REQ_CAL_BEGIN;
            } else {
                apiID = EssNetRequest.REQ_CAL_PARSE;
            }
            session.adNetSendRequest(apiID,
                    -1,
                    dbConnection.getLoginID());
            session.adNetSendData(
                    new Short((short) sendDataType),
                    4,
                    2);
            if (!isLocalServer) {

                session.adNetSendData(appName,
                        10,
                        0);
                session.adNetSendData(dbName,
                        10,
                        0);
                session.adNetSendData(fileName,
                        10,
                        0);
                session.adNetSendData(
                        null, 0, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(dbConnection, session);
            } else {
                // Local script content is streamed in the same 1000-byte chunks as in
                // SetDefaultCalcFile, and the response is checked the same way.
                fileLength = (int) file.length();
                numberOfBytes = 1000;
                buffer = new byte[numberOfBytes];
                while (fileLength > 0) {
                    if (fileLength < numberOfBytes) {
                        numberOfBytes = fileLength;
                        buffer = new byte[numberOfBytes];
                    }
                    file.readFully(buffer);
                    session.adNetSendData(buffer,
                            10,
                            numberOfBytes);
                    fileLength -= numberOfBytes;
                }
                session.adNetSendData(null, 0, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(dbConnection, session);
            }

            // The state 3 set here is the same value CancelProcess passes to isConnected.
            dbConnection.setState((short) 3);
        } catch (IOException ioe) {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                if (file != null)
                    file.close();
            } catch (IOException ioe1) {
            }
        }

    }

}
