package standin.agent;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the application-server program that the Java agent (services.admin.server) starts
 * for each loaded application (ServerProcess: bin/esssvr.exe). It reads the agent's commands from
 * its standard input and answers on its standard output, in the records that ClientPipe writes and
 * reads (short code, short length, data, all low byte first; 10099 ends a command or an answer).
 * It keeps the database folders of its application under ralnetia.path/app and the application
 * and database states the agent sets, and it answers set-active on the second port the agent
 * hands it (the EssSession requests of DbAPI). It holds no cube data: the requests on the
 * application port (report) are handed on to the stand-in OLAP server (stubs/standin/olap, port
 * from the system property olap.standin.port, default 1423), logged in as the administrator the
 * agent names and with the database the agent last made active.
 *
 * Start (by the agent): esssvr.exe APP SERIAL CREATE|NOCREATE LOGINS USERS "USER" "PWD" 1 LOGINID
 */
public class AppServerStandIn
{
  static final int TERM = 10099;

  private final DataInputStream in;
  private final OutputStream out;
  private final File appDir;
  private short code;
  private byte[] data;
  private byte[] appState;
  private final Map<String, byte[]> dbStates = new HashMap<String, byte[]>();
  private String app, user, activeDb = "";

  AppServerStandIn(InputStream in, OutputStream out, File appDir)
  {
    this.in = new DataInputStream(in);
    this.out = out;
    this.appDir = appDir;
  }

  public static void main(String[] args) throws IOException
  {
    File appDir = new File(new File(System.getProperty("ralnetia.path", "."), "app"), args[0]);
    appDir.mkdirs();
    AppServerStandIn s = new AppServerStandIn(System.in, new FileOutputStream(FileDescriptor.out), appDir);
    s.app = args[0];
    // counted from the end, since an empty serial number leaves no argument of its own
    s.user = args.length >= 4 ? args[args.length - 4] : "admin";
    // the agent first sends the two ports: the application port and the set-active port
    s.read();
    s.read();
    int port = s.shortValue();
    s.relay(port & 0xFFFF);
    s.read();
    s.read();
    s.listen(s.shortValue() & 0xFFFF);
    System.err.println("Application server stand-in for " + args[0] + " on ports " + (port & 0xFFFF) + ", " + (s.shortValue() & 0xFFFF));
    s.serve();
    System.exit(0);
  }

  // ------------------------------------------------------------------ records

  private void read() throws IOException
  {
    byte[] h = new byte[4];
    in.readFully(h);
    code = (short)((h[0] & 0xFF) | (h[1] & 0xFF) << 8);
    data = new byte[(h[2] & 0xFF) | (h[3] & 0xFF) << 8];
    in.readFully(data);
  }

  private String string() throws IOException
  {
    read();
    int n = 0;
    while (n < data.length && data[n] != 0)
      n++;
    return new String(data, 0, n);
  }

  private short shortValue()
  {
    return (short)((data[0] & 0xFF) | (data[1] & 0xFF) << 8);
  }

  private void skipToTerm() throws IOException
  {
    while (code != TERM)
      read();
  }

  private void send(int c, byte[] d) throws IOException
  {
    int n = d == null ? 0 : d.length;
    byte[] r = new byte[4 + n];
    r[0] = (byte)c; r[1] = (byte)(c >> 8); r[2] = (byte)n; r[3] = (byte)(n >> 8);
    if (n > 0)
      System.arraycopy(d, 0, r, 4, n);
    out.write(r);
    out.flush();
  }

  private void term() throws IOException
  {
    send(TERM, null);
  }

  private static byte[] le(int v, int n)
  {
    byte[] b = new byte[n];
    for (int i = 0; i < n; i++)
      b[i] = (byte)(v >> (8 * i));
    return b;
  }

  // ------------------------------------------------------------------ commands

  /** Answers commands until the agent unloads the application or goes away. */
  void serve() throws IOException
  {
    while (true)
    {
      try
      {
        read();
      }
      catch (IOException e)
      {
        return;
      }
      int cmd = code;
      code = 0;
      switch (cmd)
      {
        case 12005: // unload: one answer, then the agent's closing terminator
          read(); skipToTerm(); term();
          read(); term();
          return;
        case 12002: // set application state
          read(); appState = data; skipToTerm();
          send(4, le(0, 2)); term();
          break;
        case 12001: // get application state
          read(); skipToTerm();
          if (appState != null)
            send(50, appState);
          term();
          break;
        case 11000: // list databases with their state
          read(); skipToTerm();
          for (File f : dbDirs())
          {
            send(10, cstr(f.getName()));
            send(4, le(dbStates.containsKey(f.getName().toLowerCase()) ? 2 : 0, 2));
          }
          term();
          break;
        case 11005: // load database with its state
        case 11015: // set database state
        {
          String db = string();
          read();
          dbStates.put(db.toLowerCase(), data);
          skipToTerm(); term();
          break;
        }
        case 11014: // get database state
        {
          String db = string();
          skipToTerm();
          if (dbStates.containsKey(db.toLowerCase()))
            send(50, dbStates.get(db.toLowerCase()));
          term();
          break;
        }
        case 11006: // unload database
          dbStates.remove(string().toLowerCase());
          skipToTerm(); term();
          break;
        case 11007: // create database
        {
          File dir = new File(appDir, string());
          skipToTerm();
          dir.mkdirs();
          term();
          break;
        }
        case 11008: // delete database
        {
          String db = string();
          skipToTerm();
          dbStates.remove(db.toLowerCase());
          delete(new File(appDir, db));
          term();
          break;
        }
        case 11009: // rename database
        {
          String db = string(), name = string();
          skipToTerm();
          new File(appDir, db).renameTo(new File(appDir, name));
          term();
          break;
        }
        case 11010: // copy database: the source side answers before the agent copies the folder
        {
          read();
          int mode = shortValue();
          for (int i = 0; i < 4; i++)
            string();
          if (mode == 2)
          {
            term();
            read();
          }
          skipToTerm(); term();
          break;
        }
        case 12009: // copy application: each database with its count of volumes (none here), then the terminator
          string(); string();
          for (File f : dbDirs())
          {
            send(3, concat(le(0, 2), cstr(f.getName())));
            skipToTerm(); term();
            code = 0;
          }
          term();
          break;
        case 11028: // volumes of a database
          string(); skipToTerm();
          send(3, le(0, 2)); term();
          break;
        case 15108: // filters of a user for a database
          read(); skipToTerm();
          send(6, le(0, 4)); term();
          break;
        case 15109: // verify filter rows
        {
          string(); read();
          int n = shortValue();
          for (int i = 0; i < n; i++)
          {
            string();
            send(6, le(0, 4));
          }
          skipToTerm(); term();
          break;
        }
        case 11105: // end archive: the count of databases
          read(); skipToTerm();
          send(4, le(0, 2)); term();
          break;
        default: // commands that change nothing here, answered with the terminator
          read(); skipToTerm(); term();
          break;
      }
    }
  }

  private File[] dbDirs()
  {
    File[] f = appDir.listFiles(File::isDirectory);
    return f == null ? new File[0] : f;
  }

  private static void delete(File f)
  {
    File[] c = f.listFiles();
    if (c != null)
      for (File x : c)
        delete(x);
    f.delete();
  }

  // ------------------------------------------------------------------ application port

  /**
   * Hands each connection on the application port on to the stand-in OLAP server: a login of its
   * own there, made active on this application and the active database, whose id replaces the
   * login id in each request token; the answers go back unchanged.
   */
  private void relay(int port) throws IOException
  {
    ServerSocket server = new ServerSocket(port);
    Thread t = new Thread(() -> {
      while (true)
      {
        try
        {
          Socket client = server.accept();
          Thread c = new Thread(() -> handOn(client), "report-requests");
          c.setDaemon(true);
          c.start();
        }
        catch (IOException e)
        {
          return;
        }
      }
    }, "application-port");
    t.setDaemon(true);
    t.start();
  }

  private void handOn(Socket client)
  {
    try (Socket c = client; Socket olap = new Socket("localhost", Integer.getInteger("olap.standin.port", 1423)))
    {
      DataInputStream oin = new DataInputStream(olap.getInputStream());
      OutputStream oout = olap.getOutputStream();
      request(oout, 10075, 0, new byte[0][]);
      answer(oin);
      request(oout, 10004, 0, new byte[][] { token(9, new byte[1]), token(10, cstr(user)), token(10, cstr("")),
          token(6, be(0x65000, 4)), token(6, be(0x65000, 4)) });
      int login = loginId(answer(oin));
      request(oout, 10011, login, new byte[][] { token(10, cstr(app)), token(10, cstr(activeDb)) });
      answer(oin);
      Thread back = new Thread(() -> copy(olap, client), "report-answers");
      back.setDaemon(true);
      back.start();
      forward(new DataInputStream(client.getInputStream()), oout, login);
    }
    catch (java.io.EOFException e)
    {
      // the client closed the connection
    }
    catch (IOException e)
    {
      if (!"Socket closed".equals(e.getMessage())) // closed here by the copy of the answers when the OLAP side ended
        System.err.println("Application port: " + e);
    }
  }

  /** Copies the client's packets, putting the stand-in's login id into each request token. */
  private static void forward(DataInputStream cin, OutputStream oout, int login) throws IOException
  {
    while (true)
    {
      byte[] h = new byte[16];
      cin.readFully(h);
      java.io.ByteArrayOutputStream p = new java.io.ByteArrayOutputStream();
      p.write(h);
      for (int used = 0, length = (h[2] & 0xFF) << 8 | (h[3] & 0xFF); used < length; )
      {
        byte[] th = new byte[4];
        cin.readFully(th);
        byte[] d = new byte[(th[2] & 0xFF) << 8 | (th[3] & 0xFF)];
        cin.readFully(d);
        if (((th[0] & 0xFF) << 8 | (th[1] & 0xFF)) == 100 && d.length >= 6)
          System.arraycopy(be(login, 4), 0, d, 2, 4);
        p.write(th);
        p.write(d);
        used += 4 + d.length;
      }
      oout.write(p.toByteArray());
      oout.flush();
    }
  }

  private static void copy(Socket from, Socket to)
  {
    try (Socket f = from; Socket t = to)
    {
      f.getInputStream().transferTo(t.getOutputStream());
    }
    catch (IOException e)
    {
      // either side went away
    }
  }

  private static byte[] be(int v, int n)
  {
    byte[] b = new byte[n];
    for (int i = 0; i < n; i++)
      b[n - 1 - i] = (byte)(v >> (8 * i));
    return b;
  }

  private static byte[] cstr(String s)
  {
    return (s + "\0").getBytes();
  }

  private static byte[] token(int type, byte[] d)
  {
    byte[] t = new byte[4 + d.length];
    System.arraycopy(be(type, 2), 0, t, 0, 2);
    System.arraycopy(be(d.length, 2), 0, t, 2, 2);
    System.arraycopy(d, 0, t, 4, d.length);
    return t;
  }

  /** One request packet: header (big-endian), request token, argument tokens. */
  private static void request(OutputStream out, int code, int login, byte[][] args) throws IOException
  {
    java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
    body.write(token(100, concat(be(code, 2), be(login, 4), be(2048, 2))));
    for (byte[] a : args)
      body.write(a);
    byte[] h = concat(be(0xFF, 2), be(body.size(), 2), be(0, 4), be(0, 2), be(0, 2), be(args.length, 2), be(args.length + 1, 2));
    out.write(concat(h, body.toByteArray()));
    out.flush();
  }

  private static byte[] concat(byte[]... parts)
  {
    java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
    for (byte[] p : parts)
      b.write(p, 0, p.length);
    return b.toByteArray();
  }

  /** The token bytes of one answer (its packets up to the last). */
  private static byte[] answer(DataInputStream in) throws IOException
  {
    java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
    int cont;
    do
    {
      byte[] h = new byte[16];
      in.readFully(h);
      byte[] d = new byte[(h[2] & 0xFF) << 8 | (h[3] & 0xFF)];
      in.readFully(d);
      b.write(d, 0, d.length);
      cont = h[8] << 8 | (h[9] & 0xFF);
    }
    while (cont != 0);
    return b.toByteArray();
  }

  private static int loginId(byte[] tokens) throws IOException
  {
    for (int at = 0; at + 4 <= tokens.length; )
    {
      int type = (tokens[at] & 0xFF) << 8 | (tokens[at + 1] & 0xFF), size = (tokens[at + 2] & 0xFF) << 8 | (tokens[at + 3] & 0xFF);
      if (type == 11)
        return (tokens[at + 4] & 0xFF) << 24 | (tokens[at + 5] & 0xFF) << 16 | (tokens[at + 6] & 0xFF) << 8 | (tokens[at + 7] & 0xFF);
      at += 4 + size;
    }
    throw new IOException("The OLAP stand-in refused the login");
  }

  // ------------------------------------------------------------------ set-active port

  /**
   * Answers each request on the set-active port (16-byte header, then the request and its tokens)
   * with an empty answer of status 0; the disconnect request ends the connection.
   */
  private void listen(int port) throws IOException
  {
    ServerSocket server = new ServerSocket(port);
    Thread t = new Thread(() -> {
      while (true)
      {
        try (Socket s = server.accept())
        {
          DataInputStream sin = new DataInputStream(s.getInputStream());
          while (true)
          {
            byte[] h = new byte[16];
            sin.readFully(h);
            byte[] body = new byte[(h[2] & 0xFF) | (h[3] & 0xFF) << 8];
            sin.readFully(body);
            int req = body.length >= 6 ? (body[4] & 0xFF) | (body[5] & 0xFF) << 8 : 0;
            // set active: login id, user, database, ... (tokens: short type, short size, data)
            for (int at = 12, strings = 0; req == 10011 && at + 4 <= body.length; )
            {
              int type = (body[at] & 0xFF) | (body[at + 1] & 0xFF) << 8, size = (body[at + 2] & 0xFF) | (body[at + 3] & 0xFF) << 8;
              if (type == 10 && ++strings == 2)
                activeDb = new String(body, at + 4, Math.min(size, body.length - at - 4)).trim();
              at += 4 + size;
            }
            byte[] answer = new byte[16];
            answer[0] = (byte)0xFF;
            s.getOutputStream().write(answer);
            if (req == 10040)
              break;
          }
        }
        catch (IOException e)
        {
          if (server.isClosed())
            return;
        }
      }
    }, "set-active");
    t.setDaemon(true);
    t.start();
  }
}
