/*
 * Routes OLAP administration, data-load, calculation, security and query calls to one of two back
 * ends. The native layer (EssMAPI) takes the caller's raw long handles. The direct layer
 * (EssMAPIDir) takes the Connection that getConnFrom_hContext resolves from the same context
 * handle. initAPI should run first to choose s_model from a property, and every dispatching method
 * reads s_model again on each call. Some methods always use one layer, and some throw
 * "Operation_not_supported_in_Indirect_Mode." in native mode. Native calls that set the active
 * database or touch plugin state share one lock, and executeRawMdxQuery with essMDFillInfo turns
 * an MDX result into nested arrays.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssAggregateView;
import com.ralnetia.api.datasource.EssAggregationFilter;
import com.ralnetia.api.datasource.EssAppConfig;
import com.ralnetia.api.datasource.EssAuditData;
import com.ralnetia.api.datasource.EssAuditMetaData;
import com.ralnetia.api.datasource.EssAuditQuery;
import com.ralnetia.api.datasource.EssBuildDimDataLoadState;
import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssCalcLIST;
import com.ralnetia.api.datasource.EssCalcStatus;
import com.ralnetia.api.datasource.EssCustObjDefinition;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssCustObjStateNDefinition;
import com.ralnetia.api.datasource.EssFilterRow;
import com.ralnetia.api.datasource.EssGL_BEGIN_ALLOC;
import com.ralnetia.api.datasource.EssGL_END_ALLOC;
import com.ralnetia.api.datasource.EssInvalidPartition;
import com.ralnetia.api.datasource.EssLOADBUFFER;
import com.ralnetia.api.datasource.EssMdxScriptParams;
import com.ralnetia.api.datasource.EssOtlExportOptions;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.api.datasource.EssPerformAllocation;
import com.ralnetia.api.datasource.EssPerformCustomCalc;
import com.ralnetia.api.datasource.EssReferenceCubeInfo;
import com.ralnetia.api.datasource.EssSEQID;
import com.ralnetia.api.datasource.EssSYSTEMCONFIG_INFO;
import com.ralnetia.api.datasource.EssTRANSACTION;
import com.ralnetia.api.datasource.EssTRANSACTION_REPLAY;
import com.ralnetia.api.datasource.IEssCustomObject;
import com.ralnetia.api.datasource.SystemInfo;
import com.ralnetia.api.metadata.EssSmartListProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssActiveInfo;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssCopyApplication;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDURLINFO;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssLICENSEINFOEX;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssLocationAlias;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMdxGetAxesResult;
import com.ralnetia.services.olap.main.EssMdxGetAxisInfoResult;
import com.ralnetia.services.olap.main.EssMdxGetClusterInfoResult;
import com.ralnetia.services.olap.main.EssMdxGetDimInfoResult;
import com.ralnetia.services.olap.main.EssMdxGetPropertyInfoResult;
import com.ralnetia.services.olap.main.EssMdxPropValue;
import com.ralnetia.services.olap.main.EssMemberCalcInfo;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssNamedSet;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssPluginState;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssSMSTATS;
import com.ralnetia.services.olap.main.EssSessionInfo;
import com.ralnetia.services.olap.main.EssSystemConfigInfo;
import com.ralnetia.services.olap.main.EssUDFList;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUSERINFOEX;
import com.ralnetia.services.olap.main.EssUserPWKey;
import com.ralnetia.services.olap.main.EssVARIABLE;
import com.ralnetia.services.olap.main.EssVERSION;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.security.EssSocket;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Every field and method is static, so s_model, the init flag and both locks are shared by all
 * callers of the class. No instance state exists, and callers pass handles on each call instead.
 */
public class EssOlapMainService
{
    //~ Static fields/initializers ---------------------------------------------

    public static boolean s_useMapiCallBack = true;
    /**
     * Becomes true once initAPI has chosen a model, and termAPI resets it so the next initAPI
     * reads the property again. No dispatching method checks it, so calls made before initAPI
     * still run on the default s_model.
     */
    public static boolean s_inited = false;
    /**
     * Private monitor used only by initAPI and termAPI, so setting and clearing the flag never run
     * at the same time.
     */
    private static Object  s_initLock = new Object();
    
    /**
     * Value of s_model that sends calls to EssMAPI, which receives the caller's handle unchanged.
     */
    public static final int MODEL_JNI = 0;
    /**
     * Value of s_model that sends calls to EssMAPIDir, which receives the Connection looked up
     * from the handle.
     */
    public static final int MODEL_DIRECT = 1;
        
    /**
     * Starts as MODEL_JNI, and initAPI is the only method here that assigns it, though it is
     * public and writable. If it holds any other value, most dispatchers fall through to a default
     * result (null, 0, false, an empty array or a blank object) without contacting a server.
     * Changing it mid-session sends later calls for an existing handle to the other layer.
     */
    public static int s_model = MODEL_JNI;

    /**
     * Serializes the native calls that set or read the active database and plugin state, across
     * all threads and all handles at once. The direct branches never take this lock, so direct
     * calls for different handles can run in parallel.
     */
    private static Object s_setActiveLock = new Object();
    

    //~ Methods ----------------------------------------------------------------

    public static void initAPI(RalnetiaProperties props) throws EssException
    {

        // This check runs without the lock, so once a model is chosen, later calls return without
        // synchronizing.
        if ( !s_inited )
        {
            synchronized( s_initLock )
            {
                // Checked again inside the lock. If two threads both pass the first check, only
                // one reads the property and the other finds the flag already set.
                if ( !s_inited )
                {
                    // A true property selects the direct layer, and any other result selects the
                    // native one. For example, a property read as true sets s_model to 1 for every
                    // later dispatching call.
                    s_model = props.getBooleanValue( "service.olap.direct" )
                        ? MODEL_DIRECT : MODEL_JNI;
                    // Until termAPI clears this flag, a second initAPI with different properties
                    // leaves the chosen model unchanged.
                    s_inited = true;
                  }
            }
        }
    }

    public static void termAPI() throws EssException
    {
        // Uses the same check, lock and re-check shape as initAPI. Only the flag is cleared, so
        // s_model keeps the last chosen layer until the next initAPI assigns it again.
        if ( s_inited )
        {
            synchronized( s_initLock )
            {
                if ( s_inited )
                {
                    s_inited = false;
                }
            }
        }
    }
                                                                            
    public static String setActivePlugin( long p_hCtx,
                                          String p_setVal )
                                   throws EssMAPIException, EssException
    {
        // Native calls run under s_setActiveLock, so no two threads change or read plugin state at
        // the same moment. The direct branch resolves the Connection and runs without the lock.
        if ( s_model == MODEL_JNI )
        {
            String retVal;
            // The lock covers only the native call, and the value is returned after the lock is
            // released.
            synchronized( s_setActiveLock )
            {
                retVal = EssMAPI.setActivePlugin( p_hCtx, p_setVal );
            }
        
            return retVal;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.setActivePlugin( getConnFrom_hContext(p_hCtx), p_setVal );
        }
        else
        {
            // Reached only when s_model holds neither of the two constants. No plugin is touched
            // in that case.
            return null;
        }
        
    }

    public static String getActivePlugin( long p_hCtx )
                                   throws EssMAPIException, EssException
    {
        // Uses the same lock as setActivePlugin, so a native read cannot interleave with another
        // thread's native set on any handle.
        if ( s_model == MODEL_JNI )
        {
        String retVal;
        synchronized( s_setActiveLock )
        {
            retVal = EssMAPI.getActivePlugin( p_hCtx );
        }
        
        return retVal;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.getActivePlugin( getConnFrom_hContext(p_hCtx) );
        }
        else
        {
            return null;
        }
    }
    
    public static void clearActivePlugin( long p_hCtx )
                                   throws EssMAPIException, EssException
    {
        // Clearing takes the same lock as setting. If s_model is unknown, nothing happens and no
        // error is raised.
        if ( s_model == MODEL_JNI )
        {
        synchronized( s_setActiveLock )
        {
            EssMAPI.clearActivePlugin( p_hCtx );
        }
        
            // Ends the native branch early. The direct branch below reaches the end of the method
            // instead, and both paths return nothing.
            return;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.clearActivePlugin( getConnFrom_hContext(p_hCtx) );
        }
    }

    public static void killPluggableEngine( long p_hCtx,
                                            String p_plugableName,
                                            String engineName )
                                     throws EssMAPIException, EssException
    {
        // The native kill runs under the shared lock like the other plugin calls. The plugin name
        // and engine name are forwarded unchanged on both paths.
        if ( s_model == MODEL_JNI )
        {
        synchronized( s_setActiveLock )
        {
            EssMAPI.killPluggableEngine( p_hCtx, p_plugableName, engineName );
        }
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.killPluggableEngine( getConnFrom_hContext(p_hCtx), p_plugableName, engineName );
        }
    }

    public static String processRequestInPlugin( long p_hCtx,
                                                 String request,
                                                 String queryId,
                                                 String queryParams )
                                          throws EssMAPIException, EssException
    {
        // The request text, query id and parameters reach the plugin unchanged, and its reply
        // string is returned as given. The result is null only when s_model is unknown.
        if ( s_model == MODEL_JNI )
        {
        String retVal;
        synchronized( s_setActiveLock )
        {
            retVal = EssMAPI.processRequestInPlugin( p_hCtx, request, queryId,
                                                     queryParams );
        }
        
        return retVal;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.processRequestInPlugin( getConnFrom_hContext(p_hCtx), request, queryId, queryParams );
        }
        else
        {
            return null;
        }
    }

    public static String[] essMainGetPluggableEngines( long p_hCtx,
                                                       String p_plugableName )
                                                throws EssMAPIException,
                                                       EssException
    {
        // Returns the engine list from the chosen layer without filtering. It is null only when
        // s_model is unknown.
        if ( s_model == MODEL_JNI )
        {
        String[] retVal;
        synchronized( s_setActiveLock )
        {
            retVal = EssMAPI.getPluggableEngines( p_hCtx, p_plugableName );
        }
        
        return retVal;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.getPluggableEngines( getConnFrom_hContext(p_hCtx), p_plugableName );
        }
        else
        {
            return null;
        }
    }

    public static SystemInfo essMainGetSystemInfo( long p_hCtx )
                                            throws EssMAPIException,
                                                   EssException
    {
        // Unlike the plugin calls around it, the native system-info call is made without
        // s_setActiveLock.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.getSystemInfo( p_hCtx );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.getSystemInfo( getConnFrom_hContext(p_hCtx ) );
        }
        else
        {
            return null;
        }
    }

    public static EssPluginState essMainGetPluggableStatus( long p_hCtx,
                                                            String p_msgType,
                                                            String p_msgParams )
                                                     throws EssMAPIException,
                                                            EssException
    {
        
        // The native status request holds the shared lock. The message type and parameters pass
        // through to either layer untouched.
        if ( s_model == MODEL_JNI )
        {
        EssPluginState retVal;
        synchronized( s_setActiveLock )
        {
            retVal = EssMAPI.getPluggableStatus( p_hCtx, p_msgType, p_msgParams );
        }
        
        return retVal;
        }
        else 
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.getPluggableStatus( getConnFrom_hContext( p_hCtx ), p_msgType, p_msgParams );
        }
        else
        {
            return null;
        }
        
    }

    public static    EssLOADBUFFER[]          ListExistingLoadBuffers                                   ( long         iph, String ss, String sd ) throws EssMAPIException, EssException
    {
        // Supported only in direct mode. Any other s_model value, including an unknown one, throws
        // the not-supported EssException instead of returning an empty array.
        if (s_model == MODEL_DIRECT)
            return EssMAPIDir.ListExistingLoadBuffers(getConnFrom_hContext(iph),ss,sd);
        else
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
    }
    public static    void             MergeDatabaseData                                                                 ( long        iph,String ss, String sd, long bufferId  ) throws EssMAPIException, EssException
    {
        // Throws only for MODEL_JNI. An unknown model value returns silently without merging
        // anything.
        if (s_model == MODEL_JNI)
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        else if (s_model == MODEL_DIRECT)
            EssMAPIDir.MergeDatabaseData( getConnFrom_hContext(iph),ss,sd, bufferId);

        return;
    }
    public static void LoadBufferInit( long iph, long nApplyFatTblAds, long code, long blockNum, long options ) throws EssMAPIException, EssException
    {
        // Follows the same rule as MergeDatabaseData. Native mode throws, direct mode forwards the
        // four numeric settings unchanged, and any other model value does nothing.
        if (s_model == MODEL_JNI)
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        else if (s_model == MODEL_DIRECT)
            EssMAPIDir.LoadBufferInit(getConnFrom_hContext(iph), nApplyFatTblAds,code,blockNum,options);
    }
    public static void LoadBufferTerm( long iph, long[] bufferId, long memUsage, long code, long options ) throws EssMAPIException, EssException
    {
        // The bufferId array and the three numbers go to the direct layer as given. Native mode
        // throws before any of them is touched.
        if (s_model == MODEL_JNI)
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        else if (s_model == MODEL_DIRECT)
            EssMAPIDir.LoadBufferTerm(getConnFrom_hContext(iph), bufferId,memUsage,code,options);
    }
    /**
     * Starts a data load. On the native path only the three flags and odError are used, and null
     * is returned. odUOW, mbrUser and dynCall take effect only in direct mode, where the vector
     * from EssMAPIDir is returned.
     */
    public static Vector         BeginDataload(long iph, boolean b1, boolean b2, boolean b3, 
                                               EssOBJDEF odError, EssOBJDEF odUOW, EssMBRUser mbrUser, int dynCall)
                                        throws EssMAPIException, EssException
  {
    Vector retVal = null;
    
    if ( s_model == MODEL_JNI )
    {
        EssMAPI.BeginDataload( iph, b1, b2, b3, odError );
    }
    else
    if ( s_model == MODEL_DIRECT )
    {
        // Resolved once and shared by both object definitions and the load call, so all three
        // refer to the same session.
        Connection con = getConnFrom_hContext(iph);
        // The error definition must carry the Connection before the direct call. A null definition
        // is allowed and skipped.
        if (odError != null) {
           odError.setConnection(con);
        }
        // A supplied unit-of-work definition is bound to the same Connection as the error
        // definition.
        if (odUOW != null) {
           odUOW.setConnection(con);
        } else if  (odUOW==null && mbrUser!=null) {
           odUOW = new EssOBJDEF();
           odUOW.setConnection(con);
        }
        
        retVal = EssMAPIDir.BeginDataload( con,
                                           b1,
                                           b2,
                                           b3,
                                           odError,
                                           odUOW,
                                           mbrUser,
                                           dynCall );
    }
    
    // Null after a native load, or when s_model is unknown. Otherwise it holds whatever
    // EssMAPIDir.BeginDataload returned.
    return retVal;

  }

    public static    void             ClearDatabase                                                     ( long        iph ) throws EssMAPIException, EssException
    {
        // Native mode gets the raw handle and direct mode the resolved Connection. Any other model
        // value skips the clear without reporting it.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.ClearDatabase( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ClearDatabase( getConnFrom_hContext(iph) );
        }
    }
    /**
     * Always calls the direct layer, whatever s_model holds. In native mode the handle must still
     * resolve through getConnFrom_hContext, or that lookup's EssException propagates.
     */
    public static    void             CreateDatabase                                                    ( long        iph, String s1, String s2, short t1, short t2 ) throws EssMAPIException, EssException
    {
        EssMAPIDir.CreateDatabase(getConnFrom_hContext( iph ),s1,s2,t1,t2);
    }

    /**
     * Direct layer only, as with CreateDatabase. The four names and the flag are forwarded
     * unchanged.
     */
    public static    void             MoveDatabase                                                    ( long        iph, String s1, String s2, String s3, String s4, boolean b1 ) throws EssMAPIException, EssException
    {
        EssMAPIDir.MoveDatabase(getConnFrom_hContext( iph ),s1,s2,s3,s4,b1);
    }
    /**
     * Direct layer only. The two names and the flag go through unchanged, and s_model is not
     * consulted.
     */
    public static    void MoveApplication                                                       ( long        iph, String s1, String s3, boolean b1 ) throws EssMAPIException, EssException
    {
        EssMAPIDir.MoveApplication(getConnFrom_hContext( iph ),s1,s3,b1);
    }

    public static    void             DeleteDatabase                                                    ( long        iph, String s1, String s2 ) throws EssMAPIException, EssException
    {
        // The application and database names are forwarded unchanged on either path. An unknown
        // model value deletes nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.DeleteDatabase( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteDatabase( getConnFrom_hContext( iph ), s1, s2 );
        }
    }
    public static    EssMBRERR[]      EndDataload                                                       ( long        iph ) throws EssMAPIException, EssException
    
    {
        
        // Returns the per-member error records from the layer that ran the load. The direct path
        // resolves the Connection again from the same handle.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.EndDataload( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.EndDataload( getConnFrom_hContext(iph) );
        }
        
        // An unknown model yields an empty array rather than null, so callers can loop over the
        // result directly.
        return new EssMBRERR[0];
    }
    public static    EssUSERINFO[]    ListUsersEx                                     ( long  iph, String s1, String s2, String s3 ) throws EssMAPIException, EssException
    {
        // The native counterpart is named ListExtUsers. Both paths take the same three strings
        // unchanged.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListExtUsers( iph, s1, s2,s3 );
        }
        else if (s_model == MODEL_DIRECT)
        {
            return EssMAPIDir.ListExtUsers( getConnFrom_hContext( iph ), s1, s2,s3 );
        }
        return new EssUSERINFO[0];
    }

    public static    EssUSERINFO[]    ListUsers                                     ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    {
        // Lists users on the chosen layer with two filter strings passed through.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListUsers( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListUsers( getConnFrom_hContext(iph) , s1, s2 );
        }
        
        // Empty, not null, when neither layer applies.
        return new EssUSERINFO[0];
        
    }
    
    public static    void             CreateUser                                   ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    {
        // The two strings are forwarded unchanged on either path. An unknown model value creates
        // no user.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.CreateUser( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateUser( getConnFrom_hContext( iph ), s1, s2 );
        }
    }
    /**
     * Always uses the direct layer. In native mode the handle must still map to a Connection.
     */
    public static    void             CreateExtUser( long  iph, String s1, String s2,String s3,String s4 ) throws EssMAPIException, EssException
    {
        EssMAPIDir.CreateExtUser( getConnFrom_hContext( iph ), s1, s2,s3,s4 );
    }
    /**
     * Direct layer only. The short type code is forwarded unchanged.
     */
    public static void CreateUserWithType( long iph, String s1, String s2, short t1) throws EssMAPIException, EssException
    {
        EssMAPIDir.CreateUserWithType(getConnFrom_hContext(iph), s1,s2,t1);
    }
    /**
     * Direct layer only. It combines the four strings of CreateExtUser with the type code of
     * CreateUserWithType.
     */
    public static void CreateExtUserWithType( long iph, String s1, String s2,String s3,String s4, short t1) throws EssMAPIException, EssException
    {
        EssMAPIDir.CreateExtUserWithType(getConnFrom_hContext(iph), s1,s2,s3,s4,t1);
    }
    /**
     * Direct layer only. Both short codes are passed through unchanged.
     */
    public static void SetUserType  (long  iph, String s1, short t1, short t2) throws EssMAPIException, EssException
    {
        EssMAPIDir.SetUserType(getConnFrom_hContext(iph), s1,t1,t2);
    }
    /**
     * Returns the short code reported by the direct layer, whatever s_model holds.
     */
    public static short GetUserType (long  iph, String s1) throws EssMAPIException, EssException
    {
        return EssMAPIDir.GetUserType( getConnFrom_hContext(iph), s1);
    }

    public static    void             DeleteUser                                   ( long  iph, String s1 ) throws EssMAPIException, EssException
    {
        // Deletes through the chosen layer. Unknown model values delete nothing and raise nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.DeleteUser( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteUser( getConnFrom_hContext( iph ), s1 );
        }
    }

    public static    void             RenameUser                                   ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    {
        // Both names reach the layer unchanged. An unknown model skips the rename silently.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.RenameUser( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RenameUser( getConnFrom_hContext( iph ), s1, s2 );
        }
    }

    public static    void             ResetUser                                   ( long  iph, String s1 ) throws EssMAPIException, EssException
    {
        // Resets the named user through whichever layer s_model selects.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.ResetUser( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ResetUser( getConnFrom_hContext( iph ), s1 );
        }
    }

    public static    EssUSERINFO      GetUser                                              ( long   iph, String s1 ) throws EssMAPIException, EssException
    {
        // Returns the user record from the chosen layer, or null at the end for an unknown model.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetUser( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetUser( getConnFrom_hContext( iph ), s1 );
        }
        
        return null;
    }
    public static    void             SetUser                                              ( long  iph, EssUSERINFO oi1 ) throws EssMAPIException, EssException
    {
        // The EssUSERINFO object is passed as given. Neither path copies or checks it here.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetUser( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetUser( getConnFrom_hContext( iph ), oi1 );
        }
    }
    public static    void             SetPassword                                   ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    {
        // The two strings go to the layer unchanged. An unknown model value changes no password.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetPassword( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetPassword( getConnFrom_hContext( iph ), s1, s2 );
        }
    }

    public static    void             CopyDatabase                                            ( long  iph1, long  iph2, String s1, String s2, String s3, String s4 ) throws EssMAPIException, EssException
    
    {
        // The native call receives both raw handles unchanged.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.CopyDatabase( iph1, iph2, s1, s2, s3, s4 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // The direct call uses only the first handle's Connection and passes 0 in place of the
            // second. In direct mode iph2 is never resolved.
            EssMAPIDir.CopyDatabase( getConnFrom_hContext(iph1), 0, s1, s2, s3, s4 );
        }
    }
    
    public static    void             CopyDatabaseAcrossServers
     (long  iph1, long  iph2, String s1, String s2, String s3, String s4, String s5, boolean b1) 
     throws EssMAPIException, EssException
    {
        // Only the native path has a cross-server copy, through EssCopyApplication with both
        // handles. Direct mode throws with the "Operation_not_supported." key, which differs from
        // the indirect-mode key used elsewhere.
        if ( s_model == MODEL_JNI )
        {
        EssCopyApplication.copyDatabase( iph1, iph2, s1, s2, s3, s4, s5, b1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            throw new EssException( "Operation_not_supported.", new Object[0], 3, 5 );
        }
    }

    public static    EssCalcLIST               GetCalcList                                     ( long  iph, String s1, String s2, String s3 ) throws EssMAPIException, EssException
    
    {
        // Returns the calc list from the chosen layer. The end of the method yields null for an
        // unknown model.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetCalcList( iph, s1, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return  EssMAPIDir.GetCalcList( getConnFrom_hContext( iph ), s1, s2, s3 );
        }
        
        return null;
    }
    
    public static EssCalcLIST GetCalcListEx ( long  iph, String s1, String s2, String s3 )
                                       throws EssMAPIException, EssException
    {
        // Direct mode only. Every other model value returns null instead of throwing, so callers
        // cannot tell "unsupported" from "no list" by the result.
        if (s_model == MODEL_DIRECT)
        {
            return  EssMAPIDir.GetCalcListEx( getConnFrom_hContext( iph ), s1, s2, s3 );
        }
        return null;
    }
        
    public static    void             SetCalcList                                     ( long  iph, String s1, String s2, String s3, EssCalcLIST oi1 ) throws EssMAPIException, EssException
    
    {
        // The EssCalcLIST object is forwarded as given to whichever layer applies.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetCalcList( iph, s1, s2, s3, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetCalcList( getConnFrom_hContext( iph ), s1, s2, s3, oi1 );
        }
    }
    public static    EssUSERAPP[]     GetApplicationAccess                                               ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        // The access records come from the chosen layer. An empty array is returned when neither
        // applies.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetApplicationAccess( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return  EssMAPIDir.GetApplicationAccess( getConnFrom_hContext( iph ), s1, s2 );
        }
        
        return new EssUSERAPP[0];
    }
    
    public static    void             SetApplicationAccess                                            ( long  iph, EssUSERAPP[] oiArr ) throws EssMAPIException, EssException
    {
        // The access array is passed through unchanged. An unknown model value applies nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetApplicationAccess( iph, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetApplicationAccess( getConnFrom_hContext( iph ), oiArr );
        }
    }
    
    public static    EssUSERDB[]      GetDatabaseAccess                                               ( long  iph, String s1, String s2, String s3 ) throws EssMAPIException, EssException
    {
        // Reads database access on the chosen layer using the three strings.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetDatabaseAccess( iph, s1, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDatabaseAccess( getConnFrom_hContext( iph ), s1, s2, s3 );
        }
        
    
    
        return new EssUSERDB[0];
        
    }
    
    /**
     * Only the direct layer has this extended form. Every other model value gets an empty array,
     * and nothing is thrown.
     */
    public static    EssUSERDB[]          GetDatabaseAccessEx       ( long  iph, String s1,  boolean flag, String s2, String s3, short t1)
        throws EssMAPIException, EssException
    {
        if (s_model == MODEL_DIRECT)
            return EssMAPIDir.GetDatabaseAccessEx( getConnFrom_hContext( iph ), s1,flag, s2, s3, t1 );

        return new EssUSERDB[0];
    }
    
    public static    void             SetDatabaseAccess                                               ( long  iph, EssUSERDB[] oiArr ) throws EssMAPIException, EssException
    {
        // The access array is forwarded unchanged on either path.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetDatabaseAccess( iph, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetDatabaseAccess( getConnFrom_hContext( iph ), oiArr );
        }
    }
    
    public static    EssDBINFO        GetDatabaseInfo                                         ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        // Returns database information from the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetDatabaseInfo( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDatabaseInfo( getConnFrom_hContext( iph ), s1, s2 );
        }
        
        // An unknown model gets a new blank EssDBINFO instead of null.
        return new EssDBINFO();
    }
    
    public static    String           GetDatabaseNote                                             ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        // Returns the database note from the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetDatabaseNote( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDatabaseNote( getConnFrom_hContext( iph ), s1, s2 );
        }
        
        // The empty-string fallback lets callers use the note without a null check.
        return "";
    }
    
    public static    EssUSERINFO[]          ListConnections       ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Lists connections as EssUSERINFO records from the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListConnections( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListConnections( getConnFrom_hContext( iph ) );
        }
        
        return new EssUSERINFO[0];
    }
    
    /**
     * Direct layer only, whatever s_model holds. The long value and the three strings go through
     * unchanged.
     */
    public static    EssSessionInfo[] ListSessions                       ( long  iph, long ii, String os1, String os2, String os3 ) throws EssMAPIException, EssException
    {
        return EssMAPIDir.ListSessions( getConnFrom_hContext( iph ), ii, os1, os2, os3);
    }
    
    public static    EssLOCKINFO[]          ListLocks       ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        // Lists locks on the chosen layer. An empty array is the fallback.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListLocks( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListLocks( getConnFrom_hContext( iph ), os1, os2);
        }
        
        return new EssLOCKINFO[0];
    }
    
    public static    void             RemoveLocks       ( long  iph, String os1, String os2,long oi1 ) throws EssMAPIException, EssException
    
    {
        // The two strings and the long value reach the layer unchanged.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.RemoveLocks( iph, os1, os2,oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RemoveLocks( getConnFrom_hContext( iph ), os1, os2, oi1 );
        }
    }
    
    public static    EssDBSTATE       GetDatabaseState                                                   ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        // Returns the database state from the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetDatabaseState( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDatabaseState( getConnFrom_hContext( iph ), s1, s2 );
        }
        
        // Falls back to a new blank EssDBSTATE instead of null.
        return new EssDBSTATE();
    }
    
    public static    EssDBSTATS       GetDatabaseStats                                              ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        // Returns database statistics from the chosen layer, or a blank EssDBSTATS below.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetDatabaseStats( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDatabaseStats( getConnFrom_hContext( iph ), s1, s2 );
        }
        
        return new EssDBSTATS();
    }
    
    public static    EssSMSTATS[]     GetSMStats                                                   ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
            // Native mode returns an empty array without calling the server. Only the direct layer
            // reports these statistics.
            return new EssSMSTATS [0]; // No-op, not supported in JNI
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetSMStats( getConnFrom_hContext( iph ), s1, s2 );
        }
        
        return new EssSMSTATS[0];
    }
    
    public static    long             Activate                         ( java.lang.String s1, java.lang.String s2, java.lang.String s3  ) throws EssMAPIException
    
    {
        // Both branches call the native EssMAPI.Activate, so the handle returned is a native one
        // even in direct mode. The result is 0 only for an unknown model.
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.Activate( s1, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPI.Activate( s1, s2, s3 );
        }
        
        return 0;
    }
    
    public static    long             ActivateAsUser( String s1, String s2, String s3, String s4, 
                                                       String s5, String s6  ) throws EssMAPIException
    {
        // As with Activate, both known models call the native EssMAPI.ActivateAsUser with all six
        // strings. The result is 0 otherwise.
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.ActivateAsUser( s1, s2, s3, s4, s5, s6 );
        }
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPI.ActivateAsUser( s1, s2, s3, s4, s5, s6 );
        }
        
        return 0;
    }
    
    /**
     * Obtains information in long form about a user, which is specified in the
     * parameter username.
     */
    public static EssUSERINFOEX GetUserEx( long iph, String s1 )
                                    throws EssMAPIException, EssException
    {
        // The direct branch resolves the Connection first. An unknown model returns null from the
        // final else.
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.GetUserEx( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetUserEx( getConnFrom_hContext( iph ), s1 );
        }
        else
        {
            return null;
        }
    }
    

    public static EssUSERINFOEX GetUserInfoEx( long iph, String s1, boolean extendedUserInfo )
    throws EssMAPIException, EssException
    {
        // Direct mode only. The extendedUserInfo flag is forwarded, and every other model value
        // returns null instead of throwing.
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetUserInfoEx( getConnFrom_hContext( iph ), s1 , extendedUserInfo);
        }
        else
        {
            return null;
        }
    }

/**
 * Obtains the currently active user's user key
 */
    public static EssUserPWKey GetUserKey( long iph, String s1 )
                                    throws EssMAPIException, EssException
    {
        // Reads the key through the chosen layer. The result is null when s_model is unknown.
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.GetUserKey( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetUserKey( getConnFrom_hContext( iph ), s1 );
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Logs in on a fresh native instance only to read a user key. hCtx and hInst are released
     * before returning. On failure null is returned, and the exception is swallowed.
     */
    static EssUserPWKey LoginAndGetUserKeyJNI(
                                               String serverName,
                                               String runAsUserName,
                                               String runAsPwd,
                                               String getKeyUserPWUserName )
                                        throws EssMAPIException, EssException
    {
        // Stays null unless every step succeeds, because the empty catch below drops any
        // exception.
        EssUserPWKey retVal = null;
        
        // Zero means "not obtained", so the finally block releases only what was actually created.
        long hInst = 0;
        long hCtx = 0;
        
        try
        {
            // Always uses the native layer with the callback flag set, whatever s_model and
            // s_useMapiCallBack hold.
            hInst = EssMAPI.Init( null, true );
            EssLOGIN loginRet = EssMAPI.Login( hInst, serverName, runAsUserName, runAsPwd );

            // The context from this login serves only to read the key of getKeyUserPWUserName,
            // which can differ from runAsUserName.
            hCtx = loginRet.getHCtx();
            retVal = EssMAPI.GetUserKey( hCtx, getKeyUserPWUserName );
        }
        catch ( Exception ex )
        {
        }
        finally
        {
            // The context is logged out before its instance is terminated. Each release swallows
            // its own error, so the second release still runs.
            if ( hCtx != 0 ) { try { EssMAPI.Logout(hCtx); } catch ( Exception ignorable ) {} }
            if ( hInst != 0 ) { try { EssMAPI.Term(hInst); } catch ( Exception ignorable ) {} }
        }
        
        return retVal;
    }

    public static    EssAPPDB[]       ListCurrencyDatabases                            ( long  iph, String s1 ) throws EssMAPIException, EssException
    
    {
        // Lists currency databases for the application named by s1 on the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        return  EssMAPI.ListCurrencyDatabases( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListCurrencyDatabases( getConnFrom_hContext( iph ), s1 );
        }
        
        return new EssAPPDB[0];
    }
    
    public static    EssAPPDB[]       ListDatabases                                           ( long  iph, String s1 ) throws EssMAPIException, EssException
    {
        // Any model value other than MODEL_JNI, including an unknown one, goes to the direct layer
        // here. There is no empty-array fallback.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListDatabases( iph, s1 );
        }
    else
        return EssMAPIDir.ListDatabases( getConnFrom_hContext( iph ), s1 );
    }
    
    public static    void             LoadDatabase                                                 ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Loads the database named by the two strings on the chosen layer.
        EssMAPI.LoadDatabase( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LoadDatabase( getConnFrom_hContext( iph ), s1, s2 );
        }
    }
    
    public static    void             RenameDatabase                           ( long  iph, String s1, String s2, String s3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Renames with the three strings unchanged. An unknown model does nothing.
        EssMAPI.RenameDatabase( iph, s1, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RenameDatabase( getConnFrom_hContext( iph ), s1, s2, s3 );
        }
    }
    
    public static    void             SetDatabaseNote                              ( long  iph, String s1, String s2, String s3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Writes the note string s3 for the database named by s1 and s2.
        EssMAPI.SetDatabaseNote( iph, s1, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetDatabaseNote( getConnFrom_hContext( iph ), s1, s2, s3 );
        }
    }
    
    public static    void             SetDatabaseState                               ( long  iph, String ss1, String ss2, EssDBSTATE soi1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The EssDBSTATE object is forwarded as given. The direct path resolves the Connection
        // first.
        EssMAPI.SetDatabaseState( iph, ss1, ss2, soi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetDatabaseState( getConnFrom_hContext( iph ), ss1, ss2, soi1 );
        }
    }
    
    public static    void             UnloadDatabase                                   ( long  iph, String ss1, String ss2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Unloads through the chosen layer, and silently does nothing for an unknown model.
        EssMAPI.UnloadDatabase( iph, ss1, ss2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.UnloadDatabase( getConnFrom_hContext( iph ), ss1, ss2 );
        }
    }
    
    public static    void             ValidateDB                                                 ( long  iph, String ss1, String ss2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Validation runs on the chosen layer. Any failure arrives as that layer's exception.
        EssMAPI.ValidateDB( iph, ss1, ss2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ValidateDB( getConnFrom_hContext( iph ), ss1, ss2 );
        }
    }
    
	public static    void             locateIBH                                                  ( long  iph) throws EssMAPIException, EssException
	{
		// Direct layer only, whatever s_model holds. Nothing is returned to the caller.
		EssMAPIDir.locateIBH( getConnFrom_hContext( iph ) );
	}
	
    public static    void             getIBH                                                  ( long  iph, String ss1) throws EssMAPIException, EssException
	{
		// Direct layer only. The string is passed through unchanged and nothing is returned.
		EssMAPIDir.getIBH( getConnFrom_hContext( iph ), ss1 );
	}


	public static    long             CreateLocalContext                            ( long  iph, String ss1, String ss2 ) throws EssMAPIException, EssException
    
    {
        // Only the native layer creates a local context. Direct mode returns 0 without any call,
        // so callers must treat 0 as "no context created".
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.CreateLocalContext( iph, ss1, ss2 );
        }
        else
            if ( s_model == MODEL_DIRECT )
            {
                return 0;
            }
        
        return 0;
    }
    
    public static    void             DeleteLocalContext                                                ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes a local context through the chosen layer. In direct mode the handle is resolved
        // to a Connection first.
        EssMAPI.DeleteLocalContext( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteLocalContext( getConnFrom_hContext( iph ) );
        }
    }

    public static long             GetAPIVersion()
                                            throws EssMAPIException,
                                                   EssException
    {
        // Takes no handle, so it can run before any login. An unknown model returns 0.
        if ( s_model == MODEL_JNI )
        {
        return  EssMAPI.GetAPIVersion();
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetAPIVersion();
        }
        
        return 0;
    }
    
    public static    EssVERSION     GetVersion(                                 long  iph ) throws EssMAPIException, EssException
    
    {
        // Returns the server version from the chosen layer, or null for an unknown model.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetVersion( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetVersion( getConnFrom_hContext( iph ) );
        }
        
        return null;
    }
    
    public static void             PingAgent( long iph )
                                        throws EssMAPIException, EssException
    {
        // Direct layer only. A failed ping surfaces as the exception thrown by EssMAPIDir.
        EssMAPIDir.PingAgent( getConnFrom_hContext( iph ) );
    }
        
   
    public static    EssLICENSEINFOEX     GetLicenseInfoEx(                                 long  iph, String ss1 )  throws EssMAPIException, EssException
    
    {
        // Native mode returns null without a call. Only the direct layer reads the extended
        // license details.
        if ( s_model == MODEL_JNI )
        {
            return null;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetLicenseInfoEx( getConnFrom_hContext( iph ), ss1 );
        }
        
        return null;
    }
    
    public static boolean             IsProductEnabled                                                ( long  iph, short os1 ) throws EssMAPIException, EssException
    
    {
        {
            // Always calls the direct layer. The extra braces carry no condition.
            return EssMAPIDir.IsProductEnabled( getConnFrom_hContext( iph ), os1 );
        }
    }
    
    public static boolean             IsParitySupported( long iph )
                                 throws EssMAPIException, EssException
    {
        {
            // Always calls the direct layer. Each direct login path calls this right after its
            // Connection exists and stores the result on that Connection.
            return EssMAPIDir.IsParitySupported( getConnFrom_hContext( iph ) );
        }
    }
    public static short GetRalnetiaSecurityMode( long iph )
                                        throws EssMAPIException, EssException
    {
        // Direct mode only. Any other model value throws the not-supported EssException.
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetRalnetiaSecurityMode( getConnFrom_hContext( iph ) );
        }
        else
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
    }

    public static    long             Init                                             ( EssINIT                              s1 ) throws EssMAPIException
    {
        // Forces the direct init exactly when the model is direct, and otherwise uses the native
        // init.
        return Init( s1, s_model == MODEL_DIRECT );
    }
        
    static long             Init                                             ( EssINIT                              s1, 
                                                                             boolean forceDirect )
                                                                throws EssMAPIException
    {
        // When forceDirect is false, the native layer is always used, and s_useMapiCallBack picks
        // the variant.
        if ( !forceDirect )
        {
            if ( s_useMapiCallBack )
            {
                return EssMAPI.Init( s1,true );
            }
            else
            {
                return EssMAPI.Init( s1 );
            }
        }
        else
        {
        // If forceDirect is true but the model is not direct, execution falls through to return 0
        // without initializing anything.
        if ( s_model == MODEL_DIRECT )
        {
            try
            {
            return EssMAPIDir.Init( s1 );
            }
            catch ( EssMAPIException ex )
            {
                // A failed direct init is logged and reported as 0 instead of thrown, so callers
                // must test the result for 0.
                DsfLoggingService.sm_logError( ex );
                
                return 0;
            }
        }
        }

        return 0;
    }

    public static String getLocale( long iph ) 
                       throws EssMAPIException, EssException
    {
    String retVal = null;
        // Native mode throws. An unknown model returns null.
        if(s_model == MODEL_JNI )
        {
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        }
        else if(s_model == MODEL_DIRECT )
        {
            retVal = EssMAPIDir.GetLocale( getConnFrom_hContext( iph ) );
        }
    
        return retVal;

    }
    
    public static boolean setMyAnalyticsLocale( long iph,String arg  ) 
                    throws EssMAPIException, EssException
    {
        boolean retVal = false;
        // Native mode throws. An unknown model returns false without setting anything.
        if(s_model == MODEL_JNI )
        {
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        }
        else if(s_model == MODEL_DIRECT )
        {
            retVal = EssMAPIDir.SetMyAnalyticsLocale( getConnFrom_hContext( iph ) ,arg);
        }
        return retVal;
    }
    
    public static double getAreaBlockCount( long iph,String areaName  ) 
    throws EssMAPIException, EssException
    {
        double retVal = 0;
        // Native mode throws. An unknown model returns 0.
        if(s_model == MODEL_JNI )
        {
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        }
        else if(s_model == MODEL_DIRECT )
        {
            retVal = EssMAPIDir.GetAreaBlockCount( getConnFrom_hContext(iph), areaName  );
        }
        return retVal;
    }
    
    public static void InitMyAnalytics( long iph, String pomView,String basePOMViewName, String locale ) 
    throws EssMAPIException, EssException
{
    if(s_model == MODEL_JNI )
    {
        throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
    }
    else if(s_model == MODEL_DIRECT )
    {
        // The raw handle, not a resolved Connection, is given to the direct layer here, together
        // with the three strings.
        EssMAPIDir.InitMyAnalytics( iph, pomView ,  basePOMViewName, locale);
    }
}

    
    public static    EssLOGIN      LoginToMyAnalytics                                               ( long  iph, String s1, String s2, String s3 )
    throws EssMAPIException, EssException
    {
    if ( s_model == MODEL_JNI )
    {
        throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
    }
    else if ( s_model == MODEL_DIRECT )
    {
    // Direct login with a trailing true flag that the plain Login omits. The instance handle iph
    // is not used.
    Connection con = EssMAPIDir.Login( s1,s2,s3,null,null ,true);
    // The new Connection's context handle becomes the EssLOGIN handle. The probes below look the
    // Connection up again through that handle.
    EssLOGIN retVal = new EssLOGIN( con.getContextHandle(), null, con );

        // set up the parity flag
        boolean parity = IsParitySupported(retVal.getHCtx()) ;
        // The parity result is kept on the Connection, so later code can read it from there.
        con.setParitySupported(parity);

        // Probed after parity through the same handle. The result is stored on the same
        // Connection.
        con.setMultiMemberPOVSupported(isMultiMemberPOVSupported(retVal.getHCtx()));


        // The debug log records only the parity result, not the multi-member flag.
        DsfLoggingService.sm_logDebug("## In EssOlapMainService.LoginToMyAnalytics(hInst, server, user, pswd) ## Parity: " + parity);
    return retVal;
    }
        
        // Reached only when s_model is unknown.
        return null;
    }
    

    private static boolean isMultiMemberPOVSupported(long iph) throws EssMAPIException, EssException {
        // Direct layer only. Used only by the login methods after the parity flag is set.
        return EssMAPIDir.isMultiMemberPOVSupported( getConnFrom_hContext( iph ) );
}

    public static    EssLOGIN      Login                                               ( long  iph, String s1, String s2, String s3 )
        throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // Native login passes the instance handle with server, user and password. The returned
        // EssLOGIN comes straight from the native layer.
        return EssMAPI.Login( iph, s1, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Direct login does not use iph. The two nulls fill the last two arguments of
            // EssMAPIDir.Login.
            Connection con = EssMAPIDir.Login( s1,s2,s3,null,null);
            EssLOGIN retVal = new EssLOGIN( con.getContextHandle(), null, con );

            // set up the parity flag
            boolean parity = IsParitySupported(retVal.getHCtx()) ;
            // Set before the multi-member probe, in the same order as the other direct login
            // paths.
            con.setParitySupported(parity);

            con.setMultiMemberPOVSupported(isMultiMemberPOVSupported(retVal.getHCtx()));

            DsfLoggingService.sm_logDebug("-- In EssOlapMainService.Login(hInst, server, user, pswd) -- Parity: " + parity);
            return retVal;
        }
        
        return null;
    }
    
    public static void Logout( long iph, long oid )
                                              throws EssMAPIException,
                                                     EssException
    
    {
        // The first argument is the instance and the second the login context. The context is
        // logged out first, then the instance is terminated.
        try
        {
        Logout( oid );
    }
        finally
        {
            // Placed in finally, so the instance is terminated even when the logout throws. That
            // exception still propagates unless Term throws too.
            Term( iph );
        }
    }

    public static    EssLOGIN      Login                                               ( long  iph, String s1, String s2, String s3, boolean okIsPasswordToken )
        throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // With a password token, the native LoginEx takes only the server and the token (s3). The
        // user name s2 is not passed.
        if ( okIsPasswordToken )
        {
        return EssMAPI.LoginEx( iph, s1, s3 );
    }
        else 
    {
        return EssMAPI.Login( iph, s1, s2, s3 );
    }
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            Connection con = null;
            if ( okIsPasswordToken )
            {
                // The token login does not take the user name, so s2 is set on the Connection
                // afterwards.
                con = EssMAPIDir.LoginEx( s1,s3, null, null );
                con.setUserName(s2);
            } else {
                // Without a token, this is the same direct login as the four-argument Login.
                con = EssMAPIDir.Login( s1,s2,s3,null,null);
            }
            
            // Both branches end with the same EssLOGIN wrapping and capability probes.
            EssLOGIN retVal = new EssLOGIN( con.getContextHandle(), null, con );

            // set up the parity flag
            boolean parity = IsParitySupported(retVal.getHCtx()) ;
            con.setParitySupported(parity);
            
            con.setMultiMemberPOVSupported(isMultiMemberPOVSupported(retVal.getHCtx()));

            DsfLoggingService.sm_logDebug("** In EssOlapMainService.Login(hInst, server, user, pswd, pswdIsToken) ** Parity: " + parity);
            return retVal;
        }
        
        return null;
    }


    public static EssLOGIN Login( long iph, String server, String user, String pswd,
                                  boolean okIsPasswordToken, String userNameAs )
                           throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
            // No native form of run-as login exists here, so native mode throws.
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            Connection con = null;
            // With no run-as user, this delegates to the five-argument Login, so the token flag
            // still applies there.
            if ( userNameAs != null )
            {
                if ( okIsPasswordToken )  
                {
                    // The token form passes the server, the token and the run-as name. The login
                    // user name is not passed.
                    con = EssMAPIDir.LoginExAs( server, pswd, userNameAs );
                }
                else
                {
                    con = EssMAPIDir.LoginAs( server, user, pswd, userNameAs );
                }

                // The Connection records the run-as name, not the user that authenticated.
                con.setUserName(userNameAs);
                
                long hCtx = con.getContextHandle();

                // The context handle comes from the new Connection, just as in the other login
                // paths.
                EssLOGIN retVal = new EssLOGIN( hCtx, null, con );

                // set up the parity flag
                boolean parity = IsParitySupported(retVal.getHCtx()) ;
                con.setParitySupported(parity);
            
                con.setMultiMemberPOVSupported(isMultiMemberPOVSupported(retVal.getHCtx()));

                DsfLoggingService.sm_logDebug("~~ In EssOlapMainService.Login(hInst, server, user, pswd, psdIsToken, userNameAs) ~~ Parity: " + parity);

                return retVal;
            }
            else
            {
                // Same result type and capability probes as the run-as branch, through the
                // non-run-as login.
                return Login( iph, server, user, pswd, okIsPasswordToken );
            }
        }
        
        // Reached only for an unknown model.
        return null;
    }

    public static    void             Logout                                             ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Logs out the context handle only. Terminating the instance is a separate Term call.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.Logout( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.Logout( getConnFrom_hContext( iph ) );
        }
    }
    
    public static EssLOGIN          LoginSetPassword( long iph,
                                                    String server,
                                                    String currUser,
                                                    String currPswd,
                                                    String newPswd )
                                 throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.LoginSetPassword( iph, server, currUser, currPswd, newPswd );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Direct mode changes the password during login and does not use iph. It then probes
            // parity and multi-member support like the other logins.
            Connection con = EssMAPIDir.LoginSetPassword( server, currUser, currPswd, newPswd);
            EssLOGIN retVal = new EssLOGIN( con.getContextHandle(), null, con );

            // set up the parity flag
            boolean parity = IsParitySupported(retVal.getHCtx()) ;
            con.setParitySupported(parity);
            
            con.setMultiMemberPOVSupported(isMultiMemberPOVSupported(retVal.getHCtx()));

            DsfLoggingService.sm_logDebug("<< In EssOlapMainService.LoginSetPassword(hInst, server, user, pswd, newPswd) >> Parity: " + parity);
            return retVal;
        }
        
        return null;
    }

    public static    void             LogoutUser                          ( long  iph, long  os2 ) throws EssMAPIException, EssException
    
    {
        // The second value is forwarded unchanged. The direct path resolves only the first handle.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.LogoutUser( iph, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LogoutUser( getConnFrom_hContext( iph )  , os2);
        }
    }

    public static    long             LogSize                                           ( long  iph, boolean os1, String os2 ) throws EssMAPIException, EssException
    
    {
        // The flag and string reach the layer unchanged. An unknown model returns 0.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.LogSize( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.LogSize( getConnFrom_hContext(iph), os1, os2 );
        }
        
        return 0;
    }
    
    public static    void             ShutdownServer                       ( long  iph, String os1, String os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.ShutdownServer( iph, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // The direct shutdown takes only the three strings. iph is not resolved on this path.
            EssMAPIDir.ShutdownServer( os1, os2, os3 );
        }
    }
    
    public static    void             Term                                    ( long    iph ) throws EssMAPIException
    
    {
        // Terminates the instance created by Init.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.Term( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // The raw handle is passed without a Connection lookup, matching the value that
            // EssMAPIDir.Init returned.
            EssMAPIDir.Term( iph );
        }
    }
    
    static void                     Term                                    ( long    iph,
                                                                              boolean forceDirect )
                                                              throws EssMAPIException
    {
        // Chooses the layer from the flag instead of s_model, mirroring Init with forceDirect.
        if ( !forceDirect )
        {
            EssMAPI.Term( iph );
        }
        else
        {
            EssMAPIDir.Term( iph );
        }
    }
    
    public static    void             ValidateHCtx                           ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Validates the context through the chosen layer. An invalid context surfaces as that
        // layer's exception.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.ValidateHCtx( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ValidateHCtx( getConnFrom_hContext( iph ) );
        }
    }
    
    public static    void             WriteToLogFile                  ( long  iph, boolean b1, String os1 ) throws EssMAPIException, EssException
    
    {
        // The flag and message are written through the chosen layer. An unknown model writes
        // nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.WriteToLogFile( iph, b1, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.WriteToLogFile( getConnFrom_hContext( iph ), b1, os1 );
        }
    }

    public static    String[]         ListAliases                          ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Lists alias tables on the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListAliases( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListAliases( getConnFrom_hContext(iph) );
        }

        // An empty array, not null, when neither layer applies.
        return new String[0];
        
    }
    
    public static    void             LoadAlias                                           ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        // Loads an alias table using the two strings unchanged.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.LoadAlias( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LoadAlias( getConnFrom_hContext(iph), os1, os2 );
        }        
    }
    
    public static    String           GetAlias                                             ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Returns the current alias table name, or null when s_model is unknown.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetAlias( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetAlias( getConnFrom_hContext(iph) );
        }                
        return null;
    }
    
    public static    void             SetAlias                                                ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        // Selects the alias table named by os1 on the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetAlias( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetAlias( getConnFrom_hContext(iph), os1 );
        }                        
    }
    
    public static    EssMBRALT[]      DisplayAlias                              ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        // Returns member and alias pairs for the table named by os1.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.DisplayAlias( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.DisplayAlias( getConnFrom_hContext(iph), os1 );
        }                        
        // Falls back to an empty array.
        return new EssMBRALT[0];
    }
    
    public static    void             RemoveAlias                                           ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        // Removes the alias table named by os1 through the chosen layer.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.RemoveAlias( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RemoveAlias( getConnFrom_hContext(iph), os1 );
        }                                
    }
    
    public static    void             ClearAliases                                                    ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Clears all alias tables on the chosen layer. Unknown models do nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.ClearAliases( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ClearAliases( getConnFrom_hContext( iph ) );
        }                                        
    }
    
    public static    EssActiveInfo    GetActive                                               ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Returns the active application and database, or null when s_model is unknown.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.GetActive( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetActive( getConnFrom_hContext( iph ) );
        }                                        
        
        return null;
    }
    
    public static    void             ClearActive                                                     ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Unlike SetActive, the native clear is not made under s_setActiveLock.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.ClearActive( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ClearActive( getConnFrom_hContext( iph ) );
        }                                                
    }

    
    public static    long             SetActive                                          ( long  iph, String os1, String os2 ) throws EssMAPIException, IllegalArgumentException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        long retVal;
        // The native SetActive holds s_setActiveLock, the same lock the plugin calls use. In
        // native mode, setting the active database and plugin requests never overlap. The direct
        // call is not locked.
        synchronized( s_setActiveLock )
        {
            retVal = EssMAPI.SetActive( iph, os1, os2 );
        }
        
        return retVal;
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.SetActive( getConnFrom_hContext( iph ), os1, os2 );
        }
        
        // Returns 0 when s_model is unknown.
        return 0;
    }
    
    public static void CreateAppWithFrontEndAppTypeAndId ( long  iph, String ss1, String ss2, short s1, short s2 ,short s3) throws EssMAPIException, EssException
    {
        // Direct layer only. The two names and three short codes are forwarded unchanged.
        EssMAPIDir.CreateAppWithFrontEndAppTypeAndId( getConnFrom_hContext(iph), ss1, ss2 , s1, s2,s3);
    }

    public static    void             CreateStorageTypedApplication                              ( long  iph, String os1, short t, short t2 ) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call receives only the first short code. t2 is used only by the direct call.
        EssMAPI.CreateStorageTypedApplication( iph, os1, t );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateStorageTypedApplication( getConnFrom_hContext( iph ), os1, t, t2 );
        }
    }
    
    public static    void             CreateApplicationEx                                        ( long  iph, String os1, short t ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Creates an application with one short type code on the chosen layer.
        EssMAPI.CreateApplicationEx( iph, os1, t );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateApplicationEx( getConnFrom_hContext( iph ), os1, t );
        }        
    }
    
    public static    void             CreateApplication                                       ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Creates the application named by os1 through the chosen layer.
        EssMAPI.CreateApplication( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateApplication( getConnFrom_hContext( iph ), os1 );
        }        
    }
      
    public static void CreateApplicationWithFrontEndAppType( long  iph, String ss1, short t, short t2, short s3) throws EssMAPIException, EssException
    {
        // Direct layer only. All three short codes go through unchanged.
        EssMAPIDir.CreateApplicationWithFrontEndAppType( getConnFrom_hContext( iph ), ss1, t, t2 ,s3);
    }
    public static    void             DeleteApplication                                          ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the application named by os1 on the chosen layer.
        EssMAPI.DeleteApplication( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteApplication( getConnFrom_hContext( iph ), os1 );
        }        
    }
    
    public static    void             RenameApplication                            ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Renames from os1 to os2. Unknown models do nothing.
        EssMAPI.RenameApplication( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RenameApplication( getConnFrom_hContext( iph ), os1, os2 );
        }        
    }
    
    public static    String[]         ListApplications                                              ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.ListApplications( iph );
        }
        else
        {
            // This else covers every value other than MODEL_JNI, so an unknown model still calls
            // the direct layer.
            return EssMAPIDir.ListApplications( getConnFrom_hContext( iph ) );
        }        
    }
    
    public static    EssAppInfoEx[]   GetApplicationInfoEx                                     ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns extended application information from the chosen layer.
        return  EssMAPI.GetApplicationInfoEx( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetApplicationInfoEx( getConnFrom_hContext( iph ), os1 );
        }           
        
        // Falls back to an empty array.
        return new EssAppInfoEx[0];
    }
    
    public static    void             SetApplicationState                                   ( long  iph, String os1, EssAPPState os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The EssAPPState object is passed as given on either path.
        EssMAPI.SetApplicationState( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetApplicationState( getConnFrom_hContext( iph ), os1, os2 );
        }           
    }
    
    public static    void             LoadApplication                                           ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Loads the application named by os1 through the chosen layer.
        EssMAPI.LoadApplication( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LoadApplication( getConnFrom_hContext( iph ), os1 );
        }           
    }
    
    public static    void             UnloadApplication                  ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Unloads the application named by os1. Unknown models do nothing.
        EssMAPI.UnloadApplication( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.UnloadApplication( getConnFrom_hContext( iph ), os1 );
        }           
        
    }
    public static    void             CopyApplication                       ( long  iph1, long  iph2, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call receives both raw handles.
        EssMAPI.CopyApplication( iph1, iph2, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Like CopyDatabase, this uses the first handle's Connection and passes 0 for the
            // second.
            EssMAPIDir.CopyApplication( getConnFrom_hContext( iph1 ), 0, os1, os2 );
        }
    }
    
    
    public static    void             CopyApplicationAcrossServers
    ( long  iph1, long  iph2, String os1, String os2, String os3, boolean b1) 
    throws EssMAPIException, EssException
    {
        // Native mode only, with both handles and all four values forwarded. Direct mode throws
        // with the "Operation_not_supported." key, and an unknown model does nothing.
        if (s_model == MODEL_JNI)
            EssMAPI.CopyApplicationAcrossServers(iph1,iph2,os1,os2,os3,b1);
        else if (s_model == MODEL_DIRECT)
                   throw new EssException( "Operation_not_supported.", new Object[0], 3, 5 );
    } 


    
    public static    EssAPPState      GetApplicationState                        ( long  iph, String os1 ) 
        throws EssMAPIException, IllegalArgumentException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the application state from the chosen layer.
        return EssMAPI.GetApplicationState( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetApplicationState( getConnFrom_hContext( iph ), os1 );
        }           
        
        // Falls back to a new blank EssAPPState.
        return new EssAPPState();
    }

   
    public static    EssAPPInfo       GetApplicationInfo                     ( long  iph, String os1 ) 
        throws EssMAPIException, IllegalArgumentException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns application information from the chosen layer.
        return EssMAPI.GetApplicationInfo( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetApplicationInfo( getConnFrom_hContext( iph ), os1 );
        }           
        
        // Falls back to a new blank EssAPPInfo.
        return new EssAPPInfo();
    }
    
    public static    EssATTRIBUTE[]   CheckAttributes                        ( long  iph, String[] oiArr ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The name array is passed through unchanged. Results come back as EssATTRIBUTE records.
        return  EssMAPI.CheckAttributes( iph, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.CheckAttributes( getConnFrom_hContext(iph), oiArr );
        }           
        
        // Falls back to an empty array.
        return new EssATTRIBUTE[0];
    }
    
    public static    EssAttributeInfo[]          GetAssociatedAttributesInfo                        ( long  iph, String s1, String s2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the associated attribute information for the two strings.
        return  EssMAPI.GetAssociatedAttributesInfo( iph, s1, s2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetAssociatedAttributesInfo( getConnFrom_hContext(iph), s1, s2 );
        }           
        
        return new EssAttributeInfo[0];
    }

/**
 * Obtains information about the specified attribute dimension.
 */
    public static EssAttributeInfo GetAttributeInfo( long iph, String s1 )
                                              throws EssMAPIException,
                                                     EssException
    {
        if ( s_model == MODEL_JNI )
        {
            // Returns information on the attribute dimension named by s1 from the chosen layer.
            return EssMAPI.GetAttributeInfo( iph, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetAttributeInfo( getConnFrom_hContext( iph ), s1 );
        }
        else
        {
            // Reached only when s_model is unknown.
            return null;
        }
    }
    
    public static    EssATTRSPECS      GetAttributeSpecifications                        ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the attribute specifications, or null for an unknown model.
        return  EssMAPI.GetAttributeSpecifications( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetAttributeSpecifications( getConnFrom_hContext(iph) );
        }           
        
        return null;

    }
    
    public static    EssPROCSTATE       GetProcessState                        ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // getCalcInfo polls this on older servers and reads the state of the result without a null
        // check.
        return  EssMAPI.GetProcessState( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetProcessState( getConnFrom_hContext(iph) );
        }           
        
        // Null when neither layer applies.
        return null;

    }
    
    // only available in direct mode
    public static    EssCalcStatus      GetCalcState                        ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Returns null in native mode and for unknown models. getCalcInfo calls getCalcState on
        // the result, so it needs the direct layer here.
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetCalcState( getConnFrom_hContext(iph) );
        }           
        
        return null;

    }
    
    public static    void             QueryDatabaseMembers                                        ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Queries members on the chosen layer using the string os1.
        EssMAPI.QueryDatabaseMembers( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.QueryDatabaseMembers( getConnFrom_hContext(iph),os1 );
        }           

    }
    
    public static    String           GetString                                                    ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the next string from the chosen layer, or null for an unknown model.
        return  EssMAPI.GetString( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetString( getConnFrom_hContext( iph ) );
        }           
        
        return null;
    }
    
    public static    boolean          CheckMemberName                      ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the layer's check of the member name os1.
        return  EssMAPI.CheckMemberName( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.CheckMemberName( getConnFrom_hContext(iph), os1 );
        }           
        
        // Returns false for an unknown model.
        return false;    }
    
    public static    EssMemberInfo    GetMemberInfo                        ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns member information for os1 from the chosen layer.
        return EssMAPI.GetMemberInfo( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetMemberInfo( getConnFrom_hContext( iph ), os1 );
        }           
        
        return null;
    }
    
    public static    EssMemberCalcInfo GetMemberCalc         ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns calculation information for the member os1.
        return EssMAPI.GetMemberCalc( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetMemberCalc( getConnFrom_hContext( iph ), os1 );
        }           
        
        return null;
    }

    public static    EssDimensionInfo[]  GetDimensionInfo                           ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns dimension information from the chosen layer.
        return EssMAPI.GetDimensionInfo( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDimensionInfo( getConnFrom_hContext( iph ), os1 );
        }           

        // For an unknown model, returns a single EssDimensionInfo that carries only the requested
        // name instead of null.
        EssDimensionInfo[] oiArr = new EssDimensionInfo[1];
        oiArr[0] = new EssDimensionInfo();
        oiArr[0].setDimName( os1 );
        
        return oiArr;
    }

    public static    void             BuildDimension(long iph, EssOBJDEF s1, EssOBJDEF oi2, EssMBRUser s2, String s3) throws EssMAPIException, EssException
    
    
    {        
        if ( s_model == MODEL_JNI )
        {
        // The native call gets the definitions as they are. Only the direct path binds them to a
        // Connection first.
        EssMAPI.BuildDimension( (long) iph, s1, oi2, s2, s3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            Connection con = getConnFrom_hContext(iph);
            // Each non-null definition is bound to the session that will run the build. A null one
            // is passed through as null.
            if (s1 != null)
            {
            s1.setConnection(con);
        }
            if (oi2 != null)
            {
            oi2.setConnection(con);
        }
            EssMAPIDir.BuildDimension(con,s1, oi2, s2, s3 );
        }            
    }


  public static void BeginIncrementalBuildDim(long iph)
                                       throws EssMAPIException, EssException
  {
    // Native mode throws. Direct mode starts an incremental build on the resolved Connection.
    if (s_model == MODEL_JNI)
    {
      throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
    }
    else if (s_model == MODEL_DIRECT)
    {
      EssMAPIDir.BeginIncrementalBuildDim(getConnFrom_hContext(iph));
    }
  }

    
  public static StringBuffer IncrementalBuildDim(
                                                  long iph,
                                                  EssOBJDEF s1, EssOBJDEF oi1,
                                                  String a_buffer, String b_buffer,
                                                  int bufferSize,
                                                  String c_buffer, String d_buffer )
                                           throws EssMAPIException, EssException
  {

    // Native mode throws. Direct mode binds both non-null definitions and forwards the four
    // strings and size unchanged, and an unknown model returns null.
    if (s_model == MODEL_JNI)
    {
      throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
    }
    else if (s_model == MODEL_DIRECT)
    {
      Connection con = getConnFrom_hContext(iph);
      if (s1 != null)
      {
        s1.setConnection(con);
      }
      if (oi1 != null)
      {
        oi1.setConnection(con);
      }
      return EssMAPIDir.IncrementalBuildDim(con, s1, oi1, a_buffer, b_buffer,
                                            bufferSize, c_buffer, d_buffer);
    }
    return null;
  }
  public static StringBuffer IncrementalBuildDim(
                                                  long iph, EssOBJDEF s1,
                                                  EssOBJDEF oi1, String a_buffer,
                                                  String b_buffer, int bufferSize,
                                                  String c_buffer, String d_buffer,
                                                  boolean offLineMode )
                                           throws EssMAPIException, EssException
  {
    // Same as the eight-argument form, with offLineMode passed through to the direct layer.
    if (s_model == MODEL_JNI)
    {
    throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
    }
    else if (s_model == MODEL_DIRECT)
    {
      Connection con = getConnFrom_hContext(iph);
      if (s1 != null)
      {
        s1.setConnection(con);
      }
      if (oi1 != null)
      {
        oi1.setConnection(con);
      }
      return EssMAPIDir.IncrementalBuildDim(con, s1, oi1, a_buffer, b_buffer,
                                            bufferSize, c_buffer, d_buffer,
                                            offLineMode);
    }
    return null;
  }
  public static StringBuffer EndIncrementalBuildDim(long iph,
                                                    short buildMethod,
                                                    String a_buffer,
                                                    String b_buffer,
                                                    boolean offLineMode)
                                             throws EssMAPIException, EssException
  {
    // Native mode throws. The build method code, both strings and the offline flag reach the
    // direct layer unchanged.
    if (s_model == MODEL_JNI)
    {
      throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
    }
    else if (s_model == MODEL_DIRECT)
    {
      return EssMAPIDir.EndIncrementalBuildDim(getConnFrom_hContext(iph),
                                               buildMethod, a_buffer, b_buffer,
                                               offLineMode);
    }
    return null;
  }
  
  public static void BeginStreamBuildDim(long iph, EssOBJDEF s1,
                                         int inBufSize, String encoding)
                                  throws EssMAPIException, EssException
  {
      // Native mode throws. Direct mode binds s1 if present, then forwards the buffer size and
      // encoding.
      if ( s_model == MODEL_JNI )
      {
          throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
      }
      else if ( s_model == MODEL_DIRECT )
      {
          Connection conn = getConnFrom_hContext( iph );
          if ( s1 != null ) 
          {
              s1.setConnection(conn);
          }
          EssMAPIDir.BeginStreamBuildDim(conn, s1, inBufSize, encoding);
      }
  }
  
  public static StringBuffer EndStreamBuildDim(long iph, String a_buffer, boolean incremental)
  throws EssMAPIException, EssException
  {
      // Returns the direct layer's buffer, or null when s_model is unknown.
      if ( s_model == MODEL_JNI )
      {
          throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
      }
      else if ( s_model == MODEL_DIRECT )
      {
          return EssMAPIDir.EndStreamBuildDim(getConnFrom_hContext(iph), a_buffer, incremental);
      }
      
      return null;
  }

  public static void BeginStreamXMLOutline(long iph)
     throws EssMAPIException, EssException
  {
      // Native mode throws. Direct mode forwards only the Connection.
      if ( s_model == MODEL_JNI )
      {
          throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
      }
      else if ( s_model == MODEL_DIRECT )
      {
          EssMAPIDir.BeginStreamXMLOutline(getConnFrom_hContext(iph));
      }
  }

  public static StringBuffer EndStreamXMLOutline(long iph, String a_buffer, boolean incremental)
  throws EssMAPIException, EssException
  {
      // Returns the direct layer's buffer, or null for an unknown model.
      if ( s_model == MODEL_JNI )
      {
          throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
      }
      else if ( s_model == MODEL_DIRECT )
      {
          return EssMAPIDir.EndStreamXMLOutline(getConnFrom_hContext(iph), a_buffer, incremental);
      }
      
      return null;
  }
  
  public static void AsoAggregateProcess(long iph, double maxDiskSpace,
                                         boolean useAlternateRollups, boolean considerFeedFrequency)
  throws EssMAPIException, EssException
  {
      // Native mode throws. The disk-space limit and both flags go to the direct layer unchanged.
      if ( s_model == MODEL_JNI )
      {
          throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
      }
      else if ( s_model == MODEL_DIRECT )
      {
          EssMAPIDir.AsoAggregateProcess(getConnFrom_hContext(iph), maxDiskSpace, 
                                         useAlternateRollups, considerFeedFrequency);
      } 
  }
  
  public static    void             BuildDimFile(long iph, EssOBJDEF s1, EssOBJDEF oi2, EssMBRUser s2, String s3, boolean valFlag) throws EssMAPIException, EssException
    
	{
		// Matches BuildDimension with the extra valFlag on both paths. Only the direct path binds
		// the definitions.
		if ( s_model == MODEL_JNI )
		{
		EssMAPI.BuildDimFile( (long) iph, s1, oi2, s2, s3,valFlag );
		}
		else
		if ( s_model == MODEL_DIRECT )
		{
        // The same Connection is bound to both definitions and used for the build.
        Connection con = getConnFrom_hContext(iph);
        if (s1 != null)
        {
	        s1.setConnection(con);
	    }
        if (oi2 != null)
        {
	        oi2.setConnection(con);
    	}
		EssMAPIDir.BuildDimFile(con,s1, oi2, s2, s3, valFlag );
		}		
	}
	
  public static StringBuffer BuildDimXml(long iph, EssOBJDEF s1, String a_buffer, boolean offLineMode)
  throws EssMAPIException, EssException
  {
      // Native mode throws. Direct mode binds s1 if present and returns the buffer from the direct
      // layer.
      if ( s_model == MODEL_JNI )
      {
        throw new EssException("Operation_not_supported_in_Indirect_Mode.",new Object[0],3,5);
      }
      else
      if ( s_model == MODEL_DIRECT )
      {
          Connection con = getConnFrom_hContext(iph);
          if (s1 != null)
          {
              s1.setConnection(con);
          }
          return EssMAPIDir.BuildDimXml(con,s1, a_buffer, offLineMode);
      }
      return null;
  }

    public static    void             BuildDimStart                                   ( long  iph ) throws EssMAPIException, EssException
    
    {
        // Starts a dimension build on the chosen layer. Unknown models do nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.BuildDimStart( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.BuildDimStart( getConnFrom_hContext(iph) );
        }
    }
    
    public static    void             Restructure                                   ( long  iph, short os1 ) throws EssMAPIException, EssException
    
    {
        // Native mode throws. Direct mode forwards the short option unchanged.
        if ( s_model == MODEL_JNI )
        {
        throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.Restructure( getConnFrom_hContext(iph), os1 );
        }
    }
    
    public static    void             ArchiveBegin                                       ( long  iph, String os1, String os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Begins archiving on the chosen layer with the three strings.
        EssMAPI.ArchiveBegin( iph, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ArchiveBegin( getConnFrom_hContext( iph ), os1, os2, os3 );
        }
    }
    
    public static    void             ArchiveEnd                                       ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Ends archiving with the two strings. Unknown models do nothing.
        EssMAPI.ArchiveEnd( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ArchiveEnd( getConnFrom_hContext(iph), os1, os2 );
        }
    }

  public static void executeMdxScript( long iph, String s1, String s2, EssMdxScriptParams params, boolean isJapiCall )
                              throws EssMAPIException, EssException
  {
      // Direct layer only. The two strings, the params object and the flag are forwarded
      // unchanged.
      EssMAPIDir.executeMdxScript( getConnFrom_hContext(iph), s1, s2, params, isJapiCall );
  }

    public static    void             CalcFile                                       ( long  iph1,long  iph2, String os1, String os2, String os3, boolean b1, String s1, boolean b2 ) 
        throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call ignores s1 and b2. The direct call resolves both handles to Connections.
        EssMAPI.CalcFile( iph1, iph2, os1, os2, os3, b1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CalcFile( getConnFrom_hContext(iph1), getConnFrom_hContext(iph2), os1, os2, os3, b1,s1,b2 );
        }
    }
    
    public static ArrayList getCalcRunTimeSubVars( long iph, String appName, String dbName, String varName, 
                                               boolean isFile, String locale) 
                                               throws EssMAPIException, EssException
    {
    // Direct layer only. The list returned by the direct layer is passed back as is.
    return EssMAPIDir.getCalcRunTimeSubVars( getConnFrom_hContext(iph),appName, dbName,  varName, 
    		                                  isFile,  locale);
    }
   
   public static void ExportToFile(long iph, String appName, String dbName, 
        String a_ibuffer, short dataType, short dataFmt)
        throws EssMAPIException, EssException
   {
      if ( s_model == MODEL_JNI )
      {
        // Passes the raw handle and the four values to the native layer.
        EssMAPI.ExportToFile( iph, appName, dbName, a_ibuffer, dataType, dataFmt );
      }
      else
      if ( s_model == MODEL_DIRECT )
      {
        // The direct call receives the same names, buffer and two codes after resolving the
        // Connection.
        EssMAPIDir.ExportToFile( getConnFrom_hContext(iph), appName, dbName, a_ibuffer, dataType, dataFmt);
      }
  }

    public static    void             ParallelExportToFile( long iph, String os1, String os2, String os3,short i1,short i2,short i3,boolean transactional ) 
        throws EssMAPIException, EssException
    
    {
        // Direct layer only. The three strings, three short codes and the transactional flag are
        // forwarded unchanged.
        EssMAPIDir.ParallelExportToFile( getConnFrom_hContext(iph), os1, os2, os3,i1,i2,i3,transactional );
    }

    public static    Vector         ImportToRalnetia                                ( long  iph, EssOBJDEF s1, EssOBJDEF oi2, EssMBRUser s2, boolean bx , short s3) 
        throws EssMAPIException, EssException
    
    {
        Vector retVal = null;

        if ( s_model == MODEL_JNI )
        {
        // The native import ignores s3. Its vector is still returned.
        retVal = EssMAPI.ImportToRalnetia(iph, s1, oi2, s2, bx);
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Both non-null definitions are bound to this Connection before the direct import.
            Connection con = getConnFrom_hContext( iph );
            if (s1 != null)
            {
            s1.setConnection(con);
        }
            if (oi2 != null)
            {
            oi2.setConnection(con);
        }
            retVal = EssMAPIDir.ImportToRalnetia(con,s1, oi2, s2, bx, s3 );
        }

        return retVal;
    }

    
    public static    void             spanRelationalSource                                               ( long  iph, boolean bx ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
            // The flag picks between setting and clearing. An unknown model does neither.
            if (bx) 
            {
                EssMAPI.SetSpanRelationalSource(iph);
            } 
            else 
            {
                EssMAPI.ClrSpanRelationalSource(iph);
            }
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            if (bx)
            {
                EssMAPIDir.SetSpanRelationalSource(getConnFrom_hContext(iph));
            }
            else
            {
                EssMAPIDir.ClrSpanRelationalSource(getConnFrom_hContext(iph));
            }
        }
    }
    
    public static    void             convertApplicationToUnicode                         ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Converts the application named by os1 on the chosen layer.
        EssMAPI.ConvertApplicationToUnicode( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ConvertApplicationToUnicode( getConnFrom_hContext(iph), os1 );
        }

    }
    
    /**
     * Sets the ODBC mode enabled or disabled.
     * @param iph JAPIHandle 
     * @throws EssException, JAPIException
     * @return void
     */
    public static    void setServerMode ( long  iph,  boolean enableODBCMode) throws EssMAPIException, EssException
    {
        // An unknown model value changes no mode.
        if ( s_model == MODEL_JNI )
        {
            EssMAPI.SetServerMode( iph, enableODBCMode );
        }   
        else
           if ( s_model == MODEL_DIRECT )
           {
             EssMAPIDir.SetServerMode( getConnFrom_hContext(iph), enableODBCMode );
           }
    }
    
    /**
     * Gets the ODBC mode.
     * 
     * @param iph JAPIHandle 
     * @throws EssException, JAPIException
     * @return boolean: true if the ODBC mode is enabled, false otherwise
     */
    public static    boolean getServerMode ( long  iph) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.GetServerMode( iph );
        }  
        else
        {
           // This else covers every value other than MODEL_JNI, including unknown ones.
           return EssMAPIDir.GetServerMode( getConnFrom_hContext(iph) );
        }
    }    
    
    
    public static    EssDBFILEINFO[]          ListDbFiles                                                    ( long  iph, String os1, String os2, short s1) throws EssMAPIException, EssException
    {
       if ( s_model == MODEL_JNI )
       {
          // Lists database files using the two names and the short code.
          return EssMAPI.ListDbFiles( iph, os1, os2, s1 );
       }
       else
       if ( s_model == MODEL_DIRECT )
       {
          return EssMAPIDir.ListDbFiles( getConnFrom_hContext(iph), os1, os2, s1);
       }        
       
       // Falls back to an empty array.
       return new EssDBFILEINFO[0];
    }

    
    public static    void             ReportFile                                                    ( long  iph1,long  iph2, String os1, String os2, String os3, boolean b1, boolean b2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call receives both raw handles.
        EssMAPI.ReportFile( iph1, iph2, os1, os2, os3, b1, b2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Both handles are resolved to Connections, so each must map to a live context.
            EssMAPIDir.ReportFile( getConnFrom_hContext(iph1), getConnFrom_hContext(iph2), os1, os2, os3, b1, b2 );
        }
    }
    
    public static    void             SetDefaultCalcFile                                   ( long  iph1,long  iph2, String os1, String os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Passes both raw handles and the three strings to the native layer.
        EssMAPI.SetDefaultCalcFile( iph1, iph2, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Resolves both handles for the direct call.
            EssMAPIDir.SetDefaultCalcFile( getConnFrom_hContext(iph1), getConnFrom_hContext(iph2), os1, os2, os3 );
        }
    }
    
    public static    void             UpdateFile                                                     ( long  iph1,long  iph2, String os1, String os2, String os3, boolean b1, boolean b2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Passes both raw handles, three strings and both flags to the native layer.
        EssMAPI.UpdateFile( iph1, iph2, os1, os2, os3, b1, b2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Resolves both handles before the direct update.
            EssMAPIDir.UpdateFile( getConnFrom_hContext(iph1), getConnFrom_hContext(iph2), os1, os2, os3, b1, b2 );
        }
    }
    
    public static    EssUSERINFO[]          ListGroups                                     ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Lists groups on the chosen layer with two filter strings.
        return EssMAPI.ListGroups( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListGroups( getConnFrom_hContext(iph), os1, os2 );
        }        
        
        // Falls back to an empty array.
        return new EssUSERINFO[0];
    }
    
    public static    void             CreateGroup                                       ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Creates the group named by os1 on the chosen layer.
        EssMAPI.CreateGroup( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateGroup( getConnFrom_hContext(iph), os1 );
        }        
    }
    
    public static    void             DeleteGroup                                       ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the group named by os1. Unknown models do nothing.
        EssMAPI.DeleteGroup( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteGroup( getConnFrom_hContext(iph), os1 );
        }        
    }
    
    public static    void             RenameGroup                                       ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Renames a group from os1 to os2.
        EssMAPI.RenameGroup( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RenameGroup( getConnFrom_hContext(iph), os1, os2 );
        }        
    }
    
    public static    EssGroupInfo     GetGroup                                 ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the group record for os1.
        return EssMAPI.GetGroup( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetGroup( getConnFrom_hContext(iph), os1 );
        }        
        // Null when neither layer applies.
        return null;    }
    
    public static    void             SetGroup                                 ( long  iph, EssGroupInfo os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The EssGroupInfo object is passed as given.
        EssMAPI.SetGroup( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetGroup( getConnFrom_hContext(iph), os1 );
        }                
    }
    
    public static    String[]         GetGroupList                           ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the group list for os1 from the chosen layer.
        return EssMAPI.GetGroupList( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetGroupList( getConnFrom_hContext(iph), os1 );
        }     
        
        // Falls back to an empty array.
        return new String[0];
    }
    
    public static    void             SetGroupList                              ( long  iph, String os1, String[] oiArr ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The name array is passed through unchanged.
        EssMAPI.SetGroupList( iph, os1, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetGroupList( getConnFrom_hContext(iph), os1, oiArr );
        }                
    }
    
    public static    void             AddToGroup                                 ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Adds os2 to os1, or the reverse, as the layer defines. Both names are forwarded
        // unchanged.
        EssMAPI.AddToGroup( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.AddToGroup( getConnFrom_hContext(iph), os1, os2 );
        }                
    }
    
    public static    void             DeleteFromGroup                       ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Removes a member from a group, with both names unchanged.
        EssMAPI.DeleteFromGroup( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteFromGroup( getConnFrom_hContext(iph), os1, os2 );
        }                
    }
    
    public static    void             LROAddObject                                              ( long  iph, String[] os1, short s1, EssLRODESC oi3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
            // The string array, short code and descriptor reach the layer unchanged.
            EssMAPI.LROAddObject( iph, os1, s1, oi3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LROAddObject( getConnFrom_hContext(iph), os1, s1, oi3 );
        }                        
    }
    
    public static    EssLRODESC[]          LRODeleteCellObjects                             ( long  iph, String[] oiArr ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
            // Returns the descriptors the layer reports for the deleted cell objects.
            return EssMAPI.LRODeleteCellObjects( iph, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.LRODeleteCellObjects( getConnFrom_hContext(iph), oiArr );
        }                        
        // Falls back to an empty array.
        return new EssLRODESC[0];
    }
    
    public static    void             LRODeleteObject                                                    ( long  iph, EssLROHANDLE oi1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The handle object is passed as given.
        EssMAPI.LRODeleteObject( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LRODeleteObject( getConnFrom_hContext(iph), oi1 );
        }                        
    }
    
    public static    EssLRODESC       LROGetObject                                           ( long  iph, EssLROHANDLE os1, String os2, short s1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the descriptor from the chosen layer.
        return EssMAPI.LROGetObject( iph, os1, os2, s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.LROGetObject( getConnFrom_hContext(iph), os1, os2, s1 );
        }                                
        
        // Null when neither layer applies.
        return null;
    }
    
    public static    EssLRODESC[]          LROListObjects                                    ( long  iph, String os1, long os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The string and long value reach the layer unchanged.
        return EssMAPI.LROListObjects( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.LROListObjects( getConnFrom_hContext(iph), os1, os2 );
        }                                        
        
        // Falls back to an empty array.
        return new EssLRODESC[0];
    }
    
    public static    EssLRODESC[]          LROPurgeObjects                       ( long  iph, String os1, long os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the purged descriptors, or an empty array for an unknown model.
        return EssMAPI.LROPurgeObjects( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.LROPurgeObjects( getConnFrom_hContext(iph), os1, os2 );
        }                                        
        
        return new EssLRODESC[0];
    }
    
    public static    void             LROUpdateObject                            ( long  iph, EssLROHANDLE os1, short s1, EssLRODESC oi3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The handle, short code and descriptor are forwarded unchanged.
        EssMAPI.LROUpdateObject( iph, os1, s1, oi3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LROUpdateObject( getConnFrom_hContext(iph), os1, s1, oi3 );
        }                                                
    }
    
    public static    EssLRODESC[]          LROGetCatalog                                             ( long  iph, String[] oiArr ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the catalog for the given array.
        return EssMAPI.LROGetCatalog( iph, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.LROGetCatalog( getConnFrom_hContext(iph), oiArr );
        }                                                        
        
        // Falls back to an empty array.
        return new EssLRODESC[0];
    }
    
    public static    void             CreateLocationAlias                                          ( long  iph, String os1, String os2, String os3, String os4, String os5, String os6 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // All six strings reach the layer unchanged. Unknown models create nothing.
        EssMAPI.CreateLocationAlias( iph, os1, os2, os3, os4, os5, os6 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateLocationAlias( getConnFrom_hContext(iph), os1, os2, os3, os4, os5, os6 );
        }                                                                
    }
    
    public static    void             DeleteLocationAlias                           ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the location alias named by os1.
        EssMAPI.DeleteLocationAlias( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteLocationAlias( getConnFrom_hContext(iph), os1 );
        }                
        
    }
    
    public static    EssLocationAlias GetLocationAliasList              ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the alias list, or null for an unknown model.
        return  EssMAPI.GetLocationAliasList( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetLocationAliasList( getConnFrom_hContext( iph ) );
        }                        
        
        return null;
    }
    
    public static    void             GetLogFile                             ( long  iph, String os1, long os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The two strings and long value are forwarded to the chosen layer.
        EssMAPI.GetLogFile( iph, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.GetLogFile( getConnFrom_hContext( iph ), os1, os2, os3 );
        }                        
    }
    
    public static    void             DeleteLogFile                                      ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the log file named by os1 on the chosen layer.
        EssMAPI.DeleteLogFile( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteLogFile( getConnFrom_hContext( iph ), os1 );
        }                        
    }
    
    public static    void             CancelProcess                                         ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Cancels the process running on this context. Unknown models do nothing.
        EssMAPI.CancelProcess( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CancelProcess( getConnFrom_hContext( iph ) );
        }                                
    }
    
    public static    EssGLOBAL        GetGlobalState                                        ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the global state, or null for an unknown model.
        return EssMAPI.GetGlobalState( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetGlobalState( getConnFrom_hContext( iph ) );
        }                                        
        
        return null;
    }
    
    public static    void             SetGlobalState                                   ( long  iph, EssGLOBAL oi1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The EssGLOBAL object is passed as given.
        EssMAPI.SetGlobalState( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetGlobalState( getConnFrom_hContext( iph ), oi1 );
        }                                                
    }
    
    public static    EssOBJINFO[]          ListObjects                                         ( long  iph, long os1, String os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The long type value and two strings reach the layer unchanged.
        return EssMAPI.ListObjects( iph, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListObjects( getConnFrom_hContext( iph ), os1, os2, os3 );
        }                                                        
        
        // Falls back to an empty array.
        return new EssOBJINFO[0];
    }
    
    public static    EssOBJINFO       GetObjectInfo                                             ( long  iph, long os1, String os2, String os3, String os4 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the object information, or null below for an unknown model.
        return EssMAPI.GetObjectInfo( iph, os1, os2, os3, os4 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetObjectInfo( getConnFrom_hContext( iph ), os1, os2, os3, os4 );
        }                                                                
        
        return null;
    }
    
    public static    void             GetObject                                   ( long  iph, long os1, String os2, String os3, String os4, String os5, boolean b1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The type value, four strings and flag are forwarded unchanged.
        EssMAPI.GetObject( iph, os1, os2, os3, os4, os5, b1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.GetObject( getConnFrom_hContext( iph ), os1, os2, os3, os4, os5, b1 );
        }                                                                        
    }
    
    public static    void             PutObject                                    ( long  iph, long os1, String os2, String os3, String os4, String os5, boolean b1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Same arguments as GetObject, sent in the opposite direction.
        EssMAPI.PutObject( iph, os1, os2, os3, os4, os5, b1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.PutObject( getConnFrom_hContext( iph ), os1, os2, os3, os4, os5, b1 );
        }                                                        
    }
    //this method not supported in JNI, supported only in Direct
    public static    void             FTPPutObject                               ( long  iph, String host, String userPswd ) throws EssMAPIException, EssException
    {
        // In native mode and for any unknown model, this returns without doing anything or raising
        // an error.
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.FTPPutObject( getConnFrom_hContext( iph ), host, userPswd);
        }                                                        
    }
    public static    void             FTPGetObject                               ( long  iph, String host, String userPswd ) throws EssMAPIException, EssException
    {
        // Like FTPPutObject, this is silent outside direct mode.
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.FTPGetObject( getConnFrom_hContext( iph ), host, userPswd);
        }                                                        
    }
    public static    void             LockObject                                        ( long  iph, long os1, String os2, String os3, String os4 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Locks the object described by the type value and three strings.
        EssMAPI.LockObject( iph, os1, os2, os3, os4 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.LockObject( getConnFrom_hContext( iph ), os1, os2, os3, os4 );
        }                                                                        
    }
    
    public static    void             UnlockObject                               ( long  iph, long os1, String os2, String os3, String os4 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Unlocks through the layer chosen by s_model.
        EssMAPI.UnlockObject( iph, os1, os2, os3, os4 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.UnlockObject( getConnFrom_hContext( iph ), os1, os2, os3, os4 );
        }                                                                        
    }
    
    static void
        UnlockObject( long iph,
                    long os1,
                    String os2,
                    String os3,
                    String os4,
                    boolean okJNI )
                                    throws EssMAPIException, EssException
    {                
        // Picks the layer from okJNI instead of s_model, so a caller in this package can unlock
        // through the native layer while the model is direct, or the reverse.
        if ( okJNI )
        {
            EssMAPI.UnlockObject( iph, os1, os2, os3, os4 );
        }
        else
        {
            EssMAPIDir.UnlockObject( getConnFrom_hContext( iph ), os1, os2, os3, os4 );
        }                                
    }
    
    public static    void             CreateObject                                          ( long  iph, long os1, String os2, String os3, String os4 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Creates the object described by the type value and three strings.
        EssMAPI.CreateObject( iph, os1, os2, os3, os4 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateObject( getConnFrom_hContext( iph ), os1, os2, os3, os4 );
        }                                                        
    }
    
    public static    void             DeleteObject                                          ( long  iph, long os1, String os2, String os3, String os4 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the object described by the same four values.
        EssMAPI.DeleteObject( iph, os1, os2, os3, os4 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DeleteObject( getConnFrom_hContext( iph ), os1, os2, os3, os4 );
        }                                                                
    }
    
    public static    void             RenameObject                                         ( long  iph, long os1, String os2, String os3, String os4, String os5 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The fifth value carries the new name. All values are forwarded unchanged.
        EssMAPI.RenameObject( iph, os1, os2, os3, os4, os5 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.RenameObject( getConnFrom_hContext( iph ), os1, os2, os3, os4, os5 );
        }                                                                                
    }
    
    public static    void             CopyObject                         ( long  iph1, long  iph2, long  os1, String os2, String os3, String os4, String os5, String os6,String os7 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call receives both raw handles.
        EssMAPI.CopyObject( iph1, iph2, os1, os2, os3, os4, os5, os6,os7 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Both handles are resolved, so source and target sessions can differ.
            EssMAPIDir.CopyObject( getConnFrom_hContext( iph1 ), getConnFrom_hContext(iph2), os1, os2, os3, os4, os5, os6,os7 );
        }                                                                                        
    }
    
    public static    void             SetPath                       ( String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Takes no handle. The path is set on whichever layer is active.
        EssMAPI.SetPath( os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetPath( os1 );
        }                                        
    }
    
    public static    String           GetLocalPath                       ( long  iph, long os1, String os2, String os3, String os4, boolean b1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns a local path, or null for an unknown model.
        return EssMAPI.GetLocalPath( iph, os1, os2, os3, os4, b1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetLocalPath( getConnFrom_hContext( iph ), os1, os2, os3, os4, b1 );
        }                                        
        
        return null;
    }
    
    public static    long             PartitionApplyOtlChangeFile                      ( long  iph, short os1, String[] oiArr ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Forwards the short code and file array, returning the layer's long result.
        return EssMAPI.PartitionApplyOtlChangeFile( iph, os1, oiArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            return EssMAPIDir.PartitionApplyOtlChangeFile( getConnFrom_hContext(iph), os1, oiArr );
        }                                                        
        
        return 0;
    }
    
    public static    long             PartitionCloseDefFile                   ( long  iph, int os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the layer's long result for the given int value.
        return EssMAPI.PartitionCloseDefFile( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.PartitionCloseDefFile( getConnFrom_hContext(iph), os1 );        
        }                                                                
        
        return 0;
    }
    
    public static    long             PartitionFreeOtlChanges                                  ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.PartitionFreeOtlChanges( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            // Direct mode returns 0 without any call.
            return 0;
        }                                                
        
        return 0;
    }

    public static    short            PartitionValidateLocal                              ( long  iph, short os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the layer's short result for the given short value.
        return EssMAPI.PartitionValidateLocal( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            return EssMAPIDir.PartitionValidateLocal( getConnFrom_hContext(iph), os1 );
        }                                        
        return 0;
    }
    
    public static double PartitionGetAreaCellCount(long iph, String a_areaStr)
        throws EssMAPIException, EssException
    {

      if (s_model == MODEL_JNI)
      {
        // Returns the cell count for the area string from the chosen layer.
        return EssMAPI.PartitionGetAreaCellCount(iph, a_areaStr);
      }
      else
        if (s_model == MODEL_DIRECT)
      {
        return EssMAPIDir.PartitionGetAreaCellCount(getConnFrom_hContext(iph),
            a_areaStr);
      }
      // Returns 0 for an unknown model.
      return 0;
    }

    public static    String[][]       PartitionSave                                                       ( long  iph, EssPart oi1, EssPart oi2, boolean b1 ) throws EssMAPIException, EssException
    
    {
            // partitions are saved without override
            boolean overRide  = false;
            // Always calls the direct layer. s_model is not checked here.
            EssPARTDEFInvalid[][] inv = EssMAPIDir.PartitionSave(getConnFrom_hContext( iph ), oi1, oi2, overRide, b1 );

            // Empty result when the layer reports nothing invalid.
            String[][] so = new String[0][0];

            if (inv != null)
            {
                // Each row starts as a zero-length array, so a null row from the layer stays an
                // empty row rather than null.
                so = new String[inv.length][0]; 
                for(int i=0; i<inv.length; i++)
                {
                    EssPARTDEFInvalid[] inv0 = inv[i]; 
                    if(inv0 != null)
                    {
                      so[i] = new String[inv0.length];
                      for(int j=0; j<inv0.length;j++)
                      {
                        EssPARTDEFInvalid ip = inv0[j]; 
                        // Null entries stay null inside a row that was otherwise filled.
                        if(ip != null)
                        {
                         
                          // The message uses the fixed id with a single argument: server,
                          // application and database joined by spaces, for example "srv App Db".
                          EssMessage msg = new EssMessage( 1023052, 3, 
                                                           new Object [] {ip.getServerName() + " " + ip.getAppName() + " " + ip.getDbName() } );
                      
                        // The line combines the formatted message and the layer's error text, for
                        // example "<message>. <error text>".
                        so[i][j] = msg.getMessage() + ". " +  ip.getErrorMessage();
                   
                      }
                     }
                    }
                }
            }

            return so;            
    }
    
    public static void PartitionDelete(long iph, EssPart ip, EssPart tp)
                                throws  EssMAPIException, EssException
    {
      if (s_model == MODEL_JNI)
      {
        // Deletes the partition described by the two EssPart objects on the chosen layer.
        EssMAPI.PartitionDelete(iph, ip, tp);
      }
      else
        if (s_model == MODEL_DIRECT)
      {
        EssMAPIDir.PartitionDelete(getConnFrom_hContext(iph), ip, tp);
      }
    }
    
    public static    EssInvalidPartition[][]       PartitionValidate                                                       ( long  iph, EssPart oi1, EssPart oi2, boolean b1 ) throws EssMAPIException, EssException
    {
        EssInvalidPartition[][] so = new EssInvalidPartition[0][0];
        EssInvalidPartition invp;        

            // Always calls the direct layer. Each invalid entry is copied field by field into an
            // EssInvalidPartition.
            EssPARTDEFInvalid[][] inv = EssMAPIDir.PartitionValidate(getConnFrom_hContext(iph), oi1, oi2, b1 );

            if (inv != null)
            {      
                // Rows are allocated without a length, so a null row from the layer stays null.
                // PartitionSave turns such a row into an empty array instead.
                so = new EssInvalidPartition[inv.length][];
                for(int i=0; i<inv.length; i++)
                {
                    EssPARTDEFInvalid[] inv0 = inv[i];
                    if (inv0 != null)
                    {
                        so[i] = new EssInvalidPartition[inv0.length];
                        for ( int j=0; j<inv0.length; j++)
                        {
                            EssPARTDEFInvalid ip = inv0[j];
                            if (ip != null)
                            {
                                invp = new EssInvalidPartition();
                                invp.setErrorType(ip.getErrorType());
                                // The line and overlap numbers are narrowed to int. A value above
                                // Integer.MAX_VALUE would wrap to a negative number.
                                invp.setLineNumber((int)ip.getLineNumber());
                                invp.setOverlapNumber((int)ip.getOverlapNumber());
                                invp.setMemberName(ip.getMemberName());
                                invp.setDbName(ip.getDbName());
                                invp.setAppName(ip.getAppName());
                                invp.setServerName(ip.getServerName());
                                invp.setErrorMessage(ip.getErrorMessage());
                                so[i][j] = invp; 
                            }
                        }
                    }
                }
            }
        
        return so;
    }


    public static    String[][]       PartitionAlter ( long iph, EssPart oi1, EssPart oi2, 
                                                       int eventType, String repDB, String repUser, int repLevel ) 
        throws EssMAPIException, EssException
    {
        // Always calls the direct layer. The event type, the two strings and the level are passed
        // through, and the result is converted as in PartitionSave.
        EssPARTDEFInvalid[][] inv = EssMAPIDir.PartitionAlter(getConnFrom_hContext( iph ), oi1, oi2, eventType,repDB, repUser, repLevel );

        String[][] so = new String[0][0];
            
        if (inv != null)
        {      
            // Zero-length rows again stand for rows the layer returned as null.
            so = new String[inv.length][0];
            for(int i=0; i<inv.length; i++)
            {
                EssPARTDEFInvalid[] inv0 = inv[i];    
                if (inv0 != null)
                {
                    so[i] = new String[inv0.length];
                    for ( int j=0; j<inv0.length; j++)
                    {
                        EssPARTDEFInvalid ip = inv0[j];
                        if (ip != null)
                        {
          
                        // Same message id and argument format as PartitionSave, for example "srv
                        // App Db".
                        EssMessage  message = new EssMessage( 1023052, 3, 
                                                         new Object[]{ip.getServerName() + " " + ip.getAppName() + " " + ip.getDbName() } ); 
                      
                        so[i][j] = message.getMessage() + ". " +  ip.getErrorMessage();


                        }
                    }
                }
            }
        }
        return so;           

    }
    

    public static    EssPart[]       PartitionGet                              ( long  iph, EssPartitionInfo oi1 ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
        // Returns the partitions, or null below for an unknown model.
        return EssMAPI.PartitionGet( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            return EssMAPIDir.PartitionGet(getConnFrom_hContext(iph), oi1 );
        }                                        
        
        return null;
    }
    
    public static    EssPartitionInfo[]       PartitionGetList                          ( long  iph, EssPartSelection oi1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the partition list for the selection, or null for an unknown model.
        return EssMAPI.PartitionGetList( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            return EssMAPIDir.PartitionGetList(getConnFrom_hContext(iph), oi1 );
        }                                                
        
        return null;
    }
    
    public static void refreshReplicatedPartition(long iph, EssPartitionInfo partInfo,
                                                   boolean doValidate)
                                            throws EssMAPIException, EssException
    {
      // Direct layer only. The validate flag is forwarded unchanged.
      EssMAPIDir.refreshReplicatedPartition(getConnFrom_hContext( iph ), partInfo, doValidate);
    }
    
    public static void syncPartition(long iph, EssPartitionInfo destPt, 
                                     int opType, int syncType, int transMap) 
			             throws EssMAPIException, EssException
    {
        // Direct layer only. The three int codes reach the layer unchanged.
        EssMAPIDir.syncPartition(getConnFrom_hContext( iph ),
                                 destPt,
                                 opType, syncType, transMap );
    }
    
    public static void purgePartition(long iph, EssPartitionInfo partInfo) 
			             throws EssMAPIException, EssException
    {
        // Direct layer only, whatever s_model holds.
        EssMAPIDir.purgePartition(getConnFrom_hContext( iph ), partInfo);
    }
    
    
    public static    String           DumpPerfStats                ( long  iph ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
        // Returns the statistics text, or null for an unknown model.
        return EssMAPI.DumpPerfStats( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            return EssMAPIDir.DumpPerfStats( getConnFrom_hContext(iph) );
        }                                                
        
        return null;
    }

    
    public static    long      GetStatBufSize             ( long  iph ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
        // Returns the buffer size, or 0 for an unknown model.
        return EssMAPI.GetStatBufSize( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            return EssMAPIDir.GetStatBufSize( getConnFrom_hContext(iph) );
        }                                                        
        
        return 0;
    }

    
    public static    void             ResetPerfStats      ( long  iph, long os1, long os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Both long values are forwarded unchanged.
        EssMAPI.ResetPerfStats( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {        
            EssMAPIDir.ResetPerfStats( getConnFrom_hContext(iph), os1, os2 );
        }        
    }
    
    public static    String       EssMdxExecuteQueryReturnXML (  long  iph ,    String s1,    int  ulFlags ) throws EssMAPIException, EssException
    {
        
        if ( s_model == MODEL_JNI )
        {
            // The query text and ulFlags reach the layer unchanged. The XML string is returned as
            // given.
            return EssMAPI.EssMdxExecuteQueryReturnXML( iph, s1, ulFlags );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.EssMdxExecuteQueryReturnXML( getConnFrom_hContext(iph), s1, ulFlags );
        }                                                        
    
        return null;
    }
        
    
    public static    void      ExecuteMdxQuery                                ( long  iph ,  long  os1 ,    String os2 ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
            // Forwards the long value and query string. No result is returned.
            EssMAPI.ExecuteMdxQuery( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.ExecuteMdxQuery( getConnFrom_hContext(iph), os1, os2 );
        }                                                                
    }
    
    public static    long       GetLoginID                           ( long  iph ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
        // Returns the login id, or 0 for an unknown model.
        return EssMAPI.GetLoginID( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetLoginID( getConnFrom_hContext(iph) );
        }                                                        
        
        return 0;
    }
    
    public static    void      KillRequest                          ( long  iph, EssRequestInfo oi1 ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
        // The request object is passed as given.
        EssMAPI.KillRequest( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.KillRequest( getConnFrom_hContext(iph), oi1 );
        }                                                
    }
    
    public static    void      KillOwnRequest                                 ( long  iph ) throws EssMAPIException, EssException
    
    {
        
        if ( s_model == MODEL_JNI )
        {
            // Native mode has no call for this and returns silently.
            ; // no op
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.KillOwnRequest( getConnFrom_hContext(iph) );
        }                                                
    }
    public static void SyncUser( long iph,java.lang.String s ) throws EssMAPIException, EssException
    {
        // Direct mode only. Other model values do nothing and raise nothing.
        if (s_model == MODEL_DIRECT)
        {
            EssMAPIDir.SyncUser(getConnFrom_hContext(iph), s);
        }
    }
     public static void SyncUsers( long iph ) throws EssMAPIException, EssException
    {
         // Silent outside direct mode, like SyncUser.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SyncUsers(getConnFrom_hContext(iph));
        }
    }
     public static void SyncGroups( long iph ) throws EssMAPIException, EssException
    {
         // Silent outside direct mode.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SyncGroups(getConnFrom_hContext(iph));
        }
    }
     public static void SyncUsersAndGroupsWithApp( long iph,java.lang.String appName ) throws EssMAPIException, EssException
    {
         // Direct mode only, with the application name forwarded.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SyncUsersAndGroupsWithApp(getConnFrom_hContext(iph),appName);
        }
    }
     public static void SyncUserWithApp( long iph,java.lang.String p1,java.lang.String p2 ) throws EssMAPIException, EssException
    {
         // Direct mode only. Both strings are forwarded unchanged.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SyncUserWithApp(getConnFrom_hContext(iph),p1,p2);
        }
    }
     public static void SyncGroupWithApp( long iph,java.lang.String p1,java.lang.String p2 ) throws EssMAPIException, EssException
    {
         // Direct mode only. Both strings are forwarded unchanged.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SyncGroupWithApp(getConnFrom_hContext(iph),p1,p2);
        }
    }
    public static void ResyncSSSecurity(long iph) throws EssMAPIException, EssException
	{
		// Direct mode only. Other model values return without effect.
		if (s_model == MODEL_DIRECT)
		{
		    EssMAPIDir.ResyncSSSecurity(getConnFrom_hContext(iph));	
		}	

	}
     public static void SetApplicationFrontEndAppType( long iph,String p1,short p2) throws EssMAPIException, EssException
    {
         // Direct mode only. The short code is forwarded unchanged.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SetApplicationFrontEndAppType(getConnFrom_hContext(iph),p1,p2);
        }
    }
     public static short GetApplicationFrontEndAppType( long iph,java.lang.String app) throws EssMAPIException, EssException
     {  
         // Direct mode only. Every other model value throws, unlike the setter above, which stays
         // silent.
         if (s_model == MODEL_DIRECT)
    	 { 
            return EssMAPIDir.GetApplicationFrontEndAppType(getConnFrom_hContext(iph),app);
     	 }else{
            throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
         }
    }
     public static void SetApplicationId( long iph,java.lang.String p1,java.lang.String p2 ) throws EssMAPIException, EssException
    {
         // Silent outside direct mode.
         if (s_model == MODEL_DIRECT)
        {
             EssMAPIDir.SetApplicationId(getConnFrom_hContext(iph),p1,p2);
        }
    }
     public static void SetApplicationIdEx(long iph, short p1,java.lang.String p2,java.lang.String p3 ) throws EssMAPIException, EssException
     {
         // Silent outside direct mode. The short code and both strings are forwarded unchanged.
         if (s_model == MODEL_DIRECT)
         {
             EssMAPIDir.SetApplicationIdEx(getConnFrom_hContext(iph),p1,p2,p3);
         }
     }
     public static boolean IsEesEnabledInRalnetia(long iph) throws EssMAPIException, EssException
     {
         // Returns the layer's answer, or false for an unknown model.
         if (s_model == MODEL_JNI)
         {
             return EssMAPI.IsEesEnabledInRalnetia(iph);
         }
         else
         if (s_model == MODEL_DIRECT)
         {
             return EssMAPIDir.IsEesEnabledInRalnetia(getConnFrom_hContext(iph));
         }
         return false;
     }

    public static boolean verifyFormula(
        long iph, String str) throws EssMAPIException, EssException
    {
        // Any value other than MODEL_JNI goes to the direct layer.
        if (s_model == MODEL_JNI) {
       return EssMAPI.VerifyFormula(iph, str);
    } else {
        return EssMAPIDir.VerifyFormula(getConnFrom_hContext(iph), str);
    }
    }

    
    public static    String           Report                                     ( long  iph, boolean b1, boolean b2, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Both flags and the report text reach the layer unchanged.
        return EssMAPI.Report( iph, b1, b2, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.Report( getConnFrom_hContext(iph), b1, b2, os1 );
        }                                                
        
        return null;
    }
    
    public static    void             BeginReport                               ( long  iph, boolean b1, boolean b2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Begins a report stream with both flags.
        EssMAPI.BeginReport( iph, b1, b2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.BeginReport( getConnFrom_hContext(iph), b1, b2 );
        }
    }
    
    public static    void             EndReport                                                    ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Ends the report on the chosen layer.
        EssMAPI.EndReport( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.EndReport( getConnFrom_hContext(iph) );
        }
    }

    public static    Vector    Update                                                  ( long  iph, boolean b1, boolean b2, String os1,boolean b3 ) throws EssMAPIException, EssException
    {
        Vector rtnVector = null;
        if ( s_model == MODEL_JNI )
        {
        // The native update returns nothing, so the method returns null. b3 is used only on the
        // direct path.
        EssMAPI.Update( iph, b1, b2, os1 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
            rtnVector = EssMAPIDir.Update( getConnFrom_hContext(iph), b1, b2, os1 , b3);
        }                                                        
        return rtnVector;
    }
    
    public static    void             BeginUpdate                                                   ( long  iph, boolean bx, boolean by ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Begins an update with both flags on the chosen layer.
        EssMAPI.BeginUpdate( iph, bx, by );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.BeginUpdate( getConnFrom_hContext(iph), bx, by );
        }
    }
    
    public static    void             EndUpdate                                                   ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Ends the update on the chosen layer.
        EssMAPI.EndUpdate( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.EndUpdate( getConnFrom_hContext(iph) );
        }
    }
    
    
    public static    void             SendString                                             ( long  iph, String str ) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // Sends the string unchanged on the chosen layer.
        EssMAPI.SendString( iph, str );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SendString( getConnFrom_hContext(iph), str );
        }
    }
    
    public static    void             Calc                                          ( long  iph, boolean b1, String s1, String s2, EssCalcClientParams oi3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call ignores s2. The direct call receives both strings.
        EssMAPI.Calc( iph, b1, s1, oi3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.Calc( getConnFrom_hContext(iph), b1, s1,s2, oi3 );
        }                
    }
    
    public static    void             BeginCalc                                     ( long  iph, boolean b1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Begins a calculation with the flag on the chosen layer.
        EssMAPI.BeginCalc( iph, b1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.BeginCalc( getConnFrom_hContext(iph), b1 );
        }        
    }
    
    public static    void             EndCalc                                                 ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Ends the calculation on the chosen layer.
        EssMAPI.EndCalc( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.EndCalc( getConnFrom_hContext(iph) );
        }                
    }
    
    public static    void             DefaultCalc                                                 ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Runs the default calculation through whichever layer applies.
        EssMAPI.DefaultCalc( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.DefaultCalc( getConnFrom_hContext(iph) );
        }                
    }
    public static    void             ImportLRO                                               ( long  iph, String ss1 ) throws EssMAPIException, EssException
    {
        // Direct layer only, whatever s_model holds.
        EssMAPIDir.ImportLRO( getConnFrom_hContext(iph), ss1 );
    }
    public static    void             ExportLRO                                               ( long  iph, String ss1,String s2 ) throws EssMAPIException, EssException
    {
        // Direct layer only. Both strings are forwarded unchanged.
        EssMAPIDir.ExportLRO( getConnFrom_hContext(iph), ss1,s2 );
    }
    
    
    public static    String           GetDefaultCalc                                              ( long  iph ) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the default calculation text, or null for an unknown model.
        return EssMAPI.GetDefaultCalc( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetDefaultCalc( getConnFrom_hContext(iph) );
        }                        
        
        return null;
    }
    
    public static    void             SetDefaultCalc                              ( long  iph, String os1 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Sets the default calculation text from os1.
        EssMAPI.SetDefaultCalc( iph, os1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetDefaultCalc( getConnFrom_hContext(iph), os1 );
        }                                
    }
    
    public static    String[]         ListFilters                              ( long  iph, String os1, String os2 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Lists filters with the two strings as given.
        return EssMAPI.ListFilters( iph, os1, os2 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListFilters( getConnFrom_hContext(iph), os1, os2 );
        }                                                         
        
        // Falls back to an empty array.
        return new String[0];
    }
    
    public static    EssFilter        GetFilter                       ( long  iph, String os1, String os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the filter, or null for an unknown model.
        return EssMAPI.GetFilter( iph, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.GetFilter( getConnFrom_hContext(iph), os1, os2, os3 );
        }                        
        
        return null;
    }
    
    public static    void             CreateExternalFilter                 ( long  iph, String os1, String os2, String os3, boolean b1,short t1,String s1) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // The native counterpart is named SetExternalFilter. All seven arguments are forwarded.
        EssMAPI.SetExternalFilter( iph, os1, os2, os3, b1,t1,s1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateExternalFilter( getConnFrom_hContext(iph), os1, os2, os3, b1 ,t1,s1);
        }
    }
    public static    void             CreateFilter                 ( long  iph, String os1, String os2, String os3, boolean b1,short t1) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.SetFilter( iph, os1, os2, os3, b1,t1 );
            
            // Each known path defines the filter and then calls SetFilterRow on the same handle
            // with a null row and code 0.
            EssMAPI.SetFilterRow(iph, null, (short)0);
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.CreateFilter( getConnFrom_hContext(iph), os1, os2, os3, b1 ,t1);
        // The Connection is looked up again from the same handle for the row call.
        EssMAPIDir.SetFilterRow( getConnFrom_hContext(iph), null, (short)0);
    }
    }
    public static    void             SetFilter                 ( long  iph, String os1, String os2, String os3, boolean b1,short t1) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Unlike CreateFilter, no SetFilterRow call follows.
        EssMAPI.SetFilter( iph, os1, os2, os3, b1,t1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.SetFilter( getConnFrom_hContext(iph), os1, os2, os3, b1 ,t1);
        }
    }
    public static    EssFilterRow     GetFilterRow                                             ( long  iph ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the current filter row, or null for an unknown model.
        return EssMAPI.GetFilterRow( iph );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
        return  EssMAPIDir.GetFilterRow( getConnFrom_hContext(iph) );
        }                                
        
        return null;
    }
    public static    void             SetFilterRow                                          ( long  iph, String os1, short t1) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The row string and short code reach the layer unchanged.
        EssMAPI.SetFilterRow( iph, os1,t1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.SetFilterRow( getConnFrom_hContext(iph), os1,t1 );
    }
    }
    public static    String[]         GetFilterList                                             ( long  iph, String os1, String os2, String os3 ) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the filter list for the three strings.
        return EssMAPI.GetFilterList( iph, os1, os2, os3 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
        return EssMAPIDir.GetFilterList( getConnFrom_hContext(iph), os1, os2, os3);
    }
        
        // Falls back to an empty array.
        return new String[0];
    }
    public static    void             SetFilterList                             ( long  iph, String os1, String os2, String os3, String[]  oiArr) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The name array is passed through unchanged.
        EssMAPI.SetFilterList( iph, os1, os2, os3, oiArr );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.SetFilterList( getConnFrom_hContext(iph), os1, os2, os3, oiArr);
    }
    }
    public static    void             DeleteFilter                                     ( long  iph, String os1, String os2, String os3) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the filter named by the three strings.
        EssMAPI.DeleteFilter( iph, os1, os2, os3 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.DeleteFilter( getConnFrom_hContext(iph), os1, os2, os3);
    }
    }

    public static void invalidateFilters ( long  iph, String s1, String s2,
                                           String[] ossArr ) 
                                throws EssMAPIException, EssException 
    {
        if ( s_model == MODEL_JNI )
        {
            // The direct method is named InvalidateFilters, with a capital I. Both paths forward
            // the same arguments.
            EssMAPI.invalidateFilters( iph, s1, s2, ossArr );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
           EssMAPIDir.InvalidateFilters( getConnFrom_hContext(iph), s1, s2, ossArr );
        }
        
    }
        
    public static    void             RenameFilter                  ( long  iph, String os1, String os2, String os3,String os4) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The fourth string carries the new name. All four are forwarded unchanged.
        EssMAPI.RenameFilter( iph, os1, os2, os3,os4 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.RenameFilter( getConnFrom_hContext(iph), os1, os2, os3 ,os4);
    }
    }
    public static    void             CopyFilter                   ( long  iph1, long iph2, String os1, String os2, String os3,String os4,String os5,String os6) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The native call receives both raw handles.
        EssMAPI.CopyFilter( iph1,iph2, os1, os2, os3,os4,os5,os6 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
        // Both handles are resolved, so the source and target of the copy can be different
        // sessions.
        EssMAPIDir.CopyFilter( getConnFrom_hContext(iph1),getConnFrom_hContext(iph2), os1, os2, os3 ,os4,os5,os6);
    }
    }
        public static    void             VerifyFilter                                             ( long  iph, String os1, String os2) throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
        // Verifies a filter using the two strings on the chosen layer.
        EssMAPI.VerifyFilter( iph, os1, os2 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.VerifyFilter( getConnFrom_hContext(iph), os1, os2);
    }
    }
        public static    void             VerifyFilterRow                                 ( long  iph, String os1) throws EssMAPIException, EssException
        {
            if ( s_model == MODEL_JNI )
            {
                // Verifies a single filter row string on the chosen layer.
                EssMAPI.VerifyFilterRow( iph, os1 );

            }
            else
            if ( s_model == MODEL_DIRECT )
            {
                EssMAPIDir.VerifyFilterRow( getConnFrom_hContext(iph), os1);
            }
        }
    public static    void             CreateVariable           ( long  iph, EssVARIABLE oi1) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // The EssVARIABLE object is passed as given.
        EssMAPI.CreateVariable( iph, oi1 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.CreateVariable( getConnFrom_hContext(iph), oi1 );
    }
    }
    public static    void             DeleteVariable                  ( long  iph, EssVARIABLE oi1) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Deletes the variable described by the object.
        EssMAPI.DeleteVariable( iph, oi1 );
    }
        else
        if ( s_model == MODEL_DIRECT )
        {
        EssMAPIDir.DeleteVariable( getConnFrom_hContext(iph), oi1 );
    }
    }
    public static    EssVARIABLE      GetVariable                                                          ( long  iph, EssVARIABLE oi1) throws EssMAPIException, EssException
    
    {
        if ( s_model == MODEL_JNI )
        {
        // Returns the variable, or null below for an unknown model.
        return EssMAPI.GetVariable( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
        return EssMAPIDir.GetVariable( getConnFrom_hContext(iph), oi1 );
    }
        
        return null;
    }
    public static    EssVARIABLE[]    ListVariables                                              ( long  iph, EssVARIABLE oi1) throws EssMAPIException, EssException
        {
        if ( s_model == MODEL_JNI )
        {
            // Returns the matching variables, or an empty array for an unknown model.
            return EssMAPI.ListVariables( iph, oi1 );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            return EssMAPIDir.ListVariables( getConnFrom_hContext(iph), oi1 );
        }
        return new EssVARIABLE[0];
    }
        public static    EssRequestInfo[] ListRequests         ( long  iph, String s1, String s2, String s3) throws EssMAPIException, EssException
        {
            if ( s_model == MODEL_JNI )
            {
                // Returns request information for the three strings, or an empty array below.
                return EssMAPI.ListRequests( iph, s1, s2, s3 );
            }
            else
            if ( s_model == MODEL_DIRECT )
            {
                return EssMAPIDir.ListRequests( getConnFrom_hContext(iph), s1, s2, s3 );
            }
            
            return new EssRequestInfo[0];
        }
        
    public static String getCalcFunctions(long iph) throws EssMAPIException, EssException {
        // Any value other than MODEL_JNI goes to the direct layer.
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.ListCalcFunctions( iph );
        }
        else
        {
            return EssMAPIDir.ListCalcFunctions( getConnFrom_hContext(iph));
        }
        
        
    }

    public static void createCDF(long iph, String app, String cdmOrCdf,
                                 String name, int argc, String params,
                                 String defn)
                          throws EssMAPIException, EssException
    {
        // Any value other than MODEL_JNI uses the direct layer. argc and the strings are forwarded
        // unchanged.
        if ( s_model == MODEL_JNI )
        {
            EssMAPI.CreateCustomFunction( iph, app, cdmOrCdf, name, argc, params, defn );
    }
        else
    {
            EssMAPIDir.CreateCustomFunction( getConnFrom_hContext(iph), app, cdmOrCdf, name, argc, params, defn);
        }
    }
    
    public static void deleteCDF(long iph, String app, String cdmOrCdf)
                          throws EssException, EssMAPIException {
        // Same non-JNI rule as createCDF.
        if ( s_model == MODEL_JNI )
        {
            EssMAPI.DeleteCustomFunction( iph, app, cdmOrCdf );
    }
        else
    {
            EssMAPIDir.DeleteCustomFunction( getConnFrom_hContext(iph), app, cdmOrCdf );
        }
    }

    public static void createCDM(long iph, String app, String name,
                                 String description, String paramList,
                                 String tokenDefn, String returnType)
                          throws EssException, EssMAPIException
    {
        // All six strings reach the chosen layer unchanged.
        if ( s_model == MODEL_JNI )
        {
            EssMAPI.CreateCustomMacro( iph, app, name, description, paramList, tokenDefn, returnType );
    }
        else
    {
            EssMAPIDir.CreateCustomMacro( getConnFrom_hContext(iph), app, name, description, paramList, tokenDefn, returnType);    
            }
    }

    public static void deleteCDM(long iph, String app, String name)
                          throws EssException, EssMAPIException
    {
        // Deletes the macro named by name for app.
        if ( s_model == MODEL_JNI )
            {
            EssMAPI.DeleteCustomMacro( iph, app, name);
        }
        else
        {
            EssMAPIDir.DeleteCustomMacro( getConnFrom_hContext(iph), app, name);
        }
    }

        public static String[][] getCDM_CDF(long p_hCtx, String a_appName)
                        throws EssException, EssMAPIException
        {
            EssUDFList[] udfList = null;
            if ( s_model == MODEL_JNI )
            {
                // The flag value 0x3F is passed unchanged to either layer, and the result is cast
                // to EssUDFList[].
                udfList =
                (EssUDFList[])EssMAPI.GetUDFListFromAgentEx( p_hCtx, a_appName, 0x3F );
            }
            else
            {
                udfList =
                (EssUDFList[])EssMAPIDir.GetUDFListFromAgentEx( getConnFrom_hContext( p_hCtx ), a_appName, 0x3F );
        }

            // A null list becomes an empty array with no rows.
            if (udfList == null)
            {
                return new String [0][0];
            }

            // Each row has five columns: name, spec, comment, kind and scope.
            String[][] oi1 = new String[udfList.length][5];

            for (int i=0; i<udfList.length; i++)
            {
                oi1[i][0] = udfList[i].getName();
                oi1[i][1] = udfList[i].getSpec();
                oi1[i][2] = udfList[i].getComment();
                // Kind is "cdf" when the entry is a function and "cdm" otherwise.
                oi1[i][3] = udfList[i].getIfFunction() ? "cdf" : "cdm";
                // Scope is "global" or "local", for example {"f1", spec, comment, "cdf", "local"}.
                oi1[i][4] = udfList[i].getIfGlobal() ? "global" : "local";
            }

        return oi1;
    }
        
    public static boolean IsLicenseValid( String licenseKey )
    throws EssMAPIException
    {
        // Both known models use the native validator. Any other model value returns true without
        // checking the key.
        if ( s_model == MODEL_JNI || s_model == MODEL_DIRECT )
        {
            return EssMAPI.IsLicenseValid( licenseKey );
        }
        else
        {
            return true;
        }
    }
        
        public static    Serializable executeRawMdxQuery     ( long  iph,  
                String query, 
                String option,
                Serializable  optionValues ) throws Exception
        {
            // Stays null when the query has no axes and no slicer, so the caller then receives
            // null.
            Serializable[] retVal = null;
            // optionValues must be a Serializable[] with at least five entries. Any other type or
            // a shorter array throws.
            Serializable[] optVals = (Serializable[])optionValues;
            // The query text passed to EssMdxNewQuery is taken from entry 0 of the options.
            String s1 = (String)(optVals[0]);
            // Entries 1, 2 and 4 must be non-null Booleans, since unboxing a null throws.
            boolean isDataLess = ((Boolean)optVals[1]).booleanValue();
            boolean needCellStatus = ((Boolean)optVals[2]).booleanValue();
            int memberIdType=0;
            
            // Entry 3 selects the member id type. 1 maps to 0x10, 2 to 0x100, and anything else to
            // 8, so an entry of 2 sends 0x100 to EssMdxSetMbrIdType.
            switch ( ((Integer)optVals[3]).intValue() )
            {
                case 1:
            {
                    memberIdType = 0x10;
            break;
        }
                
                case 2:
            {
                    memberIdType = 0x100;
                    break;
                }
                
                default:
                {
                    memberIdType = 8;
                }
            }

            boolean hideData = ((Boolean) optVals[4]).booleanValue();
            
            boolean getCellPropValues = false; // off by default
            
            // Entry 5 is optional. If it is absent or null, cell property values stay off.
            if ( optVals.length >= 6 ) 
            {
                if ( ((Boolean) optVals[5]) != null)
            {
                    getCellPropValues = ((Boolean) optVals[5]).booleanValue();
            }
        }

            int cellPropertyMask = 0; // default
            int mdxOptionsMask = 0; // default
            // Entries 6 and 7 are read only when there are at least eight entries. A seven-entry
            // array leaves both masks at 0 even if entry 6 is set, and only the direct branch uses
            // them.
            if ( optVals.length >= 8 )
            {
                if (optVals[6] != null)
            {
                    cellPropertyMask = ((Integer) optVals[6]).intValue();
            }
                if(optVals[7] != null)
            {
                    mdxOptionsMask = ((Integer) optVals[7]).intValue();
            }
        }
            
            if ( s_model == MODEL_JNI )
            {
                // The native query handle is freed in the finally below, even if a later step
                // throws.
                long hMdx =  EssMAPI.EssMdxNewQuery( iph, s1 );
                
                try
            {
                    // Every option is applied to the handle before the query is executed.
                    if ( getCellPropValues == true )
                    {
                        EssMAPI.EssMdxSetXMLAMode( hMdx );
                    }
                    
                    if ( isDataLess )
                    {
                        EssMAPI.EssMdxSetDataLess( hMdx );
            }
                    
                    if ( hideData )
            {
                        // The native branch uses EssMdxSetHideData, while the direct branch uses
                        // EssMdxSetHideRestrictedData for the same option.
                        EssMAPI.EssMdxSetHideData( hMdx );
                    }
                    
                    if ( needCellStatus )
                    {
                        EssMAPI.EssMdxSetNeedCellStatus( hMdx );
                    }
                    
                    EssMAPI.EssMdxSetMbrIdType( hMdx, memberIdType );
                    
                    EssMAPI.EssMdxExecuteQuery( hMdx );
                    
                    EssMdxGetAxesResult ax = EssMAPI.EssMdxGetAxes( hMdx );
                    
                    
                    long[] axH = ax.getAxesHandles();
                    long slicerH = ax.getSlicerHandle();
                    
                    // A null axis array counts as zero axes.
                    int nAxisHandles = axH == null ? 0 : axH.length;
                    
                    boolean hasSlicer =  slicerH != 0;
                    
                    // For example, two axes plus a slicer gives 3.
                    int totalAxesCount = nAxisHandles + (hasSlicer ? 1:0);
                    
                    long[] allAxesHandles = null;
                    // The slicer goes first at index 0, followed by the axes in order, so
                    // essMDFillInfo treats the slicer as axis 0.
                    if ( hasSlicer )
            {
                        allAxesHandles = new long[totalAxesCount];
                        allAxesHandles[0] = slicerH;
                        System.arraycopy(axH,0, allAxesHandles , 1, nAxisHandles);
                    }
                    else
                    {
                        // Without a slicer, the axis array is used as given.
                        allAxesHandles = axH;
            }
                    
                    // With no axes and no slicer, retVal stays null.
                    if ( totalAxesCount > 0 ) 
                    {
                        // essMDFillInfo fills slots 0 to 7, and slots 8 and 9 when cell data is
                        // fetched. Slot 10 records whether a slicer was present.
                        retVal = new Serializable[11];
                        essMDFillInfo( iph, hMdx, allAxesHandles, retVal ,
                                       isDataLess, needCellStatus);
                        retVal[10] = hasSlicer ? Boolean.TRUE : Boolean.FALSE;
                    }
                }
                finally
                {
                    // Frees the query handle on every exit, including exceptions from
                    // essMDFillInfo.
                    EssMAPI.EssMdxFreeQuery( hMdx );
                }
            }
            else
            {
                // The direct branch also frees its handle in the finally below.
                long hMdx =  EssMAPIDir.EssMdxNewQuery( getConnFrom_hContext(iph), s1 );
                
                try
            {
                    if ( getCellPropValues == true )
                    {
                        EssMAPIDir.EssMdxSetXMLAMode( hMdx );
                    }
                    
                    if ( isDataLess )
                    {
                        EssMAPIDir.EssMdxSetDataLess( hMdx );
            }
            
                    if ( hideData )
                    {
                        // The direct layer's hide call differs from the native branch's.
                        EssMAPIDir.EssMdxSetHideRestrictedData( hMdx );
            }
                    
                    if ( needCellStatus )
                    {
                        EssMAPIDir.EssMdxSetNeedCellStatus( hMdx );                }
                    
                    EssMAPIDir.EssMdxSetMbrIdType( hMdx, memberIdType );
                    
                    // The masks come from entries 6 and 7, or are 0 when those are absent.
                    EssMAPIDir.EssMdxSetCellProperties( hMdx, cellPropertyMask );
                    EssMAPIDir.EssMdxSetOptions( hMdx, mdxOptionsMask );

		            // The Connection must be an EssGConnection, or the casts throw. Both of its
		            // lookup tables are cleared before this query runs.
		            Connection regCon = getConnFrom_hContext( iph );
                    ((EssGConnection) regCon).getBPMInfo().clearEmctable();
		            ((EssGConnection) regCon).getBPMInfo().clearDimIdTable();

                    EssMAPIDir.EssMdxExecuteQuery( hMdx );
                    
                    EssMdxGetAxesResult ax = EssMAPIDir.EssMdxGetAxes( hMdx );
                    
                    long[] axH = ax.getAxesHandles();
                    int nAxisHandles = axH == null ? 0 : axH.length;
                    
                    boolean hasSlicer =  ax.getSlicerHandle() != 0;
                    
                    int totalAxesCount = nAxisHandles + (hasSlicer ? 1:0);
                    
                    // As in the native branch, no axes and no slicer leaves retVal null.
                    if ( totalAxesCount > 0) 
                    {
                        // The direct layer builds the whole result array itself. Its layout comes
                        // from EssGetAllDataForJAPI, not essMDFillInfo.
                        retVal = (Serializable[])EssMAPIDir.EssGetAllDataForJAPI( hMdx );
            }
                } 
                finally
                {
                    // Frees the direct query handle on every exit.
                    EssMAPIDir.EssMdxFreeQuery( hMdx );
            }
        }
            
            return retVal;
        }
        public static    EssNamedSet[]   EssMdxGetNamedSets    ( long  iph ) throws Exception
        {
            EssNamedSet[] oi1 = null;
            if ( s_model == MODEL_JNI )
            {
                // Native mode throws. An unknown model returns null.
                throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
            }
            else
            if ( s_model == MODEL_DIRECT )
            {
                oi1 =  EssMAPIDir.EssMdxGetNamedSets( getConnFrom_hContext( iph ) );
            }
            
            return oi1;
        }
 
        public static    String   GetSrvUMCData    ( long  iph ) throws Exception
        {
            String oi1 = null;
            if ( s_model == MODEL_JNI )
            {
                // Native mode throws. An unknown model returns null.
                throw new EssException( "Operation_not_supported_in_Indirect_Mode.", new Object[0], 3, 5 );
            }
            else
            if ( s_model == MODEL_DIRECT )
            {
                oi1 = EssMAPIDir.GetSrvUMCData( getConnFrom_hContext( iph ) );
            }
            
            return oi1;
        }
 
        public static void SetSrvUMCData(long  iph, String value) throws EssException, EssMAPIException {
          // Silent outside direct mode.
          if ( s_model == MODEL_DIRECT )
          {
              EssMAPIDir.SetSrvUMCData( getConnFrom_hContext( iph ), value );
          }
        }
        public static    String GetUserToken(  long iph  ) throws EssMAPIException, EssException {
            // Direct layer only, whatever s_model holds.
            return EssMAPIDir.GetUserToken( getConnFrom_hContext(iph) );
         }
    public static String[] eSSReadRecords(  long iph, 
                                         int iLimitRecordCount, 
                                         int iOffset,
                                         EssOBJDEF firstRecordOBJ ) throws EssMAPIException, EssException
                                         {
                                            // Direct layer only. The limit, offset and
                                            // first-record definition are forwarded unchanged.
                                            return EssMAPIDir.eSSReadRecords( getConnFrom_hContext(iph), iLimitRecordCount,iOffset, firstRecordOBJ);
                                         }   
    public static String GetApplicationId ( long iph, String app )
                                   throws EssMAPIException,
                                   IllegalArgumentException,
                                          EssException {
        // Direct layer only, even though the setter above runs only in direct mode.
        return EssMAPIDir.GetApplicationId(getConnFrom_hContext(iph), app);
    }
    
    public static void CreateRefCube(long p_hCtx,
                                     String p_refCubeName,
                                     int p_defnOption,
                                     Long p_newRefCubeInterval)
                              throws EssMAPIException, EssException
    {
        // Direct layer only. The Long interval may be null and is passed through as is.
        EssMAPIDir.CreateRefCube( getConnFrom_hContext(p_hCtx), p_refCubeName, p_defnOption, p_newRefCubeInterval );
    }
                     
    public static void RemoveRefCube ( long p_hCtx,
                                       String p_refCubeName )
                                throws EssMAPIException, EssException
    {
        // Direct layer only, with the reference cube name forwarded.
        EssMAPIDir.RemoveRefCube( getConnFrom_hContext(p_hCtx), p_refCubeName );
        }

    public static void UnloadRefCube( long p_hCtx,
                                        String p_refCubeName )
                              throws EssMAPIException,
                                        EssException
    {
        // Direct layer only.
        EssMAPIDir.UnloadRefCube( getConnFrom_hContext(p_hCtx), p_refCubeName );
        }
        
    public static void LoadRefCube( long p_hCtx, String p_refCubeName ) 
                             throws EssMAPIException,
                                      EssException
    {
        // Direct layer only.
        EssMAPIDir.LoadRefCube( getConnFrom_hContext(p_hCtx), p_refCubeName );
    }

    public static EssReferenceCubeInfo[] ListRefcubes( long p_hCtx ) 
                                             throws EssMAPIException,
                                                    EssException
    {
        // Direct layer only. It returns whatever array the layer reports.
        return EssMAPIDir.ListRefCubes(getConnFrom_hContext(p_hCtx) );
    }
                    
    public static EssTRANSACTION[] ListTransactions(long hCtx,
                                                    short transType,
                                                    long transCreator,
                                                    short transState,
                                                    String tranType2Str)
                                             throws EssMAPIException, EssException {
        // Direct layer only. The four filters and the type string are forwarded unchanged.
        return EssMAPIDir.ListTransactions( getConnFrom_hContext(hCtx ),transType, transCreator,transState, tranType2Str);
    }
    
    public static    void ReplayTransactions( long         iph,
                             String       os1,
                             String       os2,
                             EssTRANSACTION_REPLAY oi1,
                             EssSEQID []    oiArr) throws EssMAPIException, EssException
    {
        // Direct layer only. The replay object and the sequence id array are passed as given.
        EssMAPIDir.ReplayTransactions( getConnFrom_hContext(iph),os1, os2, oi1, oiArr );
    }
    
    public static    void ArchiveDatabase( long  iph,
                            String os1,
                            String os2,
                            String os3,
                            String os4, boolean bx) throws EssMAPIException, EssException
    {
        // Direct layer only. The four strings and the flag are forwarded unchanged.
        EssMAPIDir.ArchiveDatabase( getConnFrom_hContext(iph), os1, os2, os3, os4,bx );
    }
    
    public static    void RestoreDatabase( long  iph,
                            String      os1,
                            String      os2,
                            String      os3,
                            boolean      overWrite,
                            String      oiArr1[],
                            String      oiArr2[]) throws EssMAPIException, EssException
    {
        // Direct layer only. Both string arrays and the overwrite flag are passed as given.
        EssMAPIDir.RestoreDatabase( getConnFrom_hContext(iph),os1, os2, os3, overWrite,oiArr1,oiArr2 );
    }
    
    public static void PartialDataClear ( long  iph, String  appName,
                                          boolean isPostIF )
                                 throws EssMAPIException, EssException
    {
        // Direct layer only.
        EssMAPIDir.PartialDataClear( getConnFrom_hContext( iph ), appName, isPostIF );
    }

    public static    void ReRegisterApplication (long h, String appName, boolean isSync)
                    throws EssMAPIException, EssException 
    {
        // Direct layer only. The sync flag is forwarded unchanged.
        EssMAPIDir.ReRegisterApplication(getConnFrom_hContext(h), appName, isSync);
        }

    public static    void compactOutline(long  iph)
    throws EssMAPIException, EssException
    {
       // Direct layer only.
       EssMAPIDir.compactOutline(getConnFrom_hContext( iph ));
    }

    public static void PerformAllocationAso( long p_hCtx,
                                               boolean y,
                                               EssPerformAllocation a_allocObj,
                                               List a_memberVec )
                                        throws EssMAPIException, EssException
    {

        // Direct layer only. The member list and the allocation object are passed as given.
        EssMAPIDir.PerformAllocationAso( getConnFrom_hContext(p_hCtx), y, a_allocObj, a_memberVec );
    }

    public static void PerformCustomCalcAso( long p_hCtx, 
                                                 boolean y,
                                                 EssPerformCustomCalc a_custObj, 
                                                 List a_memberVec) 
                                   throws EssMAPIException, EssException
    {
        // Direct layer only, with the same argument shape as PerformAllocationAso.
        EssMAPIDir.PerformCustomCalcAso( getConnFrom_hContext(p_hCtx), y, a_custObj, a_memberVec  );
    }

    public static void VerifyMdxExpression( long p_hCtx, 
                                             String a_mdxExpr,
                                             long      a_exprLanguage,
                                             List a_memberList )
                                 throws EssMAPIException, EssException
    {
        // Direct layer only. The expression, language code and member list reach the layer
        // unchanged.
        EssMAPIDir.VerifyMdxExpression( getConnFrom_hContext(p_hCtx), a_mdxExpr, a_exprLanguage, a_memberList );
    }
    public static void CreateDrillThruURL( long p_hCtx,
					       EssDURLINFO oi1) 
                               throws EssMAPIException, EssException
    {
	     // Direct layer only.
	     EssMAPIDir.CreateDrillThruURL( getConnFrom_hContext(p_hCtx), oi1 );
    }
    public static void UpdateDrillThruURL( long  p_hCtx, 
						   EssDURLINFO oi1,
						   boolean  o1 )
                               throws EssMAPIException, EssException
    {
	       // Direct layer only. The flag is forwarded unchanged.
	       EssMAPIDir.UpdateDrillThruURL( getConnFrom_hContext(p_hCtx),oi1,o1 );
    }
    public static void DeleteDrillThruURL( long  p_hCtx, 
						   java.lang.String s1
						   )
                               throws EssMAPIException, EssException
    {
	       // Direct layer only.
	       EssMAPIDir.DeleteDrillThruURL( getConnFrom_hContext(p_hCtx),s1 );
    }
    public static EssDURLINFO[] ListDrillThruURLs( long  p_hCtx )
                                               throws EssMAPIException, EssException
    {
	     // Direct layer only.
	     return EssMAPIDir.ListDrillThruURLs( getConnFrom_hContext(p_hCtx) ); 
    }
    public static EssDURLINFO GetDrillThruURL( long  p_hCtx,
							    java.lang.String s1 )
                                       throws EssMAPIException, EssException
    {
	   // Direct layer only.
	   return EssMAPIDir.GetDrillThruURL( getConnFrom_hContext(p_hCtx),s1 );
    }
    public static java.lang.String[] GetCellDrillThruReports(   long  p_hCtx,
                                                                            java.lang.String[] vec1)  
                                                 throws EssMAPIException, EssException
    {
	  // Direct layer only. The string array is passed as given.
	  return EssMAPIDir.GetCellDrillThruReports( getConnFrom_hContext(p_hCtx),vec1 ); 
    }
    public static void BeginGLAllocation(long  p_iph,
                                                 EssGL_BEGIN_ALLOC o1)  
                                  throws EssMAPIException, EssException
    {
	  // Direct layer only.
	  EssMAPIDir.BeginGLAllocation( getConnFrom_hContext(p_iph),o1 );
    }
    public static void EndGLAllocation(long  p_iph, 
                                                long l1, 
                                               long l2 , 
                                               long l3 , 
                                                 short        s4 ) 
                                throws EssMAPIException, EssException
    {
	 // Direct layer only. The three longs and the short are forwarded unchanged.
	 EssMAPIDir.EndGLAllocation( getConnFrom_hContext(p_iph),l1,l2,l3,s4 );
    }
    
    public static void EndGLAllocationEx ( long iph, EssGL_END_ALLOC a1 ) 
                                        throws EssMAPIException, EssException {
        // Direct layer only. The end-allocation object is passed as given.
        EssMAPIDir.EndGLAllocationEx( getConnFrom_hContext(iph), a1 );
    }
    
    public static void AsyncBuildDimension( long iph, EssOBJDEF oi1, EssOBJDEF oi2, EssMBRUser mbrUser, 
                                          int option, java.lang.String s3 ) 
                                    throws EssMAPIException, EssException 
    {
        // Direct layer only, with no s_model check. Both non-null definitions are bound to this
        // Connection before the asynchronous build starts.
        Connection con = getConnFrom_hContext(iph);
        if (oi1 != null)
        {
           oi1.setConnection(con);
        }
        if (oi2 != null)
        {
           oi2.setConnection(con);
        }
        
        EssMAPIDir.AsyncBuildDimension( con, oi1, oi2, mbrUser, option, s3  );
        
    }

    public static void AsyncImportToRalnetia( long iph, EssOBJDEF oi1, EssOBJDEF oi2, EssMBRUser s1, 
                                             boolean b )
                                    throws EssMAPIException, EssException 
    {
        // Direct layer only. Each non-null definition is bound first, as in the synchronous
        // import.
        Connection con = getConnFrom_hContext(iph);
        if (oi1 != null)
        {
           oi1.setConnection(con);
        }
        if (oi2 != null)
        {
           oi2.setConnection(con);
        }
         
        EssMAPIDir.AsyncImportToRalnetia(  con, oi1, oi2, s1, b);
    }

    public static void AsyncImportToRalnetiaASO( long iph, EssOBJDEF oi1, EssOBJDEF oi2, 
                                                EssMBRUser s1, boolean b, int ulFlags )
                                        throws EssMAPIException, EssException 
    {
        // Same binding as AsyncImportToRalnetia, with ulFlags forwarded unchanged.
        Connection con = getConnFrom_hContext(iph);
        if (oi1 != null)
        {
           oi1.setConnection(con);
        }
        if (oi2 != null)
        {
           oi2.setConnection(con);
        }
         
        EssMAPIDir.AsyncImportToRalnetiaASO( con, oi1, oi2, s1, b, ulFlags);
        
    }

    public static void setIgnoreCellProps(long  iph, boolean bx) throws EssMAPIException, EssException
    {
        // Sets the ignore flag on the chosen layer. Unknown models do nothing.
        if ( s_model == MODEL_JNI )
        {
        EssMAPI.setIgnoreCellProps( iph, bx );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.setIgnoreCellProps( getConnFrom_hContext(iph), bx );
        }
    }
    public static boolean getIgnoreCellProps(long  iph) throws EssMAPIException, EssException
    {
        // This else covers every value other than MODEL_JNI.
        if ( s_model == MODEL_JNI )
        {
        return EssMAPI.getIgnoreCellProps( iph );
        }
        else
        {
            return EssMAPIDir.getIgnoreCellProps( getConnFrom_hContext(iph) );
        }
    }
    public static void setKeepCellProps(long  iph, boolean bx) throws EssMAPIException, EssException
    {
        // Direct layer only, whatever s_model holds.
        EssMAPIDir.setKeepCellProps( getConnFrom_hContext(iph), bx );
    }
    public static boolean getKeepCellProps(long  iph) throws EssMAPIException, EssException
    {

        // Direct layer only.
        return EssMAPIDir.getKeepCellProps( getConnFrom_hContext(iph) );
    }
    public static void setConnectionParameter( long  iph, String name, String sess_id, String param, String value)
                                        throws EssMAPIException, EssException
    {
        if ( s_model == MODEL_JNI )
        {
            // The native call receives only param and value. name and sess_id take effect only in
            // direct mode.
            EssMAPI.setConnectionParameter( iph, param, value );
        }
        else
        if ( s_model == MODEL_DIRECT )
        {
            EssMAPIDir.setConnectionParameter( getConnFrom_hContext(iph), name, sess_id, param, value);
        }
    }

    public static    String                          getAllConnectionParameters(               long  iph, 
                    String name, 
                    String sess_id) 
                    throws EssMAPIException, EssException
            {
        // The native call ignores name and sess_id. Every value other than MODEL_JNI goes to the
        // direct layer.
        if ( s_model == MODEL_JNI )
        {
            return EssMAPI.getAllConnectionParameters( iph );
        }
        else
        {
        return EssMAPIDir.getAllConnectionParameters(getConnFrom_hContext(iph), name, sess_id);
        }
    }
    
    static EssSYSTEMCONFIG_INFO getSystemConfig( long iph ) 
       throws EssMAPIException, EssException
    {
        // Package-private and direct only. Six fields of the layer's result are copied, in order,
        // into the API object.
        EssSystemConfigInfo set = EssMAPIDir.GetSystemConfig( getConnFrom_hContext(iph) );
        return new EssSYSTEMCONFIG_INFO( set.getRelease(), set.getRevision(), set.getPatch(), set.getBuild(), set.getRalnetiaVersionDetail(), set.getEnvInfo() );
    }
    
        
    static EssBuildDimDataLoadState GetAsyncProcState(long iph) throws EssMAPIException, EssException 
        {
        // Package-private, direct layer only.
        return EssMAPIDir.GetAsyncProcState( getConnFrom_hContext(iph) );
        }
    
    static    java.lang.StringBuffer CancelAsyncProc(                                         long  iph,
                                                                  java.lang.String os1,
                                                                  boolean b1, 
                                                                  boolean b2   ) throws EssMAPIException, EssException 
    {
        // Direct layer only. The string and both flags are forwarded unchanged.
        return EssMAPIDir.CancelAsyncProc(getConnFrom_hContext(iph),os1,b1,b2);
    }
    
    static    EssBuildDimDataLoadState CloseAsyncProc(                                         long  iph ) throws EssMAPIException, EssException 
    {
        // Direct layer only.
        return EssMAPIDir.CloseAsyncProc( getConnFrom_hContext(iph) );
    }

    static    java.lang.StringBuffer GetAsyncProcLog(                                         long  iph,
                                                                  java.lang.String os1,
                                                                  boolean b1, boolean b2 ) throws EssMAPIException, EssException
    {
        // Direct layer only. The string and both flags are forwarded unchanged.
        return EssMAPIDir.GetAsyncProcLog( getConnFrom_hContext(iph),os1,b1,b2 );
    }
    
    static java.lang.String ExportOutline( long iph, EssOBJDEF oi1, EssOtlExportOptions oi2 ) 
                                     throws EssMAPIException, EssException {
        // Direct layer only. It returns the outline text that the layer produces.
        return EssMAPIDir.ExportOutline( getConnFrom_hContext( iph ), oi1, oi2 );
    }

    static Object[] findDataFilesAndNumThreads( long iph, String appName,
                                                          int    dbName,
                                                          short  fileFormat,
                                                          int    inclNoDataBlocks )
                                         throws EssMAPIException, EssException
    {
        // Direct layer only. It returns the layer's Object array as is.
        return EssMAPIDir.findDataFilesAndNumThreads( 
                           getConnFrom_hContext( iph ), appName, dbName,
                           fileFormat, inclNoDataBlocks);
    }

    static void CreateCustomObject(
                                    long iph,
                                    EssCustObjState oi1,
                                    EssCustObjDefinition oi2 )
                            throws EssMAPIException, EssException {
        // Direct layer only. The state and definition objects are passed as given.
        EssMAPIDir.CreateCustomObject( getConnFrom_hContext( iph ), oi1, oi2 );

    }

    static void UpdateCustomObject(
                                    long iph,
                                    EssCustObjState oi1,
                                    EssCustObjDefinition oi2 )
                            throws EssMAPIException, EssException {
        // Direct layer only, with the same arguments as CreateCustomObject.
        EssMAPIDir.UpdateCustomObject( getConnFrom_hContext( iph ), oi1, oi2 );

    }

    static void DeleteCustomObject(
                                    long iph,
                                    IEssCustomObject.CustomObjectType oc1,
                                    java.lang.String s1,
                                    java.lang.String s2)
                            throws EssMAPIException, EssException {
        // Direct layer only.
        EssMAPIDir.DeleteCustomObject( getConnFrom_hContext( iph ), oc1, s1, s2 );
}

    static void RenameCustomObject(
        long iph, IEssCustomObject.CustomObjectType objectType,
        java.lang.String appName, java.lang.String dbName,
        java.lang.String newName )
            throws EssMAPIException, EssException {
        // Direct layer only. The object type and three names are forwarded unchanged.
        EssMAPIDir.RenameCustomObject( getConnFrom_hContext( iph ), objectType,
                                       appName, dbName, newName );

    }

    static EssCustObjStateNDefinition GetCustomObject(
                    long iph, IEssCustomObject.CustomObjectType objectType,
                    java.lang.String s1, java.lang.String s2 )
                            throws EssMAPIException, EssException {
        // Direct layer only.
        return EssMAPIDir.GetCustomObject( getConnFrom_hContext( iph ),
                                           objectType, s1, s2 );
    }

    static ArrayList<EssAuditData> GetAuditData(long iph, boolean deleted,
        EssAuditQuery aq)
            throws EssMAPIException, EssException {
        // Direct layer only. The query object is passed as given.
        return EssMAPIDir.GetAuditData( getConnFrom_hContext( iph ), deleted,
                                        aq );
    }

    static ArrayList<EssAuditMetaData> GetAuditMetaData(long iph,
                                                        boolean appLevel,
                                                        EssAuditQuery aq)
            throws EssMAPIException, EssException {
        // Direct layer only.
        return EssMAPIDir.GetAuditMetaData( getConnFrom_hContext( iph ),
                                            appLevel, aq );
    }

    static boolean DeleteAuditData(long iph, boolean appLevel, long purgeTime)
            throws EssMAPIException, EssException {
        // Direct layer only. It returns the layer's boolean result.
        return EssMAPIDir.DeleteAuditData( getConnFrom_hContext( iph ),
                                           appLevel, purgeTime );
    }

    static boolean DeleteAuditMetaData(long iph, boolean appLevel, long purgeTime)
    throws EssMAPIException, EssException {
        // Direct layer only.
        return EssMAPIDir.DeleteAuditMetaData( getConnFrom_hContext( iph ),
                                           appLevel, purgeTime );
    }

    static void ExportAuditTrail( long iph, java.lang.String os1,
                                  java.lang.String os2, java.lang.String os3,
                                  java.lang.String os4, short s1 )
                          throws EssMAPIException, EssException
    {
        // Direct layer only. The four strings and the short code are forwarded unchanged.
        EssMAPIDir.ExportAuditTrail( getConnFrom_hContext( iph ), os1, os2, os3,
                                     os4, s1 );
    }

    static void ImportAuditTrail( long iph, java.lang.String os1,
                                  java.lang.String os2, java.lang.String os3,
                                  short s1 )
                          throws EssMAPIException, EssException
    {
        // Direct layer only.
        EssMAPIDir.ImportAuditTrail( getConnFrom_hContext( iph ), os1, os2, os3,
                                     s1 );
    }

    static EssCustObjState[] ListCustomObjects(long iph, java.lang.String os1,
                    IEssCustomObject.CustomObjectType oc, java.lang.String os2)
                            throws EssMAPIException, EssException
    {
        // Direct layer only.
        return EssMAPIDir.ListCustomObjects( getConnFrom_hContext( iph ), os1,
                                             oc, os2 );
    }

    static void ValidateCustomObject( long iph,
                                      IEssCustomObject.CustomObjectType oc1, 
                                      java.lang.String s1,
                                      java.lang.String s2 )
                              throws EssMAPIException, EssException
    {
        // Direct layer only.
        EssMAPIDir.ValidateCustomObject( getConnFrom_hContext( iph ), oc1, s1,
                                         s2 );
    }

    static void CopyCustomObject( long iph,
                                  IEssCustomObject.CustomObjectType oc1,
                                  java.lang.String s1, java.lang.String s2,
                                  java.lang.String s3, java.lang.String s4, 
                                  IEssCustomObject.CustomObjectCopyOption copyOption )
                          throws EssMAPIException, EssException
    {
        // Direct layer only. The copy option is passed as given.
        EssMAPIDir.CopyCustomObject( getConnFrom_hContext( iph ), oc1, s1, s2,
                                     s3, s4, copyOption );
    }

    static void ExportCustomObjects( long iph, java.lang.String oc1,
                                     java.lang.String s1
                                 )
                             throws EssMAPIException, EssException
    {
        // Direct layer only.
        EssMAPIDir.ExportCustomObjects( getConnFrom_hContext( iph ), oc1, s1 );
    }

    static void ImportCustomObjects( long iph, java.lang.String oc1
                                 )
                            throws EssMAPIException, EssException
    {
        // Direct layer only.
        EssMAPIDir.ImportCustomObjects( getConnFrom_hContext( iph ), oc1
                                    );
    }
    static java.lang.String[] ListSchemas( long iph ) 
                                  throws EssMAPIException, EssException
    {
        // Direct layer only.
        return EssMAPIDir.ListSchemas( getConnFrom_hContext( iph ) );
    }
    	static void SetDBProperty( long iph, java.lang.String os1, java.lang.String os2,java.lang.String os3,java.lang.String os4)throws EssMAPIException, EssException
        {
            // Direct layer only. The four strings are forwarded unchanged.
            EssMAPIDir.SetDBProperty(getConnFrom_hContext(iph),os1,os2,os3,os4); 
        }
        static java.lang.String GetDBProperty( long iph, java.lang.String os1, java.lang.String os2,java.lang.String os3) throws EssMAPIException, EssException
        {
            // Direct layer only.
            return EssMAPIDir.GetDBProperty(getConnFrom_hContext(iph),os1,os2,os3);
        }
        static void SetApplicationConfigEntry( long iph, java.lang.String os1, java.lang.String os2,java.lang.String os3) throws EssMAPIException, EssException
        {
            // Direct layer only.
            EssMAPIDir.SetApplicationConfigEntry(getConnFrom_hContext(iph),os1,os2,os3);
        }
        static java.lang.String GetApplicationConfigEntry( long iph, java.lang.String os1, java.lang.String os2) throws EssMAPIException, EssException
        {
            // Direct layer only.
            return EssMAPIDir.GetApplicationConfigEntry(getConnFrom_hContext(iph),os1,os2);
        }
        static void DeleteApplicationConfigEntry( long iph, java.lang.String os1, java.lang.String os2) throws EssMAPIException, EssException
        {
            // Direct layer only.
            EssMAPIDir.DeleteApplicationConfigEntry(getConnFrom_hContext(iph),os1,os2);
        }
        static EssAppConfig[] ListApplicationConfigEntries( long iph, java.lang.String os1) throws EssMAPIException, EssException
        {
            // Direct layer only.
            return EssMAPIDir.ListApplicationConfigEntries(getConnFrom_hContext(iph),os1);
        }
    
        static Map<String, String>  getRalnetiaConfigValues( long iph )
        throws EssMAPIException, EssException
        {   return 
            EssMAPIDir.getRalnetiaConfigValues(getConnFrom_hContext(iph));
        }
    
    /**
     * Every direct branch in the class goes through this method to turn a handle into a
     * Connection. Some methods call it twice for the same handle or once for each of two handles,
     * and a failed lookup surfaces as EssException.
     */
    static Connection getConnFrom_hContext( long hCtx ) throws EssException
    {
        return Connection.getConnectionFromContext( hCtx );
    }
 
    
    //////// Helper methods

	private static void essMDFillInfo( long iph,  
	                                   long mdx_handle,
	                                   long [] axesHandles,
	                                   Serializable [] returnedInfo,
	                                   boolean isDataLess, 
	                                   boolean cellStatusNeeded) 
	                                   throws Exception
	{      
		// Uses only native calls, so it serves only the JNI branch of executeRawMdxQuery. When
		// there is a slicer, axis 0 is the slicer.
		EssMdxGetAxisInfoResult res1 = null; 
		EssMdxGetDimInfoResult res2 = null;
		EssMdxGetPropertyInfoResult res3 = null;
		EssMdxGetClusterInfoResult res5 = null;
	
		int numAxes, numDim, numProps ;
	
		// With no axes, every slot of returnedInfo stays as the caller left it.
		if (axesHandles == null || axesHandles.length == 0)
		return; 

		// includes the slicer when present
		numAxes =  axesHandles.length;
	
		// Indexing scheme: j is the axis, k or p the dimension, h or i the property, c the cluster
		// and x the member. For example, members[j][c][p][x] is the identifier of member x of
		// dimension p in cluster c of axis j.
		int[] dimSize = new int [numAxes];
		int[] clusterCount = new int [numAxes];
		String[][] dimNames = new String [numAxes][];
		int[][][] propTypes = new int [numAxes][][];
		String[][][] propNames = new String [numAxes][][];
		int[][] clusterSize = new int [numAxes][];
		String[][][][] members = new String [numAxes][][][];
		String[][][][][] memberprops = new String [numAxes][][][][];           
		// Multiplied by each axis size. For example, a slicer of size 1, columns of 3 and rows of
		// 4 give 12 cells.
		long totalCellCount = 1 ;
    
		// Slots 0 to 7 are assigned before filling, so the caller's array already refers to them
		// if a later native call throws.
		returnedInfo[0] = dimSize;
		returnedInfo[1] = clusterCount;
		returnedInfo[2] = dimNames;
		returnedInfo[3] = propTypes;
		returnedInfo[4] = propNames;
		returnedInfo[5] = clusterSize;
		returnedInfo[6] = members;
		returnedInfo[7] = memberprops;
        
		// for each axis
		for(int j = 0; j<numAxes; j++)
		{
			// Each axis handle yields its size and the handles of its dimensions.
			long axisH = axesHandles[j];
			res1 = EssMAPI.EssMdxGetAxisInfo( axisH );
			// The native long size is narrowed to int.
			dimSize[j] = (int) res1.getSize() ;          
			totalCellCount = totalCellCount*dimSize[j];
          
	      	long[] dims = res1.getDimHandles() ;
	      	numDim = dims.length ;
	      	dimNames[j] = new String[numDim];
	      	propTypes[j] = new int[numDim][];
	      	propNames[j] = new String[numDim][];
	      	// The property count and handles of each dimension are kept, so that member properties
	      	// can be read for every cluster below.
	      	int [] numPropsArr = new int[numDim];
	      	long[][] propHs = new long[numDim][];
	      	
	      	// for each dimension
	      	for (int k=0; k<numDim; k++)
	      	{
	      		// Each dimension handle gives its name and property handles.
	      		res2 = EssMAPI.EssMdxGetDimInfo(dims[k]);                        
	      		long[] props = res2.getPropertyHandles() ;
	      		numProps = props.length ;
	      		dimNames[j][k] = res2.getName();
	      		numPropsArr[k] = numProps;
	      		propHs[k] = new long [numProps];
	      		propTypes[j][k] = new int[numProps];
	      		propNames[j][k] = new String[numProps];
	      		// for each property
	      		for (int h=0; h<numProps; h++)
	      		{
	      			propHs[k][h] =  props[h];
	      			res3 = EssMAPI.EssMdxGetPropertyInfo(props[h] );
	      			propNames[j][k][h] = res3.getName();
	      			// The declared type is stored per dimension and property, and member values
	      			// are checked against it below.
	      			propTypes[j][k][h] = (int) (res3.getPropertyType());
	      		}
	      	}

	      	// clusters on this axis
	      	long[] clusterHs = EssMAPI.EssMdxGetClusters( axisH );
	      	// The number of clusters on this axis also sizes members[j] and memberprops[j].
	      	int numClusters = clusterHs.length;
	      	clusterCount[j] = numClusters;
	      	clusterSize[j] = new int[numClusters];
	      	members[j] = new String[numClusters][numDim][];
	      	memberprops[j] = new String[numClusters][numDim][][];
        
	      	for (int c=0; c<numClusters; c++)
	      	{
	      		long clustH = clusterHs[c];
	      		// The cluster gives its total size and a member count for each dimension.
	      		res5 = EssMAPI.EssMdxGetClusterInfo( clustH );
	      		long size = res5.getSize();
	      		long[] dimSizes = res5.getDimSizes();
	      		clusterSize[j][c] = (int) size;

	      		for (int p=0; p<numDim; p++) //p is dimension
	      		{
	      			// dimSizes[p] sets how many members dimension p has in this cluster.
	      			// numPropsArr[p] sets the width of each member's property row.
	      			members[j][c][p] = new String[(int) (dimSizes[p])];
	      			memberprops[j][c][p] = new String[(int) (dimSizes[p])][numPropsArr[p]];
	      			// The member handles requested match dimSizes[p], and the loop below runs over
	      			// the handles actually returned.
	      			long[] membHs = EssMAPI.EssMdxGetClusterDimMembers( clustH, p, dimSizes[p] );
        
	      			// for each member along this dimension
	      			for (int x=0; x<membHs.length; x++)
	      			{
	      				long tempMembHandle = membHs[x];
	      				// The identifier format follows the member id type set on the query.
	      				members[j][c][p][x] = EssMAPI.EssMdxGetMbrIdentifier(tempMembHandle) ;
	      				long[] dimPropHs = propHs[p];
					
	      				// One value is read for each property handle of the member's dimension.
	      				for (int i=0;i<dimPropHs.length; i++)
	      				{
	      					EssMdxPropValue getMbrPropertyResult = EssMAPI.EssMdxGetMbrProperty( tempMembHandle, dimPropHs[i] );
	      					short ulPropType = getMbrPropertyResult.getUlPropType();
	
	      					// the member's property type does not match the dimension's
	      					if (ulPropType != propTypes[j][p][i] )
	      					{
	      						// When the member's property type differs from the one declared
	      						// for the dimension, the value is replaced by this fixed marker
	      						// string.
	      						memberprops[j][c][p][x][i] = "$$$NONE$$$";   				
	      					}
	      					else
	      					{
	      						switch ( ulPropType )
	      						{
	      							// Types are rendered as text: 6 from getUlData, 8 from
	      							// getDblData, 9 as "true" or "false", and 10 as the string
	      							// itself.
	      							case 6 :
	      							{
	      								memberprops[j][c][p][x][i] = "" + getMbrPropertyResult.getUlData();
	      								break;
	      							}
	      							case 8 :
	      							{
	      								memberprops[j][c][p][x][i] = "" + getMbrPropertyResult.getDblData();
	      								break;
	      							}
	      							case 9 :
	      							{
	      								memberprops[j][c][p][x][i] = (getMbrPropertyResult.getBData()) ? "true" : "false";
	      								break;
	      							}
	      							case 10 :
	      							{
	      								memberprops[j][c][p][x][i] = getMbrPropertyResult.getStrData() ;
	      								break;
	      							}
	      							//date is being passed in milliseconds...
	      							case 11 :
	      							{
	      								// The date value is multiplied by 1000 as a long, so 1700
	      								// becomes "1700000".
	      								memberprops[j][c][p][x][i] = "" + getMbrPropertyResult.getDtData() * 1000L;
	      								break;
	      							}
	      							default :
	      							{
	      								// Any other type becomes an empty string, not the marker.
	      								memberprops[j][c][p][x][i] = "" ;
	      							}
	      						}//switch for prop type					
	      					}
	      				}//For properties
	      			}//for members on 'this' dimension
	      		} // for dimensions
	      	} //  for clusters 
		}//for axes
  	
		// Cell values are fetched only when the query is not data-less, and the total cell count
		// is narrowed to int. Statuses are stored only when requested, so slot 9 otherwise stays
		// null.
		if (!isDataLess)
		{
			Object[] cellValues = EssMAPI.EssMdxGetAllCellValuesAndStatuses( mdx_handle, (int) totalCellCount , cellStatusNeeded ) ;

			returnedInfo[8] = (Serializable) (cellValues[0]);
			if (cellStatusNeeded)
				returnedInfo[9] = (Serializable) (cellValues[1]);
		}
	}

    public static EssCalcStatus getCalcInfo ( long iph ) throws EssMAPIException, EssException
  	{
        EssPROCSTATE pst = null;
        EssCalcStatus calcState = null;
        // Servers whose virtual version is below this constant are polled through the process
        // state, and newer ones through the calc state. Each loop re-queries immediately with no
        // pause until the state reads 0.
        if(getConnFrom_hContext(iph).getServerVirtualVersion()  < 3414056618688512L)
        {
            do
            {
                pst = GetProcessState(iph);
                // Older servers report only the process state, so the status returned is one built
                // with null and an empty list once that state reaches 0.
                calcState = new EssCalcStatus ( null,Collections.emptyList() );    
            } while (pst.getState() != 0);
        }
        else // newer servers report the calc state
        {
            do
            {
                // The loop exits on the first status whose calc state is 0, and that status is
                // returned. This branch relies on GetCalcState, which returns a value only in
                // direct mode.
                calcState = GetCalcState(iph);
            } while (calcState.getCalcState()!= 0);
        }

        return calcState;
    }

    public static EssAppConfig[] getAppConfigValues( long iph, String appName,
                                                     String[] optionNames )
                                              throws EssMAPIException,
                                                     EssException
    {
        // Direct layer only. The option names array is passed as given.
        return EssMAPIDir.getAppConfigValues(
                           getConnFrom_hContext( iph ), appName, optionNames );
    }

    public static EssAggregateView[] essMainAsoListExistingAggregateViews( long p_hCtx,
                                                                             boolean a_includeUserViews )
                                                                      throws EssMAPIException,
                                                                             EssException
    {
    // Direct layer only. The flag chooses whether user views are included.
    return EssMAPIDir.AsoListExistingAggregateViews( 
                       (Connection)getConnFrom_hContext( p_hCtx ) ,a_includeUserViews);
    }
    
    public static EssAggregateView[] essMainAsoAggregateSelection( long p_hCtx,
                                                                     EssAggregationFilter a_aggFilter )
                                                              throws EssException,
                                                                     EssMAPIException
    {
    // Direct layer only. The filter object is passed as given.
    return EssMAPIDir.AsoAggregateSelection( 
                       getConnFrom_hContext( p_hCtx ), a_aggFilter );
    }

    public static void essMainAsoAggregateBuild( long p_hCtx,
                                                   EssAggregationFilter a_aggFilter )
                                            throws EssException, EssMAPIException
    {
    // Direct layer only.
    EssMAPIDir.AsoAggregateBuild( getConnFrom_hContext( p_hCtx ),
                                      a_aggFilter );
    }
    
    public static void essMainAsoClearAggregates( long p_hCtx )
                                           throws EssException, EssMAPIException
    {
        // Direct layer only.
        EssMAPIDir.AsoClearAggregates( getConnFrom_hContext( p_hCtx ) );
    }
       
    public static void loadProps()
    {
    	// Takes no handle and reads no s_model. It asks four classes to load their properties, in
    	// this order.
    	EssNetClient.loadProps();
    	EssSocket.loadProps();
    	EssOrbPluginDirect.loadProps();
    	HASSessionManager.loadProps();
    	
    }
    
    public static EssSmartListProperties[] essMainGetAllSmartLists( long p_hCtx ) throws EssException, EssMAPIException 
    {
        // Direct layer only, whatever s_model holds.
        return EssMAPIDir.GetAllSmartLists( getConnFrom_hContext(p_hCtx) );
    }
}
