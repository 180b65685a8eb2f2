/*
 * Keeps the domain store's objects (domains, OLAP servers, users, groups, applications, roles and
 * the rest) as entries of an LDAP directory reached through one EssAdminService. initialize builds
 * that service from its arguments and properties, and when the directory lacks the schema it
 * creates the schema with a root domain and two users. The connection object that callers pass
 * around is that same service. Each object's properties are Java-serialized into its entry, and
 * kinds the directory has no container for are stored in their domain under a type-prefixed name.
 * Most directory errors are rethrown as EssException, keeping only the message.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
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
import com.ralnetia.services.admin.ldap.AdminObject;
import com.ralnetia.services.admin.ldap.AuthFailedException;
import com.ralnetia.services.admin.ldap.DomainEntry;
import com.ralnetia.services.admin.ldap.Entry;
import com.ralnetia.services.admin.ldap.EssAdminService;
import com.ralnetia.services.admin.ldap.NoSuchEntryException;
import com.ralnetia.services.admin.ldap.ServerEntry;
import com.ralnetia.services.admin.ldap.ServiceEntry;
import com.ralnetia.services.admin.ldap.UserEntry;
import com.ralnetia.spi.IEssDomainStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

public class EssDomainStoreLdap implements IEssDomainStore
{
	// the root domain, made below the directory's base entry when the schema is made
	private static final String globalName = "ralnetia";
	/**
	 * Guards the life cycle: initialize and terminate each throw when called in the wrong state,
	 * and this is set only after every step of initialize succeeds.
	 */
	private boolean initialized = false;
	/**
	 * The single directory connection. openConnection hands it out, every other method casts it
	 * back from its connection argument, and closeConnection leaves it open.
	 */
	private EssAdminService adminService;
	/**
	 * Kept by initialize for createSchema, which reads the system and guest passwords from it.
	 */
	private Properties props;

	public EssDomainStoreLdap() throws EssException
	{
		
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#initialize(String, String, Properties)
	 */
	public void initialize(String adminuser, String adminpassword, Properties props) throws EssException
	{
		// A second call without terminate in between is refused rather than opening another
		// service.
		if (!initialized)
		{
			try
			{
				String ldaphost = "localhost";
				String ldapProperty = null;
				if ((ldapProperty = props.getProperty("domain.store.ldap.host")) != null)
				{
					ldaphost = ldapProperty;
				}
				int ldapport = 389;
				if ((ldapProperty = props.getProperty("domain.store.ldap.port")) != null)
				{
					// A non-numeric port throws NumberFormatException here, which the catch below
					// turns into an EssException.
					ldapport = new Integer(ldapProperty).intValue();
				}
				String ldapuser = "cn=Directory Manager";
				String ldappassword = "password";
				// Explicit credentials win. A null or empty admin user falls back to the
				// properties, and adminpassword is then ignored even if given.
				if (adminuser != null && !adminuser.equals(""))
				{
					ldapuser = adminuser;
					ldappassword = adminpassword;
				}
				else
				{
					if ((ldapProperty = props.getProperty("domain.store.ldap.user")) != null)
					{
						ldapuser = ldapProperty;
					}
					if ((ldapProperty = props.getProperty("domain.store.ldap.password")) != null)
					{
						ldappassword = ldapProperty;
					}					
				}
				String ldapbase = "o=vendor.example";
				// Must be stored before createSchema runs below, since createSchema reads the
				// passwords from this field.
				this.props = props;
				
				adminService = new EssAdminService(ldaphost, ldapport, ldapuser, ldappassword, ldapbase);
				adminService.initialize();
				// Passes the service itself as the connection, the same object openConnection
				// returns.
				if (!isSchemaExists(adminService))
				{
					createSchema(adminService);
				}
				initialized = true;
			}
			catch(Exception e)
			{
				// Any failure leaves initialized false, so initialize may be called again.
				throw new EssException(e.getMessage());
			}
		}
		else
		{
			throw new EssException("Cannot initialize domain storage. It Is already initialized.");			
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#terminate()
	 */
	public void terminate() throws EssException
	{
		if (initialized)
		{
			try
			{
				// initialized is cleared only if term returns normally; if term throws, the store
				// still counts as initialized and terminate can be called again.
				adminService.term();
				initialized = false;
			}
			catch(Exception e)
			{
				throw new EssException(e.getMessage());
			}
		}
		else
		{
			throw new EssException("Cannot terminate domain storage. Is already terminated.");			
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#openConnection()
	 */
	public Object openConnection() throws EssException
	{
		// No pooling: every caller gets the same service object, null before the first successful
		// initialize.
		return getConnection();
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#closeConnection(Object)
	 */
	public void closeConnection(Object connection) throws EssException
	{
		// Nothing is released; the shared service stays open until terminate.
		releaseConnection(connection);		
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#commit(Object)
	 */
	public void commit(Object connection) throws EssException
	{
		// Unsupported.
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#rollback(Object)
	 */
	public void rollback(Object connection) throws EssException
	{
		// Unsupported.
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#isSchemaExists(Object)
	 */
	public boolean isSchemaExists(Object connection) throws EssException
	{
		try
		{
			// A connection that is not an EssAdminService fails the cast, and the
			// ClassCastException is rethrown as an EssException like any directory error.
			EssAdminService adminService = (EssAdminService)connection;
			boolean schemaExists = adminService.isSchemaExists();
			return schemaExists;
		}
		catch(Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#createSchema(Object)
	 */
	public void createSchema(Object connection) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			adminService.createSchema();
			String domainName    = "vendor.example";
			String userName      = "system";
			String userPassword  = props.getProperty("domain.store.admin.password", "password");
			String userFullName  = "System";
			EssUserProperties properties = new EssUserProperties(
				userName, userPassword, userFullName, "", 0xFFFF,
				globalName, true, (byte)0, (long)0, (short)0);
		
			// The root domain is made under the directory entry named by domainName;
			// getDomainEntry keeps that parent name as given because the type is a domain.
			createObject(adminService, globalName, OBJTYPE_DOMAIN, domainName, new EssDomainProperties(
				globalName, "Root Ralnetia Domain", true, 0, 0, 0, 0, 0, 0, 0, 0, 0, ""));
			// The system user is first made with the default properties (an empty password) and
			// then overwritten with the full set, which through setObjectProperties also puts the
			// configured password on its directory entry.
			createObject(adminService, userName, OBJTYPE_USER, globalName);			
			setObjectProperties(adminService, userName, OBJTYPE_USER, 
				properties, globalName);
			// The guest user is made in one step, with its properties passed straight to
			// createObject.
			createObject(adminService, "guest", OBJTYPE_USER, globalName, new EssUserProperties(
				"guest", props.getProperty("domain.store.guest.password", "password"), "Guest User", "", 0, globalName, false, (byte)0, (long)0, (short)0));
		}
		catch(Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#deleteSchema(Object)
	 */
	public void deleteSchema(Object connection) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			adminService.deleteSchema();
		}
		catch(Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#verifyPassword(Object, String, String, String)
	 */
	public String verifyPassword(
		Object connection, String name, String password, String parentName) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			// users of another authenticator, and users synced from an OLAP server (a password key,
			// no password), are checked as the other stores check them
			EssUserProperties properties = null;
			try
			{
				// A user that cannot be read, whatever the cause, is reported as a failed sign-on
				// rather than a lookup error.
				properties = (EssUserProperties)getObjectProperties(connection, name, OBJTYPE_USER, parentName);
			}
			catch(EssException e)
			{
				throw new AuthFailedException(e.getMessage());
			}
			// Three cases: a non-zero authenticator hands the check to EssNativeSecurity; a null
			// password (key only) is checked against the stored properties; otherwise the
			// directory authenticates the user's entry with the given password. A null password
			// that passes the key check needs nothing further and succeeds.
			if (properties.authenticator != 0)
				EssNativeSecurity.verifyPassword(properties.authenticator, name, password, parentName);
			else if (properties.password == null && !EssNativeSecurity.isPasswordValid(password, properties))
				throw new AuthFailedException("password key");
			else if (properties.password != null)
			{
				UserEntry user = (UserEntry)getEntry(name, 3);
				user.setPassword(password);
				adminService.authenticate(user, getDomainEntry(parentName, 3));
			}
			// The root domain name is returned whatever parentName was given.
			return globalName;
		}
		catch(AuthFailedException e)
		{
			// Every authentication failure gets the same message, so callers cannot tell a wrong
			// password from an unknown user or domain.
			throw new EssException("Invalid user/password/domain.");
		}
		catch(Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#createObject(Object, String, int, String)
	 */
	public void createObject(Object connection, String name, int type, String parentName) throws EssException
	{
		// Null properties make the other overload fill in getDefaultProperties for the type.
		createObject(connection, name, type, parentName, null);
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#createObject(Object, String, int, String, Serializable)
	 */
	public void createObject(
		Object connection, String name, int type, String parentName, Serializable props) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			// The entry is added before its properties are written, so if the second step fails
			// the entry stays in the directory without them.
			adminService.add(getEntry(name, type), getDomainEntry(parentName, type));
			setObjectProperties(connection, name, type,
				props != null ? props : getDefaultProperties(name, type, parentName), parentName);
		}
		catch(Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#deleteObject(Object, String, int, String)
	 */
	public void deleteObject(
		Object connection, String name, int type, String parentName) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			// The entry is rebuilt from name and type with getEntry's naming, so a role, for
			// example, is looked up under its type-prefixed name.
			adminService.delete(getEntry(name, type), getDomainEntry(parentName, type));
		}
		catch(Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	private void notImplemented(Object connection, String adminpass) throws EssException
	{
		throw new EssException("Not implemented.");
	}
	
	/**
	 * @see com.ralnetia.spi.IEssDomainStore#getObjectNames(Object, int, String)
	 */
	public String[] getObjectNames(Object connection, int type, String parentName) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			Vector names = new Vector();
			// The starting code is kept for every kind stored as an AdminObject; only those
			// listings are filtered by prefix below.
			int entryType = 5;
			// Map the domain object type to the LDAP entry type (the other objects are admin objects).
			switch(type)
			{
				case OBJTYPE_DOMAIN:		entryType = 0;		break;
				case OBJTYPE_OLAP_SERVER:		entryType = 2;		break;
				case OBJTYPE_USER:		entryType = 3;		break;
				case OBJTYPE_APPLICATION:		entryType = 1;		break;
			}
			// Admin objects of all kinds share one listing, so the prefix picks out this type:
			// with a type code of 7, an entry 7.admins is returned as admins and an entry 8.web is
			// skipped.
			String prefix = type + ".";
			try
			{
				// The loop guard treats a null result as no names.
				Vector objects = adminService.list(Entry.Type.getType(entryType), getDomainEntry(parentName, type)).getNextResults(-1);
				for (int i=0; objects != null && i<objects.size(); i++)
				{
					Entry object = (Entry) objects.elementAt(i);
					// a user is named by his uid (his entry's name is his full name)
					String name = (object instanceof UserEntry) ? ((UserEntry)object).getUID() : object.getName();
					if (entryType != 5)
						names.add(name);
					else if (name.startsWith(prefix))
						names.add(name.substring(prefix.length()));
				}
			}
			catch (NoSuchEntryException e)
			{
				// none yet: the container of a type is made with its first object
			}
			// Returns an empty array, not null, when the parent holds nothing of the type or its
			// container does not exist yet.
			return (String[]) names.toArray(new String[names.size()]);
		}
		catch (Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#isObjectExists(Object, String, int, String)
	 */
	public boolean isObjectExists(
		Object connection, String name, int type, String parentName) throws EssException
	{
		try
		{
			// Any exception, including a lost connection or an unreadable property blob, reads as
			// does-not-exist.
			return getObjectProperties(connection, name, type, parentName) != null;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#getObjectProperties(Object, String, int, String)
	 */
	public Serializable getObjectProperties(
		Object connection, String name, int type, String parentName) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			// The stored bytes must deserialize to the class the caller or getDefaultProperties
			// wrote; the cast for domains below relies on it.
			Serializable properties = readProperties(
				adminService.getProperties(getEntry(name, type), getDomainEntry(parentName, type)));
			// a domain counts the objects the directory holds in it
			if (type == OBJTYPE_DOMAIN)
			{
				EssDomainProperties domain = (EssDomainProperties)properties;
				// The counts saved with the domain are replaced on every read by ten fresh
				// listings of its children, each using the domain's own name as parent, so reading
				// a domain costs ten directory searches.
				domain.countDomains = getObjectNames(connection, OBJTYPE_DOMAIN, name).length;
				domain.countOlapServers = getObjectNames(connection, OBJTYPE_OLAP_SERVER, name).length;
				domain.countUsers = getObjectNames(connection, OBJTYPE_USER, name).length;
				domain.countGroups = getObjectNames(connection, OBJTYPE_GROUP, name).length;
				domain.countApplications = getObjectNames(connection, OBJTYPE_APPLICATION, name).length;
				domain.countEdsServers = getObjectNames(connection, OBJTYPE_ENTERPRISE_SERVER, name).length;
				domain.countRoles = getObjectNames(connection, OBJTYPE_ROLE, name).length;
				domain.countClusters = getObjectNames(connection, OBJTYPE_CLUSTER, name).length;
				domain.countConnPools = getObjectNames(connection, OBJTYPE_CONNECTION_POOL, name).length;
				domain.countCubeViews = getObjectNames(connection, OBJTYPE_CUBE_VIEW, name).length;
			}
			return properties;
		}
		catch (Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#setObjectProperties(Object, String, int, Serializable, String)
	 */
	public void setObjectProperties(
		Object connection, String name, int type, Serializable props, String parentName) throws EssException
	{
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			Entry object = getEntry(name, type);
			DomainEntry domain = getDomainEntry(parentName, type);
			// props is serialized as one blob by writeProperties.
			adminService.setProperties(object, writeProperties(props), domain);
			// a user signs on with the password of his directory entry
			if (type == OBJTYPE_USER)
			{
				// For a user, props must be EssUserProperties or the cast throws and is rethrown
				// as EssException; a null password gives the entry an empty one.
				String password = ((EssUserProperties)props).password;
				((UserEntry)object).setPassword(password != null ? password : "");
				// Written after setProperties, so the properties are stored even if replacing the
				// password fails.
				adminService.modify(object, domain, Entry.ESS_ATTR_REPLACE);
			}
		}
		catch (Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}
	
	private void checkInitialized() throws EssException
	{
		// Throws whenever initialize has not completed or terminate has run since.
		if (!initialized)
		{
			throw new EssException("Cannot perform operation. Domain storage is not initialized.");
		}
	}
	
	private void applyObjectSettings(String name, String parentName, String description, 
		int objectType, boolean init, int accessFlag) throws EssException
	{
		
	}

	private void unsupported() throws EssException
	{
		throw new EssException("Not implemented.");
	}

	private Object getConnection() throws EssException
	{
		// Null before the first successful initialize; after terminate it still returns the termed
		// service.
		return adminService;
	}

	private void releaseConnection(Object connection) throws EssException
	{

	}

	// The properties sit in the directory's essprefs attribute, Java-serialized as the RDBMS store
	// keeps them.
	private Serializable readProperties(byte[] bytes) throws Exception
	{
		// Expects bytes written by writeProperties; any other content fails in the
		// ObjectInputStream constructor or in readObject.
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
		Serializable properties = (Serializable)in.readObject();
		in.close();
		return properties;
	}

	private byte[] writeProperties(Serializable properties) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(properties);
		// Closing flushes the stream's buffered block data into bytes; reading the array before
		// that could miss the end of the object.
		out.close();
		return bytes.toByteArray();
	}

	// the directory entry of a domain object: domains, OLAP servers, users and applications in the
	// containers the directory has for them, the other objects in their domain named <type>.<name>
	// (a group entry of the directory cannot hold the properties)
	private Entry getEntry(String name, int type) throws EssException
	{
		Entry object = null;
		switch(type)
		{
			case OBJTYPE_DOMAIN:
			{
				object = new DomainEntry();
				((DomainEntry)object).setDescription("");
				((DomainEntry)object).setName(name);
				break;
			}
			case OBJTYPE_OLAP_SERVER:
			{
				object = new ServerEntry();
				((ServerEntry)object).setName(name);
				((ServerEntry)object).setDescription("");
				break;
			}
			case OBJTYPE_USER:
			{
				// A user's UID and entry name both start as the given name, with an empty password
				// until setObjectProperties or verifyPassword sets one.
				object = new UserEntry();
				((UserEntry)object).setUID(name);
				((UserEntry)object).setName(name, "");
				((UserEntry)object).setPassword("");
				((UserEntry)object).setDescription("");
				break;
			}
			case OBJTYPE_APPLICATION:
			{
				object = new ServiceEntry();
				((ServiceEntry)object).setName(name);
				((ServiceEntry)object).setDescription("");
				break;
			}
			case OBJTYPE_GROUP:
			case OBJTYPE_ENTERPRISE_SERVER:
			case OBJTYPE_ROLE:
			case OBJTYPE_CLUSTER:
			case OBJTYPE_CONNECTION_POOL:
			case OBJTYPE_CUBE_VIEW:
			{
				// Example: for a group named sales, the entry name is the group's type code, a
				// dot, then sales; getObjectNames strips that prefix off again.
				object = new AdminObject();
				((AdminObject)object).setName(type + "." + name);
				((AdminObject)object).setDescription("");
				break;
			}
			default:
			{
				// Unknown type codes fail here, before any directory call is made.
				throw new EssException("Invalid domain object type.");
			}
		}
		return object;
	}

	// the domain that holds an object: "" or null stands for the root domain, and for a domain for
	// the directory's base entry
	private DomainEntry getDomainEntry(String name, int type)
	{
		DomainEntry domain = new DomainEntry();
		if (name == null)
			name = "";
		// Example: getDomainEntry(null, OBJTYPE_USER) names the root domain, while
		// getDomainEntry("", OBJTYPE_DOMAIN) keeps the empty name. Unlike getEntry, this method
		// rejects no type.
		domain.setName(name.equals("") && type != OBJTYPE_DOMAIN ? globalName : name);
		return domain;
	}

	// the properties a new object gets when it is made without them
	public Serializable getDefaultProperties(String name, int type, String parentName) throws EssException
	{
		// The domain counters start at zero and are filled in on each read by getObjectProperties;
		// an unknown type throws as in getEntry.
		switch(type)
		{
			case OBJTYPE_DOMAIN:
			{
				return new EssDomainProperties(name, "", false, 0, 0, 0, 0, 0, 0, 0, 0, 0, parentName);
			}
			case OBJTYPE_OLAP_SERVER:
			{
				return new EssOlapServerProperties(name, "");
			}
			case OBJTYPE_USER:
			{
				return new EssUserProperties(name, "", "", "", 0, parentName, 
					false, (byte)0, (long)0, (short)0);
			}
			
			case OBJTYPE_GROUP:
			{
				return new EssGroupProperties(name, "", "", 0);
			}
			case OBJTYPE_APPLICATION:
			{
				return new EssApplicationProperties(name, "", (short)0, 0);
			}
			case OBJTYPE_ENTERPRISE_SERVER:
			{
				return new EssEnterpriseServerProperties(name, "");
			}
			case OBJTYPE_ROLE:
			{
				return new EssRoleProperties(name, "");
			}
			case OBJTYPE_CLUSTER:
			{
				return new EssClusterProperties(name, "");
			}
			case OBJTYPE_CONNECTION_POOL:
			{
				return new EssConnPoolProperties(name, "");
			}
			case OBJTYPE_CUBE_VIEW:
			{
				return new EssCubeViewProperties(name, "");
			}
			default:
			{
				throw new EssException("Invalid domain object type.");
			}					
		}
	}

	/**
	 * Initializes against a directory on the local host with explicit admin credentials, which
	 * also creates the schema if it is missing, then terminates; failures are printed, not thrown.
	 */
	public static void main_test(String args[])
	{
		try
		{
			EssDomainStoreLdap s = new EssDomainStoreLdap();
			Properties props = new Properties();
			props.setProperty("domain.store.ldap.host", "localhost");
			s.initialize("cn=Directory Manager", "password", props);
			s.terminate();
		}
		catch(EssException e)
		{
			System.out.println(e);
		}
	}
}
