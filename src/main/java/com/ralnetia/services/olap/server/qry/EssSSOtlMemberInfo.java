/*
 * Wraps an EssOtlMemberInfo together with the member's outline handle, and forwards the
 * spreadsheet code's queries to the wrapped info. The info must not be null, because every getter
 * except getMemberHandle dereferences it.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.outline.EssOtlMemberInfo;

import java.io.Serializable;

/**
 * An outline member as the spreadsheet trees see it: its member info and its outline handle.
 */
class EssSSOtlMemberInfo implements Serializable
{
    private EssOtlMemberInfo m_info;
    private long m_hMbr;

    EssSSOtlMemberInfo( EssOtlMemberInfo info, long hMbr )
    {
        m_info = info;
        m_hMbr = hMbr;
    }

    /**
     * Copies the info through its own copy method and reuses the handle value. The copy therefore
     * refers to the same outline member.
     */
    EssSSOtlMemberInfo copy()
    {
        return new EssSSOtlMemberInfo( m_info.copy(), m_hMbr );
    }

    long getMemberHandle()
    {
        return m_hMbr;
    }

    String getMember()
    {
        return m_info.getMember();
    }

    short getLevel()
    {
        return m_info.getLevel();
    }

    short getGen()
    {
        return m_info.getGen();
    }

    short getShare()
    {
        return m_info.getShare();
    }

    short getCategory()
    {
        return m_info.getCategory();
    }

    long getMemNumber()
    {
        return m_info.getMemNumber();
    }

    /**
     * Narrows the value returned by getDimNumber to int with a cast; any high bits are dropped.
     */
    int getDimNumber()
    {
        return (int) m_info.getDimNumber();
    }

    long getStatus()
    {
        return m_info.getStatus();
    }
}
