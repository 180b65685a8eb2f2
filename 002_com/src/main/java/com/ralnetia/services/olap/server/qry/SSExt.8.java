package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

public class SSExt 
{
    private EssGSSTreeInfo2 m_pSSInfo;
    private EssGSSInput m_pInSSInfo;
    private int m_ndim;
    private boolean m_fKeepSibling;
    private boolean m_fKeepThis;
    private boolean m_fRemoveSibling;
    private boolean m_fRemoveThis;

    
    /**
     * Scans the row tree level by level, removes each member that is not kept while a sibling is,
     * and closes the row gap it leaves. Always returns 0.
     */
    private int keepOnlyOnRows(int dim, 
                       int mbno, 
                       int[][] kRanges, 
                       EssGDataRange[] rangesInfo, 
                       int unifleveldepth) throws EssGServerException
    {
      EssSSTree2 pSSTree;
      EssSSTree2 pSSTemp2;
      EssSSTree2 pSSTemp1;
      EssSSTree2 pTempTree;
      int fDelRoot=0;
      int fFromParent=0;
      int fKeep=0;
      int dimcount=0;
      String funcName="keepOnlyOnRows";

      m_fKeepSibling = false;
      m_fKeepThis    = true;
    
      // remove a member that is not on the keep range

      pSSTree = m_pSSInfo.m_pRowRoot;
      pSSTemp1 = m_pSSInfo.m_pRowRoot;
      pSSTemp2 = m_pSSInfo.m_pRowRoot;

      while (pSSTree!=null)
         {
           fKeep=memberInKeepRange(pSSTree,kRanges,rangesInfo,unifleveldepth,false);

           // A member is dropped only when it is not kept while some sibling is. When
           // m_fKeepSibling is false nothing is removed here.
           if (fKeep==0 && m_fKeepSibling && !m_fKeepThis) // sibling is kept, this one is not
             {
               // Unlink the member and set pSSTemp1 to where the scan resumes: the previous
               // sibling, the new row root (fDelRoot, so the loop must not step past it), or the
               // parent (fFromParent, resume at its new first child).
               if(pSSTree.m_lpPrevSib!=null)
                 {
                   pSSTemp1=pSSTree.m_lpPrevSib;
                   pSSTree.m_lpPrevSib.m_lpSibling=pSSTree.m_lpSibling;
                 }
               else
                 {
                   if(m_pSSInfo.m_pRowRoot==pSSTree)
                     {
                       m_pSSInfo.m_pRowRoot=m_pSSInfo.m_pRowRoot.m_lpSibling;

                       pSSTemp1=m_pSSInfo.m_pRowRoot;
                       fDelRoot=1;
                     }
                   else
                     {
                       pSSTemp1=pSSTree.m_lpParent;
                       fFromParent = 1; 
                     }
                 }
                       
               if (pSSTree.m_lpSibling!=null)
                 pSSTree.m_lpSibling.m_lpPrevSib=pSSTree.m_lpPrevSib;
                       
               // When this member is its parent's first child, the parent's child pointer moves to
               // the next sibling. If there is no next sibling, or sameAncestor does not tie it to
               // the same parent, error 1020028 is thrown before that pointer changes.
               if (pSSTree.m_lpParent!=null && pSSTree.m_lpParent.m_lpNextDim==pSSTree)
                 {
                   if (pSSTree.m_lpSibling==null || !sameAncestor(pSSTree, pSSTree.m_lpSibling.m_lpParent, false))
                     throw new EssGServerException(1020028L, 4L,
                               "This operation would generate a nonsensical report.");
                   pSSTree.m_lpParent.m_lpNextDim=pSSTree.m_lpSibling;
                 }

               // Descend to the last dimension under this member. The loop below then walks that
               // level's chain and subtracts one from dimcount for each leaf that sameAncestor
               // ties to this member, so a member spanning 3 leaf rows leaves dimcount at -3.
               for (pTempTree=pSSTree; pTempTree.m_lpNextDim!=null; pTempTree=pTempTree.m_lpNextDim);

               // count the leaf rows that go away with this member
               while (pTempTree!=null && sameAncestor(pTempTree, pSSTree, false))
                 {
                   pTempTree=pTempTree.m_lpSibling;
                   dimcount -= 1;
                 }

               // pSSTemp2 holds the first node of the level being scanned, and the next level is
               // reached through its m_lpNextDim, so it must move off a member that is about to be
               // destroyed.
               if (pSSTree==pSSTemp2)
                 pSSTemp2=pSSTree.m_lpSibling;

               // Rows after the removed member's row move by the negative dimcount: with the
               // member at row 5 and dimcount -3, a node at row 9 moves to row 6. The walk starts
               // from the next sibling when there is one, else from the removed node itself.
               if (pSSTree.m_lpSibling!=null)
                 changeRowInfo(pSSTree.m_lpSibling, pSSTree.m_lRow+pSSTree.m_lDeltaRow, dimcount-0, false, false); 
               else 
                 changeRowInfo(pSSTree,pSSTree.m_lRow+pSSTree.m_lDeltaRow,dimcount-0,false,false); 
                       
               destroySubTree(pSSTree);

               pSSTree=pSSTemp1;
               dimcount=0;
             }

           // For example, a parent at effective row 10 with its new first child at row 8 gives
           // dimcount 2, and rows after 10 reached from that child shift by 2.
           if (fFromParent!=0)
             {
               // the removed member was the first child: close the row gap below the parent
               if (pSSTemp1.m_lpNextDim!=null)
                 {
                   dimcount = (pSSTemp1.m_lRow + pSSTemp1.m_lDeltaRow) - (pSSTemp1.m_lpNextDim.m_lRow + pSSTemp1.m_lpNextDim.m_lDeltaRow);
                   if (dimcount > 0) 
                     {
                       changeRowInfo(pSSTemp1.m_lpNextDim, pSSTemp1.m_lRow + pSSTemp1.m_lDeltaRow, dimcount, false, false);
                       dimcount=0;
                     }
                 }
               // The parent's first-child pointer was already redirected past the removed member,
               // so this resumes at the next remaining child.
               pSSTemp1=pSSTree=pSSTree.m_lpNextDim;
               fFromParent=0;
             }
           else if (fDelRoot!=0)
             fDelRoot=0;
           else
             pSSTemp1=pSSTree=pSSTree.m_lpSibling;
           
           // This level is exhausted, so drop to the next dimension under the first node of the
           // level and scan that chain; levels are handled top down.
           if (pSSTree==null && pSSTemp2!=null)
             {
               // need to skip dead end to a possible following sequence ...
               pSSTemp2=pSSTemp2.m_lpNextDim;
               pSSTemp1=pSSTemp2;
               pSSTree=pSSTemp2;
             }
         }

      return 0;
    }

	/**
	 * Unlinks pTree and every node below it from their sibling chains, deepest level first, then
	 * moves the parent's first-child pointer past pTree. The nodes' own pointers are left as they
	 * were.
	 */
	private void destroySubTree(EssSSTree2 pTree) 
	{
		EssSSTree2 pTempTree2,pTreed,pTree1,pTree1Par,pTree1Sib,pNextSib;
		int del=0, out=0;

		if (pTree == null) return;

		pTempTree2 = pTree;
		pTreed = pTree;
		pTree1Par = pTempTree2.m_lpParent;
		pTree1Sib = pTempTree2.m_lpSibling;

		// A member with no children is unlinked alone in a single pass.
		if (pTempTree2.m_lpNextDim == null)
			del=1;

		while (pTempTree2.m_lpNextDim != null)	
			pTempTree2=pTempTree2.m_lpNextDim;
		// pTree1 is the node one level above the current one, where the walk climbs once a chain
		// leaves the subtree.
		if (pTreed.m_lpNextDim!=null) pTree1=pTempTree2.m_lpParent;
		else pTree1=null;

		// unlink every node of the subtree from its sibling chain
		while (pTempTree2 != null) {
			pNextSib = pTempTree2.m_lpSibling;
			
			if (pTempTree2.m_lpPrevSib != null)
				pTempTree2.m_lpPrevSib.m_lpSibling=pTempTree2.m_lpSibling;
			if (pTempTree2.m_lpSibling!=null)
				pTempTree2.m_lpSibling.m_lpPrevSib=pTempTree2.m_lpPrevSib;

			// Advance along the chain. When it ends or leaves pTree's subtree, climb a level,
			// until pTree itself is reached and then unlinked on the next pass.
			if (out==0 && del==0)
			{
				if (pNextSib != null)
					pTempTree2 = pNextSib;
				else
				{
					pTempTree2 = pTree1;
					
					if (pTree1!=null)
						pTree1 = pTree1.m_lpParent;
				}
				
				while (pTempTree2 != null && !sameAncestor(pTempTree2, pTreed, false))
				{
					pTempTree2 = pTree1;
					
					if (pTree1!=null)
						pTree1 = pTree1.m_lpParent;
				}
				
				// out ends the walk right after pTree's own unlink.
				if (pTempTree2 == pTree)
					out=1;
			}

			else
				pTempTree2 = null;
		} // while (pTempTree2!=null)

		if (pTree1Par != null && pTree1Par.m_lpNextDim == pTree)
			pTree1Par.m_lpNextDim = pTree1Sib;
	}

    /**
     * Adds deltaRows to each node placed after rowAfter. The walk starts at the last-dimension
     * descendant of pStart, runs that chain to its end, and then does the same from each ancestor
     * level upward. With noEqualOnly the stored m_lRow is compared instead of the effective row.
     * With sameRow, nodes on rowAfter at or right of pStart's column also move. Always returns 0.
     */
    private int changeRowInfo(EssSSTree2 pStart, 
            int rowAfter, 
            int deltaRows, 
            boolean sameRow, 
            boolean noEqualOnly) 
    {
        EssSSTree2 pTraverse=null, pNextSearch=null;

        if(pStart!=null)
        {
          for (pTraverse=pStart; pTraverse.m_lpNextDim!=null; pTraverse=pTraverse.m_lpNextDim); // go down to the last dimension

          pNextSearch = pTraverse.m_lpParent;
        }

        while(pTraverse!=null)
        {
            if (noEqualOnly)
            {
              if (pTraverse.m_lRow> rowAfter || (sameRow && pTraverse.m_lRow==rowAfter &&
                      pTraverse.m_lCol + pTraverse.m_lDeltaCol >= pStart.m_lCol + pStart.m_lDeltaCol))
                pTraverse.m_lDeltaRow+=deltaRows;
            }
            else
            {
              // For example, rowAfter 5 and deltaRows -3 move row 9 to 6; row 5 stays unless
              // sameRow is set.
              if (pTraverse.m_lRow + pTraverse.m_lDeltaRow > rowAfter || (sameRow && pTraverse.m_lRow + pTraverse.m_lDeltaRow==rowAfter &&
                      pTraverse.m_lCol + pTraverse.m_lDeltaCol >= pStart.m_lCol + pStart.m_lDeltaCol))
                pTraverse.m_lDeltaRow+=deltaRows;
            }

            pTraverse=pTraverse.m_lpSibling;
            if (pTraverse==null)
            {
              // The chain has ended, so continue one level up.
              pTraverse=pNextSearch;

              if (pTraverse!=null)
                pNextSearch = pTraverse.m_lpParent;
            }
        }

      return 0;
    }

  /**
   * Column counterpart of changeRowInfo. Nodes in topRow never move; any other node moves by
   * deltaCols when it lies right of colAfter, on colAfter with sameCol, or below pStart's row.
   */
  private void changeColInfo(EssSSTree2 pStart, int colAfter, int deltaCols, int topRow,
                             boolean sameCol, boolean noEqualOnly)
  {
    EssSSTree2 pTraverse = null, pNextSearch = null;
    EssSSTree2 pPrev = pStart.m_lpParent;

    if (pStart != null)
    {
      for (pTraverse = pStart;
           pTraverse.m_lpNextDim != null; pTraverse = pTraverse.m_lpNextDim); // go down to the last dimension

      pNextSearch = pTraverse.m_lpParent;
    }

    while (pTraverse != null)
    {
      if (noEqualOnly)
      {
        if (pTraverse.m_lRow + pTraverse.m_lDeltaRow != topRow &&
            (pTraverse.m_lCol + pTraverse.m_lDeltaCol > colAfter ||
             (sameCol && pTraverse.m_lCol + pTraverse.m_lDeltaCol == colAfter) ||
             pTraverse.m_lRow + pTraverse.m_lDeltaRow > pStart.m_lRow + pStart.m_lDeltaRow
            ))
          pTraverse.m_lDeltaCol += deltaCols;
      }
      else
      {
        if (pTraverse.m_lRow + pTraverse.m_lDeltaRow != topRow &&
            (pTraverse.m_lCol + pTraverse.m_lDeltaCol > colAfter ||
             (sameCol && pTraverse.m_lCol + pTraverse.m_lDeltaCol == colAfter) ||
             pTraverse.m_lRow + pTraverse.m_lDeltaRow > pStart.m_lRow + pStart.m_lDeltaRow
            ))
          pTraverse.m_lDeltaCol += deltaCols;
      }
      pTraverse = pTraverse.m_lpSibling;
      if (pTraverse == null)
      {
        pTraverse = pNextSearch;
        if (pTraverse != null)
          pNextSearch = pTraverse.m_lpParent;
      }
    }
  }


    /**
     * From the first row dimension lying right of ptreeMoved, the row-header columns shift by
     * offsetFromMoved. shiftColumn carries every deeper dimension along, so the shift runs only
     * once.
     */
    private void shiftRowItems(EssSSTree2 ptreeMoved, 
                           int offsetFromMoved, 
                           EssSSTree2 pSSInfoRowRoot)
    {
        boolean processed=false;

        for(EssSSTree2 rowMember = pSSInfoRowRoot;rowMember!=null;rowMember=rowMember.m_lpNextDim)
        {
            if(!processed)
            {
              if(ptreeMoved.m_lCol + ptreeMoved.m_lDeltaCol < rowMember.m_lCol + rowMember.m_lDeltaCol) 
                {
                  shiftColumn(rowMember, offsetFromMoved, false, -1);

                  processed = true;
                }
            }
            
            // Each dimension still updates m_lMaxCol as a width counted from m_lStartCol: column 6
            // with start column 2 gives 5.
            if (rowMember.m_lCol + rowMember.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
              m_pSSInfo.m_lMaxCol = rowMember.m_lCol + rowMember.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol;
        }
    }
    
    
    /**
     * Adds timesAmtToMove to pTree's chain from pTree on, then to each deeper level's chain,
     * starting at the first child of the node that began the previous level.
     */
    private void shiftColumn(EssSSTree2 pTree, 
                     int timesAmtToMove,
                     boolean fContinueSameVal, 
                     int skipCombos)
    {
        EssSSTree2 dimTree = pTree;

        while(pTree!=null)
        {
          pTree.m_lDeltaCol+=timesAmtToMove;
        
          pTree=pTree.m_lpSibling;
          
          // if sibling is null then we dead ended
          if (pTree==null)
            pTree=dimTree=dimTree.m_lpNextDim;
        }
    }

    /**
     * Places the parent midway between its first and last contiguous child that has the same
     * parent. The whole column goes into m_lDeltaCol and m_lCol is zeroed.
     */
    private void centerItemToChildren2(EssSSTree2 pParent)
    {
      EssSSTree2 pTreeLeft=null, pTreeRight=null;

      if(pParent!=null && pParent.m_lpNextDim!=null)
      {
          pTreeLeft=pParent.m_lpNextDim;
          pTreeRight=pTreeLeft;
          int left=pTreeRight.m_lCol + pTreeRight.m_lDeltaCol;

          while(pTreeRight.m_lpSibling!=null && pTreeRight.m_lpSibling.m_lpParent==pParent)
              pTreeRight=pTreeRight.m_lpSibling;

          // Children at columns 4 and 9 give 6, since integer division rounds down.
          pParent.m_lDeltaCol=(left + pTreeRight.m_lCol + pTreeRight.m_lDeltaCol)/2;
          pParent.m_lCol=0;
      }
    }


  /**
   * Column counterpart of removeOnlyOnRows over the tree at m_pRoot. After each removal the
   * columns close up, the row headers shift by the same negative count, and the parent is
   * recentred.
   */
  private int removeOnlyOnCols(int dim, int mbno, int[][] kRanges,
                       EssGDataRange[] rangesInfo, int unifleveldepth) throws EssGServerException
{
  EssSSTree2 pSSTree;
  EssSSTree2 pSSTemp2;
  EssSSTree2 pSSTemp1;
  EssSSTree2 pTempTree;
  int fDelRoot = 0;
  int fFromParent = 0;
  int dimcount = 0;
  int retval = 0;
  String funcName = "removeOnlyOnCols";

  m_fRemoveSibling = false;
  m_fRemoveThis = false;

  pSSTree = m_pSSInfo.m_pRoot;
  pSSTemp2 = m_pSSInfo.m_pRoot;

  // del and cntrem are indexed by dimension number minus one, so getDimNo() must lie in 1..m_ndim.
  // Once a dimension has lost a member, memberInRemoveRange counts its members toward the
  // sibling-group test.
  boolean[] del = new boolean[m_ndim];
  int[] cntrem = new int[m_ndim];

  while (pSSTree != null)
  {
       retval = memberInRemoveRange(pSSTree, kRanges, rangesInfo, unifleveldepth, true, pSSTree.getDimNo(), del, cntrem);

       if (m_fRemoveSibling && m_fRemoveThis)
       {
         if (pSSTree.m_lpPrevSib!=null)
         {
          pSSTemp1=pSSTree.m_lpPrevSib;
          pSSTree.m_lpPrevSib.m_lpSibling=pSSTree.m_lpSibling;
         }
       else
        {
        if (m_pSSInfo.m_pRoot == pSSTree)
           {
           m_pSSInfo.m_pRoot = m_pSSInfo.m_pRoot.m_lpSibling;  // shift the root

           pSSTemp1=m_pSSInfo.m_pRoot;
           fDelRoot=1;
           }
        else
           {
           pSSTemp1=pSSTree.m_lpParent;
           fFromParent = 1;
           }
        }

       if (pSSTree.m_lpSibling!=null)
        pSSTree.m_lpSibling.m_lpPrevSib=pSSTree.m_lpPrevSib; /* break the link */

      if (pSSTree.m_lpParent!=null && pSSTree.m_lpParent.m_lpNextDim==pSSTree)
        {
            if (pSSTree.m_lpSibling==null || !sameAncestor(pSSTree, pSSTree.m_lpSibling.m_lpParent, false))
               throw new EssGServerException(1020028L, 4L,
                                             "This operation would generate a nonsensical report.");
            pSSTree.m_lpParent.m_lpNextDim=pSSTree.m_lpSibling;
        }

       for (pTempTree = pSSTree; pTempTree.m_lpNextDim!=null; pTempTree = pTempTree.m_lpNextDim);

       // count the leaf columns that go away with this member
       while (pTempTree != null && sameAncestor(pTempTree, pSSTree, false))
        {
         pTempTree = pTempTree.m_lpSibling;
         dimcount--;
        }

      if (pSSTree == pSSTemp2)
         pSSTemp2 = pSSTree.m_lpSibling;

      // dimcount is minus the number of leaf columns under the member, so later columns move left
      // by that many. The title row is excluded.
      changeColInfo(pSSTree, pSSTree.m_lCol+pSSTree.m_lDeltaCol, dimcount, m_pSSInfo.m_lTitleRow, false, false);

      shiftRowItems(pSSTree.m_lpSibling!=null ? pSSTree.m_lpSibling : pSSTree, dimcount, m_pSSInfo.m_pRowRoot);

      // The parent is recentred over the children that remain, since its first-child pointer
      // already skips the removed member.
      if (pSSTree.m_lpParent != null && pSSTree.m_lpParent.m_lRow + pSSTree.m_lpParent.m_lDeltaRow != m_pSSInfo.m_lTitleRow)
	  centerItemToChildren2(pSSTree.m_lpParent); /* recompute the center for parent item that are not ... */

      if (!del[pSSTree.getDimNo()-1])
	{
	del[pSSTree.getDimNo()-1] = true;
	cntrem[pSSTree.getDimNo()-1] = 1;
	}

      destroySubTree(pSSTree);

      pSSTree = pSSTemp1;
      dimcount = 0;
      }

       if (fFromParent != 0)
        {
         pSSTree = pSSTree.m_lpNextDim;
         fFromParent = 0;
        }
       else if (fDelRoot != 0)
         fDelRoot = 0;
       else
         pSSTree = pSSTree.m_lpSibling;

       if (pSSTree == null && pSSTemp2 != null)
        {   /*Need to skip dead end to a possible following sequence. */
         pSSTemp2 = pSSTemp2.m_lpNextDim;
         pSSTree = pSSTemp2;
        }
     }

     // retval holds the last memberInRemoveRange result, which is always 0.
     return retval;
  }

    /**
     * Removes row members for which memberInRemoveRange sets both flags. It relinks, closes rows
     * and scans level by level as keepOnlyOnRows does, and marks each dimension that loses a
     * member.
     */
    private int removeOnlyOnRows(int dim, 
                       int mbno, 
                       int[][] kRanges, 
                       EssGDataRange[] rangesInfo, 
                       int unifleveldepth) throws EssGServerException
    {
      EssSSTree2 pSSTree;
      EssSSTree2 pSSTemp2;
      EssSSTree2 pSSTemp1;
      EssSSTree2 pTempTree;
      int fDelRoot=0;
      int fFromParent=0;
      int retval=0;
      int dimcount=0;
      String funcName="removeOnlyOnRows";

      m_fRemoveSibling= false;
      m_fRemoveThis= false;

      /* remove a member that is in the remove range */

      pSSTree = m_pSSInfo.m_pRowRoot;
      pSSTemp1 = m_pSSInfo.m_pRowRoot;
      pSSTemp2 = m_pSSInfo.m_pRowRoot;

      boolean[] del = new boolean[m_ndim];
      int[] cntrem = new int[m_ndim];

      while (pSSTree!=null)
      {
            retval = memberInRemoveRange(pSSTree, kRanges, rangesInfo, unifleveldepth, false, pSSTree.getDimNo(), del, cntrem);

	    if (m_fRemoveSibling && m_fRemoveThis)
	    {
                  if(pSSTree.m_lpPrevSib!=null)
                  {
                      pSSTemp1=pSSTree.m_lpPrevSib;
                      pSSTree.m_lpPrevSib.m_lpSibling=pSSTree.m_lpSibling;
                  }
                  else
                  {
                      if(m_pSSInfo.m_pRowRoot==pSSTree)
                      {
                          m_pSSInfo.m_pRowRoot=m_pSSInfo.m_pRowRoot.m_lpSibling;  // shift the root
                          pSSTemp1=m_pSSInfo.m_pRowRoot;
                          fDelRoot=1;
                      }
                      else
                      {
                          pSSTemp1=pSSTree.m_lpParent;
                          fFromParent = 1;
                      }
                  }
                  
                  if (pSSTree.m_lpSibling!=null)
                      pSSTree.m_lpSibling.m_lpPrevSib=pSSTree.m_lpPrevSib; /* break the link */
                  
                  if (pSSTree.m_lpParent!=null && pSSTree.m_lpParent.m_lpNextDim==pSSTree)
                  {
                      if (pSSTree.m_lpSibling==null || !sameAncestor(pSSTree, pSSTree.m_lpSibling.m_lpParent, false))
                          throw new EssGServerException(1020028L, 4L,
                                  "This operation would generate a nonsensical report.");
                      pSSTree.m_lpParent.m_lpNextDim=pSSTree.m_lpSibling;
                  }
                  
                  for (pTempTree=pSSTree; pTempTree.m_lpNextDim!=null; pTempTree=pTempTree.m_lpNextDim);

                  // count the leaf rows that go away with this member
                  while (pTempTree!=null && sameAncestor(pTempTree, pSSTree, false))
                  {
                      pTempTree=pTempTree.m_lpSibling;
                      dimcount--;
                  }
                  
                  if (pSSTree==pSSTemp2)
                      pSSTemp2=pSSTree.m_lpSibling;
                  
                  if (pSSTree.m_lpSibling!=null)
                      changeRowInfo(pSSTree.m_lpSibling, pSSTree.m_lRow+pSSTree.m_lDeltaRow, dimcount-0, false, false);
                  else 
                      changeRowInfo(pSSTree,pSSTree.m_lRow+pSSTree.m_lDeltaRow,dimcount-0,false,false);
                  
                  // Only the first removal in a dimension marks it and sets its count to 1.
                  if (!del[pSSTree.getDimNo()-1] )
                  {
                      del[pSSTree.getDimNo()-1]=true;
                      cntrem[pSSTree.getDimNo()-1]=1;
                  }
                  
                  destroySubTree(pSSTree);

                  pSSTree=pSSTemp1;
                  dimcount=0;
	    }

            if (fFromParent!=0)
            {
                // the removed member was the first child: close the row gap below the parent
                if (pSSTemp1.m_lpNextDim!=null)
                {
                    dimcount = (pSSTemp1.m_lRow + pSSTemp1.m_lDeltaRow) - (pSSTemp1.m_lpNextDim.m_lRow + pSSTemp1.m_lpNextDim.m_lDeltaRow);
                    if (dimcount > 0)
                    {
                        changeRowInfo(pSSTemp1.m_lpNextDim, pSSTemp1.m_lRow + pSSTemp1.m_lDeltaRow, dimcount, false, false);
                        dimcount=0;
                    }
                }
                pSSTemp1=pSSTree=pSSTree.m_lpNextDim;
                fFromParent=0;
            }
            else if (fDelRoot!=0)
                fDelRoot=0;
            else
                pSSTemp1=pSSTree=pSSTree.m_lpSibling;

            if (pSSTree==null && pSSTemp2!=null)
            {   /*Need to skip dead end to a possible following sequence. */
                pSSTemp2=pSSTemp2.m_lpNextDim;
                pSSTemp1=pSSTemp2;
                pSSTree=pSSTemp2;
            }
      }
    
      return retval;
    } /* End of Remove - Only function. */

  /**
   * Sets m_fRemoveSibling when any member of pTree's sibling group is in range, or is a member of
   * a dimension already marked in del. m_fRemoveThis then follows memberInRange on pTree alone.
   * Always returns 0; callers read the two flags.
   */
  private int memberInRemoveRange(EssSSTree2 pTree,
                                  int[][] kRanges,
                                  EssGDataRange[] rangesInfo,
                                  int unifleveldepth,
                                  boolean onCols,
                                  int dimNum,
                                  boolean[] del, int[] cntrem)
  {
  EssSSTree2 pLeftMost, pRightMost, pStop, pTraverse;

  m_fRemoveSibling= false;
  m_fRemoveThis= false;

  /* The title row on columns and a lone row root are never removed. */
  if (onCols) {
    if(pTree.m_lRow + pTree.m_lDeltaRow== m_pSSInfo.m_lTitleRow)
      {
	m_fRemoveThis= false;
	m_fRemoveSibling= false;
	return(0);
      }
  } else {
    if(pTree==m_pSSInfo.m_pRowRoot && pTree.m_lpSibling==null)
      {
	m_fRemoveThis= false;
	m_fRemoveSibling= false;

        return(0);
      }
  }

  pLeftMost= pTree;
  pRightMost= pTree;

  // The group is bounded by sameAncestor against pTree's parent, on both sides of pTree.
  while(pLeftMost.m_lpPrevSib!=null && sameAncestor(pLeftMost.m_lpPrevSib, pTree.m_lpParent, false))
      pLeftMost= pLeftMost.m_lpPrevSib;

  while(pRightMost.m_lpSibling!=null && sameAncestor(pRightMost.m_lpSibling, pTree.m_lpParent, false))
      pRightMost= pRightMost.m_lpSibling;

  // pStop is the first node past the group, so the scan stays inside it; the scan also stops at
  // the first hit.
  pStop = pRightMost.m_lpSibling;

  // siblings under the same parent are removed when any of them is in range
  pTraverse = pLeftMost;
  do {
    if (memberInRange(pTraverse, kRanges, rangesInfo, 0, unifleveldepth, true)
       || (pTraverse.isMember() && del[pTraverse.getDimNo()-1]))
      m_fRemoveSibling= true;

    pTraverse = pTraverse.m_lpSibling;
  } while (pTraverse != null && pTraverse != pStop && !m_fRemoveSibling);


  if  (m_fRemoveSibling)
    {
    m_fRemoveThis = memberInRange(pTree, kRanges, rangesInfo, 0, unifleveldepth, true);
    return(0);
    }

  m_fRemoveThis= false;
  return(0);
  }
  }
