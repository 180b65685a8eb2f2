package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * Defines a role and its properties.
 * 
 * @see IEssDomain
 * @see IEssProperties
 */
public class EssRole extends EssObject implements IEssRole {

	private EssSignOnContext m_signOnCxt; 

	private EssRoleProperties m_props;

	/**
	 * Class constructor
	 * 
	 * @param name
	 *            name of this role
	 * @param factoryOption
	 *            1 - creates the role in the domain store; 3 - finds the
	 *            role and loads its properties; 2, 4, 5 - only set name and
	 *            domain; any other value is rejected
	 * @param domain
	 *            domain handle that has this role
	 * @exception EssException
	 *                Invalid factory option, or the domain store call failed.
	 */
	public EssRole(String name, int factoryOption, EssDomain domain)
			throws EssException {
		// Unlike server and group, the role name is not lowercased.
		super(name, domain);

		// The sign-on context must be set before the switch, because options 1 and 3 call the
		// domain store.
		m_signOnCxt = (EssSignOnContext) getContextValue("HySys_signOnContext");
		switch (factoryOption) {
		case 1:
			// Type code 7 identifies a role in all domain store calls of this class.
			m_signOnCxt.orbPlugin.createDomainStoreObject(name, 7, domain
					.getName(), null);
			break;

		case 2:
		case 4:
		case 5:
			// - name and domain has already been set by super()
			// - no other properties need to be initialized here
			break;

		case 3:
			refreshPropertyValues();
			break;

		default:
			throw new EssException(
					"Cannot create service object. Invalid factory option.");
		}
	}

	/**
	 * Returns the number of role properties.
	 * 
	 * @exception EssException
	 */
	public int getCountProperties() throws EssException {
		// Must match the two cases, name and description, in getOrSetPropertyValue.
		return 2;
	}

	/**
	 * Returns the list of role property names.
	 * 
	 * @exception EssException
	 */
	public String[] getPropertyNames() throws EssException {
		return IEssRole.s_propNames;
	}

	/**
	 * Returns the list of role property data types.
	 * 
	 * @exception EssException
	 */
	public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
		return IEssRole.s_propDataTypes;
	}

	/**
	 * Returns the list of role property modes.
	 * 
	 * @exception EssException
	 */
	public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
		return IEssRole.s_propModes;
	}

	/**
	 * Gets or sets the value of the property specified by index.
	 * 
	 * @param idxProp
	 *            property index
	 * @param val
	 *            property value
	 * @param type
	 *            false to get the value; true to set it
	 * @exception EssException
	 *                Property not found.
	 */
	protected IEssValueAny getOrSetPropertyValue(int idxProp,
			IEssValueAny val, boolean type) throws EssException {
		switch (idxProp) {
		case PROP_NAME: // name
			if (type)
				setName(val.getString());
			else
				val = new EssValueAny(getName());
			break;

		case PROP_DESCRIPTION: // description
			if (type)
				setDescription(val.getString());
			else
				val = new EssValueAny(getDescription());
			break;

		default:
			throw new EssException("Property not found.");
		}

		return val;
	}

	/**
	 * Gets the role name.
	 * 
	 * @exception EssException
	 */
	public String getName() throws EssException {
    return super.getName();
	}

	/**
	 * Sets the role name.
	 * 
	 * @param name
	 *            name of the role
	 * @exception EssException
	 */
	public void setName(String name) throws EssException {
    // Changes only the base name; the cached role properties are neither loaded nor updated here.
    super.setName(name);
	}

	/**
	 * Gets the description associated with the role.
	 * 
	 * @exception EssException
	 */
	public String getDescription() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.desc;
	}

	/**
	 * Sets a description of the role.
	 * 
	 * @param desc
	 *            role description
	 * @exception EssException
	 */
	public void setDescription(String desc) throws EssException {
		assertParamIsValid(2, desc);

    refreshPropertyValues_ifNotAlreadyCached();
		m_props.desc = desc;
	}

	/**
	 * Updates the properties for the role in the domain store. Does nothing
	 * if no properties have been loaded.
	 * 
	 * @exception EssException
	 */
	public void updatePropertyValues() throws EssException {
		// Without loaded properties there is nothing to write back, so the store is not touched.
		if (m_props == null)
			return;

    m_signOnCxt.orbPlugin.setDomainStoreObjectProperties(getName(),
				7, m_props, getParent().getName());
	}

	/**
	 * Gets the property values for the role from the domain store.
	 * 
	 * @exception EssException
	 */
	public void refreshPropertyValues() throws EssException {
		// Overwrites the cache, discarding unsaved edits made through setDescription.
		m_props = (EssRoleProperties) m_signOnCxt.orbPlugin
				.getDomainStoreObjectProperties(getName(),
						7, getParent().getName());
	}

	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		if (m_props == null)
			refreshPropertyValues();
	}

	/**
	 * This functionality is not currently implemented.
	 * 
	 * @exception EssException
	 *                Always thrown.
	 */
	public void grantPrivilege(int give) throws EssException {
		throw new EssException("Not implemented.");
	}

	/**
	 * This functionality is not currently implemented.
	 * 
	 * @exception EssException
	 *                Always thrown.
	 */
	public void revokePrivilege(int take) throws EssException {
		throw new EssException("Not implemented.");

	}

	/**
	 * This functionality is not currently implemented.
	 * 
	 * @exception EssException
	 *                Always thrown.
	 */
	public boolean isPrivilegeGranted(int whether) throws EssException {
		throw new EssException("Not implemented.");

	}

	/**
	 * This functionality is not currently implemented.
	 * 
	 * @exception EssException
	 *                Always thrown.
	 */
	public void updatePrivilegeValues() throws EssException {
		throw new EssException("Not implemented.");

	}

	/**
	 * This functionality is not currently implemented.
	 * 
	 * @exception EssException
	 *                Always thrown.
	 */
	public void refreshPrivilegeValues() throws EssException {
		throw new EssException("Not implemented.");

	}

	/**
	 * Destroys the role. To use it again, you must recreate it.
	 * 
	 * @exception EssException
	 */
	public void delete() throws EssException {
    // Deletes from the store before closing, so a failed delete leaves this object open and
    // usable.
    m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(),
				7, getParent().getName());

    super.close();
  }

}
