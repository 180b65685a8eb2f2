/*
 * Wraps a property definition on a dimension, pairing committed values in propertyInfo with
 * pending edits in propertyState. The first constructor creates the property on the server through
 * the outline context's plugin, and the second wraps an existing EssPropertyInfo. setDefaultValue,
 * setFlags and rename change only the pending state. update sends that state under the committed
 * name and then copies it into propertyInfo, so the getters report old values until update
 * succeeds.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssValueAny;

public class EssPropertyDefinition extends EssObject implements IEssPropertyDefinition
{
	static final long serialVersionUID = 4469L;
	private EssOutlineContext m_otlCxt;
	private EssDimension dimension;

	private EssPropertyInfo propertyInfo;
	private EssPropertyState propertyState;

	public EssPropertyDefinition(IEssDimension dim, String name, int propertyType, IEssValueAny defValue, int flags, int option, EssObject parent) throws EssException
	{
		super(name, parent);
		m_otlCxt = (EssOutlineContext)getContextValue("HySys_outlineContext");

		// The server call and the state setup happen only when an outline context exists and
		// option is 1; otherwise propertyInfo, propertyState and the dimension field stay null.
		if (m_otlCxt != null && option == 1)
		{
			this.propertyInfo = new EssPropertyInfo();
			this.propertyInfo.propertyName = name;
			this.propertyInfo.propertyType = propertyType;
			this.propertyInfo.defaultValue = (EssValueAny)defValue;
			this.propertyInfo.flags = flags;
			this.dimension = (EssDimension)dim;
			String dimensionName = dim.getName();
			m_otlCxt.olapCxt.orbPlugin.essOtlCreateProperty(m_otlCxt.hOtl, this.propertyInfo, dimensionName );

			// Pending state starts as a copy of the values just sent, so an update with no edits
			// resends the same name, flags and default.
			propertyState = new EssPropertyState(this.propertyInfo.propertyName, this.propertyInfo.flags, this.propertyInfo.defaultValue);
		}
	}

	public EssPropertyDefinition(IEssDimension dim, EssPropertyInfo propertyInfo) throws EssException
	{
		// Here the dimension itself is the parent, whereas the first constructor takes a separate
		// parent argument.
		super(propertyInfo.getPropertyName(), dim);
		m_otlCxt = (EssOutlineContext)getContextValue("HySys_outlineContext");
		this.propertyInfo = propertyInfo;
		propertyState = new EssPropertyState(propertyInfo.propertyName, propertyInfo.flags, propertyInfo.defaultValue);
		this.dimension = (EssDimension)dim;
	}


	public String getName() throws EssException
	{
		return propertyInfo.propertyName;
	}

	public int getType() throws EssException
	{
		return propertyInfo.propertyType;
	}

	public EssValueAny getDefaultValue() throws EssException
	{
		return propertyInfo.defaultValue;
	}

	public int getFlags() throws EssException
	{
		return propertyInfo.flags;
	}

	public void setDefaultValue(IEssValueAny defaultValue) throws EssException
	{
		// The write-open check runs only when assertions are enabled; with them off, the edit is
		// staged even without an open outline.
		if (EssObject.s_enableAssertions)
		{
			assertOutlineIsOpenForWrite();
		}

		checkPropertyValue(defaultValue);
		propertyState.defaultValue = (EssValueAny)defaultValue;
	}

	public void setFlags(int flags) throws EssException
	{
		if (EssObject.s_enableAssertions)
		{
			assertOutlineIsOpenForWrite();
		}

		propertyState.flags = flags;
	}

	public void rename(String newPropertyName) throws EssException
	{
		if (EssObject.s_enableAssertions)
		{
			assertOutlineIsOpenForWrite();
		}

		propertyState.propertyName = newPropertyName;
	}

	public void update() throws EssException
	{

		if (EssObject.s_enableAssertions)
		{
			assertOutlineIsOpenForWrite();
		}

        // The committed name identifies the property on the server, so it is sent before
        // propertyInfo takes the new name; if the call throws, propertyInfo and the object name
        // keep their old values.
        m_otlCxt.olapCxt.orbPlugin.essOtlUpdateProperty( m_otlCxt.hOtl,dimension.getName(), propertyInfo.propertyName,propertyState);
        super.setName(propertyState.propertyName);
		propertyInfo.propertyName = propertyState.propertyName;
		propertyInfo.flags = propertyState.flags;
		propertyInfo.defaultValue = propertyState.defaultValue;
	}

	public IEssDimension getDimension() throws EssException
	{
		return dimension;
	}

	private void assertOutlineIsOpenForWrite() throws EssException
	{
		// A missing context and a zero outline handle both count as not open for writing.
		if (m_otlCxt == null || m_otlCxt.hOtl == 0)
		{
			throw new EssException("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCube_getMember_and_is_allowed_only_on_member_objects_obtained_using_open_outline", new Object[0], 2, 5);
		}
	}

	/**
	 * Package-level, so other classes in this package can check values the same way
	 * setDefaultValue does.
	 */
	static void checkPropertyValue(IEssValueAny value) throws EssException
	{
		// Only these data type codes are accepted as property values
		switch (value.getDataType().intValue())
		{
			case 0:
			case 1:
			case 6:
			case 7:
			case 9:
				break;

			default:
			{
				throw new EssException("Invalid_parameter", new Object[0], 2, 5);
			}
		}
	}

	public static void validatePropertyNameValue(String[] propertyNames, IEssValueAny[] propertyValues) throws EssException
	{
		// Requires at least one name and exactly one value per name: an empty array, unequal
		// lengths or any null name all raise the same Invalid_parameter error.
		if (propertyNames == null || propertyNames.length < 1 || propertyNames.length != propertyValues.length)
		{
			throw new EssException("Invalid_parameter", new Object[0], 2, 5);
		}
		else
		{
			for (int index = 0; index < propertyNames.length; ++index)
			{
				if (propertyNames[index] == null)
				{
					throw new EssException("Invalid_parameter", new Object[0], 2, 5);
				}
			}
		}
	}

	public static void validatePropertyName(String[] propertyNames) throws EssException
	{
		// Same checks as validatePropertyNameValue, without the length match against values.
		if (propertyNames == null || propertyNames.length < 1)
		{
			throw new EssException("Invalid_parameter", new Object[0], 2, 5);
		}
		else
		{
			for (int index = 0; index < propertyNames.length; ++index)
			{
				if (propertyNames[index] == null)
				{
					throw new EssException("Invalid_parameter", new Object[0], 2, 5);
				}
			}
		}
	}
}
