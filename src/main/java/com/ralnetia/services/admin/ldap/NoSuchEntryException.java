/*
 * OpFailedException whose message is always the same fixed text; callers pass nothing.
 */
package com.ralnetia.services.admin.ldap;

public class NoSuchEntryException extends OpFailedException
{
	public NoSuchEntryException()
	{
		super("No such entry");
	}
}
