package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The zoom out operation. It holds the grid ranges it applies to; see EssCubeView#performOperation.
 */
public class EssOpZoomOut extends EssOpRanges
    implements IEssOpZoomOut
{
    /**
     * The range list starts empty and is filled with addRange.
     */
    public EssOpZoomOut() throws EssException
    {
    }

    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.ZOOM_OUT;
    }
}
