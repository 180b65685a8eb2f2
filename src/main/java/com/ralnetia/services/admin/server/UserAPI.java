/*
 * Static admin operations that first check the caller's rights through EssSecManager, using the
 * user name held in LoginInfo, and then read or change the user, group, calc-list, lock and access
 * records kept by SecurityFile. A check that throws stops the call before any record is touched.
 * Where an access level is changed, the old and new values are XOR-ed, and every bit that would
 * change must also be held by the caller. The three listUsers overloads all run through the
 * four-argument form, with null for any app or database name not given.
 */
package com.ralnetia.services.admin.server;

import java.util.Vector;

public class UserAPI {

    public UserAPI()  {
    }

    public static Vector listUsers(LoginInfo logininfo, short userType)
        throws AdminServerException {

        return listUsers(logininfo, userType, null, null);
    }

    public static Vector listUsers(LoginInfo logininfo, short userType, String appName)
        throws AdminServerException {

        return listUsers(logininfo, userType, appName, null);
    }

    /**
     * The names given choose the scope. With no app name (null or empty), the caller must pass the
     * user-level check and every user of the type is returned. With an app but no database, each
     * user is kept only if that user passes checkAppAccess on the app. With both, each user must
     * pass checkDbAccess. The database name is ignored when the app is missing. Example: appName
     * "x" with dbName "" takes the app-only path.
     */
    public static Vector listUsers(LoginInfo logininfo, short userType, String appName,
                                   String dbName)
        throws AdminServerException {

        boolean noAppGiven = false;
        boolean noDbGiven = false;
        if ((appName == null) || (appName.length() == 0)) {
            noAppGiven = true;
            EssSecManager.checkUserAccess(logininfo.user, (short)4096);
        } else if ((dbName == null) || (dbName.length() == 0)) {
            noDbGiven = true;
        }
        Vector vec = null;
        EssUSERINFO essuserinfo = null;
        vec = new Vector();
        for (int j = 0; j < SecurityFile.getUserCount(); j++) {

            User user = SecurityFile.getUser(j);

            if (user.type == userType) {

                essuserinfo = SecurityFile.getUserInfo(user.name, userType);
                try {
                    if (!noAppGiven && noDbGiven) {
                        EssSecManager.checkAppAccess(user.name, appName,
                            (short)256);
                    }
                    if (!noAppGiven && !noDbGiven) {
                        EssSecManager.checkDbAccess(user.name, appName, dbName,
                            (short)272);
                    }
                } catch (SecurityAccessException secexception) {
                    // A SecurityAccessException for one user only drops that user from the result;
                    // the listing goes on with the next index.
                    continue;
                }

                vec.add(essuserinfo);
            }
        }
        return vec;
    }

    public static EssUSERINFO getUser(LoginInfo logininfo, short userType,
                                      String userName)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        return SecurityFile.getUserInfo(userName, userType);
    }

    public static void setUser(LoginInfo logininfo, EssUSERINFO essuserinfo)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        // The caller's own access bits act as the ceiling for the bits they may change below.
        short userAccess = SecurityFile.getUserAccess(logininfo.user);

        User user = SecurityFile.getUser(essuserinfo.getName());
        if (user == null)
            throw new AdminServerException("No Such User");
        // The XOR keeps only the bits that differ between the stored and requested access, and
        // each such bit must also be in the caller's access. Raising and lowering a bit both
        // count. Example: stored 0x11, requested 0x13, so the diff is 0x02. A caller with 0x03
        // passes and a caller with 0x01 is refused.
        if ((((short)(user.access ^ essuserinfo.getAccess())) & userAccess) != (short)(user.access ^ essuserinfo.getAccess()))
            throw new AdminServerException("Cannot set security higher than self");

        // Only a type-1 user whose access really changes is affected. An access of -1 (all bits
        // set) is kept in step with membership of "!SUPERVISORS", and the group is updated before
        // the new access is stored.
        if ((user.access!=essuserinfo.getAccess()) && (user.type==1))
            {
                 if ((user.access==-1) && (essuserinfo.getAccess()!=-1))
	      /* this is a supervisor who has been turned to a normal user */
                    SecurityFile.deleteFromGroup("!SUPERVISORS",user.name);
                 else if ((user.access!=-1) && (essuserinfo.getAccess()==-1))
	     	 /* this is a normal user who has been turned to a supervisor */
		          SecurityFile.addToGroup("!SUPERVISORS",user.name);
            }
        // The cast narrows the value from getAccess to the short field, and the new value is
        // written straight onto the User record fetched above.
        user.access = (short)essuserinfo.getAccess();
    }

    public static void createUser(LoginInfo logininfo, short userType, String userName, String password)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        // The new user is created with 0 as the last argument to SecurityFile.createUser.
        SecurityFile.createUser(userName, userType, password, (short) 0);
    }

    public static void deleteUser(LoginInfo logininfo, String userName, short userType)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        SecurityFile.deleteUser(userName, userType);
    }

	public static void renameUser(LoginInfo logininfo, String userName,
                                  String newName, short userType)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        SecurityFile.renameUser(userName, newName, userType);
    }

    /**
     * No access check is made here, because the caller can only change their own password. The
     * stored key must match the key User.createPWKey derives from oldPassword, otherwise nothing
     * changes.
     */
    public static void setPassword(LoginInfo logininfo, String oldPassword, String newPassword)
        throws AdminServerException {

        User user = SecurityFile.getUser(logininfo.user);
        if (user.password != User.createPWKey(oldPassword))
            throw new AdminServerException("Invalid password");

        user.setPassword(newPassword);
    }

    public static String [] getGroupMembers(LoginInfo logininfo, String groupName)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        return SecurityFile.getUser(groupName).getList();
    }

    public static void setGroupMembers(LoginInfo logininfo, String groupName,
                                       String memberNames [])
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

	    // Every proposed member is checked before setList runs, so the group's list is replaced
	    // only after all the checks have returned.
	    for (int i=0;i<memberNames.length;i++)
	        EssSecManager.checkUserGroupLimits(logininfo.user,memberNames[i],groupName);

        User group = SecurityFile.getUser(groupName);
        group.setList(memberNames);
    }

	public static void addGroupMember(LoginInfo logininfo, String groupName,
                                      String userName)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        // The group-limit check runs before the names are looked up, so a name can be refused here
        // before the missing-user or missing-group errors are reached.
        EssSecManager.checkUserGroupLimits(logininfo.user, userName, groupName);

        User user = SecurityFile.getUser(userName);
        User group = SecurityFile.getUser(groupName);
        if (user == null)
            throw new AdminServerException("Failed to find user " + userName);
        if (group == null)
            throw new AdminServerException("Failed to find group "+groupName);
        // Membership is stored on both sides, with the group in the user's list and the user in
        // the group's list. Both lists must be updated to stay consistent.
        user.addToList(group);
        group.addToList(user);
    }

    public static void deleteGroupMember(LoginInfo logininfo, String groupName,
                                         String userName)
        throws AdminServerException {

        // Unlike addGroupMember, no group-limit check is made before removal. Both sides of the
        // link are removed, in the same order in which they are added.
        EssSecManager.checkUserAccess(logininfo.user, (short)4096);
        User user = SecurityFile.getUser(userName);
        User group =SecurityFile.getUser(groupName);
        if (user == null)
            throw new AdminServerException("Failed to find user " + userName);
        if (group == null)
            throw new AdminServerException("Failed to find group "+groupName);
        user.deleteFromList(group);
        group.deleteFromList(user);
    }

    /**
     * Returns true when SecurityFile reports access to every calc as a Boolean, and calcNames is
     * then left untouched. Otherwise it copies as many names as fit and returns false. Example: 5
     * names into a 3-slot array copies the first 3, and any unused slots keep their old values.
     * The database check is skipped when callers ask about themselves, matching names without
     * regard to case.
     */
    public static boolean getCalcList(LoginInfo logininfo, String userName, String appName, String dbName, String calcNames[])
        throws AdminServerException {

        Application app = SecurityFile.getApp(appName);
        Database db = SecurityFile.getDb(appName, dbName);
        if (app == null)
            throw new AdminServerException("Failed to find app " + appName);
        if (db == null)
            throw new AdminServerException("Failed to find db " + dbName);
	    if (!logininfo.user.equalsIgnoreCase(userName))
            EssSecManager.checkDbAccess(logininfo.user,appName, dbName, (short)32);
        Object obj = SecurityFile.getUserAppDbCalcAccess(userName, appName, dbName);
        if ((obj instanceof Boolean)) {
            return true;
        } else {
            String userCalcs[] = (String[]) obj;
            System.arraycopy(userCalcs, 0, calcNames, 0, Math.min(userCalcs.length, calcNames.length));
            return false;
        }
    }

    public static void setCalcList(LoginInfo logininfo, String userName, String appName, String dbName, boolean allCalcs,
                                   String calcNames[])
        throws AdminServerException {

        // Database access is checked with code 311 before the user name is validated, so a caller
        // without rights is refused even for an unknown user.
        EssSecManager.checkDbAccess(logininfo.user, appName, dbName,(short)311);

        User user = SecurityFile.getUser(userName);
        if (user == null) {
            throw new AdminServerException("Invalid user name");
        }
        else
            SecurityFile.setUserAppDbCalcList(userName, appName,dbName, allCalcs, calcNames);
    }

    public Vector listConnections(LoginInfo logininfo) {
        return null;
    }

    public static Vector listLocks(LoginInfo logininfo, String appName, String dbName)
        throws AdminServerException {

        // The lock list comes from the application record and is given the caller's login id.
        EssSecManager.checkDbAccess(logininfo.user, appName, dbName, (short)32);

        return SecurityFile.getApp(appName).listLocks(dbName, logininfo.loginid);
    }

    public void removeLocks(LoginInfo logininfo, String appName, String dbName,
                            int i)
        throws AdminServerException {

        EssSecManager.checkDbAccess(logininfo.user, appName, dbName, (short)32);

	SecurityFile.getApp(appName).removeLocks(dbName,i,logininfo.loginid);
    }

    /**
     * Any SecurityFileException is rethrown as an AdminServerException with the same message.
     * LoginInfo is passed down, so SecurityFile sees who is asking.
     */
    public static Vector getAppAccess(LoginInfo logininfo, String userNames[],
                                      String appNames[])
        throws AdminServerException {
        try {
            return SecurityFile.getAppAccessInfo(logininfo, userNames, appNames);
        } catch (SecurityFileException e) {
            throw new AdminServerException(e.getMessage());
        }
    }

    public static void setAppAccess(LoginInfo logininfo, Vector vec)
        throws AdminServerException {

        EssUSERAPP usapp = null;
        int i = 0;

        // Entries are applied one at a time, so those written before a throw stay written. If the
        // caller's own access on the app lacks any bit of 0x377, the entry is skipped silently
        // rather than refused.
        for (i = 0; i < vec.size(); i++) {
            usapp = (EssUSERAPP) vec.get(i);
            short access = SecurityFile.getUserAppAccess(logininfo.user, usapp.getAppName());
	        if((access & 0x377) != 0x377)
               continue;
            // This is the same XOR ceiling as in setUser, but measured against the caller's access
            // on this app.
            short compacc = (short)(SecurityFile.getUserAppAccess(usapp.getUserName(), usapp.getAppName()) ^ usapp.getAccess());
            if ((compacc & access) != compacc)
                throw new SecurityAccessException("The user cannot set higher than its privileges");

            short appindex = SecurityFile.findApp(usapp.getAppName());
            // The node is added under the app's index with kind 0x1000 and the requested access.
            SecurityFile.addNode(usapp.getUserName(), appindex, 0x1000, (short)usapp.getAccess());
        }
    }

    public static Vector getDatabaseAccess(LoginInfo logininfo, String userNames[], String appNames[], String dbNames[])
        throws AdminServerException {
        try {
            return SecurityFile.getAppDbAccessInfo(logininfo, userNames, appNames, dbNames);
        } catch (SecurityFileException e) {
            throw new AdminServerException(e.getMessage());
        }
    }

    public static void setDatabaseAccess(LoginInfo logininfo, Vector vec) throws AdminServerException {
        EssUSERDB usdb = null;
        int i = 0;
	  // This mirrors setAppAccess for databases: the 0x137 mask must be fully held by the caller,
	  // otherwise the entry is skipped. The XOR ceiling then applies, and the node is written with
	  // kind 8192 and the entry's filter name.
	  for (i=0; i<vec.size(); i++) {
         	usdb = (EssUSERDB) vec.get(i);
	     short sh= SecurityFile.getUserAppDbAccess(logininfo.user,usdb.getAppName(),usdb.getDbName());
	    	if ((sh&0x137)!=0x137)
               continue;
            short compacc=(short)(SecurityFile.getUserAppDbAccess(usdb.getUserName(), usdb.getAppName(), usdb.getDbName())^usdb.getAccess());
            if ((compacc&sh)!=compacc)
                throw new SecurityAccessException("The user cannot set higher than its privileges");

            short appindex=SecurityFile.findDb(usdb.getAppName(), usdb.getDbName());
            SecurityFile.addNode(usdb.getUserName(),appindex,8192,(short)usdb.getAccess(),usdb.getFilterName());
	}
    }

    public static void resetUser(LoginInfo logininfo, String userName)
        throws AdminServerException {

        // After the user-level check, the named user's reset is carried out by User.reset.
        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        User user = SecurityFile.getUser(userName);
        user.reset();
    }
}
