/*
 * Subtype of OpFailedException, built with or without an int code, adding no state.
 */
package com.ralnetia.services.admin.ldap;

public class AuthFailedException extends OpFailedException
{
	public AuthFailedException(String error, int res)
	{
		super(error, res);
	}
	public AuthFailedException(String error)
	{
		super(error);
	}
}
