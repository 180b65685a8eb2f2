/*
 * Public static final values shared across the package: the platform line separator, boolean
 * aliases, database type codes, privilege bits and access levels.
 */
package com.ralnetia.services.olap.main;

public class EssConstants
{
    /**
     * Read once from the line.separator system property when the class is initialized.
     */
    public static final String NEWLINE = System.getProperty("line.separator");
    public static final boolean ESS_TRUE = true;
    public static final boolean ESS_FALSE = false;
    public static final short ESS_DBTYPE_NORMAL = 0;
    public static final short ESS_DBTYPE_CURRENCY = 1;
    public static final short ESS_CRDB_MAXDIMNUM = 4;
    /**
     * Each PRIV value is a distinct power of two, so privileges can be combined with bitwise OR
     * and tested with AND.
     */
    public static final short ESS_PRIV_NONE = 0;
    public static final short ESS_PRIV_READ = 1;
    public static final short ESS_PRIV_WRITE = 2;
    public static final short ESS_PRIV_CALC = 4;
    public static final short ESS_PRIV_DBLOAD = 16;
    public static final short ESS_PRIV_DBDESIGN = 32;
    public static final short ESS_PRIV_DBCREATE = 64;
    public static final short ESS_PRIV_APPLOAD = 256;
    public static final short ESS_PRIV_APPDESIGN = 512;
    public static final short ESS_PRIV_APPCREATE = 1024;
    public static final short ESS_PRIV_USERCREATE = 4096;
    public static final short ESS_ACCESS_NONE = 0;
    /**
     * The access levels build on one another: READ 273 is APPLOAD 256 + DBLOAD 16 + READ 1, WRITE
     * 275 adds PRIV_WRITE 2, and CALC 279 adds PRIV_CALC 4.
     */
    public static final short ESS_ACCESS_READ = 273;
    public static final short ESS_ACCESS_WRITE = 275;
    public static final short ESS_ACCESS_CALC = 279;
    public static final short ESS_ACCESS_DBDESIGN = 311;
    public static final short ESS_ACCESS_DBCREATE = 375;
    public static final short ESS_ACCESS_APPDESIGN = 887;
    public static final short ESS_ACCESS_APPCREATE = 1911;
    public static final short ESS_ACCESS_FILTER = 272;
    public static final short ESS_ACCESS_DBALL = 255;
    public static final short ESS_ACCESS_APPALL = 4095;
    public static final short ESS_MAX_DATALEN = 255;

}
