/*
 * Runs OLAP operations end to end through the client API against a server launched in the same
 * JVM. start() writes a properties file, starts OlapStandIn and the TCP/IP server, creates an
 * admin domain user, and leaves a connected IEssOlapServer in the static field server. Every test
 * works through that one connection and the shared Sample application. So a test that adds
 * applications, cubes, filters or variables deletes them again and checks the count it started
 * from. EssMAPIDir and the plugin's context values are used where a check needs the layer below
 * the API.
 */
package com.ralnetia.server;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.datasource.*;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.olap.OlapStandIn;

/**
 * OLAP jobs through the client API as a caller runs them: sign on over TCP/IP to the server
 * started in-process, connect its OLAP server (the stand-in, through the direct client) and work
 * on applications and cubes.
 */
public class OlapJobsTest
{
    static OlapStandIn olap;
    static int port;
    static File dir = new File("target/olapjobs-test");
    static IRalnetia ess;
    /**
     * The connection every test uses; a test that disconnects it connects it again before going
     * on.
     */
    static IEssOlapServer server;

    @BeforeClass
    public static void start() throws Exception
    {
        // The domain store file is deleted so each run begins with a new domain.
        dir.mkdirs();
        new File(dir, "domain.db").delete();
        new File(dir, "olap").mkdirs();
        // Points this property at target/olapjobs-test/olap, the folder calcLoadReportAndExport
        // reads its export from.
        System.setProperty("olap.standin.home", dir.getPath() + "/olap");
        olap = new OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
        // The direct client's default agent port is taken from OlapStandIn, so the server's OLAP
        // connections reach it.
        EssMAPIDir.setDefaultAgentPort(olap.getPort());
        Constants.ESSBASEIDPATH = new File(dir, "ralnetia.id").getPath();
        File props = new File(dir, "ralnetia.properties");
        try (FileWriter w = new FileWriter(props)) {
            // The olap.server.admin name and password match the admin user created below.
            // autoCreateUser is what usersAndGroupsOnTheOlapServer relies on to see a domain user
            // appear on the OLAP server. arborPath is the root under which
            // dataLoadWithALocalRulesFile writes its rules file.
            w.write("domain.store.type=file\ndomain.store.file.name=" + dir.getPath() + "/domain.db\n"
                    + "system.dataDir=" + dir.getPath() + "\nsystem.arborPath=" + dir.getPath() + "/essolap\n"
                    + "service.olap.direct=true\nsystem.cmdShell.start=false\n"
                    + "olap.server.autoCreateUser=true\nolap.server.admin.name=admin\nolap.server.admin.password=password\n");
        }
        // The port goes in a system property, not the file, and is set before main runs; waitFor
        // then blocks until the listener accepts connections.
        port = TcpipServerTest.freePort();
        System.setProperty("server.tcpip.port", "" + port);
        TcpipServerTest.run(() -> RalnetiaEnterprise.main(new String[] { "tcpip", props.getPath() }));
        TcpipServerTest.waitFor(port);
        ess = IRalnetia.Home.create("6.5.1");
        // The first sign-on, as system, only creates the admin user with the administrator role;
        // updatePropertyValues stores those changes.
        IEssDomain d = ess.signOn("system", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
        IEssUser u = d.createUser("admin");
        u.setPassword("password");
        u.setRoleAdministrator(true);
        u.updatePropertyValues();
        // A new IRalnetia signs on as admin while the system session is left open; the OLAP server
        // is created and connected under the admin session.
        ess = IRalnetia.Home.create("6.5.1");
        d = ess.signOn("admin", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
        server = d.createOlapServer("localhost");
        server.connect();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // Only OlapStandIn is stopped; the TCP/IP server runs on a daemon thread and ends with the
        // JVM.
        olap.stop();
    }

    /**
     * Puts a trailing space after each name, so a check like contains("clerk ") does not match a
     * name such as clerk2.
     */
    static String names(EssUSERINFO[] list) throws Exception
    {
        StringBuilder b = new StringBuilder();
        for (EssUSERINFO u : list)
            b.append(u.getName()).append(' ');
        return b.toString();
    }

    /**
     * Disconnects and reconnects the shared connection, ending connected, then checks that
     * setActive and getActive round-trip as an application-cube pair.
     */
    @Test
    public void connectAndDisconnect() throws Exception
    {
        assertEquals("6.5.1", server.getOlapServerVersion());
        server.disconnect();
        assertFalse(server.isConnected());
        server.connect();
        assertTrue(server.isConnected());
        server.setActive("Sample", "Basic");
        assertArrayEquals(new String[] { "Sample", "Basic" }, server.getActive());
    }

    /**
     * Creating Trial, copying it to Trial2 and renaming the copy to Trial3 leaves two new
     * applications, Trial and Trial3, hence n + 2. Deleting both brings the count back to n. The
     * client cache is cleared before each count so the list is read again.
     */
    @Test
    public void applications() throws Exception
    {
        int n = server.getApplications().getCount();
        server.createApplication("Trial").copy("Trial2").rename("Trial3");
        server.clearClientCache();
        assertEquals(n + 2, server.getApplications().getCount());
        IEssOlapApplication a = server.getApplication("Trial3");
        assertEquals(0, a.getCountCubes());
        a.start();
        // The status is read from a newly fetched application object rather than from a.
        assertEquals(IEssOlapApplication.EEssLoadStatus.LOADED, server.getApplication("Trial3").getAppLoadStatus());
        a.stop();
        assertEquals(IEssOlapApplication.EEssLoadStatus.NOT_LOADED, server.getApplication("Trial3").getAppLoadStatus());
        a.delete();
        server.getApplication("Trial").delete();
        server.clearClientCache();
        assertEquals(n, server.getApplications().getCount());
        // Sample must still be loaded with its single cube, Basic, which the other tests use.
        IEssOlapApplication sample = server.getApplication("Sample");
        assertEquals(IEssOlapApplication.EEssLoadStatus.LOADED, sample.getAppLoadStatus());
        assertEquals(1, sample.getCountCubes());
    }

    /**
     * Same pattern for cubes: Temp, its copy renamed to Temp3, and Basic make 3. Deleting Temp3
     * through its object and Temp by name leaves Basic alone.
     */
    @Test
    public void cubesInfoStateStatisticsAndNote() throws Exception
    {
        IEssOlapApplication app = server.getApplication("Sample");
        app.createCube("Temp", IEssCube.EEssCubeType.NORMAL).copy("Temp2", app).rename("Temp3");
        app.clearClientCache();
        assertEquals(3, app.getCubes().getCount());
        IEssCube c = app.getCube("Temp3");
        c.stop();
        assertEquals(IEssCube.EEssLoadStatus.NOT_LOADED, app.getCube("Temp3").getCubeLoadStatus());
        c.start();
        assertEquals(IEssCube.EEssLoadStatus.LOADED, app.getCube("Temp3").getCubeLoadStatus());
        c.delete();
        app.deleteCube("Temp");
        app.clearClientCache();
        assertEquals(1, app.getCubes().getCount());

        IEssCube cube = app.getCube("Basic");
        assertEquals(4, cube.getCountDimensions());
        assertEquals(4, cube.getDimensions().getCount());
        // queryMembers returns one member per line, each ending with a newline.
        assertEquals("Apr\nMay\nJun\n", cube.queryMembers("<CHILDREN Qtr2"));
        assertEquals(IEssCube.EEssCubeType.NORMAL, cube.getCubeType());
        assertTrue(cube.getTotalBlocks() > 0);
        cube.setNoteOfTheDay("Quarter closed");
        assertEquals("Quarter closed", cube.getNoteOfTheDay());
    }

    /**
     * Signs on as a second client, clerk, whose OLAP connect adds it to the OLAP server. The lists
     * are then read directly through the admin connection's ORB plugin and OLAP context handle,
     * both taken from EssOlapServer's context values.
     */
    @Test
    public void usersAndGroupsOnTheOlapServer() throws Exception
    {
        // a domain user unknown to the OLAP server is added there when it connects
        IEssUser u = ess.getRootDomain().createUser("clerk");
        u.setPassword("pw");
        u.updatePropertyValues();
        IRalnetia clerk = IRalnetia.Home.create("6.5.1");
        clerk.signOn("clerk", "pw", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
        clerk.getRootDomain().getOlapServer("localhost").connect();
        EssOrbPlugin plugin = (EssOrbPlugin) ((EssOlapServer) server).getContextValue("HySys_orbPlugin");
        long h = ((EssOlapContext) ((EssOlapServer) server).getContextValue("HySys_olapContext")).hCtx;
        // The connection list is read before clerk signs off, while its connection still exists.
        assertTrue(names(plugin.essMainListUsers(h, null, null)).contains("clerk "));
        assertTrue(names(plugin.essMainListGroups(h, null, null)).contains("analysts "));
        assertTrue(names(plugin.essMainListConnections(h)).contains("clerk "));
        clerk.signOff();

        IEssOlapApplication app = server.getApplication("Sample");
        // The access of analyst on Sample is read as the server holds it; the cube access set for
        // analyst must read back unchanged.
        assertEquals(IEssOlapApplication.EEssOlapApplicationAccess.LOAD_APPLICATION, app.getUserOrGroupAccess("analyst"));
        IEssCube cube = app.getCube("Basic");
        cube.setUserOrGroupAccess("analyst", IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA);
        assertEquals(IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA, cube.getUserOrGroupAccess("analyst"));
    }

    @Test
    public void calcLoadReportAndExport() throws Exception
    {
        IEssCube cube = server.getApplication("Sample").getCube("Basic");
        String spec = "<ROW (Year) Qtr1 Profit West Actual !";
        cube.calculate("CALC ALL;", false);
        // The report itself is the failure message. (?s) lets the pattern span lines, so only the
        // trailing Qtr1 value is pinned: 2403 before the loads.
        assertTrue(cube.report(spec, true, false), cube.report(spec, true, false).matches("(?s).*Qtr1\\s+2403\\s*"));
        // an update, then a data load through a rules object
        cube.loadData(true, false, "Feb Sales West Actual 990");
        cube.loadData("Mar Sales West Actual 901\n", 8, "ldrules", false, false, false);
        // After the two loaded values and the AggAll calc script, the same report must show 2703
        // for Qtr1.
        cube.calculate(false, "AggAll");
        assertTrue(cube.report(spec, true, false).matches("(?s).*Qtr1\\s+2703\\s*"));
        // a report script stored on the server
        assertTrue(cube.report(true, false, "Sales", false).contains("COGS"));
        // The export lands in the olap folder named in start(), where it is read back and must
        // hold the loaded 990.
        cube.exportData("basic.txt", IEssCube.EEssDataLevel.ALL, (short) 0);
        assertTrue(new String(Files.readAllBytes(Paths.get(dir.getPath(), "olap", "basic.txt"))).contains("990"));
    }

    @Test
    public void dataLoadWithALocalRulesFile() throws Exception
    {
        IEssCube cube = server.getApplication("Sample").getCube("Basic");
        // calc scripts too: the server refuses a list that comes back empty
        int types = Constants.ESS_OBJTYPE_RULES | Constants.ESS_OBJTYPE_CALCSCRIPT;
        int objects = cube.getOlapFileObjects(types).getCount();
        // Written under the arborPath from the properties file, in client/Sample/Basic, with the
        // object name local given to EssOBJDEF below.
        File rul = new File(dir, "essolap/client/Sample/Basic/local.rul");
        rul.getParentFile().mkdirs();
        Files.write(rul.toPath(), "rules".getBytes());
        // Works round the API with a direct login on OlapStandIn's port, since the check must run
        // between BeginDataload and EndDataload.
        com.ralnetia.services.olap.main.Connection c = EssMAPIDir.Login("localhost", "admin", "password", null, null, olap.getPort());
        EssMAPIDir.SetActive(c, "Sample", "Basic");
        com.ralnetia.services.olap.main.EssOBJDEF def = new com.ralnetia.services.olap.main.EssOBJDEF(0, 8, "Sample", "Basic", "local");
        def.setConnection(EssMAPIDir.CreateLocalContext("admin", null));
        // The order is required: BeginDataload, then SendString for the data, then EndDataload.
        EssMAPIDir.BeginDataload(c, false, false, false, def);
        // the uploaded rules file stays on the server while the load runs, and goes at its end
        assertEquals(objects + 1, cube.getOlapFileObjects(types).getCount());
        EssMAPIDir.SendString(c, "Apr Sales West Actual 1\n");
        EssMAPIDir.EndDataload(c);
        assertEquals(objects, cube.getOlapFileObjects(types).getCount());
    }

    /**
     * After the copy to WestCopy, a copy to Demo/Basic that is deleted at once, and the rename of
     * WestRead to WestOnly, the cube holds EastRead, WestCopy and WestOnly, hence 3.
     */
    @Test
    public void securityFilters() throws Exception
    {
        IEssCube cube = server.getApplication("Sample").getCube("Basic");
        assertTrue(cube.getSecurityFilter("EastRead").isActive());
        IEssCube.IEssSecurityFilter f = cube.createSecurityFilter("WestRead");
        f.copy("WestCopy");
        f.copy("WestDemo", "Demo", "Basic").delete();
        f.rename("WestOnly");
        assertEquals(3, cube.getSecurityFilters().getCount());
        cube.deleteSecurityFilter("WestCopy");
        cube.deleteSecurityFilter("WestOnly");
        try {
            // Deleting WestOnly a second time must fail, with the server's code in the message.
            cube.deleteSecurityFilter("WestOnly");
            fail("no such filter");
        } catch (EssException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("(1051038)"));
        }
        // a filter the server refuses when its rows end leaves the connection usable
        IEssOlapApplication app = server.getApplication("Sample");
        IEssCube gone = app.createCube("Gone", IEssCube.EEssCubeType.NORMAL);
        // gone keeps the object of a cube already deleted, so creating a filter on it fails on the
        // server.
        app.deleteCube("Gone");
        try {
            gone.createSecurityFilter("Any");
            fail("no such cube");
        } catch (EssException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot set filter row."));
        }
        // The count still works on the same connection, and only EastRead is left.
        assertEquals(1, cube.getSecurityFilters().getCount());
    }

    /**
     * Covers variables at the three levels: server, application and cube.
     */
    @Test
    public void substitutionVariables() throws Exception
    {
        server.createSubstitutionVariable("Year", "2002");
        assertEquals("2002", server.getSubstitutionVariableValue("Year"));
        IEssOlapApplication app = server.getApplication("Sample");
        app.createSubstitutionVariable("Region", "East");
        IEssCube cube = app.getCube("Basic");
        cube.createSubstitutionVariable("NextQtr", "Qtr2");
        assertEquals("Qtr2", cube.getSubstitutionVariableValue("NextQtr"));
        // The result is an array of arrays, so deepToString shows each name-value pair as [Region,
        // East].
        assertTrue(java.util.Arrays.deepToString(app.getSubstitutionVariables()).contains("[Region, East]"));
        // the cube's last variable gone, the cube lists none
        cube.deleteSubstitutionVariable("CurQtr");
        cube.deleteSubstitutionVariable("NextQtr");
        assertEquals(0, cube.getSubstitutionVariables().length);
        // Year is removed again, so the server's variables end as they began.
        server.deleteSubstitutionVariable("Year");
        assertFalse(java.util.Arrays.deepToString(server.getSubstitutionVariables()).contains("Year"));
    }

    /**
     * A report with the last flag true leaves one lock on Basic, which removeLocks on that lock
     * clears.
     */
    @Test
    public void locksRequestsAndConnections() throws Exception
    {
        IEssCube cube = server.getApplication("Sample").getCube("Basic");
        cube.report("<ROW (Year) Jan Sales East Actual !", true, true);
        IEssIterator locks = cube.getLocks();
        assertEquals(1, locks.getCount());
        ((IEssCube.IEssCubeLock) locks.getAt(0)).removeLocks();
        assertEquals(0, cube.getLocks().getCount());

        // The calc script object is fetched again after each lock change to read its current
        // locked state.
        cube.lockOlapFileObject(Constants.ESS_OBJTYPE_CALCSCRIPT, "AggAll");
        assertTrue(((EssOlapFileObject) cube.getOlapFileObject(Constants.ESS_OBJTYPE_CALCSCRIPT, "AggAll")).isLocked());
        cube.unlockOlapFileObject(Constants.ESS_OBJTYPE_CALCSCRIPT, "AggAll");
        assertFalse(((EssOlapFileObject) cube.getOlapFileObject(Constants.ESS_OBJTYPE_CALCSCRIPT, "AggAll")).isLocked());

        // At least one request for admin must be listed.
        assertTrue(server.getRequests("admin", null, null).getCount() > 0);
    }

    /**
     * The error code must be ERROR_OBJECT_NOT_FOUND, and the message must carry the server's code.
     */
    @Test
    public void unknownApplication() throws Exception
    {
        try {
            server.getApplication("Nosuch");
            fail("unknown application");
        } catch (EssException e) {
            assertEquals(IEssException.ERROR_OBJECT_NOT_FOUND, e.getCode());
            assertTrue(e.getMessage(), e.getMessage().contains("(1051030)"));
        }
    }
}
