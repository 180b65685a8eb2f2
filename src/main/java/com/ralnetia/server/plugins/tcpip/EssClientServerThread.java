/*
 * Serves one client connection on its own thread: it reads a single serialized request array,
 * hands it to the framework's invokeMethod, writes back either the result or the Throwable that
 * call threw, and then closes the streams and the socket. A static listener flag picks one of two
 * paths. One path speaks a raw Java object stream. The other also accepts a request wrapped in an
 * HTTP POST: it spots the leading "POST" bytes, skips the headers, and replies with an HTTP 200
 * header followed by the serialized response. The socket, the streams and the httpRequest flag are
 * shared fields, and reading the request sets the flag that later chooses the reply format. The
 * socket must be supplied, through the constructor or set, before the thread starts.
 */
package com.ralnetia.server.plugins.tcpip;

import com.ralnetia.api.base.EssException;
import com.ralnetia.server.framework.EssLoggingService;
import com.ralnetia.server.framework.EssServerFramework;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Each instance handles exactly one request, because every run path ends by closing the socket.
 */
class EssClientServerThread extends Thread
{
    private Socket			socket;
    private InputStream  	inputStream;
    private OutputStream 	outputStream;
    private boolean			secure;
    /**
     * Set to true by readRequestBytes when the payload starts with "POST"; run_http_and_tcpip
     * reads it to decide how to frame the reply.
     */
    private boolean			httpRequest = false;	
    
    public EssClientServerThread(){}
    
    public EssClientServerThread(Socket cliSocket, boolean useSecureSocket)
    {
        socket = cliSocket;
        secure = useSecureSocket;
    }

    /**
     * Lets an instance made with the no-argument constructor receive its connection; it must be
     * called before start, since run uses the socket right away.
     */
    public void set(Socket cliSocket, boolean useSecureSocket)
    {
        socket = cliSocket;
		secure = useSecureSocket;    	
    }
    
    /**
     * run
     */
    public void run() 
    {
		// A static switch that applies to every connection chooses between the HTTP-tolerant path
		// and the plain object-stream path.
		if(RalnetiaEnterprise.s_httpListener)
            run_http_and_tcpip();
		else
            run_tcpip();
    }
    
    /**
     * read request as set of bytes
     * 
     * @param stream
     * @param supportEarlierProductVersions
     * @return byte[]
     * @throws EssException
     */
    private byte[] readRequestBytes(InputStream stream, boolean supportEarlierProductVersions) throws EssException
    {
        // Stays null when available() reports nothing on the first check, and readRequest treats
        // that as "no request".
        byte[] requestBytes = null;
        
        try
        {
            int pos = 0, avail;
            
            // Reads only what is already buffered and stops as soon as available() drops to zero,
            // so later request bytes can stay in the stream; readRequest chains the stream after
            // these bytes for that reason.
            while((avail=stream.available()) > 0)
            {
                if(pos == 0)
                {
                    // The first chunk is sized to the available count, and pos takes the count
                    // actually read, which may be smaller.
                    requestBytes = new byte[avail];
                    pos = stream.read(requestBytes);
                    
                    if(requestBytes[0] == 'P' && requestBytes[1] == 'O' && 
                       requestBytes[2] == 'S' && requestBytes[3] == 'T')
                    {
                        httpRequest = true;
                        
                        // jump to the serialized objects
                        for(int ii=0; ii<pos; ii++)
                        {
                             // Finds the blank line that ends the HTTP headers. Example: pos=100
                             // with "\r\n\r\n" starting at ii=40 gives a body that starts at 44
                             // and is 100-44=56 bytes long.
                             if(requestBytes[ii] == 13    &&  // new lines (\r\n\r\n)
                                requestBytes[ii+1] == 10  &&
                                requestBytes[ii+2] == 13  &&
                                requestBytes[ii+3] == 10)
                             {
                                 avail = pos-(ii+4);
                                 byte[] buff = new byte[avail];
                                 System.arraycopy(requestBytes, ii+4, buff, 0, avail);
                                 // From here on requestBytes holds only the body, so later chunks
                                 // append after the serialized data and not after the headers.
                                 requestBytes=buff;
                                 pos = avail;
                                 break;
                             }
                        }
                    }
                }
                else
                {
                    // Each later chunk grows the array to pos+avail, copies the earlier bytes, and
                    // appends the new read at offset pos.
                    byte[] buff = new byte[pos+avail];
                    System.arraycopy(requestBytes, 0, buff, 0, pos);
                    requestBytes = buff;
                    pos += stream.read(requestBytes, pos, avail);
                }  
            }
            return requestBytes;
        }
        catch(Throwable e)
        {
            System.out.println("Error: " + e.getMessage());
            // Every failure, I/O errors included, reaches the caller as an EssException that
            // carries only the original message.
            throw new EssException(e.getMessage());
        }
    }
    
    private Serializable[] readRequest(InputStream stream) throws Exception
    {
        if(1==1)
        {
            byte[] data = readRequestBytes(stream, true);
            if(data == null) return null;
            // the bytes that had arrived, then the rest of the request as it comes
            ObjectInputStream oistream = new ObjectInputStream(new SequenceInputStream(new ByteArrayInputStream(data), stream));
            // The framework filter limits which classes may be deserialized, and it must be
            // installed before readObject.
            oistream.setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
            // If the top-level object is not a Serializable array, the cast throws, and the
            // caller's catch logs that error.
            return (Serializable[]) oistream.readObject();
        }
        else
        {
            System.out.println("Use works...");
            
            int avail = stream.available();
            
            System.out.println("Available: " + avail); 
            
            if(avail == 0) return null;
            byte[] reqBuffer = new byte[avail];
            
            int read_avail = stream.read(reqBuffer);
            
            System.out.println("Read: " + read_avail); 
            
            if(read_avail > 0)
            {
                if(reqBuffer[0] == 'P' && reqBuffer[1] == 'O' && 
                    reqBuffer[2] == 'S' && reqBuffer[3] == 'T')
                {
                    // jump to the serialized objects
                    for(int ii=0; ii<read_avail; ii++)
                    {
                         if(reqBuffer[ii] == 13    &&  // new lines (\r\n\r\n)
                            reqBuffer[ii+1] == 10  &&
                            reqBuffer[ii+2] == 13  &&
                            reqBuffer[ii+3] == 10)
                         {
                             ObjectInputStream oistream =
                                 new ObjectInputStream(new ByteArrayInputStream(reqBuffer,
                                                                                ii+4,
                                                                                read_avail-(ii+4)));
                             oistream.setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
                             return (Serializable[]) oistream.readObject();
                         }
                    }
                }
                else
                {
                    ObjectInputStream oistream =
                        new ObjectInputStream(new ByteArrayInputStream(reqBuffer));
                    oistream.setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
                    return (Serializable[]) oistream.readObject();
                }
            }
            return null;
        }
    }
    
    /**
     * run_http_and_tcpip
     */
    public void run_http_and_tcpip() 
    {
        try 
        {
            outputStream = socket.getOutputStream();
            // Buffering gives the mark/reset used below and lets available() report bytes that
            // were already fetched.
            inputStream  = new BufferedInputStream(socket.getInputStream());
            // wait until the request starts to arrive
            inputStream.mark(1); inputStream.read(); inputStream.reset();
            
            Serializable[] userRequest = readRequest(inputStream);
            // Null arises when the blocking read hit end of stream, so available() found nothing;
            // the connection is then simply closed in finally.
            if(userRequest == null) return;

            Serializable   userResponse = null;
            try 
            { 
                // The client's host name comes from a reverse lookup and is passed on together
                // with the secure and HTTP flags.
                String hostName = socket.getInetAddress().getHostName();
                
            	userResponse = RalnetiaEnterprise.s_frameWork.invokeMethod(userRequest, secure, hostName, httpRequest); 
            }
            catch(Throwable e)
            {
                EssLoggingService.sm_logError(e.getMessage());
            	// An exception thrown by the invoked method becomes the response object, so the
            	// client gets the error instead of a dropped connection.
            	userResponse = e;
            }
            
            // Raw clients get an object stream written directly on the socket.
            if(httpRequest == false)
            {
                outputStream = new ObjectOutputStream(outputStream);
                ((ObjectOutputStream)outputStream).writeObject(userResponse);
            }
            else
            {
                // compose the response
                byte[] resp = (
                    "HTTP/1.1 200 OK\r\n" + 
                    "Server: Ralnetia Enterprise\r\n" +
                    "Connection: Close\r\n" +
                    "\r\n").getBytes();
                // No Content-Length is sent, so with "Connection: Close" the body ends when
                // closeStreams closes the socket.
                outputStream.write(resp);
                outputStream.flush();
                
                // now write the object stream
                ByteArrayOutputStream bstream = new ByteArrayOutputStream();
                // The response is serialized into memory first so it can follow the header in a
                // single write.
                ObjectOutputStream ostream = new ObjectOutputStream(bstream);
                ostream.writeObject(userResponse);
                ostream.flush();
                ostream.close();
                resp = bstream.toByteArray();
                outputStream.write(resp, 0, resp.length);
                outputStream.flush();
            }
        }
        catch(Throwable e)
        {
            boolean 	done = false;
            // A StreamCorruptedException usually means the first bytes were not a Java
            // serialization header, so the message points to a client speaking a different
            // protocol on this port.
            if(e instanceof StreamCorruptedException)
            {
                done = true;
                InetAddress iNtAddr = socket.getInetAddress();
                String 		cliName = iNtAddr.getHostName();
                String		cliAddr = iNtAddr.getHostAddress();
                int			local_port = socket.getLocalPort();
                StringBuffer msgH = new StringBuffer();
        
                msgH.append("Error: " + e.getMessage());
                msgH.append("\n");
                msgH.append("One possibility is that the client (");
                msgH.append("Name: " + cliName + " Address: " + cliAddr);
                msgH.append(") is using different ORB type");
                msgH.append(", than what is supported by this server, for the same port number (" + local_port + ").");
                System.out.println(msgH.toString());
            }
            if(!done) System.out.println("Error: " + e.getMessage());
        }
        finally
        {
            // Runs on success and on failure alike, which releases the socket after the single
            // request.
            closeStreams();
        }
    }
    
    /**
     * run_tcpip
     */
    public void run_tcpip() 
    {
        try 
        {
            if(RalnetiaEnterprise.s_bufferedSocketIO)
            {
                // ObjectInputStream's constructor blocks until the client's stream header arrives,
                // so the output stream is created first.
                outputStream = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                inputStream  = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            }
            else
            {
                outputStream = new ObjectOutputStream(socket.getOutputStream());
                inputStream  = new ObjectInputStream(socket.getInputStream());
            }
            
            ((ObjectInputStream)inputStream).setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
            Serializable[] userRequest = (Serializable[]) ((ObjectInputStream)inputStream).readObject();
            Serializable   userResponse = null;
            try 
            { 
            	// On this path no host name is resolved, and the request is never marked as HTTP.
            	userResponse = RalnetiaEnterprise.s_frameWork.invokeMethod(userRequest, secure, null, false); 
            }
            catch(Throwable e)
            {
                EssLoggingService.sm_logError(e.getMessage());
            	userResponse = e;
            }
            
            ((ObjectOutputStream)outputStream).writeObject(userResponse);
        }
        catch(Throwable e)
        {
            boolean 	done = false;
            
            if(e instanceof StreamCorruptedException)
            {
                done = true;
        		InetAddress iNtAddr = socket.getInetAddress();
        		String 		cliName = iNtAddr.getHostName();
        		String		cliAddr = iNtAddr.getHostAddress();
        		int			local_port = socket.getLocalPort();
                StringBuffer msgH = new StringBuffer();
        
        		msgH.append("Error: " + e.getMessage());
                msgH.append("\n");
                msgH.append("One possibility is that the client (");
                msgH.append("Name: " + cliName + " Address: " + cliAddr);
                msgH.append(") is using different ORB type");
                msgH.append(", than what is supported by this server, for the same port number (" + local_port + ").");
                System.out.println(msgH.toString());
            }
            if(!done) System.out.println("Error: " + e.getMessage());
        }
        finally
        {
            closeStreams();
        }
    }

	/**
	 * closeStreams
	 */
	private void closeStreams()
	{
		try 
        { 
            // Output is closed before the socket so any buffered response bytes are flushed while
            // the connection is still open.
            if(outputStream != null) 
            {
                try { outputStream.close(); }
                catch(Throwable e) { System.out.println("Error: " + e.getMessage()); }
                outputStream=null;
            }
            
            if(inputStream != null) 
            { 
                try { inputStream.close(); }
                catch(Throwable e) { System.out.println("Error: " + e.getMessage()); }
                inputStream=null;
            }
        } 
        catch(Throwable e) { System.out.println("Error: " + e.getMessage()); }
        finally
        {
            try
            {
                // Closed in finally so the socket is released even when closing a stream fails;
                // the null fields turn a second call, as from finalize, into a no-op.
                if(socket != null) {socket.close(); socket=null;}
            }
            catch(Throwable e) { System.out.println("Error: " + e.getMessage()); }
        }		
	}

	protected void finalize() throws Throwable
	{
		super.finalize();
		closeStreams();
	}    
}
