/*
 * Stores an operating system's name, version and architecture given at construction. The class has
 * no accessor, so nothing in it reads the three values back.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Name, version and architecture of an operating system.
 */
public class EssOSInfo implements Serializable {

    private String OSName;
    private String OSVersion;
    private String OSArch;

    public EssOSInfo(String oSName, String oSVersion, String oSArch) {
        this.OSName = oSName;
        this.OSVersion = oSVersion;
        this.OSArch = oSArch;
    }
}
