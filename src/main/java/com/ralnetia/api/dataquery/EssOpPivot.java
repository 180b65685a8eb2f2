package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;

/**
 * This class represents the pivot operation.
 */
public class EssOpPivot implements IEssOpPivot
{
    /**
     * Ids are checked against the grid's size only when they are set; a later resize of the grid
     * is not rechecked.
     */
    private EssGridView m_gridView;
    private int m_row;
    private int m_column;
    private int m_endRow;
    private int m_endColumn;
    private boolean m_isDestSet = false;
    
    /**
     * Constructs the pivot operation.
     * 
     * @param p_parent parent object.
     */
    public EssOpPivot( EssCubeView p_parent ) throws EssException
    {
        // Passes 0, 0, 0, 0 through the validating setter, so the grid must already hold at least
        // one cell or construction throws.
        this( 0, 0, 0, 0, p_parent );
    }
    /**
     * Construts a pivot operation.
     * Use this if you want to set destination for the pivot operation.
     * 
     * @param p_row source row id.
     * @param p_column source column id.
     * @param p_endRow destination row id.
     * @param p_endColumn destination column id.
     * @param p_parent parent object.
     */
    public EssOpPivot(int p_row, int p_column, int p_endRow, int p_endColumn,
        EssCubeView p_parent) throws EssException
    {
        m_gridView = (EssGridView)p_parent.getGridView(); 
        set( p_row, p_column, p_endRow, p_endColumn );
    }
    /**
     * Set method for this EssOpPivot.
     * 
     * @param p_row source row id.
     * @param p_column source column id.
     */
    public void set( int p_row, int p_column ) throws EssException
    {
        m_gridView.assertRowIdAndColIdAreValid( p_row, p_column );
        
        m_row = p_row;
        m_column = p_column;
        // The previous end position stays stored and is still reported by getEndRow, getEndColumn
        // and getRanges.
        m_isDestSet = false;
    }
    /**
     * Set method for this EssOpPivot.
     * 
     * @param p_row source row id.
     * @param p_column source column id.
     * @param p_endRow destination row id.
     * @param p_endColumn destination column id.
     */
    public void set( int p_row, int p_column, int p_endRow, int p_endColumn )
     throws EssException
    {
        // Both positions are validated before any field changes, so a failing call leaves the old
        // values intact.
        m_gridView.assertRowIdAndColIdAreValid( p_row, p_column );
        m_gridView.assertRowIdAndColIdAreValid( p_endRow, p_endColumn );
        
        m_row = p_row;
        m_column = p_column;
        m_endRow = p_endRow;
        m_endColumn = p_endColumn;
        m_isDestSet = true;
    }    
    
    /**
     * Returns the source row id for this EssOpPivot.
     * 
     * @return zero based integer source row id of this EssOpPivot.
     */
    public int getStartRow() throws EssException
    {
        return m_row;
    }
    /**
     * Returns the source column id for this EssOpPivot.
     * 
     * @return zero based integer source column id of this EssOpPivot.
     */
    public int getStartColumn() throws EssException
    {
        return m_column;
    }
    /**
     * Returns the destination row id for this EssOpPivot operation.
     * 
     * @return zero based integer destination row id of this EssOpPivot.
     */
    public int getEndRow() throws EssException
    {
        return m_endRow;
    }
    /**
     * Returns pivot type.
     *
     * @return <code>EEssOperationType.PIVOT</code> operation type for this EssOpPivot operation.
     */
    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.PIVOT;
    }
    /**
     * Returns the destination column id for this EssOpPivot operation.
     * 
     * @return zero based integer destination column id of this EssOpPivot.
     */
    public int getEndColumn() throws EssException
    {
        return m_endColumn;
    }
    /**
     * Returns an iterator, that contains list of ranges in this EssOpPivot
     * operation. There are two ranges in the pivot operation. The first range
     * is the start cell and other is the end cell.
     * 
     * @return iterator for accessing the ranges in this pivot operation
     * 
     * @see com.ralnetia.api.dataquery.EssGridRange
     */
    public IEssIterator getRanges() throws EssException
    {
        EssCollection col = new EssCollection( "", 0, null );
        // Always two single-cell ranges, start first and end second, whether or not a destination
        // was set.
        col.add(new EssGridRange( getStartRow(), getStartColumn(), 1, 1 ));
        col.add(new EssGridRange( getEndRow(), getEndColumn(), 1, 1 ));

        return col.getIterator();
    }
}
