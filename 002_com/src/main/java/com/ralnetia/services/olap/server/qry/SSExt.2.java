package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

/**
 * Parses and manages all the info for a spreadsheet query
 *
 */
public class SSExt
{
    /**
     * Starts as null, so cells set to it read as null.
     */
    private static EssGValue BLANKVALUE = null;
    private EssGValue m_grid[][];
    private EssGSSTreeInfo2 m_pSSInfo;
    private EssGSSInput m_pInSSInfo;
    private EssGSSOutput m_pOutSSInfo;
    private int m_ndim;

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
        int currRowJunk= pRowRoot.m_lRow + pRowRoot.m_lDeltaRow;
        int currColJunk = pDimRoot.m_lCol + pDimRoot.m_lDeltaCol + alignRowAdjust;

        // Stops at row bound x; columns are bounded by y.
        while (nextSibRow != null && currRowJunk < x)
        {
            pSib = pDimRoot;
            while (pSib != null && currColJunk < y)
            {

                currColJunk = pSib.m_lCol + pSib.m_lDeltaCol + alignRowAdjust;
                // Reads from the undisplaced position (m_lRow, m_lCol) and writes to the
                // delta-adjusted one, so displaced cells move into their final place.
                data[currRowJunk][currColJunk] = m_grid[nextSibRow.m_lRow][pSib.m_lCol + alignRowAdjust];
                pSib = pSib.m_lpSibling;
            }

            nextSibRow = nextSibRow.m_lpSibling;
            if (nextSibRow != null)
            {
                currRowJunk = nextSibRow.m_lRow + nextSibRow.m_lDeltaRow;
            }
        }

        return;

    }

}
