/*
 * Pairs an integer file handle with a partition record. There is no static initializer, so loading
 * the class calls no native code.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPartitionDefFileInfo implements Serializable {
    public EssPartitionDefFileInfo() {
        Part = null;
    }

    /**
     * Only the handle is known here; the partition stays null until setPart is called.
     */
    public EssPartitionDefFileInfo(int FileHandle) {
        Part = null;
        this.FileHandle = FileHandle;
    }

    public EssPartitionDefFileInfo(int FileHandle, EssPART Part) {
        this.Part = Part;
        this.FileHandle = FileHandle;
    }

    public EssPART getPart() {
        return Part;
    }

    public void setPart(EssPART Part) {
        this.Part = Part;
    }

    public int getFileHandle() {
        return FileHandle;
    }

    public void setFileHandle(int FileHandle) {
        this.FileHandle = FileHandle;
    }

    private EssPART Part;
    private int FileHandle;
}
