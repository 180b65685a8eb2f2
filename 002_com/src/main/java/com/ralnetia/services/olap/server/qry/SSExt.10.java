package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

public class SSExt
{
    private int m_ndim;
    private EssGSSInput m_pInSSInfo;
    private EssGSSTreeInfo2 m_pSSInfo;

    /**
     * When pNode is its parent's first child and has a sibling under the same parent, the sibling
     * becomes first child and only pNode is removed. Otherwise removal climbs through every
     * ancestor holding the node as first child, so a parent left childless goes too. Always
     * returns 0.
     */
    int removeThisCol(EssSSTree2 pNode, int titleRow)
    {
        EssSSTree2 pSibling = pNode.m_lpSibling;
        if (pSibling != null)
        {
            if (pNode.m_lpParent != null && pNode.m_lpParent == pSibling.m_lpParent)
            {
                if (pNode.m_lpParent.m_lpNextDim == pNode)
                    pNode.m_lpParent.m_lpNextDim = pNode.m_lpSibling;
            }
            else
            {
                // climb to the outermost node reached through m_lpNextDim
                EssSSTree2 pParent = pNode.m_lpParent;
                while (pParent != null && pParent.m_lpNextDim == pNode)
                {
                    pNode = pParent;
                    pParent = pParent.m_lpParent;
                }
            }
            // The column is read before destroySubTree runs.
            changeColInfo(pNode, pNode.m_lCol, -1, titleRow, false, false);
            destroySubTree(pNode);
        }
        else
        {
            EssSSTree2 pParent = pNode.m_lpParent;
            while (pParent != null && pParent.m_lpNextDim == pNode)
            {
                pNode = pParent;
                pParent = pParent.m_lpParent;
            }
            changeColInfo(pNode, pNode.m_lCol, -1, titleRow, false, false);
            destroySubTree(pNode);
        }
        return 0;
    }

    /**
     * Works like removeThisCol for rows. While climbing, an ancestor with a sibling under the same
     * parent hands its first-child slot to that sibling.
     */
    int removeThisRow(EssSSTree2 pNode)
    {
        EssSSTree2 pSibling = pNode.m_lpSibling;
        if (pSibling != null)
        {
            if (pNode.m_lpParent != null && pNode.m_lpParent == pSibling.m_lpParent)
            {
                if (pNode.m_lpParent.m_lpNextDim == pNode)
                    pNode.m_lpParent.m_lpNextDim = pNode.m_lpSibling;
            }
            else
            {
                // climb to the outermost node reached through m_lpNextDim,
                // moving the parent's first child to the sibling on the way
                EssSSTree2 pParent = pNode.m_lpParent;
                while (pParent != null && pParent.m_lpNextDim == pNode)
                {
                    pNode = pParent;
                    if (pNode.m_lpParent != null && pNode.m_lpSibling != null
                            && pNode.m_lpParent == pNode.m_lpSibling.m_lpParent
                            && pNode.m_lpParent.m_lpNextDim == pNode)
                        pNode.m_lpParent.m_lpNextDim = pNode.m_lpSibling;
                    pParent = pParent.m_lpParent;
                }
            }
            changeRowInfo(pNode, pNode.m_lRow, -1, false, false);
            destroySubTree(pNode);
        }
        else
        {
            EssSSTree2 pParent = pNode.m_lpParent;
            while (pParent != null && pParent.m_lpNextDim == pNode)
            {
                pNode = pParent;
                pParent = pParent.m_lpParent;
            }
            changeRowInfo(pNode, pNode.m_lRow, -1, false, false);
            destroySubTree(pNode);
        }
        return 0;
    }

    /**
     * Records the first nonzero member number per dimension across the root's siblings, the root's
     * first-child chain and the row root's first-child chain. Each walk stops at the first
     * non-member. Dimension numbers are 1-based and must not exceed m_ndim. Member number 0 counts
     * as absent. Throws 1020013 when a dimension marked in m_pfOutputDims has no entry; otherwise
     * returns 0.
     */
    int checkIfAllDimPresented() throws EssGServerException
    {
        int nStatus = 0;
        EssSSTree2 pNode;
        int dims[] = new int[m_ndim];

        pNode = m_pSSInfo.m_pRoot;
        while (pNode != null && pNode.isMember())
        {
            if (dims[pNode.getDimNo() - 1] == 0)
                dims[pNode.getDimNo() - 1] = pNode.getMemNo();
            pNode = pNode.m_lpSibling;
        }

        pNode = m_pSSInfo.m_pRoot.m_lpNextDim;
        while (pNode != null && pNode.isMember())
        {
            if (dims[pNode.getDimNo() - 1] == 0)
                dims[pNode.getDimNo() - 1] = pNode.getMemNo();

            pNode = pNode.m_lpNextDim;
        }

        pNode = m_pSSInfo.m_pRowRoot;
        while (pNode != null && pNode.isMember())
        {
            if (dims[pNode.getDimNo() - 1] == 0)
                dims[pNode.getDimNo() - 1] = pNode.getMemNo();
            pNode = pNode.m_lpNextDim;
        }

        for (int i = 0; i < m_ndim; i++)
        {
            if (dims[i] != 0)
                continue;
            if (m_pInSSInfo.m_pfOutputDims[i])
                throw new EssGServerException(new EssMessage(1020013, 4, null, null));
        }

        return nStatus;
    }

    /**
     * Adds row to m_lDeltaRow of each node in a sibling chain, then moves to the first child of
     * that chain's first node and repeats. Only the first node's m_lpNextDim is followed; a null
     * start does nothing.
     */
    private static void shiftRow(EssSSTree2 pNode, int row)
    {
        EssSSTree2 pStartNode = pNode;
        while (pNode != null)
        {
            pNode.m_lDeltaRow += row;
            if ((pNode = pNode.m_lpSibling) == null)
            {
                pNode = pStartNode = pStartNode.m_lpNextDim;
                continue;
            }
        }
    }

    /**
     * May have side effect on pPeer and pSelected
     *
     */
    int insertSlice(EssSSTree2 pPeer, EssSSTree2 pSelected, boolean fInsertRow, boolean fInsertOuterDim,
                    EssSSTree2 pNode)
        throws EssGServerException
    {
        int delta = 0, nret = 0;
        int row, col;
        int nPeer = 0, nInSlice = 0;
        EssSSTree2 pStopSlice = null, pSliceEnd = null, pTree = null;
        EssSSTree2 nextTree, nextTree2;
        int DimLevel = 0;

        {
            // DimLevel 1 is a parentless selection, 2 an outer-dimension insert where pSelected
            // has no children, 3 anything else. An outer insert with children moves one level
            // down.
            if (fInsertOuterDim)
            {
                if (pSelected.m_lpNextDim == null)
                    DimLevel = 2;
                else
                {
                    DimLevel = 3;
                    pSelected = pSelected.m_lpNextDim;
                }
            }
            else if (pSelected.m_lpParent == null)
                DimLevel = 1;
            else
                DimLevel = 3;
        }

        pSliceEnd = pSelected.m_lpSibling;
        pStopSlice = pSelected.m_lpNextDim;

        if (pSelected.m_lpParent == null && fInsertRow == true)
        {
            nInSlice = 1;
            boolean noLabelOnDim = true;
            EssSSTree2 head = pSelected;
            while (head != null)
            {
                // The dimension counts as unlabelled when every sibling from pSelected on is the
                // same member. Reaching the end of the chain leaves noLabelOnDim true.
                if (head.m_lpSibling == null || head.m_lpSibling != null && EssSSTree2.AD_SS_IF_SAME_MEMBER_M(head, head.m_lpSibling))
                {
                    head = head.m_lpSibling;
                }
                else
                {
                    noLabelOnDim = false;
                    break;
                }
            }

            if (noLabelOnDim)
            {
                head = pSelected;
                while (head != null)
                {
                    // remove labels (so checking m_lpNextDim is the same as m_lpSibling)
                    if (head.m_lpNextDim != null)
                        head.m_lpNextDim.m_lpParent = pSelected;
                    head = head.m_lpSibling;
                }
                // Cutting the chain leaves pSelected alone on this level, with all children
                // reparented to it.
                pSelected.m_lpSibling = null;
                pSliceEnd = null;
            }
        }

        // Reads as (row insert on the title row) or (parentless row insert whose slice has no
        // sibling end); nInSlice is set only in the block above.
        if (fInsertRow && m_pSSInfo.m_lTitleRow == pSelected.m_lRow ||
            pSliceEnd == null && nInSlice != 0)
        {
            // pStopSlice was taken before the collapse above, so it still holds pSelected's
            // original first child.
            if (pStopSlice == null && pPeer.m_lpSibling != null)
            {
                DimLevel = 2;
                while (pSelected.m_lpPrevSib != null)
                    pSelected = pSelected.m_lpPrevSib;
                if (pSelected.m_lpNextDim != null)
                {
                    DimLevel = 3;
                    pSelected = pSelected.m_lpNextDim;
                }
            }
            else
            {
                if (pPeer.m_lpSibling == null)
                {
                    // A single peer is spliced in just before pSelected, at pSelected's effective
                    // position, and becomes the title row.
                    pPeer.m_lpSibling = pSelected;
                    pPeer.m_lpPrevSib = pSelected.m_lpPrevSib;
                    if (pSelected.m_lpPrevSib != null)
                        pSelected.m_lpPrevSib.m_lpSibling = pPeer;
                    pSelected.m_lpPrevSib = pPeer;

                    pPeer.m_lpNextDim = null;
                    pPeer.m_lpParent = null;
                    pPeer.m_lRow = pSelected.m_lRow + pSelected.m_lDeltaRow;
                    pPeer.m_lCol = pSelected.m_lCol + pSelected.m_lDeltaCol;
                    pPeer.m_lDeltaCol = 0;
                    pPeer.m_lDeltaRow = 0;
                    m_pSSInfo.m_lTitleRow = pPeer.m_lRow;
                    // insert before title node
                    if (pSelected == m_pSSInfo.m_pRoot)
                    {
                        EssSSTree2 temp = pSelected.m_lpNextDim;
                        pPeer.m_lpNextDim = temp;
                        pSelected.m_lpNextDim = null;
                        m_pSSInfo.m_pRoot = pPeer;
                        while (temp != null)
                        {
                            temp.m_lpParent = pPeer;
                            temp = temp.m_lpSibling;
                        }
                    }
                    // fix delta
                    while (pSelected != null)
                    {
                        // pSelected and every later sibling move one column right. This runs after
                        // pPeer has copied the old position.
                        pSelected.m_lDeltaCol++;
                        pSelected = pSelected.m_lpSibling;
                    }
                    return 0;
                }
                else
                {
                    while (pSelected.m_lpPrevSib != null)
                        pSelected = pSelected.m_lpPrevSib;
                    pSelected = pSelected.m_lpNextDim;
                    DimLevel = 3;
                }
            }
        }
        EssSSTree2 pOld = null;

        // pPeerend keeps the head of the peer list while pPeer moves to its tail; later steps need
        // both ends.
        EssSSTree2 pPeerend = pPeer;

        while (pPeer.m_lpSibling != null)
            pPeer = pPeer.m_lpSibling;

        if ( DimLevel == 1 )
        {
            if (fInsertRow)
            {
                delta = 1;
                shiftRow(pSelected, delta);
                shiftRow(m_pSSInfo.m_pRowRoot, delta);
                // The tail is root only until the peers are linked; the head replaces it below.
                m_pSSInfo.m_pRoot = pPeer;
            }
            else
            {
                delta = 1;
                shiftColumn(pSelected, delta, false, -1);
                shiftColumn(m_pSSInfo.m_pRoot, delta, true, -1);
                m_pSSInfo.m_pRowRoot = pPeer;
                m_pSSInfo.m_lMaxCol += delta;
            }

            pPeer.m_lpNextDim = pSelected;
            if (fInsertRow)
            {
                // shiftRow has already added delta, so subtracting it puts the label one row above
                // the selected slice.
                pPeer.m_lRow = pSelected.m_lRow + pSelected.m_lDeltaRow - delta;
                pTree = pSelected;
                col = pTree.m_lCol + pTree.m_lDeltaCol;
                while (pTree != null)
                {
                    // generate label here
                    pPeer.m_lCol = (pTree.m_lCol + pTree.m_lDeltaCol + col) / 2;
                    pTree = pTree.m_lpSibling;
                }
            }
            else
            {
                pPeer.m_lRow = pSelected.m_lRow + pSelected.m_lDeltaRow;
                pPeer.m_lCol = pSelected.m_lCol + pSelected.m_lDeltaCol - delta;
            }

            pTree = pSelected;
            while (pTree != null)
            {
                pTree.m_lpParent = pPeer;
                pTree = pTree.m_lpSibling;
            }

            row = pPeer.m_lRow;
            EssSSTree2 tree = pPeer;
            nextTree = pPeerend;
            if (fInsertRow)
                m_pSSInfo.m_pRoot = pPeerend;
            else
                m_pSSInfo.m_pRowRoot = pPeerend;

            // Each peer ahead of the tail gets the tail's position and a duplicate of its subtree;
            // the tail keeps the original subtree.
            while (nextTree != tree)
            {
                nPeer++;

                if (fInsertRow)
                {
                    nextTree.m_lRow = tree.m_lRow;
                    nextTree.m_lCol = tree.m_lCol;
                    nret = duplicateColSubTree(nextTree, tree, tree, true, true);
                    changeColInfo(tree, tree.m_lCol, nret, m_pSSInfo.m_lTitleRow, true, true);
                }
                else
                {
                    nextTree.m_lRow = row;
                    nextTree.m_lCol = tree.m_lCol;
                    nret = duplicateRowSubTree(nextTree, tree, tree, true);
                    changeRowInfo(tree, tree.m_lRow, nret, true, false);
                }
                nextTree = nextTree.m_lpSibling;
            }

            EssSSTree2 tempNode = pPeerend;
            // Peers get column deltas (row deltas for a column insert) of 0, nret, 2*nret and so
            // on from head to tail, so three peers with nret 4 get 0, 4 and 8. The loop runs
            // nPeer+1 times because the tail counts too. All spacing uses the nret of the last
            // duplicate call, so every copy is taken to span the same width.
            for (int i = 0; i <= nPeer; i++)
            {
                if (fInsertRow)
                    tempNode.m_lDeltaCol = i * nret;
                else
                    tempNode.m_lDeltaRow = i * nret;
                tempNode = tempNode.m_lpSibling;
            }
            return 0;
        }

        if (DimLevel == 2)
        {
            EssSSTree2 pTemp;
            EssSSTree2 pRePeer = null;

            pTemp = pPeerend;
            while (pTemp != null)
            {
                nPeer++;
                pTemp = pTemp.m_lpSibling;
            }
            if (pSelected.m_lRow == m_pSSInfo.m_lTitleRow)
                row = 0;
            else
                row = ((nPeer + 1) / 2) - 1;

            if (fInsertRow)
            {
                delta = 1;
                shiftRow(m_pSSInfo.m_pRowRoot, delta);
                shiftColumn(m_pSSInfo.m_pRoot, row, true, m_pSSInfo.m_lTitleRow);

            }
            else//  insert col.
            {
                delta = 1;
                shiftColumn(m_pSSInfo.m_pRoot, delta, true, m_pSSInfo.m_lTitleRow);
                m_pSSInfo.m_lMaxCol += delta;
            }

            pTemp = pPeerend; //peerend should be top node of sub-tree.
            nextTree = pSelected;
            // Every node from pSelected along its siblings, up to and including the one on the
            // title row, gets a full copy of the peer list as children.
            while (nextTree != null)
            {
                // m_pLatest and m_fDefaultLatest are assigned from the source; position is set
                // below.
                pRePeer = new EssSSTree2(pTemp.m_dataValue, pTemp.m_info,
                                         0, 0);
                pRePeer.m_pLatest = pTemp.m_pLatest;
                pRePeer.m_fDefaultLatest = pTemp.m_fDefaultLatest;
                if (fInsertRow)
                {
                    col = nextTree.m_lCol + nextTree.m_lDeltaCol;
                    changeColInfo(nextTree, col, row, m_pSSInfo.m_lTitleRow, false, false);
                    pRePeer.m_lCol = nextTree.m_lCol + nextTree.m_lDeltaCol - row;
                    pRePeer.m_lRow = nextTree.m_lRow + nextTree.m_lDeltaRow + delta;
                }
                else
                {
                    pRePeer.m_lRow = nextTree.m_lRow + nextTree.m_lDeltaRow;
                    pRePeer.m_lCol = nextTree.m_lCol + nextTree.m_lDeltaCol + delta;
                }

                pRePeer.m_lpParent = nextTree;
                nextTree.m_lpNextDim = pRePeer;

                // pOld carries over from the previous nextTree, so copies under consecutive nodes
                // are linked into one sibling chain.
                if (pOld != null)
                {
                    pOld.m_lpSibling = pRePeer;
                    pRePeer.m_lpPrevSib = pOld;
                }
                pOld = pRePeer;

                nextTree2 = pTemp.m_lpSibling;
                while (nextTree2 != null)
                {
                    pRePeer = new EssSSTree2(nextTree2.m_dataValue, nextTree2.m_info, 0, 0);
                    pRePeer.m_pLatest = nextTree2.m_pLatest;
                    pRePeer.m_fDefaultLatest = nextTree2.m_fDefaultLatest;
                    if (fInsertRow)
                    {
                        pRePeer.m_lCol = pOld.m_lCol + 1;
                        pRePeer.m_lRow = pOld.m_lRow;
                    }
                    else
                    {
                        pRePeer.m_lCol = pOld.m_lCol;
                        pRePeer.m_lRow = pOld.m_lRow + 1;
                    }

                    pRePeer.m_lpParent = nextTree;
                    pOld.m_lpSibling = pRePeer;
                    pRePeer.m_lpPrevSib = pOld;
                    pOld = pRePeer;
                    nextTree2 = nextTree2.m_lpSibling;
                }

                pTemp = pPeerend;
                // The title-row node ends the walk after it has been handled.
                if (m_pSSInfo.m_lTitleRow == nextTree.m_lRow)
                    nextTree = null;
                else
                    nextTree = nextTree.m_lpSibling;

                if (nextTree == null)
                    continue;

                if (fInsertRow)
                    changeColInfo(nextTree, nextTree.m_lCol - 1, nPeer - 1, m_pSSInfo.m_lTitleRow, true, true);
                else
                    changeRowInfo(nextTree, nextTree.m_lRow - 1, nPeer - 1, true, true);
            }
            return 0;

        }
        else
        {
            int i = 0;

            if (DimLevel == 3)
            {

                EssSSTree2 pPeerParent = pSelected.m_lpParent;

                // When the parent is pNode, the insert drops one more level.
                if (fInsertOuterDim && pPeerParent == pNode)
                {
                    pSelected = pSelected.m_lpNextDim;
                    pPeerParent = pSelected.m_lpParent ;
                }

                if (fInsertRow)
                {
                    delta = 1;
                    shiftRow(pSelected, delta);
                    shiftRow(m_pSSInfo.m_pRowRoot, delta);
                }
                else
                {
                    delta = 1;
                    shiftColumn(m_pSSInfo.m_pRoot, delta, true, m_pSSInfo.m_lTitleRow);
                    shiftColumn(pSelected, delta, false, -1);
                    m_pSSInfo.m_lMaxCol += delta;
                }

                // last node of the inserted peers
                EssSSTree2 pPeerTail = pPeerend;
                while (pPeerTail.m_lpSibling != null)
                    pPeerTail = pPeerTail.m_lpSibling;

                nextTree = pSelected;
                while (pPeerParent != null)
                {
                    i = 0;
                    EssSSTree2 pRePeer = new EssSSTree2(pPeerTail.m_dataValue, pPeerTail.m_info, 0, 0);
                    pRePeer.m_pLatest = pPeerTail.m_pLatest;
                    pRePeer.m_fDefaultLatest = pPeerTail.m_fDefaultLatest;

                    if (fInsertRow)
                        pRePeer.m_lRow = pPeerParent.m_lRow + pPeerParent.m_lDeltaRow + delta;
                    else
                    {
                        pRePeer.m_lRow = pPeerParent.m_lRow + pPeerParent.m_lDeltaRow;
                        pRePeer.m_lCol = pPeerParent.m_lCol + pPeerParent.m_lDeltaCol + delta;
                    }
                    // nextTree cycles within the same dimension
                    while (nextTree != null && nextTree.m_lpParent != pPeerParent)
                        nextTree = nextTree.m_lpSibling;

                    if (nextTree == null)
                        throw new EssGServerException(new EssMessage(1020031, 4, null, null));

                    pRePeer.m_lpNextDim = nextTree;
                    pRePeer.m_lpParent = pPeerParent;
                    pPeerParent.m_lpNextDim = pRePeer;
                    // pOld is not reset between parents, so the new nodes form one sibling chain
                    // across all parents, while each keeps its own m_lpParent.
                    pRePeer.m_lpPrevSib = pOld;
                    if (pOld != null)
                        pOld.m_lpSibling = pRePeer;
                    nextTree2 = nextTree;
                    pOld = pRePeer;
                    col = nextTree.m_lCol + nextTree.m_lDeltaCol;

                    // cycles within the same dimension and parent is same as pPeerParent
                    while (nextTree2 != null && nextTree2.m_lpParent == pPeerParent)
                    {
                        if (fInsertRow)
                        {
                            // generate label here
                            pRePeer.m_lCol = (nextTree2.m_lCol + nextTree2.m_lDeltaCol + col) / 2;
                        }

                        nextTree2.m_lpParent = pRePeer;
                        nextTree2 = nextTree2.m_lpSibling;
                    }

                    if (m_pSSInfo.m_lTitleRow == pPeerParent.m_lRow)
                        pPeerParent = null;
                    else
                        pPeerParent = pPeerParent.m_lpSibling;
                }
                // pOld's parent is the last parent the first pass handled.
                pPeerParent = pOld.m_lpParent;
                EssSSTree2 pPrevPeer = pPeerTail.m_lpPrevSib;

                // The second pass walks parents backward from the last one handled. Copies of the
                // remaining peers, from the tail's predecessor back to the head, are put in front
                // of the tail copy, so each parent's children end up in the original peer order.
                while (pPeerParent != null)
                {
                    pPeer = pPrevPeer;
                    nextTree2 = pPeerParent.m_lpNextDim;
                    EssSSTree2 pGen = null;
                    while (pPeer != null)
                    {
                        EssSSTree2 pRePeer = new EssSSTree2(pPeer.m_dataValue, pPeer.m_info,
                                                  0, 0);
                        pRePeer.m_pLatest = pPeer.m_pLatest;
                        pRePeer.m_fDefaultLatest = pPeer.m_fDefaultLatest;

                        // The copy takes the position of the node it goes in front of. That node's
                        // subtree is duplicated under it before the returned width is passed on.
                        pRePeer.m_lpSibling = nextTree2;
                        pRePeer.m_lRow = nextTree2.m_lRow + nextTree2.m_lDeltaRow;
                        pRePeer.m_lCol = nextTree2.m_lCol + nextTree2.m_lDeltaCol;
                        pRePeer.m_lpPrevSib = nextTree2.m_lpPrevSib;
                        pRePeer.m_lpParent = nextTree2.m_lpParent;

                        if (nextTree2.m_lpPrevSib != null)
                            nextTree2.m_lpPrevSib.m_lpSibling = pRePeer;
                        pGen = pRePeer;
                        nextTree2.m_lpPrevSib = pRePeer;
                        if (fInsertRow)
                        {
                            nret = duplicateColSubTree(pRePeer, nextTree2, nextTree2, true, true);
                            col = nextTree2.m_lCol + nextTree2.m_lDeltaCol;
                            changeColInfo(nextTree2, col, nret, m_pSSInfo.m_lTitleRow, true, true);
                        }
                        else
                        {
                            nret = duplicateRowSubTree(pRePeer, nextTree2, nextTree2, true);
                            row = nextTree2.m_lRow + nextTree2.m_lDeltaRow;
                            changeRowInfo(nextTree2, row, nret, true, false);
                        }
                        pPeer = pPeer.m_lpPrevSib;
                        nextTree2 = pRePeer;
                        i++;
                    }

                    if (i > 0)
                    {
                        // the frontmost new node becomes the parent's first child
                        if (pGen != null)
                            pGen.m_lpParent.m_lpNextDim = pGen;
                        i = 0;
                    }

                    if (m_pSSInfo.m_lTitleRow == pPeerParent.m_lRow)
                        pPeerParent = null;
                    else
                        pPeerParent = pPeerParent.m_lpPrevSib;
                }
            }
        }
        return 0;
    }
}
