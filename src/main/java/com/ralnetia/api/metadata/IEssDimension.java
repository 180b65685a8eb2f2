/*
 * Defines the handle contract for a dimension: a fixed table of property metadata, getters and
 * setters over the dimension and its generations, levels and members, and five nested enum-style
 * classes used as the values of those getters and setters. The property table is three parallel
 * arrays (names, data types, access modes), all indexed by the PROP_ constants. Each nested class
 * keeps a fixed set of singleton instances plus two private parallel arrays, a display name and an
 * instance per slot. The slot index is the value's int form, and every conversion between string,
 * int and instance is a linear scan or a direct lookup over those arrays.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

/** Ralnetia dimension interface. This interface allows the user to 
 *  perform actions on an Ralnetia dimension.
 * 
 *                 This is the "handle" used for actions relating to an Ralnetia dimension.
 */
public interface IEssDimension extends IEssExtendedObject, IEssProperties
{

	/** Declare the property index values.
	 */
	public static final int PROP_NAME = 0;
 	/**
 	 * Each PROP_ value is the index of the same property in s_propNames, s_propDataTypes and
 	 * s_propModes, so PROP_NUMBER = 1 selects "Dimension number", INT and READ_ONLY.
 	 */
 	public static final int PROP_NUMBER = 1;
 	/**
 	 * The type property is typed ESS_ENUM in s_propDataTypes rather than STRING, so its value is
 	 * one of the nested enum-style instances, not text.
 	 */
 	public static final int PROP_TYPE = 2;
 	public static final int PROP_TAG = 3;
 	/**
 	 * Declared and actual size are separate INT properties (4 and 5) and are also read through
 	 * getDeclaredSize and getActualSize.
 	 */
 	public static final int PROP_DECLARED_SIZE = 4;
  	/**
  	 * The highest index, 5, must stay one below s_countProperties; adding a property means
  	 * appending to all three arrays and raising that count together.
  	 */
  	public static final int PROP_ACTUAL_SIZE = 5;
 	/**
	 *	This defines the number of properties defined for the IEssDimension interface.
	 */

	static final int s_countProperties = 6;

	// Static declare of property names, defined in English.
	static final String[] s_propNames = {
		"Name",							// 0
  		"Dimension number",				// 1
  		"Dimension type",				// 2
  		"Dimension tag",				// 3
  		"Declared size",				// 4
  		"Actual size"			   		// 5
  	};

  	/** Data type of each property, by property index.
  	 */
  	static final IEssValueAny.EEssDataType[] s_propDataTypes = {

  		IEssValueAny.EEssDataType.STRING, 
  		IEssValueAny.EEssDataType.INT, 
  		IEssValueAny.EEssDataType.ESS_ENUM,
  		IEssValueAny.EEssDataType.ESS_ENUM,
  		IEssValueAny.EEssDataType.INT,
  		IEssValueAny.EEssDataType.INT
   	};

  	/** Access mode of each property, by property index.
  	  * All properties in this interface are read-only.
  	 */
  	static final EEssPropertyMode[] s_propModes = {

  		EEssPropertyMode.READ_ONLY,
  		EEssPropertyMode.READ_ONLY,
  		EEssPropertyMode.READ_ONLY,
  		EEssPropertyMode.READ_ONLY,
  		EEssPropertyMode.READ_ONLY,
  		EEssPropertyMode.READ_ONLY
   	};
	

	/**
	 * Each getter and setter may throw EssException, so callers must handle failure on every
	 * access, including plain reads such as the name.
	 */
	public String getName() throws EssException;
	public String getDescription() throws EssException;
	public void setDescription(String str) throws EssException;
	/**
	 * The dimension number is the same value exposed as property PROP_NUMBER in the read-only
	 * property table.
	 */
	public int getDimensionNumber() throws EssException;
	public EEssDimensionStorageType getStorageType() throws EssException;
	/**
	 * Storage type, category and attribute data type are each set with an instance of the matching
	 * nested class defined below, not with a raw int or string.
	 */
	public void setStorageType(EEssDimensionStorageType type) throws EssException;
	public EEssDimensionCategory getCategory() throws EssException;
	public void setCategory(EEssDimensionCategory cat) throws EssException;
	public EEssAttributeDataType getAttributeDimensionDataType() throws EssException;
	public void setAttributeDimensionDataType(EEssAttributeDataType adt) throws EssException;
	/**
	 * The tag has a getter but no setter in this interface, matching the READ_ONLY mode of
	 * PROP_TAG.
	 */
	public EEssDimensionTag getTag() throws EssException;
	public int getDeclaredSize() throws EssException;
	public int getActualSize() throws EssException;
	/**
	 * Refresh and update are separate calls, so the property values and the server side are
	 * brought in line only when a caller invokes one of them.
	 */
	public void refreshPropertyValues() throws EssException;
	public void updatePropertyValues() throws EssException;
	/**
	 * Deletion is addressed by member name as a String, not by an IEssMember handle such as the
	 * one getDimensionRootMember returns.
	 */
	public void delete(String memName) throws EssException;

	/**
	 * Generation names are addressed by an int generation number, and each name has a matching set
	 * and clear call keyed by the same number.
	 */
	public String getGenerationName(int genNum) throws EssException;
	public void setGenerationName(int genNum, String genName) throws EssException;
	public void clearGenerationName(int genNum) throws EssException;
	/**
	 * Generations come back as an IEssIterator rather than an array, unlike getUDAs, which returns
	 * a String array.
	 */
	public IEssIterator getGenerations() throws EssException;
	/**
	 * Level names mirror the generation calls one to one: get, set and clear keyed by level
	 * number, plus an iterator over all levels.
	 */
	public String getLevelName(int levelNum) throws EssException;
	public void setLevelName(int levelNum, String levelName) throws EssException;
	public void clearLevelName(int levelNum) throws EssException;
	public IEssIterator getLevels() throws EssException;
	public String[] getUDAs() throws EssException;
	/**
	 * Returns a member handle, which links this dimension handle to the member API.
	 */
	public IEssMember getDimensionRootMember() throws EssException;


	///////////////////////////////////////////////////////////////////////////
	//		Enums for properties of this object
	///////////////////////////////////////////////////////////////////////////

	/** Dimension storage type.
	 */
	public final static class EEssDimensionStorageType implements IEssEnum
	{

		/** Define single int value for each possible enum value.
		 */
		public static final int DENSE_INT_VALUE = 0;
		/**
		 * Each instance is created once here; lookups compare instances with ==, so the identity
		 * of these singletons is what every conversion below depends on.
		 */
		public final static EEssDimensionStorageType DENSE = new EEssDimensionStorageType();
		public static final int SPARSE_INT_VALUE = 1;
		/**
		 * SPARSE_INT_VALUE (1) must equal SPARSE's position in s_values, because intValue returns
		 * that position.
		 */
		public final static EEssDimensionStorageType SPARSE = new EEssDimensionStorageType();

		/**
		 * The count bounds every loop and the range check in sm_fromInt, so it must equal the
		 * length of s_strValues and s_values.
		 */
		private static final int s_countValues = 2;
		/**
		 * The names are listed by int value. sm_fromString ignores case, so "dense" and "DENSE"
		 * both yield DENSE.
		 */
		private static final String[] s_strValues = {
			"Dense", "Sparse"			// 0, 1
		};
		/**
		 * This array is declared after the instance fields, so static initialisation has already
		 * created DENSE and SPARSE when it runs. Placed above them, it would hold nulls.
		 */
		private static final EEssDimensionStorageType[] s_values = {
			DENSE, SPARSE			// 0, 1
		};

		/** Conversions from string and int values.
		 */
		static public EEssDimensionStorageType sm_fromString(String str) throws EssException {
			// The scan uses equalsIgnoreCase with the array entry as receiver, so a null argument
			// matches nothing and falls through to the exception instead of throwing
			// NullPointerException.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(str))
					return s_values[i];
			}
			// An unknown name such as "Hybrid" reaches this throw after both slots fail to match.
			throw new EssException("No matching Enum found.");
		}
		static public EEssDimensionStorageType sm_fromInt(int i) throws EssException {
			// Range check: with s_countValues = 2, sm_fromInt(1) returns SPARSE, while
			// sm_fromInt(2) or sm_fromInt(-1) throws instead of raising
			// ArrayIndexOutOfBoundsException.
			if (i < 0 || i >= s_countValues)
		  		throw new EssException("No matching Enum found.");
		  	return s_values[i];
		}

		static public EEssDimensionStorageType[] sm_values() throws EssException {
			// Returns the shared private array itself, so callers must not write into it; a change
			// would alter every later lookup.
			return s_values;
		}
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				// Matching is by identity. An instance created with the class's implicit public
				// constructor is in no slot, so it reaches the throw.
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/**
		 * The int value is derived from the array position, not stored in the instance, so SPARSE
		 * yields 1 by matching at index 1.
		 */
		public int intValue()  throws EssException  {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}

		/**
		 * These instance methods let generic IEssEnum code convert values through any instance;
		 * the result does not depend on which instance receives the call.
		 */
		public IEssEnum fromInt(int index) throws EssException {
			return sm_fromInt(index);
		}

		public IEssEnum fromString(String strValue) throws EssException {
			return sm_fromString(strValue);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			// Like sm_values, this hands out the shared name array, so callers must treat it as
			// read-only.
			return s_strValues;
		}

		/**
		 * toString cannot throw EssException, so an instance missing from s_values prints as an
		 * empty string.
		 */
		public String toString() {
			try {
				return stringValue();
			} catch (EssException e) {
				return ("");
			}
		}

	}		// End nested class EEssDimensionStorageType

	/** Dimension category.
	 */
	public final static class EEssDimensionCategory implements IEssEnum
	{

		/** Define single int value for each possible enum value.
		 */
		public static final int NONE_INT_VALUE = 0;
		/**
		 * The category classes follow the storage type pattern with eight slots; NONE occupies
		 * slot 0, so an unset category still converts to a valid value.
		 */
		public final static EEssDimensionCategory NONE = new EEssDimensionCategory();
		public static final int ACCOUNTS_INT_VALUE = 1;
		public final static EEssDimensionCategory ACCOUNTS = new EEssDimensionCategory();
		public static final int TIME_INT_VALUE = 2;
		public final static EEssDimensionCategory TIME = new EEssDimensionCategory();
		public static final int COUNTRY_INT_VALUE = 3;
		public final static EEssDimensionCategory COUNTRY = new EEssDimensionCategory();
		public static final int TYPE_INT_VALUE = 4;
		public final static EEssDimensionCategory TYPE = new EEssDimensionCategory();
		/**
		 * The name for slot 5 is the two-word "Currency partition"; sm_fromString needs the space,
		 * and "CurrencyPartition" throws.
		 */
		public static final int CURRENCY_PARTITION_INT_VALUE = 5;
		public final static EEssDimensionCategory CURRENCY_PARTITION = new EEssDimensionCategory();
		public static final int ATTRIBUTE_INT_VALUE = 6;
		public final static EEssDimensionCategory ATTRIBUTE = new EEssDimensionCategory();
		public static final int ATTRIBUTE_CALC_INT_VALUE = 7;
		public final static EEssDimensionCategory ATTRIBUTE_CALC = new EEssDimensionCategory();

		/**
		 * Eight slots, so sm_fromInt accepts 0 through 7, and sm_fromInt(7) returns
		 * ATTRIBUTE_CALC.
		 */
		private static final int s_countValues = 8;
		private static final String[] s_strValues = {
			"None", "Accounts", "Time", "Country", "Type",		// 0-4
			"Currency partition", "Attribute", "Attribute Calc"	// 5-7
		};
		/**
		 * The listing order here defines each category's int value, so reordering changes what
		 * intValue returns and what sm_fromInt maps to.
		 */
		private static final EEssDimensionCategory[] s_values = {
			NONE, ACCOUNTS, TIME, COUNTRY, TYPE,				// 0-4
			CURRENCY_PARTITION, ATTRIBUTE, ATTRIBUTE_CALC		// 5-7
		};

		/** Conversions from string and int values.
		 */
		static public EEssDimensionCategory sm_fromString(String str) throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				// Matching ignores case, so "attribute calc" resolves to ATTRIBUTE_CALC, slot 7.
				if (s_strValues[i].equalsIgnoreCase(str))
					return s_values[i];
			}
			throw new EssException("No matching Enum found.");
		}
		static public EEssDimensionCategory sm_fromInt(int i) throws EssException {
			if (i < 0 || i >= s_countValues)
		  		throw new EssException("No matching Enum found.");
		  	return s_values[i];
		}

		static public EEssDimensionCategory[] sm_values() throws EssException {
			return s_values;
		}
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		public int intValue()  throws EssException  {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int index) throws EssException {
			return sm_fromInt(index);
		}

		public IEssEnum fromString(String strValue) throws EssException {
			return sm_fromString(strValue);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		public String toString() {
			try {
				return stringValue();
			} catch (EssException e) {
				return ("");
			}
		}

	}		// End nested class EEssDimensionCategory

	/** Dimension tag.
	 */
	public final static class EEssDimensionTag implements IEssEnum
	{

		/** Define single int value for each possible enum value.
		 */
		public static final int NONE_INT_VALUE = 0;
		/**
		 * The tag values mirror the category slots one for one: both tables have eight entries
		 * with NONE at 0, ATTRIBUTE at 6 and a calc entry at 7.
		 */
		public final static EEssDimensionTag NONE = new EEssDimensionTag();
		public static final int CCATEGORY_INT_VALUE = 1;
		public final static EEssDimensionTag CCATEGORY = new EEssDimensionTag();
		public static final int CNAME_INT_VALUE = 2;
		public final static EEssDimensionTag CNAME = new EEssDimensionTag();
		public static final int CTIME_INT_VALUE = 3;
		public final static EEssDimensionTag CTIME = new EEssDimensionTag();
		public static final int CTYPE_INT_VALUE = 4;
		public final static EEssDimensionTag CTYPE = new EEssDimensionTag();
		public static final int CPARTITION_INT_VALUE = 5;
		public final static EEssDimensionTag CPARTITION = new EEssDimensionTag();
		public static final int ATTRIBUTE_INT_VALUE = 6;
		public final static EEssDimensionTag ATTRIBUTE = new EEssDimensionTag();
		public static final int ATTRCALC_INT_VALUE = 7;
		public final static EEssDimensionTag ATTRCALC = new EEssDimensionTag();

		/**
		 * The count must track s_strValues and s_values; a mismatch lets the loops index past an
		 * array or miss trailing entries.
		 */
		private static final int s_countValues = 8;
		/**
		 * The names are single words, so "CPARTITION" and "cpartition" both resolve to slot 5.
		 */
		private static final String[] s_strValues = {
			"None", "Ccategory", "Cname", "Ctime", "Ctype",		// 0-4
			"Cpartition", "Attribute", "Attrcalc"				// 5-7
		};
		private static final EEssDimensionTag[] s_values = {
			NONE, CCATEGORY, CNAME, CTIME, CTYPE,				// 0-4
			CPARTITION, ATTRIBUTE, ATTRCALC						// 5-7
		};

		/** Conversions from string and int values.
		 */
		static public EEssDimensionTag sm_fromString(String str) throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(str))
					return s_values[i];
			}
			throw new EssException("No matching Enum found.");
		}
		static public EEssDimensionTag sm_fromInt(int i) throws EssException {
			// sm_fromInt(8) fails this check and throws EssException.
			if (i < 0 || i >= s_countValues)
		  		throw new EssException("No matching Enum found.");
		  	return s_values[i];
		}

		static public EEssDimensionTag[] sm_values() throws EssException {
			return s_values;
		}
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		public int intValue()  throws EssException  {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int index) throws EssException {
			return sm_fromInt(index);
		}

		public IEssEnum fromString(String strValue) throws EssException {
			return sm_fromString(strValue);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		public String toString() {
			try {
				return stringValue();
			} catch (EssException e) {
				return ("");
			}
		}

	}		// End nested class EEssDimensionTag

	/** Attribute dimension data types.
	 */
	public final static class EEssAttributeDataType implements IEssEnum
	{

		/** Define single int value for each possible enum value.
		 */
		public static final int NONE_INT_VALUE = 0;
		/**
		 * The int constant names and the instance names differ here. DOUBLE_INT_VALUE (1) goes
		 * with NUMERIC, BOOL_INT_VALUE (2) with BOOLEAN and STRING_INT_VALUE (3) with TEXT, so
		 * code switching on intValue must use these constants.
		 */
		public final static EEssAttributeDataType NONE = new EEssAttributeDataType();
		public static final int DOUBLE_INT_VALUE = 1;
		public final static EEssAttributeDataType NUMERIC = new EEssAttributeDataType();
		public static final int BOOL_INT_VALUE = 2;
		public final static EEssAttributeDataType BOOLEAN = new EEssAttributeDataType();
		public static final int STRING_INT_VALUE = 3;
		public final static EEssAttributeDataType TEXT = new EEssAttributeDataType();
		public static final int DATE_INT_VALUE = 4;
		public final static EEssAttributeDataType DATE = new EEssAttributeDataType();

		/**
		 * Five slots, 0 through 4; sm_fromInt(4) returns DATE and sm_fromInt(5) throws.
		 */
		private static final int s_countValues = 5;
		/**
		 * The display names follow the instance names, so sm_fromString("Numeric") works while
		 * "Double" throws.
		 */
		private static final String[] s_strValues = {
			"None",
			"Numeric",
			"Boolean",
			"Text",
			"Date"
		};
		/**
		 * This single-line array must keep the same order as the name list above; swapping two
		 * entries would pair each instance with the other's name.
		 */
		private static final EEssAttributeDataType[] s_values = { NONE, NUMERIC, BOOLEAN, TEXT, DATE };

		/** Conversions from string and int values.
		 */
		static public EEssAttributeDataType sm_fromString(String str) throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(str))
					return s_values[i];
			}
			throw new EssException("No matching Enum found.");
		}
		/**
		 * As in the other classes, the bounds check runs before the array access, so an
		 * out-of-range int fails as EssException and not as an unchecked exception.
		 */
		static public EEssAttributeDataType sm_fromInt(int i) throws EssException {
			if (i < 0 || i >= s_countValues)
		  		throw new EssException("No matching Enum found.");
		  	return s_values[i];
		}

		static public EEssAttributeDataType[] sm_values() throws EssException {
			return s_values;
		}
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/**
		 * NUMERIC matches at index 1 and returns 1, the value of DOUBLE_INT_VALUE.
		 */
		public int intValue()  throws EssException  {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int index) throws EssException {
			return sm_fromInt(index);
		}

		public IEssEnum fromString(String strValue) throws EssException {
			return sm_fromString(strValue);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		public String toString() {
			try {
				return stringValue();
			} catch (EssException e) {
				return ("");
			}
		}

	}		// End nested class EEssAttributeDataType

	/** Dimension storage category.
	 */
	public final static class EEssDimensionStorageCategory implements IEssEnum
	{

		/** Define single int value for each possible enum value.
		 */
		public static final int OTHER_INT_VALUE = 0;
		/**
		 * This class has the most slots, 14, with OTHER at 0 as the fallback name, and the same
		 * singleton and parallel array scheme.
		 */
		public final static EEssDimensionStorageCategory OTHER = new EEssDimensionStorageCategory();
		public static final int TIME_INT_VALUE = 1;
		public final static EEssDimensionStorageCategory TIME = new EEssDimensionStorageCategory();
		public static final int UNITS_INT_VALUE = 2;
		public final static EEssDimensionStorageCategory UNITS = new EEssDimensionStorageCategory();
		public static final int SCENARIO_INT_VALUE = 3;
		public final static EEssDimensionStorageCategory SCENARIO = new EEssDimensionStorageCategory();
		public static final int ACCOUNTS_INT_VALUE = 4;
		public final static EEssDimensionStorageCategory ACCOUNTS = new EEssDimensionStorageCategory();
		public static final int PRODUCT_INT_VALUE = 5;
		public final static EEssDimensionStorageCategory PRODUCT = new EEssDimensionStorageCategory();
		public static final int ORGAN_INT_VALUE = 6;
		public final static EEssDimensionStorageCategory ORGAN = new EEssDimensionStorageCategory();
		public static final int MARKET_INT_VALUE = 7;
		public final static EEssDimensionStorageCategory MARKET = new EEssDimensionStorageCategory();
		public static final int CUSTOMER_INT_VALUE = 8;
		public final static EEssDimensionStorageCategory CUSTOMER = new EEssDimensionStorageCategory();
		public static final int DIST_INT_VALUE = 9;
		public final static EEssDimensionStorageCategory DIST = new EEssDimensionStorageCategory();
		public static final int BUSUNIT_INT_VALUE = 10;
		public final static EEssDimensionStorageCategory BUSUNIT = new EEssDimensionStorageCategory();
		public static final int GEOG_INT_VALUE = 11;
		public final static EEssDimensionStorageCategory GEOG = new EEssDimensionStorageCategory();
		public static final int ATTRIBUTE_INT_VALUE = 12;
		public final static EEssDimensionStorageCategory ATTRIBUTE = new EEssDimensionStorageCategory();
		public static final int ATTRCALC_INT_VALUE = 13;
		public final static EEssDimensionStorageCategory ATTRCALC = new EEssDimensionStorageCategory();

		/**
		 * Fourteen slots, so valid ints run from 0 to 13; ATTRCALC_INT_VALUE (13) is the highest.
		 */
		private static final int s_countValues = 14;
		/**
		 * The names are given in the same short forms as the instance names, such as "Organ",
		 * "Busunit" and "Geog"; the lookup compares only these exact strings, ignoring case.
		 */
		private static final String[] s_strValues = {
			"Other", "Time", "Units", "Scenario", "Accounts",	// 0-4
			"Product", "Organ", "Market", "Customer", "Dist",	// 5-9
			"Busunit", "Geog", "Attribute", "Attrcalc"			// 10-13
		};
		/**
		 * Each row of five follows the matching row of names, so slot 10 pairs BUSUNIT with
		 * "Busunit".
		 */
		private static final EEssDimensionStorageCategory[] s_values = {
			OTHER, TIME, UNITS, SCENARIO, ACCOUNTS,				// 0-4
			PRODUCT, ORGAN, MARKET, CUSTOMER, DIST,				// 5-9
			BUSUNIT, GEOG, ATTRIBUTE, ATTRCALC					// 10-13
		};

		/** Conversions from string and int values.
		 */
		static public EEssDimensionStorageCategory sm_fromString(String str) throws EssException {
			// A miss costs a full scan of all 14 entries before the throw, since no map is kept.
			for (int i = 0; i < s_countValues; i++) {
				if (s_strValues[i].equalsIgnoreCase(str))
					return s_values[i];
			}
			throw new EssException("No matching Enum found.");
		}
		static public EEssDimensionStorageCategory sm_fromInt(int i) throws EssException {
			if (i < 0 || i >= s_countValues)
		  		throw new EssException("No matching Enum found.");
		  	return s_values[i];
		}

		static public EEssDimensionStorageCategory[] sm_values() throws EssException {
			return s_values;
		}
		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/**
		 * GEOG matches at index 11, so its intValue is 11, the same as GEOG_INT_VALUE.
		 */
		public int intValue()  throws EssException  {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this) {
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int index) throws EssException {
			return sm_fromInt(index);
		}

		public IEssEnum fromString(String strValue) throws EssException {
			return sm_fromString(strValue);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		/**
		 * As in every nested class here, a value outside s_values prints as an empty string rather
		 * than failing.
		 */
		public String toString() {
			try {
				return stringValue();
			} catch (EssException e) {
				return ("");
			}
		}

	}		// End nested class EEssDimensionStorageCategory

}
