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
        /** Block locks by login id. */
        final Map<Integer, Integer> locks = new TreeMap<>();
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
        byte[] body;
        String lockedBy;
        long time = now();
    }

    static final class Login {
        int id, lastCode;
        String user, app, db;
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
                    } else
                        moved.put(String.join("\u0000", k), e.getValue());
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
    List<Member> query(Db d, String member, int query, String dim, String s1) {
        List<Member> out = new ArrayList<>();
        if (query == 11 || query == 12) {
            String re = query == 12 ? s1.toLowerCase().replace("?", ".").replace("*", ".*") : null;
            for (Member m : d.mbrs.values())
                if ((dim == null || dim.isEmpty() || dim(d, m).name.equalsIgnoreCase(dim))
                        && (re == null ? m.name.equalsIgnoreCase(s1) : m.name.toLowerCase().matches(re)))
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

    // ---- cells ---------------------------------------------------------------------------

    static String key(Member[] at) {
        StringBuilder b = new StringBuilder();
        for (Member m : at)
            b.append(m.name).append('\u0000');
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

    /** Sums each stored cell into every combination of its ancestors along the given dimensions. */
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

    private static final Pattern RTOK = Pattern.compile("\"([^\"]*)\"|(<\\w+)|(!)|([^\\s,()\"!<]+)|(\\))");

    /**
     * Runs a report script: &lt;PAGE, &lt;COLUMN, &lt;ROW name the dimensions of each axis;
     * members (or &lt;CHILDREN, &lt;ICHILDREN, &lt;DESCENDANTS, &lt;IDESCENDANTS, &lt;DIMBOTTOM m)
     * select what each dimension shows; ! prints. Returns the output lines.
     */
    List<String> report(Db d, String spec) {
        List<String> out = new ArrayList<>();
        List<List<Integer>> axes = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        Map<Integer, List<Member>> sel = new TreeMap<>();
        int axis = -1;
        String cmd = null;
        Matcher m = RTOK.matcher(spec);
        while (m.find()) {
            if (m.group(2) != null) {
                String c = m.group(2).substring(1).toUpperCase();
                axis = List.of("PAGE", "COLUMN", "ROW").indexOf(c);
                cmd = null;
                if (axis < 0) {
                    if (!List.of("CHILDREN", "ICHILDREN", "DESCENDANTS", "IDESCENDANTS", "DIMBOTTOM").contains(c))
                        throw new Fail(1001001, c);
                    cmd = c;
                }
            } else if (m.group(5) != null) {
                axis = -1;
            } else if (m.group(3) != null) {
                print(d, axes, sel, out);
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
                if (cmd == null)
                    list.add(mb);
                else if (cmd.equals("DIMBOTTOM")) {
                    List<Member> all = new ArrayList<>();
                    dim(d, mb).below(all, true, true);
                    all.removeIf(x -> !x.kids.isEmpty());
                    list.addAll(all);
                } else
                    mb.below(list, cmd.startsWith("I"), cmd.endsWith("DESCENDANTS"));
                cmd = null;
            }
        }
        if (!sel.isEmpty())
            print(d, axes, sel, out);
        return out;
    }

    private void print(Db d, List<List<Integer>> axes, Map<Integer, List<Member>> sel, List<String> out) {
        List<Integer> page = new ArrayList<>(axes.get(0));
        for (int i = 0; i < d.dims.size(); i++)
            if (!axes.get(0).contains(i) && !axes.get(1).contains(i) && !axes.get(2).contains(i))
                page.add(i);
        List<Member[]> pages = combos(d, page, sel), cols = combos(d, axes.get(1), sel), rows = combos(d, axes.get(2), sel);
        for (Member[] p : pages) {
            StringBuilder h = new StringBuilder();
            for (Member x : p)
                h.append(' ').append(x.name);
            out.add(h.toString().trim() + "\n");
            out.add("\n");
            StringBuilder c = new StringBuilder(String.format("%-20s", ""));
            for (Member[] col : cols)
                c.append(String.format("%14s", names(col)));
            out.add(c + "\n");
            for (Member[] row : rows) {
                StringBuilder r = new StringBuilder(String.format("%-20s", names(row)));
                for (Member[] col : cols) {
                    Member[] at = new Member[d.dims.size()];
                    for (Member[] part : List.of(p, col, row))
                        for (Member x : part)
                            at[x.dim] = x;
                    Double v = d.cells.get(key(at));
                    r.append(String.format("%14s", v == null ? "#Missing" : num(v)));
                }
                out.add(r + "\n");
            }
            out.add("\n");
        }
    }

    private static String names(Member[] ms) {
        StringBuilder b = new StringBuilder();
        for (Member m : ms)
            b.append(b.length() == 0 ? "" : " ").append(m.name);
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
        if (o == null && create)
            objs.put(k, o = new Obj());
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
