package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.IRalnetia;

import java.io.Serializable;

/**
 * Provides methods for administering a user.
 * Use the methods in this interface to obtain or set a user's properties 
 * or to delete a user. 
 *
 * see         IEssDomain
 * 
 */
public interface IEssUser extends IEssExtendedObject, IEssProperties
{
	/**
	 * Property indexes; each one selects the same position in s_propNames, s_propDataTypes and
	 * s_propModes.
	 */
	int PROP_NAME = 0;
	int PROP_DESCRIPTION = 1;
	int PROP_AUTHENTICATOR = 2;
	int PROP_PASSWORD = 3;
	int PROP_EMAIL_ADDRESS = 4;
	int PROP_COUNT_GROUPS = 5;
	int PROP_GROUP_NAMES = 6;
	int PROP_IS_ROLE_ADMINISTRATOR = 7;
	/**
	 * Must equal the length of the three parallel arrays below; adding a property means growing
	 * all four together.
	 */
	int s_countProperties = 8;
	/**
	 * Display names, in PROP_* index order.
	 */
	String[] s_propNames =
		{
			"Name",
			"Description",
			"Authenticator",
			"Password",
			"Email address",
			"Count of groups",
			"Group names",
			"Administrator"};
	/**
	 * Value types, in PROP_* index order; the authenticator is an enum value and the group names
	 * are a string array.
	 */
	IEssValueAny.EEssDataType[] s_propDataTypes =
		{
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.ESS_ENUM,
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.INT,
			IEssValueAny.EEssDataType.STRING_ARR,
			IEssValueAny.EEssDataType.BOOLEAN };
	/**
	 * Access modes, in PROP_* index order: the password can only be written, and the name and
	 * group data can only be read.
	 */
	EEssPropertyMode[] s_propModes =
		{
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.WRITE_ONLY,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_WRITE };
	/**
	 * Obtains the name of the user. 
	 * 
	 * @return 				The name of the user.
	 * @throws EssException When the operation cannot be performed
	 */
	public String getName() throws EssException;
	/**
	 * Obtains the description of the user. 
	 * 
	 * @return 				The description of the user.
	 * @throws EssException When the operation cannot be performed
	 */
	public String getDescription() throws EssException;
	/**
	 * Sets the description of the user.
	 * 
	 * @param p_description The description of the user.
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void setDescription(String p_description) throws EssException;

	/**
	 * Sets the password for the user. 
	 * 
	 * @param p_password 	The password for the user.
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void setPassword(String p_password) throws EssException;
	
	/**
	 * Obtains the email address of the user. 
	 * 
	 * @return				The email address of the user.
	 * @throws EssException When the operation cannot be performed
	 */
	public String getEmailAddress() throws EssException;
	/**
	 * Sets the email address of the user.
	 * 
	 * @param p_emailAddress The email address of the user. 
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void setEmailAddress(String p_emailAddress) throws EssException;
	/**
	 * Returns a custom property of a user.
	 * 	
	 * @param p_name custom property name
	 * 
	 * @return The custom property value
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public Serializable getCustomProperty(String p_name) throws EssException;
	
	/**
	 * Sets a custom property of a user.
	 *
	 * @param p_name custom property name 
	 * @param p_value custom property value 
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void setCustomProperty(String p_name, Serializable p_value) throws EssException;
	/**
	 * Obtains the number of groups of which this user is a member. 
	 * 
	 * @return 				The number of groups of which this user is a member.
	 * @throws EssException When the operation cannot be performed
	 */
	public int getCountGroups() throws EssException;
	/**
	 * Obtains the names of the groups of which this user is a member.
	 * 
	 * @return 				The groups of which this user is a member.
	 * @throws EssException When the operation cannot be performed
	 */
	public String[] getGroupNames() throws EssException;
	/**
	 * Obtains a boolean property indicating whether this user is a 
	 * role administrator. 
	 * 
	 * @return	<CODE>true</CODE> if user is a role administrator, 
	 * otherwise <CODE>false</CODE>
	 * @throws EssException When the operation cannot be performed
	 */
	public boolean isRoleAdministrator() throws EssException;
	/**
	 * Sets a boolean property indicating whether this user is a 
	 * role administrator. 
	 * 
	 * @param 	p_isRoleAdministrator <CODE>true</CODE> if user should be a role administrator, 
	 * otherwise <CODE>false</CODE>
	 * @throws EssException 
	 * 	    				When the operation cannot be performed.				
	 */
	public void setRoleAdministrator(boolean p_isRoleAdministrator) throws EssException;
	/**
	 * Obtains the authenticator type of the user.
	 * 
	 * @return 				The authenticator type of the user.
	 * @throws EssException When the operation cannot be performed
	 */
	public IRalnetia.EEssAuthenticatorType getAuthenticatorType() throws EssException;
	/**
	 * Sets the authenticator type of the user.
	 * 
	 * @param	p_authenticatorType The authenticator type of the user.
	 * @throws 	EssException 	When the operation cannot be performed
	 */
	public void setAuthenticatorType(IRalnetia.EEssAuthenticatorType p_authenticatorType) throws EssException;
	/**
	 * Loads the values of attributes of the user from the server into 
	 * memory on the client so that they can be obtained without requiring 
	 * server calls. 
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void refreshPropertyValues() throws EssException;
	/**
	 * Saves the values of attributes of the user in memory to the server. If 
	 * you modify the values of attributes using methods of this interface, 
	 * you must call this method to cause the values that you have modified 
	 * to take effect. 
	 * 
	 * @throws EssException When the operation cannot be performed
	 */
	public void updatePropertyValues() throws EssException;
	/**
	 * Obtains an iterator over the groups of which this user is a member. 
	 * 
	 * @return 				An iterator over the groups of which this user
	 *                      is a member.
	 * @throws EssException When the operation cannot be performed
	 */
	public IEssIterator getGroups() throws EssException;
	/**
	 * Delete a user.
	 * 
	 * @throws EssException on any failure during the deletion process
	 */
	public void delete() throws EssException;
}
