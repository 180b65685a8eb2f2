package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import com.ralnetia.services.olap.main.EssIntArrayList;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import java.util.ArrayList;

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

    /**
     * Process data returned from query in ESS to spreadsheet
     */
    EssGValue[][] processRows(int ulFormat, int maxColDim) throws EssGServerException
    {    
        EssGValue[][] data = null;
        EssSSTree2 pSibDim;
        EssSSTree2 pCol;
        EssSSTree2 pRow;
        EssSSTree2 pText;

        int pusMemArray[] =  new int[m_ndim];

        int objCount = 0;
        int btm_ndim = m_ndim;

        Object pvRetObj = null;

        String methodName = "processRows";
        int lColTopTitleRow = 0;
        int lRowLeftTitleCol = 0;
        // On a failed dimension check no grid is built and null is returned.
        if(this.verifyAllDims() != 0)
        {
                return null;
        }

        if(this.verifyRowColumnConflict() != 0)
        {
            return null;
        }

        // A spreadsheet query needs a column tree; without one an error is raised.
        if (m_pSSInfo.m_pRoot == null)
        {
            throw new EssGServerException(
                new EssMessage(1020048
                    ,4
                    ,null
                    ,null));
        }

        pCol = m_pSSInfo.m_pRoot;
        int maxRow = 0;
        if (pCol.m_lRow == m_pSSInfo.m_lTitleRow)
        {
            // title row: record its member numbers
            while (pCol != null)
            {
                if (pCol.isMember())
                {
                    // Dimension numbers are 1-based and must not exceed m_ndim.
                    pusMemArray[pCol.getDimNo() - 1] = pCol.getMemNo();
                }
                pCol = pCol.m_lpSibling;
            }
        }

        while (pCol != null)
        {
            if (pCol.isMember())
            {
                pusMemArray[pCol.getDimNo() - 1] = pCol.getMemNo();
            }
            pCol = pCol.m_lpSibling;
        }

        m_pOutSSInfo.m_fData = false;

        m_pSSInfo.m_lMaxCol = 0;
        pCol = m_pSSInfo.m_pRoot;
        // once this is done, maxCol is the maximum col number
        // relative to the top of this little tree.
        m_pOutSSInfo.m_ulBaseColAdjust = 0;

        // The outer loop steps through dimensions and the inner loop through siblings, tracking
        // the largest displaced column; the innermost dimension's first node gives the left title
        // column.
        while (pCol != null)
        {
            pSibDim = pCol;
            while (pCol != null)
            {
                if (pCol.m_lCol + pCol.m_lDeltaCol > m_pSSInfo.m_lMaxCol)
                {
                    m_pSSInfo.m_lMaxCol = pCol.m_lCol + pCol.m_lDeltaCol;
                }
                pCol = pCol.m_lpSibling;
            }

            if(pSibDim.m_lpNextDim == null)
            {
                lRowLeftTitleCol = pSibDim.m_lCol + pSibDim.m_lDeltaCol;
            }

            pCol = pSibDim.m_lpNextDim;
        }

        // subtract the base column adjustment
        m_pSSInfo.m_lMaxCol-=  m_pOutSSInfo.m_ulBaseColAdjust;

        // width of the column tree alone
        int nAtLeast = m_pSSInfo.m_lMaxCol;

        int maxCol = 0;
        pRow = m_pSSInfo.m_pRowRoot;
        while (pRow != null)
        {
            if (pRow.m_lCol + pRow.m_lDeltaCol > m_pSSInfo.m_lMaxCol)
            {
                 m_pSSInfo.m_lMaxCol = pRow.m_lCol + pRow.m_lDeltaCol;
            }
            // Ends as the column of the innermost row dimension, which is compared below against
            // the column-tree width.
            maxCol = pRow.m_lCol + pRow.m_lDeltaCol;
            pRow = pRow.m_lpNextDim;
        }

        // single column case?
        if ((m_pSSInfo.m_pRoot != null)
                && (m_pSSInfo.m_pRoot.m_lpNextDim == null)
                && (m_pSSInfo.m_lTitleRow != -1)
                && (maxCol >= nAtLeast))
            m_pSSInfo.m_lMaxCol++;

        // widen for the text tree
        pText = (this.m_pSSInfo.m_pTextRoot);
        while (pText != null)
        {
            if (pText.m_lCol + pText.m_lDeltaCol > m_pSSInfo.m_lMaxCol)
            {
                m_pSSInfo.m_lMaxCol = pText.m_lCol + pText.m_lDeltaCol;
            }
            pText = pText.m_lpSibling;
        }

        // Converts the highest column index into a width; a highest index of 4 gives 5 columns.
        m_pSSInfo.m_lMaxCol++;

        pRow = this.m_pSSInfo.m_pRowRoot;
        int rowDimCount = 0;
        while ((pRow != null) && (pRow.m_lpNextDim != null))
        {
            rowDimCount++;
            pRow = pRow.m_lpNextDim;
        }

        // one for the last dimension
        this.m_pInSSInfo.m_lNumOutputRowDim = rowDimCount + 1;

        // This format flag adds one column per output row dimension; 3 row dimensions add 3
        // columns.
        if ((m_pInSSInfo.m_wFormat & 0x1000) > 0)
        {
            m_pSSInfo.m_lMaxCol+= this.m_pInSSInfo.m_lNumOutputRowDim;
        }

        // now count rows
        pRow = m_pSSInfo.m_pRowRoot;
        while (pRow != null)
        {
            pSibDim = pRow;
            while(pRow != null)
            {
                if (pRow.m_lRow + pRow.m_lDeltaRow > maxRow)
                {
                    maxRow = pRow.m_lRow + pRow.m_lDeltaRow;
                }
                pRow = pRow.m_lpSibling;
            }

            if(pSibDim.m_lpNextDim == null)
            {
                lColTopTitleRow = pSibDim.m_lRow + pSibDim.m_lDeltaRow;
            }

            pRow = pSibDim.m_lpNextDim;
        }

        // Converts the highest row index into a row count.
        maxRow++;

        EssGValue grid[][] =  new EssGValue[maxRow][m_pSSInfo.m_lMaxCol];

        // output column tree
        fixupRCInfo(m_pSSInfo.m_pRoot);

        // The text-node cursor restarts at the text root before the column tree is written.
        m_pSSInfo.m_pCurTextNode = m_pSSInfo.m_pTextRoot;

        outputColumnTreeForSplit(lColTopTitleRow, lRowLeftTitleCol, m_pSSInfo.m_lMaxCol, grid);

        fixupRCInfo(m_pSSInfo.m_pRowRoot);

        pText = m_pSSInfo.m_pRowRoot;

        int nextOutDim = 0;
        // Maps each 1-based dimension number to its output position, stopping at the first
        // non-member. The innermost dimension is handled after the loop, which stops before it.
        while ((pText != null) && (pText.m_lpNextDim != null) && (pText.isMember()))
        {
            m_pSSInfo.m_pOutRowDimIndex[pText.getDimNo() - 1] =  nextOutDim;

            nextOutDim++;
            pText = pText.m_lpNextDim;
        }

        if(pText != null)
        {
            if(pText.isMember())
            {
                m_pSSInfo.m_pOutRowDimIndex[pText.getDimNo() - 1] = nextOutDim;
            }
        }

        // output row tree
        outputRowTreeForSplit(lColTopTitleRow, lRowLeftTitleCol, maxRow, grid);

        outputTextTreeForSplit(lColTopTitleRow, lRowLeftTitleCol, m_pSSInfo.m_lMaxCol, grid);

        return grid; 
    }
  
        
    // Get the length of rows and columns
    private void getMaxOutputRowCol(int ulFormat, int maxColDim) throws EssGServerException
    {
        EssSSTree2 pSibDim;
        EssSSTree2 pCol;
        EssSSTree2 pRow;
        EssSSTree2 pText;
        
        int pusMemArray[] =  new int[m_ndim];

        int objCount = 0;
        int btm_ndim = m_ndim;
        int maxRow = 0;

        if(this.verifyAllDims() != 0)
        {
        	// Returns before m_lMaxRow and the start fields are set, so callers read whatever they
        	// held before.
        	return;
        }

        if(this.verifyRowColumnConflict() != 0)
        {
            return;
        }

        if (m_pSSInfo.m_pRoot == null)
        {
            throw new EssGServerException(
                new EssMessage(1020048
                    ,4
                    ,null
                    ,null));
        }

        pCol = m_pSSInfo.m_pRoot;
        if (pCol.m_lRow == m_pSSInfo.m_lTitleRow)
        {
            // title row: record its member numbers
            while (pCol != null)
            {
                if (pCol.isMember())
                {
                    pusMemArray[pCol.getDimNo() - 1] = pCol.getMemNo();
                }
                pCol = pCol.m_lpSibling;
            }
        }

        while (pCol != null)
        {
            if (pCol.isMember())
            {
                pusMemArray[pCol.getDimNo() - 1] = pCol.getMemNo();
            }
            pCol = pCol.m_lpSibling;
        }

        m_pOutSSInfo.m_fData = false;

        m_pSSInfo.m_lMaxCol = 0;
        pCol = m_pSSInfo.m_pRoot;
        // once this is done, maxCol is the maximum col number
        // relative to the top of this little tree.
        m_pOutSSInfo.m_ulBaseColAdjust = 0;

        while (pCol != null)
        {
            pSibDim = pCol;
            while (pCol != null)
            {
                if (pCol.m_lCol + pCol.m_lDeltaCol > m_pSSInfo.m_lMaxCol)
                {
                    m_pSSInfo.m_lMaxCol = pCol.m_lCol + pCol.m_lDeltaCol;
                }
                pCol = pCol.m_lpSibling;
            }

            if(pSibDim.m_lpNextDim == null)
            {
            	m_pSSInfo.m_coltreestartcol = pSibDim.m_lCol + pSibDim.m_lDeltaCol;
            }

            pCol = pSibDim.m_lpNextDim;
        }

        // subtract the base column adjustment
        m_pSSInfo.m_lMaxCol-=  m_pOutSSInfo.m_ulBaseColAdjust;

        // width of the column tree alone
        int nAtLeast = m_pSSInfo.m_lMaxCol;

        int maxCol = 0;
        pRow = m_pSSInfo.m_pRowRoot;
        while (pRow != null)
        {
            if (pRow.m_lCol + pRow.m_lDeltaCol > m_pSSInfo.m_lMaxCol)
            {
                 m_pSSInfo.m_lMaxCol = pRow.m_lCol + pRow.m_lDeltaCol;
            }
            maxCol = pRow.m_lCol + pRow.m_lDeltaCol;
            pRow = pRow.m_lpNextDim;
        }

        // single column case?
        if ((m_pSSInfo.m_pRoot != null)
                && (m_pSSInfo.m_pRoot.m_lpNextDim == null)
                && (m_pSSInfo.m_lTitleRow != -1)
                && (maxCol >= nAtLeast))
            m_pSSInfo.m_lMaxCol++;

        // widen for the text tree
        pText = (this.m_pSSInfo.m_pTextRoot);
        while (pText != null)
        {
            if (pText.m_lCol + pText.m_lDeltaCol > m_pSSInfo.m_lMaxCol)
            {
                m_pSSInfo.m_lMaxCol = pText.m_lCol + pText.m_lDeltaCol;
            }
            pText = pText.m_lpSibling;
        }

        m_pSSInfo.m_lMaxCol++;

        pRow = this.m_pSSInfo.m_pRowRoot;
        int rowDimCount = 0;
        while ((pRow != null) && (pRow.m_lpNextDim != null))
        {
            rowDimCount++;
            pRow = pRow.m_lpNextDim;
        }

        // one for the last dimension
        this.m_pInSSInfo.m_lNumOutputRowDim = rowDimCount + 1;

        // Unlike processRows, no widening is applied here, so split grids have no extra columns
        // for this flag.
        if ((m_pInSSInfo.m_wFormat & 0x1000) > 0)
        {
        }

        // now count rows
        m_pSSInfo.m_lMaxRow = 0;
        pRow = m_pSSInfo.m_pRowRoot;
        while (pRow != null)
        {
            pSibDim = pRow;
            while(pRow != null)
            {
                if (pRow.m_lRow + pRow.m_lDeltaRow > maxRow)
                {
                    maxRow = pRow.m_lRow + pRow.m_lDeltaRow;
                }
                pRow = pRow.m_lpSibling;
            }

            if(pSibDim.m_lpNextDim == null)
            {
            	m_pSSInfo.m_rowtreestartrow = pSibDim.m_lRow + pSibDim.m_lDeltaRow;
            }

            pRow = pSibDim.m_lpNextDim;
        }

        maxRow++;
        m_pSSInfo.m_lMaxRow = maxRow;
    }

    // Splits the output rows into nSplits grids that all share the column tree header
    EssGValue[][][] processRowsForSplit(int ulFormat, int maxColDim, int nSplits) throws EssGServerException
    {
        EssGValue[][][] splits = null;
        int btm_ndim = m_ndim;

        getMaxOutputRowCol(ulFormat, maxColDim);

        int maxRow = m_pSSInfo.m_lMaxRow;
        int rowTreeStartRow = m_pSSInfo.m_rowtreestartrow;
        int colTreeStartCol = m_pSSInfo.m_coltreestartcol;

        // A part count of zero or less is treated as one.
        if (nSplits <= 0)
        {
            nSplits = 1;
        }

        int rowsPerSplit;
        // With no more data rows than requested parts, a single part holds all rows.
        if (maxRow - rowTreeStartRow <= nSplits)
        {
            rowsPerSplit = maxRow - rowTreeStartRow;
            nSplits = 1;
        }
        else
        {
            // Integer division; the last part takes the remainder. With maxRow 13, rowTreeStartRow
            // 3 and nSplits 3, the 10 data rows split as 3, 3 and 4, so splitRows is 6, 6 and 7.
            rowsPerSplit = (maxRow - rowTreeStartRow) / nSplits;
        }

        // output column tree once, shared by all parts
        fixupRCInfo(m_pSSInfo.m_pRoot);

        m_pSSInfo.m_pCurTextNode = m_pSSInfo.m_pTextRoot;

        EssGValue header[][] = new EssGValue[rowTreeStartRow][m_pSSInfo.m_lMaxCol];
        outputColumnTreeForSplit(rowTreeStartRow, colTreeStartCol, m_pSSInfo.m_lMaxCol, header);

        fixupRCInfo(m_pSSInfo.m_pRowRoot);

        // innermost row dimension
        EssSSTree2 pRowRoot = m_pSSInfo.m_pRowRoot;
        // Needs a non-null m_pRowRoot; walks to the innermost row dimension, whose siblings give
        // one data row each.
        while (pRowRoot.m_lpNextDim != null)
        {
            pRowRoot = pRowRoot.m_lpNextDim;
        }

        // pSib is not reset per part, so each part continues with the next sibling after the
        // previous part's last row.
        EssSSTree2 pSib = pRowRoot;
        for (int split = 0; split < nSplits; split++)
        {
            // Reset per part, so the first row of every part repeats its parent labels.
            EssSSTree2 pPrevSib = null;
            int splitRows = rowsPerSplit + rowTreeStartRow;
            int firstRow = rowTreeStartRow + split * rowsPerSplit;
            // the last part takes the remaining rows
            if (split == nSplits - 1)
            {
                splitRows = maxRow - firstRow + rowTreeStartRow;
            }

            EssGValue part[][] = new EssGValue[splitRows][m_pSSInfo.m_lMaxCol];
            for (int r = 0; r < rowTreeStartRow; r++)
            {
                // Header rows are shared by reference, not copied, so every part holds the same
                // row arrays for the column tree, and a write to a header cell shows in all parts.
                part[r] = header[r];
            }

            for (int c = 0; c < colTreeStartCol; c++)
            {
                for (int r = 0; r < splitRows; r++)
                {
                    // The loop runs over header rows too, so the shared header rows get these
                    // columns blanked in every part.
                    part[r][c] = BLANKVALUE;
                }
            }

            for (int n = 0; n < splitRows - rowTreeStartRow; n++)
            {
                int row = pSib.m_lRow + pSib.m_lDeltaRow;
                int col = pSib.m_lCol + pSib.m_lDeltaCol;
                if (pSib.m_dataValue != null && (pSib.m_dataValue == null || pSib.m_info == null
                        || pSib.m_info.getMember().compareTo(((String) pSib.m_dataValue.getValue()).trim()) == 0))
                {
                    // Maps the tree row to the part row. In the last part of the example, firstRow
                    // is 9, so tree row 10 lands at index 10 - 9 + 3 = 4.
                    part[row - firstRow + rowTreeStartRow][col] = pSib.m_dataValue;
                }
                else
                {
                    // Any exception is swallowed and the cell keeps whatever it held, null for a
                    // fresh part.
                    try
                    {
                        // Time members keep their data value rather than the member name.
                        if (pSib.SSIsVTime())
                        {
                            part[row - firstRow + rowTreeStartRow][col] = pSib.m_dataValue;
                        }
                        else
                        {
                            part[row - firstRow + rowTreeStartRow][col] = new EssGValue(pSib.m_info.getMember(),
                                    EssDatatype.STRING);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }

                // repeat the parent members when the parent changes
                EssSSTree2 pParent = pSib.m_lpParent;
                // Writes each ancestor whose row is at or above the current row into that
                // ancestor's column. This happens on a part's first row and whenever the parent
                // changes from the previous row's.
                if (pParent != null && (pPrevSib == null
                        || pPrevSib != null && pPrevSib.m_lpParent != null && pParent != pPrevSib.m_lpParent))
                {
                    while (pParent != null && pParent.m_lRow + pParent.m_lDeltaRow <= row)
                    {
                        part[row - firstRow + rowTreeStartRow][pParent.m_lCol + pParent.m_lDeltaCol] = new EssGValue(pParent.m_info.getMember(),
                                EssDatatype.STRING);
                        pParent = pParent.m_lpParent;
                    }
                }

                pPrevSib = pSib;
                pSib = pSib.m_lpSibling;
            }

            // nSplits is at least one here, so the result array is always allocated on the first
            // pass.
            if (splits == null)
            {
                splits = new EssGValue[nSplits][][];
            }
            splits[split] = part;
        }

        return splits;
    }

    /**
     * returns the number of actions left to perform.
     */
    int performAction(int action, int option, int pusMemArray[][], EssGDataRange ppRange[]
            , int usRangeCount,EssGDataRange ppLocalRange[],int m_usLocalRangeCount) throws EssGServerException
    {
        int usRetCount = 0;

        switch(action)
        {
            // zoom in
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
                usRetCount= this.performZoomIn(action, option, pusMemArray, ppRange, usRangeCount);

                break;

            // zoom out
            case 64:
            case 65:
            case 66:

                usRetCount = performZoomOut(action, option, pusMemArray, ppRange, usRangeCount); 

                break;

            // pivot
            case 80:

                // Pivot needs a row tree; without one an error is raised.
                if(this.m_pSSInfo.m_pRowRoot == null)
                {
                    throw new EssGServerException(
                        new EssMessage(1020038,
                            4, null, null));
                }

                if (usRetCount == 0)
                {
                     usRetCount = performPivot(action,
                        option, ppRange, usRangeCount);
                }
    
                break;

            // keep only
            case 112:
            case 4208:

                // Keep-only and remove-only leave the return value at 0.
                this.performKeepOnly(action, option, pusMemArray, ppRange, usRangeCount);

                break;

            // remove only
            case 113:
            case 4209:

                this.performRemoveOnly(action, option, pusMemArray, ppRange, usRangeCount);

                break;
            default:
                break;
        }

        // Unrecognised actions return 0.
        return usRetCount;
    }


    // Move: m_grid[][] to data, reading from left to right
    private void outputData(EssGValue[][] data, int x, int y)
    {
        EssSSTree2 pSib;
        EssSSTree2 pRowRoot;

        pRowRoot = m_pSSInfo.m_pRowRoot;
        while (pRowRoot != null && (pRowRoot.m_lpNextDim != null))
        {
            pRowRoot = pRowRoot.m_lpNextDim;
        }

        EssSSTree2 pDimRoot;
        EssSSTree2 nextSibRow;

        pDimRoot = m_pSSInfo.m_pRoot;
        while (pDimRoot != null && (pDimRoot.m_lpNextDim != null))
        {
            pDimRoot = pDimRoot.m_lpNextDim;
        }

        nextSibRow = pRowRoot;

        int alignRowAdjust = 0;
        // With both names and aliases as input, columns shift right by the duplicated row
        // dimensions.
        if (m_pInSSInfo.m_fInputBothNameAlias)
        {
            alignRowAdjust = m_pInSSInfo.m_lDupRowDims;
        }

        // for each row variation
        int currRow= pRowRoot.m_lRow + pRowRoot.m_lDeltaRow;
        int currCol = pDimRoot.m_lCol + pDimRoot.m_lDeltaCol + alignRowAdjust;

        // Stops at row bound x; columns are bounded by y.
        while (nextSibRow != null && currRow < x)
        {
            pSib = pDimRoot;
            while (pSib != null && currCol < y)
            {

                currCol = pSib.m_lCol + pSib.m_lDeltaCol + alignRowAdjust;
                // Reads from the undisplaced position (m_lRow, m_lCol) and writes to the
                // delta-adjusted one, so displaced cells move into their final place.
                data[currRow][currCol] = m_grid[nextSibRow.m_lRow][pSib.m_lCol + alignRowAdjust];
                pSib = pSib.m_lpSibling;
            }

            nextSibRow = nextSibRow.m_lpSibling;
            if (nextSibRow != null)
            {
                currRow = nextSibRow.m_lRow + nextSibRow.m_lDeltaRow;
            }
        }

        return;

    }
/**
 * Shift the column header lines so that no column is negative, then check
 * the member lines against the lines below them.
 */

private	void		outputColumnTreeCSL(int rowUpperLimit, int colLowerLimit, int colUpperLimit, EssGValue[][] grid )
{
	int			pos, lenRowDim, levels;
	boolean			hasData, sameParent;
    EssSSTree2 		leaf, parent, ancestor, leafDim = null;
	EssSSTree2 		pRoot = m_pSSInfo.m_pRoot;

	if (pRoot == null) return;

	// offset all cols of a line whose first col is negative
	for (parent = pRoot; parent != null; parent = parent.m_lpNextDim) {
		if (parent.m_lCol < 0) {
			// Only a line's first member is tested, and the whole line moves by its offset: a
			// first column of -2 shifts every member right by 2.
			int colIndent = parent.m_lCol * -1;
			for (leaf = parent; leaf != null; leaf = leaf.m_lpSibling)
				leaf.m_lCol += colIndent;
		}
	}

	if ((m_pInSSInfo.m_wFormat & 0x1000) > 0)
		lenRowDim = m_pInSSInfo.m_lNumOutputRowDim;
    else lenRowDim = 0;

	for (parent = pRoot; parent != null; parent = parent.m_lpNextDim) {
		// does every member on this line belong to the same dimension
		if ((m_pInSSInfo.m_wFormat & 0x800) > 0 && parent.m_lRow != m_pSSInfo.m_lTitleRow) {
			hasData = true;
			leaf = parent;
			pos = leaf.getDimNo();
			while (leaf != null && hasData) {
				leaf = leaf.m_lpSibling;
				if (leaf != null) {
					hasData = hasData && pos == leaf.getDimNo();
					pos = leaf.getDimNo();
				}
			}
		} else hasData = false;

		if (parent.isMember() && hasData) {
			// find the last line below this one
			levels = 0;
			for (leaf = parent.m_lpNextDim; leaf != null; leaf = leaf.m_lpNextDim) {
				levels++;
				leafDim = leaf;
			}
			if (levels > 0) {
				// check whether the members of that line descend from this one
				sameParent = true;
				for (leaf = leafDim.m_lpSibling; leaf != null && sameParent; leaf = leaf.m_lpSibling) {
					// A member on the last line descends from this line only when climbing levels
					// parents lands on this line's node.
					for (ancestor = leaf, pos = 0; pos < levels; pos++)
						ancestor = ancestor.m_lpParent;
					sameParent = ancestor == parent;
				}
			}
		}
	}
}
/**
 * Place the column header members into the output grid.
 */

private	void		outputColumnTree(   int rowsEllimit, int level,    int dispWidth, EssGValue[][] grid)
{
	int										prvCol, prvLine, totalAttrWidth, line, start, srcEnd;
    EssSSTree2 								pCol, pRoot;

	if (  (  (pRoot = pCol = m_pSSInfo.m_pRoot) == null ))  return;

	totalAttrWidth =  line =  prvLine =  0;
	prvCol = -1;

	// With both names and aliases shown, column headers move right by m_lDupRowDims to clear the
	// extra row header columns.
	if  (m_pInSSInfo.m_fInputBothNameAlias) totalAttrWidth = m_pInSSInfo.m_lDupRowDims;

	// move the data to right place
	while  (line < rowsEllimit){
		// The limit is tested against the line of the cell placed in the previous pass, so the
		// first cell at or past rowsEllimit is still written.
		line = pCol.m_lRow + pCol.m_lDeltaRow;
		start = pCol.m_lCol + pCol.m_lDeltaCol +  totalAttrWidth;
		// Counts the cells strictly between the previous cell and this one in row-major order.
		// With dispWidth 5, a previous cell at (0,3) and a next cell at (1,1) give 1*5 + (1-3) - 1
		// = 2, so (0,4) and (1,0) are blanked. Because prvCol starts at -1, the first pass blanks
		// from column 0.
		srcEnd = (line - prvLine)*dispWidth + (start - prvCol) - 1;

		if (srcEnd > 0) addSSBlank(grid, prvLine,  prvCol+1, srcEnd, dispWidth);
		grid[line][start] = pCol.m_dataValue;

		prvLine = line;
		prvCol = start;

		pCol = pCol.m_lpSibling;
		if (pCol == null) {
			// hit the end of our siblings, need to go next dim
			pCol = pRoot = pRoot.m_lpNextDim;
		}

		if (pCol == null) break;
	}//while
	// copy the cell to the left into a cell of type 4 that follows another type
	if ( (m_pInSSInfo.m_wFormat & 0x800) > 0 ) {
	    EssGValue 	lastData;
	    // Scanning goes left to right, so a copied cell becomes the left neighbour checked for the
	    // next one. Every scanned cell must be non-null. A failed copy leaves the cell as it was.
	    for ( line = 0; line < rowsEllimit; line++)
	    	for ( start = level; start < dispWidth; start++)
	    		if ( (grid[line][start].getCellTypebyValue() == EssDatatype.ESSG_DT_BLANK) && 
	    				start > 0 && grid[line][start-1].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
	    			lastData = grid[line][start-1];
	    			try {
						grid[line][start] = new EssGValue(lastData.getValue(), lastData.getCellType());
				        grid[line][start].setAttributesValue(lastData.getAttributesValue());                                                
					} catch (Exception e) {
					}
	    		}
    }

}//outputColumnTree
/**
 * Place the row header members into the output grid.
 */

private	void		outputRowTree  ( int start,    int colEllimit,  int dispWidth, EssGValue[][]grid )
{
	int										prvRow, prvCol, line, col, outCol, srcEnd, srcEnded;
    EssSSTree2 								pRow, pRoot;

	if (  ( (pRoot = pRow = m_pSSInfo.m_pRowRoot) == null ))  return;

	col = prvCol = 0;
	prvRow = pRow.m_lRow + pRow.m_lDeltaRow;

	// move the data to right place
	while  (col < colEllimit) {
		line = pRow.m_lRow  + pRow.m_lDeltaRow;
		col = pRow.m_lCol + pRow.m_lDeltaCol;

		// The same count, taken down the columns, with dispWidth - start rows per column. With
		// start 2 and dispWidth 6, a previous cell at (row 3, col 0) and a next cell at (row 2,
		// col 1) give 1*4 + (2-3) - 1 = 2, so rows 4 and 5 of column 0 are blanked. prvRow starts
		// at the first member's row, so nothing is blanked before it.
		srcEnd = (col - prvCol)  * (dispWidth - start) + (line - prvRow) - 1;
		if (srcEnd > 0 ) addSSRowBlank( grid, prvRow+1, prvCol, srcEnd, dispWidth);

		outCol = col;
		// When names and aliases are both shown, each row dimension takes two output columns. The
		// name goes at 2*col and the alias, taken from the input grid, at 2*col+1, so col 3 fills
		// columns 6 and 7.
		if  (m_pInSSInfo.m_fInputBothNameAlias ) outCol *= 2;
		grid[line][outCol] = pRow.m_dataValue;

		if  (m_pInSSInfo.m_fInputBothNameAlias )  {
			// the alias goes in the column next to the name
			if (srcEnd >0)
				addSSRowBlank( grid, prvRow+1, prvCol+1, srcEnd, dispWidth);

			grid[line][outCol + 1]
             				= m_grid[pRow.m_lRow][pRow.m_lCol*2+1];
		}

		prvCol = col;
		prvRow = line;

		pRow = pRow.m_lpSibling;
		if (pRow == null) {
			// hit the end of our siblings, need to go next dim
			pRow = pRoot = pRoot.m_lpNextDim;
		}

		if (pRow == null) break;
	}

	line = colEllimit;
	// The fill below covers twice as many columns for the same reason.
	if  (m_pInSSInfo.m_fInputBothNameAlias ) line = colEllimit * 2;

	// copy the cell above into a cell of type 4 that follows another type
	if ((m_pInSSInfo.m_wFormat & 0x800) > 0) {
	    // Scanning goes top to bottom, so a copied cell becomes the cell above for the next one.
	    // Every scanned cell must be non-null.
	    for ( srcEnded = 0;srcEnded < line; srcEnded++)
	    	for ( int row = start; row < dispWidth; row++)
	    		if ((grid[row][srcEnded]).getCellTypebyValue() == EssDatatype.ESSG_DT_BLANK 
						&& row > 0 && grid[row-1][srcEnded].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
	    			EssGValue lastData = grid[row-1][srcEnded];
	    			try {
						grid[row][srcEnded] = new EssGValue(lastData.getValue(), lastData.getCellType());
				        grid[row][srcEnded].setAttributesValue(lastData.getAttributesValue());                                                
					} catch (Exception e) {
					}
	    		}
    }
}//outputRowTree
/**
 * Place the column header members into the output grid for a split report.
 */

private	void		outputColumnTreeForSplit( int rowsEllimit,   int level, int dispWidth, EssGValue[][] grid)
{
	int										prvCol, prvLine, colWidth, line, start, srcEnd;
    EssSSTree2 								pCol, pRoot;

	if (  (  (pRoot = pCol = m_pSSInfo.m_pRoot) == null ))  return;

	colWidth =  line =  prvLine =  0;
	prvCol = -1;

	// move the data to right place
	while  (line < rowsEllimit) {
		line = pCol.m_lRow  + pCol.m_lDeltaRow;
		start = pCol.m_lCol + pCol.m_lDeltaCol + colWidth;
		srcEnd = (line - prvLine)*dispWidth + (start - prvCol) - 1;

		if (srcEnd > 0) 
			addSSBlank(grid, prvLine,  prvCol+1, srcEnd, dispWidth);

		// The stored value is kept when there is no member info or its trimmed text equals the
		// member name. Otherwise the member name is written as a string, but time members keep the
		// stored value. When member info is present, the stored value must be a String.
		if (pCol.m_dataValue != null && (pCol.m_dataValue == null ||
				pCol.m_info == null || 
				pCol.m_info.getMember().compareTo(((String) pCol.m_dataValue.getValue()).trim()) == 0)) {
			grid[line][start] = pCol.m_dataValue;
		} else {
			// we need to have the member name for this one
		    try {
			    if (pCol.SSIsVTime())
			    	grid[line][start] = pCol.m_dataValue;
			    else grid[line][start] = new EssGValue(pCol.m_info.getMember(), EssDatatype.STRING);
    	    } catch (Exception e) {
		    }
		}

		prvLine = line;
		prvCol = start;

		pCol = pCol.m_lpSibling;
        if (pCol == null) {     // hit the end of our siblings, need to go next dim
            pCol = pRoot = pRoot.m_lpNextDim;
        }
        if (pCol == null) 
        	break;
	}

}//outputColumnTreeForSplit
/** 
 * Place the row header members into the output grid for a split report.
 */

private	void		outputRowTreeForSplit( int start, int colEllimit,  int dispWidth, EssGValue[][] grid)
{
	int										prvRow, prvCol, line, col, srcEnd;
    EssSSTree2 								pRow, pRoot;

	if (  ( (pRoot = pRow = m_pSSInfo.m_pRowRoot) == null )) return;

	col = prvCol = 0;
	prvRow = pRow.m_lRow  + pRow.m_lDeltaRow;

	// move the data to right place
	while  (col < colEllimit) {
		line = pRow.m_lRow  + pRow.m_lDeltaRow;
		col = pRow.m_lCol + pRow.m_lDeltaCol;

		srcEnd = (col - prvCol)  * (dispWidth - start) + (line - prvRow) - 1;
		if (srcEnd > 0) 
			addSSRowBlank( grid, prvRow+1, prvCol, srcEnd, dispWidth);
        // Same rule as the split column headers.
        if (pRow.m_dataValue != null && (pRow.m_dataValue == null ||
				pRow.m_info == null || 
				pRow.m_info.getMember().compareTo(((String) pRow.m_dataValue.getValue()).trim()) == 0)) {
            grid[line][col] = pRow.m_dataValue;
        } else {
            // we need to have the member name for this one
            try {
                if (pRow.SSIsVTime())
                	grid[line][col] = pRow.m_dataValue;
                else grid[line][col] = new EssGValue(pRow.m_info.getMember(), EssDatatype.STRING);
            } catch (Exception e) {
            }
        }
		if  (m_pInSSInfo.m_fInputBothNameAlias )  {
		}

		prvCol = col;
		prvRow = line;

		pRow = pRow.m_lpSibling;
		if (pRow == null) {     // hit the end of our siblings, need to go next dim
			pRow = pRoot = pRoot.m_lpNextDim;
		}

		if (pRow == null) break;
	}
}//outputRowTreeForSplit
/**
 * Place the text items into the output grid for a split report.
 */

private	void outputTextTreeForSplit ( int rowsEllimit,   int level,   int dispWidth, EssGValue[][]grid )
{
     int  ln, srcEnd;

     EssSSTree2 pTextRoot, pRoot;
     pRoot = pTextRoot = m_pSSInfo.m_pTextRoot;
     if (pRoot == null) return;
	 ln = 0;

	while  (ln < rowsEllimit){
		ln = pTextRoot.m_lRow  + pTextRoot.m_lDeltaRow;
		srcEnd = pTextRoot.m_lCol + pTextRoot.m_lDeltaCol;

		// Text items overwrite cells, and no blanks are written between them.
		grid[ln][srcEnd] = pTextRoot.m_dataValue;

		pTextRoot = pTextRoot.m_lpSibling;
		if (pTextRoot == null) {     // hit the end of our siblings, need to go next dim
			pTextRoot = pRoot = pRoot.m_lpNextDim;
		}

		if (pTextRoot == null) break;
	}
}

/*
 * adjust the range start_column for run time select mbr range 
 */
private void	adjustSelectedRange()
{
	int							newIndex, col;
	long						startCol, startRow;
	// m_lNoAccessCellCol must be at least 1, since orgCol[0] is read below.
	int realCol[] = new int [m_pInSSInfo.m_lNoAccessCellCol];
	int orgCol[] = new int [m_pInSSInfo.m_lNoAccessCellCol];
	EssGDataRange		e;

	for (col = 0; col < m_pInSSInfo.m_lNoAccessCellCol; col++) {
		realCol[col] = col;
		orgCol[col] = -1;
	}
	for (col = 0; col < m_ndim; col++) {
		if (!m_pSSInfo.m_pfColumn[col] && m_pSSInfo.m_pMemOrgCol[col] != -1) {
			// Each row dimension with an original column claims that column and the next one for
			// its member row.
			orgCol[m_pSSInfo.m_pMemOrgCol[col]] = m_pSSInfo.m_pMemRow[col];
			if (m_pSSInfo.m_pMemOrgCol[col]+1 < m_pInSSInfo.m_lNoAccessCellCol)
				orgCol[m_pSSInfo.m_pMemOrgCol[col]+1] = m_pSSInfo.m_pMemRow[col];
		}
	}
	// find the first col that keeps its own position
	for (newIndex = -1, col = 0; col < m_pInSSInfo.m_lNoAccessCellCol; col++) {
		if (orgCol[col] == realCol[col]) {
			newIndex = col;
			break;
		}
	}
	// the cols to the left of it keep their own position
	if (newIndex > 0) {
		for (col = 0; col < newIndex; col++) orgCol[col] = realCol[col];
	}
	// fill in the unassigned cols with the following positions
	newIndex = orgCol[0];
	for (col = 0; col < m_pInSSInfo.m_lNoAccessCellCol; col++) {
		if (orgCol[col] == -1) {
			// Numbering continues from orgCol[0] and from each filled column, not from the
			// assigned columns in between, so [-1,1,-1,-1] becomes [0,1,1,2].
			orgCol[col] = newIndex+1;
			newIndex = orgCol[col];
		}
	}
	// shift the start column of each action range
	for (newIndex = 0; newIndex < m_ActionRange.length; newIndex++) {  
		e = m_ActionRange[newIndex];
	    startCol = e.getStartColumn();
	    startRow = e.getStartRow();
        e.getNumColumns();

	    // startCol and startRow are read before any change, so exactly one of the three shifts
	    // applies. Ranges above the no-access rows, or right of the no-access columns, move left
	    // by the number of input row dimensions. The rest are remapped through orgCol, where
	    // startCol must be non-negative.
	    if (startRow < m_pInSSInfo.m_lNoAccessCellRow)
            e.setStartColumn(e.getStartColumn()-m_pInSSInfo.m_lNumInputRowDim);

        if (startCol < m_pInSSInfo.m_lNoAccessCellCol && startRow >= m_pInSSInfo.m_lNoAccessCellRow) {
            e.setStartColumn(orgCol[(int) startCol]);
        }

	    if (startCol >= m_pInSSInfo.m_lNoAccessCellCol && startRow >= m_pInSSInfo.m_lNoAccessCellRow)
	    	e.setStartColumn(e.getStartColumn()-m_pInSSInfo.m_lNumInputRowDim);
	   }
}

/**
 * Blank the given number of cells after a position, wrapping to the next line at the display width.
 */

private void    addSSBlank( EssGValue[][] grid , int prvLine,   int prvCol,  int extraWidth, int dispWidth)
{
    int										loop;

	for (loop = 0; loop < extraWidth; loop++) {
            // Wraps to column 0 of the next line at the display width, so one count can span
            // several lines.
            if (prvCol == dispWidth) {
    			prvLine++;
    			prvCol = 0;
    		}
            grid[prvLine][prvCol++] = BLANKVALUE;  
                                
    	}                 
}

/**
 * Blank the given number of cells down a column, stopping at the row limit.
 */

private void    addSSRowBlank(EssGValue[][] grid,  int prvLine,  int prvCol,  int extraHeight, int rowEllimit)
{
    int										loop;

	// Blanking stops at rowEllimit and does not carry on into the next column.
	for (loop = 0; loop < extraHeight && prvLine != rowEllimit; loop++) 
            grid[prvLine++][prvCol] = BLANKVALUE;  

}
/*
 * Handle the keep only requests on columns and rows.
 */
private void performKeepOnly(int iLeft, int iTop, int[][] OnlyMbrList, 
									EssGDataRange olapRange[], int lRangeCount)
							throws EssGServerException
{
	// The flags are cleared first so that values from an earlier call do not carry over. Columns
	// are handled before rows.
	m_fChangeDueToKeepOnCols = false;
	m_fChangeDueToKeepOnRows = false;

	keepOnlyOnCols(iLeft, iTop, OnlyMbrList, olapRange, lRangeCount);
	keepOnlyOnRows(iLeft, iTop, OnlyMbrList, olapRange, lRangeCount);
}
/*
 * Handle the remove only requests on columns and rows.
 */
private void performRemoveOnly(int iLeft, int iTop, int[][] OnlyMbrList, 
									EssGDataRange olapRange[], int lRangeCount)
								throws EssGServerException
{
	removeOnlyOnCols(iLeft, iTop, OnlyMbrList, olapRange, lRangeCount);
	removeOnlyOnRows(iLeft, iTop, OnlyMbrList, olapRange, lRangeCount);
}
/*
 * Count the lines of a tree by following the next dimension links.
 */
private int getNumOfLinesInTree(EssSSTree2		j)
{
	// Returns 0 for null; otherwise counts the lines linked by m_lpNextDim, so three linked lines
	// give 3.
	int result = 0;
	if (j == null)
		return (result);
	for (EssSSTree2 i = j; i != null && i.m_lpNextDim != null; i = i.m_lpNextDim) {
		result++;
	}
	return (result+1);
}
/* 
 * Get the list of columns that are in the report.
 */
private EssIntArrayList getOutputColList()
{
	EssIntArrayList			result = new EssIntArrayList();
	EssSSTree2			j;

	// find the last line of the column tree
	for (j = m_pSSInfo.m_pRoot; j != null && j.m_lpNextDim != null; j = j.m_lpNextDim) ;
	int indent = 0;
	while (j != null) {
		result.add(j.m_lCol+j.m_lDeltaCol+indent);
		j = j.m_lpSibling;
	}

	return (result);
}
/* 
 * Get the list of rows that are in the report.
 */
private	EssIntArrayList getOutputRowList()
{
	EssIntArrayList			result = new EssIntArrayList();
	EssSSTree2				j;

	// find the last line of the row tree
	for (j = m_pSSInfo.m_pRowRoot; j != null && j.m_lpNextDim != null; j = j.m_lpNextDim) ;

	while (j != null) {
		result.add(j.m_lRow+j.m_lDeltaRow);
		j = j.m_lpSibling;
	}

	return (result);
}
/*
 * Collect, per dimension, the member number pairs of the members in range,
 * each list ending with 0.
 */
int[][] genRangeMembers( EssGDataRange[] olapRange, int iLeft, int iRight)
{
	int							dim, mbr[], i, thisNoMembs;
    EssSSTree2 					cur, start;
	int[][]						listByDim;
	boolean						ok = true;

	listByDim = new int[m_ndim][];
	// Scans the column tree and then the row tree once; ok stops the row tree from being
	// restarted. When m_pRoot is null the loop never starts, so the row tree is not scanned
	// either.
	for (cur = start = m_pSSInfo.m_pRoot; cur != null; ) {
		if (memberInRange(cur, null, olapRange, iLeft, iRight,
				cur.isMember())	|| (cur.isMember() && cur.m_fImplRange)) {
			// Dimension numbers start at 1. A dimension with no member in range stays null.
			dim = cur.getDimNo()-1;
			if (listByDim[dim] == null) {
				// we need to create it
				listByDim[dim] = new int[3];
				listByDim[dim][0] = cur.getMemNo();
				if (cur.SSIsVTime()) listByDim[dim][1] = (int) cur.m_pLatest.getMemNumber();	
				else listByDim[dim][1] = cur.getMemNo();	
				listByDim[dim][2] = 0;
			} else {
				// now do a realloc
				for (thisNoMembs = 0; listByDim[dim][thisNoMembs] != 0; thisNoMembs++ );
				thisNoMembs++;
				mbr = new int[thisNoMembs+2];
				System.arraycopy(listByDim[dim], 0, mbr, 0, listByDim[dim].length);
				listByDim[dim] = mbr;
				listByDim[dim][thisNoMembs-1] = cur.getMemNo();
				if (cur.SSIsVTime()) listByDim[dim][thisNoMembs] = (int) cur.m_pLatest.getMemNumber();	
				else listByDim[dim][thisNoMembs] = cur.getMemNo();	
				listByDim[dim][thisNoMembs+1] = 0;
			}
		}
	    cur = cur.m_lpSibling;
		if (cur == null) 
			cur = start = start.m_lpNextDim;
		if (cur == null && ok) {	// check the other start point
			ok = false;
			cur = start = m_pSSInfo.m_pRowRoot;
		}
	}
	for (i = 0; i < m_ndim; i++) {
	}
	return (listByDim);
}
/*
 * Collect, per dimension, the names of the members in the action ranges.
 */
String[][] genStrRangeMembers( )
{
	int							dim, thisNoMembs;
    EssSSTree2 					cur, start;
	String[][]					listByDim;
	String[]					mbr;
	boolean						ok = true;

	listByDim = new String[m_ndim][];
	for (cur = start = m_pSSInfo.m_pRoot; cur != null; ) {
		if (memberInRange(cur, null, m_ActionRange, 0, m_wRangeCount,
				cur.isMember())	|| (cur.isMember() && cur.m_fImplRange)) {
			dim = cur.getDimNo()-1;
			if (listByDim[dim] == null) {
				// we need to create it
				listByDim[dim] = new String[1];
				listByDim[dim][0] = cur.getMemberName();
			} else {
				// now do a realloc
				thisNoMembs = listByDim[dim].length;
				thisNoMembs++;
				mbr = new String[thisNoMembs];
				System.arraycopy(listByDim[dim], 0, mbr, 0, listByDim[dim].length);
				listByDim[dim] = mbr;
				listByDim[dim][thisNoMembs-1] = cur.getMemberName();
			}
		}
	    cur = cur.m_lpSibling;
		if (cur == null) 
			cur = start = start.m_lpNextDim;
		if (cur == null && ok) {	// check the other start point
			ok = false;
			cur = start = m_pSSInfo.m_pRowRoot;
		}
	}
	return (listByDim);
}


    private void initSSTree(EssSSTree2 tree) {
    	this.m_pSSInfo.m_pRoot = null;
    	this.m_pSSInfo.m_pCurRow =
    		this.m_pSSInfo.m_pCurNode =
    			this.m_pSSInfo.m_pPrevRow = null;
    	this.m_pSSInfo.m_pRowRoot =
    		this.m_pSSInfo.m_pCurRowNode = null;
    	this.m_pSSInfo.m_pTextRoot = null;
    	this.m_pSSInfo.m_pCurTextNode = null;
    	this.m_pSSInfo.m_lCurRow = 0;
    	this.m_pSSInfo.m_lCurCol = 0;
    	this.m_pSSInfo.m_lFirstMemberCol = -1;
    	this.m_pSSInfo.m_lFirstMemberRow = -1;
    	this.m_pSSInfo.m_lMaxCol = 0;
    	this.m_pSSInfo.m_lTitleRow = -1;
    	
    }//initSSTree

	private void findMissingDims() throws EssGServerException {
		int anyMemberFound = 0;
		boolean bAttribMbrs = false;

		/* only the real dimensions are output by default */
		for (int i = 1; i <= this.m_ndim; i++) {
			if (i <= this.m_nrealdim) {
				this.m_pInSSInfo.m_pfOutputDims[i - 1] = true;
			} else {
				this.m_pInSSInfo.m_pfOutputDims[i - 1] = false;
			}
		}
		for (int i = 0; i < this.m_ndim; i++) {
			this.m_pInSSInfo.m_pfMissingDims[i] = false;
		}
		for (int i = 0; i < this.m_ndim; i++) {
			if (this.m_pSSInfo.m_cmi[i] == 0) {
				this.m_pInSSInfo.m_pfMissingDims[i] = true;
			}
		}
		for (int i = 1; i <= this.m_ndim; i++) {
			anyMemberFound |= this.m_pSSInfo.m_cmi[i - 1] != 0 ? 1 : 0;
		}
		// With no member in any dimension, every dimension stays marked missing and only the real
		// ones are output.
		if (anyMemberFound == 0) {
			return;
		}
		/* members of the attribute dimensions, the last dimension excluded */
		for (int d = this.m_nrealdim; d < this.m_ndim - 1; d++) {
			bAttribMbrs |= this.m_pSSInfo.m_cmi[d] != 0;
		}
		this.m_pSSInfo.m_fAttribMbrs = bAttribMbrs;
		// A member only in the last dimension with no attribute members is rejected when attribute
		// dimensions exist; otherwise the default real-dimension output is kept.
		if (!bAttribMbrs && this.m_pSSInfo.m_cmi[this.m_ndim - 1] > 0) {
			if (this.m_nrealdim < this.m_ndim) {
				throw new EssGServerException(new EssMessage(1020080, 4, null, null));
			}
			return;
		}
		// Attribute dimensions that received a member are added to the output.
		for (int d = this.m_nrealdim; d < this.m_ndim; d++) {
			if (this.m_pSSInfo.m_cmi[d] != 0) {
				this.m_pInSSInfo.m_pfOutputDims[d] = true;
			}
		}
		for (int i = 1; i <= this.m_nrealdim; i++) {
			if (this.m_pInSSInfo.m_pfMissingDims[i - 1]) {
				for (int d = this.m_nrealdim; d < this.m_ndim - 1; d++) {
					if (!this.m_pInSSInfo.m_pfMissingDims[d]) {}
				}
			}
		}
	}

	/*
	 * No change is made to the member name; callers fall back to the raw cell value.
	 */
	private String adCalcSVChange(String memberName, boolean option1, boolean option2) {
		return null;
	}

	int getSSToken(int currentRow, int currentCol, boolean skipFormats) throws EssGServerException {
		int tokenType = 0;
		int result = tokenType;

		if (currentRow < this.m_numRows && currentCol < this.m_numCols) { //condition to check if the cell is inside maxrows and maxcols
			// An updateRCInfo failure returns 1, the same as running past the grid, so callers end
			// the scan either way.
			result = (updateRCInfo(currentRow, currentCol, skipFormats)) ? tokenType : 1;
		}
		else {
			result = 1;	//this is the condition returned when we reach maxrows, maxcols
		}
		
		return result;
	}
 
	private int findInputRowDims() throws EssGServerException
	{
		int rc = 0;
		try {
		int i;
		int lPreviousRow = -1;
		int status = 0;
		int bFoundData = 0;
		int bAllFilledCol = 0;
		int duprowdims = 0;
		int MaxDupRowDims = 0;
		boolean bInputBothNameAlias = false;
		int numInputRowDims = 0;
		String CurMemberName = null;
		String PrevMemberName = null;
		String InstrName = null;
		EssSSOtlMemberInfo thismember;
		EssGSSInput saved_pInSSInfo;
 		EssGValue value;
 		int countsincelastcol = -1; 
 		int noaccessrow = -1;
 		int noaccesscol = -1;
 		EssSSOtlMemberInfo InstrValue = null;
 		String szTitleValue = "";

 		boolean misdimread = false;
 		int[] cmi = new int[m_ndim];
 		int missingcount = 0;
 		IfComplexMemberOutput rcIfComplexMember = null;
		
 		// store input
 		saved_pInSSInfo = (EssGSSInput)this.m_pInSSInfo.clone();
 		
		initSSTree();
		this.m_pInSSInfo.m_lDataCol = 1;			/* Used to set max col to be 1 */
		this.m_pInSSInfo.m_lDataRow = 1;

 		int currentRow = 0;
 		int currentCol = 0;
		while (rc==0) {
			
			rc = getSSToken(currentRow, currentCol, true); 
			if (rc != 0) {
				if (misdimread == false) {
					findMissingDims();
				}				
				for (i=0;i < m_ndim;i++) {
					if (this.m_pSSInfo.m_cmi[i]==0) {
						missingcount++;
					}
					this.m_pSSInfo.m_cmi[i] = 0;
					this.m_pSSInfo.m_pMemRow[i] = -1;
					this.m_pSSInfo.m_pfColumn[i] = false;
				}
				this.m_pInSSInfo = saved_pInSSInfo;
				this.m_pInSSInfo.m_lDupRowDims = (MaxDupRowDims > duprowdims) ? MaxDupRowDims : duprowdims;
				// 1 only signals the end of the grid, so it maps to success; other codes pass
				// through.
				int result = (rc==1) ? 0 : rc;
				
				// Example: with 4 dimensions and 1 left without a member, a clean end of grid
				// returns 1; with all 4 or none missing it returns 0. missingcount is taken from
				// m_cmi before the reset below clears it.
				if (result == 0 && (missingcount > 0 && missingcount < m_ndim))
						result = 1;
			
				return result;
			}
			
			if(countsincelastcol >= 0) countsincelastcol++;
			if (lPreviousRow != currentRow) {
				lPreviousRow  = currentRow;
				duprowdims = 0;			/* Reset the duplicate count for the new row */
			}
			
			value = this.m_grid[currentRow][currentCol];

			switch (value.getCellTypebyValue()) {
			case EssDatatype.ESSG_DT_STRING:
			case EssDatatype.ESSG_DT_MEMBER:
				// PrevMemberName is the outline name of the previous member cell when it resolves,
				// else its raw text, so a name followed by its alias counts as a duplicate.
				if(szTitleValue != null && szTitleValue.length() > 0) {
					InstrValue = this.m_ssetree.checkIfMember(szTitleValue);
					if(InstrValue != null) {
						PrevMemberName = InstrValue.getMember();
					} else {
						PrevMemberName = szTitleValue;
					}
				} else {
					PrevMemberName = szTitleValue;
				}

				CurMemberName = adCalcSVChange((String) value.getValue(), true, false);
				
				if (CurMemberName == null) {
					CurMemberName = (String) value.getValue();
				}
	
				rcIfComplexMember = new IfComplexMemberOutput(-1,null,null,this.m_pInSSInfo.m_bDefaultLatest);
				checkIfComplexMember(CurMemberName, rcIfComplexMember,this.m_pInSSInfo.m_pLatestMember);
				/* MemType: 0 not found, 1 member, 2 generation name, 3 level name, 4 member with time */
				if(rcIfComplexMember.MemType != AD_SSEXT_MEM_LABEL &&
						rcIfComplexMember.MemType != AD_SSEXT_MEM_GENNAME &&
						rcIfComplexMember.MemType != AD_SSEXT_MEM_LEVNAME) {
					thismember = rcIfComplexMember.mptr;
					String thisMemberName = thismember.getMember();
	
					// Dimension numbers are 1-based; all per-dimension arrays are indexed by
					// number minus 1.
					cmi[thismember.getDimNumber()-1] = (int) thismember.getMemNumber();

					if ((thisMemberName != null && thisMemberName.compareTo(PrevMemberName)==0) ||
							(InstrName != null && PrevMemberName != null && PrevMemberName.compareTo(InstrName)==0)) {
						duprowdims++;
					}

					status |= 1;
	
					this.m_pSSInfo.m_cmi[thismember.getDimNumber()-1] = (int) thismember.getMemNumber();
					this.m_pSSInfo.m_pMemRow[thismember.getDimNumber()-1] = currentRow;
					this.m_pSSInfo.m_pfColumn[thismember.getDimNumber()-1] = true;
	
					// -1 means the dimension has not been seen yet, so only the first column is
					// kept.
					if (this.m_pSSInfo.m_pMemOrgCol[thismember.getDimNumber()-1] == -1) {
						this.m_pSSInfo.m_pMemOrgCol[thismember.getDimNumber()-1] = currentCol;
					}

					szTitleValue = CurMemberName;
				} else if (rcIfComplexMember.MemType  == AD_SSEXT_MEM_GENNAME || 
									rcIfComplexMember.MemType  == AD_SSEXT_MEM_LEVNAME) {
					// Generation and level names are rejected for local operations and otherwise
					// skipped.
					if(isLocalOperation())
						throw new EssGServerException(-1L, 4L, "Local Operations not supported for GenNames/LevelNames");
				}
				break;
			case EssDatatype.ESSG_DT_DOUBLE:
			case EssDatatype.ESSG_DT_MISSING:
			case EssDatatype.ESSG_DT_ZERO:
			case EssDatatype.ESSG_DT_NOACCESS:
				// The first data cell fixes the data row and column. Members found on that same
				// row are input row dimensions, not column dimensions.
				if (bFoundData == 0) {
					this.m_pSSInfo.m_lDataRow = currentRow;
					this.m_pSSInfo.m_lDataCol = currentCol;
					noaccessrow = currentRow;
					noaccesscol = currentCol;
					for (i=0;i<m_ndim;i++) {
						if (this.m_pSSInfo.m_pMemRow[i] == this.m_pSSInfo.m_lDataRow) {
							this.m_pSSInfo.m_pMemRow[i] = -1;
							this.m_pSSInfo.m_pfColumn[i] = false;
							numInputRowDims++;
						}
					}  
					MaxDupRowDims = duprowdims;
				}
				
				bFoundData = 1;

				// A data cell before any member cell records its position on the restored input
				// and fails.
				if (status == 0) {
					for (i=0;i<m_ndim;i++) {
						this.m_pSSInfo.m_cmi[i] = 0;
						this.m_pSSInfo.m_pMemRow[i] = -1;
						this.m_pSSInfo.m_pfColumn[i] = false;
					}
					/* Restore the original input structure. */
					this.m_pInSSInfo = saved_pInSSInfo;
					this.m_pInSSInfo.m_lNumInputRowDim = numInputRowDims;
					this.m_pInSSInfo.m_fInputBothNameAlias = bInputBothNameAlias;
					this.m_pInSSInfo.m_lNoAccessCellRow = noaccessrow;
					this.m_pInSSInfo.m_lNoAccessCellCol = noaccesscol;
					
					throw new EssGServerException(1020032L, 4L,
			            "Data item found before member."); 
				}
				break;
			case EssDatatype.ESSG_DT_BLANK:
				break;
			// Any cell type not listed aborts the scan with the input restored.
			default:// Invalid data type
				for (i=0;i<m_ndim;i++) {
					this.m_pSSInfo.m_cmi[i] = 0;
					this.m_pSSInfo.m_pMemRow[i] = -1;
					this.m_pSSInfo.m_pfColumn[i] = false;
				}
				/* Restore the original input structure. */
				this.m_pInSSInfo = saved_pInSSInfo;
				this.m_pInSSInfo.m_lNumInputRowDim = numInputRowDims;
				this.m_pInSSInfo.m_fInputBothNameAlias = bInputBothNameAlias;
				this.m_pInSSInfo.m_lNoAccessCellRow = noaccessrow;
				this.m_pInSSInfo.m_lNoAccessCellCol = noaccesscol;
				throw new EssGServerException(1020002L, 4L, "Invalid Binary Spreadsheet token");
			}
			
			// Unless m_wAction is 128, the scan stops once every dimension has a member. The first
			// cell where that happens only arms countsincelastcol; the next cell still fully
			// covered becomes the data position, and its row's members count as input row
			// dimensions.
			if((rc==0) && (this.m_wAction != 128) && bAllFilledCol == 0) {
				bAllFilledCol = 1;
				for (i=0;i<m_ndim;i++) {
					if (this.m_pSSInfo.m_cmi[i] == 0) {
						bAllFilledCol = 0;
						break;
					}
				}
				if(bAllFilledCol != 0) {
					/* This to catch the first col row member 	*/
					if(countsincelastcol == -1) {
						countsincelastcol = 0;
						bAllFilledCol = 0;
					} else {
						noaccessrow = currentRow;
						noaccesscol = currentCol;
						this.m_pSSInfo.m_lDataRow = currentRow;
						this.m_pSSInfo.m_lDataCol = currentCol;
						for (i=0;i<m_ndim;i++) {
							if (this.m_pSSInfo.m_pMemRow[i] == this.m_pSSInfo.m_lDataRow) {
								this.m_pSSInfo.m_pMemRow[i] = -1;
								this.m_pSSInfo.m_pfColumn[i] = false;
								numInputRowDims++;
							}
						}
						if(this.m_pSSInfo.m_pCurRow == this.m_pSSInfo.m_pRoot)
							this.m_pSSInfo.m_pRoot = null;
					}
				} 
			}
			
			if((this.m_wAction != 128) && bAllFilledCol != 0) {
				break;
			} 
			
			currentCol++;
			if (currentCol == this.m_numCols) {
				currentRow++;
				currentCol = 0;
			}			
		} 
		
		this.m_pInSSInfo.m_lDupRowDims = (MaxDupRowDims > duprowdims) ? MaxDupRowDims : duprowdims;
		// When every input row dimension was written twice (say 2 row dimensions, duprowdims 2),
		// the row holds both name and alias, so the flag is set and the no-access column moves one
		// to the right.
		if (duprowdims == numInputRowDims && duprowdims > 0) {
			bInputBothNameAlias = true;
			duprowdims = numInputRowDims;
			noaccesscol++;
		}
		
		if(misdimread == false) {
			findMissingDims();
		}				

		// Clear the per-dimension state so the next pass starts empty.
		for (i = 0; i < m_ndim; i++) {
			this.m_pSSInfo.m_cmi[i] = 0;
			this.m_pSSInfo.m_pMemRow[i] = -1;
			this.m_pSSInfo.m_pfColumn[i] = false;
		}
		this.m_pInSSInfo = saved_pInSSInfo;									/* restore	*/	
		this.m_pInSSInfo.m_lNumInputRowDim = numInputRowDims;
		this.m_pInSSInfo.m_fInputBothNameAlias = bInputBothNameAlias;
 	    this.m_pInSSInfo.m_lNoAccessCellRow = noaccessrow;
 	    this.m_pInSSInfo.m_lNoAccessCellCol = noaccesscol;
		this.m_pInSSInfo.m_lDupRowDims = duprowdims;

 		return rc;
		} catch (EssOtlServerException ex) {
			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
		}
	}
 
	/**
	 * Result of checkIfComplexMember: mptr is the member found, mptr2 the time member for MemType
	 * 4.
	 */
	private class IfComplexMemberOutput {
		short MemType;
		EssSSOtlMemberInfo mptr;
		EssSSOtlMemberInfo mptr2;
		boolean bDefaultLatest;
		IfComplexMemberOutput(int memtype, EssSSOtlMemberInfo mptr, EssSSOtlMemberInfo mptr2, boolean defaultlatest) {
			MemType = (short) memtype;
			this.mptr = mptr;
			this.mptr2 = mptr2;
			this.bDefaultLatest = defaultlatest;
		}
	}
	    
 	/* Checks a string to see if it represents a member in the outline.
 	* Members of the form Mbr(Time) are identified.
 	* Generation names and level names are checked as well.
 	*/
	private void checkIfComplexMember(String pThisMember, IfComplexMemberOutput rc, String LatestMemberName) throws EssGServerException {
		try {
			int memberFound = 0;
			EssSSOtlMemberInfo mptr2 = null;
			String tmpTime = null;
		
			pThisMember = pThisMember.trim();
		
			rc.MemType = AD_SSEXT_MEM_LABEL;
			rc.mptr = m_ssetree.checkIfMember(pThisMember);
			
			if (rc.mptr != null) {
				memberFound = 1;
			}
		 	
			mptr2 = m_ssetree.memfindmulti(pThisMember);
			
			if(memberFound != 0 && mptr2 != null && (mptr2.getStatus() & 0x100L) > 0L) {
				// The whole string is itself a member with status bit 0x100. mptr2 is the latest
				// member only when default-latest is on and that member is level 0 of the time
				// dimension; otherwise it is null.
				rc.MemType = AD_SSEXT_MEM_VTS;
				rc.mptr2 = null;
 				if (rc.bDefaultLatest) {
					rc.mptr2 = m_ssetree.checkIfMember(LatestMemberName);
					/* keep the latest member only if it is a level 0 member of the time dimension */
  					if (rc.mptr2 == null || rc.mptr2.getDimNumber() != m_dimnoTime || rc.mptr2.getLevel() != 0) 
  					{
  						rc.mptr2 = null; 
  					}
				}
				return;
			}
			
			// Default-latest applies only to the plain member-with-time case above.
			rc.bDefaultLatest = false;
			
		   	if (memberFound == 0) {
		   		int nResult = adExtGetNamedGenLev(pThisMember, rc);
		   		
		   		if (rc.mptr != null) {
		   			memberFound = 1;
		   		}

				if (memberFound != 0) {
		   			// A generation name gives MemType 2 and a level name gives 3, and only when a
		   			// member was resolved.
		   			if (nResult == 1) {
		   				rc.MemType = AD_SSEXT_MEM_GENNAME;
		   			} else {
		   				rc.MemType = AD_SSEXT_MEM_LEVNAME;
		   			}
		   		}
			}
			else {
					rc.MemType = AD_SSEXT_MEM_MEMBER;
			}

			// Parses "Mbr(Time)": the text before the first '(' must be a member with bit 0x100,
			// and the trimmed text up to the next ')' must be a level 0 member of the time
			// dimension, e.g. "Sales(Jan)". If only the first part matches, mptr is set but
			// MemType stays 0.
			if (memberFound == 0) {
				int paren = 0;

				for (paren=0; (paren < pThisMember.length() && pThisMember.charAt(paren) != '(');paren++) ;

				if (paren < pThisMember.length() && pThisMember.charAt(paren) == '(') {
					rc.mptr = m_ssetree.checkIfMember(pThisMember.substring(0,paren));
							
					if (rc.mptr !=null) {
						memberFound = 1;
					}
		 
		   			if (memberFound != 0 && (rc.mptr.getStatus() & 0x100L) > 0L) {
						int startbrace = paren;	/* Keep the '(' aside */
						int closeParen;
						for(closeParen=startbrace;closeParen < pThisMember.length() && pThisMember.charAt(closeParen) != ')';closeParen++)
							;
						if (closeParen < pThisMember.length() && pThisMember.charAt(closeParen)== ')') {
							int endbrace = closeParen;
							tmpTime = pThisMember.substring(startbrace+1, endbrace).trim();
							int found = 0;
											
							if (tmpTime.length() > 0 ) {
								rc.mptr2 = m_ssetree.checkIfMember(tmpTime);
								if(rc.mptr2 != null) {
									found = 1;
								}
							}
											
							if (found != 0 && rc.mptr2.getDimNumber() == m_dimnoTime && rc.mptr2.getLevel() == 0) {
								rc.MemType = AD_SSEXT_MEM_VTS;
							}
						}
					}
				}
			}
			
		} catch (EssOtlServerException ex) {
			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
		}
	}
	
	private int adExtGetNamedGenLev(String pszMember, IfComplexMemberOutput rc) throws EssGServerException
	{
		int nRet = -1;
		boolean bFoundName = false;
   		EssOtlGenLevelName gennames[] = null;
   		EssOtlGenLevelName levelnames[] = null;
   		int dimIndex = -1;
   		EssOtlGenLevelName thisname = null;
   		EssSSOtlMemberInfo pGenMember = null;
   		short genLevelNumber;

   		// Generation names are searched in every dimension before any level name,
   		// case-insensitively. The first match wins.
   		try {
		for (int i = 0; !bFoundName && i < this.m_ndim; i++)
		{
			gennames = m_apiinterface.OtlGetGenNames(this.m_hOtl, this.m_diminfoary[i].getMember(),0L);
			if (gennames != null && gennames.length > 0) {
				for (int j = 0; j < gennames.length; j++) {
					if (gennames[j].getName().equalsIgnoreCase(pszMember)) {
						bFoundName = true;
						nRet = 1;
						thisname = gennames[j];
						dimIndex = i;
						break;
					}
				}
			}
		}

		if (!bFoundName) {
			for (int i = 0; !bFoundName && i < this.m_ndim; i++) {
				levelnames = m_apiinterface.OtlGetLevelNames(this.m_hOtl, this.m_diminfoary[i].getMember(),0L);
				if (levelnames != null && levelnames.length > 0) {
					for (int j = 0; j < levelnames.length; j++) {
						if (levelnames[j].getName().equalsIgnoreCase(pszMember)) {
							bFoundName = true;
							nRet = 2;
							thisname = levelnames[j];
							dimIndex = i;
							break;
						}
					}
				}
			}
		}

		if (bFoundName == true)
		{
			genLevelNumber = thisname.getNumber();
			
			pGenMember = this.m_ssetree.checkIfMember(this.m_diminfoary[dimIndex].getMember());
			
			// Descends from the dimension root along last children until the generation number is
			// reached, then takes the first member from there, following next siblings, with none
			// of the 0x10c status bits. rc.mptr stays null if none qualifies.
			if (nRet == 1) {
				while (pGenMember != null && pGenMember.getGen() < genLevelNumber) {
					pGenMember = this.m_ssetree.getLastChild(pGenMember);
				}

				if (pGenMember != null && pGenMember.getGen() == genLevelNumber) {
					while(pGenMember != null) {
						/* first sibling with none of the status bits 0x10c set */
						if ((pGenMember.getStatus() & 0x10cL) <= 0L) {
							rc.mptr= pGenMember;
							break;
						}
						pGenMember = this.m_ssetree.getNextSibling(pGenMember);
					}
				}
			}
		
			else {
				// For level names the descent follows first children while the level is above the
				// wanted number.
				while (pGenMember != null && pGenMember.getLevel() > genLevelNumber) {
					pGenMember = this.m_ssetree.getFirstChild(pGenMember);
				}

				if (pGenMember != null && pGenMember.getLevel() == genLevelNumber) {
					while(pGenMember!= null) {
						if ((pGenMember.getStatus() & 0x10cL) <= 0L) {
							rc.mptr = pGenMember;	/* this is the member!! */
							break;
						}

						pGenMember = this.m_ssetree.getNextSibling(pGenMember);
					}
				}
			}
		}

		return(nRet); /* 1 for a gen name, 2 for a level name, -1 if not found */
   		} catch (EssOtlServerException ex) {
   			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
   		}
	}



	private void initSSTable() 
	{ 
		this.m_pInSSInfo.m_usVersion = 5; 
  	    this.m_pOutSSInfo.m_usVersion = 5; 
  	    this.m_pInSSInfo.m_lRow = this.m_pInSSInfo.m_lStartRow=0; 
  	    this.m_pInSSInfo.m_lCol = this.m_pInSSInfo.m_lStartCol=0; 
  	    this.m_pInSSInfo.m_lCol--;
  	    // Example: 10 rows and 5 columns give m_lMaxRow 9 (a last index), m_lMaxCol 5 (a count),
  	    // m_lAsIsMaxRow 10 and m_lAsIsMaxCol 5.
  	    this.m_pInSSInfo.m_lMaxRow = this.m_numRows + this.m_pInSSInfo.m_lStartRow - 1; 
  	    this.m_pInSSInfo.m_lMaxCol = this.m_numCols  + this.m_pInSSInfo.m_lStartCol; 
  	    this.m_pOutSSInfo.m_lMaxColOut = (int) Connection.ESSG_MAXCOLUMNS;
  	    this.m_pOutSSInfo.m_lMaxRowOut = (int) Connection.ESSG_MAXROWS;  
  	    this.m_pInSSInfo.m_lAsIsMaxRow = this.m_pInSSInfo.m_lMaxRow + 1; 
  	    this.m_pInSSInfo.m_lAsIsMaxCol = this.m_pInSSInfo.m_lMaxCol; 
  	    this.m_pOutSSInfo.m_lRealCol = this.m_pInSSInfo.m_lStartCol; 
  	    this.m_pOutSSInfo.m_lRealRow = this.m_pInSSInfo.m_lStartRow; 
  	    this.m_pOutSSInfo.m_lMaxProcRow = SSPROCROWLIMIT; 
  	    this.m_pInSSInfo.m_lRow = this.m_pInSSInfo.m_lStartRow = 0; 
  	    this.m_pInSSInfo.m_lCol = -1; 
  	    this.m_pInSSInfo.m_lStartCol = 0; 
  	    // m_lRealRow and m_lRealCol are 0 here, so these subtractions leave the maxima unchanged.
  	    this.m_pInSSInfo.m_lMaxRow -= this.m_pOutSSInfo.m_lRealRow; 
  	    this.m_pInSSInfo.m_lMaxCol -= this.m_pOutSSInfo.m_lRealCol; 
  	    
	}// initssTable
 
	/*
	 *  Reads a grid option through the API interface.
	 */
	private Object getGridOption(int i) throws EssGServerException {
		// The option number is narrowed to short, so values outside its range wrap.
		return m_apiinterface.GAPIGetGridOption((short)i);
	}


  private void getSSAction() throws EssGServerException
  {
    switch (m_Operation)
    {
      case 1:
        m_wAction = 16;
        break;

      case 3:
        {
          int pasteAppend = 0;

          // Bit 0x100 asks for append, but 0x80 is tested after it and always wins, so with both
          // set append is off.
          if ( (m_OpOptions & 0x100L) != 0)
          {
            pasteAppend = 1;
          }
          if ( (m_OpOptions & 0x80L) != 0)
          {
            pasteAppend = 0;
          }
          long pasteType = m_OpOptions;

          // Both append bits are cleared so only the paste type is left in the switch below; for
          // example 0x103 leaves type 3, which gives action 50.
          pasteType &= ~0x180L;
          if (pasteType == 0)
          {
            try
            {
              int nGOPaste = ( (Short) getGridOption(EssGGridOption.ESSG_OP_DRILLLEVEL)).shortValue();
              // A grid option that is missing or not a Short is caught below, so the paste type
              // stays 0 and falls through to the default action 48.
              pasteType = nGOPaste;
            }
            catch (Exception ep)
            {
              //Nothing to do; pasteType remains 0
            }
          }

          switch ( (int)pasteType)
          {
          case 1:
            m_wAction = 48;
            break;
          case 2:
            m_wAction = 49;
            break;
          case 3:
            m_wAction = 50;
            break;
          case 4:
            m_wAction = 52;
            break;
          case 5:
            m_wAction = 53;
            break;
          case 6:
            m_wAction = 54;
            break;
          case 7:
            m_wAction = 51;
            break;
          default:
            m_wAction = 48;
            break;
          }

          boolean selectionOnly = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_SELONLY)).booleanValue();
          boolean includeSelection = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_INCSEL)).booleanValue();
          boolean selectionGroup = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_SELGROUP)).booleanValue();

          int pasteWModifier = ( (includeSelection) ? 4096 : 0)
                               | ( (selectionGroup) ? 256 : 0)
                               | ( (selectionOnly) ? 16 : 0)
                               | ( (pasteAppend != 0) ? 32 : 0);

          // Bits are ORed into both the input struct and the member and never cleared here, so
          // m_pInSSInfo must already come from initStructs, and a repeated call only adds bits.
          m_pInSSInfo.m_wModifier |= pasteWModifier;
          m_wModifier |= pasteWModifier;
          break;
        }
      case 5:
        {
          m_wAction = 64;
          //Find out which selection options the user selected

          boolean selectionOnly = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_SELONLY)).booleanValue();
          boolean includeSelection = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_INCSEL)).booleanValue();
          boolean selectionGroup = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_SELGROUP)).booleanValue();

          int pasteWModifier = ( (includeSelection) ? 4096 : 0)
                               | ( (selectionGroup) ? 256 : 0)
                               | ( (selectionOnly) ? 16 : 0);

          m_pInSSInfo.m_wModifier |= pasteWModifier;
          m_wModifier |= pasteWModifier;
          break;
        }

      case 7:
      case 1007:
        {
          // Each 1000-range operation gives the same action as its plain form plus 4096, for
          // example 112 and 4208.
          m_wAction = m_Operation==7? 112 : 4208;
          //Find out which selection options the user selected
          boolean selectionOnly = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_SELONLY)).booleanValue();
          int pasteWModifier = selectionOnly ? 16 : 0;

          m_pInSSInfo.m_wModifier |= pasteWModifier;
          m_wModifier |= pasteWModifier;
          break;
        }

      case 8:
      case 1008:
      {
        m_wAction = m_Operation==8? 113 : 4209;
        //Find out which selection options the user selected
        boolean selectionOnly = ((Boolean) getGridOption(EssGGridOption.ESSG_OP_SELONLY)).booleanValue();
        int pasteWModifier = selectionOnly ? 16 : 0;

        m_pInSSInfo.m_wModifier |= pasteWModifier;
        m_wModifier |= pasteWModifier;
        break;
      }

      case 9:
        m_wAction = 80;
        break;
      case 1015:
        m_wAction = 4240;
        break;
      default:
        // Any operation without a case here is rejected before the grid is read.
        throw new EssGServerException(1100027L, 4L,
           "This operation is not supported in this mode.");
    }
  }

  private void getSSFormat()
  {
    boolean repeatMemberNames = false;
    boolean useBothForRowDims = false;

    try
    {
      // With no API interface both flags are on. If option 14 throws after option 15 was
      // read, repeatMemberNames keeps the value it was given.
      if(m_apiinterface!=null)
      {
        repeatMemberNames = ( (Boolean) getGridOption(EssGGridOption.ESSG_OP_REPEATMBRNAMES)).
                 booleanValue();
        useBothForRowDims = ( (Boolean) getGridOption(EssGGridOption.ESSG_OP_USEBOTHFORROWDIMS)).
                     booleanValue();
      }
      else
      {
        repeatMemberNames = true;
        useBothForRowDims = true;
      }
    }
    catch (EssGServerException ep)
    {
      // options keep their defaults
    }

    // Flag 2048 is the one genRowTree tests as 0x800 to merge a repeated member in a column into
    // its ancestor node.
    m_pInSSInfo.m_wFormat |= ( (repeatMemberNames) ? 2048 : 0);
    m_pInSSInfo.m_wFormat |= ( (useBothForRowDims) ? 4096 : 0);
    m_pInSSInfo.m_wIndent = 5;
  }

  private void getSSCurrency()
  {
    //  no currency support in grid
  }

  private void getSSLatestMember()
  {
     try{
      Object obj = getGridOption(EssGGridOption.ESSG_OP_LATESTMEMBER);
      // A null option leaves any latest member set earlier, and read errors are ignored.
      if (obj != null)m_pInSSInfo.m_pLatestMember = (String)obj;
     }catch(EssGServerException ge){}

  }

  /**
   * Returns the member only if it is level 0 in the dimension recorded as m_dimnoTime, otherwise
   * null.
   */
  EssSSOtlMemberInfo checkIfValidLatestSetting(String pLatestMemberExp_i)
  throws EssGServerException
  {
    EssSSOtlMemberInfo mptr = null;
    try
    {
      mptr = m_ssetree.checkIfMember(pLatestMemberExp_i);
    }
    catch(EssOtlServerException eo)
    {
      throw new EssGServerException(eo.code, eo.level, eo.getErrorMessage());
    }
    if (mptr != null)
    {

        if(mptr.getDimNumber() != m_dimnoTime || mptr.getLevel() != 0 )
        {
          mptr = null;
        }
    }
    return mptr;
  }

  /**
   * This replaces m_pInSSInfo and m_pOutSSInfo, so any modifier bits set before it are lost;
   * getSSAction has to run after it.
   */
  private void initStructs()
  {
    m_pSSInfo.m_cmi = new int[m_ndim];
    m_pSSInfo.m_auxcmi = new int[m_ndim];
    m_pSSInfo.m_pLowGen = new int[m_ndim];
    m_pSSInfo.m_pHighGen = new int[m_ndim];
    m_pSSInfo.m_pMemRow = new int[m_ndim];
    m_pSSInfo.m_pMemOrgCol = new int[m_ndim];
    m_pSSInfo.m_pOutRowDimIndex = new int[m_ndim];
    m_pSSInfo.m_pfColumn = new boolean[m_ndim];
    m_pOutSSInfo = new EssGSSOutput();
    m_pInSSInfo = new EssGSSInput();
    m_pInSSInfo.m_pfMissingDims = new boolean[m_ndim];
    m_pInSSInfo.m_pfOutputDims = new boolean[m_ndim];

    m_pSSInfo.m_lDataCol = 1;

    for (int i = 0; i < m_ndim; i++)
    {
      // 0x7fff is the largest short, so the first generation compared against it becomes the low
      // generation; -1 marks a dimension with no row or column yet.
      m_pSSInfo.m_pLowGen[i] = 0x7fff;
      m_pSSInfo.m_pMemRow[i] = -1;
      m_pSSInfo.m_pMemOrgCol[i] = -1;
      m_pSSInfo.m_pOutRowDimIndex[i] = -1;
    }
  }

  private void getNumDimensions()
    throws EssGServerException
  {
    long mh;
    // Walks the top-level members of the outline. Categories 6 and 7 count toward m_ndim but not
    // m_nrealdim, and m_dimnoTime is the 1-based position of the last category 2 dimension.
    m_ndim = 0;
    m_nrealdim = 0;
    ArrayList temparray = new ArrayList();


    try{
        mh = m_apiinterface.OtlGetFirstMember(m_hOtl);
        while (mh != 0)
        {
          m_ndim++;
          EssSSOtlMemberInfo mem = m_ssetree.addMemberHandleToCache(mh);
          temparray.add(mem);
          short cat = mem.getCategory();
          if(cat!=6 && cat!=7)m_nrealdim++;
          if(cat==2){
            m_dimnoTime = m_ndim;
          }
          mh = m_apiinterface.OtlGetNextSibling(m_hOtl,mh);
        }
        m_diminfoary = new EssSSOtlMemberInfo[m_ndim];
        for(int i=0;i<m_ndim;i++) m_diminfoary[i] = (EssSSOtlMemberInfo) temparray.get(i);

        initAttrDimMap();

      }catch(EssOtlServerException eo){
        // The outline error code is replaced by a general message here.
        throw new EssGServerException("Error getting outline members.");
      }

  }

  /**
   * Built only once. It assumes the non-real dimensions follow the real ones, and keeps only the
   * first associated base member; entries for real dimensions stay null.
   */
  private void initAttrDimMap()
  throws EssGServerException
  {
    try { 
    if(m_attrdimmap==null){
      m_attrdimmap = new EssSSOtlMemberInfo[m_ndim];
      EssSSOtlMemberInfo[] minfo;
      for(int i=m_nrealdim;i<m_ndim;++i){
        minfo = m_ssetree.getAssociatedBaseMembers(m_diminfoary[i].getMember());
        if(minfo != null && minfo.length>0) m_attrdimmap[i] = minfo[0];
      }
    }
    } catch(EssOtlServerException eo) {throw new EssGServerException(eo.code,eo.level,eo.getErrorMessage());}    
  }

  private int genRowTree() throws EssGServerException
  {
    int token = 0;
    EssSSOtlMemberInfo mptr = null;
    String prevMember = "";
    int prevRow = -1;
    int shift = 0;
    boolean second = false;
    boolean prevNameAliasCell = false;
    int firstMemberRow = -1;
    int colDone = 0;
    int memNo[] = new int[m_ndim];

    int col = 0;
    // Scanning starts on the row after the last one already read and wraps to column 0 at
    // m_numCols.
    int row = m_pInSSInfo.m_lRow + 1;

    try
    {
    while (token == 0)
    {

      // A nonzero token ends the scan; token 1 is turned into 0 before returning.
      if ( (token = getSSToken(row, col, false)) != 0)
      {
        break;
      }

      // The name/alias column shift only applies within one row.
      if (row != prevRow)
      {
        shift = 0;
        second = false;
      }

      EssGValue v = m_grid[row][col];
      switch (v.getCellTypebyValue())
      {
      case EssDatatype.ESSG_DT_STRING:
      case EssDatatype.ESSG_DT_MEMBER:
        {
          boolean already = false;
          boolean nameAliasCell = false;

          // The previous cell text is replaced by its outline member name so the prefix test below
          // compares member names.
          if (prevMember != null && prevMember.length()>0)
          {
            mptr = m_ssetree.checkIfMember(prevMember);
            if (mptr != null)
            {
              prevMember = mptr.getMember();
            }
          }

          // If the text is not changed by adCalcSVChange, the raw cell value is used.
          String tmpText = adCalcSVChange((String) v.getValue(), true, false);
          if(tmpText==null){
            tmpText = (String) v.getValue();
          }

          boolean bDefaultLatest = m_pInSSInfo.m_bDefaultLatest;
          IfComplexMemberOutput ccmo = new IfComplexMemberOutput(-1, null, null, bDefaultLatest);

          checkIfComplexMember(tmpText,ccmo,m_pInSSInfo.m_pLatestMember);
          short memberType = ccmo.MemType;
          mptr = ccmo.mptr;
          if ( (m_pInSSInfo.m_wFormat & 0x800) > 0)
          {
            // In colon format, a member repeated in a column left of the current row node is
            // matched against its ancestors. A match marks that ancestor's range flags instead of
            // adding a new node, provided the latest member agrees.
            if ( m_pSSInfo.m_pCurRowNode !=null && m_pSSInfo.m_pCurRowNode.m_lRow < row && m_pSSInfo.m_pCurRowNode.m_lCol > col)
            {
              // look up the parents for the same member already placed in this column
              EssSSTree2 pCur = m_pSSInfo.m_pCurRowNode;
              boolean found = false;
              for (;;)
              {
                if (pCur.m_lpParent == null)
                {
                  break;
                }
                pCur = pCur.m_lpParent;
                if (pCur.m_lCol == col &&
                        pCur.m_info.getDimNumber() == mptr.getDimNumber() &&
                        pCur.m_info.getMemNumber() == mptr.getMemNumber())
                {
                  found = true;
                  break;
                }
              }
              if (found)
              {
                EssSSTree2 new2 = new EssSSTree2(v, mptr, row, col);
                if (pCur.m_pLatest == null || ccmo.mptr2 == null ||
                        pCur.m_pLatest == ccmo.mptr2)
                {
                  // For action 80, range 0 is the source and range 1 the target; other actions
                  // test all m_wRangeCount ranges.
                  if (m_wAction == 80)
                  {
                    if (memberInRange(new2, null, m_ActionRange, 0, 1, new2.isMember()))
                    {
                      pCur.m_fImplRangeSrc = true;
                    }
                    if (memberInRange(new2, null, m_ActionRange, 1, 1, new2.isMember()))
                    {
                      pCur.m_fImplRangeTgt = true;
                    }
                  }
                  else
                  {
                    if (memberInRange(new2, null, m_ActionRange, 0, m_wRangeCount, new2.isMember()))
                    {
                      pCur.m_fImplRange = true;
                    }
                  }
                  already = true;
                }
              }
            }
          }
          if(memberType==AD_SSEXT_MEM_LABEL || memberType==AD_SSEXT_MEM_GENNAME || memberType==AD_SSEXT_MEM_LEVNAME || already){
            if(already==false){
              if(m_sslogunknown)
              {
                // unknown members are not logged
              }
              addSSText(row, col, v);
            }
          }else{
              if (m_pInSSInfo.m_fInputBothNameAlias == false)
              {
                addSSRowMember(row, col, v, mptr);
              }
              else
              {
                nameAliasCell = true;
                boolean sameMem = false;
                String memberName = mptr.getMember();

                memNo[ mptr.getDimNumber() - 1] = (int) mptr.getMemNumber();
                String alias = null;
                if (prevMember.startsWith(memberName) || (alias != null && prevMember.startsWith(alias)))
                {
                  sameMem = true;
                }
                // On a row that already had a member cell, a cell naming the same member as the
                // previous one is the second half of a name/alias pair. It is skipped by raising
                // shift so later cells line up with single-column layout.
                if (row == firstMemberRow && !sameMem && second)
                {
                  addSSRowMember(row, col - shift, v, mptr);
                  second = false;
                }
                else if( row == firstMemberRow && !sameMem && !second && alias !=null && prevNameAliasCell){
                     throw new EssGServerException(
                       new EssMessage(1020087, 4, Integer.toString(row+1), alias));

                }
                else if (row == firstMemberRow && sameMem && !second)
                {
                  second = true;
                  shift++;
                }
                else
                {
                  int dim = mptr.getDimNumber() - 1;
                  int increment = 0;
                  if (colDone == 0)
                  {
                    colDone = 1;
                    for (int i = 0; i < m_ndim; i++)
                    {
                      if (m_pSSInfo.m_pfColumn[i] == false)
                      {
                        if (m_pSSInfo.m_pMemRow[dim] == -1)
                        {

                            colDone = 0;
                            break;

                        }
                      }
                    }
                  }
                  if (colDone != 0)
                  {
                    increment = col - m_pSSInfo.m_pMemRow[dim];
                  }

                  shift += increment;
                  addSSRowMember(row, col - shift, v, mptr);
                  second = false;
                }
              }

            if (token == 0)
            {
              if (memberType == AD_SSEXT_MEM_GENNAME)
              {
                m_wAction = 54;
                m_wRangeCount = 0;
                m_wModifier |= 0x1000;
                m_pSSInfo.m_pCurNode.m_fImplRange = true;
              }
              else if (memberType == AD_SSEXT_MEM_LEVNAME)
              {
                m_wAction = 53;
                m_wRangeCount = 0;
                m_wModifier |= 0x1000;
                m_pSSInfo.m_pCurNode.m_fImplRange = true;
              }
              else if (memberType == AD_SSEXT_MEM_VTS)
              {
                // With both name and alias input the column is doubled, so both halves of the pair
                // are checked against the action ranges; the column is restored from keep
                // afterwards.
                int keep = m_pSSInfo.m_pCurRowNode.m_lCol;
                if (m_pInSSInfo.m_fInputBothNameAlias)
                {
                  m_pSSInfo.m_pCurRowNode.m_lCol *= 2;
                  // A latest member inside a paste range, action 176 or 48 to 66, is rejected.
                  if ( (m_wAction == 176 ||
                           (m_wAction >= 48 &&
                            m_wAction <= 66)) &&
                          memberInRange(m_pSSInfo.m_pCurRowNode, null, m_ActionRange, 0, m_wRangeCount, true))
                  {
                    throw new EssGServerException(
                       new EssMessage(1020067, 4, tmpText, null));
                  }
                  m_pSSInfo.m_pCurRowNode.m_lCol++;
                }
                if ( (m_wAction == 176 ||
                         (m_wAction >= 48 &&
                          m_wAction <= 66)) &&
                        memberInRange(m_pSSInfo.m_pCurRowNode, null, m_ActionRange, 0, m_wRangeCount, true))
                {
                  throw new EssGServerException(
                     new EssMessage(1020067, 4, tmpText, null));
                }

                // A latest member that did not resolve to a second member is rejected.
                if (ccmo.mptr2 == null)
                {
                  throw new EssGServerException(
                     new EssMessage(1020068, 4, tmpText, null));
                }
                m_pSSInfo.m_pCurRowNode.m_pLatest = ccmo.mptr2;
                m_pSSInfo.m_pCurRowNode.m_fDefaultLatest = bDefaultLatest;
                m_pSSInfo.m_pCurRowNode.m_lCol = keep;
              }
            }
          }

          firstMemberRow = row;
          if (nameAliasCell)
          {
            prevMember = tmpText.trim();
            prevNameAliasCell = true;
          }
          else
          {
            prevNameAliasCell = false;
            prevMember = tmpText;
          }

        }
        break;

      case EssDatatype.ESSG_DT_BLANK:
        break;

      case EssDatatype.ESSG_DT_DOUBLE:
      case EssDatatype.ESSG_DT_MISSING:
      case EssDatatype.ESSG_DT_ZERO:
      case EssDatatype.ESSG_DT_NOACCESS:
        // Data cells widen m_lMaxCol using the shifted column; for example col 5, shift 1 and
        // start column 2 give width 3.
        if ( (col - shift) + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
        {
          m_pSSInfo.m_lMaxCol = (col - shift) + 1 -
              m_pInSSInfo.m_lStartCol;
        }
        break;
      default:
        // Any other cell type stops the scan with an error.
        throw new EssGServerException(
          new EssMessage(1020002, 4, null, null));
      }

      prevRow = row;
      col++;
      if (col == m_numCols)
      {
        col = 0;
        row++;
      }

    }
    }
    catch (EssOtlServerException eo)
    {
      throw new EssGServerException(eo.code, eo.level, eo.getErrorMessage());
    }


    if (token == 1)
    {
      token = 0;
    }

    return token;
  }

  private boolean updateRCInfo(int row, int col, boolean skip)
  {

    // Returns false once both the last row and the last column are reached.
    if (m_pInSSInfo.m_lRow >= m_pInSSInfo.m_lMaxRow && m_pInSSInfo.m_lCol >=m_pInSSInfo.m_lMaxCol-1)
    {
      return false;
    }
    m_pInSSInfo.m_lCol = col;
    // The row only moves forward. When skip is set, the data position becomes the row before it
    // and the last column.
    if (row <= m_pInSSInfo.m_lRow)
    {
      return true;
    }
    m_pInSSInfo.m_lRow = row;
    if (!skip)
    {
      return true;
    }
    m_pInSSInfo.m_lDataRow = m_pInSSInfo.m_lRow - 1;
    m_pInSSInfo.m_lDataCol = m_pInSSInfo.m_lMaxCol - 1; // last column
    m_pInSSInfo.m_wDataRepCount = m_pInSSInfo.m_wRepCount;
    m_pInSSInfo.m_wDataIndex = m_pInSSInfo.m_wIndex;
    return true;
  }

  /**
   * Two nodes match when the names are equal and they share the same latest member reference,
   * which includes both being null.
   */
  private static boolean AD_SS_IF_SAME_MEMBER_M(EssSSTree2 tree1,
      EssSSTree2 tree2)
  {

    if (tree1.getMemberName().equals(tree2.getMemberName())  &&
        tree1.m_pLatest == tree2.m_pLatest)
    {

      return true;
    }
    else
    {

      return false;
    }
  }
    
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
				case EssDatatype.ESSG_DT_STRING:  /* Member name */
				case EssDatatype.ESSG_DT_MEMBER: 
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
					if( MemType != AD_SSEXT_MEM_LABEL )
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
					        if( MemType == AD_SSEXT_MEM_GENNAME )
					        {
					            m_wAction     = 54;
					            m_wRangeCount = 0;
					            m_wModifier  |= 0x1000;
					            
					            m_pSSInfo.m_pCurNode.m_fImplRange = true;
					        }
					        else if( MemType == AD_SSEXT_MEM_LEVNAME )
					        {
					            m_wAction     = 53;
					            m_wRangeCount = 0;
					            m_wModifier  |= 0x1000;
					            m_pSSInfo.m_pCurNode.m_fImplRange = true;
					        }
					        else if( MemType == AD_SSEXT_MEM_VTS )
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
				case EssDatatype.ESSG_DT_DOUBLE:  /* data value */
				case EssDatatype.ESSG_DT_MISSING:
				case EssDatatype.ESSG_DT_ZERO:
				case EssDatatype.ESSG_DT_NOACCESS:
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

				case EssDatatype.ESSG_DT_BLANK:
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

    /**
     * Finds the cell named by the first action range. A header cell inside the range yields a
     * single name. Otherwise the member of every output dimension at the range's start row and
     * start column is returned.
     */
    public String[] performDataPoint()
			throws EssGServerException
    {
	int rc = 0;
	EssSSTree2 pCur = null;
	String memberName = null;
	EssSSTree2 copyRoot = null;
	copyRoot = m_pSSInfo.m_pRoot;
	pCur = copyRoot;
	// Column headers are searched before row headers. Dimensions are chained through m_lpNextDim,
	// and each one's members through m_lpSibling.
	while (pCur != null )
	{
	    if ( (memberInRange(pCur, null, m_ActionRange, 0, m_wRangeCount, pCur.isMember()) == true))
	    {
		break;
	    }
	    pCur = pCur.m_lpSibling;
	    if (pCur == null)
	    {
		copyRoot = copyRoot.m_lpNextDim;
		pCur = copyRoot;
	    }
	}
	if (pCur == null)
	{
	    pCur = m_pSSInfo.m_pRowRoot;
	    copyRoot = m_pSSInfo.m_pRowRoot;

	    while (pCur != null)
	    {
		if ( (memberInRange(pCur, null, m_ActionRange, 0, m_wRangeCount, pCur.isMember()) == true) )
		{
		    break;
		}
		pCur = pCur.m_lpSibling;
		if (pCur == null)
		{
		    copyRoot = copyRoot.m_lpNextDim;
		    pCur = copyRoot;
		}
	    }
	}
	if (pCur != null )
	{
	    if (pCur.isMember())
	    {
		memberName = pCur.m_info.getMember();

		// With bit 0x200 of m_wFormat set, the alias replaces the member name when one exists.
		if ( (m_pInSSInfo.m_wFormat & 0x200) > 0)
		{
		    try
		    {
			String alias = m_ssetree.getMemberAlias(pCur.m_info);
			if (alias != null)
			{
			    memberName = alias;
			}
		    }
		    catch ( EssOtlServerException oe )
		    {
			throw new EssGServerException(oe.code, oe.level, oe.getErrorMessage());
		    }
		}
	    }
	    else
	    {
		memberName = pCur.getMemberName();
	    }
	    String[] memberNames = new String[1];
	    memberNames[0] = memberName;
	    return memberNames;
	}
	else
	{
	    // Dimensions not found on the grid keep their entry from m_diminfoary.
	    EssSSOtlMemberInfo[] info = new EssSSOtlMemberInfo[m_ndim];
	    int nI;

	    for (nI = 0; nI < m_ndim; ++nI)
	    {
		info[nI] = m_diminfoary[nI];
	    }
	    EssSSOtlMemberInfo[] vtInfo = new EssSSOtlMemberInfo[m_ndim];
	    boolean fFirstMemorBaseMem = true;
	    copyRoot = m_pSSInfo.m_pRowRoot;

	    // get the right most column member
	    while (copyRoot != null && copyRoot.m_lpNextDim != null)
	    {
		copyRoot = copyRoot.m_lpNextDim;
	    }
	    fFirstMemorBaseMem = false;
	    pCur = copyRoot;

	    // Picks the lowest-dimension row node on the range's start row, then climbs parents to
	    // fill the outer row dimensions.
	    while (pCur != null && fFirstMemorBaseMem == false)
	    {
		if (pCur.m_lRow == m_ActionRange[0].getStartRow())
		{
		    fFirstMemorBaseMem = true;
		    break;
		}
		pCur = pCur.m_lpSibling;
	    }

	    if (pCur != null )
	    {
		while (pCur != null)
		{
		    // Dimension numbers are 1-based, so dimension n is stored at index n - 1.
		    info[pCur.getDimNo() - 1] = pCur.m_info;
		    if (pCur.SSIsVTime())
		    {
			vtInfo[pCur.getDimNo() - 1] = pCur.m_pLatest;
		    }
		    pCur = pCur.m_lpParent;
		}
	    }
	    else
	    {
		// No row node lies on the start row, so no intersection can be formed.
		throw new EssGServerException(1020017L, 4L, "Datapoint could not be determined.");
	    }
	    copyRoot = m_pSSInfo.m_pRoot;
	    while (copyRoot != null && copyRoot.m_lpNextDim != null)
	    {
		copyRoot = copyRoot.m_lpNextDim;
	    }
	    fFirstMemorBaseMem = false;
	    pCur = copyRoot;
	    while (pCur != null && fFirstMemorBaseMem == false)
	    {
		if (pCur.m_lCol == m_ActionRange[0].getStartColumn())
		{
		    fFirstMemorBaseMem = true;
		    break;
		}
		pCur = pCur.m_lpSibling;
	    }
	    if (pCur != null )
	    {
		while (pCur != null)
		{
		    info[pCur.getDimNo() - 1] = pCur.m_info;
		    if (pCur.SSIsVTime())
		    {
			vtInfo[pCur.getDimNo() - 1] = pCur.m_pLatest;
		    }
		    copyRoot = pCur;
		    if (pCur.m_lpParent != null)
		    {
			pCur = pCur.m_lpParent;
		    }
		    else
		    {
			break;
		    }
		}
		// Starting from the top column node, members on the same level from neighbouring
		// dimensions are collected in both directions.
		pCur = copyRoot;
		while (pCur.m_lpSibling != null && ( (copyRoot.m_lpSibling).getDimNo() != copyRoot.getDimNo()))
		{
		    pCur = pCur.m_lpSibling;
		    info[pCur.getDimNo() - 1] = pCur.m_info;

		    if (pCur.SSIsVTime())
		    {
			vtInfo[pCur.getDimNo() - 1] = pCur.m_pLatest;
		    }
		}

		pCur = copyRoot;
		while (pCur.m_lpPrevSib != null && (pCur.m_lpPrevSib).getDimNo() != pCur.getDimNo())
		{
		    pCur = pCur.m_lpPrevSib;
		    info[pCur.getDimNo() - 1] = pCur.m_info;

		    if (pCur.SSIsVTime())
		    {
			vtInfo[pCur.getDimNo() - 1] = pCur.m_pLatest;
		    }
		}

		int count = 0;
		for (nI = 0; nI < m_ndim; ++nI)
		{
		    if (m_pInSSInfo.m_pfOutputDims[nI])
		    {
			count++;
		    }
		}
		int actCount = 0;
		// Only dimensions flagged in m_pfOutputDims appear, in dimension order.
		String[] memberNames = new String[count];

		for (nI = 0; nI < m_ndim; ++nI)
		{
		    if (m_pInSSInfo.m_pfOutputDims[nI])
		    {

			memberName = info[nI].getMember();
			if ( (m_pInSSInfo.m_wFormat & 0x200) > 0)
			{
			    String alias;
			    try {
				alias = m_ssetree.getMemberAlias(info[nI]);
			    }
			    catch ( EssOtlServerException oe )
			    {
				throw new EssGServerException(oe.code, oe.level, oe.getErrorMessage());
			    }
			    if (alias != null)
			    {
				memberName = alias;
			    }
			}

			if (vtInfo[nI] != null)
			{
			    if (vtInfo[nI].getMember() != null)
			    {
				// A member "X" with latest member "Y" is returned as "X(Y)".
				memberName = memberName + "(" + vtInfo[nI].getMember() + ")";
			    }
			}
			memberNames[actCount] = memberName;
			actCount++;
		    }
		}
		return memberNames;
	    }
	    else
	    {
		throw new EssGServerException(1020017L, 4L, "Datapoint could not be determined.");
	    }
	}
    }

    private void initSSTree()
    {
	m_pSSInfo.m_pRoot = null;
	m_pSSInfo.m_pPrevRow = m_pSSInfo.m_pCurNode = m_pSSInfo.m_pCurRow = null;
	m_pSSInfo.m_pCurRowNode = m_pSSInfo.m_pRowRoot = null;
	m_pSSInfo.m_pTextRoot = null;
	m_pSSInfo.m_pCurTextNode = null;
	m_pSSInfo.m_lCurRow = m_pSSInfo.m_lCurCol = 0;
	// -1 marks that no first member row or column and no title row has been seen yet.
	m_pSSInfo.m_lFirstMemberCol = m_pSSInfo.m_lFirstMemberRow = -1;
	m_pSSInfo.m_lMaxCol = 0;
	m_pSSInfo.m_lTitleRow = -1;
    }

    static class ssZoomOpFuncVars {
        boolean      m_fChangeDueToZoomIn;
	boolean      m_fChangeDueToZoomInCols;
	boolean      m_fChangeDueToOp;
	boolean      m_fImplZoomRangesSet;
	EssGDataRange[] m_ppLocalRange;
	int                 m_usLocalRangeCount;
	boolean      m_fZoomed;
	boolean      m_fChangeDueToZoomOutCols;
	boolean           m_fChangeDueToZoomOutRows;
    }

    private int performZoomIn(int zoomDim,
			      int zoomFlags,
			      int[][] zoomMask,
			      EssGDataRange[] pRangeArray ,	// any ranges the user might have selected to zoom in
                              int rngCount // on
    )
			throws EssGServerException
    {
	int rc = 0;
	ssZoomOpFuncVars localblock = new ssZoomOpFuncVars();
	String strTmp = "performZoomIn";
	localblock.m_ppLocalRange = pRangeArray;
	localblock.m_usLocalRangeCount = rngCount;
	int forZoomFlags = 0;
	// zoom in on attribute members first when the grid holds attribute dimensions
	if ( (m_ndim > m_nrealdim) && ( (m_pSSInfo.m_fAttribMbrs)) )
	{
	    rc = zoomInOnAttributes(zoomDim, zoomFlags, zoomMask, pRangeArray, rngCount, localblock);
	    if (localblock.m_fImplZoomRangesSet == true)
	    {
		localblock.m_usLocalRangeCount = 0;
	    }
	}

	if (rc == 0)
	{
	    rc = zoomInOnCols(zoomDim, zoomFlags, zoomMask, localblock.m_ppLocalRange,localblock.m_usLocalRangeCount, localblock);
	    localblock.m_fChangeDueToZoomIn = (localblock.m_fChangeDueToZoomIn) || localblock.m_fChangeDueToOp;
	    localblock.m_fChangeDueToOp = false;
	}
	// Repeat passes run with bit 0x100 cleared. Only the first column pass sees the caller's flags
	// unchanged.
	forZoomFlags = zoomFlags & ~ (0x100);
	// Repeats while the last pass still zoomed. Each pass first applies pending deltas so
	// positions match the grown tree. m_fChangeDueToOp is folded into m_fChangeDueToZoomIn and
	// reset after every pass.
	while (rc == 0 && localblock.m_fZoomed == true && zoomMask != null)
	{
	    fixupRCInfo(m_pSSInfo.m_pRoot);
	    rc = zoomInOnCols(zoomDim, forZoomFlags, zoomMask, localblock.m_ppLocalRange,
                localblock.m_usLocalRangeCount, localblock);

	    localblock.m_fChangeDueToZoomIn = (localblock.m_fChangeDueToZoomIn) || localblock.m_fChangeDueToOp;
	    localblock.m_fChangeDueToOp = false;
	}

	if (rc == 0)
	{
	    rc = zoomInOnRows(zoomDim, forZoomFlags, zoomMask, localblock.m_ppLocalRange,
                localblock.m_usLocalRangeCount, localblock);
	}
	localblock.m_fChangeDueToZoomIn = (localblock.m_fChangeDueToZoomIn) || localblock.m_fChangeDueToOp;
	localblock.m_fChangeDueToOp = false;

	while (rc == 0 && localblock.m_fZoomed == true && zoomMask != null)
	{
	    fixupRCInfo(m_pSSInfo.m_pRowRoot);
	    // Repeat row passes get no ranges, while the first row pass gets the local ranges.
	    rc = zoomInOnRows(zoomDim, forZoomFlags, zoomMask, null, 0, localblock);
	    localblock.m_fChangeDueToZoomIn = (localblock.m_fChangeDueToZoomIn) || localblock.m_fChangeDueToOp;
	    localblock.m_fChangeDueToOp = false;
	}
	return (rc);
    }

    // Applies the pending row/col deltas of every node in the tree and updates the max column counts.
    void fixupRCInfo(EssSSTree2 pTree)
    {
	EssSSTree2 pNode = null;
	EssSSTree2 pNextSib = null;
	if (pTree == null)	    // if no tree provided to work on
	{
	    return;
	}
	pNode = pTree;
	int maxColInThisTree = 0;
	int maxColInAllTrees = 0;
	pNextSib = pNode.m_lpSibling;
	pTree = pNode.m_lpNextDim;
	while (pNode != null)			// start with first member and dig all the way out
	{
	    // fix row col
	    pNode.m_lRow = pNode.m_lRow + pNode.m_lDeltaRow;
	    pNode.m_lCol = pNode.m_lCol + pNode.m_lDeltaCol;

	    // fix delta row col
	    pNode.m_lDeltaCol = 0;
	    pNode.m_lDeltaRow = 0;
	    if (pNode.m_lCol > maxColInThisTree)
	    {
		maxColInThisTree = pNode.m_lCol;
	    }

	    if (pNode.m_lCol > maxColInAllTrees)
	    {
		maxColInAllTrees = pNode.m_lCol;
	    }
	    pNode = pNextSib;
	    if (pNode == null)
	    {
		pNode = pTree;
		if (pNode != null)
		{
		    pNextSib = pNode.m_lpSibling;
		    pTree = pNode.m_lpNextDim;
		}
	    }
	    else
	    {
		pNextSib = pNextSib.m_lpSibling;
	    }
	}
	// Column count is relative to the start column: a highest column of 7 with start column 2
	// gives 7 + 1 - 2 = 6. Both counts only ever grow here.
	if ( (m_pOutSSInfo.m_lOutMaxCols ) < (maxColInAllTrees + 1 - m_pInSSInfo.m_lStartCol))
	{
	    m_pOutSSInfo.m_lOutMaxCols = maxColInAllTrees + 1 - m_pInSSInfo.m_lStartCol;
	}
	if ( (m_pSSInfo.m_lMaxCol ) < (maxColInAllTrees + 1 - m_pInSSInfo.m_lStartCol))
	{
	    m_pSSInfo.m_lMaxCol = maxColInAllTrees + 1 - m_pInSSInfo.m_lStartCol;
	}
    }

    // When we collapse a column below another column we might leave a row with only a single
    // member. Most likely, that row should be collapsed as well.
    // The trouble is that there might be another row with a parent at the same level (uncle type
    // of parent) like in the following case
    // among others, the one we want to achieve is
    //
    // UnPrepared	 1	 2   3	  4    5
    // Year2003 90990 70,00 8,793 481 480
    //	Aug 91031 70,00 8,833 489 480
    // Prepared   1	 2
    //	Measures
    //	  Inventory 1,820 1,854		35  9
    // Ending Inventory	 3	 4
    // Advertising		       6    7
    //	Marketing		       10  11
    //	 Direct Mail		      12  13
    // Ending Inventory	 73   74
    // Market Total		       130 125
    //
    // However, we can get the case like the following, which is illegal, and should be caught
    //
    // UnPrepared	 1   2	 3   4    5
    //	Year2003 90990 71,00 8,793 481 480
    //	 Aug 91031 71,00 8,833 489 480
    // Prepared   1   2
    //	Measures		Market Total
    // Inventory 1,820 1,854

    // How do we catch this case? In the lowest dim, there should be only one parent to a member, and only one top member
    int checkInnerRowForDanglingParent()
			throws EssGServerException
    {
	EssSSTree2 p1stLowestTree = null;	// the lowest in the first row of the first dim
	EssSSTree2 pEndLowestTree = null;	// parent of the lowest member found
	int error2return = 0;
	int rc = 0;

	p1stLowestTree = m_pSSInfo.m_pRoot;
	    while (p1stLowestTree != null && p1stLowestTree.m_lpNextDim != null)
	    {
		p1stLowestTree = p1stLowestTree.m_lpNextDim;
	    }
	    if (p1stLowestTree != null)
	    {
		pEndLowestTree = p1stLowestTree.m_lpParent;
	    }

	// The first node of the lowest row dimension must hang under a parent that has both a parent
	// and no previous sibling. Otherwise error 1020078 is thrown.
	if (pEndLowestTree != null && pEndLowestTree.m_lpPrevSib != null && pEndLowestTree.m_lpParent != null)
	{
	    // inconsistent grid: report an error
	    throw new EssGServerException(new EssMessage( 1020078,
	                             4,
	                             null,
	                             null));
	}
	while (p1stLowestTree != null && p1stLowestTree.m_lpSibling != null)
	{
	    p1stLowestTree = p1stLowestTree.m_lpSibling;
	}
	if (p1stLowestTree != null)
	{
	    pEndLowestTree = p1stLowestTree.m_lpParent;
	}
	// The same rule applies at the end of the chain: the last node's parent must not have a next
	// sibling.
	if (pEndLowestTree != null && pEndLowestTree.m_lpSibling != null	&& pEndLowestTree.m_lpParent != null)
	{
	    // inconsistent grid: report an error
	    throw new EssGServerException(new EssMessage( 1020078,
	                             4,
	                             null,
	                             null));
	}
	return (error2return);
    }

    // check for duplicates in the title row
    int checkTitleRowForDuplicates()
			throws EssGServerException
    {
	EssSSTree2 pCur;
	int error2return = 0;
	boolean fDupN = false;
	int nI = 0;
	short nCount = 0;

	// m_auxcmi holds one member number per dimension, with 0 meaning not yet seen. A member
	// numbered 0 is therefore never counted.
	for (nI = 0; nI < m_ndim; ++nI)
	{
	    m_pSSInfo.m_auxcmi[nI] = 0;
	}

	pCur = m_pSSInfo.m_pRoot;

	while (pCur != null)
	{
	    if (pCur.isMember())
	    {
		if (fDupN == false)
		{
		    if (m_pSSInfo.m_auxcmi[pCur.getDimNo() - 1] != 0)
		    {
			fDupN = true;
		    }
		}
		m_pSSInfo.m_auxcmi[pCur.getDimNo() - 1] = pCur.getMemNo();
	    }
	    pCur = pCur.m_lpSibling;
	}
	nCount = 0;
	for (nI = 0; nI < m_ndim; ++nI)
	{
	    if (m_pSSInfo.m_auxcmi[nI] != 0)
	    {
		nCount++;
	    }
	}
	// Repeats are an error only when more than one dimension appears in the title row. A title row
	// from a single dimension may repeat it.
	if (nCount > 1 && fDupN == true)
	{
	    // inconsistent grid: report an error
	    throw new EssGServerException(new EssMessage( 1020008,
	                             4,
	                             null,
	                             null));
	}

	return (error2return);
    }

    // pLastChildInSubTree: last child in the new subtree, one parent above the dim
    // pInRowTree: subtree that needs to be duplicated
    // pToTree: dim tree this subtree needs to be duplicated in
    int duplicateRowSubTree(EssSSTree2 pLastChildInSubTree,
			    EssSSTree2 pInRowTree,
			    EssSSTree2 pToTree,
			    boolean fFirstOfAll)
			throws EssGServerException
    {
	int nI = 0;
	boolean fErr = false;
	EssSSTree2 n = null;	// hold the new dup members
	EssSSTree2 nstart = null;
	EssSSTree2 pSMCur2 = pInRowTree.m_lpNextDim;
	EssSSTree2 pSMCur1 = pToTree.m_lpNextDim;
	// pToTree must have a child to insert before.
	if (pSMCur1 == null)
	{
	    // inconsistent grid: report an error
	    throw new EssGServerException(new EssMessage( 1020050,
	                             4,
	                             null,
	                             null) );
	}
	EssSSTree2 pPrevC = pSMCur1.m_lpPrevSib;
	int rowSpan = 0;
	int prev = -1;	     // capture top-most row.
	while (fErr == false && (pSMCur2 != null) && (pSMCur2.m_lpParent == pInRowTree))		// if sibling is not a child
	{
	    if (pSMCur2.isMember())
	    {
		// Member info is copied. m_pLatest is the same reference as in the source node.
		n = new EssSSTree2(pSMCur2.m_dataValue, pSMCur2.m_info.copy(), 0, 0);
		n.m_pLatest = pSMCur2.m_pLatest;
		n.m_fDefaultLatest = pSMCur2.m_fDefaultLatest;

	    }
	    else
	    {
		n = new EssSSTree2(pSMCur2.m_dataValue, null, 0, 0);

	    }
	    n.m_lDeltaRow = pSMCur2.m_lRow + pSMCur2.m_lDeltaRow;
	    n.m_lDeltaCol = pSMCur2.m_lCol + pSMCur2.m_lDeltaCol;
	    n.m_lpPrevSib = pPrevC;
	    n.m_lpSibling = pSMCur1;
	    n.m_lpParent = pLastChildInSubTree;
	    if (pPrevC != null)
	    {
		pPrevC.m_lpSibling = n;
	    }
	    pSMCur1.m_lpPrevSib = n;
	    if (pSMCur2.m_lpNextDim == null)
	    {
		if (prev == -1)
		{
		    if (fFirstOfAll == true)
		    {
			// prev holds the row of the first leaf copied at this level.
			prev = pSMCur2.m_lRow + pSMCur2.m_lDeltaRow;
		    }
		    else
		    {
			prev = pSMCur2.m_lRow + pSMCur2.m_lDeltaRow;
		    }
		}
		if (pSMCur2.m_lpSibling != null)
		{
		    if (fFirstOfAll == true)
		    {
			// Leaves at rows 4, 5 and 6 give 5 - 4 = 1, then 6 - 4 = 2, then 6 - 4 + 1 = 3 for the
			// last. Only the last leaf's value stands.
			rowSpan = pSMCur2.m_lpSibling.m_lRow + pSMCur2.m_lpSibling.m_lDeltaRow - prev;
		    }
		    else
		    {
			rowSpan = pSMCur2.m_lpSibling.m_lRow + pSMCur2.m_lpSibling.m_lDeltaRow - prev;
		    }
		}
		else
		{
		    if (fFirstOfAll == true)
		    {
			rowSpan = pSMCur2.m_lRow + pSMCur2.m_lDeltaRow - prev + 1;
		    }
		    else
		    {
			rowSpan = pSMCur2.m_lRow + pSMCur2.m_lDeltaRow - prev + 1;
		    }
		}
	    }
	    if (pSMCur2.m_lpNextDim != null)
	    {
		// Deeper levels add their own span to this one.
		rowSpan = rowSpan + duplicateRowSubTree(n, pSMCur2, pSMCur1, fFirstOfAll);
	    }
	    pSMCur2 = pSMCur2.m_lpSibling;
	    pPrevC = n;
	    if (nstart == null)
	    {
		nstart = n;
	    }
	}
	// With no children copied, this sets m_lpNextDim to null.
	pLastChildInSubTree.m_lpNextDim = nstart;
	return (rowSpan);
    }

    // intuitively, this function returns the col number by which the processing of the sub tree
    // has affected the grid
    // pLastChildInSubTree: last child in the new subtree, one parent above the dim
    // pInRowTree: subtree that needs to be duplicated
    // pToTree: dim tree this subtree needs to be duplicated in
    int duplicateColSubTree(EssSSTree2 pLastChildInSubTree,
			    EssSSTree2 pInRowTree,
			    EssSSTree2 pToTree,
			    boolean fFirstOfAll,
			    boolean rowFirstOfAll)
			throws EssGServerException
    {
	EssSSTree2 PCur2 = pInRowTree.m_lpNextDim;
	EssSSTree2 pCur1 = pToTree.m_lpNextDim;
	EssSSTree2 pPrevC = pCur1.m_lpPrevSib;
	EssSSTree2 n = null;
	EssSSTree2 nstart = null;
	int prev = -1;
	int colSpan = 0;
	while ((PCur2 != null) && (PCur2.m_lpParent == pInRowTree))		// if sibling is not a child
	{
	    if (PCur2.isMember())
	    {
		n = new EssSSTree2(PCur2.m_dataValue, PCur2.m_info.copy(), 0, 0);
		n.m_pLatest = PCur2.m_pLatest;
		n.m_fDefaultLatest = PCur2.m_fDefaultLatest;
	    }
	    else
	    {
		n = new EssSSTree2(PCur2.m_dataValue, null, 0, 0);

	    }
	    n.m_lDeltaRow = PCur2.m_lRow + PCur2.m_lDeltaRow;
	    n.m_lDeltaCol = PCur2.m_lCol + PCur2.m_lDeltaCol;
	    n.m_lpPrevSib = pPrevC;
	    n.m_lpSibling = pCur1;
	    n.m_lpParent = pLastChildInSubTree;

	    if (pPrevC != null)
	    {
		pPrevC.m_lpSibling = n;
	    }
	    pCur1.m_lpPrevSib = n;
	    if (PCur2.m_lpNextDim == null)
	    {
		if (prev == -1)
		{
		    if (rowFirstOfAll == true)
		    {
			prev = PCur2.m_lCol + PCur2.m_lDeltaCol;
		    }
		    else
		    {
			prev = PCur2.m_lCol + PCur2.m_lDeltaCol;
		    }
		}
		if (PCur2.m_lpSibling != null)
		{
		    if (rowFirstOfAll == true)
		    {
			colSpan = PCur2.m_lpSibling.m_lCol + PCur2.m_lpSibling.m_lDeltaCol - prev;
		    }
		    else
		    {
			colSpan = PCur2.m_lpSibling.m_lCol + PCur2.m_lpSibling.m_lDeltaCol - prev;
		    }
		}
		else
		{
		    if (rowFirstOfAll == true)
		    {
			colSpan = PCur2.m_lCol + PCur2.m_lDeltaCol - prev + 1;
		    }
		    else
		    {
			colSpan = PCur2.m_lCol + PCur2.m_lDeltaCol - prev + 1;
		    }
		}
	    }
	    if (PCur2.m_lpNextDim != null)
	    {
		colSpan = colSpan + duplicateColSubTree(n, PCur2, pCur1, fFirstOfAll, rowFirstOfAll);
	    }
	    PCur2 = PCur2.m_lpSibling;
	    pPrevC = n;
	    if (nstart == null)
	    {
		nstart = n;
	    }
	}
	pLastChildInSubTree.m_lpNextDim = nstart;
	return (colSpan);
    }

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

	boolean findDimRowOrColumn(int dim, EssSSTree2Holder holder)
	{
		boolean			retVal = false;
		EssSSTree2		foundNode;
		EssSSTree2		parent;
		EssSSTree2		temp;
		boolean			found = false;

		// The column tree is searched first. Title-row levels are searched by siblings, other
		// levels by their first node only.
		for (parent = temp = foundNode = m_pSSInfo.m_pRoot; !found && temp != null;)
		{
			if (temp.getDimNo() == dim)
			{
				foundNode = temp;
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

		// Returns true only for a column match. A row match fills holder but returns false, and
		// no match leaves holder unchanged.
		if (found)
		{
			holder.m_pSSTree = foundNode;
			retVal = true;
		}
		else
		{
			// The row tree is searched only along m_lpNextDim.
			for (found = false, temp = foundNode = m_pSSInfo.m_pRowRoot; !found && temp != null; temp = temp.m_lpNextDim)
			{
				if (temp.getDimNo() == dim)
				{
					found = true;
					foundNode = temp;
					holder.m_pSSTree = foundNode;
					return(false);
				}
			}
		}
		return(retVal);
	}

	int duplicateColSubTreeForZoom(EssSSTree2 pRoot, EssSSTree2 pSpine, EssSSTree2 oldSiblings, boolean isColumn, boolean fZoomClick, int globalWidth, int usOpts)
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
					// For the last node, bit 0x8000 of usOpts adds globalWidth. Worked example:
					// base 4 and the last end node at column 7 give 4, or 6 with a globalWidth of
					// 2.
					if ((usOpts & 0x8000) > 0)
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
				retWidthChange += duplicateColSubTreeForZoom(temp2, oldSibling, newSibling, isColumn, fZoomClick, globalWidth, usOpts);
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

	int performPivot(int iParam1, int iParam2, EssGDataRange[] pRanges, int iNumRanges) throws EssGServerException {

		boolean tExists = false;
		int iStatus = 0;		
		boolean fColPresent = false;
		boolean atEndFlag=false;
		boolean tIsTitleRow = false;
		int iMaxCont = iStatus;

		
		EssSSTree2 b_OrigTreePos;
		EssSSTree2 lpOriginalSlice, lpReturnSlice, srcRangeStart;
		
		if(m_pSSInfo.m_pRoot == null){
			throw new EssGServerException(new EssMessage(1020048,4,null,null));
		}
		
		// look for the source slice among the column dimensions first
		srcRangeStart = lpOriginalSlice = m_pSSInfo.m_pRoot;
		
		
		// Each dimension's siblings are scanned before moving to the next dimension. The source is
		// the first item in range 0 or the first item flagged as an implied source.
		while(!tExists && lpOriginalSlice != null){
			if(memberInRange(lpOriginalSlice,null,pRanges,0,1,lpOriginalSlice.isMember())  || lpOriginalSlice.m_fImplRangeSrc){
				tExists = true;
				fColPresent = true;
				b_OrigTreePos = lpOriginalSlice.m_lpNextDim;
				if(lpOriginalSlice.m_lRow == m_pSSInfo.m_lTitleRow)
					tIsTitleRow=true;
			}
			else{
				lpOriginalSlice = lpOriginalSlice.m_lpSibling;
				if(lpOriginalSlice == null){
					srcRangeStart = lpOriginalSlice = srcRangeStart.m_lpNextDim;
				}
			}
		}
			
		
		if(!tExists){
			for(lpOriginalSlice = m_pSSInfo.m_pRowRoot,
					srcRangeStart = m_pSSInfo.m_pRowRoot;
					lpOriginalSlice != null && tExists == false;
					){
				
				if(memberInRange(lpOriginalSlice,null,pRanges,0,1,lpOriginalSlice.isMember())
						|| lpOriginalSlice.m_fImplRangeSrc){
					tExists = true;
					fColPresent = false;
				}
				else{
					lpOriginalSlice = lpOriginalSlice.m_lpSibling;
					if(lpOriginalSlice == null){
						srcRangeStart = lpOriginalSlice = srcRangeStart.m_lpNextDim;
					}
				}
			}
		}
		
		
		// no member in range: fall back to the first dimension at or after the range start
		if(!tExists){
			// When no member matched, the fallback is the first column dimension at or below range
			// 0's start row. If there is none, it is the first row dimension at or right of range
			// 0's start column.
			for(lpOriginalSlice = m_pSSInfo.m_pRoot;
					lpOriginalSlice!= null;
					lpOriginalSlice = lpOriginalSlice.m_lpNextDim){
				if(lpOriginalSlice.m_lRow >= pRanges[0].getStartRow()){
					fColPresent = true;
					tExists = true;
					break;
				}
			}
			if(lpOriginalSlice == null){
				for(lpOriginalSlice = m_pSSInfo.m_pRowRoot;
						lpOriginalSlice != null;
						lpOriginalSlice = lpOriginalSlice.m_lpNextDim){
					if(lpOriginalSlice.m_lCol >= pRanges[0].getStartColumn()){
						fColPresent = false;
						tExists = true;
						break;
					}
				}	
			}			
		}
			
		if(!tExists){
			throw new EssGServerException(new EssMessage(1020025,4,null,null));
		}
		
		// Title-row slices keep their position, and all other slices are rewound to their first
		// sibling.
		if(!tIsTitleRow){
			for(; lpOriginalSlice.m_lpPrevSib!=null;){
				lpOriginalSlice = lpOriginalSlice.m_lpPrevSib;
			}
		}
		
		
		EssSSTree2 lpParTemp = lpOriginalSlice.m_lpNextDim;
		
		boolean tCopyDim = false;
		EssSSTree2 lpRefSlice, lpLastRow;
		// tCopyDim marks the target as the column tree (m_pRoot) and fColPresent marks the source
		// as the column tree. With one range, the slice always moves to the root of the other
		// axis.
		if(iNumRanges == 1){
			tCopyDim = !fColPresent;
			if(tCopyDim)
				lpReturnSlice = m_pSSInfo.m_pRoot;
			else
				lpReturnSlice = m_pSSInfo.m_pRowRoot;
		}
		else{
			lpReturnSlice = srcRangeStart = m_pSSInfo.m_pRoot;
			boolean tIsDestPresent = false;
			while(tIsDestPresent == false && lpReturnSlice != null){
				 if(memberInRange(lpReturnSlice,null,pRanges,1,1,lpReturnSlice.isMember())
						 || lpReturnSlice.m_fImplRangeTgt){
					 tIsDestPresent=true;
					 tCopyDim=true;					 
				 }
				 else {
					 lpReturnSlice = lpReturnSlice.m_lpSibling;
					 if(lpReturnSlice == null){
						lpReturnSlice = srcRangeStart = srcRangeStart.m_lpNextDim;
					 }
				 }
			}
			
			 if(!tIsDestPresent){
				 lpReturnSlice = srcRangeStart = m_pSSInfo.m_pRowRoot;
				for(; lpReturnSlice != null && tIsDestPresent == false; ){
					if(memberInRange(lpReturnSlice,null, pRanges,1,1,lpReturnSlice.isMember())
							|| lpReturnSlice.m_fImplRangeTgt){
						tIsDestPresent = true;
						tCopyDim = false;
					}
					else{
						lpReturnSlice = lpReturnSlice.m_lpSibling;
						if(lpReturnSlice == null){
							lpReturnSlice = srcRangeStart = srcRangeStart.m_lpNextDim;
						}
					}
				}
			 }
			
			 if(!tIsDestPresent){
				// With no matched destination, the slice is appended after the last dimension of
				// the opposite axis. This applies only if range 1 is non-empty and starts inside
				// the data area.
				if(lpOriginalSlice != null && pRanges[1].getNumRows() > 0 
						&& pRanges[1].getStartRow() >= m_pSSInfo.m_lDataRow 
						&& pRanges[1].getStartColumn() >= m_pSSInfo.m_lDataCol ){
					if(fColPresent){
						lpReturnSlice = m_pSSInfo.m_pRowRoot;
						tCopyDim=false;
					}
					else{
						lpReturnSlice = m_pSSInfo.m_pRoot;
						tCopyDim=true;
					}
					while(lpReturnSlice.m_lpNextDim != null){
						lpReturnSlice = lpReturnSlice.m_lpNextDim;
					}
					atEndFlag = true;
				}
			 }
			 else if(m_pSSInfo.m_lTitleRow != lpReturnSlice.m_lRow){
				 for(; lpReturnSlice.m_lpPrevSib != null;){
					 lpReturnSlice = lpReturnSlice.m_lpPrevSib;
				 }
			 }
		}
		
		if(lpReturnSlice == null){
			if(iNumRanges > 1){
				lpRefSlice = m_pSSInfo.m_pRoot;
				while(lpRefSlice != null && lpRefSlice.m_lRow < pRanges[1].getStartRow()){
					lpRefSlice = lpRefSlice.m_lpNextDim;
				}
				
				EssSSTree2 lpRowSlice = m_pSSInfo.m_pRowRoot;
				
				while(lpRowSlice != null && lpRowSlice.m_lCol < pRanges[1].getStartColumn()){
					lpRowSlice = lpRowSlice.m_lpNextDim;
				}
					
				if(fColPresent && lpRowSlice!= null){
					lpReturnSlice = lpRowSlice;
					tCopyDim=false;
				}
				else if(lpRefSlice!=null){
					lpReturnSlice = lpRefSlice;
					tCopyDim=true;
				}
				else{
					lpReturnSlice=lpRowSlice;
					tCopyDim=false;
				}
				
				
				// still no target: append after the last dimension on the matching axis
				if(lpReturnSlice == null){
					// A range left of the data columns targets the row axis, and a range above the
					// data rows targets the column axis. If neither holds, the target stays null
					// and the method throws below.
					if(m_pSSInfo.m_lDataCol > pRanges[1].getStartColumn()){
						lpReturnSlice = m_pSSInfo.m_pRowRoot;
						for(tCopyDim=false; lpReturnSlice.m_lpNextDim != null; ){
							lpReturnSlice=lpReturnSlice.m_lpNextDim;
						}
					}
					else if(m_pSSInfo.m_lDataRow > pRanges[1].getStartRow()){
						lpReturnSlice = m_pSSInfo.m_pRoot;
						for(tCopyDim=true; lpReturnSlice.m_lpNextDim!= null; ){
							lpReturnSlice=lpReturnSlice.m_lpNextDim;
						}
					}
						
					atEndFlag=true;
				}
				
			}
			if(lpReturnSlice == null){			
				throw new EssGServerException(new EssMessage(1020016,4,null,null));
			}
		}
		
			
			// A slice cannot be pivoted onto itself.
			if(lpOriginalSlice == lpReturnSlice){
				throw new EssGServerException(new EssMessage(1020014,4,null,null));
			}
			
			
			if(!atEndFlag){
				// This test is an exclusive-or. Source and target on different axes never append
				// at the end. On the same axis, the slice is appended only when the source lies
				// before the target, by row for columns and by column for rows.
				if((!fColPresent || !tCopyDim) && (fColPresent || tCopyDim)){
					atEndFlag = false;
				}
				else{
					if(fColPresent)
						atEndFlag = lpOriginalSlice.m_lRow < lpReturnSlice.m_lRow;
					else
						atEndFlag = lpOriginalSlice.m_lCol < lpReturnSlice.m_lCol;
				}
			}		
			
			
			// every row sibling must share the parent and next-dimension layout of the source slice
			lpLastRow = lpOriginalSlice;
			while(!fColPresent && lpLastRow != null){
				boolean tLowPass =true;
				if(lpLastRow.m_lpParent == null && lpOriginalSlice.m_lpParent != null ||
						(lpLastRow.m_lpParent != null && lpOriginalSlice.m_lpParent == null)){
					tLowPass=false;
				}
				else if(lpLastRow.m_lpParent != null){
					if(lpLastRow.m_lpParent.m_lCol != lpOriginalSlice.m_lpParent.m_lCol 
							|| lpLastRow.m_lpParent.m_lRow > lpLastRow.m_lRow){
						tLowPass = false;
					}
				
				}
				
				if(lpLastRow.m_lpNextDim == null && lpOriginalSlice.m_lpNextDim != null ||
						(lpLastRow.m_lpNextDim != null && lpOriginalSlice.m_lpNextDim == null)){
					tLowPass=false;
				}
				else if(lpLastRow.m_lpNextDim != null){
					if(lpLastRow.m_lpNextDim.m_lCol != lpOriginalSlice.m_lpNextDim.m_lCol 
							|| lpLastRow.m_lpNextDim.m_lRow != lpLastRow.m_lRow){
						tLowPass = false;
					}	
				}
				
				// Every row sibling must match the source's parent column and next-dimension
				// column. A parent may not lie below the sibling, and the next dimension must sit
				// on the sibling's row.
				if(	(lpLastRow.m_lpParent == null && lpOriginalSlice.m_lpParent != null ||
							(lpLastRow.m_lpParent != null && lpOriginalSlice.m_lpParent == null))
					|| (lpLastRow.m_lpParent != null && 
							(lpLastRow.m_lpParent.m_lCol != lpOriginalSlice.m_lpParent.m_lCol
									|| lpLastRow.m_lpParent.m_lRow > lpLastRow.m_lRow))
					|| (lpLastRow.m_lpNextDim == null && lpOriginalSlice.m_lpNextDim != null ||
							(lpLastRow.m_lpNextDim != null && lpOriginalSlice.m_lpNextDim == null))
					|| (lpLastRow.m_lpNextDim != null && 
							(lpLastRow.m_lpNextDim.m_lCol != lpOriginalSlice.m_lpNextDim.m_lCol
									|| lpLastRow.m_lpNextDim.m_lRow != lpLastRow.m_lRow))){
					throw new EssGServerException(new EssMessage(1020056,4,null,null));
				}
				lpLastRow = lpLastRow.m_lpSibling;
			}
		
		
		if(lpOriginalSlice != null){
							
			// The parent is read before removeSlice and is passed to insertSlice.
			lpLastRow = lpOriginalSlice.m_lpParent;
			
			int oSNo = removeSlice(lpOriginalSlice,fColPresent,tIsTitleRow);
			
			if(iStatus == 0)
				iStatus = removeDuplicateMemCombos(fColPresent);
			
			if(iStatus != 0)
				return iStatus;
			
			// Removing a column slice frees one header row, so the rows below move up. Removing a
			// row slice frees one column, so columns shift left and m_lMaxCol drops by one.
			if(fColPresent){
				if(!tIsTitleRow){
					shiftRow(lpParTemp,-1);
					shiftRow(m_pSSInfo.m_pRowRoot,-1);
				}
			}
			else{
				shiftColumn(lpParTemp,-1,false,-1);
				shiftColumn(m_pSSInfo.m_pRoot,-1,true,-1);
				m_pSSInfo.m_lMaxCol--;
			}
		
			lpParTemp = normalizeSlice(lpOriginalSlice);
			
			if(iStatus == 0){
				if(fColPresent)
					removeEmptyCols(oSNo);				
				else
					removeEmptyRows(oSNo);	
			}

			if(iStatus == 0)
				iStatus = insertSlice(lpParTemp, lpReturnSlice,tCopyDim,atEndFlag,lpLastRow);
					
			if(iStatus == 0){
				iStatus = checkIfAllDimPresented();
			}
			
			if(iStatus != 0)
				return iStatus;
			
			if(iStatus == 0 && tCopyDim)
				removeEmptyCols(0);
						
			
			// re-center the column headers, working from the next-to-last dimension upwards
			int iNoDims = 0;
			EssSSTree2 lpParentTemp;
			// This loop stops at the next-to-last column dimension. With three column dimensions,
			// iNoDims is 1 and centering starts at the second dimension, then moves upward through
			// the parents.
			for(lpParTemp = m_pSSInfo.m_pRoot;
					lpParTemp.m_lpNextDim != null && 
					lpParTemp.m_lpNextDim.m_lpNextDim != null;){
				iNoDims++;
				lpParTemp = lpParTemp.m_lpNextDim;
			}

			lpLastRow = lpParTemp;
			
			for(int iNo = 0;iNo <= iNoDims;iNo++){
				// The top level is centered only when the root has no siblings. Otherwise it is
				// either laid out in sequence or centered, depending on whether the root's sibling
				// belongs to the same dimension.
				if(iNo != iNoDims || (iNo == iNoDims && m_pSSInfo.m_pRoot.m_lpSibling == null)){
					
					EssSSTree2 lpSibTemp;
					while(lpParTemp != null){						
						lpSibTemp = lpParTemp.m_lpSibling;
						centerItemToChildren2(lpParTemp);
						lpParTemp=lpSibTemp;
					}
					
					lpParentTemp = lpLastRow = lpLastRow.m_lpParent;
					lpParTemp = lpParentTemp;
					continue;
						
				}else{
					if(m_pSSInfo.m_pRoot == null || m_pSSInfo.m_pRoot.m_lpSibling == null
							|| m_pSSInfo.m_pRoot.m_lpSibling.getDimNo() != m_pSSInfo.m_pRoot.getDimNo()){
						
						// place the top-level items at the positions following the next dimension
						lpParTemp = m_pSSInfo.m_pRoot;
						lpParentTemp = m_pSSInfo.m_pRoot.m_lpNextDim;
						if(lpParentTemp!= null){						
						 // Each top-level item gets m_lCol 0 and m_lDeltaCol set to its new
						 // absolute position. The first item starts where the next dimension
						 // starts, and the old gaps are kept. For example, next dimension at col 2
						 // plus delta 1 gives 3; old items at absolute 5 and 8 become 3 and 6.
						 int lNextPos = lpParentTemp.m_lCol+lpParentTemp.m_lDeltaCol;
						 for(; lpParTemp.m_lpSibling != null; lpParTemp=lpParTemp.m_lpSibling){
							 // The gap is measured before the current item is rewritten, and the
							 // sibling is still unchanged at that point.
							 int lDelta = lpParTemp.m_lpSibling.m_lCol+lpParTemp.m_lpSibling.m_lDeltaCol -
							 	(lpParTemp.m_lCol+lpParTemp.m_lDeltaCol);
							 	lpParTemp.m_lDeltaCol = lNextPos;
							 	lpParTemp.m_lCol = 0;
							 	lNextPos = lNextPos+lDelta;
						 }
						 lpParTemp.m_lDeltaCol = lNextPos;
						 lpParTemp.m_lCol = 0;
					}
				 }
					else{
						 while(lpParTemp != null){
							 EssSSTree2 lpTemp;
							 lpTemp = lpParTemp.m_lpSibling;
							 centerItemToChildren2(lpParTemp);
							 lpParTemp = lpTemp;
						 }
						 lpParentTemp = lpLastRow = lpLastRow.m_lpParent;
						 lpParTemp = lpParentTemp;
					}
				}
			}
		}
		return iStatus;
	}

	int setImpliedZoomRanges(int[][] aLUnusedDims, EssGDataRange[] pProclist, int lNumRanges) {
		int iStatus = 0;
		EssSSTree2 lpString,lpColSlice;
		
		
		// Row dimensions are scanned before column dimensions, covering every sibling of every
		// dimension. Only member items are flagged. The result is always 0.
		for(lpColSlice = lpString = m_pSSInfo.m_pRowRoot;
				iStatus == 0 && lpColSlice != null;){
			if(lpColSlice.isMember() && 
					(memberInRange(lpColSlice,aLUnusedDims,pProclist,0,lNumRanges,lpColSlice.isMember()) || 
					lpColSlice.m_fImplRange)){
				lpColSlice.m_fImplZoomRange = true;
			}
			lpColSlice = lpColSlice.m_lpSibling;
			if(lpColSlice  == null){
				lpColSlice = lpString = lpString.m_lpNextDim;
			}
		}
		
		for(lpString=lpColSlice = m_pSSInfo.m_pRoot;
			iStatus == 0 && lpColSlice != null;){
			if(lpColSlice.isMember()
					&& (memberInRange(lpColSlice,aLUnusedDims,pProclist,0,lNumRanges,lpColSlice.isMember()) || 
							lpColSlice.m_fImplRange)){
				lpColSlice.m_fImplZoomRange=true;
			}
			lpColSlice = lpColSlice.m_lpSibling;
			if(lpColSlice == null){
				lpColSlice = lpString = lpString.m_lpNextDim;
			}
		}
		
		return iStatus;	
	}

	/**
	 * The size is taken from the last sibling of the last dimension, which is the bottom-right
	 * item. Type 6 uses pSlice itself. A null slice returns 0.
	 */
	int checkIfTooLarge(EssSSTree2 pSlice, int type) throws EssGServerException{
		EssSSTree2 lpTemp = null;
		int lNoRows = 0, lNoCols = 0;
		int errNo = 0;
		
		if(pSlice != null){
			lpTemp = pSlice;
			if(type != 6){
				while(lpTemp.m_lpNextDim != null){
					lpTemp = lpTemp.m_lpNextDim;
				}
				while(lpTemp.m_lpSibling != null){
					lpTemp = lpTemp.m_lpSibling;
				}
			}
			switch(type){
			case 0:
			case 1:
				// For example, an item at col 10 with delta 2 and m_lRealCol 5 gives 17 columns,
				// which is compared to m_lMaxColOut.
				lNoCols = lpTemp.m_lCol+lpTemp.m_lDeltaCol +m_pOutSSInfo.m_lRealCol;
				if(lNoCols > m_pOutSSInfo.m_lMaxColOut){
					errNo =1020012;
					// Only the first error is kept in m_lErrCode. Types 1, 3 and 5 report their
					// error through the return value but do not record it.
					if(type == 0 && m_pOutSSInfo.m_lErrCode == 0){
						m_pOutSSInfo.m_lErrCode = 1020012;
						m_pOutSSInfo.m_lErrArg = lNoCols;
					}		
				}
				break;
			case 2:
			case 3:
			case 6:
				lNoRows = lpTemp.m_lRow + lpTemp.m_lDeltaRow + m_pOutSSInfo.m_lRealRow;
				if(lNoRows > m_pOutSSInfo.m_lMaxRowOut){
					errNo = 1020011;
					if(type != 3 && m_pOutSSInfo.m_lErrCode == 0){
						m_pOutSSInfo.m_lErrCode = 1020011;
						m_pOutSSInfo.m_lErrArg = lNoRows;
					}
				}
				break;
			case 4:
			case 5:
				lNoRows = lpTemp.m_lRow + lpTemp.m_lDeltaRow + m_pOutSSInfo.m_lRealRow;
				if(lNoRows > m_pOutSSInfo.m_lMaxProcRow){
					errNo = 1020051;
					if(type == 4 && m_pOutSSInfo.m_lErrCode == 0){
						m_pOutSSInfo.m_lErrCode = 1020051;
						m_pOutSSInfo.m_lErrArg = lNoRows;
					}
				}
				break;
			// An unknown type records 1020052 if nothing was recorded yet, and then always throws.
			default:
				if(m_pOutSSInfo.m_lErrCode==0)
					m_pOutSSInfo.m_lErrCode=1020052;
				throw new EssGServerException(new EssMessage(1020052,4,null,null));
			}
		}

		return errNo;
		
	}

    /**
     * Collapses each row member that falls in the given ranges: its sibling members in the same
     * branch are removed with their subtrees, later rows move up, and the member's info becomes
     * its parent's when its generation is above 1.
     */
    private int zoomOutOnRows(int usLevels,
                              int etmFlags,
                              int o2pRanges[][],
                              EssGDataRange ppRange[],
                              int usRangeCount,
                              ssZoomOpFuncVars local)
                              throws EssGServerException
    {
        boolean fChanged = false;
        int lRC = 0;
        boolean fFound = false;
        int lIndex = 0;
        int lDistance = 0;
        int lPadding = 0;
        boolean fContinue = false;
        EssSSTree2 ptrSSNode = m_pSSInfo.m_pRowRoot;
        EssSSTree2 lpLevelRoot = m_pSSInfo.m_pRowRoot;
        EssSSTree2 lpSibling = ptrSSNode;
        EssSSTree2 lpFirst = ptrSSNode;
        EssSSTree2 lpCurrMbrs = ptrSSNode;
        EssSSTree2 pCSib = ptrSSNode;
        EssSSTree2 pTmp = ptrSSNode;
        EssSSTree2 pTop = ptrSSNode;
        EssSSTree2 pBottom = ptrSSNode;
        EssSSTree2 lpCmbs = ptrSSNode;
        EssSSTree2 lpCmbsLast = ptrSSNode;
        EssSSTree2 lpCmbsNext = ptrSSNode;
        EssSSTree2 lpTmp = ptrSSNode;
        int i;
        int usGener = 0;
        try
        {
            // Walks one sibling chain at a time, then moves to the first child of the current
            // level root. The walk ends when a chain runs out and the level root is null or has no
            // child.
            do
            {
                if(lpSibling == null)
                    break;
                fFound = false;
                if(memberInRange(lpSibling, o2pRanges, ppRange, 0, usRangeCount, lpSibling.isMember()))
                    fFound = true;
                // A top-level row node matches only if it also matches ppRange when tested without
                // o2pRanges.
                if(lpSibling.m_lpParent == null && fFound)
                {
                    fFound = false;
                    if(memberInRange(lpSibling, null, ppRange, 0, usRangeCount, lpSibling.isMember()))
                        fFound = true;
                }
                if(fFound)
                {
                    lpCurrMbrs = lpFirst = lpSibling;
                    usGener = lpSibling.getGener();
                    // Walk back to the first sibling of the same branch at this generation or deeper
                    for(; lpFirst.m_lpPrevSib != null && lpFirst.m_lpPrevSib.isMember() && sameAncestor(lpFirst.m_lpPrevSib, lpSibling.m_lpParent, false) && lpFirst.m_lpPrevSib.getGener() >= usGener && m_ssetree.sameBranch(lpFirst.m_lpPrevSib, lpSibling); lpFirst = lpFirst.m_lpPrevSib)
                        ;
                    if((etmFlags & 0x8000) > 0)
                    {
                        // Finds the last node of the block. This can go past the generation limit
                        // to take in a sibling whose info equals the parent of the current member.
                        for(pTmp = lpFirst; pTmp.m_lpSibling != null && pTmp.m_lpSibling.isMember() && sameAncestor(pTmp.m_lpSibling, lpSibling.m_lpParent, false) && (pTmp.m_lpSibling.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_lpSibling.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp.m_lpSibling, lpSibling); pTmp = pTmp.m_lpSibling)
                            ;
                        pTop = (lpCmbs = topLeftDescendant(lpFirst));
                        pBottom = bottomRightDescendant(pTmp, topLeftDescendant(pTmp));
                        lpCmbsLast = (lpCmbsNext = pBottom.m_lpSibling);
                        int lTStart = pTop.m_lRow + pTop.m_lDeltaRow;
                        int lTEnd = pBottom.m_lRow + pBottom.m_lDeltaRow;
                        // When pTmp has descendants, the block ends one row before the next
                        // member, or at m_lAsIsMaxRow - 1 when no member follows.
                        if(pTmp != pBottom)
                            if(lpCmbsNext != null && lpCmbsNext.isMember() && lpCmbsNext.m_lRow - pBottom.m_lRow >= 1)
                                lTEnd = (lpCmbsNext.m_lRow + lpCmbsNext.m_lDeltaRow) - 1;
                            else
                                lTEnd = (m_pInSSInfo.m_lAsIsMaxRow - 1) + 0;
                        lpCmbs = topLeftDescendant(lpCurrMbrs);
                        lpCmbsLast = bottomRightDescendant(lpCurrMbrs, lpCmbs);
                        int lHeight = (lpCmbsLast.m_lRow - lpCmbs.m_lRow) + 1;
                        // When the member has descendants, its height runs up to the next member's
                        // row, so blank rows in between are counted.
                        if(lpCurrMbrs != lpCmbs)
                            if(lpCmbsLast.m_lpSibling != null && lpCmbsLast.m_lpSibling.isMember() && lpCmbsLast.m_lpSibling.m_lRow - lpCmbsLast.m_lRow >= 1)
                                lHeight = lpCmbsLast.m_lpSibling.m_lRow - lpCmbs.m_lRow;
                            else
                                lHeight = m_pInSSInfo.m_lAsIsMaxRow - lpCmbs.m_lRow;
                        int lTempIndex = 0;
                        // The body runs once, since i always ends past lTEnd. m_lpfMaxRow drops by
                        // the block rows outside the current member. Example: a block of rows
                        // 5..14 and a member at rows 7..9 (height 3) give 2 leading rows plus 14 +
                        // 1 - 10 = 5 trailing rows, so 7 rows come off.
                        for(i = lTStart; i <= lTEnd; i++)
                        {
                            lPadding = 0;
                            if(lTStart != lpCmbs.m_lRow + lpCmbs.m_lDeltaRow && i == lTStart)
                            {
                                lPadding = (lpCmbs.m_lRow + lpCmbs.m_lDeltaRow) - lTStart;
                                lTempIndex = i;
                                m_pSSInfo.m_lpfMaxRow += -lPadding;
                                if(lPadding > 0)
                                    fChanged = true;
                                i += lPadding;
                            }
                            i += lHeight;
                            if(i <= lTEnd)
                            {
                                lPadding = (lTEnd + 1) - i;
                                lTempIndex = i;
                                m_pSSInfo.m_lpfMaxRow += -lPadding;
                                lIndex++;
                                if(lPadding > 0)
                                    fChanged = true;
                                i += lPadding;
                            }
                        }

                    }
                    pTmp = lpFirst;
                    fContinue = true;
                    // Removes siblings in the member's branch whose generation is at least
                    // usGener, or whose info is its parent. It stops after removing the parent
                    // node, or at a shallower member that is not the parent.
                    while(pTmp != null && pTmp.isMember() && sameAncestor(pTmp, lpSibling.m_lpParent, false) && (pTmp.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp, lpSibling) && fContinue)
                    {
                        // The matched member itself stays; below, its info is replaced instead.
                        if(pTmp == lpSibling)
                        {
                            pTmp = pTmp.m_lpSibling;
                            continue;
                        }
                        EssSSOtlMemberInfo ssmParent = m_ssetree.getParent(lpCurrMbrs.m_info);
                        // A shallower member other than the parent ends the walk without being
                        // removed.
                        if(pTmp.isMember() && usGener > pTmp.getGener() && !EssSSTree2.compareMemInfos(pTmp.m_info, ssmParent))
                        {
                            pTmp = pTmp.m_lpSibling;
                            fContinue = false;
                            continue;
                        }
                        fContinue = !EssSSTree2.compareMemInfos(pTmp.m_info, ssmParent);
                        // The successor is captured before the node is detached and destroyed, so
                        // the walk can continue from it.
                        EssSSTree2 ptrHold = pTmp.m_lpSibling;
                        // Head pointers move to the successor so that neither the parent nor the
                        // row root is left pointing at a destroyed node.
                        if(pTmp.m_lpParent != null && pTmp.m_lpParent.m_lpNextDim == pTmp)
                            pTmp.m_lpParent.m_lpNextDim = pTmp.m_lpSibling;
                        if(pTmp.m_lpParent == null && m_pSSInfo.m_pRowRoot == pTmp)
                            m_pSSInfo.m_pRowRoot = pTmp.m_lpSibling;
                        // Goes down to the innermost dimension, then counts the leaf nodes under
                        // pTmp. The count is negative: three leaves give lDistance = -3.
                        for(pCSib = pTmp; pCSib.m_lpNextDim != null; pCSib = pCSib.m_lpNextDim)
                            ;
                        for(lDistance = 0; pCSib != null && pCSib.isMember() && sameAncestor(pCSib, pTmp, false); lDistance--)
                        {
                            lpTmp = pCSib;
                            pCSib = pCSib.m_lpSibling;
                        }

                        if((etmFlags & 0x8000) > 0)
                        {
                            pTop = topLeftDescendant(pTmp);
                            pBottom = bottomRightDescendant(pTmp, pTop);
                            // Span in rows, plus the blank rows before the next member when pTmp
                            // has descendants. Example: pTop at row 10, pBottom at 12 and the next
                            // member at 15 give 3 + 2 = 5.
                            lDistance = (pBottom.m_lRow - pTop.m_lRow) + 1;
                            if(pTmp != pTop)
                                if(pBottom.m_lpSibling != null && pBottom.m_lpSibling.isMember() && pBottom.m_lpSibling.m_lRow - pBottom.m_lRow >= 1)
                                    lDistance += (pBottom.m_lpSibling.m_lRow - pBottom.m_lRow) - 1;
                                else
                                    lDistance += (m_pInSSInfo.m_lAsIsMaxRow - pBottom.m_lRow) - 1;
                        }
                        // Keeps the level root off the destroyed node, so the step to the next
                        // dimension still has a live start.
                        if(pTmp == lpLevelRoot)
                            lpLevelRoot = pTmp.m_lpSibling;
                        // lDistance is positive in the span case and negative in the leaf-count
                        // case. Either way, later rows shift up.
                        if((etmFlags & 0x8000) > 0)
                            changeRowInfo(pTmp, pTmp.m_lRow + pTmp.m_lDeltaRow, -lDistance, false, false);
                        else
                            changeRowInfo(pTmp, pTmp.m_lRow + pTmp.m_lDeltaRow, lDistance, false, false);
                        destroySubTree(pTmp);
                        pTmp = ptrHold;
                    }
                    // A generation-1 member keeps its own info.
                    if(lpCurrMbrs.getGener() > 1)
                        lpCurrMbrs.m_info = m_ssetree.getParent(lpCurrMbrs.m_info);
                }
                lpSibling = lpSibling.m_lpSibling;
                if(lpSibling != null)
                    continue;
                // End of this level: continue with the next dimension
                if(lpLevelRoot != null)
                {
                    lpSibling = lpLevelRoot.m_lpNextDim;
                    lpLevelRoot = lpSibling;
                    lpCurrMbrs = lpSibling;
                }
            } while(true);
        }
        catch(EssOtlServerException e)
        {
            // Outline errors are rethrown as grid errors with the same code, level and message.
            throw new EssGServerException(e.code, e.level, e.getErrorMessage());
        }
        // Set only when the walk ends normally.
        local.m_fChangeDueToZoomOutRows = fChanged;
        return lRC;
    }

    /**
     * Column version of the zoom-out pass. It also shifts row items by the same distance as the
     * columns, so both stay in line.
     */
    int zoomOutOnCols(int usLevels,
                      int etmFlags,
                      int o2pRanges[][],
                      EssGDataRange ppRange[],
                      int usRangeCount,
                      ssZoomOpFuncVars local)
                      throws EssGServerException
    {
        boolean fChanged = false;
        int lRC = 0;
        String sServiceName = "zoomOutOnCols";
        int lIndex = 0;
        int lDistance = 0;
        int lPadding = 0;
        boolean fContinue = false;
        EssSSTree2 ptrSSNode = m_pSSInfo.m_pRoot;
        EssSSTree2 lpLevelRoot = m_pSSInfo.m_pRoot;
        EssSSTree2 lpSibling = ptrSSNode;
        EssSSTree2 lpFirst = ptrSSNode;
        EssSSTree2 lpCurrMbrs = ptrSSNode;
        EssSSTree2 pCSib = ptrSSNode;
        EssSSTree2 pTmp = ptrSSNode;
        EssSSTree2 pTop = ptrSSNode;
        EssSSTree2 pBottom = ptrSSNode;
        EssSSTree2 lpCmbs = ptrSSNode;
        EssSSTree2 lpCmbsLast = ptrSSNode;
        EssSSTree2 lpCmbsNext = ptrSSNode;
        int i;
        int usGener = 0;
        try
        {
            do
            {
                if(lpSibling == null)
                    break;
                if(memberInRange(lpSibling, o2pRanges, ppRange, 0, usRangeCount, lpSibling.isMember()))
                {
                    // A member on the title row is collapsed in place: its info becomes its
                    // parent's and no siblings are removed.
                    if(lpSibling.m_lRow == m_pSSInfo.m_lTitleRow)
                    {
                        if(lpSibling.getGener() > 1)
                            lpSibling.m_info = m_ssetree.getParent(lpSibling.m_info);
                    } else
                    {
                        lpCurrMbrs = lpFirst = lpSibling;
                        usGener = lpSibling.getGener();
                        // Walk back to the first sibling of the same branch at this generation or deeper
                        for(; lpFirst.m_lpPrevSib != null && lpFirst.m_lpPrevSib.isMember() && sameAncestor(lpFirst.m_lpPrevSib, lpSibling.m_lpParent, false) && lpFirst.m_lpPrevSib.getGener() >= usGener && m_ssetree.sameBranch(lpFirst.m_lpPrevSib, lpSibling); lpFirst = lpFirst.m_lpPrevSib)
                            ;
                        if((etmFlags & 0x8000) > 0)
                        {
                            for(pTmp = lpFirst; pTmp.m_lpSibling != null && pTmp.m_lpSibling.isMember() && sameAncestor(pTmp.m_lpSibling, lpSibling.m_lpParent, false) && (pTmp.m_lpSibling.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_lpSibling.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp.m_lpSibling, lpSibling); pTmp = pTmp.m_lpSibling)
                                ;
                            pTop = (lpCmbs = topLeftDescendant(lpFirst));
                            pBottom = bottomRightDescendant(pTmp, topLeftDescendant(pTmp));
                            lpCmbsLast = (lpCmbsNext = pBottom.m_lpSibling);
                            // Columns carry no delta here; positions come from m_lCol alone.
                            int lTStart = pTop.m_lCol;
                            int lTEnd = pBottom.m_lCol;
                            if(pTmp != pBottom)
                                if(lpCmbsNext != null && lpCmbsNext.isMember() && lpCmbsNext.m_lCol - pBottom.m_lCol >= 1)
                                    lTEnd = lpCmbsNext.m_lCol - 1;
                                else
                                    lTEnd = (m_pInSSInfo.m_lAsIsMaxCol - 1) + 0;
                            lpCmbs = topLeftDescendant(lpCurrMbrs);
                            lpCmbsLast = bottomRightDescendant(lpCurrMbrs, lpCmbs);
                            int lWidth = (lpCmbsLast.m_lCol - lpCmbs.m_lCol) + 1;
                            if(lpCurrMbrs != lpCmbs)
                                if(lpCmbsLast.m_lpSibling != null && lpCmbsLast.m_lpSibling.isMember() && lpCmbsLast.m_lpSibling.m_lCol - lpCmbsLast.m_lCol >= 1)
                                    lWidth = lpCmbsLast.m_lpSibling.m_lCol - lpCmbs.m_lCol;
                                else
                                    lWidth = m_pInSSInfo.m_lAsIsMaxCol - lpCmbs.m_lCol;
                            int lTempIndex = 0;
                            // As in the row pass, the body runs once. Here it only records whether
                            // padding exists.
                            for(i = lTStart; i <= lTEnd; i++)
                            {
                                lPadding = 0;
                                if(lTStart != lpCmbs.m_lCol && i == lTStart)
                                {
                                    lPadding = lpCmbs.m_lCol - lTStart;
                                    lTempIndex = i;
                                    lIndex++;
                                    if(lPadding > 0)
                                        fChanged = true;
                                    i += lPadding;
                                }
                                i += lWidth;
                                if(i <= lTEnd)
                                {
                                    lTempIndex = i - lPadding;
                                    lPadding = (lTEnd + 1) - i;
                                    lIndex++;
                                    if(lPadding > 0)
                                        fChanged = true;
                                    i += lPadding;
                                }
                            }

                        }
                        pTmp = lpFirst;
                        fContinue = true;
                        while(pTmp != null && pTmp.isMember() && sameAncestor(pTmp, lpSibling.m_lpParent, false) && (pTmp.getGener() >= usGener || EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info))) && m_ssetree.sameBranch(pTmp, lpSibling) && fContinue)
                        {
                            if(pTmp == lpSibling)
                            {
                                pTmp = pTmp.m_lpSibling;
                                continue;
                            }
                            if(pTmp.isMember() && usGener > pTmp.getGener() && !EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info)))
                            {
                                pTmp = pTmp.m_lpSibling;
                                fContinue = false;
                                continue;
                            }
                            fContinue = !EssSSTree2.compareMemInfos(pTmp.m_info, m_ssetree.getParent(lpCurrMbrs.m_info));
                            EssSSTree2 ptrHold = pTmp.m_lpSibling;
                            // Unlinks the node from both directions of the sibling list before its
                            // subtree is destroyed.
                            if(pTmp.m_lpPrevSib != null)
                                pTmp.m_lpPrevSib.m_lpSibling = pTmp.m_lpSibling;
                            if(pTmp.m_lpSibling != null)
                                pTmp.m_lpSibling.m_lpPrevSib = pTmp.m_lpPrevSib;
                            // false when the removed node was the first child of its parent
                            boolean fCurrHead = true;
                            if(pTmp.m_lpParent != null && pTmp.m_lpParent.m_lpNextDim == pTmp)
                            {
                                pTmp.m_lpParent.m_lpNextDim = pTmp.m_lpSibling;
                                fCurrHead = false;
                            }
                            if(pTmp.m_lpParent == null && m_pSSInfo.m_pRoot == pTmp)
                                m_pSSInfo.m_pRoot = pTmp.m_lpSibling;
                            for(pCSib = pTmp; pCSib.m_lpNextDim != null; pCSib = pCSib.m_lpNextDim);
                            for(lDistance = 0; pCSib != null && pCSib.isMember() && sameAncestor(pCSib, pTmp, false); lDistance--)
                            {
                                pCSib = pCSib.m_lpSibling;
                            }

                            if((etmFlags & 0x8000) > 0)
                            {
                                pTop = topLeftDescendant(pTmp);
                                pBottom = bottomRightDescendant(pTmp, pTop);
                                lDistance = (pBottom.m_lCol - pTop.m_lCol) + 1;
                                if(pTmp != pTop)
                                    if(pBottom.m_lpSibling != null && pBottom.m_lpSibling.isMember() && pBottom.m_lpSibling.m_lCol - pBottom.m_lCol > 1)
                                        lDistance += (pBottom.m_lpSibling.m_lCol - pBottom.m_lCol) - 1;
                                    else
                                        lDistance += (m_pInSSInfo.m_lAsIsMaxCol - pBottom.m_lCol) - 1;
                            }
                            if((etmFlags & 0x8000) > 0)
                            {
                                // fCurrHead tells changeColInfo whether the removed node was the
                                // first child of its parent.
                                changeColInfo(pTmp, pTmp.m_lCol + pTmp.m_lDeltaCol, -lDistance, m_pSSInfo.m_lTitleRow, fCurrHead, false);
                                // Row items are shifted by the same signed distance as the
                                // columns.
                                shiftRowItems2(pTmp, -lDistance, m_pSSInfo.m_pRowRoot);
                            } else
                            {
                                changeColInfo(pTmp, pTmp.m_lCol + pTmp.m_lDeltaCol, lDistance, m_pSSInfo.m_lTitleRow, fCurrHead, false);
                                shiftRowItems2(pTmp, lDistance, m_pSSInfo.m_pRowRoot);
                            }
                            if(pTmp == lpLevelRoot)
                                lpLevelRoot = pTmp.m_lpSibling;
                            destroySubTree(pTmp);
                            pTmp = ptrHold;
                        }

                        if(lpCurrMbrs.getGener() > 1)
                            lpCurrMbrs.m_info = m_ssetree.getParent(lpCurrMbrs.m_info);
                    }
                }
                lpSibling = lpSibling.m_lpSibling;
                if(lpSibling != null)
                    continue;
                // End of this level: continue with the next dimension
                if(lpLevelRoot != null)
                {
                    lpSibling = lpLevelRoot.m_lpNextDim;
                    lpLevelRoot = lpSibling;
                    lpCurrMbrs = lpSibling;
                }
            } while(true);
            // Realign the top-level column members with the start of the next dimension
            if(m_pSSInfo.m_pRoot != null && (m_pSSInfo.m_pRoot.m_lpSibling == null || m_pSSInfo.m_pRoot.getDimNo() != m_pSSInfo.m_pRoot.m_lpSibling.getDimNo()) && m_pSSInfo.m_pRoot.m_lpNextDim != null && m_pSSInfo.m_pRoot.m_lpNextDim.m_lpSibling == null && m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol > m_pSSInfo.m_pRoot.m_lpNextDim.m_lCol + m_pSSInfo.m_pRoot.m_lpNextDim.m_lDeltaCol)
            {
                // Moves every top-level sibling by the same offset, so that the root lands on the
                // next dimension's column. Example: a root at 8, the next dimension at 3 and a
                // sibling at 10 give 3 + 10 - 8 = 5. The deltas are cleared because the offset is
                // now in m_lCol.
                int lOld = m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol;
                for(EssSSTree2 pTmpSib = m_pSSInfo.m_pRoot; pTmpSib != null; pTmpSib = pTmpSib.m_lpSibling)
                {
                    pTmpSib.m_lCol = m_pSSInfo.m_pRoot.m_lpNextDim.m_lCol + m_pSSInfo.m_pRoot.m_lpNextDim.m_lDeltaCol + (pTmpSib.m_lCol + pTmpSib.m_lDeltaCol) - lOld;
                    pTmpSib.m_lDeltaCol = 0;
                }
            }
            local.m_fChangeDueToZoomOutCols = fChanged;
        }
        catch(EssOtlServerException e)
        {
            throw new EssGServerException(e.code, e.level, e.getErrorMessage());
        }
        return lRC;
    }

    int performZoomOut(int usLevels,
                       int etmFlags,
                       int o2pRanges[][],
                       EssGDataRange ppRange[],
                       int usRangeCount)
                       throws EssGServerException
    {
        int lRC = 0;
        ssZoomOpFuncVars local = new ssZoomOpFuncVars();
        String sServiceName = "performZoomOut";
        // Columns are processed before rows. The row pass runs only when the column pass returned
        // 0.
        lRC = zoomOutOnCols(usLevels, etmFlags, o2pRanges, ppRange, usRangeCount, local);
        boolean localtmp = local.m_fChangeDueToZoomOutCols;
        if(lRC == 0)
            lRC = zoomOutOnRows(usLevels, etmFlags, o2pRanges, ppRange, usRangeCount, local);
        localtmp = local.m_fChangeDueToZoomOutRows;
        return 0;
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
			(memberInRange(lpTravel, lplpRangeIdx, lppRanges, 0, uiRangeCount, lpTravel.isMember()) ||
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

			iNewSubTreeHeight =
				duplicateRowSubTreeForZoom(lpCopy, lpTravel, lpTravel,
				    true, iVertAddBy, usOpts);

			changeRowInfo(lpTravel, lpTravel.m_lRow + lpTravel.m_lDeltaRow, iNewSubTreeHeight, true, false);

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

			    lpCopy.m_lRow = lpTravel.m_lRow + lpTravel.m_lDeltaRow + (iNumOfParents - iChild - 1);

			    lpCopy = lpCopy.m_lpPrevSib;
			}
		    } else
			for (int iChild = 0; iChild < iNumOfParents; iChild++) {

			    // Offsets are spaced one subtree height apart. With height 3, two copies get
			    // offsets 3 and 0 from iSubRoot.
			    lpCopy.m_lRow = (iNumOfParents - iChild - 1) * iNewSubTreeHeight;

			    lpCopy = lpCopy.m_lpPrevSib;
			}

		    if (lpTravel.m_lpNextDim == null) {


			changeRowInfo(lpTravel, lpTravel.m_lRow + lpTravel.m_lDeltaRow,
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

			changeRowInfo(lpTravel, lpTravel.m_lRow + lpTravel.m_lDeltaRow, -1 * iNewSubTreeHeight,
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
	int iNewDim,  iSubtreeWidth = 1, iNumOfParents = 0;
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
			(memberInRange(lpSibling, lplpRangeIdx, lppRanges, 0, uiRangeCount, lpSibling.isMember()) || lpSibling.m_fImplZoomRange)) {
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

			    iNewWidth = duplicateColSubTreeForZoom(lpCopy, lpTmp, lpTmp, true,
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
				lpCopy.m_lDeltaCol = lpTravel.m_lCol + lpTravel.m_lDeltaCol + (iNumOfChildren - iNewDim - 1);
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
						pTop = m_diminfoary[pMem1.getDimNumber() - 1];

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
						pTop = m_diminfoary[pMem1.getDimNumber() - 1];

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
		int usAttrDimNo = m_attrdimmap[(usDimNo) - 1].getDimNumber();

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
		pattrMinfo = m_attrdimmap[info.getDimNumber() - 1];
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

  int
  performAttributeZoom(
    int[][] rangeIndexes,
    EssGDataRange[] ranges,
    int rowLimit,
    EssSSTree2 fixThisNode,
    EssSSTree2[] baseMembers,
    int flags)
    throws EssGServerException
  {
    final int noBaseMems = 0;
    int result = 0;
    int baseMemLen = noBaseMems;
    EssSSOtlMemberInfo detailDimMbrInfo = null;
    EssSSTree2 attribToMemberTree = null;
    EssSSTree2 nextZOrder = null;
    EssSSTree2 fixParent;
    EssSSTree2 childTree = null;
    int localAttrDimNo = 0;
    int numAttrZooms = 0, nN = 1;
    int indentLevel = 0; int nOffSet = 0;
    int nInsertDelta = 1; int lastChildRow = 0; int deltaRow = 1;
    int nAttrDimNo = 0;
    int dimNo = 0, attrDimNo = 0;
    int nAlignColDelta = 0;
    int nAlignRowDelta = 0;
    int startingRow = 0, storeCurRow = 0, startingCol = 0, storeCurCoL= 0, nRowAlignment = 0, bothAlias = 0,
        nColAlignment = 0;
    int topMostRow = 0;
    int nDeltaRow = 0;
    int actionflagIndex = 0;
    String logEnter = "performAttributeZoom";
    EssSSOtlMemberInfo[] members = null;
    int memLen = 0;
    boolean memberShiftNeeded = true;

    // Walks the row dimension chain from the row root to the level whose dimension matches
    // fixThisNode. fixParent ends null if no level matches, and then neither loop below runs.
    for (fixParent = m_pSSInfo.m_pRowRoot; fixParent != null && fixParent.getDimNo() != fixThisNode.getDimNo(); fixParent =
      fixParent.m_lpNextDim);

    dimNo = fixThisNode.getDimNo();
    // m_attrdimmap is indexed by dimension number minus one, and the dimension number it yields is
    // one-based as well.
    attrDimNo = m_attrdimmap[dimNo - 1].getDimNumber();

    // This branch runs when the attribute dimension is not yet on the sheet: a column for it is
    // inserted after every member at this level. Otherwise the loop further down adds rows before
    // base members instead.
    if (m_pInSSInfo.m_pfMissingDims[attrDimNo - 1])
    {
      // Only the first m_ndim - m_nrealdim entries are searched. A match is expected, because
      // detailDimMbrInfo is dereferenced without a check below.
      for (int i = 0; i < m_ndim - m_nrealdim; i++)
      {
        if (m_diminfoary[i].getDimNumber() == attrDimNo)
        {
          detailDimMbrInfo = m_diminfoary[i];
          break;
        }
      }
      while (fixParent != null)
      {
        indentLevel = 0; int navigateFromAttributedMem = 0;
        // Only level-0 members that lie in a requested range, or are flagged as implicitly in
        // range, are expanded. Every other member still gets one node in the new column from the
        // else branch.
        if (fixParent.isMember() && fixParent.getLevel() == 0 && (memberInRange(
            fixParent,
            rangeIndexes,
            ranges,
            navigateFromAttributedMem,
            rowLimit,
            fixParent.isMember())
            || fixParent.m_fImplRange || fixParent.m_fImplZoomRange))
        {
          fixParent.m_fZoomed = true;
          // The column and row shift runs once per call, on the first member visited in either
          // branch. Every inserted node goes into that same new column, so one shift is enough.
          if (memberShiftNeeded)
          {
            changeAttribColInfo(
              fixParent,
              fixParent.m_lCol + fixParent.m_lDeltaCol,
              1,
              m_pSSInfo.m_lTitleRow);
            shiftRowItems(fixParent, 1, m_pSSInfo.m_pRoot);
            memberShiftNeeded = false;
          }
          if ((flags & 0x8000) > 0)
          {
            if (m_pInSSInfo.m_fInputBothNameAlias && (m_pInSSInfo.m_wFormat & 0x1000) > 0)
            {
              nOffSet = 2;
            }
            else if (!m_pInSSInfo.m_fInputBothNameAlias && (m_pInSSInfo.m_wFormat & 0x1000) >
              0)
            {
              nOffSet = 2 + m_pInSSInfo.m_lNumInputRowDim;
            }
            else if (m_pInSSInfo.m_fInputBothNameAlias && (m_pInSSInfo.m_wFormat & 0x1000) <=
              0)
            {
              nOffSet = 1 - m_pInSSInfo.m_lNumInputRowDim;
            }
            else
            {
              nOffSet = 1;
            }
          }
          if (baseMembers != null)
          {
            baseMemLen = baseMembers.length;
          }
          EssSSOtlMemberInfo[] members1 = adGetMappedAttrList(fixParent, baseMemLen);
          if (members1 != null)
          {
            numAttrZooms = members1.length;
          }
          // The last mapped member becomes the node directly under fixParent, and entries 0 to n-2
          // are inserted ahead of it in the loop below. With no mapped members, the dimension's
          // own info is used.
          if (numAttrZooms > 0)
          {
            attribToMemberTree = new EssSSTree2(
              null,
              members1[numAttrZooms - 1],
              0,
              0);
          }
          else
          {
            attribToMemberTree = new EssSSTree2(
              null,
              detailDimMbrInfo,
              0,
              0);
          }
          // The new node sits one column right of fixParent on the same row and takes over
          // fixParent's children. fixParent.m_lpNextDim must be copied before the children are
          // reparented and before it is overwritten.
          attribToMemberTree.m_lCol = fixParent.m_lCol + fixParent.m_lDeltaCol + 1;
          attribToMemberTree.m_fZoomed = false;
          attribToMemberTree.m_lpParent = fixParent;
          attribToMemberTree.m_lpNextDim = fixParent.m_lpNextDim;
          attribToMemberTree.m_fGenerated = true;
          attribToMemberTree.m_lRow = fixParent.m_lRow + fixParent.m_lDeltaRow;
          attribToMemberTree.m_fZoomed = false;
          // Only the leading run of children still pointing at fixParent is reparented.
          for (EssSSTree2 memtree = fixParent.m_lpNextDim; memtree != null && memtree.m_lpParent == fixParent; memtree =
            memtree.m_lpSibling)
          {
            memtree.m_lpParent = attribToMemberTree;
          }
          fixParent.m_lpNextDim = attribToMemberTree;
          // childTree links the nodes inserted for successive members into one sibling chain, in
          // visiting order.
          attribToMemberTree.m_lpPrevSib = childTree;
          if (childTree != null)
          {
            childTree.m_lpSibling = attribToMemberTree;
          }
          childTree = attribToMemberTree;
          EssSSTree2 zoomRoot = attribToMemberTree;
          localAttrDimNo = detailDimMbrInfo.getDimNumber();
          // The attribute dimension is registered only the first time: its member number is
          // recorded, and it is marked as no longer missing and as output.
          if (m_pSSInfo.m_cmi[localAttrDimNo - 1] == 0)
          {
            m_pSSInfo.m_cmi[localAttrDimNo - 1] = (int)detailDimMbrInfo.getMemNumber();
            m_pInSSInfo.m_pfMissingDims[localAttrDimNo - 1] = false;
            m_pInSSInfo.m_pfOutputDims[localAttrDimNo - 1] = true;
          }
          // Measures the row span of zoomRoot's subtree, from its top-left descendant to its
          // bottom-right one. If zoomRoot has descendants, the span ends one row before the next
          // member sibling, or else at the last as-is row. For example, a first row of 5, a last
          // descendant at row 7 and a next sibling at row 10 give storeCurRow 9, nAlignRowDelta 5
          // and nAlignColDelta 2. Both stay 0 when bit 0x8000 of flags is clear.
          if ((flags & 0x8000) > 0)
          {
            EssSSTree2 topLeftTree = topLeftDescendant(zoomRoot);
            EssSSTree2 prevTree = bottomRightDescendant(zoomRoot, topLeftTree);
            EssSSTree2 nextTree = prevTree.m_lpSibling;
            startingRow = topLeftTree.m_lRow + topLeftTree.m_lDeltaRow;
            storeCurRow = prevTree.m_lRow + prevTree.m_lDeltaRow;
            int prevlRow = storeCurRow;
            if (zoomRoot != topLeftTree)
            {
              if (nextTree != null && nextTree.isMember() && (nextTree.m_lRow
                + nextTree.m_lDeltaRow) - (prevTree.m_lRow + prevTree.m_lDeltaRow) >= 1)
              {
                storeCurRow = nextTree.m_lRow + nextTree.m_lDeltaRow - 1;
              }
              else
              {
                storeCurRow = m_pInSSInfo.m_lAsIsMaxRow - 1 + prevTree.m_lDeltaRow;
              }
            }
            nAlignRowDelta = storeCurRow - startingRow + 1;
            nAlignColDelta = storeCurRow - prevlRow;
            lastChildRow = zoomRoot.m_lRow + zoomRoot.m_lDeltaRow;
          }
          // Each remaining mapped member is linked in front of zoomRoot at zoomRoot's position. If
          // zoomRoot has inner dimensions, they are copied under the new node, and later rows move
          // down by the copy's height, deltaRow.
          for (int i = 0; i < numAttrZooms - 1; i++)
          {
            attribToMemberTree = new EssSSTree2(
              null,
              members1[i],
              0,
              0);
            indentLevel++;
            attribToMemberTree.setIsMember(true);
            attribToMemberTree.m_lpSibling = zoomRoot;
            attribToMemberTree.m_lpPrevSib = zoomRoot.m_lpPrevSib;
            attribToMemberTree.m_lCol = zoomRoot.m_lCol + zoomRoot.m_lDeltaCol;
            attribToMemberTree.m_lRow = zoomRoot.m_lRow + zoomRoot.m_lDeltaRow;
            attribToMemberTree.m_fZoomed = false;
            attribToMemberTree.m_fGenerated = true;
            attribToMemberTree.m_lpParent = zoomRoot.m_lpParent;
            if (zoomRoot.m_lpPrevSib != null)
            {
              zoomRoot.m_lpPrevSib.m_lpSibling = attribToMemberTree;
            }
            // nextZOrder remembers the first node inserted ahead of the parent's first child.
            // After the loop, the parent's m_lpNextDim is repointed to it so the child list starts
            // at the new head.
            if (nextZOrder == null && zoomRoot.m_lpParent != null && zoomRoot.m_lpParent.m_lpNextDim == zoomRoot)
            {
              nextZOrder = attribToMemberTree;
            }
            zoomRoot.m_lpPrevSib = attribToMemberTree;
            if (zoomRoot.m_lpNextDim != null)
            {
              int oldRow = 0;
              oldRow = deltaRow;
              deltaRow = duplicateRowSubTreeForZoom(
                attribToMemberTree,
                zoomRoot,
                zoomRoot,
                true,
                nAlignColDelta,
                flags);
              nDeltaRow = changeRowInfo(
                zoomRoot,
                zoomRoot.m_lRow + zoomRoot.m_lDeltaRow,
                deltaRow,
                true,
                false);
            }
            else
            {
              attribToMemberTree.m_lpNextDim = null;
            }
          }
          // Rows are assigned walking backwards through m_lpPrevSib from the last inserted node.
          // With zoomRoot at row 10, no inner dimensions and indentLevel 2, the nodes land on rows
          // 10 and 11, and zoomRoot then moves to 12. With inner dimensions, each copy takes
          // deltaRow rows counted from fixParent's row.
          if (indentLevel > 0)
          {
            if (nextZOrder != null)
            {
              if (nextZOrder.m_lpParent != null)
              {
                nextZOrder.m_lpParent.m_lpNextDim = nextZOrder;
              }
              nextZOrder = null;
            }
            if (zoomRoot.m_lpNextDim == null)
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = zoomRoot.m_lRow + zoomRoot.m_lDeltaRow + (indentLevel - i - 1);
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            else
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = fixParent.m_lRow + fixParent.m_lDeltaRow + (indentLevel - i - 1) * deltaRow;
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            // Without inner dimensions, the rows after zoomRoot shift down by indentLevel, and
            // zoomRoot itself moves below the inserted nodes.
            if (zoomRoot.m_lpNextDim == null)
            {
              changeRowInfo(
                zoomRoot,
                zoomRoot.m_lRow + zoomRoot.m_lDeltaRow,
                indentLevel,
                false,
                false);
              zoomRoot.m_lDeltaRow += indentLevel;
            }
          }
        }
        else
        {
          // An unexpanded member still gets a single node holding the dimension info, so every
          // member at this level gains an entry in the new column.
          if (memberShiftNeeded)
          {
            changeAttribColInfo(
              fixParent,
              fixParent.m_lCol + fixParent.m_lDeltaCol,
              1,
              m_pSSInfo.m_lTitleRow);
            shiftRowItems(fixParent, 1, m_pSSInfo.m_pRoot);
            memberShiftNeeded = false;
          }
          attribToMemberTree = new EssSSTree2(
            null,
            detailDimMbrInfo,
            0,
            0);
          attribToMemberTree.setIsMember(true);
          attribToMemberTree.m_lCol = fixParent.m_lCol + fixParent.m_lDeltaCol + 1;
          attribToMemberTree.m_fZoomed = false;
          attribToMemberTree.m_lpParent = fixParent;
          attribToMemberTree.m_lpNextDim = fixParent.m_lpNextDim;
          attribToMemberTree.m_lRow = fixParent.m_lRow + fixParent.m_lDeltaRow;
          attribToMemberTree.m_fZoomed = false;
          attribToMemberTree.m_fGenerated = true;
          for (EssSSTree2 memtree = fixParent.m_lpNextDim; memtree != null && memtree.m_lpParent == fixParent; memtree =
            memtree.m_lpSibling)
          {
            memtree.m_lpParent = attribToMemberTree;
          }
          fixParent.m_lpNextDim = attribToMemberTree;
          attribToMemberTree.m_lpPrevSib = childTree;
          if (childTree != null)
          {
            childTree.m_lpSibling = attribToMemberTree;
          }
          childTree = attribToMemberTree;
          EssSSTree2 zoomRoot = attribToMemberTree;
          localAttrDimNo = detailDimMbrInfo.getDimNumber();
          if (m_pSSInfo.m_cmi[localAttrDimNo - 1] == 0)
          {
            m_pSSInfo.m_cmi[localAttrDimNo - 1] = (int)detailDimMbrInfo.getMemNumber();
            m_pInSSInfo.m_pfMissingDims[localAttrDimNo - 1] = false;
            m_pInSSInfo.m_pfOutputDims[localAttrDimNo - 1] = true;
          }
        }
        fixParent = fixParent.m_lpSibling;
      }
      // Returning here means the base-member branch below runs only when the attribute dimension
      // is already present.
      return result;
    }
    for (; fixParent != null; fixParent = fixParent.m_lpSibling)
    {
      if (fixParent.isMember() && fixParent.getLevel() == 0 && (memberInRange(
          fixParent,
          rangeIndexes,
          ranges,
          noBaseMems,
          rowLimit,
          fixParent.isMember()) ||
          fixParent.m_fImplRange ||
          fixParent.m_fImplZoomRange))
      {
        fixParent.m_fZoomed = true;
        EssSSTree2 firstBaseMbr = fixParent.m_lpNextDim;
        // Only siblings that share the first base member's parent are visited.
        for (EssSSTree2 baseMbr = firstBaseMbr; baseMbr != null && firstBaseMbr.m_lpParent == baseMbr.m_lpParent; baseMbr =
          baseMbr.m_lpSibling)
        {
          members = adGetAttrToBaseList(
            fixParent,
            baseMbr,
            baseMembers,
            baseMemLen);
          if (members != null)
          {
            memLen = members.length;
          }
          indentLevel = 0;
          // This is baseMbr's row before any insertion; rows for copies start here when baseMbr
          // has inner dimensions.
          int nPrevBaseDeltaRow = baseMbr.m_lRow + baseMbr.m_lDeltaRow;
          for (int i = 0; i < memLen; i++)
          {
            attribToMemberTree = new EssSSTree2(
              null,
              members[i],
              0,
              0);
            indentLevel++;
            attribToMemberTree.setIsMember(true);
            attribToMemberTree.m_lpSibling = baseMbr;
            attribToMemberTree.m_lpPrevSib = baseMbr.m_lpPrevSib;
            attribToMemberTree.m_lCol = baseMbr.m_lCol + baseMbr.m_lDeltaCol;
            attribToMemberTree.m_lRow = baseMbr.m_lRow + baseMbr.m_lDeltaRow;
            attribToMemberTree.m_fZoomed = false;
            attribToMemberTree.m_fGenerated = true;
            attribToMemberTree.m_lpParent = baseMbr.m_lpParent;
            if (baseMbr.m_lpPrevSib != null)
            {
              baseMbr.m_lpPrevSib.m_lpSibling = attribToMemberTree;
            }
            if (nextZOrder == null && baseMbr.m_lpParent != null && baseMbr.m_lpParent.m_lpNextDim == baseMbr)
            {
              nextZOrder = attribToMemberTree;
            }
            baseMbr.m_lpPrevSib = attribToMemberTree;
            if (baseMbr.m_lpNextDim != null)
            {
              int oldRow = 0;
              oldRow = deltaRow;
              deltaRow = duplicateRowSubTreeForZoom(
                attribToMemberTree,
                baseMbr,
                baseMbr,
                true,
                nAlignColDelta,
                flags);
              nDeltaRow = changeRowInfo(
                baseMbr,
                baseMbr.m_lRow + baseMbr.m_lDeltaRow,
                deltaRow,
                true,
                false);
            }
            else
            {
              attribToMemberTree.m_lpNextDim = null;
            }
          }
          if (indentLevel > 0)
          {
            if (nextZOrder != null)
            {
              if (nextZOrder.m_lpParent != null)
              {
                nextZOrder.m_lpParent.m_lpNextDim = nextZOrder;
              }
              nextZOrder = null;
            }
            if (baseMbr.m_lpNextDim == null)
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = baseMbr.m_lRow + baseMbr.m_lDeltaRow + (indentLevel - i - 1);
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            else
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = nPrevBaseDeltaRow + (indentLevel - i - 1) * deltaRow;
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            if (baseMbr.m_lpNextDim == null)
            {
              changeRowInfo(
                baseMbr,
                baseMbr.m_lRow + baseMbr.m_lDeltaRow,
                indentLevel,
                false,
                false);
              baseMbr.m_lDeltaRow += indentLevel;
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Throws when a row-header member and a member of the innermost column dimension share an
   * effective column, m_lCol + m_lDeltaCol. Returns 0 when either tree is empty or the innermost
   * column level sits on the title row.
   */
  private int
  verifyRowColumnConflict()
    throws EssGServerException
  {
    EssSSTree2 rowTree = m_pSSInfo.m_pRowRoot;
    EssSSTree2 colTree = m_pSSInfo.m_pRoot;
    if (rowTree != null && colTree != null)
    {
      // descend to the innermost column dimension
      for (; colTree.m_lpNextDim != null; colTree = colTree.m_lpNextDim);
      if (m_pSSInfo.m_lTitleRow == colTree.m_lRow)
      {
        return 0;
      }
      for (; rowTree != null; rowTree = rowTree.m_lpNextDim)
      {
        // The scan stops at the first column sibling lying right of the row member, which relies
        // on siblings being ordered by ascending column.
        for (EssSSTree2 tree = colTree; tree != null
          && rowTree.m_lCol + rowTree.m_lDeltaCol >= tree.m_lCol + tree.m_lDeltaCol; tree = tree.m_lpSibling)
        {
          if (rowTree.isMember() && tree.isMember()
            && rowTree.m_lCol + rowTree.m_lDeltaCol == tree.m_lCol + tree.m_lDeltaCol)
          {
            throw new EssGServerException(new EssMessage(1020047, 4, tree.getMemberName(),
              rowTree.getMemberName()));
          }
        }
      }
      return 0;
    }
    return 0;
  }

  /**
   * Throws if the sheet has headers but no dimension has a member recorded in m_cmi. Otherwise
   * each real dimension, one of the first m_nrealdim, that is marked for output but unused is
   * placed through addItemToTitleRow.
   */
  private int
  verifyAllDims()
    throws EssGServerException
  {
    int anyDimUsed = 0;
    for (int dim = 1; dim <= m_ndim; dim++)
    {
      anyDimUsed |= m_pSSInfo.m_cmi[dim - 1] != 0 ? 1 : 0;
    }
    if (anyDimUsed == 0 && (m_pSSInfo.m_pRoot != null || m_pSSInfo.m_pRowRoot != null))
    {
      throw new EssGServerException(new EssMessage(1020031, 4, null, null));
    }
    int dimCount = m_ndim;
    for (int dim = 1; dim <= m_nrealdim; dim++)
    {
      if (m_pSSInfo.m_cmi[dim - 1] == 0 && m_pInSSInfo.m_pfOutputDims[dim - 1])
      {
        addItemToTitleRow(dim);
      }
    }
    return 0;
  }

  /**
   * Places the one-based dimension dim and records its member number in m_cmi. With no row
   * headers, it becomes the row root at column 0, one row below m_lCurRow if column headers exist.
   * With no column headers, it becomes the column root and the title row. Otherwise it is appended
   * to the title row.
   */
  private int
  addItemToTitleRow(int dim)
    throws EssGServerException
  {
    EssSSOtlMemberInfo dimInfo = m_diminfoary[dim - 1];
    m_pSSInfo.m_cmi[dim - 1] = (int)dimInfo.getMemNumber();
    if (m_pSSInfo.m_pRowRoot == null)
    {
      m_pSSInfo.m_pRowRoot = new EssSSTree2(null, dimInfo, 0, 0);
      if (m_pSSInfo.m_pRoot != null)
      {
        m_pSSInfo.m_pRowRoot.m_lRow = m_pSSInfo.m_lCurRow + 1;
      }
      else
      {
        m_pSSInfo.m_pRowRoot.m_lRow = m_pSSInfo.m_lCurRow;
      }
      m_pSSInfo.m_pRowRoot.m_lCol = 0;
      if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol == 0)
      {
        // The column root is moved right only when it occupies column 0, which the new row root
        // now takes.
        shiftColumn(m_pSSInfo.m_pRoot, 1, true, m_pSSInfo.m_lTitleRow);
      }
      m_pInSSInfo.m_lStartCol = 0;
    }
    else if (m_pSSInfo.m_pRoot == null)
    {
      m_pSSInfo.m_pRoot = new EssSSTree2(null, dimInfo, 0, 0);
      m_pSSInfo.m_pRoot.m_lRow = m_pSSInfo.m_pRowRoot.m_lRow + m_pSSInfo.m_pRowRoot.m_lDeltaRow;
      m_pSSInfo.m_pRoot.m_lCol = m_pSSInfo.m_lDataCol;
      m_pSSInfo.m_lTitleRow = m_pSSInfo.m_pRoot.m_lRow;
      // The new column root takes the row root's row, so the row headers move down one row.
      shiftRow(m_pSSInfo.m_pRowRoot, 1);
      m_pInSSInfo.m_lStartRow = m_pSSInfo.m_pRoot.m_lRow;
    }
    else
    {
      if (m_pSSInfo.m_lTitleRow < 0)
      {
        // no title row yet: insert a new one above the column headers
        EssSSTree2 titleTree = new EssSSTree2(null, dimInfo, 0, 0);
        // The new node takes the old column root's row and becomes its parent, and all headers
        // move down one row.
        titleTree.m_lRow = m_pSSInfo.m_pRoot.m_lRow + m_pSSInfo.m_pRoot.m_lDeltaRow;
        titleTree.m_lCol = 1;
        m_pSSInfo.m_lTitleRow = titleTree.m_lRow;
        shiftRow(m_pSSInfo.m_pRoot, 1);
        shiftRow(m_pSSInfo.m_pRowRoot, 1);
        titleTree.m_lpNextDim = m_pSSInfo.m_pRoot;
        for (EssSSTree2 colTree = m_pSSInfo.m_pRoot; colTree != null; colTree = colTree.m_lpSibling)
        {
          colTree.m_lpParent = titleTree;
        }
        m_pSSInfo.m_pRoot = titleTree;
        return 0;
      }
      EssSSTree2 colTree;
      // Finds the column level on the title row, then its last sibling. If no level lies on that
      // row, nothing is added.
      for (colTree = m_pSSInfo.m_pRoot; colTree != null && colTree.m_lRow != m_pSSInfo.m_lTitleRow; colTree =
        colTree.m_lpNextDim);
      for (; colTree != null && colTree.m_lpSibling != null; colTree = colTree.m_lpSibling);
      if (colTree != null)
      {
        colTree.m_lpSibling = new EssSSTree2(null, dimInfo, 0, 0);
        colTree.m_lpSibling.m_lRow = colTree.m_lRow + colTree.m_lDeltaRow;
        colTree.m_lpSibling.m_lCol = colTree.m_lCol + colTree.m_lDeltaCol + 1;
        colTree.m_lpSibling.m_lpPrevSib = colTree;
        // m_lMaxCol counts columns from m_lStartCol; a new node at column 6 with a start column of
        // 2 gives 5.
        if (colTree.m_lpSibling.m_lCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
        {
          m_pSSInfo.m_lMaxCol = colTree.m_lpSibling.m_lCol + 1 - m_pInSSInfo.m_lStartCol;
        }
      }
    }
    return 0;
  }

  private EssSSOtlMemberInfo[]
  adGetMappedAttrList(EssSSTree2 attributedMember, int baseMemLength)
    throws EssGServerException
  {
    EssSSOtlMemberInfo[] ret_array = null;

    try
    {
      ret_array = m_ssetree.getAssociatedBaseMembers(attributedMember.m_info.getMember());
    }
    catch (EssOtlServerException se)
    {
      // Outline errors are rethrown as grid errors, keeping their code, level and message.
      throw new EssGServerException(se.code, se.level, se.getErrorMessage());
    }
    return ret_array;
  }

  private int
  adGetMbrCalcChildren(String attributeMember)
  {
    return 0;
  }

  private EssSSOtlMemberInfo[]
  adGetAttrToBaseList(
    EssSSTree2 fixParent,
    EssSSTree2 memTree,
    EssSSTree2[] baseMembers,
    int length)
  {
    return null;
  }

  private boolean
  isLocalOperation()
  {
    // True for exactly these four action codes.
    return m_wAction == 4240 ||
      m_wAction == 4208 ||
      m_wAction == 4209 ||
      m_wAction == 4256;
  }
}
