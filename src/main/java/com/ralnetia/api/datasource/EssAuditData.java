/*
 * Holds one audit record as a mutable bean filled through setters: identifiers, a timestamp and
 * sequence number, the user and operation type, the member point of view in both string and array
 * form, old and new values in numeric and string form, a note, a scenario, a transaction id,
 * display text and a total record count. Several accessors use names other than their fields, such
 * as getTime, getUser, getMembers, getCellNote and getTxnID.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssAuditData implements Serializable {

	/**
	 * These strings and counters start as empty strings or 0, so an unset record returns "" rather
	 * than null from their getters.
	 */
	private String jagent_id = "";
	private String database_id = "";
	private long timestamp = 0;
	private long seq_num = 0;
	private String user_name = "";

	private String oper_type = "";

	private int num_dims = 0;
	private String mbridspovstr = "";
	/**
	 * Unlike the fields above, the two arrays and the value, note and scenario strings below start
	 * null until set.
	 */
	private String[] mbridspovarr;
	private String mbrnamespovstr = "";
	/**
	 * Read and written through getMembers and setMembers; the setter keeps the caller's array by
	 * reference, so edits to it show through the getter.
	 */
	private String[] mbrnamespovarr;
	/**
	 * The numeric and string forms of each value are separate fields; no code here keeps them in
	 * step, so setting one leaves the other unchanged.
	 */
	private double old_value_num;
	private double new_value_num;
	private String old_value;
	private String new_value;
	private String lro_str;

	private String scenario_name;

	private long tid = 0;
	private String displayText = "";
	
	/**
	 * Defaults to 0 and holds only what the setter last stored.
	 */
	private long totalCountOfRecords;

	public String getJagent_id() {
		return jagent_id;
	}

	public void setJagent_id(String jagent_id) {
		this.jagent_id = jagent_id;
	}

	public String getDatabase_id() {
		return database_id;
	}

	public void setDatabase_id(String database_id) {
		this.database_id = database_id;
	}

	public long getTime() {
		return timestamp;
	}

	public void setTime(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getSeq_num() {
		return seq_num;
	}

	public void setSeq_num(long seq_num) {
		this.seq_num = seq_num;
	}

	public String getUser() {
		return user_name;
	}

	public void setUser(String user_name) {
		this.user_name = user_name;
	}

	public String getOperationType() {
		return oper_type;
	}

	public void setOperationType(String oper_type) {
		this.oper_type = oper_type;
	}

	public int getNum_dims() {
		return num_dims;
	}

	public void setNum_dims(int num_dims) {
		this.num_dims = num_dims;
	}

	public String getMbridspovstr() {
		return this.mbridspovstr;
	}

	public void setMbridspovstr(String mbridspovstr) {
		this.mbridspovstr = mbridspovstr;
	}

	public String[] getMbridspovarr() {
		return this.mbridspovarr;
	}

	public void setMbridspovarr(String[] mbridspovarr) {
		this.mbridspovarr = mbridspovarr;
	}

	public String getMbrnamespovstr() {
		return this.mbrnamespovstr;
	}

	public void setMbrnamespovstr(String mbrnamespovstr) {
		this.mbrnamespovstr = mbrnamespovstr;
	}

	public String[] getMembers() {
		return this.mbrnamespovarr;
	}

	public void setMembers(String[] mbrnamespovarr) {
		this.mbrnamespovarr = mbrnamespovarr;
	}

	public double getOldValNum() {
		return this.old_value_num;
	}

	public void setOldValNum(double old_value_num) {
		this.old_value_num = old_value_num;
	}

	public double getNewValNum() {
		return this.new_value_num;
	}

	public void setNewValNum(double new_value_num) {
		this.new_value_num = new_value_num;
	}

	public String getOldVal() {
		return this.old_value;
	}

	public void setOldVal(String old_value) {
		this.old_value = old_value;
	}

	public String getNewVal() {
		return this.new_value;
	}

	public void setNewVal(String new_value) {
		this.new_value = new_value;
	}

	public String getScenarioName() {
		return scenario_name;
	}

	public void setScenarioName(String scenario_name) {
		this.scenario_name = scenario_name;
	}

	public String getCellNote() {
		return lro_str;
	}

	public void setCellNote(String lro_str) {
		this.lro_str = lro_str;
	}

	public long getTxnID() {
		return this.tid;
	}

	public void setTxnID(long tid) {
		this.tid = tid;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public long getTotalCountOfRecords() {
		return totalCountOfRecords;
	}

	public void setTotalCountOfRecords(long totalCountOfRecords) {
		this.totalCountOfRecords = totalCountOfRecords;
	}
	
}
