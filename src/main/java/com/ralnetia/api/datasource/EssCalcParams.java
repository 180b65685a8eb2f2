/*
 * Holds the inputs for one calculation request; each constructor picks a mode, the isDefault flag,
 * script text or a script file name, optionally with runtime substitution variables, and fields it
 * does not set stay false or null.
 */
package com.ralnetia.api.datasource;

public class EssCalcParams {

	private boolean isDefault = false;
	private boolean validateScriptOnly;
	private String calcScriptString;
	private String calcScriptFileName;
	private String runTimeSubVariables;

	public EssCalcParams(boolean isDefault) {
		this.isDefault = isDefault ;
	}
	
	/**
	 * Parameter order tells the overloads apart: (String, boolean) takes script text while
	 * (boolean, String) takes a file name, so new EssCalcParams(true, name) sets
	 * validateScriptOnly and calcScriptFileName and leaves calcScriptString null.
	 */
	public EssCalcParams(String calcScriptString, boolean validateScriptOnly) {
		this.calcScriptString = calcScriptString;
		this.validateScriptOnly = validateScriptOnly;
	}

	public EssCalcParams(boolean validateScriptOnly,String calcScriptFileName) {
		this.validateScriptOnly = validateScriptOnly;
		this.calcScriptFileName = calcScriptFileName;
	}
	
	public EssCalcParams(String calcScriptString,String runTimeSubVariables,boolean validateScriptOnly ) {
		this.calcScriptString = calcScriptString;
		this.runTimeSubVariables = runTimeSubVariables;
		this.validateScriptOnly = validateScriptOnly;
	}

	public EssCalcParams(boolean validateScriptOnly, String calcScriptFileName, String runTimeSubVariables) {
		this.validateScriptOnly = validateScriptOnly;
		this.calcScriptFileName = calcScriptFileName;
		this.runTimeSubVariables = runTimeSubVariables;
	}
	
	public boolean isDefault() {
		return isDefault;
	}
	
	public boolean isValidateScriptOnly() {
		return validateScriptOnly;
	}

	public String getCalcScriptString() {
		return calcScriptString;
	}

	public String getCalcScriptFileName() {
		return calcScriptFileName;
	}
	
	public String getRunTimeSubVariables() {
		return runTimeSubVariables;
	}
	
	
}
