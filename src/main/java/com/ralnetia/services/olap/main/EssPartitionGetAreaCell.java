/*
 * Holds a slice string and a double count for a partition area cell. Loading the class calls the
 * native initFIDs.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPartitionGetAreaCell implements Serializable {
    static {
        initFIDs();
    }

    /**
     * Starts Slices as an empty string rather than null, while count stays 0.0.
     */
    public EssPartitionGetAreaCell() {
        Slices = "";
    }

    public EssPartitionGetAreaCell(String Slices, double count) {
        this.Slices = Slices;
        this.count = count;
    }

    public String getSlices() {
        return Slices;
    }

    public void setSlices(String Slices) {
        this.Slices = Slices;
    }

    public double getcount() {
        return count;
    }

    public void setcount(double count) {
        this.count = count;
    }

    private String Slices;
    private double count;

    private static native void initFIDs();
}
