package com.ralnetia.beans;

import java.nio.file.Paths;

import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.Session;
import com.ralnetia.beans.main.SignOnDialog;
import com.ralnetia.server.ServerProcessTest;
import com.ralnetia.server.TcpipServerTest;

/**
 * For the console tests: the OLAP stand-in and the enterprise server (TCP/IP) in its own process,
 * started as ServerProcessTest starts them.
 * The server reaches the stand-in through its pure-Java clients (service.olap.direct, the grid's
 * service.olap.queryAccelerator.enable, the outline's srini.useDirectOutlineApi) and adds a console
 * user to it on first connect.
 */
public class LocalServer
{
    /**
     * 0 means the server has not been started yet.
     */
    private static int port = 0;
    private static Process server;

    /** The TCP/IP port of the enterprise server, started on the first call. */
    public static synchronized int port() throws Exception
    {
        if (port != 0)
            return port;
        ServerProcessTest.standIn(ServerProcessTest.dir, Paths.get("stubs/olap-standin.txt"));
        int p = TcpipServerTest.freePort();
        server = ServerProcessTest.start("beans", "server.tcpip.port=" + p + "\nolap.server.autoCreateUser=true\n"
                + "service.olap.queryAccelerator.enable=true\nsrini.useDirectOutlineApi=true\n");
        // No test stops the server, so it is destroyed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
        TcpipServerTest.waitFor(p);
        // The port is stored only after the server answers, so a failed start leaves 0 and the
        // next call tries again.
        return port = p;
    }

    /**
     * The root domain the console is signed on to, as the store's administrator; the beans keep
     * one session a process, so the tests share it.
     */
    public static synchronized IEssDomain domain() throws Exception
    {
        // Signs on when there is no session, or when the session has lost its domain.
        if (Session.getDomain() == null || Session.getDomain().getDomain() == null)
            SignOnDialog.signOn(null, "system", "password", "ralnetia", "localhost", "tcpip", "" + port());
        return Session.getDomain().getDomain();
    }

    /** The domain's entry for the OLAP stand-in (named by this machine), made on the first call. */
    public static synchronized IEssOlapServer olapServer() throws Exception
    {
        IEssDomain dom = domain();
        // The first call creates the entry and later calls find it.
        if (dom.getChildObjects(IEssDomain.EEssDomainObjectType.OLAP_SERVER).getCount() == 0)
            dom.createChildObject("localhost", IEssDomain.EEssDomainObjectType.OLAP_SERVER);
        return dom.getOlapServer("localhost");
    }
}
