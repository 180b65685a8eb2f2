/*
 * Carries one application's runtime details: its name, server, status, connection count, elapsed
 * time and storage type, each with a getter and setter. The full constructor prints its arguments
 * to standard output as it builds the object, and printContents prints the fields on one line.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssAppInfoEx implements Serializable {

	private String Name;  // Application name
	private String Server; // The server name
	private short Status; // Application status
	private short nConnects; // Connections to the app.
	private long ElapsedAppTime; // Total time for this application since it came up.
	private short StorageType;	// Application storage type

	/**
	 * Name and Server start as empty strings, and the numeric fields stay zero.
	 */
	public EssAppInfoEx(){
		Name = "";
		Server = "";
	}

	public EssAppInfoEx(String aName,
	                    String aServer,
	                    short aStatus,
	                    short aConnects,
	                    long anElapsed,
	                    short aStorageType){

  		// Runs on every construction and prints each argument except aStorageType, separated by
  		// single spaces.
  		System.out.println(" Creating EssAppInfoEx" + aName + " " + aServer + " " + aStatus + " " +
		                                                aConnects + " " + anElapsed);
		Name = 		aName;
		Server = 	aServer;
		Status = 	aStatus;
		nConnects = aConnects;
		ElapsedAppTime = anElapsed;
		StorageType = aStorageType;
   }

	public void setName(String aName){
		Name = aName;
	}

	public String getName(){
		return Name;
	}

	public void setServer(String aServer){
		Server = aServer;
	}

	public String getServer(){
		return Server;
	}

	public void setStatus(short aStatus){
		Status = aStatus;
	}

	public short getStatus(){
		return Status;
	}

	/**
	 * The accessor names differ from the field names: nConnects is reached through
	 * get/setNumConnections, and ElapsedAppTime is set through setElapsedTime.
	 */
	public void setNumConnections(short aConnects){
		nConnects = aConnects;
	}

	public short getNumConnections(){
		return nConnects;
	}

	public void setElapsedTime(long anElapsed){
		ElapsedAppTime = anElapsed;
	}

	public long getElapsedAppTime(){
		return ElapsedAppTime;
	}

	public short getStorageType() {
		return StorageType;
	}

	public void setStorageType(short aStorageType) {
		StorageType = aStorageType;
	}

    public void printContents() {

		// Columns are separated by three spaces, and StorageType is not printed.
		System.out.println(Name + "   " +
		                   Server + "   " +
						   Status + "   " +
		                   nConnects + "   " +
						   ElapsedAppTime + "   "
                          );
	}

}
