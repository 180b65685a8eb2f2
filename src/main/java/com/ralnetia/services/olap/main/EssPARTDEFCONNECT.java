/*
 * Holds five strings for reaching a server: server, application and database names plus a user
 * name and password, each with a getter and setter. EssPARTDEF creates these through the
 * five-argument constructor and relies on its parameter order. The no-arg constructor sets every
 * field to an empty string, so getters return non-null values until a setter or the other
 * constructor supplies null.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTDEFCONNECT implements Serializable
{
  private String  SvrName;
  private String  AppName;
  private String  DbName;
  private String  UserName;
  private String  Password;

  //***************************************************************************
  //   Constructors Method
  //***************************************************************************

  public EssPARTDEFCONNECT()
  {

    this.SvrName    = "";
    this.AppName    = "";
    this.DbName     = "";
    this.UserName   = "";
    this.Password   = "";

  }

  /**
   * Takes its arguments by position in server, application, database, user, password order;
   * swapping two of the strings compiles but stores them in the wrong fields.
   */
  public EssPARTDEFCONNECT(String svrName, String appName, String dbName,
                           String userName, String password)
  {
    this.SvrName    = svrName;
    this.AppName    = appName;
    this.DbName     = dbName;
    this.UserName   = userName;
    this.Password   = password;    
    
  }
  
  //***************************************************************************
  //   Get Method
  //***************************************************************************
  
  public String getSvrName()
  {
    return this.SvrName;
  }
  
  public String getAppName()
  {
    return this.AppName;
  }
  
  public String getDbName()
  {
    return this.DbName;
  }
  
  public String getUserName()
  {
	return this.UserName;   
  }
  
  public String getPassword()
  {
    return this.Password;	
  }
  
  
  //***************************************************************************
  //   Set Method
  //***************************************************************************
  
  public void setSvrName(String svrName)
  {
    this.SvrName = svrName;
  }
  
  public void setAppName(String appName)
  {
    this.AppName = appName;
  }
  
  public void setDbName(String dbName)
  {
    this.DbName = dbName;
  }

  public void setUserName(String userName)
  {
    this.UserName = userName;  
  }
  
  public void setPassword(String password)
  {
    this.Password = password;
  }
  
  
  /**
   * Bound and called once, when the class is initialized.
   */
  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
