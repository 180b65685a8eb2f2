package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.html.HTMLTableBuilder;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.xml.XmlToHtml;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Vector;

/**
 * This plugin keeps cube view connection contexts in a static table shared by all instances.
 * Callers refer to open views only by int handle.
 */
public class EssOrbPluginDirect extends EssOrbPlugin {

    /**
     * This is a fixed-capacity table of open cube view contexts, indexed by handle minus 100. A
     * null entry marks a free slot.
     */
    private static EssCubeViewConnCxt[] cxtTable;
    private static EssEngineContext engineContext;
    /**
     * new Boolean creates a distinct instance, so this lock object is not shared with
     * Boolean.TRUE. tableLock guards slot allocation in registerCxt.
     */
    private static Boolean tableLock = new Boolean(true);
    private static boolean apiReady = false;
    private static Boolean closeLock = new Boolean(true);
    /**
     * These code lists must be populated before any operation runs. A null array makes the
     * is...Code checks throw NullPointerException.
     */
    private static int[] retryCodes;
    private static int[] reconnectCodes;
    private static int[] failoverCodes;

        public int openCubeView(String server, String u, String p,
                                    EssCubeViewConnPool connPool)
                                        throws EssException {
            // Determine if server refers to a cluster
            EssCluster cluster = EssCubeViewCluster.getCluster(server);
            if (cluster == null) {
                throw new EssException("Cannot open cube view. " +
                                        "No matching cluster found.");
            }
            // The cluster component supplies the server, data source and provider, in that order.
            String[] component = (String[])cluster.getComponent();
            // checkCluster is false because the cluster has already been resolved here.
            return openCubeView(component[0], u, p, component[1], component[2],
                                                connPool, false);
        }

        public int openCubeView(String server, String u, String p,
                                String ds, String provider,
                                EssCubeViewConnPool connPool,
                                boolean checkCluster) throws EssException {
            int cubeViewHandle=0;
            // Failure to resolve a cluster, by null or by exception, is not an error. The
            // connection is then opened directly with the given server, data source and provider.
            if (checkCluster) {
                try {
                    EssCluster cluster =
                            EssCubeViewCluster.getCluster(server, ds, provider, u);
                    if (cluster == null) {
                        System.out.println("No matching cluster found. " +
                                            "Hence opening connection " +
                                            "directly...");
                    }
                    else {
                        String[] component = (String[])cluster.getComponent();
                        server = component[0];
                        ds = component[1];
                        provider = component[2];
                    }
                }
                catch (EssException ex) {
                    System.out.println(
                        "Cannot find matching cluster. Error: " +
                        ex.getMessage() +
                        " Hence opening connection directly...");
                }
            }
            try {
                // initAPI runs until it first succeeds. After a failure, apiReady stays false and
                // the next open tries again.
                if (!EssOrbPluginDirect.apiReady) {
                    EssOlapDataQueryService.initAPI(engineContext.config);
                    EssOrbPluginDirect.apiReady = true;
                }
            }
            catch (EssGException ex) {
                throw new EssException("Cannot open cube view. " +
                                        ex.toString());
            }
            // Try to open a dq api connection and cube view handle.
            Object obj = null;
            try {
                obj = EssOlapDataQueryService.openConnection(u, p, server,
                                                             ds, provider, true);
                EssCubeViewConnCxt cxt =
                    new EssCubeViewConnCxt(server, ds, provider, u, p, obj,
                                            connPool, false, readCubeViewProperties(obj));
                cubeViewHandle = registerCxt(cxt);
            }
            catch (Exception e) {
                // A connection opened before a later step failed is closed so that it is not left
                // open. Errors from that close are ignored so the original cause is reported.
                if (obj != null) {
                    try {
                        EssOlapDataQueryService.closeConnection(obj);
                    }
                    catch(Exception ignore){};
                }
                throw new EssException("Cannot open cube view. " + e.getMessage());
            }
            return cubeViewHandle;
        }

        public void emailCubeViewOutput(int hCubeView, String to, String cc,
                                        String bcc, String subject, String[][] cvOutput)
                                                    throws EssException {
            // Each recipient list is split on commas before sending.
            engineContext.msgSvc.send(null,
                EssObject.convStrToStrArr(to, ","),
                EssObject.convStrToStrArr(cc, ","),
                EssObject.convStrToStrArr(bcc, ","),
                subject,
                HTMLTableBuilder.buildHTMLTable("Report", cvOutput, 0, 1, 0),
                null );
        }

        public String getHtmlOutput(int hCubeView, String cxml)
                                throws EssException {
            try {
                RandomAccessFile raFile = new RandomAccessFile(
                                            "../data/demo.xsl", "r");
                // The stylesheet path is resolved against the process working directory. The whole
                // file is read into memory, and its length must fit in an int.
                byte[] buffer = new byte[(int)raFile.length()];
                raFile.readFully(buffer);
                raFile.close();
                // new String(byte[]) decodes the stylesheet with the platform default charset.
                return XmlToHtml.convert(cxml, new String(buffer));
            }
            catch (Exception e) {
                throw new EssException("Cannot get html output. " +
                                        e.getMessage());
            }
        }

        public String getHtmlOutput(int hCubeView, String[][] cvOutput)
                                        throws EssException {
            return HTMLTableBuilder.buildHTMLTable("HTML View", cvOutput,
                                                    0, 1, 0);
        }

        public void closeCubeView(int hCubeView) throws EssException {
            closeCubeView(hCubeView, false);
        }

        public void closeCubeView(int hCubeView, boolean forceClose)
                                                        throws EssException {
            try {
                // Closing a handle that is already closed finds a null context. The resulting
                // exception reaches the caller as "Cannot close cube view."
                EssCubeViewConnCxt cxt = getCxt(hCubeView);
                // clear the cache
                cxt.clearCacheIfCached();
                // check pooling
                if ((cxt.connPool != null) && !forceClose) {
                    if (!cxt.connPerOp) {
                        // release the connection into the pool
                        cxt.connPool.releaseConnection(cxt.connPoolObj);
                    }
                    else {
                        // drop the handle
                        closeConnFor_hCubeView(hCubeView);
                    }
                }
                else {
                    // The connection must be read before the slot is cleared. Once
                    // closeConnFor_hCubeView runs, getCxt returns null for this handle.
                    Object obj = getGridApiConn(hCubeView);
                    // drop the handle, then close the connection
                    closeConnFor_hCubeView(hCubeView);
                    if (obj != null) {
                        // Closing under closeLock means at most one thread at a time calls
                        // closeConnection through this class.
                        synchronized(closeLock) {
                            EssOlapDataQueryService.closeConnection(obj);
                        }
                    }
                }
            }
            catch (Exception e) {
                throw new EssException("Cannot close cube view. " +
                                        e.getMessage());
            }
        }

        // add a cubeview connection context to the connection context table
        private int registerCxt(EssCubeViewConnCxt cxt) throws EssException {
            synchronized (tableLock) {
                for (int i = 0; i < cxtTable.length; i++) {
                    if (cxtTable[i] == null) {
                        cxtTable[i] = cxt;
                        // A handle is the slot index plus 100, so slot 0 gives handle 100 and slot
                        // 3 gives handle 103. Every lookup subtracts the same offset, so it has to
                        // match in registerCxt, getCxt and closeConnFor_hCubeView.
                        return (i + 100);
                    }
                }
            }
            // This is reached only when every slot is taken. The message is thrown after tableLock
            // has been released.
            throw new EssException("Reached limit of allowable connections.");
        }

        /*
            read the cubeview context for a given cubeview handle
        */
        private EssCubeViewConnCxt getCxt(int cubeViewHandle)
                                        throws EssException {
            // Handles below 100 or past the end of the table are rejected. A handle inside the
            // range whose slot has been cleared returns null, and callers then fail when they
            // dereference it.
            if (cubeViewHandle < 100
                || cubeViewHandle - 100 >= cxtTable.length) {
                throw new EssException("Invalid cube view handle.");
            }
            return cxtTable[cubeViewHandle - 100];
        }

        /*
            read the grid api connection associated with the handle
        */
        private Object getGridApiConn(int cubeViewHandle)
                                        throws EssException {
            return getCxt(cubeViewHandle).gridApiConn;
        }

        /*
            Remove a cubeview handle's entry
            from the connection context table.
        */
        public void closeConnFor_hCubeView(int cubeViewHandle)
                                            throws EssException {
            if (cubeViewHandle < 100
                || cubeViewHandle - 100 >= cxtTable.length) {
                throw new EssException("Invalid cube view handle.");
            }
            cxtTable[cubeViewHandle - 100] = null;
        }

        public EssCubeViewProperties getCubeViewProperties(int hCubeView)
                                        throws EssException {
            return getCxt(hCubeView).cvProps;
        }

        // the short arguments are grid option ids of the data query service
        private EssCubeViewProperties readCubeViewProperties(Object gridApiConn)
                                        throws EssException {
            try {
                EssCubeViewProperties cvProps = new EssCubeViewProperties();
                // A missing value for any other option makes the cast or unboxing throw. That is
                // reported as "Cannot get cube view properties."
                cvProps.emptyGridError = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 21)).booleanValue();
                // The service reports drill level and indent style one-based, and they are stored
                // zero-based. A service value of 3 becomes 2, and applyCubeViewProperties adds the
                // 1 back.
                cvProps.drillLevel = (short)(((Short)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 1)).shortValue() - 1);
                cvProps.indentStyle = (short)(((Short)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 5)).shortValue() - 1);
                cvProps.aliasTable = (String)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 11);
                // Null alias table and latest member are normalised to "Default" and "". Readers
                // of these properties therefore never see null for them.
                if (cvProps.aliasTable == null) {
                    cvProps.aliasTable = "Default";
                }
                cvProps.latestMember = (String)EssOlapDataQueryService.
                                getGridOption(gridApiConn,
                                (short) 19);
                if (cvProps.latestMember == null) {
                    cvProps.latestMember = "";
                }
                cvProps.aliasNames = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 10)).booleanValue();
                cvProps.enableDatalessNavigation =
                                        ((Boolean)EssOlapDataQueryService.
                        getGridOption(gridApiConn,
                        (short) 23)).booleanValue();
                cvProps.drillOnLeaf = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 22)).booleanValue();
                cvProps.includeSelection = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 2)).booleanValue();
                cvProps.latest = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 18)).booleanValue();
                cvProps.repeatMemberNames = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 15)).booleanValue();
                cvProps.retainThread = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 20)).booleanValue();
                cvProps.withinSelectedGroup = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 4)).booleanValue();
                cvProps.selectionOnly = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 3)).booleanValue();
                cvProps.suppressMissing = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 6)).booleanValue();
                cvProps.suppressUnderscore = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 8)).booleanValue();
                cvProps.suppressZeros = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 7)).booleanValue();
                cvProps.updateMode = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 9)).booleanValue();
                cvProps.useBothForRowDims = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 14)).booleanValue();
                try {
                    // Option 24 is read separately, and any Throwable is ignored. A service that
                    // cannot supply it still yields a properties object, with this field left as
                    // the constructor set it.
                    cvProps.enableHybridAnalysis = ((Boolean)EssOlapDataQueryService.
                                getGridOption(gridApiConn,
                                (short) 24)).booleanValue();
                }
                catch (Throwable ignore) {}
                return cvProps;
            }
            catch (Exception e) {
                throw new EssException("Cannot get cube view properties. " +
                                        e.getMessage());
            }
        }

        public void setCubeViewProperties(int hCubeView, EssCubeViewProperties cvProps)
                                    throws EssException {
            EssCubeViewConnCxt cxt = getCxt(hCubeView);
            // In connection per operation mode no connection is held between operations. The
            // properties are only stored here and are applied in runOperation on the next call.
            if ((cxt.connPool != null) && cxt.connPerOp) {
                // cannot apply properties to the connection now.
                // carry forward the properties.
                cxt.cvProps = cvProps;
            }
            else {
                // apply properties
                applyCubeViewProperties(cxt.gridApiConn, cvProps);
                // carry forward the properties
                cxt.cvProps = cvProps;
            }
            cxt.clearCacheIfCachingDisabled();
        }

        private void applyCubeViewProperties(Object gridApiConn, EssCubeViewProperties cvProps)
                                            throws EssException {
            try {
                // Current values are read first so that only options that differ are written.
                // Unchanged options cause no setGridOption call.
                EssCubeViewProperties currVals =
                                readCubeViewProperties(gridApiConn);
                if (cvProps.emptyGridError != currVals.emptyGridError) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 21,
                        cvProps.emptyGridError);
                }
                if (cvProps.drillLevel != currVals.drillLevel) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 1,
                        cvProps.drillLevel + 1);
                }
                if (cvProps.indentStyle != currVals.indentStyle) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 5,
                        cvProps.indentStyle + 1);
                }
                // Alias table and latest member are compared ignoring case. A null requested value
                // leaves the current setting unchanged.
                if ((cvProps.aliasTable != null)
                    && (currVals.aliasTable != null)
                    && !cvProps.aliasTable.equalsIgnoreCase(currVals.aliasTable)) {
                        EssOlapDataQueryService.setGridOption(gridApiConn,
                            (short) 11,
                            cvProps.aliasTable);
                }
                if (cvProps.aliasNames != currVals.aliasNames) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 10,
                        cvProps.aliasNames);
                }
                if (cvProps.enableDatalessNavigation !=
                                currVals.enableDatalessNavigation) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 23,
                        cvProps.enableDatalessNavigation);
                }
                if (cvProps.latest != currVals.latest) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 18,
                        cvProps.latest);
                }
                if ((cvProps.latestMember != null)
                    && (currVals.latestMember != null)
                    && !cvProps.latestMember.equalsIgnoreCase(currVals.latestMember)) {
                        EssOlapDataQueryService.setGridOption(gridApiConn,
                            (short) 19,
                            cvProps.latestMember);
                }
                if (cvProps.includeSelection != currVals.includeSelection) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 2,
                        cvProps.includeSelection);
                }
                if (cvProps.repeatMemberNames != currVals.repeatMemberNames) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 15,
                        cvProps.repeatMemberNames);
                }
                if (cvProps.withinSelectedGroup != currVals.withinSelectedGroup) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 4,
                        cvProps.withinSelectedGroup);
                }
                if (cvProps.selectionOnly != currVals.selectionOnly) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 3,
                        cvProps.selectionOnly);
                }
                if (cvProps.suppressMissing != currVals.suppressMissing) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 6,
                        cvProps.suppressMissing);
                }
                if (cvProps.suppressUnderscore != currVals.suppressUnderscore) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 8,
                        cvProps.suppressUnderscore);
                }
                if (cvProps.suppressZeros != currVals.suppressZeros) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 7,
                        cvProps.suppressZeros);
                }
                if (cvProps.useBothForRowDims != currVals.useBothForRowDims) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 14,
                        cvProps.useBothForRowDims);
                }
                // Option 24 is written in its own guard, so a failure to set it does not abort the
                // other options.
                try {
                    if (cvProps.enableHybridAnalysis != currVals.enableHybridAnalysis) {
                        EssOlapDataQueryService.setGridOption(gridApiConn,
                            (short) 24,
                            cvProps.enableHybridAnalysis);
                    }
                }
                catch (Throwable ignore){}
            }
            catch (Exception e) {
                throw new EssException("Cannot set cube view properties. " +
                                        e.getMessage());
            }
        }

        public Vector convEssGValueArrArr_to_Vector(EssGValue[][] cvGValues)
                                            throws Exception {
            // The result holds three parallel rc by cc arrays in this order: attribute values,
            // cell type bytes and display strings.
            Vector cvValues = new Vector(3);

            int rc = cvGValues.length;
            // Column count is taken from row 0, so rows are assumed to be at least that long. An
            // empty outer array throws ArrayIndexOutOfBoundsException.
            int cc = cvGValues[0].length;

            int[][] gvInfo = new int[rc][cc];
            byte[][] outTypes = new byte[rc][cc];
            String[][] output = new String[rc][cc];

            for (int r = 0; r < rc; r++) {
                for (int c = 0; c < cc; c++) {
                    // Null cells are skipped and keep the defaults 0, 0 and null.
                    if (cvGValues[r][c] != null) {
                        gvInfo[r][c] = cvGValues[r][c].getAttributesValue();
                        outTypes[r][c] = (byte)cvGValues[r][c].
                                                    getCellTypebyValue();
                        EssDatatype celltype = cvGValues[r][c].
                                                    getCellType();
                        EssGValue elem = cvGValues[r][c];
                        // BLANK and ZERO cells both display as "". For any other unlisted type,
                        // only a String value is kept.
                        if (celltype == EssDatatype.BLANK) output[r][c] = "";
                        else if (celltype == EssDatatype.MEMBER)
                            output[r][c] = (String)elem.getValue();
                        else if (celltype == EssDatatype.DOUBLE)
                            output[r][c] = ((Double)elem.getValue()).toString();
                        else if (celltype == EssDatatype.LONG)
                            output[r][c] = ((Long)elem.getValue()).toString();
                        else if (celltype == EssDatatype.ZERO) output[r][c] = "";
                        else {
                            Serializable temp = (Serializable)elem.getValue();
                            if ((temp != null ) && (temp instanceof String))
                                output[r][c] = (String)elem.getValue();
                            else output[r][c] = "";
                        }
                    }
                }
            }
            cvValues.addElement(gvInfo);
            cvValues.addElement(outTypes);
            cvValues.addElement(output);
            return cvValues;
        }

        public String convEssGValueArrArr_to_String(EssGValue[][] cvGValues)
                                            throws Exception {
            int rc = cvGValues.length;
            int cc = cvGValues[0].length;
            int[][] gvInfo = new int[rc][cc];
            byte[][] outTypes = new byte[rc][cc];
            String[][] output = new String[rc][cc];
            String cvValues = "";
            for (int r = 0; r < rc; r++) {
                for (int c = 0; c < cc; c++) {
                    gvInfo[r][c] = cvGValues[r][c].getAttributesValue();
                    outTypes[r][c] = (byte)cvGValues[r][c].
                                                getCellTypebyValue();
                    EssDatatype celltype = cvGValues[r][c].
                                                getCellType();
                    EssGValue elem = cvGValues[r][c];
                    // Unlike the Vector variant, a null cell here throws NullPointerException, and
                    // ZERO cells display as "0".
                    if (celltype == EssDatatype.BLANK) output[r][c] = "";
                    else if (celltype == EssDatatype.MEMBER)
                        output[r][c] = (String)elem.getValue();
                    else if (celltype == EssDatatype.DOUBLE)
                        output[r][c] = ((Double)elem.getValue()).toString();
                    else if (celltype == EssDatatype.LONG)
                        output[r][c] = ((Long)elem.getValue()).toString();
                    else if (celltype == EssDatatype.ZERO) output[r][c] = "0";
                    else {
                        Serializable temp = (Serializable)elem.getValue();
                        if ((temp != null ) && (temp instanceof String))
                            output[r][c] = (String)elem.getValue();
                        else output[r][c] = "";
                    }
                    // Cells are emitted row by row, each followed by a newline. A 1 by 2 grid
                    // holding "A" and 5.0 produces "A\n5.0\n" before the closing tags.
                    cvValues += output[r][c] + "\n";
                }
            }
            return (cvValues + "</CellData></Root>");
        }

        public Vector performCubeViewOperation(int hCubeView, boolean clientCache,
                                                String[][] cvInput,
                                                byte[][] cvInputTypes, short operation,
                                                EssGridRange[] ranges, Serializable options,
                                                int locOption) throws EssException {
            // Repeat the operation if failover is applicable
            EssException ex = null;
            // The operation is attempted at most 10 times, and only failover error codes cause
            // another attempt. Any other error is thrown on the first occurrence.
            int loop = 10;
            while (loop-- > 0) {
                try {
                    return runOperation(hCubeView, clientCache, cvInput, cvInputTypes,
                                        operation, ranges, options, locOption);
                }
                catch (EssException e) {
                    int errCode =  e.getCode();
                    if (isFailoverCode(errCode)) {
                        // failover applicable.
                        ex = e;
                        System.out.println("OLAP Error " + errCode + ": " +
                            EssErrorMessages.getOlapMessage(errCode) +
                            "\nRetrying the operation on the next " +
                            "component in the cluster...");
                        // failover may be applicable. loop again.
                        continue;
                    }
                    else {
                        // failover not applicable
                        throw e;
                    }
                }
            }
            // This is reached only when all 10 attempts failed with failover codes. The last of
            // those exceptions is rethrown.
            throw ex;
        }

        private boolean isRetryableCode(int errCode) {
            // This is a linear scan, so duplicate codes in the list are harmless.
            for (int i = 0; i < retryCodes.length; i++) {
                if (retryCodes[i] == errCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isReconnectCode(int errCode) {
            for (int i = 0; i < reconnectCodes.length; i++) {
                if (reconnectCodes[i] == errCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isFailoverCode(int errCode) {
            for (int i = 0; i < failoverCodes.length; i++) {
                if (failoverCodes[i] == errCode) {
                    return true;
                }
            }
            return false;
        }

        private Vector runOperation(int hCubeView, boolean clientCache,
                                        String[][] cvInput,
                                        byte[][] cvInputTypes, short operation,
                                        EssGridRange[] ranges, Serializable options,
                                        int locOption) throws EssException {

            EssCubeViewConnCxt cxt = null;
            Object obj = null;
            try {
                cxt = getCxt(hCubeView);

                // Reject Update/Lock/Unlock (operations 9, 6, 7) if the
                // component is a cluster and the cubeview works in
                // connection per operation mode.
                if (cxt.connPerOp
                    && ((operation == 9)
                    || (operation == 6)
                    || (operation == 7))
                    && cxt.connPool.isServiceComponentCluster()) {
                    throw new EssException("Operations Update/Lock/Unlock " +
                                "are not currently allowed in connection " +
                                "pool over cluster, when  operating in " +
                                "connection per operation mode.");
                }
                Object gridApiConn = null;
                if (cxt.connPool != null) {
                    if (cxt.connPerOp) {
                        obj = cxt.connPool.getConnection();
                        // The pool hands out a cube view handle, boxed as an Integer. Its own
                        // context in cxtTable holds the grid connection that is actually used.
                        gridApiConn = getCxt((Integer)obj).gridApiConn;
                        // apply properties
                        applyCubeViewProperties(gridApiConn, cxt.cvProps);
                    }
                    else {
                        gridApiConn = cxt.gridApiConn;
                        obj = cxt.connPoolObj;
                    }
                }
                else {
                    gridApiConn = cxt.gridApiConn;
                }

                try {
                    if (clientCache) {
                        System.out.println("\nUsing values from data query cache...");
                        // With clientCache set, the caller's cvInput and cvInputTypes are replaced
                        // by the values and types cached on this context.
                        cvInput = cxt.values;
                        cvInputTypes = cxt.types;
                    }
                    Vector ret = executeCubeViewOperation(cxt, gridApiConn, cvInput,
                                            cvInputTypes, operation, ranges,
                                            options,locOption);
                    // The cache is updated only after a successful first execution.
                    cxt.updateCacheIfCachingEnabled(ret, operation);
                    return ret;
                }
                catch (EssException ex) {
                    int errCode =  ex.getCode();
                    boolean retry  = isRetryableCode(errCode);
                    boolean reconnect = isReconnectCode(errCode);
                    if (retry || reconnect) {
                        // Retry only applies to pooled connections
                        if (cxt.connPool == null) {
                            throw ex;
                        }
                        if (reconnect) {
                            // try reconnecting
                            System.out.println("OLAP Error " +
                                        ex.getCode() + ": " +
                                        EssErrorMessages.getOlapMessage(ex.getCode()) +
                                        "\nReconnecting and retrying the " +
                                        "operation on the same component...");
                            // reOpenConnection returns a new pool object. obj is reassigned, so
                            // the finally block releases the reopened connection, not the old one.
                            obj = cxt.connPool.reOpenConnection(obj);
                            EssCubeViewConnCxt currCxt = getCxt((Integer)obj);
                            gridApiConn = currCxt.gridApiConn;
                            if (!cxt.connPerOp) {
                                currCxt.connPoolObj = obj;
                            }
                        }
                        else {
                            // try retrying
                            System.out.println("OLAP Error" + ex.getCode() + ": " +
                                        EssErrorMessages.getOlapMessage(ex.getCode()) +
                                        "\nRetrying the operation on the same " +
                                        "component...");
                        }
                        // Only one retry or reconnect is made. A second failure propagates from
                        // here, and its result does not go through updateCacheIfCachingEnabled.
                        return executeCubeViewOperation(cxt, gridApiConn, cvInput,
                                                cvInputTypes, operation, ranges,
                                                options,locOption);
                    }
                    throw ex;
                }
            }
            finally {
                // Only connection per operation mode borrows a connection per call. In the other
                // modes the connection stays held by the context until closeCubeView.
                if ((obj != null) && cxt.connPerOp) {
                    cxt.connPool.releaseConnection(obj);
                }
            }
        }

}
