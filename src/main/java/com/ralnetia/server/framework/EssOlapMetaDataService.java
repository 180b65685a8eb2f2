package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssiAttributeInfo;
import com.ralnetia.api.metadata.EssiAttributeSpecs;
import com.ralnetia.api.metadata.EssiAttributeValue;
import com.ralnetia.api.metadata.EssiOtlAttributeQuery;
import com.ralnetia.api.metadata.EssiOtlDTSMemberInfo;
import com.ralnetia.api.metadata.EssiOtlGenLevelName;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.metadata.EssiOtlPredicate;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConstants;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConnection;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlAPI;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.exception.EssOtlException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the slot array, the instance defaults and the cache switch for one service. Every
 * handle-taking method shares the same slots, so a handle from any of the open methods can be
 * passed to any of the other methods.
 */
public class EssOlapMetaDataService {
    /**
     * Offset added to a slot index to form a public handle. Slot 0 becomes handle 100, and
     * getSession and releaseSessionSlot reject any handle below 100.
     */
    private final int HANDLE_BASE = 100;
    /**
     * Shared engine context. It supplies the config and the server properties, and it carries the
     * outlineCache that this service creates in its constructor.
     */
    private EssEngineContext engineContext;
    /**
     * defaultInstanceHandle is the instance passed to the constructor. Sessions whose instance
     * handle differs from it got their own instance at open, and that instance is terminated when
     * they close. maxSessions fixes the slot count and is read once from config.
     */
    private int defaultInstanceHandle, maxSessions;
    /**
     * Slot array indexed by handle minus HANDLE_BASE; a null entry is a free slot that addSession
     * may claim.
     */
    private EssSessionContext[] sessions;
    /**
     * Monitor object for addSession. Only the scan for a free slot and its claim run under it;
     * getSession and releaseSessionSlot do not take it.
     */
    private Boolean sessionsLock = new Boolean(true);
    /**
     * True only when the server properties enable caching and the cache was built without error.
     * It decides whether read-only opens, their closes and terminate go through
     * engineContext.outlineCache.
     */
    private boolean outlineCacheEnabled = false;
    
    /**
     * Static and shared by every instance of the service. When true, each open call obtains a
     * fresh instance handle from EssOlapMainService.Init instead of using defaultInstanceHandle,
     * and the matching close, or the cleanup after a failed open, terminates that instance again.
     */
    public static boolean s_useAKsFixForConcurrency = true;

    /**
     * Sets up caching, sizes the session table and runs the initialize hook; the outline plugin
     * itself is not loaded until the first open.
     */
    public EssOlapMetaDataService(int instanceHandle,
                                  EssEngineContext engineContext)
            throws EssException {
        defaultInstanceHandle = instanceHandle;
        this.engineContext = engineContext;
        
        // Any Throwable while reading the properties or building the cache turns caching off
        // instead of failing construction, even after the flag was already copied from the
        // properties. This includes a null properties object, so the service then works without
        // shared outlines.
        try {
            EssEnterpriseServerProperties properties = engineContext.getServerProperties();
            outlineCacheEnabled = properties.outlineCacheEnabled;
            engineContext.outlineCache = new EssOutlineCache(engineContext, properties);
        } catch (Throwable e) {
            outlineCacheEnabled = false;
        }

        // The slot count comes from the server.maxSessions config value. At most that many
        // outlines, cached or private, can be open at once, and addSession throws once all slots
        // are taken.
        maxSessions = engineContext.config
                          .getIntValue("server.maxSessions");
        sessions = new EssSessionContext[maxSessions];
        EssOtlAPI.setIfLocalQuery(false);
        initialize();
    }

    /**
     * Empty hook that the constructor calls last; it does no work.
     */
    public void initialize() throws EssException {
    }

    /**
     * Set only after EssOlapPluginOutlineApi.initAPI succeeds, so a failed load is tried again on
     * the next open instead of being remembered.
     */
    private boolean pluginInitialized = false;

    /**
     * Closes every outline that the cache still holds, one handle at a time. A failure on one
     * handle is logged and the loop moves on to the next. Sessions opened outside the cache are
     * not closed here, and nothing happens when caching is off.
     */
    public void terminate() throws EssException {
        if (outlineCacheEnabled) {
            EssLoggingService.sm_logInfo("\nReleasing outline cache resources...");
            int[] handles_for_shutdown = engineContext.outlineCache.getAllHandles_for_shutdown();
            for (int i = 0; i < handles_for_shutdown.length; i++) {
            	// Zero entries in the cache's handle list are skipped. Zero is never a handle from
            	// addSession, whose handles start at HANDLE_BASE.
            	if (handles_for_shutdown[i] != 0) {
	                try {
	                    // Uses closeOutline_internal rather than closeOutline, because
	                    // closeOutline on a cached read-only session would only call release on
	                    // the cache and would leave the connection open.
	                    closeOutline_internal(handles_for_shutdown[i]);
	                } catch (EssException ee) {
	                    EssLoggingService.sm_logError(ee);
	                }
            	}
            }
        }
    }

    /**
     * With caching enabled, read-only opens reuse or register a cached handle keyed by host,
     * application and database, and every other open gets a private session. The returned int is
     * the handle to pass to every other method and finally to closeOutline.
     */
    public int openOutline(String olapHostName, String userName, String password,
                           String appName, String dbName, String outlineName,
                           boolean readOnly, boolean lock, boolean ifShared,
                           boolean createNew, EssOutlineProperties properties)
            throws EssException {
        
        if (outlineCacheEnabled && readOnly) {
            // A positive result is a handle already cached for the same host, application and
            // database. It is returned without opening anything, so outlineName, the credentials
            // and the other flags are not compared with those of the cached session.
            int retval = engineContext.outlineCache.get(olapHostName, appName, dbName);
            if (retval > 0) { return retval; }
            // The outline is opened outside the cache first, so that the cache can decide
            // afterwards whether to keep the new session.
            int handle = openOutlineInternal(olapHostName, userName, password,
                                              appName, dbName, outlineName,
                                              readOnly, lock, ifShared,
                                              createNew, properties);
            // Zero means the cache accepts a new entry: alloc registers the fresh handle and
            // returns the handle the cache keeps. If that differs from the fresh one, the fresh
            // session is closed at once and the caller gets the cached handle. Example: the fresh
            // session lands in slot 5 (handle 105) but alloc returns 102, so slot 5 is released
            // and closed and 102 is returned.
            if (retval == 0) {
                retval = engineContext.outlineCache.alloc(olapHostName, appName, dbName, handle); 
                if (retval != handle) {
                    closeOutline_internal(handle);
                }
            } else {
                // A negative cache result leaves the new session out of the cache. The fresh
                // handle is returned, and isOpenOutline is cleared so that closeOutline later
                // closes the session directly instead of calling release on the cache.
                retval = handle;
                getSession(handle).isOpenOutline = false;
            }
            return retval;
        } else {
            // Writable opens, and any open while caching is off, get a private session that
            // closeOutline closes directly.
            return openOutlineInternal(olapHostName, userName, password,
                    appName, dbName, outlineName, readOnly, lock, ifShared,
                    createNew, properties);
        }
  }

  /**
   * Creates the instance, connection and outline for one session and stores them with addSession.
   * On any failure it undoes, in reverse order, whatever it already created, and rethrows the
   * error as "Cannot open cube outline. ...".
   */
  private int openOutlineInternal(String olapHostName, String userName, String password,
                                  String appName, String dbName, String outlineName,
                                  boolean readOnly, boolean lock, boolean ifShared,
                                  boolean createNew, EssOutlineProperties properties)
      throws EssException {

      // These locals start at zero or null so that the failure handler can tell how far the open
      // got before it failed.
      long contextHandle = 0;
      long outlineHandle = 0;
      Object ctx = null;

      int instanceHandle = defaultInstanceHandle;

        try {
            // The plugin is loaded on first use. If that load fails nothing else exists yet, so
            // the handler has nothing to undo beyond wrapping the error.
            ensurePluginInitialized();

            // With the static flag set, this session gets its own instance from
            // EssOlapMainService.Init. The cleanup here and closeSession later find it and
            // terminate it by comparing it with defaultInstanceHandle.
            if (s_useAKsFixForConcurrency) {
                EssINIT init = new EssINIT();
                int result = (int) EssOlapMainService.Init(init);
                instanceHandle = result;
            }
            
            ctx = EssOlapPluginOutlineApi.openConnection(instanceHandle,
                                                         userName, password,
                                                         olapHostName, appName,
                                                         dbName);

            // Outside direct mode, ctx is a Long holding the context handle that EssObjectDef
            // needs. In direct mode, contextHandle stays 0.
            if ( !EssOlapPluginOutlineApi.s_direct ) {
                contextHandle = ( (Long) ctx ).longValue();
            }

            // Opening an existing outline passes the outline name together with the readOnly, lock
            // and ifShared flags to the plugin.
            if ( !createNew ) {
                outlineHandle = EssOlapPluginOutlineApi.essOtlOpenOutline(
                        ctx,
                        new EssObjectDef(contextHandle, appName, dbName,
                                outlineName, 1),
                        readOnly, lock, ifShared
                        );
            } else {
                // A new outline ignores outlineName and the open flags and is built from
                // properties, which must be non-null on this path. Only auto-configure, case
                // sensitivity and outline type are taken from it; alias tables are not set here.
                EssOtlOutlineInfo outlineInfo = new EssOtlOutlineInfo();
                outlineInfo.setIfAutoConfigure(properties.fAutoConfigure);
                outlineInfo.setIfCaseSensitive(properties.fCaseSensitive);
                outlineInfo.setOutlineType(properties.usOutlineType);
                outlineHandle = EssOlapPluginOutlineApi.essOtlNewOutline(
                        ctx, outlineInfo);
            }

            // The session records lock and readOnly for closeSession and closeOutline, and
            // isOpenOutline true makes it eligible for release through the cache. If every slot is
            // taken, addSession throws, and the handler below closes the outline and connection
            // that were just opened.
            return addSession(new EssSessionContext(
                    outlineHandle,
                    contextHandle, ctx,
                    instanceHandle,
                    olapHostName, appName, dbName,
                    lock, readOnly,
                    true));
        } catch (Throwable e) {
            // Clean up any dangling resources
            if (ctx != null) {
                // Cleanup runs outline first, then connection, then instance. The outline close
                // has its own try, so its failure does not stop the rest. Any other cleanup
                // exception is dropped, so the original failure is what reaches the caller.
                try {
                    if (outlineHandle != 0) {
                    	try {
                        EssOlapPluginOutlineApi.essOtlCloseOutline(ctx,
                                outlineHandle);
                    	} catch (Exception e2) {}
                    }
                    EssOlapPluginOutlineApi.closeConnection(ctx);
                    if (instanceHandle != defaultInstanceHandle) {
                        EssOlapMainService.Term(instanceHandle);
                    }
                } catch (Exception e2) {
                }
            } else if (instanceHandle != defaultInstanceHandle) {
                // No connection was made, but Init may already have created a private instance, so
                // it is terminated here.
                try {
                    EssOlapMainService.Term(instanceHandle);
                } catch (Exception e2) {
                }
            }
            // Wraps the original Throwable. For server or main-API errors, the message carries the
            // OLAP error code and its text from EssErrorMessages.
            throw wrapException("open cube outline", e);
        }
    }

    /**
     * Opens the outline through the plugin's query open and registers a session marked unlocked,
     * read-only and not an open-outline session. Because isOpenOutline is false, closeOutline
     * never routes it through the cache. The instance setup and the failure cleanup follow the
     * same steps as openOutlineInternal.
     */
    public int openOutlineQuery(String olapHostName, String userName, String password,
                                String appName, String dbName, String outlineName)
            throws EssException {
        long contextHandle = 0;
        long outlineHandle = 0;
        Object ctx = null;

        int instanceHandle = defaultInstanceHandle;

        try {
            ensurePluginInitialized();

            if (s_useAKsFixForConcurrency) {
                EssINIT init = new EssINIT();
                int result = (int) EssOlapMainService.Init(init);
                instanceHandle = result;
            }
            
            ctx = EssOlapPluginOutlineApi.openConnection(instanceHandle,
                    userName, password, olapHostName, appName, dbName);

            if (!EssOlapPluginOutlineApi.s_direct) {
                contextHandle = ((Long) ctx).longValue();
            }

            // No readOnly, lock or shared flags are passed; the query open takes only the object
            // definition.
            outlineHandle = EssOlapPluginOutlineApi.essOtlOpenOutlineQuery(ctx,
                    new EssObjectDef(contextHandle, appName, dbName, outlineName, 1));

            // The arguments false, true, false set lock, readOnly and isOpenOutline, so
            // closeSession never unlocks this outline and the cache never sees it.
            return addSession(new EssSessionContext(
                    outlineHandle,
                    contextHandle, ctx,
                    instanceHandle,
                    olapHostName, appName, dbName,
                    false, true,
                    false));
        } catch (Exception e) {
            // Clean up any dangling resources
            if (ctx != null) {
                try {
                    if (outlineHandle != 0) {
                    	try {
                        EssOlapPluginOutlineApi.essOtlCloseOutline(ctx,
                                outlineHandle);
                      } catch (Exception e2) {}
                    }
                    EssOlapPluginOutlineApi.closeConnection(ctx);
                    if (instanceHandle != defaultInstanceHandle) {
                        EssOlapMainService.Term(instanceHandle);
                    }
                } catch (Exception e2) {}
            } else if (instanceHandle != defaultInstanceHandle) {
                try {
                    EssOlapMainService.Term(instanceHandle);
                } catch (Exception e2) {}
            }
            throw wrapException("open cube outline query", e);
        }
    }

    /**
     * The cache path is taken only when caching is enabled and the session is both read-only and
     * an open-outline session. In that case the handle is released back to the cache, and the slot
     * and connection stay in place for other holders of the same handle. All other sessions are
     * closed and their slot is freed. A handle whose slot is already empty fails with "Invalid
     * outline context.".
     */
    public void closeOutline(int handle, boolean usesCache) throws EssException {
        EssSessionContext session = getSession(handle);
        if (session == null) { throw new EssException("Invalid outline context."); }
        if (outlineCacheEnabled && session.readOnly && session.isOpenOutline) {
            engineContext.outlineCache.release(
                    session.getOlapHostName(), session.getAppName(), session.getDBName());
        } else {
            // The order of slot release and close depends on usesCache. With usesCache, the slot
            // is freed first, so the handle is gone even if closing fails. Without it, the session
            // is closed first; if closeSession throws, the slot stays occupied and the handle
            // still resolves.
            if (usesCache) {
                releaseSessionSlot(handle);
                closeSession(session);
            } else {
                closeSession(session);
                releaseSessionSlot(handle);
            }
        }
    }

    /**
     * Frees the slot and closes the session without any cache check. terminate and openOutline use
     * it to dispose of sessions that the cache owns or turned down. The slot is released before
     * the close, so the handle is invalid even when the close throws.
     */
    public void closeOutline_internal(int handle) throws EssException {
        EssSessionContext session = getSession(handle);
        releaseSessionSlot(handle);
        closeSession(session);
    }

    /**
     * Tears a session down in the reverse order of its creation: the outline first, then the
     * object lock if one was taken, then the connection, then any private instance. A failure in
     * any step except the unlock is rethrown as "Cannot close cube outline. ...", and the steps
     * after it are skipped.
     */
    private void closeSession(EssSessionContext session) throws EssException {
        try {
            EssOlapPluginOutlineApi.essOtlCloseOutline(
                    session.ctx, session.getOutlineHandle());
            // Only sessions opened with lock set hold an object lock. The database name is passed
            // as both the database and the object name, which is the same naming writeOutline uses
            // for the outline object.
            if (session.lock) {
                // Unlock failures are swallowed so that the connection and the instance still get
                // closed.
                try {
                    // A direct outline connection is itself the main API connection to use.
                    if (session.ctx instanceof EssOtlConnection)
                        EssMAPIDir.UnlockObject((EssOtlConnection) session.ctx, 1L,
                                session.getAppName(), session.getDBName(), session.getDBName());
                    else
                    EssOlapMainService.UnlockObject(EssOlapPluginOutlineApi.getHctxForOutlineConn(session.ctx),
                                1L,
                                session.getAppName(), session.getDBName(), session.getDBName());
                } catch (Throwable t) {
                }
            }
            
            EssOlapPluginOutlineApi.closeConnection(session.ctx);
            long instanceHandle = session.getInstanceHandle();
            // A session whose instance came from Init has a handle different from
            // defaultInstanceHandle and is terminated here. Sessions on the shared default
            // instance leave that instance running.
            if (instanceHandle != defaultInstanceHandle) {
                EssOlapMainService.Term(instanceHandle);
            }
        } catch (Throwable e) {
            throw wrapException("close cube outline", e);
        }
    }

    /**
     * Saves the session's outline back to its cube. The object definition uses the database name
     * as the outline name, because the session stores no outline name. An empty slot surfaces as
     * "Cannot write cube outline. ...".
     */
    public void writeOutline(int handle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            EssObjectDef objectDef = new EssObjectDef(
                    session.getContextHandle(), session.getAppName(),
                    session.getDBName(), session.getDBName(), 1);
            EssOlapPluginOutlineApi.essOtlWriteOutline(
                    session.ctx, session.getOutlineHandle(), objectDef);
        } catch (Throwable e) {
            throw wrapException("write cube outline", e);
        }
    }

    /**
     * Makes app and db the active cube on the session's connection, starts a restructure and then
     * waits for it. restructLevel is raised by one before it reaches the plugin, so a caller's 0
     * arrives as 1 and a 2 arrives as 3.
     */
    public void restructureCube(int handle, String app, String db, short restructLevel)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            short state = -1;
            EssOlapPluginOutlineApi.essSetActive(session.ctx, app, db);
            EssOlapPluginOutlineApi.essOtlRestructure(session.ctx,
                    (short) (restructLevel + 1));
            // Polls back to back with no pause. The call returns only once essGetProcessState
            // yields 0; if the poll throws, the error is wrapped as "Cannot restructure cube.".
            while(state != 0) {
                state = EssOlapPluginOutlineApi.essGetProcessState(session.ctx);
            }
        } catch (Throwable e) {
            throw wrapException("restructure cube", e);
        }
    }

    /**
     * Only the member name, storage and category are copied into a fresh EssOtlMemberInfo, and
     * every other field keeps its default. The handle returned by the plugin is narrowed to int
     * for the caller.
     */
    public int createDimension(int handle, EssiOtlMemberInfo memberInfo,
                               int dimVersionHandle, String dimVersionName)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlMemberInfo memberInfoToUse = new EssOtlMemberInfo();
            memberInfoToUse.setMember(memberInfo.szMember);
            memberInfoToUse.setStorage(memberInfo.usStorage);
            memberInfoToUse.setCategory(memberInfo.usCategory);
            return (int) EssOlapPluginOutlineApi.essOtlAddDimension(
                    session.ctx, outlineHandle, memberInfoToUse, 
                    dimVersionHandle, dimVersionName);
        } catch (Throwable e) {
            throw wrapException("create dimension", e);
        }
    }

    /**
     * Lists the children of parentHandle in sibling order, or the outline's first member and its
     * siblings when parentHandle is 0. Returns a three-slot array: the names, the matching int
     * handles, and a null third slot that getChildMembers fills with member details.
     */
    public Serializable[] getChildMemberNames(final int handle, int parentHandle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            long childHandle;
            if (parentHandle == 0) {
                childHandle = EssOlapPluginOutlineApi.essOtlGetFirstMember(
                        session.ctx, outlineHandle);
            } else {
                childHandle = EssOlapPluginOutlineApi.essOtlGetChild(
                        session.ctx, outlineHandle, parentHandle);
            }
            Vector longHandles = new Vector();
            Vector handles = new Vector();
            long tmp;
            // A zero child handle ends the walk. With no children, both arrays come back empty
            // rather than null.
            if (childHandle != 0) {
                do {
                    // The current handle is kept so the next-sibling lookup starts from the member
                    // just read. Example: children A (7), B (9) and C (12) give names [A, B, C]
                    // and handles [7, 9, 12], and the walk stops when the sibling after 12 is 0.
                    tmp = childHandle;
                    longHandles.addElement(new Long(childHandle));
                    handles.addElement(
                            EssOlapPluginOutlineApi.essOtlGetMemberInfo(
                            session.ctx, outlineHandle, childHandle).getMember());
                    childHandle = EssOlapPluginOutlineApi.essOtlGetNextSibling(
                            session.ctx, outlineHandle, tmp);
                } while (childHandle != 0);
            }

            int handleCount = handles.size();
            String[] handleNames = new String[handleCount];
            int[] handleLongHandles = new int[handleCount];
            for (int i = 0; i < handleCount; i++) {
                handleNames[i] = (String) handles.elementAt(i);
                // Handles are narrowed from long to int, so a handle beyond the int range keeps
                // only its low 32 bits.
                handleLongHandles[i] = (int) ((Long) longHandles.elementAt(i)).longValue();
            }

            return new Serializable[] {handleNames, handleLongHandles, null};
        } catch (Throwable e) {
            throw wrapException("get child member names", e);
        }
    }

    /**
     * Runs getChildMemberNames, fetches full member information for each child handle, and stores
     * that array in the third slot of the same result. Index i in all three arrays therefore
     * describes the same child. Each lookup is a separate plugin round trip that resolves the
     * session again.
     */
    public Serializable[] getChildMembers(final int handle, int parentHandle)
            throws EssException {
        Serializable[] handleNamesAndLongHandles = getChildMemberNames(handle, parentHandle);
        int[] childHandles = (int[]) handleNamesAndLongHandles[1];
        EssiOtlMemberInfo[] childInfos = new EssiOtlMemberInfo[childHandles.length];
        handleNamesAndLongHandles[2] = childInfos;
        for (int i = 0; i < childHandles.length; i++) {
            childInfos[i] = essOtlGetMemberInfo(handle, childHandles[i]);
        }
        return handleNamesAndLongHandles;
    }

    /**
     * Finds memberName, then follows the shared-member chain from it and returns information for
     * each handle the chain yields. The found member itself is not part of the result, and a
     * member with no shares gives an empty array.
     */
    public EssiOtlMemberInfo[] getSharedMembers(final int handle, String memberName)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            int sharedHandle = (int) EssOlapPluginOutlineApi.essOtlFindMember(
                    session.ctx, outlineHandle, memberName);
            // A zero handle means no member has that name. The exception thrown here is caught
            // below and wrapped again, so the caller sees "Cannot get shared members. The member
            // specified is not found.".
            if (sharedHandle == 0) {
                throw new EssException("The member specified is not found.");
            }

            Vector sharedInfos = new Vector();
            // Each step starts from the previous shared handle, and the chain ends when
            // essOtlGetNextSharedMember returns 0.
            while ((sharedHandle = (int) EssOlapPluginOutlineApi.essOtlGetNextSharedMember(
                    session.ctx, outlineHandle, sharedHandle)) != 0) {
                sharedInfos.add(essOtlGetMemberInfo(handle, sharedHandle));
            }

            int sharedCount = sharedInfos.size();
            EssiOtlMemberInfo[] sharedInfoArray = new EssiOtlMemberInfo[sharedCount];
            for (int i = 0; i < sharedCount; i++) {
                sharedInfoArray[i] = (EssiOtlMemberInfo) sharedInfos.elementAt(i);
            }
            return sharedInfoArray;
        } catch (Throwable e) {
            throw wrapException("get shared members", e);
        }
    }

    /**
     * Runs outline verification and turns each reported error into text of the form "member
     * (flags)", looking up the name for each error's member handle. Returns null, not an empty
     * Vector, when the plugin reports no error array.
     */
    public Vector verifyOutline(final int handle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlOutError[] v = EssOlapPluginOutlineApi.essOtlVerifyOutline(
                    session.ctx, outlineHandle);
            Vector errorVector = null;
            if (v != null) {
                int errorCount = v.length;
                errorVector = new Vector(errorCount);
                for (int i = 0; i < errorCount; i++) {
                    EssOtlOutError error = v[i];
                    EssOtlMemberInfo memberInfo = EssOlapPluginOutlineApi.essOtlGetMemberInfo(
                            session.ctx, outlineHandle, error.getHMember());
                    // getErrorDescription starts each flag name with a space, so a member Sales
                    // with two flags reads "Sales ( ILLEGALNAME DUPLICATENAME)".
                    errorVector.add(memberInfo.getMember() + " (" +
                            getErrorDescription(error.getErrors(), error.getErrors2()) + ")");
                }
            }
            return errorVector;
        } catch (Throwable e) {
            throw wrapException("verify cube outline", e);
        }
    }

    /**
     * Tests each code against a list of flag constants, errorCode1 first and then errorCode2. For
     * every constant whose bits are all set, it appends a space and the flag name, in a fixed
     * order. Example: an errorCode1 with only the ILLEGALNAME and NOTIMEDIM bits set and an
     * errorCode2 of 0 give " ILLEGALNAME NOTIMEDIM". Two zero codes give an empty string.
     */
    private String getErrorDescription(long errorCode1, long errorCode2) {
        StringBuffer sb = new StringBuffer();
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ILLEGALNAME) == EssOtlConstants.ESS_OUTERROR_ILLEGALNAME) {
            sb.append(" ILLEGALNAME");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_DUPLICATENAME) == EssOtlConstants.ESS_OUTERROR_DUPLICATENAME) {
            sb.append(" DUPLICATENAME");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ILLEGALCURRENCY) == EssOtlConstants.ESS_OUTERROR_ILLEGALCURRENCY) {
            sb.append(" ILLEGALCURRENCY");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ILLEGALDEFALIAS) == EssOtlConstants.ESS_OUTERROR_ILLEGALDEFALIAS) {
            sb.append(" ILLEGALDEFALIAS");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ILLEGALCOMBOALIAS) == EssOtlConstants.ESS_OUTERROR_ILLEGALCOMBOALIAS) {
            sb.append(" ILLEGALCOMBOALIAS");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ILLEGALALIASSTRING) == EssOtlConstants.ESS_OUTERROR_ILLEGALALIASSTRING) {
            sb.append(" ILLEGALALIASSTRING");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ILLEGALTAG) == EssOtlConstants.ESS_OUTERROR_ILLEGALTAG) {
            sb.append(" ILLEGALTAG");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_NOTIMEDIM) == EssOtlConstants.ESS_OUTERROR_NOTIMEDIM) {
            sb.append(" NOTIMEDIM");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_DUPLICATEALIAS) == EssOtlConstants.ESS_OUTERROR_DUPLICATEALIAS) {
            sb.append(" DUPLICATEALIAS");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_MEMBERCALC) == EssOtlConstants.ESS_OUTERROR_MEMBERCALC) {
            sb.append(" MEMBERCALC");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_SHARENOTLEVEL0) == EssOtlConstants.ESS_OUTERROR_SHARENOTLEVEL0) {
            sb.append(" SHARENOTLEVEL0");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_NOSHAREPROTO) == EssOtlConstants.ESS_OUTERROR_NOSHAREPROTO) {
            sb.append(" NOSHAREPROTO");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_TIMESPARSE) == EssOtlConstants.ESS_OUTERROR_TIMESPARSE) {
            sb.append(" TIMESPARSE");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_LEAFLABEL) == EssOtlConstants.ESS_OUTERROR_LEAFLABEL) {
            sb.append(" LEAFLABEL");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_ALIASSHARED) == EssOtlConstants.ESS_OUTERROR_ALIASSHARED) {
            sb.append(" ALIASSHARED");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_BADTIMEBAL) == EssOtlConstants.ESS_OUTERROR_BADTIMEBAL) {
            sb.append(" BADTIMEBAL");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_BADSKIP) == EssOtlConstants.ESS_OUTERROR_BADSKIP) {
            sb.append(" BADSKIP");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_BADSHARE) == EssOtlConstants.ESS_OUTERROR_BADSHARE) {
            sb.append(" BADSHARE");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_BADSTORAGE) == EssOtlConstants.ESS_OUTERROR_BADSTORAGE) {
            sb.append(" BADSTORAGE");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_BADCATEGORY) == EssOtlConstants.ESS_OUTERROR_BADCATEGORY) {
            sb.append(" BADCATEGORY");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_BADSTORAGECATEGORY) == EssOtlConstants.ESS_OUTERROR_BADSTORAGECATEGORY) {
            sb.append(" BADSTORAGECATEGORY");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_CURTOOMANYDIMS) == EssOtlConstants.ESS_OUTERROR_CURTOOMANYDIMS) {
            sb.append(" CURTOOMANYDIMS");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_SHAREDMEMBERFORMULA) == EssOtlConstants.ESS_OUTERROR_SHAREDMEMBERFORMULA) {
            sb.append(" SHAREDMEMBERFORMULA");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_SHAREUDA) == EssOtlConstants.ESS_OUTERROR_SHAREUDA) {
            sb.append(" SHAREUDA");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_DUPGENLEVNAME) == EssOtlConstants.ESS_OUTERROR_DUPGENLEVNAME) {
            sb.append(" DUPGENLEVNAME");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_VIRTLEV0NOFORMULA) == EssOtlConstants.ESS_OUTERROR_VIRTLEV0NOFORMULA) {
            sb.append(" VIRTLEV0NOFORMULA");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_VIRTBADPARENT) == EssOtlConstants.ESS_OUTERROR_VIRTBADPARENT) {
            sb.append(" VIRTBADPARENT");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_VIRTBADCHILD) == EssOtlConstants.ESS_OUTERROR_VIRTBADCHILD) {
            sb.append(" VIRTBADCHILD");
        }
        if ((errorCode1 & EssOtlConstants.ESS_OUTERROR_VIRTWHOLEDIMVIRTUAL) == EssOtlConstants.ESS_OUTERROR_VIRTWHOLEDIMVIRTUAL) {
            sb.append(" VIRTWHOLEDIMVIRTUAL");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_NOTLEVEL0) == EssOtlConstants.ESS_OUTERROR2_NOTLEVEL0) {
            sb.append(" NOTLEVEL0");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_LEVELMISMATCH) == EssOtlConstants.ESS_OUTERROR2_LEVELMISMATCH) {
            sb.append(" LEVELMISMATCH");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALORDER) == EssOtlConstants.ESS_OUTERROR2_ILLEGALORDER) {
            sb.append(" ILLEGALORDER");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALDATATYPE) == EssOtlConstants.ESS_OUTERROR2_ILLEGALDATATYPE) {
            sb.append(" ILLEGALDATATYPE");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_DATATYPEMISMATCH) == EssOtlConstants.ESS_OUTERROR2_DATATYPEMISMATCH) {
            sb.append(" DATATYPEMISMATCH");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRIBUTEPARENT) == EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRIBUTEPARENT) {
            sb.append(" ILLEGALATTRIBUTEPARENT");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ATTRDIMNOTASSOCIATED) == EssOtlConstants.ESS_OUTERROR2_ATTRDIMNOTASSOCIATED) {
            sb.append(" ATTRDIMNOTASSOCIATED");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALUDA) == EssOtlConstants.ESS_OUTERROR2_ILLEGALUDA) {
            sb.append(" ILLEGALUDA");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_CHILDCOUNT) == EssOtlConstants.ESS_OUTERROR2_CHILDCOUNT) {
            sb.append(" CHILDCOUNT");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRCALC) == EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRCALC) {
            sb.append(" ILLEGALATTRCALC");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_DUPLICATEATTRCALC) == EssOtlConstants.ESS_OUTERROR2_DUPLICATEATTRCALC) {
            sb.append(" DUPLICATEATTRCALC");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRSET) == EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRSET) {
            sb.append(" ILLEGALATTRSET");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRCALCSET) == EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRCALCSET) {
            sb.append(" ILLEGALATTRCALCSET");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_NOTATTRIBUTE) == EssOtlConstants.ESS_OUTERROR2_NOTATTRIBUTE) {
            sb.append(" NOTATTRIBUTE");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ATTRCALCABSENT) == EssOtlConstants.ESS_OUTERROR2_ATTRCALCABSENT) {
            sb.append(" ATTRCALCABSENT");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRVALUE) == EssOtlConstants.ESS_OUTERROR2_ILLEGALATTRVALUE) {
            sb.append(" ILLEGALATTRVALUE");
        }
        if ((errorCode2 & EssOtlConstants.ESS_OUTERROR_BADATTRIBUTECODE) == EssOtlConstants.ESS_OUTERROR_BADATTRIBUTECODE ) { 
            sb.append(" BADATTRIBUTECODE");
        }
        
        return sb.toString();
    }

    /**
     * Copies the plugin outline info into the interface type, including the alias table count and
     * the alias table list.
     */
    private EssOutlineProperties toOutlineProperties(EssOtlOutlineInfo otlutlineInfo) {
        return new EssOutlineProperties(otlutlineInfo.getIfCaseSensitive(),
                otlutlineInfo.getOutlineType(),
                otlutlineInfo.getIfAutoConfigure(),
                otlutlineInfo.getNumAliasTables(),
                otlutlineInfo.getPAliasTables());
    }

    /**
     * Follows the same steps as the one-call wrappers below: it resolves the handle to its
     * session, passes ctx and the outline handle to the plugin, and wraps any failure as "Cannot
     * <operation>. ...". A freed slot yields a null session, and the NullPointerException that
     * follows is wrapped in the same way.
     */
    public EssOutlineProperties essOtlGetOutlineInfo(final int handle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return toOutlineProperties(
                    EssOlapPluginOutlineApi.essOtlGetOutlineInfo(session.ctx, outlineHandle));
        } catch (Throwable e) {
            throw wrapException("get outline information", e);
        }
    }

    /**
     * The whole EssOutlineProperties, alias tables included, is converted by toOtlOutlineInfo and
     * written in one call.
     */
    public void essOtlSetOutlineInfo(final int handle, EssOutlineProperties outlineProperties) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetOutlineInfo(session.ctx, outlineHandle, toOtlOutlineInfo(outlineProperties));
        } catch (Throwable e) {
            throw wrapException("set outline information", e);
        }
    }

    /**
     * parentHandle and sortOrder are passed to the plugin unchanged.
     */
    public void essOtlSortChildren(final int handle, int parentHandle, short sortOrder) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSortChildren(session.ctx, outlineHandle, parentHandle, sortOrder);
        } catch (Throwable e) {
            throw wrapException("sort children", e);
        }
    }

    public int essOtlGenerateCurrencyOutline(final int handle) throws EssException {
        throw new EssException("Not implemented.");
    }

    /**
     * Activates the session's cube on its connection the first time the update time is read, and
     * records that in isCubeActive. Later calls on the same session skip essSetActive.
     */
    public long essOtlGetUpdateTime(final int handle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            // The cube must be active before its update time can be read
            if (!session.isCubeActive) {
                EssOlapPluginOutlineApi.essSetActive(session.ctx,
                        session.getAppName(), session.getDBName());
                session.isCubeActive = true;
            }
            return EssOlapPluginOutlineApi.essOtlGetUpdateTime(session.ctx, outlineHandle);
        } catch (Throwable e) {
            throw wrapException("get update time", e);
        }
    }

    /**
     * Builds the interface member record using mbrHandle as its handle. The child count, member
     * number and dimension number are narrowed from long to int, and the attribute value goes
     * through toEssiAttributeValue, which keeps null as null.
     */
    private EssiOtlMemberInfo toEssiMemberInfo(int mbrHandle, EssOtlMemberInfo mbrInfo) {
        return new EssiOtlMemberInfo(mbrHandle,
                mbrInfo.getMember(), mbrInfo.getLevel(), mbrInfo.getGen(),
                mbrInfo.getConsolidation(), mbrInfo.getIfTwoPass(),
                mbrInfo.getIfExpense(), mbrInfo.getConversion(),
                mbrInfo.getCurMember(), mbrInfo.getTimeBalance(),
                mbrInfo.getSkip(), mbrInfo.getShare(), mbrInfo.getStorage(),
                mbrInfo.getCategory(), mbrInfo.getStorageCategory(),
                mbrInfo.getComment(), (int) mbrInfo.getChildCount(),
                mbrInfo.getDimName(), mbrInfo.getIfAttributed(),
                toEssiAttributeValue(mbrInfo.getAttribute()),
                mbrInfo.getIfHasRelDesc(), mbrInfo.getIfHasHAEnabled(),
                (int) mbrInfo.getMemNumber(), (int) mbrInfo.getDimNumber());
    }

    /**
     * Returns null for a null input; otherwise it copies the interface fields back into a plugin
     * member record. The member number, dimension number and handle are not copied, and a null
     * Attribute becomes an empty EssAttributeValue.
     */
    private EssOtlMemberInfo toOtlMemberInfo(EssiOtlMemberInfo mbrInfo) {
        if (mbrInfo == null) return null;
        EssOtlMemberInfo result = new EssOtlMemberInfo();
        result.setMember(mbrInfo.szMember);
        result.setLevel(mbrInfo.usLevel);
        result.setGen(mbrInfo.usGen);
        result.setConsolidation(mbrInfo.usConsolidation);
        result.setIfTwoPass(mbrInfo.fTwoPass);
        result.setIfExpense(mbrInfo.fExpense);
        result.setConversion(mbrInfo.usConversion);
        result.setCurMember(mbrInfo.szCurMember);
        result.setTimeBalance(mbrInfo.usTimeBalance);
        result.setSkip(mbrInfo.usSkip);
        result.setShare(mbrInfo.usShare);
        result.setStorage(mbrInfo.usStorage);
        result.setCategory(mbrInfo.usCategory);
        result.setStorageCategory(mbrInfo.usStorageCategory);
        result.setComment(mbrInfo.szComment);
        result.setChildCount(mbrInfo.ulChildCount);
        result.setDimName(mbrInfo.szDimName);
        result.setIfAttributed(mbrInfo.fAttributed);
        result.setAttribute(toOtlAttributeValue(mbrInfo.Attribute));
        result.setIfHasRelDesc(mbrInfo.isRelDesc);
        result.setIfHasHAEnabled(mbrInfo.isRelPartEnabled);
        return result;
    }

    /**
     * Null stays null; the date value is narrowed to int when it is copied into the interface
     * record.
     */
    private EssiAttributeValue toEssiAttributeValue(EssAttributeValue attributeValue) {
        if (attributeValue == null) return null;
        return new EssiAttributeValue(attributeValue.getDataType(), attributeValue.getBoolData(),
                attributeValue.getStrData(), (int) attributeValue.getDtData(),
                attributeValue.getDblData());
    }

    /**
     * Null becomes a new empty EssAttributeValue rather than null, so the records built here carry
     * an attribute object even when the caller gave none.
     */
    private EssAttributeValue toOtlAttributeValue(EssiAttributeValue attributeValue) {
        if (attributeValue == null) return new EssAttributeValue();
        EssAttributeValue result = new EssAttributeValue();
        result.setDataType(attributeValue.usDataType);
        result.setBoolData(attributeValue.bData);
        result.setStrData(attributeValue.strData);
        result.setDtData(attributeValue.dtData);
        result.setDblData(attributeValue.dblData);
        return result;
    }

    /**
     * A null memberInfo reaches the plugin as null. parentHandle and siblingHandle are passed as
     * given, and the new member's handle is narrowed to int.
     */
    public int essOtlAddMember(final int handle, final EssiOtlMemberInfo memberInfo, final int parentHandle, final int siblingHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlAddMember(session.ctx,
                    outlineHandle, toOtlMemberInfo(memberInfo), parentHandle, siblingHandle);
        } catch (Throwable e) {
            throw wrapException("add member", e);
        }
    }

    /**
     * Unlike createDimension, this converts the whole member record, not just its name, storage
     * and category.
     */
    public int essOtlAddDimension(final int handle, final EssiOtlMemberInfo memberInfo, final int parentHandle, final String dimName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlAddDimension(session.ctx, outlineHandle,
                    toOtlMemberInfo(memberInfo), parentHandle, dimName);
        } catch (Throwable e) {
            throw wrapException("add dimension", e);
        }
    }

    public void essOtlDeleteMember(final int handle, final int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteMember(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("delete member", e);
        }
    }

    public void essOtlDeleteDimension(final int handle, final int mbrHandle, final String dimName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteDimension(session.ctx, outlineHandle, mbrHandle, dimName);
        } catch (Throwable e) {
            throw wrapException("delete dimension", e);
        }
    }

    public void essOtlRenameMember(final int handle, final int mbrHandle, final String newName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlRenameMember(session.ctx, outlineHandle, mbrHandle, newName);
        } catch (Throwable e) {
            throw wrapException("rename member", e);
        }
    }

    public void essOtlMoveMember(final int handle,final int srcHandle,final int nextParentHandle,final int preSiblingHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlMoveMember(session.ctx, outlineHandle,srcHandle, nextParentHandle, preSiblingHandle);
        } catch (Throwable e) {
            throw wrapException("move member", e);
        }
    }

    /**
     * Resolves the three names to handles with essOtlFindMember and then moves the member just as
     * the handle overload does. A name that does not resolve is passed on as whatever handle the
     * lookup returned, with no check in this method.
     */
    public void essOtlMoveMember(final int handle, final String src, final String nextParent, final String preSibling) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            int srcHandle;
            int nextParentHandle;
            int preSiblingHandle;
            srcHandle = (int) EssOlapPluginOutlineApi.essOtlFindMember(session.ctx, outlineHandle, src);
            nextParentHandle = (int) EssOlapPluginOutlineApi.essOtlFindMember(session.ctx, outlineHandle, nextParent);
            preSiblingHandle = (int) EssOlapPluginOutlineApi.essOtlFindMember(session.ctx, outlineHandle, preSibling);            
            EssOlapPluginOutlineApi.essOtlMoveMember(session.ctx, outlineHandle,srcHandle, nextParentHandle, preSiblingHandle);
        } catch (Throwable e) {
            throw wrapException("move member", e);
        }
    }

    /**
     * Returns the plugin's handle narrowed to int. getSharedMembers and essOtlGetMembers treat a 0
     * from this lookup as "not found".
     */
    public int essOtlFindMember(final int handle, final String memberName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlFindMember(session.ctx, outlineHandle, memberName);
        } catch (Throwable e) {
            throw wrapException("find member", e);
        }
    }

    /**
     * The plugin call takes the alias name before the table name, which is the reverse of this
     * method's parameter order.
     */
    public int essOtlFindAlias(final int handle, final String aliasTableName, final String aliasName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlFindAlias(session.ctx, outlineHandle, aliasName, aliasTableName);
        } catch (Throwable e) {
            throw wrapException("find alias", e);
        }
    }

    /**
     * The member information is tagged with the same mbrHandle the caller passed, so results can
     * be matched back to their handles.
     */
    public EssiOtlMemberInfo essOtlGetMemberInfo(final int handle, final int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return toEssiMemberInfo(mbrHandle,
                    EssOlapPluginOutlineApi.essOtlGetMemberInfo(session.ctx, outlineHandle, mbrHandle));
        } catch (Throwable e) {
            throw wrapException("get member information", e);
        }
    }

    /**
     * Each slot holds the related member's name, or an empty string when the relation has no
     * member and the lookup returns handle 0. Each relation that does exist costs a second plugin
     * call to read its name.
     */
    public String[] essOtlGetRelatedMemberNames(final int handle, final int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();

            String[] handleNames = new String[4]; // parent, previous sibling, next sibling, child
            long relatedHandle;
            EssOtlMemberInfo otlMemberInfo = null;

            //get parent name
            relatedHandle = EssOlapPluginOutlineApi.essOtlGetParent(
                    session.ctx, outlineHandle, mbrHandle);
            if (relatedHandle == 0) {
                handleNames[0] = "";
            } else {
                otlMemberInfo = EssOlapPluginOutlineApi.essOtlGetMemberInfo(
                        session.ctx, outlineHandle, relatedHandle);
                handleNames[0] = otlMemberInfo.getMember();
            }

            //get prev sibling name
            relatedHandle = EssOlapPluginOutlineApi.essOtlGetPrevSibling(
                    session.ctx, outlineHandle, mbrHandle);
            if (relatedHandle == 0) {
                handleNames[1] = "";
            } else {
                otlMemberInfo = EssOlapPluginOutlineApi.essOtlGetMemberInfo(
                        session.ctx, outlineHandle, relatedHandle);
                handleNames[1] = otlMemberInfo.getMember();
            }

            //get next sibling name
            relatedHandle = EssOlapPluginOutlineApi.essOtlGetNextSibling(
                    session.ctx, outlineHandle, mbrHandle);
            if (relatedHandle == 0) {
                handleNames[2] = "";
            } else {
                otlMemberInfo = EssOlapPluginOutlineApi.essOtlGetMemberInfo(
                        session.ctx, outlineHandle,relatedHandle);
                handleNames[2] = otlMemberInfo.getMember();
            }

            //get child name
            relatedHandle = EssOlapPluginOutlineApi.essOtlGetChild(
                    session.ctx, outlineHandle, mbrHandle);
            if (relatedHandle == 0) {
                handleNames[3] = "";
            } else {
                otlMemberInfo = EssOlapPluginOutlineApi.essOtlGetMemberInfo(
                        session.ctx, outlineHandle, relatedHandle);
                handleNames[3] = otlMemberInfo.getMember();
            }

            return handleNames;
        } catch (Throwable e) {
            throw wrapException("get related member names", e);
        }
    }

    /**
     * Result positions follow the input names. A name that does not resolve leaves null at its
     * index, and a null input array gives an empty result. Example: [Sales, Nope, Cost], where
     * only Nope is missing, gives [info, null, info].
     */
    public EssiOtlMemberInfo[] essOtlGetMembers(final int handle, final String[] membersToGet) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            int membersToGetCount = (membersToGet == null) ? 0 : membersToGet.length;
			EssiOtlMemberInfo[] members = new EssiOtlMemberInfo[membersToGetCount];
			int memberHandle = 0;
			for (int i = 0; i < membersToGetCount; i++) {
				memberHandle = (int) EssOlapPluginOutlineApi.essOtlFindMember(session.ctx,
                    outlineHandle, membersToGet[i]);
				if (memberHandle != 0) {
				    members[i] = toEssiMemberInfo(memberHandle,
				        EssOlapPluginOutlineApi.essOtlGetMemberInfo(session.ctx, outlineHandle, memberHandle));
			    }
			}
            return members;
        } catch (Throwable e) {
            throw wrapException("get members", e);
        }
    }

    /**
     * The member record is converted with toOtlMemberInfo, so a null record reaches the plugin as
     * null.
     */
    public void essOtlSetMemberInfo(final int handle, int mbrHandle, EssiOtlMemberInfo mbrInfo) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetMemberInfo(session.ctx, outlineHandle, mbrHandle, toOtlMemberInfo(mbrInfo));
        } catch (Throwable e) {
            throw wrapException("set member information", e);
        }
    }

    /**
     * Returns the first top-level member; getChildMemberNames also starts here when parentHandle
     * is 0.
     */
    public int essOtlGetFirstMember(final int handle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlGetFirstMember(session.ctx, outlineHandle);
        } catch (Throwable e) {
            throw wrapException("get first member", e);
        }
    }

    /**
     * These navigation calls return the related member's handle narrowed to int.
     * getChildMemberNames and essOtlGetRelatedMemberNames treat 0 as "no such member".
     */
    public int essOtlGetChild(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlGetChild(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get child", e);
        }
    }

    public int essOtlGetParent(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlGetParent(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get parent", e);
        }
    }

    public int essOtlGetNextSibling(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlGetNextSibling(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get next sibling", e);
        }
    }

    public int essOtlGetPrevSibling(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlGetPrevSibling(session.ctx, outlineHandle,
                    mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get previous sibling", e);
        }
    }

    /**
     * Each call moves one step along the shared-member chain; getSharedMembers repeats it until it
     * returns 0.
     */
    public int essOtlGetNextSharedMember(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return (int) EssOlapPluginOutlineApi.essOtlGetNextSharedMember(
                    session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get next shared member", e);
        }
    }

    /**
     * Returns whatever the plugin gives, without mapping null to an empty string the way
     * essOtlGetMemberAlias does.
     */
    public String essOtlGetMemberLastFormula(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetMemberLastFormula(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get member last formula", e);
        }
    }

    public String essOtlGetMemberFormula(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetMemberFormula(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get member formula", e);
        }
    }

    public void essOtlSetMemberFormula(final int handle, int mbrHandle, String formula) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetMemberFormula(session.ctx, outlineHandle, mbrHandle, formula);
        } catch (Throwable e) {
            throw wrapException("set member formula", e);
        }
    }

    public void essOtlDeleteMemberFormula(final int handle, int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteMemberFormula(session.ctx, outlineHandle, mbrHandle);
        } catch (Throwable e) {
            throw wrapException("delete member formula", e);
        }
    }

    /**
     * A null alias from the plugin is turned into an empty string, so this method returns a string
     * and never null.
     */
    public String essOtlGetMemberAlias(final int handle, final int mbrHandle, final String aliasTableName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            String aliasName = EssOlapPluginOutlineApi.essOtlGetMemberAlias(session.ctx, outlineHandle, mbrHandle, aliasTableName);
            return aliasName == null ? "" : aliasName;
        } catch (Throwable e) {
            throw wrapException("get member alias", e);
        }
    }

    public void essOtlSetMemberAlias(final int handle, int mbrHandle, String aliasTableName, String aliasName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetMemberAlias(session.ctx, outlineHandle, mbrHandle, aliasTableName, aliasName);
        } catch (Throwable e) {
            throw wrapException("set member alias", e);
        }
    }

    public void essOtlDeleteMemberAlias(final int handle, final int mbrHandle, final String aliasTableName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteMemberAlias(session.ctx, outlineHandle, mbrHandle, aliasTableName);
        } catch (Throwable e) {
            throw wrapException("delete member alias", e);
        }
    }

    public String essOtlGetMemberCommentEx(final int handle, final int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetMemberCommentEx(session.ctx, outlineHandle,
                    mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get member comment", e);
        }
    }

    public void essOtlSetMemberCommentEx(final int handle, final int mbrHandle, String commentString) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetMemberCommentEx(session.ctx, outlineHandle,
                    mbrHandle, commentString);
        } catch (Throwable e) {
            throw wrapException("set member comment", e);
        }
    }

    /**
     * Builds a predicate with query code 16, held in c_pr_mbr_name, for the named dimension. It
     * asks for at most 100 results starting at position 0, so this overload returns no more than
     * 100 names. The three-argument overload takes counts chosen by the caller.
     */
    public String[] essOtlGetDimensionUserAttributes(final int handle, String dimName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlPredicate otlPred = new EssOtlPredicate();
            EssOtlMemberCounts otlMemberCounts = new EssOtlMemberCounts();

            int c_pr_mbr_name = 16;

            otlPred.setQuery(c_pr_mbr_name);
            otlPred.setDimension(dimName);

            otlMemberCounts.setStart(0);
            otlMemberCounts.setMaxCount(100);
			String[] result = EssOlapPluginOutlineApi.essOtlGetDimensionUserAttributes(session.ctx,
					outlineHandle, otlPred, otlMemberCounts);
            return result;
        } catch (Throwable e) {
            throw wrapException("get user attributes", e);
        }
    }

    public String[] essOtlGetUserAttributes(final int handle, final int mbrHandle) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetUserAttributes(session.ctx, outlineHandle,
                    mbrHandle);
        } catch (Throwable e) {
            throw wrapException("get user attributes", e);
        }
    }

    public void essOtlSetUserAttribute(final int handle, final int mbrHandle, String attrName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetUserAttribute(session.ctx, outlineHandle,
                    mbrHandle, attrName);
        } catch (Throwable e) {
            throw wrapException("set user attribute", e);
        }
    }

    public void essOtlDeleteUserAttribute(final int handle, final int mbrHandle, String attrName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteUserAttribute(session.ctx, outlineHandle,
                    mbrHandle, attrName);
        } catch (Throwable e) {
            throw wrapException("delete user attribute", e);
        }
    }

    /**
     * Narrows query and options to int and copies the dimension and both strings.
     */
    private EssiOtlPredicate toEssiPredicate(EssOtlPredicate predicate) {
        return new EssiOtlPredicate((int) predicate.getQuery(), (int) predicate.getOptions(),
                predicate.getDimension(), predicate.getString1(), predicate.getString2());
    }

    /**
     * Copies all five predicate fields. A null predicate throws NullPointerException, which the
     * calling wrapper turns into an EssException.
     */
    private EssOtlPredicate toOtlPredicate(EssiOtlPredicate predicate) {
        EssOtlPredicate result = new EssOtlPredicate();
        result.setQuery(predicate.ulQuery);
        result.setOptions(predicate.ulOptions);
        result.setDimension(predicate.pszDimension);
        result.setString1(predicate.pszString1);
        result.setString2(predicate.pszString2);
        return result;
    }

    /**
     * Lays the counts out as [start, maxCount, totalCount, returnCount]; toOtlMemberCounts reads
     * the same layout.
     */
    private int[] toMemberCountsArray(EssOtlMemberCounts memberCounts) {
        int[] result = new int[4];
        result[0] = (int) memberCounts.getStart();
        result[1] = (int) memberCounts.getMaxCount();
        result[2] = (int) memberCounts.getTotalCount();
        result[3] = (int) memberCounts.getReturnCount();
        return result;
    }

    /**
     * Reads the four-slot layout, so a shorter array throws ArrayIndexOutOfBoundsException.
     * Example: {0, 50, 0, 0} sets start 0 and maxCount 50, with both totals at zero.
     */
    private EssOtlMemberCounts toOtlMemberCounts(int[] memberCounts) {
        EssOtlMemberCounts result = new EssOtlMemberCounts();
        result.setStart(memberCounts[0]);
        result.setMaxCount(memberCounts[1]);
        result.setTotalCount(memberCounts[2]);
        result.setReturnCount(memberCounts[3]);
        return result;
    }

    /**
     * Null stays null. Each long is narrowed with a plain cast, so a value outside the int range
     * keeps only its low 32 bits; for example, 4294967397 becomes 101.
     */
    private int[] toIntArray(long[] longArray) {
        if (longArray == null) return null;
        int count = longArray.length;
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = (int) longArray[i];
        }
        return result;
    }

    /**
     * Null stays null; widening to long keeps every value exactly, negatives included.
     */
    private long[] toLongArray(int[] intArray) {
        if (intArray == null) return null;
        int count = intArray.length;
        long[] result = new long[count];
        for (int i = 0; i < count; i++) {
            result[i] = intArray[i];
        }
        return result;
    }

    /**
     * The caller's int[] memberCounts is converted into a fresh counts object. Any counts the
     * plugin updates stay in that object and are not copied back into the caller's array.
     */
    public int[] essOtlQueryMembers(final int handle, int mbrHandle, final EssiOtlPredicate predicate, int[] memberCounts) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            long[] memberLongArray = EssOlapPluginOutlineApi.essOtlQueryMembers(
                    session.ctx, outlineHandle, mbrHandle, toOtlPredicate(predicate), toOtlMemberCounts(memberCounts));
            return toIntArray(memberLongArray);
        } catch (Throwable e) {
            throw wrapException("query members", e);
        }
    }

    /**
     * Same conversion rules as essOtlQueryMembers, with a member name in place of a member handle
     * as the starting point.
     */
    public int[] essOtlQueryMembersByName(final int handle, String name, final EssiOtlPredicate predicate, int[] memberCounts) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            long[] memberLongArray = EssOlapPluginOutlineApi.essOtlQueryMembersByName(
                    session.ctx, outlineHandle, name, toOtlPredicate(predicate), toOtlMemberCounts(memberCounts));
            return toIntArray(memberLongArray);
        } catch (Throwable e) {
            throw wrapException("query members by name", e);
        }
    }

    /**
     * Builds the predicate from separate fields, asks for up to 10,000,000 members from position
     * 0, and returns [handles, member infos, total count].
     */
    public Object[] essOtlQueryMembersByName(
            final int handle, String name, final int query, int options, String dimension, String string1, String string2)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlPredicate predicate = new EssOtlPredicate();
            predicate.setQuery(query);
            predicate.setOptions(options);
            predicate.setDimension(dimension);
            predicate.setString1(string1);
            predicate.setString2(string2);
            EssOtlMemberCounts memberCounts = new EssOtlMemberCounts();
            memberCounts.setStart(0);
            memberCounts.setReturnCount(0);
            memberCounts.setTotalCount(0);
            memberCounts.setMaxCount(10000000);
            int[] memberLongArray = toIntArray(EssOlapPluginOutlineApi.essOtlQueryMembersByName(
                    session.ctx, outlineHandle, name, predicate, memberCounts));
            EssiOtlMemberInfo[] memberInfoArray = null;
            if (memberLongArray != null) {
                memberInfoArray = new EssiOtlMemberInfo[memberLongArray.length];
                for (int i = 0; i < memberLongArray.length; i++) {
                    // Each handle costs another public essOtlGetMemberInfo call, which resolves
                    // the session again.
                    memberInfoArray[i] = essOtlGetMemberInfo(handle, memberLongArray[i]);
                }
            }
            // Handles and infos are null when the plugin returns no array. The total is read from
            // the counts object after the plugin call, so it is the value the plugin left there.
            return new Object[] {memberLongArray, memberInfoArray,
                    new Integer((int) memberCounts.getTotalCount())};
        } catch (Throwable e) {
            throw wrapException("query members by name", e);
        }
    }

    /**
     * Narrows the member handle to int and converts the attribute value, keeping null as null.
     */
    private EssiOtlAttributeQuery toEssiAttributeQuery(EssOtlAttributeQuery attributeQuery) {
        return new EssiOtlAttributeQuery(attributeQuery.getBInputMemberIsHandle(),
                (int) attributeQuery.getHMember(), attributeQuery.getMember(),
                attributeQuery.getInputMemberType(), attributeQuery.getOutputMemberType(),
                toEssiAttributeValue(attributeQuery.getAttribute()), attributeQuery.getOperation());
    }

    /**
     * A null Attribute becomes an empty EssAttributeValue; all other fields are copied as given.
     */
    private EssOtlAttributeQuery toOtlAttributeQuery(EssiOtlAttributeQuery attributeQuery) {
        EssOtlAttributeQuery result = new EssOtlAttributeQuery();
        result.setBInputMemberIsHandle(attributeQuery.bInputMemberIsHandle);
        result.setHMember(attributeQuery.hMember);
        result.setMember(attributeQuery.szMember);
        result.setInputMemberType(attributeQuery.usInputMemberType);
        result.setOutputMemberType(attributeQuery.usOutputMemberType);
        result.setAttribute(toOtlAttributeValue(attributeQuery.Attribute));
        result.setOperation(attributeQuery.usOperation);
        return result;
    }

    public int[] essOtlQueryAttributes(final int handle, final EssiOtlAttributeQuery queryToRun) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return toIntArray(EssOlapPluginOutlineApi.essOtlQueryAttributes(session.ctx,
                    outlineHandle, toOtlAttributeQuery(queryToRun)));
        } catch (Throwable e) {
            throw wrapException("query attributes", e);
        }
    }

    /**
     * Handles are widened back to long before they are freed, and a null array is passed as null.
     */
    public void essOtlFreeMembers(final int handle, final int[] membersToFreeLongArray) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlFreeMembers(session.ctx, outlineHandle,
                    toLongArray(membersToFreeLongArray));
        } catch (Throwable e) {
            throw wrapException("free members", e);
        }
    }

    /**
     * Passes name and options straight to the plugin with a cap of 10,000,000 members, and returns
     * [handles, infos, count].
     */
    public Object[] essOtlQueryMembersEx(final int handle, String name, String options) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            final int maxMembers = 10000000;
            long outlineHandle = session.getOutlineHandle();
            
            int[] memberLongArray = toIntArray(EssOlapPluginOutlineApi.essOtlQueryMembersEx(
                    session.ctx, outlineHandle, name, options, maxMembers).getMembers());
            
            EssiOtlMemberInfo[] memberInfoArray = null;
            if (memberLongArray != null) {
                memberInfoArray = new EssiOtlMemberInfo[memberLongArray.length];
                
                for (int i = 0; i < memberLongArray.length; i++) {
                    memberInfoArray[i] = essOtlGetMemberInfo(handle, memberLongArray[i]);
                }
            }
            
            // The count is the number of handles returned, or 0 when there are none, rather than a
            // separate total from the plugin.
            return new Object[] { memberLongArray, memberInfoArray,
                                  memberLongArray == null ? new Integer(0) : new Integer(memberLongArray.length) };
        } catch (Exception e) {
            throw wrapException("query members", e);
        }
    }

    /**
     * The field value is returned as the plugin's Object, without any conversion.
     */
    public Object essOtlGetMemberField(final int handle, int mbrHandle, int ulField) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetMemberField(session.ctx, outlineHandle,
                    mbrHandle, ulField);
        } catch (Throwable e) {
            throw wrapException("get member field", e);
        }
    }

    public void essOtlAddAliasCombination(final int handle, int mbrHandle, String aliasTableName, String altName, String qualName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlAddAliasCombination(session.ctx, outlineHandle,
                    mbrHandle, aliasTableName, altName, qualName);
        } catch (Throwable e) {
            throw wrapException("add alias combination", e);
        }
    }

    public void essOtlDeleteAliasCombination(final int handle, int mbrHandle, String altName, String qualName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteAliasCombination(session.ctx, outlineHandle,
                    mbrHandle, altName, qualName);
        } catch (Throwable e) {
            throw wrapException("delete alias combination", e);
        }
    }

    /**
     * Walks the member's alias combinations one at a time. The walk starts from an empty string
     * and feeds each alternate name back as the cursor for the next lookup.
     */
    public String[] essOtlGetAliasCombinations(final int handle, int mbrHandle, String aliasTableName) throws EssException {
        Vector aliasCombos = new Vector();
        String[] aliasCombo = new String[2];
        aliasCombo[0] = "";
        while (true) {
            aliasCombo = essOtlGetNextAliasCombination(handle, mbrHandle, aliasTableName, aliasCombo[0]);
            // The walk ends at a null pair, an empty alternate name or a null qualified name; any
            // of these means there are no further pairs to collect.
            if (aliasCombo == null || aliasCombo[0].equals("") || aliasCombo[1] == null) {
                break;
            }
            aliasCombos.add(aliasCombo);
        }
        int numCombos = aliasCombos.size();
        // The pairs are flattened as [alt0, qual0, alt1, qual1, ...]. Example: two combinations
        // give a four-element array, and none gives an empty array.
        if (numCombos == 0) { return new String[0]; }
        String[] result = new String[numCombos * 2];
        int resultIndex = 0;
        for (int i = 0; i < numCombos; i++) {
            aliasCombo = (String[]) aliasCombos.elementAt(i);
            result[resultIndex++] = aliasCombo[0];
            result[resultIndex++] = aliasCombo[1];
        }
        return result;
    }

    /**
     * Returns the pair that follows altName, with element 0 as the alternate name and element 1 as
     * the qualified name; essOtlGetAliasCombinations reads it that way.
     */
    public String[] essOtlGetNextAliasCombination(final int handle, int mbrHandle, String aliasTableName, String altName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetNextAliasCombination(session.ctx,
                    outlineHandle, mbrHandle, aliasTableName, altName);
        } catch (Throwable e) {
            throw wrapException("get next alias combination", e);
        }
    }

    public void essOtlCreateAliasTable(final int handle, String aliasTableName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlCreateAliasTable(session.ctx, outlineHandle, aliasTableName);
        } catch (Throwable e) {
            throw wrapException("create alias table", e);
        }
    }

    public void essOtlCopyAliasTable(final int handle, String srcName, String newName, boolean clear) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlCopyAliasTable(session.ctx, outlineHandle, srcName,
                    newName, clear);
        } catch (Throwable e) {
            throw wrapException("copy alias table", e);
        }
    }

    public void essOtlRenameAliasTable(final int handle, String oldName, String newName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlRenameAliasTable(session.ctx, outlineHandle,
                    oldName, newName);
        } catch (Throwable e) {
            throw wrapException("rename alias table", e);
        }
    }

    public void essOtlClearAliasTable(final int handle, String aliasTableName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlClearAliasTable(session.ctx, outlineHandle, aliasTableName);
        } catch (Throwable e) {
            throw wrapException("clear alias table", e);
        }
    }

    public void essOtlDeleteAliasTable(final int handle, String aliasTableName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteAliasTable(session.ctx, outlineHandle, aliasTableName);
        } catch (Throwable e) {
            throw wrapException("delete alias table", e);
        }
    }

    public void essOtlSetGenName(final int handle, String genName, short genNumber, String newName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetGenName(session.ctx, outlineHandle, genName,
                    genNumber, newName);
        } catch (Throwable e) {
            throw wrapException("set generation name", e);
        }
    }

    public String essOtlGetGenName(final int handle, String dimName, short genNumber) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetGenName(session.ctx, outlineHandle,
                    dimName, genNumber);
        } catch (Throwable e) {
            throw wrapException("get generation name", e);
        }
    }

    /**
     * Copies the number and the name into the interface record.
     */
    private EssiOtlGenLevelName toEssiGenLevelName(EssOtlGenLevelName otlLevelName) {
        return new EssiOtlGenLevelName(otlLevelName.getNumber(), otlLevelName.getName());
    }

    /**
     * Copies the number and the name back into a plugin record.
     */
    private EssOtlGenLevelName toOtlGenLevelName(EssiOtlGenLevelName essiOtlLevelName) {
        EssOtlGenLevelName result = new EssOtlGenLevelName();
        result.setNumber(essiOtlLevelName.usNumber);
        result.setName(essiOtlLevelName.szName);
        return result;
    }

    /**
     * type is passed through unchanged, and each returned record is converted to the interface
     * type in order.
     */
    public EssiOtlGenLevelName[] essOtlGetGenNames(final int handle, String dimName, int type) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlGenLevelName[] otlLevelNames = EssOlapPluginOutlineApi.essOtlGetGenNames(
                    session.ctx, outlineHandle, dimName, type);
            int nLevelNames = otlLevelNames.length;
            EssiOtlGenLevelName[] result = new EssiOtlGenLevelName[nLevelNames];
            for (int i = 0; i < nLevelNames; i++) {
                result[i] = toEssiGenLevelName(otlLevelNames[i]);
            }
            return result;
        } catch (Throwable e) {
            throw wrapException("get generation names", e);
        }
    }

    /**
     * Reads the generation names twice, with type 2 and with type 0, and returns flat triples
     * [number, type-2 name, type-0 name] for each generation.
     */
    public String[] essOtlGetGenNames(final int handle, String dimName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlGenLevelName[] otlGenLevelName = EssOlapPluginOutlineApi.essOtlGetGenNames(session.ctx, outlineHandle, dimName, 2);
            // A null first result gives an empty array. The second result is read at the same
            // index, so it must be at least as long as the first. Example: generations 1 and 2
            // give ["1", a1, b1, "2", a2, b2].
            if (otlGenLevelName == null) { return new String[0]; }
            EssOtlGenLevelName[] otlGenLevelName2 = EssOlapPluginOutlineApi.essOtlGetGenNames(session.ctx, outlineHandle, dimName, 0);
            int nLevelNames = otlGenLevelName.length;
            String[] result = new String[3 * nLevelNames];
            for (int i = 0; i < nLevelNames; i++) {
                result[3 * i] = new Short(otlGenLevelName[i].getNumber()).toString();
                result[3 * i + 1] = otlGenLevelName[i].getName();
                result[3 * i + 2] = otlGenLevelName2[i].getName();
            }
            return result;
        } catch (Throwable e) {
            throw wrapException("get generation names", e);
        }
    }

    public void essOtlDeleteGenName(final int handle, String dimName, short genNumber) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteGenName(session.ctx, outlineHandle,
                    dimName, genNumber);
        } catch (Throwable e) {
            throw wrapException("delete generation name", e);
        }
    }

    public void essOtlSetLevelName(final int handle, String dimName, short levelNumber, String newName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetLevelName(session.ctx, outlineHandle, dimName,
                    levelNumber, newName);
        } catch (Throwable e) {
            throw wrapException("set level name", e);
        }
    }

    public String essOtlGetLevelName(final int handle, String dimName, short levelNumber) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetLevelName(session.ctx, outlineHandle,
                    dimName, levelNumber);
        } catch (Throwable e) {
            throw wrapException("get level name", e);
        }
    }

    public EssiOtlGenLevelName[] essOtlGetLevelNames(final int handle, String dimName, int type) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlGenLevelName[] otlLevelNames = EssOlapPluginOutlineApi.essOtlGetLevelNames(
                    session.ctx, outlineHandle, dimName, type);
            int nLevelNames = otlLevelNames.length;
            EssiOtlGenLevelName[] result = new EssiOtlGenLevelName[nLevelNames];
            for (int i = 0; i < nLevelNames; i++) {
                result[i] = toEssiGenLevelName(otlLevelNames[i]);
            }
            return result;
        } catch (Throwable e) {
            throw wrapException("get level names", e);
        }
    }

    /**
     * Uses the same triple layout as the generation-name overload, built from level-name queries
     * of type 2 and type 0, and a null first result likewise gives an empty array.
     */
    public String[] essOtlGetLevelNames(final int handle, String dimName) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlGenLevelName[] otlGenLevelName = EssOlapPluginOutlineApi.essOtlGetLevelNames(session.ctx, outlineHandle, dimName, 2);
            if (otlGenLevelName == null) { return new String[0]; }
            EssOtlGenLevelName[] otlGenLevelName2 = EssOlapPluginOutlineApi.essOtlGetLevelNames(session.ctx, outlineHandle, dimName, 0);
            int nLevelNames = otlGenLevelName.length;
            String[] result = new String[3 * nLevelNames];
            for (int i = 0; i < nLevelNames; i++) {
                result[3 * i] = new Short(otlGenLevelName[i].getNumber()).toString();
                result[3 * i + 1] = otlGenLevelName[i].getName();
                result[3 * i + 2] = otlGenLevelName2[i].getName();
            }
            return result;
        } catch (Throwable e) {
            throw wrapException("get level names", e);
        }
    }

    public void essOtlDeleteLevelName(final int handle, String dimName, short levelNumber) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteLevelName(session.ctx, outlineHandle, dimName, levelNumber);
        } catch (Throwable e) {
            throw wrapException("delete level name", e);
        }
    }

    /**
     * The caller supplies the predicate and the four-slot counts array; counts the plugin updates
     * are not copied back into that array.
     */
    public String[] essOtlGetDimensionUserAttributes(final int handle, final EssiOtlPredicate otlPred, int[] memberCounts) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetDimensionUserAttributes(session.ctx, outlineHandle, toOtlPredicate(otlPred), toOtlMemberCounts(memberCounts));
        } catch (Throwable e) {
            throw wrapException("get dimension user attributes", e);
        }
    }

    public EssiAttributeInfo[] essOtlGetAssociatedAttributesInfo(final int handle, final int memberHandle)
            throws EssException {
        throw new EssException("Not implemented.");
    }

    /**
     * Passes the DTS member name and the table name through, and returns the alias as the plugin
     * gives it.
     */
    public String essOtlGetDTSMemberAlias(final int handle, String dtsMember, String dtsTableName)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return EssOlapPluginOutlineApi.essOtlGetDTSMemberAlias(session.ctx, outlineHandle, dtsMember, dtsTableName);
        } catch (Throwable e) {
            throw wrapException("get DTS member alias", e);
        }
    }

    public void essOtlSetDTSMemberAlias(final int handle, String dtsMember, String dtsTableName, String alias)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetDTSMemberAlias(session.ctx, outlineHandle, dtsMember, dtsTableName, alias);
        } catch (Throwable e) {
            throw wrapException("set DTS member alias", e);
        }
    }

    public void essOtlDeleteDTSMemberAlias(final int handle, String dtsMember, String dtsTableName)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDeleteDTSMemberAlias(session.ctx, outlineHandle, dtsMember, dtsTableName);
        } catch (Throwable e) {
            throw wrapException("delete DTS member alias", e);
        }
    }

    /**
     * gen and enable are passed to the plugin unchanged.
     */
    public void essOtlEnableDTSMember(final int handle, String dtsMember, short gen, boolean enable)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlEnableDTSMember(session.ctx, outlineHandle,
                    dtsMember, gen, enable);
        } catch (Throwable e) {
            throw wrapException("enable DTS member", e);
        }
    }

    private EssiOtlDTSMemberInfo toEssiDTSMemberInfo(EssOtlDTSMemberInfo otlDTSMemberInfo) {
        return new EssiOtlDTSMemberInfo(otlDTSMemberInfo.getDTSMember(),
                otlDTSMemberInfo.getGen());
    }

    private EssOtlDTSMemberInfo toOtlDTSMemberInfo(EssiOtlDTSMemberInfo essiOtlDTSMemberInfo) {
        EssOtlDTSMemberInfo result = new EssOtlDTSMemberInfo();
        result.setDTSMember(essiOtlDTSMemberInfo.szDTSMember);
        result.setGen(essiOtlDTSMemberInfo.usGen);
        return result;
    }

    /**
     * A null array from the plugin becomes an empty array. Each entry keeps only the member name
     * and the generation.
     */
    public EssiOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers(final int handle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOtlDTSMemberInfo[] otlDTSMemberInfoArray = EssOlapPluginOutlineApi.essOtlGetEnabledDTSMembers(session.ctx,
                    outlineHandle);
            if (otlDTSMemberInfoArray == null) { return new EssiOtlDTSMemberInfo[0]; }
            int nDTSMembers = otlDTSMemberInfoArray.length;
            EssiOtlDTSMemberInfo[] result = new EssiOtlDTSMemberInfo[nDTSMembers];
            for (int i = 0; i < nDTSMembers; i++) {
                result[i] = toEssiDTSMemberInfo(otlDTSMemberInfoArray[i]);
            }
            return result;
        } catch (Throwable e) {
            throw wrapException("get enabled DTS members", e);
        }
    }

    public void essOtlAssociateAttributeMember(final int handle, int mbrHandle, int attrHandle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlAssociateAttributeMember(session.ctx,
                    outlineHandle, mbrHandle, attrHandle);
        } catch (Throwable e) {
            throw wrapException("associate attribute member", e);
        }
    }

    /**
     * Resolves memberName with essOtlFindMember and takes the first handle that
     * essOtlFindAttributeMembers returns for attributeName with an empty associated dimension. It
     * then associates the two through the handle overload. Each of the three calls wraps its own
     * failure, so the message names the step that failed.
     */
    public void essOtlAssociateAttributeMember(final int handle, String memberName, String attributeName) throws EssException {
        essOtlAssociateAttributeMember(handle,
                essOtlFindMember(handle, memberName),
                essOtlFindAttributeMembers(handle, attributeName, "")[0]);
    }

    public void essOtlDisassociateAttributeMember(final int handle, int mbrHandle, int attrHandle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDisassociateAttributeMember(session.ctx, outlineHandle, mbrHandle, attrHandle);
        } catch (Throwable e) {
            throw wrapException("disassociate attribute member", e);
        }
    }

    public void essOtlAssociateAttributeDimension(final int handle, int dimHandle, int attrHandle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlAssociateAttributeDimension(session.ctx,
                    outlineHandle, dimHandle, attrHandle);
        } catch (Throwable e) {
            throw wrapException("associate attribute dimension", e);
        }
    }

    public void essOtlDisassociateAttributeDimension(final int handle, int dimHandle, int attrHandle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlDisassociateAttributeDimension(session.ctx,
                    outlineHandle, dimHandle, attrHandle);
        } catch (Throwable e) {
            throw wrapException("disassociate attribute dimension", e);
        }
    }

    /**
     * handleValue is passed as given. The returned handles are narrowed to int, and null stays
     * null.
     */
    public int[] essOtlGetAssociatedAttributes(final int handle, int handleValue) throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return toIntArray(EssOlapPluginOutlineApi.essOtlGetAssociatedAttributes(session.ctx,
                    outlineHandle, handleValue));
        } catch (Throwable e) {
            throw wrapException("get associated attributes", e);
        }
    }

    public EssiAttributeSpecs essOtlGetAttributeSpecifications(final int handle)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return toEssiAttributeSpecs(EssOlapPluginOutlineApi.essOtlGetAttributeSpecifications(
                    session.ctx, outlineHandle));
        } catch (Throwable e) {
            throw wrapException("get attribute specifications", e);
        }
    }

    /**
     * Copies all thirteen attribute specification fields into the interface type.
     */
    private EssiAttributeSpecs toEssiAttributeSpecs(EssAttributeSpecs attrSpecs) {
        return new EssiAttributeSpecs(attrSpecs.getGenNameBy(),
                attrSpecs.getUseNameOf(), attrSpecs.getDelimiter(),
                attrSpecs.getDateFormat(), attrSpecs.getBucketingType(),
                attrSpecs.getDefaultTrueString(), attrSpecs.getDefaultFalseString(),
                attrSpecs.getDefaultAttrCalcDimName(), attrSpecs.getDefaultSumMbrName(),
                attrSpecs.getDefaultCountMbrName(), attrSpecs.getDefaultAverageMbrName(),
                attrSpecs.getDefaultMinMbrName(), attrSpecs.getDefaultMaxMbrName());
    }

    /**
     * Copies all thirteen specification fields back into the plugin type.
     */
    private EssAttributeSpecs toOtlAttributeSpecs(EssiAttributeSpecs attrSpecs) {
        EssAttributeSpecs otlAttrSpecs = new EssAttributeSpecs();
        otlAttrSpecs.setGenNameBy(attrSpecs.usGenNameBy);
        otlAttrSpecs.setUseNameOf(attrSpecs.usUseNameOf);
        otlAttrSpecs.setDelimiter(attrSpecs.cDelimiter);
        otlAttrSpecs.setDateFormat(attrSpecs.usDateFormat);
        otlAttrSpecs.setBucketingType(attrSpecs.usBucketingType);
        otlAttrSpecs.setDefaultTrueString(attrSpecs.pszDefaultTrueString);
        otlAttrSpecs.setDefaultFalseString(attrSpecs.pszDefaultFalseString);
        otlAttrSpecs.setDefaultAttrCalcDimName(attrSpecs.pszDefaultAttrCalcDimName);
        otlAttrSpecs.setDefaultSumMbrName(attrSpecs.pszDefaultSumMbrName);
        otlAttrSpecs.setDefaultCountMbrName(attrSpecs.pszDefaultCountMbrName);
        otlAttrSpecs.setDefaultAverageMbrName(attrSpecs.pszDefaultAverageMbrName);
        otlAttrSpecs.setDefaultMinMbrName(attrSpecs.pszDefaultMinMbrName);
        otlAttrSpecs.setDefaultMaxMbrName(attrSpecs.pszDefaultMaxMbrName);
        return otlAttrSpecs;
    }

    public void essOtlSetAttributeSpecifications(final int handle, EssiAttributeSpecs attrSpecs)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            EssOlapPluginOutlineApi.essOtlSetAttributeSpecifications(session.ctx,
                    outlineHandle, toOtlAttributeSpecs(attrSpecs));
        } catch (Throwable e) {
            throw wrapException("set attribute specifications", e);
        }
    }

    /**
     * associatedDim may be an empty string, which is how the name-based
     * essOtlAssociateAttributeMember calls this method.
     */
    public int[] essOtlFindAttributeMembers(final int handle, String attribute, String associatedDim)
            throws EssException {
        try {
            EssSessionContext session = getSession(handle);
            long outlineHandle = session.getOutlineHandle();
            return toIntArray(EssOlapPluginOutlineApi.essOtlFindAttributeMembers(session.ctx,
                    outlineHandle, attribute, associatedDim));
        } catch (Throwable e) {
            throw wrapException("find attribute members", e);
        }
    }

    /**
     * For main-API exceptions, the text comes from EssErrorMessages by error number. For anything
     * else, it is the Throwable's own message, which may be null.
     */
    private String getErrorMessage(Throwable e) {
        if (e instanceof EssMAPIException) {
            int code = ((EssMAPIException) e).getErrorNo();
            return EssErrorMessages.getOlapMessage(code);
        } else {
            return e.getMessage();
        }
    }

    /**
     * Same as the two-argument form with no operation name, so the message gets no "Cannot ..."
     * prefix.
     */
    private EssException wrapException(Throwable t) {
        return wrapException(null, t);
    }

    /**
     * Chooses the message by exception type. A server exception with code 0 or -1, or any
     * Throwable that is neither a server nor a main-API exception, keeps its own message after the
     * prefix. Any other server code, and every main-API exception, becomes an EssException
     * carrying the code and its EssErrorMessages text. Example: "find member" with server code 42
     * gives "Cannot find member. OLAP error (42): " followed by the table text for 42.
     */
    private EssException wrapException(String operationName, Throwable t) {
        String baseText = "";
        if (operationName != null) {
            baseText = "Cannot " + operationName + ". ";
        }
        if (t instanceof EssOtlServerException) {
            EssOtlServerException otlException = (EssOtlServerException) t;
            int errorCode = (int) otlException.code;
            // Codes 0 and -1 skip the error-table lookup and keep the server exception's own
            // message.
            if (errorCode == 0 || errorCode == -1) {
                return new EssException(baseText + otlException.getMessage());
            } else {
                return new EssException(4,
                        baseText + "OLAP error (" + errorCode + "): " + EssErrorMessages.getOlapMessage(errorCode),
                        errorCode, EssErrorMessages.getOlapMessage(errorCode));
            }
        } else {
            if (t instanceof EssMAPIException) {
                int errorCode = ((EssMAPIException) t).getErrorNo();
                return new EssException(4,
                        baseText + "OLAP error (" + errorCode + "): " + EssErrorMessages.getOlapMessage(errorCode),
                        errorCode, EssErrorMessages.getOlapMessage(errorCode));
            } else {
                return new EssException(baseText + t.getMessage());
            }
        }
    }

    /**
     * Claims the lowest free slot under sessionsLock and returns its index plus HANDLE_BASE.
     * Example: with slots 0 and 1 taken, the session goes into slot 2 and the caller gets 102.
     * When every slot is full, it throws "Reached limit of allowable connections." and leaves the
     * session unstored, so the open's failure handler closes it.
     */
    private int addSession(EssSessionContext session) throws EssException {
        synchronized (sessionsLock) {
            for (int i = 0; i < sessions.length; i++) {
                if (sessions[i] == null) {
                    sessions[i] = session;
                    return i + HANDLE_BASE;
                }
            }
        }
        throw new EssException("Reached limit of allowable connections.");
    }

    /**
     * Turns a handle back into its session. Handles below HANDLE_BASE throw "Invalid cube outline
     * handle.", a handle past the last slot throws ArrayIndexOutOfBoundsException from the array
     * access, and a freed slot returns null.
     */
    private EssSessionContext getSession(int handle) throws EssException {
        if (handle < HANDLE_BASE) {
            throw new EssException("Invalid cube outline handle.");
        }
        return sessions[handle - HANDLE_BASE];
    }

    /**
     * Empties the slot without closing anything, so callers close the session themselves. The same
     * handle range rules as in getSession apply.
     */
    private void releaseSessionSlot(int handle) throws EssException {
        if (handle < HANDLE_BASE) {
            throw new EssException("Invalid cube outline handle.");
        }
        sessions[handle - HANDLE_BASE] = null;
    }

    /**
     * Loads the outline plugin with the engine config the first time an open needs it. An
     * EssOtlException becomes an EssException whose text ends with the plugin exception's own
     * text.
     */
    private void ensurePluginInitialized() throws EssException {
        if (!pluginInitialized) {
            try {
                EssOlapPluginOutlineApi.initAPI(engineContext.config);
                pluginInitialized = true;
            } catch (EssOtlException e) {
                throw new EssException("Cannot load eds.dll. " + e.toString());
            }
        }
    }

    /**
     * Per-handle state kept in the slot array: the plugin connection ctx, the outline, context and
     * instance handles, the host, application and database the outline belongs to, and the lock,
     * readOnly and cache flags that closeOutline and closeSession consult. It is an inner class,
     * so each instance belongs to an enclosing service object.
     */
    public class EssSessionContext {
        private String olapHostName;
        private String appName;
        private String dbName;
        /**
         * Plugin outline handle, passed with ctx to every outline call the service makes for this
         * session.
         */
        private long outlineHandle;
        /**
         * Context handle taken from ctx outside direct mode and 0 in direct mode; writeOutline
         * puts it into the EssObjectDef.
         */
        private long contextHandle;
        public Object ctx; // Connection context; a Long context handle when not in direct mode
        /**
         * Instance the connection was opened on. closeSession terminates it when it differs from
         * the service's default instance.
         */
        private long instanceHandle;
        private boolean resultsPending = false;
        private int loginId;
        private int serverPort;
        private boolean ifLocal;
        /**
         * Allocated with capacity 2, but only by the full constructor; the no-argument constructor
         * leaves it null.
         */
        private Hashtable attributes = null;
        private int state;
        /**
         * Set when the outline was opened with lock. closeSession then unlocks the outline object
         * after closing the outline.
         */
        public boolean lock;
        /**
         * Together with isOpenOutline and the service's cache switch, this decides whether
         * closeOutline releases the session through the cache or closes it.
         */
        public boolean readOnly;

        /**
         * True for sessions opened by openOutline, and false for query sessions and for read-only
         * opens the cache refused. Only sessions with
         * this flag set and readOnly are released through the outline cache.
         */
        public boolean isOpenOutline = false;

        /**
         * Starts false. essOtlGetUpdateTime sets it after making this cube active, so later reads
         * skip essSetActive.
         */
        public boolean isCubeActive;

        /**
         * Leaves every field at its default, including zero handles, a null ctx and a null
         * attributes table.
         */
        public EssSessionContext() {
        }

        public EssSessionContext(long outlineHandle, long contextHandle, Object ctx,
                                 long instanceHandle, String olapHostName,
                                 String appName, String dbName,
                                 boolean lock, boolean readOnly,
                                 boolean isOpenOutline) {
            this.outlineHandle = outlineHandle;
            this.contextHandle = contextHandle;
            this.ctx = ctx;
            this.instanceHandle = instanceHandle;
            this.olapHostName = olapHostName;
            this.appName = appName;
            this.dbName = dbName;
            this.attributes = new Hashtable(2);
            this.lock = lock;
            this.readOnly = readOnly;
            this.isOpenOutline = isOpenOutline;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDBName(String dbName) {
            this.dbName = dbName;
        }

        public String getDBName() {
            return dbName;
        }

        public long getOutlineHandle() {
            return outlineHandle;
        }

        public void setOutlineHandle(long outlineHandle) {
            this.outlineHandle = outlineHandle;
        }

        public long getContextHandle() {
            return contextHandle;
        }

        public long getInstanceHandle() {
            return instanceHandle;
        }

        /**
         * Does nothing; the connection, outline and instance are closed by the service's
         * closeSession.
         */
        public void close() throws EssOtlServerException {
        }

        void setResultsPending() {
            resultsPending = true;
        }

        boolean getResultsPending() {
            return resultsPending;
        }

        void clearResultsPending() {
            resultsPending = false;
        }

        public void setLoginID(int loginId) {
            this.loginId = loginId;
        }

        public int getLoginID() {
            return loginId;
        }

        public void setServerPort(int serverPort) {
            this.serverPort = serverPort;
        }

        public int getServerPort() {
            return serverPort;
        }

        public String getOlapHostName() {
            return olapHostName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setIfLocal(boolean ifLocal) {
            this.ifLocal = ifLocal;
        }

        public boolean getIfLocal() {
            return ifLocal;
        }
    }

    /**
     * Copies the member and dimension names and converts the attribute, so a null attribute
     * becomes an empty value.
     */
    private EssAttributeInfo toEssAttributeInfo(EssiAttributeInfo essiAttributeInfo) {
        EssAttributeInfo result = new EssAttributeInfo();
        result.setMbrName(essiAttributeInfo.mbrName);
        result.setDimName(essiAttributeInfo.dimName);
        result.setAttribute(toOtlAttributeValue(essiAttributeInfo.attribute));
        return result;
    }

    /**
     * A null record becomes one with empty member and dimension names and a null attribute, rather
     * than null.
     */
    private EssiAttributeInfo toEssiAttributeInfo(EssAttributeInfo otlAttributeInfo) {
        if (otlAttributeInfo == null) {
            return new EssiAttributeInfo("", "", null);
        } else {
            return new EssiAttributeInfo(otlAttributeInfo.getMbrName(),
                    otlAttributeInfo.getDimName(), toEssiAttributeValue(otlAttributeInfo.getAttribute()));
        }
    }

    /**
     * Copies all five outline settings, alias table count and list included. openOutlineInternal
     * builds its own EssOtlOutlineInfo with only three of them instead of using this method.
     */
    private EssOtlOutlineInfo toOtlOutlineInfo(EssOutlineProperties outlineProperties) {
        EssOtlOutlineInfo result = new EssOtlOutlineInfo();
        result.setIfCaseSensitive(outlineProperties.fCaseSensitive);
        result.setOutlineType(outlineProperties.usOutlineType);
        result.setIfAutoConfigure(outlineProperties.fAutoConfigure);
        result.setNumAliasTables(outlineProperties.usNumAliasTables);
        result.setPAliasTables(outlineProperties.pAliasTables);
        return result;
    }
}
