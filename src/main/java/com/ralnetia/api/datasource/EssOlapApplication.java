/*
 * Client-side handle for one application on an OLAP server; every server operation goes through
 * the context's orbPlugin with the session handle hCtx and this object's name. Properties are
 * served from two cached records, info for read-only figures and state for editable settings,
 * fetched together on first use. Setters change only the cached state, and nothing reaches the
 * server until updatePropertyValues runs. clearClientCache drops both records and the cube
 * collection so the next accessor refetches. getOrSetPropertyValue maps a generic property index
 * onto these accessors, rejecting writes to read-only ones.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.services.olap.main.EssUSERAPP;

public class EssOlapApplication extends EssObject implements IEssOlapApplication {
	private EssOlapContext m_olapCxt;
	/**
	 * Null until the first fetch; holds status, connection count, elapsed time and cube count,
	 * which are never sent back.
	 */
	private EssApplicationInformation m_appInfo;
	/**
	 * Editable settings; the only record updatePropertyValues sends to the server.
	 */
	private EssApplicationState m_appState;
	/**
	 * Built lazily by getCubes and discarded by clearClientCache.
	 */
	private EssCollection m_databases;

	public EssOlapApplication(String appName, int factoryOption, EssOlapServer parent) throws EssException {
		// Passes a null state, so factory option 1 asks the server to create the application with
		// no initial settings.
		this(appName, factoryOption, null, parent);
	}

	public EssOlapApplication(String appName, int factoryOption, EssApplicationState appState, EssOlapServer parent)
			throws EssException {
		super(appName, parent);
		// The shared context is looked up through the object context set up by the parent, and all
		// server calls below depend on it.
		this.m_olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");

		super.setClientCachingEnabled(this.m_olapCxt.signOnCxt.enableCaching);

		// Option 1 creates the application on the server, option 3 fetches both cached records at
		// once, and options 2, 4 and 5 defer all server access to the first accessor. copy() uses
		// 4, so its result contacts the server only when a property is first read.
		switch (factoryOption) {
		case 1:
			this.m_olapCxt.orbPlugin.essMainCreateApplication(this.m_olapCxt.hCtx, appName, appState);

			break;
		case 3:
			refreshPropertyValues();
			break;
		case 2:
		case 4:
		case 5:
			break;
		default:
			throw new EssException("Cannot create application object. Invalid factory option.");
		}
	}

	/**
	 * Only clears the caches; the refetch happens lazily on the next property access.
	 */
	public void refreshClientCache() throws EssException {
		clearClientCache();
	}

	public void clearClientCache() throws EssException {
		this.m_appInfo = null;
		this.m_appState = null;
		this.m_databases = null;
	}

	public int getCountProperties() throws EssException {
		// Equals the 16 property cases handled in getOrSetPropertyValue.
		return 16;
	}

	public String[] getPropertyNames() throws EssException {
		return IEssOlapApplication.s_propNames;
	}

	public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
		return IEssOlapApplication.s_propDataTypes;
	}

	public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
		return IEssOlapApplication.s_propModes;
	}

	/**
	 * For a read, the passed value is replaced with a fresh EssValueAny. For a write, the setter
	 * is called and the caller's value is returned unchanged. Counts, load status, elapsed time
	 * and server name are read-only and throw on write. An unknown index throws.
	 */
	protected IEssValueAny getOrSetPropertyValue(int index, IEssValueAny value, boolean assignNewValue)
			throws EssException {
		switch (index) {
		case PROP_NAME:
			if (assignNewValue) {
				setName(value.getString());
			} else {
				value = new EssValueAny(getName());
			}
			break;

		case PROP_DESCRIPTION:
			if (assignNewValue) {
				setDescription(value.getString());
			} else {
				value = new EssValueAny(getDescription());
			}
			break;

		case PROP_COUNT_OF_USERS_CONNECTED:
			if (assignNewValue) {
				throw new EssException("Operation not supported.");
			}

			value = new EssValueAny(getCountUsersConnected());
			break;

		case PROP_LOAD_STATUS:
			if (assignNewValue) {
				throw new EssException("Operation not supported.");
			}

			value = new EssValueAny(getAppLoadStatus());
			break;

		case PROP_ELAPSED_TIME:
			if (assignNewValue) {
				throw new EssException("Operation not supported.");
			}

			value = new EssValueAny(getElapsedAppTime());
			break;

		case PROP_IS_LOADABLE:
			if (assignNewValue) {
				setLoadable(value.getBoolean());
			} else {
				value = new EssValueAny(isLoadable());
			}
			break;

		case PROP_IS_AUTO_LOAD:
			if (assignNewValue) {
				setAutoLoad(value.getBoolean());
			} else {
				value = new EssValueAny(isAutoLoad());
			}
			break;

		case PROP_MINIMUM_CUBE_ACCESS:
			if (assignNewValue) {
				setMinimumCubeAccess((IEssCube.EEssCubeAccess) value.getEssEnum());
			} else {
				value = new EssValueAny(getMinimumCubeAccess());
			}
			break;

		case PROP_IS_ALLOW_CONNECTS:
			if (assignNewValue) {
				setAllowConnects(value.getBoolean());
			} else {
				value = new EssValueAny(isAllowConnects());
			}
			break;

		case PROP_IS_ALLOW_COMMANDS:
			if (assignNewValue) {
				setAllowCommands(value.getBoolean());
			} else {
				value = new EssValueAny(isAllowCommands());
			}
			break;

		case PROP_IS_ALLOW_UPDATES:
			if (assignNewValue) {
				setAllowUpdates(value.getBoolean());
			} else {
				value = new EssValueAny(isAllowUpdates());
			}
			break;

		case PROP_IS_ENABLE_SECURITY:
			if (assignNewValue) {
				setEnableSecurity(value.getBoolean());
			} else {
				value = new EssValueAny(isEnableSecurity());
			}
			break;

		case PROP_LOCK_TIMEOUT:
			if (assignNewValue) {
				setLockTimeout(value.getInt());
			} else {
				value = new EssValueAny(getLockTimeout());
			}
			break;

		case PROP_COUNT_OF_CUBES:
			if (assignNewValue) {
				throw new EssException("Operation not supported.");
			}

			value = new EssValueAny(getCountCubes());
			break;

		case PROP_SERVER_NAME:
			if (assignNewValue) {
				throw new EssException("Operation not supported.");
			}

			value = new EssValueAny(getServerName());
			break;

		case PROP_MAXIMUM_SIZE_OF_ATTACHMENT_FILE:
			if (assignNewValue) {
				setMaxAttachFileSize(value.getInt());
			} else {
				value = new EssValueAny(getMaxAttachFileSize());
			}
			break;

		default:
			throw new EssException("Property not found.");
		}

		return value;
	}

	public String getName() throws EssException {
		return super.getName();
	}

	public void setName(String newName) throws EssException {
		super.setName(newName);
	}

	public String getDescription() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.desc;
	}

	/**
	 * The description is checked before the fetch, so invalid text fails without a server round
	 * trip and leaves the cache untouched.
	 */
	public void setDescription(String desc) throws EssException {
		assertParamIsValid(5, desc);
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.desc = desc;
	}

	public IEssOlapApplication.EEssLoadStatus getAppLoadStatus() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return IEssOlapApplication.EEssLoadStatus.sm_fromInt(this.m_appInfo.status);
	}

	public int getCountUsersConnected() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appInfo.nConnects;
	}

	public int getElapsedAppTime() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appInfo.elapsedAppTime;
	}

	public int getMaxAttachFileSize() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.lroFileSizeLimit;
	}

	/**
	 * No range check is made; any int is stored and sent on the next updatePropertyValues.
	 */
	public void setMaxAttachFileSize(int limit) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.lroFileSizeLimit = limit;
	}

	public IEssCube.EEssCubeAccess getMinimumCubeAccess() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();

		// Only the six listed codes are accepted. Any other stored value throws rather than
		// mapping to a default.
		switch (this.m_appState.access) {
		case 0:
			return IEssCube.EEssCubeAccess.NONE;

		case 272:
			return IEssCube.EEssCubeAccess.FILTER_ACCESS;

		case 273:
			return IEssCube.EEssCubeAccess.READ_CUBE_DATA;

		case 275:
			return IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA;

		case 279:
			return IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA;

		case 311:
			return IEssCube.EEssCubeAccess.DESIGN_CUBE;
		}

		throw new EssException("Unknown minimum cube access value.");
	}

	/**
	 * Inverse of the getMinimumCubeAccess mapping, except that FILTER_ACCESS is rejected. An
	 * access read back as FILTER_ACCESS therefore cannot be written back through this method.
	 */
	public static short convMinimumCubeAccess(IEssCube.EEssCubeAccess access) throws EssException {
		if (access == IEssCube.EEssCubeAccess.NONE) {
			return 0;
		}
		if (access == IEssCube.EEssCubeAccess.FILTER_ACCESS) {
			throw new EssException("Filter access is not relevant in this context.");
		}
		if (access == IEssCube.EEssCubeAccess.READ_CUBE_DATA) {
			return 273;
		}
		if (access == IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA) {
			return 275;
		}
		if (access == IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA) {
			return 279;
		}

		if (access == IEssCube.EEssCubeAccess.DESIGN_CUBE) {
			return 311;
		}

		throw new EssException("Invalid minimum cube access value.");
	}

	public void setMinimumCubeAccess(IEssCube.EEssCubeAccess newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// The cache is fetched before conversion, so a rejected access throws after the fetch but
		// leaves the stored access unchanged.
		this.m_appState.access = convMinimumCubeAccess(newVal);
	}

	public boolean isLoadable() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.loadable;
	}

	public void setLoadable(boolean newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.loadable = newVal;
	}

	public boolean isAutoLoad() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.autoLoad;
	}

	public void setAutoLoad(boolean newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.autoLoad = newVal;
	}

	public boolean isAllowCommands() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.commands;
	}

	public void setAllowCommands(boolean newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.commands = newVal;
	}

	public boolean isAllowConnects() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.connects;
	}

	public void setAllowConnects(boolean newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.connects = newVal;
	}

	public boolean isAllowUpdates() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.updates;
	}

	public void setAllowUpdates(boolean newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.updates = newVal;
	}

	public boolean isEnableSecurity() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appState.security;
	}

	public void setEnableSecurity(boolean newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		this.m_appState.security = newVal;
	}

	public int getLockTimeout() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// The stored value is the caller's value times 60, and integer division gives it back: 5
		// is stored as 300 and read as 5, while a stored 90 reads as 1. Zero or a negative stored
		// value reads as 0.
		return this.m_appState.lockTimeOut > 0 ? this.m_appState.lockTimeOut / 60 : 0;
	}

	public void setLockTimeout(int newVal) throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		// The product is computed in int, so inputs above 35791394 wrap to a negative value, which
		// getLockTimeout then reports as 0.
		this.m_appState.lockTimeOut = newVal * 60;
	}

	public int getCountCubes() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return this.m_appInfo.nDbs;
	}

	public String getServerName() throws EssException {
		refreshPropertyValues_ifNotAlreadyCached();
		return getParent().getName();
	}

	/**
	 * Sends the whole cached state, including untouched fields that came from the last fetch. If
	 * the state has never been fetched or was cleared, nothing is sent. m_appInfo is not
	 * refreshed.
	 */
	public void updatePropertyValues() throws EssException {
		if (this.m_appState != null) {
			this.m_olapCxt.orbPlugin.essMainSetApplicationState(this.m_olapCxt.hCtx, getName(), this.m_appState);
		}
	}

	/**
	 * Builds a new state from the arguments instead of the cache, so no fetch is needed.
	 * Validation and the access conversion run before the server call, so a bad description or
	 * FILTER_ACCESS sends nothing. The cache is replaced only after the server call returns.
	 */
	public void updatePropertyValues(String desc, int maxAttachFileSize, boolean loadOnStartUp, boolean autoLoad,
			boolean enableModStatus, boolean enableSecurity, boolean enableClientConnect, boolean enableClientCmds,
			int lockTimeout, IEssCube.EEssCubeAccess minCubeAccess) throws EssException {
		assertParamIsValid(5, desc);

		EssApplicationState appState = new EssApplicationState(desc, loadOnStartUp, autoLoad,
				convMinimumCubeAccess(minCubeAccess), enableSecurity, enableModStatus, enableClientConnect,
				enableClientCmds, lockTimeout * 60, maxAttachFileSize);

		this.m_olapCxt.orbPlugin.essMainSetApplicationState(this.m_olapCxt.hCtx, getName(), appState);

		this.m_appState = appState;
	}

	/**
	 * Both records must be present; if either is missing, both are fetched again.
	 */
	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		if ((this.m_appInfo == null) || (this.m_appState == null)) {
			refreshPropertyValues();
		}
	}

	/**
	 * The two fetches are separate calls. If the second fails, m_appInfo is already replaced while
	 * m_appState keeps its previous value.
	 */
	public void refreshPropertyValues() throws EssException {
		this.m_appInfo = this.m_olapCxt.orbPlugin.essMainGetApplicationInfo(this.m_olapCxt.hCtx, getName());
		this.m_appState = this.m_olapCxt.orbPlugin.essMainGetApplicationState(this.m_olapCxt.hCtx, getName());
	}

	public IEssIterator getCubes() throws EssException {
		if (this.m_databases == null) {
			// Created with option 2 and this application as parent on first call, then reused
			// until the cache is cleared.
			this.m_databases = ((EssCollection) EssObject.create("EssCubes", "", 2, this));
		}

		return this.m_databases;
	}

	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType) throws EssException {
		IEssCube.EEssCubeType rType = cubeType;

		assertParamIsValid(6, name);

		// The name is validated before the EssCube constructor receives option 1 and the requested
		// type.
		return new EssCube(name, 1, this, rType);
	}

	public IEssCube getCube(String name) throws EssException {
		// Option 3 is handed to EssCube; no check is made here that the cube exists.
		return new EssCube(name, 3, this);
	}

	public void deleteCube(String name) throws EssException {
		this.m_olapCxt.orbPlugin.essMainDeleteDatabase(this.m_olapCxt.hCtx, getName(), name);
	}

	/**
	 * The local name changes only after the server rename returns, so a failed rename leaves this
	 * object under its old name.
	 */
	public void rename(String newName) throws EssException {
		this.m_olapCxt.orbPlugin.essMainRenameApplication(this.m_olapCxt.hCtx, getName(), newName);
		setName(newName);
	}

	/**
	 * The same handle is passed as source and target context, so the copy is made within this
	 * session's server. The returned object uses option 4 and fetches nothing until first used.
	 */
	public IEssOlapApplication copy(String copyName) throws EssException {
		this.m_olapCxt.orbPlugin.essMainCopyApplication(this.m_olapCxt.hCtx, this.m_olapCxt.hCtx, getName(), copyName);

		EssOlapApplication newApp = new EssOlapApplication(copyName, 4, (EssOlapServer) getParent());

		return newApp;
	}

	/**
	 * The object is closed only after the server delete succeeds; if the delete throws, it stays
	 * open.
	 */
	public void delete() throws EssException {
		this.m_olapCxt.orbPlugin.essMainDeleteApplication(this.m_olapCxt.hCtx, getName());
		close();
	}

	public void start() throws EssException {
		this.m_olapCxt.orbPlugin.essMainLoadApplication(this.m_olapCxt.hCtx, getName());
	}

	public void stop() throws EssException {
		this.m_olapCxt.orbPlugin.essMainUnloadApplication(this.m_olapCxt.hCtx, getName());
	}

	public void deleteLogFile() throws EssException {
		this.m_olapCxt.orbPlugin.essMainDeleteLogFile(this.m_olapCxt.hCtx, getName());
	}

	/**
	 * Only the first entry of the returned array is read. Bit 0x200 is tested before 0x100, so a
	 * level of 768 yields DESIGN_APPLICATION, 256 yields LOAD_APPLICATION, and a level with
	 * neither bit set yields NONE.
	 */
	public IEssOlapApplication.EEssOlapApplicationAccess getUserOrGroupAccess(String userOrGroup) throws EssException {
		int accessLevel = (int) this.m_olapCxt.orbPlugin.essMainGetApplicationAccess(this.m_olapCxt.hCtx, userOrGroup,
				getName())[0].getAccess();

		if ((accessLevel & 0x200) == 512)
			return IEssOlapApplication.EEssOlapApplicationAccess.DESIGN_APPLICATION;
		if ((accessLevel & 0x100) == 256) {
			return IEssOlapApplication.EEssOlapApplicationAccess.LOAD_APPLICATION;
		}
		if ((accessLevel & 0x0) == 0) {
			return IEssOlapApplication.EEssOlapApplicationAccess.NONE;
		}
		throw new EssException("Unknown application access.");
	}

	/**
	 * A null or unlisted access throws before any server call. The chosen code, 0, 256 or 512, is
	 * passed twice to EssUSERAPP inside a one-element array.
	 */
	public void setUserOrGroupAccess(String userOrGroup, IEssOlapApplication.EEssOlapApplicationAccess access)
			throws EssException {
		int newAccess = 0;

		if (access == IEssOlapApplication.EEssOlapApplicationAccess.NONE) {
			newAccess = 0;
		} else if (access == IEssOlapApplication.EEssOlapApplicationAccess.LOAD_APPLICATION) {
			newAccess = 256;
		} else if (access == IEssOlapApplication.EEssOlapApplicationAccess.DESIGN_APPLICATION) {
			newAccess = 512;
		} else {
			throw new EssException("Invalid application access.");
		}

		EssUSERAPP[] uApps = new EssUSERAPP[1];

		uApps[0] = new EssUSERAPP(userOrGroup, getName(), newAccess, newAccess);

		this.m_olapCxt.orbPlugin.essMainSetApplicationAccess(this.m_olapCxt.hCtx, uApps);
	}

	public void createSubstitutionVariable(String varName, String varValue) throws EssException {
		// Each substitution variable call is scoped by the context's host name, this application's
		// name and an empty cube name.
		this.m_olapCxt.orbPlugin.essMainCreateVariable(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getName(), "",
				varName, varValue);
	}

	public void deleteSubstitutionVariable(String varName) throws EssException {
		this.m_olapCxt.orbPlugin.essMainDeleteVariable(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getName(), "",
				varName);
	}

	public String getSubstitutionVariableValue(String varName) throws EssException {
		return this.m_olapCxt.orbPlugin.essMainGetVariable(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getName(), "",
				varName);
	}

	public String[][] getSubstitutionVariables() throws EssException {
		return this.m_olapCxt.orbPlugin.essMainListVariables(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getName(),
				"");
	}

	public IEssOlapServer getOlapServer() throws EssException {
		return (IEssOlapServer) getParent();
	}

	public void close() throws EssException {
		// super.close runs only while isOpen reports true, so calling close after delete has
		// already closed the object does nothing more.
		if (isOpen())
			super.close();
	}
}
