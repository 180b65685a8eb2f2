package com.ralnetia.services.olap.grid.exception;

/**
 * This exception occurs when an attempt is made to read from an empty
 * <code>ResultSet</code> or when reading returns no data.
 */
public class EssGNoMoreDataException extends EssGException {
    static final long serialVersionUID = 5000L;

    /**
     * Create the EssGNoMoreDataException and format the message.
     */
  public EssGNoMoreDataException()
  {
    // The message is fixed and carries no server code or level.
    super("No more data in the result set.");
  }
}
