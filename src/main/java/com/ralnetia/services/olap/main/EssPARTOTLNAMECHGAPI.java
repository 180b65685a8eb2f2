/*
 * Pairs a count with the head of an EssPARTOTLNAMEMAPAPI chain; EssPARTOTLMBRATTRAPI uses it for
 * both its UDA and alias changes. The default constructor sets Count to zero and leaves NameMap
 * null.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * EssPARTOTLNAMECHGAPI
 *
 */
public class EssPARTOTLNAMECHGAPI implements Serializable {

    static {
        initFIDs();
    }

    public EssPARTOTLNAMECHGAPI() {
        this.Count = 0;
    }

    /**
     * Count is stored as given and is not checked against the chain reached through NameMap.
     */
    public EssPARTOTLNAMECHGAPI(short Count,
                                    EssPARTOTLNAMEMAPAPI NameMap) {
        this.Count = Count;
        this.NameMap = NameMap;
    }

    public short getCount() { return Count; }
    public void setCount(short Count) { this.Count=Count; }

    public EssPARTOTLNAMEMAPAPI getNameMap() { return NameMap; }
    public void setNameMap(EssPARTOTLNAMEMAPAPI NameMap) { this.NameMap=NameMap; }

    private static native void initFIDs();
    private short Count;				/* OUT (UINT)					*/
    private EssPARTOTLNAMEMAPAPI NameMap;				/* OUT *(NAMEMAP *)				 */
}
