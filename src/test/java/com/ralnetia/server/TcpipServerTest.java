/*
 * Starts the TCP/IP server once for the class through RalnetiaEnterprise.main on a daemon thread,
 * with a file domain store and at most two sessions. It then checks sign-on and sign-off both
 * through the client API and by passing request arrays straight to
 * EssServerFramework.invokeMethod. The session count in getSessionsInfo is shared by all tests, so
 * each test signs off every session it opens. The SSL tests make a JKS key store named testkeys in
 * the working directory with keytool and delete it again. freePort, waitFor and run are also used
 * by OlapJobsTest.
 */
package com.ralnetia.server;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssException;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssServerFramework;

import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the TCP/IP server in-process through the launcher (file domain store, no OLAP server
 * needed) on a free port, and serves it through the API and through the framework's request entry.
 */
public class TcpipServerTest
{
    static int port;
    static File dir = new File("target/tcpip-test");

    /**
     * Binds port 0 so the system picks a free port, reads it, and closes the socket before
     * returning so the server can bind that port.
     */
    public static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    /**
     * Tries to connect every 100 ms and returns on the first success; after 302 failed tries,
     * about 30 seconds, the last connect exception is thrown.
     */
    public static void waitFor(int p) throws Exception
    {
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("localhost", p)) { return; }
            catch (Exception e) { if (i > 300) throw e; Thread.sleep(100); }
        }
    }

    /**
     * A daemon thread, so a server left running does not keep the JVM alive after the tests.
     */
    static void run(Runnable r)
    {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    @BeforeClass
    public static void start() throws Exception
    {
        dir.mkdirs();
        new File(dir, "domain.db").delete();
        File props = new File(dir, "ralnetia.properties");
        try (FileWriter w = new FileWriter(props)) {
            // server.maxSessions=2 is the limit sessionIdsMethodIdsAndTheSessionLimit reaches with
            // its third sign-on.
            w.write("server.maxSessions=2\ndomain.store.type=file\ndomain.store.file.name=" + dir.getPath() + "/domain.db\n"
                    + "system.dataDir=" + dir.getPath() + "\nsystem.arborPath=" + dir.getPath() + "/essolap\n"
                    + "service.olap.direct=true\nsystem.cmdShell.start=false\n");
        }
        // the port comes from the system properties (the file has none)
        port = freePort();
        System.setProperty("server.tcpip.port", "" + port);
        run(() -> RalnetiaEnterprise.main(new String[] { "tcpip", props.getPath() }));
        waitFor(port);
    }

    @AfterClass
    public static void stop()
    {
        // Removes the key store the SSL tests may leave behind.
        new File("testkeys").delete();
    }

    static EssServerFramework framework()
    {
        // The framework held in a static field of the tcpip plugin class, used to read session
        // counts and to send requests without the client.
        return com.ralnetia.server.plugins.tcpip.RalnetiaEnterprise.s_frameWork;
    }

    @Test
    public void signOnAndOffThroughTheApi() throws Exception
    {
        assertTrue(new File(dir, "domain.db").exists());
        IRalnetia ess = IRalnetia.Home.create("6.5.1");
        assertNotNull(ess.signOn("system", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port));
        // getSessionsInfo ends with the count of sessions in use: 1 while signed on, 0 after.
        assertTrue(framework().getSessionsInfo().endsWith("in use: 1."));
        ess.signOff();
        assertTrue(framework().getSessionsInfo().endsWith("in use: 0."));
    }

    @Test
    public void signOnOverSslAndThroughTheHttpListener() throws Exception
    {
        // the key store the SSL path loads (testkeys, pass "passphrase"), made here
        Process kt = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ees",
                "-keyalg", "RSA", "-keystore", "testkeys", "-storetype", "JKS", "-storepass", "passphrase",
                "-keypass", "passphrase", "-dname", "CN=localhost", "-validity", "2").inheritIO().start();
        assertEquals(0, kt.waitFor());
        // The client trusts the same store, so the key generated here is accepted.
        System.setProperty("javax.net.ssl.trustStore", "testkeys");
        System.setProperty("javax.net.ssl.trustStorePassword", "passphrase");

        int sslPort = freePort();
        System.setProperty("server.tcpip.port", "" + sslPort);
        System.setProperty("server.tcpip.ssl.enable", "true");
        System.setProperty("server.tcpip.httpListener.enable", "true");
        // A second server instance on sslPort; server.tcpip.ssl.enable is cleared once the
        // instance exists, while the HTTP listener setting stays set.
        com.ralnetia.server.plugins.tcpip.RalnetiaEnterprise ssl = new com.ralnetia.server.plugins.tcpip.RalnetiaEnterprise();
        System.clearProperty("server.tcpip.ssl.enable");
        run(() -> { try { ssl.start(); } catch (Exception e) { } });
        waitFor(sslPort);

        IRalnetia ess = IRalnetia.Home.create("6.5.1");
        ess.setSecureCommunicationEnabled(true);
        assertNotNull(ess.signOn("system", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, sslPort));
        ess.signOff();

        // the HTTP listener (now on) serves HTTP posts and object streams on the same port
        ess = IRalnetia.Home.create("6.5.1");
        // The HTTP sign-on goes to the first server's port, not to sslPort.
        assertNotNull(ess.signOn("guest", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.HTTP, port));
        ess.signOff();
        // An ordinary TCP/IP sign-on must still work afterwards and leave no session in use.
        signOnAndOffThroughTheApi();
    }

    @Test
    public void sslOpensAKeyStoreWithThePasswordOfTheSettings() throws Exception
    {
        new File("testkeys").delete();
        Process kt = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ees",
                "-keyalg", "RSA", "-keystore", "testkeys", "-storetype", "JKS", "-storepass", "storepw",
                "-keypass", "storepw", "-dname", "CN=localhost", "-validity", "2").inheritIO().start();
        assertEquals(0, kt.waitFor());
        // The key store password comes from this system property; both the property and the file
        // are removed in finally, even when the factory throws.
        System.setProperty("server.tcpip.ssl.keyStore.password", "storepw");
        try {
            assertNotNull(com.ralnetia.server.plugins.tcpip.EssSecureSocketLayer.getServerSocketFactory("TLS"));
        } finally {
            System.clearProperty("server.tcpip.ssl.keyStore.password");
            new File("testkeys").delete();
        }
    }

    @Test
    public void badPasswordIsRefusedAndTakesNoSession() throws Exception
    {
        try {
            IRalnetia.Home.create("6.5.1").signOn("system", "wrong", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, port);
            fail();
        } catch (EssException e) {
            assertTrue(e.getMessage().contains("Invalid user/password/domain"));
        }
        // A refused sign-on must leave no session counted.
        assertTrue(framework().getSessionsInfo().endsWith("in use: 0."));
    }

    @Test
    public void sessionIdsMethodIdsAndTheSessionLimit() throws Exception
    {
        // A signOn request is the method id followed by domain, user, password and a null; the
        // reply array holds the session id first.
        Serializable[] signOn = { EssOrbPlugin.METHOD_ID_signOn, "ralnetia", "guest", "password", null };
        int s1 = (Integer) ((Serializable[]) framework().invokeMethod(signOn, false, null, false))[0];
        int s2 = (Integer) ((Serializable[]) framework().invokeMethod(signOn, false, null, false))[0];
        try {
            // A third session exceeds server.maxSessions=2 and is refused with this message.
            framework().invokeMethod(signOn, false, null, false);
            fail();
        } catch (EssException e) {
            assertEquals("Reached limit of allowable connections.", e.getMessage());
        }
        // an unknown method id is not served, and the session stays
        assertNull(framework().invokeMethod(new Serializable[] { 99999, s1 }, false, null, false));
        framework().invokeMethod(new Serializable[] { EssOrbPlugin.METHOD_ID_signOff, s1 }, false, null, false);
        framework().invokeMethod(new Serializable[] { EssOrbPlugin.METHOD_ID_signOff, s2 }, false, null, false);
        try {
            // Signing s1 off a second time must fail with ERROR_INVALID_SESSION_ID.
            framework().invokeMethod(new Serializable[] { EssOrbPlugin.METHOD_ID_signOff, s1 }, false, null, false);
            fail();
        } catch (EssException e) {
            assertEquals(IEssException.ERROR_INVALID_SESSION_ID, e.getCode());
        }
    }

    @Test
    public void anOldSessionIdIsRefusedAfterItsSlotIsTakenAgain() throws Exception
    {
        Serializable[] signOn = { EssOrbPlugin.METHOD_ID_signOn, "ralnetia", "guest", "password", null };
        int old = (Integer) ((Serializable[]) framework().invokeMethod(signOn, false, null, false))[0];
        framework().invokeMethod(new Serializable[] { EssOrbPlugin.METHOD_ID_signOff, old }, false, null, false);
        // A new session is opened after old has signed off, and old must still be refused; now is
        // signed off at the end so the count returns to 0.
        int now = (Integer) ((Serializable[]) framework().invokeMethod(signOn, false, null, false))[0];
        try {
            framework().invokeMethod(new Serializable[] { EssOrbPlugin.METHOD_ID_signOff, old }, false, null, false);
            fail();
        } catch (EssException e) {
            assertEquals(IEssException.ERROR_INVALID_SESSION_ID, e.getCode());
        }
        framework().invokeMethod(new Serializable[] { EssOrbPlugin.METHOD_ID_signOff, now }, false, null, false);
    }
}
