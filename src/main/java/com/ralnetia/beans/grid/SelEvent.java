package com.ralnetia.beans.grid;

/**
 * Selection of a sheet tab: the sheet type (0 grid, 1 chart, 2 HTML, 4 XML, 5 report) and the
 * tab name.
 */
public class SelEvent
{
    private int m_type;
    private String m_name;

    /**
     * Neither argument is checked; any type value and a null name are kept as given.
     */
    public SelEvent(int type, String name) {
        m_type = type;
        m_name = name;
    }

    public int getType() { return m_type; }
    public String getName() { return m_name; }
}
