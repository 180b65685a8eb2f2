/*
 * Serializable settings record for one cube, covering load flags, memory and cache sizes,
 * calculation switches, currency settings, compression, retrieval buffers, isolation and commit
 * thresholds, and volume count. It has only public fields and one constructor that copies its 27
 * arguments into them in the same order. There is no no-argument constructor, so every instance is
 * built from a full argument list or deserialized.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssCubeState implements Serializable {
	/**
	 * Fixed stream version; altering it makes earlier serialized instances unreadable.
	 */
	static final long serialVersionUID = 4469;

	public String Description;
	public boolean Loadable;
	public boolean Autoload;
	public short Access;
	public short IndexType;
	public long MaxMem;
	public long MaxMemDataFileCache;
	public boolean CalcNoAggMissing;
	public boolean CalcNoAvgMissing;
	public boolean CalcTwoPass;
	public boolean CalcCreateBlock;
	public String CrDbName;
	public String CrTypeMember;
	public short CrConvType;
	public long MaxMemIndex;
	public long IndexPageSize;
	public boolean bCacheMemLocking;
	public boolean DataCompress;
	public short DataCompressType;
	public long RetrievalBuffer;
	public long RetrievalSortBuffer;
	public short IsolationLevel;
	public boolean PreImage;
	public long TimeOut;
	public long CommitBlocks;
	public long CommitRows;
	public long nVolumes;

	/**
	 * The arguments map one to one onto the fields in declaration order. Many neighbouring
	 * parameters share a type, such as the run of longs from maxMemIndex to indexPageSize or from
	 * retrievalBuffer to retrievalSortBuffer, so swapping two of them still compiles and silently
	 * stores the values in the wrong fields.
	 */
	public EssCubeState(String description, boolean loadable, boolean autoload, short access, short indexType,
			long maxMem, long maxMemDataFileCache, boolean calcNoAggMissing, boolean calcNoAvgMissing,
			boolean calcTwoPass, boolean calcCreateBlock, String crDbName, String crTypeMember, short crConvType,
			long maxMemIndex, long indexPageSize, boolean bCacheMemLocking, boolean dataCompress, short dataCompressType,
			long retrievalBuffer, long retrievalSortBuffer, short isolationLevel, boolean preImage, long timeOut,
			long commitBlocks, long commitRows, long nVolumes) {

		this.Description = description;
		this.Loadable = loadable;
		this.Autoload = autoload;
		this.Access = access;
		this.IndexType = indexType;
		this.MaxMem = maxMem;
		this.MaxMemDataFileCache = maxMemDataFileCache;
		this.CalcNoAggMissing = calcNoAggMissing;
		this.CalcNoAvgMissing = calcNoAvgMissing;
		this.CalcTwoPass = calcTwoPass;
		this.CalcCreateBlock = calcCreateBlock;
		this.CrDbName = crDbName;
		this.CrTypeMember = crTypeMember;
		this.CrConvType = crConvType;
		this.MaxMemIndex = maxMemIndex;
		this.IndexPageSize = indexPageSize;
		this.bCacheMemLocking = bCacheMemLocking;
		this.DataCompress = dataCompress;
		this.DataCompressType = dataCompressType;
		this.RetrievalBuffer = retrievalBuffer;
		this.RetrievalSortBuffer = retrievalSortBuffer;
		this.IsolationLevel = isolationLevel;
		this.PreImage = preImage;
		this.TimeOut = timeOut;
		this.CommitBlocks = commitBlocks;
		this.CommitRows = commitRows;
		this.nVolumes = nVolumes;
	}
}
