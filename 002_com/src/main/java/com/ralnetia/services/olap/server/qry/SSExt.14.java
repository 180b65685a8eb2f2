package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

public class SSExt {

    private EssGSSTreeInfo2 m_pSSInfo;
    private EssGSSInput m_pInSSInfo;
    private SSETree m_ssetree;

    /**
     * Flags shared between the zoom passes. The zoom-out passes set m_fChangeDueToZoomOutCols and
     * m_fChangeDueToZoomOutRows.
     */
    static class ssZoomOpFuncVars
    {
        boolean m_fChangeDueToZoomIn;
        boolean m_fChangeDueToZoomInCols;
        boolean m_fChangeDueToOp;
        boolean m_fImplZoomRangesSet;
        EssGDataRange m_ppLocalRange[];
        int m_usLocalRangeCount;
        boolean m_fZoomed;
        boolean m_fChangeDueToZoomOutCols;
        boolean m_fChangeDueToZoomOutRows;

    }

    /**
     * Collapses each row member that falls in the given ranges: its sibling members in the same
     * branch are removed with their subtrees, later rows move up, and the member's info becomes
     * its parent's when its generation is above 1.
     */
    private int zoomOutOnRows(int usLevels,
                              int etmFlags,
                              int o2pRanges[][],
                              EssGDataRange ppRange[],
                              int usRangeCount,
                              ssZoomOpFuncVars local)
                              throws EssGServerException
    {
        boolean fChanged = false;
        int lRC = 0;
        boolean fFound = false;
        int lIndex = 0;
        int lDistance = 0;
        int lPadding = 0;
        boolean fContinue = false;
        EssSSTree2 ptrSSNode = m_pSSInfo.m_pRowRoot;
        EssSSTree2 lpLevelRoot = m_pSSInfo.m_pRowRoot;
        EssSSTree2 lpSibling = ptrSSNode;
        EssSSTree2 lpFirst = ptrSSNode;
        EssSSTree2 lpCurrMbrs = ptrSSNode;
        EssSSTree2 pCSib = ptrSSNode;
        EssSSTree2 pTmp = ptrSSNode;
        EssSSTree2 pTop = ptrSSNode;
        EssSSTree2 pBottom = ptrSSNode;
        EssSSTree2 lpCmbs = ptrSSNode;
        EssSSTree2 lpCmbsLast = ptrSSNode;
        EssSSTree2 lpCmbsNext = ptrSSNode;
        EssSSTree2 lpTmp = ptrSSNode;
        int i;
        int usGener = 0;
        try
        {
            // Walks one sibling chain at a time, then moves to the first child of the current
            // level root. The walk ends when a chain runs out and the level root is null or has no
            // child.
            do
            {
                if(lpSibling == null)
                    break;
                fFound = false;
                if(memberInRange(lpSibling, o2pRanges, ppRange, 0, usRangeCount, lpSibling.isMember()))
                    fFound = true;
                // A top-level row node matches only if it also matches ppRange when tested without
                // o2pRanges.
                if(lpSibling.m_lpParent == null && fFound)
                {
                    fFound = false;
                    if(memberInRange(lpSibling, null, ppRange, 0, usRangeCount, lpSibling.isMember()))
                        fFound = true;
                }
                if(fFound)
                {
                    lpCurrMbrs = lpFirst = lpSibling;
                    usGener = lpSibling.getGener();
                    // Walk back to the first sibling of the same branch at this generation or deeper
                    for(; lpFirst.m_lpPrevSib != null && lpFirst.m_lpPrevSib.isMember() && sameAncestor(lpFirst.m_lpPrevSib, lpSibling.m_lpParent, false) && lpFirst.m_lpPrevSib.getGener() >= usGener && m_ssetree.sameBranch(lpFirst.m_lpPrevSib, lpSibling); lpFirst = lpFirst.m_lpPrevSib)
                        ;
                    if((etmFlags & 0x8000) > 0)
                    {
                        // Finds the last node of the block. This can go past the generation limit
                        // to take in a sibling whose info equals the parent of the current member.
                        for(pTmp = lpFirst; pTmp.m_lpSibling != null && pTmp.m_lpSibling.isMember() && sameAncestor(pTmp.m_lpSibling, lpSibling.m_lpParent, false) && (pTmp.m_lpSibling.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_lpSibling.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp.m_lpSibling, lpSibling); pTmp = pTmp.m_lpSibling)
                            ;
                        pTop = (lpCmbs = topLeftDescendant(lpFirst));
                        pBottom = bottomRightDescendant(pTmp, topLeftDescendant(pTmp));
                        lpCmbsLast = (lpCmbsNext = pBottom.m_lpSibling);
                        int lTStart = pTop.m_lRow + pTop.m_lDeltaRow;
                        int lTEnd = pBottom.m_lRow + pBottom.m_lDeltaRow;
                        // When pTmp has descendants, the block ends one row before the next
                        // member, or at m_lAsIsMaxRow - 1 when no member follows.
                        if(pTmp != pBottom)
                            if(lpCmbsNext != null && lpCmbsNext.isMember() && lpCmbsNext.m_lRow - pBottom.m_lRow >= 1)
                                lTEnd = (lpCmbsNext.m_lRow + lpCmbsNext.m_lDeltaRow) - 1;
                            else
                                lTEnd = (m_pInSSInfo.m_lAsIsMaxRow - 1) + 0;
                        lpCmbs = topLeftDescendant(lpCurrMbrs);
                        lpCmbsLast = bottomRightDescendant(lpCurrMbrs, lpCmbs);
                        int lHeight = (lpCmbsLast.m_lRow - lpCmbs.m_lRow) + 1;
                        // When the member has descendants, its height runs up to the next member's
                        // row, so blank rows in between are counted.
                        if(lpCurrMbrs != lpCmbs)
                            if(lpCmbsLast.m_lpSibling != null && lpCmbsLast.m_lpSibling.isMember() && lpCmbsLast.m_lpSibling.m_lRow - lpCmbsLast.m_lRow >= 1)
                                lHeight = lpCmbsLast.m_lpSibling.m_lRow - lpCmbs.m_lRow;
                            else
                                lHeight = m_pInSSInfo.m_lAsIsMaxRow - lpCmbs.m_lRow;
                        int lTempIndex = 0;
                        // The body runs once, since i always ends past lTEnd. m_lpfMaxRow drops by
                        // the block rows outside the current member. Example: a block of rows
                        // 5..14 and a member at rows 7..9 (height 3) give 2 leading rows plus 14 +
                        // 1 - 10 = 5 trailing rows, so 7 rows come off.
                        for(i = lTStart; i <= lTEnd; i++)
                        {
                            lPadding = 0;
                            if(lTStart != lpCmbs.m_lRow + lpCmbs.m_lDeltaRow && i == lTStart)
                            {
                                lPadding = (lpCmbs.m_lRow + lpCmbs.m_lDeltaRow) - lTStart;
                                lTempIndex = i;
                                m_pSSInfo.m_lpfMaxRow += -lPadding;
                                if(lPadding > 0)
                                    fChanged = true;
                                i += lPadding;
                            }
                            i += lHeight;
                            if(i <= lTEnd)
                            {
                                lPadding = (lTEnd + 1) - i;
                                lTempIndex = i;
                                m_pSSInfo.m_lpfMaxRow += -lPadding;
                                lIndex++;
                                if(lPadding > 0)
                                    fChanged = true;
                                i += lPadding;
                            }
                        }

                    }
                    pTmp = lpFirst;
                    fContinue = true;
                    // Removes siblings in the member's branch whose generation is at least
                    // usGener, or whose info is its parent. It stops after removing the parent
                    // node, or at a shallower member that is not the parent.
                    while(pTmp != null && pTmp.isMember() && sameAncestor(pTmp, lpSibling.m_lpParent, false) && (pTmp.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp, lpSibling) && fContinue)
                    {
                        // The matched member itself stays; below, its info is replaced instead.
                        if(pTmp == lpSibling)
                        {
                            pTmp = pTmp.m_lpSibling;
                            continue;
                        }
                        EssSSOtlMemberInfo ssmParent = m_ssetree.getParent(lpCurrMbrs.m_info);
                        // A shallower member other than the parent ends the walk without being
                        // removed.
                        if(pTmp.isMember() && usGener > pTmp.getGener() && !EssSSTree2.compareMemInfos(pTmp.m_info, ssmParent))
                        {
                            pTmp = pTmp.m_lpSibling;
                            fContinue = false;
                            continue;
                        }
                        fContinue = !EssSSTree2.compareMemInfos(pTmp.m_info, ssmParent);
                        // The successor is captured before the node is detached and destroyed, so
                        // the walk can continue from it.
                        EssSSTree2 ptrHold = pTmp.m_lpSibling;
                        // Head pointers move to the successor so that neither the parent nor the
                        // row root is left pointing at a destroyed node.
                        if(pTmp.m_lpParent != null && pTmp.m_lpParent.m_lpNextDim == pTmp)
                            pTmp.m_lpParent.m_lpNextDim = pTmp.m_lpSibling;
                        if(pTmp.m_lpParent == null && m_pSSInfo.m_pRowRoot == pTmp)
                            m_pSSInfo.m_pRowRoot = pTmp.m_lpSibling;
                        // Goes down to the innermost dimension, then counts the leaf nodes under
                        // pTmp. The count is negative: three leaves give lDistance = -3.
                        for(pCSib = pTmp; pCSib.m_lpNextDim != null; pCSib = pCSib.m_lpNextDim)
                            ;
                        for(lDistance = 0; pCSib != null && pCSib.isMember() && sameAncestor(pCSib, pTmp, false); lDistance--)
                        {
                            lpTmp = pCSib;
                            pCSib = pCSib.m_lpSibling;
                        }

                        if((etmFlags & 0x8000) > 0)
                        {
                            pTop = topLeftDescendant(pTmp);
                            pBottom = bottomRightDescendant(pTmp, pTop);
                            // Span in rows, plus the blank rows before the next member when pTmp
                            // has descendants. Example: pTop at row 10, pBottom at 12 and the next
                            // member at 15 give 3 + 2 = 5.
                            lDistance = (pBottom.m_lRow - pTop.m_lRow) + 1;
                            if(pTmp != pTop)
                                if(pBottom.m_lpSibling != null && pBottom.m_lpSibling.isMember() && pBottom.m_lpSibling.m_lRow - pBottom.m_lRow >= 1)
                                    lDistance += (pBottom.m_lpSibling.m_lRow - pBottom.m_lRow) - 1;
                                else
                                    lDistance += (m_pInSSInfo.m_lAsIsMaxRow - pBottom.m_lRow) - 1;
                        }
                        // Keeps the level root off the destroyed node, so the step to the next
                        // dimension still has a live start.
                        if(pTmp == lpLevelRoot)
                            lpLevelRoot = pTmp.m_lpSibling;
                        // lDistance is positive in the span case and negative in the leaf-count
                        // case. Either way, later rows shift up.
                        if((etmFlags & 0x8000) > 0)
                            changeRowInfo(pTmp, pTmp.m_lRow + pTmp.m_lDeltaRow, -lDistance, false, false);
                        else
                            changeRowInfo(pTmp, pTmp.m_lRow + pTmp.m_lDeltaRow, lDistance, false, false);
                        destroySubTree(pTmp);
                        pTmp = ptrHold;
                    }
                    // A generation-1 member keeps its own info.
                    if(lpCurrMbrs.getGener() > 1)
                        lpCurrMbrs.m_info = m_ssetree.getParent(lpCurrMbrs.m_info);
                }
                lpSibling = lpSibling.m_lpSibling;
                if(lpSibling != null)
                    continue;
                // End of this level: continue with the next dimension
                if(lpLevelRoot != null)
                {
                    lpSibling = lpLevelRoot.m_lpNextDim;
                    lpLevelRoot = lpSibling;
                    lpCurrMbrs = lpSibling;
                }
            } while(true);
        }
        catch(EssOtlServerException e)
        {
            // Outline errors are rethrown as grid errors with the same code, level and message.
            throw new EssGServerException(e.code, e.level, e.getErrorMessage());
        }
        // Set only when the walk ends normally.
        local.m_fChangeDueToZoomOutRows = fChanged;
        return lRC;
    }

    /**
     * Column version of the zoom-out pass. It also shifts row items by the same distance as the
     * columns, so both stay in line.
     */
    int zoomOutOnCols(int usLevels,
                      int etmFlags,
                      int o2pRanges[][],
                      EssGDataRange ppRange[],
                      int usRangeCount,
                      ssZoomOpFuncVars local)
                      throws EssGServerException
    {
        boolean fChanged = false;
        int lRC = 0;
        String sServiceName = "zoomOutOnCols";
        int lIndex = 0;
        int lDistance = 0;
        int lPadding = 0;
        boolean fContinue = false;
        EssSSTree2 ptrSSNode = m_pSSInfo.m_pRoot;
        EssSSTree2 lpLevelRoot = m_pSSInfo.m_pRoot;
        EssSSTree2 lpSibling = ptrSSNode;
        EssSSTree2 lpFirst = ptrSSNode;
        EssSSTree2 lpCurrMbrs = ptrSSNode;
        EssSSTree2 pCSib = ptrSSNode;
        EssSSTree2 pTmp = ptrSSNode;
        EssSSTree2 pTop = ptrSSNode;
        EssSSTree2 pBottom = ptrSSNode;
        EssSSTree2 lpCmbs = ptrSSNode;
        EssSSTree2 lpCmbsLast = ptrSSNode;
        EssSSTree2 lpCmbsNext = ptrSSNode;
        int i;
        int usGener = 0;
        try
        {
            do
            {
                if(lpSibling == null)
                    break;
                if(memberInRange(lpSibling, o2pRanges, ppRange, 0, usRangeCount, lpSibling.isMember()))
                {
                    // A member on the title row is collapsed in place: its info becomes its
                    // parent's and no siblings are removed.
                    if(lpSibling.m_lRow == m_pSSInfo.m_lTitleRow)
                    {
                        if(lpSibling.getGener() > 1)
                            lpSibling.m_info = m_ssetree.getParent(lpSibling.m_info);
                    } else
                    {
                        lpCurrMbrs = lpFirst = lpSibling;
                        usGener = lpSibling.getGener();
                        // Walk back to the first sibling of the same branch at this generation or deeper
                        for(; lpFirst.m_lpPrevSib != null && lpFirst.m_lpPrevSib.isMember() && sameAncestor(lpFirst.m_lpPrevSib, lpSibling.m_lpParent, false) && lpFirst.m_lpPrevSib.getGener() >= usGener && m_ssetree.sameBranch(lpFirst.m_lpPrevSib, lpSibling); lpFirst = lpFirst.m_lpPrevSib)
                            ;
                        if((etmFlags & 0x8000) > 0)
                        {
                            for(pTmp = lpFirst; pTmp.m_lpSibling != null && pTmp.m_lpSibling.isMember() && sameAncestor(pTmp.m_lpSibling, lpSibling.m_lpParent, false) && (pTmp.m_lpSibling.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_lpSibling.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp.m_lpSibling, lpSibling); pTmp = pTmp.m_lpSibling)
                                ;
                            pTop = (lpCmbs = topLeftDescendant(lpFirst));
                            pBottom = bottomRightDescendant(pTmp, topLeftDescendant(pTmp));
                            lpCmbsLast = (lpCmbsNext = pBottom.m_lpSibling);
                            // Columns carry no delta here; positions come from m_lCol alone.
                            int lTStart = pTop.m_lCol;
                            int lTEnd = pBottom.m_lCol;
                            if(pTmp != pBottom)
                                if(lpCmbsNext != null && lpCmbsNext.isMember() && lpCmbsNext.m_lCol - pBottom.m_lCol >= 1)
                                    lTEnd = lpCmbsNext.m_lCol - 1;
                                else
                                    lTEnd = (m_pInSSInfo.m_lAsIsMaxCol - 1) + 0;
                            lpCmbs = topLeftDescendant(lpCurrMbrs);
                            lpCmbsLast = bottomRightDescendant(lpCurrMbrs, lpCmbs);
                            int lWidth = (lpCmbsLast.m_lCol - lpCmbs.m_lCol) + 1;
                            if(lpCurrMbrs != lpCmbs)
                                if(lpCmbsLast.m_lpSibling != null && lpCmbsLast.m_lpSibling.isMember() && lpCmbsLast.m_lpSibling.m_lCol - lpCmbsLast.m_lCol >= 1)
                                    lWidth = lpCmbsLast.m_lpSibling.m_lCol - lpCmbs.m_lCol;
                                else
                                    lWidth = m_pInSSInfo.m_lAsIsMaxCol - lpCmbs.m_lCol;
                            int lTempIndex = 0;
                            // As in the row pass, the body runs once. Here it only records whether
                            // padding exists.
                            for(i = lTStart; i <= lTEnd; i++)
                            {
                                lPadding = 0;
                                if(lTStart != lpCmbs.m_lCol && i == lTStart)
                                {
                                    lPadding = lpCmbs.m_lCol - lTStart;
                                    lTempIndex = i;
                                    lIndex++;
                                    if(lPadding > 0)
                                        fChanged = true;
                                    i += lPadding;
                                }
                                i += lWidth;
                                if(i <= lTEnd)
                                {
                                    lTempIndex = i - lPadding;
                                    lPadding = (lTEnd + 1) - i;
                                    lIndex++;
                                    if(lPadding > 0)
                                        fChanged = true;
                                    i += lPadding;
                                }
                            }

                        }
                        pTmp = lpFirst;
                        fContinue = true;
                        while(pTmp != null && pTmp.isMember() && sameAncestor(pTmp, lpSibling.m_lpParent, false) && (pTmp.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp, lpSibling) && fContinue)
                        {
                            if(pTmp == lpSibling)
                            {
                                pTmp = pTmp.m_lpSibling;
                                continue;
                            }
                            if(pTmp.isMember() && usGener > pTmp.getGener() && !EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info)))
                            {
                                pTmp = pTmp.m_lpSibling;
                                fContinue = false;
                                continue;
                            }
                            fContinue = !EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info));
                            EssSSTree2 ptrHold = pTmp.m_lpSibling;
                            // Unlinks the node from both directions of the sibling list before its
                            // subtree is destroyed.
                            if(pTmp.m_lpPrevSib != null)
                                pTmp.m_lpPrevSib.m_lpSibling = pTmp.m_lpSibling;
                            if(pTmp.m_lpSibling != null)
                                pTmp.m_lpSibling.m_lpPrevSib = pTmp.m_lpPrevSib;
                            // false when the removed node was the first child of its parent
                            boolean fCurrHead = true;
                            if(pTmp.m_lpParent != null && pTmp.m_lpParent.m_lpNextDim == pTmp)
                            {
                                pTmp.m_lpParent.m_lpNextDim = pTmp.m_lpSibling;
                                fCurrHead = false;
                            }
                            if(pTmp.m_lpParent == null && m_pSSInfo.m_pRoot == pTmp)
                                m_pSSInfo.m_pRoot = pTmp.m_lpSibling;
                            for(pCSib = pTmp; pCSib.m_lpNextDim != null; pCSib = pCSib.m_lpNextDim);
                            for(lDistance = 0; pCSib != null && pCSib.isMember() && sameAncestor(pCSib, pTmp, false); lDistance--)
                            {
                                pCSib = pCSib.m_lpSibling;
                            }

                            if((etmFlags & 0x8000) > 0)
                            {
                                pTop = topLeftDescendant(pTmp);
                                pBottom = bottomRightDescendant(pTmp, pTop);
                                lDistance = (pBottom.m_lCol - pTop.m_lCol) + 1;
                                if(pTmp != pTop)
                                    if(pBottom.m_lpSibling != null && pBottom.m_lpSibling.isMember() && pBottom.m_lpSibling.m_lCol - pBottom.m_lCol > 1)
                                        lDistance += (pBottom.m_lpSibling.m_lCol - pBottom.m_lCol) - 1;
                                    else
                                        lDistance += (m_pInSSInfo.m_lAsIsMaxCol - pBottom.m_lCol) - 1;
                            }
                            if((etmFlags & 0x8000) > 0)
                            {
                                // fCurrHead tells changeColInfo whether the removed node was the
                                // first child of its parent.
                                changeColInfo(pTmp, pTmp.m_lCol + pTmp.m_lDeltaCol, -lDistance, m_pSSInfo.m_lTitleRow, fCurrHead, false);
                                // Row items are shifted by the same signed distance as the
                                // columns.
                                shiftRowItems2(pTmp, -lDistance, m_pSSInfo.m_pRowRoot);
                            } else
                            {
                                changeColInfo(pTmp, pTmp.m_lCol + pTmp.m_lDeltaCol, lDistance, m_pSSInfo.m_lTitleRow, fCurrHead, false);
                                shiftRowItems2(pTmp, lDistance, m_pSSInfo.m_pRowRoot);
                            }
                            if(pTmp == lpLevelRoot)
                                lpLevelRoot = pTmp.m_lpSibling;
                            destroySubTree(pTmp);
                            pTmp = ptrHold;
                        }

                        if(lpCurrMbrs.getGener() > 1)
                            lpCurrMbrs.m_info = m_ssetree.getParent(lpCurrMbrs.m_info);
                    }
                }
                lpSibling = lpSibling.m_lpSibling;
                if(lpSibling != null)
                    continue;
                // End of this level: continue with the next dimension
                if(lpLevelRoot != null)
                {
                    lpSibling = lpLevelRoot.m_lpNextDim;
                    lpLevelRoot = lpSibling;
                    lpCurrMbrs = lpSibling;
                }
            } while(true);
            // Realign the top-level column members with the start of the next dimension
            if(m_pSSInfo.m_pRoot != null && (m_pSSInfo.m_pRoot.m_lpSibling == null || m_pSSInfo.m_pRoot.getDimNo() != m_pSSInfo.m_pRoot.m_lpSibling.getDimNo()) && m_pSSInfo.m_pRoot.m_lpNextDim != null && m_pSSInfo.m_pRoot.m_lpNextDim.m_lpSibling == null && m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol > m_pSSInfo.m_pRoot.m_lpNextDim.m_lCol + m_pSSInfo.m_pRoot.m_lpNextDim.m_lDeltaCol)
            {
                // Moves every top-level sibling by the same offset, so that the root lands on the
                // next dimension's column. Example: a root at 8, the next dimension at 3 and a
                // sibling at 10 give 3 + 10 - 8 = 5. The deltas are cleared because the offset is
                // now in m_lCol.
                int lOld = m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol;
                for(EssSSTree2 pTmpSib = m_pSSInfo.m_pRoot; pTmpSib != null; pTmpSib = pTmpSib.m_lpSibling)
                {
                    pTmpSib.m_lCol = m_pSSInfo.m_pRoot.m_lpNextDim.m_lCol + m_pSSInfo.m_pRoot.m_lpNextDim.m_lDeltaCol + (pTmpSib.m_lCol + pTmpSib.m_lDeltaCol) - lOld;
                    pTmpSib.m_lDeltaCol = 0;
                }
            }
            local.m_fChangeDueToZoomOutCols = fChanged;
        }
        catch(EssOtlServerException e)
        {
            throw new EssGServerException(e.code, e.level, e.getErrorMessage());
        }
        return lRC;
    }

    int performZoomOut(int usLevels,
                       int etmFlags,
                       int o2pRanges[][],
                       EssGDataRange ppRange[],
                       int usRangeCount)
                       throws EssGServerException
    {
        int lRC = 0;
        ssZoomOpFuncVars local = new ssZoomOpFuncVars();
        String sServiceName = "performZoomOut";
        // Columns are processed before rows. The row pass runs only when the column pass returned
        // 0.
        lRC = zoomOutOnCols(usLevels, etmFlags, o2pRanges, ppRange, usRangeCount, local);
        boolean localtmp = local.m_fChangeDueToZoomOutCols;
        if(lRC == 0)
            lRC = zoomOutOnRows(usLevels, etmFlags, o2pRanges, ppRange, usRangeCount, local);
        localtmp = local.m_fChangeDueToZoomOutRows;
        return 0;
    }
}
