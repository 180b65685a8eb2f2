package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * EssEnterpriseServer class implements the IEssEnterpriseServer interface.
 * 
 *  @see com.ralnetia.api.domain.IEssEnterpriseServer
 */
public class EssEnterpriseServer extends EssObject implements
		IEssEnterpriseServer {

	private EssSignOnContext m_signOnCxt;

	private EssEnterpriseServerProperties m_props;

	/**
	 * Class constructor
	 * 
	 * @param name
	 *            name of this server
	 * @param factoryOption
	 *            1 - creates the server in the domain store; 3 - finds the
	 *            server and loads its properties; 2, 4, 5 - only set name and
	 *            domain; any other value is rejected
	 * @param domain
	 *            domain handle that has this server
	 * @exception EssException
	 *                Invalid factory option, or the domain store call failed.
	 */
	public EssEnterpriseServer(String name, int factoryOption, EssDomain domain)
			throws EssException {
    // The name is lowercased for the base object, but the domain store calls below still receive
    // the name as passed in, so the two can differ in case.
    super(name.toLowerCase(), domain);

    // Every domain store call in this class goes through this context, so it must be fetched
    // before the switch; option 3 already needs it to load properties.
    m_signOnCxt = (EssSignOnContext) getContextValue("HySys_signOnContext");
		switch (factoryOption) {
		case 1:
			// Type code 6 identifies an enterprise server in every domain store call in this
			// class; all of them must use the same code.
			m_signOnCxt.orbPlugin.createDomainStoreObject(name, 6,
					domain.getName(), null);
			break;

		case 2:
		case 4:
		case 5:
			// - name and domain has already been set by super()
			// - no other properties need to be initialized here
			break;

		case 3:
			// Loads properties now, so a missing server fails at construction instead of on the
			// first getter.
			refreshPropertyValues();
			break;

		default:
			throw new EssException(
					"Cannot create enterprise server object. Invalid factory option.");
		}
	}

	/**
	 * Returns the number of enterprise server properties.
	 * 
	 * @exception EssException
	 */
	public int getCountProperties() throws EssException {
		// Must match the number of cases handled in getOrSetPropertyValue (indices 0 to 7).
		return 8;
	}

	/**
	 * Returns the list of property names.
	 * 
	 * @exception EssException
	 */
	public String[] getPropertyNames() throws EssException {
		return IEssEnterpriseServer.s_propNames;
	}

	/**
	 * Returns the list of property data types.
	 * 
	 * @exception EssException
	 */
	public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
		return IEssEnterpriseServer.s_propDataTypes;
	}

	/**
	 * Returns the list of property modes.
	 * 
	 * @exception EssException
	 */
	public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
		return IEssEnterpriseServer.s_propModes;
	}

	/**
	 * Gets or sets the property value.
	 * 
	 * @param idxProp
	 *            property index
	 * @param val
	 *            property value
	 * @param type
	 *            false to get the value; true to set it
	 * @exception EssException
	 *                Property not found.
	 */
	protected IEssValueAny getOrSetPropertyValue(int idxProp,
			IEssValueAny val, boolean type) throws EssException {
		// Indices follow the order of s_propNames; reordering either one breaks lookups by index.
		switch (idxProp) {
		case PROP_NAME: // name
			if (type) // for setting the value
				setName(val.getString());
			else
				// for getting the value
				val = new EssValueAny(getName());
			break;
		case PROP_DESCRIPTION: // description
			if (type)
				setDescription(val.getString());
			else
				val = new EssValueAny(getDescription());
			break;
		case PROP_REMOTE_START_COMMAND: // start command
			if (type)
				setStartCommand(val.getString());
			else
				val = new EssValueAny(getStartCommand());
			break;
		case PROP_ENABLED_CLUSTER_NAMES: // enabled cluster names
			if (type)
				setEnabledClusterNames(val.getString());
			else
				val = new EssValueAny(getEnabledClusterNames());
			break;
		case PROP_ENABLED_CONNECTION_POOL_NAMES: // enabled connection pool names
			if (type)
				setEnabledConnectionPoolNames(val.getString());
			else
				val = new EssValueAny(getEnabledConnectionPoolNames());
			break;
		case PROP_OUTLINE_CACHE_ENABLED: // outline cache enabled
			if (type)
				setOutlineCacheEnabled(val.getBoolean());
			else
				val = new EssValueAny(isOutlineCacheEnabled());
			break;
		case PROP_OUTLINE_CACHE_SOURCES: // outline cache sources
			if (type)
				setOutlineCacheSources(val.getString());
			else
				val = new EssValueAny(getOutlineCacheSources());
			break;
		case PROP_OUTLINE_CACHE_MAX_IDLE_TIME: // outline cache maximum idle time
			if (type)
				setOutlineCacheMaxIdleTime(val.getInt());
			else
				val = new EssValueAny(getOutlineCacheMaxIdleTime());
			break;
		default:
			throw new EssException("Property not found.");
		}

		return val;
	}

	/**
	 * Gets the name of server.
	 * 
	 * @exception EssException
	 */
	public String getName() throws EssException {
    return super.getName();
	}

	/**
	 * Sets the name of the enterprise server.
	 * 
	 * @param name
	 *            name of server
	 * @exception EssException
	 */
	public void setName(String name) throws EssException {
    // Loads the cached properties first so that a later updatePropertyValues has a full property
    // set to write.
    refreshPropertyValues_ifNotAlreadyCached();
		super.setName(name);
	}

	/**
	 * Gets the description of the enterprise server.
	 * 
	 * @exception EssException
	 */
	public String getDescription() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.description;
	}

	/**
	 * Sets the description of the enterprise server.
	 * 
	 * @param description
	 *            server description
	 * @exception EssException
	 */
	public void setDescription(String description) throws EssException {
		// Description and start command share this class's other setters, but only the description
		// is validated.
		assertParamIsValid(2, description);

    refreshPropertyValues_ifNotAlreadyCached();
		m_props.description = description;
	}

	/**
	 * Gets the command used to start the enterprise server.
	 * 
	 * @exception EssException
	 */
	public String getStartCommand() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.startCmd;
	}

	/**
	 * Sets the command used to start the enterprise server.
	 * 
	 * @param startCmd
	 *            start command
	 * @exception EssException
	 */
	public void setStartCommand(String startCmd) throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.startCmd = startCmd;
	}

	/**
	 * Gets the comma-separated names of clusters enabled for this Enterprise
	 * Server.
	 * 
	 * @exception EssException
	 */
	public String getEnabledClusterNames() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.enabledClusterNames;
	}

	/**
	 * Sets list of enabled cluster names.
	 * 
	 * @param enabledClusterNames
	 *            cluster names string
	 * @exception EssException
	 */
	public void setEnabledClusterNames(String enabledClusterNames)
			throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.enabledClusterNames = enabledClusterNames;
	}

	/**
	 * Gets the comma-separated list of enabled connection pool names.
	 * 
	 * @exception EssException
	 */
	public String getEnabledConnectionPoolNames() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.enabledConnPoolNames;
	}

	/**
	 * Sets list of enabled connection pool names.
	 * 
	 * @param enabledConnectionPoolNames
	 *            connection pool names string
	 * @exception EssException
	 */
	public void setEnabledConnectionPoolNames(String enabledConnectionPoolNames)
			throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.enabledConnPoolNames = enabledConnectionPoolNames;
	}

	/**
	 * Gets boolean value indicating whether outline cache is enabled or not.
	 * 
	 * @exception EssException
	 */
	public boolean isOutlineCacheEnabled() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.outlineCacheEnabled;
	}

	/**
	 * Enables or disables the use of outline cache.
	 * 
	 * @param enabled
	 *            true to use the outline cache
	 * @exception EssException
	 */
	public void setOutlineCacheEnabled(boolean enabled) throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.outlineCacheEnabled = enabled;

	}

	/**
	 * Gets a comma-separated list of servers that use outline cache.
	 * 
	 * @exception EssException
	 */
	public String getOutlineCacheSources() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.outlineCacheSources;
	}

	/**
	 * Sets list of servers that use outline cache.
	 * 
	 * @param cacheSources
	 *            string that represents outline cache sources, separated by
	 *            commas
	 * @exception EssException
	 */
	public void setOutlineCacheSources(String cacheSources) throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.outlineCacheSources = cacheSources;
	}

	/**
	 * Gets the interval for idle timeouts of cached outlines.
	 * 
	 * @exception EssException
	 */
	public int getOutlineCacheMaxIdleTime() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.outlineCacheMaxIdleTime;
	}

	/**
	 * Sets the interval (in minutes) for idle timeouts of cached outlines.
	 * 
	 * @param interval
	 *            idle time in minutes, at least 1
	 * @exception EssException
	 *                The idle time value is less than 1 minute.
	 */
	public void setOutlineCacheMaxIdleTime(int interval) throws EssException {
		// Checked before the cache is loaded, so an invalid value costs no domain store round
		// trip. For example, 0 is rejected and 1 is accepted.
		if (interval < 1) {
			throw new EssException("Cannot set "
					+ "outline cache maximum idle time."
					+ " The idle time value cannot be less than 1 minute. ");

		}
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.outlineCacheMaxIdleTime = interval;
	}

	/**
	 * Updates the properties in the domain store. Does nothing if no
	 * properties have been loaded.
	 * 
	 * @exception EssException
	 */
	public void updatePropertyValues() throws EssException {
		// Nothing has been read or changed yet, so there is nothing to write back.
		if (m_props == null)
			return;

    m_signOnCxt.orbPlugin.setDomainStoreObjectProperties(getName(),
				6, m_props, getParent().getName());
	}

	/**
	 * Gets the properties of the enterprise server from the domain store.
	 * 
	 * @exception EssException
	 */
	public void refreshPropertyValues() throws EssException {
		// Replaces any cached values, so local edits not yet written by updatePropertyValues are
		// lost.
		m_props = (EssEnterpriseServerProperties) m_signOnCxt.orbPlugin
				.getDomainStoreObjectProperties(getName(),
						6, getParent()
								.getName());
	}

	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		// Lazy load: the first getter or setter fetches from the domain store, and later calls
		// reuse the cached object.
		if (m_props == null)
			refreshPropertyValues();
	}

	/**
	 * Starts the Enterprise server by executing its start command on the
	 * server host.
	 * 
	 * @exception EssException
	 *                The start command property value is not set.
	 */
	public void start() throws EssException {
		String startCmd = getStartCommand();
		// An empty start command is rejected here; getStartCommand must not return null, or equals
		// would throw.
		if (startCmd.equals(""))
			throw new EssException("Cannot start Enterprise "
					+ "server. Start command property value is not set.");

		// The command runs on the host named after this server, so the server name doubles as the
		// host name.
		m_signOnCxt.orbPlugin.rexec("Starting Enterprise server at " + getName()
				+ "...", getName(), startCmd, "");
	}

	/**
	 * Currently not supported.
	 * 
	 * @exception EssException
	 *                Always thrown.
	 */
	public void stop() throws EssException {
		throw new EssException("This functionality is not currently available.");
	}

	/**
	 * Opens all clusters and connection pools.
	 * 
	 * @exception EssException
	 */
	public void openAllClustersAndConnectionPools() throws EssException {
		m_signOnCxt.orbPlugin.openAllClustersAndConnectionPools();
	}

	/**
	 * Closes all clusters and connection pools.
	 * 
	 * @exception EssException
	 */
	public void closeAllClustersAndConnectionPools() throws EssException {
		m_signOnCxt.orbPlugin.closeAllClustersAndConnectionPools();
	}

	/**
	 * Gets the ServerType associated with this server.
	 * 
	 * @exception EssException
	 */
	public IEssServer.EEssServerType getServerType() throws EssException {
		return IEssServer.EEssServerType.ENTERPRISE_SERVER;
	}

	/**
	 * Destroys this enterprise server object. To use this deleted object, you
	 * must recreate it.
	 * 
	 * @exception EssException
	 */
	public void delete() throws EssException {
    // Removes the store entry first; the local object is closed only if the delete call returned
    // without throwing.
    m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(), 6,
        getParent().getName());

    super.close();
	}
}
