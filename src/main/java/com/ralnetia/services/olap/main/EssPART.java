/*
 * Holds one container record: a header object, a count, an array of EssPARTDEF entries and a long
 * serial number, each with a getter and setter. Callers either pass the values to a constructor or
 * build an empty instance and fill it through the setters. A static initializer calls a native
 * method once when the class is initialized, so a native implementation must be linked before any
 * instance can be made.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPART implements Serializable
{
  private EssPARTHDR     FileHeader;
  private short          PartCount;
  /**
   * The array is stored by reference, and PartCount is never checked against its length; the two
   * constructors without a parts argument leave it null.
   */
  private EssPARTDEF[]   Parts;
  private long           MaxSerialNo;

  /**
   * Leaves PartCount and MaxSerialNo at zero and Parts null.
   */
  public EssPART()
  {
    this.FileHeader = null;
  }

  public EssPART(EssPARTHDR fileHeader, short partCount, EssPARTDEF[] parts, long maxSerialNo)
  {
    this.FileHeader     = fileHeader;
    this.PartCount      = partCount;
    this.Parts          = parts;
    this.MaxSerialNo     = maxSerialNo;
  }

  public EssPART(short partCount, long maxSerialNo)
  {
    this.FileHeader = null;
    this.PartCount = partCount;
    this.MaxSerialNo = maxSerialNo;
  }

  public EssPART(EssPARTHDR fileHeader, short partCount, long maxSerialNo)
  {
    this.FileHeader = fileHeader;
    this.PartCount = partCount;
    this.MaxSerialNo = maxSerialNo;
  }

  //*******************************************************************************
  //   Get Method
  //*******************************************************************************

  public EssPARTHDR getFileHeader()
  {
    return this.FileHeader;
  }

  public short getPartCount()
  {
    return this.PartCount;
  }

  public EssPARTDEF[] getParts()
  {
    return this.Parts;
  }

  public long getMaxSerialNo()
  {
    return this.MaxSerialNo;
  }

  //*******************************************************************************
  //   Set Method
  //*******************************************************************************

  public void setFileHeader(EssPARTHDR fileHeader)
  {
    this.FileHeader = fileHeader;
  }

  public void setPartCount(short partCount)
  {
    this.PartCount = partCount;
  }
  
  public void setParts(EssPARTDEF[] parts)
  {
    this.Parts = parts;
  }
  
  public void setMaxSerialNo(long maxSerialNo)
  {
    this.MaxSerialNo = maxSerialNo;
  }

  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
