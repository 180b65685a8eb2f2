/*
 * Splits a spreadsheet-style grid of EssGValue cells into several smaller grids that each repeat
 * the header rows, and merges result grids back into one. The constructor reads grid options from
 * the connection and prepares the input and output holders. splitGrid then finds the first data
 * cell, builds a column-header member tree from the rows above it and a row member tree from the
 * columns to its left. It picks a row-tree level with enough members and cuts the body rows into
 * that many contiguous slices that share row arrays with the source grid. Other methods lay tree
 * nodes out into an output grid, shift node offsets and test nodes against the action ranges.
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

import java.util.Vector;

/**
 * State passes between methods through three holders: m_pSSInfo keeps the member trees and build
 * cursors, m_pInSSInfo keeps input-grid positions and format flags, and m_pOutSSInfo keeps output
 * limits.
 */
public class EssSplitQuery {
    /**
     * Shared by all instances and replaced by every constructor run; addSSBlank and addSSRowBlank
     * write this same object into each padded cell, so those cells alias one value. If the
     * EssGValue constructor throws, the earlier value stays, which is null before any success.
     */
    private static EssGValue BLANKVALUE = null;

    /**
     * The source grid, indexed row then column; split parts and merged grids share its row arrays
     * rather than copying cells.
     */
    private EssGValue m_grid[][];
    private EssGSSTreeInfo m_pSSInfo;
    private EssGSSInput m_pInSSInfo;
    private EssGSSOutput m_pOutSSInfo;
    private int m_numRows;
    private int m_numCols;
    /**
     * Highest dimension number seen among member nodes, raised by addSSMember and addSSRowMember;
     * it sizes per-dimension arrays and loops, so it is 0 until the trees are built.
     */
    private int m_ndim;
    private int m_nrealdim;

    int m_wAction;

    /**
     * Modifier bits; getSSAction ORs in 16 when the connection's selection-only option is on,
     * mirroring the same bit in m_pInSSInfo.
     */
    int m_wModifier;

    /**
     * Same array object as m_pSSInfo.m_pRange; adjustSelectedRange changes these ranges in place,
     * so the array the caller passed sees the changes, and memberInRange tests nodes against it.
     */
    EssGDataRange m_ActionRanges[];

    /**
     * Number of action ranges, 0 when none were given; memberInRange loops this many times, so
     * with 0 ranges it finds no node in range.
     */
    int m_wRangeCount;

    /**
     * Either a Connection or an EssGConnection; getGridOption picks the API by its runtime type
     * and yields null for anything else, including null.
     */
    private Object m_conn;

    /**
     * Copied into m_pOutSSInfo.m_lMaxProcRow by initSSTable.
     */
    private static final int SSPROCROWLIMIT = 250000;

    private static final int AD_SSEXT_MEM_LABEL = 0;

    private static final int AD_SSEXT_MEM_MEMBER = 1;

    private static final int AD_SSEXT_MEM_GENNAME = 2;

    private static final int AD_SSEXT_MEM_LEVNAME = 3;

    private static final int AD_SSEXT_MEM_VTS = 4;

    /**
     * 
     * @param wAction
     *            The action the caller intends to perform on the grid.
     */
    public EssSplitQuery(Object conn, EssGValue grid[][],
            EssGDataRange[] p_Range, int wAction) {

        // BLANKVALUE is reset on every construction. A null grid returns early and leaves
        // m_pInSSInfo and m_pOutSSInfo null, so later calls that read them, such as splitGrid,
        // fail. Order matters below: initStructs must create m_pInSSInfo before the grid is stored
        // in it, and initSSTable, getSSAction and getSSFormat all write into those holders.
        try {
            BLANKVALUE = new EssGValue(EssDatatype.BLANK);
        } catch (InstantiationException ex) {
        }
        m_wRangeCount = 0;
        m_conn = conn;
        m_wAction = wAction;
        m_grid = grid;
        m_pSSInfo = new EssGSSTreeInfo();
        m_pSSInfo.m_pRange = p_Range;
        m_ActionRanges = p_Range;
        if (m_ActionRanges != null)
            m_wRangeCount = m_ActionRanges.length;
        m_pSSInfo.m_wRangeItems = 1;
        if (m_grid == null)
            return;
        m_numRows = m_grid.length;
        // The column count is read from row 0, so the grid needs at least one row and is treated
        // as rectangular.
        m_numCols = m_grid[0].length;
        initStructs();
        m_pInSSInfo.m_hpSSInTable = m_grid;
        initSSTable();
        getSSAction();
        getSSFormat();
    }

    /**
     * Each list element is an Object[] of EssGValue[] rows. The first grid is kept whole; from
     * every later grid its leading header rows, counted by getFirstDataRow, are dropped and the
     * rest appended. For a first grid of 5 rows and a second of 4 rows, both with first data row
     * 2, the result has 5 + (4 - 2) = 7 rows. Rows are copied by reference, so the result shares
     * row arrays with the inputs. A null or empty list gives null.
     */
    public static EssGValue[][] mergeSplitOpResults(Vector opList)
            throws EssGServerException {

        EssGValue[][] firstpart = null;
        EssGValue[][] newRetGrid = null;

        int number = 0;
        if (opList == null || (number = opList.size()) == 0)
            return null;

        Vector vgrid = new Vector();

        for (int i = 0; i < number; i++) {
            Object[] grid = (Object[]) opList.elementAt(i);

            // The row arrays allocated here are replaced by the input rows in the loop below; only
            // the outer array is new.
            EssGValue[][] gv = new EssGValue[grid.length][((EssGValue[]) grid[0]).length];

            for (int j = 0; j < gv.length; j++) {
                gv[j] = (EssGValue[]) grid[j];
            }

            vgrid.addElement(gv);
        }

        firstpart = (EssGValue[][]) vgrid.elementAt(0);
        int firstpartRowNumber = getFirstDataRow(firstpart);
        int firstpartColumnNumber = firstpart[0].length;
        int totalRowNumber = firstpart.length;

        for (int i = 1; i < number; i++) {
            EssGValue[][] thepart = (EssGValue[][]) vgrid.elementAt(i);
            int thepartColumnNumber = thepart[0].length;
            // Every later part must match the first in column count and in header height,
            // otherwise its body rows would not line up; either mismatch throws with code 4.
            if (thepartColumnNumber != firstpartColumnNumber) {
                throw new EssGServerException(-1L, 4L,
                        "The grids to be merged have different number of columns");
            }
            int thepartRowNumber = getFirstDataRow(thepart);
            if (thepartRowNumber != firstpartRowNumber) {
                throw new EssGServerException(-1L, 4L,
                        "The grids to be merged have different number of columns member rows.");
            }
            totalRowNumber = totalRowNumber
                    + (thepart.length - thepartRowNumber);
        }

        // to merge grids into one
        newRetGrid = new EssGValue[totalRowNumber][firstpartColumnNumber];
        System.arraycopy(firstpart, 0, newRetGrid, 0, firstpart.length);
        int newRetGridCurrentRow = firstpart.length;
        for (int i = 1; i < number; i++) {
            EssGValue[][] thepart = (EssGValue[][]) vgrid.elementAt(i);
            // firstpartRowNumber equals this part's header height after the checks above, so the
            // copy starts exactly at the part's first body row.
            System.arraycopy(thepart, firstpartRowNumber, newRetGrid,
                    newRetGridCurrentRow, thepart.length - firstpartRowNumber);
            newRetGridCurrentRow = newRetGridCurrentRow
                    + (thepart.length - firstpartRowNumber);
        }

        return newRetGrid;
    }

    /**
     * The calls must run in this order: getFirstDataCell sets the data row and column that bound
     * the scans of genColumnTree and genRowTree, genColumnTree clears both member trees before
     * building the column tree, and genRowTree must finish before getSplitRanges counts row-tree
     * members. Throws when no row-tree level left of the data column has at least number members.
     * The returned vector holds one EssGValue[][] per part.
     */
    public Vector splitGrid(int number) throws EssGServerException {
        Vector opRespList = null;
        EssGDataRange[] splitrange = new EssGDataRange[0];
        getFirstDataCell();
        genColumnTree();
        resetTableToDataRow();
        genRowTree();
        splitrange = getSplitRanges(number);
        opRespList = splitGridForRetrieve(splitrange, number);
        return opRespList;
    }

    /**
     * Drange[0] is the header range and each later entry one slice. Each part gets the first
     * fixedhead rows of m_grid, then as many rows as its range holds, taken consecutively from
     * where the previous part stopped; range start rows are not read, so slices must be contiguous
     * and in order. For a 2-row header and slices of 3, 3 and 4 rows, the parts get rows 2-4, 5-7
     * and 8-11 after the header.
     */
    private Vector splitGridForRetrieve(EssGDataRange[] Drange, int number)
            throws EssGServerException {
        Vector FinalVector = new Vector();
        EssGDataRange SelectedRange = Drange[0];
        EssGValue[][] cellArray = null;

        int limit = Drange.length - 1;
        int fixedhead = (int) SelectedRange.getNumRows();
        int count = fixedhead;
        for (int index = 0; index < limit; index++) {
            cellArray = new EssGValue[(int) Drange[index + 1].getNumRows()
                    + fixedhead][m_numCols];
            int columnCount = 0;
            int rowCount = 0;

            for (int i = 0; i < fixedhead; i++) {
                cellArray[i] = m_grid[i];
            }
            for (int i = fixedhead; i < cellArray.length; i++) {
                cellArray[i] = m_grid[count];
                count++;
            }
            FinalVector.addElement(cellArray);
        }

        return FinalVector;
    }

    /**
     * Builds the same parts as splitGridForRetrieve: the header rows of m_grid repeated in each
     * part, followed by consecutive row counts taken from Drange[1] onward.
     */
    private Vector splitGridForZoom(EssGDataRange[] Drange, int number)
            throws EssGServerException {
        Vector FinalVector = new Vector();
        EssGDataRange SelectedRange = Drange[0];
        EssGValue[][] cellArray = null;

        int limit = Drange.length - 1;
        int fixedhead = (int) SelectedRange.getNumRows();
        int count = fixedhead;
        for (int index = 0; index < limit; index++) {
            cellArray = new EssGValue[(int) Drange[index + 1].getNumRows()
                    + fixedhead][m_numCols];
            int columnCount = 0;
            int rowCount = 0;

            for (int i = 0; i < fixedhead; i++) {
                cellArray[i] = m_grid[i];
            }
            for (int i = fixedhead; i < cellArray.length; i++) {
                cellArray[i] = m_grid[count];
                count++;
            }
            // add to the final vector
            FinalVector.addElement(cellArray);
        }

        return FinalVector;
    }

    /**
     * Scans row by row from (1,1) for the first cell holding a double, blank, missing, zero or
     * no-access value that has a string or member cell directly above it, directly to its left and
     * in column 0 of its row; that row index is the header height. Row 0 and column 0 are never
     * candidates because their neighbours above or left would be out of range. Falls back to 1
     * when no cell qualifies and gives 0 for a null or empty grid.
     */
    private static int getFirstDataRow(EssGValue[][] grid) {
        if (grid == null || grid.length == 0 || grid[0].length == 0)
            return 0;

        for (int i = 1; i < grid.length; i++) {
            for (int j = 1; j < grid[0].length; j++) {
                EssGValue gv = grid[i][j];
                // a null cell is treated as cell type 4
                short gvCellType = EssDatatype.ESSG_DT_BLANK;
                if (gv != null)
                    gvCellType = gv.getCellTypebyValue();

                switch (gvCellType) {
                case EssDatatype.ESSG_DT_DOUBLE:
                case EssDatatype.ESSG_DT_BLANK:
                case EssDatatype.ESSG_DT_MISSING:
                case EssDatatype.ESSG_DT_ZERO:
                case EssDatatype.ESSG_DT_NOACCESS:
                    short gridIm1jCellType = EssDatatype.ESSG_DT_BLANK;
                    if (grid[i - 1][j] != null)
                        gridIm1jCellType = grid[i - 1][j].getCellTypebyValue();

                    short gridijm1CellType = EssDatatype.ESSG_DT_BLANK;
                    if (grid[i][j - 1] != null)
                        gridijm1CellType = grid[i][j - 1].getCellTypebyValue();

                    short gridi0CellType = EssDatatype.ESSG_DT_BLANK;
                    if (grid[i][0] != null)
                        gridi0CellType = grid[i][0].getCellTypebyValue();

                    // data cell with members above, to the left and in the
                    // first column
                    if (gridIm1jCellType == EssDatatype.ESSG_DT_STRING || gridIm1jCellType == EssDatatype.ESSG_DT_MEMBER) {

                        if (gridijm1CellType == EssDatatype.ESSG_DT_STRING || gridijm1CellType == EssDatatype.ESSG_DT_MEMBER) {

                            if (gridi0CellType == EssDatatype.ESSG_DT_STRING || gridi0CellType == EssDatatype.ESSG_DT_MEMBER)
                                return i;
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        }
        return 1;
    }

    /**
     * Applies the same test as getFirstDataRow to m_grid and keeps both coordinates of the first
     * match in m_pInSSInfo, defaulting to (1,1). For a grid with a member at (1,2) and members at
     * (2,0) and (2,1), a data cell at (2,2) qualifies and becomes the data row and column.
     */
    private void getFirstDataCell() {

        m_pInSSInfo.m_lDataCol = 1;
        m_pInSSInfo.m_lDataRow = 1;
        for (int i = 1; i < m_numRows; i++)
            for (int j = 1; j < m_numCols; j++) {
                short gvCellType = EssDatatype.ESSG_DT_BLANK;
                if (m_grid[i][j] != null)
                    gvCellType = m_grid[i][j].getCellTypebyValue();

                switch (gvCellType) {

                case EssDatatype.ESSG_DT_DOUBLE:
                case EssDatatype.ESSG_DT_BLANK:
                case EssDatatype.ESSG_DT_MISSING:
                case EssDatatype.ESSG_DT_ZERO:
                case EssDatatype.ESSG_DT_NOACCESS:
                    short gridIm1jCellType = EssDatatype.ESSG_DT_BLANK;
                    if (m_grid[i - 1][j] != null)
                        gridIm1jCellType = m_grid[i - 1][j].getCellTypebyValue();

                    short gridijm1CellType = EssDatatype.ESSG_DT_BLANK;
                    if (m_grid[i][j - 1] != null)
                        gridijm1CellType = m_grid[i][j - 1].getCellTypebyValue();

                    short gridi0CellType = EssDatatype.ESSG_DT_BLANK;
                    if (m_grid[i][0] != null)
                        gridi0CellType = m_grid[i][0].getCellTypebyValue();

                    if (gridIm1jCellType == EssDatatype.ESSG_DT_STRING || gridIm1jCellType == EssDatatype.ESSG_DT_MEMBER) {

                        if (gridijm1CellType == EssDatatype.ESSG_DT_STRING || gridijm1CellType == EssDatatype.ESSG_DT_MEMBER) {

                            if (gridi0CellType == EssDatatype.ESSG_DT_STRING || gridi0CellType == EssDatatype.ESSG_DT_MEMBER) {

                                m_pInSSInfo.m_lDataRow = i;
                                m_pInSSInfo.m_lDataCol = j;
                                return;
                            }
                        }
                    }
                    break;
                default:
                    break;
                }
            }

    }

    /**
     * Range 0 covers header rows 0 to m_lDataRow - 1 across all columns. Row-tree levels left of
     * the data column are then tried in order, and the first with at least number members is
     * split: each part spans splitnum = members / number consecutive members and the last part
     * runs to the end of the grid. With 10 members at rows 2-11, number 3 and 12 grid rows,
     * splitnum is 3 and the parts start at rows 2, 5 and 8 with 3, 3 and 4 rows.
     */
    private EssGDataRange[] getSplitRanges(int number)
            throws EssGServerException {

        Vector ranges = new Vector();
        EssGDataRange range = new EssGDataRange(0, 0, m_pInSSInfo.m_lDataRow,
                m_numCols);
        ranges.addElement(range);
        int maxSize = 0;
        int rownum = 0;
        int i = 0;
        while (i < m_pInSSInfo.m_lDataCol) {
            rownum = getNumOfItemsInColumn(i);
            // i is incremented before the test, so after a match the chosen level index is i - 1,
            // which the descent below uses.
            i++;
            if (rownum >= number) {
                maxSize = rownum;
                break;
            }
        }
        // maxSize stays 0 when no level qualifies, which makes splitnum 0 and raises the error.
        int splitnum = maxSize / number;
        if (splitnum == 0) {
            throw new EssGServerException(-1L, 4L,
                    "The grid does not have enough rows to split.");
        }
        // find the specific column
        EssSSTree temptree = m_pSSInfo.m_pRowRoot;
        int depthcount = 0;
        // Walks i - 1 levels down the m_lpNextDim chain from the row root to reach the first
        // member of the chosen level.
        while (temptree.m_lpNextDim != null && depthcount++ < (i - 1)) {
            temptree = temptree.m_lpNextDim;
        }
        EssSSTree orgTree = temptree;

        int startRow = 0;
        int endRow = 0;
        for (int j = 0; j < number; j++) {
            startRow = temptree.m_lRow;
            for (int k = 0; k < splitnum; k++) {
                // Since the level has at least number * splitnum members, only the last part can
                // run past the chain's end, and its end row is replaced by m_numRows anyway.
                if (temptree.m_lpSibling != null)
                    temptree = temptree.m_lpSibling;
            }
            endRow = temptree.m_lRow;
            // last one, get the max row in the grid
            if (j == number - 1) {
                endRow = m_numRows;
            }
            // Each range runs from startRow up to but not including endRow, and the next part
            // starts at that endRow, so parts neither overlap nor leave gaps between them.
            range = new EssGDataRange(startRow, 0, endRow - startRow, m_numCols);
            ranges.addElement(range);
        }

        EssGDataRange[] finalranges = new EssGDataRange[ranges.size()];
        for (int k = 0; k < ranges.size(); k++) {
            finalranges[k] = (EssGDataRange) ranges.elementAt(k);
        }

        return finalranges;

    }

    /**
     * Descends col_number levels along m_lpNextDim from the row root, stopping early at the
     * deepest level, then counts that node plus every sibling after it. The row root must be set,
     * since it is dereferenced first.
     */
    private int getNumOfItemsInColumn(int col_number) {
        EssSSTree temptree = m_pSSInfo.m_pRowRoot;
        int depthcount = 0;
        while (temptree.m_lpNextDim != null && (depthcount++) < col_number) {
            temptree = temptree.m_lpNextDim;
        }
        int rownum = 1;
        while (temptree.m_lpSibling != null) {
            temptree = temptree.m_lpSibling;
            rownum++;
        }
        return rownum;
    }

    /**
     * Copies data cells into grid at their shifted positions: rows come from the deepest row-tree
     * level and columns from the deepest column-tree level, each value read from the nodes'
     * original row and column in m_grid and written at original plus delta. In name-and-alias mode
     * both source and target columns move right by m_lDupRowDims. A row node at row 4 with delta 2
     * and a column node at column 3 with delta 1 copy m_grid[4][3] to grid[6][4].
     */
    private void outputData(EssGValue[][] grid, int maxRow, int maxColumn) {
        EssSSTree lpRowNode = null;
        EssSSTree lpColNode = null;
        EssSSTree lpTreeNode = null;
        EssSSTree lpRowDimNode = null;

        lpRowDimNode = m_pSSInfo.m_pRowRoot;
        while (lpRowDimNode != null && lpRowDimNode.m_lpNextDim != null)
            lpRowDimNode = lpRowDimNode.m_lpNextDim;

        lpRowNode = lpRowDimNode;

        lpTreeNode = m_pSSInfo.m_pRoot;
        while (lpTreeNode != null && lpTreeNode.m_lpNextDim != null)
            lpTreeNode = lpTreeNode.m_lpNextDim;

        lpColNode = lpTreeNode;

        int offset_flag = 0;

        if (m_pInSSInfo.m_fInputBothNameAlias) {
            offset_flag = m_pInSSInfo.m_lDupRowDims;
        }

        // Both trees must already be built here, since the deepest nodes of each are dereferenced.
        int row = lpRowNode.m_lRow + lpRowNode.m_lDeltaRow;
        int col = lpColNode.m_lCol + lpColNode.m_lDeltaCol + offset_flag;

        while (lpRowNode != null && row < maxRow) {
            lpColNode = lpTreeNode;
            // col is tested before it is recomputed, so the bound applies to the previously
            // written column, and each later row starts with the last column of the row before.
            while (lpColNode != null && col < maxColumn) {
                col = lpColNode.m_lCol + lpColNode.m_lDeltaCol + offset_flag;

                grid[row][col] = m_grid[lpRowNode.m_lRow][lpColNode.m_lCol
                        + offset_flag];
                lpColNode = lpColNode.m_lpSibling;
            }

            lpRowNode = lpRowNode.m_lpSibling;
            if (lpRowNode != null)
                row = lpRowNode.m_lRow + lpRowNode.m_lDeltaRow;
        }
    }

    /**
     * Lays the column-header tree out in row-major order: each node is written at its shifted row
     * and column, and the cells skipped since the previously written one are padded with
     * BLANKVALUE, wrapping at column_end to column 0. Nodes are visited level by level, through a
     * level's sibling chain and then to the next level through the level head's m_lpNextDim. When
     * bit 0x800 of m_wFormat is set, blank header cells afterwards take a copy of the cell to
     * their left.
     */
    private void outputColumnTree(int row_end, int column_start, int column_end,
            EssGValue[][] grid) {
        int idim;
        int oindex;
        int blanks;
        int offset_flag = 0;
        EssSSTree lpCellNode = null;
        EssSSTree lpParentTree;
        EssSSTree lpTreeNode = lpParentTree = m_pSSInfo.m_pRoot;
        if (lpTreeNode == null)
            return;

        oindex = 0;
        int mem_row = 0;

        int mem_col = column_start;
        int prev_col = -1;
        int prev_mem_row = 0;

        if (m_pInSSInfo.m_fInputBothNameAlias) {
            offset_flag = m_pInSSInfo.m_lDupRowDims;
        }
        // The bound is tested with the previous node's row, so the first node at or beyond row_end
        // is still written before the loop ends.
        while (mem_row < row_end) {
            mem_row = lpTreeNode.m_lRow + lpTreeNode.m_lDeltaRow;

            mem_col = lpTreeNode.m_lCol + lpTreeNode.m_lDeltaCol;
            mem_col = mem_col + offset_flag;
            // Row-major distance minus one. With the previous node at (0,3), the next at (1,2) and
            // column_end 6, blanks is 1*6 + (2-3) - 1 = 4, filling (0,4), (0,5), (1,0) and (1,1).
            // The start values prev_col -1 and prev_mem_row 0 make a first node at (0,2) pad (0,0)
            // and (0,1).
            blanks = (mem_row - prev_mem_row) * (column_end) + (mem_col - prev_col)
                    - 1;
            if (blanks > 0) {
                // Add in the blank items
                addSSBlank(grid, prev_mem_row, prev_col + 1, blanks, column_end);
            }

            grid[mem_row][mem_col] = lpTreeNode.m_dataValue;

            prev_col = mem_col;
            prev_mem_row = mem_row;
            // Now move to next node:
            // First check if the node has a sibling
            // If the node does not have a sibling - this is the end of a row
            // tree and we have to move on to the next dimension
            lpCellNode = lpTreeNode = lpTreeNode.m_lpSibling;

            // lpParentTree always points at the first node of the current level, so when a level's
            // siblings run out its m_lpNextDim leads to the next level; a null there ends the
            // walk.
            if (lpCellNode == null) {
                lpCellNode = lpParentTree = lpParentTree.m_lpNextDim;
                lpTreeNode = lpParentTree;
            }
            if (lpCellNode == null) {
                break;
            }
        }

        // fill empty cells with the value to their left if needed
        if ((m_pInSSInfo.m_wFormat & 0x800) > 0) {
            // go down the header rows
            for (oindex = 0; oindex < row_end; oindex++) {
                // now, along the row start at column_start
                for (idim = column_start; idim < column_end;) {
                    // Every cell in the header block must be non-null here, since its type is read
                    // directly.
                    if (grid[oindex][idim].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
                        // Move to the next cell in this row
                        idim++;
                        continue;
                    }

                    if (idim > 0
                            && grid[oindex][idim - 1].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
                        EssGValue oldValue = grid[oindex][idim - 1];
                        // A failed copy is ignored: the cell keeps its old value if the
                        // constructor throws, or gets the new value without attributes if only
                        // setAttributesValue throws.
                        try {
                            grid[oindex][idim] = new EssGValue(
                                    oldValue.getValue(), oldValue.getCellType());
                            grid[oindex][idim].setAttributesValue(oldValue
                                    .getAttributesValue());
                        } catch (Exception ex) {
                        }
                    }
                    idim++;
                }
            }
        }
    }

    /**
     * Pulls the row member tree into the grid buffer.
     */
    private void outputRowTree(int row_start, int column_end, int row_end,
            EssGValue[][] grid) {
        // Column-major counterpart of outputColumnTree for the row-header tree: each node is
        // written at its shifted position, the gap since the previous node is padded down the
        // previous column only, and each level's siblings are visited before moving to the next
        // level. In name-and-alias mode each member's output column is doubled and its alias is
        // written beside it. With bit 0x800 set, blank header cells then copy the cell above.
        int idim;
        int dim;
        int blanks;
        EssSSTree lpCellNode = null;
        EssSSTree lpTreeNode;
        EssSSTree lpParentTree = lpTreeNode = m_pSSInfo.m_pRowRoot;
        if (lpParentTree == null)
            return;

        int mem_row = 0;

        int mem_col = 0;
        int out_col = 0;
        int prev_col = 0, prev_mem_row = 0;

        // Starting prev_mem_row at the root's shifted row means a root in column 0 produces blanks
        // of -1, so it gets no padding.
        prev_mem_row = lpParentTree.m_lRow + lpParentTree.m_lDeltaRow;
        while (mem_col < column_end) {
            mem_row = lpParentTree.m_lRow + lpParentTree.m_lDeltaRow;
            mem_col = lpParentTree.m_lCol + lpParentTree.m_lDeltaCol;

            // With row_start 2, row_end 12 and a move from (4,0) to (7,1), blanks is 1*10 + 3 - 1
            // = 12, but addSSRowBlank fills only rows 5 to 11 of column 0 and stops at row_end.
            blanks = (mem_col - prev_col) * (row_end - row_start)
                    + (mem_row - prev_mem_row) - 1;
            if (blanks > 0) {
                addSSRowBlank(grid, prev_mem_row + 1, prev_col, blanks,
                        row_end);
            }

            // dual naming mode: name and alias columns alternate
            out_col = mem_col;
            if (m_pInSSInfo.m_fInputBothNameAlias) {
                out_col *= 2;
            }
            grid[mem_row][out_col] = lpParentTree.m_dataValue;

            if (m_pInSSInfo.m_fInputBothNameAlias) {
                if (blanks > 0) {
                    addSSRowBlank(grid, prev_mem_row + 1, prev_col + 1, blanks,
                            row_end);
                }

                // The alias is read from the node's original row and from column m_lCol * 2 + 1 of
                // m_grid, which reads the input as name and alias columns alternating.
                grid[mem_row][out_col + 1] = m_grid[lpParentTree.m_lRow][lpParentTree.m_lCol * 2 + 1];
            }

            prev_col = mem_col;
            prev_mem_row = mem_row;

            // Now move to next node:
            // First check if the node has a sibling
            // If the node does not have a sibling - this is the end of a row
            // tree and we have to move on to the next dimension
            lpCellNode = lpParentTree = lpParentTree.m_lpSibling;

            if (lpCellNode == null) {
                lpCellNode = lpTreeNode = lpTreeNode.m_lpNextDim;
                lpParentTree = lpTreeNode;
            }
            if (lpCellNode == null) {
                break;
            }
        }

        // dual naming mode
        if (m_pInSSInfo.m_fInputBothNameAlias) {
            // Doubled so the fill pass below also covers the alias columns.
            column_end *= 2;
        }

        // fill empty cells with the value above them if needed
        if ((m_pInSSInfo.m_wFormat & 0x800) > 0) {
            // go across the row header columns
            for (dim = 0; dim < column_end; dim++) {
                // now, down the column starting at row_start
                for (idim = row_start; idim < row_end;) {
                    // As in outputColumnTree, every header cell must be non-null, and filling top
                    // to bottom repeats one member down a run of blanks.
                    if (grid[idim][dim].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
                        // Move to the next cell in this column
                        idim++;
                        continue;
                    }

                    if (idim > 0
                            && grid[idim - 1][dim].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
                        EssGValue oldValue = grid[idim - 1][dim];
                        try {
                            grid[idim][dim] = new EssGValue(oldValue
                                    .getValue(), oldValue.getCellType());
                            grid[idim][dim].setAttributesValue(oldValue
                                    .getAttributesValue());
                        } catch (Exception ex) {
                        }
                    }
                    idim++;
                }
            }
        }
    }

    /**
     * Remaps the start columns of the action ranges after row headers are rearranged. newstartCol
     * maps each of the first m_lNoAccessCellCol input columns to an output column: a row dimension
     * with a recorded original column maps that column and the next one to its member row index,
     * columns before the first unchanged one are restored to their own index, and every column
     * still at -1 is then filled from pre as shown below. Each range then gets at most one change,
     * since the three tests below exclude one another.
     */
    private void adjustSelectedRange() {
        int[] oldstartCol = new int[m_pInSSInfo.m_lNoAccessCellCol];
        int[] newstartCol = new int[m_pInSSInfo.m_lNoAccessCellCol];

        int idim;

        for (idim = 0; idim < m_pInSSInfo.m_lNoAccessCellCol; idim++) {
            oldstartCol[idim] = idim;
            newstartCol[idim] = -1;
        } // for(idim)

        for (idim = 0; idim < m_ndim; idim++)
            if (m_pSSInfo.m_pfColumn[idim] != true) {
                if (m_pSSInfo.m_pMemOrgCol[idim] != -1) {
                    newstartCol[m_pSSInfo.m_pMemOrgCol[idim]] = m_pSSInfo.m_pMemRow[idim];
                    // the following column gets the same start
                    if (m_pSSInfo.m_pMemOrgCol[idim] + 1 < m_pInSSInfo.m_lNoAccessCellCol)
                        newstartCol[m_pSSInfo.m_pMemOrgCol[idim] + 1] = m_pSSInfo.m_pMemRow[idim];

                }
            } // for(idim)

        int dimitm = -1;
        // find the first column whose start is unchanged
        for (idim = 0; idim < m_pInSSInfo.m_lNoAccessCellCol; idim++) {
            if (newstartCol[idim] == oldstartCol[idim]) {
                dimitm = idim;
                break;
            }
        }

        // restore the columns before it
        if (dimitm > 0)
            for (idim = 0; idim < dimitm; idim++) {
                newstartCol[idim] = oldstartCol[idim];
            }

        // columns still unset follow the previous one
        int pre = newstartCol[0];

        // pre advances only when a -1 is filled, so columns already mapped do not move it. For
        // [-1, 3, -1] no column keeps its index, pre starts at -1 and the result is [0, 3, 1].
        for (idim = 0; idim < m_pInSSInfo.m_lNoAccessCellCol; idim++) {
            if (newstartCol[idim] == -1) {
                newstartCol[idim] = pre + 1;
                pre = newstartCol[idim];
            }
        } // for(idim)

        // go through the range items -- adjust as per the differences in the
        // startcol
        for (idim = 0; idim < m_ActionRanges.length; idim++) {
            // s_r and s_c are read before any change, so all three tests use the range's original
            // start.
            int Shift_s_r = 0;
            int Shift_s_c = 0;
            EssGDataRange actionRange = m_ActionRanges[idim];
            int s_c = (int) actionRange.getStartColumn();
            int s_r = (int) actionRange.getStartRow();
            int e_c = s_c + (int) actionRange.getNumColumns() - 1;

            // do the row adjustment before the column one
            if (s_r < m_pInSSInfo.m_lNoAccessCellRow) {
                // Ranges starting above m_lNoAccessCellRow have their start column reduced by
                // m_lNumInputRowDim.
                Shift_s_r = m_pInSSInfo.m_lNumInputRowDim;
                actionRange.setStartColumn(actionRange.getStartColumn()
                        - Shift_s_r);
            }

            // Ranges below that row that start inside the first m_lNoAccessCellCol columns take
            // the mapped start column directly; those starting further right move left by
            // m_lNumInputRowDim.
            if (s_c < m_pInSSInfo.m_lNoAccessCellCol
                    && s_r >= m_pInSSInfo.m_lNoAccessCellRow) {
                Shift_s_c = newstartCol[s_c];
                actionRange.setStartColumn(Shift_s_c);
            }

            if (s_c >= m_pInSSInfo.m_lNoAccessCellCol
                    && s_r >= m_pInSSInfo.m_lNoAccessCellRow) {
                // this is intersecting only in the colums.
                Shift_s_c = m_pInSSInfo.m_lNumInputRowDim;
                actionRange.setStartColumn(actionRange.getStartColumn()
                        - Shift_s_c);
            }
        } // for(idim)
    }

    /**
     * Writes blanks copies of BLANKVALUE row-major from (start_row, start_column), wrapping to
     * column 0 of the next row when end_column is reached; the caller must size blanks so the last
     * row written stays inside values.
     */
    private void addSSBlank(EssGValue[][] values, int start_row,
            int start_column, int blanks, int end_column) {
        int row = start_row;
        int column = start_column;
        for (int i = 0; i < blanks; i++) {
            if (column == end_column) {
                row++;
                column = 0;
            }
            values[row][column++] = BLANKVALUE;
        }

    }

    /**
     * Writes BLANKVALUE down one column from start_row and stops at end_row, so unlike addSSBlank
     * it never continues into the next column and may write fewer than blanks cells.
     */
    private void addSSRowBlank(EssGValue[][] values, int start_row,
            int start_column, int blanks, int end_row) {
        int row = start_row;
        int column = start_column;
        for (int i = 0; i < blanks; i++) {
            if (row == end_row) {
                break;
            }
            values[row++][column] = BLANKVALUE;
        }

    }

    /**
     * Counts levels along the m_lpNextDim chain from lpTree: 0 for null, 1 for a node with no next
     * level, and one more per step.
     */
    private int getNumOfLinesInTree(EssSSTree lpTree) {
        int lines = 0;
        if (lpTree == null)
            return lines;
        EssSSTree lp = lpTree;
        while (lp != null && lp.m_lpNextDim != null) {
            lines++;
            lp = lp.m_lpNextDim;
        }
        return lines + 1;

    }

    /**
     * Lists the shifted column, m_lCol plus m_lDeltaCol, of every node in the deepest column-tree
     * level in sibling order; an empty column tree gives an empty list. dual_name_mode stays 0, so
     * no name-and-alias offset is added.
     */
    private EssIntArrayList getOutputColList() {
        EssIntArrayList list = new EssIntArrayList();
        EssSSTree lpTreeNode = m_pSSInfo.m_pRoot;
        while (lpTreeNode != null && lpTreeNode.m_lpNextDim != null) {
            lpTreeNode = lpTreeNode.m_lpNextDim;
        }

        int dual_name_mode = 0;

        while (lpTreeNode != null) {
            list.add(lpTreeNode.m_lCol + lpTreeNode.m_lDeltaCol
                    + dual_name_mode);
            lpTreeNode = lpTreeNode.m_lpSibling;
        }
        return list;
    }

    /**
     * Same as getOutputColList for the deepest row-tree level, giving shifted rows in sibling
     * order.
     */
    private EssIntArrayList getOutputRowList() {
        EssIntArrayList list = new EssIntArrayList();
        EssSSTree lpTreeNode = m_pSSInfo.m_pRowRoot;
        while (lpTreeNode != null && lpTreeNode.m_lpNextDim != null) {
            lpTreeNode = lpTreeNode.m_lpNextDim;
        }
        while (lpTreeNode != null) {
            list.add(lpTreeNode.m_lRow + lpTreeNode.m_lDeltaRow);
            lpTreeNode = lpTreeNode.m_lpSibling;
        }
        return list;

    }

    /**
     * Collects member names by dimension: entry dimNo - 1 lists, in walk order, the members lying
     * inside an action range plus members flagged m_fImplRange. The column tree is walked level by
     * level, then the row tree the same way. Arrays grow by one per name, names may repeat, and
     * dimensions with no match stay null. If the column tree is empty the loop never starts, so
     * the row tree is not read and every entry is null.
     */
    String[][] genStrRangeMembers() {
        String[][] m_rgstrRangeMemberList = null;
        EssSSTree lpHead;
        EssSSTree lpTreeNode = lpHead = m_pSSInfo.m_pRoot;

        boolean fInColumnTree = true;

        // Sized by m_ndim, so every node's dimension number must lie between 1 and m_ndim.
        m_rgstrRangeMemberList = new String[m_ndim][];

        // walk the column tree first, then the row tree
        while (lpTreeNode != null) {
            // need valid members and generated members
            if (memberInRange(lpTreeNode, null, lpTreeNode.isMember())
                    || (lpTreeNode.isMember() && lpTreeNode.m_fImplRange)) {
                int dimIndex = lpTreeNode.getDimNo() - 1;
                // Add to the buffer
                if (m_rgstrRangeMemberList[dimIndex] == null) {
                    // alloc if need to
                    m_rgstrRangeMemberList[dimIndex] = new String[1];
                    m_rgstrRangeMemberList[dimIndex][0] = lpTreeNode
                            .getMemberName();
                } else {
                    String[] tempArray = m_rgstrRangeMemberList[dimIndex];
                    m_rgstrRangeMemberList[dimIndex] = new String[m_rgstrRangeMemberList[dimIndex].length + 1];
                    System.arraycopy(tempArray, 0,
                            m_rgstrRangeMemberList[dimIndex], 0,
                            tempArray.length);
                    m_rgstrRangeMemberList[dimIndex][m_rgstrRangeMemberList[dimIndex].length - 1] = lpTreeNode
                            .getMemberName();
                }
            }

            lpTreeNode = lpTreeNode.m_lpSibling;
            if (lpTreeNode == null) {
                lpTreeNode = lpHead = lpHead.m_lpNextDim;
            }

            // fInColumnTree makes the switch to the row tree happen once; when the row tree also
            // runs out, lpTreeNode stays null and the loop ends.
            if (lpTreeNode == null && fInColumnTree) {
                fInColumnTree = false;
                lpTreeNode = lpHead = m_pSSInfo.m_pRowRoot;
            }

        }

        return m_rgstrRangeMemberList;
    }

    /**
     * Clears both member trees, the text list, the row and node cursors and the column counters;
     * the argument is not read. The first-member and title markers go to -1 so addSSMember can
     * tell when it meets its first member.
     */
    private void initSSTree(EssSSTree lpTreeNode) {

        // SS Tree-related variables
        m_pSSInfo.m_pRoot = null;
        m_pSSInfo.m_pCurRow = m_pSSInfo.m_pPrevRow = null;
        m_pSSInfo.m_pCurNode = null;
        m_pSSInfo.m_pRowRoot = null;
        m_pSSInfo.m_pTextRoot = null;
        m_pSSInfo.m_pCurTextNode = null;
        m_pSSInfo.m_pCurRowNode = null;
        m_pSSInfo.m_lCurCol = m_pSSInfo.m_lCurRow = 0;
        m_pSSInfo.m_lFirstMemberRow = m_pSSInfo.m_lFirstMemberCol = -1;
        m_pSSInfo.m_lMaxCol = 0;
        m_pSSInfo.m_lTitleRow = -1;

    }

    /**
     * Sets the input window to the whole grid in zero-based coordinates: m_lMaxRow is the last row
     * index and m_lMaxCol the column count, so a 12 x 6 grid gives 11 and 6. m_lCol ends at -1,
     * meaning no cell processed yet. Output limits come from the Connection maxima, and the as-is
     * row limit is one past the output row limit. Because the start and real coordinates are all
     * 0, the closing subtractions leave the maxima unchanged.
     */
    private void initSSTable() {
        m_pInSSInfo.m_usVersion = 5;
        m_pOutSSInfo.m_usVersion = 5;

        m_pInSSInfo.m_lStartRow = m_pInSSInfo.m_lRow = m_pInSSInfo.m_lStartCol = m_pInSSInfo.m_lCol = 0;
        m_pInSSInfo.m_lCol--;

        m_pInSSInfo.m_lMaxRow = m_numRows + m_pInSSInfo.m_lStartRow - 1;
        m_pInSSInfo.m_lMaxCol = m_numCols + m_pInSSInfo.m_lStartCol;
        m_pOutSSInfo.m_lMaxColOut = (int) Connection.ESSG_MAXCOLUMNS;
        m_pOutSSInfo.m_lMaxRowOut = (int) Connection.ESSG_MAXROWS;

        m_pInSSInfo.m_lAsIsMaxRow = m_pOutSSInfo.m_lMaxRowOut + 1;
        m_pInSSInfo.m_lAsIsMaxCol = m_pOutSSInfo.m_lMaxColOut;

        // real row and column
        m_pOutSSInfo.m_lRealCol = m_pInSSInfo.m_lStartCol;
        m_pOutSSInfo.m_lRealRow = m_pInSSInfo.m_lStartRow;

        m_pOutSSInfo.m_lMaxProcRow = SSPROCROWLIMIT;

        // coordinates real ==> zero based
        m_pInSSInfo.m_lStartRow = m_pInSSInfo.m_lRow = 0;
        m_pInSSInfo.m_lCol = -1;
        m_pInSSInfo.m_lStartCol = 0;

        // don't take real row/col as input
        m_pInSSInfo.m_lMaxRow -= m_pOutSSInfo.m_lRealRow;
        m_pInSSInfo.m_lMaxCol -= m_pOutSSInfo.m_lRealCol;

    }

    /**
     * Dispatches on the connection type: a Connection goes through EssGAPI, whose
     * EssGServerException propagates; an EssGConnection goes through EssGAPIDir, where an invalid
     * option or a ClassNotFoundException is swallowed and gives null. A null or other connection
     * gives null.
     */
    private Object getGridOption(Object conn, int option)
            throws EssGServerException {
        Object value = null;
        if (conn == null)
            return value;
        if (conn instanceof Connection) {
            return (EssGAPI.getGridOption((Connection) conn, (short) option));
        }
        if (conn instanceof EssGConnection) {
            EssGConnection dirconn = (EssGConnection) conn;
            try {

                return (EssGAPIDir.getGridOption(dirconn, (short) option));
            } catch (EssInvalidOptionException ex) {
            } catch (ClassNotFoundException ex1) {
            }
        }
        return value;
    }

    /**
     * Only a Boolean.TRUE option value counts, so null, another type or a server error leaves
     * selection-only off; bit 16 is ORed into both modifier fields, keeping any bits already set.
     */
    private void getSSAction() {
        boolean selectionOnly = false;
        try {
            if (m_conn != null) {
                selectionOnly = Boolean.TRUE.equals(getGridOption(m_conn, EssGGridOption.ESSG_OP_SELONLY));
            }
        } catch (EssGServerException e) {
        }
        m_pInSSInfo.m_wModifier |= selectionOnly ? 16 : 0;
        m_wModifier |= selectionOnly ? 16 : 0;
    }

    /**
     * Bit 2048 (0x800) enables the blank-filling passes in outputColumnTree and outputRowTree; bit
     * 4096 records name-and-alias row dimensions. Without a connection both options are assumed
     * on, while a server error leaves any option not yet read off. Bits are ORed, so flags already
     * set remain.
     */
    private void getSSFormat() {
        boolean repeatMemberNames = false;
        boolean useBothForRowDims = false;
        try {
            if (m_conn != null) {
                repeatMemberNames = Boolean.TRUE.equals(getGridOption(m_conn, EssGGridOption.ESSG_OP_REPEATMBRNAMES));
                useBothForRowDims = Boolean.TRUE.equals(getGridOption(m_conn, EssGGridOption.ESSG_OP_USEBOTHFORROWDIMS));
            } else {
                repeatMemberNames = true;
                useBothForRowDims = true;
            }
        } catch (EssGServerException e) {
        }
        m_pInSSInfo.m_wFormat |= repeatMemberNames ? 2048 : 0;
        m_pInSSInfo.m_wFormat |= useBothForRowDims ? 4096 : 0;
        m_pInSSInfo.m_wIndent = 5;
    }

    /**
     * m_ndim is still 0 when this runs from the constructor (addSSMember and addSSRowMember set
     * it), so the per-dimension loop does nothing at that point.
     */
    private void initStructs() {
        // Creates fresh input and output holders, replacing any earlier ones, and resets the tree
        // info's data column to 1.
        m_pOutSSInfo = new EssGSSOutput();
        m_pInSSInfo = new EssGSSInput();
        m_pSSInfo.m_lDataCol = 1;
        for (int i = 0; i < m_ndim; i++) {
            m_pSSInfo.m_pLowGen[i] = 32767;
            m_pSSInfo.m_pMemRow[i] = -1;
            m_pSSInfo.m_pMemOrgCol[i] = -1;
            m_pSSInfo.m_pOutRowDimIndex[i] = -1;
        }
    }

    /**
     * Scans body rows from the input data row down and, in each, columns 0 through m_lDataCol
     * inclusive. String and member cells become row-tree nodes through addSSRowMember, which links
     * each new node relative to the one added before it, so this row-major order matters.
     * Data-type cells only widen m_lMaxCol: with iStartColIndex 0 and m_lStartCol 0, a data cell
     * in column 3 raises it to at least 4. Blank and null cells are skipped.
     */
    private void genRowTree() throws EssGServerException {
        int notfirstrow = -1;
        int inText = 0;

        for (int row = m_pInSSInfo.m_lDataRow; row < m_numRows; row++) {

            int iStartColIndex = 0;

            for (int col = 0; col <= m_pInSSInfo.m_lDataCol; col++) {
                EssGValue cur_gv = m_grid[row][col];
                switch (cur_gv == null ? EssDatatype.ESSG_DT_BLANK : cur_gv.getCellTypebyValue()) {
                case EssDatatype.ESSG_DT_STRING:

                case EssDatatype.ESSG_DT_MEMBER:

                    // notfirstrow and inText keep their initial values in this method, so member
                    // and string cells take the addSSRowMember branch.
                    if (notfirstrow != 0 && inText == 0) {
                        addSSRowMember(row, col, cur_gv);
                    } else if (inText == 0) {
                        addSSText(row, col, cur_gv);
                    }
                    break;
                case EssDatatype.ESSG_DT_DOUBLE:

                case EssDatatype.ESSG_DT_MISSING:

                case EssDatatype.ESSG_DT_ZERO:

                case EssDatatype.ESSG_DT_NOACCESS:

                    if (col - iStartColIndex + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
                        m_pSSInfo.m_lMaxCol = col - iStartColIndex + 1
                                - m_pInSSInfo.m_lStartCol;
                    break;
                default:
                    break;
                }
            } // col loop
        } // for
    }

    /**
     * Returns false, leaving the cursor unchanged, once it already sits on the last row and last
     * column index; for a 4 x 3 grid those limits are row 3 and column 2. Otherwise the column
     * moves to col and the row only moves forward; on a new row with forEachCell the repeat count
     * and index are snapshotted for resetTableToDataRow to restore.
     */
    private boolean updateRCInfo(int row, int col, boolean forEachCell) {

        if (m_pInSSInfo.m_lRow >= m_pInSSInfo.m_lMaxRow
                && m_pInSSInfo.m_lCol >= m_pInSSInfo.m_lMaxCol - 1) {
            return false;
        }

        m_pInSSInfo.m_lCol = col;

        if (row > m_pInSSInfo.m_lRow) {
            m_pInSSInfo.m_lRow = row;
            if (forEachCell) {
                m_pInSSInfo.m_wDataRepCount = m_pInSSInfo.m_wRepCount;
                m_pInSSInfo.m_wDataIndex = m_pInSSInfo.m_wIndex;
            }
        }

        return true;
    }

    /**
     * Two nodes match when their member names are equal and both hold the same m_pLatest
     * reference; node1's member name must not be null.
     */
    private static boolean AD_SS_IF_SAME_MEMBER_M(
            EssSSTree lpTreeNode1, EssSSTree lpTreeNode2) {

        boolean same_name = lpTreeNode1.getMemberName().equals(
                lpTreeNode2.getMemberName());

        boolean same_gen = lpTreeNode1.m_pLatest == lpTreeNode2.m_pLatest;

        return same_name && same_gen;
    }

    /**
     * Builds the column-header tree from rows 0 through the input data row: string and member
     * cells become nodes through addSSMember, which links each finished header row under the one
     * above. The scan stops at the first double, missing, zero or no-access cell, whose position
     * becomes the tree's data row and column; blank and null cells are passed over, unlike in
     * getFirstDataCell. If no such cell is met, the method ends without error after the last row.
     */
    private void genColumnTree() throws EssGServerException {
        int lastRow = -1;
        int fMemberInRow = 0;
        int fMemberFound = 0;
        int notfirstrow = -1;
        int inText = -1;

        boolean fDataRowFilled = false;

        initSSTree(m_pSSInfo.m_pRoot);

        for (int row = 0; !fDataRowFilled && row <= m_pInSSInfo.m_lDataRow; row++) {

            for (int col = 0; !fDataRowFilled && col < m_numCols; col++) {

                // Called for every cell to keep the input cursor in step with the scan and take
                // the repeat snapshot on each new row.
                updateRCInfo(row, col, true);

                EssGValue cur_gv = m_grid[row][col];
                if (inText >= 0) {
                    inText++;
                }

                // every new row starts without members
                if (lastRow != row) {
                    // Reset on each new row so the data-cell case knows whether the data row
                    // itself held members.
                    fMemberInRow = 0;
                    lastRow = row;
                }

                switch (cur_gv == null ? EssDatatype.ESSG_DT_BLANK : cur_gv.getCellTypebyValue()) {
                case EssDatatype.ESSG_DT_STRING:

                case EssDatatype.ESSG_DT_MEMBER:

                    // notfirstrow is not changed in this method, so member and string cells always
                    // reach addSSMember.
                    if (notfirstrow != 0) {
                        addSSMember(row, col, cur_gv);
                        fMemberInRow = 1;
                        fMemberFound |= fMemberInRow;
                        break;
                    }
                    addSSText(row, col, cur_gv);
                    break;
                case EssDatatype.ESSG_DT_DOUBLE:

                case EssDatatype.ESSG_DT_MISSING:

                case EssDatatype.ESSG_DT_ZERO:

                case EssDatatype.ESSG_DT_NOACCESS:

                    // the first data cell ends the column header
                    m_pSSInfo.m_lDataRow = row;
                    m_pSSInfo.m_lDataCol = col;
                    // Rewinds the input cursor to m_pInSSInfo's data row and column, which
                    // getFirstDataCell set before this scan.
                    resetTableToDataRow();
                    // With no member in the data row, the last header row has not been linked to
                    // the row above yet, so assignParentChild does it now. If the data row holds
                    // members and they are still the root row, the column tree is dropped.
                    if (fMemberInRow == 0) {
                        assignParentChild();
                    } else if (m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot) {
                        m_pSSInfo.m_pRoot = null;
                    }
                    fDataRowFilled = true;
                    // Throws with code 1020032 when no member was added before the first data
                    // cell; the cursors have already been reset by then.
                    if (fMemberFound == 0) {
                        throw new EssGServerException(1020032L, 4L,
                                "Data item found before member.");
                    }
                    break;
                default:
                    break;
                }
            } // for col
        } // for row
    }

    /**
     * Adds a column-header node. The first node becomes both root and current row. A node starts a
     * new header row when it lies below the current row or at or left of that row's first member
     * column; assignParentChild then links the previous pair of rows before the cursors move, so
     * each row is linked one call late and genColumnTree links the last. Otherwise the node is
     * appended to the current row's sibling chain. For members at (0,2), (0,3) and (1,2), the
     * first two form the root row and (1,2) starts a row whose previous row is the root row.
     */
    private void addSSMember(int row, int col, EssGValue dataValue)
            throws EssGServerException {
        int origrow = row;
        EssSSTree lpTreeNode = new EssSSTree(dataValue, origrow, col);
        // the grid's dimension count is the highest dimension number among its members
        if (lpTreeNode.getDimNo() > m_ndim) {
            m_ndim = lpTreeNode.getDimNo();
        }
        boolean fDebt = false;
        if (m_pSSInfo.m_pRoot == null) {
            m_pSSInfo.m_lCurRow = origrow - ((fDebt) ? 1 : 0);
            m_pSSInfo.m_pCurRow = lpTreeNode;
            m_pSSInfo.m_pRoot = lpTreeNode;
        }

        if (m_pSSInfo.m_lFirstMemberRow < 0) {
            m_pSSInfo.m_lFirstMemberRow = origrow;
        }

        if (m_pSSInfo.m_lTitleRow < 0 && fDebt) {

            m_pSSInfo.m_lTitleRow = origrow;
        }

        if (origrow > m_pSSInfo.m_lCurRow
                || col <= /* not right of the row's first member */
                m_pSSInfo.m_lFirstMemberCol) {
            assignParentChild();
            m_pSSInfo.m_lFirstMemberCol = col;
            m_pSSInfo.m_lCurRow = origrow - ((fDebt) ? 1 : 0);
            m_pSSInfo.m_pPrevRow = m_pSSInfo.m_pCurRow;
            m_pSSInfo.m_pCurRow = lpTreeNode;
            m_pSSInfo.m_pCurNode = null;
        }

        if (m_pSSInfo.m_pCurNode != null) {
            m_pSSInfo.m_pCurNode.m_lpSibling = lpTreeNode;
            lpTreeNode.m_lpPrevSib = m_pSSInfo.m_pCurNode;
        }
        m_pSSInfo.m_pCurNode = lpTreeNode;
        m_pSSInfo.m_lCurCol = col;

        // m_lMaxCol holds the widest used column as a count, so a member in column 3 makes it at
        // least 4.
        if (col + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol) {
            m_pSSInfo.m_lMaxCol = col + 1 - m_pInSSInfo.m_lStartCol;
        }

    }

    /**
     * Moves the input cursor back to the data cell and restores the repeat count and index
     * snapshotted by updateRCInfo, so processing resumes from there. A title row lying below the
     * root's row is discarded.
     */
    private void resetTableToDataRow() {
        m_pInSSInfo.m_lRow = m_pInSSInfo.m_lDataRow;
        m_pInSSInfo.m_lCol = m_pInSSInfo.m_lDataCol;
        m_pInSSInfo.m_wRepCount = m_pInSSInfo.m_wDataRepCount;
        m_pInSSInfo.m_wIndex = m_pInSSInfo.m_wDataIndex;
        if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_lTitleRow > m_pSSInfo.m_pRoot.m_lRow)
            m_pSSInfo.m_lTitleRow = -1;
    }

    /**
     * In row-major order, a cell on an earlier row, or on the same row at or left of the last text
     * node, is skipped, which also drops a repeat of the same cell. Text nodes widen m_lMaxCol
     * like members.
     */
    private void addSSText(int row, int col, EssGValue dataValue)
            throws EssGServerException {

        // only text after the last text node is added
        if (m_pSSInfo.m_pCurTextNode != null
                && m_pSSInfo.m_pCurTextNode.m_lRow >= row
                && (m_pSSInfo.m_pCurTextNode.m_lRow != row || m_pSSInfo.m_pCurTextNode.m_lCol >= col)) {
            return;
        }
        EssSSTree lpTreeNode = new EssSSTree();
        lpTreeNode.m_lRow = row;
        lpTreeNode.m_lCol = col;
        lpTreeNode.m_dataValue = dataValue;
        int length = lpTreeNode.getDimNo();
        if (col + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol) {
            m_pSSInfo.m_lMaxCol = col + 1 - m_pInSSInfo.m_lStartCol;
        }
        if (m_pSSInfo.m_pTextRoot != null) {
            m_pSSInfo.m_pCurTextNode.m_lpSibling = lpTreeNode;
            m_pSSInfo.m_pCurTextNode = lpTreeNode;
        } else {
            m_pSSInfo.m_pTextRoot = lpTreeNode;
            m_pSSInfo.m_pCurTextNode = lpTreeNode;
        }
    }

    /**
     * Adds a row-header node at (row, col) relative to the last added node, m_pCurRowNode. In this
     * tree m_lpNextDim leads to a node's child level, m_lpParent goes back up, and sibling links
     * join nodes of the same column down the rows. Recursive calls add copies of earlier members
     * to fill gaps; every call ends by making its node current, so callers reload m_pCurRowNode
     * after recursing.
     */
    private void addSSRowMember(int row, int col, EssGValue dataValue)
            throws EssGServerException {
        EssSSTree lpCurParent = null;
        EssSSTree lpTreeNode = new EssSSTree(dataValue, row, col);
        if (lpTreeNode.getDimNo() > m_ndim) {
            m_ndim = lpTreeNode.getDimNo();
        }

        if (m_pSSInfo.m_pRowRoot == null) {
            m_pSSInfo.m_pRowRoot = lpTreeNode;
        }

        if (m_pSSInfo.m_lFirstMemberRow < 0) {
            m_pSSInfo.m_lFirstMemberRow = col;
        }

        if (m_pSSInfo.m_pCurRowNode != null) {
            // Same row as the last node: the new node goes into the current node's child levels.
            if (m_pSSInfo.m_pCurRowNode.m_lRow == row) {
                // Check if this is a sibling of the last node
                if (m_pSSInfo.m_pCurRowNode.m_lpNextDim != null) {
                    lpTreeNode.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpNextDim;
                    // Find where it belongs in the tree
                    EssSSTree lpNode = lpTreeNode.m_lpParent;
                    // Finds the first node in the child chain at or right of col, or the chain's
                    // last node if none is.
                    while (lpNode != null && lpNode.m_lCol < col) {
                        lpCurParent = lpNode;
                        lpNode = lpNode.m_lpNextDim;
                    }

                    if (lpNode == null) {
                        lpNode = lpCurParent;
                    }
                    // New sibling??
                    if (lpNode.m_lCol == col) {
                        // A node in the same column gets the new node as its sibling, replacing
                        // any sibling link it had; otherwise the new node is spliced into the
                        // chain after it, taking over its old next level.
                        lpNode.m_lpSibling = lpTreeNode;
                        lpTreeNode.m_lpPrevSib = lpNode;
                    } else { // Insert - have to point to the old next
                             // dim, not the one we are inserting
                        lpTreeNode.m_lpNextDim = lpNode.m_lpNextDim;
                        if (lpTreeNode.m_lpNextDim != null) {
                            lpTreeNode.m_lpNextDim.m_lpParent = lpTreeNode;
                        }
                        lpNode.m_lpNextDim = lpTreeNode;
                    }
                } else { // The first child of the current node
                    // repeat the missing members from the previous sibling's
                    // sub-tree
                    if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib != null) {
                        // Each pass re-adds, on the new node's row, the last member of the next
                        // level of the previous sibling that lies left of the new column. Because
                        // the recursion makes the copy current, lpPrevSib is reloaded from the new
                        // current node, and the loop ends when that node has no earlier sibling.
                        EssSSTree lpPrevSib = m_pSSInfo.m_pCurRowNode.m_lpPrevSib;
                        while (lpPrevSib.m_lpNextDim != null
                                && lpPrevSib.m_lpNextDim.m_lCol < lpTreeNode.m_lCol) {
                            EssSSTree lpLast = lpPrevSib.m_lpNextDim;
                            while (lpLast.m_lpSibling != null) {
                                lpLast = lpLast.m_lpSibling;
                            }
                            addSSRowMember(lpTreeNode.m_lRow, lpLast.m_lCol,
                                    lpLast.m_dataValue);
                            m_pSSInfo.m_pCurRowNode.m_fInternal = true;
                            if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib == null) {
                                break;
                            }
                            lpPrevSib = m_pSSInfo.m_pCurRowNode.m_lpPrevSib;
                        }
                    }
                    // The new node becomes the child of the current node, which may now be the
                    // last re-added copy, then is appended to the end of the sibling chain for its
                    // column, found by descending from the row root until that column; the
                    // identity check keeps the node from linking to itself.
                    m_pSSInfo.m_pCurRowNode.m_lpNextDim = lpTreeNode;
                    lpTreeNode.m_lpParent = m_pSSInfo.m_pCurRowNode;
                    EssSSTree lpNode = m_pSSInfo.m_pRowRoot;
                    while (lpNode != null && lpNode.m_lCol < col) {
                        lpNode = lpNode.m_lpNextDim;
                    }

                    if (lpNode != null && lpNode.m_lCol == col) {
                        while (lpNode.m_lpSibling != null) {
                            lpNode = lpNode.m_lpSibling;
                        }
                        if (lpNode != lpTreeNode) {
                            lpNode.m_lpSibling = lpTreeNode;
                            lpTreeNode.m_lpPrevSib = lpNode;
                        }
                    }
                }
            } else if (m_pSSInfo.m_pCurRowNode.m_lCol == col) {
                // Lowest dim member
                m_pSSInfo.m_pCurRowNode.m_lpSibling = lpTreeNode;
                // Same column on a later row: a plain sibling that shares the current node's
                // parent.
                lpTreeNode.m_lpPrevSib = m_pSSInfo.m_pCurRowNode;
                lpTreeNode.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpParent;
            } else {
                // Walk back up tree to correct parent
                EssSSTree lpNode = m_pSSInfo.m_pCurRowNode;
                // Climbs from the current node until a node at or left of col; if it runs out of
                // parents, the new node is added to no sibling or child chain but still becomes
                // current.
                while (lpNode != null && lpNode.m_lCol > col) {
                    lpCurParent = lpNode;
                    lpNode = lpNode.m_lpParent;

                    lpTreeNode.m_lpParent = lpCurParent;
                }

                if (lpNode != null) { // Does not have a null parent?
                    if (lpNode.m_lCol == col) { // New sibling?
                        lpNode.m_lpSibling = lpTreeNode;
                        lpTreeNode.m_lpPrevSib = lpNode;
                        lpTreeNode.m_lpParent = lpNode.m_lpParent;
                    } else {
                        // The found node already has a child on an earlier row, so its member is
                        // re-added on this row first; the new node then becomes a child of that
                        // copy and is appended to its column's sibling chain as in the first-child
                        // case.
                        if (lpNode.m_lpNextDim != null
                                && lpNode.m_lpNextDim.m_lRow < lpTreeNode.m_lRow) { // Blank
                            // line!
                            addSSRowMember(lpTreeNode.m_lRow, lpNode.m_lCol,
                                    lpNode.m_dataValue);
                            m_pSSInfo.m_pCurRowNode.m_lpNextDim = lpTreeNode;
                            lpTreeNode.m_lpParent = m_pSSInfo.m_pCurRowNode;
                            EssSSTree lpNode1 = m_pSSInfo.m_pRowRoot;
                            while (lpNode1 != null && lpNode1.m_lCol < col) {
                                lpNode1 = lpNode1.m_lpNextDim;
                            }

                            if (lpNode1 != null && lpNode1.m_lCol == col) {
                                while (lpNode1.m_lpSibling != null) {
                                    lpNode1 = lpNode1.m_lpSibling;
                                }
                                if (lpNode1 != lpTreeNode) {
                                    lpNode1.m_lpSibling = lpTreeNode;
                                    lpTreeNode.m_lpPrevSib = lpNode1;
                                }
                            }
                        } else { // Insert node
                            // Otherwise the new node becomes the found node's child and the found
                            // node's old child level moves below the new node.
                            lpTreeNode.m_lpNextDim = lpNode.m_lpNextDim;
                            if (lpTreeNode.m_lpNextDim != null) {
                                lpTreeNode.m_lpNextDim.m_lpParent = lpTreeNode;
                            }

                            lpTreeNode.m_lpParent = lpNode;
                            lpNode.m_lpNextDim = lpTreeNode;

                        }
                    }
                }
            }
        }

        m_pSSInfo.m_pCurRowNode = lpTreeNode;

        if (col + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol) {
            m_pSSInfo.m_lMaxCol = col + 1 - m_pInSSInfo.m_lStartCol;
        }
        EssSSTree lpNode2 = m_pSSInfo.m_pRowRoot;
        while (lpNode2 != null && lpNode2.m_lCol != col) {
            lpNode2 = lpNode2.m_lpSibling;
        }
    }

    /**
     * Links each node of the current header row to the previous-row node closest in column: the
     * previous-row pointer only moves forward while its next sibling is closer, so current nodes
     * are taken left to right. Only a previous-row node without a child gets the current node as
     * m_lpNextDim; every current node gets a parent. With previous nodes at columns 2 and 5 and
     * current ones at 1, 3, 4 and 6, nodes 1 and 3 go under 2 and nodes 4 and 6 under 5.
     */
    private void assignParentChild() {
        EssSSTree lpPrevRow = null;
        EssSSTree lpCurRow = null;
        if (m_pSSInfo.m_pCurRow == m_pSSInfo.m_pPrevRow || m_pSSInfo.m_pPrevRow == null) {
            return;
        }
        lpCurRow = m_pSSInfo.m_pCurRow;
        lpPrevRow = m_pSSInfo.m_pPrevRow;
        boolean ptrdiffoff = (((m_pSSInfo.m_lTitleRow == lpPrevRow.m_lRow) ? true
                : false));
        int fDebt;
        if (ptrdiffoff) {
            fDebt = 1;
        } else {
            fDebt = 0;
        }
        EssSSTree lpPrevSib = null;

        if (lpPrevRow != null) {
            lpPrevSib = lpPrevRow.m_lpSibling;
        }
        while (lpCurRow != null && lpPrevRow != null) {
            // move to the previous row node closest in column
            if (fDebt == 0) {
                // When the previous row is the title row this search is skipped and every current
                // node is attached to that row's first node.
                while (lpPrevRow.m_lpSibling != null
                        && (Math.abs(lpCurRow.m_lCol - lpPrevRow.m_lCol) > Math
                                .abs(lpCurRow.m_lCol - lpPrevSib.m_lCol))) {
                    lpPrevRow = lpPrevSib;
                    lpPrevSib = lpPrevSib.m_lpSibling;
                }
            }

            if (lpPrevRow.m_lpNextDim == null) {
                lpPrevRow.m_lpNextDim = lpCurRow;
                lpCurRow.m_lpParent = lpPrevRow;
            } else {
                lpCurRow.m_lpParent = lpPrevRow;
            }

            lpCurRow = lpCurRow.m_lpSibling;
        }
    }

    // Marks the dimensions of the members in the row and reports whether more
    // than one dimension is marked
    private boolean isTitleRow(EssSSTree lpTreeNode, int row)
            throws EssGServerException {

        // Marks persist in m_auxcmi between calls, so dimensions marked for earlier rows still
        // count. Throws with code 1020008 when more than one dimension is marked and a node of
        // this chain on a row above row belongs to a dimension that was already marked. Marks are
        // counted over the first m_ndim entries.
        int fDim = 0;
        boolean fDimSeenAbove = false;

        EssSSTree lpSib = lpTreeNode;
        while (lpSib != null) {
            if (lpSib.isMember()) {
                if (fDimSeenAbove == false && m_pSSInfo.m_auxcmi[lpSib.getDimNo() - 1] != 0
                        && lpSib.m_lRow < row) {
                    fDimSeenAbove = true;
                }
                m_pSSInfo.m_auxcmi[lpSib.getDimNo() - 1] = 1 | 2;
            }
            lpSib = lpSib.m_lpSibling;
        }

        boolean rv = false;
        for (int i = 0; i < m_ndim; i++) {
            if (m_pSSInfo.m_auxcmi[i] != 0) {
                fDim++;
            }
        }

        if (fDim > 1 && fDimSeenAbove) {
            throw new EssGServerException(1020008L, 4L,
                    "Report mixes title row with multiple members from a single dimension.");

        }

        rv = (fDim > 1) ? true : false;

        return rv;
    }

    /**
     * Without a name list a node is in range when it lies inside any action range, bounds
     * inclusive, and the result is then includeGen: a range starting at row 2, column 1 with 3
     * rows and 2 columns covers rows 2-4 and columns 1-2. A node flagged m_fImplRange gives
     * includeGen and a generated node gives false without a bounds test, but only when at least
     * one range exists. With a name list only member nodes qualify, by exact name match against
     * their dimension's list.
     */
    private boolean memberInRange(EssSSTree lpTreeNode, String[][] memList,
            boolean includeGen) {

        int i;

        if (memList == null) {
            for (i = 0; i < m_wRangeCount; i++) {
                if (lpTreeNode.m_fImplRange) {
                    return includeGen;
                }

                if (lpTreeNode.m_fGenerated) {
                    return false;
                }

                if (lpTreeNode.m_lRow >= m_ActionRanges[i].getStartRow()
                        && lpTreeNode.m_lRow <= (m_ActionRanges[i].getStartRow() + m_ActionRanges[i].getNumRows() - 1)
                        && lpTreeNode.m_lCol >= m_ActionRanges[i].getStartColumn()
                        && lpTreeNode.m_lCol <= (m_ActionRanges[i].getStartColumn() + m_ActionRanges[i].getNumColumns() - 1)) {
                    return includeGen;
                }
            }
            return false;
        } // (pMemList == null)

        if (!lpTreeNode.isMember()) {
            return false;
        }

        // memList must have an entry for every dimension number a node can carry.
        String[] membersName = memList[lpTreeNode.getDimNo() - 1];
        if (membersName == null || membersName.length == 0) {
            return false;
        }
        for (int index = 0; index < membersName.length; index++) {
            String strmem = membersName[index];
            if (strmem != null && strmem.compareTo(lpTreeNode.getMemberName()) == 0) {
                return true;
            }
        }
        return false;
    }

    // same as above, checking only rangeCount ranges starting at firstRange
    private boolean memberInRange(EssSSTree lpTreeNode, String[][] memList,
            int firstRange, int rangeCount, boolean includeGen) {

        // Applies the same tests as the overload above, but only over ranges firstRange to
        // firstRange + rangeCount - 1, which must all exist in m_ActionRanges.
        int i;

        if (memList == null) {
            for (i = firstRange; i < firstRange + rangeCount; i++) {

                if (lpTreeNode.m_fImplRange) {
                    return includeGen;
                }

                if (lpTreeNode.m_fGenerated) {
                    return false;
                }

                if (lpTreeNode.m_lRow >= m_ActionRanges[i].getStartRow()
                        && lpTreeNode.m_lRow <= (m_ActionRanges[i].getStartRow() + m_ActionRanges[i].getNumRows() - 1)
                        && lpTreeNode.m_lCol >= m_ActionRanges[i].getStartColumn()
                        && lpTreeNode.m_lCol <= (m_ActionRanges[i].getStartColumn() + m_ActionRanges[i].getNumColumns() - 1)) {
                    return includeGen;
                }
            } // for
            return false;
        } // (pMemList == null)

        if (!lpTreeNode.isMember()) {
            return false;
        }
        String[] membersName = memList[lpTreeNode.getDimNo() - 1];

        if (membersName == null || membersName.length == 0) {
            return false;
        }

        for (int index = 0; index < membersName.length; index++) {
            String strmem = membersName[index];
            if (strmem != null && strmem.compareTo(lpTreeNode.getMemberName()) == 0) {
                return true;
            }
        }
        return false;

    }

    /**
     * True when lpTreeNode2 is null, is lpTreeNode1 itself or is one of its ancestors along
     * m_lpParent; destroySubTree uses it to tell whether a node lies in the sub-tree being
     * removed.
     */
    private boolean sameAncestor(EssSSTree lpTreeNode1,
            EssSSTree lpTreeNode2, boolean useNextDim) {
        if (lpTreeNode2 == null) {
            return true;
        }

        EssSSTree lpItem = lpTreeNode1;
        while (lpItem != null) {
            if (lpItem == lpTreeNode2) {
                return true;
            }
            lpItem = lpItem.m_lpParent;
        }
        return false;

    }

    // Unlinks the node and its sub-tree from the sibling chains
    private void destroySubTree(EssSSTree lpTreeNode) {
        // Starts at the deepest level on the m_lpNextDim path and unlinks each node from its
        // sibling chain by joining its neighbours, then moves along the chain; when a chain ends
        // it climbs to the recorded parent level, skipping nodes outside the sub-tree. Reaching
        // lpTreeNode sets fstop, so it is unlinked on the next pass and the walk ends. A node with
        // no next level only unlinks itself. If the parent's child link pointed at lpTreeNode, it
        // then moves to lpTreeNode's former next sibling.
        EssSSTree lpNode = null;
        EssSSTree lpNext = null;
        EssSSTree lpRoot = null;
        EssSSTree lpPSib = null;
        EssSSTree lpPar = null;
        EssSSTree lpNewPar = null;
        int fNoNextDim = 0;
        int fstop = 0;
        if (lpTreeNode == null) {
            return;
        }

        lpRoot = lpTreeNode;
        lpNode = lpTreeNode;
        lpPar = lpTreeNode.m_lpParent;
        lpPSib = lpTreeNode.m_lpSibling;

        if (lpNode.m_lpNextDim == null) {
            fNoNextDim = 1;
        }
        // new maximum NextDim
        while (lpNode.m_lpNextDim != null) {
            lpNode = lpNode.m_lpNextDim;
        }

        // get the new parent
        if (lpRoot.m_lpNextDim != null) {
            lpNewPar = lpNode.m_lpParent;
        }

        while (lpNode != null) {

            lpNext = lpNode.m_lpSibling;
            if (lpNode.m_lpPrevSib != null) {
                lpNode.m_lpPrevSib.m_lpSibling = lpNode.m_lpSibling;
            }
            if (lpNode.m_lpSibling != null) {
                lpNode.m_lpSibling.m_lpPrevSib = lpNode.m_lpPrevSib;
            }

            if (fstop == 0 && fNoNextDim == 0) {
                lpNode = lpNext;

                if (lpNode == null) {
                    lpNode = lpNewPar;
                    if (lpNewPar != null) {
                        lpNewPar = lpNewPar.m_lpParent;
                    }
                }
                while (lpNode != null && !sameAncestor(lpNode, lpRoot, false)) {
                    lpNode = lpNewPar;
                    if (lpNewPar != null) {
                        lpNewPar = lpNewPar.m_lpParent;
                    }
                }
                if (lpNode == lpTreeNode) {
                    fstop = 1;
                }
            } else {
                lpNode = null;
            }
        } // end of lpNode

        if (lpPar != null && lpPar.m_lpNextDim == lpTreeNode) { // parent's
                                                                // child
            lpPar.m_lpNextDim = lpPSib;
        }

    } // destroySubTree

    /**
     * Adds cnt to m_lDeltaRow of nodes below mem_row, or on mem_row at or right of lpTreeNode's
     * shifted column when includeSibling is set; with resubnode the row test uses each node's
     * original row, otherwise its shifted row. The walk starts at the deepest level on
     * lpTreeNode's m_lpNextDim path and covers whole sibling chains of that level and of each
     * ancestor in turn, not only lpTreeNode's descendants. With mem_row 4 and cnt 2, a node at
     * shifted row 5 moves to 7. Always returns 0.
     */
    private int changeRowInfo(EssSSTree lpTreeNode, int mem_row, int cnt,
            boolean includeSibling, boolean resubnode) {

        EssSSTree lpHead = null;
        EssSSTree lpNode = null;
        lpNode = lpTreeNode;
        if (lpNode != null) {
            while (lpNode.m_lpNextDim != null) {
                lpNode = lpNode.m_lpNextDim;
            }
            lpHead = lpNode.m_lpParent;
        }

        while (lpNode != null) {
            if (resubnode) {
                if (lpNode.m_lRow > mem_row
                        || (includeSibling && lpNode.m_lRow == mem_row && (lpNode.m_lCol + lpNode.m_lDeltaCol >= lpTreeNode.m_lCol
                                + lpTreeNode.m_lDeltaCol))) {
                    lpNode.m_lDeltaRow += cnt;
                }
            } else {
                if (lpNode.m_lRow + lpNode.m_lDeltaRow > mem_row
                        || (includeSibling && lpNode.m_lRow
                                + lpNode.m_lDeltaRow == mem_row && (lpNode.m_lCol
                                + lpNode.m_lDeltaCol >= lpTreeNode.m_lCol
                                + lpTreeNode.m_lDeltaCol))) {
                    lpNode.m_lDeltaRow += cnt;
                }
            }

            lpNode = lpNode.m_lpSibling;
            if (lpNode == null) {
                lpNode = lpHead;
                if (lpNode != null) {
                    lpHead = lpNode.m_lpParent;
                }
            }
        } // while

        return 0;
    } // changeRowInfo

    /**
     * Adds cnt to m_lDeltaCol of nodes whose shifted row is not fixedRow and that lie right of
     * mem_col, on mem_col when includeSibling is set, or below lpTreeNode's shifted row. The walk
     * matches changeRowInfo, and both values of resubnode apply the same test. With mem_col 2 and
     * cnt 1, a node at shifted column 3 on another row moves to 4.
     */
    private void changeColInfo(EssSSTree lpTreeNode, int mem_col, int cnt,
            int fixedRow, boolean includeSibling, boolean resubnode) {

        EssSSTree lpSib = lpTreeNode.m_lpParent;

        EssSSTree lpHead = null;
        EssSSTree lpNode = null;

        lpNode = lpTreeNode;
        if (lpNode != null) {
            while (lpNode.m_lpNextDim != null) {
                lpNode = lpNode.m_lpNextDim;
            }
            lpHead = lpNode.m_lpParent;
        }

        while (lpNode != null) {
            if (resubnode) {
                if ((lpNode.m_lRow + lpNode.m_lDeltaRow) != fixedRow) {
                    if (lpNode.m_lCol + lpNode.m_lDeltaCol > mem_col
                            || (includeSibling && lpNode.m_lCol
                                    + lpNode.m_lDeltaCol == mem_col)
                            || (lpNode.m_lRow + lpNode.m_lDeltaRow) > lpTreeNode.m_lRow
                                    + lpTreeNode.m_lDeltaRow) {
                        lpNode.m_lDeltaCol += cnt;
                    }
                }
            } else {
                if ((lpNode.m_lRow + lpNode.m_lDeltaRow) != fixedRow) {
                    if (lpNode.m_lCol + lpNode.m_lDeltaCol > mem_col
                            || (includeSibling && lpNode.m_lCol
                                    + lpNode.m_lDeltaCol == mem_col)
                            || (lpNode.m_lRow + lpNode.m_lDeltaRow) > lpTreeNode.m_lRow
                                    + lpTreeNode.m_lDeltaRow) {
                        lpNode.m_lDeltaCol += cnt;
                    }
                }
            }

            lpNode = lpNode.m_lpSibling;
            if (lpNode == null) {
                lpNode = lpHead;
                if (lpNode != null) {
                    lpHead = lpNode.m_lpParent;
                }
            }
        } // while
    }

    // shift all subnode if we move a root node
    private void shiftRowItems(EssSSTree lpTreeNode, int cnt,
            EssSSTree lpNodeBefore) {

        // Walks levels from lpNodeBefore through m_lpNextDim; the first level whose shifted column
        // lies right of lpTreeNode's is moved by shiftColumn, which also moves every later level,
        // so fmove keeps it from being shifted twice. m_lMaxCol is then widened from each visited
        // level's node after any shift.
        int fmove = 0; // for first root node move
        EssSSTree lpNode = null;
        for (lpNode = lpNodeBefore; lpNode != null; lpNode = lpNode.m_lpNextDim) {

            if (fmove == 0 && lpTreeNode.m_lCol + lpTreeNode.m_lDeltaCol < lpNode.m_lCol
                    + lpNode.m_lDeltaCol) {
                shiftColumn(lpNode, cnt, false, -1);
                fmove = 1;
            }

            if (lpNode.m_lCol + lpNode.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol) {
                m_pSSInfo.m_lMaxCol = lpNode.m_lCol + lpNode.m_lDeltaCol + 1
                        - m_pInSSInfo.m_lStartCol;
            }

        }
    }

    /**
     * Adds cnt to m_lDeltaCol across lp2Node's whole sibling chain, then across every following
     * level reached through the level head's m_lpNextDim, so everything from that level onward
     * moves together; with cnt 2 a shifted column 3 becomes 5.
     */
    private void shiftColumn(EssSSTree lp2Node, int cnt, boolean includeSibling,
            int fixedRow) {

        EssSSTree lpHead = lp2Node;
        EssSSTree lpNode = null;
        lpNode = lp2Node;
        while (lpNode != null) {

            lpNode.m_lDeltaCol += cnt;

            lpNode = lpNode.m_lpSibling;
            if (lpNode == null) {
                lpNode = lpHead.m_lpNextDim;
                lpHead = lpNode;
            }
        } // end of while
    }

}
