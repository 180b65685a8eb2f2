package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;

/**
 * An operation that holds only the grid ranges it applies to (keep only, remove only, zoom out);
 * see EssCubeView#performOperation.
 */
abstract class EssOpRanges extends EssObject
{
    /**
     * Holds EssGridRange objects in the order they were added.
     */
    private EssCollection m_ranges;

    EssOpRanges() throws EssException
    {
        super();
        // Starts empty, so an operation with no addRange call holds no ranges.
        m_ranges = new EssCollection( "", 0, null );
    }

    /**
     * Adds a range: a start cell plus row and column counts (not end ids).
     */
    public void addRange( int p_startRowID, int p_startColumnID, int p_rowCount, int p_columnCount )
        throws EssException
    {
        // For example, (2, 0, 3, 1) covers rows 2 to 4 of column 0.
        m_ranges.add( new EssGridRange( p_startRowID, p_startColumnID, p_rowCount, p_columnCount ));
    }

    /**
     * Iterates in the order the ranges were added.
     */
    public IEssIterator getRanges() throws EssException
    {
        return m_ranges.getIterator();
    }
}
