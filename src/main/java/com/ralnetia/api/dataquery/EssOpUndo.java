package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The undo operation. It carries no settings; see EssCubeView#performOperation.
 */
public class EssOpUndo implements IEssOpUndo
{
    public EssOpUndo() throws EssException
    {
    }

    /**
     * The type is the only thing this operation carries.
     */
    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.UNDO;
    }
}
