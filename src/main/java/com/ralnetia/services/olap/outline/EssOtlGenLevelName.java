/*
 * Pairs a short number with a name in a serializable record whose accessors read and write the two
 * fields without checks.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

public class EssOtlGenLevelName implements Serializable
{
    private short usNumber;
    private String szName;

    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

   /**
    * Leaves usNumber at zero and gives szName an empty string, so getName returns non-null until
    * setName(null).
    */
   public EssOtlGenLevelName()
    {
        szName = new String();
    }

    public EssOtlGenLevelName(short usNumber, String szName)
    {
        this.szName = szName;
        this.usNumber = usNumber;
    }

    public void setNumber(short Value)
    {
        usNumber = Value;
    }

    public short getNumber()
    {
        return usNumber;
    }

    public void setName(String Value)
    {
        szName = Value;
    }

    public String getName()
    {
        return szName;
    }

    private static native void initFIDs();
}
