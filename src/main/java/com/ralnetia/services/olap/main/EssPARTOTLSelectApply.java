/*
 * Carries a file name, an outline change record and a source time for applying selected outline
 * changes, with a plain getter and setter over each. Class loading calls the native initFIDs, so
 * the class cannot be used unless that method is linked.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLSelectApply implements Serializable {
    static {
        initFIDs();
    }

    /**
     * Leaves the name and the change record null and the source time zero.
     */
    public EssPARTOTLSelectApply() {}

    public EssPARTOTLSelectApply(String filename, EssPARTOTLCHANGEAPI otlchg, long sourcetime) {
        m_szfilename = filename;
        m_otlchg = otlchg;
        m_sourcetime = sourcetime;
    }

    public long getSourceTime() {
        return m_sourcetime;
    }

    public void setSourceTime(long m_sourcetime) {
        this.m_sourcetime = m_sourcetime;
    }

    public EssPARTOTLCHANGEAPI getOtlChg() {
        return m_otlchg;
    }

    public void setOtlChg(EssPARTOTLCHANGEAPI otlchg) {
        m_otlchg = otlchg;
    }

    public String getFileName() {
        return m_szfilename;
    }

    public void setFileName(String filename) {
        m_szfilename = filename;
    }

    private EssPARTOTLNAMEMAPAPI AliasTableChg;
    private long m_sourcetime;
    private String m_szfilename;
    private EssPARTOTLCHANGEAPI m_otlchg;

    private static native void initFIDs();
}
