/*
 * Records one user's access to one database within an application: the user, application and
 * database names, the access and maximum access values, and a filter name. Each field has a plain
 * getter and setter with no checks. The two access values are stored independently of each other.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssUSERDB implements Serializable {
    /**
     * Gives every string field an empty value and both access values zero. A fresh object never
     * returns null from its getters until a setter or the other constructor passes null in.
     */
    public EssUSERDB() {
        UserName = "";
        AppName = "";
        DbName = "";
        Access = 0L;
        MaxAccess = 0L;
        FilterName = "";
    }

    public EssUSERDB(String UserName, String AppName, String DbName, long Access, long MaxAccess, String FilterName) {
        this.UserName = UserName;
        this.AppName = AppName;
        this.DbName = DbName;
        this.Access = Access;
        this.MaxAccess = MaxAccess;
        this.FilterName = FilterName;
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

    public String getDbName() {
        return DbName;
    }

    public void setDbName(String DbName) {
        this.DbName = DbName;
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

    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String FilterName) {
        this.FilterName = FilterName;
    }

    private String UserName;
    private String AppName;
    private String DbName;
    private long Access;
    private long MaxAccess;
    private String FilterName;
}
