/*
 * Defines the fixed values the grid package shares: short phase markers for a grid operation,
 * operation codes, option, level and indent selectors, bit masks for member and cell attributes,
 * error numbers built on one base, and message templates. Every field is static final with a
 * constant initializer, so the compiler copies each value into the classes that use it, and
 * changing a value means recompiling those classes too. Several groups reuse the same small
 * numbers, so a value only has meaning together with the parameter it is passed for. EssGDTAPI
 * uses the PERFORM state, the drill-through handle error, and the linked-object error and message.
 */
package com.ralnetia.services.olap.grid.grid_direct;

/**
 * <b> EssGConstants declares all constants </b>
 * <p>
 * EssGConstants declares all the constants used in the grid package.
 * The constants in this file are not to be modified by the Users of the Grid
 * Operations API.
 * 
 */
public final class EssGConstants {
    /**
     * Short-typed markers for the phase a grid operation is in; EssGDTAPI sets a connection to
     * ESSG_STATE_PERFORM when a drill-through request finds nothing usable. The values skip 2 to 4
     * and give cancel the value 0, so code must compare against these names rather than assume
     * consecutive numbers.
     */
    public static final short ESSG_STATE_BEGIN = 1;
    public static final short ESSG_STATE_ROWSSENT = 5;
    public static final short ESSG_STATE_PERFORM = 6;
    public static final short ESSG_STATE_GETRESULT = 7;
    public static final short ESSG_STATE_GETROWS = 8;
    public static final short ESSG_STATE_END = 9;
    public static final short ESSG_STATE_CANCEL = 0;
    /**
     * Operation codes 1 to 22, numbered consecutively with no gaps.
     */
    public static final int ESSG_OP_RETRIEVE = 1;
    public static final int ESSG_OP_CONDRETRIEVE = 2;
    public static final int ESSG_OP_ZOOMIN = 3;
    public static final int ESSG_OP_CONDZOOMIN = 4;
    public static final int ESSG_OP_ZOOMOUT = 5;
    public static final int ESSG_OP_UPDATE = 6;
    public static final int ESSG_OP_KEEPONLY = 7;
    public static final int ESSG_OP_REMOVEONLY = 8;
    public static final int ESSG_OP_PIVOT = 9;
    public static final int ESSG_OP_REPORT = 10;
    public static final int ESSG_OP_REPORTFILE = 11;
    public static final int ESSG_OP_DRILLORLINK = 12;
    public static final int ESSG_OP_DRILLACROSS = 13;
    public static final int ESSG_OP_LOCK = 14;
    public static final int ESSG_OP_DATAPOINT = 15;
    public static final int ESSG_OP_CELL = 16;
    public static final int ESSG_OP_MEMBERINFO = 17;
    public static final int ESSG_OP_FREEMBRINFO = 18;
    public static final int ESSG_OP_SETOPTION = 19;
    public static final int ESSG_OP_GETOPTION = 20;
    public static final int ESSG_OP_LROCREATE = 21;
    public static final int ESSG_OP_LRODELETE = 22;
    /**
     * Local variants add 1000 to the matching operation code: 1007 is 1000 plus ESSG_OP_KEEPONLY
     * (7), 1008 pairs with ESSG_OP_REMOVEONLY (8), 1015 with ESSG_OP_DATAPOINT (15) and 1017 with
     * ESSG_OP_MEMBERINFO (17), so subtracting 1000 gives back the base operation.
     */
    public static final int ESSG_OP_LOCALKEEPONLY = 1007;
    public static final int ESSG_OP_LOCALREMOVEONLY = 1008;
    public static final int ESSG_OP_LOCALDATAPOINT = 1015;
    public static final int ESSG_OP_LOCALMEMBERINFO = 1017;
    /**
     * Retrieve modes 0 to 2, then the lock policy values 0 and 1 and the zoom options 0 to 2; each
     * group restarts at 0, so ESSG_RET_RETRIEVE, ESSG_REQUIRELOCK and ESSG_OPT_ZOOM are all 0 and
     * cannot be told apart by value alone.
     */
    public static final int ESSG_RET_RETRIEVE = 0;
    public static final int ESSG_RET_RETRIEVELOCK = 1;
    public static final int ESSG_RET_LOCKONLY = 2;
    public static final int ESSG_REQUIRELOCK = 0;
    public static final int ESSG_LOCKIFNEEDED = 1;
    public static final int ESSG_OPT_ZOOM = 0;
    public static final int ESSG_OPT_NOZOOM = 1;
    public static final int ESSG_OPT_LROREQUEST = 2;
    /**
     * Single-bit values (4096, 128, 256) that lie outside the 0 to 9 range of the level selectors
     * below, so they never equal one of those selectors.
     */
    public static final int ESSG_NOATTRIBUTES = 4096;
    public static final int ESSG_ZOOM_DOWN = 128;
    public static final int ESSG_ZOOM_ACROSS = 256;
    /**
     * Level selectors numbered 0 to 9 in sequence; these are plain enumeration values, not bits,
     * so they are tested by equality.
     */
    public static final int ESSG_OPTIONS = 0;
    public static final int ESSG_NEXTLEVEL = 1;
    public static final int ESSG_ALLLEVELS = 2;
    public static final int ESSG_BOTTOMLEVEL = 3;
    public static final int ESSG_SIBLEVEL = 4;
    public static final int ESSG_SAMELEVEL = 5;
    public static final int ESSG_SAMEGENERATION = 6;
    public static final int ESSG_CALCLEVEL = 7;
    public static final int ESSG_PARENTLEVEL = 8;
    public static final int ESSG_TOPLEVEL = 9;
    /**
     * Indent styles start at 1, not 0.
     */
    public static final int ESSG_INDENTNONE = 1;
    public static final int ESSG_INDENTSUBITEMS = 2;
    public static final int ESSG_INDENTTOTALS = 3;
    /**
     * ESSG_STATE_DONE and ESSG_STATE_INPROGRESS are int values 1 and 2 and form a separate set
     * from the short ESSG_STATE_* phase markers above, where 1 already means ESSG_STATE_BEGIN, so
     * the two sets must not be compared with each other.
     */
    public static final int ESSG_STATE_DONE = 1;
    public static final int ESSG_STATE_INPROGRESS = 2;
    public static final short ESSG_PARTITIONTYPE = 1;
    public static final short ESSG_REGIONTYPE = 1;
    public static final short ESSG_CELLNOTETYPE = 2;
    public static final short ESSG_WINAPPTYPE = 3;
    public static final short ESSG_URLTYPE = 4;
    /**
     * ESSG_HISDT (5) is the same value EssGDTAPI.dtRequestDrillThrough compares a linked object's
     * type against when it looks for a drill-through source.
     */
    public static final short ESSG_HISDT = 5;
    public static final String CSL_AIS_OBJECTTYPE = "Hyperion Integration Server Drill-Through";
    public static final String CSL_AIS_OBJECTDESC = "Hyperion Integration Server Drill-Through Service";
    public static final String CSL_AIS_OBJECTCREATEDBY = "Hyperion Integration Server";
    public static final int ESS_NOSTORE_OBJECT_API = 1;
    public static final int ESS_STORE_OBJECT_API = 16;
    public static final int ESS_LRO_OBJ_API = 1;
    public static final int ESS_LRO_CATALOG_API = 2;
    /**
     * ESS_LRO_BOTH_API (3) equals ESS_LRO_OBJ_API (1) OR ESS_LRO_CATALOG_API (2), so one value
     * selects both.
     */
    public static final int ESS_LRO_BOTH_API = 3;
    /**
     * Member-attribute flags: each value from 1 to 512 is a distinct power of two, so several can
     * be held in one int and each is tested with a bitwise AND; ESSG_MA_NONE (0) means no bit is
     * set.
     */
    public static final int ESSG_MA_NONE = 0;
    public static final int ESSG_MA_DIMTOP = 1;
    public static final int ESSG_MA_ZOOMINABLE = 2;
    public static final int ESSG_MA_NEVERSHARE = 4;
    public static final int ESSG_MA_LABELONLY = 8;
    public static final int ESSG_MA_STOREDATA = 16;
    public static final int ESSG_MA_EXPSHARE = 32;
    public static final int ESSG_MA_IMPSHARE = 64;
    public static final int ESSG_MA_DYNCALC = 128;
    public static final int ESSG_MA_FORMULA = 256;
    public static final int ESSG_MA_ATTRIBUTE = 512;
    /**
     * -134217728 in two's complement has only bits 27 to 31 set, well above the attribute bits 0
     * to 9, so masking with it isolates the high five bits without touching any ESSG_MA_* flag.
     */
    public static final int ESSG_MA_DIMNUMBITS = -134217728;
    /**
     * Cell-attribute flags, one bit each from 1 to 128, with 0 for none; read-only and read-write
     * are separate bits, so each is tested on its own.
     */
    public static final int ESSG_CA_NONE = 0;
    public static final int ESSG_CA_READONLY = 1;
    public static final int ESSG_CA_READWRITE = 2;
    public static final int ESSG_CA_LINKEDOBJ = 4;
    public static final int ESSG_CA_LINKPARTITION = 8;
    public static final int ESSG_CA_LINKCELLNOTE = 16;
    public static final int ESSG_CA_LINKWINAPP = 32;
    public static final int ESSG_CA_LINKURL = 64;
    public static final int ESSG_CA_AISDT = 128;
    /**
     * Seventeen cell-attribute bits from 1 (bit 0) to 65536 (bit 16), each a distinct power of
     * two; their numbering differs from the ESSG_CA_* flags (read-only is 1 there and 16 here), so
     * a value must not be read with the other set's masks.
     */
    public static final int VIC_CELLATTR_ZOOMIN = 1;
    public static final int VIC_CELLATTR_ZOOMOUT = 2;
    public static final int VIC_CELLATTR_BOTTOMLEVEL = 4;
    public static final int VIC_CELLATTR_SHARED = 8;
    public static final int VIC_CELLATTR_READONLY = 16;
    public static final int VIC_CELLATTR_READWRITE = 32;
    public static final int VIC_CELLATTR_FORMULA = 64;
    public static final int VIC_CELLATTR_VIRTUAL = 128;
    public static final int VIC_CELLATTR_REMOTE = 256;
    public static final int VIC_CELLATTR_LINKEDOBJ = 512;
    public static final int VIC_CELLATTR_REPLMBR = 1024;
    public static final int VIC_CELLATTR_LINKPARTITION = 2048;
    public static final int VIC_CELLATTR_LINKWINAPP = 4096;
    public static final int VIC_CELLATTR_LINKCELLNOTES = 8192;
    public static final int VIC_CELLATTR_LINKURL = 16384;
    public static final int VIC_CELLATTR_HISDT = 32768;
    public static final int VIC_CELLATTR_ATTRIBUTE = 65536;
    public static final String ESSG_VALID_INSTPTR_CHARS = "vi";
    public static final String ESSG_VALID_GRIDPTR_CHARS = "vg";
    public static final String ESSG_ALIAS_DEFAULT = "Default";
    public static final int ESSG_MAXCELLCOUNT = 20;
    /**
     * Error numbers are ESSG_ERR_MSGBASE plus an offset: ESSG_ERR_INITREQUIRED is 1100000 + 1, and
     * ESSG_ERR_INVALIDDTHANDLE, which EssGDTAPI raises for a zero handle, is 1100000 + 36;
     * subtracting the base gives the offsets 1 to 37.
     */
    public static final int ESSG_ERR_MSGBASE = 1100000;
    public static final int ESSG_ERR_INITREQUIRED = 1100001;
    public static final int ESSG_ERR_CONNECTREQUIRED = 1100002;
    public static final int ESSG_ERR_INVALIDHANDLE = 1100003;
    public static final int ESSG_ERR_INVALIDGRID = 1100004;
    public static final int ESSG_ERR_CANNOTINIT = 1100005;
    public static final int ESSG_ERR_CANNOTCONNECT = 1100006;
    public static final int ESSG_ERR_CANNOTCREATEGRID = 1100007;
    public static final int ESSG_ERR_INVALIDVERSION = 1100008;
    public static final int ESSG_ERR_CANNOTGETAPIINST = 1100009;
    public static final int ESSG_ERR_CANNOTGETAPICTX = 1100010;
    public static final int ESSG_ERR_INVALIDOPTION = 1100011;
    public static final int ESSG_ERR_INVALIDRANGE = 1100012;
    public static final int ESSG_ERR_INVALIDDATA = 1100013;
    public static final int ESSG_ERR_INVALIDROWORCOLMAX = 1100014;
    public static final int ESSG_ERR_NULLARGUMENT = 1100015;
    public static final int ESSG_ERR_CELLSREQUIRED = 1100016;
    public static final int ESSG_ERR_RANGEREQUIRED = 1100017;
    public static final int ESSG_ERR_INVALIDACTION = 1100018;
    public static final int ESSG_ERR_INVALIDGRIDOPTION = 1100019;
    public static final int ESSG_ERR_INVALIDFUNCTION = 1100020;
    public static final int ESSG_ERR_MEMORY = 1100021;
    public static final int ESSG_ERR_INVALIDROW = 1100022;
    public static final int ESSG_ERR_INVALIDCOLUMN = 1100023;
    public static final int ESSG_ERR_INVALIDPARM = 1100024;
    public static final int ESSG_ERR_INVALIDCSLVERSION = 1100025;
    public static final int ESSG_ERR_RANGEOVERLAP = 1100026;
    public static final int ESSG_ERR_OPERATIONFAILED = 1100027;
    public static final int ESSG_ERR_CANNOTSETOPTION = 1100028;
    public static final int ESSG_ERR_INVALIDOPTIONVALUE = 1100029;
    public static final int ESSG_ERR_EMPTYARGUMENT = 1100030;
    public static final int ESSG_ERR_INVALIDLROHANDLE = 1100031;
    public static final int ESSG_ERR_NOLROSAVAILABLE = 1100032;
    public static final int ESSG_ERR_INVALIDLROTYPE = 1100033;
    public static final int ESSG_ERR_GCINITFAIL = 1100034;
    public static final int ESSG_ERR_GCSETLOCALEFAIL = 1100035;
    public static final int ESSG_ERR_INVALIDDTHANDLE = 1100036;
    public static final int ESSG_ERR_NODTREPORTS = 1100037;
    /**
     * Message templates in String.format style take a string for each %s; ESSG_STR_NULLARG and
     * ESSG_STR_EMPTYARG take an integer for %d first and then a string, so arguments must be
     * passed in that order.
     */
    public static final String ESSG_STR_MUSTCONNECT = "Grid must be connected to begin operation [%s]";
    public static final String ESSG_STR_CELLRANGEREQ = "Cell ranges must be passed to [%s]";
    public static final String ESSG_STR_ILLEGALROW = "Illegal row value passed to [%s]";
    public static final String ESSG_STR_ILLEGALCOL = "Illegal column value passed to [%s]";
    public static final String ESSG_STR_INVALIDRANGE = "Invalid range passed to [%s]";
    public static final String ESSG_STR_NULLARG = "NULL argument (%d) passed to [%s]";
    public static final String ESSG_STR_MEMORYERR = "Memory Error";
    /**
     * These messages state the required call order of begin, send rows, perform, get results, then
     * get rows, which matches the phase markers ESSG_STATE_BEGIN through ESSG_STATE_GETROWS.
     */
    public static final String ESSG_STR_INVALIDSEND = "Must begin operation before sending rows";
    public static final String ESSG_STR_INVALIDPERFORM = "Must begin operation before performing operation";
    public static final String ESSG_STR_INVALIDPERFORM2 = "Must begin operation and send rows before performing operation";
    public static final String ESSG_STR_INVALIDGETRESULTS = "Must perform operation before getting results";
    public static final String ESSG_STR_INVALIDGETROWS = "Must get results before getting rows";
    public static final String ESSG_STR_INVALIDDATAPOINTRESULTS = "EssgGetDataPointResults only valid for data point operation";
    public static final String ESSG_STR_NODATAROWSAVAIL = "Performed operation does not return data rows";
    public static final String ESSG_STR_RANGEOVERLAP = "Buffered rows can only buffer forwards";
    public static final String ESSG_STR_ROWSOUTOFRANGE = "Requested rows are out of range";
    public static final String ESSG_STR_COLSOUTOFRANGE = "Requested columns are out of range";
    public static final String ESSG_STR_INVALIDOPTION = "Invalid option passed to [%s]";
    public static final String ESSG_STR_INVALIDNUMMBRS = "Number of members passed to [%s] exceeds limit";
    public static final String ESSG_STR_INVALIDACTION = "Invalid action passed to [%s]";
    public static final String ESSG_STR_INVALIDDATAPOINT = "Datapoint cell must be contained in passed rows";
    public static final String ESSG_STR_INVALIDGRIDOPTION = "Invalid option type specified";
    public static final String ESSG_STR_INVALIDOPTIONVALUE = "Invalid option value for [%s]";
    public static final String ESSG_STR_EMPTYARG = "Empty string argument (%d) passed to [%s]";
    public static final String ESSG_STR_INVALIDDATA = "String and Member cells must have valid string pointers";
    public static final String ESSG_STR_CELLNOTEDESC = "Cell Note";
    public static final String ESSG_STR_INVALIDCELLLINKRESULTS = "EssgGetCellLinkResults only valid for drill or link operation";
    /**
     * EssGDTAPI pairs this message with ESSG_ERR_NOLROSAVAILABLE when a connection has no usable
     * linked object.
     */
    public static final String ESSG_STR_NOLROAVAILABLE = "The specified Linked Reporting Object cannot be found";
    public static final String ESSG_STR_MSGBOXTITLE = "Hyperion Ralnetia Grid API Error";
    /**
     * Flags 1 to 256 and 16384, each a single power of two, so they can be held together in one
     * int.
     */
    public static final int SS_RETRIEVE = 1;
    public static final int SS_LOCKRETRIEVE = 2;
    public static final int SS_LOCKONLY = 4;
    public static final int SS_SELECTION = 8;
    public static final int SS_NOSELECTION = 16;
    public static final int SS_UNLOCK = 32;
    public static final int SS_KEEPLOCKED = 64;
    public static final int SS_DDACROSS = 128;
    public static final int SS_DDDOWN = 256;
    public static final int SS_API = 16384;
    /**
     * Sequential action codes 1 to 10, not bit flags; V2X_ZOOMINACROSS is 3, which covers bits 0
     * and 1, so these are compared by equality.
     */
    public static final int V2X_RETRIEVE = 1;
    public static final int V2X_ZOOMINDOWN = 2;
    public static final int V2X_ZOOMINACROSS = 3;
    public static final int V2X_KEEPONLY = 4;
    public static final int V2X_REMOVEONLY = 5;
    public static final int V2X_SEND = 6;
    public static final int V2X_PIVOT = 7;
    public static final int V2X_RETRIEVELOCK = 8;
    public static final int V2X_LOCK = 9;
    public static final int V2X_ZOOMOUT = 10;
    public static final short ESSG_DESCRIPTION_LEN = 255;
    public static final short ESSG_FIELDLEN = 30;
}
