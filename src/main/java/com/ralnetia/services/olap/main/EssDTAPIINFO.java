/*
 * Carries a name, data source, user name, password and short input option through plain setter and
 * getter pairs; with no constructor declared, the strings start null and the option at zero.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssDTAPIINFO  implements Serializable {

	private String sHisName;
	private String sDatasource;
	private String sUsername;
	private String sPassword;
	private short uInputOption;
	
	// must be called before any other methods call the native functions in this
	// class
	private static native void initFIDs();
	static {
		// This call is not wrapped in a try/catch, so if the native initFIDs cannot be linked, the
		// UnsatisfiedLinkError escapes class initialization and the class cannot be used.
		initFIDs();
	}
	
	public void setHisName(String sHisName) {
		this.sHisName = sHisName;
	}
	public String getHisName() {
		return sHisName;
	}
	public void setDatasource(String sDatasource) {
		this.sDatasource = sDatasource;
	}
	public String getDatasource() {
		return sDatasource;
	}
	public void setUsername(String sUsername) {
		this.sUsername = sUsername;
	}
	public String getUsername() {
		return sUsername;
	}
	public void setPassword(String sPassword) {
		this.sPassword = sPassword;
	}
	public String getPassword() {
		return sPassword;
	}
	public void setInputOption(short uInputOption) {
		this.uInputOption = uInputOption;
	}
	public short getInputOption() {
		return uInputOption;
	}

}
