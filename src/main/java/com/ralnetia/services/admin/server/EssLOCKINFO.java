package com.ralnetia.services.admin.server;

import java.io.Serializable;


/**
 * One lock holder as decoded by createObject; the no-arg constructor starts with an empty name and
 * zero counts.
 */
public class EssLOCKINFO implements Serializable {

	private String userName;
	private short nLocks;
	private long time;
	private long loginId;

	
	/**
	 * Create an instance of EssLOCKINFO
	 */
	public EssLOCKINFO() {
		this.userName = "";
		this.nLocks = 0;
		this.time = 0;
		this.loginId = 0;
	}


    /**
     * Create an instance of EssLOCKINFO
     */
    public EssLOCKINFO(String usr, short nLocks, long time, long loginId) {
        this.userName = usr;
        this.nLocks = nLocks;
        this.time = time;
        this.loginId = loginId;
    }

    /**
     * Get method for UserName
     */
	public String getUserName() { return userName; }


    /**
     * Set method for UserName
     */
	public void setUserName(String usr ) {
		this.userName = usr;
	}
	

    /**
     * Get method for # of Locks
     */
	public short getNLocks() { return nLocks; }


    /**
     * Set method for # of Locks taken
     */
    public void setNLocks(short nLocks) {
        this.nLocks = nLocks;
    }


    /**
     * Get method for Time
     */
	public long getTime() { return time; }


    /**
     * Set method for Time
     */
	public void setTime(long time) {
		this.time = time;
	}

    /**
     * Get method for LoginId
     */
	public long getLoginId() { return loginId; }


    /**
     * Set method for LoginId
     */
	public void setLoginId(long loginId) {
		this.loginId = loginId;
	}
	
	/**
	 * Set the values of the object using the byte array
	 * @param barr byte array
	 */
	public static EssLOCKINFO createObject(byte[] barr) {
		EssLOCKINFO lockInfo = new EssLOCKINFO();
		int i = 0;
		lockInfo.userName = Utils.getString(barr, i);
		// skip the user name and its terminator
		i += (lockInfo.userName.length()+1);
		lockInfo.nLocks = Utils.getShort(barr[i++], barr[i++]);
		// The time and login id are 4-byte ints on the wire, widened here into long fields.
		lockInfo.time=Utils.getInt(barr[i++], barr[i++], barr[i++], barr[i++]);
		lockInfo.loginId = Utils.getInt(barr[i++], barr[i++], barr[i++], barr[i++]);
		return lockInfo;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
 		sb.append("UserName:".concat(String.valueOf(String.valueOf( userName ) )));
		sb.append("\t LoginID :".concat(String.valueOf(String.valueOf( loginId ) )));
		sb.append("\t Num Locks :".concat(String.valueOf(String.valueOf( nLocks ) )));
		sb.append(String.valueOf(String.valueOf( (new StringBuffer("\t Time :")).append(time).append("\n") )));
		return sb.toString();
	}
}
