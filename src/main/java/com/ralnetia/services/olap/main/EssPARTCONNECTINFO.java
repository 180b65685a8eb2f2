/*
 * Carries three strings, a host, an application and a database name, with getters and setters;
 * EssPARTDEFINED keeps one of these and forwards its own name accessors to it. The no-arg
 * constructor starts all three as empty strings rather than null, while the three-argument one
 * stores whatever it is given, null included.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTCONNECTINFO implements Serializable
{
  private String  HostName;
  private String  AppName;
  private String  DbName;

  //*************************************************************************
  //   Constructors Method
  //*************************************************************************

  public EssPARTCONNECTINFO()
  {
    this.HostName   = "";
    this.AppName    = "";
    this.DbName     = "";
  }

  public EssPARTCONNECTINFO(String hostName, String appName, String dbName)
  {
    this.HostName   = hostName;
    this.AppName    = appName;
    this.DbName     = dbName;
  }

  //***************************************************************************
  //   Get Method
  //***************************************************************************
  
  public String getHostName()
  {
    return HostName;
  }

  public String getAppName()
  {
    return AppName;
  }

  public String getDbName()
  {
    return DbName;
  }

  //***************************************************************************
  //   Set Method
  //***************************************************************************

  public void setHostName(String hostName)
  {
    this.HostName = hostName;
  }

  public void setAppName(String appName)
  {
    this.AppName = appName;
  }

  public void setDbName(String dbName)
  {
    this.DbName = dbName;
  }

  /**
   * Runs once at class initialization; without a linked native implementation the class fails to
   * initialize and cannot be used.
   */
  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
