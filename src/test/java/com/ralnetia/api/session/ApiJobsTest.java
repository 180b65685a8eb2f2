/*
 * Integration tests that start the enterprise server as a child JVM and sign on to it over TCP/IP.
 * They check password changes, sign-off, refused sign-ons and domain administration. startServer
 * builds a properties file from ralnetia.properties, per-run paths and caller overrides, so a
 * subclass can reuse it with its own settings. The server process and its port are static, so all
 * tests of the class share one server.
 */
package com.ralnetia.api.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssGroup;
import com.ralnetia.api.domain.IEssUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The API's jobs against the server started as its start command does
 * (RalnetiaEnterprise tcpip props), with a fresh file domain store.
 */
public class ApiJobsTest
{
    /**
     * The server process and its port are set by startServer; signOn reads the port and stopServer
     * ends the process.
     */
    private static Process s_server;
    private static int s_port;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Starts with the base settings only; a subclass with a static startServer of its own
        // hides this one, so JUnit runs only the subclass's.
        startServer(new Properties());
    }

    /** Starts the server with the settings of ralnetia.properties and the given ones over them. */
    static void startServer(Properties settings) throws Exception
    {
        File dir = Files.createTempDirectory("ralnetia").toFile();
        // Port 0 lets the OS pick a free port, which is released here so the server can bind it.
        ServerSocket free = new ServerSocket(0);
        s_port = free.getLocalPort();
        free.close();
        Properties props = new Properties();
        props.load(new FileInputStream("ralnetia.properties"));
        // The port, data folder, arbor path, log and domain.db all point into this run's temporary
        // folder, so runs do not share state.
        props.setProperty("server.tcpip.port", String.valueOf(s_port));
        props.setProperty("system.dataDir", dir.getPath());
        props.setProperty("system.arborPath", dir.getPath());
        props.setProperty("system.log.file.name", new File(dir, "ralnetia.log.txt").getPath());
        props.setProperty("domain.store.file.name", new File(dir, "domain.db").getPath());
        // Caller settings go in last, so they override both the base file and the per-run values
        // above.
        props.putAll(settings);
        File propsFile = new File(dir, "ralnetia.properties");
        props.store(new FileOutputStream(propsFile), null);
        // Launched the way the start command does, with this JVM's classpath; both output streams
        // go to server.out in the temporary folder.
        s_server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), "com.ralnetia.server.RalnetiaEnterprise", "tcpip",
            propsFile.getPath()).redirectErrorStream(true).redirectOutput(new File(dir, "server.out")).start();
        // Polls every 100 ms until a connection succeeds, failing after about 300 tries (some 30
        // seconds) or as soon as the process has exited.
        for (int i = 0; ; i++) {
            try {
                new Socket("localhost", s_port).close();
                return;
            } catch (Exception e) {
                assertTrue("the server did not start", i < 300 && s_server.isAlive());
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer()
    {
        // Still null if startServer failed before launching the process.
        if (s_server != null)
            s_server.destroy();
    }

    static IRalnetia signOn(String user, String password) throws EssException
    {
        // Each call makes its own session object, so a test can hold several sign-ons at once, as
        // domainAdministration does with system and bob.
        IRalnetia ess = IRalnetia.Home.create("6.5.1");
        ess.signOn(user, password, "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, s_port);
        return ess;
    }

    static void assertSignOnRefused(String user, String password)
    {
        try {
            signOn(user, password);
            fail("signed on as " + user + "/" + password);
        } catch (EssException e) {
            // Refusals are recognised only by this message text.
            assertTrue(e.getMessage(), e.getMessage().indexOf("Invalid user/password/domain") >= 0);
        }
    }

    @Test
    public void signOnChangePasswordSignOff() throws Exception
    {
        IRalnetia ess = signOn("guest", "password");
        assertEquals("guest", ess.getUserName());
        // The change is stored on the server: after sign-off the old password is refused and the
        // new one works.
        ess.changePassword("changed");
        ess.signOff();
        // A signed-off session must throw on use.
        try {
            ess.getUserName();
            fail("still signed on");
        } catch (EssException e) {
        }

        assertSignOnRefused("guest", "password");
        signOn("guest", "changed").signOff();
        // An unknown user gets the same refusal message as a wrong password.
        assertSignOnRefused("nobody", "changed");
    }

    @Test
    public void domainAdministration() throws Exception
    {
        IRalnetia ess = signOn("system", "password");
        IEssDomain dom = ess.getRootDomain();

        IEssUser user = dom.createUser("bob");
        user.setPassword("secret");
        // The password is written to the store here; bob's sign-on below depends on it.
        user.updatePropertyValues();
        IEssGroup group = dom.createGroup("analysts");
        group.addUser("bob");
        assertEquals(1, dom.getGroup("analysts").getCountUsers());
        assertEquals(Arrays.asList("analysts"), Arrays.asList(dom.getUser("bob").getGroupNames()));
        dom.createOlapServer("olap1");
        assertEquals("olap1", dom.getOlapServer("olap1").getName());
        dom.createCluster("c1").setServiceComponentNames("olap1/demo/basic");
        dom.createConnectionPool("p1");
        assertEquals(1, dom.getCountConnectionPools());

        IRalnetia bob = signOn("bob", "secret");
        // bob has no admin role, so creating a user must fail.
        try {
            bob.getRootDomain().createUser("eve");
            fail("a user without the admin role created a user");
        } catch (EssException e) {
        }
        bob.signOff();

        dom.deleteUser("bob");
        // Looking up a deleted user throws rather than returning null.
        try {
            dom.getUser("bob");
            fail("deleted user still found");
        } catch (EssException e) {
        }
        ess.signOff();
    }
}
