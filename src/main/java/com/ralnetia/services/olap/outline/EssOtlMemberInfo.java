/*
 * Holds the properties of one outline member as a serializable, cloneable record: four String
 * fields, several short codes, boolean flags, long counts and numbers, and an EssAttributeValue.
 * Each getter and setter reads or writes exactly one field with no validation, so values such as
 * negative shorts pass through unchanged. The constructor gives every object and String field a
 * non-null starting value. copy is the way to get an independent duplicate, since it is the only
 * place that detaches the nested Attribute object.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/********************************************************************************
* This is the Java class definition for the JACAPI structure EssOtlMemberInfo
********************************************************************************/

public class EssOtlMemberInfo implements Serializable, Cloneable
{
    private String szMember;
    private short usLevel;
    private short usGen;
    private short usConsolidation;
    private boolean fTwoPass;
    private boolean fExpense;
    private short usConversion;
    private String szCurMember;
    private short usTimeBalance;
    private short usSkip;
    private short usShare;
    private short usStorage;
    private short usCategory;
    private short usStorageCategory;
    private String szComment;
    private long ulChildCount;
    private String szDimName;
    private boolean fAttributed;
    private EssAttributeValue Attribute;
    private long memno;
    private long dimno;
    private long status;
    private boolean fHasRelDesc;
    private boolean fHasHAEnabled;

    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * Numeric and boolean fields keep Java's defaults of zero and false; only Attribute and the
     * four Strings are initialized here.
     */
    public EssOtlMemberInfo()
    {
        Attribute = new EssAttributeValue();
        szMember = new String();
        szCurMember = new String();
        szComment = new String();
        szDimName = new String();
    }

    /**
     * Setters store the reference they are given, null included, which replaces the non-null
     * defaults set by the constructor.
     */
    public void setMember(String Value)
    {
        szMember = Value;
    }

    public String getMember()
    {
        return szMember;
    }

    public void setLevel(short Value)
    {
        usLevel = Value;
    }

    public short getLevel()
    {
        return usLevel;
    }

    public void setGen(short Value)
    {
        usGen = Value;
    }

    public short getGen()
    {
        return usGen;
    }

    public void setConsolidation(short Value)
    {
        usConsolidation = Value;
    }

    public short getConsolidation()
    {
        return usConsolidation;
    }

    public void setIfTwoPass(boolean Value)
    {
        fTwoPass = Value;
    }

    public boolean getIfTwoPass()
    {
        return fTwoPass;
    }

    public void setIfExpense(boolean Value)
    {
        fExpense = Value;
    }

    public boolean getIfExpense()
    {
        return fExpense;
    }

    public void setConversion(short Value)
    {
        usConversion = Value;
    }

    public short getConversion()
    {
        return usConversion;
    }

    public void setCurMember(String Value)
    {
        szCurMember = Value;
    }

    public String getCurMember()
    {
        return szCurMember;
    }

    public void setTimeBalance(short Value)
    {
        usTimeBalance = Value;
    }

    public short getTimeBalance()
    {
        return usTimeBalance;
    }

    public void setSkip(short Value)
    {
        usSkip = Value;
    }

    public short getSkip()
    {
        return usSkip;
    }

    public void setShare(short Value)
    {
        usShare = Value;
    }

    public short getShare()
    {
        return usShare;
    }

    public void setStorage(short Value)
    {
        usStorage = Value;
    }

    public short getStorage()
    {
        return usStorage;
    }

    public void setCategory(short Value)
    {
        usCategory = Value;
    }

    public short getCategory()
    {
        return usCategory;
    }

    public void setStorageCategory(short Value)
    {
        usStorageCategory = Value;
    }

    public short getStorageCategory()
    {
        return usStorageCategory;
    }

    public void setComment(String Value)
    {
        szComment = Value;
    }

    public String getComment()
    {
        return szComment;
    }

    public void setChildCount(long Value)
    {
        ulChildCount = Value;
    }

    public long getChildCount()
    {
        return ulChildCount;
    }

    public void setDimName(String Value)
    {
        szDimName = Value;
    }

    public String getDimName()
    {
        return szDimName;
    }

    public void setIfAttributed(boolean Value)
    {
        fAttributed = Value;
    }

    public boolean getIfAttributed()
    {
        return fAttributed;
    }

    /**
     * getAttribute returns this same object, so changes made through it alter this record; on an
     * object returned by copy they do not reach the original.
     */
    public void setAttribute(EssAttributeValue Value)
    {
        Attribute = Value;
    }

    public EssAttributeValue getAttribute()
    {
        return Attribute;
    }

    public void setMemNumber(long Value)
    {
        memno = Value;
    }

    public long getMemNumber()
    {
        return memno;
    }

    public void setDimNumber(long Value)
    {
        dimno = Value;
    }

    public long getDimNumber()
    {
        return dimno;
    }

    public long getStatus()
    {
        return status;
    }

    public void setStatus(long Value)
    {
        status = Value;
    }

    public void setIfHasRelDesc(boolean Value)
    {
        fHasRelDesc = Value;
    }

    public boolean getIfHasRelDesc()
    {
        return fHasRelDesc;
    }

    public void setIfHasHAEnabled(boolean Value)
    {
        fHasHAEnabled = Value;
    }

    public boolean getIfHasHAEnabled()
    {
        return fHasHAEnabled;
    }

    private static native void initFIDs();

    /**
     * Returns a duplicate whose primitive and String fields equal this object's and whose
     * Attribute, when non-null, is the result of Attribute.copy() rather than a shared reference.
     */
    public EssOtlMemberInfo copy() {
        try {
            // Object.clone copies every field shallowly, so right after this line crt still shares
            // Attribute with this; the class implements Cloneable, which is why the exception
            // branch is not expected.
            EssOtlMemberInfo crt = (EssOtlMemberInfo)this.clone();
            // With a null Attribute the clone simply keeps null.
            if (this.Attribute != null) {
                crt.Attribute = this.Attribute.copy();
            }
            // The String fields stay shared, but String is immutable, so a setter on either object
            // replaces only that object's reference and leaves the other unchanged.
            return crt;
        } catch (CloneNotSupportedException ex) {
            throw new InternalError(); // should never happen
        }
    }
}
