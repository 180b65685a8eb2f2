package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.session.IEssLocationInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import org.junit.Test;

/** The location service answers a locate request (as the API's UDPLocate sends it) with this server's location. */
public class LocationServiceTest
{
    @Test
    public void answersWithTheContainerAndItsOrbTypes() throws Exception
    {
        new EssLocationService("TCP/IP container", new String[] { "tcpip" }).start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject("Hi All !"); }
        byte[] request = bytes.toByteArray();
        byte[] buf = new byte[5000];
        DatagramPacket answer = new DatagramPacket(buf, buf.length);
        try (DatagramSocket client = new DatagramSocket()) {
            client.setSoTimeout(500);
            // resend until the responder (port 4446) has started and answers
            for (int i = 0; ; i++) {
                client.send(new DatagramPacket(request, request.length, InetAddress.getLoopbackAddress(), 4446));
                try {
                    client.receive(answer);
                    break;
                } catch (SocketTimeoutException e) {
                    assertTrue("no answer", i < 20);
                }
            }
        }
        IEssLocationInfo info = (IEssLocationInfo) new ObjectInputStream(new ByteArrayInputStream(buf, 0, answer.getLength())).readObject();
        assertEquals("TCP/IP container", info.getContainerDescription());
        assertEquals(1, info.getSupportedOrbTypes().length);
    }
}
