/*
 * Records one query error as a serializable triple of a long code, ulError, and two strings,
 * MbrName and ErrorStr, each read and written directly by its accessors.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

public class EssOtlQueryError implements Serializable
{


    private long ulError;
    private String MbrName;
    private String ErrorStr;

    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * ulError starts at zero and both strings start empty, so the getters return non-null until a
     * setter is given null.
     */
    public EssOtlQueryError()
    {
        MbrName = new String();
        ErrorStr = new String();
    }

    public void setError(long Value)
    {
        ulError = Value;
    }

    public long getError()
    {
        return ulError;
    }

    public void setMbrName(String Value)
    {
        MbrName = Value;
    }

    public String getMbrName()
    {
        return MbrName;
    }

    public void setErrorStr(String Value)
    {
        ErrorStr = Value;
    }

    public String getErrorStr()
    {
        return ErrorStr;
    }

    private static native void initFIDs();
}
