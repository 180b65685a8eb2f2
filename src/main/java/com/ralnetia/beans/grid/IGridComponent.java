/*
 * Declares the view side of a grid: the Swing component a Grid shows, the cells it holds and the
 * user's selection. The Grid reads and writes cells by zero-based row and column, applies formats
 * and clears blocks by inclusive corners, and reads the selection as a count of GridRange blocks
 * fetched by index. It also names the format and chart classes the Grid creates for it, and takes
 * mouse listeners so the Grid hears input on the component.
 */
package com.ralnetia.beans.grid;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

/**
 * A grid component that a Grid loads by class name (it must name this interface itself and have a
 * public no-argument constructor). It holds the cells and selection the Grid reads and writes;
 * rows and columns start at 0 and corners are inclusive.
 */
public interface IGridComponent
{
    /**
     * Gives the component its Grid, which it can call back into.
     */
    public void setGrid(Grid grid);
    public JComponent getComponent();
    /**
     * Names a class implementing ICellFormat with a no-argument constructor, used for this
     * component's cell formats.
     */
    public String getFormatClass();
    public String getChartClass();

    public int getCellType(int row, int col) throws GridCompException;
    public double getCellNumber(int row, int col) throws GridCompException;
    public String getCellText(int row, int col) throws GridCompException;
    public void setCellNumber(int row, int col, double value) throws GridCompException;
    public void setCellText(int row, int col, String value) throws GridCompException;
    /**
     * Both corners are inside the block, so setFormat(fmt, 0, 0, 1, 2) covers rows 0 to 1 and
     * columns 0 to 2, six cells in all.
     */
    public void setFormat(ICellFormat fmt, int leftRow, int leftCol, int rightRow, int rightCol) throws GridCompException;
    public ICellFormat showFormatDlg(int x, int y, ICellFormat fmt) throws GridCompException;
    /**
     * A GridRange maps onto these corners as rowStart, columnStart, getRowEnd and getColumnEnd;
     * GridRange(2, 1, 3, 2) clears rows 2 to 4 and columns 1 to 2.
     */
    public void clearRange(int leftRow, int leftCol, int rightRow, int rightCol) throws GridCompException;
    public void clearGrid() throws GridCompException;
    public void setGridSize(int numRows, int numCols);
    public int getLastRow();
    public int getLastCol();
    public boolean isDirty();

    public GridPoint getActiveSelection() throws GridCompException;
    public void setActiveSelection(GridPoint selected) throws GridCompException;
    /**
     * Valid indexes for getSelRangeAt run from 0 to this count minus 1.
     */
    public int getSelRangeCount() throws GridCompException;
    public GridRange getSelRangeAt(int idx) throws GridCompException;
    /**
     * Turns a position in the component, such as one from a mouse event, into a cell.
     */
    public GridPoint getPointAt(int x, int y);
    public void getFocus();

    public void moveStart(int row, int col) throws GridCompException;
    public void moveUpdate(int row, int col) throws GridCompException;
    public void moveEnd(int row, int col) throws GridCompException;

    public void setHtml(String html) throws GridCompException;
    public boolean isHtmlViewEnabled();
    public void doHtml(String htmlString) throws GridCompException;
    public void setXML(String xml, String xsl);
    public void setReport(String s) throws GridCompException;
    public void doChart() throws GridCompException;
    public void addGridSheet(String sheetName, String rowDim, String colDim);
    public void print_2() throws GridCompException;
    public void close() throws GridCompException;

    /**
     * The Grid registers through these two methods to receive the component's mouse and drag
     * events.
     */
    public void addMouseListener(MouseListener l);
    public void addMouseMotionListener(MouseMotionListener l);
}
