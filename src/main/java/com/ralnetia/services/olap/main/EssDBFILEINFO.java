/*
 * Mutable record of one database file, created empty and filled field by field through setters.
 * Until a setter runs, the numeric fields read zero and FileOpen reads false.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * One file of a database as the server lists it.
 */
public class EssDBFILEINFO implements Serializable {

    private String AppName;
    private String DbName;
    private String FilePath;
    /**
     * Held as a long, so file sizes beyond the int range fit.
     */
    private long FileSize;
    /**
     * Sequence number and count are shorts, so a caller casting a larger int wraps it; for
     * example, 40000 becomes -25536.
     */
    private short FileSequenceNum;
    private short FileCount;
    private short FileType;
    private boolean FileOpen;

    public EssDBFILEINFO() {
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public String getDbName() {
        return DbName;
    }

    public void setDbName(String dbName) {
        this.DbName = dbName;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        this.FileSize = fileSize;
    }

    public void setFileSequenceNum(short fileSequenceNum) {
        this.FileSequenceNum = fileSequenceNum;
    }

    public void setFileCount(short fileCount) {
        this.FileCount = fileCount;
    }

    public void setFileType(short fileType) {
        this.FileType = fileType;
    }

    public void setFileOpen(boolean fileOpen) {
        this.FileOpen = fileOpen;
    }
}
