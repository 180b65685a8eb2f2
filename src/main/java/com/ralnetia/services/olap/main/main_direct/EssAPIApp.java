/*
 * Wraps server administration calls as static methods, each taking a Connection whose session it
 * borrows for a single request. Nearly every method runs the same sequence: confirm the connection
 * is usable, validate the name arguments, connect the session to the agent or server port, send a
 * request code with a parameter count followed by exactly that many values, read the response, let
 * EssMAPIDir.checkNetError turn a server-reported error into an exception, then read any result
 * data in the order the server sends it. The session is disconnected and closed in a finally
 * block, except in QueryDatabaseMembers, which leaves it open on success. Several methods also
 * update the active application and database names cached on the connection. The application,
 * database and outline methods that branch on getLocal work on directories under the configured
 * path instead of the network.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssActiveInfo;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssMemberCalcInfo;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPARTHDR;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Package-private holder of static methods only; it keeps no fields, so all state lives in the
 * Connection, its cached names and its session.
 */
class EssAPIApp
{
    /**
     * Asks the server, over the agent port, whether the connection's login ID is still accepted.
     * The reply value read with code 5 is cast to Integer, and any nonzero value becomes message
     * 1030001. A null reply passes without error. A server-side error is raised earlier by
     * checkNetError, and an IOException is rethrown with code -1. In every case the finally block
     * disconnects and closes the session.
     */
    static void ValidateHCtx(Connection connection) throws EssMAPIException
    {
        EssNetClient clientAlias;
        Object ptrReturnVal = null;

        // The fourth isConnected argument is true here, and the connect below uses the agent port.
        // The alias and member methods further down pass false and connect to the server port
        // instead.
        if (!connection.isConnected(0, false, "ValidateHCtx", true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), clientAlias.getAgentPort());
            clientAlias.adNetSendRequest(EssNetRequest.REQ_TEST_LOGINID, 0, connection.getLoginID());
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            // The reply is read only after checkNetError has passed, so a server error ends the
            // method before any data is consumed.
            ptrReturnVal = clientAlias.adNetReceiveData((short) 5);
            if (ptrReturnVal != null)
            {
                long nRetval = ((Integer) ptrReturnVal).longValue();
                if (nRetval != 0L)
                {
                    throw new EssMAPIException(new EssMessage(1030001, 4));
                }
            }
        } catch (IOException e)
        {
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
    }

    /**
     * Sends the archive-begin request to the agent port with three string parameters: application,
     * database and file name, in that order. The count 3 given to adNetSendRequest matches the
     * three adNetSendData calls that follow, and the two must change together. fileName is not
     * validated before sending.
     */
    static void ArchiveBegin(Connection conn, String appName, String dbName,
                             String fileName) throws EssMAPIException
    {
        String callFunc = "EssArchiveBegin";
        EssNetClient session = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        // The last argument of each checker is the parameter's position in this call, counting the
        // connection as 1, and is passed through unchanged.
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);
        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(EssNetRequest.REQ_ARC_BEGIN, 3, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetSendData(fileName, 10, 0);

            session.adNetReceiveResponse();

            EssMAPIDir.checkNetError(conn, session);

        } catch (IOException e)
        {
            // IOExceptions are printed to standard output and rethrown as EssMAPIException with
            // code -1, so callers see a single exception type. An EssMAPIException from
            // checkNetError is not caught here; it passes through after the finally block has run.
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
    }

    /**
     * Ends the archive for the named application and database. The sequence is the same as
     * ArchiveBegin, but with two parameters and no file name.
     */
    static void ArchiveEnd(Connection conn, String appName, String dbName)
    throws IllegalArgumentException, EssMAPIException
    {
        String callFunc = "EssArchiveEnd";
        EssNetClient session = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);
        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(EssNetRequest.REQ_ARC_END, 2, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);

            session.adNetReceiveResponse();

            EssMAPIDir.checkNetError(conn, session);

        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
    }

    /**
     * Sends a parameterless alias-clear request on the server port. Only the request code and
     * login ID go out, and nothing is read after the error check.
     */
    static void ClearAliases(Connection connection) throws EssMAPIException
    {
        EssNetClient clientAlias;

        if (!connection.isConnected(0, false, "EssClearAliases", false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());
            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_CLEAR, 0, connection.getLoginID());
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
    }

    /**
     * Returns the member/alias pairs matching pattern, which checkNull rejects when null. The
     * reply is a count, read with code 3 and cast to Short, followed by two strings per row. A
     * count of zero or less returns null rather than an empty array, so callers must test for
     * null. For a count of 2, the reads are member, alias, member, alias, giving two EssMBRALT
     * entries.
     */
    static EssMBRALT[] DisplayAlias(Connection connection, String pattern)
        throws EssMAPIException
    {
        EssNetClient clientAlias;
        int rowCount, i;
        String MbrName, AliasName;
        EssMBRALT alias[];
        Object temp;
        String API = "EssDisplayAlias";

        alias = null;
        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkNull(connection, pattern, API, 2);
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_DUMP, 1, connection.getLoginID());
            clientAlias.adNetSendData(pattern, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 3);
            // A reply object that is not a Short fails here with ClassCastException, which the
            // IOException handler below does not catch; the finally block still closes the
            // session.
            rowCount = ((Short) temp).shortValue();
            if (rowCount > 0)
            {
                alias = new EssMBRALT[rowCount];
                for (i = 0; i < rowCount; i++)
                {
                    // The member name is read first and the alias second, following the reply
                    // layout. Swapping these reads would store each value in the wrong field of
                    // EssMBRALT.
                    temp = clientAlias.adNetReceiveData((short) 10);
                    MbrName = (String) temp;
                    temp = clientAlias.adNetReceiveData((short) 10);
                    AliasName = (String) temp;
                    alias[i] = new EssMBRALT(MbrName, AliasName);
                }
            }
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return alias;
    }

    /**
     * Sends one alias name to the server port. A null name is replaced by an empty string before
     * sending, so the request carries exactly the one parameter it declares.
     */
    static void SetAlias(Connection connection, String aliasName)
        throws EssMAPIException
    {
        EssNetClient clientAlias;

        if (!connection.isConnected(0, false, "EssSetAlias", false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        if (aliasName == null)
            aliasName = "";
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_SET, 1, connection.getLoginID());
            clientAlias.adNetSendData(aliasName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
    }

    /**
     * Same shape as SetAlias, using the remove request code. A null name is sent as an empty
     * string.
     */
    static void RemoveAlias(Connection connection, String aliasName)
        throws EssMAPIException
    {
        EssNetClient clientAlias;

        if (!connection.isConnected(0, false, "EssRemoveAlias", false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        if (aliasName == null)
            aliasName = "";
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_REMOVE, 1, connection.getLoginID());
            clientAlias.adNetSendData(aliasName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
    }

    /**
     * Sends a parameterless request and returns the single value read after the error check, cast
     * to String. A null read returns null.
     */
    static String GetAlias(Connection connection) throws EssMAPIException
    {
        EssNetClient clientAlias;
        String aliasName = null;
        Object temp;
        String API = "EssGetAlias";

        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_GET, 0, connection.getLoginID());
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 10);
            aliasName = (String) temp;
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return aliasName;
    }

    /**
     * Returns the alias names reported by the server: a count read with code 4 as a Short, then
     * that many strings. A zero or negative count returns null.
     */
    static String[] ListAliases(Connection connection) throws EssMAPIException
    {
        EssNetClient clientAlias;
        String aliasNames[];
        Object temp;
        String API = "ListAliases";
        aliasNames = null;

        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_LIST, 0, connection.getLoginID());
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 4);
            short rowCount = ((Short) temp).shortValue();
            if (rowCount > 0)
            {
                aliasNames = new String[rowCount];
                for (int i = 0; i < rowCount; i++)
                {
                    temp = clientAlias.adNetReceiveData((short) 10);
                    aliasNames[i] = (String) temp;
                }
            }
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return aliasNames;
    }

    static void LoadAlias(Connection connection, String fileName, String aliasName)
        throws EssMAPIException
    {
        EssNetClient clientAlias;
        String API = "EssLoadAlias";

        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkNull(connection, fileName, API, 2);
        EssUtilsDir.checkNull(connection, aliasName, API, 3);
        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_ALT_LOAD, 2, connection.getLoginID());
            clientAlias.adNetSendData(fileName, 10, 0);
            clientAlias.adNetSendData(aliasName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
    }

    /**
     * Reads an Integer count, using code 6 rather than the Short counts of the alias methods. It
     * then reads one structure per row with code 64, each cast to EssRATEINFO. Returns null when
     * the count is not positive.
     */
    static EssRATEINFO[] GetCurrencyRateInfo(Connection connection)
         throws EssMAPIException
    {
        EssNetClient clientAlias;
        int rowCount;
        EssRATEINFO rateInfo[];
        Object temp;
        String API = "EssGetCurrencyRateInfo";

        if (!connection.isConnected(0, false, API, false)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        clientAlias = connection.getSession();
        rateInfo = null;
        try {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_CR_GETRATE, 0, connection.getLoginID());
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);

            temp = clientAlias.adNetReceiveData((short) 6);
            rowCount = ((Integer) temp).intValue();
            if (rowCount > 0) {
                rateInfo = new EssRATEINFO[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    rateInfo[i] = (EssRATEINFO) clientAlias.adNetReceiveStruct((short) 64);
                }
            }
        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                clientAlias.reqDisconnect();
            } catch (IOException e) {}
            clientAlias.close();
        }
        return rateInfo;
    }

    /**
     * Sends one member name and builds an EssMemberCalcInfo from two strings read back in order.
     */
    static EssMemberCalcInfo GetMemberCalc(Connection conn, String memName)
        throws IllegalArgumentException, EssMAPIException
    {
        EssNetClient session = null;
        Object temp;
        EssMemberCalcInfo mbrCalcInfo = null;
        String msg = null;
        String callFunc = "EssGetMemberCalc";

        if (!conn.isConnected(0, false, callFunc, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkNull(conn, memName, callFunc, 2);
        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), conn.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_GETMBRCALC, 1, conn.getLoginID());

            session.adNetSendData(memName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            // memName is overwritten with the first string of the reply, so the result carries the
            // name returned by the server, not the one passed in.
            temp = session.adNetReceiveData((short) 10);
            memName = (String) temp;
            temp = session.adNetReceiveData((short) 10);
            msg = (String) temp;

            mbrCalcInfo = new EssMemberCalcInfo(memName, msg);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }
            catch (IOException e)
            {}
            session.close();
        }
        return mbrCalcInfo;
    }

    /**
     * Sends one dimension name, which checkNull rejects when null. It then reads an Integer count
     * and one structure per row with code 74, cast to EssDimensionInfo. Returns null when the
     * count is not positive.
     */
    static EssDimensionInfo[] GetDimensionInfo(Connection connection,
                                               String dimName)
                                               throws EssMAPIException
    {
        EssNetClient clientAlias;
        int elemCount;
        EssDimensionInfo dimInfo[];
        Object temp = null;
        String API = "GetDimensionInfo";

        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkNull(connection, dimName, API, 2);

        clientAlias = connection.getSession();
        dimInfo = null;
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());
            clientAlias.adNetSendRequest(EssNetRequest.REQ_DB_GETDIMINFO, 1, connection.getLoginID());
            clientAlias.adNetSendData(dimName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 6);
            elemCount = ((Integer) temp).intValue();
            if (elemCount > 0)
            {
                dimInfo = new EssDimensionInfo[elemCount];
                for (int i = 0; i < elemCount; i++)
                {
                    dimInfo[i] = (EssDimensionInfo) clientAlias.adNetReceiveStruct((short) 74);
                }
            }
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return dimInfo;
    }

    /**
     * Queries attributes associated with baseName, optionally narrowed to attrName. The fixed
     * values below are sent as Shorts in a set order, and the declared parameter count follows the
     * branch taken. The reply is an Integer count, then one structure read with code 91 per row.
     * Returns null when the count is not positive.
     */
    static EssAttributeInfo[] GetAssociatedAttributesInfo(
                Connection connection, String baseName, String attrName) throws EssMAPIException
    {
        EssNetClient clientAlias;
        int elemCount;
        EssAttributeInfo attrInfo[];
        Object temp = null;

        // paramcount covers four fixed values plus one tail value. The attrName branch sends three
        // tail values instead of one, which is why it declares paramcount + 2.
        int paramcount = 5;
        int uid = 5;
        int version = 9;
        short localFlag = 0;
        int sizeofstruct = 91;
        short attribtype = 10;

        String API = "GetAssociatedAttributesInfo";
        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkNull(connection, baseName, API, 2);

        clientAlias = connection.getSession();
        attrInfo = null;

        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());
            // a non-empty attribute name adds two flags and the name to the request
            if (attrName != null && !(attrName.length() <= 0))
                clientAlias.adNetSendRequest(EssNetRequest.REQ_OTL_SRVQUERYATTRIBUTES, paramcount + 2, connection.getLoginID());
            else
                clientAlias.adNetSendRequest(EssNetRequest.REQ_OTL_SRVQUERYATTRIBUTES, paramcount, connection.getLoginID());

            // Parameters go out as struct size, base name, uid, version, then the tail. With
            // attrName "Colour", the request declares 7 and sends 4 + 3 values: localFlag 0,
            // attribtype 10 and the name. With attrName null or empty, it declares 5 and sends 4 +
            // 1 values, the last being the constant 7.
            clientAlias.adNetSendData(new Short((short) sizeofstruct), 4, 2);
            clientAlias.adNetSendData(baseName, 10, 0);
            clientAlias.adNetSendData(new Short((short) uid), 4, 2);
            clientAlias.adNetSendData(new Short((short) version), 4, 2);

            if (attrName != null && attrName.length() > 0)
            {
                clientAlias.adNetSendData(new Short((short) localFlag), 4, 2);
                clientAlias.adNetSendData(new Short((short) attribtype), 4, 2);
                clientAlias.adNetSendData(attrName, 10, 0);
            }
            else
            {
                clientAlias.adNetSendData(new Short((short) 7), 4, 2);
            }

            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);

            temp = clientAlias.adNetReceiveData((short) 6);
            elemCount = ((Integer) temp).intValue();
            if (elemCount > 0)
            {
                attrInfo = new EssAttributeInfo[elemCount];
                for (int i = 0; i < elemCount; i++)
                {
                    // The value 91 sent as sizeofstruct in the request is the same number used
                    // here to read each row.
                    attrInfo[i] = (EssAttributeInfo) clientAlias.adNetReceiveStruct((short) 91);
                }
            }
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return attrInfo;
    }

    /**
     * Returns the single structure read with code 91 for one member. Unlike
     * GetAssociatedAttributesInfo, no count precedes it, so exactly one structure is read from the
     * reply.
     */
    static EssAttributeInfo GetAttributeInfo(Connection conn, String memName)
        throws EssMAPIException
    {
        EssNetClient session = null;
        EssAttributeInfo memInfo = null;
        String callFunc = "EssGetAttributeInfo";

        if (!conn.isConnected(0, false, callFunc, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkNull(conn, memName, callFunc, 2);
        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), conn.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_GETATTRINFO, 1, conn.getLoginID());

            session.adNetSendData(memName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            memInfo = (EssAttributeInfo) session.adNetReceiveStruct((short) 91);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }
            catch (IOException e)
            {}
            session.close();
        }
        return memInfo;
    }

    /**
     * Reads one EssAttributeSpecs structure with code 93 and copies its thirteen values into a new
     * EssATTRSPECS. The outline-package object itself is not returned.
     */
    static EssATTRSPECS GetAttributeSpecifications(Connection connection)
        throws EssMAPIException
    {
        EssNetClient clientAlias;
        EssAttributeSpecs attrSpec = null;
        EssATTRSPECS spec = null;
        String API = "GetAttributeSpecifications";

        if (!connection.isConnected(0, false, API, false)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        clientAlias = connection.getSession();

        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());
            clientAlias.adNetSendRequest(EssNetRequest.REQ_DB_GETATTRSPECS, 0, connection.getLoginID());
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);

            attrSpec = (EssAttributeSpecs) clientAlias.adNetReceiveStruct((short) 93);
            // The constructor arguments are positional, so their order must match the EssATTRSPECS
            // constructor exactly. The (char) cast keeps only the low 16 bits of the delimiter
            // value.
            spec = new EssATTRSPECS(attrSpec.getGenNameBy(), attrSpec.getUseNameOf(), (char) attrSpec.getDelimiter(), attrSpec.getDateFormat(), attrSpec.getBucketingType(),
                                    attrSpec.getDefaultTrueString(), attrSpec.getDefaultFalseString(), attrSpec.getDefaultAttrCalcDimName(), attrSpec.getDefaultSumMbrName(),
                                    attrSpec.getDefaultCountMbrName(), attrSpec.getDefaultAverageMbrName(), attrSpec.getDefaultMinMbrName(), attrSpec.getDefaultMaxMbrName());
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            }
            catch (IOException e)
            {}
            clientAlias.close();
        }

        return spec;
    }

    /**
     * Reads one EssMemberInfo structure with code 65, passing the connection to the structure
     * reader, then clears bits in its status before returning it.
     */
    static EssMemberInfo GetMemberInfo(Connection conn, String memName)
        throws IllegalArgumentException, EssMAPIException
    {
        EssNetClient session = null;
        EssMemberInfo memInfo = null;
        String callFunc = "GetMemberInfo";

        if (!conn.isConnected(0, false, callFunc, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkNull(conn, memName, callFunc, 2);
        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), conn.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_GETMBRINFO, 1, conn.getLoginID());

            session.adNetSendData(memName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            // The status masking after this read is done in int and cast back to short. For a
            // status of 0x7FFF, the result is 0x7FFF & ~0x7780 = 0x087F. Bit 15 lies outside the
            // mask, so a negative status keeps its sign.
            memInfo = (EssMemberInfo) session.adNetReceiveStruct((short) 65, conn);

            // clear the status bits in mask 0x7780
            memInfo.setStatus((short) (memInfo.getStatus() & ~0x7780));
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            }
            catch (IOException e)
            {}
            session.close();
        }
        return memInfo;
    }

    /**
     * Agent-port request carrying the application and database names. It returns one EssDBINFO
     * structure read with code 56.
     */
    static EssDBINFO GetDatabaseInfo(Connection conn, String appName,
                                     String dbName) throws EssMAPIException
    {
        String callFunc = "GetDatabaseInfo";
        EssNetClient session = null;
        EssDBINFO dbInfo = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(EssNetRequest.REQ_DB_GETINFO, 2, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            dbInfo = (EssDBINFO) session.adNetReceiveStruct((short) 56);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
        return dbInfo;
    }

    /**
     * Works like GetDatabaseInfo, but either name may be null or empty. Nulls become empty
     * strings, and a name is validated only when non-empty, so an empty name is sent as is. The
     * reply is a Short count, then that many structures read with the same code 56. Returns null
     * when the count is not positive.
     */
    static EssDBINFO[] GetDatabaseInfoEx(Connection connection, String appName,
                                         String dbName)
                                         throws EssMAPIException
    {
        EssNetClient clientAlias;
        EssDBINFO dbInfo[];
        Object temp;
        short rowCount;
        String API = "GetDatabaseInfoEx";
        dbInfo = null;

        if (!connection.isConnected(0, false, API, true)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        // This replacement happens before the length tests below, so a null argument never reaches
        // length() or adNetSendData.
        if (appName == null)
            appName = "";

        if (dbName == null)
            dbName = "";

        if (appName.length() != 0) {
            EssUtilsDir.checkAppName(connection, appName, API, 2);
        }

        if (dbName.length() != 0) {
            EssUtilsDir.checkDbName(connection, dbName, API, 3);
        }

        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), clientAlias.getAgentPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_DB_GETINFOEX, 2, connection.getLoginID());
            clientAlias.adNetSendData(appName, 10, 0);
            clientAlias.adNetSendData(dbName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 4);
            rowCount = ((Short) temp).shortValue();
            if (rowCount > 0)
            {
                dbInfo = new EssDBINFO[rowCount];
                for (int i = 0; i < rowCount; i++)
                {
                    dbInfo[i] = (EssDBINFO) clientAlias.adNetReceiveStruct((short) 56);
                }
            }
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return dbInfo;
    }

    /**
     * Returns the note string for one database, read with code 10 after the error check, over the
     * agent port.
     */
    static String GetDatabaseNote(Connection conn, String appName,
                                  String dbName) throws EssMAPIException
    {
        String callFunc = "GetDatabaseNote";
        EssNetClient session = null;
        String svalue = null;
        Object temp;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(EssNetRequest.REQ_DB_GETNOTE, 2, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            temp = session.adNetReceiveData((short) 10);
            svalue = (String) temp;
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
        return svalue;
    }

    /**
     * Sends application, database and note to the agent port, declaring three parameters.
     */
    static void SetDatabaseNote(Connection conn, String appName, String dbName,
                                String dbNote) throws EssMAPIException
    {
        String callFunc = "SetDatabaseNote";
        EssNetClient session = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        // A null note is sent as an empty string, so three values always follow the declared count
        // of 3.
        if (dbNote == null)
            dbNote = "";

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(EssNetRequest.REQ_DB_SETNOTE, 3, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetSendData(dbNote, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
    }

    /**
     * Makes the requested application and database active on the connection before the request. It
     * then calls checkServerValidity, sends the stats request on the server port, and reads one
     * EssDBSTATS structure with code 57. The previously active pair is switched back in the
     * finally block.
     */
    static EssDBSTATS GetDatabaseStats(Connection connection, String appName,
                                       String dbName)
                                       throws EssMAPIException
    {
        EssNetClient clientAlias;
        EssDBSTATS dbStats;
        String API = "GetDatabaseStats";
        EssAPPDB appDB = null;
        dbStats = null;

        // Uses the three-argument isConnected form rather than the four-argument form of the
        // neighbouring server-port methods.
        if (!connection.isConnected(0, false, API))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkAppName(connection, appName, API, 2);
        EssUtilsDir.checkDbName(connection, dbName, API, 3);
        appDB = null;
        clientAlias = connection.getSession();
        try
        {
            // This call sits inside the try so the finally block can restore the previous pair. If
            // the call itself throws, appDB stays null and no restore is attempted.
            appDB = eSSUtlChkSetActive(connection, appName, dbName);
            connection.checkServerValidity(API);

            clientAlias.connect(connection.getServerName(), connection.getServerPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_DB_GETSTATS, 2, connection.getLoginID());
            clientAlias.adNetSendData(appName, 10, 0);
            clientAlias.adNetSendData(dbName, 10, 0);
            clientAlias.adNetReceiveResponse();

            EssMAPIDir.checkNetError(connection, clientAlias);

            dbStats = (EssDBSTATS) clientAlias.adNetReceiveStruct((short) 57);
        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
            // restore the previously active application and database
            if (appDB != null)
            {
                // This runs after the session is closed, whether or not the request threw. If
                // no pair was active before, eSSUtlChkSetActive only clears the active pair.
                eSSUtlChkSetActive(connection, appDB.getAppName(), appDB.getDbName());
            }
        }
        return dbStats;
    }

    /**
     * Captures the connection's current application and database names and clears the active pair
     * through EssMAPIDir.ClearActive. It then sets the requested pair only when both names are
     * non-null and non-empty. The captured pair is returned even when nothing new is set. For
     * example, with AppA/DbA active and a call for AppB and "", the result is AppA/DbA and no pair
     * is active afterwards.
     */
    private static EssAPPDB eSSUtlChkSetActive(Connection conn, String asstrAppName,
          String asstrDBName) throws EssMAPIException
    {
        EssAPPDB appDB = null;

        String strAppName = conn.getAppName();
        String strDBName = conn.getDbName();

        // The names are read before ClearActive runs, so the returned pair describes the state
        // before the switch.
        appDB = new EssAPPDB(strAppName, strDBName);

        EssMAPIDir.ClearActive(conn);

        // Both names must be present. A call with only an application name leaves the connection
        // with nothing active.
        if (((asstrAppName != null) && (asstrDBName != null)) && ((asstrAppName.length() > 0) && (asstrDBName.length() > 0)))
        {
            EssMAPIDir.SetActive(conn, asstrAppName, asstrDBName);
        }

        return appDB;
    }

    /**
     * Returns one EssDBSTATE structure, read with code 58, for the named database.
     */
    static EssDBSTATE GetDatabaseState(Connection conn, String appName,
                                       String dbName)
                                       throws EssMAPIException
    {
        String callFunc = "GetDatabaseState";
        EssNetClient session = null;
        EssDBSTATE dbState = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());

            session.adNetSendRequest(EssNetRequest.REQ_DB_GETSTATE, 2, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            dbState = (EssDBSTATE) session.adNetReceiveStruct((short) 58);

        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
        return dbState;
    }

    /**
     * Sends two names and a database state structure to the agent port. checkNull rejects a null
     * state as parameter 4 before any connection is made.
     */
    static void SetDatabaseState(Connection conn, String appName,
            String dbName, EssDBSTATE dbState) throws EssMAPIException
    {
        String callFunc = "SetDatabaseState";
        EssNetClient session = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        EssUtilsDir.checkDbName(conn, dbName, callFunc, 3);

        EssUtilsDir.checkNull(conn, dbState, callFunc, 4);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_SETSTATE, 3, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            // The structure is written with code 58, the same code GetDatabaseState reads, so one
            // object can round-trip between the two calls.
            session.adNetSendStruct(dbState, 58);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
    }

    /**
     * Returns one EssAPPState structure read with code 55. SetApplicationState writes the same
     * code.
     */
    static EssAPPState GetApplicationState(Connection conn, String appName) throws EssMAPIException, IllegalArgumentException
    {
        String callFunc = "GetApplicationState";
        EssNetClient session = null;
        EssAPPState appstate = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_APP_GETSTATE, 1, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            appstate = (EssAPPState) session.adNetReceiveStruct((short) 55);

        } catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
        return appstate;
    }

    /**
     * Sends the application name and the state structure with code 55 as two parameters. A null
     * state is rejected as parameter 3.
     */
    static void SetApplicationState(Connection conn, String appName, EssAPPState appState) throws EssMAPIException
    {
        String callFunc = "SetApplicationState";
        EssNetClient session = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        EssUtilsDir.checkNull(conn, appState, callFunc, 3);

        session = conn.getSession();

        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_APP_SETSTATE, 2, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendStruct(appState, 55);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
    }

    /**
     * Returns one EssAPPInfo structure, read with code 54, for the named application.
     */
    static EssAPPInfo GetApplicationInfo(Connection conn, String appName) throws EssMAPIException, IllegalArgumentException
    {
        String callFunc = "GetApplicationState";
        EssNetClient session = null;
        EssAPPInfo appInfo = null;

        if (!conn.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        session = conn.getSession();
        try
        {
            session.connect(conn.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_APP_GETINFO, 1, conn.getLoginID());
            session.adNetSendData(appName, 10, 0);

            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, session);

            appInfo = (EssAPPInfo) session.adNetReceiveStruct((short) 54);

        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
        return appInfo;
    }

    /**
     * A null or empty appName is sent as an empty string and skips validation. The reply is a
     * Short count and one structure read with code 75 per row. Returns null when the count is not
     * positive.
     */
    static EssAppInfoEx[] GetApplicationInfoEx(Connection connection, String appName) throws EssMAPIException, IllegalArgumentException
    {
        EssNetClient clientAlias;
        EssAppInfoEx appInfoEx[];
        Object temp;
        short rowCount;
        String API = "GetApplicationInfoEx";

        appInfoEx = null;
        if (!connection.isConnected(0, false, API, true)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        if (appName == null)
            appName = "";

        if (appName.length() != 0) {
            EssUtilsDir.checkAppName(connection, appName, API, 2);
        }

        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), clientAlias.getAgentPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_APP_GETINFOEX, 1, connection.getLoginID());
            clientAlias.adNetSendData(appName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 4);
            rowCount = ((Short) temp).shortValue();
            if (rowCount > 0)
            {
                appInfoEx = new EssAppInfoEx[rowCount];
                for (int i = 0; i < rowCount; i++)
                {
                    appInfoEx[i] = (EssAppInfoEx) clientAlias.adNetReceiveStruct((short) 75);
                }
            }
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return appInfoEx;
    }

    /**
     * Unlike the other methods, this leaves the session open on success so the member query that
     * follows can read from it. The session is closed only when the request fails.
     */
    static void QueryDatabaseMembers(Connection connection, String outline) throws EssMAPIException, IllegalArgumentException
    {
        // Sends the outline string without a null check, over the server port. It sets the
        // connection state only after checkNetError has passed.
        EssNetClient clientAlias;

        if (!connection.isConnected(0, false, "QueryDatabaseMembers", false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), connection.getServerPort());
            clientAlias.adNetSendRequest(EssNetRequest.REQ_DS_INFO, 1, connection.getLoginID());
            clientAlias.adNetSendData(outline, 10, 0);

            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            // the session stays open for the query that follows
            connection.setState((short) 2);
        } catch (IOException e)
        {
            // Both catch blocks disconnect and close before rethrowing, because there is no
            // finally block here. A server error from checkNetError is rethrown unchanged after
            // the cleanup.
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e1) {}
            clientAlias.close();
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } catch (EssMAPIException e)
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e1) {}
            clientAlias.close();
            throw e;
        }
    }

    /**
     * Copies one database to a target application and database name. On a local connection, the
     * source database directory is copied into a target path obtained with true as the last
     * adGetDbPath argument. On a remote connection, agent validity is checked and the four names
     * go to the agent port in the order source app, target app, source db, target db. Argument
     * positions for the checkers start at 3 because flags is parameter 2.
     */
    static void CopyDatabase(Connection connection, long flags, String sourceApp, String targetApp, String sourceDb, String targetDb) throws EssMAPIException
    {
        String callFunc = "CopyDatabase";
        EssNetClient session = null;

        // The three-argument isConnected with true is the form used by the other methods here that
        // branch on getLocal.
        if (!connection.isConnected(0, true, callFunc))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkAppName(connection, sourceApp, callFunc, 3);
        EssUtilsDir.checkAppName(connection, targetApp, callFunc, 4);
        EssUtilsDir.checkDbName(connection, sourceDb, callFunc, 5);

        EssUtilsDir.checkDbName(connection, targetDb, callFunc, 6);

        session = connection.getSession();

        // The local branch works on the file system only and never touches the session fetched
        // above, so there is nothing to disconnect.
        if (connection.getLocal())
        {
            /*  local case  */
            EssUtilsDir.eSSCopyDirectory(connection,
                    EssMAPIDir.adGetDbPath(connection, sourceApp, sourceDb, false),
                    EssMAPIDir.adGetDbPath(connection, targetApp, targetDb, true));
        }
        else
        {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);

            try
            {
                session.connect(connection.getServerName(), session.getAgentPort());

                session.adNetSendRequest(EssNetRequest.REQ_DB_COPY, 4, connection.getLoginID());

                session.adNetSendData(sourceApp, 10, 0);

                session.adNetSendData(targetApp, 10, 0);

                session.adNetSendData(sourceDb, 10, 0);

                session.adNetSendData(targetDb, 10, 0);

                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);
            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                }
                catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Sends a parameterless clear request on the server port. Only the request code and login ID
     * go out, and nothing is read after the error check.
     */
    static void ClearDatabase(Connection connection) throws EssMAPIException {
        EssNetClient session;
        String API = "ClearDatabase";

        if (!connection.isConnected(0, false, API, false))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        session = connection.getSession();
        try
        {
            session.connect(connection.getServerName(),
                    connection.getServerPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_CLEAR, 0, connection.getLoginID());
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e)
            {}
            session.close();
        }
    }

    /**
     * Local case: deletes the application directory only if adCheckDbPath finds it; otherwise it
     * does nothing and raises no error. Remote case: sends the delete to the agent port and, after
     * the server succeeds, clears both cached names when the deleted application was the active
     * one, compared ignoring case. The local branch leaves the cached names alone.
     */
    static void DeleteApplication(Connection connection, String appName)
         throws EssMAPIException, IllegalArgumentException
    {
        String callFunc = "DeleteApplication";
        EssNetClient session = null;

        if (!connection.isConnected(0, true, callFunc))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkAppName(connection, appName, callFunc, 2);

        session = connection.getSession();

        if (connection.getLocal()) {
            /*  local case  */
            if (EssUtilsDir.adCheckDbPath(connection, appName, null))
            {
                EssUtilsDir.eSSDeleteDirectory(connection,
                        EssMAPIDir.adGetDbPath(connection, appName, null, false));
            }
        } else {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);
            try {
                session.connect(connection.getServerName(),
                        session.getAgentPort());

                session.adNetSendRequest(EssNetRequest.REQ_APP_DELETE, 1, connection.getLoginID());
                session.adNetSendData(appName, 10, 0);

                session.adNetReceiveResponse();

                // The cached names are reset only after checkNetError passes, so a failed delete
                // leaves them. When no name is cached, getAppName can be null, and
                // equalsIgnoreCase(null) returns false.
                EssMAPIDir.checkNetError(connection, session);

                /* reset active credentials... if necessary */
                if (appName.equalsIgnoreCase(connection.getAppName())) {
                    // This stores null, whereas UnloadApplication and ClearActive store empty
                    // strings. GetActive copies access rights only when the name is not null, so
                    // the two outcomes differ there.
                    connection.setAppName(null);
                    connection.setDbName(null);
                }
            } catch (IOException e) {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Local case: renames the application directory on disk and raises message 1030300 if
     * File.renameTo returns false. Remote case: sends old and new names to the agent port and, on
     * success, updates the cached application name when the renamed application was active.
     */
    static void RenameApplication(Connection connection, String oldName,
                                  String newName) throws EssMAPIException, IllegalArgumentException
    {
        String callFunc = "RenameApplication";
        EssNetClient session = null;

        if (!connection.isConnected(0, true, callFunc))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkAppName(connection, oldName, callFunc, 2);
        EssUtilsDir.checkAppName(connection, newName, callFunc, 2);

        session = connection.getSession();
        if (connection.getLocal())
        {
            /*  local case  */
            String oldpath = EssMAPIDir.adGetDbPath(connection, oldName, null, false);
            // The last character of the path is dropped before building the File. With a path of
            // /a/Client/AppA/, oldFile is /a/Client/AppA. The last separator in that is at index
            // 9, so newFile is /a/Client/ followed by newName, which keeps the renamed directory
            // in the same parent.
            java.io.File oldFile = new java.io.File(oldpath.substring(0, oldpath.length() - 1));
            java.io.File newFile = new java.io.File(oldpath.substring(0, oldpath.substring(0, oldpath.length() - 1).lastIndexOf(java.io.File.separatorChar) + 1).concat(newName));
            if (!oldFile.renameTo(newFile))
            {
                throw new EssMAPIException(new EssMessage(1030300, 4, oldName, newName));
            }
        } else {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);
            try {
                session.connect(connection.getServerName(),
                        session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_APP_RENAME, 2, connection.getLoginID());
                session.adNetSendData(oldName, 10, 0);
                session.adNetSendData(newName, 10, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);

                /* reset active credentials... if necessary */
                if (oldName.equalsIgnoreCase(connection.getAppName()))
                {
                    connection.setAppName(newName);
                }

            } catch (IOException e) {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Same two branches as CopyDatabase, with a null database. Locally it copies a whole
     * application directory; remotely it sends source and target names to the agent port as two
     * parameters.
     */
    static void CopyApplication(Connection connection, long flags,
                                String sourceApp, String targetApp)
                                throws EssMAPIException, IllegalArgumentException
    {
        String callFunc = "CopyApplication";
        EssNetClient session = null;

        if (!connection.isConnected(0, true, callFunc))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkAppName(connection, sourceApp, callFunc, 3);
        EssUtilsDir.checkAppName(connection, targetApp, callFunc, 4);

        session = connection.getSession();

        if (connection.getLocal())
        {
            /*  local case  */
            EssUtilsDir.eSSCopyDirectory(connection,
                    EssMAPIDir.adGetDbPath(connection, sourceApp, null, false),
                    EssMAPIDir.adGetDbPath(connection, targetApp, null, true));
        }
        else
        {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);

            try
            {
                session.connect(connection.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_APP_COPY, 2, connection.getLoginID());

                session.adNetSendData(sourceApp, 10, 0);
                session.adNetSendData(targetApp, 10, 0);

                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);

            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Writes an outline file: a header, an opening opcode, one sized block describing the outline,
     * and a closing opcode. A failure to create the file is reported as message 1030100 naming the
     * file. Any failure while writing becomes an EssMAPIException with code -1 carrying the
     * original message.
     */
    private static void eSSCreateOutline(Connection conn, String fileName, int outlineType) throws EssMAPIException
    {
        EssRandomAccessFile outline = null;
        EssPARTHDR stHeaderint = null;
        int opcode;
        int sizeof;
        long opSaved;
        int ext = 0;
        int outlineID = 0;
        String Description = "Default";
        int parmFlags, unused, VarType, MaxRegion, Reserved1, Reserved2, MakeActive;
        String API = "EssCreateOutline";

        if (!conn.isConnected(0, true, API))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        // These are fixed values for the block fields; only outlineType comes from the caller.
        // parmFlags is reduced to 0 or 1 when written.
        opcode = 1500;
        ext = 1;
        parmFlags = 0;
        unused = 1;
        VarType = 0;
        MaxRegion = 0;
        Reserved1 = 0;
        Reserved2 = 0;
        MakeActive = 1;

        try
        {
            outline = new EssRandomAccessFile(fileName, "rw");
            outline.eSSCreateFile();
        } catch (Exception ef) {
            throw new EssMAPIException(new EssMessage(1030100, 4, fileName, null));
        }

        stHeaderint = new EssPARTHDR();
        try
        {
            outline.eSSWriteHeader(300, stHeaderint);
            outline.eSSWriteOpcode((short) opcode, (short) ext);
            // The value returned by eSSBeginOpcode is handed to eSSEndOpcode after the block's
            // fields, so each begin must pair with an end on the same file before the next opcode
            // is written.
            opSaved = outline.eSSBeginOpcode(1505, 6);
            // The size is built up as 20 + 2 + 2 plus the description and its terminator. With
            // "Default" (7 characters), that is 24 + 8 = 32; a longer description raises it by its
            // length.
            sizeof = 20;
            sizeof = sizeof + 2;
            sizeof = sizeof + 2;
            /* fixed fields plus the description and its terminator */
            sizeof = sizeof + Description.length() + 1;
            outline.writeSwapsafeInt(sizeof);
            // The write order is part of the file layout: type, flags, unused, VarType, MaxRegion,
            // two reserved values, MakeActive, description, then outlineID. The reader depends on
            // this order.
            outline.writeSwapsafeShort(outlineType);
            outline.writeSwapsafeShort(parmFlags != 0 ? 1 : 0);
            outline.writeSwapsafeShort(unused);
            outline.writeSwapsafeShort(VarType);
            outline.writeSwapsafeShort(MaxRegion);
            outline.writeSwapsafeShort(Reserved1);
            outline.writeSwapsafeShort(Reserved2);
            outline.writeSwapsafeShort(MakeActive);
            outline.writeEssStringExWithNullTerminator(Description, true);
            outline.writeSwapsafeShort(outlineID);
            outline.eSSEndOpcode(opSaved);
            // The closing opcode is written only after eSSEndOpcode, so the described block is
            // complete before the file ends.
            opcode = 1950;
            ext = 2;
            outline.eSSWriteOpcode((short) opcode, (short) ext);
            outline.close();
        }
        catch (Exception e)
        {
            throw new EssMAPIException(e.getMessage(), -1);
        }
    }

    /**
     * Local case: raises message 1030210 if the database path already exists. Otherwise it gets an
     * object path from adGetObjPath, with true as its last argument and the database name used
     * twice, and writes a new outline there whose type is databaseType. Remote case: sends both
     * names and the type as a Short to the agent port, and reads nothing back beyond the status.
     */
    static void CreateDatabase(Connection connection, String applicationName, String databaseName,
        short databaseType) throws EssMAPIException {
        String callFunc = "CreateDatabase";
        EssNetClient session = null;

        if (!connection.isConnected(0, true, callFunc))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkAppName(connection, applicationName, callFunc, 2);

        EssUtilsDir.checkDbName(connection, databaseName, callFunc, 3);

        session = connection.getSession();

        if (connection.getLocal())
        {
            /*  local case  */

            if (EssUtilsDir.adCheckDbPath(connection, applicationName, databaseName))
            {
                // The existence check runs before any path is created, so an existing database is
                // never overwritten by the local branch.
                throw new EssMAPIException(new EssMessage(1030210, 4, applicationName, databaseName));
            }
            String fileName;
            fileName = EssMAPIDir.adGetObjPath(connection, 1L,
                    applicationName, databaseName, databaseName, true);
            eSSCreateOutline(connection, fileName, (int) databaseType);
        }
        else
        {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);

            try
            {
                session.connect(connection.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_DB_CREATE, 3, connection.getLoginID());
                session.adNetSendData(applicationName, 10, 0);
                session.adNetSendData(databaseName, 10, 0);
                session.adNetSendData(new Short(databaseType), 4, 2);

                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);

                /*
                 * read out the structures
                 *  (note: no structures defined for this method)
                 */
            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Local case: deletes the database directory if adCheckDbPath finds it, and silently does
     * nothing otherwise. Remote case: sends the delete to the agent port and, on success, clears
     * the cached database name when it matches databaseName ignoring case.
     */
    static void DeleteDatabase(Connection connection, String applicationName, String databaseName)
        throws EssMAPIException {
        String callFunc = "DeleteDatabase";
        EssNetClient session = null;

        if (!connection.isConnected(0, true, callFunc))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkAppName(connection, applicationName, callFunc, 2);
        EssUtilsDir.checkDbName(connection, databaseName, callFunc, 3);

        session = connection.getSession();

        if (connection.getLocal())
        {
            /*  local case  */

            if (EssUtilsDir.adCheckDbPath(connection, applicationName, databaseName))
            {
                EssUtilsDir.eSSDeleteDirectory(connection,
                        EssMAPIDir.adGetDbPath(connection, applicationName, databaseName, false));
            }
        }
        else
        {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);

            try
            {
                session.connect(connection.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_DB_DELETE, 2, connection.getLoginID());
                session.adNetSendData(applicationName, 10, 0);
                session.adNetSendData(databaseName, 10, 0);

                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);

                /* reset active credentials... if necessary */
                if (databaseName.equalsIgnoreCase(connection.getDbName()))
                {
                    // Only the database name is compared, not the application, and the cached
                    // application name is kept.
                    connection.setDbName(null);
                }

                /*
                 * read out the structures
                 *  (note: no structures defined for this method)
                 */
            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Local case: renames the database directory in place, raising message 1030301 if
     * File.renameTo returns false. Remote case: sends the application, old and new names to the
     * agent port and, after success, points the cached database name at the new name when the old
     * one was active.
     */
    static void RenameDatabase(Connection connection, String applicationName,
                               String oldDBName, String newDBName)
                               throws EssMAPIException
    {
        String callFunc = "RenameDatabase";
        EssNetClient session = null;

        if (!connection.isConnected(0, true, callFunc)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        EssUtilsDir.checkAppName(connection, applicationName, callFunc, 2);
        EssUtilsDir.checkDbName(connection, oldDBName, callFunc, 3);
        EssUtilsDir.checkDbName(connection, newDBName, callFunc, 4);

        session = connection.getSession();

        if (connection.getLocal())
        {
            /*  local case  */
            String oldpath = EssMAPIDir.adGetDbPath(connection, applicationName, oldDBName, false);
            java.io.File oldFile = new java.io.File(oldpath.substring(0, oldpath.length() - 1));
            // Same path arithmetic as RenameApplication: the final character is dropped and
            // newDBName replaces the last path segment, so the renamed directory stays beside the
            // old one.
            java.io.File newFile = new java.io.File(oldpath.substring(0, oldpath.substring(0, oldpath.length() - 1).lastIndexOf(java.io.File.separatorChar) + 1).concat(newDBName));
            if (!oldFile.renameTo(newFile))
                throw new EssMAPIException(new EssMessage(1030301, 4, oldDBName, newDBName));
        }
        else
        {
            /*  remote case  */
            connection.checkAgentValidity(callFunc);

            try
            {
                session.connect(connection.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_DB_RENAME, 3, connection.getLoginID());

                session.adNetSendData(applicationName, 10, 0);
                session.adNetSendData(oldDBName, 10, 0);
                session.adNetSendData(newDBName, 10, 0);

                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);

                /* reset active credentials... if necessary */
                if (oldDBName.equalsIgnoreCase(connection.getDbName()))
                {
                    connection.setDbName(newDBName);
                }

                /*
                 * read out the structures
                 *  (note: no structures defined for this method)
                 */
            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {}
                session.close();
            }
        }
    }

    /**
     * Creates an application with storage type 0 by delegating to
     * eSSCreateStorageTypedApplication, which holds both the local and remote logic.
     */
    static void CreateApplication(Connection conn, String appName)
    throws EssMAPIException, IllegalArgumentException
    {
        int appType = 0;

        eSSCreateStorageTypedApplication(conn, appName, (short) appType);
    }

    /**
     * Local case: raises message 1030207 when the application path already exists, then calls
     * adGetDbPath with true as its last argument and discards the returned path. Remote case:
     * sends the name and appType as a Short, two parameters, to the agent port.
     */
    private static void eSSCreateStorageTypedApplication(Connection conn,
            String appName, short appType) throws EssMAPIException, IllegalArgumentException
    {
        String callFunc = "eSSCreateStorageTypedApplication";
        EssNetClient session;

        if (!conn.isConnected(0, true, callFunc))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        EssUtilsDir.checkAppName(conn, appName, callFunc, 2);

        session = conn.getSession();

        if (conn.getLocal())
        {
            if (EssUtilsDir.adCheckDbPath(conn, appName, null)) {
                throw new EssMAPIException(new EssMessage(1030207, 4, appName, null));
            }

            EssMAPIDir.adGetDbPath(conn, appName, null, true);
        }
        else
        {
            conn.checkAgentValidity(callFunc);

            try
            {
                session.connect(conn.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_APP_CREATE_STORAGE_TYPED, 2, conn.getLoginID());
                session.adNetSendData(appName, 10, 0);
                session.adNetSendData(new Short(appType), 4, 2);

                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(conn, session);

            } catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            } finally
            {
                try
                {
                    session.reqDisconnect();
                } catch (IOException e)
                {
                }
                session.close();
            }
        }
    }

    /**
     * Asks the agent to load one application. The cached active names are not changed.
     */
    static void LoadApplication(Connection connection, String appName)
    throws EssMAPIException, IllegalArgumentException {
        String callFunc = "LoadApplication";
        EssNetClient session = null;

        if (!connection.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(connection, appName, callFunc, 2);

        session = connection.getSession();
        try
        {
            session.connect(connection.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_APP_LOAD, 1, connection.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);

        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
    }

    /**
     * Asks the agent to unload one application. After success, the cached application name is
     * cleared if it matched, and the database name is left as is.
     */
    static void UnloadApplication(Connection connection, String appName)
    throws EssMAPIException, IllegalArgumentException {
        String callFunc = "UnloadApplication";
        EssNetClient session = null;

        if (!connection.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(connection, appName, callFunc, 2);

        session = connection.getSession();
        try
        {
            session.connect(connection.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_APP_UNLOAD, 1, connection.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);

            // An empty string is stored rather than null, so GetActive still copies access rights
            // afterwards.
            if (appName.equalsIgnoreCase(connection.getAppName()))
                connection.setAppName("");
        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
    }

    /**
     * Asks the agent to load one database, sending two names. The cached names are not touched.
     */
    static void LoadDatabase(Connection connection, String appName,
        String dbName) throws EssMAPIException {
        String callFunc = "LoadDatabase";
        EssNetClient session = null;
        if (!connection.isConnected(0, false, callFunc, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(connection, appName, callFunc, 2);

        EssUtilsDir.checkDbName(connection, dbName, callFunc, 3);

        session = connection.getSession();
        try
        {
            session.connect(connection.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_LOAD, 2, connection.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
    }

    /**
     * Asks the agent to unload one database. On success, only the cached database name is cleared.
     */
    static void UnloadDatabase(Connection connection, String appName,
            String dbName) throws EssMAPIException {
        String callFunc = "UnloadDatabase";
        EssNetClient session = null;
        if (!connection.isConnected(0, false, callFunc, true)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(connection, appName, callFunc, 2);
        EssUtilsDir.checkDbName(connection, dbName, callFunc, 3);

        session = connection.getSession();

        try {
            session.connect(connection.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_DB_UNLOAD, 2, connection.getLoginID());
            session.adNetSendData(appName, 10, 0);
            session.adNetSendData(dbName, 10, 0);
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);

            // The comparison uses dbName alone, ignoring case; the application name plays no part.
            if (dbName.equalsIgnoreCase(connection.getDbName()))
                connection.setDbName("");

        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
    }

    /**
     * Sends a parameterless clear-active request to the agent port. The cached names are reset
     * only once the server accepts the request.
     */
    static void ClearActive(Connection connection)
            throws EssMAPIException {
        String callFunc = "ClearActive";
        EssNetClient session = null;

        if (!connection.isConnected(0, false, callFunc, true)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        session = connection.getSession();

        try {
            session.connect(connection.getServerName(), session.getAgentPort());
            session.adNetSendRequest(EssNetRequest.REQ_CLEARACTIVE, 0, connection.getLoginID());
            session.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, session);

            // Both names become empty strings, not null, so on failure earlier in the try they
            // keep their previous values.
            connection.setAppName("");
            connection.setDbName("");

        } catch (IOException e) {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        } finally {
            try {
                session.reqDisconnect();
            } catch (IOException e) {}
            session.close();
        }
    }

    /**
     * Builds an EssActiveInfo from the names cached on the connection, without contacting the
     * server.
     */
    static EssActiveInfo GetActive(Connection connection) throws EssMAPIException {
        String callFunc = "GetActive";
        EssActiveInfo activeInfo = null;

        if (!connection.isConnected(0, false, callFunc, true)) {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        activeInfo = new EssActiveInfo();

        activeInfo.setAppName(connection.getAppName());
        activeInfo.setDbName(connection.getDbName());
        // Access rights are copied only for a non-null name. After ClearActive or
        // UnloadApplication, which store "", they are still copied; after DeleteApplication, which
        // stores null, they are not.
        if (connection.getAppName() != null)
            activeInfo.setAccessRights(connection.getAccess());

        return activeInfo;
    }

    /**
     * Sends one application name to the agent port and reads a Short count. It then converts each
     * EssAppDB structure, read with code 63 from the outline package, into a main-package EssAPPDB
     * with the same two names. Returns null when the count is not positive.
     */
    static EssAPPDB[] ListCurrencyDatabases(Connection connection,
            String appName) throws EssMAPIException {
        EssNetClient clientAlias;
        EssAPPDB apps[];
        EssAppDB currApps;
        Object temp;
        short rowCount;
        String API = "ListCurrencyDatabases";

        apps = null;

        if (!connection.isConnected(0, false, API, true))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }
        EssUtilsDir.checkAppName(connection, appName, API, 2);

        clientAlias = connection.getSession();
        try
        {
            clientAlias.connect(connection.getServerName(), clientAlias.getAgentPort());

            clientAlias.adNetSendRequest(EssNetRequest.REQ_CR_LIST, 1, connection.getLoginID());
            clientAlias.adNetSendData(appName, 10, 0);
            clientAlias.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, clientAlias);
            temp = clientAlias.adNetReceiveData((short) 4);
            rowCount = ((Short) temp).shortValue();
            if (rowCount > 0)
            {
                apps = new EssAPPDB[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    // Each row must be read even though only two names are kept, so the next
                    // structure starts at the right place in the reply.
                    currApps = (EssAppDB) clientAlias.adNetReceiveStruct((short) 63);
                    apps[i] = new EssAPPDB(currApps.getAppName(), currApps.getDbName());
                }
            }
        }
        catch (IOException e)
        {
            System.out.println("Exception : " + e.getMessage());
            throw new EssMAPIException(e.getMessage(), -1);
        }
        finally
        {
            try
            {
                clientAlias.reqDisconnect();
            } catch (IOException e)
            {}
            clientAlias.close();
        }
        return apps;
    }

    /**
     * Local case: lists the names of directories directly under ARBORPATH/Client, ignoring plain
     * files. Remote case: reads a Short count and then a single string holding all names, which
     * EssUtilsDir.convertCharArrayToStringArray splits into count entries.
     */
    static String[] ListApplications(Connection connection)
            throws EssMAPIException {
        String callFunc = "ListApplications";
        EssNetClient session = null;
        String arborPath;
        File appPath;
        String folderList[] = null;

        if (!connection.isConnected(0, true, callFunc))
        {
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
        }

        session = connection.getSession();

        if (connection.getLocal())
        {
            arborPath = Constants.ARBORPATH;

            String fileName = arborPath + File.separator + "Client";
            appPath = new File(fileName);

            // File.listFiles returns null when the path is not a directory or cannot be read; that
            // case leads to the early null return below.
            File listing[] = appPath.listFiles();

            if (listing == null)
            {
                return null;
            }

            Vector<String> folderVector = new Vector<>();

            for (int i = 0; i < listing.length; i++)
            {
                if (listing[i].isDirectory())
                    folderVector.addElement(listing[i].getName());
            }

            // An empty Vector leaves folderList null, so both "nothing found" cases return null
            // rather than an empty array.
            if (folderVector.size() > 0)
                folderList = folderVector.toArray(new String[0]);
        }
        else
        {
            connection.checkAgentValidity(callFunc);

            try
            {
                session.connect(connection.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_APP_LIST, 0, connection.getLoginID());
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(connection, session);

                short count = ((Short) session.adNetReceiveData((short) 4)).shortValue();

                // A count of zero or less skips the string read entirely, leaving folderList null.
                if (count > 0)
                {
                    // the names arrive as one string
                    String folderName = (String) session.adNetReceiveData((short) 10);
                    // A null string after a positive count also leaves folderList null.
                    if (folderName != null)
                    {
                        char arrayEntries[] = folderName.toCharArray();
                        folderList = EssUtilsDir.convertCharArrayToStringArray(arrayEntries, count);
                    }
                }
            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                }
                catch (IOException e)
                {}
                session.close();
            }
        }
        return (folderList);
    }

    /**
     * Returns application/database pairs. Locally, it pairs each listed directory's name with
     * every entry inside it, files included. Remotely, it sends the name, possibly empty, to the
     * agent port and converts each row, read with code 63, in the same way as
     * ListCurrencyDatabases.
     */
    static EssAPPDB[] ListDatabases(Connection conn, String appName)
    throws EssMAPIException {
        String callFunc = "ListDatabases";
        EssNetClient session = null;
        String arborPath = null;
        EssAPPDB[] complexArr = null;
        Vector<EssAPPDB> appVector = null;

        if (!conn.isConnected(0, true, callFunc))
            throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

        // A null name becomes empty, which locally selects every application and remotely is sent
        // as an empty string.
        if (appName == null)
            appName = "";

        session = conn.getSession();

        if (conn.getLocal())
        {
            arborPath = Constants.ARBORPATH;
            String fileName = arborPath + File.separator + "Client";
            File listing[];

            if (appName.length() != 0)
            {
                String dbDirectory = EssMAPIDir.adGetDbPath(conn, appName, null, false);
                listing = new File[1];
                // With a name, listing holds only the path from adGetDbPath, so the loop pairs
                // that path's final name with each entry inside it.
                listing[0] = new File(dbDirectory);
            }
            else
            {
                listing = new File(fileName).listFiles();
            }

            if (listing != null)
            {
                appVector = new Vector<>();

                // Suppose Client holds AppA, containing DbA and DbB, plus a plain file. The result
                // is AppA/DbA and AppA/DbB, and the plain file is skipped because isDirectory is
                // false.
                for (int j = 0; j < listing.length; j++)
                {
                    if (listing[j].isDirectory())
                    {
                        File files[] = listing[j].listFiles();
                        if (files != null)
                        {
                            for (int k = 0; k < files.length; k++)
                            {
                                appVector.addElement(new EssAPPDB(listing[j].getName(), files[k].getName()));
                            }
                        }
                    }
                }

                // An empty Vector leaves complexArr null. If listing itself was null, the branch
                // falls through to the final return, which also yields null.
                if (appVector.size() > 0)
                    complexArr = appVector.toArray(new EssAPPDB[0]);
                return complexArr;
            }
        }
        else
        {
            conn.checkAgentValidity(callFunc);

            try
            {
                session.connect(conn.getServerName(), session.getAgentPort());
                session.adNetSendRequest(EssNetRequest.REQ_DB_LIST, 1, conn.getLoginID());
                session.adNetSendData(appName, 10, 0);
                session.adNetReceiveResponse();
                EssMAPIDir.checkNetError(conn, session);

                // The count is read as a Short. When it is zero or negative, complexArr stays null
                // and no structures are read.
                short rowCount = ((Short) session.adNetReceiveData((short) 4)).shortValue();
                if (rowCount > 0)
                {
                    complexArr = new EssAPPDB[rowCount];
                    for (int i = 0; i < rowCount; i++)
                    {
                        EssAppDB currApps = (EssAppDB) session.adNetReceiveStruct((short) 63);
                        complexArr[i] = new EssAPPDB(currApps.getAppName(), currApps.getDbName());
                    }
                }
            }
            catch (IOException e)
            {
                System.out.println("Exception : " + e.getMessage());
                throw new EssMAPIException(e.getMessage(), -1);
            }
            finally
            {
                try
                {
                    session.reqDisconnect();
                }
                catch (IOException e)
                {}
                session.close();
            }
        }
        return complexArr;
    }
}
