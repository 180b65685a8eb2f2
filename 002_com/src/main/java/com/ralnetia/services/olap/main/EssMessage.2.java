package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Carries one error or status number, its level, up to two fill-in arguments and the final text.
 * Only the four-argument and two-argument constructors build the text from a template; the others
 * leave m_message as given or null.
 */
public class EssMessage implements Serializable
{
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
    int len = replacethis.length();
    startidx = retval.indexOf(EssMessage.replacethis);
    
    // if we got the replace values.
    // replace them by the actual values.
    if(startidx!= -1)
    {
      // replace the first [%s]
      retval = (new StringBuffer(exp_msg.substring(0,startidx))).
	append(this.arg1).append(exp_msg.substring(startidx+len)).toString();
      // replace the second one onwards.
      startidx = retval.indexOf(EssMessage.replacethis);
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
  
  
} // end of class essmessage
