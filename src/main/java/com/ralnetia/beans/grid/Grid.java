/*
 * Shows an OLAP cube view as an editable grid in a Swing panel, with the grid widget itself loaded
 * by class name as an IGridComponent. Data flows in a loop: a grid source sends a grid-changed
 * event to notify, setGrid copies every cell of the source's IEssGridView into the component, and
 * user commands from the palette or the mouse call readGrid to copy the component back before
 * asking the source for a server operation, whose result comes back as another grid-changed event.
 * setGridClass must succeed first, because nearly every method delegates to m_gridComp, and
 * setGrid must have met a data-like cell before the data area (m_dataCellStart) can be used. The
 * two nested mouse listeners share the pivot coordinates and the m_bPressed/m_bPivot drag flags
 * with the panel, and command enablement is pushed to registered CommandStateListeners.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.IEssCell;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssDataCell;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.datasource.IEssCube;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Grid extends JPanel
  implements IEDSGridChangeListener, ActionListener {

  static final long serialVersionUID = 2500L;

  IGridCellFactory m_gridCellFactory = null;
  /**
   * The pluggable grid widget; replaced by setGridClass, and the target of nearly every cell read,
   * write, selection and format call in this class.
   */
  private IGridComponent m_gridComp = null;
  /**
   * Pivot source and destination cells; set either by the right-button drag listeners or by the
   * "Pivot" command from two selection ranges, then read by pivot() through the getters.
   */
  private int m_initPivotRow = 0;
  private int m_initPivotCol = 0;
  private int m_endPivotRow = 0;
  private int m_endPivotCol = 0;
  /**
   * Drag state shared with the mouse listeners: m_bPressed is armed by a right press, turns into
   * m_bPivot once the drag leaves the pressed cell, and both are cleared on release.
   */
  private boolean m_bPressed = false;
  private boolean m_bPivot = false;
  private IEDSGridSource m_gridSource = null;
  private FormatPanel m_formatDlg = null;
  private GridPrefs m_prefs = null;
  private String m_conditionString = null;
  /**
   * Last cell picked by a single left click; setGrid restores it after each reload so the cursor
   * stays put across refreshes.
   */
  private GridPoint m_curSel = new GridPoint(0, 0);
  private boolean m_bChart = false;
  /**
   * Mirrors the source's undo depth and decides whether the "Undo" command is enabled.
   */
  private int m_nUndos = 0;
  private static final int UNDO_ESS_OPERATION = 0;
  private static final int UNDO_GRID_OPERATION = 1;
  /**
   * A 1x1 range at the first data-like cell found by setGrid; cells whose row and column are both
   * at or past it form the data area. Stays null until a load meets such a cell.
   */
  private GridRange m_dataCellStart = null;
  /**
   * Built once by setUI and registered as a command-state listener, so it keeps receiving
   * enable/disable updates across grid-class switches.
   */
  private OpPalette m_palette = null;
  private static final boolean DEBUG = false;
  /**
   * Starts empty, so the first setGridClass call with a real class name always loads a component.
   */
  private String m_gridClass = "";

  /**
   * Stores the cell factory, then loads the grid component, so construction fails with
   * GridCompException when the class cannot be loaded.
   */
  public Grid(IGridCellFactory factory, String gridcompClass)
    throws GridCompException {

    m_gridCellFactory = factory;
    setGridClass(gridcompClass);

  }

  /**
   * Switches the grid widget: returns at once for the same name, otherwise loads and instantiates
   * the class, swaps it into the panel, rebuilds prefs from the component's format class, reloads
   * the current source's grid into it, updates "Chart" enablement and attaches the mouse listeners
   * to the new component. Any failure while loading is rethrown as GridCompException with the
   * cause's message.
   */
  public void setGridClass(String gridClass)
    throws GridCompException {

    if (gridClass.equals(m_gridClass)) {
      return;
    }

    try {
      // getInterfaces lists only interfaces the class declares itself, so a class that gets
      // IGridComponent only through a superclass does not match; m_gridComp then keeps its
      // previous value.
      Class gridClazz = Class.forName(gridClass);
      Class[] interfaceList = gridClazz.getInterfaces();
      IGridComponent g = null;

      for (int i = 0; i < interfaceList.length; i++) {
        if (interfaceList[i].getName().equalsIgnoreCase(
            "com.ralnetia.beans.grid.IGridComponent")) {
          // this is the one
          if (m_gridComp != null) {
            // The old widget is taken out of the panel before the new one is created, so only one
            // component sits in the center.
            JComponent comp = m_gridComp.getComponent();
            if (comp != null) {
              this.remove(comp);
            }
          }

          // Reflective creation needs a public no-argument constructor; any failure here ends in
          // the catch below.
          g = (IGridComponent) Class.forName(gridClass).newInstance();
          m_gridComp = g;
          // Gives the component a back-reference so it can reach this panel.
          m_gridComp.setGrid(this);
          m_gridClass = gridClass;
        }
      }
    } catch (Exception e) {
      throw new GridCompException(" Could not find class:  " + e.getMessage());
    }

    // Only reachable on a first load, since a later failed match leaves the old component in
    // place.
    if (m_gridComp == null) {
      throw new GridCompException("Unable to load grid class");
    }

    setLayout(new BorderLayout());

    // A component without a Swing view is just repainted; one with a view gets the palette on top
    // and itself in the center.
    if (m_gridComp.getComponent() != null) {
      setUI();
    } else {
      this.repaint();
    }

    // When the component has no format class the previous m_prefs is kept, which may still be
    // null.
    if (m_gridComp.getFormatClass() != null) {
      m_prefs = new GridPrefs(m_gridComp.getFormatClass());
    }

    try {
      // Reloading the source's current grid means switching widget classes keeps the displayed
      // data.
      if (m_gridSource != null) {
        IEssGridView gv = m_gridSource.getGrid();
        setGrid(gv);
      }
    } catch (EDSGridException edge) {
      MessageBox.showError(this, edge.getMessage());
    }

    String chartClass = m_gridComp.getChartClass();

    // the chart command is only enabled if the chart class can be loaded
    try {
      // Only loads the class to test it exists; Class.forName throws NullPointerException for a
      // null name, which the Exception branch turns into a disabled command. NoClassDefFoundError
      // is an Error, not an Exception, hence its own catch.
      Class.forName(chartClass);
      notifyListeners("Chart", true);
    }
    catch (NoClassDefFoundError ncdf)
    {
      notifyListeners("Chart", false);
    }
    catch (Exception cgc)
    {
      notifyListeners("Chart", false);
    }

    // Listeners are attached to each newly loaded component, because the old component went with
    // its listeners.
    initListeners();

  }

  private void setUI() {
    // The palette survives class switches; it is re-added each time because the center component
    // changed and revalidate must lay out both again.
    if( m_palette == null ) {
      m_palette = new OpPalette(this);
      addCommandStateListener(m_palette);
    }
    add(m_palette, BorderLayout.NORTH);
    add(m_gridComp.getComponent(), BorderLayout.CENTER);
    revalidate();
  }

  public void setGridSource(IEDSGridSource gridSource) {
    // Only stores the source; the grid is loaded later by setGridClass or by a grid-changed event.
    m_gridSource = gridSource;
  }

  public void removeGridSource(IEDSGridSource gridSource) {
    // Clears all cells through the component's last row and column before dropping the source,
    // then closes the component; errors are shown, not thrown.
    try {
      if (m_gridSource != null) {
        GridPoint endPt = getGridEndPoint();
        m_gridComp.clearRange(0, 0, endPt.getRow(), endPt.getColumn());
      }
      m_gridSource = null;
      m_gridComp.close();
    } catch (GridCompException e) {
      MessageBox.showError(this,
                           "Failed to remove grid source. \n"
                           + e.getMessage());
    }
  }

  public IEDSGridSource getGridSource() {
    return m_gridSource;
  }

  public GridPoint getGridStartPoint() {
    // The grid always starts at the origin; every loop in this class runs from (0,0).
    return new GridPoint(0, 0);
  }

  /**
   * Both values are inclusive last indices, so a 5x4 grid gives (4,3); readGrid adds 1 to turn
   * them into sizes.
   */
  public GridPoint getGridEndPoint()
    throws GridCompException {
    int nRows = m_gridComp.getLastRow();
    int nCols = m_gridComp.getLastCol();

    return new GridPoint(nRows, nCols);
  }

  /**
   * Needs m_dataCellStart, so it is only usable after setGrid has found a data-like cell.
   */
  public GridPoint getDataStartPoint() {
    GridPoint pt = new GridPoint(m_dataCellStart.getRowStart(),
                                 m_dataCellStart.getColumnStart());

    return pt;
  }

  public GridPoint getDataEndPoint()
    throws GridCompException {
    return getGridEndPoint();
  }

  /**
   * Returns a fresh copy of the component's cursor only when it lies inside the grid, bounds
   * inclusive; with end point (4,3), a cursor at (5,2) yields null. Errors are shown and also give
   * null.
   */
  public GridPoint getActiveSelection() {
    try {
      GridPoint pt = m_gridComp.getActiveSelection();
      if (pt == null) {
        return null;
      }

      int row = pt.getRow();
      int col = pt.getColumn();

      GridPoint endPt = getGridEndPoint();
      GridPoint startPt = getGridStartPoint();

      if ((row >= startPt.getRow()) && (col >= startPt.getColumn())
          && (row <= endPt.getRow()) && (col <= endPt.getColumn())) {
        return new GridPoint(row, col);
      }
    } catch (GridCompException e) {
      MessageBox.showError(this,
                           "Failed to get current selection. \n"
                           + e.getMessage());
    }

    return null;
  }

  /**
   * Returns null when the range count cannot be read; if a range fetch fails part-way, the array
   * is returned with the remaining entries still null.
   */
  public GridRange[] getSelectedRanges() {
    GridRange[] selectedRange = null;
    try {
      int numRanges = m_gridComp.getSelRangeCount();

      selectedRange = new GridRange[numRanges];

      for (int i = 0; i < numRanges; i++) {
        selectedRange[i] = m_gridComp.getSelRangeAt(i);
      }
    } catch (GridCompException e) {
      MessageBox.showError(this,
                           "Failed to get selected ranges. \n"
                           + e.getMessage());
    }
    return selectedRange;

  }

  public void notify(GridModelEvent gme) {
    // event types: 2 = grid updated, 0 = source added, 1 = source removed
    if (gme.getEventType() == GridModelEvent.CUBEVIEW_GRIDCHANGED) {
      // The first grid change adopts the event's source when none is set, so a panel can be wired
      // up by events alone.
      try {
        if (m_gridSource == null) {
          setGridSource(gme.getSource());
        }
        IEssGridView grid = gme.getSource().getGrid();

        gme.getSource().getName();
        setGrid(grid);
        if (m_gridComp.isHtmlViewEnabled()) {
          setHtml(m_gridSource.getHtmlOut());
        }
        // The flag is set by report() for XML reports and cleared after one use, so later
        // refreshes show the plain grid again; the casts require the source to be a GridModel.
        if (m_xmlout == true) {
          String xml = ((GridModel) m_gridSource).getXMLOut();
          String xsl = ((GridModel) m_gridSource).getXSLOut();
          m_gridComp.setXML(xml, xsl);
          m_xmlout = false;
        }
      } catch (EDSGridException edse) {
        MessageBox.showError(this,
                             "Failed to get grid source. \n"
                             + edse.getMessage());
      }
      // Runs after the catch, so the Undo state is refreshed even when loading the grid failed.
      m_nUndos = gme.getSource().getUndoSize();

      if (m_nUndos == 0) {
        notifyListeners("Undo", false);
      } else {
        notifyListeners("Undo", true);
      }

    } else if (gme.getEventType() == GridModelEvent.CUBEVIEW_OPEN) {
      setGridSource(gme.getSource());
    } else if (gme.getEventType() == GridModelEvent.CUBEVIEW_CLOSE) {
      removeGridSource(gme.getSource());
    }

  }

  /**
   * Copies the component's cells back into the source's grid view before any server operation. It
   * does nothing when the component is not dirty and holds no Member Selection picks, so unchanged
   * grids are not resent.
   */
  public void readGrid(IEDSGridSource gridSource)
    throws EDSGridException {

    if (!m_gridComp.isDirty() && !m_membersSet) {
      return;
    }
    // Cleared before writing, so the next call is skipped again unless the component is edited or
    // members are set anew.
    m_membersSet = false;

    IEssGridView gv = gridSource.getGrid();

    // every cell of the grid component is written back, not only the changed ones

    GridPoint startPt = null;
    GridPoint endPt = null;

    try {
      startPt = getGridStartPoint();
      endPt = getGridEndPoint();
    } catch (GridCompException e) {
      throw new EDSGridException("Cannot get grid co-ordinates "
                                 + e.getMessage());
    }

    // Inclusive bounds become counts: start (0,0) and end (4,3) give a 5 by 4 view.
    int nRows = endPt.getRow() - startPt.getRow() + 1;
    int nCols = endPt.getColumn() - startPt.getColumn() + 1;

    try {
      gv.setSize(nRows, nCols);
    } catch (EssException e) {
      throw new EDSGridException("API exception " + e.getMessage());
    }

    for (int i = startPt.getRow(); i <= endPt.getRow(); i++) {
      for (int j = startPt.getColumn(); j <= endPt.getColumn(); j++) {
        try {
          // Type 0 is copied as text and type 1 as a number; cells of any other type are not
          // written to the view. The first failing cell aborts the whole copy.
          int ncelltype = m_gridComp.getCellType(i, j);
          if (ncelltype == 0) {
            gv.setValue(i, j, m_gridComp.getCellText(i, j));
          } else if (ncelltype == 1) {
            gv.setValue(i, j, m_gridComp.getCellNumber(i, j));
          }
        } catch (GridCompException e) {
          throw new EDSGridException("Cannot get grid values "
                                     + e.getMessage());
        } catch (EssException e) {
          throw new EDSGridException("API Exception " + e.getMessage());
        }
      }
    }

  }

  // Member Selection's picks, written after setGridSize has cleared the component's dirty flag
  private boolean m_membersSet = false;

  private Vector m_pageList = new Vector();
  private Vector m_colList = new Vector();

  // OutLine cube
  private IEssCube m_cube;
  /**
   * Set by report() when the report string asks for XML output; consumed and reset by the next
   * grid-changed event in notify.
   */
  boolean m_xmlout = false;

  public void setHtml(String html) {
    try {
      // Failures are shown as a fixed message; the exception text is not passed on.
      m_gridComp.setHtml(html);
    } catch (GridCompException gce) {
      MessageBox.showError(this, "Could not set html out");
    }
  }

  public void addGridSheet(IEssCubeView pview, String tabname,
                           String tabTitle) {
    // Registers the view with the source model (which must be a GridModel), makes it current, then
    // opens a tab keyed by the returned view name.
    String viewname = ((GridModel) getGridSource()).addCubeView(pview);
    ((GridModel) getGridSource()).setCubeView(viewname);
    m_gridComp.addGridSheet(viewname, tabname, tabTitle);
  }

  public void setReport(String report) {
    try {
      m_gridComp.setReport(report);
    } catch (GridCompException gce) {
      MessageBox.showError(this, "Could not set Report out");
    }
  }

  /**
   * Rebuilds the component from a grid view: clears the old extent, resizes to the view, then
   * fills every cell by content type, applying formats before values, and restores the last
   * clicked cell. Any exception, including runtime ones, is shown and leaves the grid partly
   * filled.
   */
  public void setGrid(IEssGridView grid)  {
    try {
      boolean isDataCellSet = false;
      if (grid == null) {
        // A null view leaves the current contents untouched.
        return;
      }
      GridRange gr = new GridRange(0, 0, grid.getCountRows(),
                                   grid.getCountColumns());
      GridPoint endPt = getDataEndPoint();

      // first clear the old grid
      if (endPt.getRow() > 0 && endPt.getColumn() > 0) {
        m_gridComp.clearRange(0, 0, endPt.getRow(), endPt.getColumn());
      }

      // the range of cells we're interested in.
      int nStartRow = gr.getRowStart();
      int nStartCol = gr.getColumnStart();
      int nEndRow = gr.getRowEnd();
      int nEndCol = gr.getColumnEnd();

      int type = 0;
      int row = 0;
      int col = 0;
      IEssValueAny valData;

      m_gridComp.setGridSize( grid.getCountRows(), grid.getCountColumns());

      for (row = nStartRow; (row <= nEndRow) && (nEndRow != -1); row++) {
        for (col = nStartCol; col <= nEndCol; col++) {
          valData = grid.getValue(row, col);
          type = grid.getCellContentType(row, col);
          if (type == IEssGridView.CELL_CONTENT_TYPE_DOUBLE) // {data cell}
            {
            // The first data, missing, no-access or zero cell in row-by-row order becomes the data
            // start; the flag is local, so each load recomputes it, and a load with no such cell
            // keeps the previous m_dataCellStart.
            if (isDataCellSet == false) {
              setDataPoint(row, col);
              isDataCellSet = true;
            }
            // The format is applied before the value so the number is shown with the chosen data
            // format.
            setDataFormat(row, col,
                          grid.getDataCellAttributes(row, col));
            m_gridComp.setCellNumber(row, col, valData.getDouble());
          } else if (type == IEssGridView.CELL_CONTENT_TYPE_MEMBER) // {name cell}
            {
            int attr = grid.getMemberCellAttributes(row, col);
            // Member cells get their format from the member attribute flags, and then the member
            // name as plain text.
            setMemberFormat(row, col, valData.getString(), attr);
            //set cell with member name so to display it
            m_gridComp.setCellText(row, col, valData.getString());
          } else if (type == IEssGridView.CELL_CONTENT_TYPE_STRING) // {text cell}
            {
            m_gridComp.setCellText(row, col, valData.getString());
          } else if (type == IEssGridView.CELL_CONTENT_TYPE_BLANK || type == IEssGridView.CELL_CONTENT_TYPE_BLANKwFORMULA) // {blank cell}
            {
            m_gridComp.setCellText(row, col, "");
          } else if (type == IEssGridView.CELL_CONTENT_TYPE_MISSING || type == IEssGridView.CELL_CONTENT_TYPE_MISSINGwFORMULA) // {missing cell}
            {
            if (isDataCellSet == false) {
              setDataPoint(row, col);
              isDataCellSet = true;
            }
            // Missing and no-access values are shown as marker text, yet they still count as data
            // cells for the data start.
            m_gridComp.setCellText(row, col, "#MISSING");
          } else if (type == IEssGridView.CELL_CONTENT_TYPE_NOACCESS || type == IEssGridView.CELL_CONTENT_TYPE_NOACCESSwFORMULA) // {no access cell}
            {
            if (isDataCellSet == false) {
              setDataPoint(row, col);
              isDataCellSet = true;
            }
            m_gridComp.setCellText(row, col, "#NOACCESS");
          } else if (type == IEssGridView.CELL_CONTENT_TYPE_ZERO || type == IEssGridView.CELL_CONTENT_TYPE_ZEROwFORMULA) // {formula cell}
            {
            if (isDataCellSet == false) {
              setDataPoint(row, col);
              isDataCellSet = true;
            }
            // Zero cells are written as the number 0.0 rather than text.
            m_gridComp.setCellNumber(row, col, 0.0);
          } else {
            System.out.println(valData);
          }
        }
      }

      // Restoring the clicked cell last keeps it from being reset by the clearing and resizing
      // above.
      m_gridComp.setActiveSelection(m_curSel);

    } catch (Exception e) {
      MessageBox.showError(this,
                           "Failed to set grid. \n" + e.getMessage());
    }

  }

  public void setDataFormat(int row, int col, int type) {
    // Does nothing without prefs or with formatting turned off.
    if (m_prefs == null || !m_prefs.useFormats()) {
      return;
    }
    ICellFormat selCellformat = null;
    Hashtable gridFormats = m_prefs.getDataFormats();
    // The tests run in a fixed order and each match overwrites the previous pick, so the last
    // checked category wins; a value passing both the "Read Only" and "Read Write" tests, with
    // both checked, gets "Read Write". Unchecked categories default to false here.
    if ((type & 0x80) == 0x80
        && m_prefs.isChecked("HIS DT", false)) {
      selCellformat = (ICellFormat) gridFormats.get("HIS DT");
    }

    if (((type & 0x10) == 0x10
        || (type & IEssGridView.DATA_CELL_ATTRIB_LINKED_OBJECT) == IEssGridView.DATA_CELL_ATTRIB_LINKED_OBJECT
        || (type & 8) == 8)
        && m_prefs.isChecked("Linked Objects", false)) {
      selCellformat = (ICellFormat) gridFormats.get("Linked Objects");
    }
    if (((type & IEssGridView.DATA_CELL_ATTRIB_READ_ONLY) == IEssGridView.DATA_CELL_ATTRIB_READ_ONLY)
        && m_prefs.isChecked("Read Only", false)) {
      selCellformat = (ICellFormat) gridFormats.get("Read Only");
    }
    if (((type & IEssGridView.DATA_CELL_ATTRIB_READ_WRITE) == IEssGridView.DATA_CELL_ATTRIB_READ_WRITE)
        && m_prefs.isChecked("Read Write", false)) {
      selCellformat = (ICellFormat) gridFormats.get("Read Write");
    }

    try {
      // A checked key missing from the table yields null and cancels an earlier pick, leaving the
      // cell unformatted.
      if (selCellformat != null) {
        m_gridComp.setFormat(selCellformat, row, col, row, col);
      }
    } catch (GridCompException e) {
      MessageBox.showError(this,
                           "Failed to set format for data cells. \n"
                           + e.getMessage());
    }
  }

  /**
   * Chooses one member-cell format with the same last-match-wins order as setDataFormat, but here
   * unchecked categories default to true.
   */
  public void setMemberFormat(int row, int col, String memberName,
                              int type) {
    if (m_prefs == null || !m_prefs.useFormats()) {
      return;
    }
    ICellFormat selCellformat = null;
    Hashtable gridFormats = m_prefs.getMbrFormats();

    if (((type & 0x200) == 0x200)
        && m_prefs.isChecked("Attribute", true)) {
      selCellformat = (ICellFormat) gridFormats.get("Attribute");
    }
    if (((type & 0x80) == 0x80)
        && m_prefs.isChecked("Dynamic Calc", true)) {
      selCellformat = (ICellFormat) gridFormats.get("Dynamic Calc");
    }
    if (((type & 0x100) == 0x100)
        && m_prefs.isChecked("Contains Formula", true)) {
      selCellformat = (ICellFormat) gridFormats.get("Contains Formula");
    }

    if (((type & 0x20) == 0x20 || (type & 0x40) == 0x40)
        && m_prefs.isChecked("Shared", true)) {
      selCellformat = (ICellFormat) gridFormats.get("Shared");
    }

    // This branch always runs, so whenever "Child" or "Parent" is checked it overrides every
    // earlier pick: a type of 0x100 | 2 with "Contains Formula" and "Parent" both checked ends
    // with "Parent".
    if (((type & 2) != 2)) {
      if (m_prefs.isChecked("Child", true)) {
        selCellformat = (ICellFormat) gridFormats.get("Child");
      }
    } else {
      if (m_prefs.isChecked("Parent", true)) {
        selCellformat = (ICellFormat) gridFormats.get("Parent");
      }
    }

    try {
      if (selCellformat != null) {
        m_gridComp.setFormat(selCellformat, row, col, row, col);
      }
    } catch (GridCompException e) {
      MessageBox.showError(this,
                           "Failed to set format for member cells. \n"
                           + e.getMessage());
    }
  }

  /**
   * Final so subclasses cannot change it; errors are shown, not thrown.
   */
  public final void clearGrid() {
    try {
      m_gridComp.clearGrid();
    } catch (GridCompException e) {
      MessageBox.showError(this,
                           "Failed to clear grid. \n" + e.getMessage());
    }
  }

  public int getPivotStartRow() {
    return m_initPivotRow;
  }

  public int getPivotStartCol() {
    return m_initPivotCol;
  }

  public int getPivotEndRow() {
    return m_endPivotRow;
  }

  public int getPivotEndCol() {
    return m_endPivotCol;
  }

  /**
   * Dispatches palette commands by case-insensitive name; commands that reach the server go
   * through helpers that call readGrid first, so edits in the component are sent along. Unknown
   * commands are ignored, and both exception types end in an error box.
   */
  public void actionPerformed(ActionEvent ae) {
    String command = ae.getActionCommand();
    try {
      if (command.equalsIgnoreCase("Retrieve")) {
        retrieve();
      } else if (command.equalsIgnoreCase("ZoomIn")) {
        zoomIn(true);
      } else if (command.equalsIgnoreCase("ZoomOut")) {
        zoomOut();
      } else if (command.equalsIgnoreCase("Pivot")) {
        // Pivot needs two selection ranges: the start of the first is the source cell and the end
        // of the second is the destination.
        if (m_gridComp.getSelRangeCount() < 2) {
          showMessage("Failed to pivot:select both source and destination cells");
          return;
        }
        GridRange gr = m_gridComp.getSelRangeAt(0);
        m_initPivotRow = gr.getRowStart();
        m_initPivotCol = gr.getColumnStart();

        gr = m_gridComp.getSelRangeAt(1);
        m_endPivotRow = gr.getRowEnd();
        m_endPivotCol = gr.getColumnEnd();
        pivot();
      } else if (command.equalsIgnoreCase("KeepOnly")) {
        keepOnly();
      } else if (command.equalsIgnoreCase("RemoveOnly")) {
        removeOnly();
      } else if (command.equalsIgnoreCase("Conditional Retrieve")) {
        String s = getInputString(true);
        if (s != null) {
          conditionalRetrieve(s);
        }
      } else if (command.equalsIgnoreCase("Lock")) {
        m_gridSource.performLock();
      } else if (command.equalsIgnoreCase("Unlock")) {
        m_gridSource.performUnlock();
      } else if (command.equalsIgnoreCase("Undo")) {
        // undo returns the remaining depth; this only disables the command at zero, and
        // re-enabling happens in notify.
        m_nUndos = m_gridSource.undo();
        if (m_nUndos == 0) {
          notifyListeners("Undo", false);
        }
      } else if (command.equalsIgnoreCase("Update")) {
        if (m_gridSource == null) {
          return;
        }
        // The edited cells are copied into the view first, then the source locks and sends the
        // update.
        readGrid(getGridSource());
        m_gridSource.performLock();
        m_gridSource.performUpdate();
      } else if (command.equalsIgnoreCase("Chart")) {
        m_gridComp.doChart();
      } else if (command.equalsIgnoreCase("Report")) {
        String[][] sList = m_gridSource.getReportsList();
        String reportName =
          ReportInput.showReportDialog(m_gridComp.getComponent(), sList);

        try {
          if (reportName != null) {
            report(reportName);
          }
        } catch (EDSGridException edge) {
          // Resetting the flag keeps a failed XML report from switching the next ordinary refresh
          // to XML output.
          m_xmlout = false;
          MessageBox.showError(this,
                               "Failed to perform cube view operation. "
                               + edge.getMessage());
          return;

        }

      } else if (command.equalsIgnoreCase("Member Selection")) {
        IEDSGridSource gs = getGridSource();
        if (gs == null) {
          return;
        }
        GridPoint dp = getActiveSelection();
        if (dp == null) {
          return;
        }
        int row = dp.getRow();
        int col = dp.getColumn();

        // The cell must lie outside the data area; with the data start at (2,1), (3,0) and (0,2)
        // are accepted but (3,2) is refused.
        if (row >= m_dataCellStart.getRowStart()
            && col >= m_dataCellStart.getColumnStart()) {
          MessageBox.showInfo(this, "Please select a dimension or member");
          return;
        }
        String txt = m_gridComp.getCellText(dp.getRow(), dp.getColumn());

        if (txt == null || txt.length() == 0) {
          MessageBox.showInfo(this, "Please select a dimension or member");
          return;
        }
        txt = txt.trim();

        IEssCube cube = gs.getCube();
        getCursor();
        // The dialog is modal, so the code below runs after it closes; the picks are written
        // starting at the selected cell.
        MemberSearchPanel msp = new MemberSearchPanel(null, txt, cube);
        msp.setLocationRelativeTo(m_gridComp.getComponent());
        msp.setModal(true);
        msp.setVisible(true);
        if (msp.isOk()) {
          String[] memselected = msp.getSelections();
          if (memselected != null) {
            setMembersInGrid(memselected, dp);
          }
          else {
            MessageBox.showError(this,"No members selected");
          }
        }

      } else if (command.equalsIgnoreCase("Linked Objects")) {
        // Linked objects open only for exactly one selection range whose cursor is on a data cell;
        // otherwise the command does nothing.
        int nSel = m_gridComp.getSelRangeCount();
        GridPoint cursorPt = m_gridComp.getActiveSelection();
        IEssGridView grid = getGridSource().getGrid();
        try {
          IEssCell cell = grid.getCell(cursorPt.getRow(),
                                       cursorPt.getColumn());
          if (cell.getCellType() == IEssCell.EEssCellType.DATA &&
              nSel == 1) {
            showLRODialog(cursorPt);
          }
        } catch (EssException ess) {
          MessageBox.showError(this, ess.getMessage());
        }
      } else if (command.equalsIgnoreCase("EMail")) {
        EMailDialog emd = new EMailDialog();
        emd.setLocationRelativeTo(m_gridComp.getComponent());

        emd.setModal(true);
        emd.setVisible(true);
        if (emd.isOk()) {
          // The source sends its output with the dialog's addresses and subject only when the
          // dialog is confirmed.
          m_gridSource.emailOutput(emd.getTo(), emd.getCC(), emd.getBCC(),
                                   emd.getSubject());
        }
      } else if (command.equalsIgnoreCase("View As HTML")) {
        String html = m_gridSource.getHtmlOut();
        m_gridComp.doHtml(html);
      } else if (command.equalsIgnoreCase("Preferences")) {
        Point parentLocation = getLocation();
        Dimension parentSize = getSize();
        int x = (int) (parentLocation.getX() + parentSize.getWidth() /
                       2.0d);
        int y = (int) (parentLocation.getY() + parentSize.getHeight() /
                       2.0d);

        // add format objects as an argument
        m_formatDlg = new FormatPanel(m_gridComp,
                                      m_prefs.useFormats(),
                                      m_prefs.getMbrFormats(),
                                      m_prefs.getDataFormats(),
                                      m_gridSource.getUndoLevel(),
                                      m_gridClass);
        m_formatDlg.setUseFormats(m_prefs.useFormats());
        Utils.setCompLocation(m_formatDlg, this);

        m_formatDlg.setModal(true);
        m_formatDlg.setVisible(true);

        if (m_formatDlg.isOK()) {
          m_prefs.setUseFormats(m_formatDlg.useFormats());
          m_prefs.setMbrFormats(m_formatDlg.getMbrFormats());
          m_prefs.setDataFormats(m_formatDlg.getDataFormats());
          m_gridSource.setUndoLevel(m_formatDlg.getUndoLevel());
          String gridClass = m_formatDlg.getGridClass();
          if (!gridClass.equalsIgnoreCase(m_gridClass)) {
            setGridClass(gridClass);
          }
        }

      }
        else if( command.equalsIgnoreCase("Print") ) {
                // Printing is delegated entirely to the component.
                m_gridComp.print_2();
        }
    } catch (EDSGridException edge) {
      MessageBox.showError(this,
                           edge.getMessage());
    } catch (GridCompException nm) {
      MessageBox.showError(this, nm.getMessage());
    }
  }

  /**
   * Writes Member Selection picks into the grid: a start row above the data start lays them along
   * that row as column headers, otherwise down the column as row headers, growing the grid to fit.
   * With end point (9,4), start (7,0) and five names, the size becomes max(10, 12) by 5 rows and
   * columns and the names fill rows 7 to 11.
   */
  private void setMembersInGrid(String[] memNames, GridPoint startPoint) {
    int row = startPoint.getRow();
    int col = startPoint.getColumn();
    // findout if these are going to Row or Col
    boolean isRow = true;
    
    if(row < m_dataCellStart.getRowStart()){
       isRow = false;
    }
    
    try {
     GridPoint endPoint = getGridEndPoint();
     if(isRow) {
       m_gridComp.setGridSize( Math.max(endPoint.getRow() + 1, row + memNames.length),
                               endPoint.getColumn() + 1);
       for (int i = 0; i < memNames.length; i++, row++) {
         m_gridComp.setCellText(row, col, memNames[i]);
       }
     }
     else {
       m_gridComp.setGridSize( endPoint.getRow() + 1,
                               Math.max(endPoint.getColumn() + 1, col + memNames.length));
       for (int i = 0; i < memNames.length; i++, col++) {
         m_gridComp.setCellText(row, col, memNames[i]);
       }
     }
     // Set only after every name is written, so a failed write leaves the picks unsent by
     // readGrid.
     m_membersSet = true;
    } catch (GridCompException nm) {
      MessageBox.showError(this,
                           "Failed to set members in grid. \n" + nm.getMessage());
    }
  }

  public void setCube(IEssCube cube) {
    // Only stored for later use.
    m_cube = cube;
  }

  /**
   * Zooms on the selection: an empty grid is retrieved instead, and a single selected data cell
   * opens its linked objects. Otherwise all selection ranges are sent with the expand flag, which
   * is false for an Alt double-click.
   */
  private void zoomIn(boolean bExpand)
    throws EDSGridException {

    try {
      IEssGridView grid = getGridSource().getGrid();
      if (grid.getCountColumns()==0 && grid.getCountRows()==0) {
        retrieve();
        return;
      }
      int nSel = m_gridComp.getSelRangeCount();
      GridPoint cursorPt = m_gridComp.getActiveSelection();
      IEssCell cell = grid.getCell(cursorPt.getRow(), cursorPt.getColumn());
      // a single selected data cell opens its linked objects instead
      if (cell.getCellType() == IEssCell.EEssCellType.DATA && nSel == 1) {
        showLRODialog(cursorPt);
        return;
      }
      Vector selectedRange = new Vector(nSel);
      for (int i = 0; i < nSel; i++) {
        selectedRange.add(m_gridComp.getSelRangeAt(i));
      }

      IEDSGridSource gsource = getGridSource();
      if (gsource != null) {
        readGrid(gsource);
        gsource.performZoomIn(selectedRange, bExpand);
      }
    } catch (GridCompException gce) {
      throw new EDSGridException(gce.getMessage());
    } catch (EssException essex) {
      throw new EDSGridException(essex.getMessage());
    }
  }

  /**
   * Collects every selection range, syncs the grid and asks the source to zoom out; nothing is
   * sent without a source.
   */
  private void zoomOut()
    throws EDSGridException {
    try {
      int nSel = m_gridComp.getSelRangeCount();

      Vector selectedRange = new Vector(nSel);
      for (int i = 0; i < nSel; i++) {
        selectedRange.add(m_gridComp.getSelRangeAt(i));
      }

      IEDSGridSource gsource = getGridSource();
      if (gsource != null) {
        readGrid(gsource);
        gsource.performZoomOut(selectedRange);
      }
    } catch (GridCompException gce) {
      throw new EDSGridException(gce.getMessage());
    }
  }

  /**
   * Sends the stored source and destination cells; callers must set the pivot fields first.
   */
  private void pivot()
    throws EDSGridException {
    IEDSGridSource gsource = getGridSource();
    if (gsource != null) {
      readGrid(gsource);
      gsource.performPivot(getPivotStartRow(), getPivotStartCol(),
                           getPivotEndRow(), getPivotEndCol());
    }
  }

  /**
   * Collects every selection range, syncs the grid and asks the source to keep only those members.
   */
  private void keepOnly()
    throws EDSGridException {
    try {
      int nSel = m_gridComp.getSelRangeCount();

      Vector selectedRange = new Vector(nSel);
      for (int i = 0; i < nSel; i++) {
        selectedRange.add(m_gridComp.getSelRangeAt(i));
      }

      IEDSGridSource gsource = getGridSource();
      if (gsource != null) {
        readGrid(gsource);
        gsource.performKeepOnly(selectedRange);
      }
    } catch (GridCompException gce) {
      throw new EDSGridException(gce.getMessage());
    }
  }

  /**
   * Collects every selection range, syncs the grid and asks the source to remove those members.
   */
  private void removeOnly()
    throws EDSGridException {
    try {
      int nSel = m_gridComp.getSelRangeCount();

      Vector selectedRange = new Vector(nSel);
      for (int i = 0; i < nSel; i++) {

        selectedRange.add(m_gridComp.getSelRangeAt(i));
      }

      IEDSGridSource gsource = getGridSource();
      if (gsource != null) {
        readGrid(gsource);
        gsource.performRemoveOnly(selectedRange);
      }
    } catch (GridCompException gce) {
      throw new EDSGridException(gce.getMessage());
    }
  }

  /**
   * Syncs the grid, then asks the source for a fresh retrieve; the result arrives through notify.
   */
  private void retrieve()
    throws EDSGridException {
    IEDSGridSource gsource = getGridSource();
    if (gsource != null) {
      readGrid(gsource);
      gsource.performRetrieve();
    }
  }
  
  /**
   * The condition string is passed on unchanged after the grid is synced.
   */
  private void conditionalRetrieve(String condStr)
    throws EDSGridException {
    IEDSGridSource gs = getGridSource();
    if (gs != null) {
      readGrid(gs);
      gs.performConditionalRetrieve(condStr);
    }
  }

  /**
   * Marks the request as XML when the string contains "<outxml" in any case, so the next
   * grid-changed event fetches the XML and XSL output.
   */
  public void report(String gridReportString)
    throws EDSGridException {
    IEDSGridSource gs = getGridSource();
    if (gs != null) {
      if (gridReportString.toLowerCase().indexOf("<outxml") != -1) {
        m_xmlout = true;
      } else {
        m_xmlout = false;
      }

      gs.performReport(gridReportString, false, m_xmlout);
    }
  }


  /**
   * Returns the entered text, or null when the dialog is cancelled; the flag only changes the
   * title, not the prompt.
   */
  public String getInputString(boolean bCondRetr) {
    String title = "ConditionalRetrieve";

    if (!bCondRetr) {
      title = "Report";
    }
    InputDialog ipDlg = new InputDialog(null,
                                        title, true, "Enter Report String: ",
                                        "", true);
    ipDlg.setLocationRelativeTo(m_gridComp.getComponent());

    ipDlg.setVisible(true);

    String s = null;
    if (ipDlg.getStatus()) {
      s = ipDlg.getInputString();
    }
    return s;
  }

  private void showLRODialog(GridPoint pt) {
    LRODialog lro = null;
    try {
      IEssCell cell = m_gridSource.getGrid().getCell(pt.getRow(),
                                                     pt.getColumn());
      // The cast assumes a data cell; both callers check the cell type before calling.
      IEssDataCell dc = (IEssDataCell) cell;
      String[] selections = m_gridSource.getMembersForDataPoint(pt.
          getRow(), pt.getColumn());

      // The dialog gets the data cell and the member names for that cell; on any error the dialog
      // is not shown.
      lro = new LRODialog(this, dc, selections);
    } catch (EDSGridException edse) {
      MessageBox.showError(this, edse.getMessage());
      return;
    } catch (EssException edse) {
      MessageBox.showError(this, edse.getMessage());
      return;
    }
    lro.setLocationRelativeTo(m_gridComp.getComponent());

    lro.setModal(true);
    lro.setVisible(true);
  }

  /*************************************************************************/
  // from here on listeners

  private void initListeners() {
    // Listeners go on the grid component, not on this panel, so clicks on the widget reach them.
    m_gridComp.addMouseListener(new GridMouseListener(this));
    m_gridComp.addMouseMotionListener(new GridMouseMotionListener(this));
  }

  /**
   * A static nested listener that reaches the panel's private state through the stored reference.
   */
  public static class GridMouseListener
    extends MouseAdapter {

    private final Grid grid;

    public GridMouseListener(Grid grid) {
      this.grid = grid;
    }

    /**
     * Left single click records the cursor for setGrid to restore; left double click zooms in, or
     * collapses with Alt; right double click zooms out. Both button tests run, so an event with
     * both masks can trigger both actions.
     */
    public void mouseClicked(MouseEvent me) {
      int nMods = me.getModifiers();
      if ((nMods & InputEvent.BUTTON1_MASK) != 0) { // user clicked first mouse button
        if (me.getClickCount() == 1) {
          try {
            grid.m_curSel = grid.m_gridComp.getActiveSelection();
          } catch (GridCompException e) {
            MessageBox.showError(grid,
                                 "Cannot get current cell selection. \n"
                                 + e.getMessage());
          }
        } else if (me.getClickCount() == 2) {
          boolean bExpand = true;
          if ( (nMods & InputEvent.ALT_MASK) == InputEvent.
              ALT_MASK) {
            bExpand = false;
          }
          try {
            grid.zoomIn(bExpand);
          } catch (EDSGridException e) {
            MessageBox.showError(grid, e.getMessage());
          }
        }
      }
      if ((nMods & InputEvent.BUTTON3_MASK) != 0) { // user clicked right mouse button
        if (me.getClickCount() == 2) {
          try {
            grid.zoomOut();
          } catch (EDSGridException e) {
            MessageBox.showError(grid, e.getMessage());
          }
        }
      }
    }

    /**
     * Pivot user action - invoked when the user presses the right button
     */
    public void mousePressed(MouseEvent me) {
      int nMods = me.getModifiers();
      if ( (nMods & InputEvent.BUTTON3_MASK) != 0) { // user clicked right mouse button
        int dpi = (int) (1440.0 / Toolkit.getDefaultToolkit().
                         getScreenResolution());
        int x = me.getX();
        int y = me.getY();
        // The pressed cell becomes the pivot source, and the press is armed for mouseDragged.
        GridPoint gp = grid.m_gridComp.getPointAt(x, y);
        grid.m_initPivotRow = gp.getRow();
        grid.m_initPivotCol = gp.getColumn();
        grid.m_bPressed = true;
      }
    }

    /**
     * Always disarms the press; if a drag turned into a pivot, it ends the move feedback, then
     * pivots only when released on a different cell than the start, using the release cell as
     * destination.
     */
    public void mouseReleased(MouseEvent me) {
      try {
        int curX = 0;
        int curY = 0;
        if (grid.m_bPressed) {
          grid.m_bPressed = false;
        }

        if (grid.m_bPivot) {
          int dpi = (int) (1440.0 / Toolkit.getDefaultToolkit().
                           getScreenResolution());

          grid.m_bPivot = false;

          int x = me.getX();
          int y = me.getY();

          GridPoint gp = grid.m_gridComp.getPointAt(x, y);
          grid.m_gridComp.moveEnd(gp.getRow(), gp.getColumn());
          if ( (grid.m_initPivotRow == gp.getRow()) &&
              (grid.m_initPivotCol == gp.getColumn())) {
            return;
          }

          grid.m_endPivotRow = gp.getRow();
          grid.m_endPivotCol = gp.getColumn();

          int endRow = grid.m_endPivotRow;
          int endCol = grid.m_endPivotCol;

          grid.pivot();
        }
      } catch (GridCompException e) {
        MessageBox.showError(grid, e.getMessage());
      } catch (EDSGridException edse) {
        MessageBox.showError(grid, edse.getMessage());
      }
    }
  }

  /**
   * Drives the pivot drag together with GridMouseListener through the shared flags.
   */
  public static class GridMouseMotionListener
    extends MouseMotionAdapter {
    private final Grid grid;

    public GridMouseMotionListener(Grid grid) {
      this.grid = grid;
    }

    public void mouseMoved(MouseEvent me) {
      // Gives the component focus whenever the mouse moves over it.
      grid.m_gridComp.getFocus();
    }

    /**
     * Two-stage drag: while only pressed, nothing happens until the pointer leaves the pressed
     * cell, then move feedback starts and the pivot is armed; once pivoting, each drag updates the
     * feedback. Any error cancels the pivot so mouseReleased will not pivot.
     */
    public void mouseDragged(MouseEvent me) {
      GridPoint gp;
      int dpi = (int) (1440.0 / Toolkit.getDefaultToolkit().
                       getScreenResolution());

      int x = me.getX();
      int y = me.getY();

      gp = grid.m_gridComp.getPointAt(x, y);
      if (grid.m_bPressed) {
        // a pivot starts once the drag leaves the pressed cell
        if ( (grid.m_initPivotRow == gp.getRow()) &&
            (grid.m_initPivotCol == gp.getColumn())) {
          return;
        }

        grid.m_bPivot = true;
        grid.m_bPressed = false;
        try {
          grid.m_gridComp.moveStart(grid.m_initPivotRow, grid.m_initPivotCol);
        } catch (GridCompException gce) {
          MessageBox.showError(grid, gce.getMessage());
          grid.m_bPivot = false;
        }
      } else if (grid.m_bPivot) {
        try {
          grid.m_gridComp.moveUpdate(gp.getRow(), gp.getColumn());
        } catch (GridCompException e) {
          MessageBox.showError(grid, e.getMessage());
          grid.m_bPivot = false;
          try {
            grid.m_gridComp.moveEnd(gp.getRow(), gp.getColumn());
          } catch (GridCompException gce) {
            MessageBox.showError(grid, gce.getMessage());
          }
        }
      }
    }

  }

  /*************************************************************************/
  // util methods

  private JLayeredPane getGridViewContainer() {
    return (JLayeredPane) getParent();
  }

  public void showMessage(String msg) {
    // Always shown as an error dialog, whatever the message.
    JOptionPane.showMessageDialog(this, msg, "Ralnetia Grid",
                                  JOptionPane.ERROR_MESSAGE);
  }

  public GridPrefs getGridUserPrefs() {
    return m_prefs;
  }

  /**
   * Replaces the prefs; setGridClass builds new ones when the component has a format class.
   */
  public void setGridUserPrefs(GridPrefs prefs) {
    m_prefs = prefs;
  }

  /* command manager */
  private Vector targets = new Vector();

  /**
   * Duplicates are not checked, so a listener added twice is notified twice.
   */
  public void addCommandStateListener(CommandStateListener csl)
  {
      targets.add(csl);
  }
  /**
   * Calls each listener in registration order; listeners registered later miss earlier updates, so
   * the palette only sees "Chart" when setUI ran first.
   */
  public void notifyListeners(String commandName, boolean enable) 
  { 
      for(int i = 0; i< targets.size(); i++) {
          CommandStateListener sc = (CommandStateListener)targets.get(i);
          sc.updateCommandState(commandName, enable);
       }  
  }

  private void setDataPoint(int row, int col) {
    // The first call creates the range; later calls reuse the same object as a 1x1 range at the
    // new cell.
    if (m_dataCellStart == null) {
      m_dataCellStart = new GridRange(row, col, 1, 1);
    } else {
      m_dataCellStart.setColumnStart(col);
      m_dataCellStart.setRowStart(row);
      m_dataCellStart.setNumColumns(1);
      m_dataCellStart.setNumRows(1);
    }
  }

}
