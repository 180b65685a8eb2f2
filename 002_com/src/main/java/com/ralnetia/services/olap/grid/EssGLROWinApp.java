package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssLRODESC;

/**
 * An application file linked to a cell; the object name is the file name.
 */
public class EssGLROWinApp extends EssLRODESC {
  private String desc;
  private String objName;

  public EssGLROWinApp() {
  }

  /**
   * Takes type, user, update date, description and object name from the description a client
   * passed.
   */
  public EssGLROWinApp(EssGLRODesc lroDesc) {
    setObjType(lroDesc.getUsLinkObjType());
    setUserName(lroDesc.getUsername());
    setUpdateDate((int) lroDesc.getLastUpdate());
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
