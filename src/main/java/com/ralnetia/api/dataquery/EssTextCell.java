/*
 * Stands for a grid cell that is neither data nor a member name, and holds no value itself: it
 * keeps only its grid view and coordinates and passes each read and write to that view.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssValueAny;

/**
 * A grid cell that holds neither data nor a member name.
 *
 * @see com.ralnetia.api.dataquery.EssGridView#getCell
 */
public class EssTextCell implements IEssCell
{
    /**
     * The view that owns the cell's value; the row and column below locate the value inside it.
     */
    private IEssGridView m_gridView;
    private int m_row;
    private int m_column;

    public EssTextCell(IEssGridView p_gridView, int p_row, int p_column)
        throws EssException
    {
        m_gridView = p_gridView;
        m_row = p_row;
        m_column = p_column;
    }

    public IEssCell.EEssCellType getCellType() throws EssException
    {
        return IEssCell.EEssCellType.TEXT;
    }

    public IEssValueAny getValue() throws EssException
    {
        return m_gridView.getValue( m_row, m_column );
    }

    public void setValue( IEssValueAny p_valueAny ) throws EssException
    {
        // The write goes to the grid view, so a later getValue at the same row and column reads it
        // back through that view.
        m_gridView.setValue( m_row, m_column, p_valueAny );
    }
}
