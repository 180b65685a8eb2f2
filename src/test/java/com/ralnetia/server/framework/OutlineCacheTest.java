/*
 * Tests check the outline cache, built from server properties that list only
 * localhost/Sample/Basic as cacheable and set an idle time of 0. Before any alloc, get returns
 * COMP_DATA_NOT_CACHEABLE for an unlisted cube and COMP_DATA_CACHEABLE_BUT_NOT_CACHED for the
 * listed one, and after an alloc it returns the stored handle. The entry is then released until
 * the event service's timer frees it, after which release throws. The finally block stops the
 * event service that drives this timer.
 */
package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;

import org.junit.Test;

/**
 * The outline cache hands out one outline handle per listed cube, counts its users, and is freed
 * by the event service's timer once unused longer than the idle time.
 */
public class OutlineCacheTest
{
    @Test
    public void sharesHandlesCountsUsersAndFreesIdleEntries() throws Exception
    {
        EssEngineContext context = new EssEngineContext();
        // A timer interval of 1 lets the idle entry be freed within the polling window below.
        context.config = DomainStoreTest.props("outline-cache", "service.event.timerInterval=1\nserver.maxSessions=4\n");
        context.mdSvc = new EssOlapMetaDataService(0, context);
        EssEnterpriseServerProperties props = new EssEnterpriseServerProperties("localhost", "");
        props.outlineCacheEnabled = true;
        props.outlineCacheSources = "localhost/Sample/Basic";
        props.outlineCacheMaxIdleTime = 0;
        EssOutlineCache cache = new EssOutlineCache(context, props);
        // The host is normalized the same way as the listed source, so the lookups below hit the
        // cached entry.
        String host = EssObject.getFinalHostName("localhost");
        try {
            assertEquals(EssOutlineCache.COMP_DATA_NOT_CACHEABLE, cache.get(host, "Demo", "Basic"));
            assertEquals(EssOutlineCache.COMP_DATA_CACHEABLE_BUT_NOT_CACHED, cache.get(host, "Sample", "Basic"));
            assertEquals(107, cache.alloc(host, "Sample", "Basic", 107));
            // The second alloc offers handle 109, but the cached handle 107 is kept and returned.
            assertEquals(107, cache.alloc(host, "Sample", "Basic", 109));
            assertEquals(107, cache.get(host, "Sample", "Basic"));
            for (int i = 0; i < 3; i++)
                cache.release(host, "Sample", "Basic");
            // Each round releases again and sleeps 200 ms. After about 50 rounds, roughly ten
            // seconds, the assertion fails with "not freed".
            for (int i = 0; cache.get(host, "Sample", "Basic") != EssOutlineCache.COMP_DATA_CACHEABLE_BUT_NOT_CACHED; i++) {
                cache.release(host, "Sample", "Basic");
                assertTrue("not freed", i < 50);
                Thread.sleep(200);
            }
            try {
                // Once the entry is freed, the cube is again cacheable but not cached, so a
                // further release is refused.
                cache.release(host, "Sample", "Basic");
                fail();
            } catch (EssException e) {
                assertEquals("Component data is cacheable but not cached.", e.getMessage());
            }
        } finally {
            EssEventService.stopService();
        }
    }
}
