package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The keep only operation on the cells of a cube view's grid.
 */
public interface IEssOpKeepOnly extends IEssOperation {

    /**
     * rowCount and columnCount are counts, not end ids.
     */
    void addRange(int rowStart, int columnStart, int rowCount, int columnCount) throws EssException;
}
