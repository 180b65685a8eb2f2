/*
 * Connects the client to an enterprise server over CORBA and forwards API calls to it. The
 * constructor binds a service object on the given host through one ORB that all instances share.
 * invokeMethod then hands each call's parameter array to that object. Every failure, whether in
 * binding or in a call, reaches the caller as an EssException.
 */
package com.ralnetia.api.session;

import com.brinera.ralnetia.server.plugins.corba.IEdsService;
import com.brinera.ralnetia.server.plugins.corba.IEdsServiceHelper;
import com.ralnetia.api.base.EssException;

import java.io.Serializable;
import java.util.Properties;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.ORB;

public class EssOrbPluginCorba extends EssOrbPlugin
{
	/**
	 * Shared by all instances and created only on the first getOrb call, so the args of later
	 * constructions are not used.
	 */
	private static ORB		s_orb				= null;
	private String 			m_hostName			= "localhost";
	private String			m_svcName;
	private IEdsService		m_edsSvc;

	public EssOrbPluginCorba(String[] args, String hostName, String svcName) throws EssException
	{
		try
		{
			m_hostName = hostName;
			m_svcName = svcName;

			m_edsSvc = IEdsServiceHelper.bind(getOrb(args), "/EdsServer", "EdsServer".getBytes(), m_hostName, null);
			if(m_edsSvc == null)
				throw new EssException("Cannot find " + m_svcName + ".");
		}
		catch(Throwable e)
		{
			// The EssException from the null check passes through unchanged. A CORBA COMM_FAILURE
			// gets a hint about the sign on parameters, and any other throwable reports its
			// message with the service name.
			if(e instanceof EssException)
				throw (EssException) e;
			else if (e instanceof COMM_FAILURE)
				throw new EssException("Cannot connect to enterprise server. Make sure the sign on parameters are correct and the enterprise server is running. ");
			else
				throw new EssException("Cannot connect to enterprise server. " + m_svcName + ": " + e.getMessage());
		}
	}

	// The IDL helper binds through the VisiBroker ORB.
	private static synchronized ORB getOrb(String[] args)
	{
		if(s_orb == null)
		{
			Properties props = new Properties();
			props.put("org.omg.CORBA.ORBClass", "com.inprise.vbroker.orb.ORB");
			s_orb = ORB.init(args, props);
		}
		return s_orb;
	}

	public IRalnetia.EEssOrbPluginType getType()
	{
		return IRalnetia.EEssOrbPluginType.CORBA;
	}

	public Serializable invokeMethod(Serializable p[]) throws EssException
	{
		try
		{
			Object retObj = m_edsSvc.invokeMethod(p);
			// A server-side EssException comes back as the return value, so it is thrown here
			// instead of being returned.
			if(retObj != null && retObj instanceof EssException)
				throw (EssException) retObj;

			return (Serializable) retObj;
		}
		catch(Exception e)
		{
			if(e instanceof EssException)
				throw (EssException) e;
			else
				throw new EssException("Cannot connect to enterprise server. " + e.getMessage());
		}
	}
}
