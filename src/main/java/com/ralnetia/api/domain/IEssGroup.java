/*
 * Declares a named group of users with a description, an email address and a user count.
 * Membership is changed by name or by object, singly or in bulk. Its settings are also exposed by
 * index through the PROP_* values and three parallel arrays.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

public abstract interface IEssGroup extends IEssExtendedObject, IEssProperties 
{
	String getName() throws EssException;

	String getDescription() throws EssException;

	void setDescription(String sDescription) throws EssException;
 
	String getEmailAddress() throws EssException;

	void setEmailAddress(String sEmailAddress) throws EssException;

	int getCountUsers() throws EssException;

	void refreshPropertyValues() throws EssException;

	void updatePropertyValues() throws EssException;

	/**
	 * The by-name form returns the IEssUser it added, whereas the by-object form returns nothing;
	 * addUsers keeps the same split, returning an iterator only for the array-of-names form.
	 */
	IEssUser addUser(String sName) throws EssException;

	void addUser(IEssUser xUser) throws EssException;

	void removeUser(String sName) throws EssException;

	void removeUser(IEssUser xUser) throws EssException;

	IEssIterator addUsers(String asNames[]) throws EssException;

	void addUsers(IEssIterator xIterator) throws EssException;

	void removeUsers(String asNames[]) throws EssException;

	void removeUsers(IEssIterator xIterator) throws EssException;

	IEssIterator getUsers() throws EssException;

	void delete() throws EssException;

	final static int PROP_NAME = 0;
	final static int PROP_DESCRIPTION = 1;
	final static int PROP_EMAIL_ADDRESS = 2;
	/**
	 * PROP_COUNT_USERS is an INT, READ_ONLY property, in line with getCountUsers having no setter.
	 */
	final static int PROP_COUNT_USERS = 3;

	/**
	 * Equals the length of each of the three arrays below.
	 */
	final static int s_countProperties = 4;

	final static String s_propNames[] = { 	"Name",
							"Description",
							"Email address",
							"Count of users"
						};

	final static IEssValueAny.EEssDataType s_propDataTypes[] = {	IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.INT
						};

	final static IEssProperties.EEssPropertyMode s_propModes[] = { 	IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_WRITE,
								IEssProperties.EEssPropertyMode.READ_ONLY
							};
}
