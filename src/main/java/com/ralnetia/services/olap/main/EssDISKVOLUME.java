package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable description of one disk volume partition.
 */
public class EssDISKVOLUME implements Serializable {

	private String  SzPartition;
	private double  DPartitionSize;
	private short   UsFileType;
	private long    UlMaxFileSize;
	
	// must be called before any other methods call the native functions in this
	// class
	private static native void initFIDs();
	static {
		// The field ids serve only the native library; the pure-Java (direct) classes run without it.
		try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
	}
	
    /**
     * Starts with an empty partition string rather than null.
     */
    public EssDISKVOLUME() {
    	SzPartition     = "";
    	DPartitionSize  = 0.0;
    	UsFileType      = 0;
    	UlMaxFileSize   = 0;
    }
    
	public EssDISKVOLUME(String SzPartition, double DPartitionSize, short UsFileType, long UlMaxFileSize) {
		this.SzPartition    = SzPartition;
		this.DPartitionSize = DPartitionSize;
		this.UsFileType     = UsFileType;
		this.UlMaxFileSize  = UlMaxFileSize;
	}

	public String getSzPartition() {
		return SzPartition;
	}

	public void setSzPartition(String szPartition) {
		SzPartition = szPartition;
	}

	public double getDPartitionSize() {
		return DPartitionSize;
	}

	public void setDPartitionSize(double partitionSize) {
		DPartitionSize = partitionSize;
	}

	public short getUsFileType() {
		return UsFileType;
	}

	public void setUsFileType(short usFileType) {
		UsFileType = usFileType;
	}

	public long getUlMaxFileSize() {
		return UlMaxFileSize;
	}

	public void setUlMaxFileSize(long ulMaxFileSize) {
		UlMaxFileSize = ulMaxFileSize;
	}
    
}
