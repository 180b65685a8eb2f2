/*
 * A JTable subclass acts as a spreadsheet-like grid: it wraps itself in a scroll pane with
 * numbered column and row header tables, and hands that pane to a tabbed sheet panel that can also
 * hold HTML, XML, report and chart tabs. Cell selection lives in its own vector of GridPoint
 * entries, not in the table's selection model. Mouse clicks, select-all, setActiveSelection and
 * the row-selection callback rewrite that vector, while rendering, the Delete key and the inline
 * editor read it. setGridSize allocates the per-cell format array that setFormat, getCellRenderer
 * and checkHeight use, so it has to run before formats are set. A chart is loaded by class name
 * and filled by scanning the grid for labels, legends and numbers. Printing splits the grid into
 * row and column blocks drawn at 80 percent scale.
 */
package com.ralnetia.beans.grid.swing;

import com.ralnetia.beans.grid.FontPane;
import com.ralnetia.beans.grid.Grid;
import com.ralnetia.beans.grid.GridCompException;
import com.ralnetia.beans.grid.GridModel;
import com.ralnetia.beans.grid.GridPoint;
import com.ralnetia.beans.grid.GridRange;
import com.ralnetia.beans.grid.ICellFormat;
import com.ralnetia.beans.grid.IGridComponent;
import com.ralnetia.beans.grid.MessageBox;
import com.ralnetia.beans.grid.TextViewPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.LineMetrics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Implementation of the GridComponent for a JTable.
 */
public class JTableGrid extends JTable implements IGridComponent, RowSelListener,
        Printable {
    /**
     * Scroll pane around this table; its row header viewport holds the row header table that
     * checkHeight, setGridSize and the printing code fetch back through getView.
     */
    JScrollPane m_tablePane = null;

    /**
     * Format per data cell, indexed [row][col] and sized exactly m_numRows by m_numCols by
     * setGridSize. An entry stays null until setFormat fills it, and a null entry renders with the
     * default look.
     */
    JTableCellFormat[][] m_formats = null;

    /**
     * Data row count as last passed to setGridSize; the model holds at least ten rows more, and
     * checkHeight, getCellRenderer, updateChart and pagination stop at this bound.
     */
    private int m_numRows = 0;

    private int m_numCols = 0;

    private boolean Debug = false;

    /**
     * Tabbed sheet panel that getComponent hands out; the grid, HTML, XML, report and chart views
     * are added to it as tabs.
     */
    JSheetPane m_panel = null;

    /**
     * Null until doChart loads it and null again after doCancelChart; updateChart returns early
     * while it is null.
     */
    private IChart m_chart = null;

    /**
     * Fully qualified name that doChart loads through Class.forName; getChartClass returns the
     * same string.
     */
    private String chartClass = "com.ralnetia.beans.grid.swing.UnivChart";

    /**
     * Built on the first right-click over the chart by showPopup and kept afterwards, including
     * across doCancelChart; it holds one check box per chart type plus a Close item.
     */
    JPopupMenu m_popChartMenu = null;

    JPopupMenu m_popHTMLMenu = null;

    /**
     * Text of the chart type whose check box should be ticked; setChartSelMenuState matches menu
     * items against it ignoring case, and it is reset to empty when the chart is closed.
     */
    private String m_chartTypeSel = "";

    /**
     * One GridPoint per selected cell. Order matters: getActiveSelection returns the first entry,
     * and editing acts on the last. A ctrl-click adds a point without checking whether it is
     * already present.
     */
    Vector m_sels = new Vector(); // Grid selections

    // Cell Edit stuff.
    private JTextField m_editor = new JTextField("");
    /**
     * True while m_editor is added over a cell; set by processEditMode and cleared only by
     * endEdit.
     */
    private boolean m_Editing = false;
    /**
     * Besides letters and digits, typing any of these characters while the grid is not editing
     * opens the editor over the last selected cell.
     */
    private String m_validChar = "`~!#$%^&*[]:;>?/"; // Special chars to be
    // considered when editing.

    private TextViewPane m_htmlViewer = null;

    /**
     * Created on the first setXML call, which also adds the XML tab; later calls reuse it.
     */
    private TextViewPane m_xmlViewer = null;

    private TextViewPane m_xslViewer = null;

    /**
     * Created by the first setReport call together with the REPORT tab, then reused.
     */
    private TextViewPane m_reportViewer = null;

    /**
     * Builds a 20 by 20 model, wraps the table in the scroll pane and sheet panel, installs the
     * numbered headers, and attaches the mouse and key listeners that drive selection and editing.
     */
    public JTableGrid() {
        super();

        setCellSelectionEnabled(true);
        // Every cell reports itself as not editable, so JTable's own editor never starts; typing
        // is handled instead by the overlay text field in TableKeyListener.
        setModel(new DefaultTableModel(20, 20) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        setMinimumSize(new Dimension(200, 200));
        // With auto-resize off, columns keep their own widths. The pane below never shows a
        // horizontal scrollbar, so horizontal movement goes through m_panel.updateScroll from the
        // key listener.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        m_tablePane = new JScrollPane(this, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_panel = new JSheetPane(m_tablePane);

        // Both header tables are sized from the model's current counts, so each starts with 20
        // entries. setGridSize later grows the row header table, but the column header table keeps
        // the count it was built with.
        JViewport cols, rows;

        // Show the column header
        cols = getColHeader();
        rows = getRowHeader();
        m_tablePane.setColumnHeader(cols);
        m_tablePane.setRowHeader(rows);

        addMouseListener(new GridMouseListener(this));

        // JTable's built-in selection is switched off. The highlight comes instead from the
        // isCellSelected override, which reads m_sels.
        setRowSelectionAllowed(false);
        setColumnSelectionAllowed(false);
        setCellSelectionEnabled(false);
        getTableHeader().setReorderingAllowed(false);

        // Blank button in the upper-left corner of the scroll pane; a left click on it selects
        // every cell.
        JButton c = new JButton("");
        c.setDefaultCapable(false);

        m_tablePane.setCorner(JScrollPane.UPPER_LEFT_CORNER, c);
        c.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
                    // Select all cells in grid.
                    selectAllCells();
                }
            }
        });

        // Listeners
        addKeyListener(new TableKeyListener(this));
        // The editor gets its own listener so that Enter, Tab and Escape typed into it reach
        // processEditMode; keyPressed skips scrolling for events whose source is the editor.
        m_editor.addKeyListener(new TableKeyListener(this));
    }

    /**
     * Cursor saved by moveStart and put back by moveEnd.
     */
    private Cursor m_savedCursor = null;

    private Grid m_grid = null;

    public void setGrid(Grid grid) {
        this.m_grid = grid;
    }

    public Grid getGrid() {
        return m_grid;
    }

    /**
     * Returns the sheet panel, not the table itself, so callers place the panel in their layout,
     * as main does.
     */
    public JComponent getComponent() {
        return m_panel;
    }

    /**
     * Builds a one-row table with one column per model column, numbers its cells 0, 1, 2 and so on
     * through setHeaderValues, and wraps it in a viewport for use as the column header.
     */
    private JViewport getColHeader() {
        int cols = getModel().getColumnCount();
        JTable table = new JTable(1, cols);

        setHeaderValues(table);

        JViewport vp = new JViewport();

        vp.setView(table);

        return vp;
    }

    /**
     * Writes a running counter into every cell in row-major order. A one-row table gets its
     * columns numbered from 0, and a one-column table gets its rows numbered from 0; a 2 by 3
     * table would read 0,1,2 on the first row and 3,4,5 on the second.
     */
    private void setHeaderValues(JTable table) {
        int cnt = 0;
        int rows = table.getRowCount();
        int cols = table.getColumnCount();

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                table.setValueAt(Integer.toString(cnt), i, j);
                cnt++;
            }
        }
    }

    /**
     * One-column RowHeader table with a row per model row, numbered from 0 and painted in the
     * header background. Its preferred height comes from this table's current size, which is zero
     * while the constructor runs because nothing has been laid out yet.
     */
    private JViewport getRowHeader() {
        int rows = getModel().getRowCount();

        JTable table = new RowHeader(rows, 1);

        setHeaderValues(table);
        table.setBackground(table.getTableHeader().getBackground());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        JViewport vp = new JViewport();

        vp.setView(table);
        vp.setPreferredSize(new Dimension(50, (int) getSize().getHeight()));

        return vp;
    }

    // **
    //
    // The following provides implementation for the RowSelListener interface.
    public void notify(int row) {
        if (row < m_numRows) {
            GridPoint pt = new GridPoint(row, 0);

            m_sels.removeAllElements();
            m_sels.add(pt);

            getCellRect(row, 0, true);

            repaint();
        }
    }

    // **
    //
    // The following provide the implementation for the GridComponent
    // interface.
    //
    public int getCellType(int row, int col) throws GridCompException {
        Object v = getValueAt(row, col);

        if (v instanceof Double)
            return 1;
        else if (v instanceof String)
            return 0;
        else
            return -1;
    }

    /**
     * Valid only where getCellType returns 1. A String value fails the cast, and an empty cell
     * fails on the null unboxing.
     */
    public double getCellNumber(int row, int col) throws GridCompException {
        return ((Double) getValueAt(row, col)).doubleValue();
    }

    /**
     * Returns the first entry of m_sels, or null when nothing is selected. After ctrl-clicks, this
     * is the earliest point still in the list, not the latest.
     */
    public GridPoint getActiveSelection() throws GridCompException {
        if (m_sels.size() == 0)
            return null;

        return (GridPoint) m_sels.get(0);
    }

    /**
     * Stores the number boxed as a Double, so getCellType reports 1 for the cell, then lets
     * checkHeight grow the row if the cell's format calls for a taller font.
     */
    public void setCellNumber(int row, int col, double value) throws GridCompException {
        setValueAt(new Double(value), row, col);
        checkHeight(row, col);
    }

    /**
     * Returns null for an empty cell; a Double value fails the cast.
     */
    public String getCellText(int row, int col) throws GridCompException {
        return (String) getValueAt(row, col);
    }

    public void setCellText(int row, int col, String value) throws GridCompException {
        setValueAt(value, row, col);
        checkHeight(row, col);
    }

    /**
     * Adds one point for every model cell, including the ten spare rows and columns past the data,
     * so a 30 by 30 model yields 900 entries.
     */
    final void selectAllCells() {
        m_sels.removeAllElements();
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                GridPoint pt = new GridPoint(r, c);

                m_sels.add(pt);
            }
        }

        // Repaint the cells.
        repaint();
    }

    /**
     * Grows a row to fit the font named by the cell's format. It never shrinks a row, and it sets
     * the row header table's row to the same height so the headers stay level with the cells. It
     * does nothing before setGridSize, outside the data area, or for a cell with no format.
     */
    private void checkHeight(int row, int col) {
        if (m_formats == null)
            return;

        if (row >= m_numRows || col >= m_numCols)
            return;

        // Font style constants are bit flags (PLAIN 0, BOLD 1, ITALIC 2), so a bold italic format
        // ORs to 3.
        int style = Font.PLAIN;
        ICellFormat fmt = m_formats[row][col];

        if (fmt == null)
            return;

        if (fmt.isFontBold())
            style |= Font.BOLD;

        if (fmt.isFontItalic())
            style |= Font.ITALIC;

        Font fn = new Font(fmt.getFontName(), style, fmt.getFontSize());
        FontMetrics fm = getFontMetrics(fn);

        int txtHeight = fm.getHeight();
        // For example, a row 16 high and a formatted font whose metrics give a height of 28 sets
        // both the grid row and the header row to 28; a font of height 12 leaves the row at 16.
        if (txtHeight > getRowHeight(row)) {
            this.setRowHeight(row, txtHeight);
            ((JTable) (m_tablePane.getRowHeader().getView())).setRowHeight(row, txtHeight);
        }
    }

    /**
     * Bounds are inclusive, and every cell in the range gets the same format object, so later
     * changes to that object show in all of those cells. The format has to be a JTableCellFormat,
     * and the range has to fall inside the array that setGridSize allocated.
     */
    public void setFormat(ICellFormat fmt, int leftRow, int leftCol, int rightRow,
            int rightCol) throws GridCompException {
        int r, c;

        for (r = leftRow; r <= rightRow; r++) {
            for (c = leftCol; c <= rightCol; c++) {
                JTableCellFormat tFmt = (JTableCellFormat) fmt;

                m_formats[r][c] = tFmt;
            }
        }
    }

    /**
     * Bounds are inclusive. -1 in both row bounds means every model row, and -1 in both column
     * bounds means every model column, spare cells included; for example, (-1, 2, -1, 3) clears
     * columns 2 and 3 on every row. Cells are set to null, so getCellType reports -1 for them
     * afterwards.
     */
    public void clearRange(int leftRow, int leftCol, int rightRow, int rightCol)
            throws GridCompException {
        int r, c;

        if (leftRow == -1 && rightRow == -1) {
            leftRow = 0;
            rightRow = this.getLastRow();
        }

        if (leftCol == -1 && rightCol == -1) {
            leftCol = 0;
            rightCol = this.getLastCol();
        }

        for (r = leftRow; r <= rightRow; r++) {
            for (c = leftCol; c <= rightCol; c++) {
                setValueAt(null, r, c);
            }
        }
    }

    public void clearGrid() throws GridCompException {
        clearRange(-1, -1, -1, -1);
    }

    public int getSelRangeCount() throws GridCompException {
        return m_sels.size();
    }

    /**
     * Each selection entry is a single cell, so the range is built from that point's row and
     * column with both trailing arguments set to 1.
     */
    public GridRange getSelRangeAt(int idx) throws GridCompException {
        GridPoint pt = (GridPoint) m_sels.get(idx);

        return new GridRange(pt.getRow(), pt.getColumn(), 1, 1);
    }

    /**
     * Converts pixel coordinates through JTable's rowAtPoint and columnAtPoint. These give -1 for
     * a position outside the rows or columns, so the returned point can carry -1, but the point
     * itself is a new object and is not null.
     */
    public GridPoint getPointAt(int x, int y) {
        Point pt = new Point(x, y);

        return new GridPoint(rowAtPoint(pt), columnAtPoint(pt));
    }

    public void moveInit() throws GridCompException {
        // We do nothing.
        return;
    }

    /**
     * Overlay label reused by every move: added over the source cell by moveStart, repositioned by
     * moveUpdate, and removed by moveEnd.
     */
    private JLabel m_moveLabel = new JLabel("");

    /**
     * Saves the current cursor and switches to the move cursor. Only a String cell also gets the
     * bevelled label, which shows its text followed by "..."; for a number or an empty cell only
     * the cursor changes.
     */
    public void moveStart(int row, int col) throws GridCompException {
        m_savedCursor = getCursor();

        setCursor(new Cursor(Cursor.MOVE_CURSOR));

        String s = "";
        Object o = getValueAt(row, col);

        if (o instanceof String) {
            m_moveLabel.setText((String) o + "...");

            Rectangle r = getCellRect(row, col, false);

            m_moveLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            m_moveLabel.setBackground(Color.lightGray);
            m_moveLabel.setOpaque(true);

            // Show a bevelled label over the cell being moved.
            add(m_moveLabel);
            m_moveLabel.setBounds(r);

            m_moveLabel.setVisible(true);
        }
    }

    /**
     * Restores the cursor saved by moveStart, takes the label off the table, and repaints the
     * target cell's rectangle so the area the label covered is redrawn.
     */
    public void moveEnd(int row, int col) throws GridCompException {
        setCursor(m_savedCursor);

        remove(m_moveLabel);
        m_moveLabel.setVisible(false);

        Rectangle r = getCellRect(row, col, false);

        repaint(r);

        return;
    }

    public void moveTerm() throws GridCompException {
        // We do nothing.
        return;
    }

    /**
     * Moves the label onto the cell now under the drag and sets the move cursor again.
     */
    public void moveUpdate(int row, int col) throws GridCompException {
        Rectangle r = getCellRect(row, col, false);

        m_moveLabel.setBounds(r);

        setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    /**
     * Edits the passed format object in place and returns that same object. The new font and
     * colour are read only after setVisible returns, which for a modal dialog happens once the
     * user closes it. The repaint then shows the change in every cell that shares the object.
     */
    public ICellFormat showFormatDlg(int x, int y, ICellFormat fmt) throws GridCompException {
        // We can assume that we have been passed a
        // com.ralnetia.beans.grid.swing.JTableCellFormat
        JTableCellFormat tFmt = (JTableCellFormat) fmt;

        FontPane fontDialog = new FontPane(tFmt.getFont(), tFmt.getColor());

        fontDialog.setLocation(x, y);
        fontDialog.setModal(true);
        fontDialog.setVisible(true);

        tFmt.setFont(fontDialog.getSelectedFont());
        tFmt.setColor(fontDialog.getColor());

        // Redraw the grid.
        repaint();

        return tFmt;
    }

    /**
     * Last model row index, counting the spare rows that setGridSize adds past the data.
     */
    public int getLastRow() {
        return getModel().getRowCount() - 1;
    }

    public int getLastCol() {
        return getModel().getColumnCount() - 1;
    }

    /**
     * Names the format class that setFormat, getCellRenderer and showFormatDlg cast to.
     */
    public String getFormatClass() {
        return "com.ralnetia.beans.grid.swing.JTableCellFormat";
    }

    /**
     * Grows the model to at least the data size plus ten spare rows and columns, and never shrinks
     * it. For example, on a fresh 20 by 20 model, setGridSize(5, 8) leaves the size unchanged,
     * while setGridSize(50, 8) grows the model and its row header to 60 rows.
     */
    public void setGridSize(int numRows, int numCols) {
        DefaultTableModel model = (DefaultTableModel) getModel();

        if (model.getColumnCount() < numCols + 10)
            model.setColumnCount(numCols + 10);

        if (model.getRowCount() < numRows + 10) {
            model.setRowCount(numRows + 10);

            // The row header table gets the same row count and is renumbered, so the new rows have
            // headers and checkHeight can set their heights.
            JTable t = (JTable) m_tablePane.getRowHeader().getView();

            model = (DefaultTableModel) t.getModel();

            model.setRowCount(numRows + 10);
            setHeaderValues(t);
        }

        // A new array discards every earlier format. It covers only the data cells, so spare cells
        // render with the default renderer.
        m_formats = new JTableCellFormat[numRows][numCols];

        m_numRows = numRows;
        m_numCols = numCols;

        m_panel.setGridSize();

        // A freshly sized grid counts as unmodified; the Delete key and committed edits set the
        // flag again.
        bDirty = false;
    }

    // We use this to get us a method to override to render our cells.
    public TableCellRenderer getCellRenderer(int row, int col) {
        if (m_formats == null || (row >= m_numRows || col >= m_numCols))
            return super.getCellRenderer(row, col);

        JTableCellFormat fmt = m_formats[row][col];

        // There may be caching here that would be nice.
        return new TableGridRenderer(this, fmt);
    }

    /**
     * While the overlay editor is open the request is skipped, so the focus stays in the text
     * field.
     */
    public void getFocus() {
        // Do not take the focus away from the cell editor.
        if (!m_Editing)
            requestFocus();
    }

    /**
     * Applies a cell format's bold and italic flags, font name, size and colour on top of the
     * label that DefaultTableCellRenderer prepares. The grid argument passed to the constructor is
     * not kept.
     */
    public static class TableGridRenderer extends DefaultTableCellRenderer {
        ICellFormat m_format = null;

        public TableGridRenderer(JTableGrid jTableGrid, ICellFormat fmt) {
            super();
            m_format = null;
            m_format = fmt;
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // The superclass sets the text, the colours and the selection highlight. The format
            // then replaces only the font and the foreground, so selected cells keep the selection
            // background.
            JLabel r = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);

            if (m_format == null)
                return r;

            // Format things based on our format... most of the work we can do
            // once,
            // and if desired we can cache the information.
            int style = Font.PLAIN;

            if (m_format.isFontBold())
                style |= Font.BOLD;

            if (m_format.isFontItalic())
                style |= Font.ITALIC;

            // We create the font to set here... it would be nice to create it
            // earlier
            // and cache it, but we do not know when that must be looked up
            // again.
            r.setFont(new Font(m_format.getFontName(), style, m_format.getFontSize()));

            r.setForeground(m_format.getColor());

            return r;
        }
    }

    // **
    //
    // Grid Selections
    //
    public void setActiveSelection(GridPoint selected) throws GridCompException {
        getSelectionModel().setSelectionInterval(selected.getRow(), selected.getRow());

        m_sels.removeAllElements();
        m_sels.add(selected);
    }

    /**
     * The menu is built on the first call from the types that the current chart reports, then
     * reused as it is. It is shown relative to the chart component at the mouse position, so it
     * needs m_chart to be set, which holds because only the chart's mouse listener calls it.
     */
    final void showPopup(int x, int y) {
        if (m_popChartMenu == null) {
            String[] chartTypes = m_chart.getSupportedTypes();

            m_popChartMenu = new JPopupMenu("Chart Types");

            PopMenuListener l = new PopMenuListener();

            JMenuItem item = null;

            // Add a menu item for each type;
            for (int ii = 0; ii < chartTypes.length; ii++) {
                item = new JCheckBoxMenuItem(chartTypes[ii]);
                item.addActionListener(l);

                m_popChartMenu.add(item);
            }

            JSeparator s = new JSeparator();
            item = new JMenuItem("Close");
            item.addActionListener(l);

            m_popChartMenu.add(s);
            m_popChartMenu.add(item);
        }

        m_popChartMenu.show(m_chart.getComponent(), x, y);
    }

    /**
     * Data rows plus the ten spare rows that setGridSize guarantees in the model.
     */
    public int getNumRows() {
        return m_numRows + 10;
    }

    public int getNumCols() {
        return m_numCols + 10;
    }

    public String getChartClass() {
        return chartClass;
    }

    /**
     * Stores the HTML so updateSheet can reload it, and pushes it into the viewer straight away if
     * one exists; otherwise doHtml creates the viewer.
     */
    public void setHtml(String html) throws GridCompException {
        m_htmlString = html;

        if (m_htmlViewer != null)
            m_htmlViewer.setText(m_htmlString);
    }

    private String m_htmlString = null;

    private String m_xslString = null;

    private String m_xmlString = null;

    /**
     * The first call creates the viewer and the XML tab. Both paths store the strings for
     * updateSheet and then load them into the viewer, so on the first call the text is passed to
     * the constructor and to setText.
     */
    public void setXML(String xml, String xsl) {
        if (m_xmlViewer != null) {
            m_xmlString = xml;
            m_xslString = xsl;
        } else {
            // We do not yet have the component to view this.
            m_xmlViewer = new TextViewPane(xml, xsl);

            // Remember the XML ans XSL strings
            m_xmlString = xml;
            m_xslString = xsl;

            m_panel.addTab("XML", m_xmlViewer, SheetTab.SHEET_XOUT);
        }

        m_xmlViewer.setText(xml, xsl);
    }

    public boolean isHtmlViewEnabled() {
        return (m_htmlViewer != null);
    }

    /**
     * If a viewer already exists, only the HTML tab is brought to the front, and new content has
     * to come through setHtml. Otherwise the viewer and tab are created from the given string and
     * shown.
     */
    public void doHtml(String htmlString) throws GridCompException {
        if (m_htmlViewer != null)
            m_panel.setActive(SheetTab.SHEET_HTML, "HTML");
        else {
            m_htmlViewer = new TextViewPane(htmlString);

            m_htmlString = htmlString;

            m_panel.addTab("HTML", m_htmlViewer, SheetTab.SHEET_HTML);

            m_panel.setActive(SheetTab.SHEET_HTML, "HTML");
        }
    }

    /**
     * The same scroll pane is added as the tab's content, with the dimension strings passed
     * through to the panel.
     */
    public void addGridSheet(String sheetName, String rowDim, String colDim) {
        m_panel.addTab(sheetName, m_tablePane, SheetTab.SHEET_GRID, rowDim, colDim);
        m_panel.setActive(SheetTab.SHEET_GRID, sheetName);
    }

    /**
     * Reuses the report viewer and its tab when they exist, otherwise creates both; either way the
     * REPORT tab becomes active.
     */
    public void setReport(String s) throws GridCompException {
        if (m_reportViewer != null) {
            m_reportViewer.setText(s);

            m_panel.setActive(SheetTab.SHEET_REPORT, "REPORT");
        } else {
            m_reportViewer = new TextViewPane(s);

            m_panel.addTab("REPORT", m_reportViewer, SheetTab.SHEET_REPORT);
            m_panel.setActive(SheetTab.SHEET_REPORT, "REPORT");
        }
    }

    /**
     * Later calls only bring the chart tab forward. The first call loads the chart, fills it from
     * the grid with updateChart, and adds its tab. The false/true pair around the type lookup
     * moves the tick in a popup menu kept from an earlier chart onto the new chart's type.
     */
    public void doChart() throws GridCompException {
        if (m_chart != null)
            m_panel.setActive(SheetTab.SHEET_CHART, "CHART");
        else {
            try {
                Class chartClass = Class.forName(this.chartClass);

                m_chart = (IChart) chartClass.newInstance();

                setChartSelMenuState(false);
                m_chartTypeSel = m_chart.getChartType();
                setChartSelMenuState(true);
            } catch (NoClassDefFoundError e) {
                throw new GridCompException("Could not load the chart:\n "
                        + e.getMessage()
                        + "\n Please make sure s11_chart.jar file is in the class path");
            } catch (Exception e) {
                throw new GridCompException(e.getMessage());
            }

            // Attach our popup menu listener
            m_chart.getComponent().addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0)
                        showPopup(e.getX(), e.getY());
                }
            });

            updateChart();

            m_panel.addTab("Chart", m_chart.getComponent(), SheetTab.SHEET_CHART);
        }
    }

    /**
     * Removes the chart tab and drops the chart. The popup menu is kept, so the next doChart loads
     * a fresh chart but reuses the existing menu.
     */
    public void doCancelChart() throws GridCompException {
        m_panel.removeTab(SheetTab.SHEET_CHART, "Chart");
        m_chart = null;
    }

    /**
     * Refreshes the sheet of the given type. The HTML and XML branches expect their viewers to
     * exist already, and cdf is used only for the grid sheet, where it goes to the grid's model
     * before the repaint.
     */
    public void updateSheet(int sheetType, String cdf) {
        if (sheetType == SheetTab.SHEET_CHART)
            updateChart();
        else if (sheetType == SheetTab.SHEET_HTML)
            m_htmlViewer.setText(m_htmlString);
        else if (sheetType == SheetTab.SHEET_XOUT) {
            m_xmlViewer.setText(m_xmlString, m_xslString);
        } else if (sheetType == SheetTab.SHEET_GRID) {
            if (this.getGrid() != null)
                ((GridModel) this.getGrid().getGridSource()).setCubeView(cdf);

            repaint();
        }
    }

    /**
     * Scans the data area as a small state machine. State 0 looks for the label row. State 1 takes
     * a legend from a cell whose right neighbour is numeric. State 2 reads numbers to the end of
     * the row, then returns to state 1. The method returns early without a chart or with an empty
     * grid.
     */
    public void updateChart() {
        if (m_chart == null)
            return;

        if (m_numRows == 0 && m_numCols == 0)
            return;

        Vector legends = new Vector();
        double values[][] = null;
        Vector labels = new Vector();

        int numLegends = 0;
        int loopCase = 0;
        int numCols = 0;
        int rowCnt = 0;
        int colCnt = 0;
        int foundstring = 0;
        int legendstring = 0;

        for (int row = 0; row < m_numRows; row++) {
            for (int col = 0; col < m_numCols; col++) {
                // State 0 checks the row below. Once it finds a Double there, or a #MISSING or
                // #NOACCESS marker, it records labels from this row for that column and every
                // later one. For rows "", "Q1", "Q2" / "East", 10, 20 the labels are Q1 and Q2,
                // and state 1 begins at the row's end.
                if (loopCase == 0) {
                    Object o = getValueAt(row + 1, col);

                    if (o instanceof String && foundstring == 0) {
                        if (((String) o).equalsIgnoreCase("#MISSING")
                                || ((String) o).equalsIgnoreCase("#NOACCESS"))
                            foundstring = 1;
                    }

                    if (o instanceof Double || foundstring == 1) {
                        o = getValueAt(row, col);

                        if (o == null)
                            labels.add(numCols++, new String(""));
                        else
                            labels.add(numCols++, o.toString());

                        if (foundstring == 0)
                            foundstring = 1;

                        if (col + 1 == m_numCols)
                            loopCase = 1;
                    }
                }
                // Get the legend
                else if (loopCase == 1) {
                    Object o = getValueAt(row, col + 1);

                    if (o instanceof String) {
                        if (((String) o).equalsIgnoreCase("#MISSING")
                                && !((String) o).equalsIgnoreCase("#NOACCESS"))
                            legendstring = 1;
                    }

                    if (o instanceof Double || legendstring != 0) {
                        o = getValueAt(row, col);

                        if (o == null)
                            legends.add(numLegends++, new String(""));
                        else
                            legends.add(numLegends++, o.toString());

                        loopCase = 2;
                        legendstring = 0;
                    }
                } else if (loopCase == 2) {
                    // Allocate the value matrix on the first data row.
                    if (values == null)
                        values = new double[(m_numRows - row) + 1][numCols];

                    // String cells, such as #MISSING markers, and empty cells are stored as 0.
                    if (getValueAt(row, col) instanceof String) {
                        values[rowCnt][colCnt++] = 0;
                    } else {
                        Double dO = (Double) getValueAt(row, col);

                        if (dO == null)
                            values[rowCnt][colCnt++] = 0;
                        else
                            values[rowCnt][colCnt++] = dO.doubleValue();
                    }

                    if (col + 1 == m_numCols) {
                        // New row... restart the column count.
                        rowCnt++;
                        colCnt = 0;

                        // We expect a legend again.
                        loopCase = 1;
                    }
                }
            }
        }

        // Labels and legends are reset to empty arrays before being filled by index.
        m_chart.setLabels(new String[0]);
        m_chart.setLegends(new String[0]);

        String[] l = new String[labels.size()];

        for (int i = 0; i < labels.size(); i++) {
            m_chart.setLabels(i, (String) labels.get(i));
        }

        for (int i = 0; i < legends.size(); i++) {
            m_chart.setLegends(i, (String) legends.get(i));
        }

        // values is still null if no data row was reached.
        m_chart.setValues(values);
    }

    // Usual swing test routine
    public static void main(String[] args) {
        JFrame frame = new JFrame("Test");
        JTableGrid ltable = new JTableGrid();

        ltable.setValueAt("Temp", 0, 0);
        ltable.setValueAt("Temp", 1, 0);

        frame.getContentPane().setLayout(new FlowLayout());
        frame.getContentPane().add(ltable.getComponent());

        frame.setSize(350, 350);
        frame.setVisible(true);
    }

    /**
     * Ticks or unticks each check box whose text equals m_chartTypeSel, ignoring case; it does
     * nothing before the popup has been built.
     */
    private void setChartSelMenuState(boolean bState) {
        if (m_popChartMenu == null)
            return;

        Component[] comps = m_popChartMenu.getComponents();

        for (int ii = 0; ii < comps.length; ii++) {
            if (comps[ii] instanceof JCheckBoxMenuItem) {
                JCheckBoxMenuItem chkBoxItem = (JCheckBoxMenuItem) comps[ii];

                // If this is the selected menu item, change it's check box
                // state
                if (chkBoxItem.getText().equalsIgnoreCase(m_chartTypeSel))
                    chkBoxItem.setSelected(bState);
            }
        }
    }

    /**
     * Handles the chart popup. Close cancels the chart, unticks its type and clears the recorded
     * type. Any other item sets that chart type.
     */
    public class PopMenuListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Figure out which menu item was clicked.
            String command = e.getActionCommand();

            // If the close command is received, close chart and return
            if (command.equalsIgnoreCase("Close")) {
                try {
                    doCancelChart();
                    setChartSelMenuState(false);
                    m_chartTypeSel = "";
                    return;
                } catch (GridCompException ex) {
                }
            } else {
                // Set the specified chart type.
                m_chart.setChartType(command);

                // Set the right menu item to selected and de select the current one
                JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) e.getSource();
                menuItem.setState(true);

                // This runs while m_chartTypeSel still names the previous type, so only the old
                // item is unticked; recording the new type first would untick the item just
                // clicked.
                setChartSelMenuState(false);

                m_chartTypeSel = command;
            }
        }
    }

    // Return the selection state of this cell.
    public boolean isCellSelected(int row, int col) {
        Object[] array = null;

        for (int ii = 0; ii < m_sels.size(); ii++) {
            GridPoint pt = (GridPoint) m_sels.get(ii);

            if (pt.getRow() == row && pt.getColumn() == col)
                return true;
        }

        return false;
    }

    // Mouse listener logic

    public static class GridMouseListener extends MouseAdapter {
        private final JTableGrid grid;

        public GridMouseListener(JTableGrid grid) {
            this.grid = grid;
        }

        public void mousePressed(MouseEvent e) {
            GridPoint pt;

            // Did we leave any editing in progress?
            if (grid.m_Editing)
                grid.endEdit();

            if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
                if (e.getClickCount() == 1) {
                    // Single select.
                    // If the user did not press the ctrl key, clear the
                    // previous selections
                    pt = grid.getPointAt(e.getX(), e.getY());

                    if (pt == null)
                        return;

                    if ((e.getModifiers() & InputEvent.CTRL_MASK) == 0)
                        grid.m_sels.removeAllElements();

                    grid.m_sels.add(pt);

                    // Repaint the cells.
                    grid.repaint();
                }
            } else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
                if (e.getClickCount() == 1) {
                    pt = grid.getPointAt(e.getX(), e.getY());

                    if (pt == null)
                        return;

                    grid.m_sels.removeAllElements();
                    grid.m_sels.add(pt);

                    grid.repaint();
                }
            }
        }

    } // mouserListener Inner class.

    // Key listener for the table... for key stroke operations used to move
    // around the cells.
    public static class TableKeyListener extends KeyAdapter {
        private boolean start;

        private final JTableGrid grid;

        public TableKeyListener(JTableGrid grid) {
            super();

            this.grid = grid;
            this.start = true;
        }

        public void keyPressed(KeyEvent e) {
            processEditMode(e);

            // Scroll only for keys typed on the table itself.
            if (e.getSource() != grid.m_editor)
                processScrollUpdate(e);
        }

        /**
         * Handles only Left, Right, Tab and Shift-Tab without Ctrl, and returns false for any
         * other key. For example, with 25 columns and column 23 selected, Tab targets column 25,
         * while from column 24 it targets 26, passes the count and wraps to 0. Shift-Tab from
         * column 0 jumps to the column count, and Left passes the selected column unchanged.
         */
        private boolean processScrollUpdate(KeyEvent e) {
            // We consume the control codes.
            if ((e.getModifiers() & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK)
                return false;

            // For us to handle shift, it has to be a tab
            if ((e.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK)
                if (e.getKeyCode() != KeyEvent.VK_TAB)
                    return false;

            if (e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_RIGHT
                    && e.getKeyCode() != KeyEvent.VK_TAB)
                return false;

            // Column scrolling.
            int col = grid.getSelectedColumn();

            if (e.getKeyCode() == KeyEvent.VK_TAB) {
                if ((e.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK) {
                    if (col == 0)
                        col = grid.getColumnCount();
                } else {
                    col += 2;
                    if (col > grid.getColumnCount())
                        col = 0;
                }
            } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                col += 2;

                // Right beyond the column count returns without changing the scroll position.
                if (col > grid.getColumnCount())
                    return true; // We will handle it.
            } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
                // When we get to the left the UI will figure that out for us.
            }

            // Found the column... update scroll position.
            grid.m_panel.updateScroll(col);

            return true;
        }

        /**
         * Delete blanks every selected cell and marks the grid dirty. Other keys act on the last
         * selected cell: while not editing, a letter, digit or listed character opens the editor;
         * while editing, Enter or Tab commits and Escape cancels.
         */
        private boolean processEditMode(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_DELETE) {
                for (int ii = 0; ii < grid.m_sels.size(); ii++) {
                    GridPoint pt = (GridPoint) grid.m_sels.get(ii);

                    try {
                        int t = grid.getCellType(pt.getRow(), pt.getColumn());

                        // Delete stores an empty String rather than null, so afterwards
                        // getCellType reports 0 for these cells, unlike cells emptied by
                        // clearRange.
                        grid.setValueAt("", pt.getRow(), pt.getColumn());
                        grid.bDirty = true;
                    } catch (GridCompException ex) {
                    }
                }

                return true;
            }

            // Any key other than Delete reads the last selection first; with nothing selected the
            // edit logic does not run.
            if (grid.m_sels.isEmpty())
                return false;

            // Editing always targets the most recently added selection.
            GridPoint pt = (GridPoint) grid.m_sels.lastElement();

            if (!grid.m_Editing) {
                // Check to see if this starts cell edit.
                char c = e.getKeyChar();
                // Keys without a character, such as the arrows, report KeyEvent.CHAR_UNDEFINED,
                // which is neither a letter nor a digit and not in the list, so they do not start
                // an edit.
                if (Character.isLetterOrDigit(c) || grid.m_validChar.indexOf(c) != -1) {
                    grid.m_Editing = true;

                    // We are done... now start editing this cell.
                    Rectangle r = grid.getCellRect(pt.getRow(), pt.getColumn(), true);

                    grid.add(grid.m_editor);
                    grid.m_editor.setBounds(r);
                    grid.m_editor.setVisible(true);
                    grid.m_editor.requestFocus();
                }

                return true;
            } else if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB) {
                // The typed text is parsed as a Double only when the old value was a Double or a
                // #Missing marker, otherwise it is stored as text. With an old value of 12.5,
                // typing "20" stores 20.0 and typing "n/a" stores the String; with an old value of
                // "abc", typing "7" stores the String "7".
                Object val = grid.getValueAt(pt.getRow(), pt.getColumn());

                String oVal = grid.m_editor.getText();
                Object nVal = null;

                if (val instanceof Double) {
                    try {
                        Double d = new Double(oVal); // It is a double

                        nVal = d;
                    } catch (NumberFormatException excep) {
                        nVal = oVal; // It is a string.
                    }
                } else if (val instanceof String) {
                    if (((String) val).equalsIgnoreCase("#Missing")) {
                        try {
                            Double d = new Double(oVal); // It is a double

                            nVal = d;
                        } catch (NumberFormatException excep) {
                            nVal = oVal; // It is a string.
                        }
                    } else
                        nVal = oVal;
                } else
                    nVal = oVal;

                grid.setValueAt(nVal, pt.getRow(), pt.getColumn());
                grid.bDirty = true;

                grid.endEdit();

                return true;
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // Escape closes the editor without writing its text, so the cell keeps its old
                // value.
                grid.endEdit();

                // Should unselect the grid cells...
                return true;
            }

            // Unusual condition
            return false;
        }
    } // Key Listener.

    /**
     * Hides and detaches the editor and empties it for the next edit; it does not write the text
     * into the cell. Commit, Escape and any mouse press call it.
     */
    public void endEdit() {
        m_Editing = false;
        m_editor.setVisible(false);

        remove(m_editor);
        m_editor.setText("");
    }

    public void close() throws GridCompException {
    }
    /**
     * Set by the Delete key and by committed edits, and cleared by setGridSize; setCellText,
     * setCellNumber and clearRange leave it unchanged.
     */
    private boolean bDirty = false;
    
    public boolean isDirty() {
        return bDirty;
    }
// Printing code.

    // This is like a prototype for printing
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
            throws PrinterException {
        Graphics2D g2 = (Graphics2D) graphics;
        float fontSize = (float) g2.getFont().getSize();

        footerFont = g2.getFont().deriveFont(Font.PLAIN,
                (float) ((double) fontSize * 0.6));
        lm = footerFont.getLineMetrics("test", g2.getFontRenderContext());

        int selected = m_panel.getSelectedTab().getType();

        if (selected == SheetTab.SHEET_GRID) {
            if (m_nNumPrintPages == -1)
                repaginate(pageFormat, m_tablePane);

            if (pageIndex >= m_nNumPrintPages) {
                m_Pages.removeAllElements();
                m_nNumPrintPages = -1;

                return Printable.NO_SUCH_PAGE;
            }

            // Shifts drawing two units inside the printable area.
            g2.translate(pageFormat.getImageableX() + 2.0d, pageFormat.getImageableY() + 2.0d);

            if (pageFormat.getOrientation() == PageFormat.LANDSCAPE)
                g2.rotate(90.0d, pageFormat.getImageableWidth(), pageFormat
                        .getImageableHeight()); // Rotate.

            renderPage(g2, pageFormat, m_tablePane, pageIndex);
        } else if (selected == SheetTab.SHEET_CHART) {
            if (pageIndex > 1)
                return Printable.NO_SUCH_PAGE;

            m_chart.print(g2);
        }

        return Printable.PAGE_EXISTS;
    }

    /**
     * Footer metrics set by print; they must exist before repaginate or renderPage run.
     */
    private LineMetrics lm = null;

    private Font footerFont = null;

    /**
     * -1 means the grid has not been paginated for the current print job.
     */
    private int m_nNumPrintPages = -1;

    // Pages objects.
    private class Page {
        int pageindex = 0;

        int rowstart = 0;

        int colstart = 0;

        int colend = 0;

        int rowend = 0;

        double coldec = 0;

        double colinc = 0;
    }

    private Vector m_Pages = new Vector();

    /**
     * Draws one page at 80 percent of screen size. Column headers appear only on pages that start
     * at row 0, and row headers only on pages that start at column 0. Cells use each cell's own
     * renderer font, and the page number goes in the footer.
     */
    private void renderPage(Graphics2D g2, PageFormat pf, JScrollPane sp, int pageIndex)
            throws PrinterException {
        if (pageIndex >= m_Pages.size())
            throw new PrinterException("Invalid page");

        JTableHeader th = (JTableHeader) sp.getColumnHeader().getView();
        JTable rowHeader = (JTable) sp.getRowHeader().getView();
        JTableGrid table = (JTableGrid) sp.getViewport().getView();

        int lastRow = 0;
        int lastCol = 0;

        Page page = (Page) m_Pages.get(pageIndex);

        double curLeft = 0;
        double curTop = 0;
        double txtWidth = 0;
        double txtHeight = 0;

        double headerHeight = th.getHeaderRect(0).getHeight() * .80;
        double headerWidth = 0;

        // On pages that include column 0, the column headers start after the row-header column so
        // they line up with the cells below.
        if (page.colstart == 0)
            headerWidth = rowHeader.getCellRect(0, 0, false).getWidth() * .80;

        // coldec is negative, so this moves everything left and the already printed part of the
        // split first column falls off the left edge; the matching translate after the rows undoes
        // it.
        if (page.coldec != 0.0)
            g2.translate(page.coldec, 0);

        // Handle column headers.
        for (int j = page.colstart; page.rowstart == 0 && j <= page.colend; j++) {
            // Get the width of the cell and divide by the scaling factor.
            txtWidth = table.getCellRect(0, j, false).getWidth() * .80;

            TableColumn col = th.getColumnModel().getColumn(j);
            Object v = col.getHeaderValue();

            // The header's own renderer provides the font and background, so the printout matches
            // the screen. Each header gets a border, a fill, then text 2 units in and 2 units
            // above its bottom edge.
            JLabel c = (JLabel) th.getDefaultRenderer().getTableCellRendererComponent(
                    th.getTable(), v, false, false, 0, j);

            double headerFontSize = (double) c.getFont().getSize() * .80;

            g2.setFont(c.getFont().deriveFont((float) headerFontSize));
            g2.drawRect((int) headerWidth, (int) curTop, (int) txtWidth, (int) headerHeight);
            g2.setColor(c.getBackground());

            g2.fillRect((int) headerWidth, (int) curTop, (int) txtWidth, (int) headerHeight);
            g2.setColor(Color.black);
            g2.drawString(v.toString(), (float) (headerWidth + 2), (float) (curTop
                    + headerHeight - 2));

            headerWidth += txtWidth;
        }

        // Handle the start a new page case... in this case the top is now
        // zero.
        if (page.rowstart == 0)
            curTop += th.getHeaderRect(0).getHeight() * .80;

        for (int row = page.rowstart; row <= page.rowend; row++) {
            // Row headers
            if (page.colstart == 0) {
                // Get first column
                Object v = rowHeader.getValueAt(row, 0);

                txtWidth = rowHeader.getCellRect(row, 0, false).getWidth() * .80;
                txtHeight = rowHeader.getCellRect(row, 0, false).getHeight() * .80;

                JLabel c = (JLabel) rowHeader.getCellRenderer(row, 0)
                        .getTableCellRendererComponent(rowHeader, v, false, false, row, 0);
                double fSize = (double) c.getFont().getSize() * .80;

                g2.setFont(c.getFont().deriveFont((float) fSize));
                g2.drawRect((int) curLeft, (int) curTop, (int) txtWidth, (int) txtHeight);
                g2.setColor(c.getBackground());

                g2.fillRect((int) curLeft, (int) curTop, (int) txtWidth, (int) txtHeight);
                g2.setColor(Color.black);
                g2.drawString(v.toString(), (float) (curLeft + 2),
                        (float) (curTop + txtHeight - 2));

                curLeft += txtWidth;
            }

            int j;
            for (j = page.colstart; j <= page.colend; j++) {
                // Get the width of the cell and divide by the scaling factor.
                txtWidth = table.getCellRect(row, j, false).getWidth() * .80;
                txtHeight = table.getCellRect(row, j, false).getHeight() * .80;

                // Get the next string
                Object o = table.getValueAt(row, j);

                // The grid's renderer gives each cell its formatted font, which is then scaled to
                // 80 percent like the cell sizes.
                JLabel c = (JLabel) table.getCellRenderer(row, j)
                        .getTableCellRendererComponent(table, o, false, false, row, j);
                g2.setBackground(c.getBackground());

                double fontSize = (double) c.getFont().getSize() * .80;

                g2.setFont(c.getFont().deriveFont((float) fontSize));
                g2.drawRect((int) curLeft, (int) curTop, (int) txtWidth, (int) txtHeight);

                // Doubles are printed through a Float to get shorter text; for example,
                // 0.30000000000000004 prints as 0.3.
                if(o instanceof Double) {
                        // Set the format
                        float r = ((Double) o).floatValue();

                        o = new Float(r);
                    }
                // A null cell gets only its border.
                if (o != null)
                        drawText(g2, o.toString(), txtWidth, (float) (curLeft + 2),
                                (float) (curTop + txtHeight - 2));

                curLeft += txtWidth;
            }

            // Now move to the next row and back to the left side of the page.
            txtHeight = table.getCellRect(row, j, false).getHeight() * .80;
            curLeft = 0;
            curTop += txtHeight;
        }

        // Todo: We might need to do something about rows missing a cell.
        if (page.coldec != 0.0)
            g2.translate(-page.coldec, 0);

        // Print the page number.
        double x = pf.getImageableWidth() / 2.0;
        double y = pf.getImageableHeight() - lm.getDescent() - lm.getLeading();

        Font fOld = g2.getFont();

        g2.setFont(footerFont);
        g2.drawString(Integer.toString(pageIndex + 1), (float) x, (float) y);

        g2.setFont(fOld); // Reset the font.
    }

    /**
     * Draws as many leading characters as fit in maxWidth. For example, with characters 7 units
     * wide and maxWidth 20, the third character brings the sum to 21, so two characters are drawn.
     * A string that fits is drawn whole.
     */
    private void drawText(Graphics2D g2, String s, double maxWidth, float x, float y) {
        Font f = g2.getFont();
        FontMetrics m = g2.getFontMetrics();
        int stringWidth = 0;
        int i = 0;

        for (i = 0; i < s.length(); i++) {
            int cw = m.charWidth(s.charAt(i));

            stringWidth += cw;

            if (stringWidth > maxWidth)
                break;
        }

        char buf[] = s.toCharArray();

        g2.drawString(new String(buf, 0, i), x, y);
    }

    // Pagination stuff
    private void repaginate(PageFormat pf, JScrollPane sp) {
        // Start at the top left of the grid. We will print
        // till we get to the edge of the page.
        JTableHeader th = (JTableHeader) sp.getColumnHeader().getView();
        JTable rowHeader = (JTable) sp.getRowHeader().getView();
        JTable table = (JTable) sp.getViewport().getView();
        int firstRow = 1;
        int firstCol = 1;

        double footerHeight = lm.getDescent() + lm.getLeading();
        double bottom = pf.getImageableHeight() - footerHeight;
        double pageWidth = pf.getImageableWidth() - 10.0;
        double headerHeight = th.getHeaderRect(firstRow).getHeight() * .80;
        double rowHeaderWidth = rowHeader.getCellRect(firstRow, 0, false).getWidth() * .80;
        double spare = 0.0D; // Spare room on the page.
        double columnWidth = 0;
        double rowHeight = 0;
        double curHeight = headerHeight;
        int pageStartRow = 0;
        int nPageIndex = 0;

        for (int row = 0; row < m_numRows; row++) {
            rowHeight = table.getCellRect(row, 0, false).getHeight() * .80;
            curHeight += rowHeight;

            // If we exceed the bottom or if we hit the bottom and
            // have enough space for one more row, then we will push out this
            // paginated set of data.
            if (curHeight > bottom

            || curHeight < bottom && (bottom - curHeight) < rowHeight

            || row + 1 == m_numRows) {
                // Now we have a set of rows, lets see if we fit in the
                // page width, and it not then we create all the paginated
                // data for sub-column ranges.
                curHeight = rowHeight;

                // Include the last row in the final set of rows.
                if (row + 1 == m_numRows)
                    row++;

                nPageIndex = createPages(table, rowHeaderWidth, pageWidth, pageStartRow, row - 1,
                        nPageIndex);

                pageStartRow = row;
            }
        }

        m_nNumPrintPages = m_Pages.size();
    }

    /**
     * Splits one band of rows into pages by column width, starting from the row-header width. An
     * exact fit ends the page, and the next page starts at the following column. An overflow ends
     * the page on the overflowing column, and the next page starts again on that column, shifted
     * left by the overflow. The return value is the next page index.
     */
    private int createPages(JTable jg, double startWidth, double pageWidth, int startRow,
            int endRow, int nPageIndex) {
        double curWidth = startWidth;
        int pageIndex = 0;
        Page newPage = new Page();

        newPage.rowstart = startRow;
        newPage.rowend = endRow;
        newPage.pageindex = nPageIndex++;

        double spare = 0.0;

        for (int col = 0; col < this.m_numCols; col++) {
            double columnWidth = jg.getCellRect(startRow, col, false).getWidth() * .80;

            curWidth += columnWidth; // Sum this column width.

            // For example, with a page width of 100, a start of 20 and columns 30 wide, column 2
            // brings the total to 110. The page ends at column 2 with 20 of it fitting, spare is
            // -10, and counting resumes at 20 on a page that starts at column 2.
            if (curWidth > pageWidth) {
                // We exceeded the page, so mark this as a new page
                newPage.colend = col;
                newPage.colinc = columnWidth - (curWidth - pageWidth);
                spare = pageWidth - curWidth;
                // The running width restarts at the part of the split column drawn on the next
                // page, not at the row-header width, because later column pages carry no row headers.
                curWidth = columnWidth + spare;
            } else if (curWidth == pageWidth) {
                // We hit the end of the page... so lets create the page
                // and move on.
                newPage.colend = col;
                spare = 0;
                curWidth = 0;
            } else {
                // The last column closes the final page.
                if (col + 1 == m_numCols) {
                    newPage.colend = col;
                    m_Pages.add(newPage);

                    return nPageIndex;
                }

                continue;
            }

            m_Pages.add(newPage);
            newPage = new Page();

            if (spare != 0) {
                newPage.colstart = col;
                newPage.coldec = spare;
            } else
                newPage.colstart = col + 1;

            newPage.rowstart = startRow;
            newPage.rowend = endRow;
            newPage.pageindex = nPageIndex++;
        }

        // A page that was opened after the last column overflowed is added here with the remaining
        // columns; a page opened after an exact fit is not added.
        if (spare != 0) {
            newPage.colend = m_numCols - 1;
            m_Pages.add(newPage);
        }

        return nPageIndex;
    }

    /**
     * Opens the system print dialog and prints through this class's print method only when the
     * user confirms; failures are shown in a message box and also printed as a stack trace.
     */
    public void print_2() throws GridCompException {
        // Add logic to get the page setup info...

        PrinterJob pj = PrinterJob.getPrinterJob();

        pj.setPrintable(this); // Set the printable object.

        if (pj.printDialog()) // Show the dialog.
        { // if not cancelled, do...
            try {
                pj.print(); // Print the pages
            } catch (Exception e) {
                MessageBox.showError(this, "Unable to print. " + e.getMessage());

                e.printStackTrace();
            }
        }
    }
}
