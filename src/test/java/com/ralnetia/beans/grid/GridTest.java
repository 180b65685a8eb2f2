package com.ralnetia.beans.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;

import org.junit.Test;

/**
 * The grid bean as the console and GridApp build it (headless): grid components loaded by class
 * name, the command palette, and the model's error paths when no cube view is open.
 */
public class GridTest
{
    /**
     * Returns the component in one BorderLayout region of the grid, or null when that region is
     * empty.
     */
    private static Component at(Grid g, String where)
    {
        return ((BorderLayout) g.getLayout()).getLayoutComponent(where);
    }

    @Test
    public void gridClassesLoadByName()
    {
        try {
            Grid g = new Grid(GridModel.m_gridCellFactory, "com.ralnetia.beans.grid.swing.JTableGrid");
            OpPalette palette = (OpPalette) at(g, BorderLayout.NORTH);
            boolean chart = false;
            // Each palette child is cast to JButton. If no button has the Chart command, chart
            // stays false and the assert fails.
            for (Component c : palette.getComponents())
                if ("Chart".equals(((JButton) c).getActionCommand()))
                    chart = c.isEnabled();
            assertTrue("the chart class loads, so Chart is offered", chart);

            // The XML output class must put a TextViewPane in the centre. The failed load below is
            // checked against this pane.
            g.setGridClass("com.ralnetia.beans.grid.XML.XMLOutput");
            assertTrue(at(g, BorderLayout.CENTER) instanceof TextViewPane);

            // the Formula One grid is not in the build: the grid keeps its component
            try {
                g.setGridClass("com.ralnetia.beans.grid.F1.F1Grid");
                fail("F1Grid loaded");
            } catch (GridCompException e) {
                assertTrue(e.getMessage().indexOf("Could not find class") >= 0);
            }
            // A failed setGridClass must leave the previous centre component in place, not an
            // empty region.
            assertTrue(at(g, BorderLayout.CENTER) instanceof TextViewPane);
        } catch (GridCompException e) {
            fail(e.getMessage());
        }
    }

    @Test
    public void modelWithoutCubeView() throws Exception
    {
        // With a null cube view, openCubeView must throw. Registering the same listener twice is
        // also an error, not a no-op.
        GridModel model = new GridModel(null);
        IEDSGridChangeListener l = new IEDSGridChangeListener() {
            public void notify(GridModelEvent gme) { }
        };
        model.addListener(l);
        try {
            model.addListener(l);
            fail();
        } catch (EDSGridException e) {
            assertEquals("Listener already registered", e.getMessage());
        }
        try {
            model.openCubeView(false);
            fail();
        } catch (EDSGridException e) {
            assertEquals("No valid Cubeview", e.getMessage());
        }
    }
}
