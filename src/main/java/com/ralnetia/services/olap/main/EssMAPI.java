/*
 * Declares a static, native-backed API: nearly every method is a JNI entry point bound to the
 * "eds" library, which the static initializer loads before any method can run. The initializer
 * also sets isWindows, and the few Java-bodied methods read it to choose between a native Windows
 * call and a portable path: OS info from JVM properties, and process listing and lookup through
 * ProcessList. Most methods take a long handle as their first argument and pass it straight
 * through. ListConnectionsAndRequests combines two of those native listings into one array.
 * GetPasswordKey upper-cases the user name before the native call.
 */
package com.ralnetia.services.olap.main;

import java.util.Vector;

/**
 * All members are static, so callers use the class name directly. Class initialization, and with
 * it the library load, happens on the first static call or field access.
 */
public class EssMAPI {
	/**
	 * Becomes true only at the end of the static initializer. A failed library load calls
	 * System.exit before that point, so this never becomes true in a JVM where the load failed.
	 */
	static boolean APIINITIALIZED = false;

	/**
	 * Written only by the static initializer. It stays false when os.name is null or does not
	 * start with "Windows". GetOSInfo, GetProcessList and IsProcessRunning read it on every call.
	 */
	static boolean isWindows = false;

	/**
	 * Each native declaration is resolved against the library loaded in the static block. Because
	 * class initialization runs before the first static call, the library is already present when
	 * any of these methods is invoked.
	 */
	public native static long Activate(String GUID, String licensedServer_ApsURL, String conformanceVersion) throws EssMAPIException;

	public native static long ActivateAsUser(String licensedServer_APSURL, String conformance_Version, String asUserName, String asUserPswd, String authenticationServer_APSURL, String authenticationAgentName) throws EssMAPIException;

	/**
	 * Takes a machine name instead of a long handle. At the Java level, the no-argument overloads
	 * further down differ only by lacking this parameter.
	 */
	public native static EssSystemInfo GetSystemInfo(String machineName) throws EssMAPIException;

	public native static EssOSInfo GetOSInfo(String machineName) throws EssMAPIException;

	public native static EssMemoryInfo GetMemoryInfo(String machineName) throws EssMAPIException;
	
	public native static EssSystemPerformanceInfo GetSystemPerformanceInfo(String machineName) throws EssMAPIException;

	public native static EssSystemInfo GetSystemInfo() throws EssMAPIException;

	public native static EssTotalSystemInfo GetTotalSystemInfo() throws EssMAPIException;

	public native static EssTotalSystemInfo GetTotalSystemInfo(long lContext) throws EssMAPIException;

	/**
	 * On Windows this delegates to the private native call. Everywhere else no native code runs,
	 * and the result is built from the JVM's own os.name, os.version and os.arch properties, so it
	 * reports what the JVM sees.
	 */
	public static EssOSInfo GetOSInfo() throws EssMAPIException {
		if(isWindows == true) {
			return GetWindowsOSInfo();
		}

		return new EssOSInfo(System.getProperty("os.name"), System.getProperty("os.version"), System.getProperty("os.arch"));
	}

	public native static EssMemoryInfo GetMemoryInfo() throws EssMAPIException;

	/**
	 * The non-Windows branch relies entirely on ProcessList.getUnixProcessList. The Windows branch
	 * can return null, and IsProcessRunning checks for that.
	 */
	public static String[] GetProcessList() throws EssMAPIException {
		if(isWindows) {
			return GetWindowsProcessList();
		}
		return ProcessList.getUnixProcessList();
	}

	public native static EssSystemPerformanceInfo GetSystemPerformanceInfo() throws EssMAPIException;

	private native static EssOSInfo GetWindowsOSInfo() throws EssMAPIException;

	private native static EssOSInfo GetUnixOSInfo() throws EssMAPIException;

	private native static String[] GetWindowsProcessList() throws EssMAPIException;

	/**
	 * Only the Windows branch validates the name and does its own matching. On other systems the
	 * name, including null or empty, is handed unchanged to ProcessList.isUnixProcessRunning.
	 */
	public static boolean IsProcessRunning(String processName) throws EssMAPIException {

		if(isWindows) {
			// Empty names are rejected here as well as null, although the message mentions only
			// null. The error code passed is 0.
			if(processName == null || (processName.length() == 0)) {
				throw new EssMAPIException("Process name cannot be null.", 0);
			}

			// Inside this branch isWindows is true, so this always reaches the native Windows
			// process list.
			String[] processArray = GetProcessList();
			if(processArray == null) {
				throw new EssMAPIException("GetProcessList() failed.", 0);
			}
			// A name with no dot gets ".exe" appended: "notepad" becomes "notepad.exe". Any dot
			// suppresses this, so "app.bat" and "my.tool" are left as they are.
			if(processName.indexOf('.') == -1) {
				processName += ".exe";
			}
			// The search name is lowered here and each list entry is lowered at the comparison,
			// which makes the match case-insensitive: "Notepad" matches "NOTEPAD.EXE".
			processName = processName.toLowerCase();
			for(int i=0; i<processArray.length; i++) {
				// A suffix match accepts entries that carry a path, such as
				// "c:\windows\notepad.exe" for "notepad.exe". It also accepts any longer name that
				// ends the same way, such as "xnotepad.exe". Null entries are skipped, and the
				// first match returns true.
				if(processArray[i] != null && ((processArray[i].toLowerCase()).endsWith(processName) == true)) {
					return true;
				}
			}

			return false;
		}
		return ProcessList.isUnixProcessRunning(processName);
	}

	/**
	 * The remote overload has no Java body, so the empty-name check and ".exe" handling above do
	 * not apply to it.
	 */
	public native static boolean IsProcessRunning(String processName, String machineName) throws EssMAPIException;

	public native static EssUSERINFO[] ListUsers(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static void CreateUser(long lContext, String userName, String password) throws EssMAPIException;

	public native static void DeleteUser(long lContext, String userName) throws EssMAPIException;

	public native static void RenameUser(long lContext, String oldName, String newName) throws EssMAPIException;

	public native static EssUSERINFO GetUser(long lContext, String userName) throws EssMAPIException;

	public native static void SetUser(long lContext, EssUSERINFO userInfo) throws EssMAPIException;

	public native static void ResetUser(long lContext, String userName) throws EssMAPIException;

	public native static void SetPassword(long lContext, String userName, String password) throws EssMAPIException;

	public native static EssUSERAPP[] GetApplicationAccess(long lContext, String userName, String appName) throws EssMAPIException;

	public native static void SetApplicationAccess(long lContext, EssUSERAPP[] appAccess) throws EssMAPIException;

	public native static EssUSERDB[] GetDatabaseAccess(long lContext, String userName, String appName, String dbName) throws EssMAPIException;

	public native static void SetDatabaseAccess(long lContext, EssUSERDB[] dbAccess) throws EssMAPIException;

	public native static EssCalcLIST GetCalcList(long lContext, String userName, String appName, String dbName) throws EssMAPIException;

	public native static void SetCalcList(long lContext, String userName, String appName, String dbName, EssCalcLIST calcList) throws EssMAPIException;

	public native static EssUSERINFO[] ListConnections(long lContext) throws EssMAPIException;

	public native static EssLOCKINFO[] ListLocks(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static void RemoveLocks(long lContext, String objType, String objSubType, long logIds) throws EssMAPIException;

	public native static void BeginDataload(long lContext, boolean trimIfSparse, boolean recoveryServerAware, boolean shortErrors, EssOBJDEF baseRuleObject) throws EssMAPIException;

	public native static void ClearDatabase(long lContext) throws EssMAPIException;

	public native static void CopyDatabase(long lContext, long dstContext, String arg3, String arg4, String arg5, String arg6) throws EssMAPIException;

	public native static void CreateDatabase(long lContext, String appName, String dbName, short dbType) throws EssMAPIException;

	public native static void DeleteDatabase(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static EssMBRERR[] EndDataload(long lContext) throws EssMAPIException;

	/**
	 * Declares no checked exception, so the compiler does not force callers to handle
	 * EssMAPIException. Init, GetAttributeInfo and the LRO methods are declared the same way.
	 */
	public native static EssRATEINFO[] GetCurrencyRateInfo(long lContext);

	public native static EssDBINFO GetDatabaseInfo(long lContext, String dbName, String appName) throws EssMAPIException;

	public native static String GetDatabaseNote(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static EssDBSTATE GetDatabaseState(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static EssDBSTATS GetDatabaseStats(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static EssAPPDB[] ListCurrencyDatabases(long lContext, String dbName) throws EssMAPIException;

	public native static EssAPPDB[] ListDatabases(long lContext, String dbName) throws EssMAPIException;

	public native static void LoadDatabase(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static void RenameDatabase(long lContext, String appName, String oldName, String newName) throws EssMAPIException;

	public native static void SetDatabaseNote(long lContext, String appName, String dbName, String note) throws EssMAPIException;

	public native static void SetDatabaseState(long lContext, String appName, String dbName, EssDBSTATE dbState) throws EssMAPIException;

	public native static void UnloadDatabase(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static void ValidateDB(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static String Report(long lContext, boolean expand, boolean preserveAM, String reportScript) throws EssMAPIException;

	public native static String ReportComplete(long lContext, boolean expand, boolean preserveAM, String reportScript) throws EssMAPIException;

	public native static void BeginReport(long lContext, boolean expand, boolean preserveAM) throws EssMAPIException;

	public native static void EndReport(long lContext) throws EssMAPIException;

	public native static void Update(long lContext, boolean expand, boolean preserveAM, String updateValue) throws EssMAPIException;

	public native static void BeginUpdate(long lContext, boolean expand, boolean preserveAM) throws EssMAPIException;

	public native static void EndUpdate(long lContext) throws EssMAPIException;

	public native static String GetString(long lContext) throws EssMAPIException;

	public native static byte[] GetStringAsByteArray(long lContext) throws EssMAPIException;

	public native static void SendString(long lContext, String reportInput) throws EssMAPIException;

	public native static void Calc(long lContext, boolean recovery, String calcScript) throws EssMAPIException;

	public native static void BeginCalc(long lContext, boolean recovery) throws EssMAPIException;

	public native static void EndCalc(long lContext) throws EssMAPIException;

	public native static void DefaultCalc(long lContext) throws EssMAPIException;

	public native static String GetDefaultCalc(long lContext) throws EssMAPIException;

	public native static void SetDefaultCalc(long lContext, String string) throws EssMAPIException;

	/**
	 * Returns a long, the same type that the other methods take as their handle argument.
	 */
	public native static long CreateLocalContext(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static void DeleteLocalContext(long lContext) throws EssMAPIException;

	public native static long GetAPIVersion() throws EssMAPIException;

	public native static EssVERSION GetVersion(long lContext) throws EssMAPIException;

	/**
	 * Takes a parameter object and no handle, and declares no checked exception.
	 */
	public native static long Init(EssINIT param);

	public native static EssLOGIN Login(long lContext, String userName, String password, String host) throws EssMAPIException;

	public native static EssLOGIN LoginSetPassword(long lContext, String userName, String password, String host, String passChange) throws EssMAPIException;

	public native static void Logout(long lContext) throws EssMAPIException;

	public native static void LogoutUser(long lContext, long logId) throws EssMAPIException;

	public native static long LogSize(long lContext, boolean extended, String machineName) throws EssMAPIException;

	public native static void ShutdownServer(long lContext, String userName, String password, String host) throws EssMAPIException;

	public native static void Term(long lContext) throws EssMAPIException;

	public native static void ValidateHCtx(long lContext) throws EssMAPIException;

	public native static void WriteToLogFile(long lContext, boolean mustBeWritten, String logstring) throws EssMAPIException;

	public native static EssPROCSTATE GetProcessState(long lContext) throws EssMAPIException;

	public native static void CancelProcess(long lContext) throws EssMAPIException;

	public native static void GetLogFile(long lContext, String logFileToRetrieve, long logFileSize, String destinationFile) throws EssMAPIException;

	public native static void DeleteLogFile(long lContext, String Filename) throws EssMAPIException;

	public native static EssGLOBAL GetGlobalState(long lContext) throws EssMAPIException;

	public native static void SetGlobalState(long lContext, EssGLOBAL g) throws EssMAPIException;

	/**
	 * One of the few calls that takes no handle, along with the Activate calls, Init,
	 * GetAPIVersion and the no-argument system info calls.
	 */
	public native static void SetPath(String path) throws EssMAPIException;

	public native static String GetLocalPath(long lContext, long type, String arg3, String arg4, String arg5, boolean arg6) throws EssMAPIException;

	public native static EssOBJINFO[] ListObjects(long lContext, long objType, String appName, String dbName) throws EssMAPIException;

	public native static EssOBJINFO GetObjectInfo(long lContext, long objType, String appName, String dbName, String objName) throws EssMAPIException;

	public native static void GetObject(long lContext, long objType, String appName, String	dbName, String objName, String fileName, boolean logSize) throws EssMAPIException;

	public native static void PutObject(long lContext, long objType, String arg3, String arg4,	String arg5, String arg6, boolean arg7) throws EssMAPIException;

	public native static void LockObject(long lContext, long objType, String	appName, String dbName, String objName) throws EssMAPIException;

	public native static void UnlockObject(long lContext, long	objType, String appName, String dbName, String objectName) throws EssMAPIException;

	public native static void CreateObject(long lContext, long	objType, String appName, String dbName, String objName) throws EssMAPIException;

	public native static void DeleteObject(long lContext, long	objType, String appName, String dbName, String objName) throws EssMAPIException;

	public native static void RenameObject(long lContext, long	objType, String appName, String dbName, String oldName, String newName) throws EssMAPIException;

	public native static void CopyObject(long lContext, long dstContext, long	objType, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) throws EssMAPIException;

	public native static String[] ListFilters(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static EssFilter GetFilter(long lContext, String appName, String dbName, String filterName) throws EssMAPIException;

	public native static EssFilterRow GetFilterRow(long lContext) throws EssMAPIException;

	public native static void SetFilter(long lContext, String appName, String dbName, String filterName, boolean readOrWriteAccess, short accessType) throws EssMAPIException;

	public native static void SetFilterRow(long lContext, String accessType, short memFormula) throws EssMAPIException;

	public native static String[] GetFilterList(long lContext, String appName, String dbName, String filterName) throws EssMAPIException;

	public native static void SetFilterList(long lContext, String appName, String dbName, String filterName, String[] members) throws EssMAPIException;

	public native static void DeleteFilter(long lContext, String appName, String dbName, String filterName) throws EssMAPIException;

	public native static void RenameFilter(long lContext, String appName, String dbName, String oldName, String newName) throws EssMAPIException;

	public native static void CopyFilter(long lContext, long dstContext, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) throws EssMAPIException;

	public native static void VerifyFilter(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static void VerifyFilterRow(long lContext, String filterRow) throws EssMAPIException;

	public native static String[] ListAliases(long lContext) throws EssMAPIException;

	public native static void LoadAlias(long lContext, String appName, String dbName) throws EssMAPIException;

	public native static String GetAlias(long lContext) throws EssMAPIException;

	public native static void SetAlias(long lContext, String filterName) throws EssMAPIException;

	public native static EssMBRALT[] DisplayAlias(long lContext, String filterName) throws EssMAPIException;

	public native static void RemoveAlias(long lContext, String filterName) throws EssMAPIException;

	public native static void ClearAliases(long lContext) throws EssMAPIException;

	public native static void CreateLocationAlias(long lContext, String access, String name, String locationAlias,
			String dynamicCalcName, String fullPath, String newLocAliaName) throws EssMAPIException;

	public native static void DeleteLocationAlias(long lContext, String access) throws EssMAPIException;

	public native static EssLocationAlias GetLocationAliasList(long lContext) throws EssMAPIException;

	public native static void LROAddObject(long lContext, String[] arg2, short arg3, EssLRODESC arg4);

	public native static EssLRODESC[] LRODeleteCellObjects(long lContext, String[] handle);

	public native static void LRODeleteObject(long lContext, EssLROHANDLE handle);

	public native static EssLRODESC[] LROGetCatalog(long lContext, String[] handle);

	public native static EssLRODESC LROGetObject(long lContext, EssLROHANDLE arg2, String arg3, short arg4);

	public native static EssLRODESC[] LROListObjects(long lContext, String handle, long objDefType);

	public native static EssLRODESC[] LROPurgeObjects(long lContext, String handle, long objDefType);

	public native static void LROUpdateObject(long lContext, EssLROHANDLE arg2, short arg3, EssLRODESC arg4);

	public native static EssDTAPIINFO DTAPIGetInfo(long lContext) throws EssMAPIException;

	public native static void DTAPISetInfo(long lContext, EssDTAPIINFO dataTaskInput) throws EssMAPIException;

	public native static void DTAPISetConnection(long lContext, String[] connectInfo, String pwd) throws EssMAPIException;

	public native static EssDTAPIREPORT[] DTAPIGetReports(long lContext) throws EssMAPIException;

	public native static EssDTAPIERROR DTAPIGetError(long lContext) throws EssMAPIException;

	public native static long DTAPIInit(long lContext) throws EssMAPIException;

	public native static void DTAPIClose(long lContext) throws EssMAPIException;

	public native static void DTAPIExit(long lContext) throws EssMAPIException;

	public native static void DTAPIConnect(long lContext) throws EssMAPIException;

	public native static void DTAPIExecuteReport(long lContext, long dataTaskId) throws EssMAPIException;

	public native static EssDTAPIDATAArray DTAPIGetData(long lContext) throws EssMAPIException;

	public native static EssDTAPICOLUMN[] DTAPIGetColumns(long lContext) throws EssMAPIException;

	public native static EssActiveInfo GetActive(long lContext) throws EssMAPIException;

	/**
	 * IllegalArgumentException is unchecked, so listing it in throws clauses here and below only
	 * documents it; the compiler requires handling of EssMAPIException alone.
	 */
	public native static long SetActive(long lContext, String userName, String password) throws EssMAPIException,IllegalArgumentException;

	public native static void ClearActive(long lContext) throws EssMAPIException;

	public native static String[] ListApplications(long lContext) throws EssMAPIException;

	public native static void CreateApplication(long lContext, String appName) throws EssMAPIException,IllegalArgumentException;

	public native static void DeleteApplication(long lContext, String appName) throws EssMAPIException,IllegalArgumentException;

	public native static void RenameApplication(long lContext, String oldName, String newName) throws EssMAPIException,IllegalArgumentException;

	public native static void CopyApplication(long lContext, long dstContext, String arg3, String arg4) throws EssMAPIException,IllegalArgumentException;

	/**
	 * A Java wrapper, not a native call. It forwards to EssCopyApplication.copyApplication with
	 * reporting set to false.
	 */
	public static void CopyApplicationAcrossServers(long lSrcContext, long lDstContext, String sSrcName, String sDstName, String sDstPassword) throws EssMAPIException {
		EssCopyApplication.copyApplication(lSrcContext, lDstContext, sSrcName, sDstName, sDstPassword, false);
	}

	/**
	 * Identical to the overload above except that the caller's bReportVerbosing flag is passed
	 * through.
	 */
	public static void CopyApplicationAcrossServers(long lSrcContext, long lDstContext, String sSrcName, String sDstName, String sDstPassword, boolean bReportVerbosing) throws EssMAPIException {
		EssCopyApplication.copyApplication(lSrcContext, lDstContext, sSrcName, sDstName, sDstPassword, bReportVerbosing);
	}

	public native static EssAppInfoEx[] GetApplicationInfoEx(long lContext, String arg2) throws EssMAPIException,IllegalArgumentException;

	public native static EssAPPState GetApplicationState(long lContext, String reportText) throws EssMAPIException,IllegalArgumentException;

	public native static void SetApplicationState(long lContext, String appName, EssAPPState m_state) throws EssMAPIException;

	public native static EssAPPInfo GetApplicationInfo(long lContext, String reportText) throws EssMAPIException,IllegalArgumentException;

	public native static void LoadApplication(long lContext, String appName) throws EssMAPIException,IllegalArgumentException;

	public native static void UnloadApplication(long lContext, String appName) throws EssMAPIException,IllegalArgumentException;

	public native static void QueryDatabaseMembers(long lContext, String filename) throws EssMAPIException,IllegalArgumentException;

	public native static void SetSpanRelationalSource(long lContext) throws EssMAPIException;

	public native static void ClrSpanRelationalSource(long lContext) throws EssMAPIException;

	public native static boolean CheckMemberName(long lContext, String member) throws IllegalArgumentException,EssMAPIException;

	public native static EssMemberInfo GetMemberInfo(long lContext, String member) throws IllegalArgumentException,EssMAPIException;

	public native static EssMemberCalcInfo GetMemberCalc(long lContext, String member)	throws IllegalArgumentException,EssMAPIException;

	public native static EssDimensionInfo[] GetDimensionInfo(long lContext, String dimName)	throws EssMAPIException;	

	public native static void BuildDimension(long lContext, EssOBJDEF rTarget, EssOBJDEF rBase, EssMBRUser member, String toOLAP)	throws EssMAPIException;

	public native static void BuildDimFile(long lContext, EssOBJDEF EssOBJDEF_Target, EssOBJDEF EssOBJDEF_BaseDim, EssMBRUser dial, String dataSrc, boolean sparse)	throws IllegalArgumentException,EssMAPIException;

	public native static void BuildDimStart(long lContext) throws EssMAPIException;

	public native static EssATTRIBUTE[] CheckAttributes(long lContext, String[] values)	throws IllegalArgumentException,EssMAPIException;

	public native static EssAttributeInfo[] GetAssociatedAttributesInfo(long lContext, String dimName, String member)	throws EssMAPIException;

	public native static EssAttributeInfo GetAttributeInfo(long lContext, String attributeName);

	public native static EssATTRSPECS GetAttributeSpecifications(long lContext) throws EssMAPIException;

	public native static EssUSERINFO[] ListGroups(long lContext, String appName, String userName) throws EssMAPIException;

	public native static void CreateGroup(long lContext, String groupName) throws IllegalArgumentException,EssMAPIException;

	public native static void DeleteGroup(long lContext, String groupName) throws IllegalArgumentException,EssMAPIException;

	public native static void RenameGroup(long lContext, String groupName, String memberName) throws IllegalArgumentException,EssMAPIException;

	public native static EssGroupInfo GetGroup(long lContext, String groupName) throws EssMAPIException;

	public native static void SetGroup(long lContext, EssGroupInfo resultString)	throws IllegalArgumentException,EssMAPIException;

	public native static String[] GetGroupList(long lContext, String groupName) throws EssMAPIException;

	public native static void SetGroupList(long lContext, String groupName, String[] member) throws EssMAPIException;

	public native static void AddToGroup(long lContext, String groupName, String userName) throws IllegalArgumentException,EssMAPIException;

	public native static void DeleteFromGroup(long lContext, String groupName, String userName) throws IllegalArgumentException,EssMAPIException;

	public native static void CreateVariable(long lContext, EssVARIABLE setVariable)	throws IllegalArgumentException,EssMAPIException;

	public native static void DeleteVariable(long lContext, EssVARIABLE delVariable) throws IllegalArgumentException,EssMAPIException;

	public native static EssVARIABLE GetVariable(long lContext, EssVARIABLE getVariable) throws EssMAPIException;

	public native static EssVARIABLE[] ListVariables(long lContext, EssVARIABLE listVar) throws IllegalArgumentException,EssMAPIException;

	public native static void ArchiveBegin(long lContext, String appName, String dbName, String Filename) throws EssMAPIException;

	public native static void ArchiveEnd(long lContext, String end_phase, String dump_file) throws IllegalArgumentException,EssMAPIException;

	public native static void CalcFile(long lContext, long dstContext, String appName, String dbName, String calculationScriptFile, boolean sparse) throws IllegalArgumentException,EssMAPIException;

	public native static void ExportToFile(long lContext, String appName, String dbName, String ptFileName, short exportType, short exportFormat) throws IllegalArgumentException,EssMAPIException;

	/**
	 * Returns a raw Vector, so callers must cast each element themselves.
	 */
	public native static Vector ImportToRalnetia(long lContext, EssOBJDEF rTarget, EssOBJDEF rBase, EssMBRUser member, boolean messRpt) throws EssMAPIException;

	public native static EssDBFILEINFO[] ListDbFiles(long lContext, String designator, String file_ext, short option)	throws EssMAPIException;

	public native static void ReportFile(long lContext, long dstContext, String appName, String dbName, String reportScriptFile,	boolean expand, boolean preserveAM) throws EssMAPIException;			

	public native static String ReportFileComplete(long lContext, long dstContext, String appName, String dbName, String reportScriptFile, boolean expand, boolean preserveAM) throws EssMAPIException;			

	public native static void SetDefaultCalcFile(long lContext, long dstContext, String appName, String dbName, String calcName)	throws EssMAPIException;			

	public native static void UpdateFile(long lContext, long dstContext, String appName, String dbName, String dataLoadScript, boolean expand, boolean preserveAM)	throws EssMAPIException;

	public native static String DumpPerfStats(long lContext) throws EssMAPIException;

	public native static long GetStatBufSize(long lContext) throws EssMAPIException;

	public native static void ResetPerfStats(long lContext, long objID, long ulFlags)  throws EssMAPIException;

	/**
	 * Of the Partition methods below, only PartitionApplyOtlChangeFile,
	 * PartitionApplyOtlChangeRecs, PartitionReadOtlChangeFile, PartitionValidateDefinition and
	 * PartitionFreeDefCtx declare EssMAPIException. For the rest, the compiler requires no
	 * exception handling.
	 */
	public native static long PartitionApplyOtlChangeFile(long lContext, short flags, String[] fileArray) throws EssMAPIException;
	public native static void PartitionApplyOtlChangeRecs(long lContext, EssPARTOTLSelectApply applyChg) throws EssMAPIException;
	public native static long PartitionCloseDefFile(long lContext, int file);
	public native static long PartitionFreeOtlChanges(long lContext);
	public native static long PartitionReplaceDefFile(long lContext);
	public native static short PartitionValidateLocal(long lContext, short flags);
	public native static double PartitionGetAreaCellCount(long lContext, String partArea);
	public native static EssPARTINFO[] PartitionGetList(long lContext, EssPARTSLCT info);
	public native static EssPARTOTLCHGFILE PartitionGetOtlChanges(long lContext, EssPARTOTLQUERY info);
	public native static long PartitionGetReplCells(long lContext, EssPARTREPL info);
	public native static long PartitionPutReplCells(long lContext, EssPARTREPL info);
	public native static EssPartitionDefFileInfo PartitionNewDefFile(long lContext, String file, EssPARTCONNECTINFO info);
	public native static EssPartitionDefFileInfo PartitionOpenDefFile(long lContext, String file);
	public native static long PartitionPurgeOtlChangeFile(long lContext, EssPARTDEFINED arg2, long purgeBeforeLatest);
	public native static EssPART PartitionReadDefFile(long lContext, int defFileInt);
	public native static EssPARTOTLREAD PartitionReadOtlChangeFile(long lContext, EssPARTOTLSELECTCHG info) throws EssMAPIException;
	public native static EssPARTDEFInvalid[] PartitionValidateDefinition(long lContext, EssPARTSLCTValidate info, String string) throws EssMAPIException;
	public native static long PartitionResetOtlChangeTime(long lContext, EssPARTDEFINED arg2, EssPARTDEFINED arg3);
	public native static long PartitionWriteDefFile(long lContext, int file, EssPART part);
	public native static long PartitionFreeDefCtx(long lContext, EssPART info) throws EssMAPIException;



	/**
	 * These two return int rather than long and declare no checked exception.
	 */
	public native static int getLoginID(long lContext);
	public native static int getServerPort(long lContext);


	public native static String GetEssLiscence() throws EssMAPIException;
	public native static boolean IsEesEnabledInRalnetia(long hCtx) throws EssMAPIException;
	public native static EsbLicense GetRalnetiaLicOptions(long lContext) throws EssMAPIException;
	public native static boolean IsLicenseValid(String arg) throws EssMAPIException;

	public native static EssUserPWKey GetUserKey(long hCtx, String userName) throws EssMAPIException;
	public native static void SetUserKey(long hCtx, String userName, EssUserPWKey Key) throws EssMAPIException;
	/**
	 * Private, so the only route to it is GetPasswordKey, which guarantees the name arrives
	 * non-null and upper-cased.
	 */
	private native static long NativeGetPasswordKey(long hCtx, String upperCaseUserName, short keyType);
	/**
	 * A null name returns 0 without entering native code. Otherwise the name is upper-cased with
	 * the JVM default locale, so "admin" becomes "ADMIN"; under locales with special casing rules,
	 * the same input can map differently.
	 */
	public static long GetPasswordKey(long hCtx, String userName, short keyType){
		if(userName != null){
			return NativeGetPasswordKey(hCtx, userName.toUpperCase(), keyType);
		}
		else{
			// Callers get 0 rather than an exception for a null name, so a 0 result alone does not
			// show whether native code ran.
			return 0;
		}
	}

	public native static void CreateFilter(long locContext, String appName, String dbName, String filterName, boolean reportFilter, short bf) throws EssMAPIException;

	public native static EssRequestInfo[] ListRequests(long locContext, String userId, String appName, String dbName) throws EssMAPIException;
	public native static void KillRequest(long locContext, EssRequestInfo reqInfo) throws EssMAPIException;
	public native static String ListCalcFunctions(long locContext) throws EssMAPIException;
	public native static void ExecuteMdxQuery(long locContext, long arg2, String arg3) throws EssMAPIException;
	public native static String ExecuteMdxQueryComplete(long locContext, long arg2, String arg3) throws EssMAPIException;
	public native static void ReportMdxFile(long locContext, long arg2, String arg3, String arg4, String arg5, boolean bIncludeSuppresedData, boolean bSkipCrleturns, long options) throws EssMAPIException;
	public native static String ReportMdxFileComplete(long locContext, long arg2, String arg3, String arg4, String arg5, boolean bIncludeSuppresedData, boolean bSkipCrleturns, long options) throws EssMAPIException;

	/**
	 * Needs no handle and declares no checked exception.
	 */
	public native static EssLimits GetAPILimitsAndVersion();



	public native static void CreateExtUser(long locContext, String arg2, String arg3, String arg4, String arg5) throws EssMAPIException;

	public native static EssUSERINFO[] ListExtUsers(long locContext, String user, String user_port, String arg4) throws EssMAPIException;

	public native static EssUSERINFOEX GetUserEx(long locContext, String arg2) throws EssMAPIException;

	public native static void SetUserEx(long locContext, EssUSERINFOEX arg2) throws EssMAPIException;

	public native static void SetExtUser(long locContext, short arg2, String arg3, String arg4, String arg5, String arg6) throws EssMAPIException;

	public native static EssEXTUSERINFO GetExtUser(long locContext, String arg2) throws EssMAPIException;

	public native static EssConnectInfo[] ListLogins(long locContext) throws EssMAPIException;

	/**
	 * Produces one row for each non-null connection, enriched with the first request that has the
	 * same login ID, then appends every request that no connection claimed. Rows come in
	 * connection order, then leftover requests in their listed order. Example: connections A (id
	 * 5) and B (id 7) with requests r0 (5), r1 (9) and r2 (5) give [A+r0, B with "none", r1, r2].
	 */
	public static EssRequestInfo[] ListConnectionsAndRequests(long locContext, String userId, String appName, String dbName) throws EssMAPIException {
		// Stays null when nothing is collected, so callers get null instead of an empty array.
		EssRequestInfo[] result = null;
		int size = 0;
		// A raw Vector whose elements are cast back to EssRequestInfo when the result array is
		// built.
		Vector vResultList = new Vector();

		// Both native listings use the same handle. An exception from either propagates before any
		// merging starts.
		EssUSERINFO[] vUsers = ListConnections(locContext);
		EssRequestInfo[] vRequests = ListRequests(locContext, userId, appName, dbName);
        int userCount = 0;
        int requestCount = 0;

        // A null array from either call is treated as empty, giving a count of 0.
        if (vUsers != null) {
           userCount = vUsers.length;
        }
        if (vRequests != null) {
           requestCount = vRequests.length;
        }

        // One flag for each request, set when a connection row absorbs it, so the second pass does
        // not emit that request again.
        boolean[] requestMerged = new boolean[requestCount];

		for(int i = 0; i < userCount; i++) {
			EssUSERINFO aUser = vUsers[i];
			// Null connection entries produce no row at all.
			if(aUser != null) {
				EssRequestInfo aRequestInfo = new EssRequestInfo();
				aRequestInfo.setUserName(aUser.getName());
				aRequestInfo.setAppName(aUser.getAppName());
				aRequestInfo.setDbName(aUser.getDbName());
				aRequestInfo.setLoginTime(aUser.getLastLogin());
				aRequestInfo.setDbConnectTime(aUser.getDbConnectTime());
				// The raw ID, including -1, is what the request search below compares against.
				// Only the stored row value is rewritten.
				long aLogId = aUser.getLoginId();

				// A login ID of -1 is stored as 0 in the row, but matching still uses -1, so a
				// request reporting -1 would still merge here.
				if(aLogId == -1) {
					aRequestInfo.setLoginId(0);
				} else {
					aRequestInfo.setLoginId(aLogId);
				}

				// Starts blank and is replaced only when a matching request supplies a source
				// machine.
				aRequestInfo.setLoginSourceMachine("");

				// j ends at requestCount when no request matches this login
				int j = 0;
				for(; j < requestCount; j++) {
					if(aLogId != vRequests[j].getLoginId()) {
					   continue;
					}
                    // The flag is set but never tested during matching, so two connections sharing
                    // a login ID can both copy the same request.
                    requestMerged[j] = true;
					aRequestInfo.setRequestString(vRequests[j].getRequestString());
					aRequestInfo.setTimeStarted(vRequests[j].getTimeStarted());
					aRequestInfo.setLoginSourceMachine(vRequests[j].getLoginSourceMachine());
					aRequestInfo.setState(vRequests[j].getState());
					// Only the first request with a matching ID is merged. In the example, r2 also
					// has id 5 but stays unmerged and becomes its own row.
					break;
				}
				if(j == requestCount) {
					// "none" marks a connection that had no matching request. The other request
					// fields keep whatever a new EssRequestInfo holds.
					aRequestInfo.setRequestString("none");
				}
				vResultList.addElement(aRequestInfo);
			}
		}

		// Leftover requests are added as the very objects ListRequests returned; nothing copies
		// them.
		for(int j = 0; j < requestCount; j++) {
			if(!requestMerged[j]) {
				vResultList.addElement(vRequests[j]);
			}
		}

		size = vResultList.size();
		// In the example, 2 connection rows plus 2 leftovers give size 4. Zero rows skips
		// allocation, and the null from the start is returned.
		if(size > 0) {
			result = new EssRequestInfo[size];
			for(int i = 0; i < size; i++) {
				result[i] = (EssRequestInfo)vResultList.elementAt(i);
			}
			return result;
		} else {
			return result;
		}
	}

	static{
		// System.loadLibrary searches java.library.path for the platform form of "eds". OS
		// detection runs only after a successful load.
		try{
			System.loadLibrary("eds");
			String osName = System.getProperty("os.name");
			if((osName != null) &&(osName.startsWith("Windows") == true)) {
				isWindows = true;
			}
		} catch (final UnsatisfiedLinkError ae) {
			String libName = "eds";
			// Maps the bare name to the platform file name, such as "libeds.so" on Linux or
			// "eds.dll" on Windows. The result is used only for the message.
			libName = System.mapLibraryName(libName);
			// Where the mapped name ends in ".a", the message shows ".so" instead: "libeds.a"
			// becomes "libeds.so". This changes only the text printed, not what was searched for.
			if((libName != null) &&(libName.endsWith(".a") == true)) {
				libName = libName.substring(0, libName.indexOf(".a")) + ".so";
			}
			System.err.println("FATAL ERROR : " +"Could not load library : " + libName);
			// The stack trace is printed only when Constants.getDebug returns true; the one-line
			// message is always written to standard error.
			if((Constants.getDebug() == true)) {
				ae.printStackTrace();
			}

			// Ends the JVM with status 1, so no native method can be called and the flag below is
			// not set.
			System.exit(1);
		}
		// Reached only after the library loaded, with isWindows already decided.
		APIINITIALIZED = true;
	}
}
