package com.ralnetia.services.olap.grid.exception;

/**
 * Thrown when a request is sent on a connection that still has results pending.
 */
public class EssGResultsPendingException extends EssGException {
  static final long serialVersionUID = 5000L;

  /**
   * Takes no arguments, so every instance carries the same fixed message.
   */
  public EssGResultsPendingException() {
    super("Results are pending on the connection.");
  }
}
