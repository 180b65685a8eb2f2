/*
 * Encodes and decodes the binary spreadsheet-table stream exchanged with the server. In that
 * stream each element is a 16-bit code, usually followed by a 16-bit length and then a payload. A
 * writer instance is set up through its constructor and setters. getAsByteArray then emits the
 * header, action, ranges, format, link type and run-length-grouped cells into its own buffer, and
 * the other write methods append single elements to the same stream. The static readers parse
 * replies: readGridData builds an EssGValue grid, and the linked-object readers append
 * EssGLinkedObject entries that readLROMbrCombos and readLROAccessRights annotate afterwards.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGLROAISDT;
import com.ralnetia.services.olap.grid.EssGLROCellNote;
import com.ralnetia.services.olap.grid.EssGLRORegion;
import com.ralnetia.services.olap.grid.EssGLROURL;
import com.ralnetia.services.olap.grid.EssGLROWinApp;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;
import com.ralnetia.services.olap.main.EssCELLADDR;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.main_direct.EssByteArrayOutputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataInputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the settings for one outgoing table plus the stream it writes to. Every write appends and
 * nothing rewinds the buffer, so calling getAsByteArray twice puts a second copy of every element
 * into the same buffer.
 */
final class EssGSSTable implements Serializable {

    private static final long serialVersionUID = 5000;

    private static final int MAX_ROWS = 1073741823;   // 2^30 - 1
    /**
     * MAX_COLS and MAX_ROWS fill the last eight bytes of every table header written by
     * writeTableHeader. readCDTRange skips the same eight bytes.
     */
    private static final int MAX_COLS = 306783378;
    private static final int SS_DDACROSS = 128;
    private static final int SS_DDDOWN = 256;

    //Linked Object types
    static final int TYPELROUNKNOWN = 0;
    /**
     * These hold the same values the readers store with setUsLinkObjType: 1 for linked regions, 2
     * for cell notes, 3 for window applications and 4 for URLs. readAISDrillThrough uses 5, which
     * has no constant here.
     */
    static final int TYPEDRILLACROSS = 1;
    static final int TYPELROCELLNOTE = 2;
    static final int TYPELROWINAPP = 3;
    static final int TYPELROURL = 4;

    //linked object zoom-type
    static final int TYPEZOOMINCHILDREN = 48;
    static final int TYPEZOOMINDESCENDANTS = 49;
    static final int TYPEZOOMINBOTTOM = 50;
    static final int TYPEZOOMINCALCULATION = 51;
    static final int TYPEZOOMINSIBLINGS = 52;
    static final int TYPEZOOMINSAMELEVEL = 53;
    static final int TYPEZOOMINSAMEGENERATION = 54;

    //Error codes on Put
    private static final short ERCINVALIDTOKEN = 1;
    private static final short ERCINVALIDNUMBER = 2;
    private static final short ERCDATAEXPECTED = 4;
    private static final short ERCMEMBEREXPECTED = 8;

    //Different language Tokens
    private static final short CDTTABLE = 0x4e52;     /* Beginning of Spreadsheet array				*/
    private static final short CDTACTION = 3;      /* Action to be performed (e.g. DataCells Get )			*/
    private static final short CDTRANGE = 4;      /* Range used to specify data cells range			*/
    private static final short CDTFORMAT = 5;            /* Report format to use									*/
    private static final short CDTFLOAT = 6;      /* One cell with regular floating point data	  CDTFLOAT, <16 bit length>, <8 byte float data>+ */
    private static final short CDTFLOATREPEAT = 7;     /* Repeat count for floating point data  CDTFLOATREPEAT, 16 bit length, <32 bit count>, 8 byte float data (appears after CDTFLOAT or CDTFLOATREPEAT) */
    private static final short CDTSTRING = 8;    /* String data   CDTSTRING, <16 bit length>, <null-terminated string data> */
    private static final short CDTBLANK = 9;      /* Count of consecutive blank fields			       CDTBLANK, <16 bit length>, <16 bit count> */
    private static final short CDTZERO = 10;     /* Count of consecutive 0.0 entries		       CDTZERO, <16 bit length>, <16 bit count> */
    private static final short CDTMISSING = 11;       /* Count of consecutive #MISSING values	       CDTMISSING, <16 bit length>, <16 bit count> */
    private static final short CDTERROR = 12;     /* Count of consecutive #Errors		       CDTERROR, <16 bit length>, <16 bit count> */
    private static final short CDTCASCADETAG = 13;       /* C$ drill through tag                        */
    private static final short CDTCURRENCY = 14;
    private static final short CDTSHORT = 15;
    private static final short CDTNEWFLOAT = 16;
    static final short CDTDIMENSIONS = 17;
    private static final short CDTMEMBER = 18;
    private static final short CDTZERORO = 19;      //Zero with read only
    private static final short CDTMISSINGRO = 20;   //Missing with read only
    private static final short CDTNEWFLOATRO = 21;  //Newly typed floats with read only
    private static final short CDTNOACCESS = 22;
    private static final short CDTCASCADELEVELS = 25;
    private static final short CDTZEROOBJ = 26;      //Zero on linked Object
    private static final short CDTZEROROOBJ = 27;   //Zero with read only on linked Object
    private static final short CDTMISSINGOBJ = 28;   //Missing on linked Object
    private static final short CDTMISSINGROOBJ = 29;   //Missing with read only on linked Object
    private static final short CDTNEWFLOATOBJ = 30;  //Newly typed floats on linked Object
    private static final short CDTNEWFLOATROOBJ = 31;  //Newly typed floats with read only on linked Object

    /**
     * Codes 48 to 57 tag linked-object elements. The drill/link header written by writeLinkType
     * and checked by most readLRO methods uses CDTDRILLLINKEDOBJ.
     */
    private static final short CDTNUMLINKEDOBJ = 48;
    private static final short CDTDRILLLINKEDOBJ = 49;
    private static final short CDTDDBLINKEDREGION = 50;
    private static final short CDTLROLINKID = 51;
    private static final short CDTLROCELLNOTE = 52;
    private static final short CDTLROWINAPP = 53;
    private static final short CDTLROURL = 54;
    private static final short CDTLROREGION = 55;
    private static final short CDTLROAISEMC = 56;
    private static final short CDTNUMBEROFEMCS = 57;

    //attributes for linked objects
    private static final short CDTZEROLRO = 64;
    private static final short CDTZEROROLRO = 65;
    private static final short CDTMISSINGLRO = 66;
    private static final short CDTMISSINGROLRO = 67;
    private static final short CDTNEWFLOATLRO = 68;
    private static final short CDTNEWFLOATROLRO = 69;
    private static final short CDTNOACCESSLRO = 70;

    /**
     * Each family from here on repeats the zero, missing and new-float cell states, each with a
     * read-only twin, plus a no-access code, for one kind of linked object. readGridData handles
     * each code together with its base state and takes the cell attribute from attribtable.
     */
    private static final short CDTZEROWINAPP = 0x60;
    private static final short CDTZEROWINAPPRO = 0x61;// Read Only Winapp
    private static final short CDTMISSINGWINAPP = 0x62;
    private static final short CDTMISSINGWINAPPRO = 0x63;// Read Only Winapp
    private static final short CDTNEWFLOATWINAPP = 0x64;
    private static final short CDTNEWFLOATWINAPPRO = 0x65;// Read Only Winapp
    private static final short CDTNOACCESSWINAPP = 0x66;

    //attributes for Cell Notes
    private static final short CDTZEROCELLNOTE = 0x70;
    private static final short CDTZEROCELLNOTERO = 0x71; // Read Only Cell Note
    private static final short CDTMISSINGCELLNOTE = 0x72;
    private static final short CDTMISSINGCELLNOTERO = 0x73;// Read Only Cell Note
    private static final short CDTNEWFLOATCELLNOTE = 0x74;
    private static final short CDTNEWFLOATCELLNOTERO = 0x75;// Read Only Cell Note
    private static final short CDTNOACCESSCELLNOTE = 0x76;

    private static final short CDTZEROLPARTN = 0x80;
    private static final short CDTZEROLPARTNRO = 0x81;
    private static final short CDTMISSINGLPARTN = 0x82;
    private static final short CDTMISSINGLPARTNRO = 0x83;
    private static final short CDTNEWFLOATLPARTN = 0x84;
    private static final short CDTNEWFLOATLPARTNRO = 0x85;
    private static final short CDTNOACCESSPARTN = 0x86;

    private static final short CDTZEROURL = 0x90;
    private static final short CDTZEROURLRO = 0x91;  //Read Only URL
    private static final short CDTMISSINGURL = 0x92;
    private static final short CDTMISSINGURLRO = 0x93; //Read Only URL
    private static final short CDTNEWFLOATURL = 0x94;
    private static final short CDTNEWFLOATURLRO = 0x95; //Read Only URL
    private static final short CDTNOACCESSURL = 0x96;

    /**
     * These codes are above 255, which is why attribtable has 300 slots; the largest code it
     * indexes is 0x126, which is 294.
     */
    private static final short CDTZEROHISEMC = 0x110;
    private static final short CDTZEROHISEMCRO = 0x111; //Read Only
    private static final short CDTMISSINGHISEMC = 0x112;
    private static final short CDTMISSINGHISEMCRO = 0x113; //Read Only
    private static final short CDTNEWFLOATHISEMC = 0x114;
    private static final short CDTNEWFLOATHISEMCRO = 0x115; //Read Only
    private static final short CDTNOACCESSHISEMC = 0x116;

    private static final short CDTZEROMIXED = 0x120;
    private static final short CDTZEROMIXEDRO = 0x121; //Read Only
    private static final short CDTMISSINGMIXED = 0x122;
    private static final short CDTMISSINGMIXEDRO = 0x123; //Read Only
    private static final short CDTNEWFLOATMIXED = 0x124;
    private static final short CDTNEWFLOATMIXEDRO = 0x125; //Read Only
    private static final short CDTNOACCESSMIXED = 0x126;

    //Extended String CDT. It indicates long   CDTSTRINGEX, <32 bit length>, <null-terminated string data> */
    private static final short CDTSTRINGEX = 0x100;

    private static final short CDTLATESTMEMBER = 0x50;     /* Message to retrieve the most    */

    private static final short CDTRESPONSE = 0x55;        /* CDT describing server's response				 non-zero+ */
    private static final short CDTLROHANDLE = 0x56;      /* LROHANDLE - Linked object handle  */
    private static final short CDTNUMMEMBERS = 0x57;  // Num members for NOMEM
    private static final short CDTACCESSRIGHTS = 0x58;  // Access rights for linked objects
    private static final short CDTLASTUPDATE = 0x59;
    private static final short CDTTOTALPFDIP = 0x21;


    // Actions Modifier
    private static final short CDTINSERTROWS = 1;
    private static final short CDTINSERTCOLS = 2;
    private static final short CDTDELETEROWS = 0x17;
    private static final short CDTDELETECOLS = 0x18;

    private static final short CDTINSERTROWREGIONS = 34;
    private static final short CDTINSERTCOLREGIONS = 35;
    private static final short CDTDELROWREGIONS = 36;
    private static final short CDTDELCOLREGIONS = 37;
    private static final short CDTPASTEROWREGIONS = 38;
    private static final short CDTPFROWSTART = 39;


    //Field length for each type in bytes
    private static final short CBCDTTABLE = 26;
    private static final short CBCDTACTION = 4;
    private static final short CBCDTRANGE = 16;
    private static final short CBCDTFORMAT = 4;
    private static final short CBCDTNEWROWS = 4;
    private static final short CBCDTNEWCOLUMNS = 4;
    private static final short CBCDTFLOATREPEAT = 10;
    private static final short CBCDTFLOAT = 8;
    private static final short CBCDTBLANK = 2;
    private static final short CBCDTZERO = 2;
    private static final short CBCDTMISSING = 2;
    private static final short CBCDTNOACCESS = 2;
    private static final short CBCDTERROR = 10;
    private static final short CBCDTSHORT = 4;
    private static final short CBCDTDRILLLINKEDOBJ = 6;
    /**
     * 32 is the size of the handle slot written by writeHandleSlot: two doubles, then two ints
     * each padded to 8 bytes.
     */
    private static final short CBCDTLROLINKID = 32;
    private static final short CBCDTCASCADELEVELS = 10;
    private static final short CBCDTTOTALPFDIP = 2;
    private static final short CBCDTROWCOLINFO = 8;
    private static final short CBCDTREGIONINFO = 12;
    private static final short CBCDTRESPONSE = 8;
    private static final short CBCDTNUMLINKEDOBJ = 4;
    /**
     * 38 is the fixed part of a cell note, window application or URL element: the 32-byte handle
     * slot, a 2-byte storage option and a 4-byte update date. The string bytes are added per
     * element.
     */
    private static final short CBCDTLROCELLNOTE = 38;
    private static final short CBCDTLROWINAPP = 38;
    private static final short CBCDTLROURL = 38;
    private static final short CBCDTNUMAISEMCREPS = 4;
    private static final short CBCDTNUMBEROFEMCS = 4;

    //encoding for memberCombinations
    private static final short MBR_DIMNAME_BITS = 31;
    private static final short MBR_DRILLABLE_BIT = 32;
    private static final short MBR_DIMTOP_BIT = 64;
    private static final short MBR_FORMULA_BIT = 128;
    /**
     * The low three bits of the second byte form one value, compared against MBR_NEVERSHARE
     * through MBR_IMPSHARE. Exactly one share attribute is set when that value is 0 to 4, and none
     * when it is 5 to 7.
     */
    private static final short MBR_SHAREATTR_BITS = 7;
    private static final short MBR_ORIONATTR_BITS = 24;

    private static final short MBR_VIRTUAL_BIT = 8;
    private static final short MBR_REMOTE_BIT = 16;
    private static final short MBR_REPLICATED_BIT = 8 | 16;
    private static final short MBR_ATTRIBUTE_BIT = 128;

    //mask bits for retrieved Linked Objects
    private static final short USMASKCELLNOTE = 1;
    private static final short USMASKWINAPP = 2;
    private static final short USMASKPARTITION = 4;
    private static final short USMASKURL = 8;
    private static final short USMASKAISEMC = 16;

    //encoding for memberCombination 3 bits
    private static final short MBR_NEVERSHARE = 0;
    private static final short MBR_LABELONLY = 1;
    private static final short MBR_STOREDATA = 2;
    private static final short MBR_EXPSHARE = 3;
    private static final short MBR_IMPSHARE = 4;

    /////////////////////////////////////////////////////////////////
    //private fields of this class.
    private EssByteArrayOutputStream m_bos;
    /**
     * Target of every write method: either the caller's stream or a wrapper around m_bos. It is
     * null after reset.
     */
    private EssDataOutputStream m_dos;
    private short m_curDT;
    /**
     * Cells in row order for writeGridData. Every row and cell must be non-null. Rows may differ
     * in length, since each row's own length bounds the inner loop.
     */
    private EssGValue[][] m_data;
    private short m_size;
    private short m_action;
    private short m_actmodifier;   //Insert/delete cols and rows.
    private int m_formatoption;
    /**
     * Table extent written into the header by writeTableHeader. It is separate from the list of
     * ranges that writeRange emits.
     */
    private EssGDataRange m_range;
    /**
     * The single range written by writeZoomRange; setZoomRange must set it before that call.
     */
    private EssGDataRange m_zoom;
    /**
     * Drill or link type and object count used by the no-argument writeLinkType. A type of 0 or
     * less, which is the default, omits the element.
     */
    private int m_linktype = 0;
    private int m_lrocount = 0;

    /**
     * Consulted only by writeTableHeader to read the server version; it may be null.
     */
    private EssGConnection m_conn;

    //cell attributes for each CDT code read by readGridData
    static private int attribtable[] = new int[300];

    static {
        // attribtable maps a cell CDT code to the attribute passed to EssGValue. In every group a
        // read-only code carries one less than its writable twin. Codes not set here, such as the
        // no-access ones, read 0.
        attribtable[CDTNEWFLOAT] = 2;
        attribtable[CDTZERO] = 2;
        attribtable[CDTMISSING] = 2;
        attribtable[CDTNEWFLOATRO] = 1;
        attribtable[CDTZERORO] = 1;
        attribtable[CDTMISSINGRO] = 1;

        attribtable[CDTZEROWINAPP] = 38;  //Winapp attribute
        attribtable[CDTZEROWINAPPRO] = 37;
        attribtable[CDTMISSINGWINAPP] = 38;
        attribtable[CDTMISSINGWINAPPRO] = 37;
        attribtable[CDTNEWFLOATWINAPP] = 38;
        attribtable[CDTNEWFLOATWINAPPRO] = 37;

        attribtable[CDTZEROCELLNOTE] = 22;  //Cell Note attribute
        attribtable[CDTZEROCELLNOTERO] = 21;
        attribtable[CDTMISSINGCELLNOTE] = 22;
        attribtable[CDTMISSINGCELLNOTERO] = 21;
        attribtable[CDTNEWFLOATCELLNOTE] = 22;
        attribtable[CDTNEWFLOATCELLNOTERO] = 21;

        attribtable[CDTZEROLPARTN] = 14;  //Linked partition attribute
        attribtable[CDTZEROLPARTNRO] = 13;
        attribtable[CDTMISSINGLPARTN] = 14;
        attribtable[CDTMISSINGLPARTNRO] = 13;
        attribtable[CDTNEWFLOATLPARTN] = 14;
        attribtable[CDTNEWFLOATLPARTNRO] = 13;

        attribtable[CDTZEROURL] = 70;  //URL attribute
        attribtable[CDTZEROURLRO] = 69;
        attribtable[CDTMISSINGURL] = 70;
        attribtable[CDTMISSINGURLRO] = 69;
        attribtable[CDTNEWFLOATURL] = 70;
        attribtable[CDTNEWFLOATURLRO] = 69;

        attribtable[CDTZEROHISEMC] = 130;
        attribtable[CDTZEROHISEMCRO] = 129;
        attribtable[CDTMISSINGHISEMC] = 130;
        attribtable[CDTMISSINGHISEMCRO] = 129;
        attribtable[CDTNEWFLOATHISEMC] = 130;
        attribtable[CDTNEWFLOATHISEMCRO] = 129;

        //mixed linked objects; the LRO bits are added while reading
        attribtable[CDTZEROMIXED] = 2;
        attribtable[CDTZEROMIXEDRO] = 1;
        attribtable[CDTMISSINGMIXED] = 2;
        attribtable[CDTMISSINGMIXEDRO] = 1;
        attribtable[CDTNEWFLOATMIXED] = 2;
        attribtable[CDTNEWFLOATMIXEDRO] = 1;

        //linked objects
        attribtable[CDTNEWFLOATROLRO] = 5;
        attribtable[CDTNEWFLOATLRO] = 6;
        attribtable[CDTZEROROLRO] = 5;
        attribtable[CDTZEROLRO] = 6;
        attribtable[CDTMISSINGROLRO] = 5;
        attribtable[CDTMISSINGLRO] = 6;
    }

    /**
     * Writes go straight to the caller's stream and m_bos stays null, so only the individual write
     * methods apply, not getAsByteArray.
     */
    EssGSSTable(EssDataOutputStream dos, EssGDataRange range, EssGConnection conn) {
        m_range = range;
        m_dos = dos;
        this.m_conn = conn;
    }

    /**
     * Writes go to a fresh in-memory buffer with 2048 bytes of initial capacity, which
     * getAsByteArray returns.
     */
    EssGSSTable(EssGDataRange range, EssGConnection conn) {
        m_range = range;
        m_bos = new EssByteArrayOutputStream(2048);
        m_dos = new EssDataOutputStream(m_bos);
        this.m_conn = conn;
    }

    /**
     * Drops the stream reference; any write method called afterwards fails on the null m_dos.
     */
    void reset() {
        m_dos = null;
    }

    void setZoomRange(EssGDataRange zoomrange) {
        m_zoom = zoomrange;
    }

    /**
     * Ranges written by writeRange().
     */
    private ArrayList m_ranges = new ArrayList();

    /**
     * Null ranges are dropped here. Ranges with no rows are kept, but writeRange skips them.
     */
    void addRange(EssGDataRange range) {
        if (null != range) {
            m_ranges.add(range);
        }
    }

    void setGridData(EssGValue[][] gridData) {
        m_data = gridData;
    }

    /**
     * The no-argument writeAction writes both values as two 16-bit fields.
     */
    void setAction(short action, short modifier) {
        m_action = action;
        m_actmodifier = modifier;
    }

    void setFormatOption(int option) {
        m_formatoption = option;
    }

    /**
     * count goes out as a 32-bit int after the 16-bit type; see writeLinkType.
     */
    void setDrillOrLinkType(int drillorlink, int count) {
        m_linktype = drillorlink;
        m_lrocount = count;
    }

    /**
     * The element order is fixed here: header, action, ranges, format, link type, then cells. It
     * needs the two-argument constructor and a prior setGridData. The range element is left out
     * when no range was added, and the link element when the link type is not positive.
     */
    byte[] getAsByteArray() throws IOException {
        writeTableHeader();
        writeAction();
        writeRange();
        writeFormatOption();
        writeLinkType();
        writeGridData();
        return m_bos.toByteArray();
    }

    /**
     * Returns the buffer without writing anything, for callers that first appended elements
     * through the individual write methods.
     */
    byte[] getAsByteArray2() throws IOException {
        return m_bos.toByteArray();
    }

    /**
     * Writes the ranges collected through addRange as one element.
     */
    void writeRange() throws IOException {
        writeRange(m_ranges);
    }

    /**
     * Writes one CDTRANGE element for the given ranges. Null ranges and
     * ranges without rows are skipped.
     *
     * @param ranges list of EssGDataRange instances
     */
    void writeRange(ArrayList ranges) throws IOException {
        // A null or empty list writes no element at all. A list whose ranges are all null or
        // rowless still writes the code, with a declared length of 0.
        if ((null == ranges) || (0 == ranges.size())) {
            return;
        }
        m_dos.writeShort(CDTRANGE);
        // The declared length counts only the ranges that the loop writes, skipping null or
        // zero-row ranges. Example: 3 ranges, one of them empty, declare and write 32 bytes.
        ArrayList written = new ArrayList();
        for (int i = 0; i < ranges.size(); i++) {
            EssGDataRange r = (EssGDataRange) ranges.get(i);
            if ((null != r) && (r.getNumRows() > 0)) {
                written.add(r);
            }
        }
        m_dos.writeShort(CBCDTRANGE * written.size());
        EssGDataRange range;
        for (int i = 0; i < written.size(); i++) {
            range = (EssGDataRange) written.get(i);
            // Each range takes 16 bytes: start column, start row, column count and row count, each
            // cut to a 32-bit int.
            m_dos.writeInt((int) range.getStartColumn());
            m_dos.writeInt((int) range.getStartRow());
            m_dos.writeInt((int) range.getNumColumns());
            m_dos.writeInt((int) range.getNumRows());
        }
    }

    /**
     * The element length is 4, for the single 32-bit count of linked objects.
     */
    void writeLRONumObjs(int linkedobjects) throws IOException {
        m_dos.writeShort(CDTNUMLINKEDOBJ);
        m_dos.writeShort(CBCDTNUMLINKEDOBJ);
        m_dos.writeInt(linkedobjects);
    }

    /**
     * Layout is the code, a 16-bit length, the 32-byte handle slot, storage option, update date,
     * user name and note; readLROCellNotes reads records in the same order. The length is 38 plus
     * the user name's characters plus 1 and the note's characters plus 2. For example, user "ab"
     * and note "hello" give 38 + 3 + 7 = 48.
     */
    void writeLROCellNote(EssLRODESC lro) throws IOException {
        m_dos.writeShort(CDTLROCELLNOTE);
        EssLROHANDLE lrohandle = null;
        // lro, its user name and its note must be non-null, because their lengths are taken here.
        // The sum is cast to 16 bits to fit the length field.
        m_dos.writeShort((short) (CBCDTLROCELLNOTE + (lro.getUserName().length() + 1) +
                                  (lro.getNote().length() + 2)));
        lrohandle = lro.getHObject();
        writeHandleSlot(lrohandle);
        m_dos.writeShort(lro.getStorageOpt());
        m_dos.writeInt(lro.getUpdateDate());
        m_dos.writeEssString(lro.getUserName());
        m_dos.writeEssStringEx(lro.getNote());
    }

    /**
     * lro must be an EssGLROWinApp or the cast throws ClassCastException. The strings go out as
     * description, user, then object name, and readLROAppObjs reads them back in that order.
     */
    void writeLROApp(EssLRODESC lro) throws IOException {
        EssGLROWinApp winapp = (EssGLROWinApp) lro;
        String desc = winapp.getDesc();
        String name = winapp.getObjName();
        String user = winapp.getUserName();
        m_dos.writeShort(CDTLROWINAPP);
        EssLROHANDLE lrohandle = null;
        // Each plain string adds its length plus 1, and the extended one its length plus 2. For
        // example, user "u", description "d1" and name "app" give 38 + 2 + 3 + 5 = 48.
        m_dos.writeShort((short) (CBCDTLROWINAPP + (user.length() + 1) +
                                  (desc.length() + 1) + (name.length() + 2)));
        lrohandle = lro.getHObject();
        writeHandleSlot(lrohandle);
        m_dos.writeShort(winapp.getStorageOpt());
        m_dos.writeInt(lro.getUpdateDate());
        m_dos.writeEssString(desc);
        m_dos.writeEssString(user);
        //object name is passed as StringEx
        m_dos.writeEssStringEx(name);
    }

    /**
     * Same layout as writeLROApp, with the URL text in the object-name slot; lro must be an
     * EssGLROURL. readLROURLs parses this element.
     */
    void writeLROURL(EssLRODESC lro) throws IOException {
        EssGLROURL url = (EssGLROURL) lro;
        String desc = url.getDesc();
        String name = url.getObjName();
        String user = url.getUserName();
        m_dos.writeShort(CDTLROURL);
        EssLROHANDLE lrohandle = null;
        m_dos.writeShort((short) (CBCDTLROURL + (user.length() + 1) +
                                  (desc.length() + 1) + (name.length() + 2)));
        lrohandle = url.getHObject();
        writeHandleSlot(lrohandle);
        m_dos.writeShort(url.getStorageOpt());
        m_dos.writeInt(url.getUpdateDate());
        m_dos.writeEssString(desc);
        m_dos.writeEssString(user);
        //URL is passed as StringEx
        m_dos.writeEssStringEx(name);
    }

    /**
     * Always one 16-byte range taken from m_zoom, unlike writeRange, which writes a list;
     * setZoomRange must be called first.
     */
    void writeZoomRange() throws IOException {
        m_dos.writeShort(CDTRANGE);
        m_dos.writeShort(CBCDTRANGE);
        m_dos.writeInt((int) m_zoom.getStartColumn());
        m_dos.writeInt((int) m_zoom.getStartRow());
        m_dos.writeInt((int) m_zoom.getNumColumns());
        m_dos.writeInt((int) m_zoom.getNumRows());
    }

    /**
     * The header takes 30 bytes: the code, length 26, a 16-bit format number, the four m_range
     * values and the two limits. readCDTRange parses this same layout.
     */
    void writeTableHeader() throws IOException {
        m_dos.writeShort(CDTTABLE);
        m_dos.writeShort(CBCDTTABLE); //table header length
        //the table format written depends on the server version
        if (m_conn == null || m_conn.getServerVersion() < 413696) {
            m_dos.writeShort((short) 5);
        } else {
            m_dos.writeShort((short) 6);
        }
        m_dos.writeInt((int) m_range.getStartColumn());
        m_dos.writeInt((int) m_range.getStartRow());
        m_dos.writeInt((int) m_range.getNumColumns());
        m_dos.writeInt((int) m_range.getNumRows());
        m_dos.writeInt(MAX_COLS);
        m_dos.writeInt(MAX_ROWS);
    }

    /**
     * Eight bytes in all: code, length 4, action and modifier. readCDTAction returns the action
     * and skips the modifier.
     */
    void writeAction() throws IOException {
        m_dos.writeShort(CDTACTION);
        m_dos.writeShort(CBCDTACTION);
        m_dos.writeShort(m_action);
        m_dos.writeShort(m_actmodifier); //Insert and Delete Row/Columns
    }

    /**
     * Writes the same element from explicit values; each int is cut to its low 16 bits.
     */
    void writeAction(int action, int modifier) throws IOException {
        m_dos.writeShort(CDTACTION);
        m_dos.writeShort(CBCDTACTION);
        m_dos.writeShort((short) action);
        m_dos.writeShort((short) modifier); //Insert and Delete Row/Columns
    }

    /**
     * Left out when m_linktype is 0 or less, which covers the default state. The payload is 6
     * bytes: a 16-bit type and a 32-bit count.
     */
    void writeLinkType() throws IOException {
        if (m_linktype <= 0) {
            return;
        }
        m_dos.writeShort(CDTDRILLLINKEDOBJ);
        m_dos.writeShort(CBCDTDRILLLINKEDOBJ);
        m_dos.writeShort(m_linktype);
        //number of objects in linktype
        m_dos.writeInt(m_lrocount);
    }

    /**
     * Writes the element unconditionally, even for a type of 0; the type is cut to 16 bits.
     */
    void writeLinkType(int linktype, int count) throws IOException {
        m_dos.writeShort(CDTDRILLLINKEDOBJ);
        m_dos.writeShort(CBCDTDRILLLINKEDOBJ);
        m_dos.writeShort((short) linktype);
        //number of objects in linktype
        m_dos.writeInt(count);
    }

    /**
     * The length of 32 matches the handle slot that follows; readLROLinkID reads this element
     * back.
     */
    void writeLinkID(EssLROHANDLE lrohandle) throws IOException {
        m_dos.writeShort(CDTLROLINKID);
        m_dos.writeShort(CBCDTLROLINKID);
        writeHandleSlot(lrohandle);
    }

    /**
     * The 32-byte handle slot of a linked object: block offset, segment, cell offset and handle.
     * Cell offset and handle are 4-byte ints, each followed by 4 zero bytes to fill an 8-byte
     * slot; the readers skip 4 bytes in the same places. Without a handle (a new object) the slot
     * is 32 zero bytes, as the declared element lengths count it.
     */
    private void writeHandleSlot(EssLROHANDLE lrohandle) throws IOException {
        if (null == lrohandle) {
            m_dos.write(new byte[32]);
            return;
        }
        EssCELLADDR k = lrohandle.getCellKey();
        m_dos.writeDouble(k.getBlkOffset());
        m_dos.writeDouble(k.getSegment());
        // Cell offset and handle are cast to int, so only their low 32 bits reach the stream. The
        // readers widen them back to long.
        m_dos.writeInt((int) k.getCellOffset());
        m_dos.writeInt(0);
        m_dos.writeInt((int) lrohandle.getHObject());
        m_dos.writeInt(0);
    }

    /**
     * The payload is the option and a format flags value fixed at 5, four bytes in all.
     */
    void writeFormatOption() throws IOException {
        m_dos.writeShort(CDTFORMAT);
        m_dos.writeShort(CBCDTFORMAT);
        m_dos.writeShort(m_formatoption);
        m_dos.writeShort((short) 5); //formatFlags
    }

    /**
     * Writes the format element first. A currency element follows only for a non-empty currency
     * string. A latest-member element follows only when the latest option is on and its member is
     * non-empty.
     */
    void writeFormatOption(int formatOption,
                           EssGGridOption gridopt) throws IOException {

        m_dos.writeShort(CDTFORMAT);
        m_dos.writeShort(CBCDTFORMAT);
        m_dos.writeShort((short) formatOption);
        m_dos.writeShort((short) 5); //formatFlags
        //CDTCURRENCY and CDTLATESTMEMBER
        String currency = gridopt.getCurrencyInfo();
        if (null != currency && currency.length() > 0) {
            writeSSCurrency(currency);
        }
        if (gridopt.getOptionLatest()) {
            String latestmem = gridopt.getLatestMember();
            if (null != latestmem && latestmem.length() > 0) {
                writeSSLatestMember(latestmem);
            }
        }
    }

    /**
     * The declared length is the string's character count.
     */
    void writeSSCurrency(String currency) throws IOException {
        m_dos.writeShort(CDTCURRENCY);
        m_dos.writeShort((short) (currency.length()));
        m_dos.eesWriteBytes(currency);
    }

    void writeSSLatestMember(String latestMember) throws IOException {
        m_dos.writeShort(CDTLATESTMEMBER);
        m_dos.writeShort((short) (latestMember.length()));
        m_dos.eesWriteBytes(latestMember);
    }

    /**
     * Groups consecutive cells of the same kind into one element, scanning rows in order and
     * carrying a run across row ends. curdt is the code of the open run, and a cell of another
     * kind flushes it and opens a new one. String and double runs collect values in s_list, with
     * size counting bytes; blank, missing, zero and no-access runs only count cells. For example,
     * 1.0, 2.0, missing, missing, "ab" give a 16-byte float element, a missing element with count
     * 2, and a 3-byte string element.
     */
    void writeGridData() throws IOException {
        int curdt = 0;
        short size = 0;
        short repeatcount = 0;
        // Values of the open string or double run; writeCDTElement clears it after each flush.
        ArrayList s_list = new ArrayList();
        try {
            for (int i = 0; i < m_data.length; i++) {
                EssGValue rowarr[] = m_data[i];
                for (int j = 0; j < rowarr.length; j++) {
                    EssGValue gval = rowarr[j];
                    //cell types are grouped by the CDT element they are written as
                    switch (gval.getCellType().getValue()) {
                    // Unused, blank, error and blank-with-formula cells all go out as blanks.
                    case EssDatatype.ESSG_DT_UNUSED:
                    case EssDatatype.ESSG_DT_BLANK:
                    case EssDatatype.ESSG_DT_ERROR:
                    case EssDatatype.ESSG_DT_BLANKwFORMULA:
                        // curdt is 0 only before the first cell. The first cell therefore opens a
                        // run of its own kind, and the check below never flushes an empty run.
                        if (curdt == 0) {
                            curdt = CDTBLANK;
                        }
                        if (curdt != CDTBLANK) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        // Counts are shorts, matching the 16-bit count field that writeCDTElement
                        // writes.
                        repeatcount++;
                        curdt = CDTBLANK;
                        break;
                    case EssDatatype.ESSG_DT_DOUBLE:
                        Double dbl = (Double) gval.getValue();
                        if (curdt == 0) {
                            curdt = CDTNEWFLOAT;
                        }
                        if (curdt != CDTNEWFLOAT) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        s_list.add(dbl);
                        // size is a short, matching the 16-bit length field each element carries.
                        size = (short) (size + 8); // One double field = 8 bytes
                        curdt = CDTNEWFLOAT;
                        break;
                    case EssDatatype.ESSG_DT_STRING:
                    case EssDatatype.ESSG_DT_MEMBER:
                    case EssDatatype.ESSG_DT_STRINGwFORMULA:
                        // Member names and strings with formulas go out as plain strings, in the
                        // same run as string cells.
                        String str = (String) gval.getValue();
                        if (curdt == 0) {
                            curdt = CDTSTRING;
                        }
                        if (curdt != CDTSTRING) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        s_list.add(str);
                        // Each string counts its length plus 1, the same amount readGridData
                        // subtracts per string; for example, "ab" adds 3.
                        size = (short) (size + str.length() + 1);
                        curdt = CDTSTRING;
                        break;
                    case EssDatatype.ESSG_DT_MISSING:
                    case EssDatatype.ESSG_DT_MISSINGwFORMULA:
                        if (curdt == 0) {
                            curdt = CDTMISSING;
                        }
                        if (curdt != CDTMISSING) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        repeatcount++;
                        curdt = CDTMISSING;
                        break;
                    case EssDatatype.ESSG_DT_ZERO:
                    case EssDatatype.ESSG_DT_ZEROwFORMULA:
                        if (curdt == 0) {
                            curdt = CDTZERO;
                        }
                        if (curdt != CDTZERO) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        repeatcount++;
                        curdt = CDTZERO;
                        break;
                    case EssDatatype.ESSG_DT_NOACCESS:
                    case EssDatatype.ESSG_DT_NOACCESSwFORMULA:
                        if (curdt == 0) {
                            curdt = CDTNOACCESS;
                        }
                        if (curdt != CDTNOACCESS) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        repeatcount++;
                        curdt = CDTNOACCESS;
                        break;
                    // A formula-only cell neither flushes nor extends the open run, so the cells
                    // on either side of it can share one element.
                    case EssDatatype.ESSG_DT_FORMULA:
                        //nothing is written for this cell type
                        break;
                    case EssDatatype.ESSG_DT_DOUBLEwFORMULA:
                        //the first 8 characters of the string hold the number
                        Double parsed = Double.valueOf(((String) gval.getValue()).substring(0, 8));
                        if (curdt == 0) {
                            curdt = CDTNEWFLOAT;
                        }
                        if (curdt != CDTNEWFLOAT) {
                            writeCDTElement((short) curdt, size, s_list, m_dos,
                                            repeatcount);
                            size = 0;
                            repeatcount = 0;
                        }
                        s_list.add(parsed);
                        size = (short) (size + 8); // One double field = 8 bytes
                        curdt = CDTNEWFLOAT;
                        break;
                    // Any other cell type stops writing with an IOException, leaving the elements
                    // flushed so far in the stream.
                    default:
                        throw new IOException("Invalid data type for EssGValue. ");
                    } //switch
                } //j
            } //i
            // Flushes the last open run. For an empty grid curdt is still 0, so nothing is
            // written.
            writeCDTElement((short) curdt, size, s_list, m_dos, repeatcount);
            return;
        } catch (ClassNotFoundException | EssInvalidOptionException e) {
        }
    }

    /**
     * Writes one element for the run just closed and empties list. String and float elements
     * declare the accumulated byte size, then write the values. Blank, no-access, zero and missing
     * elements declare a fixed length of 2 and write the cell count. An index matching no case,
     * such as 0, writes nothing.
     */
    private void writeCDTElement(short index, short size, ArrayList list,
                                 EssDataOutputStream dos,
                                 short repeatcount) throws IOException {
        switch (index) { //curdt
        case CDTSTRING:
            dos.writeShort(CDTSTRING);
            dos.writeShort(size);
            for (int i = 0; i < list.size(); i++) {
                dos.writeEssString((String) list.get(i));
            }
            break;
        case CDTBLANK:
            dos.writeShort(CDTBLANK);
            dos.writeShort(CBCDTBLANK);
            dos.writeShort(repeatcount);
            break;
        case CDTNOACCESS:
            dos.writeShort(CDTNOACCESS);
            dos.writeShort(CBCDTNOACCESS);
            dos.writeShort(repeatcount);
            break;
        case CDTZERO:
            dos.writeShort(CDTZERO);
            dos.writeShort(CBCDTZERO);
            dos.writeShort(repeatcount);
            break;
        case CDTMISSING:
            dos.writeShort(CDTMISSING);
            dos.writeShort(CBCDTMISSING);
            dos.writeShort(repeatcount);
            break;
        case CDTNEWFLOAT:
            dos.writeShort(CDTNEWFLOAT);
            dos.writeShort(size);
            for (int i = 0; i < list.size(); i++) {
                dos.writeDouble(((Double) list.get(i)).doubleValue());
            }
            break;
        }
        // Clearing here lets the caller reuse one list for every run.
        list.clear();
    }

    /**
     * Decodes a grid of the range's rows by columns, filled row by row. dtlen holds what is left
     * of the current element: bytes for string, float and member elements, and a cell count for
     * the run-length kinds. At 0 the next 16-bit code is read, so one element can cover cells
     * across row ends.
     */
    static EssGValue[][] readGridData(EssGDataRange range,
                                      EssDataInputStream dis) throws IOException {
        //This method reads the gridata from EssDataInputStream and
        //returns two dimensional array of values after performing
        //the type conversion.
        int curdt = 0;
        short dtlen = 0;
        int lrotype = 0;
        int colcnt = (int) range.getNumColumns();

        int rowcnt = (int) range.getNumRows();
        // A cell whose code matches no case stays null. dtlen then stays 0, so the next cell reads
        // a fresh code.
        EssGValue value[][] = new EssGValue[rowcnt][colcnt];
        try {
            for (int i = 0; i < rowcnt; i++) {
                for (int j = 0; j < colcnt; j++) {
                    if (dtlen == 0) {
                        curdt = dis.readShort();
                    }
                    switch (curdt) {
                    case CDTSTRING:
                        if (dtlen == 0) {
                            dtlen = dis.readShort();
                        }
                        // Each string is a length byte followed by that many characters, so it
                        // uses slen + 1 bytes of dtlen. For example, a 40-byte element whose first
                        // string is "ab" has 37 bytes left.
                        short slen = (short) (dis.readByte());
                        String s = dis.readEssString(slen);
                        value[i][j] = new EssGValue(s, EssDatatype.STRING);
                        dtlen = (short) (dtlen - (slen + 1));
                        break;
                    case CDTBLANK:
                        if (dtlen == 0) {
                            // Skips the 16-bit length field and reads the cell count into dtlen;
                            // each cell then takes 1.
                            dis.skip(2);
                            dtlen = dis.readShort();
                        }
                        dtlen = (short) (dtlen - 1);
                        value[i][j] = new EssGValue(EssDatatype.BLANK);
                        break;
                    case CDTZERO:
                    case CDTZERORO:
                    case CDTZEROLRO:
                    case CDTZEROROLRO:
                    case CDTZEROWINAPP:
                    case CDTZEROWINAPPRO:
                    case CDTZEROCELLNOTERO:
                    case CDTZEROCELLNOTE:
                    case CDTZEROLPARTN:
                    case CDTZEROLPARTNRO:
                    case CDTZEROHISEMC:
                    case CDTZEROHISEMCRO:
                    case CDTZEROURL:
                    case CDTZEROURLRO:
                    case CDTZEROMIXED:
                    case CDTZEROMIXEDRO:
                        // Same count-based header as blanks: the length field is skipped and the
                        // count read into dtlen.
                        if (dtlen == 0) {
                            dis.skip(2);
                            dtlen = dis.readShort();
                        }
                        --dtlen;
                        // The base attribute comes from attribtable; a zero cell carries the value
                        // 0.0.
                        int attrib = attribtable[curdt];
                        if (curdt == CDTZEROMIXED || curdt == CDTZEROMIXEDRO) {
                            //for Mixed LROs, read the LRO type
                            short lro = dis.readShort();
                            dtlen = (short) (dtlen - 2);
                            //append the lro mask to the attrib
                            if (lro > 0) {
                                attrib = addMixedLROAttributes(attrib, lro);
                            }
                        }
                        value[i][j] = new EssGValue(attrib, new Double(0), (short) EssDatatype.ESSG_DT_ZERO);
                        break;
                    case CDTMISSING:
                    case CDTMISSINGRO:
                    case CDTMISSINGLRO:
                    case CDTMISSINGROLRO:
                    case CDTMISSINGWINAPP:
                    case CDTMISSINGWINAPPRO:
                    case CDTMISSINGCELLNOTERO:
                    case CDTMISSINGCELLNOTE:
                    case CDTMISSINGLPARTN:
                    case CDTMISSINGLPARTNRO:
                    case CDTMISSINGHISEMC:
                    case CDTMISSINGHISEMCRO:
                    case CDTMISSINGURL:
                    case CDTMISSINGURLRO:
                    case CDTMISSINGMIXED:
                    case CDTMISSINGMIXEDRO:
                        if (dtlen == 0) {
                            dis.skip(2);
                            dtlen = dis.readShort();
                        }
                        --dtlen;
                        int attrib1 = attribtable[curdt];
                        if (curdt == CDTMISSINGMIXED ||
                            curdt == CDTMISSINGMIXEDRO) {
                            //for Mixed LROs, read the LRO type
                            short lro = dis.readShort();
                            dtlen = (short) (dtlen - 2);
                            //append the lro mask to the attrib
                            if (lro > 0) {
                                attrib1 = addMixedLROAttributes(attrib1, lro);
                            }
                        }
                        // A missing cell has a null value; only its attribute and type are kept.
                        value[i][j] = new EssGValue(attrib1, null, (short) EssDatatype.ESSG_DT_MISSING);
                        break;
                    case CDTNEWFLOAT:
                    case CDTNEWFLOATRO:
                    case CDTNEWFLOATLRO:
                    case CDTNEWFLOATROLRO:
                    case CDTNEWFLOATWINAPP:
                    case CDTNEWFLOATWINAPPRO:
                    case CDTNEWFLOATCELLNOTERO:
                    case CDTNEWFLOATCELLNOTE:
                    case CDTNEWFLOATLPARTN:
                    case CDTNEWFLOATLPARTNRO:
                    case CDTNEWFLOATHISEMC:
                    case CDTNEWFLOATHISEMCRO:
                    case CDTNEWFLOATMIXED:
                    case CDTNEWFLOATMIXEDRO:
                    case CDTNEWFLOATURL:
                    case CDTNEWFLOATURLRO:
                        // Float elements count bytes: each cell takes 8, or 10 with the mixed
                        // mask. For example, a 24-byte plain element yields three cells.
                        if (dtlen == 0) {
                            dtlen = dis.readShort();
                        }
                        dtlen = (short) (dtlen - 8);
                        double val = dis.readDouble();
                        if (curdt == CDTNEWFLOATMIXED ||
                            curdt == CDTNEWFLOATMIXEDRO) {
                            //for Mixed LROs, read the LRO type
                            dtlen = (short) (dtlen - 2);
                            short lro = dis.readShort();
                            //append the lro mask to the attrib
                            lrotype = addMixedLROAttributes(attribtable[curdt], lro);
                        } else {
                            lrotype = attribtable[curdt];
                        }
                        value[i][j] = new EssGValue(lrotype, new Double(val), (short) EssDatatype.ESSG_DT_DOUBLE);
                        break;
                    case CDTNOACCESSLRO:
                    case CDTNOACCESSWINAPP:
                    case CDTNOACCESSURL:
                    case CDTNOACCESSPARTN:
                    case CDTNOACCESSHISEMC:
                    case CDTNOACCESS:
                    case CDTNOACCESSMIXED:
                    case CDTNOACCESSCELLNOTE:
                        // No-access cells ignore attribtable and carry only their type.
                        if (dtlen == 0) {
                            dis.skip(2);
                            dtlen = dis.readShort();
                        }
                        --dtlen;
                        value[i][j] = new EssGValue(EssDatatype.NOACCESS);
                        break;
                    // Member elements count bytes: two flag bytes, a length byte and the name, so
                    // each member takes slen + 3.
                    case CDTMEMBER: //(Member Combination)
                        if (dtlen == 0) {
                            dtlen = dis.readShort();
                        }
                        //first byte: dimension number and member flags; second byte: share and storage flags
                        byte mbrbyte1 = dis.readByte();
                        byte mbrbyte2 = dis.readByte();
                        // For example, a first byte of 0x63 holds dimension 3 with the drillable
                        // and dim-top bits. That gives 3 << 27 = 402653184, plus
                        // ESSG_MA_ZOOMINABLE and ESSG_MA_DIMTOP.
                        long mbrAttrib = (long) (mbrbyte1 & MBR_DIMNAME_BITS) << 27;
                        if ((mbrbyte1 & MBR_DRILLABLE_BIT) > 0) {
                            mbrAttrib |= EssGConstants.ESSG_MA_ZOOMINABLE;
                        }

                        if ((mbrbyte1 & MBR_DIMTOP_BIT) > 0) {
                            mbrAttrib |= EssGConstants.ESSG_MA_DIMTOP;
                        }

                        if ((mbrbyte1 & MBR_FORMULA_BIT) > 0) {
                            mbrAttrib |= EssGConstants.ESSG_MA_FORMULA;
                        }

                        // The masked value is a single number, so at most one of these five
                        // comparisons matches.
                        if ((mbrbyte2 & MBR_SHAREATTR_BITS) == MBR_EXPSHARE) {
                            mbrAttrib |= EssGConstants.ESSG_MA_EXPSHARE;
                        }

                        if ((mbrbyte2 & MBR_SHAREATTR_BITS) == MBR_IMPSHARE) {
                            mbrAttrib |= EssGConstants.ESSG_MA_IMPSHARE;
                        }

                        if ((mbrbyte2 & MBR_SHAREATTR_BITS) == MBR_LABELONLY) {
                            mbrAttrib |= EssGConstants.ESSG_MA_LABELONLY;
                        }

                        if ((mbrbyte2 & MBR_SHAREATTR_BITS) == MBR_STOREDATA) {
                            mbrAttrib |= EssGConstants.ESSG_MA_STOREDATA;
                        }

                        if ((mbrbyte2 & MBR_SHAREATTR_BITS) == MBR_NEVERSHARE) {
                            mbrAttrib |= EssGConstants.ESSG_MA_NEVERSHARE;
                        }

                        // The virtual bit sets 0x80 directly in the attribute.
                        if ((mbrbyte2 & MBR_VIRTUAL_BIT) > 0) {
                            mbrAttrib |= 0x80L;
                        }

                        // The attribute bit is the byte's sign bit. The & promotes the byte to
                        // int, and a negative byte still yields 128, so the test works.
                        if ((mbrbyte2 & MBR_ATTRIBUTE_BIT) > 0) {
                            mbrAttrib |= EssGConstants.ESSG_MA_ATTRIBUTE;
                        }
                        slen = (short) (dis.readByte());
                        String memberName = dis.readEssString(slen);

                        value[i][j] = new EssGValue(mbrAttrib, memberName,
                                               (short) EssDatatype.ESSG_DT_MEMBER);
                        dtlen = (short) (dtlen - (slen + 1 + 2));
                        break;
                    } //end of switch
                }
            }
        } catch (InstantiationException e) {
        }
        // If an InstantiationException is raised while building cells, the partly filled grid is
        // returned with the remaining cells null.
        return value;
    } //end of readGridData

    /**
     * ORs one cell-attribute flag onto attrib for each set mask bit; bits outside the five masks
     * are ignored. For example, a mask of 9, the cell-note and URL bits, adds ESSG_CA_LINKCELLNOTE
     * and ESSG_CA_LINKURL.
     */
    private static int addMixedLROAttributes(int attrib, short lro) {
        int returnAttrib = attrib;
        if ((lro & USMASKCELLNOTE) > 0) {
            returnAttrib = returnAttrib | EssGConstants.ESSG_CA_LINKCELLNOTE;
        }
        if ((lro & USMASKWINAPP) > 0) {
            returnAttrib = returnAttrib | EssGConstants.ESSG_CA_LINKWINAPP;
        }
        if ((lro & USMASKPARTITION) > 0) {
            returnAttrib = returnAttrib | EssGConstants.ESSG_CA_LINKPARTITION;
        }
        if ((lro & USMASKURL) > 0) {
            returnAttrib = returnAttrib | EssGConstants.ESSG_CA_LINKURL;
        }
        if ((lro & USMASKAISEMC) > 0) {
            returnAttrib = returnAttrib | EssGConstants.ESSG_CA_AISDT;
        }
        return returnAttrib;
    }

    /**
     * Throws on a wrong code, skips the length and reads two ints. When both are non-zero the
     * second is returned, otherwise the first. For example, (5, 7) gives 7, (0, 7) gives 0, and
     * (5, 0) gives 5.
     */
    static int readCDTResponse(EssDataInputStream dis) throws EssGServerException,
    IOException {
        if (dis.readShort() != CDTRESPONSE) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        int firstarg = dis.readInt();
        int secarg = dis.readInt();
        if (firstarg != 0 && secarg != 0) {
            return secarg;
        }
        return firstarg;
    }

    /**
     * Parses a 30-byte block in the layout writeTableHeader produces. The leading code is read and
     * not compared, the 4 skipped bytes are the length and format number, and the final 8 are the
     * two limits.
     */
    static EssGDataRange readCDTRange(EssDataInputStream dis) throws EssGServerException,
    IOException {
        dis.readShort(); //range data type
        dis.skip(4);
        int firstCoord = dis.readInt();
        int secondCoord = dis.readInt();
        int numrows = dis.readInt();
        int numcolumns = dis.readInt();
        // The constructor receives the second int read, then the first, then the fourth, then the
        // third.
        EssGDataRange range = new EssGDataRange(secondCoord, firstCoord, numcolumns,
                                        numrows);
        dis.skip(8); //skip max values
        return range;
    }

    /**
     * Checks the code, skips the length, returns the action and skips the modifier, consuming all
     * 8 bytes.
     */
    static short readCDTAction(EssDataInputStream dis) throws EssGServerException,
    IOException {
        if (dis.readShort() != CDTACTION) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        short action = dis.readShort();
        dis.skip(2);
        return action;
    }

    /**
     * Same layout as writeLRONumObjs: code, length, then the 32-bit count.
     */
    static int readCDTNumLinkedObj(EssDataInputStream dis) throws EssGServerException,
    IOException {
        if (dis.readShort() != CDTNUMLINKEDOBJ) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        int numlinks = dis.readInt();
        return numlinks;
    }

    /**
     * The count is a 16-bit field, the 2 bytes CBCDTTOTALPFDIP names, widened to int.
     */
    static int readNumDIPs(EssDataInputStream dis)
        throws EssGServerException, IOException {
        if (dis.readShort() != CDTTOTALPFDIP) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        int dips = dis.readShort();
        return dips;
    }

    /**
     * Reads the 32-byte slot in the order writeHandleSlot uses. Each 4-byte skip passes the
     * padding after a 32-bit value, and the ints are widened to long.
     */
    static EssLROHANDLE readLROLinkID(EssDataInputStream dis) throws EssGServerException,
    IOException {
        if (dis.readShort() != CDTLROLINKID) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        double blkoffset = dis.readDouble();
        double segment = dis.readDouble();
        long celloffset = dis.readInt();
        dis.skip(4); //skip because celloffset is long
        long hObject = dis.readInt();
        dis.skip(4); //skip because hobject is long
        return new EssLROHANDLE(new EssCELLADDR(celloffset, blkoffset, segment), hObject);
    }

    /**
     * Code, skipped length, then the 32-bit update time.
     */
    static int readLROLastUpdate(EssDataInputStream dis) throws EssGServerException, IOException {
        if (dis.readShort() != CDTLASTUPDATE) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        int modtime = dis.readInt();
        return modtime;
    }

    /**
     * Code, skipped length, then a 32-bit member-combination count.
     */
    static int readCDTNumMbrCombos(EssDataInputStream dis) throws EssGServerException,
    IOException {
        if (dis.readShort() != CDTNUMMEMBERS) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        int nummembers = dis.readInt();
        return nummembers;
    }

    /**
     * Moves past a 10-byte drill/link header in writeLinkType's layout, reading the 32-bit count
     * as four single bytes.
     */
    static void readLinkObjHeader(EssDataInputStream dis) throws EssGServerException,
    IOException {
        int value = 0;
        if (dis.readShort() != CDTDRILLLINKEDOBJ) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.readShort(); //cblength
        dis.readShort(); //drillOrLink type
        int m1 = dis.read() & 0x00FF;
        int m2 = dis.read() & 0x00FF;
        int m3 = dis.read() & 0x00FF;
        int m4 = dis.read() & 0x00FF;
        Integer.toHexString(65536);
    }

    /**
     * Reads the drill/link header, then one CDTLROCELLNOTE code and length shared by all count
     * records. A count of 0 returns before that code is read, and a count above count1 throws.
     * Each record follows writeLROCellNote's layout and is added to dataList with link type 2.
     */
    static void readLROCellNotes(EssDataInputStream dis, ArrayList dataList, int count1) throws EssGServerException,
    IOException {
        int value = 0;
        if (dis.readShort() != CDTDRILLLINKEDOBJ) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        dis.readShort(); //drillOrLinkType
        int count = dis.readInt(); //count or number of linkid objects
        if (count == 0) {
            return;
        } else if (count > count1) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        if (dis.readShort() != CDTLROCELLNOTE) { //CDT Linked Object
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        // Records follow one another with no per-record code, so each pass must consume exactly
        // one record for the next to line up.
        for (int i = 0; i < count; i++) {
            EssGLinkedObject egLinkedObj = new EssGLinkedObject();
            egLinkedObj.setUsLinkObjType((short) 2);
            EssLRODESC cellnote = new EssGLROCellNote();
            cellnote.setObjType((short) 2);

            double blkoffset = dis.readDouble();
            double segment = dis.readDouble();
            long celloffset = dis.readInt();
            dis.skip(4); //skip because celloffset is long
            long hObject = dis.readInt();
            dis.skip(4); //skip because hobject is long
            cellnote.setHObject(new EssLROHANDLE(new EssCELLADDR(celloffset, blkoffset, segment),
                                             hObject));

            cellnote.setStorageOpt(dis.readShort());
            cellnote.setUpdateDate(dis.readInt());
            cellnote.setUserName(dis.readEssString());
            cellnote.setNote(dis.readEssStringEx()); //pnNote
            egLinkedObj.setLro(cellnote);
            dataList.add(egLinkedObj); //adding to list of LRObjects
        }

    }

    /**
     * Same pattern as readLROCellNotes for URL records, stored with link type 4. In each record
     * the strings come as description, then user, then the URL as an extended string, matching
     * writeLROURL.
     */
    static void readLROURLs(EssDataInputStream dis, ArrayList dataList, int count1) throws EssGServerException,
    IOException {
        int value = 0;
        //read the CDT info first
        dis.readShort();
        dis.skip(2);
        dis.readShort(); //drillOrLinkType
        int count = dis.readInt(); //count or number of linkid objects
        if (count == 0) {
            return;
        } else if (count > count1) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        if (dis.readShort() != CDTLROURL) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        for (int i = 0; i < count; i++) {
            EssGLinkedObject egLinkedObj = new EssGLinkedObject();
            egLinkedObj.setUsLinkObjType((short) 4);
            EssGLROURL lrourl = new EssGLROURL();
            lrourl.setObjType((short) 4);
            double blkoffset = dis.readDouble();
            double segment = dis.readDouble();
            long celloffset = dis.readInt();
            dis.skip(4); //skip because celloffset is long
            long hObject = dis.readInt();
            dis.skip(4); //skip because hobject is long
            lrourl.setHObject(new EssLROHANDLE(new EssCELLADDR(celloffset, blkoffset, segment),
                                           hObject));
            lrourl.setStorageOpt(dis.readShort());
            lrourl.setUpdateDate(dis.readInt());
            lrourl.setDesc(dis.readEssString()); //pnDesc
            lrourl.setUserName(dis.readEssString()); //pnUserName
            //URL is passed as StringEx
            lrourl.setObjName(dis.readEssStringEx());
            egLinkedObj.setLro(lrourl);
            dataList.add(egLinkedObj);
        }
    }

    /**
     * Same pattern for window-application records, stored with link type 3, in the layout
     * writeLROApp writes.
     */
    static void readLROAppObjs(EssDataInputStream dis, ArrayList dataList, int count1) throws EssGServerException,
    IOException {

        int value = 0;
        //read the CDT info first
        dis.readShort();
        dis.skip(2);
        dis.readShort(); //drillOrLinkType
        int count = dis.readInt(); //count or number of linkid objects
        if (count == 0) {
            return;
        } else if (count > count1) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        if (dis.readShort() != CDTLROWINAPP) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        for (int i = 0; i < count; i++) {
            EssGLinkedObject egLinkedObj = new EssGLinkedObject();
            egLinkedObj.setUsLinkObjType((short) 3);
            EssGLROWinApp lrowinapp = new EssGLROWinApp();
            lrowinapp.setObjType((short) 3);
            double blkoffset = dis.readDouble();
            double segment = dis.readDouble();
            long celloffset = dis.readInt();
            dis.skip(4); //skip because celloffset is long
            long hObject = dis.readInt();
            dis.skip(4); //skip because hobject is long
            lrowinapp.setHObject(new EssLROHANDLE(new EssCELLADDR(celloffset, blkoffset, segment),
                                              hObject));
            lrowinapp.setStorageOpt(dis.readShort());
            lrowinapp.setUpdateDate(dis.readInt());
            lrowinapp.setDesc(dis.readEssString()); //pnDesc
            lrowinapp.setUserName(dis.readEssString()); //pnUserName
            //object name is passed as StringEx
            lrowinapp.setObjName(dis.readEssStringEx());
            egLinkedObj.setLro(lrowinapp);
            dataList.add(egLinkedObj);
        }
    }

    /**
     * Same pattern for linked regions under CDTDDBLINKEDREGION, stored with link type 1. Region
     * records carry the handle slot followed by six plain strings, with no storage option or
     * update date.
     */
    static void readLRORegions(EssDataInputStream dis, ArrayList dataList, int count1) throws
    EssGServerException, IOException {
        int value = 0;
        //read the CDT info first
        if (dis.readShort() != CDTDRILLLINKEDOBJ) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        dis.readShort(); //drillOrLink Type
        int count = dis.readInt(); //count or number of linkid objects
        if (count == 0) {
            return;
        } else if (count > count1) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        if (dis.readShort() != CDTDDBLINKEDREGION) { //CDT Linked Object
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        for (short i = 0; i < count; i++) {
            EssGLinkedObject egLinkedObj = new EssGLinkedObject();
            egLinkedObj.setUsLinkObjType((short) 1);
            EssGLRORegion lroregion = new EssGLRORegion();
            lroregion.setObjType((short) 1);
            double blkoffset = dis.readDouble();
            double segment = dis.readDouble();
            long celloffset = dis.readInt();
            dis.skip(4); //skip because celloffset is long
            long hObject = dis.readInt();
            dis.skip(4); //skip because hobject is long
            lroregion.setHObject(new EssLROHANDLE(new EssCELLADDR(celloffset, blkoffset, segment),
                                              hObject));
            lroregion.setDesc(dis.readEssString()); //pnDesc
            lroregion.setServerName(dis.readEssString());
            lroregion.setAppName(dis.readEssString());
            lroregion.setDBName(dis.readEssString());
            lroregion.setUserName(dis.readEssString());
            lroregion.setPassword(dis.readEssString());
            egLinkedObj.setLro(lroregion);
            dataList.add(egLinkedObj);

        }
    }

    /**
     * Reads the drill/link header, then count CDTSTRINGEX elements, each with its own code and
     * skipped length, then one more for the connection string. All of them form a single linked
     * object of type 5, not one per string, with fixed name, description and user text and access
     * level 1.
     */
    static void readAISDrillThrough(EssDataInputStream dis, ArrayList dataList,
                             int count1) throws EssGServerException, IOException {
        if (dis.readShort() != CDTDRILLLINKEDOBJ) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        dis.readShort(); //drillOrLinkType
        int count = dis.readInt(); //count or number of linkid objects
        if (count == 0) {
            return;
        } else if (count > count1) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        String emcs[] = new String[count];
        for (short i = 0; i < count; i++) {
            if (dis.readShort() != CDTSTRINGEX) {
                throw new EssGServerException("Invalid Spread Sheet Data.");
            }
            dis.skip(2);
            emcs[i] = dis.readEssStringEx();
        }

        //read the connection string
        if (dis.readShort() != CDTSTRINGEX) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        String connection = dis.readEssStringEx();

        EssGLinkedObject egLinkedObj = new EssGLinkedObject();
        egLinkedObj.setUsLinkObjType((short) 5);
        EssGLROAISDT aistn = new EssGLROAISDT();
        aistn.setObjType((short) 5);
        // This object has no cell position, so its handle is built from zeros.
        EssCELLADDR celladdr = new EssCELLADDR(0, 0.0, 0.0);
        aistn.setHObject(new EssLROHANDLE(celladdr, 0)); //celladdr,hobject
        aistn.setUpdateDate(0);
        aistn.setObjName("Hyperion Integration Server Drill-Through");
        aistn.setDesc("Hyperion Integration Server Drill-Through Service"); //pnDesc
        aistn.setUserName("Hyperion Integration Server");
        aistn.setAccessLevel((short) 1);
        aistn.setMemComb(null);
        aistn.setEMC(emcs);

        aistn.setConnection(connection);

        egLinkedObj.setLro(aistn);
        dataList.add(egLinkedObj);
    }

    /**
     * Reads count2 CDTSTRING elements, then gives every non-type-5 entry in dataList the same
     * array and count. setHLRO uses the entry's 1-based position in the whole list, so skipped
     * type-5 entries still use up a number. For example, a cell note, a drill-through and a URL
     * get 1, nothing and 3.
     */
    static void readLROMbrCombos(EssDataInputStream dis, ArrayList dataList,
                                 int count1, int count2) throws
    EssGServerException, IOException {
        String memberCombos[] = new String[count2];
        for (int i = 0; i < count2; i++) {
            if (dis.readShort() != CDTSTRING) {
                throw new EssGServerException("Invalid Spread Sheet Data.");
            }
            dis.skip(2);
            memberCombos[i] = dis.readEssString();
        }
        //AIS drill-through objects (type 5) get no member combinations
        for (int i = 0; i < dataList.size(); i++) {
            EssGLinkedObject lnkObj = (EssGLinkedObject) dataList.get(i);
            if (lnkObj.getUsLinkObjType() != 5) {
                lnkObj.setHLRO(i + 1);
                EssLRODESC desc = lnkObj.getLro();
                // One array object is shared by all these entries, so a change made through one
                // entry shows in all of them.
                desc.setMemComb(memberCombos);
                desc.setMemCount(count2);
            }
        }
    }

    /**
     * Reads one 32-bit value and sets it, cut to 16 bits, as the access level of every non-type-5
     * entry. Type-5 entries keep the level 1 set by readAISDrillThrough.
     */
    static void readLROAccessRights(EssDataInputStream dis, ArrayList dataList,
                                    int count1) throws
    EssGServerException, IOException {
        if (dis.readShort() != CDTACCESSRIGHTS) {
            throw new EssGServerException("Invalid Spread Sheet Data.");
        }
        dis.skip(2);
        int accessRights = dis.readInt();
        for (int i = 0; i < dataList.size(); i++) {
            EssGLinkedObject lnkObj = (EssGLinkedObject) dataList.get(i);
            if (lnkObj.getUsLinkObjType() != 5) {
                lnkObj.getLro().setAccessLevel((short) accessRights);
            }
        }
    }
}
