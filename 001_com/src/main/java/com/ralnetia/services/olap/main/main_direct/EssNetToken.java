/*
 * Converts values and records between Java objects and a tagged binary stream in which each value
 * is a token: a short type code, a short size, then the payload. readData and the
 * writeTokenAndData pair handle single scalar, string and byte tokens. readStruct and writeStruct
 * lay out whole records as fixed sequences of such tokens, reusing one scratch token whose type
 * and size are overwritten for each field. Field order and the Java type of each decoded value
 * must match the peer exactly, and several layouts change with the server version reported by the
 * Connection. Net_IsMbrValid lets bitmask-driven records skip fields that were not sent.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.datasource.EssBuildDimDataLoadState;
import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssCalcRunTimeSubVarDesc;
import com.ralnetia.api.datasource.EssCalcState;
import com.ralnetia.api.datasource.EssCustObjDefinition;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssCustObjStateNDefinition;
import com.ralnetia.api.datasource.EssLOADBUFFER;
import com.ralnetia.api.datasource.EssLOG_DATALOAD;
import com.ralnetia.api.datasource.EssLOG_DIMBUILD;
import com.ralnetia.api.datasource.EssOtlExportOptions;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.api.datasource.EssSEQID;
import com.ralnetia.api.datasource.EssSYSTEM_ENVINFO;
import com.ralnetia.api.datasource.EssTRANSACTION;
import com.ralnetia.api.datasource.EssTRANSACTION_REPLAY;
import com.ralnetia.api.datasource.EssTRANSACTION_REQSPECIFIC;
import com.ralnetia.api.datasource.IEssCustomObject;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPOPGState;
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
import com.ralnetia.services.olap.main.EssDISKVOLUME_REPLACE;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssLICENSEINFOEX;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssMessageEx;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssPluginState;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssSMSTATS;
import com.ralnetia.services.olap.main.EssSessionInfo;
import com.ralnetia.services.olap.main.EssSystemConfigInfo;
import com.ralnetia.services.olap.main.EssTIMERECORD;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUSERINFOEX;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlSmartListInfo;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlMbrItem;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlQueryInfo;
import com.ralnetia.services.olap.outline.outline_direct.OtlAliasArrayRecord;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Used for marshalling/unmarshalling of data types and structs
 */
public final class EssNetToken implements Serializable {

    // ** data types **
    static final short TOKENSIZE = 4;

    /**
     * The type codes below select how readData decodes a payload and how writeTokenAndData encodes
     * one. Codes with no case in readData, such as NET_DT_CHUNK or NET_DT_LONGLONG, make it return
     * null and leave the payload in the stream.
     */
    public static final short NET_DT_NONE = 0x0000; // Raw data
    public static final short NET_DT_CHAR = 0x0001;
    public static final short NET_DT_UCHAR = 0x0002;
    public static final short NET_DT_SHORT = 0x0003;
    public static final short NET_DT_USHORT = 0x0004;
    public static final short NET_DT_LONG = 0x0005;
    public static final short NET_DT_ULONG = 0x0006;
    public static final short NET_DT_FLOAT = 0x0007;
    public static final short NET_DT_DOUBLE = 0x0008;
    public static final short NET_DT_BOOL = 0x0009;
    public static final short NET_DT_STRING = 0x000a;
    public static final short NET_DT_LOGINID = 0x000b;
    public static final short NET_DT_DATA = 0x000c;
    public static final short NET_DT_CHUNK = 0x000d;
    public static final short NET_DT_DATETIME = 0x000e;
    public static final short NET_DT_STORAGETYPE = 0x000f;
    /**
     * Never goes out on the wire as itself: both write paths emit NET_DT_STRING in its place.
     * readTokenAndNoConversionString switches a received string to this code so that readData
     * hands back the raw bytes instead of a String.
     */
    public static final short NET_DT_STRING_NOCONVERSION = 0x0010; // string read without charset conversion

    /**
     * NET_DT_LONGLONG has no case in readData or in the typed writer. The three codes after it are
     * decoded into a Long from a 4- or 8-byte payload.
     */
    public static final short NET_DT_LONGLONG = 0x0011;
    public static final short NET_DT_ULONGLONG = 0x0012;
    public static final short NET_DT_LONG64 = 0x0013;
    public static final short NET_DT_ULONG64 = 0x0014;

    // ** struct types **
    public static final short NET_DT_STRUCT = 0x0032;
    /**
     * Struct codes from here on select a layout in readStruct or writeStruct. The two switches
     * cover different subsets, so some codes can only be read and others can only be written, for
     * example NET_DT_STRUCT_OBJECT and NET_DT_STRUCT_OTLQUERYINFO.
     */
    public static final short NET_DT_STRUCT_USERINFO = 0x0033;
    public static final short NET_DT_STRUCT_OBJECT = 0x0034;
    public static final short NET_DT_STRUCT_GLOBAL = 0x0035;
    public static final short NET_DT_STRUCT_APPINFO = 0x0036;
    public static final short NET_DT_STRUCT_APPSTATE = 0x0037;
    public static final short NET_DT_STRUCT_DBINFO = 0x0038;
    public static final short NET_DT_STRUCT_DBSTATS = 0x0039;
    public static final short NET_DT_STRUCT_DBSTATE = 0x003a;
    public static final short NET_DT_STRUCT_PSTATE = 0x003b; // process state
    public static final short NET_DT_STRUCT_USERAPP = 0x003c;
    public static final short NET_DT_STRUCT_USERDB = 0x003d;
    public static final short NET_DT_STRUCT_LOCKINFO = 0x003e;
    public static final short NET_DT_STRUCT_APPDB = 0x003f;
    public static final short NET_DT_STRUCT_RATEINFO = 0x0040;
    public static final short NET_DT_STRUCT_MEMBERINFO = 0x0041;
    public static final short NET_DT_STRUCT_SQLDSN = 0x0042;
    public static final short NET_DT_STRUCT_SQLTABLE = 0x0043;
    public static final short NET_DT_STRUCT_SQLCOLUMN = 0x0044;
    public static final short NET_DT_STRUCT_OSRESOURCES = 0x0045;
    public static final short NET_DT_STRUCT_SYSCFG = 0x0046;
    public static final short NET_DT_STRUCT_APPCFG = 0x0047;
    public static final short NET_DT_STRUCT_LICENSEINFO = 0x0048;
    public static final short NET_DT_STRUCT_REQACTIVITY = 0x0049;
    public static final short NET_DT_STRUCT_DIMENSIONINFO = 0x004a;
    public static final short NET_DT_STRUCT_APPINFOEX = 0x004b;
    public static final short NET_DT_STRUCT_FILEINFO = 0x004c;
    /**
     * Decoded into a HashMap of string keys and values, or into null when the pair count is zero
     * or negative.
     */
    public static final short NET_DT_STRUCT_CONFIGVALUES = 0x004d; // hash
    public static final short NET_DT_STRUCT_SMSTATS = 0x004e;
    public static final short NET_DT_STRUCT_TIMERECORD = 0x004f;
    public static final short NET_DT_STRUCT_DBSTATUS = 0x0050;
    public static final short NET_DT_STRUCT_OTLQUERYINFO = 0x0051; // outline query info
    public static final short NET_DT_STRUCT_OTLINFO = 0x0052; // outline info
    public static final short NET_DT_STRUCT_MBRINFO = 0x0053; // member info
    public static final short NET_DT_STRUCT_PART_INFO = 0x0054;
    public static final short NET_DT_STRUCT_LRODESC = 0x0055;
    public static final short NET_DT_STRUCT_LROHANDLE = 0x0056;
    public static final short NET_DT_STRUCT_DDBREGION = 0x0057;
    public static final short NET_DT_STRUCT_LRODESC_API = 0x0058;
    public static final short NET_DT_STRUCT_LROHANDLE_API = 0x0059;
    public static final short NET_DT_STRUCT_OTLMBRQUERYRESULT = 0x005A;
    public static final short NET_DT_STRUCT_ATTRIBUTEINFO = 0x005B;
    public static final short NET_DT_STRUCT_OTLMBRINFO = 0x005C;
    public static final short NET_DT_STRUCT_ATTRSPECS = 0x005D;
    public static final short NET_DT_STRUCT_DBFILEINFO = 0x005E; // for Database file info
    public static final short NET_DT_STRUCT_ALLOWEDSTORAGETYPES = 0x005F;
    public static final short NET_DT_STRUCT_REQUESTINFO = 0x0060;
    public static final short NET_DT_STRUCT_EXTUSERINFO = 0x0061;
    public static final short NET_DT_STRUCT_CONNECTINFO = 0x0062;
    public static final short NET_DT_STRUCT_USERINFOEX = 0x0063;
    public static final short NET_DT_STRUCT_ASO_LOADBUFFER = 0x0064;     // struct for ASO loadbuffers
    
    /**
     * Within readStruct this layout is requested only from the NET_DT_STRUCT_OTLMBRQUERYRESULT
     * case, which calls readStruct recursively with this code for nested attribute values.
     */
    public static final short NET_DT_STRUCT_ATTRIBUTEVALUE = 0x03de;

    public static final short NET_DT_STRUCT_APPOPGINFO = 0x0065;
    public static final short NET_DT_STRUCT_CALCSTATE = 0x0082;
    public static final short NET_DT_STRUCT_DISKVOLUME_REPLACE = 0x0069;
    public static final short NET_DT_STRUCT_SMARTLISTINFO = 0x006d;
    public static final short NET_DT_STRUCT_SMARTLIST = 0x006e;
    public static final short NET_DT_STRUCT_BLDDL_STATE = 0x006f;
    public static final short NET_DT_STRUCT_EXPORTOPTIONS = 0x0070;
    public static final short NET_DT_STRUCT_USERINFOID = 0x0071;
    public static final short NET_DT_STRUCT_USERAPPEX = 0x0072;    // extended access profile for apps
    public static final short NET_DT_STRUCT_USERDBEX = 0x0073;     // extended access profile for dbs
    public static final short NET_DT_STRUCT_RTP = 0x007e;
    public static final short NET_DT_STRUCT_PROPERTYINFO = 0x0096;       
    public static final short NET_DT_STRUCT_PROPERTYVALUE = 0x0097; 

    public static final short NET_DT_STRUCT_OBJDEF = 0x012c;

    public static final short NET_DT_STRUCT_OTLINFO2 = 0x012d;

    /**
     * NET_DT_REQUEST and the next code reuse the numbers of NET_DT_STRUCT_ASO_LOADBUFFER and
     * NET_DT_STRUCT_APPOPGINFO. Their meaning depends on whether readData or readStruct is
     * switching on the number, so a value only means something to the method it is passed to.
     */
    public static final short NET_DT_REQUEST = 0x0064;
    /**
     * readData returns this as a byte array of size minus one bytes, appending the final byte only
     * when it is not zero.
     */
    public static final short NET_DT_EESBYTEARRAY = 0x0065; // Serializable byte buffer
    public static final short NET_DT_STRUCT_LICENSEINFOEX = 0x0067;
    public static final short NET_DT_STRUCT_TRANSACTIONINFO = 0x006a;
    public static final short NET_DT_STRUCT_REPLAYINP = 0x006b;
    public static final short NET_DT_STRUCT_SEQID = 0x006c;
    public static final short NET_DT_STRUCT_CUSTOBJDEF = 0x007f;   // Custom object in Ralnetia server
    public static final short NET_DT_STRUCT_CUSTOBJ = 0x0080;      // Custom object in Ralnetia server
    public static final short NET_DT_STRUCT_CALCSCRIPT = 0x0081;
    public static final short NET_DT_STRUCT_MBRCOUNT = 0x012f;
    public static final short NET_DT_STRUCT_OUTERROR = 0x0130;
    public static final short NET_DT_STRUCT_PLGSTATE= 0x0131; // state of a plugin on the server
    

    /**
     * Decoded by readData into an EssMessage from an Integer number, a Short severity and two
     * null-terminated strings; the header size is not consulted.
     */
    public static final short NET_DT_MESSAGE = 0x00c8;
    
    /**
     * The extended form adds a Short parameter count followed by that many null-terminated
     * strings, each recorded as a NET_DT_STRING parameter.
     */
    public static final short NET_DT_MESSAGE_EX = 0x00c9;

    public static final short NET_DT_STRUCT_SESSIONINFO = 0x00ca; 

    public static final short NET_DT_PLATFORM = 0x00ff;

    /**
     * Widens a signed 32-bit value into its unsigned range: (long)-1 & UNSIGNEDLONG_MASK gives
     * 4294967295, while 5 stays 5. readStruct applies it to login ids, session ids, IP values and
     * similar unsigned fields.
     */
    public static final long UNSIGNEDLONG_MASK = 0xffffffffl;
    /**
     * Extended variants of the database and application info records. readStruct reads the same
     * leading fields as for the base codes, then an owner, a modifier and two Long times.
     */
    public static final short NET_DT_STRUCT_DBINFO_EXTENDED = 0x100; 
    public static final short NET_DT_STRUCT_APPINFO_EXTENDED = 0x101; 

    /**
     * Type code of the token last read or about to be written. readData dispatches on it, and
     * readTokenAndNoConversionString may rewrite it after the header is read.
     */
    private short m_type;
    /**
     * Payload size in bytes from the token header. On read it is taken from a short, so it can be
     * negative; checkedLength rejects negative sizes before any array is allocated. When writing,
     * only the single-token shapes and the NET_DT_ULONGLONG case consult it.
     */
    private int m_size;

    /**
     * A fresh token describes an empty raw payload. readStruct, writeStruct and adUnPackTimeRec
     * each start from one and overwrite it field by field.
     */
    EssNetToken() {
        m_type = NET_DT_NONE;
        m_size = 0;
    }

    /**
     * The size parameter here is a short, while setSize accepts an int.
     */
    EssNetToken( short type, short size ) {
        m_type = type;
        m_size = size;
    }

    /**
     * Returns the token to the state of the no-argument constructor so it can be reused for an
     * unrelated value.
     */
    void reset() {
        m_type = NET_DT_NONE;
        m_size = 0;
    }

    /**
     * The cast keeps only the low 16 bits of the argument.
     */
    final void setType( int type ) {
        m_type = (short)type;
    }

    final short getType() {
        return m_type;
    }

    /**
     * Must be called before a NET_DT_ULONGLONG value is written, because the typed writer takes
     * that payload's width from this size. writeStruct sets it to 8 for that reason.
     */
    final void setSize( int i ) {
        m_size = i;
    }

    final int getSize() {
        return m_size;
    }

    /**
     * Emits only the header, type then size. The caller writes the payload afterwards and must
     * make it agree with the size.
     */
    void writeToDataStream( EssDataOutputStream out ) throws IOException {
        out.writeShort( m_type );
        out.writeShort( m_size );
    }
    
    /**
     * Header-only variant for callers that hold no token instance.
     */
    static void writeToDataStream( EssDataOutputStream out, short type, short size ) throws IOException {
        out.writeShort( type );
        out.writeShort( size );
    }

    /**
     * Reads the header and leaves the stream positioned at the payload. Neither the type nor the
     * size is checked here.
     */
    void readFromDataStream( EssDataInputStream in ) throws IOException {
        m_type = in.readSwapsafeShort();
        m_size = in.readSwapsafeShort();
    }

    /**
     * Each call overwrites this token's type and size. One instance can therefore serve a run of
     * consecutive fields, as in readStruct, but its state reflects only the most recent field.
     */
    Serializable readTokenAndData( EssDataInputStream in ) throws IOException {
        readFromDataStream( in );
        return readData( in );
    }

    /**
     * Decodes a string field through EssUtils.getString with the stream's native charset instead
     * of readEssString. The type is switched to NET_DT_STRING_NOCONVERSION so readData returns
     * bytes, and the text is trimmed after decoding. A token of any other type yields null.
     */
    Serializable readTokenAndNoConversionString( EssDataInputStream in ) throws IOException {
        readFromDataStream( in );
        if( m_type == NET_DT_STRING ) {
            m_type = NET_DT_STRING_NOCONVERSION;
            byte[] b = (byte[])readData( in );
            return EssUtils.getString( b, 0, b.length, true, in.getNativeCharset() ).trim();
        } else {
            return null;
        }
    }

    // ------------------------------------------------------------------
    Serializable checkAndReadTokenAndData( EssDataInputStream in, int firstmask, int[] bitmask ) throws IOException {
        // When the field's bit is clear, nothing is consumed and null is returned. This is how
        // bitmask-driven records skip fields that were not sent, so callers test for null before
        // storing.
        if( EssNetToken.Net_IsMbrValid( firstmask, bitmask ) ) {
            readFromDataStream( in );
            return readData( in );
        }
        return null;
    }

    // ------------------------------------------------------------------
    private Serializable checkAndReadBooleanAsShort( EssDataInputStream in, int firstmask, int[] bitmask )
        throws IOException {
        // Serves a field modelled as a Short that may arrive either as a boolean or as a numeric
        // token. An absent field returns null without reading anything.
        if( EssNetToken.Net_IsMbrValid( firstmask, bitmask ) ) {
            readFromDataStream( in );

            // If the server sent a boolean, convert to a Short
            if( m_type == NET_DT_BOOL ) {
                // The boolean payload is read as one raw byte so its exact value is kept. read
                // returns -1 at end of stream, and that case becomes an EOFException rather than a
                // value.
                int readValue = in.read();
                if (readValue < 0) {
                    throw new EOFException();
                }

                // Value 2 passes through unchanged, any other nonzero byte collapses to 1, and
                // zero stays 0. A byte of 5, for example, yields Short 1.
                if( readValue == 2 ) {
                    return new Short( (short)readValue );
                } else {
                    return ( readValue != 0 ) ? new Short( (short)1 ) : new Short( (short)0 );
                }
            } else {
                // Non-boolean tokens go through the normal decoder, so a USHORT arrives as a Short
                // or an Integer, as readData decides.
                return readData( in );
            }
        }

        return null;
    }

    // this function can only return typed objects. Anything else is not marshalled at this level
    Serializable readData( EssDataInputStream in ) throws IOException {
        // Decodes the payload whose header is already in m_type and m_size, returning a boxed
        // scalar, an array or a message object. Types without a case return null and leave the
        // payload in the stream.
        switch( m_type ) {
        case NET_DT_NONE: // raw data
        {
            // Raw bytes are returned exactly as sent; a size of zero yields an empty array.
            byte[] rawData = new byte[checkedLength( m_size )];
            in.readFully( rawData );
            return rawData;
        }
        case NET_DT_UCHAR: // unsigned char
        case NET_DT_CHAR:
            // A one-byte payload becomes a Byte. Longer payloads become a char array with each
            // signed byte widened, so byte 0xE9 turns into char 0xFFE9.
            if( m_size == 1 ) {
                return new Byte( in.readByte() );
            } else if( m_size > 1 ) {
                char[] c = new char[m_size];
                for( int i = 0; i < m_size; i++ ) {
                    c[i] = (char)in.readByte();
                }
                return c;
            }
            // A size of zero or less leaves the switch, and a signed short is then read after it
            // regardless of the size.
            break;
        case NET_DT_SHORT:
            break; // read as a signed short after the switch
        case NET_DT_USHORT:// unsigned short
            // A size of exactly 2 reads an unsigned value from 0 to 65535. If it fits in a signed
            // short, a Short is returned; otherwise an Integer keeps the magnitude. So 300 gives
            // Short 300, and 40000 gives Integer 40000. resolveUnsignedShort accepts both forms.
            if( m_size == 2 ) {
                int value = in.readSwapsafeUnsignedShort();
                short shortValue = (short) value;
                if (shortValue < 0) {
                    return new Integer(value);
                } else {
                    return new Short(shortValue);
                }
            } else if( m_size > 2 ) {
                // Larger payloads are read as an array of size/2 shorts; a size of 6 gives three
                // shorts.
                short[] s = new short[m_size / 2];
                for( int i = 0; i < s.length; i++ ) {
                    s[i] = in.readSwapsafeShort();
                }
                return s;
            }
            // falls through
        case NET_DT_ULONG: // unsigned long   
        // Every 32-bit integer kind comes back as a signed Integer. Fields that are unsigned are
        // widened later with UNSIGNEDLONG_MASK where readStruct needs it.
        case NET_DT_LONG:
        case NET_DT_LOGINID:
        case NET_DT_DATETIME:
            return new Integer( in.readSwapsafeInt() ); // Integer returned for unsigned long types

        case NET_DT_FLOAT:
            // The four payload bytes are reinterpreted as IEEE-754 float bits, not converted
            // numerically.
            return new Float( Float.intBitsToFloat( in.readSwapsafeInt() ) );

        case NET_DT_DOUBLE:
            // The same bit reinterpretation, here over an 8-byte long.
            return new Double( Double.longBitsToDouble( in.readSwapsafeLong() ) );

        case NET_DT_BOOL:
            return ( in.readBoolean() ? Boolean.TRUE : Boolean.FALSE );

        case NET_DT_STRING:
            // The header size is passed through so readEssString knows how many bytes to consume.
            // That size counts the trailing zero byte the writers append.
            return in.readEssString( m_size );

        case NET_DT_DATA:
        {
            // Opaque data is handled exactly like raw bytes.
            byte[] rawData = new byte[checkedLength( m_size )];
            in.readFully( rawData );
            return rawData;
        }

        case NET_DT_STRING_NOCONVERSION:
        {
            // Strings marked for no conversion are returned as undecoded bytes;
            // readTokenAndNoConversionString does the decoding.
            byte[] rawData = new byte[checkedLength( m_size )];
            in.readFully( rawData );
            return rawData;
            
        }

        case NET_DT_ULONGLONG:
        case NET_DT_LONG64:
        case NET_DT_ULONG64: // unsigned long long
            // The 64-bit kinds accept a 4-byte payload, sign-extended into a Long, or an 8-byte
            // one. Any other size returns null without consuming the payload.
            if( m_size == 4 ) {
                return new Long( in.readSwapsafeInt() );
            }
            if( m_size == 8 ) {
                return new Long( in.readSwapsafeLong() );
            }
            return null;

        case NET_DT_STRUCT:
            // The payload is a single short, returned as a Short, the same width as the struct
            // codes readStruct switches on.
            return new Short( in.readSwapsafeShort() );
  
        // The size counts one final byte that is normally zero. With size 5, four bytes are read
        // and then the fifth: if it is 0, the 4-byte array is returned; otherwise a 5-byte copy
        // ending with that byte is returned. A size of 0 makes checkedLength throw.
        case NET_DT_EESBYTEARRAY: {
            byte[] buffer = new byte[checkedLength( m_size-1 )];  // Subtract one to account for null-termination of the stream
            in.readFully(buffer);
            
            int lastByte = in.read();
            if (lastByte != 0) {
                // Copy the buffer with one extra byte at the end
                byte[] newBuffer = new byte[m_size];
                System.arraycopy(buffer, 0, newBuffer, 0, m_size - 1);
                newBuffer[m_size - 1] = (byte)lastByte;
                buffer = newBuffer;
                newBuffer = null;
            }
          
            return buffer;
            
        }
        case NET_DT_MESSAGE:
        {
            int msgNo = in.readSwapsafeInt();
            short severity = in.readSwapsafeShort();
            String db = in.readEssNullTerminatedString();
            String app = in.readEssNullTerminatedString();
            return new EssMessage(msgNo, severity, db, app);
        }
        case NET_DT_MESSAGE_EX:
        {
            EssMessageEx msg= new EssMessageEx();
            int msgNo = in.readSwapsafeInt();
            short severity = in.readSwapsafeShort();
            msg.setMessageNo( msgNo );
            msg.setSeverityLevel( severity );

            // A zero or negative count adds no parameters to the message.
            short parameterCount = in.readSwapsafeShort();
            if (parameterCount > 0) {
                for (int i = 0; i < parameterCount; i++) {
                    msg.addParameterType(NET_DT_STRING);
                    msg.addParameterValue(in.readEssNullTerminatedString()); 
                    // only support strings
                    msg.incrementParameterCount();
                }

            }
            return msg;
        }
        default:
            // Unknown types return here, before the trailing short read, so nothing is consumed.
            return null;
        } // end switch( m_type )

        // Reached by NET_DT_SHORT and by CHAR or UCHAR tokens with a size of zero or less. A
        // signed Short is returned whatever the size says.
        return new Short( in.readSwapsafeShort() );
    }

    /**
     * Writes a value using this token's own type and size. Three shapes take m_size directly as
     * the byte count: char arrays (CHAR or UCHAR with size above 1), raw bytes (NONE with size
     * above 0) and pre-encoded strings passed as byte[]. The array must hold at least m_size
     * elements. Everything else goes to the typed writer, which derives the size from the type.
     */
    void writeTokenAndData( EssDataOutputStream out, Serializable data ) throws IOException {
        if( ( ( m_type == NET_DT_CHAR ) || ( m_type == NET_DT_UCHAR ) ) && ( m_size > 1 ) ) {
            out.writeShort( m_type );
            out.writeShort( m_size );
            char[] c = (char[])data;
            for( int i = 0; i < m_size; i++ ) {
                out.write( c[i] );
            }
        } else if( ( m_type == NET_DT_NONE ) && ( m_size > 0 ) ) { // raw data
            out.writeShort( m_type );
            out.writeShort( m_size );
            byte[] b = (byte[])data;
            for( int i = 0; i < m_size; i++ ) {
                out.write( b[i] );
            }
            
        } else if( ( data instanceof byte[] ) &&
                  ((m_type == NET_DT_STRING || (m_type == NET_DT_STRING_NOCONVERSION ) ) ) ) {
            // Pre-encoded strings go out as plain NET_DT_STRING with exactly m_size bytes. Unlike
            // the String path, no terminating zero is added here, so any terminator has to lie
            // within the first m_size bytes.
            byte[] b = (byte[])data;
            out.writeShort( NET_DT_STRING );
            out.writeShort( m_size );
            out.write( b, 0, m_size );
        } else {
            // The remaining combinations, including CHAR or UCHAR of size 1, reach the typed
            // writer with m_type.
            writeTokenAndData( out, m_type, data );
        }
    }

    /**
     * Writes a header whose size is fixed by the type: 1, 2, 4 or 8 bytes, or the encoded length
     * plus one for strings. The value follows the header. data must be the boxed type each case
     * casts to: Byte for CHAR, Short for SHORT and USHORT, Integer for every 32-bit kind, Long for
     * the 64-bit kinds. A mismatch throws ClassCastException partway through the token.
     */
    private void writeTokenAndData( EssDataOutputStream out, short type, Serializable data ) throws IOException {
    	// The no-conversion kind is announced as an ordinary string. Only the encoding used below
    	// differs, so the two cannot be told apart on the wire.
    	if( type == NET_DT_STRING_NOCONVERSION) {
    		out.writeShort( NET_DT_STRING );
    	} else {
            out.writeShort( type );
    	}
    	
        switch( type ) {

        case NET_DT_CHAR: // signed char
        case NET_DT_UCHAR: // unsigned char
            // byte
            out.writeShort( (short)1 );
            out.write( ( (Byte)data ).intValue() );
            break;

        case NET_DT_USHORT:
        case NET_DT_SHORT:
            out.writeShort( (short)2 );
            out.writeShort( ( (Short)data ).shortValue() );
            break;

        case NET_DT_ULONG:
        case NET_DT_LONG:
        case NET_DT_LOGINID:
        case NET_DT_DATETIME:
            out.writeShort( (short)4 );
            out.writeInt( ( (Integer)data ).intValue() );
            break;

        case NET_DT_FLOAT: // float
            out.writeShort( (short)4 );
            out.writeFloat( ( (Float)data ).floatValue() );
            break;

        case NET_DT_DOUBLE: // double
            out.writeShort( (short)8 );
            out.writeDouble( ( (Double)data ).doubleValue() );
            break;

        case NET_DT_BOOL:
            // byte
            out.writeShort( (short)1 );
            out.writeBoolean( ( (Boolean)data ).booleanValue() );
            break;

        case NET_DT_STRING: {
            // a null string flows as a zero length string
          if( data == null ) {
              out.writeShort( (short)1 );
              out.writeByte( 0 ); // terminating null
          } else { 
              if( data instanceof String ) {
                  byte[] b;
                  String str = (String)data;
                  if( str != null ) {
                      // Encoded with the stream's own native flag and charset, and the size counts
                      // the bytes plus the terminator. So "abc" in a one-byte charset goes out as
                      // size 4 followed by a, b, c and 0.
                      b = EssUtils.getBytes( str, out.getIfNative(), out.getNativeCharset() );
                      out.writeShort( (short)( b.length + 1 ) );
                      out.write( b );
                  }
                  out.writeByte( 0 ); // terminating null
              }
          }
        }
        break;
        
        
        case NET_DT_STRING_NOCONVERSION: {
            
            if( data == null ) {
                out.writeShort( (short)1 );
                out.writeByte( 0 ); // terminating null
            } else { 
                if( data instanceof String ) {
                    byte[] b;
                    String str = (String)data;
                    if( str != null ) {
                        // Here the native flag is forced on and the charset comes from
                        // Constants.getEncoding(), independent of the stream settings; otherwise
                        // the layout matches NET_DT_STRING.
                        b = EssUtils.getBytes( str, true, Constants.getEncoding() );
                        out.writeShort( (short)( b.length + 1 ) );
                        out.write( b );
                    }
                    out.writeByte( 0 ); // terminating null
                }
            }            
        }
        break;

        case NET_DT_ULONGLONG: // unsigned long long, sized by m_size
            // The payload width is whatever setSize stored. A width of 4 writes the low 32 bits of
            // the Long, 8 writes all 64, and any other size writes the size with no payload. A
            // token left at its default size of 0 therefore emits only a header.
            out.writeShort( m_size );
            if( m_size == 4 ) {
                out.writeInt( ( (Long)data ).intValue() );
                break;
            }
            if( m_size == 8 ) {
                out.writeLong( ( (Long)data ).longValue() );
            }
            break;
        
        case NET_DT_LONG64: // long long
        case NET_DT_ULONG64: // unsigned long long
            // These kinds always send 8 bytes and ignore m_size.
            out.writeShort( (short)8 );
            out.writeLong( ( (Long)data ).longValue() );
            break;

        }

    }

    /**
     * Reads one token and returns it as an int, whether readData produced a Short or, for USHORT
     * values above 32767, an Integer. Any other result, including null, gives 0.
     */
    private int resolveUnsignedShort( EssDataInputStream in ) throws IOException {
        int unsignedVal = 0;
        Serializable value = readTokenAndData( in );
        if( value instanceof Integer ) {
            unsignedVal = ( ( (Integer)value ).intValue() );
        } else if( value instanceof Short ) {
            unsignedVal = ( ( (Short)value ).shortValue() );
        }
        return unsignedVal;
    }

    /**
     * Guards every array allocation and loop bound taken from the stream. A negative length, such
     * as a header size read back negative, raises IOException instead of
     * NegativeArraySizeException.
     */
    private static int checkedLength( int length ) throws IOException {
        if( length < 0 ) {
            throw new IOException( "Invalid length in data stream: " + length );
        }
        return length;
    }

    /**
     * Builds the record for one struct code by reading its fields as consecutive tokens in a fixed
     * order, each cast straight to the boxed type expected. A field of another type throws
     * ClassCastException. Nothing is skipped, so adding, removing or reordering one read shifts
     * every later field. conn supplies the server version for layout variants, and most checks
     * treat a null conn as an older server.
     */
    static Serializable readStruct( EssDataInputStream in, short type, Connection conn )
        throws IOException {

        EssNetToken netToken = new EssNetToken(); // the called functions are not static, so we need the netToken
        
        switch( type ) {
        case NET_DT_STRUCT_USERINFO: {
            EssUSERINFO userinfo = new EssUSERINFO();
            userinfo.setName( (String)netToken.readTokenAndData( in ) );
            userinfo.setAppName( (String)netToken.readTokenAndData( in ) );
            userinfo.setDbName( (String)netToken.readTokenAndData( in ) );
            userinfo.setLogin( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            userinfo.setType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            // Access levels go through resolveUnsignedShort because they may arrive as a Short or
            // as an Integer.
            userinfo.setAccess( netToken.resolveUnsignedShort( in ) );
            userinfo.setMaxAccess( netToken.resolveUnsignedShort( in ) );
            userinfo.setExpiration( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            userinfo.setLastLogin( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            userinfo.setDbConnectTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            userinfo.setFailCount( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            // The login id is widened as unsigned: an id of -1 on the wire is stored as
            // 4294967295.
            userinfo.setLoginId( (long)( (Integer)netToken.readTokenAndData( in ) ).intValue() & UNSIGNEDLONG_MASK);
            userinfo.setDescription( (String)netToken.readTokenAndData( in ) );
            userinfo.setEMailID( (String)netToken.readTokenAndData( in ) );
            userinfo.setLockedOut( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            userinfo.setPwdChgNow( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            return userinfo;
        }

        case NET_DT_STRUCT_OBJECT: {
            EssOBJINFO object = new EssOBJINFO();
            object.setName( (String)netToken.readTokenAndData( in ) );
            object.setType( ( (Integer)netToken.readTokenAndData( in ) ).longValue() );
            object.setAppName( (String)netToken.readTokenAndData( in ) );
            object.setDbName( (String)netToken.readTokenAndData( in ) );
            object.setFileSize( ( (Integer)netToken.readTokenAndData( in ) ).longValue() );
            object.setLocked( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            object.setUser( (String)netToken.readTokenAndData( in ) );
            object.setTimeStamp( ( (Integer)netToken.readTokenAndData( in ) ).longValue() );

            // The modification time follows inline as eight tokens: an Integer time value and then
            // seven Shorts, the same layout adUnPackTimeRec reads.
            EssTIMERECORD timerecord = new EssTIMERECORD();
            timerecord.setTimeValue( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            timerecord.setSeconds( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            timerecord.setMinutes( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            timerecord.setHours( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            timerecord.setDay( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            timerecord.setMonth( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            timerecord.setYear( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            timerecord.setWeekday( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            object.setTimeModified( timerecord );
            return object;
        }

        case NET_DT_STRUCT_GLOBAL: {
            EssGLOBAL global = new EssGLOBAL();
            global.setSecurity( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            global.setLogins( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            // The cast keeps the low 16 bits of the resolved value, the same bits writeStruct
            // sends back as a USHORT.
            global.setAccess( (short)netToken.resolveUnsignedShort( in ) );
            global.setValidity( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            global.setCurrency( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            global.setPwMin( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            global.setInactivityTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            global.setInactivityCheck( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            global.setInvalidAttempts( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            global.setInactivityLockout( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            global.setNumPwExpWarn( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            global.setPwStoredNum( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            return global;
        }

        case NET_DT_STRUCT_APPINFO:
        case NET_DT_STRUCT_APPINFO_EXTENDED:{// the extended version adds owner, modifier and 
                                                              // creation/modification times.
            EssAPPInfo app = new EssAPPInfo();
            app.setName( (String)netToken.readTokenAndData( in ) );
            app.setServer( (String)netToken.readTokenAndData( in ) );

            // With the UTF-8 build flag set, the layout has two extra fields here: an app type,
            // and a locale decoded with the native charset through readTokenAndNoConversionString.
            if (com.ralnetia.services.olap.main.Constants.ifdefAD_UTF8() ) {
                app.setAppType( (Short)netToken.readTokenAndData( in ) );
                app.setAppLocale( (String)netToken.readTokenAndNoConversionString( in ) );
            }
            
            app.setStatus( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            app.setConnects( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            app.setElapsedAppTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            app.setnDbs( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            // The database names follow as exactly nDbs strings; a zero or negative count reads
            // none.
            short nDbs = app.getnDbs();
            for( int i = 0; i < nDbs; i++ ) {
                app.addDBNames( (String)netToken.readTokenAndData( in ) );
            }
            app.setStorageType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            // read info we get only from extended query
            if (type == NET_DT_STRUCT_APPINFO_EXTENDED) {
                app.setOwner( (String)netToken.readTokenAndData( in ) );
                app.setModifiedBy( (String)netToken.readTokenAndData( in ) );
                app.setCreationTime( (Long)netToken.readTokenAndData( in ) );
                app.setModifiedTime( (Long)netToken.readTokenAndData( in ) );
            }
            return app;
        }

        case NET_DT_STRUCT_APPSTATE: {
            EssAPPState appstate = new EssAPPState();
            appstate.setDescription( (String)netToken.readTokenAndData( in ) );
            appstate.setLoadable( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            appstate.setAutoload( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            // access arrives as either a Short or an Integer
             Serializable accessToken = netToken.readTokenAndData( in );
             if (accessToken instanceof Short) {
                appstate.setAccess( (short)((Short)accessToken).shortValue() );
             } else {
                 appstate.setAccess( (short)((Integer)accessToken).intValue() );
             }
            appstate.setConnects( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            appstate.setCommands( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            appstate.setUpdates( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            appstate.setSecurity( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            appstate.setLockTimeout( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            appstate.setLroSizeLimit( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            return appstate;
        }

        case NET_DT_STRUCT_DBINFO: 
        case NET_DT_STRUCT_DBINFO_EXTENDED:{
            EssDBINFO db = new EssDBINFO();
            db.setAppName( (String)netToken.readTokenAndData( in ) );
            db.setName( (String)netToken.readTokenAndData( in ) );
            db.setDbType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setStatus( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setnConnects( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setnLocks( ((Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setnDims( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setData( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setCountry( (String)netToken.readTokenAndData( in ) );
            db.setTime( (String)netToken.readTokenAndData( in ) );
            db.setCategory( (String)netToken.readTokenAndData( in ) );
            db.setType( (String)netToken.readTokenAndData( in ) );
            db.setCrPartition( (String)netToken.readTokenAndData( in ) );
            db.setElapsedDbTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            // newer servers send the cache sizes as 64-bit values
            if (conn != null && conn.getServerVersion() >= 0xb1220) {
                // The cast must match the version branch. On these servers the cache fields come
                // as 64-bit tokens decoded to Long, and on older ones as Integer. A null conn
                // selects the Integer form, and a wrong choice throws ClassCastException.
                db.setDataFileCacheSetting( (Long)netToken.readTokenAndData( in ) );
                db.setDataFileCacheSize( (Long)netToken.readTokenAndData( in ) );
                db.setDataCacheSetting( (Long)netToken.readTokenAndData(in) );                
            } else {
                db.setDataFileCacheSetting( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                db.setDataFileCacheSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );               
                db.setDataCacheSetting( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            }
            
            // A second group of cache fields uses the same Long or Integer choice.
            if (conn != null && conn.getServerVersion() >= 0xb1220) {
                db.setDataCacheSize( (Long)netToken.readTokenAndData( in ) );               
                db.setIndexCacheSetting( (Long)netToken.readTokenAndData( in ) );               
                db.setIndexCacheSize( (Long)netToken.readTokenAndData( in ) );               
            } else {
                db.setDataCacheSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );               
                db.setIndexCacheSetting( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );               
                db.setIndexCacheSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );               
            }
            
            db.setIndexPageSetting( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setIndexPageSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );

            // Exactly three request records follow. Each has an Integer type, a user name, start
            // and end times in the adUnPackTimeRec layout, and an Integer flags field.
            EssDBREQINFO[] dbreqinfo = new EssDBREQINFO[3];
            for( int j = 0; j < 3; j++ ) {
                EssDBREQINFO dbLastREQ = new EssDBREQINFO();
                dbLastREQ.setDbReqType( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                dbLastREQ.setUser( (String)netToken.readTokenAndData( in ) );
                dbLastREQ.setStartTimeRec( netToken.adUnPackTimeRec( in ) );
                dbLastREQ.setEndTimeRec( netToken.adUnPackTimeRec( in ) );
                dbLastREQ.setDbReqFlags( ( (Integer)netToken.readTokenAndData( in ) ).intValue());
                dbreqinfo[j] = dbLastREQ;
            }
            db.setDbReqInfoAry( dbreqinfo );

            db.setbDbReadOnly( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            db.setbDataCompress( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            db.setusDataCompressType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setulRetrievalBuffer( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setulRetrievalSortBuffer( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setbCacheMemLocking( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            db.setbPreImage( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            db.setusIsolationLevel( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            db.setlTimeOut( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setulCommitBlocks( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setulCommitRows( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            db.setulDiskVolumeCount ( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            // The volume count read just above bounds the loop. checkedLength rejects a negative
            // count, and zero gives an empty array.
            int nVolumes = checkedLength( (int)db.getUlDiskVolumeCount() );
            ArrayList<EssDISKVOLUME> diskvolume = new ArrayList<EssDISKVOLUME>();
            for( int j = 0; j < nVolumes; j++ ) {
                EssDISKVOLUME volume = new EssDISKVOLUME();
                volume.setSzPartition( (String)netToken.readTokenAndData( in ) );
                volume.setDPartitionSize( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
                volume.setUsFileType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
                volume.setUlMaxFileSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                diskvolume.add( volume );
            }
            db.setADiskVolume( diskvolume.toArray( new EssDISKVOLUME[diskvolume.size()] ) );
            
            // more info only set in extended query
            if (type == NET_DT_STRUCT_DBINFO_EXTENDED) {
                db.setOwner( (String)netToken.readTokenAndData( in ) );
                db.setModifiedBy( (String)netToken.readTokenAndData( in ) );
                db.setCreationTime( (Long)netToken.readTokenAndData( in ) );
                db.setModifiedTime( (Long)netToken.readTokenAndData( in ) );
            }
                
            return db;
        }

        case NET_DT_STRUCT_DBSTATS: {
            EssDBSTATS dbstats = new EssDBSTATS();
            dbstats.setIndexType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            dbstats.setnDims( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstats.setDeclaredBlockSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstats.setActualBlockSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstats.setDeclaredMaxBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setActualMaxBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setNonMissingLeafBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setNonMissingNonLeafBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setNonMissingBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setClusterRatio( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setPagedInBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setInMemCompBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setTotalBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setAverageFragmentationQuotient( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setBytesOfRecoverableFreeSpace( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setTotMemPagedInBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setTotMemBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setTotMemIndex( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setTotMemInMemCompBlocks( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setBlockDensity( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setSparseDensity( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            dbstats.setCompressionRatio( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            // Per-dimension statistics follow, one group of four tokens for each dimension counted
            // by nDims.
            int nDims = checkedLength( (int)dbstats.getNDims() );
            ArrayList<EssDIMSTATS> dimstats = new ArrayList<EssDIMSTATS>();
            for( int j = 0; j < nDims; j++ ) {
                // Java evaluates constructor arguments left to right, so the four reads happen in
                // wire order: the name String, a Short, an Integer and an Integer.
                dimstats.add( new EssDIMSTATS(
                    (String)netToken.readTokenAndData( in ), ( (Short)netToken.readTokenAndData( in ) ).shortValue(),
                    ( (Integer)netToken.readTokenAndData( in ) ).intValue(),
                    ( (Integer)netToken.readTokenAndData( in ) ).intValue() ) );
            }
            dbstats.setAllDimStatsAry( dimstats.toArray( new EssDIMSTATS[dimstats.size()] ) );
            return dbstats;
        }

        case NET_DT_STRUCT_DBSTATE: {
            EssDBSTATE dbstate = new EssDBSTATE();
            dbstate.setDescription( (String)netToken.readTokenAndData( in ) );
            dbstate.setLoadable( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setAutoload( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setAccess( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            // Same version switch as in the database info record: Long on newer servers, Integer
            // otherwise. writeStruct picks the matching width when this record is sent back.
            if (conn != null && conn.getServerVersion() >= 0xb1220) {
                dbstate.setMaxMem( ( (Long)netToken.readTokenAndData( in ) ).longValue() );
                dbstate.setMaxMemDataFileCache( ( (Long)netToken.readTokenAndData( in ) ).longValue() );
            } else {
                dbstate.setMaxMem( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                dbstate.setMaxMemDataFileCache( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );                
            }
            dbstate.setCalcNoAggMissing( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setCalcNoAvgMissing( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setCalcTwoPass( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setCalcCreateBlock( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setCrDbName( (String)netToken.readTokenAndData( in ) );
            dbstate.setCrTypeMember( (String)netToken.readTokenAndData( in ) );
            dbstate.setCrConvType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            
            if (conn != null && conn.getServerVersion() >= 0xb1220) {
                dbstate.setMaxMemIndex( ( (Long)netToken.readTokenAndData( in ) ).longValue() );
            } else {
                dbstate.setMaxMemIndex( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            }
            dbstate.setIndexPageSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstate.setBCacheMemLocking( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setDataCompress( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setDataCompressType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            dbstate.setRetrievalBuffer( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstate.setRetrievalSortBuffer( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            // These two flags arrive as one-byte CHAR tokens, which readData returns as Byte.
            dbstate.setIOAccessFlagInUse( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
            dbstate.setIOAccessFlagPending( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
            dbstate.setNoWaitIO( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setIsolationLevel( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            dbstate.setPreImage( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            dbstate.setTimeOut( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstate.setCommitBlocks( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstate.setCommitRows( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbstate.setNVolumes( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            // Volumes use the same four-token layout as in the database info record, and
            // writeStruct writes them back in that layout.
            int nVolumes = checkedLength( (int)dbstate.getNVolumes() );
            ArrayList<EssDISKVOLUME> diskvolumes = new ArrayList<EssDISKVOLUME>();
            for( int j = 0; j < nVolumes; j++ ) {
                EssDISKVOLUME diskvolume = new EssDISKVOLUME();
                diskvolume.setSzPartition( (String)netToken.readTokenAndData( in ) );
                diskvolume.setDPartitionSize( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
                diskvolume.setUsFileType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
                diskvolume.setUlMaxFileSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                diskvolumes.add( diskvolume );
            }
            dbstate.setAllDiskVolumes( diskvolumes.toArray( new EssDISKVOLUME[diskvolumes.size()] ) );
            return dbstate;
        }

        case NET_DT_STRUCT_PSTATE: {
            EssPROCSTATE pstate = new EssPROCSTATE();
            pstate.setAction( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            pstate.setState( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            pstate.setReserved1( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            pstate.setReserved2( (long)( (Integer)netToken.readTokenAndData( in ) ).intValue() & UNSIGNEDLONG_MASK);
            // The last field is a float on the wire. Its raw IEEE-754 bits, not its numeric value,
            // are stored as an unsigned 32-bit long, so 1.0f becomes 1065353216.
            pstate.setReserved3( Float.floatToRawIntBits( (Float)netToken.readTokenAndData( in ) ) & UNSIGNEDLONG_MASK);
            return pstate;
        }

        case NET_DT_STRUCT_USERAPP: {
            EssUSERAPP userapp = new EssUSERAPP();
            userapp.setUserName( (String)netToken.readTokenAndData( in ) );
            userapp.setAppName( (String)netToken.readTokenAndData( in ) );
            userapp.setAccess( netToken.resolveUnsignedShort( in ) );
            userapp.setMaxAccess( netToken.resolveUnsignedShort( in ) );
            
            return userapp;
        }

        case NET_DT_STRUCT_USERDB: {
            EssUSERDB userdb = new EssUSERDB();
            userdb.setUserName( (String)netToken.readTokenAndData( in ) );
            userdb.setAppName( (String)netToken.readTokenAndData( in ) );
            userdb.setDbName( (String)netToken.readTokenAndData( in ) );
            userdb.setAccess( netToken.resolveUnsignedShort( in ) );
            userdb.setMaxAccess( netToken.resolveUnsignedShort( in ) );
            userdb.setFilterName( (String)netToken.readTokenAndData( in ) );
            return userdb;
        }

        case NET_DT_STRUCT_LOCKINFO: {
            EssLOCKINFO lockinfo = new EssLOCKINFO();
            lockinfo.setUserName( (String) netToken.readTokenAndData( in ) );
            
            Serializable nLocks;

            // The lock count may come back as a Short or as an Integer, meaning an unsigned short
            // above 32767, so both forms are accepted.
            if((nLocks = netToken.readTokenAndData(in)) instanceof Short) {
                lockinfo.setNLocks( ((Short)nLocks).shortValue() );
            }
            else {
                lockinfo.setNLocks( ((Integer)nLocks).intValue() );
            }
            lockinfo.setTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            lockinfo.setLoginId( (long)( (Integer)netToken.readTokenAndData( in ) ).intValue() & UNSIGNEDLONG_MASK);
            return lockinfo;
        }

        case NET_DT_STRUCT_APPDB: {
            EssAppDB appdb = new EssAppDB();
            appdb.setAppName( (String)netToken.readTokenAndData( in ) );
            appdb.setDbName( (String)netToken.readTokenAndData( in ) );
            return appdb;
        }
        case NET_DT_STRUCT_RATEINFO: {
            EssRATEINFO rateinfo = new EssRATEINFO();
            rateinfo.setMbrName( (String)netToken.readTokenAndData( in ) );
            // Exactly four rate member names follow the member name.
            String[] ratembr = new String[4];
            for( int i = 0; i < ratembr.length; i++ ) {
                ratembr[i] = (String)netToken.readTokenAndData( in );
                // missing rate members become empty strings
                if (ratembr[i] == null) {
                    ratembr[i] = "";
                }
            }
            rateinfo.setRateMbr( ratembr );
            return rateinfo;
        }

        case NET_DT_STRUCT_MEMBERINFO: {
            EssMemberInfo memberInfo = new EssMemberInfo();
            memberInfo.setMbrName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setMbrNumber( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            memberInfo.setDimName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setDimNumber( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            
            // Status and tag type accept both Short and Integer forms; an Integer is narrowed to
            // its low 16 bits.
            Serializable status = netToken.readTokenAndData( in );
            if (status instanceof Short) {
                memberInfo.setStatus( ( (Short)status ).shortValue() );
            } else {
                memberInfo.setStatus( (short) ( (Integer)status ).intValue() );
            }
            memberInfo.setLevel( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setGeneration( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setUnaryCalc( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            Serializable tagType = netToken.readTokenAndData( in );
            if (tagType instanceof Short) {
                memberInfo.setMbrTagType( ( (Short)tagType ).shortValue() );
            } else {
                memberInfo.setMbrTagType( (short) ( (Integer)tagType ).intValue() );
            }

            memberInfo.setCurrConvert( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            memberInfo.setCrMbrName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setDescription( (String)netToken.readTokenAndData( in ) );
            memberInfo.setParentMbrName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setChildMbrName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setPrevMbrName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setNextMbrName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setAttributed( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );

            // the attribute is a data type followed by the value
            EssAttributeValue av = new EssAttributeValue();
            av.setDataType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            // The value's Java type depends on the token that was sent, and it is stored as
            // decoded, except for dates.
            Serializable value = netToken.readTokenAndData( in );
            // a date attribute (type 11) arrives as time_t seconds
            if (av.getDataType() == 11) {
                // Seconds are widened to long before multiplying, so 2000000000 seconds gives
                // 2000000000000 ms without int overflow. A value of 86400 becomes the instant one
                // day after the epoch.
                long l = (long)(((Integer) value).intValue());
                value = new Date(l * 1000);
            }
            av.setObject( value );
            memberInfo.setAttribute( av );
            // Newer servers append two more flags; with a null conn they are not read.
            if (conn != null && conn.getServerVersion() >= 0x65000) {
                memberInfo.setIfHasRelDesc( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
                memberInfo.setIfHasHAEnabled( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            } 
            return memberInfo;
        }

        case NET_DT_STRUCT_SMARTLISTINFO:
        case NET_DT_STRUCT_SMARTLIST: {
            EssOtlSmartListInfo smartListInfo = new EssOtlSmartListInfo();
            smartListInfo.setName( (String)netToken.readTokenAndData( in ) );
            smartListInfo.setMissingName( (String)netToken.readTokenAndData( in ) );
            smartListInfo.setOutOfRangeName( (String)netToken.readTokenAndData( in ) );
            
            // The entry count arrives as a Short and is checked before it sizes both arrays.
            int numEntriesSmartSet = checkedLength( ( (Short)netToken.readTokenAndData(in) ).intValue() );
            
            long[] arrValue = new long[numEntriesSmartSet];    // value of smart set entry
            String[] arrLabel = new String[numEntriesSmartSet]; // label of smart set entry

            for( int i=0; i<numEntriesSmartSet; i++ ) {      // entry number
                arrValue[i] = ( (Integer)netToken.readTokenAndData( in ) ).longValue();
            }

            // All values come first, then all labels, rather than value and label pairs; entry i
            // of each array belongs together.
            for( int i=0; i<numEntriesSmartSet; i++ ) {
                arrLabel[i] = (String)netToken.readTokenAndData( in );
            }
            
            smartListInfo.setIDs( arrValue );
            smartListInfo.setTexts( arrLabel );
            
            return smartListInfo;
        }

        case NET_DT_STRUCT_PART_INFO: {
            EssPartitionInfo partinfo = new EssPartitionInfo();
            // Three Short codes come first, then the server, application and database names, then
            // times and flags in fixed order.
            partinfo.setOperationType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            partinfo.setDataDirection( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            partinfo.setMetaDirection( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            partinfo.setSvrName( (String)netToken.readTokenAndData( in ) );
            partinfo.setAppName( (String)netToken.readTokenAndData( in ) );
            partinfo.setDbName( (String)netToken.readTokenAndData( in ) );
            partinfo.setLastMetaUpdateTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            partinfo.setLastRefreshTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            partinfo.setAreaUpdatable( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            partinfo.setIncrRefreshAllowed( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            partinfo.setLastUpdateTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            return partinfo;
        }
        case NET_DT_STRUCT_LRODESC_API: {
            EssLRODESC lroDesc = new EssLRODESC();
            EssLROHANDLE handle = new EssLROHANDLE();
            
            // Eight bytes are discarded, the size of one 32-bit token (a 4-byte header plus a
            // 4-byte value). writeStruct emits such a token first for this record.
            in.skip (8);
            
            lroDesc.setObjType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            Serializable value = netToken.readTokenAndData( in );

            // Status may arrive as a Short or as an Integer; the Integer is narrowed to a short.
            if (value instanceof Short) {
                lroDesc.setStatus( ( (Short)value ).shortValue() );
            } else {
                lroDesc.setStatus((short) ((Integer)value).intValue() );
            }
            value = netToken.readTokenAndData( in );

            // The cell key is rebuilt from three parts read in order: an Integer offset, a Double
            // block offset and a Double segment. The Integer after them is the object handle.
            long key_cellOffset = (long)((Integer)value).intValue();
        
            double key_blkOffset =  ( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );
            
            double key_segment =  ( ( (Double)netToken.readTokenAndData( in ) ).doubleValue() );

            
            value = netToken.readTokenAndData( in );
            
            int hObject = ((Integer) value).intValue();
            
            handle = new EssLROHANDLE (new EssCELLADDR (key_cellOffset, key_blkOffset, key_segment), hObject);
            
            lroDesc.setHObject(handle);
        
            lroDesc.setUserName( (String)netToken.readTokenAndData( in ) );
            lroDesc.setUpdateDate(((Integer)netToken.readTokenAndData( in ) ).intValue() );
            lroDesc.setAccessLevel( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            lroDesc.setMemCount(((Integer)netToken.readTokenAndData( in ) ).intValue() );
     
            // Another eight bytes are skipped, matching the 32-bit token writeStruct places after
            // the member count.
            in.skip( 8 );
            
            short objType = lroDesc.getObjType();
            
            // The object type decides the tail. Type 0 carries one note string; every other type
            // carries two strings stored as the info array, and type 2 is laid out the same as the
            // rest.
            if( objType == 0 )
                // cell note text
                lroDesc.setNote( (String)netToken.readTokenAndData( in ) );
            else if( objType == 2 ) {
                String[] url_info = new String[2];
                url_info[0] = (String)netToken.readTokenAndData( in );
                url_info[1] = (String)netToken.readTokenAndData( in );
                lroDesc.setInfo(url_info);
            } else {
                String[] file_info = new String[2];
                file_info[0] = (String)netToken.readTokenAndData( in );
                file_info[1] = (String)netToken.readTokenAndData( in );
                lroDesc.setInfo(file_info);
            }
            return lroDesc;
        }

        case NET_DT_STRUCT_SYSCFG: {
            EssSystemConfigInfo sysinfo = new EssSystemConfigInfo();
            sysinfo.setRelease( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            sysinfo.setRevision( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            sysinfo.setPatch( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            sysinfo.setBuild( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            sysinfo.setRalnetiaVersionDetail( (String)netToken.readTokenAndData( in ) );

            // The time record is inlined in the adUnPackTimeRec layout.
            sysinfo.setTimeRecord( EssNetToken.adUnPackTimeRec( in ) );

            sysinfo.setElapsedTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            sysinfo.setNetType( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            sysinfo.setNetTypeName( (String)netToken.readTokenAndData( in ) );

            // The count is stored even on the branch below that ignores it for looping.
            int envVarCount = ((Integer )netToken.readTokenAndData( in ) ).intValue();
            sysinfo.setEnvVariableCount( envVarCount );

            int numberOfEnvVars;

            // older servers always send three environment entries
            if (conn.getServerVirtualVersion() >= 3116312305860608L) {
                numberOfEnvVars=  checkedLength( envVarCount );
            } else {
                numberOfEnvVars = 3;
            }

            ArrayList<EssSYSTEM_ENVINFO> envInfos = new ArrayList<EssSYSTEM_ENVINFO>();
            for( int i = 0; i < numberOfEnvVars; i++ ) {
                EssSYSTEM_ENVINFO envInfo = new EssSYSTEM_ENVINFO();
                envInfo.setEnvName( (String)netToken.readTokenAndData( in ) );
                envInfo.setEnvValue( (String)netToken.readTokenAndData( in ) );
                envInfo.setUseDefault( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
                envInfos.add( envInfo );
            }
            sysinfo.setEnvInfo( envInfos.toArray( new EssSYSTEM_ENVINFO[envInfos.size()] ) );

            // Modules follow behind a checked count. Each is read into its own
            // EssSystemConfigInfo: a name, four version parts, a detail string, an address and a
            // use count.
            int nModules = checkedLength( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            sysinfo.setModuleCount( nModules );
            ArrayList<EssSystemConfigInfo> modinfo = new ArrayList<EssSystemConfigInfo>();
            for( int i = 0; i < nModules; i++ ) {
                EssSystemConfigInfo moduleinfo = new EssSystemConfigInfo();
                moduleinfo.setModuleName( (String)netToken.readTokenAndData( in ) );
                moduleinfo.setRelease( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
                moduleinfo.setRevision( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
                moduleinfo.setPatch( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
                moduleinfo.setBuild( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
                moduleinfo.setRalnetiaVersionDetail( (String)netToken.readTokenAndData( in ) );
                moduleinfo.setFunctionAddr( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                moduleinfo.setUseCount( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
                modinfo.add( moduleinfo );
            }
            sysinfo.setModuleInfo( modinfo.toArray( new EssSystemConfigInfo[modinfo.size()] ) );
            return sysinfo;
        }

        case NET_DT_STRUCT_DIMENSIONINFO: {
            EssDimensionInfo dimensionInfo = new EssDimensionInfo();
            // Declared and actual sizes are two separate Integer tokens, read in that order.
            dimensionInfo.setDimName( (String)netToken.readTokenAndData( in ) );
            dimensionInfo.setDimNumber( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dimensionInfo.setDimType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            dimensionInfo.setDimTag( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            dimensionInfo.setDeclaredDimSize(  ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dimensionInfo.setActualDimSize(  ( (Integer)netToken.readTokenAndData( in ) ).intValue() );

            dimensionInfo.setDescription( (String)netToken.readTokenAndData( in ) );
            dimensionInfo.setDimDataType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            return dimensionInfo;
        }

        case NET_DT_STRUCT_APPINFOEX: {
            EssAppInfoEx appInfoEx = new EssAppInfoEx();
            appInfoEx.setName( (String)netToken.readTokenAndData( in ) );
            appInfoEx.setServer( (String)netToken.readTokenAndData( in ) );

            // The same conditional app type and native-charset locale as in the application info
            // record.
            if (com.ralnetia.services.olap.main.Constants.ifdefAD_UTF8() ) {
                appInfoEx.setAppType( (Short)netToken.readTokenAndData( in ) );
                appInfoEx.setAppLocale( (String)netToken.readTokenAndNoConversionString( in ) );

            }
            appInfoEx.setStatus( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            appInfoEx.setNumConnections( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            appInfoEx.setElapsedAppTime( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            appInfoEx.setStorageType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            return appInfoEx;
        }

        // ------------------------------------------------------------------------------
        // a structure holding a variable number of key/value config pairs.
        // the first entry is the number of pairs, followed by a key and a value token for each.
        // ------------------------------------------------------------------------------
        case NET_DT_STRUCT_CONFIGVALUES: {
            // The result is null rather than an empty map when the count is zero or negative. A
            // repeated key keeps the last value read.
            HashMap map = null;
            int nKeyValuePair = ((Integer) netToken.readTokenAndData(in)).intValue(); // # of key/value pair
            if (nKeyValuePair > 0) {
                map = new HashMap();
                String key;
                String value;
                for (int i = 0; i < nKeyValuePair; i++) {
                    key = (String)netToken.readTokenAndData(in);            
                    value = (String)netToken.readTokenAndData(in);
                    // add this into the hash map
                    map.put(key, value);
                }
            }
            return map;
        }

        case NET_DT_STRUCT_SMSTATS: {
            EssSMSTATS smStats = new EssSMSTATS();
            // A statistics record is a Short number, a keyword and a Double value, read in that
            // order.
            smStats.setUsNo( ((Short)netToken.readTokenAndData( in )).shortValue() );
            smStats.setKeyWord( (String)netToken.readTokenAndData( in ) );
            smStats.setdValue( ((Double)netToken.readTokenAndData( in )).doubleValue() );
            return smStats;
        }

        // The record body is just the eight time-record tokens.
        case NET_DT_STRUCT_TIMERECORD:
            return adUnPackTimeRec( in );

        case NET_DT_STRUCT_OTLINFO: {
            EssOtlOutlineInfo outlineInfo = new EssOtlOutlineInfo();
            
            outlineInfo.setIfCaseSensitive( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            outlineInfo.setOutlineType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            outlineInfo.setIfAutoConfigure( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            
            // Optional fields are read in version order and only when conn is non-null. Where a
            // field is absent, a default of false or 0 is stored instead, except the name type and
            // date format, which stay as constructed.
            if ( conn != null && conn.getServerVersion() >= 0x90000 ) {
                outlineInfo.setIfNonUniqueName( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            } else {
                outlineInfo.setIfNonUniqueName( false );
            }
            
            if ( conn != null && conn.getServerVirtualVersion() >= 3116290831089664L ) {
                outlineInfo.setOutlineNameType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            }

            outlineInfo.setNumAliasTables( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            
            // The alias table count sizes the array before the names are read; a negative count
            // fails checkedLength.
            String[] aliasTables = new String[checkedLength( outlineInfo.getNumAliasTables() )];
            for( int i = 0; i < outlineInfo.getNumAliasTables(); i++ ) {
                aliasTables[i] = (String)netToken.readTokenAndData( in );
            }

            outlineInfo.setPAliasTables( aliasTables );

            if ( conn != null && conn.getServerVersion() >= 0x71200 ) {
                outlineInfo.setIfEnableVaryingAttrs( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            } else {
                outlineInfo.setIfEnableVaryingAttrs( false );
            }

            if ( conn != null && conn.getServerVersion() >= 0xb1100 ) {
                outlineInfo.setImpliedShareSetting( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
                outlineInfo.setIfEnableMemberType( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
                outlineInfo.setSMDateFormatValue( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
            } else {
                outlineInfo.setImpliedShareSetting( (short)0 );
                outlineInfo.setIfEnableMemberType( false );
            }
            return outlineInfo;
        }

        // This layout has no version gates for varying attributes or non-unique names. Both are
        // read after the alias tables, whereas NET_DT_STRUCT_OTLINFO reads the non-unique flag
        // before them.
        case NET_DT_STRUCT_OTLINFO2: {
            EssOtlOutlineInfo outlineInfo = new EssOtlOutlineInfo();

            outlineInfo.setIfCaseSensitive( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            outlineInfo.setOutlineType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            outlineInfo.setIfAutoConfigure( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            outlineInfo.setNumAliasTables( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            String[] aliasTables = new String[checkedLength( outlineInfo.getNumAliasTables() )];
            for( int i = 0; i < aliasTables.length; i++ ) {
                aliasTables[i] = (String)netToken.readTokenAndData( in );
            }

            outlineInfo.setPAliasTables( aliasTables );
            outlineInfo.setIfEnableVaryingAttrs( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            outlineInfo.setIfNonUniqueName( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );

            if ( conn != null && conn.getServerVersion() >= 0xb1100 ) {
                outlineInfo.setImpliedShareSetting( ( (Byte)netToken.readTokenAndData(in) ).byteValue());
                outlineInfo.setIfEnableMemberType( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            } else {
                outlineInfo.setImpliedShareSetting( (short)0 );
                outlineInfo.setIfEnableMemberType( false );
            }
            
            return outlineInfo;
        }

        case NET_DT_STRUCT_MBRINFO: {
            EssOtlMemberInfo memberInfo = new EssOtlMemberInfo();
            memberInfo.setMember( (String)netToken.readTokenAndData( in ) );
            memberInfo.setLevel( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setGen( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setConsolidation( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setIfTwoPass( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            memberInfo.setIfExpense( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            memberInfo.setConversion( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setCurMember( (String)netToken.readTokenAndData( in ) );
            memberInfo.setTimeBalance( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setSkip( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            short share;
            share = ( (Short)netToken.readTokenAndData( in ) ).shortValue();
            memberInfo.setShare( share );
            
            memberInfo.setStorage( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setCategory( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setStorageCategory( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            memberInfo.setComment( (String)netToken.readTokenAndData( in ) );

            memberInfo.setChildCount( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );

            memberInfo.setDimName( (String)netToken.readTokenAndData( in ) );
            memberInfo.setIfAttributed( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );

            // the attribute is a data type followed by the value
            com.ralnetia.services.olap.outline.EssAttributeValue av = new com.ralnetia.services.olap.outline.EssAttributeValue();
            // The attribute data type selects the value token: 8 a Double, 9 a Boolean, 10 a
            // String and 11 an Integer date. Any other type, including 0, is read as a Double.
            av.setDataType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            Serializable value = null;
            switch (av.getDataType()) {
                case 8:
                    value = netToken.readTokenAndData( in );
                    av.setDblData( ((Double)value).doubleValue() );
                    break;
                case 9:
                    value = netToken.readTokenAndData( in );
                    av.setBoolData( ((Boolean)value).booleanValue() );
                    break;
                case 10:
                    value = netToken.readTokenAndData( in );
                    av.setStrData( (String)value );
                    break;
                case 11: // date
                    value = netToken.readTokenAndData( in );
                    av.setDtData( ((Integer)value).intValue() );
                    break;
                default:
                    value = netToken.readTokenAndData( in );
                    av.setDblData( ((Double)value).doubleValue() );
                    break;
            }
            memberInfo.setAttribute( av );

            // The remaining groups are appended by successively newer servers, and the thresholds
            // rise. A server at or above 0xb1100 therefore sends every group through the
            // independent-dimension flag, and a null conn reads none of them.
            if ( conn != null && conn.getServerVersion() >= 0x65000 ) {
                memberInfo.setIfHasRelDesc( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
                memberInfo.setIfHasHAEnabled( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            }

            if ( conn != null && conn.getServerVersion() >= 0x71200 ) {
                memberInfo.setHierarchyType( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
                memberInfo.setDimSolveOrder( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
                memberInfo.setSolveOrder( ( (Byte)netToken.readTokenAndData( in ) ).byteValue() );
            }

            if ( conn != null && conn.getServerVersion() >= 0x90000 ) {
                memberInfo.setIfHasFormula( ((Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
                memberInfo.setIfNonUniqueName( ((Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            }

            if ( conn != null && conn.getServerVersion() >= 0x93000 ) {
                memberInfo.setIfFlow( ((Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            }

            if ( conn != null && conn.getServerVersion() >= 0xb1100 ) {
                memberInfo.setIfIndependentDim( ((Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            }
            
            // The member type is gated on getServerVirtualVersion rather than getServerVersion.
            if ( conn != null && conn.getServerVirtualVersion() >= 3116312306057216L )
            {
            	memberInfo.setMemberType(((Byte)netToken.readTokenAndData( in )).byteValue());
            }

            return memberInfo;
        }

        case NET_DT_STRUCT_OTLMBRQUERYRESULT: {
            EssOtlMbrItem mbrItem = new EssOtlMbrItem();
            EssOtlMemberInfo memberInfo = mbrItem.getMbrInfo(); // get a handle on the member information so we can fill this in

            // Two 32-bit masks lead the record and say which optional fields follow. First-mask
            // bits are tested with plain values such as 0x00000002; second-mask bits are tested
            // with values that also have the top bit set, such as 0x80000002.
            mbrItem.setBitmask(((Integer)netToken.readTokenAndData( in )).intValue(), 0); // first mask
            mbrItem.setBitmask(((Integer)netToken.readTokenAndData( in )).intValue(), 1); // second mask
            int[] bitmask = mbrItem.getBitmask();
            Serializable value; // store the varying value of each field

            // DATA MASK 0x00000001 ------------------------------------------------------------  
            value = netToken.checkAndReadTokenAndData( in, 0x00000001, bitmask );
            // The name is stored even when absent, so it becomes null when bit 0x00000001 is
            // clear.
            memberInfo.setMember( (String)value );

            // DATA MASK 0x00000002 ------------------------------------------------------------  
            value = netToken.checkAndReadTokenAndData( in, 0x00000002, bitmask );
            if (value != null) { memberInfo.setLevel( ((Short)value).shortValue() ); }

            // DATA MASK 0x00000004 ------------------------------------------------------------  
            value = netToken.checkAndReadTokenAndData( in, 0x00000004, bitmask );
            if (value != null) { memberInfo.setGen( ((Short)value).shortValue() ); }

            // DATA MASK 0x00000008 ------------------------------------------------------------  
            value = netToken.checkAndReadTokenAndData( in, 0x00000008, bitmask );
            if (value != null) { memberInfo.setConsolidation( ((Short)value).shortValue() ); }

            // DATA MASK 0x00000010 ------------------------------------------------------------  
            value = netToken.checkAndReadTokenAndData( in, 0x00000010, bitmask );
            if (value != null) { memberInfo.setIfTwoPass( ((Boolean)value).booleanValue() ); }

            // DATA MASK 0x00000020 ------------------------------------------------------------  
            value = netToken.checkAndReadTokenAndData( in, 0x00000020, bitmask );
            if( value != null) { memberInfo.setIfExpense( ((Boolean)value).booleanValue() ); }
            
            // DATA MASK 0x00000040 ------------------------------------------------------------  -> convert to short but just check for != 0
            value = netToken.checkAndReadBooleanAsShort( in, 0x00000040, bitmask );
            if (value != null) { memberInfo.setConversion( ((Short)value).shortValue() ); }

            // DATA MASK 0x00000080 ------------------------------------------------------------  
            value  = netToken.checkAndReadTokenAndData( in, 0x00000080, bitmask );
            if (value != null ){ memberInfo.setCurMember( (String)value ); }

            // DATA MASK 0x00000100 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00000100, bitmask );
            if (value != null ){ memberInfo.setTimeBalance( ((Short)value).shortValue() ); }

            // DATA MASK 0x00000200 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00000200, bitmask );
            if (value != null ){ memberInfo.setSkip( ((Short)value).shortValue() ); }

            // DATA MASK 0x00000400 ------------------------------------------------------------
            short share = 0;
            // Here a null conn counts as a new server, the opposite of the other version checks.
            // On such servers the share token is always consumed but stored only when bit
            // 0x00000400 is set. The local share value is used later to decide whether alias
            // tables follow.
            if ( conn == null || conn.getServerVersion() >= 0x93100 ){
                // the share value is always sent, regardless of the bitmask
                value  = netToken.readTokenAndData( in ); 
                share  = ((Short)value).shortValue();
                if (netToken.Net_IsMbrValid( 0x00000400, bitmask )){
                    memberInfo.setShare( share );
                }
            }else{
                // Older servers send share only when its bit is set; otherwise the local value
                // stays 0.
                value = netToken.checkAndReadTokenAndData( in, 0x00000400, bitmask );
                if (value != null) { share = ((Short)value).shortValue(); memberInfo.setShare( share ); }
            }
            
            // DATA MASK 0x00000800 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00000800, bitmask );
            if (value != null ){ memberInfo.setStorage( ((Short)value).shortValue() ); }

            // DATA MASK 0x00001000 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00001000, bitmask );
            if (value != null ){ memberInfo.setCategory( ((Short)value).shortValue() ); }

            // DATA MASK 0x00002000 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00002000, bitmask );
            if (value != null ){ memberInfo.setStorageCategory( ((Short)value).shortValue() ); }

            // DATA MASK 0x00004000 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00004000, bitmask );
            if (value != null ){ memberInfo.setComment( (String)value ); }

            // DATA MASK 0x00008000 ------------------------------------------------------------
            // DATA MASK 0x00008001 ------------------------------------------------------------
            if (conn.getServerVersion() >= 0xb1200) {
                value  = netToken.checkAndReadTokenAndData( in, 0x00008000, bitmask );
                if (value != null ){ memberInfo.setChildCount(((Integer)value).intValue()); }                
            } else {
                value  = netToken.checkAndReadTokenAndData( in, 0x00008001, bitmask );
                if (value != null ){ memberInfo.setChildCount(((Integer)value).intValue()); }
            }

            // DATA MASK 0x00020000 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00020000, bitmask );
            if (value != null ){ memberInfo.setDimName( (String)value ); }

            // DATA MASK 0x80000002 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x80000002, bitmask );
            if (value != null ){ memberInfo.setIfAttributed( ((Boolean)value).booleanValue() ); }

            // attribute value struct ------------------------------------------------------------
            value  = netToken.readStruct( in, NET_DT_STRUCT_ATTRIBUTEVALUE, conn );

            // The attribute value read just above is not mask-gated. It is decoded by the
            // NET_DT_STRUCT_ATTRIBUTEVALUE case of this same method and must be present on the
            // wire.
            memberInfo.setAttribute( (com.ralnetia.services.olap.outline.EssAttributeValue)value); 

            // DATA MASK 0x00010000 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00010000, bitmask );
            if (value != null ){ mbrItem.setMemNo(((Integer)value).intValue() ); }

            // DATA MASK 0x00040000 ------------------------------------------------------------
            value  = netToken.checkAndReadTokenAndData( in, 0x00040000, bitmask );
            if (value != null ){ mbrItem.setDimNo(((Integer)value).intValue()); }
            
            // read hierarchy type, dimension solve order, and solve order
            if ((conn != null) && (conn.getServerVersion() >= 0x71200))
            {
	            // These three Byte fields are read whatever the masks say and are widened to
	            // short, keeping their sign.
	            value  = netToken.readTokenAndData( in );
	            short hierarchyType = (short) (((Byte)value).byteValue());
	            
	            value = netToken.readTokenAndData( in );
	            short dimSolveOrder = (short) (((Byte)value).byteValue());
	            
	            value = netToken.readTokenAndData( in );
	            short solveOrder = (short) (((Byte)value).byteValue());
	            
	            memberInfo.setHierarchyType(hierarchyType);
	            memberInfo.setDimSolveOrder( dimSolveOrder);
	            memberInfo.setSolveOrder(solveOrder);
            }

            // read formula and non-unique name flags
            if ((conn != null) && (conn.getServerVersion() >= 0x90000))
            {
                value = netToken.readTokenAndData( in );
                memberInfo.setIfHasFormula(((Boolean)value).booleanValue());

                value = netToken.readTokenAndData( in );            
                memberInfo.setIfNonUniqueName(((Boolean)value).booleanValue());
            }
            
            // read flow flag
            if ((conn != null) && (conn.getServerVersion() >= 0x93000))
            {
                value = netToken.readTokenAndData( in );
                memberInfo.setIfFlow(((Boolean)value).booleanValue());              
            }
            
            // read format string
            if ((conn != null) && (conn.getServerVersion() >= 0xB1100))
           {                        
                // Unlike its neighbours, the format string needs both the version and bit
                // 0x80000080 in the second mask. When the bit is clear, the format string is set
                // to null.
                value  = netToken.checkAndReadTokenAndData( in, 0x80000080, bitmask );
                memberInfo.setFormatString( (String)value );
            }
            
            String tempaliastablename = null;
            // Alias tables follow in three cases: bit 0x00080000 is set; bit 0x80000400 is set and
            // the member has a non-unique name; or conn is non-null and the share value read above
            // is 3. The non-unique flag tested here is only read from the stream on servers at or
            // above 0x90000.
            if (netToken.Net_IsMbrValid( 0x00080000, bitmask ) ||
                (netToken.Net_IsMbrValid(0x80000400, bitmask) && memberInfo.getIfNonUniqueName()) ||
                ((conn != null) && (share == 3))) {

                tempaliastablename = null;
                int numOfAliasTables = checkedLength( ((Integer)netToken.readTokenAndData( in )).intValue() );

                mbrItem.setNumOfAliasTables( numOfAliasTables );

                for (int i = 0; i < numOfAliasTables; i++) {
                    OtlAliasArrayRecord record = mbrItem.getRecord(i, true);

                    tempaliastablename = (String)netToken.readTokenAndData( in );
                    record.setDefName( tempaliastablename );

                    if ((conn != null) && ((conn.getServerVersion() < 0x71000) || (conn.getServerVersion() >= 0x93000)))
                    {
                        // alias records are sent only by these server versions
                        int numOfRecords = ((Integer) netToken.readTokenAndData( in )).intValue();

                        // With zero records, or a negative count, no alias pairs are read, and the
                        // table keeps only its name.
                        if (numOfRecords == 0) {
                            continue; // no alias records
                        }
         
                        for (int j = 0; j < numOfRecords; j++) {
                            String aliasName = (String)netToken.readTokenAndData( in );
                            String aliasValue = (String)netToken.readTokenAndData( in );
                            
                            record.addAliasRec( aliasName, aliasValue );
                        }
                    }
                }
            }

            // Sibling, previous sibling, parent and child names each depend on one bit, from
            // 0x00100000 through 0x00800000.
            value  = netToken.checkAndReadTokenAndData( in, 0x00100000, bitmask );
            if (value != null ){ mbrItem.setSiblingName((String)value ); }

            value  = netToken.checkAndReadTokenAndData( in, 0x00200000, bitmask );
            if (value != null ){ mbrItem.setPrevSiblingName((String)value ); }

            value  = netToken.checkAndReadTokenAndData( in, 0x00400000, bitmask );
            if (value != null ){ mbrItem.setParentName((String)value ); }

            value  = netToken.checkAndReadTokenAndData( in, 0x00800000, bitmask );
            if(value != null) { mbrItem.setChildName( (String)value ); }

            // The user attribute list is created only when at least one name follows. With a count
            // of zero and no existing list, nothing is created or read.
            if (netToken.Net_IsMbrValid( 0x01000000, bitmask )) {
                // User Attribute Dimensions
                int temp_rec_count = ((Integer) netToken.readTokenAndData( in )).intValue();
                LinkedList tempList = mbrItem.getUserAttrList();
                if ((tempList == null) && (temp_rec_count > 0)) {
                    tempList = mbrItem.createUserAttrList();
                }

                for (int i = 0; i < temp_rec_count; i++) {
                    tempList.add( (String)netToken.readTokenAndData( in ) );
                }
            }

            // When OTL_MEMBER_CALC flag is on
            value  = netToken.checkAndReadTokenAndData( in, 0x02000000, bitmask );
            if(value != null) { mbrItem.setCalc( (String)value ); }

            value  = netToken.checkAndReadTokenAndData( in, 0x04000000, bitmask );
            if(value != null) { mbrItem.setLastCalc( (String)value ); }

            value  = netToken.checkAndReadTokenAndData( in, 0x08000000, bitmask );
            if(value != null) { mbrItem.setCommentEx( (String)value ); }

            value  = netToken.checkAndReadTokenAndData( in,0x40000000, bitmask );
            if(value != null) { mbrItem.setCurrConvDB(((Boolean)value).booleanValue() ); }

            value  = netToken.checkAndReadTokenAndData( in,0x80000001, bitmask );
            if(value != null) { mbrItem.setStatus( ((Integer)value).intValue() ); }

            // the attribute dimension count is sent once for all three attribute arrays
            int num_of_attr_dims = 0;
            // One count serves all three attribute arrays and is read once if any of their bits is
            // set. A negative count fails checkedLength, and when no bit is set the count stays 0.
            if (netToken.Net_IsMbrValid(0x80000004, bitmask) ||
                netToken.Net_IsMbrValid(0x80000008, bitmask) ||
                netToken.Net_IsMbrValid(0x80000010, bitmask)
            ) {
                num_of_attr_dims = checkedLength( ((Integer) netToken.readTokenAndData( in )).intValue() );
            }

            mbrItem.setNumOfAttrDim(num_of_attr_dims);

            if (netToken.Net_IsMbrValid(0x80000004, bitmask)) {
                ArrayList<String> tempArrAttrDim = new ArrayList<String>();
                for (int i = 0; i < num_of_attr_dims; i++) {
                  tempArrAttrDim.add( (String)netToken.readTokenAndData( in ) ); 
                }
                mbrItem.setArrAttrDim(tempArrAttrDim.toArray(new String[tempArrAttrDim.size()]));
            }

            if (netToken.Net_IsMbrValid(0x80000008, bitmask)) {
                ArrayList<String> tempArrAttrMem = new ArrayList<String>();
                for (int i = 0; i < num_of_attr_dims; i++) {
                    tempArrAttrMem.add( (String)netToken.readTokenAndData( in ) );
                }
                mbrItem.setArrAttrMem(tempArrAttrMem.toArray(new String[tempArrAttrMem.size()]));
            }

            if (netToken.Net_IsMbrValid(0x80000010, bitmask)) {
                ArrayList<com.ralnetia.services.olap.outline.EssAttributeValue> tempArrAttrVal = new ArrayList<com.ralnetia.services.olap.outline.EssAttributeValue>();
                for (int i = 0; i < num_of_attr_dims; i++) {
                    // Each attribute value is a full nested record in the
                    // NET_DT_STRUCT_ATTRIBUTEVALUE layout, read by recursion.
                    tempArrAttrVal.add( (com.ralnetia.services.olap.outline.EssAttributeValue)readStruct( in, NET_DT_STRUCT_ATTRIBUTEVALUE, conn ) );
                }
                mbrItem.setAttributeValueArray(tempArrAttrVal.toArray(new com.ralnetia.services.olap.outline.EssAttributeValue[tempArrAttrVal.size()]));
            }
            
            return mbrItem;
        }

        case NET_DT_STRUCT_ATTRIBUTEINFO: {
            EssAttributeInfo attributeInfo = new EssAttributeInfo();
            attributeInfo.setMbrName( (String)netToken.readTokenAndData( in ) );
            attributeInfo.setDimName( (String)netToken.readTokenAndData( in ) );

            // the attribute is a data type followed by the value
            EssAttributeValue av = new EssAttributeValue();
            av.setDataType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );

            Serializable value = netToken.readTokenAndData( in );

            // a date attribute (type 11) arrives as time_t seconds
            if (av.getDataType() == 11) {
                // The same seconds-to-Date conversion as in NET_DT_STRUCT_MEMBERINFO; other types
                // keep the decoded token object.
                long s = (long)(((Integer) value).intValue());
                value = new Date(s * 1000);
            }
            av.setObject(value);
            attributeInfo.setAttribute( av );
            return attributeInfo;
        }

        case NET_DT_STRUCT_ATTRSPECS: {
            EssAttributeSpecs attrSpecs = new EssAttributeSpecs();
            // The (short) and (byte) casts unbox the Short or Byte; a token of another type throws
            // ClassCastException.
            attrSpecs.setGenNameBy( (short)((Short)netToken.readTokenAndData( in )) );
            attrSpecs.setUseNameOf( (short)((Short)netToken.readTokenAndData( in )) );
            attrSpecs.setDelimiter( (byte)((Byte)netToken.readTokenAndData( in )) );
            attrSpecs.setDateFormat( (short)((Short)netToken.readTokenAndData( in )) );
            attrSpecs.setBucketingType( (short)((Short)netToken.readTokenAndData( in )) );
            attrSpecs.setDefaultTrueString( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultFalseString( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultAttrCalcDimName( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultSumMbrName( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultCountMbrName( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultAverageMbrName( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultMinMbrName( (String)netToken.readTokenAndData( in ) );
            attrSpecs.setDefaultMaxMbrName( (String)netToken.readTokenAndData( in ) );
            return attrSpecs;
        }
        
        case NET_DT_STRUCT_DBFILEINFO:{ //For Database file info
            EssDBFILEINFO dbFileInfo = new EssDBFILEINFO();
            dbFileInfo.setAppName( (String)netToken.readTokenAndData(in));
            dbFileInfo.setDbName( (String)netToken.readTokenAndData(in));
            dbFileInfo.setFilePath( (String)netToken.readTokenAndData(in));
            dbFileInfo.setFileSize( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            dbFileInfo.setFileSequenceNum( (short)((Short)netToken.readTokenAndData( in )) );
            dbFileInfo.setFileCount( (short)((Short)netToken.readTokenAndData( in )) );
            dbFileInfo.setFileType( (short)((Short)netToken.readTokenAndData( in )) );
            dbFileInfo.setFileOpen ( ((Boolean)netToken.readTokenAndData( in )).booleanValue() );  
            return dbFileInfo;
        }
            
        case NET_DT_STRUCT_REQUESTINFO: {
            EssRequestInfo requestInfo = new EssRequestInfo();
            requestInfo.setLoginId( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            requestInfo.setUserName( (String)netToken.readTokenAndData( in ) );
            requestInfo.setLoginSourceMachine( (String)netToken.readTokenAndData( in ) );
            requestInfo.setAppName( (String)netToken.readTokenAndData( in ) );
            requestInfo.setDbName( (String)netToken.readTokenAndData( in ) );
            requestInfo.setDbRequestCode( (short) (((Short)netToken.readTokenAndData( in )).shortValue()) );
            requestInfo.setRequestString( (String)netToken.readTokenAndData( in ) );
            requestInfo.setTimeStarted( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            requestInfo.setState( (short) (((Short)netToken.readTokenAndData( in )).shortValue()) );
            return requestInfo;
        }
            
        case NET_DT_STRUCT_CONNECTINFO: {
            EssConnectInfo connectInfo = new EssConnectInfo();
            connectInfo.setName( (String)netToken.readTokenAndData( in ) );
            connectInfo.setAppName( (String)netToken.readTokenAndData( in ) );
            connectInfo.setDbName( (String)netToken.readTokenAndData( in ) );
            connectInfo.setLoginMachine( (String)netToken.readTokenAndData( in ) );
            // The login IP is an unsigned 32-bit value, widened with UNSIGNEDLONG_MASK so values
            // with the top bit set stay positive.
            connectInfo.setLoginIP( ((Integer)netToken.readTokenAndData( in )).intValue() & UNSIGNEDLONG_MASK );
            connectInfo.setLastLogin( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
            return connectInfo;
        }
            
        case NET_DT_STRUCT_USERINFOEX: {
            EssUSERINFOEX userinfoex = new EssUSERINFOEX();
            userinfoex.setName( (String)netToken.readTokenAndData( in ) );
            // This layout carries a password string between the name and the application name, the
            // same position writeStruct uses for this code.
            userinfoex.setPassword( (String)netToken.readTokenAndData( in ) );
            userinfoex.setAppName( (String)netToken.readTokenAndData( in ) );
            userinfoex.setDbName( (String)netToken.readTokenAndData( in ) );
            userinfoex.setLogin( ( (Boolean)netToken.readTokenAndData( in ) ).booleanValue() );
            userinfoex.setType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            userinfoex.setAccess( (int) netToken.resolveUnsignedShort( in ) );
            userinfoex.setMaxAccess( (int) netToken.resolveUnsignedShort( in ) );
            userinfoex.setExpiration( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            userinfoex.setLastLogin( (long)(((Integer)netToken.readTokenAndData( in )).intValue()) );
            userinfoex.setDbConnectTime( (long)( ((Integer)netToken.readTokenAndData( in )).intValue()) );
            userinfoex.setFailCount( (short) (((Short)netToken.readTokenAndData( in )).shortValue()) );
            userinfoex.setLoginId( (long) ((Integer)netToken.readTokenAndData( in )).intValue() );
            userinfoex.setDescription( (String)netToken.readTokenAndData( in ) );
            userinfoex.setEMailID( (String)netToken.readTokenAndData( in ) );
            userinfoex.setLockedOut( ((Boolean)netToken.readTokenAndData( in )).booleanValue() );
            userinfoex.setPwdChgNow( ((Boolean)netToken.readTokenAndData( in )).booleanValue() );
            userinfoex.setProtocol( (String)netToken.readTokenAndData( in ) );
            userinfoex.setConnparam( (String)netToken.readTokenAndData( in ) );            
            return userinfoex;
        }

        case NET_DT_STRUCT_ASO_LOADBUFFER:{
            EssLOADBUFFER aso_record = new EssLOADBUFFER();
            // Boxed Integers are passed straight to the setters. Eleven tokens are read in fixed
            // order: four Integers, four Booleans and three Integers.
            aso_record.setBufferId( (Integer) netToken.readTokenAndData (in));
            aso_record.setDuplicateAggregationMethod((Integer) netToken.readTokenAndData (in));
            aso_record.setOptionFlags((Integer)  netToken.readTokenAndData (in));
            aso_record.setSize((Integer) netToken.readTokenAndData (in));
            aso_record.setInternal(((Boolean) netToken.readTokenAndData (in)).booleanValue());
            aso_record.setActive(((Boolean) netToken.readTokenAndData (in)).booleanValue());
            aso_record.setReserved01(((Boolean) netToken.readTokenAndData (in)).booleanValue());
            aso_record.setReserved02(((Boolean) netToken.readTokenAndData (in)).booleanValue());
            aso_record.setReserved01 (((Integer) netToken.readTokenAndData (in)).intValue());
            aso_record.setReserved02((((Integer) netToken.readTokenAndData (in)).intValue()));
            aso_record.setReserved03(((Integer) netToken.readTokenAndData (in)));                        
            return aso_record;
        }

        case NET_DT_STRUCT_APPOPGINFO: {
            EssAPPOPGState statinfo = new EssAPPOPGState();
            // Sixteen Integer counters are widened to long with sign extension, followed by one
            // Boolean.
            statinfo.setGbytes ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setBytes ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setCache_count ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setRegsize ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setCache_hit ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setCache_miss ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setPage_create ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setPage_in ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setPage_out ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setRo_evict ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setRw_evict ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setHash_buckets ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setHash_longest ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setHash_examined ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setPage_clean ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setPage_dirty ( ((Integer)netToken.readTokenAndData (in)).longValue ());
            statinfo.setIsOTLApp ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            return statinfo;            
        }
        case NET_DT_STRUCT_LICENSEINFOEX:{
            EssLICENSEINFOEX licenseinfoex = new EssLICENSEINFOEX();
            licenseinfoex.setServerSolutions ( (short)((Short)netToken.readTokenAndData (in)));
            licenseinfoex.setLicenseType ( (short)((Short)netToken.readTokenAndData (in)));          
            licenseinfoex.setPort ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setPortsInUseCount ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setNamedUsers ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setNamedUsersInUseCount ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setViewOnlyUsers ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setViewOnlyUsersInUseCount ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setReadOnlyUsers ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setReadOnlyUsersInUseCount ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setCPUS ( (short)((Short)netToken.readTokenAndData (in)));
            licenseinfoex.setAdminUsers ( (short)((Short)netToken.readTokenAndData (in)));
            licenseinfoex.setAdminUsersInUseCount ( (short)((Short)netToken.readTokenAndData (in)));
            licenseinfoex.setPlanningUsers ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setPlanningUsersInUseCount ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setRestrictedPlanningUsers ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            licenseinfoex.setRestrictedPlanningUsersInUseCount ( ((Integer)netToken.readTokenAndData (in)).intValue ());
            
            // Only the maximum connection count tolerates either an Integer or a Short, through
            // readShortValue.
            licenseinfoex.setMaxConnections (readShortValue(netToken, in));
            
            // Booleans follow from here, with one expiry date string among them.
            licenseinfoex.setSpreadsheetToolkit ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setSpreadsheetAddin ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setASO ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setBSO ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setAppmanEAS ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setAPI ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReports ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setBusinessRules ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setEDS ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setObjects ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setEIS ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setCrystal ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReadOnlySpreadsheet ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReadOnlySpreadsheetToolkit ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setLimitedSKUAppman ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setLimitedSKUSpreadsheet ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setPartition ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setCurrencyConversion ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setSQL ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setVisualExplorer ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setTriggers ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setDataMining ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setExpiring ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setLicenseExpiryDate ( (String)netToken.readTokenAndData (in));
            licenseinfoex.setMacrovisionEnabled ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setB64bit ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setSAPBW ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReserved3 ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReserved4 ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReserved5 ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReserved6 ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            licenseinfoex.setReserved7 ( ((Boolean)netToken.readTokenAndData (in)).booleanValue ());
            return licenseinfoex;
        }
            
        case NET_DT_STRUCT_TRANSACTIONINFO:{
            EssTRANSACTION transactioninfo = new EssTRANSACTION();
            transactioninfo.setSeq_id (((Integer) netToken.readTokenAndData (in)).intValue());
            transactioninfo.setSeq_id_upper (((Integer) netToken.readTokenAndData (in)).intValue());
            transactioninfo.setTime_start (((Integer) netToken.readTokenAndData (in)).intValue());
            transactioninfo.setTime_end (((Integer) netToken.readTokenAndData (in)).intValue());
            transactioninfo.setUsername ((String) netToken.readTokenAndData (in));
            transactioninfo.setType (((Byte) netToken.readTokenAndData (in)).byteValue());
            transactioninfo.setState (((Byte) netToken.readTokenAndData (in)).byteValue());            
            transactioninfo.setReserved1 (((Byte) netToken.readTokenAndData (in)).byteValue()); 
            // The request type byte read here both builds the request-specific holder and selects
            // which trailing fields, if any, follow.
            EssTRANSACTION_REQSPECIFIC reqspecific = new EssTRANSACTION_REQSPECIFIC ( ((Byte) netToken.readTokenAndData (in)).byteValue()); 
            transactioninfo.setReqSpecDat (reqspecific);
            // Type 1 adds a calc name; 5, 6, 7 and 11 add a data load record; 12 through 23 add a
            // dimension build record; 26 adds a temporary outline file name. Any other type ends
            // the record.
            switch (reqspecific.getUcReqType ()){
            case 1:
                reqspecific.setCalcname((String)netToken.readTokenAndData (in)); break;
            case 5:
            case 6:
            case 7:
            case 11:
                {
                    EssLOG_DATALOAD log_load = new EssLOG_DATALOAD();
                    log_load.setDatfile_type (((Integer) netToken.readTokenAndData (in)).intValue());
                    log_load.setDatfile_loc (((Byte) netToken.readTokenAndData (in)).byteValue());
                    log_load.setDat_filename((String) netToken.readTokenAndData (in));
                    log_load.setRuleFile (((Byte) netToken.readTokenAndData (in)).byteValue());
                    log_load.setRulfile_loc (((Byte) netToken.readTokenAndData (in)).byteValue());
                    log_load.setRul_filename((String) netToken.readTokenAndData (in));
                    log_load.setSql_username((String) netToken.readTokenAndData (in));                    
                    log_load.setSql_password((String) netToken.readTokenAndData (in));
                    log_load.setAbortOnErr(((Byte) netToken.readTokenAndData (in)).byteValue());                    
                    log_load.setReserved0(((Integer) netToken.readTokenAndData (in)).intValue ());
                    log_load.setReserved1(((Integer) netToken.readTokenAndData (in)).intValue ());
                    log_load.setReserved2(((Integer) netToken.readTokenAndData (in)).intValue ());
                    reqspecific.setDataload_info(log_load);
                 }               
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            {
                    EssLOG_DIMBUILD log_dimbuild = new EssLOG_DIMBUILD();
                    log_dimbuild.setDimbldfile_type (((Integer) netToken.readTokenAndData (in)).intValue());
                    log_dimbuild.setOption((Short) netToken.readTokenAndData (in));                    
                    log_dimbuild.setDimbldfile_loc (((Byte) netToken.readTokenAndData (in)).byteValue());
                    log_dimbuild.setDimbld_filename((String) netToken.readTokenAndData (in));
                    log_dimbuild.setRulfile_loc (((Byte) netToken.readTokenAndData (in)).byteValue());
                    log_dimbuild.setRul_filename((String) netToken.readTokenAndData (in));
                    log_dimbuild.setSql_username((String) netToken.readTokenAndData (in));
                    log_dimbuild.setSql_password((String) netToken.readTokenAndData (in));
                    log_dimbuild.setNoVerify(((Byte) netToken.readTokenAndData (in)).byteValue());                    
                    log_dimbuild.setTmpotl_filename((String) netToken.readTokenAndData (in));                    
                    log_dimbuild.setReserved((Short) netToken.readTokenAndData (in));
                    log_dimbuild.setReserved1(((Integer) netToken.readTokenAndData (in)).intValue ());
                    log_dimbuild.setReserved2(((Integer) netToken.readTokenAndData (in)).intValue ());
                    log_dimbuild.setReserved3(((Integer) netToken.readTokenAndData (in)).intValue ());
                    reqspecific.setDimBuild_info(log_dimbuild );
            }
                break;     
            case 26:
                reqspecific.setTempOtlFileName((String) netToken.readTokenAndData (in));
                break;
            default:
                break;
            }

            return transactioninfo;                    
        }

        case NET_DT_STRUCT_BLDDL_STATE: {
            // Two Short states and three Integer values go straight to the constructor, read in
            // wire order.
            short state1 = ((Short) netToken.readTokenAndData (in)).shortValue();
            short state2 = ((Short) netToken.readTokenAndData (in)).shortValue();
            int value1 = ((Integer) netToken.readTokenAndData (in)).intValue();
            int value2 = ((Integer) netToken.readTokenAndData (in)).intValue();
            int value3 = ((Integer) netToken.readTokenAndData (in)).intValue();
            return new EssBuildDimDataLoadState(state1, state2, value1, value2, value3);
        }

        // Same layout as NET_DT_STRUCT_USERINFOEX, with a provider name inserted after the user
        // name.
        case NET_DT_STRUCT_USERINFOID: {
            EssUSERINFOEX userinfoex = new EssUSERINFOEX();
            userinfoex.setName( (String)netToken.readTokenAndData( in ) );
            userinfoex.setProviderName( (String)netToken.readTokenAndData( in ) );
            userinfoex.setPassword( (String)netToken.readTokenAndData( in ) );
            userinfoex.setAppName( (String)netToken.readTokenAndData( in ) );
            userinfoex.setDbName( (String)netToken.readTokenAndData( in ) );
            userinfoex.setLogin( ((Boolean)netToken.readTokenAndData( in )).booleanValue() );
            userinfoex.setType( ((Short)netToken.readTokenAndData( in )).shortValue() );
            userinfoex.setAccess( netToken.resolveUnsignedShort( in ) );
            userinfoex.setMaxAccess( netToken.resolveUnsignedShort( in ) );
            userinfoex.setExpiration( ((Short)netToken.readTokenAndData( in )).shortValue() );
            userinfoex.setLastLogin( ((Integer)netToken.readTokenAndData( in )).longValue() );
            userinfoex.setDbConnectTime( ((Integer)netToken.readTokenAndData( in )).longValue() );
            userinfoex.setFailCount( ((Short)netToken.readTokenAndData( in )).shortValue() );
            userinfoex.setLoginId( ((Integer)netToken.readTokenAndData( in )).longValue() );
            userinfoex.setDescription( (String)netToken.readTokenAndData( in ) );
            userinfoex.setEMailID( (String)netToken.readTokenAndData( in ) );
            userinfoex.setLockedOut( ((Boolean)netToken.readTokenAndData( in )).booleanValue() );
            userinfoex.setPwdChgNow( ((Boolean)netToken.readTokenAndData( in )).booleanValue() );
            userinfoex.setProtocol( (String)netToken.readTokenAndData( in ) );
            userinfoex.setConnparam( (String)netToken.readTokenAndData( in ) );
            return userinfoex;
        }

        // Compared with NET_DT_STRUCT_USERDB, this layout adds a provider name and a connection
        // parameter after the user name. A type field, resolved like the access fields, comes
        // before access.
        case NET_DT_STRUCT_USERDBEX: {
            EssUSERDB userdb = new EssUSERDB();
            userdb.setUserName( (String)netToken.readTokenAndData( in ) );
            userdb.setProviderName( (String)netToken.readTokenAndData( in ) );
            userdb.setConnParam( (String)netToken.readTokenAndData( in ) );
            userdb.setAppName( (String)netToken.readTokenAndData( in ) );
            userdb.setDbName( (String)netToken.readTokenAndData( in ) );
            userdb.setType( netToken.resolveUnsignedShort( in ) );
            userdb.setAccess( netToken.resolveUnsignedShort( in ) );
            userdb.setMaxAccess( netToken.resolveUnsignedShort( in ) );
            userdb.setFilterName( (String)netToken.readTokenAndData( in ) );
            return userdb;
        }

        case NET_DT_STRUCT_RTP: {
            // Three strings: name, value and description, in that order.
            String rtpName = (String)netToken.readTokenAndData( in );
            String rtpValue = (String)netToken.readTokenAndData( in );
            String rtpDescription = (String)netToken.readTokenAndData( in );
            return new EssCalcRunTimeSubVarDesc( rtpName, rtpValue, rtpDescription );
        }

        case NET_DT_STRUCT_CUSTOBJDEF: {
            EssCustObjState custObjState = new EssCustObjState();
            EssCustObjDefinition custObjDef = new EssCustObjDefinition();
            short objType = ((Short)netToken.readTokenAndData( in )).shortValue();
            // The object type is an index into CustomObjectType.values(), and one outside that
            // range throws ArrayIndexOutOfBoundsException. writeStruct sends ordinal(), so both
            // sides depend on the enum's declaration order.
            custObjState.type = IEssCustomObject.CustomObjectType.values()[objType];
            custObjState.name = (String)netToken.readTokenAndData( in );
            custObjState.schemaName = (String)netToken.readTokenAndData( in );
            custObjDef.description = (String)netToken.readTokenAndData( in );
            custObjDef.expression = (String)netToken.readTokenAndData( in );
            custObjDef.dimensionality = (String)netToken.readTokenAndData( in );
            // properties is an inner-class instance and has to be created through custObjState
            // before isEditable can be set.
            custObjState.properties = custObjState.new EssCustObjProperties();
            custObjState.properties.isEditable = ((Boolean)netToken.readTokenAndData( in )).booleanValue();
            return new EssCustObjStateNDefinition( custObjState, custObjDef );
        }

        case NET_DT_STRUCT_CUSTOBJ: {
            EssCustObjState custObjState = new EssCustObjState();
            short objType = ((Short)netToken.readTokenAndData( in )).shortValue();
            custObjState.type = IEssCustomObject.CustomObjectType.values()[objType];
            custObjState.name = (String)netToken.readTokenAndData( in );
            custObjState.schemaName = (String)netToken.readTokenAndData( in );
            custObjState.properties = custObjState.new EssCustObjProperties();
            custObjState.properties.isEditable = ((Boolean)netToken.readTokenAndData( in )).booleanValue();
            return custObjState;
        }

        case NET_DT_STRUCT_CALCSTATE: {
            short state1 = ((Short)netToken.readTokenAndData( in )).shortValue();
            short state2 = ((Short)netToken.readTokenAndData( in )).shortValue();
            short state3 = ((Short)netToken.readTokenAndData( in )).shortValue();
            return new EssCalcState( state1, state2, state3 );
        }

        case NET_DT_STRUCT_PROPERTYINFO: {
        	EssValueAny defaultValue=null;         
        
        	// parsing the struct
        	String prop_name = new String ((String) netToken.readTokenAndData(in));
        	
        	int prop_datatype_web = 0;
        	// Server type codes 8 to 13 are mapped to 1 to 6 for the property info, and any other
        	// code leaves 0. writeStruct applies the inverse mapping.
        	int prop_datatype = ((Integer) netToken.readTokenAndData(in)).intValue();

        	// map the server data type to the property info data type
        	switch (prop_datatype)
        	{
        	case 8:
        		prop_datatype_web = 1;
        		break;
        	case 9:
        		prop_datatype_web = 2;
        		break;
        	case 10:
        		prop_datatype_web = 3;
        		break;
        	case 11:
        		prop_datatype_web = 4;
        		break;
        	case 12:
        		prop_datatype_web = 5;
        		break;
        	case 13:
        		prop_datatype_web = 6;
        		break;
        	}
        	int prop_flags = ((Integer) netToken.readTokenAndData(in)).intValue();
        	try {
            defaultValue = new EssValueAny ();
            // The default value has its own type code: 8 a Double, 9 a Boolean, 10 a String, 11
            // Integer seconds turned into a Date. Any other code reads no value token.
            int defValType = ((Integer) netToken.readTokenAndData(in)).intValue();
            switch (defValType){
            case 8:
        				defaultValue.setDouble((Double) netToken.readTokenAndData(in));
        				break; 
                    case 9:
        				defaultValue.setBoolean(((Boolean) netToken.readTokenAndData(in)).booleanValue());
        				break; 
                    case 10:
        				defaultValue.setString((String) netToken.readTokenAndData(in));
        				break; 
                    case 11:
        			{
        				long s = (long)(((Integer) netToken.readTokenAndData(in)).intValue());
        				Date date = new Date(s * 1000);
        				defaultValue.setDate(date);
        				break;
        			}
        			default:
        				break;
        			}
        		}
        		catch (EssException e) {
        			// keep whatever default value was set
        		}
        		EssPropertyInfo prop_info = new EssPropertyInfo (prop_name,prop_datatype_web,defaultValue,prop_flags);
        		return prop_info;
        	}

        case NET_DT_STRUCT_PROPERTYVALUE: {
            // If the EssValueAny constructor itself throws, null is returned. A failure in a
            // setter returns the object as it stood.
            EssValueAny propertyValue = null;
            try {
                propertyValue = new EssValueAny ();
                switch (((Integer) netToken.readTokenAndData(in)).intValue()) {
                case 8:
                    propertyValue.setDouble((Double) netToken.readTokenAndData(in));
                    break;
                case 9:
                    propertyValue.setBoolean(((Boolean) netToken.readTokenAndData(in)).booleanValue());
                    break;
                case 10:
                    propertyValue.setString((String) netToken.readTokenAndData(in));
                    break;
                case 11:
                {
                    long s = (long)(((Integer) netToken.readTokenAndData(in)).intValue());
                    propertyValue.setDate(new Date(s * 1000));
                    break;
                }
                default:
                    break;
                }
            }
            catch (EssException e) {
                // keep whatever value was set
            }
            return propertyValue;
        }

        case NET_DT_STRUCT_SESSIONINFO: {
            EssSessionInfo sessionInfo = new EssSessionInfo();
            // The session id is treated as unsigned; the durations are widened to long with their
            // sign.
            sessionInfo.setSessionId( ((Integer)netToken.readTokenAndData( in )).intValue() & UNSIGNEDLONG_MASK );
            sessionInfo.setUserName( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setLoginDuration( ((Integer)netToken.readTokenAndData( in )).longValue() );
            sessionInfo.setClientHostName( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setClientIpAddress( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setApplicationName( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setDatabaseName( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setSetActiveDuration( ((Integer)netToken.readTokenAndData( in )).longValue() );
            sessionInfo.setRequestCode( ((Short)netToken.readTokenAndData( in )).shortValue() );
            sessionInfo.setRequestString( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setRequestState( (String)netToken.readTokenAndData( in ) );
            sessionInfo.setRequestDuration( ((Integer)netToken.readTokenAndData( in )).longValue() );
            return sessionInfo;
        }

        case NET_DT_STRUCT_OUTERROR: {
            EssOtlOutError outError = new EssOtlOutError();
            // On servers at this virtual version the member handle is a 64-bit token decoded to
            // Long, otherwise an Integer. writeStruct mirrors the choice.
            if ( conn != null && conn.getServerVirtualVersion() >= 3116290831024128L ) {
                outError.setHMember( (Long)netToken.readTokenAndData( in ) );
            } else {
                outError.setHMember( ((Integer)netToken.readTokenAndData( in )).intValue() );
            }
            outError.setErrors( ((Integer)netToken.readTokenAndData( in )).intValue() );
            outError.setErrors2( ((Integer)netToken.readTokenAndData( in )).intValue() );
            outError.setErrors3( ((Integer)netToken.readTokenAndData( in )).intValue() );
            outError.setErrors4( ((Integer)netToken.readTokenAndData( in )).intValue() );
            outError.setErrors5( ((Integer)netToken.readTokenAndData( in )).intValue() );
            outError.setErrors6( ((Integer)netToken.readTokenAndData( in )).intValue() );
            return outError;
        }

        case NET_DT_STRUCT_PLGSTATE: {
            EssPluginState pluginState = new EssPluginState();
            // Boxed values are stored as decoded, so each token must match exactly: Integer,
            // String, String, Integer, Integer, Short.
            pluginState.setLoginId( (Integer)netToken.readTokenAndData( in ) );
            pluginState.setUserName( (String)netToken.readTokenAndData( in ) );
            pluginState.setPlgName( (String)netToken.readTokenAndData( in ) );
            pluginState.setInstanceId( (Integer)netToken.readTokenAndData( in ) );
            pluginState.setTimeStarted( (Integer)netToken.readTokenAndData( in ) );
            pluginState.setState( (Short)netToken.readTokenAndData( in ) );
            return pluginState;
        }

    	case NET_DT_STRUCT_ATTRIBUTEVALUE: {
    		com.ralnetia.services.olap.outline.EssAttributeValue av = new com.ralnetia.services.olap.outline.EssAttributeValue();
            // Standalone copy of the attribute decoding in NET_DT_STRUCT_MBRINFO. Query results
            // read it as a nested record, once for the member and once per attribute dimension.
            av.setDataType( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
            Serializable value = null;
            switch (av.getDataType()) {
                case 8:
                    value = netToken.readTokenAndData( in );
                    av.setDblData( ((Double)value).doubleValue() );
                    break;
                case 9:
                    value = netToken.readTokenAndData( in );
                    av.setBoolData( ((Boolean)value).booleanValue() );
                    break;
                case 10:
                    value = netToken.readTokenAndData( in );
                    av.setStrData( (String)value );
                    break;
                case 11: // date
                    value = netToken.readTokenAndData( in );
                    av.setDtData( ((Integer)value).intValue() );
                    break;
                default:
                    value = netToken.readTokenAndData( in );
                    av.setDblData( ((Double)value).doubleValue() );
                    break;
            }
            return av;
        }    	
    	}

        // Struct codes with no case here, including write-only ones such as
        // NET_DT_STRUCT_OTLQUERYINFO, give null without reading.
        return null;
    }    

    /**
     * Accepts the field as either an Integer or a Short. An Integer keeps only its low 16 bits, so
     * 70000 becomes 4464, and any other type yields 0.
     */
    private static short readShortValue(EssNetToken netToken, EssDataInputStream in) throws IOException {
        short maxConnections = 0;
        Serializable val = netToken.readTokenAndData( in );  
        // isInstance on val's own class holds only when val is itself an Integer, and below a
        // Short, because no other concrete class is a supertype of those.
        if (val.getClass().isInstance(new Integer(0))) {
            maxConnections = ((Integer) val).shortValue();
        } 
        else if (val.getClass().isInstance(new Short(maxConnections))) {
            maxConnections =  ((Short) val).shortValue(); 
        } 
        return maxConnections;
    }        

    /**
     * Static, with its own scratch token, so readStruct can call it at any point within a record.
     * It reads an Integer time value and then seven Shorts, from seconds through weekday.
     */
    private static EssTIMERECORD adUnPackTimeRec( EssDataInputStream in ) throws IOException {
        EssNetToken netToken = new EssNetToken();
        EssTIMERECORD timerecord = new EssTIMERECORD();
        timerecord.setTimeValue( ( (Integer)netToken.readTokenAndData( in ) ).intValue() );
        timerecord.setSeconds( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        timerecord.setMinutes( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        timerecord.setHours( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        timerecord.setDay( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        timerecord.setMonth( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        timerecord.setYear( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        timerecord.setWeekday( ( (Short)netToken.readTokenAndData( in ) ).shortValue() );
        return timerecord;
    }

    /**
     * Serialises one record into a new byte array: a leading short 255, the struct code, an int
     * size from the table below, then the fields as tokens in a fixed order per code. Unlisted
     * codes get size 0, and codes with no case in the second switch produce only this prefix. data
     * must be of the class each case casts to.
     */
    static byte[] writeStruct( int structType, Serializable data, boolean ifNative, String nativeCharset,
            Connection conn) throws IOException {
        EssByteArrayOutputStream bo = new EssByteArrayOutputStream(252);
        EssDataOutputStream out = new EssDataOutputStream( bo, ifNative, nativeCharset );
        out.writeShort( (short)255 );
        out.writeShort( (short)structType );

        int maxPacketSize = 0; 
        // write out the maximum number of bytes for the struct, even if fewer bytes are written
        switch( structType ) {
            case NET_DT_STRUCT_USERINFO:
                maxPacketSize = 448;
                break;
            case NET_DT_STRUCT_GLOBAL:
                maxPacketSize = 300;
                break;
            case NET_DT_STRUCT_APPSTATE:
                maxPacketSize = 216;
                break;
            case NET_DT_STRUCT_DBSTATE:
                maxPacketSize = 600;
                break;
            case NET_DT_STRUCT_USERAPP:
                // For example, NET_DT_STRUCT_USERAPP produces the prefix 255, 0x003c, 160,
                // whatever the lengths of its two name strings.
                maxPacketSize = 160;
                break;
            case NET_DT_STRUCT_USERDB:
                maxPacketSize = 200;
                break;
            case NET_DT_STRUCT_OTLQUERYINFO:
                maxPacketSize = 448;
                break;
            case NET_DT_STRUCT_MBRINFO:
                maxPacketSize = 2048;
                break;
            case NET_DT_STRUCT_LRODESC_API:
                maxPacketSize = 2680;
                break;
            case NET_DT_STRUCT_LROHANDLE_API:
                maxPacketSize = 132;
                break;
            case NET_DT_STRUCT_ATTRSPECS: 
                maxPacketSize = 300;
                break;
            case  NET_DT_STRUCT_CONNECTINFO:
                maxPacketSize = 200;
                break;
            case  NET_DT_STRUCT_USERINFOEX:
                maxPacketSize = 1048;
                break;
            case NET_DT_STRUCT_OTLINFO2:
                maxPacketSize = 1024;
                break;
            case NET_DT_STRUCT_MBRCOUNT:
                maxPacketSize = 36;
                break;
            case NET_DT_STRUCT_OUTERROR:
                maxPacketSize = 132;
                break;
            case  NET_DT_STRUCT_PLGSTATE:
            	maxPacketSize = 1172;
            	break;
            default:
                break;
            }
        out.writeInt( maxPacketSize );

        EssNetToken netToken = new EssNetToken();  // create a new NetToken to marshal other calls

        switch( structType ) {
        case NET_DT_STRUCT_USERINFO: {
            EssUSERINFO userinfo = (EssUSERINFO)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfo.getName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfo.getAppName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfo.getDbName() );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( userinfo.IsLogIn() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( userinfo.getType() ) );
            // Access values are narrowed to short, keeping their low 16 bits. So 40000 goes out as
            // the bit pattern of -25536, which the USHORT read path turns back into 40000.
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)userinfo.getAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)userinfo.getMaxAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( userinfo.getExpiration() ) );
            // Times and the login id are cast to int, which keeps the bits of values up to
            // 4294967295. readStruct restores the login id with UNSIGNEDLONG_MASK.
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)userinfo.getLastLogin() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)userinfo.getDbConnectTime() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( userinfo.getFailCount() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)userinfo.getLoginId() ) );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfo.getDescription() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfo.getEMailID() );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( userinfo.IsLockedOut() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( userinfo.IsPwdChgNow() ) );
            break;
        }

        case NET_DT_STRUCT_GLOBAL: {
            EssGLOBAL global = (EssGLOBAL)data;
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( global.getSecurity() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( global.getLogins() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getValidity() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( global.getCurrency() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getPwMin() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)global.getInactivityTime() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)global.getInactivityCheck() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getInvalidAttempts() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getInactivityLockout() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getNumPwExpWarn() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( global.getPwStoredNum() ) );
            break;
        }

        case NET_DT_STRUCT_APPSTATE: {
            EssAPPState appstate = (EssAPPState)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, appstate.getDescription() );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( appstate.getLoadable() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( appstate.getAutoload() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)appstate.getAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( appstate.getConnects() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( appstate.getCommands() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( appstate.getUpdates() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( appstate.getSecurity() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)appstate.getLockTimeout() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)appstate.getLroSizeLimit() ) );
            break;
        }

        case NET_DT_STRUCT_DBSTATE: {
            EssDBSTATE dbstate = (EssDBSTATE)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, dbstate.getDescription() );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getLoadable() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getAutoload() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)dbstate.getAccess() ) );
            // The widths must match what the server reads, so the same version test as on the read
            // side picks 64-bit ULONG64 tokens or 32-bit ULONG ones. A null conn sends 32-bit
            // values.
            if (conn != null && conn.getServerVersion() >= 0xb1220) {
                netToken.writeTokenAndData( out, NET_DT_ULONG64, new Long( dbstate.getMaxMem() ));
                netToken.writeTokenAndData( out, NET_DT_ULONG64, new Long( dbstate.getMaxMemDataFileCache() ));
            } else {
                netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)dbstate.getMaxMem() ));
                netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)dbstate.getMaxMemDataFileCache() ));                
            }
            
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getCalcNoAggMissing() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getCalcNoAvgMissing() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getCalcTwoPass() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getCalcCreateBlock() ) );
            netToken.writeTokenAndData( out, NET_DT_STRING, dbstate.getCrDbName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, dbstate.getCrTypeMember() );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( dbstate.getCrConvType() ) );

            if (conn != null && conn.getServerVersion() >= 0xb1220) {
                netToken.writeTokenAndData( out, NET_DT_ULONG64, new Long( dbstate.getMaxMemIndex() ));
            } else {
                netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)dbstate.getMaxMemIndex() ));
            }
            
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)dbstate.getIndexPageSize() ));
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getBCacheMemLocking() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getDataCompress() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( dbstate.getDataCompressType() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)dbstate.getRetrievalBuffer() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int)dbstate.getRetrievalSortBuffer() ));
            netToken.writeTokenAndData( out, NET_DT_CHAR, new Byte( dbstate.getIOAccessFlagInUse() ) );
            netToken.writeTokenAndData( out, NET_DT_CHAR, new Byte( dbstate.getIOAccessFlagPending() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getNoWaitIO() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( dbstate.getIsolationLevel() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( dbstate.getPreImage() ) );
            netToken.writeTokenAndData( out, NET_DT_LONG, new Integer((int)dbstate.getTimeOut() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer((int)dbstate.getCommitBlocks() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer((int)dbstate.getCommitRows() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer((int)dbstate.getNVolumes() ));
            // Exactly getNVolumes entries are written from the array, so the array must hold at
            // least that many. The count token and the entries come from separate getters.
            int nvolumes = (int)dbstate.getNVolumes();
            EssDISKVOLUME[] diskvolume = dbstate.getAllDiskVolumes();
            for( int i = 0; i < nvolumes; i++ ) {
                netToken.writeTokenAndData( out, NET_DT_STRING, diskvolume[i].getSzPartition() );
                netToken.writeTokenAndData( out, NET_DT_DOUBLE, new Double( diskvolume[i].getDPartitionSize() ) );
                netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( diskvolume[i].getUsFileType() ) );
                netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)diskvolume[i].getUlMaxFileSize() ));
            }

            break;
        }

        case NET_DT_STRUCT_USERAPP: {
            EssUSERAPP userapp = (EssUSERAPP)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, userapp.getUserName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userapp.getAppName() );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)userapp.getAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)userapp.getMaxAccess() ) );
            break;
        }

        case NET_DT_STRUCT_USERDB: {
            EssUSERDB userdb = (EssUSERDB)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, userdb.getUserName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userdb.getAppName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userdb.getDbName() );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)userdb.getAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)userdb.getMaxAccess() ) );
            netToken.writeTokenAndData( out, NET_DT_STRING, userdb.getFilterName() );
            break;
        }

        case NET_DT_STRUCT_OTLQUERYINFO: {
            // The predicate and the member counts are dereferenced unguarded, so both must be set
            // on the query info.
            EssOtlQueryInfo qinfo = (EssOtlQueryInfo)data; 
            EssOtlPredicate predicate = qinfo.getPredicate();
            EssOtlMemberCounts mbrCounts = qinfo.getMemberCounts();

            // Eight fields in order: the member name, query and options, three predicate strings,
            // then start and maximum count.
            netToken.writeTokenAndData( out, NET_DT_STRING, qinfo.getMemberName() );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)predicate.getQuery() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int)predicate.getOptions() ));
            netToken.writeTokenAndData( out, NET_DT_STRING, predicate.getDimension() );
            netToken.writeTokenAndData( out, NET_DT_STRING, predicate.getString1() );
            netToken.writeTokenAndData( out, NET_DT_STRING, predicate.getString2() );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int)mbrCounts.getStart() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int)mbrCounts.getMaxCount() ));
            break; 
        }

        case NET_DT_STRUCT_MBRINFO: { 
            EssOtlMemberInfo memberinfo = (EssOtlMemberInfo)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, memberinfo.getMember() );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getLevel() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getGen() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getConsolidation() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( memberinfo.getIfTwoPass() ) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( memberinfo.getIfExpense() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getConversion() ) );
            netToken.writeTokenAndData( out, NET_DT_STRING, memberinfo.getCurMember() );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getTimeBalance() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getSkip() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getShare() ));
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getStorage() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getCategory() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( memberinfo.getStorageCategory() ) );
            netToken.writeTokenAndData( out, NET_DT_STRING, memberinfo.getComment() );
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer((int)memberinfo.getChildCount() ));
            netToken.writeTokenAndData( out, NET_DT_STRING, memberinfo.getDimName() );
            netToken.writeTokenAndData( out, NET_DT_BOOL,   Boolean.valueOf( memberinfo.getIfAttributed() ));

            // A missing attribute is replaced by a default EssAttributeValue, so the type and
            // value tokens are still written.
            com.ralnetia.services.olap.outline.EssAttributeValue attrib = memberinfo.getAttribute();
            if (attrib == null) {
                attrib = new com.ralnetia.services.olap.outline.EssAttributeValue();
            }
            // The data type goes out as NET_DT_SHORT, then the value in the matching token type: 8
            // Double, 9 Boolean, 10 String, 11 a DATETIME Integer, anything else a Double.
            netToken.writeTokenAndData( out, NET_DT_SHORT, new Short( attrib.getDataType() ) );

            switch(attrib.getDataType())
            {
            case 8:
                netToken.writeTokenAndData( out, NET_DT_DOUBLE, new Double(attrib.getDblData()) );
                break;

            case 9:
                netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( attrib.getBoolData() ));                
                break;

            case 10:
                netToken.writeTokenAndData( out, NET_DT_STRING, attrib.getStrData() );                
                break;

            case 11: // date
                netToken.writeTokenAndData( out, NET_DT_DATETIME, new Integer((int)attrib.getDtData()) );
                break;

            default:
                netToken.writeTokenAndData( out, NET_DT_DOUBLE, new Double(attrib.getDblData()) );
                break;
            }

            // These trailing flags and bytes are written with no server-version check, while the
            // read side gates the same groups on the version.
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(memberinfo.getIfHasRelDesc()));
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(memberinfo.getIfHasHAEnabled()));

            // The hierarchy type and solve orders are cast to byte and sent as one-byte UCHAR
            // tokens.
            netToken.writeTokenAndData( out, NET_DT_UCHAR, new Byte((byte) memberinfo.getHierarchyType()) );
            netToken.writeTokenAndData( out, NET_DT_UCHAR, new Byte((byte) memberinfo.getDimSolveOrder()) );
            netToken.writeTokenAndData( out, NET_DT_UCHAR, new Byte((byte) memberinfo.getSolveOrder()) );

            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(memberinfo.getIfHasFormula()));
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(memberinfo.getIfNonUniqueName()));

            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(memberinfo.getIfFlow()));
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(memberinfo.getIfIndependentDim()));
            break;
        }

        case NET_DT_STRUCT_LRODESC_API: {
            EssLRODESC lrodesc = (EssLRODESC)data; 

            // The record starts with a 32-bit token holding 1. readStruct skips these same eight
            // bytes with in.skip(8) rather than decoding them.
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( 1) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( lrodesc.getObjType() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( lrodesc.getStatus() ));
            
            // A null handle or cell key is replaced by a default EssCELLADDR, and a null handle
            // sends 0 as the object handle, so the layout stays complete.
            EssLROHANDLE h = lrodesc.getHObject();
            EssCELLADDR cellAddr = null;
            
            if (h != null) {
                cellAddr = h.getCellKey();
            }
            
            if (cellAddr == null) {
                cellAddr  = new EssCELLADDR();
            }
            
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int) cellAddr.getCellOffset()) );
            netToken.writeTokenAndData( out, NET_DT_DOUBLE, new Double( cellAddr.getBlkOffset() ));
            netToken.writeTokenAndData( out, NET_DT_DOUBLE, new Double( cellAddr.getSegment() ));
            
            int hObject;
            if (h != null) {
                hObject = (int) h.getHObject();
            } else {
                hObject = 0;
            }
            
            netToken.writeTokenAndData( out, NET_DT_LONG, new Integer(hObject) );
            
            netToken.writeTokenAndData( out, NET_DT_STRING, lrodesc.getUserName() );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int) lrodesc.getUpdateDate()) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( lrodesc.getAccessLevel() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int) lrodesc.getMemCount()) );
            // A zero 32-bit token fills the position that readStruct skips after the member count.
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer(0) );
            
            short objType = lrodesc.getObjType();
            
            String info[] = lrodesc.getInfo();
            
            // The tail follows the object type, as on the read side. Type 0 sends the note; any
            // other type sends info[0] and, when present, info[1]. A null info array sends nothing
            // for the tail.
            if( objType == 0 ) {
                netToken.writeTokenAndData( out, NET_DT_STRING, lrodesc.getNote() );
            } else if ((objType == 2) && (info != null)) {
                netToken.writeTokenAndData( out, NET_DT_STRING, info[0] );
                if (info.length > 1) {
                    netToken.writeTokenAndData( out, NET_DT_STRING, info[1] );
                }
            } else if (info != null) {
                netToken.writeTokenAndData( out, NET_DT_STRING, info[0] );
                if (info.length > 1) {
                    netToken.writeTokenAndData( out, NET_DT_STRING, info[1] );
                }
            }
            break;
        }

        case NET_DT_STRUCT_LROHANDLE_API: {
            EssLROHANDLE h = (EssLROHANDLE)data; 
            // h is dereferenced unguarded; only a missing cell key is replaced by a default.
            EssCELLADDR k = h.getCellKey();
            
            if (k == null) {
                k = new EssCELLADDR();
            }
            
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer((int) k.getCellOffset() )); 
            netToken.writeTokenAndData( out, NET_DT_DOUBLE,  new Double(k.getBlkOffset() ));
            netToken.writeTokenAndData( out, NET_DT_DOUBLE,  new Double(k.getSegment() ) );
            netToken.writeTokenAndData( out, NET_DT_LONG,  new Integer((int) h.getHObject() ));
            break;
        }

        case NET_DT_STRUCT_ATTRSPECS: {
            EssAttributeSpecs attributeSpecs = (EssAttributeSpecs)data;
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( attributeSpecs.getGenNameBy() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( attributeSpecs.getUseNameOf() ) );
            netToken.writeTokenAndData( out, NET_DT_CHAR, new Byte( attributeSpecs.getDelimiter() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( attributeSpecs.getDateFormat() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( attributeSpecs.getBucketingType() ) );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultTrueString() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultFalseString() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultAttrCalcDimName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultSumMbrName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultCountMbrName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultAverageMbrName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultMinMbrName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, attributeSpecs.getDefaultMaxMbrName() );
            break;
        } 

        case NET_DT_STRUCT_OUTERROR: {
            EssOtlOutError outError = (EssOtlOutError)data;
            if (conn != null && conn.getServerVirtualVersion() >= 3116290831024128L) {
                // setSize(8) must come first because the NET_DT_ULONGLONG writer takes its payload
                // width from m_size. The scratch token keeps that size afterwards, but no other
                // type written here consults it.
                netToken.setSize( 8 );
                netToken.writeTokenAndData( out, NET_DT_ULONGLONG, new Long( outError.getHMember() ) );
            } else {
                netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getHMember() ) );
            }
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getErrors() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getErrors2() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getErrors3() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getErrors4() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getErrors5() ) );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)outError.getErrors6() ) );
            break;
        }

        case NET_DT_STRUCT_CONNECTINFO: {
            EssConnectInfo connectInfo = (EssConnectInfo) data;
            
            netToken.writeTokenAndData( out, NET_DT_STRING, connectInfo.getName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, connectInfo.getAppName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, connectInfo.getDbName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, connectInfo.getLoginMachine() );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)connectInfo.getLoginIP() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)connectInfo.getLastLogin() ));
            break;
        }
        
        case NET_DT_STRUCT_USERINFOEX: {
            // Field order matches the NET_DT_STRUCT_USERINFOEX case of readStruct, including the
            // password after the name.
            EssUSERINFOEX userinfoex = (EssUSERINFOEX) data;
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getPassword());
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getAppName());
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getDbName());
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( userinfoex.IsLogIn() ) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( userinfoex.getType()) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short) userinfoex.getAccess()) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short) userinfoex.getMaxAccess()) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( userinfoex.getExpiration()) );
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer( (int) userinfoex.getLastLogin()) );
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer( (int)userinfoex.getDbConnectTime()) );
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( userinfoex.getFailCount()) );
            netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer( (int)userinfoex.getLoginId()) );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getDescription() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getEMailID() );
            netToken.writeTokenAndData( out, NET_DT_BOOL,   Boolean.valueOf( userinfoex.IsLockedOut() ));
            netToken.writeTokenAndData( out, NET_DT_BOOL,   Boolean.valueOf( userinfoex.IsPwdChgNow()));
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getProtocol() );
            netToken.writeTokenAndData( out, NET_DT_STRING, userinfoex.getConnparam() );
            break;
        }

        case NET_DT_STRUCT_DISKVOLUME_REPLACE: {
            EssDISKVOLUME_REPLACE lidEr = (EssDISKVOLUME_REPLACE)data;
            netToken.writeTokenAndData( out, NET_DT_STRING, lidEr.getPartition_Src() );
            netToken.writeTokenAndData( out, NET_DT_STRING, lidEr.getPartition_Dest() );
            break;
        }

        case NET_DT_STRUCT_REPLAYINP: {
            EssTRANSACTION_REPLAY reply = (EssTRANSACTION_REPLAY)data;
            // The input type byte decides the payload: 1 and 2 send a time, 3 sends a sequence id
            // range count, and any other value sends nothing more.
            netToken.writeTokenAndData( out, NET_DT_UCHAR, new Byte(reply.getInpType()) );
            
            switch (reply.getInpType()) {
                
                case 1:
                case 2:
                    netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer((int)reply.getInpTime()));
                    break;
                case 3:
                    netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer((int)reply.getNum_seq_id_range()));
                    break;
                default:
                    break; 
                }
                        
                break;
            }
            
            case NET_DT_STRUCT_SEQID: {
                EssSEQID seq = (EssSEQID) data;
                       
                // Four 32-bit values in order: start, upper start, end and upper end.
                netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer(seq.getSeq_id_start ()));
                netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer(seq.getSeq_id_upper_start ()));
                netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer(seq.getSeq_id_end ()));
                netToken.writeTokenAndData( out, NET_DT_ULONG,  new Integer(seq.getSeq_id_upper_end ()));
                break;
            }
        
        case NET_DT_STRUCT_EXPORTOPTIONS: {
            EssOtlExportOptions options = (EssOtlExportOptions)data;
            String[] dimList = options.getDimList();
            // A null dimension list is sent as a count of 0 with no names; the count is narrowed
            // to short before being written.
            short length = (short)((dimList==null) ? 0 : dimList.length);
            netToken.writeTokenAndData(out, NET_DT_USHORT, new Short(length));
            for (int i = 0; i < length; i++) netToken.writeTokenAndData(out, NET_DT_STRING, dimList[i]);

            netToken.writeTokenAndData( out, NET_DT_USHORT,  new Short(options.getOutputFlag()));
            netToken.writeTokenAndData(out, NET_DT_STRING, options.getAliasTable());
            break;
        }
        
        case NET_DT_STRUCT_CUSTOBJDEF: {
            // data is an Object array holding the state at index 0 and the definition at index 1,
            // not a single object as for the other codes.
            Object[] params = (Object[])data;
            
            EssCustObjState custObjState = (EssCustObjState)params[0];
            EssCustObjDefinition custObjDef = (EssCustObjDefinition)params[1];
            
            // ordinal() is sent as the type, the inverse of the values()[index] lookup in
            // readStruct.
            netToken.writeTokenAndData(out , NET_DT_USHORT, new Short((short)custObjState.type.ordinal()));
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjState.name);
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjState.schemaName);
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjDef.description);
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjDef.expression);
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjDef.dimensionality);
            netToken.writeTokenAndData(out , NET_DT_BOOL, Boolean.valueOf(custObjState.properties.isEditable));
            
            break;
            
	    }
        case NET_DT_STRUCT_CUSTOBJ: {
        	
            EssCustObjState custObjState = (EssCustObjState)data;
            
            netToken.writeTokenAndData(out , NET_DT_USHORT, new Short((short)custObjState.type.ordinal()));
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjState.name);
            netToken.writeTokenAndData(out , NET_DT_STRING, custObjState.schemaName);
            netToken.writeTokenAndData(out , NET_DT_BOOL, Boolean.valueOf(custObjState.properties.isEditable));
            
            break;
            
	    }

        case NET_DT_STRUCT_CALCSCRIPT:
            netToken.writeTokenAndData(out , NET_DT_STRING, ((EssCalcClientParams)data).calcScrName);
            break;

        case NET_DT_STRUCT_PROPERTYINFO:{        
        	EssPropertyInfo propertyInfo = (EssPropertyInfo) data; 

        	netToken.writeTokenAndData(out , NET_DT_STRING, propertyInfo.getPropertyName());
        	
        	EssValueAny defaultValue;
        	// map the property info data type to the server data type
        	switch (propertyInfo.getpropertyType()) {
        	case 1:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(8));
        		break;
        	case 2:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(9));
        		break;
        	case 3:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(10));
        		break;
        	case 4:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(11));
        		break;
        	case 5:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(12));
        		break;
        	case 6:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(13));
        		break;
        	default:
        		netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(0));
        		break;
        	}

            netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(propertyInfo.getFlags ()));
            	
            // A null default is replaced by an empty EssValueAny, so a type code is still written.
            defaultValue=propertyInfo.getDefaultValue();
        	try{	
        		if (defaultValue==null){
        			defaultValue=new EssValueAny ();
        		}

        		// The value's data type picks the server code and token: 1 a Boolean as 9, 6 a
        		// Double as 8, 7 a String as 10, 9 a Date as 11. Anything else sends only code 0
        		// and no value.
        		switch (defaultValue.getDataType().intValue()){
                case 1: // boolean
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(9));
                	netToken.writeTokenAndData(out , NET_DT_BOOL, Boolean.valueOf(defaultValue.getBoolean()));
                	break;
                case 6: // double
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(8));
                	netToken.writeTokenAndData(out , NET_DT_DOUBLE, new Double(defaultValue.getDouble()));
                	break;
                case 7: // string
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(10));
                	netToken.writeTokenAndData(out , NET_DT_STRING, defaultValue.getString());
                	break;
                case 9: // date, sent as time_t seconds
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(11));
                	// Milliseconds are divided by 1000 and cast to int, dropping sub-second parts,
                	// so a Date at 86400000 ms goes out as 86400.
                	netToken.writeTokenAndData(out , NET_DT_DATETIME, new Integer((int)(defaultValue.getDate().getTime()/1000)));
                	break;
                default:
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(0));
                	break;
                }
        		}catch (EssException e){
        			// the remaining fields are left unwritten
        		}
        	break;
        }
        	
        case NET_DT_STRUCT_PROPERTYVALUE: {
        	EssValueAny propertyValue= (EssValueAny)data;

        	try{	
        		if (propertyValue==null){
        			propertyValue=new EssValueAny ();
        		}

        		// Same type mapping and encoding as for the property default value above.
        		switch (propertyValue.getDataType().intValue()){
                case 1: // boolean
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(9));
                	netToken.writeTokenAndData(out , NET_DT_BOOL, Boolean.valueOf(propertyValue.getBoolean()));
                	break;
                case 6: // double
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(8));
                	netToken.writeTokenAndData(out , NET_DT_DOUBLE, new Double(propertyValue.getDouble()));
                	break;
                case 7: // string
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(10));
                	netToken.writeTokenAndData(out , NET_DT_STRING, propertyValue.getString());
                	break;
                case 9: // date, sent as time_t seconds
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(11));
                	netToken.writeTokenAndData(out , NET_DT_DATETIME, new Integer((int)(propertyValue.getDate().getTime()/1000)));
                	break;
                default:
                	netToken.writeTokenAndData(out , NET_DT_ULONG, new Integer(0));
                	break;
                }
        		}catch (EssException e){
        			// the remaining fields are left unwritten
        	}
        	
        	break;
        
        }
        
        case NET_DT_STRUCT_OTLINFO2: {
            EssOtlOutlineInfo otlinfo = (EssOtlOutlineInfo)data; 
            
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf( otlinfo.getIfCaseSensitive() ));
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( otlinfo.getOutlineType()) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(otlinfo.getIfAutoConfigure() ));
            // The alias table count is sent as 0, and no alias names follow, whatever the outline
            // info holds.
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( (short)0) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(otlinfo.getIfEnableVaryingAttrs() ));
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(otlinfo.getIfNonUniqueName() ));
            // The implied share setting and the member type flag go out without the version check
            // the reader applies.
            netToken.writeTokenAndData( out, NET_DT_UCHAR, new Byte((byte) otlinfo.getImpliedShareSetting()) );
            netToken.writeTokenAndData( out, NET_DT_BOOL, Boolean.valueOf(otlinfo.getIfEnableMemberType() ));        
            break;
        }

        case NET_DT_STRUCT_MBRCOUNT: {
            EssOtlMemberCounts counts = (EssOtlMemberCounts)data;
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)counts.getStart() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)counts.getMaxCount() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)counts.getTotalCount() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( (int)counts.getReturnCount() ));
            break;
        }

        case NET_DT_STRUCT_PLGSTATE: {
            EssPluginState pluginState = (EssPluginState)data;
            // The boxed getters are unboxed here, so each must return a non-null value.
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( pluginState.getLoginId().intValue() ));
            netToken.writeTokenAndData( out, NET_DT_STRING, pluginState.getUserName() );
            netToken.writeTokenAndData( out, NET_DT_STRING, pluginState.getPlgName() );
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( pluginState.getInstanceId().intValue() ));
            netToken.writeTokenAndData( out, NET_DT_ULONG, new Integer( pluginState.getTimeStarted().intValue() ));
            netToken.writeTokenAndData( out, NET_DT_USHORT, new Short( pluginState.getState().shortValue() ));
            break;
        }

        default:
            break;
        }
        // Holds the prefix plus whatever fields the chosen case wrote.
        return bo.toByteArray();
    }
    
   /**
    * determines if the value is in the bitmask.
    *   values with the high bit set are tested against the second bitmask.
    */
    public static boolean Net_IsMbrValid(int ulValPresent, int[] ulBitmask) {
        // With masks {0x5, 0x2}, 0x80000002 has its top bit cleared and is tested against 0x2,
        // returning true. 0x00000400 is tested against 0x5 and returns false. Any one overlapping
        // bit is enough, and the array needs a second entry whenever the top bit is set.
        int ulVal = ulBitmask[0];

        if ((ulValPresent & 0x80000000) != 0) {
            ulVal = ulBitmask[1];
        }
        return (ulVal & (ulValPresent & 0x7FFFFFFF)) != 0;
    }   
}
