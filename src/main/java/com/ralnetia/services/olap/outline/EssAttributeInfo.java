/*
 * Carries a member's attribute data as three references: the member name, the dimension name and
 * an EssAttributeValue, each readable and replaceable through a getter and setter pair. The
 * no-argument constructor starts with empty strings and a fresh value object rather than nulls.
 * The three-argument constructor stores whatever it is given, including nulls.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

public class EssAttributeInfo
  implements Serializable, Cloneable
{
  private String MbrName;
  private String DimName;
  private EssAttributeValue Attribute;

  public EssAttributeInfo()
  {
    this.Attribute = new EssAttributeValue();
    this.MbrName = new String();
    this.DimName = new String();
  }

  public EssAttributeInfo(String mbrName, String dimName, EssAttributeValue essAttributeValue) {
    this.Attribute = essAttributeValue;
    this.MbrName = mbrName;
    this.DimName = dimName;
  }

  public void setMbrName(String mbrName) {
    this.MbrName = mbrName;
  }
  public String getMbrName() {
    return this.MbrName;
  }

  public void setDimName(String dimName) {
    this.DimName = dimName;
  }
  public String getDimName() {
    return this.DimName;
  }

  public void setAttribute(EssAttributeValue essAttributeValue) {
    this.Attribute = essAttributeValue;
  }
  public EssAttributeValue getAttribute() {
    return this.Attribute;
  }

  static
  {
    // The field ids serve only the native library; the pure-Java (direct) classes run without it.
    try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
  }

  private native static void initFIDs();
}
