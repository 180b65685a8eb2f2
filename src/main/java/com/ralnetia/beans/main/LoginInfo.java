/*
 * Serializable holder for a user name, server name and ORB type; the class has getters but no
 * setters or constructor arguments.
 */
package com.ralnetia.beans.main;

import java.io.Serializable;

public class LoginInfo implements Serializable
{
	private String userName;

	private String serverName;

	private String orbType;

	public String getUserName ()
	{
		return userName;
	}

	public String getServerName ()
	{
		return serverName;
	}

	public String getORBType ()
	{
		return orbType;
	}
}
