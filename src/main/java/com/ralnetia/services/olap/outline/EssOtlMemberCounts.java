package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlMemberCounts
********************************************************************************/

public class EssOtlMemberCounts implements Serializable
{
    /**
     * The long fields keep their names because native code finds them by name. The first two
     * fields are paging inputs, and the last two are results set by the callee.
     */
    private long ulStart;
    private long ulMaxCount;
    private long ulTotalCount;
    private long ulReturnCount;

    /**
     * The field IDs are bound once at class load; the native code writes these fields in place.
     */
    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    public void setStart(long Value)
    {
        ulStart = Value;
    }

    public long getStart()
    {
        return ulStart;
    }

    public void setMaxCount(long Value)
    {
        ulMaxCount = Value;
    }

    public long getMaxCount()
    {
        return ulMaxCount;
    }

    public void setTotalCount(long Value)
    {
        ulTotalCount = Value;
    }

    public long getTotalCount()
    {
        return ulTotalCount;
    }

    public void setReturnCount(long Value)
    {
        ulReturnCount = Value;
    }

    public long getReturnCount()
    {
        return ulReturnCount;
    }

    private static native void initFIDs();
}
