package com.ralnetia.api.base;

import com.ralnetia.api.datasource.EssOlapContext;

/**
 * Hands out a text result, such as a report fetched from the olap server, line by line.
 */
public class EssSequentialIterator implements IEssSequentialIterator
{
    private String[] m_lines;
    private int m_next = 0;

    /**
     * A null text has no lines.
     */
    public EssSequentialIterator( EssOlapContext olapCxt, String text )
    {
        // Lines end with LF or CRLF. split drops trailing empty lines, so "a\nb\n\n" gives two
        // lines.
        m_lines = text == null ? new String[0] : text.split( "\r?\n" );
    }

    public String getNext() throws EssException
    {
        // After the last line this returns null, and it keeps returning null.
        return m_next < m_lines.length ? m_lines[m_next++] : null;
    }
}
