/*
 * Runs the responder's main on a spare UDP port in a background thread and acts as its client over
 * loopback. It sends a Java-serialized string, expects a serialized reply, then sends "Exit" and
 * checks that the thread ends. The helper send puts one whole serialization stream, header
 * included, into each datagram.
 */
package com.ralnetia.services.system;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

/** The locator responder program answering a serialized request on this machine. */
public class UDPResponseTest {
    private static void send(DatagramSocket client, String request, int port) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(request);
        out.close();
        byte[] buf = bytes.toByteArray();
        client.send(new DatagramPacket(buf, buf.length, InetAddress.getLoopbackAddress(), port));
    }

    @Test
    public void answersLocateRequestsUntilExit() throws Exception {
        // Binding an ephemeral port gives a free port number; closing the socket leaves that
        // number for the responder to bind.
        DatagramSocket probe = new DatagramSocket();
        final int port = probe.getLocalPort();
        probe.close();
        Thread responder = new Thread() {
            public void run() {
                UDPResponse.main(new String[] {String.valueOf(port)});
            }
        };
        responder.start();
        DatagramSocket client = new DatagramSocket();
        // The 500 ms timeout turns an unanswered datagram into SocketTimeoutException, so the loop
        // sends at most 21 times (i from 0 to 20) before the assertion fails.
        client.setSoTimeout(500);
        // A datagram longer than this buffer would be cut to its 5000 bytes.
        byte[] buf = new byte[5000];
        DatagramPacket answer = new DatagramPacket(buf, buf.length);
        // resend until the responder has joined its group and answers
        for (int i = 0; ; i++) {
            send(client, "Hi All !", port);
            try {
                client.receive(answer);
                break;
            } catch (java.net.SocketTimeoutException e) {
                assertTrue("no answer", i < 20);
            }
        }
        // The reply is decoded from the received length only, because buf keeps all 5000 bytes.
        assertEquals("Got It !", new ObjectInputStream(new ByteArrayInputStream(buf, 0, answer.getLength())).readObject());
        send(client, "Exit", port);
        // join with a timeout returns even while the responder still runs; isAlive then shows
        // whether "Exit" stopped it.
        responder.join(5000);
        assertFalse(responder.isAlive());
        client.close();
    }
}
