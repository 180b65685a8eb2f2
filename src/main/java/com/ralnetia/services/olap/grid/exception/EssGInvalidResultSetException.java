package com.ralnetia.services.olap.grid.exception;

/**
 * This error occurs when the result set passed to an operation is invalid or
 * closed.
 */

public class EssGInvalidResultSetException extends EssGException {
    static final long serialVersionUID = 5000L;

    /**
     * Create the EssGInvalidResultSetException and format the message.
     */
  public EssGInvalidResultSetException()
  {
    // The message is fixed and carries no server code or level.
    super("Result set is invalid. Cannot be used for any operation.");
  }
}
