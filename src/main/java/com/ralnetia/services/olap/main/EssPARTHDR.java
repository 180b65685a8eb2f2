/*
 * Holds three names, a user name and a long Time value, and can produce a copy of itself. It
 * implements Cloneable so that copy can use Object's field-by-field clone. Every field is a String
 * or a primitive, so the copy shares nothing mutable with the source.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTHDR implements Serializable, Cloneable
{
  private String Server;
  private String Application;
  private String Database;
  private String User;
  private long   Time;

  //***************************************************************************
  //   Constructors Method
  //***************************************************************************

  public EssPARTHDR()
  {

    // Names start empty rather than null; Time stays zero.
    this.Server      = "";
    this.Application = "";
    this.Database    = "";
    this.User        = "";

  }

  public EssPARTHDR(String server, String application, String database,
                    String user, long time)
  {
    this.Server      = server;
    this.Application = application;
    this.Database    = database;
    this.User        = user;
    this.Time        = time;    
  }

  //***************************************************************************
  //   Get Method
  //***************************************************************************
  
  public String getServer()
  {
    return this.Server;
  }
  
  public String getApplication()
  {
    return this.Application;
  }
  
  public String getDatabase()
  {
    return this.Database;
  }
  
  public String getUser()
  {
    return this.User;
  }
  
  public long getTime()
  {
    return this.Time;
  }

  //***************************************************************************
  //   Set Method
  //***************************************************************************

  public void setServer(String server)
  {
    this.Server = server;
  }
  
  public void setApplication(String application)
  {
    this.Application = application;
  }
  
  public void setDatabase(String database)
  {
    this.Database = database;
  }

  public void setUser(String user)
  {
    this.User = user;
  }
  
  public void setTime(long time)
  {
    this.Time = time;
  }

  /**
   * Returns null only if clone throws CloneNotSupportedException, which Object.clone does not do
   * for a Cloneable class, so callers normally get a new instance with the same field values.
   */
  public EssPARTHDR copy()
  {
    try
    {
      return (EssPARTHDR)clone();
    }
    catch (CloneNotSupportedException ignore)
    {
    }
    return null;
  }


  /**
   * Called once by the static block below, when the class is initialized.
   */
  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
