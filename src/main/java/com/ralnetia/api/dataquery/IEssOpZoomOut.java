package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The zoom out operation on the cells of a cube view's grid.
 */
public interface IEssOpZoomOut extends IEssOperation {

    /**
     * rowCount and columnCount are counts, not end ids.
     */
    void addRange(int rowStart, int columnStart, int rowCount, int columnCount) throws EssException;
}
