package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;

/**
 * <dl>
 * <dt><b>Detailed Description</b></dt>
 * 
 * <dd>IEssOpMdxQuery is the operation that populates the data cells of a cube view using an
 * MDX query. It also supports several properties associated with this operation, setting or
 * retrieving how members are identified in the query, whether restricted data is hidden,
 * and whether cell attributes or formatted cell values are requested in the results data set.</dd>
 * </dl>
 */
public interface IEssOpMdxQuery extends IEssOperation
{
	/* MDX Query Specification Types --- */

	final static class EEssMemberIdentifierType implements IEssEnum
	{
		/** Members are identified by member name. */
		public static final EEssMemberIdentifierType NAME = new EEssMemberIdentifierType();
		/** Members are identified by member alias. */
		public static final EEssMemberIdentifierType ALIAS = new EEssMemberIdentifierType();
		/** Members are identified by unique member name. */
		public static final EEssMemberIdentifierType UNIQUENAME = new EEssMemberIdentifierType();

		/**
		 * The int values equal positions in s_values and s_strValues. Reordering either array
		 * without changing these breaks sm_fromInt and intValue.
		 */
		public static final int NAME_INT_VALUE = 0;
		/**
		 * Index 1 in both arrays.
		 */
		public static final int ALIAS_INT_VALUE = 1;
		/**
		 * Index 2 in both arrays.
		 */
		public static final int UNIQUENAME_INT_VALUE = 2;

		// Static private members to store local info
		// when creating IEssEnum objects.
		private static final int s_countValues = 3;
		/**
		 * Localized names used by sm_fromString, so string input must match the active bundle.
		 * Position must follow the *_INT_VALUE constants.
		 */
		private static final String[] s_strValues = {
			EssApiResourceBundle.getString("Name"),
			EssApiResourceBundle.getString("Alias"),
			EssApiResourceBundle.getString("UniqueName"),
		};

		/**
		 * This must appear after the three constants it lists. Otherwise static initialization
		 * would store nulls and lookups would return null.
		 */
		private static final EEssMemberIdentifierType[] s_values = {
			NAME,
			ALIAS,
			UNIQUENAME,
		};

		/**
		 * Case-insensitive linear match. A null str never matches and ends in EssException.
		 */
		public static EEssMemberIdentifierType sm_fromString(String str)
			throws EssException
		{
			// Declared outside the loop so that i == s_countValues afterwards means nothing
			// matched.
			int i;
			for (i = 0; i < s_countValues; i++)
				if (s_strValues[i].equalsIgnoreCase(str))
					break;

			// With no match i is 3 here, and the method throws instead of indexing past the end.
			if (i == s_countValues)
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);

			// The aligned index gives the enum, for example "alias" in any case gives ALIAS when
			// the bundle text is "Alias".
			return (s_values[i]);
		}

		/**
		 * Valid ints are 0 to 2. Anything else throws EssException before the array is touched.
		 */
		public static EEssMemberIdentifierType sm_fromInt(int i)
			throws EssException
		{
			if ((i < 0) || (i >= s_countValues))
				throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
			// The int value is used as the array index, so 2 yields UNIQUENAME.
			return (s_values[i]);
		}

		/**
		 * The internal array is returned without copying, so writes into it affect all later
		 * lookups.
		 */
		public static EEssMemberIdentifierType[] sm_values()
			throws EssException
		{
			return (s_values);
		}

		/**
		 * The identity scan over the three singletons returns the localized text at the same
		 * position.
		 */
		@Override
		public String stringValue() throws EssException
		{
			// The loop ends at s_countValues, which must equal the array lengths.
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return (s_strValues[i]);

			// This should never get here....
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		/**
		 * The position found is the int value, matching NAME_INT_VALUE, ALIAS_INT_VALUE and
		 * UNIQUENAME_INT_VALUE.
		 */
		@Override
		public int intValue() throws EssException
		{
			// Compares by reference because only the three static instances exist in this class.
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return (i);

			// This should never get here....
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
		}

		/**
		 * Delegates to the static lookup, so the receiver instance is irrelevant.
		 */
		@Override
		public IEssEnum fromInt(int i) throws EssException
		{
			return sm_fromInt(i);
		}

		/**
		 * Delegates to the static lookup with the same localized matching.
		 */
		@Override
		public IEssEnum fromString(String str) throws EssException
		{
			return sm_fromString(str);
		}

		/**
		 * Fixed at 3, and it must track the array lengths.
		 */
		@Override
		public int getCountPossibleValues() throws EssException
		{
			return s_countValues;
		}

		/**
		 * Exposes the shared localized array directly.
		 */
		@Override
		public String[] getPossibleValues() throws EssException
		{
			return s_strValues;
		}

		/**
		 *  The <code>toString</code> method returns a string representation
		 *  of the <code>EEssMemberIdentifierType</code> object.
		 *
		 *  @return The string value of the <code>EEssMemberIdentifierType</code> object.
		 */
		@Override
		public String toString()
		{
			// The exception is swallowed so toString never throws.
			try
			{
				// Gives the localized name, for example the bundle text for "UniqueName".
				return(stringValue());
			}
			catch (EssException ex) {};
			// Empty text is returned only when stringValue() failed.
			return("");
		}

	}  // end EEssMemberIdentifierType

	/**
	 * Returns the current setting of the MemberIdentifierType property (NAME, ALIAS, or UNIQUENAME).
	 */
	EEssMemberIdentifierType getMemberIdentifierType() throws EssException;

	/**
	 * Sets the MemberIdentifierType property (NAME, ALIAS, or UNIQUENAME).
	 */
	void setMemberIdentifierType(EEssMemberIdentifierType memberType)
		throws EssException;

	/* Whether restricted data is hidden in the query results. */
	boolean isHideRestrictedData()
		throws EssException;

	/**
	 * When true, restricted data is hidden from the query results, as described for
	 * isHideRestrictedData.
	 */
	void setHideRestrictedData(boolean restrict) throws EssException;

	/**
	 * Reports the Dataless setting, which setQuery also sets through its noData argument.
	 */
	boolean isDataless() throws EssException;

	/**
	 * Sets the same flag that setQuery assigns from noData.
	 */
	void setDataless(boolean dl) throws EssException;

	/**
	 * Reports whether cell attributes are requested in the MDDataSet.
	 */
	boolean isNeedCellAttributes() throws EssException;

	/** Request Cell Attributes in MDDataSet. */
	void setNeedCellAttributes(boolean needAttributes) throws EssException;

	/**
	 * Reports the XMLAMode flag.
	 */
	boolean isXMLAMode() throws EssException;

	/**
	 * Sets the XMLAMode flag.
	 */
	void setXMLAMode(boolean mode) throws EssException;
	
	/**
	 * Reports whether formatted cell values are requested in the MDDataSet.
	 */
	boolean isNeedFormattedCellValue() throws EssException;

	/** Request Formatted Cell Values in MDDataSet. */
	void setNeedFormattedCellValue(boolean needFormattedCellValue) throws EssException;

	/**
	 * Reports the NeedSmartlistName flag.
	 */
	boolean isNeedSmartlistName() throws EssException;

	/**
	 * Sets the NeedSmartlistName flag.
	 */
	void setNeedSmartlistName(boolean needSmartlistName) throws EssException;
	
	/**
	 * Reports the NeedFormatString flag.
	 */
	boolean isNeedFormatString() throws EssException;

	/**
	 * Sets the NeedFormatString flag.
	 */
	void setNeedFormatString(boolean needFormatString) throws EssException;

	/**
	 * Reports whether formatted missing cells are requested.
	 */
	boolean isNeedFormattedMissingCells() throws EssException;

	/**
	 * Enables Format Missing cells to be returned.
	 */
	void setNeedFormattedMissingCells(boolean value) throws EssException;

	/**
	 * Returns the status of the NeedProcessMissingCells property.
	 */	
	boolean isNeedProcessMissingCells() throws EssException;

	/**
	 * Sets the NeedProcessMissingCells property.
	 */
	void setNeedProcessMissingCells(boolean value) throws EssException;

	/**
	 * Reports whether meaningless cells are requested.
	 */
	boolean isNeedMeaninglessCells() throws EssException;

	/**
	 * Enables Meaningless cells to be returned.
	 */
	void setNeedMeaninglessCells(boolean value) throws EssException;

	/**
	 * Returns the UrlDrillThrough value.
	 */
	public boolean isURLDrillThrough() throws EssException;

	/**
	 * Sets the UrlDrillThrough value that isURLDrillThrough returns.
	 */
	public void setURLDrillThrough(boolean value) throws EssException;

	/**
	 * Returns the current MDX query specification string.
	 */
	String getQuerySpec() throws EssException;

	/**
	 * Sets the MDX query specification string.
	 */
	void setQuerySpec(String query) throws EssException;

	/**
	 * Sets the MDX query together with the SuppressRestrictedData, Dataless and member identifier type settings.
	 */
	void setQuery(
		boolean suppressRestrictedData,
		String query,
		boolean noData,
		IEssOpMdxQuery.EEssMemberIdentifierType memberIDType)
		throws EssException;

	/**
	 * Sets the MDX query together with the SuppressRestrictedData, NeedCellAttributes, Dataless and member identifier type settings.
	 */
	void setQuery(
		boolean suppressRestrictedData,
		boolean needCellAttr,
		String query,
		boolean noData,
		IEssOpMdxQuery.EEssMemberIdentifierType memberIDType)
		throws EssException;

}
