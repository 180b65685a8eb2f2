/*
 * Records one user's access to one application as a user name, an application name, an access
 * value and a maximum access value, each with a plain getter and setter.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssUSERAPP implements Serializable {
    /**
     * Starts both names as empty strings rather than null and both access values at zero. The
     * four-argument constructor stores whatever it is given, null included.
     */
    public EssUSERAPP() {
        UserName = "";
        AppName = "";
        Access = 0L;
        MaxAccess = 0L;
    }

    public EssUSERAPP(String UserName, String AppName, long Access, long MaxAccess) {
        this.UserName = UserName;
        this.AppName = AppName;
        this.Access = Access;
        this.MaxAccess = MaxAccess;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public long getAccess() {
        return Access;
    }

    public void setAccess(long Access) {
        this.Access = Access;
    }

    public long getMaxAccess() {
        return MaxAccess;
    }

    public void setMaxAccess(long MaxAccess) {
        this.MaxAccess = MaxAccess;
    }

    private String UserName;
    private String AppName;
    private long Access;
    private long MaxAccess;
}
