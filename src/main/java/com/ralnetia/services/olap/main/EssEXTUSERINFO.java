package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable external user record; initFIDs runs once at class load, before native code reads
 * the fields.
 */
public class EssEXTUSERINFO  implements Serializable {

	private String Name;  	// The name of the external user. Max len is EXT_IDSIZE
	private String AppName;  	// The name of the application context. Max len is EXT_IDSIZE
	private String DbName;  	// The name of the database context. Max len is EXT_IDSIZE
	private boolean Login; 	// Is external is currently logged in
	private short Type; 	// Internal type of the external user
	private long Access;  	// Access level to the external user in the V2 API. 
	private long MaxAccess;	// The maximum access level the external user can have. Currently it is not used.
	private short Expiration; 	// Days after which the password of the external user expires.
	private long LastLogin;	// Date signifying the last time the user logged in. 
	private long DbConnectTime;	// Date signifying the last time the user connected to a database. 
	private short FailCount;	// Authorization failures.
	private long LoginId;	// If user is logged in, the id of the connection
	private String Description; 	// Text description of this user. Max len is EXT_DESCSIZE
	private String EMailID; 	// E-Mail ID. Not used for USE_LDAP . Max len is EXT_EMAILIDSIZE.
	private boolean LockedOut; 	// Set if user is locked out from logging in
	private boolean PwdChgNow; 	// If set, password must be changed on first login
	private short authType; // Authenticate type
	private String protocol; // Protocol used to authenticate
	private String connparam; // Connection parameters (provider, connector name, etc.)
	
	// must be called before any other methods call the native functions in this
	// class
	private static native void initFIDs();
	static {
		// The field ids serve only the native library; the pure-Java (direct) classes run without it.
		try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
	}
	
    /**
     * Strings start empty and numbers start at zero. Login, LockedOut, PwdChgNow and authType keep
     * their defaults of false and zero, and protocol and connparam stay null.
     */
    public EssEXTUSERINFO() {
    	Name			= "";
    	AppName			= "";
    	DbName			= "";
    	Type			= 0;
    	Access			= 0;
    	MaxAccess		= 0;
    	Expiration		= 0;
    	LastLogin		= 0;
    	DbConnectTime	= 0;
    	FailCount		= 0;
    	LoginId			= 0;
    	Description		= "";
    	EMailID			= "";
    }

	/**
	 * Fills only the name, application, database, access and expiration fields with fixed sample
	 * values. Every other string stays null, including Description and EMailID, unlike the
	 * no-argument constructor that sets them empty.
	 */
	public EssEXTUSERINFO(long access, short expiration) {
		this.Name            = "Sample User";
		this.AppName         = "Sample";
		this.DbName          = "Basic";
		this.Access			 = access;
		this.Expiration      = expiration;
	}

	/**
	 * Stores every argument as given, with no length check against the maximum sizes named in the
	 * field comments.
	 */
	public EssEXTUSERINFO(String Name, String AppName, String DbName, boolean Login, short Type, long Access, 
			long MaxAccess, short Expiration, long LastLogin, long DbConnectTime, short FailCount, 
			long LoginId, String Description, String EMailID, boolean LockedOut, boolean PwdChgNow, 
			short authType, String protocol, String connparam) 
	{
	
		this.Name			= Name; 
		this.AppName		= AppName; 
		this.DbName			= DbName; 
		this.Login			= Login; 
		this.Type			= Type; 
		this.Access			= Access; 
		this.MaxAccess		= MaxAccess; 
		this.Expiration		= Expiration; 
		this.LastLogin		= LastLogin; 
		this.DbConnectTime	= DbConnectTime; 
		this.FailCount		= FailCount; 
		this.LoginId		= LoginId; 
		this.Description	= Description; 
		this.EMailID		= EMailID; 
		this.LockedOut		= LockedOut; 
		this.PwdChgNow		= PwdChgNow;
		this.authType       = authType;
		this.protocol       = protocol;
		this.connparam      = connparam;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setAppName(String AppName) {
		this.AppName = AppName; 
	}

	public void setDbName(String DbName) {
		this.DbName = DbName; 
	}

	public void setLogin(boolean Login) {
		this.Login = Login; 
	}

	public void setType(short Type) {
		this.Type = Type; 
	}

	public void setAccess(long Access) {
		this.Access = Access; 
	}

	public void setMaxAccess(long MaxAccess) {
		this.MaxAccess = MaxAccess; 
	}

	public void setExpiration(short Expiration) {
		this.Expiration = Expiration; 
	}

	public void setLastLogin(long LastLogin) {
		this.LastLogin = LastLogin; 
	}

	public void setDbConnectTime(long DbConnectTime) {
		this.DbConnectTime = DbConnectTime; 
	}

	public void setFailCount(short FailCount) {
		this.FailCount = FailCount; 
	}

	public void setLoginId(long LoginId) {
		this.LoginId = LoginId; 
	}

	public void setDescription(String Description) {
		this.Description = Description; 
	}

	public void setEMailID(String EMailID) {
		this.EMailID = EMailID; 
	}

	public void setLockedOut(boolean LockedOut) {
		this.LockedOut = LockedOut; 
	}

	public void setPwdChgNow(boolean PwdChgNow) {
		this.PwdChgNow = PwdChgNow; 
	}
	
	public void setAuthType(short authType) {
		this.authType = authType; 
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol; 
	}
	
	public void setConnparam(String connparam) {
		this.connparam = connparam; 
	}

	public String getName() {
       return this.Name;
    }

	public String getAppName() {
       return this.AppName;
    }

	public String getDbName() {
       return this.DbName;
    }
    
	/**
	 * Reads the Login flag; the getter is named IsLogIn rather than getLogin.
	 */
	public boolean IsLogIn() {
		return this.Login;
    }
    
	public short getType() {
		return this.Type;
    }
    
	public long getAccess() {
		return this.Access;
    }
    
	public long getMaxAccess() {
		return this.MaxAccess;
    }
    
	public short getExpiration() {
		return this.Expiration;
    }
    
	public long getLastLogin() {
		return this.LastLogin;
    }
    
	public long getDbConnectTime() {
		return this.DbConnectTime;
    }
    
	public short getFailCount() {
		return this.FailCount;
    }
    
	public long getLoginId() {
		return this.LoginId;
    }
    
	public String getDescription() {
		return this.Description;
    }
    
	public String getEMailID() {
		return this.EMailID;
    }
    
	public boolean IsLockedOut() {
		return this.LockedOut;
    }
    
	public boolean IsPwdChgNow() {
		return this.PwdChgNow;
    }

	public short getAuthType() {
		return this.authType;
    }

	public String getProtocol() {
		return this.protocol;
    }
    
	public String getConnparam() {
		return this.connparam;
    }
    
}
