/*
 * Declares a typed holder with a getter and a setter for each kind of value, plus getDataType to
 * report which kind is held. The nested EEssDataType lists thirteen kinds as shared instances. The
 * position of each in s_values is its int value and matches the *_INT_VALUE constants, and its
 * label in s_strValues drives string lookup and toString.
 */
package com.ralnetia.api.base;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public interface IEssValueAny extends IRalneTiaObject {
	EEssDataType getDataType() throws EssException;

	boolean getBoolean() throws EssException; 
	void setBoolean(boolean boolIn) throws EssException; 

	String getString() throws EssException;
	void setString(String str) throws EssException;

	int getInt() throws EssException;
	void setInt(int i) throws EssException;

	short getShort() throws EssException;
	void setShort(short sh) throws EssException;

	double getDouble() throws EssException;
	void setDouble(double d) throws EssException;

	float getFloat() throws EssException;
	void setFloat(float f) throws EssException;
	
	IEssEnum getEssEnum() throws EssException;
	void setEssEnum(IEssEnum obj) throws EssException;

	Object getObject() throws EssException;
	void setObject(Object obj) throws EssException;

	Vector getVector() throws EssException;
	void setVector(Vector v) throws EssException;

	Date getDate() throws EssException;
	void setDate(Date date) throws EssException;

	String[] getStringArr() throws EssException;
	void setStringArr(String[] sArr) throws EssException;

	public static final class EEssDataType implements IEssEnum, Serializable {
		public static EEssDataType sm_fromString(String str)
        throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				// Ignores case, so "string" yields STRING and "string[]" yields STRING_ARR; a null
				// or unknown label throws EssException.
				if (s_strValues[i].equalsIgnoreCase(str)) {
					return s_values[i];
				}
			}

			throw new EssException("No matching Enum found.");
		}

		public static EEssDataType sm_fromInt(int value) throws EssException {
			// Valid inputs are 0 to 12; for example, 9 returns DATE.
			if (value >= 0 && value < s_countValues)
				return s_values[value];

			throw new EssException("No matching Enum found.");
		}

		public static EEssDataType[] sm_values() throws EssException {
			return s_values;
		}

		public String stringValue() throws EssException {
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this)
					return s_strValues[i];
			}

			throw new EssException("No matching Enum found.");
		}

		public int intValue() throws EssException {
			// Identity search, so only the thirteen shared constants have an int value; STRING
			// returns 7 because it sits at position 7.
			for (int i = 0; i < s_countValues; i++) {
				if (s_values[i] == this)
					return i;
			}

			throw new EssException("No matching Enum found.");
		}

		public IEssEnum fromInt(int iValue) throws EssException {
			return sm_fromInt(iValue);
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
			} catch (EssException ex) {
				return "";
			}
		}

		public static final EEssDataType NULL = new EEssDataType();

		public static final EEssDataType BOOLEAN = new EEssDataType();

		public static final EEssDataType SHORT = new EEssDataType();

		public static final EEssDataType INT = new EEssDataType();

		public static final EEssDataType LONG = new EEssDataType();

		public static final EEssDataType FLOAT = new EEssDataType();

		public static final EEssDataType DOUBLE = new EEssDataType();

		public static final EEssDataType STRING = new EEssDataType();

		public static final EEssDataType OBJECT = new EEssDataType();

		public static final EEssDataType DATE = new EEssDataType();

		public static final EEssDataType VECTOR = new EEssDataType();

		public static final EEssDataType ESS_ENUM = new EEssDataType();
		
		public static final EEssDataType STRING_ARR = new EEssDataType();
        
        

		/**
		 * Each of these must stay equal to the position of the matching constant in s_values,
		 * since intValue returns that position; for example, ESS_ENUM_INT_VALUE is 11.
		 */
		public static final int NULL_INT_VALUE = 0;

		public static final int BOOLEAN_INT_VALUE = 1;

		public static final int SHORT_INT_VALUE = 2;

		public static final int INT_INT_VALUE = 3;

		public static final int LONG_INT_VALUE = 4;

		public static final int FLOAT_INT_VALUE = 5;

		public static final int DOUBLE_INT_VALUE = 6;

		public static final int STRING_INT_VALUE = 7;

		public static final int OBJECT_INT_VALUE = 8;

		public static final int DATE_INT_VALUE = 9;

		public static final int VECTOR_INT_VALUE = 10;

		public static final int ESS_ENUM_INT_VALUE = 11;
		
		public static final int STRING_ARR_INT_VALUE = 12;

		/**
		 * Must equal the length of both arrays below, since sm_fromInt and the search loops use it
		 * as their upper bound.
		 */
		private static final int s_countValues = 13;

		private static final String s_strValues[] = { "null", "boolean",
				"short", "int", "long", "float", "double", 
				"String", "Object", "Date", "Vector", "IEssEnum", "String[]"};

		/**
		 * Declared after the constants so they exist when this array is built. A new constant must
		 * also be appended here and to s_strValues, and counted in s_countValues.
		 */
		private static final EEssDataType[] s_values = { NULL, BOOLEAN, SHORT,
				INT, LONG, FLOAT, DOUBLE, STRING, OBJECT, DATE, VECTOR,
			    ESS_ENUM, STRING_ARR };
	}
}
