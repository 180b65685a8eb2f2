package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Currency rate information of a member: the member and its four rate members.
 */
public class EssRATEINFO implements Serializable {

    private String MbrName;
    private String[] RateMbr;

    public EssRATEINFO() {
    }

    public String getMbrName() {
        return MbrName;
    }

    public void setMbrName(String mbrName) {
        this.MbrName = mbrName;
    }

    /**
     * Stored by reference with no length check, so four entries are not enforced. There is no
     * getter for it.
     */
    public void setRateMbr(String[] rateMbr) {
        this.RateMbr = rateMbr;
    }
}
