package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssLRODESC;

/**
 * A drill-through link of an integration server: the EMC strings and the connection string.
 */
public class EssGLROAISDT extends EssLRODESC {
  private String desc;
  private String objName;
  private String[] emc;
  private String connection;

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setObjName(String objName) {
    this.objName = objName;
  }

  /**
   * Returns the stored array itself. It is null until setEMC is called.
   */
  public String[] getEMC() {
    return emc;
  }

  public void setEMC(String[] emc) {
    this.emc = emc;
  }

  public String getConnection() {
    return connection;
  }

  /**
   * connection starts null.
   */
  public void setConnection(String connection) {
    this.connection = connection;
  }
}
