package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The update operation. It sends the whole grid back to the cube; see
 * EssCubeView#performOperation.
 */
public class EssOpUpdate implements IEssOpUpdate
{
    public EssOpUpdate() throws EssException
    {
    }

    /**
     * The type alone tells the view to send its grid. No ranges are held here.
     */
    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.UPDATE;
    }

    /**
     * Internal use only - the grid update option. 0 requires the cells to be locked first
     * (a lock operation before the update), as the grid service expects.
     */
    public int getOptions() throws EssException
    {
        return 0;
    }
}
