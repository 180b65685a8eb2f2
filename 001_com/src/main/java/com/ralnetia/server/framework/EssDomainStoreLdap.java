/*
 * Keeps domains, servers, users, groups and applications as entries in an LDAP directory, reached
 * through one EssAdminService connection. initialize builds that connection from the given
 * credentials or the data-source properties, and creates the schema with a default domain and
 * admin user when the directory lacks it. openConnection then hands out that same connection, and
 * the other methods take it as an Object and cast it to EssAdminService. initialize must run
 * before any other call, and terminate ends the session. Most methods wrap any failure in a new
 * EssException that carries only the original message.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssOlapServerProperties;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.services.admin.ldap.AuthFailedException;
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
import java.util.Properties;
import java.util.Vector;

/**
 * Object types are passed as ints: 1 domain, 2 server, 3 user, 4 group, 5 application, 6 system,
 * as the switch labels in createObject show.
 */
public class EssDomainStoreLdap implements IEssDomainStore {
    
    /**
     * Pairs initialize with terminate: a second initialize throws, and terminate throws unless
     * initialize has succeeded.
     */
    private boolean m_initialized = false;
    /**
     * The single directory connection shared by every caller of openConnection; it is null until
     * initialize sets it.
     */
    private EssAdminService m_con = null;
    
    public EssDomainStoreLdap() throws EssException {
    }
    
    
    /**
     * Each setting falls back to a default when its property is absent. For example, empty
     * properties and a null userName give localhost port 389 with the default directory-manager
     * credentials.
     */
    public void initialize(String userName, String password, Properties dsProps) throws EssException {
        if (m_initialized) throw new EssException("Cannot_initialize_the_domain_store_as_it_is_already_initialized.", new Object[0], 3, 5);
        try {
            String hostName = "localhost", str = null;
            if ( (str=dsProps.getProperty("domain.store.ldap.host")) != null)
                hostName=str;
            int port = 389;
            if ( (str=dsProps.getProperty("domain.store.ldap.port")) != null)
                port = new Integer(str).intValue();
            String dmUserName = "cn=Directory Manager";
            String dmPassword = "password";
            // A non-empty userName overrides both property credentials, and its password is used
            // as given, even when null.
            if ( userName != null && !userName.equals("") ) {
                dmUserName = userName;
                dmPassword = password;
            }
            else {
                if ( (str=dsProps.getProperty("domain.store.ldap.user")) != null)
                    dmUserName = str;
                if ( (str=dsProps.getProperty("domain.store.ldap.password")) != null)
                    dmPassword=str;
            }
            // The base DN is fixed in code and cannot be set through the properties.
            String baseDN = "o=hyperion.com";
            m_con = new EssAdminService(hostName,port,dmUserName,dmPassword,baseDN);
            // The connection must be initialized before the schema check, which runs over it.
            m_con.initialize();

            // The schema is built only when missing, so a later initialize against the same
            // directory does not try to add the default domain and admin user again.
            if (!isSchemaExists(m_con))
                createSchema(m_con); //This is also creating the ralnetia user, admin
                
            // The flag is set only after every step succeeds, so a failed initialize can be
            // retried.
            m_initialized = true;
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    public void terminate() throws EssException {
        if (!m_initialized) throw new EssException("Cannot_terminate_domain_storage_Is_already_terminated", new Object[0], 3, 5);
        try {
            // If term throws, the flag stays true and terminate can be called again.
            m_con.term();
            m_initialized = false;
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    /**
     * Returns the shared connection, so it is null when called before initialize.
     */
    public Object openConnection() throws EssException {
        return getConnectionFromPool();
    }
    
    public void closeConnection(Object con) throws EssException {
        releaseConnectionToPool(con);
    }
    
    /**
     * No work is done, so commit and rollback leave unchanged any entries already written by add.
     */
    public void commit(Object con) throws EssException {
    }
    
    public void rollback(Object con) throws EssException {
}
    
    /**
     * The connection must be an EssAdminService; any other object fails the cast, and that error
     * is rethrown as an EssException.
     */
    public boolean isSchemaExists(Object con) throws EssException {
        try {
            return ((EssAdminService)con).isSchemaExists();
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    /**
     * After the schema, it adds the default domain under its parent, then the admin user inside
     * that domain, then passes the admin properties with full rights (0xFFFF) to
     * setObjectProperties.
     */
    public void createSchema(Object con) throws EssException {
        try {
            ((EssAdminService)con).createSchema();
            // The domain has to come first, because the user added next names it as its parent.
            createObject(con, "ralnetia.com", 1, "brinera.com");
            createObject(con, "admin", 3, "ralnetia.com");
            setObjectProperties(con, "admin", 3, new EssUserProperties("admin", "password", "Administrator", "", 0xFFFF, "ralnetia.com", true, (byte) 0, 0, (short) 0, "", "", ""), "brinera.com");
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
        
    }
    
    public void deleteSchema(Object con) throws EssException {
        try {
            ((EssAdminService)con).deleteSchema();
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    /**
     * A failed bind (AuthFailedException) maps to the invalid user/password/domain error with code
     * 8, and any other failure keeps only its message. On success it returns three elements: a
     * fixed first name, the given userName and null.
     */
    public String[] verifyPassword(Object con, String userName, String password, String domainName) throws EssException {
        // a user signs on by a bind with the password of his directory entry
        try {
            UserEntry user = new UserEntry();
            user.setUID(userName);
            user.setPassword(password);
            DomainEntry domain = new DomainEntry();
            domain.setName(domainName);
            ((EssAdminService)con).authenticate(user, domain);
        } catch (AuthFailedException ex) {
            throw new EssException("Invalid_user_password_domain.", new Object[0], 3, 8);
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
        return new String[] {"ralnetia", userName, null};
    }
    
    public void createObject(Object con, String objName, int type, String parName) throws EssException {
        createObject(con, objName, type, parName, null);
    }
    
    public void createObject(Object con, String objName, int type, String parName, Serializable objProps) throws EssException {
        // Any non-null properties are refused before the connection is touched.
        if (objProps != null) throw new EssException("This_option_is_not_currently_supported.", new Object[0], 3, 5);
        try {
            EssAdminService eas = (EssAdminService)con;
            Entry entry = null;
            // Each type builds its own entry class with the name and an empty description, and
            // types 2 and 6 both produce a ServerEntry. A user also gets its UID set to the name
            // and an empty password.
            switch(type) {
                case 1: entry = new DomainEntry(); // domain
                                               ((DomainEntry)entry).setDescription("");
                                               ((DomainEntry)entry).setName(objName); break;
                case 2: entry = new ServerEntry(); // server
                                               ((ServerEntry)entry).setName(objName);
                                               ((ServerEntry)entry).setDescription(""); break;
                case 3:   entry = new UserEntry(); // user
                                               ((UserEntry)entry).setUID(objName);
                                               ((UserEntry)entry).setName(objName, "");
                                               ((UserEntry)entry).setPassword("");
                                               ((UserEntry)entry).setDescription(""); break;
                case 4:  entry = new GroupEntry(); // group
                                               ((GroupEntry)entry).setName(objName);
                                               ((GroupEntry)entry).setDescription(""); break;
                case 5:    entry = new ServiceEntry(); // application
                                               ((ServiceEntry)entry).setName(objName);
                                               ((ServiceEntry)entry).setDescription(""); break;
                case 6: entry = new ServerEntry(); // ralnetia system
                                                   ((ServerEntry)entry).setName(objName);
                                                   ((ServerEntry)entry).setDescription(""); break;
                                           
                // This throw is inside the try, so the catch replaces it with a new EssException
                // carrying only its message.
                default: throw new EssException("Invalid_domain_object_type.", new Object[0], 3, 5);
            }
            // The parent is always looked up as a domain entry by name, whatever the child's type.
            DomainEntry parDomain = new DomainEntry();
            parDomain.setName(parName);
            eas.add(entry, parDomain);
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    public void deleteObject(Object con, String objName, int type, String parName) throws EssException {
        try {
            EssAdminService eas = (EssAdminService)con;
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    private void deleteAllObjects(Object con, String domainName) throws EssException {
        throw new EssException("Not_implemented.", new Object[0], 3, 5);
    }
    
    /**
     * Maps the store type to the directory entry type and lists the entries of that type under the
     * named domain. For example, type 5 (application) is listed as entry type 1. Types 4, 6 and
     * unknown types return null rather than throwing.
     */
    public String[] getObjectNames(Object con, int type, String parName) throws EssException {
        try {
            EssAdminService eas = (EssAdminService)con;
            int mappedType = -1;
            // map the domain object type to the LDAP entry type
            switch(type) {
                case 1: mappedType = 0;  break;
                case 2: mappedType = 2; break;
                case 3:   mappedType = 3;   break;
                case 5:    mappedType = 1;   break;
                default: return null;
            }
            DomainEntry domainToSearch = null;
            domainToSearch = new DomainEntry();
            domainToSearch.setName(parName);            
            IResults found = eas.list(Entry.Type.getType(mappedType), domainToSearch);
            // Passing getCount fetches all matches in one call, so the array size equals the
            // number of results.
            Vector results = found.getNextResults(found.getCount());
            int size = results.size();
            String[] objNames = new String[size];
            for (int i=0; i<size; i++)
                objNames[i] = ((Entry)results.elementAt(i)).getName();
            return objNames;
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
    public boolean isObjectExists(Object con, String objName, int type, String parName) throws EssException {
        throw new EssException("Not_implemented.", new Object[0], 3, 5);
    }
    
// -- Returns placeholder properties only
    public Serializable getObjectProperties(Object con, String objName, int type, String parName) throws EssException {
        // The directory is not consulted; an unknown type's exception is caught and rewrapped with
        // its message only.
        try {
            EssAdminService eas = (EssAdminService)con;
          return getObjectPropertiesDummy(objName, type);
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }
    }
    
// -- Not implemented...    
    public void setObjectProperties(Object con, String objName, int type, Serializable props, String parName) throws EssException {
        try {
            EssAdminService eas = (EssAdminService)con;
            
        } catch (Exception ex) {
            throw new EssException(ex.getMessage());
        }

    }
    
    /**
     * Every open returns the one instance built in initialize, so callers share the connection and
     * its state.
     */
    private Object getConnectionFromPool() throws EssException {
        return m_con; // dummy impl.
    }
    
    /**
     * Nothing is released, so the connection stays open until terminate.
     */
    private void releaseConnectionToPool(Object con) throws EssException {
        return;
    }
    
    /**
     * Builds a property object of the type's class with the given name and fixed filler values,
     * such as an empty password and zero flags for a user. An unknown type throws with codes 3 and
     * 5.
     */
    public Serializable getObjectPropertiesDummy(String name, int type) throws EssException {

        switch (type) {
            case 1: return new EssDomainProperties(name, "", false, 
                    1,1,1,1,1,1,1,1,1, "dummy");
            case 2: return new EssOlapServerProperties(name, "");
            case 3: return new EssUserProperties(name, "", "", "", 0, "dummy", false, (byte)0, (long)0, (short)0, "", "", "");
            case 4: return new EssGroupProperties(name, "", "", 0);
            case 5: return new EssApplicationProperties(name, "", (short) 0, 0);
            case 6: return new EssEnterpriseServerProperties(name, "");
 
            default: throw new EssException("Invalid_domain_object_type.", new Object[0], 3, 5);
        }        
    }
    
   
    /**
     * Runs one initialize and terminate cycle against a local directory and prints any
     * EssException instead of rethrowing it.
     */
    public static void main_test(String args[]) {
        class check implements Serializable {
            public int i;
            public String s;
            check (int i, String s) {
                this.i=i;
                this.s=s;
            }
        }
        try {
            EssDomainStoreLdap edsl = new EssDomainStoreLdap();
            Properties prop = new Properties();
            prop.setProperty("domain.store.ldap.host", "localhost");
            // A non-empty user name here makes initialize ignore any user and password properties.
            edsl.initialize("cn=Directory Manager", "password", prop);
            edsl.terminate();
        } catch (EssException ex) {
            System.out.println(ex);
        }
    }    
}
