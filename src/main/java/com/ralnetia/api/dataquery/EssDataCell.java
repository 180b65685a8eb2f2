package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssValueAny;

import java.util.Vector;

/**
 * Defines a single data cell in a sparse grid of cells.
 */
public class EssDataCell
    implements IEssDataCell
{
    /**
     * The grid view is cast to EssGridView in the constructor, so an IEssGridView from any other
     * class fails there with ClassCastException and not later.
     */
    private EssGridView m_gridView;
    private short m_row;
    private short m_column;

    /**
     * Cached member combination of this cell.
     */
    private String[] m_mbrComb;

    // constructor
    //
    public EssDataCell(IEssGridView gridView, int row, int col)
    throws EssException
    {
        m_gridView = (EssGridView)gridView;
        // The row and column are narrowed to short, so indexes above 32767 wrap to negative values
        // without any error.
        m_row = (short)row;
        m_column = (short)col;
    }


    /**
     * Returns the row in the data cell's grid that contains the cell.
     * 
     * @return the row number.
     */
    public int getRowId() throws EssException {
        return m_row;
    }

    /**
     * Returns the column in the data cell's grid that contains the cell.
     * 
     * @return the column number.
     */
    public int getColumnId() throws EssException {
        return m_column;
    }

    /**
     * Returns information about the data cell type.
     * <ul>
     * <li><code>EEssDataCellType.BLANK</code> indicates empty cells (value is null string "").</li>
     * <li><code>EEssDataCellType.DOUBLE</code> indicates a database cell (value is double type).</li>
     * <li><code>EEssDataCellType.ERROR</code> indicates type mismatch in database cell.</li>
     * <li><code>EEssDataCellType.NO_ACCESS</code> indicates the user does not have access.</li>
     * <li><code>EEssDataCellType.MISSING</code> denotes a missing data value.
     * <li><code>EEssDataCellType.ZERO</code> denotes a non-missing zero data value.
     * </ul>
     *
     * @return EEssDataCellType indicating the data cell type.
     */
    public EEssDataCellType getDataCellType()
    throws EssException
    {
        // The content codes 3, 4, 6, 7, 8 and 9 map to the cell types below; any other code
        // throws, so a new grid code needs its own branch here.
        int gridCellType = m_gridView.getCellContentType(m_row, m_column);
        if ( gridCellType == 3 ) {
            return IEssDataCell.EEssDataCellType.DOUBLE;
        }
        else if ( gridCellType == 4 ) {
            return IEssDataCell.EEssDataCellType.BLANK;
        }
        else if ( gridCellType == 7 ) {
            return IEssDataCell.EEssDataCellType.MISSING;
        }
        else if ( gridCellType == 8 ) {
            return IEssDataCell.EEssDataCellType.ZERO;
        }
        else if ( gridCellType == 6 ) {
            return IEssDataCell.EEssDataCellType.ERROR;
        }
        else if ( gridCellType == 9 ) {
            return IEssDataCell.EEssDataCellType.NO_ACCESS;
        }
        else {
            throw new EssException("Unknown data cell content type.");
        }
    }

    /**
     * Returns the data cell's access mode.
     * <ul>
     * <li>READ_ONLY indicates the cell is read-only.</li>
     * <li>READ_WRITE indicates the cell is read-write.</li>
     * <li>NO_ACCESS indicates the user does not have access.</li>
     * </ul>
     * 
     * @return the data cell's EEssAccessMode.
     */
    public EEssAccessMode getAccessMode()
    throws EssException
    {
        // Code 9 is checked before the attribute bits, so a no-access cell reports NO_ACCESS
        // whatever its read-only or read-write bits hold.
        int gridCellType = m_gridView.getCellContentType(m_row, m_column);
        if ( gridCellType == 9 ) {
            return IEssDataCell.EEssAccessMode.NO_ACCESS;
        }

        int gridCellAttr = m_gridView.getDataCellAttributes(m_row, m_column);
        // Bit 1 is tested before bit 2, so a cell with both bits set reports READ_ONLY. A cell
        // with neither bit set throws.
        if ( ( gridCellAttr & 1 ) == 1 ) {
            return IEssDataCell.EEssAccessMode.READ_ONLY;
        }
        else if ( ( gridCellAttr & 2 ) == 2 ) {
            return IEssDataCell.EEssAccessMode.READ_WRITE;
        }
        else {
            throw new EssException("Unknown data cell access mode.");
        }
    }

    /**
     * Returns true if the data cell is linked to an Object Service object.
     */
    public boolean isObjectsLinked()
    throws EssException
    {
        // The attribute word is read again on every call, so the result follows the grid's current
        // state and is never cached. The other is...Linked checks use the same word with bits 8,
        // 0x10, 0x20, 0x40 and 0x80.
        int attrib = m_gridView.getDataCellAttributes(m_row, m_column);
        return ( (attrib & 4) == 4 );
    }

    /**
     * Returns true if the data cell is a partition value.
     */
    public boolean isPartitionLinked()
    throws EssException
    {
        int attrib = m_gridView.getDataCellAttributes(m_row, m_column);
        return ( (attrib & 8) == 8 );
    }

    /**
     * Returns true if the data cell is linked to a cell note.
     */
    public boolean isCellNoteLinked()
    throws EssException
    {
        int attrib = m_gridView.getDataCellAttributes(m_row, m_column);
        return ( (attrib & 0x10) == 0x10 );
    }

    /**
     * Returns true if the data cell is linked to a Windows application.
     */
    public boolean isWinAppLinked()
    throws EssException
    {
        int attrib = m_gridView.getDataCellAttributes(m_row, m_column);
        return ( (attrib & 0x20) == 0x20 );
    }

    /**
     * Returns true if the data cell is linked to a URL.
     */
    public boolean isUrlLinked()
    throws EssException
    {
        int attrib = m_gridView.getDataCellAttributes(m_row, m_column);
        return ( (attrib & 0x40) == 0x40 );
    }

    /**
     * Returns true if the data cell is a DrillThrough cell.
     */
    public boolean isDrillThrough()
    throws EssException
    {
        int attrib = m_gridView.getDataCellAttributes(m_row, m_column);
        return ( (attrib & 0x80) == 0x80 );
    }

    /**
     * Returns the data value for a data cell as a double.
     */
    public double getDoubleValue()
    throws EssException
    {
        return m_gridView.getDoubleValue(m_row, m_column);
    }

    /**
     * Sets the data value on a data cell.
     */
    public void setValue(double dblValue)
    throws EssException
    {
        m_gridView.setValue(m_row, m_column, dblValue);
    }

    /**
     * Get the member combination of this cell.
     */
    public String[] getMemberCombination()
    throws EssException
    {
        // The combination is computed once from the whole grid and then reused. An empty array
        // counts as not yet computed, just like null.
        if ( m_mbrComb == null || m_mbrComb.length == 0 ) {
            EssCubeView essCubeView = (EssCubeView) m_gridView.getParent();
            EssGridRange[] gridRangeArray = new EssGridRange[1];
            gridRangeArray[0] = new EssGridRange(m_row, m_column, 1, 1);
            m_mbrComb = essCubeView.getMemberCombination(m_gridView.getAllStringValues(),
                                                    m_gridView.getAllTypes(),
                                                    gridRangeArray);
        }
        return m_mbrComb;
    }

    /**
     * Creates a Linked Object and associates it with this DataCell.
     */
    public IEssLinkedObject createLinkedObject(
        IEssLinkedObject.EEssLinkedObjectType linkObjType,
        String linkedObjectName,
        String linkedObjectDesc)
        throws EssException
    {
        EssCubeView essCubeView = (EssCubeView) m_gridView.getParent();
        EssGridRange[] gridRangeArray = new EssGridRange[1];

        // If the cell already has a cached combination, it is turned into a one-cell grid: element
        // 0 goes into row 1, column 0, and the rest go into row 0 at their own index. The range
        // (1,1,1,1) then points at the cell where they meet.
        if ( m_mbrComb != null && m_mbrComb.length != 0 ) {
            int count = m_mbrComb.length;

            // The type array is left all zero in this branch.
            String[][] cellRowsAndCols = new String[2][count];
            byte[][] cellDataTypeInfo = new byte[2][count];

            for ( int i= 0; i < count; i++ ) {
                if ( i == 0 ) {  // row
                    cellRowsAndCols[1][i] = m_mbrComb[i];
                }
                else {
                    cellRowsAndCols[0][i] = m_mbrComb[i];
                }
            }
            gridRangeArray[0] =
                new EssGridRange(1, 1, 1, 1);

            // The linked-object type is shifted up by one before it is passed on, so type value 0
            // is sent as 1.
            essCubeView.createLRO((short)(linkObjType.intValue()+1),
                                  linkedObjectName, linkedObjectDesc, cellRowsAndCols,
                                  cellDataTypeInfo, gridRangeArray);
        }
        else {
            gridRangeArray[0] = new EssGridRange(m_row, m_column, 1, 1);
            essCubeView.createLRO((short)(linkObjType.intValue()+1),
                                  linkedObjectName, linkedObjectDesc, m_gridView.getAllStringValues(),
                                  m_gridView.getAllTypes(), gridRangeArray);
        }

        // The object that was created is not returned; callers always get null.
        return null;
    }

    /**
     * Returns the Linked Objects associated with this DataCell.
     */
    public IEssIterator getLinkedObjects()
        throws EssException
    {
        EssCubeView essCubeView = (EssCubeView) m_gridView.getParent();
        EssGridRange[] gridRangeArray = new EssGridRange[1];
        Vector lroData = null;

        // This builds the same one-cell grid as in createLinkedObject whenever a combination is
        // already cached.
        if ( m_mbrComb != null && m_mbrComb.length != 0 ) {
            int count = m_mbrComb.length;

            String[][] cellRowsAndCols = new String[2][count];
            byte[][] cellDataTypeInfo = new byte[2][count];

            for ( int i= 0; i < count; i++ ) {
                if ( i == 0 ) {  // row
                    cellRowsAndCols[1][i] = m_mbrComb[i];
                }
                else {
                    cellRowsAndCols[0][i] = m_mbrComb[i];
                }
            }
            gridRangeArray[0] =
                new EssGridRange(1, 1, 1, 1);
            lroData = essCubeView.getLROs(cellRowsAndCols, cellDataTypeInfo,
                                            gridRangeArray, this);

            return getLROs(lroData, this);
        }
        else {
            gridRangeArray[0] = new EssGridRange(m_row, m_column, 1, 1);
            lroData = essCubeView.getLROs(m_gridView.getAllStringValues(),
                                          m_gridView.getAllTypes(), gridRangeArray, this);
            // Element 1 of the result fills the combination cache, so later linked-object calls
            // use the one-cell path instead of reading the whole grid.
            m_mbrComb = (String[])lroData.elementAt(1);
            return getLROs(lroData, this);
        }
    }

    /**
     * Deletes the linked object associated with this DataCell.
     */
    public void deleteLinkedObject(IEssLinkedObject inLinkedObject)
        throws EssException
    {
        EssCubeView essCubeView = (EssCubeView) m_gridView.getParent();
        essCubeView.deleteLRO(inLinkedObject.getId());
    }

    /**
     * Deletes all the linked objects associated with this DataCell.
     */
    public void deleteLinkedObjects()
        throws EssException
    {
        EssCubeView essCubeView = (EssCubeView) m_gridView.getParent();
        EssGridRange[] gridRangeArray = new EssGridRange[1];

        if ( m_mbrComb != null && m_mbrComb.length != 0 ) {
            int count = m_mbrComb.length;

            String[][] cellRowsAndCols = new String[2][count];
            byte[][] cellDataTypeInfo = new byte[2][count];

            for ( int i= 0; i < count; i++ ) {
                if ( i == 0 ) {  // row
                    cellRowsAndCols[1][i] = m_mbrComb[i];
                }
                else {
                    cellRowsAndCols[0][i] = m_mbrComb[i];
                }
            }
            gridRangeArray[0] =
                new EssGridRange(1, 1, 1, 1);

            // Deletes every linked object that matches the cell's member combination, using the
            // cached combination when there is one.
            essCubeView.deleteLROs(cellRowsAndCols, cellDataTypeInfo, gridRangeArray);
        }
        else {
            gridRangeArray[0] = new EssGridRange(m_row, m_column, 1, 1);

            essCubeView.deleteLROs(m_gridView.getAllStringValues(), m_gridView.getAllTypes(), gridRangeArray);
        }
    }

    /**
     * Returns information about the cell type.
     */
    public EEssCellType getCellType()
        throws EssException
    {
        return IEssCell.EEssCellType.DATA;
    }

    /**
     * Returns the value in a cell. For data cells, getValue() is equivalent to getDoubleValue().
     * 
     * @return the cell value.
     */
    public IEssValueAny getValue()
        throws EssException
    {
        return m_gridView.getValue(m_row, m_column);
    }

    /**
     * Sets the data value of the cell.
     */
    public void setValue(IEssValueAny anyValue)
    throws EssException
    {
        m_gridView.setValue(m_row, m_column, anyValue);
    }

    /**
     * Return EssGridView object parent of this cell.
     */
    public EssGridView getGridView()
    throws EssException
    {
        return m_gridView;
    }

    // Internal method. Builds an iterator over the linked objects in the given LRO data.
    public IEssIterator getLROs(Vector lroData, EssDataCell dataCell) throws EssException {
        // Element 0 of lroData must be an EssLinkedObject array. HIS drill-through entries are
        // rebuilt as EssDrillThrough bound to dataCell, and the others are initialised against
        // this cell.
        EssCollection linkedObjects = new EssCollection("", 0, null);
        EssLinkedObject[] lro = (EssLinkedObject[])lroData.elementAt(0);

        for ( int i= 0; i < lro.length; i++ ) {
            if ( lro[i].getType() == IEssLinkedObject.EEssLinkedObjectType.HIS_DRILL_THROUGH ) {
                EssDrillThrough drillThrough = new EssDrillThrough(lro[i].getId(), lro[i].getType().intValue(),
                                                lro[i].getDescription(), lro[i].getObjectName(),
                                                lro[i].getCreatedBy(), lro[i].getLastUpdateTime(),
                                                lro[i].getMemberCombination(), dataCell);
                linkedObjects.add(drillThrough);
            }
            else {
                lro[i].initialize(this);
                linkedObjects.add(lro[i]);
            }
        }
        return linkedObjects.getIterator();
    }
}
