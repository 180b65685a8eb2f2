/*
 * Describes one cell of a query result as a typed value holder. getCellType says whether it is a
 * member, data or text cell. getValue and setValue read and write its content as an IEssValueAny.
 * EEssCellType is a hand-built enumeration whose three singleton instances map to labels and to
 * the ints 0 to 2 by their position in two parallel arrays.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssValueAny;

public interface IEssCell extends IRalneTiaObject
{
	/**
	 * Instances are compared by identity. The implicit constructor is public, so a new
	 * EEssCellType() made elsewhere matches no array entry, and its stringValue and intValue
	 * throw.
	 */
	public final class EEssCellType implements IEssEnum
	{
		public static final EEssCellType MEMBER = new EEssCellType();
		public static final EEssCellType DATA = new EEssCellType();
		public static final EEssCellType TEXT = new EEssCellType();
		public static final int MEMBER_INT_VALUE = 0;
		public static final int DATA_INT_VALUE = 1;
		public static final int TEXT_INT_VALUE = 2;
		private static final int s_countValues = 3;
		private static final String s_strValues[] = {"Member", "Data", "Text"};
		/**
		 * This array must stay below the three constants, because static fields initialize in text
		 * order and an earlier array would hold nulls. Its order must also match the MEMBER, DATA
		 * and TEXT int constants.
		 */
		private static final EEssCellType s_values[] = {MEMBER, DATA, TEXT};

		/** @exclude */ public static EEssCellType sm_fromString(String string) throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				// Matching ignores case, so "data" and "DATA" both give DATA. A null argument
				// matches nothing and reaches the throw.
				if (s_strValues[i].equalsIgnoreCase(string))
				{
					return s_values[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssCellType sm_fromInt(int value) throws EssException
		{
			if (value >= 0 && value < s_countValues)
			{
				return s_values[value];
			}
			throw new EssException("No matching Enum found.");
		}
		/** @exclude */ public static EEssCellType[] sm_values() throws EssException{return s_values;}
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


	public EEssCellType getCellType() throws EssException;
	public IEssValueAny getValue() throws EssException;
	public void setValue(IEssValueAny value) throws EssException;
}
