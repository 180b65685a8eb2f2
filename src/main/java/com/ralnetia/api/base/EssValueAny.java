/*
 * Holds one value of any of the kinds listed by IEssValueAny.EEssDataType, together with the index
 * of that kind, so callers can pass mixed values through one type and ask which kind it holds.
 * Each constructor or setter stores the value, boxing primitives, and records its kind. Each typed
 * getter casts the stored object back and turns any failure of that cast or of unboxing into an
 * EssException. The getters never look at the recorded kind, so a getter succeeds only when the
 * stored object really is of its class. Only getDataType and toString read the recorded kind.
 */
package com.ralnetia.api.base;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public class EssValueAny
                    implements IEssValueAny, Serializable
{
    /**
     * Fixed serialization version, so streams written by builds that carry this same value stay
     * readable.
     */
    static final long serialVersionUID = 4469L;
    
    private Object m_value;
    /**
     * Kept as the int index of an EEssDataType constant rather than as the constant itself, so a
     * deserialized instance still resolves through sm_fromInt to the shared constant in
     * getDataType.
     */
    private int m_valueType;
    
    /**
     * The no-argument form records the NULL kind, whose index is 0.
     */
    public EssValueAny() throws EssException
    {
        m_value = null;
        m_valueType = EEssDataType.NULL.intValue();
    }

    /**
     * Overload resolution picks this constructor only when the argument's static type has no
     * closer match. A String held in an Object variable lands here and is recorded as OBJECT, not
     * STRING, while a String[] is still recorded as STRING_ARR by the instanceof test. A null
     * argument fails that test and is recorded as OBJECT.
     */
    public EssValueAny(Object valueIn) throws EssException
    {
        if (valueIn instanceof String[])
            m_valueType = EEssDataType.STRING_ARR.intValue();
        else
            m_valueType = EEssDataType.OBJECT.intValue();
        
        m_value = valueIn;
    }

    public EssValueAny(EssObject valueIn) throws EssException
    {
    }

    public EssValueAny(boolean valueIn) throws EssException
    {
        m_valueType = EEssDataType.BOOLEAN.intValue();
        m_value = new Boolean(valueIn);
    }

    public EssValueAny(String[] valueIn) throws EssException
    {
    	m_valueType = EEssDataType.STRING_ARR.intValue();
    	m_value = valueIn;
    }
    
    public EssValueAny(long valueIn) throws EssException
    {
        m_valueType = EEssDataType.LONG.intValue();
        m_value = new Long(valueIn);
    }

    public EssValueAny(int valueIn) throws EssException
    {
        m_valueType = EEssDataType.INT.intValue();
        m_value = new Integer(valueIn);
    }

    public EssValueAny(short valueIn) throws EssException
    {
        m_valueType = EEssDataType.SHORT.intValue();
        m_value = new Short(valueIn);
    }

    public EssValueAny(double valueIn) throws EssException
    {
        m_valueType = EEssDataType.DOUBLE.intValue();
        m_value = new Double(valueIn);
    }

    public EssValueAny(float valueIn) throws EssException
    {
        m_valueType = EEssDataType.FLOAT.intValue();
        m_value = new Float(valueIn);
    }

    public EssValueAny(String valueIn) throws EssException
    {
        m_valueType = EEssDataType.STRING.intValue();
        m_value = valueIn;
    }

    public EssValueAny(Date valueIn) throws EssException
    {
        m_valueType = EEssDataType.DATE.intValue();
        m_value = valueIn;
    }

    public EssValueAny(Vector valueIn) throws EssException
    {
        m_valueType = EEssDataType.VECTOR.intValue();
        m_value = valueIn;
    }

    public EssValueAny(IEssEnum valueIn) throws EssException
    {
        m_valueType = EEssDataType.ESS_ENUM.intValue();
        m_value = valueIn;
    }

    public EEssDataType getDataType() throws EssException
    {
        // Maps the stored index back to its shared constant; for example, 7 yields STRING.
        return EEssDataType.sm_fromInt(m_valueType);
    }

    public Object getObject() throws EssException
    {
        return m_value;
    }

    /**
     * Only a stored Long works, and numeric kinds are never widened. An Integer stored by setInt
     * fails the cast with ClassCastException, and a null value fails on unboxing with
     * NullPointerException. Both are rethrown as EssException with the cause's message appended.
     */
    public long getLong() throws EssException
    {
        long lReturn = 0;

        try
        {
            lReturn = ((Long) m_value).longValue();
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return lReturn;
    }

    public String getString() throws EssException
    {
    	String sReturn = null;
        try
        {
            // Casting null always succeeds, so this returns null rather than throwing when a null
            // string or no value is held; a non-String value throws.
            sReturn = (String) m_value;
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        return sReturn;
    }

    public int getInt() throws EssException
    {
        int iReturn = 0;

        try
        {
            iReturn = ((Integer) m_value).intValue();
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return iReturn;
    }

    public IEssEnum getEssEnum() throws EssException
    {
        IEssEnum essEnumReturn = null;

        try
        {
        	essEnumReturn = (IEssEnum) m_value;
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return essEnumReturn;
    }

    public void setEssEnum(IEssEnum essEnumIn) throws EssException
    {
        m_valueType = EEssDataType.ESS_ENUM.intValue();
        m_value = essEnumIn;
    }

    /**
     * Records OBJECT whatever the argument is, even a String or a String[], unlike the Object
     * constructor, which checks for String[].
     */
    public void setObject(Object obj) throws EssException
    {
        m_valueType = EEssDataType.OBJECT.intValue();
        m_value = obj;
    }

    public boolean getBoolean() throws EssException
    {
        boolean boolReturn = false;

        try
        {
            boolReturn = ((Boolean) m_value).booleanValue();
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return boolReturn;
    }

    public void setBoolean(boolean boolIn) throws EssException
    {
        m_valueType = EEssDataType.BOOLEAN.intValue();
        m_value = new Boolean(boolIn);
    }

    public short getShort() throws EssException
    {
    	short sReturn = 0;

        try
        {
            sReturn = ((Short) m_value).shortValue();
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return sReturn;
    }

    public void setShort(short sIn) throws EssException
    {
        m_valueType = EEssDataType.SHORT.intValue();
        m_value = new Short(sIn);
    }

    public void setInt(int intIn) throws EssException
    {
        m_valueType = EEssDataType.INT.intValue();
        m_value = new Integer(intIn);
    }

    public void setLong(long longIn) throws EssException
    {
        m_valueType = EEssDataType.LONG.intValue();
        m_value = new Long(longIn);
    }

    public double getDouble() throws EssException
    {
        double dReturn = 0;

        try
        {
            dReturn = ((Double) m_value).doubleValue();
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return dReturn;
    }

    public void setDouble(double doubleIn) throws EssException
    {
        m_valueType = EEssDataType.DOUBLE.intValue();
        m_value = new Double(doubleIn);
    }

    public float getFloat() throws EssException
    {
        float fReturn = 0;

        try
        {
            fReturn = ((Float) m_value).floatValue();
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return fReturn;
    }

    public void setFloat(float floatIn) throws EssException
    {
        m_valueType = EEssDataType.FLOAT.intValue();
        m_value = new Float(floatIn);
    }

    public void setString(String stringIn) throws EssException
    {
        m_valueType = EEssDataType.STRING.intValue();
        // A null string keeps the STRING kind with a null value, which toString renders as an
        // empty string; otherwise a new String with the same characters is stored.
        if(stringIn == null)
        	m_value = null;
        else
        	m_value = new String(stringIn);
    }

    public Date getDate() throws EssException
    {
    	Date dateReturn = null;

        try
        {
            dateReturn = (Date) m_value;
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return dateReturn;
    }

    public void setDate(Date date) throws EssException
    {
        m_valueType = EEssDataType.DATE.intValue();
        m_value = date;
    }

    public EssObject getEssObject() throws EssException
    {
    	EssObject essObjectReturn = null;

        try
        {
            // As with the other reference getters, a null value comes back as null. setObject and
            // the Object constructor also record OBJECT, so a value of that kind need not be an
            // EssObject.
            essObjectReturn = (EssObject) m_value;
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return essObjectReturn;
    }

    public void setEssObject(EssObject essObjectIn) throws EssException
    {
        m_valueType = EEssDataType.OBJECT.intValue();
        m_value = essObjectIn;
    }

    public Vector getVector() throws EssException
    {
    	Vector vReturn = null;

        try
        {
            vReturn = (Vector) m_value;
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return vReturn;
    }

    public void setVector(Vector vectorIn) throws EssException
    {
        m_valueType = EEssDataType.VECTOR.intValue();
        m_value = vectorIn;
    }
    
    public void setStringArr(String[] strArrIn) throws EssException
    {
        m_valueType = EEssDataType.STRING_ARR.intValue();
        m_value = strArrIn;
    }

    public String[] getStringArr() throws EssException
    {
    	String[] sArrReturn = null;

        try
        {
            sArrReturn = (String[]) m_value;
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot get value. " + t.getMessage());
        }
        
        return sArrReturn;
    }

    public String toString()
    {
        // Checks for a null value first, so any kind holding null prints an empty string. Only
        // STRING, DOUBLE, BOOLEAN and INT values are formatted; LONG, SHORT, FLOAT, DATE and the
        // rest print "unknown". For example, new EssValueAny(5L) prints "unknown" while new
        // EssValueAny(5) prints "5".
        try
        {
            if (m_value == null)
            	return "";
            else if (m_valueType == EEssDataType.STRING.intValue())
                return (String) m_value;
            else if (m_valueType == EEssDataType.DOUBLE.intValue())
                return "" + ((Double) m_value).doubleValue();
            else if (m_valueType == EEssDataType.NULL.intValue())
                return "";
            else if (m_valueType == EEssDataType.BOOLEAN.intValue())
                return "" + ((Boolean) m_value).booleanValue();
            else if (m_valueType == EEssDataType.INT.intValue())
                return "" + ((Integer) m_value).intValue();
            else
                return "unknown";
        }
        catch (EssException ex)
        {
            // Needed because intValue, used in the comparisons above, declares EssException and
            // toString cannot.
            return "exception";
        }
    }
}
