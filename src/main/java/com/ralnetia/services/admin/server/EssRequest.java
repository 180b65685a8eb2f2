package com.ralnetia.services.admin.server;

/**
 * Request codes, data type codes and a few other flags, all held as short, so every value must
 * stay within -32768..32767; the largest here is 15109. All REQ_ values are distinct, and a new
 * code must not reuse one.
 */
public class EssRequest
{
  // Commands
  public static final short REQ_GETACTIVE=10010;
         // Get Name of the Active solve Item.
  public static final short REQ_SETACTIVE=10011;
         // Set the Active Solve Item to a particular ilsvitem
  public static final short REQ_CLEARACTIVE=10012;
  public static final short REQ_REMOVEACTIVE=10013;
  public static final short REQ_EOP=10099;
         // Ping, used to detect a connection failure
  public static final short REQ_OK=10030;

  // Application commands
  public static final short REQ_APP_RENAME=12008;
  public static final short REQ_APP_COPY=12009;


   // Db control
  public static final short REQ_DB_LIST=11000;
  /**
   * Database codes are not declared in numeric order: 11009, 11010 and 11011 appear further down,
   * so scan the whole class before taking a free number.
   */
  public static final short REQ_DB_LOAD=11005;
         // REQ_DB_LOAD, LOADDATA: Load a database
  public static final short REQ_DB_UNLOAD=11006;
         // REQ_DB_UNLOAD, UNLOADDATA: Unload a database
  public static final short REQ_DB_CREATE=11007;
         // REQ_DB_CREATE, CREATEDATA: Create a new database
  public static final short REQ_DB_DELETE=11008;
      // REQ_DB_DELETE, DELETEDATA: Delete a database
  public static final short REQ_DB_GETSTATE=11014;
      // REQ_DB_GETSTATE, DB_GetStateCmd: Get the state/type of a database
  public static final short REQ_DB_SETSTATE=11015;
     // REQ_DB_SETSTATE, DB_GetStateCmd: Set the state/type of a database
  public static final short REQ_DB_GETINFO=11016;
     // REQ_DB_GETINFO, NameData: Get information about a database
     public static final short REQ_DB_GETVOLUMES=11028;
 // REQ_DB_GETINFO returns block information, whereas REQ_DB_GETVOLUMES
 // returns database volume information.
  public static final short REQ_DB_RENAME=11009;
     // REQ_DB_RENAME, ESS_RENAMEDATA: Rename a database
  public static final short REQ_DB_COPY=11010;
         // REQ_DB_COPY, ESS_COPYDATA: Copy a database

  public static final short REQ_APP_GETSTATE=12001;

  /**
   * Application codes run 12001 to 12005 here; 12008, 12009, 12016 and 12017 are declared
   * elsewhere in the class.
   */
  public static final short REQ_APP_SETSTATE=12002;

  public static final short REQ_APP_GETINFO=12003;

  public static final short REQ_APP_LOAD=12004;

  public static final short REQ_APP_UNLOAD=12005;

  public static final short REQ_APP_SETSTATELOGOUT=12016; //Login Out of DB's

  public static final short REQ_APP_LOADDONE=12017;

  /**
   * REQ_FTR_LOAD and REQ_FTR_VERIFY are consecutive (15108, 15109) though declared apart, with the
   * 11200 and 11201 codes between them.
   */
  public static final short REQ_FTR_LOAD=15108;

  public static final short REQ_XL_LIST=11200;

  public static final short REQ_XL_REMOVE=11201;

  public static final short REQ_FTR_VERIFY=15109;

  // Solve Command list
  public static final short REQ_CREATESUBVAR=10070;
  public static final short REQ_DELETESUBVAR=10071;
  public static final short REQ_CHANGESUBVAR=10074;

  // Backup and Restore
  public static final short REQ_ARC_BEGIN=11104;
  public static final short REQ_ARC_END=11105;


  // Net data type definitions.
  public static final short NET_DT_MESSAGE=200;

  public static final short NET_DT_CHAR=1;
         // C.Char (1 byte)  Only used for single byte quantities
  public static final short NET_DT_UCHAR=2;
         // C.Unsigned char. See above comment.
  public static final short NET_DT_SHORT=3;
         // C.Short int
  public static final short NET_DT_USHORT=4;
         // C.Unsigned short
  public static final short NET_DT_LONG=5;
         // C.Long int
  public static final short NET_DT_ULONG=6;
         // C.Unsigned long
  public static final short NET_DT_FLOAT=7;
         // C.Float
  public static final short NET_DT_DOUBLE=8;
         // C.Double
  public static final short NET_DT_BOOL=9;
         // C++.Bool (see note for char)
  public static final short NET_DT_STRING=10;
         // Char data (null terminated) string
  public static final short NET_DT_LOGINID=11;
         // HyLoginIdT (MultiByte unicode id string)
  public static final short NET_DT_DATA=12;
         // Data (Length followed by a byte array)
  public static final short NET_DT_CHUNK=13;
         // A header for a chunk (type, length)
  public static final short NET_DT_DATETIME=14;
         // TimeDate - yyyymmdd
  public static final short NET_DT_STORAGETYPE=15;
         // Storage Type
  public static final short NET_DT_STRUCT=50;
         // Custom structs follow this type.
  public static final short NET_DT_PLATFORM=255;

  /**
   * These groups overlap in value: NET_DT_NONE and NET_RESPONSE_OK are both 0, and
   * ESS_OBJTYPE_OUTLINE equals NET_DT_CHAR. A bare number therefore does not say which group it
   * belongs to.
   */
  public static final short NET_DT_NONE=0;
         // No data type defined
  public static final short NET_DT_REQUEST=100;
         // Request Specific

  public static final short NET_RESPONSE_OK=0;

  // Report cmds
  public static final short REQ_RPT_BEGIN=10100;
           // - Starts extract, must be called first;
  public static final short REQ_RPT_SSEXTRACT=10105;

  // Calculation cmds
  public static final short REQ_CAL_BEGIN=10301;

  // Data Load
  public static final short REQ_DL_STORE=10701;

  // Admin services

  public static final short actRetrieve=16;
  public static final short actPivot=80;
  public static final short REQ_DB_CLEAR=11011;
  public static final short REQ_DISCONNECT=10040;
  public static final short REQ_OBJ_PUT=11303;

  /**
   * The hex literal is an int; Java accepts it for a short only because it is a compile-time
   * constant within short range.
   */
  public final static short ESS_OBJTYPE_OUTLINE = 0x00000001; // outline

}
