package com.ralnetia.services.olap.outline;

/**
 * An attribute query as the local query code evaluates it: the operation, the input and output
 * member types, the attribute value to compare with, the mapping between base and attribute
 * members, and two string arguments (a member or UDA, and an attribute dimension or table name).
 */
public class AdAttrPredicate
{
    /**
     * No setter checks a range: each code is kept exactly as given, and an instance whose setters
     * have not run holds zero here.
     */
    private int opcode;
    private int inputType;
    private int outputType;
    private int attrDataType;
    private int mappingType;
    /**
     * The setter keeps the caller's object, not a copy, so later changes to it show through this
     * predicate.
     */
    private EssAttributeValue attributeValue;
    /**
     * Both strings start null until set, so callers must check before use.
     */
    private String string1;
    private String string2;

    public int getOpcode() { return opcode; }
    public void setOpcode(int opcode) { this.opcode = opcode; }

    public int getInputType() { return inputType; }
    public void setInputType(int inputType) { this.inputType = inputType; }

    public int getOutputType() { return outputType; }
    public void setOutputType(int outputType) { this.outputType = outputType; }

    public int getAttrDataType() { return attrDataType; }
    public void setAttrDataType(int attrDataType) { this.attrDataType = attrDataType; }

    public int getMappingType() { return mappingType; }
    public void setMappingType(int mappingType) { this.mappingType = mappingType; }

    public EssAttributeValue getAttributeValue() { return attributeValue; }
    public void setAttributeValue(EssAttributeValue attributeValue) { this.attributeValue = attributeValue; }

    public String getString1() { return string1; }
    public void setString1(String string1) { this.string1 = string1; }

    public String getString2() { return string2; }
    public void setString2(String string2) { this.string2 = string2; }
}
