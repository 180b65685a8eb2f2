package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * Defines the grid where a query will be run.
 * The set method on this class validates the range.
 */
public class EssGridRange
    implements IEssGridRange, Serializable
{

	/** Version ID for loading and saving. */
	static final long serialVersionUID = 4469L;


	/**
	 * All four fields stay at zero until set() succeeds, because a failed validation leaves the
	 * previous values unchanged.
	 */
	private int m_startRow;
    private int m_startColumn;
    private int m_countRows;
    private int m_countColumns;

    /**
     * No argument constructor.
     * To initialize this object, call the method set().
     */
    public EssGridRange()
    throws EssException
    {
        m_startRow = 0;
        m_startColumn = 0;
        m_countRows = 0;
        m_countColumns = 0;
    }

    /**
     * Construct and initialize an EssGridRange object.
     */
    public EssGridRange(
        int startRow,
        int startColumn,
        int countRows,
        int countColumns
    ) throws EssException
    {
        set(startRow, startColumn, countRows, countColumns);
    }

    /**
     * Sets the grid range parameters.
     */
    public void set(
        int startRow,
        int startColumn,
        int countRows,
        int countColumns
    ) throws EssException {
        // Validation runs before any field is assigned, so an invalid range never leaves the
        // object half updated.
        assertRangeIsValid(startRow, startColumn, countRows, countColumns);

        m_startRow = startRow;
        m_startColumn = startColumn;
        m_countRows = countRows;
        m_countColumns = countColumns;
    }

    /**
     * Returns the starting row. The first row in the grid is 0.
     */
    public int getStartRow() throws EssException {
        return m_startRow;
    }

    /**
     * Returns the starting column. The first column in the grid is 0.
     */
    public int getStartColumn() throws EssException {
        return m_startColumn;
    }

    /**
     * Returns the number of rows.
     */
    public int getCountRows() throws EssException {
        return m_countRows;
    }

    /**
     * Returns the number of columns.
     */
    public int getCountColumns() throws EssException {
        return m_countColumns;
    }

    /**
     * Assert that the specified range is valid.
     */
    public static void assertRangeIsValid(
        int startRow,
        int startColumn,
        int countRows,
        int countColumns)
    throws EssException
    {
        //Recognize 0,0,0,0 as a valid range to query
        if(startRow == 0 && startColumn == 0 && countRows == 0 && countColumns == 0)
            return;
        else if(countRows > 0 && countColumns > 0 && startRow >= 0 && startColumn >= 0)
            return;
        else
            throw new EssException("The range is not valid.");
    }

}  // EssGridRange
