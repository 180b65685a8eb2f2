package com.ralnetia.services.admin.server;

public class AgtConstants {

  /**
   * Single privilege bits; 0x0008 and 0x0080 are left unused.
   */
  public static final short AD_PRIV_NONE     = 0x0000; /* No Privileges */
  public static final short AD_PRIV_READ     = 0x0001; /* Read privilege flag */
  public static final short AD_PRIV_WRITE    = 0x0002; /* Write privilege flag */
  public static final short AD_PRIV_CALC     = 0x0004; /* Calc privilege flag */
  public static final short AD_PRIV_DBLOAD   = 0x0010; /* Load DB privilege flag */
  public static final short AD_PRIV_DBDESIGN = 0x0020; /* Design DB privilege flag */
  public static final short AD_PRIV_DBCREATE = 0x0040; /* Create DB privilege flag */

    /* Compound Privileges - user/access */
  public static final short AD_PRIV_APPLOAD = 0x0100; /* Load App privilege flag */
  public static final short AD_PRIV_APPDESIGN = 0x0200; /* Design App privilege flag */
  public static final short AD_PRIV_APPCREATE = 0x0400; /* Create App privilege flag */

  /* Privilege associated with creating users - local account operation  */
  public static final short AD_PRIV_USERCREATE = 0x1000; /* Create Users privilege flag */

    /*---- Access priv. profiles - combine privileges with bitwise "|" ----*/

  public static final short AD_ACCESS_NONE     = 0x0000; /* No access allowed, user is locked out. */
  public static final short AD_ACCESS_APPLOAD  = AD_PRIV_APPLOAD; /* App       - load only priv profile */
  /**
   * Each access profile adds one privilege bit to the profile before it, so every profile includes
   * all lower ones.
   */
  public static final short AD_ACCESS_APPDBLOAD= AD_PRIV_DBLOAD | AD_ACCESS_APPLOAD;
  /* App:DB    - load only priv profle */
  public static final short AD_ACCESS_READ     = AD_PRIV_READ | AD_ACCESS_APPDBLOAD;
  /* App:DB    - read only priv profle */
  public static final short AD_ACCESS_WRITE    = AD_PRIV_WRITE | AD_ACCESS_READ;
  /* App:DB   - write priv profile */
  public static final short AD_ACCESS_CALC     = AD_PRIV_CALC | AD_ACCESS_WRITE;
  /* App:DB    - calc priv profle */
  public static final short AD_ACCESS_DBDESIGN = AD_PRIV_DBDESIGN | AD_ACCESS_CALC;
  /* App:DB    - design priv profle */
  public static final short AD_ACCESS_DBCREATE = AD_PRIV_DBCREATE | AD_ACCESS_DBDESIGN;
  /* App:DB    - create priv profle */
  public static final short AD_ACCESS_APPDESIGN= AD_PRIV_APPDESIGN | AD_ACCESS_DBCREATE;
  /* App:DB  - design app priv profle */
  public static final short AD_ACCESS_APPCREATE= AD_PRIV_APPCREATE | AD_ACCESS_APPDESIGN;
  /* App:DB    - create app priv profle */

  public static final short AD_ACCESS_DBALL     = 0x00FF; /* For quick testing if any DB priv is turned on    */
  /**
   * Covers the low 12 bits, which hold every privilege defined here except USERCREATE at 0x1000.
   */
  public static final short AD_ACCESS_APPALL    = 0x0FFF; /* For quick testing if all 12 privileges are turned on.    */
  /**
   * -1 as a short sets all 16 bits, so it passes every mask test.
   */
  public static final short AD_ACCESS_SUPER     = (short) -1; /* Super User profile, full app and DB access        */

  /* Database copying overwrite flags                    */

  public static final short AD_DBCOPY_COPY      = (short) 1; /* Copy database if non-existing.          */
  public static final short AD_DBCOPY_COMMIT    = (short) 2; /* Update database if existing.            */
  /**
   * These are distinct codes, not bit flags, and must not be combined.
   */
  public static final short AD_DBCOPY_CREATE    = (short) 3; /* Create database if existing.            */

  /* Database types                                                    */

  public static final short ESS_DEFAULT_DATA_STORAGE = (short) 0; /* Unspecified storage     */
  public static final short ESS_MULTIDIM_DATA_STORAGE = (short) 1; /* Multidimentional storage.  */
  public static final short ESS_DB2RELATIONAL_DATA_STORAGE = (short) 2; /* DB2 storage.        */
  public static final short ESS_ORACLERELATIONAL_DATA_STORAGE = (short) 3; /* Oracle storage.        */

  /* Database Cache settings */

  public static final short ESS_INDEXPAGEMIN_SIZE = (short) 1024; /* 1K page size    */
  public static final short ESS_INDEXPAGEMAX_SIZE = (short) 8192; /* 8K page size    */
  public static final int ESS_INDEXCACHEMIN_SIZE = 1048576; /* 1M byte min index cache  */
  public static final int ESS_INDEXCACHE_SIZE_DEFAULT = 1048576; /* 1M byte def Bmap cache   */
  public static final int ESS_INDEXCACHE_BUFFEREDIO_SIZE_DEFAULT = 1048576; /* 1M byte def Bmap cache   */
  public static final int ESS_INDEXCACHE_DIRECTIO_SIZE_DEFAULT = 10485760; /* 10M byte def Bmap cache   */
  public static final int ESS_DATACACHEMIN_SIZE = 3145728; /* 3M byte minimum Dta cache*/
  public static final int ESS_DATACACHE_SIZE_DEFAULT = 3145728; /* 3M byte Dta cache size    */
  public static final int ESS_DATAFILECACHEMIN_SIZE = 8388608; /* 8M byte minimum file cache*/
  public static final int ESS_DATAFILECACHE_SIZE_DEFAULT = 33554432; /* 32M byte file cache size  */

  public static final int ESS_RETRIEVAL_BUFFER_MIN_SIZE = 2048; /* 2K byte minimum retrieval buffer size */
  public static final int ESS_RETRIEVAL_BUFFER_DEFAULT = 10240; /* 10K byte default retrieval buffer size */
  /**
   * 102400000 bytes, a decimal rather than binary 100M.
   */
  public static final int ESS_RETRIEVAL_BUFFER_MAX_SIZE = 102400000; /* 100M byte maximum retrieval buffer size */
  public static final int ESS_RETRIEVAL_SORT_MIN_SIZE = 10240; /* 10K byte minimum retrieval sort buffer size */
  public static final int ESS_RETRIEVAL_SORT_MAX_SIZE = 102400000; /* 100M byte maximum retrieval sort buffer size */

  public static final double ESS_PARTITIONMIN_SIZE = (double) 8192; /* 8K minimum partition size   */
  /**
   * A double is used because the limit, 2^43 - 1, does not fit in an int.
   */
  public static final double ESS_PARTITIONMAX_SIZE = 8796093022207.0; /* 8T maximum partition size   */

  /*---- Database Compression methods */

  public static final short ESS_COMP_RUNLENGTH  = (short) 1; /* Run Length Compression  */
  public static final short ESS_COMP_BITMAP     = (short) 2; /* Bitmap compression      */

  /* File Type                     */
  public static final short ESS_FILETYPE_INDEX  = (short) 1; /* Index file              */
  public static final short ESS_FILETYPE_DATA   = (short) 2; /* Data file               */

  /*---- Isolation Step Level */
  public static final short ESS_ISOLATION_COMMITTED = (short) 1; /* Committed read */
  public static final short ESS_ISOLATION_UNCOMMITTED = (short) 2; /* Uncommitted read */

  /* Timeout constants for lock_timeout parameter in timed lock functions    */
  public static final int ESS_TIMEOUT_INDEFINITE = -1; /* Never timeout on a lock. */
  public static final int ESS_TIMEOUT_IMMEDIATE = 0; /* Return immediately when the lock is not available */
  /**
   * 2147483 seconds is Integer.MAX_VALUE divided by 1000, so the timeout still fits in an int when
   * counted in milliseconds.
   */
  public static final int ESS_TIMEOUT_MAX = 2147483; /* Max # of seconds for Lock timeout      */
}
