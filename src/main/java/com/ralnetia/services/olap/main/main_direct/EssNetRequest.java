/*
 * Holds the fixed header of one network request (a type, a length, a request code, a login id and
 * a maximum size) and writes it to an EssDataOutputStream in one fixed order. The many short
 * constants name request codes, grouped into numbered blocks from 10000 upward, plus a few header
 * values such as the default maximum size and the zero response code. Callers in this package
 * build an instance with either constructor, adjust fields through the setters, and then call
 * writeToDataStream to put the header on the stream. No state is shared between instances, and the
 * only fixed order is the order of fields inside writeToDataStream.
 */
package com.ralnetia.services.olap.main.main_direct;

import java.io.IOException;
import java.io.Serializable;

/**
 * Final, so the header layout cannot be changed by a subclass. Java serialization carries only the
 * five instance fields, not the static constants, and it is a separate path from
 * writeToDataStream.
 */
public final class EssNetRequest implements Serializable {
    /**
     * Used as the default reqMax by the no-argument constructor. At 2048 it fits in a short with
     * room to spare.
     */
    public static final short MAX_REQUEST_SIZE = 2048;
    /**
     * Matches the bytes writeToDataStream emits at two bytes per short and four per int: 2 + 2 + 2
     * + 4 + 2 = 12. Changing the field list or the write calls without updating this leaves it out
     * of step.
     */
    public static final short REQUESTSIZE = 12;
    /**
     * Zero is the reqCode the no-argument constructor starts with, so a fresh default header
     * carries this code until setReqCode is called.
     */
    public static final short REQ_RESPONSE_OK = 0;
    /**
     * Has the same value, 10000, as REQ_LOGIN, the lowest request code here. A Java switch cannot
     * use both as case labels, because duplicate case constants do not compile.
     */
    public static final short AD_BEGIN_REQUESTS = 10000;
    /**
     * At -1 this lies below the 10000-and-up range used by every request code here, so it cannot
     * match any of them.
     */
    public static final short AD_REQ_INVALID = -1;
    /**
     * From here the request codes fall into blocks that mostly start on round numbers (10000,
     * 10100, 10300, 10500 and so on), and names with a shared prefix mostly sit in one block. The
     * numeric value, not the name, is what ends up in the header.
     */
    public static final short REQ_LOGIN = 10000;
    public static final short REQ_LOGOUT = 10001;
    public static final short REQ_LOGOUTUSER = 10002;
    public static final short REQ_USERACTIVITY = 10003;
    public static final short REQ_LOGINVERSION = 10004;
    public static final short REQ_ASYNCLOGOUT = 10005;
    public static final short REQ_MULTI_ASYNCLOGOUT = 10006;
    public static final short REQ_FORCEOFFUSER = 10007;
    public static final short REQ_GETUSERKEY = 10008;
    public static final short REQ_SEC_SETUSERKEY = 10009;
    public static final short REQ_GETACTIVE = 10010;
    public static final short REQ_SETACTIVE = 10011;
    public static final short REQ_CLEARACTIVE = 10012;
    public static final short REQ_REMOVEACTIVE = 10013;
    /**
     * The codes are not contiguous: 10014 to 10019 have no constant, and the same holds for the
     * other gaps between the listed values.
     */
    public static final short REQ_VERSION = 10020;
    public static final short REQ_SETNAME = 10025;
    public static final short REQ_OK = 10030;
    public static final short REQ_DISCONNECT = 10040;
    public static final short REQ_MESSAGE = 10050;
    public static final short REQ_CLIENTSETTINGS = 10060;
    public static final short REQ_CREATESUBVAR = 10070;
    public static final short REQ_DELETESUBVAR = 10071;
    public static final short REQ_GETSUBVARVAL = 10072;
    public static final short REQ_LISTSUBVARS = 10073;
    public static final short REQ_CHANGESUBVAR = 10074;
    public static final short REQ_ENCRYPTION = 10075;
    public static final short REQ_CLEARLOGIN = 10080;
    public static final short REQ_LISTREQUEST = 10081;
    public static final short REQ_KILLREQUEST = 10082;
    public static final short REQ_GETCURRTIME = 10083;
    /**
     * At 10099 this is the highest code in the 10000 block, one below REQ_RPT_BEGIN at 10100.
     */
    public static final short REQ_EOP = 10099;
    public static final short REQ_RPT_BEGIN = 10100;
    public static final short REQ_RPT_LOCK = 10101;
    public static final short REQ_RPT_CANCELUPDATE = 10102;
    public static final short REQ_RPT_UNLOCKUSER = 10103;
    public static final short REQ_RPT_UNLOCKALL = 10104;
    public static final short REQ_RPT_SSEXTRACT = 10105;
    public static final short REQ_RPT_SSCELL = 10106;
    /**
     * REQ_RPT_BEGIN_ASYNC takes 10107, and the block then jumps to 10110 for the next two codes.
     */
    public static final short REQ_RPT_BEGIN_ASYNC = 10107;
    public static final short REQ_RPT_XML = 10110;
    public static final short REQ_RPT_MDX = 10111;
    /**
     * This block starts at 10301, not 10300, so no constant here holds 10300.
     */
    public static final short REQ_CAL_BEGIN = 10301;
    public static final short REQ_CAL_PARSE = 10302;
    public static final short REQ_CAL_SETDEFAULT = 10303;
    public static final short REQ_CAL_GETDEFAULT = 10304;
    public static final short REQ_CAL_DEFAULT = 10305;
    public static final short REQ_CALC_STATS = 10306;
    public static final short REQ_CALF_XREF = 10307;
    public static final short REQ_CALF_XREFTEST = 10308;
    public static final short REQ_CAL_LISTCALCFUNC = 10309;
    public static final short REQ_PROC_GETSTATE = 10500;
    public static final short REQ_PROC_CANCEL = 10501;
    public static final short REQ_PROC_SUSPEND = 10502;
    public static final short REQ_PROC_RESUME = 10503;
    public static final short REQ_NL_INIT = 10600;
    public static final short REQ_NL_LOAD_FILE = 10601;
    public static final short REQ_NL_STORE_FILE = 10602;
    public static final short REQ_NL_TERM = 10603;
    public static final short REQ_NL_GET_ALL_LISTS = 10604;
    public static final short REQ_NL_GET_ITEMS = 10605;
    public static final short REQ_NL_ADD_ITEMS = 10606;
    public static final short REQ_NL_REM_ITEMS = 10607;
    public static final short REQ_NL_ADD_ALIAS = 10608;
    public static final short REQ_NL_REM_ALIAS = 10609;
    public static final short REQ_NL_GET_ALIAS = 10610;
    public static final short REQ_NL_CRE = 10611;
    public static final short REQ_NL_JOIN = 10612;
    public static final short REQ_NL_INTERSECT = 10613;
    public static final short REQ_NL_COPY = 10614;
    public static final short REQ_NL_REM_LIST = 10615;
    public static final short REQ_NL_SORT_ASC = 10616;
    public static final short REQ_NL_SORT_DSC = 10617;
    public static final short REQ_NL_SORT_NONE = 10618;
    public static final short REQ_NL_GET_TYPE = 10619;
    public static final short REQ_NL_NEW_INIT = 10620;
    public static final short REQ_DL_STORE = 10701;
    public static final short REQ_DL_VERIFY = 10702;
    public static final short REQ_DL_FILE = 10703;
    public static final short REQ_DL = 10704;
    public static final short REQ_DL_AUTOGEN = 10705;
    public static final short REQ_DL_CHECK = 10706;
    public static final short REQ_DL_RETRIEVE = 10707;
    /**
     * Nothing here holds 10708, so the block skips from 10707 to 10709.
     */
    public static final short REQ_DL_SQLRETRIEVE = 10709;
    public static final short REQ_DL_STREAMDATALOAD = 10710;
    public static final short REQ_DL_STREAMDATALOAD_EX = 10711;
    /**
     * Within this block the codes go up by tens as well as by ones: 10710, 10720 and 10730 each
     * start a small run.
     */
    public static final short REQ_DL_STREAM = 10720;
    public static final short REQ_DL_TEXT = 10721;
    public static final short REQ_DL_TEXT_NOERR = 10722;
    public static final short REQ_DL_EXTERNAL = 10730;
    public static final short REQ_DS_INFO = 10800;
    public static final short REQ_DS_LOAD = 10801;
    public static final short REQ_DS_WRITE_FILE = 10802;
    public static final short REQ_DS_DTYPE_LOAD = 10803;
    public static final short REQ_DS_MBRINFOSELECT = 10804;
    public static final short REQ_DP_LOAD = 10900;
    public static final short REQ_DP_SPOOLON = 10901;
    public static final short REQ_DP_SPOOLOFF = 10902;
    public static final short REQ_DP_PIPEOFF = 10903;
    public static final short REQ_DP_PIPEON = 10904;
    public static final short REQ_DP_SPOOLPATH = 10905;
    /**
     * The 11000 block is long; values run from 11000 to 11044 with 11036 left out, then continue
     * at 11050.
     */
    public static final short REQ_DB_LIST = 11000;
    public static final short REQ_DB_GETDB = 11001;
    public static final short REQ_DB_SETDB = 11002;
    public static final short REQ_DB_GETAUTOBACK = 11003;
    public static final short REQ_DB_SETAUTOBACK = 11004;
    public static final short REQ_DB_LOAD = 11005;
    public static final short REQ_DB_UNLOAD = 11006;
    public static final short REQ_DB_CREATE = 11007;
    public static final short REQ_DB_DELETE = 11008;
    public static final short REQ_DB_RENAME = 11009;
    public static final short REQ_DB_COPY = 11010;
    public static final short REQ_DB_CLEAR = 11011;
    public static final short REQ_DB_CHECKMEMBER = 11012;
    public static final short REQ_DB_RESTRUCTURE = 11013;
    public static final short REQ_DB_GETSTATE = 11014;
    public static final short REQ_DB_SETSTATE = 11015;
    public static final short REQ_DB_GETINFO = 11016;
    public static final short REQ_DB_GETSTATS = 11017;
    public static final short REQ_DB_GETMEMBERS = 11018;
    public static final short REQ_DB_GETACCESS = 11019;
    public static final short REQ_DB_SETACCESS = 11020;
    public static final short REQ_DB_COMMIT = 11021;
    public static final short REQ_DB_IMPORT = 11022;
    public static final short REQ_DB_EXPORT = 11023;
    public static final short REQ_DB_REPLACE = 11024;
    public static final short REQ_DB_GETHEADER = 11025;
    public static final short REQ_DB_GETNOTE = 11026;
    public static final short REQ_DB_SETNOTE = 11027;
    public static final short REQ_DB_GETVOLUMES = 11028;
    public static final short REQ_DB_GETMBRINFO = 11029;
    public static final short REQ_DB_GETMBRCALC = 11030;
    public static final short REQ_DB_GETDIMINFO = 11031;
    public static final short REQ_DB_GETMBRUDA = 11032;
    public static final short REQ_DB_GETNAMEDINFO = 11033;
    public static final short REQ_DB_GETINFOEX = 11034;
    public static final short REQ_DB_GETSTATUS = 11035;
    /**
     * Skips 11036: REQ_DB_GETSTATUS is 11035 and this is 11037.
     */
    public static final short REQ_DB_DIMSTART = 11037;
    public static final short REQ_DB_GETFILES = 11038;
    public static final short REQ_DB_GETATTRINFO = 11039;
    public static final short REQ_DB_CHECKATTRIBUTE = 11040;
    public static final short REQ_DB_GETATTRSPECS = 11041;
    public static final short REQ_DB_GETFILEINFO = 11042;
    public static final short REQ_DB_PAREXPORT = 11043;
    public static final short REQ_DB_SETSPANRPM = 11044;
    public static final short REQ_BLD_DIMENSION = 11050;
    public static final short REQ_BLD_DIMFILE = 11051;
    public static final short REQ_ARC_LIST = 11100;
    /**
     * 11101 and 11102 have no constant, so the archive codes jump from 11100 to 11103.
     */
    public static final short REQ_ARC_VALIDATE = 11103;
    public static final short REQ_ARC_BEGIN = 11104;
    public static final short REQ_ARC_END = 11105;
    public static final short REQ_XL_LIST = 11200;
    public static final short REQ_XL_REMOVE = 11201;
    public static final short REQ_OBJ_LISTOLD = 11300;
    public static final short REQ_OBJ_GETINFO = 11301;
    public static final short REQ_OBJ_GETOLD = 11302;
    public static final short REQ_OBJ_PUT = 11303;
    public static final short REQ_OBJ_LOCK = 11304;
    public static final short REQ_OBJ_UNLOCK = 11305;
    public static final short REQ_OBJ_CREATE = 11306;
    public static final short REQ_OBJ_DELETE = 11307;
    public static final short REQ_OBJ_COPY = 11308;
    public static final short REQ_OBJ_RENAME = 11309;
    public static final short REQ_OBJ_TEMP = 11310;
    public static final short REQ_OBJ_GET = 11311;
    public static final short REQ_OBJ_LISTFILES = 11312;
    public static final short REQ_OBJ_LIST = 11313;
    public static final short REQ_OBJ_LISTDBFILES = 11314;
    public static final short REQ_CR_LIST = 11400;
    public static final short REQ_CR_GETDB = 11401;
    public static final short REQ_CR_SETDB = 11402;
    public static final short REQ_CR_SETTYPE = 11403;
    public static final short REQ_CR_GETTYPE = 11404;
    public static final short REQ_CR_GETRATE = 11405;
    public static final short REQ_CR_GETINFO = 11406;
    public static final short REQ_ALT_LOAD = 11500;
    public static final short REQ_ALT_LIST = 11501;
    public static final short REQ_ALT_REMOVE = 11502;
    public static final short REQ_ALT_GET = 11503;
    public static final short REQ_ALT_SET = 11504;
    public static final short REQ_ALT_DUMP = 11505;
    public static final short REQ_ALT_CLEAR = 11506;
    public static final short REQ_OTL_SRVQUERYMEMBERS = 11600;
    public static final short REQ_OTL_SRVOTLINFO = 11601;
    public static final short REQ_OTL_SRVQUERYUDAS = 11602;
    public static final short REQ_OTL_V5SRVQUERYMEMBERS = 11603;
    public static final short REQ_OTL_SRVQUERYATTRIBUTES = 11604;
    public static final short REQ_OTL_SRVUPDATETIME = 11605;
    /**
     * Codes from 12000 to 12019 are contiguous, with no gaps.
     */
    public static final short REQ_APP_LIST = 12000;
    public static final short REQ_APP_GETSTATE = 12001;
    public static final short REQ_APP_SETSTATE = 12002;
    public static final short REQ_APP_GETINFO = 12003;
    public static final short REQ_APP_LOAD = 12004;
    public static final short REQ_APP_UNLOAD = 12005;
    public static final short REQ_APP_CREATE = 12006;
    public static final short REQ_APP_DELETE = 12007;
    public static final short REQ_APP_RENAME = 12008;
    public static final short REQ_APP_COPY = 12009;
    public static final short REQ_APP_GETACCESS = 12010;
    public static final short REQ_APP_SETACCESS = 12011;
    public static final short REQ_APP_CHKMIGRATE = 12012;
    public static final short REQ_APP_GETAPPCFG = 12013;
    public static final short REQ_APP_GETREQACTIVITY = 12014;
    public static final short REQ_APP_GETINFOEX = 12015;
    public static final short REQ_APP_SETSTATELOGOUT = 12016;
    public static final short REQ_APP_LOADDONE = 12017;
    public static final short REQ_APP_GETALLOWEDSTORAGETYPES = 12018;
    public static final short REQ_APP_CREATE_STORAGE_TYPED = 12019;
    public static final short REQ_LOG_GET = 12100;
    public static final short REQ_LOG_DELETE = 12101;
    public static final short REQ_LOG_PURGE = 12102;
    public static final short REQ_LOG_WRITE = 12103;
    public static final short REQ_LOG_SIZE = 12104;
    public static final short REQ_SRV_USERS = 13000;
    public static final short REQ_SRV_GETCFG = 13001;
    public static final short REQ_SRV_SETCFG = 13002;
    public static final short REQ_SRV_SETSEC = 13003;
    public static final short REQ_SRV_RESET = 13004;
    public static final short REQ_SRV_SHUTDOWN = 13005;
    /**
     * At 14999 this sits one below REQ_SEC_LISTUSERS at 15000, outside the run that starts there
     * even though it shares the name prefix.
     */
    public static final short REQ_SEC_CREATEUSERWITHKEY = 14999;
    public static final short REQ_SEC_LISTUSERS = 15000;
    public static final short REQ_SEC_GETUSER = 15001;
    public static final short REQ_SEC_SETUSER = 15002;
    public static final short REQ_SEC_CREATEUSER = 15003;
    public static final short REQ_SEC_DELETEUSER = 15004;
    public static final short REQ_SEC_RENAMEUSER = 15005;
    public static final short REQ_SEC_SETPASSWORD = 15006;
    public static final short REQ_SEC_GETGLOBAL = 15007;
    public static final short REQ_SEC_SETGLOBAL = 15008;
    public static final short REQ_SEC_GETLIST = 15009;
    public static final short REQ_SEC_SETLIST = 15010;
    public static final short REQ_SEC_ADDLIST = 15011;
    public static final short REQ_SEC_DELETELIST = 15012;
    public static final short REQ_SEC_GETCALC = 15013;
    public static final short REQ_SEC_SETCALC = 15014;
    public static final short REQ_SEC_GETACCESS = 15015;
    public static final short REQ_SEC_SETACCESS = 15016;
    public static final short REQ_SEC_LISTCONNECTS = 15017;
    public static final short REQ_SEC_GETOSRESOURCES = 15018;
    public static final short REQ_SEC_GETSYSCFG = 15019;
    public static final short REQ_SEC_GETLICENSEINFO = 15020;
    public static final short REQ_SEC_GETCONFIGVALUES = 15021;
    public static final short REQ_SEC_GROUPSFROMFILTERS = 15022;
    public static final short REQ_SEC_RESETUSER = 15023;
    /**
     * Has a different name prefix but lies inside the 15000 run, between 15023 and 15025. Grouping
     * follows the number, not the name.
     */
    public static final short REQ_LOGIN_SETPASSWORD = 15024;
    public static final short REQ_SEC_LISTACTIVEUSERS = 15025;
    public static final short REQ_SEC_LISTDISABLEDUSERS = 15026;
    public static final short REQ_SEC_ADDRESERVEDPASSWORDS = 15027;
    public static final short REQ_SEC_LISTRESERVEDPASSWORDS = 15028;
    public static final short REQ_SEC_DELETERESERVEDPASSWORDS = 15029;
    public static final short REQ_SEC_LISTFILTERUSERS = 15030;
    public static final short REQ_SEC_LISTEXTUSERS = 15031;
    public static final short REQ_SEC_CREATEEXTUSER = 15032;
    public static final short REQ_SEC_SETEXTUSER = 15033;
    public static final short REQ_SEC_GETEXTUSER = 15034;
    public static final short REQ_SEC_LISTLOGINS = 15035;
    public static final short REQ_SEC_GETUSEREX = 15036;
    public static final short REQ_SEC_SETUSEREX = 15037;
    public static final short REQ_FTR_LIST = 15100;
    public static final short REQ_FTR_GET = 15101;
    public static final short REQ_FTR_SET = 15102;
    public static final short REQ_FTR_GETLIST = 15103;
    public static final short REQ_FTR_SETLIST = 15104;
    public static final short REQ_FTR_DELETE = 15105;
    public static final short REQ_FTR_RENAME = 15106;
    public static final short REQ_FTR_COPY = 15107;
    public static final short REQ_FTR_LOAD = 15108;
    public static final short REQ_FTR_VERIFY = 15109;
    public static final short REQ_FTR_CRT = 15110;
    public static final short REQ_SQL_CONNECT = 15200;
    public static final short REQ_SQL_EXEC = 15201;
    public static final short REQ_SQL_GETROWS = 15202;
    public static final short REQ_SQL_DISCONNECT = 15203;
    public static final short REQ_SQL_LISTDSN = 15204;
    public static final short REQ_SQL_GETDSN = 15205;
    public static final short REQ_SQL_DATABASES = 15206;
    public static final short REQ_SQL_TABLES = 15207;
    public static final short REQ_SQL_COLUMNS = 15208;
    public static final short REQ_SQL_NUMCOLS = 15209;
    public static final short REQ_SQL_COLDESC = 15210;
    public static final short REQ_TEST_DRIVER = 15300;
    public static final short REQ_TEST_XCPT = 15301;
    public static final short REQ_IND_GETSMSTATS = 15400;
    public static final short REQ_LRO_LINK = 15401;
    public static final short REQ_LRO_DELINK = 15402;
    public static final short REQ_LRO_UPDLINK = 15403;
    public static final short REQ_LRO_GETLINK = 15404;
    public static final short REQ_LRO_GETCATALOG = 15405;
    public static final short REQ_LRO_DELCELLOBJS = 15406;
    public static final short REQ_LRO_LISTLINKS = 15407;
    public static final short REQ_LRO_PURGELINKS = 15408;
    public static final short REQ_LRO_EXPORT = 15409;
    public static final short REQ_LRO_IMPORT = 15410;
    public static final short REQ_PERF_CMD = 15500;
    /**
     * This block begins at 15601. Later, 15614 is skipped, so REQ_DDB_REMOTECELLCOUNT2 is 15615.
     */
    public static final short REQ_DDB_PUTREPLICATEDCELLS = 15601;
    public static final short REQ_DDB_GETREPLICATEDCELLS = 15602;
    public static final short REQ_DDB_RPC = 15603;
    public static final short REQ_DDB_RPCLOCAL = 15604;
    public static final short REQ_DDB_GETLASTUPDATEDTIME = 15605;
    public static final short REQ_DDB_PUTLASTUPDATEDTIME = 15606;
    public static final short REQ_DDB_GETREGIONLIST = 15607;
    public static final short REQ_DDB_COMMIT = 15608;
    public static final short REQ_DDB_VERIFY = 15609;
    public static final short REQ_DDB_VERIFYREMOTE = 15610;
    public static final short REQ_DDB_CELLCOUNT = 15611;
    public static final short REQ_DDB_REPLACEFILE = 15612;
    public static final short REQ_DDB_REMOTECELLCOUNT = 15613;
    public static final short REQ_DDB_REMOTECELLCOUNT2 = 15615;
    public static final short REQ_DDB_XFERREPLICATEDCELLS = 15616;
    public static final short REQ_DDB_REQXFERREPLICATEDCELLS = 15617;
    public static final short REQ_DDB_VERIFYLOCAL = 15618;
    public static final short REQ_DDB_LOCALIASLIST = 15619;
    public static final short REQ_DDB_LOCALIASCREATE = 15620;
    public static final short REQ_DDB_LOCALIASDROP = 15621;
    public static final short REQ_DDB_PROTOCOLXCHG = 15622;
    /**
     * Codes 15701 to 15707 pair one-to-one with the 502 codes below, each 10 higher. For example,
     * PULLMETACHANGE is 15701 here and 15711 there, and RESETMETATIME is 15707 and 15717.
     */
    public static final short REQ_OSN_PULLMETACHANGE = 15701;
    public static final short REQ_OSN_PUSHMETACHANGE = 15702;
    public static final short REQ_OSN_APPLYMETACHANGEFILE = 15703;
    public static final short REQ_OSN_PURGEMETACHANGE = 15704;
    public static final short REQ_OSN_READMETACHANGE = 15705;
    public static final short REQ_OSN_APPLYMETACHANGERECORDS = 15706;
    public static final short REQ_OSN_RESETMETATIME = 15707;
    /**
     * The first of the 502 variants; each equals its unnumbered counterpart plus 10, so 15711 to
     * 15717 mirror 15701 to 15707 in the same order.
     */
    public static final short REQ_OSN_502_PULLMETACHANGE = 15711;
    public static final short REQ_OSN_502_PUSHMETACHANGE = 15712;
    public static final short REQ_OSN_502_APPLYMETACHANGEFILE = 15713;
    public static final short REQ_OSN_502_PURGEMETACHANGE = 15714;
    public static final short REQ_OSN_502_READMETACHANGE = 15715;
    public static final short REQ_OSN_502_APPLYMETACHANGERECORDS = 15716;
    public static final short REQ_OSN_502_RESETMETATIME = 15717;
    public static final short REQ_PST_RESET = 15801;
    public static final short REQ_PST_GETBUFSIZE = 15802;
    public static final short REQ_PST_DUMPSTATS = 15803;
    public static final short REQ_TEST_LOGINID = 16003;
    /**
     * These four codes are consecutive, 17000 to 17003, and alternate set and get.
     */
    public static final short REQ_DB_SETCALCMODEDEFAULTBLOCK = 17000;
    public static final short REQ_DB_GETCALCMODEDEFAULTBLOCK = 17001;
    public static final short REQ_DB_SETCALCMODEDEFAULTBOTTOMUP = 17002;
    public static final short REQ_DB_GETCALCMODEDEFAULTBOTTOMUP = 17003;
    /**
     * The highest code here is 18006, well under Short.MAX_VALUE of 32767, so every constant fits
     * in a short without a cast or wraparound.
     */
    public static final short REQ_MAXL_EXEC = 18000;
    public static final short REQ_MAXL_OUTPUT_DESCR = 18001;
    public static final short REQ_MAXL_OUTPUT_FETCH = 18002;
    public static final short REQ_MAXL_OUTPUT_DEFINE = 18003;
    public static final short REQ_MAXL_SETACTIVE = 18004;
    public static final short REQ_MAXL_CDEF_LIST = 18005;
    public static final short REQ_MAXL_CDEF_REFRESH = 18006;
    /**
     * Five header fields, each matching one write call in writeToDataStream. All are shorts except
     * reqLoginid, which is an int.
     */
    private short reqType;
    private short reqLength;
    private short reqCode;
    /**
     * The only four-byte field of the header. Unlike the others it is stored as a full int with no
     * narrowing.
     */
    private int reqLoginid;
    private short reqMax;

    /**
     * The defaults are type 100, length 8, code REQ_RESPONSE_OK (0), login id 0 and max
     * MAX_REQUEST_SIZE (2048). Callers that need other values either use the full constructor or
     * call the setters before writing.
     */
    EssNetRequest() {
        this((short) 100, (short) 8, REQ_RESPONSE_OK, 0, MAX_REQUEST_SIZE);
    }

    /**
     * Stores the five values as given, with no range or consistency check. A caller can pass any
     * short, including negatives or a length that does not match anything.
     */
    EssNetRequest(short reqType, short reqLength, short reqCode, int reqLoginid, short reqMax) {
        this.reqType = reqType;
        this.reqLength = reqLength;
        this.reqCode = reqCode;
        this.reqLoginid = reqLoginid;
        this.reqMax = reqMax;
    }

    /**
     * Takes an int but keeps only the low 16 bits through the cast. For example, setReqType(40000)
     * stores 40000 - 65536 = -25536, and getReqType then returns -25536. Values from -32768 to
     * 32767 are kept unchanged.
     */
    void setReqType(int reqType) {
        this.reqType = (short) reqType;
    }

    /**
     * Returns the stored short, which after a setter call may be the wrapped value rather than the
     * int that was passed in.
     */
    short getReqType() {
        return this.reqType;
    }

    /**
     * Narrows to short like the other setters. A length of 32768 or more wraps to a negative
     * number, for example 40000 becomes -25536.
     */
    void setReqLength(int reqLength) {
        this.reqLength = (short) reqLength;
    }

    short getReqLength() {
        return this.reqLength;
    }

    /**
     * Narrows to short. All the request-code constants in this class fit, so passing one of them
     * is stored unchanged.
     */
    void setReqCode(int reqCode) {
        this.reqCode = (short) reqCode;
    }

    /**
     * Returns the code that writeToDataStream emits as the third field.
     */
    short getReqCode() {
        return this.reqCode;
    }

    /**
     * Unlike the other setters, this is public and takes an int with no cast, so code outside this
     * package can change the login id without any narrowing.
     */
    public void setReqLoginid(int reqLoginid) {
        this.reqLoginid = reqLoginid;
    }

    /**
     * Public like the setter; it returns the full int that writeToDataStream emits as the fourth
     * field.
     */
    public int getReqLoginid() {
        return this.reqLoginid;
    }

    /**
     * Narrows to short like the other setters. The default from the no-argument constructor is
     * MAX_REQUEST_SIZE, 2048.
     */
    void setReqMax(int reqMax) {
        this.reqMax = (short) reqMax;
    }

    /**
     * Returns the value emitted last by writeToDataStream.
     */
    short getReqMax() {
        return this.reqMax;
    }

    // Request header on the wire: type, length, code, login id, max size.
    void writeToDataStream(EssDataOutputStream out) throws IOException {
        // Each value is read through its getter at write time, so the stream gets whatever the
        // setters last stored. Moving any of these five calls changes the byte offset of every
        // field after it.
        out.writeShort(getReqType());
        out.writeShort(getReqLength());
        out.writeShort(getReqCode());
        // The one four-byte write, sitting at byte offset 6 between the three leading shorts and
        // the trailing reqMax. With two bytes per short and four per int, reqMax then starts at
        // offset 10.
        out.writeInt(getReqLoginid());
        // The last write. With the sizes above, the header is 12 bytes, the value of REQUESTSIZE.
        // An IOException from any write passes up to the caller, and anything written before it
        // stays on the stream.
        out.writeShort(getReqMax());
    }
}
