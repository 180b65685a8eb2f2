/*
 * Starts the launcher as a separate JVM in tcpip mode and drives it and its consoles through their
 * standard input, checking the texts they print. start writes a per-name properties file, removes
 * that name's old store and sends stdout and stderr to dir/name.out, which output reads back.
 * startWithOlap starts one OlapStandIn and one "programs" server for the whole JVM and keeps their
 * port in programsPort, so the user console and load tester tests share them. The other tests
 * start their own server under their own name and destroy it, except where the server quits by
 * itself.
 */
package com.ralnetia.server;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.session.EssLoadTester;
import com.ralnetia.api.session.IRalnetia;

import org.junit.Test;

import standin.olap.OlapStandIn;

/** The server started as its own program (the launcher in a new JVM), as the README starts it. */
public class ServerProcessTest
{
    /**
     * Each name passed to start gets name.db, name.properties and name.out in this directory.
     */
    public static File dir = new File("target/server-process-test");

    /**
     * extraProps is appended after the base keys. The child uses the same java binary and
     * classpath as the test JVM. The Process is returned at once, so callers wait for the port or
     * for the exit.
     */
    public static Process start(String name, String extraProps) throws Exception
    {
        dir.mkdirs();
        new File(dir, name + ".db").delete();
        File props = new File(dir, name + ".properties");
        try (FileWriter w = new FileWriter(props)) {
            w.write("domain.store.type=file\ndomain.store.file.name=" + dir.getPath() + "/" + name + ".db\n"
                    + "system.dataDir=" + dir.getPath() + "\nsystem.arborPath=" + dir.getPath() + "/essolap\n"
                    + "service.olap.direct=true\n" + extraProps);
        }
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "com.ralnetia.server.RalnetiaEnterprise", "tcpip", props.getPath())
                .redirectErrorStream(true).redirectOutput(new File(dir, name + ".out")).start();
    }

    /**
     * Reads the whole output file with the platform's default charset.
     */
    static String output(String name) throws Exception
    {
        return new String(Files.readAllBytes(new File(dir, name + ".out").toPath()));
    }

    /**
     * Zero until startWithOlap has started the shared server.
     */
    static int programsPort;

    /** The stand-in OLAP server at an agent port that dir's ralnetia.cfg names (it can name at most 32767). */
    public static OlapStandIn standIn(File dir, java.nio.file.Path data) throws Exception
    {
        // Tries ports from 22423 upward; a BindException moves on to the next port, and one at a
        // port above 22500 is rethrown, so 22501 is the last port tried.
        for (int port = 22423;; port++) {
            try {
                OlapStandIn olap = new OlapStandIn(port, data);
                // ralnetia.cfg is written only after the bind has succeeded, so it names the port
                // actually in use; mkdirs also creates dir itself.
                new File(dir, "essolap/bin").mkdirs();
                try (FileWriter w = new FileWriter(new File(dir, "essolap/bin/ralnetia.cfg"))) {
                    w.write("AGENTPORT " + port + "\n");
                }
                return olap;
            } catch (java.net.BindException e) {
                if (port > 22500)
                    throw e;
            }
        }
    }

    /**
     * For the client programs, started once: the stand-in OLAP server with the shipped data (the
     * enterprise users, Sample Basic and the load tester's Demo Basic); then the server.
     */
    static synchronized int startWithOlap() throws Exception
    {
        // Under the class lock, later callers get the port of the first start, with no second
        // server or OlapStandIn.
        if (programsPort != 0)
            return programsPort;
        // This OlapStandIn is never stopped and stays bound for the rest of the JVM.
        standIn(dir, Paths.get("stubs/olap-standin.txt"));
        int port = TcpipServerTest.freePort();
        Process p = start("programs", "server.tcpip.port=" + port + "\nservice.olap.queryAccelerator.enable=true\n"
                + "system.dataDir=" + dir.getAbsolutePath() + "\n"); // the OLAP server writes the replicas' export file there
        // The hook destroys the shared server when the test JVM exits, because no test stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        TcpipServerTest.waitFor(port);
        return programsPort = port;
    }

    @Test
    public void theUserConsoleSyncsSecurityCopiesAndSyncsReplicasOnTheOlapServer() throws Exception
    {
        int port = startWithOlap();
        // The console runs in its own JVM; closing its input stream below marks the end of its
        // input.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "com.ralnetia.api.session.EssUserCommandConsole").redirectErrorStream(true)
                .redirectOutput(new File(dir, "userconsole.out")).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(("signon\nsystem,password,ralnetia,localhost,tcpip," + port + "\nsyncsectoees\nralnetia,localhost,admin,password\n"
                      + "syncsectoees\nralnetia,localhost\ncopyOlapApp\nlocalhost,Sample,localhost,Sample9\n"
                      + "copyOlapApp\nlocalhost,Sample,127.0.0.1,Sample8\ncopyCube\nlocalhost,Sample,Basic,localhost,Sample,Basic9\n"
                      + "synccubereplicas\nlocalhost/Sample/Basic,localhost/Sample9/Basic,localhost/Sample/Basic9\n"
                      + "signoff\nsignon\nanalyst,password,ralnetia,localhost,tcpip," + port + "\nquit\ny\n").getBytes());
        }
        // Waits at most 60 s; a console still running fails the assertion.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        String out = output("userconsole");
        assertTrue(out, out.contains("Following users are added to the enterprise domain store: admin, analyst"));
        assertTrue(out, out.contains("Password is synced up for the following already existing users: guest, system"));
        assertTrue(out, out.contains("Enterprise domain store is already in sync with the Ralnetia security file."));
        assertTrue(out, out.contains("The olap application is copied.") && out.contains("The cube is copied."));
        // the direct client has no copy across servers
        String notSupported = "Error: Cannot copy olap application across servers. OLAP error (-2): Not supported.";
        assertTrue(out, out.contains(notSupported));
        // no other error: a user added by the sync signs on with its OLAP password too
        assertFalse(out, out.replace(notSupported, "").contains("Error"));
        // a replica is written only when it exists: the copies were made
        String server = output("programs");
        assertTrue(server, server.contains("Synchronized cube replica localhost/Sample9/Basic."));
        assertTrue(server, server.contains("Synchronized cube replica localhost/Sample/Basic9."));
    }

    @Test
    public void theUserConsoleChangesAnotherUsersPasswordAndEndsWithItsInput() throws Exception
    {
        int port = TcpipServerTest.freePort();
        // A server of its own without OLAP settings, destroyed in the finally block.
        Process server = start("changepwd", "server.tcpip.port=" + port + "\n");
        try {
            TcpipServerTest.waitFor(port);
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                    "com.ralnetia.api.session.EssUserCommandConsole").redirectErrorStream(true)
                    .redirectOutput(new File(dir, "changepwdconsole.out")).start();
            try (OutputStream in = p.getOutputStream()) {
                // system sets guest's password to "system", signs off, then signs on as guest with
                // that new password.
                in.write(("signon\nsystem,password,ralnetia,localhost,tcpip," + port + "\nchangepwd\nguest,system\nsignoff\n"
                          + "signon\nguest,system,ralnetia,localhost,tcpip," + port + "\n").getBytes());
            }
            // the input ends without quit, and the console ends with it
            boolean ended = p.waitFor(30, TimeUnit.SECONDS);
            // ended is read before destroy, so the assertion reflects whether the console ended by
            // itself.
            p.destroy();
            assertTrue(ended);
            String out = output("changepwdconsole");
            assertFalse(out, out.contains("Error"));
            // With limit -1, split keeps trailing empty parts, so n occurrences give n + 1 parts;
            // for example, text ending in the second "You are signed on." splits into 3 parts,
            // giving 2, one for each sign-on.
            assertEquals(out, 2, out.split("You are signed on.", -1).length - 1);
        } finally {
            server.destroy();
        }
    }

    @Test
    public void theLoadTesterRunsCubeViewOperations() throws Exception
    {
        // s_port is set before main so that the load tester connects to the shared server.
        EssLoadTester.s_port = startWithOlap();
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output printed by any thread while main runs goes to the buffer; the finally block puts
        // System.out back even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            EssLoadTester.main(new String[] { "numIterations=1", "numThreads=1" });
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString(), out.toString().contains("Actual\tSales\t#Missing\t#Missing\t#Missing"));
        assertTrue(out.toString(), out.toString().contains("Thread-0 iterations: Succeeded..1  Failed..0."));
    }

    @Test
    public void aLicenceKeyThatIsNotValidStopsTheStart() throws Exception
    {
        // The server should reject this key and exit with status 1 within 60 s, so the test does
        // not wait for the port.
        Process p = start("licence", "server.tcpip.port=" + TcpipServerTest.freePort() + "\nlicenseKey=ABCDEF010199\n");
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, p.exitValue());
        assertTrue(output("licence").contains("license key that you have specified in the ralnetia.properties file is not valid"));
    }

    @Test
    public void theServerConsoleServesItsCommandsAndQuits() throws Exception
    {
        int port = TcpipServerTest.freePort();
        // With the command shell on, the server reads its console commands from standard input,
        // which the test writes below.
        Process p = start("console", "server.tcpip.port=" + port + "\nsystem.cmdShell.start=true\n");
        TcpipServerTest.waitFor(port);
        try (OutputStream in = p.getOutputStream()) {
            // Adds user bob and OLAP server olaphost, creates cluster c1 with one component, lists
            // it, shows it, deletes it and lists again; quit with y shuts the server down, giving
            // exit code 0.
            in.write(("signon\nsystem,password,ralnetia,localhost,tcpip," + port + "\nsessinfo\nadduser\nbob,secret\n"
                      + "listusers\naddolapserver\nolaphost\nlistolapservers\n"
                      + "createCluster\nc1,demo cluster,localhost/Sample/Basic\nlistClusters\ngetCluster\nc1\ndeleteCluster\nc1\nlistClusters\n"
                      + "signoff\nquit\ny\n").getBytes());
        }
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        String out = output("console");
        assertTrue(out, out.contains("You are signed on."));
        // The only session is the console's own sign-on.
        assertTrue(out, out.contains("Count of sessions in use: 1."));
        assertTrue(out, out.contains("system, guest, bob"));
        assertTrue(out, out.contains("olaphost"));
        assertTrue(out, out.contains("Service comp names: localhost/Sample/Basic"));
        assertTrue(out, out.contains("The cluster is deleted from the root domain."));
        assertTrue(out, out.contains("You are signed off."));
        assertTrue(out, out.contains("Shutting down the server..."));
    }

    @Test
    public void cubeViewsOpenDirectlyAndFromConnectionPoolsAndClustersWaitForALicence() throws Exception
    {
        // Its own OlapStandIn, stopped in the outer finally. If the shared one still holds a port,
        // standIn takes the next free port and rewrites ralnetia.cfg with it.
        OlapStandIn olap = standIn(dir, Paths.get("stubs/olap-standin.txt"));
        try {
            int port = TcpipServerTest.freePort();
            // Configures cluster c1 and connection pool p1 on Sample/Basic as user admin; the pool
            // starts at 2 connections and grows by 1 up to 3.
            Process p = start("pools", "server.tcpip.port=" + port + "\nservice.olap.queryAccelerator.enable=true\n"
                    + "srini.useDomainStoreForConfig=false\nolap.cubeView.enabledClusters=c1\n"
                    + "olap.cubeView.cluster.c1=serviceComponents=localhost/Sample/Basic\n"
                    + "olap.cubeView.enabledConnectionPools=p1\nolap.cubeView.connectionPool.p1=serviceComponent=localhost/Sample/Basic,"
                    + "user=admin,password=password,initialCapacity=2,maxCapacity=3,capacityIncrement=1,allowEveryone=true\n");
            TcpipServerTest.waitFor(port);
            try {
                IRalnetia ess = IRalnetia.Home.create("6.5.1");
                IEssDomain dom = ess.signOn("system", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
                // As system, registers the OLAP server and creates enterprise user admin with a
                // password, so that admin can sign on next.
                dom.createOlapServer("localhost");
                IEssUser admin = dom.createUser("admin");
                admin.setPassword("password");
                admin.updatePropertyValues();
                ess.signOff();
                // the OLAP server is signed on to as the enterprise user
                dom = ess.signOn("admin", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
                IEssOlapServer olapServer = dom.getOlapServer("localhost");
                olapServer.connect();
                IEssCube cube = olapServer.getApplication("Sample").getCube("Basic");
                // opened directly, with a connection of the pool, and on the pool per operation
                boolean[][] ways = { { false, false }, { true, false }, { true, true } };
                // The rows of ways are the two booleans passed to openCubeView after the view
                // name.
                for (boolean[] way : ways) {
                    IEssCubeView cv = cube.openCubeView("view", way[0], way[1], false, false);
                    IEssGridView grid = cv.getGridView();
                    // In a 2 x 2 grid, Year heads the column at (0, 1) and Profit the row at (1,
                    // 0); after the retrieve the row label must still read Profit.
                    grid.setSize(2, 2);
                    grid.setValue(0, 1, "Year");
                    grid.setValue(1, 0, "Profit");
                    cv.performOperation(cv.createIEssOpRetrieve());
                    assertEquals("Profit", grid.getValue(1, 0).toString());
                    cv.close();
                }
                ess.signOff();
            } finally {
                // The server is destroyed and given up to 30 s to end before its output file is
                // read below.
                p.destroy();
                p.waitFor(30, TimeUnit.SECONDS);
            }
            String out = output("pools");
            assertFalse(out, out.contains("No matching connection pool"));
            assertFalse(out, out.contains("Cannot get connection from pool"));
            // The pool opened its connections to Sample/Basic as admin.
            assertTrue(out, out.contains("/Sample/Basic with user admin..."));
            assertFalse(out, out.contains("Opened 0 connections"));
            // the component check asks the OLAP server's licence for clusters: none is made
            assertTrue(out, out.contains("Error: Specified olap server is not licensed for use in a cluster environment."));
            assertTrue(out, out.contains("None of the components in the cluster is available."));
        } finally {
            olap.stop();
        }
    }
}
