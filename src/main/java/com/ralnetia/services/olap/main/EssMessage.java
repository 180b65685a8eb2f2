package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Holds the static int message codes, the texts for them, and one error or status number with
 * its level, arguments and formatted text. No serialVersionUID is declared, so the JVM computes one from the
 * class shape, and that shape includes these public static fields. Adding, removing or renaming a
 * constant therefore changes the computed ID, and instances serialized before the change will fail
 * to deserialize after it.
 */
public class EssMessage implements Serializable {

    /**
     * Each value is a compile-time constant, so javac copies the number into every class that
     * references it. If a number changes here, classes not recompiled keep the old one. The codes
     * are seven-digit ints grouped by their leading four digits (1007, 1008, 1009, 1010, 1011,
     * 1012), and the section comments follow those bands.
     */
    public final static int AD_MSGRE_INC_WRITEOTM         = 1007113;
    public final static int AD_MSGRE_INC_WRITEOCN         = 1007114;
    public final static int AD_MSGMBR_NAME_MISSING        = 1007115;
    public final static int AD_MSGMBR_VTIME_NO_TIME       = 1007116;
    public final static int AD_MSGRE_OTLWR_FAIL           = 1007117;
    public final static int AD_MSGRE_OTLLD_BEG            = 1007118;
    public final static int AD_MSGRE_OTLLD_FAIL           = 1007119;
    public final static int AD_MSGRE_OTLLD_SUCC           = 1007120;
    public final static int AD_MSGRE_OTLLOG_FAIL          = 1007121;
    public final static int AD_MSGRE_STR_LROBEG           = 1007122;
    public final static int AD_MSGRE_STR_LROSUCC          = 1007123;
    public final static int AD_MSGRE_STR_LROFAIL          = 1007124;
    public final static int AD_MSGMBR_DIMVNSCOUNT         = 1007125;
    public final static int AD_MSGMBR_DIMVSCOUNT          = 1007126;
    public final static int AD_MSGMBR_LOGICALBLKSIZE      = 1007127;
    public final static int AD_MSGMBR_INVALIDATTRTYPE     = 1007128;
    public final static int AD_MSGMBR_INVALIDATTROPERATION = 1007129;
    public final static int AD_MSGMBR_INVALIDSTRUCTFORMAT = 1007130;
    /**
     * 1007131 is skipped, and codes within a band are not contiguous. Any lookup or range check
     * over these numbers has to handle values that are not defined here.
     */
    public final static int AD_MSGRE_BLDDIM_ETIME         = 1007132;
    public final static int AD_MSGMBR_SIZEOFATTRINTERSECTION = 1007133;
    public final static int AD_MSGMBR_INPUTMEMBERUNKNOWN   = 1007134;
    public final static int AD_MSGMBR_NOTATTRMEMBER        = 1007135;
    public final static int AD_MBR_IMPLIEDSHARETOVIRTUAL   = 1007136;
    public final static int AD_MBR_NOTFROMIMPLIEDSHARE     = 1007137;
    public final static int AD_MBR_REALCHILDNOTFOUND       = 1007138;
    /**
     * Jumps from 1007138 to 1007141, leaving 1007139 and 1007140 undefined.
     */
    public final static int AD_MSGRE_HA_MBR_RELDESCOFF     = 1007141;
    public final static int AD_MSGMBR_UNSUPPORTED_ON_RELPART   = 1007142;

    // memory error messages
    public final static int AD_MSGSYS_MALLOC_FAILED           = 1008001;
    /**
     * Jumps from 1008001 to 1008006, leaving 1008002 to 1008005 undefined.
     */
    public final static int AD_MSGSYS_FREE_FAILED             = 1008006;
    public final static int AD_MSGSYS_HMALLOC_FAILED5         = 1008007;
    /**
     * The trailing digit is part of the name and does not follow numeric order. MALLOC_FAILED5 is
     * 1008008, while MALLOC_FAILED1 is 1008147, far below it in the file. Find a code by its
     * value, not by sorting names.
     */
    public final static int AD_MSGSYS_MALLOC_FAILED5          = 1008008;
    public final static int AD_MSGSYS_FREE_FAILED1            = 1008009;
    public final static int AD_MSGSYS_STREAMBADF              = 1008010;

    /**
     * Starts after 1008010 with no section comment, leaving 1008011 to 1008020 undefined. The run
     * itself has gaps at 1008026, 1008027, 1008032 to 1008035 and 1008038.
     */
    public final static int AD_MSGSYS_NMPIPECREATE            = 1008021;
    public final static int AD_MSGSYS_PIPECREATE              = 1008022;
    public final static int AD_MSGSYS_NMPIPECONNECT           = 1008023;
    public final static int AD_MSGSYS_NMPIPEDISCONNECT        = 1008024;
    public final static int AD_MSGSYS_NMPIPEPEEK              = 1008025;
    public final static int AD_MSGSYS_PIPEREAD                = 1008028;
    public final static int AD_MSGSYS_PIPEWRITE               = 1008029;
    public final static int AD_MSGSYS_PIPEOPEN                = 1008030;
    public final static int AD_MSGSYS_PIPECLOSE               = 1008031;
    public final static int AD_MSGSYS_FINDFIRST               = 1008036;
    public final static int AD_MSGSYS_FINDNEXT                = 1008037;
    public final static int AD_MSGSYS_FINDCLOSE               = 1008039;

    //Networking related
    public final static int AD_MSGNET_PREADERROR              = 1008089;
    public final static int AD_MSGNET_PREADTIMEOUT            = 1008090;
    public final static int AD_MSGNET_PWRITEERROR             = 1008091;
    public final static int AD_MSGNET_PWRITETIMEOUT           = 1008092;
    public final static int AD_MSGNET_INVALIDTYPE             = 1008093;

    //Memory debugger error messages
    public final static int AD_MSGSYS_MEMCHECK_DUPLICATE_H    = 1008099;
    public final static int AD_MSGSYS_MEMCHECK_FREED_H        = 1008100;
    public final static int AD_MSGSYS_MEMCHECK_OVERWRITE_H    = 1008101;

    //Exception logging messages
    public final static int AD_MSGSYS_XCPTLOGCREATE               = 1008106;
    public final static int AD_MSGSYS_XCPTLOGCOMPLETE             = 1008107;
    public final static int AD_MSGSYS_XCPTASSERT                  = 1008108;

    //more function errors
    public final static int AD_MSGSYS_REALLOC_FAILED          = 1008109;
    public final static int AD_MSGSYS_SVR_MALLOC_FAILED       = 1008110;
    public final static int AD_MSGSYS_SVR_REALLOC_FAILED      = 1008111;

    //Physical memory management error messages
    public final static int AD_MSGSYS_MEMALLOC_FAILED         = 1008112;
    public final static int AD_MSGSYS_MEMREALLOC_FAILED       = 1008113;
    public final static int AD_MSGSYS_MEM_INUSE               = 1008114;
    public final static int AD_MSGSYS_PHYSMEM                 = 1008115;
    public final static int AD_MSGSYS_PAGING_FILE             = 1008116;
    public final static int AD_MSGSYS_VIRTMEM                 = 1008117;
    public final static int AD_MSGSYS_MEMPAGE                 = 1008118;
    public final static int AD_MSGSYS_MEMPAGE_SIZE            = 1008119;
    public final static int AD_MSGSYS_PHYSMALLOC_FAILED       = 1008120;
    public final static int AD_MSGSYS_PHYSMALLOC_FAILED1      = 1008121;
    public final static int AD_MSGSYS_PHYSMEMPAGELOCK_FAILED  = 1008122;
    public final static int AD_MSGSYS_PHYSMEMPAGELOCK_FAILED1 = 1008123;
    public final static int AD_MSGSYS_PHYSMEMPAGELOCK_FAILED2 = 1008124;
    public final static int AD_MSGSYS_PHYSMEMPAGELOCK_FAILED3 = 1008125;
    public final static int AD_MSGSYS_PHYSMEMPAGELOCK_FAILED4 = 1008126;
    public final static int AD_MSGSYS_PHYSMEMPAGELOCK_FAILED5 = 1008127;
    public final static int AD_MSGSYS_SVR_PHYSMALLOC_FAILED   = 1008128;
    public final static int AD_MSGSYS_SVR_PHYSMALLOC_FAILED1  = 1008129;
    public final static int AD_MSGSYS_SVR_PHYSMEMPAGELOCK_FAILED = 1008130;
    public final static int AD_MSGSYS_SVR_PHYSMEMPAGELOCK_FAILED1 = 1008131;
    public final static int AD_MSGSYS_SVR_PHYSMEMPAGELOCK_FAILED2 = 1008132;
    public final static int AD_MSGSYS_SVR_PHYSMEMPAGELOCK_FAILED3 = 1008133;
    public final static int AD_MSGSYS_SVR_PHYSMEMPAGELOCK_FAILED4 = 1008134;
    public final static int AD_MSGSYS_SVR_PHYSMEMPAGELOCK_FAILED5 = 1008135;
    public final static int AD_MSGSYS_PHYSFREE_FAILED         = 1008136;
    public final static int AD_MSGSYS_PHYSFREE_FAILED1        = 1008137;
    public final static int AD_MSGSYS_SVR_PHYSFREE_FAILED1    = 1008138;
    public final static int AD_MSGSYS_ALIGNEDMALLOC_FAILED    = 1008139;
    public final static int AD_MSGSYS_ALIGNEDFREE_FAILED      = 1008140;
    public final static int AD_MSGSYS_ALIGNEDMALLOC_FAILED1   = 1008141;
    public final static int AD_MSGSYS_ALIGNEDFREE_FAILED1     = 1008142;
    public final static int AD_MSGSYS_SVR_ALIGNEDMALLOC_FAILED  = 1008143;
    public final static int AD_MSGSYS_SVR_ALIGNEDMALLOC_FAILED1 = 1008144;
    public final static int AD_MSGSYS_SVR_ALIGNEDFREE_FAILED1   = 1008145;
    public final static int AD_MSGSYS_PHYSMEMPAGEUNLOCK_FAILED  = 1008146;
    /**
     * These two codes close the physical memory run but are distinct from AD_MSGSYS_MALLOC_FAILED
     * (1008001) and AD_MSGSYS_SVR_MALLOC_FAILED (1008110). A caller must use the exact constant,
     * because the similar names do not share a value.
     */
    public final static int AD_MSGSYS_MALLOC_FAILED1            = 1008147;
    public final static int AD_MSGSYS_SVR_MALLOC_FAILED1        = 1008148;


    /**
     * These codes continue the 1008 band directly after 1008148 without a section comment of their
     * own. They belong with the other 1008 codes by number, whatever the comment above them says.
     */
    public final static int AD_MSGSYS_PROMPT_SHUTDOWN     = 1008149;
    public final static int AD_MSGSYS_PROMPT_ABORTED      = 1008150;
    public final static int AD_MSGSYS_PROMPT_REATTEMPT    = 1008151;
    public final static int AD_MSGSYS_PROMPT_BUSY         = 1008152;


    // dimension trees messages
    public final static int AD_MSGUT_NVLEV_BAD            = 1009000;
    public final static int AD_MSGUT_DIMN_UNIV            = 1009001;

    // H-section messages.
    public final static int AD_MSGUT_HUGE_BALLOC_FAIL     = 1010002;
    public final static int AD_MSGSEC_EXCEEDMAXBLKSIZE    = 1010003;
    public final static int AD_MSGSEC_EXCEEDMAXSEC        = 1010004;
    public final static int AD_MSGSEC_BLOCKS              = 1010007;
    public final static int AD_MSGSEC_BLOCKSR             = 1010008;
    public final static int AD_MSGSEC_FS_ALLOC_FAILED     = 1010011;

    // common utils messages
    public final static int AD_UUTIL_GETL_MAXB            = 1011078;
    /**
     * This and the next code omit the MSG part of the prefix that the codes after them use. All of
     * them still share the 1011 band, so the prefix does not decide grouping.
     */
    public final static int AD_UUTIL_WRR_MAXL             = 1011079;
    public final static int AD_MSG_UUTIL_RPSTRR_NULL      = 1011080;
    public final static int AD_MSG_UUTIL_SREP             = 1011081;
    public final static int AD_MSG_UUTIL_REMCX            = 1011082;
    public final static int AD_MSG_UUTIL_INSCX            = 1011083;

    /**
     * This code uses a PARSE prefix but sits in the 1011 band after 1011083, with 1011084 to
     * 1011091 undefined.
     */
    public final static int AD_PARSE_NO_MEMORY            = 1011092;

    // Calcscript messages
    public final static int AD_ERRCS_INVCCMD              = 1012000;
    /**
     * The calc script run has gaps at 1012006 to 1012008, 1012014 and 1012056 to 1012058. A number
     * missing here must not be assumed free to reuse elsewhere without checking every band.
     */
    public final static int AD_ERRCS_INVSYNTAX            = 1012001;
    public final static int AD_ERRCS_NLNFOUND             = 1012002;
    public final static int AD_ERRCS_NLNOTSTR             = 1012003;
    public final static int AD_ERRCS_INVMBR               = 1012004;
    public final static int AD_ERRCS_INVDIM               = 1012005;
    public final static int AD_ERRCS_VNTOOLONG            = 1012009;
    public final static int AD_ERRCS_VNREDECLARED         = 1012010;
    public final static int AD_ERRCS_VNCONFLICT           = 1012011;
    public final static int AD_ERRCS_VANOTDIM             = 1012012;
    public final static int AD_ERRCS_CSEOP                = 1012013;
    public final static int AD_ERRCS_FIXNOALL             = 1012015;
    public final static int AD_ERRCS_MBRONFIX             = 1012016;
    public final static int AD_ERRCS_DIMONFIX             = 1012017;
    public final static int AD_ERRCS_RDAGGDIM             = 1012018;
    public final static int AD_ERRCS_BRACENBALANCE        = 1012019;
    public final static int AD_ERRCS_AGGONFIX             = 1012020;
    public final static int AD_ERRCS_CMDINCOMP            = 1012021;
    public final static int AD_ERRCS_CMDNIMP              = 1012022;
    public final static int AD_ERRCS_AGGSPARSEONLY        = 1012023;
    public final static int AD_ERRCS_AGGDIMONFIX          = 1012024;
    public final static int AD_ERRCS_NOCRDB               = 1012025;
    public final static int AD_ERRCS_CCONVFIXXMBR         = 1012026;
    public final static int AD_ERRCS_CCONVNOCURP          = 1012027;
    public final static int AD_ERRCS_CCONVNOFIX           = 1012028;
    public final static int AD_ERRCS_DCOPYINV             = 1012029;
    public final static int AD_ERRCS_DCOPYSAME            = 1012030;
    public final static int AD_ERRCS_DCOPYFIX             = 1012031;
    public final static int AD_ERRCS_DCOPYCURXMBR         = 1012032;
    public final static int AD_ERRCS_NOCURRENCY           = 1012033;
    public final static int AD_ERRCS_VNNOTDECLARED        = 1012034;
    public final static int AD_ERRCS_LOOPVNNOTSINGLE      = 1012035;
    public final static int AD_ERRCS_BLKNOEND             = 1012036;
    public final static int AD_ERRCS_CUSTCALCONSHARE      = 1012037;
    public final static int AD_ERRCS_VARNOTNUMBERSTR      = 1012038;
    public final static int AD_ERRCS_ARYNOTNUMBERSTR      = 1012039;
    public final static int AD_ERRCS_TOOMANYARRAYCONST    = 1012040;
    public final static int AD_ERRCS_INVALIDCRTYPE        = 1012041;
    public final static int AD_ERRCS_SV_NOTEXISTING       = 1012042;
    public final static int AD_ERRCS_CUSTCALCVIRTUAL      = 1012043;
    public final static int AD_ERRCS_FIXMBRCNT            = 1012044;
    public final static int AD_ERRCS_CONVBITMAP           = 1012045;
    public final static int AD_ERRCS_CONVFMRTOMEMNO       = 1012046;
    public final static int AD_ERRCS_AGGATTRDIM           = 1012047;
    public final static int AD_ERRCS_CALCDIMATTRDIM       = 1012048;
    public final static int AD_ERRCS_CLEARATTRDIM         = 1012049;
    public final static int AD_ERRCS_DATACOPYATTRDIM      = 1012050;
    public final static int AD_ERRCS_FIXONVIRTUALMBR      = 1012051;
    public final static int AD_ERRCS_UNFIXBLOCK           = 1012052;
    public final static int AD_ERRCS_CALCCANCELLED        = 1012053;
    public final static int AD_ERRCS_TWOPASSALLDYNAMIC    = 1012054;
    public final static int AD_ERRCS_FIXNULL              = 1012055;
    public final static int AD_ERRCS_RUNJAVA              = 1012059;
    public final static int AD_ERRCS_INTERNALERROR       = 1012060;
    public final static int AD_ERRCS_IFELSEOUTSIDEFORMULA = 1012061;

    /**
     * This code stands alone at 1012106, between the calc script codes and the range error
     * section. It carries the ERRCE prefix that the range errors below it also use.
     */
    public final static int AD_ERRCE_FUNCNOLP             = 1012106;

    // range error messages
    public final static int AD_ERRCE_INTERPMBR            = 1012121;
    public final static int AD_ERRCE_INTERPMBRLC          = 1012122;
    public final static int AD_ERRCE_DUPXMBR              = 1012123;
    public final static int AD_ERRCE_RGNOTSAMEDIM         = 1012129;
    public final static int AD_ERRCE_RGINVALID            = 1012130;
    public final static int AD_ERRCE_RGNOTSUPPORT         = 1012131;
    public final static int AD_ERRCE_RGPARENBALANCE       = 1012133;

    /**
     * These continue the ERRCE run under the range error comment. The run has gaps at 1012124 to
     * 1012128, 1012132, 1012138 and 1012140.
     */
    public final static int AD_ERRCE_GEN_NOTINTEGER       = 1012134;
    public final static int AD_ERRCE_LEV_NOTINTEGER       = 1012135;

    public final static int AD_ERRCE_NAMEDGEN_NOTDEFINED  = 1012136;
    public final static int AD_ERRCE_NAMEDLEV_NOTDEFINED  = 1012137;

    public final static int AD_ERRCE_NOACCTMBR            = 1012139;
    public final static int AD_ERRCE_NOTMATCHSTRING       = 1012141;
    public final static int AD_ERRCE_ILLEGAL_GENLEVNAMENUMBER = 1012142;
    public final static int AD_ERRCE_MATCHSTRINGQUOTE     = 1012143;

    //message tracing
    public final static int AD_MSG_CALC_FNEXIST           = 1012500;
    public final static int AD_MSG_CALC_INVINPTYPE        = 1012501;

    /**
     * Jumps from 1012501 to 1012550. Everything through 1012573 follows under the tracing section
     * comment.
     */
    public final static int AD_MSG_CALC_ETIME             = 1012550;
    public final static int AD_MSG_CALC_CCONV             = 1012551;
    public final static int AD_MSG_CALC_DCOPY             = 1012552;
    public final static int AD_MSG_CALC_DCOPYFIX          = 1012553;
    public final static int AD_MSG_CALC_CLRDT             = 1012554;
    public final static int AD_MSG_CALC_CLRDTFIX          = 1012555;
    public final static int AD_MSG_CALC_CANCEL            = 1012556;
    public final static int AD_MSG_CALC_CLRBALL           = 1012557;
    public final static int AD_MSG_CALC_CLRBALLFIX        = 1012558;
    public final static int AD_MSG_CALC_CLRBUPPER         = 1012559;
    public final static int AD_MSG_CALC_CLRBUPPERFIX      = 1012560;
    public final static int AD_MSG_CALC_CLRBNONINPUT      = 1012561;
    public final static int AD_MSG_CALC_CLRBNONINPUTFIX   = 1012562;
    public final static int AD_MSG_CALC_FPERR             = 1012563;
    public final static int AD_MSG_CALC_FPERROS220        = 1012564;
    public final static int AD_MSG_CALC_BEGINLOOP         = 1012566;
    public final static int AD_MSG_CALC_ENDLOOP           = 1012567;
    public final static int AD_MSG_CALC_COMMIT_THRESH_ADJUSTED  = 1012568;

    /**
     * These continue the tracing run without a break after 1012568. The UTF8 and native script
     * codes at 1012572 and 1012573 follow immediately.
     */
    public final static int AD_MSG_CALC_FRMLFORCINGSERIALCALC    = 1012569;
    public final static int AD_MSG_CALC_DEPFORCINGSERIALCALC    = 1012570;
    public final static int AD_MSG_CALC_VARORXREFFORCINGSERCALC   = 1012571;
    public final static int AD_MSG_CALC_UTF8SCRIPT = 1012572;
    public final static int AD_MSG_CALC_NATIVESCRIPT = 1012573;

    //calc string and cube messages
    public final static int AD_ERR_CSTR_DIVZERO           = 1012600;

    /**
     * Jumps from 1012600 to 1012667. The codes from here to 1012684 have no section comment and
     * mix MSG_CALC, MSG_AGG and ERR_CSTR prefixes.
     */
    public final static int AD_MSG_CALC_NOCROPTION        = 1012667;
    public final static int AD_MSG_CALC_CONCURRENTF_INFO  = 1012668;
    public final static int AD_MSG_CALC_CONCURRENT_INFO   = 1012669;
    public final static int AD_MSG_AGG_CONCURRENTF_INFO   = 1012670;
    public final static int AD_MSG_AGG_CONCURRENT_INFO    = 1012671;

    public final static int AD_MSG_CALC_STAT_INFO         = 1012672;
    public final static int AD_MSG_CALC_BLKARY_FULL       = 1012673;
    public final static int AD_MSG_CALC_HASHTBL_FULL       = 1012674;
    public final static int AD_MSG_CALC_COMMITBLOCKS       = 1012675;

    public final static int AD_ERR_CSTR_NEWSEMANTICS           = 1012676;

    /**
     * The extra space after int is only layout. These remain ordinary int codes in the same 1012
     * band.
     */
    public final static int  AD_MSG_CALC_SERIALEXECMODE                = 1012677;
    public final static int  AD_MSG_CALC_PARALLELEXECMODE              = 1012678;
    public final static int  AD_MSG_CALC_PARALLELTASKINFO              = 1012679;
    public final static int  AD_MSG_CALC_NUMCUTTINGDIMSINFO            = 1012680;
    public final static int  AD_MSG_CALC_PARALLELEMPTYTASKINFO         = 1012681;
    public final static int  AD_MSG_CALC_BMMEMLIM_ATTEMPTED            = 1012682;
    public final static int  AD_MSG_CALC_BMMEMLIM_CROSSED              = 1012683;
    public final static int  AD_MSG_CALC_BMMEMLIM_INFO                 = 1012684;

    // calc and view block messages
    public final static int AD_MSG_CALV_BLKARY_FULL       = 1012700;
    public final static int AD_MSG_CALV_UNKNOWN_BLKTYPE   = 1012701;
    public final static int AD_MSG_CALVBLK_UNKNOWNFLAG    = 1012702;
    public final static int AD_MSG_CALV_UNKNOWN_CALCTYPE  = 1012703;
    public final static int AD_MSG_CALV_ESMBLKARY_FULL    = 1012704;
    public final static int AD_MSG_CALV_COPYTOESM         = 1012706;
    public final static int AD_MSG_CALV_TIMESERIES_LP_NOTSET = 1012708;
    public final static int AD_MSG_CALV_TIMESERIES_LP_INCORRECT = 1012709;

    public final static int AD_MSG_CALV_RETRIEVALFACTOR = 1012710;
    /**
     * These use the MSG_CALC prefix but fall inside the 1012700 calc and view block run. As
     * elsewhere in this file, the number band and not the name prefix places a code.
     */
    public final static int AD_MSG_CALC_CLRBVIRTUAL = 1012711;
    public final static int AD_MSG_CALC_CLRBVIRTUALFIX = 1012712;
    public final static int AD_MSG_CALC_TWOPASSNONDYNAMIC = 1012713;
    public final static int AD_MSG_CALC_DEPONDYNAMIC = 1012714;
    public final static int AD_MSG_CALC_DEPONREMOTE = 1012715;
    public final static int AD_MSG_CALC_REMOTE_NOTCOMPILED = 1012716;
    public final static int AD_MSG_CALC_REMOTECACHEINFO = 1012717;

    public final static int AD_MSG_CALV_TIMESERIES_LP_ERROR = 1012718;

    public final static int AD_MSG_CALV_ATTR_CALC_STATS1 = 1012719;
    public final static int AD_MSG_CALV_ATTR_CALC_STATS2 = 1012720;
    public final static int AD_MSG_CALV_ATTR_CALC_STATS3 = 1012721;
    public final static int AD_MSG_CALV_ATTR_CALC_STATS4 = 1012722;
    public final static int AD_MSG_CALV_ATTR_CALC_STATS5 = 1012723;

    /**
     * 1012726 and 1012728 to 1012732 are undefined. The shared block codes resume at 1012733.
     */
    public final static int AD_MSG_CALV_ATTR_MEMNO_LOWERBOUND = 1012724;
    public final static int AD_MSG_CALV_ATTR_MEMNO_UPPERBOUND = 1012725;
    public final static int AD_MSG_CALV_SHRBLK_BAD = 1012727;
    public final static int AD_MSG_CALV_SHRBLK_COMPR_BUFFULL = 1012733;
    public final static int AD_MSG_CALV_SHRBLK_TIMEOUT = 1012734;
    public final static int AD_MSG_CALV_SHRBLK_EVTERR = 1012735;
    public final static int AD_MSG_CALV_SHRBLK_BLKCNTLIMIT = 1012736;
    public final static int AD_MSG_CALV_SHRBLK_WAITFORBLK = 1012737;
    public final static int AD_MSG_CALV_SHRBLK_BLKTIMEOUT = 1012738;
    public final static int AD_MSG_CALV_SHRBLK_BLKRELEASE = 1012739;
    public final static int AD_MSG_CALV_SHRBLK_COMPRBLKBUFSIZE = 1012740;
    public final static int AD_MSG_CALV_SHRBLK_ONLY = 1012741;
    /**
     * This is the highest value in the file. Every value above is distinct, and a new code must
     * keep that true, since two names with one value could not be told apart by the receiver of
     * the number.
     */
    public final static int AD_MSG_CALV_ATTR_TWOPASSCALC_SKIPPED = 1012742;

    /*
    * Carries one error or status number, its level, up to two fill-in arguments and the final text.
    * Only the four-argument and two-argument constructors build the text from a template; the others
    * leave m_message as given or null.
    */
  // error number and the two arguments used to fill the message
  private int errno = 0;
  private String arg1 = null;
  private String arg2 = null;

  // corresponding to the message level for the error
  private int msglevel = EssMessage.NET_MSG_NONE;

  // corresponding to the final formatted message
  private String m_message = null;
  
  /**
   *
   * CALF error constants
   *
   */
  
  public static final int AD_STS_CALF_FREDEFINITION =			1200407;
  public static final int AD_STS_CALF_MREDEFINITION =			1200408;
  public static final int AD_STS_CALF_NULL_STACK_OBJ =			1200409;
  public static final int AD_STS_CALF_ARGTYPE_MISMATCH =			1200412;
  public static final int AD_STS_CALF_SIGSIZE_MISMATCH =			1200414;
  public static final int AD_STS_CALF_BAD_TREE =					1200415;
  public static final int AD_STS_CALF_ASSIGN_DSIZE_MISMATCH =		1200416;
  public static final int AD_STS_CALF_ASSIGN_TYPE_MISMATCH =		1200417;
  public static final int AD_STS_CALF_ASSIGN_SIZE_MISMATCH =		1200418;
  public static final int AD_STS_CALF_ASSIGN_TYPE_INVALID  =		1200419;
  public static final int AD_STS_CALF_SOME_LINE_ERR =				1200421;
  public static final int AD_STS_CALF_FTYPE_MISMATCH =			1200422;
  public static final int AD_STS_CALF_ITERATIONS_EXCEEDED =		1200423;
  public static final int AD_STS_CALF_MIGGING_ARGUMENT =			1200426;
  public static final int AD_STS_CALF_INVALID_DATE_FORMAT =		1200427;
  public static final int AD_STS_CALF_POWER =						1200428;
  public static final int AD_STS_CALF_FACTORIAL =					1200429;
  public static final int AD_STS_CALF_DIVZERO =					1200430;
  public static final int AD_STS_CALF_INVALIDOPERATOR =			1200434;
  public static final int AD_STS_CALF_NORETPATH =					1200436;
  public static final int AD_STS_CALF_BAD_MODE =					1200437;
  public static final int AD_STS_CALF_INFO =						1200438;
  public static final int AD_STS_CALF_RESERVED =					1200439;
  public static final int AD_STS_CALF_INVALID_SIGNATURE =			1200440;
  public static final int AD_STS_CALF_JVM_ERROR =					1200442;
  public static final int AD_STS_CALF_EXT_FUNC_UNDEFINED =		1200444;
  public static final int AD_STS_CALF_EXT_FUNC_DEFINED =			1200445;
  public static final int AD_STS_CALF_JINFO =						1200448;
  public static final int AD_STS_CALF_EXT_MACRO_UNDEFINED =		1200449;
  public static final int AD_STS_CALF_EXT_MACRO_DEFINED =			1200450;
  public static final int AD_STS_CALF_EXT_LOCK_FAILED =			1200454;
  public static final int AD_STS_CALF_JCORECLASS_ERROR =			1200455;
  public static final int AD_STS_CALF_EXT_RUN_FAILED =			1200456;
  public static final int AD_STS_CALF_MACRO_INFINITE_LOOP =		1200457;
  public static final int AD_STS_CALF_MFREDEFINITION =			1200458;
  public static final int AD_STS_CALF_MACRO_DELETED_OK =			1200462;
  public static final int AD_STS_CALF_FUNC_DELETED_OK =			1200463;
  public static final int AD_STS_CALF_GET_METADATA =				1200466;
  public static final int AD_STS_CALF_DEFAULT_ERROR =				1200467;
  public static final int AD_STS_CALF_DEL_UNKNOWN_FUNCTION =		1200468;
  public static final int AD_STS_CALF_DEL_UNKNOWN_MACRO =			1200469;
  public static final int AD_STS_CALF_INVALID_MEMBER_NAME =		1200470;
  public static final int AD_STS_CALF_EXP_EXPECTED_BEFORE =		1200471;
  public static final int AD_STS_CALF_TOO_MANY_PARAMETERS =		1200472;
  public static final int AD_STS_CALF_SCALARB_ARG_EXPECTED =		1200473;
  public static final int AD_STS_CALF_NO_DEFAULT_ACCOUNTDIM =		1200475;
  public static final int AD_STS_CALF_ERROR_CREATING_FLIST =		1200476;
  public static final int AD_STS_CALF_JVM_NOT_FOUND =				1200477;
  public static final int AD_STS_CALF_JVM_LOAD_INFO_1 =			1200478;
  public static final int AD_STS_CALF_JVM_LOAD_INFO_2 =			1200479;
  public static final int AD_STS_CALF_JVM_LOADED =				1200480;
  public static final int AD_STS_CALF_FORMULA_EXEC_MODE =			1200481;
  public static final int AD_STS_CALF_UNKNOWN_DEFINITION =		1200482;
  public static final int AD_STS_CALF_WRONG_SCOPE =				1200483;
  public static final int AD_STS_CALF_BAD_JAVA_INSTALLATION =		1200486;
  public static final int AD_STS_CALF_BAD_CDF_CDM_NAME =			1200487;
  public static final int AD_STS_CALF_FMREDEFINITION =			1200489;
  public static final int AD_STS_CALF_WRONG_JAVA_METHOD_SPEC =	1200490;
  public static final int AD_STS_CALF_NEED_SERVER_RESTART =		1200491;
  public static final int AD_STS_CALF_PLEASE_RESTART_SERVER =		1200492;
  public static final int AD_STS_CALF_CROSS_FIX =					1200493;
  public static final int AD_STS_CALF_RECURSION_LIMIT =			1200494;
  public static final int AD_STS_CALF_UNKNOWN_MEMBER =			1200497;
  public static final int AD_STS_CALF_RELPART_BAD_FORMULA =		1200498;
  public static final int AD_STS_CALF_RELPART_DEEP_RECURSION =	1200499;
  public static final int AD_STS_CALF_RELPART_INDIRECT_WRITE =	1200500;
  /**
   * Name order differs from the others (AD_CALF_STS rather than AD_STS_CALF). Callers refer to it
   * by this exact name.
   */
  public static final int AD_CALF_STS_INVALID_CONTEXT =			1200501;
   
  /**
   *
   * XML error constants
   *
   */
  
  public static final int AD_STS_XML_DEFAULT_ERROR =				1202000;
  public static final int AD_STS_XML_ROOT_NODE_EXPECTED =			1202001;
  public static final int AD_STS_XML_ATTRIBUTE_VALUE_EXPECTED =	1202002;
  public static final int AD_STS_XML_EQUAL_SIGN_EXPECTED =		1202003;
  public static final int AD_STS_XML_QUOTE_EXPECTED =				1202004;
  public static final int AD_STS_XML_OPEN_QUOTE =					1202005;
  public static final int AD_STS_XML_OPEN_TAG =					1202006;
  public static final int AD_STS_XML_OPEN_INSTRUCTION =			1202007;
  public static final int AD_STS_XML_OPEN_COMMENT =				1202008;
  public static final int AD_STS_XML_OPEN_CDATA =					1202009;
  public static final int AD_STS_XML_WRONG_CLOSE_TAG =			1202010;
  public static final int AD_STS_XML_TAG_NAME_EXPECTED =			1202011;
  public static final int AD_STS_XML_UNKNOWN_ENTITY =				1202012;
  public static final int AD_STS_XML_CHILD_NOT_FOUND =			1202013;
  public static final int AD_STS_XML_BAD_CDATA_CONTENTS =			1202015;
  
  
  /**
   *
   * UDREG error constants
   *
   */

  public static final int AD_STS_UDREG_INVALID_XML_TREE =			1202501;
  public static final int AD_STS_UDREG_DEFINITION_NOT_FOUND =		1202502;
  public static final int AD_STS_UDREG_INVALID_PROPERTY =			1202503;
  public static final int AD_STS_UDREG_BUILTIN_REDEFINITION =		1202504;
  public static final int AD_STS_UDREG_LOCK_FAILED =				1202505;
  public static final int AD_STS_UDREG_ACCESS_DENIED =			1202506;
  public static final int AD_STS_UDREG_INVALID_APP =				1202507;
  public static final int AD_STS_UDREG_REMOVED_LOCAL =			1202508;
  public static final int AD_STS_UDREG_REMOVED_GLOBAL =			1202509;
  public static final int AD_STS_UDREG_CANT_REMOVE_LOCAL =		1202510;
  public static final int AD_STS_UDREG_CANT_REMOVE_GLOBAL =		1202511;
  public static final int AD_STS_UDREG_INVALID_DEFINITION =		1202512;
  
  
  /**
   *
   * Other Server Errors
   *
   */
  
  
  public static final int AD_MSGTHD_TEST_INIT=1220004;
  public static final int AD_MSGTHD_TEST_FAIL=1220005;
  public static final int AD_MSGTHD_EXITFN_FAIL=1220009;
  public static final int AD_MSGTHD_MEMFREE_FAIL=1220010;
  
  /*
  ** 12300xx -- task messages
  */
  public static final int AD_MSGTASK_MASTER          =   1230000;
  public static final int AD_MSGTASK_SLAVE           =   1230001;
  public static final int AD_MSGTASK_MEMSTACKCREATEFAIL = 1230002;
  
  /*
  ** MaxL errors
  */
  public static final int MAXL_MSGNO_LOGGED_IN=1241001;
  public static final int MAXL_MSGNO_NOTHING_TO_DESCR=1241021;
  public static final int MAXL_MSGNO_NOTHING_TO_DEFINE=1241022;
  public static final int MAXL_MSGNO_NOT_DEFINED=1241023;
  public static final int MAXL_MSGNO_STRING_TRUNCATION=1241024;
  public static final int MAXL_MSGNO_DEFINED=1241027;
  public static final int MAXL_MSGNO_DEFINED_WARNINGS=1241028;
  public static final int MAXL_MSGNO_CONV_USER=1241041;
  public static final int MAXL_MSGNO_CONV_DANGEROUS=1241042;
  public static final int MAXL_MSGNO_CONV_BAD=1241043;
  public static final int MAXL_MSGNO_REC_RET_NUM=1241044;
  public static final int MAXL_MSGNO_RALNETIA_ERROR=1241101;
  public static final int MAXL_MSGNO_API_INTERNAL=1241102;
  public static final int MAXL_MSGNO_ARG_TOO_LARGE=1241103;
  public static final int MAXL_MSGNO_ARG_TOO_SMALL=1241104;
  public static final int MAXL_MSGNO_BAD_LRO_FILE=1241105;
  public static final int MAXL_MSGNO_BAD_CLIFN=1241106;
  public static final int MAXL_MSGNO_EXPDONE=1241107;
  public static final int MAXL_MSGNO_DIR_CRT_ERROR=1241108;
  public static final int MAXL_MSGNO_FILE_OPEN_ERROR=1241109;
  public static final int MAXL_MSGNO_SVR_SIDE=1241110;
  public static final int MAXL_MSGNO_BAD_ENV=1241111;
  public static final int MAXL_MSGNO_MAX_SRC=1241112;
  public static final int MAXL_MSGNO_IMPDONE=1241113;
  public static final int MAXL_MSGNO_ERRFILEEXISTS=1241114;
  public static final int MAXL_MSGNO_PRT_INVALID=1241121;
  public static final int MAXL_MSGNO_PRT_EXISTS=1241122;
  public static final int MAXL_MSGNO_PRT_CREATED=1241123;
  public static final int MAXL_MSGNO_PRT_REPLACED=1241124;
  public static final int MAXL_MSGNO_PRT_DROPPED=1241125;
  public static final int MAXL_MSGNO_PRT_INV_GLOBAL=1241126;
  public static final int MAXL_MSGNO_PRT_DUP_ALIAS=1241127;
  public static final int MAXL_MSGNO_PRT_DNE=1241128;
  public static final int MAXL_MSGNO_PRT_BAD_ALIAS=1241129;
  public static final int MAXL_MSGNO_PRT_VALID=1241130;
  public static final int MAXL_MSGNO_PRT_AREA_MISMATCH=1241131;
  public static final int MAXL_MSGNO_PRT_MBR_MISMATCH=1241132;
  public static final int MAXL_MSGNO_BAD_PRIV_SCOPE=1242001;
  public static final int MAXL_MSGNO_NUMTRUNC=1242002;
  public static final int MAXL_MSGNO_TIMETRUNC=1242003;
  public static final int MAXL_MSGNO_SESIDLE_OOB=1242004;
  public static final int MAXL_MSGNO_INVLOGIN_OOB=1242005;
  public static final int MAXL_MSGNO_INACTUSERDAYS_OOB=1242006;
  public static final int MAXL_MSGNO_PWDRESET_OOB=1242007;
  public static final int MAXL_MSGNO_APPTIMEOUT_OOB=1242008;
  public static final int MAXL_MSGNO_LRO_OOB=1242009;
  public static final int MAXL_MSGNO_RB_OOB=1242010;
  public static final int MAXL_MSGNO_SB_OOB=1242011;
  public static final int MAXL_MSGNO_DC_OOB=1242012;
  public static final int MAXL_MSGNO_FC_OOB=1242013;
  public static final int MAXL_MSGNO_IC_OOB=1242014;
  public static final int MAXL_MSGNO_IP_OOB=1242015;
  public static final int MAXL_MSGNO_COMMIT_OOB=1242016;
  public static final int MAXL_MSGNO_DBTIMEOUT_OOB=1242017;
  public static final int MAXL_MSGNO_VOLFILE_OOB=1242018;
  public static final int MAXL_MSGNO_VOLPART_OOB=1242019;
  public static final int MAXL_MSGNO_SNTX_END=1242020;
  public static final int MAXL_MSGNO_SNTX_TOK=1242021;
  public static final int MAXL_MSGNO_APPNAMELEN=1242022;
  public static final int MAXL_MSGNO_DBSNAMELEN=1242023;
  public static final int MAXL_MSGNO_CDNAMELEN=1242024;
  public static final int MAXL_MSGNO_CDBODYLEN=1242025;
  public static final int MAXL_MSGNO_CDSPECLEN=1242026;
  public static final int MAXL_MSGNO_CDNAME=1242027;
  public static final int MAXL_MSGNO_USERNAMELEN=1242028;
  public static final int MAXL_MSGNO_PASSWORDLEN=1242029;
  public static final int MAXL_MSGNO_COMMENTLEN=1242030;
  public static final int MAXL_MSGNO_FILENAMELEN=1242032;
  public static final int MAXL_MSGNO_FILENAMESLEN=1242033;
  public static final int MAXL_MSGNO_VARNAME=1242034;
  public static final int MAXL_MSGNO_VARNAMELEN=1242035;
  public static final int MAXL_MSGNO_VARVALUELEN=1242036;
  public static final int MAXL_MSGNO_LANAMELEN=1242037;
  public static final int MAXL_MSGNO_INV_BLANK=1242039;
  public static final int MAXL_MSGNO_BAD_CHAR=1242040;
  public static final int MAXL_MSGNO_USERNAME=1242041;
  public static final int MAXL_MSGNO_OUTPUT=1243001;
  public static final int MAXL_MSGNO_DESCRIBED=1243002;
  public static final int MAXL_MSGNO_FETCHED=1243003;
  public static final int MAXL_MSGNO_BAD_FN=1243004;
  public static final int MAXL_MSGNO_VOL_DNE=1243005;
  public static final int MAXL_MSGNO_LA_DNE=1243007;
  public static final int MAXL_MSGNO_INTERNAL=1243008;
  public static final int MAXL_MSGNO_COMM_ERROR=1243009;
  public static final int MAXL_MSGNO_PRT_REFRESHED=1243010;
  public static final int MAXL_MSGNO_CDEF_REFRESHED=1243011;
  public static final int MAXL_MSGNO_BAD_HOST=1243012;
  public static final int MAXL_MSGNO_MEM_ALLOC=1244011;
  public static final int MAXL_MSGNO_DBS_NOTLOADED = 1244021;
  public static final int MAXL_MSGNO_FILETEMPNAMEGET_FAILED = 1244023;
  public static final int MAXL_MSGNO_BAD_OPMODE = 1244024;
  public static final int MAXL_MSGNO_PRT_DANGLING = 1244025;
  
  // Network layer message levels
  public static final int NET_MSG_NONE      =               0;
  public static final int NET_MSG_DEBUG     =               1;
  public static final int NET_MSG_INFO      =               2;
  public static final int NET_MSG_WARNING   =               3;
  public static final int NET_MSG_ERROR     =               4;
  public static final int NET_MSG_SILENT    =               5;
  public static final int NET_MSG_INTERNAL  =               6;
  public static final int NET_MSG_SERIOUS   =               7;
  public static final int NET_MSG_FATAL     =               8;
  
  public static final int AD_MSG_BASE_NET = 1040000;
  public static final int AD_MSG_BASE_TCP = 1042000;
  
  // error for functions that are not supported
  public static final int EES_FUNCTION_NOT_SUPPORTED = -2;
  
  //== Static values representing error message base offset ==
  public static final int ESSG_ERR_MSGBASE = 1100000;
  public static final int API_OTLATTRQRY_BADIOTYPECOMBO = 1030729;
  /**
   * 1100000 + 40010 = 1140010.
   */
  public static final int AD_LRO_MISMATCH_SENDRECV = ( ESSG_ERR_MSGBASE + 40010 );
    
  /*
   * 
   * The following error codes are for API 
   * 
   */
  
  public static final int API_BAD_HINST = 1030000;
  public static final int API_BAD_HCTX = 1030001;
  
  /**
   * ESSG_ERR_* codes run from base + 1 upward, for example ESSG_ERR_MEMORY = 1100000 + 21 =
   * 1100021 and ESSG_ERR_NODTREPORTS = 1100037. Each new code should take the next unused offset
   * so no two share a number.
   */
  public static final int ESSG_ERR_INITREQUIRED = ESSG_ERR_MSGBASE + 1;
  public static final int ESSG_ERR_CONNECTREQUIRED = ESSG_ERR_MSGBASE + 2;
  public static final int ESSG_ERR_INVALIDHANDLE = ESSG_ERR_MSGBASE + 3;
  public static final int ESSG_ERR_INVALIDGRID = ESSG_ERR_MSGBASE + 4;
  public static final int ESSG_ERR_CANNOTINIT = ESSG_ERR_MSGBASE + 5;
  public static final int ESSG_ERR_CANNOTCONNECT = ESSG_ERR_MSGBASE + 6;
  public static final int ESSG_ERR_CANNOTCREATEGRID = ESSG_ERR_MSGBASE + 7;
  public static final int ESSG_ERR_INVALIDVERSION = ESSG_ERR_MSGBASE + 8;
  public static final int ESSG_ERR_CANNOTGETAPIINST = ESSG_ERR_MSGBASE + 9;
  public static final int ESSG_ERR_CANNOTGETAPICTX = ESSG_ERR_MSGBASE + 10;
  public static final int ESSG_ERR_INVALIDOPTION = ESSG_ERR_MSGBASE + 11;
  public static final int ESSG_ERR_INVALIDRANGE = ESSG_ERR_MSGBASE + 12;
  public static final int ESSG_ERR_INVALIDDATA = ESSG_ERR_MSGBASE + 13;
  public static final int ESSG_ERR_INVALIDROWORCOLMAX = ESSG_ERR_MSGBASE + 14;
  public static final int ESSG_ERR_NULLARGUMENT = ESSG_ERR_MSGBASE + 15;
  public static final int ESSG_ERR_CELLSREQUIRED = ESSG_ERR_MSGBASE + 16;
  public static final int ESSG_ERR_RANGEREQUIRED = ESSG_ERR_MSGBASE + 17;
  public static final int ESSG_ERR_INVALIDACTION = ESSG_ERR_MSGBASE + 18;
  public static final int ESSG_ERR_INVALIDGRIDOPTION = ESSG_ERR_MSGBASE + 19;
  public static final int ESSG_ERR_INVALIDFUNCTION = ESSG_ERR_MSGBASE + 20;
  public static final int ESSG_ERR_MEMORY = ESSG_ERR_MSGBASE + 21;
  public static final int ESSG_ERR_INVALIDROW = ESSG_ERR_MSGBASE + 22;
  public static final int ESSG_ERR_INVALIDCOLUMN = ESSG_ERR_MSGBASE + 23;
  public static final int ESSG_ERR_INVALIDPARM = ESSG_ERR_MSGBASE + 24;
  public static final int ESSG_ERR_INVALIDCSLVERSION = ESSG_ERR_MSGBASE + 25;
  public static final int ESSG_ERR_RANGEOVERLAP = ESSG_ERR_MSGBASE + 26;
  public static final int ESSG_ERR_OPERATIONFAILED = ESSG_ERR_MSGBASE + 27;
  public static final int ESSG_ERR_CANNOTSETOPTION = ESSG_ERR_MSGBASE + 28;
  public static final int ESSG_ERR_INVALIDOPTIONVALUE = ESSG_ERR_MSGBASE + 29;
  public static final int ESSG_ERR_EMPTYARGUMENT = ESSG_ERR_MSGBASE + 30;
  public static final int ESSG_ERR_INVALIDLROHANDLE = ESSG_ERR_MSGBASE + 31;
  public static final int ESSG_ERR_NOLROSAVAILABLE = ESSG_ERR_MSGBASE + 32;
  public static final int ESSG_ERR_INVALIDLROTYPE = ESSG_ERR_MSGBASE + 33;
  public static final int ESSG_ERR_GCINITFAIL = ESSG_ERR_MSGBASE + 34;
  public static final int ESSG_ERR_GCSETLOCALEFAIL = ESSG_ERR_MSGBASE + 35;
  public static final int ESSG_ERR_INVALIDDTHANDLE = ESSG_ERR_MSGBASE + 36;
  public static final int ESSG_ERR_NODTREPORTS = ESSG_ERR_MSGBASE + 37;
   
  /*
   * Handling of the message from the static vector
   */

  // String which is used to format the message
  // so that the formatting would replace the starting [%s]
  // in the message.
  protected static final String replacethis ="[%s]";

  /**
   * Default constructor creating an empty instance
   *
   */
  public EssMessage()
  {

  }
  
 /**
   * The constructor which sets up the other data members
   * for the EssMessage
   * @param errno error number
   * @param msglevel message level
   * @param arg1 string argument 1
   * @param arg2 string argument 2
   *
   */
  public EssMessage(int errno,int msglevel,String arg1,String arg2)
  {
    this.errno = errno;
    this.msglevel = msglevel;
    this.arg1 = arg1;
    this.arg2 = arg2;
    // The formatted text is fixed here, once. Later calls to setArg1, setArg2 or setErrorNo do not
    // change m_message; call formatMessage() and setMessage() to bring it up to date.
    this.m_message = formatMessage();
  }
  
  /**
   * The constructor which sets up the other data members
   * for the EssMessage
   * @param errno error number
   * @param msglevel message level
   *
   */
  public EssMessage(int errno,int msglevel)
  {
    // Passing null for both arguments means a first [%s] in the template becomes "null" and a
    // second one is left untouched.
    this(errno,msglevel,null,null);
  }
  
   /**
   * The constructor which sets up the other data members
   * for the EssMessage
   * @param errno error number
   * @param msglevel message level
   * @param message Message string that has been set
   *
   */
  public EssMessage(int errno,int msglevel,String message)
  {
    // This constructor takes the message as given and does no lookup or formatting. arg1 and arg2
    // stay null, so a later formatMessage(String) call would put "null" in place of a first [%s].
    this.errno = errno;
    this.msglevel = msglevel;
    this.m_message = message;
  }
  
  /**
   * Sets the message directly
   * @param message Sets the message to the message data
   * member
   */
  public void setMessage(String message)
  {
    this.m_message = message;
  }
  
   /**
   * Returns the current message present in the EssMessage 
   * object
   * @return message String
   */
  public String getMessage()
  {
    // May be null when the object was made with the no-argument constructor, or when no template
    // was found for errno.
    return this.m_message;
  }

 /**
  * Returns the error number that is associated with the
  * EssMessage object.
  * @return errno The error number
  */
  public int getErrorNo()
  {
    return this.errno;
  }

 /**
  * Sets the message number into the EssMessage object.
  * @param errno The error number
  */
  public void setErrorNo(int errno)
  {
    this.errno = errno;
  }
  /**
   * Returns the message level that is associated with the
  * EssMessage object.
   * @return msglevel The messagelevel
   */
  public int getMsgLevel()
  {
    return this.msglevel;
  }

  /**
   * Sets the message level into the EssMessage object.
   * If not set, a default is used.
   * @param msglevel The messagelevel
   */
  public void setMsgLevel(int msglevel)
  {
    // Replaces the NET_MSG_NONE default. It does not reformat or otherwise touch m_message.
    this.msglevel = msglevel;
  }

  /**
   * Sets the first argument
   * @param arg1 String argument 1
   *
   */
  public void setArg1(String arg1)
  {
    this.arg1 = arg1;
  }

  /**
   * Returns the first argument that has been set for
   * the formatting
   * @return String argumet
   */
  public String getArg1()
  {
    return this.arg1;
  }

   /**
   * Sets the second argument
   * @param arg2 String argument 2
   *
   */
  public void setArg2(String arg2)
  {
    this.arg2 = arg2;
  }
  
  /**
   * Returns the second argument
   */
  public String getArg2()
  {
    return this.arg2;
  }
  
  /**
   * Returns the expanded formatted message after replacing
   * the [%s] resource by actual values.
   */
  public String formatMessage(String msg)
  {
    if( msg==null )
    {
      // A null template gives a null message rather than an exception. The no-argument
      // formatMessage passes this null through to m_message.
      return(null);
    }
    
    // The template is trimmed before searching, so leading or trailing blanks in the stored text
    // never reach the caller, and every index below refers to the trimmed string.
    String exp_msg=msg.trim();
    String retval = exp_msg;
    
    int startidx;
    // len is 4, the length of "[%s]". Skipping startidx+len characters drops exactly the
    // placeholder and keeps the text after it.
    // Texts written with a bare %s (no brackets) are filled the same way.
    String placeholder = (exp_msg.indexOf(EssMessage.replacethis) != -1) ? EssMessage.replacethis : "%s";
    int len = placeholder.length();
    startidx = retval.indexOf(placeholder);
    
    // if we got the replace values.
    // replace them by the actual values.
    if(startidx!= -1)
    {
      // replace the first [%s]
      retval = (new StringBuffer(exp_msg.substring(0,startidx))).
	append(this.arg1).append(exp_msg.substring(startidx+len)).toString();
      // replace the second one onwards.
      startidx = retval.indexOf(placeholder);
      // The second [%s] is filled only when arg2 is non-null; otherwise it stays in the text as
      // typed. Only two placeholders are ever replaced, so a third or later [%s] always survives.
      // Example: "Member [%s] not found in [%s]" with arg1 "Sales" and arg2 null gives "Member
      // Sales not found in [%s]".
      if((startidx!=-1)&&(arg2!=null))
      {
	retval=(new StringBuffer(retval.substring(0,startidx)))
	.append(this.arg2).append(retval.substring(startidx+len)).toString();
      }
    } // end of if for [%s]
   
    return retval;
  } // end of method formatMessage
  
  /**
   * A wrapper method for formatMessage(String msg)
   * in java.
   */
  public String formatMessage() {
	  // The template is looked up by the current errno and filled with the current arg1 and arg2.
	  // The result is returned, not stored; m_message keeps its old value unless setMessage is
	  // called with it.
	  return formatMessage(EssMessage.getMsgForError(this.errno));
  }

  /*
   * Utility function to help fetch message for
   * which error number comes as the first argument.
   *
   */
  public static String getMsgForError(int errno,String defaultString)
  {
    String str = defaultString;
   
    // The lookup is tried only for a positive error number and a default text starting with "OLAP
    // Error". Any other default is returned as it is, so a specific caller message is never
    // replaced. Negative codes such as EES_FUNCTION_NOT_SUPPORTED (-2), and zero, always get the
    // default back.
    if (errno <= 0 ||
      defaultString == null ||
      !defaultString.startsWith("OLAP Error"))
    {
      // Don't try to override an error number
      return str;
    }
    
    // From here on, the message looked up by error number wins over the caller's default.
    str = EssMessage.getMsgForError(errno);
    // A looked-up text starting with "Not a valid entry" counts as "no message for this number".
    // The caller's default is kept in that case instead of the lookup text.
    if (str.startsWith("Not a valid entry"))
    {
      // no message for this error number; keep the default
      return defaultString;
    }
    
    return str;
  }
  
  

    /*
    * Maps a numeric error code to its message text, falling back to a default
    * text for unknown codes.
    */
    /**
     * Returns the message template for a numeric code. It reads and writes no state, so the result
     * depends only on iErrorCode and the same code always gives the same text. Every int gets a
     * non-null result: a mapped entry, or the default text for any code without a label. Nothing
     * is substituted here. The texts are printf-style templates, and the caller supplies one value
     * per placeholder, in the order the placeholders appear. The number of placeholders ranges
     * from none to seven depending on the code.
     */
    public static String getMsgForError(int iErrorCode) {
            // Every branch returns, so no case falls through into the next. Each code may appear
            // as a label only once, because a second label with the same value does not compile.
            // The labels run in ascending order only to make them easy to read; the order has no
            // effect on which branch is chosen.
            switch (iErrorCode) {
                // This is the only negative code with an entry. Zero and every other negative
                // value get the default text.
                case -2:
                    return "This function is not supported in this version.";
                // Codes 1001000 to 1001401 hold report texts. The brackets around [%s] are literal
                // and stay in the output, so "a.rep" gives "Unable to Open Report File [a.rep] on
                // Server".
                case 1001000:
                    return "Unable to Open Report File [%s] on Server";
                case 1001001:
                    return "Unknown Command [%s] in Report";
                case 1001002:
                    return "Incorrect Syntax for Range Format in Report";
                case 1001003:
                    return "Unknown Member [%s] in Report";
                case 1001004:
                    return "Incorrect Format Following [%s] in Report";
                // This returns exactly the same text as 1001003. Several codes in this method
                // share one text, so a text cannot be mapped back to a single code.
                case 1001005:
                    return "Unknown Member [%s] in Report";
                case 1001006:
                    return "Unknown Item [%s] Ignored in Report";
                case 1001008:
                    return "Unknown Member [%s] in Reset Command in Report";
                case 1001009:
                    return "Unknown Member [%s] in Zoom Command in Report";
                case 1001010:
                    return "Unknown Member [%s] in Zoom In Command in Report";
                case 1001011:
                    return "Currency Command in Report and No Currency Database Set";
                case 1001013:
                    return "Unknown Member [%s] in Dimend Command in Report";
                case 1001014:
                    return "Unknown Member [%s] in Page Command in Report";
                case 1001015:
                    return "Unknown Member [%s] in Row Command in Report";
                case 1001016:
                    return "Unknown Member [%s] in Column Command in Report";
                case 1001022:
                    return "Extractor debug input: [%s]";
                case 1001023:
                    return "Not Enough Memory to Complete Command";
                // This has the same text as 1001023, and 1010002 returns it too.
                case 1001025:
                    return "Not Enough Memory to Complete Command";
                // 1001026 and 1001027 share one text. So do the column pair 1001028/1001029 and
                // the page pair 1001030/1001031.
                case 1001026:
                    return "Incorrect Syntax in Row Command in Report";
                case 1001027:
                    return "Incorrect Syntax in Row Command in Report";
                case 1001028:
                    return "Incorrect Syntax in Column Command in Report";
                case 1001029:
                    return "Incorrect Syntax in Column Command in Report";
                case 1001030:
                    return "Incorrect Syntax in Page Command in Report";
                case 1001031:
                    return "Incorrect Syntax in Page Command in Report";
                // The limit of 255 is part of the literal text, and this entry takes no argument.
                case 1001032:
                    return "Column Width Exceeded 255 Columns in Report";
                case 1001033:
                    return "Missing Closing Brace in Report";
                case 1001058:
                    return "Incorrect Asymmetric Report, [%s] Records Processed";
                case 1001059:
                    return "Unrecognized Relationship Code in DdbSelMbrs [%s]-ignored";
                case 1001060:
                    return "Formats Too Long, Ignoring Format [%s] in Report";
                case 1001062:
                    return "Member [%s] From Same Dimension As Previous Member";
                case 1001063:
                    return "You do not have sufficient access to perform a lock on this database";
                case 1001064:
                    return "You do not have sufficient access to perform a read on this database";
                case 1001065:
                    return "Regular Extractor Elapsed Time : [%s] seconds";
                case 1001069:
                    return "Missing parenthesis in <Link Command.";
                case 1001070:
                    return "Unknown Latest Member for [%s] in Report";
                case 1001071:
                    return "Unmatched parenthesis in [%s] command in Report";
                case 1001072:
                    return "Syntax error in <LINK Command";
                case 1001073:
                    return "Members from different dimensions are selected in the <LINK command.";
                case 1001074:
                    return "Syntax error in <LINK Command.  Number of arguments exceeded the maximum of [%s].";
                case 1001075:
                    return "The report contains an Attibute Aggregation member with no Attribute members present.";
                case 1001076:
                    return "Member [%s] is not an attribute member.";
                case 1001077:
                    return "Invalid date format in <Link Command";
                case 1001078:
                    return "Cannot form a valid attribute value from [%s]";
                case 1001079:
                    return "Dimension [%s] does not have any base members";
                case 1001080:
                    return "Report parser internal error near [%s]. Cannot continue processing.";
                case 1001081:
                    return "Report parser error at [%s]. Not enough memory to continue processing.";
                case 1001082:
                    return "Report scanner error. Error in Scanning command [%s] in report.";
                case 1001083:
                    return "Report parser error. Cannot have more than one RESTRICT command per script.";
                case 1001084:
                    return "Report parser error. Cannot have more than one ORDERBY command per script.";
                case 1001085:
                    return "Report parser error. Cannot have more than one TOP command per script.";
                case 1001086:
                    return "Report parser error. Cannot have more than one BOTTOM command per script.";
                case 1001087:
                    return "Report parser error. Missing left parenthesis at [%s].";
                case 1001088:
                    return "Report parser error. Missing right parenthesis at [%s].";
                case 1001089:
                    return "Report parser error. [%s] should be a numeric value.";
                case 1001090:
                    return "Report parser error. [%s] should be a positive integer value greater than zero.";
                // This entry takes one value. The bracketed 256 is literal text, not a
                // placeholder.
                case 1001091:
                    return "Report parser error. [%s] exceeds the [256] maximum number of columns allowed in a report.";
                case 1001092:
                    return "Report parser error. [%s] should be a @DATACOL()";
                case 1001093:
                    return "Report parser error. Syntax error at [%s].";
                case 1001094:
                    return "Report parser error. Member [%s] not found.";
                case 1001095:
                    return "Report parser error. Top of Stack is reached. Command too long at [%s].";
                case 1001096:
                    return "Report parser error. Missing Comma near [%s].";
                case 1001097:
                    return "Report parser error. Illegal command operations near [%s]. Cannot continue processing.";
                case 1001099:
                    return "Report parser error. Unknown token [%s].";
                case 1001100:
                    return "Invalid member selection command for relational member";
                case 1001200:
                    return "Report error. Not enough memory to continue processing.";
                // This takes two values: the DATACOL() argument, then the column count. The "[1]"
                // is literal. For example, 9 and 8 give "...argument [9] in the ORDERBY command
                // must have a value between [1] and the max number of columns [8] in the report."
                case 1001201:
                    return "Report error. The DATACOL() argument [%s] in the ORDERBY command must have a value between [1] and the max number of columns [%s] in the report.";
                case 1001202:
                    return "Report error. [%s] in the ORDERBY command is not a row member.";
                case 1001203:
                    return "Report error. The DATACOL() argument [%s] in the TOP or BOTTOM command must have a value between [1] and the max number of columns [%s] in the report.";
                case 1001204:
                    return "Report error. [%s] in the TOP or BOTTOM command is not a row member.";
                // This takes two values, both DATACOL() arguments.
                case 1001207:
                    return "Report error. The DATACOL() arguments [%s] and [%s] in the TOP and BOTTOM commands do not match.";
                case 1001208:
                    return "Report error. The DATACOL() argument [%s] in the RESTRICT command must have a value between [1] and the max number of columns [%s] in the report.";
                case 1001209:
                    return "Report error. TOP or BOTTOM returned rows argument value should be greater than 0.";
                case 1001210:
                    return "Report error. Row Grouping member is not the same in the existing TOP, BOTTOM and ORDERBY statements.";
                case 1001211:
                    return "Report error. The number of Columns in the Report exceed the allowed maximum of [256].";
                case 1001212:
                    return "Invalid field name [%s] in <SelectMbrInfo command";
                case 1001213:
                    return "Invalid operator or value in expression involving [%s]";
                case 1001214:
                    return "The UDA Command Does Not Support Attribute Dimension Members.";
                case 1001219:
                    return "Unable to resolve member [%s] in the Hybrid Analysis Relational Source";
                case 1001220:
                    return "Ignoring all Hybrid Analysis spanning commands in the report. Spanning has been disabled. See the ralnetia.cfg file";
                case 1001221:
                    return "Your report causes column width to exceed 255 columns. Consider moving one or more column dimensions to row and rerun your report";
                case 1001250:
                    return "Report Writer Sparse Extractor method will be executed";
                case 1001251:
                    return "Sparse Extractor method is setting SUPMISSINGROWS on";
                case 1001252:
                    return "No sparse row dimensions exist in the report. Optimization is not performed in Sparse extractor method";
                case 1001253:
                    return "Report Writer Sparse Optimization method will be enabled up to row dimension [%s]";
                case 1001301:
                    return "Report execution aborted. Sort buffer limit of [%s] rows have been exceeded.";
                // This takes two counts. The first is for the dynamic calc cache and the second is
                // for allocations outside it.
                case 1001401:
                    return "Regular Extractor Big Block Allocs -- Dyn.Calc.Cache : [%s] non-Dyn.Calc.Cache : [%s]";
                case 1002000:
                    return "Unable to Open Ascii File [%s]";
                case 1002001:
                    return "Reading Ascii Data File [%s]";
                case 1002002:
                    return "Expecting Section Keyword and Received [%s] Instead";
                case 1002003:
                    return "Database Outline not Loaded for Database";
                case 1002004:
                    return "Unable to Load Database Outline Without SETDB Command";
                case 1002005:
                    return "Unable to Load Ascii File [%s]";
                case 1002006:
                    return "Ascii File [%s] Loaded";
                // This takes two values: the parameter name, then the bound that is applied.
                // 1002023 uses the same order.
                case 1002022:
                    return "Config Parameter [%s] Too Low, Setting to Minimum [%s]";
                case 1002023:
                    return "Config Parameter [%s] Too High, Setting to Maximum [%s]";
                case 1002030:
                    return "Database Name [%s] Has Invalid Characters, Name Must Be Valid File Name";
                case 1002031:
                    return "Database [%s] Has Already Been Created";
                case 1002032:
                    return "64K Memory Segment Limit Prevents Creation of Another Database Context";
                case 1002034:
                    return "Unable to Create Member Locking Semaphore";
                case 1002035:
                    return "Starting Ralnetia Server - Application [%s]";
                case 1002076:
                    return "Unable to Update Server Configuration Information";
                case 1002077:
                    return "Error Reading Server Configuration Information";
                case 1002080:
                    return "Loading System CFG File [%s]";
                case 1002081:
                    return "Processing System Command [%s]";
                case 1002082:
                    return "Unknown System Config item [%s] Ignored";
                case 1002083:
                    return "System CFG File [%s] Load Completed";
                case 1002084:
                    return "Missing System Config File [%s], Using Internal Defaults";
                case 1002086:
                    return "Unable to Open Spreadsheet Log File [%s]";
                case 1002087:
                    return "Unable to create Spreadsheet Log Semaphore";
                // This takes two values: the log name, then the database name.
                case 1002088:
                    return "Starting Spreadsheet Log [%s] For Database [%s]";
                case 1002089:
                    return "RECEIVED ABNORMAL SHUTDOWN COMMAND - APPLICATION TERMINATING";
                case 1002091:
                    return "Must specify either session or system";
                case 1002092:
                    return "Must specify one of enable|disable|dump|reset";
                // The whole message is the single argument, and the template adds no text of its
                // own.
                case 1002093:
                    return "%s";
                case 1002094:
                    return "Unable to create Last Rpl Semaphore";
                case 1002095:
                    return "Connection was terminated";
                case 1002096:
                    return "Operation cancelled at user request";
                case 1002097:
                    return "Unable to load database [%s]";
                case 1002098:
                    return "Timed out waiting for request queue";
                // The only placeholder is the user id. The password shows as a fixed mask inside
                // the literal text, so this template takes one value.
                case 1002099:
                    return "Ralnetia Kernel initialization (EssSmInit) failed. (userid = [%s] password = [xxxxxxx]).";
                case 1002100:
                    return "Application [%s] init (EssSmAppInit) failed.";
                case 1002101:
                    return "Application [%s] creation (EssSmAppCreate) failed.";
                // %d is an integer conversion. When the template is filled with String.format, a
                // String argument here raises IllegalFormatConversionException, while %s accepts
                // any object. This applies to every %d entry, such as 1002107, 1070143 and the
                // 1195xxx texts.
                case 1002102:
                    return "Illegal combination of reset values %d";
                case 1002104:
                    return "Unable to create Performance Statistic Mutex";
                case 1002105:
                    return "Attempt to register database for statistics gathering failed";
                case 1002107:
                    return "Invalid barrier synchronization type: %d";
                case 1002108:
                    return "Cannot change owner for file: [%s] to [%s]";
                case 1002110:
                    return "File path [%s] is too long.";
                case 1002111:
                    return "Unable to initialize Hybrid Analysis for [%s]";
                // The data-load texts from 1003000 to 1003015 end with a record count. Where there
                // are two placeholders, the item or value comes first. For example, "X" and 12
                // give "Unknown Item [X] in Data Load, [12] Records Completed".
                case 1003000:
                    return "Unknown Item [%s] in Data Load, [%s] Records Completed";
                case 1003001:
                    return "Duplicate Members From Same Dimension On Data Record, [%s] Records Completed";
                case 1003003:
                    return "Unable to Continue Data Load After Item [%s], [%s] Records Completed";
                case 1003004:
                    return "Incorrect Number Of Column Members In Symmetric File After [%s] Records Completed";
                case 1003005:
                    return "Incorrect Number Of Column Members In Asymmetric File After [%s] Records Completed";
                case 1003006:
                    return "Unknown Text File Type After [%s] Records Completed";
                case 1003007:
                    return "Data Value [%s] Encountered Before All Dimensions Selected, [%s] Records Completed";
                case 1003008:
                    return "With Data Value [%s], Too Many Values In Row, [%s] Records Completed";
                case 1003010:
                    return "Data Value [%s] Does Not Match #Missing Value in Database, [%s] Records Completed";
                case 1003011:
                    return "Data Value [%s] Does Not Match #Invalid Value in Database, [%s] Records Completed";
                case 1003012:
                    return "Data Value [%s] is Greater Than Value in Database, [%s] Records Completed";
                case 1003013:
                    return "Data Value [%s] is Less Than Value in Database, [%s] Records Completed";
                case 1003014:
                    return "Unknown Member [%s] in Data Load, [%s] Records Completed";
                case 1003015:
                    return "Member [%s] is from the same dimension as members defined in Header Name, [%s] Records Completed";
                case 1003022:
                    return "Unable to Open Data File [%s]";
                case 1003023:
                    return "You have insufficient access privileges to perform a lock on this database";
                case 1003024:
                    return "Data Load Elapsed Time : [%s] seconds";
                case 1003025:
                    return "DATAERRORLIMIT reached [%s]. Rejected records will no longer be logged";
                case 1003027:
                    return "Unable to open file [%s]";
                case 1003028:
                    return "File [%s] is password protected and could not be read";
                case 1003029:
                    return "Encountered formatting error in spreadsheet file [%s]";
                case 1003030:
                    return "Unable to load file [%s]; see server logfile for details";
                case 1003031:
                    return "Commit at record [%s] during arithmetic data load";
                case 1003032:
                    return "Input line too long near record [%s]";
                case 1003034:
                    return "Invalid member [%s] in data column";
                case 1003035:
                    return "No data values modified by load of this data file";
                case 1003036:
                    return "Cannot load data. Member name too long: [%s]";
                case 1003037:
                    return "Data Load Updated [%s] cells";
                case 1003038:
                    return "Dataload queue overflow on node [%s]";
                case 1003039:
                    return "Cannot load data. Implied shared member [%s] does not have a real child";
                // This takes two thread counts: prepare threads first, then write threads.
                case 1003040:
                    return "Parallel dataload enabled: [%s] block prepare threads, [%s] block write threads.";
                case 1003041:
                    return "Data Unlock Elapsed Time : [%s] seconds";
                // 1003042 and 1003043 are the two encoding cases for a data load, and neither
                // takes an argument.
                case 1003042:
                    return "Loading UTF-8 data to UTF-8 server, no internal conversion needed";
                case 1003043:
                    return "Loading non UTF-8 data to UTF-8 server, internal conversion to UTF-8 triggered";
                case 1003044:
                    return "Unable to perform optimized data load for file [%s]";
                // The 1004xxx invalid-combination texts repeat in pairs: 1004001/1004002,
                // 1004005/1004009, 1004006/1004010, 1004007/1004011, 1004013/1004015 and
                // 1004014/1004016.
                case 1004000:
                    return "Continuation Character Must Be Last Character on Line [%s]";
                case 1004001:
                    return "Extra { in Invalid Combination [%s]";
                case 1004002:
                    return "Extra { in Invalid Combination [%s]";
                case 1004003:
                    return "Processing Invalid Combination Group: [%s]";
                case 1004004:
                    return "Unknown Member [%s] in Invalid Combination";
                case 1004005:
                    return "! Operator Not Implemented Yet. Ignored";
                case 1004006:
                    return "'-' No Previous Member or Non-Matching Dimensions-Ignored";
                case 1004007:
                    return "Unknown Item [%s] in Invalid Combination";
                case 1004008:
                    return "Only '-' Operator or Space Allowed Between Members of Same Dimension";
                case 1004009:
                    return "! Operator Not Implemented Yet. Ignored";
                case 1004010:
                    return "'-' No Previous Member or Non-Matching Dimensions-Ignored";
                case 1004011:
                    return "Unknown Item [%s] in Invalid Combination";
                case 1004012:
                    return "Internal Error: Invalid Return from GrpTok";
                case 1004013:
                    return "Start Member Out of Range in Dimension [%s]";
                case 1004014:
                    return "End Member Out of Range in Dimension [%s]";
                case 1004015:
                    return "Start Member Out of Range in Dimension [%s]";
                case 1004016:
                    return "End Member Out of Range in Dimension [%s]";
                case 1005000:
                    return "Ascii Backup: Failed to open [%s].";
                // This takes two values: the block total, then the elapsed time.
                case 1005002:
                    return "Ascii Backup Completed. Total blocks: [%s]. Elapsed time: [%s].";
                case 1005009:
                    return "Ascii Backup: Writing block [%s].";
                case 1005017:
                    return "Unable to write information to export file [%s] due to insufficient free space on that drive";
                case 1005018:
                    return "I/O failure writing to export file [%s]. Check the Ralnetia server log and the system console to determine the cause of the problem";
                case 1005021:
                    return "Unable to create error file [%s]";
                case 1005022:
                    return "Error writing to error file [%s]";
                case 1005023:
                    return "Validate: total errors found [%s], total blocks with errors [%s]";
                case 1005024:
                    return "Validate: no errors found during validation";
                case 1005025:
                    return "Validate: errors were logged to file [%s]";
                // 1005028 to 1005036 are the parallel export texts. Each thread count, status or
                // file value fills one bracket.
                case 1005028:
                    return "Parallel export needs [%s] threads for this large database";
                case 1005029:
                    return "Parallel export enabled: Number of export threads [%s]";
                case 1005030:
                    return "Parallel export failed: too many segments [%s] in database. Start single-threaded export.";
                case 1005031:
                    return "Parallel export completed for this export thread. Blocks Exported: [%s]. Elapsed time: [%s].";
                case 1005032:
                    return "Parallel export failed due to status [%s]";
                case 1005033:
                    return "Parallel export error: Failed to open input file [%s].";
                case 1005034:
                    return "Parallel export: Error after reading [%s] export filenames from input [%s].";
                case 1005035:
                    return "Parallel export error: Export filename too long.";
                // This takes two values: the error seen by another thread, then this thread's
                // block count.
                case 1005036:
                    return "Parallel export cancelled for this export thread due to error [%s] encountred by other threads. Blocks Exported: [%s].";
                // Only % starts a placeholder, so "$ARBORPATH" passes through as literal text and
                // this entry takes no argument.
                case 1005037:
                    return "The path for $ARBORPATH/app/app_name/db_name/ is too long";
                case 1005038:
                    return "Copying LRO (win. app.): Failed to write to [%s].";
                case 1005039:
                    return "Ascii Backup: Failed to close [%s].";
                case 1005040:
                    return "Cannot create directory [%s]";
                case 1005041:
                    return "Binary LRO does not exist: [%s]";
                case 1006002:
                    return "Unable to Store Information In Page File";
                case 1006004:
                    return "Unable to Read Information From Page File";
                case 1006006:
                    return "Failed to bring block into the memory. Data cache is too small. Please increase the data cache size.";
                case 1006010:
                    return "Invalid block header: Block's numbers do not match";
                case 1006015:
                    return "Not Enough Memory to Allocate the Data Buffer Cache.  [%s] aborted";
                case 1006016:
                    return "Invalid block header: Illegal block type";
                case 1006023:
                    return "Data cache is full.  Please increase the data cache size for database [%s].";
                case 1006024:
                    return "A valid outline must already have been loaded in order to initialize the Data Block Manager component of the Ralnetia Kernel.";
                // This takes two values: the byte count first, then the page count. 1006026 uses
                // the same order.
                case 1006025:
                    return "Data cache size ==> [%s] bytes, [%s] data pages";
                case 1006026:
                    return "Data file cache size ==> [%s] bytes, [%s] data file pages";
                case 1006027:
                    return "Locking the data cache pages into physical memory.";
                case 1006028:
                    return "Turning off cache memory locking due to lack of physical memory.  Using virtual memory to allocate the remainder of the data cache.";
                case 1006029:
                    return "Turning off cache memory locking due to insufficient privileges.  Using virtual memory to allocate the remainder of the data cache.";
                case 1006030:
                    return "Failed to bring a data file page into cache.  Data file cache is too small.  Please increase the data file cache size.";
                case 1006031:
                    return "Data file cache is full.  Please increase the data file cache size for database [%s].";
                case 1006032:
                    return "Invalid stored logical data block size [%s].";
                case 1006034:
                    return "Waiting to swap a data file cache page for database [%s].  Performance could potentially be improved by increasing the data file cache size.";
                case 1006035:
                    return "Error [%s] encountered while waiting for completion of a data file cache flush for database [%s].";
                case 1006036:
                    return "Data cache output transfer buffer for database [%s] is unavailable.";
                case 1006037:
                    return "Error encountered while waiting for an in-transit data page of database [%s].";
                case 1006039:
                    return "Error encountered while waiting for an in-transit data file page of database [%s].";
                case 1006040:
                    return "Unable to flush to disk a data block within database [%s].";
                // The second placeholder has no brackets and follows a comma, so it takes a whole
                // trailing clause rather than a single name. The same form recurs in 1006042 to
                // 1006048, 1006050 and 1070100 to 1070102.
                case 1006041:
                    return "A read from file [%s], %s.";
                case 1006042:
                    return "Completion of a read from file [%s], %s.";
                case 1006043:
                    return "A write to file [%s], %s.";
                case 1006044:
                    return "Completion of a write to file [%s], %s.";
                case 1006045:
                    return "Error [%s] encountered while attempting to create or extend a data file for database [%s].";
                case 1006046:
                    return "A read from file [%s], %s.";
                case 1006047:
                    return "A write to file [%s], %s.";
                case 1006048:
                    return "An attempt to set the file pointer for file [%s], %s.";
                case 1006049:
                    return "Unable to generate the data file name for file [%s] for database [%s].";
                // This takes two values: the transaction id, then a trailing clause.
                case 1006050:
                    return "For transaction [%s], %s.";
                case 1006051:
                    return "For database [%s], the Input Transfer Buffer and the Output Transfer Buffer have been freed.";
                case 1006052:
                    return "Data cache input transfer buffer for database [%s] is unavailable.";
                case 1006053:
                    return "Error encountered while waiting for initialization of a data block of database [%s].";
                case 1006054:
                    return "Error encountered while waiting to fix a data file page of database [%s].";
                case 1006055:
                    return "Error encountered while waiting to access the data file buffer pool of database [%s].";
                case 1006056:
                    return "Error encountered while waiting for initialization of a data file page of database [%s].";
                case 1006057:
                    return "Error encountered while waiting for a data file page of database [%s] that is involved in a data block transfer.";
                // 1007016 and 1007035 differ only by the final period.
                case 1007016:
                    return "Unknown Member [%s]";
                case 1007034:
                    return "Unrecognized Token in DdbInfoRet--Ignored";
                case 1007035:
                    return "Unknown Member [%s].";
                case 1007042:
                    return "Actual Dimension Sizes = [%s]";
                case 1007043:
                    return "Declared Dimension Sizes = [%s]";
                case 1007044:
                    return "Restructuring Database [%s]";
                case 1007045:
                    return "Restructuring of Database [%s] Failed";
                case 1007046:
                    return "Restructuring of Database [%s] Succeeded";
                case 1007047:
                    return "Restructuring of Database [%s] is not needed";
                case 1007066:
                    return "Database Restructuring canceled by user [%s]";
                case 1007067:
                    return "Total Restructure Elapsed Time : [%s] seconds";
                case 1007068:
                    return "Invalid Update Command";
                case 1007069:
                    return "Restoring Data for Database [%s]";
                case 1007070:
                    return "Data restore for database [%s] failed. Ralnetia could not restructure the database. Restore the database from archived files.";
                case 1007071:
                    return "Restoring Data for Database [%s] Succeeded";
                case 1007072:
                    return "Member [%s] tagged as <REFER does not have a member to refer to";
                case 1007073:
                    return "Member [%s] may not be tagged as <LABEL";
                case 1007074:
                    return "Invalid Member Tag (LABEL/REFER) in the Outline";
                // The second value follows a literal '#', so it is a dimension number.
                case 1007075:
                    return "Member [%s] tagged as <REFER must be in the dimension # [%s]";
                case 1007080:
                    return "Unable To Find Or Close [%s] For Database [%s]";
                case 1007082:
                    return "Cannot restructure [%s] with a currency database mapping in DB [%s]";
                case 1007083:
                    return "Dimension build failed. There are many possible causes (for example, problem allocating memory). Check the server log file to locate the error that caused the failure.";
                case 1007084:
                    return "Member [%s] can not be tagged as SHARED or LABEL";
                case 1007087:
                    return "Removing tag <LABEL from the member [%s], as it does not have any offsprings";
                case 1007088:
                    return "Unable to delete [%s] for database [%s]";
                case 1007089:
                    return "Unable to open [%s] for database [%s]";
                case 1007090:
                    return "Unknown member name [%s] in Outline Query";
                case 1007100:
                    return "Dimension name is missing in Outline Query for NamedGen/NamedLevel";
                case 1007101:
                    return "Generation name is missing in Outline Query";
                case 1007102:
                    return "Level name is missing in Outline Query";
                case 1007103:
                    return "Option (MEMBERSONLY/ALIASESONLY/MEMBERSANDALIASES) is missing in ESS_SEARCH/ESS_WILDSEARCH outline query";
                case 1007104:
                    return "Search String missing in ESS_SEARCH/ESS_WILDSEARCH Outline Query";
                case 1007105:
                    return "UDA String missing in Outline Query";
                case 1007106:
                    return "Unknown Query Option [%s] in Outline UDA Query";
                case 1007107:
                    return "The name [%s] is not a Dimension name in Outline UDA Query";
                case 1007108:
                    return "Null Wild Card Search String";
                case 1007110:
                    return "MEMBERSONLY and ALIASESONLY are mutually exclusive in Outline Query";
                case 1007112:
                    return "Unable to change the permission of the file [%s] for database [%s]";
                case 1007113:
                    return "Cannot write the new outline file during the restructuring of [%s]";
                case 1007114:
                    return "Cannot write the new outline change log file";
                case 1007115:
                    return "Dimension name or member name is required for Outline UDA query.";
                case 1007116:
                    return "No dimension is tagged as Time dimension for virtual time series.";
                case 1007117:
                    return "Cannot Write the New Outline File During the Restructuring of [%s]";
                case 1007118:
                    return "Loading New Outline for Database [%s]";
                case 1007119:
                    return "Loading New Outline for Database [%s] Failed";
                case 1007120:
                    return "Loading New Outline for Database [%s] Succeeded";
                case 1007121:
                    return "Error writing outline change log file for database [%s]";
                case 1007122:
                    return "Restructuring LRO index and catalog for Database [%s]";
                case 1007123:
                    return "Restructuring LRO index and catalog for Database [%s] Succeeded";
                case 1007124:
                    return "Restructuring LRO index and catalog for Database [%s] Failed";
                case 1007125:
                    return "The number of Dynamic Calc Non-Store Members = [%s]";
                case 1007126:
                    return "The number of Dynamic Calc Store Members = [%s]";
                case 1007127:
                    return "The logical block size is [%s]";
                case 1007128:
                    return "Invalid attribute value type";
                case 1007129:
                    return "Invalid attribute operation code";
                case 1007130:
                    return "Invalid output structure format requested";
                case 1007132:
                    return "Building Dimensions Elapsed Time : [%s] seconds";
                case 1007133:
                    return "Number of base members with the Attribute association is [%s]";
                case 1007134:
                    return "Input member [%s] not found";
                case 1007135:
                    return "Member [%s] is not an attribute member";
                case 1007136:
                    return "Convert member [%s] from implied share to Dynamic Calc and Non-Store";
                case 1007137:
                    return "Member [%s] is not converted from implied share. Its real child does not exist";
                case 1007138:
                    return "Member [%s] is converted from implied share, but cannot find its real child";
                case 1007141:
                    return "One or more restructuring operations on the outline can cause member [%s] to not be used to drill into Hybrid Analysis Relational Source";
                case 1007142:
                    return "Query [%s] can not span Hybrid Analysis relational source";
                // In the memory texts from here on, "[%s] in [%s]" takes the item first and the
                // location second. 1008007 and 1008008 spell the second one out as the function.
                case 1008001:
                    return "Unable to Allocate Memory.";
                case 1008006:
                    return "Unable to Free Memory for [%s] in [%s].";
                case 1008007:
                    return "Unable to Allocate Huge Memory: [%s] in function [%s]. Ralnetia cannot allocate the space needed due to a shortage of virtual memory. Allocate more virtual memory and retry the operation";
                case 1008008:
                    return "Unable to Allocate Memory: [%s] in function [%s]. Ralnetia cannot allocate the space needed due to a shortage of virtual memory. Allocate more virtual memory and retry the operation.";
                case 1008009:
                    return "Pointer is NULL - Free Canceled: [%s] in [%s]";
                case 1008010:
                    return "Read Failed";
                case 1008021:
                    return "Named Pipe Create Failed";
                case 1008022:
                    return "Pipe Create Failed";
                case 1008023:
                    return "Named Pipe Connect Failed";
                case 1008024:
                    return "Named Pipe Disconnect Failed";
                case 1008025:
                    return "Named Pipe Peek Failed";
                // 1008028 and 1008029 share one text.
                case 1008028:
                    return "Pipe Write Error";
                case 1008029:
                    return "Pipe Write Error";
                case 1008030:
                    return "Pipe Open Failed";
                case 1008031:
                    return "Pipe Close Failed";
                case 1008036:
                    return "Incorrect # of Bytes Written To Pipe";
                case 1008037:
                    return "Find Next Failed";
                case 1008039:
                    return "Find Close Failed";
                case 1008089:
                    return "Error receiving data from Agent";
                case 1008090:
                    return "Timed out receiving data from Agent";
                case 1008091:
                    return "Error sending data to Agent";
                case 1008092:
                    return "Timed out sending data to Agent";
                case 1008093:
                    return "Invalid data type for conversion";
                // 1008099 to 1008101 take two values each: the item, then the location.
                case 1008099:
                    return "HALLOC: Possible duplicate memory allocation! [%s] in [%s]";
                case 1008100:
                    return "HFREE: Pointer already freed! [%s] in [%s]";
                case 1008101:
                    return "HFREE: Likely memory overwrite! [%s] in [%s]";
                case 1008106:
                    return "Exception error log [%s] is being created...";
                case 1008107:
                    return "Exception error log completed -- please contact technical support and provide them with this file";
                case 1008108:
                    return "Ralnetia Internal Logic Error [%s]";
                case 1008109:
                    return "Unable to Reallocate Memory for [%s] in [%s].";
                case 1008110:
                    return "Unable to Allocate Memory.  Refer to the Application Log for details.";
                case 1008111:
                    return "Unable to Reallocate Memory for [%s] in [%s].  Refer to the Application Log for details.";
                case 1008112:
                    return "Memory Allocation error codes: O/S error = [%s], O/S return code = [%s].";
                case 1008113:
                    return "Memory Reallocation error codes: O/S error = [%s], O/S return code = [%s].";
                // %% produces one literal percent sign, so 10485760 and 87 give "...[10485760]
                // bytes of virtual memory.  Percentage of memory in use is [87%]." A single %
                // added anywhere in these texts would be read as a conversion and would fail
                // formatting.
                case 1008114:
                    return "Allocation request for [%s] bytes of virtual memory.  Percentage of memory in use is [%s%%].";
                // 1008115 to 1008117 each take two byte counts: the total first, then the
                // available amount.
                case 1008115:
                    return "Total physical memory is [%s] bytes.  Available physical memory is [%s] bytes.";
                case 1008116:
                    return "Total swap space is [%s] bytes.  Available swap space is [%s] bytes.";
                case 1008117:
                    return "Total virtual memory is [%s] bytes.  Available virtual memory is [%s] bytes.";
                // 1008118 takes the page size and the allocation granularity, while 1008119 takes
                // only the page size.
                case 1008118:
                    return "Memory page size is [%s] bytes.  Allocation granularity is [%s] bytes.";
                case 1008119:
                    return "Memory page size is [%s] bytes.";
                case 1008120:
                    return "Unable to Allocate Physical Memory for [%s] in [%s].";
                case 1008121:
                    return "Unable to Allocate Physical Memory for [%s] in [%s] for reallocation.";
                case 1008122:
                    return "Unable to Lock the Allocated Memory for [%s] in [%s].";
                case 1008123:
                    return "Unable to Lock the Allocated Memory for [%s] in [%s] for reallocation.";
                case 1008124:
                    return "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient quota.";
                case 1008125:
                    return "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient privilege.";
                case 1008126:
                    return "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient quota.";
                case 1008127:
                    return "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient privilege.";
                case 1008128:
                    return "Unable to Allocate Physical Memory for [%s] in [%s].  Refer to the Application Log for details.";
                case 1008129:
                    return "Unable to Allocate Physical Memory for [%s] in [%s] for reallocation.  Refer to the Application Log for details.";
                case 1008130:
                    return "Unable to Lock the Allocated Memory for [%s] in [%s].  Refer to the Application Log for details.";
                case 1008131:
                    return "Unable to Lock the Allocated Memory for [%s] in [%s] for reallocation.  Refer to the Application Log for details.";
                case 1008132:
                    return "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient quota.  Refer to the Application Log for details.";
                case 1008133:
                    return "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient privilege.  Refer to the Application Log for details.";
                case 1008134:
                    return "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient quota.  Refer to the Application Log for details.";
                case 1008135:
                    return "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient privilege.  Refer to the Application Log for details.";
                case 1008136:
                    return "Unable to Free Locked Memory for [%s] in [%s].";
                case 1008137:
                    return "Unable to Free Memory for [%s] in [%s] in reallocation.";
                case 1008138:
                    return "Unable to Free Memory for [%s] in [%s] in reallocation.  Refer to the Application Log for details.";
                case 1008139:
                    return "Unable to Allocate Aligned Memory for [%s] in [%s].";
                case 1008140:
                    return "Unable to Free Aligned Memory for [%s] in [%s].";
                case 1008141:
                    return "Unable to Allocate Aligned Memory for [%s] in [%s] for reallocation.";
                case 1008142:
                    return "Unable to Free Aligned Memory for [%s] in [%s] in reallocation.";
                case 1008143:
                    return "Unable to Allocate Aligned Memory for [%s] in [%s].  Refer to the Application Log for details.";
                case 1008144:
                    return "Unable to Allocate Aligned Memory for [%s] in [%s] for reallocation.  Refer to the Application Log for details.";
                case 1008145:
                    return "Unable to Free Aligned Memory for [%s] in [%s] in reallocation.  Refer to the Application Log for details.";
                case 1008146:
                    return "Unable to Unlock the Allocated Memory [%s] in [%s].";
                case 1008147:
                    return "Unable to Allocate Memory for [%s] in [%s].";
                case 1008148:
                    return "Unable to Allocate Memory for [%s] in [%s].  Refer to the Application Log for details.";
                // 1008149 to 1008152 begin with \r\n. 1008149 stops at the question with no line
                // break, so a reply stays on the same line. The other three end with \r\n.
                case 1008149:
                    return "\r\n*** Abnormal shutdown request entered ***\r\nAre you sure you want to forcibly shutdown the application [1-yes,2-no]?";
                case 1008150:
                    return "\r\nThe abnormal shutdown request is aborted, the application will continue processing\r\n";
                case 1008151:
                    return "\r\nSystem is busy.  The application will re-attempt the abnormal shutdown request.\r\n";
                case 1008152:
                    return "\r\nSystem is still busy.  The abnormal shutdown request is aborted,\r\ntry again later.\r\n";
                case 1009000:
                    return "In NavLev, Illegal Request - Member [%s], Level [%s]";
                case 1009001:
                    return "UNIVERSE is Not a Member of Any Dimension";
                // This has the same text as 1001023 and 1001025.
                case 1010002:
                    return "Not Enough Memory to Complete Command";
                case 1010003:
                    return "The data block size of database [%s] exceeds the limit [%s]";
                case 1010004:
                    return "Total possible blocks of database [%s] exceeds the limit [%s]";
                // This takes two values: the block count, then the block size. 1010008 uses the
                // same order.
                case 1010007:
                    return "Maximum Actual Possible Blocks is [%s] with data block size of [%s]";
                case 1010008:
                    return "Maximum Declared Blocks is [%s] with data block size of [%s]";
                // The spaces inside the brackets are part of the text, so "X" gives "[ X ]".
                case 1010011:
                    return "Failed memory allocation using FS pool. [ %s ] aborted.";
                // This takes two values: the size sent, then the maximum. 1011079 uses the same
                // order.
                case 1011078:
                    return "Client Sent Packet Larger Than Allowed Size. Sent: [%s]  Max is [%s]";
                case 1011079:
                    return "Output Record > Allowed Size: [%s]  Max is [%s]";
                case 1011080:
                    return "Null String Encountered During Replace--Terminating";
                case 1011081:
                    return "Requested String Replacement Operation With [%s] Would Exceed Max Chars : [%s]";
                case 1011082:
                    return "Tried To Remove Column Which Does Not Exist: [%s] Terminating.";
                case 1011083:
                    return "Tried To Insert Too Many Columns: Max is [%s] Terminating.";
                case 1011092:
                    return "Parser: No memory to copy token";
                // Codes 1012000 to 1012743 hold calc script and calculation texts.
                case 1012000:
                    return "Invalid Syntax - Not a CALC command [%s]";
                case 1012001:
                    return "Invalid Calc Script syntax [%s]";
                case 1012002:
                    return "Could not find the named list [%s]";
                case 1012003:
                    return "Named list [%s] is not of STRING data type";
                case 1012004:
                    return "Invalid member name [%s]";
                case 1012005:
                    return "Invalid dimension name [%s]";
                case 1012009:
                    return "Variable name [%s] too long";
                case 1012010:
                    return "Redeclare Variable name [%s]";
                case 1012011:
                    return "Variable name [%s] conflicts with member name";
                case 1012012:
                    return "The array variable range specifier [%s] is not a dimension";
                case 1012013:
                    return "Calc Script Error - Unexpected End of File reached";
                case 1012015:
                    return "CALC ALL cannot be used in restricted calculation";
                case 1012016:
                    return "Cannot calculate dimension member [%s] with restricted member [%s]";
                case 1012017:
                    return "Cannot calculate dimension [%s] with restricted member [%s]";
                case 1012018:
                    return "Redeclared dimension [%s] in AGG command";
                case 1012019:
                    return "Calc Script block delimiter [%s] not balanced [%s]";
                case 1012020:
                    return "Aggregate command [AGG] cannot be used within a restricted calculation block";
                case 1012021:
                    return "Calc Script command [%s] is incomplete";
                case 1012022:
                    return "The CALC command [%s] is not supported at this moment";
                case 1012023:
                    return "Aggregating on Dense Dimension [%s] is currently not supported";
                case 1012024:
                    return "Cannot aggregate dimension [%s] with restricted member [%s]";
                case 1012025:
                    return "No Currency Database has been set on this database";
                case 1012026:
                    return "[%s] command can only be fixed on a CURPARTITION member";
                case 1012027:
                    return "No dimension is tagged CURPARTITION, [%s] command cannot be fixed on any member";
                case 1012028:
                    return "[%s] command must be fixed on a CURPARTITION member";
                case 1012029:
                    return "Invalid target range [%s] of DCOPY command";
                case 1012030:
                    return "DATACOPY command [%s] cannot copy data to itself";
                case 1012031:
                    return "DATACOPY command [%s] is conflict with Range Fix";
                case 1012032:
                    return "When CURPARTITION is tagged, DATACOPY command [%s] can only be used to copy a whole Currency Partition";
                case 1012033:
                    return "Currency Conversion is not available with this server, calc command [%s] is not supported";
                case 1012034:
                    return "Variable [%s] not declared";
                case 1012035:
                    return "Variable [%s] must be of VAR type";
                // This takes two values: the block command, then the keyword it should end with.
                case 1012036:
                    return "Calc Script block command [%s] does not end with [%s]";
                case 1012037:
                    return "Custom calculation is not allowed for [%s] share member [%s]";
                case 1012038:
                    return "The constant [%s] assigned to variable [%s] is not a number";
                case 1012039:
                    return "The constant [%s] assigned to array variable [%s] is not a number";
                case 1012040:
                    return "Too many initial constants assigned to array variable [%s]";
                case 1012041:
                    return "[%s] is not a valid currency type member";
                case 1012042:
                    return "Substitution variable [%s] doesn't exist.";
                case 1012043:
                    return "Calculation is not allowed for virtual member [%s] in the Calc script.";
                case 1012044:
                    return "Invalid fix member count [%s] when converting from Bitmap";
                case 1012045:
                    return "Unable to convert bitmap to fix member in function [%s]";
                case 1012046:
                    return "Unable to conver MEMNOR to MEMNO in function [%s]";
                case 1012047:
                    return "Aggregating on Attribute Dimension [%s] is currently not supported";
                case 1012048:
                    return "Calc Dim on Attribute Dimension [%s] is not supported";
                case 1012049:
                    return "Cannot clear data from Attribute dimension member [%s]";
                case 1012050:
                    return "Cannot DATACOPY on Attribute dimension member [%s]";
                case 1012051:
                    return "Batch calc error, FIX statement cannot contain Dynamic Calc member from dimension [%s]";
                case 1012052:
                    return "Unable to unfix blocks after calculation encounters an error.";
                case 1012053:
                    return "Calculation is cancelled by user.";
                case 1012054:
                    return "Batch calc error. All members that need to be calculated in dimension [%s] are Two Pass Calc and Dynamic.";
                // This takes two values: the expression, then the item that is ignored.
                case 1012055:
                    return "Expression [%s] evaluates to an empty set. [%s] is ignored";
                case 1012059:
                    return "Invalid function specification [%s] in RUN command";
                case 1012060:
                    return "Internal Error #[%s] occured in the Calculator. Aborting the operation.";
                case 1012061:
                    return "The CALC command [%s] can only be used within a CALC Member Formula";
                case 1012106:
                    return "Calc String function [%s] must be followed by '('";
                case 1012121:
                    return "Error encountered when loading member [%s]'s calc string [%s], ignored";
                case 1012122:
                    return "Error encountered when loading member [%s]'s last calc string [%s], ignored";
                case 1012123:
                    return "Duplicate member [%s] specified on the X-Dimension variable[%s]";
                case 1012129:
                    return "The dimension of the range parameter [%s] must be the same as the dimension specifier [%s]";
                case 1012130:
                    return "Invalid Range Specifier [%s]";
                case 1012131:
                    return "Calc range specifier [%s] is not supported in the function [%s]";
                case 1012133:
                    return "Range argument [%s] has unbalance parenthesis in function [%s]";
                case 1012134:
                    return "Generation number [%s] must be an integer";
                case 1012135:
                    return "Level number [%s] must be an integer";
                case 1012136:
                    return "Named generation [%s] is not defined";
                case 1012137:
                    return "Named Level [%s] is not defined";
                case 1012139:
                    return "No [%s] member found in Account dimension";
                case 1012141:
                    return "Illegal match string [%s]";
                case 1012142:
                    return "Input [%s] is not a valid gen/level name or valid gen/level number";
                case 1012143:
                    return "@MATCH search string [%s]  should always be in double quote";
                case 1012500:
                    return "The requested calc script [%s] not found";
                case 1012501:
                    return "Calculator internal error -- invalid input type [%s]";
                case 1012550:
                    return "Total Calc Elapsed Time : [%s] seconds";
                case 1012551:
                    return "Converting database [%s]'s currency to [%s]";
                case 1012552:
                    return "Copying data from [%s]";
                case 1012553:
                    return "Copying data from [%s] with fixed members [%s]";
                case 1012554:
                    return "Clearing data from [%s] partition";
                case 1012555:
                    return "Clearing data from [%s] partition with fixed members [%s]";
                case 1012556:
                    return "Calculation canceled by user [%s]";
                case 1012557:
                    return "Clearing all data blocks from [%s] partition";
                case 1012558:
                    return "Clearing all data blocks from [%s] partition with fixed members [%s]";
                case 1012559:
                    return "Clearing upper level data blocks from [%s] partition";
                case 1012560:
                    return "Clearing upper level data blocks from [%s] partition with fixed members [%s]";
                case 1012561:
                    return "Clearing noninput data blocks from [%s] partition";
                case 1012562:
                    return "Clearing noninput data blocks from [%s] partition with fixed members [%s]";
                case 1012563:
                    return "Calculation is aborted due to floating point error [%s]";
                case 1012564:
                    return "Calculation is aborted due to floating point error";
                case 1012566:
                    return "Begin of LOOP -- looping following commands [%s] times";
                case 1012567:
                    return "End of LOOP -- actually looped above commands [%s] times";
                case 1012568:
                    return "Commit Blocks Interval was adjusted to be [%s] blocks";
                case 1012569:
                    return "Formula on member [%s] forces calculation to execute in serial mode";
                case 1012570:
                    return "A circular or recursive dependency along dimension [%s] forces calculation to execute in serial mode";
                case 1012571:
                    return "Presence of variables or formulas with @XREF function forces calculation to execute in serial mode";
                case 1012572:
                    return "Calc script has a UTF-8 signature, no conversion needed";
                case 1012573:
                    return "Calc script has no UTF-8 signature, internal conversion triggered";
                // The method keeps no record of earlier calls, so the "will not repeat" in this
                // text is not enforced here. The same applies to 1012676.
                case 1012600:
                    return "Member [%s] attempts to divide by Missing, Invalid, or Near Zero value (Message will not repeat)";
                case 1012667:
                    return "Your Server does not have a Currency Conversion Option, the Calc Script command [CCONV] is ignored";
                case 1012668:
                    return "Calculating [%s] with fixed members [%s]";
                case 1012669:
                    return "Calculating [%s]";
                case 1012670:
                    return "Aggregating [%s] with fixed members [%s]";
                case 1012671:
                    return "Aggregating [%s]";
                // This puts a fixed prefix in front of a whole message passed as the one argument.
                case 1012672:
                    return "Calculator Information Message: %s";
                case 1012673:
                    return "Calculator cannot handle concurrent updates of [%s] data blocks.  Please increase CalcLockBlock setting and then retry.";
                case 1012674:
                    return "Hash memory [%s] allocated for Calc is used up, Hash Table is turned off. Please increase the CalcHashTblMemLimit in the ralnetia.cfg file.";
                case 1012675:
                    return "Commit Blocks Interval for the calculation is [%s]";
                case 1012676:
                    return "Member [%s] attempts to execute @POWER/@FACTORIAL function. Arguments are out of range. Results may be different from versions < 6.0 (Message will not repeat)";
                case 1012677:
                    return "Calculating in serial";
                case 1012678:
                    return "Calculating in parallel with [%s] threads";
                case 1012679:
                    return "Calculation task schedule [%s]";
                // The second placeholder comes unbracketed after the count and the period, so it
                // takes free text.
                case 1012680:
                    return "Parallelizing using [%s] task dimensions. %s";
                case 1012681:
                    return "Empty tasks [%s]";
                case 1012682:
                    return "Multiple bitmap mode calculator cache memory usage attempted to cross limit of [%s] bitmaps.  To ignore limit, do not set MultipleBitmapMemCheck to TRUE in ralnetia.cfg.";
                case 1012683:
                    return "Multiple bitmap mode calculator cache memory usage crossed limit of [%s] bitmaps.  Set MultipleBitmapMemCheck to TRUE in ralnetia.cfg to enforce limit.";
                case 1012684:
                    return "Multiple bitmap mode calculator cache memory usage has a limit of [%s] bitmaps.";
                case 1012700:
                    return "Dynamic calc processor cannot allocate more than [%s] blocks from the heap. Please increase CalcLockBlock setting and then retry";
                case 1012701:
                    return "Unknown block type during the dynamic calculation, neither an ESM block nor a heap block. Ralnetia internal error, Please report to Hyperion.";
                case 1012702:
                    return "The block in the dynamic calc processor block array is not marked correctly. Ralnetia internal error. Please report to Hyperion.";
                case 1012703:
                    return "Unknown calculation type [%s] during the dynamic calculation. Only default agg/formula/time balance operations are handled.";
                case 1012704:
                    return "Dynamic Calc processor cannot lock more than [%s] ESM blocks during the calculation, please increase CalcLockBlock setting and then retry(a small data cache setting could also cause this problem, please check the data cache size setting).";
                case 1012706:
                    return "Need to copy to Esm block during the dynamic calculation. Esm Block not found. Ralnetia internal error, Please report to Hyperion.";
                case 1012708:
                    return "For virtual time series [%s] retrival, the latest time period is not set";
                case 1012709:
                    return "For virtual time series, the latest time period setting [%s]is not a level 0 member";
                case 1012710:
                    return "Ralnetia needs to retrieve [%s] Ralnetia Kernel blocks in order to calculate the top dynamically-calculated block.";
                case 1012711:
                    return "Clearing dynamic calc store data blocks from [%s] partition";
                case 1012712:
                    return "Clearing dynamic calc store data blocks from [%s] partition with fixed members [%s]";
                case 1012713:
                    return "Two-pass Member [%s] is not tagged as Dynamic Calc.";
                case 1012714:
                    return "Regular member [%s] depends on dynamic-calc member [%s].";
                case 1012715:
                    return "Regular member [%s] depends on member [%s] from transparent partition. Consider making this member Dynamic or replicating the dependents.";
                case 1012716:
                    return "Remote region [%s] is not validated correctly yet. Cannot continue the calc.";
                case 1012717:
                    return "Remote bitmap cache is [%s]";
                case 1012718:
                    return "For dynamic time series, the latest period [%s] setting has higher generation member than the time series member [%s].";
                case 1012719:
                    return "Index Keys Verified: [%s], Qualified: [%s]";
                // The %% after the second value produces a percent sign, so 95 gives "Index Hit
                // Rate: [95%]".
                case 1012720:
                    return "Index Scan Ranges: [%s], Index Hit Rate: [%s%%]";
                case 1012721:
                    return "Blocks Verified: [%s], Non-existing Virtual Blocks Verified: [%s]";
                case 1012722:
                    return "Blocks Aggr'd: [%s], Non-existing Virtual Blocks Aggr'd: [%s]";
                case 1012723:
                    return "Blocks Calc'd: [%s], Virtual Block Search Method: [%s]";
                case 1012724:
                    return "Lower Bound memno for dimension [%s] is [%s]";
                case 1012725:
                    return "Upper Bound memno for dimension [%s] is [%s]";
                case 1012727:
                    return "Dynamic calc cache sanity failed";
                case 1012733:
                    return "Dynamic calc cache compression buffer full";
                case 1012734:
                    return "Timed out waiting for blocks from the dynamic calc cache.";
                case 1012735:
                    return "Thread synchronization error when allocating from the dynamic calc cache.";
                case 1012736:
                    return "The Dyn.Calc.Cache for database [%s] can hold a maximum of [%s] blocks.";
                case 1012737:
                    return "The Dyn.Calc.Cache for database [%s], when full, will result in [%s].";
                case 1012738:
                    return "The Dyn.Calc.Cache for database [%s] has a timeout of [%s] seconds when waiting for free blocks.";
                case 1012739:
                    return "The Dyn.Calc.Cache for database [%s], upon timeout of a wait for free blocks, will result in [%s].";
                case 1012740:
                    return "The Dyn.Calc.Cache for database [%s] uses a buffer of size [%s] bytes to store compressed released blocks.";
                case 1012741:
                    return "Allocation outside the dynamic calc cache is disallowed";
                case 1012742:
                    return "Two-pass calc skipped on member [%s] in attribute calc";
                case 1012743:
                    return "Formula calculator recursion limit [%s] crossed.  If server crashes due to excessive recursion, set CalcLimitFormulaRecursion to TRUE in ralnetia.cfg.";
                case 1012750:
                    return "Retrieve & Lock operation is not supported on attribute cells";
                case 1012800:
                    return "Slave [%s]: Consumed task [%s]";
                // Codes 1013000 to 1013277 hold request and database session texts.
                case 1013000:
                    return "Unable to Create Request Server Thread";
                case 1013003:
                    return "Database Outline Is Empty";
                case 1013009:
                    return "Administrator Has Temporarily Disabled User Commands";
                case 1013011:
                    return "Invalid Command %s Received in Request Manager";
                case 1013013:
                    return "Active Database Needed To Execute This Command";
                case 1013014:
                    return "User [%s] is Connected to Database [%s]";
                case 1013015:
                    return "Unable to Connect to Database [%s]";
                case 1013016:
                    return "Currency Database [%s] Has Been Set for Database [%s]";
                // Here "while %s" takes a clause that completes the sentence, not a name. 1013125,
                // 1013217, 1013222 and 1013239 use the same form.
                case 1013018:
                    return "Cannot unload database [%s] while %s";
                case 1013020:
                    return "Cannot clear data for database [%s] while other users are connected";
                case 1013021:
                    return "Cannot clear data for database [%s] while other user has locks on database";
                case 1013022:
                    return "All data of database [%s] has been cleared by User [%s]";
                case 1013025:
                    return "Failed to create Unnamed Pipe, report request is aborted";
                case 1013026:
                    return "Failed to start Extractor thread";
                case 1013028:
                    return "Failed to start ReportWriter thread";
                case 1013033:
                    return "ReportWriter canceled";
                case 1013080:
                    return "Already Connected to Server -- The previous connected request still running, try again";
                case 1013091:
                    return "Received Command [%s] from user [%s]";
                case 1013094:
                    return "No commands are allowed when an asynchronous operation is in progress";
                case 1013095:
                    return "You have been logged out by supervisor [%s], please login again";
                case 1013096:
                    return "Function Not Implemented In New Req Mgr";
                case 1013100:
                    return "User [%s] is Active on Database [%s]";
                case 1013101:
                    return "Cannot restructure. There are other active users on database [%s]";
                case 1013102:
                    return "The database [%s] is not defined in application [%s]";
                case 1013104:
                    return "[%s] is an invalid member name in database [%s]";
                case 1013105:
                    return "The database [%s] has no currency database set";
                case 1013106:
                    return "Your Server does not have a Currency Conversion Option, Please check with your system administrator";
                case 1013107:
                    return "Your Server does not have a SQL Connection Option, Please check with your system administrator";
                case 1013108:
                    return "Set Currency Database [%s] failed: see server log file";
                case 1013110:
                    return "Your active database has been stopped by supervisor";
                case 1013111:
                    return "Asynchronous process [%s] is at final stage, cannot cancel";
                case 1013112:
                    return "Cannot calculate database [%s] while other user [%s] is calculating, please try again";
                case 1013113:
                    return "Cannot unload database [%s] when it is still in use";
                case 1013114:
                    return "Cannot commit database [%s] when it is still in use";
                case 1013115:
                    return "Cannot clear data for database [%s] when it is still in use";
                case 1013116:
                    return "Database [%s] is Still in Active Use";
                case 1013119:
                    return "Cannot export database [%s] when it is still in use";
                case 1013120:
                    return "Cannot restructure on database [%s]. Please clear all user's exclusive locks and try again";
                case 1013121:
                    return "Cannot load alias. There are other active users on database";
                case 1013122:
                    return "Cannot remove alias. There are other active users on database";
                case 1013123:
                    return "Cannot clear alias tables. There are other active users on database";
                case 1013124:
                    return "Cannot commit database [%s]. Please clear all user's exclusive locks and try again";
                case 1013125:
                    return "Cannot export database [%s] while %s on the database";
                case 1013126:
                    return "User [%s] canceled database export";
                case 1013128:
                    return "Out of disk space, please free some disk space and try again";
                case 1013129:
                    return "Error [%s] in writing to disk, please check your logfile and try again";
                case 1013131:
                    return "Failed to start Asynchronous thread";
                case 1013132:
                    return "Cannot build dimensions. There are other active users on database [%s]";
                case 1013133:
                    return "Cannot build dimensions on database [%s]. Please clear all user's exclusive locks and try again";
                case 1013134:
                    return "User [%s] canceled database validate";
                case 1013135:
                    return "You need to upgrade your client application to work with CDF/CDM on this server";
                case 1013136:
                    return "Invalid login id - please login again";
                case 1013139:
                    return "Cannot unload currency database [%s] when it is being referenced by database [%s]";
                case 1013140:
                    return "User's log message: %s";
                case 1013141:
                    return "Duplicate disk volume name [%s] encountered in the disk volume settings for database [%s].";
                case 1013142:
                    return "Restructuring from update file not supported.";
                case 1013143:
                    return "Command [%s] scheduled on thread [%s]";
                case 1013145:
                    return "Invalid agent login id";
                case 1013146:
                    return "Invalid file name [%s].";
                case 1013147:
                    return "Database [%s] is in read-only mode for backup";
                case 1013202:
                    return "Waiting for Login Requests";
                case 1013203:
                    return "Connected to Admin Pipe";
                case 1013204:
                    return "Client Commands are Currently Not Being Accepted";
                case 1013205:
                    return "Received Command [%s]";
                case 1013206:
                    return "SetActive Commands are Currently Not Being Accepted";
                case 1013207:
                    return "RECEIVED SHUTDOWN COMMAND - SERVER TERMINATING";
                case 1013210:
                    return "User [%s] set active on database [%s]";
                case 1013213:
                    return "Illegal Login Key [%s] in Clear Active - Canceled";
                case 1013214:
                    return "Clear Active on User [%s] Instance [%s]";
                case 1013216:
                    return "User [%s] still have a request in process - Will clear active when the request is finished";
                case 1013217:
                    return "Cannot commit database [%s] while %s on the database";
                case 1013219:
                    return "Failed to rename file [%s]";
                case 1013220:
                    return "Supervisor [%s] has forced user [%s] to logout";
                case 1013221:
                    return "Failed to create database, error code [%s]";
                case 1013222:
                    return "Cannot shutdown application [%s] while %s";
                case 1013223:
                    return "Cannot shutdown application [%s] while other users are restructuring";
                case 1013224:
                    return "Cannot shutdown application [%s] while other users are calculating";
                case 1013225:
                    return "Cannot shutdown application [%s] while other users are updating or reporting";
                case 1013227:
                    return "Cannot copy application [%s] while other users are restructuring";
                case 1013228:
                    return "Cannot copy application [%s] while other users are calculating";
                case 1013229:
                    return "Cannot copy application [%s] while other users are updating";
                case 1013231:
                    return "Unable to update database while in readonly mode for backup";
                case 1013232:
                    return "Failed to rename application [%s]";
                case 1013233:
                    return "Failed to copy application/database [%s/%s]";
                case 1013234:
                    return "Failed to copy application [%s]";
                case 1013235:
                    return "Failed to delete application/database [%s/%s]";
                case 1013236:
                    return "Failed to delete application [%s]";
                case 1013237:
                    return "Failed to create database [%s]";
                case 1013238:
                    return "Failed to create application [%s]";
                case 1013239:
                    return "Cannot transition the state of database [%s] between read-write and read-only modes while %s on the database.";
                case 1013240:
                    return "Failed to conclude the copying of application/database [%s/%s].";
                case 1013241:
                    return "Failed to conclude the copying of application [%s] upon processing database [%s].";
                case 1013242:
                    return "Failed to generate the list of persistent database files belonging to application/database [%s/%s].";
                case 1013243:
                    return "User [%s] has been forced off database [%s] to clear exclusive locks";
                case 1013244:
                    return "User [%s] has a request in progress and will be forced off upon completion";
                case 1013245:
                    return "User [%s] does not have any locks active";
                case 1013246:
                    return "Unable to allocate memory stack";
                case 1013247:
                    return "Unable to Create System Daemon Thread";
                case 1013250:
                    return "Badly formatted import file [%s]";
                case 1013251:
                    return "Invalid structure type";
                case 1013254:
                    return "Hybrid Analysis spanning cannot be enabled on database [%s] in application [%s]. Check if the database has Hybrid Analysis and if span into relational source is enabled.";
                case 1013255:
                    return "Operation [%s] not supported in Hybrid Analysis";
                case 1013256:
                    return "Hybrid Analysis API returned status [%s]";
                case 1013257:
                    return "Not all mapped Hybrid Analysis members are linked to root [%s]";
                case 1013258:
                    return "Hybrid Analysis member [%s] has leaf ancestor that belongs to a dimension which doesn't span into Relational Source.";
                case 1013259:
                    return "Hybrid Analysis member [%s] does not have a matching leaf member in current Ralnetia outline.";
                case 1013262:
                    return "eSSGetMappedHAMembers returned status [%s]";
                case 1013263:
                    return "This request requires a new login connection. If you are using spreadsheets try to connect from a different sheet.";
                case 1013264:
                    return "Cannot unload database [%s] while user [%s] has an open transaction.";
                case 1013265:
                    return "Hybrid Analysis spanning cannot be set or cleared.  Spanning Hybrid Analysis Relational Source has been disabled. See the ralnetia.cfg file";
                case 1013266:
                    return "The Pending IO Access Mode must be either Buffered (1) or Direct (2), you used [%s]";
                case 1013267:
                    return "Failed to create database (IO Access Mode), error code [%s]";
                // The values are quoted inside one bracket, so "A" and "B" give "Database export
                // completed ['A'.'B']". 1241107 and 1241113 use the same form.
                case 1013270:
                    return "Database export completed ['%s'.'%s']";
                case 1013271:
                    return "Maximum number of export files (%s) exceeded";
                case 1013272:
                    return "Internal MaxL Error: this is a client side operation";
                // The two values are joined by a dot, so "A" and "B" give "Database A.B altered".
                // This form recurs in 1056020 to 1056026 and 1056080 to 1056082.
                case 1013273:
                    return "Database %s.%s altered";
                case 1013274:
                    return "Calculation executed";
                case 1013275:
                    return "Location Alias %s created";
                case 1013276:
                    return "Location Alias %s replaced";
                case 1013277:
                    return "Location Alias %s dropped";
                case 1014004:
                    return "Unable to Update Members Which Have Not Been Locked";
                case 1014018:
                    return "Members Currently Locked by another transaction";
                case 1014024:
                    return "The data may have been modified while you were accessing it. Please retry";
                case 1014025:
                    return "Unable to update database while in readonly mode for backup";
                case 1014026:
                    return "Requested lock is currently held by another transaction, and waiting is currently not allowed.";
                // This takes two transaction ids. In 1014028 the second one is not bracketed.
                case 1014027:
                    return "Transaction [%s] is deadlocked with transaction [%s].";
                case 1014028:
                    return "Transaction [%s] is waiting for transaction %s.";
                case 1014031:
                    return "Ralnetia could not get a lock in the specified time.";
                case 1014032:
                    return "Ralnetia could not get a lock. Ralnetia will keep trying until it reaches the specified wait time.";
                case 1014033:
                    return "Failed to allocate lock manager event.  [%s] aborted";
                case 1014034:
                    return "Failed to create lock manager event.  [%s] aborted";
                case 1014035:
                    return "Failed to allocate lock manager waiter node.  [%s] aborted";
                case 1014036:
                    return "Lock request would block, but waiting is not allowed.";
                case 1014039:
                    return "Unable to perform a write operation to database [%s] while the database is in read-only mode.";
                case 1014040:
                    return "Failed to get the current thread's handle.  [%s] aborted";
                case 1014041:
                    return "Failed to get the current thread's base priority.  [%s] aborted";
                case 1014042:
                    return "Failed to get the current thread's high priority.  [%s] aborted";
                case 1014043:
                    return "Error encountered while waiting for a data key lock in database [%s].";
                // Codes 1015000 to 1015020 hold alias table texts. Where there are two values, the
                // member or alias comes first and the database or user second.
                case 1015000:
                    return "Missing Alias for Member [%s]";
                case 1015001:
                    return "Alias Already Exists:  Member [%s] Alias [%s] Not Loaded";
                case 1015002:
                    return "Base Member Name Not Found: [%s] Alias Not Loaded: [%s]";
                case 1015003:
                    return "Alias [%s] Greater Than Maximum Permitted Length";
                case 1015004:
                    return "Member Already Has An Alias:  Member [%s] Alias [%s] Not Loaded";
                case 1015008:
                    return "Alias [%s] Does Not Exist For Database [%s]";
                case 1015009:
                    return "Alias [%s] Already Exists For Database [%s]";
                case 1015010:
                    return "Alias [%s] For Database [%s] Is Active And Can Not Be Unloaded";
                case 1015011:
                    return "Alias [%s] For User [%s] Is Active And Can Not Be Unloaded";
                case 1015012:
                    return "List Of Alias Tables For Database [%s] Is Empty";
                case 1015013:
                    return "Alias [%s] For Database [%s] is Empty";
                case 1015014:
                    return "No alias table for database [%s]";
                case 1015015:
                    return "Cannot remove alias table [%s] from database [%s]";
                case 1015016:
                    return "No more alias tables can be added to database [%s]";
                case 1015017:
                    return "Invalid Alias for Member [%s]";
                case 1015018:
                    return "[%s] is an invalid member name in alias combination for member [%s]";
                case 1015019:
                    return "Too Many Aliases [%ld] To Dump For Database [%s]";
                case 1015020:
                    return "Alias table name [%s] is too long";
                // The 1016xxx report format texts state their numeric limits as literal text, such
                // as 200, 0 to 40, 2 and 161, and 0 and 100. No argument supplies those limits.
                case 1016001:
                    return "Invalid FORMATCOLUMNS Value [%s]";
                case 1016002:
                    return "Expected Numeric Character Position After SETCENTER, Not [%s]";
                case 1016003:
                    return "No Member Name Following PAGEONDIM Specification";
                case 1016004:
                    return "Unknown Dimension Member Name: [%s] Following PAGEONDIM Specification";
                case 1016005:
                    return "No Member Name Following PAGEONDIM Specification";
                case 1016006:
                    return "Unknown Dimension Member Name: [%s] Following PAGEONDIM Specification";
                case 1016007:
                    return "No Member Name Following SKIPONDIM Specification";
                case 1016008:
                    return "Unknown Dimension Member Name: [%s] Following SKIPONDIM Specification";
                case 1016009:
                    return "No Member Name Following SKIPONDIM Specification";
                case 1016010:
                    return "Unknown Dimension Member Name: [%s] Following SKIPONDIM Specification";
                case 1016011:
                    return "No Member Name Following UNAMEONDIM Specification";
                case 1016012:
                    return "Unknown Dimension Member Name: [%s] Following UNAMEONDIM Specification";
                case 1016013:
                    return "No Member Name Following UNAMEONDIM Specification";
                case 1016014:
                    return "Unknown Dimension Member Name: [%s] Following UNAMEONDIM Specification";
                case 1016015:
                    return "Expected COLUMN or ROW after CALC Specification [%s]";
                case 1016016:
                    return "Invalid Report Specification [%s]";
                case 1016019:
                    return "Abnormal Exit From Report Writer";
                case 1016020:
                    return "HEADING not allowed within STARTHEADING/ENDHEADING (use PAGEHEADING, COLHEADING) [%s]";
                case 1016021:
                    return "Max WIDTH Allowed is 200: [%s]";
                case 1016022:
                    return "Expected Legal Decimal Value for WIDTH: [%s]";
                case 1016023:
                    return "Expected 'Variable' or Legal Decimal Value (0 to 40) for DECIMAL: [%s]";
                // 1016023 and 1016024 share one text.
                case 1016024:
                    return "Expected 'Variable' or Legal Decimal Value (0 to 40) for DECIMAL: [%s]";
                case 1016025:
                    return "Expected Legal Decimal Value for SCALE: [%s]";
                case 1016026:
                    return "Expected Decimal Value Between 2 and 161 for NAMEWIDTH: [%s]";
                case 1016027:
                    return "Expected Positive Decimal Value for SKIP: [%s]";
                case 1016028:
                    return "Expected Positive Decimal Value for PAGEWIDTH: [%s]";
                case 1016029:
                    return "Expected Quoted String for TEXT Specification after Position [%s]";
                case 1016030:
                    return "Expected COLHDR Level for TEXT *COLHDR Specification [%s]";
                case 1016031:
                    return "Expected Decimal Column Number for 2nd *COLHDR Specification [%s]";
                case 1016032:
                    return "*MASK Option Not Allowed in MASK Specification [%s]";
                case 1016033:
                    return "*MASK Option in TEXT, but no MASK Defined]";
                case 1016034:
                    return "Requested *DATA Column is not Valid. Mbr: [%s] Col: [%s]";
                case 1016035:
                    return "Requested *DATA Output in TEXT, but This Member is not a Data Row [%s]";
                case 1016036:
                    return "Requested *DATA Column is not Valid at This Point--Mbr: [%s] Col: [%s]";
                case 1016037:
                    return "*DATA Command Output Too Wide--Max Width is [%s] - Truncated";
                case 1016038:
                    return "Requested TEXT *CALC Output Column is Not a Data Column [%s]";
                case 1016039:
                    return "Requested *CALC Data Column is not Valid at This Point--Mbr: [%s] Col: [%s]";
                case 1016040:
                    return "*CALC Must be Followed by Calc Row Name in Double Quotes, Not: [%s]";
                case 1016041:
                    return "*CALC Name [%s] Not Defined";
                case 1016042:
                    return "*CALC Command Output Too Wide--Max Width is [%s] - Truncated";
                case 1016043:
                    return "Report Output Record Too Wide--Truncated";
                case 1016045:
                    return "No Text Followed INVALTEXT Specification: [%s]";
                case 1016046:
                    return "No Text in Double Quotes Followed UNDERLINECHAR Specification: [%s]";
                case 1016047:
                    return "No Text in Double Quotes Followed UNDERSCORECHAR Specification: [%s]";
                case 1016048:
                    return "Expected Positive Decimal Value for PAGELENGTH: [%s]";
                case 1016049:
                    return "Expected Decimal Value Between 0 and 100 for LMARGIN: [%s]";
                case 1016050:
                    return "Max Column Header Range Exceeded: [%s]";
                // 1016051 to 1016055 share one text. The column header texts 1016057, 1016058 and
                // 1016060 to 1016064 share another. The data record texts 1016065, 1016066,
                // 1016068 to 1016071, 1016073 and 1016074 share a third.
                case 1016051:
                    return "Page Header Report Output Record Too Wide--Truncated";
                case 1016052:
                    return "Page Header Report Output Record Too Wide--Truncated";
                case 1016053:
                    return "Page Header Report Output Record Too Wide--Truncated";
                case 1016054:
                    return "Page Header Report Output Record Too Wide--Truncated";
                case 1016055:
                    return "Page Header Report Output Record Too Wide--Truncated";
                case 1016056:
                    return "Requested Column Does Not Exist. Column # [%s]";
                case 1016057:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016058:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016059:
                    return "Requested Column Does Not Exist. Column # [%s]";
                case 1016060:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016061:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016062:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016063:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016064:
                    return "Col Header Report Output Record Too Wide--Truncated";
                case 1016065:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016066:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016067:
                    return "Column Order Resulted in Attempt to Access an Invalid Data Column: [%s]";
                case 1016068:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016069:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016070:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016071:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016072:
                    return "Column Order Resulted in Attempt to Access an Invalid Data Column: [%s]";
                case 1016073:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016074:
                    return "Report Output Data Record Too Wide--Truncated";
                case 1016075:
                    return "Max Columns Exceeded in Report Request: [%s]";
                case 1016076:
                    return "No Column Name Found After CALC COL in Report Specification";
                case 1016077:
                    return "Too Many Column Calc Definitions. Max is [%s]";
                case 1016078:
                    return "Column Calc [%s] Has Too Many Tokens--Max is [%s]";
                case 1016079:
                    return "Column Calc Referenced Calculated Row Name Which Doesn't Exist: [%s]";
                case 1016080:
                    return "Column Calc Reference to Row Calc [%s] Must Include Column Number, Not [%s]";
                case 1016081:
                    return "Invalid Constant in Column Calc: [%s] [%s]";
                case 1016082:
                    return "Maximum Constant Length in Col Calc is 50 Characters [%s] [%s]";
                case 1016083:
                    return "Column Calc: Expected Column Number or Constant (w/Dec Point): [%s] at [%s]";
                case 1016084:
                    return "Too Many Constants in Calcs--Max is [%s] Constant: [%s]";
                case 1016085:
                    return "Invalid CALC COL Column Number for [%s] : [%s] (Must be DATA Column in Original Order)";
                case 1016086:
                    return "Invalid CALC COL Syntax Following Column Name [%s]";
                case 1016087:
                    return "Requested Column [%s] in Column Calc For [%s] Doesn't Exist";
                case 1016088:
                    return "Requested Column [%s] in Column Calc For [%s] Doesn't Exist";
                case 1016089:
                    return "RANGE operator (:) Only Allowed as First Operator [%s] -- Set to #Invalid";
                case 1016090:
                    return "RANGE operator (:) May Not Refer to Constants (w/Dec Points) [%s] -- Set to #Invalid";
                case 1016091:
                    return "Requested Column [%s] in Column Calc For [%s] Doesn't Exist";
                case 1016092:
                    return "Invalid Syntax on Column Calc [%s] -- Set to #Invalid";
                case 1016093:
                    return "Expected Value Between 1 and [%s] for FIXCOLUMNS, Not: [%s]";
                case 1016094:
                    return "No Row Name Found After CALC Row in Report Specification";
                case 1016095:
                    return "Duplicate Row Calc Name: [%s] (May be Attached to Repeating Mbr)--Ignored";
                case 1016096:
                    return "Too Many Row Calc Definitions. Max is [%s]";
                case 1016097:
                    return "Invalid Calc Row Operator [%s] Encountered During Calc--Contact your software provider";
                case 1016098:
                    return "No Row Name Found After PRINTROW in Report Specification";
                case 1016099:
                    return "PRINTROW Row Calc Name: [%s] Not Defined";
                case 1016100:
                    return "No Row Name Found After CLEARROWCALC in Report Specification";
                case 1016101:
                    return "CLEARROWCALC Row Calc Name: [%s] Not Defined";
                case 1016102:
                    return "No Row Name Found After SETROWOPERATION in Report Specification";
                case 1016103:
                    return "SETROWOPERATION Row Calc Name: [%s] Not Defined";
                case 1016104:
                    return "No Operator Found After SETROWOPERATION  Report Specification";
                case 1016105:
                    return "SETROWOPERATION: Invalid Operation: [%s]";
                case 1016106:
                    return "Expected Character Enclosed in Double Quotes for BEFORE character [%s]";
                case 1016107:
                    return "Expected Character Enclosed in Double Quotes for AFTER character [%s]";
                case 1016108:
                    return "Too Many Row Calc Definitions Already Exist for this STORE. Max is [%s]";
                case 1016109:
                    return "Invalid ROW CALC Column Number for [%s] : [%s] (Must be DATA Column in Original Order)";
                case 1016110:
                    return "Expected Equal Sign ('=') With Calc Row [%s] Not : [%s]";
                // The embedded \n splits the output into two lines. This takes two values: the
                // calc row name, then the number of columns set up.
                case 1016111:
                    return "Too Many Values or Missing ']'to Right of '[' in Calc Row [%s] \nOnly [%s] Calc Row Data Columns are Set Up at this Point";
                // This has no placeholder and reads as the follow-on sentence to 1016111.
                case 1016112:
                    return "If You Need This Many Values Here, use FORMATCOLUMNS to Preset The Number of Columns";
                case 1016113:
                    return "Expected Decimal Number to Right of [ in Calc Row [%s]";
                case 1016114:
                    return "No Row Name Found After ";
                case 1016116:
                    return "Column Requested for  [%s] in Row Calc for [%s] is Not a Valid Data Column";
                case 1016118:
                    return "Wrong {TEXT} format at [%s]";
                // Codes 1017000 to 1017021 hold currency database texts.
                case 1017000:
                    return "No active database being set, can not connect to Currency Database";
                case 1017001:
                    return "The Application Database [%s] is not initialized";
                case 1017002:
                    return "The requested Currency Database [%s] is not loaded";
                case 1017003:
                    return "The Currency Database [%s] is not initialized";
                case 1017004:
                    return "The database [%s] is not properly tagged as a Currency Database";
                case 1017005:
                    return "No dimension of the Application Database [%s] is tagged as TIME";
                case 1017006:
                    return "The tagged TIME member [%s] does not exist in Currency Database [%s]";
                case 1017007:
                    return "The tagged TIME member [%s] is not in Currency TIME dimension";
                case 1017008:
                    return "No dimension of the Application Database [%s] is tagged as COUNTRY";
                case 1017009:
                    return "Member [%s] of tagged COUNTRY dimension [%s] is not tagged with [<CNAME]";
                case 1017010:
                    return "The tagged CURNAME member [%s] does not exist";
                case 1017011:
                    return "The tagged CURNAME member [%s] is not in Currency COUNTRY dimension";
                case 1017012:
                    return "No dimension of the Application Database [%s] is tagged as ACCOUNTS";
                case 1017013:
                    return "No dimension of the Application Database [%s] is tagged as CURPARTITION";
                case 1017014:
                    return "Member [%s] of tagged ACCOUNTS dimension [%s] is not tagged with [<CCATEGORY]";
                case 1017015:
                    return "The tagged CCATEGORY member [%s] does not exist";
                case 1017016:
                    return "The tagged CCATEGORY member [%s] is not in Currency ACCOUNTS dimension";
                case 1017018:
                    return "Removed [%s] data blocks";
                case 1017019:
                    return "Unknown Member [%s] in Currency Database [%s] for SETCRTYPE Command";
                case 1017020:
                    return "Member [%s] is not of TYPE dimension in Currency Database [%s] for SETCRTYPE Command";
                case 1017021:
                    return "Currency Database Not Set to Database [%s]";
                // Codes 1019001 to 1019056 hold object file read and write texts.
                case 1019001:
                    return "Unable to Init Res Stack, Stack Ptr Not NULL";
                case 1019002:
                    return "Unable To Find Or Open [%s]";
                case 1019003:
                    return "Unable to Read Information From [%s]";
                // This takes two values: the file, then errno. 1019042 uses the same order.
                case 1019004:
                    return "Unable to write information to file [%s], errno is [%s].";
                case 1019005:
                    return "Unable to Read [%s], Not a Recognized Format";
                case 1019006:
                    return "Unable to Read [%s], Created Using A Previous Version";
                case 1019007:
                    return "Unable To Read [%s], Type Does Not Match Name";
                case 1019008:
                    return "Reading Application Definition For [%s]";
                case 1019009:
                    return "Reading Database Definition For [%s]";
                case 1019010:
                    return "Writing Application Definition For [%s]";
                case 1019011:
                    return "Writing Database Definition For [%s]";
                case 1019012:
                    return "Reading Outline For Database [%s]";
                case 1019013:
                    return "Writing Outline For Database [%s]";
                case 1019014:
                    return "Unable To Write Information For Database [%s]";
                case 1019015:
                    return "Database Outline Already Loaded For Database [%s]";
                case 1019017:
                    return "Reading Parameters For Database [%s]";
                case 1019018:
                    return "Writing Parameters For Database [%s]";
                case 1019019:
                    return "Reading Data File Free Space Information For Database [%s]...";
                case 1019020:
                    return "Writing Free Space Information For Database [%s]";
                case 1019021:
                    return "Reading Database Mapping For [%s]";
                case 1019022:
                    return "Writing Database Mapping For [%s]";
                case 1019024:
                    return "Reading Outline Transaction For Database [%s]";
                case 1019025:
                    return "Reading Rules From Rule Object For Database [%s]";
                case 1019026:
                    return "Unknown member [%s] found while processing string [%s]";
                case 1019028:
                    return "Out of disk space, Unable to write information to file [%s]";
                case 1019029:
                    return "Can not read data. Page file volume [%s] from the index section differs from the volume defined by ARBORPATH [%s]";
                case 1019030:
                    return "Checking Data Indexes For Database [%s]";
                case 1019031:
                    return "Unable to write [%s]; database is in readonly mode for backup";
                case 1019032:
                    return "Unable to write to [%s]; database is in readonly mode for archive";
                case 1019034:
                    return "Reading Outline Change Log For Database [%s]";
                case 1019035:
                    return "Writing Outline Change Log For Database [%s]";
                case 1019036:
                    return "Dimension number [%s] for Database [%s] is invalid";
                case 1019037:
                    return "Member number [%s] for Database [%s] is invalid";
                case 1019038:
                    return "DB file is missing.";
                case 1019039:
                    return "Cannot write to file [%s] because object type [%s] is invalid. Make sure Ralnetia is properly installed and configured.";
                case 1019040:
                    return "Unable to write to file [%s] because the application is shutting down";
                case 1019041:
                    return "Unable to write information to file [%s], adWriteObject returns [%s]. See server logfile for details.";
                case 1019042:
                    return "Unable to move the file pointer to the location specified for file [%s], errno is [%s].";
                case 1019043:
                    return "Error Creating Outline Pool For Database [%s]";
                case 1019044:
                    return "Error Allocating Mem in Outline Pool For Database [%s]";
                case 1019045:
                    return "Reading Partition Definition File For Database [%s]";
                case 1019046:
                    return "Outline buffer cannot handle more than [%s] hole";
                case 1019047:
                    return "Outline buffer error. Hole position [%s] does not match with [%s] in the buffer";
                case 1019048:
                    return "Outline buffer writing error. [%s] bytes written does not match with hole size [%s]";
                case 1019049:
                    return "Outline buffer error. Cannot flush buffer with [%s] hole to a fragmented outline file";
                case 1019050:
                    return "Outline buffer error. File position [%s] does not match with [%s] bytes written";
                case 1019051:
                    return "Total adReadStruct Elapsed Time using outline buffer: [%s] seconds";
                case 1019052:
                    return "Total adOtlReadOutline Elapsed Time using outline buffer: [%s] seconds";
                case 1019053:
                    return "Total adOtlWriteOutline Elapsed Time using outline buffer: [%s] seconds";
                case 1019054:
                    return "Invalid Named Attribute Opcode For Member [%s]";
                case 1019056:
                    return "Object file path [%s] is too long.";
                // Codes 1020001 to 1020090 hold spreadsheet extractor texts.
                case 1020001:
                    return "Bad Binary spreadsheet table";
                case 1020002:
                    return "Invalid Binary Spreadsheet token";
                case 1020004:
                    return "An error [%s] occurred in Spreadsheet Extractor.";
                case 1020005:
                    return "Report contains multiple title rows";
                case 1020006:
                    return "Title row must be first row with member names";
                case 1020007:
                    return "Not all dimensions represented for Update";
                case 1020008:
                    return "Report mixes title row with multiple members from a single dimension";
                case 1020009:
                    return "[%s] is not a valid member.";
                // This takes two values: the Suppress Missing setting, then the Zeros setting.
                case 1020010:
                    return "No data was generated: Suppress Missing = [%s], Zeros = [%s].  Sheet not overwritten.";
                case 1020011:
                    return "Maximum number of rows [%s] exceeded [%s].";
                case 1020012:
                    return "Maximum number of columns [%s] exceeded [%s].";
                case 1020013:
                    return "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.";
                case 1020014:
                    return "Your pivot operation has no effect on this report.";
                case 1020016:
                    return "Pivot ending point cannot be determined.";
                case 1020017:
                    return "Datapoint could not be determined.";
                case 1020018:
                    return "Cannot Cascade on member [%s].";
                // Unlike the other unknown-member texts, this one has no brackets, and the
                // placeholder is followed directly by a period.
                case 1020019:
                    return "The sheet contains an unknown member: %s.";
                case 1020021:
                    return "Member [%s] is out of place.";
                case 1020022:
                    return "Member [%s] is out of place.";
                case 1020023:
                    return "Currently, multiple reports per retrieval is not supported.";
                case 1020024:
                    return "No valid members selected to Cascade upon.";
                case 1020025:
                    return "Pivot starting point cannot be determined.";
                case 1020027:
                    return "This operation would generate a nonsensical report.";
                case 1020028:
                    return "This operation would generate a nonsensical report.";
                case 1020030:
                    return "Token [%s] is out of place.";
                case 1020031:
                    return "This report cannot be retrieved.";
                case 1020032:
                    return "Data item found before member.";
                case 1020033:
                    return "Binary spreadsheet table error.";
                case 1020034:
                    return "Binary spreadsheet table token error.";
                case 1020035:
                    return "Item [%s] cannot be Cascaded upon.";
                case 1020036:
                    return "You cannot Cascade on more than one member from any dimension. [%s]";
                case 1020037:
                    return "Currency Command in Report and No Currency Database Set";
                case 1020038:
                    return "Member names must be present as row items to perform a pivot.";
                case 1020039:
                    return "You are not allowed to lock blocks or update at this time.";
                case 1020040:
                    return "Only one member per dimension is allowed. [%s]";
                case 1020041:
                    return "You do not have sufficient access to perform a read on this database";
                case 1020042:
                    return "You do not have sufficient access to perform a lock on this database";
                case 1020043:
                    return "You do not have sufficient access to perform a %s on this database";
                case 1020044:
                    return "The Spreadsheet Extractor does not support one dimensional databases.";
                case 1020045:
                    return "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.";
                case 1020046:
                    return "No valid members to pivot.";
                case 1020047:
                    return "A column item [%s] conflicts with a row item [%s].";
                case 1020048:
                    return "You must have a column header in order to perform this retrieval.";
                case 1020050:
                    return "Your request cannot be performed.";
                case 1020051:
                    return "Maximum number of rows processed [%s] exceeded [%s].";
                case 1020052:
                    return "Spreadsheet Extractor internal error: [%s].";
                case 1020053:
                    return "Spreadsheet Extractor internal error: Invalid input spreadsheet table.";
                case 1020054:
                    return "Spreadsheet updates aborted.  Failed to write to update log files.";
                case 1020055:
                    return "Spreadsheet Extractor Elapsed Time : [%s] seconds";
                case 1020056:
                    return "Your pivot operation cannot be performed on this report.";
                case 1020058:
                    return "Unable to close audit trail file [%s]. Possible causes are file does not exist or file is in use by another system operation. Make sure the file exists or that another system operation is not using it.";
                case 1020059:
                    return "Unable to open audit trail file [%s]. Possible causes are file does not exist or file is in use by another system operation. Make sure the file exists or that another system operation is not using it.";
                case 1020060:
                    return "Unable to write audit trail file [%s]. You may have run out of disk space in your Ralnetia application directory. Free up some disk space in your Ralnetia application directory.";
                case 1020061:
                    return "Unable to flush audit trail file [%s]. You may have run out of disk space in your Ralnetia application directory. Free up some disk space in your Ralnetia application directory.";
                case 1020062:
                    return "Cannot attach Linked Reporting Objects to a range of cells.  Create a Linked Reporting Objects only for a single cell.";
                case 1020063:
                    return "Valid Ralnetia data cell(s) must be selected prior to selecting the Linked Object Menu";
                case 1020064:
                    return "No linked partition defined within selected cell range";
                case 1020065:
                    return "Valid Ralnetia data cell(s) must be selected prior to performing Linked Object functions";
                case 1020067:
                    return "Cannot perform zoom action on dynamic time series member [%s].";
                case 1020068:
                    return "Invalid latest setting on dynamic time series member [%s].";
                case 1020069:
                    return "Cannot pivot last row.";
                case 1020070:
                    return "Cannot pivot last column.";
                case 1020071:
                    return "Members locked will be released before calculation can proceed.";
                case 1020072:
                    return "You are not allowed to perform a Lock or Send operation or be in Update mode while the Navigate without data option is selected.";
                case 1020073:
                    return "Filter access to the database does not allow you to access this data cell.";
                case 1020074:
                    return "Filter access to the database does not allow you to update this data cell.";
                case 1020075:
                    return "The resultant report cannot be retrieved.  A dynamic time series member in your report cannot be interpreted";
                case 1020078:
                    return "Report contains inner row member with ambiguous parent.";
                case 1020079:
                    return "Codeset conversion buffer too small.";
                case 1020080:
                    return "Your sheet contains an Attibute Aggregation member with no Attribute members present.";
                case 1020081:
                    return "Member combinations with Attribute members are not allowed when performing Linked Object operations.";
                case 1020082:
                    return "Spreadsheet Extractor Big Block Allocs -- Dyn.Calc.Cache : [%s] non-Dyn.Calc.Cache : [%s]";
                case 1020083:
                    return "Queries on Attributes members are not allowed in Hybrid Analysis that Span into Relational Source";
                case 1020084:
                    return "Operations involving updates or Linked Reporting Objects are not supported in queries on Hybrid Analysis relational member [%s]";
                case 1020085:
                    return "Your spreadsheet attempts to lock one or more Hybrid Analysis relational cells. This Operation is allowed";
                case 1020086:
                    return "Zoom In operation at the same generation or same level as the Hybrid Analysis Relational member [%s] not supported";
                case 1020087:
                    return "Row number [%s] has invalid alias [%s] for the corresponding member.";
                case 1020088:
                    return "SSAUDIT turned off for database [%s] due to errors in opening Log File";
                case 1020089:
                    return "Ignoring span Hybrid Analysis option. Spanning into Hybrid Analysis Relational Source has been disabled. See the ralnetia.cfg file";
                case 1020090:
                    return "Hybrid Analysis detected an inconsistency between Metaoutline and Ralnetia outline. Aborting current operation";
                // Codes 1021000 to 1021038 hold SQL and ODBC connection texts.
                case 1021000:
                    return "Connection With SQL Database Server is Established";
                case 1021001:
                    return "Failed to Establish Connection With SQL Database Server.  See log file for more information";
                case 1021002:
                    return "SQL Connection is Freed";
                case 1021003:
                    return "Connection String for [%s] is generated";
                case 1021004:
                    return "Connection String is generated";
                case 1021005:
                    return "Failed to Generate CONNECT string";
                case 1021006:
                    return "SELECT Statement [%s] is generated";
                case 1021007:
                    return "Failed to Generate SELECT Statement";
                case 1021008:
                    return "Failed to Allocate Memory for SQL Context";
                case 1021009:
                    return "Failed to Fetch the Next Record";
                case 1021010:
                    return "Failed to Allocate Memory for SQL Buffers";
                case 1021012:
                    return "Row: [%s]";
                // This takes two values, joined by "==>".
                case 1021013:
                    return "ODBC Layer Error: [%s] ==> [%s]";
                case 1021014:
                    return "ODBC Layer Error: Native Error code [%s]";
                case 1021015:
                    return "Failed to Execute SQL Statement: [%s]";
                case 1021016:
                    return "Executed SQL Statement: [%s]";
                case 1021017:
                    return "Invalid SQL context";
                case 1021018:
                    return "Execution of SQL statement canceled by user [%s]";
                case 1021019:
                    return "Total Execution of SQL Statement Elapsed Time : [%s] seconds";
                case 1021020:
                    return "Cannot read SQL driver name for [%s] from [%s]";
                case 1021022:
                    return "Failed to access SQL driver";
                case 1021024:
                    return "Failed to get the list of available SQL data sources. See server log for more information";
                case 1021025:
                    return "SQL driver [%s] for [%s] is in use already and does not allow multiple connections. Please try later";
                case 1021027:
                    return "Failed to get the list of SQL tables.  See log for more information";
                case 1021028:
                    return "Failed to get the list of table [%s] columns.  See log for more information";
                case 1021030:
                    return "List of tables is empty";
                case 1021031:
                    return "List of table [%s] columns is empty";
                case 1021033:
                    return "SQL data source name is not supplied for the connection string";
                case 1021034:
                    return "Table name is not provided. Failed to get the list of columns.";
                case 1021035:
                    return "Value in the column [%s] might be truncated to [%s] bytes";
                case 1021036:
                    return "Connection String [%s] is too long (exceeds [%s])";
                case 1021037:
                    return "SQL Config file syntax error [%s], ignored";
                case 1021038:
                    return "SQL driver for [%s] is in use already and does not allow multiple connections. Please try later";
                case 1022001:
                    return "Administrator Has Temporarily Disabled User Update Commands";
                case 1022002:
                    return "User [%s] Does Not Have Correct Access for Command [%s]";
                case 1022003:
                    return "Database Outline Must Be Loaded For This Command";
                // Codes 1023001 to 1023077 hold partition and replication texts.
                case 1023001:
                    return "No matching region defined for the specified server,app,db: [%s]";
                case 1023002:
                    return "Remote connection loops back to current database";
                case 1023003:
                    return "DB [%s] does not exist in current application";
                case 1023004:
                    return "User [%s] canceled database replication operation";
                case 1023005:
                    return "Update of replicated partition elapsed time : [%s] seconds";
                case 1023006:
                    return "Partition [%s] received parse error generating definition for area [%s]";
                case 1023007:
                    return "Parse error in partition definition line [%s]";
                case 1023008:
                    return "Member [%s] specified in mapping does not exist";
                case 1023009:
                    return "Area [%s]: mapping contains too many NULL->member entries";
                case 1023011:
                    return "Unable to map remote member [%s]";
                case 1023012:
                    return "Area [%s] : unable to map sparse combination - skipping grid";
                case 1023013:
                    return "Area [%s]: multiple NULL->MBR mapping elements map to same dimension";
                case 1023014:
                    return "Area [%s]: multiple sparse combination members map to same dimension";
                case 1023015:
                    return "Area [%s] : dense dim member maps to dim specified by sparse combination";
                case 1023016:
                    return "Area [%s] : members specified for same dimension map to different ones";
                case 1023017:
                    return "Area [%s] : not all dims specified between sparse combination and grid";
                case 1023024:
                    return "Linked members do not have the same dimensionality";
                // This takes two unbracketed values: the local name, then the remote name.
                case 1023025:
                    return "Skipping member %s (remote name %s) not in local partition";
                case 1023026:
                    return "Area [%s]: dimension at source does not exist at target";
                case 1023027:
                    return "Area [%s]: unable to map grid - skipping data block";
                case 1023028:
                    return "On-the-fly currency conversion not supported for transparent partitions";
                case 1023029:
                    return "Internal Error: remote commit requested but no txn active";
                case 1023030:
                    return "Unable to commit remote site participating in distributed transaction";
                case 1023031:
                    return "Unable to commit local site participating in distributed transaction";
                case 1023032:
                    return "Area [%s] : dynamic calc member [%s] in sparse combination - skipping grid";
                case 1023033:
                    return "No write access to database %s";
                case 1023034:
                    return "No read access to database %s";
                case 1023035:
                    return "Insufficient access to perform operation";
                case 1023036:
                    return "Current database is not defined as a replication source for any other database";
                case 1023037:
                    return "This server is not licensed with the application partition option";
                case 1023038:
                    return "Error [%s] received initializing connection - see server log for details";
                case 1023039:
                    return "Error [%s] received terminating remote connection - see server log for details";
                // This takes two values inside one bracket pair, separated by a space.
                case 1023040:
                    return "msg from remote site [%s %s]";
                case 1023041:
                    return "Current database is not defined as a replication target of any other database";
                case 1023042:
                    return "No areas defined for partition [%s]";
                case 1023043:
                    return "Replication of all data cells required since some blocks were removed since last refresh and timestamps are no longer available for these blocks";
                case 1023044:
                    return "Processing distributed request from [%s]";
                case 1023045:
                    return "Cached connection to remote site failed. Retrying...";
                // This takes two counts: the number sent, then the number required.
                case 1023046:
                    return "Incorrect number of dimensions in request from remote site; [%s] sent [%s] required; check member mapping between regions";
                case 1023047:
                    return "Warnings(s) found in partition definition(s) - see server log for details";
                case 1023048:
                    return "Error(s) found in partition definition(s) - see server log for details";
                case 1023049:
                    return "Error(s) found in partition definition(s).  Partition changes will not take effect - see server log for details";
                case 1023050:
                    return "Partition verification failed - see server log for details";
                case 1023051:
                    return "Partition [%s] contains no areas";
                case 1023052:
                    return "Partition [%s] contains member mapping errors";
                case 1023053:
                    return "Partition [%s] overlaps with partition [%s]";
                case 1023054:
                    return "Partition [%s] contains overlapping areas";
                case 1023055:
                    return "Partition [%s] already exists from database [%s]";
                case 1023056:
                    return "unable to process transparent request from [%s] because entire request was not mappable; check area and mapping definitions";
                case 1023057:
                    return "Cannot replace partition defn file while there are other active users on database [%s], check application log for details";
                case 1023058:
                    return "Transparent operation involving [%s] timed out.  Retrying...";
                // This takes two values: the warning count, then the site.
                case 1023059:
                    return "Replication operation generated %s warnings on %s - see remote server log for details";
                case 1023060:
                    return "Replication operation [Put Updates] generated %s warnings - see server log for details";
                case 1023061:
                    return "Replication operation [Get Updates] generated %s warnings - see server log for details";
                case 1023062:
                    return "Replicated partition source has sparse dynamic member [%s]";
                case 1023063:
                    return "Unable to map remote latest time period member [%s]";
                case 1023064:
                    return "Received RPC reqeuest [%s], Params [%s]";
                case 1023065:
                    return "Definition of slice [%s] has only dynamic cells on the target";
                case 1023066:
                    return "Unable to resolve location alias %s";
                case 1023067:
                    return "Location alias %s not found -- delete failed";
                case 1023069:
                    return "Location alias %s already exists";
                case 1023070:
                    return "String %s is too long -- location alias create failed";
                case 1023071:
                    return "Partition [%s] has definition [%s] using attribute members - partition will be ignored";
                case 1023072:
                    return "Partition [%s] has definition [%s] using base dimension members";
                case 1023073:
                    return "One or more attribute dimensions were mapped away";
                case 1023075:
                    return "HashBufferContents = [%s],[%s]";
                case 1023076:
                    return "Partitioning protocols mismatch between source and target databases";
                case 1023077:
                    return "Database [%s] has no dense dims - cannot store data";
                // Codes 1024000 to 1024024 hold query and access texts.
                case 1024000:
                    return "Syntax error!  Null fixed region defined.";
                // This takes two sizes in kilobytes: the buffer the query requires, then the size
                // to set.
                case 1024001:
                    return "Query execution aborted. This query requires a [%s]k buffer.  Set or increase the query buffer size to [%s]k.";
                case 1024003:
                    return "You do not have sufficient access to read from this database";
                case 1024004:
                    return "You do not have sufficient access to write to this database";
                case 1024005:
                    return "You do not have sufficient access to update data values on this database";
                case 1024007:
                    return "All members specified along one dimension were invalid. Request cannot be satisfied";
                case 1024008:
                    return "Grid Expansion enabled for this query.";
                case 1024009:
                    return "Member %s specified for external reference formula does not exist";
                case 1024010:
                    return "Members %s and %s added for external reference from same dimension";
                case 1024011:
                    return "Current period member %s specified for dynamic time series external reference does not exist";
                case 1024012:
                    return "Members %s and %s not in same dimension in external reference call";
                case 1024013:
                    return "Members %s and %s in same dimension in external reference call";
                case 1024014:
                    return "Invalid resource limit type specification [%lu]";
                case 1024015:
                    return "Request [%s] from user [%s] was terminated by an admin user";
                case 1024016:
                    return "Request [%s] from user [%s] was terminated since it exceeded the time limit";
                case 1024017:
                    return "Request [%s] from user [%s] was terminated since it exceeded the block limit";
                case 1024018:
                    return "<ASYM command is not supported in reports having <HYBRIDANALYSISON command";
                case 1024019:
                    return "Attributes queries that Span Hybrid Analysis Relational Source are disallowed";
                case 1024020:
                    return "Queries involving Hybrid Analysis relational members and Ralnetia formulas In Column Dimensions not supported";
                case 1024021:
                    return "The Hybrid Analysis Relational Member Cache for database [%s] can hold a maximum of [%s] relational members.";
                case 1024022:
                    return "Insufficient Member Cache to complete query. Consider increase HAMEMORYCACHESIZE in ralnetia.cfg file or break down your query into smaller pieces.";
                case 1024023:
                    return "Hybrid Analysis Relational Member Cache Error";
                case 1024024:
                    return "Error in Executing HybridAnalysis Request";
                // Codes 1030000 to 1030730 hold API call texts. Many of them end with an
                // unbracketed function name.
                case 1030000:
                    return "Invalid Instance Handle passed to ESSAPI function %s.";
                case 1030001:
                    return "Invalid or no connection to ralnetia.";
                case 1030002:
                    return "Invalid call sequence in ESSAPI function %s";
                case 1030003:
                    return "Unable to Allocate Requested Memory";
                case 1030005:
                    return "Maximum allocation size (%s bytes) exceeded";
                case 1030006:
                    return "You have exceeded the maximum [%s] connections for this session.";
                case 1030007:
                    return "NULL structure pointer passed to EssInit function";
                // This takes two values: the argument name, then the function name. 1030009 to
                // 1030011 use the same order.
                case 1030008:
                    return "NULL argument (%s) passed to ESSAPI function %s";
                case 1030009:
                    return "Name too long (%s) in ESSAPI function %s";
                case 1030010:
                    return "Invalid blank character in name (%s) in ESSAPI function %s";
                case 1030011:
                    return "Invalid character in name (%s) in ESSAPI function %s";
                case 1030012:
                    return "Improper access to ESSAPI function %s";
                case 1030013:
                    return "Local operation not allowed in ESSAPI function %s";
                case 1030014:
                    return "Invalid object type passed to ESSAPI function %s";
                case 1030015:
                    return "Combined object type not allowed in ESSAPI function %s";
                case 1030016:
                    return "Context to delete is not local";
                case 1030017:
                    return "ESSAPI function %s called while processing message";
                case 1030018:
                    return "Cannot create client identification file";
                case 1030019:
                    return "The Ralnetia API version (%s) for this application is incompatible with this version of the Ralnetia API (%s).";
                case 1030021:
                    return "Illegal structure ID";
                case 1030100:
                    return "Cannot open file: [%s]";
                case 1030101:
                    return "Incorrect gen statement after member: %s";
                case 1030102:
                    return "Invalid member name: %s";
                case 1030103:
                    return "Invalid unary operator [%s] tagged on member: %s";
                case 1030104:
                    return "Unknown ATYPE [%s] tagged on member: %s";
                case 1030105:
                    return "Invalid tag command [%s] on member: %s";
                case 1030106:
                    return "[%s] function is OBSOLETE";
                case 1030107:
                    return "Object file path [%s] is too long.";
                case 1030200:
                    return "Cannot access object: %s";
                case 1030201:
                    return "Cannot create object: %s";
                case 1030202:
                    return "Cannot delete object %s";
                case 1030203:
                    return "Cannot rename object: %s";
                case 1030204:
                    return "Cannot create client directory: %s";
                case 1030205:
                    return "Client directory does not exist: %s";
                case 1030206:
                    return "Cannot create application directory: %s";
                case 1030207:
                    return "Application directory already exists: %s";
                case 1030208:
                    return "Application directory does not exist: %s";
                // The two values are joined by a colon, so "A" and "B" give "A:B". 1030210 and
                // 1030211 use the same form.
                case 1030209:
                    return "Cannot create database directory: %s:%s";
                case 1030210:
                    return "Database directory already exists: %s:%s";
                case 1030211:
                    return "Database directory does not exist: %s:%s";
                case 1030212:
                    return "Object %s does not exist";
                case 1030213:
                    return "Cannot create local file: %s";
                case 1030214:
                    return "User [%s] cannot access calc script: %s";
                case 1030215:
                    return "Client or server is not Version 5.0.2 or later.";
                case 1030216:
                    return "Invalid file type specification (%s) passed to ESSAPI function %s.";
                case 1030300:
                    return "Cannot rename application %s to %s";
                case 1030301:
                    return "Cannot rename database %s to %s";
                case 1030302:
                    return "Error writing database outline";
                case 1030303:
                    return "No application specified for server rules object";
                case 1030304:
                    return "No application specified for server data object";
                // This takes two counts: the number of columns, then the maximum.
                case 1030500:
                    return "Number of SQL columns (%s) exceeded maximum (%s).  Extra columns have been truncated.";
                // This takes two counts: the listing limit, then the number of users left out.
                case 1030530:
                    return "Unable to list information for more than (%s) users due to operating system limitations.  Information for (%s) users not provided.";
                case 1030531:
                    return "Substitution variable definition is missing the variable name.";
                // The limits 80 here and 256 in 1030534 are literal text. The only value is the
                // variable name.
                case 1030532:
                    return "Substitution variable [%s] exceeds the maximum length (80)";
                case 1030533:
                    return "Substitution variable [%s] can only have alphanumeric characters or '_'.";
                case 1030534:
                    return "Substitution variable [%s] value exceeds the maximum length (256)";
                case 1030602:
                    return "As of V5.0, explicit defragmentation of data freespace is unnecessary because defragmentation of data freespace is performed dynamically by the Ralnetia Kernel.";
                case 1030700:
                    return "No operation types specified for function [%s]";
                case 1030701:
                    return "Invalid operation type [%s] specified for function [%s]";
                case 1030702:
                    return "No data direction types specified for function [%s]";
                case 1030703:
                    return "Invalid data direction type [%s] specified for function [%s]";
                case 1030704:
                    return "Invalid area count (%s) passed to ESSAPI fn %s";
                case 1030705:
                    return "Invalid area information passed to ESSAPI fn %s";
                case 1030706:
                    return "Invalid file location %s";
                case 1030707:
                    return "Invalid input: %s from argument %s is NULL";
                case 1030708:
                    return "Invalid input: 0 as argument [%s]";
                case 1030709:
                    return "Invalid file handle specified for function [%s]";
                case 1030710:
                    return "No meta data direction types specified for function [%s]";
                case 1030711:
                    return "Invalid meta data direction type [%s] specified for function [%s]";
                case 1030712:
                    return "LRO File size exceeds size limit -  %s K bytes";
                case 1030713:
                    return "Invalid member count entered -  %s";
                case 1030714:
                    return "Invalid store object option entered -  %s";
                case 1030715:
                    return "Invalid object option entered -  %s";
                case 1030717:
                    return "Invalid object type entered -  %s";
                case 1030718:
                    return "Invalid object option for cell note entered -  %s";
                case 1030719:
                    return "Invalid object option for LRO files entered -  %s";
                case 1030720:
                    return "Empty cell note entered";
                case 1030721:
                    return "Invalid object option for URL link entered -  %s";
                case 1030722:
                    return "Empty URL location string entered";
                case 1030723:
                    return "Failed to initialize localization functions";
                case 1030724:
                    return "Failed to set locale information";
                case 1030725:
                    return "Failed to obtain locale information";
                case 1030726:
                    return "Application must be specified if database is specified";
                case 1030727:
                    return "Incompatible server. Please use 6.1 client to create CDF/CDM on this server.";
                case 1030728:
                    return "Please upgrade your client application. As of release 6.5 this API function is obsolete";
                case 1030729:
                    return "OTL attr qry api called with wrong input-output type combination";
                case 1030730:
                    return "api function not supported by older server: %s";
                // Codes 1040002 to 1040020 hold message layer texts.
                case 1040002:
                    return "Too many arguments supplied for this request";
                case 1040003:
                    return "No length specified for data type";
                case 1040004:
                    return "Invalid structure type.  An application protocol error might exist between server and client processes.";
                case 1040006:
                    return "No message database specified";
                case 1040007:
                    return "Cannot find message database %s, which is required for normal operations.  Make sure your PATH and ARBORPATH variables are pointing to the correct directories.  Make sure that %s exists in the ARBORPATH\bin directory";
                case 1040008:
                    return "Error reading message database %s.  %s could be corrupted, or it could be the wrong version.  Make sure that the file you are using is from the same Ralnetia version level as the .exe and .dll files";
                case 1040009:
                    return "Invalid message database format";
                case 1040010:
                    return "Invalid data type for conversion";
                case 1040011:
                    return "NULL network context passed to message function";
                case 1040012:
                    return "Invalid structure type";
                case 1040013:
                    return "Invalid structure field type";
                case 1040014:
                    return "RegOpenKeyEx() Failed";
                case 1040015:
                    return "RegQueryInfoKey() Failed";
                case 1040016:
                    return "RegEnumValue() Failed";
                case 1040017:
                    return "Host Name Not Available";
                case 1040018:
                    return "Bad hostname to adNetIsLocalHost()";
                case 1040019:
                    return "Message code [%s]; see server log for message text";
                case 1040020:
                    return "Error number [%s] generated, see application log file.";
                // The 1041xxx texts cover named pipe transport and the 1042xxx texts cover
                // sockets. A leading [%s] holds the error number.
                case 1041000:
                    return "Network error [%s]: Cannot Create Named Pipe";
                case 1041002:
                    return "Network error: Timed out waiting for connection, Error Code:(%s)";
                case 1041003:
                    return "Network error [%s]: Cannot disconnect named pipe";
                case 1041004:
                    return "Network error [%s]: Cannot send data";
                case 1041005:
                    return "Network error [%s]: The Network API timed out waiting to receive data from the Named Pipe.  Increase the NetRetryCount and/or NetDelay values in your RALNETIA.CFG file.  Make sure you update this file on both client and server, if they exist on different machines.  Restart the client and try again.";
                case 1041006:
                    return "Network error: Timed out waiting to receive message";
                case 1041007:
                    return "Network error: Cannot locate connect information for %s";
                case 1041008:
                    return "Network error: Cannot locate Ralnetia on server %s.  Verify that the %s is accessible using the Named Pipe and that the Ralnetia Agent is running on the server";
                case 1041009:
                    return "Network error: Cannot connect to server %s";
                case 1041010:
                    return "Network error: Cannot locate server %s";
                case 1041011:
                    return "Network error [%s]:InitializeSecurityDescriptor failed";
                case 1041012:
                    return "Network error [%s]: SetSecurityDescriptorDacl failed";
                case 1041013:
                    return "Network error: Timed out sending data";
                case 1041014:
                    return "Network error: NodeName required in RALNETIA.CFG for Named Pipe";
                case 1042002:
                    return "Network error [%s]: Cannot Terminate Socket";
                case 1042003:
                    return "Network Error [%s]: Unable To Locate [%s] In Hosts File";
                case 1042004:
                    return "Network Error [%s]: Unable To Create Local Socket";
                case 1042005:
                    return "Network Error [%s]: Unable To Bind Local Socket";
                case 1042006:
                    return "Network Error [%s]: Unable To Connect To [%s].  The client timed out waiting to connect to the Ralnetia Agent using TCP/IP.  Check your network connections.";
                case 1042007:
                    return "Network Error [%s]: Unable To Listen For Connections";
                case 1042008:
                    return "Network Error [%s]: Unable To Accept Connections";
                case 1042009:
                    return "Network Error [%s]: Unable To Create Host Server Socket";
                case 1042010:
                    return "Network Error [%s]: Unable to Bind Host Server Socket On Port [%s]";
                case 1042011:
                    return "Network error [%s]: Cannot Close Socket";
                case 1042012:
                    return "Network error [%s]: Cannot Send Data";
                case 1042013:
                    return "Network error [%s]: Cannot Receive Data";
                case 1042015:
                    return "Network error: Cannot Locate Connect Information For [%s]";
                case 1042016:
                    return "Network error [%s]: Connection has been closed";
                case 1042017:
                    return "Network error: The client or server timed out waiting to receive data using TCP/IP.  Check network connections.  Increase the NetRetryCount and/or NetDelay values in the RALNETIA.CFG file. Update this file on both client and server.  Restart the client and try again.";
                case 1042018:
                    return "Network error: Timed out waiting to send message";
                // 1042019 and 1042020 share one text.
                case 1042019:
                    return "Network error [%s]: Cannot initialize windows sockets";
                case 1042020:
                    return "Network error [%s]: Cannot initialize windows sockets";
                case 1042021:
                    return "Network error [%s]: Cannot initialize IBM sockets";
                case 1042022:
                    return "Network error [%s]: Cannot Get Host Name";
                case 1042023:
                    return "Network Error: file descriptor limit per process has been reached";
                case 1042024:
                    return "Network Error: file descriptor limit in the system has been reached";
                case 1042025:
                    return "Network error [%s]: Cannot Get Host Address";
                case 1042026:
                    return "Available Port Number Limit [%s] Has Been Reached";
                // Codes 1051000 to 1051193 hold login, security and agent texts. Most of them use
                // unbracketed %s.
                case 1051000:
                    return "Received login request";
                case 1051001:
                    return "Received client request: %s (from user %s)";
                case 1051002:
                    return "Unrecognized command: %s";
                case 1051003:
                    return "Error %s processing request [%s] - disconnecting";
                case 1051004:
                    return "Logins are currently not permitted";
                case 1051005:
                    return "Incorrect password";
                case 1051006:
                    return "Disconnecting user %s from application %s";
                case 1051007:
                    return "Invalid login id - request [%s] failed";
                case 1051008:
                    return "Invalid login id - logout failed";
                case 1051009:
                    return "Setting application %s active for user %s";
                case 1051010:
                    return "The system is temporarily busy - please wait";
                case 1051011:
                    return "System timed out (error %s)";
                case 1051012:
                    return "User %s does not exist";
                case 1051013:
                    return "User/group %s does not exist";
                case 1051014:
                    return "User/group %s already exists";
                case 1051015:
                    return "Invalid user/group name: %s";
                case 1051016:
                    return "Cannot rename yourself!";
                case 1051017:
                    return "Cannot delete yourself!";
                case 1051018:
                    return "Cannot rename to same name!";
                case 1051019:
                    return "Cannot alter your own access level";
                case 1051020:
                    return "Cannot log yourself out!";
                case 1051021:
                    return "You have been logged out due to inactivity or explicitly by the supervisor.";
                case 1051022:
                    return "Password too short - must be at least %s characters";
                case 1051023:
                    return "Invalid type for user/group %s - ignored";
                case 1051024:
                    return "Unknown name %s in user/group list - ignored";
                case 1051025:
                    return "User %s is not permitted to access application %s";
                case 1051026:
                    return "User %s is not permitted to access database %s";
                case 1051027:
                    return "All logins are currently in use - please try again";
                case 1051028:
                    return "Cannot remove last supervisor!";
                case 1051029:
                    return "Cannot change access privileges. User/group %s has higher access privileges than %s";
                case 1051030:
                    return "Application %s does not exist";
                case 1051031:
                    return "Application %s already exists";
                case 1051032:
                    return "Database %s does not exist";
                case 1051033:
                    return "Database %s already exists";
                case 1051034:
                    return "Logging in user %s";
                case 1051035:
                    return "Last login on %s";
                // This takes one count. The "(s)" covers both singular and plural, so there is no
                // separate singular entry.
                case 1051036:
                    return "%s unsuccessful attempt(s) since last login";
                // This takes two values: the user, then the minute count. The one-minute case has
                // its own fixed text under 1051131.
                case 1051037:
                    return "Logging out user %s, active for %s minutes";
                case 1051038:
                    return "Filter %s does not exist";
                case 1051039:
                    return "Filter %s already exists";
                case 1051040:
                    return "Cannot copy filter %s to itself";
                case 1051041:
                    return "Insufficient privilege for this operation";
                case 1051042:
                    return "User %s has insufficient privilege";
                case 1051043:
                    return "Cannot delete application - object %s locked by user %s";
                case 1051044:
                    return "Cannot delete database - object %s locked by user %s";
                case 1051045:
                    return "Cannot delete application %s - you are not the application creator";
                case 1051046:
                    return "Cannot delete database %s - you are not the database creator";
                case 1051047:
                    return "Cannot load spreadsheet [%s], file corrupted or password protected";
                case 1051048:
                    return "Cannot rename a user who is currently logged in";
                case 1051049:
                    return "Your software evaluation period has expired.  A license of the product must be acquired to continue running.";
                case 1051050:
                    return "You must upgrade your client software to perform this function.";
                case 1051051:
                    return "Hyperion Ralnetia OLAP Server - started";
                case 1051052:
                    return "Hyperion Ralnetia OLAP Server - finished";
                case 1051053:
                    return "*** Unauthorized access - program terminating";
                case 1051054:
                    return "Starting autoload applications:";
                case 1051055:
                    return "Timed out - cannot start application %s";
                case 1051056:
                    return "Unknown application name %s - ignored";
                case 1051057:
                    return "Application %s is already loaded";
                case 1051058:
                    return "Timed out - cannot stop application %s";
                case 1051059:
                    return "Application %s is not loaded";
                case 1051060:
                    return "System password updated";
                case 1051061:
                    return "Application %s loaded - connection established";
                case 1051062:
                    return "Security file dumped to %s";
                case 1051063:
                    return "All connections for user [%s] have been logged out!";
                case 1051064:
                    return "*** Incorrect password!";
                case 1051065:
                    return "Creating sample currency databases";
                case 1051066:
                    return "Creating sample application and database";
                case 1051067:
                    return "Database is already in archive read-only mode";
                case 1051068:
                    return "Database is not in archive read-only mode";
                case 1051069:
                    return "All connections for user [%s] have automatically been logged out!";
                case 1051070:
                    return "InactivityCheck must be less than or equal to InactivityTime ... setting InactivityCheck to %s";
                case 1051071:
                    return "This version of Ralnetia (%s) is older than the version of the Ralnetia API (%s) you are using.";
                case 1051072:
                    return "Cannot create application: name is invalid.";
                case 1051073:
                    return "Cannot delete application: name is invalid.";
                case 1051074:
                    return "Differences found in license numbers: %s is registered, %s found in security file.";
                case 1051075:
                    return "Creating demo application and database";
                case 1051076:
                    return "Database %s is in archive read-only mode";
                case 1051078:
                    return "Received shutdown server request";
                case 1051079:
                    return "Unable to shutdown server";
                case 1051080:
                    return "You are not allowed to select an application.";
                case 1051081:
                    return "You do not have sufficient access to create or update this substitution variable.";
                case 1051082:
                    return "Substitution variable %s already exists";
                case 1051083:
                    return "Substitution variable %s does not exist";
                case 1051084:
                    return "You do not have sufficient access to delete this substitution variable.";
                case 1051085:
                    return "You do not have sufficient access to get this substitution variable.";
                case 1051088:
                    return "Duplicate disk volume name [%s] encountered in the disk volume settings for database [%s].";
                case 1051089:
                    return "User name and password can not be the same";
                case 1051090:
                    return "User Password has expired";
                case 1051091:
                    return "User has been locked out. Please contact your system administrator.";
                case 1051092:
                    return "User has not login the system for more than %s days. Please contact your system administrator.";
                case 1051093:
                    return "Please change the password now";
                case 1051094:
                    return "The new password can not be the same as the old password";
                case 1051095:
                    return "Failed to rename database [%s].";
                case 1051097:
                    return "Creating Samppart application and Company database";
                case 1051098:
                    return "Cannot rename the only supervisor";
                case 1051099:
                    return "Creating Sampeast application and East database";
                case 1051100:
                    return "Failed to copy application %s. License restricted to one application.";
                case 1051101:
                    return "Creating East database";
                case 1051102:
                    return "Getting lock for Application %s failed";
                case 1051103:
                    return "Failed to Initialize the Application Specific Concurrency Control Structure for application %s.";
                case 1051105:
                    return "Failed to add application.  License does not allow this data storage type. Please refer to the Ralnetia Documentation for valid settings.";
                case 1051107:
                    return "Cannot copy database between applications with different storage types";
                case 1051109:
                    return "Password length exceeded limit";
                case 1051110:
                    return "Getting lock for User %s failed";
                case 1051111:
                    return "Failed to Initialize the User Specific Concurrency Control Structure for user %s.";
                case 1051112:
                    return "Meta Read Lock Failed";
                case 1051113:
                    return "Meta Write Lock Failed";
                case 1051114:
                    return "Cannot set database %s in archive read-only mode while application %s is loaded but has been set to not loadable";
                case 1051115:
                    return "Failed to copy application [%s]";
                case 1051116:
                    return "Failed to add application %s. Hard limit %s on the number of applications reached.";
                case 1051117:
                    return "Run out of file decriptors; the attempt to get the file descriptor limits before increasing them failed. Will sleep a while before retry ....";
                case 1051118:
                    return "Run out of file decriptors; and the attempt to increase the soft file descriptor limit has failed. Please shut down unused applications. Am sleeping a while before retry ....";
                case 1051119:
                    return "Run out of file decriptors; and the attempt to increase the hard file descriptor limit has failed. Please shut down unused applications. Am sleeping a while before retry ....";
                case 1051120:
                    return "System limit of opened files has been reached. Please kill some other processes. Am sleeping a while before retry ....";
                case 1051121:
                    return "Run out of file decriptors; the attempt to get the file descriptor limits before increasing them failed. Please shut down unused applications before retry.";
                case 1051122:
                    return "Run out of file decriptors; and the attempt to increase the soft file descriptor limit has failed. Please shut down unused applications before retry.";
                case 1051123:
                    return "Run out of file decriptors; and the attempt to increase the hard file descriptor limit has failed. Please shut down unused applications before retry.";
                case 1051124:
                    return "System limit of opened files has been reached. Please kill some other processes before retry.";
                case 1051125:
                    return "The soft file descriptor limit has been increased to %s";
                case 1051126:
                    return "The hard and soft file descriptor limits have been increased to %s and %s, respectively.";
                case 1051127:
                    return "Invalid login id in input";
                case 1051128:
                    return "Maximum number of users exceeded!";
                case 1051129:
                    return "Maximum number of filters per Ralnetia exceeded!";
                case 1051130:
                    return "Maximum number of filters per database exceeded!";
                // The minute count is fixed at 1, and this entry takes no argument.
                case 1051131:
                    return "Logging out user %s, active for 1 minute";
                case 1051134:
                    return "External Authentication Module: [%s] enabled";
                case 1051136:
                    return "External Authentication Server: [%s] not enabled";
                case 1051137:
                    return "External Authentication Server Connection Error: %s";
                case 1051138:
                    return "External Authentication Server Module [%s] Loading Fails.";
                case 1051139:
                    return "External Authentication Server Module [%s] Function Address Obtaining for [%s] Fails.";
                case 1051140:
                    return "External Authentication User Can Not Be a Group";
                case 1051141:
                    return "No Protocol Defined for Externally Authenticated User [%s]";
                case 1051142:
                    return "Password needed for RALNETIA Authenticated user.";
                case 1051143:
                    return "User [%s]'s External Authentication Connection Parameter Not Defined.";
                case 1051144:
                    return "External Authentication is Disabled";
                case 1051146:
                    return "Change User [%s] Password on External Authenticatin Server Failed with Statue [%s].";
                case 1051147:
                    return "User [%s]'s External Authentication Protocol [%s]'s Password Check Module is Not Loaded.";
                case 1051148:
                    return "User [%s]'s External Authentication Protocol [%s] Not Loaded";
                case 1051149:
                    return "Client Authenticated User [%s] Does Not Have Password to Change.";
                case 1051150:
                    return "Protocol is Empty !";
                case 1051151:
                    return "External Add-User Call Returns Error [%s].";
                case 1051152:
                    return "Password Check Failed from External Authentication Module [%s] with Error Message [%s].";
                case 1051153:
                    return "Changing Name of [%s] on Authentication Module [%s] Fails";
                case 1051154:
                    return "User [%s]'s External Authentication Protocol [%s]'s Rename Module is Not Loaded.";
                case 1051155:
                    return "Deleting User [%s] on Authentication Module [%s] Fails.";
                case 1051156:
                    return "User [%s]'s External Authentication Protocol [%s]'s Delete Module is Not Loaded.";
                case 1051157:
                    return "Externally Authenticated User Does Not Have Password to Set.";
                case 1051158:
                    return "Cannot change the last supervisor to be externally authenticated.";
                case 1051159:
                    return "Cannot change the system supervisor to be externally authenticated.";
                case 1051160:
                    return "Received Validate Login Session request";
                case 1051161:
                    return "Cannot rename application - object %s locked by user %s";
                case 1051162:
                    return "Cannot rename database - object %s locked by user %s";
                case 1051163:
                    return "Insufficient privilege for this operation on some applications where this operation is not performed";
                case 1051164:
                    return "Received login request from [%s]";
                case 1051165:
                    return "Incorrect password for login [%s]";
                case 1051166:
                    return "Received client request: %s [%s] (from user %s)";
                case 1051167:
                    return "Received client request: %s for [%s] (from user %s)";
                case 1051168:
                    return "Received client request: User/Group [%s] assigned to Group/User [%s] (from user %s)";
                case 1051169:
                    return "Received client request: User [%s] assigned to Group/User [%s] (from user %s)";
                case 1051170:
                    return "Received client request: Group [%s] assigned to Group/User [%s] (from user %s)";
                case 1051171:
                    return "Received client request: Group [%s] assigned to Group [%s] (from user %s)";
                case 1051172:
                    return "Received client request: User [%s] assigned to User [%s] (from user %s)";
                case 1051173:
                    return "Received client request: User [%s] assigned to Group [%s] (from user %s)";
                case 1051174:
                    return "Received client request: User/Group [%s] removed from Group/User [%s] (from user %s)";
                case 1051175:
                    return "Received client request: User/Group [%s] removed from User [%s] (from user %s)";
                case 1051176:
                    return "Received client request: User/Group [%s] removed from Group [%s] (from user %s)";
                case 1051177:
                    return "Received client request: User [%s] removed from User [%s] (from user %s)";
                case 1051178:
                    return "Received client request: User [%s] removed from Group [%s] (from user %s)";
                case 1051179:
                    return "Received client request: Group [%s] removed from Group [%s] (from user %s)";
                case 1051180:
                    return "Received client request: [%s] assigned to User/Group [%s] (from user %s)";
                case 1051181:
                    return "Received client request: User/Group [%s] revoked access to Application [%s] (from user %s)";
                case 1051182:
                    return "Received client request: User/Group [%s] granted access to Application [%s] (from user %s)";
                case 1051183:
                    return "Received client request: User/Group [%s] revoked access to [%s] (from user %s)";
                // This takes four values: the user or group, the access, the target, then the
                // requesting user.
                case 1051184:
                    return "Received client request: User/Group [%s] granted access [%s] to [%s] (from user %s)";
                // This takes four values: the two accesses, the user or group, then the requesting
                // user.
                case 1051185:
                    return "Received client request: [%s and %s] assigned to User/Group [%s] (from user %s)";
                // This takes five values, the most in this block. For example, "g", "read",
                // "write", "db", "u1" give "...User/Group [g] granted access [read and write] to
                // [db] (from user u1)".
                case 1051186:
                    return "Received client request: User/Group [%s] granted access [%s and %s] to [%s] (from user %s)";
                case 1051187:
                    return "Logging in user %s from [%s]";
                case 1051188:
                    return "Cannot set Ralnetia Authenticated user. Please use EssSetUser to do the job.";
                case 1051190:
                    return "Command not allowed on OS/390.";
                case 1051191:
                    return "Password error: %s";
                case 1051192:
                    return "Invalid application name: %s";
                case 1051193:
                    return "Invalid database name: %s";
                // Codes 1052001 to 1052005 hold client-side server I/O texts, and none of them
                // takes an argument.
                case 1052001:
                    return "Error reading from server";
                case 1052002:
                    return "Error writing to server";
                case 1052003:
                    return "Timed out reading from server";
                case 1052004:
                    return "Timed out writing to server";
                case 1052005:
                    return "You have been forced to disconnect from the selected application";
                // Codes 1053001 to 1053024 hold object texts. Where there are two values, the
                // object comes first and the user or directory detail second.
                case 1053001:
                    return "Cannot open object file: %s";
                case 1053002:
                    return "Cannot create application directory: %s [%s]";
                case 1053003:
                    return "Application directory does not exist: %s";
                case 1053004:
                    return "Cannot create database directory: %s [%s]";
                case 1053005:
                    return "Database directory does not exist: %s";
                case 1053006:
                    return "Invalid object type";
                case 1053007:
                    return "Cannot rename object %s to %s";
                case 1053008:
                    return "Cannot create object %s";
                case 1053009:
                    return "Cannot delete object %s";
                case 1053010:
                    return "Object %s is already locked by user %s";
                case 1053011:
                    return "Object %s is not locked by user %s";
                case 1053012:
                    return "Object %s is locked by user %s";
                case 1053013:
                    return "Object %s unlocked by user %s";
                case 1053014:
                    return "Object %s does not exist";
                case 1053015:
                    return "Object %s already exists";
                case 1053016:
                    return "Cannot open temporary file";
                case 1053017:
                    return "Cannot open log file for application %s";
                case 1053018:
                    return "Operation not permitted on outline objects";
                case 1053019:
                    return "Cannot rename directory: %s [%s]";
                case 1053020:
                    return "Error writing file: %s";
                case 1053021:
                    return "Cannot copy object %s to itself";
                case 1053022:
                    return "Database [%s] is in read-only mode for backup";
                case 1053023:
                    return "User's log message: %s";
                case 1053024:
                    return "Cannot create temporary file";
                // Codes 1054001 to 1054031 hold application and database load texts.
                case 1054001:
                    return "Cannot load application %s with error number [%s] - see server log file";
                case 1054002:
                    return "Loading application %s is not currently permitted";
                case 1054003:
                    return "Error %s loading application: %s";
                case 1054004:
                    return "Application %s is not loaded";
                case 1054005:
                    return "Shutting down application %s";
                case 1054006:
                    return "Cannot terminate application %s";
                case 1054007:
                    return "Application %s not responding";
                case 1054008:
                    return "Cannot load application %s - enable IOPL in CONFIG.SYS";
                case 1054009:
                    return "Application %s is currently not accepting connections";
                case 1054010:
                    return "Application %s is currently not accepting user commands";
                case 1054011:
                    return "Loading database %s is not currently permitted";
                case 1054012:
                    return "Invalid syntax in filter line %s";
                case 1054013:
                    return "Syntax error loading filters - operation canceled";
                case 1054014:
                    return "Database %s loaded";
                case 1054016:
                    return "Invalid file name [%s].  [%s] aborted";
                case 1054017:
                    return "Cannot read from file with handle [%s], [%s] failed";
                case 1054018:
                    return "RECEIVED ABNORMAL SHUTDOWN COMMAND - RALNETIA TERMINATING";
                case 1054019:
                    return "Cannot modify settings for application [%s] while application is loaded and user who has modified the settings is logged in";
                case 1054020:
                    return "*** Missing command line password! [%s]";
                case 1054021:
                    return "Cannot modify settings for application [%s]. See server log for more information";
                case 1054022:
                    return "Cannot copy application [%s] while database [%s] is in archive or read only mode";
                case 1054023:
                    return "Cannot modify settings for application [%s] while database [%s] is in archive or read only mode";
                case 1054025:
                    return "Cannot rename application [%s] while database [%s] is in archive or read only mode";
                case 1054026:
                    return "Cannot create a new database in application [%s] while database [%s] is in archive or read-only mode";
                case 1054027:
                    return "Application [%s] started with process id [%s]";
                case 1054029:
                    return "Invalid parameter values for database file information request.";
                case 1054030:
                    return "Select for application %s failed, error %s";
                case 1054031:
                    return "The database [%s] must be migrated to the current version before you can do this operation.";
                // Codes 1055001 to 1055095 are console texts. Their leading and trailing line
                // breaks (\n, \r\n, \n\r) are part of the text, so printing them in sequence
                // already gives their line layout.
                case 1055001:
                    return "\n%s login system\n";
                // This is fixed text spread over several paragraphs, with no placeholder, ending
                // with one line break.
                case 1055002:
                    return "\n   Welcome to the Hyperion Ralnetia OLAP Server.\n\n   Before using this product, you will need to register your personal\n   details, including the name of your company or organization, your own\n   name (which will be used to create your user id), and a secret system\n   password which you will need to use each time you run the product.\n\n   Be sure to choose a password which is easy to remember, but difficult\n   to guess (you may wish to write it down and keep it in a safe place).\n";
                // This takes one value, the minimum password length.
                case 1055003:
                    return "\n   The password must be at least %s characters long, and it can consist\n   of any number of letters or spaces.\n\n";
                case 1055004:
                    return "\nUser name and password can not be the same.\n\n";
                case 1055005:
                    return "\n\nYou have entered the following details:\n";
                // 1055006 to 1055008 each start a new line with a tab, and their labels are padded
                // so that the values line up in one column.
                case 1055006:
                    return "\n\tCompany name:     %s";
                case 1055007:
                    return "\n\tYour name:        %s";
                case 1055008:
                    return "\n\tSystem password:  %s";
                case 1055009:
                    return "\n\nThese will be used to create the initial system security information\nincluding the system supervisor.\n";
                // This ends at the colon with no line break, so the answer is typed on the same
                // line.
                case 1055010:
                    return "\n\rAre these details correct? (1-yes,2-no):";
                case 1055011:
                    return "\n\nRe-enter your details\n\n";
                case 1055012:
                    return "\n\nRegistering user information\n";
                case 1055013:
                    return "\nCreating initial system security defaults...\n";
                // This is a prompt: the first value, then the second in brackets, ending at a
                // colon with no line break.
                case 1055014:
                    return "\n\r%s [%s]:";
                // This takes two values: the lower length bound, then the upper bound.
                case 1055015:
                    return "\n\rPlease re-enter (must be between %s and %s characters)";
                case 1055016:
                    return "\nUnlimited login system\n";
                case 1055017:
                    return "\r\n*** Abnormal shutdown request entered ***\r\nShutting down all applications and exiting Ralnetia\r\n";
                case 1055018:
                    return "\r\n*** A fatal error has happened, Ralnetia is trying to shutdown ***\r\n";
                case 1055019:
                    return "\r\nShutdown request is aborted, Ralnetia will continue processing\r\n";
                case 1055020:
                    return "\r\nCannot stop application %s";
                // 1055021 to 1055024 are one line each, and each stands for one storage type,
                // Undefined included.
                case 1055021:
                    return "\nRalnetia Default Storage type is Multidimensional\n";
                case 1055022:
                    return "\nRalnetia Default Storage type is DB2 Relational\n";
                case 1055023:
                    return "\nRalnetia Default Storage type is Oracle Relational\n";
                case 1055024:
                    return "\nRalnetia Default Storage type is Undefined\n";
                case 1055025:
                    return "\nHyperion Ralnetia OLAP Server - %s";
                // The one placeholder completes a year range inside the fixed text.
                case 1055026:
                    return "\nCopyright 1991-%s Hyperion Solutions Corporation. All Rights Reserved.\nUS Patent Number 5,359,724\nUS Patent Number 6,317,750\n";
                case 1055027:
                    return "\nSerial number:  %s\n";
                // This puts two values on two lines. The second is indented with spaces so that it
                // sits under the first.
                case 1055028:
                    return "\r\nRegistered to:  %s\r\n                %s\r\n\n";
                case 1055029:
                    return "Use ralnetia <password> -b to start in background";
                case 1055030:
                    return "Error:\t*** Incorrect password or user!\n";
                case 1055031:
                    return "\r\nPlease type the system password:";
                case 1055032:
                    return "\n\nStartup sequence completed\n";
                case 1055033:
                    return "\nSecurity is enabled";
                case 1055034:
                    return "\nSecurity is disabled";
                case 1055035:
                    return "\nLogins are enabled";
                case 1055036:
                    return "\nLogins are disabled";
                case 1055037:
                    return "\nAgent Threads - %s";
                case 1055038:
                    return "\nWaiting for Client Requests...\n";
                case 1055039:
                    return "\nError: Cannot allocate memory.";
                case 1055040:
                    return "\nError: Cannot create thread.";
                case 1055041:
                    return "\nError: Cannot create daemon thread.";
                // This is a bare line break.
                case 1055042:
                    return "\n";
                case 1055043:
                    return "\nExecuting command: %s\n";
                case 1055044:
                    return "\n*** Usage: START application\n";
                case 1055045:
                    return "\n*** Usage: STOP application\n";
                case 1055046:
                    return "\nHyperion Ralnetia by courtesy of:\n%s";
                // This takes a connection count for the plural case. 1055087 is the fixed
                // one-connection text. 1055083 and 1055091 are the variants that count the special
                // connection.
                case 1055047:
                    return "\n\n%s connections in use\n";
                case 1055048:
                    return "\nNo users connected\n";
                // A count of 3 gives "3 ports available\n". 1055085 is the fixed one-port text and
                // 1055050 is the zero case.
                case 1055049:
                    return "%s ports available\n";
                case 1055050:
                    return "\nNo ports available\n";
                // This is the plural in-use line, and 1055086 is its fixed one-port form.
                case 1055051:
                    return "\n\n%s ports in use\n";
                case 1055052:
                    return "\nEnter system password:";
                // 1055053 and 1055054 are two halves of one line. Printed back to back with "u1",
                // they read "\nUser [u1] is not logged in!\n".
                case 1055053:
                    return "\nUser [%s";
                case 1055054:
                    return "] is not logged in!\n";
                case 1055055:
                    return "\n*** Usage: DUMP filename\n";
                case 1055056:
                    return "\nEnter old system password:";
                case 1055057:
                    return "Enter new system password:";
                case 1055058:
                    return "Re-type new system password:";
                case 1055059:
                    return "\n*** Passwords do not match!";
                case 1055060:
                    return "\n*** Password must be less than 100 characters\n";
                case 1055061:
                    return "\n*** Password must be at least %s characters\n";
                case 1055062:
                    return "\nInvalid argument: %s\n";
                case 1055063:
                    return "\nDebugging Enabled\n";
                case 1055064:
                    return "\n*** Unknown user!\n";
                case 1055065:
                    return "\n*** Usage: LOGOUTUSER user\n";
                // The help lines 1055067 to 1055076 are padded so that the dashes line up. Each
                // ends with \n, so printing them in order stacks them.
                case 1055066:
                    return "\nCommands available are:\n\n";
                case 1055067:
                    return "START application - start an application\n";
                case 1055068:
                    return "STOP application  - stop an application\n";
                case 1055069:
                    return "USERS             - list all connected users\n";
                case 1055070:
                    return "PORTS             - list port usage\n";
                case 1055071:
                    return "LOGOUTUSER user   - forcibly logout a user\n";
                case 1055072:
                    return "PASSWORD          - change the Ralnetia system password\n";
                case 1055073:
                    return "DUMP filename     - dump current state of security to a file\n";
                case 1055074:
                    return "VERSION           - display the Ralnetia version number\n";
                case 1055075:
                    return "HELP              - display this text\n";
                case 1055076:
                    return "QUIT/EXIT         - exit program (stop all applications)\n";
                case 1055077:
                    return "\nERROR: Could Not Initialize Application specific Concurrency Control structure for application %s.\n";
                case 1055078:
                    return "ERROR: Invalid application index %s for Substitution Variable %s\n";
                case 1055079:
                    return "ERROR: Invalid database index %s for Substitution Variable %s\n";
                case 1055080:
                    return "\nERROR: Substitution Variable(s) corrupted in security file\n";
                case 1055081:
                    return "ACTION REQUIRED: Redefine the applications for all Substitution Variables\n";
                case 1055082:
                    return "ACTION REQUIRED: Redefine the databases for all Substitution Variables\n";
                case 1055083:
                    return "\n\n%s connections, including the special connection, in use\n";
                case 1055084:
                    return "\n\nThe special port is in use";
                case 1055085:
                    return "1 port available\n";
                case 1055086:
                    return "\n\n1 port in use\n";
                case 1055087:
                    return "\n\n1 connection in use\n";
                case 1055088:
                    return "\nDebugging Disabled\n";
                case 1055089:
                    return "Starting application %s \n";
                case 1055090:
                    return "\r\nStop all applications and exit Ralnetia [1-yes,2-no]?";
                case 1055091:
                    return "\n\n1 connection, the special connection, in use\n";
                case 1055092:
                    return "\nUnable to locate datapool file %s\n";
                case 1055093:
                    return "\nPlease run the DATAPOOL utility, then restart RALNETIA\n";
                // This is fixed text spread over several paragraphs, with no placeholder.
                case 1055094:
                    return "\n   Welcome to the IBM DB2 Olap Server for OS/390.\n\n   Before using this product, you should define in your OS/390 system a \n   DB2 OLAP Server administrator user ID (e.g. DB2OLAP or OLAPADM).  \n   This user must be logged in at this point to continue with registration. \n   If this user is not logged in, you should exit from the program now.\n\n   If the administrator is currently logged in, please continue.\n\n";
                case 1055095:
                    return "\nIBM DB2 OLAP Server for OS/390 - Version 7.1\nPowered by Hyperion Ralnetia - %s";
                // Codes 1056001 to 1056213 hold statement result texts. Most of them take a single
                // name.
                case 1056001:
                    return "Unable to acquire parse semaphore";
                case 1056002:
                    return "Unable to release parse semaphore";
                case 1056003:
                    return "Unable to allocate memory";
                case 1056010:
                    return "Application %s created";
                case 1056011:
                    return "Application %s replaced";
                case 1056012:
                    return "Application %s dropped";
                case 1056013:
                    return "Application %s altered";
                case 1056014:
                    return "Application %s is not empty";
                case 1056020:
                    return "Database %s.%s created";
                case 1056021:
                    return "Database %s.%s replaced";
                case 1056022:
                    return "Database %s.%s dropped";
                case 1056023:
                    return "Database %s.%s altered";
                case 1056024:
                    return "Database %s.%s does not exist";
                case 1056025:
                    return "Database %s.%s is in archive read-only mode";
                case 1056026:
                    return "Database %s.%s already exists";
                case 1056040:
                    return "Cannot change pre-image access while commited mode is disabled";
                case 1056041:
                    return "Cannot change compression algorithm while data compression is disabled";
                case 1056042:
                    return "Cannot change commit rows while commited mode is enabled";
                case 1056043:
                    return "Cannot change lock timeout while commit mode is disabled";
                case 1056050:
                    return "Disk volume %s is not defined";
                case 1056051:
                    return "Disk volume %s already exists";
                case 1056060:
                    return "User %s created";
                case 1056061:
                    return "User %s replaced";
                case 1056062:
                    return "User %s dropped";
                case 1056063:
                    return "User %s altered";
                case 1056064:
                    return "Can't set password expiration for supervisors";
                case 1056065:
                    return "User is not in group ['%s']";
                case 1056070:
                    return "Group %s created";
                case 1056071:
                    return "Group %s replaced";
                case 1056072:
                    return "Group %s dropped";
                case 1056073:
                    return "Group %s altered";
                // The value sits in single quotes inside brackets, so "g" gives "['g']". 1056065
                // uses the same form.
                case 1056074:
                    return "Grant succeeded for user or user group: ['%s']";
                case 1056075:
                    return "Cannot grant this privilege to a supervisor";
                case 1056076:
                    return "Cannot find any applications on the system";
                case 1056080:
                    return "Calculation %s.%s created";
                case 1056081:
                    return "Calculation %s.%s replaced";
                case 1056082:
                    return "Calculation %s.%s dropped";
                case 1056090:
                    return "System altered";
                case 1056091:
                    return "This statement is deprecated.  Use 'alter system logout session'";
                case 1056092:
                    return "Sessions logged out [%s]";
                case 1056101:
                    return "Function %s created";
                case 1056102:
                    return "Function %s replaced";
                case 1056103:
                    return "Macro %s created";
                case 1056104:
                    return "Macro %s replaced";
                case 1056105:
                    return "Function %s dropped";
                case 1056106:
                    return "Macro %s dropped";
                case 1056107:
                    return "Function %s already exists";
                case 1056108:
                    return "Macro %s already exists";
                case 1056109:
                    return "Function %s does not exist";
                case 1056110:
                    return "Macro %s does not exist";
                case 1056113:
                    return "Application %s must be loaded for this operation";
                case 1056116:
                    return "Application %s must have at least one database for this operation";
                case 1056201:
                    return "Source and target cannot be the same in CREATE AS";
                case 1056202:
                    return "Invalid currency specification in CREATE DATABASE AS";
                case 1056210:
                    return "Filter %s created";
                case 1056211:
                    return "Filter %s replaced";
                case 1056212:
                    return "Filter %s dropped";
                case 1056213:
                    return "message from server [%s]";
                // Codes 1060000 to 1060121 hold outline API texts. Most have no placeholder; the
                // exceptions take a function or member name.
                case 1060000:
                    return "Invalid outline handle passed to ESSOTL function %s";
                case 1060001:
                    return "NULL argument (%s) passed to ESSOTL function %s";
                case 1060002:
                    return "Invalid outline type";
                case 1060003:
                    return "Invalid sort type";
                case 1060004:
                    return "Invalid sorting compare function";
                case 1060005:
                    return "Too many members to sort";
                case 1060006:
                    return "The outline is a currency outline";
                case 1060007:
                    return "There is no accounts dimension";
                case 1060008:
                    return "There is no time dimension";
                case 1060009:
                    return "There is no country dimension";
                case 1060010:
                    return "Invalid member name (%s)";
                case 1060011:
                    return "Invalid consolidation type";
                case 1060013:
                    return "Illegal move of member";
                case 1060014:
                    return "Invalid input member name string";
                case 1060015:
                    return "Illegal member name";
                case 1060016:
                    return "Duplicate member name";
                case 1060017:
                    return "Illegal currency member";
                case 1060018:
                    return "Illegal default alias name";
                case 1060019:
                    return "Illegal combinational alias name";
                case 1060020:
                    return "Illegal member combinational for alias";
                case 1060021:
                    return "Illegal dimension tag";
                case 1060022:
                    return "No time dimension defined";
                case 1060023:
                    return "Duplicate alias";
                case 1060024:
                    return "Illegal member formula";
                case 1060025:
                    return "Shared member not at level 0";
                case 1060026:
                    return "Shared member with no actual member";
                case 1060027:
                    return "Accounts dimension is dense and time dimension sparse";
                case 1060028:
                    return "Leaf member defined as a label member";
                case 1060030:
                    return "Illegal time balance value";
                case 1060031:
                    return "Illegal time balance skip value";
                case 1060032:
                    return "Illegal share value";
                case 1060033:
                    return "Illegal dimension storage value";
                case 1060034:
                    return "Illegal storage category";
                case 1060035:
                    return "Illegal alias table";
                case 1060036:
                    return "Invalid user attribute";
                case 1060037:
                    return "Cannot find user attribute %s";
                case 1060038:
                    return "The maximum number of alias tables has been reached";
                case 1060039:
                    return "Illegal alias table name";
                case 1060040:
                    return "Alias table %s already exists";
                case 1060041:
                    return "Cannot rename the default alias table";
                case 1060042:
                    return "Cannot delete the default alias table";
                case 1060043:
                    return "Invalid object type";
                case 1060044:
                    return "Cannot create temporary file name";
                case 1060045:
                    return "Invalid transaction type";
                case 1060046:
                    return "Could not open file";
                case 1060047:
                    return "Could not read from or Write to file";
                case 1060048:
                    return "Invalid restructure type passed to ESSAPI function %s";
                case 1060049:
                    return "Too many dimensions in a currency outline";
                // 1060050 and 1060051 share one text.
                case 1060050:
                    return "Member name already used";
                case 1060051:
                    return "Member name already used";
                case 1060052:
                    return "Too many dimensions to configure";
                case 1060053:
                    return "Outline has errors";
                case 1060054:
                    return "Cannot find gen or level name";
                case 1060055:
                    return "Invalid gen or level name passed to ESSAPI function %s";
                case 1060056:
                    return "Gen or level name already exists";
                case 1060057:
                    return "Dimension name expected";
                case 1060058:
                    return "Shared member cannot have a formula";
                case 1060059:
                    return "There is no alias combination";
                case 1060060:
                    return "Gen or level already has a name";
                case 1060061:
                    return "Illegal gen or level value";
                case 1060062:
                    return "There is no alias for this member";
                case 1060063:
                    return "There is no formula for this member";
                case 1060064:
                    return "A shared member cannot have user-defined attributes";
                case 1060065:
                    return "The generation or level name is the same as a member or alias";
                case 1060066:
                    return "There is a generation or level name with the same name as the member or one of its aliases";
                case 1060067:
                    return "The source and destination alias tables are the same";
                case 1060068:
                    return "The file was opened in the wrong mode to make this call";
                case 1060069:
                    return "Illegal option";
                case 1060070:
                    return "Level 0 virtual members must have a formula associated with them";
                case 1060072:
                    return "Parent of an only child virtual member must also be virtual";
                case 1060073:
                    return "Virtual member has more than 100 children";
                case 1060074:
                    return "Dimension without children cannot be virtual";
                case 1060075:
                    return "Unknown DTS member";
                case 1060076:
                    return "Member in which to store data is type Dynamic Calc";
                case 1060077:
                    return "DTS member is not enabled for this generation";
                case 1060079:
                    return "Extended member comment exceeds maximum length";
                case 1060080:
                    return "Invalid Structure ID";
                case 1060081:
                    return "Attribute Dimension is not associated to the base dimension";
                case 1060082:
                    return "Base member's level is not matching with the association level";
                case 1060083:
                    return "Not an Attribute member";
                case 1060084:
                    return "Base member is invalid. It Might be Attribute or Aggregate type";
                case 1060085:
                    return "Attribute is not level zero";
                case 1060086:
                    return "Attribute dimension is already associated";
                case 1060087:
                    return "Not a sparse dimension(s)";
                case 1060088:
                    return "Attribute is not associated with the base member";
                case 1060089:
                    return "Non attribute dimension(s) exist(s) after attribute dimension";
                case 1060090:
                    return "Attribute association and disassociation is not allowed for shared/label only members.";
                case 1060091:
                    return "Attribute longname for member %s is longer than ESS_MBRNAMELEN";
                case 1060092:
                    return "NULL value for member name string";
                case 1060093:
                    return "Invalid setting for usGenNameBy in attribute specifications";
                case 1060094:
                    return "Invalid setting for usUseNameOf in attribute specifications";
                case 1060095:
                    return "Invalid setting for delimiter in attribute specifications";
                case 1060096:
                    return "Invalid setting for Date Format in attribute specifications";
                case 1060097:
                    return "Invalid setting for usBucketingType in attribute specifications";
                case 1060098:
                    return "Illegal numeric attribute value";
                case 1060099:
                    return "Illegal boolan attribute value";
                case 1060100:
                    return "Illegal date value.";
                case 1060101:
                    return "Attribute dimension can not be followed by Standard/base dimensions";
                case 1060102:
                    return "Illegal datatype for attribute";
                case 1060103:
                    return "Attribute members datatype is not matching with Attribute dimensions datatype.";
                case 1060104:
                    return "Attribute parent-child category illegal";
                case 1060105:
                    return "Attributes can not have associated UDAs";
                case 1060106:
                    return "Refer to Error2 in ESS_OUTERROR_T";
                case 1060107:
                    return "Illegal operation for the member";
                case 1060108:
                    return "Illegal attribute value for level 0 attribute member";
                case 1060109:
                    return "Boolean/AttrCalc dimensions have invalid children count";
                case 1060110:
                    return "Illegal Attrcalc dimension/member name";
                case 1060111:
                    return "More than one AttrCalc dimension";
                case 1060112:
                    return "Invalid value being set for attribute memberinfo";
                case 1060113:
                    return "Invalid value being set for attrcalc dimension/member memberinfo";
                case 1060114:
                    return "Attribute Calculations dimension can not be created";
                case 1060115:
                    return "Attribute Calculations dimension/member name already used.";
                case 1060116:
                    return "Not a member";
                case 1060118:
                    return "The error in operation has resulted in unrecoverable outline. Please abort! do not save.";
                case 1060119:
                    return "In the tree/subtree being traversed, Level 0 Attribute Member's long name %s already used.";
                case 1060120:
                    return "The member is not fetched as part of the query";
                case 1060121:
                    return "Probably associate an attribute member to an implied shared member";
                // Codes 1070000 to 1070148 hold index, cache and data file texts.
                case 1070000:
                    return "Index cache is full.  Please increase the index cache size for database [%s].";
                case 1070013:
                    return "Index cache size ==> [%s] bytes, [%s] index pages.";
                case 1070014:
                    return "Index page size ==> [%s] bytes.";
                case 1070016:
                    return "Invalid index Context.  [%s] aborted";
                case 1070017:
                    return "Invalid file id [%s].  [%s] aborted";
                case 1070018:
                    return "Invalid file handle [%s].  [%s] aborted";
                case 1070019:
                    return "Invalid file name [%s].  [%s] aborted";
                case 1070020:
                    return "Out of disk space.  Cannot create a new [%s] file.  [%s] aborted";
                case 1070022:
                    return "Cannot Get a Free Frame From the Buffer Pool. [%s] aborted";
                case 1070023:
                    return "Configured Disk Volume [%s]  does not exist.";
                case 1070024:
                    return "Main page has not been written since [%s] file is created.  Ignored";
                case 1070026:
                    return "Corrupted Node Page in the B+tree.  [%s] aborted";
                case 1070028:
                    return "Chsize failed.  [%s] aborted";
                case 1070031:
                    return "Invalid frames link, [%s] aborted";
                case 1070033:
                    return "Failed to allocate a fixed size memory pool.  [%s] aborted";
                case 1070035:
                    return "Recovering Database [%s] After Abnormal Termination...";
                case 1070039:
                    return "Not Enough Memory to Allocate the Index Buffer Cache.  Using default";
                case 1070041:
                    return "Index For Database [%s] Is Corrupted, Unable To Recover Free Fragments.  [%s] aborted";
                case 1070042:
                    return "Recovering Free Space In The Data Files For The Database [%s]...";
                case 1070043:
                    return "Unable to determine the amount of virtual memory available on the system";
                case 1070045:
                    return "File [%s] cannot be created because it already exists. [%s] aborted";
                // Each bracket holds the value followed by its unit, so 100 and 50 give "[100
                // bytes]" and "[50 Kbytes]".
                case 1070049:
                    return "Requested Cache Size + Internal Adjustment = [%s bytes]; Available Virtual Memory: [%s Kbytes].";
                // The two values are joined by a dot inside one bracket. 1070052 to 1070054 use
                // the same form.
                case 1070051:
                    return "Duplicate key [%s.%s] found in AVL-Tree.";
                case 1070052:
                    return "Key [%s.%s] not found in AVL-Tree.";
                case 1070053:
                    return "Attempt to delete key [%s.%s] from an empty AVL-Tree.";
                case 1070054:
                    return "Lookup of key [%s.%s] encountered an empty AVL-Tree.";
                case 1070055:
                    return "Invalid traversal order [%s] on AVL-Tree.";
                case 1070056:
                    return "Invalid lookup of AVL-Tree.  [%s] aborted.";
                case 1070057:
                    return "Database migration to the current version of Ralnetia is needed.";
                case 1070058:
                    return "Database migration cannot be performed while the database is in read-only mode";
                case 1070059:
                    return "Migrating the database index from V4 format to V6 format ...";
                case 1070060:
                    return "Converted [%s] index entries";
                case 1070061:
                    return "Index migration from V4 format to V6 format completed successfully";
                case 1070062:
                    return "Index migration from V4 format to V6 format failed";
                case 1070063:
                    return "Database restructuring cannot be performed while the database is in read-only mode";
                case 1070064:
                    return "Deleted [%s] index entries";
                case 1070066:
                    return "Cannot read from file with handle [%s], [%s] failed";
                case 1070067:
                    return "Invalid file name [%s].  [%s] aborted";
                case 1070068:
                    return "Recovering database [%s] during fatal error processing...";
                case 1070069:
                    return "Expanding the index freespace cache for database [%s] to [%s] index pages.";
                case 1070070:
                    return "Performing index file recovery for database [%s].";
                case 1070071:
                    return "Converting index file descriptors for database [%s].";
                case 1070072:
                    return "Migration has resulted in an empty database";
                case 1070073:
                    return "Restructuring has resulted in an empty database";
                case 1070074:
                    return "Database migration to an index page size of [%s] is needed.";
                case 1070075:
                    return "Sparse incremental restructuring is not supported during migration.  Apply all changes in the outline change log before attempting to migrate.";
                case 1070076:
                    return "Converted [%s] LRO index entries from prior V65 native version";
                case 1070077:
                    return "Locking the index cache pages into physical memory.";
                case 1070078:
                    return "Turning off cache memory locking due to lack of physical memory.  Using virtual memory to allocate the remainder of the index and data caches.";
                case 1070079:
                    return "Turning off cache memory locking due to insufficient privilege.  Using virtual memory to allocate the remainder of the index and data caches.";
                case 1070080:
                    return "Using direct I/O for the index and data files.";
                case 1070081:
                    return "Using buffered I/O for the index and data files.";
                case 1070082:
                    return "Using no-wait I/O for the index and data files.";
                case 1070083:
                    return "Using waited I/O for the index and data files.";
                case 1070084:
                    return "Migrating the database index from V5 format to V6 format ...";
                case 1070085:
                    return "Index migration from V5 format to V6 format completed successfully";
                case 1070086:
                    return "Index migration from V5 format to V6 format failed";
                case 1070087:
                    return "Migrating the database index to an index page size of [%s] ...";
                case 1070088:
                    return "Index migration to an index page size of [%s] completed successfully";
                case 1070089:
                    return "Index migration to an index page size of [%s] failed";
                case 1070090:
                    return "Unable to unlock physical memory allocated for the index of database [%s].";
                case 1070091:
                    return "Not enough memory to allocate the index buffer cache.  Using the minimum size.";
                case 1070092:
                    return "Waiting to swap an index cache page for database [%s].  Performance could potentially be improved by increasing the index cache size.";
                case 1070094:
                    return "Premature end of a file descriptor page chain for database [%s] was encountered.";
                case 1070095:
                    return "Index Migration from V6 format to V6.5 format failed";
                case 1070096:
                    return "Index migration from V6 Beta I format to V6 format completed successfully";
                case 1070097:
                    return "Index migration from V6 Beta I format to V6 format failed";
                case 1070098:
                    return "Error [%s] encountered while waiting to traverse the index for database [%s].";
                case 1070100:
                    return "A read from file [%s], %s.";
                case 1070101:
                    return "A write to file [%s], %s.";
                case 1070102:
                    return "An attempt to set the file pointer for file [%s], %s.";
                case 1070103:
                    return "Creation of file [%s] failed with error [%s].";
                case 1070104:
                    return "Extension of file [%s] failed with error [%s].";
                case 1070105:
                    return "Disk volume [%s] is being invalidated for database [%s].";
                case 1070106:
                    return "Invalidated disk volume [%s] is not being considered for file extension or file creation for database [%s].";
                case 1070107:
                    return "Disk volume [%s] is not being considered for creation or extension of [Index] files for database [%s].";
                case 1070108:
                    return "Disk volume [%s] is not being considered for creation or extension of [Data] files for database [%s].";
                case 1070109:
                    return "Disk volume [%s], %s, is out of space.";
                case 1070110:
                    return "I/O, File Descriptor and Volume Descriptor Validation is enabled for database [%s].";
                case 1070111:
                    return "Created [Index] file [%s].";
                case 1070112:
                    return "Created [Data] file [%s].";
                case 1070113:
                    return "Deleted [Index] file [%s].";
                case 1070114:
                    return "Deleted [Data] file [%s].";
                case 1070115:
                    return "Renamed [Index] file [%s] to [%s].";
                case 1070116:
                    return "[Index] file [%s], %s.";
                case 1070117:
                    return "[Data] file [%s], %s.";
                case 1070118:
                    return "Closing [Index] file [%s]: %s.";
                case 1070119:
                    return "Closing [Data] file [%s]: %s.";
                case 1070120:
                    return "Unable to generate the index file name for file [%s] for database [%s].";
                case 1070121:
                    return "Current size of file [%s] is [%s] bytes.";
                // 1070122 to 1070132 are labels for statistics rather than messages, and none of
                // them takes a value.
                case 1070122:
                    return "Hit ratio on index cache";
                case 1070123:
                    return "Hit ratio on data cache";
                case 1070124:
                    return "Number of index page reads";
                case 1070125:
                    return "Number of index page writes";
                case 1070126:
                    return "Number of data block reads";
                case 1070127:
                    return "Number of data block writes";
                case 1070128:
                    return "Average index page density";
                case 1070129:
                    return "Total number of free blocks";
                case 1070130:
                    return "Ratio of free blocks";
                case 1070131:
                    return "Average free block size";
                case 1070132:
                    return "Hit ratio on data file cache";
                case 1070134:
                    return "Error encountered while waiting to fix an index page of database [%s].";
                case 1070136:
                    return "Database migration cannot be performed directly from V4 to the current version, use a V5 RALNETIA to convert from V4 to V5 first.";
                case 1070137:
                    return "You must restructure this database in an older version of RALNETIA before it can be used in the current version of RALNETIA (obsolete data blocks).";
                case 1070138:
                    return "Migrating the database index from V6.5 format to V6.5 Unicode format ...";
                case 1070139:
                    return "Index migration from V6.0 format to V6.5 Unicode format completed successfully";
                case 1070140:
                    return "Index migration from V6.0 format to V6.5 Unicode format failed";
                case 1070141:
                    return "Index migration from a UTF8 version may only go to a UTf8 version";
                case 1070142:
                    return "Datapool check failed for file [%s] in [%s].";
                // The first placeholder is %d and needs an integer argument. The second is %s.
                case 1070143:
                    return "Datapool check routine return code [%d] in [%s].";
                case 1070144:
                    return "Unable to open datapool file [%s]";
                case 1070145:
                    return "Datapool [%s] does not exist";
                case 1070146:
                    return "A default datapool could not be found";
                case 1070147:
                    return "Catalog search failed for datapool [%s]";
                case 1070148:
                    return "No free dataset could be found in datapool [%s] for file [%s]";
                // Codes 1080004 to 1080050 hold transaction manager texts.
                case 1080004:
                    return "Unable to set the transaction flag in the .ESM file.  [%s] aborted.";
                case 1080007:
                    return "Transaction Commit:  [%s] blocks will be processed";
                case 1080009:
                    return "Fatal error [%s] encountered during transaction commit.";
                case 1080010:
                    return "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to begin a transaction.";
                case 1080011:
                    return "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to commit a transaction.";
                case 1080012:
                    return "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to abort a transaction.";
                case 1080013:
                    return "Fatal error [%s] encountered during transaction abort.";
                case 1080014:
                    return "Transaction [%s] aborted due to status [%s].";
                case 1080015:
                    return "Unable to create Transaction Cleanup Daemon thread.";
                case 1080016:
                    return "Error [%s] upon creating the event to start the Transaction Cleanup Daemon.";
                case 1080017:
                    return "Error [%s] upon setting the event to start the Transaction Cleanup Daemon.";
                case 1080018:
                    return "Error [%s] upon waiting for the Transaction Cleanup Daemon to start.";
                case 1080019:
                    return "Error [%s] upon deleting the Transaction Cleanup Daemon's Thread Context resources.";
                case 1080020:
                    return "Transaction Cleanup Daemon terminating due to error [%s].";
                case 1080021:
                    return "Invalid transaction handle [%s] passed to the Ralnetia Kernel for database [%s].";
                case 1080022:
                    return "Reinitializing the Ralnetia Kernel for database [%s] due to a fatal error ...";
                case 1080023:
                    return "Reinitializing the Ralnetia Kernel for currency database [%s] due to a fatal error ...";
                case 1080024:
                    return "Reinitializing the Ralnetia Kernel for currency database [%s] due to a fatal error ...";
                case 1080026:
                    return "Unable to recover database [%s] while the database is in read-only mode.";
                case 1080027:
                    return "Performing transaction recovery for database [%s] following an abnormal termination of the server.";
                case 1080028:
                    return "Performing transaction recovery for database [%s] during fatal error processing.";
                case 1080029:
                    return "Transactions for database [%s] have temporarily been disabled.  Please retry your operation later.";
                case 1080030:
                    return "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to disable transactions.";
                case 1080032:
                    return "Forcibly aborting transaction [%s] while quiescing update activity on database [%s].";
                // 1080033 to 1080036 put their values in parentheses rather than brackets.
                case 1080033:
                    return "TCT File opened (fd = %s)";
                case 1080034:
                    return "TCT File closed (fd = %s)";
                case 1080035:
                    return "TCT File read error (%s, %s)";
                case 1080036:
                    return "TCT File write error (%s, %s)";
                case 1080037:
                    return "Transaction [%s] aborted due to invalid transaction status [%s].";
                case 1080038:
                    return "Terminating the Ralnetia Application Server process due to a fatal error encountered by the Ralnetia Kernel for database [%s].";
                case 1080039:
                    return "Unable to create the Database Writer's thread.";
                case 1080040:
                    return "Error [%s] upon setting the event to stop the Database Writer.";
                case 1080041:
                    return "Error [%s] upon waiting for the Database Writer to stop.";
                case 1080042:
                    return "Database Writer terminating due to error [%s].";
                case 1080043:
                    return "Error [%s] upon creating the event to start the Database Writer.";
                case 1080044:
                    return "Error [%s] upon setting the event to start the Database Writer.";
                case 1080045:
                    return "Error [%s] upon waiting for the Database Writer to start.";
                case 1080046:
                    return "Error [%s] upon setting the event to stop the Transaction Cleanup Daemon.";
                case 1080047:
                    return "Error [%s] upon waiting for the Transaction Cleanup Daemon to stop.";
                case 1080048:
                    return "Transaction Cleanup [%s] begins.";
                case 1080049:
                    return "Transaction Cleanup [%s] ends.";
                case 1080050:
                    return "Transaction Cleanup cleaned [%s] index entries in [%s] index leaf pages.";
                // Codes 1090000 to 1090038 hold dimension build texts. Column numbers appear
                // unbracketed in parentheses.
                case 1090000:
                    return "Cannot create temporary file name";
                case 1090001:
                    return "Column Ordering is Incorrect (Column %s)";
                case 1090002:
                    return "Member Missing For Add As Of Child Dimension Setting For Dimension [%s]";
                case 1090003:
                    return "Dimension Invalid For Column [%s]";
                case 1090004:
                    return "Unable To Open File [%s]";
                case 1090005:
                    return "Unable To Read From File [%s]";
                case 1090006:
                    return "Revision Invalid For From File [%s]";
                case 1090007:
                    return "Member [%s] For Add As Of Child Dimension Is From Wrong Dimension";
                case 1090008:
                    return "Field Label (Column %s) does not match build method";
                case 1090009:
                    return "File [%s] Can Not Be Read, The File is Password Protected";
                case 1090010:
                    return "Error in File [%s] Which is a [%s] Spreadsheet";
                case 1090011:
                    return "Unable to Open Error File (%s)";
                case 1090012:
                    return "Unable to Process Rules File (%s)";
                case 1090013:
                    return "Cannot Open Data Source";
                case 1090014:
                    return "Initialization failed - Memory Error";
                case 1090015:
                    return "Error processing data file";
                case 1090016:
                    return "Illegal DUPLEVEL (Column %s)";
                case 1090017:
                    return "Column Contains Invalid Generation (Column %s)";
                case 1090018:
                    return "Error Initializing Outline Information";
                case 1090019:
                    return "Error Modifying Outline Information";
                case 1090020:
                    return "Dynamic Reference Initialization failed";
                case 1090021:
                    return "Error Initializing Dimension Field Name Information";
                case 1090022:
                    return "Processing Terminated - No Valid Build Fields";
                case 1090023:
                    return "Bad string length [%s] found reading outline";
                case 1090024:
                    return "Bad region type found reading region defn file";
                case 1090025:
                    return "Invalid slice map count found reading region defn file";
                case 1090026:
                    return "Bad data direction found in region defn file";
                case 1090027:
                    return "Unable to open file %s";
                case 1090028:
                    return "File %s has bad type";
                case 1090029:
                    return "Unable To Create File [%s]";
                case 1090030:
                    return "Advanced numeric method (Column %s) does not match attribute dimension type";
                case 1090031:
                    return "Range size must be greater than 0";
                case 1090032:
                    return "Base dimension (%s) not sorted for ranges";
                case 1090033:
                    return "Dimension in column %s is not a base dimension for (%s)";
                case 1090034:
                    return "ATTRPARENT column %s must precede a numeric or date/time attribute association column";
                case 1090035:
                    return "ATTRPARENT column %s gen value %s must match next column gen value";
                case 1090036:
                    return "There were errors validating the outline. Please check the error file.";
                case 1090037:
                    return "Initialization failed - There must be at least one dimension in the outline or in the rules file";
                case 1090038:
                    return "Object file path [%s] is too long.";
                // The 1120xxx texts cover locking, 1140xxx linked objects and 1150xxx outline
                // synchronisation.
                case 1120000:
                    return "Unable to lock file [%s].";
                case 1120001:
                    return "Unable to unlock physical memory allocated by the Ralnetia Kernel for database [%s].";
                case 1120002:
                    return "Unable to clear data while the database [%s] is in readonly mode for backup.";
                case 1140000:
                    return "Invalid LRO Context.  [%s] aborted";
                case 1140002:
                    return "Invalid member name entered - %s.";
                case 1140003:
                    return "index entry for Linked Object not found.  [%s]";
                case 1140004:
                    return "mismatch linked object handle.  [%s] aborted";
                case 1140005:
                    return "Missing member name.";
                case 1140007:
                    return "Corrupted Node Page in the LRO B+tree.  [%s] aborted";
                case 1140008:
                    return "Object type can not be updated.  [%s]";
                case 1140009:
                    return "You do not have sufficient access to perform a %s on this database";
                case 1140010:
                    return "LRO send receive mismatch error.";
                case 1140011:
                    return "This server is not licensed with the Linked Object option";
                case 1140012:
                    return "Unable to [%s] linked object; database is in readonly mode for archive";
                case 1140013:
                    return "Invalid cell address entered.";
                case 1140014:
                    return "Unable to delete LRO file -  [%s]";
                case 1140015:
                    return "Invalid member count [%s], expected [%s] members";
                case 1140017:
                    return "Unable to add a linked object in [%s] due to object handle overflow.";
                case 1140018:
                    return "Attribute members not allowed in LRO operations.";
                case 1150000:
                    return "Cannot apply file [%s], error [%s] returned";
                case 1150001:
                    return "Cannot read from file handle [%s]";
                case 1150003:
                    return "Cannot create alias table [%s], error [%s] encountered";
                case 1150004:
                    return "Cannot delete alias table [%s], error [%s] encountered";
                case 1150005:
                    return "OUTLINE SYNC: Cannot add dimension [%s], error [%s] encountered";
                case 1150006:
                    return "OUTLINE SYNC: Cannot delete dimension [%s], error [%s] encountered";
                case 1150007:
                    return "OUTLINE SYNC: Cannot update dimension [%s], error [%s] encountered";
                case 1150008:
                    return "OUTLINE SYNC: Cannot move dimension [%s], error [%s] encountered";
                case 1150009:
                    return "OUTLINE SYNC: Cannot rename dimension [%s], error [%s] encountered";
                case 1150010:
                    return "OUTLINE SYNC: Cannot add member [%s], error [%s] encountered";
                case 1150011:
                    return "OUTLINE SYNC: Cannot delete member [%s], error [%s] encountered";
                case 1150012:
                    return "OUTLINE SYNC: Cannot move member [%s], error [%s] encountered";
                case 1150013:
                    return "OUTLINE SYNC: Cannot update member [%s], error [%s] encountered";
                case 1150014:
                    return "OUTLINE SYNC: Cannot rename member [%s], error [%s] encountered";
                // This is the fixed one-message text, and 1150020 is the plural form that takes a
                // count.
                case 1150019:
                    return "There is 1 message in the application log identifying a change that was not applied during outline synchronization.";
                case 1150020:
                    return "There are %s messages in the application log identifying changes that were not applied during outline synchronization.";
                case 1150021:
                    return "OUTLINE SYNC: Cannot find location for adding member [%s]";
                case 1150023:
                    return "OUTLINE SYNC: Cannot find member [%s] to move";
                case 1150024:
                    return "OUTLINE SYNC: Cannot find destination for moving member [%s] with parent [%s]";
                case 1150025:
                    return "OUTLINE SYNC: Cannot find member [%s] to update";
                case 1150026:
                    return "OUTLINE SYNC: Cannot find dimension [%s] to rename";
                case 1150027:
                    return "OUTLINE SYNC: Cannot find dimension [%s] to move";
                case 1150028:
                    return "OUTLINE SYNC: Cannot find destination for moving dimension [%s]";
                case 1150029:
                    return "OUTLINE SYNC: Cannot find dimension [%s] to update";
                case 1150030:
                    return "OUTLINE SYNC: Cannot find location for adding dimension [%s]";
                case 1150031:
                    return "OUTLINE SYNC: Cannot find attribute dimension [%s] to associate with dimension [%s]";
                case 1150032:
                    return "OUTLINE SYNC: Cannot find attribute [%s] to associate with member [%s]";
                case 1150033:
                    return "OUTLINE SYNC: Attribute dimension [%s] deleted due to missing base dimension";
                // 1150034 to 1150073 share the "OUTLINE SYNC VERIFY:" prefix. Those that take an
                // argument take a member or dimension name.
                case 1150034:
                    return "OUTLINE SYNC VERIFY: Global Error -- Too many dimensions in currency outline";
                case 1150035:
                    return "OUTLINE SYNC VERIFY: Global Error -- Attribute calculations dimension is absent";
                case 1150036:
                    return "OUTLINE SYNC VERIFY: No Global Error";
                case 1150037:
                    return "OUTLINE SYNC VERIFY: Unknown Global Error";
                case 1150038:
                    return "OUTLINE SYNC VERIFY: Member errors follow";
                case 1150039:
                    return "OUTLINE SYNC VERIFY: No errors";
                case 1150040:
                    return "OUTLINE SYNC VERIFY: Member %s verification fails";
                case 1150041:
                    return "OUTLINE SYNC VERIFY: Illegal member name %s";
                case 1150042:
                    return "OUTLINE SYNC VERIFY: Duplicate member name %s";
                case 1150043:
                    return "OUTLINE SYNC VERIFY: Illegal currency member %s";
                case 1150044:
                    return "OUTLINE SYNC VERIFY: Illegal default alias for member %s";
                case 1150045:
                    return "OUTLINE SYNC VERIFY: Illegal alias combination for member %s";
                case 1150046:
                    return "OUTLINE SYNC VERIFY: Illegal alias string for member %s";
                case 1150047:
                    return "OUTLINE SYNC VERIFY: Illegal tag for member %s";
                case 1150048:
                    return "OUTLINE SYNC VERIFY: No time dimension for member %s";
                case 1150049:
                    return "OUTLINE SYNC VERIFY: Duplicate alias for member %s";
                case 1150050:
                    return "OUTLINE SYNC VERIFY: Illegal member formula for member %s";
                case 1150051:
                    return "OUTLINE SYNC VERIFY: Shared member %s not at level 0";
                case 1150052:
                    return "OUTLINE SYNC VERIFY: Shared member %s with no actual member";
                case 1150053:
                    return "OUTLINE SYNC VERIFY: Accounts dimension is dense and time dimension sparse";
                case 1150054:
                    return "OUTLINE SYNC VERIFY: Leaf member %s defined as a label member";
                case 1150055:
                    return "OUTLINE SYNC VERIFY: Alias shared for member %s";
                case 1150056:
                    return "OUTLINE SYNC VERIFY: Illegal time balance value for member %s";
                case 1150057:
                    return "OUTLINE SYNC VERIFY: Illegal time balance skip value for member %s";
                case 1150058:
                    return "OUTLINE SYNC VERIFY: Illegal share value for member %s";
                case 1150059:
                    return "OUTLINE SYNC VERIFY: Illegal dimension storage value for member %s";
                case 1150060:
                    return "OUTLINE SYNC VERIFY: Illegal category for member %s";
                case 1150061:
                    return "OUTLINE SYNC VERIFY: Illegal storage category for member %s";
                case 1150062:
                    return "OUTLINE SYNC VERIFY: Base member (%s) association level does not match base dimension association level";
                case 1150063:
                    return "OUTLINE SYNC VERIFY: Attribute dimension can not be followed by Standard/base dimensions";
                case 1150064:
                    return "OUTLINE SYNC VERIFY: Attribute member (%s) datatype is not matching with Attribute dimensions datatype.";
                case 1150065:
                    return "OUTLINE SYNC VERIFY: Attribute parent-child category illegal for member %s";
                case 1150066:
                    return "OUTLINE SYNC VERIFY: Attribute Dimension %s is not associated to the base dimension";
                case 1150067:
                    return "OUTLINE SYNC VERIFY: Attribute member %s can not have associated UDAs";
                case 1150068:
                    return "OUTLINE SYNC VERIFY: Boolean/AttrCalc dimension %s has invalid children count";
                case 1150069:
                    return "OUTLINE SYNC VERIFY: Illegal Attrcalc dimension/member name %s";
                case 1150070:
                    return "OUTLINE SYNC VERIFY: Invalid value being set for attribute memberinfo of member %s";
                case 1150071:
                    return "OUTLINE SYNC VERIFY: Invalid value being set for attrcalc dimension/member memberinfo";
                case 1150072:
                    return "OUTLINE SYNC VERIFY: Illegal datatype for attribute member %s";
                case 1150073:
                    return "OUTLINE SYNC VERIFY: Illegal attribute value for level 0 attribute member %s";
                // This takes two sizes: the limit that was exceeded, then the setting to use.
                case 1160000:
                    return "The size of outline change records exceeds [%s], changes are not logged.  Please increase OutlineChangeLogFileSize setting to [%s]";
                // In 1195000 to 1195014 the first value begins the sentence and the last sits in
                // single quotes. 1195001, 1195009, 1195010 and 1195013 take an integer (%d) for
                // the last value.
                case 1195000:
                    return "%s Ralnetia message database, to '%s'";
                case 1195001:
                    return "%s ODBC fetch size, to '%d'";
                case 1195004:
                    return "%s failed validation. Database measures not specified.";
                case 1195008:
                    return "%s log file name, to '%s'";
                case 1195009:
                    return "%s message level, to '%d'";
                case 1195010:
                    return "%s number of network listeners, to '%d'";
                case 1195011:
                    return "%s server home, to '%s'";
                case 1195012:
                    return "%s server name, to '%s'";
                case 1195013:
                    return "%s server port, to '%d'";
                case 1195014:
                    return "%s temporary directory, to '%s'";
                // This is a path template: a root, then two %c separator characters around "bin",
                // then a fixed file name. For example, "/srv" and '/' give a path that starts
                // "/srv/bin/".
                case 1195015:
                    return "%s%cbin%cessbase.mdb";
                // This takes three values: leading text, an integer position (%d), then the
                // expression, which goes quoted on a line of its own. 1195206 is the same text
                // without the leading value.
                case 1195017:
                    return "%s\nSyntax error at %d in the filter expression\n'%s'.\n";
                case 1195018:
                    return "'%s' cannot have aggregation filter. Only leaf level members can have aggregation filters.";
                case 1195019:
                    return "Add database measure";
                case 1195020:
                    return "Add dimension";
                case 1195021:
                    return "Add dimension's user attribute";
                case 1195022:
                    return "Add joins to the virtual OLAP Model";
                case 1195023:
                    return "Add load filter";
                case 1195024:
                    return "Add load transformation";
                case 1195025:
                    return "Add member filter";
                case 1195026:
                    return "Add member transformation";
                case 1195027:
                    return "Add member";
                case 1195028:
                    return "Add member's user attribute";
                case 1195029:
                    return "Add views to the virtual OLAP Model";
                case 1195030:
                    return "All rights reserved\n\n";
                // This takes two values: the transformation name, then an integer position.
                case 1195037:
                    return "Column transformation '%s' has syntax error at %d.\n";
                case 1195042:
                    return "Create a virtual OLAP Model";
                case 1195043:
                    return "Create virtual Drill-Through report";
                // 1195046, 1195055, 1195096, 1195116, 1195184, 1195191 and 1195196 are single-word
                // severity labels. "Unknown" under 1195191 differs from the default text, so a
                // mapped label stays distinguishable from an unmapped code.
                case 1195046:
                    return "Critical";
                // This takes four values: two dot-joined pairs on either side of the "<->".
                case 1195049:
                    return "Detected metadata join problem (%s.%s <-> %s.%s).";
                case 1195050:
                    return "Encountered unknown ODBC exception while opening database. Aborting the command.";
                case 1195051:
                    return "Environment variable '%s' is not set. Please set it to the directory where the product is installed.";
                case 1195052:
                    return "Environment variable '%s' is not set. Setting it to '%s'.\n";
                case 1195053:
                    return "Environment variable 'TEMP' is not set. Setting it to the current directory.\n";
                case 1195055:
                    return "Error";
                // The limit is %d and needs an integer argument.
                case 1195058:
                    return "Exceeded the size governer (%d), aborting the current request.";
                case 1195065:
                    return "Failed to add dimension '%s'.";
                case 1195075:
                    return "Failed to add metaoutline member '%s'.";
                case 1195085:
                    return "Failed to get metadata for %s.%s.";
                case 1195086:
                    return "Failed to get the ODBC message.";
                case 1195096:
                    return "Fatal";
                case 1195097:
                    return "Filter '%s' doesn't exists for '%s' metaoutline.";
                case 1195098:
                    return "Filter expression length exceeded the limit of '%d' bytes.\n";
                case 1195099:
                    return "GET WORKER ID";
                case 1195100:
                    return "Generate outline and load data asynchronously";
                case 1195101:
                    return "Generate outline asynchronously";
                case 1195102:
                    return "Generate sample Outline";
                case 1195103:
                    return "Generate sample SQL";
                case 1195105:
                    return "Get Drill-Through report SQL";
                case 1195106:
                    return "Get Drill-Through report attribute's domain SQL";
                case 1195107:
                    return "Get Drill-Through report attribute's domain";
                case 1195108:
                    return "Get Drill-Through report attributes";
                case 1195109:
                    return "Get Drill-Through report data";
                case 1195110:
                    return "Get Drill-Through report";
                case 1195111:
                    return "Get a list of scheduled Jobs";
                case 1195112:
                    return "Get status";
                case 1195113:
                    return "Get the sample outline";
                case 1195115:
                    return "Incremental update specification '%s' is incorrect.";
                case 1195116:
                    return "Informational";
                case 1195117:
                    return "Initialization completed, '%s' service is online.";
                case 1195120:
                    return "Initialized ODBC API.";
                case 1195123:
                    return "Initializing ODBC API.";
                case 1195126:
                    return "Invalid aggregation function '%s' for %s.%s.";
                // %c takes a single character, so 'x' gives "Invalid command line option 'x'."
                // followed by two line breaks.
                case 1195127:
                    return "Invalid command line option '%c'.\n\n";
                case 1195128:
                    return "Invalid datatype specification '%s'.";
                case 1195135:
                    return "Load OLAP Model";
                case 1195136:
                    return "Load data asynchronously";
                case 1195137:
                    return "Load data synchronously";
                case 1195138:
                    return "Load members and data synchronously";
                case 1195139:
                    return "Load members synchronously";
                case 1195143:
                    return "Metaoutline validation error. '%s', a recursive member cannot have aggregation filter.";
                case 1195145:
                    return "ODBC Database initialization - completed.";
                case 1195146:
                    return "ODBC Database initialization - started.";
                case 1195147:
                    return "ODBC Database termination - completed.";
                case 1195148:
                    return "ODBC Database termination - started.";
                case 1195159:
                    return "Replace Failed\n";
                case 1195160:
                    return "Restructure";
                // The record count is %d and needs an integer argument.
                case 1195161:
                    return "Retrieved %d records from the DBMS.";
                case 1195162:
                    return "SCHEDULE [UPD JOB]";
                case 1195163:
                    return "Schedule a Job";
                case 1195168:
                    return "Set spreadsheet intersection";
                case 1195169:
                    return "Setting configuration variable,";
                case 1195171:
                    return "Shutdown completed, '%s' service is offline.";
                case 1195172:
                    return "Successfully loaded the OLAP Model '%s'";
                case 1195176:
                    return "Terminated ODBC API.";
                case 1195179:
                    return "Terminating ODBC API.";
                case 1195181:
                    return "The service is busy.";
                case 1195182:
                    return "The service is now available.";
                case 1195183:
                    return "Too many Drill-Through reports defined (exceeded Ralnetia metadata size limit). Drill-Through is disabled for this outline.";
                case 1195184:
                    return "Trace";
                case 1195187:
                    return "Unknown ODBC exception encountered while closing database.";
                case 1195188:
                    return "Unknown exception encountered while opening dimension '%s'.";
                case 1195189:
                    return "Unknown exception encountered while opening member '%s'.";
                case 1195190:
                    return "Unknown exception encountered while opening metaoutline '%s'.";
                case 1195191:
                    return "Unknown";
                case 1195193:
                    return "Unschedule a Job";
                case 1195194:
                    return "Using default filter.";
                case 1195196:
                    return "Warning";
                // This takes one value in brackets at the start of the line. The rest of the line
                // is fixed, and the text ends with a line break.
                case 1195198:
                    return "[%s] /IS/Server///Informational/0/\n";
                // 1195199 to 1195204 are usage fragments, and only 1195203 ends with a line break.
                case 1195199:
                    return "[-B<Transfer Buffer Size>]";
                case 1195200:
                    return "[-E<Message Log File>]";
                case 1195201:
                    return "[-L<Error Message Message Level>]";
                case 1195202:
                    return "[-M<Ralnetia Message Database File>]";
                case 1195203:
                    return "[-P<TCP Port Number>]\n";
                case 1195204:
                    return "[-T<Thread Count>]";
                case 1195206:
                    return "\nSyntax error at %d in the filter expression\n'%s'.\n";
                case 1195207:
                    return "Integration server is already running";
                case 1195208:
                    return "Failed to release locks";
                case 1195333:
                    return "Encountered unknown ODBC exception while opening database.";
                case 1195334:
                    return "ODBC Error: Encountered unknown ODBC exception while closing database.";
                case 1195335:
                    return "ODBC Error:";
                case 1195336:
                    return "ODBC Error: Failed to get ODBC message for error number %d.";
                case 1195337:
                    return "";
                // 1195339 and 1195340 differ only by the colon.
                case 1195339:
                    return "OS Error: %s \n";
                case 1195340:
                    return "OS Error %s \n";
                case 1195390:
                    return "IS Error: No of dataload SQLS no equal to no of hierarchies.";
                case 1195391:
                    return "IS Error: Unable to get tables for pattern name %s from Datasource.";
                case 1195392:
                    return "IS Error: Unable to get columns for table %s from Datasource.";
                case 1195393:
                    return "IS Error: ODBC Error.";
                case 1195394:
                    return "IS Error: Failed to bind columns.";
                case 1195395:
                    return "IS Error: Failed to fetch next row.";
                case 1195396:
                    return "IS Error: Failed to get number of columns.";
                case 1195397:
                    return "IS Error: Failed to get column attributes.";
                case 1195398:
                    return "IS Error: Failed to get statement handle.";
                case 1195399:
                    return "IS Error: Failed to release statement handle.";
                case 1195400:
                    return "IS Error: Failed to get number of rows.";
                case 1195402:
                    return "";
                case 1195403:
                    return "";
                case 1195404:
                    return "";
                case 1195405:
                    return "Unable to save the model '%s'. You do not have the write lock.";
                case 1195406:
                    return "";
                case 1195407:
                    return "";
                case 1195408:
                    return "";
                case 1195411:
                    return "Failed to connect.";
                case 1195413:
                    return "IS Error: Error in creating stored procedure.";
                case 1195419:
                    return "%s is not a valid OLAP Catalog. Some or all catalog tables are missing.";
                case 1195420:
                    return "Catalog version is older than server. Please migrate the catalog.";
                // Codes 1198000 to 1198072 hold relational source query texts. Most of their
                // values are unbracketed.
                case 1198000:
                    return "Hybrid Analysis is already initialized.";
                case 1198001:
                    return "Hybrid Analysis is not initialized.";
                case 1198002:
                    return "The database id %s is invalid.";
                case 1198003:
                    return "The query session id %s is invalid.";
                case 1198004:
                    return "Memory allocation failed.";
                case 1198005:
                    return "DSN %s is not registered to ODBC.";
                case 1198006:
                    return "Connecting to metadata catalog %s as user %s.";
                case 1198007:
                    return "Unable to connect to metadata catalog %s as user %s.";
                case 1198008:
                    return "Reading model for metaoutline %s.";
                case 1198009:
                    return "Failed to open model for metaoutline %s.";
                case 1198010:
                    return "Reading metaoutline %s";
                case 1198011:
                    return "Failed to open metaoutline %s.";
                case 1198012:
                    return "Connecting to source database %s as user %s.";
                case 1198013:
                    return "Unable to connect to source database %s as user %s.";
                case 1198014:
                    return "Could not resolve member name %s.";
                case 1198015:
                    return "Dimension %s not enabled for Hybrid Analysis in metaoutline.";
                case 1198016:
                    return "Dimension %s not found in metaoutline.";
                case 1198017:
                    return "ARBORPATH not set.";
                case 1198018:
                    return "Callback function pointer %s is NULL";
                case 1198019:
                    return "Global C Error %s";
                case 1198020:
                    return "Universe comment syntax error: One of DSN name, user name or password to the OLAP Catalog or Data source was found missing";
                case 1198021:
                    return "Only one dimension can be the Accounts dimension.";
                case 1198022:
                    return "Only one dimension can be the Time dimension.";
                case 1198023:
                    return "Could not determine the metaoutline dimension id for outline dimension %s.";
                case 1198024:
                    return "Could not determine outline dimension for metaoutline dimension id %s.";
                case 1198025:
                    return "Syntax error in extended comment %s.";
                case 1198026:
                    return "Dimension id %s and %s do not match.";
                case 1198027:
                    return "The metaoutline dimension id %s is invalid.";
                case 1198028:
                    return "The metaoutline memberset id %s is invalid.";
                case 1198029:
                    return "Invalid outline dimension id %s.";
                case 1198030:
                    return "Dimension %s has no members.";
                case 1198031:
                    return "Could not determine member name for dimension %s.";
                case 1198033:
                    return "Member cache error.";
                case 1198035:
                    return "Member %s not found in outline.";
                // This takes two counts: the SQL queries needed, then the limit.
                case 1198036:
                    return "Query requires %s SQL queries.  The limit is %s.";
                case 1198037:
                    return "Node %s is not type ACCOUNTS.";
                case 1198038:
                    return "Member %s has no physical table information.";
                case 1198039:
                    return "Node %s has no consolidation operator.";
                case 1198040:
                    return "Node %s did not resolve to any SQL table columns.";
                case 1198041:
                    return "Failed to construct SQL for Accounts dimension.";
                case 1198042:
                    return "Failed to construct SQL query.";
                case 1198043:
                    return "Could not generate SQL for Memberset Count.";
                case 1198044:
                    return "Error generating SQL for member set.";
                case 1198045:
                    return "Error generating SQL for open member set.";
                case 1198046:
                    return "Error generating SQL for open member info.";
                case 1198047:
                    return "For TimeBalance Calculation %s cannot have opcode other than NOOP";
                case 1198048:
                    return "Parent is not in outline for member %s.";
                case 1198049:
                    return "No matching relational hierarchy found for member.";
                case 1198050:
                    return "Member operator %s not allowed.";
                case 1198051:
                    return "SQL columns mismatch (%s, %s).";
                case 1198052:
                    return "Query does not span Hybrid Analysis relational source.";
                case 1198053:
                    return "Could not find unused member name %s for dimension %s.";
                case 1198054:
                    return "Could not open the performance trace file %s.";
                case 1198055:
                    return "Error closing the performance trace file.";
                case 1198056:
                    return "Write to the performance trace file failed.";
                case 1198057:
                    return "Cannot connect to datasource %s as user %s. There are already too many connections.";
                case 1198058:
                    return "HA query cancelled by Ralnetia server due to Ralnetia timeout or user request.";
                case 1198059:
                    return "HA query row limit [%s] exceeded - query terminated.";
                case 1198060:
                    return "HA query timed out during SQLExecDirect or SQLFetch.";
                case 1198061:
                    return "Callback function CheckThreadCancelled() failed after governor signal.";
                case 1198062:
                    return "Failed to get information for ODBC error.";
                case 1198063:
                    return "HA Governor setting size overflow error - using UNLIMITED";
                case 1198064:
                    return "No visible measures or implicit measures specified for metaoutline %s.";
                case 1198065:
                    return "SQL query may be too long.";
                case 1198067:
                    return "HA error: %s";
                case 1198068:
                    return "ODBC message [%s]";
                case 1198070:
                    return "Dimension %s has user-defined member in HA storage.";
                case 1198071:
                    return "Bad data.";
                case 1198072:
                    return "Number of SQL Queries Generated during Ralnetia Query Session [%s] = [%s]";
                // Codes 1200000 to 1200501 hold formula compiler and external function texts.
                case 1200000:
                    return "Framework initialization failed, error code [%s]";
                case 1200002:
                    return "Compilation failed";
                case 1200004:
                    return "Program tree rebuild error [%s]";
                case 1200005:
                    return "Dependency checking error [%s]";
                case 1200006:
                    return "Unable to create execution control data structure";
                case 1200009:
                    return "Dummy message for msg builder";
                // From here the formula errors begin with the same three values: a word completing
                // "Error ... formula", the member, then the line. Any further placeholders follow.
                // For example, "in", "M1", 3 give "Error in formula for [M1] (line 3): invalid
                // array length specified".
                case 1200314:
                    return "Error %s formula for [%s] (line %s): invalid array length specified";
                case 1200315:
                    return "Error %s formula for [%s] (line %s): invalid object type";
                case 1200316:
                    return "Error %s formula for [%s] (line %s): internal calculator framework error";
                case 1200317:
                    return "Error %s formula for [%s] (line %s): index out of range";
                case 1200318:
                    return "Error %s formula for [%s] (line %s): stack full";
                case 1200319:
                    return "Error %s formula for [%s] (line %s): memory buffer full";
                case 1200320:
                    return "Error %s formula for [%s] (line %s): invalid function code";
                case 1200321:
                    return "Error %s formula for [%s] (line %s): name redefinition";
                case 1200322:
                    return "Error %s formula for [%s] (line %s): bracket mismatch";
                case 1200323:
                    return "Error %s formula for [%s] (line %s): expression expected after [%s]";
                case 1200324:
                    return "Error %s formula for [%s] (line %s): operator expected after [%s]";
                case 1200325:
                    return "Error %s formula for [%s] (line %s): nothing to do";
                case 1200326:
                    return "Error %s formula for [%s] (line %s): semicolon missing";
                case 1200327:
                    return "Error %s formula for [%s] (line %s): identifier expected after [%s]";
                case 1200328:
                    return "Error %s formula for [%s] (line %s): invalid declaration";
                case 1200329:
                    return "Error %s formula for [%s] (line %s): invalid assignment";
                case 1200330:
                    return "Error %s formula for [%s] (line %s): invalid variable name";
                case 1200331:
                    return "Error %s formula for [%s] (line %s): invalid initializer";
                case 1200332:
                    return "Error %s formula for [%s] (line %s): invalid number format";
                case 1200333:
                    return "Error %s formula for [%s] (line %s): no matching quote found";
                case 1200334:
                    return "Error %s formula for [%s] (line %s): wrong number of arguments in function [%s]";
                case 1200335:
                    return "Error %s formula for [%s] (line %s): invalid argument in function [%s]";
                // 1200336 to 1200341, 1200344 to 1200346 and 1200362 share "[%s] without [%s]", so
                // each takes five values. 1200342 and 1200343 each fix one side of the phrase and
                // take four.
                case 1200336:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200337:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200338:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200339:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200340:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200341:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200342:
                    return "Error %s formula for [%s] (line %s): procedure without [%s]";
                case 1200343:
                    return "Error %s formula for [%s] (line %s): [%s] without procedure";
                case 1200344:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200345:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200346:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200347:
                    return "Error %s formula for [%s] (line %s): expected [(] found [%s] after function name";
                case 1200350:
                    return "Error %s formula for [%s] (line %s): construction requires more points in function [%s]";
                case 1200351:
                    return "Error %s formula for [%s] (line %s): spline data invalid (may be repeated points) in function [%s]";
                case 1200352:
                    return "Error %s formula for [%s] (line %s): invalid weight in function [%s]";
                case 1200353:
                    return "Error %s formula for [%s] (line %s): invalid data in function [%s]";
                // This takes seven values, the most in this method: the three leading values, the
                // expected type, the found type, the found item, then the function.
                case 1200354:
                    return "Error %s formula for [%s] (line %s): expected type [%s] found [%s] ([%s]) in function [%s]";
                case 1200355:
                    return "Error %s formula for [%s] (line %s): name already defined";
                case 1200356:
                    return "Error %s formula for [%s] (line %s): invalid type";
                case 1200357:
                    return "Error %s formula for [%s] (line %s): invalid size";
                case 1200358:
                    return "Error %s formula for [%s] (line %s): unexpected end of expression: [%s]";
                case 1200359:
                    return "Error %s formula for [%s] (line %s): illegal procedure variable name";
                case 1200360:
                    return "Error %s formula for [%s] (line %s): invalid syntax";
                case 1200361:
                    return "Error %s formula for [%s] (line %s): unknown function [%s]";
                case 1200362:
                    return "Error %s formula for [%s] (line %s): [%s] without [%s]";
                case 1200363:
                    return "Error %s formula for [%s] (line %s): invalid array size";
                case 1200364:
                    return "Error %s formula for [%s] (line %s): argument length mismatch in function [%s]";
                case 1200365:
                    return "Error %s formula for [%s] (line %s): infinite loop detected; execution cancelled";
                case 1200366:
                    return "Error %s formula for [%s] (line %s): invalid arguments number in macro [%s]";
                case 1200367:
                    return "Error %s formula for [%s] (line %s): invalid window size in function [%s]";
                case 1200368:
                    return "Error %s formula for [%s] (line %s): delimiter mismatch";
                case 1200369:
                    return "Error %s formula for [%s] (line %s): can not cross members from the same dimension";
                case 1200370:
                    return "Error %s formula for [%s] (line %s): attempt to cross a null member in function [%s]";
                // The dimension is unbracketed at the start of the clause. 1200475 has the same
                // text.
                case 1200371:
                    return "Error %s formula for [%s] (line %s): %s dimension undefined";
                case 1200372:
                    return "Error %s formula for [%s] (line %s): range not from %s dimension";
                case 1200373:
                    return "Error %s formula for [%s] (line %s): argument must be a valid generation or level name or number in function [%s]";
                case 1200374:
                    return "Error %s formula for [%s] (line %s): invalid expression return type";
                case 1200375:
                    return "Error %s formula for [%s] (line %s): invalid [%s] syntax";
                // This entry lacks the three leading formula values and takes only the function
                // name.
                case 1200376:
                    return "Fatal error: core function [%s] undefined";
                case 1200377:
                    return "Error %s formula for [%s] (line %s): invalid [%s] syntax";
                case 1200378:
                    return "Error %s formula for [%s] (line %s): empty [%s] block";
                case 1200380:
                    return "Error %s formula for [%s] (line %s): invalid tag";
                case 1200381:
                    return "Error %s formula for [%s] (line %s): invalid range";
                case 1200382:
                    return "Error %s formula for [%s] (line %s): invalid dimension number in projection in function [%s]";
                case 1200383:
                    return "Error %s formula for [%s] (line %s): invalid skip instruction in function [%s]";
                case 1200384:
                    return "Error %s formula for [%s] (line %s): invalid execution mode";
                case 1200385:
                    return "Error %s formula for [%s] (line %s): invalid macro syntax";
                case 1200386:
                    return "Error %s formula for [%s] (line %s): number of arguments expected";
                case 1200387:
                    return "Error %s formula for [%s] (line %s): invalid member name";
                case 1200390:
                    return "Error %s formula for [%s] (line %s): basis member for allocation not supplied in function [%s]";
                case 1200391:
                    return "Error %s formula for [%s] (line %s): invalid allocation method specified in function [%s]";
                // 1200392 to 1200394 take no values. 1200395 takes only the data source.
                case 1200392:
                    return "Allocation amount must include a member from every allocation range dimension. Calculation results may be unpredictable";
                case 1200393:
                    return "Round member must include a member from every allocation range. Calculation results may be unpredictable";
                case 1200394:
                    return "Allocation range is empty. Calculation results may be unpredictable";
                case 1200395:
                    return "Xref connection to data source [%s] timed out.  Restoring connection...";
                case 1200400:
                    return "Error %s formula for [%s] (line %s): scalar double argument expected in function [%s]";
                case 1200401:
                    return "Error %s formula for [%s] (line %s): single member argument expected in function [%s]";
                case 1200402:
                    return "Error %s formula for [%s] (line %s): single string argument expected in function [%s]";
                case 1200403:
                    return "Error %s formula for [%s] (line %s): single range argument expected in function [%s]";
                case 1200404:
                    return "Error %s formula for [%s] (line %s): single numerical argument expected in function [%s]";
                case 1200405:
                    return "Error %s formula for [%s] (line %s): operands have different dimensions in binary operator [%s]";
                case 1200406:
                    return "Error: attempt to redefine constant [%s]";
                case 1200407:
                    return "Cannot define [%s] function [%s]: function already defined";
                case 1200408:
                    return "Can not define [%s] macro [%s]: macro already defined";
                case 1200409:
                    return "Internal error: calculator stack contains a null object";
                case 1200412:
                    return "Error %s formula for [%s] (line %s): argument [%s] can not be [%s] in function [%s]";
                case 1200414:
                    return "Error %s formula for [%s] (line %s): argument [%s] may not have size [%s] in function [%s]";
                case 1200415:
                    return "Internal error: unexpected end of program code";
                case 1200416:
                    return "Error %s formula for [%s] (line %s): Cannot assign [%s] objects of different length";
                case 1200417:
                    return "Error %s formula for [%s] (line %s): Cannot assign objects of different types ([%s] and [%s])";
                case 1200418:
                    return "Error %s formula for [%s] (line %s): Cannot assign objects of different sizes ([%s] and [%s])";
                case 1200419:
                    return "Error %s formula for [%s] (line %s): Attempt to assign an object of type [%s] where [%s] was expected";
                case 1200421:
                    return "Error encountered on or after line [%s]";
                case 1200422:
                    return "Error %s formula for [%s] (line %s): expected type [%s] found [%s] in function [%s]";
                // This takes two values: the iteration count, then where the limit was exceeded.
                case 1200423:
                    return "Exceeded [%s] iterations in [%s]. The result may be meaningless";
                case 1200426:
                    return "Error %s formula for [%s] (line %s): argument missing in function [%s]";
                case 1200427:
                    return "Error %s formula for [%s] (line %s): invalid date format in function [%s]";
                case 1200428:
                    return "Arguments out of range when compiling a formula involving @POWER and constants. Returned value may be different from versions < 6.0";
                case 1200429:
                    return "Argument [%s] is out of range when compiling a formula involving @FACTORIAL and constants. Returned value may be different from versions < 6.0";
                case 1200430:
                    return "Division by zero occured when compiling a formula involving constants. Returned value may be different from versions < 6.0";
                case 1200434:
                    return "Error %s formula for [%s] (line %s): invalid operator specified in function [%s]";
                case 1200436:
                    return "Error %s formula for [%s] (line %s): procedure should return a value";
                case 1200437:
                    return "Error %s formula for [%s] (line %s): invalid mode in function [%s]";
                case 1200438:
                    return "Compiling formula for member [%s]";
                case 1200439:
                    return "Error %s formula for [%s] (line %s): name [%s] is reserved";
                case 1200440:
                    return "Error %s formula for [%s] (line %s): invalid function signature";
                case 1200442:
                    return "Java Virtual Machine error";
                case 1200444:
                    return "Unable to register [%s] external java function [%s]";
                case 1200445:
                    return "External [%s] function [%s] registered OK";
                // This wraps one value in brackets and adds nothing else.
                case 1200448:
                    return "[%s]";
                case 1200449:
                    return "Unable to register [%s] external macro [%s]";
                case 1200450:
                    return "External [%s] macro [%s] registered OK";
                case 1200454:
                    return "Can not lock external functions registry: [%s]";
                case 1200455:
                    return "Can not load class [%s] normally stored in [%s]";
                case 1200456:
                    return "Problem running [%s]: [%s]";
                case 1200457:
                    return "Error %s formula for [%s] (line %s): infinite loop in macro processing; current macro [%s]";
                case 1200458:
                    return "Can not define [%s] macro [%s]: function with this name already exists";
                case 1200462:
                    return "Macro [%s] will be deleted after server restart";
                case 1200463:
                    return "Function [%s] will be deleted after server restart";
                case 1200466:
                    return "Getting metadata expression [%s]";
                case 1200467:
                    return "Error %s formula for [%s]: status code [%s] in function [%s]";
                case 1200468:
                    return "Error: unknown function: [%s]";
                case 1200469:
                    return "Error: unknown macro: [%s]";
                case 1200470:
                    return "Error %s formula for [%s] (line %s): invalid member name [%s] in function [%s]";
                case 1200471:
                    return "Error %s formula for [%s] (line %s): expression expected before [%s]";
                case 1200472:
                    return "Error %s formula for [%s] (line %s): too many parameters in function [%s]";
                case 1200473:
                    return "Error %s formula for [%s] (line %s): scalar boolean argument expected in function [%s]";
                case 1200475:
                    return "Error %s formula for [%s] (line %s): %s dimension undefined";
                case 1200476:
                    return "Can not create function list";
                case 1200477:
                    return "Can not load JVM. CDF functionality disabled.";
                case 1200478:
                    return "Can not load JVM from location in ralnetia.cfg [%s], OS status [%s]. Will try to load from library path.";
                case 1200479:
                    return "JVM load failed, info [%s], OS status [%s]";
                case 1200480:
                    return "Loaded and initialized JVM module";
                case 1200481:
                    return "Formula for member [%s] will be executed in [%s] mode";
                case 1200482:
                    return "Unknown custom definition [%s]";
                case 1200483:
                    return "Definition [%s] is not [%s]";
                case 1200486:
                    return "Can not find [%s] [%s], required to load JVM";
                case 1200487:
                    return "Wrong CDF/CDM name [%s]";
                case 1200489:
                    return "Cannot define [%s] function [%s]: macro with this name already exists";
                case 1200490:
                    return "Wrong java method specification [%s] (function [%s]): [%s]";
                case 1200491:
                    return "You need to restart the server to complete deletion of CDF/CDM with the same name";
                case 1200492:
                    return "Server must be restarted to update custom macros/functions";
                case 1200493:
                    return "Cross-members currently not supported in this type of expression";
                case 1200494:
                    return "Error %s formula for [%s] (line %s): Recursion limit [%s] reached";
                case 1200497:
                    return "Error %s formula for [%s] (line %s): unknown member name [%s] in function [%s]";
                case 1200498:
                    return "Error %s formula for member [%s] (line %s): function [%s] cannot be used in Hybrid Analysis";
                case 1200499:
                    return "Error %s formula for member [%s] (line %s): formula recursion limit reached";
                case 1200500:
                    return "Error %s formula for member [%s] (line %s): indirect assignments not supported in Hybrid Analysis relational source";
                case 1200501:
                    return "Error %s formula for [%s] (line %s): operator [%s] is not allowed in this context";
                // Codes 1202000 to 1202512 hold registry file texts. Only a few take a value.
                case 1202000:
                    return "Can not read/write registry file: status [%s]";
                case 1202001:
                    return "Can not read registry file: must have single root element";
                case 1202002:
                    return "Can not read registry file: invalid attribute";
                case 1202003:
                    return "Can not read registry file: equal sign expected after attribute name";
                case 1202004:
                    return "Can not read registry file: single or double quote expected";
                case 1202005:
                    return "Can not read registry file: unmatched quote";
                case 1202006:
                    return "Can not read registry file: can not find end of a tag";
                case 1202007:
                    return "Can not read registry file: can not find end of a processor instruction";
                case 1202008:
                    return "Can not read registry file: can not find end of a comment";
                case 1202009:
                    return "Can not read registry file: can not find end of a CDATA section";
                case 1202010:
                    return "Can not read registry file: incorrect tags nesting";
                case 1202011:
                    return "Can not read registry file: invalid tag";
                case 1202012:
                    return "Can not read registry file: undefined entity";
                case 1202013:
                    return "Error : can not find specified child element";
                case 1202015:
                    return "Substring ']]>' is illegal in definition/spec/comment";
                case 1202501:
                    return "Can not read registry file: invalid file format";
                case 1202502:
                    return "Error: external definition not found";
                case 1202503:
                    return "Can not read registry file: invalid CDF property found";
                case 1202504:
                    return "Name [%s] is already used by an internal Ralnetia function";
                case 1202505:
                    return "Cannot lock/unlock external functions registry";
                case 1202506:
                    return "You do not have sufficient access";
                case 1202507:
                    return "Invalid application name";
                case 1202508:
                    return "CDF/CDM registry file for application [%s] has been removed; you need to re-create all your CDF/CDM definitions";
                case 1202509:
                    return "Global CDF/CDM registry file has been removed; you need to re-create all your global CDF/CDM definitions";
                case 1202510:
                    return "Unable to remove CDF/CDM registry file for application [%s]";
                case 1202511:
                    return "Unable to remove global CDF/CDM registry file";
                case 1202512:
                    return "Invalid macro definition or function implementation info";
                // The 1220xxx texts cover thread management and 1230xxx the master/slave task
                // texts.
                case 1220004:
                    return "Thread management self-test initiated";
                case 1220005:
                    return "Thread management self-test passed";
                case 1220009:
                    return "Thread exit function failed!!!";
                case 1220010:
                    return "Thread exit memstack free failed!!!";
                case 1230000:
                    return "Master: started slave [%s]";
                case 1230001:
                    return "Hi, I'm a slave.  tid [%s], mtid [%s]";
                case 1230002:
                    return "Unable to allocate memory stack for slave task";
                // Codes 1241001 to 1244025 hold statement interface texts.
                case 1241001:
                    return "Logged in to Ralnetia";
                case 1241021:
                    return "No recently executed MaxL statement to describe";
                case 1241022:
                    return "No recently described MaxL statement";
                case 1241023:
                    return "No columns have been defined for output";
                case 1241024:
                    return "Possible string truncation in column %s";
                case 1241027:
                    return "Output column defined";
                case 1241028:
                    return "Output column defined with warnings";
                case 1241041:
                    return "Custom data type conversion function failed with %s";
                case 1241042:
                    return "Possible loss of data or precision in column %s";
                case 1241043:
                    return "Incompatible data types in column %s";
                case 1241044:
                    return "Records returned: [%s]";
                case 1241101:
                    return "Unexpected Ralnetia error %s";
                case 1241102:
                    return "Internal API error %s has occured";
                case 1241103:
                    return "Argument number %s is too large";
                case 1241104:
                    return "Argument number %s is too small";
                case 1241105:
                    return "Badly formatted input file ['%s']";
                // 1241106 and 1243004 share one text.
                case 1241106:
                    return "Maxl: Function not yet implemented";
                case 1241107:
                    return "Database export completed ['%s'.'%s']";
                case 1241108:
                    return "Cannot create directory ['%s']";
                case 1241109:
                    return "Unable to open file ['%s']";
                case 1241110:
                    return "Internal Error: This is a server side operation";
                case 1241111:
                    return "$ARBORPATH is not set, check your environment settings";
                case 1241112:
                    return "Exceeding the maximum number of sources - [%s]";
                case 1241113:
                    return "Database import completed ['%s'.'%s']";
                case 1241114:
                    return "There were errors, look in %s";
                case 1241121:
                    return "Partition defintion is not valid: [%s]";
                case 1241122:
                    return "Partition exists";
                case 1241123:
                    return "Partition created";
                case 1241124:
                    return "Partition replaced";
                case 1241125:
                    return "Partition dropped";
                case 1241126:
                    return "Keyword [%s] cannot be used";
                case 1241127:
                    return "Duplicate alias encountered [%s]";
                case 1241128:
                    return "Partition does not exist";
                case 1241129:
                    return "Bad area alias reference in the MAPPED clause - '%s'";
                case 1241130:
                    return "Partition validated";
                case 1241131:
                    return "Cardinality of source partition areas and target partition ";
                case 1241132:
                    return "Cardinality of member maps must match";
                case 1242001:
                    return "Invalid privilege or role";
                case 1242002:
                    return "(%s) Number is being truncated to %s bytes";
                case 1242003:
                    return "(%s) Number is being truncated to %s seconds";
                // 1242004 to 1242019 take two values: the lower bound, then the upper bound. The
                // trailing "s", "k" or "b" is a literal unit.
                case 1242004:
                    return "session_idle_limit must be between %s and %s s";
                case 1242005:
                    return "invalid_login_limit must be between %s and %s";
                case 1242006:
                    return "inactive_user_days must be between %s and %s";
                case 1242007:
                    return "password_reset_days must be between %s and %s";
                case 1242008:
                    return "lock_timeout (app) must be between %s and %s s";
                case 1242009:
                    return "max_lro_file_size must be between %s and %s k";
                case 1242010:
                    return "retrieve_buffer_size must be between %s and %s b";
                case 1242011:
                    return "retrieve_sort_buffer_size must be between %s and %s b";
                case 1242012:
                    return "data_cache_size must be between %s and %s b";
                case 1242013:
                    return "data_file_cache_size must be between %s and %s b";
                case 1242014:
                    return "index_cache_size must be between %s and %s b";
                // This takes only one value, unlike the two-bound range texts around it.
                case 1242015:
                    return "index_page_size must be %s b";
                case 1242016:
                    return "implicit_commit must be between %s and %s blocks/rows";
                case 1242017:
                    return "lock_timeout (db) must be between %s and %s s";
                case 1242018:
                    return "Disk volume file_size must be between %s and %s k";
                case 1242019:
                    return "Disk volume partition_size must be between %s and %s k";
                case 1242020:
                    return "(%s) Syntax error near end of statement";
                case 1242021:
                    return "(%s) Syntax error near ['%s']";
                case 1242022:
                    return "Application name %s is too long";
                case 1242023:
                    return "Database name %s is too long";
                // 1242024 and 1242025 differ only by a doubled space.
                case 1242024:
                    return "Function or macro  name %s is too long";
                case 1242025:
                    return "Function or macro name %s is too long";
                case 1242026:
                    return "Function or macro specification %s is too long";
                case 1242027:
                    return "Invalid character in function or macro name %s";
                case 1242028:
                    return "User name %s is too long";
                case 1242029:
                    return "Password is too long";
                case 1242030:
                    return "Comment is too long";
                case 1242032:
                    return "File name %s is too long";
                case 1242033:
                    return "One or more file names is too long";
                case 1242034:
                    return "Invalid character in variable name %s";
                case 1242035:
                    return "Variable name %s is too long";
                case 1242036:
                    return "Variable value is too long";
                case 1242037:
                    return "Location alias name %s is too long";
                case 1242039:
                    return "Invalid blank character in name ['%s']";
                case 1242040:
                    return "Invalid character in name ['%s']";
                case 1242041:
                    return "Invalid character in user/group name %s";
                case 1243001:
                    return "Output of arity %s attached";
                case 1243002:
                    return "Output columns described";
                case 1243003:
                    return "Record(s) fetched";
                case 1243004:
                    return "Maxl: Function not yet implemented";
                case 1243005:
                    return "Volume %s does not exist";
                case 1243007:
                    return "The requested location alias [%s] does not exist";
                case 1243008:
                    return "MaxL Internal Error caused by error [%s]";
                case 1243009:
                    return "Error communicating with servers [%s]";
                case 1243010:
                    return "Partition refreshed";
                case 1243011:
                    return "Custom definitions refreshed";
                case 1243012:
                    return "Invalid Host - [%s]";
                case 1244011:
                    return "Unable to allocate %s bytes of memory";
                case 1244021:
                    return "Database %s.%s must be loaded";
                case 1244023:
                    return "Unable to get temp file";
                case 1244024:
                    return "Invalid Operation Mode [%s]";
                case 1244025:
                    return "Dangling Partition found [%s.%s]";
                // This covers every code without a label, including gaps inside a family such as
                // 1001007. The text has no placeholder, so the code itself never appears in the
                // result.
                default:
                    return "Unknown Error: Not a valid entry";
            }
    }
}
