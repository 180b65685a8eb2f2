package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssValueAny;

import java.util.Vector;

/**
 * This class represents a HIS drill-through report.
 */
public class EssDrillThroughReport
     implements IEssDrillThroughReport
{
    private String m_name;
    private int m_index;
    private int m_id;
    private int m_rowGoverner;
    private int m_timeGoverner;
    private int m_customize;
    /**
     * Reads are allowed only while this is true. It is set by the data constructor or by
     * execute().
     */
    private boolean m_isExecuted = false;
    private String[] m_colNames;
    private String[] m_viewNames;
    private int[] m_colTypes;
    private String[][] m_values;
    private EssDrillThrough m_parent;

    /**
     * Creates a report that has not been executed yet.
     * @param name Name of the report.
     * @param id Report ID.
     * @param index Index into the array of report names.
     * @param rowGoverner Row governer.
     * @param timeGoverner Time governer.
     * @param customize Customize setting.
     * @param parent The EssDrillThrough object parent.
     */
    public EssDrillThroughReport(String name, int id, int index, int rowGoverner,
                          int timeGoverner, int customize, EssDrillThrough parent)
    throws EssException
    {
        m_name = name;
        m_id = id;
        m_index = index;
        m_rowGoverner = rowGoverner;
        m_timeGoverner = timeGoverner;
        m_customize = customize;
        m_parent = parent;
        m_isExecuted = false;
    }

    /**
     * Creates a report from data already retrieved; the report counts as executed.
     * @param name Name of the report.
     * @param id Report ID.
     * @param index Index into the array of report names.
     * @param rowGoverner Row governer.
     * @param timeGoverner Time governer.
     * @param customize Customize setting.
     * @param colNames Column names for the grid
     * @param colTypes Column types for the grid
     * @param viewNames View names for the grid
     * @param values 2 Dimensional type array containing the grid values
     * @param parent The EssDrillThrough object parent.
     */
    public EssDrillThroughReport(String name, int id, int index, int rowGoverner,
                      int timeGoverner, int customize, String[] colNames,
                      int[] colTypes, String[] viewNames, String[][] values,
                      EssDrillThrough parent)
    throws EssException
    {
        m_name = name;
        m_id = id;
        m_index = index;
        m_rowGoverner = rowGoverner;
        m_timeGoverner = timeGoverner;
        m_customize = customize;
        m_colNames = colNames;
        m_colTypes = colTypes;
        m_viewNames = viewNames;
        m_values = values;
        m_parent = parent;
        m_isExecuted = true;
    }

    /** {@inheritDoc} */
    public int getId() throws EssException {
        return m_id;
    }

    /** {@inheritDoc} */
    public String getName() throws EssException {
        return m_name;
    }

    /** {@inheritDoc} */
    public int getCustomize() throws EssException {
        return m_customize;
    }

    /** {@inheritDoc} */
    public int getRowGoverner() throws EssException {
        return m_rowGoverner;
    }

    /** {@inheritDoc} */
    public int getTimeGoverner() throws EssException {
        return m_timeGoverner;
    }

    /**
     * Run this HIS report.
     */
    public void execute() throws EssException {
        // Elements 2 to 5 hold the column names, types, view names and values, in the same layout
        // the parent uses for report 0.
        Vector reportData = m_parent.executeReport(m_index);
        m_colNames = (String[])reportData.get(2);
        m_colTypes = (int[])reportData.get(3);
        m_viewNames = (String[])reportData.get(4);
        m_values = (String[][])reportData.get(5);
        m_isExecuted = true;
    }

    /** {@inheritDoc} */
    public int getCountRows() throws EssException {
        assertReportIsExecuted();
        return m_values.length;
    }

    /** {@inheritDoc} */
    public int getCountColumns() throws EssException {
        assertReportIsExecuted();
        return m_colNames.length;
    }

    /** {@inheritDoc} */
    public String getColumnName(int columnIndex) throws EssException {
        assertReportIsExecuted();
        return m_colNames[columnIndex];
    }

    /** {@inheritDoc} */
    public String getViewName(int viewIndex) throws EssException {
        assertReportIsExecuted();
        return m_viewNames[viewIndex];
    }

    /** {@inheritDoc} */
    public IEssValueAny.EEssDataType getColumnDataType(int columnIndex)
    throws EssException
    {
        assertReportIsExecuted();
        return IEssValueAny.EEssDataType.sm_fromInt(m_colTypes[columnIndex]);
    }

    /** {@inheritDoc} */
    public int getIntValue(int rowIndex, int columnIndex) throws EssException {
        assertReportIsExecuted();
        // Cells are stored as strings and parsed on each call, so text that is not numeric throws
        // NumberFormatException.
        return Integer.parseInt(m_values[rowIndex][columnIndex]);
    }

    /** {@inheritDoc} */
    public String getStringValue(int rowIndex, int columnIndex)
    throws EssException
    {
        assertReportIsExecuted();
        return m_values[rowIndex][columnIndex];
    }

    /** {@inheritDoc} */
    public float getFloatValue(int rowIndex, int columnIndex)
    throws EssException
    {
        assertReportIsExecuted();
        return Float.parseFloat(m_values[rowIndex][columnIndex]);
    }

    /** {@inheritDoc} */
    public IEssValueAny getValue(int rowIndex, int columnIndex)
        throws EssException
    {
        assertReportIsExecuted();
        // Column type 5 is read as float, 7 as string and 3 as int. Any other type throws.
        if (m_colTypes[columnIndex] == 5)
            return new EssValueAny(getFloatValue(rowIndex, columnIndex));
        else if (m_colTypes[columnIndex] == 7)
            return new EssValueAny(getStringValue(rowIndex, columnIndex));
        else if (m_colTypes[columnIndex] == 3)
            return new EssValueAny(getIntValue(rowIndex, columnIndex));
        else
            throw new EssException("Cannot get value. Unknown type.");
    }

    /**
     * Throws an exception if a method like getIntValue is called before the execute method.
     */
    private void assertReportIsExecuted() throws EssException {
        if (!m_isExecuted)
            throw new EssException("Cannot perform operation. Make sure to execute the HIS report first.");
    }

} // End of class EssDrillThroughReport
