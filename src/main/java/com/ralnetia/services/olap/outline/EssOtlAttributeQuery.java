/*
 * Holds the inputs of an attribute query as a plain serializable record: member fields
 * (bInputMemberIsHandle, hMember, szMember), input and output member type codes, an operation code
 * and an EssAttributeValue. Each accessor reads or writes one field directly, without checks, so
 * the fields can be set in any order.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlAttributeQuery
********************************************************************************/

public class EssOtlAttributeQuery implements Serializable
{
    private boolean bInputMemberIsHandle;
    private long hMember;
    private String szMember;
    private short usInputMemberType;
    private short usOutputMemberType;
    private EssAttributeValue Attribute;
    private short usOperation;

    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    public EssOtlAttributeQuery()
    {
        // Only Attribute gets an object here; szMember stays null, the shorts and hMember stay
        // zero and the flag stays false until their setters run.
        Attribute = new EssAttributeValue();
    }


    public void setBInputMemberIsHandle(boolean Value)
    {
        bInputMemberIsHandle = Value;
    }

    public boolean getBInputMemberIsHandle()
    {
        return bInputMemberIsHandle;
    }

    public void setHMember(long Value)
    {
        hMember = Value;
    }

    public long getHMember()
    {
        return hMember;
    }

    public void setMember(String Value)
    {
        szMember = Value;
    }

    public String getMember()
    {
        return szMember;
    }

    public void setInputMemberType(short Value)
    {
        usInputMemberType = Value;
    }

    public short getInputMemberType()
    {
        return usInputMemberType;
    }

    public void setOutputMemberType(short Value)
    {
        usOutputMemberType = Value;
    }

    public short getOutputMemberType()
    {
        return usOutputMemberType;
    }

    public void setAttribute(EssAttributeValue Value)
    {
        // Keeps the caller's object itself, null included, so later changes made through that
        // reference show up in getAttribute.
        Attribute = Value;
    }

    public EssAttributeValue getAttribute()
    {
        return Attribute;
    }

    public void setOperation(short Value)
    {
        usOperation = Value;
    }

    public short getOperation()
    {
        return usOperation;
    }

    /**
     * Implemented natively and called only from the static block above.
     */
    private static native void initFIDs();
}
