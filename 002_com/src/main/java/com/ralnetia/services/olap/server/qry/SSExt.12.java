package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

public class SSExt
{
	private EssGSSTreeInfo2 m_pSSInfo;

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
	 * Copies sourceParent's children, recursing into next dimensions, under m_lpParent. Each copy
	 * is linked just before targetParent's first child. Returns the row offset the copies add, and
	 * throws when targetParent has no child.
	 */
	int duplicateRowSubTreeForZoom(EssSSTree2 m_lpParent, EssSSTree2 sourceParent, EssSSTree2 targetParent, boolean isRowAxis, int rowCount, int newMemberPosFlag) throws EssGServerException
	{
		EssSSTree2 newChildList;
		EssSSTree2 firstCopy = newChildList = null;
		boolean stop = false;
		int baseRow = -1;
		boolean matched = false;
		int rowOffset = 0;
		EssSSTree2 targetChild = targetParent.m_lpNextDim;
		EssSSTree2 sourceChild = sourceParent.m_lpNextDim;
		if ( targetChild == null)
		{
			throw new EssGServerException(new EssMessage(1020050, 4, null, null));
		}
		EssSSTree2 prevSib = targetChild.m_lpPrevSib;

		// Stops once the sibling chain reaches children of a different parent.
		while ( !stop && sourceChild != null && sourceChild.m_lpParent == sourceParent) 
		{
			EssSSTree2 tree = null;
			if ( sourceChild.isMember())
			{
				tree = new EssSSTree2(sourceChild.m_dataValue, sourceChild.m_info.copy(), 0, 0);
				tree.m_pLatest = sourceChild.m_pLatest;
				tree.m_fDefaultLatest = sourceChild.m_fDefaultLatest;
			}
			else
			{
				tree = new EssSSTree2(sourceChild.m_dataValue, null, 0, 0);
			}
			// A copy keeps its own row and column at 0, and its deltas hold the source's absolute
			// position.
			tree.m_lDeltaRow = sourceChild.m_lRow + sourceChild.m_lDeltaRow;
			tree.m_lDeltaCol = sourceChild.m_lCol + sourceChild.m_lDeltaCol;
			tree.m_lpPrevSib = prevSib;
			tree.m_lpSibling = targetChild;
			tree.m_lpParent = m_lpParent;
			tree.m_fGenerated = true;
			if ( prevSib != null)
			{
				prevSib.m_lpSibling = tree;
			}
			targetChild.m_lpPrevSib = tree;
			if ( sourceChild.m_lpNextDim == null)
			{
				// baseRow comes from the first leaf child only, and every later offset is measured
				// from it.
				if ( baseRow == -1)
				{
					if ( isRowAxis)
					{
						baseRow = sourceChild.m_lRow + sourceChild.m_lDeltaRow;
					}
					else
					{
						baseRow = sourceChild.m_lRow + sourceChild.m_lDeltaRow;
					}
				}
				if ( sourceChild.m_lpSibling != null)
				{
					if ( isRowAxis)
					{
						rowOffset = sourceChild.m_lpSibling.m_lRow + sourceChild.m_lpSibling.m_lDeltaRow - baseRow;
					}
					else
					{
						rowOffset = sourceChild.m_lpSibling.m_lRow + sourceChild.m_lpSibling.m_lDeltaRow - baseRow;
					}
				}
				else
				{
					// For the last leaf sibling the offset runs through it. For example, a first
					// leaf at row 5 and a last leaf at row 7 give 7 - 5 + 1 = 3. With bit 0x8000
					// set and rowCount 2, they give 7 + 2 - 5 + 1 = 5.
					if ((newMemberPosFlag & 0x8000) > 0)
					{
						if ( isRowAxis)
						{
							rowOffset = sourceChild.m_lRow + sourceChild.m_lDeltaRow + rowCount - baseRow + 1;
						}
						else
						{
							rowOffset = sourceChild.m_lRow + sourceChild.m_lDeltaRow + rowCount - baseRow + 1;
						}
					}
					else
					{
						if ( isRowAxis )
						{
							rowOffset = (sourceChild.m_lRow + sourceChild.m_lDeltaRow - baseRow) + 1;
						}
						else
						{
							rowOffset = (sourceChild.m_lRow + sourceChild.m_lDeltaRow - baseRow) + 1;
						}
					}
				}
			}
			if ( sourceChild.m_lpNextDim != null)
			{
				rowOffset += duplicateRowSubTreeForZoom(tree, sourceChild, targetChild, isRowAxis, rowCount, newMemberPosFlag);
			}
			sourceChild = sourceChild.m_lpSibling;
			prevSib = tree;
			if ( firstCopy == null)
			{
				firstCopy = tree;
			}
		}
		newChildList = firstCopy;
		// With no source children, firstCopy stays null and this clears m_lpParent's child list.
		m_lpParent.m_lpNextDim = newChildList;
		return rowOffset;
	}

	/**
	 * Returns the argument itself when its next level is not a member.
	 */
	private EssSSTree2 topLeftDescendant( EssSSTree2 leaf)
	{
		EssSSTree2 tree = leaf;
		for (; (tree.m_lpNextDim != null) && tree.m_lpNextDim.isMember();
			tree = tree.m_lpNextDim)
		{
			;
		}
		return tree;
	}

	private EssSSTree2 bottomRightDescendant(EssSSTree2 ancestor, EssSSTree2 start)
	{
		EssSSTree2 tree = start;
		while (((tree.m_lpSibling != null) && (tree.m_lpSibling.isMember()))
			&& (sameAncestor(tree.m_lpSibling, ancestor, false)))
		{
			tree = tree.m_lpSibling;
		}
		return tree;
	}

	/**
	 * Inserts the title item as a new level between the span members and their next dimension.
	 * Adds a 1x1 range at its cell and stores the grown array in vars.
	 */
	EssGDataRange[] addTitleItemToColumn(EssSSTree2Holder titleHolder, EssSSTree2Holder item, EssGDataRange zoomRange[], int zoomRangeCount, SSExt.ssZoomOpFuncVars vars)
	{
		EssGDataRange zoomRanges[] = zoomRange;
		int zoomRangeCnt = zoomRangeCount;
		EssSSTree2 spanHead = item.m_pSSTree;
		EssSSTree2 titleItem = spanHead;
		EssSSTree2 tmp;
		for (tmp = spanHead; tmp.m_lpPrevSib != null; tmp = tmp.m_lpPrevSib)
		{
			;
		}
		spanHead = tmp;
		int titleRow = spanHead.m_lRow + 1;
		int titleCol;
		if (spanHead.m_lpNextDim != null)
		{
			tmp = spanHead.m_lpNextDim;
			int left = tmp.m_lCol;
			tmp.m_lpParent = titleItem;
			while (tmp.m_lpSibling != null)
			{
				tmp = tmp.m_lpSibling;
				tmp.m_lpParent = titleItem;
			}
			// The title sits midway over the span's children, so columns 2 and 6 give column 4.
			titleCol = (left + tmp.m_lCol) / 2;
		}
		else
		{
			titleCol = spanHead.m_lCol;
		}
		// Captured before unlinking. The siblings after the title move one column left, and the
		// first of them becomes the caller's current item.
		EssSSTree2 after = titleItem.m_lpSibling;
		if (titleItem == m_pSSInfo.m_pRoot)
		{
			m_pSSInfo.m_pRoot = titleItem.m_lpSibling;
			m_pSSInfo.m_pRoot.m_lpNextDim = titleItem.m_lpNextDim;
			m_pSSInfo.m_pRoot.m_lpPrevSib = null;
			titleHolder.m_pSSTree = titleItem.m_lpSibling;
		}
		else
		{
			titleItem.m_lpPrevSib.m_lpSibling = titleItem.m_lpSibling;
			if (after != null)
			{
				after.m_lpPrevSib = titleItem.m_lpPrevSib;
			}
		}
		if (m_pSSInfo.m_pRoot.m_lpSibling == null)
		{
			m_pSSInfo.m_lTitleRow = -1;
		}
		shiftRow(m_pSSInfo.m_pRowRoot, 1);
		// Must run before the loop below replaces spanHead's next-dimension link with titleItem.
		shiftRow(spanHead.m_lpNextDim, 1);
		EssSSTree2 dim = spanHead.m_lpNextDim;
		EssSSTree2 mem = spanHead;
		do
		{
			if (mem == null)
			{
				break;
			}
			mem.m_lpNextDim = titleItem;
			mem = mem.m_lpSibling;
		} while (true);
		titleItem.m_lpParent = m_pSSInfo.m_pRoot;
		titleItem.m_lpNextDim = dim;
		titleItem.m_lRow = titleRow;
		titleItem.m_lCol = titleCol;
		titleItem.m_lDeltaRow = 0;
		titleItem.m_lDeltaCol = 0;
		titleItem.m_lpPrevSib = null;
		titleItem.m_lpSibling = null;
		mem = after;
		do
		{
			if (mem == null)
			{
				break;
			}
			mem.m_lDeltaCol--;
			mem = mem.m_lpSibling;
		} while (true);
		EssGDataRange tmpRanges[] = new EssGDataRange[zoomRangeCount + 1];
		// arraycopy copies references only, so the row shifts below also change the range objects
		// still held in the caller's array.
		System.arraycopy(zoomRanges, 0, tmpRanges, 0, zoomRangeCount);
		zoomRanges = tmpRanges;
		tmpRanges[zoomRangeCount] = new EssGDataRange(titleItem.m_lRow, titleItem.m_lCol, 1L, 1L);
		for (int m = 0; m < zoomRangeCount; m++)
		{
			// Only ranges starting strictly below the title row move down.
			if (zoomRanges[m].getStartRow() > (long) titleItem.m_lRow)
			{
				long oldRow = zoomRanges[m].getStartRow();
				zoomRanges[m].setStartRow(oldRow + 1L);
			}
		}
		fixupRCInfo(m_pSSInfo.m_pRowRoot);
		fixupRCInfo(m_pSSInfo.m_pRoot.m_lpNextDim);
		item.m_pSSTree = after;
		vars.m_ppLocalRange = zoomRanges;
		vars.m_usLocalRangeCount = zoomRangeCount + 1;
		return zoomRanges;
	}

	/**
	 * Makes the title item the new row root over the old row tree and adds a 1x1 range at its
	 * cell. Throws when there is no row tree.
	 */
	EssGDataRange[] addTitleItemToRow(EssSSTree2Holder titleHolder, EssSSTree2Holder item, EssGDataRange zoomRanges[], int zoomRangeCount, SSExt.ssZoomOpFuncVars vars) throws EssGServerException
	{
		EssGDataRange tmpRanges[] = zoomRanges;
		int zoomRangeCnt = zoomRangeCount;
		if (m_pSSInfo.m_pRowRoot == null)
		{
			throw new EssGServerException(new EssMessage(1020031, 4, null, null));
		}
		EssSSTree2 titleItem = item.m_pSSTree;
		EssSSTree2 after = titleItem.m_lpSibling;
		if (titleItem == m_pSSInfo.m_pRoot)
		{
			m_pSSInfo.m_pRoot = titleItem.m_lpSibling;
			m_pSSInfo.m_pRoot.m_lpNextDim = titleItem.m_lpNextDim;
			m_pSSInfo.m_pRoot.m_lpPrevSib = null;
			titleHolder.m_pSSTree = titleItem.m_lpSibling;
			EssSSTree2 mem = titleItem.m_lpNextDim;
			do
			{
				if (mem == null)
				{
					break;
				}
				mem.m_lpParent = m_pSSInfo.m_pRoot;
				mem = mem.m_lpSibling;
			} while (true);
		}
		else
		{
			titleItem.m_lpPrevSib.m_lpSibling = titleItem.m_lpSibling;
			if (after != null)
			{
				after.m_lpPrevSib = titleItem.m_lpPrevSib;
			}
		}
		if (m_pSSInfo.m_pRoot.m_lpSibling == null)
		{
			m_pSSInfo.m_lTitleRow = -1;
		}
		shiftColumn(m_pSSInfo.m_pRoot, 1, true, -1);
		shiftColumn(m_pSSInfo.m_pRowRoot, 1, false, -1);
		titleItem.m_lpNextDim = m_pSSInfo.m_pRowRoot;
		EssSSTree2 mem = m_pSSInfo.m_pRowRoot;
		do
		{
			if (mem == null)
			{
				break;
			}
			mem.m_lpParent = titleItem;
			mem = mem.m_lpSibling;
		} while (true);
		mem = after;
		do
		{
			if (mem == null)
			{
				break;
			}
			mem.m_lDeltaCol--;
			mem = mem.m_lpSibling;
		} while (true);
		titleItem.m_lpPrevSib = null;
		titleItem.m_lpSibling = null;
		titleItem.m_lpParent = null;
		// Reads the old row root, so this must come before it is replaced.
		titleItem.m_lRow = m_pSSInfo.m_pRowRoot.m_lRow;
		// Walks from the root to the deepest column level. The title takes the smaller of that
		// column and the row root's column.
		mem = m_pSSInfo.m_pRoot;
		do
		{
			if (mem.m_lpNextDim == null)
			{
				break;
			}
			mem = mem.m_lpNextDim;
		} while (true);
		if (mem.m_lCol < m_pSSInfo.m_pRowRoot.m_lCol)
		{
			titleItem.m_lCol = mem.m_lCol;
		}
		else
		{
			titleItem.m_lCol = m_pSSInfo.m_pRowRoot.m_lCol;
		}
		m_pSSInfo.m_pRowRoot = titleItem;
		EssGDataRange tmpRangesX[] = new EssGDataRange[zoomRangeCount + 1];
		// Only references are copied, so the column shifts below also change the range objects in
		// the caller's array.
		System.arraycopy(tmpRanges, 0, tmpRangesX, 0, zoomRangeCount);
		tmpRanges = tmpRangesX;
		tmpRangesX[zoomRangeCount] = new EssGDataRange(titleItem.m_lRow, titleItem.m_lCol, 1L, 1L);
		for (int m = 0; m < zoomRangeCount; m++)
		{
			// Ranges starting on or below the title row move right one column.
			if (tmpRanges[m].getStartRow() >= (long) titleItem.m_lRow)
			{
				long oldCol = tmpRanges[m].getStartColumn();
				tmpRanges[m].setStartColumn(oldCol + 1L);
			}
		}
		fixupRCInfo(m_pSSInfo.m_pRowRoot);
		item.m_pSSTree = after;
		vars.m_ppLocalRange = tmpRanges;
		vars.m_usLocalRangeCount = zoomRangeCount + 1;
		return tmpRanges;
	}

	/**
	 * Mutable slot that lets the methods hand a new root or current item back to the caller.
	 */
	private static class EssSSTree2Holder
	{
		EssSSTree2 m_pSSTree;

		EssSSTree2Holder(EssSSTree2 item)
		{
			m_pSSTree = item;
		}
	}
}
