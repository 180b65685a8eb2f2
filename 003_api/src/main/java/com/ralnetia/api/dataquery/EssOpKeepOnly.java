package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;

/**
 * The keep only operation. It holds the grid ranges it applies to; see EssCubeView#performOperation.
 */
public class EssOpKeepOnly extends EssObject
    implements IEssOpKeepOnly
{
    private EssCollection m_ranges;

    public EssOpKeepOnly() throws EssException
    {
        super();
        m_ranges = new EssCollection( "", 0, null );
    }

    /**
     * Adds a range: a start cell plus row and column counts (not end ids).
     */
    public void addRange( int p_startRowID, int p_startColumnID, int p_rowCount, int p_columnCount )
        throws EssException
    {
        m_ranges.add( new EssGridRange( p_startRowID, p_startColumnID, p_rowCount, p_columnCount ));
    }

    public IEssIterator getRanges() throws EssException
    {
        return m_ranges.getIterator();
    }

    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.KEEP_ONLY;
    }
}
