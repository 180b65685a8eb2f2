package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Lock information held by a user on a database.
 * <pre>
 * <li>UserName - Name of user holding the database lock.
 * <li>NLocks -   Number of locks held by user.
 * <li>Time - How long the user has held the locks. 
 * <li>LoginId - Identification number of the session holding the locks. 
 * </pre>
 */
public class EssLOCKINFO implements Serializable{
	// ***********  Constructors ************
	public EssLOCKINFO(){
		UserName = "";
		NLocks = 0;
		Time = 0;
		LoginId = 0;
	}

	public EssLOCKINFO( String UserName,
						//User name holding the database lock
						long NLocks,
						//number of locks held
						long Time,
              			//for how long lock been held
						long LoginId
						//Session id holding the lock
					   ){
	    this.UserName = UserName;
		// NLocks is held as a short, so values outside -32768..32767 wrap. For example, 70000 is
		// stored as 4464, and getNLocks then returns 4464 widened back to long.
		this.NLocks = (short)NLocks;
		this.Time = Time;
		this.LoginId = LoginId;
	}

	// Accessor methods
	public String getUserName(){return this.UserName;}
	public void setUserName(String UserName){this.UserName = UserName;}
	public long getNLocks(){return NLocks;}
	/**
	 * The same narrowing to short applies here as in the constructor, so 32768 reads back as
	 * -32768.
	 */
	public void setNLocks(long NLocks){this.NLocks = (short)NLocks;}
	public long getTime(){return Time;}
	public void setTime(long Time){this.Time = Time;}
	public long getLoginId(){return LoginId;}
	public void setLoginId(long LoginId){this.LoginId = LoginId;}


	// ***********  Member variables ***********
				private String UserName;
				//User name holding the database lock
				private short NLocks;
				//number of locks held
				private long Time;
    			//for how long lock been held
				private long LoginId;
				//Session id holding the lock
}
