/*
 * Bundles a database outline's attribute settings without allowing change. The constructor takes
 * all thirteen values in one fixed order, and each of the thirteen getters returns one of them
 * unchanged. There are no setters, so changing a setting means building a new instance.
 * Serialization writes the fields as they are, because the class adds no custom logic.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * The attribute settings of a database outline.
 */
public class EssATTRSPECS implements Serializable {

    private short GenNameBy;
    private short UseNameOf;
    /**
     * A single char, so a delimiter longer than one character cannot be held here.
     */
    private char Delimiter;
    private short DateFormat;
    private short BucketingType;
    private String DefaultTrueString;
    private String DefaultFalseString;
    private String DefaultAttrCalcDimName;
    private String DefaultSumMbrName;
    private String DefaultCountMbrName;
    private String DefaultAverageMbrName;
    private String DefaultMinMbrName;
    private String DefaultMaxMbrName;

    /**
     * Takes four shorts with the char delimiter in third place, then eight strings. The last five
     * are the sum, count, average, min and max member names, in that order. Swapping two of these
     * compiles without error and silently exchanges the names.
     */
    public EssATTRSPECS(short genNameBy, short useNameOf, char delimiter, short dateFormat, short bucketingType, String defaultTrueString, String defaultFalseString, String defaultAttrCalcDimName, String defaultSumMbrName, String defaultCountMbrName, String defaultAverageMbrName, String defaultMinMbrName, String defaultMaxMbrName) {
        this.GenNameBy = genNameBy;
        this.UseNameOf = useNameOf;
        this.Delimiter = delimiter;
        this.DateFormat = dateFormat;
        this.BucketingType = bucketingType;
        // Strings are stored without checks, so a null passed here is later returned by its getter
        // unchanged.
        this.DefaultTrueString = defaultTrueString;
        this.DefaultFalseString = defaultFalseString;
        this.DefaultAttrCalcDimName = defaultAttrCalcDimName;
        this.DefaultSumMbrName = defaultSumMbrName;
        this.DefaultCountMbrName = defaultCountMbrName;
        this.DefaultAverageMbrName = defaultAverageMbrName;
        this.DefaultMinMbrName = defaultMinMbrName;
        this.DefaultMaxMbrName = defaultMaxMbrName;
    }

    public short getGenNameBy() {
        return GenNameBy;
    }

    public short getUseNameOf() {
        return UseNameOf;
    }

    public char getDelimiter() {
        return Delimiter;
    }

    public short getDateFormat() {
        return DateFormat;
    }

    public short getBucketingType() {
        return BucketingType;
    }

    public String getDefaultTrueString() {
        return DefaultTrueString;
    }

    public String getDefaultFalseString() {
        return DefaultFalseString;
    }

    public String getDefaultAttrCalcDimName() {
        return DefaultAttrCalcDimName;
    }

    public String getDefaultSumMbrName() {
        return DefaultSumMbrName;
    }

    public String getDefaultCountMbrName() {
        return DefaultCountMbrName;
    }

    public String getDefaultAverageMbrName() {
        return DefaultAverageMbrName;
    }

    public String getDefaultMinMbrName() {
        return DefaultMinMbrName;
    }

    public String getDefaultMaxMbrName() {
        return DefaultMaxMbrName;
    }
}
