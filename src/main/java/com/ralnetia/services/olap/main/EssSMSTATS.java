/*
 * Pairs a short entry number and a keyword with a double value in one serializable record. The
 * no-argument constructor leaves usNo at zero, KeyWord null and dValue at zero until the setters
 * fill them.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * A single server statistics entry: number, keyword and value.
 */
public class EssSMSTATS implements Serializable
{

	private short usNo;
	private String KeyWord;
	private double dValue;

	
	public EssSMSTATS(){}
	
	public EssSMSTATS(short no,String key,double value)
	{
		usNo = no;
		KeyWord = key;
		dValue = value;
	}
	
	public short getUsNo() {
		return usNo;
	}
	public void setUsNo(short usNo) {
		this.usNo = usNo;
	}
	public String getKeyWord() {
		return KeyWord;
	}
	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}
	public double getdValue() {
		return dValue;
	}
	public void setdValue(double dValue) {
		this.dValue = dValue;
	}

}
