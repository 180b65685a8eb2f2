/*
 * Value object linking one user to one database inside one application, with the user's access and
 * maximum access codes and the name of a filter applied to that access. Fields are set through the
 * constructors or plain setters and read back through getters and toString, which prints all six
 * on one tab-separated line ending in a newline. It is Serializable, so its field set is part of
 * the serialized form.
 */
package com.ralnetia.services.admin.server;

import java.io.Serializable;

public class EssUSERDB implements Serializable
{
    /**
    * Name of the application
    */
    private String appName;
    
    /**
    * Name of the database
    */
    private String dbName;
    
    /**
    * Name of the user
    */
    private String userName;
   
    /**
    * User access type
    */
    private long access;
    
    /**
    * Max User access type
    */
    private long maxAccess;
    
    /**
    * Name of the filter
    */
    private String filterName;


	/**
	 * EssUSERDB Constructor
	 */		
	public EssUSERDB()
   {
		// Every string field starts empty rather than null, and both access codes start at zero.
		this.userName = "";
		this.appName = "";
		this.dbName = "";
		this.access = 0;
		this.maxAccess = 0;
		this.filterName = "";	
	}
		
	/**
	 * Argument order is user, application, database, the two access codes, then the filter name.
	 * The two access codes share the long type, so swapping them compiles without complaint.
	 */
	public EssUSERDB(String _userName,String _appName, String _dbName, 
 				  long _access,long _maxAccess,String _filterName)
	{
		this.userName = _userName;
		this.appName = _appName;
		this.dbName = _dbName;
		this.access = _access;
		this.maxAccess = _maxAccess;
		this.filterName = _filterName;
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
	
	public String getDbName()
	{
		return dbName;
	}
	
	public void setDbName(String _dbName)
	{
		this.dbName = _dbName;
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
	
	public void  setMaxAccess(long _maxAccess)
	{
		this. maxAccess = _maxAccess;
	}
	
	
	public String getFilterName()
	{
		return filterName;
	}

	public void setFilterName(String _filterName)
	{
		this.filterName = _filterName;
	}
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("AppName: " + appName);
		buffer.append(" \tDbName: " + dbName);
		buffer.append(" \t UserName: " + userName);
		buffer.append(" \t FilterName: " + filterName);
		buffer.append(" \t Access: " + access);
		buffer.append(" \t MaxAccess: " + maxAccess + "\n");
		return(buffer.toString());
	}

}
