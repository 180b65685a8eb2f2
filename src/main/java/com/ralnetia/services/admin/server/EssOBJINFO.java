package com.ralnetia.services.admin.server;

import java.io.Serializable;

/**
 * Object description with name, owner and timestamps; all strings start empty in the no-arg
 * constructor.
 */
public class EssOBJINFO implements Serializable {

	private String name;
	private long type;
	private String appName;
	private String dbName;
	private long fileSize;
	private boolean locked;
	private String user;
	private long timeStamp;
	
	/**
	 * Neither constructor sets this, so it stays null until setTimeModified is called.
	 */
	private EssTIMERECORD timeModified;
	
	/**
	 * Create an instance of EssOBJINFO
	 */
	public EssOBJINFO() {
		this.name = "";
		this.type = 0;
		this.appName = "";
		this.dbName = "";
		this.fileSize = 0;
		this.user = "";
		this.timeStamp = 0;
	}


    /**
     * Create an instance of EssOBJINFO
     */
    public EssOBJINFO(String name, long type, String app, String db, long fSize, boolean locked, String usr, long timestamp) {
        this.name = name;
        this.type = type;
        this.appName = app;
        this.dbName = db;
        this.fileSize = fSize;
        this.locked = locked;
        this.user = usr;
        this.timeStamp = timestamp;
    }


	/**
	 * Get method for  Name
	 */
	public String getName() { return name; }
	

	/**
	 * Set method for  Name
	 */
	public void setName(String name) {
		this.name = name;
	}
	

	/**
	 * Get method for  type
	 */
	public long getType() { return type; }
	

	/**
	 * Set method for  Type
	 */
	public void setType(long type) {
		this.type = type;
	}

	/**
	 * Get method for App Name
	 */
	public String getAppName() { return  appName; }
	
	/**
	 * Set method for App Name
	 */
	
	public void setAppName(String appName) {
		this.appName = appName;
	}


	/**
	 * Get method for Databse Name
	 */
	public String  getDbName() { return dbName; }

	/**
	 * Set method for Database Name name
	 */	
	public void setDbName(String  dbName) { this.dbName = dbName; }
	
	
	/**
	 * Get method for File Size
	 */
	public long getFileSize() { return this.fileSize; }


	/**
	 * Set method for file size
	 */
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	

	/**
	 * Get method for  Lock
	 */
	public boolean getLocked() { return locked; }
	

	/**
	 * Set method for  Lock 
	 */
	public void setLocked(boolean lock ){
		this.locked = lock ;
	}
	

	/**
	 * Get method for User
	 */
	public String getUser() { return user; }
	

	/**
	 * Set method for User
	 */
	public void setUser(String user) {
		this.user = user;
	}
 
	
	/**
	 * Get method for Time Stamp
	 */
	public long getTimeStamp() { return timeStamp; }
	

	/**
	 * Set method for TimeStamp
	 */
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}


	public EssTIMERECORD getTimeModified() {
		return timeModified;
	}
	

	public void setTimeModified(EssTIMERECORD timeRec) {
		this.timeModified = timeRec;
	}


	/**
	 * A null timeModified is appended as the text "null" by StringBuffer.append.
	 */
	public String toString() {
        StringBuffer sb = new StringBuffer();
		sb.append("Name : ".concat(String.valueOf(String.valueOf( name ))));
		sb.append(" \t App : ".concat(String.valueOf(String.valueOf( appName ))));
		sb.append(" \t Db : ".concat(String.valueOf(String.valueOf( dbName ))));
		sb.append(" \t User : ".concat(String.valueOf(String.valueOf( user ))));
		sb.append(" \t Type : ".concat(String.valueOf(String.valueOf( type ))));
		sb.append(" \t Locked : ".concat(String.valueOf(String.valueOf( locked ))));
		sb.append(" \t File Size : ".concat(String.valueOf(String.valueOf( fileSize ))));
		sb.append(" \t Time Stamp : ".concat(String.valueOf(String.valueOf( timeStamp ))));
		sb.append(String.valueOf(String.valueOf( (new StringBuffer(" \t Tim Modified : ")).append(timeModified).append("\n") )));
		return sb.toString();
	}
}
