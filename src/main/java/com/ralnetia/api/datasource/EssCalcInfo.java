package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * An immutable pair made of an info type code and its text.
 */
public class EssCalcInfo implements Serializable
{
	private static final long serialVersionUID = -6179902137024463755L;
	/**
	 * calc InfoType
	 */
	private short  InfoType;
	/**
	 * calc Info
	 */	
	private String Info;

	/**
	 * Both values are stored as given. The text may be null.
	 */
	public EssCalcInfo(short infoType, String info) {
		this.InfoType = infoType;
		this.Info = info;
	}
	/**
	 * Get the type of the calc info
	 * @return InfoType
	 */
	public short getInfoType() {
		return this.InfoType;
	}
	/**
	 * Get the calc info
	 * @return Info
	 */
	public String getInfo() {
		return this.Info;		
	}
}
