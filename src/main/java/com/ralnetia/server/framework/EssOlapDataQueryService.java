/*
 * Each public method except initAPI routes a grid, drill-through, LRO or report call to one of two
 * back ends, depending on the static s_direct flag: EssGAPI when it is false and EssGAPIDir when
 * it is true. initAPI reads two boolean properties under a lock, initialises the chosen API and
 * then sets s_inited, so later calls skip that work. Connection handles travel as plain Object,
 * and each method casts them to Connection or EssGConnection for the current mode, so a handle
 * only works in the mode that opened it. Some operations reach only the EssGAPI side: in direct
 * mode they do nothing, return null or 0, or throw EssGServerException. execReportUsingMainApi
 * builds report text through the main API rather than the grid API.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssGAPI;
import com.ralnetia.services.olap.grid.EssGCellLinkResults;
import com.ralnetia.services.olap.grid.EssGConnectInfo;
import com.ralnetia.services.olap.grid.EssGDTData;
import com.ralnetia.services.olap.grid.EssGDTHeader;
import com.ralnetia.services.olap.grid.EssGDTInfo;
import com.ralnetia.services.olap.grid.EssGDTReport;
import com.ralnetia.services.olap.grid.EssGDataPointResults;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGLRODesc;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;
import com.ralnetia.services.olap.grid.grid_direct.EssGAPIDir;
import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;

import java.util.Vector;

public class EssOlapDataQueryService {
    /**
     * Becomes true only after the chosen API's initAPI has returned without throwing. If that call
     * throws, the flag stays false and the next initAPI call runs the whole initialisation again.
     */
    public static boolean s_inited = false;
    /**
     * Monitor used only by initAPI. new Boolean creates a separate instance here rather than
     * reusing a shared constant, so only initAPI callers contend on it.
     */
    public static Boolean s_initLock = new Boolean(true);
    /**
     * Mode switch read by every public method except initAPI: false selects EssGAPI with
     * Connection handles and true selects EssGAPIDir with EssGConnection handles. It stays false
     * until initAPI reads the property. Because it is public and writable, changing it after
     * handles exist would make later casts throw ClassCastException.
     */
    public static boolean s_direct = false;
    /**
     * Read only by the six-argument openConnection, and only after s_direct has already been found
     * true.
     */
    public static boolean s_useJavaAgent = false;

    /**
     * Needs to run before the other methods so that s_direct reflects configuration. Once s_inited
     * is set, later calls return at once, so property changes made after the first successful call
     * have no effect here.
     */
    public static void initAPI(RalnetiaProperties ralnetiaProperties) throws EssException, EssGException {
        // The unlocked check lets callers skip the lock after initialisation. The repeated check
        // inside the lock stops a thread that waited on the lock from initialising the API a
        // second time.
        if (!s_inited) {
            synchronized (s_initLock) {
                if (!s_inited) {
                    // Both flags are assigned before either API is initialised. If the init call
                    // below throws, s_direct already holds the configured mode even though
                    // s_inited is still false.
                    s_direct = ralnetiaProperties.getBooleanValue("service.olap.queryAccelerator.enable");
                    s_useJavaAgent = ralnetiaProperties.getBooleanValue("srini.useJavaAgent");
                    if (!s_direct) {
                        EssGAPI.initAPI();
                    } else {
                        EssLoggingService.sm_logForSrini("\nSR> Grid Dir == true\n");
                        // Only one of the two APIs is ever initialised by this method, so the
                        // other back end's initAPI is never run from here.
                        EssGAPIDir.initAPI();
                    }
                    s_inited = true;
                }
            }
        }
    }

    /**
     * Three routes produce the handle: EssGAPI when not direct; openConnectionWithoutAgent when
     * direct and s_useJavaAgent is set; otherwise EssGAPIDir.openConnection. The returned Object
     * is the handle that the other methods here and closeConnection expect, and its runtime type
     * follows the mode.
     */
    public static Object openConnection(String userName, String password, String serverName, String appName, String dbName, boolean z) throws IllegalArgumentException, EssGServerException {
        if (!s_direct) {
            return EssGAPI.openConnection(userName, password, serverName, appName, dbName, z);
        }
        if (s_useJavaAgent) {
            // On this route z is not forwarded; the literal true is passed in its place. The login
            // id and port come from EssOlapMainService.s_tmpLogin, which must be non-null here, or
            // reading loginid throws NullPointerException.
            return EssGAPIDir.openConnectionWithoutAgent(userName, password, serverName, appName, dbName, true, EssOlapMainService.s_tmpLogin.loginid, EssOlapMainService.s_tmpLogin.port);
        }
        return EssGAPIDir.openConnection(userName, password, serverName, appName, dbName, z);
    }

    /**
     * Forwards j and j2 unchanged. Unlike the six-argument overload, it never consults
     * s_useJavaAgent and always calls EssGAPIDir.openConnection in direct mode.
     */
    public static Object openConnection(String userName, String password, String serverName, String appName, String dbName, long j, long j2, boolean z) throws IllegalArgumentException, EssGServerException {
        if (!s_direct) {
            return EssGAPI.openConnection(userName, password, serverName, appName, dbName, j, j2, z);
        }
        return EssGAPIDir.openConnection(userName, password, serverName, appName, dbName, j, j2, z);
    }

    /**
     * The cast happens before any close, so a handle opened in the other mode throws
     * ClassCastException and the connection is left as it was.
     */
    public static void closeConnection(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.closeConnection((Connection) obj);
        } else {
            EssGAPIDir.closeConnection((EssGConnection) obj);
        }
    }

    /**
     * Only the EssGAPI path acts. In direct mode the method returns without touching the handle,
     * while closeConnection does reach EssGAPIDir.
     */
    public static void synchronizedCloseConnection(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.synchronizedCloseConnection((Connection) obj);
        }
    }

    /**
     * Unlike openConnection, this is typed to return Connection, and in direct mode it returns
     * null without contacting any back end, so callers receive null whenever s_direct is true.
     */
    public static Connection openConnectionEDS(String str, String str2, String str3, String str4, String str5, boolean z) throws IllegalArgumentException, EssGServerException {
        if (!s_direct) {
            return EssGAPI.openConnectionEDS(str, str2, str3, str4, str5, z);
        }
        return null;
    }

    /**
     * Counterpart of openConnectionEDS: it forwards only when not direct, which matches the null
     * that openConnectionEDS hands out in direct mode.
     */
    public static void closeConnectionEDS(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.closeConnectionEDS((Connection) obj);
        }
    }

    /**
     * Like every handle-taking method below, this only casts and forwards. The class keeps no
     * per-connection state of its own, so whatever is open or pending is tracked by the back end
     * alone.
     */
    public static void disconnect(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.disconnect((Connection) obj);
        } else {
            EssGAPIDir.disconnect((EssGConnection) obj);
        }
    }

    public static void destroyGrid(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.destroyGrid((Connection) obj);
        } else {
            EssGAPIDir.destroyGrid((EssGConnection) obj);
        }
    }

    /**
     * The range goes in and the value grid comes back exactly as the back end produced them;
     * nothing is copied or converted here.
     */
    public static EssGValue[][] getRows(Object obj, EssGDataRange essGDataRange) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getRows((Connection) obj, essGDataRange);
        }
        return EssGAPIDir.getRows((EssGConnection) obj, essGDataRange);
    }

    public static void endOperation(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.endOperation((Connection) obj);
        } else {
            EssGAPIDir.endOperation((EssGConnection) obj);
        }
    }

    /**
     * The begin methods from here on forward the request, together with the option value j where
     * there is one. This class records no pending operation, so pairing them with sendData,
     * performOperation, getResults, cancelOperation or endOperation is left to callers and the
     * back end.
     */
    public static void beginConditionalRetrieve(Object obj, String str, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginConditionalRetrieve((Connection) obj, str, j);
        } else {
            EssGAPIDir.beginConditionalRetrieve((EssGConnection) obj, str, j);
        }
    }

    public static void beginConditionalZoomIn(Object obj, EssGDataRange essGDataRange, String str, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginConditionalZoomIn((Connection) obj, essGDataRange, str, j);
        } else {
            EssGAPIDir.beginConditionalZoomIn((EssGConnection) obj, essGDataRange, str, j);
        }
    }

    public static void beginRetrieve(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginRetrieve((Connection) obj, j);
        } else {
            EssGAPIDir.beginRetrieve((EssGConnection) obj, j);
        }
    }

    /**
     * Unlike the conditional zoom-in, which takes one range, this and the keep-only, remove-only
     * and zoom-out calls take an array of ranges and pass it through unchanged.
     */
    public static void beginZoomIn(Object obj, EssGDataRange[] essGDataRangeArr, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginZoomIn((Connection) obj, essGDataRangeArr, j);
        } else {
            EssGAPIDir.beginZoomIn((EssGConnection) obj, essGDataRangeArr, j);
        }
    }

    public static void beginZoomOut(Object obj, EssGDataRange[] essGDataRangeArr, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginZoomOut((Connection) obj, essGDataRangeArr, j);
        } else {
            EssGAPIDir.beginZoomOut((EssGConnection) obj, essGDataRangeArr, j);
        }
    }

    public static void beginKeepOnly(Object obj, EssGDataRange[] essGDataRangeArr, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginKeepOnly((Connection) obj, essGDataRangeArr, j);
        } else {
            EssGAPIDir.beginKeepOnly((EssGConnection) obj, essGDataRangeArr, j);
        }
    }

    public static void beginRemoveOnly(Object obj, EssGDataRange[] essGDataRangeArr, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginRemoveOnly((Connection) obj, essGDataRangeArr, j);
        } else {
            EssGAPIDir.beginRemoveOnly((EssGConnection) obj, essGDataRangeArr, j);
        }
    }

    /**
     * The two ranges keep their argument order in both back ends.
     */
    public static void beginPivot(Object obj, EssGDataRange essGDataRange, EssGDataRange essGDataRange2, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginPivot((Connection) obj, essGDataRange, essGDataRange2, j);
        } else {
            EssGAPIDir.beginPivot((EssGConnection) obj, essGDataRange, essGDataRange2, j);
        }
    }

    /**
     * The context handle comes from the Connection, and the report is always read in full (last
     * argument 0). Passing !isScriptText means that isScriptText false treats reportScript as a
     * report file name and isScriptText true treats it as report text. In direct mode the grid connection is itself a login of the direct
     * main API, which runs the report on it.
     */
    public static String execReportUsingMainApi(Object gridHandle, String reportScript, boolean isScriptText, String appName, String dbName) throws EssMAPIException, EssGServerException {
        if (!s_direct) {
            return getReportString(((Connection) gridHandle).getContextHandle(), appName, dbName, true, false, reportScript, !isScriptText, 0);
        }
        EssGConnection c = (EssGConnection) gridHandle;
        // In direct mode a file report hands the same EssGConnection to both handle parameters,
        // the way getReportString passes its context value twice to ReportFile. The text report
        // uses ReportComplete, which takes no application or database name.
        return isScriptText ? EssMAPIDir.ReportComplete(c, true, false, reportScript) : EssMAPIDir.ReportFileComplete(c, c, appName, dbName, reportScript, true, false);
    }

    // Runs a report through the main API, either from a report file (fromFile) or a report string;
    // with i == 0 every output chunk is read and concatenated.
    private static String getReportString(long context, String appName, String dbName, boolean expand, boolean preserveAM, String reportScript, boolean fromFile, int i) throws EssMAPIException, EssGServerException {
        // Holds the first output chunk and then each later chunk, until GetString returns null.
        String result;
        StringBuffer stringBuffer = null;
        if (fromFile) {
            // ReportFile returns nothing that is used here, so the first chunk is fetched
            // separately with GetString. The string branch instead receives its first chunk
            // directly from Report.
            EssOlapMainService.ReportFile(context, context, appName, dbName, reportScript, expand, preserveAM);
            result = EssOlapMainService.GetString(context);
        } else {
            result = EssOlapMainService.Report(context, expand, preserveAM, reportScript);
        }
        // Example: if the chunks are "A" and "B" and GetString then returns null, the buffer
        // collects "AB". If the very first chunk is already null, the loop never runs and the
        // result is the empty string rather than null.
        if (i == 0) {
            stringBuffer = new StringBuffer();
            while (result != null) {
                stringBuffer.append(result);
                result = EssOlapMainService.GetString(context);
            }
            result = stringBuffer.toString();
        }
        // When i is not 0, only the first chunk is returned, which may be null, and later chunks
        // are left for the caller to fetch.
        return result;
    }

    public static void beginReport(Object obj, String str, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginReport((Connection) obj, str, j);
        } else {
            EssGAPIDir.beginReport((EssGConnection) obj, str, j);
        }
    }

    public static void beginReportFile(Object obj, String str, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginReportFile((Connection) obj, str, j);
        } else {
            EssGAPIDir.beginReportFile((EssGConnection) obj, str, j);
        }
    }

    /**
     * The value grid is handed over as it is; nothing here checks its shape against the current
     * grid.
     */
    public static void sendData(Object obj, EssGValue[][] essGValueArr) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.sendData((Connection) obj, essGValueArr);
        } else {
            EssGAPIDir.sendData((EssGConnection) obj, essGValueArr);
        }
    }

    public static void performOperation(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.performOperation((Connection) obj);
        } else {
            EssGAPIDir.performOperation((EssGConnection) obj);
        }
    }

    public static void cancelOperation(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.cancelOperation((Connection) obj);
        } else {
            EssGAPIDir.cancelOperation((EssGConnection) obj);
        }
    }

    public static EssGDataRange getResults(Object obj) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getResults((Connection) obj);
        }
        return EssGAPIDir.getResults((EssGConnection) obj);
    }

    /**
     * Returns Object because the value's type depends on the option code s. Any mismatch is
     * reported by the back end through EssInvalidOptionException.
     */
    public static Object getGridOption(Object obj, short s) throws ClassNotFoundException, EssInvalidOptionException, EssGServerException {
        if (!s_direct) {
            return EssGAPI.getGridOption((Connection) obj, s);
        }
        return EssGAPIDir.getGridOption((EssGConnection) obj, s);
    }

    /**
     * Three setGridOption overloads take an int, a boolean or a String value. Only this int
     * overload also declares ClassNotFoundException.
     */
    public static void setGridOption(Object obj, short s, int i) throws ClassNotFoundException, EssInvalidOptionException, EssGServerException {
        if (!s_direct) {
            EssGAPI.setGridOption((Connection) obj, s, i);
        } else {
            EssGAPIDir.setGridOption((EssGConnection) obj, s, i);
        }
    }

    public static void setGridOption(Object obj, short s, boolean z) throws EssInvalidOptionException, EssGServerException {
        if (!s_direct) {
            EssGAPI.setGridOption((Connection) obj, s, z);
        } else {
            EssGAPIDir.setGridOption((EssGConnection) obj, s, z);
        }
    }

    public static void setGridOption(Object obj, short s, String str) throws EssInvalidOptionException, EssGServerException {
        if (!s_direct) {
            EssGAPI.setGridOption((Connection) obj, s, str);
        } else {
            EssGAPIDir.setGridOption((EssGConnection) obj, s, str);
        }
    }

    /**
     * Creates the link object described by essGLRODesc for the given ranges, with j passed
     * straight through.
     */
    public static void beginCreateLRO(Object obj, EssGDataRange[] essGDataRangeArr, EssGLRODesc essGLRODesc, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginCreateLRO((Connection) obj, essGDataRangeArr, essGLRODesc, j);
        } else {
            EssGAPIDir.beginCreateLRO((EssGConnection) obj, essGDataRangeArr, essGLRODesc, j);
        }
    }

    public static void beginDataPoint(Object obj, long j, long j2) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginDataPoint((Connection) obj, j, j2);
        } else {
            EssGAPIDir.beginDataPoint((EssGConnection) obj, j, j2);
        }
    }

    /**
     * Deleting by ranges works in both modes, whereas deleting one object by id through
     * beginDeleteLRO only reaches EssGAPI.
     */
    public static void beginDeleteLROs(Object obj, EssGDataRange[] essGDataRangeArr) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginDeleteLROs((Connection) obj, essGDataRangeArr);
        } else {
            EssGAPIDir.beginDeleteLROs((EssGConnection) obj, essGDataRangeArr);
        }
    }

    /**
     * In direct mode nothing is called, so a request made this way never reaches EssGAPIDir.
     */
    public static void beginDeleteLRO(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginDeleteLRO((Connection) obj, j);
        }
    }

    /**
     * Only the EssGAPI path acts; in direct mode all five arguments are ignored and the method
     * returns normally.
     */
    public static void beginDrillAcross(Object obj, long j, long j2, EssGDataRange[] essGDataRangeArr, long j3) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginDrillAcross((Connection) obj, j, j2, essGDataRangeArr, j3);
        }
    }

    public static void beginDrillOrLink(Object obj, EssGDataRange[] essGDataRangeArr, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginDrillOrLink((Connection) obj, essGDataRangeArr, j);
        } else {
            EssGAPIDir.beginDrillOrLink((EssGConnection) obj, essGDataRangeArr, j);
        }
    }

    public static void beginLock(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginLock((Connection) obj);
        } else {
            EssGAPIDir.beginLock((EssGConnection) obj);
        }
    }

    public static void beginUpdate(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.beginUpdate((Connection) obj, j);
        } else {
            EssGAPIDir.beginUpdate((EssGConnection) obj, j);
        }
    }

    /**
     * Looks up a single value from the array of member names, and returns whatever the back end
     * produces.
     */
    public static EssGValue cell(Object obj, String[] strArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.cell((Connection) obj, strArr);
        }
        return EssGAPIDir.cell((EssGConnection) obj, strArr);
    }

    public static void connect(Object obj, String str, String str2, String str3, String str4, String str5, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.connect((Connection) obj, str, str2, str3, str4, str5, j);
        } else {
            EssGAPIDir.connect((EssGConnection) obj, str, str2, str3, str4, str5, j);
        }
    }

    /**
     * Unlike beginDeleteLRO, this id-based delete reaches the back end in both modes.
     */
    public static void deleteLRO(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.deleteLRO((Connection) obj, j);
        } else {
            EssGAPIDir.deleteLRO((EssGConnection) obj, j);
        }
    }

    /**
     * Returns a long that the other drill-through methods take as their j argument. dtConnect,
     * dtEndDrillThrough, dtExecuteReport, dtGetInfo and dtSetInfo take only such longs and no
     * connection object, so for them no cast happens and only s_direct decides the target.
     */
    public static long dtBeginDrillThrough(Object obj, EssGDataRange[] essGDataRangeArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtBeginDrillThrough((Connection) obj, essGDataRangeArr);
        }
        return EssGAPIDir.dtBeginDrillThrough((EssGConnection) obj, essGDataRangeArr);
    }

    public static void dtConnect(long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.dtConnect(j);
        } else {
            EssGAPIDir.dtConnect(j);
        }
    }

    public static void dtEndDrillThrough(long j) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.dtEndDrillThrough(j);
        } else {
            EssGAPIDir.dtEndDrillThrough(j);
        }
    }

    public static void dtExecuteReport(long j, long j2) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.dtExecuteReport(j, j2);
        } else {
            EssGAPIDir.dtExecuteReport(j, j2);
        }
    }

    /**
     * This method and the other drill-through reads that take a connection object cast it in the
     * usual way, so they need a handle from the same mode that started the drill-through.
     */
    public static EssGDTData[] dtGetData(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtGetData((Connection) obj, j);
        }
        return EssGAPIDir.dtGetData((EssGConnection) obj, j);
    }

    public static EssGDTHeader[] dtGetHeader(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtGetHeader((Connection) obj, j);
        }
        return EssGAPIDir.dtGetHeader((EssGConnection) obj, j);
    }

    public static EssGDTInfo dtGetInfo(long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtGetInfo(j);
        }
        return EssGAPIDir.dtGetInfo(j);
    }

    public static EssGDataRange[] dtGetReportData(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtGetReportData((Connection) obj, j);
        }
        return EssGAPIDir.dtGetReportData((EssGConnection) obj, j);
    }

    public static EssGDTReport[] dtListReports(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtListReports((Connection) obj, j);
        }
        return EssGAPIDir.dtListReports((EssGConnection) obj, j);
    }

    /**
     * The count comes back as a short, just as the back end returns it.
     */
    public static short dtReportCount(Object obj, EssGDataRange[] essGDataRangeArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtReportCount((Connection) obj, essGDataRangeArr);
        }
        return EssGAPIDir.dtReportCount((EssGConnection) obj, essGDataRangeArr);
    }

    public static long dtRequestDrillThrough(Object obj, EssGDataRange[] essGDataRangeArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.dtRequestDrillThrough((Connection) obj, essGDataRangeArr);
        }
        return EssGAPIDir.dtRequestDrillThrough((EssGConnection) obj, essGDataRangeArr);
    }

    public static void dtSetInfo(long j, EssGDTInfo essGDTInfo) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.dtSetInfo(j, essGDTInfo);
        } else {
            EssGAPIDir.dtSetInfo(j, essGDTInfo);
        }
    }

    public static EssGCellLinkResults getCellLinkResults(Object obj) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getCellLinkResults((Connection) obj);
        }
        return EssGAPIDir.getCellLinkResults((EssGConnection) obj);
    }

    public static EssGDataPointResults getDataPointResults(Object obj) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getDataPointResults((Connection) obj);
        }
        return EssGAPIDir.getDataPointResults((EssGConnection) obj);
    }

    public static EssGConnectInfo getLinkedPartitionDesc(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getLinkedPartitionDesc((Connection) obj, j);
        }
        return EssGAPIDir.getLinkedPartitionDesc((EssGConnection) obj, j);
    }

    public static void getLRO(Object obj, long j, String str, long j2) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.getLRO((Connection) obj, j, str, j2);
        } else {
            EssGAPIDir.getLRO((EssGConnection) obj, j, str, j2);
        }
    }

    public static EssGLRODesc getLRODesc(Object obj, long j) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getLRODesc((Connection) obj, j);
        }
        return EssGAPIDir.getLRODesc((EssGConnection) obj, j);
    }

    /**
     * In direct mode no grid is created and the call always throws EssGServerException with a
     * fixed message, so callers in that mode get an exception rather than a grid id.
     */
    public static long newGrid(Object obj) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.newGrid((Connection) obj);
        }
        throw new EssGServerException("Internal error: Unexpected path.");
    }

    public static String[] getMemberInfo(Object obj, String str, short s, boolean z) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.getMemberInfo((Connection) obj, str, s, z);
        }
        return EssGAPIDir.getMemberInfo((EssGConnection) obj, str, s, z);
    }

    /**
     * The four strings are forwarded in order, and no check is made here on any of them.
     */
    public static void loginSetPass(Object obj, String str, String str2, String str3, String str4) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.loginSetPass((Connection) obj, str, str2, str3, str4);
        } else {
            EssGAPIDir.loginSetPass((EssGConnection) obj, str, str2, str3, str4);
        }
    }

    /**
     * Takes no handle, so it can be called before any connection is opened, but it still depends
     * on s_direct having been set by initAPI.
     */
    public static void setPath(String str) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.setPath(str);
        } else {
            EssGAPIDir.setPath(str);
        }
    }

    public static void unlock(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.unlock((Connection) obj);
        } else {
            EssGAPIDir.unlock((EssGConnection) obj);
        }
    }

    public static void term(Object obj) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.term((Connection) obj);
        } else {
            EssGAPIDir.term((EssGConnection) obj);
        }
    }

    public static void updateLRO(Object obj, long j, EssGLRODesc essGLRODesc, long j2) throws EssGServerException {
        if (!s_direct) {
            EssGAPI.updateLRO((Connection) obj, j, essGLRODesc, j2);
        } else {
            EssGAPIDir.updateLRO((EssGConnection) obj, j, essGLRODesc, j2);
        }
    }

    /**
     * Reports the version of whichever back end s_direct selects, so the result can differ between
     * modes.
     */
    public static long version() throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.version();
        }
        return EssGAPIDir.version();
    }

    /**
     * In direct mode this returns 0 without any lookup, so a caller cannot tell that 0 apart from
     * a login id of 0 reported by EssGAPI.
     */
    public static int getLoginID(long j) {
        if (!s_direct) {
            return EssGAPI.getLoginID(j);
        }
        return 0;
    }

    /**
     * Follows the same rule as getLoginID: 0 in direct mode, and otherwise EssGAPI's answer for j.
     */
    public static int getServerPort(long j) {
        if (!s_direct) {
            return EssGAPI.getServerPort(j);
        }
        return 0;
    }

    /**
     * The three performLocal operations work only through EssGAPI; in direct mode each throws
     * EssGServerException before any argument is used.
     */
    public static EssGValue[][] performLocalKeepOnly(Object obj, long j, EssGDataRange[] essGDataRangeArr, long j2, EssGValue[][] essGValueArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.performLocalKeepOnly((Connection) obj, j, essGDataRangeArr, j2, essGValueArr);
        }
        throw new EssGServerException("SR> Not implemented.");
    }

    public static EssGValue[][] performLocalRemoveOnly(Object obj, long j, EssGDataRange[] essGDataRangeArr, long j2, EssGValue[][] essGValueArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.performLocalRemoveOnly((Connection) obj, j, essGDataRangeArr, j2, essGValueArr);
        }
        throw new EssGServerException("SR> Not implemented.");
    }

    public static EssGDataPointResults performLocalDataPoint(Object obj, long j, long j2, long j3, EssGValue[][] essGValueArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.performLocalDataPoint((Connection) obj, j, j2, j3, essGValueArr);
        }
        throw new EssGServerException("SR> Not implemented.");
    }

    /**
     * Two splitGrid overloads return different shapes, a Vector or a three-level array. The two
     * mergeSplitOpResults overloads each take one of those shapes. All four only reach EssGAPI and
     * throw in direct mode.
     */
    public static Vector splitGrid(Object obj, EssGValue[][] essGValueArr, int i) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.splitGrid((Connection) obj, essGValueArr, i);
        }
        throw new EssGServerException("SR> Not implemented.");
    }

    public static EssGValue[][][] splitGrid(Object obj, long j, int i, EssGValue[][] essGValueArr, EssGDataRange[] essGDataRangeArr, long j2, int i2) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.splitGrid((Connection) obj, j, i, essGValueArr, essGDataRangeArr, j2, i2);
        }
        throw new EssGServerException("SR> Not implemented.");
    }

    /**
     * Takes the Vector shape returned by the three-argument splitGrid, passes it to EssGAPI, and
     * in direct mode throws before reading it.
     */
    public static EssGValue[][] mergeSplitOpResults(Vector vector) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.mergeSplitOpResults(vector);
        }
        throw new EssGServerException("SR> Not implemented.");
    }

    /**
     * Takes the three-level array returned by the seven-argument splitGrid. Like the other split
     * and merge calls, it has no direct-mode path.
     */
    public static EssGValue[][] mergeSplitOpResults(EssGValue[][][] essGValueArr) throws EssGServerException {
        if (!s_direct) {
            return EssGAPI.mergeSplitOpResults(essGValueArr);
        }
        throw new EssGServerException("SR> Not implemented.");
    }
}
