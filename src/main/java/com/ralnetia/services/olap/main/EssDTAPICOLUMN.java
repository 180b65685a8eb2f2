package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable column description; initFIDs runs at class load, before any native access.
 */
public class EssDTAPICOLUMN implements Serializable{
	
	private long ColumnIndex;
	private long DisplayOrder;
	private String ViewName;
	private String ColumnName;
	private short  Datatype;
	private long  SortOrder; 
	private long  SortSequence;
	private boolean FilterOnly;
	private String    Filter;
	
	static{initFIDs();}
	
     /**
      * This method is used to construct a EssDTAPICOLUMN object
      *
      */	
	public EssDTAPICOLUMN()
	{ 
		ColumnIndex = 0;
		DisplayOrder = 0;
		ViewName = "";
		ColumnName = "";
		Datatype= 0;
		SortOrder= 0; 
		SortSequence= 0;
		Filter = "";
		
	}

	 /**
      * This method is used to construct a EssDTAPICOLUMN object
      *
      */	

	public EssDTAPICOLUMN(long ColumnIndex, long DisplayOrder, String ViewName, String ColumnName,
			short Datatype, long SortOrder, long SortSequence, boolean FilterOnly, String Filter)
	{
		this.ColumnIndex = ColumnIndex;
		this.DisplayOrder = DisplayOrder ;
		this.ViewName = ViewName;
		this.ColumnName = ColumnName;
		this.Datatype = Datatype;
		this.SortOrder = SortOrder; 
		this.SortSequence = SortSequence;
		this.FilterOnly = FilterOnly;
		this.Filter = Filter;
	}

     /**
	 * Returns the column index
	 *
	 * @return column index
	 */
	public long getColumnIndex() {
	     return ColumnIndex;
	}

	 /**
	 * Sets the column index
	 *
	 */
	public void setColumnIndex(long ColumnIndex) {
	     this.ColumnIndex = ColumnIndex;
	}

	   
     /**
	 * Returns the display order
	 *
	 * @return display order
	 */
	public long getDisplayOrder() {
	     return DisplayOrder; 
	}

	 /**
	 * Sets the display order
	 *
	 */
	public void setDisplayOrder(long DisplayOrder) {
	     this.DisplayOrder = DisplayOrder;
	}
	
	 /**
	 * Returns the view name
	 *
	 * @return view name
	 */
	public String getViewName() {
	     return ViewName; 
	}

	 /**
	 * Sets the view name
	 *
	 */
	public void setViewName(String ViewName) {
	     this.ViewName = ViewName;
	}


	/**
	 * Returns the column name
	 *
	 * @return column name
	 */
	public String getColumnName() {
	     return ColumnName; 
	}

	 /**
	 * Sets the column name
	 *
	 */
	public void setColumnName(String ColumnName) {
	     this.ColumnName = ColumnName;
	}
	
	/**
	 * Returns data type of the column
	 *
	 * @return  datatype
	 */
	public short getDatatype() {
	     return Datatype; 
	}

	 /**
	 * Sets the datatype
	 *
	 */
	public void setDatatype(short Datatype) {
	     this.Datatype = Datatype;
	}
	
	 /**
	 * Returns sort order of the column
	 *
	 * @return  sort order
	 */
	public long getSortOrder() {
	     return SortOrder;
	}

	 /**
	 * Sets the sort order
	 *
	 */
	public void setSortOrder(long SortOrder) {
	     this.SortOrder = SortOrder;
	}

	 /**
	 * Returns sort sequence of the column
	 *
	 * @return  sort sequence
	 */
	public long getSortSequence() {
	     return SortSequence; 
	}

	 /**
	 * Sets the sort sequence
	 *
	 */
	public void setSortSequence(long SortSequence) {
	     this.SortSequence = SortSequence;
	}



	/**
	 * Returns whether the column is filter only; false unless it is set.
	 */
	public boolean getFilterOnly() {
	     return FilterOnly; 
	}

	 /**
	 * Sets whether the column is filter only or not
	 *
	 */
	public void setFilterOnly(boolean FilterOnly) {
	     this.FilterOnly = FilterOnly;
	}

	/**
	 * Returns the filter string; it is empty after the no-argument constructor.
	 */
	public String getFilter() {
	     return Filter; 
	}

	 /**
	 * Sets the filter
	 *
	 */
	public void setFilter(String Filter) {
	     this.Filter = Filter;
	}



	private static native void initFIDs();
}
