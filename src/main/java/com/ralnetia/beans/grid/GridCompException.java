/*
 * Checked exception that carries only a message supplied by callers.
 */
package com.ralnetia.beans.grid;

public class GridCompException extends Exception
{
	public GridCompException(String message)
	{
		super(message);
	}
}
