/*
 * Declares the model side that a grid view drives: a cube view and the operations run on it, each
 * reporting failure as an EDSGridException. Views register through addListener and are then sent a
 * GridModelEvent when the view opens, closes or its grid changes. Zoom, keep-only and remove-only
 * take a Vector of GridRange blocks, while pivot takes a single block as start and size.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.datasource.IEssCube;

import java.util.Vector;

/**
 * The model side of a grid: a cube view and the operations the grid runs on it. Ranges are
 * Vectors of GridRange.
 */
public interface IEDSGridSource
{
    public IEssGridView getGrid() throws EDSGridException;
    public String getName() throws EDSGridException;
    public IEssCube getCube() throws EDSGridException;
    /**
     * Registered targets receive GridModelEvents through notify; removeListener takes the same
     * target off again.
     */
    public void addListener(IEDSGridChangeListener target) throws EDSGridException;
    public void removeListener(IEDSGridChangeListener target) throws EDSGridException;
    public void performRetrieve() throws EDSGridException;
    public void performConditionalRetrieve(String condition) throws EDSGridException;
    /**
     * Each element of ranges is a GridRange naming a block of cells.
     */
    public void performZoomIn(Vector ranges, boolean bLevelDown) throws EDSGridException;
    public void performZoomOut(Vector ranges) throws EDSGridException;
    public void performKeepOnly(Vector ranges) throws EDSGridException;
    public void performRemoveOnly(Vector ranges) throws EDSGridException;
    /**
     * The four values match the fields of one GridRange, so a selection range can be passed as its
     * rowStart, columnStart, numRows and numColumns.
     */
    public void performPivot(int srcRowStart, int srcColStart, int numRows, int numCols) throws EDSGridException;
    public void performLock() throws EDSGridException;
    public void performUnlock() throws EDSGridException;
    public void performUpdate() throws EDSGridException;
    public void performReport(String fileName, boolean dbReport, boolean xmlReport) throws EDSGridException;
    public int undo() throws EDSGridException;
    public int getUndoSize();
    public int getUndoLevel();
    public void setUndoLevel(int undoLevel);
    /**
     * Row and column address one cell of the grid returned by getGrid.
     */
    public String[] getMembersForDataPoint(int row, int col) throws EDSGridException;
    public void emailOutput(String to, String subjectLine, String body, String attachmentName) throws EDSGridException;
    public String getHtmlOut() throws EDSGridException;
    public String[][] getReportsList() throws EDSGridException;
}
