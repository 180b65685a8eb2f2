/*
 * Checked exception that holds only a message, apart from the OpFailedException family.
 */
package com.ralnetia.services.admin.ldap;

public class RalnetiaNativeException extends java.lang.Exception
{
	public RalnetiaNativeException(String error)
	{
		super(error);
	}
}
