/*
 * Splits a report grid of member labels and data cells into several smaller grids that repeat the
 * same header rows, and merges such grids back into one. The constructor reads the grid and the
 * connection's grid options into input, output and tree structures. splitGrid then finds the first
 * data cell, builds a column member tree from the header rows and a row member tree from the label
 * columns left of the data, and cuts the data rows into pieces at the member boundaries of one
 * row-label column. The static mergeSplitOpResults methods keep the first grid whole and append
 * the data rows of each later grid. The trees are linked by m_lpNextDim (next label level),
 * m_lpSibling/m_lpPrevSib (same level) and m_lpParent; the building steps share cursor and tree
 * state in m_pInSSInfo and m_pSSInfo, so they must run in the order splitGrid uses.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGAPI;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;
import com.ralnetia.services.olap.grid.grid_direct.EssGAPIDir;
import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.EssIntArrayList;

import java.util.ArrayList;
import java.util.Vector;

public class EssSplitQuery2 {
	/**
	 * Shared by every instance and replaced by each constructor call; addSSBlank and addSSRowBlank
	 * put this one object into every gap cell, so all filled cells reference the same value. If
	 * creating it throws InstantiationException, the previous value, or null, is kept.
	 */
	private static EssGValue BLANKVALUE = null;
	/**
	 * Copied into the output structure's processing row limit by initSSTable.
	 */
	private static final int SSPROCROWLIMIT = 250000;
	private static final int AD_SSEXT_MEM_LABEL = 0; 
	private static final int AD_SSEXT_MEM_MEMBER = 1;
	private static final int AD_SSEXT_MEM_GENNAME = 2; 
	private static final int AD_SSEXT_MEM_LEVNAME = 3; 
	private static final int AD_SSEXT_MEM_VTS = 4; 

	/**
	 * Input grid indexed [row][column]; split pieces and merged results hold its row arrays
	 * themselves, not copies.
	 */
	private EssGValue [][] m_grid;
	private EssGSSTreeInfo m_pSSInfo;
	private EssGSSInput m_pInSSInfo;
	private EssGSSOutput m_pOutSSInfo;
	private int m_numRows, m_numCols;
	private int m_ndim, m_nrealdim;
	int m_wAction;
	int m_wModifier;
	/**
	 * The same array object as m_pSSInfo.m_pRange; adjustSelectedRange changes the start columns
	 * of these caller-supplied ranges in place.
	 */
	EssGDataRange [] m_ActionRanges;
	/**
	 * Zero when no ranges were given, which makes the list-free form of memberInRange return false
	 * for every node.
	 */
	int m_wRangeCount;
	/**
	 * Either a Connection or an EssGConnection; getGridOption picks the API by testing which one
	 * it is, and null skips the option lookups.
	 */
	private Object m_conn;
	
	public EssSplitQuery2(Object conn, EssGValue [][] grid, EssGDataRange [] pRange, int action){
		try{
			// Because the field is static, each new instance replaces the blank cell used by all
			// instances.
			BLANKVALUE = new EssGValue(EssDatatype.BLANK);
		}
		catch (InstantiationException e) {}
		m_wRangeCount = 0;
		m_conn = conn;
		m_wAction = action;
		m_grid = grid;
		m_pSSInfo = new EssGSSTreeInfo();
		m_pSSInfo.m_pRange = pRange;
		m_ActionRanges = pRange;
		if(m_ActionRanges != null)
			m_wRangeCount = m_ActionRanges.length;
		m_pSSInfo.m_wRangeItems = 1;
		if(m_grid != null){
			m_numRows = m_grid.length;
			// The column count is read from row 0, so a grid with no rows fails here and every row
			// is expected to be that wide.
			m_numCols = m_grid[0].length;
			// initStructs must run first: it creates the input and output structures that the
			// following calls fill. Without a grid they stay null and splitGrid cannot be used.
			initStructs();
			m_pInSSInfo.m_hpSSInTable = grid;
			initSSTable();
			getSSAction();
			getSSFormat();
		}
	}
	
	/**
	 * Each vector element is an Object[] whose entries are EssGValue[] rows, one result per
	 * element. The rows are first gathered into EssGValue[][] grids and then merged as in the
	 * array overload. Returns null for null or empty input.
	 */
	public static EssGValue [][] mergeSplitOpResults(Vector vArray) throws EssGServerException {
		if(vArray == null || vArray.size() == 0)
			return null;
		int size = vArray.size();
		//convert all objects to EssGValue [][]
		Vector results = new Vector();
		for(int ii = 0; ii < size; ii++){
			Object res[] = (Object [])vArray.elementAt(ii);
			// The inner arrays allocated here are at once replaced by the result's own row arrays,
			// so the merged grid references the caller's rows.
			EssGValue grid1[][] = new EssGValue[res.length][((EssGValue [])res[0]).length];
			for(int jj = 0; jj < grid1.length; jj++)
				grid1[jj] = (EssGValue [])res[jj];
			results.addElement(grid1);
		}
		EssGValue [][] firstGrid = (EssGValue [][])results.elementAt(0);
		//the header rows are taken from the first result only
		int firstRow = getFirstDataRow(firstGrid);
		int numberOfColumns = firstGrid[0].length;
		int totalRows = firstGrid.length;
		//for each subsequent result, only the data rows are counted
		for(int ii = 1; ii < size; ii++){
			EssGValue [][] grid2 = (EssGValue [][])results.elementAt(ii);
			if(grid2[0].length != numberOfColumns)
				throw new EssGServerException(-1, 4,
						"The grids to be merged have different number of columns");
			if(getFirstDataRow(grid2) != firstRow){
				throw new EssGServerException(-1, 4,
						"The grids to be merged have different number of columns member rows.");
			}
			// Example: a first grid of 10 rows whose data starts at row 2, plus a second grid of 8
			// rows, adds 6 data rows for 16 rows in all.
			totalRows += grid2.length - firstRow;
		}
		EssGValue [][] grid = new EssGValue[totalRows][numberOfColumns];
		// The whole first grid, header and data, is copied as row references.
		System.arraycopy(firstGrid, 0, grid, 0, firstGrid.length);
		int nextRow = firstGrid.length;
		//append the data rows of each subsequent result
		for(int ii = 1; ii < size; ii++){
			EssGValue [][] grid2 = (EssGValue [][])results.elementAt(ii);
			System.arraycopy(grid2, firstRow, grid, nextRow, grid2.length - firstRow);
			nextRow += (grid2.length - firstRow);
		}
		return grid;
	}
	
	/**
	 * Same merge for grids already held in an array. Throws EssGServerException when a grid's
	 * column count, read from its row 0, or its first data row differs from the first grid's. A
	 * one-element array yields a new outer array holding the first grid's rows.
	 */
	public static EssGValue [][] mergeSplitOpResults(EssGValue [][][] vArray) throws EssGServerException {
		if(vArray == null || vArray.length == 0)
			return null;
		int size = vArray.length;
		EssGValue [][] firstGrid = vArray[0];
		//the header rows are taken from the first result only
		int firstRow = getFirstDataRow(firstGrid);
		int numberOfColumns = firstGrid[0].length;
		int totalRows = firstGrid.length;
		//for each subsequent result, only the data rows are counted
		for(int ii = 1; ii < size; ii++){
			EssGValue [][] grid2 = vArray[ii];
			if(grid2[0].length != numberOfColumns)
				throw new EssGServerException(-1, 4,
						"The grids to be merged have different number of columns");
			if(getFirstDataRow(grid2) != firstRow){
				throw new EssGServerException(-1, 4,
						"The grids to be merged have different number of header rows.");
			}
			totalRows += grid2.length - firstRow;
		}
		EssGValue [][] grid = new EssGValue[totalRows][numberOfColumns];
		System.arraycopy(firstGrid, 0, grid, 0, firstGrid.length);
		int nextRow = firstGrid.length;
		//append the data rows of each subsequent result
		for(int ii = 1; ii < size; ii++){
			EssGValue [][] grid2 = vArray[ii];
			System.arraycopy(grid2, firstRow, grid, nextRow, grid2.length - firstRow);
			nextRow += (grid2.length - firstRow);
		}
		return grid;
	}
	
	/**
	 * gridSplitSize is the number of pieces, not rows per piece. getFirstDataCell sets the data
	 * row and column that genColumnTree scans up to and genRowTree starts from;
	 * resetTableToDataRow moves back the cursor that updateRCInfo advanced; getSplitRanges reads
	 * the row tree, so genRowTree must come before it. Throws when the chosen label column has
	 * fewer members than pieces.
	 */
	public Vector splitGrid(int gridSplitSize) throws EssGServerException {
		getFirstDataCell();
		genColumnTree();
		resetTableToDataRow();
		genRowTree();
		Vector vSplitGrid = null;
		vSplitGrid = splitGridForRetrieve(getSplitRanges(gridSplitSize), gridSplitSize);
		return vSplitGrid;
	}
	
	//the first range holds the header rows, each further range becomes one grid
	private Vector splitGridForRetrieve(EssGDataRange [] splitRange, int numberOfSplits) throws EssGServerException{
		Vector vSplitGrid = new Vector();
		EssGValue [][] grid ;
		EssGDataRange firstRange = splitRange[0];
		// Only the row counts of ranges 1 and up are read; pieces take consecutive data rows
		// starting right after the header, whatever start rows the ranges hold.
		int rows = splitRange.length-1;
		int j = (int)firstRange.getNumRows();
		int nextRow = j;
		for(int i=0;i<rows;++i)	
		{
			grid = new EssGValue[(int)splitRange[i+1].getNumRows() + j][m_numCols];
			// The header rows are shared by reference in every piece.
			for(int z=0;z<j;++z)
				grid[z] = m_grid[z];
			//data rows continue where the previous grid stopped
			for(int m=j;m<grid.length;++m, ++nextRow) 
				grid[m] = m_grid[nextRow];
			vSplitGrid.addElement(grid);
		}
		return vSplitGrid;
	}

	/**
	 * Same test as getFirstDataCell, but static, usable on any grid and returning only the row.
	 * Returns 0 for a null or empty grid and 1 when no cell qualifies. Scanning starts at row 1,
	 * column 1 so the cells above and to the left always exist.
	 */
	private static int getFirstDataRow(EssGValue [][] grid){
		int firstRow = 1;
		
		if(grid == null || grid.length == 0 || grid[0].length == 0)
			return 0;
		
		for(int ii = 1; ii < grid.length; ii++){
			for(int jj = 1; jj < grid[0].length; jj++){
				EssGValue gvalue = grid[ii][jj];
				//a missing cell counts as type 4
				short cellDataType = EssDatatype.ESSG_DT_BLANK;
				if(gvalue != null)
					cellDataType = gvalue.getCellTypebyValue();
				// Only value-type cells can start the data area; label and other cell types are
				// passed over.
				switch(cellDataType){
					case EssDatatype.ESSG_DT_DOUBLE:
					case EssDatatype.ESSG_DT_BLANK:
					case EssDatatype.ESSG_DT_MISSING:
					case EssDatatype.ESSG_DT_ZERO:
					case EssDatatype.ESSG_DT_NOACCESS:
						//the cells above, to the left and in column 0 must all be label cells (type 1 or 10)
						short stAbove = EssDatatype.ESSG_DT_BLANK;
						if(grid[ii-1][jj] != null)
							stAbove = grid[ii-1][jj].getCellTypebyValue();
						short stLeft = EssDatatype.ESSG_DT_BLANK;
						if(grid[ii][jj-1] != null)
							stLeft = grid[ii][jj-1].getCellTypebyValue();
						short stFirst = EssDatatype.ESSG_DT_BLANK;
						if(grid[ii][0] != null)
							stFirst = grid[ii][0].getCellTypebyValue();
						if(((stAbove == EssDatatype.ESSG_DT_STRING) || (stAbove == EssDatatype.ESSG_DT_MEMBER)) &&		
								((stLeft == EssDatatype.ESSG_DT_STRING) || (stLeft == EssDatatype.ESSG_DT_MEMBER)) &&
								((stFirst == EssDatatype.ESSG_DT_STRING) || (stFirst == EssDatatype.ESSG_DT_MEMBER)))		
							return ii;
						break;
					default:
						break;
				}
			}
		}
		return firstRow;
	}
	
	/**
	 * Sets m_lDataRow and m_lDataCol to the first cell, in row-major order, that holds a value and
	 * whose neighbours above, to the left and in column 0 are labels; (1,1) when none qualifies.
	 * Example: row 0 = [blank, label, label] and row 1 = [label, 10, 20] give data row 1, column
	 * 1.
	 */
	private void getFirstDataCell(){
		int ii, jj;
		m_pInSSInfo.m_lDataRow = m_pInSSInfo.m_lDataCol = 1;
		for(ii = 1; ii < m_numRows; ii++){
			for(jj = 1; jj < m_numCols; jj++){
				//a missing cell counts as type 4
				short cellDataType = EssDatatype.ESSG_DT_BLANK;
				if(m_grid[ii][jj] != null)
					cellDataType = m_grid[ii][jj].getCellTypebyValue();
				switch(cellDataType){
					case EssDatatype.ESSG_DT_DOUBLE:
					case EssDatatype.ESSG_DT_BLANK:
					case EssDatatype.ESSG_DT_MISSING:
					case EssDatatype.ESSG_DT_ZERO:
					case EssDatatype.ESSG_DT_NOACCESS:
						//the cells above, to the left and in column 0 must all be label cells (type 1 or 10)
						short stAbove = EssDatatype.ESSG_DT_BLANK;
						if(m_grid[ii-1][jj] != null)
							stAbove = m_grid[ii-1][jj].getCellTypebyValue();
						short stLeft = EssDatatype.ESSG_DT_BLANK;
						if(m_grid[ii][jj-1] != null)
							stLeft = m_grid[ii][jj-1].getCellTypebyValue();
						short stFirst = EssDatatype.ESSG_DT_BLANK;
						if(m_grid[ii][0] != null)
							stFirst = m_grid[ii][0].getCellTypebyValue();
						if(((stAbove == EssDatatype.ESSG_DT_STRING) || (stAbove == EssDatatype.ESSG_DT_MEMBER)) &&		
								((stLeft == EssDatatype.ESSG_DT_STRING) || (stLeft == EssDatatype.ESSG_DT_MEMBER)) &&
								((stFirst == EssDatatype.ESSG_DT_STRING) || (stFirst == EssDatatype.ESSG_DT_MEMBER))){
							m_pInSSInfo.m_lDataRow = ii;
							m_pInSSInfo.m_lDataCol = jj;
							return;
						}
						break;
					default:
						break;
				}

			}
		}		
	}
	
	/**
	 * Returns the header range (rows 0 to the data row) followed by iSplitSize data ranges whose
	 * boundaries fall on members of one row-label column.
	 */
	private EssGDataRange [] getSplitRanges(int iSplitSize) throws EssGServerException{
		EssGDataRange [] splitRange = null;
		ArrayList alRanges = new ArrayList();
		//add the header range
		alRanges.add(new EssGDataRange(0, 0, m_pInSSInfo.m_lDataRow, m_numCols));
		//find the first column of the row tree that has at least iSplitSize items
		int cOffset = 0, cMaxOffset = 0;
		while(cOffset < m_pInSSInfo.m_lDataCol && (cMaxOffset = getNumOfItemsInColumn(cOffset++)) < iSplitSize);
		cOffset--;
		// Example: 10 members, one per row from row 2, split 3 ways with 12 grid rows: 3 members
		// per piece gives ranges of rows 2–4, 5–7 and 8–11, the last taking the leftover rows.
		int iNumInSplit = cMaxOffset / iSplitSize;
		if(iNumInSplit == 0)
			throw new EssGServerException(-1, 4,
					"The grid does not have enough rows to split.");
		
		EssSSTree ptEnd = null, ptSplit = m_pSSInfo.m_pRowRoot;
		//change the pointer to the sub tree for this column
		while(ptSplit.m_lpNextDim != null && cOffset--> 0)
			ptSplit = ptSplit.m_lpNextDim;
		ptEnd = ptSplit;
		for(int ii = 0; ii < iSplitSize; ii++){
			int startRow = ptEnd.m_lRow;
			for(int jj = 0; jj < iNumInSplit; jj++){
				// Advancing stops at the last sibling, so once the members run out a non-final
				// piece gets zero rows.
				if(ptEnd.m_lpSibling != null)
					ptEnd = ptEnd.m_lpSibling;					
			}
			int endRow = ptEnd.m_lRow;
			if(ii == iSplitSize - 1)								//include remaining rows in last recordset
				endRow = m_numRows;
			alRanges.add(new EssGDataRange(startRow, 0, endRow - startRow, m_numCols));
		}
		//now, set the splitRange
		splitRange = new EssGDataRange[alRanges.size()];
		for(int ii = 0; ii < alRanges.size(); ii++)
			splitRange[ii] = (EssGDataRange)alRanges.get(ii);
		return splitRange;
	}
	
	/**
	 * Walks down column levels of the row tree, fewer if the tree is shallower, then counts the
	 * node reached and every sibling after it; the result is at least 1.
	 */
	private int getNumOfItemsInColumn(int column){
		int cnt = 1;
		EssSSTree ptEnd = m_pSSInfo.m_pRowRoot;
		int dimLevel = 0;
		while(ptEnd.m_lpNextDim != null && dimLevel++ < column)
			ptEnd = ptEnd.m_lpNextDim;
		//count the siblings on this level
		while(ptEnd.m_lpSibling != null){
			ptEnd = ptEnd.m_lpSibling;
			cnt++;
		}
		return cnt;
	}
	
	/**
	 * Copies data cells into retGrid at their shifted places, driven by the deepest level of each
	 * tree: a cell is read at the row node's m_lRow and the column node's m_lCol plus
	 * nDupedRowDims, and written with m_lDeltaRow and m_lDeltaCol added.
	 */
	private void outputData(EssGValue [][] retGrid, int endRow, int endCol){
		EssSSTree referenceRange = null;
		EssSSTree ptParT = null;
		EssSSTree referenceCol = null;
		EssSSTree ptParL = null;
		ptParT = m_pSSInfo.m_pRowRoot;
		ptParL = m_pSSInfo.m_pRoot;
		while(ptParT != null && ptParT.m_lpNextDim != null)
			ptParT = ptParT.m_lpNextDim;
		while(ptParL != null && ptParL.m_lpNextDim != null)
			ptParL = ptParL.m_lpNextDim;
		
		referenceRange = ptParT;
		referenceCol = ptParL;
		int iRow = 0, iCol = 0;
		int nDupedRowDims = 0;
		if (m_pInSSInfo.m_fInputBothNameAlias)
			nDupedRowDims = m_pInSSInfo.m_lDupRowDims;
		iRow = referenceRange.m_lRow + referenceRange.m_lDeltaRow;
		iCol = referenceCol.m_lCol + referenceCol.m_lDeltaCol + nDupedRowDims;
		while(referenceRange != null && iRow < endRow){
			referenceCol = ptParL;
			while(referenceCol != null && iCol < endCol){
				iCol = referenceCol.m_lCol + referenceCol.m_lDeltaCol + nDupedRowDims; 
				retGrid[iRow][iCol] = m_grid[referenceRange.m_lRow][referenceCol.m_lCol + nDupedRowDims];
				referenceCol = referenceCol.m_lpSibling;
			}

			referenceRange = referenceRange.m_lpSibling;
			if(referenceRange != null)
				iRow = referenceRange.m_lRow + referenceRange.m_lDeltaRow;
		}       
		
	}
	
	/**
	 * Writes the column tree into the header area level by level (each sibling chain, then the
	 * next level from its head), putting each label at its shifted position and filling the gap
	 * since the previous label with blanks.
	 */
	private void outputColumnTree(int endRow, int startCol, int endCol, EssGValue [][] retGrid){
		EssSSTree pNode = null;
		EssSSTree pLevel = null;
		int iCurRow = 0, iCurCol = 0, iCnt = 0, iLastCol = -1, iLastRow = 0;
		int iDupColDims = 0;
		pNode = pLevel = m_pSSInfo.m_pRoot;
		if(pNode == null)
			return;
		if (m_pInSSInfo.m_fInputBothNameAlias) 
			iDupColDims = m_pInSSInfo.m_lDupRowDims;

		while(iCurRow < endRow){
			//process all the column members in the column area
			iCurRow = pNode.m_lRow + pNode.m_lDeltaRow;
			iCurCol = pNode.m_lCol + pNode.m_lDeltaCol + iDupColDims;

			// Gap cells are counted row-major with endCol per row. Example: previous label at
			// (0,2), this one at (1,1), endCol 5: 1*5 + (1-2) - 1 = 3 blanks, at (0,3), (0,4) and
			// (1,0); iLastCol starts at -1 so a first label at (0,0) needs none.
			iCnt = (iCurRow - iLastRow) * endCol + (iCurCol - iLastCol) - 1;
			if(iCnt > 0)
				addSSBlank(retGrid, iLastRow, iLastCol + 1, iCnt, endCol);

			retGrid[iCurRow][iCurCol] = pNode.m_dataValue;

			iLastRow = iCurRow;
			iLastCol = iCurCol;

			pNode = pNode.m_lpSibling;

			//continue with the next dimension level
			if(pNode == null)
				pNode = pLevel = pLevel.m_lpNextDim;
			if(pNode == null)
				break;
		}
		//repeat option: fill empty cells from the cell to their left
		if((m_pInSSInfo.m_wFormat & 0x800) > 0){
			for(int iRow2 = 0; iRow2 < endRow; iRow2++){
				for(int iCol2 = startCol; iCol2 < endCol; iCol2++){
					if(retGrid[iRow2][iCol2].getCellTypebyValue() == EssDatatype.ESSG_DT_BLANK){
						if(iCol2 > 0 && retGrid[iRow2][iCol2 - 1].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK){
							EssGValue gvalue = retGrid[iRow2][iCol2 - 1];
							try{
							retGrid[iRow2][iCol2] = new EssGValue(gvalue.getValue(), gvalue.getCellType());
							retGrid[iRow2][iCol2].setAttributesValue(gvalue.getAttributesValue());
							}catch(Exception e){}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Writes the row tree into the label columns level by level, putting each label at its shifted
	 * position and filling the gap since the previous label down the previous label's column.
	 */
	private void outputRowTree(int startRow, int endCol, int endRow, EssGValue [][] retGrid){
		EssSSTree pNode = null;
		EssSSTree pLevel = null;
		int iCurRow = 0, iCurCol = 0, iCnt = 0, iLastCol = 0, iLastRow = 0;

		pNode = pLevel = m_pSSInfo.m_pRowRoot;
		if(pNode == null)
			return;
		iLastRow = pNode.m_lDeltaRow + pNode.m_lRow;
		while(iCurCol < endCol){
			//process all the row members in the row area
			iCurRow = pNode.m_lDeltaRow + pNode.m_lRow;
			iCurCol = pNode.m_lDeltaCol + pNode.m_lCol;

			// Gap cells are counted column-major with endRow - startRow per column. Example:
			// startRow 2, endRow 12, previous label at (3,0), this one at (2,1): 1*10 + (2-3) - 1
			// = 8 blanks in column 0, rows 4 through 11.
			iCnt = (iCurCol - iLastCol) * (endRow - startRow) + (iCurRow - iLastRow) - 1;
			if(iCnt > 0)
				addSSRowBlank(retGrid, iLastRow + 1, iLastCol, iCnt, endRow);

			int basecol = iCurCol;
			if (m_pInSSInfo.m_fInputBothNameAlias)
				basecol *= 2; //each row dimension has a name and an alias column
			
			retGrid[iCurRow][basecol] = pNode.m_dataValue;
			if (m_pInSSInfo.m_fInputBothNameAlias) {
				if (iCnt > 0)
					addSSRowBlank(retGrid, iLastRow + 1, iLastCol + 1,	iCnt, endRow);
				// The alias comes from the input grid at the node's original row and odd column
				// 2*col+1, so the input must hold name/alias column pairs too.
				retGrid[iCurRow][basecol +1] = m_grid[pNode.m_lRow][(pNode.m_lCol * 2) + 1];
			}

			iLastRow = iCurRow;
			iLastCol = iCurCol;

			pNode = pNode.m_lpSibling;
			//continue with the next dimension level
			if(pNode == null)
				pNode = pLevel = pLevel.m_lpNextDim;
			if(pNode == null)
				break;
			
		}
		// With name and alias columns the output spans twice as many label columns, so the repeat
		// pass covers the doubled width.
		int iEndCol = endCol;
		if (m_pInSSInfo.m_fInputBothNameAlias)
			iEndCol = endCol * 2;
		
		//repeat option: fill empty cells from the cell above
		if((m_pInSSInfo.m_wFormat & 0x800) > 0){
			for(int iCol2 = 0; iCol2 < iEndCol; iCol2++){
				for(int iRow2 = startRow; iRow2 < endRow; iRow2++){
					if(retGrid[iRow2][iCol2].getCellTypebyValue() == EssDatatype.ESSG_DT_BLANK){
						if(iRow2 > 0 && retGrid[iRow2 - 1][iCol2].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK){
							EssGValue gvalue = retGrid[iRow2 - 1][iCol2];
							try{
							retGrid[iRow2][iCol2] = new EssGValue(gvalue.getValue(), gvalue.getCellType());
							retGrid[iRow2][iCol2].setAttributesValue(gvalue.getAttributesValue());
							}catch(Exception e){}
						}
					}
				}
			}
		}
	}

	/**
	 * Rewrites the start column of each action range: ranges in the rows above the no-access row,
	 * and those right of the no-access column, lose the input row dimension count, while those in
	 * the row member area are remapped through newCol.
	 */
	private void adjustSelectedRange() {
		int[] wrongCol = new int[m_pInSSInfo.m_lNoAccessCellCol];
		int[] newCol = new int[m_pInSSInfo.m_lNoAccessCellCol];
		
		for (int i=0; i<m_pInSSInfo.m_lNoAccessCellCol; i++) {
			wrongCol[i] = i;
			newCol[i] = -1;
		}

		// Each dimension laid out in rows with a known original column maps that column and the
		// one after it to the dimension's m_pMemRow entry.
		for (int i=0; i<m_ndim; i++)
			if (!m_pSSInfo.m_pfColumn[i] && (m_pSSInfo.m_pMemOrgCol[i] != -1)) {
				newCol[m_pSSInfo.m_pMemOrgCol[i]] = m_pSSInfo.m_pMemRow[i];
				if (m_pSSInfo.m_pMemOrgCol[i] + 1 < m_pInSSInfo.m_lNoAccessCellCol)
					newCol[m_pSSInfo.m_pMemOrgCol[i]+1] = m_pSSInfo.m_pMemRow[i];
			}

		int i = -1;
		// If some column maps to itself, all columns before it keep their own index.
		for (int j=0; j<m_pInSSInfo.m_lNoAccessCellCol; j++)
			if (newCol[j] == wrongCol[j]) {
				i = j;
				break;		
			}

		if (i > 0)
			for (int j=0; j<i; j++)
				newCol[j] = wrongCol[j];

		// Columns still unmapped are numbered on from newCol[0]. Example: 4 columns, one row
		// dimension at original column 2 with row index 0, gives [-1,-1,0,0]; no column maps to
		// itself, so i starts at -1 and the result is [0,1,0,0].
		i = newCol[0];
		for (int j=0; j<m_pInSSInfo.m_lNoAccessCellCol; j++)
			if (newCol[j] == -1)
				newCol[j] = (++i);

		// The area tests use the start row and column read before any change, and exactly one of
		// the three matches each range.
		for (i=0; i<m_ActionRanges.length; i++) {
			EssGDataRange dRange = m_ActionRanges[i];	 
			long startColumn = dRange.getStartColumn();
			long startRow = dRange.getStartRow();
			long numColumns = dRange.getNumColumns();
		    // not accessible range
		    if (startRow < m_pInSSInfo.m_lNoAccessCellRow) 
		    	dRange.setStartColumn(dRange.getStartColumn() - m_pInSSInfo.m_lNumInputRowDim);
		    
		    // row member area
		    if ((startColumn < m_pInSSInfo.m_lNoAccessCellCol) &&
			    (startRow >= m_pInSSInfo.m_lNoAccessCellRow))
		    	dRange.setStartColumn(newCol[(int)startColumn]);

		    // text list area
		    if ((startColumn >= m_pInSSInfo.m_lNoAccessCellCol) &&
			    (startRow >= m_pInSSInfo.m_lNoAccessCellRow)) {
		    	dRange.setStartColumn(dRange.getStartColumn() - m_pInSSInfo.m_lNumInputRowDim);
		    }
		}				
	}

	/**
	 * Fills iCnt cells with BLANKVALUE row-major from (iCurRow, iCurCol), wrapping to column 0 of
	 * the next row at endCol; the caller must keep the count inside retGrid.
	 */
	private void addSSBlank(EssGValue [][] retGrid, int iCurRow, int iCurCol, int iCnt, int endCol){
		while(iCnt-- > 0){
			if(iCurCol == endCol){
				iCurCol = 0;
				iCurRow++;
			}
			retGrid[iCurRow][iCurCol++] = BLANKVALUE;
		}	
	}

	/**
	 * Fills down one column from iCurRow, stopping after iCnt cells or at endRow, whichever comes
	 * first; it never moves to another column.
	 */
	private void addSSRowBlank(EssGValue [][] retGrid, int iCurRow, int iCurCol, int iCnt, int endRow){
		while(iCnt-- > 0 && iCurRow != endRow){
			retGrid[iCurRow++][iCurCol] = BLANKVALUE;
		}	
	}
	
	//number of dimension levels in the tree
	private int getNumOfLinesInTree(EssSSTree treePt){
		// Example: a root with two levels below it gives 3; null gives 0.
		int iNumOfLines = 0;
		if(treePt == null)
			return iNumOfLines;
		while(treePt != null && treePt.m_lpNextDim != null){
			iNumOfLines++;
			treePt = treePt.m_lpNextDim;
		}
		return iNumOfLines + 1;
	}
	
	/**
	 * Lists the output column, shift included, of each node on the deepest column-tree level in
	 * sibling order; nDupedRowDims stays 0 here.
	 */
	private EssIntArrayList getOutputColList(){
		EssIntArrayList outputColList = new EssIntArrayList();
		EssSSTree ptParL = null;
		ptParL = m_pSSInfo.m_pRoot;
		while(ptParL != null && ptParL.m_lpNextDim != null)
			ptParL = ptParL.m_lpNextDim;
		
		//now, loop through tree and add column number to list
		int nDupedRowDims = 0;
		while(ptParL != null){
			outputColList.add(ptParL.m_lCol + ptParL.m_lDeltaCol + nDupedRowDims);
			ptParL = ptParL.m_lpSibling;
		}
		return outputColList;
		
	}
	
	/**
	 * Lists the output row, shift included, of each node on the deepest row-tree level in sibling
	 * order.
	 */
	private EssIntArrayList getOutputRowList(){
		EssIntArrayList outputRowList = new EssIntArrayList();
		EssSSTree ptParT = null;
		ptParT = m_pSSInfo.m_pRowRoot;
		while(ptParT != null && ptParT.m_lpNextDim != null)
			ptParT = ptParT.m_lpNextDim;
		//now, loop through tree and add row number to list
		while(ptParT != null){
			outputRowList.add(ptParT.m_lRow + ptParT.m_lDeltaRow);
			ptParT = ptParT.m_lpSibling;
		}
		return outputRowList;
	}
	
	/**
	 * Collects, per dimension, the names of selected members, walking the column tree level by
	 * level and then the row tree once (nFlipFlop). Entries are indexed by dimension number - 1,
	 * stay null for dimensions with no selected member, keep duplicates, and each addition copies
	 * the array one element longer. m_ndim must cover every dimension number met.
	 */
	String [][] genStrRangeMembers()
	{
		EssSSTree pCurNode = null;
		EssSSTree pRaw = null;
		String[][] MembersStr = new String[m_ndim][];
		int nFlipFlop = 1;
		
		//walk the column tree first, then the row tree
		pRaw = pCurNode = m_pSSInfo.m_pRoot;
		while (pCurNode != null) {
			// A node counts when it lies in an action range, or when it is a member marked as an
			// implicit range member; with no action ranges only the second test can pass.
			if (memberInRange(pCurNode, null, pCurNode.isMember())
					|| ((pCurNode.isMember()) && pCurNode.m_fImplRange)) {
				int dim = pCurNode.getDimNo() - 1;
				if (MembersStr[dim] == null) {
					MembersStr[dim] = new String[1];
					MembersStr[dim][0] = pCurNode.getMemberName();
				} else{
					int newLen = MembersStr[dim].length + 1;
					String[] str = new String[newLen];
					System.arraycopy(MembersStr[dim], 0, str, 0, MembersStr[dim].length);
					MembersStr[dim] = str;
					MembersStr[dim][newLen-1] = pCurNode.getMemberName();
				}
			}
		
			pCurNode = pCurNode.m_lpSibling;
			// switch to next level
			if (pCurNode == null) {
				pCurNode = pRaw = pRaw.m_lpNextDim;
			}

			if ((pCurNode == null) && (nFlipFlop != 0)) {
				nFlipFlop = 0;
				pCurNode = pRaw = m_pSSInfo.m_pRowRoot;
			}
		}
		return MembersStr;
	}

	/**
	 * Clears the tree roots, cursors and counters in m_pSSInfo. A first member column of -1 means
	 * the first label, at column 0 or more, does not count as a move to the left, so addSSMember
	 * starts the first chain without calling assignParentChild.
	 */
	private void initSSTree(EssSSTree pSSTree)
	{
		m_pSSInfo.m_pRoot = null;

		m_pSSInfo.m_pCurNode =  m_pSSInfo.m_pPrevRow = null;
		m_pSSInfo.m_pCurRowNode =  m_pSSInfo.m_pCurRow = null;
		m_pSSInfo.m_pRowRoot =  null;
		m_pSSInfo.m_pCurTextNode = m_pSSInfo.m_pTextRoot = null;

		m_pSSInfo.m_lCurRow = m_pSSInfo.m_lCurCol = 0;
		m_pSSInfo.m_lFirstMemberRow = m_pSSInfo.m_lFirstMemberCol = -1;
		m_pSSInfo.m_lTitleRow = -1; // unknown value
		m_pSSInfo.m_lMaxCol = 0; 
	}

	/**
	 * Initialize the input and output structures.
	 */
	private void initSSTable(){
		m_pInSSInfo.m_usVersion = 5;
		m_pOutSSInfo.m_usVersion = 5;

		m_pInSSInfo.m_lStartRow = m_pInSSInfo.m_lRow = 0;
		m_pInSSInfo.m_lStartCol = m_pInSSInfo.m_lCol = 0;
		// -1 places the column cursor before column 0 until updateRCInfo moves it.
		m_pInSSInfo.m_lCol--; 

		/* Incoming range */
		m_pInSSInfo.m_lMaxRow = m_numRows + m_pInSSInfo.m_lStartRow - 1;
		m_pInSSInfo.m_lMaxCol = m_numCols + m_pInSSInfo.m_lStartCol;

		/* Max output data range */
		m_pOutSSInfo.m_lMaxColOut = (int)Connection.ESSG_MAXCOLUMNS;
		m_pOutSSInfo.m_lMaxRowOut = (int)Connection.ESSG_MAXROWS;

		// One row past the output row limit.
		m_pInSSInfo.m_lAsIsMaxRow = m_pOutSSInfo.m_lMaxRowOut + 1;
		m_pInSSInfo.m_lAsIsMaxCol = m_pOutSSInfo.m_lMaxColOut;

		m_pOutSSInfo.m_lRealCol = m_pInSSInfo.m_lStartCol;
		m_pOutSSInfo.m_lRealRow = m_pInSSInfo.m_lStartRow;

		m_pOutSSInfo.m_lMaxProcRow = SSPROCROWLIMIT;

		m_pInSSInfo.m_lStartRow = m_pInSSInfo.m_lRow = 0;
		m_pInSSInfo.m_lCol = -1;
		m_pInSSInfo.m_lStartCol = 0;

		m_pInSSInfo.m_lMaxRow -= m_pOutSSInfo.m_lRealRow;
		m_pInSSInfo.m_lMaxCol -= m_pOutSSInfo.m_lRealCol;
	}
	
	/**
	 * Returns the option value, or null when conn is null, is neither connection type, or the
	 * direct API throws EssInvalidOptionException or ClassNotFoundException; an
	 * EssGServerException from the Connection path reaches the caller.
	 */
	private Object getGridOption(Object conn, int opt) throws EssGServerException {
		Object o = null;
		if(conn != null){
			if(conn instanceof Connection){
				o = EssGAPI.getGridOption((Connection)conn, (short) opt);
			}
			else if(conn instanceof EssGConnection){
				EssGConnection conn1 = (EssGConnection)conn;
				try { 
					o = EssGAPIDir.getGridOption(conn1, (short) opt);
				} catch (EssInvalidOptionException e) {
				} catch (ClassNotFoundException e) {}
			}
		}
		return o;
	}

	/** 
	 * Sets the 0x10 modifier bit when grid option 3 is on.
	 * */
	private void getSSAction() {
		// A server error leaves the flag false; the bit is only ever ORed in, never cleared.
		boolean selectionOnly = false; 
		try {
		  if (m_conn != null)
		      selectionOnly = (Boolean) getGridOption(m_conn, EssGGridOption.ESSG_OP_SELONLY);
		  } catch (EssGServerException e) {}             
		  // The selectionOnly flag is kept both in the input structure and in this object.
		  m_pInSSInfo.m_wModifier |=  selectionOnly ? 16 : 0;
		  m_wModifier |=  selectionOnly ? 16 : 0; 
		}
	
	/**
	 * Sets the format bits from grid options 15 and 14; without a connection both are set.
	 */
	private void getSSFormat() {
		// Bit 2048 is the 0x800 bit that outputColumnTree and outputRowTree test to repeat labels
		// into blank cells. A server error on the second lookup keeps a first value already read.
		boolean repeatMemberNames = false;
		boolean useBothForRowDims = false;
		try {
			if (m_conn != null) {
				repeatMemberNames = (Boolean) getGridOption (m_conn, EssGGridOption.ESSG_OP_REPEATMBRNAMES);
				useBothForRowDims = (Boolean) getGridOption (m_conn, EssGGridOption.ESSG_OP_USEBOTHFORROWDIMS);
			}
			else{
				repeatMemberNames = true;
				useBothForRowDims = true;
			}
			} catch (EssGServerException e) {}
		m_pInSSInfo.m_wFormat |= repeatMemberNames ? 2048 : 0;
		m_pInSSInfo.m_wFormat |= useBothForRowDims ? 4096 : 0;
		m_pInSSInfo.m_wIndent = 5;
	}

	
	/**
	 * Must run after m_pSSInfo exists and before anything reads m_pInSSInfo or m_pOutSSInfo; sets
	 * the tree's default data column to 1.
	 */
	private void initStructs(){
		m_pOutSSInfo = new EssGSSOutput();
		m_pInSSInfo = new EssGSSInput();

		m_pSSInfo.m_lDataCol = 1;

		EssGSSTreeInfo ssTree = m_pSSInfo;

		// m_ndim is still 0 here (addSSMember and addSSRowMember set it), so this loop does nothing.
		for(int ii = 0; ii < m_ndim; ii++){
			ssTree.m_pLowGen[ii] = (short)32767;
			ssTree.m_pMemRow[ii] = -1;
			ssTree.m_pMemOrgCol[ii] = -1;
			ssTree.m_pOutRowDimIndex[ii] = -1;
		}
	}
		
	//builds the row member tree from the label cells left of the data area
	private void genRowTree()
			throws EssGServerException {
		// Scans each row from the data row down, columns 0 through the data column inclusive, so
		// labels reach addSSRowMember in row-major order, which its placement relies on. Value
		// cells only raise m_lMaxCol. Every cell in this area must be non-null.
		for (int lRow = m_pInSSInfo.m_lDataRow; lRow < m_numRows; ++lRow) {
			for (int lCol = 0; lCol <= m_pInSSInfo.m_lDataCol; ++lCol) {
				EssGValue gvalue = m_grid[lRow][lCol];
				switch (gvalue.getCellTypebyValue()) {
				case EssDatatype.ESSG_DT_STRING:
				case EssDatatype.ESSG_DT_MEMBER:
					addSSRowMember(lRow, lCol, gvalue);
					break;
				case EssDatatype.ESSG_DT_DOUBLE:
				case EssDatatype.ESSG_DT_MISSING:
				case EssDatatype.ESSG_DT_ZERO:
				case EssDatatype.ESSG_DT_NOACCESS:
					//tracking max column in m_pSSTreeInfo
					if (lCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
						m_pSSInfo.m_lMaxCol = lCol + 1 - m_pInSSInfo.m_lStartCol;
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Moves the cursor to lCol and, when lRow is past the current row, to lRow; on such a row
	 * advance with bData it saves the repeat count and index that resetTableToDataRow restores.
	 * Returns false without moving once the cursor sits on the last row at the last column, e.g.
	 * row 19, column 5 with m_lMaxRow 19 and m_lMaxCol 6.
	 */
	private boolean updateRCInfo(int lRow, int lCol, boolean bData) {
		if (m_pInSSInfo.m_lRow >= m_pInSSInfo.m_lMaxRow && m_pInSSInfo.m_lCol >= m_pInSSInfo.m_lMaxCol - 1)
			return false;
		m_pInSSInfo.m_lCol = lCol;
		if (lRow > m_pInSSInfo.m_lRow) {
			m_pInSSInfo.m_lRow = lRow;
			if (bData) {
				m_pInSSInfo.m_wDataRepCount = m_pInSSInfo.m_wRepCount;
				m_pInSSInfo.m_wDataIndex = m_pInSSInfo.m_wIndex;
			}
		}
		return true;
	}

	private static boolean AD_SS_IF_SAME_MEMBER_M(EssSSTree tree1, EssSSTree tree2) {
		// Same member when the names are equal and both nodes refer to the same m_pLatest object.
		return tree1.getMemberName().equals(tree2.getMemberName()) && tree1.m_pLatest == tree2.m_pLatest;
	}

	//builds the column member tree from the label cells above the first data cell
	private void genColumnTree() throws EssGServerException {
		int lLastRow = -1;
		boolean bRowHasMember = false;
		boolean bHasMember = false;
		boolean bDone = false;
		initSSTree(m_pSSInfo.m_pRoot);
		// Scans rows up to and including the data row, all columns, and stops at the first value
		// cell met.
		for (int lRow = 0; !bDone && lRow <= m_pInSSInfo.m_lDataRow; lRow++) {
			for (int lCol = 0; !bDone && lCol < m_numCols; lCol++) {
				updateRCInfo(lRow, lCol, true);
				EssGValue gvalue = m_grid[lRow][lCol];
				if (lLastRow != lRow) {
					bRowHasMember = false;
					lLastRow = lRow;
				}
				switch (gvalue.getCellTypebyValue()) {
				case EssDatatype.ESSG_DT_STRING:
				case EssDatatype.ESSG_DT_MEMBER:
					addSSMember(lRow, lCol, gvalue);
					bRowHasMember = true;
					bHasMember = true;
					break;
				case EssDatatype.ESSG_DT_DOUBLE:
				case EssDatatype.ESSG_DT_MISSING:
				case EssDatatype.ESSG_DT_ZERO:
				case EssDatatype.ESSG_DT_NOACCESS:
					// The first value cell here sets the tree's data position; unlike
					// getFirstDataCell there is no neighbour test, so the two can differ.
					m_pSSInfo.m_lDataRow = lRow;
					m_pSSInfo.m_lDataCol = lCol;
					resetTableToDataRow();
					// With no label before the value cell on its row, the last header row chain is
					// still unlinked and is joined to its parents now. If the only chain is this
					// row's, the grid has no column header and the column tree is dropped.
					if (!bRowHasMember)
						assignParentChild();
					else if (m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot)
						m_pSSInfo.m_pRoot = null;
					bDone = true;
					// Throws only when data is met before any label in the scanned area.
					if (!bHasMember)
						throw new EssGServerException(1020032L, 4L, "Data item found before member.");
					break;
				default:
					break;
				}
			}
		}
	}
	
	private boolean isTitleRow(EssSSTree pRowRoot, int lRow) throws EssGServerException {
		// Walks the sibling chain from pRowRoot, marking each member's dimension with 3 in the
		// shared m_auxcmi array, whose marks persist across calls. The chain counts as a title row
		// when a member's dimension was already marked and that member lies on a row before lRow.
		// Returns whether more than one dimension is marked, and throws when that holds for a
		// title row.
		int isTitle = 0;
		EssSSTree pCurRow = null;
		int iDim = 0, elements = 0;
		
		pCurRow = pRowRoot;
		while (pCurRow != null){
			if (pCurRow.isMember()) {
				if (0 == isTitle) {
					if (m_pSSInfo.m_auxcmi[pCurRow.getDimNo() - 1] != 0) {
						if (pCurRow.m_lRow < lRow)
							isTitle = 1;
					}
				}
				m_pSSInfo.m_auxcmi[pCurRow.getDimNo() - 1] = 3;
			}
			pCurRow = pCurRow.m_lpSibling;   
		}
		
		for (iDim = 0; iDim < m_ndim; iDim++) {
			if (m_pSSInfo.m_auxcmi[iDim] != 0) {
				elements++;		
			}
		}

		if (elements > 1 && 0 != isTitle ) {
			throw new EssGServerException(1020008L, 4L,
					"Report mixes title row with multiple members from a single dimension.");
			}
		return elements > 1;
	}
	
	private void addSSMember(int iCurRow, int lFirstMemberCol, EssGValue dataValue) throws EssGServerException {
		// Adds one column-header label. Labels of one row, left to right, form a chain through
		// m_lpSibling/m_lpPrevSib headed by m_pCurRow; m_pPrevRow holds the previous chain until
		// assignParentChild links the two, and m_pRoot stays the first chain.
		boolean isTitle = false;
		EssSSTree tree = new EssSSTree(dataValue, iCurRow, lFirstMemberCol);
		// the grid's dimension count is the highest dimension number among its members
		if (tree.getDimNo() > m_ndim)
			m_ndim = tree.getDimNo();
	
		if (m_pSSInfo.m_pRoot == null) {
			m_pSSInfo.m_pRoot = m_pSSInfo.m_pCurRow = tree;
			m_pSSInfo.m_lCurRow = iCurRow;
		}
	
		if (m_pSSInfo.m_lFirstMemberRow < 0) {
			m_pSSInfo.m_lFirstMemberRow = iCurRow;
		}
	
		if (m_pSSInfo.m_lTitleRow < 0 && isTitle) {
			m_pSSInfo.m_lTitleRow = iCurRow;
		}
	
		// Starts a new chain on a new row, or when the label is at or left of the column of the
		// current chain's first label. Example: chain begun at column 2, next label on the same
		// row at column 1 starts a new chain.
		if (iCurRow > m_pSSInfo.m_lCurRow || lFirstMemberCol <= m_pSSInfo.m_lFirstMemberCol) {
			//row change or moving to the left 
			assignParentChild();
			m_pSSInfo.m_lFirstMemberCol = lFirstMemberCol;
			m_pSSInfo.m_lCurRow = iCurRow;
			m_pSSInfo.m_pPrevRow = m_pSSInfo.m_pCurRow;
			m_pSSInfo.m_pCurRow = tree;
			m_pSSInfo.m_pCurNode = null;
		}
	
		if (m_pSSInfo.m_pCurNode != null) {
			m_pSSInfo.m_pCurNode.m_lpSibling = tree;
			tree.m_lpPrevSib = m_pSSInfo.m_pCurNode;
		}
		m_pSSInfo.m_pCurNode = tree;
		m_pSSInfo.m_lCurCol = lFirstMemberCol;
	
		//tracking max column in m_pSSTreeInfo		
		if ((lFirstMemberCol + 1 - m_pInSSInfo.m_lStartCol) > m_pSSInfo.m_lMaxCol)
			m_pSSInfo.m_lMaxCol = lFirstMemberCol + 1 - m_pInSSInfo.m_lStartCol;	
	}	
	
	private void resetTableToDataRow() {
		//reset table to data row.
		m_pInSSInfo.m_lRow = m_pInSSInfo.m_lDataRow;
		m_pInSSInfo.m_lCol = m_pInSSInfo.m_lDataCol;
		m_pInSSInfo.m_wRepCount = m_pInSSInfo.m_wDataRepCount;
		m_pInSSInfo.m_wIndex = m_pInSSInfo.m_wDataIndex;
	
		//test if m_lTitleRow is inside grid area. 
		if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_lTitleRow > m_pSSInfo.m_pRoot.m_lRow)
			m_pSSInfo.m_lTitleRow = -1;  
	}	
	
	// Add text info to the list based on row and column
	private void addSSText(int iCurRow, int iCol, EssGValue dataValue) throws EssGServerException {
		// Keeps text nodes as one sibling list in row-major order; a cell that is not strictly
		// after the current text node is ignored.
		EssSSTree tree = null;
		
		//only cells after the current text node are added
		if (m_pSSInfo.m_pCurTextNode == null || (m_pSSInfo.m_pCurTextNode.m_lRow < iCurRow || ((m_pSSInfo.m_pCurTextNode.m_lRow == iCurRow) && m_pSSInfo.m_pCurTextNode.m_lCol < iCol))) {
			tree = new EssSSTree();
			
			// set row, column, and default values
			tree.m_lRow = iCurRow;
			tree.m_lCol = iCol;
			tree.m_dataValue = dataValue;
			
			tree.getDimNo();
			
			//tracking max column in m_pSSTreeInfo
			if ((iCol + 1 - m_pInSSInfo.m_lStartCol) > m_pSSInfo.m_lMaxCol)
				m_pSSInfo.m_lMaxCol = iCol + 1 - m_pInSSInfo.m_lStartCol;		
	
			// add data to tree
			if (m_pSSInfo.m_pTextRoot != null) {
				m_pSSInfo.m_pCurTextNode.m_lpSibling = tree;
				m_pSSInfo.m_pCurTextNode = tree;
			} else
				m_pSSInfo.m_pTextRoot = m_pSSInfo.m_pCurTextNode = tree;
		}
	}
	
	private void addSSRowMember(int iCurRow, int lFirstMemberRow, EssGValue dataValue) throws EssGServerException {
		// Inserts one row label into the row tree, where each m_lpNextDim step reaches a label
		// column further right and the labels of one column are chained as siblings. Placement is
		// relative to m_pCurRowNode, the previously added label, so calls must come in row-major
		// order. When earlier labels have children in columns left of the new one, the last member
		// of such a column is added again for this row by a recursive call, moving m_pCurRowNode
		// first. The new node then becomes the current node.
		EssSSTree tree = null;
		EssSSTree pCurRow = null;
		EssSSTree pPrevDim = null;
	
		// first allocate the tree structure
		tree = new EssSSTree(dataValue, iCurRow, lFirstMemberRow);
		if (tree.getDimNo() > m_ndim)
			m_ndim = tree.getDimNo();
	
		if (m_pSSInfo.m_pRowRoot == null)
			m_pSSInfo.m_pRowRoot = tree;
	
		if (m_pSSInfo.m_lFirstMemberRow < 0)
			m_pSSInfo.m_lFirstMemberRow = lFirstMemberRow;
	
		// now, insert member into the member tree
		if (m_pSSInfo.m_pCurRowNode != null) {
			
			// Same row as the previous label: the new node goes to a deeper level under the
			// current node.
			if (m_pSSInfo.m_pCurRowNode.m_lRow == iCurRow) {
				//in the same row as previous member
				if (m_pSSInfo.m_pCurRowNode.m_lpNextDim == null) {
					if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib != null) {
						EssSSTree pPar = m_pSSInfo.m_pCurRowNode.m_lpPrevSib;
						//find matching parent
						while (pPar.m_lpNextDim != null && 
								pPar.m_lpNextDim.m_lCol < tree.m_lCol) {
							pCurRow = pPar.m_lpNextDim;
							//goto last member in tree
							while (pCurRow.m_lpSibling != null)
								pCurRow = pCurRow.m_lpSibling;
							//repeat that member on this row
							addSSRowMember(tree.m_lRow, pCurRow.m_lCol,
									pCurRow.m_dataValue);
							//now signal tree that there is a subtree
							m_pSSInfo.m_pCurRowNode.m_fInternal = true;
							if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib != null)
								pPar = m_pSSInfo.m_pCurRowNode.m_lpPrevSib;
							else
								break;
						}//end while
					} //if

					m_pSSInfo.m_pCurRowNode.m_lpNextDim = tree;
					tree.m_lpParent = m_pSSInfo.m_pCurRowNode;
				
					//append to the last sibling on this column's level
					pCurRow = m_pSSInfo.m_pRowRoot;
					// Also appends the node to the end of the sibling chain of the level whose
					// column equals its own, found by walking down from the root; if no such level
					// exists it is linked only as a child.
					while (pCurRow != null && pCurRow.m_lCol < lFirstMemberRow)
						pCurRow = pCurRow.m_lpNextDim;
					if (pCurRow != null && pCurRow.m_lCol == lFirstMemberRow) {
						while (pCurRow.m_lpSibling != null)
							pCurRow = pCurRow.m_lpSibling;

						if (pCurRow != tree) { //prevent cycle
							pCurRow.m_lpSibling = tree;
							tree.m_lpPrevSib = pCurRow;
						}
					}
				} else {//has next present
					
					pCurRow = tree.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpNextDim;
					
					while (pCurRow != null && pCurRow.m_lCol < lFirstMemberRow) {
						pPrevDim = pCurRow;
						pCurRow = pCurRow.m_lpNextDim;
					} //end while
					
					if (pCurRow == null)
						pCurRow = pPrevDim;
					// An existing level in that column takes the node as the next sibling of the
					// node found; otherwise the node is spliced in as a new level between pCurRow
					// and its child.
					if (pCurRow.m_lCol == lFirstMemberRow) {
						pCurRow.m_lpSibling = tree;
						tree.m_lpPrevSib = pCurRow;
					}
					else { 
						tree.m_lpNextDim = pCurRow.m_lpNextDim;
						if (tree.m_lpNextDim != null)
							tree.m_lpNextDim.m_lpParent = tree;
						pCurRow.m_lpNextDim = tree;
					}
				}//end if
			} else {
				//in a different row
				if (m_pSSInfo.m_pCurRowNode.m_lCol == lFirstMemberRow) {
					m_pSSInfo.m_pCurRowNode.m_lpSibling = tree;
					tree.m_lpPrevSib = m_pSSInfo.m_pCurRowNode;
					tree.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpParent;
				}
				else {
					pCurRow = m_pSSInfo.m_pCurRowNode;
					// Climbs from the previous label toward the root while the column lies right
					// of the new one; the last node passed becomes the provisional parent.
					while (pCurRow != null && pCurRow.m_lCol > lFirstMemberRow) { 
						tree.m_lpParent = pCurRow;
						pCurRow = pCurRow.m_lpParent;
					}
					if (pCurRow != null) {
						if (pCurRow.m_lCol == lFirstMemberRow) {
							pCurRow.m_lpSibling = tree;
							tree.m_lpPrevSib = pCurRow;
							tree.m_lpParent = pCurRow.m_lpParent;
						}
						else {
							// If the node at this level has a child on an earlier row, that member
							// is first repeated on this row so the new node hangs below a node of
							// its own row; otherwise the new node is spliced in as a level below
							// pCurRow.
							if (pCurRow.m_lpNextDim != null && pCurRow.m_lpNextDim.m_lRow < tree.m_lRow) { 
								addSSRowMember(tree.m_lRow, pCurRow.m_lCol, 
										pCurRow.m_dataValue);
								m_pSSInfo.m_pCurRowNode.m_lpNextDim = tree;
								tree.m_lpParent = m_pSSInfo.m_pCurRowNode;

								pCurRow = m_pSSInfo.m_pRowRoot;
								while (pCurRow != null && 
										pCurRow.m_lCol < lFirstMemberRow)
									pCurRow = pCurRow.m_lpNextDim;
								if (pCurRow != null && pCurRow.m_lCol == lFirstMemberRow) {
									while (pCurRow.m_lpSibling != null)
										pCurRow = pCurRow.m_lpSibling;

									if (pCurRow != tree) { //prevent cycle
										pCurRow.m_lpSibling = tree;
										tree.m_lpPrevSib = pCurRow;
									}
								}
							} else {
								tree.m_lpNextDim = pCurRow.m_lpNextDim;
								if (tree.m_lpNextDim != null)
									tree.m_lpNextDim.m_lpParent = tree;

								tree.m_lpParent = pCurRow;
								pCurRow.m_lpNextDim = tree;
							}
						} //end of if pCurRow.m_lCol == lFirstMemberRow
						
					} //end of if (pCurRow != null)
				} //end of if m_pSSInfo.m_pCurRowNode.m_lCol == lFirstMemberRow
			}
		} //end of if (m_pSSInfo.m_pCurRowNode != null)
		
		m_pSSInfo.m_pCurRowNode = tree;
		
		//tracking max column in m_pSSTreeInfo	
		if ((lFirstMemberRow + 1 - m_pInSSInfo.m_lStartCol) > m_pSSInfo.m_lMaxCol)
			m_pSSInfo.m_lMaxCol = lFirstMemberRow + 1 - m_pInSSInfo.m_lStartCol;	

		pCurRow = m_pSSInfo.m_pRowRoot;
		while (pCurRow != null && pCurRow.m_lCol != lFirstMemberRow) 
			pCurRow = pCurRow.m_lpSibling;
	}

	//links the current row of column members to the nearest members of the previous row
	private void assignParentChild() {
		// Gives each node of the current chain as parent the node of the previous chain whose
		// column is nearest, searching only forward, so both chains must run left to right; if the
		// previous chain is the title row, all attach to its first node. Example: previous labels
		// at columns 1 and 4, current at 1, 2, 4 and 5: 1 and 2 go under column 1, 4 and 5 under
		// column 4.
		EssSSTree pNext = null;
		if (m_pSSInfo.m_pCurRow != m_pSSInfo.m_pPrevRow && m_pSSInfo.m_pPrevRow != null) {
			EssSSTree pCurRow = m_pSSInfo.m_pCurRow;
			EssSSTree pPrevRow = m_pSSInfo.m_pPrevRow;
			boolean bTitle = (m_pSSInfo.m_lTitleRow == pPrevRow.m_lRow);
			if (pPrevRow != null)
				pNext = pPrevRow.m_lpSibling;
			for (; pCurRow != null && pPrevRow != null; pCurRow = pCurRow.m_lpSibling) {
				//move to the parent whose column is closest
				while (!bTitle && pPrevRow.m_lpSibling != null
						&& Math.abs(pCurRow.m_lCol - pPrevRow.m_lCol) > Math.abs(pCurRow.m_lCol - pNext.m_lCol)) {
					pPrevRow = pNext;
					pNext = pNext.m_lpSibling;
				}
				// Only the first node attached to a parent becomes its m_lpNextDim.
				if (pPrevRow.m_lpNextDim == null) {
					pPrevRow.m_lpNextDim = pCurRow;
					pCurRow.m_lpParent = pPrevRow;
				} else {
					pCurRow.m_lpParent = pPrevRow;
				}
			}
		}
	}

	/**
	 * With members null, gives bResult when tree lies in any action range rectangle, both ends
	 * inclusive, else false; implicit-range nodes give bResult and generated nodes false, but only
	 * when at least one range exists. With a list, true only for a member whose exact name appears
	 * under its dimension (index dimension number - 1).
	 */
	private boolean memberInRange(EssSSTree tree, String[][] members, boolean bResult) {
		if (members == null) {
			for (int i = 0; i < m_wRangeCount; i++) {
				if (tree.m_fImplRange)
					return bResult;
				if (tree.m_fGenerated)
					return false;
				// Example: start row 3 with 2 rows and start column 1 with 3 columns covers rows
				// 3–4 and columns 1–3.
				if (tree.m_lRow >= m_ActionRanges[i].getStartRow()
						&& tree.m_lRow <= m_ActionRanges[i].getStartRow() + m_ActionRanges[i].getNumRows() - 1
						&& tree.m_lCol >= m_ActionRanges[i].getStartColumn()
						&& tree.m_lCol <= m_ActionRanges[i].getStartColumn() + m_ActionRanges[i].getNumColumns() - 1)
					return bResult;
			}
			return false;
		}
		if (tree.isMember()) {
			String[] dimMembers = members[tree.getDimNo() - 1];
			if (dimMembers != null && dimMembers.length != 0) {
				for (int i = 0; i < dimMembers.length; i++) {
					String name = dimMembers[i];
					if (name != null && name.compareTo(tree.getMemberName()) == 0)
						return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Same test as the other overload, over ranges firstRange to firstRange + rangeCount - 1 only;
	 * the caller must keep these inside m_ActionRanges.
	 */
	private boolean memberInRange(EssSSTree tree, String[][] members, int firstRange, int rangeCount, boolean bResult) {
		if (members == null) {
			for (int i = firstRange; i < firstRange + rangeCount; i++) {
				if (tree.m_fImplRange)
					return bResult;
				if (tree.m_fGenerated)
					return false;
				if (tree.m_lRow >= m_ActionRanges[i].getStartRow()
						&& tree.m_lRow <= m_ActionRanges[i].getStartRow() + m_ActionRanges[i].getNumRows() - 1
						&& tree.m_lCol >= m_ActionRanges[i].getStartColumn()
						&& tree.m_lCol <= m_ActionRanges[i].getStartColumn() + m_ActionRanges[i].getNumColumns() - 1)
					return bResult;
			}
			return false;
		}
		if (tree.isMember()) {
			String[] dimMembers = members[tree.getDimNo() - 1];
			if (dimMembers != null && dimMembers.length != 0) {
				for (int i = 0; i < dimMembers.length; i++) {
					String name = dimMembers[i];
					if (name != null && name.compareTo(tree.getMemberName()) == 0)
						return true;
				}
				return false;
			}
		}
		return false;
	}

	private boolean sameAncestor(EssSSTree tree, EssSSTree ancestor, boolean bUnused) {
		// True when ancestor is null, or is tree itself or any node on tree's m_lpParent chain.
		if (ancestor == null)
			return true;
		for (EssSSTree pCur = tree; pCur != null; pCur = pCur.m_lpParent) {
			if (pCur == ancestor)
				return true;
		}
		return false;
	}

	//unlinks the tree and its sub levels from their siblings
	private void destroySubTree(EssSSTree tree) {
		// Detaches tree from its sibling chain. A leaf only has its neighbours joined around it.
		// Otherwise the walk starts at the deepest first-child level, follows siblings, climbs
		// through parents until sameAncestor finds a node under tree, and ends by unlinking tree.
		// Only neighbours' sibling links change; removed nodes keep their own links. If tree was
		// its parent's first child, the parent then points to tree's next sibling.
		boolean bLeaf = false;
		boolean bDone = false;
		if (tree == null)
			return;
		EssSSTree pCur = tree;
		EssSSTree pTop = tree;
		EssSSTree pParent = pCur.m_lpParent;
		EssSSTree pSibling = pCur.m_lpSibling;
		if (pCur.m_lpNextDim == null)
			bLeaf = true;
		while (pCur.m_lpNextDim != null)
			pCur = pCur.m_lpNextDim;
		EssSSTree pUp;
		if (pTop.m_lpNextDim != null)
			pUp = pCur.m_lpParent;
		else
			pUp = null;
		while (pCur != null) {
			EssSSTree pNext = pCur.m_lpSibling;
			if (pCur.m_lpPrevSib != null)
				pCur.m_lpPrevSib.m_lpSibling = pCur.m_lpSibling;
			if (pCur.m_lpSibling != null)
				pCur.m_lpSibling.m_lpPrevSib = pCur.m_lpPrevSib;
			if (!bDone && !bLeaf) {
				pCur = pNext;
				if (pCur == null) {
					pCur = pUp;
					if (pUp != null)
						pUp = pUp.m_lpParent;
				}
				while (pCur != null && !sameAncestor(pCur, pTop, false)) {
					pCur = pUp;
					if (pUp != null)
						pUp = pUp.m_lpParent;
				}
				if (pCur == tree)
					bDone = true;
				continue;
			}
			pCur = null;
		}
		if (pParent != null && pParent.m_lpNextDim == tree)
			pParent.m_lpNextDim = pSibling;
	}

	private int changeRowInfo(EssSSTree tree, int lRow, int lDelta, boolean bInclusive, boolean bUseOrgRow) {
		// Adds lDelta to m_lDeltaRow along a walk from the deepest level under tree's first-child
		// chain, from its first node onward, then each parent level from that parent onward up to
		// the top. A node moves when below lRow, or on lRow at or right of tree's column with
		// bInclusive; bUseOrgRow compares m_lRow alone, otherwise the shifted row. Always returns
		// 0.
		EssSSTree pUp = null;
		EssSSTree pCur = tree;
		if (pCur != null) {
			while (pCur.m_lpNextDim != null)
				pCur = pCur.m_lpNextDim;
			pUp = pCur.m_lpParent;
		}
		while (pCur != null) {
			if (bUseOrgRow) {
				if (pCur.m_lRow > lRow
						|| bInclusive && pCur.m_lRow == lRow && pCur.m_lCol + pCur.m_lDeltaCol >= tree.m_lCol + tree.m_lDeltaCol)
					pCur.m_lDeltaRow += lDelta;
			} else if (pCur.m_lRow + pCur.m_lDeltaRow > lRow || bInclusive && pCur.m_lRow + pCur.m_lDeltaRow == lRow
					&& pCur.m_lCol + pCur.m_lDeltaCol >= tree.m_lCol + tree.m_lDeltaCol) {
				pCur.m_lDeltaRow += lDelta;
			}
			pCur = pCur.m_lpSibling;
			if (pCur == null) {
				pCur = pUp;
				if (pCur != null)
					pUp = pCur.m_lpParent;
			}
		}
		return 0;
	}

	private void changeColInfo(EssSSTree tree, int lCol, int lDelta, int lSkipRow, boolean bInclusive, boolean bUseOrgCol) {
		// Same walk as changeRowInfo, adding lDelta to m_lDeltaCol. Nodes whose shifted row equals
		// lSkipRow never move; others move when their shifted column is right of lCol, equal to it
		// with bInclusive, or when their shifted row is below tree's. tree must be non-null since
		// its parent is read first.
		EssSSTree pUp = null;
		EssSSTree pCur = tree;
		EssSSTree pParent = tree.m_lpParent;
		if (pCur != null) {
			while (pCur.m_lpNextDim != null)
				pCur = pCur.m_lpNextDim;
			pUp = pCur.m_lpParent;
		}
		while (pCur != null) {
			if (bUseOrgCol) {
				if (pCur.m_lRow + pCur.m_lDeltaRow != lSkipRow && (pCur.m_lCol + pCur.m_lDeltaCol > lCol
						|| bInclusive && pCur.m_lCol + pCur.m_lDeltaCol == lCol
						|| pCur.m_lRow + pCur.m_lDeltaRow > tree.m_lRow + tree.m_lDeltaRow))
					pCur.m_lDeltaCol += lDelta;
			} else if (pCur.m_lRow + pCur.m_lDeltaRow != lSkipRow && (pCur.m_lCol + pCur.m_lDeltaCol > lCol
					|| bInclusive && pCur.m_lCol + pCur.m_lDeltaCol == lCol
					|| pCur.m_lRow + pCur.m_lDeltaRow > tree.m_lRow + tree.m_lDeltaRow)) {
				pCur.m_lDeltaCol += lDelta;
			}
			pCur = pCur.m_lpSibling;
			if (pCur == null) {
				pCur = pUp;
				if (pCur != null)
					pUp = pCur.m_lpParent;
			}
		}
	}

	private void shiftRowItems(EssSSTree tree, int lDelta, EssSSTree pStart) {
		// Walks down the levels from pStart; the first level whose shifted column lies right of
		// tree's is shifted by lDelta together with every deeper level, once only. m_lMaxCol is
		// raised to cover each visited level's column after any shift.
		boolean bShifted = false;
		for (EssSSTree pCur = pStart; pCur != null; pCur = pCur.m_lpNextDim) {
			if (!bShifted && tree.m_lCol + tree.m_lDeltaCol < pCur.m_lCol + pCur.m_lDeltaCol) {
				shiftColumn(pCur, lDelta, false, -1);
				bShifted = true;
			}
			//tracking max column in m_pSSTreeInfo
			if (pCur.m_lCol + pCur.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
				m_pSSInfo.m_lMaxCol = pCur.m_lCol + pCur.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol;
		}
	}

	//shifts this node, its siblings and all deeper levels by lDelta columns
	private void shiftColumn(EssSSTree tree, int lDelta, boolean bUnused, int iUnused) {
		// Adds lDelta to tree and each sibling after it, then to the starting node's first child
		// and its siblings, and so on down that m_lpNextDim chain; nodes before tree on its own
		// level keep their place.
		EssSSTree pLevel = tree;
		while (tree != null) {
			tree.m_lDeltaCol += lDelta;
			tree = tree.m_lpSibling;
			if (tree == null)
				tree = pLevel = pLevel.m_lpNextDim;
		}
	}
	
}
