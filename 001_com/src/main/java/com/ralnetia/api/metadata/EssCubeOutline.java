/*
 * Wraps one cube outline that the server holds through an integer handle, hOtl, which open, create
 * or the currency constructor obtain from the OLAP plug-in. Most methods pass that handle to
 * m_otlCxt.olapCxt.orbPlugin and wrap what comes back as members, dimensions, property definitions
 * or smart lists, each built with this outline as its owner. Outline-wide settings are fetched
 * lazily into m_otlProps, and setters change only that copy until updatePropertyValues sends it
 * back. Calls run in this order: construct, then open or create, then read or edit, then
 * optionally verify, save and restructure, and finally close, which sets the handle back to 0.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssApiResourceBundle;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class EssCubeOutline extends EssObject implements IEssCubeOutline {
	
	 /**
	  * Maps the server's locale names to Java locale strings for getJavaLocale. It is loaded once
	  * at class initialization, and getBundle throws if the bundle is absent, which makes the
	  * class fail to initialize.
	  */
	 private static ResourceBundle essbasetojavalocale = ResourceBundle.getBundle("com.ralnetia.api.resources.Esslangs");
	 /**
	  * Number of standard date formats, equal to the length of DATEEXAMPLES and to the rows
	  * getServerDateFormats builds.
	  */
	 private static final int STD_DATEFORMATS = 21;
	 /**
	  * Shared context holding the OLAP context (plug-in and sign-on), the cube, this outline, the
	  * open flag and the hOtl handle. Dimensions built here receive it directly.
	  */
	 private EssOutlineContext m_otlCxt;
	 /**
	  * Cached flat list of enabled DTS members stored in pairs: slot 2i holds a member name and
	  * slot 2i+1 its generation as text. It is null until first fetched.
	  */
	 private String[] m_dtsMembersInfo;
	 /**
	  * Lazily fetched copy of the outline-wide properties. Setters change only this copy until
	  * updatePropertyValues sends it back, and null means nothing has been fetched yet.
	  */
	 private EssOutlineProperties m_otlProps;
	 /**
	  * Read-only flag from the last open. create also passes it to the plug-in, so a new object
	  * that was never opened passes false.
	  */
	 private boolean m_readOnly;

	/**
	 * Binds the outline to its cube and wires up the shared context without contacting the server.
	 * hOtl stays unset until open or create obtains it.
	 */
	public EssCubeOutline(String name, int flags, EssCube cube)
			throws EssException {
		super(name, cube);
		m_otlCxt = new EssOutlineContext();
		// The lookup uses a key that the getContextValue override does not answer itself, so it
		// goes to the parent class.
		m_otlCxt.olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");
		m_otlCxt.cube = cube;
		m_otlCxt.outline = this;
	}

	/**
	 * Builds a currency outline from an already open outline. arg is the Object[] packed by
	 * generateCurrencyOutline, holding the source handle as an Integer and then the cube. The
	 * plug-in returns a new handle, and super.open marks the object open without calling
	 * openOutline, so no sign-on data is sent on this path.
	 */
	public EssCubeOutline(Object arg) throws EssException {
		super("", null);
		Object args[] = (Object[]) (Object[]) arg;
		int hOtl = ((Integer) args[0]).intValue();
		// The parent is set here because super was given null.
		setParent((EssCube) args[1]);
		m_otlCxt = new EssOutlineContext();
		m_otlCxt.olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");
		// Stores the handle that the plug-in generates from the source outline's handle.
		m_otlCxt.hOtl = m_otlCxt.olapCxt.orbPlugin
				.essOtlGenerateCurrencyOutline(hOtl);
		super.open();
	}

	/**
	 * Seven properties, matching indexes 0 through 6 in getOrSetPropertyValue.
	 */
	public int getCountProperties() throws EssException {
		return 7;
	}

	/**
	 * Single get/set entry point for the generic property interface: propIndex selects the
	 * property and setPropVal picks the direction. Getting wraps the current value in a new
	 * EssValueAny, and setting returns the value passed in. Indexes 4 (alias table count) and 5
	 * (alias table names) are read-only and throw on set; any index outside 0 to 6 throws
	 * Property_not_found. For example, setting index 1 to true updates the cached case flag,
	 * breaks out of the switch and returns propValue.
	 */
	protected IEssValueAny getOrSetPropertyValue(int propIndex,
			IEssValueAny propValue, boolean setPropVal) throws EssException {
		switch (propIndex) {
		default:
			throw new EssException("Property_not_found",
					new Object[0], 2, 5);

		case 0:
			if (setPropVal) {
				setName(propValue.getString());
				return propValue;
			} else {
				return new EssValueAny(getName());
			}

		case 1:
			if (setPropVal) {
				setCaseSensitive(propValue.getBoolean());
				break;
			} else {
				return new EssValueAny(isCaseSensitive());
			}

		case 2:
			if (setPropVal) {
				setOutlineType(
						(IEssCube.EEssCubeType) propValue.getEssEnum());
				break;
			} else {
				return new EssValueAny(getOutlineType());
			}

		case 3:
			if (setPropVal) {
				setAutoConfigure(propValue.getBoolean());
				break;
			} else {
				return new EssValueAny(isAutoConfigure());
			}

		case 6:
			if (setPropVal) {
				setNonUniqueMemberNameEnabled(propValue.getBoolean());
				break;
			} else {
				return new EssValueAny(isNonUniqueMemberNameEnabled());
			}

		case 4:
			if (setPropVal) {
				throw new EssException("Operation_not_supported", new Object[0],
						2, 5);
			} else {
				return new EssValueAny(getCountAliasTables());
			}

		case 5:
			if (setPropVal) {
				throw new EssException("Operation_not_supported", new Object[0],
						2, 5);
			} else {
				return new EssValueAny(getAliasTableNames());
			}
		}
		// Reached only by the set branches of cases 1, 2, 3 and 6, which break out of the switch
		// instead of returning.
		return propValue;
	}

	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * it for every outline.
	 */
	public String[] getPropertyNames() throws EssException {
		return s_propNames;
	}

	/**
	 * Shared static array, returned without copying, like the names array.
	 */
	public IEssValueAny.EEssDataType[] getPropertyDataTypes()
			throws EssException {
		return s_propDataTypes;
	}

	public IEssProperties.EEssPropertyMode[] getPropertyModes()
			throws EssException {
		return s_propModes;
	}

	/**
	 * Reads the cached flag, first fetching the property record from the server if none is cached.
	 * Like most checks in this class, the open check runs only when assertions are enabled.
	 */
	public boolean isCaseSensitive() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.caseSensitive;
	}

	/**
	 * Changes only the cached copy, and the server sees the change after updatePropertyValues. The
	 * record is fetched first so there is a full property record to change and later send back.
	 */
	public void setCaseSensitive(boolean newVal) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.caseSensitive = newVal;
	}

	/**
	 * Stored as a short code, which convOutlineType maps to the enum; setOutlineType maps it back
	 * the other way.
	 */
	public IEssCube.EEssCubeType getOutlineType() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return EssOutlineProperties.convOutlineType(m_otlProps.outlineType);
	}

	public void setOutlineType(IEssCube.EEssCubeType otlType)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		// The enum is converted to its code and narrowed to short before being cached.
		m_otlProps.outlineType = (short) EssOutlineProperties
				.convOutlineType(otlType);
	}

	/**
	 * Read live from the server on every call, not from the cached record.
	 */
	public short getOutlineNameType() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetOutlineNameType(m_otlCxt.hOtl);
	}

	/**
	 * Comes from the cached record, while setImpliedShare writes straight to the server. After
	 * such a call this getter keeps returning the cached value until refreshPropertyValues runs.
	 */
	public IEssCube.EEssImpliedShare getImpliedShare() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return IEssCube.EEssImpliedShare.sm_fromInt(m_otlProps.impliedShare);
	}

	/**
	 * Writes through the plug-in immediately and does not update m_otlProps.
	 */
	public void setImpliedShare(IEssCube.EEssImpliedShare impliedShare)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlSetImpliedShare(m_otlCxt.hOtl,
				(short) impliedShare.intValue());
	}

	/**
	 * Writes to the server immediately, with no cache involved.
	 */
	public void setOutlineNameType(short nameType) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlSetOutlineNameType(m_otlCxt.hOtl,
				nameType);
	}

	/**
	 * Live server read on each call.
	 */
	public int getOutlineVersion() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetOutlineVersion(m_otlCxt.hOtl);
	}

	/**
	 * Live server read on each call, like getOutlineVersion.
	 */
	public int getOPGVersion() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetOPGVersion(m_otlCxt.hOtl);
	}

	/**
	 * Served from the cached record.
	 */
	public boolean isAutoConfigure() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.autoConfigure;
	}

	/**
	 * Cache-only change, sent by updatePropertyValues.
	 */
	public void setAutoConfigure(boolean autoConfig) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.autoConfigure = autoConfig;
	}

	/**
	 * findMemberOnId also checks this flag and refuses to run when it is false.
	 */
	public boolean isNonUniqueMemberNameEnabled() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.nonUniqueName;
	}

	/**
	 * Cache-only. findMemberOnId reads the cached value, so setting it here affects that check at
	 * once in this object.
	 */
	public void setNonUniqueMemberNameEnabled(boolean nonUniqueName)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.nonUniqueName = nonUniqueName;
	}

	/**
	 * Count from the cached record; getAliasTableNames reads names from the same fetch.
	 */
	public int getCountAliasTables() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.numAliasTables;
	}

	/**
	 * Returns the cached array itself. createAliasTable and deleteAliasTable do not update it, so
	 * it reflects alias tables only as of the last fetch or refreshPropertyValues.
	 */
	public String[] getAliasTableNames() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.aliasTables;
	}

	/**
	 * A stored 0 means names are generated by prefix; any other code reads as false.
	 */
	public boolean isGenerationNameByPrefix() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usGenNameBy == 0;
	}

	public void setGenerationNameByPrefix(boolean propertyValue)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		// true stores 0 and false stores 1.
		m_otlProps.usGenNameBy = (short) (propertyValue ? 0 : 1);
	}

	public int getUseNameOf() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usUseNameOf;
	}

	/**
	 * The cache is fetched before validation, so a rejected value still costs a server round trip
	 * when nothing is cached. Accepted values are 0 to 4; for example, 5 throws and leaves the
	 * cache unchanged.
	 */
	public void setUseNameOf(int propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		if (propertyValue < 0 || propertyValue > 4) {
			throw new EssException("Invalid_value_for_generation",
					new Object[0], 2, 5);
		} else {
			m_otlProps.usUseNameOf = (short) propertyValue;
			return;
		}
	}

	public int getDelimiter() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.cDelimiter;
	}

	/**
	 * Accepts 0, 1 or 2 and stores the value narrowed to a byte; 3 throws
	 * Invalid_value_for_delimiter.
	 */
	public void setDelimiter(int propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		if (propertyValue < 0 || propertyValue > 2) {
			throw new EssException("Invalid_value_for_delimiter",
					new Object[0], 2, 5);
		} else {
			m_otlProps.cDelimiter = (byte) propertyValue;
			return;
		}
	}

	public int getDateFormat() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usDateFormat;
	}

	/**
	 * Only 0 and 1 are accepted.
	 */
	public void setDateFormat(int propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		if (propertyValue < 0 || propertyValue > 1) {
			throw new EssException("Invalid_value_for_date_format",
					new Object[0], 2, 5);
		} else {
			m_otlProps.usDateFormat = (short) propertyValue;
			return;
		}
	}

	public int getBucketingType() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usBucketingType;
	}

	/**
	 * Accepts 0 to 3; 4 throws Invalid_value_for_bucketing_type.
	 */
	public void setBucketingType(int propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		if (propertyValue < 0 || propertyValue > 3) {
			throw new EssException("Invalid_value_for_bucketing_type",
					new Object[0], 2, 5);
		} else {
			m_otlProps.usBucketingType = (short) propertyValue;
			return;
		}
	}

	public String getDefaultTrueString() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultTrueString;
	}

	/**
	 * Any string, including null, is stored in the cache without checks.
	 */
	public void setDefaultTrueString(String propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultTrueString = propertyValue;
	}

	public String getDefaultFalseString() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultFalseString;
	}

	public void setDefaultFalseString(String propertyValue)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultFalseString = propertyValue;
	}

	public String getDefaultAttrCalcDimName() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultAttrCalcDimName;
	}

	/**
	 * Stored without checks, cache-only like the other string setters.
	 */
	public void setDefaultAttrCalcDimName(String propertyValue)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultAttrCalcDimName = propertyValue;
	}

	/**
	 * The summary member name accessors from here through the maximum member name share one
	 * pattern: read from the cache, or write to it without validation until updatePropertyValues.
	 */
	public String getDefaultSumMbrName() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultSumMbrName;
	}

	public void setDefaultSumMbrName(String propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultSumMbrName = propertyValue;
	}

	public String getDefaultCountMbrName() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultCountMbrName;
	}

	public void setDefaultCountMbrName(String propertyValue)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultCountMbrName = propertyValue;
	}

	public String getDefaultAverageMbrName() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultAverageMbrName;
	}

	public void setDefaultAverageMbrName(String propertyValue)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultAverageMbrName = propertyValue;
	}

	public String getDefaultMinMbrName() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultMinMbrName;
	}

	public void setDefaultMinMbrName(String propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultMinMbrName = propertyValue;
	}

	public String getDefaultMaxMbrName() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultMaxMbrName;
	}

	public void setDefaultMaxMbrName(String propertyValue) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.pszDefaultMaxMbrName = propertyValue;
	}

	/**
	 * Served from the cached record.
	 */
	public boolean isMemberTypeEnabled() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.enableMemberType;
	}

	/**
	 * Cache-only change.
	 */
	public void setMemberTypeEnabled(boolean propertyValue)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		m_otlProps.enableMemberType = propertyValue;
	}

	/**
	 * Read-only in this class; no setter for this flag is defined here.
	 */
	public boolean isVaryingAttributeEnabled() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.varyingAttrs;
	}

	/**
	 * Fetches only when nothing is cached, so a run of getters costs one server call.
	 */
	private void refreshPropertyValues_ifNotAlreadyCached()
			throws EssException {
		if (m_otlProps == null)
			refreshPropertyValues();
	}

	/**
	 * Replaces the whole cached record with a fresh server copy, discarding any edits not yet sent
	 * by updatePropertyValues.
	 */
	public void refreshPropertyValues() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlProps = m_otlCxt.olapCxt.orbPlugin
				.essOtlGetOutlineInfo(m_otlCxt.hOtl);
	}

	/**
	 * Sends the cached record back to the server. Does nothing when no getter or setter ever
	 * fetched it, since there are then no edits to send.
	 */
	public void updatePropertyValues() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		if (m_otlProps != null)
			m_otlCxt.olapCxt.orbPlugin
					.essOtlSetOutlineInfo(m_otlCxt.hOtl, m_otlProps);
	}

	/**
	 * Traced through the overload chain, this reaches the five-argument open with readOnly true
	 * and the other four flags false.
	 */
	public void open() throws EssException {
		open(true, false, false);
	}

	/**
	 * Forwards by position: open(a, b) calls the three-argument form with true, a and b.
	 */
	public void open(boolean retainQueryHints, boolean rebuildFowardLinks)
			throws EssException {
		open(true, retainQueryHints, rebuildFowardLinks);
	}

	/**
	 * Adds false as the fourth argument and forwards.
	 */
	public void open(boolean retainQueryHints, boolean rebuildFowardLinks,
			boolean reconfigure) throws EssException {
		open(retainQueryHints, rebuildFowardLinks, reconfigure, false);
	}

	/**
	 * Passes its four arguments, then false, to the five-argument form, whose first parameter is
	 * readOnly. So open(x, y, z, w) opens with readOnly x, retainQueryHints y, rebuildFowardLinks
	 * z, reconfigure w and retainMemberColumns false.
	 */
	public void open(boolean retainQueryHints, boolean rebuildFowardLinks,
			boolean reconfigure, boolean retainMemberColumns)
			throws EssException {
		open(retainQueryHints, rebuildFowardLinks, reconfigure,
				retainMemberColumns, false);
	}

	/**
	 * Signs on to the server with its name, the session's user name, the password from the session
	 * context and the token flag. It names the application and cube, then stores the returned
	 * handle. super.open marks this object open, and m_otlCxt.open is set afterwards, so holders
	 * of the shared context see the outline open only once the handle is stored.
	 */
	public void open(boolean readOnly, boolean retainQueryHints,
			boolean rebuildFowardLinks, boolean reconfigure,
			boolean retainMemberColumns) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsNotOpen();
		IEssCube cube = getCube();
		IEssOlapApplication olapApp = cube.getApplication();
		IEssOlapServer olapServer = olapApp.getOlapServer();
		Ralnetia root = (Ralnetia) getRoot();
		// The password comes from the root session's context, not from this object.
		String olapPass = (String) root.getContextValue("HySys_password");
		m_otlCxt.hOtl = m_otlCxt.olapCxt.orbPlugin.openOutline(
				olapServer.getName(), root.getUserName(), olapPass,
				m_otlCxt.olapCxt.signOnCxt.isToken, olapApp.getName(),
				cube.getName(), cube.getName(), readOnly, retainQueryHints,
				rebuildFowardLinks, false, null, reconfigure,
				retainMemberColumns);
		super.open();
		m_otlCxt.open = true;
		m_readOnly = readOnly;
	}

	public boolean isOpen() throws EssException {
		return super.isOpen();
	}

	/**
	 * Same as the four-argument create with non-unique member names off.
	 */
	public void create(boolean caseSensitive, IEssCube.EEssCubeType outlineType,
			boolean autoConfig) throws EssException {
		create(caseSensitive, outlineType, autoConfig, false);
	}

	/**
	 * Creates a new outline on the server instead of opening the stored one. The initial
	 * properties travel in an EssOutlineProperties object passed to openOutline, where open passes
	 * null, and the flag that open fixes at false is true here. The other fields keep their
	 * constructor defaults. m_otlProps is not filled from outProp, so the first getter fetches the
	 * record from the server.
	 */
	public void create(boolean caseSensitive, IEssCube.EEssCubeType outlineType,
			boolean autoConfig, boolean nonUniqueName) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsNotOpen();
		IEssCube cube = getCube();
		IEssOlapApplication olapApp = cube.getApplication();
		IEssOlapServer olapServer = olapApp.getOlapServer();
		Ralnetia ralnetia = (Ralnetia) super.getRoot();
		String userName = ralnetia.getUserName();
		String olapPass = (String) ralnetia.getContextValue("HySys_password");
		EssOutlineProperties outProp = new EssOutlineProperties();
		outProp.autoConfigure = autoConfig;
		outProp.caseSensitive = caseSensitive;
		outProp.nonUniqueName = nonUniqueName;
		outProp.outlineType = (short) EssOutlineProperties
				.convOutlineType(outlineType);
		// Takes the token flag from the access token, whereas open reads signOnCxt.isToken.
		m_otlCxt.hOtl = m_otlCxt.olapCxt.orbPlugin.openOutline(
				olapServer.getName(), userName, olapPass,
				m_otlCxt.olapCxt.signOnCxt.accessToken.passwordIsToken,
				olapApp.getName(), cube.getName(), cube.getName(),
				m_readOnly, false, false, true, outProp, false, false);
		super.open();
	}

	/**
	 * Strict close: plug-in failures propagate to the caller.
	 */
	public void close() throws EssException {
		close(false);
	}

	/**
	 * With ignoreErrors, any Throwable from the open check or the plug-in is swallowed, and the
	 * finally block still marks the object closed and zeroes the handle. Without it, the open
	 * check runs only under assertions, and a plug-in failure propagates before the state reset,
	 * leaving the object open with its handle.
	 */
	public void close(boolean ignoreErrors) throws EssException {
		if (ignoreErrors) {
			try {
				assertOutlineIsOpen();
				m_otlCxt.olapCxt.orbPlugin.closeOutline(m_otlCxt.hOtl,
						ignoreErrors);
			} catch (Throwable ex) {
			} finally {
				super.close();
				m_otlCxt.open = false;
				// 0 marks that no outline handle is held.
				m_otlCxt.hOtl = 0;
			}
		} else {
			if (s_enableAssertions)
				assertOutlineIsOpen();
			m_otlCxt.olapCxt.orbPlugin.closeOutline(m_otlCxt.hOtl,
					ignoreErrors);
			super.close();
			m_otlCxt.open = false;
			m_otlCxt.hOtl = 0;
		}
	}

	/**
	 * Writes the outline through its handle only. Cached property edits are included only if
	 * updatePropertyValues ran first, since the cache is not passed here.
	 */
	public void save() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.writeOutline(m_otlCxt.hOtl);
	}

	/**
	 * Order matters: verify throws on any error before anything is written, then the outline is
	 * saved, then the cube is restructured with resOpt.
	 */
	public void save(IEssCube.EEssRestructureOption resOpt) throws EssException {
		verify();
		save();
		restructureCube(resOpt);
	}

	/**
	 * The server time is in seconds and is turned into a long before multiplying by 1000 for
	 * Date's milliseconds. For example, 2,000,000,000 s becomes 2,000,000,000,000 ms without int
	 * overflow.
	 */
	public Date getUpdateTime() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return new Date(
				(long) m_otlCxt.olapCxt.orbPlugin.essOtlGetUpdateTime(
						m_otlCxt.hOtl) * 1000L);
	}

	/**
	 * Has the plug-in wrap member names in the formula against this outline, then lets the cube
	 * verify the result. No open assertion is made here.
	 */
	public void verifyFormula(String formula) throws EssException {
		String newFormula = m_otlCxt.olapCxt.orbPlugin.wrapMemberNames(
				m_otlCxt.hOtl, formula);
		IEssCube essCube = getCube();
		essCube.verifyFormula(newFormula);
	}

	public void verify() throws EssException {
		verify(false);
	}

	/**
	 * Makes the cube active first, then asks the plug-in to verify. Any reported errors are
	 * joined, each on its own line, into one exception with a localized message and a log message
	 * built from the system text; for two errors e1 and e2 the suffix is newline e1 newline e2. A
	 * null or empty list returns normally.
	 */
	public void verify(boolean suppressErrs) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		IEssCube cube = getCube();
		cube.setActive();
		Vector errors;
		errors = m_otlCxt.olapCxt.orbPlugin.verifyOutline(m_otlCxt.hOtl,
				suppressErrs);
		if (errors != null && errors.size() > 0) {
			int count = errors.size();
			StringBuffer errLines = new StringBuffer();
			for (int i = 0; i < count; i++) {
				errLines.append("\n").append(errors.get(i));
			}

			EssException verifyExp = new EssException(
					EssApiResourceBundle.getString("Errors_found_during_outline_verification")
							+ errLines.toString());
			verifyExp.setLogMessage(EssException.getSystemMessage(
					"Errors_found_during_outline_verification",
					new Object[0], 2)
					+ errLines.toString());
			throw verifyExp;
		} else {
			return;
		}
	}

	/**
	 * Same verification, but it returns the raw error list, which may be null, instead of
	 * throwing.
	 */
	public Vector verifyEx(boolean ignoreErrors) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		IEssCube cube = getCube();
		cube.setActive();
		return m_otlCxt.olapCxt.orbPlugin
				.verifyOutline(m_otlCxt.hOtl, ignoreErrors);
	}

	public IEssDimension createDimension(String dimensionName)
			throws EssException {
		return createDimension(dimensionName, null);
	}

	/**
	 * A null afterDim gives handle 0. Otherwise afterDim must be an EssObject whose context holds
	 * HySys_hMember, and that handle places the new dimension.
	 */
	public IEssDimension createDimension(String dimensionName,
			IEssDimension afterDim) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long hAfterMbr = afterDim == null ? 0L
				: ((Long) ((EssObject) afterDim)
						.getContextValue("HySys_hMember")).longValue();
		return new EssDimension(dimensionName, 1, this, hAfterMbr);
	}

	/**
	 * Validates the default value before building the definition; no open assertion here.
	 */
	public IEssPropertyDefinition createPropertyDefinition(IEssDimension sdim,
			String name, int type, IEssValueAny defValue,
			int fieldWidthOrDateFormat) throws EssException {
		EssPropertyDefinition.checkPropertyValue(defValue);
		return new EssPropertyDefinition(sdim, name, type, defValue,
				fieldWidthOrDateFormat, 1, this);
	}

	/**
	 * Deletes by dimension name and property name rather than by handle.
	 */
	public void deletePropertyDefinition(IEssPropertyDefinition propDef)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		IEssDimension sdim = propDef.getDimension();
		assertParamIsNotNull(propDef);
		assertParamIsNotNull(sdim);
		String pName = propDef.getName();
		String dimName = sdim.getName();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteProperty(m_otlCxt.hOtl,
				dimName, pName);
	}

	/**
	 * Each enum tag is shifted up by one before going to the plug-in, so a tag whose intValue is 0
	 * is sent as 1. Returns null, not an empty array, when the plug-in finds nothing, and a slot
	 * stays null wherever the plug-in returned a null entry.
	 */
	public IEssPropertyDefinition[] getDimensionPropertyDefinitions(
			IEssDimension sdim, IEssPropertyDefinition.EEssSystemPropertyTags propTag[])
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		EssPropertyInfo propInfoArr[] = null;
		EssPropertyDefinition propDefArr[] = null;
		int tagsIntArr[] = new int[propTag.length];
		for (int i = 0; i < propTag.length; i++)
			tagsIntArr[i] = propTag[i].intValue() + 1;

		propInfoArr = m_otlCxt.olapCxt.orbPlugin.essOtlGetDimensionProperties(
				m_otlCxt.hOtl, sdim.getName(), tagsIntArr);
		int propInfoLen = propInfoArr != null ? propInfoArr.length : 0;
		if (propInfoLen > 0)
			propDefArr = new EssPropertyDefinition[propInfoLen];
		for (int i = 0; i < propInfoLen; i++)
			if (propInfoArr[i] != null)
				propDefArr[i] = new EssPropertyDefinition(sdim, propInfoArr[i]);

		return propDefArr;
	}

	/**
	 * Same lookup with the tags given as strings and passed on unchanged; null results behave as
	 * in the enum overload.
	 */
	public IEssPropertyDefinition[] getDimensionPropertyDefinitions(
			IEssDimension sdim, String tags[]) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		EssPropertyInfo propInfoArr[] = null;
		EssPropertyDefinition propDefArr[] = null;
		propInfoArr = m_otlCxt.olapCxt.orbPlugin.essOtlGetDimensionProperties(
				m_otlCxt.hOtl, sdim.getName(), tags);
		int propInfoLen = propInfoArr != null ? propInfoArr.length : 0;
		if (propInfoLen > 0)
			propDefArr = new EssPropertyDefinition[propInfoLen];
		for (int i = 0; i < propInfoLen; i++)
			if (propInfoArr[i] != null)
				propDefArr[i] = new EssPropertyDefinition(sdim, propInfoArr[i]);

		return propDefArr;
	}

	/**
	 * Uses the same +1 shift on tags as getDimensionPropertyDefinitions. dim must be an
	 * EssDimension whose context holds a member handle.
	 */
	public void enableSystemProperties(IEssDimension dim,
			IEssPropertyDefinition.EEssSystemPropertyTags propTags[]) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long hDim = ((Long) ((EssDimension) dim)
				.getContextValue("HySys_hMember")).longValue();
		int tagsIntArr[] = new int[propTags.length];
		for (int i = 0; i < propTags.length; i++)
			tagsIntArr[i] = propTags[i].intValue() + 1;

		m_otlCxt.olapCxt.orbPlugin.essOtlEnableSystemProperties(
				m_otlCxt.hOtl, hDim, tagsIntArr);
	}

	/**
	 * Delegates to the EssDimension factory, passing this outline as owner.
	 */
	public IEssDimension createAttributeDimension(String dimensionName,
			IEssDimension.EEssAttributeDataType attrType, IEssDimension baseDim)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return EssDimension.createInstance(1, dimensionName, attrType,
				baseDim, this);
	}

	/**
	 * Builds a new dimension collection through the factory on each call.
	 */
	public IEssIterator getDimensions() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return (EssCollection) EssObject.create("EssDimensions", "", 2, this);
	}

	/**
	 * Resolves each member to its handle from context; a null newPosMbr or afterMbr gives 0. The
	 * null check on member runs only under assertions, so with them off a null member fails at its
	 * handle lookup.
	 */
	public void moveMember(IEssMember member, IEssMember newPosMbr,
			IEssMember afterMbr) throws EssException {
		if (s_enableAssertions && member == null)
			throw new EssException(
					"Cannot_move_member_The_object_cannot_be_null",
					new Object[0], 2, 5);
		boolean useHdl = false;
		long hMember = 0L;
		long hNewPosMbr = 0L;
		long hAfterMbr = 0L;
		hMember = ((Long) ((EssObject) member)
				.getContextValue("HySys_hMember")).longValue();
		if (newPosMbr != null)
			hNewPosMbr = ((Long) ((EssObject) newPosMbr)
					.getContextValue("HySys_hMember")).longValue();
		if (afterMbr != null)
			hAfterMbr = ((Long) ((EssObject) afterMbr)
					.getContextValue("HySys_hMember")).longValue();
		// Name-based moves are used only when all three handles are 0.
		if (hMember != 0L || hNewPosMbr != 0L || hAfterMbr != 0L)
			useHdl = true;
		// On the handle path, 0 stands for any position member that was not given.
		if (useHdl)
			m_otlCxt.olapCxt.orbPlugin.essOtlMoveMember(m_otlCxt.hOtl,
					hMember, hNewPosMbr, hAfterMbr);
		else
			m_otlCxt.olapCxt.orbPlugin.essOtlMoveMember(m_otlCxt.hOtl,
					member.getName(), (newPosMbr == null) ? null : newPosMbr.getName(),
					(afterMbr == null) ? null : afterMbr.getName());
	}

	private void moveMember(String member, String newPosition, String afterMember)
			throws EssException {
	}

	/**
	 * Looks up one name through findMembers and returns the first hit. It throws when nothing
	 * matches, unlike findMemberOnId, which returns null.
	 */
	public IEssMember findMember(String memberName) throws EssException {
		IEssIterator memberIter = findMembers(new String[] { memberName });
		if (memberIter.getCount() == 0)
			throw new EssException("Cannot_find_member_Object_not_found",
					new Object[0], 2, 1);
		else
			return (IEssMember) memberIter.getAt(0);
	}

	public IEssMemberSelection openMemberSelection() throws EssException {
		return new EssMemberSelection("", this);
	}

	/**
	 * Fetches properties for all names in one plug-in call. Null or empty input, or no hits,
	 * yields an empty iterator. Null entries in the result are skipped, so the collection can be
	 * shorter than the names array.
	 */
	public IEssIterator findMembers(String memberName[]) throws EssException {
		if (memberName != null && memberName.length > 0) {
			int membProps_len = 0;
			EssMemberProperties membProps[] = m_otlCxt.olapCxt.orbPlugin
					.essOtlGetMembers(m_otlCxt.hOtl, memberName);
			membProps_len = membProps == null ? 0 : membProps.length;
			if (membProps_len > 0) {
				EssCollection memberColl = new EssCollection("", 0, this,
						membProps_len);
				// Slot layout: plug-in, outline handle as Integer, member handle as Long, member
				// properties, this outline. Every EssMember built from an args array in this class
				// uses the same layout.
				Object args[] = new Object[5];
				for (int i = 0; i < membProps_len; i++)
					if (membProps[i] != null) {
						args[0] = m_otlCxt.olapCxt.orbPlugin;
						args[1] = new Integer(m_otlCxt.hOtl);
						args[2] = new Long(membProps[i].hMbr);
						args[3] = membProps[i];
						args[4] = this;
						memberColl.add(new EssMember(args, this,
								m_otlCxt.hOtl, false));
					}

				return memberColl.getIterator();
			}
		}
		return new EssCollection().getIterator();
	}

	/**
	 * Works only when non-unique member names are enabled; that check reads the cached properties
	 * and may fetch them. An ID with no match returns null.
	 */
	public IEssMember findMemberOnId(String memberUniqueID) throws EssException {
		if (!isNonUniqueMemberNameEnabled())
			throw new EssException(
					"Operation_Not_Supported_findMemberOnId_doesnt_work_with_Unique_otl",
					new Object[0], 2, 5);
		IEssMember member = null;
		EssMemberProperties membProp = m_otlCxt.olapCxt.orbPlugin
				.essOtlFindMemberInfoOnId(m_otlCxt.hOtl, memberUniqueID);
		if (membProp == null) {
			return null;
		} else {
			Object args[] = new Object[5];
			args[0] = m_otlCxt.olapCxt.orbPlugin;
			args[1] = new Integer(m_otlCxt.hOtl);
			args[2] = new Long(membProp.hMbr);
			args[3] = membProp;
			args[4] = this;
			member = new EssMember(args, this, m_otlCxt.hOtl,
					false);
			return member;
		}
	}

	/**
	 * Finds the named member. If its dimension name equals the given name, it is a dimension;
	 * otherwise the call repeats with the member's dimension name, so a member name yields its
	 * dimension. For example, for a member Jan in dimension Year the first call sees szDimName
	 * Year and recurses as findDimension(Year). A handle of 0 throws.
	 */
	public IEssDimension findDimension(String name) throws EssException {
		EssMemberProperties memberProp = null;
		IEssDimension dim = null;
		long hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlFindMember(
				m_otlCxt.hOtl, name);
		if (hMbr == 0L)
			throw new EssException("Cannot_find_dimension_Object_not_found",
					new Object[0], 2, 1);
		memberProp = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(
				m_otlCxt.hOtl, hMbr);
		if (memberProp.szDimName.equals(name)) {
			dim = new EssDimension(hMbr, memberProp, m_otlCxt, this);
			return dim;
		} else {
			return findDimension(memberProp.szDimName);
		}
	}

	/**
	 * Passes the application and cube names from the parent cube along with the option's code
	 * narrowed to short.
	 */
	public void restructureCube(IEssCube.EEssRestructureOption resOpt)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.restructureCube(m_otlCxt.hOtl,
				getCube().getApplication().getName(), getCube().getName(),
				(short) resOpt.intValue());
	}

	public void createAliasTable(String tableName) throws EssException {
		createAliasTable(tableName, IEssCubeOutline.EEssAliasTableOption.DEFAULT);
	}

	/**
	 * The name check runs first and regardless of assertions; the open check follows and is
	 * guarded.
	 */
	public void createAliasTable(String tableName,
			IEssCubeOutline.EEssAliasTableOption tableOption) throws EssException {
		assertParamIsNotNullOrEmpty_and_trim(tableName);
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlCreateAliasTable(m_otlCxt.hOtl,
				tableName, tableOption.intValue());
	}

	/**
	 * No open check.
	 */
	public void setAltMemberIdAliasTable(String tableName) throws EssException {
		m_otlCxt.olapCxt.orbPlugin.essOtlSetAltMemberIdAliasTable(
				m_otlCxt.hOtl, tableName);
	}

	/**
	 * Both table names must be non-null before the plug-in is called.
	 */
	public void copyAliasTable(String tableName, String tableDest,
			boolean overwrite) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		assertParamIsNotNull(tableName, tableDest);
		m_otlCxt.olapCxt.orbPlugin.essOtlCopyAliasTable(m_otlCxt.hOtl,
				tableName, tableDest, overwrite);
	}

	public void renameAliasTable(String tableName, String tableRename)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		assertParamIsNotNull(tableName, tableRename);
		m_otlCxt.olapCxt.orbPlugin.essOtlRenameAliasTable(m_otlCxt.hOtl,
				tableName, tableRename);
	}

	/**
	 * Empties the named table through the plug-in; the cached alias table names are not touched.
	 */
	public void clearAliasTable(String tableName) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		assertParamIsNotNull(tableName);
		m_otlCxt.olapCxt.orbPlugin.essOtlClearAliasTable(m_otlCxt.hOtl,
				tableName);
	}

	/**
	 * The cached names from getAliasTableNames still list the table until refreshPropertyValues
	 * runs.
	 */
	public void deleteAliasTable(String tableName) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		assertParamIsNotNull(tableName);
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteAliasTable(m_otlCxt.hOtl,
				tableName);
	}

	/**
	 * Resolves the alias in the given table to a member handle and throws when it is 0, then
	 * fetches that member's properties to build the wrapper.
	 */
	public IEssMember findAlias(String tableName, String aliasName)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		IEssMember member = null;
		long hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlFindAlias(
				m_otlCxt.hOtl, tableName, aliasName);
		if (hMbr == 0L)
			throw new EssException("Cannot_find_member_for_alias_Object_not_found",
					new Object[0], 2, 1);
		Object args[] = new Object[5];
		EssMemberProperties membProp = m_otlCxt.olapCxt.orbPlugin
				.essOtlGetMemberInfo(m_otlCxt.hOtl, hMbr);
		args[0] = m_otlCxt.olapCxt.orbPlugin;
		args[1] = new Integer(m_otlCxt.hOtl);
		args[2] = new Long(hMbr);
		args[3] = membProp;
		args[4] = this;
		if (membProp.szDimName.equals(membProp.szMember))
			member = new EssMember(args, this, m_otlCxt.hOtl,
					false);
		else
			member = new EssMember(args, this,
					m_otlCxt.hOtl, false);
		return member;
	}

	public String getDTSMemberAlias(String dtsMemberName, String type) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetDTSMemberAlias(
				m_otlCxt.hOtl, dtsMemberName, type);
	}

	/**
	 * The parameter null checks, like the open check, run only when assertions are enabled.
	 */
	public void setDTSMemberAlias(String dtsMemberName, String type,
			String alias) throws EssException {
		if (s_enableAssertions) {
			assertOutlineIsOpen();
			assertParamIsNotNull(dtsMemberName, type, alias);
		}
		m_otlCxt.olapCxt.orbPlugin.essOtlSetDTSMemberAlias(m_otlCxt.hOtl,
				dtsMemberName, type, alias);
	}

	public void deleteDTSMemberAlias(String dtsMemberName, String type)
			throws EssException {
		if (s_enableAssertions) {
			assertOutlineIsOpen();
			assertParamIsNotNull(dtsMemberName, type);
		}
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteDTSMemberAlias(
				m_otlCxt.hOtl, dtsMemberName, type);
	}

	/**
	 * gen is narrowed to short, so values above 32767 wrap; for example, 32768 becomes -32768.
	 */
	public void enableDTSMember(String dtsMemberName, int gen, boolean enable)
			throws EssException {
		if (s_enableAssertions) {
			assertOutlineIsOpen();
			assertParamIsNotNull(dtsMemberName);
		}
		m_otlCxt.olapCxt.orbPlugin.essOtlEnableDTSMember(
				m_otlCxt.hOtl, dtsMemberName, (short) gen, enable);
	}

	/**
	 * Always refetches, replacing the cache the index getters read, then halves the length because
	 * each member takes two slots: 6 entries give 3 members.
	 */
	public int getCountEnabledDTSMembers() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshDTSMembersInfo();
		int numEnabledDTSMembers = m_dtsMembersInfo.length;
		if (numEnabledDTSMembers != 0)
			numEnabledDTSMembers /= 2;
		return numEnabledDTSMembers;
	}

	/**
	 * Reads the cache and fetches only if nothing is cached, so call getCountEnabledDTSMembers
	 * first to see fresh data. Index i maps to slot 2i: with 6 entries, index 1 reads slot 2, and
	 * index 3 throws because 6 >= 6.
	 */
	public String getEnabledDTSMember(int index) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshDTSMembersInfo_ifNotAlreadyCached();
		if (index * 2 >= m_dtsMembersInfo.length)
			throw new EssException("Cannot_get_enabled_DTS_member_Index_out_of_bounds",
					new Object[0], 2, 5);
		else
			return m_dtsMembersInfo[index * 2];
	}

	/**
	 * Reads slot 2i+1 and parses it as a short. With entries A, 1, B, 2, index 1 returns 2.
	 */
	public int getGenerationForEnabledDTSMember(int index) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		refreshDTSMembersInfo_ifNotAlreadyCached();
		if (index * 2 >= m_dtsMembersInfo.length)
			throw new EssException("Index_out_of_bounds",
					new Object[0], 2, 5);
		else
			return Short.parseShort(m_dtsMembersInfo[index * 2 + 1]);
	}

	/**
	 * Packs this handle and the cube in the layout the Object constructor unpacks. The returned
	 * outline is already marked open.
	 */
	public IEssCubeOutline generateCurrencyOutline() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		Object args[] = new Object[2];
		args[0] = new Integer(m_otlCxt.hOtl);
		args[1] = (EssCube) getCube();
		return new EssCubeOutline(args);
	}

	/**
	 * Both dimensions must be EssDimension instances whose context holds a member handle.
	 */
	public void associateAttributeDimension(IEssDimension baseDim,
			IEssDimension attrDim) throws EssException {
		if (s_enableAssertions) {
			assertOutlineIsOpen();
		}
		long hBaseDim = ((Long) ((EssDimension) baseDim).getContextValue("HySys_hMember")).longValue();
		long hAttrDim = ((Long) ((EssDimension) attrDim).getContextValue("HySys_hMember")).longValue();
		m_otlCxt.olapCxt.orbPlugin.essOtlAssociateAttributeDimension(
				m_otlCxt.hOtl, hBaseDim, hAttrDim);
	}

	/**
	 * Handle-based link; both members must be EssMember instances with a member handle in context.
	 */
	public void associateAttributeMember(IEssMember baseMember,
			IEssMember attrMember) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long hBaseMember = 0L;
		long hAttrMember = 0L;
		hBaseMember = ((Long) ((EssMember) baseMember)
				.getContextValue("HySys_hMember")).longValue();
		hAttrMember = ((Long) ((EssMember) attrMember)
				.getContextValue("HySys_hMember")).longValue();
		m_otlCxt.olapCxt.orbPlugin.essOtlAssociateAttributeMember(
				m_otlCxt.hOtl, hBaseMember, hAttrMember);
	}

	/**
	 * Name-based variant that needs no handle lookups, so the members need not be wrapped first.
	 */
	public void associateAttributeMember(String baseMemberName,
			String attrMemberName) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlAssociateAttributeMember(
				m_otlCxt.hOtl, baseMemberName, attrMemberName);
	}

	/**
	 * Mirrors associateAttributeDimension, using the same handle lookups.
	 */
	public void disassociateAttributeDimension(IEssDimension baseDim,
			IEssDimension attrDim) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long hBaseDim = 0L;
		long hAttrDim = 0L;
		hBaseDim = ((Long) ((EssDimension) baseDim)
				.getContextValue("HySys_hMember")).longValue();
		hAttrDim = ((Long) ((EssDimension) attrDim)
				.getContextValue("HySys_hMember")).longValue();
		m_otlCxt.olapCxt.orbPlugin.essOtlDisassociateAttributeDimension(
				m_otlCxt.hOtl, hBaseDim, hAttrDim);
	}

	/**
	 * Mirrors the handle-based associateAttributeMember.
	 */
	public void disassociateAttributeMember(IEssMember baseMember,
			IEssMember attrMember) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long hBaseMember = 0L;
		long hAttrMember = 0L;
		hBaseMember = ((Long) ((EssMember) baseMember)
				.getContextValue("HySys_hMember")).longValue();
		hAttrMember = ((Long) ((EssMember) attrMember)
				.getContextValue("HySys_hMember")).longValue();
		m_otlCxt.olapCxt.orbPlugin.essOtlDisassociateAttributeMember(
				m_otlCxt.hOtl, hBaseMember, hAttrMember);
	}

	/**
	 * Fetches all member properties in one batch call, with currProps[i] belonging to hMbrs[i]. A
	 * null handle array returns an empty iterator over a collection the root session creates.
	 */
	public IEssIterator findAttributeMembers(String baseDimension, String attrName)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long hMbrs[] = m_otlCxt.olapCxt.orbPlugin
				.essOtlFindAttributeMembers(m_otlCxt.hOtl, baseDimension,
						attrName);
		IEssCollection attrMemberColl = ((Ralnetia) getRoot()).createIEssCollection();
		if (hMbrs != null) {
			Object[] indx_args = new Object[5];
			indx_args[0] = this.m_otlCxt.olapCxt.orbPlugin;
			indx_args[1] = new Integer( this.m_otlCxt.hOtl );
			indx_args[4] = this;
			EssMemberProperties[] currProps = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo( this.m_otlCxt.hOtl, hMbrs );
			for ( int i = 0; i < hMbrs.length; i++) {
				indx_args[2] = new Long( hMbrs[i] );
				indx_args[3] = currProps[i];
				attrMemberColl.add( new EssMember(indx_args, this, this.m_otlCxt.hOtl, false) );
			}
		}
		return attrMemberColl.getIterator();
	}

	/**
	 * No open check. It builds members with the name-based constructor instead of the args array,
	 * and a null result yields an empty iterator.
	 */
	public IEssIterator getSharedMembers(String dupMemberName) throws EssException {
		EssCollection membersColl = null;
		EssMemberProperties properties[] = this.m_otlCxt.olapCxt.orbPlugin.getSharedMembers(this.m_otlCxt.hOtl, dupMemberName);
		membersColl = new EssCollection("", 0, this);
		if (properties != null) {
			int len = properties.length;
			for (int i = 0; i < len; i++)
				membersColl.add( new EssMember(properties[i].szMember, 4, this, properties[i].hMbr, properties[i]) );
		}
		return membersColl.getIterator();
	}

	/**
	 * Queries by name within generations genMin to genMax using the include, exclude and share
	 * filters, plus the fixed values 0 and 10000000. The plug-in returns handles in slot 0 and
	 * properties in slot 1, matched by index. Null handles return the collection while it is still
	 * empty.
	 */
	public IEssIterator executeQuery(String query, int genMin, int genMax,
			String includeTypes, String excludeTypes, String shareOptions)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long membHdls[] = null;
		EssMemberProperties memberProps[] = null;
		Object qryrs[] = null;

		EssCollection resultColl = null;
		resultColl = new EssCollection("", 0, this);
		qryrs = m_otlCxt.olapCxt.orbPlugin.essOtlQueryMembersByName(
				m_otlCxt.hOtl, query, genMin, genMax, includeTypes,
				excludeTypes, shareOptions, 0, 10000000);
		membHdls = (long[]) qryrs[0];
		if (membHdls == null)
			return resultColl;
		memberProps = (EssMemberProperties[]) (EssMemberProperties[]) qryrs[1];
		Object args[] = new Object[5];
		args[0] = m_otlCxt.olapCxt.orbPlugin;
		args[1] = new Integer(m_otlCxt.hOtl);
		args[4] = this;
		for (int i = 0; i < membHdls.length; i++) {
			args[2] = new Long(membHdls[i]);
			args[3] = memberProps[i];
			if (memberProps[i].usGen == 1)
				resultColl.add(new EssMember(args, this,
						m_otlCxt.hOtl, false));
			else
				resultColl.add(new EssMember(args, this,
						m_otlCxt.hOtl, false));
		}

		return resultColl;
	}

	/**
	 * Same result handling as the other executeQuery, with commaList and query passed along with a
	 * fixed 10000000.
	 */
	public IEssIterator executeQuery(String commaList, String query)
			throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long membHdls[] = null;
		EssMemberProperties memberProps[] = null;
		Object qryrs[] = null;

		EssCollection resultColl = null;
		resultColl = new EssCollection("", 0, this);
		qryrs = m_otlCxt.olapCxt.orbPlugin.essOtlQueryMembersEx(
				m_otlCxt.hOtl, commaList, query, 10000000);
		membHdls = (long[]) qryrs[0];
		if (membHdls == null)
			return resultColl;
		memberProps = (EssMemberProperties[]) (EssMemberProperties[]) qryrs[1];
		Object args[] = new Object[5];
		args[0] = m_otlCxt.olapCxt.orbPlugin;
		args[1] = new Integer(m_otlCxt.hOtl);
		args[4] = this;
		for (int i = 0; i < membHdls.length; i++) {
			args[2] = new Long(membHdls[i]);
			args[3] = memberProps[i];
			if (memberProps[i].usGen == 1)
				resultColl.add(new EssMember(args, this,
						m_otlCxt.hOtl, false));
			else
				resultColl.add(new EssMember(args, this,
						m_otlCxt.hOtl, false));
		}

		return resultColl;
	}

	public IEssCube getCube() throws EssException {
		return (IEssCube) getParent();
	}

	/**
	 * This method and the query-hint methods below check the open state unconditionally, not only
	 * under assertions.
	 */
	public boolean dimensionHasHybridChildren() throws EssException {
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlDimensionHasHybridChildren(m_otlCxt.hOtl);
	}

	public int getQueryHintsCount() throws EssException {
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetNumQueryHints(m_otlCxt.hOtl);
	}

	public int getQueryHintsSize() throws EssException {
		assertOutlineIsOpen();
		return m_otlCxt.olapCxt.orbPlugin.essOtlGetQueryHintSize(m_otlCxt.hOtl);
	}

	/**
	 * A null members array does nothing. Each member must be an EssMember so its handle can be
	 * read.
	 */
	public void addQueryHint(IEssMember members[]) throws EssException {
		assertOutlineIsOpen();
		long mbrHandles[] = null;
		if (members != null) {
			mbrHandles = new long[members.length];
			for (int i = 0; i < mbrHandles.length; i++)
				mbrHandles[i] = ((EssMember) members[i]).getMemberHandle();

			m_otlCxt.olapCxt.orbPlugin.essOtlAddQueryHint(m_otlCxt.hOtl,
					mbrHandles);
		}
	}

	/**
	 * index is narrowed to short before it is sent.
	 */
	public void deleteQueryHint(int index) throws EssException {
		assertOutlineIsOpen();
		m_otlCxt.olapCxt.orbPlugin.essOtlDeleteQueryHint(m_otlCxt.hOtl,
				(short) index);
	}

	/**
	 * Both index and hintSize are narrowed to short. A null or empty result returns the empty
	 * collection itself; otherwise the collection's iterator is returned, with null member entries
	 * skipped.
	 */
	public IEssIterator getQueryHint(int index, int hintSize) throws EssException {
		EssCollection resultColl = null;
		assertOutlineIsOpen();
		EssMemberProperties memberProps[] = m_otlCxt.olapCxt.orbPlugin
				.essOtlGetQueryHint(m_otlCxt.hOtl, (short) index,
						(short) hintSize);
		if (memberProps == null || memberProps.length == 0) {
			resultColl = new EssCollection("", 0, this);
			return resultColl;
		} else {
			int qryHintSize = memberProps.length;
			resultColl = new EssCollection("", 0, this, qryHintSize);
			Object args[] = new Object[5];
			for (int i = 0; i < qryHintSize; i++)
				if (memberProps[i] != null) {
					args[0] = m_otlCxt.olapCxt.orbPlugin;
					args[1] = new Integer(m_otlCxt.hOtl);
					args[2] = new Long(memberProps[i].hMbr);
					args[3] = memberProps[i];
					args[4] = this;
					resultColl.add(new EssMember(args, this,
							m_otlCxt.hOtl, false));
				}

			return resultColl.getIterator();
		}
	}

	/**
	 * A null members array does nothing; otherwise the handles replace the hint at the
	 * short-narrowed index.
	 */
	public void setQueryHint(int index, IEssMember members[]) throws EssException {
		assertOutlineIsOpen();
		long mbrHandles[] = null;
		if (members != null) {
			mbrHandles = new long[members.length];
			for (int i = 0; i < mbrHandles.length; i++)
				mbrHandles[i] = ((EssMember) members[i]).getMemberHandle();

			m_otlCxt.olapCxt.orbPlugin.essOtlSetQueryHint(m_otlCxt.hOtl,
					(short) index, mbrHandles);
		}
	}

	/**
	 * A handle of 0 means no compression dimension and returns null; no open check here.
	 */
	public IEssDimension getASOCompressionDimension() throws EssException {
		IEssDimension compressionDim = null;
		long hCompressionDimension = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetASOCompressionDimension( this.m_otlCxt.hOtl );
		if( hCompressionDimension == 0 )
			return null;
		EssMemberProperties memberProp = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo( this.m_otlCxt.hOtl, hCompressionDimension );
		compressionDim = new EssDimension( hCompressionDimension, memberProp, this.m_otlCxt, this );
		return compressionDim;
	}

	/**
	 * dim must be an EssDimension so its handle can be read.
	 */
	public void setASOCompressionDimension(IEssDimension dim) throws EssException {
		long hDim = ((EssDimension) dim).getDimensionHandle();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlSetASOCompressionDimension( this.m_otlCxt.hOtl, hDim );
	}

	/**
	 * Builds 21 rows: column 0 is the label from DATEEXAMPLES at the same index, and column 1 is
	 * the current time formatted with the matching pattern in the requested locale. The LONG date
	 * instance only supplies locale symbols, because each step replaces its pattern. The pattern
	 * at index i must stay aligned with DATEEXAMPLES[i]; rows 19 and 20 show the long and short
	 * styles through fixed patterns.
	 */
	public String[][] getServerDateFormats(String loc) throws EssException {
		String dfmts[][] = new String[21][2];
		for (int i = 0; i < 21; i++)
			dfmts[i][0] = DATEEXAMPLES[i];

		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat
				.getDateInstance(1, getJavaLocale(loc));
		// One timestamp is shared by all rows, so every sample shows the same moment.
		java.util.Date parseTime = new java.util.Date();
		String format = "MMM dd yyyy";
		formatter.applyPattern(format);
		dfmts[0][1] = formatter.format(parseTime);
		format = "MMMM dd yyyy";
		formatter.applyPattern(format);
		dfmts[1][1] = formatter.format(parseTime);
		format = "MM/dd/yy";
		formatter.applyPattern(format);
		dfmts[2][1] = formatter.format(parseTime);
		format = "MM/dd/yyyy";
		formatter.applyPattern(format);
		dfmts[3][1] = formatter.format(parseTime);
		format = "yy.MM.dd";
		formatter.applyPattern(format);
		dfmts[4][1] = formatter.format(parseTime);
		format = "dd/MM/yy";
		formatter.applyPattern(format);
		dfmts[5][1] = formatter.format(parseTime);
		format = "dd.MM.yy";
		formatter.applyPattern(format);
		dfmts[6][1] = formatter.format(parseTime);
		format = "dd-MM-yy";
		formatter.applyPattern(format);
		dfmts[7][1] = formatter.format(parseTime);
		format = "dd MMMM yy";
		formatter.applyPattern(format);
		dfmts[8][1] = formatter.format(parseTime);
		format = "dd MMM yy";
		formatter.applyPattern(format);
		dfmts[9][1] = formatter.format(parseTime);
		format = "MMMM dd yy";
		formatter.applyPattern(format);
		dfmts[10][1] = formatter.format(parseTime);
		format = "MMM dd yy";
		formatter.applyPattern(format);
		dfmts[11][1] = formatter.format(parseTime);
		format = "MM-dd-yy";
		formatter.applyPattern(format);
		dfmts[12][1] = formatter.format(parseTime);
		format = "yy/MM/dd";
		formatter.applyPattern(format);
		dfmts[13][1] = formatter.format(parseTime);
		format = "yyMMdd";
		formatter.applyPattern(format);
		dfmts[14][1] = formatter.format(parseTime);
		format = "dd MMMM yyyy";
		formatter.applyPattern(format);
		dfmts[15][1] = formatter.format(parseTime);
		format = "dd MMM yyyy";
		formatter.applyPattern(format);
		dfmts[16][1] = formatter.format(parseTime);
		format = "yyyy-MM-dd";
		formatter.applyPattern(format);
		dfmts[17][1] = formatter.format(parseTime);
		format = "yyyy/MM/dd";
		formatter.applyPattern(format);
		dfmts[18][1] = formatter.format(parseTime);
		format = "EEEE, MMMM dd, yyyy";
		formatter.applyPattern(format);
		dfmts[19][1] = formatter.format(parseTime);
		format = "M/d/yy";
		formatter.applyPattern(format);
		dfmts[20][1] = formatter.format(parseTime);
		return dfmts;
	}

	/**
	 * Registers a new smart list and wraps it with properties that hold only the handle; the other
	 * fields keep their defaults until getSmartListInfo fetches them.
	 */
	public IEssSmartList createSmartList(String smartlistName) throws EssException {
		EssSmartList smartlist = null;
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long slHdl = this.m_otlCxt.olapCxt.orbPlugin.essOtlCreateSmartList(this.m_otlCxt.hOtl, smartlistName);
		EssSmartListProperties slProps = new EssSmartListProperties();
		slProps.hSmartList = slHdl;
		smartlist = new EssSmartList(smartlistName, this, slProps);
		return smartlist;
	}

	/**
	 * Throws when the plug-in returns no properties for the name.
	 */
	public IEssSmartList findSmartList(String smartlistName) throws EssException {
		EssSmartList smartlist = null;
		if (s_enableAssertions)
			assertOutlineIsOpen();
		EssSmartListProperties slProps = this.m_otlCxt.olapCxt.orbPlugin.essOtlFindSmartList(this.m_otlCxt.hOtl, smartlistName);
		if (slProps != null) {
			smartlist = new EssSmartList(smartlistName, this, slProps);
		} else {
			throw new EssException("Cannot_find_smartlist_Object_not_found", new Object[0], 2, 1);
		}
		return smartlist;
	}

	/**
	 * Returns a new wrapper with freshly fetched properties. The passed smart list is used only
	 * for its name and handle.
	 */
	public IEssSmartList getSmartListInfo(IEssSmartList smartlist) throws EssException {
		EssSmartList pSL = null;
		if (s_enableAssertions)
			assertOutlineIsOpen();
		EssSmartListProperties slProps = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetSmartListInfo(this.m_otlCxt.hOtl, ((EssSmartList) smartlist).getSmartListHandle());
		pSL = new EssSmartList(smartlist.getName(), this, slProps);
		return pSL;
	}

	/**
	 * Makes one plug-in call per handle, and each wrapper takes its name from the fetched
	 * properties.
	 */
	public IEssSmartList[] getAllSmartLists() throws EssException {
		EssSmartList smartlist[] = null;
		if (s_enableAssertions)
			assertOutlineIsOpen();
		long smartlistHandles[] = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetAllSmartLists(this.m_otlCxt.hOtl);
		smartlist = new EssSmartList[smartlistHandles.length];
		for (int i = 0; i < smartlistHandles.length; i++) {
			EssSmartListProperties slProps = this.m_otlCxt.olapCxt.orbPlugin.essOtlGetSmartListInfo(this.m_otlCxt.hOtl, smartlistHandles[i]);
			smartlist[i] = new EssSmartList(slProps.szName, this, slProps);
		}

		return smartlist;
	}

	/**
	 * Read live from the server, not from the cached property record.
	 */
	public String getDateFormatString() throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		return this.m_otlCxt.olapCxt.orbPlugin.essOtlGetSMDateFormatString(this.m_otlCxt.hOtl);
	}

	/**
	 * Writes immediately; no cache is involved.
	 */
	public void setDateFormatString(String dateFmtStr) throws EssException {
		if (s_enableAssertions) {
			assertOutlineIsOpen();
		}
		this.m_otlCxt.olapCxt.orbPlugin.essOtlSetSMDateFormatString( this.m_otlCxt.hOtl, dateFmtStr );
	}

	/**
	 * Live lookup by alias table name.
	 */
	public String[] getAliasTableLanguages(String aliasTbl) throws EssException {
		if (s_enableAssertions) {
			assertOutlineIsOpen();
		}
		return this.m_otlCxt.olapCxt.orbPlugin.essOtlGetAliasTableLanguages( this.m_otlCxt.hOtl, aliasTbl );
	}

	public void setAliasTableLanguage(String aliasTblName, String language) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlSetAliasTableLanguage(this.m_otlCxt.hOtl, aliasTblName, language);
	}

	public void clearAliasTableLanguage(String aliasTblName) throws EssException {
		if (s_enableAssertions)
			assertOutlineIsOpen();
		this.m_otlCxt.olapCxt.orbPlugin.essOtlClearAliasTableLanguage(this.m_otlCxt.hOtl, aliasTblName);
	}

	/**
	 * Answers two keys itself, HySys_hOtl with the handle boxed as an Integer and
	 * HySys_outlineContext with the shared context, and passes every other key to the parent
	 * class.
	 */
	public Object getContextValue(String contextValueName) throws EssException {
		if (contextValueName.equals("HySys_hOtl")) {
			return new Integer(m_otlCxt.hOtl);
		} else if (contextValueName.equals("HySys_outlineContext")) {
			return m_otlCxt;
		} else {
			return super.getContextValue(contextValueName);
		}
	}

	/**
	 * Throws unless the object is open. Most callers guard it with s_enableAssertions, while the
	 * query-hint methods call it directly.
	 */
	private void assertOutlineIsOpen() throws EssException {
		if (!isOpen())
			throw new EssException("Cannot_perform_operation_The_cube_outline_is_not_open",
					new Object[0], 2, 5);
		else
			return;
	}

	/**
	 * Used before open and create; throws if the object is already open.
	 */
	private void assertOutlineIsNotOpen() throws EssException {
		if (isOpen())
			throw new EssException("Cannot_perform_operation_The_cube_outline_is_not_open",
					new Object[0], 2, 5);
		else
			return;
	}

	/**
	 * Fetches only when nothing is cached, which is what the index getters rely on.
	 */
	private void refreshDTSMembersInfo_ifNotAlreadyCached()
			throws EssException {
		if (m_dtsMembersInfo == null)
			refreshDTSMembersInfo();
	}

	/**
	 * Replaces the whole pair list with the server's current list.
	 */
	private void refreshDTSMembersInfo() throws EssException {
		m_dtsMembersInfo = m_otlCxt.olapCxt.orbPlugin
				.essOtlGetEnabledDTSMembers(m_otlCxt.hOtl);
	}

	/**
	 * A null or empty name gives the JVM default locale. Otherwise the bundle value is split into
	 * two language letters, a separator at index 2, and the country, so fr_FR gives language fr
	 * and country FR. A missing key throws MissingResourceException and a value shorter than three
	 * characters throws from substring; both are caught and give the default.
	 */
	private static Locale getJavaLocale(String localeName) {
		if (localeName == null || localeName.length() == 0)
			return Locale.getDefault();
		try {
			String javaName = essbasetojavalocale.getString(localeName);
			if (javaName != null) {
				String lang = javaName.substring(0, 2);
				String country = javaName.substring(3);
				return new Locale(lang, country);
			}
		} catch (Throwable ex) {
			return Locale.getDefault();
		}
		return Locale.getDefault();
	}

	/**
	 * Labels for getServerDateFormats, matched by index to its patterns; their order and count of
	 * 21 must stay in step with it.
	 */
	private static String DATEEXAMPLES[] = { "mon dd yyyy", "Month dd yyyy",
			"mm/dd/yy", "mm/dd/yyyy", "yy.mm.dd", "dd/mm/yy", "dd.mm.yy",
			"dd-mm-yy", "dd Month yy", "dd mon yy", "Month dd, yy",
			"mon dd, yy", "mm-dd-yy", "yy/mm/dd", "yymmdd",
			"dd Month yyyy", "dd mon yyyy", "yyyy-mm-dd", "yyyy/mm/dd",
			"Long format", "Short format" };
}
