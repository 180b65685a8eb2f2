/*
 * Routes direct engine calls for an OLAP connection: most static methods here pass a Connection
 * and their arguments straight on to the report, calc, file, data-load, LRO and misc helper
 * classes, while the partition methods do real work. purgePartition calls getRemotePartitionInfo,
 * which reads the local partition file and uses findPartition and hostMatching to pick the
 * matching definition and its remote credentials. It then logs in to the remote database and looks
 * up the entry that points back at the local database, through findPartitionInfo. The remote
 * connection comes back through a one-element array, and purgePartition logs it out in its finally
 * block. The class declares no fields, so no state survives between calls.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssCalcLIST;
import com.ralnetia.api.datasource.EssLOADBUFFER;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartDef;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.server.framework.EssOlapMainService;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssRalnetiaNodeInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssLocationAlias;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEFINED;
import com.ralnetia.services.olap.main.EssUtils;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Every member is static, so callers use the class as a namespace and supply the connection that
 * each operation runs on.
 */
public class EssMAPIDir {

    // Stores the first definition of pPartition into partDefs, appends it to part,
    // or starts a new partition holding only that definition.
    private static EssPart FillPartition(EssPart part, 
                                         boolean endOfBlock, 
                                         boolean startOfBlock, 
                                         EssPartDef[] partDefs, 
                                         short modNumber, 
                                         EssPart pPartition) {
        // The result depends on the branch: endOfBlock leaves part as passed in, even if it is
        // null, and fills the caller's partDefs array instead, while the other two branches return
        // a part holding pPartition's first definition. pPartition must hold at least one
        // definition in every branch.
        EssPartDef[] partDefArray = null;

        // endOfBlock wins when both flags are true, and only this branch reads modNumber, as the
        // slot index in partDefs; the caller must size partDefs so that this index is in range.
        if (endOfBlock)
        {
            partDefs[modNumber] = pPartition.getParts()[0];
        }
        else if (startOfBlock)
        {
            // Here part must already exist; modNumber is reused as its current count, and the
            // change stays local because the parameter is a primitive.
            partDefArray = part.getParts();
            modNumber = part.getPartCount();
            

            // Grows by copying into a new array one slot longer, e.g. a part with 2 definitions
            // gets a length-3 array with the new definition at index 2 and a count of 3.
            EssPartDef[] partDefArray2 = new EssPartDef[modNumber + 1];
            
            for (short i = 0; i < modNumber; i ++)
                partDefArray2[i] = partDefArray[i];

            partDefArray2[modNumber] = pPartition.getParts()[0];
            part.setParts(partDefArray2);

            modNumber ++;
            part.setPartCount(modNumber);

            // Each appended definition also raises the part's maximum serial number by exactly
            // one.
            long maxSerial = part.getMaxSerialNo();
            part.setMaxSerialNo(maxSerial + 1);
            
            

        }
        else
        {

             // Neither flag set: the incoming part is discarded and a fresh one holds just the
             // first definition of pPartition.
             part = new EssPart();
            
            partDefArray = pPartition.getParts();
            modNumber = pPartition.getPartCount();
            EssPartDef[] partDefArray2 = new EssPartDef[1];
            partDefArray2[0] = partDefArray[0];
            part.setParts(partDefArray2);
            // The count is copied from pPartition rather than set to the one-element array length,
            // so it equals 1 only when pPartition itself held one definition.
            part.setPartCount(modNumber);

            
        }

        return part;
    }

    /**
     * Opens a connection to the database on the other side of a local partition and returns that
     * side's matching entry, with the direction flipped and pointing back at the local app and
     * database. The connection is returned through remoteConn[0], and the caller owns it and must
     * log it out. Throws EssMAPIException when the local definition or the remote entry cannot be
     * found.
     */
    private static EssPartitionInfo getRemotePartitionInfo(Connection parentConn, 
                                                           EssPartitionInfo localPartInfo, 
                                                           Connection[] remoteConn) 
                                                    throws EssMAPIException, 
                                                    EssException {
        String localAppName = parentConn.getAppName();
        String localDBName = parentConn.getDbName();
        String remoteAppName = localPartInfo.getAppName();
        String remoteDBName = localPartInfo.getDbName();
        String remoteHostName = localPartInfo.getSvrName();
        short dataDirection = localPartInfo.getDataDirection();
        short opType = localPartInfo.getOperationType();
        Connection lastConn = null;
        // Security mode 1 skips fetching a user token; any other mode fetches one on parentConn
        // before the partition file is read.
        long secMode = EssMAPIDir.GetRalnetiaSecurityMode(parentConn);

        if (secMode != 1L)
            EssMAPIDir.GetUserToken(parentConn);

        // The local host name comes from the partition file header rather than from the
        // connection, so later host comparisons use the name the file was written under.
        EssPart part = EssMAPIDir.ReadPartitionFile(parentConn, localAppName, localDBName, false);
        String localHostName = part.getFileHeader().getServer();
        // findPartition throws if no definition matches localPartInfo, so pDef is never null when
        // its stored remote credentials are read.
        EssPartDef pDef = findPartition(parentConn, part, localPartInfo);
        String remoteUser = pDef.getConnection().getUserName();
        String remotePwd = pDef.getConnection().getPassword();

        // When the remote server is judged to be the local host, a CSS token on the parent
        // connection is reused for the login instead of the stored credentials.
        if (hostMatching(parentConn, 
                         localHostName, 
                         parentConn.getUserName(), 
                         parentConn.getPassword(), 
                         remoteHostName, 
                         remoteUser, 
                         remotePwd))
        {

            String token = null;
            if( null != (token = parentConn.getCSSToken() ))
                lastConn = EssMAPIDir.LoginEx(localHostName, token, remoteAppName, remoteDBName);
            else
                lastConn = EssMAPIDir.Login(remoteHostName, remoteUser, remotePwd, remoteAppName, 
                                            remoteDBName);
        }
        else
        {
            lastConn = EssMAPIDir.Login(remoteHostName, remoteUser, remotePwd, remoteAppName, 
                                        remoteDBName);
        }

        EssMAPIDir.SetActive(lastConn, remoteAppName, remoteDBName);

        // Flips the direction so the remote list is searched for the opposite role, e.g. a local
        // data direction of 1 gives a lookup direction of 2, and any other value gives 1.
        short lookupMetaDirection = (short) (dataDirection == 1 ? 2 : 1);
        EssPartSelection lokupPartSel =
            new EssPartSelection(opType, lookupMetaDirection, (short)3);
        EssPartitionInfo[] lookupPInfos = 
            EssOlapMainService.PartitionGetList(lastConn.getContextHandle(), lokupPartSel);

        // The probe describes the local database as the remote side records it: local app,
        // database and server name, the same operation type and the flipped direction.
        EssPartitionInfo lookupPartInfo = new EssPartitionInfo();
        lookupPartInfo.setAppName(localAppName);
        lookupPartInfo.setDbName(localDBName);
        lookupPartInfo.setDataDirection(lookupMetaDirection);
        lookupPartInfo.setOperationType(opType);
        lookupPartInfo.setSvrName(localHostName);

        // The out-parameter is set only after the remote list has been fetched, before the search,
        // so the caller still receives the connection when findPartitionInfo throws.
        remoteConn[0] = lastConn;
        return findPartitionInfo(lookupPInfos, lookupPartInfo);
    }

    /**
     * Linear search returning the first entry whose server, app and database names all compare
     * equal under EssUtils.compareStrings and whose operation type and data direction are equal
     * too. A null array and an array with no match both throw the same EssMAPIException, with code
     * 1241128 and severity 4.
     */
    private static EssPartitionInfo findPartitionInfo(EssPartitionInfo[] pInfos, 
                                                      EssPartitionInfo pInfo) 
                                               throws EssMAPIException {
        EssPartitionInfo partInfo = null;
        boolean match = false;

        if (pInfos == null)
        {

            EssMessage mesg = new EssMessage(1241128, 
                                             4, 
                                             "can't open local partition definition file", 
                                             null);
            throw new EssMAPIException(mesg);
        }

        short k;
        int n = pInfos.length;

        for (k = 0; k < n; k ++)
        {
            if ((EssUtils.compareStrings(pInfos[k].getSvrName(), 
                                         pInfo.getSvrName(), 
                                         false) == 0) && 
                (EssUtils.compareStrings(pInfos[k].getAppName(), 
                                         pInfo.getAppName(), 
                                         false) == 0) && 
                (EssUtils.compareStrings(pInfos[k].getDbName(), 
                                         pInfo.getDbName(), 
                                         false) == 0) && 
                (pInfos[k].getOperationType() == pInfo.getOperationType()) && 
                (pInfos[k].getDataDirection() == pInfo.getDataDirection()))
            {
                match = true;
                break;
            }
        }

        // k still holds the index from the break, which is why the loop variable is declared
        // outside the loop.
        if (match == true)
        {
            partInfo = pInfos[k];
            return partInfo;
        }

         EssMessage mesg = new EssMessage(1241128, 
                                         4, 
                                         "can't open local partition definition file", 
                                         null);
        throw new EssMAPIException(mesg);

        
    }

    /**
     * Decides whether two server names refer to the same host, trying in order: an exact match
     * ignoring case and surrounding spaces; resolving a local discovery URL to a node name;
     * resolving a remote discovery URL; and finally prefix tests with the port stripped, first
     * from the local name and then from the remote one. Each later test is a prefix check, so the
     * local name need only begin with the remote one. The user and password arguments are used
     * only for the discovery lookups.
     */
    public static boolean hostMatching(Connection parentConn, 
                                       String localHostName, 
                                       String localUser, 
                                       String localPwd, 
                                       String remoteHostName, 
                                       String remoteUser, 
                                       String remotePwd) 
                                throws EssMAPIException {
        DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : conn user = " + parentConn.getUserName());
        DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : actualHost = " + localHostName);
        DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : userName = " + localUser);
        DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : hostToCompare = " + remoteHostName);
        DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : remoteUser = " + remoteUser);


        EssRalnetiaNodeInfo ralnetiaNodeInfo = null;
        int locHttpIdx = 0;
        URL httpURL = null;

        // Exact match: e.g. " Srv1 " and "srv1" both trim and lower-case to "srv1", so the method
        // returns true at once without any discovery lookup.
        if (localHostName.toLowerCase().trim().equalsIgnoreCase(remoteHostName.toLowerCase().trim()))
        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : succeeded (Exact match) : " + 
                                          localHostName + " ->and hostToCompare = " + remoteHostName);
            return true;
        }

        try
        {
            // Only an http-prefixed local name whose URL path equals the discovery path is
            // resolved; a malformed URL is only logged and leaves locHttpIdx at 0, so the name is
            // then compared as plain text.
            if (localHostName.startsWith("http"))
            {
                try
                {
                    httpURL = new URL(localHostName);

                    if (httpURL.getPath().trim().equalsIgnoreCase(getDiscoveryURL()))
                        locHttpIdx = 1;
                }
                catch (MalformedURLException mue)
                {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#MhostMatching - alformedURLException exception -1");
                }


                if (locHttpIdx != 0)
                {
                    ralnetiaNodeInfo = null;



                        // The local lookup uses the parent connection's user and CSS token
                        // together with the local password passed in.
                        ralnetiaNodeInfo = 
                                EssUtilsDir.resolveLogicalName(parentConn.getUserName(),
                                        localPwd, parentConn.getCSSToken(), localHostName, true);
                    
                    // localHostName is replaced by the resolved node even when the prefix test
                    // below fails, so the later port-stripping tests work on the node name.
                    localHostName = ralnetiaNodeInfo.getNode();

                    if (localHostName.toLowerCase().startsWith(
                                                               remoteHostName.toLowerCase()))
                    {
                        DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : succeeded (actualHost in http): actualHost = " + 
                                                      localHostName + " ->and hostToCompare = " + 
                                                      remoteHostName);

                        return true;
                    }
                }
            }
        }
        catch (EssException ee)
        {

            EssMessage msg = new EssMessage(1042006, 
                                            4, 
                                            parentConn.getServerName(), 
                                            null);
            throw new EssMAPIException(msg);
        }


        try
        {
            if (remoteHostName.startsWith("http"))
            {
                 
                // Resets the discovery flag so a local discovery URL found above does not make a
                // non-discovery remote URL look like one.
                locHttpIdx = 0;

                try
                {
                    httpURL = new URL(remoteHostName);

                    if (httpURL.getPath().trim().equalsIgnoreCase(getDiscoveryURL()))
                        locHttpIdx = 1;
                }
                catch (MalformedURLException mue)
                {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching - MalformedURLException exception -2");
                }

                if (locHttpIdx != 0)
                {
                    ralnetiaNodeInfo = null;



                        // With a non-empty remote password the lookup uses the stored remote
                        // credentials and no token; otherwise it falls back to the parent
                        // connection's CSS token.
                        if (remotePwd != null && remotePwd.length() > 0)                        
                            ralnetiaNodeInfo = EssUtilsDir.resolveLogicalName(remoteUser, remotePwd,
                                                                             null, remoteHostName, true);
                        else    
                            ralnetiaNodeInfo = EssUtilsDir.resolveLogicalName(remoteUser, remotePwd,
                                    parentConn.getCSSToken(), remoteHostName, true);

                    // If the lookup yields no node, remoteHostName keeps its URL form and matching
                    // goes on to the port-stripping tests.
                    if (ralnetiaNodeInfo != null && ralnetiaNodeInfo.getNode() != null)
                    {
                        remoteHostName = ralnetiaNodeInfo.getNode();

                        if (localHostName.toLowerCase().startsWith(
                                                                   remoteHostName.toLowerCase()))
                        {
                            DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : succeeded (hostToCompare in http): actualHost = " + 
                                                          localHostName + " ->and hostToCompare = " + 
                                                          remoteHostName);

                            return true;
                        }
                    }
                }
            }
        }
        catch (EssException ee)
        {

            EssMessage msg = new EssMessage(1042006, 
                                            4, 
                                            remoteHostName, 
                                            null);
            throw new EssMAPIException(msg);
        }

        // Strips a port from the local name at the first colon, e.g. "srv1:1423" against "srv1"
        // becomes "srv1" and matches; a colon at index 0 leaves the name whole.
        int hostIdx = localHostName.indexOf(':');

        if (hostIdx > 0)
            localHostName = localHostName.substring(0, hostIdx);

        if (localHostName.toLowerCase().startsWith(
                                                   remoteHostName.toLowerCase()))
        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : succeeded (actualhost:port) : " + 
                                          localHostName + " ->and hostToCompare = " + 
                                          remoteHostName);
            return true;
        }

        // Only if the local-only strip fails is the remote port removed as well, e.g. "srv1"
        // against "srv1:1423" matches on this second test.
        hostIdx = remoteHostName.indexOf(':');

        if (hostIdx > 0)
            remoteHostName = remoteHostName.substring(0, hostIdx);

        if (localHostName.toLowerCase().startsWith(
                                                   remoteHostName.toLowerCase()))
        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : succeeded (hostToCompare:port) : " + 
                                          localHostName + " ->and hostToCompare = " + 
                                          remoteHostName);
            return true;
        }
        else
        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#hostMatching : didn't succeed : " + 
                                          localHostName + " ->and hostToCompare = " + 
                                          remoteHostName);
            return false;
        }
    }

    /**
     * Searches the local partition file for the definition matching pInfo by server, app,
     * database, operation type and direction, and returns the first hit. A null partition and a
     * failed search both throw error 1241128. hostMatching errors from discovery lookups propagate
     * and end the search.
     */
    private static EssPartDef findPartition(Connection parentConn, 
                                            EssPart pPartition, 
                                            EssPartitionInfo pInfo) 
                                     throws EssMAPIException {
        EssPartDef partDef = null;
        boolean match = false;

        if (pPartition == null)
        {

            EssMessage mesg = new EssMessage(1241128, 
                                             4, 
                                             "can't open local partition definition file", 
                                             null);
            throw new EssMAPIException(mesg);
        }

        // Repeats the security-mode check so this lookup also works when called without
        // getRemotePartitionInfo having fetched the token.
        long secMode = EssMAPIDir.GetRalnetiaSecurityMode(parentConn);

        if (secMode != 1L)
            EssMAPIDir.GetUserToken(parentConn);

        EssPartDef[] partDefs = pPartition.getParts();
        short j;
        // The loop is bounded by the stored part count, not by the array length, so the two must
        // agree.
        short nPartDefs = pPartition.getPartCount();

        // operation type 8 compares server names literally instead of through hostMatching
        int appNameComp = (pInfo.getOperationType() == 8) ? 1 : 0;
    
        for (j = 0; j < nPartDefs; j ++)
        {
            if (appNameComp == 0)
            {
                // The definition's server is passed as the local host and pInfo's server as the
                // remote one, and the definition's own user and password fill both credential
                // pairs for any discovery lookup.
                if ((hostMatching(parentConn, 
                                  partDefs[j].getConnection().getSvrName(), 
                                  partDefs[j].getConnection().getUserName(), 
                                  partDefs[j].getConnection().getPassword(), 
                                  pInfo.getSvrName(), 
                                  partDefs[j].getConnection().getUserName(), 
                                  partDefs[j].getConnection().getPassword())) && 
                    (EssUtils.compareStrings(partDefs[j].getConnection().getAppName(), 
                                             pInfo.getAppName(), 
                                             false) == 0) && 
                    (EssUtils.compareStrings(partDefs[j].getConnection().getDbName(), 
                                             pInfo.getDbName(), 
                                             false) == 0) && 
                    (partDefs[j].getTypedata().getOperationType() == pInfo.getOperationType()) && 
                    (partDefs[j].getTypedata().getDirectionType() == pInfo.getDataDirection()))
                {
                    match = true;
                    break;
                }
            }
            else
            {

                // Every field here, including the server name, goes through
                // EssUtils.compareStrings, so no discovery lookup or port stripping takes place.
                if ((EssUtils.compareStrings(partDefs[j].getConnection().getAppName(), 
                                             pInfo.getAppName(), 
                                             false)) == 0 && 
                    (EssUtils.compareStrings(partDefs[j].getConnection().getSvrName(), 
                                             pInfo.getSvrName(), 
                                             false)) == 0 && 
                    (EssUtils.compareStrings(partDefs[j].getConnection().getDbName(), 
                                             pInfo.getDbName(), 
                                             false)) == 0 && 
                    (partDefs[j].getTypedata().getOperationType() == pInfo.getOperationType()) && 
                    (partDefs[j].getTypedata().getDirectionType() == pInfo.getDataDirection())) 
                {
                    match = true;
                    break;
                }
            }
        }

        if (match == true)
        {
            partDef = partDefs[j];
            return partDef;
        }

         EssMessage mesg = new EssMessage(1241128, 
                                         4, 
                                         "can't open local partition definition file", 
                                         null);
        throw new EssMAPIException(mesg);

        
    }

    /**
     * Purges partition outline change records on both sides of a partition up to the remote side's
     * last meta update time. It obtains the remote connection and entry through
     * getRemotePartitionInfo and purges first on that connection, then on parentConn. The remote
     * connection is always logged out, whether or not the purge succeeds.
     */
    public static void purgePartition(Connection parentConn, 
                                      EssPartitionInfo partInfo) 
                               throws EssMAPIException, 
                               EssException {
        short metaDirection = partInfo.getMetaDirection();
        short dataDirection = partInfo.getDataDirection();
        short opType = partInfo.getOperationType();
        boolean deleteIsRemote = false;
        Connection targetDbConn = null;
        Connection[] remoteConn = new Connection[1];

        try
        {
            EssPartitionInfo remotePartitionInfo = 
                getRemotePartitionInfo(parentConn, partInfo, remoteConn);
            // The remote connection is copied out here; if getRemotePartitionInfo threw before
            // setting it, remoteConn[0] is still null when the finally block logs it out.
            targetDbConn = remoteConn[0];

            long localTime = partInfo.getLastMetaUpdateTime();
            long remoteTime = remotePartitionInfo.getLastMetaUpdateTime();

            // With meta direction 2 the two timestamps swap roles, so remoteTime then holds the
            // local entry's time, e.g. local 500 and remote 900 give a purge time of 500.
            if (metaDirection == 2)
            {
                long temp = localTime;
                localTime = remoteTime;
                remoteTime = temp;
            }

            // Data direction 1 means the local side receives the purge marked direction 2 on the
            // remote connection; any other direction uses 1.
            if (dataDirection == 1)
            {
                deleteIsRemote = false;
            }
            else
            {
                deleteIsRemote = true;
            }

            // A purge time of zero or less means no purge happens on either side.
            if (remoteTime > 0L)
            {
                EssPARTDEFINED keyState = new EssPARTDEFINED();
                String srcServerName = partInfo.getSvrName();
                String srcApp = partInfo.getAppName();
                String srcDb = partInfo.getDbName();
                String destServerName = remotePartitionInfo.getSvrName();
                String destApp = parentConn.getAppName();
                String destDb = parentConn.getDbName();
                // For the remote purge the host database is the remote entry's server name paired
                // with the parent connection's app and database.
                keyState.setHostDatabase(new EssPARTCONNECTINFO(destServerName, 
                                                                destApp, destDb));
                keyState.setType(opType);

                if (deleteIsRemote)
                    keyState.setDirection((short)1);
                else
                    keyState.setDirection((short)2);

                EssAPIMCube.PartitionPurgeOtlChangeFile(targetDbConn, keyState, 
                                                        remoteTime);

                // The same keyState is then reused for the local purge, pointing at the
                // partition's source server, app and database, with the original data direction.
                keyState.setHostDatabase(new EssPARTCONNECTINFO(srcServerName, 
                                                                srcApp, srcDb));
                keyState.setType(opType);
                keyState.setDirection(dataDirection);
                EssAPIMCube.PartitionPurgeOtlChangeFile(parentConn, keyState, 
                                                        remoteTime);
            }
        }
        catch (EssMAPIException me)
        {
            // Rethrows as a new exception built from the message text, so callers see an
            // EssMAPIException carrying that text; EssException passes through unchanged.
            throw new EssMAPIException(me.getMessage());
        }
        finally
        {
            try 
            {
                // Logout failures are swallowed so they never replace the purge's own result or
                // exception.
                EssMAPIDir.Logout(remoteConn[0]);
            }
            catch (EssMAPIException me)
            {

            }
        }
    }

    /**
     * Both calc-list methods pass the server, database and name pattern through unchanged to the
     * security helper.
     */
    public static EssCalcLIST GetCalcList(Connection parentConn, 
                                          String server, 
                                          String db, 
                                          String patn) 
                                   throws EssMAPIException {
        return EssAPISec.GetCalcList(parentConn, server, db, patn);
    }

    public static EssCalcLIST GetCalcListEx(Connection parentConn, 
                                            String server, 
                                            String db, 
                                            String patn) 
                                     throws EssMAPIException {
        return EssAPISec.GetCalcListEx(parentConn, server, db, patn);
    }

    public static void ExecuteMdxQuery(Connection parentConn, 
                                       long hndl, 
                                       String mdxStmt) 
                                throws EssMAPIException {
        EssAPIRept.ExecuteMdxQuery(parentConn, hndl, mdxStmt);
    }

    public static void ReportFile(Connection parentConn, 
                                  Connection parentConn2, 
                                  String fileName, 
                                  String script, 
                                  String server, 
                                  boolean srcLocForScript, 
                                  boolean exec) 
                           throws EssMAPIException {

        EssAPIFile.ReportFile(parentConn, parentConn2, fileName, script, 
                              server, srcLocForScript, exec);
    }

    /**
     * Runs the report script; with bSetLineId set, the first output string is fetched and
     * returned, otherwise the result is null and any output is left for the caller to read.
     */
    public static String Report(Connection parentConn, 
                                boolean bSetLineId, 
                                boolean bExport, 
                                String reportScript) 
                         throws EssMAPIException {
        EssAPIRept.Report(parentConn, bSetLineId, bExport, reportScript);

        if (bSetLineId)
        {
            return EssAPIRept.GetString(parentConn);
        }

        return null;
    }

    public static void BeginReport(Connection parentConn, 
                                   boolean bSetLineId, 
                                   boolean bExport) 
                            throws EssMAPIException {
        EssAPIRept.BeginReport(parentConn, bSetLineId, bExport);
    }

    public static void EndReport(Connection parentConn) 
                          throws EssMAPIException {
        EssAPIRept.EndReport(parentConn);
    }

    /**
     * Returns whatever vector the report helper builds for the update; outputLockBlocks is passed
     * through unchanged.
     */
    public static Vector Update(Connection parentConn, 
                                boolean lock, 
                                boolean batch, 
                                String updateScript, 
                                boolean outputLockBlocks) 
                         throws EssMAPIException {
        return EssAPIRept.Update(parentConn, lock, batch, updateScript, outputLockBlocks);
    }

    public static void UpdateUtf8(Connection parentConn, 
                                  boolean lock, 
                                  boolean batch, 
                                  String updateScript, 
                                  boolean outputLockBlocks) 
                           throws EssMAPIException {
        EssAPIRept.UpdateUTF8(parentConn, lock, batch, updateScript, outputLockBlocks);
    }

    public static void BeginUpdate(Connection parentConn, 
                                   boolean lock, 
                                   boolean batch) 
                            throws EssMAPIException {
        EssAPIRept.BeginUpdate(parentConn, lock, batch);
    }

    public static void BeginUpdateUtf8(Connection parentConn, 
                                       boolean lock, 
                                       boolean batch) 
                                throws EssMAPIException {
        EssAPIRept.BeginUpdateUTF8(parentConn, lock, batch);
    }

    public static void EndUpdate(Connection parentConn) 
                          throws EssMAPIException {
        EssAPIRept.EndUpdate(parentConn);
    }

    public static void SendString(Connection parentConn, 
                                  String cmd) 
                           throws EssMAPIException {
        EssAPIRept.SendString(parentConn, cmd);
    }

    public static String GetString(Connection parentConn)
                            throws EssMAPIException{
        return EssAPIRept.GetString(parentConn);
    }

    /**
     * Only checks that the connection is connected for EssGetString and throws error 1030001 if
     * not; otherwise it returns null.
     */
    public static String GetStringASAD(Connection parentConn) 
                                throws EssMAPIException {
        String apiName = "EssGetString";
        String rtnCode = null;

        if (!(parentConn.isConnected(2, false, apiName)))
        {
            throw new EssMAPIException(1030001);
        }

        return rtnCode;
    }

    public static byte[] GetStringAsByteArray(Connection parentConn) 
                                       throws EssMAPIException {
        return EssAPIRept.GetStringAsByteArray(parentConn);
    }

    public static void Calc(Connection parentConn, 
                            boolean bSetLineId, 
                            String calcScript, 
                            String params, 
                            EssCalcClientParams calcClientParams) 
                     throws EssMAPIException {
        // apiName is used only to build the error message for servers that cannot take parameters.
        String apiName = "EssCalc";
        boolean calVarsSpecified = params != null;

        // Parameters are refused when the server's virtual version is below the fixed threshold,
        // raising error 1030730 that names EssCalcWithParams; a null params string skips the
        // check.
        if (calVarsSpecified && 
            parentConn.getServerVirtualVersion() < 3116222111547392L)
        {
            EssMessage mes = new EssMessage(1030730, 4, 
                                            apiName + "WithParams", null);
            throw new EssMAPIException(mes);
        }

        EssAPIRept.Calc(parentConn, bSetLineId, calcScript, params, calcClientParams);
    } 

    public static void BeginCalc(Connection parentConn, 
                                 boolean bSetLineId) 
                          throws EssMAPIException{
        EssAPIRept.BeginCalc(parentConn, bSetLineId);
    }

    public static void EndCalc(Connection parentConn) 
                        throws EssMAPIException{
        EssAPIRept.EndCalc(parentConn);
    }

    public static void ImportLRO(Connection parentConn, 
                                 String fileName) 
                          throws EssMAPIException {
        EssAPIRept.ImportLRO(parentConn, fileName);
    }                        

    public static void ExportLRO(Connection parentConn, 
                                 String fileName, 
                                 String exClause) 
                          throws EssMAPIException {
        EssAPIRept.ExportLRO(parentConn, fileName, exClause);
    }

    public static void DefaultCalc(Connection parentConn) 
                            throws EssMAPIException {
        EssAPIRept.DefaultCalc(parentConn);
    }

    public static String GetDefaultCalc(Connection parentConn) 
                                 throws EssMAPIException {
        return EssAPIRept.GetDefaultCalc(parentConn);
    }

    public static void SetDefaultCalc(Connection parentConn, 
                                      String calcName) 
                               throws EssMAPIException {
        EssAPIRept.SetDefaultCalc(parentConn, calcName);
    }

    public static void CreateLocationAlias(Connection parentConn, 
                                           String aliasPath, 
                                           String aliasTableName, 
                                           String svrName, 
                                           String appName, 
                                           String dbName, 
                                           String dsnName) 
                                    throws EssMAPIException {
        EssAPIRept.CreateLocationAlias(parentConn, aliasPath, 
                                       aliasTableName, svrName, appName, 
                                       dbName, dsnName);
    }

    public static void DeleteLocationAlias(Connection parentConn, 
                                           String aliasName) 
                                    throws EssMAPIException {
        EssAPIRept.DeleteLocationAlias(parentConn, aliasName);
    }

    public static EssMBRALT[] DisplayAlias(Connection parentConn, 
                                           String aliasTab) 
                                    throws EssMAPIException {
        return EssAPIRept.DisplayAlias(parentConn, aliasTab);
    }

    public static EssLocationAlias GetLocationAliasList(Connection parentConn) 
                                                 throws EssMAPIException {
        return EssAPIRept.GetLocationAliasList(parentConn);
    }

    /**
     * The LRO methods below hand their arguments, handles and server time strings unchanged to the
     * report helper and return its results as they are.
     */
    public static void LROAddObject(Connection parentConn, 
                                    String[] LROInfo, 
                                    short LROType, 
                                    EssLRODESC LRODESCptr) 
                             throws EssMAPIException {
        EssAPIRept.LROAddObject(parentConn, LROInfo, LROType, LRODESCptr);
    }

    public static EssLRODESC LROGetObject(Connection parentConn, 
                                          EssLROHANDLE LROHANDLE, 
                                          String LROTime, 
                                          short bufFlag) 
                                   throws EssMAPIException {
        return EssAPIRept.LROGetObject(parentConn, LROHANDLE, LROTime, bufFlag);
    }

    public static EssLRODESC[] LROPurgeObjects(Connection parentConn, 
                                               String LROserverTime, 
                                               long LROHANDLE) 
                                        throws EssMAPIException {
        return EssAPIRept.LROPurgeObjects(parentConn, LROserverTime, LROHANDLE);
    }

    public static EssLRODESC[] LRODeleteCellObjects(Connection parentConn, 
                                                    String[] LRODESCptr) 
                                             throws EssMAPIException {
        return EssAPIRept.LRODeleteCellObjects(parentConn, LRODESCptr);
    }

    public static EssLRODESC[] LROGetCatalog(Connection parentConn, 
                                             String[] LROTypeList) 
                                      throws EssMAPIException {
        return EssAPIRept.LROGetCatalog(parentConn, LROTypeList);
    }

    public static EssLRODESC[] LROListObjects(Connection parentConn, 
                                              String LROserverTime, 
                                              long LROHANDLE) 
                                       throws EssMAPIException {
        return EssAPIRept.LROListObjects(parentConn, LROserverTime, LROHANDLE);
    }

    public static void SetDefaultCalcFile(Connection parentConn, 
                                          Connection parentConn2, 
                                          String filename, 
                                          String path, 
                                          String app) 
                                   throws EssMAPIException {
        EssAPIFile.SetDefaultCalcFile(parentConn, parentConn2, filename, path, app);
    }

    /**
     * The load buffer methods forward the app, database, handles, limits and flags to the data
     * helper without checking them.
     */
    public static EssLOADBUFFER[] ListExistingLoadBuffers(Connection parentConn, 
                                                          String appName, 
                                                          String dbName) 
                                                   throws EssMAPIException {
        return EssAPIData.ListExistingLoadBuffers(parentConn, appName, dbName);
    }
    public static void MergeDatabaseData(Connection parentConn, 
                                         String appName, 
                                         String dbName, 
                                         long bufHandle) 
                                  throws EssMAPIException {
        EssAPIData.MergeDatabaseData(parentConn, appName, dbName, bufHandle);
    }
    public static void LoadBufferInit(Connection parentConn, 
                                      long reserved, 
                                      long startBlockSize, 
                                      long memLimit, 
                                      long flags) 
                               throws EssMAPIException {
        EssAPIData.LoadBufferInit(parentConn, reserved, startBlockSize, memLimit, flags);
    }

    public static void LoadBufferTerm(Connection parentConn, 
                                      long[] bufHandles, 
                                      long flags, 
                                      long initLimit, 
                                      long maxLimit) 
                               throws EssMAPIException {
        EssAPIData.LoadBufferTerm(parentConn, bufHandles, flags, initLimit, maxLimit);
    }

    /**
     * Forwards abortOnError, BatchLoad and syncRdr in that order as the helper's second to fourth
     * arguments.
     */
    public static void BeginDataload(Connection parentConn, 
                                     boolean abortOnError, 
                                     boolean BatchLoad, 
                                     boolean syncRdr, 
                                     EssOBJDEF parms, 
                                     int nBytes) 
                              throws EssMAPIException {
        EssAPIData.BeginDataload(parentConn, abortOnError, BatchLoad, syncRdr, parms, nBytes);
    }

    /**
     * Chooses between the plain data load and the import path: with neither a destination nor
     * member-user data it starts a plain load and returns null, and with either one given it
     * imports and returns the helper's vector. Its three flags are passed in order into the same
     * argument slots of the plain load.
     */
    public static Vector BeginDataload(Connection parentConn, 
                                       boolean ignoreMissing, 
                                       boolean enforceOutlineSecurity, 
                                       boolean asyncRdr, 
                                       EssOBJDEF parms, 
                                       EssOBJDEF dstLocation, 
                                       EssMBRUser mbrUserPtr, 
                                       int nBytes) 
                                throws EssMAPIException {
        Vector vec = null;

        if ((dstLocation == null) && (mbrUserPtr == null))
        {
            EssAPIData.BeginDataload(parentConn, ignoreMissing, enforceOutlineSecurity,
                                     asyncRdr, parms, nBytes);
        }
        else
        {
            vec = 
                EssAPIData.ImportToRalnetiaASO(parentConn, parms, dstLocation, 
                                              mbrUserPtr, asyncRdr, nBytes);
        }

        return vec;
    }

    public static void BeginDataloadEx(Connection parentConn, 
                                       boolean ignoreMissing, 
                                       boolean BatchLoad, 
                                       boolean syncRdr, 
                                       EssOBJDEF parms, 
                                       boolean useLoadBuffer) 
                                throws EssMAPIException {
        EssAPIData.BeginDataloadEx(parentConn, ignoreMissing, BatchLoad, syncRdr, parms, 
                                   useLoadBuffer);
    }

    /**
     * Returns the member error records the data helper collects for the load.
     */
    public static EssMBRERR[] EndDataload(Connection parentConn) 
                                   throws EssMAPIException {
        EssMBRERR[] ret = EssAPIData.EndDataload(parentConn);
        return ret;
    }

    /**
     * Asks for the statistics buffer size first, and dumps the statistics only when that size is
     * positive; otherwise the result is null. bufSize is used only for that test.
     */
    public static String DumpPerfStats(Connection parentConn) 
                                throws EssMAPIException {
        String statBuffer = null;
        long bufSize = 0;

        if ((bufSize = EssAPIMisc.GetStatBufSize(parentConn)) > 0)
        {
            statBuffer = EssAPIMisc.DumpPerfStats(parentConn);
        }

        return statBuffer;
    }
}
