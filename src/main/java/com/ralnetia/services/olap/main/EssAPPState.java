/*
 * Holds a set of application-level settings as plain fields: a description, several on/off flags,
 * an access value and two numeric limits. Each field has a matching getter and setter, and the
 * class is Serializable, so instances can be written out with standard Java serialization.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssAPPState implements Serializable {


	private String Description;
	private boolean Loadable;
	private boolean Autoload;
	/**
	 * Access is a long here, while the access levels in EssConstants are declared as shorts.
	 */
	private long Access;
	private boolean Connects;
	private boolean Commands;
	private boolean Updates;
	private boolean Security;
	/**
	 * This class fixes no unit for LockTimeout or LroSizeLimit; both are stored and returned
	 * unchanged.
	 */
	private long LockTimeout;
	private long LroSizeLimit;

	/**
	 * Sets only Description, to an empty string rather than null; every flag stays false and
	 * Access and both limits stay zero.
	 */
	public EssAPPState(){
		Description = "";
	}

	/**
	 * Copies each argument to the field of the same name without checks, so a null Description is
	 * stored as given.
	 */
	public EssAPPState(String Description,
	                   boolean Loadable,
	                   boolean Autoload,
	                   long Access,
	                   boolean Connects,
	                   boolean Commands,
	                   boolean Updates,
	                   boolean Security,
	                   long LockTimeout,
	                   long LroSizeLimit) {

		this.Description = Description;
		this.Loadable = Loadable;
		this.Autoload = Autoload;
		this.Access = Access;
		this.Connects = Connects;
		this.Commands = Commands;
		this.Updates = Updates;
		this.LockTimeout = LockTimeout;
		this.LroSizeLimit = LroSizeLimit;
		this.Security = Security;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public boolean getLoadable() {
		return Loadable;
	}

	public void setLoadable(boolean loadable) {
		this.Loadable = loadable;
	}

	public boolean getAutoload() {
		return Autoload;
	}

	public void setAutoload(boolean autoload) {
		this.Autoload = autoload;
	}

	public long getAccess() {
		return Access;
	}

	public void setAccess(long access) {
		this.Access= access;
	}


	public boolean getConnects() {
		return Connects;
	}

	public void setConnects(boolean connects) {
		this.Connects = connects;
	}

	public boolean getCommands() {
		return Commands;
	}

	public void setCommands(boolean commands) {
		this.Commands = commands;
	}

	public boolean getUpdates() {
		return Updates;
	}

	public void setUpdates(boolean updates) {
		this.Updates = updates;
	}

	public boolean getSecurity() {
		return Security;
	}

	public void setSecurity(boolean security) {
		this.Security = security;
	}

	public long getLockTimeout() {
		return LockTimeout;
	}

	public void setLockTimeout(long lockTimeout) {
		this.LockTimeout = lockTimeout;
	}

	public long getLroSizeLimit() {
		return LroSizeLimit;
	}

	public void setLroSizeLimit(long lroSizeLimit) {
		this.LroSizeLimit = lroSizeLimit;
	}

}
