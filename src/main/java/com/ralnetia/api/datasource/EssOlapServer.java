/*
 * Represents an OLAP server that sits either under an application or in a domain store, and wraps
 * a login session against it. Both constructors take the shared sign-on context from the object
 * tree. Its plugin reads and writes the server's stored description and start command, which are
 * loaded lazily into m_props. connect builds a per-server plugin, logs in and keeps the returned
 * handles in m_olapCxt. Later calls for version, active cube, logs, requests and substitution
 * variables pass these handles on, and they fail unless a connection is open. Child objects reach
 * the same context through getContextValue.
 */
package com.ralnetia.api.datasource;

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
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssSignOnContext;
import com.ralnetia.api.session.Ralnetia;
import com.ralnetia.api.session.IRalnetia;

public class EssOlapServer
	extends
		EssObject
	implements
		IEssOlapServer
{
	/**
	 * Per-server session state: the sign-on context, the host name, the plugin built by connect
	 * and the login handles hInst and hCtx. Children fetch this object under the HySys_olapContext
	 * key.
	 */
	private EssOlapContext m_olapCxt = new EssOlapContext();

	/**
	 * Lazy property cache. Null means not yet fetched, or dropped by clearClientCache, and each
	 * getter and setter loads it on first use.
	 */
	private EssOlapServerProperties m_props;
	/**
	 * Applications collection, built on the first getApplications call and dropped by
	 * clearClientCache.
	 */
	private EssCollection m_applications;


	/**
	 * The object name is lower-cased but the host name keeps the caller's case, so "Ess1" becomes
	 * object "ess1" with host "Ess1".
	 */
	public EssOlapServer(String olapServerName, int iParamPos, EssApplication parent)
		throws EssException
	{
		super(olapServerName.toLowerCase(), parent);

		m_olapCxt.signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
		m_olapCxt.hostName = olapServerName;

		// only a newly added server is registered as a component of the service
		if (iParamPos == 1)
		{
			m_olapCxt.signOnCxt.orbPlugin.addServiceComponent(parent.getParent().getName(), 
															  parent.getName(), 
															  olapServerName);
		}
	}


	/**
	 * Option 1 writes a new kind-2 domain store object into the parent domain, and 3 loads its
	 * stored properties at once. Options 2, 4 and 5 build the object without touching the store,
	 * and any other value throws.
	 */
	public EssOlapServer(String edsSvrName, int iParamPos, EssDomain parent)
		throws EssException
	{
		super(edsSvrName, parent);

		m_olapCxt.signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
		super.setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);

		switch(iParamPos)
		{
			case 1:
				m_olapCxt.signOnCxt.orbPlugin.createDomainStoreObject(edsSvrName, 2, parent.getName(), null);
				break;

			case 3:
				refreshPropertyValues();
				break;

			case 2:
			case 4:
			case 5:
				break;

			default:
				throw new EssException("Cannot create olap server object. Invalid factory option.");
		}
	}


	/**
	 * Refreshing only empties the caches. Values are reloaded by the next getter call, or the next
	 * getApplications call for the collection.
	 */
	public void refreshClientCache()
		throws EssException
	{
		clearClientCache();
	}

	public void clearClientCache()
		  throws EssException
	{
		m_props = null;
		m_applications = null;
	}


    /**
     * Matches the three property indexes handled by getOrSetPropertyValue.
     */
    public int getCountProperties()
        throws EssException
    {
        return 3;
    }

    public String[] getPropertyNames()
        throws EssException
    {
        return IEssOlapServer.s_propNames;
    }

    public IEssValueAny.EEssDataType[] getPropertyDataTypes()
        throws EssException
    {
        return IEssOlapServer.s_propDataTypes;
    }

    public IEssProperties.EEssPropertyMode[] getPropertyModes()
        throws EssException
    {
        return IEssOlapServer.s_propModes;
    }

    /**
     * Maps a property index to its getter or setter. A get wraps the current value in a new
     * EssValueAny. A set stores the string and returns the passed parameter unchanged.
     */
    protected IEssValueAny getOrSetPropertyValue(
            int iParamPos,
            IEssValueAny parameter,
            boolean bCall_SetMethod)
        throws EssException
    {
		switch (iParamPos)
		{
			case PROP_NAME:
				if (bCall_SetMethod)
					setName(parameter.getString());
				else
					return new EssValueAny(this.getName());
				break;

			case PROP_DESCRIPTION:
				if (bCall_SetMethod)
					setDescription(parameter.getString());
				else
					return new EssValueAny(this.getDescription());
				break;

			case PROP_REMOTE_START_COMMAND:
				if (bCall_SetMethod)
					setStartCommand(parameter.getString());
				else
					return new EssValueAny(this.getStartCommand());
				break;

			default:
				throw new EssException("Property not found.");
		}
		return parameter;
    }


	public String getName() throws EssException
	{
		return super.getName();
	}

	public void setName(String name) throws EssException
	{
		super.setName(name);
	}

	public String getDescription() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return m_props.desc;
	}

	/**
	 * Changes only the cached copy. updatePropertyValues must be called to write it to the domain
	 * store.
	 */
	public void setDescription(String description) throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		m_props.desc = description;
	}

	public String getStartCommand() throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		return m_props.startCmd;
	}

	public void setStartCommand(String startCommand) throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();
		m_props.startCmd = startCommand;
	}


	/**
	 * Writes the cached properties back under this name and the parent's name. When nothing was
	 * loaded or set since the last clear, no call is made.
	 */
	public void updatePropertyValues()
		throws EssException
	{
		if (m_props != null)
		{
			m_olapCxt.signOnCxt.orbPlugin.setDomainStoreObjectProperties(getName(),
				2, m_props,
				getParent().getName());
		}
	}


	/**
	 * Always reads from the store and replaces the whole cache, so unsaved edits from the setters
	 * are lost.
	 */
	public void refreshPropertyValues()
		throws EssException
	{
		m_props = (EssOlapServerProperties)m_olapCxt.signOnCxt.orbPlugin.getDomainStoreObjectProperties(getName(),
			2,
			getParent().getName());
	}


	private void refreshPropertyValues_ifNotAlreadyCached()
		throws EssException
	{
		if (m_props == null)
			refreshPropertyValues();
	}


	public void connect()
		throws EssException
	{
		connect(false);
	}

	/**
	 * connectToEdsSvrViaMachineName chooses the name handed to the new plugin: true uses this
	 * server's name, false the server name from the sign-on context.
	 */
	public void connect(boolean connectToEdsSvrViaMachineName)
		throws EssException
	{
		assertConnectionNotExists();

		IRalnetia.EEssOrbPluginType plugType = IRalnetia.EEssOrbPluginType.CORBA;
		// The parent's class is compared by name. An application parent (EssApplication) gives
		// its plugin type, and any other parent takes the type of the sign-on plugin.
		if (!getParent().getClass().getName().equals("com.ralnetia.api.domain.EssApplication"))
		{
			plugType = m_olapCxt.signOnCxt.orbPlugin.getType();
		}
		else
		{
			EssApplication e = (EssApplication)getParent();
			plugType = e.getOrbPluginType();
		}

		String edsSvrName = getName();
		if (!connectToEdsSvrViaMachineName)
			edsSvrName = m_olapCxt.signOnCxt.edsSvrName;

		
		try {

			// Any failure while building the plugin, unchecked errors included, is rethrown as
			// EssException that keeps only the message.
			m_olapCxt.orbPlugin = EssOrbPlugin.createPlugin(plugType, m_olapCxt.signOnCxt, edsSvrName, m_olapCxt.signOnCxt.port, m_olapCxt.signOnCxt.eesUrl);

		}
		catch (Throwable ex)
		{
			throw new EssException("Cannot connect to server. " + ex.getMessage());
		}
		String pw = (String)((Ralnetia)getRoot()).getContextValue("HySys_password");

		// Login returns two handles. Index 0 is the instance handle and index 1 is the context
		// handle that every later call on this session passes.
		long[]lRet = m_olapCxt.orbPlugin.essMainLogin(getName(), m_olapCxt.signOnCxt.accessToken);
		m_olapCxt.hInst = lRet[0];
		m_olapCxt.hCtx = lRet[1];
		m_olapCxt.hostName = getName();
		// The plugin is given a reference to this same context object.
		m_olapCxt.orbPlugin.setOlapCxt(m_olapCxt);

		// Marks the object open only after login has succeeded. isConnected and both connection
		// asserts read this open state.
		super.open();
		m_olapCxt.connected = true;
	}


	public void disconnect()
		throws EssException
	{
		disconnect(true);
	}

	/**
	 * The flag starts as addToExceptionMessage. With true, as on the public path, a failed logout
	 * still closes the local session in the finally block, and the thrown message says so. With
	 * false, a failed logout leaves the session and plugin in place.
	 */
	private void disconnect(boolean addToExceptionMessage)
		throws EssException
	{
		assertConnectionExists();

		if (isConnected())
		{
			boolean disconnected = addToExceptionMessage;
			String powerOutMsg = "";
			try
			{
				m_olapCxt.orbPlugin.essMainLogout((int)m_olapCxt.hInst, m_olapCxt.hCtx);
				disconnected = true;
			}
			catch (EssException ex)
			{
				if (disconnected)
					powerOutMsg = " This error is ignored and the client session is closed.";
				throw new EssException(4, ex.getMessage() + powerOutMsg, ex.getNativeCode(), ex.getNativeMessage());
			}
			finally
			{
				if (disconnected == true)
				{
					super.close();
					// Zeroing hCtx and dropping the plugin makes the next connect start with a
					// fresh plugin and fresh handles.
					m_olapCxt.hCtx = 0;
					m_olapCxt.connected = false;
					m_olapCxt.orbPlugin.close();
					m_olapCxt.orbPlugin = null;
				}
			}
		}
	}


	public boolean isConnected()
		throws EssException
	{
		return isOpen();
	}

	
	public String getOlapServerVersion()
		throws EssException
	{
		assertConnectionExists();
		// Joins the first three version parts with dots, so {11, 1, 2} gives "11.1.2".
		short vals[] = m_olapCxt.orbPlugin.essMainGetVersion(m_olapCxt.hCtx);
		return (new StringBuffer(vals[0] + "")).append(".").append(vals[1] + "").append(".").append(vals[2] + "").toString();
	}


	public IEssIterator getApplications()
		throws EssException
	{
		assertConnectionExists();
		// The collection is built once per cache lifetime. clearClientCache forces a new one on
		// the next call.
		if (m_applications == null)
			m_applications = (EssCollection)EssObject.create("EssOlapApplications", "", 2, this);
		return (IEssIterator)m_applications;
	}

	
	public IEssOlapApplication getApplication(String appName)
		throws EssException
	{
		assertConnectionExists();
		// A new application object is built on every call. Nothing is cached here.
		return (IEssOlapApplication)EssObject.create(EssOlapApplication.class.getName(), appName, 3, this);
	}

	
	public IEssOlapApplication createApplication(String appName)
		throws EssException
	{
		assertConnectionExists();
		EssObject.assertParamIsValid(6, appName);
		return (IEssOlapApplication)new EssOlapApplication(appName, 1, this);
	}

	
	public IEssOlapApplication createApplication(String appName, 
												 String cubeFolder, 
												 int activeCubesLimit,
												 boolean useValidation, 
												 boolean useEncryption,
												 boolean useAudit,
												 boolean usePreload,
												 boolean useHybridAsDefault,
												 boolean useAllCubesPlus,
												 int idleTimeLimit,
												 IEssCube.EEssCubeAccess minDefaultCubeAccess)
		throws EssException
	{
		assertConnectionExists();
		EssObject.assertParamIsValid(6, appName);
		// The argument order follows EssApplicationState's constructor, not this method's: the
		// access mode comes fourth, preload before audit, and activeCubesLimit last. idleTimeLimit
		// is multiplied by 60, so 5 becomes 300.
		EssApplicationState state = new EssApplicationState(cubeFolder, 
															useValidation, 
															useEncryption, 
															EssOlapApplication.convMinimumCubeAccess(minDefaultCubeAccess),
															usePreload, 
															useAudit, 
															useHybridAsDefault, 
															useAllCubesPlus,
															idleTimeLimit * 60, 
															activeCubesLimit);
		
		return (IEssOlapApplication)new EssOlapApplication(appName, 1, state, this);
	}


	public IEssIterator getConnections()
		throws EssException
	{
		return null;
	}


	/**
	 * Returns the application and cube names as a two-element array, or null when the plugin
	 * reports nothing active.
	 */
	public String[] getActive()
		throws EssException
	{
		assertConnectionExists();
		Object[] objs = m_olapCxt.orbPlugin.essMainGetActive(m_olapCxt.hCtx);
		String[] vals = null;
		if (objs != null)
			vals = new String[]{(String)objs[0], (String)objs[1]};
		return vals;
	}


	public void setActive(String appName, String cubeName)
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainSetActive(m_olapCxt.hCtx, appName, cubeName);
	}


	public void clearActive()
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainClearActive(m_olapCxt.hCtx);
	}


	/**
	 * Needs no open connection. An empty start command is rejected before any call; otherwise the
	 * sign-on plugin runs the command on the host named by this server.
	 */
	public void start()
		throws EssException
	{
		String startCmd = getStartCommand();
		if (startCmd.equals(""))
		{
			throw new EssException("Cannot start olap server. Start command property value is not set.");
		}

		m_olapCxt.signOnCxt.orbPlugin.rexec("Starting olap server at " + getName() + "...", getName(), startCmd, "");
	}

	
	/**
	 * Closes this client's own session first if one is open. The shutdown request then goes
	 * through the sign-on plugin with the sign-on user's credentials.
	 */
	public void stop()
		throws EssException
	{
		if (isConnected())
			disconnect();

		m_olapCxt.signOnCxt.orbPlugin.essMainShutdownServer(getName(), 
														    m_olapCxt.signOnCxt.userName,
														    m_olapCxt.signOnCxt.password);
	}


	public int getLogSize(boolean errorLog, String type)
	    throws EssException
	{
		assertConnectionExists();
	    return m_olapCxt.orbPlugin.essMainLogSize(m_olapCxt.hCtx, errorLog, type);
	}

	
	public void writeToLogFile(boolean errorLog, String startMsg)
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainWriteToLogFile(m_olapCxt.hCtx, errorLog, startMsg);
	}


	public void deleteLogFile()
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainDeleteLogFile(m_olapCxt.hCtx, null);
	}

	
	/**
	 * Each listed request is given this server's context before it is added to a fresh collection.
	 * A null result yields an empty iterator.
	 */
	public IEssIterator getRequests(String appName, String cubeName, String userName)
		throws EssException
	{
		assertConnectionExists();
		EssOlapRequest[] essRequests = m_olapCxt.orbPlugin.essMainListRequests(m_olapCxt.hCtx, appName, cubeName, userName);
		EssCollection cRequests = new EssCollection("", 0, this);

		if (essRequests != null)
		{
			for (int i = 0; i < essRequests.length; i++)
			{
				essRequests[i].initialize(m_olapCxt);
				cRequests.add(essRequests[i]);
			}
		}

		return cRequests.getIterator();
	}

	
	/**
	 * Variables are scoped to the server: the host name is passed with empty application and cube
	 * names.
	 */
	public void createSubstitutionVariable(String varName, String value)
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainCreateVariable(m_olapCxt.hCtx, m_olapCxt.hostName, "", "", varName, value);
	}


	public void deleteSubstitutionVariable(String varName)
		throws EssException
	{
		assertConnectionExists();
		m_olapCxt.orbPlugin.essMainDeleteVariable(m_olapCxt.hCtx, m_olapCxt.hostName, "", "", varName);
	}


	public String getSubstitutionVariableValue(String varName)
		throws EssException
	{
		assertConnectionExists();
		return m_olapCxt.orbPlugin.essMainGetVariable(m_olapCxt.hCtx, m_olapCxt.hostName, "", "", varName);
	}


	public String[][] getSubstitutionVariables()
		throws EssException
	{
		assertConnectionExists();
		return m_olapCxt.orbPlugin.essMainListVariables(m_olapCxt.hCtx, m_olapCxt.hostName, "", "" );
	}


    public IEssServer.EEssServerType getServerType()
	    throws EssException
	{
		return IEssServer.EEssServerType.OLAP_SERVER;
	}


	/**
	 * Removes the stored domain object first, then closes this object locally.
	 */
	public void delete()
	    throws EssException
	{
		m_olapCxt.signOnCxt.orbPlugin.deleteDomainStoreObject(getName(), 2, getParent().getName());
		super.close();
	}


	public IEssAppComponent.EEssAppComponentType getAppComponentType()
		throws EssException
	{
		return IEssAppComponent.EEssAppComponentType.OLAP_SERVER;
	}


	/**
	 * Answers the two context keys from this server's own state, so children see the plugin
	 * created by connect. Other keys go to the base implementation.
	 */
	public Object getContextValue(String name)
		throws EssException
	{
		if (name.equals("HySys_orbPlugin"))
			return m_olapCxt.orbPlugin;
		else if (name.equals("HySys_olapContext"))
			return m_olapCxt;
		else
			return super.getContextValue(name);
	}

	
	/**
	 * Both guards rely on the open state that connect sets and disconnect clears.
	 */
	private void assertConnectionExists()
		throws EssException
	{
		if (!super.isOpen())
			throw new EssException ("Cannot perform operation. Not connected to olap agent.");
	}


	private void assertConnectionNotExists()
		throws EssException
	{
		if (super.isOpen())
			throw new EssException ("Cannot perform operation. Connection already exists to olap agent.");
	}


}
