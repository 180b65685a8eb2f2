package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssLRODESC;

/**
 * A URL linked to a cell; the object name is the URL.
 */
public class EssGLROURL extends EssLRODESC {
  private String desc;
  private String objName;

  public EssGLROURL() {
  }

  /**
   * Takes type, user, update date, description and object name from the description a client
   * passed.
   */
  public EssGLROURL(EssGLRODesc lroDesc) {
    setObjType(lroDesc.getUsLinkObjType());
    setUserName(lroDesc.getUsername());
    // The cast keeps only the low 32 bits of the long date.
    setUpdateDate((int) lroDesc.getLastUpdate());
    // Without LRO info, desc and objName stay null.
    if (lroDesc.getLroInfo() != null) {
      desc = lroDesc.getLroInfo().getDesc();
      objName = lroDesc.getLroInfo().getObjName();
    }
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getObjName() {
    return objName;
  }

  public void setObjName(String objName) {
    this.objName = objName;
  }
}
