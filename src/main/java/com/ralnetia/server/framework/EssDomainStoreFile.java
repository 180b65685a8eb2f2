/*
 * Keeps the domain tree in memory as one root node and its direct sub domains, each holding lists
 * of users, groups, roles, servers, applications, clusters, connection pools and cube views.
 * initialize must be called first: it reads the tree from the file, or on first use builds a root
 * domain with the users system and guest and writes it out. After that, each operation resolves
 * its target domain with findNode and scans the list for the requested type, comparing names
 * without regard to case. Every successful create, delete or property update marks the tree dirty
 * and rewrites the whole file before returning. A lookup that finds nothing throws error code 1,
 * which isObjectExists and verifyPassword use to tell a missing name apart from other failures.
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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;

/*
 * This class implements the EssES domain store that is file based.
 * data in the file is stored in the serialized format.
 *
 * In this implementation, the whole domain tree is kept in memory
 * and written back to the file whenever it is modified.
 *
 */

public class EssDomainStoreFile implements Serializable, IEssDomainStore
{


    /**
     * Root of the in-memory tree; its m_domainNodes list holds the sub domains and its other lists
     * hold the objects placed directly in the root. Only this node is written to the file and read
     * back from it, and it stays null until openStore has run.
     */
    private EssDomainNode rootNode;
    /**
     * Set by each successful change just before saveIfDirty runs, and cleared only after the file
     * write completes, so a failed write leaves it true and the next save tries to write the whole
     * tree again.
     */
    private boolean       dirty = false;
    /**
     * Tested by checkOpen; it becomes true once the tree has been read or freshly built in
     * openStore, and false again in closeStore.
     */
    private boolean       open = false;
    /**
     * Passed straight to FileInputStream and FileOutputStream; every save overwrites this one file
     * with the full tree.
     */
    private String        filePath;
    /**
     * Built in initialize with the caller's properties as defaults; it is read only when a default
     * system user gets its password and when the first guest user is given one.
     */
    private Properties    props;

    /**
     * Only records the path; the file is neither read nor created here, and the store stays closed
     * until initialize calls openStore.
     */
    public EssDomainStoreFile(String inPath) throws EssException
    {
        filePath = inPath;
    }

    //
    // Implementation of the IEssDomainStore interface
    //  -all exceptions are caught and EssException is thrown
    //
    //


    /**
     * initialize the domain store by opening the store file; dbProps may set the first passwords
     * of system and guest (domain.store.admin.password, domain.store.guest.password), the other
     * parameters are not used
     *
     * @param: dbName - database name
     * @param: password - password for connecting to database
     * @param: dbProps - extra properties to open database
     *
     */
    public void initialize(String dbName, String password, Properties dbProps) throws EssException
    {
        try
        {
            // Wrapping dbProps as defaults makes getProperty fall back to the caller's values; a
            // null dbProps simply leaves no defaults, and the two password keys then use the
            // literal fallbacks given where they are read.
            props = new Properties(dbProps);
            // Reads the tree from filePath, or builds and saves a new one when the file does not
            // exist; if the store is already open nothing is re-read, though props has still been
            // replaced above.
            openStore();
        }
        catch(Exception ex)
        {
            // Only the message is carried into the new exception; the original exception type and
            // any EssException code are not passed on.
            throw new EssException(ex.getMessage());
        }
    }

    /**
     * terminates the domain store
     */
    public void terminate() throws EssException
    {
        try
        {
            // Writes any pending change first and then marks the store closed; calling initialize
            // again afterwards re-reads the file into a new tree.
            closeStore();
        }
        catch(Exception ex)
        {
            throw new EssException(ex.getMessage());
        }
    }

    /**
     * STUB Method!!!
     *
     * as all user objects are in memory structure
     * we don't have to do anything for connections!
     */
    public Object  openConnection() throws EssException
    {
        // The file store needs no connection object; every method here ignores its conn argument,
        // so callers may pass back the null returned here, as openStore itself does.
        return null;
    }

    /**
     * Nothing to release, because openConnection hands out null.
     */
    public void    closeConnection(Object conn) throws EssException
    {
    }
    /**
     * Nothing to flush: each changing method has already written the file through saveIfDirty
     * before it returns.
     */
    public void    commit(Object conn) throws Exception
    {
    }
    /**
     * Nothing can be undone here, because a change is applied to the tree and saved at once rather
     * than held back.
     */
    public void    rollback(Object conn) throws Exception
    {
    }

    /**
     * check  of the schema exists in the underlying domain store; always true for the file store
     *
     * @param: conn - connection
     */
    public boolean isSchemaExists(Object conn) throws EssException
    {
       // The file and the root node are created on demand by openStore, so no separate schema step
       // is needed.
       return true;
    }

    /**
     * create the schema in the underlying domain store
     *
     * @param: conn - connection
     */
    public void    createSchema(Object conn) throws EssException
    {

    }

    /**
     * delete  the schema in the underlying domain store
     *
     * @param: conn - connection
     */
    public void    deleteSchema(Object conn) throws EssException
    {

    }

    /**
     * verify that the given user , password and domain is valid
     *
     * @param: conn - connection for the driver (object), may throw exception if not the same as initialized
     * @param: userName - user name
     * @param: password - password
     * @param: domainName - domain name
     *
     * @return the root domain name if the user is authenticated; throws otherwise
     */
    public synchronized String  verifyPassword(Object conn, String userName, String password, String domainName)  throws EssException
    {
        try
        {
            checkOpen();

            // Both parts of the lookup can fail with code 1: findNode when domainName is unknown
            // and getObjectProperties when the user is not in that domain's own user list; the
            // catch below turns either case into the generic login error.
            EssUserProperties    aUsr = (EssUserProperties) getObjectProperties(conn,userName,OBJTYPE_USER, domainName);
            //
            // Native users (authenticator 0) are checked through EssNativeSecurity.isPasswordValid(),
            // all others through EssNativeSecurity.verifyPassword()
            //
            if(aUsr.authenticator == 0)
            {
                if(EssNativeSecurity.isPasswordValid(password, aUsr))
                {
                    // On success the root domain's name is returned whatever domainName was, e.g.
                    // a user found in sub domain sales still gets back the root's name.
                    return rootNode.m_domainProps.name;
                }
                else
                {
                    throw new EssException("Invalid user/password/domain.");
                }  
            }
            else
            {
                // A normal return is taken as success; a rejection is signalled only by an
                // exception, which falls through to the catch below.
                EssNativeSecurity.verifyPassword(aUsr.authenticator,userName,password, domainName);
                return rootNode.m_domainProps.name;
            }
        }
        catch(Exception ex)
        {
            // Code 1 comes from a missing user or domain, so an unknown name gets the same message
            // as a wrong password; every other exception keeps only its message text.
            if((ex instanceof EssException) && ((EssException)ex).getCode()==1)
            {
                throw  new EssException("Invalid user/password/domain.");
            }
            throw  new EssException(ex.getMessage());
        }    
    }

    /**
     * create an object in the domain store.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectName - object name to be created
     * @param: ObjectType - type of the object
     * @param: parentDomHierName - parent dom hierarchy name that would hold this object
     */
    public synchronized void  createObject(Object conn, String ObjectName, int ObjectType, String parentDomHierName)  throws EssException
    {
        // Passes null properties, so the five-argument version builds default properties from the
        // lower-cased name.
        createObject(conn, ObjectName, ObjectType, parentDomHierName, (Serializable) null);
    }

    /**
     * create an object in the domain store.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectName - object name to be created
     * @param: ObjectType - type of the object
     * @param: parentDomHierName - parent dom hierarchy name that would hold this object
     * @param: objectProperties - properties of the object
     */
    public synchronized void  createObject(Object conn, String ObjectName, int ObjectType, String parentDomHierName, Serializable objectProperties) throws EssException
    {
        try
        {
            checkOpen();

            // Lower-casing happens before the duplicate check and before default properties are
            // built, e.g. Sales is stored as sales; every lookup compares ignoring case, so either
            // spelling finds it later.
            ObjectName = ObjectName.toLowerCase();

            // isObjectExists ignores parentDomHierName and searches the root and each direct sub
            // domain, so a name of a given type can exist only once across those domains, e.g. a
            // user bob in domain a blocks creating bob in domain b.
            if(isObjectExists(conn, ObjectName, ObjectType, parentDomHierName))
            {
                throw new EssException("Cannot create object as it already exists in the domain tree.");
            }

            // An unknown parent throws code 1 here, but the final catch keeps only the message, so
            // callers of createObject cannot see that code.
            EssDomainNode domain = findNode(parentDomHierName);

            switch(ObjectType)
            {
                case OBJTYPE_DOMAIN:
                    // Domains are added only directly under the root: the parent name must equal
                    // the root's name apart from case, so an empty or dotted parent name ends in
                    // the exception below.
                    if(parentDomHierName.equalsIgnoreCase(rootNode.m_domainProps.name))
                    {
                        //
                        // check in the list if it exists!!!
                        //
                        for(int i=0; i< domain.m_domainNodes.size(); i++)
                        {
                            EssDomainNode domEntry = (EssDomainNode) domain.m_domainNodes.elementAt(i);
                            if(domEntry.m_domainProps.name.equalsIgnoreCase(ObjectName))
                            {
                                throw new EssException("Domain already exists.");
                            }
                        }

                        //
                        // add the domain object
                        //
                        EssDomainNode newDom = new EssDomainNode();
                        // Only the name and parent name are filled in; every other list and
                        // property of the new node is whatever the EssDomainNode constructor sets
                        // up.
                        newDom.m_domainProps.name = ObjectName;
                        newDom.m_domainProps.parentDomHierName = parentDomHierName;
                        domain.m_domainNodes.add(newDom);
                        // countDomains has to stay equal to the size of m_domainNodes, because
                        // isObjectExists sizes its array from this counter and indexes
                        // m_domainNodes with it.
                        domain.m_domainProps.countDomains++;
                    }
                    else
                    {
                        throw new EssException("Cannot create domain. You cannot create domains under sub domains in the case of file domain store.");
                    }
                break;

                case OBJTYPE_OLAP_SERVER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_olapServers.size(); i++)
                    {
                        EssOlapServerProperties domEntry = (EssOlapServerProperties) domain.m_olapServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("OLAP server already exists.");
                        }
                    }

                    // Caller-supplied properties are stored exactly as given: their own name field
                    // is neither compared with ObjectName nor lower-cased, and only the default
                    // object built from ObjectName follows the lower-case rule; the same holds for
                    // each type below.
                    Serializable serverProperties = null;
                    if(objectProperties != null)
                    {
                        serverProperties = objectProperties;
                    }
                    else
                    {
                        serverProperties = new EssOlapServerProperties(ObjectName, "");
                    }

                    domain.m_olapServers.add(serverProperties);
                    // Each per-type counter in m_domainProps moves in step with its list, here and
                    // in deleteObject; getObjectNames does not read these counters and uses the
                    // list sizes instead.
                    domain.m_domainProps.countOlapServers++;

                }
                break;

                case OBJTYPE_USER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_users.size(); i++)
                    {
                        EssUserProperties domEntry = (EssUserProperties) domain.m_users.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("User already exists.");
                        }
                    }

                    // Only the name system, in any case since it was lower-cased above, gets the
                    // admin flag; any other user built with default properties gets an empty
                    // password.
                    boolean isAdminRole = ObjectName.equalsIgnoreCase("system") ? true : false;

                    Serializable userProperties = null;
                    if(objectProperties != null)
                    {
                        userProperties = objectProperties;
                    }
                    else
                    {
                        // The admin password is looked up in props, which falls back to the
                        // caller's dbProps and then to the literal given here when neither holds
                        // the key.
                        userProperties = new EssUserProperties(ObjectName,
                                                               (isAdminRole ? props.getProperty("domain.store.admin.password", "password") : ""),
                                                               "", "", 0, parentDomHierName, isAdminRole, (byte)0, 0L, (short)0);
                    }

                    // The user goes into the resolved domain's own list, so a user created under
                    // sub domain a is found later only with a parent name that findNode maps to a.
                    domain.m_users.add(userProperties);
                    domain.m_domainProps.countUsers++;

                }
                break;

                case OBJTYPE_GROUP:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_groups.size(); i++)
                    {
                        EssGroupProperties domEntry = (EssGroupProperties) domain.m_groups.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Group already exists.");
                        }
                    }

                    Serializable groupProperties = null;
                    if(objectProperties != null)
                    {
                        groupProperties = objectProperties;
                    }
                    else
                    {
                        groupProperties = new EssGroupProperties(ObjectName, "", "", 0);
                    }

                    // Groups, like users, belong to the domain resolved from parentDomHierName and
                    // are not added to the root unless the parent name selects it.
                    domain.m_groups.add(groupProperties);
                    domain.m_domainProps.countGroups++;

                }
                break;

                case OBJTYPE_APPLICATION:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_services.size(); i++)
                    {
                        EssApplicationProperties domEntry = (EssApplicationProperties) domain.m_services.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Application already exists.");
                        }
                    }

                    Serializable appProperties = null;
                    if(objectProperties != null)
                    {
                        appProperties = objectProperties;
                    }
                    else
                    {
                        // The default application is built with hasNamedUser set to 1;
                        // caller-supplied properties keep whatever value they carry.
                        final short hasNamedUser = 1;
                        appProperties = new EssApplicationProperties(ObjectName, "", hasNamedUser, 0);
                    }

                    // Applications are kept in m_services, the list that getObjectNames,
                    // getObjectProperties, setObjectProperties and deleteObject also read for this
                    // type.
                    domain.m_services.add(appProperties);
                    domain.m_domainProps.countApplications++;

                }
                break;

                case OBJTYPE_ENTERPRISE_SERVER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_edsServers.size(); i++)
                    {
                        EssEnterpriseServerProperties domEntry = (EssEnterpriseServerProperties) domain.m_edsServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Enterprise server already exists.");
                        }
                    }

                    Serializable serverProperties = null;
                    if(objectProperties != null)
                    {
                        serverProperties = objectProperties;
                    }
                    else
                    {
                        serverProperties = new EssEnterpriseServerProperties(ObjectName, "");
                    }

                    // Enterprise servers go into m_edsServers with countEdsServers moved in step.
                    domain.m_edsServers.add(serverProperties);
                    domain.m_domainProps.countEdsServers++;

                }
                break;

                case OBJTYPE_ROLE:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_roles.size(); i++)
                    {
                        EssRoleProperties domEntry = (EssRoleProperties) domain.m_roles.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Role already exists.");
                        }
                    }

                    Serializable roleProperties = null;
                    if(objectProperties != null)
                    {
                        roleProperties = objectProperties;
                    }
                    else
                    {
                        roleProperties = new EssRoleProperties(ObjectName, "");
                    }

                    // Roles follow the same pattern: append to m_roles, then raise countRoles by
                    // one.
                    domain.m_roles.add(roleProperties);
                    domain.m_domainProps.countRoles++;

                }
                break;

                case OBJTYPE_CLUSTER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_clusters.size(); i++)
                    {
                        EssClusterProperties domEntry = (EssClusterProperties) domain.m_clusters.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Cluster already exists.");
                        }
                    }

                    Serializable clusterProperties = null;
                    if(objectProperties != null)
                    {
                        clusterProperties = objectProperties;
                    }
                    else
                    {
                        clusterProperties = new EssClusterProperties(ObjectName, "");
                    }

                    // Clusters are appended to m_clusters and counted in countClusters.
                    domain.m_clusters.add(clusterProperties);
                    domain.m_domainProps.countClusters++;

                }
                break;

                case OBJTYPE_CONNECTION_POOL:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_connPools.size(); i++)
                    {
                        EssConnPoolProperties domEntry = (EssConnPoolProperties) domain.m_connPools.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Connection pool already exists.");
                        }
                    }

                    Serializable connPoolProperties = null;
                    if(objectProperties != null)
                    {
                        connPoolProperties = objectProperties;
                    }
                    else
                    {
                        connPoolProperties = new EssConnPoolProperties(ObjectName, "");
                    }

                    domain.m_connPools.add(connPoolProperties);
                    domain.m_domainProps.countConnPools++;

                }
                break;

                case OBJTYPE_CUBE_VIEW:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_cubeViews.size(); i++)
                    {
                        EssCubeViewProperties domEntry = (EssCubeViewProperties) domain.m_cubeViews.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Cube view already exists.");
                        }
                    }

                    Serializable viewProperties = null;
                    if(objectProperties != null)
                    {
                        viewProperties = objectProperties;
                    }
                    else
                    {
                        viewProperties = new EssCubeViewProperties(ObjectName, "");
                    }

                    // Cube views are appended to m_cubeViews and counted in countCubeViews.
                    domain.m_cubeViews.add(viewProperties);
                    domain.m_domainProps.countCubeViews++;

                }
                break;

                // Any type outside the ten handled cases is refused before the tree or the dirty
                // flag is touched.
                default: throw new EssException("Unable to create domain object. Invalid type.");
            }

            // Every branch that reaches here has added exactly one entry; if the write fails the
            // entry stays in memory, dirty stays true and the caller gets the error.
            dirty = true;
            saveIfDirty();
        }
        catch(Exception ex)
        {
            // Wraps every failure, including the duplicate and invalid-type errors above, into a
            // new EssException that carries only the message.
            throw new EssException(ex.getMessage());
        }
    }

    /**
     * delete an object from the domain store.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectName - object name to be deleted
     * @param: ObjectType - type of the object
     * @param: parentDomHierName - parent dom hierarchy name that would hold this object
     */
    public synchronized void  deleteObject(Object conn, String ObjectName, int ObjectType , String parentDomHierName)   throws EssException
    {
        try
        {
            checkOpen();

            // The name is not lower-cased here; since every comparison below ignores case, Bob
            // deletes an entry stored as bob.
            EssDomainNode domain = findNode(parentDomHierName);

            boolean isRemoved = false;

            switch (ObjectType)
            {
                case OBJTYPE_DOMAIN:
                {
                    // With a parent name the sub domain is looked for in that node's
                    // m_domainNodes; with a null or empty parent findNode has returned the root,
                    // and the root is the only candidate, which may not be deleted.
                    if(parentDomHierName != null && !parentDomHierName.equals(""))
                    {
                        //
                        // check in the list if it exists!!!
                        //
                        for(int i=0; i< domain.m_domainNodes.size(); i++)
                        {
                            EssDomainNode domEntry = (EssDomainNode) domain.m_domainNodes.elementAt(i);
                            if(domEntry.m_domainProps.name.equalsIgnoreCase(ObjectName))
                            {
                               // Removing the node drops the sub domain together with every user,
                               // group and other object held in its lists; nothing is moved to
                               // another domain.
                               domain.m_domainNodes.removeElementAt(i);
                               // Keeps countDomains equal to the list size, which isObjectExists
                               // depends on.
                               domain.m_domainProps.countDomains--;
                               isRemoved = true;
                               break;
                            }
                        }
                    }
                    else
                    {
                        if(domain.m_domainProps.name.equalsIgnoreCase(ObjectName))
                        {
                            throw new EssException("Cannot delete root domain object.");
                        }
                    }
                }
                break;

                case OBJTYPE_USER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_users.size(); i++)
                    {
                        EssUserProperties domEntry = (EssUserProperties) domain.m_users.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           // The loop stops right after the removal, so one call removes at most
                           // one entry from the list.
                           domain.m_users.removeElementAt(i);
                           domain.m_domainProps.countUsers--;
                           isRemoved = true;
                           break;
                        }
                    }
                }
                break;

                case OBJTYPE_ROLE:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_roles.size(); i++)
                    {
                        EssRoleProperties domEntry = (EssRoleProperties) domain.m_roles.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           // Only this list and its counter change; entries in the other lists of
                           // the domain are left as they are.
                           domain.m_roles.removeElementAt(i);
                           domain.m_domainProps.countRoles--;
                           isRemoved = true;
                           break;
                        }
                    }
                }
                break;

                case OBJTYPE_GROUP:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_groups.size(); i++)
                    {
                        EssGroupProperties domEntry = (EssGroupProperties) domain.m_groups.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_groups.removeElementAt(i);
                           domain.m_domainProps.countGroups--;
                           isRemoved = true;
                           break;
                        }
                    }
                }
                break;

                case OBJTYPE_OLAP_SERVER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_olapServers.size(); i++)
                    {
                        EssOlapServerProperties domEntry = (EssOlapServerProperties) domain.m_olapServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_olapServers.removeElementAt(i);
                           domain.m_domainProps.countOlapServers--;
                           isRemoved = true;
                           break;
                        }
                    }

                }
                break;

                case OBJTYPE_APPLICATION:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_services.size(); i++)
                    {
                        EssApplicationProperties domEntry = (EssApplicationProperties) domain.m_services.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_services.removeElementAt(i);
                           domain.m_domainProps.countApplications--;
                           isRemoved = true;
                           break;
                        }
                    }
                }
                break;

                case OBJTYPE_ENTERPRISE_SERVER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_edsServers.size(); i++)
                    {
                        EssEnterpriseServerProperties domEntry = (EssEnterpriseServerProperties) domain.m_edsServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_edsServers.removeElementAt(i);
                           domain.m_domainProps.countEdsServers--;
                           isRemoved = true;
                           break;
                        }
                    }

                }
                break;

                case OBJTYPE_CLUSTER:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_clusters.size(); i++)
                    {
                        EssClusterProperties domEntry = (EssClusterProperties) domain.m_clusters.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_clusters.removeElementAt(i);
                           domain.m_domainProps.countClusters--;
                           isRemoved = true;
                           break;
                        }
                    }

                }
                break;

                case OBJTYPE_CONNECTION_POOL:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_connPools.size(); i++)
                    {
                        EssConnPoolProperties domEntry = (EssConnPoolProperties) domain.m_connPools.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_connPools.removeElementAt(i);
                           domain.m_domainProps.countConnPools--;
                           isRemoved = true;
                           break;
                        }
                    }

                }
                break;

                case OBJTYPE_CUBE_VIEW:
                {
                    //
                    // check in the list if it exists!!!
                    //
                    for(int i=0; i< domain.m_cubeViews.size(); i++)
                    {
                        EssCubeViewProperties domEntry = (EssCubeViewProperties) domain.m_cubeViews.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           domain.m_cubeViews.removeElementAt(i);
                           domain.m_domainProps.countCubeViews--;
                           isRemoved = true;
                           break;
                        }
                    }

                }
                break;

                default: throw new EssException("Cannot delete domain object. Invalid type.");
            }

            // An unknown name, or a sub domain name given with an empty parent, leaves isRemoved
            // false and ends in the not-found error; the file is written only when something was
            // actually removed.
            if(isRemoved)
            {
               dirty = true;
               saveIfDirty();
            }
            else
            {
               throw new EssException("Cannot delete domain object. Object is not found.");
            }
        }
        catch(Exception ex)
        {
            // Wraps every failure, including the root-domain and not-found errors above, keeping
            // only the message.
            throw new EssException(ex.getMessage());
        }
    }

    /**
     * Throws the same error regardless of its arguments.
     */
    private synchronized void notImplemented(Object conn, String objectName)  throws EssException
    {
        throw new EssException("Not implemented.");
    }


    /**
     * return an object name for all objects that are in the domain store tree.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectType - type of the object
     * @param: parentDomHierName - parent dom hierarchy that would hold in the store
     */
    public synchronized String[]  getObjectNames(Object conn, int ObjectType, String parentDomHierName) throws EssException
    {
        try
        {
            checkOpen();

            // The resolved domain decides whose list is read; only entries placed directly in that
            // domain are returned, not those of its sub domains.
            EssDomainNode domain = findNode(parentDomHierName);

            // Stays null when the chosen list is empty, so callers get null rather than an empty
            // array, e.g. a domain with no groups returns null for OBJTYPE_GROUP.
            String [] allObjName = null;
            int countObjects = 0;

            switch (ObjectType)
            {
                case OBJTYPE_DOMAIN:
                {
                    // With a parent name the names of that node's sub domains are listed; with a
                    // null or empty parent the result is a one-element array holding only the
                    // root's name.
                    if (parentDomHierName != null && !parentDomHierName.equals(""))
                    {
                        countObjects = domain.m_domainNodes.size();
                        if(countObjects > 0)
                        {
                            allObjName = new String[countObjects];
                        }
                        for(int i=0; i<countObjects; i++)
                        {
                            allObjName[i] = ((EssDomainNode) domain.m_domainNodes.elementAt(i)).m_domainProps.name;
                        }
                    }
                    else
                    {
                        countObjects = 1;
                        if(countObjects > 0)
                        {
                            allObjName = new String[countObjects];
                        }

                        allObjName[0] = domain.m_domainProps.name;
                    }
                }
                break;

                case OBJTYPE_USER:
                {
                    countObjects = domain.m_users.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        // Names come back as stored: lower case for entries created with default
                        // properties, and the caller's own spelling for entries created with
                        // supplied properties.
                        allObjName[i] = ((EssUserProperties) domain.m_users.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_ROLE:
                {
                    countObjects = domain.m_roles.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssRoleProperties) domain.m_roles.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_GROUP:
                {
                    countObjects = domain.m_groups.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssGroupProperties) domain.m_groups.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_OLAP_SERVER:
                {
                    countObjects = domain.m_olapServers.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssOlapServerProperties) domain.m_olapServers.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_APPLICATION:
                {
                    countObjects = domain.m_services.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssApplicationProperties) domain.m_services.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_ENTERPRISE_SERVER:
                {
                    countObjects = domain.m_edsServers.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssEnterpriseServerProperties) domain.m_edsServers.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_CLUSTER:
                {
                    countObjects = domain.m_clusters.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssClusterProperties) domain.m_clusters.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_CONNECTION_POOL:
                {
                    countObjects = domain.m_connPools.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssConnPoolProperties) domain.m_connPools.elementAt(i)).name;
                    }
                }
                break;

                case OBJTYPE_CUBE_VIEW:
                {
                    countObjects = domain.m_cubeViews.size();
                    if(countObjects > 0)
                    {
                        allObjName = new String[countObjects];
                    }
                    for(int i=0; i<countObjects; i++)
                    {
                        allObjName[i] = ((EssCubeViewProperties) domain.m_cubeViews.elementAt(i)).name;
                    }
                }
                break;

                default: throw new EssException("Cannot get domain object names. Invalid type.");
            }
            return allObjName;
        }
        catch(Exception ex)
        {
            // Wraps every failure, including an unknown domain or invalid type, keeping only the
            // message.
            throw new EssException(ex.getMessage());
        }
    }

    /**
     * check whether the object exists in the root domain or in any of its sub domains.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectName - object name
     * @param: ObjectType - type of the object
     * @param: parentName - not used, all domains are searched
     *
     * @return true/false if the object exits
     */
    public boolean  isObjectExists(Object conn, String ObjectName, int ObjectType, String parentName)   throws EssException
    {
         // Holds the root's name followed by the names of its direct sub domains, e.g. a root with
         // sub domains a and b gives three entries: the root name, a, b.
         String[] arrNames = new String[1 + rootNode.m_domainProps.countDomains];

         arrNames[0] = rootNode.m_domainProps.name;

         // A domain query for the root's own name is answered at once, because the root is not an
         // entry in any list that getObjectProperties searches.
         if ((ObjectType == OBJTYPE_DOMAIN) && ObjectName.equalsIgnoreCase(arrNames[0]))
         {
             return true;
         }

         for(int i=0; i< rootNode.m_domainProps.countDomains; i++)
         {
             arrNames[i + 1] = ((EssDomainNode) rootNode.m_domainNodes.elementAt(i)).m_domainProps.name;
         }

         // getObjectProperties is tried with each name as parent: for OBJTYPE_DOMAIN this checks
         // the sub domains of each node, for any other type the objects held directly by that
         // node.
         for(int i=0; i<arrNames.length; i++)
         {
             try
             {
                 getObjectProperties(conn, ObjectName, ObjectType, arrNames[i]);
                 return true;
             }
             catch(EssException jse)
             {
                 // code 1: object not found in this domain
                 if(jse.getCode() == 1)
                 {
                     continue;
                 }
                 else
                 {
                     // An error with any other code stops the search and reaches the caller
                     // unchanged.
                     throw jse;
                 }
             }
         }
         // Not found in the root or any direct sub domain; for types other than domain, objects in
         // deeper domains are not searched.
         return false;
     }

    /**
     * get the object properties form the domain store.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectName - object name for which properties are queries
     * @param: ObjectType - type of the object
     * @param: parentName - parent dom hierarchy that would hold in the store
     *
     * @return object properties
     */
    public synchronized Serializable  getObjectProperties(Object conn, String ObjectName, int ObjectType, String parentName)  throws EssException
    {
        try
        {
            checkOpen();

            // A domain that cannot be resolved throws code 1 here, and the catch passes it on
            // unchanged, so callers see it just like a missing object.
            EssDomainNode domain = findNode(parentName);

            switch (ObjectType)
            {
                case OBJTYPE_DOMAIN:
                    // With a parent name the match is sought among that node's sub domains; with
                    // none, only the root's own properties can match.
                    if (parentName != null && !parentName.equals(""))
                    {
                        for(int i=0; i< domain.m_domainNodes.size(); i++)
                        {
                            EssDomainProperties domEntry = ((EssDomainNode) domain.m_domainNodes.elementAt(i)).m_domainProps;
                            if(domEntry.name.equalsIgnoreCase(ObjectName))
                            {
                                // The stored instance itself is returned, not a copy, so a caller
                                // that changes its fields alters the in-memory tree at once
                                // without marking it dirty; such a change reaches the file only
                                // with the next save.
                                return domEntry;
                            }
                        }
                    }
                    else
                    {
                        if(domain.m_domainProps.name.equalsIgnoreCase(ObjectName))
                        {
                            return domain.m_domainProps;
                        }
                    }
                break;

                case OBJTYPE_USER:
                {
                    for(int i=0; i< domain.m_users.size(); i++)
                    {
                        EssUserProperties domEntry = (EssUserProperties) domain.m_users.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            return domEntry;
                        }
                    }
                }
                break;

                case OBJTYPE_GROUP:
                {
                    for(int i=0; i< domain.m_groups.size(); i++)
                    {
                        EssGroupProperties domEntry = (EssGroupProperties) domain.m_groups.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }
                }
                break;

                case OBJTYPE_ROLE:
                {
                    for(int i=0; i< domain.m_roles.size(); i++)
                    {
                        EssRoleProperties domEntry = (EssRoleProperties) domain.m_roles.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }
                }
                break;

                case OBJTYPE_OLAP_SERVER:
                {
                    for(int i=0; i< domain.m_olapServers.size(); i++)
                    {
                        EssOlapServerProperties domEntry = (EssOlapServerProperties) domain.m_olapServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }
                }
                break;

                case OBJTYPE_APPLICATION:
                {
                    for(int i=0; i< domain.m_services.size(); i++)
                    {
                        EssApplicationProperties domEntry = (EssApplicationProperties) domain.m_services.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }
                }
                break;

                case OBJTYPE_ENTERPRISE_SERVER:
                {
                    for(int i=0; i< domain.m_edsServers.size(); i++)
                    {
                        EssEnterpriseServerProperties domEntry = (EssEnterpriseServerProperties) domain.m_edsServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }

                }
                break;

                case OBJTYPE_CLUSTER:
                {
                    for(int i=0; i< domain.m_clusters.size(); i++)
                    {
                        EssClusterProperties domEntry = (EssClusterProperties) domain.m_clusters.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }

                }
                break;

                case OBJTYPE_CONNECTION_POOL:
                {
                    for(int i=0; i< domain.m_connPools.size(); i++)
                    {
                        EssConnPoolProperties domEntry = (EssConnPoolProperties) domain.m_connPools.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }

                }
                break;

                case OBJTYPE_CUBE_VIEW:
                {
                    for(int i=0; i< domain.m_cubeViews.size(); i++)
                    {
                        EssCubeViewProperties domEntry = (EssCubeViewProperties) domain.m_cubeViews.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                           return domEntry;
                        }
                    }

                }
                break;

                default: throw new EssException("Cannot get domain object properties. Invalid type.");
            }

            // code 1: object not found
            throw new EssException("Cannot get domain object properties. Object '" + ObjectName + "' is not found.", 1);
        }
        catch(Exception ex)
        {
            // EssException is rethrown as is so that code 1 survives for isObjectExists and
            // verifyPassword; only other exception types are wrapped with their message.
            if((ex instanceof EssException))
            {
                throw (EssException)ex;
            }
            throw new EssException(ex.getMessage());
        }
    }

    /**
     * set the object properties in the the domain store for a given object.
     *
     * @param: conn - connection for the driver(object), may throw exception if not the same as initialized
     * @param: ObjectName - object name for which properties are queries
     * @param: ObjectType - type of the object
     * @param: parentName - parent dom hierarchy that would hold in the store
     *
     */
    public synchronized void  setObjectProperties(Object conn, String ObjectName, int ObjectType, Serializable objectProperties, String parentName)   throws EssException
    {
        try
        {
            checkOpen();

            boolean isUpdated = false;

            EssDomainNode domain = findNode(parentName);

            // For most types selected fields of the passed object are copied into the stored
            // entry, which keeps its name; the passed object must be of the matching properties
            // class, or the cast fails and the error is wrapped like any other.
            switch (ObjectType)
            {
                case OBJTYPE_DOMAIN:
                {
                    if (parentName != null && !parentName.equals(""))
                    {
                        for(int i=0; i< domain.m_domainNodes.size(); i++)
                        {
                            EssDomainProperties domEntry = ((EssDomainNode) domain.m_domainNodes.elementAt(i)).m_domainProps;
                            if(domEntry.name.equalsIgnoreCase(ObjectName))
                            {
                                // Only the description of a domain can be changed; its counters
                                // and parent name remain as kept by create and delete.
                                domEntry.desc = ((EssDomainProperties)objectProperties).desc;
                                isUpdated = true;
                                break;
                            }
                        }
                    }
                    else
                    {
                        EssDomainProperties domEntry = domain.m_domainProps;
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.desc = ((EssDomainProperties)objectProperties).desc;
                            isUpdated = true;
                        }
                    }
                }
                break;

                case OBJTYPE_OLAP_SERVER:
                {
                    for(int i=0; i< domain.m_olapServers.size(); i++)
                    {
                        EssOlapServerProperties domEntry = (EssOlapServerProperties) domain.m_olapServers.elementAt(i);
                        if (domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            // For OLAP servers the passed object itself takes the stored entry's
                            // place in the list, so later lookups and saves use that object.
                            domain.m_olapServers.set(i, objectProperties);
                            domEntry.desc = ((EssOlapServerProperties)objectProperties).desc;
                            domEntry.access = ((EssOlapServerProperties)objectProperties).access;
                            domEntry.startCmd = ((EssOlapServerProperties)objectProperties).startCmd;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_USER:
                {
                    for(int i=0; i< domain.m_users.size(); i++)
                    {
                        EssUserProperties domEntry = (EssUserProperties) domain.m_users.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            // Four fields are copied; any others, including the name and the
                            // authenticator, stay as stored, so a user can be neither renamed nor
                            // given another authenticator through this call.
                            domEntry.desc = ((EssUserProperties)objectProperties).desc;
                            domEntry.password = ((EssUserProperties)objectProperties).password;
                            domEntry.emailAddress = ((EssUserProperties)objectProperties).emailAddress;
                            domEntry.isRoleAdmin = ((EssUserProperties)objectProperties).isRoleAdmin;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_GROUP:
                {
                    for(int i=0; i< domain.m_groups.size(); i++)
                    {
                        EssGroupProperties domEntry = (EssGroupProperties) domain.m_groups.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.desc = ((EssGroupProperties)objectProperties).desc;
                            domEntry.emailAddress = ((EssGroupProperties)objectProperties).emailAddress;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_ROLE:
                {
                    for(int i=0; i< domain.m_roles.size(); i++)
                    {
                        EssRoleProperties domEntry = (EssRoleProperties) domain.m_roles.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.desc = ((EssRoleProperties)objectProperties).desc;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_APPLICATION:
                {
                    for(int i=0; i< domain.m_services.size(); i++)
                    {
                        EssApplicationProperties domEntry = (EssApplicationProperties) domain.m_services.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.desc = ((EssApplicationProperties)objectProperties).desc;
                            // For an application only the description and orbPluginType are taken
                            // over; the other fields remain as created.
                            domEntry.orbPluginType = ((EssApplicationProperties)objectProperties).orbPluginType;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_ENTERPRISE_SERVER:
                {
                    for(int i=0; i< domain.m_edsServers.size(); i++)
                    {
                        EssEnterpriseServerProperties domEntry = (EssEnterpriseServerProperties) domain.m_edsServers.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            // Enterprise servers and cube views carry a field named description,
                            // while the other types use desc.
                            domEntry.description = ((EssEnterpriseServerProperties)objectProperties).description;
                            domEntry.startCmd = ((EssEnterpriseServerProperties)objectProperties).startCmd;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_CLUSTER:
                {
                    for(int i=0; i< domain.m_clusters.size(); i++)
                    {
                        EssClusterProperties domEntry = (EssClusterProperties) domain.m_clusters.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.desc = ((EssClusterProperties)objectProperties).desc;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_CONNECTION_POOL:
                {
                    for(int i=0; i< domain.m_connPools.size(); i++)
                    {
                        EssConnPoolProperties domEntry = (EssConnPoolProperties) domain.m_connPools.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.desc = ((EssConnPoolProperties)objectProperties).desc;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                case OBJTYPE_CUBE_VIEW:
                {
                    for(int i=0; i< domain.m_cubeViews.size(); i++)
                    {
                        EssCubeViewProperties domEntry = (EssCubeViewProperties) domain.m_cubeViews.elementAt(i);
                        if(domEntry.name.equalsIgnoreCase(ObjectName))
                        {
                            domEntry.description = ((EssCubeViewProperties)objectProperties).description;
                            isUpdated = true;
                            break;
                        }
                    }
                }
                break;

                default: throw new EssException("Cannot set domain object properties. Invalid type.");
            }
            // As with delete, the file is rewritten only when an entry matched; a miss leaves both
            // the tree and the file untouched.
            if(isUpdated)
            {
                dirty = true;
                saveIfDirty();
            }
            else
            {
                throw new EssException("Cannot set domain object properties. Object is not found.");
            }
        }
        catch(Exception ex)
        {
            // Wraps every failure, including a wrong properties class or a miss, keeping only the
            // message.
            throw new EssException(ex.getMessage());
        }
    }

    //
    // private utility functions
    //

    private synchronized void saveIfDirty() throws EssException
    {
        // checkOpen comes first, so nothing is written while the store is closed; closeStore
        // therefore saves before it clears open.
        checkOpen();

        if(dirty)
        {
            try
            {
                // Opening the FileOutputStream truncates the file before the tree is written, so
                // each save replaces the whole content; only rootNode is written, not this store
                // object.
                ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath));
                oos.writeObject(this.rootNode);
                oos.close();
                // dirty is cleared only after writeObject and close have both succeeded; a failure
                // leaves it true so that a later save tries again.
                dirty = false;
            }
            catch(Exception ex)
            {
                // toString is used here, so the message includes the exception's class name,
                // unlike the getMessage wrapping in the public methods.
                throw new EssException(ex.toString());
            }
        }
    }

    private synchronized void  openStore() throws EssException
    {
        // When already open, the tree in memory is kept and the file is not read again.
        if(!open)
        {
            try
            {
                // The file must hold an EssDomainNode as written by saveIfDirty; anything else
                // fails the cast and lands in the generic catch below.
                ObjectInputStream ois = new ObjectInputStream(new FileInputStream(filePath));
                this.rootNode = (EssDomainNode) ois.readObject();
                ois.close();
                // open is set only after the tree has been read and the stream closed, so a read
                // failure leaves the store closed.
                open = true;
            }
            catch(FileNotFoundException ffe)
            {
                //
                // in case the file is not found, create an empty root node and add the "system" i.e. administration user
                // this could happen when the file is create in the first time
                //

                rootNode = new EssDomainNode();

                String domName  = "ralnetia";
                String usrNameSys  = "system";

                rootNode.m_domainProps = new EssDomainProperties(domName, "Root Ralnetia Domain", true, 0,0,0,0,0,0,0,0,0,"");
                // open has to be true before the createObject calls, because each of them, and the
                // lookups they make, start with checkOpen.
                open = true;
                // Creates system with the admin flag and the admin password taken from props; each
                // createObject call also saves, so the file exists after this line.
                createObject(null,usrNameSys, OBJTYPE_USER, domName);
                // Guest gets default properties, which give it an empty password that is replaced
                // just below.
                createObject(null,"guest", OBJTYPE_USER, domName);
                
                // This is the stored guest record itself, so the assignment below already changes
                // the tree; setObjectProperties then marks it dirty and writes the file.
                EssUserProperties usrProp = (EssUserProperties) getObjectProperties(null,"guest", OBJTYPE_USER, domName);
                
                //set the password of the "guest" account ("password" unless the settings give one)
                usrProp.password = props.getProperty("domain.store.guest.password", "password");

                setObjectProperties(null,"guest", OBJTYPE_USER, usrProp, domName);

                // Writes only if the tree is still dirty; each call above has already saved its
                // own change.
                saveIfDirty();
            }
            catch(Exception dbe)
            {
                // Reached when the file exists but cannot be opened, read or deserialized; the
                // store stays closed and the error text is passed on through toString.
                open = false;
                throw new EssException(dbe.toString());
            }
        }
    }

    private synchronized void closeStore() throws EssException
    {
        if(open)
        {
            // Pending changes are written while open is still true, since saveIfDirty checks it;
            // clearing open first would make that save fail.
            saveIfDirty();
            open  = false;
        }
    }

    private void checkOpen() throws EssException
    {
        // Not synchronized itself; every direct caller is a synchronized method, so open is read
        // while the store's lock is held.
        if(open  == false)
        {
            throw new EssException("Cannot perform operation.Domain database is not open.");
        }
    }

    private synchronized EssDomainNode findNode(String parentDomHierName)  throws EssException
    {
        checkOpen();

        // A null or empty name selects the root, which lets callers address the root without
        // naming it.
        if (parentDomHierName == null || parentDomHierName.equals(""))
        {
            return rootNode;
        }

        // The root's own name, in any case, also selects the root.
        if (parentDomHierName.equalsIgnoreCase(rootNode.m_domainProps.name))
        {
            return rootNode;
        }

        // only the first part of a dotted hierarchy name is used
        String rootDomainName = EssObject.convStrToStrArr(parentDomHierName, ".")[0];

        // Only direct sub domains of the root are searched, e.g. a.x resolves to sub domain a
        // itself, not to anything inside it.
        for (int i=0; i< rootNode.m_domainNodes.size(); i++)
        {
            EssDomainNode domain = (EssDomainNode) rootNode.m_domainNodes.elementAt(i);
            if (domain.m_domainProps.name.equalsIgnoreCase(rootDomainName))
            {
                return domain;
            }
        }

        // Code 1 marks an unknown domain the same way as a missing object, so isObjectExists skips
        // it and verifyPassword reports the generic login error.
        throw new EssException("Cannot get node for the domain name: "+rootDomainName, 1);
    }

}
