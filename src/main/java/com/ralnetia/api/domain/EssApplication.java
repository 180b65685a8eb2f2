package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssOlapServer;
import com.ralnetia.api.session.EssSignOnContext;
import com.ralnetia.api.session.IRalnetia;

/**
 * Domain-store object for an application. Property values are fetched lazily into m_props on first
 * access, and edits stay in that cache until updatePropertyValues writes them back.
 */
public class EssApplication extends EssObject implements IEssApplication
{
    public static final String PROP_SERVICE_INFO = "Service Info";

    private EssSignOnContext m_signOnCxt;
    private String m_description;
    private IRalnetia.EEssOrbPluginType m_orbPluginType = 
        IRalnetia.EEssOrbPluginType.CORBA;

    private EssApplicationProperties m_props;
    private EssCollection m_ralnetiaServers;
    private EssCollection m_integrationServers;
    
    public EssApplication(String name, int c, EssDomain parent)
            throws EssException
    {
        super(name, parent);
        
        m_signOnCxt = (EssSignOnContext)getContextValue(
                "HySys_signOnContext");
        

        // Option 1 registers the service and then falls through to the break, so its properties
        // are not read. Option 3 reads them immediately, options 2, 4 and 5 defer the read, and
        // any other value throws.
        switch (c)
        {
            case 1:
                m_signOnCxt.orbPlugin.addService(parent.getName(), name);
            case 2:
            case 4:
            case 5:
                break;
            case 3:
                refreshPropertyValues();
                break;
            default:
                throw new EssException("Cannot create service object. "
                        + "Invalid factory option.");
        }
    }
 
    //
    // IEssProperties methods
    //

    /**
     * Returns the count of number of properties for this object.
     */
    public int getCountProperties() throws EssException
    {
        // Must equal the number of indexes handled in getOrSetPropertyValue (0 to 2).
        return 3;
    }

    /**
     * Returns an array of the string names of the properties for this object.
     */
    public String[] getPropertyNames() throws EssException
    {
        return IEssApplication.s_propNames;
    }

    /**
     * Returns an array of data type enums for the properties of this object.
     */
    public IEssValueAny.EEssDataType[] getPropertyDataTypes()
            throws EssException
    {
        return IEssApplication.s_propDataTypes;
    }

    /**
     * Returns the modes of the properties of this object.
     * 
     * @return The modes of the properties.
     * 
     * @exception EssException
     */
    public IEssProperties.EEssPropertyMode[] getPropertyModes()
            throws EssException
    {
        return IEssApplication.s_propModes;
    }

    
    /**
     * Index 0 is the name, 1 the description and 2 the orb plugin type. A get returns a new value
     * object, a set returns newVal unchanged, and an unknown index throws.
     */
    protected IEssValueAny getOrSetPropertyValue(int propIndex,
            IEssValueAny newVal, boolean setNewVal) throws EssException
    {
        switch (propIndex)
        {
            case PROP_NAME :
                if (setNewVal)
                    setName(newVal.getString());
                else
                    return new EssValueAny(getName());
                break;
            case PROP_DESCRIPTION :
                if (setNewVal)
                    setDescription(newVal.getString());
                else
                    return new EssValueAny(getDescription());
                break;
            case PROP_ORB_PLUGIN_TYPE :
                if (setNewVal)
                    setOrbPluginType((IRalnetia.EEssOrbPluginType) newVal.getEssEnum());
                else
                    return new EssValueAny(getOrbPluginType());
                break;
            default :
                throw new EssException("Property not found.");
        }
        
        // Only the set path reaches here, so the caller gets back the value it passed in.
        return newVal;
    }
        
    /**
     * Returns the name of the application.
     */
    public String getName() throws EssException
    {
        return super.getName();
    }

    public void setName(String name) throws EssException
    {
        super.setName(name);
    }
    
    /**
     * Returns the description property of this Application object.
     */
    public String getDescription() throws EssException
    {
        // lazy reading
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.desc;
    }
    
    /**
     * Sets the description property of this Application object.
     */
    public void setDescription(String desc) throws EssException
    {
        // The argument is checked before the lazy fetch, so a rejected description never triggers
        // a store read.
        EssObject.assertParamIsValid(2, desc);
        
        refreshPropertyValues_ifNotAlreadyCached();
        
        // This changes only the local cache; the store sees it after updatePropertyValues.
        m_props.desc = desc;
    }
    
    /**
     * Returns the Orb Plugin Type property of this Application object.
     */
    public IRalnetia.EEssOrbPluginType getOrbPluginType() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // The type is cached as a short and converted back through sm_fromInt.
        return IRalnetia.EEssOrbPluginType.sm_fromInt(m_props.orbPluginType);
    }

    /**
     * Sets the orb plugin type propery of the application.
     */
    public void setOrbPluginType(IRalnetia.EEssOrbPluginType type) 
        throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // The enum's int is narrowed to short, so a value outside the short range would wrap.
        m_props.orbPluginType = (short)type.intValue();
    }

    public void refreshPropertyValues() throws EssException
    {
        // This replaces the whole cache, so edits not yet written by updatePropertyValues are
        // lost.
        m_props = m_signOnCxt.orbPlugin.getService(getParent().getName(), getName());
    }

    private void refreshPropertyValues_ifNotAlreadyCached() throws EssException
    {
        if (m_props == null) // lazy reading
            refreshPropertyValues();
    }
    
    public void updatePropertyValues() throws EssException
    {
        // If no property was ever read or set there is nothing cached, and the store is not
        // contacted.
        if (m_props != null)
        {
            m_signOnCxt.orbPlugin.setService(getParent().getName(), getName(),
                m_props);
        }
    }
    
    //
    // IEssDomainObject methods
    //
    
    /**
     * Returns the "components" or contained objects of this application.
     */
    public IEssIterator getComponents() throws EssException
    {
        // The application's components are its Ralnetia server collection.
        return getRalnetiaServers();
    }

    public void delete() throws EssException
    {
        // The store entry is removed before the local close, so a failing delete throws and leaves
        // this object open.
        m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(), 5,
            getParent().getName());

        super.close();
    }

    //
    // custom methods
    //
    
    /**
     * Returns the Ralnetia server collection of this application,
     * creating it on first use.
     */
    public IEssIterator getRalnetiaServers() throws EssException
    {
        // The collection is created on first use and reused until close() drops it.
        if (m_ralnetiaServers == null)
            m_ralnetiaServers = (EssCollection)EssObject.create("EssOlapServers", 
                    "", 2, this);
        
        return m_ralnetiaServers;
    }
    
    /**
     * retrieve Integration Server objects contained in the domain
     * they will not be created new. 
     */
    public IEssIterator getIntegrationComponents() throws EssException
    {
        if (m_integrationServers == null)
            m_integrationServers = (EssCollection)EssObject.create(
                    "EssIntegrationServers", "", 
                    2, this);
        
        return m_integrationServers;
    }

    /**
     * Opens the application if it is not already open.
     */
    public void open() throws EssException
    {
        // The guard makes repeated open() calls reach super.open() only once.
        if (!isOpen())
            super.open();
    }

    /**
     * Closes the application, disconnecting its Ralnetia servers.
     */
    public void close() throws EssException
    {
        // Each server in the collection is disconnected before the collection is discarded.
        // m_integrationServers is left untouched.
        if (m_ralnetiaServers != null)
        {
            // disconnect each olap server
            for (int i = 0; i < m_ralnetiaServers.getCount(); i++)
                ((EssOlapServer)m_ralnetiaServers.getAt(i)).disconnect();
    
            // Clearing the field makes the next getRalnetiaServers() build a fresh collection.
            m_ralnetiaServers = null;
        }
        
        super.close();
    }

}
