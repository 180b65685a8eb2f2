/*
 * Groups three short codes, an area map, an array of slice maps, a long LastRefreshed, two flags,
 * and a default user and password. The constructors never set the maps: AreaMap is forced to null
 * and SliceMaps keeps its default null, so callers attach them afterwards with setAreaMap and
 * setSliceMaps. getAreaMapMbrCount and getAreaMapSrcmbrs read through AreaMap and therefore need
 * that step first.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTDEFTYPE implements Serializable
{
  private short               OperationType;
  private short               DirectionType;
  private short               MetaDirectionType;
  private EssPARTDEFMAP       AreaMap;
  private EssPARTDEFMAP[]     SliceMaps;
  private long                LastRefreshed;
  private boolean             IncrRefresh;
  private boolean             Updatable;
  private String              DefaultUser;
  private String              DefaultPass;

  /**
   * Leaves every code, LastRefreshed and both flags at zero or false, and all object fields null.
   */
  public EssPARTDEFTYPE()
  {
    this.AreaMap = null;
  }

  /**
   * The parameters carry the field names, so each assignment needs the this. prefix; dropping it
   * would assign a parameter to itself and leave the field at its default.
   */
  public EssPARTDEFTYPE(
         short                OperationType,
         short                DirectionType,
         short                MetaDirectionType,
         long                 LastRefreshed,
         boolean              IncrRefresh,
         boolean              Updatable,
         String               DefaultUser,
         String               DefaultPass)
  {
    this.OperationType = OperationType;
    this.DirectionType = DirectionType;
    this.MetaDirectionType = MetaDirectionType;
    this.AreaMap = null;
    this.LastRefreshed = LastRefreshed;
    this.IncrRefresh = IncrRefresh;
    this.Updatable = Updatable;
    this.DefaultUser = DefaultUser;
    this.DefaultPass = DefaultPass;
  }

  //**********************************************************************
  //   Get Method
  //**********************************************************************

  public short getOperationType()
  {
    return this.OperationType;
  }

  public short getDirectionType()
  {
    return this.DirectionType;
  }

  public short getMetaDirectionType()
  {
    return this.MetaDirectionType;
  }

  public EssPARTDEFMAP getAreaMap()
  {
    return this.AreaMap;
  }

  public EssPARTDEFMAP[] getSliceMaps()
  {
    return this.SliceMaps;
  }

  public long getLastRefreshed()
  {
    return this.LastRefreshed;
  }

  public boolean getIncrRefresh()
  {
    return this.IncrRefresh;
  }

  public boolean getUpdatable()
  {
    return this.Updatable;
  }

  public String getDefaultUser()
  {
    return this.DefaultUser;
  }

  public String getDefaultPass()
  {
    return this.DefaultPass;
  }

  public long getAreaMapMbrCount()
  {
    // Throws NullPointerException when AreaMap is null, which is the state both constructors
    // leave.
    return this.AreaMap.getMbrCount();
  }

  public String[] getAreaMapSrcmbrs()
  {
    // Returns the map's own array, so changing its elements changes the attached map.
    return this.AreaMap.getSrcmbrs();
  }

  //**********************************************************************
  //   Set Method
  //**********************************************************************

  public void setOperationType(short operationType)
  {
    this.OperationType = operationType;
  }

  public void setDirectionType(short directionType)
  {
    this.DirectionType = directionType;
  }

  public void setMetaDirectionType(short metaDirectionType)
  {
    this.MetaDirectionType = metaDirectionType;
  }

  public void setAreaMap(EssPARTDEFMAP areaMap)
  {
    this.AreaMap = areaMap;
  }

  public void setSliceMaps(EssPARTDEFMAP[] sliceMaps)
  {
    // Stores the array reference as given; no count in this class is compared with its length.
    this.SliceMaps = sliceMaps;
  }

  public void setLastRefreshed(long lastRefreshed)
  {
    this.LastRefreshed = lastRefreshed;
  }

  public void setIncrRefresh(boolean incrRefresh)
  {
    this.IncrRefresh = incrRefresh;
  }

  public void setUpdatable(boolean updatable)
  {
    this.Updatable = updatable;
  }

  public void setDefaultUser(String defaultUser)
  {
    this.DefaultUser = defaultUser;
  }

  public void setDefaultPass(String defaultPass)
  {
    this.DefaultPass = defaultPass;
  }

  static private native void initFIDs();
  static
  {
    // Executed once at class initialization; a missing native binding makes the class unusable.
    initFIDs();
  }
}
