package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

public class SSExt
{
    private EssGSSTreeInfo2 m_pSSInfo;
    private EssGSSInput m_pInSSInfo;
    private EssGSSOutput m_pOutSSInfo;
    private int m_ndim;
    private int m_nrealdim;
    private EssSSOtlMemberInfo[] m_diminfoary;
    private EssGDataRange[] m_ActionRange;
    private int m_wRangeCount;
    private SSETree m_ssetree;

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
	String yc = null;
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
		yc = pCur.m_info.getMember();

		// With bit 0x200 of m_wFormat set, the alias replaces the member name when one exists.
		if ( (m_pInSSInfo.m_wFormat & 0x200) > 0)
		{
		    try
		    {
			String alias = m_ssetree.getMemberAlias(pCur.m_info);
			if (alias != null)
			{
			    yc = alias;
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
		yc = pCur.getMemberName();
	    }
	    String[] ycp = new String[1];
	    ycp[0] = yc;
	    return ycp;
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
		String[] ycp = new String[count];

		for (nI = 0; nI < m_ndim; ++nI)
		{
		    if (m_pInSSInfo.m_pfOutputDims[nI])
		    {

			yc = info[nI].getMember();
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
				yc = alias;
			    }
			}

			if (vtInfo[nI] != null)
			{
			    if (vtInfo[nI].getMember() != null)
			    {
				// A member "X" with latest member "Y" is returned as "X(Y)".
				yc = yc + "(" + vtInfo[nI].getMember() + ")";
			    }
			}
			ycp[actCount] = yc;
			actCount++;
		    }
		}
		return ycp;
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
	EssSSTree2 pSwamp = null;
	EssSSTree2 pTernary = null;
	if (pTree == null)	    // if no tree provided to work on
	{
	    return;
	}
	pSwamp = pTree;
	int maxColInThisTree = 0;
	int maxColInAllTrees = 0;
	pTernary = pSwamp.m_lpSibling;
	pTree = pSwamp.m_lpNextDim;
	while (pSwamp != null)			// start with first member and dig all the way out
	{
	    // fix row col
	    pSwamp.m_lRow = pSwamp.m_lRow + pSwamp.m_lDeltaRow;
	    pSwamp.m_lCol = pSwamp.m_lCol + pSwamp.m_lDeltaCol;

	    // fix delta row col
	    pSwamp.m_lDeltaCol = 0;
	    pSwamp.m_lDeltaRow = 0;
	    if (pSwamp.m_lCol > maxColInThisTree)
	    {
		maxColInThisTree = pSwamp.m_lCol;
	    }

	    if (pSwamp.m_lCol > maxColInAllTrees)
	    {
		maxColInAllTrees = pSwamp.m_lCol;
	    }
	    pSwamp = pTernary;
	    if (pSwamp == null)
	    {
		pSwamp = pTree;
		if (pSwamp != null)
		{
		    pTernary = pSwamp.m_lpSibling;
		    pTree = pSwamp.m_lpNextDim;
		}
	    }
	    else
	    {
		pTernary = pTernary.m_lpSibling;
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
}
