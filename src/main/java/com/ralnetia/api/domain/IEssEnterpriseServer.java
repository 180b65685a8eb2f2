/*
 * Declares an enterprise server as both an IEssServer and a property bag. It adds start and stop,
 * plus bulk opening and closing of its clusters and connection pools, to typed settings for the
 * start command, enabled names and the outline cache. The same settings are reachable by index:
 * each PROP_* value selects a name, data type and access mode from three parallel arrays.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

public interface IEssEnterpriseServer extends IEssServer,
IEssExtendedObject, IEssProperties
{

	String getName() throws EssException;

	String getDescription() throws EssException;

	void setDescription(String description) throws EssException;

	String getStartCommand() throws EssException;

	void setStartCommand(String startCommand) throws EssException;

	String getEnabledClusterNames() throws EssException;

	void setEnabledClusterNames(String clusterNames) throws EssException;

	String getEnabledConnectionPoolNames() throws EssException;

	void setEnabledConnectionPoolNames(String connectionPoolNames) throws EssException;

	boolean isOutlineCacheEnabled() throws EssException;

	void setOutlineCacheEnabled(boolean isOutlineCacheEnabled) throws EssException;

	String getOutlineCacheSources() throws EssException;

	void setOutlineCacheSources(String outlineCacheSources) throws EssException;

	int getOutlineCacheMaxIdleTime() throws EssException;

	void setOutlineCacheMaxIdleTime(int outlineCacheMaxIdleTime) throws EssException;

	void refreshPropertyValues() throws EssException;
	 
	void updatePropertyValues() throws EssException;

	void delete() throws EssException;

	void start() throws EssException;

	void stop() throws EssException;

	void openAllClustersAndConnectionPools() throws EssException;

	void closeAllClustersAndConnectionPools() throws EssException;

	/**
	 * Indices into the three arrays below; for example PROP_OUTLINE_CACHE_MAX_IDLE_TIME = 7
	 * selects an INT, READ_WRITE entry whose label gives the unit as minutes.
	 */
	final static int PROP_NAME = 0;
	final static int PROP_DESCRIPTION = 1;
	final static int PROP_REMOTE_START_COMMAND = 2;
	final static int PROP_ENABLED_CLUSTER_NAMES = 3;
	final static int PROP_ENABLED_CONNECTION_POOL_NAMES = 4;
	final static int PROP_OUTLINE_CACHE_ENABLED = 5;
	final static int PROP_OUTLINE_CACHE_SOURCES = 6;
	final static int PROP_OUTLINE_CACHE_MAX_IDLE_TIME = 7;

	/**
	 * Equals the length of each property array, one past the last index 7.
	 */
	final static int s_countProperties = 8;

	final static String s_propNames[] = { 	"Name",
							"Description",
							"Remote start command",
							"Enabled cluster names",
							"Enabled connection pool names",
							"Outline cache enabled",
							"Outline cache sources",
							"Outline cache max idle time (minutes)"
						};

	/**
	 * The enabled cluster names and enabled connection pool names are each a single STRING value
	 * rather than an array, matching the String getters and setters above.
	 */
	final static IEssValueAny.EEssDataType s_propDataTypes[] = {	IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.BOOLEAN,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.INT
						};

	/**
	 * Only PROP_NAME is READ_ONLY, in line with getName being the one getter without a setter.
	 */
	final static IEssProperties.EEssPropertyMode s_propModes[] = { 	IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE
							};

}
