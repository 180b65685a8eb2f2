package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssValueAny;

/**
 * This class represents a cell which contains a valid member name.
 * 
 * @see com.ralnetia.api.dataquery.IEssMemberCell
 */
public class EssMemberCell implements IEssMemberCell
{
    /**
     * Row and column are stored as short, so the constructor's cast narrows ids above 32767.
     */
    private IEssGridView m_gridView;
    private short m_row;
    private short m_column;

    /**
     * Internal use only - should be called by the grid.
     *
     * @param p_gridView The EssGridView object parent for this cell.
     * @param p_row The row id of cell within grid.
     * @param p_column The column id of cell within grid.
     */
    public EssMemberCell(IEssGridView p_gridView, int p_row, int p_column)
        throws EssException
    {
        m_gridView = p_gridView;
        m_row = (short)p_row;
        m_column = (short)p_column;
    }

    /**
     * @return The member name.
     */
    public String getMemberName() throws EssException
    {
        // Member cells use code 10, which getStringValue returns unchanged, so this is the stored
        // string.
        return m_gridView.getStringValue( m_row, m_column );
    }

    /**
     * @return Top member of a dimension (or alias in the top member)
     */
    public boolean isDimensionTop() throws EssException
    {
    	// Bits 0 to 7 of the attribute word are single flags read by the methods below; for
    	// example, 0x0A means zoom-in capable and label-only.
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 1 ) == 1 );
    }

    /**
     * @return If the member is supports zoom-in
     */
    public boolean isZoominable() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes(m_row, m_column ) & 2 ) == 2 );
    }

     /**
     * @return If the member supports shared never attrb
     */
    public boolean isNeverShare() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 4 ) == 4 );
    }

     /**
     * @return If the member is label-only
     */
    public boolean isLabelOnly() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 8 ) == 8 );
    }

     /**
     * @return If the member's store data attrb
     */
    public boolean isStoreData() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 0x10 ) == 0x10 );
    }

     /**
     * @return If the member's shared storage is same as that of its parent member.
     */
    public boolean isExpShare() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 0x20 ) == 0x20 );
    }

     /**
     * @return If the member's data storage is same as one of of its "stored import shares" 
     */
    public boolean isImpShare() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 0x40 ) == 0x40 );
    }

     /**
     * @return If the member is dynamic calc member
     */
    public boolean isDynCalc() throws EssException
    {
    	return(( m_gridView.getMemberCellAttributes( m_row, m_column ) & 0x80 ) == 0x80 );
    }

     /**
     * @return the dimension number of member attrb
     */
    public int getDimensionNumber() throws EssException
    {
    	// Bits 27 to 31 are moved down by an unsigned shift of 27 bits and made one-based; for
    	// example, 0x18000000 gives 3 + 1 = 4.
    	return (( m_gridView.getMemberCellAttributes( m_row, m_column ) & 0xf8000000) >>> 27) + 1;
    }

    /**
     * @return The cell type
     */
    public IEssCell.EEssCellType getCellType() throws EssException
    {
        return IEssCell.EEssCellType.MEMBER;
    }

    /**
     * Obtains the value of the cell in an EssValueAny object.
     *
     * @return The value object.
     * @see #setValue
     */
    public IEssValueAny getValue() throws EssException
    {
        // Reads through the grid on each call, so a later setValue on the same position is seen
        // here.
        return m_gridView.getValue( m_row, m_column );
    }

    /**
     * Sets the cell's value from an EssValueAny object.
     *
     * @param p_valueAny The value object.
     * @see #getValue
     */
    public void setValue( IEssValueAny p_valueAny ) throws EssException
    {
        m_gridView.setValue( m_row, m_column, p_valueAny );
    }
}
