/*
 * Holds a partition outline query made of three parts: the connection record for the host
 * database, a short operation type, and an outline query filter. The host, application and
 * database name accessors pass straight through to the connection record. The timestamp and the
 * three filter accessors pass through to the filter. Both objects must be set before those
 * accessors are used. Loading the class runs the native initFIDs once.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLQUERY implements Serializable {
    static {
        initFIDs();
    }

    /**
     * Leaves both references null and OperationType at zero. Any delegating getter or setter
     * called before setHostDatabase or setMetaFilter throws NullPointerException.
     */
    public EssPARTOTLQUERY() {
        HostDatabase = null;
        MetaFilter = null;
    }

    public EssPARTOTLQUERY(EssPARTCONNECTINFO HostDatabase, short OperationType, EssPARTOTLQRYFILTER MetaFilter) {
        this.HostDatabase = HostDatabase;
        this.OperationType = OperationType;
        this.MetaFilter = MetaFilter;
    }

    /**
     * Reads through the current connection record, so a later setHostDatabase changes what this
     * returns.
     */
    public String getHostName() {
        return HostDatabase.getHostName();
    }

    public void setHostName(String HostName) {
        HostDatabase.setHostName(HostName);
    }

    public String getAppName() {
        return HostDatabase.getAppName();
    }

    public void setAppName(String AppName) {
        HostDatabase.setAppName(AppName);
    }

    public String getDbName() {
        return HostDatabase.getDbName();
    }

    public void setDbName(String DbName) {
        HostDatabase.setDbName(DbName);
    }

    /**
     * Reads from whatever filter object is held now. A filter shared with another query sees the
     * same changes made through these setters.
     */
    public long getTimeStamp() {
        return MetaFilter.getTimeStamp();
    }

    public void setTimeStamp(long TimeStamp) {
        MetaFilter.setTimeStamp(TimeStamp);
    }

    public long getDimFilter() {
        return MetaFilter.getDimFilter();
    }

    public void setDimFilter(long DimFilter) {
        MetaFilter.setDimFilter(DimFilter);
    }

    public long getMbrFilter() {
        return MetaFilter.getMbrFilter();
    }

    public void setMbrFilter(long MbrFilter) {
        MetaFilter.setMbrFilter(MbrFilter);
    }

    public long getMbrAttrFilter() {
        return MetaFilter.getMbrAttrFilter();
    }

    public void setMbrAttrFilter(long MbrAttrFilter) {
        MetaFilter.setMbrAttrFilter(MbrAttrFilter);
    }

    public EssPARTCONNECTINFO getHostDatabase() {
        return HostDatabase;
    }

    public void setHostDatabase(EssPARTCONNECTINFO HostDatabase) {
        this.HostDatabase = HostDatabase;
    }

    public short getOperationType() {
        return OperationType;
    }

    public void setOperationType(short OperationType) {
        this.OperationType = OperationType;
    }

    public EssPARTOTLQRYFILTER getMetaFilter() {
        return MetaFilter;
    }

    public void setMetaFilter(EssPARTOTLQRYFILTER MetaFilter) {
        this.MetaFilter = MetaFilter;
    }

    private EssPARTCONNECTINFO HostDatabase;
    private short OperationType;
    private EssPARTOTLQRYFILTER MetaFilter;

    private static native void initFIDs();
}
