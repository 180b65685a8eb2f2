package com.ralnetia.services.olap.grid.exception;

/**
 * Base of the exceptions thrown by the com.ralnetia.services.olap.grid package.
 */
public class EssGException extends Exception {
  static final long serialVersionUID = 5000L;

  /**
   * The message passes unchanged to Exception; subclasses build their own.
   */
  public EssGException(String msg) {
    super(msg);
  }
}
