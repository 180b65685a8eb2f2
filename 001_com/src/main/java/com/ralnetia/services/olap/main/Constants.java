/*
 * Keeps process-wide settings and the fixed codes, flags and buffer sizes as static members of a
 * single class. The mutable part is a few flags plus the install root and the encoding.
 * initEnvironment sets the root and then calls setEncoding, which also switches the native flag.
 * readAgentPortFromRalnetiaConfig later reads that root to find its config file and hands a valid
 * port to EssMAPIDir. The length constants multiply a character count by bytes per character and
 * add a trailing-null allowance. The unsuffixed ones pick their UTF-8 or native value from
 * m_bAD_UTF8 once, as the class initializes, so field order matters and a later defineAD_UTF8 call
 * resizes nothing already computed.
 */
package com.ralnetia.services.olap.main;

import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.StringTokenizer;

/**
 * Every member is static, so an instance carries no state of its own. Implementing Serializable
 * therefore writes no settings with an instance, and the mutable statics below are shared by all
 * code using this class in the same class loader.
 */
public class Constants implements Serializable {

    /**
     * Mutable default install root. initEnvironment replaces it, and
     * readAgentPortFromRalnetiaConfig reads it on every call.
     */
    public static String ARBORPATH = "E:\\hyperion\\essbase";

    public static String ESSBASEIDPATH = "C:\\winnt\\essbase.id";

	// this is the default encoding to be used
	public static String ESSENCODING = "UTF-8";
	
	public static final String ESS_SECURE_KEYWORD = "secure";
	public static final char ESS_HOST_PORT_SECUREMODE_SEPARATOR = ':';

	// use Ralnetia?clusterName= as identifier to identify complete URL
	public static final String ESS_COMPLETEURLIDENTIFIER ="Ralnetia?clusterName=";

	// default Agent ports
	public static final int ESS_DEFAULT_AGENT_PORT = 1423;
	/**
	 * Both default ports fall inside the 1 to 32767 range that readAgentPortFromRalnetiaConfig
	 * accepts for a configured port.
	 */
	public static final int ESS_DEFAULT_AGENT_SECURE_PORT = 6423;

	public static final String SECURE_MODE_VALUE_YES = "yes";
	public static final String SECURE_MODE_VALUE_NO = "no";
	

	/**
	 * Public and not final, so callers may set it directly as well as through setDebug; it starts
	 * false.
	 */
	public static boolean m_bDebug = false;


	public static void setDebug(boolean Debug) {
		m_bDebug = Debug;
	}

	/**
	 * The no-argument form can only switch debugging on; turning it off again takes
	 * setDebug(false).
	 */
	public static void setDebug() {
		m_bDebug = true;
	}

	public static boolean getDebug() {
		return m_bDebug;
	}

	/**
	 * Public, starts true, and is read in this class only through getDirectOnly.
	 */
	public static boolean bDirectOnly = true;

	public static void setDirectOnly(boolean DirectOnly) {
		bDirectOnly = DirectOnly;
	}

	public static boolean getDirectOnly() {
		return bDirectOnly;
	}

	/**
	 * Private, so outside code changes it only through setIfNative. setEncoding calls that setter,
	 * leaving the flag false after a UTF-8 name and true after any other name or the platform
	 * default.
	 */
	private static boolean m_bNative = false;

	public static void setIfNative(boolean IfNative) {
		m_bNative = IfNative;
	}

	public static boolean getIfNative() {
		return m_bNative;
	}

	/**
	 * Declared above every initializer that reads it, because static fields initialize in text
	 * order. Moved lower, m_bUTF8_RULES would copy the default false through ifdefAD_UTF8, and the
	 * direct reads in the length constants would not compile as forward references.
	 */
	private static boolean m_bAD_UTF8 = true;

	/**
	 * Reads the flag at call time, so it reflects defineAD_UTF8 calls, unlike the final lengths
	 * that were derived from the same flag during class initialization.
	 */
	public static boolean ifdefAD_UTF8() {
		return m_bAD_UTF8; //true --- UTF-8 code; false --- native code
	}

	// Used to disable UTF-8 code
	public static void defineAD_UTF8 (boolean UTF8) {
		// Changes only the flag returned by ifdefAD_UTF8. The final lengths chosen from it, such
		// as ESS_APPNAMELEN and ESS_BYTES_PER_CHARACTER, were fixed when the class initialized.
		// m_bUTF8_RULES is not touched either, so defineAD_UTF8_RULES must also be called if both
		// flags are to follow the same setting.
		m_bAD_UTF8 = UTF8;
	}
	
    /**
     * Copies m_bAD_UTF8 once during class initialization; afterwards the two flags are independent
     * and change only through their own define methods.
     */
    private static boolean m_bUTF8_RULES = ifdefAD_UTF8();
   
	/**
	 * Returns its own copy rather than m_bAD_UTF8, so the two can differ once either define method
	 * has been called.
	 */
	public static boolean ifdefAD_UTF8_RULES() {
		return m_bUTF8_RULES; //true --- UTF-8 code; false --- native code
	}

	// Used to enable UTF-8 rules code
	public static void defineAD_UTF8_RULES (boolean UTF8) {
		m_bUTF8_RULES = UTF8;
	}

    /**
     * Picks one of four member-name buffer sizes in bytes. With the values below, native with
     * isZooming10KMember gives 1025 and native alone 81. UTF-8 with isZooming10KMember gives 1024
     * × 4 + 5 = 4101, and UTF-8 alone gives 80 × 4 + 5 = 325. It reads the _NATIVE and _UTF
     * constants directly, so the result does not depend on m_bAD_UTF8.
     */
    public static int getMbrLength (boolean isZooming10KMember, boolean isEssNativeLocaleNonUnicode) {
    	
    	int memberLength = 0;
    	
    	// The locale flag decides the byte family first; the member flag then chooses between the
    	// short and the long size within that family.
    	if (isEssNativeLocaleNonUnicode)
    	{
    		memberLength = isZooming10KMember ? Constants.ESS_MBRNAMELEN_NATIVE_NEWLENGTH : Constants.ESS_MBRNAMELEN_NATIVE;
    		
    	}
    	else
    	{
    		memberLength = isZooming10KMember ? Constants.ESS_MBRNAMELEN_UTF_NEWLENGTH : Constants.ESS_MBRNAMELEN_UTF;
    	}
    	
    	return memberLength;
    }

	/**
	 * Normalizes and stores the connection encoding and sets the native flag to match. A UTF-8
	 * name, matched without case and with or without the hyphen, becomes "UTF-8" with native off.
	 * Any other non-empty name except "Native" is stored verbatim with native on. Null, empty or
	 * "Native" takes the JVM default charset, also with native on.
	 */
	public static void setEncoding(String Encoding) {

		// "utf8" and "Utf-8" both store the canonical "UTF-8". The null check runs first, so a
		// null argument drops to the else branch without throwing.
		if ((Encoding != null) && (Encoding.equalsIgnoreCase("UTF-8") || Encoding.equalsIgnoreCase("UTF8") ) ) {
			ESSENCODING = "UTF-8";
			setIfNative(false);
		} else {
			// The name is not checked against the available charsets here, so whatever string is
			// passed is stored as given.
			if(Encoding != null && Encoding.length()!=0 && ! Encoding.equalsIgnoreCase("Native")) {
				ESSENCODING = Encoding;
			}
			else
			{
			try
			{
				// Reached only for null, empty or "Native". Charset.forName yields the canonical
				// name, so a file.encoding of "utf8" is stored as "UTF-8", yet the native flag is
				// still set below.
				ESSENCODING = Charset.forName(System.getProperty("file.encoding")).name();
				DsfLoggingService.sm_logDebug("Default charset name : " + ESSENCODING);
			}
			catch (Throwable e)
			{
				// Any failure while resolving the platform charset, such as a missing or
				// unsupported file.encoding value, leaves the encoding at ISO-8859-1 instead of
				// propagating.
				ESSENCODING = "ISO-8859-1";
			}
			}
			// Runs for every non-UTF-8 outcome, including an explicit charset name such as
			// "ISO-8859-1".
			setIfNative(true);
		}

	}

	/**
	 * Returns "eds" whichever way the native flag is set.
	 */
	public static String getJNILibraryName() {
		return getIfNative() ? "eds" : "eds";
	}

    /**
     * Reads ARBORPATH/bin/ralnetia.cfg line by line and stops at the first line that starts with
     * AGENTPORT, ignoring case and surrounding spaces. Returns 0 when no such line exists. A
     * missing file and a non-numeric port each raise a distinct EssMAPIException; other I/O errors
     * are wrapped with their message.
     */
    public static int readAgentPortFromRalnetiaConfig () throws EssMAPIException {

        // The outer try turns any IOException from reading or closing the file into an
        // EssMAPIException built from the I/O message.
        try
        {
            String     sLine;
            String     sPort = "";
            int        iPort = 0;
            StringTokenizer st;

            RandomAccessFile rf;

            // Built from ARBORPATH at call time, so initEnvironment must run first when the root
            // differs from the default. A root of /opt/olap with "/" as separator yields
            // /opt/olap/bin/ralnetia.cfg.
            String ARBORPATH_Mod = ARBORPATH + File.separator +
                "bin" + File.separator + "ralnetia.cfg";

            rf = null;

            try {
                rf = new RandomAccessFile(ARBORPATH_Mod, "r");
            }
            catch(FileNotFoundException fnf) {
                // Gets its own error code. RandomAccessFile in "r" mode also raises
                // FileNotFoundException when the path names a directory, so that case lands here
                // too.
                throw EssMAPIException.create ("Ralnetia_cfg_file_missing");
            }            sLine = rf.readLine();
            // The first line is read just above this loop, and each pass reads the next. A null
            // line marks end of file, so an empty file or one without the key falls through and
            // returns 0.
            while(sLine != null) {
                // Trimming and upper-casing let the key match regardless of case or indentation: "
                // agentPort 1500" becomes "AGENTPORT 1500". The port token is upper-cased as well,
                // which leaves digits unchanged.
                sLine = sLine.trim().toUpperCase();
                // A prefix test, so a line whose first word is longer, such as "AGENTPORTS 10",
                // also satisfies it.
                if (sLine.startsWith("AGENTPORT")) {
                    // StringTokenizer splits on whitespace. The first token is the key and is
                    // discarded, the second is taken as the port, and anything after it is
                    // ignored, so "AGENTPORT 1500 extra" yields 1500.
                    st = new StringTokenizer(sLine);
                    String sSt = st.nextToken();
                    sSt = st.nextToken();
                    sPort = sSt;
                    try
                    {
                        // parseInt accepts a leading sign, so "-5" parses and then fails the range
                        // check below instead of raising the invalid-value error.
                        iPort = Integer.parseInt (sPort);
                        // Only ports from 1 to 32767 become the default agent port. An
                        // out-of-range number such as 40000 or 0 is still returned to the caller
                        // but leaves EssMAPIDir unchanged.
                        if ((iPort > 0) && (iPort <= 32767)) {
                            EssMAPIDir.setDefaultAgentPort(iPort);
                        }
                    }
                    catch (NumberFormatException nfe) {
                        // A non-numeric port, as in "AGENTPORT abc", gets its own error code
                        // instead of the generic I/O wrapping.
                        throw EssMAPIException.create ("Invalid_value_for_agentport_in_ralnetia_cfg_file");
                    }
                    // Stops at the first matching line, so any later AGENTPORT line has no effect.
                    break;
                }
                sLine = rf.readLine();
            }
            // rf cannot be null at this point, since the open either succeeded or threw. The close
            // runs once the scan ends normally, whether or not a port line was found.
            if (rf != null) {
                rf.close();
            }
            // 0 when no AGENTPORT line was found; otherwise the parsed value, in range or not.
            return iPort;
        }
        catch(java.io.IOException ioe) {
            // Only the message of the I/O exception reaches the new EssMAPIException; the
            // exception object itself is not passed on.
            throw new EssMAPIException (ioe.getMessage());
        }
    }


	public static String getEncoding() {
		return ESSENCODING;
	}


	/**
	 * Replaces only the install root; the encoding and native flag stay as they were.
	 */
	public static void initEnvironment(String newPath){
		ARBORPATH = newPath;
	}

	/**
	 * Same as initEnvironment(newPath) followed by setEncoding(enc), so a null or empty enc still
	 * switches to the platform default charset and native mode.
	 */
	public static void initEnvironment(String newPath, String enc){
		initEnvironment(newPath);
		setEncoding(enc);
	}

//Constants for AD_UTF8 work
	//UTF-8 BOM signature, to be written/read at the beginning of a
	//file, created by AD methods to differentiate the file as UTF-8
	//as compared to ASCII, etc. String and byte-array views of the same
	public static final String AD_UTF8_SIGNATURE = "\u00ef\u00bb\u00bf";
	public static final byte[] AD_UTF8_SIGNATURE_BYTES = {(byte)0xef,
	      (byte)0xbb, (byte)0xbf};

//------------------- TMpartition defines begin here -----------------------//
	public static final int PORTLEN    = 10;

	public static final int ESS_PARTOTL_OSN_MEMBER                       =  0;
	public static final int ESS_PARTOTL_OSN_PARENT                       =  1;
	public static final int ESS_PARTOTL_OSN_LSIBLING                     =  2;
	public static final int ESS_PARTOTL_OSN_RSIBLING                     =  3;
	public static final int ESS_PARTOTL_OSN_REGION_PARENT                =  4;
	public static final int ESS_PARTOTL_OSN_LEVEL_REGION_LSIBLING        =  5;
	public static final int ESS_PARTOTL_OSN_LEVEL_REGION_RSIBLING        =  6;
	public static final int ESS_PARTOTL_OSN_GENER_REGION_LSIBLING        =  7;
	public static final int ESS_PARTOTL_OSN_GENER_REGION_RSIBLING        =  8;
	public static final int ESS_PARTOTL_OSN_RESERVED1                    =  9;
	public static final int ESS_PARTOTL_OSN_RESERVED2                    = 10;
	/**
	 * The indices above run 0 to 10 without gaps; this value, 11, is one more than the largest and
	 * equals their count.
	 */
	public static final int ESS_PARTOTL_OSN_NUM_RELATIVES                = 11;

	public static final short ESS_FILETYPE_INDEX                     =  1;
	public static final short ESS_FILETYPE_DATA                      =  2;

	public static final short ESS_STATE_DONE					 	 = 0;
	public static final short ESS_STATE_INPROGRESS			 		 = 1;
	public static final short ESS_STATE_FINALSTAGE					 = 5;

//Versions of the RALNETIA API PROTOCOL
	public static final int ESS_API_PROTOCOL_VERSION           = 0x00010000;

	/**
	 * Same value as ESS_API_VERSION_12_2_1_1_1 below; the two are separate fields, so editing one
	 * does not change the other.
	 */
	public static final int ESS_API_VERSION                    = 0x000C2111; // 12.2.1.1.1

	public static final int ESS_API_VERSION_12_2_1_1_1		   = 0x000C2111; // 12.2.1.1.1

	public static final int ESS_API_VERSION_12_2_1_1		   = 0x000C2110; // 12.2.1.1

	public static final int ESS_API_VERSION_12_2_1			   = 0x000C2100;

	public static final int ESS_API_VERSION_11_1_2_5           = 0x000B1245;

	public static final int ESS_API_VERSION_11_1_2_4           = 0x000B1240;

	public static final int ESS_API_VERSION_11_1_2_3           = 0x000B1230;

	public static final int ESS_API_VERSION_11_1_2_2_5 		  = 0x000B1225;

	public static final int ESS_API_VERSION_11_1_2_2_1		  = 0x000B1221;

	public static final int ESS_API_VERSION_11_1_2_2 		  = 0x000B1220;

	public static final int ESS_API_VERSION_PARITY             = 0x000B1210;

	/**
	 * Alias of ESS_API_VERSION_PARITY, so both names compare equal.
	 */
	public static final int ESS_API_VERSION_11_1_2_1		   = ESS_API_VERSION_PARITY;

	public static final int ESS_API_VERSION_11_1_2			   = 0x000B1200;

	public static final int ESS_API_VERSION_11_1_1_3		   = 0x000B1130;

	public static final int ESS_API_VERSION_11_1_1_2_1		   = 0x000B1121;
	
	public static final int ESS_API_VERSION_11_1_1			   = 0x000B1100;
	
	public static final int ESS_API_VERSION_9314			   = 0x00093140; 
	public static final int ESS_API_VERSION_931				   = 0x00093100;
	public static final int ESS_API_VERSION_BECKETT            = 0x00093000;

	public static final int ESS_API_VERSION_921                = 0x00092100;
	public static final int ESS_API_VERSION_9203               = 0x00092030;
	public static final int ESS_API_VERSION_9202               = 0x00092020;
	public static final int ESS_API_VERSION_901                = 0x00090100;
	public static final int ESS_API_VERSION_NONUNIQUENAME      = 0x00090000;
	public static final int ESS_API_VERSION_CROMWELL           = 0x00071200;
	public static final int ESS_API_VERSION_71                 = 0x00071000;
// Unicode CA release
	public static final int ESS_API_VERSION_UNICODE            = 0x00070000;

	/**
	 * Equal to ESS_API_VERSION_UNICODE above; either name matches the same value.
	 */
	public static final int ESS_API_VERSION_700                = 0x00070000;

	public static final int ESS_API_VERSION_651                = 0x00065100;

	/**
	 * ESS_API_VERSION_HYBRIDANALYSIS below carries this same value.
	 */
	public static final int ESS_API_VERSION_65                 = 0x00065000;

//Hybrid Analysis
	public static final int ESS_API_VERSION_HYBRIDANALYSIS     = 0x00065000;

	public static final int ESS_API_VERSION_62                 = 0x00062000;

	public static final int ESS_API_VERSION_ECLIPSE            = 0x00050700;

	public static final int ESS_API_VERSION_ECLIPSE_ALPHA_II   = 0x00050600;

	public static final int ESS_API_VERSION_ECLIPSE_ALPHA      = 0x00050500;

	public static final int ESS_API_VERSION_SUNSPOT            = 0x00050200;

	public static final int ESS_API_VERSION_LEVI               = 0x00050100;

	public static final int ESS_API_VERSION_ORION              = 0x00050000;

	public static final int ESS_API_VERSION_GEMINI             = 0x00040000;

	/**
	 * Plain numbers set on their own; nothing in this class derives them from ESS_API_VERSION or
	 * the reverse.
	 */
	public static final short ESS_API_RELEASE                  = 6;
	public static final short ESS_API_REVISION                 = 5;
	public static final short ESS_API_PATCH                    = 0;

	public static final long ESS_API_VERSION_ESS_API_VERSION_12_2_1_1_1_PV1  		= 3414056618754048L; // version << 32 + patch version number << 16
	/**
	 * Worked through the formula above: 0x000C2111 is 794897, and 794897 × 4294967296 (1 << 32) =
	 * 3414056618688512, which is PV0. PV1 adds 1 << 16 = 65536, giving 3414056618754048.
	 */
	public static final long ESS_API_VERSION_ESS_API_VERSION_12_2_1_1_1_PV0  		= 3414056618688512L;

	/**
	 * The same layout: PV0 is 0x000B1245 (725573) × 4294967296 = 3116312305860608. Each later
	 * patch adds 65536, so PV5 = PV0 + 5 × 65536 = 3116312306188288.
	 */
	public static final long ESS_API_VERSION_11_1_2_5_PV5					 		= 3116312306188288L;
	public static final long ESS_API_VERSION_11_1_2_5_PV4                  			= 3116312306122752L;
	public static final long ESS_API_VERSION_11_1_2_5_PV3                  			= 3116312306057216L;
	public static final long ESS_API_VERSION_11_1_2_5_PV2                  			= 3116312305991680L;
	public static final long ESS_API_VERSION_11_1_2_5_PV1  		   	       			= 3116312305926144L;
	/**
	 * Consecutive PV values in these groups always differ by exactly 65536, the patch step.
	 */
	public static final long ESS_API_VERSION_11_1_2_5_PV0  		 		   			= 3116312305860608L;

	/**
	 * PV0 here is 0x000B1240 shifted left by 32 bits, 3116290831024128, and PV4 is PV0 + 4 × 65536
	 * = 3116290831286272.
	 */
	public static final long ESS_API_VERSION_11_1_2_4_PV4                   		= 3116290831286272L;
	public static final long ESS_API_VERSION_11_1_2_4_PV3                  			= 3116290831220736L;
	public static final long ESS_API_VERSION_11_1_2_4_PV2                  			= 3116290831155200L;
	public static final long ESS_API_VERSION_11_1_2_4_PV1                   		= 3116290831089664L;
	public static final long ESS_API_VERSION_11_1_2_4_PV0                   		= 3116290831024128L;

	/**
	 * PV0 here is 0x000B1230 shifted left by 32 bits, 3116222111547392; PV3 adds 3 × 65536 =
	 * 196608.
	 */
	public static final long ESS_API_VERSION_11_1_2_3_PV3                  			= 3116222111744000L;
	public static final long ESS_API_VERSION_11_1_2_3_PV2                  			= 3116222111678464L;
	public static final long ESS_API_VERSION_11_1_2_3_PV1                   		= 3116222111612928L;
	public static final long ESS_API_VERSION_11_1_2_3_PV0                   		= 3116222111547392L;
	
	public static final long ESS_API_VERSION_11_1_2_2_1_PV0							= 3116157687037952L; // 0xB1221 << 32 + 0

	public static final short ESS_API_NONE                     = 0;
	public static final short ESS_API_NONUNICODE               = 2;
	public static final short ESS_API_UTF8                     = 3;
	/* New connection encoding */
	public static final short ESS_API_UTF16                    = 4;
	/**
	 * The ESS_APP_ codes reuse the numbers of the matching ESS_API_ codes (0, 2, 3); ESS_API_UTF16
	 * (4) has no ESS_APP_ counterpart here.
	 */
	public static final short ESS_APP_NONE                     = 0;
	public static final short ESS_APP_NONUNICODE               = 2;
	public static final short ESS_APP_UTF8                     = 3;
	public static final short ESS_SERVER_NONE                  = 0;
	public static final short ESS_SERVER_SLC                   = 1;
	public static final short ESS_SERVER_MLC					= 2;
	public static final short ESS_CODEPAGE_LENGTH              = 32;

//--- definitions related to i18n import, export, and conversion ---
	public static final short ESS_LOCALESTRING_LENGTH = 132;

	// String buffer lengths
	public static final short ESS_STRING_SHORT_BUFFER_LENGTH = 0;
	public static final short ESS_STRING_LONG_BUFFER_LENGTH 	= 1;


//--------------------Network Message severity values----------------------//
	public static final int NET_MSG_NONE    = 0;
	public static final int NET_MSG_DEBUG   = 1;
	public static final int NET_MSG_INFO    = 2;
	public static final int NET_MSG_WARNING = 3;
	public static final int NET_MSG_ERROR   = 4;
	public static final int NET_MSG_SILENT  = 5;
	public static final int NET_MSG_INTERNAL= 6;
	public static final int NET_MSG_SERIOUS = 7;
	public static final int NET_MSG_FATAL   = 8;


// indicates that a value is UTF-8 encoded and might contain
// non-printable 4-byte higher planes unicode characters

	public static final int ESS_UTF8_ENCODED     =  0xAAAA;

//----------------------Maximum String Lengths----------------------------//
	/* these are inclusive of bytes for trailing null.  The number of */
	/* characters can be calcuated with the following formulae: */
	/*	0 <= ESS_BYTES_PER_CHAR(ACTER)_MIN <= ESS_BYTES_PER_CHAR(ACTER)_MAX */
	/*	characters = (bytes - ESS_BYTES_FOR_TRAILING_NULL) / ESS_BYTES_PER_CHAR(ACTER)_MIN */
	/* since the ESSAPI will allocate buffers based on the maximum number of */
	/* characters possible by UTF-8, if an application passes in text, they */
	/* must respect the requested number of characters available.  Otherwise, */
	/* a buffer overflow will occur. */

//----------------------Maximum Character Lengths----------------------------//
	public static final int ESS_PASSWORDLEN_CHARACTER   				= 100;
	public static final int ESS_USERNAMELEN_CHARACTER      				= 256;
	public static final int ESS_USERNAMELEN_CHARACTER_VD				= 30;
	public static final int ESS_SVRNAMELEN_CHARACTER    				= 1024;
	public static final int ESS_SVRNAMELEN_CHARACTER_VD					= 50;
	public static final int ESS_DBNAMELEN_CHARACTER     				= 30;
	public static final int ESS_OBJNAMELEN_CHARACTER    				= 30;
	public static final int ESS_MBRNAMELEN_CHARACTER    				= 80;
	/**
	 * Character count behind ESS_MBRNAMELEN_UTF_NEWLENGTH, the larger size getMbrLength returns
	 * for UTF-8 when isZooming10KMember is set.
	 */
	public static final int ESS_MBRNAMELEN_CHARACTER_NEW				= 1024;
	public static final int ESS_FTRNAMELEN_CHARACTER    				= 256;
	public static final int ESS_FTRNAMELEN_CHARACTER_VD 				= 30;

	public static final int ESS_ALIASNAMELEN_CHARACTER  				= 30;
	public static final int ESS_DESCLEN_CHARACTER       				= 80;
	public static final int ESS_MBRCOMMENTLEN_CHARACTER 				= 256;

	public static final int ESS_APPNAMELEN_CHARACTER    				= 30;

	// common for all servers
	public static final int ESS_PATHLEN_CHARACTER       				= 256;
	public static final int ESS_DBNAME_MAXLEN_CHARACTER					= 255;
//-----------------Maximum Byte Lengths----------------------//
	public static final int ESS_BYTES_PER_CHARACTER_UTF        	= 4;
	/**
	 * A UTF-8 buffer reserves 5 bytes for the terminator where native reserves 1.
	 * ESS_MBRNAMELEN_UTF is 80 × 4 + 5 = 325 bytes, and (325 − 5) / 4 gives back the 80
	 * characters, as the formula above requires.
	 */
	public static final int ESS_BYTES_FOR_TRAILING_NULL_UTF    	= 5;
	public static final int ESS_BYTES_PER_CHARACTER_NATIVE     	= 1;
	public static final int ESS_BYTES_FOR_TRAILING_NULL_NATIVE 	= 1;

// default to UTF-8
	public static final int ESS_BYTES_PER_CHARACTER			   = (m_bAD_UTF8) ? ESS_BYTES_PER_CHARACTER_UTF : ESS_BYTES_PER_CHARACTER_NATIVE;
	/**
	 * Fixed once at class initialization from m_bAD_UTF8, like ESS_BYTES_PER_CHARACTER above. With
	 * the default true this is 5 and the per-character value 4; with false both would be 1. These
	 * are not compile-time constants, so other classes read whatever was set at initialization.
	 */
	public static final int ESS_BYTES_FOR_TRAILING_NULL       = (m_bAD_UTF8) ? ESS_BYTES_FOR_TRAILING_NULL_UTF : ESS_BYTES_FOR_TRAILING_NULL_NATIVE;

	/**
	 * The _UTF lengths use the UTF-8 constants directly and so never depend on m_bAD_UTF8. An
	 * application name gets 30 × 4 + 5 = 125 bytes.
	 */
	public static final int ESS_APPNAMELEN_UTF                 = ((ESS_APPNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_PATHLEN_UTF                    = ((ESS_PATHLEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	/**
	 * 256 × 4 + 5 = 1029 bytes; the _VD form on the next line uses 30 characters and gives 125.
	 */
	public static final int ESS_USERNAMELEN_UTF                = ((ESS_USERNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_USERNAMELEN_UTF_VD                = ((ESS_USERNAMELEN_CHARACTER_VD * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_PASSWORDLEN_UTF                = ((ESS_PASSWORDLEN_CHARACTER  * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	/**
	 * 1024 × 4 + 5 = 4101 bytes, or 50 × 4 + 5 = 205 for the _VD form below.
	 */
	public static final int ESS_SVRNAMELEN_UTF                 = ((ESS_SVRNAMELEN_CHARACTER  * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_SVRNAMELEN_UTF_VD                 = ((ESS_SVRNAMELEN_CHARACTER_VD  * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_DBNAMELEN_UTF                  = ((ESS_DBNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_OBJNAMELEN_UTF                 = ((ESS_OBJNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_MBRNAMELEN_UTF                 = ((ESS_MBRNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	/**
	 * 1024 × 4 + 5 = 4101 bytes, the size getMbrLength returns for UTF-8 with isZooming10KMember.
	 */
	public static final int ESS_MBRNAMELEN_UTF_NEWLENGTH 	   = ((ESS_MBRNAMELEN_CHARACTER_NEW * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_FTRNAMELEN_UTF                 = ((ESS_FTRNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_FTRNAMELEN_UTF_VD                 = ((ESS_FTRNAMELEN_CHARACTER_VD * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_ALIASNAMELEN_UTF               = ((ESS_ALIASNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_DESCLEN_UTF                    = ((ESS_DESCLEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
    /**
     * Uses the literal 256 instead of a named character count; 256 × 4 + 5 = 1029.
     */
    public static final int ESS_FILENAMELEN_UTF                = ((256 * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
    /**
     * Sized from the user-name character count, so it equals ESS_USERNAMELEN_UTF at 1029 bytes.
     */
    public static final int ESS_VARVALUELEN_UTF                = ((ESS_USERNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	public static final int ESS_MBRCOMMENTLEN_UTF              = ((ESS_MBRCOMMENTLEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
	/**
	 * This and ESS_ERRORSTRLEN_UTF are fixed byte counts, not derived from a character count, and
	 * equal their _NATIVE counterparts, 8192 and 80.
	 */
	public static final int ESS_MBRCOMMENTEXLEN_UTF            = 8192;
	public static final int ESS_ERRORSTRLEN_UTF                = 80;
	/**
	 * Built from the member-name character count, so it equals ESS_MBRNAMELEN_UTF at 325 bytes.
	 */
	public static final int ESS_ATTRIBUTELEN_UTF               = ((ESS_MBRNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);
    /* Custom Stat definitions.
     *  Field length definitions of custom statistics.
     */
	public static final int ESS_CUSTOBJ_NAMELEN                = 80;
	/**
	 * This custom-statistics group holds the same numbers as MAX_OBJECTNAMELEN through
	 * MAX_EXPRESSIONLEN further down, but as separate fields.
	 */
	public static final int ESS_CUSTOBJ_SCHEMANAMELEN          =  256;
	public static final int ESS_CUSTOBJ_DESCRIPTIONLEN         =  1024;
	public static final int ESS_CUSTOBJ_EXPRESSIONLEN          =  65536;

	/**
	 * Sized from the path character count: 256 × 4 + 5 = 1029 bytes.
	 */
	public static final int ESS_LINELEN_UTF                    = ((ESS_PATHLEN_CHARACTER * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF);

//-----------------Maximum Byte Lengths----------------------//
	public static final int ESS_APPNAMELEN_NATIVE              = 9;
	public static final int ESS_PATHLEN_NATIVE_OLD             = 121;
	/**
	 * Equal to the path character count itself, 256, with no extra terminator byte, unlike
	 * ESS_USERNAMELEN_NATIVE below, which is 256 + 1 = 257.
	 */
	public static final int ESS_PATHLEN_NATIVE				   = ESS_PATHLEN_CHARACTER;
    /**
     * One more than the 100-character password limit.
     */
    public static final int ESS_PASSWORDLEN_NATIVE			= 101;

	public static final int ESS_USERNAMELEN_NATIVE             = 257;
	public static final int ESS_USERNAMELEN_NATIVE_P7          = 31;
	public static final int ESS_SVRNAMELEN_NATIVE              = 1025;
	public static final int ESS_SVRNAMELEN_NATIVE_P7           = 31;
	public static final int ESS_DBNAMELEN_NATIVE               = 9;
	public static final int ESS_OBJNAMELEN_NATIVE              = 9;
	/**
	 * Native member-name sizes are 80 characters plus one byte and 1024 plus one; getMbrLength
	 * returns these for a non-Unicode native locale.
	 */
	public static final int ESS_MBRNAMELEN_NATIVE              = 81;
	public static final int ESS_MBRNAMELEN_NATIVE_NEWLENGTH	   = 1025;

	public static final int ESS_FTRNAMELEN_NATIVE              = 257;
	public static final int ESS_FTRNAMELEN_NATIVE_P7           = 31;
	public static final int ESS_ALIASNAMELEN_NATIVE            = 31;
	public static final int ESS_DESCLEN_NATIVE                 = 80;
	public static final int ESS_VARVALUELEN_NATIVE             = 256;
	public static final int ESS_MBRCOMMENTLEN_NATIVE           = 256;

    public static final int ESS_FILENAMELEN_NATIVE              = 256;

	public static final int ESS_MBRCOMMENTEXLEN_NATIVE         = 8192;
	public static final int ESS_ERRORSTRLEN_NATIVE             = 80;
	public static final int ESS_ATTRIBUTELEN_NATIVE            = 81;
	public static final int ESS_LINELEN_NATIVE                 = 256;

	/**
	 * The unsuffixed lengths choose once, at class initialization, between the _UTF and _NATIVE
	 * value according to m_bAD_UTF8. With the default true, ESS_APPNAMELEN is 125 rather than 9.
	 */
	public static final int ESS_APPNAMELEN                     = (m_bAD_UTF8) ? ESS_APPNAMELEN_UTF : ESS_APPNAMELEN_NATIVE;
	public static final int ESS_PASSWORDLEN                          = (m_bAD_UTF8) ? ESS_PASSWORDLEN_UTF :	ESS_PASSWORDLEN_NATIVE;
	public static final int ESS_USERNAMELEN                    = (m_bAD_UTF8) ? ESS_USERNAMELEN_UTF : ESS_USERNAMELEN_NATIVE;
	/**
	 * The _VD selections pair the UTF-8 _VD length with the native _P7 length: 125 or 31 for user
	 * names, 205 or 31 for server names.
	 */
	public static final int ESS_USERNAMELEN_VD                    = (m_bAD_UTF8) ? ESS_USERNAMELEN_UTF_VD : ESS_USERNAMELEN_NATIVE_P7;
    public static final int ESS_SVRNAMELEN                     = (m_bAD_UTF8) ? ESS_SVRNAMELEN_UTF : ESS_SVRNAMELEN_NATIVE;
    public static final int ESS_SVRNAMELEN_VD                     = (m_bAD_UTF8) ? ESS_SVRNAMELEN_UTF_VD : ESS_SVRNAMELEN_NATIVE_P7;

	public static final int ESS_DBNAMELEN                      = (m_bAD_UTF8) ? ESS_DBNAMELEN_UTF : ESS_DBNAMELEN_NATIVE;
	public static final int ESS_OBJNAMELEN                     = (m_bAD_UTF8) ? ESS_OBJNAMELEN_UTF : ESS_OBJNAMELEN_NATIVE;
	/**
	 * 325 bytes with the default flag; had m_bAD_UTF8 been false at initialization it would be 81.
	 */
	public static final int ESS_MBRNAMELEN                     = (m_bAD_UTF8) ? ESS_MBRNAMELEN_UTF : ESS_MBRNAMELEN_NATIVE;

	public static final int ESS_FTRNAMELEN                     = (m_bAD_UTF8) ? ESS_FTRNAMELEN_UTF : ESS_FTRNAMELEN_NATIVE;
	public static final int ESS_FTRNAMELEN_VD                     = (m_bAD_UTF8) ? ESS_FTRNAMELEN_UTF_VD : ESS_FTRNAMELEN_NATIVE_P7;

    public static final int ESS_ALIASNAMELEN                   = (m_bAD_UTF8) ? ESS_ALIASNAMELEN_UTF : ESS_ALIASNAMELEN_NATIVE;
	public static final int ESS_DESCLEN                        = (m_bAD_UTF8) ? ESS_DESCLEN_UTF : ESS_DESCLEN_NATIVE;
	public static final int ESS_VARVALUELEN                    = (m_bAD_UTF8) ? ESS_VARVALUELEN_UTF : ESS_VARVALUELEN_NATIVE;
	public static final int ESS_MBRCOMMENTLEN                  = (m_bAD_UTF8) ? ESS_MBRCOMMENTLEN_UTF : ESS_MBRCOMMENTLEN_NATIVE;
	public static final int ESS_FILENAMELEN                    = (m_bAD_UTF8) ? ESS_FILENAMELEN_UTF : ESS_FILENAMELEN_NATIVE;
	// common for all servers
	public static final int ESS_PATHLEN                        = (m_bAD_UTF8) ? ESS_PATHLEN_UTF : ESS_PATHLEN_NATIVE;
	/**
	 * Both choices are 8192, so this length does not vary with the flag.
	 */
	public static final int ESS_MBRCOMMENTEXLEN                = (m_bAD_UTF8) ? ESS_MBRCOMMENTEXLEN_UTF : ESS_MBRCOMMENTEXLEN_NATIVE;


	// For outline edit/compare
	public static final int MAX_OBJECTNAMELEN     =  80;
	public static final int MAX_SCHEMANAMELEN     =  256;
	public static final int MAX_DESCRIPTIONLEN    =  1024;
	public static final int MAX_EXPRESSIONLEN     =  65536;
	public static final int MAX_MEMBERS           =  10000000; // really MaxRows or MaxCols

	//Automatic Selection Defs
	public static final int AUTO_DEFAULT  = 0;
	public static final int AUTO_NODIALOG = 1;
	public static final int AUTO_NOSELECT = 2;



	public static final int ESS_DATA_ALL     = 1;
	public static final int ESS_DATA_LEVEL0  = 2;
	public static final int ESS_DATA_INPUT   = 3;

// file locations
	public static final short ESS_FILE_CLIENT       = 0;
	public static final short ESS_FILE_SERVER       = 1;


	public static final int ESS_TYPE_NONE = 0;
	public static final int ESS_TYPE_USER = 1;
	public static final int ESS_TYPE_GROUP = 2;
	

	//below are the values for user type in essdatainfo structure
	public static final short ESS_NATIVE_SECURITY = 1;
	// external are any with e2k.all
	public static final short ESS_CAS_SECURITY    = 2;
	
	// same as cas
	public static final short ESS_SS_SECURITY     = ESS_CAS_SECURITY;

	// security filter types
	public static final short AD_TYPE_INTUSER = 0; // internal - native or upgraded
	public static final short AD_TYPE_EXTUSER = 1; // external - any with e2k.all
	
	public static final short AD_TYPE_CSSUSER = 3;
	
    // dimensions types
	public static final short ESS_DIMTYPE_DENSE  = 0;
	public static final short ESS_DIMTYPE_SPARSE = 1;
	public static final short ESS_DIMTYPE_NONE   = 3; // for attribute dimension

	// TAG values
	public static final short ESS_DIMTAG_NONE      = 0;
	/**
	 * From ACCOUNTS on, each tag is a different power of two, 1 up to 32, so no two tags share a
	 * bit; NONE is 0.
	 */
	public static final short ESS_DIMTAG_ACCOUNTS  = 1;
	public static final short ESS_DIMTAG_TIME      = 2;
	public static final short ESS_DIMTAG_COUNTRY   = 4;
	public static final short ESS_DIMTAG_CURPAR    = 8;
	public static final short ESS_DIMTAG_ATTRIBUTE = 16;
	public static final short ESS_DIMTAG_ATTRCALC  = 32;

   //type of currency conversion
	public static final short ESS_CRCTYPE_DIV    = 0;
	public static final short ESS_CRCTYPE_MULT   = 1;

	public static final short ESS_CRDB_MAXDIMNUM = 4;


//----------------- "New" ralnetia object types -----------------//
	public static final int ESS_DBTYPE_NORMAL       =   0;
	public static final int ESS_DBTYPE_CURRENCY     =   1;
	public static final int ESS_DBTYPE_NORMALMDX    =   2;
	public static final int ESS_DBTYPE_ASO          =   3;

	/**
	 * Same value, 4096, as ESS_OBJTYPE_APPLICATION on the next line, so the value alone cannot
	 * tell the two apart.
	 */
	public static final int ESS_OBJTYPE_INTERNAL    =   (1<<12); // internal important
	public static final int ESS_OBJTYPE_APPLICATION =   (1<<12);
	public static final int ESS_OBJTYPE_DATABASE    =   (1<<13);
	public static final int ESS_OBJTYPE_SQL         =   (1<<14); // for SQL connection
	public static final int ESS_OBJTYPE_FILE        =   (1<<17); // file group
	public static final int ESS_FILE_SQL            =   2; // to differentiate SQL from FILE in ESS_OBJTYPE_FILE
	public static final int ESS_FILE_FTP            =   3; // to differentiate FTP from FILE in ESS_OBJTYPE_FILE


//----------------- Old Ralnetia Object Types -----------------//
	public static final int ESS_OBJTYPE_NONE        =   0;
	/**
	 * The types from OUTLINE to EXCEL are single bits, 1 up to 256.
	 */
	public static final int ESS_OBJTYPE_OUTLINE     =   1;
	public static final int ESS_OBJTYPE_CALCSCRIPT  =   2;
	public static final int ESS_OBJTYPE_REPORT      =   4;
	public static final int ESS_OBJTYPE_RULES       =   8;
	public static final int ESS_OBJTYPE_ALIAS       =   16;
	public static final int ESS_OBJTYPE_STRUCTURE   =   32; // Stats objects
	public static final int ESS_OBJTYPE_ASCBACKUP   =   64;
	public static final int ESS_OBJTYPE_BINBACKUP   =   128;
	public static final int ESS_OBJTYPE_EXCEL       =   256;

	/**
	 * These codes, 257 to 265 and then 272 and 273, are plain numbers rather than single bits.
	 * Each lies between 256 and 511, so each carries the ESS_OBJTYPE_EXCEL bit: 257 & 256 is 256,
	 * and a bitwise test for EXCEL matches all of them. 257 also carries the OUTLINE bit.
	 */
	public static final int ESS_OBJTYPE_OPEN_XML_EXCELSHEETS = 257;
	public static final int ESS_OBJTYPE_MACRO_ENABLED_EXCELSHEETS = 258;
	public static final int ESS_OBJTYPE_MAXL = 259; //MAXL Object File Type
	public static final int ESS_OBJTYPE_ZIP = 260; //Zip file Object
	public static final int ESS_OBJTYPE_CSV = 261;
	public static final int ESS_OBJTYPE_GROOVY = 262;
	public static final int ESS_OBJTYPE_LROEXP = 263; // Object to export legacy LROs into simple LROs format
	public static final int ESS_OBJTYPE_JSON = 264; //Json file Object type
	public static final int ESS_OBJTYPE_ERROR = 265;  //Log file Object
	public static final int ESS_OBJTYPE_OUT =   272;
	public static final int ESS_OBJTYPE_DTR =   273;

	public static final int ESS_OBJTYPE_LOTUS2      =   512;
	public static final int ESS_OBJTYPE_LOTUS3      =   1024;
	public static final int ESS_OBJTYPE_TEXT        =   2048;
	/**
	 * 1 << 15 is 32768.
	 */
	public static final int ESS_OBJTYPE_LOTUS4      =   (1<<15);
	/**
	 * 1 << 16 is 65536, the same bit each _UTF8 object type below adds to its base type.
	 */
	public static final int ESS_OBJTYPE_WIZARD      =   (1<<16);
	/**
	 * 32768 + 512 = 33280, which carries both the LOTUS4 and LOTUS2 bits, so a mask test for
	 * either of those also matches XML.
	 */
	public static final int ESS_OBJTYPE_XML         =   (1<<15)+(1<<9);
	public static final int ESS_OBJTYPE_PARTITION   =   (1<<20);
	public static final int ESS_OBJTYPE_MDX         =   (1<<23);
	public static final int ESS_OBJTYPE_OPG         =   (1<<25);
	public static final int ESS_OBJTYPE_SELECTION   =   (1<<26);
	public static final int ESS_OBJTYPE_LRO         =   (1<<27);
	public static final int ESS_OBJTYPE_EQD         =   (1<<28);
	public static final int ESS_OBJTYPE_JAVA_CDF    =   (1<<29);
	/**
	 * Alias of the highest type here, 1 << 29 = 536870912.
	 */
	public static final int ESS_OBJTYPE_MAX         =   ESS_OBJTYPE_JAVA_CDF;

	// UTF8 compatible objects
	public static final int ESS_OBJTYPE_EXCEL_UTF8      =    (ESS_OBJTYPE_EXCEL+(1<<16));
	/**
	 * Each of these adds 1 << 16 to its base type: 512 + 65536 = 66048 here, and EXCEL gives 256 +
	 * 65536 = 65792.
	 */
	public static final int ESS_OBJTYPE_LOTUS2_UTF8     =    (ESS_OBJTYPE_LOTUS2+(1<<16));
	public static final int ESS_OBJTYPE_LOTUS3_UTF8     =    (ESS_OBJTYPE_LOTUS3+(1<<16));
	/**
	 * 32768 + 65536 = 98304, which sets bits 15 and 16 together.
	 */
	public static final int ESS_OBJTYPE_LOTUS4_UTF8     =    (ESS_OBJTYPE_LOTUS4+(1<<16));
	public static final int ESS_OBJTYPE_TEXT_UTF8       =    (ESS_OBJTYPE_TEXT+(1<<16));
	/**
	 * These two are literal values rather than a base type plus 1 << 16.
	 */
	public static final int ESS_OBJTYPE_SQL_UTF8        =    68096;
	public static final int ESS_OBJTYPE_WORKSHEET_UTF8  =    296704;

//----------------Defines for Member Query function.

//
// Data Types
//
	public static final short ESS_DT_CHAR				= 1;
	public static final short ESS_DT_UCHAR				= 2;
	public static final short ESS_DT_SHORT				= 3;
	public static final short ESS_DT_USHORT				= 4;
	public static final short ESS_DT_LONG				= 5;
	public static final short ESS_DT_ULONG				= 6;
	public static final short ESS_DT_FLOAT				= 7;
	public static final short ESS_DT_DOUBLE				= 8;
	public static final short ESS_DT_BOOL				= 9;
	public static final short ESS_DT_STRING				= 10;
	public static final short ESS_DT_DATETIME			= 11;
	public static final short ESS_DT_ENNUM				= 12;
	public static final short ESS_DT_MEMBER			= 13;

	/**
	 * Attribute data types reuse the general ESS_DT_ codes: DOUBLE 8, BOOL 9, STRING 10, DATETIME
	 * 11.
	 */
	public static final short ESS_ATTRMBRDT_DOUBLE		= ESS_DT_DOUBLE;
	public static final short ESS_ATTRMBRDT_BOOL		= ESS_DT_BOOL;
	public static final short ESS_ATTRMBRDT_DATETIME	= ESS_DT_DATETIME;
	public static final short ESS_ATTRMBRDT_STRING		= ESS_DT_STRING;
	// NONE for non attribute members
	public static final short ESS_ATTRMBRDT_NONE		= 0;
	/**
	 * NONE (0) and AUTO (255) lie outside the ESS_DT_ range of 1 to 13, so neither equals a data
	 * type code above.
	 */
	public static final short ESS_ATTRMBRDT_AUTO		= 255;

	/**
	 * A separate numbering from ESS_DT_: ESS_MBRPROP_DT_BOOL is 2 while ESS_DT_BOOL is 9, so the
	 * two sets cannot be swapped for each other.
	 */
	public static final short ESS_MBRPROP_DT_NUMBER		= 1;
	public static final short ESS_MBRPROP_DT_BOOL		= 2;
	public static final short ESS_MBRPROP_DT_TEXT		= 3;
	public static final short ESS_MBRPROP_DT_DATETIME	= 4;
	public static final short ESS_MBRPROP_DT_ENNUM		= 5;
	public static final short ESS_MBRPROP_DT_MEMBER		= 6;


    /**
	 * Names of the attribute data types, used instead of their numerical
	 * values.
	 */
	public static final String ESS_ATTRMBRDT_STR_REP_DOUBLE		= "double";
	public static final String ESS_ATTRMBRDT_STR_REP_BOOL		= "boolean";
	public static final String ESS_ATTRMBRDT_STR_REP_DATETIME	= "datetime";
	public static final String ESS_ATTRMBRDT_STR_REP_STRING		= "string";
	//NONE for the blank values for regular members
	public static final String ESS_ATTRMBRDT_STR_REP_NONE		= "none";
	//AUTO basically refers to assigning the best matching datatype to the attribute
	public static final String ESS_ATTRMBRDT_STR_REP_AUTO 		= "auto";
//
// Member Types
//
	public static final short ESS_INVALID_MEMBER				= 0;
	public static final short ESS_STANDARD_MEMBER				= 1;
	public static final short ESS_STANDARD_DIMENSION	        = 3;
	public static final short ESS_BASE_MEMBER					= 5;
	public static final short ESS_BASE_DIMENSION				= 7;
	public static final short ESS_ATTRIBUTE_MEMBER				= 9;
	public static final short ESS_ATTRIBUTE_DIMENSION			= 11;
	public static final short ESS_ATTRIBUTED_MEMBER				= 21;

	public static final int NULL_INT_VALUE		     =  0;
	public static final int BOOLEAN_INT_VALUE        =  1;
	public static final int SHORT_INT_VALUE          =  2;
	public static final int INT_INT_VALUE            =  3;
	public static final int LONG_INT_VALUE           =  4;
	public static final int FLOAT_INT_VALUE          =  5;
	public static final int DOUBLE_INT_VALUE         =  6;
	public static final int STRING_INT_VALUE         =  7;
	public static final int OBJECT_INT_VALUE         =  8;
	public static final int DATE_INT_VALUE           =  9;
	public static final int VECTOR_INT_VALUE         = 10;
    public static final int ESS_ENUM_INT_VALUE      = 11;

	public static final int STRING_ARR_INT_VALUE    = 12;
    public static final int MEMBERwKEY_INT_VALUE    =13;


	public static final short ESS_EQ =	0;
	public static final short ESS_NEQ =	1;
	public static final short ESS_GT =	2;
	public static final short ESS_LT =	3;
	public static final short ESS_GTE =	4;
	public static final short ESS_LTE =	5;
	public static final short ESS_TYPEOF = 6;
	// Gets all attributes of an
	// Attr Dim in a single call.
	public static final short ESS_ALL = 7;



	public static final short ESS_OTL_OBJ                            = 300;
	public static final short ESS_RUL_OBJ                            = 900;
	public static final short ESS_DDB_OBJ                            = 1900;
	public static final short ATTRSPECS_BITMAP_PREFIX                   = (1<<(0));
	public static final short ATTRSPECS_BITMAP_NAMEOF                   = (1<<(1));
	public static final short ATTRSPECS_BITMAP_DELIMITER                = (1<<(2));
	/**
	 * Unlike PREFIX, NAMEOF and DELIMITER (1, 2 and 4), this value and those below are decimal
	 * numbers, not single bits. 10 has the 2 and 8 bits set, so a bitwise test against
	 * ATTRSPECS_BITMAP_NAMEOF also matches it, and 20 contains the DELIMITER bit 4.
	 */
	public static final short ATTRSPECS_BITMAP_LONGNAME                 = 10;
	public static final short ATTRSPECS_BITMAP_FALSE                    = 20;
	public static final short ATTRSPECS_BITMAP_TRUE                     = 40;
	public static final short ATTRSPECS_BITMAP_DATE                     = 100;
//Tells the server that Attribute Calculations dimension member children need to be sent.
	public static final short ATTRSPECS_BITMAP_ATTRCALC                 = 200;

	/**
	 * Equals the number of aggregate names ESS_DEFAULT_SUM through ESS_DEFAULT_MAX below, five.
	 * ESS_BOOLEAN_CHILDCOUNT equals the two strings ESS_DEFAULT_TRUESTRING and
	 * ESS_DEFAULT_FALSESTRING.
	 */
	public static final short ESS_ATTRCALC_CHILDCOUNT                    = 5;
	public static final short ESS_BOOLEAN_CHILDCOUNT                    = 2;

	public static final short ESS_GENNAMEBY_PREFIX                   = 0;
	public static final short ESS_GENNAMEBY_SUFFIX                   = 1;

	public static final short ESS_USENAMEOF_NONE                     = 0;
	public static final short ESS_USENAMEOF_PARENT                   = 1;
	public static final short ESS_USENAMEOF_GRANDPARENTANDPARENT     = 2;
	public static final short ESS_USENAMEOF_ALLANCESTORS             = 3;
	public static final short ESS_USENAMEOF_DIMENSION                = 4;

	public static final short ESS_DELIMITER_UNDERSCORE               = 0;
	public static final short ESS_DELIMITER_PIPE                     = 1;
	public static final short ESS_DELIMITER_CARET                    = 2;

	public static final short ESS_DATEFORMAT_MMDDYYYY                = 0;
	public static final short ESS_DATEFORMAT_DDMMYYYY                = 1;

   // These form a range from (0..3) inclusive.
	// The range bounds should be mutually exclusive.
	// so UpperBound + LowerBound == 3
	// UpperBound inclusive means >= LowerBound
	// UpperBound *exclusive* means >= (Lower + 1)
	// and likewise LowerBound means <= UpperBound
	public static final short ESS_UPPERBOUNDINCLUSIVE = 0;
	public static final short ESS_LOWERBOUNDINCLUSIVE = 1;
	public static final short ESS_UPPERBOUNDNONINCLUSIVE = 2;
	public static final short ESS_LOWERBOUNDNONINCLUSIVE = 3;

	 // Default true/false strings
	public static final String ESS_DEFAULT_TRUESTRING = "True";
	public static final String ESS_DEFAULT_FALSESTRING = "False";

	public static final String ESS_DEFAULT_ATTRIBUTECALULATIONS = "Attribute Calculations";

	public static final String ESS_DEFAULT_SUM = "Sum";
	public static final String ESS_DEFAULT_COUNT = "Count";
	public static final String ESS_DEFAULT_AVERAGE = "Average";
	public static final String ESS_DEFAULT_MIN = "Min";
	public static final String ESS_DEFAULT_MAX = "Max";

   //---------------------- Rules Object Defs -------------------------//
	//signature written when storing rules files in binary format on server side.
	public static final String ESS_BIN_SIG  =  "ABDV1";
	/**
	 * One more than the five characters of ESS_BIN_SIG.
	 */
	public static final short ESS_BIN_SIG_LEN = 6;
	/**
	 * ESS_BIN_REV_UTF8 below is the next revision, 2; ESS_HEADER_REV and ESS_HEADER_REV_UTF8 use
	 * the same 1 and 2.
	 */
	public static final short ESS_BIN_REV   = 1;
	//revision to indicate this is binary/UTF 8/16 BE/LE format
	public static final short ESS_BIN_REV_UTF8 = 2;

	public static final short ESS_INTEL     = 1;
	public static final short ESS_MACINTOSH = 2;


	public static final short ESS_HEADER     =   100;
	public static final short ESS_HEADER_REV  =   1;
	public static final short ESS_HEADER_REV_UTF8 = 2; 

//------------------------ net attach opcode values --------------------//
	public static final short OP_NONE           = 0;          /* not needed anymore */
	public static final short OP_SEND           = 1;
	public static final short OP_GET            = 2;
	public static final short OP_ASYNC          = 3;          /* asynch msg to client */
	public static final short OP_SSGET          = 4;          /* get from shared memory */
	public static final short OP_GET_CANCEL_PENDING = 5;      /* this get job is canceled */
	public static final short OP_ANY            = 98;   // global call; better later definition
	public static final short OP_MSG            = 99;   // local call



	/* Bit settings for HYPMBR member status field. */
	public static final short ESS_MBRSTS_NOTSET     = (0x0000);   /* should NEVER happen */
	public static final short ESS_MBRSTS_NEVER      = (0x0001);   /* share never */
	public static final short ESS_MBRSTS_LABEL      = (0x0002);   /* label only */
	public static final short ESS_MBRSTS_REFER      = (0x0004);   /* ref by data */
	public static final short ESS_MBRSTS_REFNME     = (0x0008);   /* name not reload on attach */
	public static final short ESS_MBRSTS_SHARE      = (0x0010);   /* share member */
	public static final short ESS_MBRSTS_VIRTSTORE  = (0x0020);   /* virt store */
	public static final short ESS_MBRSTS_VIRTNOSTORE= (0x0040);   /* virt non store */
	public static final short ESS_MBRSTS_ATTRIBUTE  = (0x0800);   /* attr mbr */
	/**
	 * 0x8000 is 32768, one above Short.MAX_VALUE, so the cast stores -32768. Masking a short
	 * status with it still selects bit 15, but the value widened to int without a mask reads as
	 * negative.
	 */
	public static final short ESS_MBRSTS_REFERRED   = (short) (0x8000);  /* referred by upl filter */

	public static final short ESS_MBRSTS_HASRELDESC     = 0x1000; /* Member When shared needs to report relative desc status */
	public static final short ESS_MBRSTS_VTIME      = (0x0100);   /* is a virt time mbr */
	public static final short ESS_MBRSTS_CHILD_SHARED =(0x0200);   /* has a child that is shared */
	public static final short ESS_MBRSTS_MEMNOVSET = (0x0400);    /* No visual set */
	/**
	 * 0x10000 needs 17 bits, so this flag is an int and falls outside any 16-bit status value.
	 */
	public static final int ESS_MBRSTS_AGGDIM   = (0x10000);  /* Aggregate dim */

	/**
	 * These two add a single byte rather than ESS_BYTES_FOR_TRAILING_NULL_UTF: 80 × 4 + 1 = 321
	 * and 600 × 4 + 1 = 2401. ESS_ONAMELEN_API_UTF adds the usual 5: 512 × 4 + 5 = 2053.
	 */
	public static final int ESS_LRODESCLEN_API_UTF	 	       =   (  80 * ESS_BYTES_PER_CHARACTER_UTF) + 1;
	public static final int ESS_LRONOTELEN_API_UTF	 	       =   (600 * ESS_BYTES_PER_CHARACTER_UTF) + 1;
	public static final int ESS_ONAMELEN_API_UTF	 	       =   (512 * ESS_BYTES_PER_CHARACTER_UTF) + ESS_BYTES_FOR_TRAILING_NULL_UTF;

	public static final int ESS_LRODESCLEN_API_NATIVE	 	       =   80;
	public static final int ESS_LRONOTELEN_API_NATIVE	 	       =   600;
	public static final int ESS_ONAMELEN_API_NATIVE	 	       =   512;

	/**
	 * Chosen at class initialization; the defaults give 321, 2401 and 2053, against native values
	 * of 80, 600 and 512.
	 */
	public static final int ESS_LRODESCLEN_API 				   =   (m_bAD_UTF8) ? ESS_LRODESCLEN_API_UTF : ESS_LRODESCLEN_API_NATIVE;
	public static final int ESS_LRONOTELEN_API 				   =   (m_bAD_UTF8) ? ESS_LRONOTELEN_API_UTF : ESS_LRONOTELEN_API_NATIVE;
	public static final int ESS_ONAMELEN_API 				   =   (m_bAD_UTF8) ? ESS_ONAMELEN_API_UTF : ESS_ONAMELEN_API_NATIVE;



	public static final int ESS_DATESIZE           = 12;

	public static final int ESS_LROCREATE_ERROR    = -1;
	public static final int ESS_NOSTORE_OBJECT_API = 1;
	public static final int ESS_STORE_OBJECT_API   = 16;
	public static final int ESS_LRO_OBJ_API        = 1; // shallow copy - one direct
	public static final int ESS_LRO_CATALOG_API    = 2; // deep copy - many - slow
	/**
	 * 3 equals ESS_LRO_OBJ_API | ESS_LRO_CATALOG_API, that is 1 | 2.
	 */
	public static final int ESS_LRO_BOTH_API       = 3;

	public static final int ESS_LROTYPE_CELLNOTE   = 0;
	public static final int ESS_LROTYPE_WINAPP     = 1;
	public static final int ESS_LROTYPE_URL        = 2;

	public static final int ESS_INPUT_NET        = 0;
	public static final int ESS_INPUT_FILE       = 1;
	public static final int ESS_INPUT_NET_MEMORY = 2;

	public static final int ESS_DBREQNUM = 3;

	public static final short ESS_DEFAULT_DATA_STORAGE                = 0;
	public static final short ESS_MULTIDIM_DATA_STORAGE               = 1;
	public static final short ESS_DB2RELATIONAL_DATA_STORAGE          = 2;
	public static final short ESS_ORACLERELATIONAL_DATA_STORAGE       = 3;

	public static final short ESS_ASO_DATA_STORAGE                    = 4;
	public static final short ESS_UNDEFINED_DATA_STORAGE              = 10000;

//
//Partition related defines
//
	public static final int ESS_PARTITION_OP_REPLICATED         = 1;
	public static final int ESS_PARTITION_OP_LINKED             = 2;
	public static final int ESS_PARTITION_OP_TRANSPARENT        = 4;
	public static final int ESS_PARTITION_OP_FEDERATED          = 8;  //ASO decoupled
	/**
	 * 22 is not a single bit. It contains the TRANSPARENT (4) and LINKED (2) bits plus 16, so
	 * bitwise tests for those two also match it.
	 */
	public static final int ESS_PARTITION_OP_LAZY_TRANSPARENT   = 22;
	/**
	 * 31 is 1 + 2 + 4 + 8 + 16, covering every bit of the five operation codes above, 22 included.
	 */
	public static final int ESS_PARTITION_OP_ALLTYPES           = 31;

	public static final int ESS_PARTITION_DATA_SOURCE	        =	1;
	public static final int ESS_PARTITION_DATA_TARGET			=	2;
	/**
	 * BOTH is SOURCE | TARGET, 1 | 2; the outline codes below follow the same pattern.
	 */
	public static final int ESS_PARTITION_DATA_BOTH				=	3;

	public static final int ESS_PARTITION_OTL_SOURCE	        =	1;
	public static final int ESS_PARTITION_OTL_TARGET			=	2;
	public static final int ESS_PARTITION_OTL_BOTH				=	3;

//----------------- Begin Rule Info Defines ------------------------//
	public static final short ESS_RUL_OPEN                            = 3000;
	public static final short ESS_RUL_HDR                             = 3005;
	public static final short ESS_RUL_DPE                             = 3008;
	public static final short ESS_RUL_SQL                             = 3010;
	public static final short ESS_RUL_RULES                           = 3015;
	public static final short ESS_RUL_CLOSE                           = 3450;

	public static final short ESS_RUL_REV_OPEN                        = 3;
	public static final short ESS_RUL_REV_HDR                         = 3;
	public static final short ESS_RUL_REV_DPE                          = 1;
	public static final short ESS_RUL_REV_SQL                          = 3;
	public static final short ESS_RUL_REV_RULES                       = 3;
	public static final short ESS_RUL_REV_CLOSE                         = 3;

//-------------------- Ddb object messages ---------------------//

	public static final short ESS_DDB_OPEN                             = 4500;
	public static final short ESS_DDB_READ                             = 4510;
	public static final short ESS_DDB_CLOSE                            = 4950;

	public static final short ESS_DDB_REV_OPEN                          = 1;
	public static final short ESS_DDB_REV_READ                          = 2;
	public static final short ESS_DDB_REV_READ_UTF8						= 3;
	public static final short ESS_DDB_REV_READ_UKR						= 4;
	public static final short ESS_DDB_REV_READ_NU						= 5;
	// Note: adding support for the elements not present in ESS_DDB_REV_READ_NU
	public static final short ESS_DDB_REV_READ_ENC						= 6;

	public static final short ESS_DDB_REV_CLOSE                          = 1;

	/**
	 * Same number as ESS_MBRNAMELEN_CHARACTER, 80, held as a separate field.
	 */
	public static final int MAXMEMNAMLEN = 80;
//----------------- Remote Crypt defines (remote obj db login) -----------//
	public static final short EES_PLATFORM_TOKEN1             =0x1234;
	/**
	 * Holds the two bytes of EES_PLATFORM_TOKEN1 in swapped order: 0x12 0x34 there, 0x34 0x12
	 * here.
	 */
	public static final short EES_PLATFORM_TOKEN2             =0x3412;
	public static final int EES_ENCRYPT_KEY1               = 0xA8B0850F; /* first half */
	public static final int EES_ENCRYPT_KEY2               = 0x0F85B0A8  ;     /* second half */

	public static final short ESS_AGENTLOG_UNICODE               = 0; // agentlogs
                                                    // are in UTF8
	public static final short ESS_AGENTLOG_NATIVE                = 1; // agentlogs
                                                    // are in native
	// -- special meanings
	public static final short ESS_NETPEERTYPE_NONE               = 0;
	public static final short ESS_NETPEERTYPE_CLIENT             = 1;
	public static final short ESS_NETPEERTYPE_AGENT              = 2;
	public static final short ESS_NETPEERTYPE_APP                = 3;

	public static final short ENCRYPTION_NATIVE                  = 1;
	/**
	 * (1 << 4) + 1 = 17 also contains the 1 bit of ENCRYPTION_NATIVE, so telling the two apart
	 * takes an equality test rather than a mask on that bit.
	 */
	public static final short ENCRYPTION_UTF8                    = ((1<<4)+1);
	public static final short NOENCRYPTION_NAIVE                  = 0x0;

	public static final short ESS_MDX_OUTPUT_FORMAT_TUPLE	    = 0; // outputs are creating crossjoin of
							                                         // different dimensions
	public static final short ESS_MDX_OUTPUT_FORMAT_CLUSTER	    = 1;
	public static final short ESS_MDX_OUTPUT_FORMAT_NATIVETXT	= 2; // same as clustering except that the application does not have a TK license
	public static final short ESS_MDX_OUTPUT_FORMAT_NATIVEBIN	= 4; // mdx engine and report writer not used simple tabular format

	/**
	 * Alias of ESS_MDX_OUTPUT_FORMAT_NATIVEBIN, 4.
	 */
	public static final short ESS_MDX_OUTPUT_FORMAT_NATIVE	    = ESS_MDX_OUTPUT_FORMAT_NATIVEBIN;

	/**
	 * Flag bits from 0x8 upward do not overlap the output format codes 0, 1, 2 and 4 above, which
	 * fit in the low three bits.
	 */
	public static final short ESS_MDX_MEMBERIDTYPE_NAME		    = 0x8;
	public static final short ESS_MDX_MEMBERIDTYPE_ALIAS	    = 0x10;

	public static final short ESS_MDX_XMLA_MODE		= 0x20;

	public static final short ESS_MDX_DATALESS		= 0x40;

	public static final short ESS_MDX_CELL_STATUS		= 0x80;

	public static final short ESS_MDX_MEMBERIDTYPE_UNIQUENAME		    = 0x100;

//bit 0x200: For hiding restricted data
    public static final short ESS_MDX_HIDE_RESTRICTEDDATA		        = 0x200;

    //Bits added for adding QueryFlag Cell properties:
    public static final short ESS_MDX_QRYFLAG_FORMATTED_VALUE            = 0x400;
    public static final short ESS_MDX_QRYFLAG_FORMAT_STRING              = 0x800;
    public static final short ESS_MDX_QRYFLAG_GET_MI_CELLS               = 0x1000;
    public static final short ESS_MDX_QRYFLAG_GET_ME_CELLS               = 0x2000;
    public static final short ESS_MDX_QRYFLAG_SMLIST_NAME      	      	= 0x4000;
    /**
     * 0x8000 exceeds Short.MAX_VALUE (32767), so unlike the other query flags this one is an int.
     */
    public static final int ESS_MDX_QRYFLAG_GET_GLDT_CELLS               = 0x8000;

	// Data types of MDX properties
	public static final int ESS_MDX_PROPTYPE_BOOL	    		= 9;
	/**
	 * Each property type reuses the ESS_DT_ code of the same kind: DOUBLE 8, BOOL 9, STRING 10,
	 * DATETIME 11, ULONG 6.
	 */
	public static final int ESS_MDX_PROPTYPE_DOUBLE	    		= 8;
	public static final int ESS_MDX_PROPTYPE_DATETIME	    	= 11;
	public static final int ESS_MDX_PROPTYPE_STRING	    		= 10;
	public static final int ESS_MDX_PROPTYPE_ULONG    		    = 6;
	public static final int ESS_MDX_PROPTYPE_NONE	    		= 0;

	/**
	 * Cell status values are the single bits 1, 2, 4 and 8, so any combination of them can be
	 * split apart again by masking.
	 */
	public static final int ESS_MDX_CELLSTATUS_LINKEDOBJS		= 1;
	public static final int ESS_MDX_CELLSTATUS_DYNCALC			= 2;
	public static final int ESS_MDX_CELLSTATUS_CALCEDMBR		= 4;
	public static final int ESS_MDX_CELLSTATUS_READONLY			= 8;

	/*  This enumeration defines various Types of cell data values that can be
	    found in the destination buffer
	*/

	public static final short ESS_MDXCELLTYPE_DOUBLE			= 0 ;
	public static final short ESS_MDXCELLTYPE_SMARTLIST			= 1 ;
	public static final short ESS_MDXCELLTYPE_DATE				= 2 ;

	/**
	 * Each cell-info value is a distinct bit from 0x0001 to 0x0040, so several conditions can be
	 * held in one int and tested one by one.
	 */
	public static final int ESS_MDX_CELLINFO_MISSING		=   0x0001;
	public static final int ESS_MDX_CELLINFO_NOACCESS		=   0x0002;
	public static final int ESS_MDX_CELLINFO_MEANINGLESS	=   0x0004;
	public static final int ESS_MDX_CELLINFO_OUTOFRANGE		=   0x0008;
	public static final int ESS_MDX_CELLINFO_NOFMTSTR		=   0x0010;
	public static final int ESS_MDX_CELLINFO_DEFAULTFMT		=   0x0020;
    public static final int ESS_MDX_CELLINFO_GLDRILLTHROUGH =	0x0040;

    // Flags added for adding QueryFlag Cell properties:
    public static final int ESS_MDX_CELLPROP_FORMATTED_VALUE	= 1;
    public static final int ESS_MDX_CELLPROP_FORMAT_STRING		= 2;
    public static final int ESS_MDX_CELLPROP_SMLIST_NAME		= 4;
    public static final int ESS_MDX_CELLPROP_GLDRILLTHRU         = 0x08;

    public static final int ESS_MDX_QRYOPT_GET_MI_CELLS         = 1;
    public static final int ESS_MDX_QRYOPT_GET_ME_CELLS         = 0x02;

	public static final int ESS_MDX_NAMEDSET_TYPE_SESSION		= 0 ;

// UDF Defines
	public static final int ESS_UDFNAMELEN_CHARACTER = 128;

	public static final int ESS_UDFSPECLEN_CHARACTER = 128;

	public static final int ESS_UDFCOMMENTLEN_CHARACTER = 256;

    // For Binary Ralnetia Object Files
    // Magic Tokens

    public static final int DB_BTREEMAGIC = 0x00053162;
    public static final int DB_HASHMAGIC    = 0x00061561;

    // For use by 64 bit code
    static public int sizeoflong() {
      // Returns the fixed number 4; nothing here inspects the running JVM or platform.
      return 4;
    }

	/**
	 * Uses the switching ESS_BYTES_PER_CHARACTER and ESS_BYTES_FOR_TRAILING_NULL rather than the
	 * _UTF constants. With the default flag that is 128 × 4 + 5 = 517 bytes; with native values it
	 * would be 128 × 1 + 1 = 129.
	 */
	public static final int ESS_UDFNAMELEN = ESS_UDFNAMELEN_CHARACTER * ESS_BYTES_PER_CHARACTER + ESS_BYTES_FOR_TRAILING_NULL;
	public static final int ESS_UDFSPECLEN = ESS_UDFSPECLEN_CHARACTER * ESS_BYTES_PER_CHARACTER + ESS_BYTES_FOR_TRAILING_NULL;
	/**
	 * 256 × 4 + 5 = 1029 bytes under the default flag.
	 */
	public static final int ESS_UDFCOMMENTLEN = ESS_UDFCOMMENTLEN_CHARACTER * ESS_BYTES_PER_CHARACTER + ESS_BYTES_FOR_TRAILING_NULL;

	// UDF List option options
	public static final int ESS_UDF_LIST_FUNCTIONS =   1;
	/**
	 * The list options are distinct bits 1 to 32, so adding them in the combinations below gives
	 * the same result as OR-ing them.
	 */
	public static final int ESS_UDF_LIST_MACROS =      2;
	public static final int ESS_UDF_LIST_PUBLIC =      4;
	public static final int ESS_UDF_LIST_PRIVATE =     8;
	public static final int ESS_UDF_LIST_GLOBAL =      16;
	public static final int ESS_UDF_LIST_LOCAL =       32;

	// Simple combinations
	public static final int ESS_UDF_LIST_ALL_FUNCTIONS = (ESS_UDF_LIST_FUNCTIONS +
									   ESS_UDF_LIST_PUBLIC +
									   ESS_UDF_LIST_PRIVATE +
									   ESS_UDF_LIST_GLOBAL +
									   ESS_UDF_LIST_LOCAL);

	/**
	 * 2 + 4 + 8 + 16 + 32 = 62; ESS_UDF_LIST_ALL_FUNCTIONS above is 1 + 4 + 8 + 16 + 32 = 61.
	 */
	public static final int ESS_UDF_LIST_ALL_MACROS = (ESS_UDF_LIST_MACROS +
									   ESS_UDF_LIST_PUBLIC +
									   ESS_UDF_LIST_PRIVATE +
									   ESS_UDF_LIST_GLOBAL +
									   ESS_UDF_LIST_LOCAL);

	/**
	 * 4 + 1 + 2 + 16 + 32 = 55, every option except ESS_UDF_LIST_PRIVATE (8).
	 */
	public static final int ESS_UDF_LIST_ALL_PUBLIC = (ESS_UDF_LIST_PUBLIC +
									   ESS_UDF_LIST_FUNCTIONS +
									   ESS_UDF_LIST_MACROS +
									   ESS_UDF_LIST_GLOBAL +
									   ESS_UDF_LIST_LOCAL);

	/**
	 * All six bits, 63.
	 */
	public static final int ESS_UDF_LIST_ALL = (ESS_UDF_LIST_FUNCTIONS +
									   ESS_UDF_LIST_MACROS +
									   ESS_UDF_LIST_PUBLIC +
									   ESS_UDF_LIST_PRIVATE +
									   ESS_UDF_LIST_GLOBAL +
									   ESS_UDF_LIST_LOCAL);

	// UDF Function Options
	public static final int ESS_UDF_FUNCTION_VECTOR =                          16;

	/**
	 * Function options 16, 64 and 0x1000 (4096) are distinct bits.
	 */
	public static final int ESS_UDF_FUNCTION_SINGLECELL =                      64;

	public static final int ESS_UDF_FUNCTION_RUNTIME =                      0x1000;

	public static final short ESS_PRIV_NONE   =	0;
	public static final short ESS_PRIV_READ   =	(1<<0);
	public static final short ESS_PRIV_WRITE  =	(1<<1);
	public static final short ESS_PRIV_CALC   =	(1<<2);

	public static final short ESS_PRIV_METAREAD  =	(1<<3);
	public static final short ESS_PRIV_DBLOAD  =  (1<<4);
	public static final short ESS_PRIV_DBDESIGN  =  (1<<5);
	public static final short ESS_PRIV_DBCREATE  =  (1<<6);

	/**
	 * Bit 7 is left unassigned between DBCREATE and APPLOAD, as is bit 11 before USERCREATE.
	 */
	public static final short ESS_PRIV_APPLOAD  =	(1<<8);
	public static final short ESS_PRIV_APPDESIGN  =	(1<<9);
	public static final short ESS_PRIV_APPCREATE  =	(1<<10);
	/**
	 * 4096 lies above ESS_ACCESS_APPALL (0x0FFF = 4095), so that composite does not include it.
	 */
	public static final short ESS_PRIV_USERCREATE  =(1<<12);

	// These translate the *enumerated* level to a bitmap setting.
	public static final short ESS_ACCESS_NONE      =	ESS_PRIV_NONE;
	/**
	 * 1 | 16 | 256 = 273.
	 */
	public static final short ESS_ACCESS_READ      =	(ESS_PRIV_READ | ESS_PRIV_DBLOAD | ESS_PRIV_APPLOAD);
	/**
	 * 273 | 2 = 275. Each level from here to APPCREATE builds on the one before, so a higher level
	 * contains every bit of the lower ones.
	 */
	public static final short ESS_ACCESS_WRITE     =    (ESS_ACCESS_READ | ESS_PRIV_WRITE);
	/**
	 * 275 | 4 = 279.
	 */
	public static final short ESS_ACCESS_CALC      =    (ESS_ACCESS_WRITE | ESS_PRIV_CALC);

	/**
	 * 8 | 16 | 256 = 280. It has the load bits but not ESS_PRIV_READ, so it neither contains
	 * ESS_ACCESS_READ nor is contained in it.
	 */
	public static final short ESS_ACCESS_METAREAD  =   (ESS_PRIV_METAREAD | ESS_PRIV_DBLOAD | ESS_PRIV_APPLOAD);
	/**
	 * 279 | 32 = 311.
	 */
	public static final short ESS_ACCESS_DBDESIGN  =   (ESS_ACCESS_CALC | ESS_PRIV_DBDESIGN);
	/**
	 * 311 | 64 = 375.
	 */
	public static final short ESS_ACCESS_DBCREATE  =   (ESS_ACCESS_DBDESIGN | ESS_PRIV_DBCREATE);
	/**
	 * 375 | 512 = 887.
	 */
	public static final short ESS_ACCESS_APPDESIGN  =  (ESS_ACCESS_DBCREATE | ESS_PRIV_APPDESIGN);
	/**
	 * 887 | 1024 = 1911.
	 */
	public static final short ESS_ACCESS_APPCREATE  =  (ESS_ACCESS_APPDESIGN | ESS_PRIV_APPCREATE);


	/**
	 * 16 | 256 = 272, the two load bits that every composite from ESS_ACCESS_READ upward carries,
	 * with no read or write bit.
	 */
	public static final short ESS_ACCESS_FILTER    =   (ESS_PRIV_DBLOAD  |  ESS_PRIV_APPLOAD);

	/**
	 * 255 sets bits 0 to 7, which covers every database-level privilege bit defined above, 1
	 * through 64.
	 */
	public static final short ESS_ACCESS_DBALL     =   0x00FF;
	/**
	 * 4095 sets bits 0 to 11, covering every bit of ESS_ACCESS_APPCREATE (1911) but not
	 * ESS_PRIV_USERCREATE (4096).
	 */
	public static final short ESS_ACCESS_APPALL     =  0x0FFF;
	/**
	 * 65535 does not fit a signed short, whose maximum is 32767, so this composite is an int.
	 */
	public static final int ESS_ACCESS_SUPER = 	0xFFFF;

	public static final String OTL_MBRID_ALIASTABLE	  = "Member ID";

	public static final String OTL_UNIQUENAME_ALIASTABLE = "Unique Name";

	public static final String ESS_MYOLAP_AGENT_STARTUP_USER  					= "MyAnalytic$";
	public static final String ESS_MYOLAP_AGENT_STARTUP_USER_PASSWD 			= "<STARTUP_USER_PASSWORD>";
	public static final String ESS_MYOLAP_AGENT_MAGIC_TOKEN 					= "<AGENT_MAGIC_TOKEN>";

	public static final short ESS_VALIDITYSET_TYPE_MBRHDLS = 2;
	public static final short ESS_VALIDITYSET_TYPE_MBRNAMS = 3;
	public static final short ESS_TRLOG_CALCSCRIPT_SERVER = 1;
	public static final short ESS_TRLOG_CALCSCRIPT_IMMEDIATE = 2;
	public static final short ESS_TRLOG_CALCSCRIPT_DEFAULT = 3;
	public static final short ESS_TRLOG_CALCSCRIPT_SETDEFAULT = 4;
	public static final short ESS_TRLOG_DATALOAD_SERVER = 5;
	public static final short ESS_TRLOG_DATALOAD_IMMEDIATE = 6;
	public static final short ESS_TRLOG_DATALOAD_SQL = 7;
	public static final short ESS_TRLOG_DATALOAD_CLEARDB = 8;
	public static final short ESS_TRLOG_DATALOAD_RESETDB = 9;
	public static final short ESS_TRLOG_SSUPDATE = 10;
	public static final short ESS_TRLOG_DATALOAD_FTP = 11;
	public static final short ESS_TRLOG_DIMBLD_IMMEDIATE = 12;
	public static final short ESS_TRLOG_DIMBLD_SERVER = 13;
	public static final short ESS_TRLOG_DIMBLD_SQL = 14;
	public static final short ESS_TRLOG_DIMBLD_FTP = 15;
	public static final short ESS_TRLOG_INCDIMBLD_IMMEDIATE = 16;
	public static final short ESS_TRLOG_INCDIMBLD_SERVER = 17;
	public static final short ESS_TRLOG_INCDIMBLD_SQL = 18;
	public static final short ESS_TRLOG_INCDIMBLD_FTP = 19;

	public static final short ESS_TRLOG_DIMBLDFILE_IMMEDIATE = 20;
	public static final short ESS_TRLOG_DIMBLDFILE_SERVER = 21;
	public static final short ESS_TRLOG_DIMBLDFILE_SQL = 22;
	public static final short ESS_TRLOG_DIMBLDFILE_FTP = 23;
	public static final short ESS_TRLOG_DIMBLDFILE_START = 24;
	public static final short ESS_TRLOG_INCDIMBLD_START = 25;
	public static final short ESS_TRLOG_INCDIMBLD_END = 26;
	public static final short ESS_TRLOG_OTLCHG = 27;
	public static final short ESS_TRLOG_FORCERESTRUCT = 28;

	public static final short ESS_REPLAY_BASED_GIVENTIME = 1;
	public static final short ESS_REPLAY_BASED_LASTREPLAYTIME = 2;
	public static final short ESS_REPLAY_BASED_SEQUENCEID = 3;

	public static final short ESS_LIST_TRANSACTIONS_TOCLIENT = 1;
	public static final short ESS_LIST_TRANSACTIONS_TOFILE = 2;
	public static final short ESS_LIST_TRANSACTIONS_FORCETOFILE = 3;

	public static final long OPG64_BTREESKIP = 0xA62C8000L;

	public static final long OPG64_HASHSKIP = 0xC2AC6000L;

	// Types of dynamically created ASO CALC/ALLOC EXPRESSIONS
	public static final long ESS_ASO_VERIFY_MEMBER_EXPR = 0x01;
	/**
	 * Consecutive codes 1 to 4 rather than bits: ESS_ASO_VERIFY_SET_EXPR (3) has both bits of
	 * MEMBER (1) and TUPLE (2).
	 */
	public static final long ESS_ASO_VERIFY_TUPLE_EXPR = 0x02;
	public static final long ESS_ASO_VERIFY_SET_EXPR = 0x03;
	public static final long ESS_ASO_VERIFY_NUMERIC_EXPR = 0x04;

	
	  // ALLOCATION OPTIONS
	
	// Methods of Allocation
	public static final long ESS_ASO_ALLOCATION_METHOD_SHARE = 1;
	public static final long ESS_ASO_ALLOCATION_METHOD_SPREAD = 2;

	// Bit settings for ESS_ASO_TBULKALLOC_SPREADOPTS field 
	public static final long ESS_ASO_ALLOCATION_SPREAD_SKIPMISSING	= 0x01;
	public static final long ESS_ASO_ALLOCATION_SPREAD_SKIPZERO	= 0x02;
	public static final long ESS_ASO_ALLOCATION_SPREAD_SKIPNEGATIVE	= 0x04;
	/**
	 * 0x07 is the union of the three skip bits 0x01, 0x02 and 0x04.
	 */
	public static final long ESS_ASO_ALLOCATION_SPREAD_OPTIONS		= 0x07;
	
	// Rules for looking for ZERO allocation amount
	public static final long ESS_ASO_ALLOCATION_ZEROAMT_DEFAULT		= 1;
	public static final long ESS_ASO_ALLOCATION_ZEROAMT_NEXTAMT		= 2;
	public static final long ESS_ASO_ALLOCATION_ZEROAMT_ABORT		= 3;
	
	
	// Rules for treatment of ZERO Basis members
	public static final long ESS_ASO_ALLOCATION_ZEROBASIS_NEXTAMT		= 1;
	public static final long ESS_ASO_ALLOCATION_ZEROBASIS_ABORT		= 2;
	// Rules for treatment of NEGATIVE basis members
	public static final long ESS_ASO_ALLOCATION_NEGBASIS_DEFAULT		= 1;
	public static final long ESS_ASO_ALLOCATION_NEGBASIS_NEXTAMT		= 2;
	public static final long ESS_ASO_ALLOCATION_NEGBASIS_ABORT			= 3;
	public static final long ESS_ASO_ALLOCATION_NEGBASIS_ABS			= 4;	// Allocate on absolute value
	public static final long ESS_ASO_ALLOCATION_NEGBASIS_MISSING		= 5;	// Consider as missing
	public static final long ESS_ASO_ALLOCATION_NEGBASIS_ZERO			= 6;	// Consider as ZERO
	
	
	// Rules for treatment of TIME SPAN basis
	public static final long ESS_ASO_ALLOCATION_TIMESPAN_DIVIDEAMT		= 1;	// time-span-> divide amount
	public static final long ESS_ASO_ALLOCATION_TIMESPAN_REPEATAMT		= 2;	// time-span-> repeat amount
	
	
	// Rules for treatment of TIME SPAN basis when splitting amount
	public static final long ESS_ASO_ALLOCATION_TIMESPAN_SPLIT_BASIS		= 1;	// Use level zero basis
	
	// Rules for treatment of TIME SPAN basis when combining basis
	public static final long ESS_ASO_ALLOCATION_TIMESPAN_COMBINE_BASIS		= 2;	// Combine basis of level zero members to get timespan basis
	
    // Rules for rounding misc error in allocations
	public static final long ESS_ASO_ALLOCATION_ROUND_NONE					= 1;
	public static final long ESS_ASO_ALLOCATION_ROUND_DISCARDERRORS			= 2;
	public static final long ESS_ASO_ALLOCATION_ROUND_ERRORSTOHIGHEST		= 3;
	public static final long ESS_ASO_ALLOCATION_ROUND_ERRORSTOLOWEST		= 4;
	public static final long ESS_ASO_ALLOCATION_ROUND_ERRORSTOLOCATION		= 5;

	
	// LOAD BUFFER CONSTANTS
	// Rules for combining data input with existing buffer data
	public static long ESS_ASO_DATA_LOAD_BUFFER_STORE_DATA						= 0;
	/**
	 * Unlike the constants around them, these three load-buffer values are not final. They are
	 * read at run time, any code may reassign them, and they cannot serve as switch case labels.
	 */
	public static long ESS_ASO_DATA_LOAD_BUFFER_ADD_DATA							= 1;
	public static long ESS_ASO_DATA_LOAD_BUFFER_SUBTRACT_DATA					= 2;

		
	public static final short MAX_URL_RGN = 255;
	public static final short ESS_APPID_APPEND = 1;
	public static final short ESS_APPID_REMOVE = 2;

	public static final short ESS_APP_GLOBAL = 1;
	public static final short ESS_APP_REGULAR = 2;

	public static final int ESS_PROTOCOLNAMELEN = 256;
	public static final int ESS_CONNPARAMLEN = 1024;

	// Tool IDs
	public static final short ESS_OPTION_SPREADSHEET_ADDIN =               4;
	public static final short ESS_OPTION_ADMIN_SERVICES =                  5;
	public static final short ESS_OPTION_API =                             6;
	public static final short ESS_TOOLS_REPORTS =                          7;
	public static final short ESS_TOOLS_VISUAL_EXPLORER =                  8;
	public static final short ESS_TOOLS_BUSINESS_RULES =                   9;
	public static final short ESS_TOOLS_DEPLOYMENT_SERVICES =              10;
	public static final short ESS_TOOLS_OBJECTS =                          11;
	public static final short ESS_TOOLS_shortEGRATION_SERVICES =           12;
	public static final short ESS_TOOLS_CRYSTAL =                          13;

	// partner locks
	public static final short ESS_PARTNER_RONLY_SS =                       14;
	public static final short ESS_PARTNER_RONLY_SS_TOOLKIT =               15;
	public static final short ESS_PARTNER_LIMITEDSKU_APPMAN =              16;
	public static final short ESS_PARTNER_LIMITEDSKU_SS =                  17;

	public static final short ESS_OPTION_64BIT  =                          18;
	public static final short ESS_OPTION_SAPBW = 						   19;

	public static final short ESS_OPTION_SVPARITY = 					   20;

	public static final short ESS_OPTION_MULTIMEMBERPOV = 				   21; 
	
	public static final int MAX_LOAD_THREADS = 1024;
	
	public static final int ESS_ISOLATION_COMMITTED                     = 1;
	public static final int ESS_ISOLATION_UNCOMMITTED                   = 2;
	
	/**
	 * The same character as ESS_HOST_PORT_SECUREMODE_SEPARATOR, but held as a String.
	 */
	public static final String COLON                              = ":";
}
