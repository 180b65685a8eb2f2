package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

public class SSExt {

////////////////////
//Data Structures

    class SSTreeDangle
    {
        EssSSTree2      m_pDangleNode;
        SSTreeDangle    m_pNext;
    }

    /**
     * This holds the results of checkIfComplexMember, which writes them into the object passed in.
     * MemType starts at -1 so that an unset value differs from 0.
     */
    private class IfComplexMemberOutput
    {
    	
    	IfComplexMemberOutput(int memType,
    						  EssSSOtlMemberInfo mptr,
    						  EssSSOtlMemberInfo mptr2,
    						  boolean bDefaultLatest )
    	{
    		this.MemType = (short)memType;
    		this.mptr = mptr;
    		this.mptr2 = mptr2;
    		this.bDefaultLatest = bDefaultLatest;
    	}
        short                MemType;      //complex member type, 0 if the member is not complex
        EssSSOtlMemberInfo   mptr; //pointer to the specified member
        EssSSOtlMemberInfo   mptr2;  //pointer to the second specified member
        									//only for GETLATEST
        boolean         bDefaultLatest;
    }
    
    ////////////////////
    //Data
    
    private EssGValue[][]   m_grid;
    private EssGSSTreeInfo2 m_pSSInfo;
    private EssGSSInput     m_pInSSInfo;   //input attributes needed for internal processing
 
    private int m_numCols;

    private int m_ndim;                 //number of dimensions

    private int    m_wAction;
    private int    m_wModifier;

    private EssGDataRange[] m_ActionRange;
    private int    m_wRangeCount;
    
    private boolean          m_sslogunknown;
    
 //////////////////////////////////////////////////////////////////////////////////
 //Methods
    
   
	private int genColumnTree() throws EssGServerException
	{
		int        			rc              = 0;
		int            		nLastRow        = -1;
		boolean             bMemberInRow    = false;     //a member was already found in the current row
		boolean             bMemberFound    = false;
		boolean             DataFound       = false;
		int            		nColOld         = -1;
		int            		nColIndex       = 0;
		
		//Set index to top of tree.
		
		initSSTree( m_pSSInfo.m_pRoot );

		//Set input grid row and column 
		m_pInSSInfo.m_lDataCol = 1;
		m_pInSSInfo.m_lDataRow = 1;
		
		int            		Row             = 0;
		int            		Col             = 0;

		while ( rc == 0 )
		{
			rc = getSSToken( Row, Col, true );

			if( rc != 0 )
			{
				boolean rangeHit = false;
				for( int m = 0; m < m_ndim; m++ )
					if( m_pInSSInfo.m_pfOutputDims[m] && m_pInSSInfo.m_pfMissingDims[m] )
					{
						rangeHit = true;
						break;
					}

				// When the grid ends after the first full member set (nColOld >= 0) and no output
				// dimension is missing, the last cell becomes the data position. A 0,0 position is
				// stored as 1,1.
				if( nColOld >= 0 && !rangeHit )
				{
					// set row & col to previous data
					if( Row == 0 && Col == 0 )
					{
						m_pSSInfo.m_lDataRow = 1;
						m_pSSInfo.m_lDataCol = 1;
					}
					else
					{
						m_pSSInfo.m_lDataRow = Row;
						m_pSSInfo.m_lDataCol = Col;
					}
					
					// check for member alias
					
					if( ( m_pInSSInfo.m_lDupRowDims > 0 ) &&
					      !( m_pInSSInfo.m_fInputBothNameAlias) )
					{
						for( int m = 0; m < m_ndim; m++ )
							if( m_pSSInfo.m_pMemRow[m] == m_pSSInfo.m_lDataRow )
								nColIndex++;

						if( m_pInSSInfo.m_lDupRowDims == nColIndex )
						{
							m_pInSSInfo.m_fInputBothNameAlias = true;
						}
						m_pInSSInfo.m_lNumInputRowDim = nColIndex;
						m_pInSSInfo.m_lNoAccessCellRow = Row;
						m_pInSSInfo.m_lNoAccessCellCol = Col;
						
						// shift every node of every dimension left by the alias columns
						EssSSTree2 psstemp = m_pSSInfo.m_pRoot;
						EssSSTree2 pSS = psstemp;
						while( pSS != null )
						{
						   pSS.m_lCol -= nColIndex ;
						   pSS = pSS.m_lpSibling;
						   if( pSS == null )
						   {
						      psstemp = psstemp.m_lpNextDim;
						      pSS = psstemp;
						   }
						}
					}

					// reset row & col to data value
					this.resetTableToDataRow();
					
					// set current row to root if no members
					if( m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot )
					{
						m_pSSInfo.m_pRoot = null;
					}
					rc     = 0;
					break;
				}

				if( bMemberInRow )
					assignParentChild();
				// A result of 1 only ends the scan and counts as success. Any other nonzero result
				// is passed back.
				return( rc == 1 ? 0 : rc );
			}

			if( nColOld >= 0 )
				nColOld++;

			if( nLastRow != Row )
			{
				bMemberInRow = false;
				nLastRow     = Row;
			}

			EssGValue ValueType = m_grid[Row][Col];
			switch(  ValueType.getCellTypebyValue() )
			{

				// adCalcSVChange may return null; the raw cell text is used then.
				case 1:  /* Member name */
				case 10: 
				{
					String ms = adCalcSVChange( (String) ValueType.getValue(), true, false );
					if( ms == null )
						ms = (String)ValueType.getValue();
						
					boolean bLatestTime = m_pInSSInfo.m_bDefaultLatest;
					IfComplexMemberOutput ref = new IfComplexMemberOutput(-1, null, null, bLatestTime);
					checkIfComplexMember( ms,
										  ref,
										  m_pInSSInfo.m_pLatestMember );
					short MemType = ref.MemType;
					if( MemType != 0 )
					{
						boolean fDanglingInRow = false;
						   	
						// No node is added if a dangling node already sits in this column.
						for(SSTreeDangle sstd = m_pSSInfo.m_pDangleList; sstd != null; sstd = sstd.m_pNext )
						{
							if( sstd.m_pDangleNode.m_lCol == Col )
							{
								fDanglingInRow = true;
								break;
							}
						}
						if( !m_pInSSInfo.m_fInputBothNameAlias )
						{
						    if( !fDanglingInRow )
						        addSSMember( Row, Col, ValueType, ref.mptr);
						}else
						{
						    // When both names and aliases are given, the column is moved left past
						    // the row-dimension columns.
						    if( !fDanglingInRow )
								addSSMember( Row, Col - m_pInSSInfo.m_lNumInputRowDim, 
											 ValueType, ref.mptr);
						}
					    if( rc == 0 )
					    {
					        if( MemType == 2 )
					        {
					            m_wAction     = 54;
					            m_wRangeCount = 0;
					            m_wModifier  |= 0x1000;
					            
					            m_pSSInfo.m_pCurNode.m_fImplRange = true;
					        }
					        else if( MemType == 3 )
					        {
					            m_wAction     = 53;
					            m_wRangeCount = 0;
					            m_wModifier  |= 0x1000;
					            m_pSSInfo.m_pCurNode.m_fImplRange = true;
					        }
					        else if( MemType == 4 )
					        {
					        	// ensure that the GETLATEST argument cell is not a range member
					        	int nSavedCol = m_pSSInfo.m_pCurNode.m_lCol;
					        	m_pSSInfo.m_pCurNode.m_lCol += m_pInSSInfo.m_fInputBothNameAlias ? 
                                        m_pInSSInfo.m_lNumInputRowDim : 0;
					        	if( ( m_wAction == 176 ||
							          (m_wAction >= 48 && m_wAction <= 66) ) &&
							        memberInRange( m_pSSInfo.m_pCurNode, null, 
							        		m_ActionRange, 0, m_wRangeCount, true ) )
							    {
							        throw new EssGServerException( new EssMessage(
							               1020067, 4, ms, null ) );
							    }
					            if( ref.mptr2 == null ) /* secondary member list */
					            {
					                throw new EssGServerException( new EssMessage(
					                  1020068, 4, ms, null ) );
					            }
					            m_pSSInfo.m_pCurNode.m_pLatest = ref.mptr2;
					            m_pSSInfo.m_pCurNode.m_fDefaultLatest = bLatestTime;
					            m_pSSInfo.m_pCurNode.m_lCol = nSavedCol;
					        }
					    }
						// bMemberFound only turns true when a member follows another member in the
						// same row, because it takes bMemberInRow before that flag is set. A data
						// cell before any such row fails with 1020032.
						bMemberFound |= bMemberInRow;
						bMemberInRow = true;
					}
					else
					{
						// Under action 128 an unresolved name is an error. Otherwise it is kept as
						// text so it can be printed back.
						if( m_wAction == 128 )
						{
							throw new EssGServerException( new EssMessage(
								1020009, 4, ms, null));
						}
						 
						if( m_sslogunknown ) {
						}
						   
						//add the member to story so we can print them back as text
						addSSText( Row, Col, ValueType  );
					}
					break;
				}

				// A data cell fixes the data position. The previous row is linked only if this row
				// held no member.
				case 3:  /* data value */
				case 7:
				case 8:
				case 9:
				 	/* Set current input row and columns */
				 	m_pSSInfo.m_lDataRow = Row;
				 	m_pSSInfo.m_lDataCol = Col;

				 	resetTableToDataRow();

				 	if( !bMemberInRow )
				 	{
				 		assignParentChild();
				 	}
				 	else if( m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot )
				 	{
				 		m_pSSInfo.m_pRoot = null;
				 	}

				 	DataFound = true;

				 	if( !bMemberFound )
				 	{
				 		throw new EssGServerException( 1020032L, 4L, 
				 				"Data item found before member." );
				 	}
				 	break;

				case 4:
					break;
	
				// Any other cell type aborts the scan.
				default:
				 	throw new EssGServerException(new EssMessage(1020002, 4));
			
			}
		
			// Each dimension must have a member number (m_cmi nonzero) or be marked missing before
			// the data position is fixed. Action 128 never takes this path.
			if( m_wAction != 128 && !DataFound )
			{
					DataFound = true;
					for( int m = 0; m < m_ndim; m++ )
					{
			            if( m_pSSInfo.m_cmi[m] == 0 &&
			            	!m_pInSSInfo.m_pfMissingDims[m] )
			            {
			                DataFound = false;
			        		break;
			            }
			         }
				     if( DataFound )
				     {
				     	// The first time every dimension has a member or is missing, the scan
				     	// moves on one more cell. continue skips the advance at the loop end, so
				     	// it is done here.
				     	if( nColOld < 0 || (nColOld == 0 && m_pInSSInfo.m_lDupRowDims > 0) )
				     	{
				     		nColOld = 0;
				     		DataFound = false;
				     		Col++;
				     		if( Col == m_numCols )
				     		{
				     			Col = 0;
				     			Row++;
				     		}
				     		continue;
				     	}
					     
					    /* set top column and row to first set */
					   	m_pSSInfo.m_lDataRow = Row;
						m_pSSInfo.m_lDataCol = Col;

					    /* check for member alias */

					    if( m_pInSSInfo.m_lDupRowDims > 0 &&
					        !m_pInSSInfo.m_fInputBothNameAlias )
					    {
					        for( int m = 0; m < m_ndim; m++ )
					        {
					            if( m_pSSInfo.m_pMemRow[m] == m_pSSInfo.m_lDataRow )
					                nColIndex++;
					        }

					        if( m_pInSSInfo.m_lDupRowDims == nColIndex )
					        {
					            m_pInSSInfo.m_fInputBothNameAlias = true;
					        }
					        m_pInSSInfo.m_lNumInputRowDim = nColIndex;
					        m_pInSSInfo.m_lNoAccessCellRow = Row;
					        m_pInSSInfo.m_lNoAccessCellCol = Col;
					        
					        // shift every node of every dimension left by the alias columns
					        EssSSTree2 psstemp = m_pSSInfo.m_pRoot;
					        EssSSTree2 pSS = psstemp;
					        while( pSS != null )
					        {
					        	pSS.m_lCol -= nColIndex ;
					        	pSS = pSS.m_lpSibling;
					        	if( pSS == null )
					        	{
					        		psstemp = psstemp.m_lpNextDim;
					        		pSS = psstemp;
					        	}
					        }

					    }

					    /* reset to data row and column */
					    resetTableToDataRow();

					    if( m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot )
					    {
					        m_pSSInfo.m_pRoot = null;
					    }
				     }/* end "if (DataFound)" */
			   }

			/* don't bother to continue once data has been found */
			if( m_wAction != 128 && DataFound )
			{
				break;
			}
			
			Col++;
			if( Col == m_numCols )			
			{
				Col = 0;
				Row++;
			}
		}

		if( rc == 0 )
		{
			// Walk to the last dimension. A node whose parent's next sibling is in the same
			// dimension but not to the right of the node is rejected.
			EssSSTree2 pSS = m_pSSInfo.m_pRoot;
			while( pSS != null && pSS.m_lpNextDim  != null   )
				pSS = pSS.m_lpNextDim  ;

			for( ; pSS != null && pSS.m_lpParent != null; pSS = pSS.m_lpSibling )
			{
				/* If two adjacent columns are from the same dimension,
				 * check Col (position) to see if they are in same rows.
				 */
				if( pSS.m_lpParent.m_lpSibling != null &&
				    pSS.m_lpParent.m_lpSibling.getDimNo() == pSS.m_lpParent.getDimNo() &&
				    pSS.m_lpParent.m_lpSibling.m_lCol <= pSS.m_lCol  )
				{
					throw new EssGServerException(new EssMessage( 
						1020013, 4, null, null ));
				}
			}
		}

		if( rc == 0 )
		{
			isTitleRow( m_pSSInfo.m_pCurRow, this.m_pInSSInfo.m_lNoAccessCellRow );
		}

		/* Merge runs of identical adjacent members within each dimension. */
		if ((this.m_pInSSInfo.m_wFormat & 0x800) > 0 )
		{
			EssSSTree2 ptree = m_pSSInfo.m_pRoot;
			// When the root row holds several dimensions, counting starts one dimension down.
			if( ptree != null && ptree.m_lpSibling != null &&
		       (ptree.getDimNo() != ptree.m_lpSibling.getDimNo()) )
			{
				// if in a multi-dim situation, we need to start
				// one dim away.

				ptree = ptree.m_lpNextDim;
			}

			boolean bConsolidate = true;
			// Merging is skipped when there are no identical neighbours, or more than 256 pairs of
			// them.
			int wMaxRangeAllowed  = 256;
			int wNumSameMembers = 0;
			
			for( EssSSTree2 pSS = ptree; pSS != null; pSS = pSS.m_lpSibling )
			{
				if( pSS.m_lpSibling != null && AD_SS_IF_SAME_MEMBER_M( pSS, pSS.m_lpSibling ) )
				{
					wNumSameMembers++;
				}
			}
			if( wNumSameMembers == 0 || wMaxRangeAllowed < wNumSameMembers )
				bConsolidate = false;

			if( bConsolidate )
			{
				EssSSTree2 dimroot = m_pSSInfo.m_pRoot;
				EssSSTree2 prevDimRoot = null;
				for( ; dimroot != null; dimroot = dimroot.m_lpNextDim )
				{
					EssSSTree2 nextDim = dimroot.m_lpNextDim;
					boolean bInRange = false;
					EssSSTree2 pCur = dimroot;
					EssSSTree2 pLastKept = null;
					EssSSTree2 pParent = dimroot.m_lpParent;
					while( pCur != null )
					{
						// count the run of identical members starting at pCur
						int nSame = 1;
						// Runs are counted only while a next dimension exists, so the last
						// dimension never merges (nSame stays 1). A run also ends where the parent
						// changes under a non-title parent; pParent then moves to its next
						// sibling.
						for( EssSSTree2 pScn = pCur; nextDim != null && pScn != null && pScn.m_lpSibling != null
								&& AD_SS_IF_SAME_MEMBER_M( pScn, pScn.m_lpSibling ); pScn = pScn.m_lpSibling )
						{
							if( pParent != null && pParent.m_lRow != m_pSSInfo.m_lTitleRow && pParent != null
									&& pParent.m_lpSibling != null
									&& pScn.m_lpParent != pScn.m_lpSibling.m_lpParent )
							{
								pParent = pParent.m_lpSibling;
								break;
							}
							nSame++;
						}
						bInRange = false;
						EssSSTree2 pFirst = pCur;
						for( int n = 0; n < nSame; n++ )
						{
							EssSSTree2 pNext = pCur.m_lpSibling;
							// Every node after the first of a run is never relinked into the kept
							// list, so it drops out. Its children are re-parented to the first
							// node, and a copy with m_fImplRange cleared is tested against the
							// action range.
							if( n != 0 )
							{
								// drop the duplicate and hand its children to the first of the run
								EssSSTree2 pTmp = new EssSSTree2( pCur.m_dataValue, pCur.m_info, pCur.m_lRow,
										pCur.m_lCol );
								pTmp.m_fImplRange = false;
								if( memberInRange( pTmp, null, m_ActionRange, 0, m_wRangeCount, pTmp.isMember() ) )
								{
									bInRange = true;
								}
								if( pCur.m_lpParent != null && pCur.m_lpParent.m_lpNextDim == pCur )
								{
									pCur.m_lpParent.m_lpNextDim = pCur.m_lpSibling;
								}
								for( EssSSTree2 pChild = pCur.m_lpNextDim; pChild != null
										&& pChild.m_lpParent == pCur; pChild = pChild.m_lpSibling )
								{
									pChild.m_lpParent = pFirst;
								}
								if( n == 0 )
								{
									pFirst.m_lpNextDim = pCur.m_lpNextDim;
								}
								if( pFirst.m_lpParent != null && pFirst.m_lpParent.m_lRow == m_pSSInfo.m_lTitleRow )
								{
									pFirst.m_lpParent = m_pSSInfo.m_pRoot;
								}
							}
							else
							{
								// The first kept node becomes the head of this dimension, and the
								// root and the previous dimension's link are updated to it.
								if( pLastKept == null )
								{
									pCur.m_lpPrevSib = null;
									if( m_pSSInfo.m_pRoot == dimroot )
									{
										m_pSSInfo.m_pRoot = pCur;
									}
									dimroot = pCur;
									if( prevDimRoot != null )
									{
										prevDimRoot.m_lpNextDim = pCur;
									}
								}
								else
								{
									pCur.m_lpPrevSib = pLastKept;
									pLastKept.m_lpSibling = pCur;
								}
								pLastKept = pCur;
							}
							pCur = pNext;
						}
						if( pLastKept != null && bInRange )
						{
							pLastKept.m_fImplRange = true;
						}
					}
					// This closes the kept list; any dropped duplicates after it are cut off.
					if( pLastKept != null )
					{
						pLastKept.m_lpSibling = null;
						if( bInRange )
						{
							pLastKept.m_fImplRange = true;
						}
					}
					prevDimRoot = dimroot;
					// The link to the next dimension, saved before merging, is restored and
					// pointed back at the possibly new head.
					dimroot.m_lpNextDim = nextDim;
					if( nextDim != null )
					{
						nextDim.m_lpParent = dimroot;
					}
				}
			}
		}

		// The dangle list is only valid while this scan runs.
		m_pSSInfo.m_pDangleList = null;
	      
		return( rc);
	
	  }
    

	////////////////////////////////////////////////////////////////////////////////////////////
	// addSSMember()
	//
	//      Returns     :   void
	//
	//      Input       :   m_lCurRow        -> row of pdv
	//                      m_lFirstMemberCol -> col of pdv
	//                      pdv              -> cell value of the member
	//                      lpMemberInfo     -> outline info of the member
	//
	////////////////////////////////////////////////////////////////////////////////////////////
    
	private void addSSMember(  int m_lCurRow, int m_lFirstMemberCol, EssGValue pdv, EssSSOtlMemberInfo lpMemberInfo  ) 
								throws EssGServerException
	{
	   EssSSTree2     pSSTree;
	   int            		dim;
	   int					m_lCurCol = m_lFirstMemberCol;
    	   
	   // create and set up new member 
	   pSSTree = new EssSSTree2( pdv, lpMemberInfo, m_lCurRow, m_lCurCol);

	   // 
	   // if we are the first in the row (or root), then simply use this
	   //
	   if( m_pSSInfo.m_pRoot == null )
	   {
	      m_pSSInfo.m_pRoot = m_pSSInfo.m_pCurRow = pSSTree;
	      m_pSSInfo.m_lCurRow = m_lCurRow;
	   }

	   /* the members of one dimension must all be on the same row */
	   dim = pSSTree.getDimNo() - 1;
	   // dim is zero-based. getDimNo counts from 1.
	   m_pSSInfo.m_cmi[dim] = pSSTree.getMemNo();
	   if( m_pSSInfo.m_lFirstMemberRow < 0 )
	      m_pSSInfo.m_lFirstMemberRow = m_lCurRow;
	   // A row of -1 means the dimension is unseen. The first member fixes the dimension's row,
	   // and a later member on another row fails with 1020021.
	   if( m_pSSInfo.m_pMemRow[dim] < 0 )
	   {
	      m_pSSInfo.m_pMemRow[dim] = m_lCurRow;
	      m_pSSInfo.m_pfColumn[dim] = true;
	   }
	   else if( ( m_pSSInfo.m_pMemRow[dim] != m_lCurRow ) )
	  {
	      throw new EssGServerException( new EssMessage(1020021,4,(String)pdv.getValue(), null));
	  }
	  
	  /* check to see if we are in a title row before we get the next row */
	  if( m_pSSInfo.m_lTitleRow < 0 && isTitleRow( m_pSSInfo.m_pCurRow, m_pInSSInfo.m_lNoAccessCellRow ) )
	     m_pSSInfo.m_lTitleRow = m_pSSInfo.m_pCurRow.m_lRow;

	   /* check for titles on one or more rows */
	   if( ( m_lCurRow > m_pSSInfo.m_lCurRow ) ||
	       ( m_lFirstMemberCol <= m_pSSInfo.m_lFirstMemberCol ) )
	   {
	      if( isTitleRow( m_pSSInfo.m_pCurRow, m_pInSSInfo.m_lNoAccessCellRow ) )  /* prev Row */
	      {
	         if( m_pSSInfo.m_lCurRow != m_pSSInfo.m_lTitleRow )
	            throw new EssGServerException( 1020005L,4L,"Report contains multiple title rows");  

	         if( m_pSSInfo.m_lFirstMemberRow < m_pSSInfo.m_lCurRow )
	           throw new EssGServerException( 1020006L,4L,"Title row must be first row with member names");  

	      }/* End if current row is title row */

	      // assign parent / child linkage
	      
	      assignParentChild();
	      
	      m_pSSInfo.m_lFirstMemberCol = m_lFirstMemberCol;
	      m_pSSInfo.m_lCurRow = m_lCurRow;
	      m_pSSInfo.m_pPrevRow = m_pSSInfo.m_pCurRow;
	      m_pSSInfo.m_pCurRow = pSSTree;
	      m_pSSInfo.m_pCurNode = null;
	   }

	   // append the new member to the current row
	   if( m_pSSInfo.m_pCurNode != null )
	   {
	      m_pSSInfo.m_pCurNode.m_lpSibling = pSSTree;
	      pSSTree.m_lpPrevSib = m_pSSInfo.m_pCurNode;
	   }

	   m_pSSInfo.m_pCurNode = pSSTree;
	   m_pSSInfo.m_lCurCol = m_lCurCol;

	   //  Set Max Columns 
	   if( ( m_lCurCol + 1 - m_pInSSInfo.m_lStartCol ) > m_pSSInfo.m_lMaxCol )
	      m_pSSInfo.m_lMaxCol = m_lCurCol + 1 - m_pInSSInfo.m_lStartCol;
	}

    /**
     * Reading resumes at the saved data cell, with its repeat count and index.
     */
    private void resetTableToDataRow()    
	{
		m_pInSSInfo.m_lRow     = m_pInSSInfo.m_lDataRow;
		m_pInSSInfo.m_lCol     = m_pInSSInfo.m_lDataCol;
		m_pInSSInfo.m_wRepCount = m_pInSSInfo.m_wDataRepCount;
		m_pInSSInfo.m_wIndex   = m_pInSSInfo.m_wDataIndex;
	
		/* a title row found below the first member row is no longer a title */
	
		if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_lTitleRow > m_pSSInfo.m_pRoot.m_lRow)
		{
			m_pSSInfo.m_lTitleRow = -1;
		}
	
		/* reset column/member information if data row */
		for (int dim = 0; dim < m_ndim; dim++)
		{
			if (m_pSSInfo.m_pMemRow[dim] == m_pSSInfo.m_lDataRow)
			{
				m_pSSInfo.m_pMemRow[dim] = -1;
				m_pSSInfo.m_pfColumn[dim] = false;
			}
		}
	}
}
