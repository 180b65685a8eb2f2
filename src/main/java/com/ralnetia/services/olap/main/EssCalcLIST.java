/*
 * Pairs an array of calculation names with a flag, both exposed through getters and setters. The
 * default constructor leaves the array null and the flag false.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssCalcLIST implements Serializable{

	private String[] CalcList;
	private boolean AllCalcs; // if all calcs should be done

	public EssCalcLIST() {
		CalcList = null;
	}

	public EssCalcLIST(String[] CalcList, boolean AllCalcs) {
		this.CalcList = CalcList;
		this.AllCalcs = AllCalcs;
	}

	/**
	 * Returns the stored array reference itself, not a copy.
	 */
	public String[] getCalcList() {
		return CalcList;
	}

	public void setCalcList(String[] CalcList) {
		this.CalcList = CalcList;
	}

	public boolean getAllCalcs() {
		return AllCalcs;
	}

	public void setAllCalcs(boolean AllCalcs){
		this.AllCalcs = AllCalcs;
	}


}
