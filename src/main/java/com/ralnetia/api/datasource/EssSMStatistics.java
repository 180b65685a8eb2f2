/*
 * Read-only record of one statistic: a short number, a keyword and a double value.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssSMStatistics implements Serializable{
	
	/**
	 * Fixes the serialized form's version so stored or sent instances stay compatible.
	 */
	static final long serialVersionUID = 4469L;

	private short usNo;
	private String KeyWord;
	private double dValue;
	
	/**
	 * Leaves every field at its Java default of 0, null and 0.0, with no setter to change them
	 * afterwards.
	 */
	public EssSMStatistics() {}
	
	public EssSMStatistics(short usNo, String keyWord, double dValue) {
		this.usNo = usNo;
		KeyWord = keyWord;
		this.dValue = dValue;
	}

	public short getUsNo() {
		return usNo;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public double getdValue() {
		return dValue;
	}
	

}
