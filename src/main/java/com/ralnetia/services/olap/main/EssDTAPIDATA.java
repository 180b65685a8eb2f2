package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable cell value addressed by row and column index; initFIDs runs once at class load
 * before native access.
 */
public class EssDTAPIDATA implements Serializable{

	private long RowIdx;
	private long ColumnIdx;
	private String Data;
	
	static{initFIDs();}
	
     /**
      * This method is used to construct a EssDTAPIDATA object
      *
      */	
	public EssDTAPIDATA()
	{ 
		RowIdx = 0 ; 
		ColumnIdx = 0 ;
		Data = "" ;
		
	}

	 /**
      * This method is used to construct a EssDTAPIDATA object
      *
      */	
	
	public EssDTAPIDATA(long RowIdx, long ColumnIdx, String Data) {
		this.RowIdx = RowIdx ; 
		this.ColumnIdx = ColumnIdx ;
		this.Data = Data ;
	}
	
     /**
	 * Returns the row index
	 *
	 * @return row index
	 */	
	public long getRowIdx() {
	     return RowIdx;
	}

	 /**
      * This method Sets the row index 
      *
      */	
	public void setRowIdx(long RowIdx) {
	     this.RowIdx = RowIdx;
	}
	
    /**
	 * Returns the column index
	 *
	 * @return column index
	 */			
	
	public long getColumnIdx() {
	     return ColumnIdx; 
	}

	/**
      * This method Sets the column index 
      *
      */	
	
	public void setColumnIdx(long ColumnIdx) {
	     this.ColumnIdx = ColumnIdx;
	}

    /**
	 * Returns the data
	 *
	 * @return data
	 */	
	
	public String getData() {
	     return Data; 
	}

    /**
      * This method Sets the data 
      *
      */	
	
	public void setData(String Data) {
	     this.Data = Data;
	}
	
	private static native void initFIDs();
}
