package com.ralnetia.api.base;

/**
 * Indexed read access to a list of API objects, index 0 to getCount()-1.
 */
public interface IEssIterator extends IRalneTiaObject
{
    public int getCount() throws EssException;

    /**
     * In EssCollection an index outside 0 to getCount()-1 throws ERROR_OBJECT_NOT_FOUND.
     */
    public IRalneTiaObject getAt( int index ) throws EssException;
}
