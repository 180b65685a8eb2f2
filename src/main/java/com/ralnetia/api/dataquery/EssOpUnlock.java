package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The unlock operation. It carries no settings; see EssCubeView#performOperation.
 */
public class EssOpUnlock implements IEssOpUnlock
{
    public EssOpUnlock() throws EssException
    {
    }

    /**
     * The type is the only thing this operation carries.
     */
    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.UNLOCK;
    }
}
