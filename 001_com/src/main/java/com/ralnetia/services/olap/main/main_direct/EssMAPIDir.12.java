/*
 * Static entry points for server operations, most of which hand their arguments straight to module
 * classes such as EssAPISec, EssAPIRept, EssAPIMisc, EssAPIApp, EssAPIMCube and EssMDX_QryCtx. A
 * few methods talk to the server themselves through the connection's EssNetClient. They connect,
 * send a request code, receive the response, pass it to checkNetError, read typed values in a
 * fixed order, and then disconnect and close in a finally block. The DT calls share a static slot
 * table of EssDTConnection objects. A handle from DTAPIInit is passed to each later DT call until
 * DTAPIExit frees its slot. MDX queries likewise live behind a long handle from EssMdxNewQuery,
 * which setters, execute and readers use until EssMdxFreeQuery.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssPerformAllocation;
import com.ralnetia.api.datasource.EssPerformCustomCalc;
import com.ralnetia.api.datasource.EssReferenceCubeInfo;
import com.ralnetia.api.datasource.EssSEQID;
import com.ralnetia.api.datasource.EssTRANSACTION;
import com.ralnetia.api.datasource.EssTRANSACTION_REPLAY;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EsbLicense;
import com.ralnetia.services.olap.main.EssConnectInfo;
import com.ralnetia.services.olap.main.EssDTAPICOLUMN;
import com.ralnetia.services.olap.main.EssDTAPIDATAArray;
import com.ralnetia.services.olap.main.EssDTAPIINFO;
import com.ralnetia.services.olap.main.EssDTAPIREPORT;
import com.ralnetia.services.olap.main.EssEXTUSERINFO;
import com.ralnetia.services.olap.main.EssLICENSEINFOEX;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMdxGetAxesResult;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssNamedSet;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssUDFImplInfo;
import com.ralnetia.services.olap.main.EssUDFList;
import com.ralnetia.services.olap.main.EssUDMImplInfo;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUSERINFOEX;
import com.ralnetia.services.olap.main.EssUtils;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * OLAP MAIN API Directives.
 * 
 *         - Static class
 *         - mostly wrappers to the static methods of the module classes
 */

public class EssMAPIDir
{

    /*
     * Module Security -------------------------------
     */
	
    public static EssUSERINFO[] ListExtUsers(Connection essConnection, String groupName, String userName, String password) throws EssMAPIException
    {
        // The wrapper adds no checks of its own, so group, user name and password reach EssAPISec
        // exactly as given.
        return EssAPISec.ListExtUsers(essConnection, groupName, userName, password);
    }
    
    public static EssUSERINFOEX GetUserEx(Connection essConnection, String userName) throws EssMAPIException
    {
        // The user name is forwarded unchanged; the returned EssUSERINFOEX comes from EssAPISec.
        return EssAPISec.GetUserEx(essConnection, userName);
    }

    public static void SetUserEx(Connection essConnection, EssUSERINFOEX usrInfo) throws EssMAPIException
    {
        // The caller's EssUSERINFOEX object is handed over as is; nothing is copied or validated
        // here.
        EssAPISec.SetUserEx(essConnection, usrInfo);
    }

    public static EssUSERINFOEX GetUserInfoEx(Connection connection, String userName, boolean ifGetPED) throws EssMAPIException
    {
        // Unlike the other security wrappers here, this one goes through EssAPISecEx; ifGetPED is
        // passed on unchanged.
        return EssAPISecEx.GetUserInfoEx(connection, userName, ifGetPED);
    }

    public static void SetExtUser(Connection essConnection, short userType, String groupName, String userName, String password, String gssToken)
            throws EssMAPIException
    {
        // All six values, including the GSS token, are forwarded in the same order as received.
        EssAPISec.SetExtUser(essConnection, userType, groupName, userName, password, gssToken);
    }

    public static EssEXTUSERINFO GetExtUser(Connection essConnection, String gssToken) throws EssMAPIException
    {
        // The lookup is keyed only by the GSS token; the result object is whatever EssAPISec
        // returns.
        return EssAPISec.GetExtUser(essConnection, gssToken);
    }

    /*
     * Module License -------------------------------
     */

    public static EssLICENSEINFOEX GetLicenseInfoEx(Connection essConnection, String productName) throws EssMAPIException
    {
        // License details are requested by product name and returned from EssAPISec without
        // change.
        return EssAPISec.GetLicenseInfoEx(essConnection, productName);
    }

    public static boolean IsProductEnabled(Connection essConnection, short productType) throws EssMAPIException
    {
        // The product is identified by a numeric type code rather than the name used by
        // GetLicenseInfoEx.
        return EssAPISec.IsProductEnabled(essConnection, productType);
    }
    
    public static boolean IsParitySupported(Connection essConnection) throws EssMAPIException
    {
    	// Shorthand for IsProductEnabled with product type 20, so it inherits that method's checks
    	// and exceptions.
    	return IsProductEnabled(essConnection, (short)20);
    }

    public static short GetRalnetiaSecurityMode(Connection essConnection) throws EssMAPIException
    {
        // The mode is returned as the raw short from EssAPISec; no mapping happens here.
        return EssAPISec.GetRalnetiaSecurityMode(essConnection);
    }

    public static EssConnectInfo[] ListLogins(Connection essConnection) throws EssMAPIException
    {
        // Returns the array EssAPISec builds for this connection, without filtering.
        return EssAPISec.ListLogins(essConnection);
    }

    /*
     * Module Misc -------------------------------
     */
    
    public static String EssGetServerLocaleString(Connection essConnection) throws EssMAPIException
    {
       String locale = null;
       // API_NAME is passed to the connection checks and to the version error, so any failure
       // names this call.
       String API_NAME = "EssGetServerLocaleString";
        
         // Because of the short-circuit ||, isConnected is never called on a null connection; both
         // cases end in error 1030001 before any network work.
         if (essConnection == null || essConnection.isConnected(0, false, API_NAME) == false)
         {
             throw new EssMAPIException(1030001);
         }
         // Servers whose reported version is below 458752 are refused with message 1030730, which
         // carries the API name.
         if( essConnection.getServerVersion() < 458752 )
         {
             throw new EssMAPIException(new EssMessage(1030730, 4, API_NAME, null ));
         }
         
        // The agent check runs only after the connection and version tests pass, and before a
        // session is opened.
        essConnection.checkAgentValidity(API_NAME);

        EssNetClient sess = essConnection.getSession();
        try {
           // Connects to the agent port, unlike EssMdxGetNamedSets, which uses the server port
           // with charset settings.
           sess.connect(essConnection.getServerName(),sess.getAgentPort());
           // request the server locale string from the agent
           sess.adNetSendRequest(10014,0,essConnection.getLoginID());
           sess.adNetReceiveResponse();
           // The response status is handed to checkNetError before any payload is read, so an
           // error response is never parsed as data.
           checkNetError(essConnection, sess);
           // The locale comes back as a single value of type code 10, cast to String.
           locale = (String) sess.adNetReceiveData((short)10);
        }catch(IOException e) {
           // Only the IOException's message survives in the new EssMAPIException.
           throw new EssMAPIException(e.getMessage());
        }finally {
           try {
              // An IOException from the disconnect request is swallowed so that close still runs
              // after both success and failure.
              sess.reqDisconnect();
           }catch(IOException i) {
              // Do nothing
           }
           sess.close();
        }

        // Returns the string read from the agent; it is assigned only on the success path, since
        // every failure throws.
        return locale;
    }
    
    public static void EssUpdateBakFile(Connection essConnection) throws EssMAPIException
    {
       String API_NAME = "EssUpdateBakFile";
         // Same guard sequence as EssGetServerLocaleString: the null or disconnected check comes
         // first, then the version floor of 458752, then the agent check.
         if (essConnection == null || essConnection.isConnected(0, false, API_NAME) == false)
         {
             throw new EssMAPIException(1030001);
         }
         if( essConnection.getServerVersion() < 458752 )
         {
             throw new EssMAPIException(new EssMessage(1030730, 4, API_NAME, null ));
         }
         
        essConnection.checkAgentValidity(API_NAME);

        EssNetClient sess = essConnection.getSession();
        try {
           sess.connect(essConnection.getServerName(),sess.getAgentPort());
           // ask the agent to update the backup file
           sess.adNetSendRequest(10085, 0, essConnection.getLoginID());
           sess.adNetReceiveResponse();
           checkNetError(essConnection, sess);
        }catch(IOException e) {
           throw new EssMAPIException(e.getMessage());
        }finally {
           try {
              sess.reqDisconnect();
           }catch(IOException i) {
              // Do nothing
           }
           // The session is closed after the disconnect attempt, whether the request succeeded or
           // not.
           sess.close();
        }
    }
    

    public static long GetLoginID(Connection connection) throws EssMAPIException 
    {
      	// Delegates to EssAPISec; the ID is returned as a long.
      	return EssAPISec.GetLoginID(connection);
    }


    /*
     * DT API -------------------------------
     */
    
    // INFO CONNECTIVITY
    static private final ArrayList s_mainDTConns = new ArrayList();
    /**
     * This lock guards the static s_mainDTConns table during slot allocation and release; each
     * slot index plus 100 is a DT handle.
     */
    static private Object s_mainDTConnsLock = new Object();
    // Handles are slot indexes offset by 100; freed slots are reused
    private static int get_hDTApiForConn(EssDTConnection conn) throws EssMAPIException
    {
        synchronized (s_mainDTConnsLock)
        {
            int hDTApi = 0;
            // Scans for the first freed slot. With slots [A, null, C], the new connection goes to
            // index 1 and the handle is 101.
            for ( hDTApi = 0; hDTApi < s_mainDTConns.size(); hDTApi++ ) {
                if ( s_mainDTConns.get(hDTApi) == null ) {
                    s_mainDTConns.set(hDTApi, conn);
                    return hDTApi + 100;
                }
            }

            // If no slot is free, the loop ends with hDTApi equal to the size. With three full
            // slots the connection is appended at index 3 and gets handle 103.
            s_mainDTConns.add( hDTApi, conn );
            return hDTApi + 100;
        }
    }
    private static EssDTConnection getDTConnFrom_hContext(long hDTApi) throws EssMAPIException 
    {
        // Values below 100 can never be handles, so they are rejected with error 1290218 before
        // indexing.
        if(hDTApi < 100){
            throw EssMAPIException.create(1290218);
        }
        // Handle 100 maps to slot 0. A slot freed by DTAPIExit holds null, so reusing a stale
        // handle gives 1290218, unless the slot has since been handed out again.
        Object ret = s_mainDTConns.get((int) hDTApi - 100);
        if (ret != null)
            return (EssDTConnection) ret;
        else
            throw EssMAPIException.create(1290218);
    }
    private static void closeConnFor_hContext(long hDTApi) throws EssMAPIException 
    {
        if(hDTApi < 100){
            throw EssMAPIException.create(1290218);
        }
        synchronized (s_mainDTConnsLock) {
            // Converts the handle back to its slot index, for example 101 to 1.
            int iDTApi = (int) hDTApi - 100;
            try {
                ((EssDTConnection) s_mainDTConns.get(iDTApi)).Close();
            } catch (IOException e) {
                throw new EssMAPIException(e.getMessage());
            } finally {
                // The slot is cleared in finally, so it is freed and reusable even when Close
                // throws.
                s_mainDTConns.set(iDTApi, null);
            }
        }
    }
   
    // EssDTAPIInit
    public static long DTAPIInit(long ignore) throws EssMAPIException
    {
        try {
            // The argument is ignored. The new connection is only registered here; it is opened
            // later by DTAPIConnect.
            return get_hDTApiForConn(new EssDTConnection());
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
    }

    public static void DTAPIConnect(long hDTApi) throws IOException, EssMAPIException 
    {
        EssDTConnection c = getDTConnFrom_hContext(hDTApi);
        // Unlike the other DT calls, an IOException from Open reaches the caller unwrapped.
        c.Open();
    }

    public static void DTAPIExecuteReport(long hDTApi, long idxReport) throws EssMAPIException{
        try {
            EssDTConnection connPtr = getDTConnFrom_hContext(hDTApi);
            // The report index is narrowed to int before ExecuteReport.
            connPtr.ExecuteReport((int)idxReport);
        } catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
        }
        
    }
    public static EssDTAPIDATAArray DTAPIGetData(long hDTApi ) throws EssMAPIException
    {
    	try {
    		EssDTConnection conn = getDTConnFrom_hContext( hDTApi );
			// An IOException while fetching data is rewrapped with its message only.
			return conn.GetData();
		} catch (IOException e) {
            throw new EssMAPIException(e.getMessage());
		}
    }
    public static EssDTAPICOLUMN[] DTAPIGetColumns(long hDTApi ) throws EssMAPIException{
        EssDTConnection conn = getDTConnFrom_hContext( hDTApi );
        // Returns the connection's column descriptions directly; no I/O exception is caught here.
        return conn.GetColumns();
    }
    public static EssDTAPIINFO DTAPIGetInfo(long hDTApi ) throws EssMAPIException
    {
        EssDTConnection conn = getDTConnFrom_hContext( hDTApi );
        // Reads the info object held by the DT connection for this handle.
        return conn.GetInfo();
    }
    public static EssDTAPIREPORT[] DTAPIGetReports(long hDTApi ) throws EssMAPIException{
        EssDTConnection connPtr = getDTConnFrom_hContext( hDTApi );
        // The handle lookup throws 1290218 for unknown handles before any report list is read.
        return connPtr.GetReports();
    }
    public static void DTAPIExit(long hDTApi ) throws EssMAPIException{
        // Closes the connection and frees its handle slot; the handle must not be used again
        // afterwards.
        closeConnFor_hContext( hDTApi );
    }

    public static void DTAPISetConnection( long hDTApi, String[] connectionStrings, String dtApiServer ) throws EssMAPIException{
        EssDTConnection connPtr = getDTConnFrom_hContext( hDTApi );
        // The connection strings and server name are stored on the DT connection for this handle.
        connPtr.SetConnection( connectionStrings, dtApiServer );
    }

    public static void DTAPISetInfo( long hDTApi, EssDTAPIINFO dtapiinfo ) throws EssMAPIException{
        EssDTConnection connPtr = getDTConnFrom_hContext( hDTApi );
        // Passes the caller's EssDTAPIINFO to the connection for this handle.
        connPtr.SetInfo(dtapiinfo );
    }

    /*
     * Module Report -------------------------------
     */
    public static EssUDFList[] GetUDFList(Connection conn) throws EssMAPIException
    {
        // Same as GetUDFListEx with the fixed filter value 55.
        return GetUDFListEx(conn, 55);
    }

    public static EssUDFList[] GetUDFListEx(Connection conn, int udfFilters) throws EssMAPIException
    {
        boolean ifagentlevel = false;
        // Application-level lookup: the agent flag is false and no agent name is sent.
        return EssAPIRept.GetUDFListExPrivate( conn, ifagentlevel, null, udfFilters);
    }

    public static EssUDFList[] GetUDFListFromAgentEx(Connection conn,  String agentName, int udfFilters) throws EssMAPIException
    {
        boolean ifagentlevel = true;
        // Agent-level variant; agentName and the filter reach GetUDFListExPrivate unchanged.
        return EssAPIRept.GetUDFListExPrivate( conn, ifagentlevel, agentName, udfFilters);
    }

    public static EssUDMImplInfo GetUDMImplInfo(Connection conn, String udmname, boolean ifTemp) throws EssMAPIException
    {
        boolean ifagentlevel = false;
        // Application-level lookup; the temp flag comes from the caller instead of being derived.
        return EssAPIRept.GetUDMImplInfoPrivate( conn, ifagentlevel, null, udmname, ifTemp);
    }

    public static EssUDMImplInfo GetUDMImplInfoFromAgent(
            Connection conn,  String inAppName, String udmname
    ) throws EssMAPIException
    {
        // The temp flag is derived from inAppName: a null application name gives true, and
        // "Sample" gives false.
        return EssAPIRept.GetUDMImplInfoPrivate( conn, true, inAppName, udmname, (inAppName == null) /* temp */);
    }

    public static EssUDFImplInfo GetUDFImplInfo(
            Connection conn, String udfImplName, final boolean ifLocal
    ) throws EssMAPIException
    {
        final boolean ifagentlevel = false;
        // The agent flag is fixed to false and the name argument to null; ifLocal travels as the
        // last argument.
        return EssAPIRept.GetUDFImplInfoPrivate( conn, ifagentlevel, null, udfImplName, ifLocal);
    }

    public static EssUDFImplInfo GetUDFImplInfoFromAgent(
            Connection conn,  String inAppName, String udflibname
    ) throws EssMAPIException
    {
        // As with GetUDMImplInfoFromAgent, a null inAppName sets the final flag to true.
        return EssAPIRept.GetUDFImplInfoPrivate( conn, true, inAppName, udflibname,(inAppName == null));
    }

    public static void VerifyJavaSpecification(Connection conn, String javaSpecFile) throws EssMAPIException
    {
        // The spec file name is forwarded as given for EssAPIRept to verify.
        EssAPIRept.VerifyJavaSpecification(conn, javaSpecFile);
    }

    public static void VerifyCustomDefinitionName(Connection conn, String nameToVerify, boolean verifyMember, String message) throws EssMAPIException
    {
        // verifyMember and message pass through unchanged with the name to check.
        EssAPIRept.VerifyCustomDefinitionName( conn, nameToVerify, verifyMember, message);
    }

    public static void CreateCustomFunction(Connection conn, String method, String args, String java, int flags, String action, String select) throws  EssMAPIException
    {
        // All seven values are forwarded in declaration order; none are checked here.
        EssAPIRept.CreateCustomFunction(conn, method, args, java, flags, action, select);
    }

    public static void CreateCustomMacro(Connection conn, String macroName, String macroText, String definition, String deviation, String globalCommand, String args) throws EssMAPIException
    {
        // The macro name, text, definition and remaining strings reach EssAPIRept in the same
        // order.
        EssAPIRept.CreateCustomMacro(conn, macroName, macroText, definition, deviation, globalCommand, args);
    }

    public static void DeleteCustomMacro(Connection conn, String macroName, String args) throws EssMAPIException
    {
        // Deletes by macro name, with args forwarded unchanged.
        EssAPIRept.DeleteCustomMacro(conn, macroName, args);
    }

    public static void DeleteCustomFunction(Connection conn, String function, String args) throws EssMAPIException
    {
        // Deletes by function name, with args forwarded unchanged.
        EssAPIRept.DeleteCustomFunction(conn, function, args);
    }

    public static void UpdateCustomDefinitions(Connection conn) throws EssMAPIException
    {
        // This call takes only the connection; no names or flags are sent.
        EssAPIRept.UpdateCustomDefinitions(conn);
    }

    /*
     * Module Misc. - License -------------------------------
     */
    private static long GetClientSettings(Connection essConnection) throws EssMAPIException
    {
        // Private helper; in this class it feeds only the flag test in IsEesEnabledInRalnetia.
        return EssAPIMisc.GetClientSettings(essConnection);
    }

    
    public static String GetEssLiscence() throws EssMAPIException
    {
      return null;
    }

    public static boolean IsEesEnabledInRalnetia(Connection connection) throws EssMAPIException
    {
        // Tests a single bit of the settings word. For settings 0x4000001, the AND gives
        // 0x4000000, which is above 0, so the result is true; for 0x1 it gives 0, so false.
        return ( GetClientSettings(connection) & 0x4000000L) > 0L;
    }

    public static EsbLicense GetRalnetiaLicOptions(Connection essConnection) throws EssMAPIException
    {
        return null;
    }

    public static boolean IsLicenseValid(String esbLicense) throws EssMAPIException
    {
        // Static check on a license string; no connection is involved.
        return EssAPIMisc.IsLicenseValid(esbLicense);
    }


    /*
     * Module Application -------------------------------
     */
    public static long[] VerifyRulesFile(Connection conn, String rulesfilename) throws EssMAPIException
    {
        // Returns the long array produced by EssAPIApp for the named rules file.
        return EssAPIApp.VerifyRulesFile(conn, rulesfilename);
    }




    public static void PerformAllocationAso(Connection essConnection, boolean async, EssPerformAllocation essPerformAllocation, java.util.List jobs) throws EssMAPIException
    {
        // The async flag and the caller's jobs list are handed to EssAPIRept unchanged.
        EssAPIRept.PerformAllocationAso(essConnection, async, essPerformAllocation, jobs);
    }

    public static void PerformCustomCalcAso(Connection essConnection, boolean async, EssPerformCustomCalc essPerformCustomCalc, java.util.List jobs) throws EssMAPIException
    {
        // Same shape as PerformAllocationAso, but for a custom calculation definition.
        EssAPIRept.PerformCustomCalcAso(essConnection, async, essPerformCustomCalc, jobs);
    }


    /*
     * Module MDX
     */
    public static void VerifyMdxExpression( Connection essConnection, String expressionText, long expType, java.util.List buf_items ) throws EssMAPIException
    {
        // The caller's buf_items list goes to EssAPIRept along with the expression type.
        EssAPIRept.VerifyMdxExpression( essConnection, expressionText, expType, buf_items);
    }

    public static long EssMdxNewQuery(Connection essConnection, String queryText) throws EssMAPIException
    {
        final String API_NAME = "EssMdxNewQuery";

         // A null or disconnected connection falls to the else branch and error 1030001; a null
         // query on a live connection fails with 1030750 instead.
         if (essConnection != null && essConnection.isConnected(0, false, API_NAME)) {
             if (queryText == null) {
                 throw new EssMAPIException(new EssMessage(1030750, 4));
             }
              // The new query context is registered and its long handle is returned; it must later
              // be released with EssMdxFreeQuery.
              return EssMDX_QryCtx.get_hMdxCtxForQuery(new EssMDX_QryCtx(essConnection, queryText));
         }else{
             throw new EssMAPIException(1030001);
         }
    }

    public static void EssMdxSetCellBufSize(long essMdxH, long cellBufSize) throws EssMAPIException
    {
        // The cell buffer size is not used
    }

    public static void EssMdxSetXMLAMode(long essMdxH) throws EssMAPIException
    {
        // Each per-handle setter resolves the context first, so an unknown or freed handle fails
        // before any setting changes.
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        mdx.setIfXmlaMode(true);
    }

    public static void EssMdxSetMbrIdType(long essMdxH, int mbrIdType) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // Only 8, 16 and 256 are accepted; for example, 32 gets message 1030744. The handle is
        // resolved before this test, so a bad handle fails first.
        if(mbrIdType!=8 && mbrIdType!=16 && mbrIdType!=256)
        {
            throw new EssMAPIException(new EssMessage(1030744, 4));
        }
        mdx.setMbrIdType(mbrIdType);
    }

    public static void EssMdxSetCellProperties(long essMdxH, int cellPropFlags) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // The flags value is stored on the context as given; no range check happens here.
        mdx.setQueryCellProperties( cellPropFlags);
    }

    public static void EssMdxSetOptions(long essMdxH, int options) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // The options are stored on the context without validation here.
        mdx.setQueryOptions( options );
    }

    public static void EssMdxExecuteQuery(long essMdxH) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // Settings applied through the setters must come before this call for the query to use
        // them.
        mdx.executeQuery();
    }

    public static EssMdxGetAxesResult EssMdxGetAxes(long essMdxH) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // Reads axes from the context, so it belongs after EssMdxExecuteQuery.
        return mdx.mdxGetAxes();
    }

    public static Serializable[] EssGetAllDataForJAPI(long essMdxH) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // Returns all result data held by the context as Serializable values.
        return mdx.getAllDataForJAPI();
    }

    public static void EssMdxFreeQuery(long essMdxH) throws EssMAPIException
    {
        // Releases the handle through EssMDX_QryCtx; later calls with it go through
        // getMDXCtxFromHandle again.
        EssMDX_QryCtx.closeMdxQueryHandle(essMdxH);
    }

    public static void EssMdxSetDataLess( long essMdxH ) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        // These three setters only switch a flag on; there is no call here that switches one back
        // off.
        mdx.setIfDataLess(true);
    }

    public static void EssMdxSetHideRestrictedData(long essMdxH) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        mdx.setIfHideRestrictedData(true);
    }

    public static void EssMdxSetNeedCellStatus(long essMdxH) throws EssMAPIException
    {
        EssMDX_QryCtx mdx = EssMDX_QryCtx.getMDXCtxFromHandle(essMdxH);
        mdx.setIfCellStatus(true);
    }

    public static String EssMdxExecuteQueryReturnXML(Connection essConnection, String queryText, int options) throws EssMAPIException
    {
        String response = null;
         // The handle is created outside the try, so a failure here leaves nothing to free.
         long hMdx = EssMdxNewQuery(essConnection, queryText);
         try{
             // Member id type 8 and XMLA mode are set before execute, and the XML helper is given
             // the same type 8.
             EssMdxSetMbrIdType(hMdx, 8);
             EssMdxSetXMLAMode(hMdx);
             EssMdxExecuteQuery( hMdx );
             EssMdxXMLDir dirXmlHelper = new EssMdxXMLDir(essConnection, hMdx, options, 8);
             response = dirXmlHelper.getXML();
         }finally{
             // The query handle is freed in finally, even if execution or XML building throws.
             EssMdxFreeQuery(hMdx);
         }
         return response;
    }

    public static EssNamedSet[] EssMdxGetNamedSets(Connection essConnection)throws EssMAPIException
    {
        String API_NAME = "EssMdxGetNamedSets";

        if (essConnection == null || essConnection.isConnected(0, false, API_NAME) == false)
        {
            throw new EssMAPIException(1030001);
        }
        // This call needs server version 598272 or higher; older servers get 1030730.
        if( essConnection.getServerVersion() < 598272 )
        {
            throw new EssMAPIException(new EssMessage(1030730, 4, API_NAME, null ));
        }
        
        EssNamedSet[] ret = null;
        EssNetClient sess = essConnection.getSession();
        
        try{
           // Uses the server port with the connection's native flag and charset, not the agent
           // port.
           sess.connect( essConnection.getServerName(), essConnection.getServerPort(),
                         essConnection.getIfAppNative(), essConnection.getNativeCharset());
           // request the named sets of the application
           sess.adNetSendRequest( 19801,
                                  0,
                                  essConnection.getLoginID());
           sess.adNetReceiveResponse();
           checkNetError(essConnection, sess);
           
           // A short count (type code 3) comes first. Then for each set, a name (code 10) and a
           // type (code 3) are read in that order, which must match the server's reply.
           short number = (Short) sess.adNetReceiveData((short)3);
           // A count of 0 yields an empty array rather than null.
           ret = new EssNamedSet[number];
           for(int i=0; i < number; i++ ){
               ret[i] = new EssNamedSet();
               ret[i].setName((String) sess.adNetReceiveData((short)10));
               ret[i].setType((Short) sess.adNetReceiveData((short)3));
           }
        }catch(EssMAPIException e){
           // EssMAPIException is rethrown as is, keeping its error details; any other Throwable is
           // wrapped with its message only.
           throw e;
        }catch (Throwable t)
        {
           throw new EssMAPIException(t.getMessage());
        }finally {
           try{
              // An IOException from the disconnect is ignored so that close still runs.
              sess.reqDisconnect();
           }catch(IOException i) {
            // Do nothing
           }
           sess.close();
        }
        return ret;
    }

    /*
     * Module - Security
     */
    public static String GetUserToken(Connection essConnection) throws EssMAPIException
    {
        return EssAPISec.GetUserToken(essConnection);
    }


    /*
     * Module - Stream
     */
   public static String[] eSSReadRecords(Connection essConnection, int limit
                                         , int lenghtPerRecord ,EssOBJDEF srcObj) throws EssMAPIException
   {
      final String API_NAME = "eSSReadRecords";
     
      EssNetClient sess = null; 
      String[] records   = null;
      
      // The application, database and file names are null-checked with positions 1 to 3 before the
      // connection test.
      EssUtilsDir.checkNull( null, srcObj.getAppName(), API_NAME, 1);
      EssUtilsDir.checkNull( null, srcObj.getDbName(), API_NAME, 2);
      EssUtilsDir.checkNull( null, srcObj.getFileName(), API_NAME, 3);

       // This uses the four-argument isConnected overload, unlike the other direct calls here.
       if (! essConnection.isConnected(0, false, API_NAME, true))
       {
           throw new EssMAPIException(1030001);
       }
               
      if ( lenghtPerRecord == 0 )
      {
         // A record length of 0 is raised to 1 before it is sent; other values are left unchanged.
         lenghtPerRecord = 1; 
      }

      try {
         sess = essConnection.getSession();
         sess.connect(essConnection.getServerName(), sess.getAgentPort());
         // stream read request: object type, app, db, file, record count, record length
         sess.adNetSendRequest( 10707,
                                6, 
                                essConnection.getLoginID());
         // Payload order: object type as an Integer, then application, database and file names,
         // then limit and record length.
         sess.adNetSendData(new Integer((int)srcObj.getObjType()),6,4); 
         sess.adNetSendData(srcObj.getAppName(),10, 0);
         sess.adNetSendData(srcObj.getDbName(),10, 0);
         sess.adNetSendData(srcObj.getFileName(),10, 0);
         // Limit and record length are cast to short, so a value above 32767 wraps; for example,
         // 70000 becomes 4464.
         sess.adNetSendData((short)limit,4,2);
         sess.adNetSendData((short)lenghtPerRecord,4,2);
         sess.adNetReceiveResponse();
         checkNetError(essConnection, sess);
         
         String value= "";
         String remain = "";
         java.util.List v= new java.util.ArrayList();
         // Reads up to limit records and stops early when a block comes back null or empty.
         for(int i = 0; i<limit; i++)
         {
            // Each block arrives as bytes (type code 16) and is decoded using the global native
            // flag and encoding from Constants.
            remain = EssUtils.getString( (byte[]) sess.adNetReceiveData((short)16)
                                       , Constants.getIfNative(), Constants.getEncoding());
            if ((remain == null) || (remain.length() == 0))
            {
               break;
            }
            value =remain;
            // a full 4000-char block not ending in a newline continues in the next block
            while((remain.length() == 4000)
                  && (remain.charAt(remain.length() - 1) != '\n'))
            {
               remain = EssUtils.getString((byte[]) sess.adNetReceiveData((short)16)
                                           , Constants.getIfNative(), Constants.getEncoding());                                                    
               // An empty continuation block ends the current record with what has been joined so
               // far.
               if ((remain == null) || (remain.length() <= 0))
               {
                  break;
               }
               // Example: a 4000-character block without a trailing newline, followed by one of
               // 1200 characters, gives a 5200-character record. A 4000-character block ending in
               // a newline is a whole record.
               value = value + remain;
            }
            v.add(value);
         }
         
            // The collected records are copied into an array sized to what was actually read,
            // which may be fewer than limit.
            records = (String[])v.toArray(new String[v.size()]);
      } catch(EssMAPIException e){
         // Builds a new EssMAPIException from the message alone, unlike EssMdxGetNamedSets, which
         // rethrows it unchanged.
         throw new EssMAPIException(e.getMessage());
      } catch(IOException e) {
         throw new EssMAPIException(e.getMessage());
      }finally  {
         try {
            // The disconnect is attempted before close, and any IOException from it is ignored.
            sess.reqDisconnect();
         } catch (IOException ignore) {

         }
         sess.close();
      }
      return records;
   }
   

   public static String GetSrvUMCData(Connection essConnection) throws EssMAPIException
   {
       String rev = null;
       final String API_NAME = "EssGetSrvUMCData";
       
       // Servers below version 725248 are refused with 1030730, which names EssGetSrvUMCData.
       if(essConnection.getServerVersion() < 725248){
           throw new EssMAPIException(new EssMessage(1030730, 4, API_NAME, null));
       }
       // After the version check, the string comes straight from EssAPIMisc.
       rev = EssAPIMisc.essOtlGetSrvUMCData(essConnection);
       
       return rev;
   }

   public static void SetSrvUMCData(Connection essConnection, String srvUMC) throws EssMAPIException
   {
       final String API_NAME = "EssSetSrvUMCData";
       
       // Same version floor as GetSrvUMCData, but the error names EssSetSrvUMCData.
       if(essConnection.getServerVersion() < 725248){
           throw new EssMAPIException(new EssMessage(1030730, 4, API_NAME, null));
       }
       // The caller's string is sent as is through EssAPIMisc.
       EssAPIMisc.essOtlSetSrvUMCData(essConnection, srvUMC);
   }

    /*
    * Module - Application
    */
   public static String GetApplicationId( Connection essConnection, String appName ) throws EssMAPIException
   {
         // Delegates by application name; the ID string is returned unchanged.
         return EssAPIApp.GetApplicationId( essConnection, appName );  
   }
 
   /*
    * Module - MultiCube
    */
      
   public static void CreateRefCube(Connection essConnection, 
                                    String refcubeName, 
                                    int refcubeMode, 
                                    Long lockTime) throws EssMAPIException, EssException
   {
        // The mode and the boxed lock time are forwarded as given, so lockTime may reach
        // EssAPIMCube as null.
        EssAPIMCube.createRefCube(essConnection,
               refcubeName , refcubeMode, lockTime);
   }
   
   public static void RemoveRefCube(Connection essConnection, 
                                    String refcubeName) throws EssMAPIException
   {
        // Removes the reference cube by name through EssAPIMCube.
        EssAPIMCube.removeRefCube(essConnection, refcubeName);
   }
   
   public static void UnloadRefCube(Connection essConnection, 
                                    String refcubeName) throws EssMAPIException
   {
        // Unload and LoadRefCube below both identify the cube only by its name.
        EssAPIMCube.unloadRefCube(essConnection, refcubeName);
   }

   public static void LoadRefCube(Connection essConnection, 
                                  String refcubeName) throws EssMAPIException
   {
        // Forwards the name to EssAPIMCube.loadRefCube.
        EssAPIMCube.loadRefCube(essConnection, refcubeName);
   }
   
   public static EssReferenceCubeInfo[] ListRefCubes(Connection essConnection) throws EssMAPIException
   {
        // Returns the reference cube list built by EssAPIMCube.
        return EssAPIMCube.listRefCubes(essConnection);
   }


   public static EssTRANSACTION[] ListTransactions(Connection conn, short type, long limit, short flags, String server ) throws EssMAPIException, EssException
   {
       // Type, limit, flags and server name pass to EssAPIApp unchanged.
       return EssAPIApp.ListTransactions( conn, type, limit, flags, server);
   }

   public static void ReplayTransactions(Connection conn, String releaseSource, String targetLoc, EssTRANSACTION_REPLAY arg, EssSEQID[] seqIds ) throws EssMAPIException, EssException
   {
       // The sequence IDs array and replay settings go to EssAPIApp together with the source and
       // target strings.
       EssAPIApp.ReplayTransactions( conn, releaseSource, targetLoc, arg, seqIds);
   }



}
