/*
 * Carries a report id, name, customize value, and row and time governor values through plain
 * setter and getter pairs; with no constructor declared, the numbers start at zero and the name
 * null.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssDTAPIREPORT  implements Serializable {

	private long nReportId;
	private String sName;
	private long nCustomize;
	private long nRowGoverner;
	private long nTimeGoverner;
	
	// must be called before any other methods call the native functions in this
	// class
	private static native void initFIDs();
	static {
		// Runs when the class first loads; an UnsatisfiedLinkError from here is not caught, so it
		// stops class initialization.
		initFIDs();
	}

	public void setReportId(long nReportId) {
		this.nReportId = nReportId;
	}
	public long getReportId() {
		return nReportId;
	}
	public void setName(String sName) {
		this.sName = sName;
	}
	public String getName() {
		return sName;
	}
	public void setCustomize(long nCustomize) {
		this.nCustomize = nCustomize;
	}
	public long getCustomize() {
		return nCustomize;
	}
	public void setRowGoverner(long nRowGoverner) {
		this.nRowGoverner = nRowGoverner;
	}
	public long getRowGoverner() {
		return nRowGoverner;
	}
	public void setTimeGoverner(long nTimeGoverner) {
		this.nTimeGoverner = nTimeGoverner;
	}
	public long getTimeGoverner() {
		return nTimeGoverner;
	}
	

}
