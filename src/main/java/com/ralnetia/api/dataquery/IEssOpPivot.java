package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The pivot operation: moves a member cell's dimension to the other axis, or to a destination
 * cell.
 */
public interface IEssOpPivot extends IEssOperation {

    /**
     * This form gives only the source cell. The four-argument form adds a second cell.
     */
    void set(int row, int column) throws EssException;

    void set(int row, int column, int endRow, int endColumn) throws EssException;
}
