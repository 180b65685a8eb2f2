package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGValue;

/**
 * Tree node information derived from a grid cell value
 */
public class EssSSTreeNodeInfo
{
    private EssGValue value;
    private int row;
    private int col;
    private int cellType;
    private int attributes;
    private boolean member;

    /**
     * @param value    cell value
     * @param row      row number of the location
     * @param col      column number of the location
     */
    EssSSTreeNodeInfo(EssGValue value, int row, int col)
    {
        this.value = value;
        this.row = row;
        this.col = col;

        if (this.value != null)
        {
            cellType = this.value.getCellTypebyValue();
            attributes = this.value.getAttributesValue();

             member = (cellType == EssDatatype.ESSG_DT_MEMBER
                || cellType == EssDatatype.ESSG_DT_STRING);
        }
    }
        
    /**
     * is this a cell type of rdimmember or cdimmember?
     */
    public boolean isMember()
    {
        return member;
    }
    
    /**
     * get the dimension number for this member
     */
    public int getDimNo()
    {
        if (member)
        {
            // The dimension number is held in the top 5 bits of the attribute word; the unsigned
            // shift keeps it non-negative, e.g. 0x18000000 >>> 27 = 3.
            return (attributes >>> 27);
        }
        else
        {
            return 0;
        }
    }

    /**
     * is this member a dimension top?
     */
    public boolean isDimTop()
    {
        if (member)
        {
            return ((attributes & 0x0001) > 0);
        }
        else
        {
            return false;
        }
    }

    /**
     * is this an attribute member?
     */
    public boolean isAttribute()
    {
        if (member)
        {
            return ((attributes & 0x0200) > 0);
        }
        else
        {
            return false;
        }
    }

}
