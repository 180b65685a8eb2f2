/*
 * Holds a long member count and two string arrays; EssPARTDEFTYPE.getAreaMapSrcmbrs reads the
 * first array. The arrays can only be set through setters.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTDEFMAP implements Serializable
{
  private long     MbrCount;
  private String[] Srcmbrs;
  private String[] Destmbrs;

  /**
   * Stores just the count; both arrays stay null, and nothing here ties the count to their lengths
   * or the arrays to each other.
   */
  public EssPARTDEFMAP(long mbrCount)
  {
    this.MbrCount   = mbrCount;
  }

  public EssPARTDEFMAP()
  {
  }

  //**********************************************************************
  //   Get Method
  //**********************************************************************

  public long getMbrCount()
  {
    return this.MbrCount;
  }

  public String[] getSrcmbrs()
  {
    return this.Srcmbrs;
  }

  public String[] getDestmbrs()
  {
    return this.Destmbrs;
  }

  //**********************************************************************
  //   Set Method
  //**********************************************************************

  public void setMbrCount(long mbrCount)
  {
    this.MbrCount = mbrCount;
  }

  public void setSrcmbrs(String[] srcmbrs)
  {
    // Keeps the caller's array reference, so later changes to its elements show here.
    this.Srcmbrs = srcmbrs;
  }

  public void setDestmbrs(String[] destmbrs)
  {
    this.Destmbrs = destmbrs;
  }

  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
