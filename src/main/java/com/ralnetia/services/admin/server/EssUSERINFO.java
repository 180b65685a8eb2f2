/*
 * Serializable value object describing one user's state: names of the user, application and
 * database, login and lockout flags, access codes, password expiration, login and connection
 * times, failure count, login id, description and e-mail. It does no checking or conversion; each
 * field is stored and returned exactly as given. Boolean fields are read through methods starting
 * with Is rather than get.
 */
package com.ralnetia.services.admin.server;

import java.io.Serializable;

/**
* Information about a user.
*/

public class EssUSERINFO implements Serializable 
{

    /**
    * Name of the user
    */
    private String name;
    
    /**
    * Name of the application
    */
    private String appName;
    
    /**
    * Name of the database
    */
    private String dbName;

    /**
    * Logged In
    */
    private boolean login;
          
    /**
    * User Type
    */
    private short type;

    /**
    * User Access  
    */
    private long access;

    /**
    * Maximum access 
    */
    private long maxAccess;

    /**
    * Number of days until current password expires
    */
    private short expiration;

    /**
    * Last date that user successfully logged on
    */
    private long lastLogin;  

    /**
    * Last Database Connect Time 
    */
    private long dbConnectTime;  

    /**
    * Number of failed attempts
    */
    private short failCount;

    /**
    * login Id of this user
    */
    private long loginId;  

    /**
    * Description of user
    */
    private String description;  

    /**
    * User e-mail Address
    */
    private  String eMailId ;

    /**
    * true if user is locked
    */
    private boolean lockedOut;

    /**
    * true if user must change password on next login
    */
    private boolean pwdChgNow;


	/**
	 * EssUSERINFO Constructor
	 */		
	public EssUSERINFO()
	{
		// Strings start empty and numbers at zero. The three boolean flags are not assigned here,
		// so they keep the Java default of false.
		name = "";
		appName = "";
		dbName = "";
		type = 0;
		access = 0;
		maxAccess = 0;
		expiration = 0;
		lastLogin = 0;
		dbConnectTime = 0;
		failCount = 0;
		loginId = 0;
		description = "";
		eMailId = "";
	}
		
	public EssUSERINFO(long access, short expiration)
	{
		// Fills fixed sample names for the user, application and database, plus the given access
		// and expiration. Every other field keeps its Java default, so description and eMailId are
		// null here, unlike the empty strings set by the no-argument constructor.
		name = "Jane Doe";
		appName = "Sample";
		dbName = "Basic";
		this.access = access;
		this.expiration = expiration;
	}	

	/**
	 * Arguments follow the field declaration order. Several neighbours share a type (the two
	 * access longs, the time longs, the booleans), so a swapped argument compiles without error.
	 */
	public EssUSERINFO(String _name, String _appName, String _dbName, boolean _login, 
	short _type, long _access, long _maxAccess ,short _expiration,long _lastLogin, 
	long _dbConnectTime, short _failCount, long _loginId, String _description,  
	String _eMailId, boolean _lockedOut, boolean _pwdChgNow)
	{
		name = _name;
		appName = _appName;
		dbName = _dbName;
		login = _login;
		type = _type;
		access = _access;
		maxAccess = _maxAccess;
		expiration = _expiration;
		lastLogin = _lastLogin;
		dbConnectTime = _dbConnectTime;
		failCount = _failCount;
		loginId = _loginId;
		description = _description;
		eMailId = _eMailId;
		lockedOut = _lockedOut;
		pwdChgNow = _pwdChgNow;
	}

	public void setName(String _name)
	{
		name = _name;
	}
	
	public void setAppName(String _appName)
	{
		appName = _appName;
	}
	public void setDbName(String _dbName)
	{
		dbName = _dbName; 
	}
	public void setLogin(boolean _login)
	{
		login = _login;
	}

	public void setType(short _type)
	{
		type = _type;
	}

	public void setAccess(long _access)
	{
		access = _access;
	}

	public void setMaxAccess(long _maxAccess)
	{
		maxAccess = _maxAccess;
	}

	public void setExpiration(short _expiration)
	{
		expiration = _expiration;
	}
	
	public void setLastLogin(long _lastLogin)
	{
		lastLogin = _lastLogin;
	}

	public void setDbConnectTime(long _dbConnectTime)
	{
		dbConnectTime = _dbConnectTime;
	}
	
	public void setFailCount(short _failCount)
	{
		failCount = _failCount;
	}

	public void setLoginId(long _loginId)
	{
		loginId = _loginId;
	}

	public void setDescription(String _description)
	{
		description = _description;
	}
	
	/**
	 * Stores the address in eMailId; both this setter and its getter use the EMailID spelling.
	 */
	public void setEMailID(String _eMailId)
	{
		eMailId = _eMailId;
	}
	
	public void setLockedOut(boolean _lockedOut)
	{
		lockedOut = _lockedOut;
	}
	
	public void setPwdChgNow(boolean _pwdChgNow)
	{
		pwdChgNow = _pwdChgNow;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getAppName()
	{
		return appName;
	}
	
	public String getDbName()
	{
		return dbName;
	}
	
	/**
	 * Returns the login flag, which only the full constructor and setLogin assign.
	 */
	public boolean IsLogIn()
	{
		return login;
	}

	public short getType()
	{
		return type;
	}
	public long getAccess()
	{
		return access;
	}
	
	public long getMaxAccess()
	{
		return maxAccess;
	}
	
	public short getExpiration()
	{
		return expiration;
	}
	
	public long getLastLogin()
	{
		return lastLogin;
	}
	
	public long getDbConnectTime()
	{
		return dbConnectTime;
	}

	public short getFailCount()
	{
			return failCount;
	}
	
	public long getLoginId()
	{
		return loginId;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public String getEMailID()
	{
		return eMailId;
	}
	
	public boolean IsLockedOut()
	{
		return lockedOut;
	}

	public boolean IsPwdChgNow()
	{
		return pwdChgNow;
	}

 	public String toString()
	{
		// Prints only name, type, application, database, access, login id, maximum access and the
		// password-change flag. Expiration, times, fail count, description, e-mail, login and
		// lockout state are left out, so this is not a full dump of the object.
		StringBuffer buffer = new StringBuffer();
		buffer.append("Name: " + name);
		buffer.append(" \t Type:" + type);
		buffer.append(" \t App : " +appName);
		buffer.append(" \t Db : " +dbName);
		buffer.append(" \t Access : " +access);
		buffer.append(" \t LoginIF :" + loginId);
		buffer.append(" \t Max Access:" +  maxAccess);
		buffer.append(" \t PwdChgNow:" + pwdChgNow + "\n");
		return (buffer.toString());	
	}
}
