package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Represents an inclusive range of data that is defined in terms of rows and columns.
 */


public class EssGDataRange implements Serializable {
    
    /**
     * Serialization version. Changing it breaks reading ranges serialized with the current value.
     */
    static final long serialVersionUID = 5000L;
    /**
     * starting row of range
     */
    public long rowStart;
    /**
     * starting column of range
     */
    public long columnStart;
    /**
     * number of rows
     */
    public long numRows;
    /**
     * number of columns
     */
    public long numColumns;


    /**
     * Creates a DataRange object with long representation as
     * parameters to store the starting row, the starting column and the
     * total number of rows and columns represented by this object.
     */
    public EssGDataRange(long startRow,
            long startColumn,
            long nRows,
            long nColumns){
        // No validation is done, so negative or zero counts are stored as given. The fields are
        // public and can be changed at any time.
        this.rowStart = startRow;
        this.columnStart = startColumn;
        this.numRows = nRows;
        this.numColumns = nColumns;
    }


    /**
     * Retrieves User Specified Start Row.
     *
     * @return start row
     */
    public long getStartRow() {
        return this.rowStart;
    }


    /**
     * Sets the User Specified Start Row.
     *
     * @param startRow start row
     */
    public void setStartRow(long startRow) {
        this.rowStart = startRow;
    }


    /**
     * Retrieves User Specified Start Column.
     *
     * @return start column
     */
    public long getStartColumn() {
        return this.columnStart;
    }


    /**
     * Sets the User Specified Start Column.
     *
     * @param startColumn start column
     */
    public void setStartColumn(long startColumn) {
        this.columnStart = startColumn;
    }


    /**
     * Retrieves User Specified Number of Rows.
     *
     * @return number of rows
     */
    public long getNumRows() {
        return this.numRows;
    }


    /**
     * Sets the User Specified Number of Rows.
     *
     * @param nRows number of rows
     */
    public void setNumRows(long nRows) {
        this.numRows = nRows;
    }


    /**
     * Retrieves User Specified Number of Columns.
     *
     * @return number of columns
     */
    public long getNumColumns() {
        return this.numColumns;
    }


    /**
     * Sets the User Specified Number of Columns.
     *
     * @param nColumns number of columns
     */
    public void setNumColumns(long nColumns) {
        this.numColumns = nColumns;
    }


    /**
     * Orders by numRows only: -1 if fewer rows, 0 if equal, 1 if more. Start positions and column
     * counts are ignored, so (0,0,3,5) and (2,1,3,1) compare as 0. A null range throws
     * NullPointerException.
     */
    public short compareTo(EssGDataRange range) {
        if (this.numRows < range.numRows)
            return -1;
        else
            if (range.numRows == this.numRows)
                return 0;
        return 1;
    }
}
