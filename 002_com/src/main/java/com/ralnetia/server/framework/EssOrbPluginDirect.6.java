package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.api.session.EssAccessToken;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssVARIABLE;

/**
 * Passes each plugin call straight to EssMAPI. Any Throwable from the call, checked or not, is
 * rethrown as an EssException built by toEssException with a short label for the operation, so
 * callers only ever see EssException.
 */
public class EssOrbPluginDirect extends EssOrbPlugin {

	public void	essMainCopyObject(long hContext, long hCxt, int iObjType, String sAppName, String sDbName, String sObjName, String sNewName, String sSrcApp, String sSrcDb) throws EssException{
		try {
			EssMAPI.CopyObject(hContext, hCxt, iObjType, sAppName, sDbName, sObjName, sNewName, sSrcApp, sSrcDb);
		}
		catch (Throwable t) {
			throw toEssException("copy olap file object", t);
		}
	}
	public void	essMainPartitionApplyOtlChangeFile(long hContext, short iApplyOtls, String[] aOutlineFileNames) throws EssException{
		try {
			EssMAPI.PartitionApplyOtlChangeFile(hContext, iApplyOtls, aOutlineFileNames);
		}
		catch (Throwable t) {
			throw toEssException("partitionApplyOtlChangeFile", t);
		}
	}
	public void	essMainPartitionCloseDefFile(long hContext, int hPartCxt) throws EssException{
		try {
			EssMAPI.PartitionCloseDefFile(hContext, hPartCxt);
		}
		catch (Throwable t) {
			throw toEssException("partitionCloseDefFile", t);
		}
	}
	public void	essMainPartitionFreeOtlChanges(long hContext) throws EssException{
		try {
			EssMAPI.PartitionFreeOtlChanges(hContext);
		}
		catch (Throwable t) {
			throw toEssException("partitionFreeOtlChanges", t);
		}
	}
	public void	essMainPartitionReplaceDefFile(long handle) throws EssException{}
	public short essMainPartitionValidateLocal(long hContext, short bIgnoreUnmappedMembers) throws EssException{
		try {
			return EssMAPI.PartitionValidateLocal(hContext, bIgnoreUnmappedMembers);
		}
		catch (Throwable t) {
			throw toEssException("partitionValidateLocal", t);
		}
	}
	
	/**
	 * The area cell count comes back as a double.
	 */
	public double essMainPartitionGetAreaCellCount(long hContext, String sPartName) throws EssException{
		try {
			return EssMAPI.PartitionGetAreaCellCount(hContext, sPartName);
		}
		catch (Throwable t) {
			throw toEssException("partitionGetAreaCellCount", t);
		}
	}
	public String essMainDumpPerfStats(long hContext) throws EssException{
		try {
			return EssMAPI.DumpPerfStats(hContext);
		}
		catch (Throwable t) {
			throw toEssException("dump performance statistics", t);
		}
	}
	/**
	 * The buffer size from EssMAPI is cast to int, so values past the int range would wrap.
	 */
	public int essMainGetStatBufSize(long hContext) throws EssException{
		try {
			return (int)EssMAPI.GetStatBufSize(hContext);
		}
		catch (Throwable t) {
			throw toEssException("get statistics buffer size", t);
		}
	}
	public void essMainResetPerfStats(long hContext, int hStats, int reportOnly) throws EssException{
		try {
			EssMAPI.ResetPerfStats(hContext, hStats, reportOnly);
		}
		catch (Throwable t) {
			throw toEssException("reset performance statistics", t);   
		}
	}
	/**
	 * When getFromFile is set, the scripts are run through ReportFile and the first output chunk
	 * is fetched with GetString. Otherwise Report returns the first chunk itself.
	 */
	public String essMainReport(long hContext, String sPageScr, String sReportScr, boolean constrainToFilters, boolean scanForInnerDimMbrs, String sClientName, boolean getFromFile, int hStream) throws EssException{
		try {
			String str = null;
			if (getFromFile){
				// The same context handle is passed in both handle positions.
				EssMAPI.ReportFile(hContext, hContext, sPageScr, sReportScr, sClientName, constrainToFilters, scanForInnerDimMbrs);
				str = EssMAPI.GetString(hContext);
			}else {
				str = EssMAPI.Report(hContext, constrainToFilters, scanForInnerDimMbrs, sClientName);
			}
			// With a nonzero hStream, only the first chunk is returned, and the caller must pull
			// the rest through essMainGetString until it yields null. With hStream 0, every chunk
			// is drained and joined here. An empty result then gives "" rather than null.
			if(hStream == 0) {
				// collect the whole result into one string
				StringBuffer ret_str = new StringBuffer();
				while (str != null){
					ret_str.append(str);
					str = EssMAPI.GetString(hContext);
				}
				str = ret_str.toString();
			}
			
			return str;
		}
		catch (Throwable t) {
			throw toEssException("execute report", t);   
		}	
	}
	/**
	 * Unlike essMainReport, this always drains every output chunk, whatever the value of hStream.
	 * A query with no output returns "".
	 */
	public String essMainExecuteMdxQuery(long hContext, int hStream, String sMdxQuery) throws EssException{
		try {
			EssMAPI.ExecuteMdxQuery(hContext, hStream, sMdxQuery);	
			StringBuffer ret_str = new StringBuffer();
			String line = null;
			// GetString returning null marks the end of the output.
			while ((line = EssMAPI.GetString(hContext)) != null) {
				ret_str.append(line);
			}
			
			return ret_str.toString();
		}
		catch (Throwable t) {
			throw toEssException("execute mdx query", t);   
		}	
	}

	public void	essMainBeginReport(long hContext, boolean constrainToFilters, boolean scanForInnerDimMbrs) throws EssException{
		try {
			EssMAPI.BeginReport(hContext, constrainToFilters, scanForInnerDimMbrs);	
		}
		catch (Throwable t) {
			throw toEssException("begin report", t);   
		}	
	}
	public void	essMainEndReport(long hContext) throws EssException{
		try {
			EssMAPI.EndReport(hContext);	
		}
		catch (Throwable t) {
			throw toEssException("end report", t);   
		}	
	}
	public void	essMainUpdate(long hContext, boolean constrainToFilters, boolean scanForInnerDimMbrs, String sRepScript) throws EssException{
		try {
			EssMAPI.Update(hContext, constrainToFilters, scanForInnerDimMbrs, sRepScript);	
		}
		catch (Throwable t) {
			throw toEssException("update", t);   
		}	
	}
	public void	essMainBeginUpdate(long hContext, boolean constrainToFilters, boolean scanForInnerDimMbrs) throws EssException{
		try {
			EssMAPI.BeginUpdate(hContext, constrainToFilters, scanForInnerDimMbrs);	
		}
		catch (Throwable t) {
			throw toEssException("begin update", t);   
		}	
	}
	public void	essMainEndUpdate(long hContext) throws EssException{
		try {
			EssMAPI.EndUpdate(hContext);	
		}
		catch (Throwable t) {
			throw toEssException("end update", t);   
		}	
	}
	public String essMainGetString(long hContext) throws EssException {
		try {
			return EssMAPI.GetString(hContext);
		}catch(Throwable t){
			throw toEssException("get result string", t);   
		}
	}
	public void	essMainSendString(long hContext, String sProcState) throws EssException {
		try {
			EssMAPI.SendString(hContext, sProcState);
		}catch(Throwable t){
			throw toEssException("send string", t);   
		}
	}
	/**
	 * With bSync false, this returns as soon as Calc returns and does not poll the process state.
	 */
	public void	essMainCalc(long hContext, boolean bSync, String sCalcScript) throws EssException {
		try {
			EssMAPI.Calc(hContext, bSync, sCalcScript);
			if (bSync) {
				// wait until the server reports the calculation as finished
				while (EssMAPI.GetProcessState(hContext).getState() != 0) {			
				}
			}
		}catch(Throwable t){
			throw toEssException("calculate", t);   
		}
	}
	public void	essMainBeginCalc(long hContext, boolean bSync) throws EssException {
		try {
			EssMAPI.BeginCalc(hContext, bSync);
		}catch(Throwable t){
			throw toEssException("begin calculation", t);   
		}
	}
	public void	essMainEndCalc(long hContext) throws EssException {
		try {
			EssMAPI.EndCalc(hContext);
		}catch(Throwable t){
			throw toEssException("end calculation", t);   
		}
	}
	/**
	 * Unlike essMainCalc, this always waits for the process state to reach 0 before returning.
	 */
	public void	essMainDefaultCalc(long hContext) throws EssException {
		try {
			EssMAPI.DefaultCalc(hContext);
			// wait until the server reports the calculation as finished
			while (EssMAPI.GetProcessState(hContext).getState() != 0) {			
			}
		}catch(Throwable t){
			throw toEssException("default calculation", t);   
		}
	}
	public String essMainGetDefaultCalc(long hContext) throws EssException
	{
		try {
			return EssMAPI.GetDefaultCalc(hContext);
		}catch(Throwable t){
			throw toEssException("get default calculation", t);   
		}
	}

	public void	essMainSetDefaultCalc(long hContext, String sDefCalc) throws EssException {
		try {
			EssMAPI.SetDefaultCalc(hContext, sDefCalc);
		}catch(Throwable t){
			throw toEssException("set default calculation", t);   
		}
	}
	public String[] essMainListFilters( long hCxt, String sAppName, String sDbName) throws EssException {
		try {
			return EssMAPI.ListFilters(hCxt, sAppName, sDbName);
		}catch(Throwable t){
			throw toEssException("list filters", t);   
		}
	}
	public EssFilter	essMainGetFilter (long hCxt, String sAppName, String sDbName, String sFltrName) throws EssException {
		try {
			return EssMAPI.GetFilter(hCxt, sAppName, sDbName, sFltrName);
		}catch(Throwable t){
			throw toEssException("get filter", t);   
		}	
	}
	public EssFilterRow	essMainGetFilterRow(long hCxt) throws EssException {
		try {
			return EssMAPI.GetFilterRow(hCxt);
		}catch(Throwable t){
			throw toEssException("get filter row", t);   
		}
	}
	public void essMainSetFilter (long hCxt, String sAppName, String sDbName, String sFltrName, boolean isGlobal, short accLevel) throws EssException {
		try {
			EssMAPI.SetFilter(hCxt, sAppName, sDbName, sFltrName, isGlobal, accLevel);
		}catch(Throwable t){
			throw toEssException("set filter", t);   
		}
	}
	public void	essMainSetFilterRow(long hCxt, String spec, short accLevel) throws EssException {
		try {
			EssMAPI.SetFilterRow(hCxt, spec, accLevel);
		}catch(Throwable t){
			throw toEssException("set filter row", t);   
		}
	}
	public String[] essMainGetFilterList(long hCxt, String asAppName, String asDbName, String asFltrName) throws EssException {
		try {
			return EssMAPI.GetFilterList(hCxt, asAppName, asDbName, asFltrName);
		}catch(Throwable t){
			throw toEssException("get filter list", t);   
		}
	}

	public void	essMainSetFilterList(long hCxt, String asAppName, String asDbName, String asFltrName, String[] asList) throws EssException {
		try {
			EssMAPI.SetFilterList(hCxt, asAppName, asDbName, asFltrName, asList);
		}catch(Throwable t){
			throw toEssException("set filter list", t);   
		}
	}

	public void	essMainDeleteFilter(long hCxt, String sAppName, String sDbName, String sFltrName) throws EssException {
		try {
			EssMAPI.DeleteFilter(hCxt, sAppName, sDbName, sFltrName);
		}catch(Throwable t){
			throw toEssException("delete filter", t);   
		}
	}

	public void	essMainRenameFilter(long hCxt, String sOldAppName,String sOldDbName,String sOldFltrName,String sNewFltrName) throws EssException {
		try {
			EssMAPI.RenameFilter(hCxt, sOldAppName, sOldDbName, sOldFltrName, sNewFltrName);
		}catch(Throwable t){
			throw toEssException("rename filter", t);   
		}
	}

	public void	essMainCopyFilter(long hTgtCxtInfo,long hSrcCxtInfo,String sTgtAppName,String sTgtDbName,String sTgtFltrName,String sSrcAppName,String sSrcDbName,String sSrcFltrName) throws EssException {
		try {
			EssMAPI.CopyFilter(hTgtCxtInfo, hSrcCxtInfo, sTgtAppName, sTgtDbName, sTgtFltrName, sSrcAppName, sSrcDbName, sSrcFltrName);
		}catch(Throwable t){
			throw toEssException("copy filter", t);   
		}
	}

	public void essMainVerifyFilter(long hCxt, String spec, String toGen) throws EssException {
		try {
			EssMAPI.VerifyFilter(hCxt, spec, toGen);
		}catch(Throwable t){
			throw toEssException("verify filter", t);   
		}
	}
	public void essMainVerifyFilterRow(long hCxt, String toGen) throws EssException {
		try {
			EssMAPI.VerifyFilterRow(hCxt, toGen);
		}catch(Throwable t){
			throw toEssException("verify filter row", t);   
		}
	}
	public void	essMainCreateVariable(long hCxt, String sysName, String appName, String dbName, String varName, String varValue) throws EssException {
		try {
			EssVARIABLE var = new EssVARIABLE(sysName, appName, dbName, varName, varValue);
			EssMAPI.CreateVariable(hCxt, var);
		}catch(Throwable t){
			throw toEssException("create variable", t);   
		}
	}

	public void	essMainDeleteVariable(long hCxt, String sysName, String appName, String dbName, String varName) throws EssException {
		try {
			// Only the scope and the name come from the caller, so the value slot is filled with
			// an empty string.
			EssVARIABLE var = new EssVARIABLE(sysName, appName, dbName, varName, "");
			EssMAPI.DeleteVariable(hCxt, var);
		}catch(Throwable t){
			throw toEssException("delete variable", t);   
		}
	}

	public String essMainGetVariable(long hCxt, String sysName, String appName, String dbName, String varName) throws EssException {
		String strReturn = null;
		try {
			EssVARIABLE var = new EssVARIABLE(sysName, appName, dbName, varName, "");
			// The returned variable replaces the lookup key. Only its value is handed back.
			var = EssMAPI.GetVariable(hCxt, var);
			strReturn = var.getVarValue();
		}catch(Throwable t){
			throw toEssException("get variable", t);   
		}
		return strReturn;
		
	}
	/**
	 * Each row of the result is {name, value}, in the order EssMAPI returns them. If ListVariables
	 * returns null, the length access throws, and that failure is wrapped as "list variables".
	 */
	public String[][] essMainListVariables(long hCxt,String sysName,String appName,String dbName) throws EssException {
		try {
			// The name and value are both left empty, so only the system, application and database
			// scope go into the lookup.
			EssVARIABLE lookupVal = new EssVARIABLE(sysName, appName, dbName, "", "");
			EssVARIABLE[] ids =  null;
			ids = EssMAPI.ListVariables(hCxt, lookupVal);
			String[][] rtnStr = new String[ids.length][2];
		
			for (int i = 0; i < ids.length; i++) {
				rtnStr[i][0] = ids[i].getVarName();
				rtnStr[i][1] = ids[i].getVarValue();
			}
	
		return rtnStr;
		} catch (Throwable t) {
			throw toEssException("list variables", t);   
		}
	}
	public EssUSERINFO[]	essMainListUsers(long hCxt, String sIPAddr,String sName) throws EssException {
		try {
			return EssMAPI.ListUsers(hCxt, sIPAddr, sName);
		}catch(Throwable t){
			throw toEssException("list users", t);   
		}
	}

	public void	essMainCreateUser(long hCxt, String sName, String sPass) throws EssException {
		try {
			EssMAPI.CreateUser(hCxt, sName, sPass);
		}catch(Throwable t){
			throw toEssException("create user", t);   
		}
	}
	public void	essMainDeleteUser(long hCxt, String sUserName) throws EssException {
		try {
			EssMAPI.DeleteUser(hCxt, sUserName);
		}catch(Throwable t){
			throw toEssException("delete user", t);   
		}
	}
	public void	essMainRenameUser(long hCxt, String sName, String sNewName) throws EssException {
		try {
			EssMAPI.RenameUser(hCxt, sName, sNewName);
		}catch(Throwable t){
			throw toEssException("rename user", t);   
		}
	}
	public EssUSERINFO	essMainGetUser(long hCxt, String sName) throws EssException {
		try {
			return EssMAPI.GetUser(hCxt, sName);
		}catch(Throwable t){
			throw toEssException("get user", t);   
		}
	}
	public void	essMainSetUser(long hCxt, EssUSERINFO userInfo) throws EssException {
		try {
			EssMAPI.SetUser(hCxt, userInfo);
		}catch(Throwable t){
			throw toEssException("set user", t);   
		}
	}
	public void	essMainResetUser(long hCxt, String sName) throws EssException{
		try {
			EssMAPI.ResetUser(hCxt, sName);
		}catch(Throwable t){
			throw toEssException("reset user", t);   
		}
	}
	/**
	 * Only EssMAPIException is caught here. Any other Throwable leaves unwrapped. The message and
	 * the error field both carry the server error number, with code 4.
	 */
	public void essMainSetPassword(long hCxt, String sName, String sPass) throws EssException {
		try {
			EssMAPI.SetPassword(hCxt, sName, sPass);
		}
		catch (EssMAPIException e) {
			throw new EssException(4, "Cannot perform operation. Error: " + e.getErrorNo() + ".", e.getErrorNo(), "");
		}
	}
	public EssUSERAPP[]	essMainGetApplicationAccess(long hCxt, String sIPAddr,String sName) throws EssException {
		try {
			return EssMAPI.GetApplicationAccess(hCxt, sIPAddr, sName);
		}catch(Throwable t){
			throw toEssException("get olap application access", t);   
		}

	}

	public void	essMainSetApplicationAccess(long hCxt,EssUSERAPP[] userAppAry) throws EssException {
		try {
			EssMAPI.SetApplicationAccess(hCxt, userAppAry);
		}catch(Throwable t){
			throw toEssException("set olap application access", t);   
		}
	}
	public EssUSERDB[] essMainGetDatabaseAccess(long hCxt, String sIPAddr,String sAppName,String sDBName) throws EssException {
		try {
			return EssMAPI.GetDatabaseAccess(hCxt, sIPAddr, sAppName, sDBName);
		}catch(Throwable t){
			throw toEssException("get cube access", t);   
		}
	}
	public void	essMainSetDatabaseAccess(long hCxt, EssUSERDB[] userDBAry) throws EssException {
		try {
			EssMAPI.SetDatabaseAccess(hCxt, userDBAry);
		}catch(Throwable t){
			throw toEssException("set cube access", t);   
		}
	}

	public EssCalcLIST essMainGetCalcList(long hCxt, String sName, String sAppName, String sDBName) throws EssException {
		try {
			return EssMAPI.GetCalcList(hCxt,sName, sAppName, sDBName);
		}catch(Throwable t){
			throw toEssException("get calc list", t);   
		}
	}
	public void	essMainSetCalcList(long hCxt, String sName,String sAppName, String sDBName, EssCalcLIST calcList) throws EssException {
		try {
			EssMAPI.SetCalcList(hCxt, sName, sAppName, sDBName, calcList);
		}catch(Throwable t){
			throw toEssException("set calc list", t);   
		}
	}
	public EssUSERINFO[] essMainListConnections(long hCxt) throws EssException {
		try {
			return EssMAPI.ListConnections(hCxt);
		}catch(Throwable t){
			throw toEssException("list connections", t);   
		}
	}
	/**
	 * Returns null, not an empty array, when EssMAPI reports no lock list. An empty list gives a
	 * zero-length array.
	 */
	public EssCubeLock[] essMainListLocks(long hCxt, String sAppName, String sDbName) throws EssException {
		EssCubeLock[] rtnLocks = null;
		try {
			EssLOCKINFO[] olapLocks = EssMAPI.ListLocks(hCxt, sAppName, sDbName);
			if (olapLocks != null) {
				int iLocks = olapLocks.length;
				rtnLocks = new EssCubeLock[iLocks];
				for (int i = 0; i < iLocks; i++) {
					// The lock time and the login id are narrowed to int. Values above
					// Integer.MAX_VALUE wrap around.
					rtnLocks[i] = new EssCubeLock(olapLocks[i].getUserName(), olapLocks[i].getNLocks(), (int)olapLocks[i].getTime(), (int)olapLocks[i].getLoginId());
				}
			}
		}catch(Throwable t){
			throw toEssException("list locks", t);   
		}
		return rtnLocks;
	}
	public void essMainRemoveLocks(long hCxt, String sApp, String sDb, long lOutHandle) throws EssException {
		try {
			EssMAPI.RemoveLocks(hCxt, sApp, sDb, lOutHandle);
		}catch(Throwable t){
			throw toEssException("remove locks", t);   
		}
	}

	/**
	 * A null entry maps to null. The start time is narrowed to int, so large values wrap.
	 */
	private EssOlapRequest toOlapRequest(EssRequestInfo reqInfo) throws EssException{
		EssOlapRequest req = null;
		if (reqInfo!= null){
			req = new EssOlapRequest(reqInfo.getUserName(), reqInfo.getLoginSourceMachine(), reqInfo.getAppName(), reqInfo.getDbName(), 
					  reqInfo.getDbRequestCode(), reqInfo.getRequestString(), (int)reqInfo.getTimeStarted(), reqInfo.getState());
			 
		}
		return req;
	}
	/**
	 * This is the reverse of toOlapRequest and maps the fields one to one. A null request gives a
	 * null EssRequestInfo.
	 */
	private EssRequestInfo toRequestInfo(EssOlapRequest req) throws EssException{
		EssRequestInfo reqInfo= null;
		if (req!= null){
			reqInfo = new EssRequestInfo();
			reqInfo.setUserName(req.getUserName());
			reqInfo.setLoginSourceMachine(req.getRequestSource());
			reqInfo.setAppName(req.getOlapApplicationName());
			reqInfo.setDbName(req.getCubeName());
			reqInfo.setDbRequestCode(req.getRequestCode());
			reqInfo.setRequestString(req.getRequestString());
			reqInfo.setTimeStarted(req.getRequestTime());
			reqInfo.setState(req.getRequestState());
		}
		return reqInfo;
	}
	/**
	 * A null list from EssMAPI is returned as null. Null entries stay null in the result, because
	 * toOlapRequest passes them through.
	 */
	public EssOlapRequest[]	essMainListRequests	(long hCxt, String sServerName, String sAppName, String sDbName) throws EssException{
		try {
			EssOlapRequest[] essRequestAry = null;
			EssRequestInfo[] rtnRequests = EssMAPI.ListRequests(hCxt, sServerName, sAppName, sDbName);
			if (rtnRequests!=null){
				essRequestAry = new EssOlapRequest[rtnRequests.length];
				int iLen = rtnRequests.length;
				for (int i = 0; i < iLen; i++){
					essRequestAry[i] = toOlapRequest(rtnRequests[i]);
				}
			}
			return essRequestAry;
		}catch(Throwable t){
			throw toEssException("list olap requests", t);   
		}

	}
	public void	essMainKillRequest(long hCxt, EssOlapRequest req) throws EssException{
		try {
			EssMAPI.KillRequest(hCxt, toRequestInfo(req));
		}catch(Throwable t){
			throw toEssException("kill olap request", t);   
		}
	}
	
	/**
	 * When preferConnPool is set, a matching pool is tried first. A missing pool or an
	 * EssException from the pool falls through to a direct open. Any other exception, such as a
	 * failed cast of the pooled object, propagates instead.
	 */
	public int openCubeView(String appName, String cubeName, String url, String uName, String password, boolean preferConnPool, boolean useConnPool, boolean ignoreCase, boolean reserved) throws EssException{
		int cubeViewHdl = 0;
		
		EssCubeViewConnPool poolObj = null;
		if (preferConnPool){
			try{
				poolObj = EssCubeViewConnPool.getPool(appName, uName, password, (EssAccessToken)this.getPropertyValue("AccessToken"));
				if (poolObj!=null){
					Object connPoolObj = null;
					// With useConnPool false, a ready connection is taken from the pool and its
					// Integer value is used as the view handle. With useConnPool true, a new
					// context bound to the pool is opened instead.
					if (useConnPool == false){
						connPoolObj = poolObj.getConnection();
						EssLoggingService.debugLogMsg("Got connection from pool.");
						cubeViewHdl = ((Integer)connPoolObj).intValue();
						// Records the pooled object on the context for this handle, so the view
						// stays tied to that pool entry.
						findConnCxt(cubeViewHdl).connPoolObj = connPoolObj;
						return cubeViewHdl;					
					}else {
						// The pool's cube view properties are carried into the new context.
						EssCubeViewConnCxt connCxt = new EssCubeViewConnCxt(appName, uName, password, cubeName, url, null, poolObj, useConnPool, poolObj.getCubeViewProperties());
						return openViewFromContext(connCxt);
					}
				}else {
					System.out.println("No matching connection pool is found. Hence opening connection directly...");
				}
			}catch(EssException e2){
				System.out.println("Cannot get connection from pool. " + e2.getMessage() + " Hence opening connection directly...");
			}
		}
		// This is the direct path. It is reached when preferConnPool is false or the pool could
		// not serve the request. The pool flags play no part here.
		cubeViewHdl = openCubeView(appName, cubeName, url, uName, password, null, ignoreCase);		
		return cubeViewHdl;
	}
	/**
	 * This overload has no direct fallback. A missing pool, and every other failure, becomes an
	 * EssException carrying only the original message, with no cause and no error number.
	 */
	public int openCubeView(String appName, String cubeName, String uName, boolean useConnPool) throws EssException{	
		try{
			// The pool is looked up by application and access token alone, with no user name or
			// password.
			EssCubeViewConnPool poolObj = EssCubeViewConnPool.getPool(appName, (EssAccessToken)this.getPropertyValue("AccessToken"));
			if (poolObj!=null){
				Object connPoolObj = null;
				if (useConnPool == false){
					connPoolObj = poolObj.getConnection();
					EssLoggingService.debugLogMsg("Got connection from pool.");
					int cubeViewHdl = ((Integer)connPoolObj).intValue();
					findConnCxt(cubeViewHdl).connPoolObj = connPoolObj;
					return cubeViewHdl;					
				}else {
					EssCubeViewConnCxt connCxt = new EssCubeViewConnCxt(appName, cubeName, uName, null, poolObj, useConnPool, poolObj.getCubeViewProperties());
					return openViewFromContext(connCxt);
				}
			}else {
				throw new EssException("No matching/allowed connection pool is found.");
			}
		}catch(Throwable t){
			throw new EssException("Cannot open cube view. " + t.getMessage());
		}
	}
	
}
