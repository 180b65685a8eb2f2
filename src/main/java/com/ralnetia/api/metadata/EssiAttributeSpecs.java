/*
 * Groups outline-wide attribute settings: naming options, a delimiter, a date format, a bucketing
 * type, and default names for true and false strings, the attribute calculation dimension, and its
 * sum, count, average, min and max members. The constructor assigns each argument to its field and
 * performs no checks, so null strings pass straight through.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

public class EssiAttributeSpecs implements Serializable {


    /**
     * Changing this value stops instances serialized under the old value from deserializing.
     */
    static final long serialVersionUID = 4469L;

    public short  usGenNameBy;
    public short  usUseNameOf;
    /**
     * Held as a byte rather than a char, so only values in the range -128 to 127 fit.
     */
    public byte   cDelimiter;
    public short  usDateFormat;
    public short  usBucketingType;
    public String pszDefaultTrueString,
          pszDefaultFalseString,
          pszDefaultAttrCalcDimName,
          pszDefaultSumMbrName,
          pszDefaultCountMbrName,
          pszDefaultAverageMbrName,
          pszDefaultMinMbrName,
          pszDefaultMaxMbrName;

    /**
     * Arguments are positional, and usGenNameBy, usUseNameOf, usDateFormat and usBucketingType are
     * all short, so swapping two of them still compiles.
     */
    public EssiAttributeSpecs(short usGenNameBy,
                  short usUseNameOf,
                  byte cDelimiter,
                  short usDateFormat,
                  short usBucketingType,
                  String pszDefaultTrueString,
                  String pszDefaultFalseString,
                  String pszDefaultAttrCalcDimName,
                  String pszDefaultSumMbrName,
                  String pszDefaultCountMbrName,
                  String pszDefaultAverageMbrName,
                  String pszDefaultMinMbrName,
                  String pszDefaultMaxMbrName) {
        this.usGenNameBy = usGenNameBy;
        this.usUseNameOf = usUseNameOf;
        this.cDelimiter = cDelimiter;
        this.usDateFormat = usDateFormat;
        this.usBucketingType = usBucketingType;
        this.pszDefaultTrueString = pszDefaultTrueString;
        this.pszDefaultFalseString = pszDefaultFalseString;
        this.pszDefaultAttrCalcDimName = pszDefaultAttrCalcDimName;
        this.pszDefaultSumMbrName = pszDefaultSumMbrName;
        this.pszDefaultCountMbrName = pszDefaultCountMbrName;
        this.pszDefaultAverageMbrName = pszDefaultAverageMbrName;
        this.pszDefaultMinMbrName = pszDefaultMinMbrName;
        this.pszDefaultMaxMbrName = pszDefaultMaxMbrName;
    }
}
