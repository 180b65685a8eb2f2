package com.ralnetia.services.olap.grid.exception;

/**
 * Thrown when an option or parameter passed to a grid method has an invalid value.
 */
public class EssInvalidOptionException extends EssGException {
  static final long serialVersionUID = 5000L;

  /**
   * Callers supply the whole message; nothing is added to it.
   */
  public EssInvalidOptionException(String msg) {
    super(msg);
  }
}
