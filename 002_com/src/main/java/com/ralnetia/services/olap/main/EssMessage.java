package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Holds only static int message codes and has no instance fields or methods, so a serialized
 * instance carries no data. No serialVersionUID is declared, so the JVM computes one from the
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

}
