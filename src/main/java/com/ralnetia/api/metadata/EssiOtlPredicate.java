/*
 * Packs a query code, an options value, a dimension name and two string arguments into a
 * serializable holder. The constructor stores each one as given.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

public class EssiOtlPredicate implements Serializable {

    static final long serialVersionUID = 4469L;

    public int   ulQuery;
    public int   ulOptions;
    public String pszDimension;
    public String pszString1;
    public String pszString2;

    /**
     * ulQuery and ulOptions are signed Java ints, so unsigned values above 2147483647 appear
     * negative here.
     */
    public EssiOtlPredicate(     int   ulQuery,
                                         int   ulOptions,
                                         String pszDimension,
                                         String pszString1,
                                         String pszString2)
    {
       this.ulQuery = ulQuery;
       this.ulOptions = ulOptions;
       this.pszDimension = pszDimension;
       this.pszString1 = pszString1;
       this.pszString2 = pszString2;
    }
}
