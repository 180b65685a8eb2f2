package com.ralnetia.services.admin.server;

import java.io.Serializable;

//---------------------------------------
//
// EssFilterRow class file
//
//---------------------------------------
public class EssFilterRow implements Serializable {

    /**
     * One row of a filter together with the access level that applies to it.
     */
    private String rowString;
    private short   access;  

    public EssFilterRow() {
        rowString = "";
        access = 0;
    }

    public EssFilterRow(String rowStr, short access) {
        this.rowString = rowStr;
        this.access = access;
    }
    
    /**
     * @return The string holding this filterRow
     */
    public String getRowString() {
        return rowString;
    }
    
    /**
     * @param rowString The string holding this filterRow to set
     */
    public void setRowString(String rowString) {
        this.rowString = rowString;
    }
    
    /**
     * @return The filter access variable
     */
    public short getAccess() {
        return access;
    }
    
    /**
     * @param access The filter access variable to set
     */
    public void setAccess(short access) {
        this.access = access;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("Row : ".concat(String.valueOf(String.valueOf(rowString))));
        // Each row ends with a newline, so EssFilter.toString prints a blank line between rows.
        sb.append(String.valueOf(String.valueOf((new StringBuffer("\t Access: ")).append(access).append("\n"))));
        return sb.toString();
    }
}
