/*
 * Pairs a member name with an alternate name, both given at construction. Only the member name can
 * be replaced later through setMbrName; the alternate name stays fixed.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * A member name and its alias (or alternate name).
 */
public class EssMBRALT implements Serializable {

    private String MbrName;
    private String AltName;

    public EssMBRALT(String mbrName, String altName) {
        this.MbrName = mbrName;
        this.AltName = altName;
    }

    public String getMbrName() {
        return MbrName;
    }

    public void setMbrName(String mbrName) {
        this.MbrName = mbrName;
    }

    public String getAltName() {
        return AltName;
    }
}
