/*
 * Sends each API call to the enterprise server as a Java-serialized parameter array, posted over a
 * new HTTP connection to the RalnetiaEnterprise URL, and reads back one serialized reply.
 * invokeMethod opens the connection through openConnection, which retries on failure using the
 * count and interval held in the shared EssSignOnContext. When the server replies with an
 * EssException of code 6, the call signs on again, patches the session values into the parameter
 * array and repeats the call once.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

public class EssOrbPluginHttp extends EssOrbPlugin
{
	private String 			m_hostName			= "localhost";
	private int				m_port				= 7001;
	private String			m_urlAddress		= null;
	private URL				m_url				= null; 
	private EssSignOnContext m_signOnCxt;

	public EssOrbPluginHttp(String hostName, int port, EssSignOnContext signOnCxt) throws EssException
	{
		try
		{
			m_hostName = hostName;

			if(port != 0)
				m_port = port;
				
			m_signOnCxt = signOnCxt;
			
			m_urlAddress = "http://" + m_hostName + ":" + m_port + "/RalnetiaEnterprise";
			m_url =new URL(m_urlAddress);
		}
		catch(Exception e)
		{
			throw new EssException("Cannot connect to enterprise server. " + e.getMessage());
		}
	}
	
	public EssOrbPluginHttp(String urlAddress, EssSignOnContext signOnCxt) throws EssException
	{
		try
		{
			m_signOnCxt = signOnCxt;

			m_urlAddress = urlAddress;
			m_url = new URL(m_urlAddress);
		}
		catch(Exception e)
		{
			throw new EssException("Cannot connect to enterprise server. " + e.getMessage());
		}		
	}
	
	public IRalnetia.EEssOrbPluginType getType() throws EssException
	{
		return IRalnetia.EEssOrbPluginType.HTTP;
	}

	/**
	 * Carries the connection and its streams out of openConnection, which fills uc and out.
	 * invokeMethod then writes the request, reads the reply and closes the input in its finally
	 * block.
	 */
	class HttpConnCxt 
	{
		public URLConnection		uc;   
		public ObjectOutputStream 	out;
		public ObjectInputStream 	in;
		
		public HttpConnCxt(URLConnection auc, ObjectOutputStream aout, ObjectInputStream ain) 
		{
			uc 	= auc;
			out = aout;
			in	= ain;
		}
	}
	
	/**
	 * p[1] must hold the session id and, for an OLAP service, p[2] must hold the context handle.
	 * Both are rewritten from the fresh login before the single repeat. The repeat runs with retry
	 * turned off, so a second code-6 reply is thrown instead of looping.
	 */
	private Serializable reestablishSessionAndRedoOperation(Serializable[] p) throws EssException
	{
		if(m_isOlapSvc)
		{
			long[] loginResults  = m_olapCxt.orbPlugin.essMainLogin(m_olapCxt.hostName,
                                                                        m_olapCxt.signOnCxt.accessToken);
		    m_olapCxt.hInst		 = loginResults[0];
		    m_olapCxt.hCtx		 = loginResults[1];	
		    p[1] = m_sessId;
		    p[2] = new Long(m_olapCxt.hCtx);	    	    			    
		}
		else
		{
			m_signOnCxt.accessToken = m_signOnCxt.orbPlugin.signOn(m_signOnCxt.domainName, 
                                                                       m_signOnCxt.userName, m_signOnCxt.password, m_signOnCxt.edsSvrName);
		    p[1] = m_sessId;		    
		}

	    return invokeMethod(p, false);
	}

	public Serializable invokeMethod(Serializable p[]) throws EssException
	{
		return invokeMethod(p, true);	
	}

	private Serializable invokeMethod(Serializable p[], boolean canBeRetried) throws EssException
	{
		Serializable		retObj 	= null;
		HttpConnCxt			cxt		= new HttpConnCxt(null, null, null);

		try
		{			
		    openConnection(cxt, m_signOnCxt.netRetryCnt, m_signOnCxt.netRetryInvl);

			// The output is flushed and closed to end the request body, and the response stream is
			// requested only after the whole request has been written.
			cxt.out.writeObject(p);
			cxt.out.flush();
			cxt.out.close();
			cxt.in = new ObjectInputStream(cxt.uc.getInputStream());
			try
			{
				retObj = (Serializable) cxt.in.readObject();
			}
			catch(EOFException e)  // end of response stream reached
			{
			}
			
			if(retObj != null && retObj instanceof EssException)
				throw (EssException) retObj;

			return retObj;
		}
		catch(Exception e)
		{
			if(e instanceof EssException)
			{
				EssException ee = (EssException) e;
				if(canBeRetried && (ee.getCode() == 6))
					return reestablishSessionAndRedoOperation(p);
				else
					throw ee;	
			}
			else if (e instanceof FileNotFoundException || e instanceof SocketException)
				throw new EssException("Cannot connect to enterprise server. Make sure the sign on parameters are correct and the enterprise server is running. ");			
			else			
				throw new EssException("Cannot connect to enterprise server. " + e.getMessage());
		}
		finally
		{
			try
			{
				if(cxt != null) 
					if(cxt.in != null) 
						cxt.in.close();
			}
			catch(Exception e) {/* Do Nothing */}				
		}		    
	}
	
	/**
	 * Each failure sleeps retryIntv milliseconds, if nonzero, and tries again with one fewer
	 * retry. With a count of 2, up to three attempts are made, and only the last attempt's error
	 * is mapped to an EssException. An interrupted sleep is ignored and the retry still happens.
	 */
	private void openConnection(HttpConnCxt cxt, int numOfRetries, int retryIntv) throws Exception
	{
		try
		{			
			cxt.uc  = m_url.openConnection();
			cxt.uc.setDoInput(true);
			cxt.uc.setDoOutput(true);
			cxt.uc.setUseCaches(false);
			cxt.uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			cxt.out = new ObjectOutputStream(cxt.uc.getOutputStream());		
		}
		catch(Exception e)
		{
			if(numOfRetries > 0)
			{
				try
				{
					if(retryIntv != 0) 
						Thread.sleep(retryIntv);
				}
				catch(InterruptedException ze) { }
			
				openConnection(cxt, numOfRetries -1, retryIntv);
			}
			else if(e instanceof EssException)
				throw e;			
			else if(e instanceof UnknownHostException)
				throw new EssException("Cannot connect to enterprise server. Unknown host: " + e.getMessage());					
			else if(e instanceof ConnectException)
				throw new EssException("Cannot connect to enterprise server. Make sure the sign on parameters are correct and the enterprise server is running. ");
			else				
		  		throw new EssException("Cannot connect to ralnetia enterprise server. " + e.getMessage());
		}
	}
}
