package com.ralnetia.services.olap.outline.outline_direct;

public final class EssOtlConstants {

	/**
	 * This internal datatype flag defines alias table that
	 * represents alias table 0 and is default.
	 */
	public final static String OTL_DEFALIASTABLE_NAME = "Default";

	/**
	 * The name is used as given; the code here places no rule on where it appears.
	 */
	public final static String UNIVSTR = "$$$UNIVERSE$$$";

	/**
	 * This internal type defines the maximum number of alias tables.
	 */
	public final static int ESS_MAXALIASTABLES = 10;

	/**
	 * This internal datatype defines the maximum number of dynamic time series members.
	 */
	public final static int ESS_DTSMAXMBRS = 8;


	/**
	 * Start of public getGenLevelInfo types
	 *
	 */
	public final static short OTL_GEN_DB = 0;
	/**
	 * Generation numbers here start at 0 for the database itself and 1 for a dimension.
	 */
	public final static short OTL_GEN_DIM = ( short ) 1;


	/**
	 * This internal datatype defines maximium stack size for query stack.
	 */
	public final static short OTL_QSSTACKSIZE = 100;

	/**
	 * These types are used internally to represent flags for move method.
	 */
	public final static short OTL_MOVE_SIBLING = ( short ) 1;
	/**
	 * SIBLING is 1 and CHILD is 2, and a move takes one of them.
	 */
	public final static short OTL_MOVE_CHILD = ( short ) 2;


	/**
	 * The two store flags are separate bits (0x0001 and 0x0010), so both can be set in one value.
	 */
	public final static int ESS_NOSTORE_OBJECT_API = 0x0001;
	public final static int ESS_STORE_OBJECT_API = 0x0010;

	/**
	 * Start of getDTSInfo calls
	 *
	 */
	public final static String OTL_DTSGENNAMEHISTORY_STR = "History";
	/**
	 * Generation names are paired by position with the D-T-D member names below, and those are
	 * paired with the ESS_DTS_ indices. Hour has no member name.
	 */
	public final static String OTL_DTSGENNAMEYEAR_STR = "Year";
	public final static String OTL_DTSGENNAMESEASON_STR = "Season";
	public final static String OTL_DTSGENNAMEPERIOD_STR = "Period";
	public final static String OTL_DTSGENNAMEQUARTER_STR = "Quarter";
	public final static String OTL_DTSGENNAMEMONTH_STR = "Month";
	public final static String OTL_DTSGENNAMEWEEK_STR = "Week";
	public final static String OTL_DTSGENNAMEDAY_STR = "Day";
	public final static String OTL_DTSGENNAMEHOUR_STR = "Hour";
	public final static String OTL_DTSMBRNAMEHISTORY_STR = "H-T-D";
	public final static String OTL_DTSMBRNAMEYEAR_STR = "Y-T-D";
	public final static String OTL_DTSMBRNAMESEASON_STR = "S-T-D";
	public final static String OTL_DTSMBRNAMEPERIOD_STR = "P-T-D";
	public final static String OTL_DTSMBRNAMEQUARTER_STR = "Q-T-D";
	public final static String OTL_DTSMBRNAMEMONTH_STR = "M-T-D";
	public final static String OTL_DTSMBRNAMEWEEK_STR = "W-T-D";
	public final static String OTL_DTSMBRNAMEDAY_STR = "D-T-D";

	/**
	 * The indices run from 0 to 7, one for each D-T-D name above, giving ESS_DTSMAXMBRS (8)
	 * entries. HISTORY is index 0.
	 */
	public final static int ESS_DTS_HTD = 0;
	public final static int ESS_DTS_YTD = 1;
	public final static int ESS_DTS_STD = 2;
	public final static int ESS_DTS_PTD = 3;
	public final static int ESS_DTS_QTD = 4;
	public final static int ESS_DTS_MTD = 5;
	public final static int ESS_DTS_WTD = 6;
	public final static int ESS_DTS_DTD = 7;

	/**
	 * Plain operator codes 0 to 5. NOOP is 5.
	 */
	public final static short ESS_UCALC_ADD = 0;
	public final static short ESS_UCALC_SUB = 1;
	public final static short ESS_UCALC_MULT = 2;
	public final static short ESS_UCALC_DIV = 3;
	public final static short ESS_UCALC_PERCENT = 4;
	public final static short ESS_UCALC_NOOP = 5;

	/**
	 * This internal enumerated type defines UDAC expressions. Enum
	 *
	 */
	public final static short ESS_EQ = 0;
	public final static short ESS_NEQ = 1;
	public final static short ESS_GT = 2;
	public final static short ESS_LT = 3;
	public final static short ESS_GTE = 4;
	public final static short ESS_LTE = 5;
	public final static short ESS_TYPEOF = 6;
	public final static short ESS_ALL = 7;


	/**
	 * This internal enumerated type defines the possible query flags. Flag
	 *
	 */

	public final static int ESS_OTLQRYMBR_NONE = 0x00000000;
	public final static int ESS_OTLQRYMBR_NAME = 0x00000001;
	public final static int ESS_OTLQRYMBR_LEVEL = 0x00000002;
	public final static int ESS_OTLQRYMBR_GENERATION = 0x00000004;
	public final static int ESS_OTLQRYMBR_CONSOLIDATION = 0x00000008;
	public final static int ESS_OTLQRYMBR_TWOPASS = 0x00000010;
	public final static int ESS_OTLQRYMBR_EXPENSE = 0x00000020;
	public final static int ESS_OTLQRYMBR_CURRENCYCONVTYPE = 0x00000040;
	public final static int ESS_OTLQRYMBR_CURRENCYCONVNAME = 0x00000080;
	public final static int ESS_OTLQRYMBR_TIMEBALANCE = 0x00000100;
	public final static int ESS_OTLQRYMBR_SKIP = 0x00000200;
	public final static int ESS_OTLQRYMBR_SHARE = 0x00000400;
	public final static int ESS_OTLQRYMBR_STORAGE = 0x00000800;
	public final static int ESS_OTLQRYMBR_CATEGORY = 0x00001000;
	public final static int ESS_OTLQRYMBR_STORAGECATEGORY = 0x00002000;
	public final static int ESS_OTLQRYMBR_COMMENT = 0x00004000;
	/**
	 * This value sets bit 0 as well as bit 15, and bit 0 is also ESS_OTLQRYMBR_NAME. A plain
	 * (flags & ESS_OTLQRYMBR_NAME) test is therefore also true when this flag is set.
	 */
	public final static int ESS_OTLQRYMBR_CHILDCOUNT = 0x00008001;
	public final static int ESS_OTLQRYMBR_NUMBER = 0x00010000;
	public final static int ESS_OTLQRYMBR_DIMNAME = 0x00020000;
	public final static int ESS_OTLQRYMBR_DIMNUMBER = 0x00040000;
	public final static int ESS_OTLQRYMBR_ALIASNAME = 0x00080000;
	public final static int ESS_OTLQRYMBR_NEXTNAME = 0x00100000;
	public final static int ESS_OTLQRYMBR_PREVNAME = 0x00200000;
	public final static int ESS_OTLQRYMBR_PARENTNAME = 0x00400000;
	public final static int ESS_OTLQRYMBR_CHILDNAME = 0x00800000;
	public final static int ESS_OTLQRYMBR_UDA = 0x01000000;
	public final static int ESS_OTLQRYMBR_FORMULA = 0x02000000;
	public final static int ESS_OTLQRYMBR_LASTFORMULA = 0x04000000;
	public final static int ESS_OTLQRYMBR_EXTCOMMENT = 0x08000000;
	public final static int ESS_OTLQRYMBR_ALIASCOMBO = 0x10000000;
	public final static int ESS_OTLQRYMBR_VALID = 0x20000000;
	public final static int ESS_OTLQRYMBR_CURRENCYCONVDB = 0x40000000;

	/**
	 * The high bit makes this int negative (0x80000001 is -2147483647), so this and the following
	 * 0x8000xxxx query flags form a second group selected by bit 31. Their low bits reuse values
	 * from the first group, so test them by comparing the whole value, not by a single-bit AND.
	 */
	public final static int ESS_OTLQRYMBR_STATUS = 0x80000001;

	/* Attribute BIT mask attributed only valid for attribute Dimension members */
	public final static int ESS_OTLQRYMBR_ATTRIBUTED = 0x80000002;

	public final static int ESS_OTLQRYMBR_ASSOCATTRDIMNAME = 0x80000004;
	public final static int ESS_OTLQRYMBR_ASSOCATTRMEMNAME = 0x80000008;
	public final static int ESS_OTLQRYMBR_ASSOCATTRVALUE = 0x80000010;
	public final static int ESS_OTLQRYMBR_ATTRVALUE = 0x80000020;

	/**
	 * This mask covers the low 16 bits, from ESS_OTLQRYMBR_NAME (0x1) up to bit 15. It includes
	 * the bit 15 of ESS_OTLQRYMBR_CHILDCOUNT but none of the name, dimension, alias, UDA or
	 * formula flags at 0x00010000 and above.
	 */
	public final static int ESS_OTLQRYMBR_MBRINFO = 0x0000FFFF;

	/**
	 * This internal type defines Dense or Sparse. Enum
	 *
	 */
	public final static short ESS_DOR_ALLDATA = 1;
	public final static short ESS_DOR_NODATA = 2;
	public final static short ESS_DOR_LOWDATA = 3;
	public final static short ESS_DOR_INDATA = 4;

	/**
	 * This internal type defines currency conversion types. Enum
	 *
	 */
	public final static short ESS_CONV_NONE = 0;
	public final static short ESS_CONV_CATEGORY = 1;
	public final static short ESS_CONV_NOCONV = 2;

	/**
	 * This internal type defines time balance types. Enum
	 *
	 */
	public final static short ESS_TIMEBAL_NONE = 0;
	public final static short ESS_TIMEBAL_FIRST = 1;
	public final static short ESS_TIMEBAL_LAST = 2;
	public final static short ESS_TIMEBAL_AVG = 3;

	/**
	 * This internal type defines skip types for TimeBalance Skip. Enm
	 *
	 */
	public final static short ESS_SKIP_NONE = 0;
	public final static short ESS_SKIP_MISSING = 1;
	public final static short ESS_SKIP_ZEROS = 2;
	public final static short ESS_SKIP_BOTH = 3;

	/**
	 * This internal type defines the possible sharing options of a member. Enm
	 *
	 */
	public final static short ESS_SHARE_DATA = 0;
	public final static short ESS_SHARE_NEVER = 1;
	public final static short ESS_SHARE_LABEL = 2;
	public final static short ESS_SHARE_SHARE = 3;
	public final static short ESS_SHARE_DYNCALCSTORE = 4;
	public final static short ESS_SHARE_DYNCALCNOSTORE = 5;

	/**
	 * This internal type defines the possible categories for a member. Enm
	 *
	 */
	public final static short ESS_CAT_NONE = 0;
	public final static short ESS_CAT_ACCOUNTS = 1;
	public final static short ESS_CAT_TIME = 2;
	public final static short ESS_CAT_COUNTRY = 3;
	public final static short ESS_CAT_TYPE = 4;
	public final static short ESS_CAT_CURPARTITION = 5;
	public final static short ESS_CAT_ATTRIBUTE = 6;
	public final static short ESS_CAT_ATTRCALC = 7;

	/**
	 * This internal type defines possible dimension categories. Enm
	 *
	 */
	public final static short ESS_STORECAT_OTHER = 0;
	public final static short ESS_STORECAT_TIME = 1;
	public final static short ESS_STORECAT_UNITS = 2;
	public final static short ESS_STORECAT_SCENARIO = 3;
	public final static short ESS_STORECAT_ACCOUNTS = 4;
	public final static short ESS_STORECAT_PRODUCT = 5;
	public final static short ESS_STORECAT_ORGAN = 6;
	public final static short ESS_STORECAT_MARKET = 7;
	public final static short ESS_STORECAT_CUSTOMER = 8;
	public final static short ESS_STORECAT_DIST = 9;
	public final static short ESS_STORECAT_BUSUNIT = 10;
	public final static short ESS_STORECAT_GEOG = 11;
	public final static short ESS_STORECAT_ATTRIBUTE = 12;
	public final static short ESS_STORECAT_ATTRCALC = 13;

	/**
	 * This internal type defines sort modes modes. Enm
	 *
	 */
	public final static short ESS_SORT_ASCENDING = 0;
	/**
	 * USERDEFINED is 2, after the ascending and descending values.
	 */
	public final static short ESS_SORT_DESCENDING = 1;
	public final static short ESS_SORT_USERDEFINED = 2;

	/**
	 * Define core members query types.
	 *
	 */
	public final static int ESS_CHILDREN = 1;
	public final static int ESS_DESCENDANTS = 2;
	public final static int ESS_BOTTOMLEVEL = 3;
	public final static int ESS_SIBLINGS = 4;
	public final static int ESS_SAMELEVEL = 5;
	public final static int ESS_SAMEGENERATION = 6;
	public final static int ESS_PARENT = 7;
	public final static int	ESS_DIMENSION = 8;
	public final static int ESS_NAMEDGENERATION = 9;
	public final static int ESS_NAMEDLEVEL = 10;
	public final static int ESS_SEARCH = 11;
	public final static int ESS_WILDSEARCH = 12;
	public final static int	ESS_USERATTRIBUTE = 13;
	public final static int ESS_ANCESTORS = 14;
	public final static int ESS_DTSMEMBERS = 15;
	public final static int	ESS_DIMUSERATTRIBUTES = 16;

	/**
	 * Define derived member query types. Flags
	 *
	 */
	public final static int ESS_MEMBERSONLY = 1;
	public final static int ESS_ALIASESONLY = 2;
	/**
	 * The flags 1, 2, 4 and 8 are single bits. MEMBERSANDALIASES is its own bit, not MEMBERSONLY |
	 * ALIASESONLY (which would be 3).
	 */
	public final static int ESS_MEMBERSANDALIASES = 4;
	public final static int ESS_COUNTONLY = 8;

	/**
	 * Define generic values for generations and levels. This enumerated type is used by the API
	 * as special values for generation and level.
	 * Indicates all generations or level.
	 * Indicates all actual generations or level.
	 * Indicates the default action (all generations or level, unless otherwise specified). Indicates all members in the
	 * requested dimension, excluding level-0 members.
	 *
	 */
	public static final int ESS_GENLEV_ALL = 0;
	/**
	 * ALL is 0, so a zeroed field means all generations or levels.
	 */
	public static final int ESS_GENLEV_ACTUAL = 1;
	public static final int ESS_GENLEV_DEFAULT = 2;
	public static final int ESS_GENLEV_NOACTUAL = 3;

	/*
	 * This internal enumerated type is returned when checking the outline for errors. It is
	 * represented as bit flags instead of positive integers.
	 *
	 *
	 */
	public static final int ESS_OUTERROR_ERRORMASK = 0x80ffffff;
	/**
	 * Bits 24 and 25 fall outside the low 24 bits kept by ESS_OUTERROR_ERRORMASK.
	 */
	public static final int ESS_OUTERROR_SHAREPRECEEDSPROTO = 0x01000000;
	public static final int ESS_OUTERROR_VIRTTOOMANYCHILDREN = 0x02000000;
	/**
	 * Bit 31 makes this int negative. The ESS_OUTERROR2_ values below restart at bit 0, so they
	 * only have meaning in their own word, not OR-ed into the ESS_OUTERROR_ word.
	 */
	public static final int ESS_OUTERROR_REFERERROR2 = 0x80000000;
	public static final int ESS_OUTERROR2_NOTLEVEL0 = 0x00000001;
	public static final int ESS_OUTERROR2_LEVELMISMATCH = 0x00000002;
	public static final int ESS_OUTERROR2_ILLEGALORDER = 0x00000004;
	public static final int ESS_OUTERROR2_ILLEGALDATATYPE = 0x00000008;
	public static final int ESS_OUTERROR2_DATATYPEMISMATCH = 0x00000010;
	public static final int ESS_OUTERROR2_ILLEGALATTRIBUTEPARENT = 0x00000020;
	public static final int ESS_OUTERROR2_ATTRDIMNOTASSOCIATED = 0x00000040;
	public static final int ESS_OUTERROR2_ILLEGALUDA = 0x00000080;
	public static final int ESS_OUTERROR2_CHILDCOUNT = 0x00000100;
	public static final int ESS_OUTERROR2_ILLEGALATTRCALC = 0x00000200;
	public static final int ESS_OUTERROR2_DUPLICATEATTRCALC = 0x00000400;
	public static final int ESS_OUTERROR2_ILLEGALATTRSET = 0x00000800;
	public static final int ESS_OUTERROR2_ILLEGALATTRCALCSET = 0x00001000;
	public static final int ESS_OUTERROR2_NOTATTRIBUTE = 0x00002000;
	public static final int ESS_OUTERROR2_ATTRCALCABSENT = 0x00004000;
	public static final int ESS_OUTERROR2_ILLEGALATTRVALUE = 0x00008000;
	/**
	 * This has the same value as ESS_OUTERROR_CURTOOMANYDIMS, so the two cannot be told apart from
	 * the bit alone.
	 */
	public static final int ESS_OUTERROR_BADATTRIBUTECODE = 0x00200000;
	public static final int ESS_OUTERROR_ILLEGALNAME = 0x00000001;
	public static final int ESS_OUTERROR_DUPLICATENAME = 0x00000002;
	public static final int ESS_OUTERROR_ILLEGALCURRENCY = 0x00000004;
	public static final int ESS_OUTERROR_ILLEGALDEFALIAS = 0x00000008;
	public static final int ESS_OUTERROR_ILLEGALCOMBOALIAS = 0x00000010;
	public static final int ESS_OUTERROR_ILLEGALALIASSTRING = 0x00000020;
	public static final int ESS_OUTERROR_ILLEGALTAG = 0x00000040;
	public static final int ESS_OUTERROR_NOTIMEDIM = 0x00000080;
	public static final int ESS_OUTERROR_DUPLICATEALIAS = 0x00000100;
	public static final int ESS_OUTERROR_MEMBERCALC = 0x00000200;
	public static final int ESS_OUTERROR_SHARENOTLEVEL0 = 0x00000400;
	public static final int ESS_OUTERROR_NOSHAREPROTO = 0x00000800;
	public static final int ESS_OUTERROR_TIMESPARSE = 0x00001000;
	public static final int ESS_OUTERROR_LEAFLABEL = 0x00002000;
	public static final int ESS_OUTERROR_ALIASSHARED = 0x00004000;
	public static final int ESS_OUTERROR_BADTIMEBAL = 0x00008000;
	public static final int ESS_OUTERROR_BADSKIP = 0x00010000;
	public static final int ESS_OUTERROR_BADSHARE = 0x00020000;
	public static final int ESS_OUTERROR_BADSTORAGE = 0x00040000;
	public static final int ESS_OUTERROR_BADCATEGORY = 0x00080000;
	public static final int ESS_OUTERROR_BADSTORAGECATEGORY = 0x00100000;
	public static final int ESS_OUTERROR_CURTOOMANYDIMS = 0x00200000;
	public static final int ESS_OUTERROR_SHAREDMEMBERFORMULA = 0x00400000;
	public static final int ESS_OUTERROR_SHAREUDA = 0x00800000;
	/**
	 * This has the same value as ESS_OUTERROR_SHAREPRECEEDSPROTO (0x01000000).
	 */
	public static final int ESS_OUTERROR_DUPGENLEVNAME = 0x01000000;
	/**
	 * The VIRT values below reuse the bits of BADSHARE, BADSTORAGE, BADCATEGORY and
	 * BADSTORAGECATEGORY (0x00020000 to 0x00100000). A set bit in that range matches both names.
	 */
	public static final int ESS_OUTERROR_VIRTLEV0NOFORMULA = 0x00020000;
	public static final int ESS_OUTERROR_VIRTBADPARENT = 0x00040000;
	public static final int ESS_OUTERROR_VIRTBADCHILD = 0x00080000;
	public static final int ESS_OUTERROR_VIRTWHOLEDIMVIRTUAL = 0x00100000;

	/**
	 * This internal enumerated type is returned when traversing the outline structure on
	 * the item currently being passed to the callback function. This corresponds to the
	 * object type being examined, and is used to determine what and how to extract that
	 * schema information.
	 */
	public static final short ESS_OTL_OPEN = 1500;
	/**
	 * Event codes step by 5 from 1500, and CLOSE is 1950. All of them fit in a short.
	 */
	public static final short ESS_OTL_OUTLINE = 1505;
	public static final short ESS_OTL_TRANS = 1510;
	public static final short ESS_OTL_DTS = 1515;
	public static final short ESS_OTL_MBRCOMMENT = 1520;
	public static final short ESS_OTL_MBRCOMMENTEX = 1525;
	public static final short ESS_OTL_COUNTS = 1530;
	public static final short ESS_OTL_NUMATTRSPECS = 1535;
	public static final short ESS_OTL_CLOSE = 1950;

	/**
	 * This internal enumerated type defines the mask for the item state field of
	 * an OTLUPI_OBJECT structure. This defines the state of the data within the
	 * object structure associated with the object, with respect to the type of
	 * data being passed and the current state of the item being examined within
	 * the outline structure.
	 *
	 */
	public static final short ESS_OTL_ATTR_DONE = 0x0000;
    /**
     * DIMMAP through DIMTYPE are single bits and can be OR-ed together. ESS_OTL_ATTR_DONE is 0 and
     * shows up only as the absence of all of them.
     */
    public static final short ESS_OTL_ATTR_DIMMAP = 0x0001;
    public static final short ESS_OTL_BASETOATTR_MAP = 0x0002;
    public static final short ESS_OTL_ATTRTOBASE_MAP = 0x0004;
    public static final short ESS_OTL_ATTR_VALUE = 0x0008;
    public static final short ESS_OTL_ATTR_DIMTYPE = 0x0010;
    /**
     * The ATTRINFO values reuse 0, 1 and 2 from the ATTR mask values above, so they form a
     * separate value set and are not combined with them. STANDARDDIM is 0, so it can only be
     * recognised by equality, not by a bit test.
     */
    public static final short ESS_OTL_ATTRINFO_STANDARDDIM = 0x0000;
    public static final short ESS_OTL_ATTRINFO_ATTRDIM = 0x0001;
    public static final short ESS_OTL_ATTRINFO_BASEWITHMAP = 0x0002;
    public static final short ESS_OTL_ATTRINFO_AGGREGATE = 0x0004;

/**
 * This internal enumerated type defines the header revision for the given
 * OUTLINE OTLUPI_OBJECT structure header.
 *
 *
 */
	public static final short ESS_OTL_REV_OPEN = 1;
	/**
	 * OUTLINE and OUTLINE_ATTRS carry the same revision number, 6.
	 */
	public static final short ESS_OTL_REV_OUTLINE = 6;
	public static final short ESS_OTL_REV_OUTLINE_ATTRS = 6;
	public static final short ESS_OTL_REV_TRANS = 1;
	public static final short ESS_OTL_REV_DTS = 2;
	public static final short ESS_OTL_REV_MBRCOMMENT = 2;
	public static final short ESS_OTL_REV_MBRCOMMENTEX = 2;
	public static final short ESS_OTL_REV_COUNTS = 1;
	public static final short ESS_OTL_REV_CLOSE = 2;
	public static final short ESS_OTL_REV_NUMATTRSPECS = 1;
    /**
     * TYPE and VARTYPE are separate value sets that both reuse 1 and 2.
     */
    public static final short ESS_OTL_TYPE_DIMENSION = 0x0001;
    public static final short ESS_OTL_TYPE_MEMBER = 0x0002;
    public static final short ESS_OTL_VARTYPE_ARRAY = 1;
    public static final short ESS_OTL_VARTYPE_NORMAL = 2;


/**
 * This internal enumerated type defines the msslkup and other duplicate member
 * authorization parameters.
 *
 */
	public static final short ESS_OTL_CONFIG_AUTO = 1;
	public static final short ESS_OTL_CONFIG_WARN = 2;

/**
 * This internal enumerated type defines the status of an Outline Dimension
 * Storage property: sparse or dense.
 *
 */
	public static final short ESS_OTL_STORE_SPARSE = 0;
	/**
	 * Sparse is 0, so a zeroed storage field reads as sparse.
	 */
	public static final short ESS_OTL_STORE_DENSE = 1;

/**
 * This internal enumerated type defines the current dimensions.
 *
 */
	public static final short ESS_OTL_CUR_NONE = 0x0002;
    public static final short ESS_OTL_CUR_ACCOUNTS = 0x0004;
    public static final short ESS_OTL_CUR_TIME = 0x0008;
    public static final short ESS_OTL_CUR_COUNTRY = 0x0010;
    public static final short ESS_OTL_CUR_TYPE = 0x0020;
    public static final short ESS_OTL_CUR_PARTITION = 0x0040;

/**
 * This internal enumerated type defines the storage categories.
 * Time dimension
 * Units dimension
 * Scenario dimension
 * Account dimension
 * Product dimension
 * Organization dimension
 * Market dimension
 * Customer dimension
 * Distribution dimension
 * Business Unit dimension
 * Geography dimension
 *
 */
	public static final short ESS_OTL_STORAGE_TIME = 0x0001;
    public static final short ESS_OTL_STORAGE_UNITS = 0x0002;
    public static final short ESS_OTL_STORAGE_SCENARIO = 0x0003;
    public static final short ESS_OTL_STORAGE_ACCOUNTS = 0x0004;
    public static final short ESS_OTL_STORAGE_PRODUCT = 0x0005;
    public static final short ESS_OTL_STORAGE_ORGAN = 0x0006;
    public static final short ESS_OTL_STORAGE_MARKET = 0x0007;
    public static final short ESS_OTL_STORAGE_CUSTOMER = 0x0008;
    public static final short ESS_OTL_STORAGE_DIST = 0x0009;
    public static final short ESS_OTL_STORAGE_BUSUNIT = 0x000a;
    public static final short ESS_OTL_STORAGE_GEOG = 0x000b;

/**
 * This internal enumerated type defines the consolidation options. these are
 * categories, and can be combined using the bitwise operators.
 * Script Add - '+'
 * Script Subtract - '-'
 * Script Multiply - '*'
 * Script Divide - '/'
 * Script Percent - '%'
 * Script Ignore - '~'
 *
 */
	public static final short ESS_OTL_CONSOL_ADD = 0x0001;
    public static final short ESS_OTL_CONSOL_SUB = 0x0002;
    public static final short ESS_OTL_CONSOL_MULT = 0x0004;
    public static final short ESS_OTL_CONSOL_DIV = 0x0008;
    public static final short ESS_OTL_CONSOL_PERCENT = 0x0010;
    public static final short ESS_OTL_CONSOL_IGNORE = 0x0020;

/**
 * This internal enumerated type defines the a-type attributes.
 *
 */
	public static final short ESS_OTL_ATYPE_EXPENSE = 0x0001;

/**
 * This internal enumerated type defines time balance and skip options. these
 * flags may be toggled to indicate possible combinations of skip and time
 * balance.
 * Time Balance None
 * Time Balance First
 * Time Balance Last
 * Time Balance Average
 * Time Balance Skip Missing - Ignore MISSING values
 * Time Balance Skip Zero    - Ignore ZERO values
 * Time Balance Skip Both    - Ignore MISSING values, and ZERO values
 *
 */
	public static final short ESS_OTL_TIMEBAL_NONE = 0x0001;
    public static final short ESS_OTL_TIMEBAL_FIRST = 0x0002;
    public static final short ESS_OTL_TIMEBAL_LAST = 0x0004;
    public static final short ESS_OTL_TIMEBAL_AVG = 0x0008;
    public static final short ESS_OTL_TBSKIP_MISSING = 0x0010;
    public static final short ESS_OTL_TBSKIP_ZEROS = 0x0020;
    public static final short ESS_OTL_TBSKIP_BOTH = 0x0040;

/**
 * This internal enumerated type defines the currency conversion attributes.
 *
 */
	public static final short ESS_OTL_CONVERSION_UNITS = 0x0080;
    public static final short ESS_OTL_CONVERSION_CATEGORY = 0x0100;
    public static final short ESS_OTL_CONVERSION_NOCONV = 0x0200;
    public static final short ESS_OTL_CONVERSION_NONE = 0x0400;

/**
 * This internal enumerated type defines the share attributes. these flags may
 * be used as bitmask for indication the data share setting for a member in the
 * outline.
 *
 */
	public static final short ESS_OTL_DATASHARE_NEVER = 0x0001;
	public static final short ESS_OTL_DATASHARE_LABEL = 0x0002;
	public static final short ESS_OTL_DATASHARE_SHARE = 0x0004;
	public static final short ESS_OTL_MBR_RATIO = 0x0008;
	public static final short ESS_OTL_DATASHARE_VIRTSTORE = 0x0010;
	public static final short ESS_OTL_DATASHARE_VIRTNOSTORE = 0x0020;
	public static final short ESS_OTL_MBR_HASRELDESC  = 0x0040;
	public static final short ESS_OTL_MBR_HYBRIDANALENABLED  = ( short ) 0x0080;


	/**
	 * This internal enumerated type defines the Enterprise Tools Relationship api Datatype Supported
	 * for a value.
	 *
	 */
	final public static short OTL_ATTR_TYPE_UNDEFINED = 0x0000;
	/**
	 * UNDEFINED is 0, so a zeroed field reads as no type.
	 */
	final public static short OTL_ATTR_TYPE_BOOLEAN = 0x0001;
	final public static short OTL_ATTR_TYPE_NUMERIC = 0x0002;
	final public static short OTL_ATTR_TYPE_TEXT = 0x0003;
	final public static short OTL_ATTR_TYPE_DATE = 0x0004;

	/**
	 * This internal enumerated type defines values to be passed to the
	 * EssIOtlVerify.setMode() method to indicate the verify mode.
	 *
	 */
	public final static short ESS_VERIFY_ALL =                  ( short ) 0x0000;
	/**
	 * ALL is 0, so it means that neither ORDER bit is set.
	 */
	public final static short ESS_VERIFY_ORDER_INDEPENDENT =    ( short ) 0x0001;
	/**
	 * ORDER_DEPENDENT is 2. Both ORDER bits together give 3.
	 */
	public final static short ESS_VERIFY_ORDER_DEPENDENT =      ( short ) 0x0002;


	/**
	 * This internal enumerated type defines the state of the outline verification
	 * process. These values will be returned from the getState() call of the EssIOtlVerify method.
	 *
	 */
	public final static short ESS_STATE_DONE = (short)0x0000;
	/**
	 * INPROGRESS is 1 and DONE is 0.
	 */
	public final static short ESS_STATE_INPROGRESS = (short)0x0001;
	// Verify has done with independent part and is in dependent section now.
	public final static short ESS_STATE_FINALSTAGE = (short)0x0005;

	/**
	 * This internal enumerated type defines the dimension types supported in
	 * Enterprise Tools Relationship.
	 *
	 */
	final public static int OTL_DIM_TYPE_STANDARD = 0x0001;
	final public static int OTL_DIM_TYPE_BASE = 0x0002;
	final public static int OTL_DIM_TYPE_ATTRIBUTE = 0x0004;

	/**
	 * This internal enumerated type defines the Attribute supported in
	 * Enterprise Tools Relationship.
	 *
	 * Supports Attribute Dimension Member Mapping
	 * Supports Attribute To Base Mapping
	 * Supports Base To Attribute Mapping
	 * Supports Attribute Values
	 * Supports Attribute Dimension Type
	 *
	 */
	final public static short OTL_SUPP_ATTR_DIM_MAP = ( short ) 0x0001;
	/**
	 * The bit order differs from the order of the list above. BASETOATTR_MAP is 0x0010, while
	 * 0x0004 and 0x0008 belong to ATTR_VALUE and ATTR_DIM_TYPE. Test each one by its name, not by
	 * position.
	 */
	final public static short OTL_SUPP_ATTRTOBASE_MAP = ( short ) 0x0002;
	final public static short OTL_SUPP_BASETOATTR_MAP = ( short ) 0x0010;
	final public static short OTL_SUPP_ATTR_VALUE = ( short ) 0x0004;
	final public static short OTL_SUPP_ATTR_DIM_TYPE = ( short ) 0x0008;

	/**
	 * Reserved
	 *
	 */
	final public static short OTL_SUPP_RESERVED = ( short ) 0x8000;

	/*----------BEGIN IQueryObject & IChange Partition Constants-----------*/
	public final static short ESS_PARTITION_OTLDIM_ADD        = (short)0x0001;
	/**
	 * Each flag is a single bit, so several changes can be reported together.
	 */
	public final static short ESS_PARTITION_OTLDIM_DELETE     = (short)0x0002;
	public final static short ESS_PARTITION_OTLDIM_UPDATE     = (short)0x0004;
	public final static short ESS_PARTITION_OTLDIM_MOVE       = (short)0x0008;
	public final static short ESS_PARTITION_OTLDIM_RENAME     = (short)0x0010;
	public final static short ESS_PARTITION_OTLDIM_MBRCHG     = (short)0x0020;
	/**
	 * The six flags 0x01+0x02+0x04+0x08+0x10+0x20 add up to 0x3F. A new flag must be added here
	 * too, or ALL will not include it.
	 */
	public final static short ESS_PARTITION_OTLDIM_ALL        = (short)0x003F;  // == ( ESS_PARTITION_OTLDIM_ADD + ESS_PARTITION_OTLDIM_DELETE + ESS_PARTITION_OTLDIM_UPDATE + ESS_PARTITION_OTLDIM_MOVE + ESS_PARTITION_OTLDIM_RENAME + ESS_PARTITION_OTLDIM_MBRCHG )

	/**
	 * Single bits 0x01 to 0x10.
	 */
	public final static int ESS_PARTITION_OTLMBR_ADD              = 0x0001;
	public final static int ESS_PARTITION_OTLMBR_DELETE           = 0x0002;
	public final static int ESS_PARTITION_OTLMBR_RENAME           = 0x0004;
	public final static int ESS_PARTITION_OTLMBR_MOVE             = 0x0008;
	public final static int ESS_PARTITION_OTLMBR_UPDATE           = 0x0010;
	public final static int ESS_PARTITION_OTLMBRATTR_STATUS       = 0x0001;
	public final static int ESS_PARTITION_OTLMBRATTR_ALIAS        = 0x0002;
	public final static int ESS_PARTITION_OTLMBRATTR_UCALC        = 0x0004;
	public final static int ESS_PARTITION_OTLMBRATTR_ATYPE        = 0x0008;
	public final static int ESS_PARTITION_OTLMBRATTR_CCONVERT     = 0x0010;
	public final static int ESS_PARTITION_OTLMBRATTR_CRMBRNAME    = 0x0020;
	public final static int ESS_PARTITION_OTLMBRATTR_UDA          = 0x0040;
	public final static int ESS_PARTITION_OTLMBRATTR_CALC         = 0x0080;
	public final static int ESS_PARTITION_OTLMBRATTR_LEVEL        = 0x0100;
	public final static int ESS_PARTITION_OTLMBRATTR_GENERATION   = 0x0200;
	public final static int ESS_PARTITION_OTLMBRATTR_ATTRIBUTE    = 0x0400;
	/**
	 * Eleven bits from 0x001 to 0x400 give 0x7FF. STATUS through UCALC share values with the
	 * OTLMBR_ flags, so member and member-attribute masks belong in separate fields.
	 */
	public final static int ESS_PARTITION_OTLMBRATTR_ALL          = 0x07FF;  // ESS_PARTITION_OTLMBRATTR_STATUS |
	                                                                         // ESS_PARTITION_OTLMBRATTR_ALIAS  |
	                                                                         // ESS_PARTITION_OTLMBRATTR_UCALC  |
	                                                                         // ESS_PARTITION_OTLMBRATTR_ATYPE  |
	                                                                         // ESS_PARTITION_OTLMBRATTR_CCONVERT |
	                                                                         // ESS_PARTITION_OTLMBRATTR_CRMBRNAME |
	                                                                         // ESS_PARTITION_OTLMBRATTR_UDA |
	                                                                         // ESS_PARTITION_OTLMBRATTR_CALC |
	                                                                         // ESS_PARTITION_OTLMBRATTR_LEVEL |
	                                                                         // ESS_PARTITION_OTLMBRATTR_GENERATION |
	                                                                         // ESS_PARTITION_OTLMBRATTR_ATTRIBUTE

	public final static int ESS_PARTITION_OTLMBR_ALL              = 0x001F;  // ESS_PARTITION_OTLMBR_ADD |
	                                                                         // ESS_PARTITION_OTLMBR_DELETE |
	                                                                         // ESS_PARTITION_OTLMBR_RENAME |
	                                                                         // ESS_PARTITION_OTLMBR_MOVE |
	                                                                         // ESS_PARTITION_OTLMBR_UPDATE

	public final static int    ESS_ALLCHG    =   0x003F;

	/**
	 * Single bits 1 and 2.
	 */
	public final static int ESS_PARTITION_OTL_SOURCE = 0x0001;
	public final static int ESS_PARTITION_OTL_TARGET = 0x0002;
	/**
	 * 1 + 2 gives 3. Because the two bits are distinct, this equals SOURCE | TARGET.
	 */
	public final static int ESS_PARTITION_OTL_BOTH   = (
			ESS_PARTITION_OTL_SOURCE
					+
					ESS_PARTITION_OTL_TARGET
	);

	/*----------END IQueryObject & IChange Partition Constants----------*/


	public final static short ESS_PARTOTL_OSN_REL_NONE = 0;
	public final static short ESS_PARTOTL_OSN_REL_SAME_AS_ADJACENT = 1;
	public final static short ESS_PARTOTL_OSN_REL_SHARED = 2;
	public final static short ESS_PARTOTL_OSN_REL_REAL = 3;

}
