/*
 * Client-side wrappers that carry out each outline operation as one request/response exchange with
 * the server over the Connection's EssNetClient session. A typical method gets the session,
 * connects it, sends a request code with the login ID, writes its arguments in a fixed order,
 * calls adNetReceiveResponse and EssMAPIDir.checkNetError, then reads reply values in the exact
 * order the server writes them. The second argument of adNetSendRequest counts the values sent
 * after it, for example 6 when opening an outline and 2 + n for a batch of n member handles. The
 * server outline handle kept in EssOtlOutline ties the calls together: essOtlOpenOutline obtains
 * it and registers the outline with the Connection, later calls send it first, and
 * essOtlCloseOutline sends it to close the outline. IOException is rethrown as EssMAPIException
 * with the same message, and adNetDisconnectFinally sits in a finally block so the session is
 * released whether the exchange succeeds or fails.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.api.metadata.EssPropertyState;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlSmartListInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stateless holder of static wrappers, all package-visible except one. No state is kept between
 * calls: each wrapper that talks to the server connects and disconnects around its own exchange,
 * and essOtlGetMemberInfo sends all its chunks over one connection. Read and write pairs share
 * struct codes (301 for outline info, 83 for member info, 93 for attribute specs, 150 for property
 * info), so a struct read by one call can be changed and sent back by its partner.
 */
class EssOtlNet {
    /**
     * Opens an outline on the server and returns the client-side handle that connection.addOutline
     * hands out, not the server's own handle. When lock is true, EssMAPIDir.LockObject runs before
     * any connection is made, so a lock failure ends the call before the open request goes out.
     * The three flags follow in the order readOnly, keepTrans, forceOpen; the order is part of the
     * request layout.
     */
    static long essOtlOpenOutline(Connection connection, EssObjectDef objectDef, boolean lock, boolean keepTrans, boolean readOnly, boolean forceOpen)
            throws EssMAPIException {
        Long objHandle = Long.valueOf(0L);
        EssNetClient session = null;
        if (lock) {
            EssMAPIDir.LockObject(connection, objectDef.getObjType(), objectDef.getAppName(), objectDef.getDbName(), objectDef.getFileName());
        }

        try {
            session = connection.getSession();
            // Unlike the other wrappers, this one connects with the server name, port,
            // native-application flag and native charset taken from the Connection instead of
            // calling adNetConnectApp.
            session.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            // The count 6 covers the object type, application name, database name and the three
            // Boolean flags sent below.
            session.adNetSendRequest(11650, 6, connection.getLoginID());
            // The object type is narrowed from long to int before boxing, so only its low 32 bits
            // reach the server.
            session.adNetSendData(new Integer((int) objectDef.getObjType()), (short) 6, (short) 4);
            session.adNetSendData(objectDef.getAppName(), (short) 10, (short) 0);
            session.adNetSendData(objectDef.getDbName(), (short) 10, (short) 0);
            session.adNetSendData(readOnly ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetSendData(keepTrans ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetSendData(forceOpen ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            // The reply begins with a Short that is passed to session.setULongLongSize before the
            // outline handle is read; reply values are consumed in sequence, so this read has to
            // come first.
            session.setULongLongSize((Short) session.adNetReceiveData((short) 4));
            objHandle = (Long) session.adNetReceiveData((short) 18);
            // The local EssOtlOutline records only the server handle, keepTrans and a
            // not-opened-as-query mark; readOnly and forceOpen are sent to the server but not kept
            // on the object.
            EssOtlOutline otl = new EssOtlOutline(true);
            otl.setServerOtlHandle(objHandle.longValue());
            otl.setKeepTrans(keepTrans);
            otl.setIfOpenAsQuery(false);
            // The returned value is whatever addOutline assigns when it registers the outline;
            // later calls reach the server through the EssOtlOutline's stored server handle
            // instead.
            long handle = connection.addOutline(otl);
            return handle;
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Saves the outline with request 11757, sending a fixed option of 0 and a logical-save flag of
     * FALSE after the server handle. essOtlWriteOutlineEx sends the same three values but lets the
     * caller choose the option and the flag.
     */
    static void essOtlWriteOutline(Connection connection, EssOtlOutline otl, EssObjectDef objectDef)
            throws EssMAPIException {
        EssNetClient session = null;
        int option = 0;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11757, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            // The int option is widened to a Long for the wire, matching the slot
            // essOtlWriteOutlineEx fills from its caller.
            session.adNetSendData(new Long(option), (short) 18, (short) 0);
            session.adNetSendData(Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Saves the outline with a caller-chosen option and logical-save flag, using the same request
     * and value order as essOtlWriteOutline. The option is widened from int to long, so negative
     * values keep their sign, for example -1 goes out as -1L.
     */
    static void essOtlWriteOutlineEx(Connection connection, EssOtlOutline otl, EssObjectDef objectDef, int option, boolean logicalSave)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11757, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(option), (short) 18, (short) 0);
            session.adNetSendData(logicalSave ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Closes the outline on the server using the stored server handle. The outline's registration
     * with the Connection, made by essOtlOpenOutline through addOutline, is not changed here.
     */
    static void essOtlCloseOutline(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11652, 1, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Reads the outline-wide settings as one struct under code 301. essOtlSetOutlineInfo sends
     * with the same code, so a struct read here can be edited and written back. The struct is read
     * only after checkNetError has run on the response.
     */
    static EssOtlOutlineInfo essOtlGetOutlineInfo(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        EssOtlOutlineInfo otlInfo = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11651, 1, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            otlInfo = (EssOtlOutlineInfo) session.adNetReceiveStruct((short) 301);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return otlInfo;
    }

    /**
     * Writes an outline-info struct under code 301, the code essOtlGetOutlineInfo reads with,
     * followed by the restructure flag as a Boolean. Nothing is read back beyond the response
     * status.
     */
    static void essOtlSetOutlineInfo(Connection connection, EssOtlOutline otl, EssOtlOutlineInfo otlInfo, boolean restructure)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11655, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendStruct(otlInfo, (short) 301);
            session.adNetSendData(restructure ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Has the server verify the outline and returns one EssOtlOutError per entry in the reply. The
     * reply holds a Long that is skipped, then a Long count, then that many structs under code
     * 304; essOtlReorderHierarchies sends EssOtlOutError items with that same code.
     */
    static EssOtlOutError[] essOtlVerifyOutline(Connection connection, EssOtlOutline otl, boolean restructure)
            throws EssMAPIException {
        EssOtlOutError[] otlOutError = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11661, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(restructure ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            // outline pointer sent by the server, not used here
            ((Long) session.adNetReceiveData((short) 18)).longValue();
            long size = ((Long) session.adNetReceiveData((short) 18)).longValue();
            // The Long count is narrowed to int for the array size; a count of 0 gives an empty
            // array, not null.
            otlOutError = new EssOtlOutError[(int) size];
            for (int i = 0; i < size; i++) {
                otlOutError[i] = (EssOtlOutError) session.adNetReceiveStruct((short) 304);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return otlOutError;
    }

    /**
     * Sends one member name after the outline handle and returns the String the server answers
     * with. This is the reply's only value.
     */
    static String essOtlWrapMemberNames(Connection connection, EssOtlOutline otl, String memName)
            throws EssMAPIException {
        String fmlString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11759, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(memName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            fmlString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return fmlString;
    }

    /**
     * Asks the server to sort the children of memberHandle. The order value is boxed as a Short
     * and sent last, after the outline and member handles.
     */
    static void essOtlSortChildren(Connection connection, EssOtlOutline otl, long memberHandle, short order)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11658, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memberHandle), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(order), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Has the server build a currency outline from the open one and returns that outline's server
     * handle as a raw long. Unlike essOtlOpenOutline, it does not wrap the handle in an
     * EssOtlOutline or register it with the Connection.
     */
    static long essOtlGenerateCurrencyOutline(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        long otlHandle = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11659, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            otlHandle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return otlHandle;
    }

    /**
     * Adds a member described by otlMemberInfo (struct code 83) and returns the new member's
     * handle from the reply. parentHandle, memHandle and addAsShared follow the struct, and a
     * fixed Boolean.FALSE ends the request, making the six values the count declares. getSession
     * is called before the try block, so a failure there does not reach the finally block.
     */
    static long essOtlAddMember(Connection connection, EssOtlOutline otl, EssOtlMemberInfo otlMemberInfo, long parentHandle, long memHandle, short addAsShared)
            throws EssMAPIException {
        long handle = 0;
        EssNetClient session = connection.getSession();

        try {
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11662, 6, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendStruct(otlMemberInfo, (short) 83);
            session.adNetSendData(new Long(parentHandle), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(new Short(addAsShared), (short) 4, (short) 2);
            session.adNetSendData(Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            handle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return handle;
    }

    /**
     * Variant of essOtlAddMember under request 11664 that sends uniqueName right after the member
     * struct and has no trailing Boolean, so it still sends six values. The reply is the new
     * member's handle.
     */
    static long essOtlAddMemberAndID(Connection connection, EssOtlOutline otl, EssOtlMemberInfo otlMemberInfo, String uniqueName, long parentHandle, long memHandle, short addAsShared)
            throws EssMAPIException {
        long handle = 0;
        EssNetClient session = connection.getSession();

        try {
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11664, 6, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendStruct(otlMemberInfo, (short) 83);
            session.adNetSendData(uniqueName, (short) 10, (short) 0);
            session.adNetSendData(new Long(parentHandle), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(new Short(addAsShared), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            handle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return handle;
    }

    /**
     * Sends two member names after the outline handle and returns the Boolean read from the reply
     * as the boxed object, so callers get a java.lang.Boolean rather than a primitive. This is the
     * only public method in the class.
     */
    public static java.lang.Boolean essOtlSetDimensionAddDataMember(Connection connection, EssOtlOutline otl, String memberToSet, String CalculatedMember)
            throws EssMAPIException {
        Boolean boolResult = null;
        EssNetClient session = connection.getSession();

        try {
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11803, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(memberToSet, (short) 10, (short) 0);
            session.adNetSendData(CalculatedMember, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            boolResult = (java.lang.Boolean) session.adNetReceiveData((short) 9);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return boolResult;
    }
    
    /**
     * Adds a dimension from a member-info struct (code 83), with memHandle and folderName sent
     * after it, and returns the handle the server reports for the new dimension.
     */
    static long essOtlAddDimension(Connection connection, EssOtlOutline otl, EssOtlMemberInfo otlMemberInfo, long memHandle, String folderName)
            throws EssMAPIException {
        long handle = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11665, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendStruct(otlMemberInfo, (short) 83);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(folderName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            handle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return handle;
    }

    /**
     * Deletes the member at memHandle. deleteChild is boxed as a Short and sent after the member
     * handle, so the caller's short passes through unchanged.
     */
    static void essOtlDeleteMember(Connection connection, EssOtlOutline otl, long memHandle, short deleteChild)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11666, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(new Short(deleteChild), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Deletes a dimension. dimType goes out as a Long ahead of dimName, and the request carries
     * nothing else but the outline handle.
     */
    static void essOtlDeleteDimension(Connection connection, EssOtlOutline otl, long dimType, String dimName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11667, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(dimType), (short) 18, (short) 0);
            session.adNetSendData(dimName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Renames the member at memHandle to newMemName. runtimeUpdate is sent as a Short after the
     * new name.
     */
    static void essOtlRenameMember(Connection connection, EssOtlOutline otl, long memHandle, String newMemName, short runtimeUpdate)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11669, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(newMemName, (short) 10, (short) 0);
            session.adNetSendData(new Short(runtimeUpdate), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Moves a member. The member, newParent and newPrevSib handles go out as Longs in that order
     * after the outline handle.
     */
    static void essOtlMoveMember(Connection connection, EssOtlOutline otl, long memHandle, long newParent, long newPrevSib)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11670, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(new Long(newParent), (short) 18, (short) 0);
            session.adNetSendData(new Long(newPrevSib), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Looks up a member by unique name and returns the handle from the reply. order is sent as a
     * Short after the name.
     */
    static long essOtlFindMemberEx(Connection connection, EssOtlOutline otl, String uniqueName, short order)
            throws EssMAPIException {
        long memHandle = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11671, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(uniqueName, (short) 10, (short) 0);
            session.adNetSendData(new Short(order), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle;
    }

    /**
     * Runs the outline query held in qryInfo (struct code 81) and returns the matching member
     * handles in reply order. The reply gives two Integers, total then returned count, and both
     * are written into qryInfo.getMemberCounts() before the handles are read, so the caller's
     * query object carries the counts as a side effect. Exactly returnCount handles follow; with 0
     * the list comes back empty.
     */
    static ArrayList<Long> essOtlExecuteQueryEditMode(Connection connection, EssOtlOutline otl, EssOtlQueryInfo qryInfo)
            throws EssMAPIException {
        long memHandle = 0;
        ArrayList<Long> otlList = new ArrayList<Long>();
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11801, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);

            session.adNetSendStruct(qryInfo, (short) 81);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            // Total is read before the returned count; swapping these two reads would store each
            // number in the other field of the member counts.
            int total = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            int returnCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            qryInfo.getMemberCounts().setReturnCount(returnCount);
            qryInfo.getMemberCounts().setTotalCount(total);

            for (int i = 0; i < returnCount; i++) {
                memHandle = ((Long) session.adNetReceiveData((short) 18)).longValue();
                otlList.add(new Long(memHandle));
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return otlList;
    }

    /**
     * Finds a member by name in the given alias table and returns its handle. qualifiedName is
     * sent before aliasTableName.
     */
    static long essOtlFindAlias(Connection connection, EssOtlOutline otl, String qualifiedName, String aliasTableName)
            throws EssMAPIException {
        long memHandle = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11672, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(qualifiedName, (short) 10, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle;
    }

    /**
     * Fetches member-info structs for a batch of handles over one connection and returns them in
     * the same order as memHandle. A single handle takes the helper's one-member request. Longer
     * arrays are split into chunks of at most 32767, because the helper sends the chunk size as a
     * Short and 32767 is the largest Short. For 70000 handles the chunks are 32767, 32767 and
     * 4466.
     */
    static EssOtlMemberInfo[] essOtlGetMemberInfo(Connection connection, EssOtlOutline otl, long[] memHandle)
            throws EssMAPIException {
        EssOtlMemberInfo[] otlMemberInfo = null;
        EssNetClient session = null;

        // The length is read outside the try block, so a null array throws before any connection
        // is made. An empty array falls into the chunk loop, which still sends one request with a
        // count of 0.
        int size = memHandle.length;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);

            // A single handle goes straight to the helper without the copy loop; the helper then
            // chooses its one-member request form.
            if (size == 1) {
                otlMemberInfo = essOtlGetMemberInfoArraySupport(connection, session, otl, size, memHandle);
            } else {
                int offset = 0;
                otlMemberInfo = new EssOtlMemberInfo[size];
                // handles are requested in chunks of at most 32767
                do {
                    // reqSize is the smaller of 32767 and the number of handles left. With 32768
                    // handles the second chunk has size 1, so it travels through the helper's
                    // one-member request.
                    int reqSize = (memHandle.length - offset > 32767 ? 32767 : memHandle.length - offset);
                    long[] tmpMemHandle = new long[reqSize];
                    System.arraycopy(memHandle, offset, tmpMemHandle, 0, reqSize);

                    EssOtlMemberInfo[] tmpOtlMemberInfo = essOtlGetMemberInfoArraySupport(connection, session, otl, reqSize, tmpMemHandle);
                    // Each chunk's results are copied back at the same offset its handles came
                    // from, which keeps results aligned with the input order.
                    System.arraycopy(tmpOtlMemberInfo, 0, otlMemberInfo, offset, reqSize);

                    offset += reqSize;
                } while (offset < memHandle.length);
            }

        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return otlMemberInfo;
    }

    /**
     * Sends one member-info request for size handles over an already connected session and reads
     * size structs back. It neither connects nor disconnects; essOtlGetMemberInfo does both around
     * all chunks. Size 1 uses request 11675 with the outline handle and one member handle; any
     * other size uses request 11681 with the outline handle, a Short count and every handle, which
     * is 2 + size values.
     */
    static private EssOtlMemberInfo[] essOtlGetMemberInfoArraySupport(Connection connection, EssNetClient session, EssOtlOutline otl, int size, long[] memHandle)
            throws IOException, EssMAPIException {
        if (size == 1) {
            session.adNetSendRequest(11675, 2, connection.getLoginID());
        } else {
            session.adNetSendRequest(11681, 2 + size, connection.getLoginID());
        }

        session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);

        if (size > 1) {
            // The batch size goes out as a narrowed Short, which is why callers keep each chunk at
            // or below 32767.
            session.adNetSendData(Short.valueOf((short) size), (short) 3, (short) 0);
        }

        for (int i = 0; i < size; i++) {
            session.adNetSendData(new Long(memHandle[i]), (short) 18, (short) 0);
        }

        session.adNetReceiveResponse();
        EssMAPIDir.checkNetError(connection, session);
        EssOtlMemberInfo[] otlMemberInfo = new EssOtlMemberInfo[size];

        for (int i = 0; i < size; i++) {
            otlMemberInfo[i] = (EssOtlMemberInfo) session.adNetReceiveStruct((short) 83);
        }

        // The batch reply carries one extra value per member after the structs; these are read and
        // dropped so that the whole reply is consumed.
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                session.adNetReceiveData((short) 5);
            }
        }
        return otlMemberInfo;

    }

    /**
     * Returns attribute information for one member as a single struct under code 91.
     * essOtlGetAssociatedAttributesInfo reads each element of its list with the same code.
     */
    static EssAttributeInfo essOtlGetAttributeInfo(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        EssAttributeInfo attrInfo = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11676, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            attrInfo = (EssAttributeInfo) session.adNetReceiveStruct((short) 91);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return attrInfo;
    }

    /**
     * Writes a member-info struct (code 83, as used when adding and reading members) to memHandle.
     * changeFlag is narrowed from int to Short, so values above 32767 wrap, for example 32768 goes
     * out as -32768.
     */
    static void essOtlSetMemberInfo(Connection connection, EssOtlOutline otl, long memHandle, EssOtlMemberInfo otlMemberInfo, int changeFlag)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11677, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendStruct(otlMemberInfo, (short) 83);
            session.adNetSendData(new Short((short) changeFlag), (short) 4, (short) 2);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the handle of the member the server treats as the outline's first one. getLevelZero
     * is sent as a Boolean after the outline handle.
     */
    static long essOtlGetFirstMember(Connection connection, EssOtlOutline otl, boolean getLevelZero)
            throws EssMAPIException {
        long memHandle = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11678, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(getLevelZero ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle;
    }

    /**
     * Returns the handle the server gives as the child of memHandle. The parent, sibling and
     * shared-member lookups below send the same two values and read one Long back, differing only
     * in request code.
     */
    static long essOtlGetChild(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        long memHandle2 = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11679, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle2 = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle2;
    }

    /**
     * Request 11680 returns the parent handle of memHandle as a Long.
     */
    static long essOtlGetParent(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        long memHandle2 = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11680, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle2 = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle2;
    }

    /**
     * Request 11682 returns the next sibling of memHandle as a Long.
     */
    static long essOtlGetNextSibling(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        long memHandle2 = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11682, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle2 = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle2;
    }

    /**
     * Request 11683 returns the previous sibling of memHandle as a Long.
     */
    static long essOtlGetPrevSibling(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        long memHandle2 = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11683, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle2 = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle2;
    }

    /**
     * Request 11684 returns the next shared member after memHandle as a Long;
     * essOtlGetSharedMembers returns the whole list in one call instead.
     */
    static long essOtlGetNextSharedMember(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        long memHandle2 = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11684, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            memHandle2 = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle2;
    }

    /**
     * Returns the String the server sends for request 11686. essOtlGetMemberFormula sends the same
     * two values under 11687.
     */
    static String essOtlGetMemberLastFormula(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        String fmlString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11686, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            fmlString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return fmlString;
    }

    /**
     * Returns the member's formula text as a String read under code 10.
     */
    static String essOtlGetMemberFormula(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        String fmlString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11687, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            fmlString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return fmlString;
    }

    /**
     * Sets the formula text of memHandle. alwaysSet is sent as a Boolean after the text, making
     * four values with the two handles.
     */
    static void essOtlSetMemberFormula(Connection connection, EssOtlOutline otl, long memHandle, String fmlString, boolean alwaysSet)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11688, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(fmlString, (short) 10, (short) 0);
            session.adNetSendData(alwaysSet ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);

        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Removes the formula from memHandle. Only the outline and member handles are sent.
     */
    static void essOtlDeleteMemberFormula(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11699, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the member's alias from the named alias table as a String.
     */
    static String essOtlGetMemberAlias(Connection connection, EssOtlOutline otl, long memHandle, String AliasTableName)
            throws EssMAPIException {
        String aliasString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11701, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(AliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            aliasString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return aliasString;
    }

    /**
     * Sets a member's alias in the named table. useUdate is a short on the Java side but goes out
     * as a Boolean: 0 becomes FALSE and any other value, such as 2 or -1, becomes TRUE.
     */
    static void essOtlSetMemberAlias(Connection connection, EssOtlOutline otl, long memHandle, String AliasTableName, String newAliasString, short useUdate)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11702, 5, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(AliasTableName, (short) 10, (short) 0);
            session.adNetSendData(newAliasString, (short) 10, (short) 0);
            session.adNetSendData(useUdate == 0 ? Boolean.FALSE : Boolean.TRUE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Removes the member's alias from the named alias table.
     */
    static void essOtlDeleteMemberAlias(Connection connection, EssOtlOutline otl, long memHandle, String AliasTableName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11708, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(AliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the member's comment text as a String.
     */
    static String essOtlGetMemberCommentEx(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        String rtnString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11709, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnString;
    }

    /**
     * Sets the member's comment text; the string follows the two handles.
     */
    static void essOtlSetMemberCommentEx(Connection connection, EssOtlOutline otl, long memHandle, String commentString)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11710, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(commentString, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the member's user attributes. The reply is a Short count followed by that many
     * Strings, so a member with none yields an empty array. This count is a Short, while
     * essOtlGetAliasTableLanguages reads an Integer count.
     */
    static String[] essOtlGetUserAttributes(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        String[] outList = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11711, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int listSize = (int) ((Short) session.adNetReceiveData((short) 4)).shortValue();
            outList = new String[listSize];
            for (int i = 0; i < listSize; i++) {
                outList[i] = (String) session.adNetReceiveData((short) 10);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return outList;
    }

    /**
     * Adds one named user attribute to memHandle.
     */
    static void essOtlSetUserAttribute(Connection connection, EssOtlOutline otl, long memHandle, String attrName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11712, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(attrName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Removes one named user attribute from memHandle.
     */
    static void essOtlDeleteUserAttribute(Connection connection, EssOtlOutline otl, long memHandle, String attrName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11713, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Long(memHandle), (short) 18, (short) 0);
            session.adNetSendData(attrName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Creates an alias table. maxAliasLength is narrowed to a byte before sending, so values above
     * 127 wrap, for example 200 goes out as -56.
     */
    static void essOtlCreateAliasTable(Connection connection, EssOtlOutline otl, String aliasTableName, int maxAliasLength)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11721, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetSendData(Byte.valueOf((byte) maxAliasLength), (short) 2, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Copies one alias table to another name. The source and destination names are sent in that
     * order, and overwritePrevious is sent last as a Boolean.
     */
    static void essOtlCopyAliasTable(Connection connection, EssOtlOutline otl, String srcAliasTableName, String dstAliasTableName, boolean overwritePrevious)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11722, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(srcAliasTableName, (short) 10, (short) 0);
            session.adNetSendData(dstAliasTableName, (short) 10, (short) 0);
            session.adNetSendData(overwritePrevious ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Renames an alias table. The old and new names are sent in that order, followed by
     * overwritePrevious as a Boolean.
     */
    static void essOtlRenameAliasTable(Connection connection, EssOtlOutline otl, String oldAliasTableName, String newAliasTableName, boolean overwritePrevious)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11723, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(oldAliasTableName, (short) 10, (short) 0);
            session.adNetSendData(newAliasTableName, (short) 10, (short) 0);
            session.adNetSendData(overwritePrevious ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Clears the named alias table; only the outline handle and the table name are sent.
     */
    static void essOtlClearAliasTable(Connection connection, EssOtlOutline otl, String aliasTableName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11724, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends the alias table name under request 11800 after the outline handle; nothing is read
     * back beyond the response status.
     */
    static void essOtlSetAltMemberIdAliasTable(Connection connection, EssOtlOutline otl, String aliasTableName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11800, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

    }

    /**
     * Deletes the named alias table.
     */
    static void essOtlDeleteAliasTable(Connection connection, EssOtlOutline otl, String aliasTableName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11725, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the languages set on an alias table. The reply is an Integer count followed by that
     * many Strings, so a table with none gives an empty array.
     */
    static String[] essOtlGetAliasTableLanguages(Connection connection, EssOtlOutline otl, String aliasTableName)
            throws EssMAPIException {
        String[] outList = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11792, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int listSize = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            outList = new String[listSize];
            for (int i = 0; i < listSize; i++) {
                outList[i] = (String) session.adNetReceiveData((short) 10);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return outList;
    }

    /**
     * Sets a language on an alias table; selectedAlias is sent after the table name.
     */
    static void essOtlSetAliasTableLanguage(Connection connection, EssOtlOutline otl, String aliasTableName, String selectedAlias)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11790, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetSendData(selectedAlias, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Clears the language setting of the named alias table.
     */
    static void essOtlClearAliasTableLanguage(Connection connection, EssOtlOutline otl, String aliasTableName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11793, 2, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the Integer read from the reply to request 11727, unboxed to int.
     */
    static int essOtlGetOPGVersion(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        int rtnInt = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11727, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnInt = ((Integer) session.adNetReceiveData((short) 6)).intValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnInt;
    }

    /**
     * Names one generation of a dimension. The generation number goes out as a Short between the
     * dimension name and the new name, and overwritePrevious is boxed with Boolean.valueOf, which
     * yields the same cached TRUE and FALSE objects the other wrappers pick with a conditional.
     */
    static void essOtlSetGenName(Connection connection, EssOtlOutline otl, String dimension, short generation, String generationName, boolean overwritePrevious)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11728, 5, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetSendData(generationName, (short) 10, (short) 0);
            session.adNetSendData(Boolean.valueOf(overwritePrevious), (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns just the generation name and drops the uniqueness flag that follows it. A null name
     * is returned as is, while essOtlGetGenNameEx treats null as an error.
     */
    static String essOtlGetGenName(Connection connection, EssOtlOutline otl, String dimension, short generation)
            throws EssMAPIException {
        String genLevelName = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11729, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            genLevelName = (String) session.adNetReceiveData((short) 10);
            // uniqueness flag, not returned here
            session.adNetReceiveData((short) 9);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return genLevelName;

    }

    /**
     * Same request as essOtlGetGenName, but returns the generation number, name and uniqueness
     * together in an EssOtlGenLevelName. A null name raises EssMAPIException with code 1060054
     * before the flag is read, and the finally block still disconnects.
     */
    static EssOtlGenLevelName essOtlGetGenNameEx(Connection connection, EssOtlOutline otl, String dimension, short generation)
            throws EssMAPIException {
        String generationName = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11729, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            generationName = (String) session.adNetReceiveData((short) 10);
            if (generationName == null) {
                throw new EssMAPIException(1060054);
            }
            boolean uniqueness = ((Boolean) session.adNetReceiveData((short) 9)).booleanValue();
            return new EssOtlGenLevelName(generation, generationName, uniqueness);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the generation names of a dimension between firstGeneration and lastGeneration. The
     * reply is an Integer count, then for each entry a Short generation number followed by its
     * name. This reply carries no uniqueness flag, so the items keep whatever EssOtlGenLevelName
     * sets by default.
     */
    static EssOtlGenLevelName[] essOtlGetGenNames(Connection connection, EssOtlOutline otl, String dimension, long firstGeneration, long lastGeneration)
            throws EssMAPIException {
        EssOtlGenLevelName[] genNames = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11730, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Long.valueOf(firstGeneration), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(lastGeneration), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int maxGenerations = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            genNames = new EssOtlGenLevelName[maxGenerations];
            for (int genNum = 0; genNum < maxGenerations; genNum++) {
                EssOtlGenLevelName outItem = new EssOtlGenLevelName();
                short num = ((Short) session.adNetReceiveData((short) 4)).shortValue();
                String name = (String) session.adNetReceiveData((short) 10);
                outItem.setNumber(num);
                outItem.setName(name);
                genNames[genNum] = outItem;
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return genNames;
    }

    /**
     * Like essOtlGetGenNames but under request 11760, whose entries carry a third value, the
     * uniqueness Boolean, stored on each item. The three reads per entry must stay in number,
     * name, flag order, or every later entry is read out of step.
     */
    static EssOtlGenLevelName[] essOtlGetGenNamesEx2(Connection connection, EssOtlOutline otl, String dimension, long firstGeneration, long lastGeneration)
            throws EssMAPIException {
        EssOtlGenLevelName[] genNames = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11760, 4, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Long.valueOf(firstGeneration), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(lastGeneration), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int maxGenerations = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            genNames = new EssOtlGenLevelName[maxGenerations];
            for (int genNum = 0; genNum < maxGenerations; genNum++) {
                EssOtlGenLevelName outItem = new EssOtlGenLevelName();
                short num = ((Short) session.adNetReceiveData((short) 4)).shortValue();
                String name = (String) session.adNetReceiveData((short) 10);
                boolean uniqueness = ((Boolean) session.adNetReceiveData((short) 9)).booleanValue();
                outItem.setNumber(num);
                outItem.setName(name);
                outItem.setUniqueness(uniqueness);
                genNames[genNum] = outItem;
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return genNames;
    }

    /**
     * Removes the name of one generation of a dimension.
     */
    static void essOtlDeleteGenName(Connection connection, EssOtlOutline otl, String dimension, short
            generation)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11731, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Names a level of a dimension. The level number travels in the parameter called generation
     * and goes out as a Short after the dimension name; overwritePrevious is sent last.
     */
    static void essOtlSetLevelName(Connection connection, EssOtlOutline otl, String dimension, short
            generation, String levelName, boolean overwritePrevious)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11732, 5, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetSendData(levelName, (short) 10, (short) 0);
            session.adNetSendData(overwritePrevious ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns just the level name and drops the uniqueness flag that follows it; a null name is
     * returned as is.
     */
    static String essOtlGetLevelName(Connection connection, EssOtlOutline otl, String dimension, short
            generation)
            throws EssMAPIException {
        String rtnString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11733, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnString = (String) session.adNetReceiveData((short) 10);
            // uniqueness flag, not returned here
            session.adNetReceiveData((short) 9);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return rtnString;
    }

    /**
     * Same request as essOtlGetLevelName, but a null name raises EssMAPIException with code
     * 1060054, and otherwise the level number, name and uniqueness come back together in an
     * EssOtlGenLevelName.
     */
    static EssOtlGenLevelName essOtlGetLevelNameEx(Connection connection, EssOtlOutline otl, String dimension, short generation)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11733, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            String levelName = (String) session.adNetReceiveData((short) 10);
            if (levelName == null) {
                throw new EssMAPIException(1060054);
            }
            boolean uniqueness = ((Boolean) session.adNetReceiveData((short) 9)).booleanValue();
            return new EssOtlGenLevelName(generation, levelName, uniqueness);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Reuses request 11733, the one essOtlGetLevelName uses, but sends maxCount as an Integer
     * where that call sends a Short number, then reads an Integer count followed by names only.
     * The returned items carry only a name; their number and uniqueness stay unset.
     */
    static EssOtlGenLevelName[] essOtlGetLevelNamesEx2(Connection connection, EssOtlOutline otl, String dimension, long maxCount)
            throws EssMAPIException {
        EssOtlGenLevelName[] levelNames = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11733, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            // maxCount is narrowed from long to int, so values beyond the int range lose their
            // high bits.
            session.adNetSendData(Integer.valueOf((int) maxCount), (short) 6, (short) 4);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int maxLevels = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            levelNames = new EssOtlGenLevelName[maxLevels];
            for (int levelNum = 0; levelNum < maxLevels; levelNum++) {
                String name = (String) session.adNetReceiveData((short) 10);
                EssOtlGenLevelName outItem = new EssOtlGenLevelName();
                outItem.setName(name);
                levelNames[levelNum] = outItem;
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return levelNames;
    }

    /**
     * Removes the name of one level of a dimension; the level goes out as a Short.
     */
    static void essOtlDeleteLevelName(Connection connection, EssOtlOutline otl, String dimension, short
            level)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11735, 3, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(level), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns user-attribute names for a dimension, selected by a predicate. The memberCounts
     * struct (code 303) is sent first, then the predicate fields in the order query, options,
     * dimension, string1, string2. The reply is an Integer count and that many Strings. Unlike
     * essOtlExecuteQueryEditMode, the counts object is only sent and is not updated from the
     * reply.
     */
    static String[] essOtlGetDimensionUserAttributes(Connection connection, EssOtlOutline otl,
                                                     EssOtlPredicate attrInfo, EssOtlMemberCounts memberCounts)
            throws EssMAPIException {
        String[] attrName = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11736, 7, connection.getLoginID());
            session.adNetSendData(new Long(otl.getServerOtlHandle()), (short) 18, (short) 0);

            session.adNetSendStruct(memberCounts, (short) 303);

            session.adNetSendData(Long.valueOf(attrInfo.getQuery()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(attrInfo.getOptions()), (short) 18, (short) 0);
            session.adNetSendData(attrInfo.getDimension(), (short) 10, (short) 0);
            session.adNetSendData(attrInfo.getString1(), (short) 10, (short) 0);
            session.adNetSendData(attrInfo.getString2(), (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            attrName = new String[returnCount];
            for (int i = 0; i < returnCount; i++) {
                attrName[i] = (String) session.adNetReceiveData((short) 10);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return attrName;
    }

    /**
     * Returns the alias of the named DTS member in the given alias table as a String.
     */
    static String essOtlGetDTSMemberAlias(Connection connection, EssOtlOutline otl, String aliasTableName, String memberName)
            throws EssMAPIException {
        String rtnString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11738, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetSendData(memberName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnString = (String) session.adNetReceiveData((short) 10);

        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnString;
    }

    static long essOtlFindDTSMemberAlias(Connection connection, EssOtlOutline otl, String aliasTableName, String alias)
            throws EssMAPIException {
        return 0;
    }

    /**
     * Sets a DTS member's alias. The member name goes out before the alias, the reverse of the
     * parameter order, so the send calls must not be reordered to follow the signature.
     */
    static void essOtlSetDTSMemberAlias(Connection connection, EssOtlOutline otl, String aliasTableName,
                                        String Alias, String memberName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11739, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetSendData(memberName, (short) 10, (short) 0);
            session.adNetSendData(Alias, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

    }

    /**
     * Removes a DTS member's alias from the named alias table.
     */
    static void essOtlDeleteDTSMemberAlias(Connection connection, EssOtlOutline otl, String aliasTableName,
                                           String memberName)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11740, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(aliasTableName, (short) 10, (short) 0);
            session.adNetSendData(memberName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends a DTS member name, a generation as a Short and the enabled flag as a Boolean, in that
     * order.
     */
    static void essOtlEnableDTSMember(Connection connection, EssOtlOutline otl, String dtsMemberName, short
            generation, boolean enabled)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11741, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dtsMemberName, (short) 10, (short) 0);
            session.adNetSendData(Short.valueOf(generation), (short) 4, (short) 2);
            session.adNetSendData(enabled ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Lists the enabled DTS members. The reply is a Short count, then for each member a Short
     * generation and a name, both stored on a new EssOtlDTSMemberInfo.
     */
    static EssOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        EssOtlDTSMemberInfo[] dtsMemberInfo = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11742, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = (int) ((Short) session.adNetReceiveData((short) 4)).shortValue();
            dtsMemberInfo = new EssOtlDTSMemberInfo[returnCount];
            for (int i = 0; i < returnCount; i++) {
                EssOtlDTSMemberInfo member = new EssOtlDTSMemberInfo();
                short num = ((Short) session.adNetReceiveData((short) 4)).shortValue();
                String name = (String) session.adNetReceiveData((short) 10);
                member.setGen(num);
                member.setDTSMember(name);
                dtsMemberInfo[i] = member;
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return dtsMemberInfo;
    }

    /**
     * Associates an attribute member with a base member. The attribute handle goes before the
     * member handle, and allow is sent last as a Boolean.
     */
    static void essOtlAssociateAttributeMember(Connection connection, EssOtlOutline otl, long
            attributeHandle, long memHandle, boolean allow)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11743, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(attributeHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(allow ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Removes the association between an attribute member and a base member; handles go in the
     * same order as in the associate call.
     */
    static void essOtlDisassociateAttributeMember(Connection connection, EssOtlOutline otl, long
            attributeHandle, long memHandle)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11744, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(attributeHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Associates an attribute dimension with a base dimension; the attribute handle is sent first.
     */
    static void essOtlAssociateAttributeDimension(Connection connection, EssOtlOutline otl, long
            attributeHandle, long dimHandle)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11745, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(attributeHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Removes an attribute dimension's association; handles are sent in the same order as when
     * associating.
     */
    static void essOtlDisassociateAttributeDimension(Connection connection, EssOtlOutline otl, long
            attributeHandle, long dimHandle)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11746, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(attributeHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the attribute handles associated with a dimension. The reply is a Short count
     * followed by that many Longs.
     */
    static long[] essOtlGetAssociatedAttributes(Connection connection, EssOtlOutline otl, long dimHandle)
            throws EssMAPIException {
        long[] attrHandle = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11747, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = (int) ((Short) session.adNetReceiveData((short) 4)).shortValue();
            attrHandle = new long[returnCount];
            for (int i = 0; i < returnCount; i++) {
                attrHandle[i] = ((Long) session.adNetReceiveData((short) 18)).longValue();
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return attrHandle;
    }

    /**
     * Returns attribute info structs (code 91) associated with a dimension. Unlike
     * essOtlGetAssociatedAttributes, the count is an Integer and each element is a full struct
     * rather than a handle.
     */
    static EssAttributeInfo[] essOtlGetAssociatedAttributesInfo(Connection connection, EssOtlOutline otl, long dimHandle)
            throws EssMAPIException {
        EssAttributeInfo[] attrInfo = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11737, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            attrInfo = new EssAttributeInfo[returnCount];
            for (int i = 0; i < returnCount; i++) {
                attrInfo[i] = (EssAttributeInfo) session.adNetReceiveStruct((short) 91);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return attrInfo;

    }

    /**
     * Returns the outline's attribute specifications as one struct under code 93, the code
     * essOtlSetAttributeSpecifications sends with.
     */
    static EssAttributeSpecs essOtlGetAttributeSpecifications(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        EssAttributeSpecs attrSpec = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11748, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            attrSpec = (EssAttributeSpecs) session.adNetReceiveStruct((short) 93);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return attrSpec;
    }

    /**
     * Writes attribute specifications as struct code 93, followed by membership as a Short.
     */
    static void essOtlSetAttributeSpecifications(Connection connection, EssOtlOutline otl, EssAttributeSpecs
            attrSpec, short membership)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11755, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendStruct(attrSpec, (short) 93);
            session.adNetSendData(Short.valueOf(membership), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);

        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns handles of members that match the given attribute name and value. The reply is a
     * Short count followed by that many Longs.
     */
    static long[] essOtlFindAttributeMembers(Connection connection, EssOtlOutline otl, String attrName, String attrValue)
            throws EssMAPIException {
        long[] memHandle = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11749, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(attrName, (short) 10, (short) 0);
            session.adNetSendData(attrValue, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = (int) ((Short) session.adNetReceiveData((short) 4)).shortValue();
            memHandle = new long[returnCount];
            for (int i = 0; i < returnCount; i++) {
                memHandle[i] = ((Long) session.adNetReceiveData((short) 18)).longValue();
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return memHandle;
    }

    /**
     * Returns the member's unique name as a String.
     */
    static String essOtlGetMemberUniqueName(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        String genString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11751, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            genString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return genString;
    }

    /**
     * Sets a dimension's hierarchy type from a single char, sent after the dimension handle.
     */
    static void essOtlSetHierarchyType(Connection connection, EssOtlOutline otl, long dimHandle,
                                       char altHierType)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11692, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetSendData(new Character(altHierType), (short) 2, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends the allow flag as a Boolean for the given dimension under request 11694.
     */
    static void essOtlSetAltHierarchyEnabled(Connection connection, EssOtlOutline otl, long dimHandle,
                                             boolean allow)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11694, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetSendData(allow ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends a char solve order for the given handle under request 11696; the char follows the
     * handle.
     */
    static void essOtlSetMemberSolverOrder(Connection connection, EssOtlOutline otl, long dimHandle,
                                           char solveOrder)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11696, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetSendData(new Character(solveOrder), (short) 2, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends a char solve order for a dimension under request 11698, with the same layout as
     * essOtlSetMemberSolverOrder.
     */
    static void essOtlSetDimensionSolverOrder(Connection connection, EssOtlOutline otl, long dimHandle,
                                              char solveOrder)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11698, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetSendData(new Character(solveOrder), (short) 2, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends the allow flag for a dimension under request 11717; essOtlGetDimensionNameUniqness
     * reads the setting back with request 11716.
     */
    static void essOtlSetDimensionNameUniqness(Connection connection, EssOtlOutline otl, long
            dimHandle, boolean allow)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11717, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetSendData(allow ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

    }

    /**
     * Returns the Boolean the server reports for the dimension under request 11716.
     */
    static boolean essOtlGetDimensionNameUniqness(Connection connection, EssOtlOutline otl, long
            dimHandle)
            throws EssMAPIException {
        boolean bool = false;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11716, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            bool = ((Boolean) session.adNetReceiveData((short) 9)).booleanValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return bool;
    }

    /**
     * Returns the member's original name as a String.
     */
    static String essOtlGetOriginalMemberName(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        String rtnString = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11690, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnString = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnString;
    }

    static long essOtlFindMemberOnId(Connection connection, long otl, String memberID)
            throws EssMAPIException {
        return 0;
    }

    /**
     * Sets a member's original name; changeDuplicate is sent as a Short after the name.
     */
    static void essOtlSetOriginalMemberName(Connection connection, EssOtlOutline otl, long memHandle,
                                            String origMemName, short changeDuplicate)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11689, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(origMemName, (short) 10, (short) 0);
            session.adNetSendData(new Short(changeDuplicate), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sets a member's ID string; it follows the member handle.
     */
    static void essOtlSetMemberId(Connection connection, EssOtlOutline otl, long memHandle,
                                  String memberID)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11703, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(memberID, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns handles of the shared members of memHandle. The reply is an Integer count followed
     * by that many Longs.
     */
    static long[] essOtlGetSharedMembers(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        long[] sharedHandles = null;
        EssNetClient session = null;
        try {

            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11685, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            sharedHandles = new long[returnCount];
            for (int i = 0; i < returnCount; i++) {
                sharedHandles[i] = ((Long) session.adNetReceiveData((short) 18)).longValue();
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return sharedHandles;
    }

    /**
     * Sends a dimension's hierarchies in the caller's order as structs under code 304, the code
     * essOtlVerifyOutline reads its EssOtlOutError items with. The array length is sent as a Long
     * before the structs and counted in the request size, 3 + length; a null array throws on its
     * length before the request is sent.
     */
    static void essOtlReorderHierarchies(Connection connection, EssOtlOutline otl,
                                         long dimensionHandle, EssOtlOutError[] newHierarchies)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11700, 3 + newHierarchies.length, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimensionHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(newHierarchies.length), (short) 18, (short) 0);

            for (int i = 0; i < newHierarchies.length; i++) {
                session.adNetSendStruct(newHierarchies[i], (short) 304);
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the outline-wide Boolean from the reply to request 11756.
     */
    static boolean essOtlGetNonUniqueNameFlag(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        boolean rtnVal = false;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11756, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = ((Boolean) session.adNetReceiveData((short) 9)).booleanValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Returns the number of duplicate member names in a dimension; the reply is an Integer widened
     * to long.
     */
    static long essOtlGetCountOfDupMemberNameInDim(Connection connection, EssOtlOutline otl, long dimension)
            throws EssMAPIException {
        long rtnVal = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11752, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimension), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = ((Integer) session.adNetReceiveData((short) 6)).intValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Returns whether the member's name is unique within its dimension. The Boolean is unboxed on
     * assignment, so a null reply value would throw NullPointerException.
     */
    static boolean essOtlIsMemberNameUniqueWithinDim(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        boolean rtnVal = false;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11753, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = (Boolean) session.adNetReceiveData((short) 9);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Checks name uniqueness for one generation or level of a dimension. isGen and genLevel follow
     * the dimension handle as a Boolean and a Short.
     */
    static boolean essOtlIsMemberNameUniqueWithinDimAtGenLevel(Connection connection, EssOtlOutline otl, long dimension, boolean isGen, short genLevel)
            throws EssMAPIException {
        boolean rtnVal = false;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11754, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimension), (short) 18, (short) 0);
            session.adNetSendData((isGen) ? Boolean.TRUE : Boolean.FALSE, (short) 9, (short) 1);
            session.adNetSendData(Short.valueOf(genLevel), (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = (Boolean) session.adNetReceiveData((short) 9);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Returns the Boolean from the reply to request 11668; only the outline handle is sent.
     */
    static boolean essOtlDimensionHasHybridChildren(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        boolean rtnVal = false;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11668, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = (Boolean) session.adNetReceiveData((short) 9);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Reads the aggregate-level usage of a dimension. The Short is read under code 3, as its
     * setter sends it, not under code 4 as most Short values here.
     */
    static short essOtlGetAggLevelUsage(Connection connection, EssOtlOutline otl, long dim)
            throws EssMAPIException {
        short rtnVal = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11762, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dim), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = (Short) session.adNetReceiveData((short) 3);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Writes the aggregate-level usage of a dimension as a Short under code 3.
     */
    static void essOtlSetAggLevelUsage(Connection connection, EssOtlOutline otl, long dim, short usage)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11763, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dim), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(usage), (short) 3, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the handle of the ASO compression dimension as a Long.
     */
    static long essOtlGetASOCompressionDimension(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        long rtnVal = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11764, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = (Long) session.adNetReceiveData((short) 18);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Sets the ASO compression dimension by handle.
     */
    static void essOtlSetASOCompressionDimension(Connection connection, EssOtlOutline otl, long comp)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11765, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(comp), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the number of query hints as a Short read under code 3.
     */
    static short essOtlGetNumQueryHints(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        short hints = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11766, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            hints = (Short) session.adNetReceiveData((short) 3);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return hints;
    }

    /**
     * Returns the query hint size as a Short read under code 3.
     */
    static short essOtlGetQueryHintSize(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        short size = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11767, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            size = (Short) session.adNetReceiveData((short) 3);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return size;
    }

    /**
     * Deletes the query hint at nIndex; the index goes out as a Short.
     */
    static void essOtlDeleteQueryHint(Connection connection, EssOtlOutline otl, short nIndex)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11769, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(nIndex), (short) 3, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Adds a query hint made of member handles: a Short count, then one Long per handle, so the
     * declared size is 2 + handles.length. The count is narrowed to short, so more than 32767
     * handles would send a wrapped count.
     */
    static void essOtlAddQueryHint(Connection connection, EssOtlOutline otl, long[] handles)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11768, 2 + handles.length, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf((short) handles.length), (short) 3, (short) 0);
            for (int i = 0; i < handles.length; i++) {
                session.adNetSendData(new Long(handles[i]), (short) 18, (short) 0);
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Reads the query hint at nIndex into an array of exactly maxCount handles. The loop reads
     * maxCount Longs whatever the hint holds, so the reply must contain at least that many.
     */
    static long[] essOtlGetQueryHint(Connection connection, EssOtlOutline otl, short nIndex, short maxCount)
            throws EssMAPIException {
        long[] rtnVal = null;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11770, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(nIndex), (short) 3, (short) 0);
            session.adNetSendData(Short.valueOf(maxCount), (short) 3, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = new long[maxCount];
            for (int hint = 0; hint < rtnVal.length; hint++) {
                rtnVal[hint] = (Long) session.adNetReceiveData((short) 18);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Replaces the query hint at nIndex with memHandles. The request carries the outline handle,
     * the index, a Short count and one Long per handle, which is 3 + length values.
     */
    static void essOtlSetQueryHint(Connection connection, EssOtlOutline otl, short nIndex, long[] memHandles)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11771, 3 + memHandles.length, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(nIndex), (short) 3, (short) 0);
            session.adNetSendData(Short.valueOf((short) memHandles.length), (short) 3, (short) 0);
            for (int i = 0; i < memHandles.length; i++) {
                session.adNetSendData(new Long(memHandles[i]), (short) 18, (short) 0);
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Reads one field of a member. fieldType picks both the field and the type used to read its
     * value from the reply, and the value is wrapped together with its type in an EssOtlFieldInfo.
     */
    static EssOtlFieldInfo essOtlGetMemberField(Connection connection, EssOtlOutline otl, long memHandle, long fieldType)
            throws EssMAPIException {
        Serializable fieldValue = null;
        EssOtlFieldInfo fieldInfo = null;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11714, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(fieldType), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            // the type of the returned value depends on the requested field
            switch ((int) fieldType) {
                case -2147483647:
                case 32768:
                case 65536:
                case 262144:
                case 536870912: {
                    fieldValue = (Long) session.adNetReceiveData((short) 18);
                    break;
                }
                case -2147483646:
                case 16:
                case 32:
                case 1073741824: {
                    fieldValue = (Boolean) session.adNetReceiveData((short) 9);
                    break;
                }
                // This field comes from a separate member-info lookup through essOtlGetMemberInfo
                // for this one handle, and its attribute is used as the value.
                case -2147483616: {
                    EssOtlMemberInfo[] memberInfoArray = essOtlGetMemberInfo(connection, otl, new long[]{memHandle});
                    fieldValue = memberInfoArray[0].getAttribute();
                    break;
                }
                case 2:
                case 4:
                case 8:
                case 64:
                case 256:
                case 512:
                case 1024:
                case 2048:
                case 4096:
                case 8192: {
                    fieldValue = (Short) session.adNetReceiveData((short) 4);
                    break;
                }
                case 128:
                case 16384:
                case 131072:
                case 524288:
                case 1048576:
                case 2097152:
                case 4194304:
                case 8388608:
                case 16777216:
                case 33554432:
                case 67108864:
                case 134217728:
                case 268435456: {
                    fieldValue = (Serializable) session.adNetReceiveData((short) 10);
                    break;
                }
                // Any other fieldType is refused with EssMAPIException code 1060120 after the
                // response has been checked, and no value is read.
                default:
                    throw new EssMAPIException(1060120);
            }
            // The EssOtlFieldInfo constructor can throw InstantiationException; it is rethrown as
            // EssMAPIException with the same message, and the finally block still disconnects.
            try {
                fieldInfo = new EssOtlFieldInfo(fieldValue, fieldType);
            } catch (InstantiationException ie) {
                throw new EssMAPIException(ie.getMessage());
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return fieldInfo;
    }

    /**
     * Creates a named smart list and returns its handle. A fixed Short 0 is sent between the
     * outline handle and the name, as in essOtlFindSmartList and essOtlGetAllSmartLists.
     */
    static long essOtlCreateSmartList(Connection connection, EssOtlOutline otl, String smartListName)
            throws EssMAPIException {
        long smartListHandle = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11772, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf((short) 0), (short) 4, (short) 0);
            session.adNetSendData(smartListName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            smartListHandle = (Long) session.adNetReceiveData((short) 18);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return smartListHandle;
    }

    /**
     * Deletes the smart list with the given handle.
     */
    static void essOtlDeleteSmartList(Connection connection, EssOtlOutline otl, long smartListHandle)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11773, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(smartListHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Finds a smart list by name and returns its handle, using the same layout as
     * essOtlCreateSmartList.
     */
    static long essOtlFindSmartList(Connection connection, EssOtlOutline otl, String smartListName)
            throws EssMAPIException {
        long smartListHandle = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11775, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf((short) 0), (short) 4, (short) 0);
            session.adNetSendData(smartListName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            smartListHandle = (Long) session.adNetReceiveData((short) 18);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return smartListHandle;
    }

    /**
     * Returns the handles of every smart list in the outline. The reply is an Integer count
     * followed by that many Longs.
     */
    static long[] essOtlGetAllSmartLists(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        long[] rtnVal = null;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11777, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf((short) 0), (short) 4, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            int returnCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            rtnVal = new long[returnCount];
            for (int i = 0; i < returnCount; i++) {
                rtnVal[i] = ((Long) session.adNetReceiveData((short) 18)).longValue();
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Returns a smart list's details as one struct under code 109.
     */
    static EssOtlSmartListInfo essOtlGetSmartListInfo(Connection connection, EssOtlOutline otl, long smartListHandle)
            throws EssMAPIException {
        EssOtlSmartListInfo rtnVal = null;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11774, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(smartListHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            rtnVal = (EssOtlSmartListInfo) session.adNetReceiveStruct((short) 109);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return rtnVal;
    }

    /**
     * Writes a smart list's entries and labels. The payload is the outline and list handles, a
     * Short entry count, all member handles, all labels, then the list label and description, so
     * the declared size is 5 + 2 × numMembers; with 3 entries that is 11. labels must hold at
     * least as many entries as memberHandles.
     */
    static void essOtlPutSmartList(Connection connection, EssOtlOutline otl, long smartListHandle, long[] memberHandles, String[] labels, String smartListLabel, String description)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();

            // The count is taken from memberHandles and narrowed to short; it drives both loops.
            final short numMembers = (short) memberHandles.length;

            session.adNetConnectApp(connection);
            session.adNetSendRequest(11776, 5 + (2 * numMembers), connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(smartListHandle), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(numMembers), (short) 4, (short) 0);

            for (int i = 0; i < numMembers; i++) {
                // Each handle is narrowed from long to int before sending, so only its low 32 bits
                // are kept.
                session.adNetSendData(new Integer((int) memberHandles[i]), (short) 5, (short) 0);
            }

            for (int i = 0; i < numMembers; i++) {
                session.adNetSendData(labels[i], (short) 10, (short) 0);
            }

            session.adNetSendData(smartListLabel, (short) 10, (short) 0);
            session.adNetSendData(description, (short) 10, (short) 0);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends the member handle and then the smart list handle under request 11779;
     * essOtlGetSmartList reads a member's smart list handle back.
     */
    static void essOtlSetSmartList(Connection connection, EssOtlOutline otl, long memHandle, long smartListHandle)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11779, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(smartListHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the smart list handle the server reports for memHandle.
     */
    static long essOtlGetSmartList(Connection connection, EssOtlOutline otl, long memHandle) throws EssMAPIException {
        long smartHandle = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11778, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            smartHandle = (Long) session.adNetReceiveData((short) 18);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return smartHandle;
    }

    /**
     * Sets one member property, where the property number decides the value's type: 0 sends the
     * value cast to Short and 1 sends it cast to String. A value of the wrong type throws
     * ClassCastException, which is not wrapped in EssMAPIException.
     */
    static void essOtlSetMemberProperty(Connection connection, EssOtlOutline otl, long memHandle, short property, Object value)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11782, 4, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(property), (short) 4, (short) 0);
            // property 0 carries a short value, property 1 a string
            switch (property) {
                case 0: {
                    session.adNetSendData((Short) value, (short) 4, (short) 0);
                    break;
                }
                case 1: {
                    session.adNetSendData((String) value, (short) 10, (short) 0);
                    break;
                }
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Reads one member property: 0 returns the Short read under code 4, 1 returns a String, and
     * any other number reads nothing and returns null.
     */
    static Object essOtlGetMemberProperty(Connection connection, EssOtlOutline otl, long memHandle, short property)
            throws EssMAPIException {
        EssNetClient session = null;
        Object result = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11781, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(Short.valueOf(property), (short) 4, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            switch (property) {
                case 0: {
                    result = session.adNetReceiveData((short) 4);
                    break;
                }
                case 1: {
                    result = session.adNetReceiveData((short) 10);
                    break;
                }
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return result;
    }

    /**
     * Returns how many references the server counts for memHandle, as an Integer.
     */
    static int essOtlGetObjectReferenceCount(Connection connection, EssOtlOutline otl, long memHandle)
            throws EssMAPIException {
        int refCount = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11783, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            refCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return refCount;
    }

    /**
     * Returns reference handles for memHandle, with maxCount sent as an Integer. The array is
     * sized by the count the server replies with, not by maxCount.
     */
    static long[] essOtlGetObjectReferences(Connection connection, EssOtlOutline otl, long memHandle, int maxCount)
            throws EssMAPIException {
        long[] references = null;
        int refCount = 0;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11784, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memHandle), (short) 18, (short) 0);
            session.adNetSendData(new Integer(maxCount), (short) 6, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            refCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();
            references = new long[refCount];
            for (int i = 0; i < refCount; i++) {
                references[i] = (Long) session.adNetReceiveData((short) 18);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return references;
    }

    /**
     * Returns the outline's SM date format string.
     */
    static String essOtlGetSMDateFormatString(Connection connection, EssOtlOutline otl)
            throws EssMAPIException {
        String format = null;
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11786, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            format = (String) session.adNetReceiveData((short) 10);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return format;
    }

    /**
     * Sets the outline's SM date format string; the string follows the outline handle.
     */
    static void essOtlSetSMDateFormatString(Connection connection, EssOtlOutline otl, String format)
            throws EssMAPIException {
        EssNetClient session = null;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11787, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(format, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Creates a property from an EssPropertyInfo struct (code 150, the code
     * essOtlGetDimensionProperties reads with) for sourceDimension, which is sent after the
     * struct.
     */
    static void essOtlCreateProperty(Connection connection, EssOtlOutline otl, EssPropertyInfo pi, String sourceDimension)
            throws EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11900, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendStruct(pi, (short) 150);
            session.adNetSendData(sourceDimension, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Deletes the named property from a dimension.
     */
    static void essOtlDeleteProperty(Connection connection, EssOtlOutline otl, String dimension, String propertyName) throws
            EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11901, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(propertyName, (short) 10, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Updates a property on one member from an EssPropertyState: its propertyName, its flags as an
     * Integer and its defaultValue as a struct under code 151, sent in that order after the
     * dimension and member names.
     */
    static void essOtlUpdateProperty(Connection connection, EssOtlOutline otl, String dimension, String memberName, EssPropertyState state) throws
            EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11903, 6, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(memberName, (short) 10, (short) 0);
            session.adNetSendData(state.propertyName, (short) 10, (short) 0);
            session.adNetSendData(Integer.valueOf(state.flags), (short) 6, (short) 0);
            session.adNetSendStruct(state.defaultValue, (short) 151);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }
    
    /**
     * Fetches a dimension's properties by name. A null propertyNames counts as an empty list and
     * sends a count of 0; the count is narrowed to short. The reply count decides the result: 0
     * returns null rather than an empty array, and a positive count gives that many
     * EssPropertyInfo structs.
     */
    static EssPropertyInfo[] essOtlGetDimensionProperties(Connection connection, EssOtlOutline otl, String dimension, String[] propertyNames)
            throws EssMAPIException {
        EssNetClient session = null;
        short nProperties = (short) ((propertyNames == null) ? 0 : propertyNames.length);
        EssPropertyInfo[] result = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11902, 3 + nProperties, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(new Short(nProperties), (short) 4, (short) 2);
            for (short i = 0; i < nProperties; i++) {
                session.adNetSendData(propertyNames[i], (short) 10, (short) 0);
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            // nProperties is reused for the reply count, so from here on it no longer reflects how
            // many names were sent.
            nProperties = ((Short) session.adNetReceiveData((short) 4)).shortValue();
            if (nProperties > 0) {
                result = new EssPropertyInfo[nProperties];
            }
            for (short i = 0; i < nProperties; i++) {
                result[i] = (EssPropertyInfo) session.adNetReceiveStruct((short) 150);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return result;
    }

    /**
     * Same exchange as the name-based overload but under request 11906, sending each property id
     * narrowed to a Short; ids above 32767 wrap, for example 40000 goes out as -25536.
     */
    static EssPropertyInfo[] essOtlGetDimensionProperties(Connection connection, EssOtlOutline otl, String dimension, int[] propertyIds)
            throws EssMAPIException {
        EssNetClient session = null;
        short nProperties = (short) ((propertyIds == null) ? 0 : propertyIds.length);
        EssPropertyInfo[] result = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11906, 3 + nProperties, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(dimension, (short) 10, (short) 0);
            session.adNetSendData(new Short(nProperties), (short) 4, (short) 2);
            for (short i = 0; i < nProperties; i++) {
                session.adNetSendData(new Short((short) propertyIds[i]), (short) 4, (short) 2);
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            nProperties = ((Short) session.adNetReceiveData((short) 4)).shortValue();
            if (nProperties > 0) {
                result = new EssPropertyInfo[nProperties];
            }
            for (short i = 0; i < nProperties; i++) {
                result[i] = (EssPropertyInfo) session.adNetReceiveStruct((short) 150);
            }
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return result;
    }

    /**
     * Enables properties by id on a dimension. A null array sends a count of 0 and no ids, and
     * each id is narrowed to a Short as in the id-based essOtlGetDimensionProperties.
     */
    static void essOtlEnableSystemProperties(Connection connection, EssOtlOutline otl, long dimHandle, int[] propertyIds)
            throws EssMAPIException {
        EssNetClient session = null;
        short nProperties = (short) ((propertyIds == null) ? 0 : propertyIds.length);
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11905, 3 + nProperties, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimHandle), (short) 18, (short) 0);
            session.adNetSendData(new Short(nProperties), (short) 4, (short) 2);
            for (int i = 0; i < nProperties; i++) {
                session.adNetSendData(new Short((short) propertyIds[i]), (short) 4, (short) 2);
            }
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the renegade member handle of a dimension. Its request code, like the setter's, lies
     * outside the 11xxx range the other outline requests here use.
     */
    static long essOtlGetRenegadeMember(Connection connection, EssOtlOutline otl, long dimensionHandle) throws EssMAPIException {
        long renegadeMemberHandle = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(21039, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimensionHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            renegadeMemberHandle = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return renegadeMemberHandle;
    }

    /**
     * Sets the renegade member of a dimension; the dimension handle goes before the member handle.
     */
    static void essOtlSetRenegadeMember(Connection connection, EssOtlOutline otl, long dimensionHandle, long memberHandle) throws
            EssMAPIException {
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(21040, 3, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(dimensionHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(memberHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Takes a raw server outline handle instead of an EssOtlOutline and returns the base-dimension
     * handle the server reports for the given attribute dimension.
     */
    static long essOtlGetAttrBaseDim(Connection connection, long otlHandle, long attributeDimHandle) throws EssMAPIException {
        long result = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11804, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otlHandle), (short) 18, (short) 0);
            session.adNetSendData(Long.valueOf(attributeDimHandle), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            result = ((Long) session.adNetReceiveData((short) 18)).longValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }

        return result;
    }

    /**
     * Returns the outline's name type as a Short read under code 4.
     */
    static short essOtlGetOutlineNameType(Connection connection, EssOtlOutline otl) throws EssMAPIException {

        EssNetClient session = null;
        short nameType = 0;
        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11795, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            nameType = ((Short) session.adNetReceiveData((short) 4)).shortValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return nameType;

    }

    /**
     * The short smtType is autoboxed to a Short for sending, where the other wrappers call
     * Short.valueOf.
     */
    static void essOtlSetOutlineNameType(Connection connection, EssOtlOutline otl, short smtType) throws EssMAPIException {

        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11794, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(smtType, (short) 4, (short) 2);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Sends the implied-share keyword narrowed to a byte, so only values from -128 to 127 arrive
     * unchanged.
     */
    static void essOtlSetImpliedShare(Connection connection, EssOtlOutline otl, short impliedShareKeyword) throws EssMAPIException {

        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11796, 2, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetSendData(new Byte((byte) impliedShareKeyword), (short) 2, (short) 1);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
    }

    /**
     * Returns the outline version as the Integer from the reply to request 11797.
     */
    static int essOtlGetOutlineVersion(Connection connection, EssOtlOutline otl) throws EssMAPIException {

        int outVersion = 0;
        EssNetClient session = null;

        try {
            session = connection.getSession();
            session.adNetConnectApp(connection);
            session.adNetSendRequest(11797, 1, connection.getLoginID());
            session.adNetSendData(Long.valueOf(otl.getServerOtlHandle()), (short) 18, (short) 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
            outVersion = ((Integer) session.adNetReceiveData((short) 6)).intValue();
        } catch (IOException exc) {
            throw new EssMAPIException(exc.getMessage());
        } finally {
            session.adNetDisconnectFinally();
        }
        return outVersion;
    }    
}
