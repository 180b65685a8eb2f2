/*
 * Panel that shows one sheet component in its center and, along the bottom, a split pane with a
 * strip of SheetTab buttons on the left and a horizontal scrollbar on the right. The scrollbar's
 * value is a column index: its model events reach scrollTo, which turns the index into a pixel
 * offset in the JTableGrid viewport using the width of cell (0,0). Tabs report selections back
 * through notify, which deselects the current tab, swaps the center component and tells the grid
 * the active sheet through updateSheet.
 */
package com.ralnetia.beans.grid.swing;

import com.ralnetia.beans.grid.SelEvent;
import com.ralnetia.beans.grid.SelectionListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JSheetPane extends JPanel implements SelectionListener {

    private JScrollPane m_table = null;
    
    private JSplitPane m_sheetPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
    private JPanel m_sheetTabPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    
    JTableGrid m_grid = null;
            
     
    public JSheetPane(JScrollPane table) {
        super();
        m_table = table;
        // The view must be a JTableGrid or the cast throws. m_grid is assigned before init because
        // addTab there ends in notify, which calls m_grid.updateSheet.
        m_grid = (JTableGrid)m_table.getViewport().getView();
        this.setLayout(new BorderLayout(1,0));
        init();
    }
    
    public void init() {
        ((FlowLayout)m_sheetTabPanel.getLayout()).setHgap(0);
        ((FlowLayout)m_sheetTabPanel.getLayout()).setVgap(0);
        m_sheetTabPanel.setPreferredSize(new Dimension(260,20));
        m_sheetTabPanel.setMinimumSize(new Dimension(260,20));
        // The first tab wraps the table scroll pane itself, so adding it makes the grid the first
        // center component and the selected sheet.
        addTab("Sheet1", m_table, SheetTab.SHEET_GRID);
        m_sheetTabPanel.setBackground(Color.lightGray);
        
        JScrollBar scrollbar = new JScrollBar(JScrollBar.HORIZONTAL);
        scrollbar.setPreferredSize(new Dimension(160,20));
        
        ScrollChangeListener m_listener = new ScrollChangeListener();
        scrollbar.getModel().addChangeListener(m_listener);
        // Recomputing the visible amount on resize keeps the thumb size matched to the number of
        // columns the viewport can show.
        scrollbar.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                updateResize();
            }
        });
        
        m_sheetPanel.setLeftComponent(m_sheetTabPanel);
        m_sheetPanel.setRightComponent(scrollbar);
        
        // Must follow setRightComponent, because updateScrollbar reads the scrollbar back from the
        // split pane.
        updateScrollbar();
        
        this.add(m_sheetPanel, java.awt.BorderLayout.SOUTH);
        this.setPreferredSize(new Dimension(320,320));
    }
    
    public void setGridSize() {
        updateScrollbar();
    }
    
    /**
     * Turns a column index into a pixel offset, taking every column to be as wide as cell (0,0),
     * and pulls the view back if it would run past the grid's right edge; the vertical position is
     * kept. Example: width 80, pos 3, viewport 400, grid 600 gives xpos 240; 240+400=640 exceeds
     * 600, so xpos becomes 200.
     */
    public void scrollTo(int pos) {
        JViewport vp = m_table.getViewport();
        Rectangle bounds = vp.getViewRect();
        Rectangle stdDim = m_grid.getCellRect(0, 0, true);
        int xpos = stdDim.width * pos;
        int width = vp.getExtentSize().width;
        
        if ((xpos+width) > m_grid.getWidth()) {
            xpos += m_grid.getWidth() - (xpos+width);
        }
        
        vp.setViewPosition(new Point(xpos, (int)bounds.getY()));
    }

    // On resize expansion of columns to the right :
    // Determine the standard width of a cell and get how many columns will fit
    // in the viewport.
    // Use that count as the visible amount of the scrollbar.
    public void updateResize() {
        Dimension viewDim = m_table.getViewport().getExtentSize();
        Rectangle stdDim = m_grid.getCellRect(0, 0, true);
        // Integer division drops a partial column: a viewport 430 wide with cells 80 wide gives 5.
        int cellVisible = viewDim.width/stdDim.width;
        JScrollBar rightScroll = (JScrollBar)m_sheetPanel.getRightComponent();
        rightScroll.setVisibleAmount(cellVisible);
    }
    
    public void updateScrollbar() {
        JScrollBar rightScroll = (JScrollBar)m_sheetPanel.getRightComponent();
        rightScroll.setMinimum(0);
        // A range from 0 to the grid's column count lets the value stand for the first visible
        // column.
        rightScroll.setMaximum(m_grid.getNumCols());
        rightScroll.setUnitIncrement(1);
        rightScroll.setBlockIncrement(5);
        // Setting the value fires the model's change event, so the view also scrolls back to
        // column 0.
        rightScroll.setValue(0);
    }
    
    public void updateScroll(int pos) {
        JScrollBar rightScroll = (JScrollBar)m_sheetPanel.getRightComponent();
        // Subtracting the visible amount puts pos just past the visible span: pos 12 with 5
        // visible gives value 7, so scrollTo starts the view at column 7. The model clamps
        // negative results to the minimum.
        rightScroll.setValue(pos-rightScroll.getVisibleAmount());
    }
    
    /**
     * Running position handed to each new SheetTab: x grows by 45 per tab, so the first tab gets
     * 65 and the second 110, while y stays 0.
     */
    private int m_y = 0; 
    private int m_x = 20;
    public void addTab(String tabName, JComponent tab, int type) {
        
        m_x += 45;
        m_y += 0;
        
        SheetTab sheetTab = new SheetTab(type, tabName, tab, m_x, m_y);
        sheetTab.addSelectionListener((SelectionListener)this);
        m_sheetTabPanel.add(sheetTab);
        m_sheetTabPanel.revalidate();
        // Tabs of type SHEET_XOUT only join the strip; every other type becomes the center
        // component and is selected at once.
        if (type != SheetTab.SHEET_XOUT) {
            this.add(tab, java.awt.BorderLayout.CENTER);
            notify(new SelEvent(type, tabName));
            this.revalidate();
        }
    }

    /**
     * Same as the three-argument addTab, and also stores the application and database names on the
     * tab.
     */
    public void addTab(String tabName, JComponent tab, int type,
            String appName, String dbName) {

        m_x += 45;
        m_y += 0;

        SheetTab sheetTab = new SheetTab(type, tabName, tab, m_x, m_y);
        sheetTab.addSelectionListener((SelectionListener) this);
        sheetTab.setAppName(appName);
        sheetTab.setDbName(dbName);
        m_sheetTabPanel.add(sheetTab);
        m_sheetTabPanel.revalidate();
        if (type != SheetTab.SHEET_XOUT) {
            this.add(tab, java.awt.BorderLayout.CENTER);
            notify(new SelEvent(type, tabName));
            this.revalidate();
        }
    }

    /**
     * Does nothing when no tab has this type and name. Otherwise it removes that tab and its
     * component, then sends a selection event of type SHEET_GRID with the same name.
     */
    public void removeTab(int type, String tabName) {
        SheetTab sheetTab = getTab(type, tabName);
        if (sheetTab != null) {
            this.remove(sheetTab.getSheetComp());
            m_sheetTabPanel.remove(sheetTab);
            m_sheetTabPanel.revalidate();
            this.notify(new SelEvent(SheetTab.SHEET_GRID, tabName));
        }
    }

    public void setActive(int type, String name) {
        notify(new SelEvent(type, name));
    }

    /**
     * The old tab's component is removed before the new one is added, so the center holds at most
     * the new sheet; add with no constraint puts it in BorderLayout's center. If no tab matches,
     * the grid is still updated but the center stays empty.
     */
    public void notify(SelEvent event) {
        SheetTab tab = getSelectedTab();
        if (tab != null) {
            tab.select(false);
            JComponent comp = tab.getSheetComp();
            if (comp !=null) { this.remove(comp); }
        }
        
        tab = getTab(event.getType(), event.getName());
        if (tab != null) {
            tab.select(true);
        }

        m_grid.updateSheet(event.getType(), event.getName());

        if (tab != null) {
            this.add(tab.getSheetComp());
        }
        this.revalidate();
        this.repaint();
    }
    
    /**
     * Every component in the strip is cast to SheetTab, so only SheetTab instances may be added
     * there; returns the first selected tab found, or null.
     */
    public SheetTab getSelectedTab() {
        Component [] comps = m_sheetTabPanel.getComponents();
        for (int i=0; i < comps.length; i++) {
            if (((SheetTab)comps[i]).getSelected()) {
                return (SheetTab)comps[i];
            }
        }
        return null;
    }
    
    /**
     * Returns the first tab whose type and text both match, or null when none does.
     */
    public SheetTab getTab(int type, String name) {
        Component [] comps = m_sheetTabPanel.getComponents();
        for (int i=0; i < comps.length; i++) {
            if ((((SheetTab)comps[i]).getType() == type) &&
                (((SheetTab)comps[i]).m_text.equals(name))) {
                return (SheetTab)comps[i];
            }
        }
        return null;
    }
    
    public SheetTab getTab(int type) {
        Component [] comps = m_sheetTabPanel.getComponents();
        for (int i=0; i < comps.length; i++) {
            if (((SheetTab)comps[i]).getType() == type) {
                return (SheetTab)comps[i];
            }
        }
        return null;
    }
    
    /**
     * Bridges the scrollbar model to scrollTo, treating the model's value as a column index.
     */
    public class ScrollChangeListener implements ChangeListener 
    {
        public void stateChanged(ChangeEvent e) {
            BoundedRangeModel model = (BoundedRangeModel)e.getSource();
            JSheetPane.this.scrollTo(model.getValue());
        }
    }
    
}
