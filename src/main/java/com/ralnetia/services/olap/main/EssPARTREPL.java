/*
 * Describes a partition replication request as an area count, an updated-only flag and an array of
 * connection records. The constructor and setHostDatabase store the caller's array reference, and
 * getHostDatabase returns that same reference, so edits made through either side are shared.
 * Nothing ties the area count to the array length.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public final class EssPARTREPL implements Serializable {
    static {
        initFIDs();
    }

    public EssPARTREPL() {}

    public EssPARTREPL(long lAreaCount, boolean bUpdatedOnly, EssPARTCONNECTINFO PartReplConnInfo[]) {
        m_lAreaCount = lAreaCount;
        m_bUpdatedOnly = bUpdatedOnly;
        pHostDatabase = PartReplConnInfo;
    }

    public long getAreaCount() {
        return m_lAreaCount;
    }

    public void setAreaCount(long lAreaCount) {
        m_lAreaCount = lAreaCount;
    }

    public boolean getUpdatedOnly() {
        return m_bUpdatedOnly;
    }

    public void setUpdatedOnly(boolean bUpdatedOnly) {
        m_bUpdatedOnly = bUpdatedOnly;
    }

    public EssPARTCONNECTINFO[] getHostDatabase() {
        return pHostDatabase;
    }

    public void setHostDatabase(EssPARTCONNECTINFO[] PartReplConnInfo) {
        pHostDatabase = PartReplConnInfo;
    }

    /**
     * These fields are package-private, so classes in this package can read them without the
     * accessors.
     */
    long m_lAreaCount;
    boolean m_bUpdatedOnly;
    EssPARTCONNECTINFO pHostDatabase[];

    private static native void initFIDs();
}
