package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The keep only operation. It holds the grid ranges it applies to; see EssCubeView#performOperation.
 */
public class EssOpKeepOnly extends EssOpRanges
    implements IEssOpKeepOnly
{
    /**
     * The range list starts empty and is filled with addRange.
     */
    public EssOpKeepOnly() throws EssException
    {
    }

    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.KEEP_ONLY;
    }
}
