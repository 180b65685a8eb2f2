package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;

/**
 * Substitution variables held at the level of an OLAP server, an application or a cube.
 */
public interface IEssSubstitutionVariables
{
	/**
	 * The same varName identifies the variable for getSubstitutionVariableValue and
	 * deleteSubstitutionVariable.
	 */
	public void createSubstitutionVariable(String varName, String varValue) throws EssException;

	public void deleteSubstitutionVariable(String varName) throws EssException;

	public String getSubstitutionVariableValue(String varName) throws EssException;

	/**
	 * Returns one {name, value} pair per variable.
	 */
	public String[][] getSubstitutionVariables() throws EssException;
}
