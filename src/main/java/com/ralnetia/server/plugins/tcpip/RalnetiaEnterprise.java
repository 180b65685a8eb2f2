/*
 * A standalone TCP/IP server that accepts socket connections and gives each one to an
 * EssClientServerThread. The static initializer builds the shared framework and exits the process
 * if that fails. main then constructs the server, which reads its settings from the framework
 * configuration, and calls start. start binds a plain or TLS server socket and accepts connections
 * in a loop, using either a thread pool or a new thread for each one. The public static flags are
 * set by the constructor so other classes can read them.
 */
package com.ralnetia.server.plugins.tcpip;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssLoggingService;
import com.ralnetia.server.framework.EssServerFramework;
import com.ralnetia.server.framework.EssThreadPool;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
* Ralnetia enterprise services over TCP/IP.
*
*/
public class RalnetiaEnterprise
{
    /**
     * Public and static so other classes can reach the framework; stop sets it to null after
     * terminating it.
     */
    public static EssServerFramework s_frameWork=null;
    /**
     * These flags are overwritten by each constructor call, so they hold the configuration values
     * only once a server has been built.
     */
    public static boolean            s_httpListener=false;
    public static boolean    		 s_bufferedSocketIO=false;
    
    /**
     * These defaults are always replaced by the configuration values read in the constructor.
     */
    private int 			port = 5001; // default port number
    private int 			backlog = 1000; // default server socket backlog
    private boolean 		threadPoolEnabled = false;
    private int 			threadPoolSize = 10; // default thread pool size
    private boolean 		running = true;
    private ServerSocket	serverSocket;	    
    private EssThreadPool 	threadPool; // reference to the thread pool    
    private boolean 		sslEnabled = false;
    
    static
    {
        try 
        {
            s_frameWork = new EssServerFramework(IRalnetia.EEssOrbPluginType.TCPIP, 
                                                 IRalnetia.EEssOrbPluginType.sm_fromString("Direct"));
        } 
        catch(EssException e) 
        {
            EssLoggingService.sm_logError(e.getMessage());
            // The process exits because the constructor reads its configuration through
            // s_frameWork and cannot work without it.
            System.exit(1);
        }
    }
    
    /**
     * main
     */
    public static void main(String args[]) 
    {
        try 
        {
            RalnetiaEnterprise server = new RalnetiaEnterprise();
            server.start();
        } 
        catch(IOException e) 
        {
            System.out.println("Could not create server socket: " + e.getMessage());
            System.exit(1);
        }
        catch(EssException e)
        {
			EssLoggingService.sm_logError(e);
        	System.exit(1);
        }
        catch(Exception e)
        {
			EssLoggingService.sm_logError(e.getMessage());
        	System.exit(1);
        }
    }
   
	/**
	 * stop 
	 */
	public static void stop(String host)
	{
		try	
		{ 
            EssLoggingService.sm_logInfo("Stopping server..."); 
            
            // The null check and reset mean a second call logs the message but does not terminate
            // the framework again.
            if(s_frameWork != null) {s_frameWork.terminate(); s_frameWork=null;}
		}
		catch(Exception e) { System.out.println("Error: " + e.getMessage()); }
	}
	    
    /**
     * RalnetiaEnterprise
     */
    public RalnetiaEnterprise() throws EssException 
    {
        // The static initializer must have succeeded first; each getter reads one key from the
        // framework's configuration.
        port = s_frameWork.m_engCxt.config.getIntValue("server.tcpip.port");
        backlog = s_frameWork.m_engCxt.config.getIntValue("server.tcpip.backlog");
        threadPoolEnabled = s_frameWork.m_engCxt.config.getBooleanValue("server.tcpip.threadPool.enable");
        threadPoolSize = s_frameWork.m_engCxt.config.getIntValue("server.tcpip.threadPool.size");
		sslEnabled = s_frameWork.m_engCxt.config.getBooleanValue("server.tcpip.ssl.enable");
        s_httpListener = s_frameWork.m_engCxt.config.getBooleanValue("server.tcpip.httpListener.enable");
        s_bufferedSocketIO = s_frameWork.m_engCxt.config.getBooleanValue("server.tcpip.bufferedSocketIO");

        // The pool exists only when enabled, and start reads threadPool only under the same flag.
        if(threadPoolEnabled) 
        {
            EssLoggingService.sm_logInfo("\nSetting up thread pool with initial capacity of " + threadPoolSize + " threads...");
            threadPool = new EssThreadPool(threadPoolSize);
        }
    }
    
    /**
     * getPort
     */
    public int getPort()
    {
    	return port;
    }
    
    /**
     * start
     */
    public void start() throws IOException 
    {  
		serverSocket = null;
		try
		{    
			if(!sslEnabled) 
			{
				serverSocket = new ServerSocket(port, backlog);			
			}
			else 
			{
				EssLoggingService.sm_logInfo("\nSetting up Secure Socket Layer (TLS)...");
				// For TLS the socket comes from the EssSecureSocketLayer factory, using the same
				// port and backlog as a plain socket.
				serverSocket = EssSecureSocketLayer.getServerSocketFactory("TLS").createServerSocket(port, backlog);
			}
            if(s_httpListener)
                EssLoggingService.sm_logInfo("\nSetting up HTTP listener...");
			
			EssLoggingService.sm_logInfo("\nListening on port " + getPort() + "...");
			EssLoggingService.sm_logInfo("\nServices are ready.\nWaiting for requests...");
			
			while(running) 
			{
				// Errors from a single connection are caught here, so one failed accept or handoff
				// is logged and the loop keeps accepting.
				try 
				{
					Socket socket = serverSocket.accept();
					
					if(socket != null) 
					{
						// Turns off Nagle's algorithm, so small request and response writes are
						// sent at once instead of being batched.
						socket.setTcpNoDelay(true);
						
						if(threadPoolEnabled) 
						{
							// Under model 1 the handler is passed to service. Otherwise allocate
							// is called, and a null result means no pool thread took the
							// connection, so the socket is closed.
							if(EssThreadPool.s_threadModel_1 == true)
								threadPool.service(new EssClientServerThread(socket,sslEnabled));
							else
							{
								if(threadPool.allocate(new EssClientServerThread(socket, sslEnabled)) == null)
								{
									System.out.println("Insufficient threads.");
									socket.close();
								}
							}
						}
						else 
						{
							// create and start a client handler on the thread object
							new EssClientServerThread(socket,sslEnabled).start();
						}
					}
				}
				catch(IOException e)
				{
					System.out.println("Connection dropped?: " + e.getMessage());
				}
				catch(Throwable e)
				{
					System.out.println("Error: " + e.getMessage());
				}
			}
        }
		finally
		{
			// If the socket was never created, serverSocket is still null and nothing is closed;
			// the IOException goes up to main, which exits.
			if(serverSocket != null) 
			{
                System.out.println("Closing server socket...");
				serverSocket.close(); 
				serverSocket=null;
			}
		}
    }
    
	/**
	 * finalize : just make sure the server socket is closed
	 */
	protected void finalize() throws Throwable
	{
		super.finalize();
		
		// Closes the socket again only if start did not already close it and reset the field.
		if(serverSocket != null) 
        {
            System.out.println("Closing server socket...");
            serverSocket.close(); 
            serverSocket=null;
        }
	}
}
