package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * Domain-store object for a cube view connection pool. Settings are cached lazily in m_props, and
 * setters change only the cache until updatePropertyValues.
 */
public class EssConnectionPool extends EssObject
        implements IEssConnectionPool
{
    private EssSignOnContext m_signOnCxt;
    private EssConnPoolProperties m_props;
    
    public EssConnectionPool(String name, int c, EssDomain parent) throws EssException
    {
        super(name, parent);
        
        m_signOnCxt = (EssSignOnContext)getContextValue(
                "HySys_signOnContext");
        
        // Option 1 creates the store object with null properties and falls through to the break
        // unread. Option 3 reads properties now, options 2, 4 and 5 defer the read, and any other
        // value throws.
        switch (c)
        {
            case 1:
                m_signOnCxt.orbPlugin.createDomainStoreObject(name,
                        9,
                        parent.getName(), null);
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
        // Must equal the number of indexes handled in getOrSetPropertyValue (0 to 11). Connect
        // delay and allowed roles have accessors but no index.
        return 12;
    }

   
    /**
     * Returns an array of the string names of the properties for this object.
     */
    public String[] getPropertyNames() throws EssException
    {
        return IEssConnectionPool.s_propNames;
    }

   
    /**
     * Returns an array of data type enums for the properties of this object.
     */
    public IEssValueAny.EEssDataType[] getPropertyDataTypes()
    throws EssException
    {
        return IEssConnectionPool.s_propDataTypes;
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
        return IEssConnectionPool.s_propModes;
    }

    
    /**
     * Indexes run 0 name, 1 description, 2 service component, 3 cluster flag, 4 user, 5 password,
     * 6 initial capacity, 7 maximum capacity, 8 increment, 9 allow everyone, 10 users and 11
     * groups. A set returns newVal as given, and anything else throws.
     */
    protected IEssValueAny getOrSetPropertyValue(int propIndex,
            IEssValueAny newVal, boolean setNewVal) throws EssException
    {
        switch (propIndex)
        {
            case PROP_NAME:
                if (setNewVal)
                    setName(newVal.getString());
                else
                    return new EssValueAny(getName());
                break;
            case PROP_DESCRIPTION:
                if (setNewVal)
                    setDescription(newVal.getString());
                else
                    return new EssValueAny(getDescription());
                break;
            case PROP_SERVICE_COMPONENT_NAME:
                if (setNewVal)
                    setServiceComponentName(newVal.getString());
                else
                    return new EssValueAny(getServiceComponentName());
                break;
            case PROP_SERVICE_COMPONENT_IS_CLUSTER:
                if (setNewVal)
                    setServiceComponentCluster(newVal.getBoolean());
                else
                    return new EssValueAny(isServiceComponentCluster());
                break;
            case PROP_USER_NAME:
                if (setNewVal)
                    setUserName(newVal.getString());
                else
                    return new EssValueAny(getUserName());
                break;
            case PROP_PASSWORD:
                if (setNewVal)
                    setPassword(newVal.getString());
                else
                    return new EssValueAny(getPassword());
                break;
            case PROP_INITIAL_CAPACITY:
                if (setNewVal)
                    setInitialCapacity(newVal.getInt());
                else
                    return new EssValueAny(getInitialCapacity());
                break;
            case PROP_MAXIMUM_CAPACITY:
                if (setNewVal)
                    setMaximumCapacity(newVal.getInt());
                else
                    return new EssValueAny(getMaximumCapacity());
                break;
            case PROP_CAPACITY_INCREMENT:
                if (setNewVal)
                    setCapacityIncrement(newVal.getInt());
                else
                    return new EssValueAny(getCapacityIncrement());
                break;
            case PROP_ALLOW_EVERYONE:
                if (setNewVal)
                    setAllowEveryone(newVal.getBoolean());
                else
                    return new EssValueAny(isAllowEveryone());
                break;
            case PROP_ALLOWED_USERS:
                if (setNewVal)
                    setAllowedUserNames(newVal.getString());
                else
                    return new EssValueAny(getAllowedUserNames());
                break;
            case PROP_ALLOWED_GROUPS:
                if (setNewVal)
                    setAllowedGroupNames(newVal.getString());
                else
                    return new EssValueAny(getAllowedGroupNames());
                break;
            default:
                throw new EssException("Property not found.");
        }
        
        return newVal;
    }
        
    //
    // IEssConnectionPool methods
    //
    
    /**
     * Returns the name of the connection pool.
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
     * Returns the description of the connection pool object.
     */
    public String getDescription() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.desc;
    }
    
    public void setDescription(String desc) throws EssException
    {
        // The argument is checked before the lazy fetch, so a rejected description never triggers
        // a store read.
        EssObject.assertParamIsValid(2, desc);
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.desc = desc;
    }
    
    /**
     * Returns the type of the connection pool.  This will always
     * be CUBE_VIEW_CONN_POOL.
     */
    public IEssConnectionPool.EEssConnectionPoolType getType() throws EssException
    {
        // This is a constant, so reading it never fetches properties.
        return IEssConnectionPool.EEssConnectionPoolType.CUBE_VIEW_CONN_POOL;
    }

    /**
     * Sets the type of the connection pool.  This property is read
     * only, so the call is ignored.
     */
    public void setType(IEssConnectionPool.EEssConnectionPoolType type) throws EssException
    {
        // nop
    }

    /**
     * Returns the object name of the cube view service component
     * for which this connection pool is to connect to.  The name
     * returned here will be that registered in the domain of a
     * Cube View service object.  Or in the case where this
     * connection pool is to connect to a cluster of cube view
     * service components, then this will be the logical name of
     * the cluster within the domain.
     */
    public String getServiceComponentName() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.svcCompName;
    }
    
    public void setServiceComponentName(String svcCompName) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // This name must be read together with isServiceComponentCluster, which says whether it
        // names a cluster or a single component.
        m_props.svcCompName = svcCompName;
    }
    
    /**
     * Returns true if the connection pool's server, accessible through
     * getServiceComponentName(), is a logical cluster of cube view service
     * components.  Or false if the object name is that of a cube view
     * service component object.
     */
    public boolean isServiceComponentCluster() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.svcCompIsCluster;
    }
    
    public void setServiceComponentCluster(boolean svcCompIsCluster) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.svcCompIsCluster = svcCompIsCluster;
    }
    
    public String getUserName() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.userName;
    }
    
    public void setUserName(String userName) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.userName = userName;
    }
    
    public String getPassword() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.password;
    }
    
    public void setPassword(String password) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // The password is held in the cached properties and sent to the store with them on
        // updatePropertyValues.
        m_props.password = password;
    }
    
    public int getConnectDelaySeconds() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.connectDelaySecs;
    }
    
    public void setConnectDelaySeconds(int connectDelaySecs) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.connectDelaySecs = connectDelaySecs;
    }
    
    public int getInitialCapacity() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.initialCapacity;
    }
    
    public void setInitialCapacity(int initialCapacity) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // Capacities are stored as given, with no check against the maximum or the increment.
        m_props.initialCapacity = initialCapacity;
    }
    
    public int getMaximumCapacity() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.maxCapacity;
    }
    
    public void setMaximumCapacity(int maxCapacity) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.maxCapacity = maxCapacity;
    }
    
    public int getCapacityIncrement() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.capacityIncrement;
    }
    
    public void setCapacityIncrement(int capacityIncrement) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.capacityIncrement = capacityIncrement;
    }
    
    /**
     * Returns true if the connection pool is available to all users.
     * Returns false if the connection pool is only available to the users
     * and groups given by getAllowedUserNames() and
     * getAllowedGroupNames().
     */
    public boolean isAllowEveryone() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.allowEveryone;
    }
    
    public void setAllowEveryone(boolean allowEveryone) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // When this is true, the allowed user, group and role lists are not what grants access.
        m_props.allowEveryone = allowEveryone;
    }
    
    /**
     * Returns the Ralnetia users that are allowed
     * to use this connection pool.
     */
    public String getAllowedUserNames() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.allowUsers;
    }
    
    public void setAllowedUserNames(String allowUsers) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.allowUsers = allowUsers;
    }
    
    /**
     * Returns the Ralnetia groups that are allowed
     * to use this connection pool.
     */
    public String getAllowedGroupNames() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.allowGroups;
    }
    
    public void setAllowedGroupNames(String allowGroups) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.allowGroups = allowGroups;
    }
    
    /**
     * Returns the Ralnetia roles that are allowed
     * to use this connection pool.
     */
    public String getAllowedRoleNames() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.allowRoles;
    }
    
    public void setAllowedRoleNames(String allowRoles) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.allowRoles = allowRoles;
    }
            
    /*
     * Writes the cached property values back to the domain store.
     */
    public void updatePropertyValues() throws EssException
    {
        // Nothing is written unless properties were read or set first.
        if (m_props != null)
            m_signOnCxt.orbPlugin.setDomainStoreObjectProperties(getName(), 
                        9, m_props, getParent().getName());
    }
    
    public void refreshPropertyValues() throws EssException
    {
        // The cast requires the store to return EssConnPoolProperties for object type 9. This
        // replaces the cache and drops unsaved edits.
        m_props = (EssConnPoolProperties)m_signOnCxt.orbPlugin.getDomainStoreObjectProperties(
                getName(), 9, getParent().getName());
    }
    
    private void refreshPropertyValues_ifNotAlreadyCached() throws EssException
    {
        if (m_props == null) // lazy reading
            refreshPropertyValues();
    }
    
    public void delete() throws EssException
    {
        // The store entry is deleted before the local close. If the delete throws, this object
        // stays open.
        m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(),
                9, getParent().getName());
        
        super.close();
    }

}
