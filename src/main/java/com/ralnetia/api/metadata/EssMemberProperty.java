/*
 * Represents a named property of a dimension member, with its type code, default value and flags
 * set once at construction. The dimension is held as the parent object and is read back by
 * getDimension; rename changes only the locally held name.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssValueAny;

public class EssMemberProperty extends EssObject implements IEssMemberProperty
{
	private short		propertyType;
	private EssValueAny defaultValue;
	private long			flags;

	/**
	 * Field initializers run after the super constructor returns, so this context lookup happens
	 * once the name and parent are set.
	 */
	private EssOutlineContext m_otlCxt = (EssOutlineContext)getContextValue("HySys_outlineContext");

	private long m_hMbr;

	public EssMemberProperty( IEssDimension dim, String name, short propertyType, IEssValueAny defValue, long flags, int option ) throws EssException
	{
		super(name, dim);
		this.propertyType = propertyType;
		this.defaultValue = (EssValueAny)defValue;
		this.flags = flags;

		// Options 1 through 5 all give a member handle of -1; any other option throws after the
		// superclass part has already been built.
		switch (option)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			{
				m_hMbr = -1L;

				break;
			}

			default:
			{
				throw new EssException("Cannot create group object. Invalid factory option.");
			}
		}
	}

	public String getName() throws EssException
	{
		return super.getName();
	}

	public short getType() throws EssException
	{
		return propertyType;
	}

	public EssValueAny getDefaultValue() throws EssException
	{
		return defaultValue;
	}

	public long getFlags() throws EssException
	{
		return flags;
	}

	public void addToEnumList( String[] items ) throws EssException
	{
	}

	public void renameEnumListItem( String[] oldItems, String[] newItems ) throws EssException
	{
	}

	public void rename( String newName ) throws EssException
	{
		super.setName( newName );
	}

	public void delete( IEssDimension dimension ) throws EssException
	{
	}

	public String[] getPropertyEnumList() throws EssException
	{
		return null;
	}

	public IEssDimension getDimension() throws EssException
	{
		return (EssDimension)getParent();
	}
}
