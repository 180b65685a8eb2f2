/*
 * Bundles a short location code, a defined-partition record and a file name for partition
 * validation. The class is final, and loading it calls the native initFIDs.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public final class EssPARTSLCTValidate implements Serializable {
    static {
        initFIDs();
    }

    public EssPARTSLCTValidate() {}

    public EssPARTSLCTValidate(short Loc, EssPARTDEFINED Part, String m_szfilename) {
        m_usLoc = Loc;
        m_Part = Part;
        this.m_szfilename = m_szfilename;
    }

    public short getLoc() {
        return m_usLoc;
    }

    public void setLoc(short Loc) {
        m_usLoc = Loc;
    }

    public EssPARTDEFINED getPart() {
        return m_Part;
    }

    public void setPart(EssPARTDEFINED Part) {
        m_Part = Part;
    }

    public String getFileName() {
        return m_szfilename;
    }

    public void setFileName(String filename) {
        m_szfilename = filename;
    }

    /**
     * These fields are package-private, so other classes in this package can read them directly.
     * The no-argument constructor leaves them zero and null.
     */
    short m_usLoc;
    EssPARTDEFINED m_Part;
    String m_szfilename;

    private static native void initFIDs();
}
