/*
 * Stand-in for the OLAP server, for tests and local runs: the in-memory state (applications,
 * databases, outlines and cells, users and groups, filters, substitution variables, objects,
 * logins, locks), loaded from a plain data file, and the work done on it (calc, data load,
 * report scripts, export).
 */
package standin.olap;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OlapState {
    /** A server error: sent back as a level-4 message token with this number. */
    static final class Fail extends RuntimeException {
        final int code;
        final String a1, a2;

        Fail(int code, String a1) {
            this(code, a1, null);
        }

        Fail(int code, String a1, String a2) {
            super(code + " " + a1);
            this.code = code;
            this.a1 = a1;
            this.a2 = a2;
        }
    }

    static final class Member {
        String name, formula = "", comment = "";
        char consol = '+';
        Member parent;
        final List<Member> kids = new ArrayList<>();
        int dim, num;

        int gen() {
            return parent == null ? 1 : parent.gen() + 1;
        }

        int level() {
            int l = 0;
            for (Member k : kids)
                l = Math.max(l, k.level() + 1);
            return l;
        }

        void below(List<Member> out, boolean self, boolean all) {
            if (self)
                out.add(this);
            for (Member k : kids)
                if (all)
                    k.below(out, true, true);
                else
                    out.add(k);
        }
    }

    static final class Db {
        String app, name, note = "", defaultCalc = "CALC ALL;";
        int type;
        long otlTime = now();
        boolean loaded, readOnly;
        /** The state last set by the client, field by field (null: defaults). */
        List<Object> state;
        final List<Member> dims = new ArrayList<>();
        final Map<String, Member> mbrs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Double> cells = new TreeMap<>();
        final Map<String, Filter> filters = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Alias tables: table name to (member to alias). */
        final Map<String, Map<String, String>> aliases = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Block locks by login id. */
        final Map<Integer, Integer> locks = new TreeMap<>();
        /** The login that holds each locked cell (retrieve and lock), until it unlocks. */
        final Map<String, Integer> cellLocks = new TreeMap<>();
    }

    static final class App {
        String name, desc = "";
        int type;
        boolean loaded;
        List<Object> state;
        final Map<String, Db> dbs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    static final class User {
        String name, password = "", desc = "", email = "";
        boolean group;
        int access;
        final Set<String> groups = new LinkedHashSet<>();
        final Map<String, Integer> apps = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Integer> dbs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<String> calcs = new ArrayList<>();
        boolean allCalcs = true;
    }

    static final class Filter {
        int access;
        final List<String> rows = new ArrayList<>();
        final List<Integer> rowAccess = new ArrayList<>();
        final List<String> users = new ArrayList<>();
    }

    static final class Obj {
        String app, db, name;
        byte[] body;
        String lockedBy;
        long time = now();
    }

    static final class Login {
        int id, lastCode;
        String user, app, db, alias = "Default";
        long since = now(), lastTime = since;
    }

    final Map<String, App> apps = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, User> users = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Substitution variables: key "app\u0000db\u0000name" (lower case), value {app, db, name, value}. */
    final Map<String, String[]> vars = new TreeMap<>();
    /** Objects: key "type\u0000app\u0000db\u0000name" (lower case). */
    final Map<String, Obj> objs = new TreeMap<>();
    final Map<Integer, Login> logins = new TreeMap<>();
    /** The global security state last set by the client (null: defaults). */
    List<Object> global;
    final Path home;
    private int nextLogin = 1;

    OlapState(Path home) {
        this.home = home;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- loading --------------------------------------------------------------------------

    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    static List<String> words(String line) {
        List<String> w = new ArrayList<>();
        Matcher m = WORD.matcher(line);
        while (m.find())
            w.add(m.group(1) != null ? m.group(1) : m.group(2));
        return w;
    }

    /** Reads the data file: one record a line, words split on blanks, "quoted" words may hold blanks. */
    void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            List<String> w = words(line);
            if (w.isEmpty() || w.get(0).startsWith("#"))
                continue;
            String k = w.get(0);
            switch (k) {
                case "user": case "group": {
                    User u = addUser(w.get(1), k.equals("group"));
                    if (u.group)
                        for (String m : w.subList(2, w.size()))
                            users.get(m).groups.add(u.name);
                    else {
                        u.password = w.size() > 2 ? w.get(2) : "";
                        u.access = w.size() > 3 ? Integer.parseInt(w.get(3)) : 0;
                    }
                    break;
                }
                case "app":
                    addApp(w.get(1)).loaded = true;
                    break;
                case "db":
                    addDb(w.get(1), w.get(2), 0).loaded = true;
                    break;
                case "dim":
                    addMember(db(w.get(1), w.get(2)), null, w.get(3), '+');
                    break;
                case "member":
                    addMember(db(w.get(1), w.get(2)), w.get(3), w.get(4), w.size() > 5 ? w.get(5).charAt(0) : '+');
                    break;
                case "formula":
                    member(db(w.get(1), w.get(2)), w.get(3)).formula = w.get(4);
                    break;
                case "cell": {
                    Db d = db(w.get(1), w.get(2));
                    load(d, String.join(" ", quote(w.subList(3, w.size()))), null);
                    break;
                }
                case "alias":
                    db(w.get(1), w.get(2)).aliases.computeIfAbsent(w.get(3), n -> new TreeMap<>()).put(w.get(4), w.get(5));
                    break;
                case "var":
                    setVar(star(w.get(1)), star(w.get(2)), w.get(3), w.get(4), true);
                    break;
                case "filter": {
                    Db d = db(w.get(1), w.get(2));
                    Filter f = d.filters.computeIfAbsent(w.get(3), n -> new Filter());
                    f.rows.add(w.get(5));
                    f.rowAccess.add(Integer.parseInt(w.get(4)));
                    for (String u : w.subList(6, w.size()))
                        f.users.add(u);
                    break;
                }
                case "object":
                    obj(Integer.parseInt(w.get(1)), star(w.get(2)), star(w.get(3)), w.get(4), true).body =
                            w.get(5).replace("\\n", "\n").getBytes(StandardCharsets.UTF_8);
                    break;
                default:
                    throw new IOException("Unknown record in " + file + ": " + line);
            }
        }
    }

    private static String star(String s) {
        return s.equals("*") ? "" : s;
    }

    private static List<String> quote(List<String> w) {
        List<String> q = new ArrayList<>();
        for (String s : w)
            q.add('"' + s + '"');
        return q;
    }

    // ---- applications and databases ------------------------------------------------------

    App app(String name) {
        App a = apps.get(name == null ? "" : name);
        if (a == null)
            throw new Fail(1051030, name);
        return a;
    }

    Db db(String app, String db) {
        Db d = app(app).dbs.get(db == null ? "" : db);
        if (d == null)
            throw new Fail(1051032, db);
        return d;
    }

    App addApp(String name) {
        if (apps.containsKey(name))
            throw new Fail(1051031, name);
        App a = new App();
        a.name = name;
        apps.put(name, a);
        return a;
    }

    Db addDb(String app, String name, int type) {
        App a = app(app);
        if (a.dbs.containsKey(name))
            throw new Fail(1051033, name);
        Db d = new Db();
        d.app = a.name;
        d.name = name;
        d.type = type;
        d.aliases.put("Default", new TreeMap<>());
        a.dbs.put(name, d);
        return d;
    }

    void copyDb(Db from, String app, String name) {
        Db d = addDb(app, name, from.type);
        d.note = from.note;
        d.defaultCalc = from.defaultCalc;
        for (Member dim : from.dims)
            copyTree(d, dim, null);
        d.cells.putAll(from.cells);
        for (Map.Entry<String, Map<String, String>> t : from.aliases.entrySet())
            d.aliases.put(t.getKey(), new TreeMap<>(t.getValue()));
        for (Map.Entry<String, Filter> f : from.filters.entrySet()) {
            Filter c = new Filter();
            c.access = f.getValue().access;
            c.rows.addAll(f.getValue().rows);
            c.rowAccess.addAll(f.getValue().rowAccess);
            d.filters.put(f.getKey(), c);
        }
    }

    private void copyTree(Db d, Member m, String parent) {
        addMember(d, parent, m.name, m.consol).formula = m.formula;
        for (Member k : m.kids)
            copyTree(d, k, m.name);
    }

    /** Moves the objects and variables of an app (db null) or db to new names. */
    void renameRefs(String app, String db, String newApp, String newDb) {
        for (Map<String, ?> map : List.of(objs, vars)) {
            Map<String, Object> moved = new TreeMap<>();
            for (Iterator<? extends Map.Entry<String, ?>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, ?> e = it.next();
                String[] k = e.getKey().split("\u0000", -1);
                int i = map == objs ? 1 : 0;
                if (k[i].equalsIgnoreCase(app) && (db == null || k[i + 1].equalsIgnoreCase(db))) {
                    it.remove();
                    if (newApp == null)
                        continue;
                    k[i] = newApp.toLowerCase();
                    if (db != null)
                        k[i + 1] = newDb.toLowerCase();
                    if (map == vars) {
                        String[] v = ((String[]) e.getValue()).clone();
                        v[0] = newApp;
                        if (db != null)
                            v[1] = newDb;
                        moved.put(String.join("\u0000", k), v);
                    } else {
                        Obj o = (Obj) e.getValue();
                        o.app = newApp;
                        o.db = db == null ? o.db : newDb;
                        moved.put(String.join("\u0000", k), o);
                    }
                }
            }
            ((Map<String, Object>) map).putAll(moved);
        }
    }

    // ---- outline -------------------------------------------------------------------------

    Member addMember(Db d, String parent, String name, char consol) {
        if (d.mbrs.containsKey(name))
            throw new IllegalArgumentException("Duplicate member " + name);
        Member m = new Member();
        m.name = name;
        m.consol = consol;
        if (parent == null) {
            m.dim = d.dims.size();
            d.dims.add(m);
        } else {
            m.parent = member(d, parent);
            m.dim = m.parent.dim;
            m.parent.kids.add(m);
        }
        m.num = d.mbrs.size();
        d.mbrs.put(name, m);
        return m;
    }

    Member member(Db d, String name) {
        Member m = d.mbrs.get(name == null ? "" : name);
        if (m == null)
            throw new Fail(1007016, name);
        return m;
    }

    static Member dim(Db d, Member m) {
        return d.dims.get(m.dim);
    }

    /**
     * A member query as the outline client asks it: 1 children, 2 descendants, 3 level-0
     * descendants, 4 siblings (with the member), 5 same level, 6 same generation, 7 parent,
     * 8 dimension, 11 search by name, 12 wildcard search, 14 ancestors. No member: the dimensions.
     */
    List<Member> query(Db d, String member, int query, String dim, String search) {
        List<Member> out = new ArrayList<>();
        if (query == 11 || query == 12) {
            String re = query == 12 ? ("\\Q" + search.toLowerCase() + "\\E").replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q") : null;
            for (Member m : d.mbrs.values())
                if ((dim == null || dim.isEmpty() || dim(d, m).name.equalsIgnoreCase(dim))
                        && (re == null ? m.name.equalsIgnoreCase(search) : m.name.toLowerCase().matches(re)))
                    out.add(m);
            return out;
        }
        if (member == null || member.isEmpty()) {
            if (query == 1 || query == 4)
                out.addAll(d.dims);
            else if (query == 2)
                for (Member dm : d.dims)
                    dm.below(out, true, true);
            return out;
        }
        Member m = member(d, member);
        Member top = dim(d, m);
        switch (query) {
            case 1: case 2:
                m.below(out, false, query == 2);
                break;
            case 3:
                m.below(out, false, true);
                out.removeIf(x -> !x.kids.isEmpty());
                break;
            case 4:
                out.addAll(m.parent == null ? d.dims : m.parent.kids);
                break;
            case 5: case 6:
                top.below(out, true, true);
                out.removeIf(x -> query == 5 ? x.level() != m.level() : x.gen() != m.gen());
                break;
            case 7:
                if (m.parent != null)
                    out.add(m.parent);
                break;
            case 8:
                out.add(top);
                break;
            case 14:
                for (Member p = m.parent; p != null; p = p.parent)
                    out.add(p);
                break;
            default:
                break;
        }
        return out;
    }

    /**
     * A member selection: members and @CHILDREN, @ICHILDREN, @DESCENDANTS, @IDESCENDANTS, @PARENT,
     * @ANCESTORS, @IANCESTORS, @SIBLINGS, @ISIBLINGS (of a member), @GENMBRS, @LEVMBRS (dimension,
     * number), separated by commas. Terms that fail go to errs as (member, text).
     */
    List<Member> select(Db d, String query, List<String[]> errs) {
        List<Member> out = new ArrayList<>();
        for (String term : query.split(",(?![^(]*\\))")) {
            String t = term.trim(), fn = "";
            List<String> args = new ArrayList<>();
            if (t.startsWith("@") && t.contains("(") && t.endsWith(")")) {
                fn = t.substring(1, t.indexOf('(')).trim().toUpperCase();
                for (String a : t.substring(t.indexOf('(') + 1, t.length() - 1).split(","))
                    args.add(a.trim().replace("\"", ""));
            } else
                args.add(t.replace("\"", ""));
            Member m = d.mbrs.get(args.get(0));
            if (t.isEmpty())
                continue;
            if (m == null) {
                errs.add(new String[] {args.get(0), t});
                continue;
            }
            int q = List.of("", "CHILDREN", "ICHILDREN", "DESCENDANTS", "IDESCENDANTS", "PARENT", "ANCESTORS", "IANCESTORS",
                    "SIBLINGS", "ISIBLINGS", "GENMBRS", "LEVMBRS").indexOf(fn);
            if (q < 0 || q >= 10 && args.size() < 2) {
                errs.add(new String[] {args.get(0), t});
                continue;
            }
            if (q == 0 || q == 2 || q == 4 || q == 7 || q == 9)
                out.add(m);
            if (q >= 1 && q <= 4)
                m.below(out, false, q >= 3);
            else if (q >= 5 && q <= 7)
                for (Member p = m.parent; p != null && (q > 5 || p == m.parent); p = p.parent)
                    out.add(p);
            else if (q == 8 || q == 9) {
                for (Member x : m.parent == null ? d.dims : m.parent.kids)
                    if (x != m)
                        out.add(x);
            } else if (q >= 10) {
                List<Member> all = new ArrayList<>();
                dim(d, m).below(all, true, true);
                int n = Integer.parseInt(args.get(1));
                for (Member x : all)
                    if ((q == 10 ? x.gen() : x.level()) == n)
                        out.add(x);
            }
        }
        return out;
    }

    // ---- the outline file ------------------------------------------------------------------

    /** Little-endian writes, the byte order of the outline file. */
    private static final class LE extends java.io.ByteArrayOutputStream {
        LE s(int v) {
            write(v);
            write(v >> 8);
            return this;
        }

        LE i(int v) {
            return s(v).s(v >> 16);
        }

        LE str(String v) {
            byte[] b = v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8);
            s(b.length).write(b, 0, b.length);
            return this;
        }

        LE raw(byte[] b) {
            write(b, 0, b.length);
            return this;
        }
    }

    /**
     * The database outline as the outline file the client's outline reader takes: signature,
     * header record (opcode 100), counts (1530), attribute specs (1535), outline header and members depth-first (1505,
     * revision 6), eight time series entries (1515), end (1950).
     */
    byte[] otl(Db d) {
        List<String> tables = new ArrayList<>(d.aliases.keySet());
        List<Member> all = new ArrayList<>();
        for (Member dim : d.dims)
            dim.below(all, true, true);
        LE o = new LE().raw("ABDV1\u0000".getBytes(StandardCharsets.US_ASCII));
        o.write(1);
        o.write(1);
        LE h = new LE().s(300).str("localhost").str(d.app).str(d.name).str(null).i((int) d.otlTime);
        o.s(100).s(1).i(h.size()).raw(h.toByteArray()).s(1500).s(1).i(0);
        LE c = new LE().i(d.dims.size()).i(d.dims.size()).i(all.size()).i(all.size()).i(all.size());
        c.i(0).i(0).i(0).i(0).i(0).i(0).i(0).i(0);
        for (Member dim : d.dims) {
            List<Member> in = new ArrayList<>();
            dim.below(in, true, true);
            c.i(in.size()).i(in.size()).i(1).i(0);
        }
        o.s(1530).s(1).i(c.size()).raw(c.toByteArray());
        LE a = new LE().s(0).s(0);
        a.write('_');
        a.s(0).s(0);
        for (String n : new String[] {"True", "False", "Attribute Calculations", "Sum", "Count", "Avg", "Min", "Max"})
            a.str(n + "\u0000");
        o.s(1535).s(1).i(a.size()).raw(a.toByteArray());
        LE hd = new LE().s(0).s(0).s(0).s(0).s(0).s(0).s(d.dims.size()).s(tables.size());
        for (String t : tables)
            hd.str(t + "\u0000");
        LE m = new LE().i(hd.s(0).size() + 4).raw(hd.toByteArray());
        for (Member x : all) {
            LE r = new LE().s(x.parent == null ? 1 : 2).i(x.kids.size()).i(0)
                    .s(x.parent == null ? 2 | (x.dim < 2 ? 1 : 0) : 1 << "+-*/%~".indexOf(x.consol)).s(0).s(0)
                    .str(x.name).str(x.formula).str(x.formula).s(0);
            if (x.parent == null)
                r.s(0).s(0);
            for (String t : tables)
                r.str(d.aliases.get(t).get(x.name)).s(0);
            r.s(0).s(0);
            m.i(r.size() + 4).raw(r.toByteArray());
        }
        o.s(1505).s(6).i(m.size()).raw(m.toByteArray());
        LE t = new LE();
        for (int k = 0; k < 8; k++) {
            t.i(32).s(0);
            for (int j = 0; j < 10; j++)
                t.s(1).write(0);
        }
        o.s(1515).s(2).i(t.size() + 12).s(1950).s(2).i(0).i(t.size()).raw(t.toByteArray());
        return o.s(1950).s(2).i(0).toByteArray();
    }

    /**
     * Restructure: the outline file of the database (object type 1 under its name) becomes its
     * outline. Members keep their names, consolidation and formula; shared members are left out;
     * cells whose members all remain are kept, new dimensions taking their top member.
     */
    void restructure(Db d) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(obj(1, d.app, d.name, d.name, false).body)
                .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        while (b.getShort() != 1505) {
            b.getShort();
            int len = b.getInt();
            b.position(b.position() + len);
        }
        b.position(b.position() + 6);
        int start = b.position(), len = b.getInt();
        b.position(start + 16);
        int dims = b.getShort();
        b.position(start + len);
        Db n = new Db();
        n.app = d.app;
        n.name = d.name;
        otlMembers(b, n, null, dims, 0);
        for (Map.Entry<String, Double> e : d.cells.entrySet()) {
            Member[] at = n.dims.toArray(new Member[0]);
            boolean keep = true;
            for (String name : e.getKey().split("\u0000")) {
                Member x = n.mbrs.get(name);
                keep &= x != null && at[x.dim] == n.dims.get(x.dim);
                if (x != null)
                    at[x.dim] = x;
            }
            if (keep)
                n.cells.put(key(at), e.getValue());
        }
        d.dims.clear();
        d.dims.addAll(n.dims);
        d.mbrs.clear();
        d.mbrs.putAll(n.mbrs);
        d.cells.clear();
        d.cells.putAll(n.cells);
        d.otlTime = now();
    }

    private static String otlString(java.nio.ByteBuffer b) {
        byte[] s = new byte[b.getShort()];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8).replace("\u0000", "");
    }

    private void otlMembers(java.nio.ByteBuffer b, Db d, Member parent, int count, int cat) {
        for (int k = 0; k < count; k++) {
            int start = b.position(), len = b.getInt();
            b.getShort();
            int kids = b.getInt();
            b.getInt();
            int flags = b.getShort(), share = b.getShort(), ds = b.getShort();
            String n = otlString(b), formula = null;
            if (parent == null)
                cat = Integer.numberOfTrailingZeros(flags & 0x7e) - 1;
            if (cat == 3 || cat == 1 && (ds & 0x100) != 0)
                otlString(b);
            formula = otlString(b);
            b.position(start + len);
            Member m = null;
            if ((share & 4) == 0 && !d.mbrs.containsKey(n)) {
                int op = parent == null ? 0 : Integer.numberOfTrailingZeros(flags & 0x3f);
                m = addMember(d, parent == null ? null : parent.name, n, "+-*/%~".charAt(Math.min(op, 5)));
                m.formula = formula;
            }
            otlMembers(b, d, m == null ? parent : m, kids, cat);
        }
    }

    // ---- cells ---------------------------------------------------------------------------

    static String key(Member[] at) {
        StringBuilder b = new StringBuilder();
        for (Member m : at)
            b.append(m == null ? "" : m.name).append('\u0000');
        return b.toString();
    }

    /**
     * Loads data text: each record (line) names one member of each dimension and a value.
     * Errors are collected into errs (msg number, member, record) when errs is given, else thrown.
     * Returns the count of records stored.
     */
    int load(Db d, String text, List<String[]> errs) {
        int done = 0;
        for (String line : text.split("\r?\n")) {
            List<String> w = words(line);
            if (w.isEmpty() || w.get(0).startsWith("//"))
                continue;
            Member[] at = new Member[d.dims.size()];
            Double value = null;
            String bad = null;
            for (String s : w) {
                Member m = d.mbrs.get(s);
                if (m != null)
                    at[m.dim] = m;
                else if (s.equalsIgnoreCase("#Missing") || s.equalsIgnoreCase("#MI"))
                    value = Double.NaN;
                else
                    try {
                        value = Double.parseDouble(s.replace(",", ""));
                    } catch (NumberFormatException e) {
                        bad = s;
                    }
            }
            for (int i = 0; bad == null && i < at.length; i++)
                if (at[i] == null)
                    bad = d.dims.get(i).name;
            if (bad != null || value == null) {
                String[] e = {bad == null ? line : bad, String.valueOf(done)};
                if (errs == null)
                    throw new Fail(1003014, e[0], e[1]);
                errs.add(new String[] {"3", e[0], line});
                continue;
            }
            if (value.isNaN())
                d.cells.remove(key(at));
            else
                d.cells.put(key(at), value);
            done++;
        }
        return done;
    }

    /** Export: one record a line, in the form load reads back. */
    String export(Db d, boolean level0) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Double> c : d.cells.entrySet()) {
            String[] ms = c.getKey().split("\u0000");
            boolean leaf = true;
            for (String m : ms)
                leaf &= d.mbrs.get(m).kids.isEmpty();
            if (level0 && !leaf)
                continue;
            for (String m : ms)
                b.append('"').append(m).append("\" ");
            b.append(num(c.getValue())).append('\n');
        }
        return b.toString();
    }

    static String num(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    // ---- calc ----------------------------------------------------------------------------

    /** Runs (or with run false only checks) a calc script: CALC ALL, CALC DIM(..), AGG(..), SET .., CLEARDATA m. */
    void calc(Db d, String script, boolean run) {
        String s = script.replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("//[^\n]*", " ");
        for (String st : s.split(";")) {
            String t = st.trim();
            String u = t.toUpperCase();
            if (t.isEmpty() || u.startsWith("SET "))
                continue;
            Set<Integer> dims = new LinkedHashSet<>();
            if (u.equals("CALC ALL")) {
                for (int i = 0; i < d.dims.size(); i++)
                    dims.add(i);
            } else if (u.matches("(CALC\\s+DIM|AGG)\\s*\\(.*\\)")) {
                for (String n : words(t.substring(t.indexOf('(') + 1, t.lastIndexOf(')')).replace(',', ' ')))
                    dims.add(member(d, n).dim);
            } else if (u.startsWith("CLEARDATA ")) {
                Member m = member(d, words(t.substring(10)).get(0));
                if (run)
                    d.cells.keySet().removeIf(k -> k.split("\u0000")[m.dim].equalsIgnoreCase(m.name));
                continue;
            } else
                throw new Fail(1012001, t);
            if (run)
                aggregate(d, dims);
        }
    }

    /** Sums each stored cell into every combination of its ancestors along the given dimensions (- subtracts, ~ skips, * / % add). */
    private void aggregate(Db d, Set<Integer> dims) {
        d.cells.keySet().removeIf(k -> {
            String[] ms = k.split("\u0000");
            for (int i : dims)
                if (!d.mbrs.get(ms[i]).kids.isEmpty())
                    return true;
            return false;
        });
        Map<String, Double> add = new TreeMap<>();
        for (Map.Entry<String, Double> c : d.cells.entrySet()) {
            String[] ms = c.getKey().split("\u0000");
            Member[] at = new Member[ms.length];
            for (int i = 0; i < ms.length; i++)
                at[i] = d.mbrs.get(ms[i]);
            spread(at, new ArrayList<>(dims), 0, c.getValue(), add, false);
        }
        d.cells.putAll(add);
    }

    private static void spread(Member[] at, List<Integer> dims, int i, double v, Map<String, Double> add, boolean up) {
        if (i == dims.size()) {
            if (up)
                add.merge(key(at), v, Double::sum);
            return;
        }
        int dim = dims.get(i);
        Member keep = at[dim];
        double sign = 1;
        for (Member m = keep; m != null; m = m.parent) {
            at[dim] = m;
            spread(at, dims, i + 1, v * sign, add, up || m != keep);
            sign *= m.consol == '-' ? -1 : m.consol == '~' ? 0 : 1;
        }
        at[dim] = keep;
    }

    // ---- report scripts ------------------------------------------------------------------

    private static final Pattern RTOK = Pattern.compile("\"([^\"]*)\"|(<\\w+)|(!)|([^\\s,()\"!<{]+)|(\\))|\\{[^}]*\\}");

    /**
     * Runs a report script: &lt;PAGE, &lt;COLUMN, &lt;ROW name the dimensions of each axis;
     * members (or &lt;CHILDREN, &lt;ICHILDREN, &lt;DESCENDANTS, &lt;IDESCENDANTS, &lt;DIMBOTTOM m)
     * select what each dimension shows; ! prints; {TABDELIMIT} separates cells by tabs, &lt;OUTXML
     * prints the first page as an XML data set (axes of member captions, cells by ordinal), other
     * {format commands} are skipped. Returns the output lines. A spreadsheet's free-form request
     * (&lt;SETUP ... &lt;END, its row members, its grid as tab-separated text, then report commands) takes its axes
     * and members from the grid; a command naming a dimension of the grid replaces its members.
     * The request ends at a NUL, as a C string.
     */
    List<String> report(Db d, String spec) {
        List<String> out = new ArrayList<>();
        List<List<Integer>> axes = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        Map<Integer, List<Member>> sel = new TreeMap<>();
        int axis = -1;
        String cmd = null;
        spec = spec.split("\u0000", 2)[0];
        Set<Integer> fromGrid = new LinkedHashSet<>();
        int end = spec.toUpperCase().indexOf("<END");
        if (end >= 0) {
            String rest = spec.substring(end + 4).trim();
            if (rest.toUpperCase().startsWith("<ROW")) // the row members, which the grid shows too
                rest = rest.substring(rest.indexOf(')') + 1);
            int q = rest.indexOf('<') < 0 ? rest.length() : rest.indexOf('<');
            List<Object[]> g = new ArrayList<>();
            for (String line : rest.substring(0, q).split("\r?\n|\r")) {
                String[] cs = line.split("\t", -1);
                Object[] row = new Object[cs.length];
                for (int c = 0; c < cs.length; c++) {
                    String x = cs[c].replace("\"", "").trim();
                    row[c] = x.isEmpty() ? null : d.mbrs.containsKey(x) ? d.mbrs.get(x) : x;
                }
                if (!line.isBlank())
                    g.add(row);
            }
            int w = g.stream().mapToInt(r -> r.length).max().orElse(0);
            g.replaceAll(r -> java.util.Arrays.copyOf(r, w));
            Layout l = layout(d, g.toArray(new Object[0][]));
            List<List<Member[]>> parts = List.of(java.util.Collections.singletonList(l.page.toArray(new Member[0])), l.cols, l.rows);
            for (int a = 0; a < 3; a++)
                for (Member[] t : parts.get(a))
                    for (Member mb : t)
                        if (mb != null) {
                            if (fromGrid.add(mb.dim))
                                axes.get(a).add(mb.dim);
                            List<Member> list = sel.computeIfAbsent(mb.dim, k -> new ArrayList<>());
                            if (!list.contains(mb))
                                list.add(mb);
                        }
            spec = spec.substring(0, end) + rest.substring(q);
        }
        boolean tab = spec.toUpperCase().matches("(?s).*\\{\\s*TABDELIMIT\\s*}.*");
        boolean xml = spec.toUpperCase().contains("<OUTXML");
        Matcher m = RTOK.matcher(spec);
        while (m.find()) {
            if (m.group(0).startsWith("{"))
                continue;
            if (m.group(2) != null) {
                String c = m.group(2).substring(1).toUpperCase();
                axis = List.of("PAGE", "COLUMN", "ROW").indexOf(c);
                cmd = null;
                if (axis < 0 && !List.of("OUTXML", "SETUP", "QUOTEMBRNAMES", "ACCON", "SYM", "ASYM", "SORTROWS", "NODATA").contains(c)) {
                    if (!List.of("CHILDREN", "ICHILDREN", "DESCENDANTS", "IDESCENDANTS", "DIMBOTTOM").contains(c))
                        throw new Fail(1001001, c);
                    cmd = c;
                }
            } else if (m.group(5) != null) {
                axis = -1;
            } else if (m.group(3) != null) {
                print(d, axes, sel, out, tab, xml);
                sel.clear();
                axis = -1;
            } else {
                String n = m.group(1) != null ? m.group(1) : m.group(4);
                Member mb = d.mbrs.get(n);
                if (mb == null)
                    throw new Fail(1001003, n);
                if (axis >= 0) {
                    for (List<Integer> a : axes)
                        a.remove((Integer) mb.dim);
                    axes.get(axis).add(mb.dim);
                    continue;
                }
                List<Member> list = sel.computeIfAbsent(mb.dim, k -> new ArrayList<>());
                if (fromGrid.remove(mb.dim))
                    list.clear();
                list.addAll(pick(d, mb, cmd));
                cmd = null;
            }
        }
        if (!sel.isEmpty())
            print(d, axes, sel, out, tab, xml);
        return out;
    }

    /** The members a selection command (CHILDREN, ICHILDREN, DESCENDANTS, IDESCENDANTS, DIMBOTTOM; null: none) picks from a member. */
    List<Member> pick(Db d, Member mb, String cmd) {
        List<Member> list = new ArrayList<>();
        if (cmd == null)
            list.add(mb);
        else if (cmd.equals("DIMBOTTOM")) {
            dim(d, mb).below(list, true, true);
            list.removeIf(x -> !x.kids.isEmpty());
        } else if (List.of("CHILDREN", "ICHILDREN", "DESCENDANTS", "IDESCENDANTS").contains(cmd))
            mb.below(list, cmd.startsWith("I"), cmd.endsWith("DESCENDANTS"));
        else
            throw new Fail(1001001, cmd);
        return list;
    }

    /** Prints one report: page members, then the column header and a line per row; tab mode separates cells by tabs. */
    private void print(Db d, List<List<Integer>> axes, Map<Integer, List<Member>> sel, List<String> out, boolean tab, boolean xml) {
        List<Integer> page = new ArrayList<>(axes.get(0));
        for (int i = 0; i < d.dims.size(); i++)
            if (!axes.get(0).contains(i) && !axes.get(1).contains(i) && !axes.get(2).contains(i))
                page.add(i);
        List<Member[]> pages = combos(d, page, sel), cols = combos(d, axes.get(1), sel), rows = combos(d, axes.get(2), sel);
        String first = tab ? "%s" : "%-20s", cell = tab ? "\t%s" : "%14s";
        if (xml) {
            StringBuilder x = new StringBuilder("<root><Axes>");
            for (List<Member[]> ax : List.of(cols, rows)) {
                x.append("<Axis name=\"Axis").append(ax == cols ? 0 : 1).append("\"><Tuples>");
                for (Member[] t : ax) {
                    x.append("<Tuple>");
                    for (Member mb : t)
                        x.append("<Member><Caption>").append(mb.name).append("</Caption></Member>");
                    x.append("</Tuple>");
                }
                x.append("</Tuples></Axis>");
            }
            x.append("</Axes><CellData>");
            for (int r = 0; r < rows.size(); r++)
                for (int c = 0; c < cols.size(); c++) {
                    Member[] at = new Member[d.dims.size()];
                    for (Member[] part : List.of(pages.get(0), cols.get(c), rows.get(r)))
                        for (Member mb : part)
                            at[mb.dim] = mb;
                    Double v = d.cells.get(key(at));
                    if (v != null)
                        x.append("<Cell CellOrdinal=\"").append(r * cols.size() + c).append("\"><Value>").append(num(v)).append("</Value></Cell>");
                }
            out.add(x.append("</CellData></root>\n").toString());
            return;
        }
        for (Member[] p : pages) {
            out.add(names(p, tab) + "\n");
            if (!tab)
                out.add("\n");
            // in tab mode one header line a column dimension, each member in its own cell
            for (int k = 0; k < (tab ? axes.get(1).size() : 1); k++) {
                StringBuilder c = new StringBuilder(String.format(first, ""));
                for (Member[] col : cols)
                    c.append(String.format(cell, tab ? col[k].name : names(col, false)));
                out.add(c + "\n");
            }
            for (Member[] row : rows) {
                StringBuilder r = new StringBuilder(String.format(first, names(row, tab)));
                for (Member[] col : cols) {
                    Member[] at = new Member[d.dims.size()];
                    for (Member[] part : List.of(p, col, row))
                        for (Member x : part)
                            at[x.dim] = x;
                    Double v = d.cells.get(key(at));
                    r.append(String.format(cell, v == null ? "#Missing" : num(v)));
                }
                out.add(r + "\n");
            }
            if (!tab)
                out.add("\n");
        }
    }

    /** Member names separated by blanks, or by tabs (one cell each) in tab mode. */
    private static String names(Member[] ms, boolean tab) {
        StringBuilder b = new StringBuilder();
        for (Member m : ms)
            b.append(b.length() == 0 ? "" : tab ? "\t" : " ").append(m.name);
        return b.toString();
    }

    private static List<Member[]> combos(Db d, List<Integer> dims, Map<Integer, List<Member>> sel) {
        List<Member[]> out = new ArrayList<>();
        out.add(new Member[0]);
        for (int dim : dims) {
            List<Member> ms = sel.getOrDefault(dim, List.of(d.dims.get(dim)));
            List<Member[]> next = new ArrayList<>();
            for (Member[] c : out)
                for (Member m : ms) {
                    Member[] n = java.util.Arrays.copyOf(c, c.length + 1);
                    n[c.length] = m;
                    next.add(n);
                }
            out = next;
        }
        return out;
    }

    // ---- spreadsheet grids (grid_direct) --------------------------------------------------

    /** A grid read as axes: page members, row tuples (h header columns), column tuples. */
    private static final class Layout {
        final List<Member> page = new ArrayList<>();
        final List<Member[]> rows = new ArrayList<>(), cols = new ArrayList<>();
        int h, top, w;
        /** Where each data row and column of the grid came from: grid row/column per tuple index. */
        final List<Integer> rowAt = new ArrayList<>(), colAt = new ArrayList<>();
    }

    private Layout layout(Db d, Object[][] g) {
        Layout l = new Layout();
        int width = g.length == 0 ? 0 : g[0].length, first = -1;
        l.w = width;
        for (int r = 0; r < g.length && first < 0; r++) {
            int lead = 0;
            while (lead < width && g[r][lead] instanceof Member)
                lead++;
            boolean above = false;
            for (int a = 0; a < r; a++)
                for (int c = lead; c < width; c++)
                    above |= g[a][c] instanceof Member;
            if (lead > 0 && lead < width && above) {
                first = r;
                l.h = lead;
            }
        }
        if (first < 0) {
            // No data row: the default sheet, first dimension across, second down, the rest as page.
            for (int i = 2; i < d.dims.size(); i++)
                l.page.add(d.dims.get(i));
            if (!d.dims.isEmpty())
                l.rows.add(new Member[] {d.dims.get(d.dims.size() > 1 ? 1 : 0)});
            if (d.dims.size() > 1)
                l.cols.add(new Member[] {d.dims.get(0)});
            l.h = 1;
            return l;
        }
        // Column header rows: each holds members of one dimension only; a row that mixes
        // dimensions (or holds none) is page.
        int v = 0;
        Set<Integer> seen = new LinkedHashSet<>();
        for (int r = first - 1; r >= 0; r--, v++) {
            Set<Integer> dims = new LinkedHashSet<>();
            for (int c = l.h; c < width; c++)
                if (g[r][c] instanceof Member)
                    dims.add(((Member) g[r][c]).dim);
            if (dims.size() != 1 || !seen.addAll(dims))
                break;
        }
        l.top = first - v;
        for (int r = 0; r < first; r++)
            for (int c = 0; c < (r < l.top ? width : l.h); c++)
                if (g[r][c] instanceof Member)
                    l.page.add((Member) g[r][c]);
        // A blank in a header row repeats the member to its left, a blank row header the one above.
        // A column or row with no member in its headers is outside the grid.
        Member[] left = new Member[v];
        for (int c = l.h; c < width; c++) {
            if (v > 0 && !hasMember(g, l.top, first, c, c + 1))
                continue;
            Member[] t = new Member[v];
            for (int r = l.top; r < first; r++)
                t[r - l.top] = g[r][c] instanceof Member ? (Member) g[r][c] : left[r - l.top];
            l.cols.add(left = t);
            l.colAt.add(c);
        }
        Member[] prev = new Member[l.h];
        for (int r = first; r < g.length; r++) {
            if (!hasMember(g, r, r + 1, 0, l.h))
                continue;
            Member[] t = new Member[l.h];
            for (int c = 0; c < l.h; c++)
                t[c] = g[r][c] instanceof Member ? (Member) g[r][c] : prev[c];
            l.rows.add(prev = t);
            l.rowAt.add(r);
        }
        return l;
    }

    private static boolean hasMember(Object[][] g, int r0, int r1, int c0, int c1) {
        for (int r = r0; r < r1; r++)
            for (int c = c0; c < c1; c++)
                if (g[r][c] instanceof Member)
                    return true;
        return false;
    }

    private Member[] at(Db d, Layout l, Member[] row, Member[] col) {
        Member[] at = d.dims.toArray(new Member[0]);
        for (List<Member> part : List.of(l.page, java.util.Arrays.asList(col), java.util.Arrays.asList(row)))
            for (Member m : part)
                if (m != null)
                    at[m.dim] = m;
        return at;
    }

    private Object[][] lay(Db d, Layout l) {
        int width = Math.max(1, l.h + l.cols.size()), v = 0;
        for (Member[] c : l.cols)
            v = Math.max(v, c.length);
        // Page members take the leading cells of the column header rows where they fit, else rows of their own
        // above, as wide as the sheet they came from. A last page row that would hold one member over the columns
        // (layout reads such a row back as a column header row) starts right of the row headers instead.
        boolean own = l.page.size() > l.h * v;
        if (own)
            width = Math.max(width, Math.min(l.page.size(), l.w));
        int per = own ? width : Math.max(1, l.h), pageRows = own ? (l.page.size() + width - 1) / width : 0;
        int last = (pageRows - 1) * per, shift = own && l.page.size() - last == l.h + 1 ? l.h : 0;
        Object[][] g = new Object[pageRows + v + l.rows.size()][Math.max(width, 2 * shift + 1)]; // the shifted row's width
        for (int i = 0; i < l.page.size(); i++)
            g[i / per][i % per + (i >= last ? shift : 0)] = l.page.get(i);
        for (int c = 0; c < l.cols.size(); c++)
            for (int k = 0; k < l.cols.get(c).length; k++)
                g[pageRows + k][l.h + c] = l.cols.get(c)[k];
        for (int r = 0; r < l.rows.size(); r++) {
            Member[] row = l.rows.get(r);
            System.arraycopy(row, 0, g[pageRows + v + r], 0, Math.min(row.length, width));
            for (int c = 0; c < l.cols.size(); c++) {
                Double x = d.cells.get(key(at(d, l, row, l.cols.get(c))));
                g[pageRows + v + r][l.h + c] = x == null ? Double.NaN : x;
            }
        }
        return g;
    }

    /** The members a zoom brings in: 48 children, 49 descendants, 50 level 0, 52 siblings, 53 same level, 54 same generation. */
    private List<Member> zoom(Db d, Member m, int action) {
        int q = action == 49 ? 2 : action == 50 ? 3 : action == 52 ? 4 : action == 53 ? 5 : action == 54 ? 6 : 1;
        List<Member> out = query(d, m.name, q, null, null);
        out.remove(m);
        return out;
    }

    private static List<Member[]> distinct(List<Member[]> ts) {
        Map<String, Member[]> seen = new LinkedHashMap<>();
        for (Member[] t : ts)
            seen.putIfAbsent(key(t), t);
        return new ArrayList<>(seen.values());
    }

    private static Member[] without(Member[] t, int p) {
        List<Member> l = new ArrayList<>(java.util.Arrays.asList(t));
        l.remove(p);
        return l.toArray(new Member[0]);
    }

    private static Member[] with(Member[] t, int q, Member m) {
        List<Member> l = new ArrayList<>(java.util.Arrays.asList(t));
        l.add(q, m);
        return l.toArray(new Member[0]);
    }

    /** Takes the dimension at tuple position p out of an axis; returns its members. */
    private static List<Member> take(List<Member[]> axis, int p) {
        List<Member> ms = new ArrayList<>();
        List<Member[]> rest = new ArrayList<>();
        for (Member[] t : axis) {
            if (!ms.contains(t[p]))
                ms.add(t[p]);
            rest.add(without(t, p));
        }
        axis.clear();
        axis.addAll(distinct(rest));
        return ms;
    }

    /** Nests members into an axis at tuple position q. */
    private static void put(List<Member[]> axis, int q, List<Member> ms) {
        List<Member[]> n = new ArrayList<>();
        for (Member[] t : axis)
            for (Member x : ms)
                n.add(with(t, q, x));
        axis.clear();
        axis.addAll(n);
    }

    /**
     * Runs a sheet action: 16-18 retrieve (17, 18 also lock), 32 update, 48-54 zoom in, 64 zoom out,
     * 80 pivot, 0x70 keep only, 0x71 remove only, 128 one cell, 144 the members of one cell (data point);
     * 176-180 are linked objects, which this server is not licensed for. Ranges are (column, row, columns, rows).
     * A cell locked by another login can be neither locked nor updated.
     */
    Object[][] sheet(Db d, Wire.Sheet s, int login) {
        if (s.action >= 176 && s.action <= 180)
            throw new Fail(1140011, null);
        Object[][] g = s.cells;
        // Text that starts with a letter names a member (#Missing, #NoAccess and numbers are values).
        for (Object[] row : g)
            for (int c = 0; c < row.length; c++)
                if (row[c] instanceof String && d.mbrs.containsKey(row[c]))
                    row[c] = d.mbrs.get(row[c]);
                else if (row[c] instanceof String && ((String) row[c]).strip().matches("\\p{L}.*"))
                    throw new Fail(1007016, (String) row[c]);
        if (s.action == 128) {
            Layout l = new Layout();
            for (Object m : g.length == 0 ? new Object[0] : g[0])
                if (m instanceof Member)
                    l.page.add((Member) m);
                else if (m != null)
                    throw new Fail(1007016, m.toString());
            Double x = d.cells.get(key(at(d, l, new Member[0], new Member[0])));
            return new Object[][] {{x == null ? Double.NaN : x}};
        }
        Layout l = layout(d, g);
        int[] sel = s.ranges.isEmpty() ? null : s.ranges.get(0);
        Object picked = sel == null || sel[1] >= g.length || sel[0] >= g[sel[1]].length ? null : g[sel[1]][sel[0]];
        if (s.action >= 48 && s.action <= 0x71 && !(picked instanceof Member))
            throw new Fail(1007016, picked == null ? null : picked.toString());
        boolean onRows = sel != null && sel[0] < l.h && l.rowAt.contains(sel[1]);
        boolean onCols = sel != null && sel[0] >= l.h && sel[1] >= l.top && !l.rowAt.contains(sel[1]);
        List<Member[]> axis = onRows ? l.rows : l.cols;
        int p = onRows ? sel[0] : sel == null ? 0 : sel[1] - l.top;
        int i = sel == null ? 0 : onRows ? l.rowAt.indexOf(sel[1]) : l.colAt.indexOf(sel[0]);
        Member m = picked instanceof Member ? (Member) picked : null;
        // the pivot's destination cell; the two-argument form sends the end cell it holds, (0, 0) if none
        int[] end = s.ranges.size() > 1 ? s.ranges.get(1) : null;
        Object to = end == null || end[1] >= g.length || end[0] >= g[end[1]].length ? null : g[end[1]][end[0]];
        boolean toRows = end != null && end[0] < l.h && l.rowAt.contains(end[1]);
        boolean toCols = end != null && end[0] >= l.h && end[1] >= l.top && !l.rowAt.contains(end[1]);
        if (s.action == 144) {
            int r = sel == null ? -1 : l.rowAt.indexOf(sel[1]), c = sel == null ? -1 : l.colAt.indexOf(sel[0]);
            if (r < 0 || c < 0)
                throw new Fail(1100013, null);
            return new Object[][] {at(d, l, l.rows.get(r), l.cols.get(c))};
        }
        for (int r = 0; (s.action == 17 || s.action == 18 || s.action == 32) && r < l.rows.size(); r++)
            for (int c = 0; c < l.cols.size(); c++) {
                String k = key(at(d, l, l.rows.get(r), l.cols.get(c)));
                if (d.cellLocks.getOrDefault(k, login) != login)
                    throw new Fail(1014018, null);
                if (s.action != 32)
                    d.cellLocks.put(k, login);
            }
        if (s.action == 32) {
            for (int r = 0; r < l.rows.size(); r++)
                for (int c = 0; c < l.cols.size(); c++) {
                    Object v = g[l.rowAt.get(r)][l.colAt.get(c)];
                    if (v instanceof Double && !((Double) v).isNaN())
                        d.cells.put(key(at(d, l, l.rows.get(r), l.cols.get(c))), (Double) v);
                }
        } else if (s.action >= 48 && s.action <= 54 && (onRows || onCols)) {
            List<Member[]> add = new ArrayList<>();
            for (Member z : zoom(d, m, s.action)) {
                Member[] t = axis.get(i).clone();
                t[p] = z;
                add.add(t);
            }
            axis.addAll(i + 1, add);
        } else if (s.action == 64 && (onRows || onCols) && m.parent != null) {
            for (int k = 0; k < axis.size(); k++)
                if (m.parent.kids.contains(axis.get(k)[p])) {
                    Member[] t = axis.get(k).clone();
                    t[p] = m.parent;
                    axis.set(k, t);
                }
            List<Member[]> n = distinct(axis);
            axis.clear();
            axis.addAll(n);
        } else if ((s.action == 0x70 || s.action == 0x71) && (onRows || onCols)) {
            Set<Member> picks = new LinkedHashSet<>();
            for (int[] rg : s.ranges)
                for (int r = rg[1]; r < rg[1] + rg[3] && r < g.length; r++)
                    for (int c = rg[0]; c < rg[0] + rg[2] && c < g[r].length; c++)
                        if (g[r][c] instanceof Member)
                            picks.add((Member) g[r][c]);
            axis.removeIf(t -> picks.contains(t[p]) != (s.action == 0x70));
        } else if (s.action == 80 && to instanceof Member && ((Member) to).dim != m.dim && (toRows || toCols)) {
            // A destination cell of another dimension on the rows or columns (the four-argument
            // form): the picked dimension (of the page, too) moves in front of the destination's; if
            // that empties its own axis, the destination's dimension takes its place there.
            List<Member[]> into = toRows ? l.rows : l.cols;
            int q = toRows ? end[0] : end[1] - l.top;
            List<Member> ms = List.of(m);
            if (onRows || onCols) {
                ms = take(axis, p);
                q -= axis == into && q > p ? 1 : 0;
            } else
                l.page.remove(m);
            put(into, q, ms);
            if (axis != into && axis.size() == 1 && axis.get(0).length == 0)
                put(axis, 0, take(into, q + 1));
            l.h = l.rows.isEmpty() ? 0 : l.rows.get(0).length;
        } else if (s.action == 80 && (onRows || onCols)) {
            List<Member> ms = take(axis, p);
            List<Member[]> other = onRows ? l.cols : l.rows;
            if (other.isEmpty())
                other.add(new Member[0]);
            put(other, other.get(0).length, ms);
            // the axis it empties takes the other's innermost dimension, beside which it went
            if (axis.size() == 1 && axis.get(0).length == 0 && other.get(0).length > 1)
                put(axis, 0, take(other, other.get(0).length - 2));
            l.h = l.rows.isEmpty() ? 0 : l.rows.get(0).length;
            if (l.h == 0)
                throw new Fail(1007016, m.name);
        } else if (s.action == 17 || s.action == 18)
            d.locks.merge(login, Math.max(1, l.rows.size() * l.cols.size()), Integer::sum);
        return lay(d, l);
    }

    // ---- users, variables, objects, logins -------------------------------------------------

    User user(String name) {
        User u = users.get(name == null ? "" : name);
        if (u == null)
            throw new Fail(1051013, name);
        return u;
    }

    User addUser(String name, boolean group) {
        if (users.containsKey(name))
            throw new Fail(1051014, name);
        User u = new User();
        u.name = name;
        u.group = group;
        users.put(name, u);
        return u;
    }

    static String varKey(String app, String db, String name) {
        return (app + "\u0000" + db + "\u0000" + name).toLowerCase();
    }

    void setVar(String app, String db, String name, String value, boolean create) {
        String k = varKey(app, db, name);
        if (create == vars.containsKey(k))
            throw new Fail(create ? 1051082 : 1051083, name);
        vars.put(k, new String[] {app, db, name, value});
    }

    Obj obj(int type, String app, String db, String name, boolean create) {
        String k = (type + "\u0000" + app + "\u0000" + db + "\u0000" + name).toLowerCase();
        Obj o = objs.get(k);
        App a = apps.get(app);
        Db d = a == null ? null : a.dbs.get(db);
        if (o == null && (create || type == 1 && d != null && d.name.equalsIgnoreCase(name))) {
            objs.put(k, o = new Obj());
            o.app = a == null ? app : a.name;
            o.db = d == null ? db : d.name;
            o.name = type == 1 && !create ? d.name : name;
            o.body = create ? null : otl(d);
        }
        if (o == null)
            throw new Fail(1030212, name);
        return o;
    }

    Login login(String user) {
        Login l = new Login();
        l.id = nextLogin++ * 7919;
        l.user = user(user).name;
        logins.put(l.id, l);
        return l;
    }
}
