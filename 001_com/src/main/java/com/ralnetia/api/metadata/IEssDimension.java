package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

/**
 * The IEssDimension interface is used to manipulate properties and metadata for a dimension of an Ralnetia outline.
 * <p>
 * The IEssDimension interface can also be used to obtain an IEssGeneration or IEssLevel object of the dimension.
 * </p>
 * @see IEssMember
 */
public interface IEssDimension extends IEssExtendedObject, IEssProperties 
{
	/**
	 * Property indexes run from 0 and are used as positions into s_propNames, s_propDataTypes and
	 * s_propModes, so a new property needs an entry at the same position in all three tables.
	 */
	final static int PROP_NAME = 0;
	final static int PROP_NUMBER = PROP_NAME + 1;
	final static int PROP_TYPE = PROP_NUMBER + 1;
	final static int PROP_TAG = PROP_TYPE + 1;
	final static int PROP_DECLARED_SIZE = PROP_TAG + 1;
	final static int PROP_ACTUAL_SIZE = PROP_DECLARED_SIZE + 1;
	
	/**
	 * Count of the properties above, 6 here; it sizes the lookup tables and must stay one past the
	 * last PROP_ index.
	 */
	final static int s_countProperties = PROP_ACTUAL_SIZE + 1;
	
	/**
	 * Display names come from the resource bundle, so they follow the active locale; the order
	 * must match the PROP_ indexes.
	 */
	final static String[] s_propNames	 = new String[] {
		EssApiResourceBundle.getString("Name"),
		EssApiResourceBundle.getString("Dimension_number"),
		EssApiResourceBundle.getString("Dimension_type"),
		EssApiResourceBundle.getString("Dimension_tag"),
		EssApiResourceBundle.getString("Declared_size"),
		EssApiResourceBundle.getString("Actual_size")
	};
	
	/**
	 * Data type per property, in PROP_ order: Name is a string, Type and Tag are enums, the rest
	 * are ints.
	 */
	final static IEssValueAny.EEssDataType[] s_propDataTypes = new IEssValueAny.EEssDataType[] {
		IEssValueAny.EEssDataType.STRING,
		IEssValueAny.EEssDataType.INT,
		IEssValueAny.EEssDataType.ESS_ENUM,
		IEssValueAny.EEssDataType.ESS_ENUM,
		IEssValueAny.EEssDataType.INT,
		IEssValueAny.EEssDataType.INT,
	};
	
	/**
	 * Every dimension property is read-only through this table, even where the interface offers a
	 * setter.
	 */
	final static IEssProperties.EEssPropertyMode[] s_propModes = new IEssProperties.EEssPropertyMode[] {
		EEssPropertyMode.READ_ONLY,
		EEssPropertyMode.READ_ONLY,
		EEssPropertyMode.READ_ONLY,
		EEssPropertyMode.READ_ONLY,
		EEssPropertyMode.READ_ONLY,
		EEssPropertyMode.READ_ONLY,
	};

  	
    /**
     * Encapsulate the dimension storage type options.
     */
    public static final class EEssDimensionStorageType implements IEssEnum
    {
        public static final EEssDimensionStorageType DENSE = new EEssDimensionStorageType();
        public static final int DENSE_INT_VALUE = 0;
        public static final EEssDimensionStorageType SPARSE = new EEssDimensionStorageType();
        public static final int SPARSE_INT_VALUE = 1;
        public static final EEssDimensionStorageType NONE = new EEssDimensionStorageType();
        public static final int NONE_INT_VALUE = 3;
  
        /**
         * Matches case-insensitively against the localized names in s_strValues, so the accepted
         * text depends on the locale. A null or unknown value matches nothing and throws.
         */
        public static EEssDimensionStorageType sm_fromString(String value) throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_strValues[i].equalsIgnoreCase(value)) {
                    return s_values[i];
                }
            }
  
            throw new EssException(
					"No_matching_Enum_found", 
					new Object[0],
					2,
					5);
        }
  
        /**
         * Accepts 0 through 3; a negative value or one above 3 throws.
         */
        public static EEssDimensionStorageType sm_fromInt(int value) throws EssException
        {
            if (value < 0 ||
                value > s_countValues) {
				throw new EssException(
					"No_matching_Enum_found", 
					new Object[0],
					2,
					5);
            } 

            // NONE has int value 3, outside the index range of s_values
   	    	return value != NONE_INT_VALUE ? s_values[value] : NONE;
        }
  
        public static EEssDimensionStorageType[] sm_values() throws EssException
        {
            return s_values;
        } 
  
        /**
         * Looks this instance up by identity in s_values and returns the name at the same
         * position.
         */
        public String stringValue() throws EssException  
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
  
			throw new EssException(
					"No_matching_Enum_found", 
					new Object[0],
					2,
					5);
        }
  
        /**
         * Returns the position in s_values, except for NONE, which returns NONE_INT_VALUE (3)
         * instead of its position 2.
         */
        public int intValue() throws EssException  
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_values[i] == this) {
                    return s_values[i] == NONE ? NONE_INT_VALUE : i;
                }
            }
  
			throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        }
  
        public IEssEnum fromInt(int value) throws EssException
        {
            return EEssDimensionStorageType.sm_fromInt(value);
        }
  
        public IEssEnum fromString(String value) throws EssException
        {
            return EEssDimensionStorageType.sm_fromString(value);
        }
  
        public int getCountPossibleValues() throws EssException
        {
            return s_countValues;
        } 
  
        public String[] getPossibleValues() throws EssException
        {
            return s_strValues;
        }
  
        /**
         * Returns an empty string instead of throwing when no name is found.
         */
        public String toString()
        {
            String s = "";
            try {
                s = stringValue();
            } 
            catch (EssException error) {
            }

            return s;
        }
  
        /**
         * Parallel to s_values: position i names the constant at position i. Names come from the
         * resource bundle.
         */
        private static final String[] s_strValues = {
			EssApiResourceBundle.getString("Dense"), 
			EssApiResourceBundle.getString("Sparse"), 
			EssApiResourceBundle.getString("None")};
        /**
         * Declared after the constants so that static initialization, which runs in textual order,
         * finds them already created; moved above them, the array would hold nulls.
         */
        private static final EEssDimensionStorageType[] s_values =
        {
            DENSE,
            SPARSE,
            NONE,
        };
  
        /**
         * Must equal the length of both s_strValues and s_values.
         */
        private static final int s_countValues = 3;
    }

    
    /**
     * Encapsulate the dimension category property options.
     */
    public static final class EEssDimensionCategory implements IEssEnum
    {
        public static final EEssDimensionCategory NONE = new EEssDimensionCategory();
        public static final int NONE_INT_VALUE = 0;
        public static final EEssDimensionCategory ACCOUNTS = new EEssDimensionCategory();
        public static final int ACCOUNTS_INT_VALUE = 1;
        public static final EEssDimensionCategory TIME = new EEssDimensionCategory();
        public static final int TIME_INT_VALUE = 2;
        public static final EEssDimensionCategory COUNTRY = new EEssDimensionCategory();
        public static final int COUNTRY_INT_VALUE = 3;
        public static final EEssDimensionCategory TYPE = new EEssDimensionCategory();
        public static final int TYPE_INT_VALUE = 4;
        public static final EEssDimensionCategory CURRENCY_PARTITION = new EEssDimensionCategory();
        public static final int CURRENCY_PARTITION_INT_VALUE = 5;
        public static final EEssDimensionCategory ATTRIBUTE = new EEssDimensionCategory();
        public static final int ATTRIBUTE_INT_VALUE = 6;
        public static final EEssDimensionCategory ATTRIBUTE_CALC = new EEssDimensionCategory();
        public static final int ATTRIBUTE_CALC_INT_VALUE = 7;
        public static final EEssDimensionCategory VIEW = new EEssDimensionCategory();
        public static final int VIEW_INT_VALUE = 8;
        public static final EEssDimensionCategory CELL_PROPERTIES = new EEssDimensionCategory();
        public static final int CELL_PROPERTIES_INT_VALUE = 9;
        public static final EEssDimensionCategory SANDBOX = new EEssDimensionCategory();
        public static final int SANDBOX_INT_VALUE = 10;
        public static final EEssDimensionCategory SCENARIO = new EEssDimensionCategory();
        public static final int SCENARIO_INT_VALUE = 11;
  
        /**
         * Case-insensitive match against localized names; null or no match throws.
         */
        public static EEssDimensionCategory sm_fromString(String value) throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_strValues[i].equalsIgnoreCase(value)) {
                    return s_values[i];
                }
            }
  
            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        } 
  
        /**
         * Valid codes are 0 to s_countValues - 1, which is 0 to 11; anything else throws.
         */
        public static EEssDimensionCategory sm_fromInt(int value) throws EssException
        {
            if (value >= 0 &&
                value < s_countValues) {
                return s_values[value];
            } 

            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
       }
 
        public static EEssDimensionCategory[] sm_values() throws EssException
        {
            return s_values;
        }
   
        public String stringValue() throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
  
            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        }
  
        /**
         * The int value is the position in s_values, so NONE_INT_VALUE and the other codes hold
         * only while the array order matches them.
         */
        public int intValue() throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_values[i] == this) {
                    return i;
                }
            }
  
            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        } 
  
        public IEssEnum fromInt(int value) throws EssException
        {
            return EEssDimensionCategory.sm_fromInt(value);
        }
  
        public IEssEnum fromString(String value) throws EssException
        {
            return EEssDimensionCategory.sm_fromString(value);
        }
  
        public int getCountPossibleValues() throws EssException
        {
            return s_countValues;
        }
  
        public String[] getPossibleValues() throws EssException
        {
            return s_strValues;
        }

        /**
         * Swallows the lookup failure and returns an empty string.
         */
        public String toString()
        {
            String s = "";
            try {
                s = stringValue();
            } 
            catch (EssException error) {
            }

            return s;
        }
  
		/**
		 * Localized names, in the same order as s_values.
		 */
		private static final String[] s_strValues = {
			EssApiResourceBundle.getString("None"),
			EssApiResourceBundle.getString("Accounts"),
			EssApiResourceBundle.getString("Time"),
			EssApiResourceBundle.getString("Country"),
			EssApiResourceBundle.getString("Type"),
			EssApiResourceBundle.getString("Currency_partition"),
			EssApiResourceBundle.getString("Attribute"),
			EssApiResourceBundle.getString("Attribute_Calc"),
			EssApiResourceBundle.getString("View"),
			EssApiResourceBundle.getString("Cell_Properties"),
			EssApiResourceBundle.getString("Sandbox"),
			EssApiResourceBundle.getString("Scenario")
		};

        /**
         * Declared after the constants so they are already initialized here; the order defines the
         * int codes.
         */
        private static final EEssDimensionCategory[] s_values =
        {
        	NONE,
			ACCOUNTS,
			TIME,
			COUNTRY,
			TYPE,
			CURRENCY_PARTITION,
			ATTRIBUTE,
			ATTRIBUTE_CALC,
			VIEW,
			CELL_PROPERTIES,
			SANDBOX,
			SCENARIO
        };
  
        /**
         * Must equal the length of s_strValues and of s_values.
         */
        private static final int s_countValues = 12;
    }
    
    
    /**
     * Encapsulate the dimension tag options.
     */
    public static final class EEssDimensionTag implements IEssEnum
    {
        public static final EEssDimensionTag NONE = new EEssDimensionTag();
        public static final int NONE_INT_VALUE = 0;
        public static final EEssDimensionTag CCATEGORY = new EEssDimensionTag();
        public static final int CCATEGORY_INT_VALUE = 1;
        public static final EEssDimensionTag CNAME = new EEssDimensionTag();
        public static final int CNAME_INT_VALUE = 2;
        public static final EEssDimensionTag CTIME = new EEssDimensionTag();
        public static final int CTIME_INT_VALUE = 3;
        public static final EEssDimensionTag CTYPE = new EEssDimensionTag();
        public static final int CTYPE_INT_VALUE = 4;
        public static final EEssDimensionTag CPARTITION = new EEssDimensionTag();
        public static final int CPARTITION_INT_VALUE = 5;
        public static final EEssDimensionTag ATTRIBUTE = new EEssDimensionTag();
        public static final int ATTRIBUTE_INT_VALUE = 6;
        public static final EEssDimensionTag ATTRCALC = new EEssDimensionTag();
        public static final int ATTRCALC_INT_VALUE = 7;
  
        /**
         * Names are fixed, not localized, and matched case-insensitively; null or unknown input
         * throws.
         */
        public static EEssDimensionTag sm_fromString(String value) throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_strValues[i].equalsIgnoreCase(value)) {
                    return s_values[i];
                }
            }
  
            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        } 
  
        /**
         * Valid codes are 0 to 7; anything else throws.
         */
        public static EEssDimensionTag sm_fromInt(int value) throws EssException
        {
            if (value >= 0 &&
                value < s_countValues) {
                return s_values[value];
            } 

            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
       }
 
        public static EEssDimensionTag[] sm_values() throws EssException
        {
            return s_values;
        }
   
        public String stringValue() throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
  
            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        }
  
        /**
         * The position in s_values is the int value, so reordering the array changes every code.
         */
        public int intValue() throws EssException
        {
            for (int i = 0; i < s_countValues; ++i) {
                if (s_values[i] == this) {
                    return i;
                }
            }
  
            throw new EssException(
				"No_matching_Enum_found", 
				new Object[0],
				2,
				5);
        } 
  
        public IEssEnum fromInt(int value) throws EssException
        {
            return EEssDimensionTag.sm_fromInt(value);
        }
  
        public IEssEnum fromString(String value) throws EssException
        {
            return EEssDimensionTag.sm_fromString(value);
        }
  
        public int getCountPossibleValues() throws EssException
        {
            return s_countValues;
        }
  
        public String[] getPossibleValues() throws EssException
        {
            return s_strValues;
        }

        public String toString()
        {
            String s = "";
            try {
                s = stringValue();
            } 
            catch (EssException error) {
            }

            return s;
        }
  
		/**
		 * Fixed names in the same order as s_values.
		 */
		private static final String[] s_strValues = {
			"None",
			"Ccategory",
			"Cname",
			"Ctime",
			"Ctype",
			"Cpartition",
			"Attribute",
			"Attrcalc",
		};

        /**
         * Must follow the constant declarations so the entries are not null.
         */
        private static final EEssDimensionTag[] s_values =
        {
        	NONE,
			CCATEGORY,
			CNAME,
			CTIME,
			CTYPE,
			CPARTITION,
			ATTRIBUTE,
			ATTRCALC,
        };
  
        /**
         * Must equal the length of s_strValues and of s_values.
         */
        private static final int s_countValues = 8;
    }
 
    
	/**
	 * Encapsulate the attribute data type options.
	 */
	public static final class EEssAttributeDataType implements IEssEnum
	{
		public static final EEssAttributeDataType NONE = new EEssAttributeDataType();
		public static final int NONE_INT_VALUE = 0;
		public static final EEssAttributeDataType NUMERIC = new EEssAttributeDataType();
		public static final int DOUBLE_INT_VALUE = 1;
		public static final EEssAttributeDataType BOOLEAN = new EEssAttributeDataType();
		public static final int BOOL_INT_VALUE = 2;
		public static final EEssAttributeDataType TEXT = new EEssAttributeDataType();
		public static final int STRING_INT_VALUE = 3;
		public static final EEssAttributeDataType DATE = new EEssAttributeDataType();
		public static final int DATE_INT_VALUE = 4;

		/**
		 * Case-insensitive match against fixed names such as "Numeric"; null or no match throws.
		 */
		public static EEssAttributeDataType sm_fromString(String value) throws EssException {
			for (int i = 0; i < s_countValues; ++i) {
				if (s_strValues[i].equalsIgnoreCase(value)) {
					return s_values[i];
				}
			}

			throw new EssException(
				"No_matching_Enum_found",
				new Object[0],
				2,
				5);
		}

		/**
		 * Valid codes are 0 to 4; anything else throws.
		 */
		public static EEssAttributeDataType sm_fromInt(int value) throws EssException {
			if (value >= 0 &&
				value < s_countValues) {
				return s_values[value];
			}

			throw new EssException(
				"No_matching_Enum_found",
				new Object[0],
				2,
				5);
		}

		public static EEssAttributeDataType[] sm_values() throws EssException {
			return s_values;
		}

		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; ++i) {
				if (s_values[i] == this) {
					return s_strValues[i];
				}
			}

			throw new EssException(
				"No_matching_Enum_found",
				new Object[0],
				2,
				5);
		}

		/**
		 * Returns the position in s_values, which must agree with the *_INT_VALUE constants.
		 */
		public int intValue() throws EssException {
			for (int i = 0; i < s_countValues; ++i) {
				if (s_values[i] == this) {
					return i;
				}
			}

			throw new EssException(
				"No_matching_Enum_found",
				new Object[0],
				2,
				5);
		}

		public IEssEnum fromInt(int value) throws EssException {
			return EEssAttributeDataType.sm_fromInt(value);
		}

		public IEssEnum fromString(String value) throws EssException {
			return EEssAttributeDataType.sm_fromString(value);
		}

		public int getCountPossibleValues() throws EssException {
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException {
			return s_strValues;
		}

		/**
		 * Returns an empty string if the lookup fails.
		 */
		public String toString() {
			String s = "";
			try {
				s = stringValue();
			}
			catch (EssException error) {
			}

			return s;
		}

		/**
		 * Same order as s_values.
		 */
		private static final String[] s_strValues = {
			"None",
			"Numeric",
			"Boolean",
			"Text",
			"Date"
		};

		/**
		 * Placed after the constants so static initialization sees them created.
		 */
		private static final EEssAttributeDataType[] s_values =
			{
				NONE,
				NUMERIC,
				BOOLEAN,
				TEXT,
				DATE
			};

		/**
		 * Must equal the length of both arrays.
		 */
		private static final int s_countValues = 5;
	}
	
	
    /**
     * Encapsulate dimension storage category options.
     */    
    public static final class EEssDimensionStorageCategory implements IEssEnum
    {
        public static final EEssDimensionStorageCategory OTHER = new EEssDimensionStorageCategory();
        public static final int OTHER_INT_VALUE = 0;
        public static final EEssDimensionStorageCategory TIME = new EEssDimensionStorageCategory();
        public static final int TIME_INT_VALUE = 1;
        public static final EEssDimensionStorageCategory UNITS = new EEssDimensionStorageCategory();
        public static final int UNITS_INT_VALUE = 2;
        public static final EEssDimensionStorageCategory SCENARIO = new EEssDimensionStorageCategory();
        public static final int SCENARIO_INT_VALUE = 3;
        public static final EEssDimensionStorageCategory ACCOUNTS = new EEssDimensionStorageCategory();
        public static final int ACCOUNTS_INT_VALUE = 4;
        public static final EEssDimensionStorageCategory PRODUCT = new EEssDimensionStorageCategory();
        public static final int PRODUCT_INT_VALUE = 5;
        public static final EEssDimensionStorageCategory ORGAN = new EEssDimensionStorageCategory();
        public static final int ORGAN_INT_VALUE = 6;
        public static final EEssDimensionStorageCategory MARKET = new EEssDimensionStorageCategory();
        public static final int MARKET_INT_VALUE = 7;
        public static final EEssDimensionStorageCategory CUSTOMER = new EEssDimensionStorageCategory();
        public static final int CUSTOMER_INT_VALUE = 8;
        public static final EEssDimensionStorageCategory DIST = new EEssDimensionStorageCategory();
        public static final int DIST_INT_VALUE = 9;
        public static final EEssDimensionStorageCategory BUSUNIT = new EEssDimensionStorageCategory();
        public static final int BUSUNIT_INT_VALUE = 10;
        public static final EEssDimensionStorageCategory GEOG = new EEssDimensionStorageCategory();
        public static final int GEOG_INT_VALUE = 11;
        public static final EEssDimensionStorageCategory ATTRIBUTE = new EEssDimensionStorageCategory();
        public static final int ATTRIBUTE_INT_VALUE = 12;
        public static final EEssDimensionStorageCategory ATTRCALC = new EEssDimensionStorageCategory();
        public static final int ATTRCALC_INT_VALUE = 13;
        public static final EEssDimensionStorageCategory DATE = new EEssDimensionStorageCategory();
        public static final int DATE_INT_VALUE = 14;
        public static final EEssDimensionStorageCategory LINKED_ATTRIBUTE = new EEssDimensionStorageCategory();
        public static final int LINKED_ATTRIBUTE_INT_VALUE = 15;

        /**
         * Case-insensitive match against fixed names; "Linked Attribute" contains a space, so
         * input must include it. Null or no match throws.
         */
        public static EEssDimensionStorageCategory sm_fromString(final String value) throws EssException
        {
            for ( int i = 0; i < s_countValues; ++i )
            {
                if (s_strValues[i].equalsIgnoreCase(value))
                {
                    return s_values[i];
                }
            }

            throw new EssException(
                "No_matching_Enum_found",
                new Object[0],
                2,
                5);
        }

        /**
         * Valid codes are 0 to 15; anything else throws.
         */
        public static EEssDimensionStorageCategory sm_fromInt(final int value) throws EssException
        {
            if (value >= 0 &&
                value < s_countValues)
            {
                return s_values[value];
            }

            throw new EssException(
                "No_matching_Enum_found",
                new Object[0],
                2,
                5);
        }

        public static EEssDimensionStorageCategory[] sm_values() throws EssException
        {
            return s_values;
        }

        public String stringValue() throws EssException
        {
            for ( int i = 0; i < s_countValues; ++i )
            {
                if (s_values[i] == this)
                {
                    return s_strValues[i];
                }
            }

            throw new EssException(
                "No_matching_Enum_found",
                new Object[0],
                2,
                5);
        }

        /**
         * The position in s_values is the code, matching the *_INT_VALUE constants only while the
         * order is kept.
         */
        public int intValue() throws EssException
        {
            for ( int i = 0; i < s_countValues; ++i )
            {
                if (s_values[i] == this)
                {
                    return i;
                }
            }

            throw new EssException(
                "No_matching_Enum_found",
                new Object[0],
                2,
                5);
        }
  
        public IEssEnum fromInt(final int value) throws EssException
        {
            return EEssDimensionStorageCategory.sm_fromInt(value);
        }
  
        public IEssEnum fromString(final String value) throws EssException
        {
            return EEssDimensionStorageCategory.sm_fromString(value);
        }
  
        public int getCountPossibleValues() throws EssException
        {
            return s_countValues;
        }
  
        public String[] getPossibleValues() throws EssException
        {
            return s_strValues;
        }

        /**
         * Returns an empty string if the lookup fails.
         */
        public String toString()
        {
            String s = "";

            try {
                s = stringValue();
            }
            catch (EssException error) {
            }

            return s;
        }

        /**
         * Same order as s_values; entry i is the name for code i.
         */
        private static final String[] s_strValues = {
            "Other",
            "Time",
            "Units",
            "Scenario",
            "Accounts",
            "Product",
            "Organ",
            "Market",
            "Customer",
			"Dist",
			"Busunit",
			"Geog",
			"Attribute",
			"Attrcalc",
			"Date",
			"Linked Attribute"
        };

        /**
         * Follows the constant declarations so no entry is null at class initialization.
         */
        private static final EEssDimensionStorageCategory[] s_values =
        {
            OTHER,
            TIME,
            UNITS,
            SCENARIO,
			ACCOUNTS,
	        PRODUCT,
	        ORGAN,
	        MARKET,
	        CUSTOMER,
            DIST,
            BUSUNIT,
            GEOG,
            ATTRIBUTE,
            ATTRCALC,
            DATE,
            LINKED_ATTRIBUTE
        };

        /**
         * Must equal the length of both arrays, 16 here.
         */
        private static final int s_countValues = 16;
    } 
 
  
	/**
	 * Answers the name of the dimension.
	 *
	 * @return the name of the dimension.
	 */
	public String getName() throws EssException;
	

	/**
	 * Retrieves the description of the dimension.
	 * 
	 * @return the description of the dimension object.
	 * @throws EssException
	 */
	public String getDescription() throws EssException;

	
	/**
	 * Sets or modifies the description of the dimension.
	 * 
	 * @param description The new or modified description of the dimension.
 	 * @throws EssException
	 */
	public void setDescription(String description) throws EssException;
	
	
	/**
	 * Answers the number of the dimension.
	 *
	 * @return the number of the dimension.
	 */
	public int getDimensionNumber() throws EssException;
	
	
	/**
     * Retrieves the storage type of the dimension (dense, sparse or none).
     * 
     * @return The EEssDimensionStorageType object that represents the storage type of the dimension.
	 * @throws EssException
	 */
	public EEssDimensionStorageType getStorageType() throws EssException;


	/**
	 * Sets the storage type of the dimension.
     * 
     * @param storageType An EEssDimensionStorageType object that represents the storage type of the dimension.
     * @throws EssException
	 */
	public void setStorageType(EEssDimensionStorageType storageType) throws EssException;
	
	
    /**
     * Retrieves the category of the dimension.
     * (The dimension category values are NONE, ACCOUNTS, TIME, COUNTRY, TYPE,
     * CURRENCY_PARTITION, ATTRIBUTE, ATTRIBUTE_CALC, VIEW, CELL_PROPERTIES,
     * SANDBOX, SCENARIO.)
     * @return The EEssDimensionCategory object that specifies the category of the
     * dimension.
	 * @throws EssException
	 */
	public EEssDimensionCategory getCategory() throws EssException;


	/**
     * Sets the category of the dimension.
     *  
     * @param category An EEssDimensionCategory object that specifies the dimension category.
     * @throws EssException
	 */
	public void setCategory(EEssDimensionCategory category) throws EssException;
	
	
    /**
     * Retrieves the storage category of the dimension.
     * (The dimension storage category values are OTHER, TIME, UNITS, SCENARIO,
     * ACCOUNTS, PRODUCT, ORGAN, MARKET, CUSTOMER, DIST, BUSUNIT, GEOG, ATTRIBUTE,
     * ATTRCALC, DATE, and LINKED_ATTRIBUTE.)
     * 
     * @return The EEssDimensionStorageCategory object that specifies the storage category of
     * this dimension.
	 * @throws EssException
	 */
	public EEssDimensionStorageCategory getDimensionStorageCategory() throws EssException;
	
	
	/**
     * Sets the storage category of the dimension. (The dimension
     * storage category values are OTHER, TIME, UNITS, SCENARIO, ACCOUNTS, PRODUCT,
     * ORGAN, MARKET, CUSTOMER, DIST, BUSUNIT, GEOG, ATTRIBUTE, ATTRCALC, DATE, and
     * LINKED_ATTRIBUTE.)
     * 
     * @param p_propertyValue An EEssDimensionStorageCategory object that specifies the dimension storage category.
     * @throws EssException
	 */
	public void setDimensionStorageCategory(EEssDimensionStorageCategory p_propertyValue) throws EssException;
	
	
	/**
	 * Retrieves the attribute data type that is set on the dimension.
	 * 
	 * @return The EEssAttributeDataType object that represents the dimension attribute data type
	 * 
	 * @see #setAttributeDimensionDataType(EEssAttributeDataType) 
	 *
	 * @throws EssException
	 */
	public EEssAttributeDataType getAttributeDimensionDataType() throws EssException;

	
	/**
	 * Sets the attribute data type on the dimension.
	 *  
	 * @param p_propertyValue An EEssAttributeDataType object that specifies the dimension attribute data type.
	 * 
	 * @see #getAttributeDimensionDataType() 
	 * 
	 * @throws EssException
	 */
	public void setAttributeDimensionDataType(EEssAttributeDataType p_propertyValue) throws EssException; 
	
	
	/**
	 * Retrieves the tag that is set on the dimension.
	 * 
	 * @return The EEssDimensionTag object that represents the tag of the dimension.
	 * @throws EssException
	 */
	public EEssDimensionTag getTag() throws EssException;
	
	
	/**
	 * Retrieves the declared size of the dimension.
	 * 
	 * @return The declared size of the dimension object
	 * @throws EssException
	 */
	public int getDeclaredSize() throws EssException;
	
	
	/**
	 * Retrieves the actual size of the dimension.
	 * 
	 * @return The actual size of this dimension object
	 * @throws EssException
	 */
	public int getActualSize() throws EssException;
	
	
	/**
	 * Refreshes the property values of the IEssDimension object.
     * 
	 * @throws EssException
	 */
	public void refreshPropertyValues() throws EssException;

	
    /**
     * Updates the property values of the IEssDimension object.
     *     
	 * @throws EssException
	 */
	public void updatePropertyValues() throws EssException;
	
	
	/**
	 * Deletes a dimension.
	 * 
	 * @param p_name The name of the dimension you want to delete
	 * @throws EssException
	 */
	public void delete(String p_name) throws EssException;
	
	
	/**
	 * Answers the name of a generation in the dimension.
	 *
	 * @param p_genNo The number of the generation to retrieve.
	 * @return the name of a generation on the dimension.
	 * @throws EssException
	 */
	public String getGenerationName(int p_genNo) throws EssException;
	
	
	/**
	 * Sets or changes the name of a generation in the dimension.
	 *
	 * @param p_genNo A integer specifying the number of the generation whose name you want to set or change.
	 * @param p_name A string specifying the generation name.
	 * @throws EssException
	 */
	public void setGenerationName(int p_genNo, String p_name) throws EssException;

	
	/**
	 * Clears the name of a generation from the dimension.
	 *
	 * @param p_genNo The number of the generation whose name you want to clear.
	 * @throws EssException
	 */
	public void clearGenerationName(int p_genNo) throws EssException;
	
	
	/**
	 * Answers an iterator over the generations of the dimension.
	 *
	 * @return Generations defined on the dimension
	 * @throws EssException
	 */
	public IEssIterator getGenerations() throws EssException;

	
	/**
	 * Answers the name of a level in the dimension.
	 *
	 * @param p_levelNo The number of the level to retrieve.
	 * @return the name of a level on the dimension.
	 * @throws EssException
	 */
	public String getLevelName(int p_levelNo) throws EssException;

	
	/**
	 * Sets or changes the name of a level in the dimension.
	 *
	 * @param p_levelNo A integer specifying the number of the level whose name you want to set or change.
	 * @param p_name A string specifying the level name.
	 * @throws EssException
	 */
	public void setLevelName(int p_levelNo, String p_name) throws EssException;

	
	/**
	 * Clears the name of a level from the dimension.
	 *
	 * @param p_levelNo The number of the level whose name you want to clear.
	 * @throws EssException
	 */
	public void clearLevelName(int p_levelNo) throws EssException;
	
	
	/**
	 * Answers an iterator over the levels of the dimension.
	 *
	 * @return Levels defined on the dimension.
	 * @throws EssException
	 */
	public IEssIterator getLevels() throws EssException;

	
	/**
	 * Retrieves a list of the user-defined attributes defined on a dimension.
	 * 
	 * @return 	An array of strings, representing a list of the user-defined attributes defined on the dimension.
	 * @throws EssException
	 */
	public String[] getUDAs() throws EssException;
	

	/**
	 * Returns the member representing the dimension.
	 *
	 * @return an IEssMember object representing the dimension.
	 * @throws EssException
	 */
	public IEssMember getDimensionRootMember() throws EssException;
 

	/**
	 * Turns on or off dimension name uniqueness.
	 *
	 * @param p_flag A Boolean specifying uniqueness status of the dimension.
	 * @throws EssException
	 */
	public void setDimensionNameUniqueness(boolean p_flag) throws EssException;
 

	/**
	 * Indicates whether name uniqueness is set for the dimension.
	 *
	 * @return A Boolean specifying the uniqueness status of the dimension
	 * @throws EssException
	 */
	public boolean getDimensionNameUniqueness() throws EssException;

 
	/**
	 * Sets or changes the name of a generation in the dimension, with a uniqueness flag.
	 * 
	 * @param p_genNo The number of the generation whose name you want to set or change.
	 * @param p_name A string specifying the generation name.
	 * @param p_flag Boolean specifying whether the generation name is unique.
	 * @throws EssException
	 */
	public void setGenerationName(int p_genNo, String p_name, boolean p_flag) throws EssException;
 
 
	/**
	 * Retrieves an IEssGeneration object of the dimension.
     * 
	 * @param p_genNo The number of a generation in the dimension.
	 * @return An IEssGeneration object representing the generation identified by p_genNo
	 * @throws EssException
	 */
	public IEssGeneration getGeneration(int p_genNo) throws EssException;
 

	/**
	 * Sets or changes the name of a level in the dimension, with a uniqueness flag.
	 * 
	 * @param p_levelNo The number of the level whose name you want to set or change.
	 * @param p_name A string specifying the level name.
	 * @param p_flag Boolean specifying whether the level name is unique.
	 * @throws EssException
	 */
	public void setLevelName(int p_levelNo, String p_name, boolean p_flag) throws EssException;
 
 
	/**
	 * Retrieves an IEssLevel object of the dimension.
	 * 
	 * @param p_levelNo The number of a level in the dimension.
	 * @return An IEssLevel object representing the level identified by p_levelNo
	 * @throws EssException
	 */
	public IEssLevel getLevel(int p_levelNo) throws EssException;
 

	/**
	 * Sets the renegade member of the dimension.
     * 
	 * @param p_renegadeMember The member to set as the renegade member.
	 * @throws EssException
	 */
	public void setRenegadeMember(IEssMember p_renegadeMember) throws EssException;
 
 
	/**
	 * Retrieves the renegade member of the dimension.
     * 
	 * @return An IEssMember object representing the renegade member.
	 * @throws EssException
	 */
	public IEssMember getRenegadeMember() throws EssException;
 
 
	/**
	 * Retrieves the base dimension associated with this dimension.
	 * 
	 * @return An IEssDimension object.
	 * @throws EssException
	 */
	public IEssDimension getAssociatedBaseDimension() throws EssException;
 
 
	/**
	 * Sets a member of the dimension as its data member.
	 * 
	 * @param p_member A handle to a member in the dimension. 
	 * @return A Boolean indicating success or failure of setting the member as a data member.
	 * @throws EssException
	 */
	public boolean setDataMember(IEssMember p_member) throws EssException;
}
