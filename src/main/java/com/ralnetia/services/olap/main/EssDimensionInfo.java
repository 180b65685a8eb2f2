/*
 * Mutable description of one outline dimension, built empty and filled through eight getter and
 * setter pairs that store and return values unchanged. The fields are independent of each other.
 * The setters neither compare the actual size with the declared size nor check that DimNumber is
 * unique, so callers keep that consistency.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * One dimension of a database outline.
 */
public class EssDimensionInfo implements Serializable {

    private String DimName;
    private int DimNumber;
    private short DimType;
    private short DimTag;
    /**
     * Sizes are ints here, while EssDIMSTATS takes its sizes as long, so copying a size from there
     * needs a narrowing cast.
     */
    private int DeclaredDimSize;
    private int ActualDimSize;
    private String Description;
    private short DimDataType;

    public EssDimensionInfo() {
    }

    public String getDimName() {
        return DimName;
    }

    public void setDimName(String dimName) {
        this.DimName = dimName;
    }

    public int getDimNumber() {
        return DimNumber;
    }

    public void setDimNumber(int dimNumber) {
        this.DimNumber = dimNumber;
    }

    public short getDimType() {
        return DimType;
    }

    public void setDimType(short dimType) {
        this.DimType = dimType;
    }

    public short getDimTag() {
        return DimTag;
    }

    public void setDimTag(short dimTag) {
        this.DimTag = dimTag;
    }

    public int getDeclaredDimSize() {
        return DeclaredDimSize;
    }

    public void setDeclaredDimSize(int declaredDimSize) {
        this.DeclaredDimSize = declaredDimSize;
    }

    public int getActualDimSize() {
        return ActualDimSize;
    }

    public void setActualDimSize(int actualDimSize) {
        this.ActualDimSize = actualDimSize;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public short getDimDataType() {
        return DimDataType;
    }

    public void setDimDataType(short dimDataType) {
        this.DimDataType = dimDataType;
    }
}
