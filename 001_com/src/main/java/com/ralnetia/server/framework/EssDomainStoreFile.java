/*
 * Keeps the domain store as an in-memory tree of EssDomainNode objects. The root domain's node
 * holds one list per object type (codes 1 to 10) plus child domain nodes, and createObject adds
 * domains only directly under the root. initialize must run first: it records the connection
 * properties and CAS flag, then open either builds a default tree with "system" and "guest" users
 * or, outside embedded mode, reads the tree from the file by Java serialization, creating the file
 * when missing. Each create, delete and set call edits the node found by getDomainNode, marks the
 * store dirty and flushes, which rewrites the whole tree to the file outside embedded mode.
 * Lookups go through getObjectProperties, whose not-found code 1 is what isObjectExists and
 * verifyPassword test for.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.datasource.EssOlapServerProperties;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssClusterProperties;
import com.ralnetia.api.domain.EssConnPoolProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssRoleProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.spi.IEssDomainStore;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

/**
 * Public methods that touch the tree are synchronized on the instance, and the private helpers
 * they call are synchronized on the same monitor, so the nested calls made while building the
 * default tree re-enter the lock they already hold.
 */
public class EssDomainStoreFile implements Serializable, IEssDomainStore {

	/**
	 * The whole store: flush writes this one object and open reads it back, so every domain, user,
	 * group and other object lives under it.
	 */
	private EssDomainNode	m_rootDomainNode;
	/**
	 * Set by every successful create, delete and set call and cleared by flush once the tree is
	 * written (or, in embedded mode, at once without writing).
	 */
	private boolean			m_isDirty		= false;
	/**
	 * Checked by assert_isOpen at the start of every data method; set by open, or by
	 * createDefaultDomainDb before it adds the default users.
	 */
	private boolean			m_isOpen		= false;
	private String			m_domainDbFileName;
	/**
	 * Chosen once in initialize; when true, verifyPassword hands every non-token login to
	 * EssNativeSecurity instead of looking up the user here.
	 */
	private boolean			isCASEnabled	= false;
	/**
	 * Kept after initialize because a default "system" user created without explicit properties
	 * takes its password from here.
	 */
	private Properties		m_dbConnProps;
	// in embedded mode the domain store is kept in memory only and is never written to disk.
	private boolean			m_isEmbeddedMode= true;

	/**
	 * Only stores the settings; nothing is read or built until initialize calls open.
	 */
	public EssDomainStoreFile(String domainDbFileName, boolean isEmbeddedMode) throws EssException {
		m_domainDbFileName = domainDbFileName;
		m_isEmbeddedMode   = isEmbeddedMode;
	}

	/**
	 * Order matters: m_dbConnProps must be set before open, because building a default tree
	 * creates the "system" user, whose password is read from these properties.
	 */
	public void initialize(String dbUser, String dbPwd, Properties dbConnProps) throws EssException {
		try {
			m_dbConnProps = dbConnProps;

			// isCASEnabled
			String casVal = dbConnProps.getProperty("nativeSecurity.casEnabled");
			if (casVal != null) {
				// Matching ignores case, so "TRUE" enables CAS while any other text such as "yes"
				// leaves it false; an absent property keeps the default false.
				isCASEnabled = (casVal.equalsIgnoreCase("true")) ? true : false;
			}

			open();
		} catch (Exception e) {
			// Only the message of the failure is carried into the new EssException.
			throw new EssException(e.getMessage());
		}
	}

	public void terminate() throws EssException {
		try {
			// close flushes any pending change before marking the store closed; a flush failure
			// surfaces here as an EssException with its message.
			close();
		} catch (Exception e) {
			throw new EssException(e.getMessage());
		}

	}

	/**
	 * There is no database behind this store, so no connection is made; the dbConnection argument
	 * taken by the other methods is only passed along and never read.
	 */
	public Object openConnection() throws EssException {
		return null;
	}

	public void closeConnection(Object dbConnection) throws EssException {
		return;
	}

	public void commit(Object dbConnection) throws Exception {
		return;
	}

	public void rollback(Object dbConnection) throws Exception {
		return;
	}

	/**
	 * Reports the schema as present, and createSchema and deleteSchema do nothing, since the file
	 * itself is the whole store.
	 */
	public boolean isSchemaExists(Object dbConnection) throws EssException {
		return true;
	}

	public void createSchema(Object dbConnection) throws EssException {
		return;
	}

	public void deleteSchema(Object dbConnection) throws EssException {
		return;
	}

	/**
	 * On success returns an array whose first element is the root domain's name; the rest is
	 * either the user name and null for a local password check, or whatever EssNativeSecurity
	 * returns for token, CAS or external logins.
	 */
	public synchronized String[] verifyPassword(Object dbConnection, String userName, String userPwd, String parentDomHierName) throws EssException {
		try {

			boolean isAuthenticated = false;

			assert_isOpen();

			// token based authentication
			if (userName.equals("cssToken")) {

				// A user named "cssToken" skips the domain lookup entirely: the password and
				// domain are passed to EssNativeSecurity with 4 as the first argument, and its
				// first two results follow the root domain name.
				String[] tokArr = EssNativeSecurity.verifyPassword(4, userName, userPwd, parentDomHierName);

				return new String[] {m_rootDomainNode.m_domainProps.name, tokArr[0], tokArr[1]};

			} else {

				// with CAS enabled the credentials are verified by the native security layer
				// and the root domain is prepended to its result.
				if (isCASEnabled) {

					// Here 5 is passed as the first argument, and the whole result is kept rather
					// than just two elements.
					String[] tokArr = EssNativeSecurity.verifyPassword(5, userName, userPwd, parentDomHierName);

					// The result is shifted one place to make room for the root name, so a
					// two-element result such as {a, b} becomes {root, a, b}.
					String[] rv = new String[tokArr.length + 1];
					rv[0] = m_rootDomainNode.m_domainProps.name;
					for (int i = 0; i < tokArr.length; i++) {
						rv[i+1] = tokArr[i];
					}

					return rv;
				}

				// The user is looked up only in the node that parentDomHierName resolves to; an
				// unknown user or an unknown domain both raise code 1, which the catch below turns
				// into the generic invalid-login error.
				Object userProps = getObjectProperties(dbConnection, userName, 3, parentDomHierName);

				EssUserProperties ep = (EssUserProperties)userProps;
				// The same code 8 and wording are used as for a wrong password, so the caller gets
				// no hint that the account exists.
				if (ep.isMigrated) {
					// a migrated user cannot be authenticated against this store.
					throw new EssException(
							"Invalid_user_password_domain_or_some_other_error_in_authentication._Contact_your_administrator.",
							new Object[] {}, 3, 8);
				} else {

					// A non-zero authenticator is passed as EssNativeSecurity's first argument,
					// the same slot the token and CAS paths fill with 4 and 5; zero means the
					// password stored in this file is checked.
					if (ep.authenticator != 0) {
						// call external authenticator
						String[] tmp = EssNativeSecurity.verifyPassword(ep.authenticator, userName, userPwd, parentDomHierName);
						return new String[] {m_rootDomainNode.m_domainProps.name, tmp[0], tmp[1]};
					} else {
						//do domain password check
						isAuthenticated = EssNativeSecurity.isPasswordValid(userPwd, ep);
						if (!isAuthenticated) {
							throw new EssException("Invalid_user_password_domain.", new Object[] {}, 3, 8);
						} else {
							// A local password check has no token to return, so the third element
							// is null.
							return new String[] {m_rootDomainNode.m_domainProps.name, userName, null};
						}
					}

				}
			}

		} catch (Exception e) {

			// A not-found error (code 1) is reported as an invalid user, password or domain, so a
			// missing user looks the same as a wrong password; other EssExceptions, including the
			// code 8 ones thrown above, pass through unchanged.
			if (e instanceof EssException) {

				// user not found
				if (((EssException)e).getCode() == 1) {
					throw new EssException("Invalid_user_password_domain.", new Object[] {}, 3, 8);
				} else {
					throw (EssException)e;
				}
			} else {
				throw new EssException(e.getMessage());
			}
		}

	}

	/* ----------------------------------- Objects Management API --------------------------------------------------- */

	public synchronized void createObject(Object dbConnection, String name, int type, String parentDomHierName) throws EssException {
		// Passing null properties makes the switch below build a default properties object for the
		// given type.
		createObject(dbConnection, name, type, parentDomHierName, null);
	}

	/**
	 * The type code selects the list: 1 domain, 2 OLAP server, 3 user, 4 group, 5 application, 6
	 * enterprise server, 7 role, 8 cluster, 9 connection pool, 10 cube view; any other code is
	 * rejected.
	 */
	public synchronized void createObject(Object dbConnection, String name, int type, String parentDomHierName, Serializable objectProperties)
			throws EssException {
		try {

			assert_isOpen();

			// Default objects are stored under the lowercase name; lookups compare names ignoring
			// case, so "Bob" and "bob" are the same object.
			name = name.toLowerCase();

			// isObjectExists searches the root and every first-level domain, so a name must be
			// unique per type across the whole tree: a user "bob" under domain "sales" blocks
			// creating "bob" under "hr".
			if (isObjectExists(dbConnection, name, type, parentDomHierName)) {
				throw new EssException("Cannot_create_object_as_it_already_exists_in_the_domain_tree.", new Object[] {}, 3, 5);
			}

			// Objects of every type are added to the node named by parentDomHierName, or to the
			// root when it is null, empty or the root's name.
			EssDomainNode domainNode = getDomainNode(parentDomHierName);

			switch (type) {
				case 1: { // domain
					// Only the root may hold domains, so the parent name must equal the root's
					// name, ignoring case; this is what keeps the tree one level deep for
					// getDomainNode.
					if (!parentDomHierName.equalsIgnoreCase(m_rootDomainNode.m_domainProps.name)) {
						throw new EssException(
								"Cannot_create_domain._You_cannot_create_domains_under_sub_domains_in_the_case_of_file_domain_store.",
								new Object[] {}, 3, 5);
					}
					// Each type case rechecks for a duplicate within the target node's own list
					// before adding.
					for (int i = 0; i < domainNode.m_domainNodes.size(); i++) {
						EssDomainNode currentDomainNode = (EssDomainNode)domainNode.m_domainNodes.elementAt(i);
						if (currentDomainNode.m_domainProps.name.equalsIgnoreCase(name))
							throw new EssException("Domain_already_exists.", new Object[] {}, 3, 5);
					}
					EssDomainNode newDomaindNode = new EssDomainNode();
					newDomaindNode.m_domainProps.name = name;
					newDomaindNode.m_domainProps.parentDomHierName = parentDomHierName;

					// The list and its counter are changed together; isObjectExists sizes its
					// search by countDomains, so the two must stay equal.
					domainNode.m_domainNodes.add(newDomaindNode);
					domainNode.m_domainProps.countDomains++;
					break;
				}

				case 2: { // OLAP server
					for (int i = 0; i < domainNode.m_olapServers.size(); i++) {
						EssOlapServerProperties olapProps = (EssOlapServerProperties)domainNode.m_olapServers.elementAt(i);
						if (olapProps.name.equalsIgnoreCase(name))
							throw new EssException("OLAP_server_already_exists.", new Object[] {}, 3, 5);
					}

					// Supplied properties are stored as given; later lookups match on the stored
					// object's own name field, not on the name argument.
					if (objectProperties != null) {
						domainNode.m_olapServers.add(objectProperties);
					} else {
						domainNode.m_olapServers.add(new EssOlapServerProperties(name, ""));
					}
					domainNode.m_domainProps.countOlapServers++;
					break;
				}

				case 3: { // user
					for (int i = 0; i < domainNode.m_users.size(); i++) {
						EssUserProperties userProps = (EssUserProperties)domainNode.m_users.elementAt(i);
						if (userProps.name.equalsIgnoreCase(name))
							throw new EssException("User_already_exists.", new Object[] {}, 3, 5);
					}

					boolean isSystemAdminUser = false;
					// The "system" user is marked as the system administrator and, when no
					// properties are supplied, gets the "domain.store.admin.password" value, or
					// "password" when that property is absent; every other new user gets an empty
					// password.
					if (name.equalsIgnoreCase("system")) {
						isSystemAdminUser = true;
					}

					if (objectProperties != null) {
						domainNode.m_users.add(objectProperties);
					} else {
						domainNode.m_users.add(new EssUserProperties(name, isSystemAdminUser ? m_dbConnProps.getProperty("domain.store.admin.password", "password") : "", "", "", 0,
								parentDomHierName, isSystemAdminUser, (byte)0, 0, (short)0, "", "", ""));
					}
					domainNode.m_domainProps.countUsers++;
					break;
				}

				case 4: { // group
					for (int i = 0; i < domainNode.m_groups.size(); i++) {
						EssGroupProperties groupProps = (EssGroupProperties)domainNode.m_groups.elementAt(i);
						if (groupProps.name.equalsIgnoreCase(name))
							throw new EssException("Group_already_exists.", new Object[] {}, 3, 5);
					}

					if (objectProperties != null) {
						domainNode.m_groups.add(objectProperties);
					} else {
						domainNode.m_groups.add(new EssGroupProperties(name, "", "", 0));
					}
					domainNode.m_domainProps.countGroups++;
					break;
				}

				case 5: { // application
					for (int i = 0; i < domainNode.m_services.size(); i++) {
						EssApplicationProperties appProps = (EssApplicationProperties)domainNode.m_services.elementAt(i);
						if (appProps.name.equalsIgnoreCase(name))
							throw new EssException("Application_already_exists.", new Object[] {}, 3, 5);
					}
					if (objectProperties != null) {
						domainNode.m_services.add(objectProperties);
					} else {
						domainNode.m_services.add(new EssApplicationProperties(name, "", (short)1, 0));
					}
					domainNode.m_domainProps.countApplications++;
					break;
				}

				case 6: { // enterprise server
					for (int i = 0; i < domainNode.m_edsServers.size(); i++) {
						EssEnterpriseServerProperties dsProps = (EssEnterpriseServerProperties)domainNode.m_edsServers.elementAt(i);
						if (dsProps.name.equalsIgnoreCase(name))
							throw new EssException("Enterprise_server_already_exists.", new Object[] {}, 3, 5);
					}
					if (objectProperties != null) {
						domainNode.m_edsServers.add(objectProperties);
					} else {
						domainNode.m_edsServers.add(new EssEnterpriseServerProperties(name, ""));
					}
					domainNode.m_domainProps.countEdsServers++;
					break;
				}

				case 7: { // role
					for (int i = 0; i < domainNode.m_roles.size(); i++) {
						EssRoleProperties roleProps = (EssRoleProperties)domainNode.m_roles.elementAt(i);
						if (roleProps.name.equalsIgnoreCase(name))
							throw new EssException("Role_already_exists.", new Object[] {}, 3, 5);
					}
					if (objectProperties != null) {
						domainNode.m_roles.add(objectProperties);
					} else {
						domainNode.m_roles.add(new EssRoleProperties(name, ""));
					}
					domainNode.m_domainProps.countRoles++;
					break;
				}

				case 8: { // cluster
					for (int i = 0; i < domainNode.m_clusters.size(); i++) {
						EssClusterProperties clusterProps = (EssClusterProperties)domainNode.m_clusters.elementAt(i);
						if (clusterProps.name.equalsIgnoreCase(name))
							throw new EssException("Cluster_already_exists.", new Object[] {}, 3, 5);
					}
					if (objectProperties != null) {
						domainNode.m_clusters.add(objectProperties);
					} else {
						domainNode.m_clusters.add(new EssClusterProperties(name, ""));
					}
					domainNode.m_domainProps.countClusters++;
					break;
				}

				case 9: { // connection pool
					for (int i = 0; i < domainNode.m_connPools.size(); i++) {
						EssConnPoolProperties connPool = (EssConnPoolProperties)domainNode.m_connPools.elementAt(i);
						if (connPool.name.equalsIgnoreCase(name))
							throw new EssException("Connection_pool_already_exists.", new Object[] {}, 3, 5);
					}
					if (objectProperties != null) {
						domainNode.m_connPools.add(objectProperties);
					} else {
						domainNode.m_connPools.add(new EssConnPoolProperties(name, ""));
					}
					domainNode.m_domainProps.countConnPools++;
					break;
				}

				case 10: { // cube view
					for (int i = 0; i < domainNode.m_cubeViews.size(); i++) {
						EssCubeViewProperties cubeViewProps = (EssCubeViewProperties)domainNode.m_cubeViews.elementAt(i);
						if (cubeViewProps.name.equalsIgnoreCase(name))
							throw new EssException("Cube_view_already_exists.", new Object[] {}, 3, 5);
					}
					if (objectProperties != null) {
						domainNode.m_cubeViews.add(objectProperties);
					} else {
						domainNode.m_cubeViews.add(new EssCubeViewProperties(name, ""));
					}
					domainNode.m_domainProps.countCubeViews++;
					break;
				}

				default: {
					throw new EssException("Unable_to_create_domain_object._Invalid_type.", new Object[] {}, 3, 5);
				}
			}

			// Every change is written at once; outside embedded mode the whole tree is rewritten
			// to the file for each single object.
			m_isDirty = true;
			flush();
		} catch (Exception e) {
			// Everything, including the duplicate and invalid-type EssExceptions above, is
			// rewrapped from its message alone, so the original code and parameters are not
			// carried to the caller.
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * Removes at most the first object of the given type whose name matches ignoring case; an
	 * unmatched name or unknown type ends in an exception and nothing is flushed.
	 */
	public synchronized void deleteObject(Object dbConnection, String name, int type, String parentDomHierName) throws EssException {
		try {

			assert_isOpen();

			EssDomainNode domainNode = getDomainNode(parentDomHierName);

			boolean foundFlag = false;

			switch (type) {
				case 1: // domain

					// We cannot delete the root domain
					if ((parentDomHierName == null) || (parentDomHierName.equals(""))) {
						// A null or empty parent resolves to the root, so the only domain that
						// could match is the root itself, which may not be deleted.
						if (domainNode.m_domainProps.name.equalsIgnoreCase(name)) {
							throw new EssException("Cannot_delete_root_domain_object.", new Object[] {}, 3, 5);
						}
						// Any other name with a null or empty parent leaves foundFlag false and
						// ends in the not-found error below.
						break;
					}

					for (int i = 0; i < domainNode.m_domainNodes.size(); i++) {
						EssDomainNode currentDomainNode = (EssDomainNode)domainNode.m_domainNodes.elementAt(i);
						if (currentDomainNode.m_domainProps.name.equalsIgnoreCase(name)) {
							// Removing a child domain node drops everything stored inside it along
							// with it; the counter is lowered in step with the list.
							domainNode.m_domainNodes.removeElementAt(i);
							domainNode.m_domainProps.countDomains--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 2: // OLAP server
					for (int i = 0; i < domainNode.m_olapServers.size(); i++) {
						EssOlapServerProperties olapProps = (EssOlapServerProperties)domainNode.m_olapServers.elementAt(i);
						if (olapProps.name.equalsIgnoreCase(name)) {
							domainNode.m_olapServers.removeElementAt(i);
							domainNode.m_domainProps.countOlapServers--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 3: // user
					for (int i = 0; i < domainNode.m_users.size(); i++) {
						EssUserProperties userProps = (EssUserProperties)domainNode.m_users.elementAt(i);
						if (userProps.name.equalsIgnoreCase(name)) {
							domainNode.m_users.removeElementAt(i);
							domainNode.m_domainProps.countUsers--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 4: // group
					for (int i = 0; i < domainNode.m_groups.size(); i++) {
						EssGroupProperties groupProps = (EssGroupProperties)domainNode.m_groups.elementAt(i);
						if (groupProps.name.equalsIgnoreCase(name)) {
							domainNode.m_groups.removeElementAt(i);
							domainNode.m_domainProps.countGroups--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 5: // application
					for (int i = 0; i < domainNode.m_services.size(); i++) {
						EssApplicationProperties appProps = (EssApplicationProperties)domainNode.m_services.elementAt(i);
						if (appProps.name.equalsIgnoreCase(name)) {
							domainNode.m_services.removeElementAt(i);
							domainNode.m_domainProps.countApplications--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 6: // enterprise server
					for (int i = 0; i < domainNode.m_edsServers.size(); i++) {
						EssEnterpriseServerProperties dsProps = (EssEnterpriseServerProperties)domainNode.m_edsServers.elementAt(i);
						if (dsProps.name.equalsIgnoreCase(name)) {
							domainNode.m_edsServers.removeElementAt(i);
							domainNode.m_domainProps.countEdsServers--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 7: // role
					for (int i = 0; i < domainNode.m_roles.size(); i++) {
						EssRoleProperties roleProps = (EssRoleProperties)domainNode.m_roles.elementAt(i);
						if (roleProps.name.equalsIgnoreCase(name)) {
							domainNode.m_roles.removeElementAt(i);
							domainNode.m_domainProps.countRoles--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 8: // cluster
					for (int i = 0; i < domainNode.m_clusters.size(); i++) {
						EssClusterProperties clusterProps = (EssClusterProperties)domainNode.m_clusters.elementAt(i);
						if (clusterProps.name.equalsIgnoreCase(name)) {
							domainNode.m_clusters.removeElementAt(i);
							domainNode.m_domainProps.countClusters--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 9: // connection pool
					for (int i = 0; i < domainNode.m_connPools.size(); i++) {
						EssConnPoolProperties connPool = (EssConnPoolProperties)domainNode.m_connPools.elementAt(i);
						if (connPool.name.equalsIgnoreCase(name)) {
							domainNode.m_connPools.removeElementAt(i);
							domainNode.m_domainProps.countConnPools--;
							foundFlag = true;
							break;
						}
					}
					break;

				case 10: // cube view
					for (int i = 0; i < domainNode.m_cubeViews.size(); i++) {
						EssCubeViewProperties cubeViewProps = (EssCubeViewProperties)domainNode.m_cubeViews.elementAt(i);
						if (cubeViewProps.name.equalsIgnoreCase(name)) {
							domainNode.m_cubeViews.removeElementAt(i);
							domainNode.m_domainProps.countCubeViews--;
							foundFlag = true;
							break;
						}
					}
					break;

				default:
					throw new EssException("Cannot_delete_domain_object._Invalid_type.", new Object[] {}, 3, 5);
			}

			// Reached for every valid type, so a missing object always fails before the store is
			// marked dirty.
			if (!foundFlag) {
				throw new EssException("Cannot_delete_domain_object._Object_is_not_found.", new Object[] {}, 3, 5);
			}

			m_isDirty = true;
			flush();
		} catch (Exception e) {
			// As in createObject, only the message survives the rewrap, so the not-found error
			// loses its code here.
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * Every call throws, whatever the arguments.
	 */
	private synchronized void deleteAllObjects(Object dbConnection, String parentDomHierName) throws EssException {
		// not used - this is not exposed in domain interface
		throw new EssException("Not_implemented", new Object[] {}, 3, 5);
	}

	/**
	 * Returns names in stored order, and returns null rather than an empty array when a list other
	 * than users or groups is empty.
	 */
	public synchronized String[] getObjectNames(Object dbConnection, int type, String parentDomHierName) throws EssException {
		try {

			assert_isOpen();

			EssDomainNode domainNode = getDomainNode(parentDomHierName);
			String objectNames[] = null;
			int i, len;

			switch (type) {
				case 1: // domain

					// With a null or empty parent the only domain is the root, so the result is a
					// one-element array holding its name.
					if ((parentDomHierName == null) || (parentDomHierName.equals(""))) {
						objectNames = new String[1];
						objectNames[0] = domainNode.m_domainProps.name;
						break;
					}

					// With a parent that resolves to the root, this yields the names of its child
					// domains; a child domain has none of its own, so it yields null.
					len = domainNode.m_domainNodes.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssDomainNode)domainNode.m_domainNodes.elementAt(i)).m_domainProps.name;
					}
					break;

				case 2: // OLAP server
					len = domainNode.m_olapServers.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssOlapServerProperties)domainNode.m_olapServers.elementAt(i)).name;
					}
					break;

				case 3: // user
					len = domainNode.m_users.size();
					// Users and groups are gathered into a list because migrated entries are left
					// out; these two cases return an empty array, not null, when nothing remains.
					Vector<String> users = new Vector<String>();

					for (i = 0; i < len; i++) {
						EssUserProperties up = (EssUserProperties)domainNode.m_users.elementAt(i);
						if (!up.isMigrated) {
							users.add(up.name);
						}
					}
					objectNames = users.toArray(new String[users.size()]);
					break;

				case 4: // group
					len = domainNode.m_groups.size();
					Vector<String> groups = new Vector<String>();

					for (i = 0; i < len; i++) {
						EssGroupProperties gp = (EssGroupProperties)domainNode.m_groups.elementAt(i);

						// collect only non migrated groups.
						if (!gp.isMigrated) {
							groups.add(gp.name);
						}
					}
					objectNames = groups.toArray(new String[groups.size()]);
					break;

				case 5: // application
					len = domainNode.m_services.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssApplicationProperties)domainNode.m_services.elementAt(i)).name;
					}
					break;

				case 6: // enterprise server
					len = domainNode.m_edsServers.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssEnterpriseServerProperties)domainNode.m_edsServers.elementAt(i)).name;
					}
					break;

				case 7: // role
					len = domainNode.m_roles.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssRoleProperties)domainNode.m_roles.elementAt(i)).name;
					}
					break;

				case 8: // cluster
					len = domainNode.m_clusters.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssClusterProperties)domainNode.m_clusters.elementAt(i)).name;
					}
					break;

				case 9: // connection pool
					len = domainNode.m_connPools.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssConnPoolProperties)domainNode.m_connPools.elementAt(i)).name;
					}
					break;

				case 10: // cube view
					len = domainNode.m_cubeViews.size();
					if (len > 0)
						objectNames = new String[len];
					for (i = 0; i < len; i++) {
						objectNames[i] = ((EssCubeViewProperties)domainNode.m_cubeViews.elementAt(i)).name;
					}
					break;

				default:
					throw new EssException("Cannot_get_domain_object_names._Invalid_type.", new Object[] {}, 3, 5);
			}

			return objectNames;

		} catch (Exception e) {
			throw new EssException(e.getMessage());
		}

	}

	/**
	 * Searches for the name in the root domain and then in each child domain in order, returning
	 * true at the first domain where getObjectProperties finds it.
	 */
	public boolean isObjectExists(Object dbConnection, String name, int type, String parentDomHierName) throws EssException {
		// With two child domains this array holds three names: the root's and both children's; it
		// relies on countDomains matching the number of child nodes.
		String domHierNames[] = new String[1 + m_rootDomainNode.m_domainProps.countDomains];
		int i;

		domHierNames[0] = m_rootDomainNode.m_domainProps.name;
		// The root domain itself exists under its own name, and the searches below would not find
		// it, since they only look at the domains inside each node.
		if ((type == 1) && (name.equalsIgnoreCase(domHierNames[0])))
			return true;

		for (i = 0; i < m_rootDomainNode.m_domainProps.countDomains; i++) {
			EssDomainNode currentDomainNode = (EssDomainNode)m_rootDomainNode.m_domainNodes.elementAt(i);
			domHierNames[i + 1] = currentDomainNode.m_domainProps.name;
		}

		for (i = 0; i < domHierNames.length; i++) {
			try {
				// For type 1 the root's name resolves to the root node, whose child domains are
				// searched; a child's name resolves to the child node, which holds no domains.
				getObjectProperties(dbConnection, name, type, domHierNames[i]);
			} catch (EssException e) {
				// object not found in this domain
				if (e.getCode() == 1)
					continue;
				else
					throw e;
			}
			// Any error other than code 1, such as an invalid type, is thrown instead of counting
			// as absent.
			return true;
		}

		return false;
	}

	/**
	 * Returns the stored object itself, not a copy; changing it alters the tree without marking it
	 * dirty, so a change is only written once setObjectProperties or another mutator flushes.
	 */
	public synchronized Serializable getObjectProperties(Object dbConnection, String name, int type, String parentDomHierName) throws EssException {
		try {

			assert_isOpen();

			EssDomainNode domainNode = getDomainNode(parentDomHierName);
			int i, len;

			switch (type) {
				case 1: // domain

					// With a null or empty parent the root's own properties are returned when the
					// name matches it; otherwise the domains inside the resolved node are
					// searched.
					if ((parentDomHierName == null) || (parentDomHierName.equals(""))) {
						if (domainNode.m_domainProps.name.equalsIgnoreCase(name)) {
							return domainNode.m_domainProps;
						}
						break;
					}

					len = domainNode.m_domainNodes.size();
					for (i = 0; i < len; i++) {
						EssDomainProperties dp = ((EssDomainNode)domainNode.m_domainNodes.elementAt(i)).m_domainProps;
						if (dp.name.equalsIgnoreCase(name))
							return dp;
					}
					break;

				case 2: // OLAP server
					len = domainNode.m_olapServers.size();
					for (i = 0; i < len; i++) {
						EssOlapServerProperties olapProps = (EssOlapServerProperties)domainNode.m_olapServers.elementAt(i);
						if (olapProps.name.equalsIgnoreCase(name)) {
							return olapProps;
						}
					}
					break;

				case 3: // user
					len = domainNode.m_users.size();
					for (i = 0; i < len; i++) {
						EssUserProperties userProps = (EssUserProperties)domainNode.m_users.elementAt(i);
						if (userProps.name.equalsIgnoreCase(name)) {
							return userProps;
						}
					}
					break;

				case 4: // group
					len = domainNode.m_groups.size();
					for (i = 0; i < len; i++) {
						EssGroupProperties groupProps = (EssGroupProperties)domainNode.m_groups.elementAt(i);
						if (groupProps.name.equalsIgnoreCase(name)) {
							return groupProps;
						}
					}
					break;

				case 5: // application
					len = domainNode.m_services.size();
					for (i = 0; i < len; i++) {
						EssApplicationProperties appProps = (EssApplicationProperties)domainNode.m_services.elementAt(i);
						if (appProps.name.equalsIgnoreCase(name)) {
							return appProps;
						}
					}
					break;

				case 6: // enterprise server
					len = domainNode.m_edsServers.size();
					for (i = 0; i < len; i++) {
						EssEnterpriseServerProperties edsServerProps = (EssEnterpriseServerProperties)domainNode.m_edsServers.elementAt(i);
						if (edsServerProps.name.equalsIgnoreCase(name)) {
							return edsServerProps;
						}
					}
					break;

				case 7: // role
					len = domainNode.m_roles.size();
					for (i = 0; i < len; i++) {
						EssRoleProperties roleProps = (EssRoleProperties)domainNode.m_roles.elementAt(i);
						if (roleProps.name.equalsIgnoreCase(name)) {
							return roleProps;
						}
					}
					break;

				case 8: // cluster
					len = domainNode.m_clusters.size();
					for (i = 0; i < len; i++) {
						EssClusterProperties clusterProps = (EssClusterProperties)domainNode.m_clusters.elementAt(i);
						if (clusterProps.name.equalsIgnoreCase(name)) {
							return clusterProps;
						}
					}
					break;

				case 9: // connection pool
					len = domainNode.m_connPools.size();
					for (i = 0; i < len; i++) {
						EssConnPoolProperties connPool = (EssConnPoolProperties)domainNode.m_connPools.elementAt(i);
						if (connPool.name.equalsIgnoreCase(name)) {
							return connPool;
						}
					}
					break;

				case 10: // cube view
					len = domainNode.m_cubeViews.size();
					for (i = 0; i < len; i++) {
						EssCubeViewProperties cubeViewProps = (EssCubeViewProperties)domainNode.m_cubeViews.elementAt(i);
						if (cubeViewProps.name.equalsIgnoreCase(name)) {
							return cubeViewProps;
						}
					}
					break;

				default:
					throw new EssException("Cannot_get_domain_object_properties._Invalid_type.", new Object[] {}, 3, 5);
			}

			// Code 1 marks "not found" and carries the name as its parameter; isObjectExists and
			// verifyPassword depend on this code.
			throw new EssException("Cannot_get_domain_object_properties_Object_is_not_found", new Object[] {name}, 3, 1);

		} catch (Exception e) {
			// EssExceptions pass through unchanged so that the code 1 above reaches callers
			// intact.
			if (e instanceof EssException)
				throw (EssException)e;
			else
				throw new EssException(e.getMessage());
		}
	}

	/**
	 * Copies a fixed set of fields from the given object onto the stored one, so fields outside
	 * that set, including the name, keep their stored values; the argument must be the properties
	 * class matching the type code.
	 */
	public synchronized void setObjectProperties(Object dbConnection, String name, int type, Serializable objectProperties, String parentDomHierName)
			throws EssException {

		try {

			assert_isOpen();

			int i, len;
			boolean isUpdated = false;
			EssDomainNode domainNode = getDomainNode(parentDomHierName);

			switch (type) {
				case 1: // domain

					if ((parentDomHierName == null) || (parentDomHierName.equals(""))) {
						EssDomainProperties dp = domainNode.m_domainProps;
						if (dp.name.equalsIgnoreCase(name)) {
							dp.desc = ((EssDomainProperties)objectProperties).desc;
							isUpdated = true;
						}
						break;
					}

					len = domainNode.m_domainNodes.size();
					for (i = 0; i < len; i++) {
						EssDomainProperties dp = ((EssDomainNode)domainNode.m_domainNodes.elementAt(i)).m_domainProps;
						if (dp.name.equalsIgnoreCase(name)) {
							dp.desc = ((EssDomainProperties)objectProperties).desc;
							isUpdated = true;
							break;
						}
					}
					break;

				case 2: // OLAP server
					len = domainNode.m_olapServers.size();
					for (i = 0; i < len; i++) {
						EssOlapServerProperties olapProps = (EssOlapServerProperties)domainNode.m_olapServers.elementAt(i);
						if (olapProps.name.equalsIgnoreCase(name)) {
							// For OLAP servers the stored element is replaced by the passed
							// object, and the previous instance also receives its desc, access and
							// startCmd, so a reference taken earlier from getObjectProperties
							// still shows those values.
							domainNode.m_olapServers.set(i, objectProperties);

							olapProps.desc = ((EssOlapServerProperties)objectProperties).desc;
							olapProps.access = ((EssOlapServerProperties)objectProperties).access;
							olapProps.startCmd = ((EssOlapServerProperties)objectProperties).startCmd;

							isUpdated = true;
							break;
						}
					}
					break;

				case 3: // user
					// Update operation.
					len = domainNode.m_users.size();
					for (i = 0; i < len; i++) {
						EssUserProperties userProps = (EssUserProperties)domainNode.m_users.elementAt(i);
						if (userProps.name.equalsIgnoreCase(name)) {
							// The password is copied as given, so a caller that fetched the user
							// and changed only the description still writes back the stored
							// password unchanged.
							userProps.desc = ((EssUserProperties)objectProperties).desc;
							userProps.password = ((EssUserProperties)objectProperties).password;
							userProps.emailAddress = ((EssUserProperties)objectProperties).emailAddress;
							userProps.isRoleAdmin = ((EssUserProperties)objectProperties).isRoleAdmin;
							userProps.firstName = ((EssUserProperties)objectProperties).firstName;
							userProps.lastName = ((EssUserProperties)objectProperties).lastName;
							userProps.identity = ((EssUserProperties)objectProperties).identity;
							userProps.isMigrated = ((EssUserProperties)objectProperties).isMigrated;
							isUpdated = true;
							break;
						}
					}

					break;

				case 4: // group
					len = domainNode.m_groups.size();
					for (i = 0; i < len; i++) {
						EssGroupProperties groupProps = (EssGroupProperties)domainNode.m_groups.elementAt(i);
						if (groupProps.name.equalsIgnoreCase(name)) {
							groupProps.desc = ((EssGroupProperties)objectProperties).desc;
							groupProps.emailAddress = ((EssGroupProperties)objectProperties).emailAddress;
							groupProps.isMigrated = ((EssGroupProperties)objectProperties).isMigrated;
							isUpdated = true;
							break;
						}
					}
					break;

				case 5: // application
					len = domainNode.m_services.size();
					for (i = 0; i < len; i++) {
						EssApplicationProperties appProps = (EssApplicationProperties)domainNode.m_services.elementAt(i);
						if (appProps.name.equalsIgnoreCase(name)) {
							appProps.desc = ((EssApplicationProperties)objectProperties).desc;
							appProps.orbPluginType = ((EssApplicationProperties)objectProperties).orbPluginType;
							isUpdated = true;
							break;
						}
					}
					break;

				case 6: // enterprise server
					len = domainNode.m_edsServers.size();
					for (i = 0; i < len; i++) {
						EssEnterpriseServerProperties edsServerProps = (EssEnterpriseServerProperties)domainNode.m_edsServers.elementAt(i);
						if (edsServerProps.name.equalsIgnoreCase(name)) {
							edsServerProps.description = ((EssEnterpriseServerProperties)objectProperties).description;
							edsServerProps.startCmd = ((EssEnterpriseServerProperties)objectProperties).startCmd;
							isUpdated = true;
							break;
						}
					}
					break;

				case 7: // role
					len = domainNode.m_roles.size();
					for (i = 0; i < len; i++) {
						EssRoleProperties roleProps = (EssRoleProperties)domainNode.m_roles.elementAt(i);
						if (roleProps.name.equalsIgnoreCase(name)) {
							roleProps.desc = ((EssRoleProperties)objectProperties).desc;
							isUpdated = true;
							break;
						}
					}
					break;

				case 8: // cluster
					len = domainNode.m_clusters.size();
					for (i = 0; i < len; i++) {
						EssClusterProperties clusterProps = (EssClusterProperties)domainNode.m_clusters.elementAt(i);
						if (clusterProps.name.equalsIgnoreCase(name)) {
							clusterProps.desc = ((EssClusterProperties)objectProperties).desc;
							isUpdated = true;
							break;
						}
					}
					break;

				case 9: // connection pool
					len = domainNode.m_connPools.size();
					for (i = 0; i < len; i++) {
						EssConnPoolProperties connPool = (EssConnPoolProperties)domainNode.m_connPools.elementAt(i);
						if (connPool.name.equalsIgnoreCase(name)) {
							connPool.desc = ((EssConnPoolProperties)objectProperties).desc;
							isUpdated = true;
							break;
						}
					}
					break;

				case 10: // cube view
					len = domainNode.m_cubeViews.size();
					for (i = 0; i < len; i++) {
						EssCubeViewProperties cubeViewProps = (EssCubeViewProperties)domainNode.m_cubeViews.elementAt(i);
						if (cubeViewProps.name.equalsIgnoreCase(name)) {
							cubeViewProps.description = ((EssCubeViewProperties)objectProperties).description;
							isUpdated = true;
							break;
						}
					}
					break;

				default:
					throw new EssException("Cannot_set_domain_object_properties._Invalid_type.", new Object[] {}, 3, 5);
			}

			// Uses the same message and code 1 as getObjectProperties, so callers can tell a
			// missing object apart from other failures.
			if (!isUpdated)
				throw new EssException("Cannot_get_domain_object_properties_Object_is_not_found", new Object[] {name}, 3, 1);

			m_isDirty = true;
			flush();
		} catch (Exception e) {
			if (e instanceof EssException)
				throw (EssException)e;
			else
				throw new EssException(e.getMessage());
		}
	}

	/* ***************************************** Private Methods **********************************************/

	/* ---------------------- Store (File) Management Methods ------------------- */

	private synchronized void flush() throws EssException {
		// Calling flush on a closed store fails even when nothing is pending, because this check
		// runs first.
		assert_isOpen();

		if (m_isDirty) {
			try {
				// In embedded mode nothing is written, yet the dirty flag is still cleared so
				// later flushes stay cheap.
				if (!m_isEmbeddedMode) {
					// The file is truncated and rewritten with the whole tree; if writing fails,
					// the dirty flag stays set and the next flush writes again.
					ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(m_domainDbFileName));
					os.writeObject(m_rootDomainNode);
					os.close();
				}
				m_isDirty = false;
			} catch (Exception e) {
				DsfLoggingService.sm_logError(e);
				throw new EssException(e.toString());
			}
		}
	}

	/**
	 * Does nothing if already open; otherwise loads or builds the tree before any data method can
	 * run.
	 */
	private synchronized void open() throws EssException {
		if (m_isOpen)
			return;

		try {

			if (m_isEmbeddedMode) {
				// just create default in memory
				createDefaultDomainDb();
			} else {
				// create file and read content or create empty default file
				File f = new File(m_domainDbFileName);
				// A missing file is created by building the default tree, whose createObject and
				// setObjectProperties calls each flush, so the file is written three times before
				// the read below.
				if (!f.exists()) {
					createDefaultDomainDb();
				}

				// The tree is read back even just after creating it, so the in-memory root becomes
				// the deserialized copy of what was written.
				ObjectInputStream is = new ObjectInputStream(new FileInputStream(m_domainDbFileName));
				m_rootDomainNode = (EssDomainNode)is.readObject();
				is.close();
			}

			m_isOpen = true;

		} catch (Exception e) {
			// The cause is logged before anything else happens in this handler.
			DsfLoggingService.sm_logError(e);
			flush();
			m_isOpen = false;
			throw new EssException(e.toString());
		}
	}

	/**
	 * Builds an empty root domain and then adds the default users through the public methods,
	 * which is why it needs the store marked open first.
	 */
	private synchronized void createDefaultDomainDb() throws EssException {
		m_rootDomainNode = new EssDomainNode();
		String rootDomName = "ralnetia";
		String adminUserName = "system";

		m_rootDomainNode.m_domainProps = new EssDomainProperties(rootDomName, "Root Ralnetia Domain", true, 0, 0, 0, 0, 0, 0, 0, 0, 0, "");

		// Must come before the createObject calls, since each one checks that the store is open.
		m_isOpen = true;

		// Add admin user
		createObject(null, adminUserName, 3, rootDomName);

		// Add default guest user with empty password
		String guestUserName = "guest";
		// The guest user is created like any other non-"system" user, so it starts with an empty
		// password.
		createObject(null, guestUserName, 3, rootDomName);
		EssUserProperties userProps = (EssUserProperties)getObjectProperties(null, guestUserName, 3, rootDomName);
		userProps.password = "";
		// Writing the properties back marks the store dirty and flushes, which stores the guest
		// user's password as an empty string.
		setObjectProperties(null, guestUserName, 3, userProps, rootDomName);
	}

	/**
	 * A store that is not open is left alone, so calling close twice is harmless.
	 */
	private synchronized void close() throws EssException {
		if (m_isOpen) {
			flush();
			m_isOpen = false;
		}
	}

	private void assert_isOpen() throws EssException {
		if (!m_isOpen)
			throw new EssException("Cannot_perform_operation._Domain_database_is_not_open.", new Object[] {}, 3, 5);
	}

	/**
	 * Resolves a domain name to its node: null, empty or the root's name give the root, and
	 * anything else must match a child domain.
	 */
	private synchronized EssDomainNode getDomainNode(String parentDomHierName) throws EssException {

		assert_isOpen();

		if ((parentDomHierName == null) || (parentDomHierName.equals(""))) {
			return m_rootDomainNode;
		}

		// Only the whole string is compared with the root's name; a dotted name is handled below
		// by its first element alone.
		if (parentDomHierName.equalsIgnoreCase(m_rootDomainNode.m_domainProps.name)) {
			return m_rootDomainNode;
		}

		// The name is converted to an array with "." as separator, and only its first element is
		// matched against the child domains, since no deeper level exists.
		String domNames[] = EssObject.convStrToStrArr(parentDomHierName, ".");
		// domains can only be created directly under the root domain,
		// so only the first level of the hierarchical name is used.
		String rootDomain = domNames[0];

		for (int i = 0; i < m_rootDomainNode.m_domainNodes.size(); i++) {
			EssDomainNode currentDomainNode = (EssDomainNode)m_rootDomainNode.m_domainNodes.elementAt(i);
			if (currentDomainNode.m_domainProps.name.equalsIgnoreCase(rootDomain))
				return currentDomainNode;
		}

		// Uses code 1, the same code as a missing object, so callers such as verifyPassword treat
		// an unknown domain like an unknown user.
		throw new EssException("Cannot_get_node_for_the_domain_name", new Object[] {rootDomain}, 3, 1);

	}

}
