/*
 * Serializable value holder for a resource snapshot: free application-disk space, free RAM, the
 * limit for each, and CPU usage, with plain accessors and a toString that lists all five fields;
 * isLimitReached holds the only logic.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class SystemInfo implements Serializable {

    private int freeSpaceOnApplicationDisk;
    private int freeRAM;
    private int applicationDiskLimit;
    private int ramLimit;
    private double cpuUsage;

    public int getFreeSpaceOnApplicationDisk() {
        return freeSpaceOnApplicationDisk;
    }

    public void setFreeSpaceOnApplicationDisk(int freeSpaceOnApplicationDisk) {
        this.freeSpaceOnApplicationDisk = freeSpaceOnApplicationDisk;
    }

    public int getFreeRAM() {
        return freeRAM;
    }

    public void setFreeRAM(int freeRAM) {
        this.freeRAM = freeRAM;
    }

    public double getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(double cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public int getApplicationDiskLimit() {
        return applicationDiskLimit;
    }

    public void setApplicationDiskLimit(int applicationDiskLimit) {
        this.applicationDiskLimit = applicationDiskLimit;
    }

    public int getRamLimit() {
        return ramLimit;
    }

    public void setRamLimit(int ramLimit) {
        this.ramLimit = ramLimit;
    }

    /**
     * True when free disk is below its limit or free RAM is below its limit; being exactly at a
     * limit does not count. Example: free RAM 500 with a limit of 512 gives true even when disk
     * space is ample, while 512 against 512 gives false. All fields default to 0, so a fresh
     * instance returns false.
     */
    public boolean isLimitReached() {
        return freeSpaceOnApplicationDisk < applicationDiskLimit ||
                freeRAM < ramLimit;
    }

    @Override
    public String toString() {
        return "SystemInfo [freeSpaceOnApplicationDisk=" + freeSpaceOnApplicationDisk + ", freeRAM=" + freeRAM + ", applicationDiskLimit=" + applicationDiskLimit
                + ", ramLimit=" + ramLimit + ", cpuUsage=" + cpuUsage + "]";
    }
}
