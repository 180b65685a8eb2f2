/*
 * Holds an attribute value as a short type code plus one slot each for boolean, string, int and
 * double data. The constructor sets all five, so slots that are not used still keep whatever the
 * caller passed.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

/**
*  Used to set/get attribute value
*/
public class EssiAttributeValue implements Serializable {

    static final long serialVersionUID = 4469L;

    public short usDataType;
    public boolean bData;
    public String strData;
    public int dtData;
    public double dblData;


    public EssiAttributeValue(short usDataType, boolean bData, String strData, int dtData, double dblData) {
        this.usDataType = usDataType;
        this.bData = bData;
        this.strData = strData;
        this.dtData = dtData;
        this.dblData = dblData;
    }

}
