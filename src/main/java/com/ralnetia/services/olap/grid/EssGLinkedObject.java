package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssLRODESC;

import java.io.Serializable;

/**
 * A linked reporting object of a cell as the grid keeps it: its handle in the grid's list, its
 * type (1 region, 2 cell note, 3 application file, 4 URL, 5 drill-through) and its descriptor.
 */
public class EssGLinkedObject implements Serializable {
  private long hLRO;
  private short usLinkObjType;
  private EssLRODESC lro;

  public long getHLRO() {
    return hLRO;
  }

  public void setHLRO(long hLRO) {
    this.hLRO = hLRO;
  }

  public short getUsLinkObjType() {
    return usLinkObjType;
  }

  public void setUsLinkObjType(short usLinkObjType) {
    this.usLinkObjType = usLinkObjType;
  }

  public EssLRODESC getLro() {
    return lro;
  }

  /**
   * Nothing here checks that usLinkObjType matches the class of lro, so callers keep the two
   * consistent.
   */
  public void setLro(EssLRODESC lro) {
    this.lro = lro;
  }
}
