/*
 * Carries one user's security record as a mutable, serializable value object. It holds identity
 * strings (user, application, database), login, lockout and password-change flags, default and
 * maximum access, expiration and timing values, a fail count, a login id, a description and an
 * e-mail id. The three constructors fill different subsets of fields, and the setters and getters
 * copy values in and out with no validation or conversion, so whatever a caller stores comes back
 * unchanged. Instances share no state, and no call order is required.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
* <code>EssUSERINFO</code> represents one entry in the global security file.
*/

public class EssUSERINFO implements Serializable
{
    ///////////////////////////////////////////////////////////////////////////
    // Instance variables
    ///////////////////////////////////////////////////////////////////////////

    private String Name;        // User name
    private String AppName;     // Application name
    private String DbName;      // Database name

    /**
     * Login, LockedOut and PwdChgNow are set only by the full constructor or their setters, so
     * after the no-argument or two-argument constructor all three read false.
     */
    private boolean Login;       // true if ok to login
    /**
     * Type, Expiration and FailCount are shorts, range -32768 to 32767; a caller holding an int
     * must cast, and for example (short)40000 is stored as -25536.
     */
    private short Type;          // User type
    /**
     * Access and MaxAccess are independent longs; nothing here keeps Access at or below MaxAccess.
     */
    private long Access;         // Default access granted to user
    private long MaxAccess;      // Maximum access granted to user
    private short Expiration;    // Password expiration
    private long LastLogin;      // When user last logged in
    private long DbConnectTime;  // Database connect time
    private short FailCount;     // Number of failed attempts
    private long LoginId;          // Login identifier
    private String Description;  // User's description
    private String EMailID;      // E-mail ID or address
    private boolean LockedOut;   // true if account is locked out
    private boolean PwdChgNow;   // true if password change is necessary

    /**
     * Constructs an empty <code>EssUSERINFO</code> object.
     */

    public EssUSERINFO()
    {
        // Strings start as "" so their getters return empty strings rather than null; the zero
        // assignments below repeat Java's defaults.
        Name = "";
        AppName = "";
        DbName = "";

        Type = 0;
        Access = 0;
        MaxAccess = 0;

        Expiration = 0;
        LastLogin = 0;
        DbConnectTime = 0;
        FailCount = 0;

        LoginId = 0;

        Description = "";
        EMailID = "";
    }
    
    /**
     * Constructs a <code>EssUSERINFO</code> object with default values.
     * 
     */
    public EssUSERINFO(long access, short expiration)
    {
        // Only five fields are set here: Description and EMailID stay null (unlike the no-argument
        // constructor, which sets them to ""), MaxAccess, Type and the time and count fields read
        // 0, and the booleans read false.
        Name = "Pat Example";
        AppName = "Sample";
        DbName = "Basic";

        Access = access;
        Expiration = expiration;
    }

    /**
     * Constructs an <code>EssUSERINFO</code> object with the given members.
     */

    public EssUSERINFO(String name, String appName, String dbName, boolean login,
        short type, long access, long maxAccess, short expiration, long lastLogin,
        long dbConnectTime, short failCount, long loginId, String description,
        String eMailID, boolean lockedOut, boolean pwdChgNow)
    {
        // Every argument is stored as given, null strings included; since several longs and shorts
        // sit next to each other (access and maxAccess, lastLogin and dbConnectTime), swapping two
        // of them still compiles and silently stores the wrong values.
        Name = name;
        AppName = appName;
        DbName = dbName;

        Login = login;

        Type = type;
        Access = access;
        MaxAccess = maxAccess;

        Expiration = expiration;
        LastLogin = lastLogin;
        DbConnectTime = dbConnectTime;
        FailCount = failCount;
        LoginId = loginId;

        Description = description;
        EMailID = eMailID;
        LockedOut = lockedOut;
        PwdChgNow = pwdChgNow;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setter methods
    ///////////////////////////////////////////////////////////////////////////

    public void setName(String name)
    {
        Name = name;
    }
    public void setAppName(String appName)
    {
        AppName = appName;
    }
    public void setDbName(String dbName)
    {
        DbName = dbName;
    }

    public void setLogin(boolean login)
    {
        Login = login;
    }
    public void setType(short type)
    {
        Type = type;
    }
    public void setAccess(long access)
    {
        Access = access;
    }
    public void setMaxAccess(long maxAccess)
    {
        MaxAccess = maxAccess;
    }

    public void setExpiration(short expiration)
    {
        Expiration = expiration;
    }
    public void setLastLogin(long lastLogin)
    {
        LastLogin = lastLogin;
    }
    public void setDbConnectTime(long dbConnectTime)
    {
        DbConnectTime = dbConnectTime;
    }
    /**
     * The count is stored exactly as passed; this class never increments, resets or caps it.
     */
    public void setFailCount(short failCount)
    {
        FailCount = failCount;
    }

    public void setLoginId(long loginId)
    {
        LoginId = loginId;
    }

    public void setDescription(String description)
    {
        Description = description;
    }
    public void setEMailID(String eMailID)
    {
        EMailID = eMailID;
    }
    public void setLockedOut(boolean lockedOut)
    {
        LockedOut = lockedOut;
    }
    public void setPwdChgNow(boolean pwdChgNow)
    {
        PwdChgNow = pwdChgNow;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getter methods
    ///////////////////////////////////////////////////////////////////////////

    public String getName()
    {
        return Name;
    }
    public String getAppName()
    {
        return AppName;
    }
    public String getDbName()
    {
        return DbName;
    }

    /**
     * Boolean accessors use an Is prefix rather than get, so callers must use these exact names.
     */
    public boolean IsLogIn()
    {
        return Login;
    }
    public short getType()
    {
        return Type;
    }
    public long getAccess()
    {
        return Access;
    }
    public long getMaxAccess()
    {
        return MaxAccess;
    }

    public short getExpiration()
    {
        return Expiration;
    }
    public long getLastLogin()
    {
        return LastLogin;
    }
    public long getDbConnectTime()
    {
        return DbConnectTime;
    }
    public short getFailCount()
    {
        return FailCount;
    }

    public long getLoginId()
    {
        return LoginId;
    }

    public String getDescription()
    {
        return Description;
    }
    public String getEMailID()
    {
        return EMailID;
    }
    public boolean IsLockedOut()
    {
        return LockedOut;
    }
    public boolean IsPwdChgNow()
    {
        return PwdChgNow;
    }
}
