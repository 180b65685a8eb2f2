/*
 * Holds a cell address paired with a long object handle, with a getter and setter for each, and
 * binds native field ids when the class loads if the native library is present.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssLROHANDLE
  implements Serializable
{
  private EssCELLADDR CellKey;
  private long HObject;

  static
  {
    // The field ids serve only the native library; the pure-Java (direct) classes run without it.
    try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
  }

  /**
   * Starts with no cell address and a zero handle until the setters fill them.
   */
  public EssLROHANDLE()
  {
    this.CellKey = null;
    this.HObject = 0L;
  }

  public EssLROHANDLE(EssCELLADDR CellKey, long HObject) {
    this.CellKey = CellKey;
    this.HObject = HObject;
  }

  public EssCELLADDR getCellKey()
  {
    return this.CellKey;
  }

  public void setCellKey(EssCELLADDR CellKey) {
    this.CellKey = CellKey;
  }

  public long getHObject() {
    return this.HObject;
  }

  public void setHObject(long HObject) {
    this.HObject = HObject;
  }

  private static native void initFIDs();
}
