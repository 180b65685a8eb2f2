/*
 * Tests finding servers over UDP. One test starts a location service thread with a unique
 * description, then looks for that description among the API's locate answers. The other test
 * pings with the locator directly and sends a serialized Date into its socket; the Date must not
 * appear among the responses. Both tests set japi.locate.address to loopback only for the locate
 * call or construction and clear it in finally.
 */
package com.ralnetia.api.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnetia.server.framework.EssLocationService;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import org.junit.Test;

/**
 * "Locate running servers": the server's location service answers the API's UDP ping.
 */
public class LocateRunningServersTest
{
    @Test
    public void findsServerThroughItsLocationService() throws Exception
    {
        // nanoTime makes the description unique, so no other service answering on the machine can
        // match it.
        String desc = "locate test " + System.nanoTime();
        EssLocationService svc = new EssLocationService(desc, new String[] { "TCPIP" });
        // Daemon thread, so the running service never holds the JVM open after the tests.
        svc.setDaemon(true);
        svc.start();
        // Gives the service time to bind its socket before the ping is sent.
        Thread.sleep(500);

        // the location service's port on this machine
        System.setProperty("japi.locate.address", "127.0.0.1");
        IEssLocationInfo found = null;
        IEssLocationInfo[] locs;
        try {
            locs = IRalnetia.Home.create("6.5.1").getLocationInfoForRunningEnterpriseServers();
        } finally {
            System.clearProperty("japi.locate.address");
        }
        // If several answers match, the last one is kept.
        for (int i = 0; i < locs.length; i++)
            if (desc.equals(locs[i].getContainerDescription()))
                found = locs[i];

        assertNotNull("the running location service did not answer", found);
        assertTrue(found.getServerName().length() > 0);
        // The service was built with only "TCPIP", so exactly one ORB type is expected.
        assertEquals(1, found.getSupportedOrbTypes().length);
        assertEquals(IRalnetia.EEssOrbPluginType.TCPIP, found.getSupportedOrbTypes()[0]);
    }

    @Test
    public void anAnswerOfAnotherClassIsSkipped() throws Exception
    {
        System.setProperty("japi.locate.address", "127.0.0.1");
        UDPLocate locate;
        try {
            locate = new UDPLocate();
        } finally {
            System.clearProperty("japi.locate.address");
        }
        locate.UDPPingAll("Hi All !");
        // Reflection reads the private m_socket field to learn the local port the locator listens
        // on.
        Field socket = UDPLocate.class.getDeclaredField("m_socket");
        socket.setAccessible(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new Date());
        out.close();
        // A separate socket sends the Date answer, playing a responder whose reply is of another
        // class.
        DatagramSocket answerer = new DatagramSocket();
        answerer.send(new DatagramPacket(bytes.toByteArray(), bytes.size(), InetAddress.getLoopbackAddress(),
            ((DatagramSocket) socket.get(locate)).getLocalPort()));
        answerer.close();
        // Polls every 40 ms until the locator reports its wait is over.
        while (!locate.ifComplete())
            Thread.sleep(40);
        for (int i = 0; i < locate.getResponses().size(); i++)
            assertFalse(locate.getResponses().get(i) instanceof Date);
    }
}
