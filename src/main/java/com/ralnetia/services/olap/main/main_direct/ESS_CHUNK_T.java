package com.ralnetia.services.olap.main.main_direct;

import java.io.IOException;

/**
 * Token of type 13 (CHUNK) that announces data too large for one packet: the token header
 * (type, size 6) followed by the type of the data carried and its total size. The data itself
 * follows in type 13 pieces.
 */
class ESS_CHUNK_T {
    short m_type;
    short m_size;
    short m_datatype;
    int m_datasize;

    /**
     * Only the header is set here. m_datatype and m_datasize stay 0 until they are assigned or
     * read.
     */
    ESS_CHUNK_T(int type, int size) {
        m_type = (short) type;
        m_size = (short) size;
    }

    /**
     * The order is header, then data type, then total size. readDataFromStream expects the same
     * order once the header has been consumed.
     */
    void writeToDataStream(EssDataOutputStream xdrs) throws IOException {
        EssNetToken.writeToDataStream(xdrs, m_type, m_size);
        xdrs.writeShort(m_datatype);
        xdrs.writeInt(m_datasize);
    }

    /** Reads the data part; the token header has been read already. */
    void readDataFromStream(EssDataInputStream xdrs) throws IOException {
        m_datatype = xdrs.readSwapsafeShort();
        m_datasize = xdrs.readSwapsafeInt();
    }
}
