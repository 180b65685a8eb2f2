package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

public class SSExt {

	private EssGSSTreeInfo2 m_pSSInfo;

	private EssSSOtlMemberInfo m_diminfoary[];

	private SSETree m_ssetree;

		
	/**
	 * Returns the member that follows pStartMbr in the set that wFlags selects relative to pMem1,
	 * or the first one when pStartMbr is null. bFirst walks forward; otherwise it walks backward.
	 * Returns null when the set is exhausted.
	 */
	EssSSOtlMemberInfo getNextMember(EssSSOtlMemberInfo pMem1, 
									 EssSSOtlMemberInfo pStartMbr,
									 int wFlags, boolean bFirst, boolean bNewDim)
		throws EssGServerException
	{
		EssSSOtlMemberInfo pMem2		= null;
		EssSSOtlMemberInfo aMem2		= null;
		EssSSOtlMemberInfo pMemU		= m_ssetree.m_universe;
		EssSSOtlMemberInfo pNext		= null;
		EssSSOtlMemberInfo pTop			= null;
		EssSSOtlMemberInfo pScan		= null;
		EssSSOtlMemberInfo pFirst		= null;
		short lLevel		= -1;
		
		try {
			
		// Each pair of flag values shares one branch. Any other flag leaves pMem2 null.
		switch(wFlags)
		{
			case 48:
			case 96:		// children of pMem1
				if( pStartMbr == null )
				{
					pMem2 = m_ssetree.getFirstChild(pMem1);
					if(!bFirst) 
						while((aMem2 = m_ssetree.getNextSibling(pMem2)) != null)
							pMem2 = aMem2;
				}
				else	
				{
					// Children are walked by sibling links alone, so a null sibling ends the set.
					if(bFirst) pMem2 = m_ssetree.getNextSibling(pStartMbr);
					else pMem2 = m_ssetree.getPrevSibling(pStartMbr);
				}
				break;

			case 49:
			case 97:		// descendants of pMem1
				if( pStartMbr == null )
				{
					pMem2 = pMem1;

					if( !bFirst )
					{
						while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
						{
							pMem2 = pNext;
							while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
								pMem2 = pNext;
						}
					}
					else
					{
						while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
							pMem2 = pNext;
					}
				}
				else	
					if(bFirst)
					{
						// Descendants come in post-order, with the leftmost deepest member first,
						// so pMem1 would be reached last. Reaching it ends the walk.
						if(pStartMbr == pMem1) pMem2 = null;
						else
						{
							if((pNext = m_ssetree.getNextSibling(pStartMbr)) != null)
							{
								pMem2 = pNext;
								while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
									pMem2 = pNext;
							}
							else
							{
								// With no next sibling, the parent comes next in post-order.
								// Reaching pMem1 or the universe ends the set.
								if((pMem2 = m_ssetree.getParent(pStartMbr)) == pMem1)
									pMem2 = null;
								else
									if(pMem2 == pMemU) pMem2 = null;
							}
						}
					}
					else
					{
						if((pNext = m_ssetree.getPrevSibling(pStartMbr)) != null)
						{
							pMem2 = pNext;
							while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
							{
								pMem2 = pNext;
								while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
									pMem2 = pNext;
							}
						}
						else
						{
							if((pMem2 = m_ssetree.getParent(pStartMbr)) == pMem1)
								pMem2 = null;
							else
								if(pMem2 == pMemU) pMem2 = null;
						}
					}

				// Restarts the walk from pMem1, so pMem1 itself is never returned.
				if(pMem2 == pMem1) pMem2 = getNextMember(pMem1, pMem2, wFlags, bFirst, bNewDim);
			
				break;			    

			case 50:
			case 98:		// leaf members below pMem1
				if(pStartMbr == null)
				{
					pMem2 = pMem1;

					if( !bFirst )	// proceed to last leaf of the dimension
					{
						while(pMem2 != null && pMem2.getGen() != 1) pMem2 = m_ssetree.getParent(pMem2);

						while((pNext = m_ssetree.getFirstChild(pMem2)) != null) 
						{
							pMem2 = pNext;

							while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
								pMem2 = pNext;
						}
					}
					else
					{		// proceed to leftmost member
						while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
							pMem2 = pNext;
					}
				}
				else
				{
					if(bFirst)
					{
						if((pNext = m_ssetree.getNextSibling(pStartMbr)) != null)
						{
							pMem2 = pNext;
							while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
								pMem2 = pNext;
						}
						else
						{
							pTop = m_ssetree.getParent(pStartMbr);
							// Climbs until an ancestor has a next sibling, stopping at the
							// generation-1 member.
							while( pTop.getGen() != 1 && m_ssetree.getNextSibling(pTop) == null)
								pTop = m_ssetree.getParent(pTop);

							if( pTop.getGen() != 1 )
							{
								pMem2 = m_ssetree.getNextSibling(pTop);

								while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
									pMem2 = pNext;
							}
							else
								pMem2 = null;
						}
					}
					else
					{
						if((pNext = m_ssetree.getPrevSibling(pStartMbr)) != null)
						{
							pMem2 = pNext;
							while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
							{
								pMem2 = pNext;
  
								while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
									pMem2 = pNext;
							}
						}
						else
						{
							pTop = m_ssetree.getParent(pStartMbr);
							while( pTop.getGen() != 1 && m_ssetree.getPrevSibling(pTop) == null)
								pTop = m_ssetree.getParent(pTop);

							if( pTop.getGen() != 1 )
							{
								pMem2 = m_ssetree.getPrevSibling(pTop);

								while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
								{
									pMem2 = pNext;

									while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
										pMem2 = pNext;
								}
							}
							else
								pMem2 = null;
						}
					}
				}

				// check to ensure member is pMem1 or lies below it
				pTop = pMem2;

				// Leaf stepping can leave pMem1's subtree, so pMem2 is kept only if pMem1 is one
				// of its ancestors.
				while(pTop != null)
				{
					if(pTop == pMem1) break;
			 
					pTop = m_ssetree.getParent(pTop);
				}

				if(pTop == null) pMem2 = null;
		
				if(pMem2 == pMem1) pMem2 = getNextMember(pMem1, pMem2, wFlags, bFirst, bNewDim);
		
				break;

			case 51:
			case 99:		// members of the calc list
				if( pStartMbr == null )
				{
					// m_wCalcMember counts the items already handed out, so after the first item
					// it is 1.
					m_pSSInfo.m_wCalcMember	= 1;
					pMem2				= m_pSSInfo.m_pCalc[0];
				}
				else
				{
					// Once all m_wCalcItems entries are returned, the list is released and the set
					// ends.
					if(m_pSSInfo.m_wCalcMember == m_pSSInfo.m_wCalcItems)
					{
						m_pSSInfo.m_pCalc	= null;
						pMem2					= null;
					}
					else
					{
						pMem2					= m_pSSInfo.m_pCalc[m_pSSInfo.m_wCalcMember++];
					}
				}
			
				if(pMem2 == pMem1) pMem2 = getNextMember(pMem1, pMem2, wFlags, bFirst, bNewDim);
			
				break;


			case 52:
			case 66:
			case 100:		// siblings of pMem1
				// A generation-1 member has no siblings here, so pMem2 stays null.
				if(pMem1.getGen() > 1)
				{
					if(pStartMbr == null)		// first navigation for this level
					{
						pMem2 = pMem1;
						while((pNext = m_ssetree.getPrevSibling(pMem2)) != null)
							pMem2 = pNext;

						if(!bFirst)
						{
							while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
								pMem2 = pNext;

							// The last sibling is pMem1 itself, so the one before it is taken.
							if(pMem2 == pMem1) 
								pMem2 = m_ssetree.getPrevSibling(pMem2);
						}
					}
					else if( bFirst )
					{
						if((pMem2 = m_ssetree.getNextSibling(pStartMbr)) == pMem1) 
							pMem2 = m_ssetree.getNextSibling(pMem2);
					}
					else
					{
						if((pMem2 = m_ssetree.getPrevSibling(pStartMbr)) == pMem1) 
							pMem2 = m_ssetree.getPrevSibling(pMem2);
					}
				}

				if( pMem2 == pMem1 ) pMem2 = getNextMember(pMem1, pMem2, wFlags, bFirst, bNewDim);

				break;

			case 53:
			case 101:		// members at pMem1's level
				if(pStartMbr == null)		// first call
				{
					pMem2 = pMem1;

					// Only forward iteration is offered by level.
					if(!bFirst)
						return null;

					while(pMem2.getGen() > 1) pMem2 = m_ssetree.getParent(pMem2);

					// Depth-first walk from the dimension member to the first member whose level
					// equals pMem1's. A leaf without a next sibling ends it with null.
					while(pMem2.getLevel() != pMem1.getLevel())
					{
						if((pNext = m_ssetree.getFirstChild(pMem2)) != null)
						{
							pMem2 = pNext;
							continue;
						}

						if((pNext = m_ssetree.getNextSibling(pMem2)) == null)
						{
							pMem2 = null;
							break;
						}

						pMem2 = pNext;
					}

					if(pMem2 == null)		// search again from the dimension member
					{
						// Dimension numbers are 1-based indexes into m_diminfoary.
						pTop = m_diminfoary[(int) pMem1.getDimNumber() - 1];

						if(pTop.getLevel() != pMem1.getLevel())
						{
							pFirst = m_ssetree.getFirstChild(pTop);
							pScan = pFirst;

							// Follows each first-child chain under the dimension member, moving to
							// the next top child when a chain ends.
							while(pScan != null && pScan.getGen() > 1)
							{
								if(pScan.getLevel() == pMem1.getLevel())
								{
									pMem2 = pScan;
									break;
								}

								pScan = m_ssetree.getFirstChild(pScan);

								if(pScan == null)
								{
									pScan = m_ssetree.getNextSibling(pFirst);
									pFirst = pScan;
								}
							}
						}
						else
							pMem2 = pTop;
					}

					// The dimension member itself is never returned.
					if(pMem2.getGen() == 1) pMem2 = null;
				}
				else
				{
					lLevel = pMem1.getLevel();
					pMem2 = pStartMbr;

					if(bFirst)
					{		// proceed to next member in level
						do
						{
							// Takes the next sibling and descends until its level is no higher
							// than lLevel. Without a next sibling it goes to the parent.
							if((pNext = m_ssetree.getNextSibling(pMem2)) != null)
							{
								while(pNext != null && pNext.getLevel() > lLevel)
									pNext = m_ssetree.getFirstChild(pNext);
							}
							else
								pNext = m_ssetree.getParent(pMem2);

							pMem2 = pNext;
						} while(pMem2.getGen() != 1 && pMem2.getLevel() != lLevel);

						// Reaching the generation-1 member without a level match ends the set.
						if(pMem2.getLevel() != lLevel) pMem2 = null;
					}
					else
					{		// proceed to previous member
						if((pNext = m_ssetree.getPrevSibling(pStartMbr)) != null)
						{
							pMem2 = pNext;
							while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
							{
								pMem2 = pNext;

								while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
									pMem2 = pNext;
							}
						}
						else
						{
							pTop = m_ssetree.getParent(pStartMbr);
							while( pTop.getGen() != 1 && m_ssetree.getPrevSibling(pTop) == null)
								pTop = m_ssetree.getParent(pTop);

							if( pTop.getGen() != 1 )
							{
								pMem2 = m_ssetree.getPrevSibling(pTop);

								while((pNext = m_ssetree.getFirstChild(pMem2)) != null)
								{
									pMem2 = pNext;

									while((pNext = m_ssetree.getNextSibling(pMem2)) != null)
										pMem2 = pNext;
								}
							}
							else
								pMem2 = null;
						}
					}
				}
		
				if(pMem2 == pMem1) pMem2 = getNextMember(pMem1, pMem2, wFlags, bFirst, bNewDim);
		
				break;

			case 54:
			case 102:		// members at pMem1's generation
				if(pStartMbr == null)		// first call
				{
					pMem2 = pMem1;
					// aMem2 ends as the generation-1 ancestor and bounds navGeneration. It stays
					// null when pMem1 is itself generation 1.
					while(pMem2.getGen() != 1)
						pMem2 = aMem2 = m_ssetree.getParent(pMem2);

					while(pMem2.getGen() != pMem1.getGen())
					{
						if((pNext = m_ssetree.getFirstChild(pMem2)) != null)
						{
							pMem2 = pNext;
							continue;
						}

						if((pNext = m_ssetree.getNextSibling(pMem2)) == null)
						{
							pMem2 = null;
							break;
						}

						pMem2 = pNext;
					}

					if(pMem2 == null)		// search again from the dimension member
					{
						pTop = m_diminfoary[(int) pMem1.getDimNumber() - 1];

						if(pTop.getGen() != pMem1.getGen())
						{
							pFirst = m_ssetree.getFirstChild(pTop);
							pScan = pFirst;

							while(pScan != null && pScan.getGen() > 1)
							{
								if(pScan.getGen() == pMem1.getGen())
								{
									pMem2 = pScan;
									break;
								}

								pScan = m_ssetree.getFirstChild(pScan);

								if(pScan == null)
								{
									pScan = m_ssetree.getNextSibling(pFirst);
									pFirst = pScan;
								}
							}
						}
						else
							pMem2 = pTop;
					}

					if(pMem2.getGen() == 1) pMem2 = null;

					if(pMem2 == pMem1) pMem2 = navGeneration(pMem2, aMem2, pMem1.getGen());
				}
				else
				{
					// set back to the dimension's member
					pTop = pMem1;
					while(pTop.getGen() != 1)
						pTop = m_ssetree.getParent(pTop);

					pMem2 = navGeneration(pStartMbr, pTop, pMem1.getGen());

					if(pMem2 == pMem1) pMem2 = navGeneration(pMem2, pTop, pMem1.getGen());
				}
	  
				break;

			default:
				break;
		}

		}
		catch(EssOtlServerException anEx)
		{
			// Outline errors are rethrown as grid errors with the same code, level and message.
			throw new EssGServerException(anEx.code, anEx.level, anEx.getErrorMessage());
		}

		if(pMem2 == null) pMem2 = null;

		return pMem2;
	}
	
	// returns the next member of generation gen after pMemIntersect, without climbing past pMemU
	EssSSOtlMemberInfo navGeneration(EssSSOtlMemberInfo pMemIntersect, 
									 EssSSOtlMemberInfo pMemU,
									 int gen)
		throws EssGServerException
	{
		try {

		EssSSOtlMemberInfo pMem2			= null;
		boolean bLoop	= true;
	
		// Lifts the start to generation gen before stepping.
		while( pMemIntersect != null && pMemIntersect.getGen() > gen )
			pMemIntersect = m_ssetree.getParent(pMemIntersect);

		// navigate to next member in generation
		while(bLoop)
		{
			// climb until a next sibling exists
			while(m_ssetree.getNextSibling(pMemIntersect) == null)
			{
				pMem2 = m_ssetree.getParent(pMemIntersect);

				// Reaching pMemU or the top ends the set instead of moving into another dimension.
				if(pMem2 == null || pMem2 == pMemU)
					return null;

				pMemIntersect = pMem2;
			}

			pMemIntersect = m_ssetree.getNextSibling(pMemIntersect);

			// Descends only while the subtree is deep enough to reach gen. For example, a gen-2
			// member of level 3 reaches generations up to 5.
			while( pMemIntersect != null && pMemIntersect.getGen() < gen && 
				   (pMemIntersect.getGen() + pMemIntersect.getLevel()) >= gen)
				pMemIntersect = m_ssetree.getFirstChild(pMemIntersect);

			// Otherwise the loop goes on from this shallower member.
			if( pMemIntersect.getGen() == gen )
				return pMemIntersect;
		}

		return null;
		}
		catch(EssOtlServerException anEx)
		{
			throw new EssGServerException(anEx.code, anEx.level, anEx.getErrorMessage());
		}
	}

}
