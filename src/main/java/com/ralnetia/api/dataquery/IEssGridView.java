/*
 * Declares the read and write surface of a two-dimensional grid of cells, together with the
 * integer codes its accessors return. A caller sizes the grid, reads its row and column counts,
 * and then reads or writes each cell by its (rowIndex, columnIndex) pair, choosing the getter or
 * setValue overload that fits the cell's content code. The attribute getters return bit sets,
 * tested with the flag constants below. Cell-type and content-type values are whole codes,
 * compared with ==.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssValueAny;

public interface IEssGridView extends IRalneTiaObject {
    // Cell types
    public static final int CELL_TYPE_MEMBER = 0x0001;
    /**
     * The three cell-type codes are consecutive integers, not bits: 0x0003 equals 0x0001 | 0x0002,
     * so they must never be combined or masked.
     */
    public static final int CELL_TYPE_DATA = 0x0002;
    public static final int CELL_TYPE_TEXT = 0x0003;

    // Values returned by getCellContentType
    public static final int CELL_CONTENT_TYPE_STRING = 0x0001;
    /**
     * Content codes are distinct values with gaps (there is no 0x0002 or 0x0005), so compare them
     * with ==. Each "wFORMULA" variant is its own code rather than the base code plus a bit:
     * DOUBLE is 0x0003 and DOUBLEwFORMULA is 0x000D.
     */
    public static final int CELL_CONTENT_TYPE_DOUBLE = 0x0003;
    public static final int CELL_CONTENT_TYPE_BLANK = 0x0004;
    public static final int CELL_CONTENT_TYPE_ERROR = 0x0006;
    public static final int CELL_CONTENT_TYPE_MISSING = 0x0007;
    public static final int CELL_CONTENT_TYPE_ZERO = 0x0008;
    public static final int CELL_CONTENT_TYPE_NOACCESS = 0x0009;
    public static final int CELL_CONTENT_TYPE_MEMBER = 0x000A;
    public static final int CELL_CONTENT_TYPE_FORMULA = 0x000B;
    public static final int CELL_CONTENT_TYPE_ZEROwFORMULA = 0x000C;
    public static final int CELL_CONTENT_TYPE_DOUBLEwFORMULA = 0x000D;
    public static final int CELL_CONTENT_TYPE_BLANKwFORMULA = 0x000E;
    public static final int CELL_CONTENT_TYPE_STRINGwFORMULA = 0x000F;
    public static final int CELL_CONTENT_TYPE_MISSINGwFORMULA = 0x0010;
    public static final int CELL_CONTENT_TYPE_NOACCESSwFORMULA = 0x0011;

    // Data cell attribute flags
    public static final int DATA_CELL_ATTRIB_READ_ONLY = 0x0001;
    /**
     * Each data-cell flag is a separate power of two, so several can be set at once. Test one with
     * (attributes & FLAG) != 0. READ_ONLY and READ_WRITE occupy different bits.
     */
    public static final int DATA_CELL_ATTRIB_READ_WRITE = 0x0002;
    public static final int DATA_CELL_ATTRIB_LINKED_OBJECT = 0x0004;
    public static final int DATA_CELL_ATTRIB_LINKED_PARTITION = 0x0008;
    public static final int DATA_CELL_ATTRIB_LINKED_CELL_NOTE = 0x0010;
    public static final int DATA_CELL_ATTRIB_LINKED_WIN_APP = 0x0020;
    public static final int DATA_CELL_ATTRIB_LINKED_URL = 0x0040;
    public static final int DATA_CELL_ATTRIB_HIS_DT = 0x0080;

    // Member cell attribute flags
    public static final int MEMBER_CELL_ATTRIB_DIMTOP = 0x0001;
    public static final int MEMBER_CELL_ATTRIB_ZOOMINABLE = 0x0002;
    public static final int MEMBER_CELL_ATTRIB_NEVERSHARE = 0x0004;
    public static final int MEMBER_CELL_ATTRIB_LABELONLY = 0x0008;
    public static final int MEMBER_CELL_ATTRIB_STOREDATA = 0x0010;
    public static final int MEMBER_CELL_ATTRIB_EXPSHARE = 0x0020;
    public static final int MEMBER_CELL_ATTRIB_IMPSHARE = 0x0040;
    public static final int MEMBER_CELL_ATTRIB_DYNCALC = 0x0080;
    public static final int MEMBER_CELL_ATTRIB_FORMULA = 0x0100;
    /**
     * Member flags use bits 0 through 9, clear of the dimension mask 0xf8000000, which covers bits
     * 27 to 31 and so holds 0 to 31. That mask is negative as an int, so extract the number with
     * (attributes & MASK) >>> 27, because >> would carry the sign into the result.
     */
    public static final int MEMBER_CELL_ATTRIB_ATTRIBUTE = 0x0200;

    // Mask of the bits in the attribute field holding the dimension number
    public static final int MEMBER_CELL_ATTRIB_DIMNUMBITS = 0xf8000000;

    // Methods
    int getCountRows() throws EssException;

    int getCountColumns() throws EssException;

    IEssCell.EEssCellType getCellType(int rowIndex, int columnIndex) throws EssException;

    int getCellContentType(int rowIndex, int columnIndex) throws EssException;

    int getDataCellAttributes(int rowIndex, int columnIndex) throws EssException;

    int getMemberCellAttributes(int rowIndex, int columnIndex) throws EssException;

    String getStringValue(int rowIndex, int columnIndex) throws EssException;

    /**
     * setValue is overloaded for String, double and IEssValueAny, and Java picks the overload from
     * the argument's static type. A bare null literal matches both the String and IEssValueAny
     * versions and will not compile without a cast.
     */
    void setValue(int rowIndex, int columnIndex, String value) throws EssException;

    double getDoubleValue(int rowIndex, int columnIndex) throws EssException;

    void setValue(int rowIndex, int columnIndex, double value) throws EssException;

    IEssValueAny getValue(int rowIndex, int columnIndex) throws EssException;

    void setValue(int rowIndex, int columnIndex, IEssValueAny value) throws EssException;

    IEssCell getCell(int rowIndex, int columnIndex) throws EssException;

    void setSize(int cRows, int cColumns) throws EssException;

    IEssGridRange createIEssGridRange() throws EssException;

}
