/*
 * Implements the query interface on top of the static API classes EssOtlAPI, EssMAPI and EssGAPI.
 * Outline calls receive only hOtl and the other arguments. MAPIGetAlias and initLocalQuery use the
 * stored context handle. That handle comes either from a grid connection or directly from the
 * caller, and the grid connection is kept only in the first case, which GAPIGetGridOption needs.
 * Apart from that null check, every method returns the static call's result and lets any exception
 * propagate unchanged.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssGAPI;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.outline.EssOtlAPI;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

public class EssAPIInterfaceImplJNI
    implements EssAPIInterface
{
    /**
     * Read only by MAPIGetAlias and initLocalQuery; the outline calls pass no context at all.
     */
    private long            m_hCtx;
    /**
     * Null when the object is built from a bare context handle.
     */
    private Connection      m_gridConn;

    /**
     * The context handle is read once and copied as a long value, so later changes to the
     * connection's handle are not seen here; a null gridConn fails at once with a
     * NullPointerException.
     */
    public EssAPIInterfaceImplJNI(Connection gridConn)
    {
        m_gridConn = gridConn;
        m_hCtx = m_gridConn.getContextHandle();
    }

    /**
     * Leaves m_gridConn null, so GAPIGetGridOption always throws for objects built this way.
     */
    public EssAPIInterfaceImplJNI(long hCtx)
    {
        m_hCtx = hCtx;
    }

    public String MAPIGetAlias()
    throws EssMAPIException
    {
        // Unlike EssAPIInterfaceImplDir, the alias lookup here needs only the long context handle,
        // not a connection object.
        return EssMAPI.GetAlias(m_hCtx);
    }

    public EssOtlGenLevelName[] OtlGetGenNames(long hOtl, String pObjectNameRef, long lMbrNum)
    throws EssOtlServerException
    {
        // No connection or context is passed, so hOtl is the only state that reaches the outline
        // API from this class; the remaining outline methods follow the same pattern.
        return EssOtlAPI.essOtlGetGenNames(hOtl, pObjectNameRef, lMbrNum);
    }

    public EssOtlGenLevelName[] OtlGetLevelNames(long hOtl, String pObjectNameRef, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetLevelNames(hOtl, pObjectNameRef, lMbrNum);
    }

    public long OtlGetFirstMember(long hOtl)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetFirstMember(hOtl);
    }

    public long OtlGetNextSibling(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetNextSibling(hOtl, lMbrNum);
    }

    public EssOtlOutlineInfo OtlGetOutlineInfo(long hOtl)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetOutlineInfo(hOtl);
    }

    public long OtlFindMember(long hOtl, String pObjectNameRef)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlFindMember(hOtl, pObjectNameRef);
    }

    public long OtlFindAlias(long hOtl, String pAliasTableName, String pAliasName)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlFindAlias(hOtl, pAliasTableName, pAliasName);
    }

    public EssOtlDTSMemberInfo[] OtlGetEnabledDTSMembers(long hOtl)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetEnabledDTSMembers(hOtl);
    }

    public long OtlGetChild(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetChild(hOtl, lMbrNum);
    }

    public long OtlGetPrevSibling(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetPrevSibling(hOtl, lMbrNum);
    }

    public long OtlGetParent(long hOtl, long lMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetParent(hOtl, lMbrNum);
    }

    public String OtlGetMemberAlias(long hOtl, long lMbrNum, String pAliasTableNameRef)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetMemberAlias(hOtl, lMbrNum, pAliasTableNameRef);
    }

    public EssOtlMemberInfo OtlGetMemberInfo(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetMemberInfo(hOtl, dwMbrNum);
    }

    public long[] OtlGetAssociatedBaseMembers(long hOtl, long dwAttrNum)
    throws EssOtlServerException
    {
        // The attribute number dwAttrNum maps to getAssociatedBaseMembers, which has no essOtl
        // prefix.
        return EssOtlAPI.getAssociatedBaseMembers(hOtl, dwAttrNum);
    }

    public int qryMbrNumber(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrNumber(hOtl, dwMbrNum);
    }

    public int qryMbrDimNumber(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrDimNumber(hOtl, dwMbrNum);
    }

    public int qryMbrValid(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrValid(hOtl, dwMbrNum);
    }

    public boolean qryMbrCurrConvDB(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrCurrConvDB(hOtl, dwMbrNum);
    }

    public int qryMbrStatus(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrStatus(hOtl, dwMbrNum);
    }

    public int qryMbrLevel(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrLevel(hOtl, dwMbrNum);
    }

    public int qryMbrGeneration(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.qryMbrGeneration(hOtl, dwMbrNum);
    }

    public String[] OtlGetNextAliasCombination(long hOtl, long dwMbrNum, String pAliasTableName, String pCombinationRef)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetNextAliasCombination(hOtl, dwMbrNum, pAliasTableName, pCombinationRef);
    }

    public String[] OtlGetUserAttributes(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetUserAttributes(hOtl, dwMbrNum);
    }

    public long[] OtlGetAssociatedAttributes(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetAssociatedAttributes(hOtl, dwMbrNum);
    }

    public String OtlGetMemberLastFormula(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetMemberLastFormula(hOtl, dwMbrNum);
    }

    public String OtlGetMemberFormula(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetMemberFormula(hOtl, dwMbrNum);
    }

    public String OtlGetMemberCommentEx(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetMemberCommentEx(hOtl, dwMbrNum);
    }

    public long OtlGetNextSharedMember(long hOtl, long dwMbrNum)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlGetNextSharedMember(hOtl, dwMbrNum);
    }

    public void initLocalQuery(String pUserName, String pPassword)
    throws EssOtlServerException
    {
        // Uses m_hCtx, which holds the caller's raw handle when the second constructor was used,
        // and the grid connection's handle otherwise.
        EssOtlAPI.initLocalQuery(m_hCtx, pUserName,  pPassword);
    }

    public long[] OtlFindAttributeMembers(long hOtl, String pBaseDimNameRef, String pAttrDimNameRef)
    throws EssOtlServerException
    {
        return EssOtlAPI.essOtlFindAttributeMembers(hOtl, pBaseDimNameRef, pAttrDimNameRef);
    }

    public Object GAPIGetGridOption(short wOptionIndex)
    throws EssGServerException
    {
        // Nothing is caught here, unlike in EssAPIInterfaceImplDir, so whatever
        // EssGAPI.getGridOption throws reaches the caller, and a missing connection raises
        // EssGServerException.
        if (m_gridConn != null)
            return EssGAPI.getGridOption(m_gridConn, wOptionIndex);
        else
            throw new EssGServerException("No valid grid connection.");
    }

}
