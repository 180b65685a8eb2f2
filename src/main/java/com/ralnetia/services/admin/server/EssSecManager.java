/*
 * Gates admin operations by reading a user's access bits from SecurityFile at server, application
 * or database level and throwing SecurityAccessException unless the needed bits are present. Each
 * check is a static call with no shared state, so callers can use any of them in any order before
 * acting.
 */
package com.ralnetia.services.admin.server;

public class EssSecManager {
  public static void checkAppAccess(String user, String szDB, short aclflags) throws SecurityFileException {
    int access = SecurityFile.getUserAppAccess(user, szDB);
    // Every bit in aclflags must be set; with access 0b0111, flags 0b0101 pass but 0b1001 throw.
    if ((access & aclflags) != aclflags)
      throw new SecurityAccessException("Invalid Access");
  }

  public static void checkDbAccess(String user, String szDB, String szDbName, short aclflags) throws SecurityFileException {
    int access = SecurityFile.getUserAppDbAccess(user, szDB, szDbName);
    if ((access & aclflags) != aclflags)
      throw new SecurityAccessException("Invalid Access");
  }

  public static void checkUserAccess(String user, short aclflags) throws SecurityFileException {
    int access = SecurityFile.getUserAccess(user);
    if ((access & aclflags) != aclflags)
      throw new SecurityAccessException("Invalid Access");
  }

  public static void checkUserGroupLimits(String oldUser, String currUser, String destGroup) throws SecurityFileException{
    User oldUserRef = SecurityFile.getUser(oldUser);
    User currUserRef = SecurityFile.getUser(currUser);
    User groupRef = SecurityFile.getUser(destGroup);

    int oldUserType = -1;

    String szAppName = null, szDbName = null,szAppDbName;
    short oldUserAccess = 0,currUserAccess=0,destGroupAccess=0;
    int groupAccess = 0;
    int struct;

    // Nodes of type 0x00001000 are resolved through getApp and 0x00002000 through getDb; any other
    // type reuses the previous iteration's three access values, which start at zero.
    for (int i = 0; i < groupRef.nodelist.size(); i++) {
      Node n = (Node)groupRef.nodelist.get(i);
      if (n.type == 0x00001000) {
        szAppName = SecurityFile.getApp(n.object).name;
        oldUserAccess = SecurityFile.getUserAppAccess(oldUser, szAppName);
        currUserAccess = SecurityFile.getUserAppAccess(currUser, szAppName);
        destGroupAccess = SecurityFile.getUserAppAccess(destGroup, szAppName);
      }
      else if (n.type == 0x00002000) {
        Database DB = SecurityFile.getDb(n.object);
        szDbName = DB.name;
        szAppDbName = SecurityFile.getApp(DB.app).name;
        oldUserAccess = SecurityFile.getUserAppDbAccess(oldUser, szAppDbName,
            szDbName);
        currUserAccess = SecurityFile.getUserAppDbAccess(currUser, szAppDbName,
            szDbName);
        destGroupAccess = SecurityFile.getUserAppDbAccess(destGroup,
            szAppDbName, szDbName);
      }
      // struct keeps a bit outside oldUserAccess only when the group or current user holds it;
      // with old 0b0110, group 0b0010 and current 0b1000, struct is 0b1100 and the check throws.
      struct = oldUserAccess ^ (destGroupAccess | currUserAccess);
      if ( (struct & oldUserAccess) != struct)
        throw new SecurityAccessException("User is not authenticated to give the privileges for the group");
    }
  }

  public static void checkObjAccess(String user, String szApp, String szDbName, short aclflags) throws AdminServerException {
    // Users whose access is -1 skip the check.
    int acc;
    User u = SecurityFile.getUser(user);
    if (u.access == -1)
      return;
    // A null or empty database name falls back to application-level access.
    if (szDbName == null || szDbName.length() == 0)
      acc = SecurityFile.getUserAppAccess(user, szApp);
    else
      acc = SecurityFile.getUserAppDbAccess(user, szApp, szDbName);
    if ( (acc & aclflags) == aclflags)
      return;
    throw new SecurityAccessException("Insufficient privileges to perform this operation");
  }

}
