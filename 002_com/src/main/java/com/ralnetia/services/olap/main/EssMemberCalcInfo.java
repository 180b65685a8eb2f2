package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * A member and its calc formula.
 */
public class EssMemberCalcInfo implements Serializable {

    private String MbrName;
    private String Formula;

    public EssMemberCalcInfo() {
    }

    public EssMemberCalcInfo(String mbrName, String formula) {
        this.MbrName = mbrName;
        this.Formula = formula;
    }

    public String getMbrName() {
        return MbrName;
    }

    public void setMbrName(String mbrName) {
        this.MbrName = mbrName;
    }

    public String getFormula() {
        return Formula;
    }

    public void setFormula(String formula) {
        this.Formula = formula;
    }
}
