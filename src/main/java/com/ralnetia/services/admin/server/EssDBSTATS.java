/*
 * Carries one database's statistics as plain values: a short index type, long counts and sizes,
 * double block counts, lock counts, memory totals and ratios, and one EssDIMSTATS reference.
 * Values come in through the 22-argument constructor or single setters and go out through matching
 * getters. Nothing is computed, checked or kept in step, so totals such as nonMissingBlocks are
 * not derived from their leaf and non-leaf parts. Because it is Serializable, it can be sent
 * whole, together with its EssDIMSTATS, which is Serializable as well.
 */
package com.ralnetia.services.admin.server;

import java.io.Serializable;

//---------------------------------------
//
// DBSTATS top level statistics object file
//
//---------------------------------------
public class EssDBSTATS implements Serializable {

    private short  indexType;
    /**
     * nDims and the two block sizes are longs; every count, total and ratio after them is a
     * double.
     */
    private long nDims;
    private long declaredBlockSize;
    private long actualBlockSize;
    private double declaredMaxBlocks;
    /**
     * actualMaxBlocks and declaredMaxBlocks are stored as two separate values, and the class never
     * compares them.
     */
    private double actualMaxBlocks;
    private double nonMissingLeafBlocks;
    private double nonMissingNonLeafBlocks;
    private double nonMissingBlocks;
    private double pagedOutBlocks;
    private double pagedInBlocks;
    private double inMemCompBlocks;
    private double totalBlocks;
    /**
     * Lock counts are doubles like the block counts and are stored without rounding.
     */
    private double nonExclusiveLockCount;
    private double exclusiveLockCount;
    private double totMemPagedInBlocks;
    private double totMemBlocks;
    private double totMemIndex;
    private double totMemInMemCompBlocks;
    private double blockDensity;
    private double sparseDensity;
    private double compressionRatio;
    /**
     * Holds a single EssDIMSTATS, not a collection; no constructor sets it, so it stays null until
     * setDimStatsAry is called.
     */
    private EssDIMSTATS dimStatsAry;

    /**
     * Leaves every number at zero and dimStatsAry null, for callers that fill the object through
     * setters.
     */
    public EssDBSTATS() {
    }

    /**
     * Arguments are positional and eighteen of them are double, so two swapped values still
     * compile and land in the wrong fields; keep to the field order.
     */
    public EssDBSTATS(short  indexType,long nDims,
                      long declaredBlockSize,
                      long actualBlockSize,
                      double declaredMaxBlocks,
                      double actualMaxBlocks,
                      double nonMissingLeafBlocks,
                      double nonMissingNonLeafBlocks,
                      double nonMissingBlocks,
                      double pagedOutBlocks,
                      double pagedInBlocks,
                      double inMemCompBlocks,
                      double totalBlocks,
                      double nonExclusiveLockCount,
                      double exclusiveLockCount,
                      double totMemPagedInBlocks,
                      double totMemBlocks,
                      double totMemIndex,
                      double totMemInMemCompBlocks,
                      double blockDensity,
                      double sparseDensity,
                      double compressionRatio) {

        // Each value is stored as given with no range check, so negative counts or NaN ratios pass
        // through unchanged.
        this.indexType = indexType;
        this.nDims = nDims;
        this.declaredBlockSize = declaredBlockSize;
        this.actualBlockSize = actualBlockSize;
        this.declaredMaxBlocks = declaredMaxBlocks;
        this.actualMaxBlocks = actualMaxBlocks;
        this.nonMissingLeafBlocks = nonMissingLeafBlocks;
        this.nonMissingNonLeafBlocks = nonMissingNonLeafBlocks;
        this.nonMissingBlocks = nonMissingBlocks;
        this.pagedOutBlocks = pagedOutBlocks;
        this.pagedInBlocks = pagedInBlocks;
        this.inMemCompBlocks = inMemCompBlocks;
        this.totalBlocks = totalBlocks;
        this.nonExclusiveLockCount = nonExclusiveLockCount;
        this.exclusiveLockCount = exclusiveLockCount;
        this.totMemPagedInBlocks = totMemPagedInBlocks;
        this.totMemBlocks = totMemBlocks;
        this.totMemIndex = totMemIndex;
        this.totMemInMemCompBlocks = totMemInMemCompBlocks;
        this.blockDensity = blockDensity;
        this.sparseDensity = sparseDensity;
        this.compressionRatio = compressionRatio;
    }

    /**
     * Each setter replaces one field and returns nothing, so setters cannot be chained.
     */
    public void setIndexType(short   indexType) {
        this.indexType = indexType;
    }

    public void setnDims(long  nDims) {
        this.nDims = nDims;
    }

    public void setDeclaredBlockSize(long  declaredBlockSize) {
        this.declaredBlockSize = declaredBlockSize;
    }

    public void setActualBlockSize(long  actualBlockSize) {
        this.actualBlockSize = actualBlockSize;
    }

    public void setDeclaredMaxBlocks(double  declaredMaxBlocks) {
        this.declaredMaxBlocks = declaredMaxBlocks;
    }

    public void setActualMaxBlocks(double  actualMaxBlocks) {
        this.actualMaxBlocks = actualMaxBlocks;
    }

    public void setNonMissingLeafBlocks(double  nonMissingLeafBlocks) {
        this.nonMissingLeafBlocks = nonMissingLeafBlocks;
    }

    public void setNonMissingNonLeafBlocks(double  nonMissingNonLeafBlocks) {
        this.nonMissingNonLeafBlocks = nonMissingNonLeafBlocks;
    }

    /**
     * Setting nonMissingBlocks does not update the leaf or non-leaf counts, and setting those does
     * not update it.
     */
    public void setNonMissingBlocks(double  nonMissingBlocks) {
        this.nonMissingBlocks = nonMissingBlocks;
    }

    public void setPagedOutBlocks(double  pagedOutBlocks) {
        this.pagedOutBlocks = pagedOutBlocks;
    }

    public void setPagedInBlocks(double  pagedInBlocks) {
        this.pagedInBlocks = pagedInBlocks;
    }

    public void setInMemCompBlocks(double  inMemCompBlocks) {
        this.inMemCompBlocks = inMemCompBlocks;
    }

    /**
     * setTotalBlocks is independent of every other setter; no field is recomputed when another one
     * changes.
     */
    public void setTotalBlocks(double  totalBlocks) {
        this.totalBlocks = totalBlocks;
    }

    public void setNonExclusiveLockCount(double  nonExclusiveLockCount) {
        this.nonExclusiveLockCount = nonExclusiveLockCount;
    }

    public void setExclusiveLockCount(double  exclusiveLockCount) {
        this.exclusiveLockCount = exclusiveLockCount;
    }

    public void setTotMemPagedInBlocks(double  totMemPagedInBlocks) {
        this.totMemPagedInBlocks = totMemPagedInBlocks;
    }

    public void setTotMemBlocks(double  totMemBlocks) {
        this.totMemBlocks = totMemBlocks;
    }

    public void setTotMemIndex(double  totMemIndex) {
        this.totMemIndex = totMemIndex;
    }

    public void setTotMemInMemCompBlocks(double  totMemInMemCompBlocks) {
        this.totMemInMemCompBlocks = totMemInMemCompBlocks;
    }

    public void setBlockDensity(double  blockDensity) {
        this.blockDensity = blockDensity;
    }

    public void setSparseDensity(double  sparseDensity) {
        this.sparseDensity = sparseDensity;
    }

    public void setCompressionRatio(double  compressionRatio) {
        this.compressionRatio = compressionRatio;
    }
    
    /**
     * Stores the reference itself, so later changes to that EssDIMSTATS show through this object.
     */
    public void setDimStatsAry(EssDIMSTATS dimStatsAry) {
        this.dimStatsAry = dimStatsAry;
    }

    /**
     * Getters return the stored values unchanged, and a value never set reads as zero after the
     * no-arg constructor.
     */
    public short   getIndexType() {
        return this.indexType;
    }
    
    public long  getNDims() {
        return this.nDims;
    }
    
    public long  getDeclaredBlockSize() {
        return this.declaredBlockSize;
    }
    
    public long  getActualBlockSize() {
        return this.actualBlockSize;
    }
    
    public double  getDeclaredMaxBlocks() {
        return this.declaredMaxBlocks;
    }
    
    public double  getActualMaxBlocks() {
        return this.actualMaxBlocks;
    }
    
    public double  getNonMissingLeafBlocks() {
        return this.nonMissingLeafBlocks; 
    }
    
    public double  getNonMissingNonLeafBlocks() {
        return this.nonMissingNonLeafBlocks;
    }
    
    public double  getNonMissingBlocks() {
        return this.nonMissingBlocks;
    }
    
    public double getPagedOutBlocks() {
        return this.pagedOutBlocks;
    }
    
    public double  getPagedInBlocks() {
        return this.pagedInBlocks;
    }
    
    public double  getInMemCompBlocks() {
        return this.inMemCompBlocks;
    }
    
    /**
     * totalBlocks is returned as stored, not summed from the paged or non-missing counts.
     */
    public double  getTotalBlocks() {
        return this.totalBlocks;
    }
    
    public double  getNonExclusiveLockCount() {
        return this.nonExclusiveLockCount;
    }
    
    public double  getExclusiveLockCount() {
        return this.exclusiveLockCount;
    }
    
    public double  getTotMemPagedInBlocks() {
        return this.totMemPagedInBlocks;
    }
    
    public double  getTotMemBlocks() {
        return this.totMemBlocks;
    }
    
    public double  getTotMemIndex() {
        return this.totMemIndex;
    }
    
    public double  getTotMemInMemCompBlocks() {
        return this.totMemInMemCompBlocks;
    }
    
    /**
     * The density and ratio getters do no division, so a zero block count cannot cause an error in
     * this class.
     */
    public double  getBlockDensity() {
        return this.blockDensity;
    }
    
    public double  getSparseDensity() {
        return this.sparseDensity;
    }
    
    public double  getCompressionRatio() {
        return this.compressionRatio;
    }
    
    /**
     * Returns the stored reference, which is null unless setDimStatsAry was called.
     */
    public EssDIMSTATS getDimStatsAry() {
        return this.dimStatsAry;
    }
}
