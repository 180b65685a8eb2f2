/*
 * A flat record of three short codes, three names, three long values and two flags, with a getter
 * and setter for each field and no behavior beyond storing them. Unlike EssPARTDEF with its nested
 * objects, every field sits directly on this object, so no accessor here can throw on a missing
 * sub-object. A static initializer calls a native method when the class first initializes.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTINFO implements Serializable
{
  private short   OperationType;
  private short   DataDirection;
  private short   MetaDirection;
  private String  SvrName;
  private String  AppName;
  private String  DbName;
  /**
   * The three long fields are plain numbers here; no unit or range is applied or checked in this
   * class.
   */
  private long    LastMetaUpdateTime;
  private long    LastRefreshTime;
  private boolean AreaUpdatable;
  private boolean IncrRefreshAllowed;
  private long    LastUpdateTime;

  //***************************************************************************
  //   Constructors Method
  //***************************************************************************

  public EssPARTINFO()
  {
    // Only the three names get values, all empty strings; the shorts and longs stay zero and both
    // flags false.
    this.SvrName = "";
    this.AppName = "";
    this.DbName  = "";
  }

  /**
   * Takes eleven positional arguments, with shorts, strings and longs in groups of three, so
   * swapping two of the same type compiles but stores values in the wrong fields. The last long,
   * lastUpdateTime, comes after the two booleans rather than beside the other two longs.
   */
  public EssPARTINFO(short operationType, short dataDirection, short metaDirection,
                     String svrName, String appName, String dbName,
                     long lastMetaUpdateTime, long lastRefreshTime,
                     boolean areaUpdatable, boolean incrRefreshAllowed, long lastUpdateTime)
  {
    this.OperationType        = operationType;
    this.DataDirection        = dataDirection;
    this.MetaDirection        = metaDirection;
    this.SvrName              = svrName;
    this.AppName              = appName;
    this.DbName               = dbName;
    this.LastMetaUpdateTime   = lastMetaUpdateTime;
    this.LastRefreshTime      = lastRefreshTime;
    this.AreaUpdatable        = areaUpdatable;
    this.IncrRefreshAllowed   = incrRefreshAllowed;
    this.LastUpdateTime       = lastUpdateTime;
  }

  //***************************************************************************
  //   Get Method
  //***************************************************************************

  public short getOperationType()
  {
    return this.OperationType;
  }

  public short getDataDirection()
  {
    return this.DataDirection;
  }

  public short getMetaDirection()
  {
    return this.MetaDirection;
  }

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

  public long getLastMetaUpdateTime()
  {
    return this.LastMetaUpdateTime;
  }

  public long getLastRefreshTime()
  {
    return this.LastRefreshTime;
  }

  public boolean getAreaUpdatable()
  {
    return this.AreaUpdatable;
  }

  public boolean getIncrRefreshAllowed()
  {
    return this.IncrRefreshAllowed;
  }

  public long getLastUpdateTime()
  {
    return this.LastUpdateTime;
  }

  //***************************************************************************
  //   Set Method
  //***************************************************************************

  public void setOperationType(short operationType)
  {
    this.OperationType = operationType;
  }

  public void setDataDirection(short dataDirection)
  {
    this.DataDirection = dataDirection;
  }

  public void setMetaDirection(short metaDirection)
  {
    this.MetaDirection = metaDirection;
  }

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

  public void setLastMetaUpdateTime(long lastMetaUpdateTime)
  {
    this.LastMetaUpdateTime = lastMetaUpdateTime;
  }

  public void setLastRefreshTime(long lastRefreshTime)
  {
    this.LastRefreshTime = lastRefreshTime;
  }

  public void setAreaUpdatable(boolean areaUpdatable)
  {
    this.AreaUpdatable = areaUpdatable;
  }

  public void setIncrRefreshAllowed(boolean incrRefreshAllowed)
  {
    this.IncrRefreshAllowed = incrRefreshAllowed;
  }

  public void setLastUpdateTime(long lastUpdateTime)
  {
    this.LastUpdateTime = lastUpdateTime;
  }

  static private native void initFIDs();
  static
  {
    // Runs once, before the first constructor call; if the native side is absent, initialization
    // fails with UnsatisfiedLinkError and the class cannot be used.
    initFIDs();
  }
}
