package com.ralnetia.services.admin.server;

import java.io.Serializable;
import java.util.Vector;

//---------------------------------------
//
// EssFilter class file
//
//---------------------------------------
public class EssFilter implements Serializable {

    /**
     * Named filter built from rows; a null filterName prints as "null".
     */
    private String  filterName;
    private boolean active;
    private short   access;   
    /**
     * setRows replaces this vector by reference and does not copy it.
     */
    private Vector  rows = new Vector();

    public EssFilter() {
        access = 0;
    }
    
    public EssFilter(boolean active, short access) {
        this.active = active;
        this.access = access;
    }
    
    /**
     * @return true if the Filter is Active
     */
    public boolean getActive() {
        return active;
    }
    
    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }
    
    /**
     * @return the filter access
     */
    public short getAccess() {
        return access;
    }
    
    /**
     * @param access the filter access to set
     */
    public void setAccess(short access) {
        this.access = access;
    }
    
    /**
     * @return The Vector of FilterRows defining the filter.
     */
    public Vector getRows() {
        return rows;
    }
    
    /**
     * @param rows - A Vector of FilterRows defining this filter object
     */
    public void setRows(Vector rows) {
        this.rows = rows;
    }
    
    /**
     * Set the name of this filter object
     * @param filtName
     */
    public void setFilterName(String filtName) {
        this.filterName = filtName;
    }
    
    /**
     * @return the name of this filter
     */
    public String getFilterName() {
        return this.filterName;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("Filter Name: ".concat(String.valueOf(String.valueOf(filterName))));
        sb.append("\t Access: ".concat(String.valueOf(String.valueOf(access))));
        sb.append("\t Active: ".concat(String.valueOf(String.valueOf(active))));
        sb.append("\t Rows: \n");

        for (int i = 0; i < rows.size(); i++)
        {
            // Every row must be an EssFilterRow, or this cast throws ClassCastException.
            sb.append(((EssFilterRow)rows.get(i)).toString());
            sb.append("\n");
        }

        return sb.toString();
    }

}
