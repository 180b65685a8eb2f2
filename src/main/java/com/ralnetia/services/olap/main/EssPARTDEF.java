/*
 * Describes one entry of the kind held in EssPART's array: a connection record, a text
 * description, an EssPARTDEFAREAS shape, an EssPARTDEFTYPE and two long values. The connection can
 * be supplied whole, built from five strings by the long constructor, or replaced later by
 * addConnection, which always creates a fresh EssPARTDEFCONNECT. getSliceCount reaches through the
 * shape object, so the shape must be set before it is called.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTDEF implements Serializable
{
  private EssPARTDEFCONNECT     Connection;
  private String                Description;
  private EssPARTDEFAREAS       ShapeDefn;
  private EssPARTDEFTYPE        Typedata;
  /**
   * Serialno and MetaLastUpdated stay zero after the no-arg constructor.
   */
  private long                  Serialno;
  private long                  MetaLastUpdated;

  /**
   * Starts Description as an empty string but leaves the three object fields null, so
   * getSliceCount fails until setShapeDefn is called.
   */
  public EssPARTDEF()
  {
    this.Connection  = null;
    this.Description = "";
    this.ShapeDefn   = null;
    this.Typedata    = null;
  }

  public EssPARTDEF(EssPARTDEFCONNECT connection, String description, EssPARTDEFAREAS shapeDefn,
                    EssPARTDEFTYPE typedata, long serialno, long metaLastUpdated)
  {
    this.Connection  = connection;
    this.Description = description;
    this.ShapeDefn   = shapeDefn;
    this.Typedata    = typedata;
    this.Serialno    = serialno;
    this.MetaLastUpdated = metaLastUpdated;
  }

  /**
   * Builds its own EssPARTDEFCONNECT from the five strings, passing them in that class's
   * constructor order: server, application, database, user, password.
   */
  public EssPARTDEF(String description, EssPARTDEFAREAS shapeDefn, 
                    EssPARTDEFTYPE typedata, long serialno, long metaLastUpdated,
                    String svrName, String appName, String dbName, String userName, String password)         
  {
    this.Connection = new EssPARTDEFCONNECT(svrName, appName, dbName, userName, password);
    this.Description = description;
    this.ShapeDefn = shapeDefn;
    this.Typedata = typedata;
    this.Serialno = serialno;
    this.MetaLastUpdated = metaLastUpdated;
    this.ShapeDefn   = shapeDefn;
  }

  //**********************************************************************
  //   Get Method
  //**********************************************************************

  public EssPARTDEFCONNECT getConnection()
  {
    return this.Connection;
  }

  public String getDescription()
  {
    return this.Description;
  }

  public EssPARTDEFAREAS getShapeDefn()
  {
    return this.ShapeDefn;
  }

  public EssPARTDEFTYPE getTypedata()
  {
    return this.Typedata;
  }

  public long getSerialno()
  {
    return this.Serialno;
  }

  public long getMetaLastUpdated()
  {
    return this.MetaLastUpdated;
  }

  //**********************************************************************
  //   Set Method
  //**********************************************************************

  public void setConnection(EssPARTDEFCONNECT connection)
  {
    this.Connection = connection;
  }

  public void setDescription(String description)
  {
    this.Description = description;
  }

  public void setShapeDefn(EssPARTDEFAREAS shapeDefn)
  {
    this.ShapeDefn = shapeDefn;
  }

  public void setTypedata(EssPARTDEFTYPE typedata)
  {
    this.Typedata = typedata;
  }

  public void setSerialno(long serialno)
  {
    this.Serialno = serialno;
  }

  public void setMetaLastUpdated(long metaLastUpdated)
  {
    this.MetaLastUpdated = metaLastUpdated;
  }

  //**********************************************************************
  //   Other Method
  //**********************************************************************
  
  public int getSliceCount()
  {
    // Widens the shape's short count to int; throws NullPointerException when ShapeDefn is null.
    return this.ShapeDefn.getSliceCount();
  }
  
  public void addConnection(String svrName, String appName, String dbName, 
	   						String userName, String password)
  {
    // Replaces any previous connection object instead of updating it, so a reference obtained
    // earlier from getConnection keeps the old values.
    this.Connection = new EssPARTDEFCONNECT(svrName, appName, dbName, userName, password);
  }

  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
