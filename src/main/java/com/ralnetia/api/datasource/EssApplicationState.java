package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * Plain value holder for an OLAP application's settings. The server fills the fields one by one;
 * the client builds it with the constructor, whose parameters are copied into the fields in this
 * order.
 */
public class EssApplicationState implements Serializable {
	/**
	 * Changing this value stops instances serialized with the old value from deserializing.
	 */
	static final long serialVersionUID = 4469;

	public String desc;
	public boolean loadable;
	public boolean autoLoad;
	public short access;
	public boolean security;
	public boolean updates;
	public boolean connects;
	public boolean commands;
	/** In seconds. */
	public int lockTimeOut;
	public int lroFileSizeLimit;

	/**
	 * Leaves desc null, the flags false and the numbers 0 until each field is set.
	 */
	public EssApplicationState() {
	}

	public EssApplicationState(String desc, boolean loadable, boolean autoLoad, short access, boolean security,
			boolean updates, boolean connects, boolean commands, int lockTimeOut, int lroFileSizeLimit) {
		this.desc = desc;
		this.loadable = loadable;
		this.autoLoad = autoLoad;
		this.access = access;
		this.security = security;
		this.updates = updates;
		this.connects = connects;
		this.commands = commands;
		this.lockTimeOut = lockTimeOut;
		this.lroFileSizeLimit = lroFileSizeLimit;
	}
}
