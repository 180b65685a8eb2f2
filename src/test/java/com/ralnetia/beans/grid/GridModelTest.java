package com.ralnetia.beans.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.LocalServer;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.junit.Test;

/**
 * Open a cube view in the grid bean as the console's grid viewer does, then run grid operations
 * through its model; then the member selection's outline tree (headless; local server and OLAP
 * stand-in).
 */
public class GridModelTest
{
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
        IEssDomain dom = LocalServer.domain();
        dom.createChildObject("localhost", IEssDomain.EEssDomainObjectType.OLAP_SERVER);
        IEssOlapServer olap = dom.getOlapServer("localhost");
        olap.connect();
        IEssCubeView cv = olap.getApplication("Sample").getCube("Basic").openCubeView("beans");

        EDSGridComponent comp = new EDSGridComponent();
        comp.setCubeView(cv);
        comp.showCubeView("com.ralnetia.beans.grid.swing.JTableGrid");
        GridModel model = (GridModel) ((Grid) comp.getComponent(0)).getGridSource();
        IEssGridView gv = model.getGrid();
        int rows = gv.getCountRows();
        int year = find(gv, "Year");
        assertTrue(year >= 0);

        Vector ranges = new Vector();
        ranges.add(new GridRange(year / 1000, year % 1000, 1, 1));
        model.performZoomIn(ranges, true);
        assertTrue(find(model.getGrid(), "Qtr1") >= 0);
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
        assertEquals(0, model.undo());
        assertEquals(rows, model.getGrid().getCountRows());
        assertTrue(find(model.getGrid(), "Qtr1") < 0);

        comp.closeCubeView();

        // member selection reads the outline below the chosen member, a level at a time
        DbOutlinePanel outline = new DbOutlinePanel(olap.getApplication("Sample").getCube("Basic"), "Year");
        JTree tree = (JTree) ((JScrollPane) outline.getComponent(0)).getViewport().getView();
        assertEquals(3, tree.getRowCount());
        tree.setSelectionRows(new int[] {1, 2});
        assertEquals("Qtr1,Qtr2", String.join(",", outline.getSelectedNames()));
        outline.close();
        olap.disconnect();
    }
}
