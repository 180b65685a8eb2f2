package com.ralnetia.api.base;

/**
 * Reads a text result, such as a report, one line at a time.
 */
public interface IEssSequentialIterator extends IRalneTiaObject
{
    /**
     * Returns the next line, or null when there are no more.
     */
    public String getNext() throws EssException;
}
