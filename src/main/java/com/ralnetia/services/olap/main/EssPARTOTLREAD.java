/*
 * Pairs a source time with an outline change record for a partition outline read. Loading the
 * class calls the native initFIDs, which throws UnsatisfiedLinkError if no implementation is
 * linked.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLREAD implements Serializable {
    static {
        initFIDs();
    }

    public EssPARTOTLREAD(long sourcetime, EssPARTOTLCHANGEAPI otlchg) {
        m_sourcetime = sourcetime;
        m_OtlChg = otlchg;
    }

    /**
     * Leaves the source time at zero and the change record null.
     */
    public EssPARTOTLREAD() {}

    public long getSourceTime() {
        return m_sourcetime;
    }

    public void setSourceTime(long m_sourcetime) {
        this.m_sourcetime = m_sourcetime;
    }

    public EssPARTOTLCHANGEAPI getOtlChg() {
        return m_OtlChg;
    }

    public void setOtlChg(EssPARTOTLCHANGEAPI m_OtlChg) {
        this.m_OtlChg = m_OtlChg;
    }

    private long m_sourcetime;
    private EssPARTOTLCHANGEAPI m_OtlChg;

    private static native void initFIDs();
}
