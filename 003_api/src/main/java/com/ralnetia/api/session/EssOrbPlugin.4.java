package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMBRERRL;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssUSERINFO;

import java.io.Serializable;

/**
 * Client-side stubs for the essMain calls. Each method packs a fixed request array and hands it to
 * invokeMethod. It then casts the result to the declared return type, or ignores it for void
 * methods.
 */
public abstract class EssOrbPlugin {
    

    /**
     * Sent as the second element of every request in this class. No method checks it, so a null
     * value goes into the array as null.
     */
    protected Integer m_sessId;
	
    /**
     * Each request starts with one of these codes. Every constant is its own Integer object, so
     * compare them with equals, not ==. A new code must not reuse a value already listed here.
     */
    public static final Integer METHOD_essMainGetMemberInfo = new Integer(235);
	public static final Integer METHOD_essMainGetMemberCalc = new Integer(236);
	public static final Integer METHOD_essMainGetDimensionInfo = new Integer(237);
	public static final Integer METHOD_essMainBuildDimension = new Integer(238);
	public static final Integer METHOD_essMainBuildDimFile = new Integer(239);
	public static final Integer METHOD_essMainBuildDimStart = new Integer(240);
	public static final Integer METHOD_essMainArchiveBegin = new Integer(241);
	public static final Integer METHOD_essMainArchiveEnd = new Integer(242);
	public static final Integer METHOD_essMainCalcFile = new Integer(243);
	public static final Integer METHOD_essMainExportToFile = new Integer(244);
	public static final Integer METHOD_essMainImportToRalnetia = new Integer(245);
	public static final Integer METHOD_essMainListDbFiles = new Integer(246);
	public static final Integer METHOD_essMainReportFile = new Integer(247);
	public static final Integer METHOD_essMainSetDefaultCalcFile = new Integer(248);
	public static final Integer METHOD_essMainUpdateFile = new Integer(249);
	public static final Integer METHOD_essMainListGroups = new Integer(250);
	public static final Integer METHOD_essMainCreateGroup = new Integer(251);
	public static final Integer METHOD_essMainDeleteGroup = new Integer(252);
	public static final Integer METHOD_essMainRenameGroup = new Integer(253);
	public static final Integer METHOD_essMainGetGroup = new Integer(254);
	public static final Integer METHOD_essMainSetGroup = new Integer(255);
	public static final Integer METHOD_essMainGetGroupList = new Integer(256);
	public static final Integer METHOD_essMainSetGroupList = new Integer(257);
	public static final Integer METHOD_essMainAddToGroup = new Integer(258);
	public static final Integer METHOD_essMainDeleteFromGroup = new Integer(259);
	public static final Integer METHOD_essMainLROAddObject = new Integer(260);
	public static final Integer METHOD_essMainLRODeleteCellObjects = new Integer(261);
	public static final Integer METHOD_essMainLRODeleteObject = new Integer(262);
	public static final Integer METHOD_essMainLROGetCatalog = new Integer(263);
	public static final Integer METHOD_essMainLROGetObject = new Integer(264);
	public static final Integer METHOD_essMainLROListObjects = new Integer(265);
	public static final Integer METHOD_essMainLROPurgeObjects = new Integer(266);
	public static final Integer METHOD_essMainLROUpdateObject = new Integer(267);
	public static final Integer METHOD_essMainCreateLocationAlias = new Integer(268);
	public static final Integer METHOD_essMainDeleteLocationAlias = new Integer(269);
	public static final Integer METHOD_essMainGetLocationAliasList = new Integer(270);
	public static final Integer METHOD_essMainGetProcessState = new Integer(271);
	public static final Integer METHOD_essMainCancelProcess = new Integer(272);
	public static final Integer METHOD_essMainGetLogFile = new Integer(273);
	public static final Integer METHOD_essMainDeleteLogFile = new Integer(274);
	public static final Integer METHOD_essMainGetGlobalState = new Integer(275);
	public static final Integer METHOD_essMainSetGlobalState = new Integer(276);
	public static final Integer METHOD_essMainSetPath = new Integer(277);
	public static final Integer METHOD_essMainGetLocalPath = new Integer(278);
	public static final Integer METHOD_essMainListObjects = new Integer(279);
	public static final Integer METHOD_essMainGetObjectInfo = new Integer(280);
	public static final Integer METHOD_essMainGetObject = new Integer(281);
	public static final Integer METHOD_essMainPutObject = new Integer(282);
	public static final Integer METHOD_essMainLockObject = new Integer(283);
	public static final Integer METHOD_essMainUnlockObject = new Integer(284);
	public static final Integer METHOD_essMainCreateObject = new Integer(285);
	public static final Integer METHOD_essMainDeleteObject = new Integer(286);
	public static final Integer METHOD_essMainRenameObject = new Integer(287);
	public static final Integer METHOD_essMainCopyObject = new Integer(288);
	public static final Integer METHOD_essMainPartitionApplyOtlChangeFile = new Integer(289);
	public static final Integer METHOD_essMainPartitionCloseDefFile = new Integer(290);
	public static final Integer METHOD_essMainPartitionFreeOtlChanges = new Integer(291);
	public static final Integer METHOD_essMainPartitionValidateLocal = new Integer(293);
	public static final Integer METHOD_essMainPartitionGetAreaCellCount = new Integer(294);
	public static final Integer METHOD_essMainDumpPerfStats = new Integer(295);
	public static final Integer METHOD_essMainGetStatBufSize = new Integer(296);

    /**
     * Request layout used throughout: code, then m_sessId, then the parameters in declaration
     * order. Primitives are boxed because the array is Serializable[]. A long handle becomes a
     * Long, so 5L is sent as Long.valueOf(5) rather than as a primitive.
     */
    public EssMemberProperties essMainGetMemberInfo(long psAPH, String pszMember) throws EssException {
        // The cast throws ClassCastException if invokeMethod returns anything other than
        // EssMemberProperties. A null result passes through as null.
        return (EssMemberProperties) invokeMethod(new Serializable[] { METHOD_essMainGetMemberInfo, m_sessId, new Long(psAPH), pszMember});
    }

    public String[] essMainGetMemberCalc(long psAPH, String pszMember) throws EssException {
        return (String[]) invokeMethod(new Serializable[] { METHOD_essMainGetMemberCalc, m_sessId, new Long(psAPH), pszMember});
    }

    /**
     * Returns an array even though only one dimension name is passed.
     */
    public EssDimensionProperties[] essMainGetDimensionInfo(long psAPH, String pszDimension) throws EssException {
        return (EssDimensionProperties[]) invokeMethod(new Serializable[] { METHOD_essMainGetDimensionInfo, m_sessId, new Long(psAPH), pszDimension});
    }

    /**
     * Same argument order as essMainBuildDimFile but without the trailing Boolean. The two
     * requests differ in length as well as in code.
     */
    public void essMainBuildDimension(long psAPH, EssiObjectDef pDimDefn, EssiObjectDef pRuleDefn, EssMBRUser pMbrs, String pszMbrLog) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainBuildDimension, m_sessId, new Long(psAPH), pDimDefn, pRuleDefn, pMbrs, pszMbrLog});
    }

    public void essMainBuildDimFile(long psAPH, EssiObjectDef pDimDefn, EssiObjectDef pRuleDefn, EssMBRUser pMbrs, String pszMbrLog, boolean bPartSrc) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainBuildDimFile, m_sessId, new Long(psAPH), pDimDefn, pRuleDefn, pMbrs, pszMbrLog, new Boolean(bPartSrc)});
    }

    public void essMainBuildDimStart(long psAPH) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainBuildDimStart, m_sessId, new Long(psAPH)});
    }

    public void essMainArchiveBegin(long psAPH, String pszChgLog, String pszLogPath, String pszImpFile) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainArchiveBegin, m_sessId, new Long(psAPH), pszChgLog, pszLogPath, pszImpFile});
    }

    public void essMainArchiveEnd(long psAPH, String pszUmpFile, String pszPath) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainArchiveEnd, m_sessId, new Long(psAPH), pszUmpFile, pszPath});
    }

    /**
     * Sends both an application handle and a database handle, application first. Swapping the two
     * long parameters compiles without error but sends them in the wrong slots.
     */
    public void essMainCalcFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath, boolean bInline) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCalcFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath, new Boolean(bInline)});
    }

    /**
     * The short parameters are boxed as Short, not Integer. The element class in the array follows
     * the declared Java type, so changing a parameter from short to int changes what is sent.
     */
    public void essMainExportToFile(long psDBH, String pszAPLocDBName, String pszAppName, String pszDbName, short wOutputFormat, short wExportLevel) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainExportToFile, m_sessId, new Long(psDBH), pszAPLocDBName, pszAppName, pszDbName, new Short(wOutputFormat), new Short(wExportLevel)});
    }

    /**
     * Takes only a database handle. Unlike the build methods, it sends no application handle.
     */
    public EssMBRERRL essMainImportToRalnetia(long psDBH, EssiObjectDef pMbrDefn, EssiObjectDef pRuleDefn, EssMBRUser pMbrs, short wOptions) throws EssException {
        return (EssMBRERRL) invokeMethod(new Serializable[] { METHOD_essMainImportToRalnetia, m_sessId, new Long(psDBH), pMbrDefn, pRuleDefn, pMbrs, new Short(wOptions)});
    }

    public EssDBFILEINFO[] essMainListDbFiles(long psAPH, String pszAppName, String pszDbName, short wFlags) throws EssException {
        return (EssDBFILEINFO[]) invokeMethod(new Serializable[] { METHOD_essMainListDbFiles, m_sessId, new Long(psAPH), pszAppName, pszDbName, new Short(wFlags)});
    }

    /**
     * bInline and bSync are sent in that order, as the last two elements.
     */
    public String essMainReportFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath, boolean bInline, boolean bSync) throws EssException {
        return (String) invokeMethod(new Serializable[] { METHOD_essMainReportFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath, new Boolean(bInline), new Boolean(bSync)});
    }

    public void essMainSetDefaultCalcFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetDefaultCalcFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath});
    }

    public void essMainUpdateFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath, boolean bInline, boolean bSync) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainUpdateFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath, new Boolean(bInline), new Boolean(bSync)});
    }

    public EssUSERINFO[] essMainListGroups(long psAPH, String pszAppName, String pszDbName) throws EssException {
        return (EssUSERINFO[]) invokeMethod(new Serializable[] { METHOD_essMainListGroups, m_sessId, new Long(psAPH), pszAppName, pszDbName});
    }

    public void essMainCreateGroup(long psAPH, String pszGroupName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCreateGroup, m_sessId, new Long(psAPH), pszGroupName});
    }

    public void essMainDeleteGroup(long psAPH, String pszGroupName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteGroup, m_sessId, new Long(psAPH), pszGroupName});
    }

    public void essMainRenameGroup(long psAPH, String pszOldName, String pszNewName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainRenameGroup, m_sessId, new Long(psAPH), pszOldName, pszNewName});
    }

    public EssGroupInfo essMainGetGroup(long psAPH, String pszGroupName) throws EssException {
        return (EssGroupInfo) invokeMethod(new Serializable[] { METHOD_essMainGetGroup, m_sessId, new Long(psAPH), pszGroupName});
    }

    public void essMainSetGroup(long psAPH, EssGroupInfo pGroupInfo) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetGroup, m_sessId, new Long(psAPH), pGroupInfo});
    }

    public String[] essMainGetGroupList(long psAPH, String pszGroupName) throws EssException {
        return (String[]) invokeMethod(new Serializable[] { METHOD_essMainGetGroupList, m_sessId, new Long(psAPH), pszGroupName});
    }

    /**
     * The member array is sent as a single element, not spread into the request. An empty array
     * still occupies one slot.
     */
    public void essMainSetGroupList(long psAPH, String pszGroupName, String[] pGroupMembers) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetGroupList, m_sessId, new Long(psAPH), pszGroupName, pGroupMembers});
    }

    public void essMainAddToGroup(long psAPH, String pszGroupName, String pszMemberName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainAddToGroup, m_sessId, new Long(psAPH), pszGroupName, pszMemberName});
    }

    public void essMainDeleteFromGroup(long psAPH, String pszGroupName, String pszMemberName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteFromGroup, m_sessId, new Long(psAPH), pszGroupName, pszMemberName});
    }

    /**
     * pszCells is sent as one array element, placed before the Short type and the descriptor.
     */
    public void essMainLROAddObject(long psDBH, String[] pszCells, short wType, EssLRODESC pLroInfo) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLROAddObject, m_sessId, new Long(psDBH), pszCells, new Short(wType), pLroInfo});
    }

    public EssLRODESC[] essMainLRODeleteCellObjects(long psDBH, String[] pszCells) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLRODeleteCellObjects, m_sessId, new Long(psDBH), pszCells});
    }

    public void essMainLRODeleteObject(long psDBH, EssLROHANDLE pLroHandle) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLRODeleteObject, m_sessId, new Long(psDBH), pLroHandle});
    }

    public EssLRODESC[] essMainLROGetCatalog(long psDBH, String[] ppszStores) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLROGetCatalog, m_sessId, new Long(psDBH), ppszStores});
    }

    public EssLRODESC essMainLROGetObject(long psDBH, EssLROHANDLE pLroHandle, String pszPath, short wOption) throws EssException {
        return (EssLRODESC) invokeMethod(new Serializable[] { METHOD_essMainLROGetObject, m_sessId, new Long(psDBH), pLroHandle, pszPath, new Short(wOption)});
    }

    /**
     * nOption is boxed as Integer, while the LRO get and update calls box their options as Short.
     */
    public EssLRODESC[] essMainLROListObjects(long psDBH, String pszPath, int nOption) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLROListObjects, m_sessId, new Long(psDBH), pszPath, new Integer(nOption)});
    }

    public EssLRODESC[] essMainLROPurgeObjects(long psDBH, String pszPath, int nOption) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLROPurgeObjects, m_sessId, new Long(psDBH), pszPath, new Integer(nOption)});
    }

    public void essMainLROUpdateObject(long psDBH, EssLROHANDLE pLroHandle, short wFieldId, EssLRODESC pLroDescData) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLROUpdateObject, m_sessId, new Long(psDBH), pLroHandle, new Short(wFieldId), pLroDescData});
    }

    public void essMainCreateLocationAlias(long psAPH, String pszAPLocDBName, String pszLocAlias, String pszAppType, String pszDbType, String pszServer, String pszUser) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCreateLocationAlias, m_sessId, new Long(psAPH), pszAPLocDBName, pszLocAlias, pszAppType, pszDbType, pszServer, pszUser});
    }

    public void essMainDeleteLocationAlias(long psAPH, String pszLocAlias) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteLocationAlias, m_sessId, new Long(psAPH), pszLocAlias});
    }

    /**
     * The result is cast to a two-dimensional String array. A differently shaped array fails the
     * cast.
     */
    public String[][] essMainGetLocationAliasList(long psAPH) throws EssException {
        return (String[][]) invokeMethod(new Serializable[] { METHOD_essMainGetLocationAliasList, m_sessId, new Long(psAPH)});
    }

    public EssPROCSTATE essMainGetProcessState(long psAPH) throws EssException {
        return (EssPROCSTATE) invokeMethod(new Serializable[] { METHOD_essMainGetProcessState, m_sessId, new Long(psAPH)});
    }

    public void essMainCancelProcess(long psAPH) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCancelProcess, m_sessId, new Long(psAPH)});
    }

    /**
     * wLogType is declared int despite its w prefix, so it is sent as an Integer.
     */
    public void essMainGetLogFile(long psAPH, String pszAPLocDBName, int wLogType, String pszLogDest) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainGetLogFile, m_sessId, new Long(psAPH), pszAPLocDBName, new Integer(wLogType), pszLogDest});
    }

    public void essMainDeleteLogFile(long psAPH, String pszAPLocDBName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteLogFile, m_sessId, new Long(psAPH), pszAPLocDBName});
    }

    public EssGLOBAL essMainGetGlobalState(long psAPH) throws EssException {
        return (EssGLOBAL) invokeMethod(new Serializable[] { METHOD_essMainGetGlobalState, m_sessId, new Long(psAPH)});
    }

    public void essMainSetGlobalState(long psAPH, EssGLOBAL pGLOBAL) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetGlobalState, m_sessId, new Long(psAPH), pGLOBAL});
    }

    /**
     * No handle is sent here. The request holds only the code, the session id and the path.
     */
    public void essMainSetPath(String pszAPlocPath) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetPath, m_sessId, pszAPlocPath});
    }

    /**
     * Also sends no handle. The three int and boolean flags are boxed in declaration order ahead
     * of nothing else, after the three strings' preceding ints.
     */
    public String essMainGetLocalPath(int wPathType, int wAccess, String pszApp, String pszDb, String pszFile, boolean bErrMsg) throws EssException {
        return (String) invokeMethod(new Serializable[] { METHOD_essMainGetLocalPath, m_sessId, new Integer(wPathType), new Integer(wAccess), pszApp, pszDb, pszFile, new Boolean(bErrMsg)});
    }

    public EssOlapFileObjectProperties[] essMainListObjects(long psAPH, int wObjType, String pszLoc, String pszFilter) throws EssException {
        return (EssOlapFileObjectProperties[]) invokeMethod(new Serializable[] { METHOD_essMainListObjects, m_sessId, new Long(psAPH), new Integer(wObjType), pszLoc, pszFilter});
    }

    public EssOlapFileObjectProperties essMainGetObjectInfo(long psAPH, int wObjType, String pszLoc, String pszFileRef, String pszObjFilter) throws EssException {
        return (EssOlapFileObjectProperties) invokeMethod(new Serializable[] { METHOD_essMainGetObjectInfo, m_sessId, new Long(psAPH), new Integer(wObjType), pszLoc, pszFileRef, pszObjFilter});
    }

    /**
     * Returns the object's raw bytes, cast from the result. A null result is returned as null.
     */
    public byte[] essMainGetObject(long psAPH, int wObjType, String pszLoc, String pszFileRef, String pszSrcLoc, String pszObjFilter, boolean bXLSupport) throws EssException {
        return (byte[]) invokeMethod(new Serializable[] { METHOD_essMainGetObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszLoc, pszFileRef, pszSrcLoc, pszObjFilter, new Boolean(bXLSupport)});
    }

    /**
     * The byte array travels as one element, placed after pszObjects and before the Boolean flag.
     */
    public void essMainPutObject(long psAPH, int wObjType, String pszTargetApp, String pszTargetDb, String pszFileRef, String pszObjects, byte[] data, boolean bXLSupport) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPutObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszTargetApp, pszTargetDb, pszFileRef, pszObjects, data, new Boolean(bXLSupport)});
    }

    public void essMainLockObject(long psAPH, int wObjType, String pszAppName, String pszDbName, String pszKey) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLockObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszAppName, pszDbName, pszKey});
    }

    public void essMainUnlockObject(long psAPH, int wObjType, String pszAppName, String pszDbName, String pszKey) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainUnlockObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszAppName, pszDbName, pszKey});
    }

    public void essMainCreateObject(long psAPH, int wObjType, String pszObjRef, String pszObjKey, String pszFileType) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCreateObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszObjRef, pszObjKey, pszFileType});
    }

    public void essMainDeleteObject(long psAPH, int wObjType, String pszApp, String pszDb, String pszObject) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszApp, pszDb, pszObject});
    }

    public void essMainRenameObject(long psAPH, int wObjType, String pszServer, String pszAppDb, String pszOldName, String pszNewName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainRenameObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszServer, pszAppDb, pszOldName, pszNewName});
    }

    /**
     * Carries two handles, source then target, ahead of the Integer object type. This makes the
     * request one element longer than the other object calls.
     */
    public void essMainCopyObject(long psSrcAPH, long psTrgAPH, int wObjType, String pszTargetApp, String pszTargetDb, String pszFileRef, String pszSrcLoc, String pszObjectName, String pszNewName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCopyObject, m_sessId, new Long(psSrcAPH), new Long(psTrgAPH), new Integer(wObjType), pszTargetApp, pszTargetDb, pszFileRef, pszSrcLoc, pszObjectName, pszNewName});
    }

    /**
     * wHandleType is a short here but an int in essMainPartitionCloseDefFile. The two requests
     * therefore carry a Short and an Integer respectively.
     */
    public void essMainPartitionApplyOtlChangeFile(long psHandle, short wHandleType, String[] pszAreaReference) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPartitionApplyOtlChangeFile, m_sessId, new Long(psHandle), new Short(wHandleType), pszAreaReference});
    }

    public void essMainPartitionCloseDefFile(long psHandle, int wHandleType) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPartitionCloseDefFile, m_sessId, new Long(psHandle), new Integer(wHandleType)});
    }

    public void essMainPartitionFreeOtlChanges(long psIDW) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPartitionFreeOtlChanges, m_sessId, new Long(psIDW)});
    }

    public void essMainPartitionReplaceDefFile(long psHandle) throws EssException {
    }

    /**
     * Unboxing throws NullPointerException if the result is null, and ClassCastException if it is
     * not a Short.
     */
    public short essMainPartitionValidateLocal(long psAreaDBHandle, short wAreaCloseHandles) throws EssException {
        return ((Short) invokeMethod(new Serializable[] { METHOD_essMainPartitionValidateLocal, m_sessId, new Long(psAreaDBHandle), new Short(wAreaCloseHandles)})).shortValue();
    }

    /**
     * Same unboxing rule as above, with a Double result. A null result cannot become a primitive
     * double.
     */
    public double essMainPartitionGetAreaCellCount(long psAreaDBHandle, String pszCellRef) throws EssException {
        return ((Double) invokeMethod(new Serializable[] { METHOD_essMainPartitionGetAreaCellCount, m_sessId, new Long(psAreaDBHandle), pszCellRef})).doubleValue();
    }

    public String essMainDumpPerfStats(long psAPH) throws EssException {
        return (String) invokeMethod(new Serializable[] { METHOD_essMainDumpPerfStats, m_sessId, new Long(psAPH)});
    }

    /**
     * Same unboxing rule, with an Integer result. A null result throws instead of yielding 0.
     */
    public int essMainGetStatBufSize(long psDBH) throws EssException {
        return ((Integer) invokeMethod(new Serializable[] { METHOD_essMainGetStatBufSize, m_sessId, new Long(psDBH)})).intValue();
    }
    
}
