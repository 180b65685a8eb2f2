/*
 * Signals a failed admin operation, optionally carrying an LDAP result code.
 */
package com.ralnetia.services.admin.ldap;

public class OpFailedException extends java.lang.Exception
{
	/**
	 * Stays 0 when built from a message alone.
	 */
	int resultCode = 0;
	public OpFailedException(String error, int res)
	{
		super(new String("Operation Failed. Error returned from LDAP server:\n LDAP error: " + Integer.toString(res) + " " + error +"\n"));
		resultCode = res;
	}
	public OpFailedException(String error)
	{
		super(error);
	}
	
	public int getResultCode() {return resultCode;}
}
