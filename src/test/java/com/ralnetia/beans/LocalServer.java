package com.ralnetia.beans;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.olap.OlapStandIn;

/**
 * For the console tests: the OLAP stand-in on a free port of this machine and the enterprise
 * server (TCP/IP) in its own process on another, with its domain store in a temporary directory.
 */
public class LocalServer
{
    private static int port = 0;
    private static Process server;

    private static int freePort() throws IOException
    {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** The TCP/IP port of the enterprise server, started on the first call. */
    public static synchronized int port() throws Exception
    {
        if (port != 0)
            return port;
        File dir = Files.createTempDirectory("beans-server").toFile();
        OlapStandIn olap = new OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
        new File(dir, "essolap/bin").mkdirs();
        try (Writer w = new FileWriter(new File(dir, "essolap/bin/ralnetia.cfg"))) {
            w.write("AGENTPORT " + olap.getPort() + "\n");
        }
        int p = freePort();
        File props = new File(dir, "ralnetia.properties");
        try (Writer w = new FileWriter(props)) {
            w.write("server.tcpip.port=" + p + "\nserver.tcpip.backlog=50\nserver.tcpip.threadPool.enable=false\n"
                + "server.tcpip.ssl.enable=false\nserver.tcpip.httpListener.enable=false\nserver.maxSessions=100\n"
                + "system.arborPath=" + dir + "/essolap\nsystem.dataDir=" + dir + "\nsystem.i18n.encoding=native\n"
                + "system.cmdShell.start=false\nsystem.log.file.enable=true\nsystem.log.file.name=" + dir + "/log.txt\n"
                + "domain.store.type=file\ndomain.store.file.name=" + dir + "/domain.db\nlicenseKey=xxxxx\n"
                + "olap.server.admin.name=admin\nolap.server.admin.password=password\nservice.event.start=false\n"
                + "service.location.start=false\nservice.messaging.start=false\nservice.olap.direct=true\n");
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "com.ralnetia.server.RalnetiaEnterprise", "tcpip",
                props.getPath()).redirectErrorStream(true).redirectOutput(new File(dir, "server.out")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("localhost", p)) {
                port = p;
                return p;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IOException("the enterprise server did not start; see " + dir + "/server.out");
    }
}
