package com.ralnetia.api.base;

/**
 * An enumerated value with a fixed set of string and int forms.
 */
public interface IEssEnum extends IRalneTiaObject
{
    public String stringValue() throws EssException;

    public int intValue() throws EssException;

    /**
     * fromInt and fromString are instance methods, so any value of an enum can serve to look up
     * another.
     */
    public IEssEnum fromInt( int iValue ) throws EssException;

    public IEssEnum fromString( String strValue ) throws EssException;

    public int getCountPossibleValues() throws EssException;

    public String[] getPossibleValues() throws EssException;
}
