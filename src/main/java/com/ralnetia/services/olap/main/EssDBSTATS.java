/*
 * Holds one snapshot of database statistics as a Serializable bean: block sizes and counts,
 * paging, lock and memory totals, densities, a compression ratio, and an array of per-dimension
 * EssDIMSTATS. The scalar values arrive either all at once through the full constructor or one by
 * one through setters. The getters hand them back unchanged; nothing here computes or checks them.
 * The dimension array is filled separately: whole through setAllDimStatsAry, or as a single first
 * entry through setDimStatsAry. Its getters read it back whole or return only its first entry.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssDBSTATS  implements Serializable {

	private short IndexType;	// Index Type INDEXTYPE
	private long nDims;	// No. of Dimensions
	private long DeclaredBlockSize;	// Declared Block Size
	private long ActualBlockSize;	// Actual Block Size
	private double DeclaredMaxBlocks;	// Declared Max.No. of Blocks
	private double ActualMaxBlocks;	// Actual Max.No. of Blocks
	private double NonMissingLeafBlocks;	// Non-Missing Leaf Blocks
	private double NonMissingNonLeafBlocks;	// Non-Missing Non-Leaf Blocks
	private double NonMissingBlocks;	// Total Non-Missing Blocks
	private double PagedOutBlocks;	// Paged Out Blocks
	private double PagedInBlocks;	// Paged In Blocks
	private double InMemCompBlocks;	// In Mem. Comp. Blocks
	private double TotalBlocks;	// Total Blocks
	private double NonExclusiveLockCount;	// Non Exclusive Lock Count
	private double ExclusiveLockCount;	// Exclusive Lock Count
	private double TotMemPagedInBlocks;	// Total Mem. Paged In Blocks
	private double TotMemBlocks;	// Total Mem. Blocks
	private double TotMemIndex;	// Total Mem. Index
	private double TotMemInMemCompBlocks;	// Total Mem. In Mem. Comp. Blocks
	private double BlockDensity;	// Block Density
	private double SparseDensity;	// Sparse Density
	private double CompressionRatio;	// Compression Ratio
	/**
	 * Neither constructor sets this field, so it stays null until setDimStatsAry or
	 * setAllDimStatsAry gives it a value, and callers of getAllDimStatsAry must allow for null.
	 */
	private EssDIMSTATS[] DimStatsAry;	// EssDIMSTATS


	/**
	 * Leaves every number at zero and the dimension array null, ready to be filled through the
	 * setters.
	 */
	public EssDBSTATS() {
			
	}

	/**
	 * Copies all twenty-two scalar statistics into the fields of the same names, and the dimension
	 * array stays null because it is not a parameter. Most parameters share the type double, so
	 * swapping two arguments in a call still compiles and silently stores each value in the
	 * other's field.
	 */
	public EssDBSTATS(short IndexType, long nDims, long DeclaredBlockSize, long ActualBlockSize,
		double DeclaredMaxBlocks, double ActualMaxBlocks, double NonMissingLeafBlocks, double NonMissingNonLeafBlocks, 
		double NonMissingBlocks, double PagedOutBlocks, double PagedInBlocks, double InMemCompBlocks,
		double TotalBlocks, double NonExclusiveLockCount, double ExclusiveLockCount, double TotMemPagedInBlocks,
		double TotMemBlocks, double TotMemIndex, double TotMemInMemCompBlocks, double BlockDensity,
		double SparseDensity, double CompressionRatio
	) {
		this.IndexType = IndexType;
		this.nDims = nDims;
		this.DeclaredBlockSize = DeclaredBlockSize;
		this.ActualBlockSize = ActualBlockSize;
		this.DeclaredMaxBlocks = DeclaredMaxBlocks;
		this.ActualMaxBlocks = ActualMaxBlocks;
		this.NonMissingLeafBlocks = NonMissingLeafBlocks;
		this.NonMissingNonLeafBlocks = NonMissingNonLeafBlocks;
		this.NonMissingBlocks = NonMissingBlocks;
		this.PagedOutBlocks = PagedOutBlocks;
		this.PagedInBlocks = PagedInBlocks;
		this.InMemCompBlocks = InMemCompBlocks;
		this.TotalBlocks = TotalBlocks;
		this.NonExclusiveLockCount = NonExclusiveLockCount;
		this.ExclusiveLockCount = ExclusiveLockCount;
		this.TotMemPagedInBlocks = TotMemPagedInBlocks;
		this.TotMemBlocks = TotMemBlocks;
		this.TotMemIndex = TotMemIndex;
		this.TotMemInMemCompBlocks = TotMemInMemCompBlocks;
		this.BlockDensity = BlockDensity;
		this.SparseDensity = SparseDensity;
		this.CompressionRatio = CompressionRatio;
	}

	// Setters
    public void setIndexType(short IndexType) {
        this.IndexType = IndexType;
    }

    public void setnDims(long nDims) {
        this.nDims = nDims;
    }

    public void setDeclaredBlockSize(long DeclaredBlockSize) {
        this.DeclaredBlockSize = DeclaredBlockSize;
    }

    public void setActualBlockSize(long ActualBlockSize) {
        this.ActualBlockSize = ActualBlockSize;
    }

    public void setDeclaredMaxBlocks(double DeclaredMaxBlocks) {
        this.DeclaredMaxBlocks = DeclaredMaxBlocks;
    }

    public void setActualMaxBlocks(double ActualMaxBlocks) {
        this.ActualMaxBlocks = ActualMaxBlocks;
    }

    public void setNonMissingLeafBlocks(double NonMissingLeafBlocks) {
        this.NonMissingLeafBlocks = NonMissingLeafBlocks;
    }

	public void setNonMissingNonLeafBlocks(double NonMissingNonLeafBlocks) {
		this.NonMissingNonLeafBlocks = NonMissingNonLeafBlocks;
	}

    public void setNonMissingBlocks(double NonMissingBlocks) {
        this.NonMissingBlocks = NonMissingBlocks;
    }

    public void setPagedOutBlocks(double PagedOutBlocks) {
        this.PagedOutBlocks = PagedOutBlocks;
    }

    public void setPagedInBlocks(double PagedInBlocks) {
        this.PagedInBlocks = PagedInBlocks;
    }

    public void setInMemCompBlocks(double InMemCompBlocks) {
        this.InMemCompBlocks = InMemCompBlocks;
    }

    public void setTotalBlocks(double TotalBlocks) {
        this.TotalBlocks = TotalBlocks;
    }

    public void setNonExclusiveLockCount(double NonExclusiveLockCount) {
        this.NonExclusiveLockCount = NonExclusiveLockCount;
    }

    public void setExclusiveLockCount(double ExclusiveLockCount) {
        this.ExclusiveLockCount = ExclusiveLockCount;
    }

    public void setTotMemPagedInBlocks(double TotMemPagedInBlocks) {
        this.TotMemPagedInBlocks = TotMemPagedInBlocks;
    }

    public void setTotMemBlocks(double TotMemBlocks) {
        this.TotMemBlocks = TotMemBlocks;
    }

    public void setTotMemIndex(double TotMemIndex) {
        this.TotMemIndex = TotMemIndex;
    }

    public void setTotMemInMemCompBlocks(double TotMemInMemCompBlocks) {
        this.TotMemInMemCompBlocks = TotMemInMemCompBlocks;
    }

    public void setBlockDensity(double BlockDensity) {
        this.BlockDensity = BlockDensity;
    }

    public void setSparseDensity(double SparseDensity) {
        this.SparseDensity = SparseDensity;
    }

    public void setCompressionRatio(double CompressionRatio) {
        this.CompressionRatio = CompressionRatio;
    }

    /**
     * Stores dimstats as the first entry. When no array exists yet, it creates one of length one.
     * When an array was already installed, only index 0 is overwritten and the later entries are
     * kept, so after setAllDimStatsAry with three entries this call replaces just the first.
     */
    public void setDimStatsAry(EssDIMSTATS dimstats) {
    	if ( this.DimStatsAry == null ) this.DimStatsAry = new EssDIMSTATS[1];
        // If setAllDimStatsAry installed an array of length zero, this write at index 0 throws
        // ArrayIndexOutOfBoundsException.
        this.DimStatsAry[0] = dimstats;
    }
    /**
     * Keeps the caller's array reference itself, not a copy, so later changes to that array show
     * through both dimension getters. Passing null puts the field back to null, after which
     * getDimStatsAry returns null again.
     */
    public void setAllDimStatsAry(EssDIMSTATS[] DimStatsAry) {
        this.DimStatsAry = DimStatsAry;
    }

	// Getters
    public short getIndexType() {
        return this.IndexType;
    }

    public long getNDims() {
        return this.nDims;
    }

    public long getDeclaredBlockSize() {
        return this.DeclaredBlockSize;
    }

    public long getActualBlockSize() {
        return this.ActualBlockSize;
    }

    public double getDeclaredMaxBlocks() {
        return this.DeclaredMaxBlocks;
    }

    public double getActualMaxBlocks() {
        return this.ActualMaxBlocks;
    }

    public double getNonMissingLeafBlocks() {
        return this.NonMissingLeafBlocks;
    }

	public double getNonMissingNonLeafBlocks() {
		return this.NonMissingNonLeafBlocks;
	}
    public double getNonMissingBlocks() {
        return this.NonMissingBlocks;
    }

    public double getPagedOutBlocks() {
        return this.PagedOutBlocks;
    }

    public double getPagedInBlocks() {
        return this.PagedInBlocks;
    }

    public double getInMemCompBlocks() {
        return this.InMemCompBlocks;
    }

    public double getTotalBlocks() {
        return this.TotalBlocks;
    }

    public double getNonExclusiveLockCount() {
        return this.NonExclusiveLockCount;
    }

    public double getExclusiveLockCount() {
        return this.ExclusiveLockCount;
    }

    public double getTotMemPagedInBlocks() {
        return this.TotMemPagedInBlocks;
    }

    public double getTotMemBlocks() {
        return this.TotMemBlocks;
    }

    public double getTotMemIndex() {
        return this.TotMemIndex;
    }

    public double getTotMemInMemCompBlocks() {
        return this.TotMemInMemCompBlocks;
    }

    public double getBlockDensity() {
        return this.BlockDensity;
    }

    public double getSparseDensity() {
        return this.SparseDensity;
    }

    public double getCompressionRatio() {
        return this.CompressionRatio;
    }

    /**
     * Returns only the first dimension entry, or null when no array is set or the array is empty,
     * so a call straight after either constructor yields null instead of throwing.
     */
    public EssDIMSTATS getDimStatsAry() {
    	if ( this.DimStatsAry != null && this.DimStatsAry.length > 0 ) return this.DimStatsAry[0];
    	else return null;
    }

    /**
     * Returns the stored array itself, which may be null; writes into it change this object's
     * dimension data.
     */
    public EssDIMSTATS[] getAllDimStatsAry() {
        return this.DimStatsAry;
    }

}
