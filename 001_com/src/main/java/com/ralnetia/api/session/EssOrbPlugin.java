/*
 * Provides the abstract client-side plugin through which every typed API call is turned into a
 * Serializable[] request and handed to invokeMethod. A concrete plugin must supply invokeMethod,
 * since the base version throws Not_implemented. The static factory picks the HTTP, TCP/IP or
 * embedded subclass. The session id that signOn stores is sent as the second argument of nearly
 * every later request, so signOn has to come first. Alongside this, the class keeps a per-thread
 * user locale and session id, process-wide preview flags, and constants that group method ids into
 * categories by their upper bits.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;
import java.util.Locale;

/**
 * Base for all transport plugins; each wrapper method builds an array whose element 0 is _IID(n),
 * element 1 is usually m_sessId, and the rest are the caller's arguments with primitives boxed,
 * then casts whatever invokeMethod returns to the declared type.
 */
public abstract class EssOrbPlugin {
	/**
	 * Session id returned by the server on signOn; it stays null until then, and each later
	 * wrapper sends it as is.
	 */
	protected String m_sessId;
	/**
	 * Set only through setPropertyValue("AccessToken", ...); getPropertyValue reads the user name
	 * from it.
	 */
	protected EssAccessToken m_accessToken;
	protected long m_lastLoginIdCtx = -1;
	protected boolean m_isOlapSvc = false; 	
	protected EssOlapContext m_olapCxt;
	
	private Object filename;

	/**
	 * Holds one UserThreadDetail per thread, so the locale and id seen by getUserLocale and
	 * getUserSessionId depend on which thread calls them; nothing here removes the entry, so a
	 * reused thread keeps its last values until associateUser overwrites them.
	 */
	private static ThreadLocal m_userThread = new ThreadLocal();
	/**
	 * Static, so unlike the thread-local detail this flag and the preview locale below are shared
	 * by every thread and every plugin instance.
	 */
	private static boolean s_easPreviewDataMode = false;
	
	private static Locale s_easPreviewDataLocale = null;

	/**
	 * Returns null before signOn has run; no request is made.
	 */
	public String getSessId()
	throws EssException {
		return m_sessId;
	}

	// The plugin is chosen by the requested type; the context is handed to each plugin's constructor.
    public static EssOrbPlugin createPlugin (
		IRalnetia.EEssOrbPluginType tp,
        EssSignOnContext ctx,
        String host,
        int port,
        String  eesUrl
	)
	throws EssException {
    	EssOrbPlugin plugin = null;

		// Only the embedded path calls setUserName, and any Throwable from building the plugin or
		// from that call is rethrown as an EssException.
		if (tp == IRalnetia.EEssOrbPluginType.EMBEDDED) {
			try {
				String embedJars = null;
                plugin = new EssOrbPluginEmbedded(ctx);
				plugin.setUserName(ctx.userName);
			}
			catch (Throwable thr) {
				// The caller gets the localized message while the log gets the system-language
				// message; both append the original throwable's message after ". ".
				EssException e = new EssException(
                        EssApiResourceBundle.getString("Error_initializing_the_ORB") + ". " + thr.getMessage());
				e.setLogMessage(EssException.getSystemMessage("Error_initializing_the_ORB", new Object[0], 2) + ". " + thr.getMessage());
				throw e;
			}
		} else if (tp == IRalnetia.EEssOrbPluginType.HTTP){ // HTTP
			// With no URL the plugin is built from host and port; otherwise the URL is used and
			// host and port are ignored.
			if (eesUrl == null) {
				plugin = new EssOrbPluginHttp(host, port, ctx);
			}
			else {
				plugin = new EssOrbPluginHttp(eesUrl, ctx);
			}
			// Runs for both HTTP branches, so ctx.eesUrl ends up null when the host and port
			// constructor was chosen.
			ctx.eesUrl = eesUrl;
		} else if (tp == IRalnetia.EEssOrbPluginType.TCPIP) {
			plugin = new EssOrbPluginTcpip(host, port, ctx);
		} else {
			// Any other type, including a null tp, ends here, so the method never returns null.
			throw new EssException("Invalid_ORB_plugin_type", new Object[0], 2, 5);
		}

        return plugin;
    }

	/**
	 * Does nothing in this class; a subclass can override it to record the user name passed from
	 * the sign-on context.
	 */
	public void setUserName(String usr) throws EssException {
		
	}

    public abstract IRalnetia.EEssOrbPluginType getType()
	throws EssException;

    public void setOlapCxt(EssOlapContext olapCxt) throws EssException {
    	m_olapCxt = olapCxt;
    }
	//Propety stuff

	public Object getPropertyValue(String name)
	throws EssException {
		// Only "UserName" and "AccessToken" are known; any other name throws, and a null name
		// fails on equals before that check. With no token set, "UserName" yields an empty string
		// rather than null.
		if (name.equals("UserName"))
			return (m_accessToken != null) ? m_accessToken.userName : "";
		else if (name.equals("AccessToken"))
			return m_accessToken;
		else
			throw new EssException("Cannot_get_property_value", new Object[0], 2, 5);
	}

	public void setPropertyValue(String name, Object value)
	throws EssException {
		// Only "AccessToken" can be set; a value of another type fails on the cast, and null
		// clears the token.
		if (name.equals("AccessToken")) {
			m_accessToken = (EssAccessToken) value;
		}
		else
			throw new EssException("Cannot_get_property_value", new Object[0], 2, 5);
	}
	
	/**
	 * A null locale returns at once and leaves any earlier detail for this thread untouched, so
	 * the unique id is not updated either. Otherwise the thread's existing detail object is reused
	 * or a new one is made, and both fields are overwritten.
	 */
	public static void associateUser(String uniqueId, Locale userLocale) {
		UserThreadDetail userThreadDetail = (UserThreadDetail) m_userThread.get();
		if (userLocale == null) {
			return;
		}
		if (userThreadDetail == null) {
			userThreadDetail = new UserThreadDetail();
		}
		
		try {
			userThreadDetail.userLocale = userLocale;
			userThreadDetail.uniqueId = uniqueId;
			m_userThread.set(userThreadDetail);
		} catch (Exception e) {
			DsfLoggingService.sm_logError(e);
		}
	}
	
	/**
	 * Falls back to the JVM default locale when this thread was never associated with a user.
	 */
	public static Locale getUserLocale() {
		UserThreadDetail userThreadDetail = (UserThreadDetail) m_userThread.get();
		if (userThreadDetail == null) {
			return Locale.getDefault();
		}
		return userThreadDetail.userLocale;
	}

	/**
	 * Returns an empty string, not null, when this thread has no associated user.
	 */
	public  static String getUserSessionId() {
		UserThreadDetail userThreadDetail = (UserThreadDetail) m_userThread.get();
		if (userThreadDetail == null) {
			return "";
		}
		return userThreadDetail.uniqueId;
	}

	public static void setEASPreviewDataMode(boolean easPreviewDataMode) {
		EssOrbPlugin.s_easPreviewDataMode = easPreviewDataMode;
	}

	public static boolean isEASPreviewDataMode() {
		return s_easPreviewDataMode;
	}

	public static void setEASPreviewDataLocale(Locale easPreviewDataLocale) {
		EssOrbPlugin.s_easPreviewDataLocale = easPreviewDataLocale;
	}

	public static Locale getEASPreviewDataLocale() {
		return s_easPreviewDataLocale;
	}

	//The actual Plugin API
    public Serializable invokeMethod(Serializable [] args)
	throws EssException {
		// Every service method in this class ends in this call, so without an override in the
		// concrete plugin each of them throws Not_implemented.
		throw new EssException("Not_implemented", new Object[0], 2, 5);
	}

    /**
     * Simply forwards the request array, so it behaves exactly like invokeMethod unless a subclass
     * overrides it.
     */
    public Serializable messengerServiceRequest(Serializable [] args)
	throws EssException {
        return invokeMethod(args);
    }

//  ======================================= domain service ===========================================

	public String signOn(
		String user,
		String password,
		String domain,
		boolean trusted,
		String provider,
		String locale,
		boolean authenticationOnly,
		String host)
	throws EssException {
		// Unlike the other requests, this one carries no session id because it is what creates
		// one. The reply is taken as a Serializable[] whose first element is cast to String and
		// kept in m_sessId for every later call.
		m_sessId = (String)(((Serializable [])invokeMethod(new Serializable [] { _IID(1),
			user, password, domain, new Boolean(trusted), provider, locale, new Boolean(authenticationOnly), host}))[0]);
		return m_sessId;
	}

	public String restoreCssToken(String access_token)
	throws EssException {
		// Sends the current session id with the token; the reply must be a String or the cast
		// fails.
		return (String)invokeMethod(new Serializable [] { _IID(4), m_sessId, access_token});
	}

	public String[][] getExternalUsers(String nameFilter, String authProvider, String host, String domain)
	throws EssException {
		return (String[][])invokeMethod(new Serializable [] { _IID(5),
			m_sessId, nameFilter, authProvider, host, domain});
	}

	public void changePassword(String newPassword)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(6), m_sessId, newPassword});
	}

	public EssSession[] getSessions()
	throws EssException {
		return (EssSession[]) invokeMethod(new Serializable [] {_IID(7), m_sessId});
	}

	public void signOff()
	throws EssException {
		// Sends the session id but does not clear m_sessId, so getSessId still returns the old
		// value afterwards.
		invokeMethod(new Serializable [] {_IID(3), m_sessId});
	}

	/**
	 * Empty here, so closing a plugin that does not override it releases nothing and makes no
	 * request.
	 */
	public void close()
	throws EssException {
	}

	public void rexec(
    String server,
    String appName,
    String arg1,
    String arg2,
    String arg3,
    String arg4,
    String arg5)
	throws EssException {
		// All five extra arguments go through unchanged, nulls included, after the server and
		// application names.
		invokeMethod(new Serializable [] {_IID(57), m_sessId, server, appName,
                                          arg1, arg2, arg3, arg4, arg5});
	}

	public String getAIMServicePropertyValue(String propName)
	throws EssException {
		return (String)invokeMethod(new Serializable [] {_IID(8), m_sessId, propName});
	}

//	========================== AIM - Shared Services Admin Interface ===============================

	public void addServer(
		String server,
		String domains)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(9), m_sessId, server, domains});
	}

	public void removeServer(
		String server,
		String domains)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(10), m_sessId, server, domains});
	}

	public String[] getServerNames(String domain)
	throws EssException {
		return (String[])invokeMethod(new Serializable [] {_IID(11), m_sessId, domain});
	}

	public void createDomainStoreObject(
		String domain,
		int type,
		String name,
		Serializable properties)
	throws EssException {
		// The int type is boxed as Integer because the request array holds only Serializable
		// objects; the properties object is passed as given.
		invokeMethod(new Serializable [] {_IID(41), m_sessId, domain, new Integer(type), name, properties});
	}

	public void deleteDomainStoreObject(
		String domain,
		int type,
		String name)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(42), m_sessId, domain, new Integer(type), name});
	}

	public String[] getDomainStoreObjectNames(
		String domain,
		int type)
	throws EssException {
		return (String[])(invokeMethod(new Serializable [] {_IID(43), m_sessId, domain, new Integer(type)}));
	}

	public  Serializable[] getDomainStoreObjects(
		String domain,
		int type)
	throws EssException {
		return (Serializable[])(invokeMethod(new Serializable [] {_IID(44), m_sessId, domain, new Integer(type)}));
	}
	
	public Serializable getDomainStoreObjectProperties(
		String domain,
		int type,
		String name)
	throws EssException {
		return invokeMethod(new Serializable [] {_IID(45), m_sessId, domain, new Integer(type), name});
	}

	public void setDomainStoreObjectProperties(
		String domain,
		int type,
		Serializable properties,
		String servers,
		boolean setEntireDomain)
	throws EssException {
		// The servers string and the setEntireDomain flag are sent as two separate trailing
		// elements.
		invokeMethod(new Serializable [] {_IID(46), m_sessId, domain, new Integer(type), properties, servers, new Boolean(setEntireDomain)});
	}     

	public void addMembers(
		String domain,
		int type,
		String parent,
		String[] names)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(47), m_sessId, domain, new Integer(type), parent, names});
	}

	public void removeMembers(
		String domain,
		int type,
		String parent,
		String[] names)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(48), m_sessId, domain, new Integer(type), parent, names});
	}

	public String[] getMemberNames(
		String domain,
		int type,
		String name)
	throws EssException {
		return (String[])invokeMethod(new Serializable [] {_IID(49), m_sessId, domain, new Integer(type), name});
	}

//	======================================= MyAnalytics service ===========================================
	
	public void setMyAnalyticsMode(boolean editMode)
	throws EssException {
		// The id 65726 is 0x10000 + 190, so under the category masks below it belongs to the MAIN
		// group, as do the other ids in this section.
		invokeMethod(new Serializable [] {_IID(65726), m_sessId, new Boolean(editMode)});
	}

	public boolean getMyAnalyticsMode()
	throws EssException {
		// The reply is unboxed from Boolean, so a null or non-Boolean reply throws instead of
		// returning false.
		return ((Boolean)invokeMethod(new Serializable [] {_IID(65727), m_sessId})).booleanValue();
	}

	public void essMainMyAnalyticsInit(String fileName, String docDirectory, String user)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(65728), m_sessId, fileName, docDirectory, user});
	}

	public String essMainGetLocale(long cx)
	throws EssException {
		return (String)invokeMethod(new Serializable [] {_IID(65729), m_sessId, new Long(cx)});
	}

	public boolean essMainSetMyAnalyticsLocale(long cx, String locale)
	throws EssException {
		return ((Boolean)invokeMethod(new Serializable [] {_IID(65730), m_sessId, new Long(cx), locale})).booleanValue();
	}

	public double essMainGetAreaBlockCount(long cx, String key)
	throws EssException {
		return ( (Double)invokeMethod(new Serializable [] {_IID(65731), m_sessId, new Long(cx), key})).doubleValue();
	}

	public void essMainInvalidateFilters(long cx, String app, String db, String[] filterNameList)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(65842), m_sessId, new Long(cx), app, db, filterNameList});
	}

//	======================================= OTL service ===========================================
	
	public boolean essOtlGetDimNameUniq(int indexNum, long cx)
	throws EssException {
		// The OTL ids start above 0x40000; for example 262231 is 0x40000 + 87, which places it in
		// the OTL category.
		return ((Boolean)invokeMethod(new Serializable [] {_IID(262231), m_sessId, new Integer(indexNum), new Long(cx)})).booleanValue();
	}

	public void essOtlSetDimNameUniq(int indexNum, long cx, boolean isUniq)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262230), m_sessId, new Integer(indexNum), new Long(cx), new Boolean(isUniq)});
	}

	public String essOtlGetOriginalMemberName(int lMbrID, long cx)
	throws EssException {
		return (String)invokeMethod(new Serializable [] {_IID(262232), m_sessId, new Integer(lMbrID), new Long(cx)});
	}

	public void essOtlSetOriginalMemberName(int lMbrID, long cx, String strMemberName)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262233), m_sessId, new Integer(lMbrID), new Long(cx), strMemberName});
	}

	public void essOtlSetMemberId(int indexNum, long cx, String strUDAList)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262234), m_sessId, new Integer(indexNum), new Long(cx), strUDAList});
	}

	public void essOtlDeleteMemberId(int indexNum, long cx)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262235), m_sessId, new Integer(indexNum), new Long(cx)});
	}

	public boolean essOtlIsMemberNameUniqueWithinDim(int indexNum, long cx)
	throws EssException {
		return ((Boolean)invokeMethod(new Serializable [] {_IID(262236), m_sessId, new Integer(indexNum), new Long(cx)})).booleanValue();
	}

	public boolean essOtlIsMemberNameUniqueWithinDimAtGenLevel(int indexNum, long cx, boolean a, short b)
	throws EssException {
		// The extra flag and short are boxed and appended after the context, so the server
		// receives six elements in total.
		return ((Boolean)invokeMethod(new Serializable [] {_IID(262237), m_sessId, new Integer(indexNum), new Long(cx), new Boolean(a), new Short(b)})).booleanValue();
	}

	public long essOtlGetCountOfDupMemberNameInDim(int indexNum, long cx)
	throws EssException {
		return ((Long)invokeMethod(new Serializable [] {_IID(262238), m_sessId, new Integer(indexNum), new Long(cx)})).longValue();
	}

	public boolean essOtlDimensionHasHybridChildren(int indexNum)
	throws EssException {
		return ((Boolean)invokeMethod(new Serializable [] {_IID(262239), m_sessId, new Integer(indexNum)})).booleanValue();
	}

	public short essOtlGetAggLevelUsage(int indexNum, long cx)
	throws EssException {
		return ((Short)invokeMethod(new Serializable [] {_IID(262242), m_sessId, new Integer(indexNum), new Long(cx)})).shortValue();
	}

	public void essOtlSetAggLevelUsage(int indexNum, long cx, short sLevelUsed)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262243), m_sessId, new Integer(indexNum), new Long(cx), new Short(sLevelUsed)});
	}

//<ASO>
	public long essOtlGetASOCompressionDimension(int indexNum)
	throws EssException {
		return ((Long)invokeMethod(new Serializable [] {_IID(262244), m_sessId, new Integer(indexNum)})).longValue();
	}

	public void essOtlSetASOCompressionDimension(int indexNum, long cx)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262245), m_sessId, new Integer(indexNum), new Long(cx)});
	}

	public short essOtlGetNumQueryHints(int indexNum)
	throws EssException {
		return ((Short)invokeMethod(new Serializable [] {_IID(262246), m_sessId, new Integer(indexNum)})).shortValue();
	}

	public short essOtlGetQueryHintSize(int indexNum)
	throws EssException {
		return ((Short)invokeMethod(new Serializable [] {_IID(262247), m_sessId, new Integer(indexNum)})).shortValue();
	}

	public void essOtlDeleteQueryHint(int indexNum, short numMbrs)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262248), m_sessId, new Integer(indexNum), new Short(numMbrs)});
	}

	public void essOtlAddQueryHint(int indexNum, long[] listOfQueryMbrs)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262249), m_sessId, new Integer(indexNum), listOfQueryMbrs});
	}

	public EssMemberProperties[] essOtlGetQueryHint(int indexNum, short hintIndex, short numMbrs)
	throws EssException {
		// The hint index and member count go as Short objects, and the reply is cast to an array
		// of member properties.
		return (EssMemberProperties[])invokeMethod(new Serializable [] {_IID(262250), m_sessId, new Integer(indexNum), new Short(hintIndex),
			new Short(numMbrs)});
	}

	public void essOtlSetQueryHint(int indexNum, short hintIndex, long[] listOfQueryMbrs)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(262251), m_sessId, new Integer(indexNum), new Short(hintIndex), listOfQueryMbrs});
	}

//	======================================= security service ===========================================   

	public void addUser(String name, String password, String properties)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(12), m_sessId, name, password, properties});
	}

	public void removeUser(String name, String properties)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(13), m_sessId, name, properties});
	}

	public String[] getUserNames(String propFilter)
	throws EssException {
		return (String[])invokeMethod(new Serializable [] {_IID(14), m_sessId, propFilter});
	}

	public EssUserProperties getUser(
		String user,
		String infoType)
	throws EssException {
		return (EssUserProperties)invokeMethod(new Serializable [] {_IID(15), m_sessId, user, infoType});
	}

	public void setUser(
		String user,
		String servers,
		EssUserProperties props)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(16), m_sessId, user, servers, props});
	}

	public void addDomain(
		String password,
		String comment)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(17), m_sessId, password, comment});
	}

	public EssDomainProperties getDomainProperties(
		String server,
		String domain)
	throws EssException {
		return (EssDomainProperties)invokeMethod(new Serializable [] {_IID(18), m_sessId, server, domain});
	}

	public void setDomainProperties(
    String server,
    EssDomainProperties prop,
    String user)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(19), m_sessId, server, prop, user});
	}

	public void removeDomain(
  String password,
  String property)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(20), m_sessId, password, property});
	}

	public String[] getDomainNames(String server)
	throws EssException {
		return (String[]) invokeMethod(new Serializable [] {_IID(21), m_sessId, server});
	}

	public void addService(
		String domain,
		String appserver)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(22), m_sessId, domain, appserver});
	}

	public void removeService(
		String domain,
		String appserver)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(23), m_sessId, domain, appserver});
	}

	public String[] getServiceNames(String domain)
	throws EssException {
		return (String[]) invokeMethod(new Serializable [] {_IID(24), m_sessId, domain});
	}

	public EssApplicationProperties getService(
		String server,
		String appserver)
	throws EssException {
		return (EssApplicationProperties)invokeMethod(new Serializable [] {_IID(25), m_sessId, server, appserver});
	}

	public void setService(
		String server,
		String appserver,
		EssApplicationProperties props)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(26), m_sessId, server, appserver, props});
	}

	public void addServiceComponent(
		String domain,
		String appserver,
		String component)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(27), m_sessId, domain, appserver, component});
	}

	public void removeServiceComponent(
		String domain,
		String appserver,
		String component)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(28), m_sessId, domain, appserver, component});
	}

	public String[] getServiceComponentNames(
		String domain,
		String filter)
	throws EssException {
		return (String[]) invokeMethod(new Serializable [] {_IID(29), m_sessId, domain, filter});
	}

	public String[] getIntegrationServiceComponentNames(
		String domain,
		String integSvcName)
	throws EssException {
		return (String[]) invokeMethod(new Serializable [] {_IID(30), m_sessId, domain, integSvcName});
	}

	public void openAllClustersAndConnectionPools()
	throws EssException {
		invokeMethod(new Serializable [] {_IID(31), m_sessId});
	}

	public void closeAllClustersAndConnectionPools()
	throws EssException {
		invokeMethod(new Serializable [] {_IID(32), m_sessId});
	}

	public Object[] syncSecurityStores(
		boolean syncCSSToClients,
		String exportFileType,
		String exportFileName,
		String ping,
		boolean isLoadReplica,
		String domain,
		String pwd)
	throws EssException {
		return (Object[]) invokeMethod(new Serializable [] {_IID(33), m_sessId, new Boolean(syncCSSToClients),
			exportFileType, exportFileName, ping, new Boolean(isLoadReplica), domain, pwd}); 
	}

	public void syncCubeReplicas(
		String destApplication,
		String[] destDBPairs)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(34), m_sessId, destApplication, destDBPairs});
	}

//	======================================= MAXL svcs ===========================================

	public long openMaxlSession(String userId, String password, String server, boolean noCache)
	throws EssException {
		// 327681 is 0x50000 + 1, the first MAXL id. The long returned here is a separate handle
		// from m_sessId, and the other MAXL methods take such a long while still sending m_sessId
		// as well.
		return ((Long)invokeMethod(new Serializable [] {_IID(327681), m_sessId, userId, password, server, new Boolean(noCache)})).longValue();
	}

	/**
	 * Offset and limit are boxed and passed through; the raw reply is returned without a cast, so
	 * its shape is decided by the plugin.
	 */
	public Serializable executeMaxlStatement(long sessId, String command, int offset, int limit)
	throws EssException {
		return invokeMethod(new Serializable [] {_IID(327682), m_sessId, new Long(sessId), command, new Integer(offset), new Integer(limit)});
	}

	public void closeMaxlSession(long sessId)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(327683), m_sessId, new Long(sessId)});
	}

	/**
	 * Like executeMaxlStatement, this returns the reply untouched; count is sent as an Integer.
	 */
	public Serializable resultsetNext(long sessId, int count)
	throws EssException {
		return invokeMethod(new Serializable [] {_IID(327684), m_sessId, new Long(sessId), new Integer(count)});
	}

	public void updateMaxlOptions(long sessId, boolean add, char type, Serializable option)
	throws EssException {
		// The option type char is boxed as Character so it fits the Serializable array.
		invokeMethod(new Serializable [] {_IID(327685), m_sessId, new Long(sessId), new Boolean(add), new Character(type), option});
	}

	public Serializable getMaxlMessages(long sessId)
	throws EssException {
		return invokeMethod(new Serializable [] {_IID(327686), m_sessId, new Long(sessId)});
	}

	public void validateMaxlScript(String script, String ntPwd, String unixPwd)
	throws EssException {
		invokeMethod(new Serializable [] {_IID(327687), m_sessId, script, ntPwd, unixPwd});
	}

//	=================================== essmain  =======================================   

	public Serializable getLastLoginId()
	throws EssException {
		// 38 lies below 0x10000, so this id falls in the ADMIN category, unlike the essMain ids
		// that follow.
		return invokeMethod(new Serializable [] {_IID(38), m_sessId});
	}

	/**
	 * Only the session id is sent with 65737 (0x10000 + 201), and the reply is cast to Long and
	 * may be null.
	 */
	public Long essMainGetLoginID(long ctx)
	throws EssException {
		return (Long) invokeMethod(new Serializable [] {_IID(65737), m_sessId});
	}
	
	public String essMainGetUserToken(long ctx) throws EssException {
		return (String) invokeMethod(new Serializable[] {_IID(65863), m_sessId});
	}

// ======================================= util ============================================
	public static final int NUMBER_OF_CATEGORIES = 7;
	/**
	 * Category indexes run from 0 to 6, one below NUMBER_OF_CATEGORIES, and each index times
	 * 0x10000 equals its mask below.
	 */
	public static final int METHOD_CATEGORY_ADMIN = 0;
	public static final int METHOD_CATEGORY_MAIN = 1;
	public static final int METHOD_CATEGORY_CUBEVIEW = 2;
	public static final int METHOD_CATEGORY_MEMSEL = 3;
	public static final int METHOD_CATEGORY_OTL = 4;
	public static final int METHOD_CATEGORY_MAXL = 5;
	public static final int METHOD_CATEGORY_OTHER = 6;

	// the bits above the low 16 of a method id select its category
	private static final int CATEGORY_ADMIN_MASK = 0;
	/**
	 * Example: 0x10000 is 65536, so id 65842 is 65536 + 306 and lands in MAIN with offset 306.
	 */
	private static final int CATEGORY_MAIN_MASK = 0x10000;
	private static final int CATEGORY_CUBEVIEW_MASK = 0x20000;
	private static final int CATEGORY_MEMSEL_MASK = 0x30000;
	private static final int CATEGORY_OTL_MASK = 0x40000;
	private static final int CATEGORY_MAXL_MASK = 0x50000;
	/**
	 * Written as 6*0x10000, this equals 0x60000 and follows the same pattern as the masks above
	 * it.
	 */
	private static final int CATEGORY_OTHER_MASK = 6*0x10000;

	/**
	 * Per-category method counts; every id used above has an offset below its count, for instance
	 * admin id 57 against 70, OTL offset 107 against 200 and MAXL offset 7 against 20.
	 */
	private static final int CAT_ADMIN_METHODS = 70;
	private static final int CAT_MAIN_METHODS = 400;
	private static final int CAT_CUBEVIEW_METHODS = 20;
	private static final int CAT_MEMSEL_METHODS = 50;
	private static final int CAT_OTL_METHODS = 200;
	private static final int CAT_MAXL_METHODS = 20;
	private static final int CAT_OTHER_METHODS = 50; 
}
