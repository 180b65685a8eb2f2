/*
 * Wraps a native library that manages users and groups on a server, keeping two handles between
 * calls. RalnetiaInitialize sets hInst and RalnetiaLogin sets hCtx, so both must run before
 * listing or changing users, and RalnetiaLogout then RalnetiaTerm release them. The sync methods
 * copy native user or group lists into an IAdminService. The add, delete and modify methods derive
 * the native user name as the UID, an underscore and the service name.
 */
package com.ralnetia.services.admin.ldap;

import java.util.Vector;

public class RalnetiaSecurity{
  static { System.loadLibrary("AgentJNI"); }
  String essServer;
  /**
   * Zero until RalnetiaInitialize runs; passed to login, listing and termination.
   */
  long hInst;
  /**
   * Zero until RalnetiaLogin runs; every listing and user call passes it.
   */
  long hCtx;
  
  public RalnetiaSecurity() {}
  public void RalnetiaInitialize() throws RalnetiaNativeException { hInst = EssAPIInit(); }
  public void RalnetiaTerm() throws RalnetiaNativeException { EssTerm(hInst); }
  /**
   * Uses hInst, so RalnetiaInitialize has to be called first.
   */
  public void RalnetiaLogin(String server,  String userName, String password) throws EssLoginFailedException, RalnetiaNativeException { 
    essServer = server;
    hCtx = EssLogin(hInst, server, userName, password); 
  }
  public void RalnetiaLogout() throws RalnetiaNativeException{ EssLogout(hCtx); }

  public native long EssAPIInit() throws RalnetiaNativeException;
  public native void EssTerm(long hInst) throws RalnetiaNativeException;
  public native long EssLogin(long hInst, String server,  String userName, String password) 
  														throws EssLoginFailedException, RalnetiaNativeException;
  public native void EssLogout(long hCtx) throws RalnetiaNativeException;
  public native Vector EssListUsers(long hInst, long hCtx) throws RalnetiaNativeException;
  public native Vector EssListGroups(long hInst, long hCtx) throws RalnetiaNativeException;
  public native void EssCreateUser(long hCtx, String userName, String passWord) throws RalnetiaNativeException;
  public native void EssDeleteUser(long hCtx, String userName) throws RalnetiaNativeException;
  public native void EssSetUser(long hCtx, UserEntry user) throws RalnetiaNativeException;
  
  public Vector RalnetiaListUsers() throws RalnetiaNativeException {
    return EssListUsers(hInst, hCtx);
  }
  public Vector RalnetiaListGroups() throws RalnetiaNativeException { 
    return EssListGroups(hInst, hCtx); 
  }

  public void RalnetiaSynchUsers(IAdminService ldapSvr) throws OpFailedException, RalnetiaNativeException {
    Vector essUsers = EssListUsers(hInst, hCtx);
    // Each element is cast to UserEntry. An existing entry only prints its message and the loop
    // goes on, but an OpFailedException ends the loop and keeps the users already added.
    for (int i = 0; i < essUsers.size(); i++) {
      UserEntry u = (UserEntry) essUsers.get(i);
      try {
        ldapSvr.add(u, null);
      } catch (AlreadyExistsException e) {
        System.out.println(e.getMessage());
      }
    }
  }

  public void RalnetiaSynchGroups(IAdminService ldapSvr) throws OpFailedException, RalnetiaNativeException {
    Vector essGroups = EssListGroups(hInst, hCtx);
    // Same flow as the user sync, with each element cast to GroupEntry.
    for (int i = 0; i < essGroups.size(); i++) {
      GroupEntry u = (GroupEntry) essGroups.get(i);
      try {
        ldapSvr.add(u, null);
      } catch (AlreadyExistsException e) {
        System.out.println(e.getMessage());
      }
    }
    
  }

  public void RalnetiaAddUser(UserEntry newUser, String service) throws RalnetiaNativeException {
    // For UID "u1" and service "sales" the native user is "u1_sales".
    String userName = newUser.getUID() + "_" + service;
    EssCreateUser(hCtx,userName, newUser.getPassword());
  }
  public void RalnetiaDeleteUser(UserEntry user, String service) throws RalnetiaNativeException {
    String userName = user.getUID() + "_" + service;
    EssDeleteUser(hCtx, userName);
  }
  public void RalnetiaModifyUser(UserEntry modUser, String service) throws RalnetiaNativeException {
    String userName = modUser.getUID() + "_" + service;
    // The attributes go into a new entry, so the native call gets the derived name and modUser
    // itself is not handed over.
    UserEntry essUser = new UserEntry();
    essUser.m_attrs.putAll(modUser.m_attrs);
    essUser.setUID(userName);
    EssSetUser(hCtx, essUser);
  }
  
  
}
