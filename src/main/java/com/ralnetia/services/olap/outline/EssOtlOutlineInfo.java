/*
 * Holds outline-wide settings as a serializable, cloneable record: two flags, an outline type
 * code, a short count usNumAliasTables and a String array pAliasTables. The accessors read and
 * write single fields, and copy produces a duplicate whose array is separate from the original's.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlOutlineInfo
********************************************************************************/

public class EssOtlOutlineInfo implements Serializable, Cloneable
{

    private boolean fCaseSensitive;
    private short usOutlineType;
    private boolean fAutoConfigure;
    private short usNumAliasTables;
    private String[] pAliasTables;

    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    public EssOtlOutlineInfo()
    {
        // Starts with an empty array rather than null, matching usNumAliasTables at zero; the two
        // setters are independent, so keeping the count equal to the array length is up to the
        // caller.
        pAliasTables = new String[0];
    }

    public void setIfCaseSensitive(boolean Value)
    {
        fCaseSensitive = Value;
    }

    public boolean getIfCaseSensitive()
    {
        return fCaseSensitive;
    }

    public void setOutlineType(short Value)
    {
        usOutlineType = Value;
    }

    public short getOutlineType()
    {
        return usOutlineType;
    }

    public void setIfAutoConfigure(boolean Value)
    {
        fAutoConfigure = Value;
    }

    public boolean getIfAutoConfigure()
    {
        return fAutoConfigure;
    }

    public void setNumAliasTables(short Value)
    {
        usNumAliasTables = Value;
    }

    public short getNumAliasTables()
    {
        return usNumAliasTables;
    }

    public void setPAliasTables(String[] Value)
    {
        pAliasTables = Value;
    }

    /**
     * Returns the live array, so writing into its slots changes this object.
     */
    public String[] getPAliasTables()
    {
        return pAliasTables;
    }

    private static native void initFIDs();

    public EssOtlOutlineInfo copy() {
        try {
            EssOtlOutlineInfo crt = (EssOtlOutlineInfo)this.clone();
            if (this.pAliasTables != null) {
                // Cloning the array gives a new array holding the same String references, so
                // replacing an element in one object's array leaves the other's alone.
                crt.pAliasTables = this.pAliasTables.clone();
            }
            return crt;
        } catch (CloneNotSupportedException ex) {
            throw new InternalError(); // should never happen
        }
    }
}
