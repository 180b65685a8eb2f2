package com.ralnetia.services.olap.main.main_direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;

/**
 * Failed logins of the pure-Java client (EssMAPIDir): an error token from the server, and a server
 * that closes the connection.
 */
public class EssMAPIDirLoginTest {

    @Before
    public void idFile() throws IOException {
        // This gives a unique path with no file behind it, so no leftover id file is read.
        // deleteOnExit removes one if it is written during the test.
        File id = File.createTempFile("ralnetia", ".id");
        id.delete();
        id.deleteOnExit();
        Constants.ESSBASEIDPATH = id.getPath();
    }

    @Test
    public void errorTokenFailsLoginWithItsMessage() throws Exception {
        int port = serve();
        try {
            EssMAPIDir.Login("localhost", "olapuser", "wrong", null, null, port);
            fail("login must fail");
        } catch (EssMAPIException e) {
            assertEquals(1051005, e.getErrorNo());
            assertTrue(e.getMessage(), e.getMessage().contains("Incorrect password"));
        }
    }

    @Test
    public void serverClosingTheConnectionFailsLogin() throws Exception {
        final ServerSocket ss = new ServerSocket(0);
        Thread t = new Thread(() -> {
            // Both sockets close after one request, so the client meets end of stream instead of a
            // reply.
            try (ServerSocket s0 = ss; Socket s = ss.accept()) {
                readRequest(new DataInputStream(s.getInputStream()));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // Daemon, so a thread still waiting in accept does not keep the JVM running.
        t.setDaemon(true);
        t.start();
        try {
            EssMAPIDir.Login("localhost", "olapuser", "pw", null, null, ss.getLocalPort());
            fail("login must fail");
        } catch (EssMAPIException e) {
            // A closed connection gives error number -1 rather than a server code.
            assertEquals(-1, e.getErrorNo());
        }
    }

    /** Answers 10075 (no encryption) and 10004 (an error token) on one connection. */
    private int serve() throws IOException {
        final ServerSocket ss = new ServerSocket(0);
        Thread t = new Thread(() -> {
            try (ServerSocket s0 = ss; Socket s = ss.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                readRequest(in);
                // First reply: a single bool token holding 0, meaning no encryption.
                reply(out, 0, 1, token(EssNetToken.NET_DT_BOOL, new byte[] {0}));
                readRequest(in);
                ByteArrayOutputStream m = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(m);
                // Payload of the message token: the error number, then a short and two zero bytes.
                d.writeInt(1051005);
                d.writeShort(4);
                d.writeByte(0);
                d.writeByte(0);
                reply(out, 1051005, 1, token(EssNetToken.NET_DT_MESSAGE, m.toByteArray()));
                // Keeps the connection open until the client sends again or closes it.
                in.read(new byte[64]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    @Test
    public void aLocalApplicationIsDeletedWithItsDirectory() throws Exception {
        File arbor = java.nio.file.Files.createTempDirectory("arbor").toFile();
        String saved = Constants.ARBORPATH;
        // ARBORPATH is static, so it is restored in finally.
        Constants.ARBORPATH = arbor.getPath();
        try {
            com.ralnetia.services.olap.main.Connection local = EssMAPIDir.CreateLocalContext("user", null);
            EssMAPIDir.CreateApplication(local, "LocApp");
            // A local application is a directory client/<name> under ARBORPATH.
            File app = new File(arbor, "client" + File.separator + "LocApp");
            assertTrue(app.isDirectory());
            EssMAPIDir.DeleteApplication(local, "LocApp");
            assertTrue(!app.exists());
        } finally {
            Constants.ARBORPATH = saved;
        }
    }

    /** Reads one packet. */
    private static void readRequest(DataInputStream in) throws IOException {
        byte[] header = new byte[16];
        in.readFully(header);
        // Bytes 2 and 3 of the 16-byte header give the body length, big-endian: 0x01 0x2C means
        // 300 bytes follow.
        in.readFully(new byte[((header[2] & 0xFF) << 8) | (header[3] & 0xFF)]);
    }

    /**
     * A token is a short type, a short data length, then the data.
     */
    private static byte[] token(int type, byte[] data) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeShort(type);
        d.writeShort(data.length);
        d.write(data);
        return b.toByteArray();
    }

    private static void reply(DataOutputStream out, int status, int nTokens, byte[] tokens) throws IOException {
        // A 16-byte header, matching readRequest: 2 + 2 + 4 + 4 × 2. The length field counts the
        // tokens only.
        out.writeShort(0x00FF);
        out.writeShort(tokens.length);
        out.writeInt(status);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(nTokens);
        out.write(tokens);
        out.flush();
    }
}
