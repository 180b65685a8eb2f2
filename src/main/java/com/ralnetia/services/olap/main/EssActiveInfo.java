package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * The active application and database of a session and the access the user has to them.
 */
public class EssActiveInfo implements Serializable {

    private String AppName;
    private String DbName;
    private int AccessRights;

    /**
     * Both names stay null and AccessRights stays 0 until a setter is called. AccessRights is a
     * raw int stored as given.
     */
    public EssActiveInfo() {
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public String getDbName() {
        return DbName;
    }

    public void setDbName(String dbName) {
        this.DbName = dbName;
    }

    public int getAccessRights() {
        return AccessRights;
    }

    public void setAccessRights(int accessRights) {
        this.AccessRights = accessRights;
    }
}
