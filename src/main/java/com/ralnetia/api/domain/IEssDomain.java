/*
 * Declares a domain as a container of several kinds of child objects, each offered the same five
 * operations: create, delete, count, get by name and iterate. The per-kind methods are matched by
 * generic child-object methods that take an EEssDomainObjectType, so the kind can be chosen at run
 * time. Domains nest, since createDomain and getDomain return IEssDomain. The interface also
 * covers security-store synchronization, cube replica and copy operations, and opening cube views
 * through a named connection pool. Its properties follow the PROP_* index and parallel-array
 * layout used by the other interfaces in this package, and EEssDomainObjectType is a hand-built
 * enum keyed by array position.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.datasource.IEssOlapServer;

public abstract interface IEssDomain extends IEssExtendedObject, IEssProperties 
{
	String getName() throws EssException;

	String getHierarchicalName() throws EssException;

	String getDescription() throws EssException;

	void setDescription(String sDescription) throws EssException;

	boolean isRootDomain() throws EssException;

	void refreshPropertyValues() throws EssException;

	void updatePropertyValues() throws EssException;

	/**
	 * Users follow the create/delete/count/get/iterate pattern repeated below for groups, roles,
	 * applications, OLAP servers, enterprise servers, domains, clusters and connection pools; get
	 * and delete identify the child by name alone.
	 */
	IEssUser createUser(String sName) throws EssException;

	void deleteUser(String sName) throws EssException;

	int getCountUsers() throws EssException;

	IEssUser getUser(String sName) throws EssException;

	/**
	 * The result is typed only as IEssIterator, so the element type is implied by the method
	 * rather than enforced by the signature; the same holds for every get...s method here.
	 */
	IEssIterator getUsers() throws EssException;

	IEssGroup createGroup(String sName) throws EssException;

	void deleteGroup(String sName) throws EssException;

	int getCountGroups() throws EssException;
 
	IEssGroup getGroup(String sName) throws EssException;

	IEssIterator getGroups() throws EssException;

	IEssRole createRole(String sName) throws EssException;

	void deleteRole(String sName) throws EssException;

	int getCountRoles() throws EssException;

	IEssRole getRole(String sName) throws EssException;

	IEssIterator getRoles() throws EssException;

	IEssApplication createApplication(String sName) throws EssException;

	void deleteApplication(String sName) throws EssException;

	int getCountApplications() throws EssException;

	IEssApplication getApplication(String sName) throws EssException;

	IEssIterator getApplications() throws EssException;

	IEssOlapServer createOlapServer(String sName) throws EssException;

	void deleteOlapServer(String sName) throws EssException;

	int getCountOlapServers() throws EssException;

	IEssOlapServer getOlapServer(String sName) throws EssException;

	IEssIterator getOlapServers() throws EssException;
	
	IEssEnterpriseServer createEnterpriseServer(String sName) throws EssException;

	void deleteEnterpriseServer(String sName) throws EssException;

	int getCountEnterpriseServers() throws EssException;

	IEssEnterpriseServer getEnterpriseServer(String sName) throws EssException;

	IEssIterator getEnterpriseServers() throws EssException;

	IEssDomain createDomain(String sName) throws EssException;

	void deleteDomain(String sName) throws EssException;

	int getCountDomains() throws EssException;

	IEssDomain getDomain(String sName) throws EssException;

	IEssIterator getDomains() throws EssException;
	
	IEssCluster createCluster(String sName) throws EssException;

	void deleteCluster(String sName) throws EssException;

	int getCountClusters() throws EssException;

	IEssCluster getCluster(String sName) throws EssException;

	IEssIterator getClusters() throws EssException;

	IEssConnectionPool createConnectionPool(String sName) throws EssException;

	void deleteConnectionPool(String sName) throws EssException;
	
	int getCountConnectionPools() throws EssException;

	IEssConnectionPool getConnectionPool(String sName) throws EssException;

	IEssIterator getConnectionPools() throws EssException;

	/**
	 * These generic forms take the kind as an EEssDomainObjectType and return the common
	 * IRalneTiaObject, letting one code path handle any kind; the enum also lists
	 * INTEGRATION_SERVER, which has no typed method group in this interface.
	 */
	IRalneTiaObject createChildObject(String sName, EEssDomainObjectType eType) throws EssException;

	void deleteChildObject(String sName, EEssDomainObjectType eType) throws EssException;

	int getCountChildObjects(EEssDomainObjectType eType) throws EssException;

	IRalneTiaObject getChildObject(String sName, EEssDomainObjectType eType) throws EssException;

	IEssIterator getChildObjects(EEssDomainObjectType eType) throws EssException;

	/**
	 * Returns an untyped Object[] whose contents the signature does not describe; the second
	 * overload keeps the same three leading arguments and adds a domain name and an application
	 * name.
	 */
	Object[] syncSecurityStores(boolean bForceSync, String sDefaultServerName, String sAlternateServerName)
											throws EssException;

	Object[] syncSecurityStores(boolean bForceSync, String sDefaultServerName, 
										String sAlternateServerName,
										String sDomainName,
										String sApplicationName) throws EssException;

	/**
	 * Takes one application and an array of cube names, so several cubes of that application are
	 * named in a single call.
	 */
	void syncCubeReplicas(String sApplication, String[] aCubeNames) throws EssException;

	void copyOlapApplication(String sSourceApplication, String sServerSourceName,
                            String sTargetApplication, String sServerTargetName) throws EssException;

	/**
	 * Unlike copyOlapApplication, which names only source and target servers, this takes a target
	 * host as well as a target server name.
	 */
	void copyCube(String sSourceApplication, String sCubeSourceName,
                        String sTargetApplication, String sCubeTargetName,
                        String sTargetHost, String sServerTargetName) throws EssException;

	/**
	 * This overload locates the cube by OLAP server, application and database plus a connection
	 * pool and four flags; the next one names the cube view directly within a pool and keeps only
	 * the lock flag.
	 */
	IEssCubeView openCubeView(String sOlapServerName, String sAppName, String sDbName, 
										String sConnectionPoolName,
										boolean bIsLockedForUpdate, boolean bIsCreatedOnlyIfNonExisting,
										boolean bIsGlobal, boolean bIsShared) throws EssException;

	IEssCubeView openCubeView(String sConnectionPoolName, String sCubeViewName, 
													boolean bIsLockedForUpdate) throws EssException;

	void delete() throws EssException;

	/**
	 * Indices into s_propNames, s_propDataTypes and s_propModes; for example PROP_COUNT_DOMAINS =
	 * 8 selects "Count of domains", INT and READ_ONLY.
	 */
	final static int PROP_NAME = 0;
	final static int PROP_DESCRIPTION = 1;
	final static int PROP_HIERARCHICAL_NAME = 2;
	final static int PROP_IS_ROOT_DOMAIN = 3;
	final static int PROP_COUNT_USERS = 4;
	final static int PROP_COUNT_GROUPS = 5;
	/**
	 * Counts exist as properties only for users, groups, OLAP servers, enterprise servers and
	 * domains; role, application, cluster and connection pool counts are reachable only through
	 * their getCount methods.
	 */
	final static int PROP_COUNT_OLAP_SERVERS = 6;
	final static int PROP_COUNT_ENTERPRISE_SERVERS = 7;
	final static int PROP_COUNT_DOMAINS = 8;

	/**
	 * Equals the length of each property array, one past PROP_COUNT_DOMAINS = 8.
	 */
	final static int s_countProperties = 9;

	final static String s_propNames[] = { 	"Name",
							"Description",
							"Hierarchical name",
							"Root domain",
							"Count of users",
							"Count of groups",
							"Count of olap servers",
							"Count of enterprise servers",
							"Count of domains"
						};

	final static IEssValueAny.EEssDataType s_propDataTypes[] = {	IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.BOOLEAN,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.INT,
							IEssValueAny.EEssDataType.INT
						};

	/**
	 * Only PROP_DESCRIPTION is READ_WRITE, in line with setDescription being the only property
	 * setter in this interface; the name, hierarchical name, root flag and counts are read-only.
	 */
	final static IEssProperties.EEssPropertyMode s_propModes[] = { 	IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_ONLY
							};

	/**
	 * Uses the same positional design as the connection pool type enum: a constant's index in
	 * s_values is its integer value and selects its string in s_strValues.
	 */
	final static class EEssDomainObjectType implements IEssEnum
	{
		/**
		 * A case-insensitive scan, so "olap SERVER" returns OLAP_SERVER; null or unmatched input
		 * throws EssException.
		 */
		static public EEssDomainObjectType sm_fromString(String sValue) throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
				if (s_strValues[i].equalsIgnoreCase(sValue))
					return s_values[i];

			throw new EssException("No matching Enum found.");
		}

		/**
		 * Accepts 0 through 9 and rejects anything else before indexing; for example, 10 throws
		 * EssException.
		 */
		static public EEssDomainObjectType sm_fromInt(int iValue) throws EssException
		{
			if ((iValue < 0) || (iValue >= s_countValues))
				throw new EssException("No matching Enum found.");

			return s_values[iValue];
		}

		static public EEssDomainObjectType[] sm_values() throws EssException
		{
			return s_values;
		}

		public String stringValue() throws EssException
		{
			for (int i = 0; i < s_countValues; i++)
				if (s_values[i] == this)
					return s_strValues[i];

			throw new EssException("No matching Enum found.");
		}

                /**
                 * Linear identity search; for CLUSTER it stops at index 8, which matches
                 * CLUSTER_INT_VALUE.
                 */
                public int intValue() throws EssException
                {
                    for (int i = 0; i < s_countValues; i++)
                            if (s_values[i] == this)
                                    return i;

                    throw new EssException("No matching Enum found.");
                }

		public IEssEnum fromInt(int iValue) throws EssException
		{
			return sm_fromInt(iValue);
		}

		public IEssEnum fromString(String sValue) throws EssException
		{
			return sm_fromString(sValue);
		}

		public int getCountPossibleValues() throws EssException
		{
			return s_countValues;
		}

		public String[] getPossibleValues() throws EssException
		{
			return s_strValues;
		}

		/**
		 * Swallows the checked exception from stringValue and falls back to an empty string.
		 */
		public String toString()
		{
			try
			{
				return stringValue();
			} 		catch (EssException e)
			{
			}

			return "";
		}

		final public static EEssDomainObjectType	USER = new EEssDomainObjectType();

		final public static EEssDomainObjectType	GROUP = new EEssDomainObjectType();

		final public static EEssDomainObjectType	ROLE = new EEssDomainObjectType();

		final public static EEssDomainObjectType	ENTERPRISE_SERVER = new EEssDomainObjectType();

		final public static EEssDomainObjectType	OLAP_SERVER = new EEssDomainObjectType();

		final public static EEssDomainObjectType	INTEGRATION_SERVER = new EEssDomainObjectType();

		final public static EEssDomainObjectType	APPLICATION = new EEssDomainObjectType();

		final public static EEssDomainObjectType	DOMAIN = new EEssDomainObjectType();

		final public static EEssDomainObjectType	CLUSTER = new EEssDomainObjectType();

		final public static EEssDomainObjectType	CONNECTION_POOL = new EEssDomainObjectType();

		/**
		 * The lookups never read these literals, so each must be kept equal to its constant's
		 * position in s_values by hand; for example, CONNECTION_POOL_INT_VALUE = 9 is the tenth
		 * entry.
		 */
		final public static int USER_INT_VALUE = 0;

		final public static int GROUP_INT_VALUE = 1;

		final public static int ROLE_INT_VALUE = 2;

		final public static int ENTERPRISE_SERVER_INT_VALUE = 3;

		final public static int OLAP_SERVER_INT_VALUE = 4;

		final public static int INTEGRATION_SERVER_INT_VALUE = 5;

		final public static int APPLICATION_INT_VALUE = 6;

		final public static int DOMAIN_INT_VALUE = 7;

		final public static int CLUSTER_INT_VALUE = 8;

		final public static int CONNECTION_POOL_INT_VALUE = 9;

		/**
		 * Governs both lookup loops and the range check in sm_fromInt, so adding a kind means
		 * updating this count, both arrays and a matching _INT_VALUE together.
		 */
		private static final int s_countValues = 10;

		private static final String s_strValues[] = { 	"User",
						"Group",
						"Role",
						"Enterprise server",
						"Olap server",
						"Integration server",
						"Application",
						"Domain", 
						"Cluster",
						"Connection pool"
						};

		/**
		 * Must stay after the constants it lists, because static fields initialize in declaration
		 * order; its order must match s_strValues entry for entry.
		 */
		private static final EEssDomainObjectType s_values[] = {	USER, 
							GROUP, 
							ROLE, 
							ENTERPRISE_SERVER,
							OLAP_SERVER, 
							INTEGRATION_SERVER, 
							APPLICATION, 
							DOMAIN, 
							CLUSTER,
							CONNECTION_POOL
							};
	}
}
