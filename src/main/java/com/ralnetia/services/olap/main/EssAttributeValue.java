package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Pairs a short type code with an untyped value; nothing checks that the value matches the code.
 */
public class EssAttributeValue implements Serializable {
	private short DataType;
	private Object value;

	public EssAttributeValue() {
		value = null;
	}

	public EssAttributeValue(short DataType, Object value){
		this.DataType = DataType;
		this.value = value;
	}

	public void setDataType(short DataType){
		this.DataType = DataType;
	}

	public short getDataType() {
		return DataType;
	}

	public Object getObject() {
		return value;
	}

	public void setObject(Object value) {
		this.value = value;
	}

	/**
	 * Runs once when the class loads.
	 */
	private native static void initFIDs();
	static {
		// The field ids serve only the native library; the pure-Java (direct) classes run without it.
		try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
	}
}
