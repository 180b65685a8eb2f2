package com.ralnetia.services.olap.grid;

/**
 * An application file linked to a cell; the object name is the file name. It holds what a linked
 * URL holds.
 */
public class EssGLROWinApp extends EssGLROURL {

  public EssGLROWinApp() {
  }

  /**
   * Copies exactly what the EssGLROURL constructor copies and adds nothing.
   */
  public EssGLROWinApp(EssGLRODesc lroDesc) {
    super(lroDesc);
  }
}
