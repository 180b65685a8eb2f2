/*
 * Rewrites a grid of EssGValue cells so that a keep-only or remove-only action on the selected
 * ranges prunes member headers and their data. The constructor counts dimensions, allocates
 * per-dimension state and reads format flags from the connection. SSExtract finds the data origin
 * and builds column and row header trees of EssSSTree nodes linked by sibling, next-dimension and
 * parent pointers. It then unlinks pruned nodes, records position shifts in each node's delta
 * fields, and writes a new grid from what survives. performDataPoint reads the same trees to name
 * the members of the first selected cell, and every step shares state through m_pSSInfo and
 * m_pInSSInfo.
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
import com.ralnetia.services.olap.grid.grid_direct.EssGSSAction;
import com.ralnetia.services.olap.main.EssIntArrayList;
import com.ralnetia.services.olap.main.EssMessage;

/**
 * One instance serves one grid. SSExtract rebuilds both trees on each call. When name and alias
 * columns are both present, though, adjustSelectedRange rewrites the start columns of the caller's
 * range objects in place, so a second call would move them again.
 */
public class EssKROnlyOp {

    /**
     * Shared blank cell written by addSSBlank and addSSRowBlank, so every padded output cell
     * refers to this one object. Each constructor replaces it. If that construction throws, the
     * empty catch leaves the previous value, which is null before any success.
     */
    private static EssGValue BLANKVALUE = null;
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
     * Input grid, indexed [row][column], held by reference. outputData and outputRowTree read it
     * again when they copy data and alias cells into the result.
     */
    private EssGValue[][] m_grid;
    /**
     * Header tree state: the column tree root m_pRoot, the row tree root m_pRowRoot, the text
     * list, the title row and the per-dimension arrays sized by m_ndim.
     */
    private EssGSSTreeInfo m_pSSInfo;
    /**
     * Input layout found by the scans: the data origin, the number of row dimensions, the repeated
     * tuple count, and the format and modifier bits set from grid options.
     */
    private EssGSSInput m_pInSSInfo;
    /**
     * Output limits and, after SSExtract, the lists of surviving output column and row positions.
     */
    private EssGSSOutput m_pOutSSInfo;
    private int m_numRows;
    private int m_numCols;
    /**
     * One more than the highest dimension index found in member cell attributes. Every
     * per-dimension array has this length, and getDimNo() - 1 indexes into them.
     */
    private int m_ndim;
    /**
     * Like m_ndim, but counting only member cells without the 0x200 attribute flag;
     * findMissingDims treats dimensions past it separately from the real ones.
     */
    private int m_nrealdim;
    /**
     * Compared with EssGSSAction.ACTKEEPONLY and ACTREMOVEONLY in SSExtract. When it equals 128,
     * findInputRowDims does not stop once every dimension has been seen.
     */
    int m_wAction;
    /**
     * Bit 0x10 is set by getSSAction when the selection-only option is on. SSExtract then builds
     * no name lists, so range membership is decided by cell position alone.
     */
    int m_wModifier;
    /**
     * The caller's range array, also stored in m_pSSInfo.m_pRange; it may be null. Ranges are
     * compared with the original, unshifted row and column of each node.
     */
    EssGDataRange[] m_ActionRange;
    /**
     * Number of ranges that memberInRange checks in position mode; 0 when no ranges were given.
     */
    int m_wRangeCount;
    /**
     * Set by memberInKeepRange: true when some node in the examined sibling group is selected.
     */
    boolean m_fKeepSibling;
    /**
     * Set by memberInKeepRange: whether the examined node stays. The keep loops drop a node only
     * when this is false while m_fKeepSibling is true.
     */
    boolean m_fKeepThis;
    boolean m_fChangeDueToKeepOnCols;
    boolean m_fChangeDueToKeepOnRows;
    /**
     * Set by memberInRemoveRange: true when the sibling group holds a selected node or a member of
     * a dimension that already lost one.
     */
    boolean m_fRemoveSibling;
    /**
     * Set by memberInRemoveRange: true when the node itself is selected. The remove loops drop a
     * node only when both remove flags are true.
     */
    boolean m_fRemoveThis;
    /**
     * A Connection or EssGConnection used to read grid options; getGridOption returns null for
     * null or any other type.
     */
    private Object m_conn;

    /**
     * Builds the per-grid state in a fixed order. The dimension count sizes the arrays, and
     * initStructs creates m_pInSSInfo before the grid is stored in it; the table, action and
     * format setup follow. A null grid skips all of this and leaves m_pInSSInfo null, so SSExtract
     * needs a non-null grid with at least one row.
     */
    public EssKROnlyOp(Object conn, EssGValue[][] grid, EssGDataRange[] action, int wAction) {
        try {
            BLANKVALUE = new EssGValue(EssDatatype.BLANK);
        } catch (InstantiationException ex) {
        }
        m_wRangeCount = 0;
        m_fKeepSibling = false;
        m_fKeepThis = false;
        m_fChangeDueToKeepOnCols = false;
        m_fChangeDueToKeepOnRows = false;
        m_fRemoveSibling = false;
        m_fRemoveThis = false;
        m_conn = conn;
        m_wAction = wAction;
        m_grid = grid;

        // Set up the tree info
        m_pSSInfo = new EssGSSTreeInfo();

        // The tree info and this class share one range array, so range changes made by
        // adjustSelectedRange are seen through both.
        m_pSSInfo.m_pRange = action;
        m_ActionRange = action;
        if (m_ActionRange != null) {
            m_wRangeCount = m_ActionRange.length;
        }
        // m_wRangeItems is 1 however many ranges were given.
        m_pSSInfo.m_wRangeItems = 1;

        if (m_grid != null)
        {
            m_numRows = m_grid.length;
            // The width comes from the first row, so the grid is treated as rectangular.
            m_numCols = m_grid[0].length;
            getNumDimensions();
            initStructs();
            m_pInSSInfo.m_hpSSInTable = m_grid;
            initSSTable();
            getSSAction();
            getSSFormat();
        }
    }

    /**
     * Runs the whole action and returns the rebuilt grid, or null for any action other than
     * keep-only or remove-only, after the trees were already built. The result has one row per
     * column-tree level plus one per surviving deepest row node. It has one column per row-tree
     * level (two with name and alias) plus one per surviving deepest column node. Example: two
     * column levels, one row level, three row leaves and four column leaves give a 5 by 5 grid.
     * Cells that no step writes stay null.
     */
    public EssGValue[][] SSExtract() throws EssGServerException {
        int colHeaderCount = 0;
        int rowHeaderCount = 0;
        String[][] pRowMembers = null;

        // Must run first. genColumnTree reads the missing-dimension flags, the repeated tuple
        // count and the input row dimension count stored here, and this call clears the
        // per-dimension arrays that the tree builders fill again.
        findInputRowDims();

        // The column tree comes first because initSSTree, called from genColumnTree, also clears
        // the row root, and genRowTree starts at the row where the column scan left the input
        // cursor.
        genColumnTree();
        genRowTree();

        // Limit the processing to the as-is row maximum
        m_pSSInfo.m_lpfMaxRow = m_pInSSInfo.m_lAsIsMaxRow;
        // Runs after both trees exist because it reads the per-dimension rows and column flags
        // that the tree builders set.
        if (m_pInSSInfo.m_fInputBothNameAlias && m_ActionRange != null) {
            adjustSelectedRange();
        }

        // Without the selection-only bit, the selected positions are turned into per-dimension
        // member name lists. The keep or remove steps then match by name, so every occurrence of a
        // selected member counts, not only the one inside the range.
        if ((m_wModifier & 0x10) == 0) {
            pRowMembers = genStrRangeMembers();
        }

        if (m_wAction == EssGSSAction.ACTKEEPONLY) {
            performKeepOnly(pRowMembers);
        } else if (m_wAction == EssGSSAction.ACTREMOVEONLY) {
            performRemoveOnly(pRowMembers);
        } else {
            return null;
        }

        // Header widths are level counts: the row tree's levels become header columns, doubled
        // when each row dimension has both a name and an alias column.
        colHeaderCount = getNumOfLinesInTree(m_pSSInfo.m_pRowRoot);
        if (m_pInSSInfo.m_fInputBothNameAlias) {
            colHeaderCount = colHeaderCount * 2;
        }

        // The column tree's levels become the header rows above the data.
        rowHeaderCount = getNumOfLinesInTree(m_pSSInfo.m_pRoot);
        m_pOutSSInfo.m_collist = getOutputColList();
        m_pOutSSInfo.m_rowlist = getOutputRowList();

        int newRowCount = rowHeaderCount + m_pOutSSInfo.m_rowlist.size();
        int newColumnCount = colHeaderCount + m_pOutSSInfo.m_collist.size();
        EssGValue[][] ret = new EssGValue[newRowCount][newColumnCount];
        int colTitleRow = 0;
        int rowTitleCol = 0;

        // The first list entries are the output row of the first data row and the output column of
        // the first data column. They bound the header areas that the two tree writers fill.
        outputColumnTree(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), newColumnCount, ret);
        outputRowTree(m_pOutSSInfo.m_rowlist.get(0), m_pOutSSInfo.m_collist.get(0), newRowCount, ret);
        outputData(ret, newRowCount, newColumnCount);
        return ret;
    }

    /**
     * Copies data cells for every pair of a surviving deepest row node and a surviving deepest
     * column node. The value at the nodes' original input row and column goes to their shifted
     * output position, so cells of removed nodes are skipped and the deltas close the gaps.
     * Example: a column leaf at input column 5 with delta -2 and a row leaf at input row 4 with
     * delta -1 put m_grid[4][5] into ret[3][3].
     */
    private void outputData(EssGValue[][] ret, int newRowCount, int newColumnCount) {
        EssSSTree lpRC = null;
        EssSSTree lpCC = null;
        EssSSTree nextRowNode = null;
        EssSSTree nextColNode = null;
        int currCol;
        int currRow;
        int rowShift = 0;

        lpRC = m_pSSInfo.m_pRowRoot;
        // The first node of the deepest level heads the sibling chain that links every node of
        // that level.
        while (lpRC != null && lpRC.m_lpNextDim != null) {
            lpRC = lpRC.m_lpNextDim;
        }
        lpCC = m_pSSInfo.m_pRoot;
        while (lpCC != null && lpCC.m_lpNextDim != null) {
            lpCC = lpCC.m_lpNextDim;
        }

        nextRowNode = lpRC;
        // With name and alias columns, input and output data columns sit m_lDupRowDims further
        // right than the column tree positions, so both indexes add this shift.
        if (m_pInSSInfo.m_fInputBothNameAlias) {
            rowShift = m_pInSSInfo.m_lDupRowDims;
        }
        currRow = lpRC.m_lRow + lpRC.m_lDeltaRow;
        currCol = lpCC.m_lCol + lpCC.m_lDeltaCol + rowShift;

        // The row loop ends when the row chain ends or a shifted row falls outside the result.
        while (nextRowNode != null && currRow < newRowCount) {
            nextColNode = lpCC;
            while (nextColNode != null && currCol < newColumnCount) {
                currCol = nextColNode.m_lCol + nextColNode.m_lDeltaCol + rowShift;
                ret[currRow][currCol] = m_grid[nextRowNode.m_lRow][nextColNode.m_lCol + rowShift];
                nextColNode = nextColNode.m_lpSibling;
            }

            nextRowNode = nextRowNode.m_lpSibling;
            if (nextRowNode != null) {
                currRow = nextRowNode.m_lRow + nextRowNode.m_lDeltaRow;
            }
        }

    }

    private void outputColumnTreeCSL(int currRow, int lFirstRow, int newColumnCount, EssGValue[][] ret) {
        int colShift = 0;
        int rowShift = 0;
        EssSSTree lpLastChild = null;
        int currDimIndex = 0;

        EssSSTree nextDim = m_pSSInfo.m_pRoot;
        if (nextDim == null) {
            return;
        }

        EssSSTree currDim = nextDim;
        while (nextDim != null) {
            currDim = nextDim;
            nextDim = currDim.m_lpNextDim;

            if (currDim.m_lCol < 0) {
                colShift = -currDim.m_lCol;
                while (currDim != null) {
                    currDim.m_lCol = currDim.m_lCol + colShift;
                    currDim = currDim.m_lpSibling;
                }

            }
        }

        rowShift = (m_pInSSInfo.m_wFormat & 0x1000) > 0 ? m_pInSSInfo.m_lNumOutputRowDim : 0;
        EssSSTree currNode = m_pSSInfo.m_pRoot;
        while (currNode != null) {
            // make sure it is on the bottom title row
            boolean fBottomRow;
            if ((m_pInSSInfo.m_wFormat & 0x800) > 0
                    && currNode.m_lRow != m_pSSInfo.m_lTitleRow) {
                EssSSTree aux_node = currNode;
                fBottomRow = true;
                currDimIndex = aux_node.getDimNo();
                while (aux_node != null && fBottomRow) {
                    aux_node = aux_node.m_lpSibling;
                    if (aux_node != null) {
                        fBottomRow = fBottomRow && currDimIndex == aux_node.getDimNo();
                        currDimIndex = aux_node.getDimNo();
                    }
                }
            } else {
                fBottomRow = false;
            }

            if (currNode.isMember() && fBottomRow) {
                EssSSTree nextChild = currNode.m_lpNextDim;
                int numNext = 0;

                if (nextChild != null) {
                    for (; nextChild != null; nextChild = nextChild.m_lpNextDim) {
                        numNext++;
                        lpLastChild = nextChild;
                    }
                    EssSSTree sibling = lpLastChild.m_lpSibling;
                    if (sibling != null) {
                        boolean fSameParent = true;
                        for (; sibling != null && fSameParent; sibling = sibling.m_lpSibling) {
                            EssSSTree ancestor = sibling;
                            for (int level = 0; level < numNext; level++) {
                                ancestor = ancestor.m_lpParent;
                            }
                            fSameParent = ancestor == currNode;
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each column-tree node into the header rows at its shifted position. It walks one
     * level's sibling chain and then the next level, padding the gap since the previous written
     * cell with the shared blank. The gap is counted row-major across the full width. Example:
     * after (0,2), a node at (1,1) in a 6-column result gives (1-0)*6 + (1-2) - 1 = 4 blanks at
     * (0,3), (0,4), (0,5) and (1,0).
     */
    private void outputColumnTree(int lFirstRow, int lFirstCol, int newColumnCount, EssGValue[][] ret) {
        int currRow = 0;
        // Starting one column left of 0 means a first node at (0,0) needs no padding: 0*width +
        // (0+1) - 1 = 0.
        int currCol = -1;
        int auxCurrRow = 0;
        int rowShift = 0;
        EssSSTree nextDim;
        EssSSTree currNode;

        currNode = nextDim = m_pSSInfo.m_pRoot;
        if (currNode == null) {
            return;
        }

        if (m_pInSSInfo.m_fInputBothNameAlias) {
            rowShift = m_pInSSInfo.m_lDupRowDims;
        }

        // Tests the row of the last written node, so the loop stops after a node lands on or below
        // lFirstRow, or when the levels run out.
        while (currRow < lFirstRow) {
            currRow = currNode.m_lRow + currNode.m_lDeltaRow;
            int colIndex = currNode.m_lCol + currNode.m_lDeltaCol + rowShift;

            int blankCount = (currRow - auxCurrRow) * newColumnCount + (colIndex - currCol) - 1;
            if (blankCount > 0) {
                addSSBlank(ret, auxCurrRow, currCol + 1, blankCount, newColumnCount);
            }

            ret[currRow][colIndex] = currNode.m_dataValue;
            currCol = colIndex;
            auxCurrRow = currRow;

            currNode = currNode.m_lpSibling;
            // nextDim holds the head of the current level, whose next-dimension link leads to the
            // next level's head.
            if (currNode == null) { // continue with the next dimension
                currNode = nextDim.m_lpNextDim;
                nextDim = currNode;
            }
            if (currNode == null) {
                break;
            }
        }
        // fill blank header cells with the value to their left
        if ((m_pInSSInfo.m_wFormat & 0x800) > 0) {
            EssGValue currentValue = null;
            // Scanning left to right makes each copied cell the non-blank left neighbour of the
            // next one, so a whole run of blanks takes the value of the member before it. Only
            // header rows, from column lFirstCol on, are touched.
            for (int row = 0; row < lFirstRow; row++) {
                for (int col = lFirstCol; col < newColumnCount; col++) {
                    if (ret[row][col].getCellTypebyValue() == EssDatatype.ESSG_DT_BLANK && col > 0
                            && ret[row][col - 1].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
                        currentValue = ret[row][col - 1];
                        try {
                            // Each filled cell gets a fresh value carrying the same attributes
                            // instead of sharing the left cell's object; a failure leaves the
                            // blank in place.
                            ret[row][col] = new EssGValue(currentValue.getValue(), currentValue.getCellType());
                            ret[row][col].setAttributesValue(currentValue.getAttributesValue());
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each row-tree node into the header columns at its shifted position, walking levels as
     * outputColumnTree does but column-major. Gaps are counted down the data rows only. Example:
     * after a node at row 3 of column 0, a node at row 2 of column 1, with 6 result rows and first
     * data row 2, gives (1-0)*(6-2) + (2-3) - 1 = 2 blanks, at rows 4 and 5 of column 0.
     */
    private void outputRowTree(int lFirstRow, int lFirstCol, int newRowCount, EssGValue[][] ret) {
        int currCol = 0;
        int auxCurrCol = 0;
        int currRow;
        EssSSTree nextRowNode;
        EssSSTree dimHead;
        EssSSTree currRowNode;
        int blankCount = 0;
        int colIndex = 0;

        nextRowNode = dimHead = m_pSSInfo.m_pRowRoot;
        if (nextRowNode == null) {
            return;
        }

        // For a first node in column 0 the count is 0*n + 0 - 1 = -1, so nothing is padded before
        // it.
        int auxCurrRow = nextRowNode.m_lRow + nextRowNode.m_lDeltaRow;

        while (currCol < lFirstCol) {
            currRowNode = nextRowNode;
            currRow = currRowNode.m_lRow + currRowNode.m_lDeltaRow;
            currCol = currRowNode.m_lCol + currRowNode.m_lDeltaCol;

            // verify how many blanks are needed, fill them
            blankCount = (currCol - auxCurrCol) * (newRowCount - lFirstRow) + (currRow - auxCurrRow) - 1;
            if (blankCount > 0) {
                // With name and alias, dimension c uses output column 2c for the name and 2c+1 for
                // the alias, and both are padded over the same rows. addSSRowBlank never wraps
                // into the next column.
                addSSRowBlank(ret, auxCurrRow + 1, m_pInSSInfo.m_fInputBothNameAlias ? auxCurrCol * 2 : auxCurrCol, blankCount, newRowCount);
            }
            colIndex = currCol;
            if (m_pInSSInfo.m_fInputBothNameAlias) {
                colIndex = colIndex * 2;
            }
            ret[currRow][colIndex] = currRowNode.m_dataValue;

            if (m_pInSSInfo.m_fInputBothNameAlias) {
                if (blankCount > 0) {
                    addSSRowBlank(ret, auxCurrRow + 1, auxCurrCol * 2 + 1, blankCount, newRowCount);
                }
                // The alias comes from the input cell right of the name, at input column 2*lCol+1
                // on the node's original row.
                ret[currRow][colIndex + 1] = m_grid[currRowNode.m_lRow][currRowNode.m_lCol * 2 + 1];
            }

            auxCurrCol = currCol;
            auxCurrRow = currRow;
            nextRowNode = nextRowNode.m_lpSibling;
            if (nextRowNode == null) { // continue with the next dimension
                nextRowNode = dimHead.m_lpNextDim;
                dimHead = nextRowNode;
            }
            if (nextRowNode == null) {
                break;
            }
        }

        // The header width doubles with name and alias, so the fill below covers both columns of
        // each dimension.
        int numHeaderCols = lFirstCol;
        if (m_pInSSInfo.m_fInputBothNameAlias) {
            numHeaderCols = lFirstCol * 2;
        }
        // fill blank header cells with the value above them
        if ((m_pInSSInfo.m_wFormat & 0x800) > 0) {
            EssGValue currentValue = null;
            for (int listIndex1 = 0; listIndex1 < numHeaderCols; listIndex1++) {
                // Scanning downward makes each copied cell the non-blank cell above the next one,
                // so a run of blanks repeats the member that starts it.
                for (int listIndex = lFirstRow; listIndex < newRowCount; listIndex++) {
                    if (ret[listIndex][listIndex1].getCellTypebyValue() == EssDatatype.ESSG_DT_BLANK && listIndex > 0
                            && ret[listIndex - 1][listIndex1].getCellTypebyValue() != EssDatatype.ESSG_DT_BLANK) {
                        currentValue = ret[listIndex - 1][listIndex1];
                        try {
                            ret[listIndex][listIndex1] = new EssGValue(currentValue.getValue(), currentValue.getCellType());
                            ret[listIndex][listIndex1].setAttributesValue(currentValue.getAttributesValue());
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts range start columns from input grid coordinates, where each row dimension has a
     * name and an alias column, to tree coordinates. pNew maps each header column left of the
     * data. A row dimension's name column and the alias column after it both map to the
     * dimension's tree column. Columns left of the first self-mapping entry keep their index, and
     * each remaining unmapped one takes the previous entry plus one. Example: four header columns,
     * with row dimensions at input columns 0 and 2 and tree columns 0 and 1, give pNew = [0, 0, 1,
     * 1].
     */
    private void adjustSelectedRange() {
        EssGDataRange currentRange = null;
        long lStartRow = 0;
        long lStartCol = 0;
        long lNumCols = 0;
        int listIndex = 0;
        int[] pOrg = new int[m_pInSSInfo.m_lNoAccessCellCol];
        int[] pNew = new int[m_pInSSInfo.m_lNoAccessCellCol];

        int startCol = -1;

        for (listIndex = 0; listIndex < m_pInSSInfo.m_lNoAccessCellCol; listIndex++) {
            pOrg[listIndex] = listIndex;
            pNew[listIndex] = -1;
        }

        // Build the equivalence of column values
        for (listIndex = 0; listIndex < m_ndim; listIndex++) {
            // Column dimensions and dimensions never seen in the input are skipped; for a row
            // dimension, m_pMemRow holds its tree column.
            if (m_pSSInfo.m_pfColumn[listIndex] || m_pSSInfo.m_pMemOrgCol[listIndex] == -1) {
                continue;
            }

            pNew[m_pSSInfo.m_pMemOrgCol[listIndex]] = m_pSSInfo.m_pMemRow[listIndex];
            if ((m_pSSInfo.m_pMemOrgCol[listIndex] + 1) < m_pInSSInfo.m_lNoAccessCellCol) {
                pNew[m_pSSInfo.m_pMemOrgCol[listIndex] + 1] = m_pSSInfo.m_pMemRow[listIndex];
            }
        }

        // Columns before the first matching one keep their original position
        startCol = -1;
        for (listIndex = 0; listIndex < m_pInSSInfo.m_lNoAccessCellCol; listIndex++) {
            if (pNew[listIndex] == pOrg[listIndex]) {
                startCol = listIndex;
                break;
            }
        }
        if (startCol > 0) {
            for (listIndex = 0; listIndex < startCol; listIndex++) {
                pNew[listIndex] = pOrg[listIndex];
            }
        }

        // Unassigned columns follow the previous one in ascending order
        startCol = pNew[0];
        for (listIndex = 0; listIndex < m_pInSSInfo.m_lNoAccessCellCol; listIndex++) {
            if (pNew[listIndex] == -1) {
                pNew[listIndex] = startCol + 1;
                startCol = pNew[listIndex];
            }
        }

        // Ranges are updated in place. A range starting in the header rows, or in the data
        // columns, moves left by the number of input row dimensions. A range starting in the
        // row-header columns of a data row takes its pNew entry. Example: with 2 row dimensions, a
        // range starting below the header rows at input column 6, past the header columns, now
        // starts at column 4.
        for (listIndex = 0; listIndex < m_ActionRange.length; listIndex++) {
            currentRange = m_ActionRange[listIndex];
            lStartCol = currentRange.getStartColumn();
            lStartRow = currentRange.getStartRow();
            lNumCols = currentRange.getNumColumns();
            if (lStartRow < m_pInSSInfo.m_lNoAccessCellRow) {
                currentRange.setStartColumn(currentRange.getStartColumn() - m_pInSSInfo.m_lNumInputRowDim);
            }
            if (lStartCol < m_pInSSInfo.m_lNoAccessCellCol && lStartRow >= m_pInSSInfo.m_lNoAccessCellRow) {/* partial column header */
                currentRange.setStartColumn(pNew[(int) lStartCol]);
            } else if (lStartCol >= m_pInSSInfo.m_lNoAccessCellCol && lStartRow >= m_pInSSInfo.m_lNoAccessCellRow) {/* everything in rows */
                currentRange.setStartColumn(currentRange.getStartColumn() - m_pInSSInfo.m_lNumInputRowDim);
            }
        }
    }

    /**
     * Writes blankCount references to the shared blank, row-major from (currRow, currCol),
     * wrapping to column 0 of the next row when the column reaches the width.
     */
    private void addSSBlank(EssGValue[][] ret, int currRow, int currCol, int blankCount, int newColumnCount) {
        for (int listIndex = 0; listIndex < blankCount; listIndex++) {
            if (currCol == newColumnCount) {
                currRow++;
                currCol = 0;
            }
            ret[currRow][currCol++] = BLANKVALUE;
        }
    }

    /**
     * Writes blanks down one column from currRow, stopping after blankCount cells or at the last
     * row, whichever comes first.
     */
    private void addSSRowBlank(EssGValue[][] ret, int currRow, int currCol, int blankCount, int newRowCount) {
        for (int listIndex = 0; listIndex < blankCount && currRow != newRowCount; listIndex++) {
            ret[currRow++][currCol] = BLANKVALUE;
        }
    }

    private void performKeepOnlyOrg(int[][] pRowMembers) throws EssGServerException {
        m_fChangeDueToKeepOnCols = false;
        m_fChangeDueToKeepOnRows = false;

        keepOnlyOnColsOrg(pRowMembers);
        keepOnlyOnRowsOrg(pRowMembers);
    }

    /**
     * Prunes columns before rows. Removing a column member also shifts the row header columns
     * through shiftRowItems, and the row pass then works on that shifted row tree.
     */
    private void performKeepOnly(String[][] pRowMembers) throws EssGServerException {
        m_fChangeDueToKeepOnCols = false;
        m_fChangeDueToKeepOnRows = false;

        keepOnlyOnCols(pRowMembers);
        keepOnlyOnRows(pRowMembers);
    }

    /**
     * Same order as keep-only: the column tree first, then the row tree.
     */
    private void performRemoveOnly(String[][] pRowMembers) throws EssGServerException {
        removeOnlyOnCols(pRowMembers);
        removeOnlyOnRows(pRowMembers);
    }

    /**
     * Counts levels by following next-dimension links from the root; null gives 0. Example: a
     * column tree with a quarter level over a month level gives 2.
     */
    private int getNumOfLinesInTree(EssSSTree lpRoot) {
        int lDim = 0;
        EssSSTree lpNextDim = null;

        if (lpRoot == null) {
            return lDim;
        }

        lpNextDim = lpRoot;
        while (lpNextDim != null) {
            lpRoot = lpNextDim;
            lpNextDim = lpRoot.m_lpNextDim;
            lDim++;
        }

        return lDim;
    }

    /**
     * Collects the shifted output column of each node on the deepest column level, in sibling
     * order. Its size is the number of output data columns, and its first entry bounds the header
     * columns.
     */
    private EssIntArrayList getOutputColList() {
        EssIntArrayList pColList = new EssIntArrayList();
        EssSSTree lpCC = null;
        EssSSTree lpCS = null;
        int olColIndex = 0;

        lpCC = m_pSSInfo.m_pRoot;
        while (lpCC != null && lpCC.m_lpNextDim != null) {
            lpCC = lpCC.m_lpNextDim;
        }
        for (lpCS = lpCC; lpCS != null; lpCS = lpCS.m_lpSibling) {
            pColList.add(lpCS.m_lCol + lpCS.m_lDeltaCol + olColIndex);
        }

        return pColList;
    }

    /**
     * Same for the deepest row level: one shifted output row per surviving row leaf, with the
     * first entry giving the first output data row.
     */
    private EssIntArrayList getOutputRowList() {
        EssIntArrayList pRowList = new EssIntArrayList();
        EssSSTree lpRC = null;
        EssSSTree lpRS = null;

        lpRC = m_pSSInfo.m_pRowRoot;
        while (lpRC != null && lpRC.m_lpNextDim != null) {
            lpRC = lpRC.m_lpNextDim;
        }
        for (lpRS = lpRC; lpRS != null; lpRS = lpRS.m_lpSibling) {
            pRowList.add(lpRS.m_lRow + lpRS.m_lDeltaRow);
        }

        return pRowList;
    }

    int[][] genRangeMembers() {
        EssSSTree next_tree = null;
        EssSSTree next = null;
        int[] pLocal = null;
        boolean fWant = true;

        int[][] pRangeMembers = new int[m_ndim][];

        next_tree = next = m_pSSInfo.m_pRoot;
        while (next != null) {
            if (memberInRange(next, null, next.isMember()) || next.isMember() && next.m_fImplRange) {
                if (pRangeMembers[next.getDimNo() - 1] != null) {
                    int array_length = 0;
                    // find the terminating empty marker
                    while (pRangeMembers[next.getDimNo() - 1][array_length] != 0) {
                        array_length++;
                    }
                    array_length++;
                    pLocal = new int[array_length + 2];

                    System.arraycopy(pRangeMembers[next.getDimNo() - 1], 0, pLocal, 0, pRangeMembers[next.getDimNo() - 1].length);
                    pRangeMembers[next.getDimNo() - 1] = pLocal;
                    pLocal[array_length - 1] = 3;
                    pLocal[array_length] = 3;
                    pLocal[array_length + 1] = 0;
                } else {
                    pLocal = new int[3];
                    pRangeMembers[next.getDimNo() - 1] = pLocal;
                    pLocal[0] = 3;
                    pLocal[1] = 3;
                    pLocal[2] = 0;
                }
            }

            next = next.m_lpSibling;
            if (next == null) {
                next_tree = next = next_tree.m_lpNextDim;
            }
            if (next == null && fWant) {
                fWant = false;
                next_tree = next = m_pSSInfo.m_pRowRoot;
            }
        }
        return pRangeMembers;
    }

    /**
     * Builds, per dimension, the names of member nodes whose original position lies in a range or
     * that have m_fImplRange set. It walks the column tree level by level and then, once, the row
     * tree. Index d holds names for dimension d+1, and dimensions without a match stay null. Each
     * match grows the array by one through a copy, and a name seen twice is stored twice. Example:
     * selecting two member cells of dimension 2 gives pRangeMembers[1] holding those two names.
     */
    String[][] genStrRangeMembers() {
        EssSSTree next_tree = null;
        EssSSTree next = null;
        String[] pLocal = null;
        boolean fWant = true;
        int md;
        String[][] pRangeMembers = new String[m_ndim][];

        next_tree = next = m_pSSInfo.m_pRoot;
        while (next != null) {
            // memberInRange consults m_fImplRange only inside its per-range loop, so the second
            // test keeps flagged members when no ranges were given. Text nodes never match,
            // because fMemberVsIndex is false for them.
            if (memberInRange(next, null, next.isMember()) || next.isMember() && next.m_fImplRange) {
                md = next.getDimNo() - 1;
                if (pRangeMembers[md] == null) {
                    pLocal = new String[1];
                    pRangeMembers[md] = pLocal;
                    pLocal[0] = next.getMemberName();
                } else {
                    md = pRangeMembers[md].length;
                    md++;
                    pLocal = new String[md];
                    System.arraycopy(pRangeMembers[next.getDimNo() - 1], 0, pLocal, 0, pRangeMembers[next.getDimNo() - 1].length);
                    pRangeMembers[next.getDimNo() - 1] = pLocal;
                    pLocal[md - 1] = next.getMemberName();

                }
            }

            next = next.m_lpSibling;
            // At the end of a level's sibling chain the walk moves to the next level's head; after
            // the column tree's last level, fWant switches the walk to the row tree exactly once.
            if (next == null) {
                next_tree = next = next_tree.m_lpNextDim;
            }
            if (next == null && fWant) {
                fWant = false;
                next_tree = next = m_pSSInfo.m_pRowRoot;
            }
        }

        return pRangeMembers;

    }

    /**
     * Resets the shared tree state before the column scan. A value of -1 in the first member
     * column, first member row and title row means not seen yet, which addSSMember tests with < 0.
     * The row root is cleared too, so genRowTree has to run after this.
     */
    private void initSSTree(EssSSTree pRoot) {
        m_pSSInfo.m_pRoot = null;
        m_pSSInfo.m_pPrevRow = m_pSSInfo.m_pCurNode = m_pSSInfo.m_pCurRow = m_pSSInfo.m_pCurRowNode = null;
        m_pSSInfo.m_pRowRoot = m_pSSInfo.m_pTextRoot = m_pSSInfo.m_pCurTextNode = null;
        m_pSSInfo.m_lCurRow = m_pSSInfo.m_lCurCol = 0;
        m_pSSInfo.m_lFirstMemberCol = m_pSSInfo.m_lFirstMemberRow = -1;
        m_pSSInfo.m_lMaxCol = 0;
        m_pSSInfo.m_lTitleRow = -1;
    }

    /***************************************************************************
     * Complete the list of missing and output dimensions in this spreadsheet input object.
     **************************************************************************/
    @SuppressWarnings("ConstantConditions")
    private void findMissingDims() {
        // Marks dimensions 1 to m_nrealdim as output dimensions and the rest as not. It then flags
        // as missing each dimension whose m_cmi entry is 0, meaning no member was recorded. It
        // reads m_cmi as the scan left it, so callers run it before m_cmi is cleared.
        boolean fDemoteAll;
        int dim;
        boolean fAttribMbrFound;

        fDemoteAll = false;

        for (dim = 1; dim <= m_ndim; dim++) {
            if (dim <= m_nrealdim) {
                m_pInSSInfo.m_pfOutputDims[dim - 1] = true;
            } else {
                m_pInSSInfo.m_pfOutputDims[dim - 1] = false;
            }
        }

        for (dim = 0; dim < m_ndim; dim++) {
            m_pInSSInfo.m_pfMissingDims[dim] = false;
        }

        for (dim = 0; dim < m_ndim; dim++) {
            if (m_pSSInfo.m_cmi[dim] == 0) {
                m_pInSSInfo.m_pfMissingDims[dim] = true;
            }
        }

        // With no member recorded at all, the method returns below and m_fAttribMbrs keeps its
        // earlier value.
        fAttribMbrFound = false;
        for (dim = 1; dim <= m_ndim; dim++) {
            if (m_pSSInfo.m_cmi[dim - 1] != 0) {
                fDemoteAll = true;
                break;
            }
        }

        if (!fDemoteAll) {
            return;
        }

        // First is to locate an attribute member in report.
        for (dim = m_nrealdim; dim < m_ndim - 1; dim++) {
            if (m_pSSInfo.m_cmi[dim] != 0) {
                fAttribMbrFound = true;
                break;
            }
        }

        m_pSSInfo.m_fAttribMbrs = fAttribMbrFound;

        // If there were no attribute members and the last dimension has members, the
        // attribute dimensions need not be output.  Otherwise every used dimension after
        // the real dimensions is treated as an output dimension.
        if (!fAttribMbrFound && m_pSSInfo.m_cmi[m_ndim - 1] > 0) {
            return;
        }

        for (dim = m_nrealdim; dim < m_ndim; dim++) {
            if (m_pSSInfo.m_cmi[dim] != 0) {
                m_pInSSInfo.m_pfOutputDims[dim] = true;
            }
        }
    }

    /**
     * Scans the grid up to the first data cell to find the data origin, the number of
     * row dimensions and how many member cells repeat in the header rows.
     */
    private void findInputRowDims() throws EssGServerException {
        // Each member cell records its dimension's row, marks the dimension as seen and keeps the
        // first column where it appears. At the first data cell, dimensions whose members sit on
        // that row become row dimensions and are counted in rowNumDim. Unless the action is 128,
        // once every dimension has been seen the scan stops one non-null cell later and takes that
        // cell's position as the origin. At the end the per-dimension arrays, except the first
        // columns, are cleared for the tree builders.
        String Method = "FindInputRowDims";
        int previous_row = -1;
        boolean fMemberFound = false;
        boolean fDone = false;
        String Tag = "";
        int numTupleInCurrRow = 0;
        int numTupleInDataRow = 0;
        boolean fTest = false;
        boolean fDataFound = false;
        int rowNumDim = 0;
        int cellCounter = -1;
        int lastDataRow = -1;
        int lastDataCol = -1;
        int numMissingDims = 0;
        boolean fRebuildColInfo = false;

        // These input-info defaults are separate from the origin found below, which is stored in
        // m_pSSInfo.
        m_pInSSInfo.m_lDataRow = 1;
        m_pInSSInfo.m_lDataCol = 1;
        for (int xi = 0; !fDone && xi < m_numRows; xi++) {
            for (int xj = 0; !fDone && xj < m_numCols; xj++) {
                EssGValue value = m_grid[xi][xj];
                // A null cell is skipped. If some but not all dimensions were missing, the method
                // returns with the row-dimension counts not yet stored.
                if (value == null) {
                    if (!fRebuildColInfo) {
                        // findMissingDims must see m_cmi before the reset below erases it, so it
                        // runs at the first null cell only.
                        findMissingDims();
                        fRebuildColInfo = true;
                    }

                    for (int m = 0; m < m_ndim; m++) {
                        if (m_pSSInfo.m_cmi[m] == 0) {
                            numMissingDims++;
                        }
                        m_pSSInfo.m_cmi[m] = 0;
                        m_pSSInfo.m_pMemRow[m] = -1;
                        m_pSSInfo.m_pfColumn[m] = false;
                    }
                    m_pInSSInfo.m_lDupRowDims = numTupleInDataRow > numTupleInCurrRow ? numTupleInDataRow : numTupleInCurrRow;
                    if (numMissingDims > 0 && numMissingDims < m_ndim) {
                        return;
                    }
                    continue;
                }
                if (cellCounter >= 0) {
                    cellCounter++;
                }
                if (previous_row != xi) {
                    previous_row = xi;
                    numTupleInCurrRow = 0;
                }
                // Only non-null cells reach this point.
                switch (value.getCellTypebyValue()) {
                    case EssDatatype.ESSG_DT_STRING:
                    case EssDatatype.ESSG_DT_MEMBER: {
                        String strAlias = Tag;
                        boolean fDefaultLatest = m_pInSSInfo.m_bDefaultLatest;

                        String strMember = (String) value.getValue();

                        if (strMember != null && (strMember.compareTo(strAlias) == 0)) {
                            numTupleInCurrRow++;
                        }
                        fMemberFound = true;

                        // The dimension index sits in the top five bits of the attributes. The
                        // unsigned shift keeps it non-negative and matches how getNumDimensions
                        // sized the arrays.
                        int nCol = value.getAttributesValue() >>> 27;
                        m_pSSInfo.m_cmi[nCol] = 3;
                        m_pSSInfo.m_pMemRow[nCol] = xi;
                        m_pSSInfo.m_pfColumn[nCol] = true;

                        // Only the first column where a dimension appears is kept;
                        // adjustSelectedRange uses it to map input columns.
                        if (m_pSSInfo.m_pMemOrgCol[nCol] == -1) {
                            m_pSSInfo.m_pMemOrgCol[nCol] = xj;
                        }

                        break;
                    }
                    case EssDatatype.ESSG_DT_DOUBLE:
                    case EssDatatype.ESSG_DT_MISSING:
                    case EssDatatype.ESSG_DT_ZERO:
                    case EssDatatype.ESSG_DT_NOACCESS:
                        // First data cell: the dimensions on this row are row dimensions, so they
                        // leave the column bookkeeping and are counted.
                        if (!fDataFound) {
                            m_pSSInfo.m_lDataRow = xi;
                            m_pSSInfo.m_lDataCol = xj;
                            lastDataRow = xi;
                            lastDataCol = xj;

                            for (int iMbr = 0; iMbr < m_ndim; iMbr++) {
                                if (m_pSSInfo.m_pMemRow[iMbr] == m_pSSInfo.m_lDataRow) {
                                    m_pSSInfo.m_pMemRow[iMbr] = -1;
                                    m_pSSInfo.m_pfColumn[iMbr] = false;
                                    rowNumDim++;
                                }
                            }
                            numTupleInDataRow = numTupleInCurrRow;
                        }
                        fDataFound = true;
                        // Data before any member is rejected, after the partial counts are stored
                        // and the per-dimension arrays cleared.
                        if (!fMemberFound) {
                            for (int m = 0; m < m_ndim; m++) {
                                m_pSSInfo.m_cmi[m] = 0;
                                m_pSSInfo.m_pMemRow[m] = -1;
                                m_pSSInfo.m_pfColumn[m] = false;
                            }
                            m_pInSSInfo.m_lNumInputRowDim = rowNumDim;
                            m_pInSSInfo.m_fInputBothNameAlias = fTest;
                            m_pInSSInfo.m_lNoAccessCellRow = lastDataRow;
                            m_pInSSInfo.m_lNoAccessCellCol = lastDataCol;
                            throw new EssGServerException(1020032L, 4L, "Data item found before member.");
                        }
                        break;
                    case EssDatatype.ESSG_DT_BLANK:
                        break;
                    // Any other cell type is rejected in the same way.
                    default:
                        for (int m = 0; m < m_ndim; m++) {
                            m_pSSInfo.m_cmi[m] = 0;
                            m_pSSInfo.m_pMemRow[m] = -1;
                            m_pSSInfo.m_pfColumn[m] = false;
                        }
                        m_pInSSInfo.m_lNumInputRowDim = rowNumDim;
                        m_pInSSInfo.m_fInputBothNameAlias = fTest;
                        m_pInSSInfo.m_lNoAccessCellRow = lastDataRow;
                        m_pInSSInfo.m_lNoAccessCellCol = lastDataCol;
                        throw new EssGServerException(1020002L, 4L, "Invalid Binary Spreadsheet token");
                }
                // Done means every dimension has a recorded member. The first time that holds,
                // cellCounter starts at 0 and the scan goes on. On the next non-null cell the
                // counter is positive, so that cell becomes the data origin.
                if (m_wAction != 128 && !fDone) {
                    fDone = true;

                    for (int m = 0; m < m_ndim; m++) {
                        if (m_pSSInfo.m_cmi[m] == 0) {
                            fDone = false;
                            break;
                        }
                    }

                    if (fDone) {
                        if (cellCounter == -1) {
                            cellCounter = 0;
                            fDone = false;
                            continue;
                        }
                        lastDataRow = xi;
                        lastDataCol = xj;

                        m_pSSInfo.m_lDataRow = xi;
                        m_pSSInfo.m_lDataCol = xj;
                        // Dimensions whose members lie on the origin row are row dimensions, as in
                        // the data-cell case.
                        for (int iMbr = 0; iMbr < m_ndim; iMbr++) {
                            if (m_pSSInfo.m_pMemRow[iMbr] == m_pSSInfo.m_lDataRow) {
                                m_pSSInfo.m_pMemRow[iMbr] = -1;
                                m_pSSInfo.m_pfColumn[iMbr] = false;
                                rowNumDim++;
                            }
                        }

                        // only one row and no name headings
                        if (m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot) {
                            m_pSSInfo.m_pRoot = null;
                        }
                    }

                }
                if (m_wAction != 128 && fDone) {
                    break;
                }
            }
        }
        m_pInSSInfo.m_lDupRowDims = numTupleInDataRow > numTupleInCurrRow ? numTupleInDataRow : numTupleInCurrRow;
        // With the use-both bit, the repeated count is set to the number of row dimensions.
        if ((m_pInSSInfo.m_wFormat & 0x1000) > 0) {
            m_pInSSInfo.m_lDupRowDims = rowNumDim;
            numTupleInCurrRow = rowNumDim;
        }
        // When the repeated count equals a positive row dimension count, the stored header edge
        // column grows by one.
        if (numTupleInCurrRow == rowNumDim && numTupleInCurrRow > 0) {
            numTupleInCurrRow = rowNumDim;
            lastDataCol++;
        }

        // Runs here only if no null cell already triggered it, and always before m_cmi is cleared
        // below.
        if (!fRebuildColInfo) {
            findMissingDims();
        }

        for (int m = 0; m < m_ndim; m++) {
            m_pSSInfo.m_cmi[m] = 0;
            m_pSSInfo.m_pMemRow[m] = -1;
            m_pSSInfo.m_pfColumn[m] = false;
        }
        m_pInSSInfo.m_lNumInputRowDim = rowNumDim;
        m_pInSSInfo.m_lNoAccessCellRow = lastDataRow;
        m_pInSSInfo.m_lNoAccessCellCol = lastDataCol;
        // The final repeated count is numTupleInCurrRow, replacing the value stored above.
        m_pInSSInfo.m_lDupRowDims = numTupleInCurrRow;
    }

    /**
     * Sets the input cursor to row 0 and one column before column 0. The input bounds come from
     * the grid size and the output limits from the Connection constants. Example: a 10 by 4 grid
     * gives m_lMaxRow 9 and m_lMaxCol 4. The second block repeats the cursor setup and subtracts
     * the real row and column offsets, which equal the start offsets just set to 0, so the bounds
     * stay as computed.
     */
    private void initSSTable() {
        m_pInSSInfo.m_usVersion = 5;
        m_pOutSSInfo.m_usVersion = 5;

        m_pInSSInfo.m_lStartRow = 0;
        m_pInSSInfo.m_lRow = m_pInSSInfo.m_lStartRow;
        m_pInSSInfo.m_lStartCol = 0;
        m_pInSSInfo.m_lCol = m_pInSSInfo.m_lStartCol;
        m_pInSSInfo.m_lCol--;
        m_pInSSInfo.m_lMaxRow = (m_numRows + m_pInSSInfo.m_lStartRow - 1);
        m_pInSSInfo.m_lMaxCol = (m_numCols + m_pInSSInfo.m_lStartCol);

        m_pOutSSInfo.m_lMaxColOut = (int) Connection.ESSG_MAXCOLUMNS;
        m_pOutSSInfo.m_lMaxRowOut = (int) Connection.ESSG_MAXROWS;

        /* Set the row limit */
        m_pInSSInfo.m_lAsIsMaxRow = m_pOutSSInfo.m_lMaxRowOut + 1;
        m_pInSSInfo.m_lAsIsMaxCol = m_pOutSSInfo.m_lMaxColOut;

        m_pOutSSInfo.m_lRealCol = m_pInSSInfo.m_lStartCol;
        m_pOutSSInfo.m_lRealRow = m_pInSSInfo.m_lStartRow;

        m_pOutSSInfo.m_lMaxProcRow = SSPROCROWLIMIT;

        m_pInSSInfo.m_lStartRow = 0;
        m_pInSSInfo.m_lRow = m_pInSSInfo.m_lStartRow;
        m_pInSSInfo.m_lCol = 0;
        m_pInSSInfo.m_lCol--;
        m_pInSSInfo.m_lStartCol = 0;
        m_pInSSInfo.m_lMaxRow -= m_pOutSSInfo.m_lRealRow;
        m_pInSSInfo.m_lMaxCol -= m_pOutSSInfo.m_lRealCol;
    }

    /**
     * Reads one grid option through the API that matches the connection type. For EssGConnection,
     * invalid-option and class-not-found errors are swallowed and null is returned. A null or any
     * other connection also yields null.
     */
    private Object getGridOption(Object conn, int gridOption) throws EssGServerException {
        Object ret = null;
        if (conn != null) {
            if (conn instanceof Connection) {
                return EssGAPI.getGridOption((Connection) conn, (short) gridOption);
            }
            if (conn instanceof EssGConnection) {
                try {
                    return EssGAPIDir.getGridOption((EssGConnection) conn, (short) gridOption);
                } catch (EssInvalidOptionException ex) {
                } catch (ClassNotFoundException ex) {
                }
            }
        }
        return ret;

    }

    /**
     * Sets bit 16 (0x10) in both modifier fields when the selection-only option is on. With no
     * connection, or when the read fails with EssGServerException, the bit stays clear.
     */
    private void getSSAction() {
        boolean selectionOnly = false;

        try {
            if (m_conn != null) {
                selectionOnly = (Boolean) getGridOption(m_conn, EssGGridOption.ESSG_OP_SELONLY);
            }
        } catch (EssGServerException ex) {
        }
        m_pInSSInfo.m_wModifier |= selectionOnly ? 16 : 0;
        m_wModifier |= selectionOnly ? 16 : 0;

    }

    /**
     * Bit 2048 (0x800) repeats member names and bit 4096 (0x1000) uses both name and alias for row
     * dimensions; the tree and output code test them as 0x800 and 0x1000. Without a connection
     * both are turned on. If the second read fails, the flag already read from the first is kept.
     */
    private void getSSFormat() {
        boolean repeatMemberNames = false;
        boolean useBothForRowDims = false;

        try {
            if (m_conn != null) {
                repeatMemberNames = (Boolean) getGridOption(m_conn, EssGGridOption.ESSG_OP_REPEATMBRNAMES);
                useBothForRowDims = (Boolean) getGridOption(m_conn, EssGGridOption.ESSG_OP_USEBOTHFORROWDIMS);
            } else {
                useBothForRowDims = repeatMemberNames = true;
            }
        } catch (EssGServerException ex) {
        }
        m_pInSSInfo.m_wFormat |= repeatMemberNames ? 2048 : 0;
        m_pInSSInfo.m_wFormat |= useBothForRowDims ? 4096 : 0;

        m_pInSSInfo.m_wIndent = 5;
    }

    /* Allocate !! */
    private void initStructs() {
        // Allocates every per-dimension array at length m_ndim, so it must follow
        // getNumDimensions. A value of -1 in m_pMemRow, m_pMemOrgCol and m_pOutRowDimIndex means
        // no position is recorded. It also creates the input and output info objects that the
        // constructor fills next.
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

        for (int xi = 0; xi < m_ndim; xi++) {
            m_pSSInfo.m_pLowGen[xi] = 32767;
            m_pSSInfo.m_pMemRow[xi] = -1;
            m_pSSInfo.m_pMemOrgCol[xi] = -1;
            m_pSSInfo.m_pOutRowDimIndex[xi] = -1;
        }

    }

    /**
     * Scans row-major over member, string, blank and null cells, stopping at the first cell of any
     * other type, and takes the highest dimension index from the attributes. Both counts end one
     * above the highest index, so a highest index of 3 gives m_ndim 4. A grid with no member
     * before its first other cell gives 1 for both.
     */
    private void getNumDimensions() {

        boolean done = false;
        m_ndim = 0;
        m_nrealdim = 0;
        for (int xi = 0; !done && xi < m_numRows; xi++) {
            for (int xj = 0; !done && xj < m_numCols; xj++) {
                EssGValue value = m_grid[xi][xj];
                if (value == null) {
                    continue;
                }
                int cellType = value.getCellTypebyValue();
                switch (cellType) {
                    case EssDatatype.ESSG_DT_MEMBER:
                    case EssDatatype.ESSG_DT_STRING:
                        int attributes = value.getAttributesValue();
                        // 0x200 marks an attribute member, which counts toward m_ndim but not
                        // toward m_nrealdim.
                        boolean isAttribute = (attributes & 0x200) > 0;
                        int nCol = attributes >>> 27;
                        if (nCol > m_ndim) {
                            m_ndim = nCol;
                        }
                        if (!isAttribute && nCol > m_nrealdim) {
                            m_nrealdim = nCol;
                        }
                        break;
                    case EssDatatype.ESSG_DT_BLANK:
                        break;
                    default:
                        done = true;
                }
            }
        }
        m_ndim++;
        m_nrealdim++;
    }

    /**
     * Turns every member cell, from the row where the column scan left the cursor onward, into a
     * row-tree node through addSSRowMember; each data cell widens m_lMaxCol. Example: when
     * genColumnTree meets the first data cell on row 3, updateRCInfo has recorded data row 2 and
     * resetTableToDataRow copied it into the cursor, so this loop starts at row 3.
     */
    private void genRowTree() throws EssGServerException {
        int previous_row = -1;
        boolean fRowDimsKnown = false;
        boolean fMemberRows = true;
        Object pLatest = null;

        for (int row = m_pInSSInfo.m_lRow + 1; row < m_numRows; row++) {
            // colOffset counts the alias columns skipped so far on this row and shifts later name
            // cells left by that amount.
            int colOffset = 0;
            boolean fAliasSkipped = false;
            for (int col = 0; col < m_numCols; col++) {
                EssGValue value = m_grid[row][col];

                // Cells are read without a null check, so no cell from the start row on may be
                // null.
                switch (value.getCellTypebyValue()) {
                    case EssDatatype.ESSG_DT_STRING:
                    case EssDatatype.ESSG_DT_MEMBER: {
                        boolean fSkipOutput = false;
                        // A member repeating an ancestor of the current row node only marks that ancestor
                        findAncestor:
                        {
                            // With repeated member names, a cell that is left of the current row
                            // node and on a later row is compared with that node's ancestors in
                            // the same column.
                            if ((m_pInSSInfo.m_wFormat & 0x800) > 0 && m_pSSInfo.m_pCurRowNode != null
                                    && m_pSSInfo.m_pCurRowNode.m_lRow < row
                                    && m_pSSInfo.m_pCurRowNode.m_lCol > col) {
                                EssSSTree pSSCurNode = m_pSSInfo.m_pCurRowNode;
                                do {
                                    if (pSSCurNode.m_lpParent == null) {
                                        // Reaching the top without a match leaves the cell to be
                                        // added normally.
                                        break findAncestor;
                                    }
                                    pSSCurNode = pSSCurNode.m_lpParent;
                                } while (pSSCurNode.m_lCol != col
                                        || !pSSCurNode.getMemberName().equals((String) value.getValue()));
                                EssSSTree tmpNode = new EssSSTree(value, row, col);
                                if (pSSCurNode.m_pLatest == null
                                        || pLatest == null
                                        || pSSCurNode.m_pLatest == pLatest) {
                                    // A repeated label inside a range sets m_fImplRange on the
                                    // ancestor, so range checks treat the ancestor as selected.
                                    if (memberInRange(tmpNode, null, tmpNode.isMember())) {
                                        pSSCurNode.m_fImplRange = true;
                                    }
                                    fSkipOutput = true;
                                }
                            }
                        }

                        if (fMemberRows && !fSkipOutput) {
                            if (!m_pInSSInfo.m_fInputBothNameAlias) {
                                addSSRowMember(row, col, value);
                            } else {
                                // With the use-both bit, odd input columns (1, 3, 5, ...) hold
                                // aliases. Example: a name at column 0, an alias at 1 and a name
                                // at 2 on one row: column 1 is skipped and column 2 is added at 2
                                // - 1 = 1.
                                boolean fAliasCol = (m_pInSSInfo.m_wFormat & 0x1000) > 0 && col > 0 && (col + 1) % 2 == 0;
                                if (row == previous_row && !fAliasCol && fAliasSkipped) {
                                    addSSRowMember(row, col - colOffset, value);
                                    fAliasSkipped = false;
                                } else if (row == previous_row && fAliasCol && !fAliasSkipped) {
                                    colOffset++;
                                    fAliasSkipped = true;
                                } else {
                                    int fDim = value.getAttributesValue() >>> 27;
                                    int dimOffset = 0;
                                    if (!fRowDimsKnown) {
                                        fRowDimsKnown = true;
                                        for (int m = 0; m < m_ndim; m++) {
                                            if (!m_pSSInfo.m_pfColumn[m] && m_pSSInfo.m_pMemRow[fDim] == -1) {
                                                fRowDimsKnown = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (fRowDimsKnown) {
                                        dimOffset = col - m_pSSInfo.m_pMemRow[fDim];
                                    }
                                    colOffset += dimOffset;
                                    addSSRowMember(row, col - colOffset, value);
                                    fAliasSkipped = false;
                                }
                            }
                        } else if (!fSkipOutput) {
                            addSSText(row, col, value);
                        }
                        // previous_row lets the next cell on the same row take the alias branches
                        // above.
                        previous_row = row;
                        break;
                    }
                    case EssDatatype.ESSG_DT_DOUBLE:
                    case EssDatatype.ESSG_DT_MISSING:
                    case EssDatatype.ESSG_DT_ZERO:
                    case EssDatatype.ESSG_DT_NOACCESS:
                        // Data cells only widen m_lMaxCol, using the column after skipped aliases.
                        if (col - colOffset + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol) {
                            m_pSSInfo.m_lMaxCol = col - colOffset + 1 - m_pInSSInfo.m_lStartCol;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Moves the input cursor to (row, col) while the cursor is before the last row or before the
     * last column. On entering a new row with fData set, the data position becomes the previous
     * row and the last column. The repeat count and index are saved with it for
     * resetTableToDataRow. Once the cursor is on the last row at or past the last column, it
     * returns false and changes nothing.
     */
    private boolean updateRCInfo(int row, int col, boolean fData) {
        if (m_pInSSInfo.m_lRow < m_pInSSInfo.m_lMaxRow || m_pInSSInfo.m_lCol < (m_pInSSInfo.m_lMaxCol - 1)) {
            m_pInSSInfo.m_lCol = col;
            if (row > m_pInSSInfo.m_lRow) {
                // update row
                m_pInSSInfo.m_lRow = row;
                if (fData) {
                    m_pInSSInfo.m_lDataRow = m_pInSSInfo.m_lRow - 1;
                    m_pInSSInfo.m_lDataCol = m_pInSSInfo.m_lMaxCol - 1;
                    m_pInSSInfo.m_wDataRepCount = m_pInSSInfo.m_wRepCount;
                    m_pInSSInfo.m_wDataIndex = m_pInSSInfo.m_wIndex;
                }
            }
            return true;

        }
        return false;
    }

    /**
     * Two nodes name the same member when their names are equal and they share the same m_pLatest
     * reference; two nulls count as shared.
     */
    private static boolean AD_SS_IF_SAME_MEMBER_M(
            EssSSTree pCurRow1,
            EssSSTree pCurRow2) {
        return pCurRow1.getMemberName().equals(pCurRow2.getMemberName()) && pCurRow1.m_pLatest == pCurRow2.m_pLatest;
    }

    /**
     * Scans row-major from the top, adding member and string cells to the column tree through
     * addSSMember. It stops at the first data cell, or once every dimension not flagged missing
     * has a member. A data cell records the origin, restores the cursor and links the last header
     * row to the one above; it is rejected if no member came before it. Afterwards, with repeated
     * member names, runs of equal adjacent members are merged.
     */
    private void genColumnTree() throws EssGServerException {
        int previous_row = -1;
        boolean fColMember = false;
        boolean fAnyMember = false;
        boolean fDone = false;
        boolean fColumnMembers = true;
        int cellCounter = -1;
        int numBlankDim = 0;

        initSSTree(m_pSSInfo.m_pRoot);

        m_pInSSInfo.m_lDataRow = 1;
        m_pInSSInfo.m_lDataCol = 1;

        for (int row = 0; !fDone && row < m_numRows; row++) {
            for (int col = 0; !fDone && col < m_numCols; col++) {
                // Called for every cell, so the cursor and the recorded data row follow the scan.
                updateRCInfo(row, col, true);
                EssGValue value = m_grid[row][col];
                if (cellCounter >= 0) {
                    cellCounter++;
                }

                if (previous_row != row) {
                    fColMember = false;
                    previous_row = row;
                }
                switch (value.getCellTypebyValue()) {
                    case EssDatatype.ESSG_DT_STRING:
                    case EssDatatype.ESSG_DT_MEMBER:
                        if (fColumnMembers) {
                            if (!m_pInSSInfo.m_fInputBothNameAlias) {
                                addSSMember(row, col, value);
                            } else {
                                // In name-and-alias mode, the member is placed left by the number
                                // of input row dimensions, in tree coordinates.
                                addSSMember(row, col - m_pInSSInfo.m_lNumInputRowDim, value);
                            }
                            fColMember = true;
                            fAnyMember = true;
                            break;
                        }
                        addSSText(row, col, value);
                        break;
                    case EssDatatype.ESSG_DT_DOUBLE:
                    case EssDatatype.ESSG_DT_MISSING:
                    case EssDatatype.ESSG_DT_ZERO:
                    case EssDatatype.ESSG_DT_NOACCESS:
                        m_pSSInfo.m_lDataRow = row;
                        m_pSSInfo.m_lDataCol = col;

                        /* Reset the current row */
                        resetTableToDataRow();

                        // The last header row is linked to the one above only when this row holds
                        // no column member. If it does, and the current header row is still the
                        // root row, the column tree is dropped.
                        if (!fColMember) {
                            assignParentChild();
                        } else if (m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot) {
                            m_pSSInfo.m_pRoot = null;
                        }

                        fDone = true;
                        if (!fAnyMember) {
                            throw new EssGServerException(1020032L, 4L, "Data item found before member.");
                        }
                        break;
                    default:
                        break;
                }
                // The completeness test defers by one cell, as findInputRowDims does, before
                // taking the current cell as the origin.
                if (!fDone) {
                    fDone = true;
                    for (int m = 0; m < m_ndim; m++) {
                        if (m_pSSInfo.m_cmi[m] == 0 && !m_pInSSInfo.m_pfMissingDims[m]) {
                            fDone = false;
                            break;
                        }
                    }
                    if (fDone) {
                        if (cellCounter == -1 || (cellCounter == 0 && m_pInSSInfo.m_lDupRowDims > 0)) {
                            cellCounter = 0;
                            fDone = false;
                            continue;
                        }

                        m_pSSInfo.m_lDataRow = row;
                        m_pSSInfo.m_lDataCol = col;

                        // When repeated tuples exist but name-and-alias mode is off, the
                        // dimensions on the origin row are counted. If that count equals the
                        // repeated tuple count, the mode is switched on, and every column node
                        // moves left by the count either way. Example: two row dimensions on the
                        // origin row with a repeated count of 2 turn the mode on and shift each
                        // column node two columns left.
                        if (m_pInSSInfo.m_lDupRowDims > 0 && !m_pInSSInfo.m_fInputBothNameAlias) {
                            for (int iMbr = 0; iMbr < m_ndim; iMbr++) {
                                if (m_pSSInfo.m_pMemRow[iMbr] == m_pSSInfo.m_lDataRow) {
                                    numBlankDim++;
                                }
                            }

                            if (m_pInSSInfo.m_lDupRowDims == numBlankDim) {
                                m_pInSSInfo.m_fInputBothNameAlias = true;
                            }

                            m_pInSSInfo.m_lNumInputRowDim = numBlankDim;
                            m_pInSSInfo.m_lNoAccessCellRow = row;
                            // The origin is also stored as the header edge that
                            // adjustSelectedRange and isTitleRow compare against.
                            m_pInSSInfo.m_lNoAccessCellCol = col;

                            /* every column member gets shifted to the left */
                            EssSSTree pcDimHead;
                            EssSSTree pcDimCur = pcDimHead = m_pSSInfo.m_pRoot;
                            while (pcDimCur != null) {
                                pcDimCur.m_lCol -= numBlankDim;
                                pcDimCur = pcDimCur.m_lpSibling;
                                if (pcDimCur == null) {
                                    // At the end of each sibling chain the walk moves to the next
                                    // level's head, so every level is shifted.
                                    pcDimCur = pcDimHead = pcDimHead.m_lpNextDim;
                                }
                            }
                        }

                        resetTableToDataRow();

                        if (m_pSSInfo.m_pCurRow == m_pSSInfo.m_pRoot) {
                            m_pSSInfo.m_pRoot = null;
                        }

                    }
                }
                if (fDone) {
                    break;
                }
            }
        }
        // With member names shown, merge runs of repeated column members into one node
        if ((m_pInSSInfo.m_wFormat & 0x800) > 0) {
            // If the root and its first sibling belong to different dimensions, duplicates are
            // counted on the next level instead.
            EssSSTree firstDim = m_pSSInfo.m_pRoot;
            if (firstDim != null && firstDim.m_lpSibling != null
                    && firstDim.getDimNo() != firstDim.m_lpSibling.getDimNo()) {
                firstDim = firstDim.m_lpNextDim;
            }
            boolean fMerge = true;
            int maxDupCount = 256;
            int dupCount = 0;
            for (EssSSTree pSSCurNode = firstDim; pSSCurNode != null; pSSCurNode = pSSCurNode.m_lpSibling) {
                if (pSSCurNode.m_lpSibling != null && AD_SS_IF_SAME_MEMBER_M(pSSCurNode, pSSCurNode.m_lpSibling)) {
                    dupCount++;
                }
            }
            // Merging happens only when that level has between 1 and 256 adjacent duplicate pairs.
            if (dupCount == 0 || maxDupCount < dupCount) {
                fMerge = false;
            }
            if (fMerge) {
                EssSSTree prevDimHead = null;
                // Each level is processed in turn. The deepest level is never merged, because a
                // run only grows while a next level exists.
                for (EssSSTree dimHead = m_pSSInfo.m_pRoot; dimHead != null; dimHead = dimHead.m_lpNextDim) {
                    EssSSTree nextDim = dimHead.m_lpNextDim;
                    boolean fInRange = false;
                    EssSSTree pSSCurNode = dimHead;
                    EssSSTree lastKept = null;
                    EssSSTree parent = dimHead.m_lpParent;
                    while (pSSCurNode != null) {
                        int runLength = 1;
                        for (EssSSTree dup = pSSCurNode; nextDim != null && dup != null && dup.m_lpSibling != null
                                && AD_SS_IF_SAME_MEMBER_M(dup, dup.m_lpSibling); dup = dup.m_lpSibling) {
                            // A run stops where two duplicates have different parents, unless the
                            // tracked parent is null or on the title row; the tracked parent then
                            // moves to its next sibling.
                            if (parent != null && parent.m_lRow != m_pSSInfo.m_lTitleRow && parent != null
                                    && parent.m_lpSibling != null
                                    && dup.m_lpParent != dup.m_lpSibling.m_lpParent) {
                                parent = parent.m_lpSibling;
                                break;
                            }
                            runLength++;
                        }
                        fInRange = false;
                        EssSSTree runHead = pSSCurNode;
                        // The first node of a run is kept and relinked after the last kept node.
                        // Each later node is dropped: its children are re-parented to the run
                        // head, and a parent that points to it as first child is moved to its
                        // sibling.
                        for (int runIndex = 0; runIndex < runLength; runIndex++) {
                            EssSSTree sibling = pSSCurNode.m_lpSibling;
                            if (runIndex != 0) {
                                EssSSTree probe = new EssSSTree(pSSCurNode.m_dataValue, pSSCurNode.m_lRow, pSSCurNode.m_lCol);
                                probe.m_fImplRange = false;
                                // A dropped duplicate inside a range passes that selection to the
                                // kept node through m_fImplRange.
                                if (memberInRange(probe, null, probe.isMember())) {
                                    fInRange = true;
                                }
                                if (pSSCurNode.m_lpParent != null && pSSCurNode.m_lpParent.m_lpNextDim == pSSCurNode) {
                                    pSSCurNode.m_lpParent.m_lpNextDim = pSSCurNode.m_lpSibling;
                                }
                                for (EssSSTree child = pSSCurNode.m_lpNextDim; child != null
                                        && child.m_lpParent == pSSCurNode; child = child.m_lpSibling) {
                                    child.m_lpParent = runHead;
                                }
                                if (runIndex == 0) {
                                    runHead.m_lpNextDim = pSSCurNode.m_lpNextDim;
                                }
                                if (runHead.m_lpParent != null && runHead.m_lpParent.m_lRow == m_pSSInfo.m_lTitleRow) {
                                    runHead.m_lpParent = m_pSSInfo.m_pRoot;
                                }
                            } else {
                                if (lastKept == null) {
                                    pSSCurNode.m_lpPrevSib = null;
                                    if (m_pSSInfo.m_pRoot == dimHead) {
                                        m_pSSInfo.m_pRoot = pSSCurNode;
                                    }
                                    // When the first kept node replaces the level head, the root
                                    // and the previous level's next-dimension link follow it.
                                    dimHead = pSSCurNode;
                                    if (prevDimHead != null) {
                                        prevDimHead.m_lpNextDim = pSSCurNode;
                                    }
                                } else {
                                    pSSCurNode.m_lpPrevSib = lastKept;
                                    lastKept.m_lpSibling = pSSCurNode;
                                }
                                lastKept = pSSCurNode;
                            }
                            pSSCurNode = sibling;
                        }
                        if (lastKept != null && fInRange) {
                            lastKept.m_fImplRange = true;
                        }
                    }
                    // Ends the kept chain and restores the link to the next level, whose head gets
                    // this level's head as parent.
                    if (lastKept != null) {
                        lastKept.m_lpSibling = null;
                        if (fInRange) {
                            lastKept.m_fImplRange = true;
                        }
                    }
                    prevDimHead = dimHead;
                    dimHead.m_lpNextDim = nextDim;
                    if (nextDim != null) {
                        nextDim.m_lpParent = dimHead;
                    }
                }
            }
        }

    }

    /**
     * Adds a member cell to the column tree. The nodes of one header row form a sibling chain.
     * When a new row starts, assignParentChild links the finished row's nodes to the row above
     * before the new chain begins. A dimension may appear on only one row, and a second row throws
     * 1020021. For a non-negative column, the first node does not open a new row, because
     * m_lCurRow equals its row and m_lFirstMemberCol is still -1.
     */
    private void addSSMember(
            int row,
            int col,
            EssGValue pccMember) throws EssGServerException {
        EssSSTree curRow = new EssSSTree(pccMember, row, col);
        if (m_pSSInfo.m_pRoot == null) { // If no root, write it down.
            m_pSSInfo.m_pRoot = m_pSSInfo.m_pCurRow = curRow;
            m_pSSInfo.m_lCurRow = row;
        }

        int actualDim = curRow.getDimNo() - 1;
        m_pSSInfo.m_cmi[actualDim] = 3;
        if (m_pSSInfo.m_lFirstMemberRow < 0) {
            m_pSSInfo.m_lFirstMemberRow = row;
        }

        if (m_pSSInfo.m_pMemRow[actualDim] < 0) {
            m_pSSInfo.m_pMemRow[actualDim] = row;
            m_pSSInfo.m_pfColumn[actualDim] = true;
        } else {
            if (m_pSSInfo.m_pMemRow[actualDim] != row) {
                throw new EssGServerException(new EssMessage(1020021, 4, (String) pccMember.getValue(), null));
            }
        }

        // The title row is the first header row holding members of more than one dimension.
        if (m_pSSInfo.m_lTitleRow < 0 && isTitleRow(m_pSSInfo.m_pCurRow, m_pInSSInfo.m_lNoAccessCellRow)) {
            m_pSSInfo.m_lTitleRow = row;
        }

        // A new row starts when the row number grows or the column wraps back to or before the
        // current row's first member column.
        if (row > m_pSSInfo.m_lCurRow || col <= m_pSSInfo.m_lFirstMemberCol) {
            // New row
            boolean fTitleRow = isTitleRow(m_pSSInfo.m_pCurRow, m_pInSSInfo.m_lNoAccessCellRow);
            // These checks apply to the row just finished: a second title row, or a title row
            // below an earlier member row, is rejected.
            if (fTitleRow) {
                if (m_pSSInfo.m_lCurRow != m_pSSInfo.m_lTitleRow) {

                    throw new EssGServerException(1020005L, 4L,
                            "Report contains multiple title rows");
                }
                if (m_pSSInfo.m_lFirstMemberRow < m_pSSInfo.m_lCurRow) {
                    throw new EssGServerException(1020006L, 4L,
                            "Title row must be first row with member names");
                }
            }

            assignParentChild();

            m_pSSInfo.m_lFirstMemberCol = col;
            m_pSSInfo.m_lCurRow = row;

            m_pSSInfo.m_pPrevRow = m_pSSInfo.m_pCurRow;
            m_pSSInfo.m_pCurRow = curRow;
            m_pSSInfo.m_pCurNode = null;

        }

        if (m_pSSInfo.m_pCurNode != null) {
            m_pSSInfo.m_pCurNode.m_lpSibling = curRow;
            curRow.m_lpPrevSib = m_pSSInfo.m_pCurNode;
        }

        m_pSSInfo.m_pCurNode = curRow;
        m_pSSInfo.m_lCurCol = col;

        // m_lMaxCol is one past the rightmost member column, relative to the start column.
        if (m_pSSInfo.m_lMaxCol < col + 1 - m_pInSSInfo.m_lStartCol) {
            m_pSSInfo.m_lMaxCol = col + 1 - m_pInSSInfo.m_lStartCol;
        }
    }

    /**
     * Restores the input cursor and the repeat counters saved with the data position, and drops a
     * title row that lies below the root's row. Dimensions whose members lie on the data row are
     * row dimensions, so their column bookkeeping is cleared; otherwise addSSRowMember would
     * reject them as column dimensions.
     */
    private void resetTableToDataRow() {
        m_pInSSInfo.m_lRow = m_pInSSInfo.m_lDataRow;
        m_pInSSInfo.m_lCol = m_pInSSInfo.m_lDataCol;
        m_pInSSInfo.m_wRepCount = m_pInSSInfo.m_wDataRepCount;
        m_pInSSInfo.m_wIndex = m_pInSSInfo.m_wDataIndex;

        if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_lTitleRow > m_pSSInfo.m_pRoot.m_lRow) {
            m_pSSInfo.m_lTitleRow = -1;
        }

        for (int iMbr = 0; iMbr < m_ndim; iMbr++) {
            if (m_pSSInfo.m_pMemRow[iMbr] == m_pSSInfo.m_lDataRow) {
                m_pSSInfo.m_pMemRow[iMbr] = -1;
                m_pSSInfo.m_pfColumn[iMbr] = false;
            }
        }
    }

    /* add nodes to Text info structure */
    private void addSSText(
            int lRow,
            int lCol,
            EssGValue dataValue) throws EssGServerException {
        // Appends a text node only when it lies after the current text node in row-major order;
        // earlier or equal positions are ignored. The first node becomes the text root.
        EssSSTree pcNode = null;

        if (m_pSSInfo.m_pCurTextNode == null || m_pSSInfo.m_pCurTextNode.m_lRow < lRow
                || (m_pSSInfo.m_pCurTextNode.m_lRow == lRow && m_pSSInfo.m_pCurTextNode.m_lCol < lCol)) {
            pcNode = new EssSSTree();
            pcNode.m_lRow = lRow;
            pcNode.m_lCol = lCol;
            pcNode.m_dataValue = dataValue;
            pcNode.getDimNo();
            if (m_pSSInfo.m_lMaxCol < lCol + 1 - m_pInSSInfo.m_lStartCol) {
                m_pSSInfo.m_lMaxCol = lCol + 1 - m_pInSSInfo.m_lStartCol;
            }

            if (m_pSSInfo.m_pTextRoot != null) {
                m_pSSInfo.m_pCurTextNode.m_lpSibling = pcNode;
                m_pSSInfo.m_pCurTextNode = pcNode;
            } else {
                m_pSSInfo.m_pTextRoot = m_pSSInfo.m_pCurTextNode = pcNode;
            }
        }
    }

    /**
     * Adds a member cell to the row tree, where a level is a header column and m_pMemRow records
     * that column for each dimension. A dimension already used on the columns throws 1020023, and
     * one seen in another column throws 1020022. The node is linked relative to the last added
     * node: deeper on the same row, as a sibling in the same column, or after climbing parents to
     * a node at or left of its column. If no such node exists, 1020030 is thrown.
     */
    private void addSSRowMember(
            int lRow,
            int lCol,
            EssGValue pccMember) throws EssGServerException {
        EssSSTree curRow = null;
        EssSSTree next = null;
        EssSSTree nextDim = null;
        int actualDim = 0;

        curRow = new EssSSTree(pccMember, lRow, lCol);
        if (m_pSSInfo.m_pRowRoot == null) { // If no root, write it down.
            m_pSSInfo.m_pRowRoot = curRow;
        }

        actualDim = curRow.getDimNo() - 1;

        m_pSSInfo.m_cmi[actualDim] = 3;

        if (m_pSSInfo.m_lFirstMemberRow < 0) {
            m_pSSInfo.m_lFirstMemberRow = lCol;
        }

        if (m_pSSInfo.m_pMemRow[actualDim] < 0) {
            m_pSSInfo.m_pMemRow[actualDim] = lCol;
        } else {
            if (m_pSSInfo.m_pfColumn[actualDim]) {
                throw new EssGServerException(1020023L, 4L,
                        "Currently, multiple reports per retrieval is not supported.");
            }

            if (m_pSSInfo.m_pMemRow[actualDim] != lCol) {
                // NOT on same Column
                throw new EssGServerException(new EssMessage(1020022, 4, (String) pccMember.getValue(), null));
            }
        }

        if (m_pSSInfo.m_pCurRowNode != null) {
            if (m_pSSInfo.m_pCurRowNode.m_lRow == lRow) {
                if (m_pSSInfo.m_pCurRowNode.m_lpNextDim == null) {
                    if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib != null) {
                        EssSSTree aux_node;
                        // repeat the deepest members of the previous row up to this column
                        for (aux_node = m_pSSInfo.m_pCurRowNode.m_lpPrevSib; aux_node.m_lpNextDim != null
                                && aux_node.m_lpNextDim.m_lCol < curRow.m_lCol; aux_node = m_pSSInfo.m_pCurRowNode.m_lpPrevSib) {
                            aux_node = aux_node.m_lpNextDim;
                            while (aux_node.m_lpSibling != null) {
                                aux_node = aux_node.m_lpSibling;
                            }
                            addSSRowMember(curRow.m_lRow, aux_node.m_lCol, aux_node.m_dataValue);
                            m_pSSInfo.m_pCurRowNode.m_fInternal = true;
                            if (m_pSSInfo.m_pCurRowNode.m_lpPrevSib == null) {
                                break;
                            }
                        }
                        // If the walk ended on a node with no deeper level, that node is unlinked
                        // from its sibling chain. When it was its parent's first child, the link
                        // passes to a following sibling under the same parent, or the unlinking
                        // continues with the parent.
                        if (aux_node.m_lpNextDim == null) {
                            EssSSTree axNodeSib = aux_node;
                            do {
                                if (axNodeSib.m_lpPrevSib != null) {
                                    axNodeSib.m_lpPrevSib.m_lpSibling = axNodeSib.m_lpSibling;
                                }
                                if (axNodeSib.m_lpSibling != null) {
                                    axNodeSib.m_lpSibling.m_lpPrevSib = axNodeSib.m_lpPrevSib;
                                }
                                if (axNodeSib == m_pSSInfo.m_pRowRoot) {
                                    m_pSSInfo.m_pRowRoot = axNodeSib;
                                }
                                EssSSTree tmpPrev = axNodeSib.m_lpParent;
                                if (tmpPrev == null || tmpPrev.m_lpNextDim != axNodeSib) {
                                    break;
                                }
                                if (axNodeSib.m_lpSibling != null && axNodeSib.m_lpSibling.m_lpParent == tmpPrev) {
                                    tmpPrev.m_lpNextDim = axNodeSib.m_lpSibling;
                                    break;
                                }
                                axNodeSib = tmpPrev;
                            } while (axNodeSib != null);
                        }
                    }

                    // The new node becomes the first child of the current node and is appended to
                    // the end of its column's sibling chain, found by descending from the root.
                    m_pSSInfo.m_pCurRowNode.m_lpNextDim = curRow;
                    curRow.m_lpParent = m_pSSInfo.m_pCurRowNode;

                    next = m_pSSInfo.m_pRowRoot;

                    while (next != null) {
                        if (next.m_lCol >= lCol) {
                            break;
                        }

                        next = next.m_lpNextDim;

                    }

                    if (next != null && next.m_lCol == lCol) {

                        while (next.m_lpSibling != null) {
                            next = next.m_lpSibling;
                        }

                        if (next != curRow) {

                            next.m_lpSibling = curRow;
                            curRow.m_lpPrevSib = next;
                        }
                    }
                } else {

                    // The current node already has a deeper level, so the code descends until it
                    // reaches a level at or past the new column. A level in the same column gets
                    // the node as a sibling. Otherwise the node is inserted as a new level after
                    // the level where the descent stopped.
                    next = m_pSSInfo.m_pCurRowNode.m_lpNextDim;
                    curRow.m_lpParent = next;

                    nextDim = next;
                    while (nextDim != null
                            && (nextDim.m_lCol < lCol)) {
                        next = nextDim;
                        nextDim = nextDim.m_lpNextDim;

                    }
                    if (nextDim == null) {
                        nextDim = next;
                    }
                    if (nextDim.m_lCol == lCol) {
                        nextDim.m_lpSibling = curRow;
                        curRow.m_lpPrevSib = nextDim;
                    } else {
                        // We want a new dim
                        curRow.m_lpNextDim = nextDim.m_lpNextDim;
                        if (curRow.m_lpNextDim != null) {
                            curRow.m_lpNextDim.m_lpParent
                                    = curRow;
                        }
                        nextDim.m_lpNextDim = curRow;
                    }
                }
            } else if (m_pSSInfo.m_pCurRowNode.m_lCol == lCol) {
                m_pSSInfo.m_pCurRowNode.m_lpSibling = curRow;
                curRow.m_lpPrevSib = m_pSSInfo.m_pCurRowNode;
                curRow.m_lpParent = m_pSSInfo.m_pCurRowNode.m_lpParent;

            } else {

                // Give it a shot and find it above ourselves
                next = m_pSSInfo.m_pCurRowNode;
                // Climbs parents while they lie right of the new column, recording each climbed
                // node as a provisional parent.
                while (next != null
                        && next.m_lCol > lCol) {
                    curRow.m_lpParent = next;
                    next = next.m_lpParent;

                }

                if (next == null) {
                    throw new EssGServerException(
                            new EssMessage(
                                    1020030,
                                    4,
                                    (String) pccMember.getValue(), null));
                }

                if (next.m_lCol == lCol) {
                    next.m_lpSibling = curRow;
                    curRow.m_lpPrevSib = next;
                    curRow.m_lpParent = next.m_lpParent;
                } else //Test if a nextDim from curNode is suitable
                {
                    // If the found node's deeper level came from an earlier row, the found node's
                    // member is first repeated on this row, and the new node becomes the child of
                    // that copy.
                    if (next.m_lpNextDim != null
                            && next.m_lpNextDim.m_lRow < lRow) {
                        addSSRowMember(lRow, next.m_lCol, next.m_dataValue);

                        m_pSSInfo.m_pCurRowNode.m_lpNextDim = curRow;
                        curRow.m_lpParent = m_pSSInfo.m_pCurRowNode;
                        next = m_pSSInfo.m_pRowRoot;

                        while (next != null) {
                            if (next.m_lCol >= lCol) {
                                break;
                            }
                            next = next.m_lpNextDim;

                        }

                        if (next != null && next.m_lCol == lCol) {

                            while (next.m_lpSibling != null) {
                                next = next.m_lpSibling;
                            }
                            if (next != curRow) {
                                next.m_lpSibling = curRow;
                                curRow.m_lpPrevSib = next;
                            }
                        }
                    } else {
                        // Add it to next's dim
                        curRow.m_lpNextDim = next.m_lpNextDim;
                        if (curRow.m_lpNextDim != null) {
                            curRow.m_lpNextDim.m_lpParent
                                    = curRow;
                        } else {
                            if (next.m_lCol < lCol
                                    && next.m_lRow < lRow) {
                                // next is the last node, so the parents are most likely missing
                                throw new EssGServerException(1020013L, 4L,
                                        "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.");
                            }

                        }

                        curRow.m_lpParent = next;
                        next.m_lpNextDim = curRow;
                    }
                }
            }
        }

        m_pSSInfo.m_pCurRowNode = curRow;
        if (m_pSSInfo.m_lMaxCol < lCol + 1 - m_pInSSInfo.m_lStartCol) {
            m_pSSInfo.m_lMaxCol = lCol + 1 - m_pInSSInfo.m_lStartCol;
        }

        next = m_pSSInfo.m_pRowRoot;
        while (next != null) {
            if (next.m_lCol == lCol) {
                break;
            }

            next = next.m_lpSibling;
        }
    }

    /**
     * Links each node of the current header row to the nearest node of the previous row by column;
     * the first node linked to a given node becomes its first child, and ties stay with the
     * earlier node. If the previous row is the title row, every node goes under its first node.
     * Example: with previous nodes at columns 1 and 4 and current nodes at 1, 2, 4 and 5, columns
     * 1 and 2 go under 1 and columns 4 and 5 go under 4.
     */
    private void assignParentChild() {
        EssSSTree next = null;
        EssSSTree actualMember;
        EssSSTree oldMember;
        EssSSTree nextOldMember = null;
        boolean fIsTitleRow = false;
        // New row with name tuples
        if (m_pSSInfo.m_pCurRow != m_pSSInfo.m_pPrevRow && m_pSSInfo.m_pPrevRow != null) {
            actualMember = m_pSSInfo.m_pCurRow;
            oldMember = m_pSSInfo.m_pPrevRow;
            fIsTitleRow = m_pSSInfo.m_lTitleRow == oldMember.m_lRow;

            if (oldMember != null) {
                nextOldMember = oldMember.m_lpSibling;
            }

            while (actualMember != null && oldMember != null) {
                // The previous-row pointer only moves forward as the current row advances, and it
                // stops at the last node of the previous row.
                while (!fIsTitleRow && oldMember.m_lpSibling != null
                        && (Math.abs(actualMember.m_lCol - oldMember.m_lCol))
                        > (Math.abs(actualMember.m_lCol - nextOldMember.m_lCol))) {
                    oldMember = nextOldMember;
                    nextOldMember = nextOldMember.m_lpSibling;
                }
                if (oldMember.m_lpNextDim == null) {
                    oldMember.m_lpNextDim = actualMember;
                    actualMember.m_lpParent = oldMember;
                } else {
                    next = oldMember.m_lpNextDim;
                    actualMember.m_lpParent = oldMember;
                }
                actualMember = actualMember.m_lpSibling;
            }

        }
    }

    /**
     * Determines whether a row is a title row, i.e. it holds members of more than one
     * dimension. Fails if such a row repeats a dimension above the no-access row.
     */
    private boolean isTitleRow(EssSSTree from, int noAccessRow) throws EssGServerException {
        // Counts the distinct dimensions among member nodes of the chain that starts at from,
        // using m_auxcmi as scratch cleared on each call. Example: a row with one member from each
        // of two dimensions is a title row; a row of three members from one dimension is not.
        int i;
        EssSSTree next = null;
        boolean fRet = false;

        for (i = 0; i < m_ndim; i++) {
            m_pSSInfo.m_auxcmi[i] = 0;
        }

        next = from;
        while (next != null) {
            if (next.isMember()) {
                if (!fRet && m_pSSInfo.m_auxcmi[(next.getDimNo()) - 1] != 0
                        && next.m_lRow < noAccessRow) {
                    fRet = true;
                }
                m_pSSInfo.m_auxcmi[next.getDimNo() - 1] = 3;
            }

            next = next.m_lpSibling;
        }

        int numMembersInRow = 0;
        for (i = 0; i < m_ndim; i++) {
            if (m_pSSInfo.m_auxcmi[i] != 0) {
                numMembersInRow++;
            }
        }
        if (numMembersInRow > 1 && fRet) {
            throw new EssGServerException(
                    1020008L,
                    4L,
                    "Report mixes title row with multiple members from a single dimension.");
        }

        return (numMembersInRow > 1);
    }

    private boolean memberInRangeOrg(EssSSTree pTree, int[][] pRangeMembers, boolean fMemberVsIndex) {
        if (pRangeMembers == null) {
            for (int i = 0; i < m_wRangeCount; i++) {
                if (pTree.m_fImplRange) {
                    return fMemberVsIndex;
                }
                if (pTree.m_fGenerated) {
                    return false;
                }

                if (pTree.m_lRow >= m_ActionRange[i].getStartRow()
                        && pTree.m_lRow <= (m_ActionRange[i].getStartRow()
                        + m_ActionRange[i].getNumRows() - 1)
                        && pTree.m_lCol >= m_ActionRange[i].getStartColumn()
                        && pTree.m_lCol <= (m_ActionRange[i].getStartColumn()
                        + m_ActionRange[i].getNumColumns() - 1)) {
                    return fMemberVsIndex;
                }

            }
            return false;
        }
        if (pTree.isMember()) {
            for (int i = 0; i < m_ndim; i++) {
                if (pTree.getDimNo() == i + 1) {
                    int[] pIndexArray = pRangeMembers[i];
                    while (pIndexArray != null && pIndexArray.length != 0) {
                    }
                }
            }
            return false;
        }
        return false;

    }

    /**
     * Works in two modes. With no name lists, the node's original row and column are tested
     * against each range, from start to start + count - 1 inclusive, and a hit returns
     * fMemberVsIndex. m_fImplRange also returns it and a generated node returns false, but only
     * once at least one range exists. With name lists, a member node matches when its exact name
     * appears in its dimension's list; null entries are skipped and non-members return false.
     * Example: a range at row 2, column 3 with 2 rows and 1 column covers (2,3) and (3,3).
     */
    private boolean memberInRange(EssSSTree pTree, String[][] pRangeMembers, boolean fMemberVsIndex) {
        if (pRangeMembers == null) {
            for (int i = 0; i < m_wRangeCount; i++) {
                if (pTree.m_fImplRange) {
                    return fMemberVsIndex;
                }
                if (pTree.m_fGenerated) {
                    return false;
                }

                if (pTree.m_lRow >= m_ActionRange[i].getStartRow()
                        && pTree.m_lRow <= (m_ActionRange[i].getStartRow()
                        + m_ActionRange[i].getNumRows() - 1)
                        && pTree.m_lCol >= m_ActionRange[i].getStartColumn()
                        && pTree.m_lCol <= (m_ActionRange[i].getStartColumn()
                        + m_ActionRange[i].getNumColumns() - 1)) {
                    return fMemberVsIndex;
                }

            }
        } else if (pTree.isMember()) {

            String[] pIndexArray = pRangeMembers[pTree.getDimNo() - 1];
            if (pIndexArray == null || pIndexArray.length == 0) {
                return false;
            }
            for (int i = 0; i < pIndexArray.length; i++) {
                String pszCurName = pIndexArray[i];
                if (pszCurName == null) {
                    // NULL placeholder
                    continue;
                }

                if ((pszCurName.compareTo(pTree.getMemberName()) == 0)) {
                    return true;
                }

            }
        }

        return false;
    }

    private boolean memberInRange(EssSSTree pTree, String[][] pRangeMembers, int startRange, int rangeCount, boolean fMemberVsIndex) {
        if (pRangeMembers == null) {
            for (int i = startRange; i < startRange + rangeCount; i++) {
                if (pTree.m_fImplRange) {
                    return fMemberVsIndex;
                }
                if (pTree.m_fGenerated) {
                    return false;
                }

                if (pTree.m_lRow >= m_ActionRange[i].getStartRow()
                        && pTree.m_lRow <= (m_ActionRange[i].getStartRow()
                        + m_ActionRange[i].getNumRows() - 1)
                        && pTree.m_lCol >= m_ActionRange[i].getStartColumn()
                        && pTree.m_lCol <= (m_ActionRange[i].getStartColumn()
                        + m_ActionRange[i].getNumColumns() - 1)) {
                    return fMemberVsIndex;
                }

            }
        } else if (pTree.isMember()) {

            String[] pIndexArray = pRangeMembers[pTree.getDimNo() - 1];
            if (pIndexArray == null || pIndexArray.length == 0) {
                return false;
            }

            for (int i = 0; i < pIndexArray.length; i++) {
                String pszCurName = pIndexArray[i];
                if (pszCurName == null) {
                    // NULL placeholder
                    continue;
                }

                if ((pszCurName.compareTo(pTree.getMemberName()) == 0)) {
                    return true;
                }

            }
        }

        return false;
    }

    private int memberInKeepRangeOrg(EssSSTree pSSCancelNode, int[][] pRangeMembers, boolean fMemberVsIndex) {
        int lRC = 0;
        EssSSTree pSSTempNode = null, pSSSiblingLast = null, pSSEnd = null;
        m_fKeepSibling = false;
        m_fKeepThis = true;

        if (fMemberVsIndex && (pSSCancelNode.m_lRow + pSSCancelNode.m_lDeltaRow) == m_pSSInfo.m_lTitleRow) {
            m_fKeepThis = true;
            return lRC;
        }

        // Find the first and last siblings under the same parent
        pSSEnd = pSSTempNode = pSSCancelNode;

        // rewind
        while (pSSEnd.m_lpPrevSib != null && sameAncestor(pSSEnd.m_lpPrevSib, pSSCancelNode.m_lpParent, false)) {
            pSSEnd = pSSEnd.m_lpPrevSib;
        }

        while (pSSTempNode.m_lpSibling != null && sameAncestor(pSSTempNode.m_lpSibling, pSSCancelNode.m_lpParent, false)) {
            pSSTempNode = pSSTempNode.m_lpSibling;
        }

        pSSSiblingLast = pSSTempNode.m_lpSibling;

        /* Go through the siblings until the last one */
        pSSTempNode = pSSEnd;

        do {
            if (memberInRangeOrg(pSSTempNode, pRangeMembers, true)) {
                m_fKeepSibling = true;
            }
            pSSTempNode = pSSTempNode.m_lpSibling;
        } while (pSSTempNode != null
                && pSSTempNode != pSSSiblingLast && !m_fKeepSibling);

        // Does this member have a sibling in the range?
        if (m_fKeepSibling) {
            // Does the member itself match the range?
            m_fKeepThis = memberInRangeOrg(pSSCancelNode, pRangeMembers, true);
        } else {
            m_fKeepThis = true;
        }

        return lRC;
    }

    // Decides whether the node's sibling group has a member in the range and whether the node itself is in it.
    private int memberInKeepRange(EssSSTree pSSCancelNode, String[][] pRangeMembers, boolean fMemberVsIndex) {
        int lRC = 0;
        EssSSTree pSSTempNode = null, pSSSiblingLast = null, pSSEnd = null;
        m_fKeepSibling = false;
        m_fKeepThis = true;

        if (fMemberVsIndex && (pSSCancelNode.m_lRow + pSSCancelNode.m_lDeltaRow) == m_pSSInfo.m_lTitleRow) {
            m_fKeepThis = true;
            return lRC;
        }

        // Find the first and last siblings under the same parent
        pSSEnd = pSSTempNode = pSSCancelNode;

        // rewind
        while (pSSEnd.m_lpPrevSib != null && sameAncestor(pSSEnd.m_lpPrevSib, pSSCancelNode.m_lpParent, false)) {
            pSSEnd = pSSEnd.m_lpPrevSib;
        }

        while (pSSTempNode.m_lpSibling != null && sameAncestor(pSSTempNode.m_lpSibling, pSSCancelNode.m_lpParent, false)) {
            pSSTempNode = pSSTempNode.m_lpSibling;
        }

        pSSSiblingLast = pSSTempNode.m_lpSibling;

        pSSTempNode = pSSEnd;

        do {
            if (memberInRange(pSSTempNode, pRangeMembers, true)) {
                m_fKeepSibling = true;
            }

            pSSTempNode = pSSTempNode.m_lpSibling;

        } while (pSSTempNode != null && pSSTempNode != pSSSiblingLast && !m_fKeepSibling);

        // Does this member have a sibling in the range?
        if (m_fKeepSibling) {
            // Does the member itself match the range?
            m_fKeepThis = memberInRange(pSSCancelNode, pRangeMembers, true);

        } else {
            m_fKeepThis = true;
        }

        return lRC;
    }

    // Checks whether ascestor is currNode or one of its parents; a null ascestor always matches.
    private boolean sameAncestor(EssSSTree currNode, EssSSTree ascestor, boolean fMemberVsIndex) {

        EssSSTree parent = null;

        if (ascestor == null) {
            return true;
        } else {
            parent = currNode;
            while (parent != null) {
                if (parent == ascestor) {
                    return true;
                }
                parent = parent.m_lpParent;
            }
        }

        return false;
    }

    // Keeps only the column members that are in the range.
    private int keepOnlyOnColsOrg(int[][] pRangeMembers) throws EssGServerException {
        int lRC = 0;
        int bRootReset = 0;
        int sw = 0;
        int deltaCol = 0;
        EssSSTree leftmost = null, next = null, nlp = null;
        String method = "keepOnlyOnCols";

        next = leftmost = m_pSSInfo.m_pRoot;

        while (next != null) {
            lRC = memberInKeepRangeOrg(next, pRangeMembers, true);

            if (lRC == 0 && m_fKeepSibling && !m_fKeepThis) {
                // Not in the range while a sibling is: unlink this member
                EssSSTree pSSTempNode;
                if (next.m_lpPrevSib != null) {
                    pSSTempNode = next.m_lpPrevSib;
                    next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;

                } else if (m_pSSInfo.m_pRoot == next) {
                    m_pSSInfo.m_pRoot = m_pSSInfo.m_pRoot.m_lpSibling;
                    pSSTempNode = m_pSSInfo.m_pRoot;
                    bRootReset = 1;
                } else {
                    pSSTempNode = next.m_lpParent;
                    sw = 1;
                }

                if (next.m_lpSibling != null) {
                    next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
                }

                if (next.m_lpParent != null && next.m_lpParent.m_lpNextDim == next) {
                    if (next.m_lpSibling == null || !sameAncestor(next, next.m_lpSibling.m_lpParent, false)) {
                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                    next.m_lpParent.m_lpNextDim = next.m_lpSibling;
                }

                // Count the deepest items below this member
                nlp = next;
                while (nlp.m_lpNextDim != null) {
                    nlp = nlp.m_lpNextDim;
                }
                while (nlp != null && sameAncestor(nlp, next, false)) {
                    nlp = nlp.m_lpSibling;
                    deltaCol--;
                }

                if (next == leftmost) {
                    leftmost = next.m_lpSibling;
                }

                changeColInfo(next, (next.m_lCol + next.m_lDeltaCol), deltaCol, m_pSSInfo.m_lTitleRow, false, false);
                shiftRowItems(next.m_lpSibling != null ? next.m_lpSibling : next, deltaCol, m_pSSInfo.m_pRowRoot);

                if (next.m_lpParent != null && (next.m_lpParent.m_lRow + next.m_lpParent.m_lDeltaRow) != m_pSSInfo.m_lTitleRow) {
                    centerItemToChildren2(next.m_lpParent);
                }

                destroySubTree(next);

                next = pSSTempNode;
                deltaCol = 0;
            }

            if (sw != 0) {
                next = next.m_lpNextDim;
                sw = 0;
            } else if (bRootReset != 0) {
                bRootReset = 0;
            } else {
                next = next.m_lpSibling;
            }

            if (next == null && leftmost != null) {
                next = leftmost.m_lpNextDim;
                leftmost = next;
            }
        }

        return lRC;
    }

    // Keeps only the column members that are in the range.
    private int keepOnlyOnCols(String[][] pRangeMembers) throws EssGServerException {
        int lRC = 0;
        int bRootReset = 0;
        int sw = 0;
        int deltaCol = 0;
        EssSSTree leftmost = null, next = null, nlp = null;
        String method = "keepOnlyOnCols";

        next = leftmost = m_pSSInfo.m_pRoot;

        while (next != null) {
            lRC = memberInKeepRange(next, pRangeMembers, true);

            if (lRC == 0 && m_fKeepSibling && !m_fKeepThis) {
                // Not in the range while a sibling is: unlink this member
                EssSSTree pSSTempNode;
                // The resume point is the previous sibling, or the new root (examined next without
                // advancing), or the parent (from which the walk steps to its new first child).
                if (next.m_lpPrevSib != null) {
                    pSSTempNode = next.m_lpPrevSib;
                    next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;

                } else if (m_pSSInfo.m_pRoot == next) {
                    m_pSSInfo.m_pRoot = m_pSSInfo.m_pRoot.m_lpSibling;
                    pSSTempNode = m_pSSInfo.m_pRoot;
                    bRootReset = 1;
                } else {
                    pSSTempNode = next.m_lpParent;
                    sw = 1;
                }

                if (next.m_lpSibling != null) {
                    next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
                }

                // Removing a parent's first child hands the link to the next sibling. When there
                // is no next sibling, or its parent is not on this node's parent chain, 1020028 is
                // thrown.
                if (next.m_lpParent != null && next.m_lpParent.m_lpNextDim == next) {
                    if (next.m_lpSibling == null || !sameAncestor(next, next.m_lpSibling.m_lpParent, false)) {
                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                    next.m_lpParent.m_lpNextDim = next.m_lpSibling;
                }

                // Count the deepest items below this member
                nlp = next;
                // Counts the nodes on the deepest level that descend from this node, one column
                // each.
                while (nlp.m_lpNextDim != null) {
                    nlp = nlp.m_lpNextDim;
                }
                while (nlp != null && sameAncestor(nlp, next, false)) {
                    nlp = nlp.m_lpSibling;
                    deltaCol--;
                }

                // If the leftmost node of the level goes, its sibling supplies the link to the
                // next level.
                if (next == leftmost) {
                    leftmost = next.m_lpSibling;
                }

                // changeColInfo moves later nodes left by the count, and shiftRowItems moves the
                // row header levels right of the removed position. A parent not on the title row
                // is then recentred over its remaining children.
                changeColInfo(next, (next.m_lCol + next.m_lDeltaCol), deltaCol, m_pSSInfo.m_lTitleRow, false, false);
                shiftRowItems(next.m_lpSibling != null ? next.m_lpSibling : next, deltaCol, m_pSSInfo.m_pRowRoot);

                if (next.m_lpParent != null && (next.m_lpParent.m_lRow + next.m_lpParent.m_lDeltaRow) != m_pSSInfo.m_lTitleRow) {
                    centerItemToChildren2(next.m_lpParent);
                }

                destroySubTree(next);

                next = pSSTempNode;
                deltaCol = 0;
            }

            if (sw != 0) {
                next = next.m_lpNextDim;
                sw = 0;
            } else if (bRootReset != 0) {
                bRootReset = 0;
            } else {
                next = next.m_lpSibling;
            }

            // After a level's chain ends, the walk continues with the next level below the
            // leftmost node.
            if (next == null && leftmost != null) {
                next = leftmost.m_lpNextDim;
                leftmost = next;
            }
        }

        return lRC;
    }

    // Keeps only the row members that are in the range.
    private int keepOnlyOnRowsOrg(int[][] pRangeMembers) throws EssGServerException {
        int bRootReset = 0;
        int sw = 0;
        int deltaRow = 0;
        EssSSTree leftmost = null, head = null, next = null, nlp = null;
        m_fKeepSibling = false;
        m_fKeepThis = true;

        String method = "keepOnlyOnRows";

        next = head = leftmost = m_pSSInfo.m_pRowRoot;

        while (next != null) {
            int lRC = memberInKeepRangeOrg(next, pRangeMembers, false);

            if (lRC == 0 && m_fKeepSibling && !m_fKeepThis) {
                // Not in the range while a sibling is: unlink this member
                if (next.m_lpPrevSib != null) {
                    head = next.m_lpPrevSib;
                    next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;
                } else if (m_pSSInfo.m_pRowRoot == next) {
                    m_pSSInfo.m_pRowRoot = m_pSSInfo.m_pRowRoot.m_lpSibling;
                    head = m_pSSInfo.m_pRowRoot;
                    bRootReset = 1;
                } else {
                    head = next.m_lpParent;
                    sw = 1;
                }

                if (next.m_lpSibling != null) {
                    next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
                }

                if (next.m_lpParent != null && next.m_lpParent.m_lpNextDim == next) {
                    if (next.m_lpSibling == null || !sameAncestor(next, next.m_lpSibling.m_lpParent, false)) {
                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                    next.m_lpParent.m_lpNextDim = next.m_lpSibling;
                }

                // Count the deepest items below this member
                nlp = next;
                while (nlp.m_lpNextDim != null) {
                    nlp = nlp.m_lpNextDim;
                }
                while (nlp != null && sameAncestor(nlp, next, false)) {
                    nlp = nlp.m_lpSibling;
                    deltaRow--;
                }

                if (next == leftmost) {
                    leftmost = next.m_lpSibling;
                }

                changeRowInfo(next.m_lpSibling != null ? next.m_lpSibling : next, (next.m_lRow + next.m_lDeltaRow), deltaRow, false, false);
                destroySubTree(next);

                next = head;
                deltaRow = 0;
            }

            if (sw != 0) {
                if (head.m_lpNextDim != null) {
                    deltaRow = head.m_lRow + head.m_lDeltaRow - (head.m_lpNextDim.m_lRow + head.m_lpNextDim.m_lDeltaRow);
                    if (deltaRow > 0) {
                        changeRowInfo(head.m_lpNextDim, head.m_lRow + head.m_lDeltaRow, deltaRow, false, false);
                        deltaRow = 0;
                    }
                }
                head = next = next.m_lpNextDim;
                sw = 0;
            } else if (bRootReset != 0) {
                bRootReset = 0;
            } else {
                head = next = next.m_lpSibling;
            }

            if (next == null && leftmost != null) {
                next = leftmost.m_lpNextDim;
                head = leftmost = next;
            }
        }

        return 0;
    }

    // Keeps only the row members that are in the range.
    private int keepOnlyOnRows(String[][] pRangeMembers) throws EssGServerException {
        int bRootReset = 0;
        int sw = 0;
        int deltaRow = 0;
        EssSSTree leftmost = null, head = null, next = null, nlp = null;
        m_fKeepSibling = false;
        m_fKeepThis = true;

        String method = "keepOnlyOnRows";

        next = head = leftmost = m_pSSInfo.m_pRowRoot;

        while (next != null) {
            int lRC = memberInKeepRange(next, pRangeMembers, false);

            if (lRC == 0 && m_fKeepSibling && !m_fKeepThis) {
                // Not in the range while a sibling is: unlink this member
                if (next.m_lpPrevSib != null) {
                    head = next.m_lpPrevSib;
                    next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;
                } else if (m_pSSInfo.m_pRowRoot == next) {
                    m_pSSInfo.m_pRowRoot = m_pSSInfo.m_pRowRoot.m_lpSibling;
                    head = m_pSSInfo.m_pRowRoot;
                    bRootReset = 1;
                } else {
                    head = next.m_lpParent;
                    sw = 1;
                }

                if (next.m_lpSibling != null) {
                    next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
                }

                if (next.m_lpParent != null && next.m_lpParent.m_lpNextDim == next) {
                    if (next.m_lpSibling == null || !sameAncestor(next, next.m_lpSibling.m_lpParent, false)) {
                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                    next.m_lpParent.m_lpNextDim = next.m_lpSibling;
                }

                // Count the deepest items below this member
                nlp = next;
                while (nlp.m_lpNextDim != null) {
                    nlp = nlp.m_lpNextDim;
                }
                while (nlp != null && sameAncestor(nlp, next, false)) {
                    nlp = nlp.m_lpSibling;
                    deltaRow--;
                }

                if (next == leftmost) {
                    leftmost = next.m_lpSibling;
                }

                changeRowInfo(next.m_lpSibling != null ? next.m_lpSibling : next, (next.m_lRow + next.m_lDeltaRow), deltaRow, false, false);
                destroySubTree(next);

                next = head;
                deltaRow = 0;
            }

            // After resuming at a parent, if the parent's shifted row lies below its new first
            // child's, rows after the parent's row move down by the difference.
            if (sw != 0) {
                if (head.m_lpNextDim != null) {
                    deltaRow = head.m_lRow + head.m_lDeltaRow - (head.m_lpNextDim.m_lRow + head.m_lpNextDim.m_lDeltaRow);
                    if (deltaRow > 0) {
                        changeRowInfo(head.m_lpNextDim, head.m_lRow + head.m_lDeltaRow, deltaRow, false, false);
                        deltaRow = 0;
                    }
                }
                head = next = next.m_lpNextDim;
                sw = 0;
            } else if (bRootReset != 0) {
                bRootReset = 0;
            } else {
                head = next = next.m_lpSibling;
            }

            if (next == null && leftmost != null) {
                next = leftmost.m_lpNextDim;
                head = leftmost = next;
            }
        }

        return 0;
    }

    /**
     * Unlinks a node and the nodes below it from their sibling chains and detaches it from its parent.
     */
    private void destroySubTree(EssSSTree tree) {
        // Starts on the deepest level below tree and climbs toward tree, unlinking each visited
        // node that descends from it, and stops after tree itself; a leaf only unlinks itself.
        // Callers unlink tree first, so the second unlink of tree writes links that already hold.
        // The unlinked nodes keep their own pointers.
        EssSSTree next;
        EssSSTree sibling;
        EssSSTree parent, lastParent;
        EssSSTree subtree;
        boolean fResetSibshipLists = false;
        boolean fIsLeaf = false;

        if (tree == null) {
            return;
        }
        subtree = tree;
        next = tree;
        parent = next.m_lpParent;
        sibling = next.m_lpSibling;
        fIsLeaf = next.m_lpNextDim == null;
        while (next.m_lpNextDim != null) {
            next = next.m_lpNextDim;
        }
        if (subtree.m_lpNextDim != null) {
            lastParent = next.m_lpParent;
        } else {
            lastParent = null;
        }

        while (next != null) {
            EssSSTree nextSibling = next.m_lpSibling;

            if (next.m_lpPrevSib != null) {
                next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;
            }

            if (next.m_lpSibling != null) {
                next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
            }

            if (fResetSibshipLists || fIsLeaf) {
                next = null;
                continue;
            }

            next = nextSibling;
            if (next == null) {
                next = lastParent;
                if (lastParent != null) {
                    lastParent = lastParent.m_lpParent;
                }
            }

            // Nodes outside the subtree are skipped by climbing to the next parent level.
            while (next != null && !sameAncestor(next, subtree, false)) {
                next = lastParent;
                if (lastParent != null) {
                    lastParent = lastParent.m_lpParent;
                }
            }

            if (next == tree) {
                fResetSibshipLists = true;
            }
        }
        if (parent != null && parent.m_lpNextDim == tree) {
            parent.m_lpNextDim = sibling;
        }
    }

    /**
     * Adds lDeltaRow to nodes after lStartRow. It starts at the deepest level below pStartNode and
     * walks that sibling chain, then the chain from its parent, then from the grandparent, and so
     * on. Shifted rows are compared unless fAllRows asks for original rows, and fAfter also
     * includes nodes on lStartRow at or right of the start column. Example: after a removal at
     * shifted row 5 with -2, a node at shifted row 7 moves to 5 and one at 4 stays. The method
     * returns 0.
     */
    private int changeRowInfo(EssSSTree pStartNode, int lStartRow, int lDeltaRow, boolean fAfter, boolean fAllRows) {
        int lRC = 0;
        EssSSTree next = null;
        EssSSTree nTMPDim = null;

        next = pStartNode;
        if (next != null) {
            // Find the deepest node
            while (next.m_lpNextDim != null) {
                next = next.m_lpNextDim;
            }
            nTMPDim = next.m_lpParent;
        }

        while (next != null) {

            if (fAllRows) {
                if (next.m_lRow > lStartRow || (fAfter && next.m_lRow == lStartRow && (next.m_lCol + next.m_lDeltaCol) >= (pStartNode.m_lCol + pStartNode.m_lDeltaCol))) {
                    next.m_lDeltaRow += lDeltaRow;

                }
            } else if ((next.m_lRow + next.m_lDeltaRow) > lStartRow || (fAfter && (next.m_lRow + next.m_lDeltaRow) == lStartRow && (next.m_lCol + next.m_lDeltaCol) >= (pStartNode.m_lCol + pStartNode.m_lDeltaCol))) {
                next.m_lDeltaRow += lDeltaRow;
            }

            next = next.m_lpSibling;
            if (next == null) {
                next = nTMPDim;
                if (next != null) {
                    nTMPDim = next.m_lpParent;
                }
            }

        }

        return lRC;
    }

    /**
     * Adds lDeltaCol to visited nodes that are not on lFirstRow, walking as changeRowInfo does. A
     * node moves when its shifted column is past lStartCol, or equal to it with fAfter, or when
     * its shifted row is below the start node's. Every call here passes the title row as
     * lFirstRow, so title-row nodes do not move. Example: a removal at column 4 with -2 moves a
     * later sibling from column 6 to 4.
     */
    private void changeColInfo(EssSSTree pStartNode, int lStartCol, int lDeltaCol, int lFirstRow, boolean fAfter, boolean fAllCols) {
        EssSSTree next = null;
        EssSSTree head = null;
        EssSSTree nTMPDim = null;

        next = pStartNode;
        head = pStartNode.m_lpParent;
        if (next != null) {
            // Find the deepest node
            while (next.m_lpNextDim != null) {
                next = next.m_lpNextDim;
            }
            nTMPDim = next.m_lpParent;
        }
        while (next != null) {
            if (fAllCols) {
                if (((next.m_lRow + next.m_lDeltaRow) != lFirstRow) && ((next.m_lCol + next.m_lDeltaCol) > lStartCol || (fAfter && (next.m_lCol + next.m_lDeltaCol) == lStartCol) || ((next.m_lRow + next.m_lDeltaRow) > pStartNode.m_lRow + pStartNode.m_lDeltaRow))) {
                    next.m_lDeltaCol += lDeltaCol;
                }
            } else if ((next.m_lRow + next.m_lDeltaRow) != lFirstRow
                    && ((next.m_lCol + next.m_lDeltaCol) > lStartCol
                    || (fAfter && (next.m_lCol + next.m_lDeltaCol) == lStartCol)
                    || ((next.m_lRow + next.m_lDeltaRow) > pStartNode.m_lRow + pStartNode.m_lDeltaRow))) {
                next.m_lDeltaCol += lDeltaCol;

            }
            next = next.m_lpSibling;

            if (next == null) {
                next = nTMPDim;
                if (next != null) {
                    nTMPDim = next.m_lpParent;
                }
            }

        }
    }

    /**
     * Shifts the row header dimensions starting right of pStartNode by deltaCol and
     * updates the maximum column.
     */
    private void shiftRowItems(EssSSTree pStartNode, int deltaCol, EssSSTree pRowRoot) {
        // Only the first row level right of pStartNode is passed to shiftColumn, which also moves
        // every deeper level. m_lMaxCol is only raised here, from each level head's shifted
        // column.
        EssSSTree nextDim;
        boolean fAltered = false;

        for (nextDim = pRowRoot; nextDim != null; nextDim = nextDim.m_lpNextDim) {
            if (!fAltered) {
                if ((pStartNode.m_lCol + pStartNode.m_lDeltaCol)
                        < (nextDim.m_lCol + nextDim.m_lDeltaCol)) {
                    shiftColumn(
                            nextDim,
                            deltaCol,
                            false,
                            -1);
                    fAltered = true;
                }
            }

            if ((nextDim.m_lCol + nextDim.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol) > m_pSSInfo.m_lMaxCol) {
                m_pSSInfo.m_lMaxCol = nextDim.m_lCol + nextDim.m_lDeltaCol + 1 - m_pInSSInfo.m_lStartCol;
            }
        }
    }

    // Shift column
    private void shiftColumn(EssSSTree pStartNode, int deltaCol, boolean fAfter, int upToRow) {
        // Adds deltaCol to every node of the start node's sibling chain and of each deeper level,
        // reached through the level heads.
        EssSSTree head;
        EssSSTree next;

        next = head = pStartNode;
        while (next != null) {
            next.m_lDeltaCol += deltaCol;
            next = next.m_lpSibling;
            if (next == null) {
                next = head = head.m_lpNextDim;
            }
        }
    }

    // Centers a parent over the span of its children.
    private void centerItemToChildren2(EssSSTree pStartNode) {
        // Places the parent at the midpoint of its first and last child's shifted columns by
        // setting its column to 0 and its delta to that midpoint; integer division drops the half.
        // Example: children at 2 and 5 put the parent at 3. A node without children is left
        // unchanged.
        EssSSTree head;
        EssSSTree nextDim;
        int X1 = 0, X2 = 0;
        if (pStartNode != null) {
            nextDim = pStartNode.m_lpNextDim;

            if (nextDim != null) {
                X1 = nextDim.m_lCol + nextDim.m_lDeltaCol;
                while (nextDim.m_lpSibling != null && nextDim.m_lpSibling.m_lpParent == pStartNode) {
                    nextDim = nextDim.m_lpSibling;
                }
                X2 = nextDim.m_lCol + nextDim.m_lDeltaCol;

                pStartNode.m_lDeltaCol = (X1 + X2) / 2;
                pStartNode.m_lCol = 0;
            }
        }
    }

    // Removes the column members that are in the range.
    private int removeOnlyOnCols(String[][] pRangeMembers) throws EssGServerException {
        int lRC = 0;
        int bRootReset = 0;
        int sw = 0;
        int deltaCol = 0;
        EssSSTree leftmost = null, next = null, nlp = null;
        String method = "removeOnlyOnCols";
        m_fRemoveSibling = false;
        m_fRemoveThis = false;
        boolean[] memberInDim = new boolean[m_ndim];
        int[] prevDim = new int[m_ndim];

        next = leftmost = m_pSSInfo.m_pRoot;

        while (next != null) {
            lRC = memberInRemoveRange(next, pRangeMembers, true, next.getDimNo(), memberInDim, prevDim);
            if (m_fRemoveSibling && m_fRemoveThis) {
                // In the range: unlink this member
                EssSSTree pSSTempNode;
                if (next.m_lpPrevSib != null) {
                    pSSTempNode = next.m_lpPrevSib;
                    next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;

                } else if (m_pSSInfo.m_pRoot == next) {
                    m_pSSInfo.m_pRoot = m_pSSInfo.m_pRoot.m_lpSibling;
                    pSSTempNode = m_pSSInfo.m_pRoot;
                    bRootReset = 1;
                } else {
                    pSSTempNode = next.m_lpParent;
                    sw = 1;
                }

                if (next.m_lpSibling != null) {
                    next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
                }

                if (next.m_lpParent != null && next.m_lpParent.m_lpNextDim == next) {
                    if (next.m_lpSibling == null || !sameAncestor(next, next.m_lpSibling.m_lpParent, false)) {
                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                    next.m_lpParent.m_lpNextDim = next.m_lpSibling;
                }

                // Count the deepest items below this member
                nlp = next;
                while (nlp.m_lpNextDim != null) {
                    nlp = nlp.m_lpNextDim;
                }
                while (nlp != null && sameAncestor(nlp, next, false)) {
                    nlp = nlp.m_lpSibling;
                    deltaCol--;
                }

                if (next == leftmost) {
                    leftmost = next.m_lpSibling;
                }

                changeColInfo(next, (next.m_lCol + next.m_lDeltaCol), deltaCol, m_pSSInfo.m_lTitleRow, false, false);
                shiftRowItems(next.m_lpSibling != null ? next.m_lpSibling : next, deltaCol, m_pSSInfo.m_pRowRoot);

                if (next.m_lpParent != null && (next.m_lpParent.m_lRow + next.m_lpParent.m_lDeltaRow) != m_pSSInfo.m_lTitleRow) {
                    centerItemToChildren2(next.m_lpParent);
                }

                // Mark the dimension as having a removed member
                if (!memberInDim[next.getDimNo() - 1]) {
                    memberInDim[next.getDimNo() - 1] = true;
                    prevDim[next.getDimNo() - 1] = 1;
                }
                destroySubTree(next);

                next = pSSTempNode;
                deltaCol = 0;
            }

            if (sw != 0) {
                next = next.m_lpNextDim;
                sw = 0;
            } else if (bRootReset != 0) {
                bRootReset = 0;
            } else {
                next = next.m_lpSibling;
            }

            if (next == null && leftmost != null) {
                next = leftmost.m_lpNextDim;
                leftmost = next;
            }
        }

        return lRC;
    }

    // Removes the row members that are in the range.
    private int removeOnlyOnRows(String[][] pRangeMembers) throws EssGServerException {
        int lRC = 0;
        int bRootReset = 0;
        int sw = 0;
        int deltaRow = 0;
        EssSSTree leftmost = null, head = null, next = null, nlp = null;
        String method = "removeOnlyOnRows";
        m_fRemoveSibling = false;
        m_fRemoveThis = false;
        boolean[] memberInDim = new boolean[m_ndim];
        int[] prevDim = new int[m_ndim];

        next = head = leftmost = m_pSSInfo.m_pRowRoot;

        while (next != null) {
            lRC = memberInRemoveRange(next, pRangeMembers, false, next.getDimNo(), memberInDim, prevDim);

            if (m_fRemoveSibling && m_fRemoveThis) {
                // In the range: unlink this member
                if (next.m_lpPrevSib != null) {
                    head = next.m_lpPrevSib;
                    next.m_lpPrevSib.m_lpSibling = next.m_lpSibling;

                } else if (m_pSSInfo.m_pRowRoot == next) {
                    m_pSSInfo.m_pRowRoot = m_pSSInfo.m_pRowRoot.m_lpSibling;
                    head = m_pSSInfo.m_pRowRoot;
                    bRootReset = 1;
                } else {
                    head = next.m_lpParent;
                    sw = 1;
                }

                if (next.m_lpSibling != null) {
                    next.m_lpSibling.m_lpPrevSib = next.m_lpPrevSib;
                }

                if (next.m_lpParent != null && next.m_lpParent.m_lpNextDim == next) {
                    if (next.m_lpSibling == null || !sameAncestor(next, next.m_lpSibling.m_lpParent, false)) {
                        throw new EssGServerException(1020028L, 4L,
                                "This operation would generate a nonsensical report.");
                    }
                    next.m_lpParent.m_lpNextDim = next.m_lpSibling;
                }

                // Count the deepest items below this member
                nlp = next;
                while (nlp.m_lpNextDim != null) {
                    nlp = nlp.m_lpNextDim;
                }
                while (nlp != null && sameAncestor(nlp, next, false)) {
                    nlp = nlp.m_lpSibling;
                    deltaRow--;
                }

                if (next == leftmost) {
                    leftmost = next.m_lpSibling;
                }

                changeRowInfo((next.m_lpSibling != null ? next.m_lpSibling : next), (next.m_lRow + next.m_lDeltaRow), deltaRow, false, false);

                // Mark the dimension as having a removed member
                if (!memberInDim[next.getDimNo() - 1]) {
                    memberInDim[next.getDimNo() - 1] = true;
                    prevDim[next.getDimNo() - 1] = 1;
                }
                destroySubTree(next);

                next = head;
                deltaRow = 0;
            }
            if (sw != 0) {
                if (head.m_lpNextDim != null) {
                    deltaRow = head.m_lRow + head.m_lDeltaRow - (head.m_lpNextDim.m_lRow + head.m_lpNextDim.m_lDeltaRow);
                    if (deltaRow > 0) {
                        changeRowInfo(head.m_lpNextDim, head.m_lRow + head.m_lDeltaRow, deltaRow, false, false);
                        deltaRow = 0;
                    }
                }
                head = next = next.m_lpNextDim;
                sw = 0;
            } else if (bRootReset != 0) {
                bRootReset = 0;
            } else {
                head = next = next.m_lpSibling;
            }

            if (next == null && leftmost != null) {
                next = leftmost.m_lpNextDim;
                leftmost = next;
                head = next;
            }
        }

        return lRC;
    }

    // Decides whether the node's sibling group has a member to remove (in the range, or of a
    // dimension that already lost a member) and whether the node itself is in the range.
    private int memberInRemoveRange(EssSSTree pTree, String[][] pRangeMembers, boolean fMemberVsIndex, int md, boolean[] memberInDim, int[] prevDim) {
        int lRC = 0;
        EssSSTree pSSTempNode = null, pSSSiblingLast = null, pSSEnd = null;

        m_fRemoveSibling = false;
        m_fRemoveThis = false;

        if (fMemberVsIndex) {
            if ((pTree.m_lRow + pTree.m_lDeltaRow) == m_pSSInfo.m_lTitleRow) {
                m_fRemoveThis = false;
                m_fRemoveSibling = false;
                return lRC;
            }
        } else if (pTree == m_pSSInfo.m_pRowRoot && pTree.m_lpSibling == null) {
            m_fRemoveThis = false;
            m_fRemoveSibling = false;
            return lRC;
        }

        pSSEnd = pSSTempNode = pTree;

        // rewind
        while (pSSEnd.m_lpPrevSib != null && sameAncestor(pSSEnd.m_lpPrevSib, pTree.m_lpParent, false)) {
            pSSEnd = pSSEnd.m_lpPrevSib;
        }

        while (pSSTempNode.m_lpSibling != null && sameAncestor(pSSTempNode.m_lpSibling, pTree.m_lpParent, false)) {
            pSSTempNode = pSSTempNode.m_lpSibling;
        }

        pSSSiblingLast = pSSTempNode.m_lpSibling;

        pSSTempNode = pSSEnd;

        do {
            if (memberInRange(pSSTempNode, pRangeMembers, true) || (pSSTempNode.isMember() && memberInDim[pSSTempNode.getDimNo() - 1])) {
                m_fRemoveSibling = true;
            }

            pSSTempNode = pSSTempNode.m_lpSibling;

        } while (pSSTempNode != null && pSSTempNode != pSSSiblingLast && !m_fRemoveSibling);

        // Does this member have a sibling to remove?
        if (m_fRemoveSibling) {
            // Does the member itself match the range?
            m_fRemoveThis = memberInRange(pTree, pRangeMembers, true);
        } else {
            m_fRemoveThis = false;
        }

        return lRC;
    }

    /**
     * Names the members that identify the first selected cell, reading the trees SSExtract built.
     * A member node in a range, searched first on the column tree and then on the row tree, is
     * returned alone. Otherwise the first range's start row is matched on the deepest row level
     * and its start column on the deepest column level, both in original positions. The parents of
     * both matches, plus neighbouring title members of other dimensions, give one name per
     * dimension in dimension order. This fallback reads the first range, and 1020017 is thrown
     * when no match is found.
     */
    public String[] performDataPoint() throws EssGServerException {
        EssSSTree curr = null;
        EssSSTree dimHead = null;
        int numMember = 0;

        // find member for range
        curr = dimHead = m_pSSInfo.m_pRoot;
        while (curr != null && !memberInRange(curr, null, curr.isMember())) {
            curr = curr.m_lpSibling;
            if (curr == null) {
                curr = dimHead = dimHead.m_lpNextDim;
            }
        }

        if (curr == null) {
            // find member from row...
            curr = dimHead = m_pSSInfo.m_pRowRoot;
            while (curr != null && !memberInRange(curr, null, curr.isMember())) {
                curr = curr.m_lpSibling;
                if (curr == null) {
                    curr = dimHead = dimHead.m_lpNextDim;
                }
            }
        }

        if (curr != null) {
            return new String[]{curr.getMemberName()};
        } else {
            EssSSTree[] dims = new EssSSTree[m_ndim];

            // find the deepest row dimension
            EssSSTree row = m_pSSInfo.m_pRowRoot;
            while (row != null && row.m_lpNextDim != null) {
                row = row.m_lpNextDim;

            }
            boolean fFirst = true;
            // Find the node containing first tuple for range.
            while (row != null && fFirst) {
                if (row.m_lRow == m_ActionRange[0].getStartRow()) {
                    fFirst = false;
                } else {

                    row = row.m_lpSibling;
                }
            }
            if (row != null) {
                // walk up through parents to get to top.
                while (row != null) {
                    dims[row.getDimNo() - 1] = row;
                    row = row.m_lpParent;
                }

                // find the deepest column dimension
                EssSSTree col = m_pSSInfo.m_pRoot;
                while (col != null && col.m_lpNextDim != null) {
                    col = col.m_lpNextDim;
                }

                // Find the node containing first tuple for range.
                fFirst = true;
                while (col != null && fFirst) {
                    if (col.m_lCol == m_ActionRange[0].getStartColumn()) {
                        fFirst = false;
                    } else {
                        col = col.m_lpSibling;
                    }
                }
                if (col != null) {
                    // walk up through parents to get to top.
                    while (col != null) {
                        // The climb stops at the top node, which is kept for the title scans
                        // below.
                        dims[col.getDimNo() - 1] = col;
                        if (col.m_lpParent == null) {
                            break;
                        }
                        col = col.m_lpParent;

                    }

                    // Collect the following title members of other dimensions.
                    EssSSTree siblingMember = col;
                    // When the top node's next sibling belongs to another dimension, every
                    // following sibling is recorded under its own dimension.
                    while (siblingMember.m_lpSibling != null && col.m_lpSibling.getDimNo() != col.getDimNo()) {
                        siblingMember = siblingMember.m_lpSibling;
                        dims[siblingMember.getDimNo() - 1] = siblingMember;
                    }

                    // Collect the preceding title members of other dimensions.
                    siblingMember = col;
                    // Earlier siblings are recorded until one has the same dimension as the last
                    // recorded node.
                    while ((siblingMember.m_lpPrevSib != null) && siblingMember.m_lpPrevSib.getDimNo() != siblingMember.getDimNo()) {
                        siblingMember = siblingMember.m_lpPrevSib;
                        dims[siblingMember.getDimNo() - 1] = siblingMember;
                    }

                    int i = 0;
                    // Example: the row path fills dimensions 3 and 4, the column path dimension 2
                    // and a title member dimension 1, which gives four names ordered by dimension.
                    for (i = 0; i < m_ndim; i++) {
                        if (dims[i] != null) {
                            numMember++;

                        }
                    }

                    String[] members = new String[numMember];
                    int memberIndex = 0;
                    for (i = 0; i < m_ndim; i++) {
                        if (dims[i] != null) {
                            members[memberIndex++] = dims[i].getMemberName();

                        }
                    }

                    return members;

                }
            }
        }

        throw new EssGServerException(1020017L, 4L, "Datapoint could not be determined.");
    }
}
