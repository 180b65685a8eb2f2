package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.domain.EssApplication;
import com.ralnetia.api.domain.EssDomain;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.domain.IEssServer;
import com.ralnetia.api.scripting.EssPluggableEngine;
import com.ralnetia.api.scripting.IEssPluggableEngine;
import com.ralnetia.api.session.EssSignOnContext;
import com.ralnetia.api.session.IEssCustomMessageHandler;
import com.ralnetia.api.session.IRalnetia;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class EssOlapServer extends EssObject implements IEssOlapServer
{
    protected EssOlapContext m_olapCxt = new EssOlapContext();

    private EssOlapServerProperties m_props;
    private EssCollection m_applications;


    //
    //
    //  Constructors/Factories
    //
    //

    public EssOlapServer(String serverName, int factoryType, EssApplication parent)
        throws EssException
    {
        // Only this constructor lowercases the name, so application-level servers are keyed in
        // lowercase while the real host name is kept in hostName.
        super(serverName.toLowerCase(), parent);
        m_olapCxt.signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
        m_olapCxt.hostName = serverName;

        // Factory type 1 also registers the server as a service component under its domain and
        // application.
        if ( factoryType == 1 )
            m_olapCxt.signOnCxt.orbPlugin.addServiceComponent (parent.getParent().getName(), parent.getName(), serverName);
    }

    /**
     * This form wraps a login that already exists: it builds with type 4 and marks the object
     * connected straight from the given context vector.
     */
    public EssOlapServer(String hostName, EssDomain parent, long[] contextVector)
        throws EssException
    {
        this(hostName, 4, parent);
        setConnected(contextVector);
    }
    
    public EssOlapServer(String serverName, int factoryType, EssDomain parent)
        throws EssException
    {
        super(serverName, parent);
        m_olapCxt.signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
    
        // Client caching follows the sign-on context setting when the object is built.
        setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);
    
        // Type 1 creates the server entry in the domain store, type 3 loads its stored properties
        // at once, types 2, 4 and 5 do nothing more, and any other type throws.
        switch ( factoryType )
        {
            case 1:
                m_olapCxt.signOnCxt.orbPlugin.createDomainStoreObject(serverName, 2, parent.getName(), null);
                break;

            case 2:
            case 4:
            case 5:
                break;

            case 3:
                refreshPropertyValues();
                break;

            default:
                throw new EssException("Cannot_create_olap_server_object_Invalid_factory_option", new Object[0], 2, 5);
        }
    }


    //
    //
    //  Client Cache
    //
    //
    
    public void refreshClientCache()
        throws EssException
    {
        clearClientCache();
    }
    

    public void clearClientCache()
        throws EssException
    {
        // Clearing the cache makes the next property read go back to the repository or rebuild
        // defaults. Unsaved property edits are lost.
        m_props = null;
        m_applications = null;
    }


    //
    //
    //  Properties
    //
    //

    public int getCountProperties() throws EssException { return 2; }
    public String[] getPropertyNames() throws EssException { return s_propNames; }
    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException { return s_propDataTypes; }
    public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException { return s_propModes; }

    

    /**
     * Property id 0 is the name and 1 is the description, which matches the count of 2. Any other
     * id throws.
     */
    protected IEssValueAny getOrSetPropertyValue(int propId, IEssValueAny propValue, boolean setValue)
        throws EssException
        {
        switch ( propId )
        {
            case 0:
                if ( setValue ) setName(propValue.getString());
                else propValue = new EssValueAny(getName());
                break;

            case 1:
                if ( setValue ) setDescription(propValue.getString());
                else propValue = new EssValueAny(getDescription());
                break;

            default:
                throw new EssException("Property_not_found", new Object[0], 2, 5);
        }

        return propValue;
    }


    // Overridden Base Methods

    /**
     * Returns the name of the OLAP server.
     *
     * @return <code>String</code> variable containing the name of the server.
     * @throws EssException 
     */
    public String getName() throws EssException { return super.getName(); }

    /**
     * Sets the name of the server.
     *
     * @param name 
     * @throws EssException 
     */
    public void setName(String name) throws EssException { super.setName(name); }


    // Ralnetia Specific Methods


    /**
     * Gets the description associated with the Ralnetia Server.
     *
     * @return the description of the Ralnetia Server
     * @throws EssException 
     */
    public String getDescription() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.desc;
    }

    /**
     * Sets the description associated with the Ralnetia Server.
     *
     * @param description 
     * @throws EssException 
     */
    public void setDescription(String description) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        // The new description is held only in memory until updatePropertyValues writes it to the
        // repository.
        m_props.desc = description;
    }


    /**
     * Gets the command associated with the Ralnetia Server.
     *
     * @return the command associated with the Ralnetia Server
     * @throws EssException 
     */
	public String getStartCommand() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return m_props.startCmd;
	}

    /**
     * Sets the command associated with the Ralnetia Server.
     *
     * @param startCmd 
     * @throws EssException 
     */
	public void setStartCommand(String startCmd) throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		m_props.startCmd = startCmd;
	}


    /**
     * Update the repository with all of the properties values that are currently in memory
     *
     * @throws EssException 
     */
    public void updatePropertyValues() 
        throws EssException
    {
        // With nothing cached, nothing has been read or edited, so nothing is written.
        if ( m_props != null )
        {
            m_olapCxt.signOnCxt.orbPlugin.setDomainStoreObjectProperties (
                getName(), 2, m_props, getParent().getName(), false);
        }

    }

    /**
     * Reads the properties values from the repository and puts them into memory
     *
     * @throws EssException 
     */
    public void refreshPropertyValues() 
        throws EssException
    {
        // The embedded plugin has no domain store, so it gets local properties built from the name
        // and an empty start command.
        if ( m_olapCxt.signOnCxt.orbPlugin.getType() != IRalnetia.EEssOrbPluginType.EMBEDDED )
        {
            m_props = (EssOlapServerProperties)m_olapCxt.signOnCxt.orbPlugin.getDomainStoreObjectProperties (
                getName(), 2, getParent().getName());
        }
        else
        {
            m_props = new EssOlapServerProperties(getName(), "" /* start arg*/);
        }
    }

    private void refreshPropertyValues_ifNotAlreadyCached() 
        throws EssException
    {
        // Properties are loaded at most once until the cache is cleared. The embedded case builds
        // defaults instead of reading the store.
        if ( m_props == null && m_olapCxt.signOnCxt.orbPlugin.getType() != IRalnetia.EEssOrbPluginType.EMBEDDED )
        {
            refreshPropertyValues();
        }   
        else if ( m_props == null )
        {
            m_props = new EssOlapServerProperties(getName(), "" /* start arg*/);
        }
    }


    //
    //
    //  Connection Context
    //
    //

    public void connect() throws EssException
    {
        connect(false, false, false, false, null);
    }

    /**
     * Establishes a connection to the Ralnetia Server with additional options
     *
     * @param secureMode specify whether the connection should use secure or encrypted mode
     * @param dedicatedMode specify whether the connection should use a dedicated thread
	 * @throws EssException 
     */
    public void connect(boolean secureMode, boolean dedicatedMode)
		throws EssException
    {
        connect(false, secureMode, dedicatedMode, false, null);
    }

    /**
     * Establishes a connection to the Ralnetia Server with additional options
     *
     * @param secureMode specify whether the connection should use secure or encrypted mode
     * @param dedicatedMode specify whether the connection should use a dedicated thread
     * @param readOnly 
     * @param userInfo 
     * @throws EssException 
     */
    public void connect(boolean secureMode, boolean dedicatedMode, boolean readOnly, String userInfo)
        throws EssException
    {
        connect(false, secureMode, dedicatedMode, readOnly, userInfo);
    }

	/**
	 * Establishes a connection to an Ralnetia server.
	 * <p>
	 * Users should be aware of the following connection issues:
	 * <ul>
	 * <li> All open connections on the Client or Server side should be closed
	 * when they are no longer needed.
	 * <li> It is recommended that connections are terminated by using the disconnect() method.
	 * <li> Client Connections can consume resources on the Server Side.
	 * </ul>
     * @param forceConnect specify whether to disconnect other connections
     * @throws EssException 
     */
    public void connect(boolean forceConnect) throws EssException
    {
        connect(forceConnect, false, false, false, null);
    }


    public synchronized void connect(boolean forceConnect, boolean secureMode, boolean dedicatedMode, boolean readOnlyMode, String userInfo)
        throws EssException
    {
        // Connecting twice on an open object throws, so a caller must disconnect before
        // reconnecting.
        assertConnectionNotExists();

        // The login uses the sign-on token and the dedicated-thread setting from the sign-on
        // context, plus the options given per call.
        long[] contextVector = m_olapCxt.signOnCxt.orbPlugin.essMainLogin(
            getName(), m_olapCxt.signOnCxt.accessToken,
            m_olapCxt.signOnCxt.needDedicatedServerThread, secureMode, dedicatedMode, readOnlyMode, userInfo);

        setConnected(contextVector);
    }

	/**
	 * The login's handles (instance at index 0, context at index 1), the plugin and host name are
	 * copied into this context before open(), and connected is set last, so nothing sees a
	 * connected flag without a plugin.
	 */
	protected void setConnected(long[] contextVector)
		throws EssException
	{
        m_olapCxt.hInst = contextVector[0];
        m_olapCxt.hCtx = contextVector[1];
        m_olapCxt.orbPlugin = m_olapCxt.signOnCxt.orbPlugin;
        m_olapCxt.hostName = getName();
		super.open();
        m_olapCxt.connected = true;
	}

    /**
     * Flag an Ralnetia Server as disconnected.
     *
	 * The essMainLogout call closes the connection.
     * Handle and internal information are set to 0.
     *
     * @throws EssException 
     */
    public void disconnect() throws EssException
    {
        disconnect(true);
    }

    private synchronized void disconnect(boolean reportException)
        throws EssException
    {
        assertConnectionExists();

        // isConnected pings the agent. If the ping fails, nothing here runs, and the object stays
        // open with its handle untouched.
        if ( isConnected() )
        {
            // When reportException is true, the local session is closed even if logout throws, and
            // the error gets the note that it was ignored. When false, a failed logout leaves the
            // object open.
            boolean disconnected = reportException;

			try
			{
	            m_olapCxt.orbPlugin.essMainLogout(m_olapCxt.hInst, m_olapCxt.hCtx, m_olapCxt.hConnPool);
	            // A successful logout always leads the finally block to close the object and clear
	            // the handle.
	            disconnected = true;
			}
            catch ( EssException e )
            {
				throw new EssException(
							4,
							e.getMessage() + 
							(disconnected ? EssApiResourceBundle.getString("This_error_is_ignored_and_the_client_session_is_closed") : ""),
							e.getNativeCode(),
							e.getNativeMessage());
            }
			finally
			{
				if ( disconnected )
				{
					super.close();
                    // The context handle is zeroed so later calls cannot reuse the old session
                    // handle.
                    m_olapCxt.hCtx = 0L ;
                    m_olapCxt.connected = false;
				}
			}
        }
    }


    /**
	 * Returns the status of the connection to the Ralnetia Server.
	 * <p>
	 * The isConnected method determines if the connection is open or closed
	 * by calling the essMainPingAgent method.
     *
     * @return <code>true</code> if the server is connected; <code>false</code> otherwise.
     * @throws EssException 
     */
    public boolean isConnected ()
        throws EssException
    {
        // A closed object reports false without a ping. An open one reports false when the ping
        // throws any exception.
        boolean connected = true;

        if ( isOpen() )
        {
            try
            {
                // Verify the connection actually exists on the server.
                m_olapCxt.orbPlugin.essMainPingAgent(m_olapCxt.hCtx);
            }
            catch ( Exception e )
            {
                connected = false;
            }
        }

        return isOpen() && connected;
    }


    /**
	 * Returns the version of the Ralnetia Server.
	 * <p>
	 * If getOlapServerVersion is called while not connected,
	 * an exception is raised.
	 * @return a string containing the three part version number of the Ralnetia Server
     * @throws EssException 
     */
    public String getOlapServerVersion ()
        throws EssException
    {
        String retStr = null;

        assertConnectionExists();
        // The reply holds at least three numbers: major, minor and patch. For example, 11, 1 and 2
        // give "11.1.2".
        short[] iOACGetVersionOutput = m_olapCxt.orbPlugin.essMainGetVersion (m_olapCxt.hCtx);
        // Response is an array containing the numeric components of the active version.
        // Output string is in the format major.minor.patch.
        retStr =
            iOACGetVersionOutput[0] + "." + iOACGetVersionOutput[1] + "." +
            iOACGetVersionOutput[2];
        return retStr;
    }


    //
    //
    //  Application
    //
    //

    /**
     * Returns an IEssIterator of applications associated with the Ralnetia Server to which the client is connected.
     *
     * @return list of applications as an <code>IEssIterator</code>.
     * @throws EssException 
     */
     public IEssIterator getApplications() throws EssException
     {
        assertConnectionExists();
        // Each call builds a new application collection through the factory. The cached
        // m_applications field is not used here.
        return (EssCollection)create("EssOlapApplications", "", 2, this);
     }

    /**
     * Returns an EssOlapApplication object that represents a application on the Ralnetia Server.
     *
     * @param appName name of the <code>EssOlapApplication</code>
     * @return <code>EssOlapApplication</code> for the specified appName.
     * @throws EssException 
     */
     public IEssOlapApplication getApplication (String appName)
        throws EssException
    {
        assertConnectionExists();
        return (IEssOlapApplication)create ("com.ralnetia.api.datasource.EssOlapApplication", appName, 3, this);
     }

     
     //
    //
    //  User
    //
    //

     public IEssOlapUser getOlapUser (String theUserName)
        throws EssException
     {
        assertConnectionExists();
        return (IEssOlapUser)create ("com.ralnetia.api.datasource.EssOlapUser", theUserName, 3, this);
     }

     public IEssOlapGroup getOlapGroup (String theGroupName)
        throws EssException
     {
        assertConnectionExists();
        return (IEssOlapGroup)create ("com.ralnetia.api.datasource.EssOlapGroup", theGroupName, 3, this);
     }

     public IEssIterator getOlapUsers (String cmd, String method, String target, boolean allSets)
        throws EssException
     {
        assertConnectionExists();
        EssOlapUserProperties[] users = m_olapCxt.orbPlugin.essMainListOlapUsers(m_olapCxt.hCtx, cmd, method, target, allSets);

        // The user list is built without a parent. Each user is created with type 5 from the
        // properties already returned, so no further lookup happens.
        EssCollection list = new EssCollection("", 0, null);
        for ( int i = 0 ; i < users.length; i++ )
        {
            list.add(new EssOlapUser(users[i].name, users[i], 5, this));
        }

        return list;
     }

     public IEssIterator getOlapGroups (String userName, String filter)
        throws EssException
     {
        assertConnectionExists();
        EssOlapUserProperties[]  groups = m_olapCxt.orbPlugin.essMainListOlapGroups(m_olapCxt.hCtx, userName, filter);
        EssCollection list = new EssCollection("", 0, null);
        for ( int i = 0;  i < groups.length; i++ )
        {
            list.add(new EssOlapGroup(groups[i].name, groups[i], 5, this));
        }
        return list;
     }

    public IEssOlapLicenseInfo getOlapLicenseInfo(String info)
    	throws EssException
    {
       assertConnectionExists();
       return (IEssOlapLicenseInfo)create ("com.ralnetia.api.datasource.EssOlapLicenseInfo",    
           info,
           3,
           this);
    }

    //
    //
    //  Server methods
    //
    //

    /**
     * Returns the Ralnetia Security Mode. 
     * 
     * @return Ralnetia Security Mode
     * @throws EssException 
     */
    public short getOlapSecurityMode ()
        throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.orbPlugin.essMainGetRalnetiaSecurityMode(m_olapCxt.hCtx);
    }

    /**
     * Creates a new OLAP user.
     * @param userName User Name
     * @param password Password
     * @return a new OLAP user
     * @throws EssException 
     */
    public IEssOlapUser createOlapUser (String userName, String password)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainCreateUser(m_olapCxt.hCtx, userName, password);
        // The new user is fetched back by name, so the returned object reflects the server state
        // after creation.
        return getOlapUser(userName);
    }

    /**
     * Creates a new OLAP user.
     * <p>
     * Also supported is a <em>mapping name</em>.
     * <p>
     *
     * @param userName User Name
     * @param password Password
     * @param userInfo User Info
     * @param mappingName mapping name
     * @return a new OLAP user 'extended' version.
     * @throws EssException 
     */
    public IEssOlapUser createOlapExtUser(String userName, String password, String userInfo, String mappingName)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainCreateExtUser(m_olapCxt.hCtx, userName, password, userInfo, mappingName);
        return getOlapUser(userName);
    }

    /**
     * Creates a new OLAP user of the given type.
     * @param userName User Name
     * @param password Password
     * @param userType Type of User 
     * @return a new OLAP user
     * @throws EssException 
     */
    public IEssOlapUser createOlapUserWithType (String userName, String password, short userType)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainCreateUserWithType(m_olapCxt.hCtx, userName, password, userType);
        return getOlapUser(userName);
    }

    /**
     * Creates a new OLAP user of the given type.
     * <p>
     * Also supported is a <em>mapping name</em>.
     * <p>
     *
     * @param userName     Name of the new user
     * @param password     Password of the new user
     * @param userInfo     User Info
     * @param mappingName  Authentication mapping strategy used for mapping an
     *                     external account to a user or group
     * @param userType     type of user
     * @return a new OLAP user extended version
     * @throws EssException 
     */
    public IEssOlapUser createOlapExtUserWithType(String userName, String password, String userInfo, String mappingName, short userType)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainCreateExtUserWithType(m_olapCxt.hCtx, userName, password, userInfo, mappingName, userType);
        return getOlapUser(userName);
    }

    /**
     * Creates a new application.
	 * <p>
     * @param theAppName the name of the application
     * @return a new application
     * @throws EssException 
     */
    public IEssOlapApplication createApplication (String theAppName)
        throws EssException
    {
        assertConnectionExists();
        assertParamIsValid (6, theAppName);
        return new EssOlapApplication(theAppName, 1, this);
    }


    /**
     * @param theAppName
     * @param theString encoding
     * @return 
     * @throws EssException
     */
    public IEssOlapApplication createApplication (String theAppName, String theString)
        throws EssException
    {
        assertConnectionExists();
        // "utf8", matched without regard to case, switches the name check to the Unicode rules.
        // Any other encoding uses the plain check.
        if (theString.equalsIgnoreCase("utf8"))
        {
            assertUnicodeParamIsValid(6, theAppName);
        }
        else
        {
            assertParamIsValid(6, theAppName);
        }
        return new EssOlapApplication(theAppName, 1, null, this, theString);
    }

    /**
     * @param str1 Application Name
     * @param str2 
     * @param str3 
     * @param arg4 
     * @param arg5 
     * @return 
     * @throws EssException
     */
     public IEssOlapApplication createAppWithFrontEndAppTypeAndId (String str1, String str2, String str3, short arg4, short arg5)
        throws EssException
      {
        assertConnectionExists();
        assertParamIsValid (6, str1);
        return new EssOlapApplication(str1, 1, null, this, str2, str3, arg4, arg5);
     }

    /**
     * @param theAppName
     * @param theString
     * @param arg2 
     * @param arg3 
     * @return 
     * @throws EssException
     */
     public IEssOlapApplication createApplicationWithFrontEndAppType (String theAppName, String theString, short arg2, short arg3)
        throws EssException
     {
        assertConnectionExists();
        if((theString != null) && theString.equalsIgnoreCase("utf8"))
        {
            assertUnicodeParamIsValid(6, theAppName);
        }
        else
        {
            assertParamIsValid(6, theAppName);
        }
            // A null encoding is passed on as an empty string.
            return new EssOlapApplication(theAppName, 1, null, this, null, ((theString != null)?theString:""), arg2, arg3);
     }


     /**
      * @param theAppName The appName to create
      * @param storageType The type of storage.
      * @return A new application of the specified type.
     * @throws EssException 
      */
    public IEssOlapApplication createApplication (String theAppName, short storageType)
        throws EssException
    {
        assertConnectionExists();
        assertParamIsValid (6, theAppName);
        // This form always creates the application with the "native" encoding.
        return new EssOlapApplication(theAppName, 1, null, this, storageType, "native");
    }
    /**
     * @param theAppName Application Name
     * @param storageType 
     * @param theString encoding
     * @return 
     * @throws EssException 
     */
    public IEssOlapApplication createApplication (String theAppName, short storageType, String theString)
        throws EssException
    {
        assertConnectionExists();
        if((theString != null) && theString.equalsIgnoreCase("utf8"))
        {
            assertUnicodeParamIsValid(6, theAppName);
        }
        else
        {
            assertParamIsValid(6, theAppName);
        }
        // A null encoding is passed on as an empty string. The storage type is kept as given.
        return new EssOlapApplication(theAppName, 1, null, this, storageType, ((theString != null)?theString:""));
    }

    /**
     * Creates a new application with the specified configuration information
	 * and returns it as an <code>IEssOlapApplication</code> object.
	 * <p>
     * @param appName 
     * @param logFileName 
     * @param cacheSize 
     * @param dataCompression - Toggle data compression ON=true, OFF=false.
     * @param isndWithData 
     * @param isdrWithData 
     * @param isll 
     * @param allowneo 
     * @param isIsoTransactions 
     * @param timeoutNum 
     * @param minPriv 
     * @return return the newly created application, <code>EssOlapApplication</code>.
     * @throws EssException 
     */
    public IEssOlapApplication createApplication(
        String appName,
        String logFileName,
        int cacheSize,
        boolean dataCompression,
        boolean isndWithData,
        boolean isdrWithData,
        boolean isll,
        boolean allowneo,
        boolean isIsoTransactions,
        int timeoutNum,
        IEssCube.EEssCubeAccess minPriv
    ) throws EssException
    {
        assertConnectionExists();
        assertParamIsValid (6, appName);
        
        EssApplicationState appState = new EssApplicationState(logFileName,
            dataCompression,
            isndWithData,
            EssOlapApplication.convMinimumCubeAccess(minPriv),
            isll,
            isdrWithData,
            allowneo,
            isIsoTransactions,
            timeoutNum * 60,
            cacheSize);

        return new EssOlapApplication(appName, 1,
            appState, this, null);
    }

    public void convertApplicationToUnicode(String appName)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainConvertApplicationToUnicode(m_olapCxt.hCtx, appName);
    }

    public void setUnicodeEnabled(boolean mode)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainSetServerMode(m_olapCxt.hCtx, mode);
    }

    public boolean isUnicodeEnabled() throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.orbPlugin.essMainGetServerMode(m_olapCxt.hCtx);
    }
    /**
     * Returns a list of current connections on the Ralnetia Server.
     * 
     * @return list of current connections as an <code>IEssIterator</code>
     * @throws EssException 
     */
    public IEssIterator getConnections() throws EssException
    {
        EssOlapConnectionInfo[] list = m_olapCxt.orbPlugin.essMainListConnections(m_olapCxt.hCtx);

        EssCollection olapConns = new EssCollection("", 0, null);
        for ( int i = 0 ; i < list.length; i++ )
        {
            // Each connection entry is linked back to this server so it can act through this
            // session.
            list[i].setOlapServer(this);
            olapConns.add(list[i]);
        }

        return olapConns;
    }

    /**
     * Returns a list of current sessions on the Ralnetia Server for the specified matching filter string.
     *
     * @param userName
     * @param applicationFilter 
     * @param dbFilter 
     * @param flags - 
     * @return list of sessions for the <code>userName,applicationFilter,dbFilter</code>, 
     * wildcard strings, to be included in the session list.
     * @throws EssException 
     */
    public IEssIterator getConnections(long userName, String applicationFilter, String dbFilter, String flags)
        throws EssException
    {
        IEssIterator connections = null;
		EssOlapSession[] list = m_olapCxt.orbPlugin.essMainListSessions(m_olapCxt.hCtx, userName, applicationFilter, dbFilter, flags);
        EssCollection olapConns = new EssCollection("", 0, null);

		// A null session list gives an empty collection.
		if (list != null)
		{
			for ( int i = 0 ; i < list.length ; i++ )
			{
				list[i].setOlapServer(this);
				olapConns.add(list[i]);
			}
		}

        connections =  olapConns;
        return connections;
    }

    public String[] getActive()
        throws EssException
    {
        assertConnectionExists();
        Object[] active = m_olapCxt.orbPlugin.essMainGetActive(m_olapCxt.hCtx);
        String[] result = null;

        if (active != null)
        {
	        // Slot 0 is the active application and slot 1 the active database. Empty names are
	        // returned as null.
	        String appName = (String)active[0];
            String dbName = (String)active[1];

	        // Change empty string to null
	        if (appName != null && appName.length() == 0)
	            appName = null;
	        if (dbName != null && dbName.length() == 0)
	            dbName = null;

            result = new String[] {appName, dbName };
	    }

        return result;
    }

    public void setActive(String appName, String dbName)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainSetActive(m_olapCxt.hCtx, appName, dbName);
    }

    public void clearActive()
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainClearActive(m_olapCxt.hCtx);
    }

    /**
     * Starts an Ralnetia server. Not supported.
     *
     * @throws EssException 
     */
    public void start() throws EssException
    {
        throw new EssException("Operation_not_supported", new Object[0], 2, 5);
    }

    /**
     * Starts an Ralnetia Server with additional parameters. Not supported.
     *
     * @param startScript
     * @param roleInfo 
     * @param user 
     * @throws EssException 
     */
    public void start(String startScript, String roleInfo, String user) throws EssException
    {
        throw new EssException("Operation_not_supported", new Object[0], 2, 5);
    }


    /**
     * Stops the Ralnetia Server.
     *
     * @throws EssException 
     */
    public void stop() throws EssException
    {
        // The session is closed before shutdown. Shutdown then addresses the server by name with
        // the sign-on credentials, not through the session handle.
        if ( isConnected() )
            disconnect();

        m_olapCxt.signOnCxt.orbPlugin.essMainShutdownServer(getName(), m_olapCxt.signOnCxt.userName, m_olapCxt.signOnCxt.password);
    }


    /**
    * Returns the size of the Ralnetia Log.
    * @param writeToFile 
    * @param whichLog 
    * @return the size of the Ralnetia Log, in bytes.
    * @throws EssException 
    */
    public int getLogSize (boolean writeToFile, String whichLog)
        throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.orbPlugin.essMainLogSize(m_olapCxt.hCtx, writeToFile, whichLog);
    }

    public void writeToLogFile (boolean writeToFile, String whichLog)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainWriteToLogFile(m_olapCxt.hCtx, writeToFile, whichLog);
    }

    public void deleteLogFile ()
        throws EssException
    {
        assertConnectionExists();
        // A null name deletes all log files.
        m_olapCxt.orbPlugin.essMainDeleteLogFile(m_olapCxt.hCtx, null /* all files */);
    }


    /**
     * Returns outstanding requests on the Ralnetia Server
     * @param str1 
     * @param str2 user 
     * @param str3 Application Filter
     * @return outstanding requests for the specified filter strings.
     * @throws EssException 
     */
    public IEssIterator getRequests(String str1, String str2, String str3)
        throws EssException
    {
        assertConnectionExists();
		EssOlapRequest[] value = 
			m_olapCxt.orbPlugin.essMainListRequests(
				m_olapCxt.hCtx,
				str1,
				str2,
				str3);
		// Each request gets this server's context so that later calls on it use the same session.
		EssCollection col = new EssCollection("", 0, this);
		if (value != null)
		{
			for (int i = 0 ; i < value.length ; i++)
			{
                value[i].initialize(m_olapCxt);
				col.add(value[i]);
			}
		}
		IEssIterator iter = col.getIterator();
		return iter;
     }

    /**
     * Sets whether spanning multiple relational sources is enabled.
     *
     * @param isSpanRelSrc 
     * @throws EssException 
     */
    public void setSpanRelationalSource(boolean isSpanRelSrc)
        throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainSpanRelationalSource(m_olapCxt.hCtx, isSpanRelSrc);
        // The cached flag changes only after the server call returns, and isSpanRelationalSource
        // reads only this cached value.
        m_olapCxt.m_spanRelSrc = isSpanRelSrc;
    }

    /**
     * @return 
     * @throws EssException 
     */
    public boolean isSpanRelationalSource() throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.m_spanRelSrc;
    }

    /**
     * This will sync the external and native security (if present) for the selected user
     * @param user 
     * @throws EssException 
     */
    public void syncUser (String user) throws EssException
    {
        m_olapCxt.orbPlugin.essMainSyncUser(m_olapCxt.hCtx, user);
    }

    /**
     * This will sync the external and native security (if present) for all users.
     * @throws EssException 
     */
    public void syncUsers () throws EssException
    {
        m_olapCxt.orbPlugin.essMainSyncUsers(m_olapCxt.hCtx);
    }

    /**
     * This will sync the external and native security (if present) for all groups
     * @throws EssException 
     */
    public void syncGroups () throws EssException
    {
         m_olapCxt.orbPlugin.essMainSyncGroups(m_olapCxt.hCtx);
    }

    /**
     * This will sync the external and native security (if present) for users
     * and groups in the selected application
     * @param application 
     * @throws EssException 
     */
    public void syncUsersAndGroupsWithApp (IEssOlapApplication application) throws EssException
    {
         // Only the application's name is sent to the server.
         m_olapCxt.orbPlugin.essMainSyncUsersAndGroupsWithApp(m_olapCxt.hCtx, application.getName());
    }

    /**
     * Resyncs the shared services security.
     * @throws EssException 
     */
    public void resyncSSSecurity () throws EssException
    {
         m_olapCxt.orbPlugin.essMainResyncSSSecurity(m_olapCxt.hCtx);
    }

    /**
     * This will syncronize all Shared Service registered applications with Ralnetia
     * @throws EssException 
     */
    public void reRegisterAllApplications() throws EssException
    {
        // An empty application name with the flag true asks for all registered applications.
        m_olapCxt.orbPlugin.essMainReRegisterApplication( m_olapCxt.hCtx, "", true);
    }

    /**
     * Creates a new OLAP group
     * @param str group name 
     * @return a new OLAP group by name
     * @throws EssException 
     */
    public IEssOlapGroup createOlapGroup (String str)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainCreateGroup(m_olapCxt.hCtx, str);
        // The new group is fetched back by name after the server creates it.
        return getOlapGroup(str);
    }

    public void createCDF (String cdfName, String appName, int cdfType, String cdfFormula, String cdfExpDesc)
        throws EssException
    {
        m_olapCxt.orbPlugin.createCDF(m_olapCxt.hCtx, null, 
            cdfName, appName, cdfType, cdfFormula, cdfExpDesc);
    }
    
    public void deleteCDF (String cdfName)
        throws EssException
    {
        m_olapCxt.orbPlugin.deleteCDF(m_olapCxt.hCtx, null, 
            cdfName);
    }

    public void createCDM (String cdmName, String cdmText, String cdmSignature, String cdmType, String cdmExpDesc)
        throws EssException
    {
        // Signature is a string in the format "(parameter [, parameter [,...]])"
        // where parameter is one of (any,
        // single,
        // group,
        // optional, or optional_group)
        // Make sure brackets are removed before we send server the ANY/SINGLE/GROUP codes.

        // default is ANY
        String sig = null;
        // A missing or empty signature becomes "(Any)", which encodes to the single code "A".
        if ( cdmSignature == null || cdmSignature.length() == 0 )
            sig = "(Any)";
        else
            sig = cdmSignature.trim();

        // Remove leading and trailing parentheses
        if ( sig.charAt(0) == '(' )
            sig = sig.substring(1, sig.length()-1);

        StringBuffer regSig = new StringBuffer();

        // Create token of the signature to pick up parameter
        StringTokenizer parms = new StringTokenizer(sig, ", " );
        while ( parms.hasMoreTokens() )
        {
            String parm = parms.nextToken();

            // Keywords match case-insensitively. ANY, SINGLE, GROUP, OPTIONAL and OPTIONAL_GROUP
            // map to A, S, V, O and X, and the codes keep the order of the parameters.
            if ( parm.equalsIgnoreCase("ANY") )
                regSig.append('A');
            else if (parm.equalsIgnoreCase("SINGLE") )
                regSig.append('S');
            else if (parm.equalsIgnoreCase("GROUP") )
                regSig.append('V');
            else if (parm.equalsIgnoreCase("OPTIONAL") )
                regSig.append('O');
            else if (parm.equalsIgnoreCase("OPTIONAL_GROUP") )
                regSig.append('X');
            else
            {
                // An unknown keyword throws before anything reaches the server, so a partly
                // encoded signature is never registered.
                throw new EssException("Invalid_Signature_parameter", new Object[0], 2, 5);
            }
        }

        // The server receives only the letter codes, for example "ASO" for "(any, single,
        // optional)".
        m_olapCxt.orbPlugin.createCDM(m_olapCxt.hCtx, null,
            cdmName, cdmText, regSig.toString(), cdmType, cdmExpDesc);
    }

    public void deleteCDM (String cdmName)
        throws EssException
    {
        m_olapCxt.orbPlugin.deleteCDM(m_olapCxt.hCtx, null, 
            cdmName);
    }

    public String[][] getCDM_CDF()
        throws EssException
    {
        return m_olapCxt.orbPlugin.getCDM_CDF(m_olapCxt.hCtx, null);
    }

    public void setMessageHandler (IEssCustomMessageHandler messagehandler)
        throws EssException
    {
        m_olapCxt.orbPlugin.setMessageHandler(messagehandler);
    }

    public IEssCustomMessageHandler getMessageHandler()
        throws EssException
    {
        return m_olapCxt.orbPlugin.getMessageHandler();
    }
    
    // Olap specific wrappers
	public IEssMaxlSession openMaxlSession (String theSchema)
		throws EssException
	{
		// The schema check runs only when assertions are enabled globally.
		if ( s_enableAssertions )
		{
			assertObjectIsValid();
			assertParamIsValid (1, theSchema);
		}

		return new EssMaxlSession((String)theSchema, this);
	}

    /**
     * Creates a new substitution variable with the value specified in
     * value parameter.
     * @param name
     * @param value 
     * @throws EssException 
     */
    public void createSubstitutionVariable(String name, String value) throws EssException
    {
        assertConnectionExists();
        // Server-level variables use empty application and database names.
        m_olapCxt.orbPlugin.essMainCreateVariable(m_olapCxt.hCtx, m_olapCxt.hostName, "", "", name, value);
    }
    
    /**
     * This deletes an existing substitution variable.
     * @param name
     * @throws EssException 
     */
    public void deleteSubstitutionVariable(String name) throws EssException
    {
        assertConnectionExists();
        m_olapCxt.orbPlugin.essMainDeleteVariable(m_olapCxt.hCtx, m_olapCxt.hostName, "", "", name);
    }

    /**
     * This returns the value associated with a particular substitution variable
     * @param name
     * @return value associated with the <code>name</code> substitution variable
     * @throws EssException 
     */
    public String getSubstitutionVariableValue(String name) throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.orbPlugin.essMainGetVariable(m_olapCxt.hCtx, m_olapCxt.hostName, "", "", name);
    }
    /**
     * This returns a list of substitution variables and their corresponding values
     * @return a two-dimensional array of strings containing variable names and the values
     * @throws EssException 
     */
    public String[][] getSubstitutionVariables() throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.orbPlugin.essMainListVariables(m_olapCxt.hCtx, m_olapCxt.hostName, "", "");
    }


    //
    //
    //  Olap File Object
    //
    //


    public IEssIterator getOlapFileObjects(String appName, String dbName, int objectType)
        throws EssException
    {
        EssOlapFileObjectProperties[] properties = m_olapCxt.orbPlugin.essMainListObjects(m_olapCxt.hCtx, objectType, appName, dbName);
        EssCollection list = new EssCollection("", 0, this);

        for ( int i = 0; i < properties.length; i++ )
            list.add(new EssOlapFileObject(properties[i]));

        return list.getIterator();
    }

    public IEssOlapFileObject isOlapFileObject(String appName, String dbName, int objectType, String objectName)
        throws EssException
    {
        EssOlapFileObject object = null;

        EssOlapFileObjectProperties[] properties = m_olapCxt.orbPlugin.essMainListObjects(m_olapCxt.hCtx, objectType, appName, dbName);

        // A null listing from the server makes this method return null rather than fail.
        for ( int i = 0; properties != null && i < properties.length; i++ )
        {
            boolean appMatch = false;
            boolean dbMatch = false;

            EssOlapFileObjectProperties prpts = properties[i];

            // The object name must match exactly, including case. A null objectName never matches
            // anything.
            if ( objectName == null || !objectName.equals(prpts.Name) )
                continue;

            // The application name matches case-insensitively. A null appName matches only an
            // entry whose application is also null.
            if ( appName == null && prpts.AppName == null )
                appMatch = true;
            else if ( appName == null || !appName.equalsIgnoreCase(prpts.AppName) )
                continue;
            else
                appMatch = true;

            // The database name follows the same rule as the application name: a null dbName
            // matches only a null entry, otherwise the match ignores case.
            if ( appMatch && dbName == null && prpts.DbName == null )
                dbMatch = true;
            else if ( appMatch && dbName != null && dbName.equalsIgnoreCase(prpts.DbName) )
                dbMatch = true;
            else
                continue;

            // Only the first entry that matches is returned.
            if ( dbMatch )
            {
                object = new EssOlapFileObject(prpts);
                break;
            }
        }

        return object;
    }


    public IEssOlapFileObject getOlapFileObject(String appName, String dbName, int objectType, String objectName)
        throws EssException
    {
        IEssOlapFileObject object =
            new EssOlapFileObject(
                m_olapCxt.orbPlugin.essMainGetObjectInfo(
                    m_olapCxt.hCtx, objectType, appName, dbName, objectName));

        return object;
    }


    public void copyOlapFileObjectFromServer(String appName, String dbName, int objectType, String objectName, String fileName, boolean overwrite)
        throws EssException
    {
        java.io.OutputStream fileStream = null;

        try
        {
            // The second argument false opens the file without appending, so an existing file is
            // truncated.
            fileStream = new java.io.FileOutputStream(fileName, false);
            copyOlapFileObjectFromServer(appName, dbName, objectType, objectName, fileStream, overwrite);
        }
        catch ( Throwable e )
        {
            EssException e2 = new EssException(com.ralnetia.api.base.EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
            e2.setNativeCode(e instanceof EssException ? ((EssException)e).getNativeCode() : 0);
            e2.setLogMessage(
				EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) +
				e.getMessage());
			throw e2;
        }
        finally
        {
            // Errors while closing the stream are dropped, so only the copy error reaches the
            // caller.
            try
            {
                if ( fileStream != null )
                    fileStream.close();
            }
            catch ( java.io.IOException ex )
            {
            }
        }
    }


    public void copyOlapFileObjectFromServer(String appName, String dbName, int objectType, String objectName, java.io.OutputStream stream, boolean overwrite)
        throws EssException
    {
        assertParamIsNotNull (stream);

        // Any failure, I/O or server, is rewrapped with the same client-file message and keeps the
        // native code when the cause is an EssException.
        try
        {
            Serializable[] returnVals = m_olapCxt.orbPlugin.essMainGetObject(
                                            m_olapCxt.hCtx, objectType, appName, dbName, objectName,
                                            null,
                                            overwrite);

            // The first reply holds the total object size in slot 0 and the first chunk of bytes
            // in slot 1.
            long numBytes = ((Long)returnVals[0]).longValue();
            byte[] chunk = (byte[])returnVals[1];
            long totalBytes = 0;

            while ( true )
            {
                stream.write(chunk);
                totalBytes += chunk.length;

                // Chunks keep being pulled with essMainGetObjectInternal until the bytes written
                // reach the total the server reported.
                if ( totalBytes >= numBytes)
                    break;

                chunk = m_olapCxt.orbPlugin.essMainGetObjectInternal(m_olapCxt.hCtx);
            }
        }
        catch ( Throwable e )
        {
            EssException e2 = new EssException(com.ralnetia.api.base.EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
            e2.setNativeCode(e instanceof EssException ? ((EssException)e).getNativeCode() : 0);
            e2.setLogMessage(
				EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) +
				e.getMessage());
			throw e2;
        }
    }


    public void copyOlapFileObjectToServer(String appName, String dbName, int objectType, String objectName, String fileName, boolean overwrite)
        throws EssException
    {
        java.io.InputStream fileStream = null;

        try
        {
            java.io.File file = new java.io.File(fileName);
            fileStream = new java.io.FileInputStream(file);
            // The file length on disk becomes the byte count that drives how the stream is split
            // into chunks.
            copyOlapFileObjectToServer(appName, dbName, objectType, objectName, fileStream, overwrite, file.length());
        }
        catch ( Throwable e )
        {
            EssException e2 = new EssException(com.ralnetia.api.base.EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
            e2.setNativeCode(e instanceof EssException ? ((EssException)e).getNativeCode() : 0);
            e2.setLogMessage(
				EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) +
				e.getMessage());
			throw e2;
        }
        finally
        {
            try
            {
                if ( fileStream != null )
                    fileStream.close();
            }
            catch ( java.io.IOException ex )
            {
            }
        }
    }


    public void copyOlapFileObjectToServer(String appName, String dbName, int objectType, String objectName, java.io.InputStream stream, boolean overwrite, long numBytes)
        throws EssException
    {
        assertParamIsNotNull (stream);

        // Data is sent in chunks of at most 2 MB
        long bytesPerChunk = (numBytes > 2097152L ? 2097152L : numBytes);

        try
        {
            // The first chunk is sized from numBytes, so numBytes has to be the exact stream
            // length for the server's total to match what is sent.
            byte[] chunk = new byte[(int)bytesPerChunk];
            new java.io.DataInputStream(stream).readFully(chunk);
            int bytesRead = chunk.length;

            // The first put sends the total byte count with the first chunk. Every later chunk
            // goes through essMainPutObjectInternal, which carries no total.
            m_olapCxt.orbPlugin.essMainPutObject(m_olapCxt.hCtx, objectType, appName, dbName, objectName,
                null,
                new Serializable[] {numBytes, chunk},
                overwrite);

            // The whole object fit in the first chunk, so there is no follow-up transfer.
            if ( numBytes == bytesRead )
                return;

            long bytesSent = 0;

            while ( true )
            {
                // bytesSent counts the chunk sent on the previous pass, including the first one
                // sent before the loop.
                bytesSent += chunk.length;

                if ( bytesSent >= numBytes )
                    break;

                // The last chunk is cut to the bytes that remain. With numBytes 5,000,000 and
                // 4,194,304 sent, it is 805,696 bytes.
                if ( bytesSent + 2097152L > numBytes )
                {
                    chunk = new byte[(int)(numBytes - bytesSent)];
                }
                else
                {
                    chunk = new byte[2097152];
                }

                new java.io.DataInputStream(stream).readFully(chunk);

                m_olapCxt.orbPlugin.essMainPutObjectInternal(m_olapCxt.hCtx, objectType, appName, dbName, objectName,
                    chunk, overwrite);
            }
        }
        catch ( Throwable e )
        {
            EssException e2 = new EssException(com.ralnetia.api.base.EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
            e2.setNativeCode(e instanceof EssException ? ((EssException)e).getNativeCode() : 0);
            e2.setLogMessage(
				EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) +
				e.getMessage());
			throw e2;
        }
    }


    public void lockOlapFileObject(String appName, String dbName, int objectType, String objectName)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainLockObject(m_olapCxt.hCtx, objectType, appName, dbName, objectName);
    }


    public void unlockOlapFileObject(String appName, String dbName, int objectType, String objectName)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainUnlockObject(m_olapCxt.hCtx, objectType, appName, dbName, objectName);
    }


    public void createOlapFileObject(String appName, String dbName, int objectType, String objectName)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainCreateObject(m_olapCxt.hCtx, objectType, appName, dbName, objectName);
    }


    public void deleteOlapFileObject(String appName, String dbName, int objectType, String objectName)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainDeleteObject(m_olapCxt.hCtx, objectType, appName, dbName, objectName);
    }


    public void renameOlapFileObject(String appName, String dbName, int objectType, String oldName, String newName)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainRenameObject(m_olapCxt.hCtx, objectType, appName, dbName, oldName, newName);
    }


    public void copyOlapFileObject(
        String fromApp, String fromDb, int objectType, String fromName, String toApp, String toDb, String toName)
        throws EssException
    {
        // The same session handle serves both source and destination, so both ends are on this
        // server.
        m_olapCxt.orbPlugin.essMainCopyObject(m_olapCxt.hCtx, m_olapCxt.hCtx, objectType, fromApp, toApp, fromDb, toDb, fromName, toName);
    }


    public void changeOlapPassword(String userName, String oldPassword, String newPassword)
        throws EssException
    {
		// The password change goes through the sign-on plugin by server name, so it does not need
		// an open session.
		m_olapCxt.signOnCxt.orbPlugin.essMainSetOlapPassword(getName(), userName, oldPassword, newPassword);
    }


    public void copyOlapFileFromServer(String remoteName, String localName)
        throws EssException
    {
        if ( 0 == 1 )
        {
            m_olapCxt.orbPlugin.essMainFTPGetObject(m_olapCxt.hCtx, remoteName, localName);
        }
        else
        {
            // When no output name is given, the server returns the whole file contents as one byte
            // array.
            byte[] chunk = m_olapCxt.orbPlugin.essMainFTPGetObject(m_olapCxt.hCtx, remoteName, /* outName */ null);

            try
            {
                java.io.FileOutputStream fileStream = new java.io.FileOutputStream(localName, false /* append */);
                fileStream.write(chunk);
                fileStream.close();
            }
            catch ( Throwable e )
            {
                EssException e2 = new EssException(com.ralnetia.api.base.EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
                e2.setLogMessage(
					EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) +
					e.getMessage());
				throw e2;
            }
        }
    }


    public void copyOlapFileToServer(String localName, String remoteName)
        throws EssException
    {
        if ( 0 == 1 )
        {
            m_olapCxt.orbPlugin.essMainFTPPutObject(m_olapCxt.hCtx, remoteName, localName, /* chunk */ null);
        }
        else
        {
            byte[] chunk = null;

            try
            {
                // The whole local file is read into one array before anything is sent, so its
                // length must fit in an int.
                java.io.RandomAccessFile fileStream = new java.io.RandomAccessFile(localName, "r"); /* read-only */
                chunk = new byte[(int)fileStream.length()];
                fileStream.readFully(chunk);
                fileStream.close();
            }
            catch ( Throwable e )
            {
                EssException e2 = new EssException(com.ralnetia.api.base.EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
                e2.setLogMessage(
					EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) +
					e.getMessage());
				throw e2;
            }

            m_olapCxt.orbPlugin.essMainFTPPutObject(m_olapCxt.hCtx, remoteName, /* inName */ null, chunk);
        }
    }

    
    /*** Internal API ***/

    public void setDBProperty(String appName, String dbName, String propertyName, String propertyValue)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainSetDBProperty(m_olapCxt.hCtx, appName, dbName, propertyName, propertyValue);
    }

    public String getDBProperty(String appName, String dbName, String propertyName) throws EssException
    {
        return m_olapCxt.orbPlugin.essMainGetDBProperty(m_olapCxt.hCtx, appName, dbName, propertyName);
    }

    public IEssServer.EEssServerType getServerType() throws EssException
	{
	    return IEssServer.EEssServerType.OLAP_SERVER;
	}

    /**
     * Abort the last executed request.
     * This calls essMainKillRequest which allows the server to abort a request in the same way
     * as if the client session was killed or the process id killed.
     *
     * @throws EssException
     */
    public void killLastRequest() throws EssException
    {
        // The kill request goes by server name and sign-on credentials, so it can reach the
        // request even while this handle is busy.
        m_olapCxt.orbPlugin.essMainKillRequest(getName(), m_olapCxt.signOnCxt.userName,
              m_olapCxt.signOnCxt.password, m_olapCxt.hCtx);
    }

    /**
     * Abort this connections last ordered request.
     * This calls essMainKillOwnRequest which allows a client to abort its own request.
     *
     * @throws EssException
     */
    public void killOwnRequest() throws EssException
    {
        m_olapCxt.orbPlugin.essMainKillOwnRequest(m_olapCxt.hCtx);
    }

    /**
     * Delete the Ralnetia Server from the domain store
     * 
     * @throws EssException 
     */
    public void delete() throws EssException
    {
		m_olapCxt.signOnCxt.orbPlugin.deleteDomainStoreObject(getName(), 2, getParent().getName());
		// The stored entry is removed first, then the local object is closed.
		super.close();
    }

    /**
     * Get Current LoginID
     * @return LoginID of the current connection
     * @throws EssException 
     */
    public long getLoginId() throws EssException
    {
        return m_olapCxt.signOnCxt.orbPlugin.essMainGetLoginID(m_olapCxt.hCtx);
    }

    /**
     * Get Current User Token
     * @return User token of the current connection
     * @throws EssException 
     */
    public String getUserToken() throws EssException
    {
        return m_olapCxt.signOnCxt.orbPlugin.essMainGetUserToken(m_olapCxt.hCtx);
    }

    public IEssAppComponent.EEssAppComponentType getAppComponentType() throws EssException
	{
		return IEssAppComponent.EEssAppComponentType.OLAP_SERVER;
	}

    public String getLocale() throws EssException
    {
        assertConnectionExists();
        return m_olapCxt.orbPlugin.essMainGetLocale(m_olapCxt.hCtx);
    }

    public Object getContextValue (String whichValue)
        throws EssException
    {
		// These two keys are answered from this server's context. All other keys go to the parent
		// chain.
		if (whichValue.equals("HySys_orbPlugin"))
			return m_olapCxt.orbPlugin;
		else if (whichValue.equals("HySys_olapContext"))
			return m_olapCxt;
		else
			return super.getContextValue (whichValue);
    }

    /**
     * This checks only the local open flag and does not ping the server.
     */
    protected void assertConnectionExists()
        throws EssException
    {
        if ( !isOpen() )
        {
			throw new EssException("Cannot_perform_operation_Not_connected_to_olap_agent", new Object[0], 2, 5);
        }
    }

    protected void assertConnectionNotExists()
        throws EssException
    {
        if ( isOpen() )
        {
			throw new EssException("Cannot_perform_operation_Connection_already_exists_to_olap_agent", new Object[0], 2, 5);
        
		}
    }
    
    
    public void setAPSProperties(Properties props)
        throws EssException {
    	m_olapCxt.orbPlugin.setAPSProperties(props);
    }
    
    public Properties getAPSProperties(String[] propNames)
    	throws EssException {
    	return m_olapCxt.orbPlugin.getAPSProperties(propNames);
    }


    /**
     * Lists available schemas
     * @return an string array containing the name of all available schemas
     * @exception EssException
     **/
    public String[] listSchemas()
        throws EssException
    {
        return m_olapCxt.orbPlugin.essMainListSchemas(m_olapCxt.hCtx);               
    } // end of method listSchemas

    
            
    /**
     * Moves the specified application from one schema to another schema.
     *
     * @param appName Name of the application to be moved
     * @param toSchemaName Name of the schema to which the application is to be moved
     *
     * @param doKeep specifies if the files are to be kept in the current
     *        directory or in the new one.
     * @exception EssException
     */
    public void moveApplication(String appName, String toSchemaName, boolean doKeep)
        throws EssException
    {
        m_olapCxt.orbPlugin.essMainMoveApplication(m_olapCxt.hCtx, appName, toSchemaName, doKeep);
    } // moveApplication(String,String,boolean)


    /**
     * Activates a plugin on the server.
     *
     * @param pluginLibrary
     * @return the active pluggable engine
     * @throws EssException
     */
	public IEssPluggableEngine setActivePlugin(String pluginLibrary)
		throws EssException
	{
		return createEssPluggableEngine(m_olapCxt.orbPlugin.essMainSetActivePlugin(m_olapCxt.hCtx, pluginLibrary));
	}

	public void clearActivePlugin() throws EssException
	{
		m_olapCxt.orbPlugin.essMainClearActivePlugin(m_olapCxt.hCtx);
	}

	public IEssPluggableEngine getActivePlugin() throws EssException
	{
		return createEssPluggableEngine((String) m_olapCxt.orbPlugin.essMainGetActivePlugin(m_olapCxt.hCtx));
	}

	// Parses "libraryName:instance" into a pluggable engine
	private IEssPluggableEngine createEssPluggableEngine(String nameAndInstance)
	{
		// The text before the first ':' is the library name and the rest is the instance. For
		// example, "lib:2" gives "lib" and "2".
		int delimIndex = nameAndInstance.indexOf(':');
		String libraryName = nameAndInstance.substring(0, delimIndex);
		String instance = nameAndInstance.substring(delimIndex + 1);
		return new EssPluggableEngine(this, m_olapCxt, libraryName, instance);
	}

	public IEssPluggableEngine[] getPluggableEngines(String pluginLibrary) throws EssException
	{
		String[] nameAndInstances = m_olapCxt.orbPlugin.essMainGetPluggableEngines(m_olapCxt.hCtx, pluginLibrary);
		// There is one engine for each entry the server returns, kept in the same order.
		IEssPluggableEngine[] pluggableEngines = new IEssPluggableEngine[nameAndInstances.length];

		int i = 0;
		for (String nameAndInstance : nameAndInstances)
		{
			pluggableEngines[i++] = createEssPluggableEngine(nameAndInstance);
		}

		return pluggableEngines;
	}

	public SystemInfo getSystemInfo() throws EssException
	{
		return m_olapCxt.orbPlugin.essMainGetSystemInfo(m_olapCxt.hCtx);
	}

	public void killPluggableEngines(IEssPluggableEngine[] engines) throws EssException
	{
		for (IEssPluggableEngine engine : engines)
		{
			// Each engine must be an EssPluggableEngine, since its name and instance id are read
			// through that class.
			m_olapCxt.orbPlugin.essMainKillPluggableEngine(m_olapCxt.hCtx, ((EssPluggableEngine) engine).getName(),
					((EssPluggableEngine) engine).getInstanceId());
		}
	}

	public void setIgnoreCellProperties(boolean ignore)
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainSetIgnoreCellProps(m_olapCxt.hCtx, ignore);
	}

	public boolean getIgnoreCellProperties() throws EssException
	{
		assertConnectionExists();
		return m_olapCxt.orbPlugin.essMainGetIgnoreCellProps(m_olapCxt.hCtx);
	}

	public void setConnectionParameter(String sessIdStr, String propIdStr, String clusterNodeIdStr,
			String value) throws EssException
	{
		m_olapCxt.orbPlugin.setConnectionParameter(sessIdStr, propIdStr, clusterNodeIdStr, value); 
	}
	
	public String getAllConnectionsParameters(String propIdStr, String sessIdStr) throws EssException
	{
		return m_olapCxt.orbPlugin.getAllConnectionParameters(propIdStr, sessIdStr);
	}
	
	public EssSYSTEMCONFIG_INFO getSystemConfig() throws EssException
	{
	    return m_olapCxt.orbPlugin.essMainGetSystemConfig(m_olapCxt.hCtx);
	}
	@Override
	public Map<String, String> getRalnetiaConfigValues() throws EssException {
		return m_olapCxt.orbPlugin.essMainGetRalnetiaConfigValues(m_olapCxt.hCtx);
	}
}
