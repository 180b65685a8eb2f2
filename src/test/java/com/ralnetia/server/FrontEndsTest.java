package com.ralnetia.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.api.session.IRalnetia.EEssOrbPluginType;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server's other front ends, started by the launcher: HTTP servlet and EJB bean (hosted by the
 * application server stand-in on 7001, the port the WAP servlet signs on to), CORBA server; each
 * serves sign on, a domain call and sign off through the API. The WAP servlet's pages.
 */
public class FrontEndsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        start("http", 7001);
        start("corba", 14000);
    }

    private static void start(String mode, int port) throws Exception {
        Thread t = new Thread(() -> RalnetiaEnterprise.main(new String[] { mode, "ralnetia.properties" }));
        t.setDaemon(true);
        t.start();
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        fail(mode + " server did not start");
    }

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
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        String[][] cases = { { "HTTP", "localhost" }, { "EJB", "localhost" }, { "CORBA", "nosuchhost.invalid" } };
        for (String[] c : cases) {
            try {
                IRalnetia ralnetia = IRalnetia.Home.create("6.5.1");
                ralnetia.setNetRetryCount(0);
                ralnetia.signOn("guest", "password", "ralnetia", c[1], EEssOrbPluginType.sm_fromString(c[0]), closed);
                fail(c[0] + " signed on");
            } catch (EssException e) {
                assertTrue(c[0] + ": " + e.getMessage(), e.getMessage().contains("Cannot connect to enterprise server"));
            }
        }
    }

    private static String get(String query) throws Exception {
        try (InputStream in = new URL("http://localhost:7001/RalnetiaWireless" + query).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void wapPages() throws Exception {
        assertTrue(get("").contains("<card id=\"loginScreen\""));
        String servers = get("?action=signOn&userName=guest&pwd=password");
        assertTrue(servers, servers.contains("<card title=\"OlapServers\">"));
        String refused = get("?action=signOn&userName=guest&pwd=wrong");
        assertTrue(refused, refused.contains("<card title=\"Error\">"));
        assertEquals(-1, refused.indexOf("OlapServers"));
    }
}
