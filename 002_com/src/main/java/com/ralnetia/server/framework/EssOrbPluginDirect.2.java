package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.metadata.EssiOtlPredicate;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.main.EssCopyApplication;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUserPWKey;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

/**
 * Runs security, replica, copy and outline operations straight against the olap server through
 * EssMAPI. All state is static, so every instance shares one engine context and one port.
 */
public class EssOrbPluginDirect extends EssOrbPlugin {
    /**
     * Every method reads this field, so it must be set before any call is made.
     */
    private static EssEngineContext engineContext;
    private static int serverPort;
    
    /**
     * Seeded from the clock. It is used only to name the temporary export files.
     */
    private static Random random = new Random(new Date().getTime());

    /**
     * Copies olap users into the enterprise security store: it creates the missing users and
     * updates the password key and admin role of existing ones. Only the olap-to-store direction
     * is supported.
     */
    public Object[] syncSecurityStores(boolean bSyncToOlap,
                                       String sAppName,String sServerName,
                                       String sOlapAdmin, 
                                       boolean bSetPswd, 
                                       String sOlapAdminUser,String sOlapAdminPswd) throws EssException {
        EssException xAnyEx = null;
        
        // The admin credentials come from the engine context by default. The caller's values
        // replace them only when syncing to olap and only when they are non-null.
        String sSrcOlapAdmin = engineContext.olapAdminName;
        String sSrcOlapAdminPswd = engineContext.olapAdminPwd;
        
        if (bSyncToOlap) {
            if (sOlapAdminUser != null)
                sSrcOlapAdmin = sOlapAdminUser;
            
            if (sOlapAdminPswd != null)
                sSrcOlapAdminPswd = sOlapAdminPswd;
        }
        
        Vector vUsers = new Vector();
        Vector vPwds = new Vector();
        Vector vRoles = new Vector();
        
        long[] lSessionInfo = null;
        long lHCtx = 0;
        long lSessHctx = 0;
        
        try {
            if (bSyncToOlap) {
                // login() returns a pair. Index 1 is the context handle for the olap calls, and
                // index 0 is the session handle that logout also needs.
                lSessionInfo = login(sServerName,sSrcOlapAdmin,sSrcOlapAdminPswd,false,false);
                lHCtx = lSessionInfo[1];
                lSessHctx = lSessionInfo[0];
                
                // Fetch the users from the olap server and add them to the enterprise security
                // store.
                EssUSERINFO[] aUserInfo = essMainListUsers(lHCtx,null,null);
                
                // The same object type 3 is passed to createDomainStoreObject below, so the
                // existence check and the create look at one kind of store object. Names are
                // matched without regard to case.
                String[] aExistingUserNames = getDomainStoreObjectNames(null,3);
                for (int i=0; i<aUserInfo.length; i++) {
                    boolean bUserExists = false;
                    for (int j=0; j<aExistingUserNames.length; j++) {
                        if (aExistingUserNames[j].equalsIgnoreCase(aUserInfo[i].getName())) {
                            bUserExists = true;
                            break;
                        }
                    }
                    
                    String sUser = aUserInfo[i].getName();
                    // A user counts as admin only when all 16 low bits of the access value are
                    // set. For example, 0xFFFF and 0x1FFFF both give admin, and 0xFFFE does not.
                    int iRole = (int)aUserInfo[i].getAccess();
                    
                    if (!bUserExists) {
                        // Treat it as new user
                        // Note: When we create a user in the enteprise security store, we actually
                        // store the encrypted pswd.
                        EssUserPWKey xEncryptedPwd = EssMAPI.GetUserKey(lHCtx,sUser);
                        EssUserProperties xUInfo = new EssUserProperties(sUser,
                                                                         null,
                                                                         "",
                                                                         "",
                                                                         0,
                                                                         sAppName,
                                                                         (iRole & 0xffff) == 65535,
                                                                         (byte) 0,
                                                                         xEncryptedPwd.getKey(),
                                                                         xEncryptedPwd.getPlatformToken());
                        createDomainStoreObject(sUser,
                                                3,
                                                sAppName,
                                                xUInfo);
                        
                        if (bSetPswd) {
                            // A failure to set the password does not stop the sync, and the user
                            // is still reported as new. Every native code other than 1051094 is
                            // logged.
                            try {
                                essMainSetPassword(lHCtx,sUser,sOlapAdmin);
                            } catch (EssException xEx) {
                                // Native error 1051094 is not logged
                                if (xEx.getNativeCode() != 1051094)
                                    EssLoggingService.sm_logError(xEx.getMessage());
                            }
                        }
                        
                        vUsers.add(sUser);
                    } else {
                        // Need to first check the password and role has changed
                        boolean bSetUser = false;
                        
                        // Check for password change
                        boolean bChangedPswd = false;
                        boolean bChangedRole = false;
                        EssUserProperties xUInfo = getUser(sAppName,sUser);
                        
                        // Note: We look at the key to detect the change of password and just store
                        // the new key in the enteprise security store.
                        EssUserPWKey xPwdKey = EssMAPI.GetUserKey(lHCtx,sUser);
                        // A changed key is what counts as a password change. Only the key and
                        // platform token are stored, and the plain password is cleared.
                        if (xUInfo.passwordKey != xPwdKey.getKey()) {
                            xUInfo.password = null;
                            xUInfo.passwordKey = xPwdKey.getKey();
                            xUInfo.platformToken = xPwdKey.getPlatformToken();
                            bSetUser = true;
                            bChangedPswd = true;
                        }
                        
                        // Check for role change
                        if (((iRole & 0xffff) == 65535) != xUInfo.isRoleAdmin) {
                            // The 'system' user keeps its stored role even when the olap server
                            // differs. A password change for it is still saved.
                            if (xUInfo.name.equalsIgnoreCase("system")) {
                                System.out.println("Warning: The role for the user 'system' cannot be changed.");
                            } else {
                                // Flipping the flag is enough because it is known to differ from
                                // the server's value at this point.
                                xUInfo.isRoleAdmin = !xUInfo.isRoleAdmin;
                                bSetUser = true;
                                bChangedRole = true;
                            }
                        }
                        
                        if (bSetUser) {
                            // One setUser call covers a password change, a role change or both.
                            // The name is then recorded in each list that applies.
                            setUser(sAppName,aUserInfo[i].getName(),xUInfo);
                            if (bChangedPswd)
                                vPwds.add(aUserInfo[i].getName());
                            
                            if (bChangedRole)
                                vRoles.add(aUserInfo[i].getName());
                        }
                    }
                }
                
                // The result is three arrays, in this order: users created, users whose password
                // key changed, and users whose role changed. Each array is empty when nothing of
                // that kind happened.
                String[] aUsers = new String[vUsers.size()];
                String[] aPwds = new String[vPwds.size()];
                String[] aRoles = new String[vRoles.size()];
                
                for (int i=0; i<vUsers.size(); i++)
                    aUsers[i] = (String)vUsers.elementAt(i);
                
                for (int i=0; i<vPwds.size(); i++)
                    aPwds[i] = (String)vPwds.elementAt(i);
                
                for (int i=0; i<vRoles.size(); i++)
                    aRoles[i] = (String)vRoles.elementAt(i);
                
                return new Object[]{aUsers,aPwds,aRoles};
            } else {
                // This is thrown inside the try, so it goes through the catch and is rethrown from
                // finally. No login was made, so no logout happens.
                throw new EssException("Synchronizing from enterprise store to olap security file is not supported currently.");
            }
        } catch (EssException xEx) {
            // Both exception types are held here and rethrown from finally after the logout, so
            // the admin session opened above is always closed. A login failure leaves lHCtx at 0,
            // and then no logout is tried.
            xAnyEx = xEx;
        } catch (EssMAPIException xEx) {
            xAnyEx = new EssException(xEx.getMessage());
        } finally {
            if (lHCtx != 0) 
                essMainLogout(lSessHctx,lHCtx);
            
            if (xAnyEx != null)
                throw xAnyEx;
        }
        
        // Every path that reaches this line has already thrown from finally. The return is here
        // only so the method compiles.
        return null;
    }

    /**
     * @ralnetia.synopsis Propagates data from the cube named in cubePath to the cubes named
     *                           in replicaPaths. If any of the cube replicas reside in a different
     *                  Ralnetia instance, then that instance must be running and accessible.  In this
     *                  operation, we will:
     *                  <ol>
     *                      <li> Export the data from the main cube to a temp data file.</li>
     *                      <li> Log into the corresponding Ralnetia Instance for each cube replica.</li>
     *                      <li> Clear the existing data in the cube replica.</li>
     *                      <li> Load data into replica cube from the temp data file. </li>
     *                      <li> Logout of the Ralnetia instance for the replica cube.</li>
     *                  </ol>
     * 
     * @param strCubePath - cube path for primary cube
     * @param replicaPaths - cube path for replica cubes
     * @throws EssException
     * 
     */
    public void syncCubeReplicas(String strCubePath,String replicaPaths[]) throws EssException
    {                       
        // Login to each server for the main cube as well as replica cubes.
        // Export data from the main cube.
        // Load the data to replica cubes.
        // Logout of all cubes and servers

        String tmpMainCube[] = EssObject.convStrToStrArr(strCubePath, "/");
        String sAdminUser = engineContext.olapAdminName;

        // Impersonate the admin.
        String sAdminPassword = engineContext.olapAdminPwd;
        
        // Builds "ees" plus up to five digits. For example, nextInt() = -1234567 gives abs
        // 1234567, then % 100000 = 34567, so the name is "ees34567". Math.abs(Integer.MIN_VALUE)
        // stays negative, so that one draw gives "ees-83648".
        String fileName = "ees" + String.valueOf(Math.abs(random.nextInt()) % 100000);
        String fileLoc = engineContext.config.getStringValue("system.dataDir");
        // The local file carries a ".txt" suffix, but the bare fileName is the object name used on
        // each replica server.
        String path = fileLoc + "/" +fileName+".txt";
        
        System.out.println("Exporing Data from the main cube " + strCubePath +" to file "+path);
        long lSessionHctx=0;
        long lHctx = 0;
        boolean bDataExported=false;
        // Export the data from main cube.
        try {
//          Login to the server containing the main cube and export the data
            long[] sessionInfo = login(tmpMainCube[0], sAdminUser, sAdminPassword,false,false);
            lHctx = sessionInfo[1];
            lSessionHctx = sessionInfo[0];
            
            // The path was split on "/" into server, application and database, read from indices
            // 0, 1 and 2. A path with fewer parts fails before any login.
            essMainSetActive(lHctx,tmpMainCube[1], tmpMainCube[2]);
            essMainExportToFile(lHctx,tmpMainCube[1], tmpMainCube[2],path, (short)1, (short)0);
            bDataExported=true;
            // The handle is set to 0 straight after logout so the catch block below does not log
            // out the same session again.
            essMainLogout(lSessionHctx,lHctx);
            lHctx=0;
        }
        catch (EssException e) 
        {
            if(lHctx!=0)
            {       
                try{
                    essMainLogout(lSessionHctx,lHctx);
                }catch(Exception e1)
                {
                    System.out.println("Cannot disconnect from olap server."+e1.getMessage());
                }
            }
            // bDataExported is set only after the export call returns, so the file is deleted here
            // only when the logout after a completed export failed.
            if(bDataExported)
            {
                System.out.println("Deleting the file "+path);
                File f = new File(path);
                f.delete();
            }
            throw new EssException("Cannot export data from primary cube. "+e.getMessage());
        }
        
        // For each  cube replica
        for(int i=0;i<replicaPaths.length;i++)
        {
            String tmpRepCube[] = EssObject.convStrToStrArr(replicaPaths[i], "/");
            try {
                // Log in to the replica cube server
                long[] sessionInfo = login(tmpRepCube[0], sAdminUser, sAdminPassword,false,false);
                lHctx = sessionInfo[1];
                lSessionHctx = sessionInfo[0];
                
                essMainSetActive(lHctx,tmpRepCube[1],tmpRepCube[2]);                
                // The export file is uploaded to the replica server under fileName before the cube
                // is cleared, so a failed login, activation or upload leaves the replica's
                // existing data untouched.
                essMainPutObject(lHctx,2048,tmpRepCube[1],tmpRepCube[2],fileName,path,
                                 null,true);
                essMainClearDatabase(lHctx);
                
                // The data is loaded from the uploaded server object, which is then deleted so it
                // does not stay on the replica server. The local export file is removed only after
                // the loop.
                essMainUpdateFile(lHctx,lHctx,tmpRepCube[1],tmpRepCube[2],fileName,true,false);
                essMainDeleteObject(lHctx,2048,tmpRepCube[1],tmpRepCube[2],fileName);
                essMainLogout(lSessionHctx,lHctx);
                lHctx=0;
                System.out.println("Synchronized cube replica "+replicaPaths[i]+".");

            } 
            catch (EssException e) 
            {
                System.out.println("Error: Cannot synchronize cube replicas "+replicaPaths[i]+e.getMessage());
                // lHctx is reset to 0 after every clean logout, so a login failure here leaves it
                // at 0 and the previous replica's handle is not logged out a second time.
                if(lHctx!=0)
                {       
                    try{
                        essMainLogout(lSessionHctx,lHctx);
                    }catch(Exception e1)
                    {
                        System.out.println("Cannot disconnect from olap server."+e1.getMessage());
                    }
                }
            }
            
        }
        
        // This is always true here, because a failed export has already thrown above.
        if(bDataExported)
        {
            System.out.println("Deleting the file "+path);
            File f = new File(path);
            f.delete();
        }
        
        return;
    }

    /**
     * @ralnetia.synopsis Copies a application from one server to another, or within
     * the same server when both server names match.
     *
     */
    public void copyApplicationAcrossServers(
        String srcServer, String dstServer, 
        String srcApp, String dstApp, 
        String username, String password) 
        throws EssException {

        // application copy so we pass null for src/dst db
        copyAppOrCubeAcrossServers(true, srcServer, dstServer, srcApp, dstApp, null, null, username, password);

    }

    /**
     * @ralnetia.synopsis Copies a cube from one server to another, or within
     * the same server when both server names match.
     */
    public void copyCubeAcrossServers(
        String srcServer, String dstServer, 
        String srcApp, String dstApp, 
        String srcDb, String dstDb, 
        String username, String password) throws EssException {
        
        copyAppOrCubeAcrossServers(false, srcServer, dstServer, srcApp, dstApp, srcDb, dstDb, username, password);
        
    }

    public void copyAppOrCubeAcrossServers(
        boolean bFullApp, 
        String srcServer, String dstServer, 
        String srcApp, String dstApp, 
        String srcDb, String dstDb, 
        String username, String password) 
        throws EssException {

        long[] srcSessionInfo = null;
        long[] dstSessionInfo = null;
        // Server names are compared without regard to case. On one server, only one login is made,
        // and its handle is passed as both source and target.
        boolean bSameServer = srcServer.equalsIgnoreCase(dstServer);

        try {

            srcSessionInfo = login(srcServer, username, password, false, false);
            // If this second login fails, the finally block still logs out the source session.
            if (!bSameServer) {
                dstSessionInfo = login(dstServer, username, password, false, false);
            }

            if (bFullApp) {
                if (bSameServer) {
                    EssMAPI.CopyApplication(srcSessionInfo[1], srcSessionInfo[1], srcApp, dstApp);
                } else {
                    // A copy across servers takes both context handles plus the local
                    // system.dataDir, which is not needed when copying within one server.
                    EssMAPI.CopyApplicationAcrossServers(srcSessionInfo[1], dstSessionInfo[1],
                                                         srcApp, dstApp, 
                                                         engineContext.config.getStringValue("system.dataDir"),false);
                }
            } else {
                if (bSameServer) {
                    EssMAPI.CopyDatabase(srcSessionInfo[1], srcSessionInfo[1], srcApp, dstApp, srcDb, dstDb);
                } else {
                    EssCopyApplication.copyDatabase(srcSessionInfo[1], dstSessionInfo[1],
                                                    srcApp, dstApp, 
                                                    srcDb, dstDb, 
                                                    engineContext.config.getStringValue("system.dataDir"),false);
                }
            }

        } catch (Throwable t) {
            // Any Throwable, including runtime errors, reaches the caller as the result of
            // wrapException.
            throw wrapException("copy olap application across servers", t);
        } finally {

            // Each session that was opened is logged out. A logout failure is only printed, so it
            // cannot hide an exception from the copy.
            if (srcSessionInfo != null) {

                try {
                    essMainLogout(srcSessionInfo[0], srcSessionInfo[1]);
                } catch (EssException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            }

            if (dstSessionInfo != null) {

                try {
                    essMainLogout(dstSessionInfo[0], dstSessionInfo[1]);
                } catch (EssException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            }
        }

    }


    /**
     * @ralnetia.synopsis Checks if the olap database exists and if the user has proper access 
     * @ralnetia.param serverName - Ralnetia server
     * @ralnetia.param userName - User Name 
     * @ralnetia.param password - Password
     * @ralnetia.param sAppName - Application Name
     * @ralnetia.param sDbName - Database Name 
     * @throws EssException if user doesn't have permission or if database does not exists
     */
    public void checkOlapClusterComponentIsValid(String serverName, String userName, String password, 
                                                 String sAppName,String sDbName) throws EssException
    {
        long hctx = 0;
        try {
            // This check logs in with EssMAPI directly on the static serverPort rather than
            // through login(), so it is closed with EssMAPI.Logout(hctx).
            hctx = EssMAPI.Login(serverPort,password,serverName,userName).getHCtx();
            boolean bEnabled = EssMAPI.IsEesEnabledInRalnetia(hctx);
            
            // The server is rejected only when there is no cluster eval license and it is also not
            // enabled. Either one alone lets the check go on.
            if (!engineContext.clusterEvalLiceseExists && !bEnabled) {
                throw new EssException("Specified olap server is not licensed for use in a cluster environment.");
            } else {
                // The returned info is not used. The call is made only so that a missing database
                // or missing access surfaces as an exception.
                EssMAPI.GetDatabaseInfo(hctx,sAppName,sDbName);
            }
        } catch (Throwable e) {
            // Every failure, including the license rejection above, leaves through wrapException.
            throw wrapException(e);
        } finally {
            if (hctx != 0) {
                try {
                    EssMAPI.Logout(hctx);
                } catch (Throwable t) {} // logout failures are ignored
            }
        }
    }

    /*
     * Outline Service Methods.
     */
    
    public int openOutline(String serverName, String userName, String password, String sAppName,
                            String sDbName, String compSession, boolean resetSingleMemberForActive,
                            final boolean resetCompSession,final boolean forwardToKnownServer, final boolean sCloseInfoServers,
                            EssOutlineProperties propAdminPreserve) throws EssException {
        // The outline methods below forward their arguments unchanged to engineContext.mdSvc. The
        // int handle from openOutline or openOutlineQuery is what the other methods take, and
        // closeOutline releases it.
        return engineContext.mdSvc.openOutline(serverName,userName,password,
                sAppName,sDbName,compSession,resetSingleMemberForActive, resetCompSession,
                forwardToKnownServer,sCloseInfoServers,
                propAdminPreserve);
    }

    
    public int openOutlineQuery(String serverName, String userName, String password, String sAppName,
                                String sDbName,  String compSession ) throws EssException {
        return engineContext.mdSvc.openOutlineQuery(serverName,userName,password,
                sAppName,sDbName, compSession);
    }

    
    public void closeOutline(int handle, boolean destroyConnection) throws EssException {
        engineContext.mdSvc.closeOutline(handle,destroyConnection);
        
    }

    
    public void writeOutline(int handle) throws EssException {
        engineContext.mdSvc.writeOutline(handle);
        
    }

    
    public void restructureCube(int handle, String level0Options,
                                String recOptions, short updateDbControlInfo) throws EssException {
        engineContext.mdSvc.restructureCube(handle,level0Options,recOptions,updateDbControlInfo);
        
    }

    
    public int createDimension(int handle, EssiOtlMemberInfo pNewDim,
                               int propertiesToInherit, String dimTag) throws EssException {
        return engineContext.mdSvc.createDimension(handle,pNewDim,
                propertiesToInherit,dimTag);
    }

    public Serializable[] getChildMemberNames(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.getChildMemberNames(handle,memberID);
    }

    
    public Serializable[] getChildMembers(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.getChildMembers(handle,memberID);
    }

    
    public EssiOtlMemberInfo[] getSharedMembers(int handle, String memberName) throws EssException {
        return engineContext.mdSvc.getSharedMembers(handle,memberName);
    }

    public Vector verifyOutline(int handle) throws EssException {
        return engineContext.mdSvc.verifyOutline(handle);
    }

    
    public EssOutlineProperties essOtlGetOutlineInfo(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGetOutlineInfo(handle);
    }

    
    
    public void essOtlSetOutlineInfo(int handle, EssOutlineProperties propAdminPreserve) throws EssException {
        engineContext.mdSvc.essOtlSetOutlineInfo( handle, propAdminPreserve );
    }

    
    public void essOtlSortChildren(int handle, int memberID, short sortCase)
                                                                            throws EssException {
        engineContext.mdSvc.essOtlSortChildren( handle, memberID, sortCase );
    }

    
    public int essOtlGenerateCurrencyOutline(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGenerateCurrencyOutline(handle);
    }

    
    public long essOtlGetUpdateTime(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGetUpdateTime(handle);
    }

    public int essOtlAddMember(int handle, EssiOtlMemberInfo pNewMember, int propertiesToInherit,
                               int flags) throws EssException {
        return engineContext.mdSvc.essOtlAddMember(handle,pNewMember,
                propertiesToInherit,flags);
    }

    
    public int essOtlAddDimension(int handle, EssiOtlMemberInfo pNewDim,
                                  int propertiesToInherit, String dimTag) throws EssException {
        return engineContext.mdSvc.essOtlAddDimension(handle,pNewDim,
                propertiesToInherit, dimTag);
    }

    
    public void essOtlDeleteMember(int handle, int memberID) throws EssException {
        engineContext.mdSvc.essOtlDeleteMember(handle,memberID);
        
    }

    
    public void essOtlDeleteDimension(int handle, int dimID, String dimTag)
                                                                           throws EssException {
        engineContext.mdSvc.essOtlDeleteDimension(handle,dimID, dimTag);
    }

    
    public void essOtlRenameMember(int handle, int memberID, String newMemberName)
                                                                                 throws EssException {
        engineContext.mdSvc.essOtlRenameMember(handle,memberID,newMemberName);
        
    }

    
    public void essOtlMoveMember(int handle, int memberID, int insertBeforeMemberID, int propertiesToInherit)
                                                                             throws EssException {
        engineContext.mdSvc.essOtlMoveMember(handle,memberID,insertBeforeMemberID,propertiesToInherit);
        
    }

    
    public void essOtlMoveMember(int handle, String dimName, String memberName,
                                 String insertBeforeMemberName) throws EssException {
        engineContext.mdSvc.essOtlMoveMember(handle,dimName,memberName,
                insertBeforeMemberName);
        
    }

    
    public int essOtlFindMember(int handle, String memberName) throws EssException {
        return engineContext.mdSvc.essOtlFindMember(handle,memberName);
    }

    
    public int essOtlFindAlias(int handle, String aliasTableName, String aliasName)
                                                                                   throws EssException {
        return engineContext.mdSvc.essOtlFindAlias(handle,aliasTableName,aliasName);
    }

    
    public EssiOtlMemberInfo essOtlGetMemberInfo(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberInfo(handle,memberID);
    }

    
    public String[] essOtlGetRelatedMemberNames(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetRelatedMemberNames(handle,memberID);
    }

    
    public EssiOtlMemberInfo[] essOtlGetMembers(int handle, String[] memberInfoNames)
                                                                                     throws EssException {
        return engineContext.mdSvc.essOtlGetMembers(handle,memberInfoNames);
    }

    
    public void essOtlSetMemberInfo(int handle, int memberID, EssiOtlMemberInfo pMember)
                                                                                        throws EssException {
        engineContext.mdSvc.essOtlSetMemberInfo(handle,memberID,pMember);
        
    }

    
    public int essOtlGetFirstMember(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGetFirstMember(handle);
    }

    
    public int essOtlGetChild(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetChild(handle,memberID);
    }

    
    public int essOtlGetParent(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetParent(handle,memberID);
    }

    
    public int essOtlGetNextSibling(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetNextSibling(handle,memberID);
    }

    
    public int essOtlGetPrevSibling(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetPrevSibling(handle, memberID);
    }

    
    public int essOtlGetNextSharedMember(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetNextSharedMember(handle,memberID);
    }

    
    public String essOtlGetMemberLastFormula(int handle, int memberID)
                                                                      throws EssException {
        return engineContext.mdSvc.essOtlGetMemberLastFormula(handle,memberID);
    }

    
    public String essOtlGetMemberFormula(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberFormula(handle,memberID);
    }

    
    public void essOtlSetMemberFormula(int handle, int memberID, String newMemberFormula)
                                    throws EssException {
        engineContext.mdSvc.essOtlSetMemberFormula(handle, memberID, newMemberFormula);
        
    }

    
    public void essOtlDeleteMemberFormula(int handle, int memberID) throws EssException {
        engineContext.mdSvc.essOtlDeleteMemberFormula(handle,memberID);
        
    }

    
    public String essOtlGetMemberAlias(int handle, int memberID, String aliasTableName)
                                                                                         throws EssException {
        return engineContext.mdSvc.essOtlGetMemberAlias(handle,memberID,aliasTableName);
    }

    
    
    public void essOtlSetMemberAlias(int handle, int memberID, String aliasTableName,
                                     String newAlias) throws EssException {
        engineContext.mdSvc.essOtlSetMemberAlias(handle,memberID,
                aliasTableName,newAlias );
        
    }

    
    public void essOtlDeleteMemberAlias(int handle, int memberID, String aliasTableName)
                                                                                        throws EssException {
        engineContext.mdSvc.essOtlDeleteMemberAlias(handle,memberID,aliasTableName);
        
    }

    
    public String essOtlGetMemberCommentEx(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberCommentEx(handle,memberID);
    }

    
    public void essOtlSetMemberCommentEx(int handle, int memberID, String newMemberComment)
                                                                                          throws EssException {
        engineContext.mdSvc.essOtlSetMemberCommentEx(handle,memberID,newMemberComment);
        
    }

    
    public String[] essOtlGetUserAttributes(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetUserAttributes(handle,memberID);
    }

    
    public String[] essOtlGetDimensionUserAttributes(int handle, String dimensionName)
                                                                                      throws EssException {
        return engineContext.mdSvc.essOtlGetDimensionUserAttributes(handle,dimensionName);
    }

    
    public void essOtlSetUserAttribute(int handle, int memberID, String neWUDAInfo)
                                                                                   throws EssException {
        engineContext.mdSvc.essOtlSetUserAttribute(handle,memberID,neWUDAInfo);
        
    }

    
    public void essOtlDeleteUserAttribute(int handle, int memberID, String UDAInfoToDelete)
                                                                                           throws EssException {
        engineContext.mdSvc.essOtlDeleteUserAttribute(handle,memberID, UDAInfoToDelete);
        
    }

    
    public int[] essOtlQueryMembers(int handle, int memberID, EssiOtlPredicate pOpts,
                                    int[] maxNum) throws EssException {
        return engineContext.mdSvc.essOtlQueryMembers(handle,memberID,pOpts,maxNum);
    }

    
    public int[] essOtlQueryMembersByName(int handle, String dimName, EssiOtlPredicate pOpts,
                                          int[] maxNum) throws EssException {
        return engineContext.mdSvc.essOtlQueryMembersByName(handle,dimName,pOpts,maxNum);
    }
}
