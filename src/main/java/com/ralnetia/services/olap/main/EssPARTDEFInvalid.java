/*
 * Holds one error report: a short type code, two long numbers, a member name and a message, set
 * through a constructor or through setters. The class is final, so these accessors cannot be
 * overridden.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

// An error record
public final class EssPARTDEFInvalid implements Serializable
{
  /**
   * These fields have no access modifier, so code in this package can read or write them directly
   * as well as through the accessors below.
   */
  short error_type;
  long  line_number;
  long  overlap_number;
  String member_name;
  String error_message;
  
  /**
   * Leaves the numbers at zero and both strings null, unlike several sibling classes that start
   * their strings empty.
   */
  public EssPARTDEFInvalid()
  {
  }

  public EssPARTDEFInvalid(
         short error_type,
         long  line_number,
         long  overlap_number,
         String member_name,
         String error_message)
  {
    this.error_type = error_type;
    this.line_number = line_number;
    this.overlap_number = overlap_number;
    this.member_name = member_name;
    this.error_message = error_message;
  }

  //**********************************************************************
  //   Get Method
  //**********************************************************************

  public short getErrorType()
  {
    return this.error_type;
  }

  public long getLineNumber()
  {
    return this.line_number;
  }

  public long getOverlapNumber()
  {
    return this.overlap_number;
  }

  public String getMemberName()
  {
    return this.member_name;
  }

  public String getErrorMessage()
  {
    return this.error_message;
  }

  //**********************************************************************
  //   Set Method
  //**********************************************************************

  public void setErrorType(short error_type)
  {
    this.error_type = error_type;
  }

  public void setLineNumber(long line_number)
  {
    this.line_number = line_number;
  }

  public void setOverlapNumber(long overlap_number)
  {
    this.overlap_number = overlap_number;
  }

  public void setMemberName(String member_name)
  {
    this.member_name = member_name;
  }

  public void setErrorMessage(String error_message)
  {
    this.error_message = error_message;
  }

  /**
   * Runs once when the class initializes, before any record can be constructed.
   */
  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
