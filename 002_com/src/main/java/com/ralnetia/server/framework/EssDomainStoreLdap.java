package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssOlapServerProperties;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.services.admin.ldap.DomainEntry;
import com.ralnetia.services.admin.ldap.Entry;
import com.ralnetia.services.admin.ldap.EssAdminService;
import com.ralnetia.services.admin.ldap.GroupEntry;
import com.ralnetia.services.admin.ldap.IResults;
import com.ralnetia.services.admin.ldap.ServerEntry;
import com.ralnetia.services.admin.ldap.ServiceEntry;
import com.ralnetia.services.admin.ldap.UserEntry;
import com.ralnetia.spi.IEssDomainStore;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

public class EssDomainStoreLdap implements IEssDomainStore
{
	private boolean initialized = false;
	private EssAdminService adminService;

	public EssDomainStoreLdap() throws EssException
	{
		
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#initialize(String, String, Properties)
	 */
	public void initialize(String adminuser, String adminpassword, Properties props) throws EssException
	{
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
					ldapport = new Integer(ldapProperty).intValue();
				}
				String ldapuser = "cn=Directory Manager";
				String ldappassword = "password";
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
				
				adminService = new EssAdminService(ldaphost, ldapport, ldapuser, ldappassword, ldapbase);
				adminService.initialize();
				if (!isSchemaExists(adminService))
				{
					createSchema(adminService);
				}
				initialized = true;
			}
			catch(Exception e)
			{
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
		return getConnection();
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#closeConnection(Object)
	 */
	public void closeConnection(Object connection) throws EssException
	{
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
			String globalName    = "product.example";
			String userName      = "admin";
			String userPassword  = "password";
			String userFullName  = "Administrator";
			EssUserProperties properties = new EssUserProperties(
				userName, userPassword, userFullName, "", 0xFFFF,
				globalName, true, (byte)0, (long)0, (short)0);
		
			// 1 = domain, 3 = user
			createObject(adminService, globalName, 1, domainName);
			createObject(adminService, userName, 3, globalName);			
			setObjectProperties(adminService, userName, 3, 
				properties, domainName);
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
		
		return "ralnetia";
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#createObject(Object, String, int, String)
	 */
	public void createObject(Object connection, String name, int type, String parentName) throws EssException
	{
		createObject(connection, name, type, parentName, null);
	}

	/**
	 * @see com.ralnetia.spi.IEssDomainStore#createObject(Object, String, int, String, Serializable)
	 */
	public void createObject(
		Object connection, String name, int type, String parentName, Serializable props) throws EssException
	{
		if (props != null) throw new EssException("This option is not currently supported.");
		try
		{
			EssAdminService adminService = (EssAdminService)connection;
			Entry object = null;
			switch(type)
			{
				case 1:
				{
					object = new DomainEntry();
					((DomainEntry)object).setDescription("");
					((DomainEntry)object).setName(name);
					break;
				}
				case 2:
				{
					object = new ServerEntry();
					((ServerEntry)object).setName(name);
					((ServerEntry)object).setDescription("");
					break;
				}
				case 3:
				{
					object = new UserEntry();
					((UserEntry)object).setUID(name);
					((UserEntry)object).setName(name, "");
					((UserEntry)object).setPassword("");
					((UserEntry)object).setDescription("");
					break;
				}
				case 4:
				{
					object = new GroupEntry();
					((GroupEntry)object).setName(name);
					((GroupEntry)object).setDescription("");
					break;					
				}
				case 5:
				{
					object = new ServiceEntry();
					((ServiceEntry)object).setName(name);
					((ServiceEntry)object).setDescription("");
					break;
				}
				case 6:
				{
					object = new ServerEntry();
					((ServerEntry)object).setName(name);
					((ServerEntry)object).setDescription("");
					break;					
				}
				default:
				{
					throw new EssException("Invalid domain object type.");
				}	
			}
			DomainEntry parentObject = new DomainEntry();
			parentObject.setName(parentName);
			adminService.add(object, parentObject);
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
			String[] names = null;
			int entryType = 0;
			// Map the domain object type to the LDAP entry type.
			switch(type)
			{
				case 1:		entryType = 0;		break;
				case 2:		entryType = 2;		break;
				case 3:		entryType = 3;		break;
				case 5:		entryType = 1;		break;
				default: return null;
			}
			DomainEntry scope = null;
			scope = new DomainEntry();
			scope.setName(parentName);
			IResults results = adminService.list(Entry.Type.getType(entryType), scope);
			Vector objects = results.getNextResults(results.getCount());
			int count = objects.size();
			names = new String[count];
			for (int i=0; i<count; i++)
			{
				Entry object = (Entry) objects.elementAt(i);
				names[i] = object.getName();
			}
			return names; 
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
		throw new EssException("Not implemented.");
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
			Serializable properties = getObjectPropertiesDummy(name, type);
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
		}
		catch (Exception e)
		{
			throw new EssException(e.getMessage());
		}
	}
	
	private void checkInitialized() throws EssException
	{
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
		return adminService;
	}

	private void releaseConnection(Object connection) throws EssException
	{

	}

	private Serializable readProperties(ResultSet res, int objectType) throws EssException
	{
return null;
	}

	private void writeProperties(PreparedStatement state, int objectType, 
		Serializable properties) throws EssException
	{
		
	}
	public Serializable getObjectPropertiesDummy(String name, int type) throws EssException
	{
		switch(type)
		{
			case 1:
			{
				int intValue = 1;
				return new EssDomainProperties(name, "", false, intValue, intValue, 
											intValue, intValue, intValue, intValue, 
											intValue, intValue, intValue, "dummy");
			}
			case 2:
			{
				return new EssOlapServerProperties(name, "");
			}
			case 3:
			{
				return new EssUserProperties(name, "", "", "", 0, "dummy", 
					false, (byte)0, (long)0, (short)0);
			}
			
			case 4:
			{
				return new EssGroupProperties(name, "", "", 0);
			}
			case 5:
			{
				return new EssApplicationProperties(name, "", (short)0, 0);
			}
			case 6:
			{
				return new EssEnterpriseServerProperties(name, "");
			}
			default:
			{
				throw new EssException("Invalid domain object type.");
			}					
		}
	}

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
