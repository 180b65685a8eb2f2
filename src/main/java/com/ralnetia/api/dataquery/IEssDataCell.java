/*
 * Extends the generic cell with what a data cell carries: a row and column id, a data-cell type,
 * an access mode, link flags, a numeric value and a member combination. setValue(double) sits
 * beside the inherited setValue(IEssValueAny), and getDoubleValue reads the number as a primitive.
 * Linked objects are managed on the cell itself: created from a type, name and description, listed
 * through an IEssIterator, and deleted singly or all together. Both nested enumerations follow the
 * same positional array pattern as EEssCellType.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssIterator;

public interface IEssDataCell extends IEssCell
{
	/**
	 * Six states numbered 0 to 5 in array order; for example, sm_fromInt(4) returns DOUBLE, whose
	 * label is "Double".
	 */
	public final class EEssDataCellType implements IEssEnum
	{
		public static final EEssDataCellType NO_ACCESS = new EEssDataCellType();
		public static final EEssDataCellType BLANK = new EEssDataCellType();
		public static final EEssDataCellType MISSING = new EEssDataCellType();
		public static final EEssDataCellType ZERO = new EEssDataCellType();
		public static final EEssDataCellType DOUBLE = new EEssDataCellType();
		public static final EEssDataCellType ERROR = new EEssDataCellType();
		public static final int NO_ACCESS_INT_VALUE = 0;
		public static final int BLANK_INT_VALUE = 1;
		public static final int MISSING_INT_VALUE = 2;
		public static final int ZERO_INT_VALUE = 3;
		public static final int DOUBLE_INT_VALUE = 4;
		public static final int ERROR_INT_VALUE = 5;
		private static final int s_countValues = 6;
		/**
		 * The label "No access" also appears in EEssAccessMode, but each class resolves it to its
		 * own NO_ACCESS instance, and the two are separate objects of unrelated types.
		 */
		private static final String s_strValues[] = {"No access", "Blank", "Missing", "Zero", "Double", "Error"};
		private static final EEssDataCellType s_values[] = {NO_ACCESS, BLANK, MISSING, ZERO, DOUBLE, ERROR};

		/** @exclude */ public static EEssDataCellType sm_fromString(String string) throws EssException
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
		/** @exclude */ public static EEssDataCellType sm_fromInt(int value) throws EssException
		{
			// The valid range is 0 through 5 because s_countValues is 6, so 6 throws.
			if (value >= 0 && value < s_countValues)
			{
				return s_values[value];
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssDataCellType[] sm_values() throws EssException{return s_values;}
		/** @exclude */ public String stringValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				// A DOUBLE instance matches at position 4 and returns "Double". intValue uses the
				// same search and returns that position.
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

	/**
	 * fromString needs the spaced labels, such as "read only", and the constant name "READ_ONLY"
	 * throws.
	 */
	public final class EEssAccessMode implements IEssEnum
	{
		public static final EEssAccessMode NO_ACCESS = new EEssAccessMode();
		public static final EEssAccessMode READ_ONLY = new EEssAccessMode();
		public static final EEssAccessMode READ_WRITE = new EEssAccessMode();
		public static final int NO_ACCESS_INT_VALUE = 0;
		public static final int READ_ONLY_INT_VALUE = 1;
		public static final int READ_WRITE_INT_VALUE = 2;
		private static final int s_countValues = 3;
		private static final String s_strValues[] = {"No access", "Read only", "Read write"};
		private static final EEssAccessMode s_values[] = {NO_ACCESS, READ_ONLY, READ_WRITE};

		/** @exclude */ public static EEssAccessMode sm_fromString(String string) throws EssException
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
		/** @exclude */ public static EEssAccessMode sm_fromInt(int value) throws EssException
		{
			// Only 0, 1 and 2 resolve, and any other int throws.
			if (value >= 0 && value < s_countValues)
			{
				return s_values[value];
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssAccessMode[] sm_values() throws EssException{return s_values;}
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

	public int getRowId() throws EssException;
	public int getColumnId() throws EssException;
	/**
	 * Separate from the inherited getCellType, which returns an EEssCellType; this method returns
	 * one of the six EEssDataCellType states.
	 */
	public EEssDataCellType getDataCellType() throws EssException;
	public EEssAccessMode getAccessMode() throws EssException;
	public boolean isObjectsLinked() throws EssException;
	public boolean isPartitionLinked() throws EssException;
	public boolean isCellNoteLinked() throws EssException;
	public boolean isWinAppLinked() throws EssException;
	public boolean isUrlLinked() throws EssException;
	public boolean isDrillThrough() throws EssException;
	/**
	 * Returns a primitive double. A state such as MISSING or NO_ACCESS is read separately through
	 * getDataCellType.
	 */
	public double getDoubleValue() throws EssException;
	/**
	 * Overloads the inherited setValue(IEssValueAny) with a primitive double.
	 */
	public void setValue(double data) throws EssException;
	public String[] getMemberCombination() throws EssException;

	// Linked Objects
	public IEssLinkedObject createLinkedObject(IEssLinkedObject.EEssLinkedObjectType linkType, String linkName, String linkDescription) throws EssException;
	/**
	 * Returns an IEssIterator rather than an array, so callers walk the result through that
	 * interface.
	 */
	public IEssIterator getLinkedObjects() throws EssException;
	public void deleteLinkedObject(IEssLinkedObject linkedObject) throws EssException;
	/**
	 * Removes every linked object in one call, whereas deleteLinkedObject removes a single
	 * instance.
	 */
	public void deleteLinkedObjects() throws EssException;
}
