/*
 * Holds a short count and an array of file names; the array is set only through setFileNames and
 * read back by getFileNames, and both use the field FileName.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLCHGFILE implements Serializable
{
  private short   FileNum;
  private String[] FileName;

  public EssPARTOTLCHGFILE()
  {
  }

  /**
   * Leaves the array null; the count is never checked against any array set later.
   */
  public EssPARTOTLCHGFILE(short fileNum)
  {
    this.FileNum = fileNum;
  }

  //*****************************************************************************
  //   Get Method
  //*****************************************************************************

  public short getFileNum()
  {
    return this.FileNum;
  }

  public String[] getFileNames()
  {
    return this.FileName;
  }

  //*****************************************************************************
  //   Set Method
  //*****************************************************************************

  public void setFileNum(short fileNum)
  {
    this.FileNum = fileNum;
  }

  public void setFileNames(String[] fileNames)
  {
    this.FileName = fileNames;
  }

  static private native void initFIDs();
  static
  {
    // Triggers the native method once at class initialization.
    initFIDs();
  }
}
