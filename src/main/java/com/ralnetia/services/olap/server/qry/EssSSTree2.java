/*
 * A node in a tree built from grid cells. It holds the cell's value and its row and column, plus
 * the outline member info, and links to other nodes: the next and previous sibling, the start of
 * the next dimension's list, and the parent. The constructor decides whether the node is a member,
 * either from the cell type or from the supplied member info. The accessors read outline info only
 * for member nodes that have info, and return defaults otherwise. The static helpers match members
 * by dimension and member number.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

import java.io.Serializable;

class EssSSTree2 implements Serializable
{
    EssGValue              m_dataValue;

    String                 m_name;
    EssSSOtlMemberInfo     m_info;
    int                    m_lRow;
    int                    m_lCol;
    int                    m_cellType;
    int                    m_cellAttribute;
    boolean                m_Member;
    int                    m_lDeltaRow;
    int                    m_lDeltaCol;
    /**
     * SSETree.SSESetShareMem follows m_lpSibling to the last node of a dimension list, walks back
     * through m_lpPrevSib, and then moves to the next list through the list start's m_lpNextDim.
     */
    EssSSTree2             m_lpSibling;
    EssSSTree2             m_lpPrevSib;
    EssSSTree2             m_lpNextDim;
    EssSSTree2             m_lpParent;
    /**
     * SSIsVTime needs this to be non-null, and AD_SS_IF_SAME_MEMBER_M treats two nodes as the same
     * only if both are null or both point to matching member info.
     */
    EssSSOtlMemberInfo     m_pLatest;

    boolean                m_fValid;
    boolean                m_fData;
    boolean                m_fInternal;
    boolean                m_fImplRange;
    boolean                m_fImplRangeSrc;
    boolean                m_fImplRangeTgt;
    boolean                m_fCellNode;
    boolean                m_fImplZoomRange;
    boolean                m_fDefaultLatest;
    boolean                m_fGenerated;
    boolean                m_fKeep;
    boolean                m_fZoomed;

    EssSSTree2()
    {
    }

    /**
     * A non-null cell value takes precedence over info. If both are null, the node stays a
     * non-member with cell type 0.
     */
    EssSSTree2( EssGValue dataVal, EssSSOtlMemberInfo info, int lRow, int lCol)
    throws EssGServerException
    {
        m_info = info;
        m_dataValue = dataVal;
        m_lRow = lRow;
        m_lCol = lCol;
        if ( m_dataValue != null )
        {
            m_cellType = m_dataValue.getCellTypebyValue();
            m_cellAttribute = m_dataValue.getAttributesValue();
            // cell types 10 and 1 are dimension members
            m_Member = ( m_cellType == EssDatatype.ESSG_DT_MEMBER || m_cellType == EssDatatype.ESSG_DT_STRING ) ? true : false;
            if ( m_Member )
            {
                Serializable obj = dataVal.getValue();
                if ( obj instanceof String )
                {
                    // If a member cell's value is not a String, m_name stays null.
                    m_name = (String) obj;
                }
            }
        }
        else if ( m_info != null )
        {
            m_cellType = EssDatatype.ESSG_DT_STRING;
            m_Member = true;
            // Builds a string cell value from the member name, so later code sees a value even
            // when the node was built from outline info alone.
            m_dataValue = new EssGValue( m_info.getMember(), EssDatatype.STRING );
            m_name = m_info.getMember();
        }
    }

    boolean isMember()
    {
        return m_Member;
    }

    void setIsMember( boolean b )
    {
        m_Member = b;
    }

    /**
     * Non-members and nodes without info return 0, while getGener and getLevel return -1 for the
     * same cases.
     */
    int getDimNo()
    {
        if ( m_Member && m_info != null )
        {
            return m_info.getDimNumber();
        }
        return 0;
    }

    int getMemNo()
    {
        if ( m_Member && m_info != null )
        {
            return (int) m_info.getMemNumber();
        }
        return 0;
    }

    /**
     * The fallback to the info's name applies only when both the name and the value are null, for
     * example on a node made with the no-arg constructor and given info later.
     */
    String getMemberName()
    {
        if ( m_name == null && m_dataValue == null && m_info != null )
        {
            return m_info.getMember();
        }
        return m_name;
    }

    boolean isDimTop()
    {
        if ( m_Member && m_info != null )
        {
            return m_info.getGen() == 1;
        }
        return false;
    }

    boolean isAttribute()
    {
        if ( m_Member && m_info != null )
        {
            return ( m_info.getCategory() & 6 ) > 0;
        }
        return false;
    }

    boolean SSIsVTime()
    {
        if ( m_Member && m_info != null )
        {
            return ( ( m_info.getStatus() & 0x100L ) > 0L ) && m_pLatest != null;
        }
        return false;
    }

    int getGener()
    {
        if ( m_Member && m_info != null )
        {
            return m_info.getGen();
        }
        return -1;
    }

    /**
     * SSESetShareMem tests getLevel() > 0, so it skips non-member nodes, which return -1 here.
     */
    int getLevel()
    {
        if ( m_Member && m_info != null )
        {
            return m_info.getLevel();
        }
        return -1;
    }

    // WARNING: This code will restrict the member info comparison to memberinfo
    // of members in the
    // database to which we are connected. Ideally should just compare member
    // names but member names can contain
    // lots of things.
    static boolean compareMemInfos( EssSSOtlMemberInfo mi1, EssSSOtlMemberInfo mi2 )
    {
        // Member names are not compared. Two infos match when both are null, or when they have the
        // same dimension and member numbers. A null paired with a non-null never matches.
        if ( mi1 == null && mi2 == null )
        {
            return true;
        }
        if ( mi1 != null && mi2 != null && mi1.getDimNumber() == mi2.getDimNumber() && mi1.getMemNumber() == mi2.getMemNumber() )
        {
            return true;
        }
        return false;
    }

    /**
     * Three conditions must all hold: the infos match, the m_pLatest values are both null or match
     * each other, and bit 0x100 of both statuses is equal. For example, 0x140 and 0x100 agree, but
     * 0x100 and 0x040 do not.
     */
    static boolean AD_SS_IF_SAME_MEMBER_M( EssSSTree2 first, EssSSTree2 second )
    {
        if ( compareMemInfos( first.m_info, second.m_info ) )
        {
            // both CanBeLatest, or neither of them.
            EssSSOtlMemberInfo pLatestf = first.m_pLatest;
            EssSSOtlMemberInfo pLatests = second.m_pLatest;
            if ( ( pLatestf != null && pLatests != null && compareMemInfos( pLatestf, pLatests ) ) || ( pLatestf == null && pLatests == null ) )
            {
                if ( ( first.m_info.getStatus() & 0x100L ) == ( second.m_info.getStatus() & 0x100L ) )
                {
                    return true;
                }
            }
        }
        return false;
    }
}
