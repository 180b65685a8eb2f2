package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssGDataRange;

/**
 * Parse state of a spreadsheet grid: the column tree (m_pRoot), the row tree (m_pRowRoot) and
 * the text cells, with the per-dimension tables filled while the grid is read.
 */
class EssGSSTreeInfo
{
    EssSSTree m_pRoot;
    EssSSTree m_pRowRoot;
    EssSSTree m_pTextRoot;

    /**
     * Nodes last added while the grid is read.
     */
    EssSSTree m_pCurNode;
    EssSSTree m_pCurRow;
    EssSSTree m_pCurRowNode;
    EssSSTree m_pCurTextNode;
    EssSSTree m_pPrevRow;

    int m_lCurRow;
    int m_lCurCol;
    int m_lDataRow;
    int m_lDataCol;
    int m_lFirstMemberRow;
    int m_lFirstMemberCol;
    /**
     * -1 until a title row is found; resetTableToDataRow sets it back to -1 when it lies below the
     * first column-tree row.
     */
    int m_lTitleRow;
    int m_lMaxCol;
    /**
     * SSExtract copies the input's as-is maximum row here.
     */
    int m_lpfMaxRow;

    EssGDataRange[] m_pRange;
    /**
     * EssKROnlyOp sets this to 1 whatever the length of m_pRange.
     */
    int m_wRangeItems;

    boolean m_fAttribMbrs;

    /**
     * Per dimension (indexed by dimension number - 1).
     */
    int[] m_cmi;
    int[] m_auxcmi;
    int[] m_pMemRow;
    int[] m_pMemOrgCol;
    boolean[] m_pfColumn;
    int[] m_pLowGen;
    int[] m_pHighGen;
    int[] m_pOutRowDimIndex;
}
