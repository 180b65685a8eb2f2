/*
 * Reads a binary rules file into an in-memory model, writes that model back out, and builds
 * preview records by applying the model's field rules to sample rows. A file starts with an 8-byte
 * preamble: the signature, a zero byte, an encoding byte and a version byte. Then come a file
 * header and op-code sections (open, header, DPE, SQL, rules, close), each introduced by a
 * little-endian op code short, revision short and size int, and an optional locale trailer can
 * follow the close section. read() handles sections in whatever order they appear and seeks past
 * each one by its size, while write() emits them in a fixed order and back-patches each size and
 * the rule count once the content is written. Fields, dimensions and recorded Rule entries are
 * shared state: the header must be read before DPE because the DPE width list takes its count from
 * the header, and field restructurings (move, split, join, create, substring) are kept in the rule
 * list so that write() and the preview replay them.
 */
package com.ralnetia.api.rulefile;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.IEssCube;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Reads and writes Ralnetia rules files (<code>.rul</code>).
 * <p>
 * The <code>EssRFRulesFile</code> class holds both the dimension build settings and the data load settings of a
 * rules file, together with its fields, dimensions and column rules.
 */
public class EssRFRulesFile {
    /* Constants for rules file revision */

    public static final short eSS_RELEASE_STORE = 12;

    /**
     * The eSS_RELEASE_ values are accepted by the revision constructor, which maps each one to the
     * header revision that later writes produce; e.g. eSS_RELEASE_11124PSU selects header revision
     * 11, which adds the incremental sort value to every dimension record.
     */
    public static final short eSS_RELEASE_11124PSU = 11;

    public static final short eSS_RELEASE_BPMBI = 10;

    public static final short eSS_RELEASE_TALLEYRAND = 9;

    public static final short eSS_RELEASE_95000 = 8;

    public static final short eSS_RELEASE_93000 = 7;

    public static final short eSS_RELEASE_90000 = 6;

    /**
     * Oldest release handled; the constructor maps it to header revision 5
     * (eSS_RUL_REV_HDR_PREJOYCE), so written dimension records carry the four hierarchy and
     * solve-order bytes but none of the later additions.
     */
    public static final short eSS_RELEASE_71000 = 5;

    /* Constants for Encoding */

    public static final short ENCODING_NONE = 0;

    /**
     * OpenRuleFile treats any stored encoding byte other than the UTF-8 value as this encoding and
     * then looks for a locale trailer; CreateRuleFile writes 1 for every encoding except UTF-8.
     */
    public static final short ENCODING_NONUNICODE = 1;

    /**
     * With this encoding, read and write use the UTF-8 charset for every string, and
     * WriteRuleEncoding writes no locale trailer.
     */
    public static final short ENCODING_UTF8 = 2;

    /**
     * Op code written in front of the locale trailer. read() stops at the close op code, so it
     * never parses this header; the locale is instead found by reading the last localeLength bytes
     * of the file.
     */
    private final short AD_END_END = (short) 0x7CCE;

    /**
     * Section op codes: read() dispatches on these values, and write() emits the sections in the
     * order open, header, DPE, SQL, rules, close.
     */
    private final short eSS_RUL_OPEN = (short) 0x0BB8;

    /**
     * Header section: field count, data source options, flags and the dimension list, read by
     * ReadHeader.
     */
    private final short eSS_RUL_HDR = (short) 0x0BBD;

    /**
     * DPE section: one width per field and the editor settings; its width list carries no count of
     * its own.
     */
    private final short eSS_RUL_DPE = (short) 0x0BC0;

    /**
     * SQL section: the data source name and the SQL statement strings.
     */
    private final short eSS_RUL_SQL = (short) 0x0BC2;

    /**
     * Rules section: a rule count followed by size-prefixed rule records.
     */
    private final short eSS_RUL_RULES = (short) 0x0BC7;

    /**
     * read() loops until it meets this op code; write() gives it a size of 0 and no content.
     */
    private final short eSS_RUL_CLOSE = (short) 0x0D7A;

    /**
     * Revisions that a normal write gives each section; a temporary write (write(name, true))
     * reuses the revision that read() found for that section instead.
     */
    private final short eSS_RUL_REV_OPEN = 3;

    /**
     * Header revision for normal writes, chosen by the constructors; WriteRules also compares it
     * with the store and smart list revisions to decide whether store-type records and BPM smart
     * list data are written.
     */
    private short eSS_RUL_REV_HDR = eSS_RELEASE_STORE;

    /**
     * Needed through eSS_RUL_REV_HDR for WriteRules to emit store-type records.
     */
    private final short eSS_RUL_REV_HDR_STORE = 12;

    /**
     * From this revision each dimension record carries an incremental sort short right after the
     * sort option.
     */
    private final short eSS_RUL_REV_HDR_INCRSORT = 11;

    /**
     * WriteHeader adds a zero short per dimension after the attribute type from this revision;
     * ReadHeader consumes that short only when the revision also reaches eSS_RUL_REV_HDR_INCRSORT.
     */
    private final short eSS_RUL_REV_HDR_BIINT = 10;

    /**
     * From this revision the autoconfig and BPM flags are stored as two bit-mask bytes (the
     * ESS_RUL_ constants) instead of the older byte sequence.
     */
    private final short eSS_RUL_REV_HDR_BPMBI = 9;

    /**
     * Adds the shared member prototype flag short to each dimension record.
     */
    private final short eSS_RUL_REV_HDR_TALLEYRAND = 8;

    /**
     * Adds the aggregate level usage short to each dimension record and, for BPM rules, the smart
     * list object list at the end of the header and the smart list name in BPM field generation
     * records.
     */
    private final short eSS_RUL_REV_HDR_KENNEDY = 7;

    /**
     * Same value as eSS_RUL_REV_HDR_KENNEDY, so eSS_RELEASE_93000 and eSS_RELEASE_95000 produce
     * the same header layout.
     */
    private final short eSS_RUL_REV_HDR_BECKETT = 7;

    private final short eSS_RUL_REV_HDR_BPM = 6;

    /**
     * Adds the dimension uniqueness short, a unique flag for every generation and level entry and,
     * for BPM rules, the independent attribute block of type-6 dimensions.
     */
    private final short eSS_RUL_REV_HDR_JOYCE = 6;

    /**
     * Adds four bytes (hierarchy type, dimension solve order, solve order and a spare) to each
     * dimension record.
     */
    private final short eSS_RUL_REV_HDR_PREJOYCE = 5;

    /**
     * Adds the arrange-dimensions short to the header and the allow-UDA-changes short to each
     * dimension record.
     */
    private final short eSS_RUL_REV_HDR_PRECROMWELL = 4;

    private final short eSS_RUL_REV_DPE = 1;

    private final short eSS_RUL_REV_SQL = 3;

    /**
     * With rules revision 4, replace records include the whole-word and replace-all bytes (above
     * 1), field generation records the range data (above 2) and the option byte (above 3);
     * ReadRules applies the same thresholds to the revision it reads.
     */
    private final short eSS_RUL_REV_RULES = 4;

    private final short eSS_RUL_REV_RULES_PREBECKETT = 3;

    private final short eSS_RUL_REV_CLOSE = 3;

    private final short eSS_DDB_OPEN = (short) 0x1194;

    private final short eSS_DDB_READ = (short) 0x119E;

    private final short eSS_DDB_CLOSE = (short) 0x1356;

    private final short eSS_DDB_REV_OPEN = 1;

    private final short eSS_DDB_REV_READ = 2;

    private final short eSS_DDB_REV_READ_UTF8 = 3;

    private final short eSS_DDB_REV_READ_UKR = 4;

    private final short eSS_DDB_REV_READ_NU = 5;

    private final short eSS_DDB_REV_CLOSE = 1;

    /**
     * Total byte length of the locale trailer, prefix included; WriteRuleEncoding pads the locale
     * with spaces to this length so ReadRuleEncoding can read exactly this many bytes back from
     * the end of the file.
     */
    private final short localeLength = 146;

    /* Rule File signature, compare file starts with this */

    public final String rulesSig = "ABDV1";

    /**
     * Criteria type of a rule record: ReadRules reads a string condition block for this type, a
     * numeric block for eSS_CRITERIA_NUMCMP, and nothing more for any other type such as
     * eSS_CRITERIA_NONE.
     */
    private final short eSS_CRITERIA_STRCMP = 5; /* alphanumeric */

    private final short eSS_CRITERIA_NUMCMP = 6; /* numeric */

    /**
     * WriteRule passes 1 as the criteria type, so every single-action record it starts carries no
     * condition block.
     */
    private final short eSS_CRITERIA_NONE = 1; /* no criteria */

    /**
     * Action codes that ReadRules dispatches on; WriteRules writes the same numbers as literals
     * (for example 1 for the delimiter, 9 for replace), so changing a value here also requires
     * changing the literal there.
     */
    private final short eSS_ACTION_DELIM = 1; /* set delimter */

    private final short eSS_ACTION_COLWIDTH = 2; /* set column width */

    private final short eSS_ACTION_DROPWHITE = 3; /* drop whitespace */

    private final short eSS_ACTION_UNDERSCORE = 4; /* convert whitespace to underscore */

    /**
     * The public action codes double as Rule._ruleType values recorded by the field-restructuring
     * methods and read back through getRuleList.
     */
    public final static short eSS_ACTION_SPLIT = 5; /* split field */

    public final static short eSS_ACTION_JOIN = 6; /* join fields */

    public final static short eSS_ACTION_CREATE = 7; /* create new field */

    private final short eSS_ACTION_ADDITEM = 8; /* add item */

    private final short eSS_ACTION_REPLACE = 9; /* replace string */

    private final short eSS_ACTION_IGNORE = 10; /* ignore field */

    private final short eSS_ACTION_SKIP = 11;

    private final short eSS_ACTION_PREFIX = 12;

    private final short eSS_ACTION_SUFFIX = 13;

    private final short eSS_ACTION_UPPER = 14;

    private final short eSS_ACTION_LOWER = 15;

    private final short eSS_ACTION_SCALE = 16;

    private final short eSS_ACTION_FIELDNAME = 17;

    private final short eSS_ACTION_FIELDGEN = 18;

    private final short eSS_ACTION_ORDER = 19;

    private final short eSS_ACTION_REJECTRECORD = 20;

    private final short eSS_ACTION_ACCEPTRECORD = 21;

    /**
     * Move action; eSS_ACTION_MOVE has the same value, and moveField records this code as the rule
     * type.
     */
    private final short eSS_ACTION_RULE = 22; /* move field */

    public final static short eSS_ACTION_MOVE = 22;

    private final short eSS_ACTION_IGNOREUPDATE = 23;

    private final short eSS_ACTION_DATACOLUMN = 24;

    public final static short eSS_ACTION_CREATETEXT = 25;

    /**
     * For this action the reference option (one of the eSS_REFERENCE_ values) decides which of the
     * stored dimension name and reference number are kept on the field.
     */
    private final short eSS_ACTION_DATALOAD_REFERENCE = 26; /* dataload reference */

    /**
     * Written instead of eSS_ACTION_FIELDGEN for fields with a dimension name when the rules are
     * BPM rules; reading it also marks the rules as BPM rules.
     */
    private final short eSS_ACTION_BPM_FIELDGEN = 27; /* BPM specific field gen */

    private final short eSS_ACTION_DATECOLUMN = 28; /* specifcy the format for a date column */

    private static final short eSS_ACTION_BPM_JOIN = 29; /* Join Columns */

    public final static short eSS_ACTION_BPM_SUBSTR = 30; /* substring */

    /* transform tree of a field */
    private static final short eSS_ACTION_BPM_TRANSFORM = 31;

    /* capitalize the first letter */
    private static final short eSS_ACTION_FIRST_CAPITAL = 32;

    /* store type of a data field */
    private static final short eSS_ACTION_STORETYPE = 33;

    /**
     * Node type codes in a serialized transform tree; ReadTransformTree turns each code into a
     * node class and turns any code it does not know into an ignore node.
     */
    private static final short eSS_BPM_TRANSFORM_COLUMN = 0;

    private static final short eSS_BPM_TRANSFORM_SUBSTR = 1;

    private static final short eSS_BPM_TRANSFORM_CONCAT = 2;

    private static final short eSS_BPM_TRANSFORM_STATICSTR = 3;

    private static final short eSS_BPM_TRANSFORM_IGNORE = 4;

    /**
     * ReadRules keeps both the dimension and the reference number for GEN and LEVEL references,
     * only the dimension for DIM and MEMBER_ID, and neither for any other option value.
     */
    private final short eSS_REFERENCE_DIM = 1;

    private final short eSS_REFERENCE_GEN = 2;

    private final short eSS_REFERENCE_LEVEL = 3;

    private final short eSS_REFERENCE_MEMBER_ID = 4;

    private final short DAT_VIEWMODE_DL = 0x0001;

    private final short DAT_VIEWMODE_DB = 0x0002;

    /**
     * Bits of the DPE view flags short; ReadDPE and WriteDPE map each bit to one editor view
     * boolean in both directions.
     */
    private final short DAT_VIEW_IGNOREDFIELDS = 0x0001;

    private final short DAT_VIEW_GRIDLINES = 0x0002;

    private final short DAT_VIEW_TOOLBAR = 0x0004;

    private final short DAT_VIEW_RAWDATA = 0x0008;

    private final short eSS_BIN_REV_UTF8 = 0x0002;

    /**
     * Bit in the first flag byte of a header at eSS_RUL_REV_HDR_BPMBI or later; a set bit turns
     * autoconfig on when reading.
     */
    private final byte ESS_RUL_AUTOCONFIG = 0x01;

    /**
     * Bits of the second flag byte from that revision; WriteHeader always sets ESS_RUL_BPM in it
     * because it writes this byte only for BPM rules.
     */
    private final byte ESS_RUL_BPM = 0x01;

    private final byte ESS_RUL_BPMBI = 0x02;

    private final byte ESS_RUL_XOLAP = 0x04;

    /* User/Computer Created Variables */

    private String _ruleFileName = null;

    /**
     * Set by OpenRuleFile from the preamble; it decides both the charset used for strings and
     * whether a locale trailer is written.
     */
    private short _encoding = ENCODING_NONE;

    /**
     * Read from the file's locale trailer or defaulted by read(); for non-UTF-8 files its part
     * between '.' and '@' becomes the charset of every string in the file.
     */
    private String _locale = null;

    /**
     * These component objects start non-null and their setters reject null, so the read and write
     * code dereferences them without checks.
     */
    private EssRFDataSource _dataSource = new EssRFDataSource();

    private EssRFDimbuildProperties _dimBuild = new EssRFDimbuildProperties();

    /**
     * Dimension records in file order; ReadHeader appends to this list, so reading into an
     * instance that already holds dimensions adds to them rather than replacing them.
     */
    private ArrayList _dimList = new ArrayList();

    /**
     * Fields by zero-based index; rule records on disk number columns from 1, so ReadRules maps
     * column n to index n - 1 and WriteRules writes index i as column i + 1.
     */
    private ArrayList _fieldList = new ArrayList();

    private EssRFDataloadProperties _dataload = new EssRFDataloadProperties();

    private EssRFRalnetiaInfo _ralnetia = new EssRFRalnetiaInfo();

    private EssRFEditorProperties _prp = new EssRFEditorProperties();

    /**
     * Stored in the file as a 4-byte int; writing casts it to int, so only the low 32 bits survive
     * a write.
     */
    private long _timestamp = 0;

    /* Structures recreated based upon user info */

    private short _fileHeaderRevision = -1;

    /**
     * Decides the header flag layout and which BPM-only values the dimension records and field
     * generation records carry; ReadHeader sets it from the flag bytes before it reaches the
     * dimension records that depend on it.
     */
    private boolean _bpm = false;

    private boolean _bpmBi = false;

    private boolean _xolap = false;

    private String _header = "";

    /**
     * Set by read() when the file had a locale trailer; a temporary write reproduces the trailer
     * only in that case.
     */
    private boolean writeLocale = false;

    /**
     * Section revisions found by read(); -1 means the section was not present, and a temporary
     * write then omits that section. BPM field generation records also consult the header revision
     * to know whether a smart list name follows.
     */
    private short _ruleHeaderRevision = -1;

    private short _dpeRevision = -1;

    private short _sqlRevision = -1;

    private short _rulesRevision = -1;

    private short _openRevision = -1;

    private short _closeRevision = -1;

    /**
     * Field count stored in the header, -1 until one is read; getFieldCount combines it with the
     * size of the field list.
     */
    private short _fieldCount = -1;

    /**
     * Restructuring rules in the order they were recorded, either by the public methods or by
     * ReadRules; WriteRules writes them in this order and the preview replays them.
     */
    private ArrayList _ruleList = new ArrayList();

    private byte _option = 0;

    /* Rule Details STructure */

    public class Rule {

        /**
         * Type is one of the eSS_ACTION_ codes and the other fields are used per type: _oldPos
         * holds the split, create or text position, the move source or the substring source;
         * _newpos the move, BPM join or substring target; _colSize the split size; _columnList the
         * create or join columns; _startPoint and _endPoint the substring bounds.
         */
        int _ruleType = -1;

        int _oldPos = -1;

        int _newpos = -1;

        int _colSize = -1;

        int _startPoint = -1;

        int _endPoint = -1;

        short[] _columnList = null;

        String _columnText = "";

        /**
         * Whether the recording method also changed the field list; ReadRules always passes false,
         * so replaying a file's rules leaves the field list as the header, DPE and rule actions
         * built it.
         */
        boolean _updateColumns;

        public int getRuleType() {
            return _ruleType;
        }

        public void setRuleType(int ruleType) {
            _ruleType = ruleType;
        }

        public int getOldPos() {
            return _oldPos;
        }

        public void setOldPos(int oldPos) {
            _oldPos = oldPos;
        }

        public int getNewpos() {
            return _newpos;
        }

        public void setNewpos(int newpos) {
            _newpos = newpos;
        }

        public int getColSize() {
            return _colSize;
        }

        public void setColSize(int colSize) {
            _colSize = colSize;
        }

        public int getStartPoint() {
            return _startPoint;
        }

        public void setStartPoint(int startPoint) {
            _startPoint = startPoint;
        }

        public int getEndPoint() {
            return _endPoint;
        }

        public void setEndPoint(int endPoint) {
            _endPoint = endPoint;
        }

        public short[] getColumnList() {
            return _columnList;
        }

        public void setColumnList(short[] columnList) {
            _columnList = columnList;
        }

        public String getColumnText() {
            return _columnText;
        }

        public void setColumnText(String columnText) {
            _columnText = columnText;
        }

        public boolean isUpdateColumns() {
            return _updateColumns;
        }

        public void setUpdateColumns(boolean updateColumns) {
            _updateColumns = updateColumns;
        }

    }

    /* Structures to hold rules */

    private class StringCriteria {
        /**
         * One condition of a string criteria block: the comparison code, the case flag and the
         * text, exactly as read from the rule record.
         */
        short condition;

        boolean caseSensitive;

        String text;

        public StringCriteria() {
            super();
        }
    }

    /* Structures to hold rules */

    private class NumericCriteria {
        short condition;

        boolean validNumber;

        String text;

        /**
         * Parsed from the text; validNumber is false when the text is not a number, and value then
         * keeps its default of 0.
         */
        double value;

        public NumericCriteria() {
            super();
        }
    }

    /**
     * Criteria block read at the start of a rule record; column is 1-based and dataList holds
     * StringCriteria or NumericCriteria entries, which the accept and reject actions of the same
     * record turn into field filters.
     */
    private class Criteria {
        short column = 0;

        short combineOption = 0;

        short count = 0;

        Vector dataList = new Vector();

        public Criteria() {
            super();
        }
    }

    /**
     * Creates an instance of the <code>EssRFRulesFile</code> class.
     */
    public EssRFRulesFile() {
        // The field initializer already holds the store revision; the assignment makes the
        // no-argument constructor write the newest header layout.
        eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_STORE;
    }

    /**
     * 
     * Creates an instance of the <code>EssRFRulesFile</code> class.
     * 
     * @param rulesFileRevision
     *            one of the <code>eSS_RELEASE_</code> constants
     */
    public EssRFRulesFile(short rulesFileRevision) {
        // A value not listed leaves the header revision at its initializer, eSS_RELEASE_STORE
        // (12); e.g. eSS_RELEASE_93000 gives revision 7, so written headers omit the values added
        // at revision 8 and later and WriteRules writes no store-type records.
        switch (rulesFileRevision) {
        case eSS_RELEASE_71000:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_PREJOYCE;
            break;
        case eSS_RELEASE_90000:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_JOYCE;
            break;
        case eSS_RELEASE_93000:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_BECKETT;
            break;
        case eSS_RELEASE_95000:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_KENNEDY;
            break;
        case eSS_RELEASE_TALLEYRAND:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_TALLEYRAND;
            break;
        case eSS_RELEASE_BPMBI:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_BPMBI;
            break;
        case eSS_RELEASE_11124PSU:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_INCRSORT;
            break;
        case eSS_RELEASE_STORE:
            eSS_RUL_REV_HDR = eSS_RUL_REV_HDR_STORE;
            break;
        }
    }

    /**
     * Looks for the locale trailer: it saves the channel position, seeks to file size - 146, reads
     * 146 bytes decoded with the platform default charset (the one WriteRuleEncoding encodes with)
     * and keeps the text after the prefix, trimmed of its space padding. The saved position is
     * restored so parsing continues right after the preamble. A file shorter than 146 bytes, or a
     * tail that does not start with the prefix, gives null.
     */
    private String ReadRuleEncoding(FileInputStream ips) throws Exception {
        if (ips == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        String locale = null;
        long size = ips.getChannel().size(); // need locale length
        if (size < localeLength)
            return null;
        long currentPosition = ips.getChannel().position();
        ips.getChannel().position(size - localeLength);
        byte buffer[] = new byte[localeLength];
        ips.read(buffer);
        String trailer = new String(buffer);
        String prefix = "\n//ESS_LOCALE ";
        if (trailer.startsWith(prefix)) {
            locale = trailer.substring(prefix.length()).trim();
        }
        ips.getChannel().position(currentPosition);
        if (_trace)
            System.out.println(locale);
        return locale;
    }

    /**
     * The file stores numbers little-endian while DataInputStream reads big-endian, so the bytes
     * are swapped: bytes 01 00 are read as 0x0100 and become 1.
     */
    private short ReadShort(DataInputStream dis) throws Exception {
        short buffer = reverseBytesForShort(dis.readShort());
        if (_trace)
            System.out.println(buffer);
        return buffer;
    }

    private byte ReadByte(DataInputStream dis) throws Exception {
        byte buffer = dis.readByte();
        if (_trace)
            System.out.println(buffer);
        return buffer;
    }

    private boolean ReadBoolean(DataInputStream dis) throws Exception {
        boolean buffer = dis.readBoolean();
        if (_trace)
            System.out.println(buffer);
        return buffer;
    }

    /**
     * Same swap for four bytes: file bytes 44 33 22 11 are read as 0x44332211 and become
     * 0x11223344.
     */
    private int ReadInt(DataInputStream dis) throws Exception {
        int buffer = reverseBytesForInt(dis.readInt());
        if (_trace)
            System.out.println(buffer);
        return buffer;
    }

    /**
     * Reads the 8 bytes as a long, reverses their order and reinterprets the bits as an IEEE
     * double, the inverse of WriteDouble.
     */
    private double ReadDouble(DataInputStream dis) throws Exception {
        long tmpLong = reverseBytesForLong(dis.readLong());
        double returnVal = Double.longBitsToDouble(tmpLong);
        if (_trace)
            System.out.println(returnVal);
        return Double.longBitsToDouble(tmpLong);
    }

    private void WriteDouble(DataOutputStream dos, double value)
            throws Exception {
        WriteLong(dos, Double.doubleToLongBits(value));
    }

    /**
     * Returns the number of bytes written so callers can total a section length.
     */
    private int WriteShort(DataOutputStream dos, short value) throws Exception {
        dos.writeShort(reverseBytesForShort(value));
        return 2;
    }

    private int WriteByte(DataOutputStream dos, int value) throws Exception {
        dos.writeByte(value);
        return 1;
    }

    private int WriteBoolean(DataOutputStream dos, boolean value)
            throws Exception {
        dos.writeBoolean(value);
        return 1;
    }

    /**
     * Overload for int values; the cast keeps only the low 16 bits, so 65537 is written as 1.
     */
    private int WriteShort(DataOutputStream dos, int value) throws Exception {
        return WriteShort(dos, (short)value);
    }

    private int WriteInt(DataOutputStream dos, int value) throws Exception {
        dos.writeInt(reverseBytesForInt(value));
        return 4;
    }

    private void WriteLong(DataOutputStream dos, long value) throws Exception {
        dos.writeLong(reverseBytesForLong(value));
    }

    /**
     * A string is stored as a little-endian length short that counts a trailing zero byte, then
     * the encoded bytes, then that zero: "abc" becomes 04 00 61 62 63 00 and the method returns 6.
     * Null and empty strings both become a lone zero length (2 bytes) and therefore read back as
     * the empty string. The length is the encoded byte count in charSet, not the character count.
     */
    private int WriteString(DataOutputStream dos, String value, String charSet)
            throws Exception {
        int _length = 0;
        if (value != null)
            _length = (value.getBytes(charSet)).length;
        if (_length > 0) {
            WriteShort(dos, (short)(_length + 1));
            dos.write(value.getBytes(charSet));
            dos.writeByte(0);
            return 2 + _length + 1;
        }
        WriteShort(dos, (short)(_length));
        return 2;
    }

    /**
     * Serializes a transform tree in depth-first preorder: first the total node count (descendants
     * plus the root), then for each node its child count, its type code and the type's data. The
     * LinkedList works as a stack, so for a root with children A and B, where A has child C, the
     * order is root, A, C, B. A null root writes only a zero count. Returns the bytes written.
     */
    private int WriteTransformTree(DataOutputStream dos,
            EssRFITransformNode root, String charSet) throws Exception {
        int _length = 0;
        if (root == null) {
            _length += WriteShort(dos, (short)0);
        } else {
            _length += WriteShort(dos, (short)(root
                    .getCountOfDescendants() + 1));
            LinkedList list = new LinkedList();
            list.add(root);
            while (!list.isEmpty()) {
                EssRFITransformNode next = (EssRFITransformNode) list.getFirst();
                list.removeFirst();
                _length += WriteShort(dos, (short)(next
                        .getCountOfChildren()));
                // Flat-file nodes are written by their transform type rather than their class: a
                // column node writes code 0 and its column index, a substring node code 1, its
                // column index and two argument shorts, a static string node code 3 and its text,
                // concat code 2, and any other type the ignore code 4.
                if (next instanceof EssRFFlatFileTxNode) {
                    EssRFFlatFileTxNode txNode = 
                    (EssRFFlatFileTxNode)next;
                    if (txNode.getTransformType() == eSS_BPM_TRANSFORM_COLUMN) {
                        _length += WriteShort(dos, (short)0);
                        _length += WriteShort(dos, txNode.getColumnIndex());
                    } else if (txNode.getTransformType() 
                            == eSS_BPM_TRANSFORM_CONCAT) {
                        _length += WriteShort(dos, (short)2);
                    } else if (txNode.getTransformType() 
                            == eSS_BPM_TRANSFORM_SUBSTR) {
                        _length += WriteShort(dos, (short)1);
                        _length += WriteShort(dos, txNode.getColumnIndex());
                        _length += WriteShort(dos, txNode.getArguments()[0]);
                        _length += WriteShort(dos, txNode.getArguments()[1]);
                    } else if (txNode.getTransformType()
                            == eSS_BPM_TRANSFORM_STATICSTR) {
                        _length += WriteShort(dos, (short)3);
                        _length += WriteString(dos, txNode.getStrValue(), charSet);
                    } else {
                        _length += WriteShort(dos, (short)4);
                    }
                } else if (next instanceof EssRFTransformNodeColumn) {
                    // The other node classes write their own type code; a substring node stores -1
                    // as its column index, which ReadTransformTree reads and discards.
                    EssRFTransformNodeColumn txNode = (EssRFTransformNodeColumn) next;
                    _length += WriteShort(dos, next.getTransformType());
                    _length += WriteShort(dos, txNode
                            .getColumnIndex());
                } else if (next instanceof EssRFTransformNodeConcat) {
                    _length += WriteShort(dos, next.getTransformType());
                } else if (next instanceof EssRFTransformNodeSubStr) {
                    EssRFTransformNodeSubStr txNode = (EssRFTransformNodeSubStr) next;
                    _length += WriteShort(dos, next.getTransformType());
                    _length += WriteShort(dos, (short) -1);
                    _length += WriteShort(dos, (short)(txNode
                            .getArguments()[0]));
                    _length += WriteShort(dos, (short)(txNode
                            .getArguments()[1]));
                } else if (next instanceof EssRFTransformNodeString) {
                    EssRFTransformNodeString txNode = (EssRFTransformNodeString) next;
                    _length += WriteShort(dos, next.getTransformType());
                    _length += WriteString(dos, txNode
                            .getStrValue(), charSet);
                }

                // Pushing from the last child to the first leaves the first child at the head, so
                // the children leave the stack in their natural order and the preorder is kept.
                for (int i = next.getCountOfChildren() - 1; i >= 0; i--) {
                    list.addFirst(next.getChildren().get(i));
                }
            }

        }
        return _length;
    }

    /**
     * Scratch state shared by ReadTransformTree and buildTree: the nodes in file (preorder) order
     * and, at the same index, each node's child count. ReadTransformTree replaces both lists on
     * every call.
     */
    ArrayList nodeList = new ArrayList();

    ArrayList childCountList = new ArrayList();

    /**
     * Reads the flat node list written by WriteTransformTree, creating one node per entry (unknown
     * type codes become ignore nodes) and recording each child count, then links the nodes into a
     * tree with buildTree from the first one. A stored count of zero leaves the list empty, so
     * fetching the root throws IndexOutOfBoundsException.
     */
    private EssRFITransformNode ReadTransformTree(DataInputStream dis,
            String charSet) throws Exception {
        short totalCount = ReadShort(dis);
        nodeList = new ArrayList();
        childCountList = new ArrayList();
        for (int i = 0; i < totalCount; i++) {
            short numOfChildren = ReadShort(dis);
            short eParms = ReadShort(dis);

            switch (eParms) {
            case eSS_BPM_TRANSFORM_COLUMN:
                short fieldIndex = ReadShort(dis);
                EssRFTransformNodeColumn node = new EssRFTransformNodeColumn(
                        fieldIndex);
                nodeList.add(node);
                childCountList.add(new Short(numOfChildren));
                break;
            case eSS_BPM_TRANSFORM_CONCAT:
                EssRFTransformNodeConcat node2 = new EssRFTransformNodeConcat();
                nodeList.add(node2);
                childCountList.add(new Short(numOfChildren));
                break;
            case eSS_BPM_TRANSFORM_STATICSTR:
                String val = ReadString(dis, charSet);
                EssRFTransformNodeString node4 = new EssRFTransformNodeString(
                        val);
                nodeList.add(node4);
                childCountList.add(new Short(numOfChildren));
                break;
            case eSS_BPM_TRANSFORM_IGNORE:
                EssRFTransformNodeIgnore node5 = new EssRFTransformNodeIgnore();
                nodeList.add(node5);
                childCountList.add(new Short(numOfChildren));
                break;
            case eSS_BPM_TRANSFORM_SUBSTR:
                // the column index is stored but not used
                short column = ReadShort(dis);
                short substrStart = ReadShort(dis);
                short substrLen = ReadShort(dis);
                EssRFTransformNodeSubStr node3 = new EssRFTransformNodeSubStr(
                        substrStart, substrLen);
                nodeList.add(node3);
                childCountList.add(new Short(numOfChildren));
                break;

            default:
                EssRFTransformNodeIgnore node6 = new EssRFTransformNodeIgnore();
                nodeList.add(node6);
                childCountList.add(new Short(numOfChildren));
                break;
            }
        }
        // The first node is the root, and its children start at index 1.
        EssRFITransformNode root = (EssRFITransformNode) nodeList.get(0);
        buildTree(root,
                ((Short) childCountList.get(0)).shortValue(), 1, 0);
        return root;
    }

    /**
     * Attaches childCount children to rootNode, finishing each child's subtree before taking the
     * next child, so the preorder list is consumed in order. Child j of a node whose children
     * start at index sits at index + j + sum, where sum counts the nodes already used by earlier
     * subtrees; the return adds this node's children to it. For the preorder root(2), A(1), C(0),
     * B(1), D(0): A is at 1, its call returns 1 for C, B is taken at 1 + 1 + 1 = 3, and B's call
     * finds D at 3 + 0 + 1 = 4.
     */
    private int buildTree(EssRFITransformNode rootNode, int childCount,
            int index, int sum) {
        EssRFITransformNode node1 = null;
        for (int j = 0; j < childCount; j++) {
            node1 = (EssRFITransformNode) nodeList.get(index + j + sum);
            int totalChildren = ((Short) childCountList.get(index + j + sum))
                    .shortValue();
            rootNode.addChild(node1);
            sum = buildTree(node1, totalChildren, index
                    + j + 1, sum);
        }
        if (childCount > 0) {
            sum += childCount;
        }
        return sum;
    }

    private final String emptyString = "";

    /**
     * Inverse of WriteString: the length is read as an unsigned 16-bit value, that many bytes are
     * read, and all but the last, the terminating zero, are decoded with charSet. A zero length
     * returns the shared empty string.
     */
    private String ReadString(DataInputStream dis, String charSet)
            throws Exception {
        char len = (char) reverseBytesForShort(dis.readShort());
        String str = emptyString;
        if (len > 0) {
            byte buffer[] = new byte[len];
            dis.read(buffer, 0, len);
            str = new String(buffer, 0, len - 1, charSet);
            if (_trace)
                System.out.println(str);
            return str;
        }
        if (_trace)
            System.out.println(str);
        return emptyString;
    }

    /**
     * Checks the 8-byte preamble: six bytes whose first five must equal the signature, then the
     * encoding byte and the version byte, which must be 1. A UTF-8 encoding byte selects UTF-8;
     * any other value selects non-Unicode and the locale trailer is looked up. The returned stream
     * is positioned right after the preamble, where ReadFileHeader starts.
     */
    private FileInputStream OpenRuleFile(String fileName) throws Exception {
        if (fileName == null) {
            throw new NullPointerException("Rules file name is null");
        }
        /* Open file, verify it and return output stream for use */
        byte buffer[] = new byte[6];
        File ruleFile = new File(fileName);
        FileInputStream ips = new FileInputStream(ruleFile);
        ips.read(buffer, 0, 6);
        String sig = new String(buffer, 0, 5);
        if (_trace)
            System.out.println(sig);
        ips.read(buffer, 0, 1);
        byte rulFileEncoding = buffer[0];
        if (_trace)
            System.out.println(rulFileEncoding);
        ips.read(buffer, 0, 1);
        byte rulFileVersion = buffer[0];
        if (_trace)
            System.out.println(rulFileVersion);
        if (sig.compareTo(rulesSig) == 0 && rulFileVersion == 1) {
            if (rulFileEncoding == ENCODING_UTF8) {
                setEncoding(ENCODING_UTF8);
            } else { // 0x0 or 0x1 will be treated as ENCODING_NONUNICODE
                setEncoding(ENCODING_NONUNICODE);
                setLocale(ReadRuleEncoding(ips));
            }

        } else {
            throw new Exception("Invalid rules file specified");
        }
        return ips;
    }

    /**
     * Derives a Java charset name from a locale by taking the text between the first '.' and the
     * first '@': "English_UnitedStates.Latin1@Binary" gives "Latin1". A name starting with "MS"
     * has that prefix replaced, so "MS1252" becomes "windows-1252", and "JapanEUC" becomes
     * "EUC-JP". A null locale gives "US-ASCII", though read() and write() call this only with a
     * non-null locale.
     */
    private String getCharSet(String locale) throws Exception {
        if (locale == null) {
            return "US-ASCII";
        } else {
            /* Get charset from ESS_LOCALE in rule file */
            String charSet = locale
                    .substring(locale.indexOf('.') + 1, locale.indexOf('@'));
            
            if (charSet.startsWith("MS"))
                charSet = charSet.replaceFirst("MS", "windows-");
            
            if (charSet.equalsIgnoreCase("JapanEUC")) {
                charSet = "EUC-JP";
            }

            return charSet;
        }
    }

    /**
     * Reads the file header that follows the preamble: op code, revision and size (only the
     * revision is kept), a flags short, the server, application, database and user names, and a
     * 4-byte timestamp. A new EssRFRalnetiaInfo replaces the current one. The size is not used to
     * seek, so these values must match WriteFileHeader byte for byte.
     */
    private void ReadFileHeader(FileInputStream ips, String charSet)
            throws Exception {
        if (_trace)
            System.out.println("Reading File Header");
        // Verify input parameter
        if (ips == null) {
            throw new NullPointerException("Rules file input stream is null");
        }
        DataInputStream dis = new DataInputStream(ips);
        @SuppressWarnings("unused")
        short opcode = ReadShort(dis);
        short revision = ReadShort(dis);
        @SuppressWarnings("unused")
        int size = ReadInt(dis);
        _fileHeaderRevision = revision;
        @SuppressWarnings("unused")
        short flags = ReadShort(dis);
        setRalnetia(new EssRFRalnetiaInfo());
        getRalnetia().setServerName(ReadString(dis, charSet));
        getRalnetia().setApplicationName(ReadString(dis, charSet));
        getRalnetia().setDatabaseName(ReadString(dis, charSet));
        getRalnetia().setUserName(ReadString(dis, charSet));
        setTimestamp(ReadInt(dis));
        if (_trace)
            System.out.println("Finished reading File Header");
    }

    /**
     * Reads the SQL section strings in a fixed order: the data source name, then server,
     * application and database, one string that is read and dropped, dictionary, select, from and
     * where, and a final string that is dropped. A new EssRFSQLSource replaces any existing SQL
     * properties; the revision argument is not consulted.
     */
    private void ReadSQL(FileInputStream ips, short revision, String charSet)
            throws Exception {

        if (_trace)
            System.out.println("Reading SQL Information");
        // Verify input parameter.
        if (ips == null) {
            throw new NullPointerException("Rules file input stream is null");
        }
        DataInputStream dis = new DataInputStream(ips);
        EssRFSQLSource sql = new EssRFSQLSource();
        getDatasource().setSQLProperties(sql);
        String name = ReadString(dis, charSet);
        getDatasource().setName(name);
        sql.setServer(ReadString(dis, charSet));
        sql.setApplication(ReadString(dis, charSet));
        sql.setDatabase(ReadString(dis, charSet));
        @SuppressWarnings("unused")
        String tmp = ReadString(dis, charSet);
        sql.setDictionary(ReadString(dis, charSet));
        sql.setSelectStatement(ReadString(dis, charSet));
        sql.setFromStatement(ReadString(dis, charSet));
        sql.setWhereStatement(ReadString(dis, charSet));
        @SuppressWarnings("unused")
        String order = ReadString(dis, charSet);
        if (_trace)
            System.out.println("Finished reading SQL information");

    }

    /**
     * When true, every primitive read prints its value to System.out, which setOutput can redirect
     * to a file.
     */
    private boolean _trace = false;

    /**
     * Reads one 8-byte width per field, then the editor settings in a fixed order. The section
     * holds no field count, so the count comes from getFieldCount, set by the header section; if
     * the header has not been read yet the count is 0 and no widths are read. Missing fields are
     * created at their index.
     */
    private void ReadDPE(FileInputStream ips, short revision, String charSet)
            throws Exception {

        if (_trace)
            System.out.println("Reading DPE Information");
        // Verify input parameter
        if (ips == null) {
            throw new NullPointerException("Rules file input stream is null");
        }
        DataInputStream dis = new DataInputStream(ips);
        int numberFields = getFieldCount();
        for (int i = 0; i < numberFields; i++) {
            EssRFField fld = getField(i);
            if (fld == null) {
                fld = new EssRFField();
                addField(i, fld);
            }
            fld.setWidth(ReadDouble(dis));
        }
        getEditorProperties().setViewCount(ReadShort(dis));
        getEditorProperties().setStartRecord(ReadShort(dis));
        getEditorProperties().setDataFileServer(ReadString(dis, charSet));
        getEditorProperties().setDataFileApplication(ReadString(dis, charSet));
        getEditorProperties().setDataFileDatabase(ReadString(dis, charSet));
        getEditorProperties().setDataFile(ReadString(dis, charSet));
        getEditorProperties().setDataFileType(ReadInt(dis));
        getEditorProperties().setAssociatedServer(ReadString(dis, charSet));
        getEditorProperties().setAssociatedApplication(
                ReadString(dis, charSet));
        getEditorProperties().setAssociatedDatabase(ReadString(dis, charSet));
        getEditorProperties().setAssociatedObject(ReadString(dis, charSet));
        short viewMode = ReadShort(dis);
        getEditorProperties().setViewMode(viewMode);
        // Each bit of the flags short sets one view boolean; e.g. flags 0x0005 turn on ignored
        // fields and the toolbar and turn off grid lines and raw data.
        short viewFlags = ReadShort(dis);
        if ((viewFlags & DAT_VIEW_IGNOREDFIELDS) != 0) {
            getEditorProperties().setViewIgnoredFields(true);
        } else {
            getEditorProperties().setViewIgnoredFields(false);
        }
        if ((viewFlags & DAT_VIEW_GRIDLINES) != 0) {
            getEditorProperties().setViewGridLines(true);
        } else {
            getEditorProperties().setViewGridLines(false);
        }
        if ((viewFlags & DAT_VIEW_TOOLBAR) != 0) {
            getEditorProperties().setViewToolbar(true);
        } else {
            getEditorProperties().setViewToolbar(false);
        }
        if ((viewFlags & DAT_VIEW_RAWDATA) != 0) {
            getEditorProperties().setViewRawData(true);
        } else {
            getEditorProperties().setViewRawData(false);
        }
        if (_trace)
            System.out.println("Finished Reading DPE Information");

    }

    /**
     * Header layout of revision 1: the field count and the field widths themselves, the view
     * count, header text, line skip count and tokens, the load option, the alias table, clear
     * combinations, the global remove-all flag, and a short dimension list of add-member option,
     * name and member name. Token combining is always set to 1 for this layout.
     */
    private void ReadHeaderRev1(DataInputStream dis, String charSet)
            throws Exception {
        short count;

        if (_trace)
            System.out.println("Reading Header Rev 1");
        // Read in fields
        short numberFields = ReadShort(dis);
        _fieldCount = numberFields;
        for (int i = 0; i < getFieldCount(); i++) {
            EssRFField fld = getField(i);
            if (fld == null) {
                fld = new EssRFField();
                addField(i, fld);
            }
            fld.setWidth(ReadDouble(dis));
        }
        short viewCount = ReadShort(dis);

        getEditorProperties().setViewCount(viewCount);
        String hdr = ReadString(dis, charSet);
        getDatasource().setHeader(hdr);
        short skip = ReadShort(dis);
        getDatasource().getFileProperties().setLineSkipCount(skip);
        count = ReadShort(dis);
        for (int i = 0; i < count; i++) {
            String temp = ReadString(dis, charSet);
            getDatasource().addToken(temp);
        }

        short loadOption = ReadShort(dis);
        getDataloadProperties().setDataloadOption(loadOption);
        // The revision-1 layout stores no token combine value, so a fixed 1 is used.
        short tokenCombine = 1;
        getDatasource().setTokensCombineOption(tokenCombine);
        String aliasTable = ReadString(dis, charSet);
        getDimbuildProperties().setAliasTable(aliasTable);
        count = ReadShort(dis);
        for (int i = 0; i < count; i++) {
            String temp = ReadString(dis, charSet);
            getDataloadProperties().addClearCombination(temp);
        }

        short globalRemoveAll = ReadShort(dis);
        getDataloadProperties().setGlobalRemoveAllFlag(globalRemoveAll);
        count = ReadShort(dis);
        for (int i = 0; i < count; i++) {
            EssRFDimensionProperties prp = new EssRFDimensionProperties();
            short opt = ReadShort(dis);
            prp.setAddMemberOption(opt);
            String name = ReadString(dis, charSet);
            prp.setName(name);
            String memberName = ReadString(dis, charSet);
            prp.setMemberName(memberName);
            addDimension(prp);
        }
        if (_trace)
            System.out.println("Finished Reading Header Rev 1");
    }

    /**
     * Sets rule file.
     * 
     * @param ruleFileName
     *            name of the rule file
     */
    public void setRuleFileName(String ruleFileName) {
        this._ruleFileName = ruleFileName;
    }

    /**
     * Retrieves rule file name.
     * 
     * @return the name of the file
     */
    public String getRuleFileName() {
        return _ruleFileName;
    }

    /**
     * Sets trace on.
     * 
     * @param trace
     *            trace
     */
    public void setTracing(boolean trace) {
        this._trace = trace;
    }

    /**
     * Sets whether these are BPM rules.
     * 
     * @param flag
     *            true if these are BPM rules
     */
    public void setBpmRules(boolean flag) {
        // The flag changes the byte layout of the header and of field generation records, so it
        // must match the intended file when writing; ReadHeader and BPM field generation records
        // set it while reading.
        _bpm = flag;
    }

    /**
     * Gets whether these are BPM rules.
     * 
     * @return the result
     */
    public boolean getBpmRules() {
        return _bpm;
    }

    /**
     * Sets these rules to be BPM internal rules.
     * 
     * @param flag
     *            <code>true</code> for BPM internal rules. Flag defaults to <code>false</code>.
     */
    public void setBpmBiRules(boolean flag) {
        _bpmBi = flag;
    }

    /**
     * Gets whether these rules are BPM internal rules.
     * 
     * @return <code>true</code> , if set to TRUE
     * @see #setBpmBiRules
     */
    public boolean getBpmBiRules() {
        return _bpmBi;
    }

    /**
     * Sets the XOLAP flag of these rules.
     * 
     * @param xolap
     *            If set to <code>true</code>, the
     *            <code>xolap</code> variable is set to <code>true</code>.
     *            Flag defaults to <code>false</code>.
     */
    public void setXolap(boolean xolap) {
        _xolap = xolap;
    }

    /**
     * Gets the XOLAP flag of these rules.
     * 
     * @return <code>true</code>, if set to TRUE
     * @see #setXolap
     */
    public boolean getXolap() {
        return _xolap;
    }

    /**
     * Reads the header section for revisions after 1 (revision 1 goes to ReadHeaderRev1). Values
     * come in a fixed order, and later revisions insert extra values at the points tested below,
     * so any change must be mirrored at the same position in WriteHeader. The field count only
     * sets _fieldCount; field objects are created by the DPE section and by rule actions.
     */
    private void ReadHeader(FileInputStream ips, short revision, String charSet)
            throws Exception {

        short count;
        short tmp;

        if (_trace)
            System.out.println("Reading Header");
        if (ips == null) {
            throw new NullPointerException("Rules file input stream is null");
        }
        DataInputStream dis = new DataInputStream(ips);
        if (revision == 1) {
            ReadHeaderRev1(dis, charSet);
            return;
        } else
            count = ReadShort(dis);

        // The header's field count; for these revisions the widths live in the DPE section.
        _fieldCount = count;
        String hdr = ReadString(dis, charSet);
        getDatasource().setHeader(hdr);
        short skip = ReadShort(dis);
        getDatasource().getFileProperties().setLineSkipCount(skip);
        count = ReadShort(dis);
        for (int i = 0; i < count; i++) {
            String t = ReadString(dis, charSet);
            getDatasource().addToken(t);
        }
        short headerRecordNumber = ReadShort(dis);
        getDatasource().getFileProperties()
                .setHeaderRecordNumber(headerRecordNumber);
        short dataloadRecordNumber = ReadShort(dis);
        getDatasource().getFileProperties().setDataLoadRecordNumber(
                dataloadRecordNumber);
        short dimbuildRecordNumber = ReadShort(dis);
        getDatasource().getFileProperties().setDimBuildRecordNumber(
                dimbuildRecordNumber);
        short loadOption = ReadShort(dis);
        getDataloadProperties().setDataloadOption(loadOption);
        short signFlipEnabled = ReadShort(dis);
        // A non-zero flag means a sign-flip UDA was stored; the UDA string is always read to keep
        // the stream aligned but kept only when the flag is set, while the dimension name is kept
        // in every case.
        boolean useSignFlip = ((signFlipEnabled == 0) ? false : true);
        String udaName = ReadString(dis, charSet);
        if (useSignFlip) {
            getDataloadProperties().setSignFlipUDA(udaName);
        }
        String signFlipName = ReadString(dis, charSet);
        getDataloadProperties().setSignFlipDimension(signFlipName);
        // Any non-zero stored value is normalised to 1.
        short tokenCombine = ReadShort(dis);
        boolean combineTokens = ((tokenCombine == 0) ? false : true);
        getDatasource().setTokensCombineOption(
                (combineTokens ? (short) 0x0001 : 0x0000));

        String aliasTable = ReadString(dis, charSet);
        getDimbuildProperties().setAliasTable(aliasTable);
        // From eSS_RUL_REV_HDR_BPMBI the first byte is a bit mask whose ESS_RUL_AUTOCONFIG bit
        // turns autoconfig on, while a clear bit leaves the current setting as it is; before that
        // revision any non-zero byte means on and zero means off.
        if (revision >= eSS_RUL_REV_HDR_BPMBI) {
            short autoConfig = ReadByte(dis);
            if ((autoConfig & ESS_RUL_AUTOCONFIG) == 0x01) {
                getDimbuildProperties().setAutoConfig(true);
            }
        } else {
            short autoConfig = ReadByte(dis);
            getDimbuildProperties().setAutoConfig(autoConfig != 0);
        }

        // Older revisions store a BPM marker byte followed, only when it is non-zero, by the XOLAP
        // byte. For non-BPM rules WriteHeader writes the autoconfig value as a little-endian short
        // such as 01 00, so in either layout the second byte is read here as a zero BPM byte.
        short bpmCross = 0;
        if (revision >= eSS_RUL_REV_HDR_BPMBI) {
            byte bpmByte = ReadByte(dis);
            if ((bpmByte & ESS_RUL_BPM) == 0x01) {
                setBpmRules(true);
            }
            if ((bpmByte & ESS_RUL_BPMBI) == 0x02) {
                setBpmBiRules(true);
            }
            if ((bpmByte & ESS_RUL_XOLAP) == 0x04) {
                setXolap(true);
            }
        } else {
            bpmCross = ReadByte(dis);

            if (bpmCross != 0) {
                setBpmRules(true);
                bpmCross = ReadByte(dis);
                setXolap((bpmCross != 0));
            }
        }
        // The arrange-dimensions value exists only from eSS_RUL_REV_HDR_PRECROMWELL; for older
        // files the property keeps its current value.
        if (revision >= eSS_RUL_REV_HDR_PRECROMWELL) {
            tmp = ReadShort(dis);
            boolean determineHierarchy = (tmp != 0) ? true : false;
            getDimbuildProperties().setArrangeDimensions(determineHierarchy);
        }
        // Clear combinations are appended to the data load properties, one string each.
        count = ReadShort(dis);

        for (int i = 0; i < count; i++) {
            String str = ReadString(dis, charSet);
            getDataloadProperties().addClearCombination(str);
        }
        // Each dimension record starts with name, add-member option, member name, update option,
        // move option and the attribute, formula and do-not-share flags, then revision-dependent
        // values; every short flag is taken as true when non-zero.
        count = ReadShort(dis);
        for (int i = 0; i < count; i++) {
            EssRFDimensionProperties prp = new EssRFDimensionProperties();

            String name = ReadString(dis, charSet);
            prp.setName(name);
            short opt = ReadShort(dis);
            prp.setAddMemberOption(opt);
            String memberName = ReadString(dis, charSet);
            prp.setMemberName(memberName);
            opt = ReadShort(dis);
            prp.setUpdateOption(opt);
            opt = ReadShort(dis);
            prp.allowMoves(opt);
            tmp = ReadShort(dis);
            boolean match = (tmp != 0) ? true : false;
            prp.allowAttributeChanges(match);
            tmp = ReadShort(dis);
            match = (tmp != 0) ? true : false;
            prp.allowFormulaChanges(match);
            tmp = ReadShort(dis);
            match = (tmp != 0) ? true : false;
            prp.setDoNotShare(match);
            if (revision >= eSS_RUL_REV_HDR_PRECROMWELL) {
                tmp = ReadShort(dis);
                boolean allow = (tmp != 0) ? true : false;
                prp.allowUDAChanges(allow);
            }
            if (revision >= eSS_RUL_REV_HDR_TALLEYRAND) {
                tmp = ReadShort(dis);
                boolean fixShdMbr = (tmp != 0) ? true : false;
                prp.setAutoFixShdMbrPrototype(fixShdMbr);
            }
            opt = ReadShort(dis);
            prp.setSortOption(opt);
            if (revision >= eSS_RUL_REV_HDR_INCRSORT) {
                tmp = ReadShort(dis);
                boolean incrementalSort = (tmp != 0) ? true : false;
                prp.setIncrementalSort(incrementalSort);
            }
            // Revision 3 and later add the association and attribute-member flags, the base
            // dimension name and the attribute type.
            if (revision >= 3) {
                tmp = ReadShort(dis);
                match = (tmp != 0) ? true : false;
                prp.allowAssociationChanges(match);
                tmp = ReadShort(dis);
                match = (tmp != 0) ? true : false;
                prp.setDoNotCreateAttrMembers(match);
                String baseDimension = ReadString(dis, charSet);
                prp.getAttributeProperties()
                        .setBaseDimensionName(baseDimension);
                opt = ReadShort(dis);
                prp.getAttributeProperties().setAttributeType(opt);

                // Both conditions hold only from revision 11; the value is read to keep the stream
                // aligned and then discarded.
                if (revision >= eSS_RUL_REV_HDR_BIINT
                        && revision >= eSS_RUL_REV_HDR_INCRSORT) {
                    @SuppressWarnings("unused")
                    short isUpdateVarDim = ReadShort(dis);
                }
            }
            tmp = ReadShort(dis);
            match = (tmp != 0) ? true : false;
            prp.setAdded(match);
            tmp = ReadShort(dis);
            match = (tmp != 0) ? true : false;
            prp.getAttributeProperties().setModified(match);
            opt = ReadShort(dis);
            prp.setType(opt);
            String curname = ReadString(dis, charSet);
            prp.getAccountProperties().setCurrencyName(curname);
            opt = ReadShort(dis);
            prp.setConfigOption(opt);
            opt = ReadShort(dis);
            prp.setStorageType(opt);
            opt = ReadShort(dis);
            prp.getAccountProperties().setTimeBalanceOption(opt);
            opt = ReadShort(dis);
            prp.getAccountProperties().setSkip(opt);
            opt = ReadShort(dis);
            prp.getAccountProperties().setCurrencyConversion(opt);
            String currencyCategory = ReadString(dis, charSet);
            prp.getAccountProperties().setCurrencyCategory(currencyCategory);
            opt = ReadShort(dis);
            prp.getAccountProperties().setVarianceReporting(opt);
            opt = ReadShort(dis);
            boolean pass = (opt != 0) ? true : false;
            prp.getAccountProperties().setTwoPass(pass);
            // BPM rules add a byte that, when non-zero for a dimension of type 6 from revision
            // eSS_RUL_REV_HDR_JOYCE, is followed by the independent dimension names with one type
            // byte each and two association mode bytes; a flexible-dimension byte always follows.
            // This relies on _bpm having been set by the flag bytes earlier in the section.
            if (getBpmRules()) {
                byte bpmDim = ReadByte(dis);
                if (bpmDim != 0 && revision >= eSS_RUL_REV_HDR_JOYCE
                        && prp.getType() == 0x0006) {
                    short numOfIndepAttrs = ReadShort(dis);
                    for (short indepAttrIndex = 0; indepAttrIndex < numOfIndepAttrs; indepAttrIndex++) {
                        String indepDimName = ReadString(dis, charSet);
                        prp.getAttributeProperties().addIndepDimName(indepDimName);
                        byte indepDimType = ReadByte(dis);
                        prp.getAttributeProperties().addIndepDimType(
                                (int) indepDimType);
                    }
                    short sCAAssociation = (short) ReadByte(dis);
                    prp.getAttributeProperties().setSCAAssociationMode(
                            sCAAssociation);
                    short sCADisAssociation = (short) ReadByte(dis);
                    prp.getAttributeProperties().setSCADisassociationMode(
                            sCADisAssociation);
                }
                byte isFlexibleDimension = ReadByte(dis);
                boolean flexible = (isFlexibleDimension != 0) ? true : false;
                prp.setFlexibleDimension(flexible);
            }

            // WriteHeader fills the fourth of these bytes with the solve order a second time.
            if (revision >= eSS_RUL_REV_HDR_PREJOYCE) {
                byte hierarchyType = ReadByte(dis);
                prp.setHierarchyType(hierarchyType);
                byte dimSolveOrder = ReadByte(dis);
                prp.setDimensionSolveOrder(dimSolveOrder);
                byte solveOrderIndependent = ReadByte(dis);
                prp.setSolveOrder(solveOrderIndependent);
                // the fourth byte is read but not kept
                ReadByte(dis);
            }
            if (revision >= eSS_RUL_REV_HDR_KENNEDY) {
                short aggregateLevelUsage = ReadShort(dis);
                prp.setAggregateLevelUsage(aggregateLevelUsage);
            }
            if (revision >= eSS_RUL_REV_HDR_JOYCE) {
                short dimensionUnique = ReadShort(dis);
                prp.setDimensionUnique(dimensionUnique);
            }
            // Generation entries come first and level entries second, each as number, name and,
            // from eSS_RUL_REV_HDR_JOYCE, a unique flag short; a zero or negative count reads no
            // entries.
            opt = ReadShort(dis);

            if (opt > 0) {
                for (int j = 0; j < opt; j++) {
                    EssRFGeneration gen = new EssRFGeneration();
                    short generation = ReadShort(dis);
                    gen.setNumber(generation);
                    String gname = ReadString(dis, charSet);
                    gen.setName(gname);
                    if (revision >= eSS_RUL_REV_HDR_JOYCE) {
                        tmp = ReadShort(dis);
                        boolean levelUnique = (tmp != 0) ? true : false;
                        gen.setUnique(levelUnique);
                    }
                    prp.addGeneration(gen);
                }
            }
            opt = ReadShort(dis);
            if (opt > 0) {
                for (int j = 0; j < opt; j++) {
                    EssRFGeneration gen = new EssRFGeneration();
                    short level = ReadShort(dis);
                    gen.setNumber(level);
                    String lname = ReadString(dis, charSet);
                    gen.setName(lname);
                    if (revision >= eSS_RUL_REV_HDR_JOYCE) {
                        tmp = ReadShort(dis);
                        boolean levelUnique = (tmp != 0) ? true : false;
                        gen.setUnique(levelUnique);
                    }
                    prp.addLevel(gen);
                }
            }
            addDimension(prp);
        }
        // BPM rules from eSS_RUL_REV_HDR_KENNEDY end the section with smart list objects: three
        // names, start and increment ints, the remove-unspecified short and one more short that is
        // read and dropped (WriteHeader writes 0 there). The list replaces the one in the
        // dimension build properties, even when it is empty.
        if (revision >= eSS_RUL_REV_HDR_KENNEDY && getBpmRules()) {
            short opt = ReadShort(dis);
            int smartListObjectCount = opt;
            ArrayList slol = new ArrayList(smartListObjectCount);
            for (int k = 0; k < smartListObjectCount; k++) {
                EssRFSmartListObjInfo slInfo = new EssRFSmartListObjInfo();
                String smartListName = ReadString(dis, charSet);
                slInfo.setSmartListName(smartListName);
                String missingName = ReadString(dis, charSet);
                slInfo.setMissingName(missingName);
                String outOfRangeName = ReadString(dis, charSet);
                slInfo.setOutOfRangeName(outOfRangeName);
                int startNumber = ReadInt(dis);
                slInfo.setStartNumber(startNumber);
                int incrementalNumber = ReadInt(dis);
                slInfo.setIncrementalNumber(incrementalNumber);
                short removeUnspecified = ReadShort(dis);
                slInfo.setRemoveUnspecified(removeUnspecified);
                tmp = ReadShort(dis);
                slol.add(slInfo);
            }
            getDimbuildProperties().setSmartListObjectInfoList(slol);
        }
        if (_trace)
            System.out.println("Finished Reading Header");
    }

    /**
     * Set by ReadRules when a field carries a transform tree; it is not written to the file.
     */
    private boolean _flatFileBased = false;
    
    /**
     * Return flat file based info.
     * 
     * @return flat file info
     */
    public boolean isFlatFileBased() {
        return _flatFileBased;
    }

    /**
     * Sets flatfile based.
     * 
     * @param flatfile
     *            if file is flat file based
     */
    public void setFlatFileBased(boolean flatfile) {
        _flatFileBased = flatfile;
    }

    /**
     * Reads the rule count, then each rule record: its size counted from the start of the record,
     * a criteria type with its optional condition block, an action count and the actions. Each
     * action that targets a field creates a missing field at index n - 1, which works only while
     * that index is no larger than the field list size (ArrayList.add throws otherwise).
     */
    private void ReadRules(FileInputStream ips, short revision, String charSet)
            throws Exception {
        int ruleActionType, count;
        short index, colNum;
        if (_trace)
            System.out.println("Reading Rules");
        if (ips == null) {
            throw new NullPointerException("Rules file input stream is null");
        }
        DataInputStream dis = new DataInputStream(ips);
        int numberRules = ReadInt(dis);
        if (_trace)
            System.out.println("Rules Count =" + numberRules);
        // position marks where the current record starts, including its size int; after each
        // record it advances by that record's size.
        long position = ips.getChannel().position();
        if (numberRules > 0) {
            for (int i = 0; i < numberRules; i++) {
                if (_trace)
                    System.out.println("Reading Rule " + i);
                // The size covers the whole record, including this int, so start plus size is
                // where the next record begins.
                int size = ReadInt(dis);
                int type = ReadInt(dis);
                // At most one of these is set, chosen by the criteria type; accept and reject
                // actions later in the same record use whichever one is set.
                Criteria strCriteria = null;
                Criteria numCriteria = null;
                switch (type) {
                case eSS_CRITERIA_STRCMP:
                    strCriteria = new Criteria();
                    // Select strings...
                    index = ReadShort(dis);
                    strCriteria.column = index;
                    short combineOption = ReadShort(dis);
                    strCriteria.combineOption = combineOption;
                    count = ReadShort(dis);
                    strCriteria.count = (short) count;
                    for (int j2 = 0; j2 < strCriteria.count; j2++) {
                        StringCriteria criteria = new StringCriteria();
                        short condition = ReadShort(dis);
                        criteria.condition = condition;
                        byte sensitive = ReadByte(dis);
                        boolean caseSensitive = (sensitive != 0) ? true : false;
                        criteria.caseSensitive = caseSensitive;
                        String text = ReadString(dis, charSet);
                        criteria.text = text;
                        strCriteria.dataList.add(criteria);
                    }
                    break;
                case eSS_CRITERIA_NUMCMP:
                    numCriteria = new Criteria();
                    // Select numbers...
                    index = ReadShort(dis);
                    numCriteria.column = index;
                    short combineOption1 = ReadShort(dis);
                    numCriteria.combineOption = combineOption1;
                    count = ReadShort(dis);
                    numCriteria.count = (short) count;
                    for (int j3 = 0; j3 < numCriteria.count; j3++) {
                        NumericCriteria criteria = new NumericCriteria();
                        short condition = ReadShort(dis);
                        criteria.condition = condition;
                        String text = ReadString(dis, charSet);
                        criteria.text = text;
                        // Text that is not a number is kept and flagged instead of failing the
                        // read.
                        try {
                            criteria.value = Double.valueOf(text).doubleValue();
                            criteria.validNumber = true;
                        } catch (NumberFormatException e) {
                            criteria.validNumber = false;
                        }
                        numCriteria.dataList.add(criteria);
                    }
                    break;
                default:
                    break;
                }

                // Every handled action reads its own operands; an action code that is not handled
                // consumes no operands, and the seek after the loop still puts the next record at
                // its recorded start.
                int actionCount = ReadInt(dis);
                for (int j4 = 0; j4 < actionCount; j4++) {
                    ruleActionType = ReadInt(dis);
                    if (_trace)
                        System.out.println("Action Type  =" + ruleActionType);
                    switch (ruleActionType) {
                    case eSS_ACTION_DELIM:
                        // Create/update datasource properties.
                        byte delim = ReadByte(dis);
                        // The delimiter byte maps to a stored code: ',' gives 0, tab gives 1, -1
                        // (0xFF) gives 2, 0 gives 4, and any other byte is kept as it is. Negative
                        // bytes other than -1 are taken as tab, so -80 gives 1. Setting a
                        // delimiter also clears the column width.
                        char t = (char) delim;
                        if (delim < 0 && delim != -1) {
                            t = 9;
                        }
                        if (t == ',') {
                            getDatasource().getFileProperties()
                                    .setColumnDelimiter((byte) 0);
                        } else if (t == '\t') {
                            getDatasource().getFileProperties()
                                    .setColumnDelimiter((byte) 1);
                        } else if (delim == -1) {
                            getDatasource().getFileProperties()
                                    .setColumnDelimiter((byte) 2);
                        } else {
                            if (delim == 0) {
                                getDatasource().getFileProperties()
                                        .setColumnDelimiter((byte) 4);
                            } else {
                                getDatasource().getFileProperties()
                                        .setColumnDelimiter(delim);
                            }
                        }
                        getDatasource().getFileProperties()
                                .setColumnWidth((short) 0);

                        break;
                    // Fixed-width columns: delimiter code 4 marks that there is no delimiter, and
                    // the second short is the width. WriteRules writes -1 in the first slot.
                    case eSS_ACTION_COLWIDTH:
                        // the first value is not used
                        index = ReadShort(dis);
                        colNum = ReadShort(dis);
                        getDatasource().getFileProperties().setColumnDelimiter(
                                (byte) 4);
                        getDatasource().getFileProperties().setColumnWidth(
                                colNum);
                        break;
                    case eSS_ACTION_DROPWHITE:
                        colNum = ReadShort(dis);
                        EssRFField fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setDropEnclosingSpaces(true);
                        break;
                    case eSS_ACTION_UNDERSCORE:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setConvertSpacesToUnderscore(true);
                        break;
                    case eSS_ACTION_SPLIT:
                        // Java evaluates arguments left to right, so the first short read is the
                        // position and the second the size; false records the rule without
                        // inserting a field.
                        splitField(ReadShort(dis), ReadShort(dis), false);
                        break;
                    case eSS_ACTION_JOIN:
                        // The stored count is passed as the position argument, which the
                        // three-argument joinColumns only checks for being non-negative; the
                        // 1-based column numbers follow it.
                        colNum = ReadShort(dis);
                        short[] cols = new short[colNum];
                        for (int k = 0; k < colNum; k++) {
                            short number1 = ReadShort(dis);
                            cols[k] = number1;
                        }
                        joinColumns(colNum, cols, false);
                        break;
                    case eSS_ACTION_CREATE:
                        // Target column, then a count and that many source column numbers;
                        // createColumn only checks the count for being non-negative.
                        colNum = ReadShort(dis);
                        count = ReadShort(dis);
                        cols = new short[count];
                        for (int k = 0; k < count; k++) {
                            short number1 = ReadShort(dis);
                            cols[k] = number1;
                        }
                        createColumn(colNum, (short) count, cols, false);
                        break;
                    case eSS_ACTION_ADDITEM:
                        // Not currently used
                        break;
                    case eSS_ACTION_REPLACE:
                        colNum = ReadShort(dis);
                        byte sensitivity = ReadByte(dis);
                        boolean sensitive = (sensitivity != 0) ? true : false;
                        boolean wholeWord = false;
                        boolean replaceAll = false;
                        // Rules revision 2 and later add the whole-word and replace-all bytes; for
                        // older revisions both stay false.
                        if (revision > 1){
                            sensitivity = ReadByte(dis);
                            wholeWord = (sensitivity != 0) ? true : false;
                            sensitivity = ReadByte(dis);
                            replaceAll = (sensitivity != 0) ? true : false;
                        }
                        String find = ReadString(dis, charSet);
                        String replace = ReadString(dis, charSet);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        EssRFReplaceInfo info = new EssRFReplaceInfo();
                        info.setFindString(find);
                        info.setReplaceString(replace);
                        info.setCaseSensitiveSearch(sensitive);
                        info.setMatchWholeWord(wholeWord);
                        info.setReplaceAllOccurences(replaceAll);
                        fld.addReplace(info);
                        break;
                    case eSS_ACTION_SKIP: // per-field not used
                        break;
                    case eSS_ACTION_PREFIX:
                        colNum = ReadShort(dis);
                        String prefix = ReadString(dis, charSet);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setPrefix(prefix);
                        break;
                    case eSS_ACTION_SUFFIX:
                        colNum = ReadShort(dis);
                        String suffix = ReadString(dis, charSet);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setSuffix(suffix);
                        break;
                    case eSS_ACTION_UPPER:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        // Case codes on a field: 1 lower, 2 upper, 3 first letter capital;
                        // WriteRules turns each code back into the matching action.
                        fld.setCase((short) 2);
                        break;
                    case eSS_ACTION_LOWER:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setCase((short) 1);
                        break;
                    case eSS_ACTION_SCALE:
                        colNum = ReadShort(dis);
                        // The scaling factor is a little-endian double; reading it also turns the
                        // field's scale flag on.
                        double factor = ReadDouble(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.getDataloadProperties().setScaleFlag(true);
                        fld.getDataloadProperties().setScalingFactor(factor);
                        break;
                    case eSS_ACTION_FIELDNAME:
                        colNum = ReadShort(dis);
                        String fieldName = ReadString(dis, charSet);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setName(fieldName);
                        break;
                    case eSS_ACTION_FIELDGEN:
                        colNum = ReadShort(dis);
                        short opt = ReadShort(dis);
                        String attrDimensionName = null;
                        // Generation type 16 is followed by an attribute dimension name before the
                        // generation number; for any other type no name is stored and the field's
                        // attribute dimension name is set to null.
                        if (opt == 16) {
                            attrDimensionName = ReadString(dis, charSet);
                        }
                        short generation = ReadShort(dis);
                        String dimensionName = ReadString(dis, charSet);
                        double ds = 0.0;
                        double de = 0.0;
                        boolean useRanges = false;
                        boolean removeAll = false;
                        // From rules revision 3 the record adds the use-ranges byte, two doubles
                        // and the remove-all byte; the first double is the range increment and the
                        // second the range start, the order WriteRules writes them in.
                        if (revision > 2){
                            useRanges = ((ReadByte(dis)) != 0);
                            ds = ReadDouble(dis);
                            de = ReadDouble(dis);
                            removeAll = ((ReadByte(dis)) != 0);
                        }
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        // From revision 4 an option byte follows; it is read after the field
                        // lookup, which consumes no stream bytes, so the value order is unchanged.
                        if (revision > 3)
                            fld.setOption(ReadByte(dis));
                        fld.getDimbuildProperties().setGenerationType(opt);
                        fld.getDimbuildProperties().setGenerationValue(
                                generation);
                        fld.getDimbuildProperties().setDimensionName(
                                dimensionName);
                        fld.getDimbuildProperties().setAttributeDimensionName(
                                attrDimensionName);
                        EssRFAttributeBuildProperties attr = fld
                                .getDimbuildProperties()
                                .getAttributeBuildProperties();
                        // Range settings are applied only when the record held them (revision 3 or
                        // later) and the field has attribute build properties.
                        if (attr != null && revision > 2) {
                            attr.setUseRanges(useRanges);
                            attr.setRangeStartValue(de);
                            attr.setRangeIncrementValue(ds);
                            attr.setRemoveAll(removeAll);
                        }
                        break;
                    case eSS_ACTION_IGNORE:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.getDataloadProperties().setIgnoreField(true);
                        break;
                    case eSS_ACTION_REJECTRECORD:
                    case eSS_ACTION_ACCEPTRECORD:
                        // The criteria block of this record becomes filters on the field of its
                        // column: one filter per condition, type 2 for accept (select) and 1 for
                        // reject, with the block's combine option stored on the field. A record
                        // without a criteria block adds nothing.
                        if (strCriteria != null) {
                            fld = getField(strCriteria.column - 1);
                            if (fld == null) {
                                fld = new EssRFField();
                                addField(strCriteria.column - 1, fld);
                            }
                            for (int j5 = 0; j5 < strCriteria.count; j5++) {
                                StringCriteria criteria = (StringCriteria) strCriteria.dataList
                                        .get(j5);
                                EssRFStringFilter filter = new EssRFStringFilter();
                                if (ruleActionType == eSS_ACTION_ACCEPTRECORD) {
                                    fld.setSelectFilterCombineOption(strCriteria.combineOption);
                                    filter
                                            .setFilterType((short) 2);
                                    fld.addSelectFilter(filter);
                                } else {
                                    fld
                                            .setRejectFilterCombineOption(strCriteria.combineOption);
                                    filter
                                            .setFilterType((short) 1);
                                    fld.addRejectFilter(filter);
                                }
                                filter.setCondition(criteria.condition);
                                filter.setCaseSensitive(criteria.caseSensitive);
                                filter.setString(criteria.text);
                            }
                        } else {
                            if (numCriteria != null) {
                                fld = getField(numCriteria.column - 1);
                                if (fld == null) {
                                    fld = new EssRFField();
                                    addField(numCriteria.column - 1, fld);
                                }
                                for (int j6 = 0; j6 < numCriteria.count; j6++) {
                                    NumericCriteria criteria = (NumericCriteria) numCriteria.dataList
                                            .get(j6);
                                    EssRFNumericFilter filter = new EssRFNumericFilter();
                                    if (ruleActionType == eSS_ACTION_ACCEPTRECORD) {
                                        fld.setSelectFilterCombineOption(numCriteria.combineOption);
                                        filter
                                                .setFilterType((short) 2);
                                        fld.addSelectFilter(filter);
                                    } else {
                                        fld
                                                .setRejectFilterCombineOption(numCriteria.combineOption);
                                        filter
                                                .setFilterType((short) 1);
                                        fld.addRejectFilter(filter);
                                    }
                                    filter.setCondition(criteria.condition);
                                    filter.setNumberString(criteria.text);
                                }
                            }
                        }
                        break;
                    case eSS_ACTION_RULE: // move
                        // Arguments are read left to right: the source position first, then the
                        // target position.
                        moveField(ReadShort(dis), ReadShort(dis), false);
                        break;
                    case eSS_ACTION_IGNOREUPDATE:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.getDimbuildProperties().setIgnoreField(true);
                        break;

                    case eSS_ACTION_DATACOLUMN:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.getDataloadProperties().setDataField(true);
                        break;
                    case eSS_ACTION_CREATETEXT:
                        colNum = ReadShort(dis);
                        String text = ReadString(dis, charSet);
                        createColumn(colNum, text, false);
                        break;
                    case eSS_ACTION_DATALOAD_REFERENCE:
                        colNum = ReadShort(dis);
                        short dataloadRuleOption = ReadShort(dis);
                        short dataloadRuleLevel = ReadShort(dis);
                        String dataloadRuleDimension = ReadString(dis, charSet);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.getDataloadProperties()
                                .setDataloadReferenceOption(dataloadRuleOption);
                        fld.getDataloadProperties().setUseDataloadReference(
                                true);
                        // Only GEN and LEVEL references keep the level number; DIM and MEMBER_ID
                        // keep just the dimension name.
                        if (dataloadRuleOption == eSS_REFERENCE_LEVEL
                                || dataloadRuleOption == eSS_REFERENCE_GEN) {
                            fld
                                    .getDataloadProperties()
                                    .setDataloadReferenceDimension(
                                            dataloadRuleDimension);
                            fld.getDataloadProperties()
                                    .setDataloadReferenceNumber(dataloadRuleLevel);
                        }
                        if (dataloadRuleOption == eSS_REFERENCE_MEMBER_ID
                                || dataloadRuleOption == eSS_REFERENCE_DIM) {
                            fld
                                    .getDataloadProperties()
                                    .setDataloadReferenceDimension(
                                            dataloadRuleDimension);
                        }
                        break;
                    case eSS_ACTION_BPM_FIELDGEN:
                        // BPM field generation, in stored order: generation type (plus the
                        // attribute dimension name for type 16), generation value, static byte,
                        // parent fields, refer index and field, shared option, dimension name, a
                        // smart list name when the header revision read earlier is
                        // eSS_RUL_REV_HDR_KENNEDY or later, then the range data. Independent
                        // column lists that WriteRules may append after the range data are skipped
                        // by the record-size seek.
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        // Reading this action marks the rules as BPM rules, which changes how the
                        // header and field generation records are written back.
                        setBpmRules(true);
                        generation = ReadShort(dis);
                        fld.getDimbuildProperties().setGenerationType(generation);
                        attrDimensionName = null;
                        if (generation == 16) {
                            attrDimensionName = ReadString(dis, charSet);
                        }
                        fld.getDimbuildProperties().setAttributeDimensionName(
                                attrDimensionName);
                        generation = ReadShort(dis);
                        fld.getDimbuildProperties().setGenerationValue(generation);
                        boolean isStatic = ((ReadByte(dis)) != 0);
                        fld.getDimbuildProperties().setStatic(isStatic);
                        short numParents = ReadShort(dis);
                        fld.getDimbuildProperties().setParentCount(numParents);
                        for (short sindex = 0; sindex < numParents; sindex++) {
                            short pp = ReadShort(dis);
                            fld.getDimbuildProperties().addParentField(pp);
                        }
                        short referIndex = ReadShort(dis);
                        fld.getDimbuildProperties().setReferIndex(referIndex);
                        short referField = ReadShort(dis);
                        fld.getDimbuildProperties().setReferField(referField);
                        short shared = ReadShort(dis);
                        fld.getDimbuildProperties().setShared(shared);
                        dimensionName = ReadString(dis, charSet);
                        fld.getDimbuildProperties().setDimensionName(dimensionName);
                        if (_ruleHeaderRevision >= eSS_RUL_REV_HDR_KENNEDY) {
                            // the smart list name is read but not kept
                            ReadString(dis, charSet);
                        }
                        useRanges = ((ReadByte(dis)) != 0);
                        ds = ReadDouble(dis);
                        de = ReadDouble(dis);
                        removeAll = ((ReadByte(dis)) != 0);
                        attr = fld.getDimbuildProperties()
                                .getAttributeBuildProperties();
                        if (attr != null) {
                            attr.setUseRanges(useRanges);
                            attr.setRangeStartValue(de);
                            attr.setRangeIncrementValue(ds);
                            attr.setRemoveAll(removeAll);
                        }
                        break;
                    case eSS_ACTION_DATECOLUMN:
                        colNum = ReadShort(dis);
                        String dateFormat = ReadString(dis, charSet);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setDateFormat(dateFormat);
                        break;
                    case eSS_ACTION_BPM_JOIN:
                        colNum = ReadShort(dis);
                        short columnCount = ReadShort(dis);
                        cols = new short[columnCount];
                        for (int k = 0; k < columnCount; k++) {
                            short number1 = ReadShort(dis);
                            cols[k] = number1;
                        }
                        // Target column, then a count and the 1-based columns; the four-argument
                        // joinColumns stores the target in the rule.
                        joinColumns(colNum, columnCount, cols, false);
                        break;
                    case eSS_ACTION_BPM_SUBSTR:
                        // The stored order is new field, old field, start, end, while substring
                        // takes the old field first.
                        short fieldNew = ReadShort(dis);
                        short fieldOld = ReadShort(dis);
                        short startIndex = ReadShort(dis);
                        short endIndex = ReadShort(dis);
                        substring(fieldOld, fieldNew, startIndex, endIndex, false);
                        break;
                    case eSS_ACTION_BPM_TRANSFORM:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        // The tree is read from the stream right here, so its length must match
                        // what WriteTransformTree produced for the following actions to stay
                        // aligned.
                        fld.setTransform(ReadTransformTree(dis, charSet));
                        setFlatFileBased(true);
                        break; 
                    case eSS_ACTION_FIRST_CAPITAL:
                        colNum = ReadShort(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.setCase((short) 3);
                        break;
                    case eSS_ACTION_STORETYPE:
                        colNum = ReadShort(dis);
                        // The second short is the store type, followed by a one-byte boolean
                        // saying whether missing values count.
                        index = ReadShort(dis);
                        boolean countMissing = ReadBoolean(dis);
                        fld = getField(colNum - 1);
                        if (fld == null) {
                            fld = new EssRFField();
                            addField(colNum - 1, fld);
                        }
                        fld.getDataloadProperties().setStoreTypeFlag(true);
                        fld.getDataloadProperties().setStoreType(index);
                        fld
                                .getDataloadProperties()
                                .setStoreTypeCountMissing(countMissing);

                        break;
                    default:
                        break;
                    }
                }

                // Moves to the end of this record as measured by its size, whatever the actions
                // consumed.
                ips.getChannel().position(position + size);
                position = position + size;
            }
        }

        if (_trace)
            System.out.println("Finished Reading Rules");
    }

    /**
     * Reads the rules attributes with the given <code>fileName</code>, and populates the memory with the values.
     * 
     * @param fileName
     *            the name of the file
     * @throws Exception
     *             when there is a problem reading the file.
     * @see #write
     * @see #setRuleFileName
     */
    public void read(String fileName) throws Exception {
        String charset;
        try {
            if (_trace)
                System.out.println(fileName);
            // A null or empty name is rejected with IllegalArgumentException, which the catch
            // below prints and rethrows.
            if (fileName == null || fileName.length() == 0) {
                throw new IllegalArgumentException();
            }
            /* Open file and verify header */
            FileInputStream fis = OpenRuleFile(fileName);
            
            // A locale found in the trailer is remembered so that a temporary write reproduces it;
            // without one a default locale is set, whose charset part is Latin1.
            if (getLocale() != null)
                writeLocale = true;
            if (getLocale() == null)
                setLocale("English_UnitedStates.Latin1@Binary");
            // Charset choice, the same as in write: UTF-8 files use UTF-8, other files the charset
            // named in the locale.
            charset = "Latin1";
            if (getEncoding() == ENCODING_UTF8)
                charset = "UTF-8";
            else {
                if (getLocale() != null) {
                    charset = getCharSet(getLocale());
                }
            }

            // The file header has no dispatch case; it is read directly after the preamble, before
            // the section loop.
            ReadFileHeader(fis, charset);
            DataInputStream dis = new DataInputStream(fis);

            /*
             * Read op code, revision and size, handle the section, then
             * move to the next op code using the size
             */
            int size;
            long nextPos;
            short opcode = ReadShort(dis);
            short revision = ReadShort(dis);
            size = ReadInt(dis);
            // nextPos is where the section content starts; after handling, the channel is moved to
            // nextPos + size, so handlers that read more or fewer bytes and unknown op codes do
            // not break the loop. Without a close op code the loop ends when readShort throws
            // EOFException at the end of the file.
            long loc = fis.getChannel().position();
            nextPos = loc;
            /* Loop until close op code is found */
            while (opcode != eSS_RUL_CLOSE) {
                if (_trace) {
                    System.out.println("Opcode: " + opcode);
                    System.out.println("Revision: " + revision);
                    System.out.println("size: " + size);
                }
                switch (opcode) {
                case eSS_RUL_OPEN:
                    _openRevision = revision;
                    break;
                case eSS_RUL_HDR:
                    _ruleHeaderRevision = revision;
                    ReadHeader(fis, revision, charset);
                    break;
                case eSS_RUL_DPE:
                    _dpeRevision = revision;
                    ReadDPE(fis, revision, charset);
                    break;
                case eSS_RUL_SQL:
                    _sqlRevision = revision;
                    ReadSQL(fis, revision, charset);
                    break;
                case eSS_RUL_RULES:
                    _rulesRevision = revision;
                    ReadRules(fis, revision, charset);
                    break;
                case eSS_RUL_CLOSE:
                    _closeRevision = revision;

                    break;
                default: /* unknown op codes are skipped */
                    break;
                }
                /* Move to the start of the next op code */
                fis.getChannel().position(nextPos + size);
                opcode = ReadShort(dis);
                revision = ReadShort(dis);
                size = ReadInt(dis);
                loc = fis.getChannel().position();
                nextPos = loc;
            }
            /* Verify closing structure and exit */
            if (opcode == eSS_RUL_CLOSE) {
                // The loop exits only on the close op code, so its revision is recorded here.
                _closeRevision = revision;
            }
            fis.close();
        } catch (Exception ex) {
            System.out.print(ex.toString());
            throw ex;
        }

    }

    /**
     * Writes the 8-byte section header: op code, revision and size, each little-endian. Callers
     * pass 0 as the size and later patch it through WriteSize2 (or directly, in WriteRules), which
     * expects the size int to occupy the 4 bytes just before the content start.
     */
    private void WriteOpCode(FileOutputStream fos, short type, short revision,
            int size) throws Exception {
        if (fos == null) {
            throw new NullPointerException("Null output stream specified");
        }
        DataOutputStream dos = new DataOutputStream(fos);
        WriteShort(dos, type);
        WriteShort(dos, revision);
        WriteInt(dos, size);
    }

    /**
     * Writes the fixed 16-byte start of a rule record with one action: the record size, the
     * criteria type, an action count of 1 and the action code. WriteSize later overwrites the size
     * for most records; the delimiter and column width records are not patched, so their sizes are
     * exact: 17 is 16 bytes plus the delimiter byte, 20 is 16 plus two shorts.
     */
    private int WriteRule(DataOutputStream dos, int ruleFileNumber,
            int ruleType, int actionType) throws Exception {
        WriteInt(dos, ruleFileNumber);
        WriteInt(dos, ruleType);
        WriteInt(dos, 1);
        WriteInt(dos, actionType);
        return 16;
    }

    /**
     * Overwrites the int at startLocation with endLocation - startLocation and returns to
     * endLocation. Seeking the FileOutputStream's channel works because DataOutputStream passes
     * each write straight through without buffering.
     */
    private void WriteSize(FileOutputStream fos, DataOutputStream dos,
            long startLocation, long endLocation) throws Exception {
        fos.getChannel().position(startLocation);
        WriteInt(dos, ((int) (endLocation - startLocation)));
        fos.getChannel().position(endLocation);
    }

    /**
     * Patches a section size: startLocation is the position after an 8-byte section header, so the
     * size int sits at startLocation - 4, and its value is the number of content bytes written
     * since; content from 100 to 160 stores 60 at 96.
     */
    private void WriteSize2(FileOutputStream fos, DataOutputStream dos,
            long startLocation) throws Exception {
        long currLocation = fos.getChannel().position();
        fos.getChannel().position(startLocation - 4);
        WriteInt(dos, ((int) (currLocation - startLocation)));
        fos.getChannel().position(currLocation);
    }

    /**
     * Writes the file header that ReadFileHeader expects right after the preamble: section header,
     * flags short, four names and the timestamp. A temporary write keeps the revision read from
     * the file and skips the header when none was read; a normal write uses revision 1.
     */
    private void WriteFileHeader(FileOutputStream fos, String charSet,
            boolean tmpFile) throws Exception {
        long startLocation;

        if (fos == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        if (tmpFile && _fileHeaderRevision == -1)
            return;
        short revision = _fileHeaderRevision;
        if (!tmpFile)
            revision = 1;
        WriteOpCode(fos, (short) 100, revision, 0);
        startLocation = fos.getChannel().position();
        int msgLength = 0;
        DataOutputStream dos = new DataOutputStream(fos);
        // Fixed flags value; ReadFileHeader reads the flags and ignores them.
        msgLength += WriteShort(dos, (short)(0x0384));

        EssRFRalnetiaInfo store = getRalnetia();
        if (store == null) {
            store = new EssRFRalnetiaInfo();
        }
        msgLength += WriteString(dos, store.getServerName(), charSet);
        msgLength += WriteString(dos, store.getApplicationName(), charSet);
        msgLength += WriteString(dos, store.getDatabaseName(), charSet);
        msgLength += WriteString(dos, store.getUserName(), charSet);
        // Only the low 32 bits of the timestamp are stored.
        msgLength += WriteInt(dos, (int) getTimestamp());
        WriteSize2(fos, dos, startLocation);
    }

    /**
     * Writes the SQL section in the order ReadSQL reads it, with empty strings in the two slots
     * the reader drops. A missing data source or SQL object is replaced by an empty one so every
     * string slot is still written.
     */
    private void WriteSQL(FileOutputStream fos, String charSet, boolean tmpFile)
            throws Exception {
        long startLocation;

        if (fos == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        if (tmpFile && _sqlRevision == -1)
            return;
        short revision = _sqlRevision;
        if (!tmpFile)
            revision = eSS_RUL_REV_SQL;
        WriteOpCode(fos, eSS_RUL_SQL, revision, 0);
        startLocation = fos.getChannel().position();
        int msgLength = 0;
        DataOutputStream dos = new DataOutputStream(fos);
        // Write data
        EssRFDataSource srv = getDatasource();
        if (srv == null) {
            srv = new EssRFDataSource();
        }
        EssRFSQLSource sql = srv.getSQLProperties();
        if (sql == null) {
            sql = new EssRFSQLSource();
        }
        msgLength += WriteString(dos, srv.getName(), charSet);
        msgLength += WriteString(dos, sql.getServer(), charSet);
        msgLength += WriteString(dos, sql.getApplication(), charSet);
        msgLength += WriteString(dos, sql.getDatabase(), charSet);
        msgLength += WriteString(dos, emptyString, charSet);
        msgLength += WriteString(dos, sql.getDictionary(), charSet);
        msgLength += WriteString(dos, sql.getSelectStatement(), charSet);
        msgLength += WriteString(dos, sql.getFromStatement(), charSet);
        msgLength += WriteString(dos, sql.getWhereStatement(), charSet);
        msgLength += WriteString(dos, emptyString, charSet);
        WriteSize2(fos, dos, startLocation);

    }

    /**
     * Writes the locale trailer after the close section: an op code header, then the prefix and
     * the locale padded with spaces to localeLength characters, encoded with the platform default
     * charset that ReadRuleEncoding decodes with. UTF-8 files get no trailer, and a temporary
     * write adds one only when the file read had one. With no locale only the 14-character prefix
     * is written.
     */
    private void WriteRuleEncoding(FileOutputStream fos, boolean tmpFile)
            throws Exception {
        if (fos == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        if (getEncoding() == ENCODING_UTF8)
            return;
        if (tmpFile && !writeLocale)
            return;
        WriteOpCode(fos, AD_END_END, (short) 1, 0);
        DataOutputStream dos = new DataOutputStream(fos);
        StringBuffer locale = new StringBuffer(localeLength);
        locale.append("\n//ESS_LOCALE ");
        if (getLocale() != null) {
            locale.append(getLocale());
            for (int i = locale.length(); i < localeLength; i++) {
                locale.append(' ');
            }
        }
        dos.write((new String(locale)).getBytes());
    }

    /**
     * Writes one width per field, then the editor settings in ReadDPE's order. The width count is
     * not stored; ReadDPE reads getFieldCount widths, so the count written here must equal the
     * header's field count.
     */
    private void WriteDPE(FileOutputStream fos, String charSet, boolean tmpFile)
            throws Exception {
        long startLocation;
        if (fos == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        if (tmpFile && _dpeRevision == -1)
            return;
        short revision = _dpeRevision;
        if (!tmpFile)
            revision = eSS_RUL_REV_DPE;
        WriteOpCode(fos, eSS_RUL_DPE, revision, 0);
        startLocation = fos.getChannel().position();
        int msgLength = 0;
        DataOutputStream dos = new DataOutputStream(fos);
        // Write field widths
        for (int i = 0; i < getFieldCount(); i++) {
            // getField must return a field for every index below getFieldCount, since each width
            // is taken from the field object.
            WriteDouble(dos, getField(i).getWidth());
            msgLength += 8;
        }
        // Write Editor properties
        msgLength += WriteShort(dos, getEditorProperties().getViewCount());
        msgLength += WriteShort(dos, getEditorProperties().getStartRecord());
        msgLength += WriteString(dos, getEditorProperties()
                .getDataFileServer(), charSet);
        msgLength += WriteString(dos, getEditorProperties()
                .getDataFileApplication(), charSet);
        msgLength += WriteString(dos, getEditorProperties()
                .getDataFileDatabase(), charSet);
        msgLength += WriteString(dos, getEditorProperties().getDataFile(),
                charSet);
        msgLength += WriteInt(dos, getEditorProperties().getDataFileType());
        msgLength += WriteString(dos, getEditorProperties()
                .getAssociatedServer(), charSet);
        msgLength += WriteString(dos, getEditorProperties()
                .getAssociatedApplication(), charSet);
        msgLength += WriteString(dos, getEditorProperties()
                .getAssociatedDatabase(), charSet);
        msgLength += WriteString(dos, getEditorProperties()
                .getAssociatedObject(), charSet);
        msgLength += WriteShort(dos, getEditorProperties().getViewMode());
        short viewFlags = (short) 0x0000;
        // Write viewFlags
        if (getEditorProperties().getViewIgnoredFields())
            viewFlags |= DAT_VIEW_IGNOREDFIELDS;
        if (getEditorProperties().getViewGridLines())
            viewFlags |= DAT_VIEW_GRIDLINES;
        if (getEditorProperties().getViewToolbar())
            viewFlags |= DAT_VIEW_TOOLBAR;
        if (getEditorProperties().getViewRawData())
            viewFlags |= DAT_VIEW_RAWDATA;
        // The view booleans are packed back into the flags short with the same DAT_VIEW_ bits
        // ReadDPE tests.
        msgLength += WriteShort(dos, viewFlags);
        WriteSize2(fos, dos, startLocation);
    }

    /**
     * Writes the revision-1 header layout that ReadHeaderRev1 reads, including the field widths;
     * WriteHeader calls it after the section header, so the start position taken here is the
     * content start that WriteSize2 patches against.
     */
    private void WriteHeaderRev1(FileOutputStream fos, String charSet)
            throws Exception {
        ArrayList list;
        long startLocation;
        startLocation = fos.getChannel().position();
        int msgLength = 0;
        DataOutputStream dos = new DataOutputStream(fos);
        // Write field widths
        msgLength += WriteShort(dos, getFieldCount());
        for (int i = 0; i < getFieldCount(); i++) {
            WriteDouble(dos, getField(i).getWidth());
            msgLength += 8;
        }
        // Write view
        msgLength += WriteShort(dos, getEditorProperties().getViewCount());
        // Write hdr,lsr,tokenCount and tokens
        msgLength += WriteString(dos, getDatasource().getHeader(), charSet);
        msgLength += WriteShort(dos, getDatasource().getFileProperties()
                .getLineSkipCount());
        list = getDatasource().getTokenList();
        if (list != null) {
            msgLength += WriteShort(dos, (short)(list.size()));
            for (int i = 0; i < list.size(); i++) {
                msgLength += WriteString(dos, (String) list.get(i), charSet);
            }
        } else {
            msgLength += WriteShort(dos, (short)0);
        }
        // Write loadOption
        msgLength += WriteShort(dos, getDataloadProperties()
                .getDataloadOption());
        // Write alias table
        msgLength += WriteString(dos, getDimbuildProperties().getAliasTable(),
                charSet);
        // Write clear combos
        list = getDataloadProperties().getClearCombinationList();
        if (list != null) {
            msgLength += WriteShort(dos, (short)list.size());
            for (int i = 0; i < list.size(); i++) {
                msgLength += WriteString(dos, (String) list.get(i), charSet);
            }
        } else {
            msgLength += WriteShort(dos, (short)0);
        }
        // Write Global remove all rule
        msgLength += WriteShort(dos, getDataloadProperties()
                .getGlobalRemoveAllFlag());
        // Write Dimension set
        list = _dimList;
        if (list == null) {
            msgLength += WriteShort(dos, (short)0);
        } else {
            msgLength += WriteShort(dos, (short)list.size());
            for (int i = 0; i < list.size(); i++) {
                EssRFDimensionProperties prp = (EssRFDimensionProperties) list
                        .get(i);
                msgLength += WriteShort(dos, prp.getAddMemberOption());
                msgLength += WriteString(dos, prp.getName(), charSet);
                msgLength += WriteString(dos, prp.getMemberName(), charSet);
            }
        }
        WriteSize2(fos, dos, startLocation);
    }

    /**
     * Writes the header section in exactly the order ReadHeader reads it; each revision test here
     * must match the one there at the same position.
     */
    private void WriteHeader(FileOutputStream fos, String charSet,
            boolean tmpFile) throws Exception {
        ArrayList list;
        long startLocation;
        if (fos == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        if (tmpFile && _ruleHeaderRevision == -1)
            return;
        // A temporary write keeps the revision read from the file; a normal write uses the
        // revision chosen by the constructor.
        short revision = _ruleHeaderRevision;
        if (!tmpFile)
            revision = eSS_RUL_REV_HDR;
        WriteOpCode(fos, eSS_RUL_HDR, revision, 0);
        // Revision 1 has its own layout; WriteHeaderRev1 takes its own start position and patches
        // the size itself.
        if (revision == 1) {
            WriteHeaderRev1(fos, charSet);
            return;
        }
        startLocation = fos.getChannel().position();
        int msgLength = 0;
        DataOutputStream dos = new DataOutputStream(fos);
        // Write field number
        msgLength += WriteShort(dos, getFieldCount());
        // Write hdr,lsr,tokenCount and tokens
        msgLength += WriteString(dos, getDatasource().getHeader(), charSet);
        msgLength += WriteShort(dos, getDatasource().getFileProperties()
                .getLineSkipCount());
        list = getDatasource().getTokenList();
        if (list != null) {
            msgLength += WriteShort(dos, (short)list.size());
            for (int i = 0; i < list.size(); i++) {
                msgLength += WriteString(dos, (String) list.get(i), charSet);
            }
        } else {
            msgLength += WriteShort(dos, (short)0);
        }
        msgLength += WriteShort(dos, getDatasource().getFileProperties()
                .getHeaderRecordNumber());
        msgLength += WriteShort(dos, getDatasource().getFileProperties()
                .getDataLoadRecordNumber());
        msgLength += WriteShort(dos, getDatasource().getFileProperties()
                .getDimBuildRecordNumber());
        msgLength += WriteShort(dos, getDataloadProperties()
                .getDataloadOption());
        // The sign-flip flag is 1 only when both the UDA and the dimension are non-empty; both
        // strings are written either way.
        if (getDataloadProperties().getSignFlipDimension() != null
                && getDataloadProperties().getSignFlipUDA() != null
                && getDataloadProperties().getSignFlipUDA().length() > 0
                && getDataloadProperties().getSignFlipDimension().length() > 0) {
            msgLength += WriteShort(dos, (short)1);
        } else {
            msgLength += WriteShort(dos, (short)0);
        }
        msgLength += WriteString(dos, getDataloadProperties().getSignFlipUDA(),
                charSet);
        msgLength += WriteString(dos, getDataloadProperties()
                .getSignFlipDimension(), charSet);
        msgLength += WriteShort(dos, getDatasource().getTokensCombineOption());
        // Write alias table
        msgLength += WriteString(dos, getDimbuildProperties().getAliasTable(),
                charSet);
        // BPM rules from eSS_RUL_REV_HDR_BPMBI write two bit-mask bytes; older BPM revisions write
        // the autoconfig byte, a BPM marker of 1 and the XOLAP byte. Non-BPM rules write a
        // little-endian short whose two bytes ReadHeader takes as the autoconfig byte and a zero
        // BPM byte.
        if (getBpmRules()) {
            if (revision >= eSS_RUL_REV_HDR_BPMBI) {
                byte bpm = 0x00;
                if (getDimbuildProperties().getAutoConfig()) {
                    bpm |= ESS_RUL_AUTOCONFIG;
                }
                msgLength += WriteByte(dos, bpm);
                bpm = 0x00;
                bpm |= ESS_RUL_BPM;
                if (getBpmBiRules()) {
                    bpm |= ESS_RUL_BPMBI;
                }
                if (getXolap()) {
                    bpm |= ESS_RUL_XOLAP;
                }
                msgLength += WriteByte(dos, bpm);
            } else {
                msgLength += WriteByte(dos, (byte) (getDimbuildProperties()
                        .getAutoConfig() ? 1 : 0));
                msgLength += WriteByte(dos, (byte) 1);
                msgLength += WriteByte(dos, (byte) (getXolap() ? 1 : 0));
            }
        } else {
            msgLength += WriteShort(dos, (short) (getDimbuildProperties()
                    .getAutoConfig() ? 1 : 0));
        }
        /*
         * Do not use BPM flag for ArrangeDimensions
         */
        if (revision >= eSS_RUL_REV_HDR_PRECROMWELL) {
            msgLength += WriteShort(dos, getDimbuildProperties()
                    .getArrangeDimensions() ? (short)1 : (short)0);
        }
        // Write clear combos
        list = getDataloadProperties().getClearCombinationList();
        if (list != null) {
            msgLength += WriteShort(dos, (short)list.size());
            for (int i = 0; i < list.size(); i++) {
                msgLength += WriteString(dos, (String) list.get(i), charSet);
            }
        } else {
            msgLength += WriteShort(dos, (short)0);
        }
        // Write Dimension set
        list = _dimList;
        if (list == null) {
            msgLength += WriteShort(dos, (short)0);
        } else {
            msgLength += WriteShort(dos, (short)list.size());
            for (int i = 0; i < list.size(); i++) {
                EssRFDimensionProperties prp = (EssRFDimensionProperties) list
                        .get(i);
                msgLength += WriteString(dos, prp.getName(), charSet);
                msgLength += WriteShort(dos, prp.getAddMemberOption());
                msgLength += WriteString(dos, prp.getMemberName(), charSet);
                msgLength += WriteShort(dos, prp.getUpdateOption());
                msgLength += WriteShort(dos, prp.getAllowMoves());
                msgLength += WriteShort(dos, (short) (prp
                        .getAllowAttributeChanges() ? 1 : 0));
                msgLength += WriteShort(dos, (short) (prp
                        .getAllowFormulaChanges() ? 1 : 0));
                msgLength += WriteShort(dos, (short) (prp.getDoNotShare() ? 1
                        : 0));
                if (revision >= eSS_RUL_REV_HDR_PRECROMWELL) {
                    msgLength += WriteShort(dos, (short) (prp
                            .getAllowUDAChanges() ? 1 : 0));
                }

                if (revision >= eSS_RUL_REV_HDR_TALLEYRAND) {
                    short autoFixShdMbrPrototype = prp
                            .isAutoFixShdMbrPrototype() ? (short)1 : (short)0;
                    msgLength += WriteShort(dos, autoFixShdMbrPrototype);
                }

                msgLength += WriteShort(dos, prp.getSortOption());
                if (revision >= eSS_RUL_REV_HDR_INCRSORT) {
                    msgLength += WriteShort(dos, prp.getIncrementalSort() ? (short)1
                            : (short)0);
                }
                if (revision >= 3) {
                    msgLength += WriteShort(dos, (short) (prp
                            .getAllowAssociationChanges() ? 1 : 0));
                    msgLength += WriteShort(dos, (short) (prp
                            .getDoNotCreateAttrMembers() ? 1 : 0));
                    msgLength += WriteString(dos, prp.getAttributeProperties()
                            .getBaseDimensionName(), charSet);
                    msgLength += WriteShort(dos, prp.getAttributeProperties()
                            .getAttributeType());

                    // The update-variable-dimension value is always written as 0.
                    if (revision >= eSS_RUL_REV_HDR_BIINT) {
                        short isUpdateVarDim = 0;
                        msgLength += WriteShort(dos, isUpdateVarDim);
                    }

                }
                msgLength += WriteShort(dos, (short) (prp.isAdded() ? 1 : 0));
                msgLength += WriteShort(dos, (short) (prp
                        .getAttributeProperties().isModified() ? 1 : 0));
                msgLength += WriteShort(dos, prp.getType());
                msgLength += WriteString(dos, prp.getAccountProperties()
                        .getCurrencyName(), charSet);
                msgLength += WriteShort(dos, prp.getConfigOption());
                msgLength += WriteShort(dos, prp.getStorgeType());
                msgLength += WriteShort(dos, prp.getAccountProperties()
                        .getTimeBalanceOption());
                msgLength += WriteShort(dos, prp.getAccountProperties()
                        .getSkip());
                msgLength += WriteShort(dos, prp.getAccountProperties()
                        .getCurrencyConversion());
                msgLength += WriteString(dos, prp.getAccountProperties()
                        .getCurrencyCategory(), charSet);
                msgLength += WriteShort(dos, prp.getAccountProperties()
                        .getVarianceReporting());
                msgLength += WriteShort(dos, (short) (prp
                        .getAccountProperties().getTwoPass() ? 1 : 0));
                if (getBpmRules()) {
                    ArrayList indepDimNameList = prp.getAttributeProperties()
                            .getIndepDimNameList();
                    ArrayList indepDimTypeList = prp.getAttributeProperties()
                            .getIndepDimTypeList();
                    // The independent attribute block is written only for a dimension of type 6 at
                    // revision eSS_RUL_REV_HDR_JOYCE or later with both lists present; otherwise a
                    // 0 byte tells ReadHeader that no block follows. The type list must hold an
                    // Integer at each index of the name list.
                    if ((indepDimNameList == null) || (indepDimTypeList == null)
                            || revision < eSS_RUL_REV_HDR_JOYCE || prp.getType() != 0x0006) {
                        msgLength += WriteByte(dos, (byte) (0x00));
                    } else {
                        msgLength += WriteByte(dos, (byte) (0x01));
                        msgLength += WriteShort(dos, (short) (indepDimNameList
                                .size()));
                        for (int j = 0; j < indepDimNameList.size(); j++) {
                            msgLength += WriteString(dos, (String) (indepDimNameList
                                    .get(j)), charSet);
                            msgLength += WriteByte(dos, (byte) (((Integer) (indepDimTypeList
                                    .get(j))).intValue()));
                        }
                        msgLength += WriteByte(dos, prp
                                .getAttributeProperties()
                                .getSCAAssociationMode());
                        msgLength += WriteByte(dos, prp
                                .getAttributeProperties()
                                .getSCADisassociationMode());
                    }
                    msgLength += WriteByte(dos, (byte) (prp
                            .isFlexibleDimension() == true ? 1 : 0));
                }
                // These four bytes match ReadHeader's four; the solve order fills both the third
                // and the fourth byte, and the reader drops the fourth.
                if (revision >= eSS_RUL_REV_HDR_PREJOYCE) {
                    dos.writeByte(prp.getHierarchyType());
                    dos.writeByte(prp.getDimensionSolveOrder());
                    dos.writeByte(prp.getSolveOrder());
                    dos.writeByte(prp.getSolveOrder());
                }
                if (revision >= eSS_RUL_REV_HDR_KENNEDY) {
                    WriteShort(dos, prp.getAggregateLevelUsage());
                }
                if (revision >= eSS_RUL_REV_HDR_JOYCE)
                    WriteShort(dos, prp.getDimensionUnique());
                // A null list is written as a zero count, which ReadHeader reads as no entries.
                ArrayList generationList = prp.getGenerationList();
                if (generationList == null) {
                    WriteShort(dos, (short)0);
                } else {
                    WriteShort(dos, (short)generationList.size());
                    for (int j = 0; j < generationList.size(); j++) {
                        EssRFGeneration gen = (EssRFGeneration) generationList.get(j);
                        WriteShort(dos, gen.getNumber());
                        WriteString(dos, gen.getName(), charSet);
                        if (revision >= eSS_RUL_REV_HDR_JOYCE)
                            msgLength += WriteShort(dos, gen.isUnique() ? 1
                                    : 0);
                    }
                }
                ArrayList levelList = prp.getLevelList();
                if (levelList == null) {
                    WriteShort(dos, (short)0);
                } else {
                    WriteShort(dos, (short)levelList.size());
                    for (int j = 0; j < levelList.size(); j++) {
                        EssRFGeneration gen = (EssRFGeneration) levelList.get(j);
                        WriteShort(dos, gen.getNumber());
                        WriteString(dos, gen.getName(), charSet);
                        if (revision >= eSS_RUL_REV_HDR_JOYCE)
                            msgLength += WriteShort(dos, gen.isUnique() ? 1
                                    : 0);
                    }
                }
            }
        }

        // Smart list objects in ReadHeader's order, each ending with a zero short that the reader
        // drops.
        if (revision >= eSS_RUL_REV_HDR_KENNEDY && getBpmRules()) {
            int smartListObjectCount = getDimbuildProperties()
                    .getSmartListObjectCount();
            if (smartListObjectCount == 0) {
                WriteShort(dos, (short)0);
            } else {
                WriteShort(dos, (short)smartListObjectCount);
                for (int i = 0; i < smartListObjectCount; i++) {
                    EssRFSmartListObjInfo slInfo = getDimbuildProperties()
                            .getSmartListObjectInfo(i);
                    msgLength += WriteString(dos, slInfo.getSmartListName(),
                            charSet);
                    msgLength += WriteString(dos, slInfo.getMissingName(),
                            charSet);
                    msgLength += WriteString(dos, slInfo.getOutOfRangeName(),
                            charSet);
                    msgLength += WriteInt(dos, slInfo.getStartNumber());
                    msgLength += WriteInt(dos, slInfo.getIncrementalNumber());
                    msgLength += WriteShort(dos, slInfo.getRemoveUnspecified());
                    msgLength += WriteShort(dos, (short)0);
                }
            }
        }
        WriteSize2(fos, dos, startLocation);
    }

    /**
     * Preview data: raw records are the input rows split into columns; virtual records are rows
     * rebuilt with one column per field when there are fields but no recorded rules.
     */
    private String[][] virtualRecords2D;

    private String[][] rawRecords2D;

    /**
     * Writes the rules section: the rule count placeholder, the delimiter and column width records
     * from the file properties, the recorded restructuring rules in order, then for each field one
     * record per property that is set. Each record gets its size through WriteSize; at the end the
     * section size and the rule count are patched, since the count is known only after all
     * records.
     */
    private void WriteRules(FileOutputStream fos, String charSet,
            boolean tmpFile) throws Exception {
        if (fos == null) {
            throw new NullPointerException("Rules file output stream is null");
        }
        if (tmpFile && _rulesRevision == -1)
            return;
        short revision = _rulesRevision;
        if (!tmpFile)
            revision = eSS_RUL_REV_RULES;
        WriteOpCode(fos, eSS_RUL_RULES, revision, 0);
        long start = fos.getChannel().position();
        int msgLength = 0;
        DataOutputStream dos = new DataOutputStream(fos);
        short ruleFileCount = 0;
        // Placeholder for the rule count, patched at the end.
        WriteInt(dos, 0);
        // Code 4 means fixed width with no delimiter, so no delimiter record is written for it;
        // the other codes map back to the bytes ReadRules maps from, e.g. code 2 is written as -1.
        if (getDatasource().getFileProperties().getColumnDelimiter() != (byte) 4) {
            ruleFileCount++;
            WriteRule(dos, 17, 1, 1);
            switch (getDatasource().getFileProperties().getColumnDelimiter()) {
            case 0:
                dos.writeByte(',');
                break;
            case 1:
                dos.writeByte('\t');
                break;
            case 2:
                dos.writeByte(-1);
                break;
            case 4:
                dos.writeByte((byte) (0));
                break;
            default:
                dos.writeByte(getDatasource().getFileProperties()
                        .getColumnDelimiter());
                break;
            }
        }
        // A positive width adds a column width record with -1 in the slot ReadRules does not keep.
        if (getDatasource().getFileProperties().getColumnWidth() > 0) {
            ruleFileCount++;
            WriteRule(dos, 20, 1, 2);
            msgLength += WriteShort(dos, (short)(-1));
            msgLength += WriteShort(dos, getDatasource().getFileProperties()
                    .getColumnWidth());
        }

        if (_ruleList != null) {
            for (int i = 0; i < _ruleList.size(); i++) {
                long startLocation = fos.getChannel().position();
                long endLocation;
                Rule rule;
                rule = (Rule) _ruleList.get(i);
                // Only these rule types are written; a rule of any other type in the list writes
                // nothing and is not counted.
                switch (rule._ruleType) {
                case eSS_ACTION_SPLIT:
                    WriteRule(dos, 20, 1, 5);
                    msgLength += WriteShort(dos, (short)(rule._oldPos));
                    msgLength += WriteShort(dos, (short)(rule._colSize));
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                case eSS_ACTION_CREATE:
                    WriteRule(dos, 0, 1, 7);
                    msgLength += WriteShort(dos, (short)(rule._oldPos));
                    msgLength += WriteShort(dos, (short)(rule._columnList.length));
                    for (int j = 0; j < rule._columnList.length; j++) {
                        msgLength += WriteShort(dos, rule._columnList[j]);
                    }
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                case eSS_ACTION_CREATETEXT:
                    WriteRule(dos, 0, 1, 25);
                    msgLength += WriteShort(dos, (short)(rule._oldPos));
                    msgLength += WriteString(dos, rule._columnText, charSet);
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                case eSS_ACTION_RULE:
                    WriteRule(dos, 20, 1, 22);
                    msgLength += WriteShort(dos, (short)(rule._oldPos));
                    msgLength += WriteShort(dos, (short)(rule._newpos));
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                // A plain join stores only the count and the columns; ReadRules passes that count
                // as the position.
                case eSS_ACTION_JOIN:
                    WriteRule(dos, 0, 1, 6);
                    msgLength += WriteShort(dos, (short)(rule._columnList.length));
                    for (int j = 0; j < rule._columnList.length; j++) {
                        msgLength += WriteShort(dos, rule._columnList[j]);
                    }
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                case eSS_ACTION_BPM_JOIN:
                    WriteRule(dos, 20, 1, 29);
                    msgLength += WriteShort(dos, (short)(rule._newpos));
                    msgLength += WriteShort(dos, (short)(rule._columnList.length));
                    for (int j = 0; j < rule._columnList.length; j++) {
                        msgLength += WriteShort(dos, rule._columnList[j]);
                    }
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                case eSS_ACTION_BPM_SUBSTR:
                    WriteRule(dos, 20, 1, 30);
                    msgLength += WriteShort(dos, (short)(rule._newpos));
                    msgLength += WriteShort(dos, (short)(rule._oldPos));
                    msgLength += WriteShort(dos, (short)(rule._startPoint));
                    msgLength += WriteShort(dos, (short)(rule._endPoint));
                    endLocation = fos.getChannel().position();
                    WriteSize(fos, dos, startLocation, endLocation);
                    ruleFileCount++;
                    break;
                }

            }
        }

        // Write the rules held by the individual field objects
        for (int i = 0; i < getFieldCount(); i++) {
            long start1;
            long end;
            EssRFField fld = getField(i);
            // Per-field records number the field i + 1, the 1-based column that ReadRules maps
            // back to index i.
            if (fld.getDimbuildProperties().getIgnoreField()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 23);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }
            if (fld.getDataloadProperties().getIgnoreField()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 10);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }
            if (fld.getDataloadProperties().isDataField()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 24);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }
            // Store-type records are written only when the configured header revision is
            // eSS_RUL_REV_HDR_STORE or later.
            if (fld.getDataloadProperties().isStoreTypeFlag()
                    && eSS_RUL_REV_HDR >= eSS_RUL_REV_HDR_STORE) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 33);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteShort(dos, fld.getDataloadProperties()
                        .getStoreType());
                msgLength += WriteBoolean(dos, fld.getDataloadProperties()
                        .getStoreTypeCountMissing());
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getDateFormat() != null) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 28);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteString(dos, fld.getDateFormat(), charSet);
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getName() != null && fld.getName().length() > 0) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 17);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteString(dos, fld.getName(), charSet);
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getDataloadProperties().getUseDataloadReference()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 26);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteShort(dos, fld.getDataloadProperties()
                        .getDataloadReferenceOption());
                msgLength += WriteShort(dos, fld.getDataloadProperties()
                        .getDataloadReferenceNumber());
                msgLength += WriteString(dos, fld.getDataloadProperties()
                        .getDataloadReferenceDimensionName(), charSet);
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            // A field with a dimension name gets a BPM field generation record for BPM rules and a
            // plain field generation record otherwise, never both.
            if (fld.getDimbuildProperties().getDimensionName() != null
                    && fld.getDimbuildProperties().getDimensionName().length() > 0
                    && getBpmRules()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 27);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getGenerationType());
                if (fld.getDimbuildProperties().getGenerationType() == 16) {
                    msgLength += WriteString(dos, fld.getDimbuildProperties()
                            .getAttributeDimensionName(), charSet);
                }
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getGenerationValue());
                dos.writeByte((byte) ((fld.getDimbuildProperties().getStatic() == true) ? 1
                        : 0));
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getParentCount());
                for (short index = 0; index < fld.getDimbuildProperties()
                        .getParentCount(); index++) {
                    msgLength += WriteShort(dos, fld
                            .getDimbuildProperties().getParentField(index));
                }
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getReferIndex());
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getReferField());
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getShared());
                msgLength += WriteString(dos, fld.getDimbuildProperties()
                        .getDimensionName(), charSet);
                // Type 36 adds a member property type and name before the smart list name.
                if (fld.getDimbuildProperties().getType() == 36) {
                    msgLength += WriteShort(dos, fld
                            .getDimbuildProperties().getMemberPropertyType());
                    msgLength += WriteString(dos, fld.getDimbuildProperties()
                            .getMemberPropertyName(), charSet);
                }
                if ((eSS_RUL_REV_HDR >= eSS_RUL_REV_HDR_KENNEDY) && getBpmRules()) {
                    msgLength += WriteString(dos, fld.getSmartListProperties()
                            .getSmartListName(), charSet);
                }

                msgLength += WriteByte(dos, fld
                        .getDimbuildProperties()
                        .getAttributeBuildProperties().getUseRanges() ? 1 : 0);

                // Increment first, then start, the order ReadRules reads into ds and de.
                WriteDouble(dos, fld.getDimbuildProperties()
                        .getAttributeBuildProperties().getRangeIncrementValue());
                WriteDouble(dos, fld.getDimbuildProperties()
                        .getAttributeBuildProperties().getRangeStartValue());
                msgLength += WriteByte(dos, fld
                        .getDimbuildProperties()
                        .getAttributeBuildProperties().getRemoveAll() ? 1 : 0);

                // The start column list is preceded by its count; the end columns follow without a
                // count.
                if ((eSS_RUL_REV_HDR >= eSS_RUL_REV_HDR_KENNEDY) && getBpmRules()) {
                    short[] startIndepColumns = fld.getDimbuildProperties()
                            .getStartIndepColumns();
                    msgLength += WriteShort(dos, startIndepColumns.length);
                    for (int j = 0; j < startIndepColumns.length; j++) {
                        msgLength += WriteShort(dos, startIndepColumns[j]);
                    }
                    short[] endIndepColumns = fld.getDimbuildProperties()
                            .getEndIndepColumns();
                    for (int j = 0; j < endIndepColumns.length; j++) {
                        msgLength += WriteShort(dos, endIndepColumns[j]);
                    }
                }

                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }
            if (fld.getDimbuildProperties().getDimensionName() != null
                    && fld.getDimbuildProperties().getDimensionName().length() > 0
                    && !getBpmRules()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 18);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getGenerationType());
                if (fld.getDimbuildProperties().getGenerationType() == 16) {
                    msgLength += WriteString(dos, fld.getDimbuildProperties()
                            .getAttributeDimensionName(), charSet);
                }
                msgLength += WriteShort(dos, fld.getDimbuildProperties()
                        .getGenerationValue());
                msgLength += WriteString(dos, fld.getDimbuildProperties()
                        .getDimensionName(), charSet);
                // Range data is written from rules revision 3 and the option byte from revision 4,
                // the thresholds ReadRules uses.
                if (revision > 2) {
                    msgLength += WriteByte(dos, fld
                            .getDimbuildProperties()
                            .getAttributeBuildProperties().getUseRanges() ? 1 : 0);
                    WriteDouble(dos, fld
                            .getDimbuildProperties()
                            .getAttributeBuildProperties()
                            .getRangeIncrementValue());
                    WriteDouble(dos, fld
                            .getDimbuildProperties()
                            .getAttributeBuildProperties().getRangeStartValue());
                    msgLength += WriteByte(dos, fld
                            .getDimbuildProperties()
                            .getAttributeBuildProperties().getRemoveAll() ? 1 : 0);
                }
                if (revision > 3) {
                    msgLength += WriteByte(dos, fld.getOption());
                }
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }
            if (fld.getTransform() != null) {
                start1 = fos.getChannel().position();
                // The transform record holds the column and the whole serialized tree, so its size
                // varies with the tree.
                msgLength += WriteRule(dos, 0, 1, 31);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteTransformTree(dos, fld.getTransform(),
                        charSet);
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            ArrayList lst = fld.getReplaceList();
            // One replace record per entry, in list order.
            if (lst != null) {
                for (int j = 0; j < lst.size(); j++) {
                    start1 = fos.getChannel().position();
                    EssRFReplaceInfo replace = (EssRFReplaceInfo) lst.get(j);
                    WriteRule(dos, 0, 1, 9);
                    msgLength += WriteShort(dos, (short)(i + 1));
                    dos.writeByte((byte) ((replace.getCaseSensitiveSearch() == true) ? 1
                            : 0));
                    if (revision > 1) {
                        dos
                                .writeByte((byte) ((replace.getMatchWholeWord() == true) ? 1
                                        : 0));
                        dos
                                .writeByte((byte) ((replace
                                        .getReplaceAllOccurences() == true) ? 1
                                        : 0));
                    }
                    msgLength += WriteString(dos, replace.getFindString(),
                            charSet);
                    msgLength += WriteString(dos, replace.getReplaceString(),
                            charSet);
                    end = fos.getChannel().position();
                    WriteSize(fos, dos, start1, end);
                    ruleFileCount++;
                }
            }

            if (fld.getDropEnclosingSpaces()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 3);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getConvertSpacesToUnderscore()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 4);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getPrefix() != null && fld.getPrefix().length() > 0) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 12);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteString(dos, fld.getPrefix(), charSet);
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getSuffix() != null && fld.getSuffix().length() > 0) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 0, 1, 13);
                msgLength += WriteShort(dos, (short)(i + 1));
                msgLength += WriteString(dos, fld.getSuffix(), charSet);
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getDataloadProperties().getScaleFlag()) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 26, 1, 16);
                msgLength += WriteShort(dos, (short)(i + 1));
                WriteDouble(dos, fld.getDataloadProperties()
                        .getScalingFactor());
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            // Only one of the three case records is written, since the field holds a single case
            // code.
            if (fld.getCase() == 1) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 15);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getCase() == 2) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 14);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            if (fld.getCase() == 3) {
                start1 = fos.getChannel().position();
                WriteRule(dos, 18, 1, 32);
                msgLength += WriteShort(dos, (short)(i + 1));
                end = fos.getChannel().position();
                WriteSize(fos, dos, start1, end);
                ruleFileCount++;
            }

            // Select filters are written as a criteria record: size placeholder, criteria type 5
            // for string or 6 for numeric (decided by the first filter), the 1-based column,
            // combine option, count and each condition, then one action, 21 for accept. Every
            // filter is cast to the first filter's kind, so a field's select filters must all be
            // string or all numeric.
            if (fld.getAcceptExist()) {
                EssRFFilter filter = fld.getSelectFilter(0);
                if (filter.isStringFilter()) {
                    start1 = fos.getChannel().position();
                    WriteInt(dos, 0);
                    WriteInt(dos, 5);
                    msgLength += WriteShort(dos, (short)(i + 1));
                    msgLength += WriteShort(dos, fld
                            .getSelectFilterCombineOption());
                    msgLength += WriteShort(dos, fld
                            .getSelectFilterCount());
                    for (int j = 0; j < fld.getSelectFilterCount(); j++) {
                        EssRFStringFilter stringFilter = (EssRFStringFilter) fld
                                .getSelectFilter(j);
                        msgLength += WriteShort(dos, stringFilter
                                .getCondition());
                        dos
                                .write((stringFilter.getCaseSensitive() == true ? 1
                                        : 0));
                        msgLength += WriteString(dos, stringFilter.getString(),
                                charSet);
                    }
                    WriteInt(dos, 1);
                    WriteInt(dos, 21);
                    end = fos.getChannel().position();
                    WriteSize(fos, dos, start1, end);
                    ruleFileCount++;
                }
                if (!filter.isStringFilter()) {
                    start1 = fos.getChannel().position();
                    WriteInt(dos, 0);
                    WriteInt(dos, 6);
                    msgLength += WriteShort(dos, (short)(i + 1));
                    msgLength += WriteShort(dos, fld
                            .getSelectFilterCombineOption());
                    msgLength += WriteShort(dos, fld
                            .getSelectFilterCount());
                    for (int j = 0; j < fld.getSelectFilterCount(); j++) {
                        EssRFNumericFilter numericFilter = (EssRFNumericFilter) fld
                                .getSelectFilter(j);
                        msgLength += WriteShort(dos, numericFilter
                                .getCondition());
                        msgLength += WriteString(dos, numericFilter
                                .getNumberString(), charSet);
                    }
                    WriteInt(dos, 1);
                    WriteInt(dos, 21);
                    end = fos.getChannel().position();
                    WriteSize(fos, dos, start1, end);
                    ruleFileCount++;
                }
            }
            // Reject filters follow the same layout with action 20, and the same rule that all of
            // a field's reject filters share one kind.
            if (fld.getRejectExist()) {
                EssRFFilter filter = fld.getRejectFilter(0);
                if (filter.isStringFilter()) {
                    start1 = fos.getChannel().position();
                    WriteInt(dos, 0);
                    WriteInt(dos, 5);
                    msgLength += WriteShort(dos, (short)(i + 1));
                    msgLength += WriteShort(dos, fld
                            .getRejectFilterCombineOption());
                    msgLength += WriteShort(dos, fld
                            .getRejectFilterCount());
                    for (int j = 0; j < fld.getRejectFilterCount(); j++) {
                        EssRFStringFilter stringFilter = (EssRFStringFilter) fld
                                .getRejectFilter(j);
                        msgLength += WriteShort(dos, stringFilter
                                .getCondition());
                        dos
                                .writeByte((byte) ((stringFilter
                                        .getCaseSensitive() == true) ? 1 : 0));
                        msgLength += WriteString(dos, stringFilter.getString(),
                                charSet);
                    }
                    WriteInt(dos, 1);
                    WriteInt(dos, 20);
                    end = fos.getChannel().position();
                    WriteSize(fos, dos, start1, end);
                    ruleFileCount++;
                }
                if (!filter.isStringFilter()) {
                    start1 = fos.getChannel().position();
                    WriteInt(dos, 0);
                    WriteInt(dos, 6);
                    msgLength += WriteShort(dos, (short)(i + 1));
                    msgLength += WriteShort(dos, fld
                            .getRejectFilterCombineOption());
                    msgLength += WriteShort(dos, fld
                            .getRejectFilterCount());
                    for (int j = 0; j < fld.getRejectFilterCount(); j++) {
                        EssRFNumericFilter numericFilter = (EssRFNumericFilter) fld
                                .getRejectFilter(j);
                        msgLength += WriteShort(dos, numericFilter
                                .getCondition());
                        msgLength += WriteString(dos, numericFilter
                                .getNumberString(), charSet);
                    }
                    WriteInt(dos, 1);
                    WriteInt(dos, 20);
                    end = fos.getChannel().position();
                    WriteSize(fos, dos, start1, end);
                    ruleFileCount++;
                }
            }
        }
        // The section size goes into the size slot 4 bytes before start and the count into the
        // placeholder at start; both overwrite in place and the channel returns to the end.
        long endLocation = fos.getChannel().position();
        fos.getChannel().position(start - 4);
        WriteInt(dos, ((int) (endLocation - start)));
        WriteInt(dos, ruleFileCount);
        fos.getChannel().position(endLocation);

    }

    /**
     * Replaces any existing file and writes the 8-byte preamble that OpenRuleFile checks: the
     * signature, a zero byte, the encoding byte (2 for UTF-8, 1 otherwise) and version 1. The
     * stream is returned positioned after it.
     */
    private FileOutputStream CreateRuleFile(String fileName) throws Exception {
        /* Open, create file and return output stream for use */
        File ruleFile = new File(fileName);
        ruleFile.delete();
        ruleFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(ruleFile);
        DataOutputStream dos = new DataOutputStream(fos);
        dos.write(rulesSig.getBytes());
        dos.writeByte(0);
        if (getEncoding() == ENCODING_UTF8)
            dos.writeByte(2);
        else
            dos.writeByte(1);
        dos.writeByte(1);
        return fos;
    }

    /**
     * Writes the rules file attributes to the given <code>fileName</code>, or to the assigned rule file name
     * when <code>fileName</code> is null or empty.
     * 
     * @param fileName
     *            the name of the file
     * @return <code>0</code> for success or <code>-1</code> on failure
     * @see #read
     * @see #setRuleFileName
     */
    public int write(String fileName) {
        String nameToWrite = null;
        // A null or empty argument falls back to the stored rule file name; the result is always a
        // normal, not temporary, write.
        if (fileName != null && fileName.length() > 0) {
            nameToWrite = fileName;
        } else {
            nameToWrite = _ruleFileName;
        }
        return write(nameToWrite, false);

    }

    /**
     * Writes the rules file attributes using the assigned <code>rulesFileName</code>.
     * 
     * @return The value <code>0</code> for success or <code>-1</code> depending on the result.
     * @see #read
     * @see #setRuleFileName
     * @see #getRuleFileName
     * @see #write(String)
     */
    public int write() {
        // Normal write to the stored name; a null stored name makes File creation throw, which
        // write reports as -1.
        return write(_ruleFileName, false);
    }

    /**
     * Writes the rules file attributes to the given <code>fileName</code>.
     * 
     * @param fileName
     *            name of file
     * @param tmpFile
     *            if <code>true</code>, sections are written with the revisions read from a rules file and
     *            sections that were not read are skipped
     * @return <code>0</code> for success or <code>-1</code> on failure
     * @see #read
     * @see #setRuleFileName
     */
    public int write(String fileName, boolean tmpFile) {
        // Sections are written as file header, open, header, DPE, SQL, rules, close and locale
        // trailer; the header precedes DPE because ReadDPE takes its width count from it. Any
        // exception is printed and turned into -1.
        try {
            String charSet = "Latin1";
            if (getEncoding() == ENCODING_UTF8)
                charSet = "UTF-8";

            else {
                if (getLocale() != null) {
                    charSet = getCharSet(getLocale());
                }
            }
            FileOutputStream fos = CreateRuleFile(fileName);
            WriteFileHeader(fos, charSet, tmpFile);
            // The open section has no content; only its revision differs between temporary and
            // normal writes.
            short revision = _openRevision;
            if (!tmpFile)
                revision = eSS_RUL_REV_OPEN;
            WriteOpCode(fos, eSS_RUL_OPEN, revision, 0);
            WriteHeader(fos, charSet, tmpFile);
            WriteDPE(fos, charSet, tmpFile);
            WriteSQL(fos, charSet, tmpFile);
            WriteRules(fos, charSet, tmpFile);
            // The close revision is chosen the same way; read() records it when it stops at this
            // op code.
            revision = _closeRevision;
            if (!tmpFile)
                revision = eSS_RUL_REV_CLOSE;
            WriteOpCode(fos, eSS_RUL_CLOSE, revision, 0);
            WriteRuleEncoding(fos, tmpFile);
            fos.close();
            return 0;
        } catch (Exception e) {
            System.out.println(e);
        }
        return -1;
    }

    /**
     * Sets the <code>EditorProperties</code> of the <code>EssRFRulesFile</code>.
     * 
     * @param properties
     *            the instance of the <code>EssRFEditorProperties</code>
     */
    public void setEditorProperties(EssRFEditorProperties properties) {
        // Rejecting null keeps the read and write code, which dereference these objects without
        // checks, from failing later.
        if (properties == null)
            throw new IllegalArgumentException();
        _prp = properties;
    }

    /**
     * Retrieves the <code>EditorProperties</code> of the <code>EssRFRulesFile</code>.
     * 
     * @return Editor properties for the rules file
     */
    public EssRFEditorProperties getEditorProperties() {
        return _prp;
    }

    /**
     * Gets the timestamp stored in the rules file.
     * 
     * @return timestamp of creation or editing of rules file
     */
    public long getTimestamp() {
        return _timestamp;
    }

    /**
     * Sets the timestamp stored in the rules file.
     * 
     * @param timestamp
     *            the timestamp
     */
    public void setTimestamp(long timestamp) {
        _timestamp = timestamp;
    }

    /**
     * Sets an instance of <code>EssRFRalnetiaInfo</code> that has the Ralnetia information.
     * 
     * @param store
     *            Ralnetia information
     */
    public void setRalnetia(EssRFRalnetiaInfo store) {
        if (store == null)
            throw new IllegalArgumentException();
        _ralnetia = store;
    }

    /**
     * Retrieves an <code>EssRFRalnetiaInfo</code> instance that has the Ralnetia information.
     * 
     * @return Ralnetia information
     */
    public EssRFRalnetiaInfo getRalnetia() {
        return _ralnetia;
    }

    /**
     * 
     * Retrieves the rules file encoding type
     * 
     * @return the rules file encoding type
     */
    public short getEncoding() {
        return _encoding;
    }

    /**
     * 
     * Sets the rules file encoding type
     * 
     * @param encoding
     *            the rules file encoding type
     */
    public void setEncoding(short encoding) {
        // Only the three ENCODING_ values are accepted.
        if (!(encoding >= EssRFRulesFile.ENCODING_NONE && encoding <= EssRFRulesFile.ENCODING_UTF8))
            throw new IllegalArgumentException();
        _encoding = encoding;
    }

    /**
     * 
     * Retrieves the locale of the rules file
     * 
     * @return the locale of the rules file
     */
    public String getLocale() {
        return _locale;
    }

    /**
     * 
     * Sets the locale of the rules file
     * 
     * @param locale
     *            the locale of the rules file
     */
    public void setLocale(String locale) {
        _locale = locale;
    }

    /**
     * Verifies whether the contents of the <code>EssRFRulesFile</code> instance have been set correctly. If the
     * <code>problems</code> list is not empty, then the contents are not set correctly.
     * 
     * @param problems
     *            the list that will have the errors if the <code>EssRFRulesFile</code> instance has any
     *            problems
     */
    public void verify(ArrayList problems) {
        // Each component appends its problems to the same list; dimensions and fields also receive
        // this file, and fields their index, so they can check themselves against it.
        _dataload.verify(problems);
        _dataSource.verify(problems);
        _dimBuild.verify(problems);
        for (int i = 0; i < _dimList.size(); i++) {
            EssRFDimensionProperties prp = (EssRFDimensionProperties) _dimList
                    .get(i);
            prp.verify(problems, this);
        }
        _ralnetia.verify(problems);
        for (int i = 0; i < _fieldList.size(); i++) {
            EssRFField fld = (EssRFField) _fieldList.get(i);
            fld.verify(problems, this, i);
        }
        _prp.verify(problems);
    }

    /**
     * 
     * Creates a string representation of the <code>EssRFRulesFile</code> object for a Rules File
     * 
     * @return the toString method string representation
     */
    public String toString() {
        // Initial capacity only; the buffer grows as needed.
        StringBuffer sb = new StringBuffer(20000);

        sb.append("BPM Rules: ");
        sb.append(getBpmRules());
        sb.append("\n");

        sb.append("Encoding: ");
        sb.append(getEncoding());
        sb.append("\n");

        sb.append("Locale: ");
        sb.append(getLocale());
        sb.append("\n");

        sb.append("Timestamp: ");
        sb.append(getTimestamp());
        sb.append("\n");

        sb.append("Global Dataload Properties: \n");
        sb.append(getDataloadProperties().toString());
        sb.append("\n");

        sb.append("Global Datasource Properties: \n");
        sb.append(getDatasource().toString());
        sb.append("\n");

        sb.append("Gloal Dimbuild Properties: \n");
        sb.append(getDimbuildProperties().toString());
        sb.append("\n");

        sb.append("Dimension Information: \n");
        sb.append("Dimension Count: " + _dimList.size() + "\n");
        for (int i = 0; i < _dimList.size(); i++) {
            sb.append("Dimension - " + i + "\n\t");
            sb.append(((EssRFDimensionProperties) _dimList.get(i)).toString());
            sb.append("\n");
        }
        sb.append("\n");

        sb.append("Editor Properties: \n");
        sb.append(getEditorProperties().toString());
        sb.append("\n");

        sb.append("Ralnetia: ");
        sb.append(getRalnetia().toString());
        sb.append("\n");

        sb.append("Fields: \n");
        sb.append("Field Count");
        sb.append(getFieldCount());
        sb.append("\n");
        for (int i = 0; i < _fieldList.size(); i++) {
            sb.append("Field - " + i + "\n\t");
            sb.append(((EssRFField) _fieldList.get(i)).toString());
            sb.append("\n");
        }
        sb.append("\n");

        sb.append("Rules: \n");
        sb.append("Rules Count: ");
        sb.append(_ruleList.size());
        sb.append("\n");
        for (int i = 0; i < _ruleList.size(); i++) {
            sb.append("Rule - " + i + "\n\t");
            Rule rule = (Rule) _ruleList.get(i);
            sb.append("Type: " + rule._ruleType + "\n");
            sb.append("Column Position1: " + rule._oldPos + "\n");
            sb.append("Column Position2: " + rule._newpos + "\n");
            sb.append("Column Size: " + rule._colSize + "\n");
            sb.append("Column Text: " + rule._columnText + "\n");
            sb.append("Column List: ");
            if (rule._columnList != null) {

                for (int j = 0; j < rule._columnList.length; j++) {
                    sb.append(rule._columnList[j] + ", ");
                }
            }
            sb.append("\n");

        }
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Sets the <code>EssRFDataSource</code> of the <code>EssRFRulesFile</code>.
     * 
     * @param properties
     *            the instance of the <code>EssRFDataSource</code>
     */
    public void setDatasource(EssRFDataSource properties) {
        if (properties == null)
            throw new IllegalArgumentException();
        _dataSource = properties;
    }

    /**
     * Gets the <code>EssRFDataSource</code> of the <code>EssRFRulesFile</code>. Note also that the
     * <code>EssRFDataSource</code> includes all the Data Source Settings of the rules file.
     * 
     * @return the instance of the <code>EssRFDataSource</code>
     */
    public EssRFDataSource getDatasource() {
        return _dataSource;
    }

    /**
     * 
     * Sets the global data load properties of the input data file
     * 
     * @param properties
     *            the instance of the <code>EssRFDataloadProperties</code> The global properties mean by default,
     *            the values apply to all the fields in the input data file.
     */
    public void setDataloadProperties(EssRFDataloadProperties properties) {
        if (properties == null)
            throw new IllegalArgumentException();
        _dataload = properties;
    }

    /**
     * 
     * Gets the global data load properties of the input data file
     * 
     * @return the instance of EssRFDataloadProperties
     */
    public EssRFDataloadProperties getDataloadProperties() {
        return _dataload;
    }

    /**
     * Sets global dimension build properties of the input data file
     * 
     * @param properties
     *            the instance of EssRFDimbuildProperties The global properties mean by default, the values apply
     *            to all the fields in the input data file.
     */
    public void setDimbuildProperties(EssRFDimbuildProperties properties) {
        if (properties == null)
            throw new IllegalArgumentException();
        _dimBuild = properties;
    }

    /**
     * Gets global dimension build properties of the input data file
     * 
     * @return the instance of the <code>EssRFDimbuildProperties</code>
     */
    public EssRFDimbuildProperties getDimbuildProperties() {
        return _dimBuild;
    }

    /**
     * 
     * Retrieves the number of fields
     * 
     * @return the number of fields
     */
    public int getFieldCount() {
        // Uses the stored header count unless none was read (-1) or the list has grown past it:
        // count 5 with 7 fields gives 7, count 5 with 3 fields gives 5, count -1 gives the list
        // size.
        if (_fieldCount == -1 || (_fieldList != null && _fieldList.size() > _fieldCount)) {
            if (_fieldList == null)
                return _fieldCount;
            else
                return _fieldList.size();
        } else
            return _fieldCount;
    }

    /**
     * 
     * Adds a field to an arrayList of fields
     * 
     * @param field
     *            Instance of <code>EssRFField</code>
     */
    public void addField(EssRFField field) {
        if (field == null)
            throw new IllegalArgumentException();
        _fieldList.add(field);
    }

    /**
     * 
     * Adds a field at a specified position
     * 
     * @param pos
     *            the position where to add a field
     * @param field
     *            Instance of <code>EssRFField</code>
     */
    public void addField(int pos, EssRFField field) {
        // Inserts and shifts later fields; pos must be between 0 and the list size, or ArrayList
        // throws.
        _fieldList.add(pos, field);
    }

    /**
     * 
     * Retrieves the field at a given position
     * 
     * @param pos
     *            the position of the field that is to retrieved
     * @return an <code>EssRFField</code> instance
     */
    public EssRFField getField(int pos) {
        // Out-of-range positions give null instead of throwing; ReadRules and ReadDPE use the null
        // to decide that a field must be created.
        if (pos < 0)
            return null;
        if (pos >= _fieldList.size())
            return null;
        return (EssRFField) _fieldList.get(pos);
    }

    /**
     * 
     * Removes a field from an arrayList of fields
     * 
     * @param pos
     *            the position at which to remove a field
     */
    public void removeField(int pos) {
        // Removes only the field; recorded rules keep their column numbers.
        _fieldList.remove(pos);
    }

    /**
     * 
     * Moves a field's location to another location in memory
     * 
     * @param fromLoc
     *            the current location of the field
     * @param toLoc
     *            the new location of the field
     */
    public void moveField(int fromLoc, int toLoc) {
        // Positions are 1-based; the field list is updated and the move recorded.
        moveField(fromLoc, toLoc, true);
    }

    /**
     * 
     * Moves a field's location to another location in memory
     * 
     * @param fromLoc
     *            the current location of the field
     * @param toLoc
     *            the new location of the field
     * @param updateColumns
     *            to update columns
     */
    public void moveField(int fromLoc, int toLoc, boolean updateColumns) {
        // fromLoc and toLoc are 1-based. With updateColumns the field is removed and reinserted at
        // toLoc - 1 in the shortened list, so moving 1 to 3 in [A, B, C] gives [B, C, A]. The rule
        // is recorded in both cases so that write and the preview replay it.
        if (fromLoc < 0 || toLoc < 0)
            throw new IllegalArgumentException();
        if (updateColumns) {
            EssRFField field = (EssRFField) _fieldList.get(fromLoc - 1);
            _fieldList.remove(fromLoc - 1);
            _fieldList.add(toLoc - 1, field);
        }
        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._ruleType = eSS_ACTION_RULE;
        rule._oldPos = fromLoc;
        rule._newpos = toLoc;
        _ruleList.add(rule);
    }

    /**
     * 
     * Splits a field into two separate fields
     * 
     * @param pos
     *            the position of the field that is to be split
     * @param size
     *            the size of the field
     */
    public void splitField(int pos, int size) {
        splitField(pos, size, true);
    }

    /**
     * 
     * Splits a field into two separate fields
     * 
     * @param pos
     *            the position of the field that is to be split
     * @param size
     *            the size of the field
     * @param updateColumns
     *            to update columns
     */
    public void splitField(int pos, int size, boolean updateColumns) {
        // With updateColumns a new empty field is inserted at index pos, right after the 1-based
        // field pos: splitting field 2 of [A, B, C] gives [A, B, new, C].
        if (pos < 0 || size < 0)
            throw new IllegalArgumentException();
        if (updateColumns) {
            EssRFField field = new EssRFField();
            _fieldList.add(pos, field);
        }

        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._ruleType = eSS_ACTION_SPLIT;
        rule._oldPos = pos;
        rule._colSize = size;
        _ruleList.add(rule);

    }

    /**
     * 
     * Creates a default column from the selected columns data columns
     * 
     * @param pos
     *            position to create the field
     * @param count
     *            number of columns to join
     * @param columns
     *            array of the columns being joined
     */
    public void createColumn(short pos, short count, short[] columns) {
        createColumn(pos, count, columns, true);
    }

    /**
     * 
     * Creates a default column from the selected columns data columns
     * 
     * @param pos
     *            position to create the field
     * @param count
     *            number of columns to join
     * @param columns
     *            array of the columns being joined
     * @param updateColumns
     *            to update columns
     */
    public void createColumn(short pos, short count, short[] columns,
            boolean updateColumns) {
        // pos is 1-based: the new field goes to index pos - 1 and so becomes column pos. The rule
        // keeps the given columns array itself, not a copy.
        if (pos < 0 || count < 0 || columns == null)
            throw new IllegalArgumentException();

        if (updateColumns) {
            EssRFField field = new EssRFField();
            _fieldList.add(pos - 1, field);
        }

        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._ruleType = eSS_ACTION_CREATE;
        rule._oldPos = pos;
        rule._columnList = columns;
        _ruleList.add(rule);
    }

    /**
     * 
     * Joins two or more columns to the first specified column
     * 
     * @param pos
     *            the first column
     * @param columns
     *            array of columns being joined
     */
    public void joinColumns(short pos, short[] columns) {
        joinColumns(pos, columns, true);
    }

    /**
     * 
     * Joins two or more columns to the first specified column
     * 
     * @param pos
     *            the first column
     * @param columns
     *            array of columns being joined
     * @param updateColumns
     *            to update columns
     */
    public void joinColumns(short pos, short[] columns, boolean updateColumns) {
        // With updateColumns the fields of every listed column except the first are looked up
        // before any removal, since removing by index would shift later positions, and then
        // removed as objects; the first column's field stays. Joining columns {1, 3} in [A, B, C]
        // removes C. pos is only checked, not stored.
        if (pos < 0 || columns == null)
            throw new IllegalArgumentException();
        if (updateColumns) {
            Object[] joined = new Object[columns.length];
            for (int i = 1; i < columns.length; i++) {
                joined[i] = getField(columns[i] - 1);
            }
            for (int i = 1; i < columns.length; i++) {
                _fieldList.remove(joined[i]);
            }
        }
        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._ruleType = eSS_ACTION_JOIN;
        rule._columnList = columns;

        _ruleList.add(rule);
    }

    /**
     * 
     * Joins two or more columns into the specified column
     * 
     * @param pos
     *            the column that receives the joined columns
     * @param count
     *            number of columns that are to be joined
     * @param columns
     *            array of columns being joined
     */
    public void joinColumns(short pos, short count, short[] columns) {
        joinColumns(pos, count, columns, true);
    }

    /**
     * 
     * Joins two or more columns into the specified column
     * 
     * @param pos
     *            the column that receives the joined columns
     * @param count
     *            number of columns that are to be joined
     * @param columns
     *            array of columns being joined
     * @param updateColumns
     *            to update columns
     */
    public void joinColumns(short pos, short count, short[] columns,
            boolean updateColumns) {
        // Unlike the three-argument form, every listed column's field is removed and pos is stored
        // as the rule's target; count is only checked.
        if (count < 0 || columns == null || pos < 0)
            throw new IllegalArgumentException();
        if (updateColumns) {
            Object[] joined = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                joined[i] = getField(columns[i] - 1);
            }
            for (int i = 0; i < columns.length; i++) {
                _fieldList.remove(joined[i]);
            }
        }
        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._ruleType = eSS_ACTION_BPM_JOIN;
        rule._columnList = columns;
        rule._newpos = pos;

        _ruleList.add(rule);
    }

    /**
     * 
     * Copies a substring from one field to another
     * 
     * @param fieldOld
     *            column containing the data to be copied
     * @param pos
     *            column where the substring is to be created
     * @param startIndex
     *            initial index of the attribute string
     * @param endIndex
     *            final index of the substring that should be copied
     */
    public void substring(short fieldOld, short pos, short startIndex,
            short endIndex) {
        substring(fieldOld, pos, startIndex, endIndex, true);
    }

    /**
     * 
     * Copies a substring from one field to another
     * 
     * @param fieldOld
     *            column containing the data to be copied
     * @param fieldNew
     *            column where the substring is to be created
     * @param startIndex
     *            initial index of the attribute string
     * @param endIndex
     *            final index of the substring that should be copied
     * @param updateColumns
     *            to update columns
     */
    public void substring(short fieldOld, short fieldNew, short startIndex,
            short endIndex, boolean updateColumns) {
        // With updateColumns an empty field is inserted at index fieldNew; the rule stores both
        // fields and both bounds, all of which must be non-negative.
        if (fieldNew < 0 || startIndex < 0 || fieldOld < 0 || endIndex < 0)
            throw new IllegalArgumentException();
        if (updateColumns) {
            EssRFField field = new EssRFField();
            _fieldList.add(fieldNew, field);
        }
        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._ruleType = eSS_ACTION_BPM_SUBSTR;
        rule._newpos = fieldNew;
        rule._oldPos = fieldOld;
        rule._startPoint = startIndex;
        rule._endPoint = endIndex;

        _ruleList.add(rule);
    }

    /**
     * 
     * Creates a column with a default value
     * 
     * @param pos
     *            position to create the column
     * @param text
     *            default value
     */
    public void createColumn(short pos, String text) {
        createColumn(pos, text, true);
    }

    /**
     * 
     * Creates a column with a default value
     * 
     * @param pos
     *            position to create the column
     * @param text
     *            default value
     * @param updateColumns
     *            to update columns
     */
    public void createColumn(short pos, String text, boolean updateColumns) {
        // pos is 1-based as in the other createColumn; the text is written with the rule as its
        // stored string.
        if (pos < 0 || text == null)
            throw new IllegalArgumentException();
        if (updateColumns) {
            EssRFField field = new EssRFField();
            _fieldList.add(pos - 1, field);
        }

        Rule rule = new Rule();
        rule.setUpdateColumns(updateColumns);
        rule._oldPos = pos;
        rule._ruleType = eSS_ACTION_CREATETEXT;
        rule._columnText = text;
        _ruleList.add(rule);
    }

    /**
     * 
     * Adds a dimension properties to the dimension list
     * 
     * @param properties
     *            the instance of the <code>EssRFDimensionProperties</code>
     */
    public void addDimension(EssRFDimensionProperties properties) {
        if (properties == null)
            throw new IllegalArgumentException();
        _dimList.add(properties);
    }

    /**
     * 
     * Retrieves dimension properties for a given position
     * 
     * @param pos
     *            the position of the dimension properties
     * @return the instance of <code>EssRFDimensionProperties</code>
     */
    public EssRFDimensionProperties getDimension(int pos) {
        // Throws IndexOutOfBoundsException for a position outside the list, unlike getField.
        return (EssRFDimensionProperties) _dimList.get(pos);
    }

    /**
     * 
     * Returns the number of dimensions
     * 
     * @return the number of dimensions in the dimList
     */
    public int getDimensionCount() {
        return _dimList.size();
    }

    /**
     * 
     * Removes dimension properties from the dimension list
     * 
     * @param pos
     *            the position of the dimension properties
     */
    public void removeDimension(int pos) {
        _dimList.remove(pos);
    }

    /**
     * 
     * Prints the local rules file object
     */
    public void print() {
        System.out.println(toString());
    }

    /**
     * 
     * Redirects System.out to the given file.
     * 
     * @param tmpFile
     *            the file that receives everything written to System.out
     * @throws Exception
     *             if output failed
     */
    public static void setOutput(String tmpFile) throws Exception {
        // Replaces System.out for the whole JVM, so trace output and the messages read and write
        // print go to this file from then on; the previous stream is not kept.
        File filename = new File(tmpFile);
        filename.delete();
        filename.createNewFile();
        FileOutputStream fos = new FileOutputStream(filename);

        System.setOut(new PrintStream(fos));
    }

    private static short reverseBytesForShort(short s) {
        // Swaps the two bytes: the high byte shifts down and the low byte shifts up, and the cast
        // drops the bits shifted above 16, so 0x1234 becomes 0x3412. Masking with 0xff00 first
        // keeps sign extension of a negative value out of the result.
        return (short) (((s & 0xff00) >> 8) | (s << 8));
    }

    private static int reverseBytesForInt(int i) {
        // Moves each byte to the mirrored position with its own mask; masking after the signed
        // shifts removes sign-extended bits, so 0x11223344 becomes 0x44332211.
        return (i & 0xff) << 24 | (i & 0xff00) << 8 | (i >> 8) & 0xff00
                | (i >> 24) & 0xff;
    }

    private static long reverseBytesForLong(long in) {
        // Swaps adjacent bytes, then adjacent 16-bit pairs, then the two 32-bit halves, using
        // unsigned shifts; 0x0102030405060708 becomes 0x0807060504030201.
        long out = 0;
        out = (in >>> 8) & 0x00ff00ff00ff00ffL | (in & 0x00ff00ff00ff00ffL) << 8;
        out = (out >>> 16) & 0x0000ffff0000ffffL
                | (out & 0x0000ffff0000ffffL) << 16;
        out = out >>> 32 | out << 32;
        return out;
    }

    /**
     * Returns a <code>List</code> of rules held by the <code>EssRFRulesFile</code> object.
     * @return The list of rules held by the object.
     */
    public List<Rule> getRuleList() {
        // Returns the internal list itself, so changes made through it affect what write and the
        // preview replay.
        return this._ruleList;
    }

    /**
     * Retrieves preview records from the given records. 
     * 
     * @param  dataRecords2D the records to preview
     * @return  <code>EssRFPreviewRecords</code> a set of records 
     * @throws  EssException
     * 
     * @see com.ralnetia.api.rulefile.EssRFOperation
     */
    public EssRFPreviewRecords getPreviewRecords(String[][] dataRecords2D) throws EssException {

        // Given rows become the raw records and go through the file-based overload with no file,
        // so only the rules and fields are applied to them. Without rows the result is a single
        // code 0 operation over one record holding an empty string.
        EssRFPreviewRecords objEssRFPreviewRecords = null;
        List<EssRFOperation> ops = null;      
        if(dataRecords2D != null && dataRecords2D.length > 0){
            setRawRecords2D(dataRecords2D);
            objEssRFPreviewRecords = getPreviewRecords(null,null);
        }else{
            EssRFOperation emptyOp = new EssRFOperation((short) 0, "");
            ops = new ArrayList<EssRFOperation>();
            ops.add(emptyOp);
            String[][] nullRecord = new String[][]{{""}};
            objEssRFPreviewRecords = new EssRFPreviewRecords(ops, nullRecord);    
        }
        
        return objEssRFPreviewRecords;
    }

    /**
      * Retrieves preview records from a file. 
      * 
      * @param  fileName the data file
      * @param  cube the cube used to read the data file
      * @return  <code>EssRFPreviewRecords</code> a set of records from a data file 
      * @throws  EssException
      *
      */

    public EssRFPreviewRecords getPreviewRecords(String fileName,IEssCube cube) throws EssException {
        EssRFPreviewRecords objEssRFPreviewRecords = null;
        List<EssRFOperation> ops = new ArrayList<EssRFOperation>();
        String[] recArr = null;
        // Records are read from a file only when both a file name and a cube are given, and the
        // cube must be an EssCube.
        if(fileName != null && cube != null ){
             recArr = ((EssCube)cube).readRecordsFromTextFile(fileName,50,1);  
            //get attributes from rule files to recreate the raw records
            //default column delimiter is set to ' '
            String columnDelimiter = " ";
            if (getDatasource() != null) {
                if (getDatasource().getFileProperties() != null) {
                    // Delimiter codes 0, 1 and 2 map to comma, tab and space; code 4 and any
                    // custom byte leave the space default.
                    byte colDelimChar = getDatasource().getFileProperties().getColumnDelimiter();
                    if (colDelimChar != 4) {
                        switch (colDelimChar) {
                            case 0:
                                columnDelimiter = ",";
                                break;
                            case 1:
                                columnDelimiter = "\t";
                                break;
                            case 2:
                                columnDelimiter = " ";
                                break;
                        }
                    }
                    // The parsed rows replace any raw records stored earlier.
                    setRawRecords2D(parseRecordsto2DArray(recArr, columnDelimiter));
                }
               
            }
        }

        // No records and no data source properties: show the records as read
        boolean useVirtualRecords = false;
        boolean dataRecArrayPresent = false;
        // If no raw records exist and the data source or its file properties are missing, the rows
        // read (or one empty record) are shown as they are under a single code 0 operation.
        if (getRawRecords2D() == null) {
            if (getDatasource() == null || getDatasource().getFileProperties() == null) {
                if (recArr != null && recArr.length > 0) {
                String columnDelimiter = " ";
                // parseRecordsto2DArray stores its result through setRawRecords2D, so its return
                // value is not needed here.
                parseRecordsto2DArray(recArr, columnDelimiter);
                } else {
                   setRawRecords2D(new String[][]{{""}});
                 }
            EssRFOperation emptyOp = new EssRFOperation((short) 0, "");
            ops.add(emptyOp);
            dataRecArrayPresent = true;
            }
        }
        if (dataRecArrayPresent == false) {
            // Get the rule list
            List<Rule> rule_list = this.getRuleList();
            boolean isIncludedRule = false;
                   
            // Recorded rules take precedence: EssRFOperation.runPreviewRulesRecords applies them
            // to this object and appends its operations to ops.
            if (rule_list != null && rule_list.size() > 0) {
                //execute the rules and generate the ops
                EssRFOperation.runPreviewRulesRecords(rule_list, this, ops);
                isIncludedRule = true;
            } else if(this._fieldList != null && this._fieldList.size() > 0){
                //Executed when there are no rules that create new fields
                virtualRecords2D = new String[this.getRawRecords2D().length][this._fieldList.size()];
                // The virtual rows, sized from the raw records, need raw records to exist on this
                // path. oldOffset counts transform fields seen so far minus one, so i - (1 +
                // oldOffset) maps a plain field to its raw column by skipping transform fields:
                // with fields [T, P, P] the plain fields read raw columns 0 and 1, and with no
                // transform fields field i reads raw column i.
                int oldOffset = -1;
                for (int i = 0; i < this._fieldList.size(); i++) {
                    EssRFField field = (EssRFField) this._fieldList.get(i);
                    useVirtualRecords = true;
                    // A transform field's values come from running its tree; traverseTreeExecute
                    // puts result columns into dummyFieldMap, and the last entry found there fills
                    // column i of every virtual row.
                    if (field.getTransform() != null) {
                        isIncludedRule = true;
                        oldOffset ++;
                        ArrayList children = field.getTransform().getChildren();
                        int child_index = 0;
                        int field_id_int = 0;
                        ArrayList addedFieldIds = new ArrayList();
                        ArrayList addedfieldStrCol = new ArrayList();
                        EssRFITransformNode root = field.getTransform();                                    
                        EssRFITransformNode childNode = null;
                        if (children != null && children.size() > 0) {
                            childNode = (EssRFITransformNode) children.get(child_index);
                        } else if (field.getTransform() != null && field.getTransform().getTransformType() == 0){
                            // only the column transformation of the field is executed
                            childNode = null;
                        }
                        Map dummyFieldMap = new HashMap(); 
                        EssRFField.traverseTreeExecute(this, root, childNode,
                                ops, i, oldOffset, child_index, addedFieldIds, addedfieldStrCol,
                                field_id_int, dummyFieldMap);
                        String[] colData = null;
                        for (Integer col : (Set<Integer>) dummyFieldMap.keySet()) {
                            colData = (String[]) dummyFieldMap.get(col);
                        } 
                        // this colData replaces the column of the raw records
                        for (int j=0; j<colData.length; j++) {
                                virtualRecords2D[j][i] = colData[j];
                        } 
                    } else {
                         // A plain field is filled from its raw column through a code 6 operation,
                         // which is also kept in ops; each value passes through
                         // trimDoubleQuoteNewLineCr.
                         EssRFOperation asciiPrevDummyOp = new EssRFOperation((short) 6,
                                String.valueOf(i - (1 + oldOffset)));
                        ops.add(asciiPrevDummyOp);
                        String[] offsetField = asciiPrevDummyOp.addDummyField(this.getRawRecords2D());
                        for (int j=0; j<offsetField.length; j++) {
                             String offsetStr = trimDoubleQuoteNewLineCr(offsetField[j]);
                            virtualRecords2D[j][i] =  offsetStr;
                        }
                    }
                }
                
                //now set the virtual records as raw records to proceed further with field creation
                this.setRawRecords2D(virtualRecords2D);
                
            }
            // Each field then applies its own operations in field order, appending to ops.
            if(this._fieldList != null && this._fieldList.size() > 0 ){
                for(int i=0; i<this._fieldList.size();i++){
                    EssRFField field = (EssRFField)this._fieldList.get(i);
                    field._executeFieldOperation(i, this, ops);
                } 
            }
            if(isIncludedRule == false){
                //This is needed to print the input records
                EssRFOperation emptyOp = new EssRFOperation((short) 0, "");
                ops.add(emptyOp);
            }
           
        }
        
        // useVirtualRecords is set only on the no-rules path with fields; since the virtual rows
        // were also stored as raw records there, both branches hand over the same rows in that
        // case.
        if (useVirtualRecords) {
            objEssRFPreviewRecords = new EssRFPreviewRecords(ops, getVirtualRecords2D());
        }else {
            objEssRFPreviewRecords = new EssRFPreviewRecords(ops, getRawRecords2D());
        }
        return objEssRFPreviewRecords;
        
    }
    
     /**
      * Removes every double quote, line feed and carriage return, and wraps the result in one pair
      * of quotes if any quote was present; x"y followed by CR LF becomes "xy".
      */
     private String trimDoubleQuoteNewLineCr(String in) {
        // removes line breaks and keeps the value quoted if it contained quotes
        String out = in;
        boolean addquot = false;
        if (in.contains("\"")) {
            out = in.replaceAll("\"", "");
            addquot = true;
        }
        if (out.contains("\n")) {
            out = out.replaceAll("\n", "");
        }
        if (out.contains("\r")) {
            out = out.replaceAll("\r", "");
        }
        if (addquot == true) {
            out = "\"" + out + "\"";
        }
        return out;

    }
  //This method convert the recArr (records String Array) to dataRecords2dArray
    private String[][] parseRecordsto2DArray(String[] recArr, String delimiter) {
         // Splits each record on the delimiter, which String.split reads as a regular expression
         // and after which it drops trailing empty columns, so rows can differ in length. Also
         // stores the result as the raw records.
         String[][] dataRecords2D = new String[recArr.length][];
            for (int i=0;i<recArr.length ; i++) {
                dataRecords2D[i] = recArr[i].split(delimiter);
            }
      setRawRecords2D(dataRecords2D);  
        return dataRecords2D;  
    }
    
    public String[][] getVirtualRecords2D() {
        return virtualRecords2D;
    }

    public void setVirtualRecords2D(String[][] virtualRecords2D) {
        this.virtualRecords2D = virtualRecords2D;
    }

    public String[][] getRawRecords2D() {
        return rawRecords2D;
    }

    /**
     * Stores the array itself; the preview reads it and can replace it with virtual rows.
     */
    public void setRawRecords2D(String[][] dataRecords2D) {
        this.rawRecords2D = dataRecords2D;
    }
}
