package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.EssSession;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.brinera.dsf.server.framework.DsfLoggingService;
import com.brinera.dsf.server.framework.HyperionCss;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * HASSession is a Hyperion Analytical Server (HAS) specific session It provides
 * additional information than ManageableSession.
 */
public class HASSession extends ManageableSession {

   /**
    * Holds the resolved backend server name. In cluster mode this is the current component's
    * server, not the cluster name the caller passed.
    */
   private String m_olapSvrName;
   private String m_appName;
   private String m_cubeName;
   protected String m_userName;
   protected String m_password;
   protected String m_ssToken;
   private String m_userNameAs;
   protected boolean m_bPasswordIsToken;

   // to support clustering
   private boolean m_bServerIsCluster;
   private SVCluster m_cluster;
   private SVClusterComp m_currentClusterComponent;

   protected EssOrbPluginDirect m_orb;

   // contexts for various types of APIs
   private EssMainConnectionContext       m_mainCtx;
   private EssCubeViewConnectionContext   m_cvCtx;
   private EssMaxlContext                 m_maxlCtx;

   protected boolean bFailOver = false;
   private boolean m_bCASAuthenticated;
   private boolean m_bIsAdmin;

   // to support MyAnalytics
   private boolean m_bIsMyAnalyticsEnabled = false;

   // To support Multi Language Cube
   protected Locale m_locale = Locale.getDefault();
   protected boolean m_bOverride = true;

   // Support smSchedAdmin
   protected String m_extUser = null;

   protected HttpServletRequest m_httpServletRequest = null;
   protected String m_clientIP = null;
   
   private boolean m_bpmaCube = false;
   private boolean m_hasAuditDeleteRights=false;
   private boolean m_setAuditDeleteRights=false;
   private boolean m_hasAuditViewRights=false;
   private boolean m_setAuditViewRights=false;

   /**
    * Creates a new HASSession.
    * @param username
    * @param password
    * @param token
    * @param orbPlugin
    * @throws EssException 
    */
   public HASSession(String username, String password, String token,
         EssOrbPluginDirect orbPlugin) throws EssException {
      this(username, password, token, null, orbPlugin);
   }

   public HASSession(String username, String password, String token,
         String sUserNameAs, EssOrbPluginDirect orb) throws EssException {
      m_userName = username;
      m_password = password;
      m_userNameAs = sUserNameAs;
      m_orb = orb;
      // Runs after m_orb is assigned because setCSSToken reads m_orb to decide whether the user
      // name can be resolved from the token.
      setCSSToken(token);

      if (m_orb != null)
      {
         // Registers this session with the plugin before the contexts are built, so the plugin
         // already knows its session when a context is created.
         m_orb.setHASSession(this);
      }

      // create contexts
      m_mainCtx = new EssMainConnectionContext(this);
      m_cvCtx = new EssCubeViewConnectionContext(this);
      m_maxlCtx = new EssMaxlContext(this);
   }

   /**
    * Returns an EssOrbPlugin associated with the client/server
    * communication channel.
    *
    * @return  an EssOrbPlugin associated with the client/server
    *          communication channel.
    */
   public EssOrbPluginDirect getOrbPlugin() {
      return m_orb;
   }

   public String getOlapServerName() {
      if (m_bServerIsCluster) {
         // In cluster mode the cluster's own name is reported. getActualOlapServerName returns the
         // node actually in use.
         return m_cluster.getName();
      }
      return m_olapSvrName;
   } //getOlapServerName


   @Override
   public ManageableSession.ESessionType getType() throws EssException {
       return ManageableSession.ESessionType.JAPI;
   }

   public String getActualOlapServerName() {
      if (m_bServerIsCluster)
         return getRalnetiaFromROClusterComp(m_currentClusterComponent.getServer());
      return m_olapSvrName;
   } //getActualOlapServerName

   /**
    * Sets the ralnetia server name in this session.
    *
    * @param olapSvrName
    * @throws EssException 
    */
   public void setOlapServerName(String olapSvrName) throws EssException {
      SVCluster cluster = null;
      // Setting the same cluster name again is a no-op, so the current component is kept and no
      // new one is picked.
      if (m_bServerIsCluster && m_cluster != null  &&
          m_cluster.getName().equals(olapSvrName)) {
         return;
      }

      try {
         // A lookup failure is treated like "not a cluster", and the name is then used as a plain
         // server name.
         cluster = SVClusterManager.getCluster(olapSvrName);
      } catch (EssException ignore) {
         ;
      }

      if (cluster != null) {
         // Clusters are rejected in embedded mode. m_orb must be non-null here or this line fails.
         if (m_orb.isEmbeddedMode()) {
            throw new EssException("NO_CLUSTERING_IN_EMBEDDED_MODE", new Object[0], 3, 5);
         }
         m_cluster = cluster;
         m_bServerIsCluster = true;
         // The first good component is chosen at once, and m_olapSvrName then holds that
         // component's backend server.
         m_currentClusterComponent = m_cluster.getNextGoodComponent();
         m_olapSvrName =
            getRalnetiaFromROClusterComp(m_currentClusterComponent.getServer());
      } else {
         m_olapSvrName = olapSvrName;
         // Cluster state is cleared, but m_cluster and m_currentClusterComponent keep their old
         // values. Anything reading them must check m_bServerIsCluster first.
         m_bServerIsCluster = false;
      }
   } //setOlapServerName

   /**
    * Gets the value of appName.
    *
    * @return Returns the appName.
    */
   public String getAppName()
   {
      return m_appName;
   } //getAppName

   public String getActualAppName() {
      if (m_bServerIsCluster)
         return m_currentClusterComponent.getApp();
      return m_appName;
   } //getActualAppName()

   /**
    * Tests whether the session user may view the audit trail of the
    * application. The result is determined once and then cached.
    *
    * @return true if the user may view the audit trail, otherwise false.
    * @throws EssException
    */
   public boolean hasAuditViewRights() throws EssException {
      if (!m_setAuditViewRights) {
         // The flag is set before the rights check runs. If the check throws, later calls return
         // false without asking again.
         m_setAuditViewRights = true;
         String sUserName = getUserName();
         String sAppName = getAppName();
         try {
            boolean bAppManager = HyperionCss.isAppManager(sUserName, sAppName);
            boolean bDbManager = HyperionCss.isDbManager(sUserName, sAppName);
            boolean bDbUpdate = HyperionCss.isDbUpdate(sUserName, sAppName);
            boolean bServiceAdmin = HyperionCss.isUserServiceAdmin(sUserName);
            // View rights come from any one of these: application manager, database manager,
            // database update, or service admin.
            if (!bAppManager && !bDbManager && !bDbUpdate && !bServiceAdmin) {
               DsfLoggingService.sm_logDebug("User " + sUserName + " does not have rights to view audit trail");
            } else {
               m_hasAuditViewRights = true;
               DsfLoggingService.sm_logDebug("User " + sUserName + " has rights to view audit trail");
            }
         } catch (Exception ex) {
            DsfLoggingService.sm_logError(ex);
            throw new EssException(ex);
         }
      }
      // The cached value does not change if the app name or user changes later.
      return m_hasAuditViewRights;
   } //hasAuditViewRights

   /**
    * Tests whether the session user may delete the audit trail of the
    * application. The result is determined once and then cached.
    *
    * @return true if the user may delete the audit trail, otherwise false.
    * @throws EssException
    */
   public boolean hasAuditDeleteRights() throws EssException {
      if (!m_setAuditDeleteRights) {
         // The flag is set before the check, so a failed check is cached as "no rights".
         m_setAuditDeleteRights = true;
         String sUserName = getUserName();
         String sAppName = getAppName();
         try {
            // Only the application manager role grants delete rights. This is narrower than the
            // view rights.
            if (HyperionCss.isAppManager(sUserName, sAppName)) {
               m_hasAuditDeleteRights = true;
               DsfLoggingService.sm_logDebug("User " + sUserName + " has rights to delete audit trail");
            } else {
               DsfLoggingService.sm_logDebug("User " + sUserName + " does not have rights to delete audit trail");
            }
         } catch (Exception ex) {
            DsfLoggingService.sm_logError(ex);
            throw new EssException(ex);
         }
      }
      return m_hasAuditDeleteRights;
   } //hasAuditDeleteRights

   /**
    * Sets the appName.
    *
    * @param appName The appName to set.
    */
   public void setAppName(String appName) {
      m_appName = appName;
   } //setAppName

   /**
    * Gets the value of cubeName.
    *
    * @return Returns the cubeName.
    */

   public String getCubeName() {
      return m_cubeName;
   } //getCubeName

   public String getActualCubeName() {
      if (m_bServerIsCluster)
         return m_currentClusterComponent.getCube();
      return m_cubeName;
   } //getActualCubeName()

   /**
    * Sets the cubeName.
    *
    * @param cubeName The cubeName to set.
    */
   public void setCubeName(String cubeName) {
      m_cubeName = cubeName;
   } //setCubeName

   /**
    * Gets the value of userName.
    *
    * @return Returns the userName.
    */
   public String getUserName()
   {
      return m_userName;
   } //getUserName

   /**
    * Sets the userName.
    *
    * @param userName The userName to set.
    */
   public void setUserName(String userName) {
      // Null or blank names are ignored, so the user name already set (for example, one resolved
      // from a token) is kept.
      if ((userName != null) && (0 < userName.trim().length())) {
         m_userName = userName;
      }
      return;
   } //setUserName

   /**
    * Gets the value of password.
    *
    * @return Returns the password.
    */
   public String getPassword() {
      return m_password;
   } //getPassword

   /**
    * Sets the password.
    *
    * @param password The password to set.
    */
   public void setPassword(String password) { m_password = password; }


   /**
    * Gets the value of token.
    *
    * @return Returns the token.
    */
   public String getCSSToken()
   {
      return m_ssToken;
   } //getCSSToken


   /**
    * Sets the CSS token. A non-empty token is used in place of the password;
    * if no user name is set yet, it is resolved from the token.
    * @param ss the CSS token
    */
   public void setCSSToken(String ss) {
      m_ssToken = ss;
      // An empty token counts as "no token", so the password is used instead.
      m_bPasswordIsToken = m_ssToken != null && m_ssToken.length() > 0;
      // Resolving the user from the token is skipped when the plugin is absent or embedded, or
      // when a user name is already set.
      if (m_bPasswordIsToken &&
          m_orb != null &&
          !m_orb.isEmbeddedMode() &&
          (m_userName == null || m_userName.length() == 0)) {
         try {
            // Any failure here is ignored, and m_userName keeps its null or empty value.
            m_userName = HyperionCss.getUserFromToken(m_ssToken);
         } catch (Throwable ignore) {
            ;
         }
      }
   }


   /**
    * Gets the value of original user name such as admin (as in regular mode).
    *
    * @return Returns the original user name such as admin (as in regular mode).
    */
   public String getUserNameAs()
   {
      return m_userNameAs;
   }

   /**
    * Sets the original user name such as admin (as in regular mode).
    *
    * @param userNameAs user name such as admin (as in regular mode).
    */
   public void setUserNameAs(String userNameAs)
   {
      m_userNameAs = userNameAs;
   }

   /**
    * Indicates whether the password is a token
    */
   public boolean isPasswordToken() {
      return m_bPasswordIsToken;
   }

   /**
    * Tests if the Ralnetia server contained in this session is clustered.
    *
    * @return  true if the Ralnetia server contained in this session is
    *          clustered, otherwise false.
    */
   public boolean isClusterMode() {
      return m_bServerIsCluster;
   }

   /**
    * Gets the cluster.
    *
    * @return Returns the cluster.
    */
   public SVCluster getCluster() {
      return m_cluster;
   }

   /**
    * Sets the cluster.
    *
    * @param cluster The cluster to set.
    */
   void setCluster(SVCluster cluster) {
      m_cluster = cluster;
   }

   /**
    * Get the MyAnalytics mode of cube
    *
    * @return MyAnalytics mode for this session
    */
   public boolean getMyAnalyticsMode() {
      return m_bIsMyAnalyticsEnabled;
   }

   /**
    * Set the MyAnalytics mode for a cube
    */
   public void setMyAnalyticsMode(boolean bIsMyAnalytics) {
      m_bIsMyAnalyticsEnabled = bIsMyAnalytics;
   }

   /**
    * Gets the currentClusterComponent.
    *
    * @return Returns the currentClusterComponent.
    */
   public synchronized SVClusterComp getCurrentClusterComponent() {
      return m_currentClusterComponent;
   }

   /**
    * Sets the currentClusterComponent to be associated with this session.
    *
    * @param currentClusterComponent The currentClusterComponent to set.
    */
   public synchronized void setCurrentClusterComponent(SVClusterComp currentClusterComponent) {
      m_currentClusterComponent = currentClusterComponent;
      // Keeps m_olapSvrName matching the component. This fails if currentClusterComponent is null.
      m_olapSvrName =
         getRalnetiaFromROClusterComp(m_currentClusterComponent.getServer());
   }

   /**
    * Tests if the cluster component is good for this session to use.
    *
    * @return  true if the cluster component is good for this session
    *          to use, otherwise false.
    */
   public synchronized boolean isCurrentComponentGood() {
      // Always false outside cluster mode. In cluster mode the current component must be set.
      return m_bServerIsCluster &&
             m_currentClusterComponent.isGood();
   }

   /**
    * Generates an EssSession instance for this session.
    *
    * @return  an EssSession instance for this session.
    * @throws EssException 
    */
   @Override
   public EssSession getSessionInfo() throws EssException {
      boolean bIsClusterMode = isClusterMode();

      // The cluster name is given as an empty string when the session is not clustered.
      return new EssSession(getStringSessionID(),
         getActualOlapServerName(),
         (bIsClusterMode ? getCluster().getName() : ""), getActualAppName(),
         getActualCubeName(), getUserName(), getLastUsedAt(), getRequestID(),
         getCurrentRequestDescription(), getType().toString());
   } //getSessionInfo

   public EssMainConnectionContext getMainContext(boolean validate)
         throws EssException {
      assertOpen();
      // Validation is only meaningful in cluster mode, and it may switch to another node before
      // the context is returned.
      if (validate && m_bServerIsCluster) validateComponent();
      return m_mainCtx;
   } //getMainContext


   public EssMaxlContext getMaxlContext(boolean validate) throws EssException {
      assertOpen();
      if (validate && m_bServerIsCluster) validateComponent();
      return m_maxlCtx;
   }

   /**
    * Get the Java API Cube View connection context for this session.
    *
    * @param validate
    *           Indicates whether the underlying cluster component needs to be
    *           validated.
    *
    * @return EssCubeViewConnectionContext
    *            The session's Cube View connection context.
    * @throws EssException 
    */
   public EssCubeViewConnectionContext getCubeViewContext(
         boolean validate) throws EssException {
      assertOpen();
      if (validate && m_bServerIsCluster) validateComponent();
      return m_cvCtx;
   } //getCubeViewContext

   /**
    * Get the Member Selection connection context for this session.
    *
    * <p>
    *  Notes: 1. This is just a wrapper to allow for a simplified retrieval
    *            mechanism from the CV context. The MemSel context can be
    *            manipulated independently from the CV stuff.
    *         2. If validate is requested it is only done for the CV context.
    *
    * @param validate
    *           Indicates whether the underlying cluster component needs to be
    *           validated.
    *
    * @return EssMemSelContext
    *            Member Selection connection context
    * @throws EssException 
    */
   public EssMemSelContext getMemSelContext(boolean validate) throws EssException {
      return getCubeViewContext(validate).getMemSelContext();
   } //getMemSelContext

   /**
    * Get the outline connection context for this session.
    *
    * <p>
    *  Notes: 1. This is just a wrapper to allow for a simplified retrieval
    *            mechanism from the CV context. The OTL context can be
    *            manipulated independently from the CV stuff.
    *         2. If validate is requested it is only done for the CV context.
    *
    * @param validate
    *           Indicates whether the underlying cluster component needs to be
    *           validated.
    *
    * @return EssOtlConnectionContext
    *            outline connection context
    * @throws EssException 
    */
   public EssOtlConnectionContext getOtlContext(boolean validate) throws EssException {
      return getCubeViewContext(validate).getOtlContext();
   } //getOtlContext

   public boolean handleExceptionForFailOver(EssException exp, int cntr)
         throws EssException {
      int nativeCode = exp.getNativeCode();

      // The first attempt (cntr 0) handles lost logons and connect failures on its own and never
      // fails over.
      if (0 == cntr) {
         if ((nativeCode == 1013095) ||
             (nativeCode == 1013136) ||
             (nativeCode == 1051021) ||
             (nativeCode == 1051007)) 
         {
            // log debug message so that we can trace to see why the user got logged out
        	 DsfLoggingService.sm_logDebug("HASSession.handleExceptionForFailOver: User has been logged out from ralnetia." +
                                  		" ERR CODE:" +nativeCode );
        	 
            // Reopens the open contexts on the same node, then returns false so the caller
            // retries.
            reopenAll(false);
            return false;
         }
         else if (nativeCode == 1290001) {
            // After a connect failure the main context is opened and reset. Any error is only
            // logged and the caller still retries.
            DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "Ralnetia_Server_connect_failed_Will_retry", null, "");

            // Open the main context if it was never opened and reset it;
            // a failure here is only logged.
			try {
				if (!m_mainCtx.isOpen())
					m_mainCtx.open();

				 m_mainCtx.resetActive();
	          
         
 		  } catch (EssException e1) {
             DsfLoggingService.sm_logError(e1);
		  }
         
            return false;
         }
      } //if

      // Same-node errors are retried, with a pause between tries, until cntr reaches s_retryTime.
      if (EssOrbPluginDirect.isRetryOnSameSvcCompError(nativeCode) &&
          cntr < EssOrbPluginDirect.s_retryTime) 
      {
         // try a few times before giving up
         try {
            // An interrupt only cuts the pause short. The interrupt status is not restored.
            Thread.sleep(EssOrbPluginDirect.s_retrySleepInterval);
         } catch (InterruptedException ex) {
            //ignore
         }
         DsfLoggingService.sm_logDebug("Ralnetia Error [" + nativeCode + "]: " + EssMessage.getSystemMessageString(nativeCode + "", exp.getArgs()) + ". Retry the operation...");
         return false;
      } //if

      // Past this point only a cluster session can fail over. Anything else is rethrown unchanged.
      if (!isClusterMode()) {
         throw exp; // Programmer's Error: only handle retry logic for cluster
      }

      // Native codes below 1000000 are never failed over and are rethrown as is.
      if (nativeCode < 1000000) {
         throw exp;
      }
      
      if (EssOrbPluginDirect.isRetryOnNextSvcCompError(nativeCode)) 
      {
    	 
         DsfLoggingService.logInfo("com.ralnetia.server.resource_bundles.EssResourceBundle", "OLAP_Error._Retrying_the_operation_on_the_next_component_in_the_cluster.", new Object[] {nativeCode + "", EssMessage.getSystemMessageString(nativeCode + "", exp.getArgs())}, "");
            
   

         // If we cannot safely retry the operation then tell the user to
         // retry the operation.
         if (!EssOrbPluginDirect.canRequestFailover(m_orb.s_currentMethodId)) {
             String error =  "["+nativeCode +"] "+ EssMessage.getSystemMessageString(nativeCode+"", exp.getArgs());
            // Operation does not have capability to failover
            DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle", "OLAP_Error._Operation_does_not_have_capability_to_failover", new Object[] {EssOrbPluginDirect.getMethodName(m_orb.s_currentMethodId), error}, "");
            throw new EssException("Retry_request_as_cluster_node_unavailable", new Object[0], 3, 9);
         }

         // Remove bad component from component list
         SVClusterComp oldComp =
            getCurrentClusterComponent();
         oldComp.getComponent();
         // The component is marked bad before validateComponent runs, so the next good component
         // gets picked.
         oldComp.makeBad();
         // The token is passed in place of the password when the session signs on with a token, so
         // the bad component can be checked with the same credentials.
         SVClusterMonitor.addBadComponent(
            getUserName(),
            this.isPasswordToken() ? getCSSToken() : getPassword(),
            this.isPasswordToken(),
            oldComp,
            nativeCode,
            this.getOrbPlugin());
         getCluster().logState();
         try {
            validateComponent();
         } catch (EssException e) {
            DsfLoggingService.sm_logError(e);
            // A validation failure is wrapped and rethrown, so no retry takes place.
            throw new EssException(e);
         }
         String newCompName[] =
            getCurrentClusterComponent().getComponent();
         
         DsfLoggingService.sm_logDebug("SID(" + getSessionID() + ") is using cluster node " + newCompName[0] + " " +
         		newCompName[1] + " " + newCompName[2] + " with state " + getCurrentClusterComponent().getState());
            
         
         // true means the caller should repeat the operation on the new component.
         return true;
      } //if
      else {
         throw exp; // Not for cluster.
      }
   } //handleExceptionForFailOver

   /**
    * Gets the locale for the session
    */
   public Locale getLocale()
   {
      return m_locale;
   }

   /**
    * Sets the locale for the session
    */
   public void setLocale(Locale sv, boolean userOverrode)
            throws EssException
   {
      if(sv == null)
         throw new EssException("Locale_cannot_be_null", new Object[0], 3, 9);
      m_locale = sv;
      m_bOverride = userOverrode;
      
      // Binds the chosen locale to the current thread under this session's ID.
      assosiateThread(getSessionID(), m_locale.toString());

      return;
   }

   // get the sessional client language
   public String getSessionLanguage() {
      return (getLocale()).toString();
   }


   // To resolve the inbound language string and
   // set the sessional client language
   public void setSessionLanguage(String sValue)
      throws EssException
   {
      if ((sValue != null) && (0 < sValue.length()))
      {
         Locale largs = null;
         // Parses "ll_CC_variant", "ll_CC" or "ll". For example, "en_US" becomes language "en" and
         // country "US". An input of 3 to 5 characters must have a separator at index 2.
         if (5 < sValue.length())
            largs = new Locale(sValue.substring(0,2), sValue.substring(3,5),sValue.substring(6));
         else if (2 < sValue.length())
            largs = new Locale(sValue.substring(0,2), sValue.substring(3));
         else
            largs = new Locale(sValue);
         // When m_bOverride is false, the inbound language is parsed but not used. The current
         // locale is reapplied, which still binds it to the thread.
         if ( m_bOverride == false)
         {
            setLocale(getLocale(), m_bOverride);
         }
         else
         {
            setLocale(largs, m_bOverride);
         }
      }
      else
      {
         DsfLoggingService.sm_logDebug("HASSession: Cannot set client language to " + sValue);
      }
   }

   public static Locale getClientLocale()
   {
      return EssOrbPluginDirect.getUserLocale();
   }

   public static String getDefaultLanguage()
   {
      return Locale.getDefault().toString();
   }
   
   public static void setDefaultLanguage() {
	   DsfLoggingService.sm_logDebug("Setting Def Locale for thread: " + Thread.currentThread().getId() + " to " +
               Locale.getDefault().getLanguage() );
	    // An empty session ID binds the JVM default locale to the current thread.
	    EssOrbPluginDirect.associateUser("", Locale.getDefault());  
   }

   // To resolve the inbound language string and
   // associate it with the current thread
   public static void assosiateThread(String sSID, String sValue)
   {
      // A null value leaves the thread's locale unchanged.
      if ( sValue == null) { return; }

      DsfLoggingService.sm_logDebug("Setting Locale for thread: " + Thread.currentThread().getId() + " to " +   sValue );
      
      Locale largs = null;
      // Same parsing as setSessionLanguage. Lengths 3 to 5 need a separator at index 2, and length
      // over 5 also needs one at index 5.
      if (5 < sValue.length())
         largs = new Locale(sValue.substring(0,2), sValue.substring(3,5),sValue.substring(6));
      else if (2 < sValue.length())
         largs = new Locale(sValue.substring(0,2), sValue.substring(3));
      else
         largs = new Locale(sValue);
      EssOrbPluginDirect.associateUser(sSID, largs);
   }

   public String getSmExternalUser() {
 	 return m_extUser; 
   }

   public void setSmExternalUser(String cUser) {
	 m_extUser = cUser; 
   }

   public HttpServletRequest getHttpServletRequest() {
      return m_httpServletRequest;
   }

   public void setHttpServletRequest (HttpServletRequest httpServletRequest) {
      m_httpServletRequest = httpServletRequest;

   }

   public String getClientIP() {
      return m_clientIP;
   }

   public void setClientIP(String clientIP) {
      m_clientIP = clientIP;
   }

   /**
    * Closes all contexts.
    * @throws EssException 
    *
    * @see ManageableSession.close
    */
   @Override
   void close() throws EssException {
      // The base session is closed before the contexts. This is passed false, so contexts are not
      // force-closed here.
      super.close();
      closeAll(false);
   }

   boolean isUserAuthenticatedWithCAS() {
      return m_bCASAuthenticated;
   }

   void setUserAuthenticatedWithCAS(boolean authenticated) {
      m_bCASAuthenticated = authenticated;
   }

   boolean isRoleAdminWithCAS() {
      return m_bIsAdmin;
   }

   void setRoleAdminWithCAS(boolean isAdmin) {
      m_bIsAdmin = isAdmin;
   }
   
   private void validateComponent() throws EssException 
   {
      if (m_bServerIsCluster && !isCurrentComponentGood()) {
         // forceReopen moves to the next good component before the open contexts are reopened.
         reopenAll(true);
         String newCompName[] = getCurrentClusterComponent().getComponent();
         DsfLoggingService.sm_logDebug("SID(" + getSessionID() + ") is using cluster node " + newCompName[0] + " " +
                 newCompName[1] + " " + newCompName[2] + " with state " + getCurrentClusterComponent().getState());
         // After switching nodes, this method ID is not replayed. The user is asked to resend the
         // request.
         if (m_orb.s_currentMethodId == 65679) 
         {
            throw new EssException("Retry_request_as_cluster_node_unavailable", new Object[0], 3, 9);
         }
      }
   }
   
   boolean isFailOver() {return bFailOver; }

   //not synchronized here. care must be taken in implementation of this
   //method before any sync's are introduced here.
   protected void closeAll(boolean forceClose) throws EssException {
      // Main and MaxL contexts close first, then the member selection and outline contexts, then
      // the cube view context that holds them.
      if (m_mainCtx.isOpen()) {
          m_mainCtx.close(forceClose);
      }
      
      if (m_maxlCtx.isOpen()) {
          m_maxlCtx.close(forceClose);
      }
      
      if (m_cvCtx.getMemSelContext() != null){
    	  m_cvCtx.getMemSelContext().close(forceClose); 
      }
      
      if (m_cvCtx.getOtlContext() != null){
    	  m_cvCtx.getOtlContext().close(forceClose);
      }
      
      if (m_cvCtx.isOpen()) {
          m_cvCtx.close(forceClose);
      }
    }//closeAll

    protected void reopenAll(boolean forceReopen)
         throws EssException 
    {
       try {
          // The fail-over flag is raised only while reopening, and the finally block clears it
          // even when reopening throws.
          bFailOver = true;
          if (m_bServerIsCluster && forceReopen) {
             setCurrentClusterComponent(m_cluster.getNextGoodComponent());
          }

          if (m_mainCtx.isOpen()) {
             m_mainCtx.reopen();
          }
          
          if (m_maxlCtx.isOpen()) {
              m_maxlCtx.reopen();
          }
          
          // The cube view context is reopened when it or either of its child contexts is open. The
          // children must not be null here.
          if (m_cvCtx.isOpen() || 
              m_cvCtx.getMemSelContext().isOpen() ||
              m_cvCtx.getOtlContext().isOpen()) {
              m_cvCtx.reopen();
          }
       } 
       finally {
          bFailOver = false;
       }
    } //reopenAll

    private void assertOpen() throws EssException{
        // Every context getter calls this, so a logged-out session fails before any context is
        // handed out.
        if(!isOpen())
            throw new EssException("The_session_has_been_logged_out._Signon_again.", new Object[0], 3, 5);
    }

   public boolean isBPMACube() {
      return m_bpmaCube;
   }
   public void setBPMACube(boolean bpmaCube) {
      this.m_bpmaCube = bpmaCube;
   }

   /**
    * Resolves the ralnetia server name for the given clusterComponent name.<br/>
    * If the name carries a non-empty port part, it is returned unchanged.<br/>
    * Otherwise the active ralnetia node is looked up through the cluster
    * handler; if that yields no node, the given name is returned.
    * @param  clusterComponent
    * @return  the ralnetia server name in backend from the given
    *          clusterComponent name.
    */
   private String getRalnetiaFromROClusterComp(String clusterComponent) {
       String ralnetiaServer = clusterComponent;
       try {
           String serverNameHttpAndPort[] = EssUtilsDir.extractHostAndPort(clusterComponent);
           // A name with a port needs no lookup
           if (serverNameHttpAndPort != null &&
               serverNameHttpAndPort[1] != null &&
               serverNameHttpAndPort[1].length() != 0) {
               return ralnetiaServer; 
           }
           String hostAndBackEndPort[] =
               EssClusterHandler.getInstance().getActiveEsbaseNodeDirect(ralnetiaServer);
           if (hostAndBackEndPort != null) {
               // Element 1 is only read when element 0 is non-null. An array with one element
               // would throw here.
               if (hostAndBackEndPort.length > 0 &&
                   hostAndBackEndPort[0] != null &&
                   hostAndBackEndPort[1] != null)
                   ralnetiaServer = hostAndBackEndPort[1];
           }
       } catch (EssException e) {
           //just eat up this exception here, it just means the string that was
           //passed in was not a R/O cluster name or no server was returned
           String errMsg = e.getMessage();
           DsfLoggingService.sm_logDebug("getRalnetiaFromROClusterComp:: getActiveEsbaseNodeDirect() call failed while seeing if R/O cluster component '"
                           + clusterComponent + "' is LogicalName cluster. Error: " + errMsg);
           DsfLoggingService.sm_logWarning(errMsg);
       }           
       return ralnetiaServer;
   }

    public boolean doesUserHasAppManageRoleForAuditExport(String volName) throws EssException  
    {
	    boolean bHasRequiredRole = false;
		    
		// Always true on entry, since the flag starts false. Unlike the audit view and delete
		// checks, nothing is cached.
		if (!bHasRequiredRole){
		   String sUserName = getUserName();
		   try {
			  // Rights are checked against volName, not the session's app. An application manager
			  // of it or a service admin qualifies.
			  bHasRequiredRole = (HyperionCss.isAppManager(sUserName, volName) || HyperionCss.isUserServiceAdmin(sUserName));
			  if (bHasRequiredRole){			  
				DsfLoggingService.sm_logDebug("User " + sUserName + " has rights to export/import of audit trail");
			  } else {
				DsfLoggingService.sm_logDebug("User " + sUserName + " does not have rights to export/import of audit trail");
			  }
		   }
		   catch(Exception ex)
		   {
			 DsfLoggingService.sm_logError(ex);		   
			 throw new EssException(ex);
		   }
		}
		return bHasRequiredRole;
    }
    
}
