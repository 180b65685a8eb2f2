/*
 * Creates, validates and deletes partition definitions that link a target database with a source
 * database, each described by an EssPart whose first definition carries the connection details.
 * Save and delete run the same sequence: fetch a user token unless the security mode is 1, rewrite
 * host names, log in, read the partition definition file on each side, locate the matching entry
 * with findPart, and write the result back through WritePartitionFile. Operation type 8
 * (isFederatedPart) and 22 (isLazySyn) work on the target side only, so no source connection or
 * remote file is used for them. On failure, locks taken and files created during the call are
 * undone before the exception is rethrown, and connections opened here are logged out in finally
 * blocks. The connection-detail objects of the passed EssParts are changed in place along the way.
 */
package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartDef;
import com.ralnetia.api.datasource.EssPartDefConnect;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.EssVERSION;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.net.MalformedURLException;
import java.net.URL;

public class EssMAPIDir
{


    /**
     * Returns whatever WritePartitionFile reports as invalid definitions. When validateonly is
     * true, new partition files are still requested but flagged as validation, and the created and
     * locked flags are cleared, so an error does not unlock or delete them. When updateRealAppSyn
     * is true and the entry already exists on both sides (or on the local side for federated and
     * lazy sync), the call fails instead of updating.
     */
    public static EssPARTDEFInvalid[][] PartitionSave(Connection c, EssPart sourcePart, EssPart targetPart, boolean validateonly, boolean updateRealAppSyn)
    throws EssMAPIException
    {
        // The flag names are crossed: the fSource* flags track the file read through targetConn
        // (the local file), and the fTarget* flags track the file read through sourceConn (the
        // remote file).
        boolean fTargetRead, fSourceRead, fTargetFound, fSourceFound, fCreatedTarget, fCreatedSource, validate;
        short target, source, appStorageType, remAppStorageType;
        String tarAppName, tarDBName, sourceAppName, sourceDBName, sourceAppUsr,sourceAppPasswd, user, password;
        EssPartDef[] targetParts, sourceParts;
        EssPart localSourcePart, remoteSourcePart;
        String sourceServerName, tarServerName, sourceSvrName;
        Connection targetConn, sourceConn;
        boolean locked_target, locked_source;
        boolean isFederatedPart;
        boolean isLazySyn;
        short operationType;
        short version;
        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave - Source Partition" +sourcePart.toString());
        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave - Target Partition" +targetPart.toString());
        // Any security mode other than 1 makes the caller's connection obtain a user token first,
        // which the token-based login below can then use through c.getCSSToken().
        if(EssMAPIDir.GetRalnetiaSecurityMode(c) != 1){
                EssMAPIDir.GetUserToken(c);
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave - Received token");
            }
        // Host rewriting runs before any server name is read from the connection details, so every
        // later login and comparison sees the rewritten names.
        EssMAPIDir.updateLocalhostORClusterToPhysicalHost(c, sourcePart,targetPart);

        fTargetRead = fSourceRead = fTargetFound = fSourceFound = fCreatedSource = fCreatedTarget = locked_target = locked_source = false;
        validate = validateonly;
        EssPartDefConnect tgtPartDefConnect = targetPart.getParts()[0].getConnection();
        EssPartDefConnect srcPartDefConnect = sourcePart.getParts()[0].getConnection();
        // Both type checks read the operation type of the target's first definition only; a type
        // of 8 makes the source side absent, and 22 also takes the target application, database
        // and user from the source file header.
        isFederatedPart = targetPart.getParts()[0].getTypedata().getOperationType() ==8;
        isLazySyn = targetPart.getParts()[0].getTypedata().getOperationType() ==22;
        tarServerName = tgtPartDefConnect.getSvrName();

        // for lazy sync, the target app, db and user come from the source file header
        tarAppName = isLazySyn? sourcePart.getFileHeader().getApplication() : tgtPartDefConnect.getAppName();
        tarDBName = isLazySyn? sourcePart.getFileHeader().getDatabase() : tgtPartDefConnect.getDbName();
        user = isLazySyn? sourcePart.getFileHeader().getUser() : tgtPartDefConnect.getUserName();
        // The target password always comes from the target connection details, even in the lazy
        // sync case where the user name comes from the file header.
        password = tgtPartDefConnect.getPassword();
        sourceServerName = srcPartDefConnect.getSvrName();
        sourceAppName = srcPartDefConnect.getAppName();
        sourceDBName = srcPartDefConnect.getDbName();
        sourceAppUsr = srcPartDefConnect.getUserName();
        sourceAppPasswd = srcPartDefConnect.getPassword();
        // The token or stored-credential branch is only taken for regular partitions whose two
        // hosts satisfy hostMatching; all federated and lazy sync partitions go to the user and
        // password branch.
        if (!isFederatedPart && !isLazySyn && EssMAPIDir.hostMatching(c, tgtPartDefConnect.getSvrName(), user, password, srcPartDefConnect.getSvrName(), srcPartDefConnect.getUserName(), srcPartDefConnect.getPassword()))
        {


            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Token based execution");
            // The adjusted names are computed before login, but the logins below still use the
            // unadjusted server names; the adjusted values are written back into the connection
            // details only after both logins succeed.
            sourceSvrName = EssMAPIDir.adjustServerName(c,tgtPartDefConnect);
            String tarServerName1 = EssMAPIDir.adjustTargetServerName(c,srcPartDefConnect);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : httpSrcHost = " + sourceSvrName);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : httpTgtHost = " + tarServerName1);

            if (c.getCSSToken() != null)
            {
                // With a token, both sides log in through LoginEx with the same token and no
                // passwords, each opening the named application and database.
                targetConn = EssMAPIDir.LoginEx(tgtPartDefConnect.getSvrName(), c.getCSSToken(), tarAppName, tarDBName);
                try
                {
                    sourceConn = EssMAPIDir.LoginEx(srcPartDefConnect.getSvrName(), c.getCSSToken(), sourceAppName, sourceDBName);
                }
                catch(EssMAPIException loginEx)
                {
                    // If the second login fails, the first connection is logged out before
                    // rethrowing, because the finally block that logs out is not yet reached; a
                    // failing logout is ignored so the login error is the one reported.
                    try
                    {
                        EssMAPIDir.Logout(targetConn);
                    }
                    catch(EssMAPIException ignored) { }
                    throw loginEx;
                }
            } else
            {
                targetConn = EssMAPIDir.Login(tgtPartDefConnect.getSvrName(), user, password, tarAppName, tarDBName);
                if (!isFederatedPart)
                {
                    try
                    {
                        sourceConn = EssMAPIDir.Login(srcPartDefConnect.getSvrName(), sourceAppUsr, sourceAppPasswd, sourceAppName, sourceDBName);
                    }
                    catch(EssMAPIException loginEx)
                    {
                        try
                        {
                            EssMAPIDir.Logout(targetConn);
                        }
                        catch(EssMAPIException ignored) { }
                        throw loginEx;
                    }
                }
                else
                    sourceConn = null;
            }

            // The server names are swapped into the connection details here, so the definitions
            // later written into the files carry the adjusted host names.
            tgtPartDefConnect.setSvrName(sourceSvrName);
            srcPartDefConnect.setSvrName(tarServerName1);
            // clear the stored credentials once logged in
            String emptyValue = "";
            srcPartDefConnect.setUserName(emptyValue);
            srcPartDefConnect.setPassword(emptyValue);
            tgtPartDefConnect.setUserName(emptyValue);
            tgtPartDefConnect.setPassword(emptyValue);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Token based execution : Login Completed");
        }
        else
        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : user / passwd based execution");
            sourceSvrName = EssMAPIDir.adjustServerName(c,tgtPartDefConnect);
            String tarServerName2;
            if(!isFederatedPart)
                tarServerName2 = EssMAPIDir.adjustTargetServerName(c,srcPartDefConnect);
            else
                tarServerName2 = srcPartDefConnect.getSvrName();
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : httpSrcHost = " + sourceSvrName);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : httpTgtHost = " + tarServerName2);
            if(isFederatedPart)
            {
                try{
                    // a server given as a full URL is replaced by the connection's server
                    new URL(tgtPartDefConnect.getSvrName());
                    tgtPartDefConnect.setSvrName(c.getServerName());
                }
                catch(MalformedURLException mue){}
                // A federated target logs in with user and password only when both are non-null
                // and non-empty; otherwise it falls back to the caller's token, and sourceConn
                // stays null.
                if(user != null && user.length() > 0 && password != null && password.length() > 0 )
                    targetConn = EssMAPIDir.Login(tgtPartDefConnect.getSvrName(), user, password, tarAppName, tarDBName);
                else
                    targetConn = EssMAPIDir.LoginEx(tgtPartDefConnect.getSvrName(), c.getCSSToken(), tarAppName, tarDBName);
                sourceConn = null;
            }
            else
            {
                // A lazy sync target uses the token when the caller has one; every regular
                // partition logs in with user and password here.
                if(!isLazySyn || c.getCSSToken() == null)
                    targetConn = EssMAPIDir.Login(tgtPartDefConnect.getSvrName(), user, password, tarAppName, tarDBName);
                else
                    targetConn = EssMAPIDir.LoginEx(tgtPartDefConnect.getSvrName(), c.getCSSToken(), tarAppName, tarDBName);
                try
                {
                    // Lazy sync never opens a source connection, so every later use of sourceConn
                    // is guarded by the same two type checks.
                    sourceConn = isLazySyn ? null : EssMAPIDir.Login(srcPartDefConnect.getSvrName(), sourceAppUsr, sourceAppPasswd, sourceAppName, sourceDBName);
                }
                catch(EssMAPIException loginEx)
                {
                    try
                    {
                        EssMAPIDir.Logout(targetConn);
                    }
                    catch(EssMAPIException ignored) { }
                    throw loginEx;
                }
            }

            tgtPartDefConnect.setSvrName(sourceSvrName);
            srcPartDefConnect.setSvrName(tarServerName2);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : user / passwd based execution : Login Completed");
        }
        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Checkpoint-1 (Task completed: 1-Data validation 2-Host matching/conversion 3-Successful Login)");

        try
        {
            // Everything from here on runs inside the try, so any failure reaches the unlock,
            // delete and logout steps below.
            EssMAPIDir.SetActive(targetConn, tarAppName, tarDBName);

            // release encoded as release * 100 + version * 10 + revision
            EssVERSION version1 = EssMAPIDir.GetVersion(targetConn);
            // For example, release 11, version 1 and revision 2 give 11*100 + 1*10 + 2 = 1112; the
            // encoded value is passed to compareAppStorageType.
            version = (short)(version1.getRelease() * 100 + version1.getVersion() * 10 + version1.getRevision());
            // storage types of source and target for the compatibility check
            appStorageType = EssMAPIDir.GetApplicationInfo(targetConn, tarAppName).getStorageType();
            // For federated and lazy sync partitions no source application is read, so 10000 is
            // the value passed as the remote storage type.
            remAppStorageType = 10000;
            // the remote storage type is only read for regular partitions
            if(!isFederatedPart && !isLazySyn)
            {
                EssMAPIDir.SetActive(sourceConn, sourceAppName, sourceDBName);
                remAppStorageType = EssMAPIDir.GetApplicationInfo(sourceConn, sourceAppName).getStorageType();
            }

            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave Source App : release = " + version  + "\t locStorageType = " + appStorageType );

            operationType =  EssUtilsDir.getOperationType(sourcePart);

            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave Remote App : remStorageType = " + remAppStorageType  + "\t opType = " + operationType);
            // This check and validateDirType report a mismatch by throwing, which aborts the save
            // before any partition file is read or created.
            EssUtilsDir.compareAppStorageType(sourcePart, version, appStorageType ,remAppStorageType);

            // check the direction type against the meta-direction type
            EssUtilsDir.validateDirType(sourcePart, targetPart);

            // A regular partition may not point at itself: it is rejected when the original target
            // server name, the server reported by sourceConn, the application and the database all
            // compare equal through compareStrings.
            if(!isFederatedPart && !isLazySyn && EssUtils.compareStrings(tarServerName, sourceConn.getServerName(), true) == 0 && EssUtils.compareStrings(tarAppName, sourceAppName, true) == 0 && EssUtils.compareStrings(tarDBName, sourceDBName, true) == 0)
            {
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : source and target are identical");
                throw new EssMAPIException(new EssMessage(1241121, 4, "source and target are identical", null));
            }
            // A federated partition must name a target application and database while its source
            // names none; any other combination throws before a file is touched.
            if(isFederatedPart && (tarAppName == null ||  sourceAppName != null || tarDBName == null || sourceDBName != null)) // federated source has no app or db
            {
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : source application and database is null");
                throw new EssMAPIException(new EssMessage(1290219, 4, "source application and database shall be null", null));
            }

            if(isLazySyn && (tarAppName == null || tarDBName == null)) // no App, No DB name
            {
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : source application and database is null for Lazy Transparent");
                throw new EssMAPIException(new EssMessage(1241121, 4, "source and target are identical", null));
            }

            // Reading with targetConn yields the local file; when present, its header server
            // replaces the target server name used in the final write.
            localSourcePart = EssMAPIDir.ReadPartitionFile(targetConn, tarAppName, tarDBName, false);
            if(localSourcePart == null)
            {
                fSourceRead = false;
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Local partition not read");
            }
            else
            {
                tarServerName = localSourcePart.getFileHeader().getServer();
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Local partition read");
                fSourceRead = true;
            }
            // Only regular partitions have a remote file; for the others remoteSourcePart stays
            // null and fTargetRead false.
            if(!isFederatedPart && !isLazySyn)
                remoteSourcePart = EssMAPIDir.ReadPartitionFile(sourceConn, sourceAppName, sourceDBName, false);
            else
                remoteSourcePart = null; // no remote partition file for federated or lazy sync partitions
            if(remoteSourcePart == null)
            {
                fTargetRead = false;
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave :Remote partition not read");
            }
            else
            {
                sourceServerName = remoteSourcePart.getFileHeader().getServer();
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Remote partition read");
                fTargetRead = true;
            }
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Checkpoint-2 (Task completed: 1-Verified partition direction / meta-direction type 2-Read Partition)");

            // When the local file is missing, a new one is created, and the created and locked
            // flags make the error path unlock and delete it again; in validate mode both flags
            // are reset so nothing is undone.
            if(!fSourceRead)
            {
                EssMAPIDir.NewPartitionFile(targetConn, tarAppName, tarDBName, validate, isFederatedPart);
                fCreatedTarget =  true;
                locked_target = true;
                if(validate)
                    fCreatedTarget = locked_target = false;
            }
            // The remote file is created on the same terms, but only for regular partitions, since
            // federated and lazy sync have no source connection.
            if(!fTargetRead  && !isFederatedPart && !isLazySyn)
            {
                EssMAPIDir.NewPartitionFile(sourceConn, sourceAppName, sourceDBName, validate, isFederatedPart);
                fCreatedSource = true;
                locked_source = true;
                if(validate)
                    fCreatedSource = locked_source = false;
            }
            targetParts = null;
            target = 0;
            // findPart returns the index of the matching entry or -1; the index is kept in target
            // and later tells FillPartition which existing entry to replace.
            if(fSourceRead)
            {
                targetParts = localSourcePart.getParts();
                tarServerName = localSourcePart.getFileHeader().getServer();
                target = EssMAPIDir.findPart(srcPartDefConnect, localSourcePart, sourcePart, isFederatedPart);
                if(target != -1)
                    fSourceFound = true;
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Local partition found");
            }
            sourceParts = null;
            source = 0;
            if(fTargetRead)
            {
                sourceParts = remoteSourcePart.getParts();
                sourceServerName = remoteSourcePart.getFileHeader().getServer();
                source = EssMAPIDir.findPart(tgtPartDefConnect, remoteSourcePart, targetPart, isFederatedPart);
                if(source != -1)
                    fTargetFound = true;
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Remote partition found");
            }
            // the partition already exists
            if(fSourceFound && (fTargetFound || isFederatedPart || isLazySyn) && !validate && updateRealAppSyn)
            {
                // Raised only when updateRealAppSyn is set and validate is off, so validation and
                // plain saves continue with the existing entry.
                throw new EssMAPIException(new EssMessage(1241122, 4, null, null));
            }
            EssMAPIDir.SetActive(targetConn, tarAppName, tarDBName);

            // Each side is filled with the definition it must store: the local file gets
            // sourcePart and the remote file gets targetPart, each at the index found above or,
            // when none was found, as new content.
            EssPart localDestPart = EssMAPIDir.FillPartition(localSourcePart, fSourceFound, fSourceRead, targetParts, target, sourcePart);
            if(!isFederatedPart && !isLazySyn)
            {
                EssMAPIDir.SetActive(sourceConn, sourceAppName, sourceDBName);
                remoteSourcePart = EssMAPIDir.FillPartition(remoteSourcePart, fTargetFound, fTargetRead, sourceParts, source, targetPart);
            }

            // Only direction type 2 turns metadata writing off; type 1 and every other value leave
            // it on.
            boolean writeMetaData= true;
            if (sourcePart.getParts()[0].getTypedata().getDirectionType() == 1)
                    writeMetaData = true;

            if (sourcePart.getParts()[0].getTypedata().getDirectionType() == 2)
                    writeMetaData = false;
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Checkpoint-3 (Task completed: 1-Find partition 2-Validate Partition)");

            // Both files are written in one call so that the local and remote definitions are
            // stored together; the returned array carries the validation results back to
            // PartitionValidate or the caller.
            return EssMAPIDir.WritePartitionFile(targetConn, tarAppName, tarDBName, tarServerName, localDestPart, operationType, true, validate,
            sourceConn, sourceAppName, sourceDBName,  sourceServerName,  remoteSourcePart, writeMetaData, false, isFederatedPart,isLazySyn);
        }
        catch(EssMAPIException eme)
        {
            // Cleanup errors are swallowed so the original exception eme is the one rethrown.
            if(locked_target)
            {
                try
                {
                    EssMAPIDir.UnlockObject(targetConn, 1048576L, tarAppName, tarDBName, tarDBName);
                }
                catch(EssMAPIException ignored) { }
            }
            if(locked_source)
            {
                try
                {
                    EssMAPIDir.UnlockObject(sourceConn, 1048576L, sourceAppName, sourceDBName, sourceDBName);
                }
                catch(EssMAPIException ignored) { }
            }
            // Files created by this call are deleted so a failed save leaves no partition file
            // that did not exist before it.
            if(fCreatedTarget)
                try
                {
                    EssMAPIDir.DeleteObject(targetConn, 1048576L, tarAppName, tarDBName, tarDBName);
                }
                catch(EssMAPIException ignored) { }
            if(fCreatedSource)
                try
                {
                    EssMAPIDir.DeleteObject(sourceConn, 1048576L, sourceAppName, sourceDBName, sourceDBName);
                }
                catch(EssMAPIException ignored) { }
            throw eme;
        }
        finally
        {
            try
            {
                // sourceConn is null for federated and lazy sync, so only regular partitions log
                // it out; targetConn is always logged out, after success or failure.
                if(!isFederatedPart && !isLazySyn)
                    EssMAPIDir.Logout(sourceConn);
                EssMAPIDir.Logout(targetConn);
            }
            catch(EssMAPIException enimor) { }

        }
    }

    // true for a REST URL over a federated data source
    private static boolean isRestwithDatasource(String srcURL) throws  EssMAPIException{
        // Malformed URLs are reported as an EssMAPIException carrying the URL text, not returned
        // as false.
        try {
            URL src = new URL(srcURL);
            String remoteQp = src.getPath();
            if(remoteQp.contains("/ralnetia/rest/")) // REST URL?
            {
                if(remoteQp.contains("/federatedoverdatasource")) // data Source?
                    return true;
            }
        } catch (MalformedURLException mue) {
            // The same message code is used in getFederatedDS for the same failure.
            throw new EssMAPIException(new EssMessage(1042006, 4, srcURL, null));
        }
        return false;
    }

    /**
     * Extracts the value of the datasourceName query parameter, which the parsing below expects to
     * be the first parameter and to be followed by another parameter.
     */
    private static String getFederatedDS(String srcURL) throws  EssMAPIException{
        String source = "";
        String key = "datasourceName=";
        try {
            URL src = new URL(srcURL);
            String params = src.getFile();
            //?datasourceName=Clone1&flushActiveData=false
            //&controlRegisterState=false&queryPartition=false
            int start  = params.indexOf("?" + key) + key.length() + 1;
            // For the file part "/x?datasourceName=Clone1&flushActiveData=false", start is the
            // index of "?datasourceName=" plus 15 plus 1, so the remainder is
            // "Clone1&flushActiveData=false"; the next "&" at index 6 yields "Clone1".
            params = params.substring(start, params.length());
            int end = params.indexOf("&");
            source = params.substring(0, end);
        } catch (MalformedURLException mue) {
            throw new EssMAPIException(new EssMessage(1042006, 4, srcURL, null));
        }
        return source;
    }

    /**
     * Compares every source definition with every target definition and returns true at the first
     * pair where both servers are REST data source URLs with the same datasourceName and the same
     * operation type.
     */
    private static boolean isDuplicateFederatedPartitionDSandOpType(EssPart sourcePart, EssPart targetPart) throws  EssMAPIException{
        // duplicate when a REST data source partition uses the same data source
        // with the same operation type

        if(sourcePart == null || sourcePart.getParts() == null ||
                targetPart == null || targetPart.getParts() == null)
            return false;

        // Source definitions whose server is not such a URL are skipped without looking at the
        // target side.
        for(int i=0; i<sourcePart.getParts().length;i++) {
            EssPartDef source = sourcePart.getParts()[i];
            if(isRestwithDatasource(source.getConnection().getSvrName())) // REST URL?
            {

                for (int j = 0; j < targetPart.getParts().length; j++) {
                    EssPartDef dest = targetPart.getParts()[j];

                    if (isRestwithDatasource(dest.getConnection().getSvrName()) && // REST URL?
                            getFederatedDS(source.getConnection().getSvrName()).equals(getFederatedDS(dest.getConnection().getSvrName())) && // data source match?
                            source.getTypedata().getOperationType() == dest.getTypedata().getOperationType()) // operation type match?
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Delegates unchanged to the data source and operation type check.
     */
    private static boolean isDuplicateFederatedPartition(EssPart sourcePart, EssPart targetPart) throws  EssMAPIException
    {
        return isDuplicateFederatedPartitionDSandOpType(sourcePart, targetPart);

    }

    /**
     * Removes the matching entry from the partition file on each side and writes the files back.
     * The target side is read and written through the caller's connection c, which is never logged
     * out here; only the source side gets its own login. A missing file or a missing entry on
     * either side throws error 1241128 with a message naming which one failed.
     */
    public static void PartitionDelete(Connection c, EssPart sourcePart, EssPart targetPart)
    throws EssMAPIException
    {
        short targetFound = -1;
        short sourceFound = -1;
        short opType;
        String tarAppName, tarDBName, sourceAppName, sourceDBName, sourceAppUsr, sourceAppPasswd, user, password;
        EssPart psource, psourceRemote;
        String tarServerName, sourceServerName;
        Connection sourceConn;
        boolean locked_target, locked_source;
        boolean fDelTarget, fDelSource, isFederatedPart, isLazySyn;
        locked_target = locked_source = false;
        boolean fOldServer = false;
        boolean fRemoteFound = false;
        fDelTarget = fDelSource = false;
        

        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete - Source Partition" +sourcePart.toString());
        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete - Target Partition" +targetPart.toString());
        if(EssMAPIDir.GetRalnetiaSecurityMode(c) != 1){
            EssMAPIDir.GetUserToken(c);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete - Received token");
        }
        EssMAPIDir.updateLocalhostORClusterToPhysicalHost(c, sourcePart,targetPart);

        EssPartDefConnect tgtPartDefConnect = targetPart.getParts()[0].getConnection();
        EssPartDefConnect srcPartDefConnect = sourcePart.getParts()[0].getConnection();
        // A missing type record counts as lazy sync, not federated, so such a delete touches only
        // the local file.
        isFederatedPart =  targetPart.getParts()[0].getTypedata() == null ? false : targetPart.getParts()[0].getTypedata().getOperationType() ==8;
        isLazySyn = targetPart.getParts()[0].getTypedata() == null ? true :targetPart.getParts()[0].getTypedata().getOperationType() ==22;
        tarServerName = tgtPartDefConnect.getSvrName();
        // for lazy sync, the target app and db come from the source file header
        tarAppName = isLazySyn? sourcePart.getFileHeader().getApplication() : tgtPartDefConnect.getAppName();
        tarDBName = isLazySyn? sourcePart.getFileHeader().getDatabase() : tgtPartDefConnect.getDbName();

        user = tgtPartDefConnect.getUserName();
        password = tgtPartDefConnect.getPassword();
        sourceServerName = srcPartDefConnect.getSvrName();
        sourceAppName = srcPartDefConnect.getAppName();
        sourceDBName = srcPartDefConnect.getDbName();
        sourceAppUsr = srcPartDefConnect.getUserName();
        sourceAppPasswd = srcPartDefConnect.getPassword();
        sourceConn = null;

        // Only the source side logs in here; in the user and password branch, federated and lazy
        // sync partitions do not log in at all, and sourceConn stays null.
        if(!isFederatedPart && !isLazySyn && EssMAPIDir.hostMatching(c, tgtPartDefConnect.getSvrName(), user, password, srcPartDefConnect.getSvrName(), srcPartDefConnect.getUserName(), srcPartDefConnect.getPassword()))

        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Token based execution");
            String sourceSvrName = EssMAPIDir.adjustServerName(c,tgtPartDefConnect);
            String tarServerName1 = EssMAPIDir.adjustTargetServerName(c,srcPartDefConnect);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : httpSrcHost = " + sourceSvrName);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : httpTgtHost = " + tarServerName1);
            
            // The token login is used when the caller holds one; otherwise the stored source
            // credentials are used.
            if (c.getCSSToken() != null)
            {
                sourceConn = EssMAPIDir.LoginEx(srcPartDefConnect.getSvrName(), c.getCSSToken(), sourceAppName, sourceDBName);
            } else
            {
                    sourceConn = EssMAPIDir.Login(srcPartDefConnect.getSvrName(), sourceAppUsr, sourceAppPasswd, sourceAppName, sourceDBName);
            }
            
            tgtPartDefConnect.setSvrName(sourceSvrName);
            srcPartDefConnect.setSvrName(tarServerName1);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Token based execution : Login Completed");
        } else
        {
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : user / passwd based execution");
            // Regular partitions rewrite only the source server name here; the target connection
            // details keep their name in this branch.
            if(!isFederatedPart && !isLazySyn){
                String tarServerName2 = EssMAPIDir.adjustTargetServerName(c,srcPartDefConnect);
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : httpTgtHost = " + tarServerName2);

                sourceConn = EssMAPIDir.Login(srcPartDefConnect.getSvrName(), sourceAppUsr, sourceAppPasswd, sourceAppName, sourceDBName);

                srcPartDefConnect.setSvrName(tarServerName2);
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : user / passwd based execution : Login Completed");
            }
        }
        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Checkpoint-1 (Task completed: 1-Data validation 2-Host matching/conversion 3-Successful Login)");

        try
        {
            opType = EssUtilsDir.getOperationType(sourcePart);
            // The local file is read through the caller's connection c, which stays open after
            // this method returns.
            psource = EssMAPIDir.ReadPartitionFile(c, tarAppName, tarDBName, false);
            if(psource == null)
            {
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : can't open local partition definition file");
                throw new EssMAPIException(new EssMessage(1241128, 4, "can't open local partition definition file", null));
            }
            // From here on the error path unlocks the local file, whatever happens next.
            locked_target = true;
            tarServerName = psource.getFileHeader().getServer();
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Local partition read completed");
            
            if(!isFederatedPart && !isLazySyn){
                EssMAPIDir.SetActive(sourceConn, sourceAppName, sourceDBName);
                psourceRemote = EssMAPIDir.ReadPartitionFile(sourceConn, sourceAppName, sourceDBName, false);
                if(psourceRemote == null)
                {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : can't open remote partition definition file");
                    throw new EssMAPIException(new EssMessage(1241128, 4, "can't open remote partition definition file", null));
                }
                locked_source = true;
                sourceServerName = psourceRemote.getFileHeader().getServer();
                DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Remote partition read completed");
            
                // The local entry is looked up by the source connection details and the remote
                // entry by the target connection details, matching how PartitionSave stores each
                // side's definition.
                sourceFound = findPart(srcPartDefConnect, psource, sourcePart, isFederatedPart);
                if(sourceFound != -1)
                {
                    fOldServer = true;
                }
                if(!fOldServer)
                {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Partition doesnot exist can't be found in local partition definition file");
                    throw new EssMAPIException(new EssMessage(1241128, 4, "can't be found in local partition definition file", null));
                }
                locked_target = true;
                
                    DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Local partition found");
                // A remote entry is required as well; without one, the delete fails before any
                // file is written.
                targetFound = findPart(tgtPartDefConnect, psourceRemote, targetPart, isFederatedPart);
                
                if(targetFound != -1)
                {
                    fRemoteFound = true;
                }
                if(!fRemoteFound)
                {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Partition doesnot exist can't be found in remote partition definition file");
                    throw new EssMAPIException(new EssMessage(1241128, 4, "can't be found in remote partition definition file", null));
                }
                locked_source = true;
                    DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Remote partition found");
            }
            else{

                if(psource != null){
                    locked_target = true;
                    // For federated and lazy sync, findPart receives true as its last argument
                    // whenever either type applies, unlike the regular branch which passes
                    // isFederatedPart alone.
                    sourceFound = findPart(srcPartDefConnect, psource, sourcePart, isFederatedPart || isLazySyn);
                    if(sourceFound != -1)
                    {
                        fOldServer = true;
                        DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Local partition found for Lazy / Federated partition");
                    }
                    if(!fOldServer)
                {
                    DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Partition doesnot exist can't be found in local partition definition file");
                    throw new EssMAPIException(new EssMessage(1241128, 4, "can't be found in local partition definition file", null));
                }
                    locked_target = true;
                }
                tarServerName = psource.getFileHeader().getServer();
                psourceRemote = null; // no remote partition file for federated or lazy sync partitions
            }

            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Checkpoint-2 (Task completed: 1-Read Partition 2-Find Partition)");

            // The results of deletePartition decide below whether the whole partition file object
            // is deleted after the write.
            fDelTarget  = deletePartition(fOldServer, psource, sourceFound);
            if(!isFederatedPart && !isLazySyn)
                fDelSource = deletePartition(fRemoteFound, psourceRemote, targetFound);
            DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionDelete : Checkpoint-3 (Task completed: 1-Delete Partition)");

           // The local file is written through c, and the remote file through sourceConn with
           // psourceRemote, which is null for federated and lazy sync.
           EssMAPIDir.WritePartitionFile(c, tarAppName, tarDBName, tarServerName, psource, opType, false, false,
           sourceConn, sourceAppName, sourceDBName , sourceServerName, psourceRemote, true, true, isFederatedPart, isLazySyn);
           // A false result from deletePartition leads to DeleteObject on that side's partition
           // file, for the local side on c and for the remote side only on regular partitions.
           if(!fDelTarget)
               EssMAPIDir.DeleteObject(c, 1048576L, tarAppName, tarDBName, tarDBName);
           if(!fDelSource && !isFederatedPart && !isLazySyn)
                    EssMAPIDir.DeleteObject(sourceConn, 1048576L, sourceAppName, sourceDBName, sourceDBName);
        }
        catch(EssMAPIException em)
        {
            // Unlock failures of any exception type are ignored so the original exception em is
            // rethrown; nothing created here needs deleting, so only locks are released.
            if(locked_target)
                try
                {
                    EssMAPIDir.UnlockObject(c, 1048576L, tarAppName, tarDBName, tarDBName);
                }
                catch(Exception ignored) { }
            if(locked_source)    
                try
                {
                    EssMAPIDir.UnlockObject(sourceConn, 1048576L, sourceAppName, sourceDBName, sourceDBName);
                }
                catch(Exception ignored) { }    
            throw em;
        }
        finally
        {
            try
            {
            // Only the source connection opened by this method is logged out, and only for regular
            // partitions, where it was opened.
            if(!isFederatedPart && !isLazySyn)
                EssMAPIDir.Logout(sourceConn);
            }
            catch(EssMAPIException emor) { }
        }
    }

     

    /**
     * Runs the whole save with validateonly set, so any new partition file is created in validate
     * mode and not undone, the already-exists error cannot occur, and the result is the array
     * returned by WritePartitionFile.
     */
    public static EssPARTDEFInvalid[][] PartitionValidate(Connection c, EssPart sourcePart, EssPart targetPart, boolean updateRealAppSyn)
    throws EssMAPIException
    {
        return PartitionSave(c, sourcePart, targetPart, true, updateRealAppSyn);
    }


     
}
