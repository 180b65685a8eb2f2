/*
 * Static entry point for grid operations against an OLAP server over a direct connection, with all
 * per-request state kept on the EssGConnection passed in rather than in this class. A caller
 * drives a small state machine on that connection: a begin method validates its arguments and
 * records the op code, options and ranges; sendData adds grid rows; performOperation or
 * performOperationAsBST dispatches on the op code to Operation and stores the result; the result
 * and row getters read it back; endOperation or cancelOperation closes the cycle. Linked reporting
 * object calls address the connection's linked-object list by a 1-based handle, and that list is
 * filled when performOperation runs a drill-or-link. Keep-only, remove-only and data-point can
 * also run locally on the held grid through EssKROnlyOp, and drill-through calls pass straight to
 * EssGDTAPI.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.services.olap.grid.EssGCellLinkResults;
import com.ralnetia.services.olap.grid.EssGConnectInfo;
import com.ralnetia.services.olap.grid.EssGDTData;
import com.ralnetia.services.olap.grid.EssGDTHeader;
import com.ralnetia.services.olap.grid.EssGDTInfo;
import com.ralnetia.services.olap.grid.EssGDTReport;
import com.ralnetia.services.olap.grid.EssGDataPointResults;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGDrillData;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGLROCellNote;
import com.ralnetia.services.olap.grid.EssGLRODesc;
import com.ralnetia.services.olap.grid.EssGLROInfo;
import com.ralnetia.services.olap.grid.EssGLRORegion;
import com.ralnetia.services.olap.grid.EssGLROURL;
import com.ralnetia.services.olap.grid.EssGLROWinApp;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.RequestOptions;
import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssCELLADDR;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssByteArrayInputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataInputStream;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.server.qry.EssKROnlyOp;

import java.io.IOException;
import java.util.ArrayList;

public class EssGAPIDir {

	static final long serialVersionUID = 5000L;

	/*
	 * Loads the native "eds" library when it is present.
	 */
	public static void initAPI() throws EssGException {
		try {
			// A failed load is swallowed and only printed in debug mode, so this method returns
			// normally either way. Callers that then use loginSetPass, the one native method
			// declared in this class, still need the library to have loaded.
			System.loadLibrary("eds");
		} catch (UnsatisfiedLinkError e) {
			// The direct grid API is pure Java; without the native library only the drill-through
			// calls, which go through EssMAPI natives, are unavailable.
			if (Constants.getDebug())
				e.printStackTrace();
		}
	}

	/*
	 *  Begins a keep-only operation on the given ranges.
	 */
	public static void beginKeepOnly (EssGConnection Connection, EssGDataRange DRanges[], 	long Options) 
															throws EssGServerException {
		String FtnName = "beginKeepOnly";
		
		// Every check runs before setOp, so a rejected call leaves the op code, state and ranges
		// of the previous operation on the connection untouched.
		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		int nRange = 0;
		
		// A null array leaves nRange at 0, which makes essgCheckCellRangeReq throw, so the loop at
		// the end never dereferences a null DRanges.
		if(DRanges != null)
			nRange = DRanges.length;
			
		essgCheckCellRangeReq(nRange, DRanges,FtnName);
		essgCheckValidRanges(Connection, nRange, DRanges,FtnName);
	
		Connection.setOp(EssGConstants.ESSG_OP_KEEPONLY);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
	
		// Options is narrowed to int and no option bits are validated for keep-only; any bits
		// above 32 are dropped here.
		Connection.setActionOptions((int)Options);
	
		// Ranges are appended in the caller's order; keepOnly or keepOnlyLocal later reads this
		// list from the connection.
		for(int i = 0; i < DRanges.length; i++)
			Connection.addRange(DRanges[i]);
	
	}

	/*
	 *  Begins a remove-only operation on the given ranges.
	 */
	public static void beginRemoveOnly(EssGConnection connection, EssGDataRange ARanges[], long Options)
																throws EssGServerException {
		// Same validation and setup as beginKeepOnly; only the recorded op code differs, which
		// decides the Operation method performOperation dispatches to.
		String FtnName = "beginRemoveOnly";
		
		if(!connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");
	
		int nRange = 0;
	
		if(ARanges != null)
			nRange = ARanges.length;
	
		essgCheckCellRangeReq(nRange, ARanges, FtnName);
		essgCheckValidRanges(connection, nRange, ARanges, FtnName);
	
		connection.setOp(EssGConstants.ESSG_OP_REMOVEONLY);
		connection.setState(EssGConstants.ESSG_STATE_BEGIN);
	
		connection.setActionOptions((int)Options);
	
		for(int i = 0; i < ARanges.length; i++)
			connection.addRange(ARanges[i]);
	
	}

	/**
	 * Rejects a zero count and a null or empty array with ESSG_ERR_RANGEREQUIRED; the elements
	 * themselves are not inspected, and FtnName only fills the message.
	 */
	public static void essgCheckCellRangeReq(int nRange, EssGDataRange ARanges[], String FtnName) throws EssGServerException {
		if(nRange == 0 || ARanges == null || ARanges.length == 0)
			throw new EssGServerException(EssGConstants.ESSG_ERR_RANGEREQUIRED, 4L, "Cell ranges must be passed to [%s]", FtnName);
		else 
				return;
	}

	public static void essgCheckValidRanges(EssGConnection connection, int nRange, EssGDataRange ARanges[], String FtnName)
																		throws EssGServerException {
		if(ARanges != null)
		{
			for(int i = 0; i < nRange; i++)
			{
				EssGDataRange DRange = ARanges[i];
				// The end of each range, start plus count, may not exceed the connection's user
				// limit. With a row max of 100, start row 90 and 10 rows gives 100 and passes,
				// while start row 95 and 10 rows gives 105 and is rejected. Only nRange entries
				// are checked, so callers pass the array length.
				if((DRange.getStartRow() + DRange.getNumRows()) > connection.getUserRowMax() || (DRange.getStartColumn() + DRange.getNumColumns()) > connection.getUserColMax())
					throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDRANGE, 4L, "Invalid range passed to [%s]", FtnName);
			}
	
		}
	}

	/*
	 * Builds a connection for an existing login without going through the agent.
	 */
	public static EssGConnection openConnectionWithoutAgent(String userName, String passWord, String ServerName, String AppName, String DBName, boolean FileIO, int LoginID, int ServerPort)
	throws EssGServerException,IllegalArgumentException
	{
		// Both a nonzero LoginID and a nonzero ServerPort are required; otherwise the final throw
		// reports an invalid LoginID and no objects are created.
		if(LoginID != 0 && ServerPort != 0)
		{
			try
			{
				// A new network client becomes the session; an IOException while building it is
				// rethrown as EssGServerException carrying only its message.
				EssNetClient client = new EssNetClient();
				EssGConnection connection = new EssGConnection(10L, 10L, 10L, 10L);
				if(connection == null)
					throw new EssGServerException("Unable to login user " + userName);

				// No login request is made here: the connection is populated with the caller's
				// existing LoginID, port and names so later operations reuse that session.
				connection.setSession(client);
				connection.setUserName(userName);
				connection.setLoginID(LoginID);
				connection.setServerName(ServerName);
				connection.setServerPort(ServerPort);
				connection.setAppName(AppName);
				connection.setDbName(DBName);

				// Same defaults openConnection applies: alias table "Default" and the class-wide
				// maximum rows and columns.
				EssGGridOption gridOption = new EssGGridOption();
				gridOption.setOptionAliasTable("Default");
				connection.setRetrievalOptions(gridOption);
				connection.setUserRowMax(EssGConnection.ESSG_MAXROWS);
				connection.setUserColMax(EssGConnection.ESSG_MAXCOLUMNS);
				return connection;
			}
			catch(IOException e)
			{
				throw new EssGServerException(e.getMessage());
			}
		}
		throw new EssGServerException("Unable to login user " + userName + ": Invalid LoginID.");
	}

	/*
	 * Opens a connection with the default row and column limits.
	 */
	public static EssGConnection openConnection(String userName, String passWord, String ServerName, String AppName, String DBName, boolean FileIO)
	throws EssGServerException,IllegalArgumentException
	{
		// The openConnection overloads chain downward, filling in the default row and column
		// limits and then LoginOption 0, so all of them end in the nine-argument form.
		return openConnection(userName, passWord, ServerName, AppName, DBName, EssGConnection.ESSG_MAXROWS, EssGConnection.ESSG_MAXCOLUMNS, FileIO);
	}

	public static EssGConnection openConnection(String userName, String passWord, String ServerName, String AppName, String DBName, boolean FileIO, int LoginOption)
	throws EssGServerException,IllegalArgumentException
	{
		return openConnection(userName, passWord, ServerName, AppName, DBName, EssGConnection.ESSG_MAXROWS, EssGConnection.ESSG_MAXCOLUMNS, FileIO, LoginOption);
	}

	public static EssGConnection openConnection(String userName, String passWord, String ServerName, String AppName, String DBName, long RowMax, long ColMax, boolean FileIO)
	throws EssGServerException,IllegalArgumentException
	{
		return openConnection(userName, passWord, ServerName, AppName, DBName, RowMax, ColMax, FileIO, 0);
	}

	public static EssGConnection openConnection(String userName, String passWord, String ServerName, String AppName, String DBName, long RowMax, long ColMax, boolean FileIO, int LoginOption)
	throws EssGServerException,IllegalArgumentException
	{
		// Operation.login performs the actual login; a null return falls through to the "Unable to
		// login user" exception.
		EssGConnection connection = Operation.login(ServerName, userName, passWord, AppName, DBName, LoginOption);
		if(connection != null)
		{
			// The application and database are made active before any grid option is set, so a
			// login that cannot activate them fails before the connection is returned.
			Operation.setActive(connection, AppName, DBName);
			EssGGridOption gridOption = new EssGGridOption();
			gridOption.setOptionAliasTable("Default");
			connection.setRetrievalOptions(gridOption);
			// These limits are what essgCheckValidRanges, essgCheckValidRow and
			// essgCheckValidColumn compare against for every later request on this connection.
			connection.setUserRowMax(RowMax);
			connection.setUserColMax(ColMax);
			return connection;
		}
		throw new EssGServerException("Unable to login user " + userName);
	}


	public static void essgCheckNull(Object obj, String FtnName, int pos) throws EssGServerException {
		// pos is the argument's position as shown in the message; getMemberInfo passes 2 for
		// MemberName.
		if(obj == null)
			throw new EssGServerException(EssGConstants.ESSG_ERR_NULLARGUMENT, 4L, "NULL argument (%d) passed to [%s]", pos, FtnName);
		else 
				return;
	}


	/*
		* disconnect server connection.
	 */
	public static void disconnect(EssGConnection connection) throws EssGServerException
	{
		// Only the server logout happens here; the connection's local fields are cleared
		// separately by destroyGrid.
		Operation.logout(connection);
	}

	public static void destroyGrid(EssGConnection connection) throws EssGServerException
	{
			// Clears the grid, linked objects and identity fields on the object itself; no server
			// call is made, so it is meant to run after disconnect.
			connection.setAPIHandle(0L);
			connection.setAppName(null);
			connection.setGrid(null);
			connection.setLinkedObjects(null);
			connection.setLoginID(0);
	}

	public static void closeConnection(EssGConnection connection) throws EssGServerException
	{
			// Logout must come first, while the login ID is still set, because destroyGrid zeroes
			// it; term runs last and its body is empty.
			disconnect(connection);
			destroyGrid(connection);
			term(connection);
	}


	public static EssGValue[][] convertByteArrayToGrid(byte bArr[], EssGDataRange DRng)
															throws EssGServerException {
		EssGValue grid[][] = null;
	
		try 
		{
			EssDataInputStream inp = new EssDataInputStream(new EssByteArrayInputStream(bArr));
			// EssGSSTable.readGridData decodes the grid cells for the given range from the byte
			// stream.
			grid = EssGSSTable.readGridData(DRng,inp);		
			
	   	}
	   	catch(IOException e)
	   	{
	   		// Read failures are reported with error code -1 and the stream's message.
	   		throw new EssGServerException(-1L, 4L, e.getMessage());
	   	}	
	   		
	   	return grid;
	}

	public static EssGValue[][] getRows(EssGConnection connection, EssGDataRange DRange) throws EssGServerException {
		/* Validate */
		essgCheckCellRangeReq(1, new EssGDataRange[] { DRange }, "EssGGetRows");
		
		short	StateR = connection.getState();
	
		/* 7 = results fetched, 8 = rows fetched */
		if(StateR != EssGConstants.ESSG_STATE_GETRESULT && StateR != EssGConstants.ESSG_STATE_GETROWS)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, "Must get results before getting rows");

		// Op codes above 14 have no data rows to return and are rejected even when the state is
		// right.
		if(connection.getOp() > 14)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, "Performed operation does not return data rows");
	
		// Moving to GETROWS lets getRows be called repeatedly, for several ranges, without calling
		// getResults again.
		connection.setState(EssGConstants.ESSG_STATE_GETROWS);

		/* Just return data from Results */
		return connection.getGrid(DRange);
	}

	public static byte[] getRowsAsByteArray(EssGConnection connection) throws EssGServerException {
		String FtnName = "getRowsAsByteArray";
		short State = connection.getState();
		
		// Unlike getRows, no op-code check is made; only the state must be GETRESULT or GETROWS.
		if(State != EssGConstants.ESSG_STATE_GETRESULT && State != EssGConstants.ESSG_STATE_GETROWS)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, (new StringBuilder()).append("Must get results before getting rows").toString());
		else
		{
			connection.setState(EssGConstants.ESSG_STATE_GETROWS);
			return connection.getGridAsByteArray();
		}
	}

	public static void endOperation(EssGConnection connection) throws EssGServerException {
		// Ends the cycle and also leaves byte-array mode and drops any stored byte grid, so the
		// next perform starts in normal grid mode unless performOperationAsBST is used again.
		connection.setState(EssGConstants.ESSG_STATE_END);
		connection.setIfGridAsByteArray(false);
		connection.setGridAsByteArray(null, 0, 0);
	}

	public static Object getGridOption(EssGConnection connection, short OptionType)
				throws EssGServerException, EssInvalidOptionException, ClassNotFoundException {
		// Option values are read from the connection's retrieval options and boxed by type: drill
		// level and indent as Short, flags as Boolean, alias table and latest member as returned
		// by their getters.
		EssGGridOption gridOption = connection.getRetrievalOptions();
	
		switch(OptionType) {
			case EssGGridOption.ESSG_OP_DRILLLEVEL:
					// The drill level's numeric value is narrowed to short before boxing.
					return new Short((short)gridOption.getOptionDrillLevel().getValue());
	
			case EssGGridOption.ESSG_OP_INCSEL:
					return new Boolean(gridOption.getOptionIncludeSelection());
	
			case EssGGridOption.ESSG_OP_SELONLY:
					return new Boolean(gridOption.getOptionSelOnly());
	
			case EssGGridOption.ESSG_OP_SELGROUP:
					return new Boolean(gridOption.getOptionSelGroup());
	
			case EssGGridOption.ESSG_OP_INDENT:
					return new Short(gridOption.getOptionIndent());
	
			case EssGGridOption.ESSG_OP_SUPMISSING:
					return new Boolean(gridOption.getOptionSupressMissing());
	
			case EssGGridOption.ESSG_OP_SUPZEROS:
					return new Boolean(gridOption.getOptionSupressZeros());
	
			case EssGGridOption.ESSG_OP_SUPUNDER:
					return new Boolean(gridOption.getOptionSupressUnderscore());
	
			case EssGGridOption.ESSG_OP_UPDATEMODE:
					return new Boolean(gridOption.getOptionUpdateMode());
	
			case EssGGridOption.ESSG_OP_ALIASNAMES:
					return new Boolean(gridOption.getOptionAliasNames());
	
			case EssGGridOption.ESSG_OP_USEBOTHFORROWDIMS:
					return new Boolean(gridOption.getOptionUseBothForRowDims());
	
			case EssGGridOption.ESSG_OP_REPEATMBRNAMES:
					return new Boolean(gridOption.getOptionRepeatMemberNames());
	
			case EssGGridOption.ESSG_OP_EMPTYGRIDERROR:
					return new Boolean(gridOption.getOptionEmptyGridError());
	
			case EssGGridOption.ESSG_OP_DRILLONLEAF:
					return new Boolean(gridOption.getOptionDrillOnLeaf());
	
			case EssGGridOption.ESSG_OP_ALIASTABLE:
					return gridOption.getOptionAliasTable();
	
			case EssGGridOption.ESSG_OP_LATEST:
					return new Boolean(gridOption.getOptionLatest());
	
			case EssGGridOption.ESSG_OP_LATESTMEMBER:
					return gridOption.getOptionLatestMember();
	
			case EssGGridOption.ESSG_OP_RETAINTHREAD:
					return new Boolean(gridOption.getOptionRetainThread());
	
			case EssGGridOption.ESSG_OP_SPANHYBRIDANALYSIS:
					return new Boolean(gridOption.getOptionSpanHybridAnalysis());
	
			case EssGGridOption.ESSG_OP_DATALESS:
					return new Boolean(gridOption.getOptionDataLess());
	
			default:
					// Any code not listed here, including one valid only for another setGridOption
					// overload, raises EssInvalidOptionException.
					throw new EssInvalidOptionException("Invalid option type specified");
		}
	}


	public static void setGridOption(EssGConnection connection, short OptionType, int nArg)
										throws EssGServerException,ClassNotFoundException, 
										EssInvalidOptionException {
					
		EssGGridOption n1 = connection.getRetrievalOptions();
	
		switch(OptionType) {
			case EssGGridOption.ESSG_OP_DRILLLEVEL:
				// The int is mapped through RequestOptions.DrillLevel.createFromValue, so only
				// values that factory accepts are meaningful.
				n1.setOptionDrillLevel(RequestOptions.DrillLevel.createFromValue(nArg));
				break;
	
			case EssGGridOption.ESSG_OP_INDENT:
					// The int is narrowed to short, so a value outside the short range wraps:
					// 65537 becomes 1.
					n1.setOptionIndent(new Short((short)nArg));
					break;
	
			default:
					throw new EssInvalidOptionException("Invalid option type specified");
		}
	
	}

	public static void setGridOption(EssGConnection connection, short OptionType, String nArg)
										throws EssGServerException, EssInvalidOptionException {
		
		EssGGridOption n1 = connection.getRetrievalOptions();
	
		switch(OptionType) {
	
			case EssGGridOption.ESSG_OP_ALIASTABLE:
					// A null name is treated as empty.
					if(nArg == null)
						nArg = "";
		
					try
					{
						// The server is told "Default" for an empty name, while the local option
						// below stores the empty string itself.
						if(nArg.length() > 0)
							EssMAPIDir.SetAlias(connection, nArg);
						else
							EssMAPIDir.SetAlias(connection, "Default");
					}
					catch(EssMAPIException e) 
					{
		
		            	// The server call comes first, so when it fails the locally stored alias
		            	// table keeps its previous value.
		            	throw new EssGServerException(e.getErrorNo(), 4L, e.getMessage());
					}
				    n1.setOptionAliasTable(nArg);
		
				break;
	
			case EssGGridOption.ESSG_OP_LATESTMEMBER:
				n1.setOptionLatestMember(nArg);
				break;
	
			default:
				throw new EssInvalidOptionException("Invalid option type specified");
		}
	}

	// Value could be true or false
	public static void setGridOption(EssGConnection connection, short OptionType, boolean nArg)
										throws EssGServerException, EssInvalidOptionException {
		
		EssGGridOption n1 = connection.getRetrievalOptions();
	
		// One boxed value is shared by whichever flag setter the switch picks.
		Boolean val = new Boolean(nArg);
	
		switch(OptionType) {
			case EssGGridOption.ESSG_OP_INCSEL:
					n1.setOptionIncludeSelection(val);
					break;
	
			case EssGGridOption.ESSG_OP_SELONLY:
					n1.setOptionSelOnly(val);
					break;
	
			case EssGGridOption.ESSG_OP_SELGROUP:
					n1.setOptionSelGroup(val);
					break;
	
			case EssGGridOption.ESSG_OP_SUPMISSING:
					n1.setOptionSupressMissing(val);
					break;
	
			case EssGGridOption.ESSG_OP_SUPZEROS:
					n1.setOptionSupressZeros(val);
					break;
	
			case EssGGridOption.ESSG_OP_SUPUNDER:
					n1.setOptionSupressUnderscore(val);
					break;
	
			case EssGGridOption.ESSG_OP_UPDATEMODE:
					n1.setOptionUpdateMode(val);
					break;
	
			case EssGGridOption.ESSG_OP_ALIASNAMES:
					n1.setOptionAliasNames(val);
					break;
	
			case EssGGridOption.ESSG_OP_USEBOTHFORROWDIMS:
					n1.setOptionUseBothForRowDims(val);
					break;
	
			case EssGGridOption.ESSG_OP_REPEATMBRNAMES:
					n1.setOptionRepeatMemberNames(val);
					break;
	
			case EssGGridOption.ESSG_OP_EMPTYGRIDERROR:
					n1.setOptionEmptyGridError(val);
					break;
	
			case EssGGridOption.ESSG_OP_LATEST:
					n1.setOptionLatest(val);
					break;
	
			case EssGGridOption.ESSG_OP_SPANHYBRIDANALYSIS:
					n1.setOptionSpanHybridAnalysis(val);
					break;
	
			case EssGGridOption.ESSG_OP_DATALESS:
					n1.setOptionDataLess(val);
					break;
	
			case EssGGridOption.ESSG_OP_RETAINTHREAD:
					n1.setOptionRetainThread(val);
					break;
	
			default:
					throw new EssInvalidOptionException("Invalid option type specified");
		}
	}

	public static void beginReport (EssGConnection Connection, String ReportSpec, long Options)
																			throws EssGServerException {
		//Check handle
		String FtnName = "beginReport";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		// Only bit 4096 may be set; any other bit makes essgCheckValidOptions throw.
		essgCheckValidOptions(Options, 4096L, FtnName);

		Connection.setOp(EssGConstants.ESSG_OP_REPORT);
	
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)Options);
		Connection.setReportSpec(ReportSpec);
	
		// Bit 4096 set turns re-retrieval off for this report; clear leaves it on. The same rule
		// is applied by beginReportFile, beginConditionalRetrieve and beginConditionalZoomIn.
		if((Options & 4096) > 0L)
			Connection.setReRetrieve(false);
		else
				Connection.setReRetrieve(true);
	
	}

	public static void beginReportFile (EssGConnection Connection, String FileName, long opts)
														throws EssGServerException {
		// Defaults local to false.
		beginReportFile(Connection, FileName, false, opts);
	}

	public static void beginReportFile (EssGConnection Connection, String FileName, boolean local, long opts)
																			throws EssGServerException {
		String FtnName = "beginReportFile";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		essgCheckValidOptions(opts, 4096L, FtnName);
	
		Connection.setOp(EssGConstants.ESSG_OP_REPORTFILE);
	
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)opts);
		// The local flag is stored next to the file name so the report-file operation knows where
		// to read the file.
		Connection.setLocal(local);
		Connection.setReportFile(FileName);
	
		if((opts & 4096) > 0L)
			Connection.setReRetrieve(false);
		else
				Connection.setReRetrieve(true);
	
	}

	public static void dtSetInfo (long dtHandle, EssGDTInfo info)  throws EssGServerException
	{
				// This and the following dt methods forward unchanged to EssGDTAPI, which owns the
				// drill-through handles and their life cycle.
				EssGDTAPI.dtSetInfo(dtHandle, info);
				
	}

    public static void dtConnect (long dtHandle) throws EssGServerException {

			EssGDTAPI.dtConnect(dtHandle);
	}
	
    public static long dtBeginDrillThrough (EssGConnection Connection, EssGDataRange dataRanges[]) throws EssGServerException {

			return EssGDTAPI.dtBeginDrillThrough(Connection, dataRanges);				
	}
				
    public static long dtRequestDrillThrough (EssGConnection Connection, EssGDataRange dataRanges[]) throws EssGServerException {

			return EssGDTAPI.dtRequestDrillThrough(Connection, dataRanges);
	}
	
	public static EssGDTData[] dtGetData (EssGConnection connection, long DTHandle) throws EssGServerException {
		
			return EssGDTAPI.dtGetData(connection, DTHandle);
	
	}
	
	public static EssGDTInfo dtGetInfo (long DTHandle) throws EssGServerException {
		
			return EssGDTAPI.dtGetInfo(DTHandle);
	}    
	
	public static EssGDTHeader[] dtGetHeader (EssGConnection connection, long DTHandle) throws EssGServerException {
		
			return EssGDTAPI.dtGetHeader(connection, DTHandle);

	}
	
	
	public static void  dtEndDrillThrough (long dtHandle) throws EssGServerException {

				EssGDTAPI.dtEndDrillThrough(dtHandle);
				
	}    

    public static void dtExecuteReport (long dtHandle, long reportId) throws EssGServerException {

			EssGDTAPI.dtExecuteReport(dtHandle, reportId);
			
    }
		
	public static EssGDTReport[] dtListReports (EssGConnection connection, long DTHandle) throws EssGServerException {
		
			return EssGDTAPI.dtListReports(connection, DTHandle);
	
	}

	public static short dtReportCount (EssGConnection connection, EssGDataRange odb[]) throws EssGServerException {
		
			return EssGDTAPI.dtReportCount(connection, odb);
			
	}

	public static EssGDataRange[] dtGetReportData (EssGConnection connection, long reportid) throws EssGServerException {
		
			return EssGDTAPI.dtGetReportData(connection, reportid);
	
	}

	/**
	 * Performs the pending operation with the resulting grid kept as a byte array.
	 * 
	 * @param connection
	 *            : the connection object which has details about the connection
	 *            to the server.
	 */
	public static void performOperationAsBST(EssGConnection connection) throws EssGServerException {
		// Same entry states as performOperation: BEGIN, or ROWSSENT after sendData.
		if (connection.getState() != EssGConstants.ESSG_STATE_ROWSSENT && connection.getState() != EssGConstants.ESSG_STATE_BEGIN) {
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, "Must begin operation and send rows before performing operation");
		}
		connection.setState(EssGConstants.ESSG_STATE_PERFORM);
		// The flag is set before dispatch, so the Operation methods place their result in the
		// byte-array grid that getRowsAsByteArray later returns; nothing is stored through setGrid
		// here.
		connection.setIfGridAsByteArray(true); // setting mode of operation to return grid as byte array
		switch (connection.getOp()) {

		case EssGConstants.ESSG_OP_RETRIEVE:
			Operation.retrieve(connection);
			break;

		case EssGConstants.ESSG_OP_CONDRETRIEVE:
			Operation.condretrieve(connection);
			break;

		case EssGConstants.ESSG_OP_ZOOMIN:
			Operation.zoomIn(connection);
			break;

		case EssGConstants.ESSG_OP_CONDZOOMIN:
			Operation.condzoomIn(connection);
			break;

		case EssGConstants.ESSG_OP_ZOOMOUT:
			Operation.zoomOut(connection);
			break;

		case EssGConstants.ESSG_OP_UPDATE:
		case EssGConstants.ESSG_OP_DRILLORLINK:
		case EssGConstants.ESSG_OP_LROCREATE:
		case EssGConstants.ESSG_OP_LRODELETE:
			// Update, drill-or-link and LRO create or delete have no byte-array form and are
			// rejected once the state has already become PERFORM.
			throw new EssGServerException(-1L, 4L, "This option is not supported for this operation. ");

		case EssGConstants.ESSG_OP_KEEPONLY:
			// Keep-only and remove-only always go to the server here; the local variants used by
			// performOperation are not consulted.
			Operation.keepOnly(connection);
			break;

		case EssGConstants.ESSG_OP_REMOVEONLY:
			Operation.removeOnly(connection);
			break;


		case EssGConstants.ESSG_OP_PIVOT:
			Operation.pivot(connection);

			break;

		case EssGConstants.ESSG_OP_REPORT:
			Operation.report(connection);

			break;

		case EssGConstants.ESSG_OP_REPORTFILE:
			Operation.reportFile(connection);

			break;

		case EssGConstants.ESSG_OP_DATAPOINT:
			Operation.dataPoint(connection);
			break;

		// Any other op code is rejected here, as in performOperation.
		default:
			throw new EssGServerException(EssGConstants.ESSG_ERR_OPERATIONFAILED, 4L, "This operation is not implemented yet.");
		}
	}

	public static long version() {
		return 0x65000L;
	}

	public static void setPath(String path) throws EssGServerException {
		// A path longer than 121 characters is rejected; null is accepted and stored.
		if (path != null && path.length() > 121)
			throw new EssGServerException(new EssMessage(1030009, 4));
		// ARBORPATH is a static field, so the path applies to every connection in the process.
		Constants.ARBORPATH = path;
	}

	/* Retrieve the entire database */
	public static void beginRetrieve(EssGConnection Connection, long Options)
																		throws EssGServerException {
		String FtnName = "beginRetrieve";

		if(!Connection.isConnected()) {
			throw new EssGServerException("Not a valid connection to the ralnetia server");
		}

		// Full retrieval accepts only option values 0, 1 or 2.
		essgCheckValidOptionRange(Options, 0L, 2L, FtnName);

		Connection.setOp(EssGConstants.ESSG_OP_RETRIEVE);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)Options);
	}

	/* Retrieve the user-specified data */
	public static void beginConditionalRetrieve (EssGConnection Connection, String ReportSpec, long Options)
																				throws EssGServerException {
		String FtnName = "beginConditionalRetrieve";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		// Options are split into the low value, which must be 0 to 2, and bit 0x1000. For Options
		// 0x1001, opt1 is 1, which passes, and Options minus opt1 is 0x1000, which passes the bit
		// check.
		long opt1 = Options & ~0x1000L;
		essgCheckValidOptionRange(opt1, 0L, 2L, FtnName);

		opt1 = Options - opt1;
		essgCheckValidOptions(opt1, 4096L, FtnName);

		Connection.setOp(EssGConstants.ESSG_OP_CONDRETRIEVE);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setReportSpec(ReportSpec);
		Connection.setActionOptions((int)Options);
	
		if((Options & 4096) > 0L)
			Connection.setReRetrieve(false);
		else
				Connection.setReRetrieve(true);
	}

	/* Zoom in on a single cell using a report specification */
	public static void beginConditionalZoomIn (EssGConnection Connection, EssGDataRange DRange, String ReportSpec, long Options)
																				throws EssGServerException {
		String FtnName = "beginConditionalZoomIn";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		EssGDataRange DRanges[] = { DRange };
		essgCheckCellRangeReq(1, DRanges, FtnName);
		essgCheckValidCells(1, DRanges, FtnName);

		// Bits 0x80 and 0x100 (together 384) are set aside; what remains may only contain bit
		// 4096. For 0x1100, opt1 is 0x1000 and the removed part is 0x100, so both checks pass.
		long opt1 = Options & ~0x180L;
		essgCheckValidOptions(opt1, 4096L, FtnName);
		essgCheckValidOptions(Options - opt1, 384L, FtnName);

		Connection.setOp(EssGConstants.ESSG_OP_CONDZOOMIN);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setReportSpec(ReportSpec);
		Connection.setActionOptions((int)Options);
		// Exactly one range, already checked to be a single cell, is stored for the conditional
		// zoom.
		Connection.addRange(DRange);

		if((Options & 4096) > 0L)
			Connection.setReRetrieve(false);
		else
				Connection.setReRetrieve(true);
	}

	/* Zoom in on the given ranges */
	public static void beginZoomIn (EssGConnection Connection, EssGDataRange DRanges[], long Options)
																				throws EssGServerException {
		String FtnName = "beginZoomIn";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		int nRange = 0;
		if(DRanges != null)
			nRange = DRanges.length;

		essgCheckCellRangeReq(nRange, DRanges, FtnName);
		essgCheckValidRanges(Connection, nRange, DRanges, FtnName);

		// After removing bits 0x80 and 0x100, the remaining value must be 0 to 9. For Options
		// 0x102, opt1 is 2 and passes.
		long opt1 = Options & ~0x180L;
		essgCheckValidOptionRange(opt1, 0L, 9L, FtnName);
		essgCheckValidOptions(Options - opt1, 384L, FtnName);

		Connection.setOp(EssGConstants.ESSG_OP_ZOOMIN);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)Options);

		for(int i = 0; i < DRanges.length; i++)
			Connection.addRange(DRanges[i]);
	}

	/* Zoom out on the given ranges */
	public static void beginZoomOut (EssGConnection Connection, EssGDataRange DRanges[], long Options)
																				throws EssGServerException {
		String FtnName = "beginZoomOut";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		int nRange = 0;
		if(DRanges != null)
			nRange = DRanges.length;

		essgCheckCellRangeReq(nRange, DRanges, FtnName);
		essgCheckValidRanges(Connection, nRange, DRanges, FtnName);

		// Zoom-out records its options without validating them.
		Connection.setOp(EssGConstants.ESSG_OP_ZOOMOUT);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)Options);

		for(int i = 0; i < DRanges.length; i++)
			Connection.addRange(DRanges[i]);
	}

	/* Pivot a cell, optionally to a destination cell */
	public static void beginPivot (EssGConnection Connection, EssGDataRange StartRange, EssGDataRange EndRange, long Options)
																				throws EssGServerException {
		String FtnName = "beginPivot";

		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");

		// One array slot is reused: it holds StartRange for the first checks and then EndRange, so
		// both must be single cells.
		EssGDataRange DRanges[] = new EssGDataRange[1];
		DRanges[0] = StartRange;
		essgCheckCellRangeReq(1, DRanges, FtnName);
		essgCheckValidCells(1, DRanges, FtnName);

		DRanges[0] = EndRange;
		// EndRange is optional; when null only the start cell is validated.
		if(EndRange != null)
		{
			essgCheckCellRangeReq(1, DRanges, FtnName);
			essgCheckValidCells(1, DRanges, FtnName);
		}

		Connection.setOp(EssGConstants.ESSG_OP_PIVOT);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)Options);
		// Two entries are always added, start then end, so the pivot reads the destination from
		// the second position even when EndRange is null.
		Connection.addRange(StartRange);
		Connection.addRange(EndRange);
	}

	/* Send */
	public static void sendData(EssGConnection Connection, EssGValue Db[][])
																		throws EssGServerException {
	
		short	StateSnt = Connection.getState();
	
		// Rows may be sent only after a begin call or after earlier sendData calls, so a grid can
		// be sent in several pieces.
		if(StateSnt != EssGConstants.ESSG_STATE_ROWSSENT && StateSnt != EssGConstants.ESSG_STATE_BEGIN)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, 
							"Must begin operation before sending rows");
		
		// The rows are handed to the connection before the state changes, so a failure in
		// addToGrid leaves the state as it was.
		Connection.addToGrid(Db);
		Connection.setState(EssGConstants.ESSG_STATE_ROWSSENT);
	}

	/* Perform */
	public static void performOperation(EssGConnection Connection) throws EssGServerException {
		// RefreshFlg stays 1 for operations that must yield a grid; it is cleared for update,
		// drill-or-link, lock and LRO create or delete, which may legitimately leave Db null.
		int RefreshFlg = 1, OpCode = 0;
		
		long LoginID = Connection.getLoginID(), serverPort = Connection.getServerPort();
		EssGValue[][] Db = null;
	
		/* 1 = operation begun, 5 = rows sent */
		if(Connection.getState() != EssGConstants.ESSG_STATE_ROWSSENT && Connection.getState() != EssGConstants.ESSG_STATE_BEGIN) {
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4, "Must begin operation and send rows before performing operation");
		}
		// State moves to PERFORM before dispatch, so if the Operation call throws, the connection
		// is already out of BEGIN or ROWSSENT and a new begin call is needed.
		Connection.setState(EssGConstants.ESSG_STATE_PERFORM);
	
		OpCode = Connection.getOp();

		switch (OpCode) { 

			case EssGConstants.ESSG_OP_RETRIEVE:
				Db = Operation.retrieve(Connection);
				break;

			case EssGConstants.ESSG_OP_CONDRETRIEVE:
				Db = Operation.condretrieve(Connection);
				break;

			case EssGConstants.ESSG_OP_ZOOMIN:
				Db = Operation.zoomIn(Connection);
				break;

			case EssGConstants.ESSG_OP_CONDZOOMIN:
				Db = Operation.condzoomIn(Connection);
				break;

			case EssGConstants.ESSG_OP_ZOOMOUT:
				Db = Operation.zoomOut(Connection);
				break;

			case EssGConstants.ESSG_OP_UPDATE:
				Operation.update(Connection);
				RefreshFlg = 0;
				break;

			case EssGConstants.ESSG_OP_KEEPONLY:
				// The connection's local flag chooses between filtering the held grid in process
				// and asking the server.
				if(Connection.getIfLocalKORODP())
					Db = Operation.keepOnlyLocal(Connection);
				else
					Db = Operation.keepOnly(Connection);
				break;

			case EssGConstants.ESSG_OP_REMOVEONLY:
				if(Connection.getIfLocalKORODP())
					Db = Operation.removeOnlyLocal(Connection);
				else
					Db = Operation.removeOnly(Connection);
				break;

			case EssGConstants.ESSG_OP_PIVOT:
				Db = Operation.pivot(Connection);
				break;

			case EssGConstants.ESSG_OP_REPORT:
				Db = Operation.report(Connection);
				break;

			case EssGConstants.ESSG_OP_REPORTFILE:
				Db = Operation.reportFile(Connection);
				break;

			case EssGConstants.ESSG_OP_DRILLORLINK:
				ArrayList v1 = Operation.drillOrLink(Connection);
				// The drill-or-link result list is inspected by its first element: a linked object
				// means the whole list is stored for the LRO calls, and anything else is taken as
				// the resulting grid.
				if(v1 != null && v1.size() > 0)
				{
					Object obj1 = v1.get(0);
					//Store object.
					if(obj1 instanceof com.ralnetia.services.olap.grid.EssGLinkedObject)
						Connection.setLinkedObjects(v1);
					else
						Db = (EssGValue[][])obj1;
				}
				RefreshFlg = 0;
				break;

			case EssGConstants.ESSG_OP_DRILLACROSS:
				Db = Operation.drillAcross(Connection);
				break;

			case EssGConstants.ESSG_OP_LOCK:
				Operation.lock(Connection);
				RefreshFlg = 0;
				break;

			case EssGConstants.ESSG_OP_DATAPOINT:
				// In local mode the method returns here without calling setGrid, so the held grid
				// is left for getDataPointResults to evaluate.
				if(Connection.getIfLocalKORODP())
					return;
				else
					Db = Operation.dataPoint(Connection);
				break;

			case EssGConstants.ESSG_OP_LROCREATE:
				// A nonzero return code from the LRO call becomes the error number of the
				// exception.
				long rc1 = Operation.createLRO(Connection);
				if(rc1 != 0L)
					throw new EssGServerException(rc1, 4, "beginCreateLRO failed.");
				RefreshFlg = 0;
				break;

			case EssGConstants.ESSG_OP_LRODELETE:
				long rc2 = Operation.deleteLROs(Connection);
				if(rc2 != 0L)
					throw new EssGServerException(rc2, 4, "beginDeleteLROs failed.");
				RefreshFlg = 0;
				break;

		default:
				throw new EssGServerException(EssGConstants.ESSG_ERR_OPERATIONFAILED, 4, "This operation is not implemented yet.");
		}

		// A missing grid is an error only for operations that must return one; otherwise setGrid
		// receives Db even when it is null.
		if(Db == null && RefreshFlg != 0)
			throw new EssGServerException(EssGConstants.ESSG_ERR_OPERATIONFAILED, 4, "Operation failed.");
		
		else
				Connection.setGrid(Db);
	}

	/* Cancel */
	public static void cancelOperation(EssGConnection Connection) throws EssGServerException {
		
		// Only the state is changed; ranges, grid and options remain on the connection.
		Connection.setState(EssGConstants.ESSG_STATE_CANCEL);
	}

	/* Is Results */
	public static EssGDataRange getResults(EssGConnection Connection) throws EssGServerException {
	
		if(Connection.getState() != EssGConstants.ESSG_STATE_PERFORM)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, "Must perform operation before getting results");

		int n1 = Connection.getOp();
	
		// Op codes 14 and above, and op code 6, produce no data rows, so their results cannot be
		// fetched this way.
		if(n1 >= 14 || n1 == 6)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, "Performed operation does not return data rows");

		Connection.setState(EssGConstants.ESSG_STATE_GETRESULT);
		// The state becomes GETRESULT before the result range is returned, which is the state
		// getRows and getRowsAsByteArray require.
		return  Connection.getResults();
	}

	/*
	 * ---------------------------------------------------------------------------------------------
	 *LRO APIs
	 * ---------------------------------------------------------------------------------------------
	 */

	public static EssGCellLinkResults getCellLinkResults(EssGConnection Connection)
	  throws EssGServerException
	{
	  // Every throwable, checked or unchecked, is rethrown unchanged through sneakyThrow, so
	  // callers see the original exception rather than a wrapper.
	  try {
	  if (Connection.getState() != EssGConstants.ESSG_STATE_PERFORM) {
	    throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4 , "Must perform operation before getting results");
	  }

	  if (Connection.getOp() != EssGConstants.ESSG_OP_DRILLORLINK) {
	    throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4 , 
	      "EssgGetCellLinkResults only valid for drill or link operation");
	  }

	  ArrayList al = Connection.getLinkedObjects();
	  int size = 0;
	  if (al != null) {
	    size = al.size();
	  }
	  // One EssGDrillData entry is built per linked object, in list order; with no stored list the
	  // array is empty.
	  EssGDrillData[] idl = new EssGDrillData[size];
	  for (int i = 0; i < size; i++) {
	    idl[i] = new EssGDrillData();
	    EssGLinkedObject lro1 = (EssGLinkedObject)al.get(i);

	    idl[i].setHLRO(lro1.getHLRO());
	    idl[i].setUsLinkObjType(lro1.getUsLinkObjType());
	    EssLRODESC lroobject = lro1.getLro();
	    if (lroobject.getMemComb() != null) {
	    	
	      // The member combinations are cloned so the result does not share that object with the
	      // stored LRO description.
	      idl[i].setPMbrCombos(lroobject.getMemComb().clone());
	    }
	    // Types 1, 3 and 4 take the description from their own LRO class, type 2 gets a fixed
	    // label, and any other type leaves the description unset.
	    switch (lro1.getUsLinkObjType())
	    {
	    case 1:
	      idl[i].setDescription(((EssGLRORegion)lroobject).getDesc());

	      break;
	    case 2:
	      idl[i].setDescription("Cell Note");
	      break;
	    case 3:
	      idl[i].setDescription(((EssGLROWinApp)lroobject).getDesc());
	      break;
	    case 4:
	      idl[i].setDescription(((EssGLROURL)lroobject).getDesc());
	    }
	    
	  }
	  EssGCellLinkResults cellLinkResults = new EssGCellLinkResults();
	  cellLinkResults.setCanDrill(Connection.getIfDrill());
	  cellLinkResults.setDrillData(idl);
	  // The result always reports state 1 and an empty output range with all fields zero.
	  cellLinkResults.setState((short)1);
	  EssGDataRange EssGDataRange = new EssGDataRange(0L, 0L, 0L, 0L);
			  
	  cellLinkResults.setRangeOut(EssGDataRange);
	  Connection.setState(EssGConstants.ESSG_STATE_GETRESULT);
	  return cellLinkResults;
	  } catch (Throwable t) {
	    throw sneakyThrow(t);
	  }
	}

	public static EssGDataPointResults getDataPointResults(EssGConnection Connection)
	  throws EssGServerException
	{
        EssGDataPointResults dpResults = null;
	  // Local mode evaluates the data point on the held grid and neither checks nor changes the
	  // connection's op or state.
	  if (Connection.getIfLocalKORODP()) {
	    int opt = EssGSSAction.ACTDATAPOINT;
	    EssGDataRange oRanges[] = null;
	    ArrayList ranges = Connection.getRanges();
	    if ((ranges != null) && (ranges.size() > 0)) {
	      oRanges = new EssGDataRange[ranges.size()];
	      for (int i = 0; i < ranges.size(); i++) {
	        EssGDataRange ess1 = (EssGDataRange)ranges.get(i);
	        // Each stored range is copied into a new object, so EssKROnlyOp cannot change the
	        // ranges held by the connection.
	        oRanges[i] = new EssGDataRange(ess1.getStartRow(), ess1.getStartColumn(), ess1.getNumRows(), ess1.getNumColumns());
	      }
	    }

	    EssKROnlyOp essKROnlyOp = new EssKROnlyOp(Connection, Connection.getGrid(), oRanges, opt);
	    // SSExtract runs before performDataPoint; its returned grid is not used here.
	    essKROnlyOp.SSExtract();
	    String[] strCellContents = essKROnlyOp.performDataPoint();
	    if ((strCellContents == null) || (strCellContents.length == 0)) {
	      throw new EssGServerException(
	        EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4 , 
	        "EssgGetDataPointResults only valid for data point operation");
	    }

	    dpResults = new EssGDataPointResults(strCellContents, (short)1);
	  } else {
	    EssGValue[][] grid = Connection.getGrid();
	    int op = Connection.getOp();
	    String[] cCellString = null;
	    if (op != EssGConstants.ESSG_OP_DATAPOINT) {
	      throw new EssGServerException(
	        EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4 , 
	        "EssgGetDataPointResults only valid for data point operation");
	    }

	    // The server path requires the PERFORM state and moves it to GETRESULT, so the results can
	    // be read only once per perform.
	    if (Connection.getState() == EssGConstants.ESSG_STATE_PERFORM) {
	      ArrayList cells = new ArrayList();

	      if (grid != null)
	      {
	        int rows = grid.length;
	        // Cells are scanned row by row, and only string, string-with-formula and member cells
	        // are kept. For a 2 by 2 grid holding member "A", a number, string "B" and null, the
	        // result is ["A", "B"].
	        int columns = grid[0].length;
	        for (int i = 0; i < rows; i++) {
	          for (int j = 0; j < columns; j++) {
	            EssGValue v1 = grid[i][j];
	            if (v1 != null)
	              if ((v1.getCellTypebyValue() == EssDatatype.ESSG_DT_STRING) || (v1.getCellTypebyValue() == EssDatatype.ESSG_DT_STRINGwFORMULA) || (v1.getCellTypebyValue() == EssDatatype.ESSG_DT_MEMBER))
	              {
	                cells.add((String)v1.getValue());
	              }
	            }

	        }

	        cCellString = new String[cells.size()];
	        for (int i = 0; i < cCellString.length; i++) {
	          cCellString[i] = ((String)cells.get(i));
	        }
	        dpResults = new EssGDataPointResults(cCellString, (short)1);
	      }
	      // The state changes even when the grid is null, in which case the method returns null.
	      Connection.setState(EssGConstants.ESSG_STATE_GETRESULT);
	    } else {
	      throw new EssGServerException(
	        EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4 , 
	        "Must perform operation before getting results");
	    }

	  }

	  return dpResults;
	}

	  public static String[] getMemberInfo(EssGConnection Connection, String MemberName, short action, boolean includeForms)
	    throws EssGServerException
	  {
	    essgCheckNull(MemberName, "getMemberInfo", 2);

	    // Only actions 1 to 9 are forwarded; anything else is reported as an invalid action.
	    if ((action >= 1) && (action <= 9))
	    {
	      return Operation.getMemberInfo(Connection, MemberName, action, includeForms);
	    }
	    throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDACTION, 4L, "Invalid action passed to [%s]", "getMemberInfo");
	  }

	public static EssGConnectInfo getLinkedPartitionDesc(EssGConnection Connection, long hLRO) throws EssGServerException {
		ArrayList al = Connection.getLinkedObjects();
		if((al == null) || (al != null && al.size() == 0))
			throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
	
		// hLRO is a 1-based position in the linked-object list: with 5 objects, handle 3 reads
		// index 2, and 0 or 6 is rejected.
		if((hLRO < 1L) || (hLRO > (long)al.size()))
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
	
		EssGConnectInfo ci1 = null;
	
		EssGLinkedObject lro1 = (EssGLinkedObject)al.get((int)hLRO - 1);
		if(lro1 == null)
			throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
		// The stored object's own handle must also equal hLRO; when it does not, ci1 stays null
		// and the final check reports an invalid handle.
		if(lro1.getHLRO() == hLRO)
		{
			ci1 = new EssGConnectInfo();
			short LROType = lro1.getUsLinkObjType() ;
			
			// Only a region link (type 1) carries connection details; other types are rejected.
			if(LROType == 1)
			{
					EssGLRORegion region = (EssGLRORegion)lro1.getLro();
	
					ci1.setApplication(region.getAppName());
					ci1.setDatabase(region.getDBName());
					ci1.setServer(region.getServerName());
					ci1.setUsername(region.getUserName());
					ci1.setPassword(region.getPassword());
	
			}
			else throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle."); 
		
		}
		else if(ci1 == null)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
	
		return ci1;
	}

	public static void getLRO(EssGConnection Connection, long hLRO, String ClientFileName, long Options) throws EssGServerException {
		long handle = 0L;
		String AppName = Connection.getAppName(), DBName = Connection.getDbName();
		
		ArrayList al = Connection.getLinkedObjects();
		if(al == null || (al != null && al.size() == 0))
			throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
	
		if(hLRO < 1L || hLRO > (long)al.size())
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
	
		EssGLinkedObject lro1 = (EssGLinkedObject)al.get((int)hLRO - 1);
		if(lro1 == null)
			throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
		if(lro1.getHLRO() == hLRO)
		{
			short LROType = lro1.getUsLinkObjType();
			// Only types 2, 3 and 4 hold a server object that can be fetched.
			if (((LROType == 3) || (LROType == 2) || (LROType == 4)))
			{
				handle = lro1.getLro().getHObject().getHObject();
	
				// The server object handle is sent as its decimal string.
				String hlro = handle + "";
	
				try {
					// The object is fetched from the connection's current application and database
					// and written to ClientFileName. When the stored handle does not match hLRO,
					// the method returns without fetching anything.
					EssMAPIDir.GetObject(Connection, 134217728L, AppName, DBName, hlro, ClientFileName, false);
				}
				catch(EssMAPIException essmapiexception)
		        {
		       	 throw new EssGServerException(essmapiexception.getErrorNo(), 4L, essmapiexception.getErrorMessage());
		        }
			}
			else
			{
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle."); 
			}
		}
	}

	public static EssGLRODesc getLRODesc(EssGConnection Connection, long hLRO) throws EssGServerException {
		ArrayList al = Connection.getLinkedObjects();
		if(al == null || (al != null && al.size() == 0))
			throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
		EssGLRODesc lrodesc = null;
	
		if(hLRO < 1L || hLRO > (long)al.size())
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
	
		EssGLinkedObject lro1 = (EssGLinkedObject)al.get((int)hLRO - 1);
		if(lro1 == null)
			throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
		if(lro1.getHLRO() == hLRO)
		{
			lrodesc = new EssGLRODesc();
			short LROType = lro1.getUsLinkObjType();
			// Only types 2, 3 and 4 are described; a region link is rejected.
			if(LROType == 3 || LROType == 2 || LROType == 4)
			{
				lrodesc.setUsLinkObjType(LROType);
				EssLRODESC obj0 = lro1.getLro();
				lrodesc.setLastUpdate(obj0.getUpdateDate());
				// The type is set twice, and the value from the stored description replaces the
				// type taken from the linked object.
				lrodesc.setUsLinkObjType(obj0.getObjType());
				lrodesc.setUsername(obj0.getUserName());
				// A cell note supplies its note text; window-application and URL links supply a
				// description and object name.
				switch(obj0.getObjType())
				{
				case 2:
					lrodesc.setNote(obj0.getNote());
					break;

				case 3:
					EssGLROInfo leLORINFO2 = new EssGLROInfo(); 
					leLORINFO2.setDesc(((EssGLROWinApp)obj0).getDesc());
					leLORINFO2.setObjName(((EssGLROWinApp)obj0).getObjName());
					lrodesc.setLroInfo(leLORINFO2);
					break;

				case 4:
					EssGLROInfo leLORINFO = new EssGLROInfo(); 
					leLORINFO.setDesc(((EssGLROURL)obj0).getDesc());
					leLORINFO.setObjName(((EssGLROURL)obj0).getObjName());
					lrodesc.setLroInfo(leLORINFO);
					break;				


				}
			}
			else
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle."); 
		}
		// Also catches a handle mismatch, where lrodesc was never created.
		if(lrodesc == null)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
		else 
				return lrodesc;
	}

	public static void beginCreateLRO(EssGConnection Connection,
	  EssGDataRange DRanges[], EssGLRODesc LRODesc, long Options) throws EssGServerException
	{
	  if (!(Connection.isConnected())) {
	    throw new EssGServerException("Not a valid connection to the ralnetia server");
	  }
	  String FtnName = "EssGBeginCreateLRO";

	  int nRange = 0;
	  if (DRanges != null) {
	    nRange = DRanges.length;
	  }
	  essgCheckCellRangeReq(nRange, DRanges, FtnName);
	  essgCheckValidRanges(Connection, nRange, DRanges, FtnName);

	  // Op and state are recorded before the LRO type is checked, so an invalid type leaves the
	  // connection in BEGIN with the create op set.
	  Connection.setOp(EssGConstants.ESSG_OP_LROCREATE);
	  Connection.setState(EssGConstants.ESSG_STATE_BEGIN);

	  Connection.setActionOptions((int)Options);

	  short		usLinkObigType = LRODesc.getUsLinkObjType();
	  // Only cell note (2), window application (3) and URL (4) links can be created.
	  if ((usLinkObigType != 2) && (usLinkObigType != 3) && (usLinkObigType != 4))
	    throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROTYPE, 4L, "Invalid LRO type passed.");

	  String userName = LRODesc.getUsername();


	  // The caller's descriptor is changed in place: its user name becomes the connection's user.
	  LRODesc.setUsername(Connection.getUserName());

	  // The descriptor is wrapped in the LRO class that matches its type and stored on the
	  // connection.
	  switch (usLinkObigType)
	  {
	  case 2:
	    Connection.setLRODesc(new EssGLROCellNote(LRODesc));
	    break;
	  case 3:
	    Connection.setLRODesc(new EssGLROWinApp(LRODesc));
	    break;
	  case 4:
	    Connection.setLRODesc(new EssGLROURL(LRODesc));
	    break;
	  default:
	    break;
	  }

	  EssGLinkedObject lo = new EssGLinkedObject();

	  lo.setUsLinkObjType(usLinkObigType);
	  EssLRODESC ld = Connection.getLRODesc();
	  lo.setLro(ld);

	  // The selected object carries the new LRO to Operation.createLRO, which attaches it to the
	  // ranges added below.
	  Connection.setSelectedObject(lo);


	  for (int i = 0; i < DRanges.length; i++)
	    Connection.addRange(DRanges[i]);


	}

	public static void beginDataPoint(EssGConnection Connection, long irow, long icol) throws EssGServerException
	{
		String FtnName = "EssGBeginDataPoint";
	
		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");
	
		// Only upper limits are checked; a row or column equal to the maximum is accepted.
		essgCheckValidRow(Connection, irow, FtnName);
		essgCheckValidColumn(Connection, icol, FtnName);
	
		Connection.setOp(EssGConstants.ESSG_OP_DATAPOINT);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions(0);
		// The data point is stored as a single 1 by 1 range at the given cell.
		EssGDataRange dr = new EssGDataRange(irow, icol, 1L, 1L);
		Connection.addRange(dr);
	
	}

	public static void beginDeleteLROs(EssGConnection Connection, EssGDataRange LRORanges[]) throws EssGServerException
	{
		String FtnName = "beginDeleteLROs";
	
		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");
	
		int nRange = 0;
		if(LRORanges != null)
			nRange = LRORanges.length;
	
		essgCheckCellRangeReq(nRange, LRORanges, FtnName);
		essgCheckValidRanges(Connection, nRange, LRORanges, FtnName);
	
		Connection.setOp(EssGConstants.ESSG_OP_LRODELETE);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		// Deletion takes no options; the action options are reset to 0.
		Connection.setActionOptions(0);
	
		for(int i =0 ; i < LRORanges.length; i++)
			Connection.addRange(LRORanges[i]);
	
	}

	public static void deleteLRO(EssGConnection Connection, long hLRO) throws EssGServerException
	{
		ArrayList al = Connection.getLinkedObjects();
		int size = 0;
		if(al != null)
			size = al.size();
		if(size != 0)
		{
			// The handle rules match getLRODesc: 1-based position, and the stored handle must
			// equal hLRO or nothing is deleted.
			if(hLRO < 1L || hLRO > (long)size)
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
	
	
			EssGLinkedObject lro = (EssGLinkedObject)al.get((int)hLRO - 1);
	
			if(lro == null)
				throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	
			if(lro.getHLRO() == hLRO)
			{
				try
				{
					// The delete is sent to the server by the object's handle; the local
					// linked-object list is not changed here.
					EssMAPIDir.LRODeleteObject(Connection, lro.getLro().getHObject());
				}
				catch(EssMAPIException e)
				{
					throw new EssGServerException(e.getErrorNo(), 4, e.getErrorMessage());
				}
			}
		}
		else throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	}

	public static void beginDrillAcross(EssGConnection Connection, EssGConnection DrillAcrossGrid, long HLRO, EssGDataRange DRanges[], long Options)
			throws EssGServerException
	{
		/* function name */
	  String FtnName = "beginDrillAcross";

	  /* Check handle */
	  if(!Connection.isConnected())
	    throw new EssGServerException("Not a valid connection to the ralnetia server");

	  if(DrillAcrossGrid == null)
		    throw new EssGServerException("Not a valid connection to the ralnetia server");

	  /* Get number of ranges */
	  int nRange = 0;
	  if(DRanges != null)
	    nRange = DRanges.length;

	  /* Validate */
	  essgCheckCellRangeReq(nRange, DRanges, FtnName);
	  essgCheckValidRanges(Connection, nRange, DRanges, FtnName);
	  // Drill-across accepts only option values 0 or 1.
	  essgCheckValidOptionRange(Options, 0L, 1L, FtnName);

	  // Unless the previous operation ended or was cancelled, its leftovers are cleared before the
	  // new one is recorded.
	  if(Connection.getState() != EssGConstants.ESSG_STATE_END && Connection.getState() != EssGConstants.ESSG_STATE_CANCEL)
	    Connection.essgCleanUpPrevOperation();

	  Connection.setOp(EssGConstants.ESSG_OP_DRILLACROSS);
	  Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
	  Connection.setActionOptions((int)Options);

	  for(int i = 0; i < DRanges.length; i++)
	    Connection.addRange(DRanges[i]);

	  // Selects a copy of the linked object at HLRO as the drill-across target; this throws when
	  // the handle is out of range or no links are stored.
	  essgSetLROInfo(Connection, DrillAcrossGrid, HLRO);

	  EssGLinkedObject lrobj = Connection.getSelectedObject();
	  // Only a region link (type 1) can be drilled across; any other type clears the linked
	  // objects before the error is thrown.
	  if(lrobj != null && lrobj.getUsLinkObjType() == 1)
		return;

	  Connection.essgCleanUpLinkObjs();
	  throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROTYPE, 4L, "Invalid LRO type passed.");
	}

	private static void essgSetLROInfo(EssGConnection Connection, EssGConnection DrillAcrossGrid, long HLRO)
														throws EssGServerException {
		// The target grid is recorded before the handle is validated, so it stays set even when
		// this method throws.
		Connection.setDAGrid(DrillAcrossGrid);
	
		ArrayList al = Connection.getLinkedObjects();
		int size = 0;
		if(al != null)
		{
			size = al.size();
		}
		if(size >= 1)
		{
			// HLRO is 1-based; 0 gives nLink -1 and is rejected with any value above the list
			// size.
			int nLink = (int)HLRO - 1;
			if(nLink < 0 || (HLRO > (long)size))
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
			EssGLinkedObject lro = (EssGLinkedObject)al.get(nLink);

		    if(lro == null) {
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
		    }
			EssGLinkedObject	linkedobjTemp = new EssGLinkedObject();
			// The copy gets a new handle built from zero values instead of the stored object's
			// handle.
			EssLROHANDLE handle = new EssLROHANDLE(new EssCELLADDR(0L,0.0D,0.0D),0L);
			EssGLRORegion leLRORegion = null;
			linkedobjTemp.setUsLinkObjType(lro.getUsLinkObjType());
			linkedobjTemp.setHLRO((int)HLRO);
			// Only a region link gets its connection details copied; for other types the copy has
			// no LRO and beginDrillAcross rejects it.
			switch(lro.getUsLinkObjType())
			{
				case 1:
				leLRORegion = (EssGLRORegion)lro.getLro();
	
				EssGLRORegion leLROTemp = new EssGLRORegion();
				leLROTemp.setDesc(leLRORegion.getDesc());
				leLROTemp.setServerName(leLRORegion.getServerName());
				leLROTemp.setAppName(leLRORegion.getAppName());
				leLROTemp.setDBName(leLRORegion.getDBName());
				leLROTemp.setUserName(leLRORegion.getUserName());
				leLROTemp.setPassword(leLRORegion.getPassword());
				leLROTemp.setHObject(handle);
				linkedobjTemp.setLro(leLROTemp);
	
				break;
	
				default:
	
				break;
			}
	
			Connection.setSelectedObject(linkedobjTemp);
	
		}
		else throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	}

	public static void beginDrillOrLink(EssGConnection Connection, EssGDataRange DRanges[], long Options)
		throws EssGServerException {
		/* function name */
	  String FtnName = "beginDrillOrLink";

	  /* Check handle */
	  if(!Connection.isConnected())
	    throw new EssGServerException("Not a valid connection to the ralnetia server");

	  // Links left by an unfinished operation are cleared before validation, so even a call with
	  // invalid ranges removes them.
	  if((Connection.getState() != EssGConstants.ESSG_STATE_END) && (Connection.getState() != EssGConstants.ESSG_STATE_CANCEL))
	    Connection.essgCleanUpLinkObjs();

	  int nRange = 0;
	  if(DRanges != null)
	    nRange = DRanges.length;

	  essgCheckCellRangeReq(nRange, DRanges, FtnName);
	  essgCheckValidRanges(Connection, nRange, DRanges, FtnName);
	  essgCheckValidOptionRange(Options, 0L, 1L, FtnName);

	  Connection.setOp(EssGConstants.ESSG_OP_DRILLORLINK);

	  Connection.setState(EssGConstants.ESSG_STATE_BEGIN);

	  Connection.setActionOptions((int)Options);

	  for(int i = 0; i < DRanges.length; i++)
	    Connection.addRange(DRanges[i]);


	}

	public static void beginLock(EssGConnection Connection)  throws EssGServerException {
		/* Check handle */
		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");
	
		// Lock records no ranges or options; it acts on whatever grid the connection holds.
		Connection.setOp(EssGConstants.ESSG_OP_LOCK);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
	}

	public static void beginUpdate(EssGConnection Connection, long Options) throws EssGServerException{
		String	FtnName = "beginUpdate";
	
		if(!Connection.isConnected())
			throw new EssGServerException("Not a valid connection to the ralnetia server");
	
		// Update accepts only option values 0 or 1.
		essgCheckValidOptionRange(Options, 0L, 1L, FtnName);
	
		Connection.setOp(EssGConstants.ESSG_OP_UPDATE);
		Connection.setState(EssGConstants.ESSG_STATE_BEGIN);
		Connection.setActionOptions((int)Options);
	}

	public static EssGValue cell(EssGConnection DrillAcrossGrid, String daValues[]) throws EssGServerException{
		// At most 20 member names may be passed; a null array goes straight through to
		// Operation.cell.
		if(daValues != null && daValues.length > 20)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDPARM, 4L, "Number of members passed to [%s] exceeds limit", "EssGCell");
		else
			return Operation.cell(DrillAcrossGrid, daValues);
	}


	/*
		* connect to the server and copy the new login details into the given connection.
	 */
	public static void connect(EssGConnection connection, String userName, String password, String ServerName, String AppName, String DbName, long ConnectOption)
							throws EssGServerException {
		/* disconnect first */
		disconnect(connection);

		/* Login */
		Connection connectObject = openConnection(userName, password, ServerName, AppName, DbName, false);

		// By here the old login has been ended and a new one opened with default limits and FileIO
		// false; only the identifying fields of that new login are copied into the caller's
		// connection.
		connection.setLoginID(connectObject.getLoginID());
		connection.setServerPort(connectObject.getServerPort());
		connection.setAppName(AppName);
		connection.setDbName(DbName);
		connection.setServerName(ServerName);
		connection.setContextHandle(connectObject.getContextHandle());
	}

	/**
	 * Implemented in the "eds" native library that initAPI tries to load.
	 */
	public static native void loginSetPass(EssGConnection connection, String Username, String Password, String ServerName, String AppName) throws EssGServerException;

	/*
	 * Creates a new grid connection with default options and limits.
	 */
	public static EssGConnection newGrid(EssGConnection connection) throws EssGServerException
	{
		// The new connection has default options and limits but no session or login; the argument
		// is not read.
		EssGConnection newConnection = new EssGConnection(10L, 10L, 10L, 10L);
		if(newConnection != null)
		{
			EssGGridOption gridOption = new EssGGridOption();
			gridOption.setOptionAliasTable("Default");
			newConnection.setRetrievalOptions(gridOption);
			newConnection.setUserRowMax(EssGConnection.ESSG_MAXROWS);
			newConnection.setUserColMax(EssGConnection.ESSG_MAXCOLUMNS);
		}
		return newConnection;
	}

	/*
	 * Unlock function
	 */
	public static void unlock(EssGConnection connection)
																		throws EssGServerException {
		if((connection != null) && (connection.isConnected() == true))
		{
				// The update call on the connection is made with these fixed flags; no grid or
				// ranges are passed.
				Operation.eSSUpdate(connection, false, true, null);
				return;
		}
		else throw new EssGServerException("Not a valid connection to the ralnetia server");
	}

	/**
	 * The body is empty; closeConnection calls it last.
	 */
	public static void term(EssGConnection connection)
																throws EssGServerException{
	}

	public static void updateLRO (EssGConnection Connection, long hLRO, EssGLRODesc LRODesc, long Options)
																				throws EssGServerException{
		ArrayList al = Connection.getLinkedObjects();
		int size = 0;

			if(al != null)
			{
				size = al.size();
			}
			if(size != 0)
			{
				if((hLRO < 1L) || (hLRO > (long)size))
					throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");
				// The action starts as 16 and is replaced for each supported type: 2 for a cell
				// note or URL, 3 for a window application.
				long 		action = 16L;
				EssLRODESC 	leLRODESC = null;
				EssGLinkedObject lro = (EssGLinkedObject)al.get((int)hLRO - 1);
				if(lro == null)
					throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
				if(lro.getHLRO() == hLRO)
				{
					short		usLinkObjType = LRODesc.getUsLinkObjType();
					if((usLinkObjType != 3 && usLinkObjType != 2 && usLinkObjType != 4))
						throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDLROHANDLE, 4L, "Invalid LRO Handle.");

					leLRODESC = lro.getLro();
					EssLROHANDLE lrohandle1 = leLRODESC.getHObject();
					// The stored description is changed in place with the new type, date and user
					// before it is sent.
					leLRODESC.setObjType(usLinkObjType);
					leLRODESC.setUpdateDate((int) LRODesc.getLastUpdate());
					leLRODESC.setUserName(LRODesc.getUsername());

					switch(LRODesc.getUsLinkObjType() )
					{
					case 2:
						leLRODESC.setNote(LRODesc.getNote());
						action = 2L;
						break;
	
					// The cast uses the new type, so the stored object must already be of that
					// class or a ClassCastException is thrown.
					case 3: EssGLROWinApp winapp = (EssGLROWinApp)leLRODESC;
						winapp.setDesc(LRODesc.getLroInfo().getDesc());
						winapp.setObjName(LRODesc.getLroInfo().getObjName());
						action = 3L;
						break;
	
					case 4: EssGLROURL urlLRO = (EssGLROURL)leLRODESC;
						urlLRO.setDesc(LRODesc.getLroInfo().getDesc());
						urlLRO.setObjName(LRODesc.getLroInfo().getObjName());
						action = 2L;
						break;
					}
	
	
					// The linked-object list is emptied before the server call, so every handle
					// into it is gone after this method, success or failure, until a new
					// drill-or-link fills it.
					al.clear();
					try{
						EssMAPIDir.LROUpdateObject(Connection, lrohandle1, (short)(int)action, leLRODESC);
					}
					catch(EssMAPIException essmapiexception)
					{
						throw new EssGServerException(essmapiexception.getErrorNo(), 4, essmapiexception.getErrorMessage());
					}
				}
			}
			else throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L, "The specified Linked Reporting Object cannot be found");
	}

	public static void essgCheckValidOptionRange(long Options, long MinOpt, long MaxOpt, String FtnName)	throws EssGServerException
	{
		// Bounds are inclusive: with MinOpt 0 and MaxOpt 2, the values 0, 1 and 2 pass.
		if(Options < MinOpt || Options > MaxOpt)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDOPTION, 4L, "Invalid option passed to [%s]", FtnName);
		else return;
	}

	public static void essgCheckValidOptions(long Options, long MaxOpt, String FtnName) throws EssGServerException
	{
		// MaxOpt is a mask of allowed bits: with 4096, Options 4096 passes and 4097 fails because
		// bit 1 lies outside the mask.
		if((Options & ~MaxOpt) != 0L)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDOPTION, 4L, "Invalid option passed to [%s]", FtnName);
		else return;
	}

	public static void essgCheckValidRow(EssGConnection Connection, long irow, String FtnName)
																throws EssGServerException
	{
		// Only the upper bound is checked; zero or negative rows pass.
		if(irow > Connection.getUserRowMax())
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDROW, 4L, "Illegal row value passed to [%s]", FtnName);
		else return;
	}

	public static void essgCheckValidColumn(EssGConnection Connection, long icol, String FtnName) throws EssGServerException
	{
		if(icol > Connection.getUserColMax())
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDCOLUMN, 4L, "Illegal column value passed to [%s]", FtnName);
		else return;
	}

	public static void essgCheckValidCells(int nRange, EssGDataRange ARanges[], String FtnName)
																								throws EssGServerException{
		for(int i=0; i < nRange; i++)
		{
			EssGDataRange DRange = ARanges[i];
			// Each range must be exactly one row by one column; larger ranges are rejected with
			// ESSG_ERR_CELLSREQUIRED.
			if(DRange.getNumRows() != 1L || DRange.getNumColumns() != 1L)
				throw new EssGServerException(EssGConstants.ESSG_ERR_CELLSREQUIRED, 4L, "Invalid range passed to [%s]", FtnName);
		}
	}

	public static EssGValue[][] performLocalKeepOnly(EssGConnection gridConnection, EssGDataRange dataRanges[], long Options, EssGValue grid[][])
	throws EssGServerException
	 {
		EssKROnlyOp keepOnly = null;
		keepOnly = new EssKROnlyOp(gridConnection, grid, dataRanges, EssGSSAction.ACTKEEPONLY);
		// SSExtract applies the keep-only action to the given grid and returns the filtered grid;
		// the connection's own grid and state are not changed here.
		return keepOnly.SSExtract();
	 }

	public static EssGValue[][] performLocalRemoveOnly(EssGConnection gridConnection, EssGDataRange dataRanges[], long Options, EssGValue grid[][])
	throws EssGServerException
	 {
		EssKROnlyOp removeOnly = new EssKROnlyOp(gridConnection, grid, dataRanges, EssGSSAction.ACTREMOVEONLY);
		return removeOnly.SSExtract();
	 }

	public static EssGDataPointResults performLocalDataPoint(EssGConnection gridConnection, long irow, long icol, EssGValue grid[][])
	throws EssGServerException
	{
		EssGDataPointResults dpResults = null;
		EssKROnlyOp keepOnlyRemoveOnly = null;
		int opt = EssGSSAction.ACTDATAPOINT;
		// The cell is wrapped as one 1 by 1 range, as beginDataPoint does for the server path.
		EssGDataRange oRange[] = { new EssGDataRange(irow, icol, 1L, 1L) };
		keepOnlyRemoveOnly = new EssKROnlyOp(gridConnection, grid, oRange, opt);
		keepOnlyRemoveOnly.SSExtract();
		String strCellContents[] = keepOnlyRemoveOnly.performDataPoint();
		// An empty result from the local evaluation is reported with the same message as
		// getDataPointResults.
		if(strCellContents == null || strCellContents.length == 0)
		 throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, "EssgGetDataPointResults only valid for data point operation");
		 dpResults = new EssGDataPointResults(strCellContents, (short)1);
		 return dpResults;
	}	

	/* Rethrows any throwable without having to declare it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure turns the cast into a no-op, so the original throwable is thrown as is and
		// checked exceptions need no throws clause; the method never returns, and its
		// RuntimeException return type only lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}

}
