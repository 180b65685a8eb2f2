package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.session.IEssCustomMessageHandler;

/**
 * <dl>
 * <dt><b>Detailed Description</b></dt>
 * 
 * <dd>This interface allows one to obtain the <code>IEssGridView</code> object and an
 * <code>IEssMdDataSet</code> object for this cube view. <code>IEssCubeView</code> is derived from
 * <code>IEssExtendedObject</code>, which represents a server object, and <code>IEssProperties</code>,
 * which permits manipulation of the properties associated with this cube view. It also creates the
 * operation objects that can be performed on this cube view.
 * <p>
 * Property values set on the client are written to the server by calling the
 * <code>updatePropertyValues</code> method.
 * </p>
 * </dd>
 * 
 * <dt><b>Code Example</b></dt>
 * 
 * <dd><blockquote> <br>
 * // Example 1: To get the grid view for a cubeview:
 * 
 * <pre>
 * IEssGridView gridView;
 * gridView = cubeView.getGridView();
 * </pre>
 * 
 * // Example 2: To get the data set for a cubeview:
 * 
 * <pre>
 * IEssMdDataSet dataSet;
 * dataSet = cubeView.getMdDataSet();
 * </pre>
 * 
 * // Example 3: To retrieve the data values for a cubeview:
 * 
 * <pre>
 * IEssOpRetrieve opRetrieve;
 * 
 * opRetrieve = cubeView.createIEssOpRetrieve();
 * cubeView.performOperation(opRetrieve);
 * </pre>
 * 
 * </blockquote>
 * 
 * </dd>
 * </dl>
 */
public interface IEssCubeView extends IEssExtendedObject, IEssProperties
{

	/** Name enum value. */
	public static final int PROP_NAME = 0;
	/** Description enum value. */
	public static final int PROP_DESCRIPTION = 1;
	/** DrillLevel enum value. */
	public static final int PROP_DRILL_LEVEL = 2;
	/** IncludeSelection enum value. */
	public static final int PROP_IS_INCLUDE_SELECTION = 3;
	/** SelectionOnly enum value. */
	public static final int PROP_IS_SELECTION_ONLY = 4;
	/** IsWithinSelectedGroup enum value. */
	public static final int PROP_IS_WITHIN_SELECTED_GROUP = 5;
	/** IndentStyle enum value. */
	public static final int PROP_INDENT_STYLE = 6;
	/** SuppressMissing enum value. */
	public static final int PROP_IS_SUPPRESS_MISSING = 7;
	/** SuppressZero enum value. */
	public static final int PROP_IS_SUPPRESS_ZERO = 8;
	/** SuppressUnderscore enum value. */
	public static final int PROP_IS_SUPPRESS_UNDERSCORE = 9;
	/** AliasNames enum value. */
	public static final int PROP_IS_ALIAS_NAMES = 10;
	/** AliasTableName enum value. */
	public static final int PROP_ALIAS_TABLE_NAME = 11;
	/** EnableDatalessNavigation enum value. */
	public static final int PROP_IS_ENABLE_DATALESS_NAVIGATION = 12;
	/** EmptyGridError enum value. */
	public static final int PROP_IS_EMPTY_GRID_ERROR = 13;
	/** RepeatMemberNames enum value. */
	public static final int PROP_IS_REPEAT_MEMBER_NAMES = 14;
	/** UseBothForRowDimensions enum value. */
	public static final int PROP_IS_USE_BOTH_FOR_ROW_DIMENSIONS = 15;
	/** SpecifyLatestMember enum Value. */
	public static final int PROP_IS_SPECIFY_LATEST_MEMBER = 16;
	/** LatestMember enum Value. */
	public static final int PROP_LATEST_MEMBER_NAME = 17;
	/** MidTierCachingEnabled enum Value. */
	public static final int PROP_MID_TIER_CACHING_ENABLED = 18;
	/** ConnectionPoolName enum Value. */
	public static final int PROP_CONNECTION_POOL_NAME = 19;
	/** HybridAnalysisEnabled enum Value. */
	public static final int PROP_ENABLE_HYBRID_ANALYSIS = 20;
	/** Constant mapped to the "DisplayUnknownMembers" property. */
	public static final int PROP_DISPLAY_UNKNOWN_MEMBERS = 21;
	/**
	 * Boolean value indicating the UniqueNameOnly property is turned on or off.
	 */
	public static final int PROP_IS_UNIQUENAME_ONLY = 22;
	/**
	 * Boolean value indicating the BothMemberAndUniqName property is turned on
	 * or off.
	 */
	public static final int PROP_IS_BOTH_MEMBER_AND_UNIQUE_NAME = 23;
	/**
	 * Boolean value indicating the ExtendedMemberComments property is turned on
	 * or off.
	 */
	public static final int PROP_IS_EXTENDED_MEMBER_COMMENTS = 24;
	/** Constant mapped to the "IsSuppressNumValues" property. */
	public static final int PROP_IS_SUPPRESS_NUM_VALUES = 25;
	/** Constant mapped to the "IsEnableFormattedValues" property. */
	public static final int PROP_IS_ENABLE_FORMATTED_VALUES = 26;
	/** Constant mapped to the "IsEnableFormatMissing" property. */
	public static final int PROP_IS_ENABLE_FORMAT_MISSING = 27;
	/** Constant mapped to the "IsEnableDrillThroughCoding" property. */
	public static final int PROP_IS_ENABLE_DRILL_THROUGH_CODING = 28;
	/** Constant mapped to the "IsEnableDrillThroughUrl" property. */
	public static final int PROP_IS_ENABLE_DRILL_THROUGH_URL = 29;

	/** Number of properties associated with this interface. */
	public static final int s_countProperties = 30;

	/** Array of public String member names for the properties. */
	public static final String[] s_propNames = {
			// PROP_NAME
			EssApiResourceBundle.getString("Name"),
			// PROP_DESCRIPTION
			EssApiResourceBundle.getString("Description"),
			// PROP_DRILL_LEVEL
			EssApiResourceBundle.getString("Drill_level"),
			// PROP_IS_INCLUDE_SELECTION
			EssApiResourceBundle.getString("Include_selection"),
			// PROP_IS_SELECTION_ONLY
			EssApiResourceBundle.getString("Selection_only"),
			// PROP_IS_WITHIN_SELECTED_GROUP
			EssApiResourceBundle.getString("Within_selected_group"),
			// PROP_INDENT_STYLE
			EssApiResourceBundle.getString("Indent_style"),
			// PROP_IS_SUPPRESS_MISSING
			EssApiResourceBundle.getString("Suppress_missing"),
			// PROP_IS_SUPPRESS_ZERO
			EssApiResourceBundle.getString("Suppress_zero"),
			// PROP_IS_SUPPRESS_UNDERSCORE
			EssApiResourceBundle.getString("Suppress_underscore"),
			// PROP_IS_ALIAS_NAMES
			EssApiResourceBundle.getString("Alias_names"),
			// PROP_ALIAS_TABLE_NAME
			EssApiResourceBundle.getString("Alias_table_name"),
			// PROP_IS_ENABLE_DATALESS_NAVIGATION
			EssApiResourceBundle.getString("Enable_dataless_navigation"),
			// PROP_IS_EMPTY_GRID_ERROR
			EssApiResourceBundle.getString("Empty_grid_error"),
			// PROP_IS_REPEAT_MEMBER_NAMES
			EssApiResourceBundle.getString("Repeat_member_names"),
			// PROP_IS_USE_BOTH_FOR_ROW_DIMENSIONS
			EssApiResourceBundle.getString("Use_both_for_row_dimensions"),
			// PROP_IS_SPECIFY_LATEST_MEMBER
			EssApiResourceBundle.getString("Specify_latest_member"),
			// PROP_LATEST_MEMBER_NAME
			EssApiResourceBundle.getString("Latest_member_name"),
			// PROP_MID_TIER_CACHING_ENABLED
			EssApiResourceBundle.getString("Enable_mid-tier_caching"),
			// PROP_CONNECTION_POOL_NAME
			EssApiResourceBundle.getString("Connection_pool_name"),
			// PROP_ENABLE_HYBRID_ANALYSIS
			EssApiResourceBundle.getString("Enable_hybrid_analysis"),
			// PROP_DISPLAY_UNKNOWN_MEMBERS
			EssApiResourceBundle.getString("Display_unknown_members"),
			// PROP_IS_UNIQUENAME_ONLY
			EssApiResourceBundle.getString("Unique_Name_Only"),
			// PROP_IS_BOTH_MEMBER_AND_UNIQUE_NAME
			EssApiResourceBundle.getString("Both_Member_And_Unique_Name"),
			// PROP_IS_EXTENDED_MEMBER_COMMENTS
			EssApiResourceBundle.getString("Extended_Member_Comments"),
			// PROP_IS_SUPPRESS_NUM_VALUES
			EssApiResourceBundle.getString("Suppress_num_values"),
			// PROP_IS_ENABLE_FORMATTED_VALUES
			EssApiResourceBundle.getString("Enable_formatted_values"),
			// PROP_IS_ENABLE_FORMAT_MISSING
			EssApiResourceBundle.getString("Enable_format_missing"),
			// PROP_IS_ENABLE_DRILL_THROUGH_CODING
			EssApiResourceBundle.getString("Enable_drill_thorugh_coding"),
			// PROP_IS_ENABLE_DRILL_THROUGH_URL
			EssApiResourceBundle.getString("Enable_drill_thorugh_url"),
	};

	/** Array of data types for the properties. */
	public static final IEssValueAny.EEssDataType[] s_propDataTypes = {
			// PROP_NAME
			IEssValueAny.EEssDataType.STRING, // "Name"
			// PROP_DESCRIPTION
			IEssValueAny.EEssDataType.STRING, // "Description"
			// PROP_DRILL_LEVEL
			IEssValueAny.EEssDataType.ESS_ENUM, // "Drill level"
			// PROP_IS_INCLUDE_SELECTION
			IEssValueAny.EEssDataType.BOOLEAN, // "Include selection"
			// PROP_IS_SELECTION_ONLY
			IEssValueAny.EEssDataType.BOOLEAN, // "Selection only"
			// PROP_IS_WITHIN_SELECTED_GROUP
			IEssValueAny.EEssDataType.BOOLEAN, // "Within selected group"
			// PROP_INDENT_STYLE
			IEssValueAny.EEssDataType.ESS_ENUM, // "Indent style"
			// PROP_IS_SUPPRESS_MISSING
			IEssValueAny.EEssDataType.BOOLEAN, // "Suppress missing"
			// PROP_IS_SUPPRESS_ZERO
			IEssValueAny.EEssDataType.BOOLEAN, // "Suppress zero"
			// PROP_IS_SUPPRESS_UNDERSCORE
			IEssValueAny.EEssDataType.BOOLEAN, // "Suppress underscore"
			// PROP_IS_ALIAS_NAMES
			IEssValueAny.EEssDataType.BOOLEAN, // "Alias names"
			// PROP_ALIAS_TABLE_NAME
			IEssValueAny.EEssDataType.STRING, // "Alias table name"
			// PROP_IS_ENABLE_DATALESS_NAVIGATION
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable dataless navigation"
			// PROP_IS_EMPTY_GRID_ERROR
			IEssValueAny.EEssDataType.BOOLEAN, // "Empty grid error"
			// PROP_IS_REPEAT_MEMBER_NAMES
			IEssValueAny.EEssDataType.BOOLEAN, // "Repeat member names"
			// PROP_IS_USE_BOTH_FOR_ROW_DIMENSIONS
			IEssValueAny.EEssDataType.BOOLEAN, // "Use both for row dimensions"
			// PROP_IS_SPECIFY_LATEST_MEMBER
			IEssValueAny.EEssDataType.BOOLEAN, // "Specify latest member"
			// PROP_LATEST_MEMBER_NAME
			IEssValueAny.EEssDataType.STRING, // "Latest member name"
			// PROP_MID_TIER_CACHING_ENABLED
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable mid-tier caching"
			// PROP_CONNECTION_POOL_NAME
			IEssValueAny.EEssDataType.STRING, // "Connection pool name"
			// PROP_ENABLE_HYBRID_ANALYSIS
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable hybrid analysis"
			// PROP_DISPLAY_UNKNOWN_MEMBERS
			IEssValueAny.EEssDataType.BOOLEAN, // "Display unknown members"
			// PROP_IS_UNIQUENAME_ONLY
			IEssValueAny.EEssDataType.BOOLEAN, // "Unique Name Only"
			// PROP_IS_BOTH_MEMBER_AND_UNIQUE_NAME
			IEssValueAny.EEssDataType.BOOLEAN, // "Both Member and Unique Name"
			// PROP_IS_EXTENDED_MEMBER_COMMENTS
			IEssValueAny.EEssDataType.BOOLEAN, // "Extended Member Comments"
			// PROP_IS_SUPPRESS_NUM_VALUES,
			IEssValueAny.EEssDataType.BOOLEAN, // "Suppress Num Values"
			// PROP_IS_ENABLE_FORMATTED_VALUES,
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable Formatted Values"
			// PROP_IS_ENABLE_FORMAT_MISSING,
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable Format Missing"
			// PROP_IS_ENABLE_DRILL_THROUGH_CODING
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable Drill Through Coding"
			// PROP_IS_ENABLE_DRILL_THROUGH_URL
			IEssValueAny.EEssDataType.BOOLEAN, // "Enable Drill Through URL"
	};

	/** Array of modes (RO/RW) for the properties. */
	public static final IEssProperties.EEssPropertyMode[] s_propModes = {
			// PROP_NAME
			IEssProperties.EEssPropertyMode.READ_ONLY, // "Name"
			// PROP_DESCRIPTION
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Description"
			// PROP_DRILL_LEVEL
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Drill level"
			// PROP_IS_INCLUDE_SELECTION
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Include selection"
			// PROP_IS_SELECTION_ONLY
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Selection only"
			// PROP_IS_WITHIN_SELECTED_GROUP
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Within selected group"
			// PROP_INDENT_STYLE
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Indent style"
			// PROP_IS_SUPPRESS_MISSING
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Suppress missing"
			// PROP_IS_SUPPRESS_ZERO
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Suppress zero"
			// PROP_IS_SUPPRESS_UNDERSCORE
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Suppress underscore"
			// PROP_IS_ALIAS_NAMES
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Alias names"
			// PROP_ALIAS_TABLE_NAME
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Alias table name"
			// PROP_IS_ENABLE_DATALESS_NAVIGATION
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable dataless navigation"
			// PROP_IS_EMPTY_GRID_ERROR
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Empty grid error"
			// PROP_IS_REPEAT_MEMBER_NAMES
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Repeat member names"
			// PROP_IS_USE_BOTH_FOR_ROW_DIMENSIONS
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Use both for row dimensions"
			// PROP_IS_SPECIFY_LATEST_MEMBER
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Specify latest member"
			// PROP_LATEST_MEMBER_NAME
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Latest member name"
			// PROP_MID_TIER_CACHING_ENABLED
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable mid-tier caching"
			// PROP_CONNECTION_POOL_NAME
			IEssProperties.EEssPropertyMode.READ_ONLY, // "Connection pool name"
			// PROP_ENABLE_HYBRID_ANALYSIS
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable hybrid analysis"
			// PROP_DISPLAY_UNKNOWN_MEMBERS
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Display unknown members"
			// PROP_IS_UNIQUENAME_ONLY
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Unique Name Only"
			// PROP_IS_BOTH_MEMBER_AND_UNIQUE_NAME
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Both Member and Unique Name"
			// PROP_IS_EXTENDED_MEMBER_COMMENTS
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Extended Member Comments"
			// PROP_IS_SUPPRESS_NUM_VALUES
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Suppress Num Values"
			// PROP_IS_ENABLE_FORMATTED_VALUES
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable Formatted Values"
			// PROP_IS_ENABLE_FORMAT_MISSING
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable Format Missing"
			// PROP_IS_ENABLE_DRILL_THROUGH_CODING
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable Drill Through Coding"
			// PROP_IS_ENABLE_DRILL_THROUGH_URL
			IEssProperties.EEssPropertyMode.READ_WRITE, // "Enable Drill Through URL"
	};

	// EEssIndentStyle

	/**
	 * This strongly typed enumeration represents the possible indent styles of a grid view
	 */
	public final static class EEssIndentStyle implements IEssEnum
	{
		/** No hierarchical value is indicated by indentation. */
		public static final EEssIndentStyle NONE = new EEssIndentStyle();
		/** The members that make up the crosstab are indented. */
		public static final EEssIndentStyle SUB_ITEMS = new EEssIndentStyle();
		/** The subtotal regardless of the specific level is indented. */
		public static final EEssIndentStyle TOTALS = new EEssIndentStyle();

		/* Enum values are paired with string values */
		/** <code>NONE</code> integer value. */
		public static final int NONE_INT_VALUE = 0;
		/** <code>SUB_ITEMS</code> integer value. */
		public static final int SUB_ITEMS_INT_VALUE = 1;
		/** <code>TOTALS</code> integer value. */
		public static final int TOTALS_INT_VALUE = 2;

		// Static private members to store local info
		// when creating IEssEnum objects.
		private static final int s_countValues = 3;
		/**
		 * Entries are localized through EssApiResourceBundle, so the text differs by locale.
		 * Position i must match the *_INT_VALUE constant of the value at s_values[i].
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("None"),
				EssApiResourceBundle.getString("Sub_items"),
				EssApiResourceBundle.getString("Totals"),
		};

		/**
		 * This must be declared after NONE, SUB_ITEMS and TOTALS. Static fields initialize in
		 * textual order, so moving it above them would fill it with nulls. The order here defines
		 * intValue(): NONE=0, SUB_ITEMS=1, TOTALS=2.
		 */
		private static final EEssIndentStyle[] s_values = { NONE, SUB_ITEMS, TOTALS, };

		/**
		 * Return the EEssIndentStyle for the int. Throws an exception if none
		 * exists.
		 * 
		 * @param i The int for which an enum is desired.
		 * @return The indent style for the input int.
		 * @throws EssException
		 */
		public static EEssIndentStyle sm_fromInt(int i) throws EssException
		{
			// Rejects negatives and anything from s_countValues (3) upward before indexing.
			// Without this an out-of-range int would throw ArrayIndexOutOfBoundsException instead
			// of EssException.
			if ((i < 0) || (i >= s_countValues))
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);

			// Index and int value are the same, so sm_fromInt(1) returns SUB_ITEMS.
			return s_values[i];
		}

		/**
		 * Return the EEssIndentStyle for the string. Throws an exception if
		 * none exists.
		 * 
		 * @param str The string for which an enum is desired.
		 * @return The indent style for the input string.
		 * @throws EssException
		 */
		public static EEssIndentStyle sm_fromString(String str)
				throws EssException
		{
			// i is declared outside the loop so its final value shows whether a match was found.
			int i;
			// The match is case-insensitive against the localized strings, so input must be in the
			// current bundle's language. A null str never matches because equalsIgnoreCase(null)
			// is false, so null ends in the exception below.
			for (i = 0; i < s_countValues; i++)
				if (s_strValues[i].equalsIgnoreCase(str))
					break;

			// i reaches s_countValues only when no entry matched. The first match wins if two
			// localized strings are equal ignoring case.
			if (i == s_countValues)
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);

			// The same index selects the enum because s_strValues and s_values are aligned.
			return s_values[i];
		}

		/**
		 * Returns an array of the different values for the GridView Indent
		 * style.
		 */
		public static EEssIndentStyle[] sm_values() throws EssException
		{
			// The internal array itself is returned, so a caller that writes into it changes the
			// lookups of every other caller.
			return s_values;
		}

		/**
		 * Return the EEssIndentStyle object for the int value of this enum.
		 * Throws an exception if none exists.
		 * 
		 * @param i Integer value.
		 * @return The indent style for the specified integer.
		 * @throws EssException
		 */
		@Override
		public IEssEnum fromInt(int i) throws EssException
		{
			// Delegates to the static lookup. The receiver is not used, so any instance converts
			// any valid int.
			return sm_fromInt(i);
		}

		/**
		 * Return the EEssIndentStyle object for the String value of this enum.
		 * Throws an exception if none exists.
		 * 
		 * @param str String value.
		 * @return The indent style for the specific String value.
		 * @throws EssException
		 */
		@Override
		public IEssEnum fromString(String str) throws EssException
		{
			// Delegates to the static lookup and follows the same case-insensitive, localized
			// matching.
			return sm_fromString(str);
		}

		/**
		 * Get the number of possible values for GridView indent style.
		 * 
		 * @return The number of possible values for the indent style.
		 */
		@Override
		public int getCountPossibleValues() throws EssException
		{
			// This count bounds every loop and range check in this class. It must stay equal to
			// the lengths of s_strValues and s_values.
			return s_countValues;
		}

		/**
		 * Get the possible enumerated values for GridView indent style.
		 * 
		 * @return The enumerated values for GridView Indent style.
		 */
		@Override
		public String[] getPossibleValues() throws EssException
		{
			// This returns the shared localized array and not a copy.
			return s_strValues;
		}

		/**
		 * Return an int type representing the type of value that this enum
		 * represents. Returns one of NONE_INT_VALUE, SUB_ITEMS_INT_VALUE, or
		 * TOTALS_INT_VALUE.
		 */
		@Override
		public int intValue() throws EssException
		{
			// The lookup is by identity against the three singletons. The index found is the int
			// value, so this stays consistent with sm_fromInt.
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return i;

			// This should never get here....
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		/**
		 * Return a String description-type representing the type of value that
		 * this enum represents. Returns the localized string that corresponds
		 * to one of NONE, SUB_ITEMS, or TOTALS.
		 */
		@Override
		public String stringValue() throws EssException
		{
			// Uses the same identity scan as intValue() and returns the localized text at the
			// matching position.
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return s_strValues[i];

			// This should never get here....
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		/**
		 * The <code>toString</code> method returns a string representation of
		 * the <code>EEssIndentStyle</code> object.
		 * 
		 * @return The string value of the <code>EEssIndentStyle</code> object.
		 */
		@Override
		public String toString()
		{
			// toString must not throw, so a failed lookup is turned into an empty string.
			try
			{
				// Returns the localized name, for example the bundle text for "Totals" when this
				// is TOTALS.
				return (stringValue());
			}
			catch (EssException ex)
			{
			}
			// The catch leaves the exception unused and falls through to the empty-string return.
			;
			// This is reached only when stringValue() threw, which the identity scan prevents for
			// the three declared constants.
			return ("");
		}

	} // end EEssIndentStyle

	/**
	 * Single-valued enum of the same shape as EEssIndentStyle. Its arrays must stay index-aligned
	 * with RALNETIA_INT_VALUE.
	 */
	final static class EEssQueryGrammar implements IEssEnum
	{
		/* Enum values are paired with string values */
		public static final EEssQueryGrammar RALNETIA = new EEssQueryGrammar();
		/**
		 * RALNETIA is at index 0 of s_values, and this constant has to equal that position.
		 */
		public static final int RALNETIA_INT_VALUE = 0;

		// Static private members to store local info
		// when creating IEssEnum objects.
		private static final int s_countValues = 1;
		/**
		 * This is the only accepted string. It is localized, so sm_fromString matches whatever the
		 * bundle returns for this key.
		 */
		private static final String[] s_strValues = { EssApiResourceBundle.getString("Ralnetia_report_specs"),
		};

		/**
		 * This must follow the RALNETIA declaration, or static initialization would store null
		 * here.
		 */
		private static final EEssQueryGrammar[] s_values = {
				// Values for Query Grammar specs
				RALNETIA };

		/**
		 * Only 0 passes this check because s_countValues is 1. Any other int raises EssException.
		 */
		public static EEssQueryGrammar sm_fromInt(int i) throws EssException
		{
			// The check keeps out-of-range values from reaching the array index.
			if ((i < 0) || (i >= s_countValues))
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);

			// Index 0 always yields RALNETIA.
			return s_values[i];
		}

		/**
		 * Matching is case-insensitive against the one localized string. Null or any other text
		 * throws.
		 */
		public static EEssQueryGrammar sm_fromString(String str)
				throws EssException
		{
			// The loop variable is kept after the loop to tell a match (0) from no match (1).
			int i;
			for (i = 0; i < s_countValues; i++)
				if (s_strValues[i].equalsIgnoreCase(str))
					break;

			// i equals s_countValues only when the single entry did not match.
			if (i == s_countValues)
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);

			// Here i is 0, which yields RALNETIA.
			return s_values[i];
		}

		/**
		 * The internal array is exposed directly, and changes made through it affect all lookups.
		 */
		public static EEssQueryGrammar[] sm_values() throws EssException
		{
			return s_values;
		}

		/**
		 * Delegates to the static form, and the receiver plays no part.
		 */
		@Override
		public IEssEnum fromInt(int i) throws EssException
		{
			return sm_fromInt(i);
		}

		/**
		 * Delegates to the static form, with the same localized, case-insensitive matching.
		 */
		@Override
		public IEssEnum fromString(String str) throws EssException
		{
			return sm_fromString(str);
		}

		/**
		 * Always 1 here. Loops and range checks depend on it matching the array lengths.
		 */
		@Override
		public int getCountPossibleValues() throws EssException
		{
			return s_countValues;
		}

		/**
		 * Returns the shared array holding the one localized string.
		 */
		@Override
		public String[] getPossibleValues() throws EssException
		{
			return s_strValues;
		}

		/**
		 * The identity scan returns 0 for RALNETIA.
		 */
		@Override
		public int intValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return i;

			// This should never get here....
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		/**
		 * The identity scan returns the localized text for RALNETIA.
		 */
		@Override
		public String stringValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return s_strValues[i];

			// This should never get here....
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		/**
		 * The <code>toString</code> method returns a string representation of
		 * the <code>EEssQueryGrammar</code> object.
		 * 
		 * @return The string value of the <code>EEssQueryGrammar</code> object.
		 */
		@Override
		public String toString()
		{
			// The exception is swallowed so toString never throws.
			try
			{
				// Gives the localized query grammar name for RALNETIA.
				return (stringValue());
			}
			catch (EssException ex)
			{
			}
			// The empty catch falls through to the empty-string fallback.
			;
			// Reached only if stringValue() failed.
			return ("");
		}

	} // end EEssQueryGrammar

	/**
	 * Returns the object's name.
	 * 
	 * @return The object's name.
	 * @throws EssException
	 */
	@Override
	public java.lang.String getName() throws EssException;

	/**
	 * Returns the object's description.
	 * 
	 * @return The object's description.
	 * @throws EssException
	 */
	public java.lang.String getDescription() throws EssException;

	/**
	 * Sets the cube view description.
	 * 
	 * @param newDescription
	 *            The new description.
	 * @throws EssException
	 */
	public void setDescription(java.lang.String newDescription)
			throws EssException;

	/**
	 * Returns the drill down level of the cube view, as an enum object.
	 * 
	 * @return The drill down level of the cube view.
	 * @throws EssException
	 */

	public IEssOpZoomIn.EEssZoomInPreference getDrillLevel() throws EssException;

	/**
	 * Sets the drill down level of the cube view.
	 * 
	 * @param drillLevel
	 *            The drill down level.
	 * @throws EssException
	 */
	public void setDrillLevel(IEssOpZoomIn.EEssZoomInPreference drillLevel)
			throws EssException;

	/**
	 * Returns <code>true</code> if this view includes user selections,
	 * <code>false</code> if this view restricts data to only user selections.
	 * 
	 * @return true if includes user selections, false otherwise.
	 * @throws EssException
	 * @see #setIncludeSelection
	 * @see #isSelectionOnly
	 * @see #setSelectionOnly
	 * @see #isWithinSelectedGroup
	 * @see #setWithinSelectedGroup
	 */
	public boolean isIncludeSelection() throws EssException;

	/**
	 * Indicates whether this view includes user selections or is restricted to
	 * only user selections.
	 * 
	 * <ul>
	 * <li>If <code>includeSelection</code> is set to <code>true</code>,
	 * <code>selectionOnly</code> must be set to <code>false</code>.</li>
	 * <li>If <code>selectionOnly</code> is set to <code>true</code>,
	 * <code>includeSelection</code> cannot be set to <code>true</code>. You
	 * should set <code>includeSelection</code> to false before you set
	 * <code>selectionOnly</code> to true.</li>
	 * </ul>
	 * 
	 * @param includeSelection
	 *            <code>true</code> if this view includes user selections,
	 *            <code>false</code> otherwise.
	 * @throws EssException
	 * @see #isIncludeSelection
	 * @see #isSelectionOnly
	 * @see #setSelectionOnly
	 * @see #isWithinSelectedGroup
	 * @see #setWithinSelectedGroup
	 */
	public void setIncludeSelection(boolean includeSelection)
			throws EssException;

	/**
	 * Returns <code>true</code> if this view is restricted to only user
	 * selections, <code>false</code> otherwise.
	 * 
	 * @return true if restricted to user selections, false otherwise.
	 * @throws EssException
	 * @see #isIncludeSelection
	 * @see #setIncludeSelection
	 * @see #setSelectionOnly
	 * @see #isWithinSelectedGroup
	 * @see #setWithinSelectedGroup
	 */
	public boolean isSelectionOnly() throws EssException;

	/**
	 * Indicates whether this view is restricted to only user selections.
	 * 
	 * @param selectionOnly
	 *            <code>true</code> if this view is restricted to user
	 *            selections, <code>false</code> otherwise.
	 * @throws EssException
	 * @see #isIncludeSelection
	 * @see #setIncludeSelection
	 * @see #isSelectionOnly
	 * @see #isWithinSelectedGroup
	 * @see #setWithinSelectedGroup
	 */
	public void setSelectionOnly(boolean selectionOnly) throws EssException;

	/**
	 * Returns <code>true</code> if group selections only are retrieved,
	 * <code>false</code> if selections within group(s) are retrieved.
	 * 
	 * @return true if only the group selections are retrieved, false otherwise.
	 * @throws EssException
	 * @see #isIncludeSelection
	 * @see #setIncludeSelection
	 * @see #isSelectionOnly
	 * @see #setSelectionOnly
	 */
	public boolean isWithinSelectedGroup() throws EssException;

	/**
	 * Indicates whether group selections only or group selections and the
	 * selections within them are retrieved.
	 * 
	 * @param withinSelectedGroup
	 *            <code>true</code> if group selections only are retrieved,
	 *            <code>false</code> otherwise.
	 * 
	 * @throws EssException
	 */
	public void setWithinSelectedGroup(boolean withinSelectedGroup)
			throws EssException;

	/**
	 * Returns the indent style of the cube view, as an enum object.
	 * 
	 * @return The indent style of the cube view.
	 * @throws EssException
	 */
	public EEssIndentStyle getIndentStyle() throws EssException;

	/**
	 * Sets the indent style property of the cube view.
	 * 
	 * @param indentStyle
	 *            The indent style.
	 * @throws EssException
	 */
	public void setIndentStyle(EEssIndentStyle indentStyle) throws EssException;

	/**
	 * Get the current value of the SuppressMissing property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isSuppressMissing() throws EssException;

	/**
	 * Set the value of the SuppressMissing property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setSuppressMissing(boolean value) throws EssException;

	/**
	 * Get the current value of the SuppressZero property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isSuppressZero() throws EssException;

	/**
	 * Set the value of the SuppressZero property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setSuppressZero(boolean value) throws EssException;

	/**
	 * Get the current value of the SuppressUnderscore property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isSuppressUnderscore() throws EssException;

	/**
	 * Set the value of the SuppressUnderscore property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setSuppressUnderscore(boolean value) throws EssException;

	/**
	 * Get the current value of the AliasNames property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isAliasNames() throws EssException;

	/**
	 * Set the value of the AliasNames property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setAliasNames(boolean value) throws EssException;

	/**
	 * Get the current value of the property AliasTable.
	 * 
	 * @return A string representing the alias table name.
	 * @throws EssException
	 */
	public java.lang.String getAliasTable() throws EssException;

	/**
	 * Set the value of the property AliasTable.
	 * 
	 * @param tableName
	 *            The name of the alias table.
	 * @throws EssException
	 */
	public void setAliasTable(java.lang.String tableName) throws EssException;

	/**
	 * Get the current value of the DatalessNavigation property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isDatalessNavigation() throws EssException;

	/**
	 * Set the value of the DatalessNavigation property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setDatalessNavigation(boolean value) throws EssException;

	/**
	 * Get the current value of the EmptyGridError property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isEmptyGridError() throws EssException;

	/**
	 * Set the value of the EmptyGridError property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setEmptyGridError(boolean value) throws EssException;

	/**
	 * Get the current value of the RepeatMemberNames property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isRepeatMemberNames() throws EssException;

	/**
	 * Set the value of the RepeatMemberNames property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setRepeatMemberNames(boolean value) throws EssException;

	/**
	 * Get the current value of the UseBothForRowDimensions property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isUseBothForRowDimensions() throws EssException;

	/**
	 * Set the value of the UseBothForRowDimensions property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setUseBothForRowDimensions(boolean value) throws EssException;

	/**
	 * Get the current value of the "Specify latest member" property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isSpecifyLatestMember() throws EssException;

	/**
	 * Set the value of the "Specify latest member" property.
	 * 
	 * @param value
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setSpecifyLatestMember(boolean value) throws EssException;

	/**
	 * Gets the current value of the "Latest member name" property.
	 * 
	 * @return A string representing the name of the latest member.
	 * @throws EssException
	 */
	public String getLatestMemberName() throws EssException;

	/**
	 * Sets the value of the "Latest member name" property.
	 * 
	 * @param name
	 *            A string representing the name of the latest member.
	 * @throws EssException
	 */
	public void setLatestMemberName(String name) throws EssException;

	/**
	 * Get the current value of the MidTierCachingEnabled property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isMidTierCachingEnabled() throws EssException;

	/**
	 * Set the value of the MidTierCachingEnabled property.
	 * 
	 * @param midTierCachingEnabled
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setMidTierCachingEnabled(boolean midTierCachingEnabled)
			throws EssException;

	/**
	 * Get the ConnectionPoolName property.
	 * 
	 * @return connection pool name associated with this cube view.
	 * @throws EssException
	 */
	public String getConnectionPoolName() throws EssException;

	/**
	 * Returns the current value of the HybridAnalysisEnabled property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isHybridAnalysisEnabled() throws EssException;

	/**
	 * Sets the value of the HybridAnalysisEnabled property.
	 * 
	 * @param hybridAnalysisEnabled
	 *            <code>true</code> to set HybridAnalysisEnabled property.
	 * @throws EssException
	 */
	public void setHybridAnalysisEnabled(boolean hybridAnalysisEnabled)
			throws EssException;

	/**
	 * Returns the current value of the DisplayUnknownMembers property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isDisplayUnknownMembers() throws EssException;

	/**
	 * Sets the value of the DisplayUnknownMembers property.
	 * 
	 * @param displayUnknownMembers
	 *            Indicates whether unknown members are displayed.
	 * @throws EssException
	 */
	public void setDisplayUnknownMembers(boolean displayUnknownMembers)
			throws EssException;

	/**
	 * Get the current value of the UniqueNameOnly property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isUniqueNameOnly() throws EssException;

	/**
	 * Set the value of the UniqueNameOnly property.
	 * 
	 * @param uniqueNameOnly
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it. UniqueNameOnly displays unique member names.
	 * @throws EssException
	 */
	public void setUniqueNameOnly(boolean uniqueNameOnly) throws EssException;

	/**
	 * Get the current value of the BothMemberAndUniqName property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isBothMemberAndUniqueName() throws EssException;

	/**
	 * Set the value of the BothMemberAndUniqName property.
	 * 
	 * @param bothMemberAndUniqueName
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setBothMemberAndUniqueName(boolean bothMemberAndUniqueName)
			throws EssException;

	/**
	 * Set the value of the ExtendedMemberComment property.
	 * 
	 * @param extMemberComments
	 *            <code>true</code> to set this property, <code>false</code> to
	 *            unset it.
	 * @throws EssException
	 */
	public void setExtendedMemberComment(boolean extMemberComments)
			throws EssException;

	/**
	 * Get the <code>Extended Member Comment</code> property of the current
	 * cubeview.
	 * 
	 * @return <code>true or false</code> .
	 * @throws EssException
	 */
	public boolean isExtendedMemberComment() throws EssException;

	/**
	 * Returns the current value of the IsFormattedValues property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isFormattedValues() throws EssException;

	/**
	 * Sets the value of the IsFormattedValues property.
	 * 
	 * @param formattedvalues
	 * @throws EssException
	 */
	public void setFormattedValues(boolean formattedvalues) throws EssException;

	/**
	 * Returns the current value of the IsSuppressNumValues property.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isSuppressNumValues() throws EssException;

	/**
	 * Sets the value of the IsSuppressNumValues property.
	 * 
	 * @param isnumvalues
	 * @throws EssException
	 */
	public void setSuppressNumValues(boolean isnumvalues) throws EssException;

	/**
	 * 
	 * @return Returns the IsFormatMissing property of the current cubeview.
	 * @throws EssException
	 */
	public boolean isFormatMissing() throws EssException;

	/**
	 * Sets the IsFormatMissing property of the current cubeview.
	 * 
	 * @param ismissing
	 * @throws EssException
	 */
	public void setFormatMissing(boolean ismissing) throws EssException;

	/**
	 * Returns the ProcessMissing property of the current cubeview.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isProcessMissing() throws EssException;

	/**
	 * Sets the ProcessMissing property of the current cubeview.
	 * 
	 * @param ismissing
	 * @throws EssException
	 */
	public void setProcessMissing(boolean ismissing) throws EssException;

	/**
	 * Returns the IsMeaningless property of the current cubeview.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isMeaningless() throws EssException;

	/**
	 * Sets the IsMeaningless property of the current cubeview.
	 * 
	 * @param ismeaningless
	 * @throws EssException
	 */
	public void setMeaningless(boolean ismeaningless) throws EssException;

	/**
	 * Returns the IsEnableDrillThroughCoding property of the current cubeview.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isDrillThroughCoding() throws EssException;

	/**
	 * Sets the drill Through Coding property of the current cubeview.
	 * 
	 * @param drillThroughCoding
	 * @throws EssException
	 */
	public void setDrillThroughCoding(boolean drillThroughCoding)
			throws EssException;

	/**
	 * Returns the EnableDrillThrough URL property of the current cubeview.
	 * 
	 * @return <code>true</code> if this property is set, <code>false</code> if
	 *         it is unset.
	 * @throws EssException
	 */
	public boolean isURLDrillThrough() throws EssException;

	/**
	 * Sets the drill Through URL property of the current cubeview.
	 * 
	 * @param drillthroughurl
	 * @throws EssException
	 */
	public void setURLDrillThrough(boolean drillthroughurl) throws EssException;

	/**
	 * updatePropertyValues forces a write-back of the property values set on
	 * the client.
	 * 
	 * @throws EssException
	 */
	@Override
	public void updatePropertyValues() throws EssException;

	/*
	 * refreshPropertyValues forces a read from the server to the client property caches.
	 */
	@Override
	public void refreshPropertyValues() throws EssException;

	/**
	 * Performs an operation on cube views.
	 * 
	 * @param operation
	 *            EssOperation subclass.
	 */
	public void performOperation(IEssOperation operation) throws EssException;

	/**
	 * Selects members by dimension name and by member level, generation, or
	 * name.
	 * 
	 * @param dimensionName
	 *            The name of the dimension.
	 * @param memberInfo
	 *            The member selection information.
	 * @return An array of IEssMember objects.
	 * @throws EssException
	 */
	public IEssMember[] memberSelection(
			java.lang.String dimensionName, java.lang.String memberInfo)
			throws EssException;

	/**
	 * Performs a member selection by prompting.
	 * 
	 * @param dimensionName
	 *            The name of the dimension.
	 * @param dimNumber
	 *            The dimension number needed for prompting.
	 * @param selN
	 *            The selection number.
	 * @param promptMsg
	 *            The prompt message to be displayed to user.
	 * @param memSelFilters
	 *            Selected member filters.
	 * @param memMAWFilters
	 *            Selected MAW filters.
	 * @return An array of IEssMember objects.
	 * @throws EssException
	 */
	public IEssMember[] memberSelection(java.lang.String dimensionName,
			int dimNumber, int selN, java.lang.String promptMsg,
			java.lang.String memSelFilters, java.lang.String memMAWFilters)
			throws EssException;

	/**
	 * Returns the grid view for this cube view.
	 * 
	 * @return A GridView object.
	 * @throws EssException
	 */
	public IEssGridView getGridView() throws EssException;

	/**
	 * Emails the output from the current cube view.
	 * 
	 * @param emailAddress
	 *            The email address or a comma-delimited list of email addresses
	 *            for report recipients.
	 * @param htmlContent
	 *            The email body as HTML content.
	 * @param textContent
	 *            The email body as text content.
	 * @param att
	 *            The file that is attached to the email message.
	 * @throws EssException
	 */
	public void emailOutput(java.lang.String emailAddress,
			java.lang.String htmlContent, java.lang.String textContent,
			java.lang.String att) throws EssException;

	/**
	 * Formats a cube view output and returns the output as HTML.
	 * 
	 * @return A string that contains the HTML output.
	 * @throws EssException
	 */
	public java.lang.String getHtmlOutput() throws EssException;

	/**
	 * Saves the cube view.
	 * 
	 * @throws EssException
	 */
	public void save() throws EssException;

	/**
	 * Saves the cube view to a file.
	 * 
	 * @param fileSpec
	 *            A string that contains the file name or file name plus the
	 *            file path specification.
	 * @throws EssException
	 */
	public void save(String fileSpec) throws EssException;

	/**
	 * Closes the cube view.
	 * 
	 * @throws EssException
	 */
	public void close() throws EssException;

	/**
	 * Creates a <code>IEssOpZoomIn</code> object.
	 * 
	 * @return An IEssOpZoomIn object.
	 * @throws EssException
	 */
	public IEssOpZoomIn createIEssOpZoomIn() throws EssException;

	/**
	 * Creates a <code>IEssOpZoomOut</code> object.
	 * 
	 * @return An IEssOpZoomOut object.
	 * @throws EssException
	 */
	public IEssOpZoomOut createIEssOpZoomOut() throws EssException;

	/**
	 * Creates an <code>IEssOpPivot</code> object.
	 * 
	 * @return An IEssOpPivot object.
	 * @throws EssException
	 */
	public IEssOpPivot createIEssOpPivot() throws EssException;

	/**
	 * Creates an <code>IEssOpKeepOnly</code> object.
	 * 
	 * @return An IEssOpKeepOnly object.
	 * @throws EssException
	 */
	public IEssOpKeepOnly createIEssOpKeepOnly() throws EssException;

	/**
	 * Creates an <code>IEssOpRemoveOnly</code> object.
	 * 
	 * @return An IEssOpRemoveOnly object.
	 * @throws EssException
	 */
	public IEssOpRemoveOnly createIEssOpRemoveOnly() throws EssException;

	/**
	 * Creates an <code>IEssOpRetrieve</code> object.
	 * 
	 * @return An IEssOpRetrieve object.
	 * @throws EssException
	 */
	public IEssOpRetrieve createIEssOpRetrieve() throws EssException;

	/* MDX Query interface */

	/**
	 * Creates an <code>IEssOpMdxQuery</code> object.
	 * 
	 * @return An IEssOpMdxQuery object.
	 * @throws EssException
	 */
	public IEssOpMdxQuery createIEssOpMdxQuery() throws EssException;

	/**
	 * Creates an <code>IEssOpReport</code> object.
	 * 
	 * @return an IEssOpReport object.
	 * @throws EssException
	 */
	public IEssOpReport createIEssOpReport() throws EssException;

	/**
	 * Creates an <code>IEssOpLock</code> object.
	 * 
	 * @return An IEssOpLock object.
	 * @throws EssException
	 */
	public IEssOpLock createIEssOpLock() throws EssException;

	/**
	 * Creates an <code>IEssOpUnlock</code> object.
	 * 
	 * @return An IEssOpUnlock object.
	 * @throws EssException
	 */
	public IEssOpUnlock createIEssOpUnlock() throws EssException;

	/**
	 * Creates an <code>IEssOpUpdate</code> object.
	 * 
	 * @return An IEssOpUpdate object.
	 * @throws EssException
	 */
	public IEssOpUpdate createIEssOpUpdate() throws EssException;

	/**
	 * Creates an <code>IEssOpUndo</code> object.
	 * 
	 * @return An IEssOpUndo object.
	 * @throws EssException
	 */
	public IEssOpUndo createIEssOpUndo() throws EssException;

	/**
	 * Creates an <code>IEssOpCalculate</code> object.
	 * 
	 * @return An IEssOpCalculate object.
	 * @throws EssException
	 */
	public IEssOpCalculate createIEssOpCalculate() throws EssException;

	/**
	 * getMdDataSet() returns the data set for the current cube view.
	 * 
	 * @return An IEssMdDataSet object.
	 * @throws EssException
	 */
	public IEssMdDataSet getMdDataSet() throws EssException;

	/** getCube() returns the cube for the current cube view. 
	 * 
	 * @return An IEssCube object.
	 * @throws EssException
	 */
	public IEssCube getCube() throws EssException;


	/**
	 * setMessageHandler sets a custom message handler to the CubeView.
	 * 
	 * @param messageHandler The custom message handler.
	 * @throws EssException
	 */
	public void setMessageHandler(
			IEssCustomMessageHandler messageHandler)
			throws EssException;

	/**
	 * getMessageHandler() retrieves the custom message handler for the
	 * CubeView.
	 * 
	 * @return Returns the custom message handler that was set for the CubeView.
	 * @throws EssException
	 */
	public IEssCustomMessageHandler getMessageHandler()
			throws EssException;

}
