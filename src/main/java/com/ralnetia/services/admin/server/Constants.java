/*
 * Defines bit masks for single privileges, cumulative access levels built by OR-ing them, and
 * three copy-mode codes.
 */
package com.ralnetia.services.admin.server;

/**
 * Common superclass for contants common to the ADM API.
 */
public class Constants
{
	// permission masks
	public static final short AD_PRIV_NONE = 0x0000;
	public static final short AD_PRIV_READ = 0x0001;
	public static final short AD_PRIV_WRITE = 0x0002;
	public static final short AD_PRIV_CALC = 0x0004;
	public static final short AD_PRIV_DBLOAD = 0x0010;
	public static final short AD_PRIV_DBDESIGN = 0x0020;
	public static final short AD_PRIV_DBCREATE = 0x0040;
	public static final short AD_PRIV_APPLOAD = 0x0100;
	public static final short AD_PRIV_APPDESIGN = 0x0200;
	public static final short AD_PRIV_APPCREATE = 0x0400;
	// and now some super permissions
	public static final short AD_PRIV_USERCREATE = 0x1000;
	// convenient combinations of access
	public static final short AD_ACCESS_NONE = AD_PRIV_NONE;
	/**
	 * Each level includes the one before it: AD_ACCESS_READ is 0x0100|0x0010|0x0001 = 0x0111, and
	 * AD_ACCESS_APPCREATE reaches 0x0777.
	 */
	public static final short AD_ACCESS_APPLOAD = AD_ACCESS_NONE | AD_PRIV_APPLOAD;
	public static final short AD_ACCESS_APPDBLOAD = AD_ACCESS_APPLOAD | AD_PRIV_DBLOAD;
	public static final short AD_ACCESS_READ = AD_ACCESS_APPDBLOAD | AD_PRIV_READ;
	public static final short AD_ACCESS_WRITE = AD_ACCESS_READ | AD_PRIV_WRITE;
	public static final short AD_ACCESS_CALC = AD_ACCESS_WRITE | AD_PRIV_CALC;
	public static final short AD_ACCESS_DBDESIGN = AD_ACCESS_CALC | AD_PRIV_DBDESIGN;
	public static final short AD_ACCESS_DBCREATE = AD_ACCESS_DBDESIGN | AD_PRIV_DBCREATE;
	public static final short AD_ACCESS_APPDESIGN = AD_ACCESS_DBCREATE | AD_PRIV_APPDESIGN;
	public static final short AD_ACCESS_APPCREATE = AD_ACCESS_APPDESIGN | AD_PRIV_APPCREATE;
	/**
	 * AD_ACCESS_DBALL sets the low eight bits and AD_ACCESS_APPALL the low twelve, so neither
	 * includes AD_PRIV_USERCREATE (0x1000).
	 */
	public static final short AD_ACCESS_DBALL = 0x00FF;
	public static final short AD_ACCESS_APPALL = 0x0FFF;
	/**
	 * The cast makes this -1 as a short, with all sixteen bits set.
	 */
	public static final short AD_ACCESS_SUPER = (short)0xFFFF;
	public static final short AD_DBCOPY_COPY = 1;
	public static final short AD_DBCOPY_COMMIT = 2;
	public static final short AD_DBCOPY_CREATE = 3;
}
