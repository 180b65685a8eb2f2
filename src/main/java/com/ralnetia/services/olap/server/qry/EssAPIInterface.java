/*
 * Declares the outline, main and grid queries that query code calls, so callers can work against
 * either of the two implementing classes here without change. Outline methods take an outline
 * handle hOtl first, then member numbers, names or alias-table names, and report failure through
 * EssOtlServerException. MAPIGetAlias reports failure through EssMAPIException, and
 * GAPIGetGridOption through EssGServerException. One implementation sends every outline call
 * through a stored connection object. The other passes the handles straight to static API classes
 * and uses a stored context handle only for the alias and local-query calls.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

/**
 * Every method is public and abstract, with no default body, and each declares a checked
 * exception, so an implementation either returns a result or throws that exception type.
 */
public interface EssAPIInterface
{
    /**
     * Takes no arguments, so an implementation has to supply whatever connection or context the
     * alias lookup needs from its own state.
     */
    public abstract String                 MAPIGetAlias()
        throws EssMAPIException;

    /**
     * Takes both an object name and a member number, and returns an array of EssOtlGenLevelName
     * entries; OtlGetLevelNames below has the same shape.
     */
    public abstract EssOtlGenLevelName[]   OtlGetGenNames             (long hOtl, String pObjectNameRef, long lMbrNum)
        throws EssOtlServerException;

    public abstract EssOtlGenLevelName[]   OtlGetLevelNames           (long hOtl, String pObjectNameRef, long lMbrNum)
        throws EssOtlServerException;

    /**
     * Navigation and find methods return a long member number, the same type that the lMbrNum and
     * dwMbrNum parameters of the other methods take.
     */
    public abstract long                   OtlGetFirstMember          (long hOtl)
        throws EssOtlServerException;

    public abstract long                   OtlGetNextSibling          (long hOtl, long lMbrNum)
        throws EssOtlServerException;

    public abstract EssOtlOutlineInfo      OtlGetOutlineInfo          (long hOtl)
        throws EssOtlServerException;

    public abstract long                   OtlFindMember              (long hOtl, String pObjectNameRef)
        throws EssOtlServerException;

    public abstract long                   OtlFindAlias               (long hOtl, String pAliasTableName, String pAliasName)
        throws EssOtlServerException;

    public abstract EssOtlDTSMemberInfo[]   OtlGetEnabledDTSMembers   (long hOtl)
        throws EssOtlServerException;

    public abstract long                   OtlGetChild                (long hOtl, long lMbrNum)
        throws EssOtlServerException;

    public abstract long                   OtlGetPrevSibling          (long hOtl, long lMbrNum)
        throws EssOtlServerException;

    public abstract long                   OtlGetParent               (long hOtl, long lMbrNum)
        throws EssOtlServerException;

    public abstract String                 OtlGetMemberAlias          (long hOtl, long lMbrNum, String pAliasTableNameRef)
        throws EssOtlServerException;

    public abstract EssOtlMemberInfo       OtlGetMemberInfo           (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract long[]                 OtlGetAssociatedBaseMembers(long hOtl, long dwAttrNum)
        throws EssOtlServerException;

    /**
     * Unlike the Otl methods, these qry methods return int values, except qryMbrCurrConvDB, which
     * returns a boolean.
     */
    public abstract int                    qryMbrNumber               (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract int                    qryMbrDimNumber            (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract int                    qryMbrValid                (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract boolean                qryMbrCurrConvDB           (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract int                    qryMbrStatus               (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract int                    qryMbrLevel                (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract int                    qryMbrGeneration           (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    /**
     * Takes an alias table name and a combination reference string along with the member, and
     * returns the combination as a String array.
     */
    public abstract String[]                 OtlGetNextAliasCombination(long hOtl, long dwMbrNum, String pAliasTableName, String pCombinationRef)
        throws EssOtlServerException;

    public abstract String[]                 OtlGetUserAttributes      (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract long[]                 OtlGetAssociatedAttributes (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract String                 OtlGetMemberLastFormula    (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract long                   OtlGetNextSharedMember     (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract String                 OtlGetMemberFormula        (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    public abstract String                 OtlGetMemberCommentEx      (long hOtl, long dwMbrNum)
        throws EssOtlServerException;

    /**
     * This and GAPIGetGridOption are the only members that take no outline handle; the credentials
     * are passed on together with the implementation's own connection or context.
     */
    public abstract void                   initLocalQuery             (String pUserName, String pPassword)
        throws EssOtlServerException;

    public abstract long[]                 OtlFindAttributeMembers    (long hOtl, String pBaseDimNameRef, String pAttrDimNameRef)
        throws EssOtlServerException;

    /**
     * The result is returned as a plain Object, so callers must cast it to the type they expect
     * for the given short option index.
     */
    public abstract Object                 GAPIGetGridOption          (short wOptionIndex)
        throws EssGServerException;
}
