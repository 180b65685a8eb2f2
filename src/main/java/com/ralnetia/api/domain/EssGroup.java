package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * Administers a group and its properties.
 * 
 * @see IEssDomain
 * @see IEssProperties
 */
public class EssGroup extends EssObject implements IEssGroup {

	private EssSignOnContext m_signOnCxt;

	private EssGroupProperties m_props;

	/**
	 * Class constructor
	 * 
	 * @param name
	 *            name of this group
	 * @param factoryOption
	 *            1 - creates the group in the domain store; 3 - finds the
	 *            group and loads its properties; 2, 4, 5 - only set name and
	 *            domain; any other value is rejected
	 * @param domain
	 *            domain handle that has this group
	 * @exception EssException
	 *                Invalid factory option, or the domain store call failed.
	 */
	public EssGroup(String name, int factoryOption, EssDomain domain)
			throws EssException {
    // The name is lowercased for the base object, but createDomainStoreObject receives it
    // unchanged.
    super(name.toLowerCase(), domain);

    m_signOnCxt = (EssSignOnContext) getContextValue("HySys_signOnContext");
		switch (factoryOption) {
		case 1:
			// Type code 4 identifies a group; member and property calls in this class reuse it.
			m_signOnCxt.orbPlugin.createDomainStoreObject(name, 4, domain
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
					"Cannot create group object. Invalid factory option.");
		}
	}

	/**
	 * Returns the number of group properties.
	 * 
	 * @exception EssException
	 */
	public int getCountProperties() throws EssException {
		// Must match the cases in getOrSetPropertyValue, indices 0 to 3.
		return 4;
	}

	/**
	 * Returns the list of property names.
	 * 
	 * @exception EssException
	 */
	public String[] getPropertyNames() throws EssException {
		return IEssGroup.s_propNames;
	}

	/**
	 * Returns the list of property data types.
	 * 
	 * @exception EssException
	 */
	public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
		return IEssGroup.s_propDataTypes;
	}

	/**
	 * Returns the list of property modes.
	 * 
	 * @exception EssException
	 */
	public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
		return IEssGroup.s_propModes;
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
	 *                Property not found, or operation not supported.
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

		case PROP_EMAIL_ADDRESS: // e-mail address
			if (type)
				setEmailAddress(val.getString());
			else
				val = new EssValueAny(getEmailAddress());
			break;

		// The user count is derived from membership, so setting it is refused rather than ignored.
		case PROP_COUNT_USERS: // user count, read-only
			if (type)
				throw new EssException("Operation not supported.");
			else {
				val = new EssValueAny(getCountUsers());
			}
			break;

		default:
			throw new EssException("Property not found.");
		}

		return val;
	}

	/**
	 * Gets the name of group.
	 * 
	 * @exception EssException
	 */
	public String getName() throws EssException {
    return super.getName();
	}

	/**
	 * Sets the name of group.
	 * 
	 * @param name
	 *            name of group
	 * @exception EssException
	 */
	public void setName(String name) throws EssException {
    // Loads the cache before renaming so both the cached name and the base name change together.
    refreshPropertyValues_ifNotAlreadyCached();

    m_props.name = name;

    super.setName(name);
	}

	/**
	 * Gets the description of group.
	 * 
	 * @exception EssException
	 */
	public String getDescription() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.desc;
	}

	/**
	 * Sets the description of the group.
	 * 
	 * @param desc
	 *            description of group
	 * @exception EssException
	 */
	public void setDescription(String desc) throws EssException {
		assertParamIsValid(2, desc);

    refreshPropertyValues_ifNotAlreadyCached();
		m_props.desc = desc;
	}

	/**
	 * Gets the e-mail address associated with this group.
	 * 
	 * @exception EssException
	 */
	public String getEmailAddress() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.emailAddress;
	}

	/**
	 * Sets the e-mail address associated with this group.
	 * 
	 * @param emailAddr
	 *            e-mail address
	 * @exception EssException
	 */
	public void setEmailAddress(String emailAddr) throws EssException {
		assertParamIsValid(3, emailAddr);

    refreshPropertyValues_ifNotAlreadyCached();
		m_props.emailAddress = emailAddr;
	}

	/**
	 * Gets the access permissions that have been granted to the group.
	 * 
	 * @exception EssException
	 */
	public int getAccess() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.access;
	}

	/**
	 * Sets access permissions to be associated with this group.
	 * 
	 * @param access
	 *            access permission
	 * @exception EssException
	 */
	public void setAccess(int access) throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		m_props.access = access;
	}

	/**
	 * Gets the number of users belonging to the group.
	 * 
	 * @exception EssException
	 */
	public int getCountUsers() throws EssException {
    refreshPropertyValues_ifNotAlreadyCached();
		return m_props.countUsers;
	}

	/**
	 * Updates the properties for the group in the domain store. Does nothing
	 * if no properties have been loaded.
	 * 
	 * @exception EssException
	 */
	public void updatePropertyValues() throws EssException {
		if (m_props == null)
			return;

    m_signOnCxt.orbPlugin.setDomainStoreObjectProperties(getName(),
				4, m_props, getParent()
						.getName());
	}

	/**
	 * Gets the property values for the group from the domain store.
	 * 
	 * @exception EssException
	 */
	public void refreshPropertyValues() throws EssException {
		m_props = (EssGroupProperties) m_signOnCxt.orbPlugin
				.getDomainStoreObjectProperties(getName(),
						4, getParent().getName());
	}

	private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
		if (m_props == null)
			refreshPropertyValues();
	}

	/**
	 * Adds a user to the group.
	 * 
	 * @param name
	 *            name of user
	 * @return IEssUser interface to the newly added user
	 * @exception EssException
	 */
	public IEssUser addUser(String name) throws EssException {
    assertParamIsValid(1, name);

		// Delegates to the batch method, which returns exactly one user for a one-element array,
		// so index 0 is always present.
		IEssUser iUser = (IEssUser) addUsers(new String[] { name }).getAt(0);

		return iUser;
	}

	public void addUser(IEssUser user) throws EssException {
    assertParamIsNotNull(user);

    // Only the user's name is sent, so any other state held by the user object is not used.
    String[] names = new String[] { user.getName() };
    assertParamIsValid(1, names[0]);

		m_signOnCxt.orbPlugin.addMembers(getName(),
				4, getParent().getName(), names);
	}

	/**
	 * Removes a user from this group.
	 * 
	 * @param name
	 *            name of user
	 * @exception EssException
	 */
	public void removeUser(String name) throws EssException {
    assertParamIsValid(1, name);

    removeUsers(new String[] { name });
	}

	public void removeUser(IEssUser user) throws EssException {
    assertParamIsNotNull(user);

    String[] names = new String[] { user.getName() };
    assertParamIsValid(1, names[0]);
    
    m_signOnCxt.orbPlugin.removeMembers(getName(), 4,
        getParent().getName(), names);
  }

	/**
	 * Adds more than one user to a group at one time.
	 * 
	 * @param names
	 *            an array of user names
	 * @return Iterator of the newly added user objects
	 * @exception EssException
	 */
	public IEssIterator addUsers(String[] names) throws EssException {
    assertParamIsValid(1, names);

    m_signOnCxt.orbPlugin.addMembers(getName(),
        4, getParent().getName(), names);

    // Wraps the added names as user objects; each is created with option 4, which sets only name
    // and domain and makes no store call.
    EssCollection coll = new EssCollection("", 0, getParent());
    for (int i = 0; i < names.length; i++) {
      EssUser user = (EssUser) EssObject.create(
          "com.ralnetia.api.domain.EssUser", names[i],
          4, getParent());
      coll.add(user);
    }

    return coll.getIterator();
	}

	public void addUsers(IEssIterator ieUsers) throws EssException {
    assertParamIsNotNull(ieUsers);

    // The names are gathered before the store call, so a bad element fails the whole batch and
    // adds no members.
    String[] names = getUserNamesFromIterator(ieUsers);

    m_signOnCxt.orbPlugin.addMembers(getName(),
				4, getParent().getName(), names);
	}

	/**
	 * Removes more than one user from this group simultaneously.
	 * 
	 * @param names
	 *            an array of user names
	 * @exception EssException
	 */
	public void removeUsers(String[] names) throws EssException {
    assertParamIsValid(1, names);

    m_signOnCxt.orbPlugin.removeMembers(getName(),
				4, getParent().getName(), names);
	}

	public void removeUsers(IEssIterator ieUsers) throws EssException {
    assertParamIsNotNull(ieUsers);

    String[] names = getUserNamesFromIterator(ieUsers);

    m_signOnCxt.orbPlugin.removeMembers(getName(),
				4, getParent().getName(), names);
	}

	/**
	 * Gets all users for a group.
	 * 
	 * @return Iterator of user objects
	 * @exception EssException
	 */
	public IEssIterator getUsers() throws EssException {
    // Lists the current members from the store; no cached value is used here.
    String[] names = m_signOnCxt.orbPlugin.getMemberNames(
        getName(), 4, getParent().getName());

    EssCollection coll = new EssCollection("", 0, getParent());
    for (int i = 0; i < names.length; i++) {
      EssUser user = (EssUser) EssObject.create(
              "com.ralnetia.api.domain.EssUser", names[i],
              4, getParent());
      coll.add(user);
    }

		return coll.getIterator();
	}

	/**
	 * Destroys the group object. To use the deleted group again, you must
	 * recreate it.
	 * 
	 * @exception EssException
	 */
	public void delete() throws EssException {
    m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(),
				4, getParent().getName());

    super.close();
	}

	// ===================
	// Internal methods
	// ===================

  private String[] getUserNamesFromIterator(IEssIterator ieUsers) throws EssException {
    try {
      // The count and indices come from the iterator; an element that is not an IEssUser raises
      // ClassCastException here.
      int count = ieUsers.getCount();
      String[] names = new String[count];
      for (int i = 0; i < count; ++i) {
        IEssUser user = (IEssUser) ieUsers.getAt(i);
        names[i] = user.getName();
      }
      return names;
    }
    catch (Exception e) {
      // Every failure, including casts and lookups, becomes one EssException, and the original
      // cause is not kept.
      throw new EssException("Cannot get names from the iterator.");
    }
  }


}
