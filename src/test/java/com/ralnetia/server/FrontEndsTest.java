/*
 * Runs each client front end against servers started inside the test JVM. The class setup starts
 * an OlapStandIn server, writes one shared properties file, then starts the launcher in http mode
 * (port 7001) and corba mode (port 14000) on daemon threads, waiting for each port to accept.
 * Three tests sign on as guest through HTTP, EJB and CORBA, list the domain's users and sign off.
 * Another checks that an unreachable host or port gives a connect error. The WAP test walks the
 * servlet's pages in order, and get carries one session cookie through the static cookie field.
 */
package com.ralnetia.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.api.session.IRalnetia.EEssOrbPluginType;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server's other front ends, started by the launcher: HTTP servlet and EJB bean (hosted by the
 * application server stand-in on 7001, the port the WAP servlet signs on to), CORBA server; each
 * serves sign on, a domain call and sign off through the API. The WAP servlet's pages, with the
 * stand-in OLAP server as the domain's OLAP server.
 */
public class FrontEndsTest {
    private static final File dir = new File("target/frontends-test");
    /**
     * Holds only the name=value part of the last Set-Cookie header, so later get calls stay in one
     * servlet session; it is static, so every test in the class shares it, and it is null until a
     * response sets one.
     */
    private static String cookie;

    @BeforeClass
    public static void startServers() throws Exception {
        // The returned OlapStandIn is not kept; standIn binds a port from 22423 upward and writes
        // it to dir/essolap/bin/ralnetia.cfg, which system.arborPath below points at.
        ServerProcessTest.standIn(dir, Paths.get("stubs/olap-standin.txt"));
        // Removes a domain.db left by an earlier run before the properties name it as the file
        // store.
        new File(dir, "domain.db").delete();
        try (FileWriter w = new FileWriter(new File(dir, "ralnetia.properties"))) {
            w.write("domain.store.type=file\ndomain.store.file.name=" + dir + "/domain.db\nsystem.dataDir=" + dir
                    + "\nsystem.arborPath=" + dir + "/essolap\nsystem.cmdShell.start=false\nservice.olap.direct=true\n"
                    + "service.olap.queryAccelerator.enable=true\nolap.server.autoCreateUser=true\n");
        }
        // Both servers read the same properties file and so the same domain.db; each call returns
        // only once its port accepts a connection.
        start("http", 7001);
        start("corba", 14000);
    }

    private static void start(String mode, int port) throws Exception {
        // The daemon flag lets the JUnit JVM end without stopping the server's threads.
        Thread t = new Thread(() -> RalnetiaEnterprise.main(new String[] { mode, dir + "/ralnetia.properties" }));
        t.setDaemon(true);
        t.start();
        // Up to 300 tries 100 ms apart, about 30 s. The first connect that succeeds returns, and
        // try-with-resources closes the probe socket.
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        fail(mode + " server did not start");
    }

    /**
     * Collects user names by index from 0 to getCount() - 1, and on failure the assertion message
     * shows the whole list.
     */
    private static void signOnCallSignOff(EEssOrbPluginType type) throws Exception {
        IRalnetia ralnetia = IRalnetia.Home.create("6.5.1");
        IEssDomain domain = ralnetia.signOn("guest", "password", "ralnetia", "localhost", type, 7001);
        List<String> names = new ArrayList<>();
        IEssIterator users = domain.getUsers();
        for (int i = 0; i < users.getCount(); i++)
            names.add(((IEssUser) users.getAt(i)).getName());
        assertTrue(names.toString(), names.contains("guest"));
        ralnetia.signOff();
        assertFalse(ralnetia.isSignedOn());
    }

    @Test
    public void http() throws Exception {
        signOnCallSignOff(EEssOrbPluginType.HTTP);
    }

    @Test
    public void ejb() throws Exception {
        signOnCallSignOff(EEssOrbPluginType.EJB);
    }

    @Test
    public void corba() throws Exception {
        signOnCallSignOff(EEssOrbPluginType.CORBA);
    }

    @Test
    public void unknownHostOrPortIsRefused() throws Exception {
        int closed;
        // Port 0 binds any free port; closing the socket at the end of the block leaves a port
        // number on which nothing is expected to listen.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Each pair gives the plugin type name for sm_fromString and the host. The CORBA case uses
        // a host under the reserved .invalid domain.
        String[][] cases = { { "HTTP", "localhost" }, { "EJB", "localhost" }, { "CORBA", "nosuchhost.invalid" } };
        for (String[] c : cases) {
            try {
                IRalnetia ralnetia = IRalnetia.Home.create("6.5.1");
                // With no retries, the sign-on fails on the first refused connect.
                ralnetia.setNetRetryCount(0);
                ralnetia.signOn("guest", "password", "ralnetia", c[1], EEssOrbPluginType.sm_fromString(c[0]), closed);
                // fail throws an AssertionError, which the EssException catch below does not
                // catch, so a sign-on that succeeds fails the test.
                fail(c[0] + " signed on");
            } catch (EssException e) {
                assertTrue(c[0] + ": " + e.getMessage(), e.getMessage().contains("Cannot connect to enterprise server"));
            }
        }
    }

    // a page of the WAP servlet, in the servlet session of the pages before
    private static String get(String query) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:7001/RalnetiaWireless" + query).openConnection();
        if (cookie != null)
            con.setRequestProperty("Cookie", cookie);
        // Reading the header sends the request; the cookie's attributes after the first ';' are
        // dropped.
        if (con.getHeaderField("Set-Cookie") != null)
            cookie = con.getHeaderField("Set-Cookie").split(";")[0];
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void wapPages() throws Exception {
        IRalnetia ralnetia = IRalnetia.Home.create("6.5.1");
        // Signs on as system and registers localhost as an OLAP server in the domain, so that the
        // WAP sign-on can list its applications.
        ralnetia.signOn("system", "password", "ralnetia", "localhost", EEssOrbPluginType.HTTP, 7001).createOlapServer("localhost");
        ralnetia.signOff();

        assertTrue(get("").contains("<card id=\"loginScreen\""));
        String refused = get("?action=signOn&userName=guest&pwd=wrong");
        assertTrue(refused, refused.contains("<card title=\"Error\">"));
        String servers = get("?action=signOn&userName=guest&pwd=password");
        // Finds the Basic option of application Demo, then the last setConnect link that starts
        // before it. If either text is missing the result is -1, and the next assertion fails.
        int at = servers.lastIndexOf("?action=setConnect", servers.indexOf("&amp;app=Demo&amp;cube=Basic\">Basic</option>"));
        assertTrue(servers, at > 0);
        // The link ends at the next double quote; its &amp; entities become & again to form the
        // request query.
        String menu = get(servers.substring(at, servers.indexOf('"', at)).replace("&amp;", "&"));
        assertTrue(menu, menu.contains("?action=runReport&amp;reportName=Sales") && menu.contains("?action=runCalc&amp;calcName=AggAll"));
        // before the calc the upper-level cell is #Missing, shown as text
        String missing = get("?action=retrieve");
        assertTrue(missing, missing.contains("<a href=\"?action=zoomIn&amp;r=4&amp;c=0\">Year</a></td>\n<td>#Missing</td>\n</tr>"));
        // a report of the cube and a typed report script, each on the new cube view's empty grid
        String report = get("?action=runReport&reportName=Sales");
        assertTrue(report, report.contains("<td>East</td>\n<td>Actual</td>\n<td>Product</td>") && report.contains("<td>COGS</td>"));
        // The report script is URL-encoded because it contains spaces, parentheses and '<'.
        String script = get("?action=runScript&rptScript=" + java.net.URLEncoder.encode("<PAGE (Measures, Market, Product) <COLUMN (Scenario) <ROW (Year) Sales East Colas Actual Budget <ICHILDREN Qtr1", "UTF-8"));
        assertTrue(script, script.contains("<td>Jan</td>\n<td>678.00</td>\n<td>700.00</td>"));
        assertTrue(get("?action=runCalc&calcName=AggAll").contains("Calculation Completed"));
        // ad hoc: Sales, Actual of all products and markets for the year, calculated above; one column, one row
        String grid = get("?action=retrieve");
        assertTrue(grid, grid.contains("<table columns=\"3\" >") && grid.contains("<a href=\"?action=zoomIn&amp;r=4&amp;c=0\">Year</a></td>\n<td>4,401.00</td>\n</tr>\n</table>"));
        // Year's link zooms in on the grid above, kept for this session
        at = grid.indexOf("\">Year</a>");
        String zoomed = get(grid.substring(grid.lastIndexOf("?action=", at), at).replace("&amp;", "&"));
        assertTrue(zoomed, zoomed.contains(">Qtr1</a></td>\n<td>4,401.00</td>\n</tr>"));
    }
}
