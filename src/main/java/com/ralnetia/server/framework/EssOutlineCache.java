/*
 * Keeps one shared outline handle for each configured host/database/outline triple so callers can
 * reuse an open outline instead of opening their own. The constructor parses the configured source
 * list into parallel static arrays, one index per slot. alloc stores a caller's handle in an empty
 * slot or counts one more user of the handle already there, get hands out a stored handle and
 * counts a user, and release lowers the count and records the release time. eventOccured,
 * registered as an event listener, closes handles that have no users and have been idle longer
 * than the limit. All slot state is static, so every instance shares it and each construction
 * resets it, and handles and counts are only written under the one lock.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.spi.IEssEventListener;

public class EssOutlineCache implements IEssEventListener {

	/**
	 * Returned by get and alloc when the triple is not among the configured sources.
	 */
	final static public int COMP_DATA_NOT_CACHEABLE = -1;
	/**
	 * Returned by get when the triple is configured but its slot holds no handle.
	 */
	final static public int COMP_DATA_CACHEABLE_BUT_NOT_CACHED = 0;

	static public EssOutlineCache s_outlineCache = null;

	private static boolean cacheEnabled = false;
        /**
         * Single monitor guarding handles and useCounts for all slots.
         */
        private static Boolean lock = new Boolean( true );

	private EssEngineContext engineContext;

	private static int componentCount = 0;
	/**
	 * Parallel arrays: index i in each describes the same configured source, and a handle of 0
	 * marks that slot as empty.
	 */
	private static String[] hostNames;
	private static String[] dbNames;
	private static String[] outlineNames;
	private static int[] handles;
	private static int[] useCounts;
	private static long[] lastReleaseTimes;

	/**
	 * Default idle limit of 120000 ms, or two minutes, replaced by the configured value when
	 * sources are given.
	 */
	private static long maxIdleMillis = 1000*120;

	public EssOutlineCache(EssEngineContext engCtx_p,
			       EssEnterpriseServerProperties initProps_p)
			       throws EssException {
		engineContext = engCtx_p;

		cacheEnabled = initProps_p.outlineCacheEnabled;
		if(cacheEnabled) {
			EssLoggingService.sm_logInfo("\nSetting up outline cache...");

			if (initProps_p.outlineCacheSources == null ||
				initProps_p.outlineCacheSources.equals("")) {
				EssLoggingService.sm_logInfo("Enabled cache sources: " + "none");
			} else {
				EssLoggingService.sm_logInfo("Enabled cache sources: " + initProps_p.outlineCacheSources);
                                
				// register event
				try {
                                        // The configured idle time is in minutes, so a value of 5
                                        // gives 5*1000*60 = 300000 ms.
                                        maxIdleMillis = initProps_p.outlineCacheMaxIdleTime * 1000 * 60; // minutes to milliseconds

					EssLoggingService.sm_logInfo("Maximum idle time (in minutes) before clearing cache: " + initProps_p.outlineCacheMaxIdleTime);
					// Registers this instance for event 1, which drives eventOccured; if
					// registration fails, the error is only logged and construction continues.
					EssEventService.sm_addEventListener(engCtx_p, 1, this);

				} catch(Throwable ue_p) {
                                        EssLoggingService.sm_logInfo("Error: " + ue_p.getMessage());
				}
			}
		}

		// init arrays.
		String[] compNameSet = EssObject.convStrToStrArr(initProps_p.outlineCacheSources, ";");

		// The source list is split on ';' into one entry per slot, so
		// "localhost/demo/basic;hostB/sales/main" gives componentCount 2; the arrays are rebuilt
		// even when caching is disabled.
		componentCount = compNameSet.length;
		hostNames = new String[componentCount];
		dbNames = new String[componentCount];
		outlineNames = new String[componentCount];
		handles = new int[componentCount];
		useCounts = new int[componentCount];
		lastReleaseTimes = new long[componentCount];


		for (int i=0; i<componentCount; i++) {
			String[] compInfoSet = EssObject.convStrToStrArr(compNameSet[i], "/");
			// Each entry must split on '/' into exactly host, database and outline, and any other
			// count aborts construction.
			if (compInfoSet.length != 3) {
				throw new EssException("Outline cache component name is invalid. " +
						       "Make sure the format looks as follows for example: localhost/demo/basic");
			}

			// The host is stored as returned by getFinalHostName, and lookups compare host_p
			// against that stored form.
			hostNames[i] = EssObject.getFinalHostName(compInfoSet[0]);
			dbNames[i] = compInfoSet[1];
			outlineNames[i] = compInfoSet[2];
			handles[i] = 0;
			useCounts[i] = 0;
			lastReleaseTimes[i] = 0;
		}
	}

	public boolean isCacheEnabled() throws EssException {
		return cacheEnabled;
	}

	/**
	 * Finds the slot whose three names match case-insensitively and returns its handle after
	 * counting one more user, so each successful get must be paired with release; it returns 0 if
	 * the slot is empty and -1 if no slot matches.
	 */
	public int get(String host_p,
		       String db_p,
		       String outline_p) {
		// Look up request matches one of the names specified in
		// config file.
		for (int i=0; i<componentCount; i++) {
			if (host_p.equalsIgnoreCase(hostNames[i])
				&& db_p.equalsIgnoreCase(dbNames[i])
				&& outline_p.equalsIgnoreCase(outlineNames[i])) {

				//
				// not allocated (or freed meanwhile): nothing to hand out
				//

				if (handles[i] == 0) {
					return COMP_DATA_CACHEABLE_BUT_NOT_CACHED;
				}

                                // The handle is checked again under the lock because eventOccured
                                // may clear it between the unlocked check and this point.
                                synchronized( lock ) {
                                    if (handles[i] != 0) {
                                            useCounts[i]++;
                                            return handles[i];
                                    } else {
                                            return COMP_DATA_CACHEABLE_BUT_NOT_CACHED;
                                    }
                                }
			}
		}

		// name not in list
		return COMP_DATA_NOT_CACHEABLE;
	}

	/**
	 * Ends one use begun by get or alloc by lowering the count and recording the time that
	 * eventOccured measures idleness from; it throws if the matched slot is empty and does nothing
	 * when no slot matches.
	 */
	public void release(String host_p,
		       String db_p,
		       String outline_p)
		       throws EssException {

		for (int i=0; i<componentCount; i++) {
			if (host_p.equalsIgnoreCase(hostNames[i])
				&& db_p.equalsIgnoreCase(dbNames[i])
				&& outline_p.equalsIgnoreCase(outlineNames[i])) {

				if (handles[i] == 0) {
					throw new EssException("Component data is cacheable but not " +
									"cached.");
				}

                                synchronized( lock ) {
                                    if (handles[i] != 0) {
                                            useCounts[i]--;
                                            lastReleaseTimes[i] = System.currentTimeMillis();
                                            return;
                                    } else {
                                            throw new EssException("Component data is cacheable but not " +
                                                            "cached.");
                                    }
                                }
			}
		}
	}

	/**
	 * Returns the slot handle array itself, indexed like the name arrays, with 0 for empty slots.
	 */
	public int[] getAllHandles_for_shutdown() {
		return handles;
	}

	/**
	 * Stores mdHandle_p with a use count of 1 if the matching slot is empty; if another caller
	 * filled it first, the existing handle is kept and counted instead, so the returned handle,
	 * not mdHandle_p, is the one the slot holds.
	 */
	public int alloc(String host_p,
		       String db_p,
		       String outline_p,
		       int mdHandle_p) {

		for (int i=0; i<componentCount; i++) {
			if (host_p.equalsIgnoreCase(hostNames[i])
				&& db_p.equalsIgnoreCase(dbNames[i])
				&& outline_p.equalsIgnoreCase(outlineNames[i])) {

				//
				// allocate self (only if not allocated yet).
				//
				if (handles[i] == 0) {
					EssLoggingService.sm_logInfo("\nAllocating outline cache for " +
								     hostNames[i] + "/" +
								     dbNames[i] + "/" +
								     outlineNames[i] + "...");
				}

                                synchronized( lock ) {
                                    if (handles[i] != 0) {
					useCounts[i]++;
                                    } else {
                                        handles[i] = mdHandle_p;
                                        useCounts[i] = 1;
                                    }
				}
				return handles[i];
			}
		}

		// name not in list
		return COMP_DATA_NOT_CACHEABLE;
	}

	/**
	 * Ignores eventID and frees each slot that holds a handle, has no users and was last released
	 * more than maxIdleMillis ago; with the two-minute default, a handle released at time t and
	 * unused since is freed by the first event after t+120000 ms.
	 */
	public void eventOccured(int eventID) throws EssException {
		int mdHandle;
		int freeCount = 0;
		for (int i=0; i<componentCount; i++) {
			if (handles[i] != 0
				&& useCounts[i] == 0
				&& System.currentTimeMillis() - lastReleaseTimes[i] > maxIdleMillis) {

				// The handle is saved before the slot is cleared so it can still be closed
				// afterwards.
				mdHandle = handles[i];
                                synchronized( lock ) {
                                    // The count is read again under the lock because get or alloc
                                    // may have taken the handle since the unlocked test, in which
                                    // case the slot is left as it is.
                                    if (useCounts[i] == 0) {
                                            handles[i] = 0;
                                    }
				}
                                // A changed slot value means this pass cleared it, so only then is
                                // the outline closed, outside the lock.
                                if (mdHandle != handles[i]) { // freed
                                    try {
                                            EssLoggingService.sm_logInfo("\nFreeing outline cache for " +
                                                                    hostNames[i] + "/" +
                                                                    dbNames[i] + "/" +
                                                                    outlineNames[i] +
                                                                    " after " +
                                                                    maxIdleMillis/(1000*60) +
                                                                     " minutes idle time out...");
                                            engineContext.mdSvc.closeOutline_internal(mdHandle);

                                    } catch (EssException ue) {
                                            // A close error is logged and the loop goes on to the
                                            // next slot.
                                            EssLoggingService.sm_logError(ue);
                                    }
                                }
			}
		}
	}

}
