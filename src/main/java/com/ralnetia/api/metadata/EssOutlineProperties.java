/*
 * Carries an outline's settings (case sensitivity, outline type, auto-configure flag, and alias
 * table names with their count) in a serializable holder whose fields are all public.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

public class EssOutlineProperties implements Serializable {

    static final long serialVersionUID = 4469L;

    public short        usOutlineType;
    public String[]     pAliasTables;
    public short        usNumAliasTables;
    public boolean      fCaseSensitive;
    public boolean      fAutoConfigure;


    /**
     * Leaves every field at its Java default: false, zero, and a null alias table array.
     */
    public EssOutlineProperties() {}


    public EssOutlineProperties(boolean fCaseSensitive, short usOutlineType, boolean fAutoConfigure, short usNumAliasTables, String [] pAliasTables) {
        this.fCaseSensitive = fCaseSensitive;
        this.usOutlineType = usOutlineType;
        this.fAutoConfigure = fAutoConfigure;
        // The count is stored as given and is not derived from pAliasTables.length.
        this.usNumAliasTables = usNumAliasTables;
        this.pAliasTables = pAliasTables;
    }
}
