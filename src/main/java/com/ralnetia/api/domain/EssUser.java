package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.EssSignOnContext;
import com.ralnetia.api.session.IRalnetia;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class represents users in an Ralnetia security domain.
 */
public class EssUser extends EssObject implements IEssUser {
    /**
	 * Caches the property values for this object.
	 */
    private EssUserProperties m_props;

    /**
	 * Sign on context.
	 */
    private EssSignOnContext m_signOnCxt;

    /**
	 * Creates the user object for the given factory option.
	 * <OL>
	 * <li>Option 1 adds the user to the parent domain on the server.</li>
	 * <li>Options 2, 4 and 5 only create a reference to the user.</li>
	 * <li>Option 3 also reads the property values of the user right away.</li>
	 * </OL>
	 * 
	 * @param name		user name. The object keeps it in lower case.
	 * @param option	factory option
	 * @param parent	parent domain
	 * @throws EssException if the factory option is invalid or the server call fails.
	 */
    public EssUser(String name, int option, EssDomain parent) throws EssException {
        // The name is stored in lower case, so getName() never returns the caller's casing. The
        // server call for option 1 below passes the name as given.
        super(name.toLowerCase(), parent);
        // Every server call in this class goes through this context's orbPlugin. The access checks
        // read its accessToken and userName.
        m_signOnCxt = (EssSignOnContext) getContextValue("HySys_signOnContext");
        switch(option) {
            case 1:
                {
                    // The user is created on the server here, but no properties are cached;
                    // m_props stays null until the first read or setter.
                    m_signOnCxt.orbPlugin.addUser(parent.getName(), name, "");
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                {
                    // Option 3 reads from the server at once, so a server failure surfaces from
                    // the constructor instead of from a later getter.
                    refreshPropertyValues();
                    break;
                }
            case 4:
                {
                    break;
                }
            case 5:
                {
                    break;
                }
            default:
                {
                    // Any option outside 1 to 5 ends here, so no object is built for it.
                    throw new EssException("Cannot create group object. Invalid factory option.");
                }
        }
    }

    /**
	 * Returns the count of properties that this object exposes.
	 * 
	 * @return The total count of properties that this object exposes.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public int getCountProperties() throws EssException {
        // This must equal the length of s_propNames, s_propDataTypes and s_propModes, and the
        // number of cases in getOrSetPropertyValue (0 to 7).
        return 8;
    }

    /**
	 * Returns the names of the properties that the object exposes. Note: The value returned is consistent with the
	 * function getCountProperties().
	 * 
	 * @return An array with the property names.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public String[] getPropertyNames() throws EssException {
        // The shared static array is returned as is, so a caller that writes into it changes the
        // names seen by every user object.
        return s_propNames;
    }

    /**
	 * Returns the data types of the properties that the object exposes. Note: The value returned is consistent with the
	 * function getCountProperties().
	 * 
	 * @return An array with the property types.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
        return s_propDataTypes;
    }

    /**
	 * Returns the modes of the properties that the object exposes. Note: The value returned is consistent with the
	 * function getCountProperties().
	 * 
	 * @return An array with the property modes.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
        return s_propModes;
    }

    /**
	 * Gets or sets the property value for the property with the specified index.
	 * 
	 * @param propIndex index
	 * @param propData	data
	 * @param isSetter	setter
	 * @return the read value, or propData when setting
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    protected IEssValueAny getOrSetPropertyValue(int propIndex, IEssValueAny propData, boolean isSetter) throws EssException {
        // Each index must line up with the same position in s_propNames, s_propDataTypes and
        // s_propModes. Reordering one without the others mismatches them.
        switch(propIndex) {
            case PROP_NAME: // name
                {
                    if (isSetter == true) {
                        setName(propData.getString());
                    } else {
                        // On a read, propData is replaced with the fetched value. On a write, the
                        // argument is returned unchanged.
                        propData = new EssValueAny(getName());
                    }
                    break;
                }
            case PROP_DESCRIPTION: // description
                {
                    if (isSetter == true) {
                        setDescription(propData.getString());
                    } else {
                        propData = new EssValueAny(getDescription());
                    }
                    break;
                }
            case PROP_AUTHENTICATOR: // authenticator type
                {
                    if (isSetter == true) {
                        setAuthenticatorType((IRalnetia.EEssAuthenticatorType) propData.getEssEnum());
                    } else {
                        propData = new EssValueAny(getAuthenticatorType());
                    }
                    break;
                }
            case PROP_PASSWORD: // password
                {
                    if (isSetter == true) {
                        setPassword(propData.getString());
                    } else {
                        // The password is write-only through this path; reading index 3 always
                        // throws.
                        throw new EssException("Cannot get the password. Operation not supported.");
                    }
                    break;
                }
            case PROP_EMAIL_ADDRESS: // email address
                {
                    if (isSetter == true) {
                        setEmailAddress(propData.getString());
                    } else {
                        propData = new EssValueAny(getEmailAddress());
                    }
                    break;
                }
            case PROP_COUNT_GROUPS: // count of groups
                {
                    if (isSetter == true) {
                        // Count of groups and group names are read-only. A set attempt throws
                        // before anything is read from the server.
                        throw new EssException("Cannot set the count of groups. Operation not supported.");
                    }
                    propData = new EssValueAny(getCountGroups());
                    break;
                }
            case PROP_GROUP_NAMES: // group names
                {
                    if (isSetter == true) {
                        throw new EssException("Cannot set the groups names. Operation not supported.");
                    }
                    propData = new EssValueAny(getGroupNames());
                    break;
                }
            case PROP_IS_ROLE_ADMINISTRATOR: // role administrator flag
                {
                    if (isSetter == true) {
                        setRoleAdministrator(propData.getBoolean());
                    } else {
                        propData = new EssValueAny(isRoleAdministrator());
                    }
                    break;
                }
            default:
                {
                    // Any index outside 0 to 7 ends here.
                    throw new EssException("Property not found.");
                }
        }
        return propData;
    }

    /**
	 * Returns the object name (that is used to identify the object on the server).
	 * 
	 * @return The object name.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public String getName() throws EssException {
        return super.getName();
    }

    /**
	 * Assigns the object name.
	 * 
	 * @param newName new name
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setName(String newName) throws EssException {
        super.setName(newName);
    }

    /**
	 * Gets the description for the user.
	 * 
	 * @return The description for the user.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public String getDescription() throws EssException {
        // The first getter or setter loads the whole property set once. Later calls use the cache
        // even if the server has changed since.
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.desc;
    }

    /**
	 * Sets the description for the user. In order to execute this function, the current user must be a role
	 * administrator.
	 * 
	 * @param desc description
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setDescription(String desc) throws EssException {
        // Setters check access first, then the argument, then load the cache. A denied or invalid
        // call therefore never reaches the server.
        assertUserIsAdministrator();
        EssObject.assertParamIsValid(2, desc);
        refreshPropertyValues_ifNotAlreadyCached();
        // Only the cached copy changes. The server sees it after updatePropertyValues().
        m_props.desc = desc;
    }

    /**
	 * Sets the password for the user. In order to execute this function, the current user must be a role administrator,
	 * or is signed on as 'this' user.
	 * 
	 * @param password password
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setPassword(String password) throws EssException {
        // Either a role administrator or the signed-on user changing their own password passes
        // this check.
        assertUserIsAdministratorOrSignedOn();
        EssObject.assertParamIsValid(0, password);
        refreshPropertyValues_ifNotAlreadyCached();
        // This is held in the cache and sent with all other cached values on
        // updatePropertyValues().
        m_props.password = password;
    }

    /**
	 * Gets the email address for the user.
	 * 
	 * @return The email address for the user.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public String getEmailAddress() throws EssException {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.emailAddress;
    }

    /**
	 * Sets the email address for the user. In order to execute this function, the current user must be a role
	 * administrator.
	 * 
	 * @param emailAddress email address
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setEmailAddress(String emailAddress) throws EssException {
        assertUserIsAdministrator();
        EssObject.assertParamIsValid(3, emailAddress);
        refreshPropertyValues_ifNotAlreadyCached();
        m_props.emailAddress = emailAddress;
    }

    /**
	 * Returns a custom property for this user, specifying its key. Custom properties are Serializable values. Throws an
	 * exception if the user has no custom properties at all.
	 * 
	 * @param key key
	 * @return The value for the custom property of this user, or null if no property matches the key.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public Serializable getCustomProperty(String key) throws EssException {
        EssObject.assertParamIsValid(4, key);
        refreshPropertyValues_ifNotAlreadyCached();
        try {
            Hashtable<String, Serializable> keysValues = null;
            // Custom properties are kept as one serialized Hashtable in customProps. A null field
            // means the user has none at all.
            if (m_props.customProps != null) {
                keysValues = (Hashtable<String, Serializable>) EssObject.getSerializableObjFromByteStream((byte[]) m_props.customProps);
            }
            if (keysValues == null) {
                // This exception is caught below and rethrown with the "Cannot get custom
                // property." prefix.
                throw new EssException("Property is not found.");
            }
            // A key that is absent from an existing table yields null rather than an exception.
            return keysValues.get(key);
        } catch (Throwable t) {
            // Every failure is wrapped with the same prefix, including the not-found case above
            // and deserialization errors.
            throw new EssException("Cannot get custom property. " + t.getMessage());
        }
    }

    /**
	 * Sets a custom property for this user, specifying its key. Custom properties are Serializable values. In order to
	 * execute this function, the current user must be a role administrator or the current user name must be the same
	 * as 'this' user name.
	 * 
	 * @param key				    property key
	 * @param propertyValueObj value. Can be null
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setCustomProperty(String key, Serializable propertyValueObj) throws EssException {
        assertUserIsAdministratorOrSignedOn();
        EssObject.assertParamIsValid(4, key);
        refreshPropertyValues_ifNotAlreadyCached();
        try {
            Hashtable<String, Serializable> keysValues = null;
            if (m_props.customProps != null) {
                // The whole table is deserialized, changed and serialized again. Each call
                // rewrites all custom properties, not just one key.
                keysValues = (Hashtable<String, Serializable>) EssObject.getSerializableObjFromByteStream((byte[]) m_props.customProps);
            }
            if (keysValues == null) {
                // The first custom property for a user starts a new table.
                keysValues = new Hashtable<>(1);
            }
            keysValues.put(key, propertyValueObj);
            // The new byte stream replaces the cached value. It reaches the server only on
            // updatePropertyValues().
            m_props.customProps = EssObject.getByteStreamFromSerializableObj(keysValues);
        } catch (Throwable t) {
            throw new EssException("Cannot set custom property. " + t.getMessage());
        }
    }

    /**
	 * Gets the count of groups that this user is a member of.
	 * 
	 * @return The number of groups in the list.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public int getCountGroups() throws EssException {
        refreshPropertyValues_ifNotAlreadyCached();
        // This is the cached count field, not the size of groupNames.
        return m_props.countGroups;
    }

    /**
	 * Returns the groups that this user is a member of. The returned String array is empty, if no groups are found.
	 * 
	 * @return The list of group names.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public String[] getGroupNames() throws EssException {
        refreshPropertyValues_ifNotAlreadyCached();
        // This copies the cached Vector into a new array. An empty Vector gives an empty array,
        // and changes to the array do not touch the cache.
        String[] stringList = new String[m_props.groupNames.size()];
        for (int i = 0; i < stringList.length; i++) {
            stringList[i] = (String) m_props.groupNames.elementAt(i);
        }
        return stringList;
    }

    /**
	 * Determines whether this user is a role administrator.
	 * 
	 * @return True if the user is a role administrator.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public boolean isRoleAdministrator() throws EssException {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_props.isRoleAdmin;
    }

    /**
	 * Sets this user as a role administrator. In order to execute this function, the current user must be a role
	 * administrator.
	 * 
	 * @param isRoleAdministrator Flag that indicates whether 'this' user will be set to be a role administrator or not.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setRoleAdministrator(boolean isRoleAdministrator) throws EssException {
        assertUserIsAdministrator();
        refreshPropertyValues_ifNotAlreadyCached();
        m_props.isRoleAdmin = isRoleAdministrator;
    }

    /**
	 * Returns the authenticator type for this user.
	 * 
	 * @return the authenticator type for this user.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public IRalnetia.EEssAuthenticatorType getAuthenticatorType() throws EssException {
        refreshPropertyValues_ifNotAlreadyCached();
        // The authenticator is cached as a byte and mapped back to the enum here. An unknown value
        // makes sm_fromInt throw.
        return IRalnetia.EEssAuthenticatorType.sm_fromInt(m_props.authenticator);
    }

    /**
	 * Sets the authenticator type for this user. In order to execute this function, the current user must be a role
	 * administrator.
	 * 
	 * @param authenticatorType The authenticator type of the 'this' user.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void setAuthenticatorType(IRalnetia.EEssAuthenticatorType authenticatorType) throws EssException {
        assertUserIsAdministrator();
        refreshPropertyValues_ifNotAlreadyCached();
        // The int value is narrowed to a byte. It must fit in a byte for getAuthenticatorType() to
        // map it back to the same enum.
        m_props.authenticator = (byte) authenticatorType.intValue();
    }

    /**
	 * Updates the server side data with the property values that were cached locally in the associated property
	 * object. Does nothing if no property values are cached.
	 */
    public void updatePropertyValues() throws EssException {
        if (m_props != null) {
            // The whole cached object is sent, not just the changed fields. Calling
            // refreshPropertyValues() before this replaces m_props and discards unsent local
            // changes.
            m_signOnCxt.orbPlugin.setUser(getParent().getName(), getName(), m_props);
        }
    }

    /**
     * This loads only when nothing is cached yet. Use refreshPropertyValues() to force a reread.
     */
    private void refreshPropertyValues_ifNotAlreadyCached() throws EssException {
        if (m_props == null) {
            refreshPropertyValues();
        }
    }

    /**
	 * Refreshes the properties buffered locally, by reading the complete list of user properties from the server.
	 * 
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void refreshPropertyValues() throws EssException {
        // This replaces the cache as a whole.
        m_props = m_signOnCxt.orbPlugin.getUser(getParent().getName(), getName());
    }

    /**
	 * Returns an iterator over the groups that this user is a member of.
	 * 
	 * @return An iterator over the collection, of EssGroup objects.
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public IEssIterator getGroups() throws EssException {
        // The group list comes from the cache, so it may lag behind the server.
        String[] groupNames = getGroupNames();
        // Each group is created with factory option 4 under the same parent domain as this user.
        EssCollection col = new EssCollection("", 0, getParent());
        for (int i = 0; i < groupNames.length; i++) {
            col.add((EssGroup) create("com.ralnetia.api.domain.EssGroup", groupNames[i], 4, getParent()));
        }
        return col.getIterator();
    }

    /**
	 * Deletes the existing user from the system and closes this object.
	 * 
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    public void delete() throws EssException {
        // The server delete runs first. If it throws, this object is not closed.
        m_signOnCxt.orbPlugin.deleteDomainStoreObject(getName(), 3, getParent().getName());
        super.close();
    }

    /**
	 * Asserts that the user action is only executed by a role administrator.
	 * 
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    private void assertUserIsAdministrator() throws EssException {
        // This checks the signed-on session's token, not the isRoleAdmin property of this user
        // object.
        if (m_signOnCxt.accessToken.isRoleAdmin == false) {
            throw new EssException("Access is denied.");
        }
    }

    /**
	 * Asserts that the user action is only executed by a role administrator, or by the user signed on as 'this' user.
	 * 
	 * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
	 *                        of catching EssException.
	 */
    private void assertUserIsAdministratorOrSignedOn() throws EssException {
        // The comparison ignores case because this object's name was lower-cased in the
        // constructor.
        if ((m_signOnCxt.accessToken.isRoleAdmin == false) && (!getName().equalsIgnoreCase(m_signOnCxt.userName))) {
            throw new EssException("Access is denied.");
        }
    }
}
