/*
 * Checked exception that holds only a message and sits outside the OpFailedException hierarchy.
 */
package com.ralnetia.services.admin.ldap;

public class NativeFailedException extends java.lang.Exception
{
	public NativeFailedException(String error)
	{
		super(error);
	}
}
