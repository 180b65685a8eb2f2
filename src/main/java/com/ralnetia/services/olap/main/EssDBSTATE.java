package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * <p><b>Functional Area:</b> &nbsp; Application Administration/Metaoutline Management</p>
 */
public class EssDBSTATE implements Serializable
{
    /**
     * Holds database state values. The filler fields are never assigned by any constructor or
     * setter here, so they keep their Java default of zero.
     */
    private String Description;
    private boolean Loadable;
    private boolean Autoload;
    private int Access;
    private short IndexType;
    private short usFiller1;
    private long MaxMem;
    private long MaxMemDataFileCache;
    private boolean CalcNoAggMissing;
    private boolean CalcNoAvgMissing;
    private boolean CalcTwoPass;
    private boolean CalcCreateBlock;
    private String CrDbName;
    private String CrTypeMember;
    private short CrConvType;
    private long MaxMemIndex;
    private long IndexPageSize;
    private boolean bCacheMemLocking;
    private boolean DataCompress;
    private short DataCompressType;
    private long RetrievalBuffer;
    private long RetrievalSortBuffer;
    private byte cIOAccessFlagInUse;
    private boolean bNoWaitIO;
    private short IsolationLevel;
    private boolean PreImage;
    private byte cIOAccessFlagPending;
    private short usFiller2;
    private long TimeOut;
    private long CommitBlocks;
    private long CommitRows;
    private long ulFiller1;
    private long ulFiller2;
    private long ulFiller3;
    private long ulFiller4;
    private long ulFiller5;
    private long ulFiller6;
    private long ulFiller7;
    private long ulFiller8;
    private long ulFiller9;
    private long ulFiller10;
    private long ulFiller11;
    private long nVolumes;
    private EssDISKVOLUME DiskVolume[] = null;




    /**
     * Runs once, when the class is first initialized and before any instance exists.
     */
    static
    {
        // The field ids serve only the native library; the pure-Java (direct) classes run without it.
        try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
    }
 

    private static native void initFIDs();

    

    /**
     * constuctor to initilize the data members to defaults values
     */
    public EssDBSTATE()
    {
        // Only these three strings get a non-null default; DiskVolume stays null and every numeric
        // and boolean field is zero or false.
        Description = "";
        CrDbName = "";
        CrTypeMember = "";
    }


     /**
     * class parametric constructor
     */

    public EssDBSTATE( String ai_Description, boolean ai_Loadable, boolean ai_Autoload,
                       int ai_Access, short ai_IndexType, long ai_MaxMem,
                       long ai_MaxMemDataFileCache, boolean ai_CalcNoAggMissing,
                       boolean ai_CalcNoAvgMissing, boolean ai_CalcTwoPass,
                       boolean ai_CalcCreateBlock, String ai_CrDbName,
                       String ai_CrTypeMember, short ai_CrConvType,
                       long ai_MaxMemIndex, long ai_IndexPageSize,
                       boolean ai_bCacheMemLocking, boolean ai_DataCompress,
                       short ai_DataCompressType, long ai_RetrievalBuffer,
                       long ai_RetrievalSortBuffer, short ai_IsolationLevel,
                       boolean ai_PreImage, long ai_TimeOut, long ai_CommitBlocks,
                       long ai_CommitRows, long ai_nVolumes)
    {

        // This overload has no parameters for cIOAccessFlagInUse, bNoWaitIO or
        // cIOAccessFlagPending, so those fields keep 0 and false.
        Description = ai_Description;
        Loadable = ai_Loadable;
        Autoload = ai_Autoload;
        Access = ai_Access;
        IndexType = ai_IndexType;
        MaxMem = ai_MaxMem;
        MaxMemDataFileCache = ai_MaxMemDataFileCache;
        CalcNoAggMissing = ai_CalcNoAggMissing;
        CalcNoAvgMissing = ai_CalcNoAvgMissing;
        CalcTwoPass = ai_CalcTwoPass;
        CalcCreateBlock = ai_CalcCreateBlock;
        CrDbName = ai_CrDbName;
        CrTypeMember = ai_CrTypeMember;
        CrConvType = ai_CrConvType;
        MaxMemIndex = ai_MaxMemIndex;
        IndexPageSize = ai_IndexPageSize;
        bCacheMemLocking = ai_bCacheMemLocking;
        DataCompress = ai_DataCompress;
        DataCompressType = ai_DataCompressType;
        RetrievalBuffer = ai_RetrievalBuffer;
        RetrievalSortBuffer = ai_RetrievalSortBuffer;
        IsolationLevel = ai_IsolationLevel;
        PreImage = ai_PreImage;
        TimeOut = ai_TimeOut;
        CommitBlocks = ai_CommitBlocks;
        CommitRows = ai_CommitRows;
        // nVolumes is stored independently, and DiskVolume stays null after this constructor, so
        // the count need not match any array.
        nVolumes = ai_nVolumes;

    }







    /**
     * class parametric constructor
     */

    public EssDBSTATE( String ai_Description, boolean ai_Loadable, boolean ai_Autoload,
                       int ai_Access, short ai_IndexType, long ai_MaxMem,
                       long ai_MaxMemDataFileCache, boolean ai_CalcNoAggMissing,
                       boolean ai_CalcNoAvgMissing, boolean ai_CalcTwoPass,
                       boolean ai_CalcCreateBlock, String ai_CrDbName,
                       String ai_CrTypeMember, short ai_CrConvType,
                       long ai_MaxMemIndex, long ai_IndexPageSize,
                       boolean ai_bCacheMemLocking, boolean ai_DataCompress,
                       short ai_DataCompressType, long ai_RetrievalBuffer,
                       long ai_RetrievalSortBuffer, byte ai_cIOAccessFlagInUse,
                       boolean ai_bNoWaitIO, short ai_IsolationLevel,
                       boolean ai_PreImage, byte ai_cIOAccessFlagPending,
                       long ai_TimeOut, long ai_CommitBlocks,
                       long ai_CommitRows, long ai_nVolumes )

    {

        // Same as the shorter constructor, but it also fills the two I/O access flag bytes and
        // bNoWaitIO. Neither constructor sets DiskVolume.
        Description = ai_Description;
        Loadable = ai_Loadable;
        Autoload = ai_Autoload;
        Access = ai_Access;
        IndexType = ai_IndexType;
        MaxMem = ai_MaxMem;
        MaxMemDataFileCache = ai_MaxMemDataFileCache;
        CalcNoAggMissing = ai_CalcNoAggMissing;
        CalcNoAvgMissing = ai_CalcNoAvgMissing;
        CalcTwoPass = ai_CalcTwoPass;
        CalcCreateBlock = ai_CalcCreateBlock;
        CrDbName = ai_CrDbName;
        CrTypeMember = ai_CrTypeMember;
        CrConvType = ai_CrConvType;
        MaxMemIndex = ai_MaxMemIndex;
        IndexPageSize = ai_IndexPageSize;
        bCacheMemLocking = ai_bCacheMemLocking;
        DataCompress = ai_DataCompress;
        DataCompressType = ai_DataCompressType;
        RetrievalBuffer = ai_RetrievalBuffer;
        RetrievalSortBuffer = ai_RetrievalSortBuffer;
        cIOAccessFlagInUse  = ai_cIOAccessFlagInUse;
        bNoWaitIO = ai_bNoWaitIO;
        IsolationLevel = ai_IsolationLevel;
        PreImage = ai_PreImage;
        cIOAccessFlagPending  = ai_cIOAccessFlagPending;
        TimeOut = ai_TimeOut;
        CommitBlocks = ai_CommitBlocks;
        CommitRows = ai_CommitRows;
        nVolumes = ai_nVolumes;

    }





     /**
     * @param ai_DiskVolume list of disk volumes
     */

    public void setAllDiskVolumes ( EssDISKVOLUME ai_DiskVolume[] )
    {
        // Keeps the caller's array reference, so a later setADiskVolume writes element 0 of the
        // caller's array.
        DiskVolume = ai_DiskVolume;
    }



    /**
     * @param ai_DiskVolume disk volume to store as the first entry of the list
     */

    public void setADiskVolume ( EssDISKVOLUME ai_DiskVolume )
    {
        // A new array is made only when none is stored; an existing list keeps its length and its
        // other entries.
        if( DiskVolume == null )
        {
            DiskVolume = new EssDISKVOLUME[ 1 ];
        } // if
	
        // This overwrites only the first slot. For example, a stored list of 3 volumes keeps
        // entries 1 and 2. A stored empty array is not replaced, so this index throws
        // ArrayIndexOutOfBoundsException.
        DiskVolume[ 0 ] = ai_DiskVolume;

    }




    /**
     * @param ai_Description description of the database.
     */
    public void setDescription(String ai_Description)
    {
        Description = ai_Description;
    }


    /**
     * @param ai_Loadable whether the database is loadable.
     */
    public void setLoadable(boolean ai_Loadable)
    {
        Loadable = ai_Loadable;
    }


    /**
     * @param ai_Autoload whether the database is loaded automatically.
     */
    public void setAutoload(boolean ai_Autoload)
    {
        Autoload = ai_Autoload;
    }


    /**
     * @param ai_Access access settings for the warehouse database.
     */
    public void setAccess(int ai_Access)
    {
        Access = ai_Access;
    }


    /**
     * @param ai_IndexType index type of the warehouse database.
     */
    public void setIndexType(short ai_IndexType)
    {
        IndexType = ai_IndexType;
    }


    /**
     * @param ai_MaxMem maximum memory setting.
     */
    public void setMaxMem(long ai_MaxMem)
    {
        MaxMem = ai_MaxMem;
    }


    /**
     * @param ai_MaxMemDataFileCache maximum data file cache memory.
     */
    public void setMaxMemDataFileCache(long ai_MaxMemDataFileCache)
    {
        MaxMemDataFileCache = ai_MaxMemDataFileCache;
    }


    /**
     * @param ai_CalcNoAggMissing calculation setting for not aggregating missing values.
     */
    public void setCalcNoAggMissing(boolean ai_CalcNoAggMissing)
    {
        CalcNoAggMissing = ai_CalcNoAggMissing;
    }


    /**
     * @param ai_CalcNoAvgMissing calculation setting for not averaging missing values.
     */
    public void setCalcNoAvgMissing(boolean ai_CalcNoAvgMissing)
    {
        CalcNoAvgMissing = ai_CalcNoAvgMissing;
    }


    /**
     * @param ai_CalcTwoPass two-pass calculation setting.
     */
    public void setCalcTwoPass(boolean ai_CalcTwoPass)
    {
        CalcTwoPass = ai_CalcTwoPass;
    }


    /**
     * @param ai_CalcCreateBlock create block calculation setting.
     */
    public void setCalcCreateBlock(boolean ai_CalcCreateBlock)
    {
        CalcCreateBlock = ai_CalcCreateBlock;
    }


    /**
     * @param ai_CrDbName currency database name.
     */
    public void setCrDbName(String ai_CrDbName)
    {
        CrDbName = ai_CrDbName;
    }


    /**
     * @param ai_CrTypeMember currency type member.
     */
    public void setCrTypeMember(String ai_CrTypeMember)
    {
        CrTypeMember = ai_CrTypeMember;
    }


    /**
     * @param ai_CrConvType currency conversion type.
     */
    public void setCrConvType(short ai_CrConvType)
    {
        CrConvType = ai_CrConvType;
    }


    /**
     * @param ai_MaxMemIndex maximum index memory.
     */
    public void setMaxMemIndex(long ai_MaxMemIndex)
    {
        MaxMemIndex = ai_MaxMemIndex;
    }


    /**
     * @param ai_IndexPageSize index page size.
     */
    public void setIndexPageSize(long ai_IndexPageSize)
    {
        IndexPageSize = ai_IndexPageSize;
    }


    /**
     * @param ai_bCacheMemLocking cache memory locking status.
     */
    public void setBCacheMemLocking(boolean ai_bCacheMemLocking)
    {
        bCacheMemLocking = ai_bCacheMemLocking;
    }


    /**
     * @param ai_DataCompress whether to compress data blocks.
     */
    public void setDataCompress(boolean ai_DataCompress)
    {
        DataCompress = ai_DataCompress;
    }


    /**
     * @param ai_DataCompressType type of the compression algorithm to use.
     */
    public void setDataCompressType(short ai_DataCompressType)
    {
        DataCompressType = ai_DataCompressType;
    }


    /**
     * @param ai_RetrievalBuffer retrieval buffer size
     */
    public void setRetrievalBuffer(long ai_RetrievalBuffer)
    {
        RetrievalBuffer = ai_RetrievalBuffer;
    }


    /**
     * @param ai_RetrievalSortBuffer retrieval sort buffer size
     */
    public void setRetrievalSortBuffer(long ai_RetrievalSortBuffer)
    {
        RetrievalSortBuffer = ai_RetrievalSortBuffer;
    }


    /**
     * @param ai_IsolationLevel isolation level
     */
    public void setIsolationLevel(short ai_IsolationLevel)
    {
        IsolationLevel = ai_IsolationLevel;
    }


    /**
     * @param ai_PreImage pre image log status
     */
    public void setPreImage(boolean ai_PreImage)
    {
        PreImage = ai_PreImage;
    }


    /**
     * @param ai_TimeOut timeout value
     */
    public void setTimeOut(long ai_TimeOut)
    {
        TimeOut = ai_TimeOut;
    }


    /**
     * @param ai_CommitBlocks commit blocks setting
     */
    public void setCommitBlocks(long ai_CommitBlocks)
    {
        CommitBlocks = ai_CommitBlocks;
    }


    /**
     * @param ai_CommitRows commit rows setting
     */
    public void setCommitRows(long ai_CommitRows)
    {
        CommitRows = ai_CommitRows;
    }


    /**
     * @param ai_nVolumes number of disk volumes
     */
    public void setNVolumes(long ai_nVolumes)
    {
        // Setting the count neither resizes nor checks DiskVolume.
        nVolumes = ai_nVolumes;
    }




    /**
     * @return Returns the description of the database.
     */
    public String getDescription()
    {
        return Description;
    }


    /**
     * @return Returns whether the database is loadable.
     */
    public boolean getLoadable()
    {
        return Loadable;
    }


    /**
     * @return Returns whether the database is loaded automatically.
     */
    public boolean getAutoload()
    {
        return Autoload;
    }


    /**
     * @return Returns the access settings for the warehouse database.
     */
    public int getAccess()
    {
        return Access;
    }


    /**
     * @return Returns the index type of the warehouse database.
     */
    public short getIndexType()
    {
        return IndexType;
    }


    /**
     * @return Returns the maximum memory setting.
     */
    public long getMaxMem()
    {
        return MaxMem;
    }


    /**
     * @return Returns the maximum data file cache memory.
     */
    public long getMaxMemDataFileCache()
    {
        return MaxMemDataFileCache;
    }


    /**
     * @return Returns the calculation setting for not aggregating missing values.
     */
    public boolean getCalcNoAggMissing()
    {
        return CalcNoAggMissing;
    }


    /**
     * @return Returns the calculation setting for not averaging missing values.
     */
    public boolean getCalcNoAvgMissing()
    {
        return CalcNoAvgMissing;
    }


    /**
     * @return Returns the two-pass calculation setting.
     */
    public boolean getCalcTwoPass()
    {
        return CalcTwoPass;
    }


    /**
     * @return Returns the create block calculation setting.
     */
    public boolean getCalcCreateBlock()
    {
        return CalcCreateBlock;
    }


    /**
     * @return Returns the currency database name.
     */
    public String getCrDbName()
    {
        return CrDbName;
    }


    /**
     * @return Returns the currency type member.
     */
    public String getCrTypeMember()
    {
        return CrTypeMember;
    }


    /**
     * @return Returns the currency conversion type.
     */
    public short getCrConvType()
    {
        return CrConvType;
    }


    /**
     * @return Returns the maximum index memory.
     */
    public long getMaxMemIndex()
    {
        return MaxMemIndex;
    }


    /**
     * @return Returns the index page size.
     */
    public long getIndexPageSize()
    {
        return IndexPageSize;
    }


    /**
     * @return Returns the cache memory locking status.
     */
    public boolean getBCacheMemLocking()
    {
        return bCacheMemLocking;
    }


    /**
     * @return Returns the data compress status.
     */
    public boolean getDataCompress()
    {
        return DataCompress;
    }


    /**
     * @return Returns the compression type
     */
    public short getDataCompressType()
    {
        return DataCompressType;
    }


    /**
     * @return Returns the retrieval buffer size
     */
    public long getRetrievalBuffer()
    {
        return RetrievalBuffer;
    }


    /**
     * @return Returns the retrieval sort buffer size
     */
    public long getRetrievalSortBuffer()
    {
        return RetrievalSortBuffer;
    }


    /**
     * @return Returns the isolation level
     */
    public short getIsolationLevel()
    {
        return IsolationLevel;
    }


    /**
     * @return Returns the pre image log status
     */
    public boolean getPreImage()
    {
        return PreImage;
    }


    /**
     * @return Returns the timeout value
     */
    public long getTimeOut()
    {
        return TimeOut;
    }


    /**
     * @return Returns the commit blocks setting
     */
    public long getCommitBlocks()
    {
        return CommitBlocks;
    }


    /**
     * @return Returns the commit rows setting
     */
    public long getCommitRows()
    {
        return CommitRows;
    }


    /**
     * @return Returns the number of disk volumes
     */
    public long getNVolumes()
    {
        return nVolumes;
    }




    /**
     * @return Returns the first disk volume, or null if there is none.
     */

    public EssDISKVOLUME getDiskVolume ( )
    {
        // Returns null both when no list was set and when the list is empty.
        EssDISKVOLUME res = null;

        if( DiskVolume != null && DiskVolume.length > 0 )
        {
            res = DiskVolume[0];
        }

        return res;
    }




    /**
     * @return Returns the list of disk volumes
     */

    public EssDISKVOLUME[] getAllDiskVolumes ()
    {
        // Returns the stored array itself, which may be null; changes made to its elements by the
        // caller alter this object.
        return DiskVolume;
    }


} // EssDBSTATE
