/*
 * Puts one pluggable directory backend (file, rdbms or ldap, chosen from the session properties)
 * behind a single facade for schema setup, password checks, object create/read/update/delete and
 * group membership. Every data operation first checks the initialized flag and opens a backend
 * connection. It then runs one or more backend calls on that connection and commits; on any
 * exception it attempts a rollback and rethrows as EssException, and it always closes the
 * connection in finally. Group membership is stored on both sides, as a user's groupNames with
 * countGroups and a group's userNames with countUsers, so deleting, adding and removing members
 * rewrites both records inside one connection. The constructor initializes the backend
 * immediately, so a further initialize call fails until terminate has run.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssDomainObject;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.spi.IEssDomainStore;

import java.io.Serializable;
import java.util.Properties;

public class EssDomainStore {
	/**
	 * True only after the backend's initialize returned normally and until terminate succeeds;
	 * gates every data operation and rejects a double initialize or terminate.
	 */
	private boolean			initialized;
	/**
	 * Assigned once in the constructor; if the type is unsupported the constructor throws, so a
	 * constructed instance always has a backend.
	 */
	private IEssDomainStore	domainStore;

	/**
	 * The type match ignores case, so "RDBMS" selects the rdbms backend. Each branch initializes
	 * at once with empty user and password strings and the whole property set. An unknown type
	 * throws before any backend is created.
	 */
	public EssDomainStore(RalnetiaProperties props) throws EssException {
		initialized = false;

		String storeType = props.getDomainStoreType();
		Properties storeProps = props.getProperties();
		if (storeType.equalsIgnoreCase("file")) {
			// Only the file backend is handed a file name from the properties; the other two
			// receive their settings solely through initialize.
			domainStore = new EssDomainStoreFile(props.getDomainStoreFileName());
			initialize("", "", storeProps);
		} else if (storeType.equalsIgnoreCase("rdbms")) {
			domainStore = new EssDomainStoreRdbms();
			initialize("", "", storeProps);
		} else if (storeType.equalsIgnoreCase("ldap")) {
			domainStore = new EssDomainStoreLdap();
			initialize("", "", storeProps);
		} else {
			throw new EssException("Unsupported domain store type.");
		}
	}

	public void initialize(String user, String password, Properties configProperties) throws EssException {
		if (initialized) {
			throw new EssException("Cannot initialize the domain store as it is already initialized.");
		}
		// The flag is set only after this call returns, so a backend failure leaves the store
		// uninitialized and initialize may be called again.
		domainStore.initialize(user, password, configProperties);
		initialized = true;
	}

	public void terminate() throws EssException {
		if (!initialized) {
			throw new EssException("Cannot terminate the domain store as it is not initialized.");
		}
		// If the backend terminate throws, the flag stays true and the store still counts as
		// initialized.
		domainStore.terminate();
		initialized = false;
	}

	public boolean isSchemaExists() throws EssException {
		checkInitialized();
		// openConnection sits outside the try, so a failure to open propagates directly, with no
		// rollback or close attempted.
		Object connection = domainStore.openConnection();
		boolean retVal = false;
		try {
			retVal = domainStore.isSchemaExists(connection);
			// Commit runs even for this read-only query, matching every other operation so each
			// backend call ends its unit of work.
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				// A rollback failure is only printed; the original exception still decides what is
				// thrown, and the new EssException carries just its message.
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
		return retVal;
	}

	public void createSchema() throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		try {
			domainStore.createSchema(connection);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	public void deleteSchema() throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		try {
			domainStore.deleteSchema(connection);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	/**
	 * The string from the backend is returned as is; an exception from the backend becomes an
	 * EssException instead of a return value.
	 */
	public String verifyPassword(String username, String password, String domain) throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		String retVal = "";
		try {
			retVal = domainStore.verifyPassword(connection, username, password, domain);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
		return retVal;
	}

	public void createObject(String name, int type, String domain) throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		try {
			domainStore.createObject(connection, name, type, domain);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	/**
	 * Same as the three-argument overload but hands the initial property object to the backend
	 * along with the new object.
	 */
	public void createObject(String name, int type, String domain, Serializable props) throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		try {
			domainStore.createObject(connection, name, type, domain, props);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	public void deleteObject(String name, int type, String domain) throws EssException {
		checkInitialized();
		// Guards run before a connection is opened: a user named "system" in any letter case, or a
		// domain object whose domain argument is the empty string, is refused.
		if (type == IEssDomainStore.OBJTYPE_USER && name.equalsIgnoreCase("system")) {
			throw new EssException("The user 'system' cannot be deleted from the system.");
		} else if (type == IEssDomainStore.OBJTYPE_DOMAIN && domain.equals("")) {
			throw new EssException("The root domain cannot be deleted from the system.");
		}

		Object connection = domainStore.openConnection();
		try {
			// Unlink the object from its groups (user) or members (group) before deleting it
			if (type == IEssDomainStore.OBJTYPE_USER) {
				// For a user, each group it lists is loaded, the first case-insensitive match of
				// the user is dropped with countUsers decremented, and the group is written back
				// even when no match was found.
				EssUserProperties userProps = (EssUserProperties) domainStore.getObjectProperties(connection, name, type, domain);
				for (int i = 0; i < userProps.groupNames.size(); i++) {
					String groupName = (String) userProps.groupNames.elementAt(i);
					EssGroupProperties groupProps = (EssGroupProperties) domainStore.getObjectProperties(connection, groupName, IEssDomainStore.OBJTYPE_GROUP, domain);
					for (int j = 0; j < groupProps.userNames.size(); j++) {
						if (((String) groupProps.userNames.elementAt(j)).equalsIgnoreCase(name)) {
							groupProps.userNames.removeElementAt(j);
							--groupProps.countUsers;
							break;
						}
					}
					domainStore.setObjectProperties(connection, groupName, IEssDomainStore.OBJTYPE_GROUP, groupProps, domain);
				}
			} else if (type == IEssDomainStore.OBJTYPE_GROUP) {
				// Mirror of the user branch: each listed member's user record loses the first
				// case-insensitive match of this group name and has countGroups decremented before
				// being saved.
				EssGroupProperties groupProps = (EssGroupProperties) domainStore.getObjectProperties(connection, name, type, domain);
				for (int i = 0; i < groupProps.userNames.size(); i++) {
					String userName = (String) groupProps.userNames.elementAt(i);
					EssUserProperties userProps = (EssUserProperties) domainStore.getObjectProperties(connection, userName, IEssDomainStore.OBJTYPE_USER, domain);
					for (int j = 0; j < userProps.groupNames.size(); j++) {
						if (((String) userProps.groupNames.elementAt(j)).equalsIgnoreCase(name)) {
							userProps.groupNames.removeElementAt(j);
							--userProps.countGroups;
							break;
						}
					}
					domainStore.setObjectProperties(connection, userName, IEssDomainStore.OBJTYPE_USER, userProps, domain);
				}
			}

			// The delete runs last on the same connection, so if it fails the rollback also covers
			// the unlink writes above.
			domainStore.deleteObject(connection, name, type, domain);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	public String[] getObjectNames(int type, String domain) throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		String[] retVal = null;
		try {
			// The array comes straight from the backend and is returned only when commit succeeds.
			retVal = domainStore.getObjectNames(connection, type, domain);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
		return retVal;
	}

	public boolean isObjectExists(String name, int type, String domain) throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		boolean retVal = false;
		try {
			retVal = domainStore.isObjectExists(connection, name, type, domain);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
		return retVal;
	}


	public Serializable getObjectProperties(String name, int type, String domain) throws EssException {
		checkInitialized();

		Object connection = domainStore.openConnection();
		Serializable retVal = null;
		try {
			// A null result is turned into an EssException with code 1 inside the try, so it goes
			// through the rollback path after the commit has already run.
			retVal = domainStore.getObjectProperties(connection, name, type, domain);
			domainStore.commit(connection);
			if (retVal == null) {
				throw new EssException("Cannot get object properties. Object not found.", 1);
			}
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			// Unlike the other methods, the whole exception is passed on rather than only its
			// message.
			throw new EssException(e);
		} finally {
			domainStore.closeConnection(connection);
		}
		return retVal;
	}

	public void setObjectProperties(String name, int type, Serializable props, String domain) throws EssException {
		checkInitialized();
		Object connection = domainStore.openConnection();
		try {
			// Loads the stored object, copies the caller's values onto it with copyPropertiesTo
			// and saves the merged object; props must be an EssDomainObject, or the cast fails and
			// surfaces as an EssException.
			EssDomainObject domainObject = (EssDomainObject) domainStore.getObjectProperties(connection, name, type, domain);
			((EssDomainObject) props).copyPropertiesTo(domainObject);
			domainStore.setObjectProperties(connection, name, type, domainObject, domain);
			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	public void addMembers(String name, int type, String domain, String[] members) throws EssException {
		checkInitialized();

		if (type != IEssDomainStore.OBJTYPE_GROUP) {
			throw new EssException("Adding members to non group objects is not supported.");
		}

		Object connection = domainStore.openConnection();
		try {
			// The caller's members array is changed in place: entries already in the group, or
			// repeated earlier in the array, are set to null.
			EssGroupProperties groupProps = (EssGroupProperties) domainStore.getObjectProperties(connection, name, type, domain);

			// Skip users that are already members of the group
			for (int i = 0; i < members.length; i++) {
				for (int j = 0; j < groupProps.userNames.size(); j++) {
					if (((String) groupProps.userNames.elementAt(j)).equalsIgnoreCase(members[i])) {
						members[i] = null;
						break;
					}
				}
				// Only earlier entries are compared, and the loop stops as soon as the current
				// entry is nulled; comparing with an earlier null entry is false.
				for (int k = 0; members[i] != null && k < i; k++) {
					if (members[i].equalsIgnoreCase(members[k])) {
						members[i] = null;
					}
				}
			}

			boolean memberAdded = false;
			for (int i = 0; i < members.length; i++) {
				if (members[i] != null) {
					// Each new member's user record is saved right away, while the group record
					// gathers all additions and is saved once after the loop.
					EssUserProperties userProps = (EssUserProperties) domainStore.getObjectProperties(connection, members[i], IEssDomainStore.OBJTYPE_USER, domain);
					userProps.groupNames.addElement(name);
					++userProps.countGroups;
					domainStore.setObjectProperties(connection, members[i], IEssDomainStore.OBJTYPE_USER, userProps, domain);

					groupProps.userNames.addElement(members[i]);
					++groupProps.countUsers;
					memberAdded = true;
				}
			}

			// If every entry was dropped, throwing sends the call through rollback, so a call that
			// adds nobody fails instead of succeeding silently.
			if (!memberAdded) {
				throw new EssException("The users cannot be added to the group.");
			}

			domainStore.setObjectProperties(connection, name, type, groupProps, domain);

			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	public void removeMembers(String name, int type, String domain, String[] members) throws EssException {
		checkInitialized();

		if (type != IEssDomainStore.OBJTYPE_GROUP) {
			throw new EssException("Removing members from non group objects is not supported.");
		}

		Object connection = domainStore.openConnection();
		try {
			EssGroupProperties groupProps = (EssGroupProperties) domainStore.getObjectProperties(connection, name, type, domain);

			// Skip users that are not members of the group
			for (int i = 0; i < members.length; i++) {
				boolean found = false;
				for (int j = 0; j < groupProps.userNames.size(); j++) {
					if (((String) groupProps.userNames.elementAt(j)).equalsIgnoreCase(members[i])) {
						found = true;
						break;
					}
				}
				if (!found) {
					members[i] = null;
				}
			}

			boolean memberRemoved = false;
			for (int i = 0; i < members.length; i++) {
				if (members[i] != null) {
					EssUserProperties userProps = (EssUserProperties) domainStore.getObjectProperties(connection, members[i], IEssDomainStore.OBJTYPE_USER, domain);

					// The loop stops with break right after the removal, so its index and captured
					// size stay valid after the Vector shrinks.
					int count = userProps.groupNames.size();
					for (int j = 0; j < count; j++) {
						if (((String) userProps.groupNames.elementAt(j)).equalsIgnoreCase(name)) {
							userProps.groupNames.removeElementAt(j);
							--userProps.countGroups;
							break;
						}
					}
					domainStore.setObjectProperties(connection, members[i], IEssDomainStore.OBJTYPE_USER, userProps, domain);

					// Size is read again for the group list; only the first case-insensitive match
					// is removed, with countUsers decremented.
					count = groupProps.userNames.size();
					for (int j = 0; j < count; j++) {
						if (((String) groupProps.userNames.elementAt(j)).equalsIgnoreCase(members[i])) {
							groupProps.userNames.removeElementAt(j);
							--groupProps.countUsers;
							break;
						}
					}
					memberRemoved = true;
				}
			}

			// When none of the requested users were members, the call throws and rolls back rather
			// than saving an unchanged group.
			if (!memberRemoved) {
				throw new EssException("The users cannot be removed.");
			}

			domainStore.setObjectProperties(connection, name, type, groupProps, domain);

			domainStore.commit(connection);
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	public String[] getMemberNames(String domainObjectName, int domainObjectType, String domain) throws EssException {
		checkInitialized();

		if (domainObjectType != IEssDomainStore.OBJTYPE_GROUP) {
			throw new EssException("Cannot get members from non group objects.");
		}

		Object connection = domainStore.openConnection();
		try {
			EssGroupProperties props = (EssGroupProperties) domainStore.getObjectProperties(connection, domainObjectName, domainObjectType, domain);
			// Copies the group's userNames into a new array in stored order; the returned array is
			// separate from the loaded properties.
			String[] retVal = new String[props.userNames.size()];
			for (int i = 0; i < retVal.length; i++) {
				retVal[i] = (String) props.userNames.elementAt(i);
			}

			// Commit happens before the return so that even this read ends its unit of work; the
			// finally block still closes the connection.
			domainStore.commit(connection);
			return retVal;
		} catch (Exception e) {
			try {
				domainStore.rollback(connection);
			} catch (Exception ex) {
				System.out.println("Cannot rollback.");
			}
			throw new EssException(e.getMessage());
		} finally {
			domainStore.closeConnection(connection);
		}
	}

	/**
	 * Called at the start of every data operation, before a connection is opened, so an
	 * uninitialized store never touches the backend.
	 */
	private void checkInitialized() throws EssException {
		if (!initialized) {
			throw new EssException("Cannot perform operation as domain store session is not initialized.");
		}
	}
}
