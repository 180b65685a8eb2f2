package com.ralnetia.services.olap.outline.exception;

public class EssInvalidOptionException extends EssOtlException
{
	static final long serialVersionUID = 5000L;

	/**
	 * Constructor for this class that takes the name of the invalid parameter.
	 * @param paramName name of the invalid parameter.
	 */
	public EssInvalidOptionException(String paramName)
	{
		// A null paramName produces the text "null" in the message, since string concatenation
		// converts it.
		super("Invalid value supplied for "+paramName);
	}
}
