/*
 * Stand-in for the OLAP server, for tests and local runs. The real server cannot be had; this one
 * speaks the wire protocol exactly as the program's own pure-Java client (services.olap.main
 * main_direct: EssMAPIDir, EssNetClient, EssAPI*) writes and reads it, and answers each request
 * from the in-memory state of OlapState, loaded from a plain data file.
 *
 * Start: java standin.olap.OlapStandIn [port] [data-file]
 *   port: argument, else system property olap.standin.port, else 1423 (the client's agent port);
 *   data: argument, else system property olap.standin.data, else stubs/olap-standin.txt.
 * Files the requests name on the server (export files, report/calc/data files) are read and written
 * under system property olap.standin.home (default: the temp directory).
 * One listener serves both the agent and the application port (SetActive hands back its own port).
 */
package standin.olap;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.olap.OlapState.App;
import standin.olap.OlapState.Db;
import standin.olap.OlapState.Fail;
import standin.olap.OlapState.Filter;
import standin.olap.OlapState.Login;
import standin.olap.OlapState.Member;
import standin.olap.OlapState.Obj;
import standin.olap.OlapState.User;
import standin.olap.Wire.Msg;
import standin.olap.Wire.Out;
import standin.olap.Wire.Struct;

public final class OlapStandIn {
    /** Server release sent at login: 6.5.1. */
    private static final int[] VERSION = {6, 5, 1};
    private static final int SUPPORTED = -2, NEED_ACTIVE = 1013013, BAD_LOGIN = 1051007;

    private final OlapState st;
    private final ServerSocket server;
    private final Map<String, StringBuilder> logs = new HashMap<>();
    /** Requests served, by code, for the performance statistics requests. */
    private final Map<Integer, Integer> served = new java.util.TreeMap<>();

    /** One connection: its socket streams and the login its requests carry. */
    private final class Conn {
        final DataInputStream in;
        final OutputStream out;
        Login l;

        Conn(Socket s) throws IOException {
            in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            out = s.getOutputStream();
        }

        Db db() {
            if (l.app == null)
                throw new Fail(NEED_ACTIVE, null);
            return st.db(l.app, l.db);
        }

        Msg next() throws IOException {
            Msg m = Wire.read(in);
            if (m == null)
                throw new IOException("connection closed");
            return m;
        }
    }

    private interface H {
        void run(OlapStandIn s, Conn c, Msg m, Out o) throws IOException;
    }

    /** The request table: request code to handler. */
    private static final Map<Integer, H> TABLE = new HashMap<>();

    private static void on(int code, H h) {
        TABLE.put(code, h);
    }

    public OlapStandIn(int port, Path data) throws IOException {
        st = new OlapState(Paths.get(System.getProperty("olap.standin.home", System.getProperty("java.io.tmpdir"))));
        st.load(data);
        server = new ServerSocket(port);
        Thread t = new Thread(this::accept, "olap-standin");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("olap.standin.port", "1423"));
        String data = args.length > 1 ? args[1] : System.getProperty("olap.standin.data", "stubs/olap-standin.txt");
        OlapStandIn s = new OlapStandIn(port, Paths.get(data));
        System.out.println("OLAP stand-in listening on port " + s.getPort());
        // Runs until a shutdown request closes the listener.
        while (!s.server.isClosed())
            Thread.sleep(500);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "olap-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            Conn c = new Conn(s);
            for (Msg m; (m = Wire.read(c.in)) != null; ) {
                Out o = new Out();
                if (m.code == 10040) {
                    o.send(c.out);
                    return;
                }
                try {
                    synchronized (st) {
                        c.l = st.logins.get(m.loginId);
                        H h = TABLE.get(m.code);
                        if (h == null)
                            throw new Fail(SUPPORTED, null);
                        if (c.l == null && !List.of(10075, 10004, 15024, 13005).contains(m.code))
                            throw new Fail(BAD_LOGIN, String.valueOf(m.code));
                        if (c.l != null) {
                            c.l.lastCode = m.code;
                            c.l.lastTime = OlapState.now();
                        }
                        served.merge(m.code, 1, Integer::sum);
                        h.run(this, c, m, o);
                    }
                } catch (Fail f) {
                    o.error(f.code, f.a1, f.a2);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    o.error(SUPPORTED, null, null);
                }
                o.send(c.out);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private void log(String app, String text) {
        logs.computeIfAbsent(app.toLowerCase(), k -> new StringBuilder())
                .append('[').append(new java.util.Date()).append("] ").append(text).append('\n');
    }

    private Path file(String name) {
        return st.home.resolve(name);
    }

    // ---- shared encoders ------------------------------------------------------------------

    /** Names packed in one string, NUL-separated, after their count. */
    private static void names(Out o, List<String> n) {
        o.us(n.size());
        if (!n.isEmpty())
            o.str(String.join("\u0000", n));
    }

    /** Splits a packed name list: NUL-separated, or fixed slots of equal width. */
    private static List<String> unpack(String s, int n) {
        List<String> out = new ArrayList<>();
        if (n <= 0)
            return out;
        if (s.indexOf(0) < 0 && n > 1 && s.length() % n == 0)
            for (int i = 0; i < n; i++)
                out.add(s.substring(i * s.length() / n, (i + 1) * s.length() / n).trim());
        else
            for (String p : s.split("\u0000"))
                if (!p.trim().isEmpty())
                    out.add(p.trim());
        return out;
    }

    /** Re-sends a struct the client set, field by field, by the Java type each field came as. */
    private static void echo(Out f, List<Object> fields) {
        for (Object v : fields)
            if (v instanceof String)
                f.str((String) v);
            else if (v instanceof Boolean)
                f.bool((Boolean) v);
            else if (v instanceof Short)
                f.us((Short) v);
            else if (v instanceof Double)
                f.dbl((Double) v);
            else
                f.ul(((Number) v).longValue());
    }

    private static boolean like(String name, String pattern) {
        return pattern == null || pattern.isEmpty() || pattern.equals("*")
                || name.toLowerCase().matches(("\\Q" + pattern.toLowerCase() + "\\E").replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q"));
    }

    private void userInfo(Out o, User u, Login l) {
        o.struct(51, f -> f.str(u.name).str(l == null ? null : l.app).str(l == null ? null : l.db).bool(l != null)
                .us(u.group ? 2 : 1).us(u.access).us(u.access).us(0).ul(l == null ? 0 : l.since)
                .ul(l == null ? 0 : l.lastTime).us(0).ul(l == null ? 0 : l.id).str(u.desc).str(u.email)
                .bool(false).bool(false));
    }

    private void appDbs(Out o, String app, int type) {
        List<Db> dbs = new ArrayList<>();
        for (App a : st.apps.values())
            if (app == null || app.isEmpty() || a.name.equalsIgnoreCase(app))
                for (Db d : a.dbs.values())
                    if (type < 0 || d.type == type)
                        dbs.add(d);
        o.us(dbs.size());
        for (Db d : dbs)
            o.struct(63, f -> f.str(d.app).str(d.name));
    }

    private int connects(String app, String db) {
        int n = 0;
        for (Login l : st.logins.values())
            if (app.equalsIgnoreCase(l.app) && (db == null || db.equalsIgnoreCase(l.db)))
                n++;
        return n;
    }

    private static int locks(Db d) {
        int n = 0;
        for (int k : d.locks.values())
            n += k;
        return n;
    }

    private void dbInfo(Out o, Db d) {
        o.struct(56, f -> {
            f.str(d.app).str(d.name).us(d.type).us(d.loaded ? 2 : 0).us(connects(d.app, d.name)).us(locks(d))
                    .ul(d.dims.size()).us(d.cells.isEmpty() ? 0 : 1).str(null).str(null).str(null).str(null).str(null).ul(0);
            for (int i = 0; i < 8; i++)
                f.ul(0);
            for (int i = 0; i < 3; i++)
                f.ul(0).str(null).time(0).time(0).ul(0);
            f.bool(d.readOnly).bool(false).us(0).ul(0).ul(0).bool(false).bool(false).us(0).ul(0).ul(0).ul(0).ul(0);
        });
    }

    private void objInfo(Out o, int type, Obj ob) {
        o.struct(52, f -> f.str(ob.name).ul(type).str(ob.app).str(ob.db).ul(ob.body == null ? 0 : ob.body.length)
                .bool(ob.lockedBy != null).str(ob.lockedBy).ul(ob.time).time(ob.time));
    }

    private static void chunks(Out o, byte[] body) {
        for (int i = 0; body != null && i < body.length; i += 1000) {
            byte[] c = Arrays.copyOfRange(body, i, Math.min(body.length, i + 1000));
            o.us(c.length).data(c);
        }
    }

    /** A script or data text sent inline (flag 0) or named as an object of the type, or a file on the server. */
    private String text(Conn c, Msg m, int flag, int type) {
        if (flag == 0)
            return m.rest();
        String app = m.str(), db = m.str(), name = m.str();
        if (app.isEmpty())
            try {
                return new String(Files.readAllBytes(file(name)), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new Fail(1003022, name);
            }
        String suffix = type == 2 ? ".csc" : type == 4 ? ".rep" : ".txt";
        try {
            return new String(st.obj(type, app, db, name, false).body, StandardCharsets.UTF_8);
        } catch (Fail f) {
            return new String(st.obj(type, app, db, name.endsWith(suffix) ? name.substring(0, name.length() - 4) : name + suffix, false).body, StandardCharsets.UTF_8);
        }
    }

    private static void loginReply(OlapStandIn s, Login l, Out o) {
        o.loginId(l.id).shorts(VERSION);
        s.appDbs(o, null, -1);
    }

    private static String alias(Db d, String name) {
        if (!d.aliases.containsKey(name))
            throw new Fail(1015008, name, d.name);
        return name;
    }

    private static Filter filter(Db d, String name) {
        Filter f = d.filters.get(name);
        if (f == null)
            throw new Fail(1051038, name);
        return f;
    }

    static {
        // ---- login, logout, version, active database
        on(10075, (s, c, m, o) -> o.bool(false));
        on(10004, (s, c, m, o) -> {
            m.bool();
            String name = m.str();
            User u = s.st.users.get(name);
            if (u == null || u.group)
                throw new Fail(1051012, name);
            Login l = s.st.login(u.name);
            s.log("", "User [" + u.name + "] logged in");
            loginReply(s, l, o);
        });
        on(15024, (s, c, m, o) -> {
            m.bool();
            String user = m.str();
            if (s.st.users.get(user) == null)
                throw new Fail(1051012, user);
            loginReply(s, s.st.login(user), o);
        });
        on(13005, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            if (u.access < 1911)
                throw new Fail(1022002, u.name, "ShutdownServer");
            s.stop();
        });
        on(10020, (s, c, m, o) -> o.shorts(VERSION));
        on(10001, (s, c, m, o) -> s.st.logins.remove(c.l.id));
        on(10002, (s, c, m, o) -> {
            if (s.st.logins.remove(m.num()) == null)
                throw new Fail(1051008, null);
        });
        // context check: an unknown login is refused before any handler, so a known one is valid (0)
        on(16003, (s, c, m, o) -> o.lg(0));
        on(10011, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            c.l.app = d.app;
            c.l.db = d.name;
            o.us(s.st.user(c.l.user).access).us(s.getPort());
        });
        on(10012, (s, c, m, o) -> c.l.app = c.l.db = null);

        // ---- applications and databases
        on(12000, (s, c, m, o) -> names(o, new ArrayList<>(s.st.apps.keySet())));
        on(11000, (s, c, m, o) -> s.appDbs(o, m.str(), -1));
        on(11400, (s, c, m, o) -> s.appDbs(o, s.st.app(m.str()).name, 1));
        on(12006, (s, c, m, o) -> s.st.addApp(m.str()));
        on(12019, (s, c, m, o) -> s.st.addApp(m.str()).type = m.num());
        on(12007, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            s.st.apps.remove(a.name);
            s.st.renameRefs(a.name, null, null, null);
        });
        on(12008, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            String to = m.str();
            if (s.st.apps.containsKey(to))
                throw new Fail(1051031, to);
            s.st.apps.remove(a.name);
            s.st.renameRefs(a.name, null, to, null);
            a.name = to;
            for (Db d : a.dbs.values())
                d.app = to;
            s.st.apps.put(to, a);
        });
        on(12009, (s, c, m, o) -> {
            App from = s.st.app(m.str());
            App to = s.st.addApp(m.str());
            to.type = from.type;
            to.desc = from.desc;
            for (Db d : from.dbs.values())
                s.st.copyDb(d, to.name, d.name);
        });
        on(11007, (s, c, m, o) -> s.st.addDb(m.str(), m.str(), m.num()));
        on(11008, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            s.st.app(d.app).dbs.remove(d.name);
            s.st.renameRefs(d.app, d.name, null, null);
        });
        on(11009, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            Db d = s.st.db(a.name, m.str());
            String to = m.str();
            if (a.dbs.containsKey(to))
                throw new Fail(1051033, to);
            a.dbs.remove(d.name);
            s.st.renameRefs(a.name, d.name, a.name, to);
            d.name = to;
            a.dbs.put(to, d);
        });
        on(11010, (s, c, m, o) -> {
            String fromApp = m.str(), toApp = m.str(), fromDb = m.str(), toDb = m.str();
            s.st.copyDb(s.st.db(fromApp, fromDb), toApp, toDb);
        });
        on(12004, (s, c, m, o) -> s.st.app(m.str()).loaded = true);
        on(12005, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            a.loaded = false;
            for (Db d : a.dbs.values())
                d.loaded = false;
        });
        on(11005, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            d.loaded = s.st.app(d.app).loaded = true;
        });
        on(11006, (s, c, m, o) -> s.st.db(m.str(), m.str()).loaded = false);
        on(12001, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            o.struct(55, f -> {
                if (a.state != null)
                    echo(f, a.state);
                else
                    f.str(a.desc).bool(true).bool(false).us(0).bool(true).bool(true).bool(true).bool(true).ul(0).ul(0);
            });
        });
        on(12002, (s, c, m, o) -> s.st.app(m.str()).state = m.struct().f);
        on(12003, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            o.struct(54, f -> {
                f.str(a.name).str("localhost").us(a.loaded ? 2 : 0).us(s.connects(a.name, null)).ul(0).us(a.dbs.size());
                for (Db d : a.dbs.values())
                    f.str(d.name);
                f.us(a.type);
            });
        });
        on(12015, (s, c, m, o) -> {
            String app = m.str();
            List<App> list = new ArrayList<>();
            for (App a : s.st.apps.values())
                if (app.isEmpty() || a.name.equalsIgnoreCase(app))
                    list.add(a);
            if (list.isEmpty())
                throw new Fail(1051030, app);
            o.us(list.size());
            for (App a : list)
                o.struct(75, f -> f.str(a.name).str("localhost").us(a.loaded ? 2 : 0).us(s.connects(a.name, null)).ul(0).us(a.type));
        });
        on(11016, (s, c, m, o) -> s.dbInfo(o, s.st.db(m.str(), m.str())));
        on(11034, (s, c, m, o) -> {
            App a = s.st.app(m.str());
            String db = m.str();
            List<Db> list = new ArrayList<>(db.isEmpty() ? a.dbs.values() : List.of(s.st.db(a.name, db)));
            o.us(list.size());
            for (Db d : list)
                s.dbInfo(o, d);
        });
        on(11014, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            o.struct(58, f -> {
                if (d.state != null)
                    echo(f, d.state);
                else
                    f.str(d.note).bool(true).bool(false).us(0).ul(0).ul(0).bool(false).bool(false).bool(false).bool(false)
                            .str(null).str(null).us(0).ul(0).ul(0).bool(false).bool(false).us(0).ul(0).ul(0).us(0)
                            .bool(false).ul(0).ul(0).ul(0).ul(0);
            });
        });
        on(11015, (s, c, m, o) -> s.st.db(m.str(), m.str()).state = m.struct().f);
        on(11017, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            o.struct(57, f -> {
                int leaf = 0;
                for (String k : d.cells.keySet()) {
                    boolean isLeaf = true;
                    for (String n : k.split("\u0000"))
                        isLeaf &= d.mbrs.get(n).kids.isEmpty();
                    leaf += isLeaf ? 1 : 0;
                }
                f.us(0).ul(d.dims.size()).ul(0).ul(0);
                double[] v = {0, 0, leaf, d.cells.size() - leaf, d.cells.size(), 0, 0, 0, d.cells.size(), 0, locks(d), 0, 0, 0, 0, 0, 0, 0};
                for (double x : v)
                    f.dbl(x);
                for (Member dim : d.dims) {
                    List<Member> all = new ArrayList<>();
                    dim.below(all, true, true);
                    f.str(dim.name).us(0).ul(all.size()).ul(all.size());
                }
            });
        });
        on(11026, (s, c, m, o) -> o.str(s.st.db(m.str(), m.str()).note));
        on(11027, (s, c, m, o) -> s.st.db(m.str(), m.str()).note = m.str());
        on(11011, (s, c, m, o) -> c.db().cells.clear());
        on(11104, (s, c, m, o) -> s.st.db(m.str(), m.str()).readOnly = true);
        on(11105, (s, c, m, o) -> s.st.db(m.str(), m.str()).readOnly = false);
        on(11103, (s, c, m, o) -> s.st.db(m.str(), m.str()));
        // Database files: the cells live in memory, there are none.
        on(11314, (s, c, m, o) -> {
            s.st.db(m.str(), m.str());
            o.us(0);
        });
        on(11037, (s, c, m, o) -> s.st.db(m.str(), m.str()));

        // ---- outline: dimensions and members of the active database
        on(11031, (s, c, m, o) -> {
            Db d = c.db();
            String n = m.str();
            List<Member> dims = n.isEmpty() ? d.dims : List.of(OlapState.dim(d, s.st.member(d, n)));
            o.ul(dims.size());
            for (Member dim : dims) {
                List<Member> all = new ArrayList<>();
                dim.below(all, true, true);
                o.struct(74, f -> f.str(dim.name).ul(dim.dim + 1).us(0).us(0).ul(all.size()).ul(all.size()).str(dim.comment).us(0));
            }
        });
        on(11029, (s, c, m, o) -> {
            Db d = c.db();
            Member mb = s.st.member(d, m.str());
            List<Member> sib = mb.parent == null ? d.dims : mb.parent.kids;
            int i = sib.indexOf(mb);
            o.struct(65, f -> f.str(mb.name).ul(mb.num).str(OlapState.dim(d, mb).name).ul(mb.dim + 1).us(0)
                    .us(mb.level()).us(mb.gen()).us("+-*/%~".indexOf(mb.consol)).us(0).bool(false).str(null).str(mb.comment)
                    .str(mb.parent == null ? null : mb.parent.name).str(mb.kids.isEmpty() ? null : mb.kids.get(0).name)
                    .str(i > 0 ? sib.get(i - 1).name : null).str(i + 1 < sib.size() ? sib.get(i + 1).name : null)
                    .bool(false).us(0).str(null).bool(false).bool(false));
        });
        on(11030, (s, c, m, o) -> {
            Member mb = s.st.member(c.db(), m.str());
            o.str(mb.formula).str(mb.formula);
        });
        // Outline query in report member selections (Qtr2, <CHILDREN Qtr2, <IDESCENDANTS Year): the
        // members picked, a line each, which the client reads as strings up to the end of the reply.
        on(10800, (s, c, m, o) -> {
            Db d = c.db();
            String cmd = null;
            for (String w : OlapState.words(m.str().replace(',', ' ')))
                if (w.startsWith("<"))
                    cmd = w.substring(1).toUpperCase();
                else {
                    for (Member mb : s.st.pick(d, s.st.member(d, w), cmd))
                        o.str(mb.name + "\n");
                    cmd = null;
                }
        });
        on(11012, (s, c, m, o) -> o.bool(c.db().mbrs.containsKey(m.str())));
        on(11405, (s, c, m, o) -> {
            c.db();
            o.ul(0);
        });

        // ---- outline queries (outline_direct): outline info, attribute specs, member queries
        on(11601, (s, c, m, o) -> {
            c.db();
            o.struct(82, f -> f.bool(false).us(0).bool(false).us(1).str("Default"));
        });
        // Member selection: name, level, generation, consolidation, child count and dimension of each
        // member, then the attribute value the client always reads (none: a double 0).
        on(10804, (s, c, m, o) -> {
            Db d = c.db();
            m.num();
            String query = m.str(), start = m.str();
            List<String[]> errs = new ArrayList<>();
            List<Member> found = s.st.select(d, query.isEmpty() ? start : query, errs);
            o.ul(found.size()).ul(errs.size());
            for (Member mb : found)
                o.struct(90, f -> f.ul(15 | 32768 | 131072).ul(0).str(mb.name).us(mb.level()).us(mb.gen())
                        .us("+-*/%~".indexOf(mb.consol)).ul(mb.kids.size()).str(OlapState.dim(d, mb).name).us(8).dbl(0));
            for (String[] e : errs)
                o.ul(1007016).str(e[0]).str(e[1]);
        });
        // Restructure: the database takes the outline of its outline object.
        on(11013, (s, c, m, o) -> s.st.restructure(c.db()));
        on(11041, (s, c, m, o) -> {
            c.db();
            o.struct(93, f -> f.us(0).us(0).chr('_').us(0).us(0).str("True").str("False").str("Attribute Calculations")
                    .str("Sum").str("Count").str("Avg").str("Min").str("Max"));
        });
        on(11605, (s, c, m, o) -> o.ul(c.db().otlTime));
        on(11603, (s, c, m, o) -> {
            Db d = c.db();
            Struct q = m.struct();
            List<Member> found = s.st.query(d, q.s(0), q.n(1), q.s(3), q.s(4));
            int start = Math.min(q.n(6), found.size()), max = q.n(7) <= 0 ? found.size() : q.n(7);
            List<Member> page = found.subList(start, Math.min(found.size(), start + max));
            o.ul(found.size()).ul(page.size());
            for (Member mb : page) {
                o.struct(83, f -> f.str(mb.name).us(mb.level()).us(mb.gen()).us("+-*/%~".indexOf(mb.consol)).bool(false)
                        .bool(false).bool(false).str(null).us(0).us(0).us(0).us(0).us(0).us(0).str(mb.comment)
                        .ul(mb.kids.size()).str(OlapState.dim(d, mb).name).bool(false).us(8).dbl(0).bool(false).bool(false));
                o.str(mb.formula).str(mb.formula).ul(0).ul(0).ul(0);
            }
        });

        // ---- alias tables of the active database
        on(11501, (s, c, m, o) -> {
            Db d = c.db();
            o.us(d.aliases.size());
            for (String t : d.aliases.keySet())
                o.str(t);
        });
        on(11503, (s, c, m, o) -> o.str(c.l.alias));
        on(11504, (s, c, m, o) -> c.l.alias = alias(c.db(), m.str()));
        on(11502, (s, c, m, o) -> c.db().aliases.remove(alias(c.db(), m.str())));
        on(11506, (s, c, m, o) -> {
            Db d = c.db();
            d.aliases.clear();
            d.aliases.put("Default", new java.util.TreeMap<>());
        });
        on(11500, (s, c, m, o) -> {
            Db d = c.db();
            String file = m.str(), name = m.str();
            if (d.aliases.containsKey(name))
                throw new Fail(1015009, name, d.name);
            Map<String, String> t = new java.util.TreeMap<>();
            for (String line : new String(s.st.obj(16, d.app, d.name, file, false).body, StandardCharsets.UTF_8).split("\r?\n")) {
                List<String> w = OlapState.words(line);
                if (w.size() >= 2)
                    t.put(s.st.member(d, w.get(0)).name, w.get(1));
            }
            d.aliases.put(name, t);
        });
        on(11505, (s, c, m, o) -> {
            Map<String, String> t = c.db().aliases.get(alias(c.db(), m.str()));
            o.us(t.size());
            for (Map.Entry<String, String> e : t.entrySet())
                o.str(e.getKey()).str(e.getValue());
        });
        on(11310, (s, c, m, o) -> {
            int type = m.num();
            String app = m.str(), name = "tmp" + Integer.toHexString(s.st.objs.size() + 1);
            s.st.obj(type, app, c.l.db == null ? "" : c.l.db, name, true).body = new byte[0];
            o.str(name);
        });

        // ---- statistics: requests served by code
        on(15801, (s, c, m, o) -> s.served.clear());
        on(15802, (s, c, m, o) -> o.ul(s.served.size()));
        on(15803, (s, c, m, o) -> {
            StringBuilder b = new StringBuilder();
            s.served.forEach((k, v) -> b.append(k).append(' ').append(v).append('\n'));
            o.str(b.toString());
        });
        // Attribute names: this server's outlines hold no attribute members.
        on(11040, (s, c, m, o) -> {
            c.db();
            for (int n = m.num(); n > 0; n--)
                o.us(0);
        });

        // ---- users and groups
        H listUsers = (s, c, m, o) -> {
            boolean groups = m.num() == 2;
            String up = m.str(), gp = m.str();
            List<User> list = new ArrayList<>();
            for (User u : s.st.users.values())
                if (u.group == groups && like(u.name, groups ? gp : up)
                        && (groups || gp.isEmpty() || gp.equals("*") || u.groups.stream().anyMatch(g -> like(g, gp))))
                    list.add(u);
            o.us(list.size());
            for (User u : list)
                s.userInfo(o, u, null);
        };
        on(15000, listUsers);
        on(15031, listUsers);
        on(15001, (s, c, m, o) -> s.userInfo(o, s.st.user(m.str()), null));
        on(15002, (s, c, m, o) -> {
            Struct u = m.struct();
            User x = s.st.user(u.s(0));
            x.access = u.n(5);
            x.desc = u.s(12) == null ? "" : u.s(12);
            x.email = u.s(13) == null ? "" : u.s(13);
        });
        on(15003, (s, c, m, o) -> {
            boolean group = m.num() == 2;
            User u = s.st.addUser(m.str(), group);
            u.password = m.str();
        });
        on(15004, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            s.st.users.remove(u.name);
            for (User x : s.st.users.values())
                x.groups.remove(u.name);
        });
        on(15005, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            String to = m.str();
            if (s.st.users.containsKey(to))
                throw new Fail(1051014, to);
            s.st.users.remove(u.name);
            for (User x : s.st.users.values())
                if (x.groups.remove(u.name))
                    x.groups.add(to);
            u.name = to;
            s.st.users.put(to, u);
        });
        on(15006, (s, c, m, o) -> s.st.user(m.str()).password = m.str());
        // the user's password key, made as the client checks it (EssUtils), and the platform token, low byte first
        on(10008, (s, c, m, o) -> o.lg(com.ralnetia.services.olap.main.EssUtils.createPWKey(s.st.user(m.str()).password, (short) 0x1234))
                .data(new byte[] {0x34, 0x12}));
        on(15023, (s, c, m, o) -> s.st.user(m.str()));
        on(15007, (s, c, m, o) -> o.struct(53, f -> {
            if (s.st.global != null)
                echo(f, s.st.global);
            else
                f.bool(true).bool(true).us(0).us(0).bool(false).us(0).ul(0).ul(0).us(0).us(0).us(0).us(0);
        }));
        on(15008, (s, c, m, o) -> s.st.global = m.struct().f);
        on(15009, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            List<String> n = new ArrayList<>();
            if (u.group) {
                for (User x : s.st.users.values())
                    if (x.groups.contains(u.name))
                        n.add(x.name);
            } else
                n.addAll(u.groups);
            names(o, n);
        });
        on(15010, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            int n = m.num();
            List<String> groups = unpack(m.str(), n);
            for (String g : groups)
                s.st.user(g);
            u.groups.clear();
            u.groups.addAll(groups);
        });
        on(15011, (s, c, m, o) -> {
            User g = s.st.user(m.str());
            s.st.user(m.str()).groups.add(g.name);
        });
        on(15012, (s, c, m, o) -> {
            User g = s.st.user(m.str());
            s.st.user(m.str()).groups.remove(g.name);
        });
        on(15013, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            o.bool(u.allCalcs);
            if (!u.allCalcs)
                names(o, u.calcs);
        });
        on(15014, (s, c, m, o) -> {
            User u = s.st.user(m.str());
            m.str();
            m.str();
            u.allCalcs = m.bool();
            int n = m.num();
            u.calcs.clear();
            u.calcs.addAll(unpack(m.str(), n));
        });
        on(12010, (s, c, m, o) -> {
            String user = m.str(), app = m.str();
            List<String[]> rows = new ArrayList<>();
            for (User u : s.st.users.values())
                if (user.isEmpty() || u.name.equalsIgnoreCase(user))
                    for (App a : s.st.apps.values())
                        if (app.isEmpty() || a.name.equalsIgnoreCase(app))
                            rows.add(new String[] {u.name, a.name, String.valueOf(u.apps.getOrDefault(a.name, u.access))});
            o.us(rows.size());
            for (String[] r : rows)
                o.struct(60, f -> f.str(r[0]).str(r[1]).us(Integer.parseInt(r[2])).us(Integer.parseInt(r[2])));
        });
        on(12011, (s, c, m, o) -> {
            for (int n = m.num(); n > 0; n--) {
                Struct a = m.struct();
                s.st.user(a.s(0)).apps.put(s.st.app(a.s(1)).name, a.n(2) & 0xFFFF);
            }
        });
        on(11019, (s, c, m, o) -> {
            String user = m.str(), app = m.str(), db = m.str();
            List<Object[]> rows = new ArrayList<>();
            for (User u : s.st.users.values())
                if (user.isEmpty() || u.name.equalsIgnoreCase(user))
                    for (App a : s.st.apps.values())
                        if (app.isEmpty() || a.name.equalsIgnoreCase(app))
                            for (Db d : a.dbs.values())
                                if (db.isEmpty() || d.name.equalsIgnoreCase(db)) {
                                    String k = d.app + "/" + d.name;
                                    String filter = null;
                                    for (Map.Entry<String, Filter> e : d.filters.entrySet())
                                        if (e.getValue().users.stream().anyMatch(u.name::equalsIgnoreCase))
                                            filter = e.getKey();
                                    rows.add(new Object[] {u.name, d, u.dbs.getOrDefault(k, u.apps.getOrDefault(a.name, u.access)), filter});
                                }
            o.us(rows.size());
            for (Object[] r : rows)
                o.struct(61, f -> f.str((String) r[0]).str(((Db) r[1]).app).str(((Db) r[1]).name).us((Integer) r[2])
                        .us((Integer) r[2]).str((String) r[3]));
        });
        on(11020, (s, c, m, o) -> {
            for (int n = m.num(); n > 0; n--) {
                Struct a = m.struct();
                Db d = s.st.db(a.s(1), a.s(2));
                s.st.user(a.s(0)).dbs.put(d.app + "/" + d.name, a.n(3) & 0xFFFF);
                for (Filter f : d.filters.values())
                    f.users.removeIf(a.s(0)::equalsIgnoreCase);
                if (a.s(5) != null && !a.s(5).isEmpty())
                    filter(d, a.s(5)).users.add(a.s(0));
            }
        });
        on(15017, (s, c, m, o) -> {
            o.us(s.st.logins.size());
            for (Login l : s.st.logins.values())
                s.userInfo(o, s.st.user(l.user), l);
        });
        on(15035, (s, c, m, o) -> {
            o.us(s.st.logins.size());
            for (Login l : s.st.logins.values())
                o.struct(98, f -> f.str(l.user).str(l.app).str(l.db).str("localhost").ul(0x7F000001).ul(l.since));
        });
        // The licence request always refuses.
        on(15020, (s, c, m, o) -> {
            throw new Fail(1051049, null);
        });

        // ---- filters
        on(15100, (s, c, m, o) -> names(o, new ArrayList<>(s.st.db(m.str(), m.str()).filters.keySet())));
        on(15101, (s, c, m, o) -> {
            Filter f = filter(s.st.db(m.str(), m.str()), m.str());
            o.bool(true).us(f.access);
            for (int i = 0; i < f.rows.size(); i++)
                o.str(f.rows.get(i)).us(f.rowAccess.get(i));
        });
        H setFilter = (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            String name = m.str();
            if (m.code == 15110 && d.filters.containsKey(name))
                throw new Fail(1051039, name);
            Filter f = new Filter();
            m.bool();
            f.access = m.num();
            for (Object row; (row = m.next()) != null; ) {
                f.rows.add((String) row);
                f.rowAccess.add(m.num());
            }
            Filter old = d.filters.put(name, f);
            if (old != null)
                f.users.addAll(old.users);
        };
        on(15102, setFilter);
        on(15110, setFilter);
        on(15103, (s, c, m, o) -> names(o, filter(s.st.db(m.str(), m.str()), m.str()).users));
        on(15104, (s, c, m, o) -> {
            Filter f = filter(s.st.db(m.str(), m.str()), m.str());
            int n = m.num();
            List<String> users = unpack(m.str(), n);
            for (String u : users)
                s.st.user(u);
            f.users.clear();
            f.users.addAll(users);
        });
        on(15105, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            String name = m.str();
            filter(d, name);
            d.filters.remove(name);
        });
        on(15106, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            String from = m.str(), to = m.str();
            Filter f = filter(d, from);
            if (d.filters.containsKey(to))
                throw new Fail(1051039, to);
            d.filters.remove(from);
            d.filters.put(to, f);
        });
        on(15107, (s, c, m, o) -> {
            String fromApp = m.str(), toApp = m.str(), fromDb = m.str(), toDb = m.str(), from = m.str(), to = m.str();
            Filter f = filter(s.st.db(fromApp, fromDb), from), n = new Filter();
            n.access = f.access;
            n.rows.addAll(f.rows);
            n.rowAccess.addAll(f.rowAccess);
            s.st.db(toApp, toDb).filters.put(to, n);
        });
        on(15109, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            for (Object row; (row = m.next()) != null; )
                for (String w : OlapState.words(row.toString().replaceAll("@\\w+\\s*\\(", " ").replaceAll("[(),]", " ")))
                    s.st.member(d, w);
        });

        // ---- substitution variables
        H setVar = (s, c, m, o) -> {
            m.str();
            String app = m.str(), db = m.str();
            s.st.setVar(app, db, m.str(), m.str(), m.code == 10070);
        };
        on(10070, setVar);
        on(10074, setVar);
        on(10071, (s, c, m, o) -> {
            m.str();
            String app = m.str(), db = m.str(), name = m.str();
            if (s.st.vars.remove(OlapState.varKey(app, db, name)) == null)
                throw new Fail(1051083, name);
        });
        on(10072, (s, c, m, o) -> {
            m.str();
            String app = m.str(), db = m.str(), name = m.str();
            String[] v = s.st.vars.get(OlapState.varKey(app, db, name));
            if (v == null)
                throw new Fail(1051083, name);
            o.str(v[3]);
        });
        on(10073, (s, c, m, o) -> {
            m.str();
            String app = m.str(), db = m.str();
            List<String[]> list = new ArrayList<>();
            for (String[] v : s.st.vars.values())
                if ((app.isEmpty() || v[0].equalsIgnoreCase(app)) && (db.isEmpty() || v[1].equalsIgnoreCase(db)))
                    list.add(v);
            o.ul(list.size());
            for (String[] v : list)
                o.str(v[0]).str(v[1]).str(v[2]).str(v[3]);
        });

        // ---- objects
        on(11313, (s, c, m, o) -> {
            int mask = m.num();
            String app = m.str().toLowerCase(), db = m.str().toLowerCase();
            if ((mask & 1) != 0 && !db.isEmpty())
                s.st.obj(1, app, db, db, false);
            for (Map.Entry<String, Obj> e : s.st.objs.entrySet()) {
                String[] k = e.getKey().split("\u0000", -1);
                int type = Integer.parseInt(k[0]);
                if ((type & mask) != 0 && k[1].equals(app) && k[2].equals(db))
                    s.objInfo(o, type, e.getValue());
            }
        });
        on(11301, (s, c, m, o) -> {
            int type = m.num();
            String app = m.str(), db = m.str(), name = m.str();
            s.objInfo(o, type, s.st.obj(type, app, db, name, false));
        });
        on(11304, (s, c, m, o) -> {
            int type = m.num();
            Obj ob = s.st.obj(type, m.str(), m.str(), m.str(), false);
            if (ob.lockedBy != null && !ob.lockedBy.equalsIgnoreCase(c.l.user))
                throw new Fail(1053010, m.args.get(3).toString(), ob.lockedBy);
            ob.lockedBy = c.l.user;
        });
        on(11305, (s, c, m, o) -> {
            int type = m.num();
            Obj ob = s.st.obj(type, m.str(), m.str(), m.str(), false);
            if (ob.lockedBy == null)
                throw new Fail(1053011, m.args.get(3).toString(), c.l.user);
            ob.lockedBy = null;
        });
        on(11306, (s, c, m, o) -> {
            int type = m.num();
            String app = m.str(), db = m.str(), name = m.str();
            if (s.st.objs.containsKey((type + "\u0000" + app + "\u0000" + db + "\u0000" + name).toLowerCase()))
                throw new Fail(1053010, name, c.l.user);
            s.st.obj(type, app, db, name, true).body = new byte[0];
        });
        on(11307, (s, c, m, o) -> {
            int type = m.num();
            String app = m.str(), db = m.str(), name = m.str();
            s.st.obj(type, app, db, name, false);
            s.st.objs.remove((type + "\u0000" + app + "\u0000" + db + "\u0000" + name).toLowerCase());
        });
        on(11309, (s, c, m, o) -> {
            int type = m.num();
            String app = m.str(), db = m.str(), name = m.str();
            Obj ob = s.st.obj(type, app, db, name, false);
            s.st.objs.remove((type + "\u0000" + app + "\u0000" + db + "\u0000" + name).toLowerCase());
            s.st.obj(type, app, db, m.str(), true).body = ob.body;
        });
        on(11308, (s, c, m, o) -> {
            int type = m.num();
            String fromApp = m.str(), toApp = m.str(), fromDb = m.str(), toDb = m.str();
            byte[] body = s.st.obj(type, fromApp, fromDb, m.str(), false).body;
            s.st.obj(type, toApp, toDb, m.str(), true).body = body.clone();
        });
        on(11311, (s, c, m, o) -> {
            int type = m.num();
            Obj ob = s.st.obj(type, m.str(), m.str(), m.str(), false);
            if (m.bool())
                ob.lockedBy = c.l.user;
            chunks(o, ob.body);
        });
        on(11303, (s, c, m, o) -> {
            int type = m.num();
            String app = m.str(), db = m.str(), name = m.str();
            boolean unlock = m.bool();
            if (!app.isEmpty())
                s.st.app(app);
            String key = (type + "\u0000" + app + "\u0000" + db + "\u0000" + name).toLowerCase();
            Obj old = s.st.objs.get(key);
            if (old != null && old.lockedBy != null && !old.lockedBy.equalsIgnoreCase(c.l.user))
                throw new Fail(1053012, name, old.lockedBy);
            o.send(c.out);
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            for (Object x : c.next().args)
                if (x instanceof byte[])
                    b.write((byte[]) x);
            Obj ob = s.st.obj(type, app, db, name, true);
            ob.body = b.toByteArray();
            ob.time = OlapState.now();
            if (unlock)
                ob.lockedBy = null;
        });

        // ---- logs
        on(12100, (s, c, m, o) -> chunks(o, s.logs.getOrDefault(m.str().toLowerCase(), new StringBuilder()).toString()
                .getBytes(StandardCharsets.UTF_8)));
        on(12101, (s, c, m, o) -> s.logs.remove(m.str().toLowerCase()));
        on(12103, (s, c, m, o) -> s.log(c.l.app == null ? "" : c.l.app, m.str()));
        on(12104, (s, c, m, o) -> o.ul(s.logs.getOrDefault(m.str().toLowerCase(), new StringBuilder()).length()));

        // ---- requests, connections and locks
        on(10081, (s, c, m, o) -> {
            String user = m.str(), app = m.str(), db = m.str();
            List<Login> list = new ArrayList<>();
            for (Login l : s.st.logins.values())
                if (like(l.user, user) && (app.isEmpty() || app.equalsIgnoreCase(l.app)) && (db.isEmpty() || db.equalsIgnoreCase(l.db)))
                    list.add(l);
            o.us(list.size());
            for (Login l : list)
                o.struct(96, f -> f.ul(l.id).str(l.user).str("localhost").str(l.app).str(l.db).us(l.lastCode)
                        .str(String.valueOf(l.lastCode)).ul(l.lastTime).us(l == c.l ? 1 : 0));
        });
        on(10082, (s, c, m, o) -> {
            int id = m.num();
            if (!s.st.logins.containsKey(id))
                throw new Fail(BAD_LOGIN, "10082");
        });
        on(11200, (s, c, m, o) -> {
            Db d = s.st.db(m.str(), m.str());
            o.us(d.locks.size());
            for (Map.Entry<Integer, Integer> e : d.locks.entrySet()) {
                Login l = s.st.logins.get(e.getKey());
                o.struct(62, f -> f.str(l == null ? null : l.user).us(e.getValue()).ul(l == null ? 0 : l.lastTime).ul(e.getKey()));
            }
        });
        on(11201, (s, c, m, o) -> s.st.db(m.str(), m.str()).locks.remove(m.num()));

        // ---- report, update, calc, data load, export (on the active database)
        on(10100, (s, c, m, o) -> {
            Db d = c.db();
            int flag = m.num();
            boolean output = m.bool(), lock = m.bool();
            List<String> lines = s.st.report(d, s.text(c, m, flag, 4));
            if (lock)
                d.locks.merge(c.l.id, Math.max(1, lines.size()), Integer::sum);
            if (output)
                for (String line : lines)
                    o.str(line);
        });
        on(10701, (s, c, m, o) -> {
            Db d = c.db();
            int flag = m.num();
            boolean store = m.bool(), unlock = m.bool();
            String data = s.text(c, m, flag, 2048);
            if (store)
                s.st.load(d, data, null);
            if (unlock) {
                d.locks.remove(c.l.id);
                d.cellLocks.values().removeIf(id -> id == c.l.id);
            }
        });
        H calc = (s, c, m, o) -> {
            Db d = c.db();
            s.st.calc(d, s.text(c, m, m.num(), 2), m.code == 10301);
        };
        on(10301, calc);
        on(10302, calc);
        on(10305, (s, c, m, o) -> {
            Db d = c.db();
            s.st.calc(d, d.defaultCalc, true);
        });
        on(10303, (s, c, m, o) -> {
            Db d = c.db();
            String script = s.text(c, m, m.num(), 2);
            s.st.calc(d, script, false);
            d.defaultCalc = script;
        });
        on(10304, (s, c, m, o) -> o.str(c.db().defaultCalc));
        on(10309, (s, c, m, o) -> o.str("CALC ALL\nCALC DIM\nAGG\nCLEARDATA\nSET\n"));
        // Every process runs to its end within its request, so its state is always 0 (done).
        on(10500, (s, c, m, o) -> {
            byte[] state = new byte[34];
            state[7] = 3;
            state[9] = 2;
            o.rawStruct(59, state);
        });
        on(10501, (s, c, m, o) -> o.lg(0));
        H dataload = (s, c, m, o) -> {
            Db d = c.db();
            m.num();
            m.bool();
            m.bool();
            m.bool();
            boolean rules = m.bool();
            if (m.code == 10711 && m.bool())
                d.cells.clear();
            if (rules)
                for (int i = 0; i < 4; i++)
                    m.next();
            List<String[]> errs = new ArrayList<>();
            s.st.load(d, m.rest(), errs);
            for (String[] e : errs)
                o.us(Integer.parseInt(e[0])).str(e[1]).str(e[2]);
        };
        on(10710, dataload);
        on(10711, dataload);
        on(11023, (s, c, m, o) -> {
            Db d = c.db();
            String name = m.str();
            boolean level0 = m.num() >= 2; // 1 all data, 2 level 0, 3 input (loaded) data
            try {
                Files.write(s.file(name), s.st.export(d, level0).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new Fail(1005018, name);
            }
        });

        // ---- spreadsheet grids of grid_direct: retrieve, update, zoom, pivot, keep/remove only, one cell
        on(10105, (s, c, m, o) -> {
            Wire.Sheet sheet = Wire.readSheet((byte[]) m.next());
            o.huge(Wire.writeSheet(s.st.sheet(c.db(), sheet, c.l.id)));
        });

        // ---- features this server does not have refuse as unlicensed: linked objects, partitions
        for (int code : new int[] {15401, 15402, 15403, 15404, 15405, 15406, 15407, 15408})
            on(code, (s, c, m, o) -> {
                throw new Fail(1140011, null);
            });
        for (int code : new int[] {15601, 15602, 15607, 15609, 15611, 15612, 15618, 15619, 15620, 15621,
                15711, 15713, 15714, 15715, 15716, 15717})
            on(code, (s, c, m, o) -> {
                throw new Fail(1023037, null);
            });
    }
}
