/*
 * Mutable record pairing a member and its dimension with one attribute value. The no-argument
 * constructor leaves all three fields null until their setters run. The getters return the stored
 * references, not copies.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * One attribute of a member: member and dimension name and the attribute value.
 */
public class EssAttributeInfo implements Serializable {

    private String MbrName;
    private String DimName;
    private EssAttributeValue Attribute;

    public EssAttributeInfo() {
    }

    public String getMbrName() {
        return MbrName;
    }

    public void setMbrName(String mbrName) {
        this.MbrName = mbrName;
    }

    public String getDimName() {
        return DimName;
    }

    public void setDimName(String dimName) {
        this.DimName = dimName;
    }

    public EssAttributeValue getAttribute() {
        return Attribute;
    }

    public void setAttribute(EssAttributeValue attribute) {
        this.Attribute = attribute;
    }
}
