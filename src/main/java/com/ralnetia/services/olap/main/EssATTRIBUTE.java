package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * An attribute name and the server's verdict whether it is valid.
 */
public class EssATTRIBUTE implements Serializable {

    private String Attribute;
    private short Valid;

    /**
     * Both values are kept as passed, but only the attribute name has a getter.
     */
    public EssATTRIBUTE(String attribute, short valid) {
        this.Attribute = attribute;
        this.Valid = valid;
    }

    public String getAttribute() {
        return Attribute;
    }
}
