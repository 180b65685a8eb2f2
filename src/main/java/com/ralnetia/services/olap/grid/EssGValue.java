package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

import java.io.Serializable;

/**
 * A hypercube data value.
 *
 * <P>An instance of an <code>EssGValue</code> object represents an individual
 * data value returned by an Ralnetia hypercube query.</P>
 *
 * <P>Each <code>EssGValue</code> object contains methods to get and set the data
 * value and to set the data value's type.</P>
 *
 * @see EssGDataRange
 */

public class EssGValue implements Serializable
{
    /**
     * This value is fixed so serialized values stay readable. Changing it makes existing streams
     * fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 5000L;

/**
 * qualified datatypes for cell contents
 *
 * if used by setCellTypeByValue(int), then parameter
 * 'int value' contains the value of an enum type
 *
 */

    private static final int   ESSG_DT_UNUSED              =  0;
    /**
     * String datatype for the server proxy
     */
    private static final int   ESSG_DT_STRING              =  1;
    /**
     * Long datatype for the server proxy
     */
    private static final int   ESSG_DT_LONG                =  2;
    /**
     * Double datatype for the server proxy
     */
    private static final int   ESSG_DT_DOUBLE              =  3;
    /**
     * Blank datatype for the server proxy
     */
    private static final int   ESSG_DT_BLANK               =  4;
    private static final int   ESSG_DT_RESERVED            =  5;
    /**
     * Error datatype for the server proxy
     */
    private static final int   ESSG_DT_ERROR               =  6;
    /**
     * Missing datatype for the server proxy
     */
    private static final int   ESSG_DT_MISSING             =  7;
    /**
     * Zero datatype for the server proxy
     */
    private static final int   ESSG_DT_ZERO                =  8;
    /**
     * No Access datatype for the server proxy
     */
    private static final int   ESSG_DT_NOACCESS            =  9;
    /**
     * Member datatype for the server proxy
     */
    private static final int   ESSG_DT_MEMBER              = 10;
    private static final int   ESSG_DT_FORMULA             = 11;
    /**
     * ZEROwFORMULA datatype for the server proxy
     */
    private static final int   ESSG_DT_ZEROwFORMULA        = 12;
    /**
     * DOUBLEwFORMULA datatype for the server proxy
     */
    private static final int   ESSG_DT_DOUBLEwFORMULA      = 13;
    /**
     * BLANKwFORMULA datatype for the server proxy
     */
    private static final int   ESSG_DT_BLANKwFORMULA       = 14;
    /**
     * STRINGwFORMULA datatype for the server proxy
     */
    private static final int   ESSG_DT_STRINGwFORMULA      = 15;
    private static final int   ESSG_DT_MISSINGwFORMULA     = 16;
    /**
     * NOACCESSwFORMULA datatype for the server proxy
     */
    private static final int   ESSG_DT_NOACCESSwFORMULA    = 17;

/**
 *   Static EssGValue
 */

/**
 * Static EssGValue set to "", of type <code>EssDatatype</code>.BLANK.
 */
public static final EssGValue BLANK = new EssGValue("", EssDatatype.BLANK);
/**
 * Static EssGValue set to null, of type <code>EssDatatype</code>.MISSING.
 */
public static final EssGValue MISSING = new EssGValue(null, EssDatatype.MISSING);

/**
 *   returns the CellAttributeType <code>CellAttribute</code> for the current value. 
 */

public CellAttributeType.CellAttribute getCellAttributes() throws ClassNotFoundException, EssInvalidOptionException
{
    // Member cells decode the bitfield as meta attributes and every other type decodes it as data
    // attributes, so the same bits mean different things depending on Type.
    if(Type == EssDatatype.MEMBER.getValue()) {
        return CellAttributeType.MetaCellAttribute.createFromValue(Attributes);
    }
    else
        return CellAttributeType.DataCellAttribute.createFromValue(Attributes);
}
/**
 *   returns the CellAttributeType <i>bitfield value</i> for the
 * current value. If you prefer to obtain an <i>enum</i>, use
 * the <code>getCellAttributes</code> method.
 * 
 */

public int getAttributesValue()
{
    return Attributes;
}
/**
 *   sets the CellAttributeType <i>bitfield value</i> for the
 * current value.
 * 
 */

public void setAttributesValue(int inAtVal)
{
        // The value is stored unchecked and is decoded only in getCellAttributes. Calling this on
        // the shared BLANK or MISSING changes them for every user.
        Attributes = inAtVal;
}
/**
 *   sets the EssCellType <i>integer value</i> for the
 * current value.<br>
 * Valid values are:<br>
 * <p>
 * ESSG_DT_STRING           =  <code>EssDatatype.STRING</code>.getValue()<br>
 * ESSG_DT_LONG             =  <code>EssDatatype.LONG</code>.getValue()<br>
 * ESSG_DT_DOUBLE           =  <code>EssDatatype.DOUBLE</code>.getValue()<br>
 * ESSG_DT_ERROR            =  <code>EssDatatype.ERROR</code>.getValue()<br>
 * ESSG_DT_MISSING          =  <code>EssDatatype.MISSING</code>.getValue()<br>
 * ESSG_DT_MEMBER           =  <code>EssDatatype.MEMBER</code>.getValue()<br>
 * ESSG_DT_FORMULA          =  <code>EssDatatype.FORMULA</code>.getValue()<br>
 * ESSG_DT_ZEROwFORMULA     =  <code>EssDatatype.ZEROwFORMULA</code>.getValue()<br>
 * ESSG_DT_DOUBLEwFORMULA   =  <code>EssDatatype.DOUBLEwFORMULA</code>.getValue()<br>
 * ESSG_DT_BLANKwFORMULA    =  <code>EssDatatype.BLANKwFORMULA</code>.getValue()<br>
 * ESSG_DT_STRINGwFORMULA   =  <code>EssDatatype.STRINGwFORMULA</code>.getValue()<br>
 * ESSG_DT_MISSINGwFORMULA  =  <code>EssDatatype.MISSINGwFORMULA</code>.getValue()<br>
 * ESSG_DT_NOACCESS         =  <code>EssDatatype.NOACCESS</code>.getValue()<br>
 * ESSG_DT_NOACCESSwFORMULA =  <code>EssDatatype.NOACCESSwFORMULA</code>.getValue()<br>
 * </p>
 *  
 * @param cT - the cell managed by the EssGValue object is of type <code>cT</code>.<br>
 *
 */

public void setCellTypeByValue (int cT)
{
    // The value is narrowed to short without a range check, so 65537 becomes 1. This also alters
    // the shared BLANK or MISSING for every user when called on them.
    Type = (short)cT;
}
/**
 *   obtains the EssCellType <i>integer value</i> for the
 * current value. If you prefer to use the <i>enum</i>, which
 * is generally more convenient, use the
 * <code>getCellType</code> method.<br>
 * Valid values are:<br>
 * <p>
 * ESSG_DT_STRING           =  <code>EssDatatype.STRING</code>.getValue()<br>
 * ESSG_DT_LONG             =  <code>EssDatatype.LONG</code>.getValue()<br>
 * ESSG_DT_DOUBLE           =  <code>EssDatatype.DOUBLE</code>.getValue()<br>
 * ESSG_DT_ERROR            =  <code>EssDatatype.ERROR</code>.getValue()<br>
 * ESSG_DT_MISSING          =  <code>EssDatatype.MISSING</code>.getValue()<br>
 * ESSG_DT_MEMBER           =  <code>EssDatatype.MEMBER</code>.getValue()<br>
 * ESSG_DT_FORMULA          =  <code>EssDatatype.FORMULA</code>.getValue()<br>
 * ESSG_DT_ZEROwFORMULA     =  <code>EssDatatype.ZEROwFORMULA</code>.getValue()<br>
 * ESSG_DT_DOUBLEwFORMULA   =  <code>EssDatatype.DOUBLEwFORMULA</code>.getValue()<br>
 * ESSG_DT_BLANKwFORMULA    =  <code>EssDatatype.BLANKwFORMULA</code>.getValue()<br>
 * ESSG_DT_STRINGwFORMULA   =  <code>EssDatatype.STRINGwFORMULA</code>.getValue()<br>
 * ESSG_DT_MISSINGwFORMULA  =  <code>EssDatatype.MISSINGwFORMULA</code>.getValue()<br>
 * ESSG_DT_NOACCESS         =  <code>EssDatatype.NOACCESS</code>.getValue()<br>
 * ESSG_DT_NOACCESSwFORMULA =  <code>EssDatatype.NOACCESSwFORMULA</code>.getValue()<br>
 * </p>
 *
 * @return short containing the value of the enumerated type.
 */

public short getCellTypebyValue()
{
    return Type;
}
/**
 *  returns a serializable object. If you first call
 *  <code>getCellType</code> which returns an <code>EssDatatype</code> object,
 * then you know how to cast this object, as String, Long, etc.
 *
 * @return serializable object.
 */

public Serializable getValue()
{
    return Data;
}
/**
 *   obtains the EssDatatype <i>type</i> for the
 * current value. If you prefer to use the <i>int</i>,
 * use the <code>getCellTypebyValue</code> method.
 * 
 * @return EssDatatype enumerated type.
 *
 */

public EssDatatype getCellType() throws ClassNotFoundException, EssInvalidOptionException
{
    // Type is not validated when it is set, so this is the first place its code is turned into an
    // EssDatatype.
    return EssDatatype.createFromValue(Type);
}
/**
 *   converts the cell value to a string.
 * 
 * @return String containing the cell value.
 *
 */

public String toString()
{
    // Only UNUSED, ERROR, MISSING and NOACCESS print fixed text. Every other type, BLANK and ZERO
    // included, prints Data.
    switch(Type) {
        case ESSG_DT_UNUSED:
            return "Unused";
        case ESSG_DT_ERROR:
            return "Error";
        case ESSG_DT_MISSING:
            return "#Missing";
        case ESSG_DT_NOACCESS:
            return "NoAccess";
        default:
            // Returns null rather than text when a type outside the fixed cases has no Data.
            if(Data != null)
                return Data.toString();
            else
                return null;
    }
}                                                                       //toString

/**
 *
 *  EssGValue constructor, creates new cell value.
 */

public EssGValue(long attrib,
                 Serializable data,
                 short type)
{
    // The cast keeps only the low 32 bits, so 0x100000002L is stored as 2.
    Attributes = (int)attrib;
    Data = data;
    Type = type;
}

/**
 *
 *  EssGValue constructor, identical to the long version, except that it takes
 * a <code>CellAttribute</code> instead of the direct long.<br>For convenience.
 * 
 * @param attrib - the <code>CellAttribute</code>s.
 * @param data   - the cell data and any metadata.
 * @param type   - the <code>EssDatatype</code>.
 *
 */
public EssGValue(CellAttributeType.CellAttribute attrib,
                 Serializable data,
                 EssDatatype type)
{
    // A null attrib means no attributes and is stored as 0.
    if(attrib != null)
        Attributes = attrib.getValue();
    else
        Attributes = 0;
    Data = data;
    // A null type throws NullPointerException here, and in the two-argument constructor as well.
    Type = (short) type.getValue();
}

/**
 *
 *  EssGValue constructor, takes an 'EssDatatype' instead of the
 * underlying value 'short', and no attributes.
 *
 */

public EssGValue(Serializable data,
                  EssDatatype type)
{
    Attributes = 0;
    Data = data;
    Type = (short) type.getValue();
}

/**
 *
 *  EssGValue constructor, identical to the long and EssDatatype constructors, 
 * except that only the type field is passed.
 *
 */

public EssGValue(EssDatatype type) throws InstantiationException
{
    // These cases compare EssDatatype values with the private constants, so the constants must
    // keep the same numbers as EssDatatype.
    switch(type.getValue()) {
        case ESSG_DT_UNUSED:
            Attributes = 0;
            Data = null;
            Type = ESSG_DT_UNUSED;
            break;
        case ESSG_DT_ERROR:
            Attributes = 0;
            Data = null;
            Type = ESSG_DT_ERROR;
            break;
        case ESSG_DT_MISSING:
            Attributes = 0;
            Data = null;
            Type = ESSG_DT_MISSING;
            break;
        case ESSG_DT_BLANK:
            Attributes = 0;
            // BLANK and ZERO are the only types here that get data: an empty string and a Double
            // 0. toString therefore prints "" and "0.0" for them.
            Data = new String("");
            Type = ESSG_DT_BLANK;
            break;
        case ESSG_DT_ZERO:
            Attributes = 0;
            Data = new Double(0);
            Type = ESSG_DT_ZERO;
            break;
        case ESSG_DT_NOACCESS:
            Attributes = 0;
            Data = null;
            Type = ESSG_DT_NOACCESS;
            break;
        default:
        // Every other type, including STRING, DOUBLE and MEMBER, throws InstantiationException, as
        // does a code with no matching constant.
        throw new InstantiationException();
    }

}

//members

    private int Attributes;
    /**
     * Data must be Serializable because the whole value is serialized with the cell.
     */
    private Serializable Data;
    /**
     * Type holds the numeric EssDatatype code, not the enum, so it fits a short and the switches
     * compare it directly with the constants.
     */
    private short Type;
};
