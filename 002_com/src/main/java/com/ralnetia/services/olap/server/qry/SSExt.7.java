package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

public class SSExt {

    private EssGSSTreeInfo2 m_pSSInfo;

    private EssGSSInput m_pInSSInfo;

    private int m_ndim;

    private EssGDataRange[] m_ActionRange;

    private int m_wRangeCount;

    private boolean m_fKeepSibling;

    private boolean m_fKeepThis;

    /**
     * Appends a text cell only when (lRow, lCol) comes strictly after the current text node in
     * row-major order; a repeated or earlier position is silently ignored, so the text list stays
     * sorted.
     */
    private void addSSText(int lRow, int lCol, EssGValue dataValue) throws EssGServerException {
        if (m_pSSInfo.m_pCurTextNode == null || m_pSSInfo.m_pCurTextNode.m_lRow < lRow
                || m_pSSInfo.m_pCurTextNode.m_lRow == lRow && m_pSSInfo.m_pCurTextNode.m_lCol < lCol) {
            EssSSTree2 tmpNode = new EssSSTree2();

            tmpNode.m_lRow = lRow;
            tmpNode.m_lCol = lCol;
            tmpNode.m_dataValue = dataValue;
            tmpNode.getDimNo();

            // Tracks report width relative to the input start column: lCol 5 with start column 2
            // gives a width of 4.
            if ((lCol + 1 - m_pInSSInfo.m_lStartCol) > m_pSSInfo.m_lMaxCol)
                m_pSSInfo.m_lMaxCol = lCol + 1 - m_pInSSInfo.m_lStartCol;

            if (m_pSSInfo.m_pTextRoot != null) {
                m_pSSInfo.m_pCurTextNode.m_lpSibling = tmpNode;
                m_pSSInfo.m_pCurTextNode = tmpNode;
            } else {
                m_pSSInfo.m_pTextRoot = tmpNode;
                m_pSSInfo.m_pCurTextNode = tmpNode;
            }
        }
    }

    /**
     * Places a row-header member into the row tree; lFirstMemberRow is compared with node columns
     * throughout, so it acts as the member's column position.
     */
    private void addSSRowMember(int lRow, int lFirstMemberRow, EssGValue dataValue,
            EssSSOtlMemberInfo pI) throws EssGServerException {
        EssSSTree2 tmpS = null;
        EssSSTree2 tmpN = null;

        EssSSTree2 tmpNode = new EssSSTree2(dataValue, pI, lRow, lFirstMemberRow);

        if (m_pSSInfo.m_pRowRoot == null)
            m_pSSInfo.m_pRowRoot = tmpNode;

        int dimNo = tmpNode.getDimNo();

        // Dimension numbers are 1-based, so they index the per-dimension arrays at dimNo - 1.
        m_pSSInfo.m_cmi[dimNo - 1] = (int) pI.getMemNumber();

        if (m_pSSInfo.m_lFirstMemberRow < 0)
            m_pSSInfo.m_lFirstMemberRow = lFirstMemberRow;

        // Each dimension keeps the position of its first row member; a later member of that
        // dimension at another position, or of a dimension already on the columns, is rejected.
        if (m_pSSInfo.m_pMemRow[dimNo - 1] < 0)
            m_pSSInfo.m_pMemRow[dimNo - 1] = lFirstMemberRow;
        else {
            if (m_pSSInfo.m_pfColumn[dimNo - 1])
                throw new EssGServerException(1020023L, 4L,
                        "Currently, multiple reports per retrieval is not supported.");

            if (m_pSSInfo.m_pMemRow[dimNo - 1] != lFirstMemberRow)
                throw new EssGServerException(new EssMessage(1020022, 4,
                        (String) dataValue.getValue(), null));
        }

        if (m_pSSInfo.m_pCurRowNode == null) {

        } else if (m_pSSInfo.m_pCurRowNode.m_lRow == lRow) {
            if (m_pSSInfo.m_pCurRowNode.m_lpNextDim == null) {
                if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib != null) {
                    EssSSTree2 tmp;

                    tmp = m_pSSInfo.m_pCurRowNode.m_lpPrevSib;

                    // Repeats the row's earlier next-dimension members onto this row, by
                    // recursion, until reaching one at or beyond the new node's column.
                    while (true) {
                        if (tmp.m_lpNextDim == null
                                || tmp.m_lpNextDim.m_lCol >= tmpNode.m_lCol) {
                            break;
                        }
                        tmp = tmp.m_lpNextDim;

                        while (tmp.m_lpSibling != null)
                            tmp = tmp.m_lpSibling;

                        addSSRowMember(tmpNode.m_lRow, tmp.m_lCol, tmp.m_dataValue, tmp.m_info);

                        m_pSSInfo.m_pCurRowNode.m_fInternal = true;

                        if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib == null)
                            break;

                        tmp = m_pSSInfo.m_pCurRowNode.m_lpPrevSib;
                    }

                    // The previous sibling has no next dimension, so it and any parents left
                    // without children are unlinked from their sibling chains.
                    if (tmp.m_lpNextDim == null) {
                        tmpN = tmp;
                        do {
                            if (tmpN.m_lpPrevSib != null)
                                tmpN.m_lpPrevSib.m_lpSibling = tmpN.m_lpSibling;

                            if (tmpN.m_lpSibling != null)
                                tmpN.m_lpSibling.m_lpPrevSib = tmpN.m_lpPrevSib;

                            if (tmpN == m_pSSInfo.m_pRowRoot)
                                m_pSSInfo.m_pRowRoot = tmpN;

                            EssSSTree2 parent = tmpN.m_lpParent;
                            if (parent != null) {
                                if (parent.m_lpNextDim == tmpN) {
                                    if (tmpN.m_lpSibling == null
                                            || tmpN.m_lpSibling.m_lpParent != parent) {
                                        tmpN = parent;
                                        continue;
                                    }
                                    tmpN.m_lpParent.m_lpNextDim = tmpN.m_lpSibling;
                                    break;
                                }
                            }
                            break;
                        } while (tmpN != null);
                    }
                }

                m_pSSInfo.m_pCurRowNode.m_lpNextDim = tmpNode;
                tmpNode.m_lpParent = m_pSSInfo.m_pCurRowNode;

                // Walks the next-dimension chain from the root to the first node whose column is
                // not left of the new member.
                for (tmpS = m_pSSInfo.m_pRowRoot; tmpS != null && tmpS.m_lCol < lFirstMemberRow; tmpS = tmpS.m_lpNextDim) {

                }

                // Appends the new node to the end of the sibling chain at its column, unless it is
                // already that last node.
                if (tmpS != null && tmpS.m_lCol == lFirstMemberRow) {
                    while (tmpS.m_lpSibling != null)
                        tmpS = tmpS.m_lpSibling;

                    if (tmpS != tmpNode) {
                        tmpS.m_lpSibling = tmpNode;
                        tmpNode.m_lpPrevSib = tmpS;
                    }
                }
            } else {

                // Finds where the new node fits in the current node's next-dimension chain by
                // column; tmpS keeps the last node left of it for when the chain runs out.
                for (tmpN = tmpNode.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpNextDim; tmpN != null
                        && tmpN.m_lCol < lFirstMemberRow; tmpN = tmpN.m_lpNextDim)
                    tmpS = tmpN;

                if (tmpN == null)
                    tmpN = tmpS;

                if (tmpN.m_lCol == lFirstMemberRow) {
                    tmpN.m_lpSibling = tmpNode;
                    tmpNode.m_lpPrevSib = tmpN;
                } else {
                    tmpNode.m_lpNextDim = tmpN.m_lpNextDim;
                    if (tmpNode.m_lpNextDim != null)
                        tmpNode.m_lpNextDim.m_lpParent = tmpNode;

                    tmpN.m_lpNextDim = tmpNode;
                }
            }
        } else {
            // A new row with the same column as the current node makes the new node a sibling
            // sharing that node's parent.
            if (m_pSSInfo.m_pCurRowNode.m_lCol == lFirstMemberRow) {
                m_pSSInfo.m_pCurRowNode.m_lpSibling = tmpNode;
                tmpNode.m_lpPrevSib = m_pSSInfo.m_pCurRowNode;
                tmpNode.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpParent;
            } else {
                // Otherwise climbs parents until reaching a column at or left of the new member;
                // running out of parents means the heading cannot be placed.
                EssSSTree2 tmp = m_pSSInfo.m_pCurRowNode;
                do {
                    if (tmp == null || tmp.m_lCol <= lFirstMemberRow)
                        break;

                    tmpNode.m_lpParent = tmp;
                    tmp = tmp.m_lpParent;
                } while (true);

                if (tmp == null)
                    throw new EssGServerException(new EssMessage(1020030, 4,
                            (String) dataValue.getValue(), null));

                if (tmp.m_lCol == lFirstMemberRow) {
                    tmp.m_lpSibling = tmpNode;
                    tmpNode.m_lpPrevSib = tmp;
                    tmpNode.m_lpParent = tmp.m_lpParent;
                } else {
                    // The new node is inserted between tmp and its next dimension, which becomes
                    // the new node's child.
                    if (tmp.m_lpNextDim == null || tmp.m_lpNextDim.m_lRow >= tmpNode.m_lRow) {

                        tmpNode.m_lpNextDim = tmp.m_lpNextDim;

                        if (tmpNode.m_lpNextDim != null)
                            tmpNode.m_lpNextDim.m_lpParent = tmpNode;
                        else if (tmp.m_lCol < lFirstMemberRow && tmp.m_lRow < lRow)
                            throw new EssGServerException(1020013L, 4L,
                                    "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.");

                        tmpNode.m_lpParent = tmp;

                        tmp.m_lpNextDim = tmpNode;
                    } else {
                        /* the next dimension starts on an earlier row: repeat this node on the new row first */
                        addSSRowMember(tmpNode.m_lRow, tmp.m_lCol, tmp.m_dataValue, tmp.m_info);

                        m_pSSInfo.m_pCurRowNode.m_lpNextDim = tmpNode;
                        tmpNode.m_lpParent = m_pSSInfo.m_pCurRowNode;

                        tmpS = m_pSSInfo.m_pRowRoot;

                        while (tmpS != null && tmpS.m_lCol < lFirstMemberRow)
                            tmpS = tmpS.m_lpNextDim;

                        if (tmpS != null && tmpS.m_lCol == lFirstMemberRow) {
                            while (tmpS.m_lpSibling != null)
                                tmpS = tmpS.m_lpSibling;

                            if (tmpS != tmpNode) {
                                tmpS.m_lpSibling = tmpNode;
                                tmpNode.m_lpPrevSib = tmpS;
                            }
                        }
                    }
                }
            }
        }

        // The new node becomes the insertion point for the next call, so members must arrive in
        // reading order.
        m_pSSInfo.m_pCurRowNode = tmpNode;

        if ((lFirstMemberRow + 1 - m_pInSSInfo.m_lStartCol) > m_pSSInfo.m_lMaxCol)
            m_pSSInfo.m_lMaxCol = lFirstMemberRow + 1 - m_pInSSInfo.m_lStartCol;

        tmpS = m_pSSInfo.m_pRowRoot;

        while (tmpS != null && tmpS.m_lCol != lFirstMemberRow)
            tmpS = tmpS.m_lpSibling;

    }

    /**
     * Links each node of the current row to the closest node of the previous row by column; nodes
     * of the title row are never chosen by distance.
     */
    private void assignParentChild() {
        EssSSTree2 pCur;
        EssSSTree2 pPrev;
        EssSSTree2 pNext;

        int fTitle;
        pNext = null;

        if (m_pSSInfo.m_pCurRow != m_pSSInfo.m_pPrevRow && m_pSSInfo.m_pPrevRow != null) {
            pCur = m_pSSInfo.m_pCurRow;
            pPrev = m_pSSInfo.m_pPrevRow;

            fTitle = ((m_pSSInfo.m_lTitleRow == pPrev.m_lRow) ? 1 : 0);

            if (pPrev != null)
                pNext = pPrev.m_lpSibling;

            do {
                if (pCur == null)
                    return;

                if (pPrev == null)
                    return;

                // Moves to the next node on the previous row when it lies closer: a node at column
                // 5 with candidates at 1 and 4 moves on, since 4 is nearer than 1. pNext always
                // stays pPrev's next sibling.
                if (fTitle == 0 && pPrev.m_lpSibling != null && Math.abs(pCur.m_lCol - pPrev.m_lCol) > Math.abs(pCur.m_lCol - pNext.m_lCol)) {
                    pPrev = pNext;

                    pNext = pNext.m_lpSibling;

                    continue;
                }
                // Only the first child reached sets the parent's next-dimension link; later
                // children just point back to the parent.
                if (pPrev.m_lpNextDim == null) {
                    pPrev.m_lpNextDim = pCur;
                    pCur.m_lpParent = pPrev;
                } else {
                    pCur.m_lpParent = pPrev;
                }
                pCur = pCur.m_lpSibling;
            } while (true);
        }
    }

    /**
     * A row counts as a title row when members from more than one dimension appear on it; a member
     * number of 0 counts as no member.
     */
    private boolean isTitleRow(EssSSTree2 pRow, int lRow) throws EssGServerException {
        EssSSTree2 pNode = null;

        int ndimMember = 0;

        boolean fReturn;

        for (int i = 0; i < m_ndim; i++)
            m_pSSInfo.m_auxcmi[i] = 0;

        for (pNode = pRow; pNode != null; pNode = pNode.m_lpSibling) {
            if (pNode.isMember()) {
                // Notes a dimension repeated on the row by a node from an earlier row, which is
                // not allowed together with a title row.
                if (ndimMember == 0
                        && m_pSSInfo.m_auxcmi[pNode.getDimNo() - 1] != 0
                        && pNode.m_lRow < lRow) {
                    ndimMember = 1;
                }
                m_pSSInfo.m_auxcmi[pNode.getDimNo() - 1] = pNode.getMemNo();
            }
        }

        int nDim = 0;
        for (int i = 0; i < m_ndim; i++) {
            if (m_pSSInfo.m_auxcmi[i] != 0)
                nDim += 1;
        }

        if (nDim > 1 && ndimMember != 0)
            throw new EssGServerException(1020008L, 4L,
                    "Report mixes title row with multiple members from a single dimension.");
        fReturn = (nDim > 1) ? true : false;
        return fReturn;
    }

    /**
     * Without member lists, tests the node against the first m_wRangeCount action ranges; with
     * them, tests its member number against its dimension's list.
     */
    private boolean memberInRangeOrg(EssSSTree2 pSSTree2, int[][] rgMemRow, boolean fCol) {
        int n;

        if (rgMemRow == null) {
            n = 0;
            for (n = 0; n < m_wRangeCount; n++) {
                if (pSSTree2.m_fImplRange)
                    return fCol;

                if (!pSSTree2.m_fGenerated) {
                    // Range bounds are inclusive: start row 3 with 2 rows covers rows 3 and 4.
                    if (pSSTree2.m_lRow >= m_ActionRange[n].getStartRow()
                            && pSSTree2.m_lRow <= m_ActionRange[n].getStartRow()
                                    + m_ActionRange[n].getNumRows() - 1
                            && pSSTree2.m_lCol >= m_ActionRange[n].getStartColumn()
                            && pSSTree2.m_lCol <= m_ActionRange[n].getStartColumn()
                                    + m_ActionRange[n].getNumColumns() - 1)
                        return fCol;
                } else
                    return false;
            }

            return false;
        } else {
            if (pSSTree2.isMember()) {

                for (int xMem = 0; xMem < m_ndim; xMem++) {
                    if (pSSTree2.getDimNo() == (xMem + 1)) {

                        int[] arraySubRow = rgMemRow[xMem];

                        int x = 0;

                        if (arraySubRow == null || arraySubRow.length == 0)
                            return false;

                        // Member lists hold pairs of member number and latest member number and
                        // end at the array end or at a 0 entry.
                        do {
                            if (x >= arraySubRow.length || arraySubRow[x] == 0)
                                return false;

                            if (pSSTree2.SSIsVTime()) {
                                if (arraySubRow[x + 0] == pSSTree2.getMemNo()
                                        && arraySubRow[x + 1] == pSSTree2.m_pLatest.getMemNumber())
                                    return true;
                            } else if (arraySubRow[x + 0] == pSSTree2.getMemNo())
                                return true;
                            x += 2;
                        } while (true);

                    }
                }

                return false;

            } else
                return false;
        }
    }

    /**
     * Same test as memberInRangeOrg, but only over ranges start to start + wRangeCount - 1 and
     * with the pair index bounded by the list length.
     */
    private boolean memberInRange(EssSSTree2 pSSTree2, int[][] rgMemRow, EssGDataRange[] actionRange, int start, int wRangeCount, boolean fCol) {
        int n;

        if (rgMemRow != null) {
            if (pSSTree2.isMember()) {
                int[] arraySubRow = rgMemRow[pSSTree2.getDimNo() - 1];

                if (arraySubRow == null || arraySubRow.length == 0)
                    return false;

                for (int x = 0; x < arraySubRow.length; x += 2) {
                    if (pSSTree2.SSIsVTime()) {
                        if (arraySubRow[x + 0] == pSSTree2.getMemNo()) {
                            if (x < arraySubRow.length - 1
                                    && pSSTree2.m_pLatest != null
                                    && arraySubRow[x + 1] == pSSTree2.m_pLatest.getMemNumber())
                                return true;
                        }
                    } else {
                        if (arraySubRow[x + 0] == pSSTree2.getMemNo())
                            return true;
                    }
                }
                return false;
            } else
                return false;
        } else if (actionRange != null) {
            for (n = start; n < actionRange.length && n < start + wRangeCount; n++) {
                // Implied-range nodes take the result of fCol, and generated nodes are never in
                // range.
                if (pSSTree2.m_fImplRange)
                    return fCol;

                if (!pSSTree2.m_fGenerated) {
                    if (pSSTree2.m_lRow >= actionRange[n].getStartRow()
                            && pSSTree2.m_lRow <= actionRange[n].getStartRow()
                                    + actionRange[n].getNumRows() - 1
                            && pSSTree2.m_lCol >= actionRange[n].getStartColumn()
                            && pSSTree2.m_lCol <= actionRange[n].getStartColumn()
                                    + actionRange[n].getNumColumns() - 1)
                        return fCol;
                } else
                    return false;
            }

            return false;
        } else
            return false;
    }

    /**
     * Results are left in m_fKeepSibling and m_fKeepThis; the return value is always 0.
     */
    private int memberInKeepRange(EssSSTree2 pSSTree2, int[][] rgMemRow,
            EssGDataRange[] actionRange, int wRangeCount, boolean fCol) {
        int nRel;

        m_fKeepSibling = false;
        m_fKeepThis = true;

        // Column nodes on the title row are always kept.
        if (fCol && (pSSTree2.m_lRow + pSSTree2.m_lDeltaRow == m_pSSInfo.m_lTitleRow)) {
            nRel = 0;
            m_fKeepThis = true;
            return nRel;
        }

        EssSSTree2 pBegin, pNext, pTest;

        // Finds the first and last siblings sharing pSSTree2's parent; pNext then marks the node
        // just past that group.
        for (pBegin = pTest = pSSTree2; (pTest.m_lpPrevSib != null)
                && sameAncestor(pTest.m_lpPrevSib, pSSTree2.m_lpParent, false); pBegin = pTest = pTest.m_lpPrevSib)
            ; /* empty*/

        for (pNext = pTest = pSSTree2; (pTest.m_lpSibling != null)
                && sameAncestor(pTest.m_lpSibling, pSSTree2.m_lpParent, false); pNext = pTest = pTest.m_lpSibling)
            ; /* empty*/

        pNext = pNext.m_lpSibling;

        // Stops at the first group member inside the range, or at the end of the group.
        do {
            if (memberInRange(pBegin, rgMemRow, actionRange, 0, wRangeCount, true))
                m_fKeepSibling = true;

            pBegin = pBegin.m_lpSibling; // get next sibling

            if (pBegin != null) {
                if (pBegin != pNext) {
                    if (m_fKeepSibling == true) // yes, retain it and its
                                                // siblings
                        break;
                } else
                    break;
            } else {
                break;

            }

        } while (true);

        // A node is dropped only when some node of its group is in range and it is not.
        if (m_fKeepSibling) {
            m_fKeepThis = (memberInRange(pSSTree2, rgMemRow, actionRange, 0, wRangeCount, true));
            nRel = 0;
        } else {
            m_fKeepThis = true;
            nRel = 0;
        }
        return nRel;
    }

    /**
     * Walks the column tree level by level, p1 being the first node of each level, and removes
     * members that memberInKeepRange marks as dropped.
     */
    private int keepOnlyOnCols(int dim, int keepTop, int[][] rgMemRow,
            EssGDataRange[] actionRange, int wRangeCount) throws EssGServerException {
        int nRel = 0;
        int topRel = 0;
        boolean fGoNext = false;
        boolean fGoDown = false;
        String routineString = "keepOnlyOnCols";
        EssSSTree2 pPre, pCur, pTemp;
        EssSSTree2 p1 = m_pSSInfo.m_pRoot;

        pCur = p1;

        while (pCur != null) {
            nRel = memberInKeepRange(pCur, rgMemRow, actionRange, wRangeCount, true);

            if (nRel == 0 && m_fKeepSibling == true && m_fKeepThis == false) {
                // pPre is where the walk resumes after removal; fGoNext and fGoDown stop the
                // advance below from skipping the node that takes the removed one's place.
                if (pCur.m_lpPrevSib != null) {
                    pPre = pCur.m_lpPrevSib;
                    pCur.m_lpPrevSib.m_lpSibling = pCur.m_lpSibling;
                } else if (m_pSSInfo.m_pRoot == pCur) {
                    m_pSSInfo.m_pRoot = m_pSSInfo.m_pRoot.m_lpSibling;
                    pPre = m_pSSInfo.m_pRoot;
                    fGoNext = true;
                } else {
                    pPre = pCur.m_lpParent;
                    fGoDown = true;
                }

                if (pCur.m_lpSibling != null)
                    pCur.m_lpSibling.m_lpPrevSib = pCur.m_lpPrevSib;

                // A parent must keep at least one child; removing its only child of that parent is
                // rejected.
                if (pCur.m_lpParent != null && pCur.m_lpParent.m_lpNextDim == pCur) {
                    if (pCur.m_lpSibling != null
                            && sameAncestor(pCur, pCur.m_lpSibling.m_lpParent, false)) {
                        pCur.m_lpParent.m_lpNextDim = pCur.m_lpSibling;
                    } else {

                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                }
                // Counts the leaf columns under the removed node, as a negative shift: a member
                // with 3 leaf children gives -3.
                for (pTemp = pCur; pTemp.m_lpNextDim != null; pTemp = pTemp.m_lpNextDim)
                    ; // empty

                while (pTemp != null && sameAncestor(pTemp, pCur, false)) {
                    pTemp = pTemp.m_lpSibling;
                    topRel--;
                }

                if (pCur == p1)
                    p1 = pCur.m_lpSibling;

                // Column and row positions are shifted before destroySubTree, which needs pCur's
                // links to still be intact.
                changeColInfo(pCur, pCur.m_lCol + pCur.m_lDeltaCol, topRel, m_pSSInfo.m_lTitleRow,
                        false, false);

                shiftRowItems(pCur.m_lpSibling != null ? pCur.m_lpSibling : pCur, topRel,
                        m_pSSInfo.m_pRowRoot);

                if (pCur.m_lpParent != null
                        && (pCur.m_lpParent.m_lRow + pCur.m_lpParent.m_lDeltaRow != m_pSSInfo.m_lTitleRow))
                    centerItemToChildren2(pCur.m_lpParent);

                destroySubTree(pCur);

                pCur = pPre;

                topRel = 0;
            }

            if (nRel == 0 && m_fKeepSibling == true && m_fKeepThis == true) {
            }

            if (fGoDown) {
                pCur = pCur.m_lpNextDim;
                fGoDown = false;
            } else if (fGoNext) {
                fGoNext = false;
            } else
                pCur = pCur.m_lpSibling;

            // When a level is exhausted, continues with the next dimension level below its first
            // node.
            if (pCur == null)
                if (p1 != null) {
                    p1 = p1.m_lpNextDim;
                    pCur = p1;
                    pTemp = p1;
                }
        }

        return nRel;
    }

    /**
     * A null ancestor matches any node, and a node counts as its own ancestor.
     */
    private boolean sameAncestor(EssSSTree2 pNode, EssSSTree2 myAncestor, boolean EntireTree) {
        boolean fSame;
        EssSSTree2 p;

        fSame = false;

        if (myAncestor == null)
            return true;

        p = pNode;

        while (p != null) {
            if (p == myAncestor) {
                fSame = true;
                break;
            }
            p = p.m_lpParent;
        }

        return fSame;
    }

}
