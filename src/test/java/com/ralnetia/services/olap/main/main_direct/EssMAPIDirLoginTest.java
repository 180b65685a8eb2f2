package com.ralnetia.services.olap.main.main_direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Login of the pure-Java client (EssMAPIDir) against a peer that answers one login the way the
 * client reads it: request framing, reply tokens, and an error token from the server.
 */
public class EssMAPIDirLoginTest {

    private final List<Integer> requests = new ArrayList<>();
    private String userSent;

    @Before
    public void idFile() throws IOException {
        File id = File.createTempFile("ralnetia", ".id");
        id.delete();
        id.deleteOnExit();
        Constants.ESSBASEIDPATH = id.getPath();
    }

    @Test
    public void loginReadsLoginIdAndVersion() throws Exception {
        int port = serve(false);
        Connection conn = EssMAPIDir.Login("localhost", "olapuser", "secret", null, null, port);
        assertEquals(77, conn.getLoginID());
        assertEquals((6 << 16) | (5 << 12) | (1 << 8), conn.getServerVersion());
        assertEquals("[10075, 10004]", requests.toString());
        assertEquals("olapuser", userSent);
    }

    @Test
    public void errorTokenFailsLoginWithItsMessage() throws Exception {
        int port = serve(true);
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
            try (ServerSocket s0 = ss; Socket s = ss.accept()) {
                readRequest(new DataInputStream(s.getInputStream()));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            EssMAPIDir.Login("localhost", "olapuser", "pw", null, null, ss.getLocalPort());
            fail("login must fail");
        } catch (EssMAPIException e) {
            assertEquals(-1, e.getErrorNo());
        }
    }

    /** Answers 10075 (no encryption) and 10004 (login or error) on one connection. */
    private int serve(final boolean refuse) throws IOException {
        final ServerSocket ss = new ServerSocket(0);
        Thread t = new Thread(() -> {
            try (ServerSocket s0 = ss; Socket s = ss.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                readRequest(in);
                reply(out, 0, 1, token(9, new byte[] {0}));
                byte[] body = readRequest(in);
                if (refuse) {
                    ByteArrayOutputStream m = new ByteArrayOutputStream();
                    DataOutputStream d = new DataOutputStream(m);
                    d.writeInt(1051005);
                    d.writeShort(4);
                    d.writeByte(0);
                    d.writeByte(0);
                    reply(out, 1051005, 1, token(200, m.toByteArray()));
                } else {
                    userSent = stringArgument(body, 1);
                    reply(out, 0, 3, concat(token(11, new byte[] {0, 0, 0, 77}),
                            token(4, new byte[] {0, 6, 0, 5, 0, 1}), token(4, new byte[] {0, 0})));
                }
                in.read(new byte[64]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    /** Reads one packet and returns the tokens after the request token. */
    private byte[] readRequest(DataInputStream in) throws IOException {
        byte[] header = new byte[16];
        in.readFully(header);
        int length = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
        byte[] body = new byte[length];
        in.readFully(body);
        requests.add(((body[4] & 0xFF) << 8) | (body[5] & 0xFF));
        byte[] rest = new byte[length - 12];
        System.arraycopy(body, 12, rest, 0, rest.length);
        return rest;
    }

    /** The n-th token (from 0) of a token stream, read as a NUL-terminated string. */
    private static String stringArgument(byte[] tokens, int n) {
        int pos = 0;
        for (int i = 0; i < n; i++)
            pos += 4 + (((tokens[pos + 2] & 0xFF) << 8) | (tokens[pos + 3] & 0xFF));
        int size = ((tokens[pos + 2] & 0xFF) << 8) | (tokens[pos + 3] & 0xFF);
        return new String(tokens, pos + 4, size - 1);
    }

    private static byte[] token(int type, byte[] data) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeShort(type);
        d.writeShort(data.length);
        d.write(data);
        return b.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts)
            b.write(p, 0, p.length);
        return b.toByteArray();
    }

    private static void reply(DataOutputStream out, int status, int nTokens, byte[] tokens) throws IOException {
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
