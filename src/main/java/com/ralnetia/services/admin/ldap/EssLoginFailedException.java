/*
 * Login failure whose message names the user and the server.
 */
package com.ralnetia.services.admin.ldap;

public class EssLoginFailedException extends RalnetiaNativeException {

	public EssLoginFailedException(String essServer, String essUser) {
		super ( "Could not login user " + essUser + " on Ralnetia server " + essServer);
	}

}
