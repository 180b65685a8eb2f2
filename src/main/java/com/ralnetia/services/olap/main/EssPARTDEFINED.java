/*
 * Pairs two short codes with an EssPARTCONNECTINFO and exposes that object's host, application and
 * database names as if they were its own. Those six name accessors do no work of their own and
 * simply forward to HostDatabase, so every one of them needs it to be non-null.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTDEFINED implements Serializable
{
  private short             Type;
  private short             Direction;
  private EssPARTCONNECTINFO HostDatabase;

  //***************************************************************************
  //   Constructors Method
  //***************************************************************************

  public EssPARTDEFINED()
  {
    // Type and Direction stay zero and HostDatabase is null, so the forwarding getters and setters
    // throw NullPointerException until setHostDatabase is called.
    this.HostDatabase = null;
  }

  public EssPARTDEFINED(short type, short direction, EssPARTCONNECTINFO hostDatabase)
  {
    this.Type         = type;
    this.Direction    = direction;
    this.HostDatabase = hostDatabase;
  }

  //***************************************************************************
  //   Get Method
  //***************************************************************************

  public short getType()
  {
    return this.Type;
  }

  public short getDirection()
  {
    return this.Direction;
  }

  public EssPARTCONNECTINFO getHostDatabase()
  {
    return this.HostDatabase;
  }
  
  public String getHostName()
  {
    return this.HostDatabase.getHostName();
  }

  public String getAppName()
  {
    return this.HostDatabase.getAppName();
  }

  public String getDbName()
  {
    return this.HostDatabase.getDbName();
  }

  //***************************************************************************
  //   Set Method
  //***************************************************************************

  public void setType(short type)
  {
    this.Type = type;
  }

  public void setDirection(short direction)
  {
    this.Direction = direction;
  }
  
  public void setHostDatabase(EssPARTCONNECTINFO hostDatabase)
  {
    // Swaps the whole object; later name setters then change the new one, not the old.
    this.HostDatabase = hostDatabase;
  }

  public void setHostName(String hostName)
  {
    // Changes the shared EssPARTCONNECTINFO in place, so any other holder of the same instance
    // sees the new name too.
    this.HostDatabase.setHostName(hostName);
  }

  public void setAppName(String appName)
  {
    this.HostDatabase.setAppName(appName);
  }

  public void setDbName(String dbName)
  {
    this.HostDatabase.setDbName(dbName);
  }

  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
