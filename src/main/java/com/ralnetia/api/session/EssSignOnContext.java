/*
 * Holds the sign-on state the transport plugins share: credentials and server names, the signing
 * plugin and its access token, network retry count and interval, the SSL flag and the loaded
 * properties.
 */
package com.ralnetia.api.session;

import javax.swing.JApplet;

public class EssSignOnContext
{
	public String			userName		= "";
	public String			password;
	public EssAccessToken	accessToken;
	public String			edsSvrName;
	public String			domainName;
	public EssOrbPlugin		orbPlugin;
	public boolean			signedOn		= false;
	public int				port;	
	public JApplet			applet;
	public String			apiVerUsed;
	public boolean			enableCaching 	= false;
	public RalnetiaProperties  essProps;
	public int				netRetryCnt;
	public int				netRetryInvl;
	public boolean			sslEnabled		= false;
	public String			eesUrl;
}
