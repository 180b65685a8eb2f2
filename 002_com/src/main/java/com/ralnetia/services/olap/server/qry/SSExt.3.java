package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssIntArrayList;

public class  SSExt
{
	/**
	 * Blank cells written by addSSBlank and addSSRowBlank all hold this one shared value.
	 */
	private static EssGValue BLANKVALUE = null;


    private EssGValue[][] m_grid;

    private EssGSSTreeInfo2	m_pSSInfo;
    private EssGSSInput		m_pInSSInfo;
	private int 			m_ndim;
    private EssGDataRange []	m_ActionRange;
    private int				m_wRangeCount;

    private boolean 		m_fChangeDueToKeepOnCols;
    private boolean 		m_fChangeDueToKeepOnRows;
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
	    		if ( (grid[line][start].getCellTypebyValue() == 4) && 
	    				start > 0 && grid[line][start-1].getCellTypebyValue() != 4) {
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
	    		if ((grid[row][srcEnded]).getCellTypebyValue() == 4 
						&& row > 0 && grid[row-1][srcEnded].getCellTypebyValue() != 4) {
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
}
