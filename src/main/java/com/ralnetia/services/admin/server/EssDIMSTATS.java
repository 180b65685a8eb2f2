package com.ralnetia.services.admin.server;

import java.io.Serializable;

//---------------------------------------
//
// EssDIMSTATS class file
//
//Dimension level statistics object file
//
//---------------------------------------
public class EssDIMSTATS implements Serializable {

    /**
     * Statistics for one dimension; the no-argument constructor yields an empty name and zero
     * sizes.
     */
    private String      dimName;
    private short       dimType;
    private long        declaredDimSize;
    private long        actualDimSize;

    public EssDIMSTATS () {
        this.dimName = "";
        this.dimType = 0;
        this.declaredDimSize = 0;
        this.actualDimSize = 0;
    }
    
    /**
     * Values are stored as given, with no check that actual and declared sizes agree.
     */
    public EssDIMSTATS(String dimName, short dimType, long declaredDimSize, long actualDimSize) {
        this.dimName = dimName;
        this.dimType = dimType;
        this.declaredDimSize = declaredDimSize;
        this.actualDimSize = actualDimSize;
    }
    
    /**
     * @return the dimName
     */
    public String getDimName() {
        return dimName;
    }
    
    /**
     * @param dimName the dimName to set
     */
    public void setDimName(String dimName) {
        this.dimName = dimName;
    }
    
    /**
     * @return the dimType
     */
    public short getDimType() {
        return dimType;
    }
    
    /**
     * @param dimType the dimType to set
     */
    public void setDimType(short dimType) {
        this.dimType = dimType;
    }
    
    /**
     * @return the declaredDimSize
     */
    public long getDeclaredDimSize() {
        return declaredDimSize;
    }
    
    /**
     * @param declaredDimSize the declaredDimSize to set
     */
    public void setDeclaredDimSize(long declaredDimSize) {
        this.declaredDimSize = declaredDimSize;
    }
    
    /**
     * @return the actualDimSize
     */
    public long getActualDimSize() {
        return actualDimSize;
    }
    
    /**
     * @param actualDimSize the actualDimSize to set
     */
    public void setActualDimSize(long actualDimSize) {
        this.actualDimSize = actualDimSize;
    }
}
