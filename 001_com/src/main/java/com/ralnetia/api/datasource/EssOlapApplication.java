/*
 * Represents one server-side OLAP application on the client and forwards each operation to the
 * orbPlugin of an EssOlapContext, taken from the object context under "HySys_olapContext" and
 * keyed by the context handle and this object's name. Property getters and setters work on a local
 * pair of records, application info and application state, which is fetched together on first use.
 * Setter changes stay local until updatePropertyValues sends the state record to the server. The
 * constructors take a factory option: 1 creates the application on the server, 3 reads its
 * properties at once, and the other accepted values build only the client object. The generic
 * property interface reaches the same getters and setters by index.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.server.framework.EssErrorMessages;
import com.ralnetia.services.olap.main.EssMessage;
import com.brinera.dsf.server.framework.DsfResourceBundle;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 *
 * EssOlapApplication represents an Ralnetia application
 */
public class EssOlapApplication extends EssObject implements IEssOlapApplication {
	// ---------------------------------------------------------------------------------
	// Member Variables
	// ---------------------------------------------------------------------------------

	private EssOlapContext m_olapCxt; 
	/**
	 * Read-only info record (owner, times, status, counts, type, locale, storage type); null until
	 * fetched and after clearClientCache.
	 */
	private EssApplicationInformation m_appInfo;
	/**
	 * Editable state record that setters change and updatePropertyValues() sends to the server;
	 * fetched and cleared with m_appInfo.
	 */
	private EssApplicationState m_appState;
	/**
	 * Cleared together with the other cached records by clearClientCache.
	 */
	private EssCollection m_databases;

	// ---------------------------------------------------------------------------------
	// Non interface methods
	// ---------------------------------------------------------------------------------
	public EssOlapApplication(String applicationName,
					   int factoryOption, EssOlapServer server) throws EssException {
		// Passes a null state and a null cluster URL, so option 1 sends a null appState to
		// essMainCreateApplication.
		this(applicationName, factoryOption, null, server, null);
	}

	/**
	 * The context must be resolved before the switch because each branch and the caching flag read
	 * its fields.
	 */
	public EssOlapApplication(String applicationName, int option, EssApplicationState appState,
								 EssOlapServer olapServer, String clusterUrl) throws EssException {
		super(applicationName, olapServer);
		m_olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");

		//  As soon as you create the application/database in the client cache, set its default
		//  client-side caching flag to the same as the sign on context.
		setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);

		// Options 2, 4 and 5 are accepted but make no server call, so properties load lazily on
		// first getter; any value outside 1–5 throws.
		switch(option) {
			// create
			case 1:
				// Sends the create request; local caches stay empty until a getter fetches them.
				m_olapCxt.orbPlugin.essMainCreateApplication(m_olapCxt.hCtx, applicationName, appState, clusterUrl);
			break;

			case 2:
			break;

			// read
			case 3:
				refreshPropertyValues();
				// Replaces the constructor's name with the name the server reports, so later calls
				// use the server's spelling.
				super.setName(m_appInfo.name);
			break;

			// copy
			case 4:
			break;

			case 5:
			break;

			default:
				throw new EssException("Cannot_create_application_object_Invalid_factory_option", new Object[0], 2, 5);
		}
	}

	/**
	 * Create variant that also passes a front-end application type and an id type/value pair to
	 * the server.
	 */
	public EssOlapApplication(String applicationName, int option, EssApplicationState appState,
								 EssOlapServer olapServer, String clusterUrl, String appType, short applicationIdType, short applicationIdValue)
				throws EssException {
		super(applicationName, olapServer);
		m_olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");
		//  As soon as you create the application/database in the client cache, set its default
		//  client-side caching flag to the same as the sign on context.
		setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);

		switch(option) {
			// create
			case 1:
				// A non-null cluster URL selects the call that includes the URL; otherwise the URL
				// is dropped and the plain front-end-type call is used.
				if(clusterUrl!= null)
				{
				m_olapCxt.orbPlugin.essMainCreateAppWithFrontEndAppTypeAndId(m_olapCxt.hCtx, applicationName, appState, clusterUrl,
						appType, applicationIdType , applicationIdValue);
				}
				else
				{
				m_olapCxt.orbPlugin.essMainCreateApplicationWithFrontEndAppType(m_olapCxt.hCtx, applicationName, appState, appType,
						applicationIdType, applicationIdValue);
				}
			break;

			case 2:
			break;

			// read
			case 3:
				// Unlike the five-argument constructor, the read branch here keeps the name passed
				// in rather than copying m_appInfo.name.
				refreshPropertyValues();
			break;

			// copy
			case 4:
			break;

			case 5:
			break;

			default:
				throw new EssException("Cannot_create_application_object_Invalid_factory_option", new Object[0], 2, 5);
		}
	}
	/**
	 * Create variant that chooses a storage type and a cube type; cube_type must be non-null
	 * because option 1 calls equals on it.
	 */
	public EssOlapApplication(String applicationName,
								 int option, EssApplicationState appState, EssOlapServer olapServer,
								 short storageType, String cube_type) throws EssException {
		super(applicationName, olapServer);
		m_olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");

		//  As soon as you create the application/database in the client cache, set its default
		//  client-side caching flag to the same as the sign on context.
		setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);

		switch(option) {
			// create
			case 1:
				// The literal "native" selects the call without a type string; any other value is
				// passed on as the application type.
				if (cube_type.equals("native")) {
					m_olapCxt.orbPlugin.essMainCreateStorageTypedApplication(m_olapCxt.hCtx,
							applicationName, appState, new Short(storageType));
				} else {
					m_olapCxt.orbPlugin.essMainCreateStorageTypeApplicationWithAppType
							(m_olapCxt.hCtx, applicationName, appState, new Short(storageType),
									cube_type);
				}
			break;

			case 2:
			break;

			// read
			case 3:
				refreshPropertyValues();
			break;

			// copy
			case 4:
			break;

			case 5:
			break;

			default:
				throw new EssException("Cannot_create_application_object_Invalid_factory_option", new Object[0], 2, 5);
		}
	}

	/**
	 * Refreshing only drops the cached records; the next getter fetches fresh info and state.
	 */
	public void refreshClientCache() throws EssException {
		clearClientCache();
	}

	/**
	 * Any setter changes not yet sent with updatePropertyValues() are lost here.
	 */
	public void clearClientCache() throws EssException {
		m_appInfo = null;
		m_appState = null;
		m_databases = null;
	}

	// ---------------------------------------------------------------------------------
	// EssObject mandatory abstract methods
	// ---------------------------------------------------------------------------------
	public int getCountProperties() throws EssException {
		// Matches the property indices 0 through 18 handled by getOrSetPropertyValue.
		return 19;
	}

	public String[] getPropertyNames() throws EssException {
		return s_propNames;
	}

	public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
		return s_propDataTypes;
	}

	public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
		return s_propModes;
	}

	/**
	 * Dispatches generic property access by index. On a get it returns a fresh EssValueAny; on a
	 * set it calls the setter and returns the passed val. Indices 2, 3, 4, 13, 14, 16, 17 and 18
	 * are read-only and throw when set; an index outside 0–18 throws.
	 */
	protected IEssValueAny getOrSetPropertyValue(int propIdx, IEssValueAny val, boolean isSet) throws EssException {
		switch(propIdx) {
			case 0:
				if (isSet) setName(val.getString());
				else return new EssValueAny(getName());
			break;
			case 1:
				if (isSet) setDescription(val.getString());
				else return new EssValueAny(getDescription());
			break;
			case 2:
				// Read-only cases return or throw inside the branch, so they need no break.
				if (isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getCountUsersConnected());
			case 3:
				if (isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getAppLoadStatus());
			case 4:
				if (isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getElapsedAppTime());
			case 5:
				if (isSet) setLoadable(val.getBoolean());
				else return new EssValueAny(isLoadable());
			break;
			case 6:
				if (isSet) setAutoLoad(val.getBoolean());
				else return new EssValueAny(isAutoLoad());
			break;
			case 7:
				if (isSet) setMinimumCubeAccess((IEssCube.EEssCubeAccess)val.getEssEnum());
				else return new EssValueAny(getMinimumCubeAccess());
			break;
			case 8:
				if (isSet) setAllowConnects(val.getBoolean());
				else return new EssValueAny(isAllowConnects());
			break;
			case 9:
				if (isSet) setAllowCommands(val.getBoolean());
				else return new EssValueAny(isAllowCommands());
			break;
			case 10:
				if (isSet) setAllowUpdates(val.getBoolean());
				else return new EssValueAny(isAllowUpdates());
			break;
			case 11:
				if (isSet) setEnableSecurity(val.getBoolean());
				else return new EssValueAny(isEnableSecurity());
			break;
			case 12:
				if (isSet) setLockTimeout(val.getInt());
				else return new EssValueAny(getLockTimeout());
			break;
			case 13:
				if (isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getCountCubes());
			case 14:
				if (isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getServerName());
			case 15:
				if (isSet) setMaxAttachFileSize(val.getInt());
				else return new EssValueAny(getMaxAttachFileSize());
			break;
			case 16:
				if(isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getType());
			case 17:
				if(isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny(getLocale());
			case 18:
				if(isSet) throw new EssException("Operation_not_supported", new Object[0], 2, 5);
				else return new EssValueAny( getDataStorageType() );
			default:
				throw new EssException("Property_not_found", new Object[0], 2, 5);
		}
		// Reached only by set operations, which break out of the switch after calling the setter.
		return val;
	}

	// ---------------------------------------------------------------------------------
	// IEssOlapApplication interface methods
	// ---------------------------------------------------------------------------------
	public String getOwner() throws EssException {
		// Lazy load: the first getter fetches both info and state in one refresh.
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.owner;
	}

	public String getModifiedBy() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.modifiedBy;
	}

	public long getCreationTime() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.creationTime;
	}

	public long getModifiedTime() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.modifiedTime;
	}

	public String getName() throws EssException {
		return super.getName();
	}

	public void setName(String applicationName) throws EssException {
		super.setName(applicationName);
	}

	public String getDescription() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// A null description from the server is shown as an empty string.
		return (m_appState.desc != null ? m_appState.desc : "");
	}

	public void setDescription(String description) throws EssException {
		// The name check runs before the lazy load, so an invalid description throws without a
		// server call.
		assertParamIsValid(5, description);
		refreshPropertyValues_ifNotAlreadyCached();
		// Only the local state changes; updatePropertyValues() must follow to store it on the
		// server.
		m_appState.desc = description;
	}

	public String getType() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.type;
	}

	public String getLocale() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.locale;
	}

	public EEssLoadStatus getAppLoadStatus() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// Converts the server's integer status to the enum through sm_fromInt.
		return IEssOlapApplication.EEssLoadStatus.sm_fromInt(m_appInfo.status);
	}

	public int getCountUsersConnected() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.nConnects;
	}

	public int getElapsedAppTime() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.elapsedAppTime;
	}

	public int getMaxAttachFileSize() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.lroFileSizeLimit;
	}

	/**
	 * Local change only, like the other state setters.
	 */
	public void setMaxAttachFileSize(int maxAttachFileSize) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.lroFileSizeLimit = maxAttachFileSize;
	}

	public IEssCube.EEssCubeAccess getMinimumCubeAccess() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// Maps the stored access code to an enum; any code other than these six throws instead of
		// returning a default.
		switch(m_appState.access) {
			case 0x0000: // none
				return IEssCube.EEssCubeAccess.NONE;
			case 0x0110: // filter access
				return IEssCube.EEssCubeAccess.FILTER_ACCESS;
			case 0x0111: // read cube
				return IEssCube.EEssCubeAccess.READ_CUBE_DATA;
			case 0x0113: // read/write cube
				return IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA;
			case 0x0117: // calculate cube
				return IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA;
			case 0x0137: // design cube
				return IEssCube.EEssCubeAccess.DESIGN_CUBE;
			default:
				throw new EssException("Unknown_minimum_cube_access_value", new Object[0], 2, 5);
		}
	}
	/**
	 * Reverse of the getter mapping, except FILTER_ACCESS is refused, so a value read as
	 * FILTER_ACCESS cannot be written back through setMinimumCubeAccess. A null or unlisted value
	 * reaches the final else and throws.
	 */
	public static short convMinimumCubeAccess(IEssCube.EEssCubeAccess cubeAccess) throws EssException
	{
		if (cubeAccess == IEssCube.EEssCubeAccess.NONE)
			return 0x0000;
		else if (cubeAccess == IEssCube.EEssCubeAccess.FILTER_ACCESS)
			throw new EssException("Filter_access_is_not_relevant_in_this_context", new Object[0], 2, 5);
		else if (cubeAccess == IEssCube.EEssCubeAccess.READ_CUBE_DATA)
			return 0x0111;
		else if (cubeAccess == IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA)
			return 0x0113;
		else if (cubeAccess == IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA)
			return 0x0117;
		else if (cubeAccess == IEssCube.EEssCubeAccess.DESIGN_CUBE)
			return 0x0137;
		else
			throw new EssException("Invalid_minimum_cube_access_value", new Object[0], 2, 5);
	}

	public void setMinimumCubeAccess(IEssCube.EEssCubeAccess cubeAccess) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// Conversion runs before the assignment, so an invalid value leaves the cached state
		// unchanged.
		m_appState.access = convMinimumCubeAccess(cubeAccess);
	}

	public boolean isLoadable() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.loadable;
	}

	public void setLoadable(boolean loadable) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.loadable = loadable;
	}

	public boolean isAutoLoad() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.autoLoad;
	}

	public void setAutoLoad(boolean autoLoad) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.autoLoad = autoLoad;
	}

	public boolean isAllowCommands() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.commands;
	}

	public void setAllowCommands(boolean allowCommands) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.commands = allowCommands;
	}

	public boolean isAllowConnects() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.connects;
	}

	public void setAllowConnects(boolean allowConnects) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.connects = allowConnects;
	}

	public boolean isAllowUpdates() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.updates;
	}

	public void setAllowUpdates(boolean allowUpdates) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.updates = allowUpdates;
	}

	public boolean isEnableSecurity() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appState.security;
	}

	public void setEnableSecurity(boolean enableSecurity) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		m_appState.security = enableSecurity;
	}

	public int getLockTimeout() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// The server value is in seconds and is truncated to whole minutes, e.g. 150 s gives 2;
		// zero or negative gives 0.
		return (m_appState.lockTimeOut > 0 ? m_appState.lockTimeOut/60 : 0); //Convert seconds to minutes
	}

	public void setLockTimeout(int minutes) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// Stored in seconds, e.g. 5 minutes becomes 300; a getter then returns 5 again.
		m_appState.lockTimeOut = minutes*60; // Convert minutes to seconds
	}

	public int getCountCubes() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return m_appInfo.nDbs;
	}

	public String getServerName() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// The name comes from the parent server object, not from the cached records.
		return this.getParent().getName();
	}
	
	public EEssDataStorageType getDataStorageType() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		// Only storage codes 1 and 4 map to an enum; any other code makes this getter throw.
		return convDataStorageType(m_appInfo.storageType);
	}

	/**
	 * Sends the locally changed state. If nothing has been fetched or set since the last clear,
	 * there is no state and no call is made.
	 */
	public void updatePropertyValues() throws EssException {
		if (m_appState != null) {
			m_olapCxt.orbPlugin.essMainSetApplicationState(m_olapCxt.hCtx, getName(), m_appState);
		}
	}

	/**
	 * Builds and sends a complete new state in one call instead of changing fields of the cached
	 * record one by one.
	 */
	public void updatePropertyValues(String name, int maxAttachFileSize, boolean loadable,
						boolean autoLoad, boolean allowCommands, boolean allowConnects,
						boolean allowUpdates, boolean enableSecurity, int lockTimeout,
						IEssCube.EEssCubeAccess minCubeAccess) throws EssException {
		assertParamIsValid(5, name);

		// Minutes become seconds here, as in setLockTimeout, and cube access goes through
		// convMinimumCubeAccess, which throws for FILTER_ACCESS before anything is sent.
		EssApplicationState appState = new EssApplicationState(name, loadable, autoLoad,
										convMinimumCubeAccess(minCubeAccess), allowConnects,
												allowCommands, allowUpdates, enableSecurity,
												(lockTimeout*60), maxAttachFileSize);

		m_olapCxt.orbPlugin.essMainSetApplicationState(m_olapCxt.hCtx, getName(), appState);
		// The cached state is replaced only after the server call returns, so a failed call leaves
		// the old cache in place.
		m_appState = appState;
	}

	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		// A refresh happens when either record is missing, and it fetches both, so both are always
		// replaced together.
		if (m_appInfo == null || m_appState == null) {
			refreshPropertyValues();
		}
	}

	/**
	 * Overwrites both caches from the server and drops any local state changes not yet sent.
	 */
	public void refreshPropertyValues() throws EssException {
		m_appInfo = m_olapCxt.orbPlugin.essMainGetApplicationInfo(m_olapCxt.hCtx, getName());
		m_appState = m_olapCxt.orbPlugin.essMainGetApplicationState(m_olapCxt.hCtx, getName());
	}

	public IEssIterator getCubes() throws EssException {
		// Each call builds a new cube collection with this application as parent, so the list
		// reflects the server at call time.
		return (EssCollection)EssObject.create("EssCubes", "", 2, this);
	}

	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType) throws EssException {
		return createCube(name, cubeType, false);
	}

	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType, boolean isBackground) throws EssException {
		// Maps the flag to the short form: true gives 1, false gives 0.
		return createCube(name, cubeType, (short)(isBackground ? 1 : 0));
	}

	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType, short backgroundOrSandbox) throws EssException {
		// Type "utf8" (any case) checks the name with the Unicode rules; other types use the plain
		// parameter check.
		if(getType().equalsIgnoreCase("utf8")) {
			assertUnicodeParamIsValid(6, name);
		}
		else {
			assertParamIsValid(6, name);
		}
		// Before creating empty cube, check the type is valid
		if (this.getDataStorageType() == IEssOlapApplication.EEssDataStorageType.ASO ) {
			// ASO-storage applications accept NORMAL or ASO cubes; all others accept NORMAL or
			// CURRENCY.
			if (cubeType != IEssCube.EEssCubeType.NORMAL && cubeType != IEssCube.EEssCubeType.ASO )
				throw new EssException("Invalid_cube_type_specified", new Object[0], 2, 5);
		} else {
			if ( (cubeType != IEssCube.EEssCubeType.NORMAL) && (cubeType != IEssCube.EEssCubeType.CURRENCY)) {
				throw new EssException("Invalid_cube_type_specified", new Object[0], 2, 5);
			}
		}

		// Factory option 1 is the value this class's constructors use for create.
		IEssCube cube = new EssCube(name, 1, this, cubeType, backgroundOrSandbox);
		return cube;
	}

	public IEssCube getCube(String name) throws EssException {
		IEssIterator cubes = getCubes();
		// Linear scan over a freshly fetched collection with a case-insensitive match, so "Sample"
		// finds "sample".
		for (int i=0; i<(int)cubes.getCount(); i++) {
			IEssCube cube = (IEssCube) cubes.getAt(i);
			if (cube.getName().equalsIgnoreCase(name)){
				return cube;
			}
		}

		// When no cube matches, the error number is joined with a localized message built from the
		// missing name.
		int errorNo = 1051032;
		String message = EssMessage.getLocalizedMessageString(String.valueOf(errorNo), name);
		throw new EssException(4,
				EssErrorMessages.getOlapMessage(errorNo) + DsfResourceBundle.sm_getString ("OLAP_Error") + "(" + errorNo + "): " +
				message,errorNo, message );
	}

	public void deleteCube(String dbName) throws EssException {
		m_olapCxt.orbPlugin.essMainDeleteDatabase(m_olapCxt.hCtx, getName(), dbName);
		// If the deleted cube was the context's active cube in this application, both active names
		// are cleared so the context stops pointing at a removed cube.
		if (m_olapCxt.activeCubeName.equalsIgnoreCase(dbName) && m_olapCxt.activeAppName.equalsIgnoreCase(getName())) {
			m_olapCxt.activeAppName = "";
			m_olapCxt.activeCubeName = "";
		}
	}

	public void moveCube(String dbFromName, IEssOlapApplication destOlapApp, boolean replace) throws EssException {
		// The cube keeps its name in the destination application; replace is passed through to the
		// server.
		m_olapCxt.orbPlugin.essMainMoveDatabase(m_olapCxt.hCtx,
										getName(), dbFromName,
										destOlapApp.getName(), dbFromName,
										replace);
	}

	public void rename(String newName) throws EssException {
		// The server rename comes first, so if it throws, the local name is unchanged.
		m_olapCxt.orbPlugin.essMainRenameApplication(m_olapCxt.hCtx, getName(), newName);
		setName(newName);
	}

	public IEssOlapApplication copy(String newName) throws EssException {
		m_olapCxt.orbPlugin.essMainCopyApplication(m_olapCxt.hCtx, m_olapCxt.hCtx, getName(), newName);
		// Option 4 makes no server call, so the copy's properties are fetched lazily on first use.
		return new EssOlapApplication(newName, 4, (EssOlapServer)this.getParent());
	}

	public void delete() throws EssException {
		m_olapCxt.orbPlugin.essMainDeleteApplication(m_olapCxt.hCtx, getName());
		// The server delete runs first; a failure leaves this object open.
		close();
	}

	public void start() throws EssException {
		m_olapCxt.orbPlugin.essMainLoadApplication(m_olapCxt.hCtx, getName());
	}

	public void stop() throws EssException {
		m_olapCxt.orbPlugin.essMainUnloadApplication(m_olapCxt.hCtx, getName());
	}

	public void deleteLogFile() throws EssException {
		m_olapCxt.orbPlugin.essMainDeleteLogFile(m_olapCxt.hCtx, getName());
	}

	public EEssOlapApplicationAccess getUserOrGroupAccess(String userGroup) throws EssException {
		// The plugin result is cast to an int array; only its first element is read.
		int[] arr = (int[]) m_olapCxt.orbPlugin.essMainGetApplicationAccess(m_olapCxt.hCtx, userGroup, getName());

		// A missing result gives null rather than NONE.
		if (arr == null || arr.length == 0) {
			return null;
		} else if ((arr[0] & 0x0200) == 0x0200) {
			return IEssOlapApplication.EEssOlapApplicationAccess.DESIGN_APPLICATION;
		} else if ((arr[0] & 0x0100) == 0x0100) {
			return IEssOlapApplication.EEssOlapApplicationAccess.LOAD_APPLICATION;
		} else if (arr[0] == 0) {
			return IEssOlapApplication.EEssOlapApplicationAccess.NONE;
		} else {
			// A nonzero value with neither tested bit matches no enum and throws.
			throw new EssException("Unknown_application_access", new Object[0], 2, 5);
		}
	}

	public void setUserOrGroupAccess(String userGroup, EEssOlapApplicationAccess oacc) throws EssException {
		// Start and end bits are always equal for the three supported levels; a null or other
		// level throws before the server call.
		long startBits = 0;
		long endBits = 0;
		if (oacc == IEssOlapApplication.EEssOlapApplicationAccess.NONE) {
			startBits = 0x0000;
			endBits = startBits;
		} else if (oacc == IEssOlapApplication.EEssOlapApplicationAccess.LOAD_APPLICATION) {
			startBits = 0x0100;
			endBits = startBits;
		} else if (oacc == IEssOlapApplication.EEssOlapApplicationAccess.DESIGN_APPLICATION) {
			// Contains both bits tested by getUserOrGroupAccess, so reading it back gives
			// DESIGN_APPLICATION.
			startBits = 0x0377;
			endBits = startBits;
		} else {
			throw new EssException("Invalid_application_access", new Object[0], 2, 5);
		}
		// Argument order is user or group, application name, start bits, end bits, packed as
		// Serializable.
		Serializable[] args = {(Serializable) userGroup,
								(Serializable) this.getName(),
								(Serializable) new Long(startBits),
								(Serializable) new Long(endBits)};
		m_olapCxt.orbPlugin.essMainSetApplicationAccess( m_olapCxt.hCtx, args );
	}

	public void createSubstitutionVariable(String substVarName, String substVarValue) throws EssException {
		// Every variable call passes the context host name and this application's name, plus an
		// empty string before the variable name.
		m_olapCxt.orbPlugin.essMainCreateVariable(m_olapCxt.hCtx, m_olapCxt.hostName, getName(), "", substVarName, substVarValue);
	}

	public void deleteSubstitutionVariable(String substVarName) throws EssException {
		m_olapCxt.orbPlugin.essMainDeleteVariable(m_olapCxt.hCtx, m_olapCxt.hostName, getName(), "", substVarName);
	}

	public String getSubstitutionVariableValue(String substVarName) throws EssException {
		return m_olapCxt.orbPlugin.essMainGetVariable(m_olapCxt.hCtx, m_olapCxt.hostName, getName(), "", substVarName);
	}

	public String[][] getSubstitutionVariables() throws EssException {
		return m_olapCxt.orbPlugin.essMainListVariables(m_olapCxt.hCtx, m_olapCxt.hostName, getName(), "");
	}

	public IEssCalcList getCalcList(String calcName, IEssCube cube) throws EssException {
		// A null cube sends a null cube name rather than throwing.
		return m_olapCxt.orbPlugin.essMainGetCalcList(m_olapCxt.hCtx, calcName, getName(), (cube != null ? cube.getName() : null));
	}

	public IEssCalcList getCalcListEx(String calcName, IEssCube cube) throws EssException {
		return m_olapCxt.orbPlugin.essMainGetCalcListEx(m_olapCxt.hCtx, calcName, getName(), (cube != null ? cube.getName() : null));
	}

	public void setCalcList(String calcName, IEssCube cube, boolean allCalcs, String[] calcList) throws EssException
	{
		// Wraps the flag and the list in one EssCalcLIST for the server call.
		EssCalcLIST myCalcList = new EssCalcLIST();
		myCalcList.setAllCalcs(allCalcs);
		myCalcList.setCalcList(calcList);
		m_olapCxt.orbPlugin.essMainSetCalcList(m_olapCxt.hCtx, calcName, getName(), (cube != null ? cube.getName() : null), myCalcList);
	}

	public IEssOlapServer getOlapServer() throws EssException {
		return (IEssOlapServer)getParent();
	}

	public String getApplicationId() throws EssException
	{
		return m_olapCxt.orbPlugin.essMainGetApplicationId(m_olapCxt.hCtx, getName());
	}

	public void createCDF(String cdfName, String desc, int paramType, String funsig, String category)
			throws EssException
	{
		m_olapCxt.orbPlugin.createCDF(m_olapCxt.hCtx, getName(), cdfName, desc , paramType, funsig, category);
	}

	public void deleteCDF(String cdfName)
			throws EssException
	{
		m_olapCxt.orbPlugin.deleteCDF(m_olapCxt.hCtx, getName(), cdfName);
	}

	public void createCDM(String cdmName, String desc, String signatureSpecifier, String paramType, String category)
			throws EssException
	{
		String cdmSignature;
		// A null or empty signature defaults to "(Any)", which becomes the single code A.
		if(signatureSpecifier == null || signatureSpecifier.length() == 0 ) {
		  	cdmSignature = "(Any)";
		}
		else
		{
			cdmSignature = signatureSpecifier.trim();
		}
		
		// A leading '(' removes the first and last characters, so "(Single, Group)" becomes
		// "Single, Group".
		if( cdmSignature.charAt(0) == '(')
		{
			cdmSignature = cdmSignature.substring(1, cdmSignature.length() - 1);
		}
		
	    // Commas and spaces both separate tokens, so "Single, Group" yields Single and Group and
	    // the code string "SV".
	    StringTokenizer st = new StringTokenizer(cdmSignature, ", ");
	    StringBuffer sbparamType = new StringBuffer();
	    // Each token adds one letter in order: ANY A, SINGLE S, GROUP V, OPTIONAL O,
	    // OPTIONAL_GROUP X, matched in any case; any other token throws before the server call.
	    while(st.hasMoreTokens()) {
	    	String param = st.nextToken();
	    	if(param.equalsIgnoreCase("ANY")) {
	    		sbparamType.append('A');
	    	}
	    	else if( param.equalsIgnoreCase("SINGLE")) 
	    	{
	    		sbparamType.append('S');
	    	}
	    	else if( param.equalsIgnoreCase("GROUP")) 
	    	{
	    		sbparamType.append('V');
	    	}
	    	else if( param.equalsIgnoreCase("OPTIONAL")) 
	    	{
	    		sbparamType.append('O');
	    	}
	    	else if( param.equalsIgnoreCase("OPTIONAL_GROUP")) 
	    	{
	    		sbparamType.append('X');
	    	}
	    	else
	    	{
	    		throw new EssException("Invalid_Signature_parameter", new Object[0], 2, 5);
	    	}
	    }
	    
		// The built code string is sent as the parameter type; paramType is forwarded unchanged as
		// a separate argument.
		m_olapCxt.orbPlugin.createCDM(m_olapCxt.hCtx, getName(), cdmName, desc, sbparamType.toString(), paramType, category);
	}

	public void deleteCDM(String cdfName)
			throws EssException
	{
		m_olapCxt.orbPlugin.deleteCDM(m_olapCxt.hCtx, getName(), cdfName);
	}

	public String[][] getCDM_CDF()
			throws EssException
	{
		return m_olapCxt.orbPlugin.getCDM_CDF(m_olapCxt.hCtx, getName());
	}

	public void setApplicationFrontEndAppType(short appType)
			throws EssException
	{
		m_olapCxt.orbPlugin.essMainSetApplicationFrontEndAppType(m_olapCxt.hCtx, getName(), appType );
	}

	public void setApplicationId(String applicationId)
			throws EssException
	{
		m_olapCxt.orbPlugin.essMainSetApplicationId(m_olapCxt.hCtx, getName(), applicationId);
	}

	public short getApplicationFrontEndAppType() throws EssException
	{       
		return m_olapCxt.orbPlugin.essMainGetApplicationFrontEndAppType(m_olapCxt.hCtx, getName());
	}

	public void reRegister()  throws EssException
	{
		// The last argument is always false for this call.
		m_olapCxt.orbPlugin.essMainReRegisterApplication(m_olapCxt.hCtx, getName(), false);
	}

	public void setApplicationIdEx(short appIdType, String applicationId) throws EssException
	{
		m_olapCxt.orbPlugin.essMainSetApplicationIdEx(m_olapCxt.hCtx, appIdType , getName(), applicationId);
	}

	public String getApplicationConfigEntry(String configKey)  throws EssException
	{
		return m_olapCxt.orbPlugin.essMainGetApplicationConfigEntry(m_olapCxt.hCtx, getName(), configKey) ;
	}

	public void setApplicationConfigEntry(String configKey, String configValue)  throws EssException
	{
		m_olapCxt.orbPlugin.essMainSetApplicationConfigEntry(m_olapCxt.hCtx, getName(), configKey, configValue) ;
	}
	public void deleteApplicationConfigEntry(String configKey)  throws EssException
	{
		m_olapCxt.orbPlugin.essMainDeleteApplicationConfigEntry(m_olapCxt.hCtx, getName(), configKey) ;
	}
	public EssAppConfig[] listApplicationConfigEntries()  throws EssException
	{
		return m_olapCxt.orbPlugin.essMainListApplicationConfigEntries(m_olapCxt.hCtx, getName()) ;
	}
	public void close() throws EssException {
		// Only an open object is closed, so a second close, for example after delete(), has no
		// effect.
		if (isOpen()) {
			super.close();
		}
	}

	/**
	 * Maps the server storage code: 1 gives MULTIDIMENSIONAL, 4 gives ASO, anything else throws.
	 */
	private static EEssDataStorageType convDataStorageType(int index) throws EssException {
		if (index == 1)
			return IEssOlapApplication.EEssDataStorageType.MULTIDIMENSIONAL;
		else if (index == 4)
			return IEssOlapApplication.EEssDataStorageType.ASO;
		else
			throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
	}
	public EssAppConfig[] getAppConfigValues(String[] appConfigKeys) throws EssException {
		// A null key array is rejected locally before any server call.
		assertParamIsNotNull(appConfigKeys);
		return m_olapCxt.orbPlugin.essMainGetAppConfigValues(m_olapCxt.hCtx, getName(), appConfigKeys);
	}
}
