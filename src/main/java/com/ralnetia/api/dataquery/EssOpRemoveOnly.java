package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The remove only operation. It holds the grid ranges it applies to; see EssCubeView#performOperation.
 */
public class EssOpRemoveOnly extends EssOpRanges
    implements IEssOpRemoveOnly
{
    /**
     * The range list starts empty and is filled with addRange.
     */
    public EssOpRemoveOnly() throws EssException
    {
    }

    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.REMOVE_ONLY;
    }
}
