/*
 * Mutable record of one database request, created empty and filled through setters. Only the user
 * name has a getter here. The two time records are kept by reference, not copied.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * One request recorded for a database (type, user, start and end time, flags).
 */
public class EssDBREQINFO implements Serializable {

    private int DbReqType;
    private String User;
    private EssTIMERECORD StartTimeRec;
    private EssTIMERECORD EndTimeRec;
    private int DbReqFlags;

    public EssDBREQINFO() {
    }

    public void setDbReqType(int dbReqType) {
        this.DbReqType = dbReqType;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        this.User = user;
    }

    public void setStartTimeRec(EssTIMERECORD startTimeRec) {
        this.StartTimeRec = startTimeRec;
    }

    public void setEndTimeRec(EssTIMERECORD endTimeRec) {
        this.EndTimeRec = endTimeRec;
    }

    public void setDbReqFlags(int dbReqFlags) {
        this.DbReqFlags = dbReqFlags;
    }
}
