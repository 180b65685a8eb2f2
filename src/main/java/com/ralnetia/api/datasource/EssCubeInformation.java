/*
 * Carries a cube's run-time information as public fields, filled in one step by a constructor that
 * copies each argument into the matching field. It has no methods and no checks, so any value
 * passed in, null strings included, is stored as given. It is Serializable, so instances can be
 * sent or stored as a whole.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * Plain value holder for a cube's run-time information. Each constructor parameter is copied into
 * the public field of the same name, in declaration order.
 */
public class EssCubeInformation implements Serializable {
	/**
	 * Java compares this value when it reads a serialized object, so changing it makes streams
	 * written with the old value unreadable.
	 */
	static final long serialVersionUID = 4469;

	public String AppName;
	public String Name;
	public short DbType;
	public short Status;
	public short nConnects;
	public short nLocks;
	public long nDims;
	public short Data;
	public String Country;
	public String Time;
	public String Category;
	public String Type;
	public String CrPartition;
	public long ElapsedDbTime;
	public long DataCacheSize;
	public long IndexCacheSize;
	public long IndexPageSize;
	public boolean bDbReadOnly;
	public boolean bDataCompress;
	public short DataCompressType;
	public long RetrievalBuffer;
	public long RetrievalSortBuffer;
	public short IsolationLevel;
	public boolean PreImage;
	public long TimeOut;
	public long CommitBlocks;
	public long CommitRows;
	public long DiskVolumeCount;

	/**
	 * Many neighbouring parameters share a type (runs of short, long and String), so passing two
	 * of them in the wrong order still compiles and silently swaps the field values.
	 */
	public EssCubeInformation(String appName, String name, short dbType, short status, short nConnects,
			short nLocks, long nDims, short data, String country, String time, String category, String type,
			String crPartition, long elapsedDbTime, long dataCacheSize, long indexCacheSize, long indexPageSize,
			boolean bDbReadOnly, boolean bDataCompress, short dataCompressType, long retrievalBuffer,
			long retrievalSortBuffer, short isolationLevel, boolean preImage, long timeOut, long commitBlocks,
			long commitRows, long diskVolumeCount) {
		AppName = appName;
		Name = name;
		DbType = dbType;
		Status = status;
		// The lower-case fields whose parameters have the same name need "this."; without it the
		// parameter would be assigned to itself and the field would keep its default of 0 or
		// false.
		this.nConnects = nConnects;
		this.nLocks = nLocks;
		this.nDims = nDims;
		Data = data;
		Country = country;
		Time = time;
		Category = category;
		Type = type;
		CrPartition = crPartition;
		ElapsedDbTime = elapsedDbTime;
		DataCacheSize = dataCacheSize;
		IndexCacheSize = indexCacheSize;
		IndexPageSize = indexPageSize;
		this.bDbReadOnly = bDbReadOnly;
		this.bDataCompress = bDataCompress;
		DataCompressType = dataCompressType;
		RetrievalBuffer = retrievalBuffer;
		RetrievalSortBuffer = retrievalSortBuffer;
		IsolationLevel = isolationLevel;
		PreImage = preImage;
		TimeOut = timeOut;
		CommitBlocks = commitBlocks;
		CommitRows = commitRows;
		DiskVolumeCount = diskVolumeCount;
	}
}
