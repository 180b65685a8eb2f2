package com.ralnetia.api.metadata;

import java.io.Serializable;

/**
 * Holds an attribute value together with its member and dimension names.
 */
public class EssiAttributeInfo implements Serializable {

    static final long serialVersionUID = 4469L;

    public EssiAttributeValue attribute;
    public String mbrName;
    public String dimName;

    /**
     * Argument order (member, dimension, attribute) differs from the field order.
     */
    public EssiAttributeInfo(String mbrName, String dimName, EssiAttributeValue attribute) {
        this.attribute = attribute;
        this.mbrName = mbrName;
        this.dimName = dimName;
    }
}
