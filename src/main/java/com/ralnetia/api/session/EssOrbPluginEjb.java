/*
 * Connects to the enterprise server through a WebLogic JNDI lookup and forwards each call to a
 * remote EJB. The constructor looks up the home interface named RalnetiaEnterprise at a t3 URL and
 * creates one remote instance. invokeMethod then reuses that instance for every call. Any failure
 * in either step reaches the caller as an EssException with a connection message.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.server.plugins.ejb.IRalnetiaEnterprise;
import com.ralnetia.server.plugins.ejb.IRalnetiaEnterpriseHome;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.net.SocketException;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.ServiceUnavailableException;

public class EssOrbPluginEjb extends EssOrbPlugin
{
	private String 			m_hostName			= "localhost";
	private int				m_port				= 7001;
	private Context			m_cxt				= null;		
	private IRalnetiaEnterprise	m_aimSvc;
	private IRalnetiaEnterpriseHome	m_aimSvcHome;

	public EssOrbPluginEjb(String hostName, int port) throws EssException
	{
		try
		{	
			m_hostName = hostName;
							
			if(port != 0)
				m_port = port;			
		
			Hashtable cxtEnv = new Hashtable();
			cxtEnv.put ( Context.INITIAL_CONTEXT_FACTORY,
			 "weblogic.jndi.WLInitialContextFactory" );
			cxtEnv.put ( Context.PROVIDER_URL,
			"t3://" + m_hostName + ":" + m_port );
			m_cxt = new InitialContext(cxtEnv);
			if(m_cxt == null)
				throw new EssException("Cannot get initial naming context.");		
							
			m_aimSvcHome = (IRalnetiaEnterpriseHome)
							m_cxt.lookup ("RalnetiaEnterprise");
  
			if(m_aimSvcHome == null)
				throw new EssException("Cannot find Ralnetia enterprise server home interface.");		

			m_aimSvc = m_aimSvcHome.create();
			if(m_aimSvcHome == null)
				throw new EssException("Cannot create Ralnetia enterprise server instance.");									 
		}
		catch(Throwable e)
		{
			if(e instanceof EssException)
				throw (EssException) e;
			else if (e instanceof ServiceUnavailableException)
				throw new EssException("Cannot connect to Ralnetia enterprise server. EJB Service is not available.");				
			else if (e instanceof FileNotFoundException || e instanceof SocketException || e instanceof CommunicationException)
				throw new EssException("Cannot connect to enterprise server. Make sure the sign on parameters are correct and the enterprise server is running. ");
			else				
				throw new EssException("Cannot connect to enterprise server. " + e.getMessage());							
		}			    
	}
	
	public IRalnetia.EEssOrbPluginType getType() 
	{
		return IRalnetia.EEssOrbPluginType.EJB;
	}
	
	public Serializable invokeMethod(Serializable p[]) throws EssException
	{
		try
		{
			// The server may hand back an EssException as the return value instead of throwing it;
			// that value is rethrown here, so callers see a single failure path.
			Object retObj = m_aimSvc.invokeMethod(p);
			if(retObj != null && retObj instanceof EssException)
				throw (EssException) retObj;
				
			return (Serializable) retObj;
		}
		catch(Exception e)
		{
			// An EssException from above passes through unchanged, socket-level errors get the
			// sign-on hint, and anything else keeps its own message.
			if(e instanceof EssException)
				throw (EssException) e;			
			else if (e instanceof FileNotFoundException || e instanceof SocketException)
				throw new EssException("Cannot connect to enterprise server. Make sure the sign on parameters are correct and the enterprise server is running. ");
			else				  		
			    throw new EssException("Cannot connect to enterprise server. " + e.getMessage());			    					
		}
	}
}
