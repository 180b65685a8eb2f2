/*
 * Drives the pure-Java login code against small socket servers run on daemon threads that speak
 * the same packets: a 16-byte big-endian header followed by tokens of type, length and data. serve
 * answers the encryption query and turns every login down with an error token while recording the
 * login bytes. The tests can then check the error the client reports and search the recorded
 * request for the password. The static port and application root a test changes are restored
 * afterwards.
 */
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
 * Logins of the pure-Java clients (EssMAPIDir, the grid and outline clients): an error token from
 * the server, a server that closes the connection, and the password a login sends.
 */
public class EssMAPIDirLoginTest {

    @Before
    public void idFile() throws IOException {
        // Deleting the new temporary file at once gives each test a unique path with no ID file on
        // it. Any file created there later is removed when the JVM exits.
        File id = File.createTempFile("ralnetia", ".id");
        id.delete();
        id.deleteOnExit();
        Constants.ESSBASEIDPATH = id.getPath();
    }

    @Test
    public void errorTokenFailsLoginWithItsMessage() throws Exception {
        int port = serve(new ByteArrayOutputStream());
        try {
            EssMAPIDir.Login("localhost", "olapuser", "wrong", null, null, port);
            fail("login must fail");
        } catch (EssMAPIException e) {
            // The message token sent by serve carries only the number, a short and two zero bytes,
            // so the text checked here has to come from the client side.
            assertEquals(1051005, e.getErrorNo());
            assertTrue(e.getMessage(), e.getMessage().contains("Incorrect password"));
        }
    }

    @Test
    public void serverClosingTheConnectionFailsLogin() throws Exception {
        final ServerSocket ss = new ServerSocket(0);
        Thread t = new Thread(() -> {
            // The listening socket and the connection both close after one request is read, so the
            // client sees the stream end and cannot reconnect.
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

    /**
     * Answers 10075 (no encryption), 10004 (an error token, its request kept in logins) and any
     * other request (an empty reply), on any number of connections.
     */
    private int serve(ByteArrayOutputStream logins) throws IOException {
        final ServerSocket ss = new ServerSocket(0);
        Thread t = new Thread(() -> {
            while (true)
                try (Socket s = ss.accept()) {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    for (byte[] p; (p = readRequest(in)) != null; ) {
                        // The request token's four-byte header comes before the request code, so
                        // the code sits at body offsets 4 and 5.
                        int code = ((p[4] & 0xFF) << 8) | (p[5] & 0xFF);
                        if (code == 10075) {
                            reply(out, 0, 1, token(EssNetToken.NET_DT_BOOL, new byte[] {0}));
                        } else if (code == 10004) {
                            logins.write(p);
                            ByteArrayOutputStream m = new ByteArrayOutputStream();
                            DataOutputStream d = new DataOutputStream(m);
                            d.writeInt(1051005);
                            d.writeShort(4);
                            d.writeByte(0);
                            d.writeByte(0);
                            reply(out, 1051005, 1, token(EssNetToken.NET_DT_MESSAGE, m.toByteArray()));
                        } else {
                            reply(out, 0, 0, new byte[0]);
                        }
                    }
                } catch (IOException e) {
                    // A connection that fails while the listener is still open ends only that
                    // connection, and the loop goes back to accept. Nothing here closes the
                    // listener, so the daemon flag is what lets the JVM exit.
                    if (ss.isClosed())
                        return;
                }
        });
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    /** The login request that login sent to serve's server on the default agent port; the login must fail. */
    private String loginRequest(java.util.concurrent.Callable<Object> login) throws Exception {
        ByteArrayOutputStream logins = new ByteArrayOutputStream();
        int saved = EssMAPIDir.getDefaultAgentPort();
        EssMAPIDir.setDefaultAgentPort(serve(logins));
        try {
            login.call();
            fail("login must fail");
        } catch (Exception e) {
        } finally {
            EssMAPIDir.setDefaultAgentPort(saved);
        }
        // ISO-8859-1 maps each byte to one character, so the password and its zero terminator can
        // be searched for in the raw request.
        return logins.toString("ISO-8859-1");
    }

    @Test
    public void loginSendsThePassword() throws Exception {
        // The test expects port 0 to make Login use the default agent port that loginRequest
        // pointed at serve.
        assertTrue(loginRequest(() -> EssMAPIDir.Login("localhost", "olapuser", "secret", null, null, 0)).contains("secret\0"));
    }

    @Test
    public void outlineLoginSendsThePassword() throws Exception {
        assertTrue(loginRequest(() -> com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir.loginOrg("localhost",
            "olapuser", "secret", null, null)).contains("secret\0"));
    }

    @Test
    public void gridLoginSendsThePassword() throws Exception {
        // The method is called through reflection with setAccessible, so its access level does not
        // matter. An exception it throws arrives wrapped in InvocationTargetException, which
        // loginRequest still counts as the failed login.
        java.lang.reflect.Method m = Class.forName("com.ralnetia.services.olap.grid.grid_direct.Operation")
            .getDeclaredMethod("loginOrg", String.class, String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        assertTrue(loginRequest(() -> m.invoke(null, "localhost", "olapuser", "secret", null, null)).contains("secret\0"));
    }

    @Test
    public void aLocalApplicationIsDeletedWithItsDirectory() throws Exception {
        File arbor = java.nio.file.Files.createTempDirectory("arbor").toFile();
        String saved = Constants.ARBORPATH;
        Constants.ARBORPATH = arbor.getPath();
        try {
            com.ralnetia.services.olap.main.Connection local = EssMAPIDir.CreateLocalContext("user", null);
            EssMAPIDir.CreateApplication(local, "LocApp");
            File app = new File(arbor, "client" + File.separator + "LocApp");
            assertTrue(app.isDirectory());
            EssMAPIDir.DeleteApplication(local, "LocApp");
            assertTrue(!app.exists());
        } finally {
            Constants.ARBORPATH = saved;
        }
    }

    /** Reads one packet and returns its body, or null at the end of the stream. */
    private static byte[] readRequest(DataInputStream in) throws IOException {
        byte[] header = new byte[16];
        // The first byte is read alone, so a stream that ends cleanly between packets returns
        // null, while an end inside a packet makes readFully throw.
        if (in.read(header, 0, 1) < 0)
            return null;
        in.readFully(header, 1, 15);
        byte[] body = new byte[((header[2] & 0xFF) << 8) | (header[3] & 0xFF)];
        in.readFully(body);
        return body;
    }

    private static byte[] token(int type, byte[] data) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeShort(type);
        d.writeShort(data.length);
        d.write(data);
        return b.toByteArray();
    }

    private static void reply(DataOutputStream out, int status, int nTokens, byte[] tokens) throws IOException {
        // Writes sixteen header bytes to match readRequest: the marker, the token length, the
        // status, three zero shorts and the token count. For example, a one-byte bool token gives
        // a length of 5.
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
