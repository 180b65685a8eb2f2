/*
 * Holds a fixed number of component objects in holder slots and hands them out one after another.
 * Components are added to the first empty slot and removed by identity, which leaves a gap that
 * later adds reuse. getComponent walks the slots round-robin from the last position returned and
 * skips gaps. The slot array, count and cursor are shared state guarded by the instance monitor in
 * the synchronized methods, and close drops the array so every later checked call throws.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;

import java.util.Vector;

/**
 * Represents an abstract cluster.
 */
public class EssCluster 
{
    private EssClusterCompHolder [] components;
    /**
     * componentCount tracks filled slots and is checked against capacity before any scan;
     * lastIndex is the round-robin cursor, starting at -1 so the first pick is slot 0.
     */
    private int componentCount, capacity, lastIndex;
    private boolean closed;

    public class EssClusterCompHolder
    {
        private Object component;

        public EssClusterCompHolder(Object component) 
            throws EssException
        {
            this.component = component;
        }

        public Object getComponent() 
            throws EssException
        {
            return component;
        }
        public void setComponent(Object component) 
            throws EssException
        {
            this.component = component;
        }
    }

    public EssCluster(int capacity) 
        throws EssException
    {
        this.capacity = capacity;
        componentCount = 0;
        closed = false;
        lastIndex = -1;
        components = new EssClusterCompHolder[this.capacity];
    }

    public synchronized void addComponent(Object component) 
        throws EssException
    {
        checkNotClosed();
        // Once the count has reached capacity the scan is skipped and the limit error below is
        // thrown.
        if (componentCount < capacity)
        {
            for (int i = 0; i < components.length; i++)
            {
                if (components[i] == null)
                {
                    components[i] = new EssClusterCompHolder(component);
                    componentCount++;
                    return;
                }
            }
        }
        throw new EssException("Cannot add component to cluster. Reached limit.");
    }
    public synchronized void removeComponent(Object component) 
        throws EssException
    {
        checkNotClosed();
        for (int i = 0; i < components.length; i++)
        {
            // Matches by reference, not equals, so only the same object that was added can be
            // removed.
            if ((components[i] != null) && (components[i].getComponent() == component))
            {
                components[i] = null;
                componentCount--;
                return;
            }
        }
        throw new EssException("Cannot remove component from cluster. Not found.");
    }

    public int getCountAvailableComponents()
        throws EssException
    {
        return componentCount;
    }

    private synchronized int nextIndex()
        throws EssException
    {
        // Wraps to 0 after the last slot: with capacity 3 the cursor runs 0, 1, 2, 0.
        if (++lastIndex == capacity)
        {
            lastIndex = 0;
        }
        return lastIndex;
    }
    public synchronized Object getComponent() 
        throws EssException
    {
        checkNotClosed();

        // At most capacity steps, so each slot is tried once; e.g. with slot 1 empty and the
        // cursor last at 0, the next call skips slot 1 and returns slot 2.
        for (int i = 0; i < capacity; i++)
        {
            int index = nextIndex();
            if (components[index] != null)
                return components[index].getComponent();
        }
        throw new EssException("Cannot get component from cluster. None found.");
    }

    protected synchronized Vector getAllComponents() 
        throws EssException
    {
        checkNotClosed();

        Vector vector = new Vector();
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] != null) 
                vector.add(components[i].getComponent());
        }
        return vector;
    }

    public synchronized void close() 
        throws EssException
    {
        checkNotClosed();

        components = null;
        closed = true;
    }

    private void checkNotClosed() 
        throws EssException
    {
        if (closed)
        {
            throw new EssException("Cannot perform operation. Cluster is closed.");
        }
    }
}
