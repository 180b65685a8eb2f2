package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.grid_direct.EssGConstants;
import com.ralnetia.services.olap.server.qry.EssKROnlyOp;
import com.ralnetia.services.olap.server.qry.EssSplitQuery;
import com.ralnetia.services.olap.server.qry.EssSplitQuery2;
import com.ralnetia.services.olap.server.qry.SSExt;

import java.io.Serializable;
import java.util.Vector;

/**
 *
 * Here is a list of things you might want to do.
 * <ul>
 *  <li> Connect to the OLAP engine using openConnection() or connect()
 *  <li> Execute queries by using a combination of begin&lt;operation&gt;(),
 *       sendData(), performOperation() and getResults() calls.
 *  <li> Get / set the state of a connection using setGridOption() and
 *       getGridOption().
 *  <li> Perform operations on Linked Reporting Objects (LROs) using any of
 *       these calls - beginCreateLRO() getLRO() updateLRO() getLRODesc()
 *       deleteLRO().
 * </ul>
 *
 * <br>
 * <p>
 *
 * <i> The native calls follow the protocol of the "C" API.
 * For more information about protocol of the native calls,
 * please refer to the "C" API documentation.<br>
 * </i>
 *
 */



public class EssGAPI implements Serializable {
    /**
     * Serialization version. Changing it stops existing serialized EssGAPI instances from
     * deserializing.
     */
    static final long serialVersionUID = 5000L;
    
    /**
     * Initializes the Ralnetia EDS Library.
     *
     * @throws EssGException
     *              Exception while initializing API
     *
      */

    public static void initAPI() throws EssGException {
        // initAPI must run before any native method in this package is called. Otherwise those
        // calls fail with UnsatisfiedLinkError.
        try {
            System.loadLibrary("eds");
        } catch (UnsatisfiedLinkError exp) {
            // This is used only for the error message: the platform file name of the library, for
            // example "libeds.so" on Linux.
            String libName = System.mapLibraryName("eds");
            // Where the mapped name is an ".a" archive, the message reports the ".so" form
            // instead, for example "libeds.a" becomes "libeds.so".
            if (libName != null && libName.endsWith(".a"))
                libName = libName.substring(0, libName.indexOf(".a")) + ".so";
            // The UnsatisfiedLinkError is not chained, so callers see only the library name.
            throw new EssGException("Cannot load library : " + libName);
        }
    }

    /***
     * Connect to the OLAP engine.
     *
     * @throws IllegalArgumentException
     *              Illegal argument
     *
     * @throws EssGServerException
     *              Exception connecting to Server
     * @param userName userName
     * @param password password
     * @param serverName serverName
     * @param appName appName
     * @param dbName dbName
     * @param mdxFlag mdxFlag 
     */
    public static native Connection openConnection(String userName,
            String password,
            String serverName,
            String appName,
            String dbName,
            boolean mdxFlag
    ) throws EssGServerException, IllegalArgumentException;
    

    /**
     * Same as the six-argument form, but also hands the native layer an initial grid session id
     * and a grid pool size.
     */
    public static native Connection openConnection(String userName,
            String password,
            String serverName,
            String appName,
            String dbName,
            long initialSSID, //GridSession_ID
            long dwGridPoolSize,
            boolean mdxFlag
    ) throws EssGServerException, IllegalArgumentException;
    
    
    /**
     * Terminates the connection to the OLAP engine.
     *
     */
    public static native void closeConnection(Connection conn)
    throws EssGServerException;
    
    /**
     * Locks on EssGAPI.class. It is serialized only against the other synchronized statics here,
     * such as synchronizedDisconnect, not against direct calls to closeConnection.
     */
    public static synchronized void synchronizedCloseConnection(Connection 
            conn) throws EssGServerException {
        closeConnection(conn);
    }
    /***
     * Connect to the OLAP engine through EDS.
     */
    public static native Connection openConnectionEDS(String server,
            String application,
            String database,
            String password,
            String password2,
            boolean connectedToEDS) throws EssGServerException, IllegalArgumentException;

    public static native void closeConnectionEDS(Connection conn)
    throws EssGServerException;


    /**
     * Disconnects the current grid from the server represented by the server object.
     *
     */
    public static native void disconnect(Connection conn)
    throws EssGServerException;
    
    /**
     * Shares the EssGAPI.class lock with synchronizedCloseConnection, so the two never run at the
     * same time.
     */
    public static synchronized void synchronizedDisconnect(Connection conn)
        throws EssGServerException {
        disconnect(conn);
    }
    
    
    /**
     * Destroys the currently active or specified grid Object.
     */
    public static native void destroyGrid(Connection conn)
    throws EssGServerException;


    /**
     * Gets a range of data from a previously executed query.
     *
     * @param Conn              A connection object.
     * @param dataRange         Specifies the range of data to retrieve from the grid.
     *
     * @return Range of data from the grid.
     * @exception EssGServerException
     *          Exception from Ralnetia Grid API.
     *
     */
    public static native EssGValue[][] getRows(Connection Conn,
            EssGDataRange dataRange)
    throws EssGServerException;
    
    
    /**
     * Returns a new outer array whose elements are the same row arrays getRows produced; the rows
     * themselves are not copied. Returns null when getRows returns null.
     */
    public static EssGValue[][] getRows2(Connection conn, 
        EssGDataRange dataRange) 
        throws EssGServerException 
    {
        EssGValue[][] returnValues = null;
        EssGValue [][]essgValues = getRows(conn, dataRange);
        if(essgValues != null) {
            returnValues = new EssGValue[essgValues.length][];
            for(int i = 0; i < essgValues.length; i++) {
                returnValues[i] = essgValues[i];
            }
            return returnValues;
        } else {
           return returnValues;
        }
    }


    /**
     * Indicates, that the grid operation is complete, and the grid is
     * ready for the next operation.
     *
     */

    public static native void endOperation(Connection conn)
    throws EssGServerException;


    /**
     * Retrieves data from the OLAP engine under the given condition.
     *
     * @param conn                 connection object
     * @param name                 name
     * @param option               query options like async and sync
     *
     * @exception EssGServerException
     *                             Ralnetia Grid exception
     */
    public static native void beginConditionalRetrieve(Connection conn, String name, long option)
        throws EssGServerException;
    
    public static native void beginConditionalZoomIn(Connection conn,
            EssGDataRange dataRange,
            String name,
            long option) throws EssGServerException;
    
    public static native void beginRetrieve(Connection Conn, long option)
    throws EssGServerException;


    /**
     * Drills in on given ranges of data.
     */

    public static native void beginZoomIn(Connection Conn,
            EssGDataRange[] dataRange,
            long option) throws EssGServerException;



    /**
     * Drills out on given ranges of data.
     */

    public static native void beginZoomOut(Connection Conn,
            EssGDataRange[] dataRange,
            long option) throws EssGServerException;


    /**
     * Keeps only the given ranges of data.
     */

    public static native void beginKeepOnly(Connection Conn,
            EssGDataRange[] dataRange,
            long option) throws EssGServerException;


    /**
     * Removes the given ranges of data.
     */

    public static native void beginRemoveOnly(Connection Conn,
            EssGDataRange[] dataRange,
            long option) throws EssGServerException;


    /**
     * Pivots the source range to the target range.
     */

    public static native void beginPivot(Connection Conn,
            EssGDataRange sourceRange,
            EssGDataRange targetRange,
            long option) throws EssGServerException;


    /**
     * Runs the given report script.
     */

    public static native void beginReport(Connection Conn,
            String reportScript,
            long option) throws EssGServerException;


    /**
     * Runs the report script from the given file.
     */

    public static native void beginReportFile(Connection Conn,
            String reportScript,
            long option) throws EssGServerException;


    /**
     * Sends grid data to the server.
     */

    public static native void sendData(Connection Conn, EssGValue[][] values)
    throws EssGServerException;

    /**
     *
     * Perform an operation using the grid
     *
     * @param Conn connection object
     *
     */

    public static native void performOperation(Connection Conn)
    throws EssGServerException;



    /**
     * Cancels an operation that is taking place on the current grid.
     *
     */

    public static native void cancelOperation(Connection Conn)
    throws EssGServerException;


    /**
     * Retrieves information about the result.
     *
     * @throws EssGServerException
     *              Ralnetia Grid exception
     *
     * @return rangeinfo
     */

    public static native EssGDataRange getResults(Connection Conn)
    throws EssGServerException;


    /**
     * Retrieves the specified grid option.
     *
     * @throws EssGServerException
     *              Ralnetia Grid exception
     *
     * @return object
     * @param Conn Connection object
     * @param option Option
     */
    public static native Object getGridOption(Connection Conn, short option)
    throws EssGServerException;


    /**
     * Sets the value of a grid option.
     *
     * @throws EssGServerException
     *              Ralnetia Grid exception
     * @param Conn connection object
     * @param option option
     * @param value value
     */

    public static native void setGridOption(Connection Conn,
            short option,
            int value)
    throws EssGServerException;

    
    /**
     * Sets the value of a grid option.
     *
     * @throws EssGServerException
     *              Ralnetia Grid exception
     * @param Conn connection object
     * @param option option
     * @param value value
     */
    public static native void setGridOption(Connection Conn,
            short option,
            boolean value)
    throws EssGServerException;

    /**
     * Sets the value of a grid option.
     *
     * @throws EssGServerException
     *              Ralnetia Grid exception
     * @param Conn Connection object
     * @param option Option
     * @param value Value
     */
    public static native void setGridOption(Connection Conn,
            short option,
            String value)
    throws EssGServerException;



    /**
     * Creates a new Linked Reporting Object on the given ranges.
     *
     *@exception EssGServerException
     *@param Conn connection object
     *@param RangeIn range
     *@param desc Linked reporting object desc
     *
     *@param option option
     */


    public static native void beginCreateLRO(Connection Conn,
            EssGDataRange[] RangeIn,
            EssGLRODesc desc,
            long option) throws EssGServerException;


    /**
     * Move the row and column pointers to the specified cell
     *
     *@param Conn      Connection Object
     *@param row       Row number
     *@param column    Column number
     *
     *@exception EssGServerException
     */

    public static native void beginDataPoint(Connection Conn,
            long row,
            long column) throws EssGServerException;


    /**
     * Removes one or more Linked Reporting Objects, based on their present cell location.
     *
     *@param Conn Connection Object
     *@param dataRange Range of cells
     *
     *@exception EssGServerException
     */

    public static native void beginDeleteLROs(Connection Conn,
            EssGDataRange[] dataRange)
    throws EssGServerException;


    /**
     * Removes the specified Linked Reporting Object
     *
     * @param Conn          Connection Object
     * @param LROHandle     Handle to the LRO Object
     */

    public static native void beginDeleteLRO(Connection Conn, long LROHandle)
    throws EssGServerException;


    /**
     * Drill across to another cube.
     *
     *@param Conn                connection handle
     *@param SrcDataRange        source range
     *@param TgtDataRange        target range
     *@param dataRange           ranges
     *@param option              drill across option
     *
     *@exception EssGServerException
     */

    public static native void beginDrillAcross(Connection Conn,
            long SrcDataRange,
            long TgtDataRange,
            EssGDataRange[] dataRange,
            long option) throws EssGServerException;


    /**
     * Perform drill or launches an LRO that is linked to the current row and column.
     *
     *@param Conn                  connection
     *@param dataRange             LRO info
     *@param option                drill or LRO
     *
     *@exception EssGServerException
     */
    public static native void beginDrillOrLink(Connection Conn,
            EssGDataRange[] dataRange,
            long option) throws EssGServerException;

    
    /**
     * Locks the active grid.
     *
     * @param Conn Connection Object
     */

    public static native void beginLock(Connection Conn)
    throws EssGServerException;


    /**
     * Sets the view mode for updates.
     *
     * @param Conn Connection Object
     * @param option Update view option
     */
    public static native void beginUpdate(Connection Conn, long option)
    throws EssGServerException;


    /**
     * Retrieves the cell value of a piece of dimensionality or a full tuple.
     *
     * @throws EssGServerException
     *              RALNETIA EDS Engine error
     *
     * @return value
     * @param Conn connection
     * @param dimensions List of dimensions
     *
     */

    public static native EssGValue cell(Connection Conn, String[] dimensions)
    throws EssGServerException;


    /**
     * Connects a Grid object to the OLAP engine.
     *
     *@exception EssGServerException
     *@param Conn connection
     *@param userName User name
     *
     *@param password Password
     *@param server Server name
     *@param application Application name
     *@param database Database name
     *@param protocol Protocol
     */


    public static native void connect(Connection Conn,
            String server,
            String application,
            String database,
            String userName,
            String password,
            long protocol)
    throws EssGServerException;


    /**
     * Deletes the specified Linked Reporting Object.
     *
     * @param Conn                  Connection Object
     * @param LROHandle             Handle to the LRO
     */
    public static native void deleteLRO(Connection Conn, long LROHandle)
    throws EssGServerException;


    /**
     * Get a Handle to a new DTAPI grid
     *
     * @return handle
     * @param Conn Connection
     * @param Range Range
     */

    public static native long dtBeginDrillThrough(Connection Conn,
            EssGDataRange[] Range)
    throws EssGServerException;


    /**
     * Log into the drill through reporting option in a DTAPI grid
     * @param handle Drill through handle
     */

    public static native void dtConnect(long handle)
    throws EssGServerException;


    /**
     * Disconnect from a drill through report
     * @param handle Drill through handle
     */

    public static native void dtEndDrillThrough(long handle)
    throws EssGServerException;


    /**
     * Execute drill through reporting
     * @param handle Drill through handle
     * @param ReportId Report Id
     */

    public static native void dtExecuteReport(long handle, long ReportId)
    throws EssGServerException;

    public static native EssGDTData[] dtGetData(Connection con, long handle)
    throws EssGServerException;

    public static native EssGDTHeader[] dtGetHeader(Connection con, long handle)
    throws EssGServerException;

    public static native EssGDTInfo dtGetInfo(long handle)
    throws EssGServerException;

    public static native EssGDataRange[] dtGetReportData(Connection con, long handle)
    throws EssGServerException;

    public static native EssGDTReport[] dtListReports(Connection con, long handle)
    throws EssGServerException;


    /**
     * Get the report count
     * @param Conn Connection
     * @param Range Range
     */

    public static native short dtReportCount(Connection Conn,
            EssGDataRange[] Range)
    throws EssGServerException;


    /**
     * Get a Handle to a new DTAPI grid
     * @param Conn Connection
     * @param Range Range
     */

    public static native long dtRequestDrillThrough(Connection Conn,
            EssGDataRange[] Range)
    throws EssGServerException;


    /**
     * Set connectivity info for the drill through reporting
     * @param handle Drill through handle
     * @param info connection info handle
     */

    public static native void dtSetInfo(long handle, EssGDTInfo info)
    throws EssGServerException;

    public static native EssGCellLinkResults getCellLinkResults(Connection con)
    throws EssGServerException;

    public static native EssGDataPointResults getDataPointResults(Connection con)
    throws EssGServerException;


    /**
     * Get the description of a linked partition
     * @param Con Connection
     * @param Hpartition Partition handle
     *
     */

    public static native EssGConnectInfo getLinkedPartitionDesc(Connection Con, long Hpartition)
    throws EssGServerException;


    /**
     * Launches an LRO that is attached to a specified cell or range on the grid.
     *
     *@param Conn             Connection Object
     *@param LROhandle        Handle to the LRO
     *@param LROname          Name of the LRO
     *@param option           option
     *
     *@exception EssGServerException
     */
    public static native void getLRO(Connection Conn,
            long LROhandle,
            String LROname,
            long option) throws EssGServerException;


    /**
     * Retrieves the specified LRO Desc.
     *
     *@exception EssGServerException
     *@param Conn Connection
     *@param LROHandle LRO handle
     */
    public static native EssGLRODesc getLRODesc(Connection Conn, long LROHandle)
    throws EssGServerException;


    /**
     * Creates an EssGrid object on the EssGrid server.
     *
     * @exception EssGServerException            Exception in grid's initialization.
     *
     * @param   Conn       The connection object
     * @return             A handle to the grid.
     */

    public static native long newGrid(Connection Conn)
    throws EssGServerException;

    public static native String[] getMemberInfo(Connection Conn,
            String member,
            short option,
            boolean clear)
    throws EssGServerException;


    /**
     * Logs in and sets a new Ralnetia password.
     *
     * @param Conn          Connection object
     * @param UserName      Ralnetia User Name
     * @param oldPass       Old password
     * @param newPass       New password
     * @param AppName       Name of the application the user wants to log on to
     * @throws EssGServerException            If an Ralnetia error occurs
     *
     */

    public static native void loginSetPass(Connection Conn,
            String UserName,
            String oldPass,
            String newPass,
            String AppName) throws EssGServerException;


    /**
     * Sets a new directory path where your Ralnetia EDS files are located.
     *
     * @param  pathname   The new path location of the directory where your Ralnetia EDS files are located.
     */

    public static native void setPath(String pathname)
    throws EssGServerException;


    /**
     * Unlocks the grid.
     *
     */

    public static native void unlock(Connection Conn)
    throws EssGServerException;


    /**
     * Closes the connection to the OLAP engine.
     *
     * @param Conn              A connection object.
     *
     */

    public static native void term(Connection Conn)
    throws EssGServerException;


    /**
     * Updates a Linked Reporting Object.
     *
     * @param  Conn         Connection object
     * @param  desc         LRODesc structure containing the LRO's properties.
     * @param  option       Update option.
     * @param  LROHandle    Handle to the LRO
     */

    public static native void updateLRO(Connection Conn,
            long LROHandle,
            EssGLRODesc desc,
            long option)
    throws EssGServerException;


    /**
     * Returns the version number of the Grid API.
     *
     * @exception EssGServerException            Ralnetia Grid exception
     *
     * @return The version number of the the API in use.
     */

    public static native long version()
    throws EssGServerException;
    
    
    /**
     * Returns Server Login ID
     *
     * @return The Server Login ID associated with the connection.
     *
     */

    public static native int getLoginID(long serverHandle);
    
    
    /**
     * Returns Server Port
     *
     * @return The Server Port
     *
     */

    public static native int getServerPort(long serverHandle);
    
    
    /**
     * Computes keep-only locally on outlineData through EssKROnlyOp instead of through a server
     * round trip. dimHint is not passed on in this overload.
     */
    public static EssGValue[][] performLocalKeepOnly(Connection con, 
        EssGDataRange[] ranges, long dimHint, 
        EssGValue[][] outlineData) 
        throws EssGServerException {
        // Operation code handed to EssKROnlyOp; the remove-only variant below passes 113 instead.
        int operation = 112;
        EssKROnlyOp keepOp = new EssKROnlyOp(con, outlineData, 
            ranges, operation);
        return keepOp.SSExtract();
    }
    
    
    /**
     * Local remove-only; it is identical to performLocalKeepOnly except for the operation code.
     */
    public static EssGValue[][] performLocalRemoveOnly(Connection con, 
        EssGDataRange[] ranges, long dimHint, 
        EssGValue[][] outlineData) 
        throws EssGServerException {
        int operation = 113;
        EssKROnlyOp keepOp = new EssKROnlyOp(con, outlineData, 
            ranges, operation);
        return keepOp.SSExtract();
    }
    
    
    /**
     * The cell at (row, column) is wrapped as a 1x1 range. Extraction must run before
     * performDataPoint reads its results.
     */
    public static EssGDataPointResults performLocalDataPoint(Connection conn, 
        long row, long column, EssGValue[][] outlineData) 
        throws EssGServerException {
        String[] outStr = null;
        short state = 1;
        int operation = 144;
        EssGDataRange[] ranges = null;
        ranges = new EssGDataRange[1]; 
        ranges[0] = new EssGDataRange (row, column, 1, 1);
        EssKROnlyOp keepOp = new EssKROnlyOp(conn, outlineData, 
            ranges, operation);
        keepOp.SSExtract();
        outStr = keepOp.performDataPoint();
        // Both null and an empty result are reported as an error rather than returned as empty
        // results.
        if((outStr == null) || (outStr.length == 0))
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, 
                "EssgGetDataPointResults only valid for data point operation");
        // The state passed back is always 1.
        return new EssGDataPointResults(outStr, state);
    }
    
    /**
     * Outline-handle variant backed by SSExt. conn must be non-null and handle non-zero; both are
     * checked before any SSExt work starts.
     */
    public static EssGValue[][] performLocalKeepOnly(Connection conn, 
        long handle, EssGDataRange[] range, long dimHint, 
        EssGValue[][] outlineData) throws EssGServerException {
        SSExt ssExt = null;
        if (conn == null)
            throw new EssGServerException ("Null Connection object.");
        if (handle == 0)
            throw new EssGServerException ("Null Outline handle.");
        int operation = 1007;
        ssExt = new SSExt(conn, handle, outlineData, 
            range, operation, dimHint);
        // The operand is fixed at 1 for local keep/remove/data-point calls.
        return ssExt.SSExtract(1);
    }
    
    public static EssGValue[][] performLocalRemoveOnly(Connection conn, 
        long handle, EssGDataRange[] range, long dimHint, 
        EssGValue[][] outlineData) throws EssGServerException {
        SSExt ssExt = null;
        if (conn == null)
            throw new EssGServerException ("Null Connection object.");
        if (handle == 0)
            throw new EssGServerException ("Null Outline handle.");
        int operation = 1008;
        ssExt = new SSExt(conn, handle, outlineData, 
            range, operation, dimHint);
        return ssExt.SSExtract(1);
    }
    
    
    /**
     * Same checks as the handle-based keep-only. The cell becomes a 1x1 range and dimHint is fixed
     * at 0.
     */
    public static EssGDataPointResults performLocalDataPoint(Connection conn, 
        long handle, long row, long column, 
        EssGValue[][] outlineData) 
        throws EssGServerException {
        SSExt ssExt = null;
        if (conn == null)
            throw new EssGServerException ("Null Connection object.");
        if (handle == 0)
            throw new EssGServerException ("Null Outline handle.");
        String[] outStr = null;
        short state = 1;
        int operation = 1015;
        EssGDataRange[] ranges = null;
        ranges = new EssGDataRange[1]; 
        ranges[0] = new EssGDataRange (row, column, 1, 1);
        long dimHint = 0;
        ssExt = new SSExt(conn, handle, outlineData, 
            ranges, operation, dimHint);
        // Must precede getLocalDataPointResults, which reads what this extraction produced.
        ssExt.SSExtract(1);
        outStr = ssExt.getLocalDataPointResults();
        if((outStr == null) || (outStr.length == 0))
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDFUNCTION, 4L, 
                "EssgGetDataPointResults only valid for data point operation");
        return new EssGDataPointResults(outStr, state);
    }
    

  
    /**
     * Splits through EssSplitQuery with no ranges and the fixed values 16 and 3; missingVal is not
     * passed on. Merge the resulting Vector with mergeSplitOpResults(Vector).
     */
    public static Vector splitGrid(Connection conn, 
        EssGValue[][] gridValues, int missingVal) 
        throws EssGServerException {
        EssSplitQuery essQuery = new EssSplitQuery(conn, gridValues, 
            null, 16);
        return essQuery.splitGrid(3);
    }
    

    
    /**
     * Only operation codes 1, 3, 5, 7, 8 and 9 are accepted; anything else throws before SSExt is
     * built. cost goes into the constructor slot the other SSExt calls use for dimHint.
     */
    public static EssGValue[][][] splitGrid(Connection conn, 
        long outlineHandle, int operation, EssGValue[][] gridValues, 
        EssGDataRange[] range, long cost, int operand) 
        throws EssGServerException {
        SSExt ssExt = null;
        if (conn == null)
            throw new EssGServerException ("Null Connection object.");
        if (outlineHandle == 0)
            throw new EssGServerException ("Null Outline handle.");
        // only these operation codes can be split
        if ((operation != 1)   && 
            (operation != 8)  && 
            (operation != 7) && 
            (operation != 9) && 
            (operation != 3)     &&
            (operation != 5))
            throw new EssGServerException 
                ("This operation is not supported for splitting.");
        ssExt = new SSExt(conn, outlineHandle, gridValues, 
            range, operation, cost);
        // Must run before getSplitGrids, which returns the grids this extraction produced.
        ssExt.SSExtract(operand);
        return ssExt.getSplitGrids();
    }
    
    /**
     * Merges the Vector produced by splitGrid(conn, gridValues, missingVal) using EssSplitQuery.
     */
    public static EssGValue[][] mergeSplitOpResults(Vector opResults) 
        throws EssGServerException {
        return EssSplitQuery.mergeSplitOpResults(opResults);
    }
    
    /**
     * Merges the three-dimensional array from the outline-handle splitGrid using EssSplitQuery2;
     * the two merge forms are not interchangeable.
     */
    public static EssGValue[][] mergeSplitOpResults(EssGValue[][][] opResults) 
        throws EssGServerException {
        return EssSplitQuery2.mergeSplitOpResults(opResults);
    }
}
