/*
 * Describes one generation or level of a dimension by number, default name, given name and
 * uniqueness flag, and exposes them through read-only accessors. The isGen flag chooses between
 * the two kinds and only changes the label in toString.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;

public class EssGenOrLevel implements IRalneTiaObject
{
    private boolean m_isGen;
    private int m_number;
    private String m_defName, m_actName, m_defActName;
    private boolean m_uniqueness, m_memSel;
    private EssOutlineContext m_otlCxt;

    public EssGenOrLevel(boolean isGen, int num, String defName, String name, boolean uniqueness, EssOutlineContext otlCxt, boolean memSel) throws EssException
    {
        m_isGen = isGen;
        m_number = num;
        m_defName = defName;
        m_defActName = name;
        // The actual name is empty when the given name matches the default, so a renamed entry can
        // be told apart: default "Gen2" with name "Gen2" gives "", and with name "Year" gives
        // "Year".
        m_actName = (defName.equals(name) ? "" : name);
        m_uniqueness = uniqueness;
        m_otlCxt = otlCxt;
        m_memSel = memSel;
    }

    /**
     * Same as the full constructor, but the outline context stays null and the member-selection
     * flag stays false.
     */
    public EssGenOrLevel(boolean isGen, int num, String defName, String name, boolean uniqueness) throws EssException
    {
        m_isGen = isGen;
        m_number = num;
        m_defName = defName;
        m_defActName = name;
        m_actName = (defName.equals(name) ? "" : name);
        m_uniqueness = uniqueness;
    }

    /*
     * generation/level accessors
     */
    public String getName() throws EssException
    {
        // Returns the name as given, which equals the default when no custom name was set;
        // getActualName returns "" in that case.
        return m_defActName;
    }

    public String getDefaultName() throws EssException
    {
        return m_defName;
    }

    public String getActualName() throws EssException
    {
        return m_actName;
    }

    public int getNumber() throws EssException
    {
        return m_number;
    }

    public boolean isUnique() throws EssException
    {
        return m_uniqueness;
    }

    /*
     * overridden Object methods
     */
    public String toString()
    {
        return new StringBuffer(m_isGen ? "Gen#: " : "Level#").append(m_number).append("{").append("DefaultName = " + m_defName + ", ").append("ActualName = " + m_defActName + ", ").append("isUnique = " + m_uniqueness).append("}").toString();
    }
}
