/*
 * Static helpers for one-off server requests: checking a member name or attribute names, spanning
 * relational sources, cancelling a running process, and managing performance statistics. Each
 * checks the connection with isConnected and opens the connection's session, except CancelProcess,
 * which reuses the session already in place. Each then sends a request id whose count equals the
 * number of data items that follow, reads the response, checks it with EssMAPIDir.checkNetError
 * and reads any typed result. Every method except CancelProcess disconnects and closes the session
 * in finally, including when the server reports an error.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssMAPIException;

import java.io.IOException;

/**
 * This class is a package internal class and it holds static methods
 * which start with uppercase (Ex: ResetPerfStats instead of resetPerfStats),
 * each named after the server request it sends.
 */
class EssAPIMisc {

    /**
     * Asks the server whether memberName is valid and returns the Boolean it sends back, read as
     * type 9. The name must pass checkNull as parameter 2.
     */
    static boolean CheckMemberName(
            Connection conn,
            String memberName) throws IllegalArgumentException,
            EssMAPIException {
        String methodName = "CheckMemberName";

        if (!conn.isConnected(
                0,
                false,
                methodName, false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkNull(
                conn,
                memberName,
                methodName,
                2);

        Boolean result = null;
        EssNetClient session = conn.getSession();
        try {

            session.connect(
                    conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(
                    EssNetRequest.REQ_DB_CHECKMEMBER,
                    1,
                    conn.getLoginID());

            session.adNetSendData(
                    memberName,
                    10,
                    0);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
            // This read runs only after checkNetError has passed, so result is set whenever the
            // method returns normally.
            result = (Boolean) session.adNetReceiveData(
                    (short) 9);

        } catch (IOException ioe) {
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
        }

        return result.booleanValue();
    }

    /**
     * Sends the start flag as a single Boolean item to turn spanning of the relational source on
     * or off. The value it returns is set to false at the start and is not read from the response.
     */
    static boolean SpanRelationalSource(Connection conn, boolean start) throws EssMAPIException {
        Boolean origStart = new Boolean(start);
        boolean result = false;
        if (!conn.isConnected(0,
                false,
                "SpanRelationalSource", false)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssNetClient session = conn.getSession();

        try {
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_DB_SETSPANRPM,
                    1,
                    conn.getLoginID());
            session.adNetSendData(
                    origStart,
                    9,
                    1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

        } catch (IOException ioe) {
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
        }

        return result;
    }

    /**
     * Checks each attribute name with the server. It sends the count as a short, followed by each
     * name, so the request count is numberOfAttr + 1. The reply holds one short per name, read in
     * the order the names were sent. The returned array pairs each input name with its status by
     * index; an empty input array sends only the count and returns an empty array.
     */
    static EssATTRIBUTE[] CheckAttributes(
            Connection conn,
            String[] attrs) throws IllegalArgumentException,
            EssMAPIException {
        String methodName = "CheckAttributes";

        EssATTRIBUTE[] result = null;
        if (!conn.isConnected(0,
                false,
                methodName, false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkNull(
                conn,
                attrs,
                methodName,
                2);

        EssNetClient session = conn.getSession();
        try {

            short numberOfAttr = (short) attrs.length;
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(
                    EssNetRequest.REQ_DB_CHECKATTRIBUTE,
                    numberOfAttr + 1,
                    conn.getLoginID());

            session.adNetSendData(
                    new Short(numberOfAttr),
                    4,
                    2);

            for (int i = 0; i < numberOfAttr; i++) {
                session.adNetSendData(attrs[i],
                        10,
                        0);
            }

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            result = new EssATTRIBUTE[numberOfAttr];

            short isValid;
            for (int j = 0; j < numberOfAttr; j++) {
                isValid = ((Short) session.adNetReceiveData(
                        (short) 4)).shortValue();
                result[j] =
                        new EssATTRIBUTE(attrs[j], isValid);
            }

        } catch (IOException ioe) {
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
        }

        return result;
    }

    /**
     * Cancels the process running on the open session; it does not call connect. A returned status
     * of 0 disconnects and closes the session and resets the connection state to 0. Any other
     * status leaves both the session and the state unchanged. On an IOException the session is
     * closed and the error is rethrown.
     */
    static void CancelProcess(Connection conn) throws EssMAPIException {
        int status;
        // This is the only method here that passes 3 as the first argument to isConnected, the
        // state that ValidateDB, ExportToFile and CalcFile leave behind.
        if (!conn.isConnected(3,
                false,
                "CancelProcess", false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssNetClient session = conn.getSession();

        try {
            session.adNetSendRequest(EssNetRequest.REQ_PROC_CANCEL,
                    0,
                    conn.getLoginID());

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
            status = ((Integer) session.adNetReceiveData(
                    (short) 5)).intValue();
            if (status == 0) {
                session.reqDisconnect();
                session.close();
                conn.setState((short) 0);
            }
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
     * Resets the server's performance statistics with a delay time and a buffer size. Both longs
     * are narrowed to int and sent as type 6 with length 4, so only their low 32 bits reach the
     * server.
     */
    static void ResetPerfStats(
            Connection conn,
            long delayTime,
            long bufferSize)
            throws EssMAPIException {
        Integer origDelayTime = new Integer((int) delayTime);
        Integer origBufferSize = new Integer((int) bufferSize);

        if (!conn.isConnected(0,
                false,
                "ResetPerfStats", false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_PST_RESET,
                    2,
                    conn.getLoginID());

            session.adNetSendData(origDelayTime,
                    6,
                    4);

            session.adNetSendData(origBufferSize,
                    6,
                    4);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

        } catch (IOException ioe) {
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
        }
    }

    /**
     * Returns the server's statistics buffer size, which arrives as a type 6 Integer and is
     * widened to long.
     */
    static long GetStatBufSize(Connection conn) throws EssMAPIException {
        int size = 0;
        if (!conn.isConnected(0,
                false,
                "GetStatBufSize", false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_PST_GETBUFSIZE,
                    0,
                    conn.getLoginID());

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
            size = ((Integer) session.adNetReceiveData(
                    (short) 6)).intValue();

        } catch (IOException ioe) {
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
        }

        return size;
    }

    /**
     * Returns the server's performance statistics as the single string item in the reply.
     */
    static String DumpPerfStats(Connection conn) throws EssMAPIException {
        String strPerfStats = null;
        if (!conn.isConnected(0,
                false,
                "DumpPerfStats", false))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssNetClient session = conn.getSession();
        try {
            session.connect(conn.getServerName(),
                    conn.getServerPort());

            session.adNetSendRequest(EssNetRequest.REQ_PST_DUMPSTATS,
                    0,
                    conn.getLoginID());

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
            strPerfStats = (String) session.adNetReceiveData(
                    (short) 10);

        } catch (IOException ioe) {
            System.out.println("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException ioe1) {
            }
            session.close();
        }

        return strPerfStats;
    }

}
