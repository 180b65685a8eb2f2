/*
 * Stand-in for the OLAP server, for tests and local runs: the wire encode/decode helpers.
 * Written from what the program's own client (main_direct EssNetClient, EssNetToken) writes and reads:
 * a 16-byte packet header (short platform, short length, int status, short cont, short check,
 * short nArgs, short nTokens), then tokens (short type, short size, data), big-endian.
 */
package standin.olap;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Wire {
    static final int STRING = 10, STRUCT = 50, REQUEST = 100;
    /** Largest reply packet body sent; the client grows its buffer for any packet up to 32767. */
    private static final int PACKET = 16000;

    private Wire() {
    }

    /** A struct argument: its id and its field values in order. */
    static final class Struct {
        final int id;
        final List<Object> f = new ArrayList<>();

        Struct(int id) {
            this.id = id;
        }

        String s(int i) {
            return (String) f.get(i);
        }

        int n(int i) {
            return ((Number) f.get(i)).intValue();
        }

        boolean b(int i) {
            return (Boolean) f.get(i);
        }
    }

    /** One message: the packets up to cont=0. code is -1 for a message with no request token. */
    static final class Msg {
        int code = -1, loginId;
        final List<Object> args = new ArrayList<>();
        private int at;

        Object next() {
            return at < args.size() ? args.get(at++) : null;
        }

        String str() {
            Object o = next();
            return o == null ? "" : o.toString();
        }

        int num() {
            Object o = next();
            return o == null ? 0 : ((Number) o).intValue();
        }

        boolean bool() {
            Object o = next();
            return o instanceof Boolean && (Boolean) o;
        }

        Struct struct() {
            return (Struct) next();
        }

        /** The remaining string arguments joined, for streamed text (scripts, data, rows). */
        String rest() {
            StringBuilder b = new StringBuilder();
            for (Object o; (o = next()) != null; )
                if (o instanceof String)
                    b.append((String) o);
            return b.toString();
        }
    }

    /** Reads one message, or null at end of stream. */
    static Msg read(DataInputStream in) throws IOException {
        Msg m = new Msg();
        int cont;
        int chunkType = 0, chunkSize = 0;
        ByteArrayOutputStream chunk = null;
        try {
            do {
                in.readShort();
                int length = in.readUnsignedShort();
                in.readInt();
                cont = in.readShort();
                in.skipBytes(6);
                // Tokens are parsed by their own sizes: a string sent as bytes carries one byte
                // more than the header length counts.
                for (int used = 0; used < length; ) {
                    int type = in.readShort();
                    int size = in.readUnsignedShort();
                    byte[] d = new byte[size];
                    in.readFully(d);
                    used += 4 + size;
                    if (type == 13 && chunk == null) {
                        DataInputStream r = in(d);
                        chunkType = r.readShort();
                        chunkSize = r.readInt();
                        chunk = new ByteArrayOutputStream();
                    } else if (type == 13) {
                        chunk.write(d);
                        if (chunk.size() >= chunkSize) {
                            m.args.add(decode(chunkType, chunk.toByteArray()));
                            chunk = null;
                        }
                    } else if (type == REQUEST) {
                        DataInputStream r = in(d);
                        m.code = r.readShort();
                        m.loginId = r.readInt();
                    } else {
                        m.args.add(decode(type, d));
                    }
                }
            } while (cont != 0);
        } catch (EOFException e) {
            return null;
        }
        return m;
    }

    private static DataInputStream in(byte[] d) {
        return new DataInputStream(new java.io.ByteArrayInputStream(d));
    }

    static Object decode(int type, byte[] d) throws IOException {
        DataInputStream r = in(d);
        switch (type) {
            case 3: case 4:
                if (d.length == 2)
                    return r.readShort();
                short[] a = new short[d.length / 2];
                for (int i = 0; i < a.length; i++)
                    a[i] = r.readShort();
                return a;
            case 5: case 6: case 11: case 14:
                return r.readInt();
            case 7:
                return r.readFloat();
            case 8:
                return r.readDouble();
            case 9:
                return d.length > 0 && d[0] != 0;
            case 1: case 2: case STRING:
                int n = d.length;
                while (n > 0 && d[n - 1] == 0)
                    n--;
                return new String(d, 0, n, StandardCharsets.UTF_8);
            case STRUCT:
                Struct s = new Struct(((d[2] & 0xFF) << 8) | (d[3] & 0xFF));
                r.skipBytes(6);
                while (r.available() >= 4) {
                    int t = r.readShort();
                    byte[] f = new byte[r.readUnsignedShort()];
                    r.readFully(f);
                    s.f.add(decode(t, f));
                }
                return s;
            default:
                return d;
        }
    }

    /** A spreadsheet request of grid_direct (EssGSSTable): action, selected ranges and cells. */
    static final class Sheet {
        int action;
        final List<int[]> ranges = new ArrayList<>();
        /** Cells row by row: null blank, String text, Double value (NaN: #Missing). */
        Object[][] cells;
    }

    /** Reads a sheet: table header, then (type, length, payload) elements; cells fill row-major. */
    static Sheet readSheet(byte[] blob) throws IOException {
        DataInputStream r = in(blob);
        Sheet s = new Sheet();
        r.skipBytes(6);
        r.skipBytes(8);
        int cols = r.readInt(), rows = r.readInt();
        r.skipBytes(8);
        List<Object> flat = new ArrayList<>();
        while (r.available() >= 4) {
            int type = r.readShort(), len = r.readShort();
            switch (type) {
                case 3:
                    s.action = r.readShort();
                    r.skipBytes(2);
                    break;
                case 4:
                    for (int i = 0; i < len / 16; i++)
                        s.ranges.add(new int[] {r.readInt(), r.readInt(), r.readInt(), r.readInt()});
                    break;
                case 8:
                    for (int used = 0; used < len; ) {
                        byte[] b = new byte[r.readUnsignedByte()];
                        r.readFully(b);
                        used += b.length + 1;
                        flat.add(new String(b, StandardCharsets.UTF_8).replace("\u0000", ""));
                    }
                    break;
                case 9: case 10: case 11: case 22:
                    for (int n = r.readShort(); n > 0; n--)
                        flat.add(type == 9 || type == 22 ? null : type == 10 ? (Object) 0.0 : (Object) Double.NaN);
                    break;
                case 16:
                    for (int i = 0; i < len / 8; i++)
                        flat.add(r.readDouble());
                    break;
                default:
                    r.skipBytes(len);
            }
        }
        s.cells = new Object[rows][cols];
        for (int i = 0; i < rows * cols && i < flat.size(); i++)
            s.cells[i / cols][i % cols] = flat.get(i);
        return s;
    }

    /** Writes a reply sheet: table header, an empty dimensions element, then the cells run by run. */
    static byte[] writeSheet(Object[][] g) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        int cols = g.length == 0 ? 0 : g[0].length;
        o.writeShort(0x4e52);
        o.writeShort(26);
        o.writeShort(6);
        o.writeInt(0);
        o.writeInt(0);
        o.writeInt(cols);
        o.writeInt(g.length);
        o.writeInt(306783378);
        o.writeInt(1073741823);
        o.writeShort(17);
        o.writeShort(0);
        ByteArrayOutputStream run = new ByteArrayOutputStream();
        int kind = 0, count = 0;
        for (Object[] row : g)
            for (Object v : row) {
                int k = v == null ? 9 : v instanceof OlapState.Member ? 18 : v instanceof String ? 8
                        : ((Double) v).isNaN() ? 11 : 16;
                if (k != kind || run.size() > 30000 || count > 30000) {
                    flushRun(o, kind, run, count);
                    kind = k;
                    count = 0;
                }
                count++;
                DataOutputStream ro = new DataOutputStream(run);
                if (k == 18) {
                    OlapState.Member m = (OlapState.Member) v;
                    ro.writeByte((m.dim + 1) & 31 | (m.parent == null ? 64 : 0) | (m.formula.isEmpty() ? 0 : 128));
                    ro.writeByte(2);
                }
                if (k == 18 || k == 8) {
                    byte[] t = (k == 18 ? ((OlapState.Member) v).name : (String) v).getBytes(StandardCharsets.UTF_8);
                    ro.writeByte(t.length);
                    ro.write(t);
                } else if (k == 16)
                    ro.writeDouble((Double) v);
            }
        flushRun(o, kind, run, count);
        return b.toByteArray();
    }

    private static void flushRun(DataOutputStream o, int kind, ByteArrayOutputStream run, int count) throws IOException {
        if (kind == 0)
            return;
        o.writeShort(kind);
        if (kind == 9 || kind == 11) {
            o.writeShort(2);
            o.writeShort(count);
        } else {
            o.writeShort(run.size());
            run.writeTo(o);
        }
        run.reset();
    }

    /** A reply: tokens collected, then sent in packets with cont=1 on all but the last. */
    static final class Out {
        private final List<byte[]> toks = new ArrayList<>();
        /** Tokens after which a packet must end (each chunk piece travels in a packet of its own). */
        private final java.util.Set<Integer> ends = new java.util.HashSet<>();
        private int status;

        private Out tok(int type, byte[] d) {
            ByteArrayOutputStream b = new ByteArrayOutputStream(d.length + 4);
            b.write(type >> 8);
            b.write(type);
            b.write(d.length >> 8);
            b.write(d.length);
            b.write(d, 0, d.length);
            toks.add(b.toByteArray());
            return this;
        }

        private static byte[] bytes(int n, long v) {
            byte[] d = new byte[n];
            for (int i = n - 1; i >= 0; i--, v >>= 8)
                d[i] = (byte) v;
            return d;
        }

        Out us(int v) {
            return tok(4, bytes(2, v));
        }

        Out shorts(int... v) {
            byte[] d = new byte[v.length * 2];
            for (int i = 0; i < v.length; i++)
                System.arraycopy(bytes(2, v[i]), 0, d, i * 2, 2);
            return tok(4, d);
        }

        Out ul(long v) {
            return tok(6, bytes(4, v));
        }

        Out lg(long v) {
            return tok(5, bytes(4, v));
        }

        Out loginId(int v) {
            return tok(11, bytes(4, v));
        }

        Out chr(int v) {
            return tok(1, new byte[] {(byte) v});
        }

        Out bool(boolean v) {
            return tok(9, new byte[] {(byte) (v ? 1 : 0)});
        }

        Out dbl(double v) {
            return tok(8, bytes(8, Double.doubleToLongBits(v)));
        }

        Out str(String v) {
            byte[] s = v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8);
            byte[] d = new byte[s.length + 1];
            System.arraycopy(s, 0, d, 0, s.length);
            return tok(STRING, d);
        }

        Out data(byte[] v) {
            return tok(12, v);
        }

        /**
         * Data too large for one token goes as a chunk: a chunk token (data type 12, total size),
         * then pieces; the first piece rides with the chunk token, each later one in a packet of its
         * own (the client reads on in a piece's packet only when it holds no more tokens).
         */
        Out huge(byte[] v) {
            if (v.length <= 15000)
                return data(v);
            tok(13, new byte[] {0, 12, (byte) (v.length >> 24), (byte) (v.length >> 16), (byte) (v.length >> 8), (byte) v.length});
            for (int i = 0; i < v.length; i += 15000) {
                tok(13, java.util.Arrays.copyOfRange(v, i, Math.min(v.length, i + 15000)));
                ends.add(toks.size() - 1);
            }
            return this;
        }

        /** A time record as the client unpacks it: int time, then seconds .. weekday shorts. */
        Out time(long secs) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(secs * 1000);
            ul(secs).us(c.get(13)).us(c.get(12)).us(c.get(11)).us(c.get(5)).us(c.get(2) + 1).us(c.get(1)).us(c.get(7) - 1);
            return this;
        }

        /** A struct token: platform, id and declared size, then the fields the body adds. */
        Out struct(int id, java.util.function.Consumer<Out> body) {
            Out f = new Out();
            body.accept(f);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (byte[] t : f.toks)
                b.write(t, 0, t.length);
            return rawStruct(id, b.toByteArray());
        }

        Out rawStruct(int id, byte[] fields) {
            byte[] d = new byte[6 + fields.length];
            System.arraycopy(bytes(2, 0xFF), 0, d, 0, 2);
            System.arraycopy(bytes(2, id), 0, d, 2, 2);
            System.arraycopy(bytes(2, fields.length), 0, d, 4, 2);
            System.arraycopy(fields, 0, d, 6, fields.length);
            return tok(STRUCT, d);
        }

        /** An error message token (level 4) with the error number as the header status too. */
        Out error(int code, String a1, String a2) {
            toks.clear();
            status = code;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(bytes(4, code), 0, 4);
            b.write(0);
            b.write(4);
            for (String a : new String[] {a1, a2}) {
                byte[] s = a == null ? new byte[0] : a.getBytes(StandardCharsets.UTF_8);
                b.write(s, 0, s.length);
                b.write(0);
            }
            return tok(200, b.toByteArray());
        }

        /** Sends the collected tokens and starts over. */
        void send(OutputStream os) throws IOException {
            DataOutputStream o = new DataOutputStream(os);
            int i = 0;
            do {
                int len = 0, n = 0;
                while (i + n < toks.size() && (n == 0 || len + toks.get(i + n).length <= PACKET && !ends.contains(i + n - 1)))
                    len += toks.get(i + n++).length;
                boolean more = i + n < toks.size();
                o.writeShort(0xFF);
                o.writeShort(len);
                o.writeInt(more ? 0 : status);
                o.writeShort(more ? 1 : 0);
                o.writeShort(0);
                o.writeShort(n);
                o.writeShort(n);
                for (int k = 0; k < n; k++)
                    o.write(toks.get(i + k));
                i += n;
            } while (i < toks.size());
            o.flush();
            toks.clear();
            ends.clear();
            status = 0;
        }
    }
}
