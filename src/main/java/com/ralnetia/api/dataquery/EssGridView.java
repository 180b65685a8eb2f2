package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssOrbPlugin;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * This class contains functionality to access the various data cells within the cube 
 * view and various operations that are performed on grid level. Cube view associates with 
 * multi row multi column grid. Data or member or text data contained within these cells can 
 * be manipulated through this class.
 * You can refer EssCubeView class for further explanation.
 * @see com.ralnetia.api.dataquery.EssCubeView
 */
public class EssGridView extends EssObject implements IEssGridView
{
    /**
     * Holds the Grid Cell values.
     */
    private String m_gridValues[][];

    /**
     * Holds the Grid Cell Attributes.
     */
    private int m_attributes[][];

    /**
     * Holds the Grid Cell Types.
     */
    private byte m_types[][];

    /**
     * The Report Output used for the grid view property inspector
     */
    private String m_reportOutput;

    /**
     * The number of rows in the grid view.
     */
    private int m_countRows;

    /**
     * The number of columns in the grid view.
     */
    private int m_countColumns;

   	/**
     * Internal use only - Orb plugin.
     */
    private EssOrbPlugin m_orbPlugin;

    /**
	 * Track whether grid view changes.
	 */
    private boolean m_gridChanged = false;
    /**
     * Internal use only - Current CubeView handle ( handle of CSSCubeView instance )
     */
    private int m_hCubeView;

    /**
     * Internal use only - should be called by the cube view.
     *
     * @param p_parent Parent object by which this object is being instantiated.
     * @throws EssException
     */
    public EssGridView(String p_mdString, EssCubeView p_parent) throws EssException
    {
        // Starts with a 0 x 0 grid, so every cell accessor throws "size not set" until setSize or
        // one of the init methods supplies cells.
        this( p_mdString, new String[0][0], new int[0][0], new byte[0][0], 0, 0, p_parent );
    }

    /**
     * Internal use only - should be called by the cube view.
     */
    public EssGridView( String p_mdString, String p_strGridValues[][],
        int p_intGridAttrs[][], byte p_byGridTypes[][],
        int p_countRows, int p_countColumns, EssCubeView p_parent )
        throws EssException
    {
        super( p_mdString, p_parent );
        // Both keys resolve through this class's own getContextValue, which forwards every key
        // except HySys_isGridChanged to the parent.
        m_orbPlugin = (EssOrbPlugin) getContextValue( "HySys_orbPlugin" );
        m_hCubeView = ( ((Integer) getContextValue( "HySys_hCubeView" )).intValue() );
        // Stores the arrays and clears the changed flag, so a freshly built view never reports
        // edits.
        init( p_strGridValues, p_intGridAttrs, p_byGridTypes, p_countRows, p_countColumns );
    }
    /**
     * Internal use only - Called by the c++ layer.
	 *
     * @param p_reportOutput Contains the report output string
     */
    public void init(String p_reportOutput) throws EssException
    {
        // Only this overload sets the report output; the array overload leaves whatever text was
        // stored before.
        this.m_reportOutput = p_reportOutput;
        // Drops any previous cells. With 0 x 0 counts, every cell access throws until the grid is
        // filled again.
        this.m_gridValues = new String[0][0];
        this.m_attributes = new int[0][0];
        this.m_types = new byte[0][0];
        this.m_countRows = 0;
        this.m_countColumns = 0;
        m_gridChanged = false;
    }
    /**
     * Internal use only - Called by the c++ layer.
	 *
     * @param p_strGridValues Grid values strings.
     * @param p_intGridAttrs Grid values attributes.
     * @param p_byGridTypes Grid type.
     * @param p_countRows Grid row count.
     * @param p_countColumns Grid column count.
     */
    public void init(String p_strGridValues[][],
        int p_intGridAttrs[][], byte p_byGridTypes[][],
        int p_countRows, int p_countColumns)
        throws EssException
    {
        // The arrays are kept by reference, not copied, and the counts are not checked against
        // their lengths. Callers must pass counts that match, or cell access past the real array
        // size throws ArrayIndexOutOfBoundsException.
        this.m_gridValues = p_strGridValues;
        this.m_attributes = p_intGridAttrs;
        this.m_types = p_byGridTypes;
        this.m_countRows = p_countRows;
        this.m_countColumns = p_countColumns;
        // Data loaded this way counts as unchanged; only setValue, setSize and setContextValue
        // raise the flag.
        m_gridChanged = false;
    }

    /**
     * Returns the count of rows in this grid view.
     *
     * @return Count of rows in this grid view.
     */
    public int getCountRows()throws EssException
    {
        return m_countRows;
    }

    /**
     * Returns the count of columns in this grid view.
     *
     * @return Count of columns in this grid view.
     */
    public int getCountColumns()throws EssException
    {
        return m_countColumns;
    }

    /**
     * Returns the type of cell with in the grid.
     *
     * @param p_rowId The row id (zero based).
     * @param p_columnId The column id (zero based).
     *
     * @return The type of cell.
     * @see #getCell
     */
    public IEssCell.EEssCellType getCellType( int p_rowId, int p_columnId )
    	throws EssException
    {
        assertRowIdAndColIdAreValid( p_rowId, p_columnId );

        // Codes 3, 6, 7, 8 and 9 are all data cells and 10 is a member cell. Every other code
        // reads as text, including 1, which setValue writes for non-double values.
        switch( m_types[p_rowId][p_columnId] )
        {
            case 3 :
                return IEssCell.EEssCellType.DATA;

            case 6 :
                return IEssCell.EEssCellType.DATA;

            case 7 :
                return IEssCell.EEssCellType.DATA;

            case 8 :
                return IEssCell.EEssCellType.DATA;

            case 9 :
                return IEssCell.EEssCellType.DATA;

            case 10 :
                return IEssCell.EEssCellType.MEMBER;

            default :
                return IEssCell.EEssCellType.TEXT;
        }
    }

    /**
     * Returns the type of cell with in the grid.
     *
     * @param p_rowId The row id (zero based).
     * @param p_columnId The column id (zero based).
     *
     * @return The type of cell.
     * @see #getCell
     */
    public int getCellContentType( int p_rowId, int p_columnId )
    	throws EssException
    {
        assertRowIdAndColIdAreValid( p_rowId, p_columnId );

        // Returns the raw code, so callers can tell apart the data codes that getCellType merges
        // into DATA.
        return ( m_types[p_rowId][p_columnId] );
    }

    /**
     * Returns the data cell attributes.
     *
     * @param p_rowId The row id (zero based).
     * @param p_columnId The column id (zero based).
     *
     * @return The attributes of the data cell.
     * @see EssDataCell
     */
    public int getDataCellAttributes( int p_rowId, int p_columnId )
    	throws EssException
    {
        assertRowIdAndColIdAreValid( p_rowId, p_columnId );

        // Data and member attributes share one array; the two getters differ only in name.
        return m_attributes[p_rowId][p_columnId];
    }

    /**
     * Returns the member cell attributes.
     *
     * @param p_rodId The row id (zero based).
     * @param p_columnId The column id (zero based).
     *
     * @return The attributes of the member cell.
     * @see EssMemberCell
     */
    public int getMemberCellAttributes( int p_rodId, int p_columnId )
    	throws EssException
    {
        assertRowIdAndColIdAreValid( p_rodId, p_columnId );

        return m_attributes[p_rodId][p_columnId];
    }

    /**
     * Return the cell object for accessing the cell value and the information specific 
     * to the cell type. Please refer documentation for EssCell and its subclasses, that 
     * contain further information about the cell api.
     *
     * @param p_rowId The row id (zero based).
     * @param p_columnId The column id (zero based).
     *
     * @return The cell object.
     * @see EssDataCell
     * @see EssMemberCell
     * @see EssTextCell
     */
	public IEssCell getCell(int p_rowId, int p_columnId) throws EssException
    {
        assertRowIdAndColIdAreValid( p_rowId, p_columnId );

        // Try to interpret as a numeric type
        if ( getCellType( p_rowId, p_columnId ) == IEssCell.EEssCellType.DATA )
        {
            return new EssDataCell( this, p_rowId, p_columnId ); 
        }

        // Check if cell contains member name
        else if ( getCellType( p_rowId, p_columnId ) == IEssCell.EEssCellType.MEMBER )
        {
            return new EssMemberCell( this, p_rowId, p_columnId );
        }

        // Just return as a text cell
        return new EssTextCell( this, p_rowId, p_columnId );
    }

    /**
     * Returns the cell value as EssValueAny. Please refer documentation for 
     * EssValueAny for information about the api.
     *
     * @param p_rowId The row id (zero based).
     * @param p_columnId The column id (zero based).
     *
     * @return The value of cell as EssValueAny.
     * @see EssValueAny
     */
    public IEssValueAny getValue( int p_rowId, int p_columnId )
    	throws EssException
    {
        assertRowIdAndColIdAreValid( p_rowId, p_columnId );

        // Only code 3 is parsed. Codes 7, 8 and 9 yield fixed special values whatever string is
        // stored, and every other code, 6 and 10 included, returns the stored string as is.
        if ( m_types[p_rowId][p_columnId] == 3 )
        {
            return new EssValueAny( Double.parseDouble( m_gridValues[p_rowId][p_columnId] ) );
        }

        else if ( m_types[p_rowId][p_columnId] == 7 )
        {
            return new EssValueAny( "#Missing" );
        }

        else if ( m_types[p_rowId][p_columnId] == 8 )
        {
            // A code 8 cell reads as 0.0 even if its stored string says something else.
            return new EssValueAny( 0.0 );
        }

        else if ( m_types[p_rowId][p_columnId] == 9 )
        {
            return new EssValueAny( "#NoAccess" );
        }

        return new EssValueAny( m_gridValues[p_rowId][p_columnId] );
    }

    /**
     * Sets the cell value from EssValueAny.
     * @param p_rowId The row id (zero based).
     * @param p_columnId The column id (zero based).
     * @param p_valueAny The EssValueAny object containing the values to be set at the cell
     *
     * @see #setValue(int, int, double)
     * @see #setValue(int, int, String)
     */
    public void setValue( int p_rowId, int p_columnId,
        IEssValueAny p_valueAny )
        throws EssException
    {
        assertRowIdAndColIdAreValid( p_rowId, p_columnId );

        // Null clears the value and turns the cell into text (code 1).
        if( p_valueAny == null )
        {
            m_gridValues[p_rowId][p_columnId] = null;
            m_types[p_rowId][p_columnId] = 1;
        }

        else
        {
            // Attributes are left untouched, so flags from a member cell stay on a cell rewritten
            // as text or data.
            m_gridValues[p_rowId][p_columnId] = p_valueAny.toString();

            // Only DOUBLE maps to code 3; any other data type is stored under code 1 and then
            // reads as text.
            if( p_valueAny.getDataType() == IEssValueAny.EEssDataType.DOUBLE )
            {
                m_types[p_rowId][p_columnId] = 3;
            }

            else
            {
                m_types[p_rowId][p_columnId] = 1;
            }
        }

        // Set on every call, even when the new value equals the old one.
        m_gridChanged = true;
    }

    /**
     * This method fetches the value from the grid cell 
     * and returns as string.
     * 
     * @param rowID row id of a cell.
     * @param columnID column id of a cell.
     * @return value of the cell.
     * 
     * @see #setValue(int, int, String)
     * @see #setValue(int, int, double)
     * @see #setValue(int, int, IEssValueAny)
     */
    public String getStringValue(int rowID, int columnID) throws EssException
    {
        assertRowIdAndColIdAreValid( rowID, columnID );

        // The three special codes ignore the stored string. Any other code returns it, and that
        // may be null after setValue(null) or setSize.
        if ( m_types[rowID][columnID] == 7 )
        {
            return "#Missing";
        }

        else if ( m_types[rowID][columnID] == 8 )
        {
            return "0";
        }

        else if ( m_types[rowID][columnID] == 9 )
        {
            return "#NoAccess";
        }

    	return m_gridValues[rowID][columnID];
    }

    /**
     * This method sets the value from the string to the grid cell 
     * for the given row id & column id. Becareful when you use this method
     * programatically, because you need to put proper cell types/attributes accordingly, 
     * unless you know what you are doing.
     * 
     * @param rowID row id of a cell.
     * @param columnID column id of a cell.
     * @param p_value value to be set to the cell.
     * 
     * @see #setValue(int, int, IEssValueAny)
     * @see #setValue(int, int, double)
     */
    public void setValue(int rowID, int columnID, String p_value)
        throws EssException
    {
        assertRowIdAndColIdAreValid( rowID, columnID );

        // The cell type is decided by the wrapped value's data type, as in the IEssValueAny
        // overload.
        setValue( rowID, columnID, new EssValueAny( p_value ) );
    }

    /**
     * Returns the double value of the value in the grid cell 
     * specified by row id & column id. In case the cell is a missing or
     * no access cell it throws an exception.
     * 
     * @param rowID row id of a cell.
     * @param columnID column id of a cell.
     * @return double value of the cell.
     * 
     * @see #setValue(int, int, String)
     * @see #getValue(int, int)
     */
    public double getDoubleValue(int rowID, int columnID) throws EssException
    {
        assertRowIdAndColIdAreValid( rowID, columnID );

        if ( m_types[rowID][columnID] == 3 )
        {

            try
            {
    	        // Double.parseDouble rejects grouping separators and a null value; both fall
    	        // through to the DecimalFormat retry below.
    	        return Double.parseDouble( m_gridValues[rowID][columnID] );
            }

            catch ( Throwable e )
            {
                try
                {
                    // DecimalFormat uses the default locale and stops at the first character it
                    // cannot read. For example, "1,234.5" gives 1234.5 in an English locale and
                    // "12abc" gives 12. An unreadable start raises ParseException, which is
                    // wrapped below.
                    NumberFormat numFormat = new DecimalFormat();
                    Number val = numFormat.parse( m_gridValues[rowID][columnID] );
                    double dVal = val.doubleValue();

    	            return dVal;
                }

                catch ( Exception ex  )
                {
                    throw ex( "get double value", ex );
                }
            }
        }

        else if ( m_types[rowID][columnID] == 8 )
        {
            // Code 8 reads as zero, matching getValue and getStringValue.
            return 0.0;
        }

        else if ( m_types[rowID][columnID] == 7 )
        {
            // Missing, no-access and all non-data codes throw rather than return a placeholder
            // number.
            throw new EssException( "Cannot get double value. Value is #Missing" );
        }

        else if ( m_types[rowID][columnID] == 9 )
        {
            throw new EssException( "Cannot get double value. No access." );
        }

        else
        {
            throw new EssException( "Cannot get double value. Cell content type is not double." );
        }
    }

    /**
     * This method sets the double value into the grid cell 
     * specified by row id and column id.Becareful when you use this method
     * programatically, because you need to put proper cell types/attributes accordingly, 
     * unless you know what you are doing.
     * 
     * @param rowID row id of a cell.
     * @param columnID column id of a cell.
     * @param p_value double value to be set to the cell.
     * 
     * @see #setValue(int, int, String)
     * @see #setValue(int, int, IEssValueAny)
     */
    public void setValue(int rowID, int columnID, double p_value)
        throws EssException
    {
        assertRowIdAndColIdAreValid( rowID, columnID );

        setValue( rowID, columnID, new EssValueAny( p_value ) );
    }

    /**
     * Returns all the values in this grid view.
     * 
     * @return values in the grid view . Grid values can be of 
     * java double or java string or Ralnetia latest member name or
     * ralnetia special values.If the value is Ralnetia special value
     * it will return the respective String as the value and you can check
     * the attribute to determine the Non Data cells (special values).
     * 
     * @see #getValue(int, int)
     */
    public IEssValueAny[][] getAllValues() throws EssException
    {
        // Builds a fresh array each call. On a 0 x 0 grid the loops never run, so an empty array
        // comes back without the size check that single-cell access applies.
        EssValueAny values[][] = new EssValueAny[m_countRows][m_countColumns];

        for( int rowId = 0; rowId < m_countRows; rowId++ )
        {
            for( int columnId = 0; columnId < m_countColumns; columnId++ )
            {
                // Each element goes through getValue, so special codes appear as their fixed
                // strings or 0.0.
                values[rowId][columnId] = (EssValueAny) getValue( rowId, columnId );
            }
        }

        return values;
    }

    /**
     * Sets the size of the grid (resizing the grid).
     *
     * @param p_rowIDs The grid's row count.
     * @param p_columnIDs The grid's column count.
     */
    public void setSize( int p_rowIDs, int p_columnIDs )
        throws EssException
    {
        // Both counts must be positive, or both zero to empty the grid. A mix such as (3, 0), or
        // any negative count, throws.
        if( (p_rowIDs > 0 && p_columnIDs > 0) ||
            (p_rowIDs == 0 && p_columnIDs == 0) )
        {
            m_countRows = p_rowIDs;
            m_countColumns = p_columnIDs;
            // Every resize discards all cells, even to the same size: values become null and type
            // codes 0, which read as text.
            m_gridValues = new String[p_rowIDs][p_columnIDs];
            m_types = new byte[p_rowIDs][p_columnIDs];
            m_attributes = new int[p_rowIDs][p_columnIDs];
            // Counts as a change even though no value was written.
            m_gridChanged = true;
        }

        else
        {
        	throw ex( "The param is not valid." );
        }

    }

    /**
     * Returns an EssGridRange object, which is used with various operations on the grid.
     *
     * @return The EssGridRange objext.
     */
    public IEssGridRange createIEssGridRange()
        throws EssException
    {
        return new EssGridRange();
    }

    /**
     * Checks if the row and column id are valid.
     * This method throws exception in case of invalid row or column id.
     * 
     * @param p_rowId row id to check.
     * @param p_columnId column id to check.
     * 
     */
    public void assertRowIdAndColIdAreValid( int p_rowId, int p_columnId )
    	throws EssException
    {
    	// Checked in this order, so a negative id on an empty grid reports the negative id rather
    	// than the missing size.
    	if (p_rowId < 0 || p_columnId < 0)
        {
            throw ex("The row or column id cannot be negative.");
        }

        if (m_countRows == 0 || m_countColumns == 0)
        {
            throw ex("The size of the grid is not set yet." );
        }

        if (p_rowId >= m_countRows || p_columnId >= m_countColumns)
        {
            throw ex("The row or column id is outside the bounds of the grid.");
        }
    }

    /**
     * Internal use only - method used to obtain certain objects used within the class.
     * 
     * @param key key of the object.
     */
    public Object getContextValue(String key) throws EssException
    {
		// The changed flag is answered here; every other key, including those read in the
		// constructor, goes to the parent.
		if (key.equals("HySys_isGridChanged"))
		{
			return new Boolean(m_gridChanged);
		}
		return super.getContextValue(key);
    }

    /**
     * Internal use only - method used to set certain objects used within the class.
     * 
     * @param key key of the object.
     * @param value value to be set.
     */
    public void setContextValue(String key, Object value ) throws EssException
    {
    	if (key.equals("HySys_isGridChanged"))
    	{
    		// The value must be a Boolean; null or another type throws from the cast or the
    		// unboxing.
    		m_gridChanged = ((Boolean) value).booleanValue();
    	}
    	else
    	{
    		super.setContextValue( key, value );
    	}
    }

    /**
     * Internal use only - gets the values in the grid as string.
     * 
     * @return grid values.
     */
    public String[][] getAllStringValues() throws EssException
    {
    	// Returns the live array, not a copy; edits through it change the grid without setting the
    	// changed flag.
    	return m_gridValues;
    }

    /**
     * Internal use only - gets the data types of the cells in the grid.
     * 
     * @return types of the cells in the grid.
     */
    public byte[][] getAllTypes() throws EssException
    {
    	// Returns the live array, as above; writing codes here changes how getCellType and
    	// getValue read the cell.
    	return m_types;
    }

    /**
     * @return The EssCubeView object that this grid view belongs to.
     */
    public EssCubeView getCubeView() throws EssException
    {
    	// The constructors take an EssCubeView parent, so the cast holds for views built here.
    	return (EssCubeView) getParent();
    }

    /**
     * This method contains the Report Output for the grid view.
     * 
     * @return Report output string containing all the data on the grid.
     */
	public String toString()
	{
		// Null until init(String) runs; the constructors and the array init do not set it.
		return m_reportOutput;
	}

}
