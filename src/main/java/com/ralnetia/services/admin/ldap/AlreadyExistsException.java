/*
 * Subtype of OpFailedException that only passes the message and int code through.
 */
package com.ralnetia.services.admin.ldap;

public class AlreadyExistsException extends OpFailedException
{
	public AlreadyExistsException(String error, int res)
	{
		super(error, res);
	}
}
