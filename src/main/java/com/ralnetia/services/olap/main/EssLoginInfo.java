/*
 * Holds one login record with a getter and setter for each value: a user name, application and
 * database names, the login machine, and the LoginIP and LastLogin longs.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssLoginInfo
  implements Serializable
{
  private String Name;
  private String AppName;
  private String DbName;
  private String LoginMachine;
  private long LoginIP;
  private long LastLogin;

  /**
   * Nothing catches an UnsatisfiedLinkError from initFIDs here, so the class fails to initialize
   * unless the native method links.
   */
  static
  {
    initFIDs();
  }

  /**
   * Leaves the strings null and both longs at zero, unlike the sibling classes that start strings
   * empty.
   */
  public EssLoginInfo()
  {
  }

  /**
   * Stores the arguments as given, with no copying or checking.
   */
  public EssLoginInfo(String Name, String AppName, String DbName, String LoginMachine, long LoginIP, long LastLogin)
  {
    this.Name = Name;
    this.AppName = AppName;
    this.DbName = DbName;
    this.LoginMachine = LoginMachine;
    this.LoginIP = LoginIP;
    this.LastLogin = LastLogin;
  }

  public void setName(String Name) {
    this.Name = Name;
  }

  public String getName() {
    return this.Name;
  }

  public void setAppName(String AppName) {
    this.AppName = AppName;
  }

  public String getAppName() {
    return this.AppName;
  }

  public void setDbName(String DbName) {
    this.DbName = DbName;
  }

  public String getDbName() {
    return this.DbName;
  }

  public void setLoginMachine(String LoginMachine) {
    this.LoginMachine = LoginMachine;
  }

  public String getLoginMachine() {
    return this.LoginMachine;
  }

  public void setLoginIP(long LoginIP) {
    this.LoginIP = LoginIP;
  }

  public long getLoginIP() {
    return this.LoginIP;
  }

  public void setLastLogin(long LastLogin) {
    this.LastLogin = LastLogin;
  }

  public long getLastLogin() {
    return this.LastLogin;
  }

  private static native void initFIDs();
}
