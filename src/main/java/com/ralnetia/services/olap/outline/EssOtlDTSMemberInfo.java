package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlDTSMemberInfo
********************************************************************************/

public class EssOtlDTSMemberInfo implements Serializable
{
    private String szDTSMember;
    private short usGen;

    /**
     * Field IDs are registered once at class load. Keep field names and types unchanged, because
     * the native code fills them.
     */
    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * The member name starts empty, not null, so toString-like uses are safe until a setter passes
     * null.
     */
    public EssOtlDTSMemberInfo()
    {
        szDTSMember = new String ();
    }

    public void setDTSMember(String Value)
    {
        szDTSMember = Value;
    }

    public String getDTSMember()
    {
        return szDTSMember;
    }

    public void setGen(short Value)
    {
        usGen = Value;
    }

    public short getGen()
    {
        return usGen;
    }

    private static native void initFIDs();
}
