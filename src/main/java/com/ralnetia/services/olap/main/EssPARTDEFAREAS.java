/*
 * Holds a short count and an array of slice strings; EssPARTDEF.getSliceCount reads the count. The
 * count is stored separately and nothing here ties it to the array length, and the one-argument
 * and no-arg constructors leave the array null.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTDEFAREAS implements Serializable
{
  private short  SliceCount;
  private String[] Slices;

  public EssPARTDEFAREAS()
  {
  }

  public EssPARTDEFAREAS(short sliceCount, String[] slices)
  {
    this.SliceCount    = sliceCount;
    this.Slices        = slices;
  }

  public EssPARTDEFAREAS(short sliceCount)
  {
    this.SliceCount    = sliceCount;
  }

  //*****************************************************************
  //   Get Method
  //*****************************************************************

  public short getSliceCount()
  {
    return this.SliceCount;
  }  

  public String[] getSlices()
  {
    // Returns the stored array itself, so changes to its elements show in this object.
    return this.Slices;
  }

  //*****************************************************************
  //   Set Method
  //*****************************************************************

  public void setSliceCount(short sliceCount)
  {
    this.SliceCount = sliceCount;
  }

  public void setSlices(String[] slices)
  {
    this.Slices = slices;
  }

  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
