package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Release, version and revision of the OLAP server, as login returns them.
 */
public class EssVERSION implements Serializable {

    private short Release;
    private short Version;
    private short Revision;

    /**
     * The three parts are fixed at construction, since there are no setters.
     */
    public EssVERSION(short release, short version, short revision) {
        this.Release = release;
        this.Version = version;
        this.Revision = revision;
    }

    public short getRelease() {
        return Release;
    }

    public short getVersion() {
        return Version;
    }

    public short getRevision() {
        return Revision;
    }
}
