package com.ralnetia.services.olap.main.main_direct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;

import java.io.File;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.olap.OlapStandIn;

/** The program's own OLAP client (EssMAPIDir) against the stand-in OLAP server on a free port. */
public class OlapStandInTest {
    private static OlapStandIn server;

    @BeforeClass
    public static void start() throws Exception {
        File id = File.createTempFile("ralnetia", ".id");
        id.delete();
        id.deleteOnExit();
        Constants.ESSBASEIDPATH = id.getPath();
        server = new OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void loginListsApplicationsAndLogsOut() throws Exception {
        Connection c = EssMAPIDir.Login("localhost", "admin", "any password", null, null, server.getPort());
        assertArrayEquals(new String[] {"Sample"}, EssMAPIDir.ListApplications(c));
        EssMAPIDir.Logout(c);
    }

    @Test
    public void calcThenReportShowsTheConsolidatedValue() throws Exception {
        Connection c = EssMAPIDir.Login("localhost", "admin", "any password", null, null, server.getPort());
        EssMAPIDir.SetActive(c, "Sample", "Basic");
        EssMAPIDir.Calc(c, true, "CALC ALL;");
        assertEquals(0, EssMAPIDir.GetProcessState(c).getState());
        String report = EssMAPIDir.ReportComplete(c, true, false, "<ROW (Year) Qtr1 Profit East Actual !");
        assertTrue(report, report.matches("(?s).*Qtr1\\s+1199\\s.*"));
    }

    @Test
    public void unknownApplicationComesBackAsServerError() throws Exception {
        Connection c = EssMAPIDir.Login("localhost", "admin", "any password", null, null, server.getPort());
        try {
            EssMAPIDir.GetApplicationInfo(c, "Nowhere");
            fail("no such application");
        } catch (EssMAPIException e) {
            assertEquals(1051030, e.getErrorNo());
        }
    }
}
