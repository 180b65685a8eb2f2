/*
 * Declares the Java side of a native server API: nearly every method is a JNI binding, loaded by
 * the static initializer before any call can run, and most take a long handle, hCtx, as their
 * first argument. A few methods are plain Java. GetOSInfo, GetProcessList and IsProcessRunning
 * pick a Windows native path or a JVM or ProcessList path from the isWindows flag. Init and Term
 * serialize their native calls on one shared lock. ListConnectionsAndRequests merges two native
 * listings into one array. EssMdxExecuteQueryReturnXML runs an MDX query on its own handle and
 * frees it afterwards. GetTotalProcessMemoryUnits can fall back to running ps on SunOS.
 */
package com.ralnetia.services.olap.main;

import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssCalcLIST;
import com.ralnetia.api.datasource.EssFilterRow;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.api.datasource.SystemInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds only static members, so it is used without instances. Its shared state is the three static
 * fields below, fixed by the static initializer apart from the lock, which Init and Term use at
 * run time.
 */
public class EssMAPI {
  /**
   * Init and Term both synchronize on this object, so their native calls never overlap each other.
   * It is public, so other code can take the same lock to keep its own work out of an init or term
   * in progress.
   */
  public static final Object inittermlock = new Object();
  /**
   * Set to true only as the last step of the static initializer. A failed library load ends the
   * JVM before that step, so a loaded class normally sees true.
   */
  static boolean APIINITIALIZED = false;
  /**
   * Computed once from the os.name property. It decides whether the process and OS queries go to
   * the Windows-only natives or to the Java and ProcessList paths.
   */
  static boolean isWindows = false;

  static { 
    // Both locals start as null; libFileName is filled in only on the failure path.
    String OSNames = null;
    String libFileName = null;

    try {
      // The native library must load before any native method in this class can be called. On
      // failure the JVM raises UnsatisfiedLinkError, which the catch below handles.
      System.loadLibrary(Constants.getJNILibraryName());
      // The OS is checked only after a successful load. A missing property leaves isWindows false.
      OSNames = System.getProperty("os.name");
      // This is a prefix test, so any os.name beginning with "Windows", such as "Windows 10" or
      // "Windows Server 2019", sets the flag, while "Linux" or "SunOS" leaves it false.
      if ((OSNames != null) && (OSNames.startsWith("Windows"))) {
		isWindows = true;
      }
    } catch (UnsatisfiedLinkError err) {
      // System.mapLibraryName applies the platform naming convention to the same name that
      // loadLibrary was given, for example adding a "lib" prefix and a suffix on Unix-like
      // systems.
      libFileName = System.mapLibraryName(Constants.getJNILibraryName());
      // map library name may return x.a; derive the .so name from it
      if(libFileName != null && libFileName.endsWith(".a")) {
        // Cuts at the first ".a" in the name and appends ".so", so "libdemo.a" becomes
        // "libdemo.so".
        libFileName = libFileName.substring(0, libFileName.indexOf(".a")) + ".so";
      }
      // The stack trace of the link error is printed only when debug output is on; otherwise the
      // failure is silent.
      if (Constants.getDebug()) {
        err.printStackTrace();
      }  
      // Exits the whole JVM with status 1 rather than throwing, so no caller ever sees a
      // half-initialized class or a catchable error from the load failure.
      System.exit(1);
    }

    // Reached only when the load and the OS check finished without an exception.
    APIINITIALIZED = true;
  }

  /**
   * Activate and ActivateAsUser return a long value from the native layer and report failures as
   * EssMAPIException, like most natives here.
   */
  public static native long Activate(String userName, String password, String server) throws EssMAPIException;
  public static native long ActivateAsUser(String asUserName, String unused1, String unused2, String userName, String password, String server) throws EssMAPIException;
  /**
   * The queries that take a server string are overloads of the no-argument forms below. The
   * no-argument forms have no handle parameter, while GetTotalSystemInfo also has an overload that
   * takes hCtx.
   */
  public static native EssSystemInfo GetSystemInfo(String server) throws EssMAPIException;
  public static native EssOSInfo GetOSInfo(String server) throws EssMAPIException;
  public static native EssMemoryInfo GetMemoryInfo(String server) throws EssMAPIException;
  public static native EssSystemPerformanceInfo GetSystemPerformanceInfo(String server) throws EssMAPIException;
  public static native EssSystemInfo GetSystemInfo() throws EssMAPIException;
  public static native EssTotalSystemInfo GetTotalSystemInfo() throws EssMAPIException;
  public static native EssTotalSystemInfo GetTotalSystemInfo(long hCtx) throws EssMAPIException;
  /**
   * On Windows the result comes from the native GetWindowsOSInfo. Elsewhere it is built from the
   * running JVM's own system properties, so no native call is made and the values describe the
   * machine hosting this JVM.
   */
  public static EssOSInfo GetOSInfo() throws EssMAPIException {
    EssOSInfo ret = null;
    //call appropriate method depending on whether it's windows or not
    if (isWindows == true) 
		ret = EssMAPI.GetWindowsOSInfo();
	else
      ret = new EssOSInfo(System.getProperty("os.name"), System.getProperty("os.version"), System.getProperty("os.arch"));
    return ret;
  }


  public static native EssMemoryInfo GetMemoryInfo() throws EssMAPIException; 
 
 
  /**
   * Chooses the source by platform: a Windows native listing, or ProcessList for every other OS.
   * The result can be null, so callers should check for that, as IsProcessRunning does before
   * using it.
   */
  public static String[] GetProcessList() throws EssMAPIException {
    String[] plist = null;
    if (isWindows == true) {
		plist = EssMAPI.GetWindowsProcessList();
	} else {
		plist = ProcessList.getUnixProcessList();
	}
	return plist;
  }

  public static native EssSystemPerformanceInfo GetSystemPerformanceInfo() throws EssMAPIException;

  private static native EssOSInfo GetWindowsOSInfo() throws EssMAPIException;

  private static native EssOSInfo GetUnixOSInfo() throws EssMAPIException;

  private static native String[] GetWindowsProcessList() throws EssMAPIException;

  /**
   * On Windows, checks the name, fetches the whole process list and does a case-insensitive suffix
   * search. On other platforms the check, including any null or empty name, is left entirely to
   * ProcessList.
   */
  public static boolean IsProcessRunning(String process) throws EssMAPIException {
    boolean isProcessRunning = false;
    if (isWindows == true) {
	  // A null or empty name is rejected only on the Windows branch; it throws EssMAPIException
	  // before any listing is made.
	  if ((process != null) && (process.length() != 0)) {
	    String[] plist = EssMAPI.GetProcessList();
		// A null listing from the native call becomes an exception instead of a false result, so
		// "not running" is never reported when the list could not be read.
		if (plist == null) {
		  throw EssMAPIException.create("GetProcessList_failed", null);
		}
		//if at least one application is running we return true
		int i;
		//for windows, we need to compare with lower case insensitive. Also for windows 
		//if the user does not specify a ".exe" or other binary extension if will fail
		//even though the process is listed/running. The strategy is to automatically append
		//".exe" to the process name specified by the user. If the the process ends in some other
		//extension like ".dll", no string will be appended and hence it will fail. But this is
		//not a common use case
		if (process.indexOf(".") == -1) { //no extensions present
		  // A name with no dot gets ".exe" appended, so "Server" becomes "server.exe". Any dot at
		  // all, even inside the name, stops the append.
		  process = process.concat(".exe").toLowerCase();
		} 
		// Lower-casing again covers names that already had an extension, so "Tool.EXE" becomes
		// "tool.exe" before the comparison.
		process = process.toLowerCase();
		for (i=0; i<plist.length; i++) {
		  // This is a suffix match on lower-cased strings, so full paths in the list still match.
		  // For example, "Ralnetia" becomes "ralnetia.exe" and matches "C:\hyp\ESSBASE.EXE", but
		  // "base.exe" would match it too. Null entries are skipped.
		  if ((plist[i] != null) && (plist[i].toLowerCase().endsWith(process))) {
		    // One match is enough, so the loop stops at the first hit.
		    isProcessRunning = true;
			break;
		  } 
		}
	  } else {
	    throw EssMAPIException.create("Process_name_cannot_be_null", null);
	  }
	} else {
		// The process name is passed through unchanged, with no ".exe" handling and no case
		// folding here.
		isProcessRunning = ProcessList.isUnixProcessRunning(process);
	}
	return isProcessRunning;
  }

  /**
   * This overload asks the native side about a named server instead of listing local processes in
   * Java.
   */
  public static native boolean IsProcessRunning(String process, String server) throws EssMAPIException;
  /**
   * The user calls work on the handle given as hCtx. Reads return info objects or arrays, and the
   * Set calls take the same object types back.
   */
  public static native EssUSERINFO[] ListUsers(long hCtx, String A, String B) throws EssMAPIException;
  public static native void CreateUser(long hCtx, String userName, String password) throws EssMAPIException;
  public static native void DeleteUser(long hCtx, String userName) throws EssMAPIException;
  public static native void RenameUser(long hCtx, String userName, String newName) throws EssMAPIException;
  public static native EssUSERINFO GetUser(long hCtx, String userName) throws EssMAPIException;
  public static native void SetUser(long hCtx, EssUSERINFO userInfo) throws EssMAPIException;
  public static native void ResetUser(long hCtx, String userName) throws EssMAPIException;
  public static native void SetPassword(long hCtx, String userName, String password) throws EssMAPIException;
  public static native EssUSERAPP[] GetApplicationAccess(long hCtx, String userName, String appName) throws EssMAPIException;
  public static native void SetApplicationAccess(long hCtx, EssUSERAPP[] userAppInfoArray) throws EssMAPIException;
  public static native EssUSERDB[] GetDatabaseAccess(long hCtx, String A, String B, String C) throws EssMAPIException;
  public static native void SetDatabaseAccess(long hCtx, EssUSERDB[] userDBInfoArray) throws EssMAPIException;
  public static native EssCalcLIST GetCalcList(long hCtx, String A, String B, String C) throws EssMAPIException;
  public static native void SetCalcList(long hCtx, String A, String B, String C, EssCalcLIST calcListObj) throws EssMAPIException;
  public static native EssUSERINFO[] ListConnections(long hCtx) throws EssMAPIException;
  public static native EssLOCKINFO[] ListLocks(long hCtx, String A, String B) throws EssMAPIException;
  public static native void RemoveLocks(long hCtx, String A, String B, long C) throws EssMAPIException;
  /**
   * BeginDataloadEx takes one more boolean than BeginDataload. EndDataload, declared below,
   * returns an EssMBRERR array.
   */
  public static native void BeginDataload(long hCtx, boolean A, boolean B, boolean C, EssOBJDEF rulesObject) throws EssMAPIException;
  public static native void BeginDataloadEx(long hCtx, boolean A, boolean B, boolean C, EssOBJDEF rulesObject, boolean D) throws EssMAPIException;
  public static native void ClearDatabase(long hCtx) throws EssMAPIException;
  public static native void CopyDatabase(long hCtx, long hOtherCtx, String application, String database, String otherApplication, String otherDatabase) throws EssMAPIException;
  /**
   * The four-argument overload fixes storageType to false and delegates to the native
   * five-argument form.
   */
  public static void CreateDatabase(long hCtx, String application, String database, short dbtype) throws EssMAPIException {
    CreateDatabase(hCtx, application, database, dbtype, false);
  }
  public static native void CreateDatabase(long hCtx, String application, String database, short dbtype, boolean storageType) throws EssMAPIException;
  public static native void DeleteDatabase(long hCtx, String application, String database) throws EssMAPIException;
  public static native EssMBRERR[] EndDataload(long hCtx) throws EssMAPIException;
  public static native EssRATEINFO[] GetCurrencyRateInfo(long hCtx) throws EssMAPIException;
  /**
   * GetDatabaseInfo returns a single EssDBINFO and GetDatabaseInfoEx an array for the same
   * application and database arguments.
   */
  public static native EssDBINFO GetDatabaseInfo(long hCtx, String application, String database) throws EssMAPIException;
  public static native EssDBINFO[] GetDatabaseInfoEx(long hCtx, String application, String database) throws EssMAPIException;
  public static native String GetDatabaseNote(long hCtx, String application, String database) throws EssMAPIException;
  public static native EssDBSTATE GetDatabaseState(long hCtx, String application, String database) throws EssMAPIException;
  public static native EssDBSTATS GetDatabaseStats(long hCtx, String application, String database) throws EssMAPIException;
  public static native EssAPPDB[] ListCurrencyDatabases(long hCtx, String appInfo) throws EssMAPIException;
  public static native EssAPPDB[] ListDatabases(long hCtx, String appInfo) throws EssMAPIException;
  public static native void LoadDatabase(long hCtx, String application, String database) throws EssMAPIException;
  public static native void RenameDatabase(long hCtx, String application, String database, String newName) throws EssMAPIException;
  public static native void SetDatabaseNote(long hCtx, String application, String database, String dbNote) throws EssMAPIException;
  public static native void SetDatabaseState(long hCtx, String application, String database, EssDBSTATE dbState) throws EssMAPIException;
  public static native void UnloadDatabase(long hCtx, String application, String database) throws EssMAPIException;
  public static native void ValidateDB(long hCtx, String application, String database) throws EssMAPIException;
  /**
   * Report and ReportComplete take the same arguments; only ReportComplete returns a String. The
   * Begin and End forms below take no text of their own.
   */
  public static native String Report(long hCtx, boolean A, boolean B, String C) throws EssMAPIException;
  public static native String ReportComplete(long hCtx, boolean A, boolean B, String C) throws EssMAPIException;
  public static native void BeginReport(long hCtx, boolean A, boolean B) throws EssMAPIException;
  public static native void EndReport(long hCtx) throws EssMAPIException;
  public static native void Update(long hCtx, boolean A, boolean B, String C) throws EssMAPIException;
  public static native void BeginUpdate(long hCtx, boolean A, boolean B) throws EssMAPIException;
  /**
   * The Utf8 variants mirror Update and BeginUpdate with the same parameter lists.
   */
  public static native void UpdateUtf8(long hCtx, boolean A, boolean B, String C) throws EssMAPIException;
  public static native void BeginUpdateUtf8(long hCtx, boolean A, boolean B) throws EssMAPIException;
  public static native void EndUpdate(long hCtx) throws EssMAPIException;
  /**
   * GetString returns text and GetStringAsByteArray raw bytes. Both take only the handle, so what
   * they return depends on native state kept for that handle.
   */
  public static native String GetString(long hCtx) throws EssMAPIException;
  public static native byte[] GetStringAsByteArray(long hCtx) throws EssMAPIException;
  public static native void SendString(long hCtx, String send) throws EssMAPIException;
  /**
   * Calc is the only calc entry point here that takes an EssCalcClientParams object as well as the
   * source text.
   */
  public static native void Calc(long hCtx, boolean A, String sourceText, EssCalcClientParams params) throws EssMAPIException;
  public static native void BeginCalc(long hCtx, boolean A) throws EssMAPIException;
  public static native void EndCalc(long hCtx) throws EssMAPIException;
  public static native void DefaultCalc(long hCtx) throws EssMAPIException;
  public static native String GetDefaultCalc(long hCtx) throws EssMAPIException;
  public static native void SetDefaultCalc(long hCtx, String calcspec) throws EssMAPIException;
  /**
   * Creates a new context from an existing one and returns it as a long value.
   */
  public static native long CreateLocalContext(long hCtx, String server, String loginNotUsed) throws EssMAPIException;
  public static native void DeleteLocalContext(long hCtx) throws EssMAPIException;
  public static native long GetAPIVersion() throws EssMAPIException;
  public static native EssVERSION GetVersion(long hCtx) throws EssMAPIException;
  /**
   * Private, so it can be reached only through Init, which holds inittermlock around the call.
   */
  private static native long InitP(EssINIT iphCtx, boolean debug) throws EssMAPIException;
  
  /**
   * The one-argument form passes false as the flag.
   */
  public static long Init(EssINIT iphCtx) throws EssMAPIException {
    return Init(iphCtx, false);
  }
  
  /**
   * The boolean is forwarded unchanged as InitP's second argument, the parameter InitP names
   * debug.
   */
  public static long Init(EssINIT iphCtx, boolean isEncryptEnabled ) throws EssMAPIException {		
		 // The lock is held for the whole native call, so a concurrent Term on another thread
		 // waits until this Init returns or throws.
		 synchronized (EssMAPI.inittermlock) {
		  return EssMAPI.InitP(iphCtx, isEncryptEnabled );
		  }
  		
  }
  public static native EssLOGIN Login(long hCtx, String user, String password, String appName) throws EssMAPIException;
  public static native EssLOGIN LoginEx(long arg1, String arg2, String arg3) throws EssMAPIException;
  public static native EssLOGIN LoginSetPassword(long arg1, String arg2, String arg3, String arg4, String arg5) throws EssMAPIException;
  public static native void Logout(long hCtx) throws EssMAPIException;
  public static native void LogoutUser(long A, long B) throws EssMAPIException;
  public static native long LogSize(long A, boolean B, String C) throws EssMAPIException;
  public static native void ShutdownServer(long A, String B, String C, String D) throws EssMAPIException;
  //Synchronizing on a static object always provides a class level lock. 
private static native void TermP(long lhctx) throws EssMAPIException;
  
  /**
   * Takes the same lock as Init, so a termination cannot interleave with an initialization running
   * on another thread.
   */
  public static void Term(long lhctx) throws EssMAPIException{
	  synchronized (EssMAPI.inittermlock) {
		EssMAPI.TermP(lhctx);
	  }
	}
  /**
   * Takes only the handle and returns nothing, so a failure can surface only as EssMAPIException.
   */
  public static native void ValidateHCtx(long arg1) throws EssMAPIException;
  public static native void WriteToLogFile(long hCtx, boolean dup, String A) throws EssMAPIException;
  public static native EssPROCSTATE GetProcessState(long hCtx) throws EssMAPIException;
  public static native EssPROCSTATE GetProcessStateReport(long hCtx) throws EssMAPIException;
  public static native void CancelProcess(long hCtx) throws EssMAPIException;
  public static native int CancelProcessReport(long hCtx) throws EssMAPIException;
  public static native void GetLogFile(long hCtx, String A, long B, String C) throws EssMAPIException;
  public static native void DeleteLogFile(long hCtx, String A) throws EssMAPIException;
  public static native EssGLOBAL GetGlobalState(long hCtx) throws EssMAPIException;
  public static native void SetGlobalState(long hCtx, EssGLOBAL globalObj) throws EssMAPIException;
  /**
   * Takes no handle, so the path it sets is not bound to any one context.
   */
  public static native void SetPath(String path) throws EssMAPIException;
  public static native String GetLocalPath(long hCtx, long appid, String ssn, String appn, String dbn, boolean unk) throws EssMAPIException;
  /**
   * The object calls all take an objectLocation number together with application and database
   * names. CopyObject also takes a second handle for the target side.
   */
  public static native EssOBJINFO[] ListObjects(long hCtx, long objectLocation, String application, String database) throws EssMAPIException;
  public static native EssOBJINFO GetObjectInfo(long hCtx, long objectLocation, String application, String database, String object) throws EssMAPIException;
  public static native void GetObject(long hCtx, long objectLocation, String application, String database, String source, String destination, boolean unknown) throws EssMAPIException;
  public static native void PutObject(long hCtx, long objectLocation, String application, String database, String source, String destination, boolean unknown) throws EssMAPIException;
  public static native void LockObject(long hCtx, long objectLocation, String application, String database, String object) throws EssMAPIException;
  public static native void UnlockObject(long hCtx, long objectLocation, String application, String database, String object) throws EssMAPIException;
  public static native void CreateObject(long hCtx, long objectLocation, String application, String database, String object) throws EssMAPIException;
  public static native void DeleteObject(long hCtx, long objectLocation, String application, String database, String object) throws EssMAPIException;
  public static native void RenameObject(long hCtx, long objectLocation, String application, String database, String object, String newName) throws EssMAPIException;
  public static native void CopyObject(long hCtx, long otherCtx, long objectLocation, String application, String database, String otherApplication, String otherDatabase, String object, String newName) throws EssMAPIException;
  /**
   * The filter calls pass the one- and two-letter string arguments straight through to the native
   * layer.
   */
  public static native String[] ListFilters(long hCtx, String A, String B) throws EssMAPIException;
  public static native EssFilter GetFilter(long hCtx, String A, String B, String C) throws EssMAPIException;
  /**
   * Takes only the handle, so which filter's row it returns depends on state the native layer
   * keeps for hCtx from an earlier call.
   */
  public static native EssFilterRow GetFilterRow(long hCtx) throws EssMAPIException;
  public static native void SetFilter(long hCtx, String A, String B, String C, boolean D, short E) throws EssMAPIException;
  /**
   * The row number is a short, so only values from -32768 to 32767 can be passed.
   */
  public static native void SetFilterRow(long hCtx, String flrString, short fltRowNo) throws EssMAPIException;
  public static native String[] GetFilterList(long hCtx, String A, String B, String C) throws EssMAPIException;
  public static native void SetFilterList(long hCtx, String A, String B, String C, String[] D) throws EssMAPIException;
  public static native void DeleteFilter(long hCtx, String A, String B, String C) throws EssMAPIException;
  public static native void RenameFilter(long hCtx, String A, String B, String C, String D) throws EssMAPIException;
  public static native void CopyFilter(long hCtx, long A, String B, String C, String D, String E, String F, String G) throws EssMAPIException;
  public static native void VerifyFilter(long hCtx, String A, String B) throws EssMAPIException;
  public static native void VerifyFilterRow(long hCtx, String flrString) throws EssMAPIException;
  /**
   * The alias calls work on per-handle state; GetAlias and ListAliases take no names.
   */
  public static native String[] ListAliases(long hCtx) throws EssMAPIException;
  public static native void LoadAlias(long hCtx, String A, String B) throws EssMAPIException;
  public static native String GetAlias(long hCtx) throws EssMAPIException;
  public static native void SetAlias(long hCtx, String A) throws EssMAPIException;
  public static native EssMBRALT[] DisplayAlias(long hCtx, String A) throws EssMAPIException;
  public static native void RemoveAlias(long arg1, String arg2) throws EssMAPIException;
  public static native void ClearAliases(long hCtx) throws EssMAPIException;
  /**
   * A location alias bundles server, application, database, level and time strings under one alias
   * name; DeleteLocationAlias needs only the name.
   */
  public static native void CreateLocationAlias(long hCtx, String aliasName, String server, String application, String database, String level, String time) throws EssMAPIException;
  public static native void DeleteLocationAlias(long hCtx, String aliasName) throws EssMAPIException;
  public static native EssLocationAlias GetLocationAliasList(long hCtx) throws EssMAPIException;
  
  /**
   * The LRO calls pass EssLRODESC and EssLROHANDLE objects between Java and native code; the
   * catalog and delete-cell calls take arrays of cell references.
   */
  public static native void LROAddObject(long hCtx, String[] lraoutData, short lraoutType, EssLRODESC lrainData) throws EssMAPIException;
  public static native EssLRODESC[] LRODeleteCellObjects(long hCtx, String[] cellRef) throws EssMAPIException;
  public static native void LRODeleteObject(long hCtx, EssLROHANDLE lrainHandle) throws EssMAPIException;
  public static native EssLRODESC[] LROGetCatalog(long hCtx, String[] cellRef) throws EssMAPIException;
  public static native EssLRODESC LROGetObject(long hCtx, EssLROHANDLE lrainHandle, String lraoutData, short lraoutType) throws EssMAPIException;
  public static native EssLRODESC[] LROListObjects(long hCtx, String lraoutData, long lraoutLength) throws EssMAPIException;
  public static native EssLRODESC[] LROPurgeObjects(long hCtx, String lraoutData, long lraoutLength) throws EssMAPIException;
  public static native void LROUpdateObject(long hCtx, EssLROHANDLE lrainHandle, short lrainType, EssLRODESC lrainDesc) throws EssMAPIException;

/* Direct Table Access APIs. */

public static native EssDTAPIINFO DTAPIGetInfo(long hCtx) throws EssMAPIException;

/**
 * DTAPISetInfoWithOptionOn, declared below, takes the same EssDTAPIINFO argument.
 */
public static native void DTAPISetInfo(long hCtx, EssDTAPIINFO esdtapiInfo) throws EssMAPIException;

public static native void DTAPISetConnection(long hCtx, String[]arg2, String password) throws EssMAPIException;

public static native EssDTAPIREPORT[] DTAPIGetReports(long hCtx) throws EssMAPIException;

public static native EssDTAPIERROR DTAPIGetError(long hCtx) throws EssMAPIException;

/**
 * DTAPIInit returns a long value, while the other DTAPI calls take only hCtx and return data or
 * nothing.
 */
public static native long DTAPIInit(long hCtx) throws EssMAPIException;

public static native void DTAPIClose(long hCtx) throws EssMAPIException;

public static native void DTAPIExit(long hCtx) throws EssMAPIException;

public static native void DTAPIConnect(long hCtx) throws EssMAPIException;

public static native void DTAPIExecuteReport(long hCtx, long bufferSize) throws EssMAPIException;

/**
 * Rows come back wrapped in an EssDTAPIDATAArray object rather than as a plain array.
 */
public static native EssDTAPIDATAArray DTAPIGetData(long hCtx)  throws EssMAPIException;

public static native EssDTAPICOLUMN[] DTAPIGetColumns(long hCtx)  throws EssMAPIException;

public static native String[] DTAPIGetFilterData(long hCtx, EssDTAPICOLUMN colInfo) throws EssMAPIException;

public static native String[] DTAPIGetFilterDescConditions(long hCtx) throws EssMAPIException;

public static native void DTAPISetFilterDescConditions(long hCtx, String[] filterConditions) throws EssMAPIException;

public static native void DTAPISetInfoWithOptionOn(long hCtx, EssDTAPIINFO esdtapiInfo)  throws EssMAPIException;

public static native void DTAPIServerCancel(long hCtx)  throws EssMAPIException;


public static native EssActiveInfo GetActive(long hCtx) throws EssMAPIException; 

/**
 * Also declares IllegalArgumentException; native code can raise it like any unchecked exception,
 * whether or not it is declared.
 */
public static native long SetActive(long hCtx, String applicationCure, String databaseCurdb) throws EssMAPIException, IllegalArgumentException;

public static native void ClearActive(long hCtx) throws EssMAPIException; 

public static native String[] ListApplications(long hCtx) throws EssMAPIException;

public static native void CreateApplication(long hCtx, String applicationAppn) throws EssMAPIException,IllegalArgumentException;

public static native void DeleteApplication(long hCtx, String applicationAppn) throws EssMAPIException,IllegalArgumentException;

public static native void RenameApplication(long hCtx, String applicationAppn, String newapplicationNewname) throws EssMAPIException,IllegalArgumentException;

/**
 * Copies with two handles, one for each side of the copy.
 */
public static native void CopyApplication(long hCtx, long tohCtxTohCtx, String applicationAppn, String newapplicationNewname) throws EssMAPIException,IllegalArgumentException;

/**
 * Plain Java wrapper: it forwards every argument to EssCopyApplication.copyApplication and fixes
 * the final flag to false.
 */
public static void CopyApplicationAcrossServers(long hCtx, long tohCtxTohCtx, String applicationAppn,   String newapplicationNewname, String tousernameTousername) throws EssMAPIException {
	EssCopyApplication.copyApplication(hCtx, tohCtxTohCtx, applicationAppn,  newapplicationNewname,  tousernameTousername, false);
}

/**
 * Same as the overload above, but the caller supplies the final flag as useExtAuth.
 */
public static void CopyApplicationAcrossServers(long hCtx, long tohCtxTohCtx, String applicationAppn,   String newapplicationNewname, String tousernameTousername,boolean useExtAuth) throws EssMAPIException {
	EssCopyApplication.copyApplication(hCtx, tohCtxTohCtx, applicationAppn,  newapplicationNewname,  tousernameTousername, useExtAuth);
}


/**
 * Returns an array of EssAppInfoEx for one application name.
 */
public static native EssAppInfoEx[] GetApplicationInfoEx(long hCtx, String applicationAppn) throws EssMAPIException, IllegalArgumentException;

public static native EssAPPState GetApplicationState(long hCtx, String applicationAppn) throws EssMAPIException, IllegalArgumentException;

public static native void SetApplicationState(long hCtx, String applicationAppn, EssAPPState requiredappstateAppstate) throws EssMAPIException;

public static native EssAPPInfo GetApplicationInfo(long hCtx, String applicationAppn) throws EssMAPIException,IllegalArgumentException;

public static native void LoadApplication(long hCtx, String applicationAppn) throws EssMAPIException,IllegalArgumentException;

public static native void UnloadApplication(long hCtx, String applicationAppn) throws EssMAPIException,IllegalArgumentException;

public static native void QueryDatabaseMembers(long hCtx, String database) throws EssMAPIException,IllegalArgumentException;

/**
 * SetSpanRelationalSource and ClrSpanRelationalSource take only the handle and toggle a setting
 * kept for it.
 */
public static native void SetSpanRelationalSource(long hCtx) throws EssMAPIException;

public static native void ClrSpanRelationalSource(long hCtx) throws EssMAPIException;

/**
 * CheckMemberName returns a boolean, while the two calls below return info objects for the same
 * member name.
 */
public static native boolean CheckMemberName(long hCtx, String memberNameName) throws IllegalArgumentException, EssMAPIException;

public static native EssMemberInfo GetMemberInfo(long hCtx, String memberNameName) throws IllegalArgumentException, EssMAPIException;

public static native EssMemberCalcInfo GetMemberCalc(long hCtx, String memberNameName) throws IllegalArgumentException, EssMAPIException;


public static native EssDimensionInfo[] GetDimensionInfo(long hCtx, String dimensionDimn) throws EssMAPIException;

/**
 * BuildDimension and BuildDimFile take their rules file and data source in opposite argument
 * orders, so callers must follow each signature.
 */
public static native void BuildDimension(long hCtx, EssOBJDEF rulesFileRulesfile, EssOBJDEF dataSourceDatasrc, EssMBRUser outlineSellOutline, String dimensionDimension) throws EssMAPIException;

public static native void BuildDimFile(long hCtx, EssOBJDEF dataSource, EssOBJDEF rulesFile, EssMBRUser outline, String dimensionsToBuild, boolean preserveMembers)throws IllegalArgumentException, EssMAPIException;

public static native void BuildDimStart(long hCtx) throws EssMAPIException;

/**
 * Takes an array of prompt strings and returns an array of EssATTRIBUTE.
 */
public static native EssATTRIBUTE[] CheckAttributes(long hCtx, String[] attributesPrompts) throws IllegalArgumentException, EssMAPIException;

public static native EssAttributeInfo[] GetAssociatedAttributesInfo(long hCtx, String attributeDimnDimension, String attributeDimensions) throws EssMAPIException;

public static native EssAttributeInfo GetAttributeInfo(long hCtx, String attributeDimensions) throws EssMAPIException;

public static native EssATTRSPECS GetAttributeSpecifications(long hCtx) throws EssMAPIException;


/**
 * Group calls mirror the user calls above; AddToGroup and DeleteFromGroup take a group name and a
 * user name.
 */
public static native EssUSERINFO[] ListGroups(long hCtx, String applicationAppn, String databaseDbn) throws EssMAPIException;

public static native void CreateGroup(long hCtx, String groupName) throws IllegalArgumentException, EssMAPIException;

public static native void DeleteGroup(long hCtx, String groupName) throws IllegalArgumentException, EssMAPIException;

public static native void RenameGroup(long hCtx, String groupName, String newGroupName) throws IllegalArgumentException, EssMAPIException;

public static native EssGroupInfo GetGroup(long hCtx, String groupName) throws EssMAPIException;

public static native void SetGroup(long hCtx, EssGroupInfo esp_groupinfo) throws IllegalArgumentException, EssMAPIException;

public static native String[] GetGroupList(long hCtx, String groupName) throws EssMAPIException;

/**
 * Replaces the list for groupName with the given array.
 */
public static native void SetGroupList(long hCtx, String groupName, String[] groupsGrouplist) throws EssMAPIException;

public static native void AddToGroup(long hCtx, String groupName, String username) throws IllegalArgumentException, EssMAPIException;

public static native void DeleteFromGroup(long hCtx, String groupName, String username) throws IllegalArgumentException, EssMAPIException;


/**
 * Every variable call takes an EssVARIABLE as input; GetVariable and ListVariables return objects
 * of the same type.
 */
public static native void CreateVariable(long hCtx, EssVARIABLE variableVars) throws IllegalArgumentException, EssMAPIException;

public static native void DeleteVariable(long hCtx, EssVARIABLE variableVars) throws IllegalArgumentException, EssMAPIException;

public static native EssVARIABLE GetVariable(long hCtx, EssVARIABLE variableVars) throws EssMAPIException;

public static native EssVARIABLE[] ListVariables(long hCtx, EssVARIABLE variableVars) throws IllegalArgumentException, EssMAPIException;

/**
 * ArchiveBegin takes a file name that ArchiveEnd does not, and both are keyed by application and
 * database.
 */
public static native void ArchiveBegin(long hCtx, String application, String database, String warfileWarfile) throws EssMAPIException;

public static native void ArchiveEnd(long hCtx, String application, String database) throws IllegalArgumentException, EssMAPIException;

/**
 * Like the other file-based calls here, it takes a second handle next to hCtx.
 */
public static native void CalcFile(long hCtx, long tohCtxTohCtx, String serverServerInfo, String applicationAppn, String databaseDbn, boolean calcScriptL1syntax) throws IllegalArgumentException, EssMAPIException;

/**
 * The two trailing shorts are passed to the native layer unchanged.
 */
public static native void ExportToFile(long hCtx, String application, String database, String exportfilenameExportfile, short parameter, short datafileSQLRelational) throws IllegalArgumentException, EssMAPIException;

/**
 * Returns a raw java.util.Vector whose element type the signature does not fix, so callers must
 * cast.
 */
public static native Vector ImportToRalnetia(long hCtx, EssOBJDEF dataSource, EssOBJDEF rulesFileRulesfile, EssMBRUser outlineSellOutline, boolean updateOutline) throws EssMAPIException;

public static native EssDBFILEINFO[] ListDbFiles(long hCtx, String application, String extensionFileExtension, short fromdate) throws EssMAPIException;

public static native void ReportFile(long hCtx, long tohCtxTohCtx, String toappnameToappname, String appnAppn, String dbnDbn, boolean userrowNcolcolNcolnames, boolean skipmissingSkipmissingsk) throws EssMAPIException;

/**
 * The Complete form returns a String, while ReportFile with the same parameters returns nothing.
 */
public static native String ReportFileComplete(long hCtx, long tohCtxTohCtx, String toappnameToappname, String appnAppn, String dbnDbn, boolean userrowNcolcolNcolnames, boolean skipmissingSkipmissingsk) throws EssMAPIException;

public static native void SetDefaultCalcFile(long hCtx, long tohCtxTohCtx, String applicationAppn, String database, String calcfileExtension) throws EssMAPIException;

public static native void UpdateFile(long hCtx, long tohCtxTohCtx, String toAppName, String database, String inputfileprocalcnames, boolean allcellsReplall, boolean skipmissingSkipmisssk) throws EssMAPIException;

/**
 * UpdateFileUtf8 has the same parameter list as UpdateFile.
 */
public static native void UpdateFileUtf8(long hCtx, long tohCtxTohCtx, String toAppName, String database, String inputfileprocalcnames, boolean allcellsReplall, boolean skipmissingSkipmisssk) throws EssMAPIException;

public static native String DumpPerfStats(long hCtx) throws EssMAPIException;

/**
 * Returns a long size; DumpPerfStats returns the statistics as text.
 */
public static native long GetStatBufSize(long hCtx) throws EssMAPIException;

public static native void ResetPerfStats(long hCtx, long cacheOptioncacheoption, long curCurOnly) throws EssMAPIException;

/**
 * The partition calls mix styles: some return long status values and declare no checked exception,
 * so callers are not forced to catch EssMAPIException from them.
 */
public static native long PartitionApplyOtlChangeFile(long hCtx, short doDefaultConnect, String[] options) throws EssMAPIException;

public static native void PartitionApplyOtlChangeRecs(long hCtx, EssPARTOTLSelectApply info) throws EssMAPIException;

/**
 * Definition files are identified by an int, while contexts use long handles.
 */
public static native long PartitionCloseDefFile(long hCtx, int defnptr);

public static native long PartitionFreeOtlChanges(long hCtx) throws EssMAPIException;

public static native long PartitionReplaceDefFile(long hCtx);

public static native short PartitionValidateLocal(long hCtx, short option);


/**
 * Returns the count as a double, and a failure is not declared as EssMAPIException.
 */
public static native double PartitionGetAreaCellCount(long hCtx, String appName);

public static native EssPartitionInfo[] PartitionGetList(long hCtx, EssPartSelection ppsel);

public static native EssPARTOTLCHGFILE PartitionGetOtlChanges(long hCtx, EssPARTOTLQUERY info);

public static native long PartitionGetReplCells(long hCtx, EssPARTREPL irbelowTarget);

public static native long PartitionPutReplCells(long hCtx, EssPARTREPL ircellnumDataload);

public static native EssPartitionDefFileInfo PartitionNewDefFile(long hCtx, String ssn, EssPARTCONNECTINFO info);

public static native EssPartitionDefFileInfo PartitionOpenDefFile(long hCtx, String location);

public static native long PartitionPurgeOtlChangeFile(long hCtx, EssPARTDEFINED defn, long purgeDataPurgedata);

/**
 * Reads an EssPart for the given definition id; PartitionWriteDefFile takes the same id and an
 * EssPart back.
 */
public static native EssPart PartitionReadDefFile(long hCtx, int defnptr);

public static native EssPARTOTLREAD PartitionReadOtlChangeFile(long hCtx, EssPARTOTLSELECTCHG ppotlsel) throws EssMAPIException;

public static native EssPARTDEFInvalid[] PartitionValidateDefinition(long hCtx, EssPARTSLCTValidate fDate, String info) throws EssMAPIException;

public static native long PartitionResetOtlChangeTime(long hCtx, EssPARTDEFINED defn, EssPARTDEFINED TDate);

public static native long PartitionWriteDefFile(long hCtx, int defnptr, EssPart defn);


public static native long PartitionFreeDefCtx(long hCtx, EssPart defn) throws EssMAPIException;

/**
 * The partition calls from here on are declared without checked exceptions.
 */
public static native void PartitionSave(long hCtx, EssPart ppdef, EssPart ppver, boolean reuse, boolean noav);

public static native void PartitionDelete(long hCtx, EssPart ppdef, EssPart ppver);

public static native void PartitionValidate(long hCtx, EssPart ppdef, EssPart ppver, boolean bCmpr);

public static native void PartitionAlter(long hCtx, EssPart ppdef, EssPart opdef, int mappedItem, String curAlias, String ltrlDimensionSel, int ltrlOptionsLtrlopts);

/**
 * Returns an array of EssPart for one EssPartitionInfo.
 */
public static native EssPart[] PartitionGet(long hCtx, EssPartitionInfo ppinf);

/**
 * Both return int values taken from the handle; GetLoginID further down returns a long and
 * declares EssMAPIException.
 */
public static native int getLoginID(long hCtx);

public static native int getServerPort(long hCtx);

/**
 * Takes no handle and returns a String.
 */
public static native String GetEssLiscence() throws EssMAPIException;

public static native boolean IsEesEnabledInRalnetia(long hCtx) throws EssMAPIException;

public static native EsbLicense GetRalnetiaLicOptions(long hCtx) throws EssMAPIException;

/**
 * Checks by user name alone, without a handle.
 */
public static native boolean IsLicenseValid(String user) throws EssMAPIException;

public static native EssUserPWKey GetUserKey(long hCtx, String userName) throws EssMAPIException;

public static native void SetUserKey(long hCtx, String username, EssUserPWKey userkey) throws EssMAPIException;

/**
 * Reached only through GetPasswordKey, which upper-cases the user name first.
 */
private static native long NativeGetPasswordKey(long hCtx, String username, short pwKey);

/**
 * A null user name returns 0 without any native call. Otherwise the name is upper-cased with the
 * JVM's default locale before it is passed on, so "admin" and "Admin" both reach the native layer
 * as "ADMIN".
 */
public static long GetPasswordKey(long hCtx, String username, short pwKey) {
  long retVal = 0L;
  
  if (username != null) {
    username = username.toUpperCase();
    retVal = EssMAPI.NativeGetPasswordKey(hCtx, username, pwKey);
  }
  
  return retVal;
}



/**
 * CreateFilter has the same parameter list as SetFilter above.
 */
public static native void CreateFilter(long hCtx, String A, String B, String C, boolean D, short E) throws EssMAPIException;

public static native EssRequestInfo[] ListRequests(long hCtx, String applicationNameAppName, String databaseNameDbName, String usernameUserName ) throws EssMAPIException;

/**
 * Takes an EssRequestInfo, the same type that ListRequests returns.
 */
public static native void KillRequest(long hCtx, EssRequestInfo requestData) throws EssMAPIException;

public static native String ListCalcFunctions(long hCtx ) throws EssMAPIException;

/**
 * ExecuteMdxQueryComplete takes the same arguments but returns a String.
 */
public static native void ExecuteMdxQuery(long hCtx, long querylengthQuerylength, String queryString) throws EssMAPIException;

public static native String ExecuteMdxQueryComplete(long hCtx, long querylengthQuerylength, String queryString) throws EssMAPIException;

/**
 * The Complete form below returns a String, while this one returns nothing; both take a query
 * length separately from the query string.
 */
public static native void ReportMdxFile(long hCtx, long querylengthQuerylength, String queryString, String destURLDestURL, String asuserAsuser, boolean abortOnErrorAbortOnErr, boolean suppMissingDataSuppMissingData, long A, long B) throws EssMAPIException;

public static native String ReportMdxFileComplete(long hCtx, long querylengthQuerylength, String queryString, String destURLDestURL, String asuserAsuser, boolean abortOnErrorAbortOnErr, boolean suppMissingDataSuppMissingData, long A, long B) throws EssMAPIException;

/**
 * Takes no arguments and declares no checked exception.
 */
public static native EssLimits GetAPILimitsAndVersion(); 

/**
 * The external-user calls parallel the plain user calls, with extra confirm-password and optional
 * strings.
 */
public static native void CreateExtUser(long hCtx, String userName, String password, String conFirmpassword, String optional) throws EssMAPIException;

public static native EssUSERINFO[] ListExtUsers(long hCtx, String string, String nUllsHouldBeIgnoreD, String nUllsHouldBeignorED) throws EssMAPIException;

public static native EssUSERINFOEX GetUserEx(long hCtx, String password) throws EssMAPIException;

public static native void SetUserEx(long hCtx, EssUSERINFOEX password) throws EssMAPIException;

/**
 * The short and the isLogin string are passed straight to the native layer.
 */
public static native void SetExtUser(long hCtx,short convialdataldataLdata,String userName,String password,String conFirmpassWord, String isLogin) throws EssMAPIException;

public static native EssEXTUSERINFO GetExtUser(long hCtx, String loginidLoginid) throws EssMAPIException;

public static native EssConnectInfo[] ListLogins(long hCtx) throws EssMAPIException;

/**
 * Merges one row per live connection with the request running on it, then adds requests that no
 * connection claimed. Connections with login ids 5 and 7 and requests with ids 7, 9 and 7 give: id
 * 5 with request "none", id 7 with the first id-7 request, then the id-9 request and the second
 * id-7 request as they were.
 */
public static EssRequestInfo[] ListConnectionsAndRequests(long hCtx, String applicationNameAppName, String databaseNameDbName, String usernameUserName)throws EssMAPIException
{
	EssRequestInfo[] listConnAReq=null;
	int i =0;
	int j =0;
	java.util.Vector v = new java.util.Vector();
	EssRequestInfo reqInfo = null;
	EssUSERINFO	lcInfo[] = null;	
	EssRequestInfo lrInfo[] = null;
	boolean markedReq[] = null;
	long srcLoginId = -1;
	int loginCnt = 0;
	int reqCnt = 0;
	// Both native lists are fetched up front, so the merge works on one snapshot of each and can
	// drift from server state taken between the two calls.
	lcInfo = EssMAPI.ListConnections(hCtx);
	lrInfo = EssMAPI.ListRequests(hCtx, applicationNameAppName, databaseNameDbName, usernameUserName );
	// A null listing counts as empty, so either source can be absent without failing.
	if (lcInfo != null)
	{
		loginCnt = lcInfo.length;
	}
	if (lrInfo != null)
	{
		reqCnt = lrInfo.length;
	}
	// One flag per request, all false at first; a flag turns true when a connection claims that
	// request.
	markedReq = new boolean[reqCnt];
	for (i				=0; i<loginCnt;i++)
	{
		EssUSERINFO esplcInfo = lcInfo[i];
		// Null connection entries are skipped and add nothing to the result.
		if (esplcInfo == null)
		{
			continue;
		}
		reqInfo	= new EssRequestInfo();
		reqInfo.setUserName(esplcInfo.getName());
		reqInfo.setAppName(esplcInfo.getAppName());
		reqInfo.setDbName(esplcInfo.getDbName());
		reqInfo.setLoginTime(esplcInfo.getLastLogin());
		reqInfo.setDbConnectTime(esplcInfo.getDbConnectTime());
		srcLoginId = esplcInfo.getLoginId();
		// A login id of -1 is written as 0 in the output, but srcLoginId keeps -1, so matching
		// below still compares against -1.
		if (srcLoginId == -1)						
		{
			reqInfo.setLoginId(0);
		}
		else
		{
			reqInfo.setLoginId(srcLoginId);
		}
		// Default source machine for a connection with no request; a match overwrites it.
		reqInfo.setLoginSourceMachine("");
		for (j=0; j < reqCnt; j++)
		{
			// Requests are matched on login id only, not on user, application or database names.
			if (srcLoginId != lrInfo[j].getLoginId())
			{
				continue;
			}
			markedReq[j] =true;
			reqInfo.setRequestString(lrInfo[j].getRequestString());
			reqInfo.setTimeStarted(lrInfo[j].getTimeStarted());
			reqInfo.setLoginSourceMachine(lrInfo[j].getLoginSourceMachine());
			reqInfo.setState(lrInfo[j].getState());
			// Only the first matching request is merged. Later requests with the same login id
			// stay unmarked and are added on their own below.
			break;
		}
		// j equals reqCnt only when the inner loop ran to the end without a break, which includes
		// the case of no requests at all.
		if (j == reqCnt)
		{
			reqInfo.setRequestString("none");
		}
		v.addElement(reqInfo);
	}
	// Unclaimed requests are appended as the same objects the native list returned, after all
	// connection rows and in their original order.
	for (int	j1	=0; j1 < reqCnt; j1++)
	{
		if (markedReq[j1] == false)
		{
			v.addElement(lrInfo[j1]);
		}
	}
	int v_size = v.size();
	// When there are no rows the method returns null, not an empty array.
	if (v_size > 0)
	{
		listConnAReq = new EssRequestInfo[v_size];
		v.toArray(listConnAReq);
	}
	return listConnAReq;
}

/**
 * SetServerMode and GetServerMode set and read one boolean for the handle.
 */
public static native void SetServerMode(long hCtx, boolean turnLicMode) throws EssMAPIException;

public static native boolean GetServerMode(long hCtx) throws EssMAPIException;

public static native void CreateApplicationEx(long hCtx, String appNameAppName, short module) throws EssMAPIException;

public static native void ConvertApplicationToUnicode(long hCtx, String appName) throws EssMAPIException;

public static native void EssUpdateBakFile(long hCtx) throws EssMAPIException;

public static native void EssResetDatabase(long hCtx) throws EssMAPIException;

/**
 * The IBH calls take a path name or a short fix option and return nothing.
 */
public static native void EssLocateIBH(long hCtx, String pathName) throws EssMAPIException;

public static native void EssGetIBH(long hCtx, String pathName) throws EssMAPIException;

public static native void EssFixIBH(long hCtx, short fixOption) throws EssMAPIException;

public static native String EssGetServerLocaleString(long hCtx) throws EssMAPIException;

/**
 * The trace settings are passed as two shorts and two longs.
 */
public static native void SetHATrace(long hCtx, short mode, short debugInfoFILEOPTION, long contextid, long threadCnt) throws EssMAPIException;

public static native void ShMemImport(long hCtx, long timeout, long spec1, String spec2) throws EssMAPIException;

public static native boolean VerifyFormula(long hCtx, String membername) throws EssMAPIException;

/**
 * Returns an EssAllowedStorageTypes object; CreateStorageTypedApplication takes a storage type as
 * a short.
 */
public static native EssAllowedStorageTypes GetAllowedStorageTypes(long hCtx) throws EssMAPIException;

public static native void CreateStorageTypedApplication(long hCtx, String appName, short storageType) throws EssMAPIException, IllegalArgumentException;

public static native String CalcStats(long hCtx, EssCalcStats calcStats, long OptCalcScript) throws EssMAPIException;


/**
 * Returns a long that later EssMdx calls take in the hCtx position, as EssMdxExecuteQueryReturnXML
 * does with currHandle.
 */
public static native long EssMdxNewQuery(long hCtx, String query) throws EssMAPIException;

public static native void EssMdxSetCellBufSize(long hCtx, long resTotalCells) throws EssMAPIException;

public static native void EssMdxSetXMLAMode(long hCtx) throws EssMAPIException;

public static native void EssMdxSetMbrIdType(long hCtx, int idType) throws EssMAPIException;

public static native void EssMdxExecuteQuery(long hCtx) throws EssMAPIException;

public static native EssMdxGetAxesResult EssMdxGetAxes(long hCtx) throws EssMAPIException;

public static native EssMdxGetAxisInfoResult EssMdxGetAxisInfo(long hCtx) throws EssMAPIException;

public static native EssMdxGetDimInfoResult EssMdxGetDimInfo(long hCtx) throws EssMAPIException;

public static native EssMdxGetPropertyInfoResult EssMdxGetPropertyInfo(long hCtx) throws EssMAPIException;

/**
 * The cluster and axis calls return arrays of longs; GetClusterMembers and GetAxisMembers take
 * axis, dimension and cluster in different orders.
 */
public static native long[] EssMdxGetClusters(long hCtx) throws EssMAPIException;

public static native EssMdxGetClusterInfoResult EssMdxGetClusterInfo(long hCtx) throws EssMAPIException;


public static native long[] EssMdxGetClusterMembers(long hCtx, long cluster, long axis, long dimension) throws EssMAPIException;

public static native long[] EssMdxGetAxisMembers(long hCtx, long axis, long dimension, long cluster) throws EssMAPIException;

public static native String EssMdxGetMbrIdentifier(long hCtx) throws EssMAPIException;

public static native EssMdxPropValue EssMdxGetMbrProperty(long hCtx, long propInfoIdx) throws EssMAPIException;

/**
 * Both cell locators return a long and take only the query handle plus an offset or an index
 * array.
 */
public static native long EssMdxGetCellAtOffset(long hCtx, long offsetCtxOffset) throws EssMAPIException;

public static native long EssMdxGetCellAtIndices(long hCtx, long[] memberIndices) throws EssMAPIException;


public static native EssMdxValue EssMdxGetValue(long hCtx) throws EssMAPIException;

/**
 * Returns an Object array, so callers must know the element layout; the boolean picks row-major
 * order.
 */
public static native Object[] EssMdxGetAllCellValuesAndStatuses(long hCtx, int axisNumber, boolean getRowMajorOrder) throws EssMAPIException;

public static native long[] EssMdxGetClusterDimMembers(long hCtx, long cluster, long axis) throws EssMAPIException;

public static native void EssMdxFreeQuery(long hCtx) throws EssMAPIException;

/**
 * The setters take only the query handle and, as EssMdxExecuteQueryReturnXML shows for two of
 * them, are called before EssMdxExecuteQuery.
 */
public static native void EssMdxSetDataLess(long hCtx) throws EssMAPIException;

public static native void EssMdxSetHideData(long hCtx) throws EssMAPIException;

public static native void EssMdxSetNeedCellStatus(long hCtx) throws EssMAPIException;

public static native long EssMdxGetCellStatus(long hCtx, long cellStatusIdx) throws EssMAPIException;

/**
 * Runs a whole MDX query on a dedicated query handle and returns the XML that EssMdxXML builds. If
 * EssMdxNewQuery itself throws, no handle exists and the finally block is never entered.
 */
public static String EssMdxExecuteQueryReturnXML(long hCtx, String queryString, int idType) throws EssMAPIException {
  String res = null;
  long currHandle = EssMAPI.EssMdxNewQuery(hCtx, queryString);
  try {
  // XMLA output always uses member id type 8
  EssMAPI.EssMdxSetMbrIdType(currHandle, 8);
  // Both settings are made before execution so that the query runs with them.
  EssMAPI.EssMdxSetXMLAMode(currHandle);
  EssMAPI.EssMdxExecuteQuery(currHandle);
  // The builder gets the caller's handle, the query handle, the caller's idType and the fixed id
  // type separately.
  EssMdxXML xmlObj = new EssMdxXML(hCtx, currHandle, idType, 8);
  res = xmlObj.getXML();
  } finally {
  // The query is freed only once getXML has returned or any step has failed, because the builder
  // reads results through currHandle.
  EssMAPI.EssMdxFreeQuery(currHandle);
  }
  // Reached only when every step succeeded; any exception from the steps propagates after the
  // free.
  return res;
}

/**
 * Renames an identity from one moniker to another on the server side.
 */
public static native void ReassignIdentity(long hCtx, String newMoniker, String otherMiker) throws EssMAPIException;

public static native void ClearDMO(long hCtx) throws EssMAPIException;

/**
 * SetDMO returns a long value, while ClearDMO returns nothing.
 */
public static native long SetDMO(long hCtx) throws EssMAPIException;

public static native EssAPPOPGState GetOPGCacheStat(long  hCtx, String appName) throws EssMAPIException;

public static native void RecoverDbFreeSpace(long  hCtx) throws EssMAPIException;

public static native EssOPGSectionState GetOPGSectionState(long  hCtx, String appName, int section) throws EssMAPIException;

public static native void UnlockAllObjects(long  hCtx, String username, String password) throws EssMAPIException;

/**
 * Returns an array of longs for the named rules file.
 */
public static native long[] VerifyRulesFile(long  hCtx, String fileName) throws EssMAPIException;

/**
 * BuildDimFileEx adds a second boolean to the BuildDimFile argument list.
 */
public static native void BuildDimFileEx(long  hCtx, EssOBJDEF dataSource, EssOBJDEF rulesFile, EssMBRUser outline,String dimensionsToBuild, boolean s, boolean builddim) throws EssMAPIException;

public static native EssUDFList[] GetUDFList(long hCtx) throws EssMAPIException;

/**
 * The Ex and FromAgent variants add an int argument or a file type to GetUDFList.
 */
public static native EssUDFList[] GetUDFListEx(long hCtx, int arg) throws EssMAPIException;

public static native EssUDFList[] GetUDFListFromAgentEx(long hCtx, String jrefiletype, int arg) throws EssMAPIException;

public static native EssUDMImplInfo GetUDMImplInfo(long hCtx, String filename, boolean javaUDM) throws EssMAPIException;

public static native EssUDMImplInfo GetUDMImplInfoFromAgent(long hCtx, String appn, String username) throws EssMAPIException;

public static native EssUDFImplInfo GetUDFImplInfo(long hCtx, String filename, boolean javaUDF) throws EssMAPIException;

public static native EssUDFImplInfo GetUDFImplInfoFromAgent(long hCtx, String appn, String username) throws EssMAPIException;

public static native void VerifyJavaSpecification(long hCtx, String javaspec) throws EssMAPIException;

public static native void VerifyCustomDefinitionName(long hCtx, String definitionNameNameistinCt, boolean UdfOrUDM, String argts) throws EssMAPIException;

/**
 * The single-letter string and int arguments are forwarded as they are.
 */
public static native void CreateCustomFunction(long hCtx, String A, String B, String C, int E, String argts, String F) throws EssMAPIException;

public static native void CreateCustomMacro(long hCtx, String udmName, String javaClass, String definitionNameNameistinCt, String arglist, String command, String javaspec) throws EssMAPIException;

public static native void DeleteCustomMacro(long hCtx, String udmName, String definitionNameNameistinCt) throws EssMAPIException;

public static native void DeleteCustomFunction(long hCtx, String udFnName, String definitionNameNameistinCt) throws EssMAPIException;

public static native void UpdateCustomDefinitions(long hCtx) throws EssMAPIException;
// Trigger APIs
public static native long GetLoginID(long hCtx) throws EssMAPIException;

public static boolean CreateTriggers(String triggerName, String database,
			String application, String modificationTime[], Object elements[])
			throws EssMAPIException {
			throw new EssMAPIException(-1,
				"This_is_not_yet_implemented",
				EssMAPIException.NOARGS, 1);
}

/**
 * Both trigger calls take the database before the application, an order opposite to most calls
 * above.
 */
public static native void MDXTrigger(long hCtx,String database,String application,String userName) throws EssMAPIException;

public static native EssTriggerInfo[] DisplayTriggers(long hCtx,String database,String application,String userName) throws EssMAPIException;

/**
 * Tries the native count first and queries the OS only when it returns 0. If the process id is not
 * positive, or the OS is not SunOS, the result stays 0.
 */
public static long GetTotalProcessMemoryUnits()  throws EssMAPIException {
  long memUnits = GetTotalProcessMemoryUnitsN();;
  if(memUnits == 0){ //fall back to querying the OS when the native call returns nothing
    // The id is appended to an empty string, so 1234 becomes "1234" to compare with the text
    // tokens from ps.
    int pid = GetCurrentProcessId(); //this is the client process ID
    if(pid > 0){
      memUnits = getMemoryUnitsForProcess(pid + "");
    }
  }
  return memUnits;
}

/**
 * Private helpers used only by GetTotalProcessMemoryUnits.
 */
private static native long GetTotalProcessMemoryUnitsN() throws EssMAPIException;
private static native int GetCurrentProcessId() throws EssMAPIException;

 
 /**
  * Returns 0 on any OS other than SunOS. On SunOS it runs ps, waits for it to exit and scans the
  * output for the line whose first token equals pid, returning that line's second token as a long.
  */
 private static long getMemoryUnitsForProcess(String pid) throws EssMAPIException{
   long memUnits = 0;
   try{
    // equalsIgnoreCase accepts "SunOS" and "SUNOS" alike, but not a longer name that only starts
    // with it.
    if (System.getProperty("os.name").equalsIgnoreCase("sunos")){
     Process proc = Runtime.getRuntime().exec(new String[] {"ps", "-o pid,osz"});
     // The exit status is checked before any output is read; a nonzero status throws.
     int resultofwaitfor = proc.waitFor();
     if (resultofwaitfor !=0){
       // The catch below also catches this exception and rethrows a new one that keeps only its
       // message.
       throw new EssMAPIException(-1, "Could_not_execute_new_process_through_runtime_exec()_successfully",EssMAPIException.NOARGS, 1); 
     }
     InputStream is = proc.getInputStream();
     BufferedReader stdinput = new BufferedReader(new InputStreamReader(is));
     String readline = null;
     int idx = 0;
     while((readline = stdinput.readLine()) != null){
      readline = readline.trim();
      // Each line is split on whitespace. A line with fewer than two tokens makes nextToken throw,
      // which the catch turns into EssMAPIException.
      StringTokenizer st = new StringTokenizer(readline);
      String readpid = st.nextToken();
      String osz = st.nextToken();
      // A header line does not match a numeric pid string, so it is passed over.
      if(readpid.equals(pid)){
        // A size token that is not a number throws NumberFormatException, which is wrapped by the
        // catch.
        memUnits = Long.parseLong(osz);
        break;
      }
      idx++;
    }
    // Runs after the loop, whether or not a match was found.
    proc.destroy();
    }
   }catch(Exception e){throw new EssMAPIException(e.getMessage());} 
 return memUnits;
}


  /**
   * The plugin calls take plugin names and request strings and declare no checked exception.
   */
  public static native String setActivePlugin(long hCtx, String pluginName);
  public static native String getActivePlugin(long hCtx);
  public static native void clearActivePlugin(long hCtx);
  public static native void killPluggableEngine(long hCtx, String pluginName, String requestID);
  public static native String processRequestInPlugin(long hCtx, String pluginName, String ipRequest, String isCancel);
  public static native String[] getPluggableEngines(long hCtx, String host);
  public static native EssPluginState getPluggableStatus(long hCtx, String pluginName, String userName);
  /**
   * SetExternalFilter extends the SetFilter parameters with a trailing SQL string.
   */
  public static native void SetExternalFilter(long hCtx, String A, String B, String C, boolean D, short E,  String sqlBoundries) ;
  public static native void invalidateFilters(long hCtx, String A, String B, String[] FilterStrings) ;
  public static native void setIgnoreCellProps(long hCtx, boolean on) throws EssMAPIException;
  public static native boolean getIgnoreCellProps(long hCtx) throws EssMAPIException;
  /**
   * Sets one key and value; getAllConnectionParameters returns all of them as a single String.
   */
  public static native void setConnectionParameter(long hCtx, String key, String value) throws EssMAPIException;
  public static native String getAllConnectionParameters(long hCtx) throws EssMAPIException;
    
	/**
	 * Lower-case name and different return type: this returns the api.datasource SystemInfo,
	 * unlike the GetSystemInfo overloads, which return EssSystemInfo.
	 */
	public static native SystemInfo getSystemInfo(long hctx);
  
  
}
