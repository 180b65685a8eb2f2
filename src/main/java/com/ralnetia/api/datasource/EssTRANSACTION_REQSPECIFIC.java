/*
 * Describes the request-specific part of a transaction: a request type byte, three reserved bytes,
 * a calc script name, data-load and dimension-build details and a temporary outline file name.
 * Only the request type is set at construction and the rest is filled in through setters. toString
 * lists the fields one per line.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssTRANSACTION_REQSPECIFIC implements Serializable {

	private byte ucReqType;
	private byte reserved1;
	private byte reserved2;
	private byte reserved3;
	private String calcname;
	private EssLOG_DATALOAD dataload_info;
	private String tmpotlfilename;
	private EssLOG_DIMBUILD dimBuild_info;

	/**
	 * Every other field starts at its default, 0 for the reserved bytes and null for the name and
	 * info references, until a setter is called.
	 */
	public EssTRANSACTION_REQSPECIFIC(byte ucReqType) {
		this.ucReqType = ucReqType;
	}

	public byte getUcReqType() {
		return ucReqType;
	}

	public byte getReserved1() {
		return reserved1;
	}

	public byte getReserved2() {
		return reserved2;
	}

	public byte getReserved3() {
		return reserved3;
	}

	public String getCalcname() {
		return calcname;
	}

	public EssLOG_DATALOAD getDataload_info() {
		return dataload_info;
	}

	/**
	 * Reads the tmpotlfilename field, so this getter and its setter use a different spelling from
	 * the field.
	 */
	public String getTempOtlFileName() {
		return tmpotlfilename;
	}

	public EssLOG_DIMBUILD getDimBuild_info() {
		return dimBuild_info;
	}

	public void setUcReqType(byte ucReqType) {
		this.ucReqType = ucReqType;
	}

	public void setReserved1(byte reserved1) {
		this.reserved1 = reserved1;
	}

	public void setReserved2(byte reserved2) {
		this.reserved2 = reserved2;
	}

	public void setReserved3(byte reserved3) {
		this.reserved3 = reserved3;
	}

	public void setCalcname(String calcname) {
		this.calcname = calcname;
	}

	public void setDataload_info(EssLOG_DATALOAD dataload_info) {
		this.dataload_info = dataload_info;
	}

	public void setTempOtlFileName(String tmpotlfilename) {
		this.tmpotlfilename = tmpotlfilename;
	}

	public void setDimBuild_info(EssLOG_DIMBUILD dimBuild_info) {
		this.dimBuild_info = dimBuild_info;
	}

	/**
	 * Leaves out the reserved bytes. An unset field prints as "null", and the request type prints
	 * as a signed byte, so a stored value of 200 comes out as -56.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Request Type: " + ucReqType + "\n");
		sb.append("CalcScript Name : " + calcname + "\n");
		sb.append("DataLoad Info : " + dataload_info + "\n");
		sb.append("Temp Otl File Name : " + tmpotlfilename + "\n");
		sb.append("DimBuild Info : " + dimBuild_info + "\n");
		return sb.toString();
	}
}
