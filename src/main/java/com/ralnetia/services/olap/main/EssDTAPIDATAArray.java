/*
 * Bundles an array of EssDTAPIDATA cells with a row count and a column count. The counts are
 * stored apart from the array, and nothing checks that they match its length. The no-argument
 * constructor leaves the array null and both counts zero.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssDTAPIDATAArray implements Serializable {

	private EssDTAPIDATA[] Data;
	private long RowCount;
	private long ColCount;
	
	public EssDTAPIDATAArray(){
		Data = null;
		RowCount = 0;
		ColCount = 0;
	}
 
	public EssDTAPIDATAArray(EssDTAPIDATA[] Data, long RowCount, long ColCount) {
		this.Data = Data;
		this.RowCount = RowCount;
		this.ColCount = ColCount;
	}

	public EssDTAPIDATA[] getData() {
		return Data;
	}

	public void setData(EssDTAPIDATA[] data) {
		Data = data;
	}

	public long getRowCount() {
		return RowCount;
	}

	public void setRowCount(long rowCount) {
		RowCount = rowCount;
	}

	public long getColCount() {
		return ColCount;
	}

	public void setColCount(long colCount) {
		ColCount = colCount;
	}
	
}
