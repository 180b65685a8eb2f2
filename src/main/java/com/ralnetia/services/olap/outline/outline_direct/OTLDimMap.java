package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Member counts of one dimension, as stored in the counts record of an outline file.
 */
class OTLDimMap
{
    int m_ulMembers;
    int m_ulTotalMembers;
    int m_uiDimType;
    long m_ulfpAbsolute;

    int getMembers() { return m_ulMembers; }
    void setMembers(int members) { m_ulMembers = members; }

    int getTotalMembers() { return m_ulTotalMembers; }
    void setTotalMembers(int totalMembers) { m_ulTotalMembers = totalMembers; }

    void setDimType(int dimType) { m_uiDimType = dimType; }

    /**
     * The int is widened to the long field by sign extension, so a negative value stays negative.
     */
    void setfpAbsolute(int fpAbsolute) { m_ulfpAbsolute = fpAbsolute; }
}
