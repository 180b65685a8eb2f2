package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssGDataRange;

/**
 * Parse state of a spreadsheet grid: the column tree (m_pRoot), the row tree (m_pRowRoot) and
 * the text cells, with the per-dimension tables filled while the grid is read.
 */
class EssGSSTreeInfo2
{
    EssSSTree2 m_pRoot;
    EssSSTree2 m_pRowRoot;
    EssSSTree2 m_pTextRoot;

    /**
     * Nodes last added while the grid is read.
     */
    EssSSTree2 m_pCurNode;
    EssSSTree2 m_pCurRow;
    EssSSTree2 m_pCurRowNode;
    EssSSTree2 m_pCurTextNode;
    EssSSTree2 m_pPrevRow;

    int m_lCurRow;
    int m_lCurCol;
    int m_lDataRow;
    int m_lDataCol;
    int m_lFirstMemberRow;
    int m_lFirstMemberCol;
    int m_lTitleRow;
    int m_lMaxCol;
    int m_lpfMaxRow;

    /**
     * This field and those down to m_pDangleList have no counterpart in EssGSSTreeInfo. The
     * remaining fields match it, but with EssSSTree2 nodes.
     */
    int m_lMaxRow;

    /**
     * Start of the column tree and of the row tree in the grid.
     */
    int m_coltreestartcol;
    int m_rowtreestartrow;

    /**
     * Calculated members handed out one by one; m_wCalcMember counts those already returned.
     */
    EssSSOtlMemberInfo[] m_pCalc;
    int m_wCalcItems;
    int m_wCalcMember;

    SSExt.SSTreeDangle m_pDangleList;

    EssGDataRange[] m_pRange;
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
