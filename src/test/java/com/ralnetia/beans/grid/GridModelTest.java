package com.ralnetia.beans.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.beans.LocalServer;

import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * Open a cube view in the grid bean as the console's grid viewer does, then run grid operations
 * through its model; then the member selection's outline tree (headless; local server and OLAP
 * stand-in).
 */
public class GridModelTest
{
    /**
     * Finds the first cell whose text equals the given text, scanning row by row. It returns row *
     * 1000 + column, for example row 2, column 3 gives 2003, or -1 when there is no match. Callers
     * split the result with / 1000 and % 1000, which holds only while there are fewer than 1000
     * columns.
     */
    private static int find(IEssGridView gv, String text) throws Exception
    {
        for (int r = 0; r < gv.getCountRows(); r++)
            for (int c = 0; c < gv.getCountColumns(); c++)
                if (text.equals(gv.getValue(r, c).getString()))
                    return r * 1000 + c;
        return -1;
    }

    @Test
    public void zoomKeepOnlyUndo() throws Exception
    {
        LocalServer.domain();
        IEssOlapServer olap = LocalServer.olapServer();
        olap.connect();
        IEssCubeView cv = olap.getApplication("Sample").getCube("Basic").openCubeView("beans");

        EDSGridComponent comp = new EDSGridComponent();
        comp.setCubeView(cv);
        comp.showCubeView("com.ralnetia.beans.grid.swing.JTableGrid");
        GridModel model = (GridModel) ((Grid) comp.getComponent(0)).getGridSource();
        IEssGridView gv = model.getGrid();
        // The row count before any operation, for the check after the undos.
        int rows = gv.getCountRows();
        int year = find(gv, "Year");
        assertTrue(year >= 0);

        Vector ranges = new Vector();
        // A one-cell range at Year's row and column.
        ranges.add(new GridRange(year / 1000, year % 1000, 1, 1));
        model.performZoomIn(ranges, true);
        assertTrue(find(model.getGrid(), "Qtr1") >= 0);
        // The zoom is one undo step.
        assertEquals(1, model.getUndoSize());
        comp.setUndoLevel(3);

        // keep only Qtr1 of the zoomed grid
        int qtr1 = find(model.getGrid(), "Qtr1");
        ranges.set(0, new GridRange(qtr1 / 1000, qtr1 % 1000, 1, 1));
        model.performKeepOnly(ranges);
        assertTrue(find(model.getGrid(), "Qtr1") >= 0);
        assertTrue(find(model.getGrid(), "Qtr2") < 0);
        assertTrue(model.getHtmlOut().indexOf("Qtr1") >= 0);

        model.undo();
        // The first undo reverts Keep Only and the second the zoom, which returns 0. After that
        // the grid is back to its first rows, with no Qtr1.
        assertEquals(0, model.undo());
        assertEquals(rows, model.getGrid().getCountRows());
        assertTrue(find(model.getGrid(), "Qtr1") < 0);

        comp.closeCubeView();

        // member selection reads the outline below the chosen member, a level at a time
        DbOutlinePanel outline = new DbOutlinePanel(olap.getApplication("Sample").getCube("Basic"), "Year");
        JTree tree = (JTree) ((JScrollPane) outline.getComponent(0)).getViewport().getView();
        // Year and its two children, so rows 1 and 2 are Qtr1 and Qtr2.
        assertEquals(3, tree.getRowCount());
        tree.setSelectionRows(new int[] {1, 2});
        assertEquals("Qtr1,Qtr2", String.join(",", outline.getSelectedNames()));
        outline.close();
        olap.disconnect();
    }

    /**
     * Depth-first search of the component tree for the first instance of k, or null when there is
     * none.
     */
    private static <T> T in(java.awt.Container c, Class<T> k)
    {
        for (java.awt.Component x : c.getComponents())
            if (k.isInstance(x))
                return k.cast(x);
            else if (x instanceof java.awt.Container && in((java.awt.Container) x, k) != null)
                return in((java.awt.Container) x, k);
        return null;
    }

    /**
     * Member Selection on the grid's Year (needs a display): the dialog's picks go into the grid and
     * the next Retrieve sends them.
     */
    @Test(timeout = 60000)
    public void memberSelectionRetrieve() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        IEssOlapServer olap = LocalServer.olapServer();
        olap.connect();
        EDSGridComponent comp = new EDSGridComponent();
        comp.setCubeView(olap.getApplication("Sample").getCube("Basic").openCubeView("beans3"));
        comp.showCubeView("com.ralnetia.beans.grid.swing.JTableGrid");
        Grid grid = (Grid) comp.getComponent(0);
        GridModel model = (GridModel) grid.getGridSource();
        int year = find(model.getGrid(), "Year");
        in(grid, com.ralnetia.beans.grid.swing.JTableGrid.class).setActiveSelection(new GridPoint(year / 1000, year % 1000));
        // The dialog is answered from another thread because the Member Selection call below waits
        // on it. The thread polls up to 200 times, 50 ms apart, about 10 seconds. It then selects
        // rows 1 and 2 and clicks the first button of the content pane's second component on the
        // event thread.
        new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w.isShowing() && w instanceof MemberSearchPanel) {
                        MemberSearchPanel d = (MemberSearchPanel) w;
                        SwingUtilities.invokeLater(() -> {
                            in(d, JTree.class).setSelectionRows(new int[] {1, 2});
                            ((JButton) ((Container) d.getContentPane().getComponent(1)).getComponent(0)).doClick();
                        });
                        // Returns once the clicks are scheduled, so they happen only once.
                        return;
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        }).start();
        grid.actionPerformed(new ActionEvent(grid, 0, "Member Selection"));
        grid.actionPerformed(new ActionEvent(grid, 0, "Retrieve"));
        assertTrue(find(model.getGrid(), "Qtr1") >= 0);
        assertTrue(find(model.getGrid(), "Qtr2") >= 0);
        // the page still holds Market and Scenario, each once (not Scenario again over Qtr2)
        int page = 0;
        for (int r = 0; r < model.getGrid().getCountRows(); r++)
            for (int c = 0; c < model.getGrid().getCountColumns(); c++)
                page += String.valueOf(model.getGrid().getStringValue(r, c)).matches("Market|Scenario") ? 1 : 0;
        assertEquals(2, page);
        comp.closeCubeView();
        olap.disconnect();
    }

    /**
     * The same depth-first search as in(), for the grid's sheet pane.
     */
    private static com.ralnetia.beans.grid.swing.JSheetPane sheets(java.awt.Container c)
    {
        for (java.awt.Component k : c.getComponents())
            if (k instanceof com.ralnetia.beans.grid.swing.JSheetPane)
                return (com.ralnetia.beans.grid.swing.JSheetPane) k;
            else if (k instanceof java.awt.Container && sheets((java.awt.Container) k) != null)
                return sheets((java.awt.Container) k);
        return null;
    }

    /**
     * The grid's other commands: remove only, lock and update through the model; HTML view
     * and chart through the grid's command handler; a report.
     */
    @Test
    public void pivotRemoveOnlyLockUpdateReport() throws Exception
    {
        LocalServer.domain();
        IEssOlapServer olap = LocalServer.olapServer();
        olap.connect();
        IEssCubeView cv = olap.getApplication("Sample").getCube("Basic").openCubeView("beans2");
        EDSGridComponent comp = new EDSGridComponent();
        comp.setCubeView(cv);
        comp.showCubeView("com.ralnetia.beans.grid.swing.JTableGrid");
        Grid grid = (Grid) comp.getComponent(0);
        GridModel model = (GridModel) grid.getGridSource();
        Vector ranges = new Vector();
        int year = find(model.getGrid(), "Year");
        ranges.add(new GridRange(year / 1000, year % 1000, 1, 1));
        model.performZoomIn(ranges, true);

        // pivot to a destination cell (the console's second selection): Measures onto Qtr1 swaps
        // the axes, Qtr1 onto Measures swaps them back; the page's Market onto Measures joins the rows
        int to = find(model.getGrid(), "Qtr1"), from = find(model.getGrid(), "Measures");
        // The arguments are the source row and column, then the destination row and column.
        model.performPivot(from / 1000, from % 1000, to / 1000, to % 1000);
        int q = find(model.getGrid(), "Qtr1"), m = find(model.getGrid(), "Measures");
        // After the swap Qtr1 is in column 0 and Measures is to the right of column 0.
        assertTrue(q % 1000 == 0 && m % 1000 > 0);
        model.performPivot(q / 1000, q % 1000, m / 1000, m % 1000);
        assertEquals(to, find(model.getGrid(), "Qtr1"));
        assertEquals(from, find(model.getGrid(), "Measures"));
        int market = find(model.getGrid(), "Market");
        model.performPivot(market / 1000, market % 1000, from / 1000, from % 1000);
        // Market lands in Measures' row, one column to its left.
        assertEquals(find(model.getGrid(), "Market") + 1, find(model.getGrid(), "Measures"));

        // qtr1 is found later, after Remove Only has changed the grid.
        int qtr1, qtr2 = find(model.getGrid(), "Qtr2");
        ranges.set(0, new GridRange(qtr2 / 1000, qtr2 % 1000, 1, 1));
        model.performRemoveOnly(ranges);
        assertTrue(find(model.getGrid(), "Qtr2") < 0);
        assertTrue(find(model.getGrid(), "Qtr1") >= 0);

        // lock and unlock: the cube counts the locks until the unlock releases them
        int locks = olap.getApplication("Sample").getCube("Basic").getCountLocks();
        model.performLock();
        assertTrue(olap.getApplication("Sample").getCube("Basic").getCountLocks() > locks);
        model.performUnlock();
        assertEquals(locks, olap.getApplication("Sample").getCube("Basic").getCountLocks());

        // lock, write a value into Qtr1's data cell, update: the retrieve after it reads it back
        qtr1 = find(model.getGrid(), "Qtr1");
        int row = find(model.getGrid(), "Measures") / 1000;
        model.performLock();
        // The value is written between lock and update, and the update sends it.
        model.getGrid().setValue(row, qtr1 % 1000, 123.5);
        model.performUpdate();
        assertEquals(123.5, model.getGrid().getValue(row, qtr1 % 1000).getDouble(), 0);

        // HTML view and chart open as sheets of the grid component
        grid.actionPerformed(new java.awt.event.ActionEvent(grid, 0, "View As HTML"));
        grid.actionPerformed(new java.awt.event.ActionEvent(grid, 0, "Chart"));
        // The two commands add sheets at tabs 1 and 2.
        assertTrue(sheets(grid).getTab(2) != null);
        assertTrue(sheets(grid).getTab(1) != null);

        // The report replaces the grid's contents. Jan comes from <ICHILDREN Qtr1.
        grid.report("{TABDELIMIT} <PAGE (Market, Scenario) East Actual <COLUMN (Measures) <ROW (Year) Sales <ICHILDREN Qtr1 !");
        assertTrue(find(model.getGrid(), "Jan") >= 0);
        comp.closeCubeView();
        olap.disconnect();
    }
}
