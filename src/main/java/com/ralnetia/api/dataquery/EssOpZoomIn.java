package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;

/**
 * The drill down operation. Drill down can be conditional or unconditional.
 * Please refer documentation for
 *  EssCubeView#performOperation.
 */
public class EssOpZoomIn extends EssObject 
    implements IEssOpZoomIn
{
	/**
	 * Ranges are not checked against the grid when added; they hold a start plus row and column
	 * counts, not end ids.
	 */
	private EssCollection m_ranges;
    private IEssOpZoomIn.EEssZoomInPreference m_pref;
    private boolean m_isZoomDown = false;
    private boolean m_isNoAttributes = false;
    private String m_querySpec;
    private IEssCubeView.EEssQueryGrammar m_queryGrammar;
    private EssCubeView m_cubeView;
    
    /**
     * Constructs a ZoomIn operation.
     * 
     * @param p_cubeView Source cube view on which zoom in operation will be 
     * performed.
     */
    public EssOpZoomIn( EssCubeView p_cubeView ) throws EssException
    {
        super();
        m_ranges = new EssCollection( "", 0, null );
        // An empty spec marks the operation unconditional. setQuery rejects null, so the spec is
        // never null.
        m_querySpec = "";
        m_queryGrammar = IEssCubeView.EEssQueryGrammar.RALNETIA;
        m_cubeView = p_cubeView;
    }

    /**
     * Adds a cell for this operation.
     * 
     * @param p_rowId The row id of cell (zero based) as integer.
     * @param p_columnId The column id of cell (zero based) as integer.
     */
    public void addCell( int p_rowId, int p_columnId ) throws EssException
    {
        addRange( p_rowId, p_columnId, 1, 1 );
    }

    /**
     * Adds a range for this operation.
     * 
     * @param p_startRowID Start row id of the range (zero based) as integer.
     * @param p_startColumnID Start column id of the range (zero based) as integer.
     * @param p_rowCount Number of rows for this range as integer. Please note that it is not end row
     * id, but row count, which specifies how many rows you want to involve in
     * this range.
     * @param p_colummnCount Number of columns for this range as integer. Please note that it is not end
     * column id, but column count, which specifies how many columns you want to
     * involve in this range.
     */
    public void addRange( int p_startRowID, int p_startColumnID, int p_rowCount, int p_colummnCount )
        throws EssException
    {
        // Counts, not end ids: addRange(2, 1, 3, 1) covers rows 2 to 4 of column 1.
        m_ranges.add( new EssGridRange( p_startRowID, p_startColumnID, p_rowCount, p_colummnCount ));
    }

    /**
     * Returns the number of ranges for this operation.
     * 
     * @return Count of ranges for this operation as integer.
     * 
     * @see #addRange
     */
    public int getCountRanges() throws EssException
    {
        return m_ranges.getCount();
    }

    /**
     * Returns a IEssIterator object that contains all the ranges involved in
     * this operation.
     * 
     * @return iterator for accessing the ranges in this zoom in operation.
     * 
     * @see com.ralnetia.api.dataquery.EssGridRange
     */
    public IEssIterator getRanges() throws EssException
    {
        return m_ranges.getIterator();
    }

    /**
     * Returns the current set of preferences for this operation. If none is set,
     * the drill level of the cube view is returned.
     * 
     * @return The current preferences.
     * @see #setPreference
     */
    public IEssOpZoomIn.EEssZoomInPreference getPreference() throws EssException
    {
        // While unset, the cube view's drill level applies. setPreference rejects null, so once a
        // preference is set this fallback no longer applies.
        if( m_pref == null )
        {
            return m_cubeView.getDrillLevel();
        }
        
        return m_pref;
    }

    /**
     * Sets the current preferences.
     * 
     * @param p_isZoomDown If the drill down direction is down or across.
     * @param p_pref The values for preferences.
     * 
     * @see #getPreference
     * @see #setZoomDown
     * @see EEssZoomInPreference
     */
    public void setPreference( boolean p_isZoomDown, IEssOpZoomIn.EEssZoomInPreference p_pref )
        throws EssException
    {
        assertParamIsNotNull( p_pref );
        
        m_pref = p_pref;
        // Shares the direction field with setQuery and setZoomDown; whichever runs last decides.
        m_isZoomDown = p_isZoomDown;
    }

    /**
     * Returns the query spec to perform conditional zoom in operations.
     * 
     * @return The query spec as String.
     */
    public String getQuerySpec() throws EssException
    {
        return m_querySpec;
    }

    /**
     * Gets the query grammar in effect.
     * 
     * @return The query grammar in effect.
     * 
     * @see com.ralnetia.api.dataquery.IEssCubeView.EEssQueryGrammar
     */
    public IEssCubeView.EEssQueryGrammar getQueryGrammar() throws EssException
    {
        return m_queryGrammar;
    }

    /**
     * Sets the query and grammar to perform conditional zoom in operations.
     * 
     * @param p_isZoomDown Specifies the drill down direction. <code>true</code> indicates vertical direction. 
     * @param p_querySpec The querySpec whose grammar is specified through p_queryGrammar 
     * param, to perform conditional zoom in operation.
     * @param p_queryGrammar The grammar that is used in p_querySpec param. Must not be null.
     * 
     * @see #getQuerySpec
     * @see com.ralnetia.api.dataquery.IEssCubeView.EEssQueryGrammar
     */
    public void setQuery( boolean p_isZoomDown, String p_querySpec,
                          IEssCubeView.EEssQueryGrammar p_queryGrammar ) throws EssException
    {
        assertParamIsNotNull( p_querySpec );
        assertParamIsNotNull( p_queryGrammar );
        
        m_isZoomDown = p_isZoomDown;
        // Passing "" makes the operation unconditional again, and its preference then counts again
        // in getOptions.
        m_querySpec = p_querySpec;
        m_queryGrammar = p_queryGrammar;
    }

    /**
     * Gets the Zoom Down value of the object.
     * 
     * @return <code>true</code> if the direction of the drill down is vertical, otherwise <code>false</code>
     * 
     * @see #setZoomDown
     */
    public boolean isZoomDown() throws EssException
    {
        return m_isZoomDown;
    }

    /**
	 * This method sets the drill down direction to vertical or horizontal.
	 * 
	 * @param p_isZoomDown
	 *            <code>true</code> to set the direction of drill down as vertical;
	 *            <code>false</code> to set the the direction to horizontal.
	 * 
	 * @see #isZoomDown
	 */
    public void setZoomDown( boolean p_isZoomDown )
        throws EssException
    {
        m_isZoomDown = p_isZoomDown;
    }

    /**
     * Inspects whether this operation is conditional or unconditional.
     * 
     * @return <code>true</code> if this operation is conditional; <code>false</code> if it is unconditional.
     */
    public boolean isConditionalZoomIn()
        throws EssException
    {
        // This test also decides the operation type and whether getOptions adds level bits.
        if( m_querySpec != null && !( m_querySpec.equals( "" )) )
        {
            return true;
        }
        
        return false;
    }

    /**
     * Returns attributes specific to this object.
     * 
     * @return <code>true</code> if the op doesn't return attribute info
     * 
     * @see #setNoAttributes
     */
    public boolean isNoAttributes() throws EssException
    {
        return m_isNoAttributes;
    }

    /**
     * Sets whether attributes specific to this object are included in the result.
     * 
     * @param p_isNoAttributes set to <code>true</code> if the op doesn't come with attribute info.
     * 
     * @see #isNoAttributes
     */
    public void setNoAttributes( boolean p_isNoAttributes )
        throws EssException
    {
        m_isNoAttributes = p_isNoAttributes;
    }

    /**
     * Returns the operation type of this operation.
     * 
     * @return The operation type as EEssOperationType
     * 
     * @see com.ralnetia.api.dataquery.IEssOperation.EEssOperationType
     */
    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        if( isConditionalZoomIn() )
        {
            return IEssOperation.EEssOperationType.CONDITIONAL_ZOOM_IN;
        }
        
        return IEssOperation.EEssOperationType.ZOOM_IN;
    }

    /**
     * Internal use only - method used to get the integer value of this object,
     * that can be passed through CORBA across Server.
     * 
     * @return options as integer.
     */
    public int getOptions() throws EssException
    {
        int options = 0;

        if( isNoAttributes() )
        {
            // Bit 12 (4096) requests results without attribute info.
            options |= (1<<12);
        }

        // Exactly one of bit 7 (128, down) or bit 8 (256, across) is always set.
        if( isZoomDown() )
        {
            options |= ( 1 << 7 );
        }

        else
        {
            options |= ( 1 << 8 );
        }

        // Level codes 1 to 7 fill the low three bits and are added only for unconditional
        // operations. This reads the field, not getPreference, so an unset preference adds no
        // level bits. An unconditional drill down with NEXT_LEVEL gives 128 | 1 = 129, or 4225
        // with no attributes.
        if( !isConditionalZoomIn() )
        {
            if( m_pref == IEssOpZoomIn.EEssZoomInPreference.NEXT_LEVEL )
            {
                options |= 1;
            }

            else if( m_pref == IEssOpZoomIn.EEssZoomInPreference.ALL_LEVELS )
            {
                options |= 2;
            }

            else if( m_pref == IEssOpZoomIn.EEssZoomInPreference.BOTTOM_LEVEL )
            {
                options |= 3;
            }

            else
                if( m_pref == IEssOpZoomIn.EEssZoomInPreference.SIBLING_LEVEL )
                {
                    options |= 4;
                }
                else if( m_pref == IEssOpZoomIn.EEssZoomInPreference.SAME_LEVEL )
                {
                    options |= 5;
                }
                else if( m_pref == IEssOpZoomIn.EEssZoomInPreference.SAME_GENERATION )
                {
                    options |= 6;
                }
                else if( m_pref == IEssOpZoomIn.EEssZoomInPreference.CALC_LEVEL )
                {
                    options |= 7;
                }
        }

        // A conditional drill across that keeps attributes gives just 256.
        return options;
    }
}
