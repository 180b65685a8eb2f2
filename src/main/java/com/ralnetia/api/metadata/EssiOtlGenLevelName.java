/*
 * Pairs a number with a name in a serializable holder. The constructor takes the number first,
 * although the fields declare the name first.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

public class EssiOtlGenLevelName implements Serializable {

    static final long serialVersionUID = 4469L;

    public String szName;
    public short usNumber;

    public EssiOtlGenLevelName (short usNumber, String szName)
    {
        this.szName   = szName;
        this.usNumber = usNumber;
    }
}
