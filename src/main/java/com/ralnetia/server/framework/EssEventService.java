/*
 * Runs one background thread that wakes every configured number of seconds and calls
 * eventOccured(1) on each registered listener. The static, class-synchronized methods own the
 * lifecycle: sm_startService4Real creates the instance and its thread once, sm_addEventListener
 * starts it lazily, and stopService clears the shared static state. The thread watches
 * s_stopRequested and s_this, so clearing or replacing s_this ends the old thread after its
 * current sleep and firing round. Listeners live on the instance, so any registered before a stop
 * are dropped with it.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.spi.IEssEventListener;
import com.ralnetia.spi.IEssEventSource;

import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////
//
//
// EssEventService
//
// Periodically fires an event to the registered listeners (the outline
// cache) at the configured timer interval.
public class EssEventService extends Thread implements IEssEventSource
{
    //
    // data
    //
    private static    EssEventService     s_this;
    /**
     * Guards starting and stopping; it is set true before the thread starts and false by
     * stopService, so a second start while running does nothing.
     */
    private static    boolean             tmp_serviceRunning = false;
    private static    boolean             s_stopRequested;
    private static    EssEngineContext    s_context;
    /**
     * Seconds between events, read from config on each start; run converts it once when the thread
     * begins, so a new value only affects a restarted thread.
     */
    private static    int                 s_timerInterval;
    /**
     * Listeners for event id 1, created on first add; Vector's synchronized methods keep adds and
     * removes from other threads consistent with the firing loop's toArray snapshot.
     */
    private           Vector listeners;
    

    //
    // methods
    //
    public static synchronized void sm_addEventListener(EssEngineContext i_context, int i_eventId,
                                           IEssEventListener i_listener)
    throws EssException
    {
        // Unlike startService, this starts the thread even when service.event.start is false, so
        // registering a listener is enough to turn the service on.
        if (tmp_serviceRunning == false)
        {
            sm_startService4Real(i_context);
        }
        s_this.addEventListener(i_eventId, i_listener);    
    }
    
    
    public static synchronized void sm_removeEventListener(int i_eventId, IEssEventListener i_listener)
    throws EssException
    {
        if (tmp_serviceRunning == false)
        {
            throw new EssException("Event service is not running.");
        }
        s_this.removeEventListener(i_eventId, i_listener);    
    }    
    

    public static void startService(EssEngineContext i_context)
    throws EssException
    {
        if (i_context.config.getBooleanValue("service.event.start") == true)
        {
            sm_startService4Real(i_context);
        }    
    }


    // Starts the service without checking the configured start flag.
    private static synchronized void sm_startService4Real(EssEngineContext i_context)
    throws EssException
    {
        if (tmp_serviceRunning == false)
        {
            try
            {
                EssLoggingService.sm_logInfo("\nSetting up event service...");
    
                // Set the timer interval
                s_timerInterval = i_context.config.getIntValue("service.event.timerInterval");
                EssLoggingService.sm_logInfo("Periodic timer interval (seconds): " + s_timerInterval);
    
                EssLoggingService.sm_logInfo("Consumers: outline cache");
    
                tmp_serviceRunning = true;
                s_context = i_context;
                s_stopRequested = false;
                // The new instance becomes s_this before start(), so the thread's first loop check
                // s_this == this holds.
                s_this = new EssEventService();
                s_this.start();
            }
            catch (Exception e)
            {
                // Failures such as a missing or non-integer timer setting are wrapped;
                // tmp_serviceRunning is set only after the config read, so it stays false when
                // that read fails.
                throw new EssException("Cannot start event service. " + e.getMessage());
            }
        }
    }
    
    
    public static synchronized void stopService()
    throws EssException
    {
        if (tmp_serviceRunning == true)
        {
            EssLoggingService.sm_logInfo("\nStopping event service...");
    
            // The thread is not interrupted; it notices the flag, or that s_this no longer points
            // to it, only after its current sleep and one more firing round.
            s_stopRequested = true;
            tmp_serviceRunning = false;
            s_context = null;
            s_this = null;
        }
    }


    //
    // constructors
    //
    public EssEventService()
    throws EssException
    {
    }
    
    
    //
    // overriden methods
    //
    public void run()
    {
        // Example: an interval of 30 gives 30000 ms of sleep between rounds.
        long timerInterval = s_timerInterval * 1000;    // in milliseconds
        
        while (s_stopRequested == false && s_this == this)
        {
            try
            {
                Thread.sleep(timerInterval);
            }
            catch (InterruptedException e)
            {
                // After an interrupt the loop still fires this round, then rechecks the stop
                // conditions.
                System.out.println("Interrupted - stop attemt ?");
            }
            
            // Fire event with its listeners
            if (listeners != null)
            {
                // The snapshot lets listeners be added or removed while this round runs without
                // affecting it.
                Object[] current = listeners.toArray();
                int size = current.length;
                if (size > 0)
                {
                    for(int i = 0; i < size; i++)
                    {
                        IEssEventListener listener = (IEssEventListener)current[i];
                        try
                        {
                            // Each listener's failure is caught on its own, so one throwing
                            // listener neither skips the rest nor ends the thread.
                            listener.eventOccured(1);            
                        }
                        catch (Throwable t)
                        {
                            System.out.println("Event service error: " + t.getMessage());
                        }
                    }
                }
            }
        }
        
        // The flag is cleared only if no newer instance was started meanwhile; after a restart
        // replaced s_this, the new thread's running state is left alone.
        synchronized (EssEventService.class)
        {
            if (s_this == null)
            {
                tmp_serviceRunning = false;
            }
        }
    }    
    
    
    //
    // interface methods
    //
    public boolean isRunning()
    throws EssException
    {
        return tmp_serviceRunning;
    }
    
    
    public void addEventListener(int i_eventId, IEssEventListener i_listener)
    throws EssException
    {
        // Any other id is rejected; the same listener added twice is stored twice and called twice
        // per round.
        if (i_eventId == 1)    // the only supported event id
        {
            if (listeners == null)
            {
                listeners = new Vector(1, 5);
            }
            listeners.add(i_listener);
        }
        else
        {
            throw new EssException("Invalid event id.");
        }
    }
    
    
    public void removeEventListener(int i_eventId, IEssEventListener i_listener)
    throws EssException
    {
        if (i_eventId == 1)    // the only supported event id
        {
            boolean found = false;
            if (listeners != null)
            {
                // Vector.remove drops only the first entry equal to the listener, so a listener
                // added twice needs two removals.
                found = listeners.remove(i_listener);
            }
            if (found == false)
            {
                throw new EssException("Specified listener is not found.");
            }
        }
        else
        {
            throw new EssException("Invalid event id.");
        }
    }
    
    
    // Utility methods
    private void checkRunning()
    throws EssException
    {
        if (tmp_serviceRunning == false)
        {
            throw new EssException("Event service is not running.");
        }    
    }
}
