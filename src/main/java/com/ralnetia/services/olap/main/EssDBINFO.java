package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * <p><b>Functional Area:</b> &nbsp; Application Administration/Metaoutline Management</p>
 */
public class EssDBINFO implements Serializable
{
    /**
     * Plain holder of database information values; each setter and getter only stores or returns
     * its field, with no checks on range, null or consistency between fields.
     */
    private String AppName;
    private String Name;
    private short DbType;
    private short Status;
    private short nConnects;
    private short nLocks;
    private long nDims;
    private short Data;
    private String Country;
    private String Time;
    private String Category;
    private String Type;
    private String CrPartition;
    private long ElapsedDbTime;
    private long DataFileCacheSetting;
    private long DataFileCacheSize;
    private long DataCacheSetting;
    private long DataCacheSize;
    private long IndexCacheSetting;
    private long IndexCacheSize;
    private long IndexPageSetting;
    private long IndexPageSize;
    private boolean bDbReadOnly;
    private boolean bDataCompress;
    private short usDataCompressType;
    private long ulRetrievalBuffer;
    private long ulRetrievalSortBuffer;
    private boolean bCacheMemLocking;
    private short usIsolationLevel;
    private boolean bPreImage;
    private long lTimeOut;
    private long ulCommitBlocks;
    private long ulCommitRows;
    private long ulDiskVolumeCount;

    /**
     * list of database required information
     */
    private EssDBREQINFO DbReqInfoAry[] = null;


    /**
     * list of disk volumes
     */

    private EssDISKVOLUME aDiskVolume[] = null;




    /**
     * constuctor to initilize the data members to defaults values
     */
    public EssDBINFO()
    {
        // The string fields start as empty strings so their getters return "" rather than null on
        // a default-built object; the numeric and boolean fields keep Java's zero and false.
        AppName = "";
        Name = "";
        Country = "";
        Time = "";
        Category = "";
        Type = "";
        CrPartition = "";
        // Both arrays start null, so getADiskVolume returns null and getAllDiskVolumes returns
        // null until a setter supplies a list.
        DbReqInfoAry = null;
        aDiskVolume = null;
    }


    /**
     * class parametric constructor.
     */

    public EssDBINFO( String ai_AppName, String ai_Name, short ai_DbType,
                      short ai_Status, short ai_nConnects,
                      short ai_nLocks, long ai_nDims,
                      short ai_Data, String ai_Country,
                      String ai_Time, String ai_Category,
                      String ai_Type, String ai_CrPartition,
                      long ai_ElapsedDbTime, long ai_DataFileCacheSetting,
                      long ai_DataFileCacheSize, long ai_DataCacheSetting,
                      long ai_DataCacheSize, long ai_IndexCacheSetting,
                      long ai_IndexCacheSize, long ai_IndexPageSetting,
                      long ai_IndexPageSize, EssDBREQINFO DbReqInfoAry[],
                      boolean ai_bDbReadOnly, boolean ai_bDataCompress,
                      short ai_usDataCompressType, long ai_ulRetrievalBuffer,
                      long ai_ulRetrievalSortBuffer, boolean ai_bCacheMemLocking,
                      short ai_usIsolationLevel, boolean ai_bPreImage,
                      long ai_lTimeOut, long ai_ulCommitBlocks,
                      long ai_ulCommitRows, long ai_ulDiskVolumeCount)
    {

        // Stores every argument as given, with no checks; null strings are kept as null, unlike
        // the default constructor, which uses "".
        AppName = ai_AppName;
        Name = ai_Name;
        DbType = ai_DbType;
        Status = ai_Status;
        nConnects = ai_nConnects;
        nLocks = ai_nLocks;
        nDims = ai_nDims;
        Data = ai_Data;
        Country = ai_Country;
        Time = ai_Time;
        Category = ai_Category;
        Type = ai_Type;
        CrPartition = ai_CrPartition;
        ElapsedDbTime = ai_ElapsedDbTime;
        DataFileCacheSetting = ai_DataFileCacheSetting;
        DataFileCacheSize = ai_DataFileCacheSize;
        DataCacheSetting = ai_DataCacheSetting;
        DataCacheSize = ai_DataCacheSize;
        IndexCacheSetting = ai_IndexCacheSetting;
        IndexCacheSize = ai_IndexCacheSize;
        IndexPageSetting = ai_IndexPageSetting;
        IndexPageSize = ai_IndexPageSize;
        // Stores the caller's array reference, not a copy, so later changes to that array's
        // elements show through getDbReqInfoAry.
        this.DbReqInfoAry = DbReqInfoAry;
        bDbReadOnly = ai_bDbReadOnly;
        bDataCompress = ai_bDataCompress;
        usDataCompressType = ai_usDataCompressType;
        ulRetrievalBuffer = ai_ulRetrievalBuffer;
        ulRetrievalSortBuffer = ai_ulRetrievalSortBuffer;
        bCacheMemLocking = ai_bCacheMemLocking;
        usIsolationLevel = ai_usIsolationLevel;
        bPreImage = ai_bPreImage;
        lTimeOut = ai_lTimeOut;
        ulCommitBlocks = ai_ulCommitBlocks;
        ulCommitRows = ai_ulCommitRows;
        // ulDiskVolumeCount is stored independently. This constructor never sets aDiskVolume,
        // which stays null, so the count need not match any array length.
        ulDiskVolumeCount = ai_ulDiskVolumeCount;
    }


    /**
     * @param ai_DbReqInfoAry list of database required information
     */

    public void setDbReqInfoAry ( EssDBREQINFO ai_DbReqInfoAry[] )
    {
        // Keeps the caller's array reference; null is accepted and is returned as-is by
        // getDbReqInfoAry.
        DbReqInfoAry = ai_DbReqInfoAry;
    }



    /**
     * @param ai_aDiskVolume list of disk volumes
     */

    public void setADiskVolume ( EssDISKVOLUME ai_aDiskVolume[] )
    {
        // Keeps the caller's array reference; getADiskVolume then reads element 0 of that same
        // array.
        aDiskVolume = ai_aDiskVolume;
    }




    /**
     * @param ai_aDiskVolume single disk volume, replacing the list
     */

    public void setADiskVolume ( EssDISKVOLUME ai_aDiskVolume )
    {
	// The local name hides the field, so the final assignment needs "this." to reach the field.
	EssDISKVOLUME[] aDiskVolume = new EssDISKVOLUME[ 1 ];
	// The new list always has exactly one entry, which may be null. Any previously stored volumes
	// are dropped, not merged.
	aDiskVolume[0] = ai_aDiskVolume;

        // Replaces the whole list. For example, a stored list of 3 volumes becomes a list of 1
        // holding only the argument.
        this.aDiskVolume = aDiskVolume;
    }




    /**
     * @param ai_AppName name of the application to which the warehouse to query belongs.
     */
    public void setAppName(String ai_AppName)
    {
        AppName = ai_AppName;
    }


    /**
     * @param ai_name name of the warehouse database to query on.
     */
    public void setName(String ai_name)
    {
        Name = ai_name;
    }


    /**
     * @param ai_DbType type of the warehouse database.
     */
    public void setDbType(short ai_DbType)
    {
        DbType = ai_DbType;
    }


    /**
     * @param ai_Status status of the warehouse database.
     */
    public void setStatus(short ai_Status)
    {
        Status = ai_Status;
    }


    /**
     * @param ai_nConnects no. of users currently connected to the warehouse database.
     */
    public void setnConnects(short ai_nConnects)
    {
        nConnects = ai_nConnects;
    }


    /**
     * @param ai_nLocks no. of locks currently held to the warehouse database.
     */
    public void setnLocks(short ai_nLocks)
    {
        nLocks = ai_nLocks;
    }


    /**
     * @param ai_nDims no. of dimensions in the warehouse application.
     */
    public void setnDims(long ai_nDims)
    {
        nDims = ai_nDims;
    }


    /**
     * @param ai_Data database data value.
     */
    public void setData(short ai_Data)
    {
        Data = ai_Data;
    }


    /**
     * @param ai_Country country dimension of the warehouse.
     */
    public void setCountry(String ai_Country)
    {
        Country = ai_Country;
    }


    /**
     * @param ai_Time time dimension of the warehouse.
     */
    public void setTime(String ai_Time)
    {
        Time = ai_Time;
    }


    /**
     * @param ai_Category category dimension of the warehouse.
     */
    public void setCategory(String ai_Category)
    {
        Category = ai_Category;
    }


    /**
     * @param ai_Type type of the warehouse.
     */
    public void setType(String ai_Type)
    {
        Type = ai_Type;
    }


    /**
     * @param ai_CrPartition currency partition of the warehouse.
     */
    public void setCrPartition(String ai_CrPartition)
    {
        CrPartition = ai_CrPartition;
    }


    /**
     * @param ai_ElapsedDbTime time since last state change. [ e.g. UNLOAD, LOAD ]
     */
    public void setElapsedDbTime(long ai_ElapsedDbTime)
    {
        ElapsedDbTime = ai_ElapsedDbTime;
    }


    /**
     * @param ai_DataFileCacheSetting data file cache setting.
     */
    public void setDataFileCacheSetting(long ai_DataFileCacheSetting)
    {
        DataFileCacheSetting = ai_DataFileCacheSetting;
    }


    /**
     * @param ai_DataFileCacheSize data file cache size in bytes.
     */
    public void setDataFileCacheSize(long ai_DataFileCacheSize)
    {
        DataFileCacheSize = ai_DataFileCacheSize;
    }


    /**
     * @param ai_DataCacheSetting data cache setting.
     */
    public void setDataCacheSetting(long ai_DataCacheSetting)
    {
        DataCacheSetting = ai_DataCacheSetting;
    }


    /**
     * @param ai_DataCacheSize data cache size in bytes.
     */
    public void setDataCacheSize(long ai_DataCacheSize)
    {
        DataCacheSize = ai_DataCacheSize;
    }


    /**
     * @param ai_IndexCacheSize index cache size in bytes.
     */
    public void setIndexCacheSize(long ai_IndexCacheSize)
    {
        IndexCacheSize = ai_IndexCacheSize;
    }


    /**
     * @param ai_IndexPageSize index page size.
     */
    public void setIndexPageSize(long ai_IndexPageSize)
    {
        IndexPageSize = ai_IndexPageSize;
    }


    /**
     * @param ai_bDbReadOnly database readonly status.
     */
    public void setbDbReadOnly(boolean ai_bDbReadOnly)
    {
        bDbReadOnly = ai_bDbReadOnly;
    }


    /**
     * @param ai_bDataCompress whether to compress data block
     */
    public void setbDataCompress(boolean ai_bDataCompress)
    {
        bDataCompress = ai_bDataCompress;
    }


    /**
     * @param ai_usDataCompressType type of the compression algorithm to use
     */
    public void setusDataCompressType(short ai_usDataCompressType)
    {
        usDataCompressType = ai_usDataCompressType;
    }


    /**
     * @param ai_ulRetrievalBuffer retrieval buffer size
     */
    public void setulRetrievalBuffer(long ai_ulRetrievalBuffer)
    {
        ulRetrievalBuffer = ai_ulRetrievalBuffer;
    }


    /**
     * @param ai_ulRetrievalSortBuffer retrieval sort buffer size
     */
    public void setulRetrievalSortBuffer(long ai_ulRetrievalSortBuffer)
    {
        ulRetrievalSortBuffer = ai_ulRetrievalSortBuffer;
    }


    /**
     * @param ai_usIsolationLevel isolation level
     */
    public void setusIsolationLevel(short ai_usIsolationLevel)
    {
        usIsolationLevel = ai_usIsolationLevel;
    }


    /**
     * @param ai_bPreImage pre image log status
     */
    public void setbPreImage(boolean ai_bPreImage)
    {
        bPreImage = ai_bPreImage;
    }


    /**
     * @param ai_lTimeOut timeout value
     */
    public void setlTimeOut(long ai_lTimeOut)
    {
        lTimeOut = ai_lTimeOut;
    }


    /**
     * @param ai_ulCommitBlocks commit blocks setting
     */
    public void setulCommitBlocks(long ai_ulCommitBlocks)
    {
        ulCommitBlocks = ai_ulCommitBlocks;
    }


    /**
     * @param ai_ulCommitRows commit rows setting
     */
    public void setulCommitRows(long ai_ulCommitRows)
    {
        ulCommitRows = ai_ulCommitRows;
    }


    /**
     * @param ai_ulDiskVolumeCount number of disk volumes
     */
    public void setulDiskVolumeCount(long ai_ulDiskVolumeCount)
    {
        // Stored independently of the disk volume array; setting it neither resizes nor checks
        // aDiskVolume.
        ulDiskVolumeCount = ai_ulDiskVolumeCount;
    }




    /**
     * @return Returns the name of the application to which the warehouse to query belongs.
     */
    public String getAppName()
    {
        return AppName;
    }


    /**
     * @return Returns the name of the warehouse database to query on.
     */
    public String getName()
    {
        return Name;
    }


    /**
     * @return Returns the type of the warehouse database.
     */
    public short getDbType()
    {
        return DbType;
    }


    /**
     * @return Returns the status of the warehouse database.
     */
    public short getStatus()
    {
        return Status;
    }


    /**
     * @return Returns the no. of users currently connected to the warehouse database.
     */
    public short getNConnects()
    {
        return nConnects;
    }


    /**
     * @return Returns the no. of locks currently held to the warehouse database.
     */
    public short getNLocks()
    {
        return nLocks;
    }


    /**
     * @return Returns the no. of dimensions in the warehouse application.
     */
    public long getNDims()
    {
        return nDims;
    }


    /**
     * @return Returns the database data value.
     */
    public short getData()
    {
        return Data;
    }


    /**
     * @return Returns the country dimension of the warehouse.
     */
    public String getCountry()
    {
        return Country;
    }


    /**
     * @return Returns the time dimension of the warehouse.
     */
    public String getTime()
    {
        return Time;
    }


    /**
     * @return Returns the category dim of the warehouse.
     */
    public String getCategory()
    {
        return Category;
    }


    /**
     * @return Returns the type of the warehouse.
     */
    public String getType()
    {
        return Type;
    }


    /**
     * @return Returns the currency partition of the warehouse.
     */
    public String getCrPartition()
    {
        return CrPartition;
    }


    /**
     * @return Returns the time since last state change. [ e.g. UNLOAD, LOAD ]
     */
    public long getElapsedDbTime()
    {
        return ElapsedDbTime;
    }


    /**
     * @return Returns the data file cache setting
     */
    public long setDataFileCacheSetting()
    {
        // Takes no argument and only returns DataFileCacheSetting; the value can be changed only
        // through the one-argument overload or the constructor.
        return DataFileCacheSetting;
    }


    /**
     * @return Returns the data file cache size in bytes
     */
    public long setDataFileCacheSize()
    {
        // Takes no argument and only returns DataFileCacheSize, leaving it unchanged.
        return DataFileCacheSize;
    }


    /**
     * @return Returns the data cache setting.
     */
    public long setDataCacheSetting()
    {
        // Takes no argument and only returns DataCacheSetting, leaving it unchanged.
        return DataCacheSetting;
    }


    /**
     * @return Returns the data cache size in bytes
     */
    public long getDataCacheSize()
    {
        return DataCacheSize;
    }


    /**
     * @return Returns the index cache size in bytes
     */
    public long getIndexCacheSize()
    {
        return IndexCacheSize;
    }




    /**
     * @return Returns the index page size.
     */
    public long getIndexPageSize()
    {
        return IndexPageSize;
    }


    /**
     * @return Returns the database readonly status.
     */
    public boolean getBDbReadOnly()
    {
        return bDbReadOnly;
    }


    /**
     * @return Returns the data compress status.
     */
    public boolean getBDataCompress()
    {
        return bDataCompress;
    }


    /**
     * @return Returns the compression type
     */
    public short getUsDataCompressType()
    {
        return usDataCompressType;
    }


    /**
     * @return Returns the retrieval buffer size
     */
    public long getUlRetrievalBuffer()
    {
        return ulRetrievalBuffer;
    }


    /**
     * @return Returns the retrieval sort buffer size
     */
    public long getUlRetrievalSortBuffer()
    {
        return ulRetrievalSortBuffer;
    }


    /**
     * @return Returns the isolation level
     */
    public short getUsIsolationLevel()
    {
        return usIsolationLevel;
    }


    /**
     * @return Returns the pre image log status
     */
    public boolean getBPreImage()
    {
        return bPreImage;
    }


    /**
     * @return Returns the timeout value
     */
    public long getLTimeOut()
    {
        return lTimeOut;
    }


    /**
     * @return Returns the commit blocks setting
     */
    public long getUlCommitBlocks()
    {
        return ulCommitBlocks;
    }


    /**
     * @return Returns the commit rows setting
     */
    public long getUlCommitRows()
    {
        return ulCommitRows;
    }


    /**
     * @return the number of disk volume
     */
    public long getUlDiskVolumeCount()
    {
        return ulDiskVolumeCount;
    }


    /**
     * @return Returns the list of database required information
     */

    public EssDBREQINFO[] getDbReqInfoAry ()
    {
        return DbReqInfoAry;
    }





    /**
     * @return Returns the first disk volume, or null if there is none.
     */

    public EssDISKVOLUME getADiskVolume ( )
    {
        // Returns null both when no list was set and when the list is empty, so callers cannot
        // tell those two cases apart from the result.
        EssDISKVOLUME res = null;

        if( aDiskVolume != null && aDiskVolume.length > 0 )
        {
            // Only the first entry is returned; any further volumes are reachable only through
            // getAllDiskVolumes.
            res = aDiskVolume[0];

        }

        return res;
    }




    /**
     * @return Returns the list of disk volumes
     */

    public EssDISKVOLUME[] getAllDiskVolumes ()
    {
        // Returns the stored array itself, so changes made to its elements by the caller alter
        // this object's list; it may be null.
        return aDiskVolume;
    }





    /** setIndexPageSetting
     *
     *  @param ai_nIndexPageSetting index page setting
     */

    public void setIndexPageSetting( long ai_nIndexPageSetting )
    {
        IndexPageSetting = ai_nIndexPageSetting;
    }



    /** getIndexPageSetting
     *
     *  @return long IndexPageSetting
     */

     public long getIndexPageSetting()
    {
        return IndexPageSetting;
    }




    /** setIndexCacheSetting
     *
     *  @param ai_lIndexCacheSetting index cache setting
     */

    public void setIndexCacheSetting( long ai_lIndexCacheSetting )
    {
        IndexCacheSetting = ai_lIndexCacheSetting;
    }




    /** getIndexCacheSetting
     *
     *  @return long IndexCacheSetting
     */

     public long getIndexCacheSetting()
    {
        return IndexCacheSetting;
    }

    
    /**
     * Sets the same flag that the constructor argument ai_bCacheMemLocking fills.
     */
    public void setbCacheMemLocking(boolean flag)
    {
    	bCacheMemLocking = flag;
    }
    
    public boolean getbCacheMemLocking()
    {
    	return bCacheMemLocking;
    }

}
