/*
 * Declares the contract for a named connection pool whose settings can be reached in two ways. One
 * way is through typed getters and setters. The other is through IEssProperties, using the PROP_*
 * indices, which select matching entries in the three parallel arrays s_propNames, s_propDataTypes
 * and s_propModes. The nested EEssConnectionPoolType is a hand-built enum in which a constant's
 * position in a private array is both its integer value and the index of its display string.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

public abstract interface IEssConnectionPool extends IEssExtendedObject, IEssProperties
{

	String getName() throws EssException;

	String getDescription() throws EssException;

	void setDescription(String sDescription) throws EssException;

	EEssConnectionPoolType getType() throws EssException;

	void setType(EEssConnectionPoolType eType) throws EssException;

	String getServiceComponentName() throws EssException;

	void setServiceComponentName(String sServiceComponentName) throws EssException;

	boolean isServiceComponentCluster() throws EssException;

	void setServiceComponentCluster(boolean bIsCluster) throws EssException;

	String getUserName() throws EssException;

	void setUserName(String sUserName) throws EssException;

	void setPassword(String sPassword) throws EssException;

	int getInitialCapacity() throws EssException;

	void setInitialCapacity(int iCapacity) throws EssException;

	int getMaximumCapacity() throws EssException;

	void setMaximumCapacity(int iCapacity) throws EssException;

	int getCapacityIncrement() throws EssException;

	void setCapacityIncrement(int iCapacity) throws EssException;

	boolean isAllowEveryone() throws EssException;

	void setAllowEveryone(boolean bAllowEveryone) throws EssException;

	String getAllowedUserNames() throws EssException;

	void setAllowedUserNames(String sNames) throws EssException;

	String getAllowedGroupNames() throws EssException;

	void setAllowedGroupNames(String sNames) throws EssException;

	void refreshPropertyValues() throws EssException;

	void updatePropertyValues() throws EssException;

	void delete() throws EssException;

	/**
	 * Each PROP_* value is an index into s_propNames, s_propDataTypes and s_propModes, so all
	 * three arrays must keep this order; for example PROP_INITIAL_CAPACITY = 6 selects "Initial
	 * capacity", INT and READ_WRITE.
	 */
	final static int PROP_NAME = 0;
	final static int PROP_DESCRIPTION = 1;
	final static int PROP_SERVICE_COMPONENT_NAME = 2;
	final static int PROP_SERVICE_COMPONENT_IS_CLUSTER = 3;
	final static int PROP_USER_NAME = 4;
	final static int PROP_PASSWORD = 5;
	final static int PROP_INITIAL_CAPACITY = 6;
	final static int PROP_MAXIMUM_CAPACITY = 7;
	final static int PROP_CAPACITY_INCREMENT = 8;
	final static int PROP_ALLOW_EVERYONE = 9;
	final static int PROP_ALLOWED_USERS = 10;
	final static int PROP_ALLOWED_GROUPS = 11;

	/**
	 * Must equal the length of each of the three property arrays; it is 12, one past the last
	 * index PROP_ALLOWED_GROUPS = 11.
	 */
	final static int s_countProperties = 12;

	final static String s_propNames[] = { 	"Name",
							"Description",
							"Service component name",
							"Service component is Cluster",
							"User name",
							"Password",
							"Initial capacity",
							"Maximum capacity", 
							"Capacity increment",
							"Allow everyone", 
							"Allowed users",
							"Allowed groups"
						};

	final static IEssValueAny.EEssDataType s_propDataTypes[] = {	IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.BOOLEAN,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.BOOLEAN,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING
						};

	/**
	 * PROP_NAME is READ_ONLY, in line with getName having no setter, and PROP_PASSWORD is
	 * WRITE_ONLY, in line with setPassword having no getter; the other ten properties are
	 * READ_WRITE.
	 */
	final static IEssProperties.EEssPropertyMode s_propModes[] = { 	IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.WRITE_ONLY,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE, 
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE
							};

	/**
	 * Constants are compared by reference in stringValue and intValue, so each constant must be
	 * the single instance stored in s_values.
	 */
	final static class EEssConnectionPoolType implements IEssEnum
	{
		/**
		 * Scans s_strValues case-insensitively, so "CUBE VIEW CONNECTION POOL" resolves to
		 * CUBE_VIEW_CONN_POOL; null or unknown input matches nothing, since equalsIgnoreCase
		 * returns false for null, and ends in EssException.
		 */
		static public EEssConnectionPoolType sm_fromString(String sValue) throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
				if (s_strValues[i].equalsIgnoreCase(sValue))
					return s_values[i];

			throw new EssException("No matching Enum found.");
		}

		/**
		 * The range check comes before indexing, so a bad value gives EssException instead of
		 * ArrayIndexOutOfBoundsException; with one value defined, only 0 is accepted.
		 */
		static public EEssConnectionPoolType sm_fromInt(int iValue) throws EssException
		{
			if ((iValue < 0) || (iValue >= s_countValues))
				throw new EssException("No matching Enum found.");

			return s_values[iValue];
		}

		/**
		 * Returns the same array the lookups index into, so its order is the integer mapping.
		 */
		static public EEssConnectionPoolType[] sm_values() throws EssException
		{
			return s_values;
		}

		/**
		 * Finds this instance by identity in s_values and returns the display string at the same
		 * index; an instance absent from s_values throws EssException.
		 */
		public String stringValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return s_strValues[i];

			throw new EssException("No matching Enum found.");
		}

                /**
                 * The position found here is the integer value, so CUBE_VIEW_CONN_POOL yields 0,
                 * which must agree with CUBE_VIEW_CONN_POOL_INT_VALUE.
                 */
                public int intValue() throws EssException
                {
                    for (int i = 0; i < s_countValues; i++)
                            if (s_values[i] == this)
                                    return i;

                    throw new EssException("No matching Enum found.");
                }

		public IEssEnum fromInt(int iValue) throws EssException
		{
			return sm_fromInt(iValue);
		}

		public IEssEnum fromString(String sValue) throws EssException
		{
			return sm_fromString(sValue);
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
		 * Turns the checked EssException from stringValue into an empty string, since toString
		 * cannot declare a checked exception.
		 */
		public String toString()
		{
			try
			{
				return stringValue();
			} 		catch (EssException e)
			{
			}

			return "";
		}

		final public static EEssConnectionPoolType	CUBE_VIEW_CONN_POOL = new EEssConnectionPoolType();
	
		/**
		 * Kept equal by hand to the constant's index in s_values; intValue and sm_fromInt use the
		 * index, not this field.
		 */
		final public static int CUBE_VIEW_CONN_POOL_INT_VALUE = 0;

		/**
		 * Bounds both lookup loops and the range check in sm_fromInt, so it must match the length
		 * of s_strValues and s_values.
		 */
		private static final int s_countValues = 1;

		private static final String s_strValues[] = { 	"Cube view connection pool"
						};

		/**
		 * Must stay after the constant it lists, because static fields initialize in declaration
		 * order; its order must match s_strValues.
		 */
		private static final EEssConnectionPoolType s_values[] = {	CUBE_VIEW_CONN_POOL
							};
	}
}
