/*
 * Describes one attribute query. It holds the flag bInputMemberIsHandle alongside both a member
 * handle and a member name, input and output member type codes, an operation code, and an
 * attribute value. The constructor stores each argument as given.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

/**
 Class used to get attribute information
 */
public class EssiOtlAttributeQuery implements Serializable {

    static final long serialVersionUID = 4469L;

    public boolean bInputMemberIsHandle;
    public int   hMember;
    public String szMember;
    public short  usInputMemberType,
          usOutputMemberType,
          usOperation;
    public EssiAttributeValue Attribute;


    /**
     * Parameter order differs from field order: value comes before usOperation and is stored in
     * the field named Attribute.
     */
    public EssiOtlAttributeQuery(boolean bInputMemberIsHandle,
                     int   hMember,
                     String szMember,
                     short  usInputMemberType,
                     short  usOutputMemberType,
                     EssiAttributeValue value,
                     short  usOperation)
    {
       this.bInputMemberIsHandle = bInputMemberIsHandle;
       this.hMember = hMember;
       this.szMember = szMember;
       this.usInputMemberType = usInputMemberType;
       this.usOutputMemberType = usOutputMemberType;
       this.Attribute = value;
       this.usOperation = usOperation;
    }
}
