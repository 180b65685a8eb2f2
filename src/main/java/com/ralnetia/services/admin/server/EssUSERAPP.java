/*
 * Value object pairing one user with one application, holding the user's access and maximum access
 * codes as plain fields with getters and setters. toString renders it on one tab-separated line.
 * It is Serializable, so its field set is part of its serialized form.
 */
package com.ralnetia.services.admin.server;

import java.io.Serializable;

/**
* Access of a user to an application.
*/

public class EssUSERAPP implements Serializable
{
    /**
    * Name of the application
    */
    private String appName;
    
    /**
    * Name of the user
    */
    private String userName;
    
    /**
    * User access type
    */
    private long access;
    
    /**
    * Maximum user access type
    */
    private long maxAccess;

	/**
	 * EssUSERAPP constructor
	 */		
	public EssUSERAPP()
	{
		// Strings start empty rather than null, so a default-built instance prints empty names in
		// toString.
		this.userName = "";
		this.appName = "";	
		this.access = 0;
		this.maxAccess = 0;
	}
	

	/**
	 * Takes the user name before the application name, the reverse of the order toString prints
	 * them in.
	 */
	public EssUSERAPP(String _userName,String _appName, 
 				  long _access,long _maxAccess)
	{
		this.userName = _userName;
		this.appName = _appName;
		this.access = _access;
		this.maxAccess = _maxAccess;
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	public void setUserName(String _userName)
	{
		this.userName = _userName;
	}
	
	public String getAppName()
	{
		return appName;
	}
	
	public void setAppName(String _appName)
	{
		this.appName = _appName;
	}
	
	public long getAccess()
	{
		return access;
	}
	
	public void setAccess(long _access)
	{
		this.access = _access;
	}

	public long getMaxAccess()
	{
		return maxAccess;
	}
	
	public void setMaxAccess(long _maxAccess)
	{
		this.maxAccess = _maxAccess;
	}
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("AppName :" + appName);
		buffer.append(" \t UserName:" + userName);
		buffer.append(" \t Access:" + access);
		buffer.append(" \t MaxAccess:" + maxAccess + "\n");
		return(buffer.toString());
	}

}
