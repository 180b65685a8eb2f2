/*
 * Represents one security domain as a client-side proxy: it reads and writes the domain's
 * properties and creates, fetches, deletes, counts and lists the domain's child objects (users,
 * groups, roles, applications, OLAP and enterprise servers, sub-domains, clusters, connection
 * pools). Every server call goes through the orbPlugin of the sign-on context held in m_signOnCxt.
 * Domain properties are loaded lazily into m_props on first need and are only written back when
 * updatePropertyValues is called. Child collections are built through EssObject.create and are
 * kept in m_collsCache when client caching is enabled, and close() releases the cached
 * applications.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.EssCubeView;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * Child counts shown by the getCount methods come from the cached m_props and are adjusted locally
 * by each create and delete call, so they can drift from the server until refreshPropertyValues
 * reloads them.
 */
public class EssDomain extends EssObject implements IEssDomain {

    // Collection types, must be in the same order as the s_collNames.
    public static final int COLL_USERS          = 0;
    public static final int COLL_GROUPS         = 1;
    public static final int COLL_APPLICATIONS   = 2;
    public static final int COLL_OLAP_SERVERS   = 3;
    public static final int COLL_EDS_SERVERS    = 4;
    public static final int COLL_DOMAINS        = 5;
    public static final int COLL_ROLES          = 6;
    public static final int COLL_CLUSTERS       = 7;
    public static final int COLL_CONN_POOLS     = 8;

    /**
     * Sizes m_collsCache and is the upper bound getCollection checks; it must equal the number of
     * COLL_ constants and the length of s_collNames.
     */
    public static final int s_countColls = 9;

    /**
     * Each entry is the name handed to EssObject.create by getCollection for the matching COLL_
     * index, so COLL_GROUPS (1) builds "EssGroups".
     */
    public static final String[] s_collNames =
    {
        "EssUsers",
        "EssGroups",
        "EssApplications",
        "EssOlapServers",
        "EssEnterpriseServers",
        "EssDomains",
        "EssRoles",
        "EssClusters",
        "EssConnPools"
    };

    /**
     * Supplies the orbPlugin used for every server call, the caching flag and the signed-on user
     * name and password; initialize dereferences it, so it must be non-null by then.
     */
    private EssSignOnContext    m_signOnCxt;
    /**
     * Null until the first refreshPropertyValues, which replaces it wholesale; local edits such as
     * setDescription and the count adjustments live only here until updatePropertyValues sends
     * them.
     */
    private EssDomainProperties m_props;

    /**
     * One slot per COLL_ index; a slot is filled only while client caching is enabled and stays
     * null otherwise.
     */
    private EssCollection[] m_collsCache = new EssCollection[ s_countColls ];
    /**
     * Set only by the first constructor, to "" or the text after the first dot; it stays null when
     * the second constructor is used, which makes getContainerName fall back to the parent.
     */
    private String m_parentName;


    /**
     * Builds the domain from a dotted hierarchical name: the first segment, lowercased, becomes
     * the object's name and everything after the first dot becomes the parent name. For
     * "Sales.East.North" the name is "sales" and m_parentName is "East.North", with the parent
     * part keeping its case; for "Sales" m_parentName is "".
     */
    public EssDomain(String domName, int optFac, EssSignOnContext signOnCxt, IRalneTiaObject parent)
    throws EssException {
        // format -- name.parentDomHierName=Sales.East
        //           or simply ... Sales
        //           or simply ... Sales.
        super( "", parent );
        String[] sa = EssObject.convStrToStrArr(domName, ".");
        setName(sa[0].toLowerCase());
        if(sa.length == 1){
            m_parentName = "";
        }else{
            // Takes the raw text after the first dot rather than sa[1], so a deeper parent path
            // such as "East.North" is kept whole.
            m_parentName = domName.substring( domName.indexOf(".") + 1 );
        }
        // Must be assigned before initialize, which reads the caching flag and may call the server
        // through it.
        m_signOnCxt = signOnCxt;
        // Passes the lowercased first segment as the server handle, so the server sees the same
        // name this object reports.
        initialize( getName(), optFac,null );
    }
    
	/**
	 * Rejects any key that splits into more than one piece on "."; used by the second constructor,
	 * where the name is a plain domain name with no parent path.
	 */
	private void assertDotDoesNotExists(String key) throws EssException {
		String[] sa = convStrToStrArr(key, ".");
        if(sa.length > 1){
        	throw new EssException("The domain name cannot have '.' as part of it.");
        }
		
	}


	/**
	 * Builds the domain under an existing parent object from a plain name with no dots, looking
	 * the sign-on context up under the "HySys_signOnContext" key through getContextValue.
	 */
	public EssDomain(String name, int optFac, IRalneTiaObject parent)
    throws EssException {
        // The object's own name is lowercased, while initialize below gets the name as given, so a
        // server-side create with option 1 uses the caller's original casing.
        super(name.toLowerCase(), parent);
        assertDotDoesNotExists(name);
        m_signOnCxt = (EssSignOnContext) getContextValue( "HySys_signOnContext" );
        initialize( name, optFac, parent );
    }

    /**
     * optFac selects how the proxy binds to the server: 1 creates the domain on the server, 3
     * loads its properties at once, and 2, 4 and 5 do nothing so properties load lazily on first
     * use; any other value throws.
     */
    private void initialize( String objHandle, int optFac, IRalneTiaObject parent )
    throws EssException {
        // Set first because getCollection consults isClientCachingEnabled to decide whether
        // collections are stored in m_collsCache.
        setClientCachingEnabled( m_signOnCxt.enableCaching );
        switch (optFac) {
        case 1 : {
            // create the domain on the server
            m_signOnCxt.orbPlugin.addDomain( getContainerName(), objHandle );
            return;
        }
        case 2 :
        case 4 :
        case 5 : {
            return;
        }
        case 3 : {
            refreshPropertyValues();
            return;
        }
        default :
            throw new EssException( "Cannot create domain object. Invalid factory option." );
        }
    }

    /**
     * Fixed at nine, the number of property indices that getOrSetPropertyValue handles.
     */
    public int getCountProperties()
    throws EssException {
        assertObjectIsValid();
        return 9;
    }

    public String[] getPropertyNames()
    throws EssException {
        assertObjectIsValid();
        return s_propNames;
    }

    public IEssValueAny.EEssDataType[] getPropertyDataTypes()
    throws EssException {
        assertObjectIsValid();
        return s_propDataTypes;
    }

    public IEssProperties.EEssPropertyMode[] getPropertyModes()
    throws EssException {
        assertObjectIsValid();
        return s_propModes;
    }

    /**
     * Shared get/set dispatcher for the indexed property API. A get wraps the current value in a
     * new EssValueAny; a set is allowed only for PROP_NAME and PROP_DESCRIPTION and then returns
     * the caller's valAny unchanged, while every other known index throws on set and an unknown
     * index throws for both.
     */
    protected IEssValueAny getOrSetPropertyValue( int propIndex, IEssValueAny valAny, boolean forSetTrueForGetFalse )
    throws EssException {
        switch( propIndex ) {
        case PROP_NAME :
            if( forSetTrueForGetFalse ){
            	// Renames the local proxy only; nothing is sent to the server here.
            	setName(valAny.getString());
            }else{
                return new EssValueAny(getName());
            }
            break;
        case PROP_DESCRIPTION :
            if( forSetTrueForGetFalse ){
            	// setDescription changes only the cached m_props, so the new description reaches
            	// the server on the next updatePropertyValues.
            	setDescription(valAny.getString());
            }else{
                return new EssValueAny(getDescription());
            }
            break;
        case PROP_HIERARCHICAL_NAME :
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(getHierarchicalName());
            }
        case PROP_IS_ROOT_DOMAIN :
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(isRootDomain());
            }
        case PROP_COUNT_USERS : 
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(getCountUsers());
            }
        case PROP_COUNT_GROUPS : 
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(getCountGroups());
            }
        case PROP_COUNT_OLAP_SERVERS : 
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(getCountOlapServers());
            }
        case PROP_COUNT_ENTERPRISE_SERVERS : 
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(getCountEnterpriseServers());
            }
        case PROP_COUNT_DOMAINS : 
            if( forSetTrueForGetFalse ){
            	throw(new EssException ("Operation not supported."));
            }else{
                return new EssValueAny(getCountDomains());
            }
        default :
            throw (new EssException ("Property not found."));
        }
        return valAny;
    }

    public String getName()
    throws EssException {
        assertObjectIsValid();
        return super.getName();
    }

    public void setName( String value )
    throws EssException {
        assertObjectIsValid();
        super.setName(value);
    }

    /**
     * Builds the name from the cached properties rather than getName(): with m_props.name "sales"
     * and parentDomHierName "east" the result is "sales.east", and with an empty parent it is just
     * "sales".
     */
    public String getHierarchicalName()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        if( m_props.parentDomHierName.equals("") ) {
            return m_props.name;
        }
       return new StringBuffer().append( m_props.name ).append(".").append( m_props.parentDomHierName ).toString();
    }

    public String getDescription()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.desc;
    }

    /**
     * Loads the properties first so m_props is non-null before the assignment; the change stays
     * local until updatePropertyValues.
     */
    public void setDescription( String value )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid(2, value);
        refreshPropertyValues_ifNotAlreadyCached();
        m_props.desc = value;
    }

    public boolean isRootDomain()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.rootDomain;
    }

    /**
     * Sends the cached m_props, including any local description change, to the server; if
     * properties were never loaded there is nothing to send and the call does nothing.
     */
    public void updatePropertyValues()
    throws EssException {
        assertObjectIsValid();
        if( m_props != null ) {
            m_signOnCxt.orbPlugin.setDomainProperties( getName(), m_props, getContainerName() );
        }
    }

    /**
     * Replaces m_props with a fresh copy from the server, which discards unsaved local edits and
     * resets the locally adjusted child counts to the server's values.
     */
    public void refreshPropertyValues()
    throws EssException {
        assertObjectIsValid();
        m_props = m_signOnCxt.orbPlugin.getDomainProperties( getContainerName(), getName() );
    }

    /**
     * Creates the user on the server through the factory with option 1 and this domain as parent,
     * then bumps the cached user count; if create throws, the count is left unchanged.
     */
    public IEssUser createUser( String userName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, userName );
        // Ensures m_props is loaded so the counter increment below does not hit a null.
        refreshPropertyValues_ifNotAlreadyCached();
        EssUser user = (EssUser)create( "com.ralnetia.api.domain.EssUser", userName, 1, this );
        m_props.countUsers++;
        return user;
    }

    public void deleteUser( String userName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, userName );
        refreshPropertyValues_ifNotAlreadyCached();
        // Binds to the existing user through getUser and deletes it before touching the count, so
        // a failed delete leaves the count as it was.
        getUser( userName ).delete();
        
        // The decrement is clamped at zero so a stale or zero cached count never goes negative.
        if( m_props.countUsers > 0 ) {
            m_props.countUsers--;
        }
    }

    public int getCountUsers()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countUsers;
    }

    /**
     * Returns a proxy bound to an existing user through factory option 3 as opposed to option 1 in
     * createUser; it does not change any cached count.
     */
    public IEssUser getUser( String userName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, userName );
        return (IEssUser)create( "com.ralnetia.api.domain.EssUser", userName, 3, this );
    }

    /**
     * The iterator may be the same cached collection on repeated calls when client caching is on,
     * or a new one each time when it is off.
     */
    public IEssIterator getUsers()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_USERS );
    }

    /**
     * Same pattern as createUser: create with option 1, then increment the cached group count only
     * on success.
     */
    public IEssGroup createGroup( String groupName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, groupName );
        refreshPropertyValues_ifNotAlreadyCached();
        EssGroup group = (EssGroup)create("com.ralnetia.api.domain.EssGroup", groupName, 1, this );
        m_props.countGroups++;
        return group;
    }

    /**
     * Deletes through getGroup and then decrements the cached group count, never below zero.
     */
    public void deleteGroup( String groupName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, groupName );
        refreshPropertyValues_ifNotAlreadyCached();
        getGroup( groupName ).delete();
        
        if( m_props.countGroups > 0 ) {
            m_props.countGroups--;
        }
    }

    public int getCountGroups()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countGroups;
    }

    /**
     * Binds to an existing group with factory option 3 and leaves the counts alone.
     */
    public IEssGroup getGroup( String groupName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, groupName );
        return (IEssGroup)create( "com.ralnetia.api.domain.EssGroup", groupName, 3, this );
    }

    public IEssIterator getGroups()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_GROUPS );
    }

    /**
     * Creates the role with option 1 and increments the cached role count after the create
     * returns.
     */
    public IEssRole createRole( String roleName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, roleName );
        refreshPropertyValues_ifNotAlreadyCached();
        EssRole role = (EssRole)EssObject.create( "com.ralnetia.api.domain.EssRole", roleName, 1, this );
        m_props.countRoles++;
        return role;
    }

    /**
     * Deletes through getRole, then lowers the cached role count with a floor of zero.
     */
    public void deleteRole( String roleName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, roleName );
        refreshPropertyValues_ifNotAlreadyCached();
        getRole( roleName ).delete();
        
        if( m_props.countRoles > 0 ) {
            m_props.countRoles--;
        }
    }

    public int getCountRoles()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countRoles;
    }

    /**
     * Binds to an existing role with factory option 3.
     */
    public IEssRole getRole( String roleName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, roleName );
        return (IEssRole)EssObject.create( "com.ralnetia.api.domain.EssRole", roleName, 3, this );
    }

    public IEssIterator getRoles()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_ROLES );
    }

    /**
     * Creates the application with option 1 and increments the cached application count only after
     * success.
     */
    public IEssApplication createApplication( String appName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, appName );
        refreshPropertyValues_ifNotAlreadyCached();
        EssApplication app = (EssApplication)EssObject.create( "com.ralnetia.api.domain.EssApplication", appName, 1, this );
        m_props.countApplications++;
        return app;
    }

    /**
     * Deletes through getApplication; the cached application count drops by one but never below
     * zero.
     */
    public void deleteApplication( String appName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, appName );
        refreshPropertyValues_ifNotAlreadyCached();
        getApplication( appName ).delete();
        
        if( m_props.countApplications > 0 ) {
            m_props.countApplications--;
        }
    }

    public int getCountApplications()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countApplications;
    }

    /**
     * Binds to an existing application with factory option 3.
     */
    public IEssApplication getApplication( String appName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, appName );
        return (IEssApplication)EssObject.create( "com.ralnetia.api.domain.EssApplication", appName, 3, this );
    }

    public IEssIterator getApplications()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_APPLICATIONS );
    }

    /**
     * Unlike users or groups, the server proxy is created under the name returned by
     * getFinalHostName rather than the raw argument, and the OLAP server count rises only after
     * that succeeds.
     */
    public IEssOlapServer createOlapServer( String olapSvrName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, olapSvrName );
        refreshPropertyValues_ifNotAlreadyCached();
        IEssOlapServer olapSvr = (IEssOlapServer)
                EssObject.create("com.ralnetia.api.datasource.EssOlapServer", getFinalHostName(olapSvrName), 1, this );
        m_props.countOlapServers++;
        return olapSvr;
    }

    /**
     * getOlapServer applies the same getFinalHostName step, so deletion targets the same name that
     * createOlapServer used.
     */
    public void deleteOlapServer( String olapSvrName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, olapSvrName );
        refreshPropertyValues_ifNotAlreadyCached();
        getOlapServer( olapSvrName ).delete();
        if( m_props.countOlapServers > 0 ) {
            m_props.countOlapServers--;
        }
    }

    public int getCountOlapServers()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countOlapServers;
    }

    /**
     * Binds with factory option 3 under the name from getFinalHostName, matching the name used by
     * createOlapServer.
     */
    public IEssOlapServer getOlapServer( String olapSvrName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, olapSvrName );
        return (IEssOlapServer)EssObject.create( "com.ralnetia.api.datasource.EssOlapServer", getFinalHostName(olapSvrName), 3,
                this );
    }

    public IEssIterator getOlapServers()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_OLAP_SERVERS );
    }

    /**
     * Carries on with the string that assertParamIsValid returns, passes it through
     * getFinalHostName, creates the server with option 1 and then raises the enterprise server
     * count.
     */
    public IEssEnterpriseServer createEnterpriseServer( String hostName )
    throws EssException {
        hostName = assertParamIsValid( 1, hostName );
        refreshPropertyValues_ifNotAlreadyCached();
        IEssEnterpriseServer edsServer = (IEssEnterpriseServer)
                create("com.ralnetia.api.domain.EssEnterpriseServer", getFinalHostName(hostName), 1, this );
        m_props.countEdsServers++;
        return edsServer;
    }

    /**
     * Deletes through getEnterpriseServer, which resolves the host with getFinalHostName, then
     * lowers the cached count with a floor of zero.
     */
    public void deleteEnterpriseServer( String hostName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, hostName );
        refreshPropertyValues_ifNotAlreadyCached();
        getEnterpriseServer( hostName ).delete();
        if( m_props.countEdsServers > 0 ) {
            m_props.countEdsServers--;
        }
    }

    public int getCountEnterpriseServers()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countEdsServers;
    }

    /**
     * Binds to an existing enterprise server with option 3 under the resolved host name.
     */
    public IEssEnterpriseServer getEnterpriseServer( String hostName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, hostName );
        return (IEssEnterpriseServer)create( "com.ralnetia.api.domain.EssEnterpriseServer", getFinalHostName(hostName), 3,this );
    }

    public IEssIterator getEnterpriseServers()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_EDS_SERVERS );
    }

    /**
     * Creates a sub-domain with this domain as parent and option 1, then increments the cached
     * sub-domain count.
     */
    public IEssDomain createDomain( String domName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, domName );
        refreshPropertyValues_ifNotAlreadyCached();
        EssDomain dom = (EssDomain)create("com.ralnetia.api.domain.EssDomain", domName, 1, this );
        m_props.countDomains++;
        return dom;
    }

    /**
     * Deletes the sub-domain bound by getDomain and decrements the cached count, not below zero.
     */
    public void deleteDomain( String domName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, domName );
        refreshPropertyValues_ifNotAlreadyCached();
        getDomain( domName ).delete();
        if( m_props.countDomains > 0 ) {
            m_props.countDomains--;
        }
    }

    public int getCountDomains()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countDomains;
    }

    /**
     * Binds to an existing sub-domain with factory option 3.
     */
    public IEssDomain getDomain( String domName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, domName );
        return (IEssDomain)EssObject.create( "com.ralnetia.api.domain.EssDomain", domName, 3, this );
    }

    public IEssIterator getDomains()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_DOMAINS );
    }

    /**
     * Creates the cluster with option 1 and increments the cached cluster count after success.
     */
    public IEssCluster createCluster( String clusName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, clusName );
        refreshPropertyValues_ifNotAlreadyCached();
        EssCluster clus = (EssCluster)create("com.ralnetia.api.domain.EssCluster", clusName, 1, this );
        m_props.countClusters++;
        return clus;
    }

    /**
     * Deletes through getCluster and decrements the cached cluster count with a floor of zero.
     */
    public void deleteCluster( String clusName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, clusName );
        refreshPropertyValues_ifNotAlreadyCached();
        getCluster( clusName ).delete();
        if( m_props.countClusters > 0 ) {
            m_props.countClusters--;
        }
    }

    public int getCountClusters()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countClusters;
    }

    /**
     * Binds to an existing cluster with factory option 3.
     */
    public IEssCluster getCluster( String clusName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, clusName );
        return (IEssCluster)EssObject.create( "com.ralnetia.api.domain.EssCluster", clusName, 3, this );
    }

    public IEssIterator getClusters()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_CLUSTERS );
    }

    /**
     * Creates the connection pool with option 1 and increments the cached pool count after
     * success.
     */
    public IEssConnectionPool createConnectionPool( String connPoolName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, connPoolName );
        refreshPropertyValues_ifNotAlreadyCached();
        EssConnectionPool connPool = (EssConnectionPool)create("com.ralnetia.api.domain.EssConnectionPool", connPoolName, 1, this);
        m_props.countConnPools++;
        return connPool;
    }

    /**
     * Deletes through getConnectionPool and decrements the cached pool count, never below zero.
     */
    public void deleteConnectionPool( String connPoolName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, connPoolName );
        refreshPropertyValues_ifNotAlreadyCached();
        getConnectionPool( connPoolName ).delete();
        if( m_props.countConnPools > 0 ) {
            m_props.countConnPools--;
        }
    }

    public int getCountConnectionPools()
    throws EssException {
        assertObjectIsValid();
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.countConnPools;
    }

    /**
     * Binds to an existing connection pool with factory option 3.
     */
    public IEssConnectionPool getConnectionPool( String connPoolName )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, connPoolName );
        return (IEssConnectionPool)EssObject.create( "com.ralnetia.api.domain.EssConnectionPool", connPoolName, 3, this );
    }

    public IEssIterator getConnectionPools()
    throws EssException {
        assertObjectIsValid();
        return getCollection( COLL_CONN_POOLS );
    }

    /**
     * Routes to the matching typed create method, so counts and host name resolution behave as in
     * those methods; a null or unlisted objType matches no branch and throws.
     */
    public IRalneTiaObject createChildObject( String objName, EEssDomainObjectType objType )
    throws EssException {
        assertObjectIsValid();
        if( objType == EEssDomainObjectType.USER ) {
            return createUser( objName );
        }
        if( objType == EEssDomainObjectType.GROUP ) {
            return createGroup( objName );
        }
        if( objType == EEssDomainObjectType.OLAP_SERVER ) {
            return createOlapServer( objName );
        }
        if( objType == EEssDomainObjectType.ENTERPRISE_SERVER ) {
            return createEnterpriseServer( objName );
        }
        if( objType == EEssDomainObjectType.APPLICATION ) {
            return createApplication( objName );
        }
        if( objType == EEssDomainObjectType.DOMAIN ) {
            return createDomain( objName );
        }
        if( objType == EEssDomainObjectType.ROLE ) {
            return createRole( objName );
        }
        if( objType == EEssDomainObjectType.CLUSTER ) {
            return createCluster( objName );
        }
        if( objType == EEssDomainObjectType.CONNECTION_POOL ) {
            return createConnectionPool( objName );
        }
        throw new EssException( "Invalid domain object type." );
    }

    /**
     * Routes to the matching typed delete method; an unlisted or null type throws without
     * contacting the server.
     */
    public void deleteChildObject( String objName, EEssDomainObjectType objType )
    throws EssException {
        assertObjectIsValid();

        if( objType == EEssDomainObjectType.USER ) {
            deleteUser( objName );
        } else if( objType == EEssDomainObjectType.GROUP ) {
            deleteGroup( objName );
        } else if( objType == EEssDomainObjectType.OLAP_SERVER ) {
            deleteOlapServer( objName );
        } else if( objType == EEssDomainObjectType.ENTERPRISE_SERVER ) {
            deleteEnterpriseServer( objName );
        } else if( objType == EEssDomainObjectType.APPLICATION ) {
            deleteApplication( objName );
        } else if( objType == EEssDomainObjectType.DOMAIN ) {
            deleteDomain( objName );
        } else if( objType == EEssDomainObjectType.ROLE ) {
            deleteRole( objName );
        } else if( objType == EEssDomainObjectType.CLUSTER ) {
            deleteCluster( objName );
        } else if( objType == EEssDomainObjectType.CONNECTION_POOL ) {
            deleteConnectionPool( objName );
        } else {
            throw new EssException("Invalid domain object type.");
        }
    }

    /**
     * Returns the cached count for the requested child type, loading properties first if needed;
     * an unlisted type throws.
     */
    public int getCountChildObjects( EEssDomainObjectType objType )
    throws EssException {
        assertObjectIsValid();
        if( objType == EEssDomainObjectType.USER ) {
            return getCountUsers();
        }
        if( objType == EEssDomainObjectType.GROUP ) {
            return getCountGroups();
        }
        if( objType == EEssDomainObjectType.OLAP_SERVER ) {
            return getCountOlapServers();
        }
        if( objType == EEssDomainObjectType.ENTERPRISE_SERVER ) {
            return getCountEnterpriseServers();
        }
        if( objType == EEssDomainObjectType.APPLICATION ) {
            return getCountApplications();
        }
        if( objType == EEssDomainObjectType.DOMAIN ) {
            return getCountDomains();
        }
        if( objType == EEssDomainObjectType.ROLE ) {
            return getCountRoles();
        }
        if( objType == EEssDomainObjectType.CLUSTER ) {
            return getCountClusters();
        }
        if( objType == EEssDomainObjectType.CONNECTION_POOL ) {
            return getCountConnectionPools();
        }
        throw (new EssException ("Invalid domain object type."));
    }

    /**
     * Routes to the typed getter, which binds to an existing object with factory option 3; an
     * unlisted type throws.
     */
    public IRalneTiaObject getChildObject( String objName, EEssDomainObjectType objType )
    throws EssException {
        assertObjectIsValid();
        if( objType == EEssDomainObjectType.USER ) {
            return getUser( objName );
        }
        if( objType == EEssDomainObjectType.GROUP ) {
            return getGroup( objName );
        }
        if( objType == EEssDomainObjectType.OLAP_SERVER ) {
            return getOlapServer( objName );
        }
        if( objType == EEssDomainObjectType.ENTERPRISE_SERVER ) {
            return getEnterpriseServer( objName );
        }
        if( objType == EEssDomainObjectType.APPLICATION ) {
            return getApplication( objName );
        }
        if( objType == EEssDomainObjectType.DOMAIN ) {
            return getDomain( objName );
        }
        if( objType == EEssDomainObjectType.ROLE ) {
            return getRole( objName );
        }
        if( objType == EEssDomainObjectType.CLUSTER ) {
            return getCluster( objName );
        }
        if( objType == EEssDomainObjectType.CONNECTION_POOL ) {
            return getConnectionPool( objName );
        }
        throw (new EssException ("Invalid domain object type."));
    }

    /**
     * Routes to the typed collection getter, so caching follows getCollection's rules; an unlisted
     * type throws.
     */
    public IEssIterator getChildObjects( EEssDomainObjectType objType )
    throws EssException {
        assertObjectIsValid();
        if( objType == EEssDomainObjectType.USER ) {
            return getUsers();
        }
        if( objType == EEssDomainObjectType.GROUP ) {
            return getGroups();
        }
        if( objType == EEssDomainObjectType.OLAP_SERVER ) {
            return getOlapServers();
        }
        if( objType == EEssDomainObjectType.ENTERPRISE_SERVER ) {
            return getEnterpriseServers();
        }
        if( objType == EEssDomainObjectType.APPLICATION ) {
            return getApplications();
        }
        if( objType == EEssDomainObjectType.DOMAIN ) {
            return getDomains();
        }
        if( objType == EEssDomainObjectType.ROLE ) {
            return getRoles();
        }
        if( objType == EEssDomainObjectType.CLUSTER ) {
            return getClusters();
        }
        if( objType == EEssDomainObjectType.CONNECTION_POOL ) {
            return getConnectionPools();
        }
        throw (new EssException ("Invalid domain object type."));
    }

    /**
     * Runs the sync with the signed-on user's name and password as the external credentials.
     */
    public Object[] syncSecurityStores( boolean enable, String syncType, String cstmDnFilter )
    throws EssException {
        return syncSecurityStores( enable, syncType, cstmDnFilter, null, false, m_signOnCxt.userName, m_signOnCxt.password );
    }

    /**
     * Runs the sync with caller-supplied external credentials instead of the signed-on ones.
     */
    public Object[] syncSecurityStores( boolean enable, String syncType, String cstmDnFilter, String externalUsername,
            String externalPw )
    throws EssException {
        return syncSecurityStores( enable, syncType, cstmDnFilter, null, false, externalUsername, externalPw );
    }

    /**
     * Both public overloads end here with a null service handle and external authentication left
     * enabled. The domain's own name is sent, and cstmDnFilter must be non-null.
     */
    private Object[] syncSecurityStores( boolean enable, String syncType, String cstmDnFilter, String clientServiceHandle,
            boolean disableExternalAuth, String externalUsername, String externalPw )
    throws EssException {
        assertObjectIsValid();
        assertParamIsNotNull( cstmDnFilter );
        return m_signOnCxt.orbPlugin.syncSecurityStores( enable, getName(), cstmDnFilter, clientServiceHandle, disableExternalAuth,
                externalUsername, externalPw );
    }

    /**
     * Requires a non-empty cluster name and a non-null command array before passing both to the
     * server unchanged.
     */
    public void syncCubeReplicas( String clusterName, String[] trigCmds )
    throws EssException {
        assertObjectIsValid();
        assertParamIsNotNullOrEmpty( clusterName );
        assertParamIsNotNull( trigCmds );
        m_signOnCxt.orbPlugin.syncCubeReplicas( clusterName, trigCmds );
    }

    /**
     * Each of the four names must be non-null and non-empty. Note that the server call takes both
     * hosts first and then both application names, which differs from this method's parameter
     * order.
     */
    public void copyOlapApplication( String srcHostName, String srcAppName, String tgtHostName,
                                        String tgtAppName ) throws EssException {
        assertObjectIsValid();
        assertParamIsNotNullOrEmpty_and_trim( srcHostName );
        assertParamIsNotNullOrEmpty_and_trim( srcAppName );
        assertParamIsNotNullOrEmpty_and_trim( tgtHostName );
        assertParamIsNotNullOrEmpty_and_trim( tgtAppName );
        // The copy runs with the signed-on user's credentials.
        m_signOnCxt.orbPlugin.copyApplicationAcrossServers( srcHostName, tgtHostName, srcAppName, tgtAppName,
                m_signOnCxt.userName, m_signOnCxt.password );
    }

    /**
     * Checks all six names, then calls the server with the order source host, target host, source
     * app, target app, source database, target database, and the signed-on credentials.
     */
    public void copyCube( String srcHostName, String srcAppName, String srcDbName, String tgtHostName,
                            String tgtAppName, String tgtDbName ) throws EssException {
        assertObjectIsValid();
        assertParamIsNotNullOrEmpty_and_trim( srcHostName );
        assertParamIsNotNullOrEmpty_and_trim( srcAppName );
        assertParamIsNotNullOrEmpty_and_trim( srcDbName );
        assertParamIsNotNullOrEmpty_and_trim( tgtHostName );
        assertParamIsNotNullOrEmpty_and_trim( tgtAppName );
        assertParamIsNotNullOrEmpty_and_trim( tgtDbName );
        m_signOnCxt.orbPlugin.copyCubeAcrossServers( srcHostName, tgtHostName, srcAppName, tgtAppName, srcDbName,
                tgtDbName, m_signOnCxt.userName, m_signOnCxt.password );
    }

    /**
     * Opens a cube view against the host resolved by getFinalHostName, using the signed-on
     * credentials and this domain as the view's parent.
     */
    public IEssCubeView openCubeView( String cubeViewName, String hostName, String type, String typeArgs,
            boolean isReadOnly, boolean hasUpdateLock, boolean getUserSelectionCtx, boolean useFullArrayRead )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, cubeViewName );
        return new EssCubeView( cubeViewName, getFinalHostName(hostName),
                m_signOnCxt.userName, m_signOnCxt.password, type, typeArgs, isReadOnly, hasUpdateLock, getUserSelectionCtx,
                useFullArrayRead, this );
    }

    /**
     * Variant without a host name or lock options; both the view name and the type are validated
     * before the view is built.
     */
    public IEssCubeView openCubeView( String cubeViewName, String type, boolean getUserSelectionCtx )
    throws EssException {
        assertObjectIsValid();
        assertParamIsValid( 1, cubeViewName );
        assertParamIsValid( 1, type );
        return new EssCubeView( cubeViewName,
                m_signOnCxt.userName, m_signOnCxt.password, type, getUserSelectionCtx, this );
    }

    /**
     * The object is marked deleted only after the server call returns, so a failed server delete
     * leaves it unmarked.
     */
    public void delete()
    throws EssException {
        assertObjectIsValid();
        m_signOnCxt.orbPlugin.deleteDomainStoreObject( getName(), 1, getContainerName() );
        setDeleted();
    }

    /**
     * Maps a server type to the class name used with EssObject.create; any type other than
     * enterprise or OLAP throws.
     */
    private String getServerClassName( IEssServer.EEssServerType serverType )
    throws EssException {
        if( serverType == IEssServer.EEssServerType.ENTERPRISE_SERVER ) {
            return "com.ralnetia.api.domain.EssEnterpriseServer";
        }
        if( serverType == IEssServer.EEssServerType.OLAP_SERVER ) {
            return "com.ralnetia.api.datasource.EssOlapServer";
        }
        throw new EssException( "Server type not supported." );
    }

    /**
     * Lazy loader: fetches the properties at most once until refreshPropertyValues is called
     * again, so later reads see the cached values even if the server changes.
     */
    private void refreshPropertyValues_ifNotAlreadyCached()
    throws EssException {
        if( m_props == null ) {
            this.refreshPropertyValues();
        }
    }

    /**
     * Resolves the container handed to server calls; a parent name taken from the dotted
     * constructor argument, even an empty one, takes precedence over the parent object.
     */
    private String getContainerName()
    throws EssException {
        if( m_parentName != null ){
            return m_parentName;
        }
        // A domain directly under the top-level Ralnetia object has an empty container name.
        if( getParent().getClass().getName() == "com.ralnetia.api.domain.Ralnetia" ) {
            return "";
        }
        return getParent().getName();
    }

    /**
     * Returns the collection for a COLL_ index, built through EssObject.create from s_collNames
     * with factory option 2 and an empty name. For example, getUsers with caching on creates
     * "EssUsers" on the first call and returns that same object on every later call.
     */
    private EssCollection getCollection( int collType )
    throws EssException {
        if( collType >= s_countColls ) {
            throw new EssException( "Invalid collection type." );
        }

        int optFac = 2;
        
        // Read on each call, so switching caching off makes later calls build fresh collections
        // while the cached ones remain stored.
        boolean getFromCache = isClientCachingEnabled();

        if( getFromCache && m_collsCache[ collType ] != null ) {
            return m_collsCache[ collType ];
        }

        EssCollection newColl = (EssCollection)EssObject.create( s_collNames[ collType ], "", optFac, this );

        // Only stored when caching is on; with caching off every call returns a new collection.
        if( getFromCache ) {
            m_collsCache[ collType ] = newColl;
        }

        return newColl;
    }

    /**
     * Closes each application in the cached application collection, then the base object, and
     * clears the cache slot so a later getApplications builds a new collection; when that
     * collection was never cached the method does nothing.
     */
    public void close()
    throws EssException {
        if( m_collsCache[ COLL_APPLICATIONS ] != null ) {
            // getCount is read again on every pass, so the loop bound follows the collection's
            // current size.
            for( int i = 0; i < m_collsCache[ COLL_APPLICATIONS ].getCount(); i++ ) {
                EssApplication app = (EssApplication)m_collsCache[ COLL_APPLICATIONS ].getAt( i );
                app.close();
            }
            
            super.close();
            m_collsCache[COLL_APPLICATIONS] = null;
        }
    }
}
