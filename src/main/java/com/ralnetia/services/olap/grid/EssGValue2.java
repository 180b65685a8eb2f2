package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * A hypercube data value. For internal use. If you're an <i>end user</i>,
 * you probably want to use the EssGValue instead.<br>
 *
 * <P>An instance of a <code>EssGValue2</code> object represents an individual
 * data value returned by an Ralnetia hypercube query.</P>
 *
 * <P>Each <code>EssGValue2</code> object contains methods to get and set the data
 * value and to set the data value's type.</P>
 *
 * @see EssGDataRange
 */

public class EssGValue2 implements Serializable
{
    /**
     * Kept equal to EssGValue's value so serialized values stay readable. Changing it makes
     * existing streams fail with InvalidClassException.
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
     * These numbers must match EssDatatype codes, since the toString switch compares Type against
     * them directly.
     */
    private static final int   ESSG_DT_STRING              =  1;
    private static final int   ESSG_DT_LONG                =  2;
    private static final int   ESSG_DT_DOUBLE              =  3;
    private static final int   ESSG_DT_BLANK               =  4;
    private static final int   ESSG_DT_RESERVED            =  5;
    private static final int   ESSG_DT_ERROR               =  6;
    private static final int   ESSG_DT_MISSING             =  7;
    private static final int   ESSG_DT_ZERO                =  8;
    private static final int   ESSG_DT_NOACCESS            =  9;
    private static final int   ESSG_DT_MEMBER              = 10;
    private static final int   ESSG_DT_FORMULA             = 11;
    private static final int   ESSG_DT_ZEROwFORMULA        = 12;
    private static final int   ESSG_DT_DOUBLEwFORMULA      = 13;
    private static final int   ESSG_DT_BLANKwFORMULA       = 14;
    private static final int   ESSG_DT_STRINGwFORMULA      = 15;
    private static final int   ESSG_DT_MISSINGwFORMULA     = 16;
    private static final int   ESSG_DT_NOACCESSwFORMULA    = 17;

    /**
     *   obtains the CellAttributeType <i>bitfield value</i> for the
     * current value.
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
        // The value is stored as given. This class has no CellAttribute decoding, so callers
        // interpret the bits.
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
     * @param cT - the cell managed by the EssGValue2 object is of type <code>cT</code>.<br>
     *
     */

    public void setCellTypeByValue (int cT)
    {
        // The value is narrowed to short without a range check, so 65537 becomes 1.
        Type = (short) cT;
    }
    /**
     *   obtains the EssCellType <i>integer value</i> for the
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
     * @return short containing the value of the enumerated type.
     */

    public short getCellTypebyValue()
    {
        return Type;
    }
    /**
     *  returns a serializable object. The cell type obtained from
     *  <code>getCellTypebyValue</code> tells how to cast this object,
     *  as String, Long, etc.
     *
     * @return serializable object.
     */

    public Serializable getValue()
    {
        return Data;
    }

    /**
     *  sets the serializable object held by this cell.
     */

    public void setValue (Serializable data)
    {
        // Data can be replaced after construction, and Type is not adjusted to match the new
        // value.
        Data = data;
    }

    /**
     *
     *  EssGValue2 constructor, creates new cell value.
     */

    public EssGValue2(long attrib,
            Serializable data,
            short type)
    {
            // Only the low 32 bits of attrib are kept, so 0x100000002L is stored as 2.
            Attributes = (int)attrib;
            // Data and type are stored without checking that they agree.
            Data = data;
            Type = type;
    }


    /**
     *   converts the cell value to a string.
     * 
     * @return String containing the cell value.
     *
     */

    public String toString()
    {
        // Only UNUSED, ERROR, MISSING and NOACCESS print fixed text. Other types print Data, and
        // null is returned when Data is null.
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
                if(Data != null)
                    return Data.toString();
                else
                    return null;
        }
    }                                                                       //toString

    //members

    private int Attributes;
    /**
     * Data must be Serializable so the value can be serialized with the cell.
     */
    private Serializable Data;
    /**
     * Type keeps the raw numeric code, so this class works without EssDatatype at all.
     */
    private short Type;

};
