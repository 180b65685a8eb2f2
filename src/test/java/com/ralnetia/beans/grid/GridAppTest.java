package com.ralnetia.beans.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.LocalServer;
import com.ralnetia.beans.main.Domain;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;

import org.junit.Assume;
import org.junit.Test;

/**
 * GridApp's File menu on a local server (needs a display: GridApp is an applet).
 */
public class GridAppTest
{
    /** Save Prefs, then Load Prefs: the grid's preferences, kept on the domain user admin, come back. */
    @Test
    public void saveAndLoadPrefs() throws Exception
    {
        // Skipped rather than failed when there is no display.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        IEssOlapServer olap = LocalServer.olapServer();
        IEssDomain dom = LocalServer.domain();
        olap.connect();
        // The preferences are kept on the domain user admin, so the user must exist. It is deleted
        // in finally so a later run can create it again.
        dom.createUser("admin");
        try {
            GridApp app = new GridApp();
            app.ess = Domain.getIRalneTia();
            app.gridComp = new EDSGridComponent();
            app.m_cube = olap.getApplication("Sample").getCube("Basic");
            app.m_gridClass = "com.ralnetia.beans.grid.swing.JTableGrid";
            // The cube view must be open before its member formats can be changed.
            app.actionPerformed(new ActionEvent(app, 0, "Open Cubeview"));
            ((ICellFormat) app.gridComp.getGridUserPrefs().getMbrFormats().get("Parent")).setFontColor(Color.red);
            app.actionPerformed(new ActionEvent(app, 0, "Save Prefs"));
            app.actionPerformed(new ActionEvent(app, 0, "Load Prefs"));
            // Red can only come back if Load Prefs read what Save Prefs stored.
            assertEquals(Color.red, ((ICellFormat) app.m_prefs.getMbrFormats().get("Parent")).getColor());
            app.gridComp.closeCubeView();
        } finally {
            dom.deleteUser("admin");
            olap.disconnect();
        }
    }

    /** The applet stopped and started again, as when its page is revisited: the session stays signed on and a cube view opens again. */
    @Test(timeout = 60000)
    public void stopAndStartAgain() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        IEssOlapServer olap = LocalServer.olapServer();
        olap.connect();
        try {
            GridApp app = new GridApp();
            app.ess = Domain.getIRalneTia();
            app.olapSvr = olap;
            app.gridComp = new EDSGridComponent();
            app.m_cube = olap.getApplication("Sample").getCube("Basic");
            app.m_gridClass = "com.ralnetia.beans.grid.swing.JTableGrid";
            // Start, stop, start, as when the applet's page is left and revisited.
            app.start();
            app.stop();
            // stop must leave both the session and the OLAP connection open.
            assertTrue(app.ess.isSignedOn() && olap.isConnected());
            app.start();
            app.gridComp.closeCubeView();
        } finally {
            // Disconnects only when still connected.
            if (olap.isConnected())
                olap.disconnect();
        }
    }
}
