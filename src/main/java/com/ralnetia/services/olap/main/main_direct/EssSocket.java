/*
 * Wraps a plain java.net.Socket so that each overridden operation first passes validateThread,
 * which throws a SocketException when a thread other than the recorded connectingThread touches
 * the socket. connect and bind record the calling thread after the underlying call succeeds, and
 * close clears it in a finally block. The check is skipped when validation is turned off, when no
 * thread is recorded, or when the owning Connection reports state 1, 2 or 3 as its current or
 * previous state. The debug flag only adds log lines and never changes which calls are allowed.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMessage;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

/**
 * The purpose of this class is to guarantee that a single socket 
 * does not get concurrent access from multiple threads.  
 */

public class EssSocket extends Socket
{
    /**
     * Thread that last connected or bound this socket; null before the first connect and after
     * close, and while null any thread passes validateThread.
     */
    private Thread connectingThread = null;
    /**
     * Connection whose state codes can exempt calls from the thread check; when null no exemption
     * applies.
     */
    private Connection socketOwner = null;
    /**
     * When true, the timed connect, the stream getters, close and validateThread log thread and
     * port details.
     */
    private boolean SOCKETDEBUG = false;
    /**
     * When true, validateThread returns at once and every overridden call is allowed from any
     * thread.
     */
    private boolean TURNOFFTHREADVALIDATION = false;
    
    /**
     * Constructor
     * 
     * @param aSocketOwner The owner connection object
     * @param socketDebug A boolean telling if the socket code should output 
     *                    debug info
     * @param turnOffThreadValidation A boolean telling if the thread validation
     *                    should be turned off or not.
     */
    public EssSocket(Connection aSocketOwner, boolean socketDebug, 
                     boolean turnOffThreadValidation)
    {
        // The implicit super() call creates an unconnected socket, so connect or bind must run
        // before the streams can be used.
        this.socketOwner = aSocketOwner;
        this.SOCKETDEBUG = socketDebug;
        this.TURNOFFTHREADVALIDATION = turnOffThreadValidation;
    }
    
    public void connect (SocketAddress endpoint, int timeout) throws IOException
    {
        synchronized (this)
        {
            // Validation runs before super.connect, so a socket held by another thread is refused
            // before any network activity; the thread is recorded only if connect returns without
            // throwing.
            validateThread();

            super.connect (endpoint, timeout);

            setConnectingThread(Thread.currentThread());

            if ( SOCKETDEBUG )
                DsfLoggingService.sm_logDebug("Connect successful socket port = " +
                                                super.getLocalPort() +
                                                "    conencted thread thread = " +
                                                Thread.currentThread());
        }
    }

    public void connect (SocketAddress endpoint) throws IOException
    {
        // Same sequence as the timed connect without the debug log; locking this serializes it
        // with validateThread and close, which use the same monitor.
        synchronized (this)
        {
            validateThread();

            super.connect (endpoint);

            setConnectingThread( Thread.currentThread());
        }
    }

    public void bind (SocketAddress bindpoint) throws IOException
    {
        synchronized (this)
        {
            validateThread();

            // Binding also records the caller, so the thread that binds holds the socket even
            // before it connects.
            super.bind (bindpoint);

            setConnectingThread( Thread.currentThread());
        }
    }

    public InputStream getInputStream() throws IOException
    {
        if ( SOCKETDEBUG )
            DsfLoggingService.sm_logDebug("getInputStream: connected thread=" + getConnectingThread() +
                                            "  current thread= " + Thread.currentThread() + 
                                            " port = " + getLocalPort());
        // The check happens when the stream is obtained, not on each read; the returned stream
        // itself performs no thread check.
        validateThread();

        return super.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException
    {
        if (SOCKETDEBUG)
            DsfLoggingService.sm_logDebug("getOutputStream: connected thread=" + getConnectingThread() +
                                            "  current thread = " + Thread.currentThread() + 
                                            " port = " + getLocalPort());
        validateThread();

        return super.getOutputStream();
    }

    public void sendUrgentData(int data) throws IOException
    {
        validateThread();

        super.sendUrgentData(data);
    }

    public synchronized void close() throws IOException
    {
        // Validation comes first, so a non-holding thread cannot close the socket; if it throws,
        // neither the close nor the reset of connectingThread happens.
        validateThread();

        if (SOCKETDEBUG)
            DsfLoggingService.sm_logDebug("closing= connected thread =" + getConnectingThread() +
                                            "  current thread = " + Thread.currentThread() + 
                                            " port = " + getLocalPort());
        
        try
        {
            super.close();
        }
        finally
        {
            /**
             * The socket is closed, but this thread still holds the socket. So set
             * the connectingThread to null so that if this thread 
             * wants to use the same socket instance for a new connection, then this 
             * thread can do it without problems.
             */
            setConnectingThread(null);
        }
    }

    public void shutdownInput() throws IOException
    {
        validateThread();

        super.shutdownInput();
    }

    public void shutdownOutput() throws IOException
    {
        validateThread();

        super.shutdownOutput();
    }

    public void setTcpNoDelay (boolean on) throws SocketException
    {
        // Like the other option accessors here, this fails with a SocketException for a
        // non-holding thread before the option is read or set.
        validateThread();

        super.setTcpNoDelay (on);
    }

    public boolean getTcpNoDelay() throws SocketException
    {
        validateThread();

        return super.getTcpNoDelay();
    }

    public void setSoLinger (boolean on, int linger) throws SocketException
    {
        validateThread();

        super.setSoLinger (on, linger);
    }

    public int getSoLinger() throws SocketException
    {
        validateThread();

        return super.getSoLinger();
    }

    public void setOOBInline (boolean on) throws SocketException
    {
        validateThread();

        super.setOOBInline (on);
    }

    public boolean getOOBInline() throws SocketException
    {
        validateThread();

        return super.getOOBInline();
    }

    public synchronized void setSoTimeout (int timeout) throws SocketException
    {
        validateThread();

        super.setSoTimeout (timeout);
    }

    public synchronized int getSoTimeout() throws SocketException
    {
        validateThread();

        return super.getSoTimeout();
    }

    public synchronized void setSendBufferSize (int size) throws SocketException
    {
        validateThread();

        super.setSendBufferSize (size);
    }

    public synchronized int getSendBufferSize() throws SocketException
    {
        validateThread();

        return super.getSendBufferSize();
    }

    public synchronized void setReceiveBufferSize (int size)
    throws SocketException
    {
        validateThread();

        super.setReceiveBufferSize (size);
    }

    public void setKeepAlive (boolean on) throws SocketException
    {
        validateThread();

        super.setKeepAlive (on);
    }

    public boolean getKeepAlive() throws SocketException
    {
        validateThread();

        return super.getKeepAlive();
    }

    public synchronized int getReceiveBufferSize() throws SocketException
    {
        validateThread();

        return super.getReceiveBufferSize();
    }


    public void setTrafficClass (int tc) throws SocketException
    {
        validateThread();

        super.setTrafficClass (tc);
    }

    public int getTrafficClass() throws SocketException
    {
        validateThread();

        return super.getTrafficClass();
    }

    public void setReuseAddress (boolean on) throws SocketException
    {
        validateThread();

        super.setReuseAddress (on);
    }

    public boolean getReuseAddress() throws SocketException
    {
        validateThread();

        return super.getReuseAddress();
    }

    /**
     * Decides whether the current thread may use the socket. Example: thread A connects, then
     * thread B calls getOutputStream while the owner's current and previous states are both 0;
     * connectedThread is A, which differs from B, so a SocketException is thrown. Had the owner's
     * previous state been 2, B would have passed.
     */
    public synchronized void validateThread() throws SocketException
    {
        if ( TURNOFFTHREADVALIDATION )
            return;

        Thread connectedThread = getConnectingThread();
        short currentState = 0;
        short prevState = 0;

        // Without an owner both states stay 0, which matches none of the exempt codes.
        if (socketOwner != null)
        {
            currentState = socketOwner.getState();
            prevState = socketOwner.getPrevState();
        }

        // Owner states 1, 2 and 3 (current or previous) allow access from another thread
        if ((connectedThread != null) &&
            (socketOwner != null) &&
                ((currentState == 2) ||
                (currentState == 3) ||
                (currentState == 1) ||
                (prevState == 2) ||
                (prevState == 3) ||
                (prevState == 1)))
        {
            if ( SOCKETDEBUG )
                DsfLoggingService.sm_logDebug("returning from OP_ASYNC/OP_SEND  connectedThread =" +
                                                connectedThread +
                                                "  current thread = " + Thread.currentThread() + 
                                                " port = " + getLocalPort());
            return;
        }

        Thread currentThread = Thread.currentThread();

        // A null connectedThread (never connected, or closed) lets any thread through, and the
        // recorded thread itself always passes.
        if ((connectedThread != null) && (!(connectedThread.equals(currentThread))))
        {
            if ( SOCKETDEBUG )
            {
                DsfLoggingService.sm_logDebug("CONCURRENT REQUESTS: connected connectedThread =" + connectedThread +
                                                "  current Thread = " + Thread.currentThread() + 
                                                " port = " + getLocalPort());
                DsfLoggingService.sm_logDebug("CONNECTION STATE: = " + socketOwner.getState());
            }
            // The message text comes from EssMessage for this error code; the exception reaches
            // the overridden method before it touches the underlying socket.
            throw new SocketException(EssMessage.getMsgForError(1290005));
        }
    }

    public Thread getConnectingThread()
    {
        return connectingThread;
    }

    /**
     * Being public, this lets any caller replace or clear the recorded thread without going
     * through validateThread.
     */
    public void setConnectingThread(Thread connectingThread)
    {
        this.connectingThread = connectingThread;
    }
}
