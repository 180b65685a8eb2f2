/*
 * Implements the query interface by forwarding each outline and main call to static methods of
 * EssOtlAPIDir and EssMAPIDir, always passing the stored outline connection as the first argument.
 * That outline connection is either handed in directly or built from a grid connection by copying
 * its handles and session details. A grid connection is kept only in the second case, so only
 * objects built that way can reach the grid API through GAPIGetGridOption. Apart from the option
 * lookup, methods add no logic of their own: results and exceptions from the static calls pass
 * through unchanged.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;
import com.ralnetia.services.olap.grid.grid_direct.EssGAPIDir;
import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConnection;

public class EssAPIInterfaceImplDir
    implements EssAPIInterface
{
    /**
     * Null when the object is built from an outline connection; GAPIGetGridOption checks it before
     * calling the grid API.
     */
    private EssGConnection          m_gridconn;
    /**
     * Set by both constructors, and passed first to every EssOtlAPIDir and EssMAPIDir call in this
     * class.
     */
    private EssOtlConnection        m_otlconn;

    /**
     * Keeps the grid connection for option lookups and derives an outline connection from the same
     * context handle, instance handle and session.
     */
    public EssAPIInterfaceImplDir(EssGConnection gridConn)
    {
        m_gridconn = gridConn;
        // createOtlConnection reads from gridConn at once, so a null grid connection fails here
        // with a NullPointerException rather than later.
        m_otlconn = createOtlConnection(gridConn);
    }

    /**
     * Leaves m_gridconn null, so every outline call works, but GAPIGetGridOption cannot reach the
     * grid API.
     */
    public EssAPIInterfaceImplDir(EssOtlConnection otlConn)
    {
        m_otlconn = otlConn;
    }

    /**
     * Builds a fresh outline connection from the grid connection's context and instance handles,
     * passing the constant 10 and two nulls to the constructor as given. It then copies the
     * session, user name, login ID, server name and version, application name and database name,
     * so outline calls target the same server, application and database as the grid.
     */
    private EssOtlConnection createOtlConnection(EssGConnection gridConn)
    {
        EssOtlConnection otlConn = null;

        otlConn = new EssOtlConnection(10, gridConn.getContextHandle(), gridConn.getInstanceHandle(), null, null);
        otlConn.setSession(gridConn.getSession());
        otlConn.setUserName(gridConn.getUserName());
        otlConn.setLoginID(gridConn.getLoginID());
        otlConn.setServerName(gridConn.getServerName());
        otlConn.setServerVersion(gridConn.getServerVersion());
        otlConn.setAppName(gridConn.getAppName());
        otlConn.setDbName(gridConn.getDbName());

        return otlConn;
    }

    public String MAPIGetAlias()
    throws EssMAPIException
    {
        // The alias lookup goes through the outline connection, not the grid connection, so it
        // also works for objects built from an outline connection.
        return EssMAPIDir.GetAlias(m_otlconn);
    }

    public EssOtlGenLevelName[] OtlGetGenNames(long hOtl, String pObjectNameRef, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetGenNames(m_otlconn, hOtl, pObjectNameRef, lMbrNum);
    }

    public EssOtlGenLevelName[] OtlGetLevelNames(long hOtl, String pObjectNameRef, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetLevelNames(m_otlconn, hOtl, pObjectNameRef, lMbrNum);
    }

    public long OtlGetFirstMember(long hOtl)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetFirstMember(m_otlconn, hOtl);
    }

    public long OtlGetNextSibling(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetNextSibling(m_otlconn, hOtl, lMbrNum);
    }

    public EssOtlOutlineInfo OtlGetOutlineInfo(long hOtl)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetOutlineInfo(m_otlconn, hOtl);
    }

    public long OtlFindMember(long hOtl, String pObjectNameRef)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlFindMember(m_otlconn, hOtl, pObjectNameRef);
    }

    public long OtlFindAlias(long hOtl, String pAliasTableName, String pAliasName)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlFindAlias(m_otlconn, hOtl, pAliasTableName, pAliasName);
    }

    public EssOtlDTSMemberInfo[] OtlGetEnabledDTSMembers(long hOtl)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetEnabledDTSMembers(m_otlconn, hOtl);
    }

    public long OtlGetChild(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetChild(m_otlconn, hOtl, lMbrNum);
    }

    public long OtlGetPrevSibling(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetPrevSibling(m_otlconn, hOtl, lMbrNum);
    }

    public long OtlGetParent(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetParent(m_otlconn, hOtl, lMbrNum);
    }

    public String OtlGetMemberAlias(long hOtl, long lMbrNum, String pAliasTableNameRef)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetMemberAlias(m_otlconn, hOtl, lMbrNum, pAliasTableNameRef);
    }

    public EssOtlMemberInfo OtlGetMemberInfo(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetMemberInfo(m_otlconn, hOtl, dwMbrNum);
    }

    public long[] OtlGetAssociatedBaseMembers(long hOtl, long dwAttrNum)
    throws EssOtlServerException
    {
        // The interface's attribute number dwAttrNum maps to getAssociatedBaseMembers, which has
        // no essOtl prefix, unlike most of its neighbours.
        return EssOtlAPIDir.getAssociatedBaseMembers(m_otlconn, hOtl, dwAttrNum);
    }

    public int qryMbrNumber(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrNumber(m_otlconn, hOtl, dwMbrNum);
    }

    public int qryMbrDimNumber(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrDimNumber(m_otlconn, hOtl, dwMbrNum);
    }

    public int qryMbrValid(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrValid(m_otlconn, hOtl, dwMbrNum);
    }

    public boolean qryMbrCurrConvDB(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrCurrConvDB(m_otlconn, hOtl, dwMbrNum);
    }

    public int qryMbrStatus(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrStatus(m_otlconn, hOtl, dwMbrNum);
    }

    public int qryMbrLevel(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrLevel(m_otlconn, hOtl, dwMbrNum);
    }

    public int qryMbrGeneration(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.qryMbrGeneration(m_otlconn, hOtl, dwMbrNum);
    }

    public String[] OtlGetNextAliasCombination(long hOtl, long dwMbrNum, String pAliasTableName, String pCombinationRef)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetNextAliasCombination(m_otlconn, hOtl, dwMbrNum, pAliasTableName, pCombinationRef);
    }

    public String[] OtlGetUserAttributes(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetUserAttributes(m_otlconn, hOtl, dwMbrNum);
    }

    public long[] OtlGetAssociatedAttributes(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetAssociatedAttributes(m_otlconn, hOtl, dwMbrNum);
    }

    public String OtlGetMemberLastFormula(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetMemberLastFormula(m_otlconn, hOtl, dwMbrNum);
    }

    public String OtlGetMemberFormula(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetMemberFormula(m_otlconn, hOtl, dwMbrNum);
    }

    public String OtlGetMemberCommentEx(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetMemberCommentEx(m_otlconn, hOtl, dwMbrNum);
    }

    public long OtlGetNextSharedMember(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlGetNextSharedMember(m_otlconn, hOtl, dwMbrNum);
    }

    public void initLocalQuery(String pUserName, String pPassword)
    throws EssOtlServerException
    {
        // Returns nothing, so the only sign of failure is an EssOtlServerException from
        // EssOtlAPIDir.initLocalQuery.
        EssOtlAPIDir.initLocalQuery(m_otlconn, pUserName,  pPassword);
    }

    public long[] OtlFindAttributeMembers(long hOtl, String pBaseDimNameRef, String pAttrDimNameRef)
    throws EssOtlServerException
    {
        return EssOtlAPIDir.essOtlFindAttributeMembers(m_otlconn, hOtl, pBaseDimNameRef, pAttrDimNameRef);
    }

    public Object GAPIGetGridOption(short wOptionIndex)
    throws EssGServerException
    {
        // Stays null unless getGridOption returns normally.
        Object o = null;
        // If getGridOption throws EssInvalidOptionException or ClassNotFoundException, the
        // exception is caught and dropped, and the method returns null instead.
        try {
            // Without a grid connection, the method builds an EssGServerException instead of
            // calling the grid API.
            if (m_gridconn != null)
                o = EssGAPIDir.getGridOption(m_gridconn, wOptionIndex);
            else
                throw new EssGServerException("No valid grid connection.");
        } catch (EssInvalidOptionException e) {
        } catch (ClassNotFoundException e) {
        }
        // Holds either the option object or null after one of the two caught exceptions.
        return o;
    }

}
