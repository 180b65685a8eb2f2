/*
 * Wraps one server-side cube outline, reached through an integer handle from the plugin in the
 * shared olap context, and forwards outline, member, alias-table, dynamic-time-series and
 * attribute calls to that plugin using the handle. Most methods first require the outline to be
 * open, so a caller opens or creates it, works with it, and then saves and closes it. Outline and
 * attribute settings are read lazily into two cached structures. Setters change only those cached
 * copies until updatePropertyValues writes them back. Found members and dimensions are built from
 * plugin member records plus the same handle, so they are tied to this open outline.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.session.Ralnetia;

import java.util.Date;
import java.util.Vector;

public class EssCubeOutline extends EssObject implements IEssCubeOutline
{
	/**
	 * Shared with the dimensions built here, for example the one findDimension returns. It holds
	 * the olap context, the owning cube, this outline, the outline handle (0 when closed) and an
	 * open flag.
	 */
	private EssOutlineContext m_otlCxt = new EssOutlineContext();
	
	/**
	 * Built on the first getDimensions call and then reused for as long as this object lives.
	 */
	private EssCollection m_dimensions;
	
	/**
	 * Cached records for enabled dynamic-time-series members. Null until first read; the indexed
	 * getters then reuse it.
	 */
	private EssiOtlDTSMemberInfo[] m_dtsMembersInfo;
	
	/**
	 * Cached outline settings and attribute specifications. Both are null until first needed and
	 * are loaded together by refreshPropertyValues.
	 */
	private EssOutlineProperties m_otlProps;
	private EssiAttributeSpecs m_attrSpecs;
	
	/**
	 * Records the readOnly flag from the last open call. create also passes it to the plugin, so
	 * on a fresh object it is false.
	 */
	private boolean m_readOnly;
	
	/**
	 * Links the context to the owning cube and to this outline. No outline handle exists yet, so
	 * open or create must run before any method that checks the outline is open.
	 */
	public EssCubeOutline(String name, int flags, EssCube obj) throws EssException
	{
		super(name, obj);
		
		m_otlCxt.olapCxt = (EssOlapContext)this.getContextValue("HySys_olapContext");
		m_otlCxt.cube = obj;
		m_otlCxt.outline = this;
	}
	
	/**
	 * Used by generateCurrencyOutline. itemData must be an Object[] with an Integer source outline
	 * handle at index 0 and the owning EssCube at index 1. The handle kept is the new one the
	 * plugin returns, not the source handle.
	 */
	public EssCubeOutline(Object itemData) throws EssException
	{
		super("", null);
		
		m_otlCxt.olapCxt = (EssOlapContext)this.getContextValue("HySys_olapContext");
		
		Object[] itemValues = (Object[])itemData;
		
		int hOtl = ((Integer)itemValues[0]).intValue();
		
		setParent((EssCube)itemValues[1]);
		
		m_otlCxt.hOtl = m_otlCxt.olapCxt.orbPlugin.essOtlGenerateCurrencyOutline(hOtl);
		
		// Only the base object is marked open here. The context open flag and m_readOnly keep
		// their defaults.
		super.open();
	}

	public int getCountProperties() throws EssException 
	{
		// Matches the six property ids handled in getOrSetPropertyValue.
		return 6;
	}

	public String[] getPropertyNames() throws EssException 
	{
		return IEssCubeOutline.s_propNames;
	}

	public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException 
	{
		return IEssCubeOutline.s_propDataTypes;
	}

	public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException 
	{
		return IEssCubeOutline.s_propModes;
	}

	/**
	 * Shared by the generic property get and set paths. On set, the value passed in is returned
	 * unchanged once the matching setter accepts it. On get, a new EssValueAny wraps the current
	 * value. Every case goes through the typed accessors below, so the open check and lazy loading
	 * apply here too.
	 */
	protected IEssValueAny getOrSetPropertyValue(int propId, IEssValueAny value, boolean set) throws EssException
	{
		IEssValueAny retValue = null;
		
		switch(propId)
		{
			case PROP_NAME:
				if(set)
				{
					this.setName(value.getString());
					retValue = value;
				}
				else
				{
					retValue = new EssValueAny(this.getName());
				}
				
				break;
				
			case PROP_CASE_SENSITIVE:
				if(set)
				{
					this.setCaseSensitive(value.getBoolean());
					retValue = value;
				}
				else
				{
					retValue = new EssValueAny(this.isCaseSensitive());
				}
				break;
				
			case PROP_OUTLINE_TYPE:
				if(set)
				{
					// The value must carry an EEssCubeType enum; any other enum type fails the
					// cast with a ClassCastException.
					this.setOutlineType((IEssCube.EEssCubeType)value.getEssEnum());
					
					retValue = value;
				}
				else
				{
					retValue = new EssValueAny(this.getOutlineType());
				}
				
				break;
				
			case PROP_AUTO_CONFIGURE:
				if(set)
				{
					this.setAutoConfigure(value.getBoolean());
					retValue = value;
				}
				else
				{
					retValue = new EssValueAny(this.isAutoConfigure());
				}
				break;
				
			// Alias table count and names come from the cached outline info and can only be read.
			// Setting either throws.
			case PROP_COUNT_ALIAS_TABLES:
				if(set)
				{
					throw new EssException("Operation not supported.");
				}
				retValue = new EssValueAny(this.getCountAliasTables());
				break;
				
			case PROP_ALIAS_TABLE_NAMES:
				if(set)
				{
					throw new EssException("Operation not supported.");
				}
				retValue = new EssValueAny(this.getAliasTableNames());
				break;
				
			default:
				throw new EssException("Property not found.");
		};

		return retValue;
	}
	
	/**
	 * Like every property accessor below, it needs an open outline and loads both cached
	 * structures on first use. Setters only change the cached copy; nothing reaches the server
	 * until updatePropertyValues runs.
	 */
	public boolean isCaseSensitive() throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return this.m_otlProps.fCaseSensitive;
	}
	
	public void setCaseSensitive(boolean value) throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_otlProps.fCaseSensitive = value;
	}
	
	public IEssCube.EEssCubeType getOutlineType() throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		// The cached value is stored as a short and is mapped back to the enum here.
		// setOutlineType stores the enum's intValue narrowed to short.
		return IEssCube.EEssCubeType.sm_fromInt(m_otlProps.usOutlineType);
	}
	
	public void setOutlineType(IEssCube.EEssCubeType value) throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_otlProps.usOutlineType = (short)value.intValue();
	}
	
	public boolean isAutoConfigure() throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return this.m_otlProps.fAutoConfigure;
	}
	
	public void setAutoConfigure(boolean value) throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_otlProps.fAutoConfigure = value;
	}
	
	public int getCountAliasTables() throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usNumAliasTables;
	}
	
	public String[] getAliasTableNames() throws EssException
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pAliasTables;
	}
	
	public boolean isGenerationNameByPrefix() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		// A stored value of 0 means prefix, and any other value reads as false. The setter writes
		// 0 for true and 1 for false.
		return m_attrSpecs.usGenNameBy == 0;
	}

	public void setGenerationNameByPrefix( boolean generationNameByPrefix ) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.usGenNameBy = (generationNameByPrefix)?(short)0:1;
	}

	public int getUseNameOf() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.usUseNameOf;
	}

	public void setUseNameOf(int useNameOf) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		// Values 0 to 4 are accepted. For example, 5 throws before the cache changes.
		if ( ( useNameOf < 0 ) || (useNameOf > 4))
		{
			throw new EssException("Invalid value for generation");
		}
		
		m_attrSpecs.usUseNameOf = (short)useNameOf;
	}

	public int getDelimiter() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.cDelimiter;
	}

	public void setDelimiter(int delimiter) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		// Values 0 to 2 are accepted. The value is stored as a byte, which holds this range
		// exactly.
		if ( ( delimiter < 0 ) || (delimiter > 2))
		{
			throw new EssException("Invalid value for delimiter");
		}
		
		m_attrSpecs.cDelimiter = (byte)delimiter;
	}

	public int getDateFormat() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.usDateFormat;
	}

	public void setDateFormat(int dateFormat) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		// Only 0 and 1 are accepted.
		if ( ( dateFormat < 0 ) || (dateFormat > 1))
		{
			throw new EssException("Invalid value for date format");
		}
		
		m_attrSpecs.usDateFormat = (short)dateFormat;
	}
	
	public int getBucketingType() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.usBucketingType;
	}

	public void setBucketingType(int bucketingType) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		// Values 0 to 3 are accepted.
		if ( ( bucketingType < 0 ) || (bucketingType > 3))
		{
			throw new EssException("Invalid value for bucketing type");
		}
		
		m_attrSpecs.usBucketingType = (short)bucketingType;
	}

	public String getDefaultTrueString() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultTrueString;
	}

	public void setDefaultTrueString(String defaultTrueString) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultTrueString = defaultTrueString;
	}

	public String getDefaultFalseString() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultFalseString;
	}

	public void setDefaultFalseString(String defaultFalseString) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultFalseString = defaultFalseString;
	}

	public String getDefaultAttrCalcDimName() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultAttrCalcDimName;
	}

	public void setDefaultAttrCalcDimName(String defaultAttrCalcDimName) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultAttrCalcDimName = defaultAttrCalcDimName;
	}

	public String getDefaultSumMbrName() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultSumMbrName;
	}

	public void setDefaultSumMbrName(String defaultSumMbrName) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultSumMbrName = defaultSumMbrName;
	}

	public String getDefaultCountMbrName() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultCountMbrName;
	}

	public void setDefaultCountMbrName(String defaultCountMbrName) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultCountMbrName = defaultCountMbrName;
	}

	public String getDefaultAverageMbrName() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultAverageMbrName;
	}

	public void setDefaultAverageMbrName(String averageMbrName) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultAverageMbrName = averageMbrName;
	}

	public String getDefaultMinMbrName() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultMinMbrName;
	}

	public void setDefaultMinMbrName(String minMbrName) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultMinMbrName = minMbrName;
	}

	public String getDefaultMaxMbrName() throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		return m_attrSpecs.pszDefaultMaxMbrName;
	}

	public void setDefaultMaxMbrName(String maxMbrName) throws EssException 
	{
		assertOutlineIsOpen();
		
		refreshPropertyValues_ifNotAlreadyCached();
		
		m_attrSpecs.pszDefaultMaxMbrName = maxMbrName;
	}
	
	/**
	 * If either structure is missing, both are fetched again. That would replace any edit not yet
	 * written to the server in the other one.
	 */
	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException
	{
		if(m_otlProps == null || m_attrSpecs == null)
		{
			refreshPropertyValues();
		}
	}
	
	/**
	 * Replaces both cached structures with the server's current values. Any unsaved edits made
	 * through the setters are lost.
	 */
	public void refreshPropertyValues() throws EssException
	{
		assertOutlineIsOpen();
		
		this.m_otlProps = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetOutlineInfo(this.m_otlCxt.hOtl);
		this.m_attrSpecs = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetAttributeSpecifications(this.m_otlCxt.hOtl);
	}
	
	/**
	 * Writes back only the structures that have been loaded. If no accessor has run since opening,
	 * nothing is sent.
	 */
	public void updatePropertyValues() throws EssException
	{
		assertOutlineIsOpen();
		
		if(m_otlProps != null)
		{
			this.m_otlCxt.olapCxt.orbPlugin.essOtlSetOutlineInfo(this.m_otlCxt.hOtl, m_otlProps);
		}
		
		if(m_attrSpecs != null)
		{
			this.m_otlCxt.olapCxt.orbPlugin.essOtlSetAttributeSpecifications(this.m_otlCxt.hOtl, m_attrSpecs);
		}
	}

	/**
	 * Opens with readOnly true and with update and writeAccess false.
	 */
	public void open() throws EssException
	{
		this.open(true, false, false);
	}

	/**
	 * The readOnly argument passed on is true.
	 */
	public void open(boolean update, boolean writeAccess) throws EssException
	{
		this.open(true, update, writeAccess);
	}

	/**
	 * Fails if already open. Server, application and cube names come from the parent chain. The
	 * user name and the password stored under HySys_password come from the root session. The cube
	 * name is passed twice, once for the cube and once for the outline. The false and null at the
	 * end are the create flag and the initial properties, which create supplies instead.
	 */
	public void open(boolean readOnly, boolean update, boolean writeAccess) throws EssException
	{
		assertOutlineIsNotOpen();
		
		IEssCube cube = getCube();
		IEssOlapApplication app = cube.getApplication();
		IEssOlapServer olapSvr = app.getOlapServer();
		Ralnetia ralnetia = (Ralnetia)this.getRoot();
		
		String password = (String)ralnetia.getContextValue("HySys_password");

		m_otlCxt.hOtl = m_otlCxt.olapCxt.orbPlugin.openOutline(olapSvr.getName(), ralnetia.getUserName(), 
				password, app.getName(), 
				cube.getName(), cube.getName(), readOnly, update, writeAccess, false, null);
		// The plugin handle is stored first, so if openOutline throws, none of the open state
		// below is set.
		super.open();
		m_otlCxt.open = true;
		m_readOnly = readOnly;
	}

	public boolean isOpen() throws EssException
	{
		return super.isOpen();
	}

	/**
	 * Opens the same way as open, but with the create flag true and initial case sensitivity,
	 * outline type and auto-configure settings. Afterwards only the base object is marked open;
	 * the context open flag is not set here.
	 */
	public void create(boolean caseSensitive, IEssCube.EEssCubeType outlineType, boolean autoConfigure ) throws EssException 
	{
		assertOutlineIsNotOpen();
		
		IEssCube cube = getCube();
		IEssOlapApplication app = cube.getApplication();
		IEssOlapServer olapSvr = app.getOlapServer();
		Ralnetia ralnetia = (Ralnetia)super.getRoot();
		
		String user = ralnetia.getUserName();
		String password = (String)ralnetia.getContextValue("HySys_password");
		
		EssOutlineProperties outlineProperties = new EssOutlineProperties();
		
		outlineProperties.fAutoConfigure = autoConfigure;
		outlineProperties.fCaseSensitive = caseSensitive;
		outlineProperties.usOutlineType = (short)outlineType.intValue();
		
		m_otlCxt.hOtl = m_otlCxt.olapCxt.orbPlugin.openOutline(olapSvr.getName(), user, 
				password, app.getName(), 
				cube.getName(), cube.getName(), m_readOnly, false, false, true, 
				outlineProperties);
		super.open();
	}
	
	public void close() throws EssException
	{
		this.close(false);
	}

	/**
	 * With force, any failure is swallowed, including when the outline is not open. Even on the
	 * early return from the catch block, the finally block still marks the object closed and
	 * clears the handle. Without force, a failing close throws before the state is reset, so the
	 * object stays open.
	 */
	public void close(boolean force) throws EssException
	{
		if(force)
		{
			try
			{
				assertOutlineIsOpen();
				m_otlCxt.olapCxt.orbPlugin.closeOutline(m_otlCxt.hOtl, force);
			}
			catch(Throwable e)
			{
				return;
			}
			finally
			{
				super.close();
				m_otlCxt.open = false;
				m_otlCxt.hOtl = 0;
			}
		}
		else
		{
			assertOutlineIsOpen();
			m_otlCxt.olapCxt.orbPlugin.closeOutline(this.m_otlCxt.hOtl, force);
			super.close();
			m_otlCxt.open = false;
			m_otlCxt.hOtl = 0;
		}
	}

	/**
	 * Sends the outline to the server through writeOutline. It does not call updatePropertyValues,
	 * so cached setter changes not yet pushed are not part of this write.
	 */
	public void save() throws EssException
	{
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.writeOutline(m_otlCxt.hOtl);
	}
	
	/**
	 * Verification runs first and throws on any error, so an invalid outline is neither written
	 * nor restructured. Restructuring runs only after a successful write.
	 */
	public void save(IEssCube.EEssRestructureOption restructureOptions) throws EssException
	{
		this.verify();
		
		this.save();
		
		this.restructureCube(restructureOptions);
	}
	
	public Date getUpdateTime() throws EssException
	{
		assertOutlineIsOpen();
		// The plugin returns seconds, and Date expects milliseconds. For example, 1700 seconds
		// becomes 1,700,000 milliseconds.
		long seconds = m_otlCxt.olapCxt.orbPlugin.essOtlGetUpdateTime(this.m_otlCxt.hOtl);
		return new Date(seconds * 1000L);
	}

	public void verify() throws EssException
	{
		assertOutlineIsOpen();
		Vector errors = m_otlCxt.olapCxt.orbPlugin.verifyOutline(m_otlCxt.hOtl);
		// Any non-null vector is treated as failure, even an empty one. Each entry is added on a
		// new line after the fixed message.
		if(errors != null)
		{
			int nErrs = errors.size();
			StringBuffer errsBuf = new StringBuffer();
			for(int i=0; i<nErrs; i++)
			{
				errsBuf.append("\n");
				errsBuf.append(errors.get(i));
			}
			throw new EssException("Errors found during outline verification. " + errsBuf.toString());
		}
	}

	public IEssDimension createDimension(String name) throws EssException
	{
		return this.createDimension(name, null);
	}

	/**
	 * A null reference gives handle 0. Otherwise the reference's member handle is read from its
	 * HySys_hMember context value and passed to the new dimension.
	 */
	public IEssDimension createDimension(String name, IEssDimension visualRefObj) throws EssException
	{
		assertOutlineIsOpen();
		
		int hRefMember = (visualRefObj == null)?0:((Integer)((EssObject)visualRefObj).getContextValue("HySys_hMember")).intValue();
		return new EssDimension(name, 1, this, hRefMember);
	}	

	public IEssDimension createAttributeDimension(String name, IEssDimension.EEssAttributeDataType dimDataType, 
			IEssDimension associatedDim) throws EssException 
	{
		assertOutlineIsOpen();
		
		// Only the open check happens here. Building the dimension and linking it to associatedDim
		// are left to EssDimension.createInstance.
		return EssDimension.createInstance(1, name, dimDataType, associatedDim, this);
	}

	public IEssIterator getDimensions() throws EssException
	{
		assertOutlineIsOpen();
		
		if(m_dimensions == null)
		{
			m_dimensions = (EssCollection)EssObject.create("EssDimensions", "", 2, (EssObject)this);
		}
		
		return m_dimensions;
	}

	/**
	 * Member, new parent and new sibling are identified by their HySys_hMember context values. A
	 * null parent or sibling counts as handle 0, and a null member throws.
	 */
	public void moveMember(IEssMember member, IEssMember newParent, IEssMember newSibling) throws EssException
	{
		if(member == null)
		{
			throw new EssException("Cannot move member. The object cannot be null.");
		}
		
		int hMember = 0;
		int hParent = 0;
		int hSibling = 0;
		hMember = ((Integer)((EssObject)member).getContextValue("HySys_hMember")).intValue();
		if(newParent != null)
			hParent = ((Integer)((EssObject)newParent).getContextValue("HySys_hMember")).intValue();
		if(newSibling != null)
			hSibling = ((Integer)((EssObject)newSibling).getContextValue("HySys_hMember")).intValue();
		
		// Without member handles the move is done by name
		if(hMember == 0 && hParent == 0 && hSibling == 0)
			this.m_otlCxt.olapCxt.orbPlugin.essOtlMoveMember(this.m_otlCxt.hOtl, member.getName(), (newParent == null)?null:newParent.getName(), (newSibling == null)?null:newSibling.getName());
		else
			this.m_otlCxt.olapCxt.orbPlugin.essOtlMoveMember(this.m_otlCxt.hOtl, hMember, hParent, hSibling);
	}

	private void moveMember(String memberName, String parentName, String beforeSiblingName) throws EssException
	{
	}

	/**
	 * A missing name throws an exception with code 1. When several records come back, only the
	 * first is returned.
	 */
	public IEssMember findMember(String name) throws EssException
	{
		IEssIterator membersIterator = this.findMembers(new String[]{name});
		if(membersIterator.getCount() == 0)
		{
			throw new EssException("Cannot find member. Object not found.", 1);
		}
		
		return (IEssMember)membersIterator.getAt(0);
	}

	/**
	 * A null or empty name array returns an empty iterator without calling the plugin. Null
	 * entries in the plugin result are skipped, so the collection can hold fewer members than the
	 * array length that sized it.
	 */
	public IEssIterator findMembers(String[] names) throws EssException
	{
		if(names == null || names.length<=0)
		{
			return (new EssCollection()).getIterator();
		}
		
		EssiOtlMemberInfo[] arrMbrInfos = m_otlCxt.olapCxt.orbPlugin.essOtlGetMembers(m_otlCxt.hOtl, names);
		int maxResults = arrMbrInfos == null ? 0 : arrMbrInfos.length;
		
		if(maxResults <= 0)
		{
			return (new EssCollection()).getIterator();
		}
		else
		{
			EssCollection membersColl = new EssCollection("", 0, this, maxResults);
			// Each member's data array holds, in order: the plugin, the outline handle, the member
			// handle, the member record and this outline.
			Object[] membersItemData = new Object[5];
			
			for(int i=0; i<maxResults; i++)
			{
				if(arrMbrInfos[i] == null)
				{
					continue;
				}
				
				membersItemData[0] = this.m_otlCxt.olapCxt.orbPlugin;
				membersItemData[1] = new Integer(m_otlCxt.hOtl);
				membersItemData[2] = new Integer(arrMbrInfos[i].hMbr);
				membersItemData[3] = arrMbrInfos[i];
				membersItemData[4] = this;
				
				membersColl.add(new EssMember(membersItemData, this, m_otlCxt.hOtl));
			}
			
			return membersColl.getIterator();
		}
	}
	
	/**
	 * No open check happens here. If the name belongs to a member that is not a dimension root,
	 * the search runs again with that member's dimension name. For example, a month member inside
	 * a time dimension resolves to that dimension. A name that is already a dimension returns at
	 * once.
	 */
	public IEssDimension findDimension(String dimName) throws EssException
	{
		int hDim = m_otlCxt.olapCxt.orbPlugin.essOtlFindMember(m_otlCxt.hOtl, dimName);
		if(hDim == 0)
		{
			throw new EssException("Cannot find dimension. Object not found.", 1);
		}
		
		EssiOtlMemberInfo mbrInfo = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(m_otlCxt.hOtl, hDim);
		
		if(mbrInfo.szDimName.equals(dimName))
			return new EssDimension(hDim, mbrInfo, this.m_otlCxt, this);
		else
			return this.findDimension(mbrInfo.szDimName);
	}
	
	public void restructureCube(IEssCube.EEssRestructureOption restructureOptions) throws EssException
	{
		assertOutlineIsOpen();
		
		// The application and cube names come from the parent chain, and the option enum is
		// narrowed to short for the plugin.
		this.m_otlCxt.olapCxt.orbPlugin.restructureCube(this.m_otlCxt.hOtl, this.getCube().getApplication().getName(), 
				this.getCube().getName(), (short)restructureOptions.intValue());
	}
	
	/**
	 * Every alias-table operation below passes the outline handle and table names straight to the
	 * plugin. Duplicate or missing names are handled by the plugin and by whatever it throws.
	 */
	public void createAliasTable(String tableName) throws EssException
	{
		assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlCreateAliasTable(this.m_otlCxt.hOtl, tableName);
	}
	
	public void copyAliasTable(String srcName, String destName, boolean copyOldTable) throws EssException
	{
		assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlCopyAliasTable(this.m_otlCxt.hOtl, srcName, destName, copyOldTable);
	}
	
	public void renameAliasTable(String oldName, String newName) throws EssException
	{
		assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlRenameAliasTable(this.m_otlCxt.hOtl, oldName, newName);		
	}
	
	public void clearAliasTable(String szAliasTableName) throws EssException
	{
		assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlClearAliasTable(this.m_otlCxt.hOtl, szAliasTableName);		
	}
	
	public void deleteAliasTable(String szAliasTableName) throws EssException
	{
		assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlDeleteAliasTable(this.m_otlCxt.hOtl, szAliasTableName);		
	}
	
	/**
	 * A handle of 0 means the alias was not found and throws with code 1. Otherwise the member
	 * record is fetched and wrapped in the same five-slot layout findMembers uses.
	 */
	public IEssMember findAlias(String szTableName, String szMbrName) throws EssException
	{
		assertOutlineIsOpen();
		
		int hMbr = this.m_otlCxt.olapCxt.orbPlugin.essOtlFindAlias(this.m_otlCxt.hOtl, szTableName, szMbrName);
		
		if(hMbr == 0)
		{
			throw new EssException("Cannot find member for alias. Object not found.", 1);
		}
		
		Object[] memberData = new Object[5];
		EssiOtlMemberInfo mbrInfo = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(m_otlCxt.hOtl, hMbr);
		memberData[0] = this.m_otlCxt.olapCxt.orbPlugin;
		memberData[1] = new Integer(m_otlCxt.hOtl);
		memberData[2] = new Integer(hMbr);
		memberData[3] = mbrInfo;
		memberData[4] = this;		
		
		if(mbrInfo.szDimName.equals(mbrInfo.szMember))
			return new EssMember(memberData, this, m_otlCxt.hOtl);
		else
			return new EssMember(memberData, this, m_otlCxt.hOtl);
	}
	
	public String getDTSMemberAlias(String dtsMember, String aliasTable) throws EssException
	{
		assertOutlineIsOpen();
		
		return this.m_otlCxt.olapCxt.orbPlugin.essOtlGetDTSMemberAlias(m_otlCxt.hOtl, dtsMember, aliasTable);
	}

	public void setDTSMemberAlias(String dtsMember, String aliasTable, String aliasName) throws EssException
	{
		assertOutlineIsOpen();
		
		this.m_otlCxt.olapCxt.orbPlugin.essOtlSetDTSMemberAlias(m_otlCxt.hOtl, dtsMember, aliasTable, aliasName);
	}

	public void deleteDTSMemberAlias(String dtsMember, String aliasTable) throws EssException
	{
		assertOutlineIsOpen();
		
		this.m_otlCxt.olapCxt.orbPlugin.essOtlDeleteDTSMemberAlias(m_otlCxt.hOtl, dtsMember, aliasTable);
	}

	public void enableDTSMember(String dtsMember, int displayOption, boolean createMemberIfNotExist) throws EssException
	{
		assertOutlineIsOpen();
		
		// The display option is narrowed to short before the call, so values outside the short
		// range wrap.
		this.m_otlCxt.olapCxt.orbPlugin.essOtlEnableDTSMember(m_otlCxt.hOtl, dtsMember, (short)displayOption, createMemberIfNotExist);
	}

	/**
	 * Always fetches the list again and replaces the cache. The indexed getters use whatever was
	 * cached last, so call this first to see changes made since.
	 */
	public int getCountEnabledDTSMembers() throws EssException
	{
		assertOutlineIsOpen();
		this.refreshDTSMembersInfo();
		
		return this.m_dtsMembersInfo.length;
	}

	public String getEnabledDTSMember(int index) throws EssException
	{
		assertOutlineIsOpen();
		
		refreshDTSMembersInfo_ifNotAlreadyCached();
		
		// An index equal to or greater than the cached length throws.
		if(index >= this.m_dtsMembersInfo.length)
		{
			throw new EssException("Index out of bounds");
		}
		
		return m_dtsMembersInfo[index].szDTSMember;
	}
	
	public int getGenerationForEnabledDTSMember(int index) throws EssException
	{
		assertOutlineIsOpen();
		refreshDTSMembersInfo_ifNotAlreadyCached();
		
		if(index >= this.m_dtsMembersInfo.length)
		{
			throw new EssException("Index out of bounds");
		}
		
		return m_dtsMembersInfo[index].usGen;
	}
	
	/**
	 * Packs this outline's handle and cube into the two-slot array the itemData constructor
	 * expects. The result is a separate outline object that is already marked open.
	 */
	public IEssCubeOutline generateCurrencyOutline() throws EssException
	{
		this.assertOutlineIsOpen();
		
		Object[] otlData = new Object[2];
		otlData[0] = new Integer(this.m_otlCxt.hOtl);
		otlData[1] = (EssCube)getCube();
		
		return new EssCubeOutline(otlData);
	}
	
	/**
	 * Both arguments must be EssDimension instances that carry a HySys_hMember handle; any other
	 * implementation fails the cast.
	 */
	public void associateAttributeDimension(IEssDimension dim, IEssDimension attrbuteDim) throws EssException
	{
		this.assertOutlineIsOpen();
		
		int hDim = ((Integer)((EssDimension)dim).getContextValue("HySys_hMember")).intValue();
		int hAttributeDim = ((Integer)((EssDimension)attrbuteDim).getContextValue("HySys_hMember")).intValue();
		
		m_otlCxt.olapCxt.orbPlugin.essOtlAssociateAttributeDimension(m_otlCxt.hOtl, hDim, hAttributeDim);
	}
	
	/**
	 * Both arguments must be EssMember instances; their member handles are passed to the plugin.
	 */
	public void associateAttributeMember(IEssMember obj, IEssMember attributeMember) throws EssException
	{
		this.assertOutlineIsOpen();
		
		int hMbr = ((Integer)((EssMember)obj).getContextValue("HySys_hMember")).intValue();
		int hAttributeMbr = ((Integer)((EssMember)attributeMember).getContextValue("HySys_hMember")).intValue();
		
		m_otlCxt.olapCxt.orbPlugin.essOtlAssociateAttributeMember(m_otlCxt.hOtl, hMbr, hAttributeMbr);
	}
	
	/**
	 * Lets the plugin resolve members by name, for callers without member objects.
	 */
	public void associateAttributeMember(String memberName, String attributeMember) throws EssException
	{
		assertOutlineIsOpen();
		
		m_otlCxt.olapCxt.orbPlugin.essOtlAssociateAttributeMember(this.m_otlCxt.hOtl, memberName, attributeMember);
	}
	
	public void disassociateAttributeDimension(IEssDimension dim, IEssDimension attrbuteDim) throws EssException
	{
		this.assertOutlineIsOpen();
		
		int hDim = ((Integer)((EssDimension)dim).getContextValue("HySys_hMember")).intValue();
		int hAttributeDim = ((Integer)((EssDimension)attrbuteDim).getContextValue("HySys_hMember")).intValue();
		
		m_otlCxt.olapCxt.orbPlugin.essOtlDisassociateAttributeDimension(m_otlCxt.hOtl, hDim, hAttributeDim);
	}
	
	public void disassociateAttributeMember(IEssMember obj, IEssMember attributeMember) throws EssException
	{
		this.assertOutlineIsOpen();
		
		int hMbr = ((Integer)((EssMember)obj).getContextValue("HySys_hMember")).intValue();
		int hAttributeMbr = ((Integer)((EssMember)attributeMember).getContextValue("HySys_hMember")).intValue();
		
		m_otlCxt.olapCxt.orbPlugin.essOtlDisassociateAttributeMember(m_otlCxt.hOtl, hMbr, hAttributeMbr);
	}
	
	/**
	 * The collection comes from the root session, so an attribute search that matches nothing
	 * returns an empty iterator rather than null. Each handle is turned into a member record
	 * through a separate plugin call.
	 */
	public IEssIterator findAttributeMembers(String attributeDimName, String uiParams) throws EssException
	{		
		this.assertOutlineIsOpen();
		
		int[] mbrs = this.m_otlCxt.olapCxt.orbPlugin.essOtlFindAttributeMembers(this.m_otlCxt.hOtl, attributeDimName, uiParams);
		
		Ralnetia dsRalnetia = (Ralnetia)getRoot();
		
		IEssCollection collection = dsRalnetia.createIEssCollection();
		
		if(mbrs != null)
		{
			// Slots 0, 1 and 4 are the same for every member, so they are filled once before the
			// loop. Slots 2 and 3 are set on each pass.
			Object[] mbrData = new Object[5];
			
			mbrData[0] = this.m_otlCxt.olapCxt.orbPlugin;
			mbrData[1] = new Integer(this.m_otlCxt.hOtl);
			mbrData[4] = this;
			
			for(int i=0; i<mbrs.length; i++)
			{
				EssiOtlMemberInfo mbrInfo = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(this.m_otlCxt.hOtl, mbrs[i]);
				
				mbrData[2] = new Integer(mbrs[i]);
				mbrData[3] = mbrInfo;
				collection.add(new EssMember(mbrData, this, this.m_otlCxt.hOtl));
			}
		}
		
		return collection.getIterator();
	}
	
	/**
	 * No open check happens here. A null result from the plugin gives an empty iterator. Each
	 * shared member is built from its record's name and handle, passing 4 as the constructor's int
	 * argument.
	 */
	public IEssIterator getSharedMembers(String szMemberName) throws EssException
	{
		EssiOtlMemberInfo[] sharedMembers = this.m_otlCxt.olapCxt.orbPlugin.getSharedMembers(m_otlCxt.hOtl, szMemberName);
		
		EssCollection memberCollection = new EssCollection("", 0, this);
		
		if(sharedMembers != null)
		{
			int memCount = sharedMembers.length;
			
			for(int i=0; i<memCount; i++)
			{
				memberCollection.add(new EssMember(sharedMembers[i].szMember, 4, this, sharedMembers[i].hMbr, sharedMembers[i]));
			}
		}
		
		return memberCollection.getIterator();
	}

	public IEssCube getCube() throws EssException
	{
		// The parent set by either constructor is the owning cube.
		return (IEssCube)this.getParent();
	}
	
	/**
	 * Gives child objects the outline handle, boxed, and the shared context under these two keys.
	 * Every other key goes to the base lookup, which is how the olap context is found during
	 * construction.
	 */
	public Object getContextValue(String key) throws EssException
	{
		if(key.equals("HySys_hOtl"))
		{
			return new Integer(this.m_otlCxt.hOtl);
		}
		else if(key.equals("HySys_outlineContext"))
		{
			return this.m_otlCxt;
		}
		
		return super.getContextValue(key);
	}
	
	private void assertOutlineIsOpen() throws EssException
	{
		// Openness comes from the base object's state, not from the context's open flag.
		if(!isOpen())
		{
			throw new EssException("Cannot perform operation. The cube outline is not open.");
		}		
	}
	
	private void assertOutlineIsNotOpen() throws EssException
	{
		if(isOpen())
		{
			throw new EssException("Cannot perform operation. The cube outline is open");
		}			
	}

	private void refreshDTSMembersInfo_ifNotAlreadyCached() throws EssException
	{
		if(m_dtsMembersInfo == null)
		{
			refreshDTSMembersInfo();
		}
	}
	
	/**
	 * Replaces the cache with whatever the plugin returns. The indexed getters and the count read
	 * its length.
	 */
	private void refreshDTSMembersInfo() throws EssException
	{
		m_dtsMembersInfo = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetEnabledDTSMembers(m_otlCxt.hOtl);
	}
}
