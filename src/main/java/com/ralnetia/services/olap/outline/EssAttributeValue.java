/*
 * Holds one attribute value as a short type code plus four separate slots for a boolean, a String,
 * a long and a double. Each setter writes only its own slot and nothing here ties the type code to
 * a slot, so keeping the two consistent is up to the caller. A new instance has an empty string
 * and zero or false elsewhere. copy returns a shallow clone whose String is shared but immutable.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

public class EssAttributeValue
  implements Serializable, Cloneable
{
  private short usDataType;
  private boolean bData;
  private String strData;
  private long dtData;
  private double dblData;

  public EssAttributeValue()
  {
    this.strData = new String();
  }

  public void setDataType(short usDataType) {
    this.usDataType = usDataType;
  }
  public short getDataType() {
    return this.usDataType;
  }
  public void setBoolData(boolean bData) {
    this.bData = bData;
  }
  public boolean getBoolData() {
    return this.bData;
  }

  public void setStrData(String strData) {
    this.strData = strData;
  }
  public String getStrData() {
    return this.strData;
  }

  public void setDtData(long dtData) {
    this.dtData = dtData;
  }
  public long getDtData() {
    return this.dtData;
  }

  public void setDblData(double dblData) {
    this.dblData = dblData;
  }
  public double getDblData() {
    return this.dblData;
  }

  static
  {
    // The field ids serve only the native library; the pure-Java (direct) classes run without it.
    try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
  }

  private native static void initFIDs();

  public EssAttributeValue copy() {
    try {
      return ((EssAttributeValue)super.clone());
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }
}
