/*
 * Manages a bounded set of connection objects that callers check out and return. Holders sit in an
 * array sized to the maximum capacity, but only the first currentCapacity slots are used.
 * openConnection, supplied by a subclass, creates new connections when increaseConnections refills
 * closed slots or raises the capacity by up to capacityIncrement. getConnection picks free holders
 * round-robin and grows the pool when every connection is in use. When the pool cannot grow, it
 * waits on the pool's monitor until releaseConnection or a growth step calls notify. The counters
 * and holder array are shared state guarded by the synchronized methods, and close makes every
 * later checked call throw.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;

import java.util.Vector;

/**
 * Represents an abstract connection pool.
 */
public abstract class EssConnPool 
{
    private EssConnHolder [] holders;
    /**
     * inUseCount and connCount count checked-out and filled holders; currentCapacity runs from
     * initialCapacity up to maxCapacity and bounds every slot scan; waitTimeout is in
     * milliseconds, with 0 meaning wait until notified.
     */
    private int inUseCount, connCount, initialCapacity, maxCapacity, currentCapacity, capacityIncrement, waitTimeout, lastIndex;
    private boolean closed;

    public class EssConnHolder
    {
        private Object connection;
        private boolean inUse;

        public EssConnHolder(Object connection, boolean inUse) 
            throws EssException
        {
            this.connection = connection;
            this.inUse = inUse;
        }

        public Object getConnection() 
            throws EssException
        {
            return connection;
        }
        public void setConnection(Object connection) 
            throws EssException
        {
            this.connection = connection;
        }

        public boolean isInUse() 
            throws EssException
        {
            return inUse;
        }
        public void setInUse(boolean inUse) 
            throws EssException
        {
            this.inUse = inUse;
        }
    }

    public EssConnPool(int initialCapacity, int maxCapacity, int capacityIncrement, int waitTimeout)
        throws EssException
    {
        this.initialCapacity = initialCapacity;
        this.maxCapacity = maxCapacity;
        this.capacityIncrement = capacityIncrement;
        this.waitTimeout = waitTimeout;
        currentCapacity = initialCapacity;
        inUseCount = 0;
        connCount = 0;
        closed = false;
        lastIndex = -1;
        // Allocating for the maximum up front lets the capacity grow later without copying the
        // array.
        holders = new EssConnHolder[this.maxCapacity];
    }

    public synchronized void addConnection(Object connection) 
        throws EssException
    { 
        checkNotClosed();

        // Only slots below currentCapacity may be filled, so increaseConnections raises the
        // capacity before adding.
        if (connCount < currentCapacity)
        {
            for (int i = 0; i < currentCapacity; i++)
            {
                if (holders[i] == null)
                {
                    holders[i] = new EssConnHolder(connection, false);
                    connCount++;
                    return;
                }
            }
        }
        throw new EssException("Cannot add connection holder. Reached limit.");
    }

    public synchronized void removeConnection(Object connection) 
        throws EssException
    { 
        checkNotClosed();

        for (int i = 0; i < currentCapacity; i++)
        {
            if ((holders[i] != null) && (holders[i].getConnection() == connection))
            {
                // Removing a checked-out connection also drops it from the in-use count so the two
                // counts stay consistent.
                if (holders[i].isInUse())
                {
                    inUseCount--;
                }
                holders[i] = null;
                connCount--;
                return;
            }
        }
        throw new EssException("Cannot remove connection holder. Not found.");
    }

    private synchronized int nextIndex()
        throws EssException
        {
        // The cursor wraps at the current capacity: with capacity 3 it yields 0, 1, 2, 0, and if
        // the capacity grows to 5 after slot 2 the next picks are 3, 4, 0.
        if (++lastIndex == currentCapacity)
        {
            lastIndex = 0;
        }
        return lastIndex;
    }

    public synchronized Object getConnection()
        throws EssException
    { 
        checkNotClosed();

        int timeoutMs = waitTimeout;
        long starTimeMs = System.currentTimeMillis();

        while (true)
        {
            // A free holder exists only when fewer connections are in use than are held; the scan
            // starts after the last slot handed out, so use spreads across connections.
            if (inUseCount < connCount)
            {
                for (int i = 0; i < currentCapacity; i++)
                {
                    int index = nextIndex();
                    if ((holders[index] != null) && (! holders[index].isInUse()))
                    {
                        holders[index].setInUse(true);
                        inUseCount++;
                        return holders[index].getConnection();
                    }
                }
                // Loop when all is as it was before
            }
            else 
            {
                if ((connCount >= currentCapacity) && (currentCapacity >= maxCapacity))
                {
                    // Wait for notification (we want it if there are no free connections and no capacity left to increase)
                    try
                    { 
                        wait(timeoutMs); 

                        // Elapsed time is measured from the start of the call: with a 500 ms
                        // timeout, waking at 600 ms throws, while waking at 300 ms after a release
                        // loops to look for a free holder. A timeout of 0 skips this check.
                        if ((timeoutMs != 0) && (System.currentTimeMillis() - starTimeMs > timeoutMs))
                        {
                            throw new EssException("Cannot get connection from pool. Timed out.");
                        }

                        // Loop when notified somebody returned one and the time is not yet up.
                    }
                    catch (InterruptedException e) 
                    { 
                        // An interrupt leaves the loop and ends in the generic no-free-connection
                        // error below.
                        break;
                    }
                }
                else
                {
                    // Try to increase the number of available connections
                    int connCountBefore = connCount;
                    increaseConnections();
                    // If growth opened nothing, the loop ends with the error below rather than
                    // spinning; an exception while reopening closed slots propagates to the caller
                    // instead.
                    if (connCount == connCountBefore) break;

                    // Retry when successfully incremented
                }
            }
        }

        throw new EssException("Cannot get connection from pool. No free found");
    }

    protected abstract Object openConnection()
        throws EssException;

    public synchronized int increaseConnections()
        throws EssException
    { 
        checkNotClosed();

        // Only connections added beyond the current capacity are counted in the result
        int increased = 0;
        int count;
        StringBuffer msg;
        // Closed slots are refilled before any growth: with capacity 4 and 3 held connections, one
        // connection is opened and the capacity stays 4.
        if (connCount < currentCapacity)
        {
            // We have some closed (or initialization was not successful) connections. We try to reopen them.
            count = (currentCapacity - connCount);
            for (int i = 0; i < count; i++)
            {
                addConnection(openConnection());
            }

            msg = new StringBuffer();
            msg.append("\nOpened ");
            msg.append(count);
            msg.append(" connections for the connection pool.\n");
            EssLoggingService.sm_logInfo(msg.toString());

            // Notify in there is somebody waiting in the getConnection().
            for (int i = 0; i < count; i++)
            {
                notify();
            }
        }
        else if (currentCapacity < maxCapacity)
        {
            // The rest of available capacity might be more than the maximum set on the capacity increment
            count = (maxCapacity - currentCapacity);
            // Example: maximum 10, current 4, increment 3 gives count 3, since the spare room of 6
            // is capped by the increment.
            if (count > capacityIncrement) count = capacityIncrement;

            try 
            {
                // Allow to increment only when successfully. Decrement the capacity in the case of unsuccessful.
                for (; increased < count; increased++)
                {
                    // Raising the capacity first makes room for addConnection, which refuses to
                    // fill slots at or past currentCapacity.
                    currentCapacity++;
                    addConnection(openConnection());
                }
                msg = new StringBuffer();
                msg.append("\nIncremented ");
                msg.append(increased);
                msg.append(" connections out of the capacity increment ");
                msg.append(capacityIncrement);
                msg.append(" connections.");
                EssLoggingService.sm_logInfo(msg.toString());

            } catch (EssException exc)
            {
                // Undoes the capacity step taken for the connection that failed to open; e.g. if
                // the second of three opens fails, the capacity ends one above where it started
                // and increased is 1.
                currentCapacity--;
                msg = new StringBuffer();
                msg.append("\nIncremented only ");
                msg.append(increased);
                msg.append(" connections out of the capacity increment ");
                msg.append(capacityIncrement);
                msg.append(" connections. Error: ");
                msg.append(exc.getMessage());
                msg.append("\n");
                EssLoggingService.sm_logInfo(msg.toString());
            }

            // Notify in there is somebody waiting in the getConnection().
            for (int i = 0; i < increased; i++)
            {
                // One notify per new connection, so that several waiters in getConnection can each
                // wake and take one.
                notify();
            }
        }

        return increased;
    }

    protected synchronized Vector getAllConnections() 
        throws EssException
    { 
        checkNotClosed();

        Vector vector = new Vector();
        for (int i = 0; i < currentCapacity; i++)
        {
            if (holders[i] != null)
            {
                vector.add(holders[i].getConnection());
            }
        }
        return vector;
    }

    public synchronized void releaseConnection(Object connection) 
        throws EssException
    { 
        checkNotClosed();

        for (int i = 0; i < currentCapacity; i++)
        {
            // Connections are matched by reference, as in the other lookups.
            if ((holders[i] != null) && (holders[i].getConnection() == connection))
            {
                holders[i].setInUse(false);
                inUseCount--;

                // Notify somebody in the getConnection() who is waiting for connection.
                notify();
                return;
            }
        }
        throw new EssException("Cannot release connection holder. Not found.");
    }

    public abstract Object reOpenConnection(Object connection)
        throws EssException;

    protected synchronized void replaceConnection(Object replacedConnection, Object connection)
        throws EssException
    { 
        checkNotClosed();

        for (int i = 0; i < currentCapacity; i++)
        {
            if ( (holders[i] != null) && (holders[i].getConnection() == replacedConnection) )
            {
                // Swaps the object in place, keeping the holder's slot and in-use flag, so a
                // checked-out connection stays counted as in use.
                holders[i].setConnection(connection);
                return;
            }
        }
        throw new EssException("Cannot re-open the conection.");
    }

    public synchronized void close() 
        throws EssException
    {
        checkNotClosed();

        // After the array is dropped, every method that calls checkNotClosed throws.
        holders = null;
        closed = true;
    }

    private void checkNotClosed() 
        throws EssException
    {
        if (closed)
        {
            throw new EssException("Cannot perform operation. Connection pool is closed.");
        }
    }

}
