package com.ralnetia.services.admin.ldap;

/**
 * The SearchFilter system operates similarly to the LDAP SearchFilter system, in order to provide an easy to remember way to list groups and users.
 */
public class SearchFilter
{
	public SearchFilter() {}
	
	/**
	 * 1 is taken to mean one-level scope (SCOPE_ONE), as the comment below says.
	 */
	private int scope = 1;
	private String filterExp = "";
	private String[] attributes = null;
	
	/**
	 * set on/get Filter expression. Filter expression is given in the same syntax as in LDAP search filters
	 * This defaults to the empty string ("").
	 */	
	public String getFilterExp() {return filterExp;}	
	/**
	 * The expression is stored as given; no syntax check is done here.
	 */
	public void setFilterExp(String exp) {filterExp = exp;}
	
	/**
	 * get scope - SCOPE_ONE by default.
	 */
	public int getScope() {return scope;}
	public void setScope(int s) {scope = s;}
	
	/**
	 * A null attribute list is the default and is passed on as it is.
	 */
	public String[] getAttributes() {return attributes;}
	public void setAttributes(String[] a) {  attributes = a;}
}
