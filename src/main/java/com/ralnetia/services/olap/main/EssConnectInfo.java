package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable holder describing one user connection.
 */
public class EssConnectInfo implements Serializable{

    private String Name;			// user name
    private String AppName; 		// application name
    private String DbName;         // database name
    private String LoginMachine;	// hostname of login
    /**
     * The IP address is held as a long, not as a string.
     */
    private long LoginIP;       	// IP address
    private long LastLogin; 		// time of last login

	/**
	 * Every field stays null or 0 until a setter is called.
	 */
	public EssConnectInfo(){

	}

	public EssConnectInfo(String Name,
						  String AppName,
						  String DbName,
						  String LoginMachine,
						  long LoginIP,
						  long LastLogin){
	this.Name = Name;
	this.AppName = AppName;
	this.DbName = DbName;
	this.LoginMachine = LoginMachine;
	this.LoginIP = LoginIP;
	this.LastLogin = LastLogin;

	}

	public void setName(String Name){
		this.Name = Name;
		}

	public String getName(){
		return Name;
	}

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

	public String getAppName(){
		return AppName;
	}

    public void setDbName(String DbName) {
        this.DbName = DbName;
    }

	public String getDbName(){
		return DbName;
	}

	public void setLoginMachine(String LoginMachine){
		this.LoginMachine = LoginMachine;
	}

	public String getLoginMachine(){
		return LoginMachine;
	}

	public void setLoginIP(long LoginIP) {
		this.LoginIP = LoginIP;
	}

	public long getLoginIP(){
		return LoginIP;
	}

	public void setLastLogin(long LastLogin){
		this.LastLogin = LastLogin;
	}

	public long getLastLogin(){
		return LastLogin;
	}




	/**
	 * Runs once at class load.
	 */
	private native static void initFIDs();
	static {
		// The field ids serve only the native library; the pure-Java (direct) classes run without it.
		try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
	 }

}
