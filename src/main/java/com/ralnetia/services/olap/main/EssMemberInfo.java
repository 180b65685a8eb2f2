/*
 * A mutable record of one outline member. The no-argument constructor creates it empty, and it is
 * filled field by field through setters; nothing here validates values or ties fields together. It
 * is Serializable, so EssAttributeValue must also be serializable for an instance with a non-null
 * Attribute to be written out.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * One member of a database outline as the server describes it.
 */
public class EssMemberInfo implements Serializable {

    /**
     * The member is identified by name and number, and its dimension by name and number too. Both
     * forms are stored separately, and nothing keeps them in agreement.
     */
    private String MbrName;
    private int MbrNumber;
    private String DimName;
    private int DimNumber;
    /**
     * Status, level, generation, unary calc and tag type are raw short codes that this class
     * neither interprets nor range-checks.
     */
    private short Status;
    private short Level;
    private short Generation;
    private short UnaryCalc;
    private short MbrTagType;
    /**
     * The currency conversion flag and the currency member name are independent fields, so
     * CrMbrName may be null or set whatever the flag says.
     */
    private boolean CurrConvert;
    private String CrMbrName;
    private String Description;
    /**
     * Neighbours in the outline are stored as names, not references, so walking the tree from here
     * means looking each name up again. Each one is null until its setter is called.
     */
    private String ParentMbrName;
    private String ChildMbrName;
    private String PrevMbrName;
    private String NextMbrName;
    /**
     * Attributed and Attribute are set separately, and nothing keeps the flag and the value
     * consistent.
     */
    private boolean Attributed;
    private EssAttributeValue Attribute;
    private boolean IfHasRelDesc;
    private boolean IfHasHAEnabled;

    /**
     * Leaves every field at its Java default (null, 0 or false) until the setters supply values.
     */
    public EssMemberInfo() {
    }

    public String getMbrName() {
        return MbrName;
    }

    public void setMbrName(String mbrName) {
        this.MbrName = mbrName;
    }

    public int getMbrNumber() {
        return MbrNumber;
    }

    public void setMbrNumber(int mbrNumber) {
        this.MbrNumber = mbrNumber;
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

    public short getStatus() {
        return Status;
    }

    public void setStatus(short status) {
        this.Status = status;
    }

    public short getLevel() {
        return Level;
    }

    public void setLevel(short level) {
        this.Level = level;
    }

    public short getGeneration() {
        return Generation;
    }

    public void setGeneration(short generation) {
        this.Generation = generation;
    }

    public short getUnaryCalc() {
        return UnaryCalc;
    }

    public void setUnaryCalc(short unaryCalc) {
        this.UnaryCalc = unaryCalc;
    }

    public short getMbrTagType() {
        return MbrTagType;
    }

    public void setMbrTagType(short mbrTagType) {
        this.MbrTagType = mbrTagType;
    }

    public boolean getCurrConvert() {
        return CurrConvert;
    }

    public void setCurrConvert(boolean currConvert) {
        this.CurrConvert = currConvert;
    }

    public String getCrMbrName() {
        return CrMbrName;
    }

    public void setCrMbrName(String crMbrName) {
        this.CrMbrName = crMbrName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getParentMbrName() {
        return ParentMbrName;
    }

    public void setParentMbrName(String parentMbrName) {
        this.ParentMbrName = parentMbrName;
    }

    public String getChildMbrName() {
        return ChildMbrName;
    }

    public void setChildMbrName(String childMbrName) {
        this.ChildMbrName = childMbrName;
    }

    public String getPrevMbrName() {
        return PrevMbrName;
    }

    public void setPrevMbrName(String prevMbrName) {
        this.PrevMbrName = prevMbrName;
    }

    public String getNextMbrName() {
        return NextMbrName;
    }

    public void setNextMbrName(String nextMbrName) {
        this.NextMbrName = nextMbrName;
    }

    public boolean getAttributed() {
        return Attributed;
    }

    public void setAttributed(boolean attributed) {
        this.Attributed = attributed;
    }

    public EssAttributeValue getAttribute() {
        return Attribute;
    }

    public void setAttribute(EssAttributeValue attribute) {
        this.Attribute = attribute;
    }

    public boolean getIfHasRelDesc() {
        return IfHasRelDesc;
    }

    public void setIfHasRelDesc(boolean ifHasRelDesc) {
        this.IfHasRelDesc = ifHasRelDesc;
    }

    public boolean getIfHasHAEnabled() {
        return IfHasHAEnabled;
    }

    public void setIfHasHAEnabled(boolean ifHasHAEnabled) {
        this.IfHasHAEnabled = ifHasHAEnabled;
    }
}
