package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

import java.util.ArrayList;

public class SSExt {

	/**
	 * Lets findDimRowOrColumn hand back a tree entry in addition to its boolean result.
	 */
	private static class EssSSTree2Holder {
		EssSSTree2 m_pSSTree;
		EssSSTree2Holder(EssSSTree2 pSSTree) { m_pSSTree = pSSTree; }
	}
	private EssGSSTreeInfo2	m_pSSInfo;
	private EssGSSInput m_pInSSInfo;
	private int m_ndim;
	private int m_nrealdim;
	private EssSSOtlMemberInfo m_attrdimmap[];
		
	/**
	 * Zoom state shared between calls; prepGridForAttrZoom writes only m_fImplZoomRangesSet.
	 */
	static class ssZoomOpFuncVars {
		boolean m_fChangeDueToZoomIn, m_fChangeDueToZoomInCols, m_fChangeDueToOp, 
			m_fImplZoomRangesSet;
		EssGDataRange m_ppLocalRange[];
		int m_usLocalRangeCount;
		boolean m_fZoomed, m_fChangeDueToZoomOutCols, m_fChangeDueToZoomOutRows;
	}
	
	
	/**
	 * Pivots the attribute dimension and the sibling entries next to the member's row tree entry,
	 * then marks matching sibling entries as zoomed. Returns the first nonzero status, or 0.
	 */
	int
	prepGridForAttrZoom(
		int[][] ppIndices,
		EssGDataRange ppRanges[],
		int indexcount,
		EssSSTree2 pOneLevelUp,
		EssSSTree2[] ppOneLevelUpSibs,
		boolean fImpliedRangeSet,
		ssZoomOpFuncVars vars)
		throws EssGServerException {		
		boolean			impliedRangeSet = false;
		EssSSTree2		pSSTree;
		int			usRlv = 0;
		EssSSTree2		spAttrRoot = null;
		int		usCmd;
		int		ulSiblingCount;
		int		usPivot;
		String	szMethodName = "prepGridForAttrZoom";
		
		// A null sibling array is treated as zero siblings, so both sibling loops are skipped.
		ulSiblingCount = (ppOneLevelUpSibs != null) ? ppOneLevelUpSibs.length : 0;
		
		EssGDataRange[] ppDumRange;
		// A pair of one-cell ranges given together to performPivot: [0] at the entry being placed,
		// [1] at the position beside the row tree entry.
		int ulDumRangeCount = 2;
		ppDumRange = new EssGDataRange[ulDumRangeCount];
		
		
		// Find the row tree entry of the member's dimension
		for(pSSTree = m_pSSInfo.m_pRowRoot; 
			pSSTree!= null && pSSTree.getDimNo() != pOneLevelUp.getDimNo(); pSSTree = pSSTree.m_lpNextDim);

		int usDimNo	= pOneLevelUp.getDimNo();
		// Dimension numbers are 1-based, so both m_attrdimmap and m_pfMissingDims are indexed with
		// number minus 1.
		int usAttrDimNo = (int) m_attrdimmap[(usDimNo) - 1].getDimNumber();

		if (m_pInSSInfo.m_pfMissingDims[usAttrDimNo - 1] == false) {
			EssSSTree2 lpTemp = pOneLevelUp.m_lpNextDim;
			// No pivot is needed when the attribute dimension already follows the member directly.
			if ((lpTemp == null) || (lpTemp.getDimNo() != usAttrDimNo)) {
				boolean fFound = false;
				EssSSTree2Holder holder = new EssSSTree2Holder(null);
				boolean fIsParentColDim = findDimRowOrColumn(usAttrDimNo, holder);
				spAttrRoot = holder.m_pSSTree;
				// Grid positions are base plus delta; for example m_lRow 3 with m_lDeltaRow 2
				// gives row 5.
				ppDumRange[0] = new EssGDataRange(spAttrRoot.m_lRow + spAttrRoot.m_lDeltaRow,
										  spAttrRoot.m_lCol,
										  1L, 1L);
				ppDumRange[1] = new EssGDataRange(pSSTree.m_lRow + pSSTree.m_lDeltaRow,
										  0L,
										  1L, 1L);
				// A column attribute root goes one column right of the row tree entry. A row root
				// goes in the entry's own column only when it lies to the left.
				if(fIsParentColDim)
					ppDumRange[1].setStartColumn(pSSTree.m_lCol + pSSTree.m_lDeltaCol + 1);
				else if(((spAttrRoot.m_lCol + spAttrRoot.m_lDeltaCol) <
						  (pSSTree.m_lCol + pSSTree.m_lDeltaCol))) {
					ppDumRange[1].setStartColumn(pSSTree.m_lCol + pSSTree.m_lDeltaCol);
				}
				else ppDumRange[1].setStartColumn(pSSTree.m_lCol + pSSTree.m_lDeltaCol + 1);
				// When both cells coincide the entry is already in place, so there is nothing to
				// pivot.
				if (ppDumRange[0].getStartRow() == ppDumRange[1].getStartRow() && 
					ppDumRange[0].getStartColumn() == ppDumRange[1].getStartColumn()) {
					fFound = true;
				}
				if (fFound != true) {
					usPivot			= 0;
					usCmd			= 80;
					usRlv = performPivot(usCmd, usPivot, ppDumRange, ulDumRangeCount);
					
					if (usRlv != 0) {
						return usRlv;
					}
					// Column counts are adjusted after every pivot, before any later range is
					// built from tree positions.
					usRlv = adjustRowTreeColCount(pSSTree.m_lpNextDim);
					if (usRlv != 0) {
						return usRlv;
					}
					// Implied zoom ranges are set at most once per call, and never when the caller
					// has already set them.
					if (!impliedRangeSet && !fImpliedRangeSet) {
						usRlv = setImpliedZoomRanges(ppIndices, ppRanges, indexcount);
						if (usRlv != 0) {
							return usRlv;
						}
						impliedRangeSet = true;
					}
				}
			}
		}
		// The ranges are only built above when the attribute dimension was pivoted
		if (ppDumRange[0] == null) {
			// Placeholders only; the sibling loop overwrites every start row and column before
			// pivoting.
			ppDumRange[0] = new EssGDataRange(0L, 0L, 1L, 1L);
			ppDumRange[1] = new EssGDataRange(0L, 0L, 1L, 1L);
		}
		for(int ulSibling = 0; ulSibling < ulSiblingCount; ulSibling++ ) {
			// Sibling lies right of the member: pivot it onto the row tree entry
			if (pOneLevelUp.m_lCol + pOneLevelUp.m_lDeltaCol <
				ppOneLevelUpSibs[ulSibling].m_lCol + ppOneLevelUpSibs[ulSibling].m_lDeltaCol) {
				boolean fFound = false;
				ppDumRange[0].setStartRow(ppOneLevelUpSibs[ulSibling].m_lRow +
										  ppOneLevelUpSibs[ulSibling].m_lDeltaRow);
				ppDumRange[0].setStartColumn(ppOneLevelUpSibs[ulSibling].m_lCol +
										 ppOneLevelUpSibs[ulSibling].m_lDeltaCol);
				ppDumRange[1].setStartRow(pSSTree.m_lRow + pSSTree.m_lDeltaRow);
				ppDumRange[1].setStartColumn(pSSTree.m_lCol + pSSTree.m_lDeltaCol);
				// No pivot is made when the parent of the row tree entry is already in the
				// sibling's dimension.
				EssSSTree2 lpTemp = pSSTree.m_lpParent;
				if ((lpTemp != null) &&
					  (lpTemp.getDimNo() == ppOneLevelUpSibs[ulSibling].getDimNo())) {
					fFound = true;
				}
				if (ppDumRange[0].getStartRow() == ppDumRange[1].getStartRow() && 
					ppDumRange[0].getStartColumn() == ppDumRange[1].getStartColumn()) {
					fFound = true;
				}
				if (fFound != true) {
					usPivot			= 0;
					usCmd			= 80;
						
					usRlv = performPivot(usCmd, usPivot, ppDumRange, ulDumRangeCount);
					
					if (usRlv != 0) {
						return usRlv;
					}
					usRlv = adjustRowTreeColCount(pSSTree.m_lpNextDim);
					if (usRlv != 0) {
						return usRlv;
					}
				}
			} else {
				// Otherwise pivot it onto the parent of the row tree entry, if any
				boolean fFound = false;
				ppDumRange[0].setStartRow(ppOneLevelUpSibs[ulSibling].m_lRow +
										  ppOneLevelUpSibs[ulSibling].m_lDeltaRow);
				ppDumRange[0].setStartColumn(ppOneLevelUpSibs[ulSibling].m_lCol +
										 ppOneLevelUpSibs[ulSibling].m_lDeltaCol);				
				
				EssSSTree2 lpTemp = pSSTree.m_lpParent;
				if ((lpTemp != null) &&
					(lpTemp.getDimNo() == ppOneLevelUpSibs[ulSibling].getDimNo())) {
					fFound = true;
				}
				// Without a parent, the target falls back to the row tree entry itself.
				if (lpTemp != null) {
					ppDumRange[1].setStartRow(lpTemp.m_lRow + lpTemp.m_lDeltaRow);
					ppDumRange[1].setStartColumn(lpTemp.m_lCol + lpTemp.m_lDeltaCol);
				} else {
					ppDumRange[1].setStartRow(pSSTree.m_lRow + pSSTree.m_lDeltaRow);
					ppDumRange[1].setStartColumn(pSSTree.m_lCol + pSSTree.m_lDeltaCol);
				}
				if (ppDumRange[0].getStartRow() == ppDumRange[1].getStartRow() && 
					ppDumRange[0].getStartColumn() == ppDumRange[1].getStartColumn()) {
					fFound = true;
				}
				if (fFound != true) {
					usPivot			= 0;
					usCmd			= 80;
					usRlv = performPivot(usCmd, usPivot, ppDumRange, ulDumRangeCount);

					if (usRlv != 0) {
						return usRlv;
					}
						
					usRlv = adjustRowTreeColCount(pSSTree.m_lpNextDim);
					if (usRlv != 0) {
						return usRlv;
					}
					if (!impliedRangeSet && !fImpliedRangeSet) {
						usRlv = setImpliedZoomRanges(ppIndices, ppRanges, indexcount);
						if (usRlv != 0) {
							return usRlv;
						}
						impliedRangeSet = true;
					}
				}
			}
		}
		// Runs after all pivots. Entries marked here fail the m_fZoomed test in zoomInOnAttributes
		// and are not zoomed again.
		for(int ulSibling = 0; ulSibling < ulSiblingCount; ulSibling++) {
			for (pSSTree = m_pSSInfo.m_pRowRoot;
				 pSSTree != null && pSSTree.getDimNo() != ppOneLevelUpSibs[ulSibling].getDimNo(); 
				 pSSTree = pSSTree.m_lpNextDim);
			// Mark any of its siblings as zoomed in
			for(; pSSTree != null; pSSTree = pSSTree.m_lpSibling) {
				if (pSSTree.isMember() && 
					pSSTree.m_fZoomed == false && 
					(memberInRange(pSSTree, ppIndices, ppRanges, 0, indexcount, pSSTree.isMember()) || 
					 pSSTree.m_fImplRange || pSSTree.m_fImplZoomRange)) {
					pSSTree.m_fZoomed = true;
				}
			}
		}
		// Reports only ranges set in this call. A caller passing fImpliedRangeSet true gets false
		// and must keep its own flag.
		vars.m_fImplZoomRangesSet = impliedRangeSet;
		return usRlv;
	}

	EssSSTree2[]
	getAttrRowandColList(
		int[][]ppIndices,
		EssGDataRange ppRanges[],
		int	indexcount,
		EssSSOtlMemberInfo info) throws  EssGServerException {
		EssSSTree2		pSSTree;
		EssSSTree2		pTempRoot;
		int			iCount = 0;
		EssSSOtlMemberInfo	pattrMinfo;
		EssSSTree2[]		ppMembers;
		ArrayList ppMemberlist = new ArrayList();
		// Collect the row and column tree entries of the other dimensions
		// that map to the same attribute dimension
		boolean 		fFound = false;
		String szMethodName = "getAttrRowandColList";
	
		// Attribute dimension mapped to the given member's dimension.
		pattrMinfo = m_attrdimmap[(int) info.getDimNumber() - 1];
		// Zero-based scan of the dimensions from m_nrealdim, excluding the last dimension.
		for(int ulDim = m_nrealdim; ulDim < (m_ndim - 1); ulDim++) {
			// We don't care for missing dimensions
			if (m_pInSSInfo.m_pfMissingDims[ulDim] == true) {
				continue;
			} else {
				EssSSOtlMemberInfo minfo = m_attrdimmap[ulDim];
				// We are interested in corresponding attr dims which are not missing
				if (ulDim == (info.getDimNumber() - 1) || 
					minfo.getDimNumber() != pattrMinfo.getDimNumber()) {
					continue;
				}
				// On the title row every sibling is collected; on other rows only the first entry
				// of each dimension.
				for(pTempRoot = pSSTree = m_pSSInfo.m_pRoot;
					fFound != true && pSSTree != null;) {
					if (pSSTree.getDimNo() - 1 == ulDim) {
						iCount++;
						ppMemberlist.add(pSSTree);
					} 
					// On the title row walk the siblings before moving to the next dimension
					if (pSSTree.m_lRow == m_pSSInfo.m_lTitleRow) {
						if (pSSTree != null) {
							pSSTree = pSSTree.m_lpSibling;
						} else {
							pSSTree = pTempRoot = pTempRoot.m_lpNextDim;
						}
						if (pSSTree == null) {
							pSSTree = pTempRoot = pTempRoot.m_lpNextDim;
						}
					} else
						pSSTree = pTempRoot = pTempRoot.m_lpNextDim;
				} 
				for(pTempRoot = pSSTree = m_pSSInfo.m_pRowRoot;
					fFound != true && pSSTree != null;
					pSSTree = pTempRoot = pTempRoot.m_lpNextDim) {
					if (pSSTree.getDimNo() - 1 == ulDim) {
						iCount++;
						ppMemberlist.add(pSSTree);
					} 
				}
			}
		}
		
		// With no matches this is a zero-length array, not null.
		ppMembers = new EssSSTree2[iCount];
		for(int i = 0; i < iCount; i++) {
			ppMembers[i] = (EssSSTree2)ppMemberlist.get(i);
		}
		return ppMembers;
	}


	int
	zoomInOnAttributes(
			int usAttrZoomCmd,
			int usDirection, 
			int[][] ppIndices, 
			EssGDataRange[] ppRanges,
			int ulSize,
			ssZoomOpFuncVars vars)
	throws EssGServerException {
	int usRlv = 0;
	EssSSTree2	pTempRoot;
	EssSSTree2	pSSTree;
	boolean fImpliedRangeSet = false;
	int		usPivot;
	int		usCmd;
	EssGDataRange[] ppDumRange = null;
	int       	ulDumRangeCount = 2;
	boolean 	fImplRangeSet = false;
	String szMethodName = "zoomInOnAttributes";
	
	// Cleared first so that a failure return never leaves a true flag from an earlier call.
	vars.m_fImplZoomRangesSet = false;
	
	// First pass: level-0 attribute members already on the row axis, excluding the last dimension.
	for(pTempRoot = pSSTree = m_pSSInfo.m_pRowRoot;
		 usRlv == 0 && pSSTree != null; ) {
		if ((pSSTree.isMember() == true) &&
			(pSSTree.m_fZoomed == false) && 
			(pSSTree.getDimNo() != m_ndim) &&
			(memberInRange(pSSTree, ppIndices, ppRanges, 0, ulSize, 
				pSSTree.isMember()) || 
			 pSSTree.m_fImplRange || pSSTree.m_fImplZoomRange) &&
			(pSSTree.getDimNo() > m_nrealdim) && (pSSTree.getLevel() == 0)) { 
			// Do something only if we hit a member
			EssSSTree2[]        ppOneLevelUpSibs;
			// Set member attribute zoom
			pSSTree.m_fZoomed = true;
			ppOneLevelUpSibs = getAttrRowandColList(ppIndices, ppRanges,
								   ulSize,	pSSTree.m_info); 
			// Passes false so that prepGridForAttrZoom may set the implied ranges itself.
			usRlv = prepGridForAttrZoom(ppIndices, ppRanges, ulSize,
						pSSTree, ppOneLevelUpSibs, 
						fImpliedRangeSet, vars); 
			if (usRlv != 0) {
				return usRlv;
			}
			usRlv = performAttributeZoom(ppIndices, ppRanges, ulSize,
						  pSSTree, ppOneLevelUpSibs, 
						  usDirection);
			if (usRlv != 0) {
				return usRlv;
			}
		}
		// Walks siblings first; pTempRoot tracks the first entry of the current dimension.
		pSSTree = pSSTree.m_lpSibling;
		if (pSSTree == null) {
			pSSTree = pTempRoot = pTempRoot.m_lpNextDim;
		}
	}
 		

	// Second pass: qualifying members outside the row axis are first pivoted onto it.
	for(pTempRoot = pSSTree = m_pSSInfo.m_pRoot;
		usRlv == 0 && pSSTree != null; ) {
		if ((pSSTree.isMember() == true) &&
			(pSSTree.m_fZoomed == false) && 
			(pSSTree.getDimNo() != m_ndim) &&
			(memberInRange(pSSTree, ppIndices, ppRanges, 0, ulSize, 
						   pSSTree.isMember()) || pSSTree.m_fImplRange ||
			 pSSTree.m_fImplZoomRange) &&
			(pSSTree.getDimNo() > m_nrealdim) && (pSSTree.getLevel() == 0)) { 
			// Do something only if we hit a member
			EssSSTree2        spOneLevelUp;
			EssSSTree2[]        ppOneLevelUpSibs;
			// Set member attribute zoom
			pSSTree.m_fZoomed = true;
			// Find the last dimension on the row axis
			for(spOneLevelUp = m_pSSInfo.m_pRowRoot;
				spOneLevelUp.m_lpNextDim != null; spOneLevelUp = spOneLevelUp.m_lpNextDim);

			ppDumRange = new EssGDataRange[2];
			ppDumRange[0] = new EssGDataRange(pSSTree.m_lRow, pSSTree.m_lCol, 1, 1);
			// The target is one column right of the last row dimension, so the member lands after
			// all row dimensions.
			ppDumRange[1] = new EssGDataRange(spOneLevelUp.m_lRow, spOneLevelUp.m_lCol + 1, 1, 1);
			usPivot = 0;
			usCmd = 80;
			usRlv = performPivot(usCmd, usPivot, ppDumRange, ulDumRangeCount);
			if (usRlv != 0) {
				return usRlv;
			}
			usRlv = adjustRowTreeColCount(m_pSSInfo.m_pRowRoot.m_lpNextDim);
			if (usRlv != 0) {
				return usRlv;
			}
			fImplRangeSet = true;
			// Ranges are set before the attribute list is built. prepGridForAttrZoom then gets
			// true so it does not set them again.
			usRlv = setImpliedZoomRanges(ppIndices, ppRanges, ulSize);
			if (usRlv != 0) {
				return usRlv;
			}

			ppOneLevelUpSibs = getAttrRowandColList(ppIndices, ppRanges,
								   ulSize,	pSSTree.m_info); 
			usRlv = prepGridForAttrZoom(ppIndices, ppRanges, ulSize,
						pSSTree, ppOneLevelUpSibs, 
						true, vars); 
			if (usRlv != 0) {
				return usRlv;
			}
			usRlv = performAttributeZoom(ppIndices, ppRanges, ulSize,
						  pSSTree, ppOneLevelUpSibs, 
						  usDirection);
			if (usRlv != 0) {
				return usRlv;
			}
		}
		pSSTree = pSSTree.m_lpSibling;
		if (pSSTree == null) {
			pSSTree = pTempRoot = pTempRoot.m_lpNextDim;
		}
	}

	// True if either pass set implied ranges.
	vars.m_fImplZoomRangesSet = (fImplRangeSet || vars.m_fImplZoomRangesSet);
	return usRlv;
}

}
