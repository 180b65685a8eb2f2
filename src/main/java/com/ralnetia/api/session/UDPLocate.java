package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Vector;

/**
 * Finds the enterprise servers running on the local network. It sends one serialized String to
 * the multicast group and port that the servers' location service (UDPResponse) listens on, and
 * collects the serialized answers sent back to its own socket for a fixed time.
 */
public class UDPLocate
{
    /**
     * The group and port UDPResponse joins. The system property japi.locate.address sends the
     * request elsewhere, e.g. to one machine.
     */
    private static final String MULTICAST_GROUP = "230.0.0.1";
    private static final int PORT = 4446;
    /** How long answers are collected after the request is sent. */
    private static final int WAIT_MILLIS = 2000;

    private DatagramSocket m_socket;
    private InetAddress m_group;
    private Vector m_hostNames = new Vector();
    private Vector m_responses = new Vector();
    private volatile boolean m_complete = false;

    public UDPLocate() throws IOException
    {
        m_group = InetAddress.getByName(System.getProperty("japi.locate.address", MULTICAST_GROUP));
        m_socket = new DatagramSocket();
    }

    /**
     * Sends the request and collects the answers in the background; ifComplete tells when the
     * collection is over.
     */
    public void UDPPingAll(String message) throws EssException
    {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(bos));
            out.writeObject(message);
            out.close();
            byte[] buf = bos.toByteArray();
            m_socket.send(new DatagramPacket(buf, buf.length, m_group, PORT));
        } catch (IOException e) {
            m_socket.close();
            m_complete = true;
            throw new EssException("Cannot locate running enterprise servers. " + e.getMessage());
        }
        Thread collector = new Thread() {
            public void run() {
                collectResponses();
            }
        };
        collector.setDaemon(true);
        collector.start();
    }

    private void collectResponses()
    {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        try {
            long left;
            while ((left = end - System.currentTimeMillis()) > 0) {
                byte[] buffer = new byte[5000];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                m_socket.setSoTimeout((int) left);
                try {
                    m_socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Object response = readObject(buffer, packet.getLength());
                if (response != null) {
                    // Host names and responses are kept at the same index.
                    m_hostNames.addElement(packet.getAddress().getHostName());
                    m_responses.addElement(response);
                }
            }
        } catch (IOException e) {
            // a broken socket ends the collection with what was received so far
        } finally {
            m_socket.close();
            m_complete = true;
        }
    }

    /**
     * Reads one answer. Only the classes a location service sends are accepted; any other
     * content is skipped.
     */
    private Object readObject(byte[] buffer, int length)
    {
        try {
            ObjectInputStream in = new ObjectInputStream(
                new BufferedInputStream(new ByteArrayInputStream(buffer, 0, length))) {
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.equals(EssLocationInfo.class.getName())
                        && !name.equals(String.class.getName())
                        && !name.equals(String[].class.getName())) {
                        throw new InvalidClassException(name, "Unexpected class in location answer");
                    }
                    return super.resolveClass(desc);
                }

                protected Class<?> resolveProxyClass(String[] interfaces)
                        throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected proxy class in location answer");
                }
            };
            Object o = in.readObject();
            in.close();
            return o;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean ifComplete()
    {
        return m_complete;
    }

    public Vector getRespondingHostNames()
    {
        return m_hostNames;
    }

    public Vector getResponses()
    {
        return m_responses;
    }
}
