package com.ralnetia.beans;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.Session;
import com.ralnetia.beans.main.SignOnDialog;

import standin.olap.OlapStandIn;

/**
 * For the console tests: the OLAP stand-in on a free port of this machine and the enterprise
 * server (TCP/IP) in its own process on another, with its domain store in a temporary directory.
 * The server reaches the stand-in through its pure-Java clients (service.olap.direct, the grid's
 * service.olap.queryAccelerator.enable, the outline's srini.useDirectOutlineApi) and adds a console
 * user to it on first connect.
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
        // the client takes an agent port from ralnetia.cfg only up to 32767
        OlapStandIn olap = null;
        for (int p = 20000 + (int) (System.nanoTime() % 10000); olap == null; p++) {
            try {
                olap = new OlapStandIn(p, Paths.get("stubs/olap-standin.txt"));
            } catch (java.net.BindException e) {
                // taken, try the next one
            }
        }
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
                + "service.location.start=false\nservice.messaging.start=false\nservice.olap.direct=true\n"
                + "olap.server.autoCreateUser=true\nservice.olap.queryAccelerator.enable=true\n"
                + "srini.useDirectOutlineApi=true\n");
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

    /**
     * The root domain the console is signed on to, as the store's administrator; the beans keep
     * one session a process, so the tests share it.
     */
    public static synchronized IEssDomain domain() throws Exception
    {
        if (Session.getDomain() == null || Session.getDomain().getDomain() == null)
            SignOnDialog.signOn(null, "system", "password", "ralnetia", "localhost", "tcpip", "" + port());
        return Session.getDomain().getDomain();
    }

    /** The domain's entry for the OLAP stand-in (named by this machine), made on the first call. */
    public static synchronized IEssOlapServer olapServer() throws Exception
    {
        IEssDomain dom = domain();
        if (dom.getChildObjects(IEssDomain.EEssDomainObjectType.OLAP_SERVER).getCount() == 0)
            dom.createChildObject("localhost", IEssDomain.EEssDomainObjectType.OLAP_SERVER);
        return dom.getOlapServer("localhost");
    }
}
