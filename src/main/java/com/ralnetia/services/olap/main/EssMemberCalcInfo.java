package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * The calc formula of a member and the formula last used to calculate it.
 */
public class EssMemberCalcInfo implements Serializable {

    private String CalcStr;
    private String LastCalcStr;

    /**
     * Both formulas are fixed at construction and stored unchecked, so either may be null.
     */
    public EssMemberCalcInfo(String calcStr, String lastCalcStr) {
        this.CalcStr = calcStr;
        this.LastCalcStr = lastCalcStr;
    }

    public String getCalcStr() {
        return CalcStr;
    }

    public String getLastCalcStr() {
        return LastCalcStr;
    }
}
