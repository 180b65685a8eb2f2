/*
 * Holds four 64-bit values, a time stamp and filters for dimensions, members and member
 * attributes, as a mutable record with getters and setters. Nothing here combines or checks them;
 * they are only stored and returned.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * EssPARTOTLQRYFILTER
 *
 */
public class EssPARTOTLQRYFILTER implements Serializable {

    static {
        initFIDs();
    }

    /**
     * Sets all four fields to zero with long literals, the same values Java would give them by
     * default.
     */
    public EssPARTOTLQRYFILTER() {
        this.TimeStamp = 0L;
        this.DimFilter = 0L;
        this.MbrFilter = 0L;
        this.MbrAttrFilter = 0L;
    }

    /**
     * All four parameters share one type and are matched only by position, so swapping two, e.g.
     * passing MbrFilter before DimFilter, still compiles.
     */
    public EssPARTOTLQRYFILTER(long TimeStamp,
                                   long DimFilter,
                                   long MbrFilter,
                                   long MbrAttrFilter) {
        this.TimeStamp = TimeStamp;
        this.DimFilter = DimFilter;
        this.MbrFilter = MbrFilter;
        this.MbrAttrFilter = MbrAttrFilter;
    }

    public long getTimeStamp( ) { return TimeStamp; }
    public void setTimeStamp(long TimeStamp) { this.TimeStamp=TimeStamp; }

    public long	getDimFilter() { return DimFilter; }
    public void	setDimFilter(long DimFilter) { this.DimFilter=DimFilter; }

    public long getMbrFilter( ) { return MbrFilter; }
    public void setMbrFilter(long MbrFilter) { this.MbrFilter=MbrFilter; }

    public long getMbrAttrFilter( ) { return MbrAttrFilter; }
    public void setMbrAttrFilter(long MbrAttrFilter) { this.MbrAttrFilter=MbrAttrFilter; }

    private static native void initFIDs();
    private long TimeStamp;    /*OUT*/
    private long	DimFilter;   /*OUT*/
    private long MbrFilter;   /*OUT*/
    private long MbrAttrFilter;	/* OUT	*/
}
