/*
 * Wraps one dimension of a cube outline and reaches the server through the plugin object at
 * m_otlCxt.olapCxt.orbPlugin. Properties come from one of two sources. When the outline context
 * holds a nonzero handle (hOtl), member info is read through the outline calls and cached in
 * m_mbrInfo; otherwise dimension info is read through the main calls and cached in m_dimProps.
 * Each cache is filled lazily on first use. Property setters such as setDescription change only
 * m_mbrInfo, and updatePropertyValues writes that cache back to the outline. Outline operations
 * first check hOtl through the assert methods, and main-API reads first make the owning cube
 * active through setCubeActive.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssApiResourceBundle;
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

public class EssDimension extends EssObject implements IEssDimension
{
	/**
	 * Outline context holding the outline handle and the OLAP context with the plugin; a zero
	 * handle switches getters to the main-API path and makes the assert methods throw.
	 */
	private EssOutlineContext      m_otlCxt;
	/**
	 * Handle of the dimension's member in the outline, also read and written through the
	 * HySys_hMember context key.
	 */
	private long                   m_hMbr;
	/**
	 * Built on the first getDimensionRootMember call and reused afterwards.
	 */
	private EssMember              m_rootMbr;

	/**
	 * Main-API dimension info; stays null until a getter needs it.
	 */
	private EssDimensionProperties m_dimProps;
	/**
	 * Outline member info; null until loaded or supplied by a constructor, and edited in place by
	 * the setters.
	 */
	private EssMemberProperties    m_mbrInfo;

	/**
	 * Only factoryMethod 1 is accepted; any other value throws. The sibling's handle comes from
	 * its HySys_hMember context value (0 when there is no sibling) and goes, with prefilled member
	 * info, to the type-1 constructor, which adds the dimension to the outline.
	 */
	public static EssDimension createInstance(int factoryMethod,
	                                          String dimName,
	                                          IEssDimension.EEssAttributeDataType dataType,
	                                          IEssDimension siblingDimension,
	                                          EssCubeOutline cubeOutline) throws EssException
	{
		if (factoryMethod == 1)
		{
			long hMember = (siblingDimension == null) ? 0L :
				((Long)((EssObject)siblingDimension).getContextValue("HySys_hMember")).longValue();

			EssMemberProperties mbrInfo = new EssMemberProperties();
			mbrInfo.szMember           = dimName;
			mbrInfo.szCurMember        = "";
			mbrInfo.szComment          = "";
			mbrInfo.szDimName          = dimName;
			mbrInfo.usCategory         = 6;
			mbrInfo.usStorage          = 1;
			mbrInfo.usStorageCategory  = 12;
			mbrInfo.usShare            = 5;
			// Attribute holds the type code as text plus a default value, e.g. NUMERIC gives code
			// 8 and so {"8", "0.0"}.
			mbrInfo.Attribute          = initAttribValue((short)convAttributeType(dataType));

			return new EssDimension(dimName, 1, cubeOutline, mbrInfo, hMember);
		}
		else
		{
			throw new EssException("Internal_error_Invalid_factory_option", new Object[0], 2, 5);
		}
	}

	public EssDimension(String szOtn, int iTypeIn, EssCubeOutline cbcCubeOtn) throws EssException
	{
		this(szOtn, iTypeIn, (EssObject)cbcCubeOtn);
	}

	public EssDimension(String szOtn, int iTypeIn, EssCube cbcCube) throws EssException
	{
		this(szOtn, iTypeIn, (EssObject)cbcCube);
	}

	/**
	 * Chains with sibling handle 0 and no prefilled member info.
	 */
	private EssDimension(String szOtn, int iTypeIn, EssObject objParent) throws EssException
	{
		this(szOtn, iTypeIn, objParent, 0L);
	}

	public EssDimension(String szOtn, int iTypeIn, EssObject objParent, long hMbrSibling) throws EssException
	{
		this(szOtn, iTypeIn, objParent, null, hMbrSibling);
	}

	/**
	 * Passes the two names, not handles, to the plugin, and requires an open outline.
	 */
	public boolean setDataMember(IEssMember member) throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlSetDimensionAddDataMember(m_otlCxt.hOtl, getName(), member.getName());
	}

	/**
	 * If the parent's context has no outline context, the object is cube-based: a new context is
	 * built from the OLAP context, dimension info is fetched by name and the server's dimension
	 * name replaces the given one. Otherwise type 1 adds a new dimension and stores the returned
	 * handle, while any other type leaves m_hMbr unset and m_mbrInfo null until first loaded.
	 */
	public EssDimension(String szOtn, int iTypeIn, EssObject objParent,
	                    EssMemberProperties mbrInfo, long hMbrSibling) throws EssException
	{
		  super(szOtn, objParent);

		  m_otlCxt = (EssOutlineContext)getContextValue("HySys_outlineContext");

		  if (m_otlCxt == null)
		  {
				// The dimension object was obtained through a Cube object, so
				// initialize the EssOutlineContext without relying on the
				// outline context in the parent's context

				m_otlCxt = new EssOutlineContext();
				m_otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
				// Only the first entry of the returned array is used.
				m_dimProps = m_otlCxt.olapCxt.orbPlugin.essMainGetDimensionInfo(m_otlCxt.olapCxt.hCtx, szOtn)[0];
				super.setName(m_dimProps.DimName);
		  }
		  else
		  {
				if (iTypeIn == 1)
				{
					 this.m_mbrInfo = mbrInfo;
					 // Without supplied info only the name fields and empty strings are set; the
					 // other fields keep their defaults.
					 if (this.m_mbrInfo == null)
					 {
						  this.m_mbrInfo               = new EssMemberProperties();
						  this.m_mbrInfo.szMember      = szOtn;
						  this.m_mbrInfo.szCurMember   = "";
						  this.m_mbrInfo.szComment     = "";
						  this.m_mbrInfo.szDimName     = szOtn;
					 }

					 // Add dimension
					 m_hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlAddDimension(m_otlCxt.hOtl, this.m_mbrInfo, hMbrSibling, getName());
				}
		  }
	}

	/**
	 * Wraps an existing dimension handle with member info already fetched, as
	 * getAssociatedBaseDimension does; no plugin call is made here.
	 */
	public EssDimension(long                     hDimension,
	                    EssMemberProperties      dimInfo,
	                    EssOutlineContext        outlineContext,
	                    EssCubeOutline           outline) throws EssException
	{
		super("", outline);
		super.setName(dimInfo.szMember);

		this.m_otlCxt = outlineContext;
		this.m_hMbr   = hDimension;
		this.m_mbrInfo = dimInfo;
	}

	/**
	 * The Object array carries the handle at index 2 (as an Integer), the member info at index 3
	 * and the owning member selection at index 4. Chaining with type 0 keeps the constructor from
	 * adding a dimension to the outline.
	 */
	public EssDimension(String       name,
	                    EssObject    objParent,
	                    Object       values ) throws EssException
	{
		this(name, 0, objParent);

		Object[] ovals = (Object[]) values;
		m_hMbr     = ((Integer) ovals[2]).intValue();
		m_mbrInfo  = (EssMemberProperties) ovals[3];

		EssMemberSelection parentMs = (EssMemberSelection) ovals[4];
		super.setName( m_mbrInfo.szMember );
		// The selection becomes the parent, which setCubeActive handles through its cube.
		super.setParent( parentMs );
	}

	/**
	 * Cube-based construction from dimension info already known; no outline handle is assigned
	 * here, so outline operations are refused by the assert methods.
	 */
	public EssDimension(EssDimensionProperties i_dimProps,EssCube cube) throws EssException
	{
		super(i_dimProps.DimName,cube);
		m_otlCxt = new EssOutlineContext();
		m_dimProps =  i_dimProps;

		m_otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
	}

	/**
	 * Six properties, matching indexes 0–5 in getOrSetPropertyValue.
	 */
	public int getCountProperties() throws EssException { return 6; }
	public String[]                     getPropertyNames     () throws EssException { return s_propNames; }
	public IEssValueAny.EEssDataType[]  getPropertyDataTypes () throws EssException { return s_propDataTypes; }
	public IEssProperties.EEssPropertyMode[] getPropertyModes () throws EssException { return s_propModes; }

	/**
	 * In read mode each index returns the matching getter's value wrapped in an EssValueAny. In
	 * set mode only index 0, the name, can be written; the others throw, and any index outside 0–5
	 * throws Property_not_found.
	 */
	protected IEssValueAny getOrSetPropertyValue(int propIndex, IEssValueAny propValue, boolean setMode)
			throws EssException
	{
		boolean ro = !setMode;

		switch (propIndex)
		{
			// A successful set returns the value that was passed in.
			case 0: if (ro) return new EssValueAny(getName());                 setName(propValue.getString());                       return propValue;
			case 1: if (ro) return new EssValueAny(getDimensionNumber());      throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			case 2: if (ro) return new EssValueAny(getStorageType());          throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			case 3: if (ro) return new EssValueAny(getTag());                  throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			case 4: if (ro) return new EssValueAny(getDeclaredSize());         throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			case 5: if (ro) return new EssValueAny(getActualSize());           throw new EssException("Operation_not_supported", new Object[0], 2, 5);

			default: break;
		}

		// Throw an exception if target property was not determined
		throw new EssException("Property_not_found", new Object[0], 2, 5);
	}

	public String  getName() throws EssException { return super.getName(); }
	public void setName( String name ) throws EssException
	{
		super.setName( name );
	}


	// The methods below can be used either with outlines that are
	// open or with dimension objects obtained using
	// IEssMemberSelection.getDimension(...)

	public String getDescription() throws EssException
	{
		// An open outline returns the member comment; a cube-based object returns the main-API
		// description.
		if (isOutlineOpenOrMemberSelection())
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
	 * Changes only the cache; updatePropertyValues must be called to write it to the outline.
	 */
	public void setDescription(String description) throws EssException
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.szComment = description;
	}

	/**
	 * Always read through the main API, even when an outline is open.
	 */
	public int getDimensionNumber() throws EssException
	{
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return (int)m_dimProps.DimNumber;
	}

	public EEssDimensionStorageType getStorageType() throws EssException
	{
		if (isOutlineOpenOrMemberSelection())
		{
			refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
			// convDimensionStorageType maps code 3 to NONE and passes other codes to sm_fromInt.
			return convDimensionStorageType(m_mbrInfo.usStorage);
		}
		else
		{
			refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
			return convDimensionStorageType(m_dimProps.DimType);
		}
	}
	public void setStorageType(EEssDimensionStorageType type) throws EssException
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.usStorage = (short)convDimensionStorageType(type);
	}

	public EEssDimensionCategory getCategory() throws EssException
	{
		// Outline-only: cube-based objects throw here.
		assertObjectObtainedUsingOpenOutlineOrMemberSelection();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		return EssDimension.EEssDimensionCategory.sm_fromInt(m_mbrInfo.usCategory);
	}
	public void setCategory(EEssDimensionCategory category) throws EssException
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.usCategory = (short)category.intValue();
	}

	public EEssAttributeDataType getAttributeDimensionDataType() throws EssException
	{
		if (isOutlineOpenOrMemberSelection())
		{
			refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
			// Attribute[0] holds the type code as text, as written by initAttribValue; text that
			// is not a number makes parseShort throw NumberFormatException.
			return convAttributeType(Short.parseShort(m_mbrInfo.Attribute[0]));
		}
		else
		{
			refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
			return convAttributeType(m_dimProps.DimDataType);
		}
	}
	public void setAttributeDimensionDataType(EEssAttributeDataType  dataType) throws EssException
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.Attribute = initAttribValue((short)convAttributeType(dataType));
	}

	// The methods below read the dimension info obtained from the main API
	public EEssDimensionTag getTag() throws EssException
	{
		// Tag and both sizes always come from the main-API info.
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return EssDimension.EEssDimensionTag.sm_fromInt(m_dimProps.DimTag);
	}
	public int getDeclaredSize() throws EssException
	{
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return (int)m_dimProps.DeclaredDimSize;
	}
	public int getActualSize() throws EssException
	{
		refreshPropertyValues_fromMainApi_ifNotAlreadyCached();
		return (int)m_dimProps.ActualDimSize;
	}

	public EEssDimensionStorageCategory getDimensionStorageCategory() throws EssException
	{
		assertObjectObtainedUsingOpenOutlineOrMemberSelection();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		return EssDimension.EEssDimensionStorageCategory.sm_fromInt(m_mbrInfo.usStorageCategory);
	}
	public void setDimensionStorageCategory(EEssDimensionStorageCategory sc) throws EssException
	{
		assertOutlineIsOpenForWrite();
		refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached();
		m_mbrInfo.usStorageCategory = (short)sc.intValue();
	}

	/**
	 * Forces a reload. The outline path reloads every time; the main path reloads only if that
	 * info was loaded before, so data that was never read is not fetched.
	 */
	public void refreshPropertyValues() throws EssException
	{
		if (isOutlineOpenOrMemberSelection())
		{
			refreshPropertyValues_fromOutlineApi();
		}
		else
		{
			// Reload main API data only if it was previously loaded
			if (m_dimProps != null)
			{
				refreshPropertyValues_fromMainApi();
			}
		}
	}

	/**
	 * With an open outline, sends the cached member info for this handle. When usCategory is 6,
	 * the storage, storage category and share fields are first reset to the codes createInstance
	 * uses. If nothing was ever loaded, nothing is sent.
	 */
	public void updatePropertyValues() throws EssException
	{
		assertOutlineIsOpenForWrite();
		if (m_mbrInfo != null )
		{
			if (this.m_mbrInfo.usCategory == 6)
			{
				m_mbrInfo.usStorage         = 1;
				m_mbrInfo.usStorageCategory = 12;
				m_mbrInfo.usShare           = 5;
			}
			m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberInfo(m_otlCxt.hOtl, m_hMbr, this.m_mbrInfo);
		}
	}


	private void refreshPropertyValues_fromMainApi_ifNotAlreadyCached() throws EssException
	{
		if (m_dimProps == null)
			refreshPropertyValues_fromMainApi();
	}
	private void refreshPropertyValues_fromOutlineApi_ifNotAlreadyCached() throws EssException
	{
		if (m_mbrInfo == null)
			refreshPropertyValues_fromOutlineApi();
	}

	public void refreshPropertyValues_fromOutlineApi() throws EssException
	{
		m_mbrInfo = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(m_otlCxt.hOtl, m_hMbr);
	}

	/**
	 * The main-API lookup runs against the active cube, so the cube is activated first; the lookup
	 * uses the current name.
	 */
	private void refreshPropertyValues_fromMainApi() throws EssException
	{
		setCubeActive();
		m_dimProps = m_otlCxt.olapCxt.orbPlugin.essMainGetDimensionInfo(m_otlCxt.olapCxt.hCtx, getName())[0];
	}

	/**
	 * Finds the cube from the parent's type: the outline's cube, the cube itself, or the member
	 * selection's cube; any other parent throws.
	 */
	private void setCubeActive() throws EssException
	{
		IEssExtendedObject parent = getParent();
		if (parent instanceof EssCubeOutline)
		{
			((EssCubeOutline)parent).getCube().setActive();
		}
		else if (parent instanceof EssCube)
		{
			((IEssCube)parent).setActive();
		}
		else if (parent instanceof EssMemberSelection)
		{
			((EssMemberSelection)parent).getCube().setActive();
		}
		else
		{
			throw new EssException("Unable_to_set_cube_active_Unknown_parent_type", new Object[0], 2, 5);
		}
	}

	/**
	 * Needs an open outline and passes both this dimension's handle and the given name.
	 */
	public void  delete ( String szRDimNameIn ) throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteDimension ( m_otlCxt.hOtl, m_hMbr, szRDimNameIn );
	}

	public String getGenerationName(int generation) throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetGenName(m_otlCxt.hOtl, getName(), (short)generation);
	}
	/**
	 * Defaults replaceInParents to true.
	 */
	public void   setGenerationName(int generation, String name) throws EssException
	{
		setGenerationName(generation, name, true);
	}
	public void   clearGenerationName(int generation) throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteGenName(m_otlCxt.hOtl, getName(), (short)generation);
	}
	/**
	 * Returns an iterator over all named generations, built by getGenOrLevels.
	 */
	public IEssIterator getGenerations() throws EssException
	{
		assertOutlineIsOpen();
		return getGenOrLevels( 'G' );
	}

	public String getLevelName(int level) throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetLevelName(m_otlCxt.hOtl, getName(), (short)level);
	}
	public void   setLevelName(int level, String name) throws EssException
	{
		setLevelName(level, name, true);
	}
	public void   clearLevelName(int level) throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteLevelName(m_otlCxt.hOtl, getName(), (short)level);
	}
	public IEssIterator getLevels() throws EssException
	{
		assertOutlineIsOpen();
		return getGenOrLevels( 'L' );
	}

	public String[] getUDAs() throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetDimensionUserAttributes(m_otlCxt.hOtl, getName());
	}

	/**
	 * Built once, from the handle and member info current at that moment; m_mbrInfo may still be
	 * null if it was never loaded.
	 */
	public IEssMember getDimensionRootMember() throws EssException
	{
		if (m_rootMbr == null)
			m_rootMbr = new EssMember(getName(), 4,
				m_hMbr, m_mbrInfo, this, m_otlCxt);

		return m_rootMbr;
	}

	/**
	 * A null argument sends handle 0; otherwise the handle comes from the member's HySys_hMember
	 * context value.
	 */
	public void setRenegadeMember(IEssMember renegadeMbr) throws EssException
	{
		assertOutlineIsOpen();
		long        hRngMbr = 0;
		EssMember   rgdMbr;
		EssDimension dim;
		rgdMbr = null;
		dim = null;

		if (renegadeMbr != null)
			hRngMbr = ((Long)((EssMember)renegadeMbr).getContextValue("HySys_hMember")).longValue();

		// Set renegade member
		m_otlCxt.olapCxt.orbPlugin.essOtlSetRenegadeMember( m_otlCxt.hOtl, m_hMbr, hRngMbr );
	}

	/**
	 * Returns null when the plugin reports no member. Otherwise the info is wrapped in an
	 * EssMember through an Object array of plugin, outline handle, member handle, info and this
	 * dimension.
	 */
	public IEssMember getRenegadeMember() throws EssException
	{
		assertOutlineIsOpen();
		EssMemberProperties rgdMbr = m_otlCxt.olapCxt.orbPlugin.essOtlGetRenegadeMember( m_otlCxt.hOtl, m_hMbr );

		IEssMember im = null;
		if ( rgdMbr != null )
		{
			im = new EssMember( new Object[]{
													 m_otlCxt.olapCxt.orbPlugin,
													 new Integer( m_otlCxt.hOtl ),
													 new Long( rgdMbr.hMbr ),
													 rgdMbr,
													 this}
			, this, m_otlCxt.hOtl, false );
		}

		return im;
	}

	/**
	 * A handle of 0 from the plugin means there is no associated base dimension, so null is
	 * returned. Otherwise that dimension's member info is fetched and wrapped with the same
	 * outline context.
	 */
	public IEssDimension getAssociatedBaseDimension() throws EssException
	{
		assertOutlineIsOpen();
		long hDim = m_otlCxt.olapCxt.orbPlugin.essOtlGetAssociatedBaseDimension ( m_hMbr );
		if ( hDim == 0 )
		{
			return null;
		}
		else
		{
			EssMemberProperties memProp = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo( m_otlCxt.hOtl, hDim );
			return new EssDimension( hDim, memProp, m_otlCxt, m_otlCxt.outline );
		}
	}

	// option is 'G' for generations, anything else for levels
	private IEssIterator getGenOrLevels( char option ) throws EssException
	{
		String[] rawData;
		if ( option == 'G' )
		{
			rawData = m_otlCxt.olapCxt.orbPlugin.essOtlGetGenNames( m_otlCxt.hOtl, getName() );
		}
		else
		{
			rawData = m_otlCxt.olapCxt.orbPlugin.essOtlGetLevelNames( m_otlCxt.hOtl, getName() );
		}

		EssCollection c = new EssCollection( "", 0, this );
		// The plugin returns a flat array of four strings per entry: a number, two strings and a
		// flag text. For example, 8 strings give 2 entries; leftover strings beyond a multiple of
		// 4 are dropped by the integer division.
		final int STEP = 4;

		if ( rawData.length > 0 )
		{
			int nGen = rawData.length/STEP;
			for ( int i = 0; i < nGen; i++ )
			{
				c.add( new EssGenOrLevel( ( option == 'G' ),
													   Short.parseShort( rawData[ i * STEP] ), rawData[ i * STEP + 1] ,
													   rawData[ i * STEP + 2],
													   (Boolean.valueOf( rawData[ i * STEP + 3] ).booleanValue() )) );

			}
		}
		return c.getIterator();
	}

	public void setDimensionNameUniqueness(boolean enabled) throws EssException
	{
		assertOutlineIsOpenForWrite();
		// Needs an open outline and acts on this dimension's handle.
		m_otlCxt.olapCxt.orbPlugin.essOtlSetDimNameUniq( m_otlCxt.hOtl, m_hMbr, enabled);
	}
	public boolean getDimensionNameUniqueness() throws EssException
	{
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetDimNameUniq( m_otlCxt.hOtl, m_hMbr );
	}

	/**
	 * Checks its arguments before calling the plugin: the name must be non-null and the generation
	 * within 1–65535.
	 */
	public void setGenerationName( int generation, String name, boolean replaceInParents ) throws EssException
	{
		assertOutlineIsOpen();
		assertParamIsNotNull(name);
		assertGenerationNumberIsValid(generation);

		m_otlCxt.olapCxt.orbPlugin.essOtlSetGenName(m_otlCxt.hOtl,getName(),(short)generation,name,replaceInParents);
	}

	public IEssGeneration getGeneration( int generation )throws EssException
	{
		assertOutlineIsOpen();

		// If the generation does not exist, an exception is thrown
		String[] genData = m_otlCxt.olapCxt.orbPlugin.essOtlGetGenNameEx( m_otlCxt.hOtl, getName(), (short)generation );
		// A null result means the generation does not exist; the exception carries the requested
		// number.
		if ( genData == null )
		{
			throw new EssException ("No_such_Generation_found",
					new Object[] {new Integer(generation)}, 2, 5);
		}

		return new EssGenOrLevel( true, generation, genData[0], genData[0],
										  ( Boolean.valueOf( genData[1] ).booleanValue() ) );
	}

	/**
	 * Levels are accepted from 0 to 65535, unlike generations, which start at 1.
	 */
	public void setLevelName(int level, String name, boolean replaceInParents) throws EssException
	{
		assertOutlineIsOpen();
		assertParamIsNotNull(name);
		assertLevelNumberIsValid(level);

		m_otlCxt.olapCxt.orbPlugin.essOtlSetLevelName(m_otlCxt.hOtl,getName(),(short)level,name,replaceInParents);
	}

	public IEssLevel getLevel(int level) throws EssException
	{
		assertOutlineIsOpen();

		String[] levData = m_otlCxt.olapCxt.orbPlugin.essOtlGetLevelNameEx( m_otlCxt.hOtl, getName(), (short)level );
		// A null result means the level does not exist; the exception carries the requested
		// number.
		if ( levData == null )
		{
			throw new EssException ("No_such_Level_found",
					new Object[] {new Integer(level)}, 2, 5);
		}
		else
		{
			return new EssGenOrLevel( false, level, levData[0],
											levData[0], (( Boolean.valueOf( levData[1] )).booleanValue() ));
		}
	}

	/**
	 * HySys_hMember is answered from this object's own handle; every other key goes to the parent
	 * class.
	 */
	public Object getContextValue(String key) throws EssException
	{
		if (key.equals("HySys_hMember")) return new Long(m_hMbr);
		return super.getContextValue(key);
	}
	/**
	 * Only HySys_hMember can be set, and its value must be a Long; any other key throws.
	 */
	public void setContextValue(String key, Object value) throws EssException
	{
		if (key.equals("HySys_hMember")) m_hMbr = ((Long)value).longValue();
		else
		throw new EssException("Invalid_parameter", new Object[0], 2, 5);
	}


	/**
	 * Same check and message as assertOutlineIsOpen. The user message comes from the resource
	 * bundle and the log message from the system messages.
	 */
	public void assertOutlineIsOpenForWrite() throws EssException
	{
		if (m_otlCxt==null || m_otlCxt.hOtl==0)
		{
			EssException e = new EssException(EssApiResourceBundle.getString("Cannot_perform_operation_The_cube_outline_is_not_open") +
				" " + EssApiResourceBundle.getString("This_operation_is_not_allowed_on_dimension_objects_obtained_using_IEssCube_getDimension"));
			e.setLogMessage(EssException.getSystemMessage("Cannot_perform_operation_The_cube_outline_is_not_open", new Object[0], 2) +
				" " + EssException.getSystemMessage("This_operation_is_not_allowed_on_dimension_objects_obtained_using_IEssCube_getDimension", new Object[0], 2));
			throw e;
		}
	}
	public void assertOutlineIsOpen() throws EssException
	{
		if (m_otlCxt==null || m_otlCxt.hOtl==0)
		{
			EssException e = new EssException(EssApiResourceBundle.getString("Cannot_perform_operation_The_cube_outline_is_not_open") +
				" " +  EssApiResourceBundle.getString("This_operation_is_not_allowed_on_dimension_objects_obtained_using_IEssCube_getDimension"));
			e.setLogMessage(EssException.getSystemMessage("Cannot_perform_operation_The_cube_outline_is_not_open", new Object[0], 2) +
				" " + EssException.getSystemMessage("This_operation_is_not_allowed_on_dimension_objects_obtained_using_IEssCube_getDimension", new Object[0], 2));
			throw e;
		}
	}

	public void assertLevelNumberIsValid(int level) throws EssException
	{
		// The range 0–65535 fits in 16 unsigned bits; callers cast to short, so 65535 is sent as
		// the bit pattern of -1.
		if ( !( level >= 0 && level <= 65535) )
		{
			throw new EssException("Illegal_value_for_level_number_You_must_specify_a_number_between_0_and_65535", new Object[0], 2, 5);
		}
	}

	public void assertGenerationNumberIsValid(int gen) throws EssException
	{
		// Generations are numbered from 1, so 0 is rejected.
		if ( !( gen >= 1 && gen <= 65535) )
		{
			throw new EssException("Illegal_value_for_generation_number_You_must_specify_a_number_between_1_and_65535", new Object[0], 2, 5);
		}
	}

	/**
	 * True exactly when an outline context exists with a nonzero handle.
	 */
	private boolean isOutlineOpenOrMemberSelection() throws EssException
	{
		return (m_otlCxt != null && m_otlCxt.hOtl != 0);
	}
	private void assertObjectObtainedUsingOpenOutlineOrMemberSelection() throws EssException
	{
		if (m_otlCxt == null || m_otlCxt.hOtl == 0)
		{
			throw new EssException("This_operation_is_not_allowed_on_dimension_objects_obtained_using_IEssCube_getDimension", new Object[0], 2, 5);
		}
	}


	/**
	 * Codes 8–11 map to the four attribute types; any other code gives NONE.
	 */
	public static EEssAttributeDataType convAttributeType(int type)
	{
		switch ( type )
		{
			case 10: return EEssAttributeDataType.TEXT;
			case 8:  return EEssAttributeDataType.NUMERIC;
			case 9:  return EEssAttributeDataType.BOOLEAN;
			case 11: return EEssAttributeDataType.DATE;
			default: return EEssAttributeDataType.NONE;
		}
	}
	/**
	 * Inverse of the int overload; NONE, null or any other value gives 0.
	 */
	public static int convAttributeType(EEssAttributeDataType dataType)
	{
		if (dataType == EEssAttributeDataType.NUMERIC) return 8;
		else if (dataType == EEssAttributeDataType.BOOLEAN) return 9;
		else if (dataType == EEssAttributeDataType.DATE) return 11;
		else if (dataType == EEssAttributeDataType.TEXT) return 10;
		else return 0;
	}

	/**
	 * Returns {type code as text, default value}, e.g. 9 gives {"9", "false"}; unlisted codes get
	 * an empty default.
	 */
	public static String[] initAttribValue(short dType)
	{
		String str = "";

		switch(dType)
		{
			case 8:   str = "0.0"; break;
			case 9:   str = "false"; break;
			case 11:  str = "0"; break;
			case 10:  str = "";  break;
		}

		return new String[] { "" + dType, str };
	}

	/**
	 * NONE is encoded as 3 and the other types use their intValue; the int overload maps 3 back to
	 * NONE.
	 */
	static int convDimensionStorageType(EEssDimensionStorageType type) throws EssException
	{
		if (type == EEssDimensionStorageType.NONE) return 3;
		else return type.intValue();
	}
	static EEssDimensionStorageType convDimensionStorageType(int type) throws EssException
	{
		if (type == 3) return EEssDimensionStorageType.NONE;
		else return EssDimension.EEssDimensionStorageType.sm_fromInt(type);
	}

	/**
	 * Package-level access to the dimension's member handle.
	 */
	long getDimensionHandle() { return m_hMbr; }

}
