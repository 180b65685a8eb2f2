/*
 * Holds a reserved block made of a Reject flag, source and destination EssPARTOTLOSNRELATIVESAPI
 * records, and an untyped Unused object. EssPARTOTLMBRCHGAPI and EssPARTOTLDIMCHGAPI both
 * reference this type through their MemberReserved fields.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLMBRRSRVDAPI implements Serializable {

    static {
        initFIDs();
    }

    /**
     * Only Unused is set explicitly; Reject stays false and both relatives references stay null by
     * Java default.
     */
    public EssPARTOTLMBRRSRVDAPI() {
        this.Unused = null;
    }

    /**
     * Arguments are kept by reference, so later changes to a passed relatives object show through
     * getSrcRelatives or getDstRelatives.
     */
    public EssPARTOTLMBRRSRVDAPI(boolean Reject,
                                     EssPARTOTLOSNRELATIVESAPI SrcRelatives,
                                     EssPARTOTLOSNRELATIVESAPI DstRelatives,
                                     Object Unused) {
        this.Reject = Reject;
        this.SrcRelatives = SrcRelatives;
        this.DstRelatives = DstRelatives;
        this.Unused = Unused;
    }

    public boolean	getReject() { return Reject; }
    public void	setReject(boolean Reject) { this.Reject=Reject; }

    public EssPARTOTLOSNRELATIVESAPI getSrcRelatives( ) { return SrcRelatives; }
    public void setSrcRelatives(EssPARTOTLOSNRELATIVESAPI SrcRelatives) { this.SrcRelatives=SrcRelatives; }

    public EssPARTOTLOSNRELATIVESAPI getDstRelatives( ) { return DstRelatives; }
    public void setDstRelatives(EssPARTOTLOSNRELATIVESAPI DstRelatives) { this.DstRelatives=DstRelatives; }

    public Object getUnused( ) { return Unused; }
    public void setUnused(Object Unused) { this.Unused=Unused; }

    private static native void initFIDs();
    private boolean	Reject;
    private EssPARTOTLOSNRELATIVESAPI SrcRelatives;
    private EssPARTOTLOSNRELATIVESAPI DstRelatives;
    private Object Unused;

}
