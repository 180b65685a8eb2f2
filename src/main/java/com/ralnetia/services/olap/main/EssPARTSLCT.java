/*
 * Holds three short selectors for a partition selection: operation types, direction types and meta
 * direction types. Each has a plain getter and setter with no range check. The no-argument
 * constructor sets all three to zero, which Java already does for short fields. Loading the class
 * calls the native initFIDs.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTSLCT implements Serializable {
    static {
        initFIDs();
    }

    public EssPARTSLCT() {
        OperationTypes = 0;
        DirectionTypes = 0;
        MetaDirectionTypes = 0;
    }

    /**
     * Stores the values as given, with no check made here.
     */
    public EssPARTSLCT(short OperationTypes, short DirectionTypes, short MetaDirectionTypes) {
        this.OperationTypes = OperationTypes;
        this.DirectionTypes = DirectionTypes;
        this.MetaDirectionTypes = MetaDirectionTypes;
    }

    public short getOperationTypes() {
        return OperationTypes;
    }

    public void setOperationTypes(short OperationTypes) {
        this.OperationTypes = OperationTypes;
    }

    public short getDirectionTypes() {
        return DirectionTypes;
    }

    public void setDirectionTypes(short DirectionTypes) {
        this.DirectionTypes = DirectionTypes;
    }

    public short getMetaDirectionTypes() {
        return MetaDirectionTypes;
    }

    public void setMetaDirectionTypes(short MetaDirectionTypes) {
        this.MetaDirectionTypes = MetaDirectionTypes;
    }

    private short OperationTypes;
    private short DirectionTypes;
    private short MetaDirectionTypes;

    private static native void initFIDs();
}
