package com.ralnetia.beans.grid;

/**
 * A block of grid cells: its first row and column and its size. The end row and column are the
 * last ones inside the block, so a block of 0 rows ends at rowStart - 1.
 */
public class GridRange
{
    private int m_rowStart;
    private int m_columnStart;
    private int m_numRows;
    private int m_numColumns;

    public GridRange(int rowStart, int columnStart, int numRows, int numColumns) {
        m_rowStart = rowStart;
        m_columnStart = columnStart;
        m_numRows = numRows;
        m_numColumns = numColumns;
    }

    public int getRowStart() { return m_rowStart; }
    public void setRowStart(int r) { m_rowStart = r; }
    public int getColumnStart() { return m_columnStart; }
    public void setColumnStart(int c) { m_columnStart = c; }
    public int getNumRows() { return m_numRows; }
    /**
     * Zero gives an empty block whose end is rowStart - 1. The value is stored as given and never
     * checked.
     */
    public void setNumRows(int n) { m_numRows = n; }
    public int getNumColumns() { return m_numColumns; }
    public void setNumColumns(int n) { m_numColumns = n; }
    /**
     * The end is inclusive, so rowStart 2 with numRows 3 ends at row 4. The end is never stored,
     * so any setter that changes start or size moves it too.
     */
    public int getRowEnd() { return m_rowStart + m_numRows - 1; }
    public int getColumnEnd() { return m_columnStart + m_numColumns - 1; }
}
