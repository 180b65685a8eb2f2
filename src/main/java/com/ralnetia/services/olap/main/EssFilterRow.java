/*
 * Pairs a row string with a short access value. The no-argument constructor starts them as an
 * empty string and zero, and the setters and getters pass values through unchanged.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssFilterRow  implements Serializable {

	private String RowString;
	private short Access;
	
    public EssFilterRow() {
    	RowString	= "";
    	Access		= 0;
    }

	public EssFilterRow(String RowString, short Access) {
		this.RowString = RowString;  
		this.Access = Access;
	}

	public String getRowString() {
		return RowString;
	}

	public void setRowString(String rowString) {
		RowString = rowString;
	}

	public short getAccess() {
		return Access;
	}

	public void setAccess(short access) {
		Access = access;
	}
	
}
