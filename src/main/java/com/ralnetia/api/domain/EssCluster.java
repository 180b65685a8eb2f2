package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * Domain-store object for a cube view cluster. Properties are cached lazily in m_props and written
 * back only by updatePropertyValues.
 */
public class EssCluster extends EssObject implements IEssCluster
{
    /**
     * Transient, so default serialization does not carry the sign-on context.
     */
    private transient EssSignOnContext m_signOnCxt;
    private EssClusterProperties m_props;
    
    
    public EssCluster(String name, int c, EssDomain parent) throws EssException
    {
        super(name, parent);

        m_signOnCxt = (EssSignOnContext)getContextValue(
            "HySys_signOnContext");
        
        // Option 1 creates the store object with null properties and falls through to the break
        // without reading them. Option 3 reads them now, options 2, 4 and 5 defer the read, and
        // any other value throws.
        switch (c)
        {
            case 1:
                m_signOnCxt.orbPlugin.createDomainStoreObject(name, 8, 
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
        // Must equal the number of indexes handled in getOrSetPropertyValue (0 to 2). The primary
        // component and load balance algorithm have accessors but no index.
        return 3;
    }

    /**
     * Returns an array of the string names of the properties for this object.
     */
    public String[] getPropertyNames() throws EssException
    {
        return IEssCluster.s_propNames;
    }

    /**
     * Returns an array of data type enums for the properties of this object.
     */
    public IEssValueAny.EEssDataType[] getPropertyDataTypes()
            throws EssException
    {
        return IEssCluster.s_propDataTypes;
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
        return IEssCluster.s_propModes;
    }
 
    protected IEssValueAny getOrSetPropertyValue(int propIndex,
        IEssValueAny newVal, boolean setNewVal) throws EssException
    {
        // Index 0 is the name, 1 the description and 2 the service component names. A set returns
        // newVal as given, and an unknown index throws.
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
                case PROP_SERVICE_COMPONENT_NAMES:
                    if (setNewVal)
                        setServiceComponentNames(newVal.getString());
                    else
                        return new EssValueAny(getServiceComponentNames());
                    break;
                default:
                    throw new EssException("Property not found.");
            }
        
        return newVal;
    }
        
    //
    // IEssCluster methods
    //
    
    /**
     * Returns the name of the cluster.
     */
    public String getName() throws EssException
    {
        return super.getName();
    }

    /**
     * Sets the name of the cluster.
     */    
    public void setName(String name) throws EssException
    {
        super.setName(name);
    }
    
    /**
     * Returns the description of the cluster object.
     */
    public String getDescription() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.desc;
    }
    
    /**
     * Sets the description of the cluster object.  If this cluster object
     * was previously created in the domain store, then the new description
     * will not become effective until the updatePropertyValues method is
     * called.
     */
    public void setDescription(String desc) throws EssException
    {
        // The argument is checked before the lazy fetch, so a rejected description never triggers
        // a store read.
        EssObject.assertParamIsValid(2, desc);
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.desc = desc;
    }
    
    /**
     * Returns the type of the cluster.  This will always
     * be CUBE_VIEW_CLUSTER.
     */
    public IEssCluster.EEssClusterType getType() throws EssException
    {
        // This is a constant, so reading it never fetches properties.
        return IEssCluster.EEssClusterType.CUBE_VIEW_CLUSTER;
    }

    /**
     * Sets the type of the cluster.  This property is read
     * only, so the call is ignored.
     */
    public void setType(IEssCluster.EEssClusterType type) throws EssException
    {
        // nop
    }

    /**
     * Returns the object names of the service components that are part of
     * this cluster.
     */
    public String getServiceComponentNames() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.svcCompNames;
    }
    
    /**
     * Sets the object names of the service components that are part of
     * this cluster.
     */
    public void setServiceComponentNames(String svcCompNames) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // The names are stored as one string exactly as given, and only in the cache.
        m_props.svcCompNames = svcCompNames;
    }
    
    /**
     * Returns the primary cube view service component of the cluster.
     */
    public String getPrimaryServiceComponentName() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return m_props.primSvcCompName;
    }
    
    /**
     * Sets the primary cube view service component of the cluster.
     */
    public void setPrimaryServiceComponentName(String primSvcCompName) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        m_props.primSvcCompName = primSvcCompName;
    }
    
    /**
     * Returns the load balance algorithm of the cluster object.
     */
    public IEssCluster.EEssLoadBalanceAlgorithm getLoadBalanceAlgorithm() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        return IEssCluster.EEssLoadBalanceAlgorithm.sm_fromInt(m_props.loadBalAlgorithm);
    }
    
    /**
     * Sets the load balance algorithm of the cluster object.
     */
    public void setLoadBalanceAlgorithm(IEssCluster.EEssLoadBalanceAlgorithm algorithm)
        throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        
        // Unlike the application's plugin type, the algorithm is cached as a full int.
        m_props.loadBalAlgorithm = algorithm.intValue();
    }

    /*
     * Writes the cached property values back to the domain store.
     */
    public void updatePropertyValues() throws EssException
    {   
    	// Nothing is written unless properties were read or set first.
    	if (m_props != null)
            m_signOnCxt.orbPlugin.setDomainStoreObjectProperties(getName(), 
                    8, m_props, getParent().getName());
    }
    
    public void refreshPropertyValues() throws EssException
    {
        
        // The cast requires the store to return EssClusterProperties for object type 8. This
        // replaces the cache and drops unsaved edits.
        m_props = (EssClusterProperties)m_signOnCxt.orbPlugin.getDomainStoreObjectProperties(
                getName(), 8, getParent().getName());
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
        m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(), 8, getParent().getName());
        
        super.close();
    }
}
