/*
 * Holds outline-wide attribute settings: naming-option codes, a delimiter code, date-format and
 * bucketing codes, and the default true and false strings and calculation member names. Fields are
 * plain values, set and read one at a time. getDelimiterChar turns the stored delimiter code into
 * a character, and copy gives a field-by-field duplicate. Nothing is validated, so any short, byte
 * or String is accepted as it is.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

public class EssAttributeSpecs
  implements Serializable, Cloneable
{
  private short usGenNameBy;
  private short usUseNameOf;
  /**
   * Stored as a raw code, not as a character; getDelimiterChar does the mapping.
   */
  private byte cDelimiter;
  private short usDateFormat;
  private short usBucketingType;
  private String pszDefaultTrueString;
  private String pszDefaultFalseString;
  private String pszDefaultAttrCalcDimName;
  private String pszDefaultSumMbrName;
  private String pszDefaultCountMbrName;
  private String pszDefaultAverageMbrName;
  private String pszDefaultMinMbrName;
  private String pszDefaultMaxMbrName;

  /**
   * Only the eight String fields are initialised. The four short fields and the byte delimiter
   * keep Java's default of zero, so a fresh instance reports delimiter code 0 and getDelimiterChar
   * returns '_'.
   */
  public EssAttributeSpecs()
  {
    this.pszDefaultAttrCalcDimName = new String();
    this.pszDefaultAverageMbrName = new String();
    this.pszDefaultCountMbrName = new String();
    this.pszDefaultFalseString = new String();
    this.pszDefaultMaxMbrName = new String();
    this.pszDefaultMinMbrName = new String();
    this.pszDefaultSumMbrName = new String();
    this.pszDefaultTrueString = new String();
  }

  public void setGenNameBy(short sGenNameBy) {
    this.usGenNameBy = sGenNameBy;
  }
  public short getGenNameBy() {
    return this.usGenNameBy;
  }

  public void setUseNameOf(short sUseNameOf) {
    this.usUseNameOf = sUseNameOf;
  }
  public short getUseNameOf() {
    return this.usUseNameOf;
  }

  public void setDelimiter(byte cDelimiter) {
    this.cDelimiter = cDelimiter;
  }
  public byte getDelimiter() {
    return this.cDelimiter;
  }
  /**
   * Maps the stored code to a character: 0 gives '_', 1 gives '|', 2 gives '^'. Any other code,
   * for example 5 or -1, falls into the default branch and also gives '_'. So the result is always
   * one of three characters, and an unknown code can't be told apart from 0 here.
   */
  public char getDelimiterChar() {
    char cDelim;
    switch (this.cDelimiter) {
      case 0:
        cDelim = '_';
        break;
      case 1:
        cDelim = '|';
        break;
      case 2:
        cDelim = '^';
        break;
      default:
        cDelim = '_';
    }
    return cDelim;
  }

  public void setDateFormat(short usDateFormat) {
    this.usDateFormat = usDateFormat;
  }
  public short getDateFormat() {
    return this.usDateFormat;
  }

  public void setBucketingType(short usBucketingType) {
    this.usBucketingType = usBucketingType;
  }
  public short getBucketingType() {
    return this.usBucketingType;
  }

  public void setDefaultTrueString(String pszDefaultTrueString) {
    this.pszDefaultTrueString = pszDefaultTrueString;
  }
  public String getDefaultTrueString() {
    return this.pszDefaultTrueString;
  }

  public void setDefaultFalseString(String pszDefaultFalseString) {
    this.pszDefaultFalseString = pszDefaultFalseString;
  }
  public String getDefaultFalseString() {
    return this.pszDefaultFalseString;
  }

  public void setDefaultAttrCalcDimName(String pszDefaultAttrCalcDimName) {
    this.pszDefaultAttrCalcDimName = pszDefaultAttrCalcDimName;
  }
  public String getDefaultAttrCalcDimName() {
    return this.pszDefaultAttrCalcDimName;
  }

  public void setDefaultSumMbrName(String pszDefaultSumMbrName) {
    this.pszDefaultSumMbrName = pszDefaultSumMbrName;
  }
  public String getDefaultSumMbrName() {
    return this.pszDefaultSumMbrName;
  }

  public void setDefaultCountMbrName(String pszDefaultCountMbrName) {
    this.pszDefaultCountMbrName = pszDefaultCountMbrName;
  }
  public String getDefaultCountMbrName() {
    return this.pszDefaultCountMbrName;
  }

  public void setDefaultAverageMbrName(String pszDefaultAverageMbrName) {
    this.pszDefaultAverageMbrName = pszDefaultAverageMbrName;
  }
  public String getDefaultAverageMbrName() {
    return this.pszDefaultAverageMbrName;
  }

  public void setDefaultMinMbrName(String pszDefaultMinMbrName) {
    this.pszDefaultMinMbrName = pszDefaultMinMbrName;
  }
  public String getDefaultMinMbrName() {
    return this.pszDefaultMinMbrName;
  }

  public void setDefaultMaxMbrName(String pszDefaultMaxMbrName) {
    this.pszDefaultMaxMbrName = pszDefaultMaxMbrName;
  }
  public String getDefaultMaxMbrName() {
    return this.pszDefaultMaxMbrName;
  }

  static
  {
    // The field ids serve only the native library; the pure-Java (direct) classes run without it.
    try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
  }

  private native static void initFIDs();

  /**
   * Shallow copy through Object.clone, which is allowed because the class implements Cloneable, so
   * the catch branch is not reached. Primitive fields are copied by value and the String fields
   * share the same immutable objects, so changing the copy through its setters leaves the original
   * untouched.
   */
  public EssAttributeSpecs copy() {
    try {
      return ((EssAttributeSpecs)super.clone());
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }
}
