package com.ralnetia.beans.grid;

import com.ralnetia.api.dataquery.IEssDataCell;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.dataquery.IEssMemberCell;

/**
 * Makes the grid views and cells a grid builds its contents from.
 */
public interface IGridCellFactory
{
    /**
     * Gives a grid view of the given size, into which cells from the other methods are put.
     */
    public IEssGridView createGridCells(int numRows, int numColumns);
    public IEssDataCell createBlankCell();
    /**
     * A missing cell and a blank cell are made by separate methods, so callers must pick one.
     */
    public IEssDataCell createMissingCell();
    public IEssDataCell createDataCell(double value);
    public IEssMemberCell createMemberCell(String content);
}
