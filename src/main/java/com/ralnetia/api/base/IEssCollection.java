package com.ralnetia.api.base;

/**
 * A list of API objects that can be filled and read through an iterator.
 */
public interface IEssCollection extends IRalneTiaObject
{
    public void add( IRalneTiaObject obj ) throws EssException;

    /**
     * EssCollection returns itself here, so the iterator reflects later changes.
     */
    public IEssIterator getIterator() throws EssException;
}
