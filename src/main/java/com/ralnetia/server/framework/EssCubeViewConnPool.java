/*
 * Keeps a static set of named pools whose pooled objects are Integer cube view handles opened
 * through EssOrbPluginDirect. openAllPools reads the enabled pool names from the server config or
 * the domain store, depending on a config flag. For each name it builds an EssConnPoolDefn,
 * validates its capacities, and constructs a pool, which opens initialCapacity connections;
 * closeAllPools closes every pool and clears the static array. The two getPool lookups scan that
 * array by pool name or by server/app/db, and isAccessAllowed filters the result against the
 * pool's allow lists. openAllPools must run before any lookup, and calling it a second time throws
 * until closeAllPools has reset the state.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.domain.EssConnPoolProperties;
import com.ralnetia.api.session.EssAccessToken;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.spi.IEssDomainStore;

import java.util.Vector;

/**
* EssCubeViewConnPool implements the external Cube View Connection Pool.
* Please check base class's documentation to see the layout of the connections.
*/

public class EssCubeViewConnPool extends EssConnPool
{	
	/**
	 * Shared by all the static methods; null until openAllPools finds enabled names, and null
	 * again after closeAllPools. A slot stays null when its pool failed validation, its cluster
	 * had no available component, or its construction threw an EssException.
	 */
	private static EssCubeViewConnPool[] pools;
	/**
	 * Opens, configures and closes the cube views; each connection held by this pool is an Integer
	 * handle it returned.
	 */
	private EssOrbPluginDirect orbPlugin;
	
	private EssConnPoolDefn poolDefn;
	/**
	 * For a non-cluster pool, the service component name split on "/", which openConnection reads
	 * as server at [0], app at [1] and db at [2]. It stays null for cluster pools.
	 */
	private String[] svcCompParts;
		
	/**
 	 * Gets the array of connection pool names that are enabled. Returns null if no pool is
 	 * enabled.
 	 *
     * @return  		Array of connection pool names
 	 */

	public static String[] getEnabledConnPoolNames(EssEngineContext svrContext) 
								throws EssException
	{
		// Whatever convStrToStrArr returns is passed back as is, and openAllPools treats a null
		// result as no pools to open.
		String[] poolNames = null;
		// With the flag false, names come from the comma-separated property in the server config;
		// otherwise they come from the server properties. getConnPoolDefn tests the same flag, so
		// the names and the definitions come from one source.
		if (svrContext.config.getBooleanValue("srini.useDomainStoreForConfig") == false)
		{
			String poolInfo = svrContext.config.getProperties().getProperty(	
				"olap.cubeView.enabledConnectionPools");
			poolNames = EssObject.convStrToStrArr(poolInfo, ",");
		}
		else
		{
			String poolInfo = null;
			try
			{
				poolInfo = svrContext.getServerProperties().enabledConnPoolNames;
				// An empty string is mapped to null so the conversion sees the same input as an
				// unset value.
				if (poolInfo != null && poolInfo.equals(""))
				{
					poolInfo = null;
				}
			}
			catch (EssException essex)
			{
				// A failure reading the server properties is not propagated and counts as no
				// enabled pools.
				poolInfo = null;
			}
			poolNames = EssObject.convStrToStrArr(poolInfo, ",");
		}

        return(poolNames);
    }

	/**
	* Gets the EssConnPoolDefn object which is used by the Pool itself for all the properties,
	* along with the default cube view properties.
 	 *
     * @return  		Definition of the named connection pool
	* @exception	com.ralnetia.api.base.EssException If anything goes wrong
 	 */

	public static EssConnPoolDefn getConnPoolDefn(String poolName, EssEngineContext svrContext)
		throws EssException
	{
		EssConnPoolDefn poolDefn = null;
		
		if (svrContext.config.getBooleanValue("srini.useDomainStoreForConfig") == false)
		{
			poolDefn = buildConnPoolDefn(poolName, svrContext.config);
		}
		else
		{
			// The cast requires the domain store to return EssConnPoolProperties for the
			// connection-pool object type. Each field is then copied into a fresh definition.
			EssConnPoolProperties cp = (EssConnPoolProperties) 
					svrContext.domStore.getObjectProperties(poolName, IEssDomainStore.OBJTYPE_CONNECTION_POOL, "");

			EssConnPoolDefn pd = new EssConnPoolDefn(poolName);
			pd.svcCompName				= cp.svcCompName;
			pd.svcCompIsCluster			= cp.svcCompIsCluster;
			pd.userName					= cp.userName;
			pd.password					= cp.password;
			pd.connectDelaySecs			= cp.connectDelaySecs;
			pd.initialCapacity			= cp.initialCapacity;
			pd.maxCapacity				= cp.maxCapacity;
			pd.capacityIncrement		= cp.capacityIncrement;
			pd.waitForConnTimeout		= cp.waitForConnTimeout;
			pd.allowShrinking			= cp.allowShrinking;
			pd.shrinkPerionMins			= cp.shrinkPerionMins;
			pd.refreshMinutes			= cp.refreshMinutes;
			pd.allowEveryone			= cp.allowEveryone;
			// Uses ";" as the list separator, as the property-file path does.
			pd.allowUsers = EssObject.convStrToStrArr(cp.allowUsers, ";");
			pd.allowGroups = EssObject.convStrToStrArr(cp.allowGroups, ";");
			pd.allowRoles = EssObject.convStrToStrArr(cp.allowRoles, ";");
			
			/*
			* Set the default cube view properties.
			*/

			pd.prop_aliasNames_isSet		= true;
			pd.cvProps.aliasNames			= false;
			pd.prop_aliasTableName_isSet	= true;
			pd.cvProps.aliasTable			= ("Default");
			pd.prop_enableDatalessNavigation_isSet = true;
			pd.cvProps.enableDatalessNavigation = false;
			pd.prop_drillLevel_isSet		= true;
			pd.cvProps.drillLevel			= (short) 0;
			pd.prop_emptyGridError_isSet	= true;
			pd.cvProps.emptyGridError		= false;
			pd.prop_includeSelection_isSet	= true;
			pd.cvProps.includeSelection		= false;
			pd.prop_indentStyle_isSet		= true;
			pd.cvProps.indentStyle			= (short) 0;
			pd.prop_repeatMemberNames_isSet	= true;
			pd.cvProps.repeatMemberNames	= false;
			pd.prop_withinSelectedGroup_isSet = true;
			pd.cvProps.withinSelectedGroup	= false;
			pd.prop_selectionOnly_isSet		= true;
			pd.cvProps.selectionOnly		= false;
			pd.prop_suppressMissing_isSet	= true;
			pd.cvProps.suppressMissing		= false;
			pd.prop_suppressUnderscore_isSet = true;
			pd.cvProps.suppressUnderscore	= false;
			pd.prop_suppressZeros_isSet		= true;
			pd.cvProps.suppressZeros		= false;
			pd.prop_useBothForRowDims_isSet	= true;
			pd.cvProps.useBothForRowDims	= false;
			
			// Only a non-cluster name is passed through getFinalHostAppDbName; a cluster name is
			// kept as given because getPool resolves it through EssCubeViewCluster.
			if (pd.svcCompIsCluster == true)
			{
			}
			else
			{
				pd.svcCompName = EssObject.getFinalHostAppDbName(pd.svcCompName);
			}
			
			poolDefn = pd;
		}

        return(poolDefn);
    }

	/**
	* Constructs an EssConnPoolDefn using the info in the RalnetiaProperties object for this pool.
	*/

	private static EssConnPoolDefn buildConnPoolDefn(String poolName, RalnetiaProperties config)
		throws EssException
	{
		// Example value: "serviceComponent=h/A/D,user=u,initialCapacity=2" splits into three
		// key=value parts.
		String poolInfo = config.getProperties().getProperty(	
				"olap.cubeView.connectionPool." + poolName);
		String[] poolInfoParts;

		poolInfoParts = EssObject.convStrToStrArr(poolInfo, ",");

		EssConnPoolDefn poolDefn = new EssConnPoolDefn(poolName);
		for (int i = 0; i < poolInfoParts.length; i++)
		{
			// Keys are matched case-sensitively, unknown keys are skipped, and a repeated key
			// takes its last value. Numeric values go through new Integer, so non-numeric text
			// throws NumberFormatException, which openAllPools' EssException handler does not
			// catch.
			String[] propParts = EssObject.convStrToStrArr(poolInfoParts[i], "=");
			if (propParts[0].equals("serviceComponent")) 		poolDefn.svcCompName = propParts[1];
			else if (propParts[0].equals("serviceComponentIsCluster")) 
				poolDefn.svcCompIsCluster = propParts[1].equals("true");
			else if (propParts[0].equals("user")) 			poolDefn.userName = propParts[1];
			else if (propParts[0].equals("password")) 		poolDefn.password = propParts[1];
			else if (propParts[0].equals("connectDelaySecs")) 
				poolDefn.connectDelaySecs = new Integer(propParts[1]);
			else if (propParts[0].equals("initialCapacity")) 
				poolDefn.initialCapacity = new Integer(propParts[1]);
			else if (propParts[0].equals("maxCapacity")) 
				poolDefn.maxCapacity = new Integer(propParts[1]);
			else if (propParts[0].equals("capacityIncrement")) 	
				poolDefn.capacityIncrement = new Integer(propParts[1]);
			else if (propParts[0].equals("waitForConnTimeout")) 
				poolDefn.waitForConnTimeout = new Integer(propParts[1]);
			else if (propParts[0].equals("allowShrinking")) 	
				poolDefn.allowShrinking = propParts[1].equals("true");
			else if (propParts[0].equals("shrinkPeriodMins")) 	
				poolDefn.shrinkPerionMins = new Integer(propParts[1]);
			else if (propParts[0].equals("refreshMinutes")) 	
				poolDefn.refreshMinutes = new Integer(propParts[1]);
			else if (propParts[0].equals("allowEveryone")) 		
				poolDefn.allowEveryone = propParts[1].equals("true");
			else if (propParts[0].equals("allowUsers")) 		
				poolDefn.allowUsers = EssObject.convStrToStrArr(propParts[1], ";");
			else if (propParts[0].equals("allowGroups")) 		
				poolDefn.allowGroups = EssObject.convStrToStrArr(propParts[1], ";");
			else if (propParts[0].equals("allowRoles")) 		
				poolDefn.allowRoles = EssObject.convStrToStrArr(propParts[1], ";");
			else if (propParts[0].equals("prop_aliasNames")) 	
			{
				// Here a _isSet flag is raised only for keys present in the config, unlike the
				// domain store path, which raises all of them.
				poolDefn.prop_aliasNames_isSet = true;
				poolDefn.cvProps.aliasNames = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_aliasTableName")) 	
			{
				poolDefn.prop_aliasTableName_isSet = true;
				poolDefn.cvProps.aliasTable = propParts[1];
			}
			else if (propParts[0].equals("prop_enableDatalessNavigation")) 	
			{
				poolDefn.prop_enableDatalessNavigation_isSet = true;
				poolDefn.cvProps.enableDatalessNavigation = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_drillLevel")) 	
			{
				poolDefn.prop_drillLevel_isSet = true;
				// The value is parsed as an int and then narrowed to short, so a value outside the
				// short range wraps.
				poolDefn.cvProps.drillLevel = 
								(short) (new Integer(propParts[1])).intValue();
			}
			else if (propParts[0].equals("prop_emptyGridError")) 	
			{
				poolDefn.prop_emptyGridError_isSet = true;
				poolDefn.cvProps.emptyGridError = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_includeSelection")) 	
			{
				poolDefn.prop_includeSelection_isSet = true;
				poolDefn.cvProps.includeSelection = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_indentStyle")) 	
			{
				poolDefn.prop_indentStyle_isSet = true;
				poolDefn.cvProps.indentStyle = (short) (new Integer(propParts[1])).intValue();
			}
			else if (propParts[0].equals("prop_repeatMemberNames")) 	
			{
				poolDefn.prop_repeatMemberNames_isSet = true;
				poolDefn.cvProps.repeatMemberNames = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_withinSelectedGroup")) 	
			{
				poolDefn.prop_withinSelectedGroup_isSet = true;
				poolDefn.cvProps.withinSelectedGroup = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_selectionOnly")) 	
			{
				poolDefn.prop_selectionOnly_isSet = true;
				poolDefn.cvProps.selectionOnly = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_suppressMissing")) 	
			{
				poolDefn.prop_suppressMissing_isSet = true;
				poolDefn.cvProps.suppressMissing = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_suppressUnderscore")) 	
			{
				poolDefn.prop_suppressUnderscore_isSet = true;
				poolDefn.cvProps.suppressUnderscore = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_suppressZeros")) 	
			{
				poolDefn.prop_suppressZeros_isSet = true;
				poolDefn.cvProps.suppressZeros = propParts[1].equals("true");
			}
			else if (propParts[0].equals("prop_useBothForRowDims")) 	
			{
				poolDefn.prop_useBothForRowDims_isSet = true;
				poolDefn.cvProps.useBothForRowDims = propParts[1].equals("true");
			}
		}

		if (poolDefn.svcCompIsCluster == true)
		{
		}
		else
		{
			// Same normalization as the domain store path, for the same reason.
			poolDefn.svcCompName = EssObject.getFinalHostAppDbName(poolDefn.svcCompName);
		}
		
		return poolDefn;
	}

	/**
	* Opens all the enabled connection pools. Each pool tries to open as many connections
	* as requested (initialCapacity). If an error occurs in opening a connection, it stops
	* opening further connections to this pool and continues onto next pool.
	*/

	public static synchronized void openAllPools(EssEngineContext svrContext)
					throws EssException
    {
		// Prevents opening the pools twice; closeAllPools sets pools back to null so they can be
		// opened again.
		if (pools != null)
        {
			throw new EssException("Cannot open connection pools. "
								 + "They are already open.");
		}
		
		String[] poolNames = getEnabledConnPoolNames(svrContext);
		// With no enabled names, pools stays null and nothing is logged.
		if (poolNames == null)
		{
			return;
		}

		int numPools = poolNames.length;
		// Slot i always corresponds to poolNames[i], even when that pool is never created.
		pools = new EssCubeViewConnPool[numPools];
		EssLoggingService.logMsg ("\nSetting up cube view connection pool...");
		for (int i = 0; i < numPools; i++)
		{
			EssConnPoolDefn connPoolDefn = getConnPoolDefn(poolNames[i], svrContext);
			try
			{
EssLoggingService.sm_logInfo("<pool>" + 
 "name=" + poolNames[i] + ", " +
 "initialCapacity=" + connPoolDefn.initialCapacity + ", " + 
 "maxCapacity=" + connPoolDefn.maxCapacity + ", " + 
 "capacityIncrement=" + connPoolDefn.capacityIncrement);
				// A validation failure throws EssException, which the catch below reports; that
				// pool's slot stays null and the loop moves on to the next name.
				validateCapacities(connPoolDefn);
	
				if (connPoolDefn.svcCompIsCluster == true)
				{
					EssCluster cluster = EssCubeViewCluster.getCluster(connPoolDefn.svcCompName);
					// A cluster pool is skipped when its cluster is unknown or has no available
					// component.
					if (cluster == null || cluster.getCountAvailableComponents() <= 0)
					{
						System.out.println("Error: None of the components in the cluster is available.");
						continue;
					}
				}
				
				EssLoggingService.logMsg("Opening " + connPoolDefn.initialCapacity + 
									" connections to " + connPoolDefn.svcCompName +
									" with user " + connPoolDefn.userName + "...");

				// The constructor handles a failure to open an individual connection itself, so a
				// pool holding fewer than initialCapacity connections is still stored.
				pools[i] = new EssCubeViewConnPool(new EssOrbPluginDirect(), connPoolDefn);
			}
			catch (EssException essex)
            {
				System.out.println("Error: " + essex.getMessage());
            }
		}
	}
	
	/**
	* Validates that the relationship between the 3 values for the initialCapacity, maxCapacity
	* and capacityIncrement do not completely contradict each other.
	*/

	private static void validateCapacities(EssConnPoolDefn connPoolDefn)
		throws EssException
	{
		// Worked examples. Initial 2, max 10, increment 3 passes: 3 <= 8, and the increment is
		// nonzero. Initial 5, max 5, increment 0 passes because max is not above initial. Initial
		// 2, max 4, increment 3 fails because 3 > 4-2.
		if (connPoolDefn.initialCapacity < 0 || 
			connPoolDefn.maxCapacity < 0 || 
			connPoolDefn.capacityIncrement < 0)
		{
			throw new EssException("The params initialCapacity, maxCapacity, "
				  				+ "capacityIncrement cannot be negative.");
		}
		else if (connPoolDefn.initialCapacity == 0 && 
				 connPoolDefn.maxCapacity == 0 &&
				 connPoolDefn.capacityIncrement == 0)
		{
			throw new EssException("The params initialCapacity, maxCapacity, capacityIncrement "
				+ "are all 0.");
		}
		else if (connPoolDefn.maxCapacity == 0)
		{
			throw new EssException("The param maxCapacity is 0.");
		}
		else if (connPoolDefn.maxCapacity < connPoolDefn.initialCapacity)
		{
			throw new EssException("The param maxCapacity cannot be less than initialCapacity.");
		}
		else if (connPoolDefn.capacityIncrement > 
				(connPoolDefn.maxCapacity - connPoolDefn.initialCapacity))
		{
			throw new EssException("The param capacityIncrement is greater than "
								 + "maxCapacity-initialCapacity.");
		}
		else if (connPoolDefn.maxCapacity > connPoolDefn.initialCapacity &&
				 connPoolDefn.capacityIncrement == 0)
		{
			throw new EssException("The param maxCapacity is greater than initialCapacity, "
								 + "but the capacityIncrement is 0.");
		}
	}
			

	/**
	* Gets the connection pool by name. Returns null if not found or if the user in the
	* token is not allowed to use this pool.
	*/
	
	public static EssCubeViewConnPool getPool(String poolName, EssAccessToken pt)
		throws EssException
	{
		// The name match ignores case, and the first pool with that name decides the result. If
		// the user is refused, the method returns null without looking for another pool of the
		// same name.
		EssCubeViewConnPool pool = null;

		if (pools != null)
		{
			for (int i = 0; i < pools.length; i++)
			{
				if (pools[i] == null)
				{
					continue;
				}

				if (pools[i].getName().equalsIgnoreCase(poolName))
				{
					if (pools[i].isAccessAllowed(pt))
					{
						pool = pools[i];
					}
					break;
				}
			}
		}

		return(pool);
	}
			
	/**
	* Gets the connection pool by svr/app/db. Returns null if not found or if the user in
	* the token is not allowed to use this pool.
	*/

	public static EssCubeViewConnPool getPool(String svrName, 
											String appName, 
											String dbName, 
											EssAccessToken pt)
		throws EssException
	{
		// This key is compared as built, ignoring case, with each non-cluster pool's normalized
		// service component name.
		String svr_app_db = svrName + "/" + appName + "/" + dbName;
		EssCubeViewConnPool pool = null;

		if (pools != null)
		{
			for (int i = 0; i < pools.length; i++)
			{
				EssCubeViewConnPool prelimPool = pools[i];
				if (prelimPool == null)
				{
					continue;
				}

				String svcCompName = pools[i].getServiceComponentName();
				if (prelimPool.isServiceComponentCluster() == false)
				{
					if (svcCompName.equalsIgnoreCase(svr_app_db))
					{
						pool = pools[i];
					}
				}
				else
				{
					// A cluster pool matches when its named cluster contains this server/app/db
					// component.
					EssCubeViewCluster cluster = EssCubeViewCluster.getCluster(svcCompName);
					if (cluster.isComponentPresent(svr_app_db))
					{
						pool = pools[i];
					}
				}

				// A match the user may not use is dropped and the scan goes on, so a later pool
				// for the same database can still be returned. The first match the user is allowed
				// to use wins.
				if (pool != null)
				{
					if (pool.isAccessAllowed(pt))
					{
						break;
					}
					else
					{
						pool = null;
					}
				}
			}
		}

		return(pool);
	}

	/**
	* Iterates through all the pools asking each to close all of its cube views and connections.
	*/

	public static synchronized void closeAllPools()
		throws EssException
	{
		// Each pool is closed on its own, so a Throwable from one pool is printed and the
		// remaining pools are still closed.
		if (pools != null && pools.length > 0)
		{
			try
			{
				System.out.println("Closing cube view connection pool...");
				for (int i = 0; i < pools.length; i++)
				{
					if (pools[i] != null)
					{
						try
						{
							pools[i].close();
						}
						catch (Throwable th)
						{
							System.out.println("Cannot close connection pool. Error: "
												+ th.getMessage());
						}
					}
				}
			}
			finally
			{
				// The finally block clears the static array even if the loop throws, so
				// openAllPools can be called again.
				pools = null;
			}
		}
	}
	
	// *************************************************************************
	//
	// Public Methods
	//
	// *************************************************************************

	/**
	* Constructor. Opens as many connections as specified in poolDefn.initialCapacity.
	* If a connection cannot be opened, it reports how many were opened and stops.
	*/

	public EssCubeViewConnPool(EssOrbPluginDirect orbPlugin, EssConnPoolDefn poolDefn)
            throws EssException
    {
		// The capacities and the wait timeout go to the base class, which holds the pooled
		// connections.
		super(poolDefn.initialCapacity, poolDefn.maxCapacity, 
				poolDefn.capacityIncrement, poolDefn.waitForConnTimeout);

		this.orbPlugin = orbPlugin;
		// Declared outside the try so the catch can report how many connections were opened.
		int n = 0;

		try
		{
			this.poolDefn = poolDefn;

			this.svcCompParts = null;
			// Only a non-cluster name is split; openConnection then requires at least three
			// "/"-separated parts.
			if (poolDefn.svcCompIsCluster == false)
			{
				this.svcCompParts = EssObject.convStrToStrArr(poolDefn.svcCompName, "/");
			}
	
			// Each opened handle is added to the base pool. The first failure ends the loop, and
			// because the catch does not rethrow, the pool is still built with the n connections
			// opened so far.
			for (n = 0; n < poolDefn.initialCapacity; n++)
			{
				addConnection(openConnection());
			}
		}
		catch (EssException essex)
		{
			System.out.println("Opened " + n + " connections out of the requested " + 
			poolDefn.initialCapacity + " connections. Error: " + essex.getMessage());
		}
	}
	
	// *************************************************************************
	//
	// EssConnPool Overriden Methods
	//
	// *************************************************************************

	protected Object openConnection()
		throws EssException
	{
		// Creates one pooled object by opening a cube view and wrapping its int handle in an
		// Integer. The constructor and reOpenConnection both use it.
		int cvh;
		if (poolDefn.svcCompIsCluster == false)
		{
			// Non-cluster form: server, credentials, app, db, and this pool.
			cvh = orbPlugin.openCubeView(svcCompParts[0],
       							poolDefn.userName, poolDefn.password, svcCompParts[1], svcCompParts[2], this, false);
		}
		else
		{
			// Cluster form: the cluster name takes the place of the separate server, app and db
			// values.
			cvh = orbPlugin.openCubeView(poolDefn.svcCompName,
       							poolDefn.userName, poolDefn.password, this);
		}

		return(new Integer(cvh));
	}
	
	// *************************************************************************
	//
	// Other Methods
	//
	// *************************************************************************

	public String getName()
		throws EssException
	{
		return(poolDefn.connPoolName);
	}

	boolean isServiceComponentCluster()
		throws EssException
	{
        	return(poolDefn.svcCompIsCluster);
	}	

	public String getServiceComponentName()
		throws EssException
	{
        	return(poolDefn.svcCompName);
	}

	public String getUserName()
		throws EssException
	{
        	return(poolDefn.userName);
	}


	/**
	* getConnection method. It calls the parent class method, then applies the cube view
	* props on the connection before returning it to caller.
	*/
	
	public Object getConnection()
		throws EssException
	{
		// The pool's cvProps are applied on every checkout, so each caller receives the handle set
		// to the pool's configured properties however it was used before.
		Object oCubeViewConn = super.getConnection();

		orbPlugin.setCubeViewProperties((Integer) oCubeViewConn, poolDefn.cvProps);

		return(oCubeViewConn);
	}


	public EssCubeViewProperties getCubeViewProperties()
		throws EssException
	{
		// Hands out a clone rather than the pool's own cvProps object, which getConnection keeps
		// applying to every checkout.
		return((EssCubeViewProperties) this.poolDefn.cvProps.clone());
	}

	public Object reOpenConnection(Object oCubeViewConn)
		throws EssException
	{
		// The old cube view is closed first; the new handle then takes its place in the base pool
		// and is returned to the caller.
		orbPlugin.closeConnFor_hCubeView((Integer)oCubeViewConn);
		Object oNewConn = openConnection();
		super.replaceConnection(oCubeViewConn, oNewConn);
		return(oNewConn);
	}
	
	/**
	* Calls the orbPlugin's closeCubeView() method on each connection to close its cube view,
	* then calls super.close().
	*/

	public synchronized void close()
		throws EssException
	{
		// Every cube view is closed before super.close, and a failure on one handle is printed
		// without stopping the others.
		Vector connections = getAllConnections();

		for (int n = 0; n < connections.size(); n++)
		{
			try
			{
				orbPlugin.closeCubeView(
									 ((Integer) connections.elementAt(n)).intValue(), 
									 true);
			}
			catch (EssException essex)
			{
				System.out.println("Cannot close cube view. Error: " + essex.getMessage());
			}
		}

		super.close();
	}

	/**
	* Checks whether the user in the token is allowed to use this connection pool or not.
	*/

	public boolean isAccessAllowed(EssAccessToken at)
		throws EssException
	{
		// Starts false, so a user who matches no rule is refused. A null allow list counts as
		// empty, and all name comparisons ignore case.
		boolean ok = false;

		/*
		* Checking order:
		* 1. If allowEveryone is on, done.
		* 2. Check explicit username. If found, done.
		* 3. Check the Groups.
		* 4. Check the Roles.
		*/

		if (poolDefn.allowEveryone == true)
		{
			ok = true;
		}
		
		/*
		* Check explicit users list
		*/

		if (ok == false)
		{
			// The username check is skipped when allowEveryone has already granted access.
			int n = (poolDefn.allowUsers != null)? poolDefn.allowUsers.length : 0;
			for (int i = 0; i < n; i++)
			{
				if (at.userName.equalsIgnoreCase(poolDefn.allowUsers[i]))
				{
					ok = true;
					break;
				}
			}
		}			

		/*
		* Check groups
		*/

		if (ok == false)
		{
			int ngAllowed = (poolDefn.allowGroups != null)? poolDefn.allowGroups.length : 0;
			for (int ig = 0; ig < ngAllowed; ig++)
			{
				// The break leaves only the scan of the token's groups for the current allowed
				// entry, but the outer loop cannot reset ok. Example: allowGroups ["Sales","Ops"]
				// with token groups ["ops"] matches when ig is 1.
				int ng = at.groupNames.size();
				for (int i = 0; i < ng; i++)
				{
					String group = (String) at.groupNames.get(i);
					if (group.equalsIgnoreCase(poolDefn.allowGroups[ig]))
					{
						ok = true;
						break;
					}
				}
			}
		}
		
		/*
		* Check roles
		*/

		if (ok == false)
		{
			int nrAllowed = (poolDefn.allowRoles != null)? poolDefn.allowRoles.length : 0;
			for (int ir = 0; ir < nrAllowed; ir++)
			{
				// Roles are checked last and only when no user or group rule has matched, using
				// the same nested scan as groups.
				int nr = at.roleNames.size();
				for (int i = 0; i < nr; i++)
				{
					String role = (String) at.roleNames.get(i);
					if (role.equalsIgnoreCase(poolDefn.allowRoles[ir]))
					{
						ok = true;
						break;
					}
				}
			}
		}

        	// True as soon as any of the four rules matches.
        	return(ok);
	}
}
