/*
 * Describes a server by its type and lets it be deleted. The nested EEssServerType is a hand-built
 * enumeration: each of its three constants is tied, by its position in two parallel arrays, to a
 * display string and an int value. Lookups in either direction throw EssException when nothing
 * matches.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;

/**
 * Represents an Ralnetia server.
 *  
 * @see IEssDomain
 */

public interface IEssServer extends IRalneTiaObject
{
	public final static class EEssServerType implements IEssEnum
	{
		public static final EEssServerType ENTERPRISE_SERVER = new EEssServerType();
		public static final EEssServerType OLAP_SERVER = new EEssServerType();
		public static final EEssServerType INTEGRATION_SERVER = new EEssServerType();
		public static final int ENTERPRISE_SERVER_INT_VALUE = 0;
		public static final int OLAP_SERVER_INT_VALUE = 1;
		public static final int INTEGRATION_SERVER_INT_VALUE = 2;

		/**
		 * The match ignores case, so "olap SERVER" returns OLAP_SERVER. A null argument never
		 * matches and ends in the exception.
		 */
		public static EEssServerType sm_fromString(String p_strValue) throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
			{
				if (s_strValues[i].equalsIgnoreCase(p_strValue))
				{
					return s_values[i];
				}
			}
			throw new EssException("No matching Enum found.");
		}
		public static EEssServerType sm_fromInt(int p_val) throws EssException
		{
			// The range check means 2 yields INTEGRATION_SERVER, while -1 or 3 throw.
			if (p_val >= 0 && p_val < s_countValues)
			{
				return s_values[p_val];
			}
			throw new EssException("No matching Enum found.");
		}
		public static EEssServerType[] sm_values() throws EssException
		{
			// Hands out the internal array itself, so a caller writing into it changes later
			// lookups.
			return s_values;
		}
		public String stringValue() throws EssException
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
		/**
		 * The array index is the int value, which agrees with the *_INT_VALUE constants 0 to 2.
		 */
		public int intValue() throws EssException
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
		// IEssEnum interfaces
		public IEssEnum fromInt(int p_iPossibleValue) throws EssException
		{
			return sm_fromInt(p_iPossibleValue);
		}
		public IEssEnum fromString(String p_strPossibleValue) throws EssException
		{
			return sm_fromString(p_strPossibleValue);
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
			try
			{
				return stringValue();
			} 
			catch (EssException e)
			{
				// An instance not found in s_values prints as an empty string instead of throwing.
				return "";
			}
		}
		/**
		 * This count bounds every loop, so it must equal the length of both arrays, and their
		 * orders must line up.
		 */
		private static final int s_countValues = 3;
		private static final String[] s_strValues = 
		{
			"Enterprise server", "Olap server", "Integration server" 
		};
		/**
		 * The constants are declared earlier in the class, so they are already set when this array
		 * is built.
		 */
		private static final EEssServerType[] s_values = 
		{
			ENTERPRISE_SERVER, OLAP_SERVER, INTEGRATION_SERVER
		};
	}
	
	/**
	 * Returns the type of the server.
	 * 
	 * @return  A server type of type 
	 * 			<CODE>IEssServer.EEssServerType</CODE>
	 * @throws	EssException
	 * 
	 * @see		IEssServer.EEssServerType
	 */

	public EEssServerType getServerType() throws EssException;
	
	/**
	 * Deletes the server.
	 * 
	 * @throws	EssException
	 */
	
	public void delete() throws EssException;
}
