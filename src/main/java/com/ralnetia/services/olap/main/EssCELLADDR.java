package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable cell address built from one long offset and two double offsets.
 */
public class EssCELLADDR implements Serializable {
	private long CellOffset;
	private double BlkOffset;
	private double Segment;

	public EssCELLADDR() {
		CellOffset = 0;
		BlkOffset = 0;
		Segment = 0;
	}

	public EssCELLADDR(long CellOffset, double BlkOffset, double Segment) {
		this.CellOffset = CellOffset;
		this.BlkOffset = BlkOffset;
		this.Segment = Segment;
	}

	public long getCellOffset() {
		return CellOffset;
	}

	public void setCellOffset(long CellOffset) {
		this.CellOffset = CellOffset;
	}

	public double getBlkOffset() {
		return BlkOffset;
	}

	public void setBlkOffset(double BlkOffset) {
		this.BlkOffset = BlkOffset;
	}

	public double getSegment() {
		return Segment;
	}

	public void setSegment(double Segment) {
		this.Segment = Segment;
	}

	/**
	 * Runs once at class load.
	 */
	private native static void initFIDs();
	static {
		// The field ids serve only the native library; the pure-Java (direct) classes run without it.
		try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
	}
}
