package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

public class SSExt {

    /**
     * Wraps a tree node so a callee can hand back a replacement node, since Java has no
     * by-reference parameters.
     */
    private static class EssSSTree2Holder {
        EssSSTree2 m_pSSTree;
        EssSSTree2Holder (EssSSTree2 pTree) {m_pSSTree = pTree;}
    }
    
	private EssGSSTreeInfo2 m_pSSInfo;
	private EssGSSInput m_pInSSInfo;

	private boolean m_fChangeDueToKeepOnRows;
	private boolean m_fChangeDueToKeepOnCols;

    static class ssZoomOpFuncVars {
	boolean		m_fChangeDueToZoomIn;
    boolean		m_fChangeDueToZoomInCols;
    boolean		m_fChangeDueToOp;
    boolean		m_fImplZoomRangesSet;
    EssGDataRange[]		m_ppLocalRange;
    int			m_usLocalRangeCount;
    boolean		m_fZoomed;
    boolean		m_fChangeDueToZoomOutCols;
    boolean		m_fChangeDueToZoomOutRows;
}

    int zoomInOnRows(int usType, int usOpts, int[][] lplpRangeIdx,
	EssGDataRange[] lppRanges, int uiRangeCount, ssZoomOpFuncVars
	pFuncVars) throws EssGServerException {
	EssSSTree2	lpTravel, lpCopy = null, lpSibling = null,
		    lpPrevSib = null, lpChild = null, lpOrigParent = null;
	
	int 	iFirst = 1, iNewDimCount = 0, iInc = 0, iSubRoot,
		lastCol = -1, iTooLarge = 0,
		iRootUpdated = 0, iNumOfParents = 0, iOldRow = 0,
		fImplLastChild = 0;
	EssSSOtlMemberInfo		lpMember;
	boolean fAttrDim;
	int 	lpfMemberCount = 0, iVertAddBy = 0, iVertRemoveBy = 0, iTotalAdd = 0;
	int 	iTotalRemove = 0, iOldSubTreeHeight = 1, iNewSubTreeHeight, iAttrDimHeight;
	boolean multipleReport =
		(m_pInSSInfo.m_wFormat & 3) > 0;

	// With bit 0x1000 set, the zoomed member stays beside its new members. With it clear, the
	// original node is replaced.
	boolean fRemoveOld = (usOpts & 0x1000) <= 0;

	pFuncVars.m_fZoomed = false;
	// In shape format, an empty member list does not mark the request invalid.
	boolean fShape =
		(m_pInSSInfo.m_wFormat & 0x8000) > 0;

	// lpChild tracks the head of the current level. When a level's siblings run out, the walk
	// continues down its m_lpNextDim.
	lpTravel = lpCopy = lpSibling = lpChild = m_pSSInfo.m_pRowRoot;

	while (iTooLarge == 0 && lpTravel != null) {

	    if (lpTravel.isMember() &&
			!lpTravel.m_fZoomed &&
			(memberInRange(lpTravel, lplpRangeIdx, lppRanges, 0, (int)uiRangeCount, lpTravel.isMember()) ||
			 lpTravel.m_fImplRange || lpTravel.m_fImplZoomRange)) {
		pFuncVars.m_fZoomed = true;
		lpTravel.m_fZoomed = true;

		EssSSTree2 lpTopLeft = null;
		EssSSTree2 lpBottomRight = null;

		int  fpOldMaxRow = 0, iTotal = 0;

		// Bit 0x8000 measures the block of rows the subtree occupies, so the max row can be
		// adjusted once per added or removed copy.
		if ((usOpts & 0x8000) > 0) {
		    lpTopLeft = topLeftDescendant(lpTravel);
		    lpBottomRight = bottomRightDescendant(lpTravel, lpTopLeft);
		    EssSSTree2 lpRight = lpBottomRight.m_lpSibling;
		    int lStartRow, lEndRow, iOrigEndRow;

		    lStartRow = lpTopLeft.m_lRow + lpTopLeft.m_lDeltaRow;
		    lEndRow = lpBottomRight.m_lRow + lpBottomRight.m_lDeltaRow;
		    iOrigEndRow = lEndRow;

		    if (lpTravel != lpTopLeft) {
			// The block is extended up to one row above the next member. For example, bottom-right
			// at row 6 and the next member at row 9 gives end 8, iInc counted from lStartRow, and
			// iVertAddBy 2.
			if (lpRight != null && lpRight.isMember() && ((lpRight.m_lRow + lpRight.m_lDeltaRow) - (lpBottomRight.m_lRow + lpBottomRight.
				m_lDeltaRow)) >= 1)
			    lEndRow = (lpRight.m_lRow + lpRight.m_lDeltaRow) - 1;
			else
			    lEndRow = (m_pInSSInfo.m_lAsIsMaxRow - 1) + lpBottomRight.m_lDeltaRow;
		    }

		    iInc = (lEndRow - lStartRow) + 1;

		    iVertAddBy = lEndRow - iOrigEndRow;

		    iOldRow = lpTravel.m_lRow + lpTravel.m_lDeltaRow;
		}
		lpMember = getNextMember(lpTravel.m_info, null, usType, true, fRemoveOld);

		if (lastCol == (lpTravel.m_lCol + lpTravel.m_lDeltaCol))
		    iNewDimCount += iNumOfParents;
		else {
		    iNewDimCount = 0;
		    lastCol = lpTravel.m_lCol + lpTravel.m_lDeltaCol;
		}

		if (!fShape && lpMember == null)
		    m_pInSSInfo.m_bValidRequest = false;

		iNumOfParents = 0;
		iNewSubTreeHeight = 0;
		fAttrDim = false;
		iAttrDimHeight = 0;


		iSubRoot = lpTravel.m_lRow + lpTravel.m_lDeltaRow;

		while (iTooLarge == 0 && lpMember != null) {
		    lpCopy = new EssSSTree2(null, lpMember, 0, 0);
		    lpCopy.setIsMember(true);

		    iNumOfParents++;

		    // Splices the copy into the doubly linked sibling list just before lpSibling. Each new
		    // copy therefore lands after the previous copies and ahead of lpTravel.
		    lpCopy.m_lpSibling = lpSibling;
		    lpCopy.m_lpPrevSib = lpSibling.m_lpPrevSib;
		    lpCopy.m_lCol = lpSibling.m_lCol + lpSibling.m_lDeltaCol;
		    lpCopy.m_fZoomed = false;
		    lpCopy.m_fGenerated = true;
		    lpCopy.m_lpParent = (lpSibling.m_lpParent);

		    if (lpSibling.m_lpPrevSib != null)
			lpSibling.m_lpPrevSib.m_lpSibling = lpCopy;

		    // The first copy placed ahead of a parent's first child is remembered. After the loop,
		    // that parent's m_lpNextDim is pointed at it so the link keeps naming the head of the
		    // list.
		    if (lpOrigParent == null &&
			lpSibling.m_lpParent != null &&
			lpSibling.m_lpParent.m_lpNextDim == lpSibling)
			lpOrigParent = lpCopy;

		    // Only the first copy can become the row root. Later copies go after it, so it stays
		    // at the head. lpChild follows it so the level descent starts from the new head.
		    if (iRootUpdated == 0 && lpSibling.m_lpParent == null &&
			lpSibling.m_lRow + lpSibling.m_lDeltaRow == m_pSSInfo.m_pRowRoot.m_lRow + m_pSSInfo.m_pRowRoot.m_lDeltaRow) {
			m_pSSInfo.m_pRowRoot = lpCopy;
			lpChild = m_pSSInfo.m_pRowRoot;
			iRootUpdated = 1;
		    }

		    lpSibling.m_lpPrevSib = lpCopy;

		    if ((lpSibling.m_lpNextDim) != null) {
			// The delta holds the subtree's root row, so the m_lRow values set below are offsets
			// from it.
			lpCopy.m_lDeltaRow = iSubRoot;

			EssSSTree2 lpy = lpTravel;




			iNewSubTreeHeight =
				duplicateRowSubTreeForZoom(lpCopy, lpTravel, lpTravel,
				    true, iVertAddBy, usOpts);

			int lpf = changeRowInfo(lpy, lpy.m_lRow + lpy.m_lDeltaRow, iNewSubTreeHeight, true, false);

		    } else
			lpCopy.m_lpNextDim = null;

		    lpMember = getNextMember(lpTravel.m_info, lpMember, usType, true, fRemoveOld);

		    if (lpSibling.m_lpNextDim != null &&
			iNewSubTreeHeight > 1) {

			// Nonzero clears lpMember, which ends the loop with no more copies.
			iTooLarge = checkIfTooLarge(lpTravel, (multipleReport ? 5 : 3));

			if (iTooLarge != 0)
			    lpMember = null;

		    }

		}

		if (iNumOfParents > 0) {
		    if ((usOpts & 0x8000) > 0) {
			iTotal = iNumOfParents;
			iTotalAdd += iTotal;
			m_pSSInfo.m_lpfMaxRow += iTotal * iInc;

		    }

		    if (lpOrigParent != null) {
			if (lpOrigParent.m_lpParent != null)
			    lpOrigParent.m_lpParent.m_lpNextDim = lpOrigParent;
			lpOrigParent = null;
		    }

		    if (lpSibling.m_lpNextDim == null) {
			// Walks back from the last copy. With 3 copies at row 5, they get rows 7, 6 and 5, so
			// the first copy takes the original row.
			for (int iChild = 0; iChild < iNumOfParents; iChild++) {

			    int lpy = lpTravel.m_lRow + lpTravel.m_lDeltaRow + (iNumOfParents - iChild - 1);

			    int lpf = lpCopy.m_lRow = lpy;

			    lpCopy = lpCopy.m_lpPrevSib;
			}
		    } else
			for (int iChild = 0; iChild < iNumOfParents; iChild++) {

			    // Offsets are spaced one subtree height apart. With height 3, two copies get
			    // offsets 3 and 0 from iSubRoot.
			    int lpy = (iNumOfParents - iChild - 1) * iNewSubTreeHeight;

			    int lpf = lpCopy.m_lRow = lpy;

			    lpCopy = lpCopy.m_lpPrevSib;
			}

		    if (lpTravel.m_lpNextDim == null) {


			int lpf = changeRowInfo(lpTravel, lpTravel.m_lRow + lpTravel.m_lDeltaRow,
					    iNumOfParents, false, fAttrDim);

			// Pushes the original node below the copies inserted above it.
			lpTravel.m_lDeltaRow += iNumOfParents;
		    }

		    if (iTooLarge == 0 && fRemoveOld) {

			// m_lpPrevSib is never null here, because iNumOfParents > 0 means a copy was spliced
			// in front. The original node takes over that copy's member, and the copy's subtree is
			// destroyed.
			lpTravel.m_info = lpTravel.m_lpPrevSib.m_info;

			if (m_pSSInfo.m_pRowRoot == lpTravel.m_lpPrevSib)
			    m_pSSInfo.m_pRowRoot = lpTravel;

			if ((usOpts & 0x8000) > 0) {
			    iTotal = 1;
			    iTotalRemove += iTotal;
			    int lTravelOldRow = iOldRow;

			    fpOldMaxRow = m_pSSInfo.m_lpfMaxRow -= iTotal * iInc;

			}


			destroySubTree(lpTravel.m_lpPrevSib);

			// A node with no nested dimension spans one row, so the removal shift is at least -1.
			if (iNewSubTreeHeight == 0)
			    iNewSubTreeHeight = 1;

			int lpf = changeRowInfo(lpTravel, lpTravel.m_lRow + lpTravel.m_lDeltaRow, -1 * iNewSubTreeHeight,
				true, fAttrDim);





		    }

		}

		iTooLarge = checkIfTooLarge(lpTravel, (multipleReport ? 4 : 2));

	    }

	    lpTravel = lpCopy = lpSibling = lpSibling.m_lpSibling;

	    if (lpSibling == null) {
		lpTravel = lpCopy = lpSibling = lpChild.m_lpNextDim;
		lpChild = lpChild.m_lpNextDim;
	    }

	}

	// Reports a change only if something was added or removed and no size limit was hit.
	if (iTooLarge != 0 || iTotalRemove + iTotalAdd <= 0)
	    pFuncVars.m_fChangeDueToZoomIn = false;
	else
	    pFuncVars.m_fChangeDueToZoomIn = true;


	return iTooLarge;
    }

    int zoomInOnCols(int usType, int usOpts, int[][] lplpRangeIdx,
	    EssGDataRange[] lppRanges, int uiRangeCount, ssZoomOpFuncVars
	pFuncVars) throws EssGServerException {
	EssSSTree2	lpTravel = null, lpCopy = null, lpSibling = null,
		    lpPrevSib = null, lpOrigParent = null;
	int iNewDim,  iSubtreeWidth = 1, iNumOfParents = 0, lpf;
	int     lastRow = -1, iTooLarge = 0,
		iRootUpdated = 0, iNumOfChildren = 0,
		iNewWidth = 1, iNewCols, iOldSubtreeWidth = 0,
		iSkipTraverse = 0;
	EssSSTree2		lpSyncTravel = null;
	EssSSOtlMemberInfo		lpMember;
	String			lpDim;
	int     iVoid = 0,
		iTotalAdd = 0, iTotalRemove = 0, iTotalMove = 0,
		iCOldEnd = 0, iCNewEnd = 0, iParScoSep = 0;

	m_fChangeDueToKeepOnCols = false;
	m_fChangeDueToKeepOnRows = false;

	// Keep-only runs on columns first, then on rows. Any nonzero result is returned before
	// zooming.
	if ((usOpts & 0x100) > 0) {
	    iNewDim = keepOnlyOnCols(usType, usOpts, lplpRangeIdx, lppRanges, uiRangeCount);

	    if (iNewDim != 0)
		return iNewDim;


	    iNewDim = keepOnlyOnRows(usType, usOpts, lplpRangeIdx, lppRanges, uiRangeCount);

	    if (iNewDim != 0)
		return iNewDim;

	}

	boolean fRemoveOld = (usOpts & 0x1000) <= 0;
	pFuncVars.m_fZoomed = false;
	boolean fShape = (m_pInSSInfo.m_wFormat & 0x8000) > 0;

	lpTravel = lpCopy = lpSibling = lpSyncTravel = m_pSSInfo.m_pRoot;
	while (lpSibling != null) {
	    if (lpSibling.isMember() &&
			!lpSibling.m_fZoomed &&
			(memberInRange(lpSibling, lplpRangeIdx, lppRanges, 0, (int)uiRangeCount, lpSibling.isMember()) || lpSibling.m_fImplZoomRange)) {
		// Members on the title row are not zoomed. They are moved out as title items in the else
		// branch.
		if (!(lpSibling.m_lRow + lpSibling.m_lDeltaRow == m_pSSInfo.m_lTitleRow)) {
		    pFuncVars.m_fZoomed = true;
		    lpSibling.m_fZoomed = true;



		    centerItemToChildren2(lpSibling);

		    if (lpSibling.m_lRow + lpSibling.m_lDeltaRow == lastRow)
			iParScoSep += (iNumOfChildren * iNewWidth);
		    else {
			iParScoSep = 0;
			lastRow = lpSibling.m_lRow + lpSibling.m_lDeltaRow;
		    }

		    int lpfNewRow = 0, lpfNewWidth = 0;

		    EssSSTree2 lpTmp = lpSibling;


		    if ((usOpts & 0x8000) > 0) {
			EssSSTree2 lpTopLeft = topLeftDescendant(lpSibling);
			EssSSTree2 lpBottomRight = bottomRightDescendant(lpSibling, lpTopLeft);
			EssSSTree2 lpRight = lpBottomRight.m_lpSibling;
			int lStartCol, lEndCol, iOrigEndCol;

			lStartCol = lpTopLeft.m_lCol;
			lEndCol = lpBottomRight.m_lCol;
			iOrigEndCol = lEndCol;

			if (lpSibling != lpTopLeft) {
			    if (lpRight != null && lpRight.isMember() && lpRight.m_lCol - lpBottomRight.m_lCol >= 1)
				lEndCol = lpRight.m_lCol - 1;
			    else
				lEndCol = m_pInSSInfo.m_lAsIsMaxCol - 1;
			}

			iSubtreeWidth = lEndCol - lStartCol + 1;
			iVoid = lEndCol - iOrigEndCol;


			// Finds the column of the deepest first child, which is the old right edge of the
			// block.
			for (lpTmp = lpSibling; lpTmp.m_lpNextDim != null; lpTmp = lpTmp.m_lpNextDim)
			    ;

			iCOldEnd = lpTmp.m_lCol + lpTmp.m_lDeltaCol;

			lpTmp = lpSibling;

		    }

		    lpMember = getNextMember(lpSibling.m_info, null, usType, true, fRemoveOld);

		    iNumOfChildren = 0;

		    if (!fShape && lpMember == null)
			m_pInSSInfo.m_bValidRequest = false;

		    while (lpMember != null) {
			lpCopy = new EssSSTree2(null, lpMember, 0, 0);

			lpCopy.setIsMember(true);

			lpCopy.m_lpSibling = lpSibling;
			lpCopy.m_lRow = lpSibling.m_lRow + lpSibling.m_lDeltaRow;
			lpCopy.m_fGenerated = true;

			lpCopy.m_lpPrevSib = lpSibling.m_lpPrevSib;
			lpCopy.m_lpParent = lpSibling.m_lpParent;

			if (lpSibling.m_lpPrevSib != null)
			    lpSibling.m_lpPrevSib.m_lpSibling = lpCopy;

			if (lpOrigParent == null &&
				lpSibling.m_lpParent != null &&
				lpSibling.m_lpParent.m_lpNextDim == lpSibling)
			    lpOrigParent = lpCopy;

			if (iRootUpdated == 0 && lpSibling.m_lpParent == null &&
				lpSibling.m_lCol + lpSibling.m_lDeltaCol == m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol) {
			    m_pSSInfo.m_pRoot = lpCopy;
			    iRootUpdated = 1;
			}

			lpSibling.m_lpPrevSib = lpCopy;

			if (lpSibling.m_lpNextDim != null) {

			    lpCopy.m_lDeltaCol = lpTmp.m_lCol + lpTmp.m_lDeltaCol;

			    iNewWidth = lpf = duplicateColSubTreeForZoom(lpCopy, lpTmp, lpTmp, true,
								false,
								iVoid, usOpts);

			    // Widens the columns after lpTmp and moves row items to match the duplicated
			    // subtree.
			    changeColInfo(lpTmp, lpTmp.m_lCol + lpTmp.m_lDeltaCol, iNewWidth, m_pSSInfo.m_lTitleRow, true, false);

			    shiftRowItems(lpTmp, iNewWidth, m_pSSInfo.m_pRowRoot);


			} else
			    lpCopy.m_lpNextDim = null;

			lpMember = getNextMember(lpTmp.m_info, lpMember, usType, true, fRemoveOld);

			iNumOfChildren++;

			if (lpSibling.m_lpNextDim != null &&
			    iNewWidth > 1 ) {

			    iTooLarge = checkIfTooLarge(m_pSSInfo.m_pRoot, 1);

			    if (iTooLarge != 0)
				lpMember = null;

			}

		    }

		    if (iNumOfChildren > 0) {
			if ((usOpts & 0x8000) > 0) {
			    iNewCols = iNumOfChildren;
			    iTotalAdd += iNewCols;

			    // For example, old end 7, width 2 and 3 children give a new end of 13, and 6
			    // inserted columns.
			    iCNewEnd = iCOldEnd + (iNewCols * iSubtreeWidth);

			    m_pInSSInfo.m_lNumOfPfInsertCols += (iNewCols * iSubtreeWidth);


			}

			if (lpOrigParent != null) {
			    if (lpOrigParent.m_lpParent != null)
				lpOrigParent.m_lpParent.m_lpNextDim = lpOrigParent;


			    lpOrigParent = null;
			}

			if (lpSibling.m_lpNextDim == null ) {
			    for (iNewDim = 0; iNewDim < iNumOfChildren; iNewDim++) {
				// Assigns columns in the same way as the rows, so the first copy takes lpTravel's
				// column.
				lpf = lpCopy.m_lDeltaCol = lpTravel.m_lCol + lpTravel.m_lDeltaCol + (iNumOfChildren - iNewDim - 1);
				lpCopy = lpCopy.m_lpPrevSib;
			    }

			}



			if (lpTravel.m_lpNextDim == null) {
			    changeColInfo(lpTravel, lpTravel.m_lCol + lpTravel.m_lDeltaCol, iNumOfChildren,
				    m_pSSInfo.m_lTitleRow, true, false);

			    shiftRowItems(lpTravel, iNumOfChildren, m_pSSInfo.m_pRowRoot);



			}

			if (iTooLarge == 0 && fRemoveOld && lpTravel != null) {

			    lpTravel.m_info = lpTravel.m_lpPrevSib.m_info;

			    if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_pRoot == lpTravel.m_lpPrevSib) {
				m_pSSInfo.m_pRoot = lpTravel;
				iRootUpdated = 1;
			    }

			    if ((usOpts & 0x8000) > 0) {
				iTotalMove++;



				iNewCols = iCNewEnd;
			    }

			    destroySubTree(lpTravel.m_lpPrevSib);

			    if (iNewWidth == 0)
				iNewWidth = 1;

			    changeColInfo(lpTravel, lpTravel.m_lCol + lpTravel.m_lDeltaCol, -1 * iNewWidth,
				    m_pSSInfo.m_lTitleRow, true, false);




			}

			// Re-centres each ancestor over its changed children, stopping at the title row.
			lpTmp = lpTravel.m_lpParent;
			while (lpTmp != null && lpTmp.m_lRow != m_pSSInfo.m_lTitleRow) {
			    centerItemToChildren2(lpTmp);

			    lpTmp = lpTmp.m_lpParent;
			}

		    }
		} else {
		    // the title item may replace the dimension root and the current node
		    EssSSTree2Holder newSyncTravel = new EssSSTree2Holder (lpSyncTravel);
		    EssSSTree2Holder newSibling = new EssSSTree2Holder (lpSibling);

		    if ((usOpts & 0x20) > 0)
		       lppRanges = addTitleItemToColumn(newSyncTravel, newSibling, lppRanges, uiRangeCount, pFuncVars);
		    else
		       lppRanges = addTitleItemToRow(newSyncTravel, newSibling, lppRanges, uiRangeCount, pFuncVars);
		    lpSyncTravel = newSyncTravel.m_pSSTree;
		    lpSibling = newSibling.m_pSSTree;
			
		    lpTravel = lpSibling;
		    lpCopy = lpSibling;
		    // The node handed back is examined on the next pass instead of advancing past it.
		    iSkipTraverse = 1;
		}

		// Returning here skips setting m_fChangeDueToZoomIn.
		if ((iTooLarge = checkIfTooLarge(m_pSSInfo.m_pRoot, 0)) != 0)
		    return iTooLarge;

	    }

	    if (iSkipTraverse == 0)
		lpTravel = lpCopy = lpSibling = lpSibling.m_lpSibling;
	    else
		iSkipTraverse = 0;

	    if (lpSibling == null) {
		lpTravel = lpCopy = lpSibling = lpSyncTravel.m_lpNextDim;
		lpSyncTravel = lpSyncTravel.m_lpNextDim;
	    }
	}



	// Changes made by keep-only count as a zoom change too.
	if (m_fChangeDueToKeepOnCols || m_fChangeDueToKeepOnRows || iTotalAdd + iTotalRemove + iTotalMove > 0)
	    pFuncVars.m_fChangeDueToZoomIn = true;
	else
	    pFuncVars.m_fChangeDueToZoomIn = false;








	return 0;
    }

}
