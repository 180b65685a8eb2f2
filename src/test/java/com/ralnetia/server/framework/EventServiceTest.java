/*
 * Tests check the event service, which is reached only through static calls. With a config that
 * sets a timer interval of 1, a listener registered for event id 1 must be called at least twice.
 * An unknown event id, or removing a listener that is no longer registered, must raise
 * EssException with a fixed message. The second test checks that adding a listener after
 * stopService runs the timer again. Each test calls stopService last, so the timer does not run
 * into later tests.
 */
package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.spi.IEssEventListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The event service fires its timer event to the registered listeners (as it does for the outline cache). */
public class EventServiceTest
{
    @Test
    public void timerEventReachesListenersUntilRemoved() throws Exception
    {
        EssEngineContext context = new EssEngineContext();
        // DomainStoreTest.props builds the settings under the name "event". A timer interval of 1
        // keeps the wait in this test short.
        context.config = DomainStoreTest.props("event", "service.event.start=true\nservice.event.timerInterval=1\n");
        EssEventService.startService(context);
        // A count of 2 means the listener must be called on two separate timer firings, not just
        // once.
        final CountDownLatch fired = new CountDownLatch(2);
        IEssEventListener listener = new IEssEventListener() {
            public void eventOccured(int eventId) { if (eventId == 1) fired.countDown(); }
        };
        EssEventService.sm_addEventListener(context, 1, listener);
        try {
            // Only id 1 is accepted, so adding the same listener under id 2 must fail.
            EssEventService.sm_addEventListener(context, 2, listener);
            fail();
        } catch (EssException e) {
            assertEquals("Invalid event id.", e.getMessage());
        }
        // await returns false if ten seconds pass before two id-1 events arrive, and the test then
        // fails.
        assertTrue(fired.await(10, TimeUnit.SECONDS));
        EssEventService.sm_removeEventListener(1, listener);
        try {
            // The first removal took the listener out, so this second removal finds nothing.
            EssEventService.sm_removeEventListener(1, listener);
            fail();
        } catch (EssException e) {
            assertEquals("Specified listener is not found.", e.getMessage());
        }
        EssEventService.stopService();
    }

    @Test
    public void aListenerAddedRightAfterAStopStartsTheServiceAgain() throws Exception
    {
        EssEngineContext context = new EssEngineContext();
        context.config = DomainStoreTest.props("event-restart", "service.event.start=true\nservice.event.timerInterval=1\n");
        EssEventService.startService(context);
        // The service is stopped before any listener exists, so only sm_addEventListener below can
        // start the timer that counts the latch down.
        EssEventService.stopService();
        final CountDownLatch fired = new CountDownLatch(1);
        IEssEventListener listener = new IEssEventListener() {
            public void eventOccured(int eventId) { fired.countDown(); }
        };
        EssEventService.sm_addEventListener(context, 1, listener);
        assertTrue(fired.await(10, TimeUnit.SECONDS));
        EssEventService.sm_removeEventListener(1, listener);
        EssEventService.stopService();
    }
}
