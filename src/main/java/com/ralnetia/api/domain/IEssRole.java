/*
 * Declares a named role that holds privileges identified by int codes, which are granted, revoked
 * and tested one at a time. Privileges and properties each have their own refresh and update
 * calls. The role keeps the PROP_* index and parallel-array layout of the other interfaces in this
 * package, listing only the name and description.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

/**
 * Package-private and extends only IRalneTiaObject, unlike the other domain interfaces, which also
 * extend IEssProperties.
 */
interface IEssRole extends IRalneTiaObject 
{
	String getName() throws EssException;

	String getDescription() throws EssException;

	void setDescription(String sDescription) throws EssException;

	void refreshPropertyValues() throws EssException;

	void updatePropertyValues() throws EssException;

	/**
	 * Privileges are plain int codes; nothing in this interface defines their values or range.
	 */
	void grantPrivilege(int iPrivilege) throws EssException;

	void revokePrivilege(int iPrivilege) throws EssException;

	boolean isPrivilegeGranted(int iPrivilege) throws EssException;

	/**
	 * Privilege values have their own update and refresh pair, separate from updatePropertyValues
	 * and refreshPropertyValues.
	 */
	void updatePrivilegeValues() throws EssException;

	void refreshPrivilegeValues() throws EssException;

	void delete() throws EssException;

	final static int PROP_NAME = 0;
	final static int PROP_DESCRIPTION = 1;

	final static int s_countProperties = 2;

	final static String s_propNames[] = { 	"Name",
							"Description"
						};

	final static IEssValueAny.EEssDataType s_propDataTypes[] = {	IEssValueAny.EEssDataType.STRING,
							IEssValueAny.EEssDataType.STRING
						};

	/**
	 * The name is READ_ONLY and the description READ_WRITE, matching getName having no setter and
	 * setDescription existing.
	 */
	final static IEssProperties.EEssPropertyMode s_propModes[] = { 	IEssProperties.EEssPropertyMode.READ_ONLY,
								IEssProperties.EEssPropertyMode.READ_WRITE
							};
}
