package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssSequentialIterator;
import com.ralnetia.api.base.IEssValueAny.EEssDataType;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssURLDrillThrough;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.metadata.IEssMemberSelection;
import com.ralnetia.api.metadata.IEssSmartList;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
   The IEssCube interface defines a Cube on an Ralnetia Server.

   @see IEssOlapServer
 */
public interface IEssCube extends IEssExtendedObject, IEssProperties, IEssAppComponent, IEssSubstitutionVariables {
	/**
	 * Each PROP_ constant is an index into s_propNames, s_propDataTypes and s_propModes. The three
	 * arrays must list their entries in this same order, so a new property is appended at the next
	 * index in all three arrays at once.
	 */
	public static final int PROP_NAME = 0;
	public static final int PROP_DESCRIPTION = 1;
	public static final int PROP_IS_LODABLE = 2;
	public static final int PROP_IS_AUTOLOAD = 3;
	public static final int PROP_CUBE_ACCESS = 4;
	public static final int PROP_MAX_MEM_NON_COMP_BLOCKS = 5;
	public static final int PROP_IS_CALC_NO_AGG_MISSING = 6;
	public static final int PROP_IS_CALC_NO_AVG_MISSING = 7;
	public static final int PROP_IS_CALC_TWO_PASS = 8;
	public static final int PROP_DATA_COMPRESS = 9;
	public static final int PROP_CALC_CREATE_BLOCK = 10;
	public static final int PROP_CURRENCY_CUBE_NAME = 11;
	public static final int PROP_CURRENCY_CONV_TYPE_MEMBER_NAME = 12;
	public static final int PROP_CURRENCY_CONV_TYPE = 13;
	public static final int PROP_INDEX_PAGE_SIZE = 14;
	public static final int PROP_INDEX_CACHE_SIZE = 15;
	public static final int PROP_APPLICATION_NAME = 16;
	public static final int PROP_CUBE_TYPE = 17;
	public static final int PROP_CUBE_LOAD_STATUS = 18;
	public static final int PROP_COUNT_OF_USERS_CONNECTED = 19;
	public static final int PROP_COUNT_OF_LOCKS = 20;
	public static final int PROP_COUNT_OF_DIMENSIONS = 21;
	public static final int PROP_DATA_LOAD_STATUS = 22;
	public static final int PROP_ELAPSED_CUBE_TIME = 23;
	public static final int PROP_CURRENCY_COUNTRY_MEMBER = 24;
	public static final int PROP_CURRENCY_TIME_MEMBER = 25;
	public static final int PROP_CURRENCY_CATEGORY_MEMBER = 26;
	public static final int PROP_CURRENCY_PARTITION_MEMBER = 27;
	public static final int PROP_CURRENCY_TYPE_MEMBER = 28;
	public static final int PROP_DATA_CACHE_SIZE = 29;
	public static final int PROP_DECLARED_BLOCK_SIZE = 30;
	public static final int PROP_ACTUAL_BLOCK_SIZE = 31;
	public static final int PROP_DECLARED_MAX_BLOCKS = 32;
	public static final int PROP_ACTUAL_MAX_BLOCKS = 33;
	public static final int PROP_NON_MISSING_LEAF_BLOCKS = 34;
	public static final int PROP_PAGED_OUT_BLOCKS = 35;
	public static final int PROP_PAGED_IN_BLOCKS = 36;
	public static final int PROP_TOTAL_BLOCKS = 37;
	public static final int PROP_NON_EXCLUSIVE_LOCK_COUNT = 38;
	public static final int PROP_EXCLUSIVE_LOCK_COUNT = 39;
	public static final int PROP_TOTAL_MEMORY_PAGED_IN_BLOCKS = 40;
	public static final int PROP_TOTAL_MEMORY_ALL_BLOCKS = 41;
	public static final int PROP_TOTAL_MEMORY_FOR_INDEX = 42;
	public static final int PROP_COUNT_OF_NON_MISSING_NON_LEAF_BLOCKS = 43;
	public static final int PROP_BLOCK_DENSITY = 44;
	public static final int PROP_SPARSE_DENSITY = 45;
	public static final int PROP_COMPRESSION_RATIO = 46;
	public static final int PROP_COUNT_OF_INMEM_COMPRESSED_BLOCKS = 47;
	public static final int PROP_TOTAL_MEMORY_FOR_INMEM_COMPRESSED_BLOCKS = 48;
	public static final int PROP_DATA_CACHE_SETTING = 49;
	public static final int PROP_DATAFILE_CACHE_SIZE = 50;
	public static final int PROP_DATAFILE_CACHE_SETTING = 51;
	public static final int PROP_INDEX_CACHE_SETTING = 52;
	public static final int PROP_INDEX_PAGE_SETTING = 53;
	public static final int PROP_RETRIEVAL_BUFFER = 54;
	public static final int PROP_RETRIEVAL_SORT_BUFFER = 55;
	public static final int PROP_CACHE_MEMORY_LOCKING = 56;
	public static final int PROP_ISOLATION_LEVEL = 57;
	public static final int PROP_PRE_EMAGE = 58;
	public static final int PROP_COMMIT_BLOCKS = 59;
	public static final int PROP_COMMIT_ROWS = 60;
	/**
	 * The highest index is 61, one less than s_countProperties.
	 */
	public static final int PROP_DATA_COMPRESS_TYPE = 61;

	/**
	 * This must equal the length of s_propNames, s_propDataTypes and s_propModes (62 each). Raise
	 * it whenever a PROP_ index is added.
	 */
	public static final int s_countProperties = 62;
	/**
	 * The display names come from the resource bundle, so their text depends on the locale. Entry
	 * i names the property whose PROP_ constant is i. For example, entry 23 is the elapsed time in
	 * seconds for PROP_ELAPSED_CUBE_TIME.
	 */
	public static final String[] s_propNames = { EssApiResourceBundle.getString("Name"),
			EssApiResourceBundle.getString("Description"), EssApiResourceBundle.getString("Allow_cube_to_start"),
			EssApiResourceBundle.getString("Start_when_application_starts"),
			EssApiResourceBundle.getString("Cube_access"), EssApiResourceBundle.getString("Max_mem_non-compressed_blocks"),
			EssApiResourceBundle.getString("Supp_agg_if_children_missing"), EssApiResourceBundle.getString("Supp_missing_members_in_avg_calc"),
			EssApiResourceBundle.getString("Two_pass_calculation"), EssApiResourceBundle.getString("Compress_data"),
			EssApiResourceBundle.getString("Calc_create_block"), EssApiResourceBundle.getString("Currency_cube"),
			EssApiResourceBundle.getString("Currency_conv_type_member"), EssApiResourceBundle.getString("Currency_conv_type"),
			EssApiResourceBundle.getString("Index_page_size"), EssApiResourceBundle.getString("Index_cache_size"),
			EssApiResourceBundle.getString("Application_name"), EssApiResourceBundle.getString("Cube_type"),
			EssApiResourceBundle.getString("Cube_load_status"), EssApiResourceBundle.getString("Count_of_users_connected"),
			EssApiResourceBundle.getString("Count_of_locks"), EssApiResourceBundle.getString("Count_of_dimensions"),
			EssApiResourceBundle.getString("Data_load_status"), EssApiResourceBundle.getString("Elapsed_cube_time_(seconds)"),
			EssApiResourceBundle.getString("Currency_country_member"), EssApiResourceBundle.getString("Currency_time_member"),
			EssApiResourceBundle.getString("Currency_category_member"),
			EssApiResourceBundle.getString("Currency_partition_member"), EssApiResourceBundle.getString("Currency_type_member"),
			EssApiResourceBundle.getString("Data_cache_size"), EssApiResourceBundle.getString("Declared_block_size"),
			EssApiResourceBundle.getString("Actual_block_size"), EssApiResourceBundle.getString("Declared_max_blocks"),
			EssApiResourceBundle.getString("Actual_max_blocks"), EssApiResourceBundle.getString("Non_missing_leaf_blocks"),
			EssApiResourceBundle.getString("Paged_out_blocks"), EssApiResourceBundle.getString("Paged_in_blocks"),
			EssApiResourceBundle.getString("Total_blocks"), EssApiResourceBundle.getString("Non_exclusive_lock_count"),
			EssApiResourceBundle.getString("Exclusive_lock_count"), EssApiResourceBundle.getString("Total_memory_for_paged-in_blocks"),
			EssApiResourceBundle.getString("Total_memory_for_all_blocks"), EssApiResourceBundle.getString("Total_memory_for_index"),
			EssApiResourceBundle.getString("Count_of_non-missing_non-leaf_blocks"),
			EssApiResourceBundle.getString("Block_density"), EssApiResourceBundle.getString("Sparse_density"),
			EssApiResourceBundle.getString("Compression_ratio"), EssApiResourceBundle.getString("Count_of_in-memory_compressed_blocks"),
			EssApiResourceBundle.getString("Total_memory_for_in-memory_compressed_blocks"),
			EssApiResourceBundle.getString("Data_cache_setting"), EssApiResourceBundle.getString("Datafile_cache_size"),
			EssApiResourceBundle.getString("Datafile_cache_setting"), EssApiResourceBundle.getString("Index_cache_setting"),
			EssApiResourceBundle.getString("Index_page_setting"), EssApiResourceBundle.getString("Retrieval_buffer"),
			EssApiResourceBundle.getString("Retrieval_sort_buffer"), EssApiResourceBundle.getString("Cache_memory_locking"),
			EssApiResourceBundle.getString("Isolation_level"), EssApiResourceBundle.getString("Pre_Image"),
			EssApiResourceBundle.getString("Commit_blocks"), EssApiResourceBundle.getString("Commit_rows"),
			EssApiResourceBundle.getString("Data_compress_type") };
	/**
	 * Entry i is the value type of property i. For example, index 4 (PROP_CUBE_ACCESS) is ESS_ENUM
	 * and maps to EEssCubeAccess, and index 13 is ESS_ENUM and maps to EEssCurrencyConversionType.
	 * Counts and memory figures from index 32 on are DOUBLE.
	 */
	public static final EEssDataType[] s_propDataTypes = { EEssDataType.STRING, EEssDataType.STRING, EEssDataType.BOOLEAN,
			EEssDataType.BOOLEAN, EEssDataType.ESS_ENUM, EEssDataType.INT, EEssDataType.BOOLEAN, EEssDataType.BOOLEAN,
			EEssDataType.BOOLEAN, EEssDataType.BOOLEAN, EEssDataType.BOOLEAN, EEssDataType.STRING, EEssDataType.STRING,
			EEssDataType.ESS_ENUM, EEssDataType.INT, EEssDataType.INT, EEssDataType.STRING, EEssDataType.ESS_ENUM,
			EEssDataType.ESS_ENUM, EEssDataType.INT, EEssDataType.INT, EEssDataType.INT, EEssDataType.ESS_ENUM,
			EEssDataType.INT, EEssDataType.STRING, EEssDataType.STRING, EEssDataType.STRING, EEssDataType.STRING,
			EEssDataType.STRING, EEssDataType.INT, EEssDataType.INT, EEssDataType.INT, EEssDataType.DOUBLE,
			EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE,
			EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE,
			EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE, EEssDataType.DOUBLE,
			EEssDataType.DOUBLE, EEssDataType.INT, EEssDataType.INT, EEssDataType.INT, EEssDataType.INT,
			EEssDataType.INT, EEssDataType.INT, EEssDataType.INT, EEssDataType.BOOLEAN, EEssDataType.INT,
			EEssDataType.BOOLEAN, EEssDataType.INT, EEssDataType.INT, EEssDataType.INT };
	/**
	 * Entry i is the access mode of property i. Index 0 (name) is read-only. Indexes 1 through 13
	 * are writable. Everything from index 14 on is read-only.
	 */
	public static final EEssPropertyMode[] s_propModes = { EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY };

	// re-build dim options
	public static final int ESS_INCDIMBUILD_BUILD = 0;
	/**
	 * These values run 0 to 3 in sequence. ESS_INCDIMBUILD_ALL is the next value after SAVEOTL,
	 * not a bitwise OR of the others.
	 */
	public static final int ESS_INCDIMBUILD_VERIFY = 1;
	public static final int ESS_INCDIMBUILD_SAVEOTL = 2;
	public static final int ESS_INCDIMBUILD_ALL = 3;

	// restructure options
	public static final short ESS_INCDIMBUILD_RESTRUCT_OPT1 = 0; 

	/**
	 * The ESS_DOR_ values are not contiguous. They jump from 4 to 10 for FORCE_ALLDATA, so they
	 * cannot be used as array indexes.
	 */
	public static final short ESS_DOR_ALLDATA = 1;
	public static final short ESS_DOR_NODATA = 2;
	public static final short ESS_DOR_LOWDATA = 3;
	public static final short ESS_DOR_INDATA = 4;
	public static final short ESS_DOR_FORCE_ALLDATA = 10;

	/**
	 * Several groups below reuse the same numbers, for example 1 for ASSUME_EQUAL,
	 * IGNORE_MISSING_VALUES, ADD_DATA and COMMIT. A value means something only in the argument it
	 * is passed to, so do not compare values across groups.
	 */
	public static final long ESS_ASO_DATA_LOAD_BUFFER_DUPLICATES_ADD = 0;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_DUPLICATES_ASSUME_EQUAL = 1;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_DUPLICATES_USE_LAST = 2;
	/**
	 * IGNORE_MISSING_VALUES (1) and IGNORE_ZERO_VALUES (2) are separate bits, so both can be set
	 * at once as 3.
	 */
	public static final long ESS_ASO_DATA_LOAD_BUFFER_IGNORE_MISSING_VALUES = 1;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_IGNORE_ZERO_VALUES = 2;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_STORE_DATA = 0;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_ADD_DATA = 1;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_SUBTRACT_DATA = 2;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_OVERRIDE_ALL_DATA = 3;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_OVERRIDE_INCREMENTAL_DATA = 4;
	/**
	 * COMMIT and ABORT form a group of their own, separate from the duplicate-handling and
	 * data-mode values.
	 */
	public static final long ESS_ASO_DATA_LOAD_BUFFER_COMMIT = 1;
	public static final long ESS_ASO_DATA_LOAD_BUFFER_ABORT = 2;
	/**
	 * The main slice is 0, meaning no bits are set. The other slice options are single bits.
	 */
	public static final long ESS_ASO_DATA_LOAD_INCR_TO_MAIN_SLICE = 0x00;
	public static final long ESS_ASO_DATA_LOAD_INCR_TO_NEW_SLICE = 0x01; // 00000001
	public static final long ESS_ASO_DATA_LOAD_INCR_TO_NEW_SLICE_LIGHTWEIGHT = 0x02; // 00000010
	/**
	 * This mask covers exactly the two slice bits (0x01 | 0x02). Masking flags with it leaves only
	 * the slice choice; for example, 0x07 & 0x03 = 0x03.
	 */
	public static final long ESS_ASO_DATA_LOAD_IN_USE_BIT_MASK = 0x03; // 00000011

	/**
	 * The UDF flags are single bits (0x10, 0x40, 0x400, 0x1000), so they do not overlap and can be
	 * combined with OR.
	 */
	public static final int ESS_UDF_FUNCTION_VECTOR = 0x00000010;
	public static final int ESS_UDF_FUNCTION_SINGLECELL = 0x00000040;
	public static final int ESS_UDF_FUNCTION_TRIGGER_FUNC = 0x00000400;
	public static final int ESS_UDF_FUNCTION_RUNTIME= 0x00001000;

	/**
	 * These values start at 1, so 0 is not a valid output type.
	 */
	public static final short ESS_LIST_TRANSACTIONS_TOCLIENT = 1;
	public static final short ESS_LIST_TRANSACTIONS_TOFILE = 2;
	public static final short ESS_LIST_TRANSACTIONS_FORCETOFILE = 3;

	/**
	 * These values run 1 to 4 in sequence, so 0 is not a valid expression kind.
	 */
	public static final long ESS_ASO_VERIFY_MEMBER_EXPR = 1;
	public static final long ESS_ASO_VERIFY_TUPLE_EXPR = 2;
	public static final long ESS_ASO_VERIFY_SET_EXPR = 3;
	public static final long ESS_ASO_VERIFY_NUMERIC_EXPR = 4;

	/**
	 * The states are not contiguous: FINALSTAGE is 5, not 2.
	 */
	public static final short ESS_BLDDL_STATE_DONE = 0;
	public static final short ESS_BLDDL_STATE_INPROGRESS = 1;
	public static final short ESS_BLDDL_STATE_FINALSTAGE = 5;

	/**
	 * The stages run 0 to 8 in pipeline order, with NONE as 0. Their numbers are separate from the
	 * BLDDL state values above, even where they coincide (5).
	 */
	public static final short ESS_BLDDL_STAGE_NONE = 0;
	public static final short ESS_BLDDL_STAGE_OPENDATASOURCE = 1;
	public static final short ESS_BLDDL_STAGE_OPENOTL = 2;
	public static final short ESS_BLDDL_STAGE_BUILDOTL = 3;
	public static final short ESS_BLDDL_STAGE_VERIFYOTL = 4;
	public static final short ESS_BLDDL_STAGE_WRITEOTL = 5;
	public static final short ESS_BLDDL_STAGE_RESTRUCT = 6;
	public static final short ESS_BLDDL_STAGE_DATALOAD = 7;
	public static final short ESS_BLDDL_STAGE_FINALIZE = 8;

	/**
	 * The file type values start at 1.
	 */
	public static final short ESS_FILETYPE_INDEX = 1;
	public static final short ESS_FILETYPE_DATA = 2;

	/**
	 * The getters and setters below back the PROP_ indexes above. The names of the Ex variants
	 * suggest they return wider long values than their int counterparts.
	 */
	public String getName() throws EssException;

	public String getDescription() throws EssException;

	public void setDescription(String description) throws EssException;

	public boolean isLoadable() throws EssException;

	public void setLoadable(boolean isLoadable) throws EssException;

	public boolean isAutoLoad() throws EssException;

	public void setKeepCellProperties(boolean keepProperties) throws EssException;

	public boolean getKeepCellProperties() throws EssException;

	public void setAutoLoad(boolean flag) throws EssException;

	public EEssCubeAccess getCubeAccess() throws EssException;

	public void setCubeAccess(EEssCubeAccess access) throws EssException;

	public long getDataFileCacheSize() throws EssException;

	public int getMaxMemNonCompBlocks() throws EssException;

	public long getMaxMemNonCompBlocksEx() throws EssException;

	/**
	 * This overload takes an int and the next takes a long. A literal argument picks the overload
	 * by its type.
	 */
	public void setMaxMemNonCompBlocks(int bytes) throws EssException;

	public void setMaxMemNonCompBlocks(long bytes) throws EssException;

	public long getMaxMemDataFileCache() throws EssException;

	public void setMaxMemDataFileCache(long bytes) throws EssException;

	public boolean isCalcNoAggMissing() throws EssException;

	public void setCalcNoAggMissing(boolean flag) throws EssException;

	public boolean isCalcNoAvgMissing() throws EssException;

	public void setCalcNoAvgMissing(boolean flag) throws EssException;

	public boolean isCalcTwoPass() throws EssException;

	public void setCalcTwoPass(boolean flag) throws EssException;

	public boolean isDataCompress() throws EssException;

	public void setDataCompress(boolean flag) throws EssException;

	public boolean isCalcCreateBlock() throws EssException;

	public void setCalcCreateBlock(boolean flag) throws EssException;

	public String getCurrencyCubeName() throws EssException;

	public void setCurrencyCubeName(String currencyCubeName) throws EssException;

	public String getCurrencyConvTypeMemberName() throws EssException;

	public void setCurrencyConvTypeMemberName(String memberName) throws EssException;

	public EEssCurrencyConversionType getCurrencyConvType() throws EssException;

	public void setCurrencyConvType(EEssCurrencyConversionType convType) throws EssException;

	public long getMaxMemIndex() throws EssException;

	public void setMaxMemIndex(long bytes) throws EssException;

	public int getIndexPageSize() throws EssException;

	public void setIndexPageSize(int size) throws EssException;

	public int getIndexCacheSize() throws EssException;

	public long getIndexCacheSizeEx() throws EssException;

	// property access

	public int getDefaultAccessLevel() throws EssException;

	public void setDefaultAccessLevel(int defaultAccessLevel) throws EssException;

	public String getApplicationName() throws EssException;

	public EEssCubeType getCubeType() throws EssException;

	public EEssLoadStatus getCubeLoadStatus() throws EssException;

	public int getCountUsersConnected() throws EssException;

	public int getCountLocks() throws EssException;

	public int getCountDimensions() throws EssException;

	public EEssDataLoadStatus getDataLoadStatus() throws EssException;

	public int getElapsedCubeTime() throws EssException;

	public String getCurrencyCountryMemberName() throws EssException;

	public String getCurrencyTimeMemberName() throws EssException;

	public String getCurrencyCategoryMemberName() throws EssException;

	public String getCurrencyPartitionMemberName() throws EssException;

	public String getCurrencyTypeMemberName() throws EssException;

	public int getDataCacheSize() throws EssException;

	public long getDataCacheSizeEx() throws EssException;

	public int getDeclaredBlockSize() throws EssException;

	public int getActualBlockSize() throws EssException;

	public double getDeclaredMaxBlocks() throws EssException;

	public double getActualMaxBlocks() throws EssException;

	public double getNonMissingLeafBlocks() throws EssException;

	public double getPagedOutBlocks() throws EssException;

	public double getPagedInBlocks() throws EssException;

	public double getTotalBlocks() throws EssException;

	public double getClusterRatios() throws EssException;

	public double getNonExclusiveLockCount() throws EssException;

	public double getExclusiveLockCount() throws EssException;

	public double getTotMemPagedInBlocks() throws EssException;

	public double getTotMemBlocks() throws EssException;

	public double getTotMemIndex() throws EssException;

	public double getNonMissingNonLeafBlocks() throws EssException;

	public double getBlockDensity() throws EssException;

	public double getSparseDensity() throws EssException;

	public double getCompressionRatio() throws EssException;

	public double getInMemCompBlocks() throws EssException;

	public double getTotMemInMemCompBlocks() throws EssException;

	public double getAverageFragmentationQuotient() throws EssException;

	public double getBytesOfRecoverableFreeSpace() throws EssException;

	public String getOwner() throws EssException;

	public String getModifiedBy() throws EssException;

	public long getCreationTime() throws EssException;

	public long getModifiedTime() throws EssException;

	/**
	 * Going by its name, this pulls current values from the server, while updatePropertyValues
	 * sends local changes back.
	 */
	public void refreshPropertyValues() throws EssException;

	public void updatePropertyValues() throws EssException;

	/**
	 * Returns the locks on the cube.
	 * 
	 * @return an iterator over the collection of locks on the cube
	 */
	public IEssIterator getLocks() throws EssException;

	/**
	 * 
	 * Returns the number of cells defined by the area specified in areaSpec
	 * 
	 * @param areaSpec
	 *            -Area for which the cell count is required.
	 * @return the number of cells.
	 */
	public long getAreaCellCount(String areaSpec) throws EssException;

	/**
	 * 
	 * Returns the outline of a Cube on an OLAP server
	 * 
	 * @return IEssCubeOutline -Outline object
	 */

	public IEssCubeOutline getOutline() throws EssException;

	/**
	 * 
	 * Opens the outline of a Cube on an OLAP server with default parameters
	 * 
	 * @return IEssCubeOutline -Outline object
	 */
	public IEssCubeOutline openOutline() throws EssException;

	/**
	 * 
	 * Opens the outline of a Cube on an OLAP server
	 * 
	 * @param bReadOnly
	 *            Whether the outline is opened in read-only mode.
	 * 
	 * @return IEssCubeOutline -Outline object
	 */
	public IEssCubeOutline openOutline(boolean bReadOnly) throws EssException;

	/**
	 * 
	 * Opens the outline of a Cube on an OLAP server
	 * 
	 * @param bReadOnly
	 *            Whether the outline is opened in read-only mode.
	 * @param bIsCubeLocked
	 *            Whether the outline is opened in locked mode.
	 * @param bInitialLock
	 *            The initial lock state of the outline.
	 * @return IEssCubeOutline -Outline object
	 */
	public IEssCubeOutline openOutline(boolean bReadOnly, boolean bIsCubeLocked, boolean bInitialLock) throws EssException;

	/**
	 * 
	 * Opens the outline of a Cube on an OLAP server
	 * 
	 * @param bReadOnly
	 *            Whether the outline is opened in read-only mode.
	 * @param bIsCubeLocked
	 *            Whether the outline is opened in locked mode.
	 * @param bInitialLock
	 *            The initial lock state of the outline.
	 * @param blocksRegaining
	 *            Whether blocks are regained.
	 * @return IEssCubeOutline -Outline object
	 */
	public IEssCubeOutline openOutline(boolean bReadOnly, boolean bIsCubeLocked, boolean bInitialLock, boolean blocksRegaining) throws EssException;

	/**
	 * 
	 * Opens the outline of a Cube on an OLAP server
	 * 
	 * @param OutlineOpenFlags
	 *            options for opening the outline
	 * @return IEssCubeOutline -Outline object
	 */
	public IEssCubeOutline openOutline(EssOutlineEditOption OutlineOpenFlags) throws EssException;

	/**
	 * 
	 * Exports the outline of the cube.
	 * 
	 * @param exportFlags
	 *            export options
	 * @param exportFileName
	 *            name of the export file
	 * @return Returns the outline export.
	 */

	public byte[] exportOutline(EssOtlExportOptions exportFlags, String exportFileName) throws EssException;

	/**
	 * 
	 * Creates a partition on the cube
	 * 
	 * @param typeOfArea
	 *            The type of data area that the partition defines
	 * @param typeofConnection
	 *            The type of connection of the partition
	 * @param typeofMode
	 *            The partition mode
	 * @param ignoreMissingSourceObject
	 *            Whether a missing source object is ignored
	 */
	public IEssPartition createPartition(short typeOfArea, short typeofConnection, short typeofMode, boolean ignoreMissingSourceObject)
			throws EssException;

	/**
	 * The partition methods that follow identify a partition by an EssPartitionInfo, as returned
	 * by getPartitionList.
	 */
	public IEssPartition getPartition(EssPartitionInfo partitionInfo) throws EssException;

	public EssPartitionInfo[] getPartitionList(short source, short target, short info) throws EssException;

	public void refreshReplicatedPartition(EssPartitionInfo partitionInfo, boolean refreshAll) throws EssException;

	public void syncPartition(EssPartitionInfo partitionInfo, short syncType) throws EssException;

	public void syncPartition(EssPartitionInfo partitionInfo, int viewID, int toxnID, int syncType) throws EssException;

	public void purgePartition(EssPartitionInfo partitionInfo) throws EssException;

	/**
	 * 
	 * Opens a member selection.
	 * 
	 * @param selection
	 *            The selection
	 * @return The member selection object.
	 * @exception EssException
	 */
	public IEssMemberSelection openMemberSelection(String selection) throws EssException;

	/**
	 * 
	 * Opens a member selection.
	 * 
	 * @param includeChildren
	 *            whether children must be included
	 * @param includeDescendants
	 *            whether descendants must be included
	 * @param rootMemberName
	 *            The root member name
	 * @param selection
	 *            The selection
	 * @return The member selection object.
	 * @exception EssException
	 */
	public IEssMemberSelection openMemberSelection(boolean includeChildren, boolean includeDescendants, String rootMemberName, String selection)
			throws EssException;

	/**
	 * 
	 * Opens a member selection in read-only or read-write mode.
	 * 
	 * @param selection
	 *            The selection
	 * @param readOnly
	 *            whether the selection is to be opened in read-only mode
	 * @return The member selection object.
	 * @exception EssException
	 */
	public IEssMemberSelection openMemberSelection(String selection, boolean readOnly) throws EssException;

	/**
	 * 
	 * Copies a cube to a new cube in another application.
	 * 
	 * @param copyCubeName
	 *            Name of copy of cube
	 * @param application
	 *            Application where copy of cube is to be created
	 * @return Returns a handle to the cube.
	 * @exception EssException
	 */
	public IEssCube copy(String copyCubeName, IEssOlapApplication application) throws EssException;

	/**
	 * 
	 * This method deletes a cube.
	 * 
	 */
	public void delete() throws EssException;

	/**
	 * 
	 * Renames a cube
	 * 
	 * @param newName
	 *            Name to which the cube is to be renamed.
	 */
	public void rename(String newName) throws EssException;

	/**
	 * 
	 * Returns the application object corresponding to this cube
	 * 
	 * @return The application object (IEssOlapApplication)
	 * @exception EssException
	 */
	public IEssOlapApplication getApplication() throws EssException;

	/**
	 * 
	 * Opens an existing named or new named cube view of a cube on an OLAP server using default parameters
	 * 
	 * @param cubeViewName
	 *            Name of the cube view
	 * @return CubeView -Cube View object
	 * @exception EssException
	 */
	public IEssCubeView openCubeView(String cubeViewName) throws EssException;

	/**
	 * 
	 * Opens an existing named or new named cube view of a cube on an OLAP server
	 * 
	 * @param cubeViewName
	 *            Name of the cube view
	 * @param isReadOnly
	 *            Permissions on cubeView -readonly or not
	 * @param shouldLockCube
	 *            Lock cube to open cubeView -lock or not
	 * @param shouldLockCells
	 *            Lock all loaded cells -lock cell or not
	 * @param shouldVerifyCells
	 *            Should verify cells or not
	 * @return CubeView -Cube View object
	 * @exception EssException
	 */
	public IEssCubeView openCubeView(String cubeViewName, boolean isReadOnly, boolean shouldLockCube, boolean shouldLockCells, boolean shouldVerifyCells)
			throws EssException;

	/**
	 * This returns the cube views that openCubeView has opened.
	 */
	public IEssIterator getOpenCubeViews() throws EssException;

	/**
	 * Generates a report for the cube using the specified report specification and returns it as a string.
	 * 
	 * @param reportSpec
	 *            the report specification
	 * @param includeHeader
	 *            whether to include the report header
	 * @param includeData
	 *            whether to include the data
	 * 
	 * @return the report
	 * @exception EssException
	 */
	public String report(String reportSpec, boolean includeHeader, boolean includeData) throws EssException;

	/**
	 * report helper
	 * 
	 * @exception EssException
	 */
	public String report(boolean includeData, boolean includeHeader, String rowString, boolean reportStringOnServer) throws EssException;

	/**
	 * Generates a report for the cube using the specified report specification and returns it through a sequential iterator.
	 * 
	 * @param fileReportSpec
	 *            the report specification
	 * @param includeData
	 *            whether to include the data
	 * @param includeHeader
	 *            whether to include the report header
	 * @param exportReport
	 *            whether the report is an export-style report
	 * @param includeColumnHeaders
	 *            whether to include column headers
	 * 
	 * @return the report rows
	 * @exception EssException
	 */
	public IEssSequentialIterator report(String fileReportSpec, boolean includeData, boolean includeHeader, boolean exportReport,
			boolean includeColumnHeaders) throws EssException;

	/**
	 * The fileOnServer flag chooses between script text and the name of a script file on the
	 * server.
	 */
	public void calculate(String calcScript, boolean fileOnServer) throws EssException;

	/**
	 * The parameter order differs from calculate(String, boolean): the flag comes first here.
	 */
	public void calcWithRunTimeSubVars(boolean fileOnServer, String calcScript, String runTimeSubVars) throws EssException;

	/**
	 * 
	 * Calculates a cube using the default calc script.
	 * 
	 * @exception EssException
	 */
	public void calculate() throws EssException;

	/**
	 * Calculates the cube using the specified calc script.
	 * 
	 * @param execFromServerFile
	 *            whether the calc script is a file on the server
	 * @param calcScript
	 *            the calc script or the name of the calc script file
	 * @exception EssException 
	 */
	public void calculate(boolean execFromServerFile, String calcScript) throws EssException;

	/**
	 * This takes substitution values as a string, while calcFileWithRunTimeSubVarFile takes them
	 * from a file.
	 */
	public void calcFileWithRunTimeSubVars(boolean execFromServerFile, String calcScript, String runTimeSubVars) throws EssException;

	public void calcFileWithRunTimeSubVarFile(boolean fileOnServer, String calcScript, String runTimeSubVarFile) throws EssException;

	public EssCalcStatus calculate(EssCalcParams calcParams) throws EssException;

	public EssCalcStatus executeMdxScript(String mdxScriptText, String version, int flags) throws EssException;

	public void executeMdxScript(EssMdxScriptParams mdxScriptParams) throws EssException;

	public IEssIterator getCalcFileRunTimeSubVars(String calcScriptFileName) throws EssException;

	/**
	 * Pass the calc script to the server to determine the runtime substitution variables.
	 * 
	 * @exception EssException
	 * 
	 */

	public IEssIterator getCalcRunTimeSubVars(String scriptText) throws EssException;

	/**
	 * Begins an update of the cube data. Data is sent with sendString() and the update is ended with endUpdate().
	 * 
	 * @param alwaysReplace
	 *            Boolean value
	 * @param useLocked
	 *            Boolean value
	 * @exception EssException
	 */
	public void beginUpdate(boolean alwaysReplace, boolean useLocked) throws EssException;
	
	/**
	 * Sends a string to the server during an update begun with beginUpdate().
	 * @param data    the string to send
	 * @exception EssException
	 */
	public void sendString(String data) throws EssException;

	/**
	 * Ends the update begun by beginUpdate().
	 * @exception EssException
	 */
	public void endUpdate() throws EssException;

	/**
	 * Begins a data load into the cube.
	 * 
	 * @throws EssException
	 *             If an error occurs
	 */
	public void beginDataload(boolean alwaysReplace, boolean useLocked, boolean usePartition, String sourceFile, int errorLimit)
			throws EssException;

	/**
	 * Begins a data load into the cube.
	 * 
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[][] beginDataload(String fileName, int fileType, String delimiter, String applyRulesFile, boolean abortOnError, int abortOnNoData)
			throws EssException;

	/**
	 * Begins a data load into the cube.
	 * 
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[][] beginDataload(String fileName, int fileType, String delimiter, int fileFlags, String applyRulesFile, String errorLog,
			boolean abortOnError, int abortOnNoData) throws EssException;

	/**
	 * This overload takes no rules file argument, unlike the two above.
	 */
	public String[][] beginDataload(String fileName, int fileType, String delimiter, int fileFlags, boolean abortOnError, int abortOnNoData)
			throws EssException;

	/**
	 * This adds subApplyTo to the first beginDataload overload. Either form is paired with
	 * endDataload.
	 */
	public void beginDataload(boolean alwaysReplace, boolean useLocked, boolean usePartition, String sourceFile, int errorLimit, int subApplyTo)
			throws EssException;

	/**
	 * Ends a data load begun by beginDataload().
	 * 
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[][] endDataload() throws EssException;

	/**
	 * This method returns the names of all alias tables from the specified cube.
	 * 
	 * @return Alias table names
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[] getAliasTableNames() throws EssException;

	/**
	 * This method loads alias names into a new or existing alias table.
	 * 
	 * @param aliasTableName
	 *            The name of the alias table.
	 * @param aliasFileName
	 *            Name of file containing alias table
	 * @throws EssException
	 *             If an error occurs
	 */
	public void loadAliasTable(String aliasTableName, String aliasFileName) throws EssException;

	/**
	 * This method returns the name of the active alias table for the specified cube.
	 * 
	 * @return Name of the active alias table
	 * @throws EssException
	 *             If an error occurs
	 */
	public String getAliasTableName() throws EssException;

	/**
	 * This method sets the active alias table for the specified cube.
	 * 
	 * @param aliasTableName
	 *            Name of the alias table to activate
	 * @throws EssException
	 *             If an error occurs
	 */
	public void setAliasTableName(String aliasTableName) throws EssException;

	/**
	 * This method returns the entries of an alias table.
	 * 
	 * @param aliasTableName
	 *            Name of the alias table
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[][] getAliasTableEntries(String aliasTableName) throws EssException;

	/**
	 * This method deletes an alias table on a cube.
	 * 
	 * @param aliasTableName
	 *            Name of the alias table to be deleted
	 * @throws EssException
	 *             If an error occurs
	 */
	public void deleteAliasTable(String aliasTableName) throws EssException;

	/**
	 * This method deletes all alias tables on a cube.
	 * 
	 * @throws EssException
	 *             If an error occurs
	 */
	public void deleteAllAliasTables() throws EssException;

	/**
	 * setActive and clearActive switch the state that isActive reports.
	 */
	public boolean isActive() throws EssException;

	public void setActive() throws EssException;

	public void clearActive() throws EssException;

	public void clearAllData() throws EssException;

	public void validateCube(String options) throws EssException;

	public void locateInvalidBlockHeaders() throws EssException;

	public void getInvalidBlockHeaders(String options) throws EssException;

	public void start() throws EssException;

	public void stop() throws EssException;

	public String getNoteOfTheDay() throws EssException;

	public void setNoteOfTheDay(String message) throws EssException;

	public String getDefaultCalcScript() throws EssException;

	public void setDefaultCalcScript(boolean fileOnServer, String calcScript) throws EssException;

	public String queryMembers(String queryName) throws EssException;

	public boolean isValidMember(String memberName) throws EssException;

	public IEssMember getMember(String memberName) throws EssException;

	public String[] getMemberCalc(String memberName) throws EssException;

	public IEssDimension getDimension(String dimName) throws EssException;

	public IEssIterator getDimensions() throws EssException;

	/**
	 * The flags value is passed as is. Bit meanings belong to the server.
	 */
	public void buildDimension(String fileName, int fileType, String delimiter, int flags, String rulesFileName) throws EssException;

	public void buildDimensionFile(String otlFileName, int fileType, String otlString, int refresh, String dataSource, boolean abortOnError)
			throws EssException;

	public void buildDimensionXml(String string, String saveOutlineName, boolean copyOutlineToClient) throws EssException;

	public StringBuffer buildDimensionXmlEx(String string, String saveOutlineName, boolean copyOutlineToClient) throws EssException;

	public void buildDimensionXml(String srcString, StringBuilder resultsString) throws EssException;

	/**
	 * This is called before the build that follows it.
	 */
	public void buildDimensionStart() throws EssException;

	/**
	 * typeOfRestructure takes an ESS_DOR_ value.
	 */
	public void restructure(short typeOfRestructure) throws EssException;

	/**
	 * The fileType argument of the file-object methods below takes an int, while listDbFiles takes
	 * a short ESS_FILETYPE_ value.
	 */
	public IEssIterator getOlapFileObjects(int fileType) throws EssException;

	public IEssOlapFileObject getOlapFileObject(int fileType, String fileObjectName) throws EssException;

	public IEssOlapFileObject isOlapFileObject(int fileType, String fileObjectName) throws EssException;

	/**
	 * There are three copy-from-server forms: to a client file, to a returned byte array, or to a
	 * caller's stream. The caller owns and closes the stream.
	 */
	public void copyOlapFileObjectFromServer(int fileType, String fileObjectName, String newFileNameToClient, boolean overwrite) throws EssException;

	public byte[] copyOlapFileObjectFromServer(int fileType, String fileObjectName, boolean overwrite) throws EssException;

	public void copyOlapFileObjectFromServer(int fileType, String fileObjectName, OutputStream outputStream, boolean overwrite) throws EssException;

	public void copyOlapFileObjectToServer(int fileType, String fileObjectName, String newFileNameToServer, boolean overwrite) throws EssException;

	public void copyOlapFileObjectToServer(int fileType, String fileObjectName, byte[] contentBuffer, boolean overwrite) throws EssException;

	/**
	 * fileObjectSize gives the number of bytes expected from contentStream.
	 */
	public void copyOlapFileObjectToServer(int fileType, String fileObjectName, InputStream contentStream, boolean overwrite, long fileObjectSize)
			throws EssException;

	/**
	 * lockOlapFileObject is paired with unlockOlapFileObject for the same type and name.
	 */
	public void lockOlapFileObject(int fileType, String fileObjectName) throws EssException;

	public void unlockOlapFileObject(int fileType, String fileObjectName) throws EssException;

	public void createOlapFileObject(int fileType, String fileObjectName) throws EssException;

	public void deleteOlapFileObject(int fileType, String fileObjectName) throws EssException;

	public void renameOlapFileObject(int fileType, String objectName, String newobjectName) throws EssException;

	public void copyOlapFileObject(int fileType, String fileObjectName, String newName, String targetApp, String targetDb) throws EssException;

	/**
	 * 
	 * Begins archiving the cube.
	 * @param 	archiveArea	the archive area
	 * @exception EssException
	 */
	public void archiveBegin(String archiveArea) throws EssException;

	/**
	 * Ends archiving the cube.
	 * @exception EssException
	 */
	public void archiveEnd() throws EssException;

	/**
	 * Exports the cube data to the specified file.
	 * 
	 * @param 	dataFileName	where to write export data
	 * @param 	whichData 		level0/input/all
	 * @param	logOffSwitch	log off switch
	 * @throws 	EssException
	 */
	public void exportData(String dataFileName, EEssDataLevel whichData, boolean logOffSwitch) throws EssException;

	/**
	 * 
	 * Exports the cube data to the specified file in parallel.
	 * @param dataFileName
	 * @param whichData
	 * @param compressed
	 * @param numThreads
	 * @param key
	 * @throws EssException
	 */
	public void exportDataParallel(String dataFileName, EEssDataLevel whichData, boolean compressed, short numThreads, boolean key)
			throws EssException;

	/**
	 * Exports the cube data to the specified file.
	 * @param dataFileName	where to write export data
	 * @param whichData		level0/input/all
	 * @param exportOption 	export option
	 * @throws EssException
	 */
	public void exportData(String dataFileName, EEssDataLevel whichData, short exportOption) throws EssException;

	/**
	 * Loads data into the cube.
	 * @throws EssException
	 *             If an error occurs
	 */
	public void loadData(boolean useRulesFile, boolean isSlice, String dataFileName) throws EssException;
	

	/**
	 * Loads data into the cube.
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[][] loadData(String dataFileName, int fileType, String rulesFileName, boolean addToStarTree, boolean abortOnNoData, boolean isSlice)
			throws EssException;

	/**
	 * Loads data into the cube.
	 * @throws EssException
	 *             If an error occurs
	 */
	public String[][] loadData(int fileType, String dataFileName, int abortOnError, String rulesFileName, boolean addToStarTree)
			throws EssException;

	/**
	 * This extends the five-argument loadData with a script file and a sub-region to start.
	 */
	public String[][] loadData(int fileType, String dataFileName, int abortOnError, String rulesFileName, boolean addToStarTree,
			String scriptFileName, String startCubeSubRegion) throws EssException;

	/**
	 * This takes the same arguments as loadData(boolean, boolean, String) but returns the error
	 * rows.
	 */
	public String[][] loadDataEx(boolean useRulesFile, boolean isSlice, String dataFileName) throws EssException;
	
	/**
	 * This declares no EssException, unlike the other cube methods.
	 */
	public IEssCubeDataloadInstance createDataloadInstance();

	/**
	 * A load started here reports per-thread errors through getDataLoadThreadErrors.
	 */
	public String[][] loadDataParallel(IEssCubeDataloadInstance loadInstance) throws EssException;

	/**
	 * The errors are keyed by string in a Hashtable, so neither keys nor values can be null.
	 */
	public Hashtable<String, String> getDataLoadThreadErrors();

	/**
	 * This begins an incremental build. The build is fed by incrementalBuildDim and closed by
	 * endIncrementalBuildDim.
	 */
	public IEssCubeOutline beginIncrementalBuildDim() throws EssException;

	public StringBuffer incrementalBuildDim(String dataSourceName, int dataSourceType, String dataSourceLoadFilter, int flags,
			String optionalDimensionRuleFileName, String optionalDataRuleFileName, int maxMissingLevelZeroes, String userName, String password)
			throws EssException;

	/**
	 * This adds isJustDataUpdate to the nine-argument overload.
	 */
	public StringBuffer incrementalBuildDim(String dataSourceName, int dataSourceType, String dataSourceLoadFilter, int flags,
			String optionalDimensionRuleFileName, String optionalDataRuleFileName, int maxMissingLevelZeroes, String userName, String password,
			boolean isJustDataUpdate) throws EssException;

	/**
	 * typeOfUpdate takes an ESS_DOR_ value.
	 */
	public StringBuffer endIncrementalBuildDim(short typeOfUpdate, String dataSourceName, String dataSourceLoadFilter) throws EssException;

	public StringBuffer endIncrementalBuildDim(short typeOfUpdate, String dataSourceName, String dataSourceLoadFilter, boolean bJustData)
			throws EssException;

	/**
	 * The stream build begun here is ended by endStreamBuildDim.
	 */
	public void beginStreamBuildDim(String encoding, int blockSize, int recKey, String xmlDesc) throws EssException;

	public StringBuffer endStreamBuildDim(String dataString) throws EssException;

	public StringBuffer endStreamBuildDim(String dataString, boolean bJustData) throws EssException;

	/**
	 * The stream begun here is ended by endStreamXMLOutline.
	 */
	public void beginStreamXMLOutline() throws EssException;

	public StringBuffer endStreamXMLOutline(String xmlOtl, boolean bJustData) throws EssException;

	/**
	 * bufferMode and flags take ESS_ASO_DATA_LOAD_BUFFER_ values. flags can also carry the slice
	 * bits covered by ESS_ASO_DATA_LOAD_IN_USE_BIT_MASK.
	 */
	public void loadBufferInit(long bufferId, long bufferMode, long loadTime, long flags) throws EssException;

	/**
	 * This closes several buffers in one call. bufferMode here would be COMMIT or ABORT.
	 */
	public void loadBufferTerm(long[] bufferIds, long bufferMode, long loadTime, long flags) throws EssException;

	public EssLOADBUFFER[] listExistingLoadBuffers() throws EssException;

	/**
	 * fileType takes ESS_FILETYPE_INDEX or ESS_FILETYPE_DATA.
	 */
	public EssDBFILEINFO[] listDbFiles(short fileType) throws EssException;

	public void mergeDatabaseData(long flags) throws EssException;

	public EEssCubeAccess getUserOrGroupAccess(String userorgroup) throws EssException;

	public void setUserOrGroupAccess(String userorgroup, EEssCubeAccess access) throws EssException;

	public IEssSecurityFilter createSecurityFilter(String filterName) throws EssException;

	/**
	 * accessLevel is a short, while the other access setters take EEssCubeAccess.
	 */
	public IEssSecurityFilter createExternalSecurityFilter(String filterName, String filterAttribute, boolean enableOnDesiredPartition, short accessLevel)
			throws EssException;

	public void invalidateFilters(String dbpartitionID[]) throws EssException;

	public void deleteSecurityFilter(String filterName) throws EssException;

	public IEssSecurityFilter getSecurityFilter(String filterName) throws EssException;

	public IEssSecurityFilter setSecurityFilter(String filterName, boolean copyall, EEssCubeAccess access) throws EssException;

	/**
	 * Get the list of security filters and initialize the security filter values.
	 * 
	 * @return IEssIterator to a collection of security filters
	 * @exception EssException
	 */
	public IEssIterator getSecurityFilters() throws EssException;

	/**
	 * Get the list of security filters with only the filter names set.
	 * 
	 * @return IEssIterator to a collection of security filters
	 * @exception EssException
	 */
	public IEssIterator getSecurityFiltersWithNameOnly() throws EssException;

	public void setSecurityFilterList(IEssSecurityFilter filter, String unloadedFilters[]) throws EssException;

	public String getPerformanceStatistics() throws EssException;

	/**
	 * The stats and sequenceId values are passed to the server unchanged.
	 */
	public void resetPerformanceStatisticsTables(int stats, int sequenceId) throws EssException;

	public void createLocationAlias(String aliasName, String description, String tableName, String driverType, String dataSource, String userName)
			throws EssException;

	public void deleteLocationAlias(String aliasName) throws EssException;

	public String[][] getLocationAliases() throws EssException;

	public String[][] getAssociatedAttributes(String attributeDimensionName, String baseMemberName) throws EssException;

	public void setSpanRelationalSource(boolean spanRelationalSource) throws EssException;

	public boolean isSpanRelationalSource() throws EssException;

	public boolean verifyFormula(String formulaText) throws EssException;

	public String getCalcFunctions() throws EssException;

	public void createCDF(String attrDimName, String uda, String memberName, int accessLevel, String precedence, String context) throws EssException;

	public void deleteCDF(String attrDimName, String usp) throws EssException;

	public void createCDM(String attrDimName, String uda, String memberName, String memberLevel, String precedence, String context) throws EssException;

	public void deleteCDM(String attrDimName, String usp) throws EssException;

	public String[][] getCDM_CDF(String context) throws EssException;

	/**
	 * cubeType chooses between PASSIVE and ACTIVE, and memSize sets the size.
	 */
	public void createReferenceCube(String cubeName, EEssCubeletType cubeType, long memSize) throws EssException;

	public void removeReferenceCube(String cubeName) throws EssException;

	/**
	 * unloadReferenceCube and loadReferenceCube toggle a reference cube that already exists.
	 * removeReferenceCube deletes it.
	 */
	public void unloadReferenceCube(String cubeName) throws EssException;

	public void loadReferenceCube(String cubeName) throws EssException;

	public IEssReferenceCubeInfo[] listReferenceCubes() throws EssException;

	public void archiveDatabase(String archiveFileName, String archivePassword, boolean dbShutdown) throws EssException;

	/**
	 * The two name lists are read in parallel, so they are expected to be the same length.
	 */
	public void restoreDatabase(String archiveFileName, boolean dbOverwrite, String[] cubeDatabaseFileNamesList, String[] cubeDatabaseFriendlyNamesList)
			throws EssException;


	/**
	 * outputType takes an ESS_LIST_TRANSACTIONS_ value.
	 */
	public EssTRANSACTION[] listTransactions(short outputType, String fileName, short lockReportOption, String userName) throws EssException;


	public void replayTransactions(EssTRANSACTION_REPLAY strxnReplay, EssSEQID seqids[]) throws EssException;

	public void setUMCData(String xmlStr) throws EssException;

	public String getUMCData() throws EssException;

	public void clearPartialData(String selection, boolean clearData) throws EssException;

	public void compactOutline() throws EssException;

	public IEssPerformAllocation getPerformAllocationInstance() throws EssException;

	public IEssPerformCustomCalc getPerformCustomCalcInstance() throws EssException;

	/**
	 * expr_opt takes an ESS_ASO_VERIFY_ value. The method adds errors to err_list, which is a raw
	 * List.
	 */
	public boolean verifyMDXExpression(String expr_type, long expr_opt, List err_list) throws EssException;

	public void createDrillThroughURL(String URLTitle, boolean Enabled, String PortalURL, String[] urlParms) throws EssException;

	public IEssURLDrillThrough[] listDrillThroughURLs() throws EssException;

	public IEssURLDrillThrough getDrillThroughURL(String URLTitle) throws EssException;

	public String[] getCellDrillThroughReports(String[] cellSelection) throws EssException;

	/**
	 * fromLastRead and clearLog control which part of the log is returned and whether it is then
	 * cleared.
	 */
	public StringBuffer getAsyncProcessLog(String thread_id, boolean fromLastRead, boolean clearLog) throws EssException;

	/**
	 * The returned state carries the ESS_BLDDL_ state and stage codes.
	 */
	public EssBuildDimDataLoadState getAsyncProcessState() throws EssException;

	/**
	 * The third argument is named ignored.
	 */
	public StringBuffer cancelAsyncProcess(String threadID, boolean isJustData, boolean ignored) throws EssException;

	/**
	 * 
	 * @return the last state of the asynchronous process on the server.
	 * @throws EssException
	 */
	public EssBuildDimDataLoadState closeAsyncProcess() throws EssException;

	/**
	 * Async methods are followed with getAsyncProcessState and closeAsyncProcess.
	 */
	public void asyncBuildDimension(String catalogName, int fileType, String delimiter, int exceptionHandling, String rulesFileName, String errorFileName,
			int cubeOpenFlags, String options) throws EssException;

	/**
	 * Starts an asynchronous data load into the cube.
	 * 
	 * @exception EssException
	 */
	public void asyncLoadData(int fileType, String fileName, int loadOptions, String bApplyRulesFile, boolean bExceptionHandling, String errorFileName,
			String subApplyTo) throws EssException;

	/**
	 * Starts an asynchronous data load into the cube.
	 * 
	 * @exception EssException
	 */
	public void asyncLoadData(int fileType, String fileName, int loadOptions, String bApplyRulesFile, boolean bExceptionHandling, String errorFileName,
			String subApplyTo, int subOption) throws EssException;

	public IEssCustomObject getCustomObjectInstance(String customObjectSpec, IEssCustomObject.CustomObjectType type, String loadCustomObjectFile)
			throws EssException;

	public ArrayList<EssAuditData> getAuditData(EssAuditQuery esssc) throws EssException;

	public ArrayList<EssAuditMetaData> getAuditMetaData(EssAuditQuery esssc) throws EssException;

	/**
	 * deletionBeforeThisTime is a long time value. Records older than it are removed.
	 */
	public boolean deleteAuditData(long deletionBeforeThisTime) throws EssException;

	public boolean deleteAuditMetaData(long deletionBeforeThisTime) throws EssException;

	public IEssCustomObject[] getCustomObjects(String App, IEssCustomObject.CustomObjectType type_flags, String db) throws EssException;

	public void importCustomObjects(String exportFile) throws EssException;

	public void exportCustomObjects(String selectedObjects, String exportToFileName) throws EssException;

	public void aggregateProcess(double space, boolean streamAbuses, boolean ignoreAggselassoc) throws EssException;

	public EssAggregateView[] listExistingAggregateViews(boolean includeHits) throws EssException;

	public EssAggregateView[] aggregateSelection(EssAggregationFilter filter) throws EssException;

	public void aggregateBuild(EssAggregationFilter selections) throws EssException;

	public IEssSmartList[] getAllSmartLists() throws EssException;

	/**
	 * Enumeration class for each cube type. This appears as a property of IEssCube. Normal cubes are
	 * EEssCubeType.NORMAL. Currency cubes are EEssCubeType.CURRENCY. ASO cubes are EEssCubeType.ASO
	 * 
	 * @see IEssCube
	 */
	public final class EEssCubeType implements IEssEnum {
		// VALUES
		public static final EEssCubeType NORMAL = new EEssCubeType();
		/**
		 * Each constant is a distinct instance. Identity (==) is what stringValue and intValue
		 * match on.
		 */
		public static final EEssCubeType CURRENCY = new EEssCubeType();
		public static final EEssCubeType ASO = new EEssCubeType();
		// INT VALUES
		public static final int NORMAL_INT_VALUE = 0;
		/**
		 * Each int value must equal the constant's position in s_values, because intValue returns
		 * that position.
		 */
		public static final int CURRENCY_INT_VALUE = 1;
		public static final int ASO_INT_VALUE = 2;
		// FIELDS
		private final static int s_countValues = 3;
		/**
		 * These names come from the resource bundle, so the strings matched by sm_fromString
		 * depend on the locale.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("Normal"), EssApiResourceBundle.getString("Currency"),
				EssApiResourceBundle.getString("ASO") };
		/**
		 * The order must match s_strValues and the INT_VALUE constants. The array is built after
		 * the constants above, so none of its entries is null.
		 */
		private static final EEssCubeType[] s_values = { NORMAL, CURRENCY, ASO };

		// INT TO STRING & STRING TO INT
		public static EEssCubeType sm_fromString(String val) throws EssException {
			// The comparison ignores case. A null val never matches, so it ends in the exception
			// below.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssCubeType sm_fromInt(int val) throws EssException {
			// Any value outside 0 to 2 throws rather than wrapping, so -1 and 3 both fail.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssCubeType[] sm_values() throws EssException {
			// This returns the class's own array, not a copy.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				// Identity comparison is used, and each constant exists once.
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					// The position returned here is the INT_VALUE, for example 2 for ASO.
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}
		// GENERIC BEHAVIOR THROUGH INTERFACE

		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			// This returns the class's own array of localized names.
			return s_strValues;
		}

		// OBJECT
		public String toString() {
			// toString never throws. An unmatched value yields an empty string.
			try {
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	}

	/**
	 * Enumeration class for each currency conversion type. This appears as a property of IEssCube.
	 * 
	 * @see IEssCube
	 */
	public final class EEssCurrencyConversionType implements IEssEnum {
		// VALUES
		public static final EEssCurrencyConversionType DIVISION = new EEssCurrencyConversionType();
		/**
		 * DIVISION is 0 and MULTIPLICATION is 1, matching the order of s_values.
		 */
		public static final EEssCurrencyConversionType MULTIPLICATION = new EEssCurrencyConversionType();
		// INT VALUES
		public static final int DIVISION_INT_VALUE = 0;
		public static final int MULTIPLICATION_INT_VALUE = 1;
		// FIELDS
		private final static int s_countValues = 2;
		/**
		 * These names come from the resource bundle. sm_fromString matches the text of the current
		 * locale, ignoring case.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("Division"), EssApiResourceBundle.getString("Multiplication") };
		private static final EEssCurrencyConversionType[] s_values = { DIVISION, MULTIPLICATION };

		// INT TO STRING & STRING TO INT
		public static EEssCurrencyConversionType sm_fromString(String val) throws EssException {
			// A null val never matches, so it falls through to the exception.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssCurrencyConversionType sm_fromInt(int val) throws EssException {
			// Only 0 and 1 are accepted.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssCurrencyConversionType[] sm_values() throws EssException {
			// This returns the class's own array, not a copy.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			// The position in s_values is the int value.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		// GENERIC BEHAVIOR THROUGH INTERFACE
		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		public String toString() {
			// Any failure gives an empty string, not an exception.
			try {
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	}

	/**
	 * This enumeration uses the same index-based pattern as the others for restructure data
	 * options: keep all data, discard all data, keep level 0 only, keep input only.
	 */
	public final class EEssRestructureOption implements IEssEnum {

		// VALUES
		public static final EEssRestructureOption KEEP_ALL_DATA = new EEssRestructureOption();
		/**
		 * The constants are distinct instances. The order of declaration must match s_values.
		 */
		public static final EEssRestructureOption  DISCARD_ALL_DATA = new EEssRestructureOption();
		public static final EEssRestructureOption KEEP_ONLY_LEVEL0_DATA = new EEssRestructureOption();
		public static final EEssRestructureOption KEEP_ONLY_INPUT_DATA = new EEssRestructureOption();
		// INT VALUES
		public static final int KEEP_ALL_DATA_INT_VALUE = 0;
		/**
		 * The int values run 0 to 3 and equal the positions in s_values.
		 */
		public static final int DISCARD_ALL_DATA_INT_VALUE = 1;
		public static final int KEEP_ONLY_LEVEL0_DATA_INT_VALUE = 2;
		public static final int KEEP_ONLY_INPUT_DATA_INT_VALUE = 3;
		// FIELDS
		private final static int s_countValues = 4;
		/**
		 * The localized names are in the same order as s_values.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("Keep_all_data"), EssApiResourceBundle.getString("Discard_all_data"),
				EssApiResourceBundle.getString("Keep_only_level_0_data"), EssApiResourceBundle.getString("Keep_only_input_data") };
								    
		/**
		 * The order must match s_strValues and the INT_VALUE constants.
		 */
		private static final EEssRestructureOption[] s_values = { KEEP_ALL_DATA, DISCARD_ALL_DATA, KEEP_ONLY_LEVEL0_DATA,
				KEEP_ONLY_INPUT_DATA };

		// INT TO STRING & STRING TO INT
		public static EEssRestructureOption sm_fromString(String val) throws EssException {
			// A null or unknown val ends in the exception.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssRestructureOption sm_fromInt(int val) throws EssException {
			// Only 0 to 3 are accepted.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssRestructureOption[] sm_values() throws EssException {
			// This returns the class's own array.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			// The loop compares by identity and returns the position as the int value.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}
		// GENERIC BEHAVIOR THROUGH INTERFACE

		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		// OBJECT
		public String toString() {
			// An unmatched value gives an empty string.
			try {
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	

	}

	/**
	 * Enumeration class for each data load status. This appears as a property of IEssCube.
	 * 
	 * @see IEssCube
	 */
	public final class EEssDataLoadStatus implements IEssEnum {
		// VALUES
		public static final EEssDataLoadStatus NONE = new EEssDataLoadStatus();
		/**
		 * The order is NONE, LOAD_ON_CALC, CLEAN, which is 0, 1, 2.
		 */
		public static final EEssDataLoadStatus LOAD_ON_CALC = new EEssDataLoadStatus();
		public static final EEssDataLoadStatus CLEAN = new EEssDataLoadStatus();
		// INT VALUES
		public static final int NONE_INT_VALUE = 0;
		public static final int LOAD_ON_CALC_INT_VALUE = 1;
		public static final int CLEAN_INT_VALUE = 2;
		// FIELDS
		private final static int s_countValues = 3;
		/**
		 * The names describe the load state: not loaded, loaded but not calculated, loaded and
		 * calculated.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("No_data_loaded"),
				EssApiResourceBundle.getString("Data_loaded_but_not_calculated"), EssApiResourceBundle.getString("Data_loaded_and_calculated") };
		private static final EEssDataLoadStatus[] s_values = { NONE, LOAD_ON_CALC, CLEAN };

		// INT TO STRING & STRING TO INT
		public static EEssDataLoadStatus sm_fromString(String val) throws EssException {
			// A null val never matches.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssDataLoadStatus sm_fromInt(int val) throws EssException {
			// Only 0 to 2 are accepted.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssDataLoadStatus[] sm_values() throws EssException {
			// This returns the class's own array.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			// The position in s_values is the int value.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		// GENERIC BEHAVIOR THROUGH INTERFACE
		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		// OBJECT
		public String toString() {
			// Failure gives an empty string.
			try {
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	}

	/**
	 * Enumeration class for pre-defined data export levels. Choose between exporting level-0 data, input data, or all data.
	 * 
	 * @see IEssCube
	 */
	public final class EEssDataLevel implements IEssEnum {
		// VALUES
		public static final EEssDataLevel ALL = new EEssDataLevel();
		/**
		 * The order is ALL, LEVEL0, INPUT, which is 0, 1, 2, in the same order as s_values.
		 */
		public static final EEssDataLevel LEVEL0 = new EEssDataLevel();
		public static final EEssDataLevel INPUT = new EEssDataLevel();
		// INT VALUES
		public static int ALL_INT_VALUE = 0;
		/**
		 * Unlike the other enumerations, these INT_VALUE fields are not final, so code can
		 * reassign them. intValue still returns the array position and ignores these fields.
		 */
		public static int LEVEL0_INT_VALUE = 1;
		public static int INPUT_INT_VALUE = 2;
		// FIELDS
		private final static int s_countValues = 3;
		/**
		 * The localized names are in the order All, Level 0, Input.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("All"), EssApiResourceBundle.getString("Level_0"),
				EssApiResourceBundle.getString("Input") };
		private static final EEssDataLevel[] s_values = { ALL, LEVEL0, INPUT };

		// INT TO STRING & STRING TO INT
		public static EEssDataLevel sm_fromString(String val) throws EssException {
			// A null val never matches.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssDataLevel sm_fromInt(int val) throws EssException {
			// Only 0 to 2 are accepted.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssDataLevel[] sm_values() throws EssException {
			// This returns the class's own array.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			// The position in s_values is returned, not the mutable INT_VALUE fields.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		// GENERIC BEHAVIOR THROUGH INTERFACE
		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		// OBJECT
		public String toString() {
			try {
				// Failure gives an empty string.
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	}

	/**
	 * Enumeration class for each load status. This appears as a property of IEssCube.
	 * 
	 * @see IEssCube
	 */
	public final class EEssLoadStatus implements IEssEnum {
		// VALUES
		public static final EEssLoadStatus NOT_LOADED = new EEssLoadStatus();
		/**
		 * The order is NOT_LOADED, LOADING, LOADED, UNLOADING, which is 0 to 3.
		 */
		public static final EEssLoadStatus LOADING = new EEssLoadStatus();
		public static final EEssLoadStatus LOADED = new EEssLoadStatus();
		public static final EEssLoadStatus UNLOADING = new EEssLoadStatus();
		// INT VALUES
		public static final int NOT_LOADED_INT_VALUE = 0;
		public static final int LOADING_INT_VALUE = 1;
		public static final int LOADED_INT_VALUE = 2;
		public static final int UNLOADING_INT_VALUE = 3;
		// FIELDS
		private final static int s_countValues = 4;
		/**
		 * The localized names are in the same order as s_values.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("Not_Loaded"), EssApiResourceBundle.getString("Loading"),
				EssApiResourceBundle.getString("Loaded"), EssApiResourceBundle.getString("Unloading") };
		private static final EEssLoadStatus[] s_values = { NOT_LOADED, LOADING, LOADED, UNLOADING };

		// INT TO STRING & STRING TO INT
		public static EEssLoadStatus sm_fromString(String val) throws EssException {
			// A null val never matches.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssLoadStatus sm_fromInt(int val) throws EssException {
			// Only 0 to 3 are accepted.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssLoadStatus[] sm_values() throws EssException {
			// This returns the class's own array.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			// The position in s_values is the int value.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		// GENERIC BEHAVIOR THROUGH INTERFACE
		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		// OBJECT
		public String toString() {
			try {
				// Failure gives an empty string.
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	}

	/**
	 * Enumeration class to set or query the level of access a user or group has to a cube.
	 */
	public final class EEssCubeAccess implements IEssEnum {
		// VALUES
		public static final EEssCubeAccess NONE = new EEssCubeAccess();
		/**
		 * The access levels rise from NONE (0) to DESIGN_CUBE (5) in declaration order.
		 */
		public static final EEssCubeAccess FILTER_ACCESS = new EEssCubeAccess();
		public static final EEssCubeAccess READ_CUBE_DATA = new EEssCubeAccess();
		public static final EEssCubeAccess READ_WRITE_CUBE_DATA = new EEssCubeAccess();
		public static final EEssCubeAccess CALCULATE_CUBE_DATA = new EEssCubeAccess();
		public static final EEssCubeAccess DESIGN_CUBE = new EEssCubeAccess();
		// INT VALUES
		public static final int NONE_INT_VALUE = 0;
		public static final int FILTER_ACCESS_INT_VALUE = 1;
		public static final int READ_CUBE_DATA_INT_VALUE = 2;
		public static final int READ_WRITE_CUBE_DATA_INT_VALUE = 3;
		public static final int CALCULATE_CUBE_DATA_INT_VALUE = 4;
		public static final int DESIGN_CUBE_INT_VALUE = 5;
		// FIELDS
		private final static int s_countValues = 6;
		/**
		 * The localized names are in the same order as s_values.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("None"), EssApiResourceBundle.getString("Filter_access"),
				EssApiResourceBundle.getString("Read_cube_data"), EssApiResourceBundle.getString("ReadWrite_cube_data"),
				EssApiResourceBundle.getString("Calculate_cube_data"), EssApiResourceBundle.getString("Design_cube") };
		/**
		 * There are six entries, matching s_countValues and the INT_VALUE constants 0 to 5.
		 */
		private static final EEssCubeAccess[] s_values = { NONE, FILTER_ACCESS, READ_CUBE_DATA, READ_WRITE_CUBE_DATA, CALCULATE_CUBE_DATA, DESIGN_CUBE };

		// INT TO STRING & STRING TO INT
		public static EEssCubeAccess sm_fromString(String val) throws EssException {
			// A null val never matches.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(val)) {
					return s_values[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public static EEssCubeAccess sm_fromInt(int val) throws EssException {
			// Only 0 to 5 are accepted.
			if (val < 0 || val >= s_countValues) {
				// throw exception if no match
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			} else {
				return s_values[val];
			}
		}

		// GET VALUES
		public static EEssCubeAccess[] sm_values() throws EssException {
			// This returns the class's own array.
			return s_values;
		}

		// INSTANCE METHODS
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		public int intValue() throws EssException {
			// The position in s_values is the int value, for example 3 for READ_WRITE_CUBE_DATA.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			// throw exception if no match
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		// GENERIC BEHAVIOR THROUGH INTERFACE
		public IEssEnum fromInt(int val) throws EssException {
			return sm_fromInt(val);
		}

		public IEssEnum fromString(String val) throws EssException {
			return sm_fromString(val);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		// OBJECT
		public String toString() {
			try {
				// Failure gives an empty string.
				return stringValue();
			} catch (EssException ex) {
				return "";
			}
		}
	}
	
    /**
     * The time period enumeration uses fixed English names, not the resource bundle, so
     * sm_fromString matches the same text in every locale.
     */
    public final class EEssTimePeriod implements IEssEnum {

        // VALUES
        public static final EEssTimePeriod ROOT = new EEssTimePeriod();
        /**
         * The constants are distinct and are declared in order from ROOT (0) to DAY (8).
         */
        public static final EEssTimePeriod YEAR = new EEssTimePeriod();
        public static final EEssTimePeriod SEMESTER = new EEssTimePeriod();
        public static final EEssTimePeriod TRIMESTER = new EEssTimePeriod();
        public static final EEssTimePeriod QUARTER = new EEssTimePeriod();
        public static final EEssTimePeriod MONTH = new EEssTimePeriod();
        public static final EEssTimePeriod PERIOD = new EEssTimePeriod();
        public static final EEssTimePeriod WEEK = new EEssTimePeriod();
        public static final EEssTimePeriod DAY = new EEssTimePeriod();

        // INT VALUES
        public static final int ROOT_INT_VALUE = 0;
        public static final int YEAR_INT_VALUE = 1;
        public static final int SEMESTER_INT_VALUE = 2;
        public static final int TRIMESTER_INT_VALUE = 3;
        public static final int QUARTER_INT_VALUE = 4;
        public static final int MONTH_INT_VALUE = 5;
        public static final int PERIOD_INT_VALUE = 6;
        public static final int WEEK_INT_VALUE = 7;
        public static final int DAY_INT_VALUE = 8;

        // FIELDS
        private final static String[] s_strValues = { "Root", "Year", "Semester", "Trimester", "Quarter",
                "Month", "Period", "Week", "Day" };
        /**
         * The order must match s_strValues, because s_countValues is taken from that array.
         */
        private static final EEssTimePeriod[] s_values = { ROOT, YEAR, SEMESTER, TRIMESTER, QUARTER, MONTH, PERIOD,
				    				WEEK, DAY};
        /**
         * This is derived from s_strValues.length, which is 9. s_strValues is declared above so
         * that it is already set when this initializer runs.
         */
        private final static int s_countValues = s_strValues.length;

        // INT TO STRING & STRING TO INT
        public static EEssTimePeriod sm_fromString(String val)
            throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                // The match ignores case, so "month" gives MONTH. A null val gives the exception.
                if (s_strValues[i].equalsIgnoreCase(val))
                    return s_values[i];
            }
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }
        public static EEssTimePeriod sm_fromInt(int val)
            throws EssException {
            // Only 0 to 8 are accepted.
            if (val < 0 || val >= s_countValues)
                // throw exception if no match
                throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
            else
                return s_values[val];
        }

        // GET VALUES
        public static EEssTimePeriod[] sm_values() throws EssException {
            // This returns the class's own array.
            return s_values;
        }

        // INSTANCE METHODS
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++)
                if (s_values[i] == this)
                    return s_strValues[i];
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }
        public int intValue() throws EssException {
            // The position in s_values is the int value.
            for (int i = 0; i < s_countValues; i++)
                if (s_values[i] == this)
                    return i;
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        // GENERIC BEHAVIOR THROUGH INTERFACE
        public IEssEnum fromInt(int val) throws EssException {
            return sm_fromInt(val);
        }
        public IEssEnum fromString(String val)
            throws EssException {
            return sm_fromString(val);
        }
        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        // OBJECT
        public String toString() {
            // Failure gives an empty string.
            try {
                return stringValue();
            } catch (EssException e) {
                return "";
            }
		}}

	/**
	 * The names of the two values, "Passive" and "Active", are fixed English strings.
	 * createReferenceCube uses this type.
	 */
	public final class EEssCubeletType implements IEssEnum {

        // VALUES
        public static final EEssCubeletType PASSIVE = new EEssCubeletType();
        public static final EEssCubeletType ACTIVE = new EEssCubeletType();
        
        // INT VALUES
        public static final int PASSIVE_INT_VALUE = 0;
        public static final int ACTIVE_INT_VALUE = 1;

        // FIELDS
        private final static String[] s_strValues = { "Passive", "Active"};
        /**
         * The order is PASSIVE then ACTIVE, which is 0 then 1.
         */
        private static final EEssCubeletType[] s_values = { PASSIVE, ACTIVE};
        /**
         * This is taken from s_strValues.length, which is 2, and must stay equal to the length of
         * s_values.
         */
        private final static int s_countValues = s_strValues.length;

        // INT TO STRING & STRING TO INT
        public static EEssCubeletType sm_fromString(String val)
            throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                // A null val never matches.
                if (s_strValues[i].equalsIgnoreCase(val))
                    return s_values[i];
            }
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }
        public static EEssCubeletType sm_fromInt(int val)
            throws EssException {
            // Only 0 and 1 are accepted.
            if (val < 0 || val >= s_countValues)
                // throw exception if no match
                throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
            else
                return s_values[val];
        }

        // GET VALUES
        public static EEssCubeletType[] sm_values() throws EssException {
            // This returns the class's own array.
            return s_values;
        }

        // INSTANCE METHODS
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++)
                if (s_values[i] == this)
                    return s_strValues[i];
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }
        public int intValue() throws EssException {
            // The position in s_values is the int value.
            for (int i = 0; i < s_countValues; i++)
                if (s_values[i] == this)
                    return i;
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        // GENERIC BEHAVIOR THROUGH INTERFACE
        public IEssEnum fromInt(int val) throws EssException {
            return sm_fromInt(val);
        }
        public IEssEnum fromString(String val)
            throws EssException {
            return sm_fromString(val);
        }
        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        // OBJECT
        public String toString() {
            // Failure gives an empty string.
            try {
                return stringValue();
            } catch (EssException e) {
                return "";
            }
		}}
    
    /**
     * The implied-share options are matched by fixed strings such as "ImpliedShare_Force_On", not
     * by the resource bundle.
     */
    public final class EEssImpliedShare implements IEssEnum {

        // VALUES
        public static final EEssImpliedShare ESS_IMPLIEDSHARE_DEFAULT = new EEssImpliedShare();
        public static final EEssImpliedShare ESS_IMPLIEDSHARE_DEFAULT_ON = new EEssImpliedShare();
        public static final EEssImpliedShare ESS_IMPLIEDSHARE_DEFAULT_OFF = new EEssImpliedShare();
        public static final EEssImpliedShare ESS_IMPLIEDSHARE_FORCE_ON = new EEssImpliedShare();
        public static final EEssImpliedShare ESS_IMPLIEDSHARE_FORCE_OFF = new EEssImpliedShare();
        
        // INT VALUES
        public static final int ESS_IMPLIEDSHARE_DEFAULT_INT_VALUE = 0;
        /**
         * The int values 0 to 4 follow the declaration order and the order of s_values.
         */
        public static final int ESS_IMPLIEDSHARE_DEFAULT_ON_INT_VALUE = 1;
        public static final int ESS_IMPLIEDSHARE_DEFAULT_OFF_INT_VALUE = 2;
        public static final int ESS_IMPLIEDSHARE_FORCE_ON_INT_VALUE = 3;
        public static final int ESS_IMPLIEDSHARE_FORCE_OFF_INT_VALUE = 4;
        // FIELDS
        private final static String[] s_strValues = { "ImpliedShare_Default", "ImpliedShare_Default_On", "ImpliedShare_Default_Off",
        								"ImpliedShare_Force_On", "ImpliedShare_Force_Off" };
        /**
         * The order must match s_strValues, because the count comes from that array.
         */
        private static final EEssImpliedShare[] s_values = { ESS_IMPLIEDSHARE_DEFAULT, ESS_IMPLIEDSHARE_DEFAULT_ON, 
        										ESS_IMPLIEDSHARE_DEFAULT_OFF,ESS_IMPLIEDSHARE_FORCE_ON, ESS_IMPLIEDSHARE_FORCE_OFF};
        /**
         * This is 5, taken from s_strValues.length.
         */
        private final static int s_countValues = s_strValues.length;

        // INT TO STRING & STRING TO INT
        public static EEssImpliedShare sm_fromString(String val)
            throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                // A null val never matches.
                if (s_strValues[i].equalsIgnoreCase(val))
                    return s_values[i];
            }
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }
        public static EEssImpliedShare sm_fromInt(int val)
            throws EssException {
            // Only 0 to 4 are accepted.
            if (val < 0 || val >= s_countValues)
                // throw exception if no match
                throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
            else
                return s_values[val];
        }

        // GET VALUES
        public static EEssImpliedShare[] sm_values() throws EssException {
            // This returns the class's own array.
            return s_values;
        }

        // INSTANCE METHODS
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++)
                if (s_values[i] == this)
                    return s_strValues[i];
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }
        public int intValue() throws EssException {
            // The position in s_values is the int value.
            for (int i = 0; i < s_countValues; i++)
                if (s_values[i] == this)
                    return i;
            // throw exception if no match
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        // GENERIC BEHAVIOR THROUGH INTERFACE
        public IEssEnum fromInt(int val) throws EssException {
            return sm_fromInt(val);
        }
        public IEssEnum fromString(String val)
            throws EssException {
            return sm_fromString(val);
        }
        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        // OBJECT
        public String toString() {
            // Failure gives an empty string.
            try {
                return stringValue();
            } catch (EssException e) {
                return "";
            }
		}}

	/**
	 * getLocks returns these lock entries, one per user holding locks.
	 */
	public interface IEssCubeLock extends IRalneTiaObject {
		public String getLockedUserName() throws EssException;

		public int getCountLockedBlocks() throws EssException;

		public int getMaximumLockedTime() throws EssException;

		public void removeLocks() throws EssException;
	}

	/**
	 * A filter's access is a short here, while IEssCube.setSecurityFilter takes EEssCubeAccess.
	 */
	public interface IEssSecurityFilter extends IRalneTiaObject {
		public String getName() throws EssException;

		public boolean isActive() throws EssException;

		public short getAccess() throws EssException;

		public IEssSecurityFilter copy(String newName) throws EssException;

		public void copyFilter(String newName) throws EssException;

		/**
		 * This overload returns the copy, while copyFilter with three strings returns nothing.
		 */
		public IEssSecurityFilter copy(String string, String source, String target) throws EssException;

		public void copyFilter(String attributeName, String attributeValue, String dbpartitionID) throws EssException;

		public void rename(String newName) throws EssException;

		public void delete() throws EssException;

		/**
		 * There are two forms: a raw short access or an EEssCubeAccess value.
		 */
		public void setFilterRow(String filterString, short newaccess) throws EssException;

		public void setFilterRow(String dataRecord, EEssCubeAccess access) throws EssException;

		public IEssFilterRow getFilterRow() throws EssException;

		public String[] getSecurityFilterList() throws EssException;

		public void verifyFilter(String usageAccess[]) throws EssException;

		/**
		 * A filter row pairs a row string with a short access level. Unlike the outer methods, its
		 * accessors declare no exceptions.
		 */
		public interface IEssFilterRow extends IRalneTiaObject {
			public String getRowString();

			public void setRowString(String newRowString);

			public short getAccess();

			public void setAccess(short newAccess);
		}

	}
}
