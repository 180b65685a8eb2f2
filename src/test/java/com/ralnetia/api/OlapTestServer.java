package com.ralnetia.api;

import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.session.IRalnetia;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;

import com.ralnetia.server.ServerProcessTest;

/**
 * For the cube view and outline tests: the OLAP stand-in, and the enterprise server (TCP/IP) in its
 * own process, both started once on free ports of this machine; then Sample.Basic as a caller
 * reaches it: sign on, OLAP server, application, cube.
 */
public class OlapTestServer
{
    private static int port;
    /** The stand-in's port, for callers of the OLAP client in this JVM. */
    public static int olapPort;
    private static boolean registered;

    static synchronized int port() throws Exception
    {
        if (port != 0)
            return port;
        File dir = new File("target/cubeview-test").getAbsoluteFile();
        // The old domain store is removed so each run starts with an empty domain.
        new File(dir, "domain.db").delete();
        olapPort = ServerProcessTest.standIn(dir, Paths.get("stubs/olap-standin.txt")).getPort();
        int p;
        // Port 0 lets the OS choose a free port; the socket is closed at once so the server
        // process can bind it.
        try (ServerSocket s = new ServerSocket(0)) { p = s.getLocalPort(); }
        File props = new File(dir, "ralnetia.properties");
        try (Writer w = new FileWriter(props)) {
            // Messaging starts with localhost as mail server, which the e-mail test needs; the
            // domain store is the file deleted above.
            w.write("server.tcpip.port=" + p + "\nserver.maxSessions=100\nsystem.arborPath=" + dir + "/essolap\n"
                + "system.dataDir=" + dir + "\nsystem.cmdShell.start=false\ndomain.store.type=file\n"
                + "domain.store.file.name=" + dir + "/domain.db\nolap.server.admin.name=admin\n"
                + "olap.server.admin.password=password\nolap.server.autoCreateUser=true\nservice.event.start=false\n"
                + "service.location.start=false\nservice.messaging.start=true\n"
                + "service.messaging.email.server=localhost\nservice.messaging.email.sender=ees@site.example\nservice.olap.direct=true\n"
                + "service.olap.queryAccelerator.enable=true\nsrini.useDirectOutlineApi=true\n");
        }
        // Uses the test JVM's own java binary and class path; the server output goes to
        // server.out.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "com.ralnetia.server.RalnetiaEnterprise", "tcpip",
                props.getPath()).redirectErrorStream(true).redirectOutput(new File(dir, "server.out")).start();
        // Kills the server process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls until the server accepts connections: more than 300 tries 100 ms apart, about 30
        // seconds, after which the last connect failure is thrown.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("localhost", p)) { return port = p; }
            catch (IOException e) { if (i > 300) throw e; Thread.sleep(100); }
        }
    }

    /** Sample.Basic for a new session of the enterprise user system (created on the OLAP server on first use). */
    public static IEssCube cube() throws Exception
    {
        IEssDomain dom = IRalnetia.Home.create("6.5.1").signOn("system", "password", "ralnetia", "localhost",
                IRalnetia.EEssOrbPluginType.TCPIP, port());
        // The OLAP server is created in the domain only on the first call; later sessions fetch
        // the one already stored.
        IEssOlapServer olap = registered ? dom.getOlapServer("localhost") : dom.createOlapServer("localhost");
        registered = true;
        olap.connect();
        return olap.getApplication("Sample").getCube("Basic");
    }
}
