/*
 * Runs one data load into a cube's load buffer on its own thread and records how it ended, so the
 * buffer can be committed or aborted afterwards. The constructor, then setOlapInfo and optionally
 * setSize, must fill in the settings before start(), because loadData reads them to sign on,
 * connect, open the buffer and begin the load. run() turns any exception into FAILED_STATE and
 * keeps it. Once the thread has finished, bufferTerm() picks an action from the status and
 * abortOnError, terminates the buffer and then calls disconnect().
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;

public class EssDataloadInstance extends Thread {
    /**
     * Sent to loadBufferTerm in place of actionType whenever a buffer is to be aborted rather than
     * finished with the configured action.
     */
    private final long ESS_ASO_DATA_LOAD_BUFFER_ABORT = 2;
    private String rulesFile = null;

    private int dataFileType = 0;

    private String dataFile = null;

    private boolean abortOnError = false;

    private long duplicateAggregationMethod = 0;

    private long initOption = 0;

    /**
     * Passed to loadBufferInit; stays 0 unless setSize is called before the thread starts.
     */
    private long size = 0;

    private transient String UserName = null;

    private transient String Password = null;

    private long commitOption = 0;

    private long actionType = 0;

    private long termOption = 0;

    private String serverName = null;

    private transient String olapUserName = null;

    private transient String olapPassword = null;

    private transient boolean isPasswordToken = false;

    private String providerURL = null;

    private String appName = null;

    private String cubeName = null;

    /**
     * The same id is used for loadBufferInit, beginDataload and the one-argument bufferTerm; it is
     * 100 unless setOlapInfo supplies another.
     */
    private int BufferId = 100;

    public static final int YET_TO_START_STATE = 0;

    public static final int RUNNING_STATE = 1;

    public static final int COMPLETED_STATE = 2;

    public static final int FAILED_STATE = 3;// Exception occurred during

    // loadData

    private IEssCube cube = null;

    private IEssOlapServer olapSvr = null;

    private IRalnetia ess = null;

    /**
     * Moves from YET_TO_START_STATE to RUNNING_STATE only after loadBufferInit succeeds, then to
     * COMPLETED_STATE, or to FAILED_STATE from any point if loadData throws.
     */
    private int ImportThreadStatus = 0;

    private Exception threadException = null;

    /**
     * Null until a beginDataload call returns, so it stays null after a failed load.
     */
    private String[][] errors = null;

    public EssDataloadInstance(String rulesFile, int dataFileType, String dataFile, boolean abortOnError,
            long duplicateAggregationMethod, long initOption, String user, String passwd, long commitOption,
            long actionType, long termOption) {
        this.rulesFile = rulesFile;
        this.dataFileType = dataFileType;
        this.dataFile = dataFile;
        this.abortOnError = abortOnError;
        this.duplicateAggregationMethod = duplicateAggregationMethod;
        this.initOption = initOption;
        this.UserName = user;
        this.Password = passwd;
        this.commitOption = commitOption;
        this.actionType = actionType;
        this.termOption = termOption;
    }

    public void setOlapInfo(String serverName, String olapUserName, String olapPassword, boolean isPasswordToken,
            String providerURL, String appName, String cubeName, int BufferId) {
        this.serverName = serverName;
        this.olapUserName = olapUserName;
        this.olapPassword = olapPassword;
        this.isPasswordToken = isPasswordToken;
        this.providerURL = providerURL;
        this.appName = appName;
        this.cubeName = cubeName;
        this.BufferId = BufferId;
    }

    public void setBufferTermOptions(long commitOption, long actionType, long termOption) {
        this.commitOption = commitOption;
        this.actionType = actionType;
        this.termOption = termOption;
    }

    /**
     * Initializes the load buffer and loads the data into it.
     */
    public void loadData() throws EssException {
        /* Create the instance of the RALNETIA API */
        ess = IRalnetia.Home.create("12.2.1.1");

        // login and attach to OLAP Server
        olapSvr = (ess.signOn(olapUserName, olapPassword, isPasswordToken, null, providerURL))
                .getOlapServer(serverName);
        olapSvr.connect();

        // get a handle to cube
        IEssOlapApplication app = olapSvr.getApplication(appName);
        cube = app.getCube(cubeName);
        // The buffer is opened before the status changes, so a failure here leaves the status
        // unchanged until run() marks it failed.
        cube.loadBufferInit(BufferId, duplicateAggregationMethod, initOption, size);
        ImportThreadStatus = RUNNING_STATE;
        if (UserName != null && UserName.length() > 0 && Password != null && Password.length() > 0) {
            if (dataFile != null && dataFile.trim().length() > 0
                    && (dataFile.startsWith("FTP://") || dataFile.startsWith("ftp://"))) {
                errors = cube.beginDataload(rulesFile, 8, dataFile,
                        dataFileType, UserName, Password, abortOnError, BufferId);
            }

            else {
                errors = cube.beginDataload(rulesFile, 8, UserName, Password,
                        abortOnError, BufferId);
            }
        }

        else {
            // Without both credentials, the data file and its type are passed directly.
            errors = cube.beginDataload(rulesFile, 8, dataFile,
                    dataFileType, abortOnError, BufferId);
        }
        ImportThreadStatus = COMPLETED_STATE;
    }

    /**
     * Utility method which calls loadBufferTerm
     */
    public void bufferTerm() throws EssException {
        long[] bufferIds = { BufferId };
        // A running or failed load with abortOnError false is aborted if a cube handle was obtained,
        // and a completed one gets the configured actionType. Any other state terminates nothing.
        // If loadBufferTerm throws, disconnect is skipped.
        if (cube != null && (ImportThreadStatus == RUNNING_STATE || ImportThreadStatus == FAILED_STATE)
                && !abortOnError) {
            cube.loadBufferTerm(bufferIds, commitOption, ESS_ASO_DATA_LOAD_BUFFER_ABORT, termOption);
        } else if (ImportThreadStatus == COMPLETED_STATE) {
            // COMPLETED_STATE is set only after cube has been assigned in loadData, so cube is
            // non-null on this branch.
            cube.loadBufferTerm(bufferIds, commitOption, actionType, termOption);
        }
        disconnect();
    }

    /**
     * Terminates a caller-chosen set of buffers without disconnecting, and needs loadData to have
     * reached the point where cube is assigned.
     */
    public void bufferTerm(long[] bufferIds, boolean isCalcAgg) throws EssException {
        // No buffers to terminate.
        if (bufferIds.length == 0) {
            return;
        }
        if (isCalcAgg) {
            // Errors from finishing with the configured action reach the caller.
            cube.loadBufferTerm(bufferIds, commitOption, actionType, termOption);
        } else {
            try {
                // Abort errors are swallowed, so the abort path never throws.
                cube.loadBufferTerm(bufferIds, commitOption, ESS_ASO_DATA_LOAD_BUFFER_ABORT,
                        termOption);
            } catch (EssException e) {
                // ignore for now.
            }
        }
    }

    public void disconnect() {
        try {
            if (olapSvr != null && olapSvr.isConnected()) {
                olapSvr.disconnect();
            }
        }

        catch (EssException e) {
            // ignore it
        }

        // Kept in a separate try so that signing off is still attempted when the server disconnect
        // throws.
        try {
            if (ess != null && ess.isSignedOn()) {
                ess.signOff();
            }
        }

        catch (EssException e) {
            // ignore it
        }
    }

    @Override
    public void run() {
        try {
            // Catching Exception also covers runtime failures, so the thread never ends with the
            // status left unmarked.
            loadData();
        } catch (Exception e) {
            // the load failed part way, so buffers may be left open; keep the
            // state and the error so they can be terminated later
            ImportThreadStatus = FAILED_STATE;
            threadException = e;
        }
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getBufferId() {
        return BufferId;
    }

    public String[][] getLoadErrors() {
        return errors;
    }

    public boolean getAbortOnError() {
        return abortOnError;
    }

    public int getImportStatus() {
        return ImportThreadStatus;
    }

    public String getThreadError() {
        // Returns an empty string, not null, when the load raised nothing.
        return (threadException != null ? threadException.getMessage() : "");
    }
}
