/*
 * Snapshot of one OLAP user or group. The constructor takes all sixteen values and sixteen getters
 * return them, with no setters, so an update means building a new instance. Strings and other
 * values are stored without any check.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * A user or group of the OLAP server, as the security calls return it.
 */
public class EssGroupInfo implements Serializable {

    private String Name;
    private String AppName;
    private String DbName;
    private boolean LogIn;
    private short Type;
    private long Access;
    private long MaxAccess;
    private short Expiration;
    private long LastLogin;
    private long DbConnectTime;
    private short FailCount;
    private long LoginId;
    private String Description;
    private String EMailID;
    private boolean LockedOut;
    private boolean PwdChgNow;

    /**
     * Argument order matters because several neighbours share a type. Examples are name, appName
     * and dbName; access and maxAccess; lastLogin and dbConnectTime; and lockedOut and pwdChgNow.
     * A swapped pair compiles and stores the wrong values.
     */
    public EssGroupInfo(String name, String appName, String dbName, boolean logIn, short type, long access, long maxAccess, short expiration, long lastLogin, long dbConnectTime, short failCount, long loginId, String description, String eMailID, boolean lockedOut, boolean pwdChgNow) {
        this.Name = name;
        this.AppName = appName;
        this.DbName = dbName;
        this.LogIn = logIn;
        this.Type = type;
        this.Access = access;
        this.MaxAccess = maxAccess;
        this.Expiration = expiration;
        this.LastLogin = lastLogin;
        this.DbConnectTime = dbConnectTime;
        this.FailCount = failCount;
        this.LoginId = loginId;
        this.Description = description;
        this.EMailID = eMailID;
        this.LockedOut = lockedOut;
        this.PwdChgNow = pwdChgNow;
    }

    public String getName() {
        return Name;
    }

    public String getAppName() {
        return AppName;
    }

    public String getDbName() {
        return DbName;
    }

    /**
     * The three boolean getters are named IsLogIn, IsLockedOut and IsPwdChgNow. Bean
     * introspection, which looks for lowercase get and is prefixes, does not treat them as
     * properties.
     */
    public boolean IsLogIn() {
        return LogIn;
    }

    public short getType() {
        return Type;
    }

    public long getAccess() {
        return Access;
    }

    public long getMaxAccess() {
        return MaxAccess;
    }

    public short getExpiration() {
        return Expiration;
    }

    public long getLastLogin() {
        return LastLogin;
    }

    public long getDbConnectTime() {
        return DbConnectTime;
    }

    public short getFailCount() {
        return FailCount;
    }

    public long getLoginId() {
        return LoginId;
    }

    public String getDescription() {
        return Description;
    }

    public String getEMailID() {
        return EMailID;
    }

    public boolean IsLockedOut() {
        return LockedOut;
    }

    public boolean IsPwdChgNow() {
        return PwdChgNow;
    }
}
