package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The lock operation. It carries no settings; see EssCubeView#performOperation.
 */
public class EssOpLock implements IEssOpLock
{
    public EssOpLock() throws EssException
    {
    }

    /**
     * The type is the only thing this operation carries.
     */
    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        return IEssOperation.EEssOperationType.LOCK;
    }
}
