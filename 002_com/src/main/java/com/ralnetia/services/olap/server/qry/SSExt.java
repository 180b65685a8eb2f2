package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

/**
 * Extracts member trees from a spreadsheet grid and applies one action to them, then returns
 * either a local result grid, data point strings or split grids.
 */
public class SSExt {    

	private static EssGValue BLANKVALUE = null; 

	static final short FMTSUPPRESSUNDERSCORES         = 0x0004; // Removes Blank _ in COL and ROW hdrs
	
	private static final int SSPROCROWLIMIT = 250000;
	
	private static final int AD_SSEXT_MEM_LABEL = 0;
	private static final int AD_SSEXT_MEM_MEMBER = 1;
	private static final int AD_SSEXT_MEM_GENNAME = 2;
	private static final int AD_SSEXT_MEM_LEVNAME = 3;
	private static final int AD_SSEXT_MEM_VTS = 4;

	private static final int AD_SSEXT_CHKCOLUMN = 0;
	private static final int AD_SSEXT_LOKCOLUMN = 1;
	
	
	private static final int AD_SSEXT_CHKROW = 2;
	private static final int AD_SSEXT_LOKROW = 3;
	
	private static final int AD_SSEXT_CHKPROCROW = 4;
	private static final int AD_SSEXT_LOKPROCROW = 5;
	
	private static final int AD_SSEXT_CHKCURROW = 6;
	
	private static final int AD_NAMESPACE_UDA = 0;
	private static final int AD_NAMESPACE_NAMEDGEN = 1;
	private static final int AD_NAMESPACE_NAMEDLEV = 2;
	private static final int AD_NAMESPACE_MBRNAME = 3;
	private EssGValue[][] m_grid;
	private EssGSSTreeInfo2 m_pSSInfo;
	private EssGSSInput m_pInSSInfo;
	private EssGSSOutput m_pOutSSInfo;
	private int m_numRows;
	private int m_numCols;
	private int m_ndim;
	private int m_nrealdim;
	private int m_dimnoTime;
	private EssSSOtlMemberInfo[] m_diminfoary;
	private EssSSOtlMemberInfo[] m_attrdimmap;
	private int m_Operation;
	private long m_OpOptions;
	private int m_wAction;
	private int m_wModifier;
	private EssGDataRange[] m_ActionRange;
	private int m_wRangeCount = 0;
	private boolean m_sslogunknown = true;
	private boolean m_fDispatcherFailingScenario;
	private boolean m_fKeepSibling = false;
	private boolean m_fKeepThis = false;
	private boolean m_fChangeDueToKeepOnCols = false;
	private boolean m_fChangeDueToKeepOnRows = false;
	private boolean m_fRemoveSibling = false;
	private boolean m_fRemoveThis = false;
	private long m_hOtl;
	private EssAPIInterface m_apiinterface;
	private SSETree m_ssetree;
	private String[] m_localdatapointresult;
	private EssGValue[][][] m_splitgrids;
	
	/**
	 * A null grid leaves the object without trees or input info, so SSExtract cannot run on it
	 * afterwards.
	 */
	public SSExt(Object connectionObj, long m_hOtl, EssGValue[][] grid, EssGDataRange[] pRange, int Operation, long OpOptions) throws EssGServerException {
		try
		{
			// BLANKVALUE is shared by all instances and reset on each construction; if
			// instantiation fails, the previous value (possibly null) is kept.
			BLANKVALUE = new EssGValue(EssDatatype.BLANK);
		} catch (InstantiationException ex)
		{
			
		}
		
		// m_apiinterface stays null when connectionObj is null or neither connection type, and
		// SSETree then receives null.
		if(connectionObj != null) 
		{ 
			if(connectionObj instanceof Connection) 
			{ 
				m_apiinterface = new EssAPIInterfaceImplJNI((Connection) connectionObj);
			} 
			else if(connectionObj instanceof EssGConnection) 
			{ 
				m_apiinterface = new EssAPIInterfaceImplDir((EssGConnection) connectionObj); 
			} 
		}
		
		m_Operation = Operation;
		m_OpOptions = OpOptions;
		
		this.m_grid = grid;
		this.m_hOtl = m_hOtl;
		
		try 
		{
			m_ssetree = new SSETree(m_apiinterface, this.m_hOtl);
		} catch (EssMAPIException ex)
		{
			// MAPI errors carry no level, so level 4 is supplied here.
			throw new EssGServerException(ex.getErrorNo(), 4L, ex.getErrorMessage());
		} catch (EssOtlServerException ex)
		{
			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
		}
		
		m_pSSInfo = new EssGSSTreeInfo2();
		m_pSSInfo.m_pRange = pRange;
		
		m_ActionRange = pRange;
		
		if (m_ActionRange != null)
		{
			m_wRangeCount = m_ActionRange.length;
		}
		m_pSSInfo.m_wRangeItems = m_wRangeCount;
		
		if (this.m_grid != null)
		{
			m_numRows = this.m_grid.length;
			// The column count is taken from row 0, so the grid needs at least one row and is
			// treated as rectangular.
			m_numCols = this.m_grid[0].length;
			
			getNumDimensions();
			// A grid with only one dimension is rejected with message 1020044.
			if (m_ndim == 1)
			{
				throw new EssGServerException(new EssMessage(1020044, 4, null, null));
			}
			
			try
			{
				// Depends on m_diminfoary, which getNumDimensions has just filled.
				m_ssetree.m_universe = m_ssetree.getParent(m_diminfoary[0]);
			} catch (EssOtlServerException ex)
			{
				throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
			}
			
			// initStructs must come first, because the input info that receives the grid is used
			// straight after it.
			initStructs();
			
			m_pInSSInfo.m_hpSSInTable = grid;
			
			initSSTable();
			
			getSSAction();
			getSSFormat();
			getSSCurrency();
			getSSLatestMember();
		}	
	}
	
	/**
	 * Only a local action other than 4240 returns a grid; the other results are read through
	 * getLocalDataPointResults or getSplitGrids, and null is returned for them.
	 */
	public EssGValue[][] SSExtract(int splitsegsize) throws EssGServerException {
		EssGValue[][] outgrid = null;
		int bypasstreegen = 0;
		
		try
		{			
			if ((m_pInSSInfo.m_wFormat & FMTSUPPRESSUNDERSCORES) > 0)
			{
				m_pInSSInfo.m_fSupUnderscores = true;
			}
			else
			{
				m_pInSSInfo.m_fSupUnderscores = false;
			}

			m_pInSSInfo.m_lNumInputRowDim = 0;
			m_pInSSInfo.m_fInputBothNameAlias = false;
			
			int iRet = findInputRowDims();
			// A return of 1 is not an error; it is recorded as the dispatcher failing scenario and
			// extraction goes on.
			if (iRet == 1)
			{
				m_fDispatcherFailingScenario = true;
				iRet = 0;
			}
			
			if (iRet == 0)
			{
				iRet = genColumnTree();
			}
			
			// Call SSESetShareMem to set dimsetcount for each column member (coordinate)
			// in order to determine which dimensions we need to go back to primary member for
			// all label only structures(share or attributes)
			if (iRet==0)
			{
				iRet = m_ssetree.SSESetShareMem(m_pSSInfo.m_pRoot);
			}
			
			if (iRet == 0)
			{
				iRet = genRowTree();
			}

			if (iRet == 0)
			{
				// A dimension that got members in m_cmi is no longer counted as missing.
				for (int i=0;i<m_ndim;i++)
				{
					if ((m_pSSInfo.m_cmi[i] != 0) && (m_pInSSInfo.m_pfMissingDims[i] == true))
					{
						m_pInSSInfo.m_pfMissingDims[i] = false;
					}
				}
				
				// Attribute dimensions, indices m_nrealdim and up, are output when they have
				// members.
				for (int i=m_nrealdim;i<m_ndim;i++)
				{
					if (m_pSSInfo.m_cmi[i] != 0)
					{
						m_pInSSInfo.m_pfOutputDims[i] = true;
					}
				}
				
				// i is a 1-based dimension number so that it can be compared with getDimNumber;
				// when a missing real dimension is covered by a present attribute dimension, it is
				// not output.
				for (int i=1;i<=m_nrealdim;i++)
				{
					if (m_pInSSInfo.m_pfMissingDims[i-1] == true)
					{
						for (int j=m_nrealdim;j<m_ndim-1;j++)
						{
							if (m_pInSSInfo.m_pfMissingDims[j] == false)
							{
								if (m_attrdimmap == null) 
								{
									// The attribute dimension map is built only when it is first
									// needed.
									initAttrDimMap();
								}
								
								int uDimNum = m_attrdimmap[j].getDimNumber();
								
								if (uDimNum == i)
								{
									m_pInSSInfo.m_pfOutputDims[i-1] = false;
									break;
								}
							}
						}
					}
				}
			}
				
			if (iRet == 0)
			{
				iRet = checkTitleRowForDuplicates();
			}
			
			if (iRet == 0)
			{
				iRet = checkInnerRowForDanglingParent();
			}

			if (iRet == 0)
			{
				iRet = m_ssetree.SSESetShareMem(m_pSSInfo.m_pRowRoot);
			}
			
			m_pInSSInfo.m_bValidRequest = true;
			m_pSSInfo.m_lpfMaxRow = m_pInSSInfo.m_lAsIsMaxRow;
			
			// Range cells are adjusted only when the input has both names and aliases.
			if (m_pInSSInfo.m_fInputBothNameAlias && m_ActionRange != null)
			{
				adjustSelectedRange();
			}

	        int[][] rangeMembers = null;
	        
	        // skip this part if the only-members modifier (0x10) is supplied
			if (((m_wModifier & 0x10) == 0))
			{
		        rangeMembers = genRangeMembers(m_ActionRange, 0, m_wRangeCount);
			}

			performAction(m_wAction, m_wModifier, rangeMembers, m_ActionRange, m_wRangeCount, null, 0);
			
			if (!isLocalOperation())
			{
				m_splitgrids = processRowsForSplit(m_wAction, m_wModifier, splitsegsize);
			}
			else
			{
				// 4240: data point action
				if (m_wAction == 4240)
				{
					m_localdatapointresult = performDataPoint();
				}
				else
				{
					outgrid = createGridForLocalOps();				
				}
			}
		} catch (EssOtlServerException ex) {
			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
		}
		
		return outgrid;
	}
	
	public String[] getLocalDataPointResults()
	{
		return m_localdatapointresult;
	}
	
	public EssGValue[][][] getSplitGrids()
	{
		return m_splitgrids;
	}
	
	private EssGValue[][] createGridForLocalOps()
	{
		int ncolcnt = getNumOfLinesInTree(m_pSSInfo.m_pRowRoot);
		if (m_pInSSInfo.m_fInputBothNameAlias)
		{
			// With names and aliases, each row member level takes two header columns.
			ncolcnt *= 2;
		}
		int nrowcnt = getNumOfLinesInTree(m_pSSInfo.m_pRoot);

		m_pOutSSInfo.m_collist = getOutputColList();
		m_pOutSSInfo.m_rowlist = getOutputRowList();
		
		int numkeptcols = 0;
		// numkeptcols is the number of sibling nodes at depth m_lTitleRow of the column tree, or 0
		// if the tree is not that deep.
		if (m_pSSInfo.m_lTitleRow >= 0)
		{
			int rowlvl = 0;
			EssSSTree2 ptempsstree = m_pSSInfo.m_pRoot;
			while ((rowlvl < m_pSSInfo.m_lTitleRow) && (ptempsstree != null))
			{
				ptempsstree = ptempsstree.m_lpNextDim;
				rowlvl++;
			}
			if (ptempsstree != null)
			{
				while (ptempsstree != null)
				{
					numkeptcols++;
					ptempsstree = ptempsstree.m_lpSibling;
				}
			}
		}

		// Width is the largest of three values; for example, ncolcnt 3 and 4 column slots give 7,
		// 5 kept columns give 8, and a last slot at index 9 gives 10. Both lists must be
		// non-empty.
		int nnumofcols = ncolcnt + m_pOutSSInfo.m_collist.size();
		if (m_pOutSSInfo.m_collist.size() < numkeptcols)
		{
			nnumofcols = ncolcnt + numkeptcols;
		}
		if (nnumofcols < m_pOutSSInfo.m_collist.get(m_pOutSSInfo.m_collist.size() - 1) + 1)
		{
			nnumofcols = m_pOutSSInfo.m_collist.get(m_pOutSSInfo.m_collist.size() - 1) + 1;
		}
		
		int nnumofrows = nrowcnt + m_pOutSSInfo.m_rowlist.size();
		EssGValue[][] outgrid = new EssGValue[nnumofrows][nnumofcols];
		
		// Both trees are placed from the first row and column slots, before outputData fills the
		// data cells.
		outputColumnTree(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), nnumofcols, outgrid);
		outputRowTree(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), nnumofrows, outgrid);
		
		outputData(outgrid, nnumofrows, nnumofcols);
				
		return outgrid;
	}

	private EssGValue[][] createGridForSplitOrg() throws EssGServerException {
		verifyAllDims();
		
		int ncolcnt = getNumOfLinesInTree(m_pSSInfo.m_pRowRoot);
		if (m_pInSSInfo.m_fInputBothNameAlias)
		{
			ncolcnt *= 2;
		}

		int nrowcnt = getNumOfLinesInTree(m_pSSInfo.m_pRoot);

		m_pOutSSInfo.m_collist = getOutputColList();
		m_pOutSSInfo.m_rowlist = getOutputRowList();

		int numkeptcols = 0;
		if (m_pSSInfo.m_lTitleRow >= 0)
		{
			int rowlvl = 0;
			EssSSTree2 ptempsstree = m_pSSInfo.m_pRoot;
			while ((rowlvl < m_pSSInfo.m_lTitleRow) && (ptempsstree != null))
			{
				ptempsstree = ptempsstree.m_lpNextDim;
				rowlvl++;
			}
			if (ptempsstree != null)
			{
				while (ptempsstree != null)
				{
					numkeptcols++;
					ptempsstree = ptempsstree.m_lpSibling;
				}
			}
		}

		int nnumofcols = ncolcnt + m_pOutSSInfo.m_collist.size();
		if (m_pOutSSInfo.m_collist.size() < numkeptcols)
		{
			nnumofcols = ncolcnt + numkeptcols;
		}
		if (nnumofcols < m_pOutSSInfo.m_collist.get(m_pOutSSInfo.m_collist.size() - 1) + 1)
		{
			nnumofcols = m_pOutSSInfo.m_collist.get(m_pOutSSInfo.m_collist.size() - 1) + 1;
		}
		
		int nnumofrows = nrowcnt + m_pOutSSInfo.m_rowlist.size();
		EssGValue[][] outgrid = new EssGValue[nnumofrows][nnumofcols];
		
		// only the member trees are written here; data cells are not filled
		outputColumnTreeForSplit(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), nnumofcols, outgrid);
		outputRowTreeForSplit(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), nnumofrows, outgrid);
		
		return outgrid;

	}
	
	private EssGValue[][] createGridForSplit() throws EssGServerException {
		verifyAllDims();

		int ncolcnt = getNumOfLinesInTree(m_pSSInfo.m_pRowRoot);
		if (m_pInSSInfo.m_fInputBothNameAlias)
		{
			ncolcnt *= 2;
		}

		int nrowcnt = getNumOfLinesInTree(m_pSSInfo.m_pRoot);

		m_pOutSSInfo.m_collist = getOutputColList();
		m_pOutSSInfo.m_rowlist = getOutputRowList();

		int numkeptcols = 0;
		if (m_pSSInfo.m_lTitleRow >= 0)
		{
			int rowlvl = 0;
			EssSSTree2 ptempsstree = m_pSSInfo.m_pRoot;
			while ((rowlvl < m_pSSInfo.m_lTitleRow) && (ptempsstree != null))
			{
				ptempsstree = ptempsstree.m_lpNextDim;
				rowlvl++;
			}
			if (ptempsstree != null)
			{
				while (ptempsstree != null)
				{
					numkeptcols++;
					ptempsstree = ptempsstree.m_lpSibling;
				}
			}
		}

		int nnumofcols = ncolcnt + m_pOutSSInfo.m_collist.size();
		if (m_pOutSSInfo.m_collist.size() < numkeptcols)
		{
			nnumofcols = ncolcnt + numkeptcols;
		}
		if (nnumofcols < m_pOutSSInfo.m_collist.get(m_pOutSSInfo.m_collist.size() - 1) + 1)
		{
			nnumofcols = m_pOutSSInfo.m_collist.get(m_pOutSSInfo.m_collist.size() - 1) + 1;
		}
		
		int nnumofrows = nrowcnt + m_pOutSSInfo.m_rowlist.size();
		EssGValue[][] outgrid = new EssGValue[nnumofrows][nnumofcols];
		
		// only the member trees are written here; data cells are not filled
		outputColumnTreeForSplit(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), nnumofcols, outgrid);
		outputRowTreeForSplit(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), nnumofrows, outgrid);
		
		return outgrid;
	}
	
	/**
	 * Lets a called method hand back a replaced tree node, since Java passes the reference itself
	 * by value.
	 */
	private static class EssSSTree2Holder
	{
		EssSSTree2 m_pSSTree;
		
		EssSSTree2Holder(EssSSTree2 pTree)
		{
			this.m_pSSTree = pTree;
		}
	}
	
	/**
	 * Node of a singly linked list of dangling tree nodes.
	 */
	class SSTreeDangle {
		EssSSTree2 m_pDangleNode;
		SSTreeDangle m_pNext;
	}
}
