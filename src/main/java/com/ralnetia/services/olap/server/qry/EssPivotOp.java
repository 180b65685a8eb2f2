/*
 * Rebuilds a grid of cell values after a pivot that moves one dimension's members between the
 * column header and the row header. SSExtract runs a fixed order: findInputRowDims, then
 * parseInputGrid (column header tree at treeInfo.m_pRoot), then scanRowsForMaxCol (row header tree
 * at treeInfo.m_pRowRoot), then pivot, then copying into a new array. Both trees are EssSSTree
 * nodes linked by sibling, previous-sibling, parent and nextDim pointers. Each nextDim step is one
 * dimension level, and each level is one sibling list across parents. Most moves are kept in
 * m_lDeltaRow and m_lDeltaCol, so a node's output cell is its original row or column plus its
 * delta.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssIntArrayList;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.grid.Test;

/**
 * Construction only sizes and resets state; every tree is built and changed inside SSExtract, and
 * the steps share data only through treeInfo, gssInput and gssOutput.
 */
public class EssPivotOp
{
    /**
     * Filler written into output cells that lie between header entries. Being static, it is shared
     * by every instance and replaced by each constructor. If EssGValue creation throws
     * InstantiationException, the empty catch keeps whatever value it already held, which is null
     * before the first success.
     */
    private static EssGValue blankValue = null;

    /**
     * Copied into gssOutput.m_lMaxProcRow by initInputOutput.
     */
    private static final int MAX_PROC_ROW = 250000;
    private static final int CELL_NONE = 0;
    private static final int CELL_ONE = 1;
    private static final int CELL_TWO = 2;
    private static final int CELL_THREE = 3;
    private static final int CELL_FOUR = 4;

    /**
     * Input grid indexed [row][column]. Cells may be null; findInputRowDims and
     * getMaxAttributeIndex step over null cells. fillBody reads body values from this grid by
     * their original coordinates.
     */
    private EssGValue[][] cellValues;
    private EssGSSTreeInfo treeInfo;
    private EssGSSInput gssInput;
    private EssGSSOutput gssOutput;
    /**
     * Row and column counts of the input. The column count is taken from row 0, and every row is
     * read up to that width.
     */
    private int rowCount;
    private int colCount;
    /**
     * One more than the highest dimension number found in a member cell. It is also the length of
     * every per-dimension array in treeInfo and gssInput.
     */
    private int dimCount;

    /**
     * Action code. findInputRowDims stops scanning as soon as every dimension is seen, unless this
     * equals 128.
     */
    int m_wAction;
    int m_wModifier;
    /**
     * Pivot ranges: entry 0 selects the slice to move and entry 1 says where it goes.
     * m_wRangeCount is their number, 0 when the array is null. A count of 1 sends the slice to the
     * root of the other header.
     */
    EssGDataRange[] m_ActionRange;
    int m_wRangeCount;


    /**
     * Stores the request and prepares empty state; no parsing or pivoting happens until SSExtract.
     */
    public EssPivotOp(EssGValue[][] values, EssGDataRange[] m_pRange, int action, int modifier)
    {
        try
        {
            blankValue = new EssGValue(EssDatatype.BLANK);
        }
        catch (InstantiationException e)
        {
        }
        m_wAction = 80;
        m_wModifier = 16;
        m_wRangeCount = 0;

        m_wAction = action;
        m_wModifier = modifier;
        cellValues = values;

        treeInfo = new EssGSSTreeInfo();
        treeInfo.m_pRange = m_pRange;
        m_ActionRange = m_pRange;

        if (m_ActionRange != null)
            m_wRangeCount = m_ActionRange.length;
        treeInfo.m_wRangeItems = 1;

        // A null grid leaves the counts at zero, and leaves gssInput, gssOutput and the
        // per-dimension arrays unallocated.
        if (cellValues != null)
        {
            rowCount = cellValues.length;
            // The width comes from row 0 alone, so every later row must have at least that many
            // entries.
            colCount = cellValues[0].length;
            // dimCount must be known before allocateArrays, which sizes every per-dimension array
            // by it.
            dimCount = getMaxAttributeIndex();
            allocateArrays();

            // gssInput exists only after allocateArrays, so this assignment and initInputOutput
            // must come after that call.
            gssInput.m_hpSSInTable = values;
            initInputOutput();
            setUserAction();
        }
    }



    /**
     * Runs the whole pivot and returns the rebuilt grid. Each step below reads tree and cursor
     * state left by the step before it, so their order cannot change.
     */
    public EssGValue[][] SSExtract() throws EssGServerException
    {
        EssSSTree startTree = new EssSSTree();
        // Leaves in gssInput the duplicate dimension count, the number of row dimensions on the
        // first data row, m_fInputBothNameAlias and the no-access cell position. parseInputGrid
        // and addRowMember read all of these next.
        findInputRowDims(startTree);

        // Builds the column header tree and stops at the first data cell. When data does not start
        // on row 0, this leaves gssInput.m_lRow one above the first data row.
        parseInputGrid();
        // Builds the row header tree from the rows below the cursor, that is from the first data
        // row down. It also widens treeInfo.m_lMaxCol to cover the last data column.
        scanRowsForMaxCol();
        treeInfo.m_lpfMaxRow = gssInput.m_lAsIsMaxRow;
        // Moves the slice between the headers; after this call only the node links and delta
        // fields describe the layout.
        pivot();

        // Row header levels take up columns, column header levels take up rows
        int col = countDimLevels(treeInfo.m_pRowRoot);
        int row = countDimLevels(treeInfo.m_pRoot);

        EssIntArrayList colDimIndexes = getColDimIndexes();
        EssIntArrayList rowDimIndexes = getRowDimIndexes();

        // Output width is one column per row header level plus one per column header leaf. Two row
        // levels and six column leaves give 2 + 6 = 8 columns. Height is built the same way from
        // the column levels and the row leaves.
        int cols = col + colDimIndexes.size();
        int rows = row + rowDimIndexes.size();

        // Cells that no step writes stay null; the fill methods blank only the gaps they step
        // over.
        EssGValue[][] output = new EssGValue[rows][cols];

        int offsetRow = 0;
        int offsetCol = 0;

        // Entry 0 of each list is the first body row and the first body column. The column header
        // is written above that row and the row header to the left of that column, then fillBody
        // fills the rest.
        fillColumnTree(rowDimIndexes.get(0), colDimIndexes.get(0), cols, output);

        fillRowTree(rowDimIndexes.get(0), colDimIndexes.get(0), rows, output);

        fillBody(output, rows, cols);
        Test.DisplayOutput(output);
        return output;
    }


    /**
     * Copies the body values. For each row header leaf and each column header leaf, it reads the
     * input cell at the leaves' original row and column and writes it at their current positions.
     * Example: a row leaf with m_lRow 4 and m_lDeltaRow -1, and a column leaf with m_lCol 3 and
     * m_lDeltaCol 2, move input[4][3] to output[3][5].
     */
    private void fillBody(EssGValue[][] output, int rows, int cols)
    {
        EssSSTree rowDimTree = null;
        EssSSTree colDimTree = null;
        EssSSTree rowTree = null;
        EssSSTree colTree = null;

        int outputRow = 0;
        int outputCol = 0;

        rowDimTree = treeInfo.m_pRowRoot;
        // Follows first-child links down to the deepest level; that level's sibling list holds
        // every leaf of the row header across all parents.
        while (rowDimTree != null && rowDimTree.m_lpNextDim != null)
        {
            rowDimTree = rowDimTree.m_lpNextDim;
        }

        colDimTree = treeInfo.m_pRoot;
        while (colDimTree != null && colDimTree.m_lpNextDim != null)
        {
            colDimTree = colDimTree.m_lpNextDim;
        }

        rowTree = rowDimTree;

        // The starting positions are the current row of the first row leaf and the current column
        // of the first column leaf.
        outputRow = rowTree.m_lRow + rowTree.m_lDeltaRow;
        outputCol = colDimTree.m_lCol + colDimTree.m_lDeltaCol;

        while (rowTree != null && outputRow < rows)
        {
            colTree = colDimTree;
            while (colTree != null && outputCol < cols)
            {
                outputCol = colTree.m_lCol + colTree.m_lDeltaCol;
                // Reads by original coordinates, because the deltas only say where a cell moves
                // to.
                output[outputRow][outputCol] = cellValues[rowTree.m_lRow][colTree.m_lCol];
                colTree = colTree.m_lpSibling;
            }
            rowTree = rowTree.m_lpSibling;
            if (rowTree != null)
            {
                outputRow = rowTree.m_lRow + rowTree.m_lDeltaRow;
            }
        }
    }



    /**
     * Writes the column header into the rows above rowDimIndex, which is the first body row. It
     * goes level by level from the root and, within each level, from left to right. Every cell
     * passed over between two written nodes is blanked in row-major order, with cols as the row
     * width.
     */
    private void fillColumnTree(int rowDimIndex, int colDimIndex, int cols, EssGValue[][] output)
    {
        int outputRow = 0;
        int outputCol = 0;

        EssSSTree colDimTree = null;
        EssSSTree colTree = null;
        int prevRow = 0;
        // Starting at column -1 makes the first gap cover columns 0 up to the first node.
        int prevCol = -1;

        colDimTree = colTree = treeInfo.m_pRoot;
        if (colDimTree == null)
        {
            return;
        }

        for (outputRow = 0, outputCol = colDimIndex;
                outputRow < rowDimIndex;)
        {
            // Blank the cells skipped since the previous position
            outputRow = colTree.m_lRow + colTree.m_lDeltaRow;
            outputCol = colTree.m_lCol + colTree.m_lDeltaCol;
            // Counts the cells strictly between the previous and current positions in row-major
            // order. Example: from (0,2) to (1,1) with 5 columns gives 1*5 + (1-2) - 1 = 3, which
            // are (0,3), (0,4) and (1,0).
            int howMany = ((outputRow - prevRow) * cols) + (outputCol - prevCol) - 1;
            if (howMany > 0)
            {
                fillBlankRun(output, prevRow, prevCol + 1, howMany, cols);
            }

            // Fill the cell
            output[outputRow][outputCol] = colTree.m_dataValue;
            // Remember where we just were
            prevCol   = outputCol;
            prevRow   = outputRow;
            // Advance to the next position in the tree
            colTree = colTree.m_lpSibling;
            // If no more siblings, move to the next dimension level
            if (colTree == null)
            {
                // At the end of a level, the walk continues with the next level down, reached
                // through the first child of the current level's head.
                colDimTree = colTree = colDimTree.m_lpNextDim;
            }
            if (colDimTree == null)
            {
                break;
            }
        }
    }

    /**
     * Writes the row header into the columns left of colDimIndex, which is the first body column.
     * It goes level by level and, within each level, from top to bottom. Skipped cells are blanked
     * down each column, and gaps are counted column-major over a body height of rows -
     * rowDimIndex.
     */
    private void fillRowTree(int rowDimIndex, int colDimIndex, int rows, EssGValue[][] output)
    {
        int outputRow = 0;
        int outputCol = 0;

        EssSSTree rowDimTree = null;
        EssSSTree rowTree = null;
        int prevRow = 0;
        int prevCol = 0;

        rowDimTree = rowTree = treeInfo.m_pRowRoot;
        if (rowDimTree == null)
        {
            return;
        }

        // The previous position starts at the first node itself, so no blanks are written above
        // it.
        prevRow = rowTree.m_lRow + rowTree.m_lDeltaRow;
        for (outputRow = 0, outputCol = 0;
                outputCol < colDimIndex;)
        {
            // Blank the cells skipped since the previous position
            outputRow = rowTree.m_lRow + rowTree.m_lDeltaRow;
            outputCol = rowTree.m_lCol + rowTree.m_lDeltaCol;
            // Example with 8 rows and rowDimIndex 3: going from (6,0) to (3,1) gives 1*5 + (3-6) -
            // 1 = 1, written at (7,0), the last cell of column 0. Within one column, going from
            // (3,0) to (5,0) gives 1 blank at (4,0).
            int howMany = ((outputCol - prevCol) * (rows - rowDimIndex)) + (outputRow - prevRow) - 1;
            if (howMany > 0)
            {
                fillBlankColumn(output, prevRow + 1, prevCol, howMany, rows);
            }

            // Fill the cell
            output[outputRow][outputCol] = rowTree.m_dataValue;

            // Remember where we just were
            prevCol   = outputCol;
            prevRow   = outputRow;
            // Advance to the next position in the tree
            rowTree = rowTree.m_lpSibling;
            // If no more siblings, move to the next dimension level
            if (rowTree == null)
            {
                rowDimTree = rowTree = rowDimTree.m_lpNextDim;
            }
            if (rowDimTree == null)
            {
                break;
            }
        }
    }

    /**
     * Writes howMany blanks starting at (outputRow, outputCol). When the column reaches cols, it
     * wraps to column 0 of the next row.
     */
    private void fillBlankRun(EssGValue[][] output, int outputRow, int outputCol,
                              int howMany, int cols)
    {
        for (int i = 0; i < howMany; i++)
        {
            if (outputCol == cols)
            {
                outputRow++;
                outputCol = 0;
            }
            output[outputRow][outputCol++] = blankValue;
        }
    }

    /**
     * Writes up to howMany blanks downward in a single column and stops at row rows without
     * wrapping. A gap that spans columns therefore blanks only the tail of the column it starts
     * in.
     */
    private void fillBlankColumn(EssGValue[][] output, int outputRow, int outputCol,
                                 int howMany, int rows)
    {
        for (int i = 0; i < howMany; i++)
        {
            if (outputRow == rows)
            {
                break;
            }
            output[outputRow++][outputCol] = blankValue;
        }
    }



    /**
     * Counts the levels of a header tree by following first-child links from its root. A root with
     * no child gives 1, a root with two levels below gives 3, and a null tree gives 0.
     */
    private int countDimLevels(EssSSTree tree)
    {
        EssSSTree dimTree = null;
        int result = 0;

        if (tree == null)
        {
            return result;
        }

        dimTree = tree;
        while (dimTree != null && dimTree.m_lpNextDim != null)
        {
            result++;
            dimTree = dimTree.m_lpNextDim;
        }

        return result + 1;
    }

    /**
     * Returns the current output column of every column header leaf, from left to right. Its size
     * is the number of body columns, and entry 0 is the first body column.
     */
    private EssIntArrayList getColDimIndexes()
    {
        EssIntArrayList result = new EssIntArrayList();
        EssSSTree subTree = null;

        subTree = treeInfo.m_pRoot;
        while (subTree != null && subTree.m_lpNextDim != null)
            subTree = subTree.m_lpNextDim;

        while (subTree != null)
        {
            result.add(subTree.m_lCol + subTree.m_lDeltaCol);
            subTree = subTree.m_lpSibling;
        }

        return result;
    }

    /**
     * Returns the current output row of every row header leaf, from top to bottom. Its size is the
     * number of body rows, and entry 0 is the first body row.
     */
    private EssIntArrayList getRowDimIndexes()
    {
        EssIntArrayList result = new EssIntArrayList();
        EssSSTree subTree = null;

        subTree = treeInfo.m_pRowRoot;
        while (subTree != null && subTree.m_lpNextDim != null)
            subTree = subTree.m_lpNextDim;

        while (subTree != null)
        {
            result.add(subTree.m_lRow + subTree.m_lDeltaRow);
            subTree = subTree.m_lpSibling;
        }

        return result;
    }


    /**
     * Scans the grid row by row before any tree exists. For each dimension it tracks whether a
     * member has been seen (m_cmi), on which row (m_pMemRow) and in which first column
     * (m_pMemOrgCol). At the first data cell it records the data position and counts the
     * dimensions whose members share that row as input row dimensions. It throws when a data cell
     * comes before any member or a cell has an unknown type, and it writes its findings to
     * gssInput before returning or throwing.
     */
    private void findInputRowDims(EssSSTree tree) throws EssGServerException
    {
        String methodName = "FindInputRowDims";
        int prevRow = -1;
        int memberFlags = 0;
        int done = 0;
        String prevName = "";
        int dupCount = 0;
        int savedDupCount = 0;
        boolean bothNameAlias = false;
        int dataFound = 0;
        int numInputRowDim = 0;
        int passCount = -1;
        int noAccessRow = -1;
        int noAccessCol = -1;
        int emptyDims = 0;
        int nullSeen = 0;
        EssGSSInput input = gssInput;
        gssInput.m_lDataCol = 1;
        input.m_lDataRow = 1;
        for (int row = 0; done == 0 && row < rowCount; row++)
        {
            for (int col = 0; done == 0 && col < colCount; col++)
            {
                EssGValue value = cellValues[row][col];
                // A null cell first adds the dimensions not yet seen to emptyDims, then resets all
                // per-dimension tracking. Once that running total is above 0 but below dimCount,
                // the scan returns with only m_lDupRowDims written.
                if (value == null)
                {
                    if (nullSeen == 0)
                    {
                        nullSeen = 1;
                    }
                    for (int dim = 0; dim < dimCount; dim++)
                    {
                        if (treeInfo.m_cmi[dim] == 0)
                        {
                            emptyDims++;
                        }
                        treeInfo.m_cmi[dim] = 0;
                        treeInfo.m_pMemRow[dim] = -1;
                        treeInfo.m_pfColumn[dim] = false;
                    }

                    // Keeps the larger of two counts: the one saved at the first data cell and the
                    // current row's count.
                    gssInput.m_lDupRowDims = savedDupCount > dupCount ? savedDupCount : dupCount;

                    if (emptyDims > 0 && emptyDims < dimCount)
                    {
                        return;
                    }
                    continue;
                }
                // passCount stays -1 until every dimension has been seen, then counts the cells
                // read after that point.
                if (passCount >= 0)
                    passCount++;
                // The duplicate counter is kept per row and restarts at each new row.
                if (prevRow != row)
                {
                    prevRow = row;
                    dupCount = 0;
                }
                switch (value.getCellTypebyValue())
                {
                case EssDatatype.ESSG_DT_STRING:
                case EssDatatype.ESSG_DT_MEMBER:
                {
                    String compareName;
                    if (prevName != null && prevName.length() > 0)
                    {
                        compareName = prevName;
                    } else
                    {
                        compareName = prevName;
                    }
                    boolean defaultLatest = gssInput.m_bDefaultLatest;
                    String memberName = (String)value.getValue();
                    if (memberName != null && memberName.compareTo(compareName) == 0)
                    {
                        dupCount++;
                    }
                    memberFlags |= 1;

                    // The dimension number is kept in the top bits of the attributes
                    int dim = value.getAttributesValue() >>> 27;
                    // Any non-zero value marks the dimension as seen; the code here only tests
                    // m_cmi against 0.
                    treeInfo.m_cmi[dim] = 3;
                    treeInfo.m_pMemRow[dim] = row;
                    treeInfo.m_pfColumn[dim] = true;
                    // Only the first column where the dimension appears is kept; -1 means none
                    // yet.
                    if (treeInfo.m_pMemOrgCol[dim] == -1)
                        treeInfo.m_pMemOrgCol[dim] = col;
                    break;
                }

                case EssDatatype.ESSG_DT_DOUBLE:
                case EssDatatype.ESSG_DT_MISSING:
                case EssDatatype.ESSG_DT_ZERO:
                case EssDatatype.ESSG_DT_NOACCESS:
                    // Done once, at the first data cell. Dimensions whose member row is this row
                    // are row header dimensions, so their row marks are cleared and they are
                    // counted in numInputRowDim.
                    if (dataFound == 0)
                    {
                        treeInfo.m_lDataRow = row;
                        treeInfo.m_lDataCol = col;
                        noAccessRow = row;
                        noAccessCol = col;
                        for (int dim = 0; dim < dimCount; dim++)
                        {
                            if (treeInfo.m_pMemRow[dim] == treeInfo.m_lDataRow)
                            {
                                treeInfo.m_pMemRow[dim] = -1;
                                treeInfo.m_pfColumn[dim] = false;
                                numInputRowDim++;
                            }
                        }

                        savedDupCount = dupCount;
                    }
                    dataFound = 1;
                    // memberFlags becomes non-zero at the first member or string cell. A data cell
                    // reached while it is still 0 has no member cell earlier in the scan, so the
                    // method throws.
                    if (memberFlags == 0)
                    {
                        for (int dim = 0; dim < dimCount; dim++)
                        {
                            treeInfo.m_cmi[dim] = 0;
                            treeInfo.m_pMemRow[dim] = -1;
                            treeInfo.m_pfColumn[dim] = false;
                        }

                        gssInput.m_lNumInputRowDim = numInputRowDim;
                        gssInput.m_fInputBothNameAlias = bothNameAlias;
                        gssInput.m_lNoAccessCellRow = noAccessRow;
                        gssInput.m_lNoAccessCellCol = noAccessCol;
                        throw new EssGServerException(1020032L, 4L, "Data item found before member.");
                    }
                    break;

                case EssDatatype.ESSG_DT_BLANK:
                    break;

                default:
                    for (int dim = 0; dim < dimCount; dim++)
                    {
                        treeInfo.m_cmi[dim] = 0;
                        treeInfo.m_pMemRow[dim] = -1;
                        treeInfo.m_pfColumn[dim] = false;
                    }

                    gssInput.m_lNumInputRowDim = numInputRowDim;
                    gssInput.m_fInputBothNameAlias = bothNameAlias;
                    gssInput.m_lNoAccessCellRow = noAccessRow;
                    gssInput.m_lNoAccessCellCol = noAccessCol;
                    throw new EssGServerException(1020002L, 4L, "Invalid Binary Spreadsheet token");
                }

                // After each cell, the scan checks whether every dimension has been seen. The
                // first time they all have, passCount starts at 0 and one more cell is read. At
                // the next check, that cell is taken as the data position, the dimensions on its
                // row are counted as row dimensions, and the scan ends.
                if (m_wAction != 128 && done == 0)
                {
                    done = 1;
                    for (int dim = 0; dim < dimCount; dim++)
                    {
                        if (treeInfo.m_cmi[dim] == 0)
                        {
                            done = 0;
                            break;
                        }
                    }

                    if (done != 0)
                    {
                        if (passCount == -1)
                        {
                            passCount = 0;
                            done = 0;
                            continue;
                        }
                        noAccessRow = row;
                        noAccessCol = col;
                        treeInfo.m_lDataRow = row;
                        treeInfo.m_lDataCol = col;
                        for (int dim = 0; dim < dimCount; dim++)
                        {
                            if (treeInfo.m_pMemRow[dim] == treeInfo.m_lDataRow)
                            {
                                treeInfo.m_pMemRow[dim] = -1;
                                treeInfo.m_pfColumn[dim] = false;
                                numInputRowDim++;
                            }
                        }

                        if (treeInfo.m_pCurRow == treeInfo.m_pRoot)
                            treeInfo.m_pRoot = null;
                    }
                }
                if (tree == null)
                    tree = treeInfo.m_pRoot;
                if (m_wAction != 128 && done != 0)
                    break;
            }
        }
        // The final duplicate count is the larger of the one saved at the first data cell and the
        // last row's count.
        gssInput.m_lDupRowDims = savedDupCount > dupCount ? savedDupCount : dupCount;
        // When the duplicate count equals the number of row dimensions on the data row and is
        // non-zero, m_fInputBothNameAlias is set and the no-access column moves one to the right.
        if (dupCount == numInputRowDim && dupCount > 0)
        {
            bothNameAlias = true;
            dupCount = numInputRowDim;
            noAccessCol++;
        }
        // Resets the per-dimension tracking for the next step. parseInputGrid and addRowMember
        // test m_cmi against 0 and m_pMemRow against -1, and addRowTreeNode tests m_pfColumn, all
        // from a clean start.
        for (int dim = 0; dim < dimCount; dim++)
        {
            treeInfo.m_cmi[dim] = 0;
            treeInfo.m_pMemRow[dim] = -1;
            treeInfo.m_pfColumn[dim] = false;
        }

        gssInput.m_lNumInputRowDim = numInputRowDim;
        gssInput.m_fInputBothNameAlias = bothNameAlias;
        gssInput.m_lNoAccessCellRow = noAccessRow;
        gssInput.m_lNoAccessCellCol = noAccessCol;
        gssInput.m_lDupRowDims = dupCount;
    }


    /**
     * Sets the read cursor and bounds. With a 10 by 6 grid the net result is: start row and column
     * 0, cursor at row 0 and column -1, m_lMaxRow 9 (the last row index) and m_lMaxCol 6 (the
     * width). The output limits come from Connection.ESSG_MAXROWS and ESSG_MAXCOLUMNS, and
     * m_lAsIsMaxRow is one above the row limit.
     */
    private void initInputOutput()
    {
        gssInput.m_usVersion = 5;
        gssOutput.m_usVersion = 5;
        EssGSSInput input = gssInput;
        gssInput.m_lStartRow = 0;
        input.m_lRow = 0;
        input = gssInput;
        gssInput.m_lStartCol = 0;
        input.m_lCol = 0;
        // Column -1 places the cursor before the first cell.
        gssInput.m_lCol--;
        gssInput.m_lMaxRow = rowCount + gssInput.m_lStartRow - 1;
        gssInput.m_lMaxCol = colCount + gssInput.m_lStartCol;
        gssOutput.m_lMaxColOut = (int)Connection.ESSG_MAXCOLUMNS;
        gssOutput.m_lMaxRowOut = (int)Connection.ESSG_MAXROWS;
        gssInput.m_lAsIsMaxRow = gssOutput.m_lMaxRowOut + 1;
        gssInput.m_lAsIsMaxCol = gssOutput.m_lMaxColOut;
        gssOutput.m_lRealCol = gssInput.m_lStartCol;
        gssOutput.m_lRealRow = gssInput.m_lStartRow;
        gssOutput.m_lMaxProcRow = MAX_PROC_ROW;
        input = gssInput;
        gssInput.m_lStartRow = 0;
        input.m_lRow = 0;
        gssInput.m_lCol = -1;
        gssInput.m_lStartCol = 0;
        // The real row and column are both 0 at this point, so these subtractions leave the bounds
        // unchanged.
        gssInput.m_lMaxRow -= gssOutput.m_lRealRow;
        gssInput.m_lMaxCol -= gssOutput.m_lRealCol;
    }

    /**
     * Fixes the user action code stored in gssInput; the constructor calls it last.
     */
    private void setUserAction()
    {
        gssInput.m_userAction = 112;
    }

    private void setIndent()
    {
        gssInput.m_wIndent = 5;
    }

    /**
     * Creates gssInput, gssOutput and every per-dimension array, with one slot per dimension
     * number. The row, original-column and output row-index slots start at -1, which the parsers
     * read as nothing recorded yet. The low generation slots start at 32767.
     */
    private void allocateArrays()
    {
        treeInfo.m_cmi = new int[dimCount];
        treeInfo.m_auxcmi = new int[dimCount];
        treeInfo.m_pLowGen = new int[dimCount];
        treeInfo.m_pHighGen = new int[dimCount];
        treeInfo.m_pMemRow = new int[dimCount];
        treeInfo.m_pMemOrgCol = new int[dimCount];
        treeInfo.m_pOutRowDimIndex = new int[dimCount];
        treeInfo.m_pfColumn = new boolean[dimCount];
        gssOutput = new EssGSSOutput();
        gssInput = new EssGSSInput();
        gssInput.m_pfMissingDims = new boolean[dimCount];
        gssInput.m_pfOutputDims = new boolean[dimCount];
        treeInfo.m_lDataCol = 1;
        for (int i = 0; i < dimCount; i++)
        {
            treeInfo.m_pLowGen[i] = 32767;
            treeInfo.m_pMemRow[i] = -1;
            treeInfo.m_pMemOrgCol[i] = -1;
            treeInfo.m_pOutRowDimIndex[i] = -1;
        }

    }

    /**
     * Finds the highest dimension number among member and string cells, reading each row from left
     * to right. A row is left at its first cell that is neither member, string nor blank, so data
     * cells end a row; null cells are skipped. The result is the highest number plus one: members
     * of dimensions 0 and 2 give 3, and a grid with no member gives 1.
     */
    private int getMaxAttributeIndex()
    {
        int maxIndex = 0;
        for (int i = 0; i < rowCount; i++)
        {
            for (int j = 0; j < colCount; j++)
            {
                EssGValue value = cellValues[i][j];
                if (value == null)
                    continue;
                short cellType = value.getCellTypebyValue();
                if (cellType != EssDatatype.ESSG_DT_MEMBER && cellType != EssDatatype.ESSG_DT_STRING)
                {
                    // Stop scanning this row at the first non-member, non-blank cell
                    if (cellType != EssDatatype.ESSG_DT_BLANK)
                        break;
                } else
                {
                    // An unsigned shift of an int by 27 leaves five bits, so dimension numbers run
                    // from 0 to 31 and the result is at most 32.
                    int dimIndex = value.getAttributesValue() >>> 27;
                    if (maxIndex < dimIndex)
                        maxIndex = dimIndex;
                }
            }

        }

        return maxIndex + 1;
    }

    /**
     * Builds the row header tree from the first data row down. Each member or string cell goes to
     * addRowTreeNode, except when m_fInputBothNameAlias is set, in which case member cells are not
     * added. Data cells widen treeInfo.m_lMaxCol to their column plus one, so a data cell in
     * column 7 makes it at least 8.
     */
    private void scanRowsForMaxCol() throws EssGServerException
    {
        int rowMemberMode = -1;
        int lastRow = -1;
        int lastCol = -1;
        for (int i = gssInput.m_lRow + 1; i < rowCount; i++)
        {
            int memberOffset = 0;
            for (int j = 0; j < colCount; j++)
            {
                EssGValue value = cellValues[i][j];
                switch (value.getCellTypebyValue())
                {
                case EssDatatype.ESSG_DT_STRING:
                case EssDatatype.ESSG_DT_MEMBER:
                {
                    int skip = 0;
                    if (rowMemberMode != 0 && skip == 0)
                    {
                        if (!gssInput.m_fInputBothNameAlias)
                            addRowTreeNode(i, j, value);
                    } else
                    if (skip == 0)
                        addTextNode(i, j, value);
                    break;
                }

                case EssDatatype.ESSG_DT_DOUBLE:
                case EssDatatype.ESSG_DT_MISSING:
                case EssDatatype.ESSG_DT_ZERO:
                case EssDatatype.ESSG_DT_NOACCESS:
                    if (j - memberOffset + 1 - gssInput.m_lStartCol > treeInfo.m_lMaxCol)
                        treeInfo.m_lMaxCol = j - memberOffset + 1 - gssInput.m_lStartCol;
                    break;

                default:
                    break;
                }
                lastRow = i;
                lastCol = j;
            }

        }
    }


    /**
     * Moves the gssInput cursor to (i, j). If the cursor already sits on the last row at or past
     * column m_lMaxCol - 1, the last column index, it returns false and changes nothing. When the
     * row increases and flag is set, the row before the new one is saved as the candidate data
     * row, together with the last column and the current repeat count and index, for
     * commitDataCell to restore.
     */
    private boolean advanceCursor(int i, int j, boolean flag)
    {
        if (gssInput.m_lRow >= gssInput.m_lMaxRow && gssInput.m_lCol >= gssInput.m_lMaxCol - 1)
            return false;
        gssInput.m_lCol = j;
        if (i > gssInput.m_lRow)
        {
            gssInput.m_lRow = i;
            if (flag)
            {
                gssInput.m_lDataRow = gssInput.m_lRow - 1;
                gssInput.m_lDataCol = gssInput.m_lMaxCol - 1;
                gssInput.m_wDataRepCount = gssInput.m_wRepCount;
                gssInput.m_wDataIndex = gssInput.m_wIndex;
            }
        }
        return true;
    }


    /**
     * Builds the column header tree by reading cells row by row and sending member and string
     * cells to addRowMember. It stops at the first data cell, or when every dimension is seen or
     * marked missing. Both stopping points call commitDataCell, which moves the cursor back to the
     * saved data position. It throws when a data cell arrives before any member.
     */
    private void parseInputGrid() throws EssGServerException
    {
        int prevRow = -1;
        int rowHasMember = 0;
        int anyMember = 0;
        int done = 0;
        int memberMode = -1;
        int passCount = -1;
        int dupRowCount = 0;
        EssGSSInput input = gssInput;
        gssInput.m_lDataCol = 1;
        input.m_lDataRow = 1;
        for (int row = 0; done == 0 && row < rowCount; row++)
        {
            for (int col = 0; done == 0 && col < colCount; col++)
            {
                // Called for every cell, so that each row change saves the previous row as the
                // candidate data position.
                advanceCursor(row, col, true);

                EssGValue value = cellValues[row][col];
                if (passCount >= 0)
                    passCount++;
                if (prevRow != row)
                {
                    rowHasMember = 0;
                    prevRow = row;
                }
                switch (value.getCellTypebyValue())
                {
                case EssDatatype.ESSG_DT_STRING:
                case EssDatatype.ESSG_DT_MEMBER:
                    if (memberMode != 0)
                    {
                        // When m_fInputBothNameAlias is set, the member is stored
                        // m_lNumInputRowDim columns further left. With 2 such dimensions, a member
                        // in column 5 is stored at column 3.
                        if (!gssInput.m_fInputBothNameAlias)
                            addRowMember(row, col, value);
                        else
                            addRowMember(row, col - gssInput.m_lNumInputRowDim, value);
                        rowHasMember = 1;
                        anyMember |= rowHasMember;
                        break;
                    }
                    addTextNode(row, col, value);
                    break;

                case EssDatatype.ESSG_DT_DOUBLE:
                case EssDatatype.ESSG_DT_MISSING:
                case EssDatatype.ESSG_DT_ZERO:
                case EssDatatype.ESSG_DT_NOACCESS:
                    treeInfo.m_lDataRow = row;
                    treeInfo.m_lDataCol = col;
                    commitDataCell();
                    // If this row has no member, the members gathered on earlier rows form a
                    // finished header row, which is linked under the row before it. If this row
                    // has members, they sit beside the data and belong to the row header, so a
                    // column tree made only of that row is dropped; pivot then throws its missing
                    // column header error.
                    if (rowHasMember == 0)
                        linkPendingRow();
                    else
                    if (treeInfo.m_pCurRow == treeInfo.m_pRoot)
                        treeInfo.m_pRoot = null;
                    done = 1;
                    if (anyMember == 0)
                        throw new EssGServerException(1020032L, 4L, "Data item found before member.");
                    break;

                default:
                    break;
                }
                // Same completion test as in findInputRowDims, except that dimensions flagged in
                // m_pfMissingDims count as seen.
                if (done == 0)
                {
                    done = 1;
                    for (int dim = 0; dim < dimCount; dim++)
                    {
                        if (treeInfo.m_cmi[dim] == 0 && !gssInput.m_pfMissingDims[dim])
                        {
                            done = 0;
                            break;
                        }
                    }

                    if (done != 0)
                    {
                        // The first time all dimensions are seen, one more cell is read before
                        // stopping.
                        if (passCount == -1 || passCount == 0 && gssInput.m_lDupRowDims > 0)
                        {
                            passCount = 0;
                            done = 0;
                            continue;
                        }
                        treeInfo.m_lDataRow = row;
                        treeInfo.m_lDataCol = col;
                        // When findInputRowDims found duplicated row dimensions, the dimensions
                        // whose members sit on this row are counted. If the count matches,
                        // m_fInputBothNameAlias is set. Every column header node is then moved
                        // that many columns left, walking each level's sibling list and then
                        // dropping to the next level.
                        if (gssInput.m_lDupRowDims > 0 && !gssInput.m_fInputBothNameAlias)
                        {
                            for (int dim = 0; dim < dimCount; dim++)
                            {
                                if (treeInfo.m_pMemRow[dim] == treeInfo.m_lDataRow)
                                    dupRowCount++;
                            }

                            if (gssInput.m_lDupRowDims == dupRowCount)
                                gssInput.m_fInputBothNameAlias = true;
                            gssInput.m_lNumInputRowDim = dupRowCount;
                            gssInput.m_lNoAccessCellRow = row;
                            gssInput.m_lNoAccessCellCol = col;
                            // Shift every column header node left past the duplicated row dims
                            EssSSTree dimRoot;
                            EssSSTree node = dimRoot = treeInfo.m_pRoot;
                            while (node != null)
                            {
                                // With two counted dimensions, a node at column 6 moves to column
                                // 4.
                                node.m_lCol -= dupRowCount;
                                node = node.m_lpSibling;
                                if (node == null)
                                    node = dimRoot = dimRoot.m_lpNextDim;
                            }
                        }

                        commitDataCell();
                        if (treeInfo.m_pCurRow == treeInfo.m_pRoot)
                            treeInfo.m_pRoot = null;
                    }
                }
                if (done != 0)
                    break;
            }
        }
    }


    /**
     * Adds one member cell to the column header tree being built. All members of one dimension
     * must lie on a single row: the first row seen is kept in m_pMemRow, and a member of that
     * dimension on another row throws with the member's name. A cell on a later row, or at or left
     * of the first member column of the current row, starts a new header row. The row just
     * finished is then linked under its predecessor, and the nodes within a row are chained as
     * siblings.
     */
    private void addRowMember(int row, int col, EssGValue value) throws EssGServerException
    {
        EssSSTree node = new EssSSTree(value, row, col);

        if (treeInfo.m_pRoot == null)
        {
            // The first member also becomes the root and the first current row.
            treeInfo.m_pCurRow = treeInfo.m_pRoot = node;
            treeInfo.m_lCurRow = row;
        }
        // The array index is getDimNo minus one.
        int dim = node.getDimNo() - 1;
        treeInfo.m_cmi[dim] = 3;
        if (treeInfo.m_lFirstMemberRow < 0)
            treeInfo.m_lFirstMemberRow = row;
        if (treeInfo.m_pMemRow[dim] < 0)
        {
            treeInfo.m_pMemRow[dim] = row;
            treeInfo.m_pfColumn[dim] = true;
        } else
        if (treeInfo.m_pMemRow[dim] != row)
        {
            throw new EssGServerException(new EssMessage(1020021, 4, (String)value.getValue(), null));
        }
        // The title row is the first row whose sibling chain holds members of more than one
        // dimension, as decided by hasMultipleDims.
        if (treeInfo.m_lTitleRow < 0 && hasMultipleDims(treeInfo.m_pCurRow, gssInput.m_lNoAccessCellRow))
            treeInfo.m_lTitleRow = row;
        // Before a new row starts, a current row that mixes dimensions must be the title row, and
        // no member row may lie above it; otherwise the method throws.
        if (row > treeInfo.m_lCurRow || col <= treeInfo.m_lFirstMemberCol)
        {
            if (hasMultipleDims(treeInfo.m_pCurRow, gssInput.m_lNoAccessCellRow))
            {
                if (treeInfo.m_lCurRow != treeInfo.m_lTitleRow)
                    throw new EssGServerException(1020005L, 4L, "Report contains multiple title rows");
                if (treeInfo.m_lFirstMemberRow < treeInfo.m_lCurRow)
                {
                    throw new EssGServerException(1020006L, 4L, "Title row must be first row with member names");
                }
            }
            linkPendingRow();
            treeInfo.m_lFirstMemberCol = col;
            treeInfo.m_lCurRow = row;
            treeInfo.m_pPrevRow = treeInfo.m_pCurRow;
            treeInfo.m_pCurRow = node;
            treeInfo.m_pCurNode = null;
        }

        if (treeInfo.m_pCurNode != null)
        {
            treeInfo.m_pCurNode.m_lpSibling = node;
            node.m_lpPrevSib = treeInfo.m_pCurNode;
        }
        treeInfo.m_pCurNode = node;
        treeInfo.m_lCurCol = col;
        // The width grows to the member's column plus one, with start column 0; a member in column
        // 9 gives at least 10.
        if (col + 1 - gssInput.m_lStartCol > treeInfo.m_lMaxCol)
            treeInfo.m_lMaxCol = col + 1 - gssInput.m_lStartCol;
    }



    /**
     * Moves the cursor back to the saved candidate data position and repeat state. It then
     * releases every dimension whose member row is the data row, because those members sit beside
     * the data and belong to the row header. A title row lying below the root's row is cleared to
     * -1.
     */
    private void commitDataCell()
    {
        gssInput.m_lRow = gssInput.m_lDataRow;
        gssInput.m_lCol = gssInput.m_lDataCol;
        gssInput.m_wRepCount = gssInput.m_wDataRepCount;
        gssInput.m_wIndex = gssInput.m_wDataIndex;
        if (treeInfo.m_pRoot != null && treeInfo.m_lTitleRow > treeInfo.m_pRoot.m_lRow)
            treeInfo.m_lTitleRow = -1;
        for (int i = 0; i < dimCount; i++)
        {
            if (treeInfo.m_pMemRow[i] == treeInfo.m_lDataRow)
            {
                treeInfo.m_pMemRow[i] = -1;
                treeInfo.m_pfColumn[i] = false;
            }
        }

    }



    /**
     * Appends a text node to the list at treeInfo.m_pTextRoot, but only when its position comes
     * after the last text node in row-major order. A cell at or before that position is ignored,
     * so each position is kept only once.
     */
    private void addTextNode(int i, int j, EssGValue dataValue) throws EssGServerException
    {
        EssSSTree node = null;
        if (treeInfo.m_pCurTextNode == null || treeInfo.m_pCurTextNode.m_lRow < i || treeInfo.m_pCurTextNode.m_lRow == i && treeInfo.m_pCurTextNode.m_lCol < j)
        {
            node = new EssSSTree();
            node.m_lRow = i;
            node.m_lCol = j;
            node.m_dataValue = dataValue;
            node.getDimNo();

            if (j + 1 - gssInput.m_lStartCol > treeInfo.m_lMaxCol)
                treeInfo.m_lMaxCol = j + 1 - gssInput.m_lStartCol;
            if (treeInfo.m_pTextRoot != null)
            {
                treeInfo.m_pCurTextNode.m_lpSibling = node;
                treeInfo.m_pCurTextNode = node;
            } else
            {
                treeInfo.m_pTextRoot = node;
                treeInfo.m_pCurTextNode = node;
            }
        }
    }

    /**
     * Adds one member cell to the row header tree. Each row header dimension must stay in one
     * column: m_pMemRow holds that column here, a member in another column throws with its name,
     * and a dimension still flagged in m_pfColumn throws. The node is placed relative to the
     * previous node added, m_pCurRowNode: a deeper level on the same row, the next sibling in the
     * same column, or beside or below the nearest ancestor at or left of its column.
     */
    private void addRowTreeNode(int i, int j, EssGValue value) throws EssGServerException
    {
        EssSSTree lastDim = null;
        EssSSTree node = new EssSSTree(value, i, j);
        if (treeInfo.m_pRowRoot == null)
            treeInfo.m_pRowRoot = node;
        int dim = node.getDimNo() - 1;
        treeInfo.m_cmi[dim] = 3;
        if (treeInfo.m_lFirstMemberRow < 0)
            treeInfo.m_lFirstMemberRow = j;
        if (treeInfo.m_pMemRow[dim] < 0)
            treeInfo.m_pMemRow[dim] = j;
        else
        {
            if (treeInfo.m_pfColumn[dim])
                throw new EssGServerException(1020023L, 4L, "Currently, multiple reports per retrieval is not supported.");
            if (treeInfo.m_pMemRow[dim] != j)
            {
                throw new EssGServerException(new EssMessage(1020022, 4, (String)value.getValue(), null));
            }
        }
        if (treeInfo.m_pCurRowNode != null)
        {
            // On the same row as the previous node, the new node becomes a deeper level of it.
            if (treeInfo.m_pCurRowNode.m_lRow == i)
            {
                if (treeInfo.m_pCurRowNode.m_lpNextDim == null)
                {
                    // Handles a previous node that has no child yet but has an earlier sibling.
                    // While that sibling's branch has a level left of the new column, the last
                    // member of that level is added again on this row. Example: with columns 0, 1,
                    // 2 holding A, x, p on one row and B, blank, q on the next, adding q first
                    // adds a copy of x under B, then links q under that copy.
                    if (treeInfo.m_pCurRowNode.m_lpPrevSib != null)
                    {
                        EssSSTree prev;
                        for (prev = treeInfo.m_pCurRowNode.m_lpPrevSib;
                                prev.m_lpNextDim != null && prev.m_lpNextDim.m_lCol < node.m_lCol;
                                prev = treeInfo.m_pCurRowNode.m_lpPrevSib)
                        {
                            for (prev = prev.m_lpNextDim; prev.m_lpSibling != null; prev = prev.m_lpSibling)
                                ;
                            // The recursive call makes the copy the new m_pCurRowNode, so the loop
                            // continues from the copy's earlier sibling.
                            addRowTreeNode(node.m_lRow, prev.m_lCol, prev.m_dataValue);
                            treeInfo.m_pCurRowNode.m_fInternal = true;
                            if (treeInfo.m_pCurRowNode.m_lpPrevSib == null)
                                break;
                        }
                        // An earlier sibling with no child is unlinked from its level. The walk
                        // then climbs to each parent whose first child it was, unlinking that
                        // parent too. The climb stops at a parent whose next child still belongs
                        // to it; that child becomes the parent's first child.
                        if (prev.m_lpNextDim == null)
                        {
                            EssSSTree unlinked = prev;
                            do
                            {
                                if (unlinked.m_lpPrevSib != null)
                                    unlinked.m_lpPrevSib.m_lpSibling = unlinked.m_lpSibling;
                                if (unlinked.m_lpSibling != null)
                                    unlinked.m_lpSibling.m_lpPrevSib = unlinked.m_lpPrevSib;
                                if (unlinked == treeInfo.m_pRowRoot)
                                    treeInfo.m_pRowRoot = unlinked.m_lpSibling;
                                EssSSTree parent = unlinked.m_lpParent;
                                if (parent == null || parent.m_lpNextDim != unlinked)
                                    break;
                                if (unlinked.m_lpSibling != null && unlinked.m_lpSibling.m_lpParent == parent)
                                {
                                    parent.m_lpNextDim = unlinked.m_lpSibling;
                                    break;
                                }
                                unlinked = parent;
                            } while (unlinked != null);
                        }
                    }
                    // Links the new node as the first child. It is then appended to the end of the
                    // sibling list of the level in its column, found by walking first-child links
                    // down from the row root.
                    treeInfo.m_pCurRowNode.m_lpNextDim = node;
                    node.m_lpParent = treeInfo.m_pCurRowNode;
                    EssSSTree dimNode;
                    for (dimNode = treeInfo.m_pRowRoot; dimNode != null && dimNode.m_lCol < j; dimNode = dimNode.m_lpNextDim)
                        ;
                    if (dimNode != null && dimNode.m_lCol == j)
                    {
                        for (; dimNode.m_lpSibling != null; dimNode = dimNode.m_lpSibling)
                            ;
                        if (dimNode != node)
                        {
                            dimNode.m_lpSibling = node;
                            node.m_lpPrevSib = dimNode;
                        }
                    }
                } else
                {
                    // Here the previous node already has children, so the walk goes down its
                    // first-child chain to the new column. A node already in that column gets the
                    // new node as its next sibling. Otherwise the new node is spliced in as a new
                    // level below the node where the walk stopped.
                    EssSSTree dimNode;
                    for (dimNode = node.m_lpParent = treeInfo.m_pCurRowNode.m_lpNextDim;
                            dimNode != null && dimNode.m_lCol < j; dimNode = dimNode.m_lpNextDim)
                        lastDim = dimNode;

                    if (dimNode == null)
                        dimNode = lastDim;
                    if (dimNode.m_lCol == j)
                    {
                        dimNode.m_lpSibling = node;
                        node.m_lpPrevSib = dimNode;
                    } else
                    {
                        node.m_lpNextDim = dimNode.m_lpNextDim;
                        if (node.m_lpNextDim != null)
                            node.m_lpNextDim.m_lpParent = node;
                        dimNode.m_lpNextDim = node;
                    }
                }
            }
            else if (treeInfo.m_pCurRowNode.m_lCol == j)
            {
                // A new row in the same column makes the node the next sibling, sharing the
                // previous node's parent.
                treeInfo.m_pCurRowNode.m_lpSibling = node;
                node.m_lpPrevSib = treeInfo.m_pCurRowNode;
                node.m_lpParent = treeInfo.m_pCurRowNode.m_lpParent;
            } else
            {
                // For a new row further left, the walk climbs from the previous node while
                // ancestors lie right of the new column. If none is left, no ancestor can hold the
                // node and the call throws with the member's name.
                EssSSTree ancestor;
                for (ancestor = treeInfo.m_pCurRowNode; ancestor != null && ancestor.m_lCol > j; ancestor = ancestor.m_lpParent)
                    node.m_lpParent = ancestor;

                if (ancestor == null)
                {
                    throw new EssGServerException(new EssMessage(1020030, 4, (String)value.getValue(), null));
                }
                if (ancestor.m_lCol == j)
                {
                    ancestor.m_lpSibling = node;
                    node.m_lpPrevSib = ancestor;
                    node.m_lpParent = ancestor.m_lpParent;
                } else
                if (ancestor.m_lpNextDim != null && ancestor.m_lpNextDim.m_lRow < node.m_lRow)
                {
                    // The ancestor's child sits on an earlier row, so the ancestor's member is
                    // first repeated on this row, and the new node goes under that copy.
                    addRowTreeNode(node.m_lRow, ancestor.m_lCol, ancestor.m_dataValue);
                    treeInfo.m_pCurRowNode.m_lpNextDim = node;
                    node.m_lpParent = treeInfo.m_pCurRowNode;
                    EssSSTree dimNode;
                    for (dimNode = treeInfo.m_pRowRoot; dimNode != null && dimNode.m_lCol < j; dimNode = dimNode.m_lpNextDim)
                        ;
                    if (dimNode != null && dimNode.m_lCol == j)
                    {
                        for (; dimNode.m_lpSibling != null; dimNode = dimNode.m_lpSibling)
                            ;
                        if (dimNode != node)
                        {
                            dimNode.m_lpSibling = node;
                            node.m_lpPrevSib = dimNode;
                        }
                    }
                } else
                {
                    // Otherwise the new node becomes the ancestor's first child and takes over the
                    // ancestor's children. An ancestor that lies left of and above the node and
                    // has no children cannot be interpreted, so the call throws.
                    node.m_lpNextDim = ancestor.m_lpNextDim;
                    if (node.m_lpNextDim != null)
                        node.m_lpNextDim.m_lpParent = node;
                    else
                    if (ancestor.m_lCol < j && ancestor.m_lRow < i)
                    {
                        throw new EssGServerException(1020013L, 4L,
                            "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.");
                    }
                    node.m_lpParent = ancestor;
                    ancestor.m_lpNextDim = node;
                }
            }
        }
        // The new node becomes the reference point for the next call.
        treeInfo.m_pCurRowNode = node;
        if (j + 1 - gssInput.m_lStartCol > treeInfo.m_lMaxCol)
            treeInfo.m_lMaxCol = j + 1 - gssInput.m_lStartCol;
        for (EssSSTree dimNode = treeInfo.m_pRowRoot; dimNode != null && dimNode.m_lCol != j; dimNode = dimNode.m_lpSibling)
            ;
    }

    /**
     * Attaches each node of the current header row under the nearest node, by column, of the
     * previous header row. The search only moves right, so both rows must be in column order.
     * Example: with previous nodes at columns 2 and 6 and current nodes at 1, 3, 5 and 7, nodes 1
     * and 3 go under 2, and nodes 5 and 7 go under 6. When the previous row is the title row,
     * every node goes under its first node. Only the first node attached sets a parent's
     * first-child link.
     */
    private void linkPendingRow()
    {
        EssSSTree lpnext = null;
        if (treeInfo.m_pCurRow != treeInfo.m_pPrevRow && treeInfo.m_pPrevRow != null)
        {
            EssSSTree lpcur = treeInfo.m_pCurRow;
            EssSSTree lpprev = treeInfo.m_pPrevRow;
            int ftitle;
            if (treeInfo.m_lTitleRow == lpprev.m_lRow)
                ftitle = 1;
            else
                ftitle = 0;

            if (lpprev != null)
                lpnext = lpprev.m_lpSibling;

            for (; lpcur != null && lpprev != null; lpcur = lpcur.m_lpSibling)
            {
                // Attach to the closest node of the previous row
                for (; ftitle == 0 && lpprev.m_lpSibling != null
                        && Math.abs(lpcur.m_lCol - lpprev.m_lCol) > Math.abs(lpcur.m_lCol - lpnext.m_lCol);
                        lpprev = lpnext, lpnext = lpnext.m_lpSibling)
                    ;

                if (lpprev.m_lpNextDim == null)
                {
                    lpprev.m_lpNextDim = lpcur;
                    lpcur.m_lpParent = lpprev;
                } else
                {
                    EssSSTree lpchild = lpprev.m_lpNextDim;
                    lpcur.m_lpParent = lpprev;
                }
            }
            return;
        }
    }


    /**
     * Counts the distinct dimensions among the member nodes of a sibling chain, using
     * treeInfo.m_auxcmi as scratch, and reports whether there are at least two. Dimensions 1, 1
     * and 3 give two distinct dimensions, so the result is true.
     */
    private boolean hasMultipleDims(EssSSTree treeNode, int row)
    {
        int i = 0;
        int j = 0;
        boolean flag = false;
        for (i = 0; i < dimCount; i++)
            treeInfo.m_auxcmi[i] = 0;

        for (EssSSTree lpcur = treeNode; lpcur != null; lpcur = lpcur.m_lpSibling)
            if (lpcur.isMember())
            {
                if (!flag && treeInfo.m_auxcmi[lpcur.getDimNo() - 1] != 0 && lpcur.m_lRow < row)
                    flag = true;
                treeInfo.m_auxcmi[lpcur.getDimNo() - 1] = 3;
            }

        for (i = 0; i < dimCount; i++)
            if (treeInfo.m_auxcmi[i] != 0)
                j++;

        return j > 1;
    }

    /**
     * Decides whether a node lies in the action ranges. With a member table, the node matches when
     * its member name appears in the list for its dimension. Without a table, each range from
     * startrange on is tested. An implied-range node returns inclusive and a generated node
     * returns false. Otherwise the node's original row and column must lie inside the range
     * rectangle, ends included: a range at row 2 with 3 rows covers rows 2 to 4. Callers pass
     * isMember as inclusive, so non-member nodes never match.
     */
    private boolean isInActionRange(EssSSTree lpcur, String rangemem[][], int startrange, int range, boolean inclusive)
    {
        boolean flag = false;
        if (rangemem != null)
        {
            String mems[] = null;
            if (lpcur.isMember())
            {
                mems = rangemem[lpcur.getDimNo() - 1];
                if (mems != null && mems.length != 0)
                {
                    for (int j = 0; j < mems.length; j++)
                    {
                        String memname = mems[j];
                        if (memname != null && memname.compareTo(lpcur.getMemberName()) == 0)
                        {
                            flag = true;
                            return flag;
                        }
                    }

                }
            }
        } else
        {
            for (int i = startrange; i < startrange + range; i++)
            {
                if (lpcur.m_fImplRange)
                {
                    flag = inclusive;
                    break;
                }
                if (lpcur.m_fGenerated)
                {
                    flag = false;
                    break;
                }
                if (lpcur.m_lRow >= m_ActionRange[i].getStartRow() && lpcur.m_lRow <= m_ActionRange[i].getStartRow() + m_ActionRange[i].getNumRows() - 1 && lpcur.m_lCol >= m_ActionRange[i].getStartColumn() && lpcur.m_lCol <= m_ActionRange[i].getStartColumn() + m_ActionRange[i].getNumColumns() - 1)
                {
                    flag = inclusive;
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * Returns true when lpanc is null or appears on the parent chain starting at lpcur itself, so
     * a node counts as its own ancestor.
     */
    private boolean isAncestorOf(EssSSTree lpcur, EssSSTree lpanc, boolean parentonly)
    {
        boolean flag = false;
        if (lpanc == null)
            return true;
        for (EssSSTree node = lpcur; node != null; node = node.m_lpParent)
        {
            if (node != lpanc)
                continue;
            flag = true;
            break;
        }

        return flag;
    }


    // Unlinks the given node together with its whole sub tree
    private void removeNodeChain(EssSSTree lpstart)
    {
        // The walk starts at the deepest first descendant and unlinks each node from its level's
        // sibling list, moving along siblings and then up to the saved parent. Nodes outside
        // lpstart's sub tree end that branch, and reaching lpstart ends the walk. A node without
        // children unlinks only itself. The parent and sibling saved at the start let the parent's
        // first-child link pass to lpstart's next sibling.
        boolean fnochildren = false;
        boolean freachedstart = false;
        if (lpstart == null)
            return;
        EssSSTree lpcur = lpstart;
        EssSSTree lptop = lpstart;
        EssSSTree lpparent = lpcur.m_lpParent;
        EssSSTree lpsib = lpcur.m_lpSibling;
        if (lpcur.m_lpNextDim == null)
            fnochildren = true;
        for (; lpcur.m_lpNextDim != null; lpcur = lpcur.m_lpNextDim)
            ;
        EssSSTree lpstop;
        if (lptop.m_lpNextDim != null)
            lpstop = lpcur.m_lpParent;
        else
            lpstop = null;

        while (lpcur != null)
        {
            EssSSTree lpnext = lpcur.m_lpSibling;
            if (lpcur.m_lpPrevSib != null)
                lpcur.m_lpPrevSib.m_lpSibling = lpcur.m_lpSibling;
            if (lpcur.m_lpSibling != null)
                lpcur.m_lpSibling.m_lpPrevSib = lpcur.m_lpPrevSib;
            if (!freachedstart && !fnochildren)
            {
                lpcur = lpnext;
                if (lpcur == null)
                {
                    lpcur = lpstop;
                    if (lpstop != null)
                        lpstop = lpstop.m_lpParent;
                }
                while (lpcur != null && !isAncestorOf(lpcur, lptop, false))
                {
                    lpcur = lpstop;
                    if (lpstop != null)
                        lpstop = lpstop.m_lpParent;
                }

                if (lpcur == lpstart)
                    freachedstart = true;
                continue;
            }
            lpcur = null;
        }
        if (lpparent != null && lpparent.m_lpNextDim == lpstart)
            lpparent.m_lpNextDim = lpsib;
    }


    /**
     * Adds amount to m_lDeltaRow of the nodes in the deepest level from tree's first leaf
     * rightward, then the leaf's parent and its later siblings, and so on up the parent chain. A
     * node moves when its row is below minRow, or equal to minRow when fIncludePreds is set and
     * its column is at or right of tree's column. fUseRawRow compares the original row instead of
     * original plus delta. Example: with minRow 5 and amount -2, a node on row 7 moves to row 5
     * and a node on row 5 stays. Always returns 0.
     */
    private int shiftRows(EssSSTree tree, int minRow, int amount, boolean fIncludePreds, boolean fUseRawRow)
    {
        EssSSTree lpparent = null;
        EssSSTree lpcur = tree;
        if (lpcur != null)
        {
            for (; lpcur.m_lpNextDim != null; lpcur = lpcur.m_lpNextDim)
                ;
            lpparent = lpcur.m_lpParent;
        }
        while (lpcur != null)
        {
            if (fUseRawRow)
            {
                if (lpcur.m_lRow > minRow || fIncludePreds && lpcur.m_lRow == minRow && lpcur.m_lCol + lpcur.m_lDeltaCol >= tree.m_lCol + tree.m_lDeltaCol)
                    lpcur.m_lDeltaRow += amount;
            } else
            if (lpcur.m_lRow + lpcur.m_lDeltaRow > minRow || fIncludePreds && lpcur.m_lRow + lpcur.m_lDeltaRow == minRow && lpcur.m_lCol + lpcur.m_lDeltaCol >= tree.m_lCol + tree.m_lDeltaCol)
                lpcur.m_lDeltaRow += amount;
            lpcur = lpcur.m_lpSibling;
            if (lpcur == null)
            {
                lpcur = lpparent;
                if (lpcur != null)
                    lpparent = lpcur.m_lpParent;
            }
        }

        return 0;
    }

    /**
     * Column counterpart of shiftRows, visiting the same nodes. Title row nodes never move. A node
     * moves when its column is right of index, when it equals index under fIncludePreds, or when
     * the node lies on a lower row than tree.
     */
    private void shiftCols(EssSSTree tree, int index, int amount, int titleRow, boolean fIncludePreds, boolean fUseRawCol)
    {
        EssSSTree lpparent = null;
        EssSSTree lpcur = tree;
        EssSSTree treeParent = tree.m_lpParent;
        if (lpcur != null)
        {
            for (; lpcur.m_lpNextDim != null; lpcur = lpcur.m_lpNextDim)
                ;
            lpparent = lpcur.m_lpParent;
        }
        while (lpcur != null)
        {
            if (fUseRawCol)
            {
                if (lpcur.m_lRow + lpcur.m_lDeltaRow != titleRow && (lpcur.m_lCol + lpcur.m_lDeltaCol > index || fIncludePreds && lpcur.m_lCol + lpcur.m_lDeltaCol == index || lpcur.m_lRow + lpcur.m_lDeltaRow > tree.m_lRow + tree.m_lDeltaRow))
                    lpcur.m_lDeltaCol += amount;
            } else
            if (lpcur.m_lRow + lpcur.m_lDeltaRow != titleRow && (lpcur.m_lCol + lpcur.m_lDeltaCol > index || fIncludePreds && lpcur.m_lCol + lpcur.m_lDeltaCol == index || lpcur.m_lRow + lpcur.m_lDeltaRow > tree.m_lRow + tree.m_lDeltaRow))
                lpcur.m_lDeltaCol += amount;
            lpcur = lpcur.m_lpSibling;
            if (lpcur == null)
            {
                lpcur = lpparent;
                if (lpcur != null)
                    lpparent = lpcur.m_lpParent;
            }
        }

    }


    /**
     * Adds width to m_lDeltaCol of every node in dimRoot's level and in every level below it. Each
     * next level is reached through the first child of the current level's first node.
     */
    private void shiftColDeltas(EssSSTree dimRoot, int width, boolean fCheckParent, int etitlerow)
    {
        EssSSTree stree = dimRoot;
        EssSSTree ltree = dimRoot;
        do
        {
            if (stree == null)
                break;
            stree.m_lDeltaCol += width;
            stree = stree.m_lpSibling;
            if (stree == null)
            {
                stree = ltree.m_lpNextDim;
                ltree = stree;
            }
            if (stree == null)
                break;
        } while (true);
    }


    // Centers a node over the span of its children
    private void collapseDims(EssSSTree treeNode)
    {
        // The span runs from the first child to the last sibling still under this node. The node's
        // column becomes the integer midpoint of that span, held entirely in m_lDeltaCol with
        // m_lCol set to 0. Children at columns 4 and 9 give 13 / 2 = 6.
        EssSSTree stree;
        EssSSTree rchild;
        int n1;
        if (treeNode == null)
            return;
        if (treeNode.m_lpNextDim == null)
            return;
        rchild = treeNode.m_lpNextDim;
        n1 = rchild.m_lCol + rchild.m_lDeltaCol;
        for (stree = rchild; stree.m_lpSibling != null; stree = stree.m_lpSibling)
            if (stree.m_lpSibling.m_lpParent != treeNode)
                break;

        rchild = stree;
        treeNode.m_lDeltaCol = n1 + (rchild.m_lCol + rchild.m_lDeltaCol);
        treeNode.m_lDeltaCol /= 2;
        treeNode.m_lCol = 0;
    }


    // Moves the dimension slice of the first action range between the row and column headers
    private void pivot() throws EssGServerException
    {
        // The start node is searched in this order: column header nodes inside range 0 or marked
        // as an implied range source, then the same in the row header, then the first column level
        // whose row is at or after range 0's start row, then the first row level whose column is
        // at or after its start column. fhorz records whether the slice comes from the column
        // header.
        EssSSTree prc = null;
        EssSSTree lpstartdim = null;
        EssSSTree lpend = null;
        EssSSTree lpdimroot = null;
        boolean fdim = false;
        boolean fhorz = false;
        boolean fendhorz = false;
        boolean tailinc = false;
        boolean ftitlerow = false;
        int rc = 0;

        if (treeInfo.m_pRoot == null)
            throw new EssGServerException(1020048L, 4L, "You must have a column header in order to perform this retrieval.");
        prc = lpdimroot = treeInfo.m_pRoot;
        // Levels are walked from left to right, then downward through the first child of each
        // level's head.
        while (!fdim && prc != null)
        {
            if (!isInActionRange(prc, null, 0, 1, prc.isMember()) && !prc.m_fImplRangeSrc)
            {
                prc = prc.m_lpSibling;
                if (prc == null)
                {
                    prc = lpdimroot = lpdimroot.m_lpNextDim;
                }
                continue;
            }
            fdim = true;
            fhorz = true;
            lpstartdim = prc.m_lpNextDim;
            if (prc.m_lRow == treeInfo.m_lTitleRow)
                ftitlerow = true;
        }

        if (!fdim)
        {
            prc = lpdimroot = treeInfo.m_pRowRoot;
            while (!fdim && prc != null)
            {
                if (!isInActionRange(prc, null, 0, 1, prc.isMember()) && !prc.m_fImplRangeSrc)
                {
                    prc = prc.m_lpSibling;
                    if (prc == null)
                    {
                        prc = lpdimroot = lpdimroot.m_lpNextDim;
                    }
                    continue;
                }
                fdim = true;
                fhorz = false;
            }
        }
        if (!fdim)
        {
            for (prc = treeInfo.m_pRoot; prc != null; prc = prc.m_lpNextDim)
                if (prc.m_lRow >= m_ActionRange[0].getStartRow())
                {
                    fhorz = true;
                    fdim = true;
                    break;
                }

            if (prc == null)
            {
                for (prc = treeInfo.m_pRowRoot; prc != null; prc = prc.m_lpNextDim)
                    if (prc.m_lCol >= m_ActionRange[0].getStartColumn())
                    {
                        fhorz = false;
                        fdim = true;
                        break;
                    }

            }
        }
        if (!fdim)
            throw new EssGServerException(1020025L, 4L, "Pivot starting point cannot be determined.");
        // Off the title row the whole level moves, so the start goes back to the level's first
        // node.
        if (!ftitlerow)
        {
            while (prc.m_lpPrevSib != null)
                prc = prc.m_lpPrevSib;
        }
        lpstartdim = prc.m_lpNextDim;
        // With a single range, the slice goes to the root of the other header.
        if (m_wRangeCount == 1)
        {
            fendhorz = !fhorz;
            if (fendhorz)
                lpend = treeInfo.m_pRoot;
            else
                lpend = treeInfo.m_pRowRoot;
        } else
        {
            // With two ranges, the end is searched the same way, using range 1 and implied range
            // targets.
            boolean fenddim = false;
            lpend = lpdimroot = treeInfo.m_pRoot;
            while (!fenddim && lpend != null)
            {
                if (!isInActionRange(lpend, null, 1, 1, lpend.isMember()) && !lpend.m_fImplRangeTgt)
                {
                    lpend = lpend.m_lpSibling;
                    if (lpend == null)
                    {
                        lpend = lpdimroot = lpdimroot.m_lpNextDim;
                    }
                    continue;
                }
                fenddim = true;
                fendhorz = true;
            }

            if (!fenddim)
            {
                lpend = lpdimroot = treeInfo.m_pRowRoot;
                while (!fenddim && lpend != null)
                {
                    if (!isInActionRange(lpend, null, 1, 1, lpend.isMember()) && !lpend.m_fImplRangeTgt)
                    {
                        lpend = lpend.m_lpSibling;
                        if (lpend == null)
                        {
                            lpend = lpdimroot = lpdimroot.m_lpNextDim;
                        }
                        continue;
                    }
                    fenddim = true;
                    fendhorz = false;
                }
            }
            // If range 1 lies in the data area, at or after both the data row and the data column,
            // the slice goes below the deepest level of the other header and tailinc is set.
            if (!fenddim)
            {
                if (prc != null && m_ActionRange[1].getNumRows() > 0 && m_ActionRange[1].getStartRow() >= treeInfo.m_lDataRow && m_ActionRange[1].getStartColumn() >= treeInfo.m_lDataCol)
                {
                    if (fhorz)
                    {
                        lpend = treeInfo.m_pRowRoot;
                        fendhorz = false;
                    } else
                    {
                        lpend = treeInfo.m_pRoot;
                        fendhorz = true;
                    }
                    for (; lpend.m_lpNextDim != null; lpend = lpend.m_lpNextDim)
                        ;
                    tailinc = true;
                }
            } else
            if (treeInfo.m_lTitleRow != lpend.m_lRow)
            {
                while (lpend.m_lpPrevSib != null)
                    lpend = lpend.m_lpPrevSib;
            }
        }
        // Fallback: the first column level at or after range 1's start row, or the first row level
        // at or after its start column. When neither exists, the deepest level of whichever header
        // range 1 lies beyond is used.
        if (lpend == null)
        {
            if (m_wRangeCount > 1)
            {
                EssSSTree lpcolend;
                for (lpcolend = treeInfo.m_pRoot; lpcolend != null && lpcolend.m_lRow < m_ActionRange[1].getStartRow(); lpcolend = lpcolend.m_lpNextDim)
                    ;

                EssSSTree lprowend;
                for (lprowend = treeInfo.m_pRowRoot; lprowend != null && lprowend.m_lCol < m_ActionRange[1].getStartColumn(); lprowend = lprowend.m_lpNextDim)
                    ;

                if (fhorz && lprowend != null)
                {
                    lpend = lprowend;
                    fendhorz = false;
                } else
                if (lpcolend != null)
                {
                    lpend = lpcolend;
                    fendhorz = true;
                } else
                {
                    lpend = lprowend;
                    fendhorz = false;
                }
                if (lpend == null)
                {
                    if (treeInfo.m_lDataCol > m_ActionRange[1].getStartColumn())
                    {
                        lpend = treeInfo.m_pRowRoot;
                        fendhorz = false;
                        for (; lpend.m_lpNextDim != null; lpend = lpend.m_lpNextDim)
                            ;
                    } else
                    if (treeInfo.m_lDataRow > m_ActionRange[1].getStartRow())
                    {
                        lpend = treeInfo.m_pRoot;
                        fendhorz = true;
                        for (; lpend.m_lpNextDim != null; lpend = lpend.m_lpNextDim)
                            ;
                    }
                    tailinc = true;
                }
            }
            if (lpend == null)
                throw new EssGServerException(1020016L, 4L, "Pivot ending point cannot be determined.");
        }
        // Moving a node onto itself changes nothing, so the method throws.
        if (prc == lpend)
            throw new EssGServerException(1020014L, 4L, "Your pivot operation has no effect on this report.");
        // Within one header, tailinc is set when the start lies before the end: by row for the
        // column header and by column for the row header. Across headers it stays false unless it
        // was set above.
        if (!tailinc)
        {
            if (fhorz && fendhorz || !fhorz && !fendhorz)
            {
                if (fhorz)
                    tailinc = prc.m_lRow < lpend.m_lRow;
                else
                    tailinc = prc.m_lCol < lpend.m_lCol;
            } else
            {
                tailinc = false;
            }
        }
        // A row header slice can move only if every node of the level matches the first node in
        // two ways. It has a parent exactly when the first node does, in the first node's parent
        // column and not below itself. It has a child exactly when the first node does, in the
        // first node's child column and on its own row. Otherwise the method throws.
        for (EssSSTree ldim = prc; !fhorz && ldim != null; ldim = ldim.m_lpSibling)
        {
            boolean fxvalidparent = ldim.m_lpParent != null && prc.m_lpParent != null || ldim.m_lpParent == null && prc.m_lpParent == null;
            boolean fxvaliddim = ldim.m_lpParent == null || ldim.m_lpParent.m_lCol == prc.m_lpParent.m_lCol && ldim.m_lpParent.m_lRow <= ldim.m_lRow;
            boolean fxvalidparent2 = ldim.m_lpNextDim != null && prc.m_lpNextDim != null || ldim.m_lpNextDim == null && prc.m_lpNextDim == null;
            boolean fxvaliddim2 = ldim.m_lpNextDim == null || ldim.m_lpNextDim.m_lCol == prc.m_lpNextDim.m_lCol && ldim.m_lpNextDim.m_lRow == ldim.m_lRow;
            if ((ldim.m_lpParent == null || prc.m_lpParent == null) && (ldim.m_lpParent != null || prc.m_lpParent != null)
                    || ldim.m_lpParent != null && (ldim.m_lpParent.m_lCol != prc.m_lpParent.m_lCol || ldim.m_lpParent.m_lRow > ldim.m_lRow)
                    || (ldim.m_lpNextDim == null || prc.m_lpNextDim == null) && (ldim.m_lpNextDim != null || prc.m_lpNextDim != null)
                    || ldim.m_lpNextDim != null && (ldim.m_lpNextDim.m_lCol != prc.m_lpNextDim.m_lCol || ldim.m_lpNextDim.m_lRow != ldim.m_lRow))
            {
                throw new EssGServerException(1020056L, 4L, "Your pivot operation cannot be performed on this report.");
            }
        }

        if (prc != null)
        {
            // The slice's old parent is kept so that insertSlice can tell whether the end sits
            // under the same parent.
            EssSSTree oldtailparent = prc.m_lpParent;

            // The order matters. The slice is cut out, then repeated member combinations left
            // behind are removed, then the following levels close up by one row or column. Next
            // the slice is reduced to unique members and gaps are closed. Only then is the slice
            // inserted at the end.
            int removed = removeSlice(prc, fhorz, ftitlerow);
            if (rc == 0)
                rc = removeDuplicateMemCombos(fhorz);
            if (rc != 0)
                return;
            if (fhorz)
            {
                if (!ftitlerow)
                {
                    // A column slice off the title row frees one header row, so the levels below
                    // it and the whole row header move up one row.
                    shiftRowDeltas(lpstartdim, -1);
                    shiftRowDeltas(treeInfo.m_pRowRoot, -1);
                }
            } else
            {
                // A row slice frees one header column, so the later row levels and the whole
                // column header move left one column, and m_lMaxCol drops by one.
                shiftColDeltas(lpstartdim, -1, false, -1);
                shiftColDeltas(treeInfo.m_pRoot, -1, true, -1);
                treeInfo.m_lMaxCol--;
            }
            EssSSTree lpcur = normalizeSlice(prc);
            if (rc == 0)
            {
                if (fhorz)
                {
                    removeEmptyCols(removed);
                } else
                {
                    removeEmptyRows(removed);
                }
            }
            if (rc == 0)
                rc = insertSlice(lpcur, lpend, fendhorz, tailinc, oldtailparent);
            if (rc == 0)
                rc = checkIfAllDimPresented();
            if (rc > 0)
                return;
            if (rc == 0 && fendhorz)
                removeEmptyCols(0);

            int n1 = 0;

            // lpwhile stops on the level just above the leaves, and n1 is that level's depth, 0
            // for the root level. The loop then re-centers each level over its children, moving up
            // through the parents of the level heads.
            EssSSTree lpwhile = treeInfo.m_pRoot;
            while (lpwhile.m_lpNextDim != null && lpwhile.m_lpNextDim.m_lpNextDim != null)
            {
                n1++;
                lpwhile = lpwhile.m_lpNextDim;
            }
            EssSSTree lplevel = lpwhile;

            // Re-center the column headers level by level, bottom up
            for (int j = 0; j <= n1; j++)
            {
                // At the root level, roots of one dimension are centered like the other levels.
                // Roots of different dimensions are instead laid out from the first child's
                // column, keeping their spacing: roots at 3, 7 and 10 with the first child at 1
                // become 1, 5 and 8.
                if (j == n1 && treeInfo.m_pRoot.m_lpSibling != null)
                {
                    if (treeInfo.m_pRoot != null && treeInfo.m_pRoot.m_lpSibling != null
                            && treeInfo.m_pRoot.m_lpSibling.getDimNo() == treeInfo.m_pRoot.getDimNo())
                    {
                        EssSSTree lpnext;
                        for (; lpwhile != null; lpwhile = lpnext)
                        {
                            lpnext = lpwhile.m_lpSibling;
                            collapseDims(lpwhile);
                        }
                        lpwhile = lplevel = lplevel.m_lpParent;
                    } else
                    {
                        lpwhile = treeInfo.m_pRoot.m_lpNextDim;
                        EssSSTree rdim = treeInfo.m_pRoot;
                        if (lpwhile != null)
                        {
                            int n5 = lpwhile.m_lCol + lpwhile.m_lDeltaCol;
                            int hdelta;
                            for (; rdim.m_lpSibling != null; rdim = rdim.m_lpSibling)
                            {
                                hdelta = rdim.m_lpSibling.m_lCol + rdim.m_lpSibling.m_lDeltaCol - (rdim.m_lCol + rdim.m_lDeltaCol);
                                rdim.m_lDeltaCol = n5;
                                rdim.m_lCol = 0;
                                n5 += hdelta;
                            }

                            rdim.m_lDeltaCol = n5;
                            rdim.m_lCol = 0;
                        }
                    }
                } else
                {
                    EssSSTree lpnext;
                    for (; lpwhile != null; lpwhile = lpnext)
                    {
                        lpnext = lpwhile.m_lpSibling;
                        collapseDims(lpwhile);
                    }
                    lpwhile = lplevel = lplevel.m_lpParent;
                }
            }
        }
    }

    /**
     * Cuts the level holding tail out of the tree and reconnects the levels around it. A title-row
     * node is unlinked alone, and the nodes right of it move left one column. For a top level, the
     * next level becomes the root. For a leaf level, the parents lose their children. For a middle
     * level, each parent adopts the children of its removed children. The method throws when
     * removing the only level left, and returns a column difference in the leaf case and 0
     * otherwise.
     */
    int removeSlice(EssSSTree tail, boolean fhorz, boolean ftitlerow) throws EssGServerException
    {
        int n2 = 0;
        int n1 = 0;
        if (ftitlerow)
        {
            EssSSTree lpsib = tail.m_lpSibling;
            EssSSTree lpprev = tail.m_lpPrevSib;
            EssSSTree lpfirst = tail;
            while (lpfirst.m_lpPrevSib != null)
                lpfirst = lpfirst.m_lpPrevSib;
            EssSSTree lpdim = lpfirst.m_lpNextDim;

            // When the root itself leaves, its next sibling becomes root and takes over the first
            // node's children. With no sibling, the level below becomes root; with no level below
            // either, the method throws.
            if (treeInfo.m_pRoot == tail)
            {
                if (lpsib != null)
                {
                    treeInfo.m_pRoot = lpsib;
                    lpsib.m_lpNextDim = lpdim;
                    for (; lpdim != null; lpdim = lpdim.m_lpSibling)
                        lpdim.m_lpParent = lpsib;

                } else
                {
                    if (lpdim == null)
                    {
                        if (fhorz)
                            throw new EssGServerException(1020070L, 4L, "Cannot pivot last column.");
                        else
                            throw new EssGServerException(1020069L, 4L, "Cannot pivot last row.");
                    }
                    treeInfo.m_pRoot = lpdim;
                }
            }
            for (EssSSTree node = lpsib; node != null; node = node.m_lpSibling)
                node.m_lDeltaCol--;
            if (lpprev != null)
                lpprev.m_lpSibling = lpsib;
            if (lpsib != null)
                lpsib.m_lpPrevSib = lpprev;
            tail.m_lpNextDim = null;
            tail.m_lpPrevSib = null;
            tail.m_lpSibling = null;
            return 0;
        }
        EssSSTree prc = tail;
        while (prc.m_lpPrevSib != null)
            prc = prc.m_lpPrevSib;
        EssSSTree lpupdim = prc.m_lpParent;
        if (lpupdim != null)
        {
            EssSSTree lpsib = lpupdim.m_lpSibling;
        }

        EssSSTree lpdim = prc.m_lpNextDim;
        if (lpupdim == null)
        {
            if (fhorz)
                treeInfo.m_pRoot = prc.m_lpNextDim;
            else
                treeInfo.m_pRowRoot = prc.m_lpNextDim;
            if (prc.m_lpNextDim == null)
            {
                if (fhorz)
                    throw new EssGServerException(1020070L, 4L, "Cannot pivot last column.");
                else
                    throw new EssGServerException(1020069L, 4L, "Cannot pivot last row.");
            }

            // The children of the removed top level lose their parent links and become roots.
            for (EssSSTree lprc = prc; lprc != null; lprc = lprc.m_lpSibling)
            {
                for (EssSSTree lpnext = lprc.m_lpNextDim; lpnext != null && lpnext.m_lpParent == lprc; lpnext = lpnext.m_lpSibling)
                    lpnext.m_lpParent = null;
            }
        } else
        if (lpdim == null)
        {
            // For a leaf level, the returned difference is the first parent's column minus tail's
            // column.
            n1 = lpupdim.m_lCol - tail.m_lCol;
            for (; lpupdim != null; lpupdim = lpupdim.m_lpSibling)
                lpupdim.m_lpNextDim = null;
        }
        else
        {
            // For a middle level, each parent, taken in turn as the removed nodes change parent,
            // points at the first child of its removed children, and those children are reparented
            // to it. In the column header, off the title row, the parent is centered on those
            // children: children from column 4 to 8 put it at 6 with delta 0.
            lpupdim.m_lpNextDim = lpdim;
            EssSSTree lpclean = prc;
            for (EssSSTree lprc = prc; lprc != null; lprc = lprc.m_lpSibling)
            {
                if (lprc.m_lpParent != lpclean.m_lpParent)
                {
                    lpupdim = lprc.m_lpParent;
                    lpupdim.m_lpNextDim = lprc.m_lpNextDim;
                    lpclean = lprc;
                }
                EssSSTree lpnext = lprc.m_lpNextDim;
                if (lpnext != null)
                {
                    int n5 = lpnext.m_lCol + lpnext.m_lDeltaCol;
                    for (; lpnext != null && lpnext.m_lpParent == lprc; lpnext = lpnext.m_lpSibling)
                    {
                        lpnext.m_lpParent = lpupdim;
                        n2 = lpnext.m_lCol + lpnext.m_lDeltaCol;
                    }

                    if (fhorz && treeInfo.m_lTitleRow != lpupdim.m_lRow)
                    {
                        lpupdim.m_lCol = (n5 + n2) / 2;
                        lpupdim.m_lDeltaCol = 0;
                    }
                }
            }

        }
        return n1;
    }

    /**
     * Row counterpart of shiftColDeltas: adds height to m_lDeltaRow of every node in ldim's level
     * and in every level below it.
     */
    private void shiftRowDeltas(EssSSTree ldim, int height)
    {
        EssSSTree node = ldim;
        EssSSTree dimHead = ldim;
        do
        {
            if (node == null)
                break;
            node.m_lDeltaRow += height;
            node = node.m_lpSibling;
            if (node == null)
            {
                node = dimHead.m_lpNextDim;
                dimHead = node;
            }
            if (node == null)
                break;
        } while (true);
    }

    /**
     * Copies srctail's children, and recursively their sub trees, as children of headertree. Each
     * copy is inserted into the level's sibling list just in front of dsttail's first child. A
     * copy keeps the member value and latest flags, and stores the source's current position in
     * its delta fields. The return value is the copied block's width: leaves at 4, 5 and 6 give 6
     * - 4 + 1 = 3. When the last child has a sibling under another parent, the width reaches up to
     * that sibling's column.
     */
    int duplicateColSubTree(EssSSTree headertree, EssSSTree srctail, EssSSTree dsttail, boolean fhorz, boolean ftitlerow)
    {
        int i = 0;
        EssSSTree first = null;
        EssSSTree prc = null;
        EssSSTree copy = null;
        EssSSTree src = null;
        EssSSTree prev = null;
        int baseCol = -1;
        prc = dsttail.m_lpNextDim;
        src = srctail.m_lpNextDim;
        prev = prc.m_lpPrevSib;
        do
        {
            // Stops at the first sibling that belongs to another parent.
            if (src == null || src.m_lpParent != srctail)
                break;
            if (src.isMember())
            {
                copy = new EssSSTree(src.m_dataValue, -1, -1);
                copy.m_pLatest = src.m_pLatest;
                copy.m_fDefaultLatest = src.m_fDefaultLatest;
            } else
            {
                copy = new EssSSTree(null, -1, -1);
            }
            copy.m_lDeltaRow = src.m_lRow + src.m_lDeltaRow;
            copy.m_lDeltaCol = src.m_lCol + src.m_lDeltaCol;
            copy.m_lpPrevSib = prev;
            copy.m_lpSibling = prc;
            copy.m_lpParent = headertree;
            if (prev != null)
                prev.m_lpSibling = copy;
            prc.m_lpPrevSib = copy;
            if (src.m_lpNextDim == null)
            {
                if (baseCol == -1)
                    if (ftitlerow)
                        baseCol = src.m_lCol + src.m_lDeltaCol;
                    else
                        baseCol = src.m_lCol + src.m_lDeltaCol;
                if (src.m_lpSibling != null)
                {
                    if (ftitlerow)
                        i = (src.m_lpSibling.m_lCol + src.m_lpSibling.m_lDeltaCol) - baseCol;
                    else
                        i = (src.m_lpSibling.m_lCol + src.m_lpSibling.m_lDeltaCol) - baseCol;
                } else
                if (ftitlerow)
                    i = (src.m_lCol + src.m_lDeltaCol) - baseCol + 1;
                else
                    i = (src.m_lCol + src.m_lDeltaCol) - baseCol + 1;
            }
            // The width of a nested copy is added to this level's width.
            if (src.m_lpNextDim != null)
                i += duplicateColSubTree(copy, src, prc, fhorz, ftitlerow);
            src = src.m_lpSibling;
            prev = copy;
            if (first == null)
                first = copy;
        } while (true);
        headertree.m_lpNextDim = first;
        return i;
    }

    /**
     * Row counterpart of duplicateColSubTree, measuring height from the leaves' rows. It throws
     * when dsttail has no child to insert the copies in front of.
     */
    int duplicateRowSubTree(EssSSTree headertree, EssSSTree srctail, EssSSTree dsttail, boolean fhorz)
        throws EssGServerException
    {
        int i = 0;
        int added = 0;
        EssSSTree first = null;
        EssSSTree prc = null;
        EssSSTree copy = null;
        EssSSTree src = null;
        EssSSTree prev = null;
        int baseRow = -1;
        int stop = 0;
        prc = dsttail.m_lpNextDim;
        src = srctail.m_lpNextDim;
        if (prc == null)
        {
            throw new EssGServerException(1020050L, 4L, "Your request cannot be performed.");
        }
        prev = prc.m_lpPrevSib;
        for (; stop == 0 && src != null && src.m_lpParent == srctail; src = src.m_lpSibling)
        {

            if (src.isMember())
            {
                copy = new EssSSTree(src.m_dataValue, -1, -1);
                copy.m_pLatest = src.m_pLatest;
                copy.m_fDefaultLatest = src.m_fDefaultLatest;
            } else
            {
                copy = new EssSSTree(null, -1, -1);
            }
            copy.m_lDeltaRow = src.m_lRow + src.m_lDeltaRow;
            copy.m_lDeltaCol = src.m_lCol + src.m_lDeltaCol;
            copy.m_lpPrevSib = prev;
            copy.m_lpSibling = prc;
            copy.m_lpParent = headertree;
            if (prev != null)
                prev.m_lpSibling = copy;
            prc.m_lpPrevSib = copy;
            if (src.m_lpNextDim == null)
            {
                if (baseRow == -1)
                    if (fhorz)
                        baseRow = src.m_lRow + src.m_lDeltaRow;
                    else
                        baseRow = src.m_lRow + src.m_lDeltaRow;
                if (src.m_lpSibling != null)
                {
                    if (fhorz)
                        i = (src.m_lpSibling.m_lRow + src.m_lpSibling.m_lDeltaRow) - baseRow;
                    else
                        i = (src.m_lpSibling.m_lRow + src.m_lpSibling.m_lDeltaRow) - baseRow;
                } else
                if (fhorz)
                    i = (src.m_lRow + src.m_lDeltaRow) - baseRow + 1;
                else
                    i = (src.m_lRow + src.m_lDeltaRow) - baseRow + 1;
            }
            if (src.m_lpNextDim != null)
            {
                stop = duplicateRowSubTree(copy, src, prc, fhorz);
                i += added;
            }
            prev = copy;
            if (first == null)
                first = copy;
        }

        headertree.m_lpNextDim = first;
        return i;
    }

    /**
     * Closes vertical gaps between consecutive row header leaves. The gap is measured from the
     * lowest of the leaf and its ancestors down to the next leaf, and everything after is moved up
     * by that amount. Example: a leaf on row 4 whose ancestors all lie above it, followed by a
     * leaf on row 7, moves the later rows up by 2.
     */
    int removeEmptyRows(int deltah)
    {
        EssSSTree prc = null;
        for (prc = treeInfo.m_pRowRoot; prc != null && prc.m_lpNextDim != null; prc = prc.m_lpNextDim)
            ;
        for (; prc != null; prc = prc.m_lpSibling)
        {
            EssSSTree next = prc.m_lpSibling;
            if (next != null)
            {
                int i = (next.m_lRow + next.m_lDeltaRow) - (prc.m_lRow + prc.m_lDeltaRow) - 1;
                int j = prc.m_lRow + prc.m_lDeltaRow;
                if (i > 0)
                {
                    if (prc.m_lpParent != null)
                    {
                        j = prc.m_lRow + prc.m_lDeltaRow;
                        int k = next.m_lRow + next.m_lDeltaRow;
                        for (EssSSTree parent = prc.m_lpParent; parent != null; parent = parent.m_lpParent)
                        {
                            if (parent.m_lRow + parent.m_lDeltaRow > j)
                                j = parent.m_lRow + parent.m_lDeltaRow;
                        }

                        i = k - j - 1;
                    }
                    if (i > 0)
                        shiftRows(prc, j, -1 * i, false, false);
                }
            }
        }

        return 0;
    }

    /**
     * First subtracts deltaw: off the title row, from the first column leaf and each ancestor
     * sharing its column; on the title row, from every leaf. Then, starting from the first leaf,
     * it closes gaps between consecutive leaves by moving later columns left. Leaves at 3 and 6
     * give a gap of 2, so the later leaf moves to 4. The title-row loop ends with prc null, so
     * gaps are closed only off the title row.
     */
    int removeEmptyCols(int deltaw)
    {
        EssSSTree node = null;
        EssSSTree prc = null;
        for (prc = treeInfo.m_pRoot; prc != null && prc.m_lpNextDim != null; prc = prc.m_lpNextDim)
            ;
        if (treeInfo.m_lTitleRow != prc.m_lRow)
        {
            node = prc;
            int i = node.m_lCol + node.m_lDeltaCol;
            for (; node != null && treeInfo.m_lTitleRow != node.m_lRow && node.m_lCol + node.m_lDeltaCol == i; node = node.m_lpParent)
                node.m_lDeltaCol -= deltaw;

        } else
        {
            for (; prc != null; prc = prc.m_lpSibling)
            {
                prc.m_lDeltaCol -= deltaw;
            }

        }
        for (; prc != null; prc = prc.m_lpSibling)
        {
            EssSSTree next = prc.m_lpSibling;
            if (next != null)
            {
                int j = (next.m_lCol + next.m_lDeltaCol) - (prc.m_lCol + prc.m_lDeltaCol) - 1;
                int k = prc.m_lCol + prc.m_lDeltaCol;
                if (j > 0)
                    shiftCols(prc, k, -1 * j, treeInfo.m_lTitleRow, false, true);
            }
        }

        return 0;
    }

    /**
     * Walks the leaf level of the chosen header from its last node back to its first. Each node is
     * compared with every earlier member node along both parent chains, up to the shorter chain.
     * When dimension, member name and latest marker match at every step, the later node's column
     * or row is removed. The previous sibling is read before any removal, so the walk continues
     * from it.
     */
    int removeDuplicateMemCombos(boolean fhort)
    {
        EssSSTree prc = null;
        if (fhort)
            prc = treeInfo.m_pRoot;
        else
            prc = treeInfo.m_pRowRoot;

        while (prc != null && prc.m_lpNextDim != null)
            prc = prc.m_lpNextDim;

        while (prc != null && prc.m_lpSibling != null)
            prc = prc.m_lpSibling;

        EssSSTree prev;
        for (; prc != null; prc = prev)
        {
            EssSSTree candidate = prev = prc.m_lpPrevSib;
            boolean removed = false;
            for (; candidate != null && !removed; candidate = candidate.m_lpPrevSib)
            {
                if (candidate.isMember())
                {
                    boolean same = false;
                    EssSSTree mine = prc;
                    for (EssSSTree other = candidate; other != null && mine != null; other = other.m_lpParent, mine = mine.m_lpParent)
                    {
                        same = true;
                        if (other.getDimNo() != mine.getDimNo() ||
                                !other.getMemberName().equals(mine.getMemberName()) ||
                                other.m_pLatest != mine.m_pLatest)
                        {
                            same = false;
                            break;
                        }
                    }

                    if (same)
                    {
                        if (fhort)
                        {
                            removeThisCol(prc, treeInfo.m_lTitleRow);
                        } else
                        {
                            removeThisRow(prc);
                        }
                        removed = true;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Removes a column header node together with its column. When the next sibling shares the
     * node's parent, the parent's first-child link moves past the node. Otherwise removal starts
     * at the highest ancestor reached by climbing while the node is its parent's first child.
     * Later columns then move left one, and the chain is unlinked.
     */
    int removeThisCol(EssSSTree prc, int titlerow)
    {
        EssSSTree next = null;
        EssSSTree par = null;
        next = prc.m_lpSibling;
        if (next != null)
        {
            if (prc.m_lpParent != null && prc.m_lpParent == next.m_lpParent)
            {
                if (prc.m_lpParent.m_lpNextDim == prc)
                    prc.m_lpParent.m_lpNextDim = prc.m_lpSibling;
            } else
            {
                for (EssSSTree parent = prc.m_lpParent; parent != null && parent.m_lpNextDim == prc; parent = parent.m_lpParent)
                    prc = parent;

            }
            shiftCols(prc, prc.m_lCol, -1, titlerow, false, false);
            removeNodeChain(prc);
        } else
        {
            for (par = prc.m_lpParent; par != null && par.m_lpNextDim == prc; par = par.m_lpParent)
                prc = par;

            shiftCols(prc, prc.m_lCol, -1, titlerow, false, false);
            removeNodeChain(prc);
        }
        return 0;
    }

    /**
     * Row counterpart of removeThisCol: climbs the same way, moves later rows up one, and unlinks
     * the chain.
     */
    int removeThisRow(EssSSTree prc)
    {
        EssSSTree next = null;
        EssSSTree par = null;
        next = prc.m_lpSibling;
        if (next != null)
        {
            if (prc.m_lpParent != null && prc.m_lpParent == next.m_lpParent)
            {
                if (prc.m_lpParent.m_lpNextDim == prc)
                    prc.m_lpParent.m_lpNextDim = prc.m_lpSibling;
            } else
            {
                EssSSTree parent = prc.m_lpParent;
                for (; parent != null && parent.m_lpNextDim == prc; parent = parent.m_lpParent)
                {
                    prc = parent;
                    // While climbing, an ancestor followed by a sibling under the same parent
                    // hands that parent's first-child link to the sibling.
                    if (prc.m_lpParent != null && prc.m_lpSibling != null && prc.m_lpParent == prc.m_lpSibling.m_lpParent && prc.m_lpParent.m_lpNextDim == prc)
                        prc.m_lpParent.m_lpNextDim = prc.m_lpSibling;
                }

            }
            shiftRows(prc, prc.m_lRow, -1, false, false);
            removeNodeChain(prc);
        } else
        {
            for (par = prc.m_lpParent; par != null && par.m_lpNextDim == prc; par = par.m_lpParent)
                prc = par;

            shiftRows(prc, prc.m_lRow, -1, false, false);
            removeNodeChain(prc);
        }
        return 0;
    }

    /**
     * Turns the cut level into a free list of distinct members. Non-member nodes are unlinked, and
     * later nodes with the same name and latest marker as an earlier one are dropped. Each kept
     * node has its position and deltas set to 0 and its parent and child links cleared. A slice A,
     * B, A, blank becomes A, B. The method returns the first kept member and throws when none is
     * left.
     */
    EssSSTree normalizeSlice(EssSSTree prc) throws EssGServerException
    {
        String memberName = null;
        EssSSTree prchead = null;
        do
        {
            if (prc == null)
                break;
            do
            {
                if (prc == null || prc.isMember())
                    break;
                EssSSTree removed = prc;
                prc = prc.m_lpSibling;
                if (removed.m_lpPrevSib != null)
                    removed.m_lpPrevSib.m_lpSibling = prc;
                if (prc != null)
                    prc.m_lpPrevSib = removed.m_lpPrevSib;
            } while (true);
            if (prchead == null && prc != null)
                prchead = prc;
            if (prc != null)
            {
                EssSSTree next = prc.m_lpSibling;
                memberName = prc.getMemberName();
                while (next != null)
                {
                    if (next.isMember())
                    {
                        if (next != null && next.getMemberName().equals(memberName) &&
                                next.m_pLatest == prc.m_pLatest)
                        {
                            EssSSTree removed = next;
                            next = next.m_lpSibling;
                            if (removed.m_lpPrevSib != null)
                                removed.m_lpPrevSib.m_lpSibling = next;
                            if (next != null)
                                next.m_lpPrevSib = removed.m_lpPrevSib;
                        } else
                        {
                            next = next.m_lpSibling;
                        }
                    } else
                    {
                        EssSSTree removed = next;
                        next = next.m_lpSibling;
                        if (removed.m_lpPrevSib != null)
                            removed.m_lpPrevSib.m_lpSibling = next;
                        if (next != null)
                            next.m_lpPrevSib = removed.m_lpPrevSib;
                    }
                }
                prc.m_lDeltaRow = prc.m_lRow = 0;
                prc.m_lDeltaCol = prc.m_lCol = 0;
                prc.m_lpNextDim = prc.m_lpParent = null;
                prc = prc.m_lpSibling;
            }
        } while (true);
        if (prchead != null)
            prc = prchead;
        if (prc == null)
            throw new EssGServerException(1020046L, 4L, "No valid members to pivot.");
        else
            return prc;
    }

    /**
     * Marks the dimensions present on the column root level, along the column tree's first-child
     * chain and along the row tree's first-child chain; each walk stops at the first non-member.
     * Any dimension flagged in gssInput.m_pfOutputDims but not marked makes the method throw;
     * otherwise it returns 0.
     */
    int checkIfAllDimPresented() throws EssGServerException
    {
        int rc = 0;
        int cmi[] = new int[dimCount];
        EssSSTree node = null;
        EssSSTree prc = null;
        for (node = treeInfo.m_pRoot; node != null && node.isMember(); node = node.m_lpSibling)
            if (cmi[node.getDimNo() - 1] == 0)
                cmi[node.getDimNo() - 1] = 3;

        prc = treeInfo.m_pRoot.m_lpNextDim;
        for (; prc != null && prc.isMember(); prc = prc.m_lpNextDim)
            if (cmi[prc.getDimNo() - 1] == 0)
                cmi[prc.getDimNo() - 1] = 3;

        for (prc = treeInfo.m_pRowRoot; prc != null && prc.isMember(); prc = prc.m_lpNextDim)
            if (cmi[prc.getDimNo() - 1] == 0)
                cmi[prc.getDimNo() - 1] = 3;

        for (int i = 0; i < dimCount; i++)
            if (cmi[i] == 0 && gssInput.m_pfOutputDims[i])
            {
                throw new EssGServerException(1020013L, 4L, "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.");
            }

        return rc;
    }

    /**
     * Inserts the free slice list at lpend in one of three modes. Mode 1 puts it above lpend's
     * level as the new outermost level. Mode 2 puts copies of it below every node of a leaf level
     * as the new innermost level. Mode 3 puts it between lpend's level and the level above. With
     * tailinc, a leaf end gives mode 2 and any other end gives mode 3 one level deeper. Without
     * tailinc, an end with no parent gives mode 1 and any other end gives mode 3.
     */
    int insertSlice(EssSSTree prc, EssSSTree lpend, boolean fhort, boolean tailinc, EssSSTree tailparent) throws EssGServerException
    {
        int count = 0;
        int width = 0;
        int dupCount = 0;
        int frootdup = 0;
        int mode;
        if (tailinc)
        {
            if (lpend.m_lpNextDim == null)
            {
                mode = 2;
            } else
            {
                lpend = lpend.m_lpNextDim;
                mode = 3;
            }
        } else
        if (lpend.m_lpParent == null)
        {
            mode = 1;
        } else
        {
            mode = 3;
        }
        EssSSTree endsib = lpend.m_lpSibling;
        EssSSTree endnext = lpend.m_lpNextDim;
        EssSSTree endprev = lpend.m_lpPrevSib;
        // If every node of a column header root level shares one name, the level is merged onto
        // lpend: every child is reparented to lpend and the sibling list is cut.
        if (lpend.m_lpParent == null && fhort)
        {
            frootdup = 1;
            boolean fallsame = false;
            for (EssSSTree node = lpend; node != null; node = node.m_lpSibling)
            {
                if (node.m_lpSibling != null && !node.getMemberName().equals(node.m_lpSibling.getMemberName()))
                {
                    fallsame = false;
                    break;
                }
                fallsame = true;
            }

            if (fallsame)
            {
                for (EssSSTree node = lpend; node != null; node = node.m_lpSibling)
                {
                    if (node.m_lpNextDim != null)
                        node.m_lpNextDim.m_lpParent = lpend;
                }

                lpend.m_lpSibling = null;
                endsib = null;
            }
        }
        // Applies when the end is on the title row, or when a merged root has no siblings left. A
        // leaf end with several slice members switches to mode 2 on its level's first node, or to
        // mode 3 below that node when it has children. A single member is placed directly.
        if (fhort && treeInfo.m_lTitleRow == lpend.m_lRow || endsib == null && frootdup != 0)
        {
            if (endnext == null && prc.m_lpSibling != null)
            {
                mode = 2;
                for (; lpend.m_lpPrevSib != null; lpend = lpend.m_lpPrevSib)
                    ;
                if (lpend.m_lpNextDim != null)
                {
                    mode = 3;
                    lpend = lpend.m_lpNextDim;
                }
            } else
            {
                if (prc.m_lpSibling == null)
                {
                    // A single member goes into the title row in front of the end point
                    prc.m_lpSibling = lpend;
                    prc.m_lpPrevSib = lpend.m_lpPrevSib;
                    if (lpend.m_lpPrevSib != null)
                        lpend.m_lpPrevSib.m_lpSibling = prc;
                    lpend.m_lpPrevSib = prc;
                    prc.m_lpNextDim = null;
                    prc.m_lpParent = null;
                    // The member takes lpend's current position and becomes the title row. If
                    // lpend was the root, the member becomes root and adopts the root's children.
                    // Every node from lpend rightward then moves one column right.
                    prc.m_lRow = lpend.m_lRow + lpend.m_lDeltaRow;
                    prc.m_lCol = lpend.m_lCol + lpend.m_lDeltaCol;
                    prc.m_lDeltaCol = 0;
                    prc.m_lDeltaRow = 0;
                    treeInfo.m_lTitleRow = prc.m_lRow;
                    if (lpend == treeInfo.m_pRoot)
                    {
                        EssSSTree child = lpend.m_lpNextDim;
                        prc.m_lpNextDim = child;
                        lpend.m_lpNextDim = null;
                        treeInfo.m_pRoot = prc;
                        for (; child != null; child = child.m_lpSibling)
                            child.m_lpParent = prc;

                    }
                    for (EssSSTree node = lpend; node != null; node = node.m_lpSibling)
                        node.m_lDeltaCol++;

                    return 0;
                }
                for (; lpend.m_lpPrevSib != null; lpend = lpend.m_lpPrevSib)
                    ;
                lpend = lpend.m_lpNextDim;
                mode = 3;
            }
        }
        EssSSTree lplastnew = null;
        EssSSTree lptail;
        for (lptail = prc; lptail.m_lpSibling != null; lptail = lptail.m_lpSibling)
            ;
        // Mode 1: the last slice member becomes the parent of all of lpend's level, and every
        // earlier member gets a copy of that sub tree. Existing levels first move down one row, or
        // right one column, to make room.
        if (mode == 1)
        {
            // The slice becomes the new outermost dimension
            if (fhort)
            {
                shiftRowDeltas(lpend, 1);
                shiftRowDeltas(treeInfo.m_pRowRoot, 1);
                treeInfo.m_pRoot = lptail;
            } else
            {
                shiftColDeltas(lpend, 1, false, -1);
                shiftColDeltas(treeInfo.m_pRoot, 1, true, -1);
                treeInfo.m_pRowRoot = lptail;
                treeInfo.m_lMaxCol++;
            }
            lptail.m_lpNextDim = lpend;
            if (fhort)
            {
                // The parent sits one row above lpend, centered between the first and last end
                // nodes: ends at 2, 5 and 8 give (8 + 2) / 2 = 5.
                lptail.m_lRow = lpend.m_lRow + lpend.m_lDeltaRow - 1;
                EssSSTree node = lpend;
                int firstCol = node.m_lCol + node.m_lDeltaCol;
                for (; node != null; node = node.m_lpSibling)
                    lptail.m_lCol = (node.m_lCol + node.m_lDeltaCol + firstCol) / 2;

            } else
            {
                lptail.m_lRow = lpend.m_lRow + lpend.m_lDeltaRow;
                lptail.m_lCol = (lpend.m_lCol + lpend.m_lDeltaCol) - 1;
            }
            for (EssSSTree node = lpend; node != null; node = node.m_lpSibling)
                node.m_lpParent = lptail;

            int tailRow = lptail.m_lRow;
            EssSSTree lpsrc = lptail;
            EssSSTree lpdup = prc;
            if (fhort)
                treeInfo.m_pRoot = lpdup;
            else
                treeInfo.m_pRowRoot = lpdup;
            // Each earlier member takes the last member's position and a copy of its children. The
            // last member's sub tree then moves right or down by the copy's width.
            for (; lpdup != lpsrc; lpdup = lpdup.m_lpSibling)
            {
                count++;
                if (fhort)
                {
                    lpdup.m_lRow = lpsrc.m_lRow;
                    lpdup.m_lCol = lpsrc.m_lCol;
                    width = duplicateColSubTree(lpdup, lpsrc, lpsrc, true, true);
                    shiftCols(lpsrc, lpsrc.m_lCol, width, treeInfo.m_lTitleRow, true, true);
                } else
                {
                    lpdup.m_lRow = tailRow;
                    lpdup.m_lCol = lpsrc.m_lCol;
                    width = duplicateRowSubTree(lpdup, lpsrc, lpsrc, true);
                    shiftRows(lpsrc, lpsrc.m_lRow, width, true, false);
                }
            }

            // The members are then spaced by that width: three members with width 4 get deltas 0,
            // 4 and 8.
            EssSSTree node = prc;
            for (int j = 0; j <= count; j++)
            {
                if (fhort)
                    node.m_lDeltaCol = j * width;
                else
                    node.m_lDeltaRow = j * width;
                node = node.m_lpSibling;
            }

            return 0;
        }
        // Mode 2: each node of the end level gets copies of all slice members as its children. In
        // the column header the copies go one row below, in consecutive columns; in the row header
        // they go one column right, in consecutive rows.
        if (mode == 2)
        {
            // The slice becomes the new innermost dimension under every end node
            for (EssSSTree node = prc; node != null; node = node.m_lpSibling)
                count++;

            int offset;
            // Off the title row, the copies are centered under their parent. The offset is (count
            // + 1) / 2 - 1, so 3 members give 1 and 5 give 2. An end node at column c then gets
            // three copies at c - 1, c and c + 1.
            if (lpend.m_lRow == treeInfo.m_lTitleRow)
                offset = 0;
            else
                offset = (count + 1) / 2 - 1;
            if (fhort)
            {
                shiftRowDeltas(treeInfo.m_pRowRoot, 1);
                shiftColDeltas(treeInfo.m_pRoot, offset, true, treeInfo.m_lTitleRow);
            } else
            {
                shiftColDeltas(treeInfo.m_pRoot, 1, true, treeInfo.m_lTitleRow);
                treeInfo.m_lMaxCol++;
            }
            EssSSTree lpsrc = prc;
            EssSSTree lpcurrrow = lpend;
            while (lpcurrrow != null)
            {
                EssSSTree copy = new EssSSTree(lpsrc.m_dataValue, -1, -1);
                copy.m_pLatest = lpsrc.m_pLatest;
                copy.m_fDefaultLatest = lpsrc.m_fDefaultLatest;
                if (fhort)
                {
                    shiftCols(lpcurrrow, lpcurrrow.m_lCol + lpcurrrow.m_lDeltaCol, offset, treeInfo.m_lTitleRow, false, false);
                    copy.m_lCol = (lpcurrrow.m_lCol + lpcurrrow.m_lDeltaCol) - offset;
                    copy.m_lRow = (lpcurrrow.m_lRow + lpcurrrow.m_lDeltaRow) + 1;
                } else
                {
                    copy.m_lRow = lpcurrrow.m_lRow + lpcurrrow.m_lDeltaRow;
                    copy.m_lCol = (lpcurrrow.m_lCol + lpcurrrow.m_lDeltaCol) + 1;
                }
                copy.m_lpParent = lpcurrrow;
                lpcurrrow.m_lpNextDim = copy;
                if (lplastnew != null)
                {
                    lplastnew.m_lpSibling = copy;
                    copy.m_lpPrevSib = lplastnew;
                }
                lplastnew = copy;
                for (EssSSTree lpsib = lpsrc.m_lpSibling; lpsib != null; lpsib = lpsib.m_lpSibling)
                {
                    EssSSTree rightsib = new EssSSTree(lpsib.m_dataValue, -1, -1);
                    rightsib.m_pLatest = lpsib.m_pLatest;
                    rightsib.m_fDefaultLatest = lpsib.m_fDefaultLatest;
                    if (fhort)
                    {
                        rightsib.m_lCol = lplastnew.m_lCol + 1;
                        rightsib.m_lRow = lplastnew.m_lRow;
                    } else
                    {
                        rightsib.m_lCol = lplastnew.m_lCol;
                        rightsib.m_lRow = lplastnew.m_lRow + 1;
                    }
                    rightsib.m_lpParent = lpcurrrow;
                    lplastnew.m_lpSibling = rightsib;
                    rightsib.m_lpPrevSib = lplastnew;
                    lplastnew = rightsib;
                }

                lpsrc = prc;
                // An end on the title row receives one set of copies only. Otherwise later end
                // nodes move right or down by count - 1 to make room.
                if (treeInfo.m_lTitleRow == lpcurrrow.m_lRow)
                    lpcurrrow = null;
                else
                    lpcurrrow = lpcurrrow.m_lpSibling;
                if (lpcurrrow != null)
                {
                    if (fhort)
                        shiftCols(lpcurrrow, lpcurrrow.m_lCol - 1, count - 1, treeInfo.m_lTitleRow, true, true);
                    else
                        shiftRows(lpcurrrow, lpcurrrow.m_lRow - 1, count - 1, true, true);
                }
            }
            return 0;
        }
        // The slice goes in between the end point and its parent level
        EssSSTree lpendparent = lpend.m_lpParent;
        // When tailinc is set and the end's parent is the slice's old parent, the insertion point
        // moves one level deeper.
        if (tailinc && lpendparent == tailparent)
        {
            lpend = lpend.m_lpNextDim;
            lpendparent = lpend.m_lpParent;
        }
        // The end's levels and the other header move down one row, or right one column, to free
        // space for the new level.
        if (fhort)
        {
            shiftRowDeltas(lpend, 1);
            shiftRowDeltas(treeInfo.m_pRowRoot, 1);
        } else
        {
            shiftColDeltas(treeInfo.m_pRoot, 1, true, treeInfo.m_lTitleRow);
            shiftColDeltas(lpend, 1, false, -1);
            treeInfo.m_lMaxCol++;
        }
        EssSSTree lpslicetail = prc;
        EssSSTree lpchild = lpend;
        for (; lpslicetail.m_lpSibling != null; lpslicetail = lpslicetail.m_lpSibling)
            ;
        EssSSTree lpprevstub = null;
        // For each node of the parent level, a stub copy of the last slice member becomes its only
        // child and adopts its children; in the column header the stub is centered between those
        // children. A parent without children makes the method throw. A parent on the title row
        // ends the walk after itself.
        while (lpendparent != null)
        {
            dupCount = 0;
            EssSSTree stub = new EssSSTree(lpslicetail.m_dataValue, -1, -1);
            stub.m_pLatest = lpslicetail.m_pLatest;
            stub.m_fDefaultLatest = lpslicetail.m_fDefaultLatest;
            if (fhort)
                stub.m_lRow = lpendparent.m_lRow + lpendparent.m_lDeltaRow + 1;
            else
            {
                stub.m_lRow = lpendparent.m_lRow + lpendparent.m_lDeltaRow;
                stub.m_lCol = lpendparent.m_lCol + lpendparent.m_lDeltaCol + 1;
            }
            for (; lpchild != null && lpchild.m_lpParent != lpendparent; lpchild = lpchild.m_lpSibling)
                ;
            if (lpchild == null)
                throw new EssGServerException(1020031L, 4L, "This report cannot be retrieved.");

            stub.m_lpNextDim = lpchild;
            stub.m_lpParent = lpendparent;
            lpendparent.m_lpNextDim = stub;
            stub.m_lpPrevSib = lpprevstub;
            if (lpprevstub != null)
                lpprevstub.m_lpSibling = stub;
            EssSSTree lpnode = lpchild;
            int firstCol = lpnode.m_lCol + lpnode.m_lDeltaCol;
            for (; lpnode != null && lpnode.m_lpParent == lpendparent; lpnode = lpnode.m_lpSibling)
            {
                if (fhort)
                    stub.m_lCol = (lpnode.m_lCol + lpnode.m_lDeltaCol + firstCol) / 2;
                lpnode.m_lpParent = stub;
            }

            lpprevstub = stub;
            if (treeInfo.m_lTitleRow == lpendparent.m_lRow)
                lpendparent = null;
            else
                lpendparent = lpendparent.m_lpSibling;
        }

        // Add the remaining slice members in front of each stub, with copies of its sub tree
        EssSSTree lpparentrow = lpprevstub.m_lpParent;
        EssSSTree lpsrcprev = lpslicetail.m_lpPrevSib;
        // Walking the parents back from the last one, each remaining slice member, from last to
        // first, is inserted in front of the previous copy together with a duplicate of its sub
        // tree. Later nodes move by the duplicate's width. The parent's first-child link then
        // points at the leftmost copy.
        while (lpparentrow != null)
        {
            EssSSTree lpsrc = lpsrcprev;
            EssSSTree lpdst = lpparentrow.m_lpNextDim;
            EssSSTree lpadded = null;
            while (lpsrc != null)
            {
                EssSSTree copy = new EssSSTree(lpsrc.m_dataValue, -1, -1);
                copy.m_pLatest = lpsrc.m_pLatest;
                copy.m_fDefaultLatest = lpsrc.m_fDefaultLatest;
                copy.m_lpSibling = lpdst;
                copy.m_lRow = lpdst.m_lRow + lpdst.m_lDeltaRow;
                copy.m_lCol = lpdst.m_lCol + lpdst.m_lDeltaCol;
                copy.m_lpPrevSib = lpdst.m_lpPrevSib;
                copy.m_lpParent = lpdst.m_lpParent;
                if (lpdst.m_lpPrevSib != null)
                    lpdst.m_lpPrevSib.m_lpSibling = copy;
                lpadded = copy;
                lpdst.m_lpPrevSib = copy;
                if (fhort)
                {
                    int dupWidth = duplicateColSubTree(copy, lpdst, lpdst, true, true);
                    shiftCols(lpdst, lpdst.m_lCol + lpdst.m_lDeltaCol, dupWidth, treeInfo.m_lTitleRow, true, true);
                } else
                {
                    int dupHeight = duplicateRowSubTree(copy, lpdst, lpdst, true);
                    shiftRows(lpdst, lpdst.m_lRow + lpdst.m_lDeltaRow, dupHeight, true, false);
                }
                lpsrc = lpsrc.m_lpPrevSib;
                lpdst = copy;
                dupCount++;
            }
            if (dupCount > 0)
            {
                if (lpadded != null)
                {
                    lpadded.m_lpParent.m_lpNextDim = lpadded;
                }
                dupCount = 0;
            }
            if (treeInfo.m_lTitleRow == lpparentrow.m_lRow)
                lpparentrow = null;
            else
                lpparentrow = lpparentrow.m_lpPrevSib;
        }

        return 0;
    }

}
