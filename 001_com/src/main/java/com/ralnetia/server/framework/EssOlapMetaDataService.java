/*
 * Wraps the outline layer in EssOlapPluginOutlineApi as static methods that open and close
 * connections and outlines, edit and query members, aliases, generation and level names,
 * attributes, smart lists and properties. A caller opens a connection with openOutlineConnection,
 * gets an outline handle from openOutline or openOutlineQuery, and passes that context object and
 * handle to the other methods before closing the outline and then the connection. Most methods
 * catch any failure from the lower layer and rethrow it through ex_olap, tagged with an identifier
 * from EssOrbPlugin.getMethodName. Query methods often pair a handle search with one batched
 * essOtlGetMemberInfo call and return an Object array of handles, member properties and a count.
 * The outer class's only static state is the flag recording that the outline library has been
 * initialised.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.api.metadata.EssPropertyState;
import com.ralnetia.api.metadata.EssSmartListProperties;
import com.ralnetia.api.metadata.EssVAValiditySet;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlQueryMembersExResult;
import com.ralnetia.services.olap.outline.EssOtlSmartListInfo;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlMbrItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Apart from s_otlApiJniDllLoaded the outer class keeps no state. Every public method of the outer
 * class is static and takes the connection context and outline handle as arguments, so callers
 * must carry those values between calls themselves.
 */
public class EssOlapMetaDataService {

	static void initialize() throws EssException {
		
	}
	
	static void terminate()throws EssException {
		
	}
	
    /**
     * Set to true only after EssOlapPluginOutlineApi.initAPI returns without throwing. A failed
     * initialisation therefore leaves it false, and the next openOutlineConnection tries the load
     * again.
     */
    private static boolean s_otlApiJniDllLoaded = false; 

    // Holds the session information: handles, host, application and database names
    public static class EssSessionContext
    { 


        /**
         * Leaves every field at its Java default: the handles are 0, the names are null and
         * m_outlines stays null until something assigns it.
         */
        public EssSessionContext () {

        }
        
        /**
         * Copies the native handles, host, application and database names and the four flags as
         * given, and creates the outline table with an initial capacity of 2. Nothing is
         * validated, so null names or zero handles are stored unchanged.
         */
        public EssSessionContext (long handOtl,	
                long handCtx,
                java.lang.Object  ctx,
                long handInst,
                String hostname,
                String appname,
                String dbname,
                boolean lockObject,
                boolean bReadOnly,
                boolean openOutline,
                boolean queryOverCache)
        {
            hOtl = handOtl;
            hCtx = handCtx;
            this.ctx = ctx;
            hInst = handInst;
            m_olapHostName  = hostname;
            m_appname       = appname;
            m_dbname        = dbname;
            m_outlines      = new Hashtable(2);
            lock			= lockObject;
            readOnly		= bReadOnly;
            isOpenOutline   = openOutline;
            this.queryOverCache = queryOverCache;
        }

        public String getAppName()
        {
            return m_appname;
        }
        public void setAppName(String appName)
        {
            m_appname = appName;
        }

        public void setDBName(String dbName)
        {
            m_dbname = dbName;
        }

        public String getDBName()
        {
            return m_dbname;
        }

        /**
         * The outline handle can be replaced later through setOutlineHandle, so a session can be
         * pointed at a different open outline without rebuilding the other fields.
         */
        public long getOutlineHandle()
        {
            return hOtl;
        }
        public void setOutlineHandle(long h)
        {
            hOtl = h;
        }
        public long getContextHandle()
        {
            return hCtx;
        }
        
        public long getInstanceHandle()
        {
            return hInst;
        }

        public void close()
        {
        }
        /**
         * Pending-results flag, reachable only from this package; it starts false and changes only
         * through these three methods.
         */
        void setResultsPending () { bResultsPending = true; }
        boolean getResultsPending () { return bResultsPending; }
        void clearResultsPending() { bResultsPending = false; }

        public void setLoginID(int id)
        {
            m_loginid = id;
        }
        public int  getLoginID()
        {
            return m_loginid;
        }
        public void setServerPort(int port)
        {
            m_serverport = port;
        }

        public int getServerPort()
        {
            return m_serverport;
        }
        public String getOlapHostName()
        {
            return m_olapHostName;
        }

        public void setState(int state)
        {
            m_state = state;
        }

        public int getState()
        {
            return m_state;
        }

        public void setIfLocal(boolean ifLocal)
        {
            m_bLocal = ifLocal;
        }

        public boolean getIfLocal()
        {
            return m_bLocal;
        }

        private long    hOtl;
        private long    hCtx;
        public java.lang.Object  ctx;
        private long    hInst;
        private String  m_olapHostName;
        private String  m_appname;
        private String  m_dbname;
        private boolean bResultsPending = false;
        private int m_loginid;
        private int m_serverport;
        private boolean m_bLocal;
        private Hashtable m_outlines = null; //Hashtable to hold N number of outlines that are opened.
        private int m_state;
        /**
         * lock and readOnly start from the lockObject and bReadOnly constructor arguments. They
         * are public, so other code can change them directly without going through a setter.
         */
        public boolean lock, readOnly;
        public boolean isOpenOutline = false;
        public boolean queryOverCache = false;
        public boolean isCubeActive;
    }
    
    
    /**
     * Instance form that supplies no function name; it forwards null as fnName to the static
     * overload, so the resulting exception carries no method identifier.
     */
    private EssException ex_olap (Throwable mapiEx)
    {
    	return ex_olap (null, mapiEx);
    }
    
    /**
     * The single point where this class turns lower-layer failures into EssException.
     * EssOrbPluginDirect.ex_olap receives the method name and the original throwable and builds
     * the exception that callers see.
     */
    private static EssException ex_olap (String fnName, Throwable mapiEx)
    {
    	return EssOrbPluginDirect.ex_olap (fnName, mapiEx);
    }
       
    /**
     * Initialises the outline API at most once per successful load: the flag check skips initAPI
     * after the first success. initAPI receives null as its argument.
     */
    private static void  loadOtlApiJniDll() throws EssException {
        if (!s_otlApiJniDllLoaded) {
        	try {
        		EssOlapPluginOutlineApi.initAPI(null);
        		s_otlApiJniDllLoaded = true;
        	}
        	catch (EssMAPIException me) {
        		// The EssMAPIException from initAPI is replaced by a fixed message, so its own
        		// text and cause do not reach the caller.
        		throw new EssException("Cannot_load_eds_library.",new Object[]{},3,5);
        	}
        }
    }

    /**
     * Loads the library, creates a main-service instance and opens a connection to the given host,
     * application and database with the user's credentials. The return value is either whatever
     * openConnection returned, when that is not a Long, or a two-element long array that
     * closeOutlineConnection later unpacks.
     */
    public static java.lang.Object             openOutlineConnection   (String sHostName,
                                                                        String appName,
                                                                        String dbName,
                                                                        boolean ifSync,
                                                                        String userName,
                                                                        String userPass)
                                                              throws EssException {
    	long mc = 0;
    	java.lang.Object r = null;
    	long hInst = 0;
    	try {
    		// The library is loaded before any instance exists, so a load failure reaches the
    		// catch block with hInst still 0 and nothing to terminate.
    		loadOtlApiJniDll();
    		// hInst is declared outside the try so the catch block can terminate this instance if
    		// openConnection fails afterwards.
    		hInst = EssOlapMainService.Init(new EssINIT(), false);
    		r = EssOlapPluginOutlineApi.openConnection(hInst, appName, dbName, ifSync, sHostName, userName, userPass, false, false);
    		// Any result other than a Long is returned untouched; only a Long connection handle is
    		// repackaged together with the instance.
    		if (!(r instanceof Long))
    			return r;
    		
    		long l = ((Long)r).longValue();
    		
    		// Pairs the instance handle with the connection handle: hInst 7 and handle 42 give {7,
    		// 42}. closeOutlineConnection reads index 0 as the instance and index 1 as the context
    		// handle.
    		r = new long[] {hInst, l};
    		return r;
    	} catch (Throwable mapiEx) {
    		// Cleanup on failure: the instance is terminated only when Init succeeded (hInst
    		// non-zero), and any error from Term is dropped so the reported error is the original
    		// one.
    		try {
    		if (hInst != 0)
				EssOlapMainService.Term(hInst, false);
    		}
    		catch (Exception ex) {    			
    		}
			throw ex_olap(EssOrbPlugin.getMethodName(262145), mapiEx);
    	}
    }

    /**
     * Closes a connection opened by openOutlineConnection. The context may be the long array built
     * there or another context object; a null context is rejected before any native call.
     */
    public static void                      closeOutlineConnection  (java.lang.Object  ctx, boolean leaveResultsOpen)
                                                    throws EssException {
    	
    	// Thrown directly rather than through ex_olap, so this message reaches the caller without
    	// a method identifier.
    	if (ctx == null)
    		throw new EssException("Invalid_outline_context.",new Object[]{},3,5); 	
    	
        long    hInst = 0;
        EssSessionContext esc = null;
        java.lang.Object corbaCtx = null;
        
        long corbaHCtx = 0;
        try
        {
        	// Array form from openOutlineConnection: index 0 is the instance handle and index 1
        	// the context handle, which is boxed into a Long because the close and useJNI calls
        	// take an Object context.
        	if (ctx instanceof long[])
        	{
        		hInst = (long)((long[])ctx)[0];
        		long hCtx = (long)((long[])ctx)[1];
        		corbaHCtx = hCtx;
        		corbaCtx = new Long(corbaHCtx);
        	}
        	else
        	{
        		// For any other context object the object itself is used, and hInst stays 0 for
        		// the Term call below.
        		corbaCtx = ctx;
        		corbaHCtx = EssOlapPluginOutlineApi.getMainContextHandle(ctx);
        	}
    		// useJNI is asked before closeConnection, while the context is still open; its answer
    		// is negated and passed to Term, so a direct connection is terminated with false.
    		boolean direct = EssOlapPluginOutlineApi.useJNI(corbaCtx);
    		EssOlapPluginOutlineApi.closeConnection (corbaCtx);
    		EssOlapMainService.Term (hInst, !direct);
        }
        catch (Throwable mapiEx)
        {
            throw ex_olap (EssOrbPlugin.getMethodName(262148), mapiEx);
        }
    }

    /**
     * Convenience overload that opens without the query-over-cache option; it passes
     * queryOverCache as false.
     */
    public static long openOutline(java.lang.Object context, String sApp, String sDb, String sOutlineName, boolean bReadLock,
                                   boolean bReadBase, boolean internalyUsedForClient, boolean createNew, EssOutlineProperties outlineProperties,
                                   boolean lockObjects)
    throws EssException { 
    	return openOutline(context, sApp, sDb, sOutlineName, bReadLock, bReadBase, internalyUsedForClient, createNew, outlineProperties, lockObjects, false);
    }
    
    /**
     * Convenience overload that passes forceOpen as false.
     */
    public static long openOutline(java.lang.Object  context, String sApp, String sDb, String sOutlineName, boolean bReadLock,
    		                       boolean bReadBase, boolean internalyUsedForClient, boolean createNew,
    		                       EssOutlineProperties outlineProperties, boolean lockObjects, boolean queryOverCache)
    throws EssException {
    	return openOutline(context, sApp, sDb, sOutlineName, bReadLock, bReadBase, internalyUsedForClient, createNew, outlineProperties, lockObjects, queryOverCache, false);
    }
    
    /**
     * Returns the handle of either an existing outline or a new empty one, depending on createNew.
     * The handle is what every member, alias and query method here expects as hOutline.
     */
    public static long openOutline(java.lang.Object  context, String sApp, String sDb, String sOutlineName, boolean bReadLock,
    		                       boolean bReadBase, boolean internalyUsedForClient, boolean createNew,
    		                       EssOutlineProperties outlineProperties, boolean lockObjects, boolean queryOverCache,
    		                       boolean forceOpen)
    throws EssException { 

    	long hCtx = 0;
    	long hOtl = 0;
    	try {
    		// The main context handle is taken from the context first, because the object
    		// definition for an existing outline needs it.
    		hCtx = EssOlapPluginOutlineApi.getMainContextHandle(context);
    		
    		if (!createNew)
    		{
	    		// Describes the stored outline by context handle, application, database and
	    		// outline name with object type 1L, the same type code openOutlineQuery and
	    		// writeOutline use.
	    		EssObjectDef objectDef = new EssObjectDef(hCtx, sApp, sDb, sOutlineName, 1L);
	    		hOtl = EssOlapPluginOutlineApi.essOtlOpenOutline(context, objectDef, bReadLock, bReadBase, internalyUsedForClient, queryOverCache, forceOpen);
    		}
    		else {
    			// A new outline is described only by these five settings copied from
    			// outlineProperties, which must therefore be non-null whenever createNew is true.
    			EssOtlOutlineInfo otlOutlineInfo = new EssOtlOutlineInfo();
    			otlOutlineInfo.setIfAutoConfigure(outlineProperties.autoConfigure);
    			otlOutlineInfo.setIfCaseSensitive(outlineProperties.caseSensitive);
    			otlOutlineInfo.setIfNonUniqueName(outlineProperties.nonUniqueName);
    			otlOutlineInfo.setIfEnableVaryingAttrs(outlineProperties.varyingAttrs);
    			otlOutlineInfo.setOutlineType(outlineProperties.outlineType);
        		hOtl = EssOlapPluginOutlineApi.essOtlNewOutline(context, otlOutlineInfo);
    		}
    	} catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262145), mapiEx);
    	}
        return hOtl;
    }

    /**
     * Closes an outline handle and, if bUnlock is set, releases the server lock afterwards. The
     * context handle is read before the outline is closed so it is still available for the unlock.
     */
    public static void                      closeOutline    (java.lang.Object  context, long hOutline, String sApp, String sDb, boolean bUnlock, boolean internalUseOnly)
                                                    throws EssException {
    	
    	if (context == null)
    		throw new EssException("Invalid_outline_context.",new Object[]{},3,5); 	
    	

    	try {
    		
    		long hCtx = EssOlapPluginOutlineApi.getMainContextHandle(context);
    		EssOlapPluginOutlineApi.essOtlCloseOutline(context, hOutline);
    		boolean direct = EssOlapPluginOutlineApi.useJNI(context);
    		
    		// Unlock failures are swallowed, so a close that succeeded is not reported as failed
    		// just because the lock could not be released; sDb is passed both as the database and
    		// as the object name.
    		if (bUnlock) {
    			try {
		    		EssOlapMainService.UnlockObject(hCtx, 1, sApp, sDb, sDb, direct);
    			}
    			catch (Throwable ignore) {}
    		}
    	} catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262148), mapiEx);
    	}
    }

    /**
     * Opens an outline for querying rather than editing and returns its handle, which
     * closeOutlineQuery releases.
     */
    public static long openOutlineQuery (java.lang.Object context, String sApp, String sDb, String sOutlineName, boolean internalUseOnly, boolean openForRead)
    throws EssException {
    	long hOtl = 0;
		// Resolved outside the try, so an error from getMainContextHandle propagates as thrown
		// instead of being wrapped by ex_olap.
		long hCtx= EssOlapDataQueryService.getMainContextHandle(context);
		try {
			EssObjectDef otlDef = new EssObjectDef(hCtx, sApp, sDb, sOutlineName, 1L);
			// With s_direct set, the original context object is passed with a false flag;
			// otherwise the numeric context handle, boxed as a Long, is passed with a true flag.
			if (EssOlapPluginOutlineApi.s_direct)
				hOtl = EssOlapPluginOutlineApi.essOtlOpenOutlineQuery(context, otlDef, false);
			else
				hOtl = EssOlapPluginOutlineApi.essOtlOpenOutlineQuery(new Long(hCtx), otlDef, true);
		}
		catch (Exception eia) {
            throw ex_olap(EssOrbPlugin.getMethodName(196609), eia);
		}
		return hOtl;
    }
    
    /**
     * Same close call as closeOutline but with no unlock step; a null context is rejected up front
     * with an unwrapped EssException.
     */
    public static void closeOutlineQuery (java.lang.Object context, long hOutline, boolean writeChanges)
    throws EssException {
    	if (context == null)
    		throw new EssException("Invalid_outline_context.",new Object[]{},3,5);
    	
    	try {
	    	EssOlapPluginOutlineApi.essOtlCloseOutline(context, hOutline);
    	} catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262148), mapiEx);
    	}
    }
    
    /**
     * Saves the outline under the database name, using createObjectDef, which takes the context
     * handle from the context only when the context is a Long and uses 0 otherwise.
     */
    public static void writeOutline (java.lang.Object context, long hOutline, String sApp, String sDb)
    throws EssException {
    	
    	try {
    		EssOlapPluginOutlineApi.essOtlWriteOutline(context, hOutline, createObjectDef(context, sApp, sDb, sDb, 1L));
    	} catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262146), mapiEx);
    	}
    }

    /**
     * Starts a restructure and then blocks the calling thread until the process state reads 0.
     */
    public static void restructureCube(java.lang.Object context, long hOutline, String sApp, String sDb, short restructureType)
    throws EssException {
    	
    	try {
    		// The caller's type is shifted up by one before the call: restructureType 0 is sent as
    		// 1 and 2 as 3; the sum is cast back to short.
    		EssOlapPluginOutlineApi.essOtlRestructure (context, (short)(restructureType + 1));
    		short res = -1;
    		// Polls essGetProcessState with no pause until it returns 0; a failure inside the loop
    		// leaves the loop through the catch below.
    		while (res != 0) {
    			res = EssOlapPluginOutlineApi.essGetProcessState(context);
    		}
    	} catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262147), mapiEx);
    	}
    	
    }

    /**
     * Builds member info from only the member name, storage and category of outlineMember, and
     * adds it as a dimension relative to hParentMember and the named sibling.
     */
    public static long                      createDimension (java.lang.Object context, long hOutline, EssMemberProperties outlineMember, long hParentMember, String sPostSiblingName)
                                                    throws EssException {
    	
    	try {
    		EssOtlMemberInfo otlMember = new EssOtlMemberInfo ();
    		otlMember.setMember(outlineMember.szMember);
    		otlMember.setStorage(outlineMember.usStorage);
    		otlMember.setCategory(outlineMember.usCategory);
    		return EssOlapPluginOutlineApi.essOtlAddDimension(context, hOutline,otlMember, hParentMember, sPostSiblingName);
    	}
    	catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262149), mapiEx);
    	}
    }

    /**
     * @see #getChildMembers
     */
    public static Serializable[] getChildMemberNames(java.lang.Object context, long hOutline, long hParentMember)
    throws
        EssException
    {
        try {
        	long hMember = 0;
        	// A parent handle of 0 means the top of the outline, so the walk starts at the first
        	// member instead of a first child.
        	if (hParentMember == 0)
        		hMember = EssOlapPluginOutlineApi.essOtlGetFirstMember(context, hOutline);
        	else
        		hMember = EssOlapPluginOutlineApi.essOtlGetChild(context, hOutline, hParentMember);
        	
        	Vector memberHandles = new Vector();
        	Vector memberInfos = new Vector();
        	// Follows next-sibling links until the outline API returns 0; when the start handle is
        	// already 0 the loop is skipped and both arrays come out empty.
        	if (hMember != 0) {
        		long hPrevMember = hMember;
	        	do {
	        		hPrevMember = hMember;
	        		memberHandles.addElement(new Long(hMember));
	        		hMember = EssOlapPluginOutlineApi.essOtlGetNextSibling(context, hOutline, hPrevMember);
	        	} while (hMember != 0);
        	}
        	int size = memberHandles.size();
        	String [] names = new String[size];
        	long [] handles = new long[size];
        	for (int index=0; index<size; index++)
        	{
        		handles[index] = ((Long)memberHandles.elementAt(index)).longValue();
        	}
        	// One batched call fetches basic info for all siblings, and names[i] is taken from
        	// infos[i], so the names keep the order of the handles.
        	EssMemberProperties [] infos = EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, handles);
        	for (int index=0; index<size; index++)
        	{
        		names[index] = infos[index].szMember;
        	}
        	
        	// Result layout: index 0 holds the names, index 1 the matching handles, and index 2 is
        	// left null for getChildMembers to fill with full properties.
        	Serializable[] result = new Serializable[3];
        		
        	result[0] = names;
        	result[1] = handles;
        	result[2] = null;
            return result;
        
		}
		catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262150), mapiEx);
		}
    }
    /**
	 * Note that the EssMemberProperties[] returned by this method has the same sequence
	 * as the String[] returned by the method getChildMemberNames().
	 */
	public static Serializable[] getChildMembers(java.lang.Object context, long hOutline, long hParentMember) throws EssException {
		
		long[]             handles;
		EssMemberProperties [] infos;
		// Reuses the sibling walk of getChildMemberNames, so the properties placed at index 2 line
		// up with the names at index 0 and the handles at index 1.
		Serializable[]     result  = getChildMemberNames(context, hOutline, hParentMember);

		handles = (long[]) result[1];
		infos   = new EssMemberProperties[handles.length];
		
		// Full (non-detailed) member info replaces the array allocated above; its order follows
		// the handles array.
		infos = essOtlGetMemberInfo(context, hOutline, handles);
		result[2] = infos;

		return result;
	}
	
	/**
	 * Returns the properties of the members reached by following the shared-member chain from the
	 * named member. The named member itself is not included, so a member with no shares gives an
	 * empty array.
	 */
	public static EssMemberProperties[] getSharedMembers(java.lang.Object context, long hOutline, String s) throws EssException {
		
    	try {
			
    		long hMember = EssOlapPluginOutlineApi.essOtlFindMember(context,  hOutline,s);
    		// This exception is thrown inside the try, so it is caught below and rewrapped through
    		// ex_olap like any lower-layer failure.
    		if (hMember == 0)
    			throw new EssException("The_member_specified_is_not_found.",new Object[]{},3,5);
    		
    		Vector hSharedMembers = new Vector();
    		// Each step asks for the next shared member of the previous one; 0 ends the chain,
    		// e.g. A -> A1 -> A2 -> 0 collects {A1, A2}.
    		while (true) {
    			hMember = EssOlapPluginOutlineApi.essOtlGetNextSharedMember(context, hOutline, hMember);
    			if (hMember == 0)
    				break;
    			hSharedMembers.add(new Long(hMember));
    		}
    			
    		// The boxed handles are copied into a primitive array because essOtlGetMemberInfo
    		// takes long[].
    		long[] hSharedMembersLong = new long[hSharedMembers.size()];
    		
    		for (int i=0; i<hSharedMembersLong.length; i++)
    			hSharedMembersLong[i] = ((Long) hSharedMembers.elementAt(i)).longValue();
    		
			return essOtlGetMemberInfo(context, hOutline, hSharedMembersLong);
		} catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262152), mapiEx);
		}
	}

    /**
     * Passes the member name to the outline API unchanged and returns its result; failures are
     * rewrapped with their own method identifier.
     */
    public static String wrapMemberNames(java.lang.Object context, long hOutline, String sMbrName) throws EssException {

    	try {
    		return EssOlapPluginOutlineApi.wrapMemberNames(context, hOutline, sMbrName);
    	}
    	catch (Throwable mapiEx) {
            throw ex_olap(EssOrbPlugin.getMethodName(262241), mapiEx);
    	}
    }

    /**
     * Runs outline verification and turns the per-member error bit sets into readable messages.
     * Returns null, not an empty Vector, when verification reports nothing.
     */
    public static Vector verifyOutline(java.lang.Object context, long hOutline) throws EssException {

		try {
    		EssOtlOutError[] otlOutErrors = EssOlapPluginOutlineApi.essOtlVerifyOutline(context, hOutline);
    		Vector errorsList = null;
    		if (otlOutErrors != null && otlOutErrors.length > 0) {
    			int size = otlOutErrors.length;
    			// Collects one member handle per error record so the names can be fetched in a
    			// single batched call.
    			long[] hMember = new long[size];
    			for (int index = 0; index < size; index++) {
    				hMember[index] = otlOutErrors[index].getHMember();
    			}
				EssMemberProperties[] mbrInfoArray = EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, hMember);
				errorsList = new Vector(size);
				for (int index = 0; index < size; index++) {
					EssOtlOutError error = otlOutErrors[index];
					// mbrInfoArray[index] belongs to otlOutErrors[index], so each record's
					// messages are prefixed with the name of its own member.
					getOutlineVerificationErrors(errorsList, mbrInfoArray[index].szMember, error.getErrors(),
							error.getErrors2(), error.getErrors3(), error.getErrors4(), error.getErrors5(),
							error.getErrors6());
				}
    		}
			return errorsList;
		}
		catch (Throwable ex) {
            throw ex_olap(EssOrbPlugin.getMethodName(262153), ex);
		}
	}
    
    /**
     * Formats one message as the member name, " - ", and the text EssMessage looks up for the
     * code: member Sales with code text T gives "Sales - T".
     */
    private static void addOutlineErrorMessage(Vector errorsList, String szMember, int istarErrorMsgCode) {
		String msg = szMember + " - ";
		msg += EssMessage.getMsgForError(istarErrorMsgCode);
		errorsList.add(msg);
	}

	/**
	 * Tests the bits of the error words one by one and appends a message for each set bit that has
	 * a check. Messages follow the order of the checks below, not bit order: errors 0x5 with the
	 * other words 0 adds the 1060015 message and then the 1060017 one.
	 */
	@SuppressWarnings("unchecked")
	private static void getOutlineVerificationErrors(Vector errorsList, String szMember, long errors, long errors2, long errors3,
			long errors4, long errors5, long errors6) {
		
		if ((errors & 0x1L) == 0x1L) {
			addOutlineErrorMessage(errorsList, szMember, 1060015);
		}
		if ((errors & 0x2L) == 0x2L) {
			addOutlineErrorMessage(errorsList, szMember, 1060016);
		}

		if ((errors & 0x4L) == 0x4L) {
			addOutlineErrorMessage(errorsList, szMember, 1060017);
		}
		if ((errors & 0x8L) == 0x8L) {
			addOutlineErrorMessage(errorsList, szMember, 1060018);
		}
		if ((errors & 0x10L) == 0x10L) {
			addOutlineErrorMessage(errorsList, szMember, 1060019);
		}
		if ((errors & 0x20L) == 0x20L) {
			addOutlineErrorMessage(errorsList, szMember, 1060020);
		}
		if ((errors & 0x40L) == 0x40L) {
			addOutlineErrorMessage(errorsList, szMember, 1060021);
		}
		if ((errors & 0x80L) == 0x80L) {
			addOutlineErrorMessage(errorsList, szMember, 1060022);
		}
		if ((errors & 0x100L) == 0x100L) {
			addOutlineErrorMessage(errorsList, szMember, 1060023);
		}
		if ((errors & 0x200L) == 0x200L) {
			addOutlineErrorMessage(errorsList, szMember, 1060024);
		}
		if ((errors & 0x400L) == 0x400L) {
			addOutlineErrorMessage(errorsList, szMember, 1060025);
		}
		if ((errors & 0x800L) == 0x800L) {
			addOutlineErrorMessage(errorsList, szMember, 1060026);
		}
		if ((errors & 0x2000L) == 0x2000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060028);
		}
		if ((errors & 0x8000L) == 0x8000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060030);
		}
		if ((errors & 0x10000L) == 0x10000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060031);
		}
		if ((errors & 0x20000L) == 0x20000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060032);
		}
		if ((errors & 0x40000L) == 0x40000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060033);
		}
		if ((errors & 0x80000L) == 0x80000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060021);
		}
		if ((errors & 0x100000L) == 0x100000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060034);
		}
		if ((errors & 0x200000L) == 0x200000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060220);
		}
		if ((errors & 0x400000L) == 0x400000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060058);
		}
		if ((errors & 0x800000L) == 0x800000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060064);
		}
		if ((errors & 0x1000000L) == 0x1000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060066);
		}
		if ((errors & 0x2000000L) == 0x2000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060070);
		}
		if ((errors & 0x4000000L) == 0x4000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060072);
		}
		if ((errors & 0x10000000L) == 0x10000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060189);
		}
		if ((errors & 0x8000000L) == 0x8000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060074);
		}
		// From here the second error word is tested; each word uses its own bit positions, so the
		// same bit value in different words leads to different messages.
		if ((errors2 & 0x40000L) == 0x40000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060159);
		}
		if ((errors2 & 0x1L) == 0x1L) {
			addOutlineErrorMessage(errorsList, szMember, 1060085);
		}
		if ((errors2 & 0x2L) == 0x2L) {
			addOutlineErrorMessage(errorsList, szMember, 1060082);
		}
		if ((errors2 & 0x4L) == 0x4L) {
			addOutlineErrorMessage(errorsList, szMember, 1060101);
		}
		if ((errors2 & 0x8L) == 0x8L) {
			addOutlineErrorMessage(errorsList, szMember, 1060102);
		}
		if ((errors2 & 0x10L) == 0x10L) {
			addOutlineErrorMessage(errorsList, szMember, 1060103);
		}
		if ((errors2 & 0x20L) == 0x20L) {
			addOutlineErrorMessage(errorsList, szMember, 1060104);
		}
		if ((errors2 & 0x40L) == 0x40L) {
			addOutlineErrorMessage(errorsList, szMember, 1060081);
		}
		if ((errors2 & 0x80L) == 0x80L) {
			addOutlineErrorMessage(errorsList, szMember, 1060105);
		}
		if ((errors2 & 0x100L) == 0x100L) {
			addOutlineErrorMessage(errorsList, szMember, 1060109);
		}
		if ((errors2 & 0x200L) == 0x200L) {
			addOutlineErrorMessage(errorsList, szMember, 1060110);
		}
		if ((errors2 & 0x400L) == 0x400L) {
			addOutlineErrorMessage(errorsList, szMember, 1060111);
		}
		if ((errors2 & 0x800L) == 0x800L) {
			addOutlineErrorMessage(errorsList, szMember, 1060112);
		}
		if ((errors2 & 0x1000L) == 0x1000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060113);
		}
		if ((errors2 & 0x2000L) == 0x2000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060083);
		}
		if ((errors2 & 0x4000L) == 0x4000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060311);
		}
		if ((errors2 & 0x8000L) == 0x8000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060108);
		}
		if ((errors2 & 0x10000L) == 0x10000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060141);
		}
		if ((errors2 & 0x20000L) == 0x20000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060142);
		}
		if ((errors2 & 0x400000L) == 0x400000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060165);
		}
		if ((errors2 & 0x1000000L) == 0x1000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060169);
		}
		if ((errors2 & 0x800000L) == 0x800000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060166);
		}
		// Third error word; the checks are not in ascending bit order, which sets the order of the
		// messages.
		if ((errors3 & 0x400L) == 0x400L) {
			addOutlineErrorMessage(errorsList, szMember, 1060143);
		}
		if ((errors3 & 0x4L) == 0x4L) {
			addOutlineErrorMessage(errorsList, szMember, 1060145);
		}
		if ((errors3 & 0x20L) == 0x20L) {
			addOutlineErrorMessage(errorsList, szMember, 1060146);
		}
		if ((errors3 & 0x80L) == 0x80L) {
			addOutlineErrorMessage(errorsList, szMember, 1060147);
		}
		if ((errors3 & 0x1000L) == 0x1000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060192);
		}
		if ((errors3 & 0x8L) == 0x8L) {
			addOutlineErrorMessage(errorsList, szMember, 1060179);
		}
		if ((errors3 & 0x10000000L) == 0x10000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060181);
		}
		if ((errors3 & 0x80000L) == 0x80000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060185);
		}
		if ((errors3 & 0x40L) == 0x40L) {
			addOutlineErrorMessage(errorsList, szMember, 1060149);
		}
		if ((errors3 & 0x10L) == 0x10L) {
			addOutlineErrorMessage(errorsList, szMember, 1060150);
		}
		if ((errors3 & 0x2L) == 0x2L) {
			addOutlineErrorMessage(errorsList, szMember, 1060263);
		}
		if ((errors3 & 0x100L) == 0x100L) {
			addOutlineErrorMessage(errorsList, szMember, 1060151);
		}
		if ((errors3 & 0x200L) == 0x200L) {
			addOutlineErrorMessage(errorsList, szMember, 1060152);
		}
		if ((errors3 & 0x8000L) == 0x8000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060172);
		}
		if ((errors3 & 0x10000L) == 0x10000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060153);
		}
		if ((errors3 & 0x20000L) == 0x20000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060154);
		}
		if ((errors3 & 0x2000000L) == 0x2000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060173);
		}
		if ((errors3 & 0x4000000L) == 0x4000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060312);
		}
		if ((errors3 & 0x8000000L) == 0x8000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060313);
		}

		if ((errors3 & 0x100000L) == 0x100000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060174);
		}
		if ((errors3 & 0x200000L) == 0x200000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060175);
		}
		if ((errors3 & 0x2000L) == 0x2000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060243);
		}
		if ((errors3 & 0x1000000L) == 0x1000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060180);
		}
		if ((errors3 & 0x400000L) == 0x400000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060176);
		}

		if ((errors3 & 0x1L) == 0x1L) {
			addOutlineErrorMessage(errorsList, szMember, 1060144);
		}
		// Fourth error word.
		if ((errors4 & 0x4L) == 0x4L) {
			addOutlineErrorMessage(errorsList, szMember, 1060345);
		}
		if ((errors4 & 0x8L) == 0x8L) {
			addOutlineErrorMessage(errorsList, szMember, 1060211);
		}
		if ((errors4 & 0x10L) == 0x10L) {
			addOutlineErrorMessage(errorsList, szMember, 1060210);
		}
		if ((errors4 & 0x20L) == 0x20L) {
			addOutlineErrorMessage(errorsList, szMember, 1060238);
		}
		if ((errors4 & 0x80L) == 0x80L) {
			addOutlineErrorMessage(errorsList, szMember, 1060231);
		}
		if ((errors4 & 0x40L) == 0x40L) {
			addOutlineErrorMessage(errorsList, szMember, 1060232);
		}
		if ((errors4 & 0x100L) == 0x100L) {
			addOutlineErrorMessage(errorsList, szMember, 1060233);
		}
		if ((errors4 & 0x200L) == 0x200L) {
			addOutlineErrorMessage(errorsList, szMember, 1060234);
		}
		if ((errors4 & 0x400L) == 0x400L) {
			addOutlineErrorMessage(errorsList, szMember, 1060235);
		}
		if ((errors4 & 0x800L) == 0x800L) {
			addOutlineErrorMessage(errorsList, szMember, 1060236);
		}
		if ((errors4 & 0x1000L) == 0x1000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060239);
		}
		if ((errors4 & 0x10000L) == 0x10000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060315);
		}
		if ((errors4 & 0x4000L) == 0x4000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060267);
		}
		if ((errors4 & 0x2000L) == 0x2000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060314);
		}
		if ((errors4 & 0x100000L) == 0x100000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060275);
		}
		if ((errors4 & 0x40000L) == 0x40000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060276);
		}
		if ((errors4 & 0x80000L) == 0x80000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060277);
		}
		if ((errors4 & 0x20000L) == 0x20000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060259);
		}
		if ((errors4 & 0x10000000L) == 0x10000000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060307);
		}
		// Fifth error word; only four of its bits are tested here.
		if ((errors5 & 0x1L) == 0x1L) {
			addOutlineErrorMessage(errorsList, szMember, 1060369);
		}
		if ((errors5 & 0x20L) == 0x20L) {
			addOutlineErrorMessage(errorsList, szMember, 1060363);
		}
		if ((errors5 & 0x400L) == 0x400L) {
			addOutlineErrorMessage(errorsList, szMember, 1060365);
		}
		if ((errors5 & 0x8000L) == 0x8000L) {
			addOutlineErrorMessage(errorsList, szMember, 1060366);
		}
		
		// Masks off the low 31 bits and matches only when every bit from 31 upward is set, as in a
		// negative int widened to long, e.g. (long)(int)0x80000000 = -2147483648. The message is
		// added only when errors2 is also 0.
		if (((errors & ~0x7fffffffL) == -2147483648L) && (errors2 == 0)) {
			addOutlineErrorMessage(errorsList, szMember, 1060344);
		}
		// Bit 0x40000000 of errors produces its message only when errors3 is 0.
		if (((errors & 0x40000000L) == 0x40000000L) && (errors3 == 0)) {
			addOutlineErrorMessage(errorsList, szMember, 1060106);
		}
	}    
    
    /**
     * Converts outline info into EssOutlineProperties, removing the "Unique Name" and "Member ID"
     * tables from the alias list and lowering the count once for each removed name.
     */
    private static EssOutlineProperties convEssOtlOutlineInfoToEssiOtlOutlineInfo(EssOtlOutlineInfo otlOutlineInfo) {
		short numAliasTables = otlOutlineInfo.getNumAliasTables();
		String otlAliasTables[] = otlOutlineInfo.getPAliasTables();
		ArrayList listTables = new ArrayList();
		// Example: tables {"Default", "Unique Name", "Long"} with a count of 3 leave {"Default",
		// "Long"} and a count of 2. The count stays in step only if the starting count equalled
		// the array length.
		for (int index = 0; index < otlAliasTables.length; index++) {
			if ("Unique Name".equals(otlAliasTables[index]) || "Member ID".equals(otlAliasTables[index])) {
				numAliasTables--;
			} else {
				listTables.add(otlAliasTables[index]);
			}
		}
		// The filtered list replaces the raw array, so the properties object never holds the two
		// removed names.
		otlAliasTables = (String[]) listTables.toArray(new String[0]);
		EssOutlineProperties outlineProperties = new EssOutlineProperties(otlOutlineInfo.getIfCaseSensitive(),
				otlOutlineInfo.getOutlineType(), otlOutlineInfo.getIfAutoConfigure(), otlOutlineInfo.getIfNonUniqueName(),
				otlOutlineInfo.getIfEnableVaryingAttrs(), otlOutlineInfo.getIfEnableMemberType(), otlOutlineInfo.getSMDateFormatValue(),
				numAliasTables, otlAliasTables, otlOutlineInfo.getOutlineNameType(), otlOutlineInfo.getImpliedShareSetting());
		return outlineProperties;
	}
    
    /**
     * Combines two reads into one properties object: the general outline info, then the attribute
     * specifications applied through setAttributeSpecs.
     */
    public static EssOutlineProperties essOtlGetOutlineInfo(java.lang.Object context, long hOutline) throws
    EssException {

		try {
			EssOtlOutlineInfo otlOutlineInfo = EssOlapPluginOutlineApi.essOtlGetOutlineInfo(context, hOutline);
			EssOutlineProperties outlineProperties = convEssOtlOutlineInfoToEssiOtlOutlineInfo(otlOutlineInfo);
			// Attribute specifications are read separately and copied field by field into the same
			// object returned to the caller.
			EssAttributeSpecs otlAttribSpecs = EssOlapPluginOutlineApi.essOtlGetAttributeSpecifications(context, hOutline);
			outlineProperties.setAttributeSpecs(otlAttribSpecs.getGenNameBy(), otlAttribSpecs.getUseNameOf(), otlAttribSpecs
					.getDelimiter(), otlAttribSpecs.getDateFormat(), otlAttribSpecs.getBucketingType(), otlAttribSpecs
					.getDefaultTrueString(), otlAttribSpecs.getDefaultFalseString(), otlAttribSpecs.getDefaultAttrCalcDimName(), otlAttribSpecs
					.getDefaultSumMbrName(), otlAttribSpecs.getDefaultCountMbrName(), otlAttribSpecs.getDefaultAverageMbrName(), otlAttribSpecs
					.getDefaultMinMbrName(), otlAttribSpecs.getDefaultMaxMbrName());
			return outlineProperties;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262190), mapiEx);
		}
	}
    
    /**
     * Reverse of the conversion above for the settings written back: case sensitivity, type,
     * auto-configure, non-unique names, varying attributes, the alias tables, member type and
     * implied share.
     */
    private static EssOtlOutlineInfo convEssiOtlOutlineInfoToEssOtlOutlineInfo(EssOutlineProperties outlineProperties) {
		EssOtlOutlineInfo otlOutlineInfo = new EssOtlOutlineInfo();
		otlOutlineInfo.setIfCaseSensitive(outlineProperties.caseSensitive);
		otlOutlineInfo.setOutlineType(outlineProperties.outlineType);
		otlOutlineInfo.setIfAutoConfigure(outlineProperties.autoConfigure);
		otlOutlineInfo.setIfNonUniqueName(outlineProperties.nonUniqueName);
		otlOutlineInfo.setIfEnableVaryingAttrs(outlineProperties.varyingAttrs);
		otlOutlineInfo.setNumAliasTables(outlineProperties.numAliasTables);
		otlOutlineInfo.setPAliasTables(outlineProperties.aliasTables);
		otlOutlineInfo.setIfEnableMemberType(outlineProperties.enableMemberType);
		otlOutlineInfo.setImpliedShareSetting(outlineProperties.impliedShare);
		return otlOutlineInfo;
	}
    
    /**
     * Writes two things in order from the same properties object: first the outline info, then the
     * attribute specifications. A failure in the second call is reported after the first has
     * already been sent.
     */
    public static void essOtlSetOutlineInfo(java.lang.Object context, long hOutline, EssOutlineProperties outlineProperties) throws
    EssException {
    	try {
			EssOtlOutlineInfo otlOutlineInfo = convEssiOtlOutlineInfoToEssOtlOutlineInfo(outlineProperties);
			EssOlapPluginOutlineApi.essOtlSetOutlineInfo(context, hOutline, otlOutlineInfo);
			EssAttributeSpecs attributeSpecifications = convEssiAttributeSpecseToEssAttributeSpecs(outlineProperties);
			EssOlapPluginOutlineApi.essOtlSetAttributeSpecifications(context, hOutline, attributeSpecifications);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262154), mapiEx);
		}
	}
    
    public static void essOtlSortChildren(java.lang.Object context, long hOutline, long hParent, short propagateShares) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSortChildren(context, hOutline, hParent, propagateShares);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262155), mapiEx);
		}
	}
    
    /**
     * The outline API's result is narrowed to int with a cast, which keeps only its low 32 bits.
     */
    public static int essOtlGenerateCurrencyOutline(java.lang.Object context, long hOutline) throws
    EssException {
		try {
			return (int) EssOlapPluginOutlineApi.essOtlGenerateCurrencyOutline(context, hOutline);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262156), mapiEx);
		}
	}
    
    public static long essOtlGetUpdateTime(java.lang.Object context, long hOutline) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetUpdateTime(context, hOutline);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262191), mapiEx);
		}
	}
    
    /**
     * Copies every member property field into the outline-layer member info. A null input gives
     * null, which is then passed straight to the outline API by the add and set methods.
     */
    private static EssOtlMemberInfo convEssMemberPropertiesToEssOtlMemberInfo(EssMemberProperties memberProperties) {
		if (memberProperties == null) {
			return null;
		}
		EssOtlMemberInfo otlMemberInfo = new EssOtlMemberInfo();
		otlMemberInfo.setMember(memberProperties.szMember);
		otlMemberInfo.setLevel(memberProperties.usLevel);
		otlMemberInfo.setGen(memberProperties.usGen);
		otlMemberInfo.setConsolidation(memberProperties.usConsolidation);
		otlMemberInfo.setIfTwoPass(memberProperties.fTwoPass);
		otlMemberInfo.setIfExpense(memberProperties.fExpense);
		otlMemberInfo.setConversion(memberProperties.usConversion);
		otlMemberInfo.setCurMember(memberProperties.szCurMember);
		otlMemberInfo.setTimeBalance(memberProperties.usTimeBalance);
		otlMemberInfo.setSkip(memberProperties.usSkip);
		otlMemberInfo.setShare(memberProperties.usShare);
		otlMemberInfo.setStorage(memberProperties.usStorage);
		otlMemberInfo.setCategory(memberProperties.usCategory);
		otlMemberInfo.setStorageCategory(memberProperties.usStorageCategory);
		otlMemberInfo.setComment(memberProperties.szComment);
		otlMemberInfo.setChildCount(memberProperties.ulChildCount);
		otlMemberInfo.setDimName(memberProperties.szDimName);
		otlMemberInfo.setIfAttributed(memberProperties.fAttributed);
		// The attribute string array goes through convEssiAttributeValueToEssAttributeValue, so a
		// null Attribute becomes an empty EssAttributeValue, not null.
		otlMemberInfo.setAttribute(convEssiAttributeValueToEssAttributeValue(memberProperties.Attribute));
		otlMemberInfo.setIfHasRelDesc(memberProperties.isRelDesc);
		otlMemberInfo.setIfHasHAEnabled(memberProperties.isRelPartEnabled);
		otlMemberInfo.setHierarchyType(memberProperties.ucHierarchyType);
		otlMemberInfo.setDimSolveOrder(memberProperties.ucDimSolveOrder);
		otlMemberInfo.setSolveOrder(memberProperties.ucSolveOrder);
		otlMemberInfo.setIfFlow(memberProperties.fFlow);
		otlMemberInfo.setIfIndependentDim(memberProperties.fIndependentDim);
		return otlMemberInfo;
	}

	/**
	 * Decodes a {dataType, value} string pair. Element 0 is parsed as a short, and element 1 is
	 * parsed according to that type.
	 */
	private static EssAttributeValue convEssiAttributeValueToEssAttributeValue(String[] attributeValueInfo) {
		if (attributeValueInfo == null) {
			return new EssAttributeValue();
		}
		EssAttributeValue attributeValue = new EssAttributeValue();
		// A non-numeric element 0 throws NumberFormatException; inside the calling methods' try
		// blocks that is rewrapped by ex_olap.
		short dataType = Short.parseShort(attributeValueInfo[0]);
		attributeValue.setDataType(dataType);
		// Types 8 to 11 route the value through the double, boolean, string and date setters; any
		// other type only records the type number and leaves the value unset.
		switch (dataType) {
		case 8:
			attributeValue.setDblData(Double.parseDouble(attributeValueInfo[1]));
			break;
		case 9:
			// Boolean.valueOf gives true only for "true" ignoring case, so "1" or "yes" become
			// false.
			attributeValue.setBoolData(Boolean.valueOf(attributeValueInfo[1]));
			break;
		case 10:
			attributeValue.setStrData(attributeValueInfo[1]);
			break;
		case 11:
			attributeValue.setDtData(Long.parseLong(attributeValueInfo[1]));
			break;
		}
		return attributeValue;
	}
	
    /**
     * Adds a member under hParentMember after hPreviousSibling, converting the properties first;
     * returns the new member's handle from the outline API.
     */
    public static long essOtlAddMember(java.lang.Object context, long hOutline, EssMemberProperties memberProperties, long hParentMember,
			long hPreviousSibling) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlAddMember(context, hOutline, convEssMemberPropertiesToEssOtlMemberInfo(memberProperties),
					hParentMember, hPreviousSibling);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262157), mapiEx);
		}
	}
	
    /**
     * Like essOtlAddMember but also passes memberID to the outline API together with the converted
     * properties.
     */
    public static long essOtlAddMemberAndID(java.lang.Object context, long hOutline, EssMemberProperties memberProperties, String
			memberID, long hParentMember, long hPreviousSibling) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlAddMemberAndID(context, hOutline,
					convEssMemberPropertiesToEssOtlMemberInfo(memberProperties), memberID, hParentMember, hPreviousSibling);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262240), mapiEx);
		}
	}
	
    /**
     * Unlike createDimension, this converts every member property field, not only name, storage
     * and category.
     */
    public static long essOtlAddDimension(java.lang.Object context, long hOutline, EssMemberProperties memberProperties, long hParentMember, String
			hPostSiblinfName) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlAddDimension(context, hOutline, convEssMemberPropertiesToEssOtlMemberInfo(memberProperties), hParentMember,
					hPostSiblinfName);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262158), mapiEx);
		}
	}
	
	public static Boolean essOtlSetDimensionAddDataMember(java.lang.Object context, long hOutline, String dimName, String memberName) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlSetDimensionAddDataMember(context, hOutline, dimName, memberName);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262283), mapiEx);
		}
	}
	
    /**
     * The handle parameter names the member to delete; keepChildren is passed through as a short
     * flag.
     */
    public static void essOtlDeleteMember(java.lang.Object context, long hOutline, long hParentMember, short keepChildren) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteMember(context, hOutline, hParentMember, keepChildren);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262159), mapiEx);
		}
	}
	
    public static void essOtlDeleteDimension (java.lang.Object context, long hOutline, long hDim, String sDimName) throws EssException {
    	
    	try {
    		EssOlapPluginOutlineApi.essOtlDeleteDimension(context, hOutline, hDim, sDimName);
    	}
    	catch (Throwable mapiEx) {
    		throw ex_olap(EssOrbPlugin.getMethodName(262160), mapiEx);
    	}
    }
	
    public static void essOtlRenameMember(java.lang.Object context, long hOutline, long hMember, String newName) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlRenameMember(context, hOutline, hMember, newName);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262161), mapiEx);
		}
	}
	
    public static void essOtlMoveMember(java.lang.Object context, long hOutline, long hSourceMember, long hTargetParentMember,
			long hTargetPrevSibling) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlMoveMember(context, hOutline, hSourceMember, hTargetParentMember, hTargetPrevSibling);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262162), mapiEx);
		}
	}
	
    /**
     * Name-based move: each name is resolved with essOtlFindMember first. A name that is not found
     * yields handle 0, which is passed on to the move call unchanged.
     */
    public static void essOtlMoveMember(java.lang.Object context, long hOutline, String sourceMember, String
			targetParentMember, String targetPrevSibling) throws EssException {
		try {
			long hSourceMember = EssOlapPluginOutlineApi.essOtlFindMember(context, hOutline, sourceMember);
			long hTargetParentMember = EssOlapPluginOutlineApi.essOtlFindMember(context, hOutline, targetParentMember);
			long hTargetPrevSibling = EssOlapPluginOutlineApi.essOtlFindMember(context, hOutline, targetPrevSibling);
			EssOlapPluginOutlineApi.essOtlMoveMember(context, hOutline, hSourceMember, hTargetParentMember, hTargetPrevSibling);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262162), mapiEx);
		}
	}
	
    /**
     * Returns 0 when the outline API finds no member; callers in this class such as
     * getSharedMembers and essOtlGetRenegadeMember treat 0 as "not found".
     */
    public static long essOtlFindMember(java.lang.Object context, long hOutline, String memberName) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlFindMember(context, hOutline, memberName);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262164), mapiEx);
		}
	}
	
    public static long essOtlFindAlias(java.lang.Object context, long hOutline, String aliasTable, String aliasName) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlFindAlias(context, hOutline, aliasTable, aliasName);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262165), mapiEx);
		}
	}
	
    public static EssMemberProperties essOtlGetMemberInfo(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
    	return essOtlGetMemberInfo(context, hOutline, hMember, false);
    }
    
    /**
     * Wraps the single handle in a one-element array and returns element 0 of the batched result.
     */
    public static EssMemberProperties essOtlGetMemberInfo(java.lang.Object context, long hOutline, long hMember, boolean withDetails) throws
	EssException {
		EssMemberProperties[] infoList = essOtlGetMemberInfo(context, hOutline, new long[] {
			hMember
		}, withDetails);
		return infoList[0];
	}
	
    public static EssMemberProperties[] essOtlGetMemberInfo(java.lang.Object context, long hOutline, long[] handle) throws
    EssException {
    	return essOtlGetMemberInfo(context, hOutline, handle, false);
    }
    
    /**
     * Basic info variant, used here where only member names are needed, as in getChildMemberNames
     * and verifyOutline.
     */
    public static EssMemberProperties[] essOtlGetBasicMemberInfo(java.lang.Object context, long hOutline, long[] handle) throws
	EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, handle);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262166), mapiEx);
		}
	}
	
	public static EssMemberProperties[] essOtlGetMemberInfo(java.lang.Object context, long hOutline, long[] handle, boolean withDetails) throws
	EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetMemberInfo(context, hOutline, handle, withDetails);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262166), mapiEx);
		}
	}
	
    /**
     * Returns four names: parent, previous sibling, next sibling and first child. A missing
     * relative (handle 0) yields "", e.g. a top member with no children gives {"", prev, next,
     * ""}.
     */
    public static String[] essOtlGetRelatedMemberNames(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			String[] infoList = new String[4];
			EssMemberProperties info;
			info = null;
			long hParent, hPrevSibling, hNextSibling, hChild;
			// Each relative is looked up and named with its own one-element basic info call, so a
			// member with all four relatives costs eight outline API calls.
			hParent = EssOlapPluginOutlineApi.essOtlGetParent(context, hOutline, hMember);
			if (hParent == 0) {
				infoList[0] = "";
			}
			else {
				info = EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, new long[] {
					hParent
				})[0];
				infoList[0] = info.szMember;
			}
			hPrevSibling = EssOlapPluginOutlineApi.essOtlGetPrevSibling(context, hOutline, hMember);
			if (hPrevSibling == 0) {
				infoList[1] = "";
			}
			else {
				info = EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, new long[] {
					hPrevSibling
				})[0];
				infoList[1] = info.szMember;
			}
			hNextSibling = EssOlapPluginOutlineApi.essOtlGetNextSibling(context, hOutline, hMember);
			if (hNextSibling == 0) {
				infoList[2] = "";
			}
			else {
				info = EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, new long[] {
					hNextSibling
				})[0];
				infoList[2] = info.szMember;
			}
			hChild = EssOlapPluginOutlineApi.essOtlGetChild(context, hOutline, hMember);
			if (hChild == 0) {
				infoList[3] = "";
			}
			else {
				info = EssOlapPluginOutlineApi.essOtlGetBasicMemberInfo(context, hOutline, new long[] {
					hChild
				})[0];
				infoList[3] = info.szMember;
			}
			return infoList;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262167), mapiEx);
		}
	}
	
	/**
	 * Returns {member handles, member properties, count}; the count is the total count
	 * when option 8 is set in query_options, otherwise the returned count.
	 */    
    public static Object[] essOtlExecuteQueryEditMode(java.lang.Object context, long hOutline, String query_szNode, int query_type, int query_options,
			String query_szDimName, String query_szMember, String query_szStripChrs, int rageInfo_start, int rangeInfo_maxCount) throws
			EssException {
		
		try {
			// Bit 256 is ORed into the caller's options so this query always runs in edit mode:
			// options 8 become 264.
			int MO_EDIT_MODE = 256;
			EssOtlPredicate predicate = new EssOtlPredicate();
			predicate.setQuery(query_type);
			predicate.setOptions(query_options | MO_EDIT_MODE);
			predicate.setDimension(query_szDimName);
			predicate.setString1(query_szMember);
			predicate.setString2(query_szStripChrs);
			
			// Counts start with the caller's range and zeroed totals; the outline API can fill in
			// the total and returned counts, which are read back below.
			EssOtlMemberCounts otlMemberCounts = new EssOtlMemberCounts();
			otlMemberCounts.setStart(rageInfo_start);
			otlMemberCounts.setMaxCount(rangeInfo_maxCount);
			otlMemberCounts.setReturnCount(0);
			otlMemberCounts.setTotalCount(0);
			
			ArrayList hMembers = EssOlapPluginOutlineApi.essOtlExecuteQueryEditMode(context, hOutline, query_szNode, predicate, otlMemberCounts);
			long[] hMembersLong = null;
			EssMemberProperties[] memberInfoList = new EssMemberProperties[hMembers.size()];
			// With no matches the handles stay null and the properties are a zero-length array;
			// otherwise details are fetched for all matches in one call.
			if (!hMembers.isEmpty()) {
				Long[] hMembersLongT = (Long[]) hMembers.toArray(new Long[0]);
				hMembersLong = new long[hMembersLongT.length];
				for (int i = 0; i < hMembersLongT.length; i++) {
					hMembersLong[i] = hMembersLongT[i].longValue();
				}
				memberInfoList = essOtlGetMemberInfo(context, hOutline, hMembersLong, true);
			}
			Object result[] = new Object[3];
			result[0] = hMembersLong;
			result[1] = memberInfoList;
			// Bit 8 of the caller's options chooses which count is reported: total count when set,
			// returned count otherwise, e.g. options 9 report the total.
			if ((query_options & 8) > 0) {
				result[2] = new Integer((int) otlMemberCounts.getTotalCount());
			}
			else {
				result[2] = new Integer((int) otlMemberCounts.getReturnCount());
			}
			return result;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262281), mapiEx);
		}
	}
	
    /**
     * Returns the member properties of the members that are found.
     *
     * @param members can be a fully qualified member name or a name that is
     *                resolvable in Ralnetia.
     */
    public static EssMemberProperties[] essOtlGetMembers(java.lang.Object context, long hOutline, String[] members) throws
    EssException {
		try {
			// A null names array is treated as empty and gives an empty result.
			int numMembers = (members == null) ? 0 : members.length;
			EssMemberProperties[] memberInfoList = new EssMemberProperties[numMembers];
			long[] hMembersLong = new long[numMembers];
			ArrayList hMembers = new ArrayList();
			for (int i = 0; i < numMembers; i++) {
				hMembersLong[i] = EssOlapPluginOutlineApi.essOtlFindMember(context, hOutline, members[i]);
				// Names that are not found (handle 0) are dropped, so the result can be shorter
				// than the input: {"A", "X", "B"} with X unknown gives two entries, for A and B.
				if (hMembersLong[i] != 0) {
					hMembers.add(new Long(hMembersLong[i]));
				}
			}
			// When no name is found the method returns the initial array sized to the input,
			// holding only nulls.
			if (!hMembers.isEmpty()) {
				Long[] hMembersLongT = (Long[]) hMembers.toArray(new Long[0]);
				hMembersLong = new long[hMembersLongT.length];
				for (int i = 0; i < hMembersLongT.length; i++) {
					hMembersLong[i] = hMembersLongT[i].longValue();
				}
				memberInfoList = EssOlapPluginOutlineApi.essOtlGetMemberInfo(context, hOutline, hMembersLong);
			}
			return memberInfoList;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262168), mapiEx);
		}
	}
	
    /**
     * Returns null instead of throwing when the parent has no renegade member (handle 0).
     */
    public static EssMemberProperties essOtlGetRenegadeMember(java.lang.Object context, long hOutline, long hParent) throws
    EssException {
		try {
			long memberHandle = EssOlapPluginOutlineApi.essOtlGetRenegadeMember(context, hOutline, hParent);
			if (memberHandle == 0) {
				return null;
			}
			return essOtlGetMemberInfo(context, hOutline, memberHandle);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262274), mapiEx);
		}
	}
	
    public static void essOtlSetRenegadeMember(java.lang.Object context, long hOutline, long hParent, long hMember) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetRenegadeMember(context, hOutline, hParent, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262275), mapiEx);
		}
	}
	
    public static long essOtlGetAssociatedBaseDimension(java.lang.Object context, long hOutline, long hAttrDim) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetAssociatedBaseDimension(context, hOutline, hAttrDim);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262290), mapiEx);
		}
	}
	

    
    /**
     * Read and write of the outline's name type; both are direct delegations with their own method
     * identifiers.
     */
    public static short essOtlGetOutlineNameType(java.lang.Object context, long hOutline) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetOutlineNameType(context, hOutline);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262276), mapiEx);
		}
	}
	
    public static void essOtlSetOutlineNameType(java.lang.Object context, long hOutline, short nameType) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetOutlineNameType(context, hOutline, nameType);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262277), mapiEx);
		}
	}
	
    /**
     * The short passed as nameType is forwarded as the implied-share setting.
     */
    public static void essOtlSetImpliedShare(java.lang.Object context, long hOutline, short nameType) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetImpliedShare(context, hOutline, nameType);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262278), mapiEx);
		}
	}
    
    public static int essOtlGetOutlineVersion(java.lang.Object context, long hOutline) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetOutlineVersion(context, hOutline);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262279), mapiEx);
		}
	}
    
    public static int essOtlGetOPGVersion(java.lang.Object context, long hOutline) throws
    EssException {
    	try {
    		return EssOlapPluginOutlineApi.essOtlGetOPGVersion(context, hOutline);
    	}
    	catch (Throwable mapiEx) {
    		throw ex_olap(EssOrbPlugin.getMethodName(262282), mapiEx);
    	}
    }

	/**
	 * @see #essOtlSetMemberInfo
	 */
    public static EssMemberProperties essOtlFindMemberInfoOnId(java.lang.Object context, long hOutline, String szMbrID) throws
    EssException {
     // Returns null when no member has the given ID; otherwise full member info for the one handle
     // found.
     try {
		EssMemberProperties infoList = null;
		long hMember = EssOlapPluginOutlineApi.essOtlFindMemberOnId(context, hOutline, szMbrID);
		if(hMember != 0)
			infoList = EssOlapPluginOutlineApi.essOtlGetMemberInfo(context, hOutline, new long[] {hMember})[0];
		return infoList;
	  }
	  catch (Throwable mapiEx) {
		throw ex_olap(EssOrbPlugin.getMethodName(262169), mapiEx);
	  }
  }
    
    /**
     * Set the member Info to the Outline
     * @param context
     * @param hOutline
     * @param hMember
     * @param memberProps
     * @throws EssException
     */
    public static void essOtlSetMemberInfo(java.lang.Object context,
    		                               long hOutline, long hMember,
    		                               EssMemberProperties memberProps)
    	throws EssException {
       // Converts the properties with the same mapping used by essOtlAddMember before writing them
       // to the existing member hMember.
       try {
    	    EssOtlMemberInfo otlMember = convEssMemberPropertiesToEssOtlMemberInfo(memberProps);
    	    EssOlapPluginOutlineApi.essOtlSetMemberInfo(context, hOutline, hMember, otlMember);
       }
       catch (Throwable mapiEx) {
    	     throw ex_olap(EssOrbPlugin.getMethodName(262171), mapiEx);
       }

    }
    
    /**
     * These navigation methods return raw handles; 0 is the value the walks in this class treat as
     * the end of a chain or a missing relative.
     */
    public static long essOtlGetFirstMember(java.lang.Object context, long hOutline) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetFirstMember(context, hOutline);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262172), mapiEx);
		}
	}
	
    public static long essOtlGetChild(java.lang.Object context, long hOutline, long hParent) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetChild(context, hOutline, hParent);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262173), mapiEx);
		}
	}
	
    public static long essOtlGetParent(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetParent(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262174), mapiEx);
		}
	}
	
    public static long essOtlGetNextSibling(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetNextSibling(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262175), mapiEx);
		}
	}
	
    public static long essOtlGetPrevSibling(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetPrevSibling(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262176), mapiEx);
		}
	}
	
    public static long essOtlGetNextSharedMember(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetNextSharedMember(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262177), mapiEx);
		}
	}
	
    public static String essOtlGetMemberLastFormula(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			// Formula read and write methods delegate directly; each failure is tagged with its
			// own method identifier.
			return EssOlapPluginOutlineApi.essOtlGetMemberLastFormula(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262178), mapiEx);
		}
	}
	
    public static String essOtlGetMemberFormula(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetMemberFormula(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262179), mapiEx);
		}
	}
	
    public static void essOtlSetMemberFormula(java.lang.Object context, long hOutline, long hMember, String formula) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetMemberFormula(context, hOutline, hMember, formula);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262180), mapiEx);
		}
	}
    
    public static void essOtlDeleteMemberFormula(java.lang.Object context, long hOutline, long hMember) throws
	EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteMemberFormula(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262181), mapiEx);
		}
	}
	
    public static String essOtlGetMemberAlias(java.lang.Object context, long hOutline, long hMember, String alias_table_name) throws
    EssException {
		try {
			// A null alias from the outline API is turned into "", so callers cannot tell a
			// missing alias from an empty one.
			String alias = EssOlapPluginOutlineApi.essOtlGetMemberAlias(context, hOutline, hMember, alias_table_name);
			if (alias == null)
				alias = "";
			return alias;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262182), mapiEx);
		}
	}
	
	/**
	 * Returns the alias table index from the outline API as is.
	 */
	public static int essOtlGetAliasTableIndex(java.lang.Object context, long hOutline, String alias_table_name) throws
	    EssException {
		try {
			int index = EssOlapPluginOutlineApi.essOtlGetAliasTableIndex(context, hOutline, alias_table_name);
			return index;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196628), mapiEx);
		}
	}
	
    public static void essOtlSetMemberAlias(java.lang.Object context, long hOutline, long hMember, String alias_table_name, String
			newAliasValue) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetMemberAlias(context, hOutline, hMember, alias_table_name, newAliasValue);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262183), mapiEx);
		}
	}
	
    public static void essOtlDeleteMemberAlias(java.lang.Object context, long hOutline, long hMember, String alias_table_name) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteMemberAlias(context, hOutline, hMember, alias_table_name);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262184), mapiEx);
		}
	}
	
    public static String essOtlGetMemberCommentEx(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetMemberCommentEx(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262185), mapiEx);
		}
	}
	
    public static void essOtlSetMemberCommentEx(java.lang.Object context, long hOutline, long hMember, String comment) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetMemberCommentEx(context, hOutline, hMember, comment);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262186), mapiEx);
		}
	}
	
    public static String[] essOtlGetDimensionUserAttributes(java.lang.Object context, long hOutline, String szBaseDim) throws
    EssException {
		try {
			// Builds a predicate with query type 16 on the base dimension and a range of start 0
			// and maximum 0 before asking for the dimension's user attributes.
			EssOtlPredicate predicate = new EssOtlPredicate();
			EssOtlMemberCounts memberCounts = new EssOtlMemberCounts();
			predicate.setQuery(16L);
			predicate.setDimension(szBaseDim);
			memberCounts.setStart(0);
			memberCounts.setMaxCount(0);
			return EssOlapPluginOutlineApi.essOtlGetDimensionUserAttributes(context, hOutline, predicate, memberCounts);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262214), mapiEx);
		}
	}
	
    public static String[] essOtlGetUserAttributes(java.lang.Object context, long hOutline, long hMember) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetUserAttributes(context, hOutline, hMember);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262187), mapiEx);
		}
	}
	
    public static void essOtlSetUserAttribute(java.lang.Object context, long hOutline, long hMember, String newUserAttribute)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetUserAttribute(context, hOutline, hMember, newUserAttribute);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262188), mapiEx);
		}
	}
	
    public static void essOtlDeleteUserAttribute(java.lang.Object context, long hOutline, long hMember, String userAttribute) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteUserAttribute(context, hOutline, hMember, userAttribute);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262189), mapiEx);
		}
	}

	/**
	 * Gets and sets named property values on one dimension; the set form returns a String array
	 * from the outline API.
	 */
	public static EssValueAny[] essOtlGetPropertyValuesMS(java.lang.Object context, long hOutline, String dimensionName,
			String[] propertyNames) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetPropertyValuesMS(context, hOutline, dimensionName, propertyNames);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196632), mapiEx);
		}
	}
	
	public static String[] essOtlSetPropertyValuesMS(java.lang.Object context, long hOutline, String dimensionName,
			String[] propertyNames, EssValueAny[] propertyValues) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlSetPropertyValuesMS(context, hOutline, dimensionName, propertyNames, propertyValues);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196633), mapiEx);
		}
	}
	
	/**
	 * Two forms look up dimension properties, one by name and one by numeric type, with separate
	 * method identifiers.
	 */
	public static EssPropertyInfo[] essOtlGetDimensionProperties(java.lang.Object context, long hOutline, String dimensionName,
			String[] propertyNames) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetDimensionProperties(context, hOutline, dimensionName, propertyNames);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196635), mapiEx);
		}
	}

	public static EssPropertyInfo[] essOtlGetDimensionProperties(java.lang.Object context, long hOutline, String dimensionName,
			int[] propertyTypes) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetDimensionProperties(context, hOutline, dimensionName, propertyTypes);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196636), mapiEx);
		}
	}

	
    /**
     * Searches a dimension for members whose property compares to propertyValue with
     * propertyOperator, within the given start and count. Returns {handles, detailed properties,
     * returned count}.
     */
    public static Object[] essOtlQueryMembersWithPropertyValue(java.lang.Object context, long hOutline, String dimensionName,
							  String propertyName, short propertyOperator, EssValueAny propertyValue,
							  int queryStart, int queryCount) throws EssException {
    	try {
    		EssOtlMemberCounts memberCounts = new EssOtlMemberCounts();
			memberCounts.setStart(queryStart);
			memberCounts.setMaxCount(queryCount);
			memberCounts.setReturnCount(0);
			memberCounts.setTotalCount(0);
			long[] result = EssOlapPluginOutlineApi.essOtlQueryMembersWithPropertyValue(context, hOutline, dimensionName,
																				   propertyName, propertyOperator,
																				   propertyValue, memberCounts);
			Object[] a = new Object[3];
			EssMemberProperties[] infoList = null;
			// A null handle result leaves the properties null as well; the returned count is still
			// read from the counts object.
			if (result != null) {
				infoList = new EssMemberProperties[result.length];
				infoList = essOtlGetMemberInfo(context, hOutline, result, true);
			}
			a[0] = result;
			a[1] = infoList;
			a[2] = new Integer((int)memberCounts.getReturnCount());
    		return a;
    	}
    	catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196634), mapiEx);
		}
    }
  
    /**
     * Reads a five-string predicate: query type and options as integers at 0 and 1, then
     * dimension, first string and second string. Non-numeric entries throw NumberFormatException.
     */
    private static EssOtlPredicate convEssiOtlPredicateToEssOtlPredicate(String[] predicate) {
    	EssOtlPredicate otlPredicate = new EssOtlPredicate();
		otlPredicate.setQuery(Integer.parseInt(predicate[0]));
		otlPredicate.setOptions(Integer.parseInt(predicate[1]));
		otlPredicate.setDimension(predicate[2]);
		otlPredicate.setString1(predicate[3]);
		otlPredicate.setString2(predicate[4]);
		return otlPredicate;
	}

	/**
	 * Layout of the int array used by both count conversions: start, maximum count, total count,
	 * returned count. Each long value is narrowed with an int cast.
	 */
	private static int[] convEssOtlMemberCountsToEssiOtlMemberCounts(EssOtlMemberCounts otlMemberCounts) {
    	int[] memberCounts = new int[4];
		memberCounts[0] = (int) otlMemberCounts.getStart();
		memberCounts[1] = (int) otlMemberCounts.getMaxCount();
		memberCounts[2] = (int) otlMemberCounts.getTotalCount();
		memberCounts[3] = (int) otlMemberCounts.getReturnCount();
		return memberCounts;
	}

    /**
     * Builds a fresh counts object from the same four-slot layout; the array passed in is only
     * read.
     */
    private static EssOtlMemberCounts convEssiOtlMemberCountsToEssOtlMemberCounts(int[] memberCounts) {
    	EssOtlMemberCounts otlMemberCounts = new EssOtlMemberCounts();
    	otlMemberCounts.setStart(memberCounts[0]);
    	otlMemberCounts.setMaxCount(memberCounts[1]);
    	otlMemberCounts.setTotalCount(memberCounts[2]);
    	otlMemberCounts.setReturnCount(memberCounts[3]);
		return otlMemberCounts;
	}
    
    /**
     * Narrowing keeps only the low 32 bits: 4294967297 becomes 1. A null array gives null.
     */
    private static int[] conv_longArr_to_intArr(long[] index) {
    	if (index == null)
    		return null;
    	int length = index.length;
    	int[] intIndex = new int[length];
    	for(int i = 0; i < length; i++)
    		intIndex[i] = (int)index[i];
    	return intIndex;
    }
    
    /**
     * Widening copy; every int value is preserved. A null array gives null.
     */
    private static long[] conv_intArr_to_longArr(int[] index) {
    	if (index == null)
    		return null;
    	int length = index.length;
    	long[] longIndex = new long[length];
    	for(int i = 0; i < length; i++)
    		longIndex[i] = index[i];
    	return longIndex;
    }

	/**
	 * Converts the string predicate and the int counts before the query. memberCounts is read into
	 * a new counts object, and nothing is copied back into the array by this method.
	 */
	public static long[] essOtlQueryMembers(java.lang.Object context, long hOutline, long nodeToQuery, String[] predicate, int[] memberCounts)
			throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlQueryMembers(context, hOutline, nodeToQuery, convEssiOtlPredicateToEssOtlPredicate(predicate),
					convEssiOtlMemberCountsToEssOtlMemberCounts(memberCounts));
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196612), mapiEx);
		}
	}
	
	/**
	 * Same predicate and count handling as essOtlExecuteQueryEditMode, including the forced
	 * edit-mode bit 256 and the bit 8 choice of count, but starting from a named node.
	 */
	public static Object[] essOtlQueryMembersByName(java.lang.Object context, long hOutline, String queryNode, int query_type, int query_options,
			String query_szDimName, String query_szMember, String query_szStripChrs, int rageInfo_start, int rangeInfo_maxCount)
			throws EssException {
		try {
			int MO_EDIT_MODE = 256;
			EssOtlPredicate predicate = new EssOtlPredicate();
			predicate.setQuery(query_type);
			predicate.setOptions(query_options | MO_EDIT_MODE);
			predicate.setDimension(query_szDimName);
			predicate.setString1(query_szMember);
			predicate.setString2(query_szStripChrs);
			
			EssOtlMemberCounts otlMemberCounts = new EssOtlMemberCounts();
			otlMemberCounts.setStart(rageInfo_start);
			otlMemberCounts.setMaxCount(rangeInfo_maxCount);
			otlMemberCounts.setReturnCount(0);
			otlMemberCounts.setTotalCount(0);
			
			long[] result = EssOlapPluginOutlineApi.essOtlQueryMembersByName(context, hOutline, queryNode, predicate, otlMemberCounts);
			Object[] a = new Object[3];
			EssMemberProperties[] infoList = null;
			// Handles come back as a primitive array here, so no unboxing is needed before the
			// detailed info call.
			if (result != null) {
				infoList = new EssMemberProperties[result.length];
				infoList = essOtlGetMemberInfo(context, hOutline, result, true);
			}
			a[0] = result;
			a[1] = infoList;
			if ((query_options & 8) > 0) {
				a[2] = new Integer((int) otlMemberCounts.getTotalCount());
			}
			else {
				a[2] = new Integer((int) otlMemberCounts.getReturnCount());
			}
			return a;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196613), mapiEx);
		}
	}

	/**
	 * Builds an attribute query. member and attributeDim may each be a Long handle or a String
	 * name; any other type fails the String cast with ClassCastException.
	 */
	private static EssOtlAttributeQuery convEssiOtlAttributeQueryToEssOtlAttributeQuery(Object member,
			short member_mbrType, short member_outputMbrType, String[] member_Attribute, short member_operation,
			Object attributeDim) throws EssException {
		EssOtlAttributeQuery otlAttributeQuery = new EssOtlAttributeQuery();
		if (member != null) {
			// The handle flag tells the outline API which of the member fields it should read.
			boolean isHandle = member instanceof Long;
			otlAttributeQuery.setBInputMemberIsHandle(isHandle);
			if (isHandle) {
				otlAttributeQuery.setHMember(((Long) member).longValue());
			}
			else {
				otlAttributeQuery.setMember((String) member);
			}
		}
		if (attributeDim != null) {
			if (attributeDim instanceof Long) {
				otlAttributeQuery.setAttributeDimensionHMember(((Long) attributeDim).longValue());
			}
			else {
				otlAttributeQuery.setAttributeDimensionName((String) attributeDim);
			}
		}
		otlAttributeQuery.setInputMemberType(member_mbrType);
		otlAttributeQuery.setOutputMemberType(member_outputMbrType);
		otlAttributeQuery.setAttribute(convEssiAttributeValueToEssAttributeValue(member_Attribute));
		otlAttributeQuery.setOperation(member_operation);
		return otlAttributeQuery;
	}

	/**
	 * Runs an attribute query and returns {handles, detailed properties, validity sets}. With
	 * validity_type 2 each independent member item becomes a handle plus properties; with 3 each
	 * becomes a member name.
	 */
	public static Object[] essOtlQueryAttributes(java.lang.Object context, long hOutline, Object member, short member_mbrType,
			short member_outputMbrType, short member_operation, String[] member_Attribute, Object attributeDim,
			EssVAValiditySet validityInfo, short validity_type, int rageInfo_start, int rangeInfo_maxCount) throws EssException {
		try {
			EssVAValiditySet varyingAttributeValidity = null;
			EssOtlMemberCounts otlMemberCounts = new EssOtlMemberCounts();
			otlMemberCounts.setStart(rageInfo_start);
			otlMemberCounts.setMaxCount(rangeInfo_maxCount);
			otlMemberCounts.setReturnCount(0);
			otlMemberCounts.setTotalCount(0);
			EssVAValiditySet validitySet = null;
			// The outline API returns a pair: index 0 holds the handles and index 1 the validity
			// sets.
			Object a[] = EssOlapPluginOutlineApi.essOtlQueryAttributes(context, hOutline, convEssiOtlAttributeQueryToEssOtlAttributeQuery(member,
					member_mbrType, member_outputMbrType, member_Attribute, member_operation, attributeDim), validityInfo, validity_type,
					otlMemberCounts);
			long[] result = (long[]) a[0];
			EssVAValiditySet[] varyingAttributeValidityArray = (EssVAValiditySet[]) a[1];
			Object aa[] = new Object[3];
			EssMemberProperties[] infoList = null;
			if (result != null) {
				infoList = new EssMemberProperties[result.length];
				infoList = essOtlGetMemberInfo(context, hOutline, result, true);
			}
			if ((varyingAttributeValidityArray != null) && (varyingAttributeValidityArray.length > 0)) {
				for (int i = 0; i < varyingAttributeValidityArray.length; i++) {
					if ((varyingAttributeValidityArray[i] != null) && (varyingAttributeValidityArray[i].indepMbrs != null)) {
						EssOtlMbrItem[] mbrItems = new EssOtlMbrItem[varyingAttributeValidityArray[i].indepMbrs.length];
						for (int j = 0; j < mbrItems.length; j++) {
							// Type 2: the item's hash key serves as the member handle, and full
							// details for it replace the item in place.
							if (validity_type == 2) {
								mbrItems[j] = (EssOtlMbrItem) varyingAttributeValidityArray[i].indepMbrs[j];
								EssVAValiditySet.EssMemberPropertiesAndHandle essMbrPropsNHdls = varyingAttributeValidityArray[i].new EssMemberPropertiesAndHandle();
								essMbrPropsNHdls.hMbrHdl = mbrItems[j].hashKey();
								essMbrPropsNHdls.mbrProps = essOtlGetMemberInfo(context, hOutline, mbrItems[j].hashKey(), true);
								varyingAttributeValidityArray[i].indepMbrs[j] = essMbrPropsNHdls;
							} else if (validity_type == 3) {
								varyingAttributeValidityArray[i].type = 3;
								mbrItems[j] = (EssOtlMbrItem) varyingAttributeValidityArray[i].indepMbrs[j];
								varyingAttributeValidityArray[i].indepMbrs[j] = mbrItems[j].getMbrInfo().getMember();
							}
						}
					}
				}
			}
			aa[0] = result;
			aa[1] = infoList;
			aa[2] = varyingAttributeValidityArray;
			return aa;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196615), mapiEx);
		}
	}

	/**
	 * Hands the member handles back to the outline API to be freed.
	 */
	public static void essOtlFreeMembers(java.lang.Object context, long hOutline, long[] hMembers) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlFreeMembers(context, hOutline, hMembers);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196616), mapiEx);
		}
	}
	
    /**
     * Single-query form: the query node is passed in the dimName slot and szDimName as the one
     * property value, and only the first row of the result is returned.
     */
    public static Object[] essOtlQueryMembersEx(java.lang.Object context, long hOutline, String szQueryFromNode, String szDimName, int
			iQueryType) throws EssException {
		Object result[] = new Object[3];
		Object mbrs[][] = essOtlQueryMembersEx(context, hOutline, szQueryFromNode, new String[] {
			szDimName
		}, new int[] {
			iQueryType
		});
		result[0] = mbrs[0][0];
		result[1] = mbrs[0][1];
		result[2] = mbrs[0][2];
		return result;
	}
    
    /**
     * Runs one query per entry of query_type and returns one {handles, properties, count} row per
     * result. All handles are first merged so member info is fetched in a single batch.
     */
    public static Object[][] essOtlQueryMembersEx(java.lang.Object context, long hOutline, String dimName, String[] propertyValue, int[] query_type)
    		throws EssException {
    	try {
    		long[] hMembers = null;
    		// Widens each int query type to long, the type the outline API takes.
    		long[] otlQueryType = new long[query_type.length];
    		for (int i = 0; i < otlQueryType.length; i++) {
    			otlQueryType[i] = query_type[i];
    		}
    		EssOtlQueryMembersExResult[] result = EssOlapPluginOutlineApi.essOtlQueryMembersEx(context, hOutline, dimName, propertyValue, otlQueryType);
    		int size = 0;
    		// Sums the lengths of all non-null handle arrays; results 2, null and 3 give 5 slots.
    		for(int i=0; i<result.length; i++)
    			size += (result[i].getMembers() == null ? 0 : result[i].getMembers().length );
    		long tempHMembers[] = new long[size];
    		int index = 0, length = 0;
    		hMembers = null;
    		for (int i = 0; i < result.length; i++) {
    			hMembers = result[i].getMembers();
    			if (hMembers != null) {
    				// Copies each result's handles after the previous ones; index tracks the next
    				// free slot.
    				System.arraycopy(hMembers, 0, tempHMembers, index, hMembers.length);
    				index = index + hMembers.length;
    			}
    		}
    		Object[][] hMembersA = new Object[result.length][3];
    		EssMemberProperties[] infoList = null;
    		if(tempHMembers != null) {
    			infoList = new EssMemberProperties[tempHMembers.length];
    			infoList = essOtlGetMemberInfo(context, hOutline, tempHMembers, true);
    			for(int i=0; i<tempHMembers.length; i++) {
					EssOtlFieldInfo otlFieldInfo;
                    try {
                        // Four field queries fill the parent, child, previous and next member
                        // names. Each has its own empty catch, so a failed lookup leaves that one
                        // name as essOtlGetMemberInfo returned it.
                        otlFieldInfo = EssOlapPluginOutlineApi.essOtlGetMemberField(context, hOutline, tempHMembers[i], 4194304L, false);
                        infoList[i].ParentMbrName = (String)(otlFieldInfo.getFieldValue());
                    }	
                    catch(Throwable throwable1) {}				
                    try {
                        otlFieldInfo = EssOlapPluginOutlineApi.essOtlGetMemberField(context, hOutline, tempHMembers[i], 8388608L, false);
                        infoList[i].ChildMbrName = (String)(otlFieldInfo.getFieldValue());
                    }	
                    catch(Throwable throwable1) {}				
                    try {
                        otlFieldInfo = EssOlapPluginOutlineApi.essOtlGetMemberField(context, hOutline, tempHMembers[i], 2097152L, false);
                        infoList[i].PrevMbrName = (String)(otlFieldInfo.getFieldValue());
                    }	
                    catch(Throwable throwable1) {}				
                    try {
                        otlFieldInfo = EssOlapPluginOutlineApi.essOtlGetMemberField(context, hOutline, tempHMembers[i], 1048576L, false);
                        infoList[i].NextMbrName = (String)(otlFieldInfo.getFieldValue());
                    }	
                    catch(Throwable throwable1) {}				
				}
    		}
    		// Splits the merged info back per result: with sizes 2, null and 3, row 0 gets entries
    		// 0-1, row 1 gets null and count 0, row 2 gets entries 2-4.
    		index = 0;
    		for (int i = 0; i < result.length; i++) {
    			hMembers = result[i].getMembers();
    			length = 0;
       			EssMemberProperties[] members = null;
       			if(hMembers != null) {
    				members = new EssMemberProperties[hMembers.length];
    				System.arraycopy(infoList, index, members, 0, hMembers.length);
    				index = index + hMembers.length;
    			}
    			hMembersA[i][0] = hMembers;
    			hMembersA[i][1] = members;
    			if (hMembers == null)
    				hMembersA[i][2] = new Integer(0);
    			else
    				hMembersA[i][2] = new Integer(hMembers.length);
    		}
    		return hMembersA;
		} catch (Exception ex){
			throw ex_olap(EssOrbPlugin.getMethodName(196614), ex);
		}
    }

	public static void essOtlAddAliasCombination(java.lang.Object context, long hOutline, long hMember, String tableName, String alias,
			String description) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlAddAliasCombination(context, hOutline, hMember, tableName, alias, description);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262193), mapiEx);
		}
	}
	
    public static void essOtlDeleteAliasCombination(java.lang.Object context, long hOutline, long hMember, String tableName, String alias) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteAliasCombination(context, hOutline, hMember, tableName, alias);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262194), mapiEx);
		}
	}

    /**
     * Collects every alias combination by repeatedly asking for the one after the previous alias,
     * starting from "". Returns a flat array of alias and description pairs.
     */
    public static String[] essOtlGetAliasCombinations(java.lang.Object context, long hOutline, long hMember, String tableName) throws
    EssException {
		Vector aliasCombinations = new Vector();
		String alias[] = new String[2];
		String previousAlias;
		alias[0] = "";
		do {
			previousAlias = alias[0];
			alias = essOtlGetNextAliasCombination(context, hOutline, hMember, tableName, previousAlias);
			// The walk stops at a null reply, an empty alias or a null description: two
			// combinations give {a1, d1, a2, d2}.
			if ((alias != null) && (!alias[0].equals("")) && (alias[1] != null)) {
				aliasCombinations.add(alias);
			}
			else {
				break;
			}
		}
		while (true);
		int size = aliasCombinations.size();
		// With no combinations an empty array is returned, not null.
		if (size == 0)
			return new String[0];
		String combinations[] = new String[2 * size];
		int i = 0;
		for (int index = 0; index < size; index++) {
			alias = (String[]) aliasCombinations.elementAt(index);
			combinations[i++] = alias[0];
			combinations[i++] = alias[1];
		}
		return combinations;
	}

    /**
     * Single step of the walk used by essOtlGetAliasCombinations; the previous alias names where
     * to continue.
     */
    public static String[] essOtlGetNextAliasCombination(java.lang.Object context, long hOutline, long hMember, String tableName, String previousAlias)
    throws EssException {
    	try {
    		return EssOlapPluginOutlineApi.essOtlGetNextAliasCombination(context, hOutline, hMember, tableName, previousAlias);
    	} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262196), mapiEx);
    	}
    }

	/**
	 * Alias table creation, copy, rename, clear and delete delegate directly; each has its own
	 * method identifier for failures.
	 */
	public static void essOtlCreateAliasTable(java.lang.Object context, long hOutline_ptr, String tableName, int swap) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlCreateAliasTable(context, hOutline_ptr, tableName, swap);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262197), mapiEx);
		}
	}
	
    public static void essOtlCopyAliasTable(java.lang.Object context, long hOutline_ptr, String sTableSrc, String sTable, boolean ifOverwrite)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlCopyAliasTable(context, hOutline_ptr, sTableSrc, sTable, ifOverwrite);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262198), mapiEx);
		}
	}
    
    public static void essOtlRenameAliasTable(java.lang.Object context, long hOutline_ptr, String sOldTable, String sNewTable) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlRenameAliasTable(context, hOutline_ptr, sOldTable, sNewTable);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262199), mapiEx);
		}
	}
	
    public static void essOtlClearAliasTable(java.lang.Object context, long hOutline_ptr, String tableName_null) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlClearAliasTable(context, hOutline_ptr, tableName_null);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262200), mapiEx);
		}
	}

	/**
	 * Set the alias table as "Unique Member IDs"
	 * @param context
	 * @param hOutline
	 * @param aliasTable
	 * @throws EssException
	 */
    public static void essOtlSetAltMemberIdAliasTable(java.lang.Object context,
    		                           long hOutline,
    		                           String aliasTable)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetAltMemberIdAliasTable(context, hOutline, aliasTable);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262280), mapiEx);
		}
	}
	
    /**
     * Deletes the alias table named by the third argument.
     */
    public static void essOtlDeleteAliasTable(java.lang.Object context, long hOutline_ptr,String meme) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteAliasTable(context, hOutline_ptr, meme);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262201), mapiEx);
		}
	}
	
    /**
     * Sets a generation name for a level of the base dimension, with the uniqueness flag passed
     * through.
     */
    public static void essOtlSetGenName(java.lang.Object context, long hOutline, String szBaseDimName, short levelNumber, String szGenName,
			boolean bUnique) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetGenName(context, hOutline, szBaseDimName, levelNumber, szGenName, bUnique);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262202), mapiEx);
		}
	}
	
    public static String essOtlGetGenName(java.lang.Object context, long hOutline, String sBaseDim, short levelNumber) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetGenName(context, hOutline, sBaseDim, levelNumber);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262203), mapiEx);
		}
	}
	
    /**
     * Returns {name, uniqueness as text}, or null when the outline API returns no name for that
     * generation.
     */
    public static String[] essOtlGetGenNameEx(java.lang.Object context, long hOutline, String sBaseDim, short levelNumber) throws
    EssException {
		try {
			EssOtlGenLevelName otlGenName = null;
			otlGenName = EssOlapPluginOutlineApi.essOtlGetGenNameEx(context, hOutline, sBaseDim, levelNumber);
			if (otlGenName == null)
				return null;
			String result[] = new String[2];
			result[0] = otlGenName.getName();
			result[1] = "" + otlGenName.getUniqueness();
			return result;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262204), mapiEx);
		}
	}
	/**
	 * String form of a generation or level name: the number as text at 0, the name at 1.
	 */
	private static String[] convEssOtlGenLevelNameToEssiOtlGenLevelName(EssOtlGenLevelName otlGenLevelName) {
		String[] genLevelName = new String[2];
		genLevelName[0] = otlGenLevelName.getNumber() + "";
		genLevelName[1] = otlGenLevelName.getName();
		return genLevelName;
	}

	/**
	 * Reverse of the conversion above; a non-numeric number string throws NumberFormatException.
	 */
	private static EssOtlGenLevelName convEssiOtlGenLevelNameToEssOtlGenLevelName(String[] genLevelName) {
		EssOtlGenLevelName otlGenLevelName = new EssOtlGenLevelName();
		otlGenLevelName.setNumber(Short.parseShort(genLevelName[0]));
		otlGenLevelName.setName(genLevelName[1]);
		return otlGenLevelName;
	}

	/**
	 * Makes two calls, with 2 and with 0 as the last argument, and interleaves four strings per
	 * generation: number and name from the first, name and uniqueness from the second. Three
	 * generations give 12 strings, generation i starting at 4i.
	 */
	public static String[] essOtlGetGenNames(java.lang.Object context, long hOutline, String sBaseDim) throws
	EssException {
		try {
			EssOtlGenLevelName[] otlGenLevelInfoList = EssOlapPluginOutlineApi.essOtlGetGenNames(context, hOutline, sBaseDim,
					2L);
			// When the first call returns null the result is an empty array and the second call is
			// skipped.
			if (otlGenLevelInfoList == null)
				return new String[0];
			EssOtlGenLevelName[] otlGenLevelInfoNames = EssOlapPluginOutlineApi.essOtlGetGenNames(context, hOutline, sBaseDim,
					0L);
			int numGenerations = otlGenLevelInfoList.length;
			int NUM_INFO_PROPS = 4;
			String[] infoList = new String[numGenerations * NUM_INFO_PROPS];
			for (int i = 0; i < numGenerations; i++) {
				infoList[i * NUM_INFO_PROPS + 0] = new Short(otlGenLevelInfoList[i].getNumber()).toString();
				infoList[i * NUM_INFO_PROPS + 1] = otlGenLevelInfoList[i].getName();
				// Indexes the second result with the same i, so it must have at least as many
				// entries as the first.
				infoList[i * NUM_INFO_PROPS + 2] = otlGenLevelInfoNames[i].getName();
				infoList[i * NUM_INFO_PROPS + 3] = otlGenLevelInfoNames[i].getUniqueness() + "";
			}
			return infoList;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262205), mapiEx);
		}
	}
	
    public static void essOtlDeleteGenName(java.lang.Object context, long hOutline, String sBaseDim, short genNum) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteGenName(context, hOutline, sBaseDim, genNum);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262207), mapiEx);
		}
	}
	
    public static void essOtlSetLevelName(java.lang.Object context, long hOutline, String sBaseDim, short levelNumber, String sLevelName,
			boolean bUnique) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetLevelName(context, hOutline, sBaseDim, levelNumber, sLevelName, bUnique);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262208), mapiEx);
		}
	}
	
    public static String essOtlGetLevelName(java.lang.Object context, long hOutline, String sBaseDim, short levelNumber) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetLevelName(context, hOutline, sBaseDim, levelNumber);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262209), mapiEx);
		}
	}
	
    /**
     * Level counterpart of essOtlGetGenNameEx: {name, uniqueness as text}, or null when there is
     * none.
     */
    public static String[] essOtlGetLevelNameEx(java.lang.Object context, long hOutline, String sBaseDim, short levelNumber) throws
    EssException {
		try {
			EssOtlGenLevelName otlLevelName = null;
			otlLevelName = EssOlapPluginOutlineApi.essOtlGetLevelNameEx(context, hOutline, sBaseDim, levelNumber);
			if (otlLevelName == null)
				return null;
			String result[] = new String[2];
			result[0] = otlLevelName.getName();
			result[1] = "" + otlLevelName.getUniqueness();
			return result;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262210), mapiEx);
		}
	}
	
    /**
     * Level counterpart of essOtlGetGenNames, with the same two calls and four strings per level.
     */
    public static String[] essOtlGetLevelNames(java.lang.Object context, long hOutline, String sBaseDim) throws
    EssException {
		try {
			EssOtlGenLevelName[] otlLevelNameInfoList = EssOlapPluginOutlineApi.essOtlGetLevelNames(context, hOutline, sBaseDim,
					2L);
			if (otlLevelNameInfoList == null) {
				return new String[0];
			}
			EssOtlGenLevelName[] otlLevelNameInfoNames = EssOlapPluginOutlineApi.essOtlGetLevelNames(context, hOutline, sBaseDim,
					0L);
			int numGenerations = otlLevelNameInfoList.length;
			int NUM_INFO_PROPS = 4;
			String[] infoList = new String[numGenerations * NUM_INFO_PROPS];
			for (int i = 0; i < numGenerations; i++) {
				infoList[i * NUM_INFO_PROPS + 0] = new Short(otlLevelNameInfoList[i].getNumber()).toString();
				infoList[i * NUM_INFO_PROPS + 1] = otlLevelNameInfoList[i].getName();
				infoList[i * NUM_INFO_PROPS + 2] = otlLevelNameInfoNames[i].getName();
				infoList[i * NUM_INFO_PROPS + 3] = otlLevelNameInfoNames[i].getUniqueness() + "";
			}
			return infoList;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262211), mapiEx);
		}
	}

	public static void essOtlDeleteLevelName(java.lang.Object context, long hOutline, String sBaseDim, short genNum) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteLevelName(context, hOutline, sBaseDim, genNum);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262213), mapiEx);
		}
	}
	
    /**
     * Converts the string predicate and int range with the same helpers as essOtlQueryMembers
     * before asking for the dimension's user attributes.
     */
    public static String[] essOtlGetDimensionUserAttributes(java.lang.Object context, long hOutline, String[] query, int[] rangeInfo) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetDimensionUserAttributes(context, hOutline, convEssiOtlPredicateToEssOtlPredicate(query),
					convEssiOtlMemberCountsToEssOtlMemberCounts(rangeInfo));
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262214), mapiEx);
		}
	}
	
    public static String[] essOtlGetAssociatedAttributesInfo(java.lang.Object context, long hOutline, long hBaseMbr) throws
    EssException {
		throw new EssException("Not_implemented.",new Object[]{},3,5);
	}

	/**
	 * Dynamic time series alias methods work on member names rather than handles and delegate
	 * directly.
	 */
	public static String essOtlGetDTSMemberAlias(java.lang.Object context, long hOutline, String dtsMemberAlias, String alias) throws
    EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetDTSMemberAlias(context, hOutline, dtsMemberAlias, alias);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262216), mapiEx);
		}
	}
	
    public static void essOtlSetDTSMemberAlias(java.lang.Object context, long hOutline, String dtsMember, String alias_table_name,
			String newAliasValue) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetDTSMemberAlias(context, hOutline, dtsMember, alias_table_name, newAliasValue);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262217), mapiEx);
		}
	}
	
    public static void essOtlDeleteDTSMemberAlias(java.lang.Object context, long hOutline, String dtsMember, String alias_table_name) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteDTSMemberAlias(context, hOutline, dtsMember, alias_table_name);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262218), mapiEx);
		}
	}
	
    public static void essOtlEnableDTSMember(java.lang.Object context, long hOutline, String sDTSMember, short iGen, boolean bEnable) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlEnableDTSMember(context, hOutline, sDTSMember, iGen, bEnable);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262219), mapiEx);
		}
	}
	
    /**
     * Flattens enabled dynamic time series members into pairs of name and generation as text: two
     * members give {m1, g1, m2, g2}. A null reply gives an empty array.
     */
    public static String[] essOtlGetEnabledDTSMembers(java.lang.Object context, long hOutline) throws EssException {
		try {
			EssOtlDTSMemberInfo otlDTSMemberInfo[] = EssOlapPluginOutlineApi.essOtlGetEnabledDTSMembers(context, hOutline);
			if (otlDTSMemberInfo == null) {
				return new String[0];
			}
			String dtsMembers[] = new String[2 * otlDTSMemberInfo.length];
			int i = 0;
			for (i = 0; i < otlDTSMemberInfo.length; i++) {
				dtsMembers[2 * i] = otlDTSMemberInfo[i].getDTSMember();
				dtsMembers[2 * i + 1] = otlDTSMemberInfo[i].getGen() + "";
			}
			return dtsMembers;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262220), mapiEx);
		}
	}
	
    public static void essOtlAssociateAttributeMember(java.lang.Object context, long hOutline, long hBaseMbr, long hAttr) throws
    EssException {
		try {
			EssOlapPluginOutlineApi.essOtlAssociateAttributeMember(context, hOutline, hBaseMbr, hAttr);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262221), mapiEx);
		}
	}

    /**
     * Resolves both names first: the base member through essOtlFindMember, and the attribute
     * through essOtlFindAttributeMembers with "" as the dimension, taking the first handle found.
     * Each lookup reports its own failures.
     */
    public static void essOtlAssociateAttributeMember(java.lang.Object context, long hOutline, String memberName, String attrName) throws
	EssException {
		long hMemberBaseDim = essOtlFindMember(context, hOutline, memberName);
		long hMemberAttr = essOtlFindAttributeMembers(context, hOutline, attrName, "")[0];
		essOtlAssociateAttributeMember(context, hOutline, hMemberBaseDim, hMemberAttr);
	}
	
    public static void essOtlDisassociateAttributeMember(java.lang.Object context, long hOutline, long hBaseDim, long hAttrIn) throws
	EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDisassociateAttributeMember(context, hOutline, hBaseDim, hAttrIn);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262223), mapiEx);
		}
	}
	
    public static void essOtlAssociateAttributeDimension(java.lang.Object context, long hOutline, long hBaseDim, long hAttrDim)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlAssociateAttributeDimension(context, hOutline, hBaseDim, hAttrDim);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262224), mapiEx);
		}
	}
	
    public static void essOtlDisassociateAttributeDimension(java.lang.Object context, long hOutline, long hBaseDim, long hAttrDim) throws
	EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDisassociateAttributeDimension(context, hOutline, hBaseDim, hAttrDim);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262225), mapiEx);
		}
	}
	
    public static long[] essOtlGetAssociatedAttributes(java.lang.Object context, long hOutline, long hMember) throws
	EssException {
		try {
			long[] hAttr = EssOlapPluginOutlineApi.essOtlGetAssociatedAttributes(context, hOutline, hMember);
			return hAttr;
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262226), mapiEx);
		}
	}
	
    /**
     * Copies the attribute naming settings from the outline properties into the specification
     * object written by essOtlSetOutlineInfo.
     */
    private static EssAttributeSpecs convEssiAttributeSpecseToEssAttributeSpecs(EssOutlineProperties attributeSpecs) {
		EssAttributeSpecs otlAttribSpecs = new EssAttributeSpecs();
		otlAttribSpecs.setGenNameBy(attributeSpecs.usGenNameBy);
		otlAttribSpecs.setUseNameOf(attributeSpecs.usUseNameOf);
		otlAttribSpecs.setDelimiter(attributeSpecs.cDelimiter);
		otlAttribSpecs.setDateFormat(attributeSpecs.usDateFormat);
		otlAttribSpecs.setBucketingType(attributeSpecs.usBucketingType);
		otlAttribSpecs.setDefaultTrueString(attributeSpecs.pszDefaultTrueString);
		otlAttribSpecs.setDefaultFalseString(attributeSpecs.pszDefaultFalseString);
		otlAttribSpecs.setDefaultAttrCalcDimName(attributeSpecs.pszDefaultAttrCalcDimName);
		otlAttribSpecs.setDefaultSumMbrName(attributeSpecs.pszDefaultSumMbrName);
		otlAttribSpecs.setDefaultCountMbrName(attributeSpecs.pszDefaultCountMbrName);
		otlAttribSpecs.setDefaultAverageMbrName(attributeSpecs.pszDefaultAverageMbrName);
		otlAttribSpecs.setDefaultMinMbrName(attributeSpecs.pszDefaultMinMbrName);
		otlAttribSpecs.setDefaultMaxMbrName(attributeSpecs.pszDefaultMaxMbrName);
		return otlAttribSpecs;
	}

    /**
     * Makes the given application and database active for the context and returns the short result
     * from the outline API.
     */
    public static short essSetActive(java.lang.Object context, String sAppName, String sDbName)
			throws EssException {
		try {
			return EssOlapPluginOutlineApi.essSetActive(context, sAppName, sDbName);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(65559), mapiEx);
		}
	}

	public static long[] essOtlFindAttributeMembers(java.lang.Object context, long hOutline, String memberToSearch, String dimensionToSearchIn)
			throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlFindAttributeMembers(context, hOutline, memberToSearch, dimensionToSearchIn);
		}
		catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262229), mapiEx);
		}
	}

	/**
	 * These uniqueness, original-name and member-ID methods delegate directly, each with its own
	 * method identifier.
	 */
	public static boolean essOtlGetDimNameUniq(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetDimNameUniq(context, hOutline, hMember);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262231), mapiEx);
		}
	}

	public static void essOtlSetDimNameUniq(java.lang.Object context, long hOutline, long hMember, boolean dimNameUniq) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetDimNameUniq(context, hOutline, hMember, dimNameUniq);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262230), mapiEx);
		}
	}

	public static String essOtlGetOriginalMemberName(java.lang.Object context, long hOutline, long member) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetOriginalMemberName(context, hOutline, member);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262232), mapiEx);
		}
	}

	public static void essOtlSetOriginalMemberName(java.lang.Object context, long hOutline, long parentHandle, String memberName)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetOriginalMemberName(context, hOutline, parentHandle, memberName);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262233), mapiEx);
		}
	}

	public static void essOtlSetMemberId(java.lang.Object context, long hOutline, long hMember, String mbrId) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetMemberId(context, hOutline, hMember, mbrId);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262234), mapiEx);
		}
	}

	public static void essOtlDeleteMemberId(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteMemberId(context, hOutline, hMember);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262235), mapiEx);
		}
	}

	public static boolean essOtlIsMemberNameUniqueWithinDim(java.lang.Object context, long hOutline, long hDim) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlIsMemberNameUniqueWithinDim(context, hOutline, hDim);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262236), mapiEx);
		}
	}

	public static boolean essOtlIsMemberNameUniqueWithinDimAtGenLevel(java.lang.Object context, long hOutline, long hDim, boolean isLevel,
			short genLevel) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlIsMemberNameUniqueWithinDimAtGenLevel(context, hOutline, hDim, isLevel, genLevel);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262237), mapiEx);
		}
	}

	/**
	 * Returns the count from the outline API unchanged as a long.
	 */
	public static long essOtlGetCountOfDupMemberNameInDim(java.lang.Object context, long hOutline, long hDim) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetCountOfDupMemberNameInDim(context, hOutline, hDim);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262238), mapiEx);
		}
	}

	public static boolean essOtlDimensionHasHybridChildren(java.lang.Object context, long hOutline) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlDimensionHasHybridChildren(context, hOutline);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262239), mapiEx);
		}
	}

	/**
	 * Aggregation level, compression dimension and query hint methods are plain delegations with
	 * their own method identifiers.
	 */
	public static short essOtlGetAggLevelUsage(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetAggLevelUsage(context, hOutline, hMember);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262242), mapiEx);
		}
	}

	public static void essOtlSetAggLevelUsage(java.lang.Object context, long hOutline, long hMember, short aggLevel) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetAggLevelUsage(context, hOutline, hMember, aggLevel);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262243), mapiEx);
		}
	}

	public static long essOtlGetASOCompressionDimension(java.lang.Object context, long hOutline) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetASOCompressionDimension(context, hOutline);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262244), mapiEx);
		}
	}

	public static void essOtlSetASOCompressionDimension(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetASOCompressionDimension(context, hOutline, hMember);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262245), mapiEx);
		}
	}

	public static short essOtlGetNumQueryHints(java.lang.Object context, long hOutline) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetNumQueryHints(context, hOutline);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262246), mapiEx);
		}
	}

	public static short essOtlGetQueryHintSize(java.lang.Object context, long hOutline) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetQueryHintSize(context, hOutline);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262247), mapiEx);
		}
	}

	public static void essOtlDeleteQueryHint(java.lang.Object context, long hOutline, short index) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteQueryHint(context, hOutline, index);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262248), mapiEx);
		}
	}

	public static void essOtlAddQueryHint(java.lang.Object context, long hOutline, long[] queryHint) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlAddQueryHint(context, hOutline, queryHint);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262249), mapiEx);
		}
	}

	/**
	 * Expands a query hint into member properties; a null handle result gives an empty array
	 * rather than null.
	 */
	public static EssMemberProperties[] essOtlGetQueryHint(java.lang.Object context, long hOutline, short index, short queryHintSize)
			throws EssException {
		try {
			long[] result = EssOlapPluginOutlineApi.essOtlGetQueryHint(context, hOutline, index, queryHintSize);
			EssMemberProperties[] infoList = null;
			if (result != null) {
				infoList = new EssMemberProperties[result.length];
				infoList = EssOlapPluginOutlineApi.essOtlGetMemberInfo(context, hOutline, result);
			}
			else {
				return new EssMemberProperties[0];
			}
			return infoList;
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262250), mapiEx);
		}
	}

	public static void essOtlSetQueryHint(java.lang.Object context, long hOutline, short index, long[] queryHint) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetQueryHint(context, hOutline, index, queryHint);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262251), mapiEx);
		}
	}

	public static int[] essOtlQueryGenerationInfo(java.lang.Object context, long hOutline, String dimName, int queryGens) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlQueryGenerationInfo(context, hOutline, dimName, queryGens);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196629), mapiEx);
		}
	}

	/**
	 * Smart list methods pass handles and names through to the outline API; only the error
	 * identifiers differ between them.
	 */
	public static EssOtlSmartListInfo[] essOtlGetSmartlistInfoByName(java.lang.Object context, long hOutline, String[] smartlistName)
			throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetSmartlistInfoByName(context, hOutline, smartlistName);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(196630), mapiEx);
		}
	}

	public static long EssOtlCreateSmartList(java.lang.Object context, long hOutline, String smartListName) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlCreateSmartList(context, hOutline, smartListName);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262252), mapiEx);
		}
	}

	public static void essOtlCreateProperty(java.lang.Object context, long hOutline, EssPropertyInfo propInfo, String sDimName_null)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlCreateProperty(context, hOutline, propInfo, sDimName_null);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262284), mapiEx);
		}
	}

	public static void essOtlDeleteProperty(java.lang.Object context, long hOutline, String dimensionName, String propertyName) throws
			EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteProperty(context, hOutline, dimensionName, propertyName);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262285), mapiEx);
		}
	}

	public static void essOtlUpdateProperty(java.lang.Object context, long hOutline, String dimName, String propName, EssPropertyState prop)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlUpdateProperty(context, hOutline, dimName, propName, prop);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262287), mapiEx);
		}
	}

	public static void essOtlEnableSystemProperties(java.lang.Object context, long hOutline, long hDim, int[] sysProps) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlEnableSystemProperties(context, hOutline, hDim, sysProps);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262288), mapiEx);
		}
	}

	public static EssSmartListProperties EssOtlFindSmartList(java.lang.Object context, long hOutline, String smartListName) throws
			EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlFindSmartList(context, hOutline, smartListName);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262253), mapiEx);
		}
	}

	public static void EssOtlDeleteSmartList(java.lang.Object context, long hOutline, long smartList) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlDeleteSmartList(context, hOutline, smartList);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262254), mapiEx);
		}
	}

	public static EssSmartListProperties EssOtlGetSmartListInfo(java.lang.Object context, long hOutline, long smartListHdl) throws
			EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetSmartListInfo(context, hOutline, smartListHdl);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262255), mapiEx);
		}
	}

	/**
	 * Writes the members, aliases, description and admin users into the smart list given by
	 * smartListHdl in one call.
	 */
	public static void EssOtlPutSmartList(java.lang.Object context, long hOutline, long smartListHdl, long[] members, String[] aliases,
			String description, String adminUsers) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlPutSmartList(context, hOutline, smartListHdl, members, aliases, description, adminUsers);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262256), mapiEx);
		}
	}

	public static long[] EssOtlGetAllSmartLists(java.lang.Object context, long hOutline) throws EssException {
		try {
			long[] result = EssOlapPluginOutlineApi.essOtlGetAllSmartLists(context, hOutline);
			return result;
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262257), mapiEx);
		}
	}

	public static long EssOtlGetSmartList(java.lang.Object context, long hOutline, long memberHdl) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetSmartList(context, hOutline, memberHdl);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262258), mapiEx);
		}
	}

	public static void EssOtlSetSmartList(java.lang.Object context, long hOutline, long memberHdl, long smartListHdl) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetSmartList(context, hOutline, memberHdl, smartListHdl);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262259), mapiEx);
		}
	}

	public static String EssOtlExportSmartList(java.lang.Object context, long hOutline, long smartListHdl) throws EssException {
		try {
			String result = EssOlapPluginOutlineApi.essOtlExportSmartList(context, hOutline, smartListHdl);
			return result;
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262260), mapiEx);
		}
	}

	public static void EssOtlImportSmartList(java.lang.Object context, long hOutline, long smartListHdl, String smartListPkg)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlImportSmartList(context, hOutline, smartListHdl, smartListPkg);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262261), mapiEx);
		}

	}

	public static void essOtlSetMemberType(java.lang.Object context, long hOutline, long hMember, short mType) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetMemberType(context, hOutline, hMember, mType);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262263), mapiEx);
		}
	}

	public static void essOtlSetFormatString(java.lang.Object context, long hOutline, long hMember, String frmtStr) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetFormatString(context, hOutline, hMember, frmtStr);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262265), mapiEx);
		}
	}

	public static short essOtlGetMemberType(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetMemberType(context, hOutline, hMember);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262262), mapiEx);
		}
	}

	public static String essOtlGetFormatString(java.lang.Object context, long hOutline, long hMember) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetFormatString(context, hOutline, hMember);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262264), mapiEx);
		}
	}

	public static int essOtlGetSmartListReferenceCount(java.lang.Object context, long hOutline, long smartListHdl) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetSmartListReferenceCount(context, hOutline, smartListHdl);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262266), mapiEx);
		}
	}

	public static long[] essOtlGetSmartListReferences(java.lang.Object context, long hOutline, long smartListHdl,
			int referenceCount) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetSmartListReferences(context, hOutline, smartListHdl, referenceCount);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262267), mapiEx);
		}
	}

	public static String essOtlGetSMDateFormatString(java.lang.Object context, long hOutline) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetSMDateFormatString(context, hOutline);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262268), mapiEx);
		}
	}

	public static void essOtlSetSMDateFormatString(java.lang.Object context, long hOutline, String dateFormat) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetSMDateFormatString(context, hOutline, dateFormat);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262269), mapiEx);
		}
	}

	public static void essOtlSetAliasTableLanguage(java.lang.Object context, long hOutline, String handle, String language)
			throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlSetAliasTableLanguage(context, hOutline, handle, language);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262271), mapiEx);
		}
	}

	public static String[] essOtlGetAliasTableLanguages(java.lang.Object context, long hOutline, String handle) throws EssException {
		try {
			return EssOlapPluginOutlineApi.essOtlGetAliasTableLanguages(context, hOutline, handle);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262272), mapiEx);
		}
	}

	public static void essOtlClearAliasTableLanguage(java.lang.Object context, long hOutline, String handle) throws EssException {
		try {
			EssOlapPluginOutlineApi.essOtlClearAliasTableLanguage(context, hOutline, handle);
		} catch (Throwable mapiEx) {
			throw ex_olap(EssOrbPlugin.getMethodName(262273), mapiEx);
		}
	}

	/**
	 * Builds attribute info from a four-string array: member name, dimension name, then data type
	 * and value passed to the attribute value converter.
	 */
	private static EssAttributeInfo convEssiAttributeInfoToEssAttributeInfo(String[] attributeInfo) {
		EssAttributeInfo otlAttributeInfo = new EssAttributeInfo();
		otlAttributeInfo.setMbrName(attributeInfo[0]);
		otlAttributeInfo.setDimName(attributeInfo[1]);
		otlAttributeInfo.setAttribute(convEssiAttributeValueToEssAttributeValue(new String[] {
			attributeInfo[2], attributeInfo[3]
		}));
		return otlAttributeInfo;
	}
	
    /**
     * Uses the Long value as the context handle when ctx is a Long and 0 for any other object,
     * including null.
     */
    private static EssObjectDef createObjectDef (java.lang.Object ctx, String sApp, String sDb, String sOutline, long objType) {
    	
    	long ctxHandle = 0;
    	if (ctx instanceof Long) {
    		ctxHandle = ((Long) ctx).longValue();
    	}
    	return new EssObjectDef(ctxHandle, sApp, sDb, sOutline, objType);
    }
    

}
