package com.ralnetia.services.admin.ldap;

/**
 * Holds a user's id, password, domain and active flag.
 */
public class RalnetiaUser {
	
	private String uid;
	private String password;
	private String domain;
	private boolean active;
}
