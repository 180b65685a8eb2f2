package com.ralnetia.services.admin.server;

import java.util.Vector;

public class UserAPI {

    public UserAPI()  {
    }

    public static Vector listUsers(LoginInfo logininfo, short i)
        throws AdminServerException {

        return listUsers(logininfo, i, null, null);
    }

    public static Vector listUsers(LoginInfo logininfo, short i, String s)
        throws AdminServerException {

        return listUsers(logininfo, i, s, null);
    }

    public static Vector listUsers(LoginInfo logininfo, short i, String s,
                                   String s1)
        throws AdminServerException {

        boolean flag = false;
        boolean flag1 = false;
        if ((s == null) || (s.length() == 0)) {
            flag = true;
        } else if ((s1 == null) || (s1.length() == 0)) {
            flag1 = true;
        }
        Vector vec = null;
        EssUSERINFO essuserinfo = null;
        vec = new Vector();
        for (int j = 0; j < SecurityFile.getUserCount(); j++) {

            User user = SecurityFile.getUser(j);

            if (user.type == i) {

                essuserinfo = SecurityFile.getUserInfo(user.name, i);
                try {
                    if (!flag && flag1) {
                        EssSecManager.checkAppAccess(user.name, s,
                            (short)256);
                    }
                    if (!flag && !flag1) {
                        EssSecManager.checkDbAccess(user.name, s, s1,
                            (short)272);
                    }
                } catch (SecurityAccessException secexception) {
                    continue;
                }

                vec.add(essuserinfo);
            }
        }
        return vec;
    }

    public static EssUSERINFO getUser(LoginInfo logininfo, short i,
                                      String s)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        return SecurityFile.getUserInfo(s, i);
    }

    public static void setUser(LoginInfo logininfo, EssUSERINFO essuserinfo)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        short userAccess = SecurityFile.getUserAccess(logininfo.user);

        User user = SecurityFile.getUser(essuserinfo.getName());
        if (user == null)
            throw new AdminServerException("No Such User");
        if ((((short)(user.access ^ essuserinfo.getAccess())) & userAccess) != (short)(user.access ^ essuserinfo.getAccess()))
            throw new AdminServerException("Cannot set security higher than self");

        if ((user.access!=essuserinfo.getAccess()) && (user.type==1))
            {
                 if ((user.access==-1) && (essuserinfo.getAccess()!=-1))
	      /* this is a supervisor who has been turned to a normal user */
                    SecurityFile.deleteFromGroup("!SUPERVISORS",user.name);
                 else if ((user.access!=-1) && (essuserinfo.getAccess()==-1))
	     	 /* this is a normal user who has been turned to a supervisor */
		          SecurityFile.addToGroup("!SUPERVISORS",user.name);
            }
        user.access = (short)essuserinfo.getAccess();
    }

    public static void createUser(LoginInfo logininfo, short i, String s, String s1)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        SecurityFile.createUser(s, i, s1, (short) 0);
    }

    public static void deleteUser(LoginInfo logininfo, String s, short i)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        SecurityFile.deleteUser(s, i);
    }

	public static void renameUser(LoginInfo logininfo, String s,
                                  String s1, short i)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        SecurityFile.renameUser(s, s1, i);
    }

    public static void setPassword(LoginInfo logininfo, String s, String s1)
        throws AdminServerException {

        User user = SecurityFile.getUser(logininfo.user);
        if (user.password != User.createPWKey(s))
            throw new AdminServerException("Invalid password");

        user.setPassword(s1);
    }

    public static String [] getGroupMembers(LoginInfo logininfo, String s)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        return SecurityFile.getUser(s).getList();
    }

    public static void setGroupMembers(LoginInfo logininfo, String s,
                                       String as [])
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

	    for (int i=0;i<as.length;i++)
	        EssSecManager.checkUserGroupLimits(logininfo.user,as[i],s);

        User group = SecurityFile.getUser(s);
        group.setList(as);
    }

	public static void addGroupMember(LoginInfo logininfo, String s,
                                      String s1)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        EssSecManager.checkUserGroupLimits(logininfo.user, s1, s);

        User user = SecurityFile.getUser(s1);
        User group = SecurityFile.getUser(s);
        if (user == null)
            throw new AdminServerException("Failed to find user " + s1);
        if (group == null)
            throw new AdminServerException("Failed to find group "+s);
        user.addToList(group);
        group.addToList(user);
    }

    public static void deleteGroupMember(LoginInfo logininfo, String s,
                                         String s1)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);
        User user = SecurityFile.getUser(s1);
        User group =SecurityFile.getUser(s);
        if (user == null)
            throw new AdminServerException("Failed to find user " + s1);
        if (group == null)
            throw new AdminServerException("Failed to find group "+s);
        user.deleteFromList(group);
        group.deleteFromList(user);
    }

    public static boolean getCalcList(LoginInfo logininfo, String s, String s1, String s2, String as[])
        throws AdminServerException {

        Application app = SecurityFile.getApp(s1);
        Database db = SecurityFile.getDb(s1, s2);
        if (app == null)
            throw new AdminServerException("Failed to find app " + s1);
        if (db == null)
            throw new AdminServerException("Failed to find db " + s2);
	    if (!logininfo.user.equalsIgnoreCase(s))
            EssSecManager.checkDbAccess(logininfo.user,s1, s2, (short)32);
        Object obj = SecurityFile.getUserAppDbCalcAccess(s, s1, s2);
        if ((obj instanceof Boolean)) {
            return true;
        } else {
            String as1[] = (String[]) obj;
            System.arraycopy(as1, 0, as, 0, Math.min(as1.length, as.length));
            return false;
        }
    }

    public static void setCalcList(LoginInfo logininfo, String s, String s1, String s2, boolean flag,
                                   String as[])
        throws AdminServerException {

        EssSecManager.checkDbAccess(logininfo.user, s1, s2,(short)311);

        User user = SecurityFile.getUser(s);
        if (user == null) {
            throw new AdminServerException("Invalid user name");
        }
        else
            SecurityFile.setUserAppDbCalcList(s, s1,s2, flag, as);
    }

    public Vector listConnections(LoginInfo logininfo) {
        return null;
    }

    public static Vector listLocks(LoginInfo logininfo, String s, String s1)
        throws AdminServerException {

        EssSecManager.checkDbAccess(logininfo.user, s, s1, (short)32);

        return SecurityFile.getApp(s).listLocks(s1, logininfo.loginid);
    }

    public void removeLocks(LoginInfo logininfo, String s, String s1,
                            int i)
        throws AdminServerException {

        EssSecManager.checkDbAccess(logininfo.user, s, s1, (short)32);

	SecurityFile.getApp(s).removeLocks(s1,i,logininfo.loginid);
    }

    public static Vector getAppAccess(LoginInfo logininfo, String as[],
                                      String as1[])
        throws AdminServerException {
        try {
            return SecurityFile.getAppAccessInfo(logininfo, as, as1);
        } catch (SecurityFileException e) {
            throw new AdminServerException(e.getMessage());
        }
    }

    public static void setAppAccess(LoginInfo logininfo, Vector vec)
        throws AdminServerException {

        EssUSERAPP usapp = null;
        int i = 0;

        for (i = 0; i < vec.size(); i++) {
            usapp = (EssUSERAPP) vec.get(i);
            short access = SecurityFile.getUserAppAccess(logininfo.user, usapp.getAppName());
	        if((access & 0x377) != 0x377)
               continue;
            short compacc = (short)(SecurityFile.getUserAppAccess(usapp.getUserName(), usapp.getAppName()) ^ usapp.getAccess());
            if ((compacc & access) != compacc)
                throw new SecurityAccessException("The user cannot set higher than its privileges");

            short appindex = SecurityFile.findApp(usapp.getAppName());
            SecurityFile.addNode(usapp.getUserName(), appindex, 0x1000, (short)usapp.getAccess());
        }
    }

    public static Vector getDatabaseAccess(LoginInfo logininfo, String as[], String as1[], String as2[])
        throws AdminServerException {
        try {
            return SecurityFile.getAppDbAccessInfo(logininfo, as, as1, as2);
        } catch (SecurityFileException e) {
            throw new AdminServerException(e.getMessage());
        }
    }

    public static void setDatabaseAccess(LoginInfo logininfo, Vector vec) throws AdminServerException {
        EssUSERDB usdb = null;
        int i = 0;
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

    public static void resetUser(LoginInfo logininfo, String s)
        throws AdminServerException {

        EssSecManager.checkUserAccess(logininfo.user, (short)4096);

        User user = SecurityFile.getUser(s);
        user.reset();
    }
}
