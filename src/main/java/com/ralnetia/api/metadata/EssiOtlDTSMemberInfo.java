/*
 * Pairs a DTS member name with a generation number in a serializable holder. The constructor
 * stores both as given.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

public class EssiOtlDTSMemberInfo implements Serializable {

    static final long serialVersionUID = 4469L;

    public String szDTSMember;
    public short  usGen;

    public EssiOtlDTSMemberInfo (String szDTSMember,
                     short  usGen)
    {
        this.szDTSMember = szDTSMember;
        this.usGen       = usGen;
    }
}
