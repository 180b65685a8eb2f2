/*
 * Gives static Java entry points to a native grid library for an OLAP server. initAPI loads the
 * library, and most methods here are JNI declarations bound from it. A caller opens a Connection
 * and starts an operation with a begin method. It may then send data, runs performOperation, and
 * finishes with endOperation; createSliceToGo follows this order. A few members stay in Java: the
 * display-unknown-members option, which is held on the Connection; drill-through paging; cascade
 * lookups; and local keep-only, remove-only, data-point and split work, which is handed to
 * EssKROnlyOp, SSExt and EssSplitQuery2. Opening and closing share the EssMAPI.inittermlock object
 * so that native start-up and teardown are serialized.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.server.qry.EssKROnlyOp;
import com.ralnetia.services.olap.server.qry.EssSliceToGo;
import com.ralnetia.services.olap.server.qry.EssSplitQuery2;
import com.ralnetia.services.olap.server.qry.SSExt;

import java.io.Serializable;
import java.util.Vector;

public class EssGAPI implements Serializable
{
    /**
     * Fixed serial version. The class declares no instance fields, so its serialized form carries
     * no state of its own.
     */
    static final long serialVersionUID = 5000L;

    /**
     * Must run before any native method here is called, because JNI binds those methods from the
     * loaded library. On failure it throws EssMAPIException with key Cannot_load_library and the
     * platform file name as its only argument.
     */
    public static void initAPI() throws EssMAPIException
    {
        try
        {
            try
            {
                System.loadLibrary(Constants.getJNILibraryName());
            }
            catch( UnsatisfiedLinkError ule )
            {
                // mapLibraryName turns the bare name into the platform file name, so the error
                // shows the file that was searched for.
                String lib = System.mapLibraryName(Constants.getJNILibraryName());

                if( lib != null && lib.endsWith(".a") )
                {
                    // report the library with a '.so' suffix instead of '.a'
                    lib = lib.substring( 0, lib.indexOf(".a")) + ".so";
                }
                // The UnsatisfiedLinkError is not chained, so only the mapped file name reaches
                // the caller.
                throw new EssMAPIException(-1, "Cannot_load_library", new Object[]
                    {
                        lib
                    }, 1);
            }
        }
        finally
        {
        }
    }

    /**
     * Every open overload goes through openConnectionP. Here the agent path is null and login_ID
     * and promptBehavior are 0.
     */
    public static Connection openConnection(String user, String password, String server, String application, String database, boolean guicall) throws EssMAPIException,
            IllegalArgumentException
    {
        // EssMAPI.inittermlock is passed in, so the native open gets the same lock object that
        // closeConnection holds around term.
        return openConnectionP(null, user, password, server, application, database, 0L, 0L, EssMAPI.inittermlock, guicall);
    }

    public static Connection openConnection(String user, String password, String server, String application, String database, long login_ID, long promptBehavior,
        boolean guicall) throws EssMAPIException, IllegalArgumentException
    {
        return openConnectionP(null, user, password, server, application, database, login_ID, promptBehavior, EssMAPI.inittermlock, guicall);
    }

    /**
     * Same as openConnection, except that a non-null agent path is passed to the native open.
     */
    public static Connection openConnectionEx(String path, String user, String password, String server, String application, String database, boolean guicall)
        throws EssMAPIException, IllegalArgumentException
    {
        return openConnectionP(path, user, password, server, application, database, 0L, 0L, EssMAPI.inittermlock, guicall);
    }

    public static Connection openConnectionEx(String path, String user, String password, String server, String application, String database, long login_ID,
        long promptBehavior, boolean guicall) throws EssMAPIException, IllegalArgumentException
    {
        return openConnectionP(path, user, password, server, application, database, login_ID, promptBehavior, EssMAPI.inittermlock, guicall);
    }

    /**
     * Closes the native connection first, without any lock, and only then runs term. It takes
     * EssGAPI.class before EssMAPI.inittermlock; code that takes both must use the same order to
     * avoid deadlock.
     */
    public static void closeConnection(Connection conn) throws EssMAPIException
    {
        closeConnectionP(conn);
        synchronized( EssGAPI.class )
        {
            synchronized( EssMAPI.inittermlock )
            {
                // term is itself static synchronized on EssGAPI.class. The lock is already held
                // here, so entering it again is reentrant and cannot block.
                term(conn);
            }
        }
    }

    private static native Connection openConnectionP(String agtPath, String user, String password, String server, String application, String database,
            long login_id, long promptbehavior, Object inittermlock, boolean guicall) throws EssMAPIException, IllegalArgumentException;

    private static native void closeConnectionP(Connection conn) throws EssMAPIException;
    
    /**
     * Holds the EssGAPI.class lock for the whole close, so it runs one at a time with the other
     * static synchronized methods, including term and synchronizedDisconnect.
     */
    public synchronized static void synchronizedCloseConnection(Connection conn) throws EssMAPIException
    {
        closeConnection(conn);
    }
    
    public static native Connection openConnectionEDS(String user, String password, String server, String id, String locale, boolean guicall) throws EssMAPIException,
            IllegalArgumentException;

    public static native void closeConnectionEDS(Connection conn) throws EssMAPIException;

    public static native void disconnect(Connection conn) throws EssMAPIException;
    
    public synchronized static void synchronizedDisconnect(Connection conn) throws EssMAPIException
    {
        disconnect(conn);
    }

    public static native void destroyGrid(Connection conn) throws EssMAPIException;
    
    /**
     * getRows and the two variants below read a data range of the current grid. Their names
     * suggest the value forms differ: typed EssGValue cells, or Object arrays with doubles as
     * strings or double arrays.
     */
    public static native EssGValue[][] getRows( Connection conn, EssGDataRange range ) throws EssMAPIException;

    public static native Object[] getRowsAsObjectArraydblAsStringOrDouble( Connection conn, EssGDataRange range, boolean bIsGetBytePages ) throws EssMAPIException;
 
    public static native Object[] getRowsAsObjectArraydblasdblarray( Connection conn, EssGDataRange range ) throws EssMAPIException;
   
    public static native void endOperation(Connection conn) throws EssMAPIException;

    public static native void beginConditionalRetrieve(Connection conn, String condition, long filterOption) throws EssMAPIException;

    public static native void beginConditionalZoomIn(Connection conn, EssGDataRange range, String condition, long filterOption) throws EssMAPIException;

    public static native void beginRetrieve(Connection conn, long zoomOption) throws EssMAPIException;

    public static native void beginZoomIn(Connection conn, EssGDataRange ranges[], long zoomOption) throws EssMAPIException;

    public static native void beginSamplingZoomIn(Connection conn, EssGDataRange ranges[], long zoomOption, long sampleOption) throws EssMAPIException;

    public static native void beginZoomOut(Connection conn, EssGDataRange ranges[], long zoomOption) throws EssMAPIException;

    public static native void beginKeepOnly(Connection conn, EssGDataRange ranges[], long keepOnlyOption) throws EssMAPIException;

    public static native void beginRemoveOnly(Connection conn, EssGDataRange ranges[], long removeOnlyOption) throws EssMAPIException;

    public static native void beginPivot(Connection conn, EssGDataRange source, EssGDataRange target, long pivotOption) throws EssMAPIException;

    public static native void beginReport(Connection conn, String report, long fileLocOption) throws EssMAPIException;

    public static native void beginReportFile(Connection conn, String reportFile, boolean guicall, long fileLocOption) throws EssMAPIException;
    
    /**
     * Convenience overload that always calls the native beginReportFile with guicall false.
     */
    public static void beginReportFile(Connection conn, String reportFile, long fileLocOption) throws EssMAPIException 
    {
        beginReportFile(conn, reportFile, false, fileLocOption);
    }

    public static native void sendData(Connection conn, EssGValue data[][]) throws EssMAPIException;

    public static native void sendData(Connection conn, String data[][], byte pagedata[][]) throws EssMAPIException;

    public static native void sendData(Connection conn, Object data[][], byte pagedata[][]) throws EssMAPIException;

    public static native void sendData(Connection conn, String data[][], double dbldata[][], byte pagedata[][]) throws EssMAPIException;

    private static native void performOperationN(Connection conn) throws EssMAPIException;

    /**
     * Resets the unknown-member messages held on the Connection before the native call. The
     * returned array then holds only messages from this operation, not from earlier ones.
     */
    public static String[] performOperation(Connection conn) throws EssMAPIException
    {
        conn.resetUnknownMbrMessages();
        performOperationN(conn);
        // Read after performOperationN returns, so it includes the messages gathered during the
        // native run.
        return conn.getAllUnknownMbrMessages();
    }

    public static native void cancelOperation(Connection conn) throws EssMAPIException;

    public static native EssGDataRange getResults(Connection conn) throws EssMAPIException;

    /**
     * For option 51 no native call is made. The answer comes from the Connection's EssGGridOption,
     * and it is FALSE when none has been set yet.
     */
    public static Object getGridOption(Connection conn, short GridOptionID) throws EssMAPIException
    {
        // option 51 (display unknown members) is kept on the Java side
        if( GridOptionID == 51 )
        {
            EssGGridOption gopt = conn.getRetrievalOptions();
            if( gopt != null )
                return ((gopt.getOptionDisplayUnknownMbrs())) ? Boolean.TRUE : Boolean.FALSE;
            else
                return Boolean.FALSE;
        }
        else
            return getGridOptionN(conn, GridOptionID);
    }

    private static native Object getGridOptionN(Connection conn, short GridOptionID) throws EssMAPIException;

    /**
     * Goes straight to native code for every ID. Only the boolean overload keeps option 51 on the
     * Java side, so an int value for 51 is not stored in the Connection's retrieval options.
     */
    public static native void setGridOption(Connection conn, short GridOptionID, int GridOptionVal) throws EssMAPIException;

    /**
     * For option 51 the value is stored only in the Connection's retrieval options, and nothing is
     * sent to native code. Every other ID goes to setGridOptionN.
     */
    public static void setGridOption(Connection conn, short GridOptionID, boolean GridOptionVal) throws EssMAPIException
    {
        if( GridOptionID == 51 )
        {
            EssGGridOption gopt = conn.getRetrievalOptions();
            // Options are created lazily, so the first set of option 51 attaches a new
            // EssGGridOption to the Connection. Later reads through getGridOption then see it.
            if( gopt == null )
            {
                gopt = new EssGGridOption();
                conn.setRetrievalOptions(gopt);
            }
            gopt.setOptionDisplayUnknownMbrs(GridOptionVal ? Boolean.TRUE : Boolean.FALSE);
        }
        else
        {
            setGridOptionN(conn, GridOptionID, GridOptionVal);
        }
    }

    private static native void setGridOptionN(Connection conn, short GridOptionID, boolean GridOptionVal) throws EssMAPIException;

    public static native void setGridOption(Connection conn, short GridOptionID, String GridOptionVal) throws EssMAPIException;

    public static native void beginCreateLRO(Connection conn, EssGDataRange ranges[], EssGLRODesc lro_desc, long shareFlag) throws EssMAPIException;

    public static native void beginDataPoint(Connection conn, long datarangesIndex, long memberIndex) throws EssMAPIException;

    public static native void beginDeleteLROs(Connection conn, EssGDataRange ranges[]) throws EssMAPIException;

    public static native void beginDeleteLRO(Connection conn, long LRO_ID) throws EssMAPIException;

    public static native void beginDrillAcross(Connection conn, long srt_gid, long srt_application_id, EssGDataRange ranges[], long options) throws EssMAPIException;

    public static native void beginDrillOrLink(Connection conn, EssGDataRange ranges[], long drill_Link_option) throws EssMAPIException;

    public static native void beginLock(Connection conn) throws EssMAPIException;

    public static native void beginUpdate(Connection conn, long keep_as_responses) throws EssMAPIException;

    public static native EssGValue cell(Connection conn, String members[]) throws EssMAPIException;

    /**
     * Both connect variants go through connectp. This one passes a null agent path, and connectEx
     * passes the given path.
     */
    public static void connect(Connection conn, String user, String password, String server, String application, String database, long sessionFlag) throws EssMAPIException
    {
        connectp(conn, null, user, password, server, application, database, sessionFlag);
    }
    
    public static void connectEx(Connection conn, String path, String user, String password, String server, String application, String database, long sessionFlag) throws EssMAPIException
    {
        connectp(conn, path, user, password, server, application, database, sessionFlag);
    }
    
    private static native void connectp(Connection conn, String agtPath, String user, String password, String server, String application, String database,
        long sessionFlag) throws EssMAPIException;

    public static native void deleteLRO(Connection conn, long LRO_ID) throws EssMAPIException;

    /**
     * Returns a long handle that the other dt methods take as drill_id. getLoginID and
     * getServerPort also take a long drill_id.
     */
    public static native long dtBeginDrillThrough(Connection conn, EssGDataRange ranges[]) throws EssMAPIException;

    public static native void dtConnect(long drill_id) throws EssMAPIException;

    public static native void dtEndDrillThrough(long drill_id) throws EssMAPIException;

    public static native void dtExecuteReport(long drill_id, long report_id_index) throws EssMAPIException;

    /**
     * Returns one chunk per call. dtGetData repeats the call until a null or empty chunk marks the
     * end.
     */
    public static native EssGDTData[] dtGetDataN(Connection conn, long drill_id) throws EssMAPIException;
        
    /**
     * Joins all chunks in arrival order. For example, chunks of 3, then 2, then 0 elements give
     * one 5-element array. If the first call already yields null or nothing, the result is null,
     * not an empty array.
     */
    public static EssGDTData[] dtGetData( Connection conn, long drill_id ) throws EssMAPIException
    {
        EssGDTData dtdata_parts[] = null;
        EssGDTData dtdata[] = dtGetDataN(conn, drill_id );
        while (dtdata != null && dtdata.length > 0)
        {
            if (dtdata_parts == null)
                dtdata_parts = dtdata;
            else
            {
                // Each new chunk copies everything gathered so far into a larger array. Total
                // copying therefore grows with the number of chunks times the size of the result.
                EssGDTData newdtdata[] = new EssGDTData[dtdata_parts.length+dtdata.length];
                System.arraycopy(dtdata_parts, 0, newdtdata, 0, dtdata_parts.length);
                System.arraycopy(dtdata, 0, newdtdata, dtdata_parts.length, dtdata.length);
                dtdata = null;
                dtdata_parts = newdtdata;
            }
            dtdata = dtGetDataN(conn, drill_id );
        }
        return dtdata_parts;
    }
    
    public static native EssGDTHeader[] dtGetHeader(Connection conn, long drill_id) throws EssMAPIException;

    public static native EssGDTInfo dtGetInfo(long drill_id) throws EssMAPIException;

    public static native EssGDataRange[] dtGetReportData(Connection conn, long drill_id) throws EssMAPIException;

    public static native EssGDTReport[] dtListReports(Connection conn, long drill_id) throws EssMAPIException;

    public static native short dtReportCount(Connection conn, EssGDataRange ranges[]) throws EssMAPIException;

    public static native long dtRequestDrillThrough(Connection conn, EssGDataRange ranges[]) throws EssMAPIException;

    public static native void dtSetInfo(long drill_id, EssGDTInfo dt_info) throws EssMAPIException;

    public static native EssGCellLinkResults getCellLinkResults( Connection conn) throws EssMAPIException;

    public static native void freeCellLinkResults( Connection conn, long pResults_id) throws EssMAPIException;

    public static native EssGDataPointResults getDataPointResults( Connection conn ) throws EssMAPIException;

    public static native EssGConnectInfo getLinkedPartitionDesc( Connection conn, long hProperty) throws EssMAPIException;

    public static native void getLRO( Connection conn, long LRO_ID, String filename, long copyLRO) throws EssMAPIException;

    public static native EssGLRODesc getLRODesc( Connection conn, long LRO_ID) throws EssMAPIException;

    public static native long newGrid( Connection conn ) throws EssMAPIException;

    public static native String[] getMemberInfo( Connection conn, String mbrName, short includeRestrictions, boolean interactive) throws EssMAPIException;

    public static native void loginSetPass( Connection conn, String loginName, String oldPassword, String newPassword, String reenterNewPassword) throws EssMAPIException;

    public static native void setPath(String agtPath ) throws EssMAPIException;

    public static native void unlock(Connection conn) throws EssMAPIException;
    
    /**
     * The static synchronized modifier locks EssGAPI.class. closeConnection calls term only while
     * it already holds that lock and EssMAPI.inittermlock.
     */
    private synchronized static native void term(Connection conn) throws EssMAPIException;

    public static native void updateLRO( Connection conn, long LRO_ID, EssGLRODesc pLRO_Desc, long clrologfile) throws EssMAPIException;

    public static native long version() throws EssMAPIException;

    public static native int getLoginID(long drill_id);

    public static native int getServerPort(long drill_id); 
    
    /**
     * Runs keep-only on gridData in Java through EssKROnlyOp with operation code 112. There is no
     * server call and hReport is not used.
     */
    public static EssGValue[][] performLocalKeepOnly( Connection conn,
            EssGDataRange kr[],
            long hReport,
            EssGValue[][] gridData )
    throws EssMAPIException
    {
        EssGValue[][] results = (EssGValue[][]) null;
        return new EssKROnlyOp( conn,
                                gridData,
                                kr,
                                112 ).SSExtract();
    }

    /**
     * Same flow as the local keep-only above, but with operation code 113.
     */
    public static EssGValue[][] performLocalRemoveOnly( Connection conn,
            EssGDataRange kr[],
            long hReport,
            EssGValue[][] gridData )
    throws EssMAPIException
    {
        EssGValue[][] results = (EssGValue[][]) null;
        return new EssKROnlyOp( conn,
                                gridData,
                                kr,
                                113 ).SSExtract();
    }
    
    /**
     * Wraps the two indexes in a single one-element range. EssKROnlyOp then runs operation code
     * 144 on the given grid data.
     */
    public static EssGDataPointResults performLocalDataPoint( Connection conn,
            long datarangesIndex, 
            long memberIndex, 
            EssGValue[][] data ) throws EssMAPIException
    {
        EssGDataRange[] kr = new EssGDataRange[1];                           
        kr[0] = new EssGDataRange(datarangesIndex, memberIndex,1,1);
        
        EssKROnlyOp dpo = new EssKROnlyOp(conn, data, kr, 144);
        // SSExtract must run before performDataPoint; its own return value is ignored here.
        dpo.SSExtract();
        
        String[] dpresults = dpo.performDataPoint();
        
        // A null or empty result becomes error 1290210 rather than an empty EssGDataPointResults.
        if ((dpresults == null) || (dpresults.length == 0))
            throw new EssMAPIException(1290210, "ESSG_STR_INVALIDDATAPOINTRESULTS", EssMAPIException.NOARGS, 7);

        // The strings are wrapped with a count of 1, the same count used by the service-side
        // overload.
        return new EssGDataPointResults(dpresults, (short) 1);
    }
    
    /**
     * Service-side variant that uses SSExt. The null-connection check comes first, so a null conn
     * gives error 1030001 even when svcsConnId is also 0. A zero svcsConnId then gives 1290205.
     */
    public static EssGValue[][] performLocalKeepOnly( Connection conn,
            long svcsConnId,
            String userEnteredStr,
            EssGDataRange kr[],
            long hReport,
            EssGValue[][] gridData )
            throws EssMAPIException
    {
        EssGValue[][] results = (EssGValue[][]) null;
        if (conn == null)
        {
            throw new EssMAPIException(1030001);
        }
        if (svcsConnId == 0)
            throw new EssMAPIException(1290205);
        
        // Operation code 1007 with call type 1. Unlike the EssKROnlyOp overload, hReport is handed
        // on here.
        return new SSExt( conn,
                svcsConnId,
                userEnteredStr,
                gridData,
                kr,
                1007,
                hReport).SSExtract(1);
    }

    /**
     * Same checks and order as the service-side keep-only, but with operation code 1008.
     */
    public static EssGValue[][] performLocalRemoveOnly( Connection conn,
            long svcsConnId,
            String userEnteredStr,
            EssGDataRange kr[],
            long hReport,
            EssGValue[][] gridData )
            throws EssMAPIException
    {
        EssGValue[][] results = (EssGValue[][]) null;
        if (conn == null)
        {
            throw new EssMAPIException(1030001);
        }
        if (svcsConnId == 0)
            throw new EssMAPIException(1290205);
        
        return new SSExt( conn,
                svcsConnId,
                userEnteredStr,
                gridData,
                kr,
                1008,
                hReport).SSExtract(1);
    }
    
    /**
     * Same connection checks as the other SSExt overloads. The range is built as in the local data
     * point, operation code 1015 is used, and the report handle is 0.
     */
    public static EssGDataPointResults performLocalDataPoint( Connection conn,
            long svcsConnId,
            String userEnteredStr, 
            long datarangesIndex, 
            long memberIndex, 
            EssGValue[][] data ) throws EssMAPIException
    {
        if (conn == null)
        {
            throw new EssMAPIException(1030001);
        }
        if (svcsConnId == 0)
            throw new EssMAPIException(1290205);
        
        EssGDataRange[] kr = new EssGDataRange[1];                           
        kr[0] = new EssGDataRange(datarangesIndex, memberIndex,1,1);
        
        SSExt dpo = new SSExt(conn, 
                svcsConnId,
                userEnteredStr,
                data, 
                kr, 
                1015,
                0);
        dpo.SSExtract(1);
        
        // Read only after SSExtract(1) has run on the same SSExt instance.
        String[] dpresults = dpo.getLocalDataPointResults();
        
        if ((dpresults == null) || (dpresults.length == 0))
            throw new EssMAPIException(1290210, "ESSG_STR_INVALIDDATAPOINTRESULTS", EssMAPIException.NOARGS, 7);

        return new EssGDataPointResults(dpresults, (short) 1);
    }

    /**
     * Checks the connection and service ID first, then the query type. Only then is the SSExt
     * built, so an unsupported type fails before any work is done.
     */
    public static EssGValue[][][] splitGrid(Connection conn,
            long svcsconnId,
            String userEnteredStr,
            int queryType,
            EssGValue[][]gridData,
            EssGDataRange hintRanges[],
            long hReport,
            int call_type)
    throws EssMAPIException
    {
        if (conn == null)
        {
            throw new EssMAPIException(1030001);
        }
        if (svcsconnId == 0)
            throw new EssMAPIException(1290205);

        // only these query types can be split
        if (!((queryType == 1)
                || (queryType == 8)
                || (queryType == 7)
                || (queryType == 9)
                || (queryType == 3)
                || (queryType == 5)))
        {
            throw new EssMAPIException( -1, "This_operation_is_not_supported_for_splitting", EssMAPIException.NOARGS, 1);
        }

        SSExt dpo = null;
        dpo = new SSExt(conn, 
                svcsconnId,
                userEnteredStr,
                gridData, 
                hintRanges, 
                queryType,
                hReport);
            
        // call_type is passed through as is. The split grids exist only after this call, which is
        // why getSplitGrids comes second.
        dpo.SSExtract(call_type);
        
        return dpo.getSplitGrids();
    }

    /**
     * Merges all the split query results into a single grid of EssGValue
     * 
     * @param grids
     *            the result of split query operations
     * @return a single grid of the split results
     */
    public static EssGValue[][] mergeSplitOpResults(Vector grids) throws EssMAPIException
    {
        // Copies the Vector into an array in index order. An element that is not an EssGValue[][]
        // throws ClassCastException. An empty Vector passes a zero-length array to the merge.
        EssGValue[][][] topGrids = new EssGValue[grids.size()][][];
        for (int i = 0; i < grids.size(); i++)
        {
            topGrids[i] = (EssGValue[][]) grids.elementAt(i);
        }
        return EssSplitQuery2.mergeSplitOpResults(topGrids);
    }

    /**
     * Array form of the merge above, handed straight to EssSplitQuery2.
     */
    public static EssGValue[][] mergeSplitOpResults(EssGValue[][][] topGrids) throws EssMAPIException
    {
         return EssSplitQuery2.mergeSplitOpResults(topGrids);
    }

    public static native Object[] getResultsEx(Connection conn) throws EssMAPIException;

    public static native void freePFResults(Connection conn, long pResults_id) throws EssMAPIException;

    /**
     * Cascade results are read back from the Connection through the three Java getters below,
     * which do not call native code.
     */
    public static native void beginCascade(Connection conn, EssGDataRange ranges[], EssGCascadeInfo pCascadeDesc, long options) throws EssMAPIException;

    public static int getNumOfCascadeResults(Connection conn) throws EssMAPIException
    {
        return conn.getNumberOfCascadeReports();
    }

    /**
     * index picks one report from those counted by getNumOfCascadeResults.
     */
    public static EssGValue[][] getCascadeResult(Connection conn, int index) throws EssMAPIException
    {
        return conn.getCascadeReport(index);
    }

    public static EssGValue[][][] getAllCascadeResult(Connection conn) throws EssMAPIException
    {
        return conn.getAllCascadeReports();
    }

    /**
     * Builds a slice from the connection's context handle, which is used as the service connection
     * ID. It then fills the slice through a separate connection that is opened, updated and closed
     * inside this call. conn itself is left open.
     */
    public static void createSliceToGo(Connection conn, String sourceApplication, String sourceDatabase, String agtserver, String username, String passwd, String application, String database, EssGValue[][] sliceData) throws EssMAPIException
    {
        long cube_svcsconnid = conn.getContextHandle();
        
        EssSliceToGo.create(cube_svcsconnid, agtserver, username, passwd, sourceApplication, sourceDatabase, application, database, sliceData);
        // open a connection to the new slice and send the data
        Connection sliceconn = EssGAPI.openConnection(username,
        												passwd,
        												agtserver,
        												application,
        												database,
        												true);
        // Follows the required order: beginUpdate, sendData, performOperation, endOperation, and
        // then closeConnection to release the slice connection.
        EssGAPI.beginUpdate(sliceconn, 1);
        EssGAPI.sendData(sliceconn, sliceData);
        EssGAPI.performOperation(sliceconn);
        EssGAPI.endOperation(sliceconn);
        EssGAPI.closeConnection(sliceconn);
    }
}
