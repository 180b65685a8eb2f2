package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssLRODESC;

/**
 * A cell note linked to a cell.
 */
public class EssGLROCellNote extends EssLRODESC {
  public EssGLROCellNote() {
  }

  /**
   * Takes type, user, update date and note from the description a client passed.
   */
  public EssGLROCellNote(EssGLRODesc desc) {
    setObjType(desc.getUsLinkObjType());
    setUserName(desc.getUsername());
    // The cast keeps only the low 32 bits of the date, so 4294967297L becomes 1.
    setUpdateDate((int) desc.getLastUpdate());
    setNote(desc.getNote());
  }
}
