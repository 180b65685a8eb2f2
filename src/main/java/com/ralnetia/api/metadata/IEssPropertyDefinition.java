package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssValueAny;

import java.io.Serializable;

/**
 * A member property.
 * 
 */
public interface IEssPropertyDefinition
{
    /**
     * Data type codes for getType. The numbering differs from IEssMemberProperty, where text is 4,
     * so the two sets are not interchangeable.
     */
    public final static short ESS_MBRPROP_DT_NUMBER = 1;

    public final static short ESS_MBRPROP_DT_BOOL = 2;

    public final static short ESS_MBRPROP_DT_TEXT = 3;

    public final static short ESS_MBRPROP_DT_DATETIME = 4;

    /**
     * Each flag is a distinct power of two, so setFlags can take several joined with bitwise OR.
     * For example, INDEXED | CACHED gives 1 | 8 = 9.
     */
    public final static int ESS_MBRPROPFLAG_PROPERTY_INDEXED = 1;

    public final static int ESS_MBRPROPFLAG_PROPERTY_SHARE = 2;

    public final static int ESS_MBRPROPFLAG_PROPERTY_UNIQUE = 4;

    public final static int ESS_MBRPROPFLAG_PROPERTY_CACHED = 8;

    public final static short OP_EQ = 0; // "="

    public final static short OP_NEQ = 1; // "~"

    public final static short OP_GT = 2; // ">"

    public final static short OP_LT = 3; // "<"

    public final static short OP_GTE = 4; // ">="

    public final static short OP_LTE = 5; // "<="

    /**
     * Returns the name of this member property.
     * 
     * @return The property name.
     * @throws EssException
     */
    public String getName()
            throws EssException;

    /**
     * Returns the data type of the member property object.
     * <p>
     * Available values are defined by the constants
     * ESS_MBRPROP_DT_DATETIME, ESS_MBRPROP_DT_NUMBER, ESS_MBRPROP_DT_BOOL, and
     * ESS_MBRPROP_DT_TEXT.
     * </p>
     * 
     * @return The data type.
     * @throws EssException
     * @see com.ralnetia.api.base.EssException
     */
    public int getType()
            throws EssException;

    /**
     * Returns the default property value.
     * <p>
     * The return type can be number, Boolean, date, or text.
     * </p>
     * 
     * @return the default property value.
     * @throws EssException
     */
    public EssValueAny getDefaultValue()
            throws EssException;

    /**
     * Sets the default property value.
     * <p>
     * The value can be number, boolean, date, or text.
     * </p>
     * 
     * @param p_EssValueAny
     *            Interface to EssValue containing a default property value.
     * @throws EssException
     */
    public void setDefaultValue(IEssValueAny p_EssValueAny)
            throws EssException;

    /**
     * This data object is already loaded with the flags value. The available
     * values are defined by the constants ESS_MBRPROPFLAG_PROPERTY_INDEXED,
     * ESS_MBRPROPFLAG_PROPERTY_SHARE, ESS_MBRPROPFLAG_PROPERTY_UNIQUE, and
     * ESS_MBRPROPFLAG_PROPERTY_CACHED.
     * 
     * @return The flags value.
     * @throws EssException
     * @see com.ralnetia.api.base.EssException
     */
    public int getFlags()
            throws EssException;

    /**
     * Sets the flags property.
     * <p>
     * The available values are defined by the constants
     * ESS_MBRPROPFLAG_PROPERTY_INDEXED, ESS_MBRPROPFLAG_PROPERTY_SHARE,
     * ESS_MBRPROPFLAG_PROPERTY_UNIQUE, and ESS_MBRPROPFLAG_PROPERTY_CACHED.
     * </p>
     * 
     * @param p_flags
     *            The flags, separated by a pipe ( | ) character.
     * @throws EssException
     */
    public void setFlags(int p_flags)
            throws EssException;

    /**
     * Renames the property name.
     * 
     * @param p_str
     *            Input string buffer.
     * @throws EssException
     */
    public void rename(String p_str)
            throws EssException;

    /**
     * Get dimension for the member property definition.
     * 
     * @return The dimension for the member property definition.
     * @throws EssException
     *             Throws an exception if a dimension does not exist.
     */
    public IEssDimension getDimension()
        throws EssException;

    /**
     * Update the member property.
     * 
     * @throws EssException
     */
    public void update()
        throws EssException;
    
    /**
     * System Tag values when adding/updating a string property list
     */
	public static final class EEssSystemPropertyTags implements IEssEnum, Serializable
	{
	    /**
	     * Lookups compare instances with ==, so only these eleven objects map to a code or string.
	     * Any other instance makes intValue and stringValue throw.
	     */
	    public final static EEssSystemPropertyTags ACCOUNT_TYPE = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags RECURRING = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags SWITCH_TYPE = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags SWITCH_SIGN = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags YTD_ZERO_VIEW = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags YTD_ZERO_VIEW_FOR_ADJ = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags WEIGHT = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags TSTYPE = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags TSPARAMETER1 = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags TSPARAMETER2 = new EEssSystemPropertyTags();
	    public final static EEssSystemPropertyTags DYNAMICINPUT = new EEssSystemPropertyTags();

	    /**
	     * Each code must equal that tag's index in s_values, because sm_fromInt uses the code
	     * directly as the array index.
	     */
	    public static final int SYSTEM_PROPERTY_ACCOUNT_TYPE = 0;
	    public static final int SYSTEM_PROPERTY_RECURRING = 1;
	    public static final int SYSTEM_PROPERTY_SWITCH_TYPE = 2;
	    public static final int SYSTEM_PROPERTY_SWITCH_SIGN = 3;
	    public static final int SYSTEM_PROPERTY_YTD_ZERO_VIEW = 4;
	    public static final int SYSTEM_PROPERTY_YTD_ZERO_VIEW_FOR_ADJ = 5;
	    public static final int SYSTEM_PROPERTY_WEIGHT = 6;
	    public static final int SYSTEM_PROPERTY_TSTYPE = 7;
	    public static final int SYSTEM_PROPERTY_TSPARAMETER1 = 8;
	    public static final int SYSTEM_PROPERTY_TSPARAMETER2 = 9;
	    public static final int SYSTEM_PROPERTY_DYNAMICINPUT = 10;

	    /**
	     * The order must match both the SYSTEM_PROPERTY_* codes and s_strValues, since the shared
	     * array index is the only link between tag, code and string.
	     */
	    private static final EEssSystemPropertyTags[] s_values =
	    {
	    	ACCOUNT_TYPE, RECURRING, SWITCH_TYPE, SWITCH_SIGN, YTD_ZERO_VIEW, YTD_ZERO_VIEW_FOR_ADJ, WEIGHT,
	    	TSTYPE, TSPARAMETER1, TSPARAMETER2, DYNAMICINPUT
	    };

	    /**
	     * These strings come from the resource bundle when the class is initialised, so
	     * sm_fromString matches the bundle's text, not the constant names.
	     */
	    private static final String[] s_strValues =
	    {
	    	EssApiResourceBundle.getString("#ACCOUNTTYPE#"), EssApiResourceBundle.getString("#RECURRING#"), 
	    	EssApiResourceBundle.getString("#SWITCHTYPE#"), EssApiResourceBundle.getString("#SWITCHSIGN#"), 
	    	EssApiResourceBundle.getString("#YTDZEROVIEW#"), EssApiResourceBundle.getString("#YTDZEROVIEWFORADJ#"), 
	    	EssApiResourceBundle.getString("#WEIGHT#"), EssApiResourceBundle.getString("#TSTYPE#"), 
	    	EssApiResourceBundle.getString("#TSPARAMETER1#"), EssApiResourceBundle.getString("#TSPARAMETER2#"),
			EssApiResourceBundle.getString("#DYNAMICINPUT#")
		};

	    /**
	     * This must equal the length of both arrays. A larger value overruns them with
	     * ArrayIndexOutOfBoundsException, and a smaller one makes the trailing tags unreachable.
	     */
	    private static final int s_countValues = 11;
	    
	    /**
	     * @exclude
	     */
	    public static EEssSystemPropertyTags sm_fromString(String p_str)
	    throws EssException
	    {
	        // The scan is linear and ignores case, and the first match wins. If two bundle strings
	        // are equal, the lower index is returned. A null p_str matches nothing and ends in the
	        // exception.
	        for (int i = 0; i < s_countValues; i++)
	        {
	            if (s_strValues[i].equalsIgnoreCase(p_str))
	            {
	                return s_values[i];
	            }
	        }
	        throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
	    }
	    
	    /**
	     * @exclude
	     */
	    public int intValue()
	    throws EssException
	    {
	        for (int i = 0; i < s_countValues; i++)
	        {
	            if (s_values[i] == this)
	            {
	                return i;
	            }
	        }
	        throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
	    }
	    
	    /**
	     * @exclude
	     */
	    public String stringValue()
	    throws EssException
	    {
	        for (int i = 0; i < s_countValues; i++)
	        {
	            if (s_values[i] == this)
	            {
	                return s_strValues[i];
	            }
	        }
	        throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
	    }
	    
	    /**
	     * @exclude
	     */
	    public static EEssSystemPropertyTags sm_fromInt(int p_intVal)
	    throws EssException
	    {
	        // Valid codes are 0 through s_countValues - 1, which is 0..10. Anything outside throws
	        // instead of indexing the array.
	        if ((p_intVal < 0) || (p_intVal >= s_countValues))
	        {
	            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
	        }
	        return s_values[p_intVal];
	    }
	    
	    /**
	     * @exclude
	     */
	    public IEssEnum fromInt(int p_intVal)
	    throws EssException
	    {
	        // The instance methods delegate to the static ones so the tags can be used through
	        // IEssEnum.
	        return sm_fromInt(p_intVal);
	    }

	    /**
	     * @exclude
	     */
	    public IEssEnum fromString(String p_str)
	    throws EssException
	    {
	        return sm_fromString(p_str);
	    }
	    
	    /**
	     * @exclude
	     */
	    public int getCountPossibleValues()
	    throws EssException
	    {
	        return s_countValues;
	    }

	    /**
	     * @exclude
	     */
	    public String[] getPossibleValues()
	    throws EssException
	    {
	        // This returns the internal array itself, so writes by a caller would change what
	        // sm_fromString and stringValue see.
	        return s_strValues;
	    }
	}
}
