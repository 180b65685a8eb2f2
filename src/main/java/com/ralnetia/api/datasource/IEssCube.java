package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssSequentialIterator;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.metadata.IEssMemberSelection;

/**
 * Provides methods to work with a multidimensional database, its data and outline,
 * and other related objects.
 *
 * 
 * @see IEssOlapApplication
 * @see IEssCubeOutline
 * @see IEssCubeView
 * @see IEssDimension
 * @see IEssMember
 */
public interface IEssCube extends IEssExtendedObject, IEssProperties, IEssAppComponent, IEssSubstitutionVariables
{
	/**
	 * Indicates if the cube is enabled/disabled for starting
	 *
	 * @see #setLoadable
	 */
	final static public int PROP_IS_LODABLE				=	2;

	/**
	 * Indicates if the cube automatically starts when 
	 * the application to which it belongs starts.
	 * 
	 * @see #setAutoLoad
	 */
	final static public int PROP_IS_AUTOLOAD			=	3;

	/**
	 * Sets or returns the default access level for the cube.
	 *
	 * @see #setCubeAccess
	 */
	final static public int PROP_CUBE_ACCESS			=	4;

	/**
	 * Sets or returns the maximum number of non-compressed blocks to hold in memory.
	 *
	 * @see #setMaxMemNonCompBlocks
	 */
	final static public int PROP_MAX_MEM_NON_COMP_BLOCKS	=	5;

	/**
	 * Indicates if missing values are ignored for all descendants within last aggregated quarter.
	 *  
	 * @see #setCalcNoAggMissing
	 */
	final static public int PROP_IS_CALC_NO_AGG_MISSING	=	6;

	/**
	 * Indicates if missing members are to be supplied during average calculations.
	 *  
	 * @see #setCalcNoAvgMissing
	 */
	final static public int PROP_IS_CALC_NO_AVG_MISSING	=	7;

	/**
	 * Indicates if data calculation is based on two passes through an outline.
	 *
	 * @see #setCalcTwoPass
	 */
	final static public int PROP_IS_CALC_TWO_PASS		=	8;

	/**
	 * Indicates whether the data on disk should be compressed with run-length 
	 * encoding. 
	 *
	 * @see #setDataCompress
	 */
	final static public int PROP_DATA_COMPRESS			=	9;

	/**
	 * Indicates if a missing block is created for a sparse dimension member for which any child is calculated.
	 *
	 * @see #setCalcCreateBlock
	 */
	final static public int PROP_CALC_CREATE_BLOCK		=	10;

	/**
	 * Sets or returns  the name of the currency conversion cube.
	 * @see #setCurrencyCubeName
	 */
	final static public int PROP_CURRENCY_CUBE_NAME	=	11;

	/**
	 * Sets or returns the name of the currency type member (for example, Type).
	 *
	 * @see #setCurrencyConvTypeMemberName
	 */
	final static public int PROP_CURRENCY_CONV_TYPE_MEMBER_NAME	=	12;

	/**
	 * Sets or returns  the type of currency conversion percentage to loaded values.
	 * @see #setCurrencyConvType
	 */
	final static public int PROP_CURRENCY_CONV_TYPE	=	13;

	/**
	 * Sets or returns  the size of logical pages within the index. 
	 *
	 * @see #setIndexPageSize
	 */
	final static public int PROP_INDEX_PAGE_SIZE		=	14;

	/**
	 * Returns the size of the index cache. 
	 *
	 * @see #getIndexCacheSize
	 */
	final static public int PROP_INDEX_CACHE_SIZE		=	15;

	/**
	 * Gettor for Application Name property.
	 */
	final static public int PROP_APPLICATION_NAME		=	16;

	/**
	 * Get type of database(i.e.Regular/Currency).
	 */
	final static public int PROP_CUBE_TYPE				=	17;

	/**
	 * Get whether database is currently loaded in memory. 
	 */
	final static public int PROP_CUBE_LOAD_STATUS		=	18;

	/**
	 * Get count of users currently connected to database. 
	 */
	final static public int PROP_COUNT_OF_USERS_CONNECTED=	19;

	/**
	 * Get count of locks held against blocks on disk
	 */
	final static public int PROP_COUNT_OF_LOCKS			=	20;

	/**
	 * Get number of dimensions in database
	 */
	final static public int PROP_COUNT_OF_DIMENSIONS	=	21;

	/**
	 * Get if data is loaded in database
	 */
	final static public int PROP_DATA_LOAD_STATUS		=	22;

	/**
	 * Get the total time database has been up and loaded
	 */
	final static public int PROP_ELAPSED_CUBE_TIME	=	23;

	/**
	 * Name of the Country member for currency database
	 */
	final static public int PROP_CURRENCY_COUNTRY_MEMBER=	24;

	/**
	 * Name of the Time member for currency database
	 */
	final static public int PROP_CURRENCY_TIME_MEMBER	=	25;

	/**
	 * Name of the category member for currency database
	 */
	final static public int PROP_CURRENCY_CATEGORY_MEMBER	=	26;

	/**
	 * Name of the Partition member for currency database
	 */
	final static public int PROP_CURRENCY_PARTITION_MEMBER	=	27;

	/**
	 * Name of the currency member
	 */
	final static public int PROP_CURRENCY_TYPE_MEMBER	=	28;

	/**
	 * Get maximum amount of data cache for database.
	 */
	final static public int PROP_DATA_CACHE_SIZE		=	29;

	/**
	 * Get size of data blocks
	 */
	final static public int PROP_DECLARED_BLOCK_SIZE  	=   30;

	/**
	 * Get actual block size
	 */
	final static public int PROP_ACTUAL_BLOCK_SIZE		=	31;

	/**
	 * Get maximum number of paged-blocks that this database can hold
	 */
	final static public int PROP_DECLARED_MAX_BLOCKS	=	32;

	/**
	 * Get maximum number of uncompressed leaf blocks in memory.
	 */
	final static public int PROP_ACTUAL_MAX_BLOCKS	=	33;

	/**
	 * Get the number of blocks with data in the database
	 */
	final static public int PROP_NON_MISSING_LEAF_BLOCKS=	34;
	/**
	 * Get count of blocks paged out of memory
	 */
	final static public int PROP_PAGED_OUT_BLOCKS		=	35;

	/**
	 * Get count of blocks paged into memory
	 */
	final static public int PROP_PAGED_IN_BLOCKS		=	36;

	/**
	 * Get count of all blocks (both in memory and on disk)
	 */
	final static public int PROP_TOTAL_BLOCKS			=	37;

	/**
	 * Get non-exclusive lock blocks count
	 */
	final static public int PROP_NON_EXCLUSIVE_LOCK_COUNT	=	38;

	/**
	 * Get exclusive lock blocks count
	 */
	final static public int PROP_EXCLUSIVE_LOCK_COUNT	=	39;

	/**
	 * Get the total amount of Memory used by Paged-In blocks
	 */
	final static public int PROP_TOTAL_MEMORY_PAGED_IN_BLOCKS	=	40;

	/**
	 * Get the total amount of Memory used by all data blocks in the database
	 */
	final static public int PROP_TOTAL_MEMORY_ALL_BLOCKS	=	41;

	/**
	 * Get the total amount of Memory used by Page Index
	 */
	final static public int PROP_TOTAL_MEMORY_FOR_INDEX	=	42;

	/**
	 * Get the count of non-missing, non-leaf blocks
	 */
	final static public int PROP_COUNT_OF_NON_MISSING_NON_LEAF_BLOCKS	=	43;

	/**
	 * Get the data block density
	 */
	final static public int PROP_BLOCK_DENSITY			=	44;

	/**
	 * Get the sparse density
	 */
	final static public int PROP_SPARSE_DENSITY		=	45;

	/**
	 * Get compression ratio
	 */
	final static public int PROP_COMPRESSION_RATIO		=	46;

	/**
	 * Get the count of in-memory compressed blocks
	 */
	final static public int PROP_COUNT_OF_INMEM_COMPRESSED_BLOCKS =	47;

	/**
	 * Get total memory for in-memory compressed blocks
	 */
	final static public int PROP_TOTAL_MEMORY_FOR_INMEM_COMPRESSED_BLOCKS =	48;

	/**
	 * Gets the name of the cube.
	 */
	final static public int PROP_NAME					=	0;

	/**
	 * Gets or sets the description of the cube
	 */
	final static public int PROP_DESCRIPTION			=	1;
	/**
	 * Must equal the length of s_propNames, s_propDataTypes and s_propModes. All three are indexed
	 * by the PROP_ constants, so adding a property means raising this count and adding one entry
	 * to each array at the new index.
	 */
	final static public int s_countProperties			=	49;
	
	/**
	 * Display names indexed by PROP_ value. Entry i labels the property whose constant is i (for
	 * example, 4 is "Cube access" for PROP_CUBE_ACCESS), so the order must follow the constants
	 * and not the order they are declared in above.
	 */
	final static public String[] s_propNames=
	{
		 "Name",//0                        
		 "Description",//1                 
		 "Allow cube to start",//2         
		 "Start when application starts",//3
		 "Cube access",//4                 

		 "Max mem non-compressed blocks",//5	 
		 "Supp agg if children missing",//6		 
		 "Supp missing members in avg calc",//7	 
		 "Two pass calculation",//8				 
		 "Compress data",//9						 


		 "Calc create block",//10
		 "Currency cube",//11
		 "Currency conv type member",//12
		 "Currency conv type",//13
		 "Index page size",//14
 
		 "Index cache size",//15
		 "Application name",//16
		 "Cube type",//17
		 "Cube load status",//18
		 "Count of users connected",//19
 
		 "Count of locks"	,//20
		 "Count of dimensions",//21
		 "Data load status",//22
		 "Elapsed cube time",//23
		 "Currency country member",//24
 
		 "Currency time member",//25
		 "Currency category member",//26
		 "Currency partition member",//27
		 "Currency type member",//28
		 "Data cache size",//29
 
		 "Declared block size",//30
		 "Actual block size",//31
		 "Declared max blocks",//32
		 "Actual max blocks",//33
		 "Non missing leaf blocks",//34
 
		 "Paged out blocks",//35
		 "Paged in blocks",//36
		 "Total blocks",//37
		 "Non exclusive lock count",//38
		 "Exclusive lock count",//39
 
		 "Total memory for paged-in blocks",//40
		 "Total memory for all blocks",//41
		 "Total memory for index",//42
		 "Count of non-missing, non-leaf blocks",//43
		 "Block density",//44
 
		 "Sparse density",//45
		 "Compression ratio",//46
		 "Count of in-memory compressed blocks",//47
		 "Total memory for in-memory compressed blocks",//48
	};
	
	/**
	 * Value type of each property, indexed by PROP_ value and kept in step with s_propNames.
	 * ESS_ENUM entries match the getters that return an enum: 4 is EEssCubeAccess, 13 is
	 * EEssCurrencyConversionType, 17 is EEssCubeType, 18 is EEssLoadStatus and 22 is
	 * EEssDataLoadStatus. Entries 32 to 48 are DOUBLE, matching the double getters.
	 */
	final static public IEssValueAny.EEssDataType[] s_propDataTypes=
	{
		 IEssValueAny.EEssDataType.STRING,//0		
		 IEssValueAny.EEssDataType.STRING,//1
		 IEssValueAny.EEssDataType.BOOLEAN,//2
		 IEssValueAny.EEssDataType.BOOLEAN,//3
		 IEssValueAny.EEssDataType.ESS_ENUM,//4

		 IEssValueAny.EEssDataType.INT,//5
		 IEssValueAny.EEssDataType.BOOLEAN,//6
		 IEssValueAny.EEssDataType.BOOLEAN,//7
		 IEssValueAny.EEssDataType.BOOLEAN,//8
		 IEssValueAny.EEssDataType.BOOLEAN,//9


		 IEssValueAny.EEssDataType.BOOLEAN,//10
		 IEssValueAny.EEssDataType.STRING,//11
		 IEssValueAny.EEssDataType.STRING,//12
		 IEssValueAny.EEssDataType.ESS_ENUM,//13
		 IEssValueAny.EEssDataType.INT,//14

		 IEssValueAny.EEssDataType.INT,//15
		 IEssValueAny.EEssDataType.STRING,//16
		 IEssValueAny.EEssDataType.ESS_ENUM,//17
		 IEssValueAny.EEssDataType.ESS_ENUM,//18
		 IEssValueAny.EEssDataType.INT,//19

		 IEssValueAny.EEssDataType.INT,//20
		 IEssValueAny.EEssDataType.INT,//21
		 IEssValueAny.EEssDataType.ESS_ENUM,//22
		 IEssValueAny.EEssDataType.INT,//23
		 IEssValueAny.EEssDataType.STRING,//24

		 IEssValueAny.EEssDataType.STRING,//25
		 IEssValueAny.EEssDataType.STRING,//26
		 IEssValueAny.EEssDataType.STRING,//27
		 IEssValueAny.EEssDataType.STRING,//28
		 IEssValueAny.EEssDataType.INT,//29

		 IEssValueAny.EEssDataType.INT,//30
		 IEssValueAny.EEssDataType.INT,//31
		 IEssValueAny.EEssDataType.DOUBLE,//32
		 IEssValueAny.EEssDataType.DOUBLE,//33
		 IEssValueAny.EEssDataType.DOUBLE,//34

		 IEssValueAny.EEssDataType.DOUBLE,//35
		 IEssValueAny.EEssDataType.DOUBLE,//36
		 IEssValueAny.EEssDataType.DOUBLE,//37
		 IEssValueAny.EEssDataType.DOUBLE,//38
		 IEssValueAny.EEssDataType.DOUBLE,//39

		 IEssValueAny.EEssDataType.DOUBLE,//40
		 IEssValueAny.EEssDataType.DOUBLE,//41
		 IEssValueAny.EEssDataType.DOUBLE,//42
		 IEssValueAny.EEssDataType.DOUBLE,//43
		 IEssValueAny.EEssDataType.DOUBLE,//44

		 IEssValueAny.EEssDataType.DOUBLE,//45
		 IEssValueAny.EEssDataType.DOUBLE,//46
		 IEssValueAny.EEssDataType.DOUBLE,//47
		 IEssValueAny.EEssDataType.DOUBLE,//48

	};
	
	/**
	 * Access mode of each property, indexed by PROP_ value. Only 1 to 14 are READ_WRITE, which are
	 * the properties with setters. Name (0) and everything from 15 on is READ_ONLY.
	 */
	final static public IEssProperties.EEssPropertyMode[] s_propModes=
	{
		 IEssProperties.EEssPropertyMode.READ_ONLY,//0
		 IEssProperties.EEssPropertyMode.READ_WRITE,//1
		 IEssProperties.EEssPropertyMode.READ_WRITE,//2
		 IEssProperties.EEssPropertyMode.READ_WRITE,//3
		 IEssProperties.EEssPropertyMode.READ_WRITE,//4

		 IEssProperties.EEssPropertyMode.READ_WRITE,//5
		 IEssProperties.EEssPropertyMode.READ_WRITE,//6
		 IEssProperties.EEssPropertyMode.READ_WRITE,//7
		 IEssProperties.EEssPropertyMode.READ_WRITE,//8
		 IEssProperties.EEssPropertyMode.READ_WRITE,//9

		 IEssProperties.EEssPropertyMode.READ_WRITE,//10
		 IEssProperties.EEssPropertyMode.READ_WRITE,//11
		 IEssProperties.EEssPropertyMode.READ_WRITE,//12
		 IEssProperties.EEssPropertyMode.READ_WRITE,//13
		 IEssProperties.EEssPropertyMode.READ_WRITE,//14

		 IEssProperties.EEssPropertyMode.READ_ONLY,//15
		 IEssProperties.EEssPropertyMode.READ_ONLY,//16
		 IEssProperties.EEssPropertyMode.READ_ONLY,//17
		 IEssProperties.EEssPropertyMode.READ_ONLY,//18
		 IEssProperties.EEssPropertyMode.READ_ONLY,//19

		 IEssProperties.EEssPropertyMode.READ_ONLY,//20
		 IEssProperties.EEssPropertyMode.READ_ONLY,//21
		 IEssProperties.EEssPropertyMode.READ_ONLY,//22
		 IEssProperties.EEssPropertyMode.READ_ONLY,//23
		 IEssProperties.EEssPropertyMode.READ_ONLY,//24
 
		 IEssProperties.EEssPropertyMode.READ_ONLY,//25
		 IEssProperties.EEssPropertyMode.READ_ONLY,//26
		 IEssProperties.EEssPropertyMode.READ_ONLY,//27
		 IEssProperties.EEssPropertyMode.READ_ONLY,//28
		 IEssProperties.EEssPropertyMode.READ_ONLY,//29
 
		 IEssProperties.EEssPropertyMode.READ_ONLY,//30
		 IEssProperties.EEssPropertyMode.READ_ONLY,//31
		 IEssProperties.EEssPropertyMode.READ_ONLY,//32
		 IEssProperties.EEssPropertyMode.READ_ONLY,//33
		 IEssProperties.EEssPropertyMode.READ_ONLY,//34
 
		 IEssProperties.EEssPropertyMode.READ_ONLY,//35
		 IEssProperties.EEssPropertyMode.READ_ONLY,//36
		 IEssProperties.EEssPropertyMode.READ_ONLY,//37
		 IEssProperties.EEssPropertyMode.READ_ONLY,//38
		 IEssProperties.EEssPropertyMode.READ_ONLY,//39
 
		 IEssProperties.EEssPropertyMode.READ_ONLY,//40
		 IEssProperties.EEssPropertyMode.READ_ONLY,//41
		 IEssProperties.EEssPropertyMode.READ_ONLY,//42
		 IEssProperties.EEssPropertyMode.READ_ONLY,//43
		 IEssProperties.EEssPropertyMode.READ_ONLY,//44
 
		 IEssProperties.EEssPropertyMode.READ_ONLY,//45
		 IEssProperties.EEssPropertyMode.READ_ONLY,//46
		 IEssProperties.EEssPropertyMode.READ_ONLY,//47
		 IEssProperties.EEssPropertyMode.READ_ONLY,//48
	};

	/* Cube type enumeration declaration */
	final static public class EEssCubeType implements IEssEnum {

		/**
		 * Each constant is a distinct instance compared by identity, and its position in sm_values
		 * gives its integer and string values. It must be declared above sm_values, because static
		 * fields initialize in textual order and a later declaration would leave a null in the
		 * array.
		 */
		final public static EEssCubeType NORMAL = new EEssCubeType();

		final public static EEssCubeType CURRENCY = new EEssCubeType();
 
		/**
		 * Must equal NORMAL's index in sm_values, since intValue returns that index rather than
		 * this constant.
		 */
		final public static int NORMAL_INT_VALUE = 0;

		final public static int CURRENCY_INT_VALUE = 1;

		/**
		 * A linear identity search over sm_values, so the result is the array position (NORMAL
		 * gives 0, CURRENCY gives 1). It throws only if the instance is not in the array.
		 */
		public int intValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return i;

			throw new EssException("No matching Enum found.");
		}

		/**
		 * Returns the label at the same index as this instance, so sm_strValues and sm_values must
		 * stay in the same order.
		 */
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return sm_strValues[i];

			throw new EssException("No matching Enum found.");
		}

		/**
		 * Ignores this instance and delegates to the static lookup, so any instance can serve as a
		 * factory.
		 */
		public IEssEnum fromInt(int v) throws EssException {
			return (sm_fromInt(v));
		}

		public IEssEnum fromString(String v) throws EssException {
			return (sm_fromString(v));
		}

		public int getCountPossibleValues() throws EssException {
			return (sm_values().length);
		}

		/**
		 * Returns the shared label array itself, which stringValue and sm_fromString also read.
		 * Callers must not write into it.
		 */
		public String[] getPossibleValues() throws EssException {
			return (sm_strValues);
		}

		/**
		 * Falls back to an empty string instead of throwing, so printing never fails.
		 */
		public String toString() {
			try {
				return stringValue();
			}
			catch (EssException e) {
				return "";
			}
		}

		/**
		 * Bounds every loop and sm_fromInt. It must equal the length of both arrays below.
		 */
		private static final int s_countValues = 2;
		private static final String sm_strValues[] =
			{
				"Normal",
				"Currency" };
		private static final EEssCubeType[] sm_values =
			{
				NORMAL,
				CURRENCY };
		public static EEssCubeType[] sm_values()
			throws EssException {
			return (sm_values);
		}
		/**
		 * The match ignores case, so "currency" maps to CURRENCY. A null or unknown string matches
		 * nothing and throws.
		 */
		public static EEssCubeType sm_fromString(String val)
			throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (sm_strValues[i].equalsIgnoreCase(val))
					return (sm_values()[i]);
			}
			throw new EssException("No matching Enum found.");
		}

		/**
		 * Accepts only 0 to s_countValues-1. For example, 2 or -1 throws rather than indexing out
		 * of bounds.
		 */
		public static EEssCubeType sm_fromInt(int val) throws EssException {
			if (val >= 0 && val < s_countValues)
				return (sm_values()[val]);
			else
				throw new EssException("No matching Enum found.");
		}
	} /* enum class definition */

	/* Currency conversion type enumeration declaration */
	final static public class EEssCurrencyConversionType implements IEssEnum {

		/**
		 * Must be declared above sm_values so that the array holds this instance and not null. Its
		 * index, 0, is its integer value.
		 */
		final public static EEssCurrencyConversionType DIVISION = new EEssCurrencyConversionType();

		final public static EEssCurrencyConversionType MULTIPLICATION = new EEssCurrencyConversionType();
 
		/**
		 * Must equal DIVISION's index in sm_values.
		 */
		final public static int DIVISION_INT_VALUE = 0;

		final public static int MULTIPLICATION_INT_VALUE = 1;

		/**
		 * The integer value is the array position: DIVISION is 0, MULTIPLICATION is 1.
		 */
		public int intValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return i;

			throw new EssException("No matching Enum found.");
		}

		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return sm_strValues[i];

			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int v) throws EssException {
			return (sm_fromInt(v));
		}

		public IEssEnum fromString(String v) throws EssException {
			return (sm_fromString(v));
		}

		public int getCountPossibleValues() throws EssException {
			return (sm_values().length);
		}

		/**
		 * Returns the shared label array itself, which the lookups also read. Callers must not
		 * write into it.
		 */
		public String[] getPossibleValues() throws EssException {
			return (sm_strValues);
		}

		public String toString() {
			try {
				return stringValue();
			}
			catch (EssException e) {
				return "";
			}
		}

		/**
		 * Must equal the length of sm_strValues and sm_values.
		 */
		private static final int s_countValues = 2;
		private static final String sm_strValues[] =
			{
				"Division",
				"Multiplication" };
		private static final EEssCurrencyConversionType[] sm_values =
			{
				DIVISION,
				MULTIPLICATION };
		public static EEssCurrencyConversionType[] sm_values()
			throws EssException {
			return (sm_values);
		}
		/**
		 * Case-insensitive match against the labels, so "division" maps to DIVISION. A null or
		 * unknown string throws.
		 */
		public static EEssCurrencyConversionType sm_fromString(String val)
			throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (sm_strValues[i].equalsIgnoreCase(val))
					return (sm_values()[i]);
			}
			throw new EssException("No matching Enum found.");
		}

		/**
		 * Range-checked against s_countValues before indexing.
		 */
		public static EEssCurrencyConversionType sm_fromInt(int val) throws EssException {
			if (val >= 0 && val < s_countValues)
				return (sm_values()[val]);
			else
				throw new EssException("No matching Enum found.");
		}
	} /* enum class definition */
 
	/* Restructure Options enumeration declaration */
	final static public class EEssRestructureOption implements IEssEnum {

		/**
		 * The order of these four in sm_values fixes their integer values, 0 to 3. The constant
		 * must be declared above that array.
		 */
		final public static EEssRestructureOption KEEP_ALL_DATA = new EEssRestructureOption();

		final public static EEssRestructureOption DISCARD_ALL_DATA = new EEssRestructureOption();
 
		final public static EEssRestructureOption KEEP_ONLY_LEVEL0_DATA = new EEssRestructureOption();

		final public static EEssRestructureOption KEEP_ONLY_INPUT_DATA = new EEssRestructureOption();
 
		/**
		 * These *_INT_VALUE constants must match the positions in sm_values, because intValue
		 * returns the position.
		 */
		final public static int KEEP_ALL_DATA_INT_VALUE = 0;

		final public static int DISCARD_ALL_DATA_INT_VALUE = 1;

		final public static int KEEP_ONLY_LEVEL0_DATA_INT_VALUE = 2;

		final public static int KEEP_ONLY_INPUT_DATA_INT_VALUE = 3;

		/**
		 * Identity search, so KEEP_ONLY_INPUT_DATA gives 3.
		 */
		public int intValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return i;

			throw new EssException("No matching Enum found.");
		}

		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return sm_strValues[i];

			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int v) throws EssException {
			return (sm_fromInt(v));
		}

		public IEssEnum fromString(String v) throws EssException {
			return (sm_fromString(v));
		}

		public int getCountPossibleValues() throws EssException {
			return (sm_values().length);
		}

		public String[] getPossibleValues() throws EssException {
			return (sm_strValues);
		}

		public String toString() {
			try {
				return stringValue();
			}
			catch (EssException e) {
				return "";
			}
		}

		/**
		 * Must equal the length of both arrays. There are four options here.
		 */
		private static final int s_countValues = 4;
		private static final String sm_strValues[] =
			{
				"Keep all data",
				"Discard all data",
				"Keep only level-0 data",
				"Keep only input data" };
		private static final EEssRestructureOption[] sm_values =
			{
				KEEP_ALL_DATA,
				DISCARD_ALL_DATA,
				KEEP_ONLY_LEVEL0_DATA,
				KEEP_ONLY_INPUT_DATA };
		public static EEssRestructureOption[] sm_values()
			throws EssException {
			return (sm_values);
		}
		/**
		 * Matches the label text, not the constant name. "keep all data" works, but
		 * "KEEP_ALL_DATA" throws.
		 */
		public static EEssRestructureOption sm_fromString(String val)
			throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (sm_strValues[i].equalsIgnoreCase(val))
					return (sm_values()[i]);
			}
			throw new EssException("No matching Enum found.");
		}

		/**
		 * Valid range is 0 to 3. Anything else throws.
		 */
		public static EEssRestructureOption sm_fromInt(int val) throws EssException {
			if (val >= 0 && val < s_countValues)
				return (sm_values()[val]);
			else
				throw new EssException("No matching Enum found.");
		}
	} /* enum class definition */
 
	/* Data load status enum declaration */
	final static public class EEssDataLoadStatus implements IEssEnum {

		/**
		 * Declared before sm_values so the array is filled with these instances. Position gives
		 * the integer value: NONE is 0, LOAD_ON_CALC is 1, CLEAN is 2.
		 */
		final public static EEssDataLoadStatus NONE = new EEssDataLoadStatus();

		final public static EEssDataLoadStatus LOAD_ON_CALC = new EEssDataLoadStatus();

		final public static EEssDataLoadStatus CLEAN = new EEssDataLoadStatus();
 
		/**
		 * Must match the index in sm_values.
		 */
		final public static int NONE_INT_VALUE = 0;

		final public static int LOAD_ON_CALC_INT_VALUE = 1;

		final public static int CLEAN_INT_VALUE = 2;

		public int intValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return i;

			throw new EssException("No matching Enum found.");
		}

		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++)
				if (sm_values()[i] == this)
					return sm_strValues[i];

			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int v) throws EssException {
			return (sm_fromInt(v));
		}

		public IEssEnum fromString(String v) throws EssException {
			return (sm_fromString(v));
		}

		public int getCountPossibleValues() throws EssException {
			return (sm_values().length);
		}

		public String[] getPossibleValues() throws EssException {
			return (sm_strValues);
		}

		public String toString() {
			try {
				return stringValue();
			}
			catch (EssException e) {
				return "";
			}
		}

		/**
		 * Must equal the length of both arrays. There are three statuses.
		 */
		private static final int s_countValues = 3;
		/**
		 * Labels line up by index with sm_values, so "Data loaded and calculated" is CLEAN.
		 */
		private static final String sm_strValues[] =
			{
				"No data loaded",
				"Data loaded but not calculated",
				"Data loaded and calculated" };
		private static final EEssDataLoadStatus[] sm_values =
			{
				NONE,
				LOAD_ON_CALC,
				CLEAN };
		public static EEssDataLoadStatus[] sm_values()
			throws EssException {
			return (sm_values);
		}
		/**
		 * Matches the full label ignoring case. A null or unknown string throws.
		 */
		public static EEssDataLoadStatus sm_fromString(String val)
			throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (sm_strValues[i].equalsIgnoreCase(val))
					return (sm_values()[i]);
			}
			throw new EssException("No matching Enum found.");
		}

		/**
		 * Valid range is 0 to 2.
		 */
		public static EEssDataLoadStatus sm_fromInt(int val) throws EssException {
			if (val >= 0 && val < s_countValues)
				return (sm_values()[val]);
			else
				throw new EssException("No matching Enum found.");
		}
	} /* enum class definition */
 
 /* Data load level of Export/Load data */
final static public class EEssDataLevel implements IEssEnum{

	/**
	 * The position in s_values gives the integer value: ALL is 0, LEVEL0 is 1, INPUT is 2.
	 */
	public static EEssDataLevel ALL = new EEssDataLevel();

	public static EEssDataLevel LEVEL0 = new EEssDataLevel();

	public static EEssDataLevel INPUT = new EEssDataLevel();

	/**
	 * Must match the index of ALL in s_values.
	 */
	public static int ALL_INT_VALUE = 0;

	public static int LEVEL0_INT_VALUE = 1;

	public static int INPUT_INT_VALUE = 2;

	/**
	 * The integer value is the index of this instance in s_values.
	 */
	public int intValue() throws EssException
	{
		for (int i = 0; i < s_countValues; i++)
		{
			if (sm_values()[i] == this)
				return i;
		}
		throw new EssException("No matching Enum found.");
	}

	public String stringValue() throws EssException
	{
		for (int i = 0; i < s_countValues; i++)
		{
			if (sm_values()[i] == this)
				return s_strValues[i];
		}
		throw new EssException("No matching Enum found.");
	}

	public IEssEnum fromInt(int data) throws EssException
	{
		return (sm_fromInt(data));
	}

	public IEssEnum fromString(String data) throws EssException
	{
		return (sm_fromString(data));
	}

	public int getCountPossibleValues() throws EssException
	{
		return (sm_values().length);
	}
	public String[] getPossibleValues() throws EssException
	{
		return (s_strValues);
	}

	public String toString()
	{
		try
		{
			return stringValue();
		}
		catch (EssException e)
		{
			return "";
		}
	}

	/**
	 * Must equal the length of s_strValues and s_values.
	 */
	private static final int s_countValues = 3;

	/**
	 * The trailing comma adds no element, so the length is 3.
	 */
	private static final String s_strValues[] = { "All", "Level-0", "Input", };

	/**
	 * Same order as s_strValues. Index i pairs a level with its label.
	 */
	private static final EEssDataLevel[] s_values = { ALL, LEVEL0, INPUT };

	public static EEssDataLevel[] sm_values() throws EssException
	{
		return (s_values);
	}

	/**
	 * Matches against "All", "Level-0" or "Input", ignoring case. A null or unknown string throws.
	 */
	public static EEssDataLevel sm_fromString(String data) throws EssException {
		int i;
		for (i = 0; i < s_countValues; i++) {
			if (s_strValues[i].equalsIgnoreCase(data))
				return (sm_values()[i]);
		}
		throw new EssException("No matching Enum found.");
	}

	/**
	 * Rejects values outside 0 to 2 before indexing.
	 */
	public static EEssDataLevel sm_fromInt(int value) throws EssException {
		if (value < 0 || value >= s_countValues) {
			throw new EssException("No matching Enum found.");
		}
		return (sm_values()[value]);
	}

}
 
 /* Cube availablity enum declaration */
final static public class EEssLoadStatus implements IEssEnum{

	/**
	 * Must be declared above s_values so that the array holds this instance. Its index, 0, is its
	 * integer value.
	 */
	final public static EEssLoadStatus NOT_LOADED = new EEssLoadStatus();

	final public static EEssLoadStatus LOADING = new EEssLoadStatus();

	final public static EEssLoadStatus LOADED = new EEssLoadStatus();

	final public static EEssLoadStatus UNLOADING = new EEssLoadStatus();

	/**
	 * The *_INT_VALUE constants must equal the positions in s_values: 0 to 3.
	 */
	final public static int NOT_LOADED_INT_VALUE = 0;

	final public static int LOADING_INT_VALUE = 1;

	final public static int LOADED_INT_VALUE = 2;

	final public static int UNLOADING_INT_VALUE = 3;

	public int intValue() throws EssException
	{
		for (int i = 0; i < s_countValues; i++)
		{
			if (sm_values()[i] == this)
				return i;
		}
		throw new EssException("No matching Enum found.");
	}

	public String stringValue() throws EssException
	{
		for (int i = 0; i < s_countValues; i++)
		{
			if (sm_values()[i] == this)
				return s_strValues[i];
		}
		throw new EssException("No matching Enum found.");
	}

	public IEssEnum fromInt(int data) throws EssException
	{
		return (sm_fromInt(data));
	}

	public IEssEnum fromString(String data) throws EssException
	{
		return (sm_fromString(data));
	}

	public int getCountPossibleValues() throws EssException
	{
		return (sm_values().length);
	}
	public String[] getPossibleValues() throws EssException
	{
		return (s_strValues);
	}

	public String toString()
	{
		try
		{
			return stringValue();
		}
		catch (EssException e)
		{
			return "";
		}
	}

	/**
	 * Must equal the length of both arrays. There are four states.
	 */
	private static final int s_countValues = 4;

	private static final String s_strValues[] = { "Not Loaded", "Loading", "Loaded", "Unloading" };

	private static final EEssLoadStatus[] s_values =
	{
		NOT_LOADED,
		LOADING,
		LOADED,
		UNLOADING
	};

	public static EEssLoadStatus[] sm_values() throws EssException
	{
		return (s_values);
	}

	/**
	 * Matches the labels such as "Not Loaded", ignoring case. A null or unknown string throws.
	 */
	public static EEssLoadStatus sm_fromString(String data) throws EssException
	{
		int i;
		for (i = 0; i < s_countValues; i++)
		{
			if (s_strValues[i].equalsIgnoreCase(data))
				return (sm_values()[i]);
		}
		throw new EssException("No matching Enum found.");
	}

	/**
	 * Valid range is 0 to 3.
	 */
	public static EEssLoadStatus sm_fromInt(int value) throws EssException
	{
		if (value < 0 || value >= s_countValues)
			throw new EssException("No matching Enum found.");

		return (sm_values()[value]);
	}
}
 
/* Cube Access rights enum declaration */
final static public class EEssCubeAccess implements IEssEnum{
 
	/** No access to the cube */
	final public static EEssCubeAccess NONE = new EEssCubeAccess();

	/** Can read cube data only through filter access */
	final public static EEssCubeAccess FILTER_ACCESS = new EEssCubeAccess();

	/** Can read cube data */
	final public static EEssCubeAccess READ_CUBE_DATA = new EEssCubeAccess();

	/** Can read and write cube data */
	final public static EEssCubeAccess READ_WRITE_CUBE_DATA = new EEssCubeAccess();

	/** Can read, write, and calculate cube data */
	final public static EEssCubeAccess CALCULATE_CUBE_DATA = new EEssCubeAccess();

	/** Can read, write, calculate, and design outline on the cube */
	final public static EEssCubeAccess DESIGN_CUBE = new EEssCubeAccess();

	/** Integer value for corresponding enum */
	final public static int NONE_INT_VALUE = 0;

	/** Integer value for corresponding enum */
	final public static int FILTER_ACCESS_INT_VALUE = 1;

	/** Integer value for corresponding enum */
	final public static int READ_CUBE_DATA_INT_VALUE = 2;

	/** Integer value for corresponding enum */
	final public static int READ_WRITE_CUBE_DATA_INT_VALUE = 3;

	/** Integer value for corresponding enum */
	final public static int CALCULATE_CUBE_DATA_INT_VALUE = 4;

	/** Integer value for corresponding enum */
	final public static int DESIGN_CUBE_INT_VALUE = 5;

	/**
	 * The integer value is the position in s_values, from NONE as 0 up to DESIGN_CUBE as 5. The
	 * *_INT_VALUE constants above must match these positions.
	 */
	public int intValue() throws EssException
	{
		for (int i = 0; i < s_countValues; i++)
		{
			if (sm_values()[i] == this)
				return i;
		}
		throw new EssException("No matching Enum found.");
	}

	public String stringValue() throws EssException
	{
		for (int i = 0; i < s_countValues; i++)
		{
			if (sm_values()[i] == this)
				return s_strValues[i];
		}
		throw new EssException("No matching Enum found.");
	}

	public IEssEnum fromInt(int data) throws EssException
	{
		return (sm_fromInt(data));
	}

	public IEssEnum fromString(String data) throws EssException
	{
		return (sm_fromString(data));
	}

	public int getCountPossibleValues() throws EssException
	{
		return (sm_values().length);
	}
	public String[] getPossibleValues() throws EssException
	{
		return (s_strValues);
	}

	public String toString()
	{
		try
		{
			return stringValue();
		}
		catch (EssException e)
		{
			return "";
		}
	}

	/**
	 * Must equal the length of s_strValues and s_values. There are six access levels.
	 */
	private static final int s_countValues = 6;

	/**
	 * Labels in the same order as s_values. "Read/Write cube data" is index 3.
	 */
	private static final String s_strValues[] =
	{ "None",
	  "Filter access",
	  "Read cube data",
	  "Read/Write cube data",
	  "Calculate cube data",
	  "Design cube" };

	/**
	 * The order runs from least to most access, and each level's integer value is its index here.
	 */
	private static final EEssCubeAccess[] s_values =
	{NONE,
	  FILTER_ACCESS,
	  READ_CUBE_DATA,
	  READ_WRITE_CUBE_DATA,
	  CALCULATE_CUBE_DATA,
	  DESIGN_CUBE};

	public static EEssCubeAccess[] sm_values() throws EssException
	{
		return (s_values);
	}

	/**
	 * Matches the label text, ignoring case. A null or unknown string throws.
	 */
	public static EEssCubeAccess sm_fromString(String data) throws EssException
	{
		int i;
		for (i = 0; i < s_countValues; i++)
		{
			if (s_strValues[i].equalsIgnoreCase(data))
				return (sm_values()[i]);
		}
		throw new EssException("No matching Enum found.");
	}

	/**
	 * Valid range is 0 to 5.
	 */
	public static EEssCubeAccess sm_fromInt(int value) throws EssException
	{
		if (value < 0 || value >= s_countValues)
			throw new EssException("No matching Enum found.");

		return (sm_values()[value]);
	}
} /* enum class definition */

	/**
	 * Obtains the name of the cube.
	 * @return String - cube name
	 * @throws EssException
	 */
	public String getName()
	     throws EssException;

	/**
	 * Obtains the cube's description.
	 * @return String - description
	 * @throws EssException
	 */
	public String getDescription()
	     throws EssException;

	/**
	 * Sets the cube description.
	 * @param str - description
	 * @throws EssException
	 */	public void setDescription( String str )
	     throws EssException;

	/**
	 * Property: The cube is enabled for starting.
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_IS_LODABLE
	 */
	public boolean isLoadable()
	     throws EssException;

	/**
	 * Property:  Enables/disables this cube for starting.
	 * @param a
	 * @throws EssException
	 *
	 * @see #PROP_IS_LODABLE
	 */
	public void setLoadable( boolean a )
	     throws EssException;

	/**
	 * Property:  Indicates if the cube automatically starts when
	 * the application to which it belongs starts.
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_IS_AUTOLOAD
	 */
	public boolean isAutoLoad()
	     throws EssException;
	/**
	 *Property:  Enables or disables the automatic starting of the cube when the application starts.
	 * @param a
	 * @throws EssException
	 *
	 * @see #PROP_IS_AUTOLOAD
	 */
	public void setAutoLoad( boolean a )
	     throws EssException;
	/**
	 * Property:  Gets the default access level for the cube.
	 * @return access level
	 * @throws EssException
	 * @see #PROP_CUBE_ACCESS
	 * @see #getDefaultAccessLevel
	 */
	public EEssCubeAccess getCubeAccess()
	     throws EssException;
	/**
	 * Property:  Sets the default access level for the cube.
	 * @param n - access level
	 * @throws EssException
	 * @see #PROP_CUBE_ACCESS
	 */
	public void setCubeAccess( EEssCubeAccess n )
	     throws EssException;
	/**
	 * Property:  Returns the maximum number of non-compressed blocks in memory.
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_MAX_MEM_NON_COMP_BLOCKS
	 */
	public int getMaxMemNonCompBlocks()
	     throws EssException;
	/**
	 *Property:  Sets the maximum number of non-compressed blocks to hold in memory.
	 * @param n
	 * @throws EssException
	 *
	 * @see #PROP_MAX_MEM_NON_COMP_BLOCKS
	 */
	public void setMaxMemNonCompBlocks( int n )
	     throws EssException;
	/**
	 *Property:  Indicates if missing values are ignored for all descendants within last aggregated quarter.
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_IS_CALC_NO_AGG_MISSING
	 */
	public boolean isCalcNoAggMissing()
	     throws EssException;
	/**
	 * Property:  Indicates to support aggregations if children missing (OFF) or ignore them (ON).
	 * @param a
	 * @throws EssException
	 *
	 * @see #PROP_IS_CALC_NO_AGG_MISSING
	 */
	public void setCalcNoAggMissing( boolean a )
	     throws EssException;
	/**
	 * Property: Indicates if missing members are to be supplied during average calculations.
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_IS_CALC_NO_AVG_MISSING
	 */
	public boolean isCalcNoAvgMissing()
	     throws EssException;
	/**
	 * Property:  Indicates to support missing members in average calculations (OFF) or ignore them (ON).
	 * @param a
	 * @throws EssException
	 *
	 * @see #PROP_IS_CALC_NO_AVG_MISSING
	 */
	public void setCalcNoAvgMissing( boolean a )
	     throws EssException;
	/**
	 * Property:  Indicates if you calculate data based on two passes through an outline. 
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_IS_CALC_TWO_PASS
	 */
	public boolean isCalcTwoPass()
	     throws EssException;
	/**
	 * Property:  Indicates that the two-pass calculation is enabled (true) or disabled (false).
	 * @param flag
	 * @throws EssException
	 *
	 * @see #PROP_IS_CALC_TWO_PASS
	 */
	public void setCalcTwoPass( boolean flag )
	     throws EssException;
	/**
	 * Property:  Indicates whether the data on disk should be compressed with run-length encoding.
	 * @param flag
	 * @throws EssException
	 *
	 * @see #PROP_DATA_COMPRESS
	 */
	public void setDataCompress( boolean flag )
	     throws EssException;
	/**
	 * Property:  Indicates whether the data on disk should be compressed with run-length encoding.
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_DATA_COMPRESS
	 */
	public boolean isDataCompress()
	     throws EssException;
	/**
	 * Property:  Indicates if a missing block is created for a sparse dimension
	 * member for which any child is calculated.
	 * @return True if missing block is created for a sparse dimension member for
	 * which any child is calculated
	 * @throws EssException
	 *
	 * @see #PROP_CALC_CREATE_BLOCK
	 */
	public boolean isCalcCreateBlock()
	     throws EssException;
	/**
	 * Property:  Indicates whether a missing block is created for a sparse dimension
	 * member for which any child is calculated.
	 * @param flag - true to create the missing block
	 * @throws EssException
	 *
	 * @see #PROP_CALC_CREATE_BLOCK
	 */
	public void setCalcCreateBlock( boolean flag )
	     throws EssException;
	/**
	 * Property:  Sets the name of the currency conversion cube.
	 * @param cubeName - the currency conversion cube name
	 * @throws EssException
	 *
	 * @see #PROP_CURRENCY_CUBE_NAME
	 */
	public void setCurrencyCubeName( String cubeName )
	     throws EssException;
	/**
	 * Property:  Returns the currency conversion cube name.
	 * @return the currency conversion cube name
	 * @throws EssException
	 *
	 * @see #PROP_CURRENCY_CUBE_NAME
	 */
	public String getCurrencyCubeName()
	     throws EssException;
	/**
	 * Property: Returns the name of the cube's currency type member. 
	 *
	 * @see #setCurrencyConvTypeMemberName
	 * @return String - currency conversion type member name
	 * @throws EssException
	 * @see #PROP_CURRENCY_CONV_TYPE_MEMBER_NAME
	 */
	public String getCurrencyConvTypeMemberName()
	     throws EssException;
	/**
	 * Property: Sets the name of the currency type member (for example, Type).
	 *
	 * @see #getCurrencyConvTypeMemberName
	 *
	 * @param memberName - currency conversion type member name
	 * @throws EssException
	 * @see #PROP_CURRENCY_CONV_TYPE_MEMBER_NAME
	 */
	public void setCurrencyConvTypeMemberName( String memberName )
	     throws EssException;
	/**
	 * Property: Returns the type of currency conversion--either a division
	 * or a multiplication to a common
	 * currency.
	 *
	 * @see #setCurrencyConvType
	 * @return EEssCurrencyConversionType - currency conversion type
	 * @throws EssException
	 * @see #PROP_CURRENCY_CONV_TYPE
	 */
	public EEssCurrencyConversionType getCurrencyConvType()
	     throws EssException;
	/**
	 * Property:  Sets the type of conversion between currencies: division or
	 * multiplication to a common currency.
	 * @param cType
	 * @throws EssException
	 *
	 * @see #PROP_CURRENCY_CONV_TYPE
	 */
	public void setCurrencyConvType( EEssCurrencyConversionType cType )
	     throws EssException;
	/**
	 * Property:  Returns the size of logical pages within the index. 
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_INDEX_PAGE_SIZE
	 */
	public int getIndexPageSize()
	     throws EssException;
	/**
	 * Property:  Sets the size of logical pages within the index. 
	 * @param i
	 * @throws EssException
	 *
	 * @see #PROP_INDEX_PAGE_SIZE
	 * @see #getIndexPageSize
	 */
	public void setIndexPageSize( int i )
	     throws EssException;
	/**
	 * Property:  Returns the size of the index cache. 
	 * @return
	 * @throws EssException
	 *
	 * @see #PROP_INDEX_CACHE_SIZE
	 */
	public int getIndexCacheSize()
	     throws EssException;
	/**
	 * Gets the default access level setting for users who access the cube from this
	 * application. This setting can be over-ridden for a specific user on a specific
	 * cube.
	 * @return the default access level
	 * @throws EssException
	 * @see #getCubeAccess
	 */
	public int getDefaultAccessLevel()
	     throws EssException;

	/**
	 * Sets the default access level setting for users who access the cube from this
	 * application. This setting can be over-ridden for a specific user on a specific
	 * cube.
	 * @param n - the default access level
	 * @throws EssException
	 * @see #getCubeAccess
	 */
	public void setDefaultAccessLevel( int n )
	     throws EssException;

	/**
	 * Gettor for Application Name property.
	 * @see #PROP_APPLICATION_NAME
	 * @return String - app name
	 * @throws EssException
	 */
	public String getApplicationName()
	     throws EssException;
	/**
	 * Gettor for Cube Type Property.
	 * @see #PROP_CUBE_TYPE
	 * @return EEssCubeType - cube type
	 * @throws EssException
	 */
	public EEssCubeType getCubeType()
	     throws EssException;
	/**
	 * Get whether database is currently loaded in memory.
	 * @see #PROP_CUBE_LOAD_STATUS
	 * @return EEssLoadStatus - load status
	 * @throws EssException
	 */
	public EEssLoadStatus getCubeLoadStatus()
	     throws EssException;
	/**
	 * Get count of users currently connected to database.
	 * @see #PROP_COUNT_OF_USERS_CONNECTED
	 * @return int - count of users
	 * @throws EssException
	 */
	public int getCountUsersConnected()
	     throws EssException;
	/**
	 * Get count of locks held against blocks on disk.
	 * @see #PROP_COUNT_OF_LOCKS
	 * @return int - count of locks
	 * @throws EssException
	 */
	public int getCountLocks()
	     throws EssException;
	/**
	 * Get number of dimensions in database.
	 * @see #PROP_COUNT_OF_DIMENSIONS
	 * @return int - count of dimensions
	 * @throws EssException
	 */
	public int getCountDimensions()
	     throws EssException;
	/**
	 * Get if data is loaded in database.
	 * @see #PROP_DATA_LOAD_STATUS
	 * @return EEssDataLoadStatus - data load status
	 * @throws EssException
	 */
	public EEssDataLoadStatus getDataLoadStatus()
	     throws EssException;
	/**
	 * Get the total time database has been up and loaded.
	 * @see #PROP_ELAPSED_CUBE_TIME
	 * @return int - elapsed cube time
	 * @throws EssException
	 */
	public int getElapsedCubeTime()
	     throws EssException;
	/**
	 * Get the Country member for currency database.
	 * @see #PROP_CURRENCY_COUNTRY_MEMBER
	 * @return String - currency country member
	 * @throws EssException
	 */
	public String getCurrencyCountryMemberName()
	     throws EssException;
	/**
	 * Get the Time member for currency database.
	 * @see #PROP_CURRENCY_TIME_MEMBER
	 * @return String - currency time member
	 * @throws EssException
	 */
	public String getCurrencyTimeMemberName()
	     throws EssException;
	/**
	 * Get the category member for currency database.
	 * @see #PROP_CURRENCY_CATEGORY_MEMBER
	 * @return String - currency category member
	 * @throws EssException
	 */
	public String getCurrencyCategoryMemberName()
	     throws EssException;
	/**
	 * Get the Partition member for currency database.
	 * @see #PROP_CURRENCY_PARTITION_MEMBER
	 * @return String - currency partition member
	 * @throws EssException
	 */
	public String getCurrencyPartitionMemberName()
	     throws EssException;
	/**
	 * Get the currency member.
	 * @see #PROP_CURRENCY_TYPE_MEMBER
	 * @return String - currency type member
	 * @throws EssException
	 */
	public String getCurrencyTypeMemberName()
	     throws EssException;
	/**
	 * Get maximum amount of data cache for database.
	 * @see #PROP_DATA_CACHE_SIZE
	 * @return int - max data cache size
	 * @throws EssException
	 */
	public int getDataCacheSize()
	     throws EssException;
	/**
	 * Get size of data blocks.
	 * @see #PROP_DECLARED_BLOCK_SIZE
	 * @return int - declared block size
	 * @throws EssException
	 */
	public int getDeclaredBlockSize()
	     throws EssException;
	/**
	 * Get actual block size.
	 * @see #PROP_ACTUAL_BLOCK_SIZE
	 * @return int - actual block size
	 * @throws EssException
	 */
	public int getActualBlockSize()
	     throws EssException;
	/**
	 * Get maximum number of paged-blocks that this database can hold.
	 * @see #PROP_DECLARED_MAX_BLOCKS
	 * @return double - maximum blocks
	 * @throws EssException
	 */
	public double getDeclaredMaxBlocks()
	     throws EssException;
	/**
	 * Get maximum number of uncompressed leaf blocks in memory.
	 * @see #PROP_ACTUAL_MAX_BLOCKS
	 * @return double - actual max blocks
	 * @throws EssException
	 */
	public double getActualMaxBlocks()
	     throws EssException;
	/**
	 * Get the number of blocks with data in the database.
	 * @see #PROP_NON_MISSING_LEAF_BLOCKS
	 * @return double - count of non missing leaf blocks
	 * @throws EssException
	 */
	public double getNonMissingLeafBlocks()
	     throws EssException;
	/**
	 * Get count of blocks paged out.
	 * @see #PROP_PAGED_OUT_BLOCKS
	 * @return double - count of paged out blocks
	 * @throws EssException
	 */
	public double getPagedOutBlocks()
	     throws EssException;
	/**
	 * Get count of blocks paged in.
	 * @see #PROP_PAGED_IN_BLOCKS
	 * @return double - count of paged in blocks
	 * @throws EssException
	 */
	public double getPagedInBlocks()
	     throws EssException;
	/**
	 * Get count of all blocks(both in memory and on disk).
	 * @see #PROP_TOTAL_BLOCKS
	 * @return double - count of all blocks
	 * @throws EssException
	 */
	public double getTotalBlocks()
	     throws EssException;
	/**
	 * Get non-exclusive lock blocks count.
	 * @see #PROP_NON_EXCLUSIVE_LOCK_COUNT
	 * @return double - count of non-exclusive lock blocks
	 * @throws EssException
	 */
	public double getNonExclusiveLockCount()
	     throws EssException;
	/**
	 * Get exclusive lock blocks count.
	 * @see #PROP_EXCLUSIVE_LOCK_COUNT
	 * @return double - count of exclusive lock blocks
	 * @throws EssException
	 */
	public double getExclusiveLockCount()
	     throws EssException;
	/**
	 * Get the total amount of Memory used by paged-In blocks.
	 * @see #PROP_TOTAL_MEMORY_PAGED_IN_BLOCKS
	 * @return double - total memory used by paged-in blocks
	 * @throws EssException
	 */
	public double getTotMemPagedInBlocks()
	     throws EssException;
	/**
	 * Get the total amount of Memory used by all data blocks in the database.
	 * @see #PROP_TOTAL_MEMORY_ALL_BLOCKS
	 * @return double - total memory used by all data blocks
	 * @throws EssException
	 */
	public double getTotMemBlocks()
	     throws EssException;
	/**
	 * Get the total amount of Memory used by page index.
	 * @see #PROP_TOTAL_MEMORY_FOR_INDEX
	 * @return double - total memory used by page index
	 * @throws EssException
	 */
	public double getTotMemIndex()
	     throws EssException;
	/**
	 * Get the count of non-missing, non-leaf blocks.
	 * @see #PROP_COUNT_OF_NON_MISSING_NON_LEAF_BLOCKS
	 * @return double - count of non-missing, non-leaf blocks
	 * @throws EssException
	 */
	public double getNonMissingNonLeafBlocks()
	     throws EssException;
	/**
	 * Get the data block density.
	 * @see #PROP_BLOCK_DENSITY
	 * @return double - block density
	 * @throws EssException
	 */
	public double getBlockDensity()
	     throws EssException;
	/**
	 * Get the sparse density.
	 * @see #PROP_SPARSE_DENSITY
	 * @return double - sparse density
	 * @throws EssException
	 */
	public double getSparseDensity()
	     throws EssException;
	/**
	 * Get compression ratio.
	 * @see #PROP_COMPRESSION_RATIO
	 * @return double - compression ratio
	 * @throws EssException
	 */
	public double getCompressionRatio()
	     throws EssException;
	/**
	 * Get the count of in-memory compressed blocks.
	 * @see #PROP_COUNT_OF_INMEM_COMPRESSED_BLOCKS
	 * @return double - count of in-memory compressed blocks
	 * @throws EssException
	 */
	public double getInMemCompBlocks()
	     throws EssException;
	/**
	 * Get total memory for in-memory compressed blocks.
	 * @see #PROP_TOTAL_MEMORY_FOR_INMEM_COMPRESSED_BLOCKS
	 * @return double - total memory for in-memory compressed blocks
	 * @throws EssException
	 */
	public double getTotMemInMemCompBlocks()
	     throws EssException;
	/**
	 * Refresh the property values of this object.
	 * @throws EssException
	 */
	public void refreshPropertyValues()
	     throws EssException;
	/**
	 * Write to the server the modified properties. 
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void updatePropertyValues()
	     throws EssException;
	/**
	 * Obtains an iterator of locks on this cube.
	 * @return IEssIterator - iterator of IEssCubeLock
	 * @throws EssException
	 */
	public IEssIterator getLocks()
	     throws EssException;
	/**
	 * Returns the outline of this cube. 
	 * @see #openOutline
	 * @return IEssCubeOutline
	 * @throws EssException
	 */
	public IEssCubeOutline getOutline()
	     throws EssException;
	/**
	 * Opens an outline and returns a corresponding IEssCubeOutline object.
	 *
	 * @return              A reference to a newly-constructed IEssCubeOutline object.
	 * @throws EssException An error has occurred.
	 */
	public IEssCubeOutline openOutline()
	     throws EssException;
	/**
	 * Open an IEssCubeOutline object for a queryOnly, readOnly or updateable state.
	 *
	 * @param       queryOnly  Only query the cube outline (member tree).
	 * @param       isReadOnly Treat the outline as read-only.
	 * @param       notSynchronized Open the outline for non-synchronized access.
	 *
	 * @return              A reference to a newly-constructed IEssCubeOutline object.
	 * @throws EssException An error has occurred.
	 */
	public IEssCubeOutline openOutline( boolean queryOnly, boolean isReadOnly, boolean notSynchronized )
	     throws EssException;
	/**
	 * Constructs an IEssMemberSelection object for member iteration.
	 *
	 *
	 * @param       spec                The member selection specification
	 *
	 * @return              Newly-constructed IEssMemberSelection object.
	 * @throws EssException An error has occurred.
	 */
	public IEssMemberSelection openMemberSelection( String spec )
	     throws EssException;
	/**
	 * Copy database.
	 *
	 *
	 * @param       dbName              The name of the database to which the cube must be copied.
	 * @param       targetApp           Specify a target application for the database.
	 *
	 * @return              New copied cube object.
	 * @throws EssException An error has occurred.
	 */
	public IEssCube copy( String dbName, IEssOlapApplication targetApp )
	     throws EssException;
	/**
	 * Deletes a database.
	 * The database gets deleted from the server.
	 *
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void delete()
	     throws EssException;
	/**
	 * Renames an existing database.
	 * Renames the database on the server.
	 *
	 * @param                       a the new name
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void rename( String a )
	     throws EssException;
	/**
	 * Obtains the reference to the IEssOlapApplication object that contains this cube.
	 *
	 * @return              A reference to an IEssOlapApplication object that is the parent of this cube.
	 * @throws EssException An error has occurred.
	 */
	public IEssOlapApplication getApplication()
	     throws EssException;
	/**
	 * Opens a cube view.
	 *
	 *
	 * @param       memberSelection     A string that defines a fixed set of members
	 *
	 * @return              Newly-constructed IEssCubeView object.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public IEssCubeView openCubeView( String memberSelection )
	     throws EssException;
	/**
	 * Opens a new cube view object
	 * @param memberSelection
	 * @param readOnly
	 * @param visibleData
	 * @param dataOnly
	 * @param noCache
	 * @return
	 * @throws EssException
	 *
	 * @see #openCubeView(String memberSelection)
	 */
	public IEssCubeView openCubeView( String memberSelection, boolean readOnly, boolean visibleData, boolean dataOnly, boolean noCache )
	     throws EssException;
	/**
	 * Gets an iterator of all open cube views associated with this cube.
	 *
	 *
	 * @return              Iterator of all open cube views.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public IEssIterator getOpenCubeViews()
	     throws EssException;
	/**
	 * Runs a report specification with the Ralnetia report writer.
	 *
	 * @param reportSpecFile A report specification file name.
	 * @param sendToServer Set to true if a server-side file is being processed.
	 * @param tabularFormatFile Set to true to generate a tabular report.
	 * @return the report output.
	 *
	 * @throws com.ralnetia.api.base.EssException An error has occurred.
	 */
	public String report( String reportSpecFile, boolean sendToServer, boolean tabularFormatFile )
		  throws EssException;

	public String report( boolean on_the_server, boolean store_report, String reportSpec, boolean tabular )
		  throws EssException;


	/**
	 * Execute a report against the cube.
	 *
	 *
	 * @param       reportSpec          Specify the report
	 * @param       on_the_server       If you want to run the report on server,
	 * set to true.If you want to run the report on client, set to false.
	 * @param       append
	 * @param       store
	 * @param       tabular
	 *
	 * @return              A stream iterator of text lines generated by the report.
	 * @throws EssException An error has occurred.
	 */
		  public IEssSequentialIterator report( String reportSpec, boolean on_the_server, boolean append, boolean store, boolean tabular )
			throws EssException;

	/**
	 * Calculates the cube with the given calculation script.
	 *
	 * @param                       script - the script or its file name
	 *
	 * @param                       isFile - true if script is a file name
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void calculate( String script, boolean isFile )
	     throws EssException;

	/**
	 * Calculates the cube with the default calculation script.
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void calculate()
	     throws EssException;

	/**
	 * Calculates the cube with the given calculation script.
	 *	
	 * @param                       isFile
	 * @param                       script
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void calculate( boolean isFile, String script )
	     throws EssException;

	/**
	 * Use the IEssCube.loadAliasTable method to add an Alias Table.
	 * Use the IEssCube.deleteAliasTable method or the
	 * IEssCube.deleteAllAliasTables method to remove Alias Tables.
	 * <p>
	 * This method gets an array of Strings containing the names of the alias
	 * tables defined for this database.
	 *
	 *
	 * @return              Array of alias table names.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public String[] getAliasTableNames()
	     throws EssException;

	  /**
	   * Loads an alias table.
	   *
	   *
	   *
	   * @param                       a
	   * @param                       b
	   * @exception com.ralnetia.api.base.EssException An error has occurred.
	   */
	  public void loadAliasTable( String a, String b )
	         throws EssException;

		/**
		 *   Property: name of alias table which is active.
		 * @return string - active alias table name
		 * @throws EssException
		 */

	public String getAliasTableName()
		throws EssException;

		/**
		 *   Property: name of the alias table to be activated.
		 * @param a
		 * @throws EssException
		 */

			public void setAliasTableName( String a)
		throws EssException;


	/**
	 * Constructs a 2-D array of strings from the given alias table.
	 *
	 *
	 * @param       a                   The alias table name.
	 *
	 * @return              2-D array of strings containing the alias table values.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public String[][] getAliasTableEntries( String a )
	     throws EssException;

	/**
	 * Deletes the specified alias table.
	 *
	 *
	 * @param                       a
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void deleteAliasTable( String a )
	     throws EssException;

	/**
	 * Deletes all alias tables.
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void deleteAllAliasTables()
	     throws EssException;
	/**
	 * Checks whether this cube is the active cube.
	 *
	 *
	 * @return
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public boolean isActive()
	     throws EssException;
	/**
	 * Makes this cube the active cube.
	 *
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void setActive()
	     throws EssException;
	/**
	 * Clears the active cube.
	 *
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void clearActive()
	     throws EssException;
	/**
	 * Clears all data values in the cube.
	 *
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void clearAllData()
	     throws EssException;

	/**
	 * Validates the cube.
	 *
	 *
	 * @param       a
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void validateCube( String a )
	     throws EssException;
	/**
	 * Starts the cube.
	 *
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void start()
	     throws EssException;
	/**
	 * Stops the cube.
	 *
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void stop()
	     throws EssException;
	/**
	 * Gets the Note of the Day string for this cube.
	 *
	 * @return The Note of the Day string for this cube.
	 * @throws EssException
	 */
	public String getNoteOfTheDay()
	     throws EssException;
	/**
	 * Sets the Note of the Day string for this cube.
	 *
	 *
	 * @param       a Note of the Day string for this cube.
	 * @throws      EssException
	 */
	public void setNoteOfTheDay( String a )
	     throws EssException;
	/**
	 * Gets the default Calculation Script for this cube.
	 *
	 * @return The default Calculation Script for this cube.
	 * @throws EssException
	 *
	 * @see #setDefaultCalcScript
	 */
	public String getDefaultCalcScript()
	     throws EssException;
	/**
	 * Sets the default Calculation Script for this cube.
	 *
	 *
	 * @param       isFile True if the calculation string is the name of
	 * a file, false if the calculation string is an actual
	 * calculation statement
	 * @param       calcStr Calculation script for this cube. If calcStr is the name
	 * of a file, then isFile must be true.
	 * @throws      EssException
	 */
	public void setDefaultCalcScript( boolean isFile, String calcStr )
	     throws EssException;
	/**
	 * Queries members for various information.
	 *
	 *
	 * @param       query               Specify the query option to use for retrieving information.
	 * @return              Result of the query.
	 * @throws EssException An error has occurred.
	 */
	public String queryMembers( String query )
	     throws EssException;
	/**
	 * Validates the existence of specified member in cube outline.
	 *
	 *
	 * @param       mbrName Member name
	 * @return              A boolean value indicating the existence of the member in
	 * cube outline.
	 * @throws      EssException
	 */
	public boolean isValidMember( String mbrName )
	     throws EssException;
	/**
	 * Obtains a reference to the specified IEssMember object in the cube.
	 *
	 *
	 * @param       memberName          Member name
	 * @return              IEssMember object.
	 * @throws EssException An error has occurred.
	 */
	public IEssMember getMember( String memberName )
	     throws EssException;
	/**
	 * Gets an array of the calculation information of an outline member
	 * as directly contained in the outline.
	 *
	 *
	 * @param       memberName          A member name.
	 * @return              An array of the calculation information of an outline member.
	 * @throws EssException An error has occurred.
	 * @see #getMember
	 */
	public String[] getMemberCalc( String memberName )
	     throws EssException;
	/**
	 * Obtains a reference to the specified IEssDimension object in the cube.
	 *
	 * @param                       dimName - dimension name
	 * @return                      IEssDimension object.
	 * @throws                      EssException An error occurs
	 */
	public IEssDimension getDimension( String dimName )
	     throws EssException;
	/**
	 * Obtains an iterator of all dimension objects in the cube.
	 *
	 *
	 * @return              Iterator of type IEssDimension.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public IEssIterator getDimensions()
	     throws EssException;
	/**
	 * Builds a dimension.
	 * @param dimensionName
	 * @param dimensionType
	 * @param aliasFileName
	 * @param buildSpec
	 * @param limitFileName
	 * @throws EssException
	 */
	public void buildDimension( String dimensionName, int dimensionType, String aliasFileName, int buildSpec, String limitFileName )
	     throws EssException;
	/**
	 * Gets an iterator of object information for objects on the server that have a specific file type.
	 *  
	 *
	 *
	 * @param       objectType          A specific file type
	 * @return              Iterator of information on the objects.
	 * @throws EssException An error has occurred
	 */
	public IEssIterator getOlapFileObjects( int objectType )
	     throws EssException;
	/**
	 *
	 * Returns a IEssOlapFileObject object reference to a server-side file or object.
	 *
	 *
	 * @param       objectType          Specific file type
	 * @param       objectName          Unqualified file name (not a path)
	 * @return              A reference to a IEssOlapFileObject object.
	 */
	public IEssOlapFileObject getOlapFileObject( int objectType, String objectName )
	     throws EssException;
	/**
	 * Copies a server-side file with a specific type to the client.
	 *
	 *
	 * @param       objectType          Specify a file type
	 * @param       objectName          Unqualified file name (not a path)
	 * @param       clientFileName      The client path and filename to which the file will be copied
	 * @param       overwrite
	 * @throws      EssException        An error has occurred
	 */
	public void copyOlapFileObjectFromServer( int objectType, String objectName, String clientFileName, boolean overwrite )
	     throws EssException;
	/**
	 * Copies a client file to the server.
	 *
	 *
	 * @param       objectType          Specify a file type
	 * @param       objectName          Unqualified file name (not a path)
	 * @param       clientFileName      The client path and filename from which the file is copied
	 * @param       overwrite
	 * @throws      EssException        An error has occurred
	 */
	public void copyOlapFileObjectToServer( int objectType, String objectName, String clientFileName, boolean overwrite )
	     throws EssException;
	/**
	 * Locks a {@code IEssOlapFileObject} on the server
	 * @param objectType
	 * @param objectName
	 */
	public void lockOlapFileObject( int objectType, String objectName )
	     throws EssException;
	/**
	 * Remove a {@code IEssOlapFileObject} lock on the server
	 * @param objectType
	 * @param objectName
	 */
	public void unlockOlapFileObject( int objectType, String objectName )
	     throws EssException;
	/**
	 * Create an empty {@code IEssOlapFileObject} on the server
	 *
	 * @param objectType
	 * @param objectName
	 */
	public void createOlapFileObject( int objectType, String objectName )
	     throws EssException;
	/**
	 * Delete a {@code IEssOlapFileObject} on the server
	 * @param objectType
	 * @param objectName
	 */
	public void deleteOlapFileObject( int objectType, String objectName )
	     throws EssException;
	/**
	 * Rename a {@code IEssOlapFileObject} on the server
	 * @param objectType
	 * @param objectName
	 * @param newName
	 */
	public void renameOlapFileObject( int objectType, String objectName, String newName )
	     throws EssException;
	/**
	 * Copy a {@code IEssOlapFileObject} to another application and database
	 * @param objectType
	 * @param objectName
	 * @param destName
	 * @param destApp
	 * @param destDb
	 */
	public void copyOlapFileObject( int objectType, String objectName, String destName, String destApp, String destDb )
	     throws EssException;
	/**
	 * Begins archive mode on the server.
	 *
	 * @param location Location of the archive file.
	 *
	 * @throws com.ralnetia.api.base.EssException An error has occurred
	 *
	 * @see #archiveEnd
	 */
	public void archiveBegin( String location )
	     throws EssException;


	/**
	 * Ends archive mode started with the archiveBegin method.
	 *
	 *
	 * @throws com.ralnetia.api.base.EssException An error has occurred.
	 * @see #archiveBegin
	 */
	public void archiveEnd()
	     throws EssException;

	/**
	 * Exports data values from the cube to a file.
	 *
	 *
	 * @param       fileName String. The name of the file to which data is extracted.
	 * @param       flags short.
	 * @param       level an enum EEssDataLevel data. Data values are exported at ALL/LEVEL0/INPUT
	 * levels.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void exportData( String fileName, EEssDataLevel level, short flags )
	     throws EssException;

	/**
	 * Loads data into the cube.
	 *
	 *
	 * @param fileName
	 * @param checkpointInterval
	 * @param buildDimFile
	 * @param defaultRules
	 * @param setAllDynamicOff
	 * @param validate
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void loadData( String fileName, int checkpointInterval, String buildDimFile, boolean defaultRules, boolean setAllDynamicOff, boolean validate )
	     throws EssException;

	 /**
	 * Loads the specified data source directly to database.
	 *
	 *
	 * @param       dataSourceType
	 * @param       buildDimFile
	 * @param       checkpointInterval
	 * @param       defaultRules
	 * @param       abort
	 *
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */
	public void loadData( int dataSourceType, String buildDimFile, int checkpointInterval, String defaultRules, boolean abort )
	     throws EssException;

	/**
	 * Loads data using a rules file.
	 *
	 *
	 * @param       terminateOnError boolean. Abort on error.
	 * @param       validationOnly boolean. Only validate the load.
	 * @param       rules String. Name of the rules file.
	 * @exception com.ralnetia.api.base.EssException An error has occurred.
	 */

	public void loadData( boolean terminateOnError, boolean validationOnly, String rules )
	     throws EssException;

	// Utility fns for UserCube, UserGroup security and filter management
	  /**
	   * This method is used to find out the actual security
	   * level for a user or group on this database.
	   *
	   * @param name
	   * @return
	   * @throws EssException
	   */

	public EEssCubeAccess getUserOrGroupAccess( String name )

	     throws EssException;
	/**
	 * This method is used to set the user access on a
	 * cube/database
	 * @param name
	 * @param level
	 * @throws EssException
	 */
	public void setUserOrGroupAccess( String name, EEssCubeAccess level )
	       throws EssException;
	  /**
	   * Creates a security filter on cube of specified name.
	   *
	   * @see #getSecurityFilter
	   * @param a String filterName
	   * @return newly created IEssSecurityFilter object
	   * @exception com.ralnetia.api.base.EssException An error has occurred
	   */

	 public IEssSecurityFilter createSecurityFilter(String a)
	        throws EssException;
	   /**
	   * Deletes a security filter of specified name on cube
	   *
	   * @param a String filterName
	   * @exception com.ralnetia.api.base.EssException An error has occurred
	   */

	   public void deleteSecurityFilter(String a)
	       throws EssException;
	   /**
	   * Get IEssSecurityFilter interface handler for a security filter of
	   * specified name.
	   *
	   * @param name String filterName
	   * @return IEssSecurityFilter interface handler for specified name
	   * @exception com.ralnetia.api.base.EssException An error has occurred.
	   */

	   public IEssSecurityFilter getSecurityFilter( String name )
	       throws EssException;
	   /**
	   * Get iterator to security filters on this cube
	   *
	   * @return Iterator over this cube's IEssSecurityFilter objects
	   * @exception com.ralnetia.api.base.EssException An error has occurred.
	   */

	   public IEssIterator getSecurityFilters()
	       throws EssException;

	  // Utility fn for UsagePerformance logging on Cube
	  /**
	   * Get the statistics in String format.
	   *
	   *
	   * @return
	   * @throws EssException
	   */
	 public String getPerformanceStatistics()
	       throws EssException;
	 /**
	  * Reset the performance statistics tables on cube.
	  *
	  * @param a int
	  * @param b int
	  * @exception com.ralnetia.api.base.EssException An error has occurred.
	   */

	  public void resetPerformanceStatisticsTables( int a, int b )
	       throws EssException;

	 /**
	  * Creates a new Location Alias on the given Cube. A Location Alias
	  *  contains the connection parameters (Server, Cube, Userid, Password)
	  *  under a single name.
	  *
	  * @param       a                   The Location Alias Name.
	  * @param       b                   The Server Name which is connected by this Alias.
	  * @param       c                   The Cube(App/Dbs) Name which is connected by this Alias.
	  * @param       d                   The Default User
	  * @param       e                   The Password of above user.
	  * @param       f                   The Alias table Name where Location Alias and its Mapping will be created
	  * @exception com.ralnetia.api.base.EssException An error has occurred.
	  */

	  public void createLocationAlias( String a, String b, String c, String d, String e, String f )
	   throws EssException;

	 /**
	  * Delete an existing Location Alias on the given Cube.
	  *
	  * @param       a                   The Location Alias Name.
	  * @exception com.ralnetia.api.base.EssException An error has occurred.
	  */

	  public void deleteLocationAlias( String a )
	   throws EssException;

	 /**
	  * Gets the list of locationalias mapped to Given cube.
	  *
	  *
	  * @return              List of locations aliases.
	  * @exception com.ralnetia.api.base.EssException An error has occurred.
	  */

	 public String[][] getLocationAliases()
	      throws EssException;

	/**
	  * Get the Associated Attributes of a given Member on the given cube.
	  *
	  * @return Array of Strings which has list of associated attributes
	  *
	  * @param       mbrPath                   Member Path
          * @param       dimName                   The dimension Name associated
	  * @exception com.ralnetia.api.base.EssException An error has occurred.
	  */

         public String[][] getAssociatedAttributes( String mbrPath, String dimName )
             throws EssException;

	/** A lock held on blocks of this cube. */
	public interface IEssCubeLock extends IRalneTiaObject
	{
		/**
		 * Name of the user holding the locks.
		 */
		public String getLockedUserName()
		     throws EssException;

		/**
		 * Number of blocks held by this lock entry.
		 */
		public int getCountLockedBlocks()
		     throws EssException;

		public int getMaximumLockedTime()
		     throws EssException;

		/**
		 * Releases the blocks held under this lock entry.
		 */
		public void removeLocks()
		     throws EssException;
	}

	/** A security filter defined on this cube. */
	public interface IEssSecurityFilter extends IRalneTiaObject
	{
		public String getName()
		     throws EssException;

		public boolean isActive()
		     throws EssException;

		/**
		 * Access granted by this filter, returned as a short code.
		 */
		public short getAccess()
		     throws EssException;

		public IEssSecurityFilter copy( String a )
		     throws EssException;

		/**
		 * Three-argument form of copy. The parameters are not described here.
		 */
		public IEssSecurityFilter copy( String a, String b, String c )
		     throws EssException;

		public void rename( String a )
		     throws EssException;

		public void delete()
		     throws EssException;
	}

}// end interface
