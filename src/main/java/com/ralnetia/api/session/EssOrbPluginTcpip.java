/*
 * Sends each API call over a plain or SSL socket as a Java-serialized parameter array and reads
 * one serialized reply. invokeMethod opens a new connection per call through openConnection, which
 * retries using the count and interval in the shared EssSignOnContext. closeConnection shuts that
 * connection once the reply is read or the call fails. A code-6 EssException from the server
 * triggers one sign-on or OLAP re-login and a single repeat of the call. A one-connection cache,
 * m_pool, is filled by getConnectionFromPool and released by close.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class EssOrbPluginTcpip extends EssOrbPlugin
{
	private String m_hostName = "localhost";
	private int m_port = RalnetiaProperties.DEFVAL_JAPI_TCPIP_PORT;
	private EssSignOnContext m_signOnCxt;

	private static final boolean m_useConnPool = false;
	private ConnectionContext m_pool;
	
	/**
	 * The japi.tcpip.port property replaces the field default, and a nonzero port argument
	 * replaces that in turn. signOnCxt must not be null, since its properties are read here.
	 */
	public EssOrbPluginTcpip(String hostName, int port, EssSignOnContext signOnCxt) throws EssException
	{
		m_signOnCxt = signOnCxt;

		m_hostName = hostName;

		m_port = m_signOnCxt.essProps.getIntValue("japi.tcpip.port");
		if (port != 0)
		{
			m_port = port;
		}
	}
	
	public IRalnetia.EEssOrbPluginType getType() throws EssException 
	{
		return IRalnetia.EEssOrbPluginType.TCPIP;
	}
	
	/**
	 * p needs the session id slot at index 1 and, for an OLAP service, the context handle slot at
	 * index 2. The repeat passes false, so a second code-6 reply is thrown rather than retried.
	 */
	private Serializable reestablishSessionAndRedoOperation(Serializable[] p) throws EssException
	{
		if(m_isOlapSvc)
		{
			long[]	loginResults = m_olapCxt.orbPlugin.essMainLogin(m_olapCxt.hostName,
                                                                        m_olapCxt.signOnCxt.accessToken);
			m_olapCxt.hInst = loginResults[0];
			m_olapCxt.hCtx = loginResults[1];	
		    p[1] = m_sessId;
		    p[2] = new Long(m_olapCxt.hCtx);	    	    			    
		}
		else
		{
			m_signOnCxt.accessToken = m_signOnCxt.orbPlugin.signOn(m_signOnCxt.domainName,
                                                                   m_signOnCxt.userName,
                                                                   m_signOnCxt.password,
                                                                   m_signOnCxt.edsSvrName);
		    p[1] = m_sessId;		    
		}
		
		return invokeMethod(p, false);
	}

	public Serializable invokeMethod(Serializable[] p) throws EssException
	{
		return invokeMethod(p, true);	
	}

	private Serializable invokeMethod(Serializable p[], boolean canBeRetried) throws EssException
	{
		Serializable 		retObj = null;
		ConnectionContext	cxt = null;	
		try
		{
			cxt = openConnection(m_signOnCxt.netRetryCnt, m_signOnCxt.netRetryInvl);

			cxt.remoteOut.writeObject(p);		
		
			// The input stream is built only after the request is written, because the
			// ObjectInputStream constructor blocks until the server's stream header arrives.
			cxt.remoteIn = new ObjectInputStream(cxt.sock.getInputStream());
			retObj = (Serializable) cxt.remoteIn.readObject();

			// The connection is closed before the reply is inspected, and cxt is cleared so the
			// finally block does not close it a second time. On any earlier failure cxt is still
			// set and finally closes it.
			closeConnection(cxt);
			
			cxt = null;
			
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
			else if (e instanceof EOFException)
				throw new EssException("Error in network i/o.");
			else
				throw new EssException(e.getMessage());				
		}
		finally
		{
			if(cxt != null)
			{
				closeConnection(cxt);
			}			
		}							
	}

/*-------------------------------------------------------------------------------------------------
 * Implementation of Connection pool (not used now)
 *------------------------------------------------------------------------------------------------*/
	class ConnectionContext
	{
		public ObjectInputStream 	remoteIn	= null;
		public ObjectOutputStream	remoteOut	= null;
		public Socket 				sock		= null;
	}

	/**
	 * Returns the cached connection if there is one; otherwise it opens one with the given retries
	 * and keeps it in m_pool for later calls.
	 */
	private ConnectionContext getConnectionFromPool(int numOfRetries, int retryIntv) throws Exception
	{	
		if(m_pool != null)
			return m_pool;
		 	
		return (m_pool = openConnection(numOfRetries, retryIntv));
	}

	private void putConnectionBackToPool(ConnectionContext cxt)
	{
		// add back to pool; not implemented.
	}

	/**
	 * With no cached connection this does nothing.
	 */
	public void  close()
	{
		if(m_pool != null)
		{
			closeConnection(m_pool);
			m_pool = null;		
		}
	}

	/**
	 * Each attempt resolves the host and builds a fresh socket, whose ObjectOutputStream writes
	 * its stream header at once. On failure it sleeps retryIntv milliseconds, if nonzero, and
	 * recurses with one fewer retry, so a count of 1 allows two attempts. Only the final error is
	 * mapped to an EssException.
	 */
	private ConnectionContext openConnection(int numOfRetries, int retryIntv) throws Exception
	{
		try
		{
			ConnectionContext	retCxt	= new ConnectionContext();
			InetAddress inetAddress = InetAddress.getByName(m_hostName);

			if(!m_signOnCxt.sslEnabled)  // not enabled with SSL, use normal way of getting connection.
			{
				retCxt.sock = new Socket(inetAddress.getHostName(), m_port);
			}
			else
			{
				System.out.println("SSL before : " + System.currentTimeMillis());
				SocketFactory sf = SSLSocketFactory.getDefault();
				System.out.println("SSL after: " + System.currentTimeMillis());
				retCxt.sock = sf.createSocket(inetAddress.getHostName(), m_port);
				// The sign-on hands this machine's own name for "localhost"; a connection to this
				// machine crosses no network, so the host name is verified for other hosts only.
				if (!inetAddress.isLoopbackAddress() && NetworkInterface.getByInetAddress(inetAddress) == null)
				{
					SSLParameters sslParams = ((SSLSocket) retCxt.sock).getSSLParameters();
					sslParams.setEndpointIdentificationAlgorithm("HTTPS");
					((SSLSocket) retCxt.sock).setSSLParameters(sslParams);
				}
			} 
			
			// Disabling Nagle's algorithm sends the small request without waiting to batch it.
			retCxt.sock.setTcpNoDelay(true);					
			retCxt.remoteOut = new ObjectOutputStream(retCxt.sock.getOutputStream());
			
			return retCxt;
		}
		catch(Exception e)
		{
			if(numOfRetries > 0)
			{
				try
				{
					if(retryIntv != 0) Thread.sleep(retryIntv);
				}
				catch(InterruptedException ze) { }
			
				return openConnection(numOfRetries -1, retryIntv);
			}
			else if(e instanceof EssException)
				throw e;			
			else if(e instanceof UnknownHostException)
				throw new EssException("Cannot connect to enterprise server. Unknown host: " + e.getMessage());					
			else if(e instanceof ConnectException)
				throw new EssException("Cannot connect to enterprise server. " + e.getMessage() + ". " + 
									   "Make sure the sign on parameters are correct and the enterprise server is running. ");
			else				
		  		throw new EssException("Cannot connect to enterprise server. " + e.getMessage());
		}
	}
	
	/**
	 * Each stream field is nulled after closing, so a repeated call skips it. The socket is closed
	 * in finally, so it is released even when a stream close throws.
	 */
	void closeConnection(ConnectionContext cxt)
	{
		try
		{
			if(cxt.remoteOut != null)
			{
				cxt.remoteOut.close();
				cxt.remoteOut = null;
			}
		
			if(cxt.remoteIn != null)
			{
				cxt.remoteIn.close();
				cxt.remoteIn = null;
			}	
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}				
		finally
		{
			try
			{
				if(cxt.sock != null)
				{
					cxt.sock.close();
					cxt.sock = null;
				}
			}
			catch(Exception e)
			{
				System.out.println(e.getMessage());
			}
		}
	}

}
