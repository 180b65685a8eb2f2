/*
 * Declares a configurable view over a cube: a set of named options, actions that run operations
 * and produce output, and factories for those operations. The options are described by three
 * parallel static tables indexed by the PROP_* numbers, which give each option's label,
 * IEssValueAny data type and read or write mode. All three tables hold 21 entries, matching
 * s_countProperties. For example, index 6 is "Indent style", typed ESS_ENUM and read-write, and it
 * surfaces as getIndentStyle and setIndentStyle with EEssIndentStyle.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssCube;

public interface IEssCubeView extends IEssExtendedObject, IEssProperties
{
	/**
	 * Three indent choices. intValue returns array position, so NONE is 0 and TOTALS is 2,
	 * matching the int constants below.
	 */
	public final class EEssIndentStyle implements IEssEnum
	{
		public static final EEssIndentStyle NONE = new EEssIndentStyle();
		public static final EEssIndentStyle SUB_ITEMS = new EEssIndentStyle();
		public static final EEssIndentStyle TOTALS = new EEssIndentStyle();
		public static final int NONE_INT_VALUE = 0;
		public static final int SUB_ITEMS_INT_VALUE = 1;
		public static final int TOTALS_INT_VALUE = 2;
		private static final int s_countValues = 3;
		/**
		 * Labels contain spaces, so sm_fromString needs "Sub items", and "SUB_ITEMS" throws.
		 */
		private static final String s_strValues[] = {"None", "Sub items", "Totals"};
		/**
		 * Declared after the constants it lists, because static initializers run in text order.
		 */
		private static final EEssIndentStyle s_values[] = {NONE, SUB_ITEMS, TOTALS};

		/** @exclude */ public static EEssIndentStyle sm_fromString(String string) throws EssException
		{
			// Linear scan over all three labels in which the first case-insensitive match wins. A
			// null or unknown string falls through to the throw.
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_strValues[i].equalsIgnoreCase(string))
				{
					return s_values[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssIndentStyle sm_fromInt(int value) throws EssException
		{
			// The bounds check turns a bad index into an EssException; for example, 3 or -1 throws
			// rather than failing on the array.
			if (value >= 0 && value < s_countValues)
			{
				return s_values[value];
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssIndentStyle[] sm_values() throws EssException{return s_values;}
		/** @exclude */ public String stringValue() throws EssException
		{
			// Finds this instance by reference, not equals, so only the three shared constants
			// resolve.
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_values[i] == this)
				{
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public int intValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_values[i] == this)
				{
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public IEssEnum fromInt(int value) throws EssException{return sm_fromInt(value);}
		/** @exclude */ public IEssEnum fromString(String value) throws EssException{return sm_fromString(value);}
		/** @exclude */ public int getCountPossibleValues() throws EssException{return s_countValues;}
		/** @exclude */ public String[] getPossibleValues() throws EssException{return s_strValues;}
		/** @exclude */ public String toString()
		{
			// toString never throws, and an instance that cannot be resolved prints as an empty
			// string.
			try{return stringValue();}catch (EssException e){return "";}
		}
	}

	/**
	 * There are two grammars: RALNETIA is 0 and MAXL is 1, in array order.
	 */
	public final class EEssQueryGrammar implements IEssEnum
	{
		/**
		 * Each constant is its own stateless object, and every lookup below tests identity against
		 * these fields.
		 */
		public static final EEssQueryGrammar RALNETIA = new EEssQueryGrammar();
		public static final EEssQueryGrammar MAXL = new EEssQueryGrammar();
		public static final int RALNETIA_INT_VALUE = 0;
		public static final int MAXL_INT_VALUE = 1;
		/**
		 * Bounds every loop and the range check in sm_fromInt, so it must equal the length of both
		 * arrays.
		 */
		private static final int s_countValues = 2;
		/**
		 * fromString expects these full labels, for example "Ralnetia maxl". The constant names
		 * "MAXL" and "RALNETIA" do not match and throw.
		 */
		private static final String s_strValues[] = {"Ralnetia report specs", "Ralnetia maxl"};
		/**
		 * Position in this array links each constant to its label, so reordering either array
		 * alone swaps what stringValue and sm_fromString return.
		 */
		private static final EEssQueryGrammar s_values[] = {RALNETIA, MAXL};

		/** @exclude */ public static EEssQueryGrammar sm_fromString(String string) throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_strValues[i].equalsIgnoreCase(string))
				{
					return s_values[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssQueryGrammar sm_fromInt(int value) throws EssException
		{
			// Only 0 and 1 resolve here, and 2 throws.
			if (value >= 0 && value < s_countValues)
			{
				return s_values[value];
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssQueryGrammar[] sm_values() throws EssException{return s_values;}
		/** @exclude */ public String stringValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_values[i] == this)
				{
					return s_strValues[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public int intValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_values[i] == this)
				{
					return i;
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public IEssEnum fromInt(int value) throws EssException{return sm_fromInt(value);}
		/** @exclude */ public IEssEnum fromString(String value) throws EssException{return sm_fromString(value);}
		/** @exclude */ public int getCountPossibleValues() throws EssException{return s_countValues;}
		/** @exclude */ public String[] getPossibleValues() throws EssException{return s_strValues;}
		/** @exclude */ public String toString()
		{
			try{return stringValue();}catch (EssException e){return "";}
		}
	}

	/** @exclude */ public static final int PROP_NAME = 0;
	/** @exclude */ public static final int PROP_DESCRIPTION = 1;
	/** @exclude */ public static final int PROP_DRILL_LEVEL = 2;
	/** @exclude */ public static final int PROP_IS_INCLUDE_SELECTION = 3;
	/** @exclude */ public static final int PROP_IS_SELECTION_ONLY = 4;
	/** @exclude */ public static final int PROP_IS_WITHIN_SELECTED_GROUP = 5;
	/** @exclude */ public static final int PROP_INDENT_STYLE = 6;
	/** @exclude */ public static final int PROP_IS_SUPPRESS_MISSING = 7;
	/** @exclude */ public static final int PROP_IS_SUPPRESS_ZERO = 8;
	/** @exclude */ public static final int PROP_IS_SUPPRESS_UNDERSCORE = 9;
	/** @exclude */ public static final int PROP_IS_ALIAS_NAMES = 10;
	/** @exclude */ public static final int PROP_ALIAS_TABLE_NAME = 11;
	/** @exclude */ public static final int PROP_IS_ENABLE_DATALESS_NAVIGATION = 12;
	/** @exclude */ public static final int PROP_IS_EMPTY_GRID_ERROR = 13;
	/** @exclude */ public static final int PROP_IS_REPEAT_MEMBER_NAMES = 14;
	/** @exclude */ public static final int PROP_IS_USE_BOTH_FOR_ROW_DIMENSIONS = 15;
	/** @exclude */ public static final int PROP_IS_SPECIFY_LATEST_MEMBER = 16;
	/** @exclude */ public static final int PROP_LATEST_MEMBER_NAME = 17;
	/** @exclude */ public static final int PROP_MID_TIER_CACHING_ENABLED = 18;
	/** @exclude */ public static final int PROP_CONNECTION_POOL_NAME = 19;
	/** @exclude */ public static final int PROP_ENABLE_HYBRID_ANALYSIS = 20;
	/** @exclude */ public static final int s_countProperties = 21;
	/** @exclude */ static final String s_propNames[] = {"Name", "Description", "Drill level",
	"Include selection", "Selection only", "Within selected group", "Indent style",
	"Suppress missing", "Suppress zero", "Suppress underscore", "Alias names", "Alias table name",
	"Enable dataless navigation", "Empty grid error", "Repeat member names",
	"Use both for row dimensions", "Specify latest member", "Latest member name",
	"Enable mid-tier caching", "Connection pool name",
	"Enable hybrid analysis"};
	/** @exclude */ static final IEssValueAny.EEssDataType s_propDataTypes[] = {IEssValueAny.EEssDataType.STRING,
	IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.BOOLEAN,
	IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.ESS_ENUM,
	IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN,
	IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.BOOLEAN,
	IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN,
	IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.BOOLEAN,
	IEssValueAny.EEssDataType.STRING,
	IEssValueAny.EEssDataType.BOOLEAN};
	/** @exclude */ static final EEssPropertyMode s_propModes[] = {EEssPropertyMode.READ_ONLY,
	EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
	EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
	EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
	EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
	EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
	EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_ONLY,
	EEssPropertyMode.READ_WRITE};


	// General
	public String getName() throws EssException;
	/**
	 * Description is property index 1, typed STRING and read-write in the tables.
	 */
	public String getDescription() throws EssException;
	public void setDescription(String description) throws EssException;
	/**
	 * Drill level uses the zoom-in preference enumeration from IEssOpZoomIn rather than one
	 * declared here. In the tables it is index 2 with type ESS_ENUM.
	 */
	public IEssOpZoomIn.EEssZoomInPreference getDrillLevel() throws EssException;
	public void setDrillLevel(IEssOpZoomIn.EEssZoomInPreference drillChild) throws EssException;
	/**
	 * The three selection flags are indexes 3 to 5, each BOOLEAN and read-write.
	 */
	public boolean isIncludeSelection() throws EssException;
	public void setIncludeSelection(boolean includeSelection) throws EssException;
	public boolean isSelectionOnly() throws EssException;
	public void setSelectionOnly(boolean selectionOnly) throws EssException;
	public boolean isWithinSelectedGroup() throws EssException;
	public void setWithinSelectedGroup(boolean withinGroup) throws EssException;
	/**
	 * Typed with EEssIndentStyle, so setting it takes one of that class's three constants.
	 */
	public EEssIndentStyle getIndentStyle() throws EssException;
	public void setIndentStyle(EEssIndentStyle indentType) throws EssException;
	/**
	 * The suppress missing, zero and underscore flags are indexes 7 to 9, each BOOLEAN and
	 * read-write.
	 */
	public boolean isSuppressMissing() throws EssException;
	public void setSuppressMissing(boolean suppressMissing) throws EssException;
	public boolean isSuppressZero() throws EssException;
	public void setSuppressZero(boolean suppressZero) throws EssException;
	public boolean isSuppressUnderscore() throws EssException;
	public void setSuppressUnderscore(boolean suppressUnderscore) throws EssException;
	public boolean isAliasNames() throws EssException;
	public void setAliasNames(boolean isAliasNames) throws EssException;
	/**
	 * Alias table name is index 11, a STRING, next to the BOOLEAN alias-names flag at index 10.
	 */
	public String getAliasTable() throws EssException;
	public void setAliasTable(String aliasTable) throws EssException;
	public boolean isDatalessNavigation() throws EssException;
	public void setDatalessNavigation(boolean datalessNavigation) throws EssException;
	public boolean isEmptyGridError() throws EssException;
	public void setEmptyGridError(boolean emptyGridError) throws EssException;
	public boolean isRepeatMemberNames() throws EssException;
	public void setRepeatMemberNames(boolean isRepeatMemberNames) throws EssException;
	public boolean isUseBothForRowDimensions() throws EssException;
	public void setUseBothForRowDimensions(boolean useBothForRowDimensions) throws EssException;
	// latest member
	public boolean isSpecifyLatestMember() throws EssException;
	/**
	 * The latest-member flag and name are indexes 16 and 17, typed BOOLEAN and STRING, and both
	 * are read-write.
	 */
	public void setSpecifyLatestMember(boolean specifyLatestMember) throws EssException;
	public String getLatestMemberName() throws EssException;
	public void setLatestMemberName(String latestMemberName) throws EssException;
	/**
	 * Mid-tier caching is index 18, listed under the label "Enable mid-tier caching".
	 */
	public boolean isMidTierCachingEnabled() throws EssException;
	public void setMidTierCachingEnabled(boolean enableMidTierCaching) throws EssException;
	/**
	 * Connection pool name is index 19 and is READ_ONLY in s_propModes, which matches its having a
	 * getter and no setter. Name, at index 0, is the only other read-only entry.
	 */
	public String getConnectionPoolName() throws EssException;
	/**
	 * Hybrid analysis is index 20, the last entry, which is why s_countProperties is 21.
	 */
	public boolean isHybridAnalysisEnabled() throws EssException;
	public void setHybridAnalysisEnabled(boolean enableHybridAnalysis) throws EssException;

	// Properties
	public void updatePropertyValues() throws EssException;
	public void refreshPropertyValues() throws EssException;

	// Actions
	public void performOperation(IEssOperation operation) throws EssException;
	public IEssGridView getGridView() throws EssException;
	public void emailOutput(String recipients, String subject,
	String message, String reportDest) throws EssException;
	/**
	 * Output either comes back here as an HTML string or goes out through emailOutput, which takes
	 * recipients, subject, message and a report destination as plain strings.
	 */
	public String getHtmlOutput() throws EssException;
	public void close() throws EssException;

	// create operations
	public IEssOpZoomIn createIEssOpZoomIn() throws EssException;
	/**
	 * Each create method returns its own operation interface, with one factory per kind of
	 * operation.
	 */
	public IEssOpZoomOut createIEssOpZoomOut() throws EssException;
	public IEssOpPivot createIEssOpPivot() throws EssException;
	public IEssOpKeepOnly createIEssOpKeepOnly() throws EssException;
	public IEssOpRemoveOnly createIEssOpRemoveOnly() throws EssException;
	public IEssOpRetrieve createIEssOpRetrieve() throws EssException;
	public IEssOpReport createIEssOpReport() throws EssException;
	public IEssOpLock createIEssOpLock() throws EssException;
	public IEssOpUnlock createIEssOpUnlock() throws EssException;
	public IEssOpUpdate createIEssOpUpdate() throws EssException;
	public IEssOpUndo createIEssOpUndo() throws EssException;

	// Interface Objects
	public IEssCube getCube() throws EssException;
}
