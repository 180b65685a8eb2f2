/*
 * Carries a cube's block and memory statistics as public fields. The full constructor copies each
 * argument into its field. The no-argument constructor leaves every field at the Java default of
 * 0. Nothing is computed or checked here, so totals and ratios are stored exactly as given, even
 * if they do not agree with each other.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * Plain value holder for a cube's block and memory statistics. Each constructor parameter is
 * copied into the public field of the same name, in declaration order. The no-argument form is
 * all zeros, for a cube the server has no statistics for.
 */
public class EssCubeStatistics implements Serializable {
	/**
	 * Java checks this value when deserializing, so changing it makes statistics serialized with
	 * the old value unreadable.
	 */
	static final long serialVersionUID = 4469;

	public short IndexType;
	public long nDims;
	public long DeclaredBlockSize;
	public long ActualBlockSize;
	public double DeclaredMaxBlocks;
	public double ActualMaxBlocks;
	public double NonMissingLeafBlocks;
	public double NonMissingNonLeafBlocks;
	public double NonMissingBlocks;
	public double PagedOutBlocks;
	public double PagedInBlocks;
	public double InMemCompBlocks;
	public double TotalBlocks;
	public double NonExclusiveLockCount;
	public double ExclusiveLockCount;
	public double TotMemPagedInBlocks;
	public double TotMemBlocks;
	public double TotMemIndex;
	public double TotMemInMemCompBlocks;
	public double BlockDensity;
	public double SparseDensity;
	public double CompressionRatio;

	/**
	 * With no assignments, the short and long fields hold 0 and the double fields hold 0.0.
	 */
	public EssCubeStatistics() {
	}

	/**
	 * Twenty of the parameters are doubles in a row, so the compiler cannot catch two swapped
	 * arguments; the call must follow the field order exactly.
	 */
	public EssCubeStatistics(short indexType, long nDims, long declaredBlockSize, long actualBlockSize,
			double declaredMaxBlocks, double actualMaxBlocks, double nonMissingLeafBlocks,
			double nonMissingNonLeafBlocks, double nonMissingBlocks, double pagedOutBlocks, double pagedInBlocks,
			double inMemCompBlocks, double totalBlocks, double nonExclusiveLockCount, double exclusiveLockCount,
			double totMemPagedInBlocks, double totMemBlocks, double totMemIndex, double totMemInMemCompBlocks,
			double blockDensity, double sparseDensity, double compressionRatio) {
		IndexType = indexType;
		// nDims is the only parameter with the same name as its field, so it alone needs "this.";
		// without it the field would stay 0.
		this.nDims = nDims;
		DeclaredBlockSize = declaredBlockSize;
		ActualBlockSize = actualBlockSize;
		DeclaredMaxBlocks = declaredMaxBlocks;
		ActualMaxBlocks = actualMaxBlocks;
		NonMissingLeafBlocks = nonMissingLeafBlocks;
		NonMissingNonLeafBlocks = nonMissingNonLeafBlocks;
		NonMissingBlocks = nonMissingBlocks;
		PagedOutBlocks = pagedOutBlocks;
		PagedInBlocks = pagedInBlocks;
		InMemCompBlocks = inMemCompBlocks;
		TotalBlocks = totalBlocks;
		NonExclusiveLockCount = nonExclusiveLockCount;
		ExclusiveLockCount = exclusiveLockCount;
		TotMemPagedInBlocks = totMemPagedInBlocks;
		TotMemBlocks = totMemBlocks;
		TotMemIndex = totMemIndex;
		TotMemInMemCompBlocks = totMemInMemCompBlocks;
		BlockDensity = blockDensity;
		SparseDensity = sparseDensity;
		CompressionRatio = compressionRatio;
	}
}
