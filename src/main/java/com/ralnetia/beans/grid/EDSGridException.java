package com.ralnetia.beans.grid;

/**
 * Checked exception of the grid model and its views; it carries the message of the failure it
 * wraps, usually an API exception.
 */
public class EDSGridException extends Exception
{
	/**
	 * Only the message text is kept; the wrapped exception and its stack trace are not.
	 */
	public EDSGridException(String message)
	{
		super(message);
	}
}
