/*
 * Carries the inputs of an outline predicate as a serializable record: two long codes, ulQuery and
 * ulOptions, and three strings, pszDimension, pszString1 and pszString2. It can be filled field by
 * field through its setters or all at once through the five-argument constructor; nothing is
 * validated.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlPredicate
********************************************************************************/

public class EssOtlPredicate implements Serializable
{

    private long ulQuery;
    private long ulOptions;
    private String pszDimension;
    private String pszString1;
    private String pszString2;

    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * ulQuery and ulOptions stay zero and the three strings start empty, not null.
     */
    public  EssOtlPredicate()
    {
        pszDimension = new String();
        pszString1 = new String();
        pszString2 = new String();
    }

    /**
     * Takes the strings first and the two longs last; arguments are stored as given, so new
     * EssOtlPredicate(d, s1, null, q, o) leaves getString2() returning null, whereas the
     * no-argument form returns an empty string.
     */
    public EssOtlPredicate(String Dimension, String String1, String String2,
                           long ulQuery, long ulOptions)
    {
        this.pszDimension = Dimension;
        this.pszString1 = String1;
        this.pszString2 = String2;
        this.ulQuery = ulQuery;
        this.ulOptions = ulOptions;
    }

    public void setQuery(long Value)
    {
        ulQuery = Value;
    }

    public long getQuery()
    {
        return ulQuery;
    }

    public void setOptions(long Value)
    {
        ulOptions = Value;
    }

    public long getOptions()
    {
        return ulOptions;
    }

    public void setDimension(String Value)
    {
        pszDimension = Value;
    }

    public String getDimension()
    {
        return pszDimension;
    }

    public void setString1(String Value)
    {
        pszString1 = Value;
    }

    public String getString1()
    {
        return pszString1;
    }

    public void setString2(String Value)
    {
        pszString2 = Value;
    }

    public String getString2()
    {
        return pszString2;
    }

    private static native void initFIDs();
}
