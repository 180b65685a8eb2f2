package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.IEssCube;

/**
 * Represents an Ralnetia cube dimension.
 * 
 * <P>A dimension is obtained either from a cube (main API) or from an
 * open outline or member selection (outline API).</P> 
 * 
 * @see		IEssCube
 * @see		IEssDimension
 */

public class EssDimension extends EssObject implements IEssDimension
{
	private EssOutlineContext m_otlCxt;
	private int m_hMbr;
	private EssMember m_rootMbr;
	private EssDimensionProperties m_dimProps;
	private EssiOtlMemberInfo m_mbrInfo;
	
	/**
	 * Factory method for creating objects of this class.
	 * 
	 * @param	p_createOption		creation options
	 * @param	p_name 				Name of the dimension to be created
	 * @param	p_attributeType	For attribute dimensions, the data type of the attribute
	 * @param	p_dimensionParent	Dimension after which the new dimension is added, or null
	 * @param 	p_outline	Outline to which the new dimension will belong
	 * 
	 * @return Dimension object
	 */
	
	public static EssDimension createInstance(
		int p_createOption,
		String p_name,
		IEssDimension.EEssAttributeDataType p_attributeType,
		IEssDimension p_dimensionParent,
		EssCubeOutline p_outline)
	throws	EssException
	{
		// Option 1 is the only one supported; any other value is rejected.
		if ( p_createOption == 1 )
		{
			// A handle of 0 is passed when no sibling dimension is given.
			int hSibling = 0;
			if ( p_dimensionParent != null )
			{
				hSibling = ((Integer)((EssObject)p_dimensionParent).getContextValue("HySys_hMember")).intValue();
			}
			EssiOtlMemberInfo mbrInfo = new EssiOtlMemberInfo();
			mbrInfo.szMember    = p_name;
			mbrInfo.szCurMember = "";
			mbrInfo.szComment   = "";
			mbrInfo.szDimName   = p_name;
			// These fixed values match the ones updatePropertyValues forces whenever the category
			// is 6.
			mbrInfo.usCategory     = 6;
			mbrInfo.usStorage      = 1;
			mbrInfo.usStorageCategory      = 12;
			mbrInfo.usShare         = 5;

			// A null or unrecognised attribute type converts to 0.
			int dataType = convAttributeType( p_attributeType );

			mbrInfo.Attribute=new EssiAttributeValue( (short)dataType,false,"",0,0 );

			// Option 1 with an open outline makes the constructor add the dimension to the server
			// outline immediately.
			EssDimension dimension = new EssDimension(p_name,
					1, p_outline, mbrInfo, hSibling);
			return dimension;
		} 
		else
		{
			throw new EssException("Internal error: Invalid factory option.");
		}
	}
	/**
	 * Creates a dimension belonging to a cube outline.
	 * 
	 * @param 	p_name			The dimension name
	 * @param 	p_createOption 	Creation option
	 * @param 	p_cubeOutline	The cube outline to which the dimension will belong
	 * @throws	EssException
	 */
	public EssDimension(
			String p_name,
			int p_createOption,
			EssCubeOutline p_cubeOutline)
	throws EssException
	{
		this( p_name, p_createOption, (EssObject)p_cubeOutline);
	}
	/**
	 * Creates a dimension belonging to a cube.
	 * 
	 * @param 	p_name 				The dimension name
	 * @param 	p_createOption		Creation option
	 * @param 	p_cube				The cube to which the dimension will belong
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public EssDimension(
			String p_name,
			int p_createOption,
			EssCube p_cube)
	throws EssException
	{
		this( p_name, p_createOption, (EssObject)p_cube);
	}
	private EssDimension(String p_name, int p_createOption, EssObject p_parent)
	throws EssException
	{
		this(p_name,p_createOption,p_parent,0);
	}
	/**
	 * Creates a dimension belonging to the given parent object.
	 * 
	 * @param p_name The dimension name
	 * @param p_createOption Creation option
	 * @param p_parent The object to which the dimension will belong
	 * @param p_hSibling Handle of the sibling member
	 * @throws EssException
	 */
	public EssDimension(String p_name, int p_createOption, EssObject p_parent, int p_hSibling)
	throws EssException
	{
		this(p_name, p_createOption, p_parent, null, p_hSibling);
	}
	/**
	 * Creates a dimension belonging to the given parent object. With an open
	 * outline and create option 1 the dimension is added to the outline;
	 * otherwise its properties are read through the main API.
	 * 
	 * @param p_name The dimension name
	 * @param p_createOption Creation option
	 * @param p_parent The object to which the dimension will belong
	 * @param p_mbrInfo mbr info
	 * @param p_hSibling Handle of the sibling member
	 * @throws EssException When the operation cannot be performed
	 */
	public EssDimension(String p_name, int p_createOption, EssObject p_parent, EssiOtlMemberInfo p_mbrInfo, int p_hSibling)
	throws EssException
	{
		// The context lookup below goes through the parent, so the parent must be set first.
		super(p_name,p_parent);
		m_otlCxt = (EssOutlineContext)getContextValue("HySys_outlineContext");
		// A non-null outline context means the object belongs to an open outline; otherwise it is
		// a main API dimension.
		if ( m_otlCxt != null )
		{
			if( p_createOption == 1 )
			{
				m_mbrInfo = p_mbrInfo;
				// Without caller-supplied member info, a minimal record holding only names and
				// empty comments is built.
				if (m_mbrInfo == null)
				{
					m_mbrInfo = new EssiOtlMemberInfo();
					m_mbrInfo.szMember   = p_name;
					m_mbrInfo.szCurMember = "";
					m_mbrInfo.szComment  = "";
					m_mbrInfo.szDimName  = p_name;
				}
				// The returned handle identifies the new member in later outline calls.
				m_hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlAddDimension(
                    m_otlCxt.hOtl, m_mbrInfo, p_hSibling, getName());
			}
		} 
		else 
		{
			// A fresh context with hOtl left at 0 marks this object as read-only through the main
			// API.
			m_otlCxt = new EssOutlineContext();
			m_otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");

			EssDimensionProperties[] e = m_otlCxt.olapCxt.orbPlugin.essMainGetDimensionInfo(m_otlCxt.olapCxt.hCtx, p_name);

			// Only the first returned entry is used, and its name replaces the requested one.
			m_dimProps = e[0];
			super.setName( m_dimProps.DimName );
		}
	}
	/**
	 * Wraps an existing outline member as a dimension.
	 * 
	 * @param p_hMbr dimension member handle
	 * @param p_mbrInfo member information
	 * @param p_context outline context
	 * @param p_parent parent outline to which this object belongs
	 * @throws EssException When the operation cannot be performed
	 */
	public EssDimension(int p_hMbr, EssiOtlMemberInfo p_mbrInfo, EssOutlineContext p_context, EssCubeOutline p_parent) throws EssException
	{
		// The name is set after construction from the member info.
		super("",p_parent);
		super.setName(p_mbrInfo.szMember);
		m_otlCxt = p_context;
		m_hMbr = p_hMbr;
		m_mbrInfo = p_mbrInfo;
	}

	/**
	 * This method is for internal use only.
	 * 	
	 * @param p_name dimension name
	 * @param p_parent parent object
	 * @param p_data data object (handle, member info and selection)
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public EssDimension(String p_name, EssObject p_parent, Object p_data)
	throws EssException
	{
		// Expects an array in which slot 2 holds the member handle, slot 3 the member info and
		// slot 4 the selection; slots 0 and 1 are not read here.
		this( p_name, 0, p_parent );
		Object[] objs = ( Object[] )p_data;
		m_hMbr = ((Integer)objs[2]).intValue();
		m_mbrInfo = (EssiOtlMemberInfo)objs[3];
		EssMemberSelection sel = (EssMemberSelection)objs[4];
		super.setName( m_mbrInfo.szMember );
		// Re-parents to the selection so that setCubeActive reaches the cube through it.
		super.setParent(sel);
	}
	/**
	 * This method is for internal use only.
	 * 	
	 * @param p_props dimension properties
	 * @param p_cube cube object
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public EssDimension(EssDimensionProperties p_props, EssCube p_cube)
	throws EssException
	{
		super(p_props.DimName,p_cube);
		m_otlCxt = new EssOutlineContext();
		m_dimProps = p_props;
		// Because hOtl stays 0, this object can only serve main API reads.
		m_otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
	}
    /**
     * Obtains the number of properties on this object.
     * 
     * @return 				The number of properties on this object.
     * @throws EssException When the operation cannot be performed
     */
	public int getCountProperties() throws EssException 
	{
		// Must agree with the six cases handled in getOrSetPropertyValue.
		return 6;
	}
    /**
     * Obtains property names for this object.   
     * 
     * @return 				The property names for this object.
     * @throws EssException When the operation cannot be performed
     */
	public String [] getPropertyNames() throws EssException 
	{
		return IEssDimension.s_propNames;
	}
    /**
     * Obtains property data types for this object.   
     * 
     * @return 				The property data types for this object.
     * @throws EssException When the operation cannot be performed
     */
	public IEssValueAny.EEssDataType [] getPropertyDataTypes() throws EssException 
	{
		return IEssDimension.s_propDataTypes;
	}
    /**
     * Obtains property modes (read/write, read-only, etc.) for this object. 
     * 
     * @return 				The property modes for this object.
     * @throws EssException When the operation cannot be performed
     */
	public IEssProperties.EEssPropertyMode [] getPropertyModes() throws EssException 
	{	
		return IEssDimension.s_propModes;
	}
	/**
	 * Only the name (index 0) can be written; the other properties are read-only here.
	 */
	protected IEssValueAny getOrSetPropertyValue(int p_iProperty, IEssValueAny p_value, boolean p_bSet) 
	throws EssException
	{
		switch ( p_iProperty )
		{
			case PROP_NAME :
				if( p_bSet ) 
				{
					// Changes only the local name; nothing is sent to the server.
					setName( p_value.getString() );
					return( p_value );
				} 
				else 
				{
					return( new EssValueAny(this.getName()) );
				}
			case PROP_NUMBER :
				if( p_bSet ) 
				{
					throw new EssException("Operation not supported.");
				} 
				else 
				{
					return( new EssValueAny(this.getDimensionNumber()) );
				}
			case PROP_TYPE :
				if( p_bSet ) 
				{
					throw new EssException("Operation not supported.");
				} 
				else 
				{
					return( new EssValueAny(this.getStorageType()) );
				}
			case PROP_TAG :
				if( p_bSet ) 
				{
					throw new EssException("Operation not supported.");
				} 
				else 
				{
					return( new EssValueAny(this.getTag()) );
				}
			case PROP_DECLARED_SIZE :
				if( p_bSet ) 
				{
					throw new EssException("Operation not supported.");
				} 
				else 
				{
					return( new EssValueAny(this.getDeclaredSize()) );
				}
			case PROP_ACTUAL_SIZE :
				if( p_bSet ) 
				{
					throw new EssException("Operation not supported.");
				} 
				else 
				{
					return( new EssValueAny(this.getActualSize()) );
				}
			default :
				throw new EssException("Property not found.");
		}
	}
	/**
	 * Obtains the name of a dimension.
	 * 
	 * @return 				The name of a dimension.
	 * @throws EssException When the operation cannot be performed
	 */


	public String getName() throws EssException
	{
		return super.getName();
	}
	
	/**
	 * Sets the name of a dimension.
	 * 
	 * @param	p_name The name of a dimension
	 * @throws EssException 
	 * 	    				When the operation cannot be performed.
	 */
	public void setName(String p_name) throws EssException
	{
		super.setName(p_name);
	}
	
/**
 * Obtains the comment/description associated with a dimension.
 * 
 * @return 				The comment associated with a dimension.
 * @throws EssException When the operation cannot be performed
 */
	public String getDescription() throws EssException
	{
		// Reads the comment from outline data when the outline is open, and from main API data
		// otherwise.
		if ( isOutlineOpenOrMemberSelection() )
		{
			refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
			return m_mbrInfo.szComment;
		}
		else
		{
			refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
			return m_dimProps.Description;
		}
	}

/**
 * Sets the comment associated with a dimension. 
 * 
 * @param	p_comment 			The comment associated with a dimension.
 * @throws EssException 	When the operation cannot be performed 
 */
	public void setDescription(String p_comment) throws EssException
	{
		// Loads the member info first, so the other fields are not sent back empty when the info
		// is saved.
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		// Stays local until updatePropertyValues is called.
		m_mbrInfo.szComment = p_comment; 	
	}

/**
 * Obtains the number of the dimension in the outline. 
 * 
 * @return 				The number of the dimension in the outline.
 * @throws EssException When the operation cannot be performed
 */
	public int getDimensionNumber() throws EssException
	{
		// Always read through the main API, even when the outline is open.
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return m_dimProps.DimNumber; 
	}

/**
 * Obtains the storage type of a dimension. 
 * 
 * @return				The storage type of a dimension.
 * @throws EssException When the operation cannot be performed
 */
	public IEssDimension.EEssDimensionStorageType getStorageType()
		throws EssException
	{
		if ( isOutlineOpenOrMemberSelection() )
		{
			refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
			// The same enum is decoded from usStorage in outline mode and from DimType in main API
			// mode.
			return IEssDimension.EEssDimensionStorageType.sm_fromInt( m_mbrInfo.usStorage );
		}
		else
		{
			refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
			return EEssDimensionStorageType.sm_fromInt( m_dimProps.DimType );
		}
	}

/**
 * Sets the storage type of a dimension. Requires an open outline.
 * 
 * @param	p_storageType 		The storage type of a dimension.
 * @throws EssException 	When the operation cannot be performed 
 */ 
	public void setStorageType(IEssDimension.EEssDimensionStorageType p_storageType)
		throws EssException 
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.usStorage = (short)p_storageType.intValue(); 	
	}

/**
 * Obtains the category of a dimension.
 * 
 * @return 				The category of a dimension.
 * @throws EssException When the operation cannot be performed
 */
	public IEssDimension.EEssDimensionCategory getCategory() throws EssException 
	{
		// Loads the outline member info if needed; the value comes from m_mbrInfo.
		assertObjectObtainedUsingOpenOutlineOrMemberSelection();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		return IEssDimension.EEssDimensionCategory.sm_fromInt( m_mbrInfo.usCategory );
	}

/**
 * Sets the category of a dimension. Requires an open outline.
 * 
 * @param	p_category 			The category of a dimension.
 * @throws EssException 	When the operation cannot be performed 
 */ 
	public void setCategory(IEssDimension.EEssDimensionCategory p_category)
	throws EssException 
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.usCategory = (short)p_category.intValue(); 	
	}

/**
 * Obtains the data type of an attribute dimension.
 * 
 * @return 				The data type of an attribute dimension.
 * @throws EssException  When the operation cannot be performed
 */
	public IEssDimension.EEssAttributeDataType getAttributeDimensionDataType()
		throws EssException 
	{
		// The raw type code comes from either source and goes through the same code mapping.
		if ( isOutlineOpenOrMemberSelection() )
		{
			refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
			return convAttributeType(m_mbrInfo.Attribute.usDataType);
		}
		else
		{
			refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
			return convAttributeType(m_dimProps.DimDataType);
		}
	}

/**
 * Sets the data type of an attribute dimension. Requires an open outline.
 * 
 * @param	p_dataType 			The data type of an attribute dimension.
 * @throws EssException 	When the operation cannot be performed 
 */ 
	public void setAttributeDimensionDataType( IEssDimension.EEssAttributeDataType p_dataType )
		throws EssException 
	{	
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		int dataTypeInt = convAttributeType( p_dataType );
		// Replaces the whole attribute value, dropping any value it held before.
		m_mbrInfo.Attribute = new EssiAttributeValue ((short)dataTypeInt,
			false,"",0,0);
	}

/**
 * Obtains the tag of a dimension.
 * 
 * @return 				The tag of a dimension.
 * @throws EssException When the operation cannot be performed
 */
	public IEssDimension.EEssDimensionTag getTag() 
	throws EssException 
	{
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return IEssDimension.EEssDimensionTag.sm_fromInt( m_dimProps.DimTag );
	}

/**
 * Obtains the declared size of a dimension.
 * 
 * @return 				The declared size of a dimension.
 * @throws EssException When the operation cannot be performed
 */
	public int getDeclaredSize() throws EssException 
	{	
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return m_dimProps.DeclaredDimSize;
	}

/**
 * Obtains the actual size of a dimension.
 * 
 * @return 				The actual size of a dimension.
 * @throws EssException  When the operation cannot be performed
 */
	public int getActualSize() throws EssException 
	{	
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return m_dimProps.ActualDimSize;
	}
    /**
     * Obtains a dimension storage category.
     * 
     * @return 				A dimension storage category.
     * @throws EssException When the operation cannot be performed
     */
	public IEssDimension.EEssDimensionStorageCategory getDimensionStorageCategory() throws EssException 
	{
		// Loads the outline member info if needed; the value comes from m_mbrInfo.
		assertObjectObtainedUsingOpenOutlineOrMemberSelection();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		return EEssDimensionStorageCategory.sm_fromInt( m_mbrInfo.usStorageCategory );
	}
/**
 * Sets a dimension storage category.
 * 
 * @param	p_storageCategory 	A dimension storage category.
 * @throws EssException 	When the operation cannot be performed 
 */ 
	public void setDimensionStorageCategory(IEssDimension.EEssDimensionStorageCategory p_storageCategory)
		throws EssException 
	{
		// Only checks that the outline is open, not that it is open for write; the change is local
		// until saved.
		assertObjectObtainedUsingOpenOutlineOrMemberSelection();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.usStorageCategory = (short)p_storageCategory.intValue(); 	
	}

/**
 * Loads the values of attributes of the dimension from the server into 
 * memory on the client so that they can be obtained without requiring 
 * server calls.
 * 
 * @throws EssException When the operation cannot be performed
 */

	public void refreshPropertyValues() throws EssException
	{
		// In main API mode, nothing is reloaded unless main API data has already been fetched
		// once.
		if ( isOutlineOpenOrMemberSelection() )
		{
			refreshPropertyValues_fromOutlineApi();
		}
		else
		{
			if ( m_dimProps != null )
			{
				refreshPropertyValues_fromMainApi();
			}
		}
	}

/**
 * Saves the values of attributes of the dimension in memory to the server. 
 * If you modify the values of attributes using methods of this interface, you 
 * must call this method to cause the values that you have modified to take 
 * effect.
 * 
 * @throws 	EssException 			
 * When the operation cannot be performed 
 */
	public void updatePropertyValues() throws EssException
	{
		// A dimension from a cube cannot be saved; an open outline is required.
		assertOutlineIsOpenForWrite();
		if (m_mbrInfo != null)
		{
		// Category 6 forces fixed storage, storage category and share settings
			if( m_mbrInfo.usCategory == 6 )
			{
				m_mbrInfo.usStorage = 1;
				m_mbrInfo.usStorageCategory = 12;
				m_mbrInfo.usShare = 5;
			}
			// Sends the whole member record, so every locally changed field is written in one
			// call.
			m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberInfo(m_otlCxt.hOtl, m_hMbr, m_mbrInfo);
		}
	}

	/**
	 * Loads on first use only; later reads use the cached copy until refreshPropertyValues is
	 * called.
	 */
	private void refreshPropertyValues_fromMainApi_ifNotAlreadyCached() throws EssException
	{
		if ( m_dimProps == null )
		{
			refreshPropertyValues_fromMainApi();
		}
	}

	private void refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached() throws EssException
	{
		if ( m_mbrInfo == null )
		{
			refreshPropertyValues_fromOutlineApi();
		}
	}

	public void refreshPropertyValues_fromOutlineApi() throws EssException
	{
		m_mbrInfo = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(m_otlCxt.hOtl, m_hMbr);
	}

	private void refreshPropertyValues_fromMainApi() throws EssException
	{
		// Server calls act on the active cube, so the owning cube must be made active first.
		setCubeActive();
		m_dimProps = m_otlCxt.olapCxt.orbPlugin.essMainGetDimensionInfo(
            m_otlCxt.olapCxt.hCtx, getName())[0]; 
	}
	
	// Makes the cube owning this dimension active before main API calls
	private void setCubeActive() throws EssException
	{
		// The cube is located differently for each kind of parent; any other parent type throws.
		IEssExtendedObject parent = (IEssExtendedObject)getParent();
		if ( parent instanceof EssCubeOutline )
		{
			((EssCubeOutline)parent).getCube().setActive();
		}
		else if (parent instanceof EssCube)
		{
			((IEssCube)parent).setActive();
		}
		else if ( parent instanceof  EssMemberSelection )
		{
			((EssMemberSelection)parent).getCube().setActive();
		}
		else
		{
			throw new EssException("Unable to set cube active - " + "Unknown parent type.");
		}
	}
	/** 
	 * Deletes the dimension. 
	 * 
	 * @param	p_login 			Login passed to the delete call
	 * @throws EssException 	When the dimension cannot be deleted.
	 */
	public void delete(String p_login) throws EssException
	{
		// Removes the dimension from the outline through the server call.
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteDimension(m_otlCxt.hOtl, m_hMbr, p_login );
	}


	
    /**
     * Obtains a generation name.
     * 
     * @param	iGen 				The generation level number.
     * @return 				A generation name.
     * @throws EssException When the operation cannot be performed
     */
	public String getGenerationName(
						int iGen )
	throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetGenName( m_otlCxt.hOtl, getName(), (short)iGen );
	}

    /**
     * Creates a generation name for a dimension.
     * 
     * @param	iGen 				The generation level number.
     * @param	p_genName 			The generation name.
     * @throws EssException 	When the operation cannot be performed 
     */
	public void setGenerationName(
						int iGen,
						String p_genName )
	throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlSetGenName( m_otlCxt.hOtl, getName(), (short)iGen, p_genName );
	}

    /**
     * Removes a generation name from a dimension.
     * 
     * @param	iGen 				The generation level number.
     * @throws EssException 	When the operation cannot be performed 
     */ 
	public void clearGenerationName( 
						int iGen ) 
	throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteGenName( m_otlCxt.hOtl, getName(), (short)iGen );
	}


    /**
     * Obtains a collection of the generation names for a dimension.
     * 
     * @return 				The collection of the generation names for a dimension.
     * @throws EssException When the operation cannot be performed
     */
	public IEssIterator getGenerations()
	throws EssException
	{
		assertOutlineIsOpen();
		return getGenOrLevels('G');
	}


    /**
     * Obtains a level name.
     * 
     * @param	iLevel 				The level number.
     * @return 				A level name.
     * @throws EssException When the operation cannot be performed
     */
	public String getLevelName( 
								int iLevel )
	throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetLevelName( 
            m_otlCxt.hOtl, getName(), (short)iLevel );
	}


    /**
     * Creates a level name for a dimension.
     * 
     * @param	iLevel 				The level number.
     * @param	p_levelName 		The level name.
     * @throws EssException 	When the operation cannot be performed 
     */
	public void setLevelName( 
							int iLevel,
							String p_levelName )
	throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlSetLevelName( 
			m_otlCxt.hOtl, getName(), (short)iLevel, p_levelName );
	}


    /**
     * Removes a level name from a dimension.
     * 
     * @param	iLevel 				The level number.
     * @throws EssException 	When the operation cannot be performed 
     */ 
	public void clearLevelName( 
						int iLevel ) 
	throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteLevelName( m_otlCxt.hOtl, getName(), (short)iLevel );
	}


    /**
     * Obtains a collection of the level names for a dimension.
     * 
     * @return 				The collection of the level names for a dimension.
     * @throws EssException When the operation cannot be performed
     */
	public IEssIterator getLevels()
	throws EssException
	{
		assertOutlineIsOpen();
		return getGenOrLevels('L');
	}

    /**
     * Obtains the user-defined attribute (UDA) strings of the dimension. 
     * 
     * @return 				An array of user-defined attribute strings. 
     * @throws EssException When the operation cannot be performed
     */
	public String[] getUDAs()
	throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetDimensionUserAttributes( m_otlCxt.hOtl, getName() );
	} 

    /**
     * Obtains the dimension root member. The members in this dimension begin
     * their structure from this member. 
     * 
     * @return 				The dimension root member.
     * @throws EssException When the operation cannot be performed
     */
	public IEssMember getDimensionRootMember()
	throws EssException
	{
		// Created on first request and reused after that; it shares the current handle and member
		// info.
		if( m_rootMbr == null )
			m_rootMbr = new EssMember( 
                getName(), 4, m_hMbr, m_mbrInfo, this, m_otlCxt );
		
		return m_rootMbr;
	} 
 
	// Names come back as flat triples: number, name, third field
	private IEssIterator getGenOrLevels( char genOrLevel )
	throws EssException
	{
		// Each record takes three consecutive strings, for example 6 strings make 2 records.
		final int fields = 3;

		String [] names = ( genOrLevel == 'G' ? 
							m_otlCxt.olapCxt.orbPlugin.essOtlGetGenNames( m_otlCxt.hOtl, getName() ) : 
							m_otlCxt.olapCxt.orbPlugin.essOtlGetLevelNames( m_otlCxt.hOtl, getName() ) );

		EssCollection coll = new EssCollection("",0,this);
		if( names.length > 0 ) 
		{
			// Any leftover strings short of a full triple are ignored.
			int count = names.length / fields;
			for( int i = 0 ; i < count ; i++ ) 
			{
				// The first field of each record must parse as a short, or a NumberFormatException
				// is thrown.
				coll.add( new EssGenOrLevel(
                    genOrLevel == 'G', Short.parseShort(names[i*fields]), 
                    names[(i*fields)+1], names[(i*fields)+2], false));
			}
		}
		return coll.getIterator();
	}
	
	/**
	 * This method is for internal use only.
	 * @param p_name name 
	 * @return object
	 * @throws EssException When the operation cannot be performed
	 */
	public Object getContextValue(String p_name) throws EssException 
	{
		// Only the member handle is handled here; other names are passed to the parent class.
		if ( p_name.equals("HySys_hMember") )
			return new Integer( m_hMbr);
		else
			return super.getContextValue(p_name);
	}
	/**
	 * This method is for internal use only.
	 * 
	 * @param p_name name 
	 * @param p_value value object handle
	 * @throws EssException if the name is not supported
	 */
	public void setContextValue(String p_name, Object p_value) throws EssException 
	{
		if ( p_name.equals("HySys_hMember") )
		{	
			// Accepts only an Integer; a value of another type throws ClassCastException.
			m_hMbr = ((Integer)p_value).intValue();
		}
		else throw new EssException("Invalid parameter.");
	}
	/**
	 * Internal error check - throws exception if not open
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void assertOutlineIsOpenForWrite() throws EssException 
	{
		// A handle of 0 means there is no open outline.
		if ( m_otlCxt == null || m_otlCxt.hOtl == 0 )
		{
			throw new EssException(
					"Cannot perform operation. " +
					"The cube outline is not currently open. " +
					"This operation is not allowed on dimension objects obtained using " +
					"IEssCube.getDimension() and is allowed only on " +
					"dimension objects obtained using open outline.");  
		}
	}
	/**
	 * Internal error check - throws exception if not open
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void assertOutlineIsOpen() throws EssException 
	{
		if ( m_otlCxt == null || m_otlCxt.hOtl == 0 )
		{
			throw new EssException(
					"Cannot perform operation. " +
					"The cube outline is not currently open. " +
					"This operation is not allowed on dimension objects obtained using " +
					"IEssCube.getDimension() and is allowed only on " +
					"dimension objects obtained using open outline or member selection sequence.");  
		}
	}
	/**
	 * Uses the same handle test as the assertions, but returns false instead of throwing.
	 */
	private boolean isOutlineOpenOrMemberSelection() throws EssException
	{
		if ( m_otlCxt == null || m_otlCxt.hOtl == 0 )
		{
			return false;
		}
		return true;
	}
	
	private void assertObjectObtainedUsingOpenOutlineOrMemberSelection() throws EssException 
	{
		if ( m_otlCxt == null || m_otlCxt.hOtl == 0 )
		{
			throw new EssException(
				"Cannot perform operation. " +
				"This operation is not allowed on dimension objects " +
				"obtained using " +
				"IEssCube.getDimension() and is allowed only on " +
				"dimension objects obtained using open outline " +
				"or member selection sequence. "); 
		}
	}
	


	
	/**
	 * Maps server type codes to enum values: 8 numeric, 9 boolean, 10 text, 11 date; any other
	 * code gives NONE.
	 */
	public static EEssAttributeDataType convAttributeType( int p_dataType )
	{
		switch (p_dataType)
		{
			case 8:
				return EEssAttributeDataType.NUMERIC;
			case 9:
				return EEssAttributeDataType.BOOLEAN;
			case 11:
				return EEssAttributeDataType.DATE;
			case 10:
				return EEssAttributeDataType.TEXT;
			default:
				return EEssAttributeDataType.NONE;
		}
	}
	
	/**
	 * The inverse of the mapping above; NONE, null or any other value gives 0.
	 */
	public static int convAttributeType( EEssAttributeDataType p_dataType )
	{
		if (p_dataType == EEssAttributeDataType.NUMERIC)
		{
			return 8;
		}
		else if (p_dataType == EEssAttributeDataType.BOOLEAN)
		{
			return 9;
		}
		else if (p_dataType == EEssAttributeDataType.DATE)
		{
			return 11;
		}
		else if (p_dataType == EEssAttributeDataType.TEXT)
		{
			return 10;
		}
		else
		{
			return 0;
		}
	}	
}
