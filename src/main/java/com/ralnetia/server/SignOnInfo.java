/*
 * Holds one user's sign-on and connection details, which the servlet keeps in the HTTP session.
 * signOn fills in user, password, domain, EDS server and port, and setConnect later fills in
 * server, application and cube.
 */
package com.ralnetia.server;

import com.ralnetia.api.session.IRalnetia;

public class SignOnInfo {
	
	public String user = null;
	public String password = null;
	public String application = null;
	public String cube = null;
	public String domain = null;
	public String olapServer = null;
	public String edsServer = null;
	public int portNumber = 0;
	public IRalnetia.EEssOrbPluginType orb = null;
	


	public SignOnInfo(String username, String pwd, String app,
				String cube, String domain, String edsServer, String olapServer,
				String port, String orb) 
	{
		this.user = username;
		this.password = pwd;
		this.application = app;
		this.cube = cube;
		this.domain = domain;
		this.olapServer = olapServer;
		this.edsServer = edsServer;
		// Throws NumberFormatException when port is not a whole number.
		this.portNumber = Integer.parseInt(port);
		// Matching ignores case, and unmatched text leaves orb null; a null orb string throws
		// NullPointerException here.
		if(orb.equalsIgnoreCase("tcpip")) {
			this.orb = IRalnetia.EEssOrbPluginType.TCPIP;
		}
		else if(orb.equalsIgnoreCase("http")) {
			this.orb = IRalnetia.EEssOrbPluginType.HTTP;
		}
		else if(orb.equalsIgnoreCase("ejb")) {
			this.orb = IRalnetia.EEssOrbPluginType.EJB;
		}
		else if(orb.equalsIgnoreCase("corba")) {
			this.orb = IRalnetia.EEssOrbPluginType.CORBA;
		}
	}
}
