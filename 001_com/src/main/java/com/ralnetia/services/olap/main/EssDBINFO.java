/*
 * Holds a serializable snapshot of one database's descriptive and tuning values: names, counts,
 * cache and index sizes, transaction settings, request details and disk volumes. Values arrive
 * either all at once through the long constructor or one at a time through the setters. The
 * getters return exactly what was stored, with no conversion, defaulting or validation. Array
 * fields keep the caller's array reference itself, so later changes to that array show through the
 * getters. The disk volume array, owner, modifiedBy and the two timestamps are filled only by
 * their setters, never by a constructor.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Database information for a specific database.
 */
public class EssDBINFO implements Serializable
{

	/**
	 * Sets the seven descriptive String fields to empty strings so their getters do not return
	 * null on a fresh object. Owner and modifiedBy are not touched and stay null, numeric fields
	 * keep Java's default of zero, and boolean fields keep false.
	 */
	public EssDBINFO() {
		AppName = "";
		Name = "";
		Country = "";
		Time= "";
		Category =  "";
		Type = "";
		CrPartition = "";
		// Until setDbReqInfoAry runs, getDbReqInfoAry returns null, so callers must test for null
		// before reading its length.
		DbReqInfoAry = null ;
		// With the volume array null, getADiskVolume returns null and getAllDiskVolumes returns
		// null.
		aDiskVolume = null;
	}

	/**
	 * Copies each argument into the field of the same role, with NConnects and NLocks going to
	 * nConnects and nLocks. The volume array, owner, modifiedBy, creationTime and modifiedTime are
	 * not parameters, so they stay null or zero until their setters are called.
	 */
	public EssDBINFO(String AppName, //Application name
								String Name, 		//database name
								short DbType ,			//Database type
		                          short Status,			//Database status
		                          short NConnects ,			//Number of connections
		                          short NLocks,				//Number of locks on database
		                          long NDims,                   //Number of dimensions
								short Data,
								String Country,
								String Time,
								String Category,
								String Type,
								String CrPartition,
								long ElapsedDbTime,
								long DataFileCacheSetting,
								long DataFileCacheSize,
								long DataCacheSetting,
								long DataCacheSize,
								long IndexCacheSetting,
								long IndexCacheSize,
								long IndexPageSetting,
								long IndexPageSize,
								EssDBREQINFO[] DbReqInfoAry,
								boolean bDbReadOnly,
								boolean bDataCompress,
								short usDataCompressType,
								long ulRetrievalBuffer,
								long ulRetrievalSortBuffer,
								boolean bCacheMemLocking,
								short usIsolationLevel,
								boolean bPreImage,
								long lTimeOut,
								long ulCommitBlocks,
								long ulCommitRows,
								long ulDiskVolumeCount 
							) 
						{
				this.AppName = AppName;
				this.Name = Name;
				this.DbType = DbType; 
				this.Status = Status;
				this.nConnects = NConnects; 
				this.nLocks = NLocks;
				this.nDims = NDims;
				this.Data = Data;				
				this.Country = Country;
				this.Time= Time;
				this.Category =  Category;
				this.Type = Type;
				this.CrPartition = CrPartition;
				this.ElapsedDbTime = ElapsedDbTime;
				this.DataFileCacheSetting = DataFileCacheSetting;
				this.DataFileCacheSize = DataFileCacheSize;
				this.DataCacheSetting = DataCacheSetting;
				this.DataCacheSize = DataCacheSize;
				this.IndexCacheSetting = IndexCacheSetting;
				this.IndexCacheSize = IndexCacheSize;
				this.IndexPageSetting = IndexPageSetting;
				this.IndexPageSize = IndexPageSize;
				// Stores the caller's array reference rather than a copy, so the caller and this
				// object share one array.
				this.DbReqInfoAry =  DbReqInfoAry;
				this.bDbReadOnly = bDbReadOnly; 
				this.bDataCompress = bDataCompress;	
				this.usDataCompressType = usDataCompressType;   
				this.ulRetrievalBuffer = ulRetrievalBuffer;
				this.ulRetrievalSortBuffer = ulRetrievalSortBuffer;
				this.bCacheMemLocking = bCacheMemLocking;
				this.usIsolationLevel = usIsolationLevel;  	
				this.bPreImage = bPreImage;
				this.lTimeOut = lTimeOut;
				this.ulCommitBlocks = ulCommitBlocks;
				this.ulCommitRows = ulCommitRows;
				// Stored as given; nothing here checks it against the length of any volume array.
				this.ulDiskVolumeCount = ulDiskVolumeCount;		
		}
		/**
		 * Replaces the request array by reference; passing null clears it.
		 */
		public void setDbReqInfoAry( EssDBREQINFO[] DbReqInfoAry) 
			{  this.DbReqInfoAry = DbReqInfoAry; }

		/**
		 * Keeps the given array as is. A zero-length array makes getADiskVolume return null, while
		 * getAllDiskVolumes still returns that empty array.
		 */
		public void setADiskVolume( EssDISKVOLUME[] Volume) 
			{  this.aDiskVolume = Volume; }
		
		// Stores a single volume as a one-element array.
		public void setADiskVolume( EssDISKVOLUME Volume) 
		{  this.aDiskVolume = new EssDISKVOLUME[] {Volume}; }
		
		/**
		 * Each setter below overwrites exactly one field and touches no related field. For
		 * example, changing DataCacheSetting leaves DataCacheSize as it was.
		 */
		public void setAppName( String AppName)		{  this.AppName = AppName; }
		public void setName(String Name){  this.Name = Name; }
		public void setDbType(short DbType)		{  this.DbType = DbType; }
		public void setStatus(short Status)		{  this.Status = Status; }
		/**
		 * Takes a short, so a count above 32767 must be narrowed by the caller before it can be
		 * passed.
		 */
		public void setnConnects(short Connects)		{  this.nConnects = Connects; }
	    public void setnLocks(short Locks)		{  this.nLocks = Locks; }
		public void setnDims(long Dims)		{  this.nDims = Dims; }
		public void setData(short Data)		{  this.Data = Data; }
		public void setCountry(String Country)		{  this.Country = Country; }
		public void setTime(String Time)		{  this.Time = Time; }
		public void setCategory(String Category)		{  this.Category = Category; }
		public void setType(String Type) 		{  this.Type = Type; }
		public void setCrPartition(String CrPartition)		{  this.CrPartition = CrPartition; }
		public void setElapsedDbTime(long ElapsedDbTime)		{  this.ElapsedDbTime = ElapsedDbTime; }
		public void setDataFileCacheSetting(long DataFileCacheSetting)
			 {  this.DataFileCacheSetting = DataFileCacheSetting; }
		public void setDataFileCacheSize(long DataFileCacheSize)
			 {  this.DataFileCacheSize = DataFileCacheSize; }
		public void setDataCacheSetting(long DataCacheSetting)
			 {  this.DataCacheSetting = DataCacheSetting; }
		public void setDataCacheSize(long DataCacheSize) 
			 {  this.DataCacheSize = DataCacheSize; }
		public void setIndexCacheSize(long IndexCacheSize)
			 {  this.IndexCacheSize = IndexCacheSize;}
		public void setIndexPageSize(long IndexPageSize)
			 {  this.IndexPageSize = IndexPageSize; }
		public void setbDbReadOnly(boolean bDbReadOnly)
			 {  this.bDbReadOnly = bDbReadOnly; }
		public void setbDataCompress(boolean bDataCompress) 
			 {  this.bDataCompress = bDataCompress; }
		public void setusDataCompressType(short usDataCompressType) 
			 {  this.usDataCompressType = usDataCompressType; }
		public void setulRetrievalBuffer(long ulRetrievalBuffer) 
			 {  this.ulRetrievalBuffer = ulRetrievalBuffer; }
		public void setulRetrievalSortBuffer(long ulRetrievalSortBuffer) 
			 {  this.ulRetrievalSortBuffer = ulRetrievalSortBuffer; }
		public void setusIsolationLevel(short usIsolationLevel)
			 {  this.usIsolationLevel = usIsolationLevel; }
		public void setbPreImage(boolean bPreImage)
			 {  this.bPreImage = bPreImage; }
		public void setlTimeOut(long lTimeOut)
			 {  this.lTimeOut = lTimeOut; }
		public void setulCommitBlocks(long ulCommitBlocks) 
			 {  this.ulCommitBlocks = ulCommitBlocks; }
		public void setulCommitRows(long ulCommitRows) 
			 {  this.ulCommitRows = ulCommitRows; }
		/**
		 * Sets only the count; aDiskVolume is not resized, so this value and
		 * getAllDiskVolumes().length can differ, for example a count of 3 beside a one-element
		 * array.
		 */
		public void setulDiskVolumeCount(long ulDiskVolumeCount)
			 {  this.ulDiskVolumeCount = ulDiskVolumeCount ; }

		/**
		 * A String getter returns null only if null was passed in or, for owner and modifiedBy, if
		 * the value was never set.
		 */
		public String getAppName()		{   return AppName; }
		public String getName()		{   return Name; }
		public short getDbType()		{   return DbType; }
		public short getStatus()		{   return Status; }
		public short getNConnects()	{   return nConnects; }
		public short getNLocks()	{   return nLocks; }
		public long getNDims()		{   return nDims; }
		public short getData()		{   return Data; }
		public String getCountry()	{   return Country; }
		public String getTime()		{   return Time; }
		public String getCategory() {   return Category; }
		public String getType()		{   return Type; }
		public String getCrPartition()	{   return CrPartition; }
		public long getElapsedDbTime()		{   return ElapsedDbTime; }
		public long getDataFileCacheSetting()
			    {   return DataFileCacheSetting; }
		public long getDataFileCacheSize()
			    {   return DataFileCacheSize; }
		public long getDataCacheSetting()
			    {   return DataCacheSetting; }
		public long getDataCacheSize()
			    {   return DataCacheSize; }
		public long getIndexCacheSize()
			    {   return IndexCacheSize;}
		public long getIndexPageSize()
			    {   return IndexPageSize; }
		public boolean getBDbReadOnly()	{   return bDbReadOnly; }
		public boolean getBDataCompress()	{   return bDataCompress; }
		public short getUsDataCompressType()	{   return usDataCompressType; }
		public long getUlRetrievalBuffer() 	{   return ulRetrievalBuffer; }
		public long getUlRetrievalSortBuffer() 	{   return ulRetrievalSortBuffer; }
		public short getUsIsolationLevel()		{   return usIsolationLevel; }
		public boolean getBPreImage()		{   return bPreImage; }
		public long getLTimeOut() 		{   return lTimeOut; }
		public long getUlCommitBlocks() 	{   return ulCommitBlocks; }
		public long getUlCommitRows() 		{   return ulCommitRows; }
		public long getUlDiskVolumeCount() 		{   return ulDiskVolumeCount; }
		/**
		 * Returns the stored array itself, so writing into its elements changes this object's
		 * contents.
		 */
		public EssDBREQINFO[] getDbReqInfoAry()  {   return DbReqInfoAry; }
		
		// Returns the first disk volume, or null if there is none.
		public EssDISKVOLUME getADiskVolume()  {   return (aDiskVolume!=null && aDiskVolume.length > 0)?aDiskVolume[0]:null; }

		/**
		 * Unlike getADiskVolume, returns the whole stored array, which may be null or empty, by
		 * reference.
		 */
		public EssDISKVOLUME[] getAllDiskVolumes()  {   return aDiskVolume; }
		

		/**
		 * @param IndexPageSetting the IndexPageSetting to set
		 */
		public void setIndexPageSetting(long IndexPageSetting)
		{
			// Stored apart from IndexPageSize; neither value is derived from the other here.
			this.IndexPageSetting = IndexPageSetting;
		}


		/**
		 * @return the IndexPageSetting
		 */
		public long getIndexPageSetting()
		{
			return IndexPageSetting;
		}


		/**
		 * @param IndexCacheSetting the IndexCacheSetting to set
		 */
		public void setIndexCacheSetting(long IndexCacheSetting)
		{
			// Stored apart from IndexCacheSize; changing one leaves the other unchanged.
			this.IndexCacheSetting = IndexCacheSetting;
		}


		/**
		 * @return the IndexCacheSetting
		 */
		public long getIndexCacheSetting()
		{
			return IndexCacheSetting;
		}


		/**
		 * @param bCacheMemLocking the bCacheMemLocking to set
		 */
		public void setbCacheMemLocking(boolean bCacheMemLocking)
		{
			this.bCacheMemLocking = bCacheMemLocking;
		}


		/**
		 * @return the bCacheMemLocking
		 */
		public boolean getbCacheMemLocking()
		{
			return bCacheMemLocking;
		}
		
		/**@return owner of the database */
		public String getOwner ( ) {
            return owner;
        }

        /**@param owner the owner of the database */
        public void setOwner ( String owner ) {
            this.owner = owner;
        }

        /**@return modifiedBy of database details*/
        public String getModifiedBy ( )
        {
            return modifiedBy;
        }

        /**@param modifiedBy of database details*/
        public void setModifiedBy ( String modifiedBy )
        {
            this.modifiedBy = modifiedBy;
        }

        /**@return creationTime of database*/
        public long getCreationTime ( )
        {
            return creationTime;
        }

        /**@param creationTime of database*/
        public void setCreationTime ( long creationTime )
        {
            // Kept as a raw long with no unit or epoch applied here, so writers and readers must
            // use the same convention.
            this.creationTime = creationTime;
        }

        /**@return modifiedTime of database */
        public long getModifiedTime ( ) 
        {
            return modifiedTime;
        }

        /**@param modifiedTime of database */
        public void setModifiedTime ( long modifiedTime ) 
        {
            // Like creationTime, this is not updated automatically when other setters run; callers
            // set it themselves.
            this.modifiedTime = modifiedTime;
        }

        /**
         * The field comments that follow the String fields sit on the line below the field they
         * follow.
         */
        private String AppName;				//Application name
		private String Name; 				//database name

		private short DbType ;				//Database type

		private short Status;				//Database status
		/**
		 * As a short, this holds at most 32767, while nDims below is a long.
		 */
		private short nConnects ;          	//Number of connections
		private short nLocks;				//Number of locks on database
		private long nDims;                   //Number of dimensions
		private short Data;


		private String Country;
		//Dimension name of country
		private String Time;
		//Dimension name of time
		private String Category;
		//Dimension name of category
		private String Type;
		//Dimension name of Type
		private String CrPartition;


		/**
		 * Filled only by the full constructor or its setter; no code in this class computes it.
		 */
		private long ElapsedDbTime;
		private long DataFileCacheSetting;
		private long DataFileCacheSize;
		private long DataCacheSetting;
		private long DataCacheSize;
		private long IndexCacheSetting;
		private long IndexCacheSize;
		private long IndexPageSetting;
		private long IndexPageSize;

		/**
		 * Null after the default constructor, and may hold any length, including zero.
		 */
		private EssDBREQINFO[] DbReqInfoAry;
		private boolean bDbReadOnly;
		//True - Read Only, False - Read / Write
		private boolean bDataCompress;
		private short usDataCompressType;
		private long ulRetrievalBuffer;
		private long ulRetrievalSortBuffer;

		private boolean bCacheMemLocking;
		//Lock cache into memory
		private short usIsolationLevel;
		private boolean bPreImage;
		private long lTimeOut;
		private long ulCommitBlocks;
		private long ulCommitRows;
		
		/**
		 * Independent of aDiskVolume.length; see setulDiskVolumeCount.
		 */
		private long ulDiskVolumeCount;
		//number of volume/path 

	    private String owner;
        
        private String modifiedBy;
        
        private long creationTime;
        
        private long modifiedTime;


		/**
		 * Assigned only through the two setADiskVolume overloads. The single-volume overload
		 * replaces any earlier array with a new one-element array.
		 */
		private EssDISKVOLUME[] aDiskVolume;
		//Array of disk volumes
	  }
