package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlOutError
********************************************************************************/

public class EssOtlOutError implements Serializable
{
    /**
     * These are output values that native code writes into fields it locates by name. hMember is a
     * member handle, and the two error words are kept as separate values.
     */
    private long hMember;
    private long ulErrors;
    private long ulErrors2;

    /**
     * The native field IDs are resolved once at class load.
     */
    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    public void setHMember(long Value)
    {
        hMember = Value;
    }

    public long getHMember()
    {
        return hMember;
    }

    public void setErrors(long Value)
    {
        ulErrors = Value;
    }

    public long getErrors()
    {
        return ulErrors;
    }

    public void setErrors2(long Value)
    {
        ulErrors2 = Value;
    }

    public long getErrors2()
    {
        return ulErrors2;
    }

    private static native void initFIDs();
}
