/*
 * Holds paging values for an audit query: a start index and how many records to request.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssAuditQuery implements Serializable {

	private static final long serialVersionUID = 1L;
	private  int numQueryRecords;
	private int startIndex = 0;
	
	/**
	 * Defaults to 5000 records starting at index 0.
	 */
	public EssAuditQuery() {
		this.startIndex = 0;		
		this.numQueryRecords = 5000;
	}
	
	/**
	 * Leaves startIndex at its field initializer, 0.
	 */
	public EssAuditQuery(int numQueryRecords) {
		this.numQueryRecords = numQueryRecords;
	}

   public void setNumQueryRecordsStr( int numQueryRecords){
      this.numQueryRecords = numQueryRecords;
   }
   
   public int getNumQueryRecords(){
      return this.numQueryRecords;
   }

	 public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
