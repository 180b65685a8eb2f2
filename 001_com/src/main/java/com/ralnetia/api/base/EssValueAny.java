package com.ralnetia.api.base;

import com.ralnetia.api.dataquery.EssGridView;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * This class is used to store an Object or an object attribute value, regardless of the data type.
 * <p>
 * The data type of the value is indicated by getDataType().
 */
public class EssValueAny implements IEssValueAny, Serializable
{
    /**
    *    Serial Version UID
    */
	static final long serialVersionUID = 4469L;
	
    /**
     * Holds the int code of an EEssDataType, and getDataType maps it back. Setters always update
     * this code together with m_value.
     */
    private int m_valueType;

    private Object m_value;

    /**
     * Empty constructor
     */
    public EssValueAny() throws EssException
    {
        m_value = null;
        m_valueType = EEssDataType.NULL.intValue();
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(Object val) throws EssException
    {
        // A String[] passed through a reference typed as Object still reaches this overload rather
        // than the String[] one, so it is checked here to record STRING_ARR instead of OBJECT.
        if (val instanceof String[])
        {
            m_valueType = EEssDataType.STRING_ARR.intValue();
        } else
        {
            m_valueType = EEssDataType.OBJECT.intValue();
        }
        m_value = val;
    }

    /**
     * Ignores its argument and leaves the value unset.
     */
    public EssValueAny(EssObject val) throws EssException
    {
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(boolean val) throws EssException
    {
        m_valueType = EEssDataType.BOOLEAN.intValue();
        m_value = val;
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(String[] val) throws EssException
    {
        m_valueType = EEssDataType.STRING_ARR.intValue();
        m_value = val;
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(long val) throws EssException
    {
        m_valueType = EEssDataType.LONG.intValue();
        m_value = new Long(val);
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(int val) throws EssException
    {
        m_valueType = EEssDataType.INT.intValue();
        m_value = new Integer(val);
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(short val) throws EssException
    {
        m_valueType = EEssDataType.SHORT.intValue();
        m_value = new Short(val);
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(double val) throws EssException
    {
        m_valueType = EEssDataType.DOUBLE.intValue();
        m_value = new Double(val);
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(float val) throws EssException
    {
        m_valueType = EEssDataType.FLOAT.intValue();
        m_value = new Float(val);
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(String val) throws EssException
    {
        m_valueType = EEssDataType.STRING.intValue();
        m_value = val;
    }

    /**
     * Constructor that takes a member name and its key
     */
    public EssValueAny(String valueString, String key) throws EssException
    {
        m_valueType = EEssDataType.MEMBERwKEY.intValue();
        // The member and key are stored as one string joined by a quoted separator. getValueAndKey
        // splits it again through EssGridView.parseMemberAndKey.
        m_value = valueString + "\"MBR-KEY-SEP\"" + key;
    }

    public EssValueAny(Date val) throws EssException
    {
        m_valueType = EEssDataType.DATE.intValue();
        m_value = val;
    }

    /**
     * Constructor that takes the value
     */
    public EssValueAny(Vector val) throws EssException
    {
        m_valueType = EEssDataType.VECTOR.intValue();
        m_value = val;
    }

    /**
     * Constructor for Ralnetia enumerated object attribute setting or returning
     * 
     * @param val
     *            An IEssEnum value
     */
    public EssValueAny(IEssEnum val) throws EssException
    {
        m_valueType = EEssDataType.ESS_ENUM.intValue();
        m_value = val;
    }

    /**
     * Returns the data type of the value. The data type can be used to
     * retrieve the value by using the correct getter method.
     * 
     * @return value type
     */
    @Override
    public EEssDataType getDataType() throws EssException
    {
        return EEssDataType.sm_fromInt(m_valueType);
    }

    /**
     * Returns the value as an object
     * 
     * @return value object
     */
    @Override
    public Object getObject() throws EssException
    {
        return (m_value);
    }

    @Override
    public long getLong() throws EssException
    {
        // Each typed getter casts the stored value and rethrows any ClassCastException or
        // NullPointerException as an EssException. It carries a localized message and a log
        // message from bundle type 2, with the cause text appended.
        try
        {
            return (long) ((Long) m_value).longValue();
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    /**
     * Returns an object attribute value as a String
     * 
     * @return value as a String object
     */
    @Override
    public String getString() throws EssException
    {
        try
        {
            if (m_valueType == EEssDataType.MEMBERwKEY.intValue())
            {
                return getValueAndKey()[0];

            } else
            {
                return (String) m_value;
            }
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    /**
     * Returns an object attribute value as a String[] of member and key,
     * or null if the value is not a member/key pair
     * 
     * @return value as a String array.
     */
    @Override
    public String[] getValueAndKey() throws EssException
    {
        try
        {
            // The code 13 is compared directly here and in toString, not through
            // EEssDataType.MEMBERwKEY as in getString. A non-member/key value returns null instead
            // of throwing.
            if (m_valueType != 13)
            {
                return null;
            }
            String value = (String) m_value;

            return EssGridView.parseMemberAndKey(value);

        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    /**
     * Returns an object attribute value as an int
     * 
     * @return value as an int
     */
    @Override
    public int getInt() throws EssException
    {
        try
        {
            return (int) ((Integer) m_value).intValue();
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    /**
     * Returns an Ralnetia-defined enum object
     * 
     * @return value as an enum object.
     */
    @Override
    public IEssEnum getEssEnum() throws EssException
    {
        try
        {
            // A plain reference cast lets a null value through and returns null. Only a value of
            // the wrong class throws. The same applies to getDate, getVector, getEssObject and
            // getStringArr.
            return (IEssEnum) m_value;
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public void setEssEnum(IEssEnum e) throws EssException
    {
        m_valueType = EEssDataType.ESS_ENUM.intValue();
        m_value = e;
    }

    @Override
    public void setObject(Object value) throws EssException
    {
        m_valueType = EEssDataType.OBJECT.intValue();
        m_value = value;
    }

    /**
     * Returns an object attribute value as a boolean
     * 
     * @return value as a boolean
     */
    @Override
    public boolean getBoolean() throws EssException
    {
        try
        {
            // A null value fails on unboxing and surfaces as an EssException. The same applies to
            // the other primitive getters.
            return (boolean) ((Boolean) m_value).booleanValue();
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public void setBoolean(boolean val) throws EssException
    {
        m_valueType = EEssDataType.BOOLEAN.intValue();
        m_value = val;
    }

    /**
     * Returns an object attribute value as a short
     * 
     * @return value as a short
     */
    @Override
    public short getShort() throws EssException
    {
        try
        {
            return (short) ((Short) m_value).shortValue();
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public void setShort(short val) throws EssException
    {
        m_valueType = EEssDataType.SHORT.intValue();
        m_value = new Short(val);
    }

    @Override
    public void setInt(int val) throws EssException
    {
        m_valueType = EEssDataType.INT.intValue();
        m_value = new Integer(val);
    }

    @Override
    public void setLong(long val) throws EssException
    {
        m_valueType = EEssDataType.LONG.intValue();
        m_value = new Long(val);
    }

    /**
     * Returns an object attribute value as a double
     * 
     * @return value as a double
     */
    @Override
    public double getDouble() throws EssException
    {
        try
        {
            return (double) ((Double) m_value).doubleValue();
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public void setDouble(double val) throws EssException
    {
        m_valueType = EEssDataType.DOUBLE.intValue();
        m_value = new Double(val);
    }

    /**
     * Returns an object attribute value as a float
     * 
     * @return value as a float
     */
    @Override
    public float getFloat() throws EssException
    {
        try
        {
            return (float) ((Float) m_value).floatValue();
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public void setFloat(float val) throws EssException
    {
        m_valueType = EEssDataType.FLOAT.intValue();
        m_value = new Float(val);
    }

    @Override
    public void setString(String s) throws EssException
    {
        m_valueType = EEssDataType.STRING.intValue();
        // A non-null string is copied into a new String, while null is stored as is under the
        // STRING type.
        if (s == null)
        {
            m_value = null;
        } else
        {
            m_value = new String(s);
        }
    }

    /**
     * Return an object attribute value cast as a Date
     * 
     * @return value as Date
     */
    @Override
    public Date getDate() throws EssException
    {
        try
        {
            return (Date) m_value;
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public void setDate(Date val) throws EssException
    {
        m_valueType = EEssDataType.DATE.intValue();
        m_value = val;
    }

    /**
     * Returns an Object as an EssObject attribute
     * 
     * @return EssObject
     */
    public EssObject getEssObject() throws EssException
    {
        try
        {
            return ((EssObject) m_value);
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    // accepts an EssObject instance, throws EssException
    public void setEssObject(EssObject object) throws EssException
    {
        // An EssObject is recorded under the generic OBJECT type; getEssObject casts it back.
        m_valueType = EEssDataType.OBJECT.intValue();
        m_value = object;
    }

    /**
     * Return an object attribute value cast as a Vector
     * 
     * @return value as Vector
     */
    @Override
    public Vector getVector() throws EssException
    {
        try
        {
            return (Vector) m_value;
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    /**
     * Set an object attribute value from a String member,key pair
     */
    @Override
    public void setValueAndKey(String valueString, String key)
            throws EssException
    {
        m_valueType = EEssDataType.MEMBERwKEY.intValue();
        // Uses the same joined-string encoding as the two-argument constructor.
        m_value = valueString + "\"MBR-KEY-SEP\"" + key;

    }

    @Override
    public void setVector(Vector value) throws EssException
    {
        m_valueType = EEssDataType.VECTOR.intValue();
        m_value = value;
    }

    @Override
    public void setStringArr(String[] value) throws EssException
    {
        m_valueType = EEssDataType.STRING_ARR.intValue();
        m_value = value;
    }

    @Override
    public String[] getStringArr() throws EssException
    {
        try
        {
            return (String[]) m_value;
        } catch (Throwable f)
        {
            EssException e = new EssException(EssApiResourceBundle
                    .getString("Cannot_get_value")
                    + " " + f.getMessage());
            e.setLogMessage(EssException.getSystemMessage("Cannot_get_value",
                    new Object[0], 2)
                    + " " + f.getMessage());
            throw e;
        }
    }

    @Override
    public String toString()
    {
        try
        {
            String OutString;
            OutString = "";

            // A null value prints as an empty string whatever the recorded type.
            if (m_value == null)
            {
                OutString = "";

            } else if (m_valueType == EEssDataType.STRING.intValue())
            {
                OutString = (String) m_value;

            } else if (m_valueType == EEssDataType.DOUBLE.intValue())
            {
                OutString = "" + ((Double) m_value).doubleValue();

            } else if (m_valueType == EEssDataType.NULL.intValue())
            {
                OutString = "";

            } else if (m_valueType == 1)
            {
                OutString = "" + ((Boolean) m_value).booleanValue();

            } else if (m_valueType == 3)
            {
                OutString = "" + ((Integer) m_value).intValue();

            } else if (m_valueType == 13)
            {
                // Member/key values print as "member:key".
                String[] values = getValueAndKey();
                OutString = values[0] + ":" + values[1];
            } else
            {
                OutString = m_value.toString();
            }

            return OutString;
        } catch (EssException ex)
        {
            return EssApiResourceBundle.getString("Exception");
        }
    }

}
