/*
 * Carries one outline member's data as a serializable record: handle, names, level and generation,
 * short type codes, flags, child count, member and dimension numbers, and an attribute value. The
 * member selection class casts the second element of each outline query result to an array of
 * these records. It then passes each record, together with the handle at the same index, into a
 * new member object.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

/**
 * To return data based on the member handle.
 */
public class EssiOtlMemberInfo implements Serializable {

    static final long serialVersionUID = 4469L;

    /**
     * Ten short codes are declared in this one statement, and the member selection class reads
     * usGen from each query result.
     */
    public short  usLevel,
          usGen,
          usConsolidation,
          usConversion,
          usTimeBalance,
          usSkip,
          usShare,
          usStorage,
          usCategory,
          usStorageCategory;
    public boolean fTwoPass,
           fExpense,
           fAttributed;
    /**
     * The member selection class takes handles from its own int array and pairs them with these
     * records by index, not through this field.
     */
    public int   hMbr;
    public String szMember,
           szCurMember,
           szComment,
           szDimName;

    /**
     * Stored as a signed int, so counts above 2147483647 cannot be represented.
     */
    public int ulChildCount;
    public int mbrNumber;
    public int dimNumber;

    public boolean isRelDesc;
    public boolean isRelPartEnabled;


    public EssiAttributeValue Attribute;


    /**
     * Leaves strings and Attribute null and numbers zero, so readers of szMember or Attribute must
     * handle null.
     */
    public EssiOtlMemberInfo() {}


    /**
     * Parameter order differs from field declaration order: fTwoPass and fExpense follow
     * usConsolidation, and mbrNumber and dimNumber come last. Check argument positions against
     * this list.
     */
    public EssiOtlMemberInfo(int hMbr,
                 String szMember,
                 short usLevel,
                 short usGen,
                 short usConsolidation,
                 boolean fTwoPass,
                 boolean fExpense,
                 short usConversion,
                 String szCurMember,
                 short usTimeBalance,
                 short usSkip,
                 short usShare,
                 short usStorage,
                 short usCategory,
                 short usStorageCategory,
                 String szComment,
                 int ulChildCount,
                 String szDimName,
                 boolean fAttributed,
                 EssiAttributeValue value,
                 boolean isRelDesc,
                 boolean isRelPartEnabled,
                 int mbrNumber,
                 int dimNumber) {

        this.hMbr = hMbr;
        this.szMember = szMember;
        this.usLevel = usLevel;
        this.usGen = usGen;
        this.usConsolidation = usConsolidation;
        this.fTwoPass = fTwoPass;
        this.fExpense = fExpense;
        this.usConversion = usConversion;
        this.szCurMember = szCurMember;
        this.usTimeBalance = usTimeBalance;
        this.usSkip = usSkip;
        this.usShare = usShare;
        this.usStorage = usStorage;
        this.usCategory = usCategory;
        this.usStorageCategory = usStorageCategory;
        this.szComment = szComment;
        this.ulChildCount = ulChildCount;
        this.szDimName = szDimName;
        this.fAttributed = fAttributed;
        this.Attribute = value;
        this.isRelDesc = isRelDesc;
        this.isRelPartEnabled = isRelPartEnabled;
        this.mbrNumber = mbrNumber;
        this.dimNumber = dimNumber;
    }
}
