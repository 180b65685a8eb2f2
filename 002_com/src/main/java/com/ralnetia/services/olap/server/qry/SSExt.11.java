package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

public class SSExt
{
	private static class EssSSTree2Holder
	{
		EssSSTree2	m_pSSTree;

		EssSSTree2Holder(EssSSTree2 m_pSSTree)
		{
			this.m_pSSTree = m_pSSTree;
		}
	}

	private EssGSSTreeInfo2		m_pSSInfo;
	private EssGSSInput			m_pInSSInfo;

	int removeEmptyCols(int amount)
	{
		// Shifts the deepest column level left by amount, then closes the gaps
		// left between consecutive siblings of that level.

		EssSSTree2 current = m_pSSInfo.m_pRoot;
		int total = 0;

		// First move to the deepest level
		while (current != null && current.m_lpNextDim != null)
		{
			current = current.m_lpNextDim;
		}

		// on the title row every sibling is shifted left by amount
		if (m_pSSInfo.m_lTitleRow == current.m_lRow)
		{
			// After this loop current is null, so the gap closing below runs only when the deepest
			// level is not on the title row.
			for (; current != null; current = current.m_lpSibling)
			{
				current.m_lDeltaCol -= amount;
			}
		}
		else
		{
			// otherwise shift current and the parents above it that start in the same column
			int		lColTop = current.m_lCol + current.m_lDeltaCol;
			EssSSTree2	pPrev;

			// need to travel up the whole colTree to get to all the parent columns!
			for (pPrev = current; pPrev != null && (m_pSSInfo.m_lTitleRow != pPrev.m_lRow) && (pPrev.m_lCol + pPrev.m_lDeltaCol == lColTop); pPrev = pPrev.m_lpParent)
			{
				pPrev.m_lDeltaCol -= amount;
			}
		}
		for (; current != null; current = current.m_lpSibling)
		{
			// close the gap between current and its next sibling
			EssSSTree2 pNext = current.m_lpSibling;

			if (pNext != null)
			{
				// if the pNext's col count is more than (pcurrent's col + 1) then we
				// need to adjust the current's col totalling count
				int		diff = pNext.m_lCol + pNext.m_lDeltaCol - (current.m_lCol + current.m_lDeltaCol) - 1;
				int		start = current.m_lCol + current.m_lDeltaCol;

				if (diff > 0)
				{
					changeColInfo(current, start, -1 * diff, m_pSSInfo.m_lTitleRow, false, true);
				}
			}
		}
		return(0);
	}

	/*****************************************************************************************************************
	/  Removes non-member and duplicate nodes from the sibling list starting at pRoot, resets the positions and links
	/  of the remaining nodes and returns the first remaining node.
	/*****************************************************************************************************************/

	EssSSTree2 normalizeSlice(EssSSTree2 pRoot)
		throws EssGServerException
	{
		EssSSTree2	result = null;
		int			memNo;
		EssSSTree2	temp1;
		EssSSTree2	temp2;
		EssSSTree2	temp3;

		for (temp1 = pRoot; temp1 != null;)
		{
			// First remove empty nodes
			while ((temp1 != null) && !temp1.isMember())
			{
				temp2 = temp1;
				temp1 = temp1.m_lpSibling;
				if (temp2.m_lpPrevSib != null)
				{
					temp2.m_lpPrevSib.m_lpSibling = temp1;
				}
				if (temp1 != null)
				{
					temp1.m_lpPrevSib = temp2.m_lpPrevSib;
				}
			}
			// Nodes dropped from the front are never unlinked from pRoot, so the caller must use
			// the returned node rather than pRoot.
			if ((result == null) && (temp1 != null))
			{
				result = temp1;
			}
			// Now remove empty and duplicate nodes among the following siblings
			if (temp1 != null)
			{
				temp2 = temp1.m_lpSibling;
				memNo = temp1.getMemNo();
				while (temp2 != null)
				{
					if (!temp2.isMember() ||
						((temp2 != null) &&
						(temp2.getMemNo() == memNo) &&
						((temp2.m_pLatest == null) && (temp1.m_pLatest == null) || EssSSTree2.compareMemInfos(temp2.m_pLatest, temp1.m_pLatest))))
					{
						temp3 = temp2;
						temp2 = temp2.m_lpSibling;
						if (temp3.m_lpPrevSib != null)
						{
							temp3.m_lpPrevSib.m_lpSibling = temp2;
						}
						if (temp2 != null)
						{
							temp2.m_lpPrevSib = temp3.m_lpPrevSib;
						}
					}
					else
					{
						temp2 = temp2.m_lpSibling;
					}
				}
				// Now reset positions
				temp1.m_lDeltaRow = temp1.m_lRow = 0;
				temp1.m_lDeltaCol = temp1.m_lCol = 0;
				temp1.m_lpNextDim = temp1.m_lpParent = null;
				temp1 = temp1.m_lpSibling;
			}
		}
		if (result != null)
		{
			return(result);
		}
		else
		{
			// Thrown when every node in the list was a non-member or a duplicate.
			throw new EssGServerException(new EssMessage(1020046, 4, null, null));
		}
	}

	int removeEmptyRows(int amount)
	{
		EssSSTree2	current = m_pSSInfo.m_pRowRoot;

		// First move to the deepest level
		while (current != null && current.m_lpNextDim != null)
		{
			current = current.m_lpNextDim;
		}

		for (; current != null; current = current.m_lpSibling)
		{
			// close the gap between current and its next sibling
			EssSSTree2 pNext = current.m_lpSibling;
	
			if (pNext != null)
			{
				// if the pNext's row count is more than (pcurrent's row + 1) then we
				// need to adjust the current's row totalling count
				int		diff = pNext.m_lRow + pNext.m_lDeltaRow - (current.m_lRow + current.m_lDeltaRow) - 1;
				int		start = current.m_lRow + current.m_lDeltaRow;
	
				if (diff > 0)
				{
					if (current.m_lpParent != null)
					{
						int	biggestRow;
						int	parentRow;
						EssSSTree2	parentItr;

						// The gap is measured from the lowest row used by current or any of its
						// parents, so parent rows are never removed.
						biggestRow = current.m_lRow + current.m_lDeltaRow;
						parentRow = pNext.m_lRow+ pNext.m_lDeltaRow;
						// need to traverse up to root to get the biggestRow
						for (parentItr = current.m_lpParent; parentItr != null; parentItr = parentItr.m_lpParent)
						{
							int	tempRow = parentItr.m_lRow + parentItr.m_lDeltaRow;
	
							if (tempRow > biggestRow)
							{
								biggestRow = tempRow;
							}
						}
						// Worked example: current at row 4, a parent at row 6 and pNext at row 10
						// gives diff = 10 - 6 - 1 = 3 and start 6. The result can drop to zero or
						// below, hence the second check.
						diff = parentRow - biggestRow - 1;
						start = biggestRow;
					}
					if (diff > 0)
					{
						changeRowInfo(current, start, diff * -1, false, false);
					}
				}
			}
		}
		return(0);
	}

	int removeDuplicateMemCombos(boolean f)
	{
		EssSSTree2	temp_col;
		EssSSTree2	temp_col2;
		EssSSTree2	last_col;
		boolean		test = false;
		boolean		ret_val = false;

		// f true works on the column tree, false on the row tree.
		if (f)
		{
			last_col = m_pSSInfo.m_pRoot;
		}
		else
		{
			last_col = m_pSSInfo.m_pRowRoot;
		}
		while (last_col != null && last_col.m_lpNextDim != null)
		{
			last_col = last_col.m_lpNextDim;
		}
		while (last_col != null && last_col.m_lpSibling != null)
		{
			last_col = last_col.m_lpSibling;	// start from the last sibling
		}
		while (last_col != null)
		{
			// remember the previous sibling before last_col may be removed
			temp_col2 = temp_col = last_col.m_lpPrevSib;
			while (temp_col2 != null && !test)
			{
				if (temp_col2.isMember())
				{
					EssSSTree2	tempLast;
					EssSSTree2	tempTemp;

					test = true;
					// Stops when either parent chain ends, so a match on the shorter chain counts
					// as a duplicate.
					for (tempLast = last_col, tempTemp = temp_col2; tempTemp != null && tempLast != null; tempTemp = tempTemp.m_lpParent, tempLast = tempLast.m_lpParent)
					{
						test = true;
						if ((tempTemp.getDimNo() != tempLast.getDimNo()) ||
							(tempTemp.getMemNo() != tempLast.getMemNo()) ||
							!EssSSTree2.compareMemInfos(tempTemp.m_pLatest, tempLast.m_pLatest))
						{
							test = false;
							break;
						}
					}
					// Once a match is found test stays true, which ends the scan for this
					// last_col.
					if (test)
					{
						if (f)
						{
							removeThisCol(last_col, m_pSSInfo.m_lTitleRow);
						}
						else
						{
							removeThisRow(last_col);
						}
					}
				}
				temp_col2 = temp_col2.m_lpPrevSib;
			}
			last_col = temp_col;
			test = false;
		}
		return(ret_val == true ? 1 : 0);
	}

	/*****************************************************************************************************************
	/* Func Name :  removeSlice()
	/*
	/* Description : Removes the column/row from the column structure. Also corrects the row,col info for the
	/*				 rest of the tree.
	/*
	/*****************************************************************************************************************/
	int removeSlice(EssSSTree2 root, boolean fIsColRemoval, boolean remove_all_below) throws EssGServerException
	{
		EssSSTree2	temp;
		EssSSTree2	temp2;
		EssSSTree2	rootNext = null;
		EssSSTree2	rootPrev = null;
		EssSSTree2	parent_root = null;
		EssSSTree2	last_sibling;
		EssSSTree2	first_child = null;
		EssSSTree2	new_parent = null;
		int		i = 0;
		int		j;
		int		diff = 1;
		int		result = 0;

		if (remove_all_below)
		{
			// get the rootNext, rootPrev, parent_root
			rootNext = root.m_lpSibling;
			rootPrev = root.m_lpPrevSib;
			for (temp = root; temp.m_lpPrevSib != null; temp = temp.m_lpPrevSib)
			{
				;
			}
			// The first sibling's m_lpNextDim is the level below this one.
			parent_root = temp.m_lpNextDim;
			// if our new col range's root is the current root, we're
			// in trouble, else we can just attach the next node in row
			// to the root
			if (m_pSSInfo.m_pRoot == root)
			{
				if (rootNext != null)
				{
					// The next sibling becomes the root and adopts the level below.
					m_pSSInfo.m_pRoot = rootNext;
					rootNext.m_lpNextDim = parent_root;

					// reset all the parents!
					for (; parent_root != null; parent_root = parent_root.m_lpSibling)
					{
						parent_root.m_lpParent = rootNext;
					}
				}
				else
				{
					if (parent_root != null)
					{
						m_pSSInfo.m_pRoot = parent_root;
					}
					else
					{
						// Nothing would be left in the tree. 1020070 is for columns and 1020069 is
						// for rows.
						if (fIsColRemoval)
						{
							throw new EssGServerException(new EssMessage(1020070, 4, null, null));
						}
						else
						{
							throw new EssGServerException(new EssMessage(1020069, 4, null, null));
						}
					}
				}
			}
			for (temp2 = rootNext; temp2 != null; temp2 = temp2.m_lpSibling)
			{
				// Siblings after the removed node move one column left.
				temp2.m_lDeltaCol--;
			}
			// now just get rootPrev and rootNext and join 'em
			// together
			if (rootPrev != null)
			{
				rootPrev.m_lpSibling = rootNext;
			}
			if (rootNext != null)
			{
				rootNext.m_lpPrevSib = rootPrev;
			}
			root.m_lpNextDim = null;
			root.m_lpPrevSib = null;
			root.m_lpSibling = null;
			return(result);
		}   // removed all below

		// last_sibling keeps the node passed in. parent_root is set again below.
		last_sibling = parent_root = root;
		// first get positioned to the first sibling of root
		while (root.m_lpPrevSib != null)
		{
			root = root.m_lpPrevSib;
		}
		parent_root = root.m_lpParent;

		// if parent is null
		// then we get the root as root.m_lpNextDim and put back into
		// tree. If root.m_lpNextDim is null, then error case further!
		if (parent_root != null)
		{
			first_child = parent_root.m_lpSibling;
		}
		new_parent = root.m_lpNextDim;

		if (parent_root == null)
		{
			// need to reset the root to point to the root.m_lpNextDim,
			// then move through the list of stuff until the end of the
			// list of column data. set the parent for all next dims of
			// all siblings to NULL
			if (fIsColRemoval)
			{
				// The root field is already changed when the exception below is thrown.
				m_pSSInfo.m_pRoot = root.m_lpNextDim;
			}
			else
			{
				m_pSSInfo.m_pRowRoot = root.m_lpNextDim;
			}
			if (root.m_lpNextDim == null)
			{
				// error case: nothing would be left in the tree
				if (fIsColRemoval)
				{
					throw new EssGServerException(new EssMessage(1020070, 4, null, null));
				}
				else
				{
					throw new EssGServerException(new EssMessage(1020069, 4, null, null));
				}
			}
			for (; root != null; root = root.m_lpSibling)
			{
				for (temp = root.m_lpNextDim; (temp != null) && (temp.m_lpParent == root); temp = temp.m_lpSibling)
				{
					temp.m_lpParent = null;
				}
			}
			return(result);
		}

		if (new_parent == null)
		{
			// in this case, we just clear the next dim of the parent
			// and all of its siblings
			result = parent_root.m_lCol - last_sibling.m_lCol;
			for (;parent_root != null; parent_root = parent_root.m_lpSibling)
			{
				parent_root.m_lpNextDim = null;
			}
			return(result);
		}

		parent_root.m_lpNextDim = new_parent;
		// walk the siblings from root and hand the next dim children of each
		// sibling over to that sibling's parent, recentering the parent over
		// its new children where needed
		temp2 = root;
		while (root != null)
		{
			// When the parent changes, the new parent's m_lpNextDim is pointed at the first child
			// of its first removed child.
			if (root.m_lpParent != temp2.m_lpParent)
			{
				parent_root = root.m_lpParent;
				parent_root.m_lpNextDim = root.m_lpNextDim;
				temp2 = root;
			}
			temp = root.m_lpNextDim;
			if (temp != null)
			{
				j = temp.m_lCol + temp.m_lDeltaCol;
				while (temp != null && temp.m_lpParent == root)
				{
					temp.m_lpParent = parent_root;
					i = temp.m_lCol + temp.m_lDeltaCol;
					temp = temp.m_lpSibling;
				}
				// center the parent between its first and last child
				if ((fIsColRemoval) && (m_pSSInfo.m_lTitleRow != parent_root.m_lRow))
				{
					// Worked example: first child at column 2 and last child at column 6 put the
					// parent at column 4. Parents on the title row keep their column.
					parent_root.m_lCol = (j + i) / 2;
					parent_root.m_lDeltaCol = 0;
				}
			}
			root = root.m_lpSibling;
		}
		return(result);
	}

	int adjustRowTreeColCount(EssSSTree2 tree)
	{
		EssSSTree2	parent;
		EssSSTree2	temp;
		int		i = 0;

		// fold the row and col deltas into the row and col values
		for (parent = m_pSSInfo.m_pRowRoot, temp = parent; temp != null;)
		{
			if (temp.m_lDeltaRow != 0)
			{
				temp.m_lRow += temp.m_lDeltaRow;
				temp.m_lDeltaRow = 0;
			}
			if (temp.m_lDeltaCol != 0)
			{
				temp.m_lCol += temp.m_lDeltaCol;
				temp.m_lDeltaCol = 0;
			}
			temp = temp.m_lpSibling;
			if (temp == null)
			{
				parent = parent.m_lpNextDim;
				temp = parent;
			}
		}
		for (parent = m_pSSInfo.m_pRoot, temp = parent; temp != null;)
		{
			if (temp.m_lDeltaRow != 0)
			{
				temp.m_lRow += temp.m_lDeltaRow;
				temp.m_lDeltaRow = 0;
			}
			if (temp.m_lDeltaCol != 0)
			{
				temp.m_lCol += temp.m_lDeltaCol;
				temp.m_lDeltaCol = 0;
			}
			// In the column tree only title-row levels are walked sibling by sibling. Other levels
			// fold only their first node.
			if (temp.m_lRow == m_pSSInfo.m_lTitleRow)
			{
				temp = temp != null ? temp.m_lpSibling : (parent = parent.m_lpNextDim);
				if (temp == null)
				{
					temp = parent = parent.m_lpNextDim;
				}
			}
			else
			{
				temp = parent = parent.m_lpNextDim;
			}
		}
		// Always returns 0.
		return(i);
	}

	private void changeAttribColInfo(EssSSTree2 node, int startColumn, int amount, int row)
	{
		EssSSTree2	path;
		EssSSTree2	temp;

		// start at the deepest level below node
		path = node;
		temp = node.m_lpParent;
		if (path != null)
		{
			while (path.m_lpNextDim != null)
			{
				path = path.m_lpNextDim;
			}
			temp = path.m_lpParent;
		}
		// shift the columns right of startColumn that are not on the given row,
		// moving up through the parents
		for (; path != null;)
		{
			// Nodes on the given row are left alone, and only nodes strictly right of startColumn
			// move.
			if (path.m_lRow + path.m_lDeltaRow != row)
			{
				if (path.m_lCol + path.m_lDeltaCol > startColumn)
				{
					path.m_lDeltaCol += amount;
				}
			}
			path = path.m_lpSibling;
			if (path == null)
			{
				// After a sibling list is done, the walk moves up to the parent level and its
				// siblings.
				path = temp;
				if (path != null)
				{
					temp = path.m_lpParent;
				}
			}
		}
	}

	private void shiftRowItems2(EssSSTree2 headCol, int to_inc, EssSSTree2 nextCol)
	{
		EssSSTree2	path;
		boolean		firstChange = false;

		// shift the first column right of headCol and track the maximum column
		for (path = nextCol; path != null; path = path.m_lpNextDim)
		{
			// The comparison uses the raw m_lCol without the delta, and only the first node along
			// m_lpNextDim that passes it is shifted.
			if (!firstChange && (headCol.m_lCol < path.m_lCol))
			{
				firstChange = true;
				shiftColumn(path, to_inc, false, -1);
			}
			if ((path.m_lCol + path.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol))
			{
				// Worked example: column 9 with delta 1 and start column 2 gives a maximum column
				// count of 9 + 1 + 1 - 2 = 9.
				m_pSSInfo.m_lMaxCol = ((path.m_lCol + path.m_lDeltaCol + 1) - m_pInSSInfo.m_lStartCol);
			}
		}
	}

	boolean findDimRowOrColumn(int dim, EssSSTree2Holder quickSet)
	{
		boolean			retVal = false;
		EssSSTree2		foundide;
		EssSSTree2		parent;
		EssSSTree2		temp;
		boolean			found = false;

		// The column tree is searched first. Title-row levels are searched by siblings, other
		// levels by their first node only.
		for (parent = temp = foundide = m_pSSInfo.m_pRoot; !found && temp != null;)
		{
			if (temp.getDimNo() == dim)
			{
				foundide = temp;
				found = true;
			}
			if (temp.m_lRow == m_pSSInfo.m_lTitleRow)
			{
				temp = temp != null ? temp.m_lpSibling : (parent = parent.m_lpNextDim);
				if (temp == null)
				{
					temp = parent = parent.m_lpNextDim;
				}
			}
			else
			{
				temp = parent = parent.m_lpNextDim;
			}
		}

		// Returns true only for a column match. A row match fills quickSet but returns false, and
		// no match leaves quickSet unchanged.
		if (found)
		{
			quickSet.m_pSSTree = foundide;
			retVal = true;
		}
		else
		{
			// The row tree is searched only along m_lpNextDim.
			for (found = false, temp = foundide = m_pSSInfo.m_pRowRoot; !found && temp != null; temp = temp.m_lpNextDim)
			{
				if (temp.getDimNo() == dim)
				{
					found = true;
					foundide = temp;
					quickSet.m_pSSTree = foundide;
					return(false);
				}
			}
		}
		return(retVal);
	}

	int duplicateColSubTreeForZoom(EssSSTree2 pRoot, EssSSTree2 pSpine, EssSSTree2 oldSiblings, boolean isColumn, boolean fZoomClick, int globalWidth, int globalTar)
		throws EssGServerException
	{
		int				retWidthChange = 0;
		int				base = -1;
		EssSSTree2		temp;
		EssSSTree2		temp2;
		EssSSTree2		returnReference = null;
		EssSSTree2		newSibling;
		EssSSTree2		oldSibling;
		EssSSTree2		newSpine;

		oldSibling = pSpine.m_lpNextDim;
		// oldSiblings.m_lpNextDim must be non-null. Copies are linked in just before it.
		newSibling = oldSiblings.m_lpNextDim;
		newSpine = newSibling.m_lpPrevSib;
		while (oldSibling != null && oldSibling.m_lpParent == pSpine)
		{
			if (oldSibling.isMember())
			{
				// Member info is copied only for member nodes.
				temp2 = new EssSSTree2(oldSibling.m_dataValue, oldSibling.m_info, 0, 0);
				temp2.m_pLatest = oldSibling.m_pLatest;
				temp2.m_fDefaultLatest = oldSibling.m_fDefaultLatest;
			}
			else
			{
				temp2 = new EssSSTree2(oldSibling.m_dataValue, null, 0, 0);
			}

			// keep the original absolute position of the copied node in its deltas
			temp2.m_lDeltaRow = oldSibling.m_lRow + oldSibling.m_lDeltaRow;
			temp2.m_lDeltaCol = oldSibling.m_lCol + oldSibling.m_lDeltaCol;
			temp2.m_lpPrevSib = newSpine;
			temp2.m_lpSibling = newSibling;
			temp2.m_lpParent = pRoot;
			temp2.m_fGenerated = true;
			if (newSpine != null)
			{
				newSpine.m_lpSibling = temp2;
			}
			newSibling.m_lpPrevSib = temp2;

			// a node without a next dim is an end node: compute the width
			// change relative to the first end node
			if (oldSibling.m_lpNextDim == null)
			{
				// base is the column of the first end node copied at this level.
				if (base == -1)
				{
					if (isColumn)
					{
						// go with the width of endNode
						base = oldSibling.m_lCol + oldSibling.m_lDeltaCol;
					}
					else
					{
						base = oldSibling.m_lCol + oldSibling.m_lDeltaCol;
					}
				}
				if (oldSibling.m_lpSibling != null)
				{
					if (isColumn)
					{
						// An end node with a following sibling spans up to that sibling.
						retWidthChange = oldSibling.m_lpSibling.m_lCol + oldSibling.m_lpSibling.m_lDeltaCol - base;
					}
					else
					{
						retWidthChange = oldSibling.m_lpSibling.m_lCol + oldSibling.m_lpSibling.m_lDeltaCol - base;
					}
				}
				else
				{
					// For the last node, bit 0x8000 of globalTar adds globalWidth. Worked example:
					// base 4 and the last end node at column 7 give 4, or 6 with a globalWidth of
					// 2.
					if ((globalTar & 0x8000) > 0)
					{
						if (isColumn)
						{
							retWidthChange = (oldSibling.m_lCol + oldSibling.m_lDeltaCol) + globalWidth - base + 1;
						}
						else
						{
							retWidthChange = oldSibling.m_lCol + oldSibling.m_lDeltaCol + globalWidth - base + 1;
						}
					}
					else
					{
						if (isColumn)
						{
							retWidthChange = oldSibling.m_lCol + oldSibling.m_lDeltaCol - base + 1;
						}
						else
						{
							retWidthChange = oldSibling.m_lCol + oldSibling.m_lDeltaCol - base + 1;
						}
					}
				}
			}
			if (oldSibling.m_lpNextDim != null) 		   // copy the next dim as well...
			{										   // and add in the resultant width too..
				// Each end node overwrites retWidthChange, while the widths of deeper levels are
				// added to it.
				retWidthChange += duplicateColSubTreeForZoom(temp2, oldSibling, newSibling, isColumn, fZoomClick, globalWidth, globalTar);
			}
			oldSibling = oldSibling.m_lpSibling;
			newSpine = (temp = temp2);
			if (returnReference == null)
			{
				returnReference = temp;
			}
		}
		// pRoot.m_lpNextDim becomes null when pSpine has no children.
		pRoot.m_lpNextDim = returnReference;
		return(retWidthChange);
	}
}
