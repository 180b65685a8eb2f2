/*
 * Holds process-wide settings for finding the server install and reading its configuration, plus a
 * large table of fixed numeric and string codes. The mutable statics are set through
 * initEnvironment and the setters, and the rest of the program reads them: install path, id file
 * path, encoding, debug, direct-only and I18N flag. initEnvironment has to run before
 * readAgentPortFromRalnetiaConfig, because that method builds its file path from ARBORPATH and
 * passes a valid port on to EssMAPIDir. setEncoding changes ESSENCODING and the I18N flag
 * together. All of this is static state, so none of it is written out when an instance is
 * serialized.
 */
package com.ralnetia.services.olap.main;

import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
* Contains static definitions of Ralnetia data types
*/
public class Constants implements Serializable {
    /**
     * These are plain public static fields shared by the whole JVM, so a change made through
     * initEnvironment, setEncoding or a direct assignment is seen by every later caller. The
     * values set here are only starting values until initEnvironment replaces them.
     */
    public static String ARBORPATH = "E:\\hyperion\\essbase";
    public static String ESSBASEIDPATH = "C:\\winnt\\essbase.id";
    public static String ESSENCODING = "Native";  //"Native" or "UTF-8"
    public static boolean m_bDebug = false;
    /**
     * This class only stores and returns the flag; setDirectOnly and getDirectOnly are its only
     * accessors here.
     */
    public static boolean bDirectOnly = false;

    public static void setDebug(boolean bDebug)
    {
        m_bDebug = bDebug;
    }

    /**
     * The no-argument form can only switch debugging on; use setDebug(false) to switch it off.
     */
    public static void setDebug()
    {
        m_bDebug = true;
    }    

    public static boolean getDebug()
    {
        return m_bDebug;
    }    
    
    public static void setDirectOnly(boolean bSet)
    {
	bDirectOnly = bSet;
    }
    
    public static boolean getDirectOnly()
    {
	return bDirectOnly;
    }
	
    /**
     * Starts as true, which matches the starting "Native" encoding, the same pairing that
     * setEncoding's Native branch produces.
     */
    public static boolean m_bI18N = true;
    public static void setI18N(boolean bValue)
    {
        m_bI18N = bValue;
    }

    public static boolean getI18N()
    {
        return m_bI18N;  
    }

    /**
     * Any value other than a case-insensitive "UTF-8", null included, falls back to "Native". For
     * example, "utf-8" gives UTF-8 with I18N false, while "UTF8" or null give Native with I18N
     * true.
     */
    public static void setEncoding(String strEncoding)
    {
        if( (strEncoding != null)  && (strEncoding.equalsIgnoreCase("UTF-8")) )
        {
            ESSENCODING = "UTF-8";
            setI18N(false);
        }
        else
        {
            ESSENCODING = "Native"; 
            setI18N(true);
        }
    }

    /**
     * Reads the agent port from ARBORPATH/bin/ralnetia.cfg, so initEnvironment must set ARBORPATH
     * first. It returns 0 when no AGENTPORT line exists. Only the first matching line is used. A
     * port in 1..32767 is also pushed to EssMAPIDir as the default. A value outside that range is
     * returned as read but not pushed. A missing file or a non-numeric port raises
     * EssMAPIException with code -1.
     */
    public static int readAgentPortFromRalnetiaConfig() throws EssMAPIException
    {
	int iAgentPort = 0;

        try
        {
            // Resolves to ARBORPATH, then "bin", then "ralnetia.cfg", joined with the platform
            // separator. With the starting ARBORPATH on Windows that is
            // E:\hyperion\essbase\bin\ralnetia.cfg.
            String sessbaseCfgFile = ARBORPATH +File.separator +"bin" +File.separator +"ralnetia.cfg";
            RandomAccessFile fIn = null;
            try
            {
                fIn = new RandomAccessFile(sessbaseCfgFile, "r");
            }
            catch(FileNotFoundException e)
            {
                throw new EssMAPIException("Ralnetia.cfg file does not exist in ARBORPATH\\bin directory.", -1);
            }

            // RandomAccessFile.readLine turns each byte into one char, so the file is read as
            // single-byte text and not decoded as UTF-8.
            String sLine = fIn.readLine();
            while(sLine != null)
            {
                // Trimming and upper-casing lets "  agentPort 1423" match. The prefix test also
                // accepts any line that merely begins with AGENTPORT.
                String sLineUC = sLine.trim().toUpperCase();
                if(!sLineUC.startsWith("AGENTPORT"))
                {
                    sLine = fIn.readLine();
                    continue;
                }

                // The default StringTokenizer splits on whitespace, so the key and the value must
                // be separated by spaces or tabs. For "AGENTPORT 1423" the first token is skipped
                // and "1423" is taken as the port.
                StringTokenizer st = new StringTokenizer(sLineUC);
                st.nextToken();
                String sport = st.nextToken();
                try
                {
                    iAgentPort = Integer.parseInt(sport);
                    // A value of 0 lands here as well, so the caller cannot tell it apart from a
                    // file that has no AGENTPORT line.
                    if(iAgentPort <= 0 || iAgentPort > 32767)
                    {
                        break;
                    }
                    EssMAPIDir.setDefaultAgentPort(iAgentPort);
                }
                catch(NumberFormatException e)
                {
                    throw new EssMAPIException("Invalid value for agentport in ralnetia.cfg file.", -1);
                }
                break;
            }
            // fIn is always non-null at this point, because a failed open has already thrown
            // above.
            if(fIn != null)
                fIn.close();
        }
        catch(IOException ioe)
        {
            // An IOException from reading or closing is wrapped with the same -1 code the other
            // failures use, keeping only its message.
            throw new EssMAPIException(ioe.getMessage(), -1);
        }
        return iAgentPort;
    }

    public static String getEncoding()
    {
        return ESSENCODING;
    }    

    /**
     * Stores the paths as given, with no checking. Call this before
     * readAgentPortFromRalnetiaConfig, since that method reads ARBORPATH.
     */
    public static void initEnvironment(String arborpath, String idpath)
    {
        ARBORPATH = arborpath;
        ESSBASEIDPATH= idpath;
    }

    /**
     * The paths are set first and the encoding after; passing a null encoding selects Native.
     */
    public static void initEnvironment(String arborpath, String idpath, String encoding)
    {
    	initEnvironment(arborpath, idpath);
        setEncoding(encoding);
    }

    /**
     * Returns a fixed 4, which is not the width of a Java long (8 bytes).
     */
    public static int sizeoflong() { return 4; }

    /**
     * Each value is one more than the one before it, so MEMBER is 0 and RESERVED2 is 10.
     * NUM_RELATIVES is 11, the count of the entries before it, so inserting a new entry shifts
     * every value after it.
     */
    public static final int ESS_PARTOTL_OSN_MEMBER                  = 0;
    public static final int ESS_PARTOTL_OSN_PARENT                  = ( ESS_PARTOTL_OSN_MEMBER +1);
    public static final int ESS_PARTOTL_OSN_LSIBLING                = ( ESS_PARTOTL_OSN_PARENT +1);
    public static final int ESS_PARTOTL_OSN_RSIBLING                = ( ESS_PARTOTL_OSN_LSIBLING +1);
    public static final int ESS_PARTOTL_OSN_REGION_PARENT          = ( ESS_PARTOTL_OSN_RSIBLING +1);
    public static final int ESS_PARTOTL_OSN_LEVEL_REGION_LSIBLING   = ( ESS_PARTOTL_OSN_REGION_PARENT +1);
    public static final int ESS_PARTOTL_OSN_LEVEL_REGION_RSIBLING   = ( ESS_PARTOTL_OSN_LEVEL_REGION_LSIBLING +1);
    public static final int ESS_PARTOTL_OSN_GENER_REGION_LSIBLING   = ( ESS_PARTOTL_OSN_LEVEL_REGION_RSIBLING +1);
    public static final int ESS_PARTOTL_OSN_GENER_REGION_RSIBLING   = ( ESS_PARTOTL_OSN_GENER_REGION_LSIBLING +1);
    public static final int ESS_PARTOTL_OSN_RESERVED1              = (  ESS_PARTOTL_OSN_GENER_REGION_RSIBLING +1);
    public static final int ESS_PARTOTL_OSN_RESERVED2              = (  ESS_PARTOTL_OSN_RESERVED1 +1 );
    public static final int ESS_PARTOTL_OSN_NUM_RELATIVES          = (  ESS_PARTOTL_OSN_RESERVED2+1 );

    public static final short   ESS_FILETYPE_INDEX    = (short)1;
    public static final short   ESS_FILETYPE_DATA    = (short)2;

    public static final short   ESS_STATE_DONE        = 0;
    public static final short   ESS_STATE_INPROGRESS  = 1;
    public static final short   ESS_STATE_FINALSTAGE  = 5;


    /**
     * ESS_API_VERSION has the same value as ESS_API_VERSION_65. The named versions below decrease
     * down the list, from 0x65000 to 0x40000.
     */
    public static final int ESS_API_VERSION                 = 0x65000;
    public static final int ESS_API_VERSION_62              = 0x62000;
    public static final int ESS_API_VERSION_65              = 0x65000;
    public static final int ESS_API_VERSION_HYBRIDANALYSIS  = ESS_API_VERSION_65;
    /**
     * ESS_API_VERSION_ECLIPSE is an alias for this value, so change it here and not on the alias.
     */
    public static final int _API_VERSION_ECLIPSE_           = 0x50700;
    public static final int ESS_API_VERSION_ECLIPSE         = _API_VERSION_ECLIPSE_;
    public static final int ESS_API_VERSION_ECLIPSE_ALPHA_II = 0x50600;
    public static final int ESS_API_VERSION_ECLIPSE_ALPHA   = 0x50500;
    public static final int ESS_API_VERSION_SUNSPOT         = 0x50200;
    public static final int ESS_API_VERSION_LEVI            = 0x50100;
    public static final int ESS_API_VERSION_ORION           = 0x50000;
    public static final int ESS_API_VERSION_GEMINI          = 0x40000;

    /**
     * Message levels run from 0 to 8 in consecutive steps, in the order listed.
     */
    public static final int NET_MSG_NONE                    = 0;
    public static final int NET_MSG_DEBUG                   = 1;
    public static final int NET_MSG_INFO                    = 2;
    public static final int NET_MSG_WARNING                 = 3;
    public static final int NET_MSG_ERROR                   = 4;
    public static final int NET_MSG_SILENT                  = 5;
    public static final int NET_MSG_INTERNAL                = 6;
    public static final int NET_MSG_SERIOUS                 = 7;
    public static final int NET_MSG_FATAL                   = 8;


    //Buffer Len    
    public static final int ESS_APPNAMELEN          = 9;
    /**
     * These are fixed name and buffer lengths and are never computed at run time.
     */
    public static final int ESS_PATHLEN             = 121;
    public static final int ESS_USERNAMELEN         = 31;
    public static final int ESS_PASSWORDLEN         = 101;
    public static final int ESS_SVRNAMELEN          = 31;
    public static final int ESS_DBNAMELEN           = 9;
    public static final int ESS_OBJNAMELEN          = 9;
    public static final int ESS_MBRNAMELEN          = 81;
    public static final int ESS_FTRNAMELEN          = 31;
    public static final int ESS_ALIASNAMELEN       = 31;
    
    
    /**
     * Lengths in this group are grouped separately from the name lengths above.
     */
    public static final int ESS_DESCLEN             = 80;
    public static final int ESS_FILENAMELEN         = 256;
    public static final int ESS_VARVALUELEN         = 256;
    public static final int ESS_MBRCOMMENTLEN       = 256;
    public static final int ESS_MBRCOMMENTEXLEN     = 8192;
    public static final int ESS_ERRORSTRLEN         = 80;
    /**
     * Tied to ESS_MBRNAMELEN, so changing the member name length also changes this value
     * (currently 81).
     */
    public static final int ESS_ATTRIBUTELEN        = ESS_MBRNAMELEN;



    //Tab Pages
    public static final int AUTO_DEFAULT            = 0;
    public static final int AUTO_NODIALOG           = 1;
    public static final int AUTO_NOSELECT           = 2;

    public static final int ESS_DATA_ALL            = 1;
    public static final int ESS_DATA_LEVEL0         = 2;
    public static final int ESS_DATA_INPUT          = 3;

    public static final short  ESS_FILE_CLIENT          = 0;
    public static final short  ESS_FILE_SERVER          = 1;

    public static final int ESS_TYPE_NONE           = 0;
    public static final int ESS_TYPE_USER           = 1;
    public static final int ESS_TYPE_GROUP          = 2;

    // dimension types
    public static final short ESS_DIMTYPE_DENSE      = (short)0;
    public static final short ESS_DIMTYPE_SPARSE     = (short)1;

    // EssDimensionInfo Tags
    public static final short ESS_DIMTAG_NONE         = (short)0;
    /**
     * Apart from NONE, each tag is a different power of two (1, 2, 4, 8, 16, 32), so no two tags
     * share a bit.
     */
    public static final short ESS_DIMTAG_ACCOUNTS     = (short)1;
    public static final short ESS_DIMTAG_TIME         = (short)2;
    public static final short ESS_DIMTAG_COUNTRY      = (short)4;
    public static final short ESS_DIMTAG_CURPAR       = (short)8;
    public static final short ESS_DIMTAG_ATTRIBUTE    = (short)16;
    public static final short ESS_DIMTAG_ATTRCALC     = (short)32;

    // Conversion types
    public static final short ESS_CRCTYPE_DIV         =(short)0;
    public static final short ESS_CRCTYPE_MULT        =(short)1;
    public static final short ESS_CRDB_MAXDIMNUM      = (short)4;

    public static final int ESS_DBTYPE_NORMAL       = 0;
    public static final int ESS_DBTYPE_CURRENCY     = 1;

    /**
     * Built by shifting 0x1000: APPLICATION equals it, DATABASE is 0x2000, SQL is 0x4000 and FILE
     * is 0x20000.
     */
    public static final int ESS_OBJTYPE_INTERNAL      = 0x1000;
    public static final int ESS_OBJTYPE_APPLICATION   = ESS_OBJTYPE_INTERNAL;
    public static final int ESS_OBJTYPE_DATABASE      = (ESS_OBJTYPE_INTERNAL << 1);
    public static final int ESS_OBJTYPE_SQL           = (ESS_OBJTYPE_INTERNAL << 2);
    public static final int ESS_OBJTYPE_FILE          = (ESS_OBJTYPE_INTERNAL << 5);
    public static final int ESS_FILE_SQL              = 2;

    public static final int ESS_OBJTYPE_NONE          = 0;
    /**
     * Each object type is a single bit. Those written as shifts of LOTUS2 (0x200) work out as
     * LOTUS3 0x400, TEXT 0x800, LOTUS4 0x8000 and WIZARD 0x10000.
     */
    public static final int ESS_OBJTYPE_OUTLINE       = 0x00000001;
    public static final int ESS_OBJTYPE_CALCSCRIPT    = 0x00000002;
    public static final int ESS_OBJTYPE_REPORT        = 0x00000004;
    public static final int ESS_OBJTYPE_RULES         = 0x00000008;
    public static final int ESS_OBJTYPE_ALIAS         = 0x00000010;
    public static final int ESS_OBJTYPE_STRUCTURE     = 0x00000020;
    public static final int ESS_OBJTYPE_ASCBACKUP     = 0x00000040;
    public static final int ESS_OBJTYPE_BINBACKUP     = 0x00000080;
    public static final int ESS_OBJTYPE_EXCEL         = 0x00000100;
    public static final int ESS_OBJTYPE_LOTUS2        = 0x00000200;
    public static final int ESS_OBJTYPE_LOTUS3        = ( ESS_OBJTYPE_LOTUS2 << 1);
    public static final int ESS_OBJTYPE_TEXT          = ( ESS_OBJTYPE_LOTUS2 << 2);
    public static final int ESS_OBJTYPE_LOTUS4        = ( ESS_OBJTYPE_LOTUS2 << 6);
    public static final int ESS_OBJTYPE_WIZARD        = ( ESS_OBJTYPE_LOTUS2 << 7);

    /**
     * Worked from 0x200: PARTITION is 0x100000, SELECTION 0x4000000, LRO 0x8000000 and EQD
     * 0x10000000.
     */
    public static final int ESS_OBJTYPE_PARTITION               = ( ESS_OBJTYPE_LOTUS2 << 11);
    public static final int ESS_OBJTYPE_SELECTION               = ( ESS_OBJTYPE_LOTUS2 << 17);
    public static final int ESS_OBJTYPE_LRO                     = ( ESS_OBJTYPE_LOTUS2 << 18);
    public static final int ESS_OBJTYPE_EQD                     = ( ESS_OBJTYPE_LOTUS2 << 19);

    /**
     * Points at EQD, the highest bit defined, so a type added above EQD would also need MAX moved.
     */
    public static final int ESS_OBJTYPE_MAX             =  ESS_OBJTYPE_EQD;


    /**
     * The first five are their base types with 0x10000 added, for example EXCEL 0x100 gives
     * 0x10100 and LOTUS4 0x8000 gives 0x18000.
     */
    public static final int ESS_OBJTYPE_EXCEL_UTF8      =  0x10100;
    public static final int ESS_OBJTYPE_LOTUS2_UTF8     =  0x10200;
    public static final int ESS_OBJTYPE_LOTUS3_UTF8     =  0x10400;
    public static final int ESS_OBJTYPE_LOTUS4_UTF8     =  0x18000;
    public static final int ESS_OBJTYPE_TEXT_UTF8       =  0x10800;
    public static final int ESS_OBJTYPE_SQL_UTF8        =  0x10A00;
    public static final int ESS_OBJTYPE_WORKSHEET_UTF8  =  0x48700;

    /**
     * Data type codes run from 1 to 11 in consecutive steps.
     */
    public static final short ESS_DT_CHAR          = 1;
    public static final short ESS_DT_UCHAR         = 2;
    public static final short ESS_DT_SHORT         = 3;
    public static final short ESS_DT_USHORT        = 4;
    public static final short ESS_DT_LONG          = 5;
    public static final short ESS_DT_ULONG         = 6;
    public static final short ESS_DT_FLOAT         = 7;
    public static final short ESS_DT_DOUBLE        = 8;
    public static final short ESS_DT_BOOL          = 9;
    public static final short ESS_DT_STRING        = 10;
    public static final short ESS_DT_DATETIME      = 11;

    /**
     * The attribute data type codes reuse the general codes, so they compare equal. NONE (0) and
     * AUTO (255) fall outside the 1–11 range.
     */
    public static final short ESS_ATTRMBRDT_DOUBLE       = ESS_DT_DOUBLE;
    public static final short ESS_ATTRMBRDT_BOOL         = ESS_DT_BOOL;
    public static final short ESS_ATTRMBRDT_DATETIME     = ESS_DT_DATETIME;
    public static final short ESS_ATTRMBRDT_STRING       = ESS_DT_STRING;
    public static final short ESS_ATTRMBRDT_NONE         = 0;
    public static final short ESS_ATTRMBRDT_AUTO         = 255;

    public static final short ESS_INVALID_MEMBER           = 0;
    public static final short ESS_STANDARD_MEMBER          = 1;
    public static final short ESS_STANDARD_DIMENSION       = 3;
    public static final short ESS_BASE_MEMBER              = 5;
    public static final short ESS_BASE_DIMENSION           = 7;
    public static final short ESS_ATTRIBUTE_MEMBER         = 9;
    public static final short ESS_ATTRIBUTE_DIMENSION      = 11;
    public static final short ESS_ATTRIBUTED_MEMBER        = 21;

    /**
     * Comparison codes run from 0 to 7 in consecutive steps.
     */
    public static final short ESS_EQ    = 0;
    public static final short ESS_NEQ   = 1;
    public static final short ESS_GT    = 2;
    public static final short ESS_LT    = 3;
    public static final short ESS_GTE   = 4;
    public static final short ESS_LTE   = 5;
    public static final short ESS_TYPEOF   = 6;
    public static final short ESS_ALL   = 7;

    public static final short ESS_OTL_OBJ      = (short)300;
    public static final short ESS_RUL_OBJ      = (short)900;
    public static final short ESS_DDB_OBJ      = (short)1900;


    // Bit Map definitions for Get/Set GetDimension by attribute functions
    public static final short  ATTRSPECS_BITMAP_PREFIX = 1;
    public static final short  ATTRSPECS_BITMAP_NAMEOF = 2;
    public static final short  ATTRSPECS_BITMAP_DELIMITER = 4;
    public static final short  ATTRSPECS_BITMAP_LONGNAME = 10;
    public static final short  ATTRSPECS_BITMAP_FALSE = 20;
    public static final short  ATTRSPECS_BITMAP_TRUE = 40;
    public static final short  ATTRSPECS_BITMAP_DATE = 100;
    public static final short  ATTRSPECS_BITMAP_ATTRCALC = 200;
    /**
     * 5 equals the number of calculation names from ESS_DEFAULT_SUM to ESS_DEFAULT_MAX below, and
     * 2 equals the number of true/false default strings.
     */
    public static final short  ESS_ATTRCALC_CHILDCOUNT = 5;
    public static final short  ESS_BOOLEAN_CHILDCOUNT = 2;

    // Attribute Prefix
    public static final short  ESS_GENNAMEBY_PREFIX                                    = 0;
    public static final short  ESS_GENNAMEBY_SUFFIX                                    = 1;

    // Use NameOf values
     public static final short  ESS_USENAMEOF_NONE                                      = 0;
     public static final short  ESS_USENAMEOF_PARENT                                    = 1;
     public static final short  ESS_USENAMEOF_GRANDPARENTANDPARENT                      = 2;
     public static final short  ESS_USENAMEOF_ALLANCESTORS                              = 3;
     public static final short  ESS_USENAMEOF_DIMENSION                                 = 4;

    // Attribute Delimiters
     public static final short  ESS_DELIMITER_UNDERSCORE                                = 0;
     public static final short  ESS_DELIMITER_PIPE                                      = 1;
     public static final short  ESS_DELIMITER_CARET                                     = 2;

    // Date Formats
     public static final short  ESS_DATEFORMAT_MMDDYYYY                                 = 0;
     public static final short  ESS_DATEFORMAT_DDMMYYYY                                 = 1;

    // Selection
     public static final short  ESS_UPPERBOUNDINCLUSIVE                                 = 0;
     public static final short  ESS_LOWERBOUNDINCLUSIVE                                 = 1;
     public static final short  ESS_UPPERBOUNDNONINCLUSIVE                              = 2;
     public static final short  ESS_LOWERBOUNDNONINCLUSIVE                              = 3;


    // Default Values
    public static final String  ESS_DEFAULT_TRUESTRING                                 = "True";
    public static final String  ESS_DEFAULT_FALSESTRING                                = "False";
    public static final String  ESS_DEFAULT_ATTRIBUTECALULATIONS                       = "Attribute Calculations";
    public static final String  ESS_DEFAULT_SUM                                        = "Sum";
    public static final String  ESS_DEFAULT_COUNT                                      = "Count";
    public static final String  ESS_DEFAULT_AVERAGE                                    = "Average";
    public static final String  ESS_DEFAULT_MIN                                        = "Min";
    public static final String  ESS_DEFAULT_MAX                                        = "Max";

    /**
     * ESS_BIN_SIG_LEN is 6, one more than the five characters in ESS_BIN_SIG.
     */
    public static final String  ESS_BIN_SIG            = "ABDV1";
    public static final short  ESS_BIN_SIG_LEN        = 6;
    public static final short  ESS_BIN_REV            = 1;


    public static final short   ESS_INTEL             = 1;
    public static final short   ESS_MACINTOSH         = 2;

    public static final short   ESS_HEADER            = 100;
    public static final short   ESS_HEADER_REV        = 1;

    /**
     * Operation codes 0 to 4 are consecutive, while ANY (98) and MSG (99) are placed well apart
     * from them.
     */
    public static final short   OP_NONE               = 0;
    public static final short   OP_SEND               = 1;
    public static final short   OP_GET                = 2;
    public static final short   OP_ASYNC              = 3;
    public static final short   OP_SSGET              = 4;
    public static final short   OP_ANY                = 98;
    public static final short   OP_MSG                = 99;

  /**
   * Each status is a single bit of a short.
   */
  public static final short ESS_MBRSTS_NOTSET      = (short)0;
  public static final short ESS_MBRSTS_NEVER       = (short)1;
  public static final short ESS_MBRSTS_LABEL       = (short)2;
  public static final short ESS_MBRSTS_REFER       = (short)4;
  public static final short ESS_MBRSTS_REFNME      = (short)8;
  public static final short ESS_MBRSTS_SHARE       = (short)16;
  public static final short ESS_MBRSTS_VIRTSTORE    = (short)32;
  public static final short ESS_MBRSTS_VIRTNOSTORE  = (short)64;
  public static final short ESS_MBRSTS_ATTRIBUTE    = (short)2048;
  /**
   * 0x8000 does not fit in a positive short, so the cast makes this value -32768. Compare it
   * against masked bits, not signed values.
   */
  public static final short ESS_MBRSTS_REFERRED   = (short) 0x8000;
  public static final short ESS_MBRSTS_HASRELDESC =  (short)4096;
  public static final short ESS_MBRSTS_VTIME     =  (short)256;
  public static final short ESS_MBRSTS_CHILD_SHARED = (short)512;
  public static final short ESS_MBRSTS_MEMNOVSET    = (short)1024;
 /**
  * 65536 is beyond the range of a short, which is why this one flag is an int.
  */
 public static final int ESS_MBRSTS_AGGDIM         = (int)65536;

  /**
   * Follows ESS_DESCLEN, so it is 80 unless that value changes.
   */
  public static final int ESS_LRODESCLEN_API      = ESS_DESCLEN;
  public static final int ESS_LRONOTELEN_API      = 600;
  public static final int ESS_ONAMELEN_API        = 512;

  public static final int ESS_DATESIZE            = 12;

  public static final int ESS_LROCREATE_ERROR      = -1;
  public static final int ESS_NOSTORE_OBJECT_API   = 1;
  public static final int ESS_STORE_OBJECT_API     = 16;

  public static final int ESS_LRO_OBJ_API = 1;
  public static final int ESS_LRO_CATALOG_API = 2;
  /**
   * OR of 1 and 2, which gives 3.
   */
  public static final int ESS_LRO_BOTH_API = ESS_LRO_OBJ_API | ESS_LRO_CATALOG_API;

  public static final int ESS_LROTYPE_CELLNOTE = 0;
  public static final int ESS_LROTYPE_WINAPP   = 1;
  public static final int ESS_LROTYPE_URL   = 2;
  public static final int ESS_INPUT_NET   = 0;
  public static final int ESS_INPUT_FILE  = 1;

  public static final int ESS_DBREQNUM    = 3;
  public static final short ESS_DEFAULT_DATA_STORAGE   =0;
  public static final short ESS_MULTIDIM_DATA_STORAGE  =1;
  public static final short ESS_DB2RELATIONAL_DATA_STORAGE  =2;
  public static final short ESS_ORACLERELATIONAL_DATA_STORAGE  =3;

  public static final int ESS_PARTITION_OP_REPLICATED = 1;
  public static final int ESS_PARTITION_OP_LINKED = 2;
  public static final int ESS_PARTITION_OP_TRANSPARENT = 4;
  /**
   * OR of 1, 2 and 4, which gives 7.
   */
  public static final int ESS_PARTITION_OP_ALLTYPES = ESS_PARTITION_OP_REPLICATED
                                         | ESS_PARTITION_OP_LINKED
                                         | ESS_PARTITION_OP_TRANSPARENT;


  public static final int ESS_PARTITION_DATA_SOURCE = 1;
  public static final int ESS_PARTITION_DATA_TARGET = 2;
  /**
   * OR of source and target, which gives 3; the OTL_BOTH value below works out the same way.
   */
  public static final int ESS_PARTITION_DATA_BOTH = ESS_PARTITION_DATA_SOURCE
                         | ESS_PARTITION_DATA_TARGET;

  public static final int ESS_PARTITION_OTL_SOURCE = 1;
  public static final int ESS_PARTITION_OTL_TARGET = 2;
  public static final int ESS_PARTITION_OTL_BOTH = ESS_PARTITION_OTL_SOURCE
                   | ESS_PARTITION_OTL_TARGET;


  /**
   * Record codes for the rules object increase from 3000 to 3450. The matching revision numbers
   * follow in the next block.
   */
  public static final short ESS_RUL_OPEN                           = 3000;
  public static final short ESS_RUL_HDR                            = 3005;
  public static final short ESS_RUL_DPE                            = 3008;
  public static final short ESS_RUL_SQL                            = 3010;
  public static final short ESS_RUL_RULES                          = 3015;
  public static final short ESS_RUL_CLOSE                          = 3450;

  public static final short ESS_RUL_REV_OPEN                      = 3;
  public static final short ESS_RUL_REV_HDR                       = 3;
  public static final short ESS_RUL_REV_DPE                       = 1;
  public static final short ESS_RUL_REV_SQL                       = 3;
  public static final short ESS_RUL_REV_RULES                     = 3;
  public static final short ESS_RUL_REV_CLOSE                     = 3;


  /**
   * Record codes for the DDB object, from 4500 to 4950, each with a revision number listed below.
   */
  public static final short ESS_DDB_OPEN                          = 4500;
  public static final short ESS_DDB_READ                           = 4510;
  public static final short ESS_DDB_CLOSE                          = 4950;


  public static final short   ESS_DDB_REV_OPEN                     = 1;
  public static final short   ESS_DDB_REV_READ                     = 2;
  public static final short   ESS_DDB_REV_CLOSE                    = 1;


  /**
   * One less than ESS_MBRNAMELEN (81).
   */
  public static final int MAXMEMNAMLEN              = 80;


  public static final short EES_PLATFORM_TOKEN1     = (short)0x1234;
  public static final short EES_PLATFORM_TOKEN2     = (short)0x3412;

  public static final int EES_ENCRYPT_KEY1      = (int)0xa8b0850f;
  public static final int EES_ENCRYPT_KEY2      = (int)0x0f85b0a8;

 }
