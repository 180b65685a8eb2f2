/*
 * Carries a property's name, type code, default value and flags as public fields that can be
 * serialized. EssPropertyDefinition uses it for committed values and as the argument to the server
 * create call. Fields can be set directly or through the accessors; the type code has a getter but
 * no setter.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssValueAny;

import java.io.Serializable;

public class EssPropertyInfo implements Serializable
{

	private static final long serialVersionUID = 197087756684109118L;

	public String propertyName;
    public int propertyType;
	public EssValueAny defaultValue;
	public int flags;

	public EssPropertyInfo()
	{
	}

    public EssPropertyInfo(String propertyName, int propertyType, EssValueAny defaultValue, int flags)
	{
		this.propertyName = propertyName;
		this.propertyType = propertyType;
		this.defaultValue = defaultValue;
		this.flags = flags;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public void setPropertyName(String propertyName)
	{
		this.propertyName = propertyName;
	}

	public int getpropertyType()
	{
		return this.propertyType;
	}

	public EssValueAny getDefaultValue()
	{
		return defaultValue;
	}
	public void setDefaultValue(EssValueAny defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	public int getFlags()
	{
		return this.flags;
	}

}
