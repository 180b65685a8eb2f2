/*
 * Wraps one server outline handle and uses it to run member queries and to read outline-wide and
 * per-dimension properties. Every constructor ends by calling open, which either opens an outline
 * query through the OLAP context's plugin (query mode) or borrows the handle of an outline being
 * edited (edit mode). Each query frees the previous member handles, stores one handle array, count
 * and EssMember collection per result set, then frees the new handles once members are wrapped;
 * getMembers and getCountMembers read that stored state. Outline properties, enabled DTS members
 * and per-dimension UDAs, generations and levels are fetched lazily and cached on the instance.
 * close frees pending handles and ends the outline query, so an instance must be open for all
 * queries and closed before it can be opened again.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;

import java.io.Serializable;
import java.util.HashMap;

public class EssMemberSelection extends EssObject implements IEssMemberSelection {

	/**
	 * True only for the EssCubeOutline constructor; then the handle comes from the edit outline
	 * and every method that calls assertQueryMode throws.
	 */
	private boolean editMode;

	/**
	 * Connection context read from the "HySys_olapContext" context value; supplies the plugin used
	 * for every server call and the sign-on name, password and token flag used by open and
	 * openWithPool.
	 */
	private EssOlapContext m_olapCxt;
	/**
	 * Set only in edit mode; its hOtl becomes m_hOtl and its own olapCxt plugin runs edit-mode
	 * queries.
	 */
	private EssOutlineContext m_otlCxt;
	/**
	 * Outline handle that every server call here is made against; opened anew by each query-mode
	 * open, borrowed in edit mode.
	 */
	private int m_hOtl;
	/**
	 * One array of server member handles per result set of the latest query; freeMembers nulls it
	 * in query mode, so it is non-null only while a query is wrapping its results.
	 */
	private long[][] m_hMbrs;
	/**
	 * One collection of wrapped members per result set; an entry stays null when the server
	 * returned no handle array for that set.
	 */
	private EssCollection[] m_mbrs;
	/**
	 * Per-result-set counts taken from the third element of each server reply, not from the length
	 * of the handle array.
	 */
	private int[] m_countMbrs;
	private boolean m_queryOverCache;
	/**
	 * Flat array of enabled DTS members, two strings per member: name, then generation.
	 */
	private String[] m_dtsMembersInfo;
	/**
	 * Null until the first outline-property getter or refreshPropertyValues loads it.
	 */
	private EssOutlineProperties m_otlProps;
	/**
	 * Maps a dimension name to an Object[3] of {UDAs, generation iterator, level iterator}.
	 */
	private HashMap m_dimProps;

	/**
	 * Delegates with contained set to false.
	 */
	public EssMemberSelection(String name,
			int mbrSelectHdl,
 			EssCube cube,
			boolean queryOverCache
			) throws EssException {
		this(name, mbrSelectHdl, false, cube, queryOverCache);
	}

	/**
	 * open(false) runs here, so a new instance is already open with query-over-cache off;
	 * reopening with open(true) needs a close first.
	 */
	public EssMemberSelection(String name,
			int mbrSelectHdl,
			boolean contained,
			EssCube cube,
			boolean queryOverCache)
					throws EssException {
		super(name, cube);
		m_dimProps = new HashMap();
		m_olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
		open(false);
	}

	/**
	 * editMode and m_otlCxt must be set before open(false), because open takes m_hOtl from
	 * m_otlCxt.hOtl when editMode is true.
	 */
	public EssMemberSelection(String name, EssCubeOutline cubeOutline) throws EssException {
		super(name, cubeOutline);
		m_dimProps = new HashMap();
		editMode = true;
		m_otlCxt = (EssOutlineContext)cubeOutline.getContextValue("HySys_outlineContext");
		m_olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
		open(false);
	}

	/**
	 * Opens in query mode exactly as the five-argument constructor does.
	 */
	public EssMemberSelection(boolean requiresHandle,
			boolean passHandle,
			String mbrName,
			String name,
			int mbrSelectHdl,
			boolean contained,
			EssCube cube,
			boolean queryOverCache)
					throws EssException {
		super(name, cube);
		m_dimProps = new HashMap();
		m_olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
		open(false);
	}

	@Override
	public String getName() throws EssException {
		return super.getName();
	}

	/**
	 * Same as open(false); on an instance that is already open, including one just constructed, it
	 * throws.
	 */
	public synchronized void open() throws EssException {
		open(false);
	}

	/**
	 * super.open() runs last, so when the server call throws the selection stays closed and open
	 * can be retried.
	 */
	public synchronized void open(boolean queryOverCache) throws EssException {
		assertMemberSelectionIsNotOpen();
		m_queryOverCache = queryOverCache;
		// A fresh map drops UDA, generation and level data cached under an earlier handle.
		m_dimProps = new HashMap();
		if (!editMode) {
			IEssCube essCube = getCube();
			IEssOlapApplication olapApp = essCube.getApplication();
			IEssOlapServer olapSvr = olapApp.getOlapServer();
			m_hOtl = m_olapCxt.orbPlugin.openOutlineQuery(
					olapSvr.getName(),
					m_olapCxt.signOnCxt.userName,
					m_olapCxt.signOnCxt.password,
					false,
					olapApp.getName(),
					essCube.getName(),
					essCube.getName(),
					m_queryOverCache,
					m_olapCxt.m_spanRelSrc
					);
		} else {
			m_hOtl = m_otlCxt.hOtl;
		}
		super.open();
	}

	/**
	 * Query mode only; same steps as open but asks the plugin for a pooled outline query and also
	 * passes whether the password is a token.
	 */
	public synchronized void openWithPool(boolean queryOverCache,
			boolean useContext,
			String contextName) throws EssException{
		assertMemberSelectionIsNotOpen();
		assertQueryMode();
		m_queryOverCache = queryOverCache;
		m_dimProps = new HashMap();
		IEssCube essCube = getCube();
		IEssOlapApplication olapApp = essCube.getApplication();
		IEssOlapServer olapSvr = olapApp.getOlapServer();
		m_hOtl = m_olapCxt.orbPlugin.openOutlineQueryPooled(useContext,
				contextName,
				olapSvr.getName(),
				m_olapCxt.signOnCxt.userName,
				m_olapCxt.signOnCxt.password,
				m_olapCxt.signOnCxt.accessToken.passwordIsToken,
				olapApp.getName(),
				essCube.getName(),
				essCube.getName(),
				m_queryOverCache,
				m_olapCxt.m_spanRelSrc
				);
		
		super.open();
	}

	/**
	 * In edit mode only the base object is closed; member handles and the outline handle belong to
	 * the edit outline. In query mode pending member handles are freed before the outline query
	 * they came from is closed. The dimension cache is then nulled, so generation, level and UDA
	 * lookups need a fresh open(), which rebuilds it.
	 */
	public synchronized void close() throws EssException {
		assertMemberSelectionIsOpen();
		if (super.isOpen()) {
			if (!editMode) {
				freeMembers();
				m_olapCxt.orbPlugin.closeOutlineQuery(m_hOtl, false);
				m_dimProps = null;
			}
			super.close();
		}
	}

	/**
	 * Reply elements are {member handles, member properties, count}. The members are wrapped into
	 * m_mbrs[0], so getMembers sees them too, copied into the returned array, and the server
	 * handles are then freed.
	 */
	public IEssMember[] queryMembersWithPropertyValue(IEssDimension dim,
			IEssPropertyDefinition prDef,
			short typesOfProperty,
			IEssValueAny propertyAnyValue,
			int fetchAlias,
			int expandFetchInstr) throws EssException {
		assertMemberSelectionIsOpen();
		if (m_hMbrs != null) {
			freeMembers();
		}
		m_mbrs = null;
		EssMember[] mbrs = null;
		m_hMbrs = new long[1][];
		m_countMbrs = new int[1];

		Object[] ret = m_olapCxt.orbPlugin.essOtlQueryMembersWithPropertyValue(
				m_hOtl,
				dim.getName(),
				prDef.getName(),
				typesOfProperty,
				(EssValueAny)propertyAnyValue,
				fetchAlias,
				expandFetchInstr);

		m_hMbrs[0] = (long[])ret[0];
		m_countMbrs[0] = ((Integer)ret[2]).intValue();
		// No handle array returns null rather than an empty array; m_mbrs stays null while the
		// count is still recorded.
		if (m_hMbrs[0] == null) {
			return mbrs;
		}

		m_mbrs = new EssCollection[1];
		EssMemberProperties[] mbrPropsArr = (EssMemberProperties[])ret[1];

		// oParm is reused for every member; only slot 2 (handle) and slot 3 (properties) change
		// per iteration.
		Object[] oParm = new Object[5];
		oParm[0] = m_olapCxt.orbPlugin;
		oParm[1] = new Integer(m_hOtl);
		oParm[4] = this;
		m_mbrs[0] = new EssCollection("", 0, this, m_hMbrs[0].length);
		for (int i = 0; i < m_hMbrs[0].length; i++) {
			oParm[2] = new Long(m_hMbrs[0][i]);
			oParm[3] = mbrPropsArr[i];
			m_mbrs[0].add( new EssMember(oParm, this, m_hOtl, true) );
		}


		int n = m_mbrs[0].getCount();
		mbrs = new EssMember[n];
		for (int i = 0; i < n; i++) {
			mbrs[i] = (EssMember)m_mbrs[0].getAt(i);
		}

		freeMembers();
		return mbrs;
	}

	/**
	 * Returns null when the server reports no properties; a null entry in the reply leaves the
	 * matching slot null. The open state is not asserted here.
	 */
	public IEssPropertyDefinition[] getDimensionPropertyDefinitions(IEssDimension dim, String[] sSysPrDefTags) throws EssException {
		EssPropertyDefinition[] propDefs = null;
		EssPropertyInfo[] propertyInfo =
			m_olapCxt.orbPlugin.essOtlGetDimensionPropertiesMS(m_hOtl,	dim.getName(), sSysPrDefTags);
		int n = (propertyInfo == null) ? 0 : propertyInfo.length;
		if (n > 0) {
			propDefs = new EssPropertyDefinition[n];
		}

		for (int i = 0; i < n; i++) {
			if (propertyInfo[i] != null)
				propDefs[i] = new EssPropertyDefinition(dim, propertyInfo[i]);
		}
		return propDefs;
	}

	public IEssPropertyDefinition[] getDimensionPropertyDefinitions(IEssDimension dim, IEssPropertyDefinition.EEssSystemPropertyTags[] propDefTags) throws EssException {
		EssPropertyDefinition[] propDefs = null;
		EssPropertyInfo[] propertyInfo = null;

		// the server numbers the system property tags from 1
		int[] intPrTags = new int[propDefTags.length];
		for (int i = 0; i < propDefTags.length; i++) {
			// For example, a tag whose intValue is 0 is sent as 1.
			intPrTags[i] = propDefTags[i].intValue() + 1;
		}

		propertyInfo = m_olapCxt.orbPlugin.essOtlGetDimensionPropertiesMS(m_hOtl, dim.getName(), intPrTags);
		int n = (propertyInfo == null) ? 0 : propertyInfo.length;
		if (n > 0) {
			propDefs = new EssPropertyDefinition[n];
		}

		for (int i = 0; i < n; i++) {
			if (propertyInfo[i] != null)
				propDefs[i] = new EssPropertyDefinition(dim, propertyInfo[i]);
		}
		return propDefs;
	}

	/**
	 * Runs the eight-argument query with no dimension, queryType 11, at most one member and
	 * queryStr as the beginning point, then turns an empty result into an exception; for example a
	 * name the outline lacks leaves m_hMbrs[0] null, m_mbrs null, and the check below throws.
	 */
	public synchronized void executeQuery(String queryStr) throws EssException {
		assertParamIsNotNullOrEmpty(queryStr);
		executeQuery(null,
				11,
				1,
				"",
				queryStr,
				"");

		if (m_mbrs == null || m_mbrs[0] == null || m_mbrs[0].getCount() == 0) {
			throw new EssException("Cannot_find_member_Object_not_found", new Object[] {}, 2, 1);
		}
	}

	public synchronized void executeQuery(String dimName,
			int queryType,
			int maxMbrs,
			String upperLevelMbr,
			String beginningPoint,
			String genName) throws EssException {
		// Fills in fetchAlias 0 and expandFetchInstr 10000000.
		executeQuery(dimName,
				queryType,
				maxMbrs,
				upperLevelMbr,
				beginningPoint,
				genName,
				0,
				10000000);
	}

	/**
	 * Works in both modes: edit mode queries through the edit outline context's plugin, query mode
	 * queries by name. In edit mode freeMembers frees nothing and leaves m_hMbrs set.
	 */
	public synchronized void executeQuery(String dimName,
			int queryType,
			int maxMbrs,
			String upperLevelMbr,
			String beginningPoint,
			String genName,
			int fetchAlias,
			int expandFetchInstr) throws EssException {
		assertMemberSelectionIsOpen();
		if (m_hMbrs != null){
			freeMembers();
		}
		m_mbrs = null;
		Object[] ret = null;
		m_hMbrs = new long[1][];
		m_countMbrs = new int[1];
		
		if (editMode) {
			ret = m_otlCxt.olapCxt.orbPlugin.essOtlExecuteQueryEditMode(m_hOtl,
					dimName,
					queryType,
					maxMbrs,
					upperLevelMbr,
					beginningPoint,
					genName,
					fetchAlias,
					expandFetchInstr);
		} else {
			ret = m_olapCxt.orbPlugin.essOtlQueryMembersByName(m_hOtl,
					dimName,
					queryType,
					maxMbrs,
					upperLevelMbr,
					beginningPoint,
					genName,
					fetchAlias,
					expandFetchInstr);
		}

		m_hMbrs[0] = (long[])ret[0];
		m_countMbrs[0] = ((Integer)ret[2]).intValue();

		// Early return leaves m_mbrs null, so getMembers returns null although m_countMbrs[0] is
		// filled.
		if (m_hMbrs[0] == null) {
			return;
		}

		m_mbrs = new EssCollection[1];
		EssMemberProperties[] mbrPropsArr = (EssMemberProperties[])ret[1];
		Object[] oParm = new Object[5];
		if (editMode) {
			oParm[0] = m_otlCxt.olapCxt.orbPlugin;
		} else {
			oParm[0] = m_olapCxt.orbPlugin;
		}
		
		oParm[1] = new Integer(m_hOtl);
		oParm[4] = this;
		m_mbrs[0] = new EssCollection("", 0, this, m_hMbrs[0].length);
		for (int i = 0; i < m_hMbrs[0].length; i++) {
			oParm[2] = new Long(m_hMbrs[0][i]);
			oParm[3] = mbrPropsArr[i];
			m_mbrs[0].add( new EssMember(oParm, this, m_hOtl, true) );
		}
		freeMembers();
	}

	/**
	 * Uses 10000000 as the entry limit.
	 */
	public void executeQuery(String dim, String query) throws EssException {
		executeQuery(dim, query, 10000000);
	}

	/**
	 * Query mode only; the query string and entry limit go to the plugin and the single result set
	 * is stored like the other single-query overloads.
	 */
	public synchronized void executeQuery(String dim, String query, int LimitOnNumEntries_numEntries_NBOTH) throws EssException {
		assertMemberSelectionIsOpen();
		assertQueryMode();
		if (m_hMbrs != null) {
			freeMembers();
		}
		m_mbrs = null;

		m_hMbrs = new long[1][];
		m_countMbrs = new int[1];
		Object[] ret = m_olapCxt.orbPlugin.essOtlQueryMembersEx(m_hOtl, dim, query, LimitOnNumEntries_numEntries_NBOTH);
		m_hMbrs[0] = (long[])ret[0];
		m_countMbrs[0] = ((Integer)ret[2]).intValue();
		if (m_hMbrs[0] == null) {
			return;
		}
		
		m_mbrs = new EssCollection[1];
		EssMemberProperties[] mbrPropsArr = (EssMemberProperties[])ret[1];

		Object[] oParm = new Object[5];
		oParm[0] = m_olapCxt.orbPlugin;
		oParm[1] = new Integer(m_hOtl);
		oParm[4] = this;
		m_mbrs[0] = new EssCollection("", 0, this, m_hMbrs[0].length);
		for (int i = 0; i < m_hMbrs[0].length; i++) {
			oParm[2] = new Long(m_hMbrs[0][i]);
			oParm[3] = mbrPropsArr[i];
			m_mbrs[0].add( new EssMember(oParm, this, m_hOtl, true) );
		}
		freeMembers();
	}

	/**
	 * Sums the server counts over all result sets, e.g. counts {3, 0, 5} give 8; before any query
	 * it returns 0.
	 */
	public synchronized int getCountMembers() throws EssException {
		assertMemberSelectionIsOpen();
		if (m_countMbrs == null)
			return 0;

		int n = 0;
		for (int i = 0; i < m_countMbrs.length; i++)
			n += m_countMbrs[i];

		return n;
	}

	public synchronized int getCountMembers(int nResultSet) throws EssException {
		assertMemberSelectionIsOpen();
		// An index past the last result set returns 0; a negative index passes this check and
		// fails at the array access.
		if (m_countMbrs == null || m_countMbrs.length <= nResultSet)
			return 0;
		return m_countMbrs[nResultSet];
	}

	/**
	 * Flattens all result sets, in order, into a new collection and skips null sets, so a
	 * multi-query with no hits gives an empty iterator while no stored results at all give null.
	 */
	public synchronized IEssIterator getMembers() throws EssException {
		assertMemberSelectionIsOpen();
		if (m_mbrs == null)
			return null;

		EssCollection allMbrs = new EssCollection();
		for (int i = 0; i < m_mbrs.length; i++) {
			if (m_mbrs[i] == null) {
				continue;
			}
			for (int j = 0; j < m_mbrs[i].getCount(); j++) {
				allMbrs.add(m_mbrs[i].getAt(j));
			}
		}

		return allMbrs.getIterator();
	}

	public synchronized IEssIterator getMembers(int nResultSet) throws EssException {
		assertMemberSelectionIsOpen();
		if (m_mbrs == null || m_mbrs.length <= nResultSet) {
			return null;
		}

		// A result set with no handles yields null, not an empty iterator.
		return m_mbrs[nResultSet] == null ?
				null :
				m_mbrs[nResultSet].getIterator();
	}

	/**
	 * In edit mode the parent is the cube outline, so its cube is returned; otherwise the parent
	 * itself is cast to the cube.
	 */
	public IEssCube getCube() throws EssException {
		IEssExtendedObject obj = getParent();
		if (obj instanceof IEssCubeOutline) {
			return ((IEssCubeOutline)obj).getCube();
		} else {
			return (IEssCube)obj;
		}
	}

	/**
	 * This and the following outline-property getters share one pattern: the open check runs only
	 * when s_enableAssertions is set, and the first call loads m_otlProps from the server; later
	 * calls reuse it until refreshPropertyValues runs.
	 */
	public boolean isCaseSensitive() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.caseSensitive;
	}

	public boolean isAutoConfigure() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.autoConfigure;
	}

	public boolean isNonUniqueMemberNameEnabled() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.nonUniqueName;
	}

	public boolean isMemberTypeEnabled() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.enableMemberType;
	}

	public int getDateFormatString() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.dateFormatString;
	}

	public boolean isVaryingAttributeEnabled() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.varyingAttrs;
	}

	public IEssCube.EEssCubeType getOutlineType() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		// The stored outline type is converted to the cube-type enum by
		// EssOutlineProperties.convOutlineType.
		return EssOutlineProperties.convOutlineType(m_otlProps.outlineType);
	}

	public int getCountAliasTables() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.numAliasTables;
	}

	public String[] getAliasTableNames() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.aliasTables;
	}

	public boolean isGenerationNameByPrefix() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		// A stored usGenNameBy of 0 gives true; any other value gives false.
		return m_otlProps.usGenNameBy == 0 ?
				true :
					false;
	}

	public int getUseNameOf() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usUseNameOf;
	}

	public int getDelimiter() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.cDelimiter;
	}

	public int getDateFormat() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usDateFormat;
	}

	public int getBucketingType() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.usBucketingType;
	}

	public String getDefaultTrueString() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultTrueString;
	}

	public String getDefaultFalseString() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultFalseString;
	}

	public String getDefaultAttrCalcDimName() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultAttrCalcDimName;
	}

	public String getDefaultSumMbrName() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultSumMbrName;
	}

	public String getDefaultCountMbrName() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultCountMbrName;
	}

	public String getDefaultAverageMbrName() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultAverageMbrName;
	}

	public String getDefaultMinMbrName() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultMinMbrName;
	}

	public String getDefaultMaxMbrName() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.pszDefaultMaxMbrName;
	}

	public short getOutlineNameType() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshPropertyValues_ifNotAlreadyCached();
		return m_otlProps.outlineNameType;
	}

	/**
	 * Not cached: every call asks the server for the alias.
	 */
	public String getDTSMemberAlias(String sDim, String sMbr) throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
			assertQueryMode();
		}
		return m_olapCxt.orbPlugin.essOtlGetDTSMemberAliasMS(m_hOtl, sDim, sMbr);
	}

	public int getCountEnabledDTSMembers() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		// Unlike the indexed DTS getters, this always reloads the list from the server, which also
		// refreshes the cache they read.
		refreshDTSMembersInfo();

		int length = m_dtsMembersInfo.length;

		// entries come in pairs: member name, generation
		if (length != 0) {
			// For example 6 strings give 3 members; an odd count is truncated.
			length /= 2;
		}
		return length;
	}

	public String getEnabledDTSMember(int i) throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshDTSMembersInfo_ifNotAlreadyCached();
		// Member i is at index i*2, so with 6 entries i = 2 reads index 4 and i = 3 throws.
		if ( i*2 >= m_dtsMembersInfo.length ) {
			throw new EssException("Cannot_get_enabled_DTS_member_Index_out_of_bounds", new Object[]{}, 2, 5);
		}
		return m_dtsMembersInfo[i*2];
	}

	public int getGenerationForEnabledDTSMember(int i) throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
		}
		refreshDTSMembersInfo_ifNotAlreadyCached();
		if ( i*2 >= m_dtsMembersInfo.length ) {
			throw new EssException("Index_out_of_bounds", new Object[]{}, 2, 5);
		}
		// The generation string at index i*2 + 1 is parsed as a short; a non-numeric value throws
		// NumberFormatException.
		return (int)Short.parseShort(m_dtsMembersInfo[i*2 + 1]);
	}

	public IEssIterator getDimensionGenerations(String dim) throws EssException {
		assertMemberSelectionIsOpen();
		// Slot 1 of the cached triple holds generations. The same iterator object is returned on
		// every call for a dimension until open rebuilds the cache.
		return (IEssIterator)getDimPropFromCache(dim, 1);
	}

	public IEssIterator getDimensionLevels(String dim) throws EssException {
		assertMemberSelectionIsOpen();
		// Slot 2 of the cached triple holds levels.
		return (IEssIterator)getDimPropFromCache(dim, 2);
	}

	public String[] getDimensionUDAs(String dim) throws EssException {
		assertMemberSelectionIsOpen();
		// Slot 0 of the cached triple holds the UDA names.
		return (String[])getDimPropFromCache(dim, 0);
	}


	/**
	 * Query mode only; each server number is converted with EEssTimePeriod.sm_fromInt, and a null
	 * or empty reply gives an empty array, never null.
	 */
	public IEssCube.EEssTimePeriod[] getTimePeriods(String dim, int gen) throws EssException {
		assertMemberSelectionIsOpen();
		assertQueryMode();

		int[] timePeriod =
			m_olapCxt.orbPlugin.essOtlQueryGenerationInfo(m_hOtl, dim, gen);
		if (timePeriod != null && timePeriod.length > 0) {
			IEssCube.EEssTimePeriod[] periods = new IEssCube.EEssTimePeriod[timePeriod.length];
			for (int i = 0; i < timePeriod.length; i++) {
				periods[i] = IEssCube.EEssTimePeriod.sm_fromInt(timePeriod[i]);
			}
			return periods;
		} else {
			return new IEssCube.EEssTimePeriod[0];
		}
	}

	/**
	 * Reloads unconditionally, so callers can pick up outline changes that the lazy getters would
	 * otherwise hide.
	 */
	public void refreshPropertyValues() throws EssException {
		if (s_enableAssertions) {
			assertMemberSelectionIsOpen();
			assertQueryMode();
		}
		m_otlProps = m_olapCxt.orbPlugin.essOtlGetOutlineInfoMS(m_hOtl);
	}

	public void assertMemberSelectionIsOpen() throws EssException {
		// Checks only the base object's open flag, which open sets last and close clears.
		if (!super.isOpen()) {
			throw new EssException("Cannot_perform_operation_as_member_selection_is_not_open", new Object[]{}, 2, 5);
		}
	}

	public void assertMemberSelectionIsNotOpen() throws EssException {
		if (super.isOpen()) {
			throw new EssException("Cannot_perform_operation_as_member_selection_is_not_open", new Object[]{}, 2, 5);
		}
	}

	/**
	 * Guards operations that need a query-mode outline handle from the plugin.
	 */
	private void assertQueryMode() throws EssException {
		if (editMode) {
			throw new EssException("Cannot_perform_this_operation_in_edit_mode", new Object[]{}, 2, 5);
		}
	}

	/**
	 * Lazy loader behind every outline-property getter.
	 */
	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		if (m_otlProps == null) {
			refreshPropertyValues();
		}
	}

	/**
	 * Loads the DTS list only on first use; getCountEnabledDTSMembers bypasses this and always
	 * reloads.
	 */
	private void refreshDTSMembersInfo_ifNotAlreadyCached() throws EssException {
		if (s_enableAssertions) {
			assertQueryMode();
		}
		if (m_dtsMembersInfo == null) {
			refreshDTSMembersInfo();
		}
	}

	private void refreshDTSMembersInfo() throws EssException {
		if (s_enableAssertions) {
			assertQueryMode();
		}
		m_dtsMembersInfo = m_olapCxt.orbPlugin.essOtlGetEnabledDTSMembersMS(m_hOtl);
	}

	/**
	 * ch 'G' fetches generation names, any other character fetches level names. All entries share
	 * one new outline context built from this selection's OLAP context and handle.
	 */
	private IEssIterator getGenOrLevels(char ch, String dim) throws EssException {
		String[] arr = ch == 'G' ?
				m_olapCxt.orbPlugin.essOtlGetGenNamesMS(m_hOtl, dim) :
					m_olapCxt.orbPlugin.essOtlGetLevelNamesMS(m_hOtl, dim);

				EssOutlineContext otlCxt = new EssOutlineContext();
				otlCxt.olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");
				otlCxt.hOtl = m_hOtl;

				EssCollection coll = new EssCollection("", 0, this);
				if (arr.length > 0) {
					// each entry is four strings: number, name, second name, boolean flag
					int mbrInfoSize = 4;
					// For example 8 strings give 2 entries, entry 1 reading indexes 4 to 7; a
					// trailing group shorter than four is ignored.
					int length = arr.length/mbrInfoSize;
					for (int i = 0; i < length; i++) {
						coll.add(
								new EssGenOrLevel(
										ch == 'G' ? true : false,
												Short.parseShort(arr[i*mbrInfoSize]),
												arr[i*mbrInfoSize + 1],
												arr[i*mbrInfoSize + 2],
												Boolean.valueOf(arr[i*mbrInfoSize + 3]).booleanValue(),
												otlCxt,
												true));
					}
				}
				return coll.getIterator();
	}

	// cached per dimension as {UDAs, generations, levels}
	private Object getDimPropFromCache(String dim, int val) throws EssException {
		assertQueryMode();
		Object[] arr = (Object[])m_dimProps.get(dim);
		// The first request for a dimension fetches all three parts at once, so the first call can
		// make several server calls even when only UDAs are wanted. Keys are compared as exact
		// strings.
		if (arr == null) {
			IEssIterator genIter = getGenOrLevels('G', dim);
			IEssIterator levelIter = getGenOrLevels('L', dim);
			String[] udas = m_olapCxt.orbPlugin.essOtlGetDimensionUserAttributesMS(m_hOtl, dim);
			m_dimProps.put(dim, new Object[] {udas, genIter, levelIter});
		}
		return ((Object[])m_dimProps.get(dim))[val];
	}

	/**
	 * Frees every result set's handle array through the outline handle, so it must run before the
	 * outline query is closed; in edit mode it does nothing.
	 */
	private void freeMembers() throws EssException {
		if (!editMode && m_hMbrs != null) {
			for (int i = 0; i < m_hMbrs.length; i++) {
				m_olapCxt.orbPlugin.essOtlFreeMembers(m_hOtl, m_hMbrs[i]);
			}
			m_hMbrs = null;
		}
	}

	/**
	 * Returns a new, unconfigured query object for queryAttributes.
	 */
	public IEssAttributeQuery createAttributeQuery() throws EssException {
		return new EssAttributeQuery();
	}

	public IEssVaryingAttributeQuery createVaryingAttributeQuery() throws EssException {
		return new EssVaryingAttributeQuery();
	}

	/**
	 * Passes 0 for includeIndependentMbrs, so the common helper builds plain EssMember objects.
	 */
	public IEssMember[] queryAttributes(IEssAttributeQuery attributeQuery) throws EssException {
		EssMember[] mbrs=null;
		mbrs=(EssMember[])queryAttributesCommon((EssAttributeQuery)attributeQuery, (short)0);
		return mbrs;
	}

	public IEssMember[] queryVaryingAttributes(IEssVaryingAttributeQuery attributeQuery) throws EssException {
		return (EssMember[])queryAttributesCommon((EssVaryingAttributeQuery)attributeQuery, (short)0);
	}

	/**
	 * With includeIndependentMbrs above 0 the helper returns EssMemberWithIndepMbrsSet objects
	 * carrying each member's validity ranges.
	 */
	public IEssMemberWithIndepMbrsSet[] queryVaryingAttributes(IEssVaryingAttributeQuery attributeQuery,
			short includeIndependentMbrs) throws EssException {
		return (EssMemberWithIndepMbrsSet[])queryAttributesCommon((EssVaryingAttributeQuery)attributeQuery, includeIndependentMbrs);
	}

	/**
	 * Runs several query strings in one server call, with limits matched by index. Each ret[i] is
	 * {handles, properties, count}; result set i keeps a null collection when its handles are
	 * null, and all handles are freed at the end.
	 */
	public synchronized void executeQuery(String dimName, String[] queries, int[] LimitOnNumEntries_numEntries_NBOTH) throws EssException {
		assertMemberSelectionIsOpen();
		assertQueryMode();

		if (m_hMbrs != null) {
			freeMembers();
		}
		int numOfQueries = queries.length;
		m_mbrs = null;
		m_hMbrs = new long[numOfQueries][];
		m_countMbrs = new int[numOfQueries];
		Object[][] ret = m_olapCxt.orbPlugin.essOtlQueryMembersEx(
				m_hOtl, dimName, queries, LimitOnNumEntries_numEntries_NBOTH);

		m_mbrs = new EssCollection[numOfQueries];

		EssMemberProperties[] mbrPropsArr;
		Object[] oParm;
		for (int i=0; i<numOfQueries; i++) {
			m_hMbrs[i] = (long[])ret[i][0];
			m_countMbrs[i] = ((Integer)ret[i][2]).intValue();

			if (m_hMbrs[i]!=null) {
				mbrPropsArr = (EssMemberProperties[])ret[i][1];

				oParm = new Object[5];
				oParm[0] = m_olapCxt.orbPlugin;
				oParm[1] = new Integer(m_hOtl);
				oParm[4] = this;
				m_mbrs[i] = new EssCollection("", 0, this, m_hMbrs[i].length);
				for (int j = 0; j < m_hMbrs[i].length; j++) {
					oParm[2] = new Long(m_hMbrs[i][j]);
					oParm[3] = mbrPropsArr[j];
					m_mbrs[i].add( new EssMember(oParm, this, m_hOtl, true) );
				}
			}
		}
		freeMembers();
	}

	private Object[] queryAttributesCommon(EssAttributeQuery attributeQuery,
			short includeIndependentMbrs)
					throws EssException {
		EssMember[] mbrs = null;

		assertMemberSelectionIsOpen();
		assertQueryMode();

		// A wrapped member is sent by handle when its handle is positive, otherwise by unique
		// name; any other input object is sent as it is.
		Object OrbBasedOnMemberHandlePointer = attributeQuery.inputMbr;
		if (OrbBasedOnMemberHandlePointer instanceof EssMember) {
			long tmp = ((EssMember)OrbBasedOnMemberHandlePointer).getMemberHandle();
			OrbBasedOnMemberHandlePointer = tmp > 0 ?
					new Long(tmp) :
						((EssMember)OrbBasedOnMemberHandlePointer).getUniqueName();
		}

		int attrValType = attributeQuery.attrValueType;
		String[] attValandAttrCalcMbr = null;
		// When attrValType is 0xFF no value pair is sent; otherwise type and value are both sent
		// as strings.
		if (attrValType != 0xFF) {
			attValandAttrCalcMbr = new String[2];
			attValandAttrCalcMbr[0] = attrValType + "";
			attValandAttrCalcMbr[1] = attributeQuery.attrValue + "";
		}

		EssVAValiditySet validitySet = null;
		IEssIndepMbrsPerspective perspective = null;

		Object ooParam = null;
		// For varying-attribute queries attrDim is sent as a separate argument; when it is an
		// EssMember its name also replaces the input member chosen above.
		if (attributeQuery instanceof EssVaryingAttributeQuery) {
			EssVaryingAttributeQuery varAttrQueryObject =
				(EssVaryingAttributeQuery)attributeQuery;
			ooParam = varAttrQueryObject.attrDim;

			if (ooParam instanceof EssMember) {
				OrbBasedOnMemberHandlePointer = ((EssMember)ooParam).getName();
			}

			perspective = varAttrQueryObject.getIndepMbrsPerspective();
			if (perspective instanceof IEssIndepMbrNamesSet) {
				validitySet = new EssVAValiditySet();
				// validity set given by member names
				validitySet.type = 3;
				IEssIndepMbrNamesSet.Range[] ranges = ((IEssIndepMbrNamesSet)perspective).getRanges();
				if (ranges != null) {
					validitySet.countOfIndepRanges = ranges.length;

					if (ranges[0].getStartTuple() != null) {
						validitySet.countOfIndepDims = ranges[0].getStartTuple().length;
					}

					int k=0;
					validitySet.indepMbrs = new String[validitySet.countOfIndepRanges *2* validitySet.countOfIndepDims];
					int j;
					for (int i=0; i<ranges.length; i++){
						for (j=0; j<validitySet.countOfIndepDims; j++) {
							validitySet.indepMbrs[k++] = ranges[i].getStartTuple()[j];
						}
						for (j=0; j<validitySet.countOfIndepDims; j++) {
							validitySet.indepMbrs[k++] = ranges[i].getEndTuple()[j];
						}
					}
				}
			} else if (perspective instanceof IEssIndepMbrRefsSet) {
				// Same layout as the name set, but each slot holds the member's handle and
				// properties, so every tuple element must be an EssMember.
				validitySet = new EssVAValiditySet();
				// validity set given by member handles
				validitySet.type = 2;
				IEssIndepMbrRefsSet.Range[] ranges = ((IEssIndepMbrRefsSet)perspective).getRanges();
				if (ranges != null) {
					validitySet.countOfIndepRanges = ranges.length;
					if (ranges[0].getStartTuple()!=null) {
						validitySet.countOfIndepDims = ranges[0].getStartTuple().length;
					}
					int k=0;
					validitySet.indepMbrs = new EssVAValiditySet.EssMemberPropertiesAndHandle[
					                                                                          validitySet.countOfIndepRanges *2*validitySet.countOfIndepDims];
					int j;
					for (int i=0; i < ranges.length; i++) {
						for (j=0; j < validitySet.countOfIndepDims; j++) {
							EssVAValiditySet.EssMemberPropertiesAndHandle buf =
								validitySet.new EssMemberPropertiesAndHandle();
							buf.hMbrHdl = ((EssMember)ranges[i].getStartTuple()[j]).getMemberHandle();
							buf.mbrProps = ((EssMember)ranges[i].getStartTuple()[j]).getMemberProperties();
							validitySet.indepMbrs[k++] = buf;
						}
						for (j=0; j < validitySet.countOfIndepDims; j++) {
							EssVAValiditySet.EssMemberPropertiesAndHandle buf =
								validitySet.new EssMemberPropertiesAndHandle();
							buf.hMbrHdl = ((EssMember)ranges[i].getEndTuple()[j]).getMemberHandle();
							buf.mbrProps = ((EssMember)ranges[i].getEndTuple()[j]).getMemberProperties();
							validitySet.indepMbrs[k++] = buf;
						}
					}	
				}
			}
		}

		// The reply holds member handles, member properties and, when requested, one validity set
		// per returned member.
		Object[] ret = m_olapCxt.orbPlugin.essOtlQueryAttributes(
				m_hOtl,
				(Serializable)OrbBasedOnMemberHandlePointer,
				attributeQuery.inputMbrType,
				attributeQuery.outputMbrType,
				attributeQuery.opernType,
				attValandAttrCalcMbr,
				(Serializable)ooParam,
				validitySet,
				includeIndependentMbrs,
				attributeQuery.startMemberIndex,
				attributeQuery.maxMemberCount
				);

		long[] mbrHdl = (long[])ret[0];
		EssMemberProperties[] mbrPropsArr = (EssMemberProperties[])ret[1];

		EssVAValiditySet[] outValiditySet = null;
		// Validity sets are read only when independent members were requested and the reply has a
		// third element.
		if (includeIndependentMbrs > 0 && ret.length > 2) {
			outValiditySet = (EssVAValiditySet[])ret[2];
		}

		Object[] oParm = new Object[5];
		oParm[0] = m_olapCxt.orbPlugin;
		oParm[1] = new Integer(m_hOtl);
		oParm[4] = this;
		// A null handle array gives an empty result array, never null.
		int n = mbrHdl != null ? mbrHdl.length : 0;

		boolean contained = true;
		if (includeIndependentMbrs > 0) {
			mbrs = new EssMemberWithIndepMbrsSet[n];
			for (int i = 0; i < n; i++) {
				oParm[2] = new Long(mbrHdl[i]);
				oParm[3] = mbrPropsArr[i];
				mbrs[i] = new EssMemberWithIndepMbrsSet(oParm, this, m_hOtl, contained);
				IEssIndepMbrsSet indepMbrsSet = null;
				// Each returned member's validity set is rebuilt into the matching perspective:
				// type 2 into member references created from handle and properties, type 3 into
				// name tuples, read in the same start-then-end order used to send them.
				if (outValiditySet[i] == null) {
					((EssMemberWithIndepMbrsSet)mbrs[i]).setValiditySet(null);
				} else if (outValiditySet[i].type == 2) {
					if (outValiditySet[i].indepMbrs != null) {
						int r=0, j;
						indepMbrsSet = new EssIndepMbrRefsSet();
						IEssIndepMbrRefsSet.Range[] rangesBuffer =
							new IEssIndepMbrRefsSet.Range[outValiditySet[i].countOfIndepRanges];
						IEssMember[] startMbrs = new IEssMember[outValiditySet[i].countOfIndepDims];
						IEssMember[] endMbrs = new IEssMember[outValiditySet[i].countOfIndepDims];
						EssVAValiditySet.EssMemberPropertiesAndHandle buff;
						for (int k=0; k<rangesBuffer.length; k++) {
							for (j=0; j< startMbrs.length; j++) {
								buff = (EssVAValiditySet.EssMemberPropertiesAndHandle) outValiditySet[i].indepMbrs[r++];
								startMbrs[j] = new EssMember(buff.mbrProps.szMember, 5, this, buff.hMbrHdl, buff.mbrProps);
							}
							for (j=0; j< startMbrs.length; j++) {
								buff = (EssVAValiditySet.EssMemberPropertiesAndHandle) outValiditySet[i].indepMbrs[r++];
								endMbrs[j] = new EssMember(buff.mbrProps.szMember, 5, this, buff.hMbrHdl, buff.mbrProps);
							}
							rangesBuffer[k] = new IEssIndepMbrRefsSet.Range(startMbrs, endMbrs);
							((IEssIndepMbrRefsSet)indepMbrsSet).addRange(rangesBuffer[k]);
						}
					}
				} else if(outValiditySet[i].type == 3) {
					if (outValiditySet[i].indepMbrs != null) {
						int r=0, j;
						indepMbrsSet = new EssIndepMbrNamesSet();
						IEssIndepMbrNamesSet.Range[] rangesBuffer =
							new IEssIndepMbrNamesSet.Range[outValiditySet[i].countOfIndepRanges];
						String[] startMbrs = new String[outValiditySet[i].countOfIndepDims];
						String[] endMbrs = new String[outValiditySet[i].countOfIndepDims];
						for (int k=0; k<rangesBuffer.length; k++) {
							for (j=0; j<endMbrs.length; j++) {
								startMbrs[j] = (String)outValiditySet[i].indepMbrs[r++];
							}
							for (j=0; j<endMbrs.length; j++) {
								endMbrs[j] = (String)outValiditySet[i].indepMbrs[r++];
							}
							rangesBuffer[k] = new IEssIndepMbrNamesSet.Range(startMbrs, endMbrs);
							((IEssIndepMbrNamesSet)indepMbrsSet).addRange(rangesBuffer[k]);
						}	
					}
				}
				((EssMemberWithIndepMbrsSet)mbrs[i]).setValiditySet(indepMbrsSet);
			}
		} else {
			mbrs = new EssMember[n];
			for (int i = 0; i < n; i++) {
				oParm[2] = new Long(mbrHdl[i]);
				oParm[3] = mbrPropsArr[i];
				mbrs[i] = new EssMember(oParm, this, m_hOtl, contained);
			}
		}
		// The returned handles are freed once every member wrapper is built; when nothing came
		// back no free call is made.
		if (n > 0) {
			m_olapCxt.orbPlugin.essOtlFreeMembers(m_hOtl, mbrHdl);
		}
		return mbrs;
	}

	/**
	 * Exposes "HySys_hOtl" as this selection's outline handle; every other name is resolved by the
	 * base object, including the OLAP context the constructors read.
	 */
	public Object getContextValue(String name) throws EssException {
		if (name.equals("HySys_hOtl")) {
			return new Integer(m_hOtl);
		} else {
			return super.getContextValue(name);
		}
	}
}
