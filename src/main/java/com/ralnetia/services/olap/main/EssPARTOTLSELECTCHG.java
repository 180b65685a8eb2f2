/*
 * Pairs a file name with an outline query filter for selecting outline changes. The static block
 * runs the native initFIDs on class load, and no constructor or setter checks its arguments.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLSELECTCHG implements Serializable {
    static {
        initFIDs();
    }

    public EssPARTOTLSELECTCHG(String filename, EssPARTOTLQRYFILTER queryfilter) {
        m_filename = filename;
        m_QueryFilter = queryfilter;
    }

    /**
     * Leaves both the file name and the filter null.
     */
    public EssPARTOTLSELECTCHG() {}

    public String getFileName() {
        return m_filename;
    }

    public void setFileName(String filename) {
        m_filename = filename;
    }

    public EssPARTOTLQRYFILTER getQueryFilter() {
        return m_QueryFilter;
    }

    public void setQueryFilter(EssPARTOTLQRYFILTER queryfilter) {
        m_QueryFilter = queryfilter;
    }

    private String m_filename;
    private EssPARTOTLQRYFILTER m_QueryFilter;

    private static native void initFIDs();
}
