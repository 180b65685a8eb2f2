package com.ralnetia.api.base;

/**
 * An API object with a name, a place in the object tree and a client-side cache.
 */
public interface IEssExtendedObject extends IRalneTiaObject
{
    public String getName() throws EssException;

    /**
     * In EssObject the top of the tree has a null parent.
     */
    public IEssExtendedObject getParent() throws EssException;

    public void clearClientCache() throws EssException;
}
