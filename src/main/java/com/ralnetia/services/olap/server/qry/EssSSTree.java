/*
 * Represents one spreadsheet cell as a tree node, holding its value, row and column, plus the cell
 * type and attribute bits read from the value at construction. Nodes link to sibling,
 * previous-sibling, next-dimension and parent nodes. The helper methods decode the attribute bits
 * only when the cell holds a member or string value, and otherwise return 0, null or false.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGValue;

import java.io.Serializable;

/**
 * Node of the spreadsheet member tree.
 */
class EssSSTree
    implements Serializable
{
    EssGValue    m_dataValue;
    int             m_lRow;
    int             m_lCol;

    int             m_cellType;
    int             m_cellAttribute;

    boolean         m_Member;
    int             m_lDeltaRow;
    int             m_lDeltaCol;

    EssSSTree      m_lpSibling;
    EssSSTree      m_lpPrevSib;
    EssSSTree      m_lpNextDim;
    EssSSTree      m_lpParent;

    EssGValue    m_pLatest;

    // Flag bits
    boolean         m_fValid;

    boolean         m_fData;

    boolean         m_fInternal;

    boolean         m_fImplRange;
    boolean         m_fImplRangeSrc;
    boolean         m_fImplRangeTgt;
    boolean         m_fCellNode;

    boolean         m_fImplZoomRange;

    boolean         m_fDefaultLatest;

    boolean         m_fGenerated;

    /**
     * Leaves m_dataValue null and m_Member false, so the helpers return 0, null or false until
     * fields are set directly.
     */
    EssSSTree(){};

    EssSSTree(EssGValue dataValue, int lRow, int lCol)
    {
        m_dataValue = dataValue;
        m_lRow = lRow;
        m_lCol = lCol;
        // A null value leaves type and attribute at 0 and m_Member false.
        if (m_dataValue != null)
        {
            m_cellType = m_dataValue.getCellTypebyValue();
            m_cellAttribute = m_dataValue.getAttributesValue();
            if (m_cellType == EssDatatype.ESSG_DT_MEMBER || m_cellType == EssDatatype.ESSG_DT_STRING)
                m_Member = true;
            else
                m_Member = false;
        }
    }

    // helper functions
    boolean  isMember()
    {
        return m_Member;
    }

    int  getDimNo() // Added 1, so as to differentiate it from unassigned dims.
    {
        // The unsigned shift keeps the top five bits as a value from 0 to 31. For example,
        // attribute 0x18000000 shifts to 3 and gives dimension 4, while a non-member gives 0.
        return m_Member? (m_cellAttribute >>> 27) + 1 : 0;
    }

    String getMemberName()
    {
        if (isMember())
        {
            // A member whose value is not a String still yields null.
            Serializable s = m_dataValue.getValue();
            if (s instanceof String)
                return (String)s;
        }
        return null;
    }

    boolean isDimTop()
    {
        // Tests bit 0 of the attribute; for example, attribute 0x18000001 gives true.
        return m_Member? ((m_cellAttribute & 1) > 0) : false;
    }

    boolean isAttribute()
    {
        // Tests mask 0x200 (bit 9) of the attribute, and only for member cells.
        return m_Member? (m_cellAttribute & 0x200) > 0 : false;
    }
}
