package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;

import java.util.Date;
import java.util.Vector;

/**
 * This class represents a HIS drill-through directly to a Hyperion Integration Server report. 
 * It differs from HTML drill-through, which is accessed through the Linked Object Service Interface.
 */
public class EssDrillThrough
     extends EssLinkedObject
     implements IEssDrillThrough
{

    /**
     * This is the cell used to reach the cube view, and its row and column are used when no member
     * combination is stored.
     */
    private EssDataCell m_cell;

    private String m_hisName;
    private String m_dsName;
    private String m_userName;
    private String m_password;
    private int m_inputOption;
    /**
     * Set once the header has been parsed. Until then, every getter and setter triggers the server
     * drill-through.
     */
    private boolean m_cached = false;
    private EssCollection m_reports;

    // Constructors
    //
    /**
     * Constructor that takes the linked object data of a drill-through cell.
     * @param id      - the linked object ID.
     * @param type    - the linked object type.
     * @param descr   - the description of the linked object.
     * @param name    - the object name of the linked object.
     * @param author  - the creator of the linked object.
     * @param when    - the date of the linked object.
     * @param mbrComb - the member combination of the linked object.
     * @param cell    - the data cell the drill-through belongs to.
     */
    public EssDrillThrough(int id, int type,
                        String descr, String name, String author, Date when,
                        String[] mbrComb, EssDataCell cell
    ) throws EssException {
        super(id, type, descr, name, author, when, mbrComb);
        m_cell = cell;
    }

    // public interface
    //
    /** {@inheritDoc} */
    public String getIntegrationServerName() throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        return m_hisName;
    }

    /** {@inheritDoc} */
    public void setIntegrationServerName(String name) throws EssException {
        // The fetch runs before the assignment so that a later first fetch cannot overwrite the
        // value set here.
        performDrillThrough_ifNotAlreadyDone();
        m_hisName = name;
    }

    /** {@inheritDoc} */
    public String getDataSourceName() throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        return m_dsName;
    }

    /** {@inheritDoc} */
    public String getUserName() throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        return m_userName;
    }

    /** {@inheritDoc} */
    public void setUserName(String userName) throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        m_userName = userName;
    }

    /** {@inheritDoc} */
    public void setPassword(String password) throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        m_password = password;
    }

    /** {@inheritDoc} */
    public int getInputOption() throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        return m_inputOption;
    }

    /** {@inheritDoc} */
    public void updatePropertyValues() throws EssException {
        //Not supported
    }

    /** {@inheritDoc} */
    public void refreshPropertyValues() throws EssException {
        //Not supported
    }

    /** {@inheritDoc} */
    public IEssIterator getReports() throws EssException {
        performDrillThrough_ifNotAlreadyDone();
        return m_reports.getIterator();
    }

    /**
     * This method will perform drill-through against a given data cell using
     * a member combination that is either stored on a LRO or a member combination
     * matching values on a row.
     * The entire drill-through data (HIS servers, data sources, report names) are
     * cached to make subsequent calls for this data efficiently.
     * 
     */
    private void performDrillThrough_ifNotAlreadyDone() throws EssException
    {
        // The fetch happens at most once for each object. If it throws before the cache flag is
        // set, the next call tries again.
        if (m_cached)
            return; //no-op, data already cached.

        EssGridRange[] gridRangeArray = new EssGridRange[1];
        String[][] cellRowsAndCols = null;
        byte[][] cellDataTypeInfo = null;

        // Element 0 of the stored combination goes into row 1, column 0, and the rest go into row
        // 0. Every one is tagged with type 10, and range (1,1,1,1) points at where they meet.
        if ( m_mbrComb != null && m_mbrComb.length > 0 ) {
            cellRowsAndCols = new String[2][m_mbrComb.length];
            cellDataTypeInfo = new byte[2][m_mbrComb.length];
            for ( int i= 0; i < m_mbrComb.length; i++ ) {
                if ( i == 0 ) {  // row
                    cellRowsAndCols[1][i] = m_mbrComb[i];
                    cellDataTypeInfo[1][i] = 10;
                }
                else {
                    cellRowsAndCols[0][i] = m_mbrComb[i];
                    cellDataTypeInfo[0][i] = 10;
                }
            }
            gridRangeArray[0] = new EssGridRange(1, 1, 1, 1);
        }
        else {
            gridRangeArray[0] = new EssGridRange(m_cell.getRowId(), m_cell.getColumnId(), 1, 1);
        }

        // Index 0 asks for the header and the list of reports, together with the column data of
        // the first report.
        Vector drillThroughData = m_cell.getGridView().getCubeView().drillThrough(gridRangeArray, cellRowsAndCols, cellDataTypeInfo, 0);

        // get header info (HIS server, data source, userName, inputOption)
        String[] headerInfo = (String[])drillThroughData.get(0);
        m_hisName = headerInfo[0];
        m_dsName = headerInfo[1];
        m_userName = headerInfo[2];
        // A non-numeric input option throws NumberFormatException, and the cache flag stays false.
        m_inputOption = Integer.parseInt(headerInfo[3]);
        m_cached = true;

        // create reports
        String[][] drillThroughHeader = (String[][]) drillThroughData.get(1);
        m_reports = new EssCollection("", 0, this);
        // Only report 0 comes with its data already, so it is built as executed. The others must
        // run execute() first.
        for (int i = 0; i < drillThroughHeader.length; i++) {
            // if first report, pass in columns info
            if (i == 0)
               m_reports.add(new EssDrillThroughReport(drillThroughHeader[i][0],
                   Integer.parseInt(drillThroughHeader[i][4]),
                    i,
                    Integer.parseInt(drillThroughHeader[i][1]),
                    Integer.parseInt(drillThroughHeader[i][2]),
                    Integer.parseInt(drillThroughHeader[i][3]),
                    (String[])drillThroughData.get(2),
                    (int[])drillThroughData.get(3),
                    (String[])drillThroughData.get(4),
                    (String[][])drillThroughData.get(5),
                    this));
            else // no column info
                m_reports.add(new EssDrillThroughReport(drillThroughHeader[i][0],
                    Integer.parseInt(drillThroughHeader[i][4]),
                    i,
                    Integer.parseInt(drillThroughHeader[i][1]),
                    Integer.parseInt(drillThroughHeader[i][2]),
                    Integer.parseInt(drillThroughHeader[i][3]),
                    this));
        }
    }

    /**
     * This method is only used internally.
     * @param index The index of the report which will be executed.
     * This method will perform drill-through against a given data cell using
     * a member combination that is either stored on a LRO or a member combination
     * matching values on a row.
     * 
     * @return data that corresponds to the specified report.
     */
    public Vector executeReport(int index) throws EssException {
        // This rebuilds the same request as the first fetch but asks for the given report index.
        // It runs again on every call, with no caching.
        EssGridRange[] gridRangeArray = new EssGridRange[1];
        String[][] cellRowsAndCols = null;
        byte[][] cellDataTypeInfo = null;

        if ( m_mbrComb != null && m_mbrComb.length > 0 ) {
            cellRowsAndCols = new String[2][m_mbrComb.length];
            cellDataTypeInfo = new byte[2][m_mbrComb.length];
            for ( int i= 0; i < m_mbrComb.length; i++ ) {
                if ( i == 0 ) {  // row
                    cellRowsAndCols[1][i] = m_mbrComb[i];
                    cellDataTypeInfo[1][i] = 10;
                }
                else {
                    cellRowsAndCols[0][i] = m_mbrComb[i];
                    cellDataTypeInfo[0][i] = 10;
                }
            }
            gridRangeArray[0] = new EssGridRange(1, 1, 1, 1);
        }
        else {
            gridRangeArray[0] = new EssGridRange(m_cell.getRowId(), m_cell.getColumnId(), 1, 1);
        }

        EssCubeView essCubeView = m_cell.getGridView().getCubeView();
        return essCubeView.drillThrough(gridRangeArray, cellRowsAndCols, cellDataTypeInfo, index);
    }

}
