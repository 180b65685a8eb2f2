/*
 * Static gateway to the native outline library: initAPI loads it, and nearly every other method is
 * either a native call or a thin Java wrapper around one. initAPI must succeed before any native
 * method here is called, or the JVM throws UnsatisfiedLinkError. Connections, outlines and members
 * travel as long handles returned by calls such as openConnection and essOtlOpenOutline. Query
 * calls come in a native form and a Local form; the Local forms build an EssLocalQuery from two
 * context handles. A few wrappers add a synchronized class lock or an upper-bound check on a
 * native result.
 */
package com.ralnetia.services.olap.outline;

import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.outline.exception.EssOtlException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.Serializable;

public class EssOtlAPI
  implements Serializable
{
  /**
   * The member-level and generation guards below compare against EES_MAX_GENLEVEL and the
   * dimension guard against EES_MAX_DIM.
   */
  static final long serialVersionUID = 5000L;
  static final int EES_MAX_GENLEVEL = 40;
  static final int EES_MAX_DIM = 2000;
  /**
   * Process-wide flag, false by default, read and written only through the two accessors below.
   * Nothing else in this class consults it, so the choice between the native and Local query forms
   * is left to callers.
   */
  static boolean bIfLocalQuery;

  /**
   * System.loadLibrary resolves the platform file name through System.mapLibraryName, for example
   * libeds.so on Linux or eds.dll on Windows, and that mapped name goes into the error message.
   * The data classes run their native initFIDs once, in their static initializers. A data class
   * loaded before this call has already had that attempt fail silently, and it is not repeated.
   */
  public static void initAPI()
    throws EssOtlException
  {
    try
    {
      System.loadLibrary("eds");
    } catch (UnsatisfiedLinkError e) {
      throw new EssOtlException(new StringBuffer().append("Cannot load library : ").append(System.mapLibraryName("eds")).toString());
    }
  }

  public static void setIfLocalQuery(boolean newIfLocalQuery) {
    bIfLocalQuery = newIfLocalQuery;
  }
  public static boolean getIfLocalQuery() {
    return bIfLocalQuery;
  }

  /**
   * A zero context handle makes the method return without doing anything. Otherwise it makes the
   * application and database active through EssMAPI.SetActive. An EssMAPIException is rethrown as
   * EssOtlServerException, keeping only its error message and not its cause.
   */
  public static void initLocalQuery(long hCtx, String appName, String dbName)
    throws EssOtlServerException
  {
    try
    {
      if (hCtx != 0L) {
        EssMAPI.SetActive(hCtx, appName, dbName);
        return;
      }
    }
    catch (EssMAPIException e)
    {
      throw new EssOtlServerException(e.getErrorMessage());
    }
  }

  /**
   * Returns a long handle from native code; the overload below takes no application or database
   * names.
   */
  public static native long openConnection(long hCtx, String hostName, String userName, String password, String appName, String dbName)
    throws EssOtlServerException, IllegalArgumentException;

  public static native long openConnection(long hCtx, String hostName, String userName, String password)
    throws EssOtlServerException, IllegalArgumentException;

  /**
   * Static synchronized methods lock on EssOtlAPI.class, so this and the other synchronized
   * wrappers serialize against one another. A caller using openConnection directly takes no lock
   * at all.
   */
  public static synchronized long synchronizedOpenConnection(long hCtx, String hostName, String userName, String password, String appName, String dbName)
    throws EssOtlServerException, IllegalArgumentException
  {
    return openConnection(hCtx, hostName, userName, password, appName, dbName);
  }

  public static synchronized long synchronizedOpenConnection(long hCtx, String hostName, String userName, String password)
    throws EssOtlServerException, IllegalArgumentException
  {
    return openConnection(hCtx, hostName, userName, password);
  }

  /**
   * Like every native declaration here, failure surfaces as EssOtlServerException, and the Java
   * side adds no checks on handles or arguments.
   */
  public static native void closeConnection(long hCtx)
    throws EssOtlServerException;

  public static native long essOtlOpenOutline(long hCtx, EssObjectDef objDef, boolean bCustom, boolean bReadOnly)
    throws EssOtlServerException;

  /**
   * Shares the same class lock as the connection wrappers, so an outline open through this method
   * waits for any synchronized connection open already in progress.
   */
  public static synchronized long synchronizedessOtlOpenOutline(long hCtx, EssObjectDef objDef, boolean bCustom, boolean bReadOnly)
    throws EssOtlServerException
  {
    return essOtlOpenOutline(hCtx, objDef, bCustom, bReadOnly);
  }

  /**
   * Builds an outline from an EssOtlOutlineInfo rather than from an EssObjectDef, and returns a
   * long handle.
   */
  public static native long essOtlNewOutline(long hCtx, EssOtlOutlineInfo outlineInfo)
    throws EssOtlServerException;

  public static native void essOtlWriteOutline(long hOutline, EssObjectDef objDef)
    throws EssOtlServerException;

  public static native void essOtlCloseOutline(long hOutline)
    throws EssOtlServerException;

  public static native void essOtlRestructure(long hCtx, short restructOption)
    throws EssOtlServerException;

  public static native long essOtlOpenOutlineQuery(long hCtx, EssObjectDef objDef)
    throws EssOtlServerException;

  public static native EssOtlOutlineInfo essOtlGetOutlineInfo(long hOutline)
    throws EssOtlServerException;

  public static native void essOtlSetOutlineInfo(long hOutline, EssOtlOutlineInfo outlineInfo)
    throws EssOtlServerException;

  public static native EssOtlOutError[] essOtlVerifyOutline(long hOutline)
    throws EssOtlServerException;

  public static native void essOtlSortChildren(long hOutline, long hParent, short sortType)
    throws EssOtlServerException;

  public static native long essOtlGenerateCurrencyOutline(long hOutline)
    throws EssOtlServerException;

  public static native long essOtlGetUpdateTime(long hOutline)
    throws EssOtlServerException;

  public static native long essOtlAddMember(long hOutline, EssOtlMemberInfo memberInfo, long hParent, long hPrevSibling)
    throws EssOtlServerException;

  /**
   * Unlike essOtlAddMember it takes no parent handle. It adds a dataMbrName string, which
   * essOtlDeleteDimension also takes.
   */
  public static native long essOtlAddDimension(long hOutline, EssOtlMemberInfo memberInfo, long hPrevSibling, String dataMbrName)
    throws EssOtlServerException;

  public static native void essOtlDeleteMember(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native void essOtlDeleteDimension(long hOutline, long hMember, String dataMbrName)
    throws EssOtlServerException;

  public static native void essOtlRenameMember(long hOutline, long hMember, String newName)
    throws EssOtlServerException;

  public static native void essOtlMoveMember(long hOutline, long hMember, long hNewParent, long hNewPrevSibling)
    throws EssOtlServerException;

  public static native long essOtlFindMember(long hOutline, String memberName)
    throws EssOtlServerException;

  public static native long essOtlFindAlias(long hOutline, String alias, String aliasTable)
    throws EssOtlServerException;

  public static native EssOtlMemberInfo essOtlGetMemberInfo(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native EssAttributeInfo essOtlGetAttributeInfo(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native void essOtlSetMemberInfo(long hOutline, long hMember, EssOtlMemberInfo memberInfo)
    throws EssOtlServerException;

  /**
   * Package-private, unlike essOtlSetMemberInfo, so only code in this package can pass the extra
   * flags argument.
   */
  native static void essOtlSetMemberInfoEx(long hOutline, long hMember, EssOtlMemberInfo memberInfo, short flags)
    throws EssOtlServerException;

  public static native long essOtlGetFirstMember(long hOutline)
    throws EssOtlServerException;

  public static native long essOtlGetChild(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native long essOtlGetParent(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native long essOtlGetNextSibling(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native long essOtlGetPrevSibling(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native long essOtlGetNextSharedMember(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native String essOtlGetMemberLastFormula(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native String essOtlGetMemberFormula(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native void essOtlSetMemberFormula(long hOutline, long hMember, String formula)
    throws EssOtlServerException;

  public static native void essOtlDeleteMemberFormula(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native String essOtlGetMemberAlias(long hOutline, long hMember, String aliasTable)
    throws EssOtlServerException;

  public static native void essOtlSetMemberAlias(long hOutline, long hMember, String aliasTable, String alias)
    throws EssOtlServerException;

  public static native void essOtlDeleteMemberAlias(long hOutline, long hMember, String aliasTable)
    throws EssOtlServerException;

  public static native String essOtlGetMemberCommentEx(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native void essOtlSetMemberCommentEx(long hOutline, long hMember, String comment)
    throws EssOtlServerException;

  public static native String[] essOtlGetUserAttributes(long hOutline, long hMember)
    throws EssOtlServerException;

  public static native void essOtlSetUserAttribute(long hOutline, long hMember, String userAttribute)
    throws EssOtlServerException;

  public static native void essOtlDeleteUserAttribute(long hOutline, long hMember, String userAttribute)
    throws EssOtlServerException;

  /**
   * This method and the next five only forward to the matching *Native declaration below. The
   * Native methods are public too, so callers can bypass these wrappers.
   */
  public static long[] essOtlQueryMembers(long hCtx, long hEntity, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException
  {
    return essOtlQueryMembersNative(hCtx, hEntity, pPred, pNumbers);
  }

  public static long[] essOtlQueryMembersByName(long hCtx, String memberName, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException
  {
    return essOtlQueryMembersByNameNative(hCtx, memberName, pPred, pNumbers);
  }

  public static long[] essOtlQueryAttributes(long hCtx, EssOtlAttributeQuery pAttributeQuery)
    throws EssOtlServerException
  {
    return essOtlQueryAttributesNative(hCtx, pAttributeQuery);
  }

  public static void essOtlFreeMembers(long hCtx, long[] hEntities)
    throws EssOtlServerException
  {
    essOtlFreeMembersNative(hCtx, hEntities);
  }

  /**
   * Returns an EssOtlQueryMembersExResult object built by native code rather than a handle array.
   */
  public static EssOtlQueryMembersExResult essOtlQueryMembersEx(long hCtx, String dimName, String aggOrSubExpression, long dwFlags)
    throws EssOtlServerException
  {
    return essOtlQueryMembersExNative(hCtx, dimName, aggOrSubExpression, dwFlags);
  }

  public static EssOtlFieldInfo essOtlGetMemberField(long hCtx, long hEntity, long fieldIndex)
    throws EssOtlServerException
  {
    return essOtlGetMemberFieldNative(hCtx, hEntity, fieldIndex);
  }

  /**
   * Each Local method builds a new EssLocalQuery from the two context handles on every call. No
   * query state survives between calls, and the method itself calls no native method.
   */
  public static long[] essOtlQueryMembersLocal(long hCtx, long hCtxLocal, long hEntity, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException
  {
    EssLocalQuery localQuery = new EssLocalQuery(hCtx, hCtxLocal);
    return localQuery.localAdReqOutlineQueryMembers(hEntity, pPred, pNumbers);
  }

  /**
   * Same as the previous method but passes a member name instead of an entity handle, which
   * selects the String overload of localAdReqOutlineQueryMembers.
   */
  public static long[] essOtlQueryMembersByNameLocal(long hCtx, long hCtxLocal, String memberName, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException
  {
    EssLocalQuery localQuery = new EssLocalQuery(hCtx, hCtxLocal);
    return localQuery.localAdReqOutlineQueryMembers(memberName, pPred, pNumbers);
  }

  /**
   * Uses adReqOutlineQueryAttributes, the attribute counterpart of the member queries above.
   */
  public static long[] essOtlQueryAttributesLocal(long hCtx, long hCtxLocal, EssOtlAttributeQuery pAttributeQuery)
    throws EssOtlServerException
  {
    EssLocalQuery localQuery = new EssLocalQuery(hCtx, hCtxLocal);
    return localQuery.adReqOutlineQueryAttributes(pAttributeQuery);
  }

  public static void essOtlFreeMembersLocal(long hCtx, long hCtxLocal, long[] hEntities)
    throws EssOtlServerException
  {
  }

  public static EssOtlQueryMembersExResult essOtlQueryMembersExLocal(long hCtx, long hCtxLocal, String dimName, String aggOrSubExpression, long dwFlags)
    throws EssOtlServerException
  {
    EssLocalQuery localQuery = new EssLocalQuery(hCtx, hCtxLocal);
    return localQuery.adQueryMembersEx(aggOrSubExpression, dwFlags);
  }

  /**
   * Builds a fresh EssLocalQuery like the other Local methods and returns its EssOtlFieldInfo for
   * the given entity and field index unchanged.
   */
  public static EssOtlFieldInfo essOtlGetMemberFieldLocal(long hCtx, long hCtxLocal, long hEntity, long fieldIndex)
    throws EssOtlServerException
  {
    EssLocalQuery localQuery = new EssLocalQuery(hCtx, hCtxLocal);
    return localQuery.adShrOtlGetMemberField(hEntity, fieldIndex);
  }

  /**
   * The native query entry points are public, so they can be called directly without the wrappers
   * above; the member and attribute queries return arrays of long handles.
   */
  public static native long[] essOtlQueryMembersNative(long hCtx, long hEntity, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException;

  public static native long[] essOtlQueryMembersByNameNative(long hCtx, String memberName, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException;

  public static native long[] essOtlQueryAttributesNative(long hCtx, EssOtlAttributeQuery pAttributeQuery)
    throws EssOtlServerException;

  public static native void essOtlFreeMembersNative(long hCtx, long[] hEntities)
    throws EssOtlServerException;

  public static native EssOtlQueryMembersExResult essOtlQueryMembersExNative(long hCtx, String dimName, String aggOrSubExpression, long dwFlags)
    throws EssOtlServerException;

  public static native EssOtlFieldInfo essOtlGetMemberFieldNative(long hCtx, long hEntity, long fieldIndex)
    throws EssOtlServerException;

  public static native void essOtlAddAliasCombination(long hOutline, long hMember, String aliasTable, String alias, String combination)
    throws EssOtlServerException;

  public static native void essOtlDeleteAliasCombination(long hOutline, long hMember, String aliasTable, String alias)
    throws EssOtlServerException;

  public static native String[] essOtlGetNextAliasCombination(long hOutline, long hMember, String aliasTable, String alias)
    throws EssOtlServerException;

  /**
   * Alias table calls take table names as plain Strings, and nothing on the Java side checks them
   * for null or empty values.
   */
  public static native void essOtlCreateAliasTable(long hOutline, String aliasTable)
    throws EssOtlServerException;

  public static native void essOtlCopyAliasTable(long hOutline, String sourceTable, String destTable, boolean bMerge)
    throws EssOtlServerException;

  public static native void essOtlRenameAliasTable(long hOutline, String oldName, String newName)
    throws EssOtlServerException;

  public static native void essOtlClearAliasTable(long hOutline, String aliasTable)
    throws EssOtlServerException;

  public static native void essOtlDeleteAliasTable(long hOutline, String aliasTable)
    throws EssOtlServerException;

  /**
   * Generation and level numbers are shorts here. The bulk getters below take a long options value
   * and return EssOtlGenLevelName arrays.
   */
  public static native void essOtlSetGenName(long hOutline, String dimName, short genNumber, String genName)
    throws EssOtlServerException;

  public static native String essOtlGetGenName(long hOutline, String dimName, short genNumber)
    throws EssOtlServerException;

  public static native EssOtlGenLevelName[] essOtlGetGenNames(long hOutline, String dimName, long options)
    throws EssOtlServerException;

  public static native void essOtlDeleteGenName(long hOutline, String dimName, short genNumber)
    throws EssOtlServerException;

  public static native void essOtlSetLevelName(long hOutline, String dimName, short levelNumber, String levelName)
    throws EssOtlServerException;

  public static native String essOtlGetLevelName(long hOutline, String dimName, short levelNumber)
    throws EssOtlServerException;

  public static native EssOtlGenLevelName[] essOtlGetLevelNames(long hOutline, String dimName, long options)
    throws EssOtlServerException;

  public static native void essOtlDeleteLevelName(long hOutline, String dimName, short levelNumber)
    throws EssOtlServerException;

  public static native String[] essOtlGetDimensionUserAttributes(long hOutline, EssOtlPredicate pPred, EssOtlMemberCounts pNumbers)
    throws EssOtlServerException;

  public static native String essOtlGetDTSMemberAlias(long hOutline, String dtsMember, String aliasTable)
    throws EssOtlServerException;

  public static native void essOtlSetDTSMemberAlias(long hOutline, String dtsMember, String aliasTable, String alias)
    throws EssOtlServerException;

  public static native void essOtlDeleteDTSMemberAlias(long hOutline, String dtsMember, String aliasTable)
    throws EssOtlServerException;

  public static native void essOtlEnableDTSMember(long hOutline, String dtsMember, short generation, boolean bEnable)
    throws EssOtlServerException;

  public static native EssOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers(long hOutline)
    throws EssOtlServerException;

  public static native void essOtlAssociateAttributeMember(long hOutline, long hBaseMember, long hAttrMember)
    throws EssOtlServerException;

  public static native void essOtlDisassociateAttributeMember(long hOutline, long hBaseMember, long hAttrMember)
    throws EssOtlServerException;

  public static native void essOtlAssociateAttributeDimension(long hOutline, long hBaseDim, long hAttrDim)
    throws EssOtlServerException;

  public static native void essOtlDisassociateAttributeDimension(long hOutline, long hBaseDim, long hAttrDim)
    throws EssOtlServerException;

  public static native long[] essOtlGetAssociatedAttributes(long hOutline, long hMember)
    throws EssOtlServerException;

  /**
   * Specifications come back as an EssAttributeSpecs object filled by native code.
   * EssAttributeSpecs.copy gives an independent duplicate when the original must stay untouched
   * while editing.
   */
  public static native EssAttributeSpecs essOtlGetAttributeSpecifications(long hOutline)
    throws EssOtlServerException;

  public static native void essOtlSetAttributeSpecifications(long hOutline, EssAttributeSpecs attributeSpecs)
    throws EssOtlServerException;

  /**
   * essSetActive is a native route to set the active application and database, separate from the
   * EssMAPI.SetActive call that initLocalQuery uses.
   */
  public static native short essGetProcessState(long hCtx)
    throws EssOtlServerException;

  public static native short essSetActive(long hCtx, String appName, String dbName)
    throws EssOtlServerException;

  public static native long[] essOtlFindAttributeMembers(long hOutline, String memberName, String dimName)
    throws EssOtlServerException;

  public static native long[] getAssociatedBaseMembers(long hOutline, long hMember)
    throws EssOtlServerException;

  /**
   * qryMbrNumber, qryMbrValid, qryMbrCurrConvDB and qryMbrStatus return their native result
   * unchecked. The N-suffixed natives each have a checking wrapper below.
   */
  public static native int qryMbrNumber(long hCtx, long lID)
    throws EssOtlServerException;

  public static native int qryMbrDimNumberN(long hCtx, long lID)
    throws EssOtlServerException;

  /**
   * Rejects any dimension number above EES_MAX_DIM: 2000 is returned, 2001 raises
   * EssOtlServerException. Only the upper bound is tested, so a negative result passes through.
   */
  public static int qryMbrDimNumber(long hCtx, long lID)
    throws EssOtlServerException
  {
    int mbrDimNum = qryMbrDimNumberN(hCtx, lID);
    if (mbrDimNum > EES_MAX_DIM) {
      throw new EssOtlServerException("Structure alignment problem in qryMbrNimNumber.");
    }
    return mbrDimNum;
  }

  public static native int qryMbrValid(long hCtx, long lID)
    throws EssOtlServerException;

  public static native boolean qryMbrCurrConvDB(long hCtx, long lID)
    throws EssOtlServerException;

  public static native int qryMbrStatus(long hCtx, long lID)
    throws EssOtlServerException;

  public static native int qryMbrLevelN(long hCtx, long lID)
    throws EssOtlServerException;

  /**
   * Same guard with EES_MAX_GENLEVEL: a level of 40 is returned and 41 throws. The exception
   * carries a fixed message, not the value read.
   */
  public static int qryMbrLevel(long hCtx, long lID)
    throws EssOtlServerException
  {
    int mbrLevel = qryMbrLevelN(hCtx, lID);
    if (mbrLevel > EES_MAX_GENLEVEL) {
      throw new EssOtlServerException("Structure alignment problem in qryMbrLevel.");
    }
    return mbrLevel;
  }

  public static native int qryMbrGenerationN(long hCtx, long lID)
    throws EssOtlServerException;

  /**
   * Generation guard matching qryMbrLevel: results up to 40 pass, and anything larger throws
   * before the caller can use it.
   */
  public static int qryMbrGeneration(long hCtx, long lID)
    throws EssOtlServerException
  {
    int mbrGen = qryMbrGenerationN(hCtx, lID);
    if (mbrGen > EES_MAX_GENLEVEL) {
      throw new EssOtlServerException("Structure alignment problem in qryMbrGeneration.");
    }
    return mbrGen;
  }
}
