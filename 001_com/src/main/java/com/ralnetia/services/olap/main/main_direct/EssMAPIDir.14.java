/*
 * Static entry points that carry out audit-trail, custom-object, schema, Java plugin and
 * system-information requests for a Connection. Audit-trail calls hand off to database helpers or
 * EssAuditTrailQuery. Most other calls follow one pattern: take the session from the connection,
 * connect it to the application or agent port, send a numeric request with its arguments, read the
 * response, run checkNetError, read reply values in a fixed order, then disconnect and close the
 * session in a finally block. Custom-object export and import move data through a temporary server
 * object that is created, used and deleted around the request. The plugin calls share state on the
 * Connection: setActivePlugin writes the app name, port and scripting-model flag that the other
 * plugin calls later read or reset.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssAuditData;
import com.ralnetia.api.datasource.EssAuditMetaData;
import com.ralnetia.api.datasource.EssAuditQuery;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssCustObjStateNDefinition;
import com.ralnetia.api.datasource.IEssCustomObject.CustomObjectType;
import com.ralnetia.api.datasource.SystemInfo;
import com.ralnetia.server.framework.EssDatabaseHelper;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so each call depends only on its arguments and on the
 * state kept by the Connection passed in.
 */
@SuppressWarnings("deprecation")
public class EssMAPIDir
{

	/**
	 * Takes a JDBC connection from EssDatabaseHelper and passes it to
	 * EssAuditTrailQuery.deleteAuditMetaDataRecords, returning that call's result. A SQL failure
	 * is logged and becomes a false result, while an I/O failure is logged and rethrown as
	 * EssMAPIException.
	 */
	private static boolean deleteAuditMetaDataDB(String username,String appName, String dbName, long id_audit)	 throws EssMAPIException
	{
		boolean returnValue = false;
		EssDatabaseHelper dbHelper = null;
		java.sql.Connection conn = null;

		try {
			dbHelper = new EssDatabaseHelper();
			conn = dbHelper.getDBConnection();
			returnValue = EssAuditTrailQuery.deleteAuditMetaDataRecords(conn, username, dbName,appName,id_audit);
		}
		catch (SQLException sqle) {
			DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle","NO_AUDIT_RECORDS",new Object[] {username},"");
			returnValue = false;
		}
		catch (IOException e) {
			DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle","NO_AUDIT_RECORDS",new Object[] {username},"");
			throw new EssMAPIException(e.getMessage());
		}
		finally {
			// The helper is null only when its constructor threw, and then there is no connection
			// to release.
			if(dbHelper != null)
				dbHelper.releaseDBConnection(conn);
		}

		return returnValue;
	}
	
	/**
	 * Reads the user, application and database names from the connection into locals named
	 * username, ownerName and appName, in that order. It calls deleteAuditDB only when syncReq is
	 * true; with syncReq false nothing is deleted and the result is false.
	 */
	@SuppressWarnings("deprecation")
	public static boolean DeleteAuditData(Connection conn, boolean syncReq, long id_audit) throws EssMAPIException, EssException {
		// For Boolean value return
		boolean returnValue = false;
		String username = conn.getUserName();
		String ownerName = conn.getAppName();
		String appName   = conn.getDbName();
		if (syncReq)
			returnValue = deleteAuditDB(username, ownerName, appName, id_audit);
		return returnValue;
	}
	
	/**
	 * Same flow as DeleteAuditData, but it ends in deleteAuditMetaDataDB above; with syncReq false
	 * the database is not touched and the result is false.
	 */
	@SuppressWarnings("deprecation")
	public static boolean DeleteAuditMetaData(Connection conn, boolean syncReq, long id_audit) throws EssMAPIException, EssException {
		// For Boolean value return
		boolean returnValue = false;
		String username = conn.getUserName();
		String ownerName = conn.getAppName();
		String appName   = conn.getDbName();
		if (syncReq)
			returnValue = deleteAuditMetaDataDB(username, ownerName, appName, id_audit);
		return returnValue;
	}
	
	/**
	 * When syncReq is false this returns null rather than an empty list, so callers must check for
	 * null.
	 */
	@SuppressWarnings("deprecation")
	public static ArrayList<EssAuditData> GetAuditData(Connection conn,boolean syncReq,EssAuditQuery auditQuery) throws EssMAPIException, EssException {
		// For AuditData return
		ArrayList<EssAuditData> auditRecords = null;
		String username = conn.getUserName();
		String ownerName = conn.getAppName();
		String appName   = conn.getDbName();
		if (syncReq)
			auditRecords = processAuditDB(username, ownerName, appName, auditQuery);
		return auditRecords;
	}
	
	/**
	 * Metadata counterpart of GetAuditData; it also returns null when syncReq is false.
	 */
	@SuppressWarnings("deprecation")
	public static ArrayList<EssAuditMetaData> GetAuditMetaData(Connection conn,boolean syncReq,EssAuditQuery auditQuery) throws EssMAPIException, EssException {
		// For AuditMetaData return
		ArrayList<EssAuditMetaData> auditRecords = null;
		String username = conn.getUserName();
		String ownerName = conn.getAppName();
		String appName   = conn.getDbName();
		if (syncReq)
			auditRecords = processAuditMetaDataDB(username, ownerName, appName, auditQuery);
		return auditRecords;
	}
	
	/**
	 * Any dataType other than 1 or 0 does nothing and raises no error.
	 */
	@SuppressWarnings("deprecation")
	public static void ExportAuditTrail(Connection conn,String username, String ownerName, String appName, String auditTrailDir, short dataType) throws EssException {
		// Exports the audit trail; 1 = data, 0 = metadata
		if (dataType == 1)
			EssAuditTrailQuery.exportDataAudit(username, ownerName, appName, auditTrailDir);
		else if (dataType == 0)
			EssAuditTrailQuery.exportMetaDataAudit(username, ownerName, appName, auditTrailDir);
	}
	
	/**
	 * As with export, values other than 1 and 0 are ignored without an error.
	 */
	@SuppressWarnings("deprecation")
	public static void ImportAuditTrail(Connection conn,String username, String ownerName, String appName, short dataType) throws EssException {
		// Imports the audit trail; 1 = data, 0 = metadata
		if (dataType == 1)
			EssAuditTrailQuery.importDataAudit(username, ownerName, appName);
		else if (dataType == 0)
			EssAuditTrailQuery.importMetaDataAudit(username, ownerName, appName);
	}
	
	// Custom Object Methods
	@SuppressWarnings("deprecation")
	public static EssCustObjStateNDefinition GetCustomObject(Connection conn,final CustomObjectType custObjType, final String customObjName, final String schemaName) throws EssMAPIException 
	{
		// Three checks run before any session is used: the version gate, object validation by
		// EssUtilsDir.checkCustomObject, and the connection check. Any of them can throw first.
		final String functionName = "getCustomObjectDefinition";
		// Connections whose server virtual version is below this threshold are rejected with
		// message 1030730 before any network traffic. The same threshold guards every
		// custom-object and schema call in this class.
		if (conn.getServerVirtualVersion() < 3116222111612928L)
			throw new EssMAPIException (new EssMessage(1030730, 4, functionName, null));
		EssUtilsDir.checkCustomObject(new EssCustObjState(schemaName, customObjName, custObjType));
		EssNetClient session = null;
		if (conn != null && !conn.isConnected(0, true, functionName, false)) {
			throw new EssMAPIException(1030001);
		}
		try {
			DsfLoggingService.sm_logDebug("Executing API "+functionName+" (Server Request: REQ_COBJ_GET)...");

			session = conn.getSession();
			session.connect(conn.getServerName(), 
							conn.getServerPort(), 
							conn.getIfAppNative(),
							conn.getNativeCharset());
			// In every request in this class, the second argument equals the number of
			// adNetSendData calls that follow. Here it is three: type, name and schema.
			session.adNetSendRequest(11078, 3, conn.getLoginID());
			// The type is sent as its enum ordinal, so the declaration order of CustomObjectType
			// is part of what the server receives. Reordering its constants changes the request.
			session.adNetSendData((short)custObjType.ordinal(), 4, 2);
			session.adNetSendData(customObjName, 10, 0);
			session.adNetSendData(schemaName, 10, 0);
			session.adNetReceiveResponse();
			checkNetError(conn, session);
			// After a clean status, the reply is one structure read with code 127 and cast to
			// EssCustObjStateNDefinition.
			EssCustObjStateNDefinition custObjDefn = (EssCustObjStateNDefinition)session.adNetReceiveStruct((short)127);
			return custObjDefn;		
		}
		catch(IOException e) {
			throw new EssMAPIException(e.getMessage());
		}
		finally {
			// A failed disconnect is logged as a warning rather than thrown, so it does not
			// replace the result or the exception of the request. The session is then closed.
			try {
				if(session != null)
					session.reqDisconnect(); 
			} 
			catch (Exception e) {
				DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle","Disconnect_to_Ralnetia_failed_Error",new String[] {e.getMessage()},"");
			}
	
			session.close();
			DsfLoggingService.sm_logDebug(functionName+" Completed.");
		}	
	}
	
	@SuppressWarnings("deprecation")
	public static EssCustObjState[] ListCustomObjects(Connection conn, final String schemaName, final CustomObjectType custObjType, final String objName) throws EssMAPIException 
	{
		// Unlike GetCustomObject, this does no object validation before the connection check.
		final String functionName = "listCustomObjects";
		if (conn.getServerVirtualVersion() < 3116222111612928L)
			throw new EssMAPIException (new EssMessage(1030730, 4, functionName, null));
		EssNetClient session = null;
		if (conn != null && !conn.isConnected(0, true, functionName, false)) {
			throw new EssMAPIException(1030001);
		}
		try {
			DsfLoggingService.sm_logDebug("Executing API "+functionName+" (Server Request: REQ_COBJ_LIST)...");

			session = conn.getSession();
			session.connect(conn.getServerName(), 
							conn.getServerPort(), 
							conn.getIfAppNative(),
							conn.getNativeCharset());
			// A null type is replaced by CUSTOBJ_ALL, so a null filter asks for every type instead
			// of failing on ordinal().
			CustomObjectType queryCustType =  custObjType;
			if(custObjType == null)
				queryCustType= CustomObjectType.CUSTOBJ_ALL;
			session.adNetSendRequest(11079, 3, conn.getLoginID());
			session.adNetSendData((short)queryCustType.ordinal(), 4, 2);
			session.adNetSendData(objName, 10, 0);
			session.adNetSendData(schemaName, 10, 0);
			session.adNetReceiveResponse();
			checkNetError(conn, session);
			// The reply is a Short count followed by that many structures read with code 128. For
			// example, a count of 3 yields a three-element array, and a count of 0 yields an empty
			// array rather than null.
			int count = ((Short)session.adNetReceiveData((short)4)).intValue();
			EssCustObjState[] custObjDetailsList = new EssCustObjState[count];
			for(int i = 0; i < count; i++)
				custObjDetailsList[i] = (EssCustObjState) session.adNetReceiveStruct((short)128);
			return custObjDetailsList;				
		}
		catch(IOException e) {
			throw new EssMAPIException(e.getMessage());
		}		
		finally {
			try {
				if(session != null)
					session.reqDisconnect(); 
			} 
			catch (Exception e) {
				DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle","Disconnect_to_Ralnetia_failed_Error",new String[] {e.getMessage()},"");
			}
	
			session.close();
			DsfLoggingService.sm_logDebug(functionName+" Completed.");
		}	
	}
	@SuppressWarnings("deprecation")
	public static void ExportCustomObjects(Connection conn, final String schemaName, final String fileName) throws EssMAPIException {
		// Export runs in three steps. It creates a temporary object of type 33280 in the current
		// application and database, asks the server to write the schema's custom objects into it,
		// then copies it to the local fileName with GetObject.
		final String functionName = "exportCustomObjects";
		// The export request always carries false for this flag, since the method has no parameter
		// to change it.
		boolean syncReq = false;
		if (conn.getServerVirtualVersion() < 3116222111612928L)
			throw new EssMAPIException (new EssMessage(1030730, 4, functionName, null));
		EssUtilsDir.checkIfCustomObjectFieldNull(schemaName,1030804);
		EssUtilsDir.checkIfCustomObjectFieldNull(fileName, 1030805);
		EssNetClient session = null;
		if (conn != null && !conn.isConnected(0, true, functionName, false)) {
			throw new EssMAPIException(1030001);
		}
		String tmpFileName = null;
		try
		{
			tmpFileName = EssAPIRept.eSSCreateTempObject(conn, 33280L, conn.getAppName(), conn.getDbName());
			performCustomObjectsExportOnly(functionName, conn, session, schemaName, tmpFileName, syncReq);
			GetObject(conn, 33280L, conn.getAppName(), conn.getDbName(), tmpFileName, fileName, false);
		}
		catch(EssMAPIException e) {
			throw e;
		}
		finally  {
			// The temporary object is deleted whether or not the export succeeded, but only if it
			// was created. A delete failure is logged, not thrown, so it cannot hide an exception
			// from the try block.
			try {
				if (tmpFileName != null)
					DeleteObject(conn, 33280L, conn.getAppName(), conn.getDbName(), tmpFileName);
			} 
			catch (EssMAPIException e) {
				DsfLoggingService.sm_logError(e);
			}
		}
		
	}	
	/**
	 * Sends the export request on the connection's session, naming the schema, the temporary
	 * object and the sync flag.
	 */
	private static void performCustomObjectsExportOnly(final String functionName, Connection conn, EssNetClient session, String schemaName, String fileName, boolean syncReq)
			throws EssMAPIException {
		try {
			DsfLoggingService.sm_logDebug("Executing API "+functionName+" (Server Request: REQ_COBJ_EXPORT)...");
			session = conn.getSession();
			session.connect(conn.getServerName(), 
							conn.getServerPort(), 
							conn.getIfAppNative(),
							conn.getNativeCharset());
			session.adNetSendRequest(11081, 3, conn.getLoginID());
			session.adNetSendData(schemaName, 10, 0);
			session.adNetSendData(fileName, 10, 0);
			session.adNetSendData(syncReq, 9, 1);
			session.adNetReceiveResponse();
			checkNetError(conn, session);
			DsfLoggingService.sm_logDebug("Successfully exported all custom objects in schema, " + schemaName);
		}
		catch(IOException e) {
				DsfLoggingService.sm_logError(e);
				throw new EssMAPIException(e.getMessage());
		}
		finally {
			try {
				if(session != null)
					session.reqDisconnect(); 
			} 
			catch (Exception e) {
				DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle","Disconnect_to_Ralnetia_failed_Error",new String[] {e.getMessage()},"");
			}
			session.close();
		}
	}
	@SuppressWarnings("deprecation")
	public static void ImportCustomObjects(Connection conn, final String fileName) throws EssMAPIException {
		// Import is export in reverse: a temporary object is created, locked, filled from the
		// local file by PutObject, and then the server imports from it with overwrite false.
		final String functionName = "importCustomObjects";	
		boolean overwrite = false;
		// fileName is checked twice: by checkNull before the version gate, then by
		// checkIfCustomObjectFieldNull after it.
		EssUtilsDir.checkNull(null, fileName, functionName, 1);
		if (conn.getServerVirtualVersion() < 3116222111612928L)
			throw new EssMAPIException (new EssMessage(1030730, 4, functionName, null));
		EssUtilsDir.checkIfCustomObjectFieldNull(fileName, 1030805);
		EssNetClient session = null;
		if (conn != null && !conn.isConnected(0, true, functionName, false)) {
			throw new EssMAPIException(1030001);
		}
		String appName = conn.getAppName();
		String dbName = conn.getDbName();
		// Created outside the try block, so if creation throws there is nothing to unlock or
		// delete and the exception propagates directly.
		String tempObjName = EssAPIRept.eSSCreateTempObject(conn, 33280L, appName, dbName);		
		boolean isObjectLocked = false;
		try {	
			LockObject(conn, 33280L, appName, dbName, tempObjName);
			// Set only after LockObject returns, so the finally block unlocks only an object this
			// call actually locked.
			isObjectLocked = true;
			PutObject(conn, 33280L, appName, dbName, tempObjName, fileName, false);
			performCustomObjectsImportOnly(functionName, conn, session, tempObjName, overwrite);

		} 
		catch (EssMAPIException e) {
			throw e;
		}
		finally {
			// Cleanup unlocks before it deletes, and each step logs its own failure, so a failed
			// unlock still lets the delete run.
			if (tempObjName != null) {
				if (isObjectLocked) {
					try {
						UnlockObject(conn, 33280L, appName, dbName, tempObjName);
					} catch (EssMAPIException e) {
						DsfLoggingService.sm_logError(e);
					}
				}
				try {
					DeleteObject(conn, 33280L, appName, dbName, tempObjName);
				} 
				catch (EssMAPIException e) {
					DsfLoggingService.sm_logError(e);
				}
			}
		}		
	}	
	/**
	 * Sends the import request with two arguments: the temporary object name and the overwrite
	 * flag.
	 */
	private static void performCustomObjectsImportOnly(final String functionName, Connection conn, EssNetClient session, String tempObjName, boolean overwrite) throws EssMAPIException {
		try {
			DsfLoggingService.sm_logDebug("Executing API " + functionName + " (Server Request: REQ_COBJ_IMPORT)..." );
			session = conn.getSession();
			session.connect(conn.getServerName(), 
							conn.getServerPort(), 
							conn.getIfAppNative(),
							conn.getNativeCharset());
			session.adNetSendRequest(11080, 2, conn.getLoginID());
			session.adNetSendData(tempObjName, 10, 0);
			session.adNetSendData(overwrite, 9, 1);
			session.adNetReceiveResponse();
			checkNetError(conn, session);
			DsfLoggingService.sm_logDebug("Successfully imported all custom objects in file.");

		}
		catch(IOException e) {
			throw new EssMAPIException(e.getMessage());
		}		
		finally {
			try {
				if(session != null)
					session.reqDisconnect(); 
			} 
			catch (Exception e) {
				DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle","Disconnect_to_Ralnetia_failed_Error",new String[] {e.getMessage()},"");
			}
			session.close();
		}
	}	
	@SuppressWarnings("deprecation")
	public static String[] ListSchemas(Connection conn) throws EssMAPIException  {
		// Schema listing goes to the agent: the connection check passes true as its last argument,
		// and the session connects to the agent port using getIfNative rather than getIfAppNative.
		final String functionName = "listSchemas";
		if (conn.getServerVirtualVersion() < 3116222111612928L)
			throw new EssMAPIException (new EssMessage(1030730, 4, functionName, null));
		EssNetClient session = null;
		if (conn != null && !conn.isConnected(0, true, functionName, true)) {
			throw new EssMAPIException(1030001);
		}	
		try {
			DsfLoggingService.sm_logDebug("Executing API "+functionName+" (Agent Request: REQ_LIST_SCHEMAS)...");

			session = conn.getSession();
			session.connect(conn.getServerName(), 
							session.getAgentPort(), 
							conn.getIfNative(),
							conn.getNativeCharset());
			// No arguments are sent. The reply is a Short count followed by that many strings, so
			// two schemas give a two-element array and zero gives an empty one.
			session.adNetSendRequest(21038, 0, conn.getLoginID());
			session.adNetReceiveResponse();
			checkNetError(conn, session);
			int count = ((Short)session.adNetReceiveData((short)4)).intValue();
			String[] schemaDetails = new String[ count ];
			for(int i = 0; i < count; i++)
				schemaDetails[i] = (String)session.adNetReceiveData((short)10);
	
			return schemaDetails;
		}
		catch(IOException e) {
			throw new EssMAPIException(e.getMessage());
		}		
		finally {
			try {
				if(session != null)
					session.reqDisconnect(); 
			} 
			catch (Exception e) {
				DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle","Disconnect_to_Ralnetia_failed_Error",new String[] {e.getMessage()},"");
			}
		
			session.close();
			DsfLoggingService.sm_logDebug(functionName+" Completed.");	
		}
	}	
	/**
	 * Delegates entirely to IsProductEnabled with product code 21.
	 */
	public static boolean isMultiMemberPOVSupported(Connection conn) throws EssMAPIException	{
		int ESS_SVPROD_PREMIUM = 0x1;

		return IsProductEnabled(conn, (short)21);

	}

	// Java Plugin APIS

	/**
	* Sets the Active Java Plugin for the current connection.
	* @param conn			 Connection for which the java plugin is targeted.
	* @param pluggableId	 Java Plugin name.
	* @return				 Plugin name and server application name now set on the connection
	* @exception EssMAPIException
	*/
	public static String setActivePlugin(Connection conn, String pluggableId) throws EssMAPIException
	{
	    // Defaults only; both are replaced by values from the agent's reply before anything is
	    // stored on the connection.
	    int nPort = 0;
	    boolean newPluginScriptingModelSupport = true;
	    
		if (!conn.isConnected(0, false, "EssSetActivePlugin", true))
		    throw new EssMAPIException(1030001);
		   
		// An empty plugin id is sent as null, so "" and null reach the agent the same way.
		if (null != pluggableId && (pluggableId.equals("")))
			pluggableId = null;
		
		EssNetClient session = conn.getSession();
		
	    try {
		
			// Every plugin call in this class calls asyncForceDisconnect on the session before
			// connecting to the agent; getSystemInfo does not.
			session.asyncForceDisconnect(null, 1);
	           // connect to the Agent associated with this connection object
			session.connect(conn.getServerName(), session.getAgentPort());
			
			session.adNetSendRequest(21100, 1, conn.getLoginID());
			session.adNetSendData(pluggableId, 10, 0);

			session.adNetReceiveResponse();
			checkNetError(conn, session);
			
			Object pcdValue = null;
			
			// Numeric reply values may arrive as Integer or Short, so both are accepted; a Short
			// 1423, for example, becomes port 1423.
			pcdValue = session.adNetReceiveData((short)4);
			if (pcdValue instanceof Integer)
				nPort = ((Integer)pcdValue).intValue();
			else
				nPort = ((Short)pcdValue).shortValue();

			
			pcdValue = session.adNetReceiveData((short)4);
			int nNewPluginScriptingModelSupport = 0;
			if (pcdValue instanceof Integer)
				nNewPluginScriptingModelSupport = ((Integer)pcdValue).intValue();
			else
				nNewPluginScriptingModelSupport = ((Short)pcdValue).shortValue();
			
			// Any nonzero value selects the newer scripting model, which later decides which
			// branch processRequestInPlugin takes.
			newPluginScriptingModelSupport = (nNewPluginScriptingModelSupport!=0);
			
			// Set port number
			conn.setServerPort(nPort); 
			// Receive App Name from server
			String sServerAppName = "";
			// The port is already stored on the connection here, so a failure reading the app name
			// leaves the new port without the other updates. A value that is not a String leaves
			// the name empty.
			pcdValue = session.adNetReceiveData((short)10);
			if (pcdValue instanceof String)
				sServerAppName = (String)pcdValue;	
			// Set plugin Name : Server App Name 
			conn.setAppName(pluggableId + ":" + sServerAppName);
			// Set Database Name as Empty for now 
			conn.setDbName("");
			// Set New Scripting Model support 
			conn.setJavaScriptingPluggableSession(newPluginScriptingModelSupport);
			// Plugin now active 
			conn.setDbActive(true);
			
			
		} catch (IOException e) {
			DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage());
		} finally {
			// Disconnect errors are dropped silently here, unlike the custom-object calls that log
			// them; close always follows.
			try {
				session.reqDisconnect();
			} catch (IOException e) {
			}
			session.close();
		}

		// Returns the combined name just set; for example, plugin p1 and server application sales
		// give "p1:sales".
		return conn.getAppName();
	}
	
	/**
	* Gets the name of the current active single java plugin.
	* @param conn			 Connection for which the java plugin is targeted.
	* @return				 Application name set on the connection
	*/
	public static String getActivePlugin(Connection conn)
	{
		// Makes no server call: this is the "plugin:app" value after setActivePlugin, or "" after
		// clearActivePlugin.
		return conn.getAppName();
	}
	
	/**
	* Clears the current active single java plugin.
	* @param conn			 Connection for which the java plugin is targeted.
	* @exception EssMAPIException
	*/
	public static void clearActivePlugin(Connection conn) throws EssMAPIException
	{
		if (!conn.isConnected(0, false, "EssClearActivePlugin", true))
	        throw new EssMAPIException(1030001);
		
		EssNetClient session = conn.getSession();
		
	    try {
	
			session.asyncForceDisconnect(null, 1);
	           // connect to the Agent associated with this connection object
			session.connect(conn.getServerName(), session.getAgentPort());
			
			// Sends no arguments. The connection is reset only after checkNetError passes, so a
			// rejected clear leaves the plugin recorded as active.
			session.adNetSendRequest(21101, 0, conn.getLoginID());
			
			session.adNetReceiveResponse();
			checkNetError(conn, session);

			conn.setAppName(""); 
			conn.setDbName("");
			conn.setDbActive(false);

		} catch (IOException e) {
			DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage());
		} finally {
			try {
				session.reqDisconnect();
			} catch (IOException e) {
			}
			session.close();
		}

	}
	
	/**
	* Kills a Java Pluggable engine for the specified Java Plugin and engine name.
	* @param conn			 Connection for which the java plugin is targeted.
	* @param pluggableId	 The Java Plugin whose engine is to be killed.
	* @param sDispatcherName Name of the engine.
	* @exception EssMAPIException
	*/
	public static void killPluggableEngine(Connection conn, String pluggableId, String sDispatcherName) throws EssMAPIException
	{
		if (!conn.isConnected(0, false, "EssKillPluggableEngine", true))
	        throw new EssMAPIException(1030001);
		
		EssNetClient session = conn.getSession();
		
	    try {
	
			session.asyncForceDisconnect(null, 1);
	           // connect to the Agent associated with this connection object
			session.connect(conn.getServerName(), session.getAgentPort());
			
			// Sends the plugin id and then the engine name; nothing on the connection changes on
			// success.
			session.adNetSendRequest(21104 , 2, conn.getLoginID());
			session.adNetSendData(pluggableId, 10, 0);
			session.adNetSendData(sDispatcherName, 10, 0);
			
			session.adNetReceiveResponse();
			checkNetError(conn, session);

		} catch (IOException e) {
			DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage());
		} finally {
			try {
				session.reqDisconnect();
			} catch (IOException e) {
			}
			session.close();
		}

	}
	
	/**
	* Sends a request to the active java plugin and returns its response.
	* @param conn			 	Connection for which the java plugin is targeted.
	* @param callerContext	 	Context in which the request is being made.
	* @param callerContextName	Name of the context.
	* @param command	 		The request string.
	* @return				 		The response string from plugin
	* @exception EssMAPIException
	*/
	public static String processRequestInPlugin(Connection conn, String callerContext , String callerContextName, String command) throws EssMAPIException
	{

		if (!conn.isConnected(0, false, "EssPlgProcessRequest", true))
	        throw new EssMAPIException(1030001);
		
		EssNetClient session = conn.getSession();
		
	    try {
		
			session.asyncForceDisconnect(null, 1);
			
			// Check plugin Appl supports  API
			if(conn.getJavaScriptingPluggableSession())
			{
				// Newer scripting model, flagged by setActivePlugin: the command goes to the agent
				// and the reply is a single string.
				session.connect(conn.getServerName(), session.getAgentPort());
				session.adNetSendRequest(21102, 1, conn.getLoginID());
				session.adNetSendData(command, 10, 0);

				session.adNetReceiveResponse();
				checkNetError(conn, session);
				

				return (String)session.adNetReceiveData((short)10);
				
			}
			else
			{
				// Older model: the session connects to the application through adNetConnectApp and
				// sends the command, the fixed integer 1000000, and the owner connection's login
				// ID.
				session.adNetConnectApp(conn);
				session.adNetSendRequest(21102 , 3, conn.getLoginID());
				session.adNetSendData(command, 10, 0);
				session.adNetSendData(1000000, 6 , 0);
				session.adNetSendData(session.getOwnerConnection().getLoginID() , 6, 0);

				session.adNetReceiveResponse();
				checkNetError(conn, session);  
				// Two Integer values precede the first byte chunk. After each chunk another
				// Integer follows: a non-null one announces the next chunk, and null ends the
				// reply.
				Integer more = (Integer)session.adNetReceiveData((short)6);
					
				StringBuilder readCompleteLogFile = new StringBuilder();
				 
				more = (Integer)session.adNetReceiveData((short)6);
				byte[] data = (byte []) session.adNetReceiveData((short)12);
				// Read the response in chunks until no more data is announced
				while (data != null)
				{
					// Each chunk is decoded as UTF-8 and appended. For example, chunks "ab" and
					// "cd" followed by a null marker return "abcd", and a null first chunk returns
					// an empty string.
					readCompleteLogFile.append(new String(data, "UTF-8"));
					// Status is checked again after every chunk, before the next marker is read.
					checkNetError(conn, session);  
					more = (Integer)session.adNetReceiveData((short)6);
					if (more != null)
						data = (byte []) session.adNetReceiveData((short)12);
					else
						data = null;
				}
				
				return readCompleteLogFile.toString();
				
			}
	
		} catch (IOException e) {
			DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage());
		} finally {
			try {
				session.reqDisconnect();
			} catch (IOException e) {
			}
			session.close();
		}

	}
	
	// Get System Info

	/**
	* Gets the System Information on the Ralnetia Server 
	* @param conn			 	Connection to the server.
	* @return				 	SystemInfo object containing system information fields
	* @exception EssMAPIException
	*/
	public static SystemInfo getSystemInfo(Connection conn) throws EssMAPIException
	{

		if (!conn.isConnected(0, false, "EssGetSystemInfo", true))
	        throw new EssMAPIException(1030001);
		
		EssNetClient session = conn.getSession();
		SystemInfo sysInfo = null;
		
	    try {
				// Connects straight to the agent with a request that has no arguments.
				session.connect(conn.getServerName(), session.getAgentPort());
				session.adNetSendRequest(21600, 0, conn.getLoginID());

				session.adNetReceiveResponse();
				checkNetError(conn, session);

				sysInfo = new SystemInfo();
				
				// Fields are read in a fixed order that must match the reply: four Integer values
				// (free disk, free RAM, disk limit, RAM limit), then a Double for CPU usage.
				// Reordering these reads would put values in the wrong fields.
				sysInfo.setFreeSpaceOnApplicationDisk((Integer)session.adNetReceiveData((short)5));
				sysInfo.setFreeRAM((Integer)session.adNetReceiveData((short)5));
				sysInfo.setApplicationDiskLimit((Integer)session.adNetReceiveData((short)5));
				sysInfo.setRamLimit((Integer)session.adNetReceiveData((short)5));
				sysInfo.setCpuUsage((Double)session.adNetReceiveData((short)8));
	
		} catch (IOException e) {
			DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage());
		} finally {
			try {
				session.reqDisconnect();
			} catch (IOException e) {
			}
			session.close();
		}

		// Reached only when every read above succeeded, so the returned object has all five fields
		// set.
		return sysInfo;
	}
}
