/*
 * Describes one server request: the login and user behind it, its source machine, application and
 * database, its request code and text, its start, login and connect times, and a short state.
 * Plain getters and setters fill and read each field, and getStateAsString maps the state to a
 * label. Unlike the partition classes here, which call initFIDs without a guard, this static block
 * catches UnsatisfiedLinkError. The class therefore still loads when initFIDs has no native
 * implementation.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssRequestInfo implements Serializable {
    static {
        // Field IDs are bound natively at class load, so field names and types must match the
        // native side.
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * All fields start at zero or null. A fresh object therefore reports state 0 and reads as In
     * Progress.
     */
    public EssRequestInfo() {}

    public void setLoginId(long LoginId) {
        this.LoginId = LoginId;
    }

    public long getLoginId() {
        return LoginId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setLoginSourceMachine(String LoginSourceMachine) {
        this.LoginSourceMachine = LoginSourceMachine;
    }

    public String getLoginSourceMachine() {
        return LoginSourceMachine;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getAppName() {
        return AppName;
    }

    public void setDbName(String DbName) {
        this.DbName = DbName;
    }

    public String getDbName() {
        return DbName;
    }

    public void setDbRequestCode(short DbRequestCode) {
        this.DbRequestCode = DbRequestCode;
    }

    public short getDbRequestCode() {
        return DbRequestCode;
    }

    public void setRequestString(String RequestString) {
        this.RequestString = RequestString;
    }

    public String getRequestString() {
        return RequestString;
    }

    public void setTimeStarted(long TimeStarted) {
        this.TimeStarted = TimeStarted;
    }

    public long getTimeStarted() {
        return TimeStarted;
    }

    public void setState(short State) {
        this.State = State;
    }

    public short getState() {
        return State;
    }

    /**
     * Matches State against the values of the three ESS_REQ constants. For example, 1 gives
     * Terminating, and any other value, such as 3 or -1, falls through to Unknown.
     */
    public String getStateAsString() {
        switch (State) {
        case 0:
            return "In Progress";

        case 1:
            return "Terminating";

        case 2:
            return "Terminated";
        }
        return "Unknown";
    }

    public void setLoginTime(long value) {
        LoginTime = value;
    }

    public void setDbConnectTime(long value) {
        DbConnectTime = value;
    }

    public long getLoginTime() {
        return LoginTime;
    }

    public long getDbConnectTime() {
        return DbConnectTime;
    }

    private long LoginId;
    private String UserName;
    private String LoginSourceMachine;
    private String AppName;
    private String DbName;
    private short DbRequestCode;
    private String RequestString;
    private long TimeStarted;
    private short State;
    private long LoginTime;
    private long DbConnectTime;
    /**
     * These constants equal the case labels in getStateAsString. Changing one without the other
     * breaks the label mapping.
     */
    public static final short ESS_REQ_IN_PROGRESS = 0;
    public static final short ESS_REQ_TERMINATING = 1;
    public static final short ESS_REQ_TERMINATED = 2;

    private static native void initFIDs();
}
