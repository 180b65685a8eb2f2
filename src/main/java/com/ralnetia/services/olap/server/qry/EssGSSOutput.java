package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.main.EssIntArrayList;

/**
 * Output state of a spreadsheet grid operation: the limits and positions of the result grid,
 * the input rows and columns that go to the output, and the error found, if any.
 */
class EssGSSOutput
{
    short m_usVersion;

    boolean m_fData;

    /**
     * Error code and its argument when the output does not fit; 0 when there is none.
     */
    int m_lErrCode;
    int m_lErrArg;

    /**
     * EssKROnlyOp sets these from the grid connection's maximum rows and columns.
     */
    int m_lMaxRowOut;
    int m_lMaxColOut;
    /**
     * EssKROnlyOp sets this to 250000.
     */
    int m_lMaxProcRow;
    int m_lOutMaxCols;

    /**
     * First row and column of the grid in the input table.
     */
    int m_lRealRow;
    int m_lRealCol;

    int m_ulBaseColAdjust;

    /**
     * Input rows and columns kept in the output, in output order.
     */
    EssIntArrayList m_rowlist;
    EssIntArrayList m_collist;
}
