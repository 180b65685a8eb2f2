/*
 * Subtype of OpFailedException, built with or without an int code, adding no state.
 */
package com.ralnetia.services.admin.ldap;

public class OpSchemaException extends OpFailedException
{
	public OpSchemaException(String error, int res)
	{
		super(error, res);
	}
	public OpSchemaException(String error)
	{
		super(error);
	}
}
