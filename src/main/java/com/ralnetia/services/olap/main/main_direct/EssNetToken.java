/*
 * Encodes and decodes the typed tokens of a client/server wire format. Each token is a 4-byte
 * header, a short type and a short size, followed by data whose layout depends on the type.
 * readFromDataStream fills the header and readData turns the data into a boxed Java value, an
 * array or a message object. readStruct rebuilds composite records by reading a fixed sequence of
 * tokens through one reused instance, so its read order must match the sender's field order
 * exactly. writeStruct does the reverse for some record types, building a byte array headed by a
 * platform marker, the struct type and a fixed short, followed by tokens. Net_IsMbrValid tests the
 * two-word bitmask that decides which optional fields are present.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssAttributeValue;
import com.ralnetia.services.olap.main.EssCELLADDR;
import com.ralnetia.services.olap.main.EssConnectInfo;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBREQINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDIMSTATS;
import com.ralnetia.services.olap.main.EssDISKVOLUME;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssMessageEx;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPARTINFO;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssTIMERECORD;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUSERINFOEX;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlMbrItem;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlQueryInfo;
import com.ralnetia.services.olap.outline.outline_direct.OtlAliasArrayRecord;

import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

/**
 *  EssNetToken is a data token in a request/response
 */
public final class EssNetToken 
                    implements Serializable 
{
    /**
     *  Size of each token in bytes.
     */
    static final short TOKENSIZE = 4;

	/**
	 *  Token Type: NONE
	 */
    public static final short NET_DT_NONE		= 0;

	/**
	 *  Token Type: signed character
	 */
    public static final short NET_DT_CHAR		= 1;

	/**
	 *  Token Type: unsigned character
	 */
    public static final short NET_DT_UCHAR		= 2;

	/**
	 *  Token Type: signed short
	 */
    public static final short NET_DT_SHORT		= 3;

	/**
	 *  Token Type: unsigned short
	 */
    public static final short NET_DT_USHORT		= 4;

	/**
	 *  Token Type: signed long
	 */
    public static final short NET_DT_LONG		= 5;

	/**
	 *  Token Type: unsigned long
	 */
    public static final short NET_DT_ULONG		= 6;

	/**
	 *  Token Type: float
	 */
    public static final short NET_DT_FLOAT		= 7;

	/**
	 *  Token Type: double
	 */
    public static final short NET_DT_DOUBLE	= 8;

	/**
	 *  Token Type: boolean
	 */
    public static final short NET_DT_BOOL		= 9;

	/**
	 *  Token Type: EssNetString
	 */
    public static final short NET_DT_STRING	= 10;

	/**
	 *  Token Type: LoginID
	 */
    public static final short NET_DT_LOGINID	= 11;

	/**
	 *  Token Type: unsigned byte data
	 */
    public static final short NET_DT_DATA		= 12;

	/**
	 *  Token Type: chunk of data
	 */
    public static final short NET_DT_CHUNK		= 13;

	/**
	 *  Token Type: timestamp
	 */
    public static final short NET_DT_DATETIME	= 14;

	/**
	 *  Token Type: storage type
	 */
    public static final short NET_DT_STORAGETYPE = 15;

    // Common structures
	/**
	 *  Token Type: Base struct
	 */
    public static final short NET_DT_STRUCT	= 50;

	/**
	 *  Token Type: user info struct
	 */
    public static final short NET_DT_STRUCT_USERINFO = 51;

	/**
	 *  Token Type: object struct
	 */
    public static final short NET_DT_STRUCT_OBJECT = 52;

	/**
	 *  Token Type: EssGLOBAL struct.
	 */
    public static final short NET_DT_STRUCT_GLOBAL = 53;

	/**
	 *  Token Type: APPINFO struct.
	 */
    public static final short NET_DT_STRUCT_APPINFO = 54;

	/**
	 *  Token Type: EssAPPState struct.
	 */
    public static final short NET_DT_STRUCT_APPSTATE = 55;

	/**
	 *  Token Type: EssDBINFO struct.
	 */
    public static final short NET_DT_STRUCT_DBINFO = 56;

	/**
	 *  Token Type: EssDBSTATS struct.
	 */
    public static final short NET_DT_STRUCT_DBSTATS = 57;

	/**
	 *  Token Type: EssDBSTATE struct.
	 */
    public static final short NET_DT_STRUCT_DBSTATE = 58;

	/**
	 *  Token Type: used for emulating a "short" return type.
	 */
    public static final short NET_DT_STRUCT_PSTATE = 59;

	/**
	 *  Token Type: EssUSERAPP struct.
	 */
    public static final short NET_DT_STRUCT_USERAPP = 60;

	/**
	 *  Token Type: EssUSERDB struct.
	 */
    public static final short NET_DT_STRUCT_USERDB = 61;

	/**
	 *  Token Type: EssLOCKINFO struct.
	 */
    public static final short NET_DT_STRUCT_LOCKINFO = 62;

	/**
	 *  Token Type: EssAppDB struct.
	 */
    public static final short NET_DT_STRUCT_APPDB = 63;

	/**
	 *  Token Type: EssRATEINFO struct.
	 */
    public static final short NET_DT_STRUCT_RATEINFO = 64;

	/**
	 *  Token Type: EssMemberInfo struct.
	 */
    public static final short NET_DT_STRUCT_MEMBERINFO = 65;

	/**
	 *  Token Type: EzaSQLDSN
	 */
    public static final short NET_DT_STRUCT_SQLDSN = 66;

	/**
	 *  Token Type: EzaSQLTable
	 */
    public static final short NET_DT_STRUCT_SQLTABLE = 67;

	/**
	 *  Token Type: EzaSQLColumn
	 */
    public static final short NET_DT_STRUCT_SQLCOLUMN = 68;

	/**
	 *  Token Type: OSINFO struct.
	 */
    public static final short NET_DT_STRUCT_OSRESOURCES = 69;

	/**
	 *  Token Type: EssSystemCfg struct.
	 */
    public static final short NET_DT_STRUCT_SYSCFG = 70;

	/**
	 *  Token Type: EssAPPCFG struct.
	 */
    public static final short NET_DT_STRUCT_APPCFG = 71;

	/**
	 *  Token Type: EssLICENSEINFO struct.
	 */
    public static final short NET_DT_STRUCT_LICENSEINFO = 72;

	/**
	 *  Token Type: request activity struct.
	 */
    public static final short NET_DT_STRUCT_REQACTIVITY = 73;

	/**
	 *  Token Type: EssDIMENSIONINFO struct.
	 */
    public static final short NET_DT_STRUCT_DIMENSIONINFO = 74;

	/**
	 *  Token Type: EssAppInfoEx struct.
	 */
    public static final short NET_DT_STRUCT_APPINFOEX = 75;

	/**
	 *  Token Type: file info struct.
	 */
    public static final short NET_DT_STRUCT_FILEINFO = 76;

	/**
	 *  Token Type: EssCONFIGVALUES struct.
	 */
    public static final short NET_DT_STRUCT_CONFIGVALUES = 77;

	/**
	 * Struct code 78 has no branch in readStruct or writeStruct, so readStruct returns null for it
	 * without consuming any bytes from the stream.
	 */
	public static final short NET_DT_STRUCT_SMSTATS = 78;

	/**
	 *  Token Type: time record struct.
	 */
    public static final short NET_DT_STRUCT_TIMERECORD = 79;

    /**
     * Struct code 80 has no branch in readStruct or writeStruct; passing it to readStruct returns
     * null and leaves the stream untouched.
     */
    public static final short NET_DT_STRUCT_DBSTATUS = 80;

	/**
	 *  NET_DT_STRUCT_OTLQUERYINFO
	 */
    public static final short NET_DT_STRUCT_OTLQUERYINFO = 81;
	
	/**
	 *  NET_DT_STRUCT_OTLINFO
	 */
    public static final short NET_DT_STRUCT_OTLINFO = 82;

	/**
	 *  NET_DT_STRUCT_OTLMBRINFO
	 */
    public static final short NET_DT_STRUCT_MBRINFO = 83;

	/**
	 * Code 84 selects the EssPARTINFO decoder in readStruct, which reads eleven tokens in a fixed
	 * order: three shorts, three strings, two ints, two booleans and a final int.
	 */
	public static final short NET_DT_STRUCT_PART_INFO = 84;

	/**
	 *  Token Type: EssLRODESC struct.
	 */
    public static final short NET_DT_STRUCT_LRODESC = 85;

	/**
	 *  Token Type: EssLROHANDLE struct.
	 */
    public static final short NET_DT_STRUCT_LROHANDLE = 86;
    /**
     * Struct code 87 has no decoder or encoder branch here; readStruct returns null for it without
     * reading.
     */
    public static final short NET_DT_STRUCT_DDBREGION = 87;
	/**
	 *  Token Type: EssLRODESC struct.
	 */
    public static final short NET_DT_STRUCT_LRODESC_API = 88;

	/**
	 *  Token Type: EssLROHANDLE struct.
	 */
    public static final short NET_DT_STRUCT_LROHANDLE_API = 89;

	/**
	 *  NET_DT_STRUCT_OTLMBRQUERYRESULT
	 */
    public static final short NET_DT_STRUCT_OTLMBRQUERYRESULT = 90;
	
    /** 
     *  NET_DT_STRUCT_ATTRIBUTEINFO 
     */
    public static final short NET_DT_STRUCT_ATTRIBUTEINFO = 91; 
    
    /** 
     *  NET_DT_STRUCT_OTLMBRINFO 
     */
    public static final short NET_DT_STRUCT_OTLMBRINFO = 92; 
    
    /** 
     *  NET_DT_STRUCT_ATTRSPECS 
     */  
    public static final short NET_DT_STRUCT_ATTRSPECS = 93;   

	/**
	 * Code 94 is decode-only: readStruct builds an EssDBFILEINFO from eight tokens, while
	 * writeStruct has no branch and would emit just the header shorts.
	 */
	public static final short NET_DT_STRUCT_DBFILEINFO = 94;
	
	/**
	 * Struct code 95 has no branch in either readStruct or writeStruct, so it decodes to null.
	 */
	public static final short NET_DT_STRUCT_ALLOWEDSTORAGETYPES = 95;
	
	/**
	 * Code 96 is decode-only: readStruct fills an EssRequestInfo from nine tokens, starting with
	 * the login id and ending with the state short.
	 */
	public static final short NET_DT_STRUCT_REQUESTINFO = 96;

	/**
	 * Struct code 97 has no decoder or encoder branch, so readStruct returns null for it.
	 */
	public static final short NET_DT_STRUCT_EXTUSERINFO = 97;
	
	/**
	 * Code 98 is handled in both directions with the same six-token order: four strings, then the
	 * login IP and last login as 4-byte values.
	 */
	public static final short NET_DT_STRUCT_CONNECTINFO = 98; 
	
	/**
	 * Code 99 is handled in both directions with the same nineteen-token order, so changing one
	 * side's field list requires the same change on the other.
	 */
	public static final short NET_DT_STRUCT_USERINFOEX = 99; 

	/**
	 * Value 990 lies outside the 50 to 99 run of the other struct codes; readStruct decodes it
	 * into the outline EssAttributeValue and also calls itself with this code while reading member
	 * query results.
	 */
	public static final short NET_DT_STRUCT_ATTRIBUTEVALUE = 990;    
	
   	/**
   	 * No case in readData or the static writer handles this code, so readData returns null for a
   	 * token of this type and leaves its data bytes unread.
   	 */
   	public static final short NET_DT_REQUEST = 100;

	/**
	 * readData returns this type as a byte array of the declared size, dropping the final byte
	 * only when it is a zero terminator.
	 */
	public static final short NET_DT_EESBYTEARRAY = 101;

    // Special structures
	/**
	 *  Token Type: Error message
	 */
    public static final short NET_DT_MESSAGE	= 200;

	/**
	 *  Token Type: Extended error message
	 */
    public static final short NET_DT_MESSAGE_EX = 201;

	/**
	 *  Token Type: platform code
	 */
    public static final short NET_DT_PLATFORM	= (short)255;

    /** Length associated with this token. */
    private short m_size;

    /** Type of this token */
    private short m_type;

    /**
	 *  Token constructor.
	 */
    EssNetToken()
    {
        // Zero is NET_DT_NONE with no data; readStruct and adUnPackTimeRec create instances this
        // way and rely on readFromDataStream to overwrite both fields before any readData call.
        m_type = 0;
        m_size = 0;
    }

    /**
	 *  Token constructor accepting type and data size.
	 */
    EssNetToken(short type, short size)
    {
        // The size is stored unchecked; a negative value is only caught later by checkCount for
        // the byte-array types in readData.
        m_type = type;
        m_size = size;
    }

    /**
	 *  Sets the type attribute.
	 */
    final void setType(int type)
    {
        // The int is narrowed to short, so values above 32767 wrap; for example 40000 is stored as
        // -25536.
        m_type = (short)type;
    }

    /**
	 *  Returns the type attribute.
	 */
    final short getType()
    {
        return m_type;
    }

    /**
	 *  Sets the size attribute.
	 */
    final void setSize(int size)
    {
        // Narrowing to short wraps large sizes; 65535 becomes -1, which checkCount would then
        // reject when readData sizes a byte array from it.
        m_size = (short)size;
    }

    /**
	 *  Returns the size attribute.
	 */
    final short getSize()
    {
        return m_size;
    }

	/**
	 *  Writes this netToken object in XDR format to an XDRStream.
	 */
    void writeToDataStream(EssDataOutputStream xdrs) throws IOException
    {
        // we always write the sizeof(EssNetToken) ...
        xdrs.writeShort(m_type);
        // Type precedes size, the same order readFromDataStream reads them back; together the two
        // shorts make the TOKENSIZE header and no data bytes are written here.
        xdrs.writeShort(m_size);
    }

	/**
	 *  Writes a netToken object in XDR format to an XDRStream.
	 */
    static void writeToDataStream(EssDataOutputStream xdrs, short type, short size) throws IOException
    {
        // we always write the sizeof(EssNetToken) ...
        xdrs.writeShort(type);
        // Static form used when no token instance exists; it writes the same 4-byte header as the
        // instance method and leaves the data to the caller.
        xdrs.writeShort(size);
    }

	/**
	 *  Reads this netToken object in XDR format to an XDRStream.
	 *  NOTE:	this call does not read the "data" associated with the
	 *		token type; you must use readData() to get this info
	 *		to advance the stream position.
	 */
    void readFromDataStream(EssDataInputStream xdrs) throws IOException
    {
        // we always read the sizeof(EssNetToken) ...
        m_type = xdrs.readSwapsafeShort();
        // Size is read second to match the write order; readData later uses m_size to size char,
        // short and byte arrays and to bound strings.
        m_size = xdrs.readSwapsafeShort();
    }

    /**
    *  Reads a token object in XDR format from XDRStream and
    *  reads in the associated data, based on token data type.
    */
    Serializable readTokenAndData(EssDataInputStream xdrs) throws IOException
    {
        // Both calls act on this instance, so the header just read overwrites any earlier one;
        // readStruct can reuse one token object for every field because each call starts with a
        // fresh header.
        readFromDataStream(xdrs);
        return readData(xdrs);
    }

    /**
     * Reads a token only when the field's bit is set in the bitmask; when the bit is clear nothing
     * is consumed and null is returned. For example nMbr 4 with aBitmask[0] equal to 6 reads a
     * token, while with aBitmask[0] equal to 1 it returns null, so callers must test fields in the
     * same order the sender writes them.
     */
    Serializable checkAndReadTokenAndData(EssDataInputStream xdrs, int nMbr, int aBitmask[])
    throws IOException
    {
    	// The bit test happens before any read, so an absent field leaves the stream exactly where
    	// the next optional field begins.
    	if(!Net_IsMbrValid(nMbr,aBitmask))
			return null;
		
        readFromDataStream(xdrs);
        return readData(xdrs);
    }

    /**
    *  Reads in the "data" associated with the token
    *  from the XDR Stream, based on a switch of token data type.
    *
    *  @return        Returns the data (as a Java object based on token data type)
    *  associated with this token, null otherwise.
    */
    Serializable readData(EssDataInputStream xdrs) throws IOException
    {
        byte b_buf[] = null;

        // Dispatches on the type from the last header read; any type without a case returns null
        // without reading its data bytes.
        switch(m_type)
        { 
        case NET_DT_FLOAT:
            // A float arrives as its 32-bit pattern and is rebuilt with intBitsToFloat; the header
            // size is not consulted, so exactly four bytes are consumed.
            return new Float(Float.intBitsToFloat(xdrs.readSwapsafeInt()));

        case NET_DT_NONE:
            // checkCount turns a negative header size into an IOException before the allocation,
            // so a size of -1 fails with a message instead of NegativeArraySizeException.
            b_buf = new byte[checkCount(m_size)];
            xdrs.readFully(b_buf);
            return b_buf;

        case NET_DT_CHAR: 
        case NET_DT_UCHAR:
            // Size 1 yields a Byte; larger sizes yield a char array, and sizes below 1 leave the
            // switch and are read as a short at the end.
            if(m_size == 1)
                return new Byte(xdrs.readByte());
            else 
                if(m_size > 1) 
                {
                    char chars[] = new char[m_size];
                    for(int i = 0; i < m_size; i++) 
                    {
                        chars[i] = (char)(xdrs.readByte());
                    }
                    return chars;
                }
            break;

        case NET_DT_SHORT: 
            // read as a short after the switch
            break;

        case NET_DT_USHORT: 
            // With size 2 the unsigned value is read into an int; it comes back as Short when it
            // fits, or as Integer when the high bit is set, so callers must accept both types.
            if(m_size == 2)
            {
                // handle unsigned short in either signed or unsigned format ...
                int i = xdrs.readSwapsafeUnsignedShort();
                // Example: 500 stays positive as a short and returns Short 500, while 40000 turns
                // negative when narrowed and is returned as Integer 40000.
                short s = (short)i;
                if (s < 0)
                    return new Integer(i);
                else
                    return new Short(s);
            }
            else 
                if(m_size > 2)
                {
                    // A size above 2 is treated as an array of 2-byte values; size 6 reads three
                    // shorts.
                    short shorts[] = new short[m_size/2];
                    for(int i = 0; i < (m_size/2); i++) 
                    {
                        shorts[i] = xdrs.readSwapsafeShort();
                    }
                    return shorts;
                }
            // any other size is read as a long

        case NET_DT_ULONG:
        // These four types share one 4-byte signed read, so unsigned values are returned as the
        // raw 32-bit pattern in an Integer, which callers widen with longValue or intValue.
        case NET_DT_LONG:
        case NET_DT_LOGINID:
        case NET_DT_DATETIME:
            return new Integer(xdrs.readSwapsafeInt());
        
        case NET_DT_DOUBLE:
            // A double arrives as its 64-bit pattern and is rebuilt with longBitsToDouble,
            // consuming eight bytes.
            return new Double(Double.longBitsToDouble(xdrs.readSwapsafeLong()));

        case NET_DT_BOOL:
            return new Boolean(xdrs.readBoolean());

        case NET_DT_STRING:
            // The header size is handed to readEssString, which decides how many bytes form the
            // string.
            return xdrs.readEssString(m_size);

        // related to file transfer, in & out buffers
        case NET_DT_DATA:
            // Raw data uses the same guarded allocation as NET_DT_NONE and fills the whole buffer
            // with readFully, so a short stream ends in an exception rather than a partial array.
            b_buf = new byte[checkCount(m_size)];
            xdrs.readFully(b_buf);
            return b_buf;

        case NET_DT_STRUCT:
            // A plain struct token only yields its leading short; decoding the struct fields is
            // left to readStruct.
            return new Short(xdrs.readSwapsafeShort());

        case NET_DT_EESBYTEARRAY:
            {
                // the last byte is kept only when it is not a null terminator
                b_buf = new byte[checkCount(m_size - 1)];
                xdrs.readFully(b_buf);
                // The last declared byte is read separately so a zero terminator can be left out
                // of the returned array.
                int last = xdrs.read();
                if (last != 0)
                {
                    // Example: size 5 with a final byte of 'x' returns a 5-byte array; with a
                    // final zero it returns the first four bytes. Size 0 fails earlier, because
                    // checkCount rejects -1.
                    byte full[] = new byte[m_size];
                    System.arraycopy(b_buf, 0, full, 0, m_size - 1);
                    full[m_size - 1] = (byte)last;
                    b_buf = full;
                }
                return b_buf;
            }

        // related to messages from server
        case NET_DT_MESSAGE:
            {
                // The layout is a 4-byte message number, a 2-byte argument count, and then two
                // null-terminated strings that are read whatever the count says.
                int errMsg = xdrs.readSwapsafeInt();
                short argCnt = xdrs.readSwapsafeShort();

                // two null terminated strings follow
                String s1 = xdrs.readEssNullTerminatedString();
                String s2 = xdrs.readEssNullTerminatedString();

                return new EssMessage(errMsg, argCnt, s1, s2);
            }

        // related to messages from server
        case NET_DT_MESSAGE_EX: 
            {
            // The extended layout is the message number, a severity short, an argument count, and
            // then that many null-terminated strings, each recorded as a string parameter.
            EssMessageEx msg = new EssMessageEx();
            int errMsg = xdrs.readSwapsafeInt();
            short severity = xdrs.readSwapsafeShort();

            // set the msg no & severity
            msg.setMessageNo(errMsg);
            msg.setSeverityLevel(severity);

            // get the number of args
            short argCnt = xdrs.readSwapsafeShort();

            // A count of zero or below adds no parameters, and only the three fixed header values
            // are consumed.
            if(argCnt > 0) 
            {
                // get the args ... not too complex, just string really
                for(int i = 0; i < argCnt; i++) 
                {
                    msg.addParameterType(NET_DT_STRING);
                    msg.addParameterValue(xdrs.readEssNullTerminatedString());
                    msg.incrementParameterCount();
                }
            }
            return msg;       
            }

        default:
            return null;
        } 
     
        // Reached by NET_DT_SHORT and by char tokens with size below 1; it consumes two bytes.
        return new Short(xdrs.readSwapsafeShort());
    }

    /**
    	Writes a token object and the associated data, if any,
    	to an XDRStream.
    	*/
    void writeTokenAndData(EssDataOutputStream xdrs, Serializable data) throws IOException
    {
        // Multi-char tokens need the char array passed as data, holding at least m_size entries;
        // each char is written through write(int), which keeps only its low eight bits, the
        // inverse of the sign-extending read in readData.
        if(((m_type == NET_DT_CHAR) || (m_type == NET_DT_UCHAR)) &&
        	(m_size > 1)) 
        {
            xdrs.writeShort(m_type);
            xdrs.writeShort(m_size);
            char chars[] = (char[])data;
            for(int i = 0; i < m_size; i++) 
            {
                xdrs.write((int)(chars[i]));
            }
        } 
        else if((m_type == NET_DT_NONE) && (m_size > 0)) 
        {
            // Untyped data is written byte by byte from a byte array, using the stored size rather
            // than the array length.
            xdrs.writeShort(m_type);
            xdrs.writeShort(m_size);
            byte bytes[] = (byte[])data;
            for(int i = 0; i < m_size; i++) 
            {
                xdrs.write((int)(bytes[i]));
            }
        } 
        else if((data instanceof byte[]) && (m_type == NET_DT_STRING)) 
        {
            // A string given as raw bytes gets a declared size one larger than its content so a
            // zero terminator can follow; for example 3 bytes "abc" are sent with size 4 as a, b,
            // c, 0.
            byte bytes[] = (byte[])data;
            xdrs.writeShort(m_type);
            // Makes sure all string is terminated by an ascii null
            xdrs.writeShort(m_size + 1);
            xdrs.write(bytes, 0, m_size);
            xdrs.writeByte('\0');
        } 
        else 
            writeTokenAndData(xdrs, m_type, data);
    }

	/**
	 *  Writes token and data as primitives. This is useful if there is need
	 *  to override data type of token.
	 */
    private static void writeTokenAndData(EssDataOutputStream xdrs, short type, Serializable data) 
    throws IOException
    {
        // we always write the data portion of dataType token ...
        xdrs.writeShort(type);

        // The size short is fixed per type: 1 for char and bool, 2 for shorts, 4 for 32-bit values
        // and float, 8 for double; data must be the matching boxed type or the cast throws
        // ClassCastException.
        switch(type) 
        { 
        case NET_DT_CHAR: 
        case NET_DT_UCHAR:
            xdrs.writeShort(1);
            xdrs.write((int)((Byte)data).intValue());
            break;

        case NET_DT_USHORT: 
        case NET_DT_SHORT:
            xdrs.writeShort(2);
            // Unsigned shorts must be boxed as Short; callers narrow ints first, so an access
            // value of 40000 is sent as (short)-25536, whose 16 bits are the same as unsigned
            // 40000.
            xdrs.writeShort((int)(((Short)data).shortValue()));
            break;

        case NET_DT_ULONG:
        case NET_DT_LONG:
        case NET_DT_LOGINID:
        case NET_DT_DATETIME:
            xdrs.writeShort(4);
            // Signed, unsigned, login and date values all travel as a 4-byte int; callers cast
            // long fields to int, keeping the low 32 bits.
            xdrs.writeInt( ((Integer)data).intValue());
            break;
        
        case NET_DT_FLOAT:
            xdrs.writeShort(4);
            xdrs.writeFloat( ((Float)data).floatValue());
            break;
        
        case NET_DT_DOUBLE:
            xdrs.writeShort(8);
            xdrs.writeDouble( ((Double)data).doubleValue());
            break;

        case NET_DT_BOOL:
            xdrs.writeShort(1);
            xdrs.writeBoolean(((Boolean)data).booleanValue());
            break;

        case NET_DT_STRING:
        	// Checking for null data
        	if (data == null) {
        		// Null data is sent with size 1 and only the terminator written below, which is an
        		// empty string on the wire.
        		xdrs.writeShort(1);
        	}
        	
            // check for a String object that may have sneaked its way here
			if (data instanceof String) 
			{
				String s = (String) data;
				if (s != null)
				{
					// The declared size counts the terminator: "abc" is sent with size 4, then its
					// bytes, then the zero written after the block.
					xdrs.writeShort(s.length() + 1);
					xdrs.eesWriteBytes(s);
				}
			}
			xdrs.writeByte('\0');
			break;
        }
    }

    /**
    	Reads an unsigned short token from the XDRStream.
    	The value may arrive as a Short or, when the high bit is set,
    	as an Integer; it is returned as an int, or 0 for any other type.
    	*/
    private int resolveUnsignedShort(EssDataInputStream xdrs) throws IOException
    {
        // Reads a full token with this instance's header, so it advances the stream like
        // readTokenAndData. A Short result is always non-negative here, because readData returns
        // an Integer for values with the high bit set, so the int covers 0 to 65535; a 4-byte
        // token is also accepted through the Integer branch.
        Serializable object = readTokenAndData(xdrs);

        if(object instanceof Integer)
            return ((Integer)object).intValue();
        else if(object instanceof Short)
            return((Short)object).shortValue();
        else 
            return 0;
    }

    /**
    	Returns a size or count read from the XDRStream, or throws an
    	IOException when it is negative.
    	*/
    private static int checkCount(int count) throws IOException
    {
        // Zero passes, so a zero count gives empty arrays and loops that read nothing.
        if (count < 0)
            throw new IOException("Invalid size or count in server response: " + count);
        return count;
    }

    /**
    *  Unpacks the block in a message into complexType object
    *  and assigns data to each field of the object
    *  based on the complexStructType
    *
    *  returns complexType object with data
    *
    */
    static Serializable readStruct(EssDataInputStream xdrs, short complexStructType, Connection conn) throws IOException
    {
        // A single token is reused for every field; each readTokenAndData overwrites its header,
        // and each cast assumes the sender used exactly this field order and types, so a mismatch
        // surfaces as ClassCastException, or NullPointerException when readData returns null.
        EssNetToken netToken = new EssNetToken();

        switch(complexStructType) 
        {
        // Sixteen tokens in fixed order; access and max access go through resolveUnsignedShort
        // because they may arrive as Short or Integer, and the 4-byte time and id fields are
        // widened to long.
        case NET_DT_STRUCT_USERINFO:
            {
            EssUSERINFO userinfo = new EssUSERINFO();
            userinfo.setName((String)netToken.readTokenAndData(xdrs));
            userinfo.setAppName((String)netToken.readTokenAndData(xdrs));
            userinfo.setDbName((String)netToken.readTokenAndData(xdrs));
            userinfo.setLogin(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            userinfo.setType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            userinfo.setAccess(netToken.resolveUnsignedShort(xdrs));
            userinfo.setMaxAccess(netToken.resolveUnsignedShort(xdrs));
            userinfo.setExpiration(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            userinfo.setLastLogin(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            userinfo.setDbConnectTime(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            userinfo.setFailCount(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            userinfo.setLoginId(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            userinfo.setDescription((String)netToken.readTokenAndData(xdrs));
            userinfo.setEMailID((String)netToken.readTokenAndData(xdrs));
            userinfo.setLockedOut(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            userinfo.setPwdChgNow(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            return userinfo;
            }
        // After the eight object fields comes an inline time record in the same order
        // adUnPackTimeRec reads: an Integer time value and then seven shorts from seconds to
        // weekday.
        case NET_DT_STRUCT_OBJECT:
            {
            EssOBJINFO objinfo = new EssOBJINFO();
            objinfo.setName((String)netToken.readTokenAndData(xdrs));
            objinfo.setType(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            objinfo.setAppName((String)netToken.readTokenAndData(xdrs));
            objinfo.setDbName((String)netToken.readTokenAndData(xdrs));
            objinfo.setFileSize(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            objinfo.setLocked(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            objinfo.setUser((String)netToken.readTokenAndData(xdrs));
            objinfo.setTimeStamp(((Integer)netToken.readTokenAndData(xdrs)).longValue());

            EssTIMERECORD timeRec = new EssTIMERECORD();
            timeRec.setTimeValue(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            timeRec.setSeconds(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            timeRec.setMinutes(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            timeRec.setHours(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            timeRec.setDay(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            timeRec.setMonth(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            timeRec.setYear(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            timeRec.setWeekday(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            objinfo.setTimeModified(timeRec);

            return objinfo;
            }
        case NET_DT_STRUCT_GLOBAL:
            {
            EssGLOBAL netglobal = new EssGLOBAL();
            netglobal.setSecurity(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            netglobal.setLogins(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            // Masking with 0xFFFF keeps the low 16 bits before narrowing, so 40000 is stored as
            // the short -25536 with its bit pattern intact.
            netglobal.setAccess((short)(0xFFFF & netToken.resolveUnsignedShort(xdrs)));
            netglobal.setValidity(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            netglobal.setCurrency(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            netglobal.setPwMin(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            netglobal.setInactivityTime(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            netglobal.setInactivityCheck(((Integer)netToken.readTokenAndData(xdrs)).longValue());
            netglobal.setInvalidAttempts(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            netglobal.setInactivityLockout(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            netglobal.setNumPwExpWarn(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            netglobal.setPwStoredNum(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            return netglobal;
            }
        // The database count must be read before the names, because it decides how many string
        // tokens follow; a count of zero or below reads no names, and the storage type is read
        // right after them.
        case NET_DT_STRUCT_APPINFO:
            {
            EssAPPInfo appinfo = new EssAPPInfo();
            appinfo.setName((String)netToken.readTokenAndData(xdrs));
            appinfo.setServer((String)netToken.readTokenAndData(xdrs));
            appinfo.setStatus(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            appinfo.setConnects(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            appinfo.setElapsedAppTime(((Integer)netToken.readTokenAndData(xdrs)).intValue());

            appinfo.setnDbs(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            short nDbs = appinfo.getnDbs();
            for(int index = 0; index < nDbs; index++) 
            {
                appinfo.addDBNames(((String)netToken.readTokenAndData(xdrs)));
            }

            appinfo.setStorageType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            return appinfo;
            }
        case NET_DT_STRUCT_APPSTATE:
            {
            EssAPPState apstate = new EssAPPState();
            apstate.setDescription((String)netToken.readTokenAndData(xdrs));
            apstate.setLoadable(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            apstate.setAutoload(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());

            // The access field may come back as Short or, with its high bit set, as Integer; the
            // Integer is narrowed, so 40000 becomes -25536.
            Serializable netApState = netToken.readTokenAndData(xdrs);
            if(netApState instanceof Short)
                apstate.setAccess(((Short)netApState).shortValue());
            else 
                apstate.setAccess((short)(((Integer)netApState).intValue()));

            apstate.setConnects(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            apstate.setCommands(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            apstate.setUpdates(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            apstate.setSecurity(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            apstate.setLockTimeout(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            apstate.setLroSizeLimit(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            return apstate;
            }
        // Bytes around the status token are skipped without being parsed; in total six bytes, one
        // full token and then twenty-two bytes are consumed, and the token must decode to a Short
        // or the cast fails.
        case NET_DT_STRUCT_PSTATE:
            {
            // only the status field of the par state is read

            // skip to the status field ...
            xdrs.skip(6);
            Serializable netPState = netToken.readTokenAndData(xdrs);
            // we want to skip past the other fields as well ...
            xdrs.skip(22);
            return (Short) netPState;
            }
        // Reads the fixed database fields, three request records, the tuning fields, and then a
        // counted list of disk volumes, all in this exact order.
        case NET_DT_STRUCT_DBINFO:
            {
            EssDBINFO dbinfo = new EssDBINFO();

            dbinfo.setAppName((String)netToken.readTokenAndData(xdrs));
            dbinfo.setName((String)netToken.readTokenAndData(xdrs));

            dbinfo.setDbType(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setStatus(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setnConnects(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setnLocks(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setnDims(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setData(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setCountry((String)netToken.readTokenAndData(xdrs));
            dbinfo.setTime((String)netToken.readTokenAndData(xdrs));
            dbinfo.setCategory((String)netToken.readTokenAndData(xdrs));
            dbinfo.setType((String)netToken.readTokenAndData(xdrs));
            dbinfo.setCrPartition((String)netToken.readTokenAndData(xdrs));
            dbinfo.setElapsedDbTime(((Integer) netToken.readTokenAndData(xdrs)).intValue());

            dbinfo.setDataFileCacheSetting(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setDataFileCacheSize(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setDataCacheSetting(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setDataCacheSize(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setIndexCacheSetting(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setIndexCacheSize(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setIndexPageSetting(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setIndexPageSize(((Integer) netToken.readTokenAndData(xdrs)).intValue());

            // set up dbreq array
            EssDBREQINFO[] dbReqArray = new EssDBREQINFO[3];
            // Exactly three request records are consumed; each takes nineteen tokens, the type,
            // the user, two eight-token time records and the flags, so the loop advances the
            // stream by fifty-seven tokens before the read-only flag.
            for (int i=0; i < 3; i++) 
            {
                EssDBREQINFO dbreqinfo = new EssDBREQINFO();
                dbreqinfo.setDbReqType(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                dbreqinfo.setUser((String)netToken.readTokenAndData(xdrs));
                dbreqinfo.setStartTimeRec(adUnPackTimeRec(xdrs));
                dbreqinfo.setEndTimeRec(adUnPackTimeRec(xdrs));
                dbreqinfo.setDbReqFlags(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            }

            dbinfo.setbDbReadOnly(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbinfo.setbDataCompress(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbinfo.setusDataCompressType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setulRetrievalBuffer(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setulRetrievalSortBuffer(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setbCacheMemLocking(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbinfo.setbPreImage(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbinfo.setusIsolationLevel(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            dbinfo.setlTimeOut(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setulCommitBlocks(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setulCommitRows(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbinfo.setulDiskVolumeCount(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            // get disk volume string array 
            int volumes = (int) dbinfo.getUlDiskVolumeCount();
            if (volumes > 0) 
            {
                EssDISKVOLUME[] diskvolumes= new EssDISKVOLUME[volumes];
                for(int i = 0; i < volumes; i++) 
                {
                    EssDISKVOLUME diskvolume = new EssDISKVOLUME();
                    diskvolume.setSzPartition((String)netToken.readTokenAndData(xdrs));
                    diskvolume.setDPartitionSize(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
                    diskvolume.setUsFileType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                    diskvolume.setUlMaxFileSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                    diskvolumes[i] = diskvolume;
                }
                dbinfo.setADiskVolume(diskvolumes);
            }
            return dbinfo;
            }

        // Reads index type, dimension count and block sizes, a series of doubles, and then one
        // four-token record per dimension.
        case NET_DT_STRUCT_DBSTATS:
            {
            EssDBSTATS dbstats = new EssDBSTATS();

            dbstats.setIndexType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            dbstats.setnDims(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstats.setDeclaredBlockSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstats.setActualBlockSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstats.setDeclaredMaxBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setActualMaxBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setNonMissingLeafBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setNonMissingNonLeafBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setNonMissingBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setPagedOutBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setPagedInBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setInMemCompBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setTotalBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setNonExclusiveLockCount(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setExclusiveLockCount(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setTotMemPagedInBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setTotMemBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setTotMemBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setTotMemInMemCompBlocks(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setBlockDensity(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setSparseDensity(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
            dbstats.setCompressionRatio(((Double)netToken.readTokenAndData(xdrs)).doubleValue());

            // dim stats array
            EssDIMSTATS[] dimstats = new EssDIMSTATS[checkCount((int)dbstats.getNDims())];
            // The dimension count was read earlier in this branch; checkCount turns a negative
            // count into an IOException before the array is sized.
            for(int i = 0; i < dbstats.getNDims(); i++)
            {
                // Java evaluates constructor arguments left to right, so the stream order is name,
                // short, int, int, exactly as listed.
                EssDIMSTATS tmp = 
                    new EssDIMSTATS(((String)netToken.readTokenAndData(xdrs)),
                                    ((Short)netToken.readTokenAndData(xdrs)).shortValue(),
                                    ((Integer)netToken.readTokenAndData(xdrs)).intValue(),
                                    ((Integer)netToken.readTokenAndData(xdrs)).intValue());
                dimstats[i] = tmp;
            }
            dbstats.setAllDimStatsAry(dimstats);
            return dbstats;
            }

        // The field order matches the DBSTATE branch of writeStruct, so a state written by this
        // class reads back field for field.
        case NET_DT_STRUCT_DBSTATE:
            {
            EssDBSTATE dbstate = new EssDBSTATE();
            dbstate.setDescription((String)netToken.readTokenAndData(xdrs));
            dbstate.setLoadable(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setAutoload(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setAccess(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbstate.setMaxMem(((Integer) netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setMaxMemDataFileCache(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setCalcNoAggMissing(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setCalcNoAvgMissing(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setCalcTwoPass(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setCalcCreateBlock(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            
            dbstate.setCrDbName((String) netToken.readTokenAndData(xdrs));
            dbstate.setCrTypeMember((String) netToken.readTokenAndData(xdrs));
            dbstate.setCrConvType(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            dbstate.setMaxMemIndex(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setIndexPageSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setBCacheMemLocking(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setDataCompress(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setDataCompressType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            dbstate.setRetrievalBuffer(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setRetrievalSortBuffer(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setIsolationLevel(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            dbstate.setPreImage(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            dbstate.setTimeOut(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setCommitBlocks(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            dbstate.setCommitRows(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            
            // net_dt_long is a long int, not a long long
            // extract the number of Disk volume structure
            dbstate.setNVolumes(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            // extract each disk volume
            int nvolumes = (int) dbstate.getNVolumes();
            // Only a positive count allocates and reads volumes, four tokens each: partition
            // string, size double, file type short and max file size int.
            if (nvolumes > 0) 
            {
                EssDISKVOLUME[] diskvolumes = new EssDISKVOLUME[nvolumes];
                for(int i = 0; i < nvolumes; i++) 
                {
                    EssDISKVOLUME diskvolume = new EssDISKVOLUME();
                    diskvolume.setSzPartition((String)netToken.readTokenAndData(xdrs));
                    diskvolume.setDPartitionSize(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
                    diskvolume.setUsFileType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                    diskvolume.setUlMaxFileSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                    diskvolumes[i] = diskvolume;
                }
                dbstate.setAllDiskVolumes(diskvolumes);
            }
            return dbstate;
            }

        // Same four fields in the same order as the USERAPP branch of writeStruct, with both
        // access values resolved from Short or Integer.
        case NET_DT_STRUCT_USERAPP:
            {
            EssUSERAPP netuserapp = new EssUSERAPP();

            netuserapp.setUserName((String)netToken.readTokenAndData(xdrs));
            netuserapp.setAppName((String)netToken.readTokenAndData(xdrs));
            netuserapp.setAccess(netToken.resolveUnsignedShort(xdrs));
            netuserapp.setMaxAccess(netToken.resolveUnsignedShort(xdrs));

            return netuserapp;
            }

        // Same six fields in the same order as the USERDB branch of writeStruct; the filter name
        // follows the two access values.
        case NET_DT_STRUCT_USERDB:
            {
            EssUSERDB netuserdb = new EssUSERDB();
            
            netuserdb.setUserName((String)netToken.readTokenAndData(xdrs));
            netuserdb.setAppName((String)netToken.readTokenAndData(xdrs));
            netuserdb.setDbName((String)netToken.readTokenAndData(xdrs));
            netuserdb.setAccess(netToken.resolveUnsignedShort(xdrs));
            netuserdb.setMaxAccess(netToken.resolveUnsignedShort(xdrs));
            netuserdb.setFilterName((String)netToken.readTokenAndData(xdrs));
            
            return netuserdb;
            }

        // Four tokens: the user name, the lock count as a short, and two 4-byte values for time
        // and login id.
        case NET_DT_STRUCT_LOCKINFO:
            {
            EssLOCKINFO netlockinfo = new EssLOCKINFO();
        
            netlockinfo.setUserName((String)netToken.readTokenAndData(xdrs));
            netlockinfo.setNLocks(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            netlockinfo.setTime(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            netlockinfo.setLoginId(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            return netlockinfo;
            }

        // Only the application and database names are carried, as two string tokens.
        case NET_DT_STRUCT_APPDB:
            {
            EssAppDB netdbinfo = new EssAppDB();
            netdbinfo.setAppName((String)netToken.readTokenAndData(xdrs));
            netdbinfo.setDbName((String)netToken.readTokenAndData(xdrs));
            return netdbinfo;
            }

        // The member name is followed by exactly four string tokens stored as the rate member
        // array.
        case NET_DT_STRUCT_RATEINFO: 
            {
            EssRATEINFO netrateinfo = new EssRATEINFO();
            netrateinfo.setMbrName((String)netToken.readTokenAndData(xdrs));
		    
            // 4 member arrays of strings
            String[] rateFactors = new String[4];
            rateFactors[0] = (String)netToken.readTokenAndData(xdrs);
            rateFactors[1] = (String)netToken.readTokenAndData(xdrs);
            rateFactors[2] = (String)netToken.readTokenAndData(xdrs);
            rateFactors[3] = (String)netToken.readTokenAndData(xdrs);
            netrateinfo.setRateMbr(rateFactors);
            return netrateinfo;
            }
            
        case NET_DT_STRUCT_MEMBERINFO:
            {

                // The attribute value is read as a type short followed by one token of any type,
                // stored as whatever object readData returns.
                EssMemberInfo mbrinfo = new EssMemberInfo();
                mbrinfo.setMbrName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setMbrNumber(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                mbrinfo.setDimName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setDimNumber(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                mbrinfo.setStatus(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                mbrinfo.setLevel(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                mbrinfo.setGeneration(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                mbrinfo.setUnaryCalc(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                mbrinfo.setMbrTagType(((Short) netToken.readTokenAndData(xdrs)).shortValue());
                mbrinfo.setCurrConvert(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
                mbrinfo.setCrMbrName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setDescription((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setParentMbrName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setChildMbrName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setPrevMbrName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setNextMbrName((String)netToken.readTokenAndData(xdrs));
                mbrinfo.setAttributed(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
                
                EssAttributeValue av = new EssAttributeValue();
                av.setDataType(((Short) netToken.readTokenAndData(xdrs)).shortValue());
                av.setObject(netToken.readTokenAndData(xdrs));
                
                mbrinfo.setAttribute(av);
                // newer servers also send the relational description and HA flags
                if (conn!=null && conn.getServerVersion()>=413696)
                {
                	mbrinfo.setIfHasRelDesc(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
                	mbrinfo.setIfHasHAEnabled(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
                }
                
                
                return mbrinfo;
            }

        case NET_DT_STRUCT_DIMENSIONINFO:
            {

                // Eight tokens in fixed order, ending with the dimension data type short.
                EssDimensionInfo dimInfo = new EssDimensionInfo();
                dimInfo.setDimName((String)netToken.readTokenAndData(xdrs));
                dimInfo.setDimNumber(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                dimInfo.setDimType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                dimInfo.setDimTag(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                dimInfo.setDeclaredDimSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                dimInfo.setActualDimSize(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                dimInfo.setDescription((String)netToken.readTokenAndData(xdrs));
                dimInfo.setDimDataType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                return dimInfo;
            }

        case NET_DT_STRUCT_APPINFOEX:
            {
            // Six tokens; unlike EssAPPInfo there is no database name list before the storage
            // type.
            EssAppInfoEx netappinfoex = new EssAppInfoEx();
            netappinfoex.setName((String)netToken.readTokenAndData(xdrs));
            netappinfoex.setServer((String)netToken.readTokenAndData(xdrs));
            netappinfoex.setStatus(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            netappinfoex.setNumConnections(((Short) netToken.readTokenAndData(xdrs)).shortValue());
            netappinfoex.setElapsedTime(((Integer)netToken.readTokenAndData(xdrs)).intValue());
			netappinfoex.setStorageType(((Short)netToken.readTokenAndData(xdrs)).shortValue());            
            return netappinfoex;
            }

		case NET_DT_STRUCT_OTLINFO:
			{

				// The alias table count is read before the names and checked by checkCount, so a
				// negative count throws and zero yields an empty array.
				EssOtlOutlineInfo otlInfo = new EssOtlOutlineInfo();
				otlInfo.setIfCaseSensitive(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
				otlInfo.setOutlineType(((Short)netToken.readTokenAndData(xdrs)).shortValue());			
				otlInfo.setIfAutoConfigure(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
				otlInfo.setNumAliasTables(((Short)netToken.readTokenAndData(xdrs)).shortValue());
				int numAliasTables = checkCount(otlInfo.getNumAliasTables());
				String[] largs = new String[numAliasTables];
				for(int index = 0; index < numAliasTables; index++)
				{
						largs[index] = (String)(netToken.readTokenAndData(xdrs));
				}
				otlInfo.setPAliasTables(largs);
				return(otlInfo);
			}

        case NET_DT_STRUCT_MBRINFO:
        	{        
            	// Fields are read in a fixed order; the conversion flag arrives as a boolean and
            	// is stored as short 1 or 0.
            	EssOtlMemberInfo mbrInfo = new EssOtlMemberInfo();
            	mbrInfo.setMember((String)netToken.readTokenAndData(xdrs));

            	mbrInfo.setLevel(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setGen(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setConsolidation(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setIfTwoPass(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            	mbrInfo.setIfExpense(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            	mbrInfo.setConversion(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue()?(short)1:(short)0);
            	mbrInfo.setCurMember((String)netToken.readTokenAndData(xdrs));
            	mbrInfo.setTimeBalance(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setSkip(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setShare(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setStorage(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setCategory(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setStorageCategory(((Short)netToken.readTokenAndData(xdrs)).shortValue());
            	mbrInfo.setComment((String)netToken.readTokenAndData(xdrs));
            	mbrInfo.setChildCount(((Integer)netToken.readTokenAndData(xdrs)).intValue());
            	mbrInfo.setDimName((String)netToken.readTokenAndData(xdrs));
            	mbrInfo.setIfAttributed(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
            
          		// Handling the AttributeValue
          		com.ralnetia.services.olap.outline.EssAttributeValue attValue2 = new com.ralnetia.services.olap.outline.EssAttributeValue();
          		attValue2.setDataType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
          		// The stored data type is compared with the token type codes to decide which kind
          		// of token follows; for example data type 10, NET_DT_STRING, reads a string, and
          		// any unlisted type reads a double.
          		switch(attValue2.getDataType())
          		{
          		case NET_DT_BOOL :
          			attValue2.setBoolData(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
          			break;
          		case NET_DT_LOGINID :
          			// date values arrive as an offset time
          			attValue2.setDtData(((Integer)netToken.readTokenAndData(xdrs)).intValue());
          			break;
          		case NET_DT_DOUBLE :
          			attValue2.setDblData(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
          			break;
          		case NET_DT_STRING :
          			attValue2.setStrData((String)netToken.readTokenAndData(xdrs));
          			break;
          		default :
          			attValue2.setDblData(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
          		}
          		mbrInfo.setAttribute(attValue2);

                // newer servers also send the relational description and HA flags
                if (conn!=null && conn.getServerVersion()>=413696)
                {
                	mbrInfo.setIfHasRelDesc(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
                	mbrInfo.setIfHasHAEnabled(((Boolean) netToken.readTokenAndData(xdrs)).booleanValue());
                }
            	
           		return(mbrInfo);
        	}
            
        case NET_DT_STRUCT_PART_INFO:
            {
                // complex information for par info
                EssPARTINFO pinfo = new EssPARTINFO();
                // Eleven tokens in fixed order: three shorts, server, application and database
                // names, two times, two booleans and the last update time.
                pinfo.setOperationType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                pinfo.setDataDirection(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                pinfo.setMetaDirection(((Short)netToken.readTokenAndData(xdrs)).shortValue());
                pinfo.setSvrName((String)netToken.readTokenAndData(xdrs));
                pinfo.setAppName((String)netToken.readTokenAndData(xdrs));
                pinfo.setDbName((String)netToken.readTokenAndData(xdrs));
                pinfo.setLastMetaUpdateTime(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                pinfo.setLastRefreshTime(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                pinfo.setAreaUpdatable(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
                pinfo.setIncrRefreshAllowed(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
                pinfo.setLastUpdateTime(((Integer)netToken.readTokenAndData(xdrs)).intValue());
                return pinfo;
            }
		
		case NET_DT_STRUCT_LRODESC_API :
			{

				// Decodes a descriptor whose handle is rebuilt from four tokens: cell offset, two
				// doubles for the cell key and segment, and the handle number.
				EssLRODESC lrodesc = new EssLRODESC();
				new EssLROHANDLE();
				long cellOffset = 0;
				int lrohandle = 0;
				double dcellkey = 0;
				double dsegment = 0; 
				
				// Eight bytes are skipped here and again after the member count, matching in size
				// the 4-byte header plus 4-byte value of the ULONG token that writeStruct places
				// at each of those two positions.
				xdrs.skip(8);			
				lrodesc.setObjType(((Short) netToken.readTokenAndData(xdrs))
						.shortValue());
				// The status may arrive as Short or, with its high bit set, as Integer, and is
				// narrowed to short either way.
				Serializable NetStatus = netToken.readTokenAndData(xdrs);
				if (NetStatus instanceof Short)
					lrodesc.setStatus(((Short) NetStatus).shortValue());
				else
					lrodesc.setStatus((short) (((Integer) NetStatus)
							.intValue()));

				cellOffset = ((Integer) netToken.readTokenAndData(xdrs)).intValue();
				dcellkey = ((Double) netToken.readTokenAndData(xdrs)).doubleValue();
				dsegment = ((Double) netToken.readTokenAndData(xdrs)).doubleValue();
				lrohandle = ((Integer) netToken.readTokenAndData(xdrs)).intValue();
				lrodesc.setHObject(new EssLROHANDLE(new EssCELLADDR(cellOffset, dcellkey, dsegment), lrohandle));
				lrodesc.setUserName((String) netToken.readTokenAndData(xdrs));
				lrodesc.setUpdateDate(((Integer) netToken.readTokenAndData(xdrs)).intValue());
				lrodesc.setAccessLevel(((Short) netToken.readTokenAndData(xdrs)).shortValue());
				lrodesc.setMemCount(((Integer) netToken.readTokenAndData(xdrs)).intValue());
				xdrs.skip(8);

				short lObjType = lrodesc.getObjType();
				// An object type of 0 carries one note string; any other type carries two info
				// strings.
				if (lObjType == 0) {
					lrodesc.setNote((String) netToken.readTokenAndData(xdrs));
				} else if (lObjType == 2) {
					String lInfoParams[] = new String[2];
					lInfoParams[0] = (String) netToken.readTokenAndData(xdrs);
					lInfoParams[1] = (String) netToken.readTokenAndData(xdrs);
					lrodesc.setInfo(lInfoParams);
				} else {
					String lInfoParams[] = new String[2];
					lInfoParams[0] = (String) netToken.readTokenAndData(xdrs);
					lInfoParams[1] = (String) netToken.readTokenAndData(xdrs);
					lrodesc.setInfo(lInfoParams);
				}
				
				return lrodesc;
			}	

		case NET_DT_STRUCT_OTLMBRQUERYRESULT :
			{
				EssOtlMbrItem pMbr;

			    // The member info object comes from the new item, so every field set below lands
			    // in the item returned at the end.
			    pMbr = new EssOtlMbrItem();
			    EssOtlMemberInfo m_pMbrInfo= pMbr.getMbrInfo();


			    // The two bitmask words are read first and unconditionally; every later optional
			    // field is gated by a bit in one of them.
			    pMbr.setBitmask((Integer)netToken.readTokenAndData(xdrs),0);
			    pMbr.setBitmask((Integer)netToken.readTokenAndData(xdrs),1);
			    int[] aBitmask = pMbr.getBitmask();

			    // each field is present only when its bit is set in the bitmask
			    m_pMbrInfo.setMember((String)netToken.checkAndReadTokenAndData(xdrs,1,aBitmask));
			    
			    Serializable tmp = netToken.checkAndReadTokenAndData(xdrs,2,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setLevel(((Short)tmp).shortValue());
			  
			    tmp = netToken.checkAndReadTokenAndData(xdrs,4,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setGen(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,8,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setConsolidation(((Short)tmp).shortValue());

			    tmp = netToken.checkAndReadTokenAndData(xdrs,16,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setIfTwoPass(((Boolean)tmp).booleanValue());

			    tmp = netToken.checkAndReadTokenAndData(xdrs,32,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setIfExpense(((Boolean)tmp).booleanValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,64,aBitmask);
			    boolean apply = false;
			    if (tmp!=null)
			    	apply = ((Boolean)tmp).booleanValue();
			    
			    // The conversion flag is always set; when its bit is clear it defaults to 0.
			    m_pMbrInfo.setConversion(apply ?(short) 1:(short) 0);

			    tmp = netToken.checkAndReadTokenAndData(xdrs,128,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setCurMember((String)tmp);
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,256,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setTimeBalance(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,512,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setSkip(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,1024,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setShare(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,2048,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setStorage(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,4096,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setCategory(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,8192,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setStorageCategory(((Short)tmp).shortValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,16384,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setComment((String)tmp);
			    
			    // This tests only the bit of value 32768 in the first word.
			    tmp = netToken.checkAndReadTokenAndData(xdrs,32768,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setChildCount(((Integer)tmp).intValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,131072,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setDimName((String)tmp);
			     
			    // The high bit selects the second bitmask word, so this tests bit value 2 of
			    // aBitmask[1].
			    tmp = netToken.checkAndReadTokenAndData(xdrs,0x80000002,aBitmask);
			    if (tmp!=null)
			    	m_pMbrInfo.setIfAttributed(((Boolean)tmp).booleanValue());

            	// The attribute value is read whether or not any bit is set, always between the
            	// attributed flag and the member number.
            	m_pMbrInfo.setAttribute((com.ralnetia.services.olap.outline.EssAttributeValue)
            			EssNetToken.readStruct(xdrs,(short)EssNetToken.NET_DT_STRUCT_ATTRIBUTEVALUE,conn));
            	
			    tmp = netToken.checkAndReadTokenAndData(xdrs,65536,aBitmask);
			    if (tmp!=null)
			    	pMbr.setMemNo(((Integer)tmp));
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,262144,aBitmask);
			    if (tmp!=null)
			    	pMbr.setDimNo(((Integer)tmp));
			    
			    

			    // The alias block is gated by this bit and begins with a count checked against the
			    // alias array already held by the item.
			    if (Net_IsMbrValid(524288,aBitmask))
			    {
					int numOfAlias = checkCount(((Integer) netToken.readTokenAndData(xdrs)).intValue());

					pMbr.setNumOfAliasTables(numOfAlias);

					OtlAliasArrayRecord[] pAliasArray = pMbr.getAliasArray();
					// A count larger than the held array, or any positive count when there is no
					// array, is rejected; for example an array of length 3 and a count of 4 throws
					// IOException.
					if (pAliasArray == null ? numOfAlias > 0 : numOfAlias > pAliasArray.length)
						throw new IOException("Invalid alias table count in server response: " + numOfAlias);
					OtlAliasArrayRecord pCurrAliasArray=null;

					for (int index = 0; index < numOfAlias; index++) 
					{
						pCurrAliasArray = pAliasArray[index];
						
						pCurrAliasArray.setDefName((String) netToken.readTokenAndData(xdrs));
						
						// A count of zero reads nothing more for this table; otherwise each entry
						// is two strings, read left to right into addAliasRec's two arguments.
						int numAlias = ((Integer) netToken.readTokenAndData(xdrs)).intValue();
						if(numAlias!=0)
						{
							for(int i=0;i<numAlias;i++)
								pCurrAliasArray.addAliasRec((String)netToken.readTokenAndData(xdrs),(String)netToken.readTokenAndData(xdrs));
						}
					}
			    }
			    
				tmp = netToken.checkAndReadTokenAndData(xdrs,1048576,aBitmask);
			    if (tmp!=null)
			    	pMbr.setSiblingName((String)tmp);
			    
				tmp = netToken.checkAndReadTokenAndData(xdrs,2097152,aBitmask);
			    if (tmp!=null)
			    	pMbr.setPrevSiblingName((String)tmp);
			   
				tmp = netToken.checkAndReadTokenAndData(xdrs,4194304,aBitmask);
			    if (tmp!=null)
			    	pMbr.setParentName((String)tmp);
			  
				tmp = netToken.checkAndReadTokenAndData(xdrs,8388608,aBitmask);
			    if (tmp!=null)
			    	pMbr.setChildName((String)tmp);

			    // The user attribute block starts with a count and appends that many strings to
			    // the item's existing list; a count of zero or below adds nothing.
			    if (Net_IsMbrValid(16777216,aBitmask))
			    {
			    	int userAttributeCount = ((Integer) netToken.readTokenAndData(xdrs)).intValue();
			    	
					LinkedList list = pMbr.getUserAttrList();
					for(int index=0;index<userAttributeCount;index++)
						list.add((String)netToken.readTokenAndData(xdrs));
			    }
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,33554432,aBitmask);
			    if (tmp!=null)
			    	pMbr.setCalc((String)tmp);
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,67108864,aBitmask);
			    if (tmp!=null)
			    	pMbr.setLastCalc((String)tmp);

			    tmp = netToken.checkAndReadTokenAndData(xdrs,134217728,aBitmask);
			    if (tmp!=null)
			    	pMbr.setCommentEx((String)tmp);
			   
			    tmp = netToken.checkAndReadTokenAndData(xdrs,536870912,aBitmask);
			    if (tmp!=null)
			    	pMbr.setVerify(((Integer)tmp));
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,1073741824,aBitmask);
			    if (tmp!=null)
			    	pMbr.setCurrConvDB(((Boolean)tmp).booleanValue());
			    
			    tmp = netToken.checkAndReadTokenAndData(xdrs,0x80000001,aBitmask);
			    if (tmp!=null)
			    	pMbr.setStatus(((Integer)tmp).intValue());
			    
			    
			    // One shared count serves the attribute dimension, member and value arrays, and it
			    // is read only once when any of the three bits is set.
			    int numOfAttrDim = 0;
				if(Net_IsMbrValid(0x80000004,aBitmask) 
						|| Net_IsMbrValid(0x80000008,aBitmask) 
						|| Net_IsMbrValid(0x80000010,aBitmask))
					numOfAttrDim = checkCount(((Integer) netToken.readTokenAndData(xdrs)).intValue());
				
				// The count is stored even when none of the bits is set, in which case it is 0.
				pMbr.setNumOfAttrDim(numOfAttrDim);

				
				
				// The three arrays follow in a fixed order, dimensions, then members, then values,
				// each with numOfAttrDim entries.
				if(Net_IsMbrValid(0x80000004,aBitmask))
				{
					String m_pAttrDim[] = new String[numOfAttrDim];
					for(int i=0;i<numOfAttrDim;i++)
						m_pAttrDim[i] = (String)netToken.readTokenAndData(xdrs);
					pMbr.setArrAttrDim(m_pAttrDim);
				}

				
				if(Net_IsMbrValid(0x80000008,aBitmask))
				{
					String m_pAttrMem[] = new String[numOfAttrDim];
					for(int i=0;i<numOfAttrDim;i++)
						m_pAttrMem[i] = (String)netToken.readTokenAndData(xdrs);
					pMbr.setArrAttrMem(m_pAttrMem);
				}

				
				if(Net_IsMbrValid(0x80000010,aBitmask))
				{
					com.ralnetia.services.olap.outline.EssAttributeValue m_pAttCont[] = new com.ralnetia.services.olap.outline.EssAttributeValue[numOfAttrDim];
					for(int i=0;i<numOfAttrDim;i++)
						m_pAttCont[i] = (com.ralnetia.services.olap.outline.EssAttributeValue)EssNetToken.readStruct(xdrs,(short)EssNetToken.NET_DT_STRUCT_ATTRIBUTEVALUE,conn);
					pMbr.setAttributeValueArray(m_pAttCont);
				}
		    	
			    return pMbr;
			}

		case NET_DT_STRUCT_ATTRIBUTEINFO:
		{						
			// Reads the member and dimension names, then a type short and a value token of any
			// type.
			EssAttributeInfo attributeinfo = new EssAttributeInfo();
			attributeinfo.setMbrName(
				(String)netToken.readTokenAndData(xdrs));
			attributeinfo.setDimName(
				(String)netToken.readTokenAndData(xdrs));
			EssAttributeValue attvalue = new EssAttributeValue();
			attvalue.setDataType(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			attvalue.setObject(netToken.readTokenAndData(xdrs));
			// date values arrive as seconds since the epoch
			if(attvalue.getDataType() == 11)
			{
				// The seconds value is widened to long before multiplying, so 2,000,000,000
				// becomes 2,000,000,000,000 milliseconds without int overflow.
				long time = ((Integer)attvalue.getObject()).intValue();
				Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
				calendar.setTime(new Date(time*1000));
				// The UTC fields are fed to the deprecated Date constructor, which reads them in
				// the default time zone; for example 86400 seconds gives a Date showing 1970-01-02
				// 00:00:00 local time.
				attvalue.setObject(new Date(calendar.get(Calendar.YEAR)-1900,
						calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE),
						calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),
						calendar.get(Calendar.SECOND)));
			}
			attributeinfo.setAttribute(attvalue);
			return attributeinfo;
		}

		case NET_DT_STRUCT_ATTRSPECS:
		{		    
			// The delimiter must arrive as a char token of size 1, since only that size yields the
			// Byte this cast expects.
			EssAttributeSpecs attrspecs = new EssAttributeSpecs();
			attrspecs.setGenNameBy(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			attrspecs.setUseNameOf(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			attrspecs.setDelimiter(
				((Byte)netToken.readTokenAndData(xdrs)).byteValue());
			attrspecs.setDateFormat(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			attrspecs.setBucketingType(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			attrspecs.setDefaultTrueString(
				(String)netToken.readTokenAndData(xdrs));				
			attrspecs.setDefaultFalseString(
				(String)netToken.readTokenAndData(xdrs));				
			attrspecs.setDefaultAttrCalcDimName(
				(String)netToken.readTokenAndData(xdrs));
			attrspecs.setDefaultSumMbrName(
				(String)netToken.readTokenAndData(xdrs));
			attrspecs.setDefaultCountMbrName(
				(String)netToken.readTokenAndData(xdrs));
			attrspecs.setDefaultAverageMbrName(
				(String)netToken.readTokenAndData(xdrs));
			attrspecs.setDefaultMinMbrName(
				(String)netToken.readTokenAndData(xdrs));
			attrspecs.setDefaultMaxMbrName(
				(String)netToken.readTokenAndData(xdrs));		    
			return attrspecs;		    
		}
		
		case NET_DT_STRUCT_DBFILEINFO:
		{						
			// Eight tokens in fixed order; the 4-byte file size is widened to long.
			EssDBFILEINFO dbinfo = new EssDBFILEINFO();
			dbinfo.setAppName(
				(String)netToken.readTokenAndData(xdrs));
			dbinfo.setDbName(
				(String)netToken.readTokenAndData(xdrs));
			dbinfo.setFilePath(
				(String)netToken.readTokenAndData(xdrs));
			dbinfo.setFileSize(
				((Integer)netToken.readTokenAndData(xdrs)).longValue());
			dbinfo.setFileSequenceNum(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			dbinfo.setFileCount(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			dbinfo.setFileType(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			dbinfo.setFileOpen(
				((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
			return dbinfo;
		}
		
		case NET_DT_STRUCT_REQUESTINFO:
		{				
			// Nine tokens in fixed order, from login id to state.
			EssRequestInfo requestinfo = new EssRequestInfo();
			requestinfo.setLoginId(
				((Integer)netToken.readTokenAndData(xdrs)).intValue());
			requestinfo.setUserName(
				(String)netToken.readTokenAndData(xdrs));
			requestinfo.setLoginSourceMachine(
				(String)netToken.readTokenAndData(xdrs));
			requestinfo.setAppName(
				(String)netToken.readTokenAndData(xdrs));
			requestinfo.setDbName(
				(String)netToken.readTokenAndData(xdrs));
			requestinfo.setDbRequestCode(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			requestinfo.setRequestString(
				(String)netToken.readTokenAndData(xdrs));
			requestinfo.setTimeStarted(
				((Integer)netToken.readTokenAndData(xdrs)).intValue());
			requestinfo.setState(
				((Short)netToken.readTokenAndData(xdrs)).shortValue());
			return requestinfo;
		}
		
		case NET_DT_STRUCT_CONNECTINFO:
		{				
			// The field order matches the CONNECTINFO branch of writeStruct; the IP address and
			// last login arrive as 4-byte values widened to long.
			EssConnectInfo connectinfo = new EssConnectInfo();
			connectinfo.setName(
				(String)netToken.readTokenAndData(xdrs));
			connectinfo.setAppName(
				(String)netToken.readTokenAndData(xdrs));
			connectinfo.setDbName(
				(String)netToken.readTokenAndData(xdrs));			
			connectinfo.setLoginMachine(
					(String)netToken.readTokenAndData(xdrs));		
			connectinfo.setLoginIP(
				((Integer)netToken.readTokenAndData(xdrs)).longValue());
			connectinfo.setLastLogin(
				((Integer)netToken.readTokenAndData(xdrs)).longValue());			
			return connectinfo;
		}
		
		case NET_DT_STRUCT_USERINFOEX:
		{				
			// The field order matches the USERINFOEX branch of writeStruct; it differs from
			// EssUSERINFO by a password after the name and two trailing strings.
			EssUSERINFOEX userinfoex = new EssUSERINFOEX();
			userinfoex.setName(
				(String)netToken.readTokenAndData(xdrs));			
			userinfoex.setPassword(
					(String)netToken.readTokenAndData(xdrs));
			userinfoex.setAppName(
				(String)netToken.readTokenAndData(xdrs));
			userinfoex.setDbName(
				(String)netToken.readTokenAndData(xdrs));
			userinfoex.setLogin(
					((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
			userinfoex.setType(
					((Short)netToken.readTokenAndData(xdrs)).shortValue());
			userinfoex.setAccess(
					netToken.resolveUnsignedShort(xdrs));
			userinfoex.setMaxAccess(
					netToken.resolveUnsignedShort(xdrs));
			userinfoex.setExpiration(
					((Short)netToken.readTokenAndData(xdrs)).shortValue());
			userinfoex.setLastLogin(
					((Integer)netToken.readTokenAndData(xdrs)).longValue());
			userinfoex.setDbConnectTime(
					((Integer)netToken.readTokenAndData(xdrs)).longValue());
			userinfoex.setFailCount(
					((Short)netToken.readTokenAndData(xdrs)).shortValue());
			userinfoex.setLoginId(
					((Integer)netToken.readTokenAndData(xdrs)).longValue());
			userinfoex.setDescription(
					(String)netToken.readTokenAndData(xdrs));
			userinfoex.setEMailID(
					(String)netToken.readTokenAndData(xdrs));
			userinfoex.setLockedOut(
					((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
			userinfoex.setPwdChgNow(
					((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
			userinfoex.setProtocol(
					(String)netToken.readTokenAndData(xdrs));
			userinfoex.setConnparam(
					(String)netToken.readTokenAndData(xdrs));
			
			return userinfoex;
		}
		
		case NET_DT_STRUCT_ATTRIBUTEVALUE:
		{				
			// The same type-driven switch as in the outline member decoder: a type short, then a
			// boolean, int, double or string token, with double used for any unlisted type.
			com.ralnetia.services.olap.outline.EssAttributeValue attrvalue = new com.ralnetia.services.olap.outline.EssAttributeValue();			
			
          	attrvalue.setDataType(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        	switch(attrvalue.getDataType())
          	{
        		case NET_DT_BOOL :
        			attrvalue.setBoolData(((Boolean)netToken.readTokenAndData(xdrs)).booleanValue());
        			break;
        		case NET_DT_LOGINID :
        			// date values arrive as an offset time
        			attrvalue.setDtData(((Integer)netToken.readTokenAndData(xdrs)).intValue());
        			break;
        		case NET_DT_DOUBLE :
        			attrvalue.setDblData(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
        			break;
        		case NET_DT_STRING :
        			attrvalue.setStrData((String)netToken.readTokenAndData(xdrs));
        			break;
        		default :
        			attrvalue.setDblData(((Double)netToken.readTokenAndData(xdrs)).doubleValue());
          	}
          	
			return attrvalue;
		}
        }
        // Unknown struct codes return null without consuming anything.
        return null;
    }

    // Reads an EES time record from the stream.
    private static EssTIMERECORD adUnPackTimeRec(EssDataInputStream xdrs) throws IOException
    {
    	// Uses its own token so callers' token state is untouched; reads a 4-byte time value and
    	// then seven shorts, eight tokens in all.
    	EssNetToken netToken = new EssNetToken();
    	
        EssTIMERECORD totalTimeElapsed =  new EssTIMERECORD();
        totalTimeElapsed.setTimeValue(((Integer)netToken.readTokenAndData(xdrs)).longValue());
        totalTimeElapsed.setSeconds(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        totalTimeElapsed.setMinutes(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        totalTimeElapsed.setHours(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        totalTimeElapsed.setDay(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        totalTimeElapsed.setMonth(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        totalTimeElapsed.setYear(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        totalTimeElapsed.setWeekday(((Short)netToken.readTokenAndData(xdrs)).shortValue());
        return totalTimeElapsed;
    }

	/*
	*  Packs the block in a complexType object to a stream
	*  Returns a packed block of type NetToken
	*/
    static
    byte[] writeStruct(int complexStructType, Serializable struct) throws
        IOException
    {
        // Builds the whole struct in memory, so the result can be sent as one byte array.
        EssByteArrayOutputStream bstream = new EssByteArrayOutputStream(252);
        EssDataOutputStream xdrs = new EssDataOutputStream(bstream);

        // platform marker followed by the struct type
        xdrs.writeShort(NET_DT_PLATFORM);
        xdrs.writeShort(complexStructType);

        switch(complexStructType) 
        {
        // Twelve tokens in the same order the GLOBAL branch of readStruct reads them; long getters
        // are cast to int and shorts travel as 2-byte unsigned values.
        case NET_DT_STRUCT_GLOBAL:
            {
                // Now we pack the block with the info from the object
                xdrs.writeShort(300);
                EssGLOBAL netglobal = (EssGLOBAL)struct;
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL, new Boolean(netglobal.getSecurity()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL, new Boolean(netglobal.getLogins()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getAccess()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getValidity()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL, new Boolean(netglobal.getCurrency()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getPwMin()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)netglobal.getInactivityTime()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)netglobal.getInactivityCheck()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getInvalidAttempts()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getInactivityLockout()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getNumPwExpWarn()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short(netglobal.getPwStoredNum()));
                break;
            }
        // Sixteen tokens in the order the USERINFO branch of readStruct reads them; int access
        // values are narrowed to short before boxing.
        case NET_DT_STRUCT_USERINFO:
            {
                // Now we pack the block with the info from the object
                xdrs.writeShort(448);
                EssUSERINFO netuserinfo = (EssUSERINFO)struct;
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netuserinfo.getName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netuserinfo.getAppName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netuserinfo.getDbName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netuserinfo.IsLogIn()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(netuserinfo.getType()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)(netuserinfo.getAccess())));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)(netuserinfo.getMaxAccess())));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(netuserinfo.getExpiration()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netuserinfo.getLastLogin()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netuserinfo.getDbConnectTime()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(netuserinfo.getFailCount()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netuserinfo.getLoginId()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netuserinfo.getDescription());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netuserinfo.getEMailID());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netuserinfo.IsLockedOut()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netuserinfo.IsPwdChgNow()));
                break;
            }
        // Ten tokens in the order the APPSTATE branch of readStruct reads them.
        case NET_DT_STRUCT_APPSTATE:
            {
                // Now we pack the block with the info from the object
                xdrs.writeShort(216);
                EssAPPState netApState = (EssAPPState)struct;
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING,  netApState.getDescription());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL,    new Boolean(netApState.getLoadable()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL,    new Boolean(netApState.getAutoload()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT,  new Short((short)netApState.getAccess()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL,    new Boolean(netApState.getConnects()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL,    new Boolean(netApState.getCommands()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL,    new Boolean(netApState.getUpdates()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL,    new Boolean(netApState.getSecurity()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG,   new Integer((int)netApState.getLockTimeout()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG,   new Integer((int)netApState.getLroSizeLimit()));
                break;
            }
        // Same field order as the DBSTATE decoder; the volume count is written, then that many
        // four-token volume records.
        case NET_DT_STRUCT_DBSTATE:
            {
                // Now we pack the block with the info from the object
                xdrs.writeShort(600);
                EssDBSTATE netDbState = (EssDBSTATE)struct;
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING ,netDbState.getDescription());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getLoadable()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getAutoload()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netDbState.getAccess()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getMaxMem()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getMaxMemDataFileCache()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getCalcNoAggMissing()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getCalcNoAvgMissing()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getCalcTwoPass()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getCalcCreateBlock()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netDbState.getCrDbName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netDbState.getCrTypeMember());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netDbState.getCrConvType()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getMaxMemIndex()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getIndexPageSize()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getBCacheMemLocking()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getDataCompress()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netDbState.getDataCompressType()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getRetrievalBuffer()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getRetrievalSortBuffer()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netDbState.getIsolationLevel()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(netDbState.getPreImage()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_LONG   , new Integer((int)netDbState.getTimeOut()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getCommitBlocks()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getCommitRows()));             

                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)netDbState.getNVolumes()));

                // write each disk volume to stream
                int volumeCount = (int) netDbState.getNVolumes();
                EssDISKVOLUME[] allDiskVolumes = netDbState.getAllDiskVolumes();
                for(int i = 0; i < volumeCount ; i++) 
                {
                    EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , allDiskVolumes[i].getSzPartition());
                    EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_DOUBLE   , new Double(allDiskVolumes[i].getDPartitionSize()));
                    EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(allDiskVolumes[i].getUsFileType()));
                    EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)allDiskVolumes[i].getUlMaxFileSize()));
                }
                break;
            }
        // Six tokens, with the filter name after the two access values, matching the USERDB
        // decoder.
        case NET_DT_STRUCT_USERDB:
            {
                // Now we pack the block with the info from the object
                xdrs.writeShort( 200 );
                EssUSERDB netUserDb = (EssUSERDB)struct;
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netUserDb.getUserName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netUserDb.getAppName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netUserDb.getDbName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netUserDb.getAccess()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netUserDb.getMaxAccess()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netUserDb.getFilterName());
                break;
            }
        // Four tokens matching the USERAPP decoder: two names and two access shorts.
        case NET_DT_STRUCT_USERAPP:
            {
                // Now we pack the block with the info from the object
                xdrs.writeShort( 160 );
                EssUSERAPP netUserApp = (EssUSERAPP)struct;
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netUserApp.getUserName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , netUserApp.getAppName());
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netUserApp.getAccess()));
                EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)netUserApp.getMaxAccess()));
                break;
            }
		// Writes the member name, then the predicate's query, options, dimension and two strings,
		// then the member count start and maximum.
		case NET_DT_STRUCT_OTLQUERYINFO:
			{
				// Now we pack the block with the info from the object
				xdrs.writeShort( 448 );
				EssOtlQueryInfo netOtlQueryInfo = (EssOtlQueryInfo)struct;
				EssOtlPredicate netOtlPredicate = netOtlQueryInfo.getPredicate();
				EssOtlMemberCounts netOtlMemberCounts = netOtlQueryInfo.getMemberCounts();

				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, netOtlQueryInfo.getMemberName());

				// ----- PREDICATE -----
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG,  new Integer((int)netOtlPredicate.getQuery()));
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG,  new Integer((int)netOtlPredicate.getOptions()));
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, netOtlPredicate.getDimension());
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, netOtlPredicate.getString1());
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, netOtlPredicate.getString2());

				// ----- SUB INFO -----
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG,  new Integer((int)netOtlMemberCounts.getStart()));
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG,  new Integer((int)netOtlMemberCounts.getMaxCount()));
				break;
			}

		// Mirrors the LRODESC_API decoder: a leading and a trailing ULONG token of 1 surround the
		// descriptor fields, and a missing handle or cell address is written as a default cell
		// address and handle 0.
		case NET_DT_STRUCT_LRODESC_API: 
			{ 
				// Now we pack the block with the info from the object
				xdrs.writeShort( 777 ); 
				EssLRODESC netLRODESC = (EssLRODESC)struct; 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer(1)); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short((short)netLRODESC.getObjType())); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short((short)netLRODESC.getStatus())); 

				EssCELLADDR lcelladdr = null;
				EssLROHANDLE lrohandle = netLRODESC.getHObject();
				if(lrohandle!=null)
					lcelladdr = lrohandle.getCellKey();
				if(lcelladdr==null)
					lcelladdr = new EssCELLADDR();
				
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)lcelladdr.getCellOffset())); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_DOUBLE, new Double(lcelladdr.getBlkOffset())); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_DOUBLE, new Double(lcelladdr.getSegment())); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_LONG,(lrohandle != null) ? new Integer((int)lrohandle.getHObject()) : new Integer(0));

				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, netLRODESC.getUserName()); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)netLRODESC.getUpdateDate())); 

				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT, new Short((short)netLRODESC.getAccessLevel())); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)netLRODESC.getMemCount())); 
				EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer(1)); 

				short lObjType = netLRODESC.getObjType();
				String[] lInfo = netLRODESC.getInfo();
				// Type 0 writes the note; other types write the first info string and, when the
				// array has more than one entry, the second.
				if (lObjType == 0) {
					EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, netLRODESC.getNote());
				} else {
					if (lInfo != null) {
						EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, lInfo[0]);
						if (lInfo.length > 1) {
							EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, lInfo[1]);
						}
					}
				}
				break; 
			}
			
		// Writes only the four handle tokens, the cell offset, two doubles and the handle number,
		// with a default cell address when none is set.
		case NET_DT_STRUCT_LROHANDLE_API:
			{
				xdrs.writeShort( 132 );
				EssLROHANDLE netLROHandle = (EssLROHANDLE)struct;
				EssCELLADDR lcelladdr = netLROHandle.getCellKey();
				if(lcelladdr == null)
					lcelladdr = new EssCELLADDR();
				
				EssNetToken.writeTokenAndData(xdrs,(short)NET_DT_ULONG,new Integer((int)(lcelladdr.getCellOffset())));
				EssNetToken.writeTokenAndData(xdrs,(short)NET_DT_DOUBLE,new Double(lcelladdr.getBlkOffset()));
				EssNetToken.writeTokenAndData(xdrs,(short)NET_DT_DOUBLE,new Double(lcelladdr.getSegment()));
				EssNetToken.writeTokenAndData(xdrs,(short)NET_DT_LONG,new Integer((int)(netLROHandle.getHObject())));
				break;
			}

        // Six tokens in the order the CONNECTINFO decoder reads them.
        case NET_DT_STRUCT_CONNECTINFO:
        {
            // Now we pack the block with the info from the object
            xdrs.writeShort( 200 );
            EssConnectInfo conninfo = (EssConnectInfo)struct;
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, conninfo.getName());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, conninfo.getAppName());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, conninfo.getDbName());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, conninfo.getLoginMachine());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)conninfo.getLoginIP()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG, new Integer((int)conninfo.getLastLogin()));
            break;
        }

        // Nineteen tokens in the order the USERINFOEX decoder reads them, including the password
        // string.
        case NET_DT_STRUCT_USERINFOEX:
        {
            // Now we pack the block with the info from the object
            xdrs.writeShort( 1048 );
            EssUSERINFOEX userinfoex = (EssUSERINFOEX)struct;
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , userinfoex.getName());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , userinfoex.getPassword());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , userinfoex.getAppName());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , userinfoex.getDbName());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(userinfoex.IsLogIn()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(userinfoex.getType()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)(userinfoex.getAccess())));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short((short)(userinfoex.getMaxAccess())));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(userinfoex.getExpiration()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)userinfoex.getLastLogin()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)userinfoex.getDbConnectTime()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_USHORT , new Short(userinfoex.getFailCount()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_ULONG  , new Integer((int)userinfoex.getLoginId()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , userinfoex.getDescription());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING , userinfoex.getEMailID());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(userinfoex.IsLockedOut()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_BOOL   , new Boolean(userinfoex.IsPwdChgNow()));
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, userinfoex.getProtocol());
            EssNetToken.writeTokenAndData(xdrs, (short)NET_DT_STRING, userinfoex.getConnparam());
            break;
        }
        }

        byte[] rmBytes = null;
        // The returned array holds the header shorts and every token written.
        rmBytes = bstream.toByteArray();
        return rmBytes;
    }

	//------------------------------------------------------------------------//
	//   Function: Net_IsMbrValid()											  //
	//																		  //
	//   Input 	 : wMbr and bitmask  										  //
	//   Output	 : return true if wMbr is a valid member of structure		  //
	//   The high bit of wMbr selects the second bitmask word.				  //
	//																		  //
    //------------------------------------------------------------------------//
	public static boolean Net_IsMbrValid(int wMbr, int aBitmask[])
	{
 		// The high bit chooses the word and the low 31 bits form the mask; for example 0x80000004
 		// tests bit value 4 of aBitmask[1], while 2048 tests aBitmask[0]. Index 0 is always read,
 		// index 1 only when the high bit is set, and 0x80000000 alone masks to 0 and always
 		// returns false.
 		int bit = aBitmask[0];
 		if((wMbr&0x80000000) != 0)
 			bit = aBitmask[1];
 		return ((wMbr&0x7fffffff)&bit) != 0;
	}
}
