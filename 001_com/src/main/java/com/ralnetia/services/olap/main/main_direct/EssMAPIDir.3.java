/*
 * Gives callers one static entry point to OLAP server operations: most methods forward their
 * arguments unchanged to EssAPISec, EssAPIFile, EssAPIApp, EssAPIData or EssAPIMCube, return
 * whatever those return, and let EssMAPIException pass straight through. The remaining code
 * rewrites server names used for partition connections. HostUpdate and adjustTargetServerName
 * treat an http name as a logical name when its URL path matches the discovery path, which comes
 * from the DISCOVERY_URL system property or defaults to "/ralnetia/agent". They resolve such a
 * name to a node through EssUtilsDir.resolveLogicalName. updateLocalhostORClusterToPhysicalHost
 * first swaps loopback spellings for the name from EssUtilsDir.getEssCsLocalHost, then resolves
 * non-URL names the same way, writing results back into the EssPart objects it is given. No
 * per-call state is kept; the static fields are three arrays of loopback spellings and some public
 * constants.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssFilterRow;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartDefConnect;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssRalnetiaNodeInfo;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEFINED;
import com.ralnetia.services.olap.main.EssPARTOTLCHGFILE;
import com.ralnetia.services.olap.main.EssPARTOTLQUERY;
import com.ralnetia.services.olap.main.EssPARTOTLREAD;
import com.ralnetia.services.olap.main.EssPARTOTLSELECTCHG;
import com.ralnetia.services.olap.main.EssPARTOTLSelectApply;
import com.ralnetia.services.olap.main.EssPARTREPL;
import com.ralnetia.services.olap.main.EssPartitionDefFileInfo;
import com.ralnetia.services.olap.main.EssSystemConfigInfo;
import com.ralnetia.services.olap.main.EssVARIABLE;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.net.MalformedURLException;
import java.net.URL;

public class EssMAPIDir {

    /**
     * Group renames go through the user-rename call in EssAPISec and differ only by the fixed last
     * argument (short) 2; both names are passed exactly as given.
     */
    public static void RenameGroup(Connection hConn, String oldExpr, String newExpr) throws EssMAPIException {
        EssAPISec.RenameUser(hConn, oldExpr, newExpr, (short) 2);
    }

    public static void ExportToFile(Connection hConn, String szAppName, String szDbName, String szFileName,
            short flags, short flagX) throws EssMAPIException {
        // Both flag words are forwarded untouched, so any meaning of flags and flagX is decided
        // inside EssAPIFile.
        EssAPIFile.ExportToFile(hConn, szAppName, szDbName, szFileName, flags, flagX);
    }

    public static void ParallelExportToFile(Connection hConn, String szAppName, String szDbName, String szFileName,
            short flags, short flagX, short numThreads, boolean isOutputData) throws EssMAPIException {
        // Same forwarding as ExportToFile plus the thread count and isOutputData; numThreads is
        // not checked here, so zero or negative values reach EssAPIFile as they are.
        EssAPIFile.ParallelExportToFile(hConn, szAppName, szDbName, szFileName, flags, flagX, numThreads, isOutputData);
    }

    /*
     * Ralnetia security APIs
     */

    public static String[] ListFilters(Connection conn, String szAppName, String szDbName) throws EssMAPIException {
        // The security wrappers from here on add no logic of their own: null handling and name
        // validation are whatever EssAPISec does with the arguments.
        return EssAPISec.ListFilters(conn, szAppName, szDbName);
    }

    public static EssFilter GetFilter(Connection conn, String szAppName, String szDbName, String szFilter)
            throws EssMAPIException {
        return EssAPISec.GetFilter(conn, szAppName, szDbName, szFilter);
    }

    public static EssFilterRow GetFilterRow(Connection conn) throws EssMAPIException {
        // Only the connection is passed, so which row comes back is decided inside EssAPISec from
        // that connection alone.
        return EssAPISec.GetFilterRow(conn);
    }

    public static void DeleteFilter(Connection conn, String szAppName, String szDbName, String szFilter)
            throws EssMAPIException {
        EssAPISec.DeleteFilter(conn, szAppName, szDbName, szFilter);

    }

    public static void CopyFilter(Connection conn, Connection hConnTarget, String szSrcAppName, String szSrcDbName,
            String szSrcFilter, String szTgtAppName, String szTgtDbName, String szTgtFilter) throws EssMAPIException {
        // conn goes with the szSrc names and hConnTarget with the szTgt names, so source and
        // target may be reached through different connections.
        EssAPISec.CopyFilter(conn, hConnTarget, szSrcAppName, szSrcDbName, szSrcFilter, szTgtAppName, szTgtDbName,
                szTgtFilter);
    }

    public static void SetFilter(Connection conn, String szAppName, String szDbName, String szFilter,
            boolean bExclusive, short flgX) throws EssMAPIException {
        // bExclusive and flgX are forwarded unchanged; this and CreateFilter take identical
        // arguments and differ only in the EssAPISec method they reach.
        EssAPISec.SetFilter(conn, szAppName, szDbName, szFilter, bExclusive, flgX);
    }

    public static void CreateExternalFilter(Connection conn, String szAppName, String szDbName, String szFilter,
            boolean bExclusive, short flgX, String szExternal) throws EssMAPIException {
        // Takes the same arguments as CreateFilter plus szExternal, which is appended last.
        EssAPISec.CreateExternalFilter(conn, szAppName, szDbName, szFilter, bExclusive, flgX, szExternal);

    }

    public static void InvalidateFilters(Connection conn, String szAppName, String szDbName, String[] filters)
            throws EssMAPIException {
        // The filters array is handed over as is; an empty or null array gets no special treatment
        // here.
        EssAPISec.InvalidateFilters(conn, szAppName, szDbName, filters);

    }

    public static void CreateFilter(Connection conn, String szAppName, String szDbName, String szFilter,
            boolean bExclusive, short flgX) throws EssMAPIException {

        EssAPISec.CreateFilter(conn, szAppName, szDbName, szFilter, bExclusive, flgX);

    }

    public static void SetFilterRow(Connection conn, String szFilterRow, short flags) throws EssMAPIException {
        EssAPISec.SetFilterRow(conn, szFilterRow, flags);
    }

    public static String[] GetFilterList(Connection conn, String szAppName, String szDbName, String szListName)
            throws EssMAPIException {
        return EssAPISec.GetFilterList(conn, szAppName, szDbName, szListName);
    }

    public static void SetFilterList(Connection conn, String szAppName, String szDbName, String szListName,
            String[] filterList) throws EssMAPIException {
        // filterList is passed through without copying or checks, so the array EssAPISec sees is
        // the caller's own.
        EssAPISec.SetFilterList(conn, szAppName, szDbName, szListName, filterList);
    }

    public static void RenameFilter(Connection conn, String szAppName, String szDbName, String szFilter,
            String szNewName) throws EssMAPIException {
        EssAPISec.RenameFilter(conn, szAppName, szDbName, szFilter, szNewName);
    }

    public static void VerifyFilter(Connection conn, String szAppName, String szDbName) throws EssMAPIException {
        EssAPISec.VerifyFilter(conn, szAppName, szDbName);
    }

    public static void VerifyFilterRow(Connection conn, String szFilterRow) throws EssMAPIException {
        EssAPISec.VerifyFilterRow(conn, szFilterRow);
    }

    /**
     * The Sync wrappers below each call the EssAPISec method of the same name, narrowed only by
     * whichever user, group or application name they take.
     */
    public static void SyncUser(Connection conn, String szUserLogin) throws EssMAPIException {
        EssAPISec.SyncUser(conn, szUserLogin);
    }

    public static void SyncUsers(Connection conn) throws EssMAPIException {
        EssAPISec.SyncUsers(conn);
    }

    public static void SyncGroups(Connection conn) throws EssMAPIException {
        EssAPISec.SyncGroups(conn);
    }

    public static void SyncUsersAndGroupsWithApp(Connection conn, String szAppName) throws EssMAPIException {
        EssAPISec.SyncUsersAndGroupsWithApp(conn, szAppName);
    }

    public static void SyncUserWithApp(Connection conn, String szUserLogin, String szAppName) throws EssMAPIException {
        EssAPISec.SyncUserWithApp(conn, szUserLogin, szAppName);
    }

    public static void SyncGroupWithApp(Connection conn, String szGroupLogin, String szAppName)
            throws EssMAPIException {
        EssAPISec.SyncGroupWithApp(conn, szGroupLogin, szAppName);

    }

    public static void ResyncSSSecurity(Connection conn) throws EssMAPIException {
        EssAPISec.ResyncSSSecurity(conn);
    }

    /*
     * Ralnetia Application APIs
     */

    public static EssDBINFO GetDatabaseInfo(Connection conn, String szAppName, String szDbName) throws EssMAPIException {
        // GetDatabaseInfo yields a single EssDBINFO while GetDatabaseInfoEx below yields an array;
        // both pass the same three arguments to EssAPIApp.
        return EssAPIApp.GetDatabaseInfo(conn, szAppName, szDbName);
    }

    public static EssDBINFO[] GetDatabaseInfoEx(Connection conn, String szAppName, String szDbName)
            throws EssMAPIException {
        return EssAPIApp.GetDatabaseInfoEx(conn, szAppName, szDbName);
    }

    public static String GetDatabaseNote(Connection conn, String szAppName, String szDbName) throws EssMAPIException {
        return EssAPIApp.GetDatabaseNote(conn, szAppName, szDbName);
    }

    public static void DeleteVariable(Connection conn, EssVARIABLE variable) throws EssMAPIException {
        // Variable calls go to EssAPISec, not EssAPIApp, even under this heading; the EssVARIABLE
        // object carries whatever identifies the variable.
        EssAPISec.DeleteVariable(conn, variable);
    }

    public static EssVARIABLE GetVariable(Connection conn, EssVARIABLE variable) throws EssMAPIException {
        return EssAPISec.GetVariable(conn, variable);
    }

    /**
     * The passed EssVARIABLE serves as the query argument, and the array from EssAPISec is
     * returned unchanged.
     */
    public static EssVARIABLE[] ListVariables(Connection conn, EssVARIABLE variable) throws EssMAPIException {
        return EssAPISec.ListVariables(conn, variable);
    }

    public static void DeleteGroup(Connection conn, String szGroupName) throws EssMAPIException {
        EssAPISec.DeleteGroup(conn, szGroupName);
    }

    public static void DeleteFromGroup(Connection conn, String szGroupName, String szUserName) throws EssMAPIException {
        EssAPISec.DeleteFromGroup(conn, szGroupName, szUserName);
    }

    public static void CreateVariable(Connection conn, EssVARIABLE variable) throws EssMAPIException {
        EssAPISec.CreateVariable(conn, variable);
    }

    public static void CreateGroup(Connection conn, String szGroupName) throws EssMAPIException {
        EssAPISec.CreateGroup(conn, szGroupName);
    }

    public static void AddToGroup(Connection conn, String szGroupName, String szUserName) throws IllegalArgumentException,
            EssMAPIException {
        // IllegalArgumentException is declared in addition to EssMAPIException, but this wrapper
        // throws nothing itself; either can only come from EssAPISec.AddToGroup.
        EssAPISec.AddToGroup(conn, szGroupName, szUserName);
    }

    public static EssSystemConfigInfo GetSystemConfig(Connection conn) throws EssMAPIException {
        // Forwards to the lower-case getSystemConfig on EssAPISec and returns its result
        // unchanged.
        return EssAPISec.getSystemConfig(conn);
    }

    /*
     * Ralnetia Data APIs
     */

    public static void BuildDimStart(Connection hConn) throws EssMAPIException {

        // Takes only the connection, so anything this start call sets up is tied to that
        // connection or held inside EssAPIData.
        EssAPIData.BuildDimStart(hConn);
    }

    public static void Restructure(Connection hConn, short lHilType) throws EssMAPIException {

        // lHilType is forwarded unchanged to EssAPIData.Restructure.
        EssAPIData.Restructure(hConn, lHilType);
    }

    public static long PartitionApplyOtlChangeFile(Connection hConn, short lFlags, String[] szFileNames) throws EssMAPIException {
        // Partition calls from here forward to EssAPIMCube; the whole file-name array and lFlags
        // are passed, and the long EssAPIMCube gives back is returned.
        return EssAPIMCube.PartitionApplyOtlChangeFile(hConn, lFlags, szFileNames);
    }

    public static long PartitionCloseDefFile(Connection conn, int lHandle) throws EssMAPIException {
        // lHandle is the same int handle that PartitionReadDefFile and PartitionWriteDefFile take.
        return EssAPIMCube.PartitionCloseDefFile(conn, lHandle);
    }

    public static long PartitionReplaceDefFile(Connection conn) throws EssMAPIException {
        return EssAPIMCube.PartitionReplaceDefFile(conn);
    }

    public static short PartitionValidateLocal(Connection conn, short lLocalSide) throws EssMAPIException {
        return EssAPIMCube.PartitionValidateLocal(conn);
    }

    public static double PartitionGetAreaCellCount(Connection conn, String szArea) throws EssMAPIException {
        // The cell count is returned as the double EssAPIMCube gives, not narrowed to an integer
        // type.
        return EssAPIMCube.PartitionGetAreaCellCount(conn, szArea);
    }

    public static EssPartitionInfo[] PartitionGetList(Connection conn, EssPartSelection partSelection)
            throws EssMAPIException {
        return EssAPIMCube.PartitionGetList(conn, partSelection);
    }

    public static EssPARTOTLCHGFILE PartitionGetOtlChanges(Connection conn, EssPARTOTLQUERY partOtlQuery)
            throws EssMAPIException {
        return EssAPIMCube.PartitionGetOtlChanges(conn, partOtlQuery);
    }

    public static long PartitionGetReplCells(Connection conn, EssPARTREPL partRepl) throws EssMAPIException {
        return EssAPIMCube.PartitionGetReplCells(conn, partRepl);
    }

    public static EssPartitionDefFileInfo PartitionNewDefFile(Connection conn, String szPartDef,
            EssPARTCONNECTINFO partConnect, boolean bOverwrite) throws EssMAPIException {
        // bOverwrite is forwarded unchanged; whether an existing definition is replaced is decided
        // by EssAPIMCube.
        return EssAPIMCube.PartitionNewDefFile(conn, szPartDef, partConnect, bOverwrite);
    }

    public static EssPartitionDefFileInfo PartitionOpenDefFile(Connection conn, String szPartitionDef)
            throws EssMAPIException {
        return EssAPIMCube.PartitionOpenDefFile(conn, szPartitionDef);
    }

    public static long PartitionPurgeOtlChangeFile(Connection conn, EssPARTDEFINED partDefinition, long lFlags)
            throws EssMAPIException {
        return EssAPIMCube.PartitionPurgeOtlChangeFile(conn, partDefinition, lFlags);
    }

    public static EssPart PartitionReadDefFile(Connection conn, int lHandle) throws EssMAPIException {
        return EssAPIMCube.PartitionReadDefFile(conn, lHandle);
    }

    public static long PartitionResetOtlChangeTime(Connection conn, EssPARTDEFINED partDefinition,
            EssPARTDEFINED partDefinitionOld) throws EssMAPIException {
        return EssAPIMCube.PartitionResetOtlChangeTime(conn, partDefinition, partDefinitionOld);
    }

    public static long PartitionWriteDefFile(Connection conn, int lHandle, EssPart part) throws EssMAPIException {
        // Passes null for EssAPIMCube's fourth argument every time, so callers of this wrapper
        // cannot supply it.
        return EssAPIMCube.PartitionWriteDefFile(conn, lHandle, part, null);

    }

    public static void PartitionPutReplCells(Connection conn, EssPARTREPL partRepl) throws EssMAPIException {
        EssAPIMCube.PartitionPutReplCells(conn, partRepl);
    }

    public static void PartitionApplyOtlChangeRecs(Connection conn, EssPARTOTLSelectApply partChgSelectApply)
            throws EssMAPIException {
        EssAPIMCube.PartitionApplyOtlChangeRecs(conn, partChgSelectApply);
    }

    public static EssPARTOTLREAD PartitionReadOtlChangeFile(Connection conn, EssPARTOTLSELECTCHG partOtlChgSelect)
            throws EssMAPIException {
        return EssAPIMCube.PartitionReadOtlChangeFile(conn, partOtlChgSelect);
    }

    public static String HostUpdate(Connection conn, String inputhost, String pwd) throws EssMAPIException {
        // Starts as the input, so every path that does not resolve a discovery URL returns the
        // caller's string unchanged.
        String rethost = inputhost;

        try {
            // Only names starting with "http" (case-sensitive, which also covers "https") are
            // examined; plain host or host:port names go straight to the return. inputhost must
            // not be null, because startsWith is called on it.
            if (inputhost.startsWith("http")) {
                boolean bDiscoveryURL = false;

                try {
                    URL url = new URL(inputhost);
                    // Only the path is compared; scheme, host and port play no part in deciding
                    // whether this is a discovery URL.
                    String pathURL = url.getPath().trim();

                    if (pathURL.equalsIgnoreCase(getDiscoveryURL())) {
                        bDiscoveryURL = true;
                    }

                } catch (MalformedURLException ex) {
                    // A string that starts with "http" but does not parse leaves bDiscoveryURL
                    // false, so the input is returned rather than an error raised.
                    DsfLoggingService.sm_logDebug("EssMAPIDir#HostUpdate - alformedURLException exception -1");

                }

                if (bDiscoveryURL) {
                    EssRalnetiaNodeInfo resolveNodeInfo = null;

                    // Resolution uses the connection's user name and CSS token together with the
                    // caller's pwd; the final argument is true here, while
                    // updateLocalhostORClusterToPhysicalHost passes false.
                    resolveNodeInfo = EssUtilsDir.resolveLogicalName(conn.getUserName(), pwd,
                            conn.getCSSToken(), inputhost, true);

                    // The node from the resolver becomes the returned host in place of the URL.
                    rethost = resolveNodeInfo.getNode();
                }
            }

        } catch (EssException e) {
            // Any resolver failure is reported as message 1042006 with this connection's server
            // name as its argument.
            throw new EssMAPIException(new EssMessage(1042006, 4, conn.getServerName(), null));
        }

        DsfLoggingService.sm_logDebug("EssMAPIDir#HostUpdate : srchost =" + rethost);
        return rethost;
    }

    public static String adjustServerName(Connection srcConn, EssPartDefConnect tgtConn) throws EssMAPIException {
        // Taken before the overwrite below, so the caller receives the name as it was before
        // HostUpdate ran.
        String ret = tgtConn.getSvrName();
        // The target's own password is used with the source connection's user name and CSS token,
        // because HostUpdate takes those two from srcConn.
        String httpSrcHost = HostUpdate(srcConn, tgtConn.getSvrName(), tgtConn.getPassword());
        // Changes tgtConn in place: afterwards its server name is the resolved node, or the
        // unchanged name when it was not a discovery URL.
        tgtConn.setSvrName(httpSrcHost);

        return ret;
    }

    public static String adjustTargetServerName(Connection srcConn, EssPartDefConnect tgtPartDefConnect)
            throws EssMAPIException {
        // Default result is the current name, kept when the name is not http, is not a discovery
        // URL, or the resolver yields no node.
        String httpTgtHost = tgtPartDefConnect.getSvrName();
        EssRalnetiaNodeInfo resolveNodeInfo = null;

        try {
            if (tgtPartDefConnect.getSvrName().startsWith("http")) {

                boolean bDiscoveryURL = false;

                try {
                    URL url = new URL(tgtPartDefConnect.getSvrName());
                    String pathURL = url.getPath().trim();

                    if (pathURL.equalsIgnoreCase(getDiscoveryURL())) {
                        bDiscoveryURL = true;
                    }

                } catch (MalformedURLException ex) {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#HostUpdate - alformedURLException exception -1");

                }

                if (bDiscoveryURL) {

                    // A non-empty target password means resolving with the target's own
                    // credentials and no token; with a null or empty password the source
                    // connection's CSS token is supplied instead.
                    if (tgtPartDefConnect.getPassword() != null && tgtPartDefConnect.getPassword().length() > 0) {
                        resolveNodeInfo = EssUtilsDir.resolveLogicalName(
                                tgtPartDefConnect.getUserName(), tgtPartDefConnect.getPassword(), null,
                                tgtPartDefConnect.getSvrName(), true);

                    } else {
                        resolveNodeInfo = EssUtilsDir.resolveLogicalName(
                                tgtPartDefConnect.getUserName(), tgtPartDefConnect.getPassword(), srcConn.getCSSToken(),
                                tgtPartDefConnect.getSvrName(), true);
                    }

                    // A null info or null node leaves httpTgtHost at the original name, so the
                    // setSvrName below then writes back the same value.
                    if (resolveNodeInfo != null && resolveNodeInfo.getNode() != null) {
                        httpTgtHost = resolveNodeInfo.getNode();
                    }
                }

            }
        } catch (EssException e) {
            // The failure message carries the target's server name, whereas HostUpdate reports the
            // source connection's server name.
            throw new EssMAPIException(new EssMessage(1042006, 4, tgtPartDefConnect.getSvrName(), null));
        }

        // Read before setSvrName, so the returned value is the name before resolution, matching
        // what adjustServerName returns.
        String svrName = tgtPartDefConnect.getSvrName();

        tgtPartDefConnect.setSvrName(httpTgtHost);

        DsfLoggingService.sm_logDebug("EssMAPIDir#adjustTargetServerName : httpTgtHost =" + svrName);

        return svrName;
    }

    /**
     * Rewrites the header server and the first body connection server of both partition
     * definitions in place, first converting loopback names and then resolving non-URL names to a
     * node.
     */
    private static void updateLocalhostORClusterToPhysicalHost(Connection srcConn, EssPart sourcePart,
            EssPart targetPart) throws EssMAPIException {
        // Drives a two-pass loop: the test partSide++ == 0 is true after the first pass (0, then
        // 1) and false after the second, so the body runs exactly twice, first with part as source
        // and part2 as target, then swapped.
        short partSide = 0;
        EssPart part = sourcePart;
        EssPart part2 = targetPart;

        do {

            // A null side is skipped, but the loop still goes on to the other side.
            if (part != null) {

                // Partition Header Section
                if (part.getFileHeader() != null && part.getFileHeader().getServer() != null
                        && part.getFileHeader().getServer().length() > 0) {

                    DsfLoggingService
                            .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost : Actual host in Partition Header = "
                                    + part.getFileHeader().getServer());

                    // Loopback names are rewritten to the local host name before any resolution,
                    // so the resolver below never receives "localhost".
                    String tmpInputhost = convertLocalhostToPhySicalHost(part.getFileHeader().getServer());

                    DsfLoggingService
                            .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost : Converted host in Partition Header = "
                                    + tmpInputhost);

                    EssRalnetiaNodeInfo resolveNodeInfo = null;
                    // Host port should not get changed in url
                    boolean isUrl = false;
                    try {
                        URL url = new URL(tmpInputhost);
                        isUrl = true;
                    } catch (MalformedURLException ex) {
                        DsfLoggingService
                                .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost : No URL check for : "
                                        + tmpInputhost);
                    }

                    if (isUrl == false) {
                        try {
                            // The header name is resolved with the other side's credentials, taken
                            // from part2's first connection, plus the source connection's CSS
                            // token. This requires part2 and its getParts() to be non-null and
                            // non-empty.
                            resolveNodeInfo = EssUtilsDir.resolveLogicalName(
                                    part2.getParts()[0].getConnection().getUserName(), part2.getParts()[0]
                                            .getConnection().getPassword(), srcConn.getCSSToken(), tmpInputhost, false);

                            if (resolveNodeInfo != null && resolveNodeInfo.getNode() != null) {

                                String updatedInputhost = resolveNodeInfo.getNode();

                                DsfLoggingService
                                        .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost (Cluster): updatedInputhost = "
                                                + updatedInputhost);

                                part.getFileHeader().setServer(updatedInputhost);
                            } else {
                                // Using the non cluster server
                                DsfLoggingService
                                        .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost (Host:port) : inputhost = "
                                                + tmpInputhost);
                                // When the resolver yields no node, the header keeps the
                                // loopback-converted name rather than the name it had on entry.
                                part.getFileHeader().setServer(tmpInputhost);
                            }

                        } catch (EssException e) {
                            // Any resolver failure aborts the whole method with message 1042006
                            // for the source server; edits already made to the first side stay in
                            // place.
                            throw new EssMAPIException(new EssMessage(1042006, 4, srcConn.getServerName(), null));
                        }
                    } else {
                        // URLs are written back with only the loopback swap applied, so their port
                        // and path stay as they were.
                        part.getFileHeader().setServer(tmpInputhost);
                    }
                }

                // Partition Body Section
                if (part.getParts() != null && part.getParts()[0].getConnection() != null
                        && part.getParts()[0].getConnection().getSvrName() != null
                        && part.getParts()[0].getConnection().getSvrName().length() > 0) {

                    DsfLoggingService
                            .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost : Actual host in Partition Body = "
                                    + part.getParts()[0].getConnection().getSvrName());

                    String tmpInputhost = convertLocalhostToPhySicalHost(part.getParts()[0].getConnection()
                            .getSvrName());

                    DsfLoggingService
                            .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost : Converted host in Partition Body = "
                                    + tmpInputhost);

                    // Host port should not get changed in url
                    boolean isUrl = false;
                    try {
                        URL url = new URL(tmpInputhost);
                        isUrl = true;
                    } catch (MalformedURLException ex) {
                        DsfLoggingService
                                .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost : No URL check for : "
                                        + tmpInputhost);
                    }

                    if (isUrl == false) {
                        EssRalnetiaNodeInfo resolveNodeInfo = null;
                        try {
                            // Here the body's own first connection supplies the user name and
                            // password, unlike the header step, which uses the other side's.
                            resolveNodeInfo = EssUtilsDir.resolveLogicalName(part
                                    .getParts()[0].getConnection().getUserName(), part.getParts()[0].getConnection()
                                    .getPassword(), srcConn.getCSSToken(), tmpInputhost, false);

                            if (resolveNodeInfo != null && resolveNodeInfo.getNode() != null) {

                                String updatedInputhost = resolveNodeInfo.getNode();

                                DsfLoggingService
                                        .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost (Cluster): updatedInputhost = "
                                                + updatedInputhost);

                                part.getParts()[0].getConnection().setSvrName(updatedInputhost);
                            } else {
                                // Using the non cluster server
                                DsfLoggingService
                                        .sm_logDebug("EssMAPIDir#updateLocalhostORClusterToPhysicalHost (Host:port) : inputhost = "
                                                + tmpInputhost);
                                part.getParts()[0].getConnection().setSvrName(tmpInputhost);
                            }

                        } catch (EssException e) {
                            throw new EssMAPIException(new EssMessage(1042006, 4, srcConn.getServerName(), null));
                        }
                    } else {
                        part.getParts()[0].getConnection().setSvrName(tmpInputhost);
                    }
                }
            }

            // Swaps the sides for the second pass; part2 always refers to the side not being
            // edited.
            part = targetPart;
            part2 = sourcePart;
        } while (partSide++ == 0);
    }

    /**
     * Three arrays list the same loopback spellings in the same order: bare names for exact
     * matching and replacement, name plus colon for host:port strings, and name between "://" and
     * "/" for URLs.
     */
    private static String[] hostMatch = new String[] { "localhost", "127.0.0.1", "[::1]" };
    private static String[] hostPortMatch = new String[] { "localhost:", "127.0.0.1:", "[::1]:" };
    private static String[] httpMatch = new String[] { "://localhost/", "://127.0.0.1/", "://[::1]/" };

    private static boolean isLocalhost(String inputhost) {
        for (int i = 0; i < hostPortMatch.length; i++) {
            if (inputhost.contains(hostPortMatch[i])) {
                DsfLoggingService.sm_logDebug("EssMAPIDir#isLocalhost : localhost found (host:port) match for : "
                        + inputhost);

                return true;
            }
        }

        for (int i = 0; i < httpMatch.length; i++) {
            if (inputhost.contains(httpMatch[i])) {
                DsfLoggingService.sm_logDebug("EssMAPIDir#isLocalhost : localhost found (http) match for : "
                        + inputhost);

                return true;
            }
        }

        // Bare names are compared ignoring case, so "LOCALHOST" matches while "localhostx" falls
        // through to false.
        for (int i = 0; i < hostMatch.length; i++) {
            if (inputhost.equalsIgnoreCase(hostMatch[i])) {
                DsfLoggingService.sm_logDebug("EssMAPIDir#isLocalhost : localhost found (host) match for : "
                        + inputhost);
                return true;
            }
        }

        DsfLoggingService.sm_logDebug("EssMAPIDir#isLocalhost : No localhost found match for : " + inputhost);
        return false;
    }

    private static String replaceLocalhost(String inputhost, String toreplace) {
        DsfLoggingService.sm_logDebug("EssMAPIDir#replaceLocalhost : Actual host : " + inputhost);
        DsfLoggingService.sm_logDebug("EssMAPIDir#replaceLocalhost : fullQualifiedDomainName : " + toreplace);

        // Only the first spelling found, in array order, is replaced, but String.replace swaps
        // every occurrence of it. With local host H, "localhost:1423" becomes "H:1423" and
        // "[::1]:1423" also becomes "H:1423".
        for (int i = 0; i < hostMatch.length; i++) {
            if (inputhost.contains(hostMatch[i])) {
                return inputhost.replace(hostMatch[i], toreplace);
            }
        }

        return inputhost;
    }

    /**
     * Returns the input unchanged unless isLocalhost finds a loopback spelling, in which case that
     * spelling is replaced by the local host name.
     */
    private static String convertLocalhostToPhySicalHost(String inputhost) {
        String tmpInputhost = inputhost;

        if (isLocalhost(inputhost) == false) {
            DsfLoggingService
                    .sm_logDebug("EssMAPIDir#convertLocalhostToPhySicalHost : No localhost found ");

            return tmpInputhost;
        }

        DsfLoggingService
                .sm_logDebug("EssMAPIDir#convertLocalhostToPhySicalHost : localhost found ");

        // The replacement name is fetched from EssUtilsDir.getEssCsLocalHost on every call rather
        // than cached.
        tmpInputhost = replaceLocalhost(inputhost, EssUtilsDir.getEssCsLocalHost());

        return tmpInputhost;
    }

    private static String getDiscoveryURL() {
        DsfLoggingService.sm_logDebug("EssMAPIDir#getDiscoveryURL : Searching for discovery url ");

        // Read from JVM system properties, not environment variables, and re-read on every call.
        String discoveryURL = System.getProperty("DISCOVERY_URL");

        DsfLoggingService.sm_logDebug("EssMAPIDir#getDiscoveryURL : discovery url = " + discoveryURL);

        if (discoveryURL != null && discoveryURL.length() > 0) {

            try {
                URL url = new URL(discoveryURL);
                String pathURL = url.getPath().trim();

                return pathURL;
            } catch (MalformedURLException ex) {
                DsfLoggingService.sm_logDebug("EssMAPIDir#getDiscoveryURL : Discovery URL not correct ");
                // Malformed, unset and empty values all fall back to the same default path.
                return "/ralnetia/agent";
            }
        }

        return "/ralnetia/agent";
    }

    // Audit Trail flavors
    public static final short ESS_AUDIT_TRAIL_METADATA = 0;
    /**
     * The two audit trail flavor codes are shorts, 0 and 1, while the record limit of 5000 below
     * is an int.
     */
    public static final short ESS_AUDIT_TRAIL_DATA = 1;
    public static final int ESS_MAX_RECORD_AUDIT_TRAIL_SUPPORT = 5000;

}
