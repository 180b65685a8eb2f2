/*
 * Runs the console and the server as separate JVMs on a temporary copy of an agent folder, and
 * checks what they print and the files they leave. process() builds each child JVM from the
 * absolute current class path and a library folder from nativeDir, which compiles
 * stubs/standin/agent/eds.c with gcc when the library is missing. agentFolder lays out
 * essenv.properties, ess/bin and an empty Sample/Basic application. run feeds a script to
 * CommandConsole, and startServer launches RalnetiaEnterprise with agent.properties. Tests that
 * need Linux or the compiled library are skipped through assumeTrue. The class's own main is also
 * a child program, which reads a prepared pipe file.
 */
package com.ralnetia.services.admin.server;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.RalnetiaEnterprise;
import com.ralnetia.server.TcpipServerTest;

import org.junit.Test;

/**
 * The console's application and database jobs, run from CommandConsole main with a script file in
 * its own process, on a copy of the agent folder; the agent starts the application-server
 * stand-in through the stand-in of its native library (stubs/standin/agent, built here with gcc).
 */
public class AgentProcessTest
{
    /**
     * Compiles only when target/native/libeds.so is missing, so later uses in the same build reuse
     * the library.
     */
    private static File nativeDir() throws Exception
    {
        File dir = new File("target/native").getAbsoluteFile();
        if (!new File(dir, "libeds.so").exists())
        {
            dir.mkdirs();
            String jdk = System.getProperty("java.home");
            // The JDK's include and include/linux folders supply the JNI headers; inheritIO puts
            // compiler output in the test log.
            Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                    "stubs/standin/agent/eds.c", "-o", dir + "/libeds.so").inheritIO().start();
            // If the compile fails, the test is skipped, not failed.
            assumeTrue(gcc.waitFor() == 0);
        }
        return dir;
    }

    /** A program in its own JVM in dir, with the native library stand-in and the class path the agent hands on. */
    private static ProcessBuilder process(Path dir, Class<?> main, String... args) throws Exception
    {
        // Each entry is made absolute because the child runs in another working directory, where
        // relative entries would not resolve.
        StringBuilder cp = new StringBuilder();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
            cp.append(new File(e).getAbsolutePath()).append(File.pathSeparator);
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-Djava.library.path=" + nativeDir(), "-cp", cp.toString(), main.getName()));
        cmd.addAll(Arrays.asList(args));
        // Standard error is merged into standard output, so callers read one stream.
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true);
        // The same class path is also passed on through RALNETIA_CP in the environment of the
        // child and of anything it starts.
        pb.environment().put("RALNETIA_CP", cp.toString());
        return pb;
    }

    /**
     * env holds name/value pairs, so its length must be even.
     */
    private static String run(Path dir, String script, String... env) throws Exception
    {
        Files.write(dir.resolve("script.txt"), script.getBytes());
        // The first argument is the password, then -file -name script.txt, which resolves inside
        // dir.
        ProcessBuilder pb = process(dir, CommandConsole.class, "password", "-file", "-name", "script.txt");
        for (int i = 0; i < env.length; i += 2)
            pb.environment().put(env[i], env[i + 1]);
        Process p = pb.start();
        // All output is read before waiting, so the child cannot stall on a full pipe; the read
        // ends when the child closes its output.
        byte[] out = p.getInputStream().readAllBytes();
        // waitFor returns false if the child is still running after 60 seconds, which fails the
        // test.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return new String(out);
    }

    /** A copy of the agent folder beside its own essenv.properties. */
    /** Starts the server in the agent model on port, with the file domain store and the given more settings. */
    private static Process startServer(Path dir, int port, String settings) throws Exception
    {
        // Extra settings go last, after the port, the file domain store domain.db, the data folder
        // and srini.useJavaAgent=true.
        Files.write(dir.resolve("agent.properties"), ("server.tcpip.port=" + port + "\ndomain.store.type=file\n"
                + "domain.store.file.name=domain.db\nsystem.dataDir=.\nsrini.useJavaAgent=true\n" + settings).getBytes());
        // Output goes to server.out in dir, so tests can read it after the server is stopped.
        return process(dir, RalnetiaEnterprise.class, "tcpip", "agent.properties").redirectOutput(dir.resolve("server.out").toFile()).start();
    }

    private static Path agentFolder() throws Exception
    {
        assumeTrue(System.getProperty("os.name").startsWith("Linux"));
        Path dir = Files.createTempDirectory("agent");
        // ralnetia.path points at dir/ess, where the agent finds bin and app.
        Files.write(dir.resolve("essenv.properties"), ("ralnetia.path=" + dir.resolve("ess")).getBytes());
        Path bin = Files.createDirectories(dir.resolve("ess/bin"));
        Files.createDirectories(dir.resolve("ess/app/Sample/Basic"));
        Files.copy(Paths.get("stubs/standin/agent/ralnetia/bin/ralnetia.sec"), bin.resolve("ralnetia.sec"));
        // The copied executable is marked executable, and the boolean result is ignored.
        Files.copy(Paths.get("stubs/standin/agent/ralnetia/bin/esssvr.exe"), bin.resolve("esssvr.exe")).toFile().setExecutable(true);
        return dir;
    }

    @Test
    public void reportGoesOnToTheOlapStandIn() throws Exception
    {
        Path dir = agentFolder();
        standin.olap.OlapStandIn olap = new standin.olap.OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
        try
        {
            String out = run(dir, "login;admin;password;localhost\nreport;<COLUMN (Year) <ROW (Measures) !\n"
                    + "set active;Sample;Basic\nreport;<PAGE (Market, Scenario) <COLUMN (Measures) <ROW (Year) East Actual Sales COGS <ICHILDREN Qtr1 !\nquit\n",
                    "OLAP_STANDIN_PORT", String.valueOf(olap.getPort()));
            assertTrue(out, out.contains("Invalid LoginInfo state"));
            // (?s) lets .* cross line breaks; the Jan and Mar rows must appear in that order with
            // these figures.
            assertTrue(out, out.matches("(?s).*Jan\\s+678\\s+271\\s.*Mar\\s+675\\s+270\\s.*"));
        }
        finally
        {
            // Stopped in finally so the port is freed even when an assertion fails.
            olap.stop();
        }
    }

    /** A report that the OLAP server refuses (no login there) leaves no connection open. */
    @Test(timeout = 20000)
    public void aRefusedReportClosesItsConnection() throws Exception
    {
        standin.olap.OlapStandIn olap = new standin.olap.OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
        // The Unix bean gives the count of descriptors this JVM has open, taken before the report
        // as the baseline.
        com.sun.management.UnixOperatingSystemMXBean os = (com.sun.management.UnixOperatingSystemMXBean) java.lang.management.ManagementFactory.getOperatingSystemMXBean();
        long before = os.getOpenFileDescriptorCount();
        LoginInfo l = new LoginInfo();
        l.app = "Sample"; l.db = "Basic"; l.port = olap.getPort();
        try { ReportAPI.report(l, "<ROW (Year) !"); fail(); } catch (EssAPIException e) { }
        // Waits until the count returns to the baseline; if a connection stays open the loop never
        // ends and the 20-second timeout fails the test.
        while (os.getOpenFileDescriptorCount() > before)
            Thread.sleep(100);
        olap.stop();
    }

    /** Lists the locks of a loaded application whose pipe is the file args[0], after an earlier command's terminator. */
    public static void main(String[] args) throws Exception
    {
        ServerProcess sp = new ServerProcess("", "Sample", "localhost", 0);
        // The client pipe reads the file named args[0], not a live pipe.
        sp.cpipe = new ClientPipe(args[0]);
        // Consumes the earlier terminator at the start of the file, so listLocks reads its own
        // reply after it.
        sp.cpipe.readTerm();
        Application app = new Application();
        // Marked loaded and tied to sp, so listLocks goes to this process's pipe.
        app.status = Application.AD_LD_LOADED;
        app.setProcess(sp);
        System.out.println(app.listLocks("Basic", 1));
    }

    /** The pipe: an earlier terminator, room for the command written, one lock of ann, the terminator. */
    @Test(timeout = 60000)
    public void listLocksGivesEachLockOnce() throws Exception
    {
        Path dir = Files.createTempDirectory("locks");
        // 48 bytes: a 4-byte block at 0, 22 unused bytes from 4 to 25, and 22 bytes from offset
        // 26.
        byte[] b = new byte[4 + 22 + 22];
        System.arraycopy(new byte[] { 0x73, 0x27, 0, 0 }, 0, b, 0, 4);
        System.arraycopy(new byte[] { 50, 0, 14, 0, 'a', 'n', 'n', 0, 2, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0x73, 0x27, 0, 0 }, 0, b, 26, 22);
        Files.write(dir.resolve("pipe"), b);
        // Runs this class's main in dir with the argument "pipe".
        Process p = process(dir, AgentProcessTest.class, "pipe").start();
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // Exactly one entry, for ann with login id 7 and two locks; UserName may appear only once.
        assertTrue(out, out.startsWith("[UserName:ann\t LoginID :7\t Num Locks :2") && out.indexOf("UserName") == out.lastIndexOf("UserName"));
    }

    @Test
    public void applicationsAndDatabases() throws Exception
    {
        Path dir = agentFolder();

        // A single script run: Sample is loaded, East is created, copied to West and renamed
        // North, East is deleted, Sample is copied to Copied, Demo is made and renamed, Nope fails
        // to load, and Copied stays loaded at quit.
        String out = run(dir, "login;admin;password;localhost\nload app;Sample\nis loaded;Sample\n"
                + "create;1;Sample;East\nset active;Sample;East\nunload db;Sample;East\nload db;Sample;East\n"
                + "copy;1;Sample;East;Sample;West\nrename;1;Sample;West;North\ndelete;1;Sample;East\n"
                + "copy;0;Sample;Copied\n"
                + "create;0;Demo\nrename;0;Demo;Demo2\ncreate;1;Demo2;D1\nunload app;Sample\nis loaded;Sample\n"
                + "load app;Nope\nload app;Copied\nquit\n");
        assertTrue(out, out.contains("Loaded\n"));
        assertTrue(out, out.contains("Finished creating db East"));
        assertTrue(out.contains("Finished deleting db East"));
        assertTrue(out.contains("Not Loaded\n"));
        assertTrue(out.contains("Application Nope does not exist"));
        assertTrue(out.contains("Goodbye"));
        // The renamed database's folder exists, and the deleted one's does not.
        assertTrue(Files.isDirectory(dir.resolve("ess/app/Sample/North")));
        assertFalse(Files.exists(dir.resolve("ess/app/Sample/East")));
        assertTrue(Files.isDirectory(dir.resolve("ess/app/Demo2/D1")));
        // Copied was copied after the rename, so it holds North.
        assertTrue(Files.isDirectory(dir.resolve("ess/app/Copied/North")));

        // Copied was left loaded: the new agent has no process for it and loads it again
        out = run(dir, "login;admin;password;localhost\nset active;Copied;North\nget active\n"
                + "create;6;Sample;Basic;f1;true;1;@IDESC(Market);1\ncopy;3;Sample;Basic;Sample;North;f1;f2\nlist;4;Sample;North\n"
                + "list;1;Sample\nlist;1;Demo2\nlist;1;Copied\ndelete;0;Demo2\nlist;0\nquit\n");
        assertTrue(out, out.contains("Application: Copied, Database: North"));
        assertTrue(out.contains("Filters \n\tf2\n"));
        // After East was deleted and North and Basic were created, Sample lists two databases.
        assertTrue(out, out.contains("Application Sample(2): \n\tBasic\n\tNorth"));
        assertTrue(out.contains("Application Demo2(1): \n\tD1"));
        assertTrue(out.contains("Application Copied(2): \n\tBasic\n\tNorth"));
        // Demo2 was deleted in this run, so only Sample and Copied remain.
        assertTrue(out.contains("Applications: \n\tSample\n\tCopied\n"));
        // Deleting an application also removes its folder.
        assertFalse(Files.exists(dir.resolve("ess/app/Demo2")));
    }

    @Test
    public void creatingAnApplicationTakesEachDatabaseOfItsFolder() throws Exception
    {
        Path dir = agentFolder();
        // Both database folders exist before create;0;Demo, which must pick up each of them.
        Files.createDirectories(dir.resolve("ess/app/Demo/D1"));
        Files.createDirectories(dir.resolve("ess/app/Demo/D2"));
        String out = run(dir, "login;admin;password;localhost\ncreate;0;Demo\nlist;1;Demo\nunload app;Demo\nquit\n");
        assertTrue(out, out.contains("Application Demo(2): ") && out.contains("\tD1\n") && out.contains("\tD2\n"));
    }

    /** The server in the agent model signs the agent on with the OLAP administrator's password of its settings. */
    @Test
    public void theServerSignsTheAgentOnWithTheOlapAdminPassword() throws Exception
    {
        Path dir = agentFolder();
        String bin = dir.resolve("ess/bin") + File.separator;
        // Reads the security file, sets admin's password to agentpw and writes the file back, all
        // before the server starts.
        SecurityFile.read(bin);
        SecurityFile.getUser("admin").setPassword("agentpw");
        SecurityFile.write(bin);
        int port = TcpipServerTest.freePort();
        Process p = startServer(dir, port, "olap.server.admin.password=agentpw\n");
        try
        {
            // Blocks until the port answers; the server is then stopped in finally, and its log is
            // read afterwards.
            TcpipServerTest.waitFor(port);
        }
        finally
        {
            p.destroy();
            p.waitFor();
        }
        String out = new String(Files.readAllBytes(dir.resolve("server.out")));
        // The log must show the agent set-up and no authentication failure.
        assertTrue(out, out.contains("Settting up olap agent...") && !out.contains("Failed to authenticate user"));
    }

    /** The server in the agent model (srini.useJavaAgent) answers the OLAP calls through this agent. */
    @Test
    public void theServerInTheAgentModelListsApplicationsAndCubes() throws Exception
    {
        Path dir = agentFolder();
        int port = TcpipServerTest.freePort();
        Process p = startServer(dir, port, "");
        try
        {
            TcpipServerTest.waitFor(port);
            IRalnetia ess = IRalnetia.Home.create("6.5.1");
            // A fresh domain.db, so system still has its built-in password.
            IEssDomain dom = ess.signOn("system", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
            dom.createOlapServer("localhost");
            // The domain user admin gets the same password the console tests use to log in to the
            // agent.
            IEssUser admin = dom.createUser("admin");
            admin.setPassword("password");
            admin.updatePropertyValues();
            ess.signOff();
            // Signing on again as admin makes the OLAP calls run as that user.
            dom = ess.signOn("admin", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
            IEssOlapServer olap = dom.getOlapServer("localhost");
            olap.connect();
            // The agent folder has one application, Sample, with one database, Basic.
            assertEquals(1, olap.getApplications().getCount());
            assertEquals(1, olap.getApplication("Sample").getCubes().getCount());
            ess.signOff();
        }
        finally
        {
            // the application server it started holds the agent's first ports until it ends too
            List<ProcessHandle> started = p.descendants().toList();
            p.destroy();
            p.waitFor();
            for (ProcessHandle h : started)
            {
                h.destroy();
                // Waits for each child to end, so the next test finds the ports free.
                h.onExit().get();
            }
        }
    }
}
