/*
 * Wraps one outline member. It keeps a cached EssMemberProperties record, a member handle and an
 * outline context. Reads and writes go either to that record or through the plugin reached by
 * m_otlCxt.olapCxt.orbPlugin. Most getters first call refreshPropertyValues_ifNotAlreadyCached,
 * which loads the record once. With an open outline and no member selection it loads by handle;
 * otherwise it makes the owning cube active and loads by name. Property setters only edit the
 * cached record, and updatePropertyValues sends the whole record back to the outline in one call.
 * Formula, alias, UDA, delete and rename calls go to the outline first and then patch the cached
 * record where one exists.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.session.Ralnetia;

import java.util.Date;

/**
 * The member interface provides access to the following metadata elements: member properties, formulas, aliases and UDAs.
 * 
 * @see IEssMember
 */
public class EssMember extends EssObject implements IEssMember
{

    
    /**
     * Cached property record. It is null until a constructor supplies one or a refresh loads it.
     * Most getters read it, and most property setters only change it until updatePropertyValues
     * writes it back.
     */
    private EssMemberProperties	m_mbrProps;
    /**
     * Handle of this member in the open outline; 0 when the member was built without one. Other
     * objects read and replace it through the "HySys_hMember" context value.
     */
    private long				m_hMbr;
    /**
     * Outline context: outline handle, open flag and the OLAP context that owns the plugin. Only
     * the properties-only constructor leaves it null; every other constructor sets it.
     */
    private EssOutlineContext	m_otlCxt;
    /**
     * Child iterator, created on the first getChildMembers call and reused after that. The
     * recursive flag of that first call therefore fixes its mode for the life of this object.
     */
    private EssCollection 		m_childMembers;
    /**
     * True when the member came from member selection. Formula, alias and UDA reads then use the
     * MS plugin variants, and refreshPropertyValues does not reload by handle from an open
     * outline.
     */
    private boolean				m_memSel;
    
	/**
	 * Constructor
	 * 
     * @param mbrProps	Member properties
     * @exception EssException
	 */	
	public EssMember(EssMemberProperties mbrProps) throws EssException
    {
        // Builds a member from a properties record alone, with no parent and no outline context.
        // Only getters that read the already cached record can serve such an object.
        super( mbrProps.szMember, (EssObject)null );
        m_mbrProps = mbrProps;
        m_otlCxt = null;
    }
    
	/**
	 * Constructor
	 * 
     * @param vParm	Parameter list
     * @param parent	Parent object
     * @param hOtl	Outline handle
     * @param memSel	Whether the member was obtained through member selection
     * @exception EssException
	 */	
	public EssMember(Object vParm, EssObject parent, int hOtl, boolean memSel) throws EssException
    {
        // Delegates with an empty name, mode 0 and handle 0, so nothing is added to the outline.
        // The delegated constructor sets m_otlCxt from the parent chain or to a fresh context, so
        // it is non-null when the handle is assigned below.
        this( (String)"", (int)0, parent,new Long(0), null );
        // vParm is read as an Object[] in the layout getAssociatedAttributes builds: index 2 is
        // the handle as a Long, index 3 the properties, index 4 the owning object.
        Object vSubParm[] = (Object[])((Object[])vParm);
		m_hMbr = ((Long)vSubParm[2]).longValue();
        m_mbrProps = (EssMemberProperties)vSubParm[3];
        EssCubeOutline cubeOtl = null; 
        // Only when the owner is a cube outline is its context taken and the parent replaced by
        // it. Otherwise the context found by the delegated constructor stays in place.
        if ( (vSubParm[4]) instanceof EssCubeOutline )
        {
        	cubeOtl = (EssCubeOutline)vSubParm[4];
        	m_otlCxt = (EssOutlineContext)cubeOtl.getContextValue("HySys_outlineContext");
        	super.setParent(cubeOtl);
        }
        // The passed outline handle overrides whatever handle the chosen context held.
        m_otlCxt.hOtl = hOtl;
        // Calls the superclass setter directly, which skips this class's setName, its write
        // assertion and its copy into the record; the record already carries this name.
        super.setName(m_mbrProps.szMember);
        m_memSel = memSel;
        // A member created under an already open parent is opened right away.
        if ( parent.isOpen() )
        	open();
    }

	/**
	 * Constructor
	 * 
	 * @param name	Name
     * @param mode	Mode
     * @param olapCxt	Parent object
     * @param handle	Member handle
     * @param classProperties	Object properties
     * @exception EssException
	 */	
	public EssMember(String name, int mode, EssObject olapCxt, long handle,
					 EssMemberProperties classProperties) throws EssException
    {
        // Uses sibling handle 0.
        this(name, mode, olapCxt, handle, classProperties, 0);
    }
    
	/**
	 * Constructor
	 * 
     * @param szMember	Member name
     * @param mode	Mode
     * @param olapCxt	Parent object
     * @param hMbr	Member handle
     * @param classProperties	Object properties
     * @param sib	Sibling handle
     * @exception EssException
	 */	
	public EssMember(String szMember, int mode, EssObject olapCxt, long hMbr,
			EssMemberProperties classProperties, long sib)
		throws EssException
    {
        super(szMember, olapCxt);
        // The lookup goes through the parent chain given to super. A non-null result means the
        // member belongs to an open outline.
        m_otlCxt = (EssOutlineContext)getContextValue("HySys_outlineContext");
        m_hMbr = hMbr;
        m_mbrProps = classProperties;
        if( m_otlCxt != null )
        { // Based on an open outline
            // Mode 1 means create: the member is added to the outline and the returned handle
            // replaces hMbr. Any other mode only wraps the handle that was passed in.
            if( mode == 1 )
            {
                // With no properties supplied, a minimal record holds the name plus an empty
                // currency member and comment.
                if( m_mbrProps == null )
                {
                    m_mbrProps = new EssMemberProperties();
                    m_mbrProps.szMember = szMember;
                    m_mbrProps.szCurMember = "";
                    m_mbrProps.szComment = "";
                }
				// The parent must answer "HySys_hMember" with a Long; an EssMember does so from
				// its own handle field. sib is passed as the sibling handle.
				m_hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlAddMember(m_otlCxt.hOtl, m_mbrProps, (Long)olapCxt.getContextValue("HySys_hMember"), sib);
            }
        }
        else
        { // From a real cube context
            // Without an outline context, a fresh one holds only the OLAP context from the parent
            // chain. refreshPropertyValues uses it for lookups by name.
            m_otlCxt = new EssOutlineContext();
            m_otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
        }
    }

	/**
	 * Constructor
	 * 
     * @param name	Name
     * @param mode	Mode
     * @param dimContext	Cube
     * @exception EssException
	 */	
	public EssMember(String name, int mode, EssCube dimContext) 
	throws EssException
    {
		// Handle 0 and no properties. In mode 1 under an open outline this adds a member with a
		// minimal record.
		this(name, mode, dimContext,new Long(0), null);
    }
    
	/**
	 * Constructor
	 * 
     * @param szMember	Member name
     * @param mode	Mode
     * @param hMbr	Member handle
     * @param mbrProps	Member properties
     * @param dimension	Dimension
     * @param edimContext	Outline context
     * @exception EssException
	 */	
	public EssMember(String szMember, int mode, long hMbr,
			  EssMemberProperties mbrProps,
              EssDimension dimension,
			  EssOutlineContext edimContext)
	  throws EssException
    {
        super(szMember, dimension);
        // Unlike the generic constructor, the outline context is passed in here rather than looked
        // up through the parent.
        m_otlCxt = edimContext;
        m_hMbr = hMbr;
        m_mbrProps = mbrProps;
        if (m_otlCxt != null)
        { // Based on an open outline
            if (mode == 1)
            {
                // In create mode any mbrProps passed in is replaced by a minimal record. The new
                // member is added under the dimension's handle with sibling handle 0.
                m_mbrProps = new EssMemberProperties();
                m_mbrProps.szMember = szMember;
                m_mbrProps.szCurMember = "";
                m_mbrProps.szComment = "";
				m_hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlAddMember(m_otlCxt.hOtl, m_mbrProps, (Long)dimension.getContextValue("HySys_hMember"), 0);
            }
        }
        else
		{ // From a real cube context
            // Same fallback as the generic constructor: a fresh context holding only the OLAP
            // context.
            m_otlCxt = new EssOutlineContext();
            m_otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
        }
    }

	/**
	 * @see com.ralnetia.api.base.EssObject#getCountProperties()
	 */	
    public int getCountProperties() throws EssException
    {
        // Must equal the number of property numbers getOrSetPropertyValue accepts, 0 through 17.
        return(18);
    }

	/**
	 * @see com.ralnetia.api.base.EssObject#getPropertyNames()
	 */	
    public String[] getPropertyNames() throws EssException
    {
        return(s_propNames);
    }
    
	/**
	 * @see com.ralnetia.api.base.EssObject#getPropertyDataTypes()
	 */	
    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException
    {
        return(s_propDataTypes);
    }
    
	/**
	 * @see com.ralnetia.api.base.EssObject#getPropertyModes()
	 */	
    public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException
    {
        return(s_propModes);
    }
    
	/**
	 * @see com.ralnetia.api.base.EssObject#getOrSetPropertyValue(int, IEssValueAny, boolean)
	 */	
    protected IEssValueAny getOrSetPropertyValue(int prop, IEssValueAny val, boolean fSetOpt) 
    	throws EssException
    {
        // Properties 0 (name) and 1 (description) can be read and written. Properties 2 to 17
        // throw Operation_not_supported on a set, and any other number throws Property_not_found.
        // A get replaces val with a new wrapper; a set returns the val it was given.
        switch(prop)
        {
            case 0:
                if(fSetOpt)
                    setName(val.getString());
                else
                    val = new EssValueAny(getName());
                break;

            case 1:
                if(fSetOpt)
                    setDescription(val.getString());
                else
                    val = new EssValueAny(getDescription());
                break;

            case 2:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                // Each read-only case delegates to the matching public getter, so the getter's
                // refresh and assertion rules apply here too.
                val = new EssValueAny(isDimensionRootMember());
                break;

            case 3:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getLevelNumber());
                break;

            case 4:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getGenerationNumber());
                break;

            case 5:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getConsolidationType());
                break;

            case 6:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(isTwoPassCalculationMember());
                break;

            case 7:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(isExpenseMember());
                break;

            case 8:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getCurrencyConversionType());
                break;

            case 9:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getCurrencyCategoryOrName());
                break;

            case 10:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getTimeBalanceOption());
                break;

            case 11:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getTimeBalanceSkipOption());
                break;

            case 12:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getShareOption());
                break;

            case 13:
                if (fSetOpt)
                    throw new EssException(
                            "Operation_not_supported", new Object[0],
                            2, 5);
                val = new EssValueAny(getChildCount());
                break;
                
            case 14:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(isAttributesAssociated());
                break;


            case 15:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                // getAttributeValue already returns a typed IEssValueAny, so it is returned
                // without being wrapped again.
                val = getAttributeValue();
                break;

            case 16:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                val = new EssValueAny(getDimensionName());
                break;

            case 17:
                if(fSetOpt)
                    throw new EssException("Operation_not_supported",
                                           new Object[0], 2, 5);
                // Falls back to the plain name when no unique name is cached.
                val = new EssValueAny(getUniqueName());
                break;

            default:
                throw new EssException("Property_not_found",
                                       new Object[0], 2, 5);
        }
        return(val);
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getName()
	 */	
    public String getName() throws EssException
    {
    	return super.getName();
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setName(String)
	 */	
    public void setName(String name) throws EssException
    { 
		// With assertions on, renaming needs a nonzero outline handle. The name is also copied
		// into the record so that updatePropertyValues sends it.
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
        super.setName(name);
        if (m_mbrProps != null)
        	m_mbrProps.szMember = name;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getDescription()
	 */	
    public String getDescription() throws EssException
    {
    	// Loads the record if none is cached. A null comment reads as "".
    	refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.szComment == null ? "" : m_mbrProps.szComment;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setDescription(String)
	 */	
    public void setDescription(String description) throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
		// Loads the record first so that the assignment has a record to go into. The change stays
		// local until updatePropertyValues.
		refreshPropertyValues_ifNotAlreadyCached();
        m_mbrProps.szComment = description;
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isDimensionRootMember()
	 */	
    public boolean isDimensionRootMember() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
		// A member counts as the dimension root when its dimension name equals its own name,
		// ignoring case. For example, member "Year" in dimension "YEAR" is a root.
		if (m_mbrProps != null)
			return (m_mbrProps.szDimName != null &&
						m_mbrProps.szDimName.equalsIgnoreCase(getName()));
		return false;
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getLevelNumber()
	 */	
    public int getLevelNumber() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
    	return m_mbrProps.usLevel;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getGenerationNumber()
	 */	
    public int getGenerationNumber() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
    	return m_mbrProps.usGen;
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getConsolidationType()
	 */	
    public EEssConsolidationType getConsolidationType() throws EssException
	{ 
    	refreshPropertyValues_ifNotAlreadyCached();
        // The stored numeric code is turned into the enum by sm_fromInt. The setters below store
        // intValue() narrowed to short, so the two directions match.
        return EEssConsolidationType.sm_fromInt(m_mbrProps.usConsolidation);
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setConsolidationType(EEssConsolidationType)
	 */	
    public void setConsolidationType(EEssConsolidationType consolidationType)
		throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.usConsolidation = (short)consolidationType.intValue();
	}
	
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isTwoPassCalculationMember()
	 */	
    public boolean isTwoPassCalculationMember() throws EssException
	{ 
		// Unlike getLevelNumber, this getter also checks for an outline handle when assertions are
		// on.
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
        return m_mbrProps.fTwoPass;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setTwoPassCalculationMember(boolean)
	 */	
    public void setTwoPassCalculationMember(boolean twoPassCalculationMember)
		throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.fTwoPass = twoPassCalculationMember;
	}
	
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isExpenseMember()
	 */	
    public boolean isExpenseMember() throws EssException
	{ 
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.fExpense;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setExpenseMember(boolean)
	 */	
    public void setExpenseMember(boolean expenseMember) throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.fExpense = expenseMember;
	} 

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getCurrencyConversionType()
	 */	
    public EEssCurrencyConversionType getCurrencyConversionType() 
    		throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
        return EEssCurrencyConversionType.sm_fromInt(m_mbrProps.usConversion);
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setCurrencyConversionType(EEssCurrencyConversionType)
	 */	
    public void setCurrencyConversionType(EEssCurrencyConversionType 
    			currencyConversionType) throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.usConversion = (short)currencyConversionType.intValue();
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getCurrencyCategoryOrName()
	 */	
    public String getCurrencyCategoryOrName() throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
        return m_mbrProps.szCurMember != null ? m_mbrProps.szCurMember : "";
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setCurrencyCategoryOrName(String)
	 */	
    public void setCurrencyCategoryOrName(String currencyCategoryOrName)
    	throws EssException
	{ 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.szCurMember = currencyCategoryOrName;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getTimeBalanceOption()
	 */	
    public EEssTimeBalanceOption getTimeBalanceOption() throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
        return EEssTimeBalanceOption.sm_fromInt(m_mbrProps.usTimeBalance);
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setTimeBalanceOption(EEssTimeBalanceOption)
	 */	
    public void setTimeBalanceOption(EEssTimeBalanceOption
    			 timeBalanceOption) throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
        m_mbrProps.usTimeBalance = (short)timeBalanceOption.intValue();
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getTimeBalanceSkipOption()
	 */	
    public EEssTimeBalanceSkipOption getTimeBalanceSkipOption() throws 
    			EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
        return EEssTimeBalanceSkipOption.sm_fromInt(m_mbrProps.usSkip);
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setTimeBalanceSkipOption(EEssTimeBalanceSkipOption)
	 */	
    public void setTimeBalanceSkipOption(EEssTimeBalanceSkipOption
    		timeBalanceSkipOption) throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.usSkip = (short)timeBalanceSkipOption.intValue();
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getShareOption()
	 */	
    public EEssShareOption getShareOption() throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
		// Share option codes go through EssMemberProperties.convShareOption in both directions,
		// not through sm_fromInt and intValue.
		return EssMemberProperties.convShareOption(m_mbrProps.usShare);
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setShareOption(EEssShareOption)
	 */	
    public void setShareOption(EEssShareOption shareOption)
    		  throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.usShare = (short)EssMemberProperties.convShareOption(shareOption);
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isFlowType()
	 */	
    public boolean isFlowType() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.fFlow;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setFlowType(boolean)
	 */	
    public void setFlowType(boolean flowType) throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.fFlow = flowType;
	}
	
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getDimensionStorageType()
	 */	
    public IEssDimension.EEssDimensionStorageType getDimensionStorageType() throws EssException	
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
		// Storage type codes are converted by EssDimension helpers, both when read here and when
		// written in the setter.
		return EssDimension.convDimensionStorageType(m_mbrProps.usStorage);
    }

	/**
	 * Sets the dimension storage type of this member.
	 */	
    public void setDimensionStorageType(IEssDimension.EEssDimensionStorageType
			dimensionStorageType) throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.usStorage = (short)EssDimension.convDimensionStorageType(dimensionStorageType);
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getDimensionCategory()
	 */	
    public IEssDimension.EEssDimensionCategory getDimensionCategory() throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
		return IEssDimension.EEssDimensionCategory.sm_fromInt(m_mbrProps.usCategory);
    }

	/**
	 * Sets the dimension category of this member.
	 */	
    public void setDimensionCategory(IEssDimension.EEssDimensionCategory dimensionCategory) 
    		throws EssException
    { 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.usCategory = (short)dimensionCategory.intValue();
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getDimensionStorageCategory()
	 */	
    public IEssDimension.EEssDimensionStorageCategory getDimensionStorageCategory() throws
				EssException
	{ 
		if (s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();
        return IEssDimension.EEssDimensionStorageCategory.sm_fromInt(
                m_mbrProps.usStorageCategory);
	}

	/**
	 * Sets the dimension storage category of this member.
	 */	
    public void setDimensionStorageCategory(IEssDimension.EEssDimensionStorageCategory 
			dimensionStorageCategory) throws EssException
	{ 
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
        m_mbrProps.usStorageCategory = (short)
        		dimensionStorageCategory.intValue();
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getAttributeMemberDataType()
	 */	
    public IEssDimension.EEssAttributeDataType getAttributeMemberDataType() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
		// Element 0 of the Attribute array holds the type code as a decimal string, so the array
		// must be present.
		return EssDimension.convAttributeType(Short.parseShort(m_mbrProps.Attribute[0]));
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setAttributeMemberDataType(EEssAttributeDataType)
	 */	
    public void setAttributeMemberDataType(IEssDimension.EEssAttributeDataType attributeDataType) 
    		throws EssException
    {
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();

        // default attribute value for the new data type
		short newAttr = (short)EssDimension.convAttributeType(attributeDataType);
		String val = "";
		// Picks the default value for the new type: 8 gives "0.0", 9 gives "false", 11 gives "0",
		// and 10 or any other code gives "". These are the forms getAttributeValue parses for
		// those codes.
		switch (newAttr)
		{
            case 8:
            	val = "0.0";
                break;

            case 9:
				val = "false";
                break;

            case 10:
                break;

            case 11:
                val = "0";
                break;

            default:
                break;
      	}

		// Replaces the array with a new two-element {code, value}, so any previous attribute value
		// is dropped. For example, type 11 yields {"11", "0"}.
		String[] pval = new String[2];	
		pval[0] = ""+newAttr;
        pval[1] = val;
        m_mbrProps.Attribute = pval;
        return;
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getChildCount()
	 */	
    public int getChildCount() throws EssException
    {
    	if(s_enableAssertions)
			assertOutlineIsOpen();
    	refreshPropertyValues_ifNotAlreadyCached();	
        // Reads the cached count, which createChildMember also increments locally.
        return m_mbrProps.ulChildCount;
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isAttributesAssociated()
	 */	
    public boolean isAttributesAssociated() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.fAttributed;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getAttributeValue()
	 */	
    public IEssValueAny getAttributeValue() throws EssException
    {
	    // create return value depending on type
    	refreshPropertyValues_ifNotAlreadyCached();
		// With no attribute array, the result is an empty value rather than an error.
		if (m_mbrProps.Attribute == null)
			return new EssValueAny();
		
    	short sType = Short.parseShort(m_mbrProps.Attribute[0]);

        switch (sType)
        {

            // Code 8 parses element 1 as a double.
            case 8:
            	return new EssValueAny(Double.parseDouble(
                    m_mbrProps.Attribute[1]));

            // Code 9: Boolean.valueOf gives true only for "true" ignoring case, and false for
            // anything else.
            case 9:
                return new EssValueAny(Boolean.valueOf(
                    (String)m_mbrProps.Attribute[1]).booleanValue());

            case 10:
                return new EssValueAny(m_mbrProps.Attribute[1]);

            // Code 11 stores seconds; multiplying by 1000 as a long gives the milliseconds Date
            // expects. For example, "86400" becomes 86,400,000 ms.
            case 11:
                return new EssValueAny(
                    new Date(
                        1000 * Long.parseLong((String)m_mbrProps.Attribute[1])));
        }
        // unknown data type
        return new EssValueAny();
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getDimensionName()
	 */	
    public String getDimensionName() throws EssException
    {
    	refreshPropertyValues_ifNotAlreadyCached();
        return m_mbrProps.szDimName;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getParentMemberName()
	 */	
	public String getParentMemberName() throws EssException
	{
		// Uses the second refresh, which fills the parent, child and sibling names that the plain
		// refresh may not set.
		refreshPropertyValues2_ifNotAlreadyCached();
		return m_mbrProps.ParentMbrName == null ? "" : m_mbrProps.ParentMbrName;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getFirstChildMemberName()
	 */	
    public String getFirstChildMemberName() throws EssException
	{
		refreshPropertyValues2_ifNotAlreadyCached();
		return m_mbrProps.ChildMbrName == null ? "" : m_mbrProps.ChildMbrName;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getPreviousSiblingMemberName()
	 */	
    public String getPreviousSiblingMemberName() throws EssException
	{
		refreshPropertyValues2_ifNotAlreadyCached();
		return m_mbrProps.PrevMbrName == null ? "" : m_mbrProps.PrevMbrName;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getNextSiblingMemberName()
	 */	
    public String getNextSiblingMemberName() throws EssException
	{
		refreshPropertyValues2_ifNotAlreadyCached();
		return m_mbrProps.NextMbrName == null ? "" : m_mbrProps.NextMbrName;
	}
	
 	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getMemberNumber()
	 */	
    public int getMemberNumber() throws EssException
	{
    	// An mbrNumber of 0 is treated as not loaded and triggers the second refresh. If no record
    	// can be loaded (no outline context), the result is 0.
    	if (m_mbrProps == null || m_mbrProps.mbrNumber == 0)
    		refreshPropertyValues2_ifNotAlreadyCached();
    	if (m_mbrProps == null)
    		return 0;
		return m_mbrProps.mbrNumber;
	}
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getDimensionNumber()
	 */	
    public int getDimensionNumber() throws EssException
	{
    	// Same rule as getMemberNumber: a cached 0 triggers a refresh, and no record yields 0.
    	if (m_mbrProps == null || m_mbrProps.dimNumber == 0)
    		refreshPropertyValues2_ifNotAlreadyCached();
    	if (m_mbrProps == null)
    		return 0;
		return m_mbrProps.dimNumber;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isRelationalDescendantPresent()
	 */	
    public boolean isRelationalDescendantPresent() throws EssException
	{
    	refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.isRelDesc;
	}
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setRelationalDescendantPresent(boolean)
	 */	
    public void setRelationalDescendantPresent(boolean relDescPresent) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.isRelDesc = relDescPresent;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isRelationalPartitionEnabled()
	 */	
    public boolean isRelationalPartitionEnabled() throws EssException
	{
    	refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.isRelPartEnabled;
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setRelationalPartitionEnabled(boolean)
	 */	
    public void setRelationalPartitionEnabled(boolean relPartEnabled) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
    	refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.isRelPartEnabled = relPartEnabled;
	}
    
    /**
     * Returns the cached child count, or 0 if no properties are cached.
     */
    public int getCountChildMembers() throws EssException
    {
        // Unlike getChildCount, this never refreshes and makes no assertion.
        if (m_mbrProps != null)
            return m_mbrProps.ulChildCount;
        
        return 0;
    }

   /**
    * @see com.ralnetia.api.metadata.IEssMember#updatePropertyValues()
    */
    public void updatePropertyValues() throws EssException
    {
		// Sends the whole cached record to the outline in one call. It does nothing when no record
		// has been cached.
		if (s_enableAssertions) 
			assertOutlineIsOpenForWrite();
		if (m_mbrProps != null) {
			m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberInfo(m_otlCxt.hOtl, m_hMbr, m_mbrProps);
		}
    }

    /**
     * Loads only when no record exists. An existing record is never reloaded here; call
     * refreshPropertyValues to replace it.
     */
    private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		if (m_mbrProps == null)
			refreshPropertyValues();
	}
    private void refreshPropertyValues2_ifNotAlreadyCached() throws EssException {
    	// Reloads when there is no record or when all four navigation names are null. These four
    	// fields mark whether the name-based lookup has already run.
    	if (m_mbrProps == null || (
    		m_mbrProps.ParentMbrName == null &&
    		m_mbrProps.NextMbrName == null &&
    		m_mbrProps.PrevMbrName == null &&
    		m_mbrProps.ChildMbrName == null))
    	{
    		// Returns without loading when there is no outline context, which is the case only
    		// with the properties-only constructor.
    		if( m_otlCxt == null ){
    			return;// no cube context
    		}
    		// The owning cube must be active before the lookup by name on the OLAP context handle.
    		setCubeActive();
    		if (m_mbrProps == null)
    			m_mbrProps = m_otlCxt.olapCxt.orbPlugin.essMainGetMemberInfo(m_otlCxt.olapCxt.hCtx, getName());
    		else {
    			// Looks up by unique name when known, else by member name. It copies only the
    			// navigation names, member and dimension numbers, generation and level, so other
    			// edits in the cached record are kept.
    			EssMemberProperties mp2 = m_otlCxt.olapCxt.orbPlugin.essMainGetMemberInfo(m_otlCxt.olapCxt.hCtx, m_mbrProps.szUniqueName != null ? m_mbrProps.szUniqueName : m_mbrProps.szMember);
    			m_mbrProps.ParentMbrName = mp2.ParentMbrName;
    			m_mbrProps.ChildMbrName = mp2.ChildMbrName;
    			m_mbrProps.PrevMbrName = mp2.PrevMbrName;
    			m_mbrProps.NextMbrName = mp2.NextMbrName;
    			m_mbrProps.mbrNumber = mp2.mbrNumber;
    			m_mbrProps.dimNumber = mp2.dimNumber;
    			m_mbrProps.usGen = mp2.usGen;
    			m_mbrProps.usLevel = mp2.usLevel;
    		}
    	}
	}
	private void setCubeActive() throws EssException {
    	// Finds the cube to activate from the parent. A cube outline, cube or member selection is
    	// used directly; a dimension is followed one level up; a member is followed through any
    	// chain of members and dimensions. Any other parent throws.
    	Object o = getParent();
    	if (o instanceof EssCubeOutline){
    		((EssCubeOutline)o).getCube().setActive();
    	}else if (o instanceof EssCube){
    		((EssCube)o).setActive();
    	}else if (o instanceof EssMemberSelection){
    		((EssMemberSelection)o).getCube().setActive();
    	}else if (o instanceof EssDimension){
    		o = ((EssObject)o).getParent();
    		if (o instanceof EssCube){
    			((EssCube)o).setActive();
    		}else if (o instanceof EssCubeOutline){
    			((EssCubeOutline)o).getCube().setActive();
    		}else{
    			throw new EssException("Unable_to_set_cube_active_Unknown_parent_type", new Object[0], 2, 5);
    		}
    	}else if (o instanceof EssMember){
    		// walk up past enclosing members and dimensions
    		o = ((IEssExtendedObject)o).getParent();
    		// For example, member → member → dimension → cube outline stops at the outline and
    		// activates its cube. If the chain ends at a plain cube, the code throws instead.
    		while (o instanceof EssMember || o instanceof EssDimension)
    			o = ((IEssExtendedObject)o).getParent();
    		if (o instanceof EssCubeOutline){
    			((EssCubeOutline)o).getCube().setActive();
    		}else{
    			throw new EssException("Unable_to_set_cube_active_Unknown_parent_type", new Object[0], 2, 5);
    		}
    	}else{
			throw new EssException("Unable_to_set_cube_active_Unknown_parent_type", new Object[0], 2, 5);
    	}
	}
    public void refreshPropertyValues() throws EssException
    {   
		// With an open outline, reload by handle unless the member came from member selection;
		// such members keep their current record, which may still be null.
		if( (m_otlCxt != null) && (m_otlCxt.open))
        {   // Based on an open outline
			if (!m_memSel)
	    		m_mbrProps = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(m_otlCxt.hOtl, m_hMbr);
        }
        else{
    		// Otherwise activate the cube and fetch the record by name, replacing any cached
    		// record entirely.
    		setCubeActive();
			m_mbrProps = m_otlCxt.olapCxt.orbPlugin.essMainGetMemberInfo(m_otlCxt.olapCxt.hCtx, getName());
        }
    }
    
	public IEssMember createChildMember(String mbrName)
		throws EssException
	{
		// No sibling and no share option.
		return(createChildMember(mbrName, null, null));
	}
	
	public IEssMember createChildMember(String mbrName, IEssMember sibMbr)
		throws EssException
	{
		return(createChildMember(mbrName, sibMbr, null));
	}
    
	public IEssMember createChildMember(String mbrName, IEssMember sibMbr,
		EEssShareOption shareOption) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
		
		// The sibling's handle is read through its "HySys_hMember" context value; with no sibling
		// it is 0.
		long hSib = (sibMbr == null)? 0 : ((Long)((EssObject)sibMbr).getContextValue("HySys_hMember"))
			.longValue();
		
		EssMemberProperties mbrProps = new EssMemberProperties();
		mbrProps.szMember = mbrName;
		mbrProps.szCurMember = "";
		mbrProps.szComment = "";
		// Without a share option, the new record keeps its default share value.
		if(shareOption != null)
			mbrProps.usShare = (short)EssMemberProperties.convShareOption(shareOption);
		// children of attribute members are attribute members too
		if(m_mbrProps.usCategory == 6)
		{
			// The child gets the parent's Attribute array itself, not a copy, together with fixed
			// storage, share and consolidation codes and an empty dimension name.
			mbrProps.usStorage = 1;
			mbrProps.usCategory = 6;
			mbrProps.usStorageCategory = 12;
			mbrProps.usShare = 5;
			mbrProps.usConsolidation = 5;
			mbrProps.fTwoPass = false;
			mbrProps.fExpense = false;
			mbrProps.Attribute = m_mbrProps.Attribute;
			mbrProps.szDimName = "";
		}
		// Mode 1 adds the member to the outline under this member's handle. This member's cached
		// record must already exist, because it is read above and its child count is incremented
		// locally without a reload.
		EssMember newMbr = new EssMember(mbrName, 1,
			this, 0, mbrProps, hSib);
		m_mbrProps.ulChildCount++;
		return(newMbr);

	}
	
	/**
	 * Every enum and string parameter is used directly, so the enum arguments must not be null. No
	 * attribute fields are set on this path.
	 */
	public IEssMember createChildMember(String mbrName, IEssMember sibMbr,
		String description, EEssConsolidationType consolidation, boolean twoPass,
		boolean expense, EEssCurrencyConversionType curConversion,
		String curCategoryOrName, EEssTimeBalanceOption time,
		EEssTimeBalanceSkipOption skip, EEssShareOption share)
		throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
		
		long hSib = (sibMbr == null)? 0 : ((Long)((EssObject)sibMbr).getContextValue("HySys_hMember"))
			.longValue();
		
		EssMemberProperties mbrProps = new EssMemberProperties();
		mbrProps.szMember = mbrName;
		mbrProps.szComment = description;
		mbrProps.usConsolidation = (short)consolidation.intValue();
		mbrProps.fTwoPass = twoPass;
		mbrProps.fExpense = expense;
		mbrProps.usConversion = (short)curConversion.intValue();
		mbrProps.szCurMember = curCategoryOrName;
		mbrProps.usTimeBalance = (short)time.intValue();
		mbrProps.usSkip = (short)skip.intValue();
		// Shares the creation and local child-count rule of the shorter overloads.
		mbrProps.usShare = (short)EssMemberProperties.convShareOption(share);
		
        EssMember newMbr = new EssMember(mbrName, 1,
			this, 0, mbrProps, hSib);
		m_mbrProps.ulChildCount++;
		return(newMbr);
	}
	
	public IEssMember createChildAttributeMember(String mbrName,
		IEssDimension.EEssAttributeDataType dataType, IEssMember sibMbr)
		throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
			
	    long hSib = (sibMbr == null)? 0 : ((Long)((EssObject)sibMbr).getContextValue("HySys_hMember"))
			.longValue();

		EssMemberProperties mbrProps = new EssMemberProperties();
		mbrProps.szMember = mbrName;
		mbrProps.szCurMember = "";
		mbrProps.szComment = "";
		// Fixed settings copied from the attribute-child path of createChildMember; the attribute
		// value starts at the default initAttribValue returns for the type.
		mbrProps.usStorage = 1;
		mbrProps.usCategory = 6;
		mbrProps.usStorageCategory = 12;
		mbrProps.usShare = 5;
		mbrProps.usConsolidation = 5;
		mbrProps.fTwoPass = false;
		mbrProps.fExpense = false;
		mbrProps.Attribute = EssDimension.initAttribValue((short)EssDimension.convAttributeType(dataType));

		EssMember newMbr = new EssMember(mbrName, 1,
			this, 0, mbrProps, hSib);
		m_mbrProps.ulChildCount++;
		return(newMbr);
	}

	public void sortChildren(boolean recursive) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
		// recursive=true sends 0 and false sends 1 to the plugin.
		m_otlCxt.olapCxt.orbPlugin.essOtlSortChildren(m_otlCxt.hOtl, m_hMbr,
			(short)(recursive ? 0 : 1));
	}
	
	public IEssIterator getChildMembers() throws EssException
	{
		return(getChildMembers(false));
	}
	
	public IEssIterator getChildMembers(boolean recursive)
		throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
		// The collection is built once. Later calls return it even if they pass a different
		// recursive flag; the mode argument is 3 for recursive and 2 otherwise.
		if ( m_childMembers == null )
			m_childMembers = new EssCollection( "com.ralnetia.api.metadata.EssMember", "", recursive ?
				   3 :
				   2, this );

		return(m_childMembers);
	}
	
	public void delete() throws EssException
	{
		// Uses argument 0.
		delete((short)0);
	}
	
	public void delete(short argument) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
		// Removes the member only in the outline. This object and the parent's cached child count
		// are left unchanged.
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMember(m_otlCxt.hOtl, m_hMbr,
			argument);
	}

	public void rename(String newName) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
		// Unlike setName, this changes the outline directly and leaves the object's name and the
		// cached record as they were.
		m_otlCxt.olapCxt.orbPlugin.essOtlRenameMember(m_otlCxt.hOtl, m_hMbr,
			newName);
	}

	public String getLastFormula() throws EssException
	{
		// A cached record wins and its formula is returned. Only without one is the outline
		// queried, using the MS variant for member-selection members.
		if (m_mbrProps == null)
		{
			if(s_enableAssertions)
				assertOutlineIsOpen();
	
			if (m_memSel)
				return(m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberLastFormulaMS(m_otlCxt.hOtl, m_hMbr));
			else
				return(m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberLastFormula(m_otlCxt.hOtl, m_hMbr));
		}

		return(m_mbrProps.lastFormula);
	}
	
	public short getAggregationLevelUsage() throws EssException
	{
		if (m_mbrProps == null)
		{
			if(s_enableAssertions)
				assertOutlineIsOpen();
	
			// Same rule as getLastFormula: the record first, otherwise the outline.
			return(m_otlCxt.olapCxt.orbPlugin.essOtlGetAggLevelUsage(m_otlCxt.hOtl, m_hMbr));
		}

		return(m_mbrProps.aggLevel);
	}
	
	public void setAggregationLevelUsage(short aggLevelUsage)
        throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
			
		// The outline is written first, so if the plugin call throws, the cached value stays as it
		// was.
		m_otlCxt.olapCxt.orbPlugin.essOtlSetAggLevelUsage(m_otlCxt.hOtl, m_hMbr,
			aggLevelUsage);
		if (m_mbrProps != null)
			m_mbrProps.aggLevel = aggLevelUsage;

	}
	
	public String getFormula() throws EssException
	{
		if(m_mbrProps == null)
		{
			if(s_enableAssertions)
				assertOutlineIsOpen();
			if (m_memSel)
				return(m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberFormulaMS(m_otlCxt.hOtl, m_hMbr));
			else
				return(m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberFormula(m_otlCxt.hOtl, m_hMbr));
		}

		return(m_mbrProps.formula);
	}
	
	public void setFormula(String formula) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
		// Outline first, then the cache if present, in the same order as setAggregationLevelUsage.
		m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberFormula(m_otlCxt.hOtl, m_hMbr,
			formula);
		if(m_mbrProps != null)
			m_mbrProps.formula = formula;
	}
	
	public void deleteFormula() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
		// After deletion the cached formula reads as "" rather than null.
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMemberFormula(m_otlCxt.hOtl,
			m_hMbr);
		if(m_mbrProps != null)
			m_mbrProps.formula = "";
	}
	
	public String getAlias(String aliasTableName) throws EssException
	{
		// The assertion is skipped for records marked fromCubeView, which may have no outline
		// handle.
		if(s_enableAssertions && (m_mbrProps == null || (! m_mbrProps.fromCubeView)))
			assertOutlineIsOpen();

		// A null table name means the "Default" table.
		if (aliasTableName == null)
			aliasTableName = "Default";

		// The default table is served from the record whenever one exists. A cube-view member can
		// read only that table; any other table throws the composed message.
		if (m_mbrProps != null && aliasTableName.equalsIgnoreCase("Default"))
			return m_mbrProps.defaultAlias;
		else if (m_mbrProps != null && m_mbrProps.fromCubeView)
		{
			EssException ex = new EssException(EssApiResourceBundle.getString("Cannot_perform_operation_The_cube_outline_is_not_open")
							+ " " + 
							EssApiResourceBundle.getString("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCubeView.memberSelection"));
			ex.setLogMessage(EssException.getSystemMessage("Cannot_perform_operation_The_cube_outline_is_not_open", new Object[0], 2)
							 + " " + 
							 EssException.getSystemMessage("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCubeView.memberSelection", new Object[0], 2));
			throw ex;
		}
		
		// For member-selection members, the alias comes from the cached aliases array at the
		// table's index. Index 0 or an index past the end gives "". For example, index 2 with
		// three aliases returns aliases[2].
		if (m_memSel)
		{
			if (m_mbrProps != null && m_mbrProps.aliases != null)
			{
				String[] mbrAliases = m_mbrProps.aliases;
				int aliasIndex = m_otlCxt.olapCxt.orbPlugin.essOtlGetAliasTableIndexMS(m_otlCxt.hOtl, aliasTableName);
				if (aliasIndex > 0 && mbrAliases.length > aliasIndex)
				{
					return mbrAliases[aliasIndex];
				}
			}
			return "";
		}
		else
			return(m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberAlias(m_otlCxt.hOtl, m_hMbr, aliasTableName));
	}
	
	public void setAlias(String aliasTableName, String alias)
		throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();

		// Same null-to-"Default" rule as getAlias.
		if (aliasTableName == null)
			aliasTableName = "Default";

		m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberAlias(m_otlCxt.hOtl, m_hMbr,
			aliasTableName, alias);
		// The cache holds only the default alias, so it is updated only for that table, matched
		// ignoring case.
		if (m_mbrProps != null && aliasTableName.equalsIgnoreCase("Default"))
			m_mbrProps.defaultAlias = alias;
	}
	
	public void deleteAlias(String aliasTableName) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
			
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMemberAlias(m_otlCxt.hOtl,
			m_hMbr, aliasTableName);
		if (m_mbrProps != null && aliasTableName.equalsIgnoreCase("Default"))
			m_mbrProps.defaultAlias = "";
	}

	public void addAliasCombination(String name, String combination, String alias)
		throws EssException
	{
		// Needs only a nonzero outline handle and all three strings non-null when assertions are
		// on.
		if(s_enableAssertions)
			{assertOutlineIsOpen(); assertParamIsNotNull(name, combination, alias);}
		m_otlCxt.olapCxt.orbPlugin.essOtlAddAliasCombination(m_otlCxt.hOtl, m_hMbr, name, combination, alias);
	}
	
	public void deleteAliasCombination(String name, String combination)
		throws EssException
	{
		if(s_enableAssertions)
			{assertOutlineIsOpenForWrite(); assertParamIsNotNull(combination); }
			
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteAliasCombination(m_otlCxt.hOtl, m_hMbr, name, combination);
	}
	
	public String[] getAliasCombinations(String aliasTableOrNull) throws
		EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
			
		// A null table name is passed to the plugin unchanged.
		return(m_otlCxt.olapCxt.orbPlugin.essOtlGetAliasCombinations(m_otlCxt.hOtl, m_hMbr, aliasTableOrNull));
	}

	public String[] getUDAs() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();

		// Cached UDAs win and are returned as stored, which may be null.
		if (m_mbrProps != null)
			return m_mbrProps.udas;

		if (m_memSel)
			return(m_otlCxt.olapCxt.orbPlugin.essOtlGetUserAttributesMS(m_otlCxt.hOtl, m_hMbr));
		else
			return(m_otlCxt.olapCxt.orbPlugin.essOtlGetUserAttributes(m_otlCxt.hOtl, m_hMbr));
	}
	
	public void createUDA(String uda) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
			
		// The outline is written first. The cached array then grows by one with the new UDA at the
		// end, with no duplicate check. For example, ["A","B"] plus "C" gives ["A","B","C"]. A
		// cached record is required.
		m_otlCxt.olapCxt.orbPlugin.essOtlSetUserAttribute(m_otlCxt.hOtl,
			m_hMbr, uda);
			
		int count = 0;
		if (m_mbrProps.udas != null)
			count = m_mbrProps.udas.length;

		String[] udas = new String[count+1];
		for (int i=0; i<count; i++)
			udas[i] = new String(m_mbrProps.udas[i]);
		udas[count] = new String(uda);

		m_mbrProps.udas = udas;

	}
	
	public void deleteUDA(String uda) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
			
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteUserAttribute(m_otlCxt.hOtl,
			m_hMbr, uda);
			
		// Copies entries that don't match uda (ignoring case) into an array one shorter. For
		// example, ["A","B","C"] minus "b" gives ["A","C"]. A cached record with a non-null UDA
		// list is required.
		int count = m_mbrProps.udas.length;
		String[] udas = new String[count-1];
		for (int i=0, ii=0; i<count; i++)
		{
			if ((ii < count-1) && ! m_mbrProps.udas[i].equalsIgnoreCase(uda))
				udas[ii++] = new String(m_mbrProps.udas[i]);
		}

		m_mbrProps.udas = udas;
	}
	
	public IEssIterator getAssociatedAttributes() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
		// A null handle array yields an empty iterator.
		long[] handles = m_otlCxt.olapCxt.orbPlugin.essOtlGetAssociatedAttributes(m_otlCxt.hOtl, m_hMbr);

		IEssCollection collection = ((Ralnetia)getRoot()).createIEssCollection();
		if ( handles != null )
		{
			// Loads all properties in one batched call; mp[i] is taken to belong to handles[i].
			EssMemberProperties[] mp = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(m_otlCxt.hOtl, handles);
			for (int i=0; i<handles.length; i++) {
				// Builds the array in the layout the Object[] constructor reads. Index 4 is this
				// member rather than an outline, so each new member keeps the outline context
				// found through this member's chain, and memSel is false.
				Object oList[] = new Object[5];
				oList[0] = m_otlCxt.olapCxt.orbPlugin;
				oList[1] = new Integer(m_otlCxt.hOtl);
				oList[2] = new Long(handles[i]);
				oList[3] = mp[i];
				oList[4] = this;
				EssMember aMember = new EssMember( oList, this, m_otlCxt.hOtl, false );
				collection.add(aMember);
			}
		}
		return(collection.getIterator());
	}
	
	public String[] getRelatedMemberNames() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
		return(m_otlCxt.olapCxt.orbPlugin.essOtlGetRelatedMemberNames(m_otlCxt.hOtl, m_hMbr));
	}
	
	public boolean isNameUnique() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
		// Reads the cached flag directly with no refresh, so a record must already be cached.
		return(! m_mbrProps.fNonUniqueName);
	}
	
	public String getUniqueName() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpen();
			
		if( (m_mbrProps != null) && (m_mbrProps.szUniqueName != null))
			return( m_mbrProps.szUniqueName);
		else
			return( getName());
	}

	public Object getContextValue(String zName) throws EssException
	{
		// The member handle is served from this object's field; any other name is resolved by the
		// parent chain.
		if(zName.equals("HySys_hMember"))
			return(new Long(m_hMbr));
		else
			return(super.getContextValue(zName));
	}
	
	public void setContextValue(String zName, Object vValue) throws EssException
	{
		// Only the member handle can be set; any other name throws Invalid_parameter.
		if(zName.equals("HySys_hMember"))
			m_hMbr = ((Long)vValue).longValue();
		else
			throw new EssException("Invalid_parameter",
				new Object[0], 2,
				5);
	}

	public void assertOutlineIsOpen() throws EssException
	{
		// "Open" here means only a nonzero outline handle; the context's open flag is not checked.
		if(m_otlCxt == null || m_otlCxt.hOtl == 0)
		{
			EssException ex = new EssException(EssApiResourceBundle.getString("Cannot_perform_operation_The_cube_outline_is_not_open")
							+ " " + 
							EssApiResourceBundle.getString("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCube_getMember_and_is_allowed_only_on_member_objects_obtained_using_open_outline_or_member_selection_sequence"));
			ex.setLogMessage(EssException.getSystemMessage("Cannot_perform_operation_The_cube_outline_is_not_open", new Object[0], 2)
							 + " " + 
							 EssException.getSystemMessage("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCube_getMember_and_is_allowed_only_on_member_objects_obtained_using_open_outline_or_member_selection_sequence", new Object[0], 2));
			throw ex;
		}
	}
	
	public void assertOutlineIsOpenForWrite() throws EssException
	{
		// Same condition as assertOutlineIsOpen, but it throws a single message key and sets no
		// log message.
		if(m_otlCxt == null || m_otlCxt.hOtl == 0)
		{
			throw new EssException("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCube_getMember_and_is_allowed_only_on_member_objects_obtained_using_open_outline",
				new Object[0], 2,
				5);
		}
 	}

	private void assertObjectObtainedUsingOpenOutlineOrMemberSelection() throws EssException
	{
		// Same nonzero-handle condition, with its own message key.
		if(m_otlCxt == null || m_otlCxt.hOtl == 0)
		{
			throw new EssException("Cannot_perform_operation_This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCubegetMember_and_is_allowed_only_on_member_objects_obtained_using_open_outline_or_member_selection_sequence",
				new Object[0], 2,
				5);
		}
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setOriginalMemberName(String)
	 */
	public void setOriginalMemberName(String originalMbrName)
	throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();

		// Null or whitespace-only names are rejected before any outline call.
		if ( (originalMbrName == null) || (originalMbrName.trim().length() == 0) )
			throw new EssException("Invalid_parameter",
									new Object[0], 2, 5);
		
        m_otlCxt.olapCxt.orbPlugin.essOtlSetOriginalMemberName(m_otlCxt.hOtl, m_hMbr, originalMbrName);
        
        if (m_mbrProps != null)
            m_mbrProps.szOrigMember = originalMbrName; 

        return;
	}
	
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getOriginalMemberName()
	 */
	public String getOriginalMemberName() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		String originalMemberName = m_mbrProps.szOrigMember;
		return (originalMemberName == null) ? "" : originalMemberName;
	}


	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#deleteMemberId()
	 */
	public void deleteMemberId() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();

		// The outline is changed first. The cached ID is then cleared, so getMemberId reads "".
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMemberId(m_otlCxt.hOtl, m_hMbr);

		if (m_mbrProps != null)
			m_mbrProps.szMemberId = null;
	}



	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#getMemberId()
	 */
	public String getMemberId() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return (m_mbrProps.szMemberId != null) ? m_mbrProps.szMemberId : "";
	}

	

	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#setMemberId(java.lang.String)
	 */
	public void setMemberId(String szMemberId) throws EssException
	{
		if (s_enableAssertions) {
			assertOutlineIsOpenForWrite();
		}
		// Same blank check as setOriginalMemberName, applied before the outline call.
		if ( (szMemberId == null) || (szMemberId.trim().length() == 0) ) {
			throw new EssException("Invalid_parameter",
									new Object[0], 2, 5);
		}

		m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberId(m_otlCxt.hOtl, m_hMbr,
				szMemberId);

		if (m_mbrProps != null) {
			m_mbrProps.szMemberId = szMemberId;
		}
	}


	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#isIndependentDim()
	 */
	public boolean isIndependentDim() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.fIndependentDim;
	}

	

	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#getHierarchyType()
	 */
	public EEssHierarchyType getHierarchyType() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
        return EssMemberProperties.convHierarchyType(m_mbrProps.ucHierarchyType);
	}



	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#getDimensionSolveOrder()
	 */
	public short getDimensionSolveOrder() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.ucDimSolveOrder;
	}



	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#getSolveOrder()
	 */
	public short getSolveOrder() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return m_mbrProps.ucSolveOrder;
	}



	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#getMemberComment()
	 */
	public String getMemberComment() throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpen();
		EssMemberProperties memProps = null;
		// Always read from the outline, never from the record; null comes back as "".
		String szMemberComment = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberCommentEx(m_otlCxt.hOtl, m_hMbr);
		if (szMemberComment == null) {
			szMemberComment = "";
		}

		return szMemberComment;
	}

	

	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#setMemberComment(java.lang.String)
	 */
	public void setMemberComment(String szMemberComment) throws EssException
	{
		// No assertion here, and null is sent as "".
		if (szMemberComment == null) {
			szMemberComment = "";
		}

		m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberCommentEx(m_otlCxt.hOtl,
				m_hMbr, szMemberComment);

	}



	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#setIndependentDim(boolean)
	 */
	public void setIndependentDim(boolean fIndependentDim) throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
		refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.fIndependentDim = fIndependentDim;
	}

	

	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#setHierarchyType(com.ralnetia.api.metadata.IEssMember.EEssHierarchyType)
	 */
	public void setHierarchyType(EEssHierarchyType type) throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
		refreshPropertyValues_ifNotAlreadyCached();
        // The hierarchy enum is converted to its stored code by EssMemberProperties, matching
        // getHierarchyType.
        m_mbrProps.ucHierarchyType = EssMemberProperties.convHierarchyType(type);

	}

	

	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#setDimensionSolveOrder(short)
	 */
	public void setDimensionSolveOrder(short dimSolveOrder) throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
		refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.ucDimSolveOrder = dimSolveOrder;
	}



	/* (non-Javadoc)
	 * @see com.ralnetia.api.metadata.IEssMember#setSolveOrder(short)
	 */
	public void setSolveOrder(short solveOrder) throws EssException
	{
		if (s_enableAssertions)
			assertOutlineIsOpenForWrite();
		refreshPropertyValues_ifNotAlreadyCached();
		m_mbrProps.ucSolveOrder = solveOrder;
	}
	
	/**
     * @see com.ralnetia.api.metadata.IEssMember#getLinkedAttributeAttachLevel()
     */
    public short getLinkedAttributeAttachLevel() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_mbrProps.linkedAttrAttachLevel;
    }

    /**
     * @see com.ralnetia.api.metadata.IEssMember#getAttributeAssocLevel()
     */
    public short getAttributeAssocLevel() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_mbrProps.attrAssocnLevel;
    }

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isMemberNameUniqueWithinDim()
	 */
	public boolean isMemberNameUniqueWithinDim() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();

		// A read-only query that still uses the write assertion.
		return m_otlCxt.olapCxt.orbPlugin.essOtlIsMemberNameUniqueWithinDim(m_otlCxt.hOtl, m_hMbr);
	}

	/**
	 * @see com.ralnetia.api.metadata.IEssMember#isMemberNameUniqueWithinDimAtGenLevel(boolean, short)
	 */
	public boolean isMemberNameUniqueWithinDimAtGenLevel(boolean findGen, short genNum) throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();

		return m_otlCxt.olapCxt.orbPlugin.essOtlIsMemberNameUniqueWithinDimAtGenLevel(m_otlCxt.hOtl, m_hMbr, findGen, genNum);
	}


	/**
	 * @see com.ralnetia.api.metadata.IEssMember#getCountOfDupMemberNameInDim()
	 */
	public long getCountOfDupMemberNameInDim() throws EssException
	{
		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();

		return m_otlCxt.olapCxt.orbPlugin.essOtlGetCountOfDupMemberNameInDim(m_otlCxt.hOtl, m_hMbr);
	}
    
	/**
	 * Utility method to get the member handle. Internal use only
	 * 
	 * @return The member handle
	 */
	long getMemberHandle()
	{
		return m_hMbr;
	}
	
	/**
	 * Utility method to get the member properties. Internal use only
	 * 
	 * @return The member properties
	 */
    EssMemberProperties getMemberProperties()
    {
        return m_mbrProps;
    }
    
    /**
     * @see com.ralnetia.api.metadata.IEssMember#getSmartList()
     */
    public IEssSmartList getSmartList()  throws EssException
    {
    	if(s_enableAssertions)
    			assertOutlineIsOpenForWrite();
    	
    	long hSmartListId = m_otlCxt.olapCxt.orbPlugin.essOtlGetSmartList(m_otlCxt.hOtl, m_hMbr);
    	
    	// A returned handle of 0 means the member has no smart list, which is reported as an
    	// exception.
    	if(hSmartListId == 0 )
    		throw new EssException("Cannot_find_smartlist_Object_not_found", 
    				new Object[0], 2, 1); 
    	
     	// Loads the smart list's properties by that handle and wraps them with this member as
     	// parent.
     	EssSmartListProperties m_smartListProperties = m_otlCxt.olapCxt.orbPlugin.essOtlGetSmartListInfo(m_otlCxt.hOtl, hSmartListId);
		IEssSmartList smartList = new EssSmartList(m_smartListProperties.szName, this, m_smartListProperties);
		
		return smartList;
    }
    
	/**
	 * @see com.ralnetia.api.metadata.IEssMember#setSmartList(com.ralnetia.api.metadata.IEssSmartList)
	 */
	public void setSmartList(IEssSmartList oSmartList)  throws EssException
	{
		if(s_enableAssertions)
				assertOutlineIsOpenForWrite();
		// Null is ignored without error. A non-null argument must be an EssSmartList so that its
		// handle can be read.
		if ( oSmartList != null )
		{
			m_otlCxt.olapCxt.orbPlugin.essOtlSetSmartList(m_otlCxt.hOtl, m_hMbr, ((EssSmartList)oSmartList).getSmartListHandle());
		}
	}
		
	/**
     * @see com.ralnetia.api.metadata.IEssMember#getMemberType()
	 */
	public short getMemberType() throws EssException
	{
		// Without an open outline, the type comes from the record, loaded if needed. Otherwise it
		// is read from the outline each time.
		if (m_otlCxt == null || m_otlCxt.hOtl == 0 || ! m_otlCxt.open){
			refreshPropertyValues_ifNotAlreadyCached();
			return m_mbrProps.memberType;
		}

		if(s_enableAssertions)
			assertOutlineIsOpenForWrite();
			
		return (short)m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberType(m_otlCxt.hOtl, m_hMbr);
	}
	
	/**
     * @see com.ralnetia.api.metadata.IEssMember#setMemberType(short)
	 */
	  public void setMemberType(short newMemberType) throws EssException
	  {  
	      if(s_enableAssertions) 
	    	  assertOutlineIsOpenForWrite();
	         
		  // type 1 is the smart list member type
		  if( newMemberType != 1){
			  // Any type except 1 is sent straight to the outline; the cached record is not
			  // changed.
			  m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberType(m_otlCxt.hOtl,
				m_hMbr, newMemberType);
		  }
		  else {
			  throw new EssException("Cannot_set_membertype_to_smartlist", 
	    				new Object[0], 2, 5);
		  }
	  }
	  
	  
	  /* (non-Javadoc)
		 * @see com.ralnetia.api.metadata.IEssMember#getFormatString()
		 */
		public String getFormatString() throws EssException
		{
			// Same split as getMemberType: the cached record without an open outline, the outline
			// query with one.
			if (m_otlCxt == null || m_otlCxt.hOtl == 0 || ! m_otlCxt.open){
				refreshPropertyValues_ifNotAlreadyCached();
	    		return m_mbrProps.szFormatString;
			}

			if(s_enableAssertions)
				assertOutlineIsOpenForWrite();
			return m_otlCxt.olapCxt.orbPlugin.essOtlGetFormatString(m_otlCxt.hOtl, m_hMbr);
		}
		
		

		/* (non-Javadoc)
		 * @see com.ralnetia.api.metadata.IEssMember#setFormatString(java.lang.String)
		 */
		 public void setFormatString(String newFormatString) throws EssException
		 {  
			if(s_enableAssertions)             
				assertOutlineIsOpenForWrite();

			// Writes only to the outline; the cached format string keeps its old value.
			m_otlCxt.olapCxt.orbPlugin.essOtlSetFormatString(m_otlCxt.hOtl,
				m_hMbr, newFormatString);
		 }
		 
		 /* (non-Javadoc)
			 * @see com.ralnetia.api.metadata.IEssMember#getPropertyValues(java.lang.String[])
			 */
		public EssValueAny [] getPropertyValues(String [] propertyNames) throws EssException
		{
			// Names are validated first. Only member-selection members with a nonzero outline
			// handle are served, and values are fetched by member name, not by handle.
			EssPropertyDefinition.validatePropertyName(propertyNames);
			if ( m_otlCxt == null || m_otlCxt.hOtl == 0 || ! m_memSel ){
				throw new EssException("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCube_getMember_and_is_not_allowed_on_member_objects_obtained_using_open_outline_and_is_allowed_on_member_objects_obtained_using_memberselection", new Object[] {}, 2, 5);
			}else{
				return m_otlCxt.olapCxt.orbPlugin.essOtlGetPropertyValuesMS(m_otlCxt.hOtl, getName(), propertyNames);
			}
		}
		
		/* (non-Javadoc)
		 * @see com.ralnetia.api.metadata.IEssMember#setPropertyValues(java.lang.String[],com.ralnetia.api.base.IEssValueAny[])			
		 */
			
		 public String [] setPropertyValues(String [] propertyNames,  IEssValueAny [] propertyValues)throws EssException
		 {
			 // The same validation and member-selection rule as getPropertyValues. Values are
			 // written by member name, and the plugin's result is returned as a String array.
			 EssPropertyDefinition.validatePropertyNameValue(propertyNames, propertyValues); 
			 if ( m_otlCxt == null || m_otlCxt.hOtl == 0 || ! m_memSel ){
					throw new EssException("This_operation_is_not_allowed_on_member_objects_obtained_using_IEssCube_getMember_and_is_not_allowed_on_member_objects_obtained_using_open_outline_and_is_allowed_on_member_objects_obtained_using_memberselection", new Object[] {}, 2, 5);
				}else{
					return (String[]) m_otlCxt.olapCxt.orbPlugin.essOtlSetPropertyValuesMS(m_otlCxt.hOtl, getName(), propertyNames, (EssValueAny[]) propertyValues);
				}
					
		 }
}
