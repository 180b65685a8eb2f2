package com.ralnetia.services.olap.outline.exception;

/**
 * Base of the exceptions thrown by the com.ralnetia.services.olap.outline package.
 */
public class EssOtlException extends Exception
{
	/**
	 * Keep this value fixed; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 5000L;

	public EssOtlException(String message)
	{
		super(message);
	}
}
