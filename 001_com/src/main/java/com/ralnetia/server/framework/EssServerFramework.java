/*
 * Starts the server side and sends each client request to the right handler. The constructor picks
 * a connection label, builds an engine context and, on the first construction in the JVM only,
 * sets up logging, logs the banner and environment, runs initialize2 and, for TCP/IP, registers a
 * shutdown hook that terminates the direct plugin. invokeMethod sends request 1 (sign-on) to a new
 * EssOrbPluginDirect. Every other request borrows a session from HASSessionManager and is
 * delegated to that session's plugin. Request logging and long-running warnings use the connection
 * label and static time thresholds loaded from RalnetiaProperties when the class loads.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia;
import com.brinera.dsf.api.DsfException;
import com.brinera.dsf.server.framework.DsfLoggingService;
import com.brinera.dsf.server.framework.DsfResourceBundle;
import com.brinera.dsf.server.framework.DsfSessionManager;

import java.io.ObjectInputFilter;
import java.io.Serializable;
import java.util.Date;
import java.util.Properties;

public class EssServerFramework
{
    /**
     * The filter of the streams that read requests, made once from the pattern of the classes a
     * client's request may carry: the program's own classes, the java.lang, java.util and
     * java.math value and collection classes, Serializable arrays, and arrays of primitives; any
     * other class is refused before it is read.
     */
    public static final ObjectInputFilter REQUEST_FILTER =
        ObjectInputFilter.Config.createFilter("com.ralnetia.**;java.lang.*;java.util.*;java.math.*;java.io.Serializable;!*");

    String hubServer = "";

    int hubPort = -1;

    String cssConfigFile = "";

    String sLocalID = "";

    String productRegFilePath = "";

    String applicationRegFilePath = "";

    /**
     * Static lock held for the whole constructor, so concurrent constructions run one at a time
     * and only one of them can run the one-time startup block.
     */
    private static Object s_lock = new Object();

    /**
     * Becomes true only at the end of a startup block that threw nothing. If startup fails part
     * way, it stays false and the next construction repeats the whole block.
     */
    public static boolean s_initilized = false;

    /**
     * Set by registerShutDownHook. The hook reads this field when the JVM shuts down, not when the
     * hook was registered.
     */
    private static EssServerFramework s_serverFramework;

    /**
     * The constructor calls this only for TCP/IP on first startup. Any Throwable from terminate is
     * logged inside the hook thread instead of escaping it.
     */
    public static void registerShutDownHook(EssServerFramework serverFramework)
    {
        s_serverFramework = serverFramework;
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                try
                {
                    s_serverFramework.terminate();
                }
                catch (Throwable t)
                {
                    DsfLoggingService.sm_logError(t);
                }
            }
        });
    }

    /**
     * Delegates to the static EssOrbPluginDirect.terminate, so no state of this instance takes
     * part.
     */
    public void terminate() throws EssException
    {
        EssOrbPluginDirect.terminate();
    }

    public DsfSessionManager m_dsfSessMgr;

    /**
     * Connection type given as origOrb. It fixes orbMsg and decides whether initialize2 logs the
     * ready message.
     */
    private IRalnetia.EEssOrbPluginType m_curOrb;

    /**
     * Default connection label for request and long-running log lines; invokeMethod and the
     * request loggers replace it per request with HTTP or HTTPS.
     */
    private String orbMsg;

    /**
     * Plugin type given as useOrb. initialize2 initializes the direct plugin only when this is
     * DIRECT, whatever m_curOrb is.
     */
    private IRalnetia.EEssOrbPluginType m_orbToUse;

    // Engine context shared by all handles
    public EssEngineContext m_engCxt;

    /**
     * Everything runs under s_lock. Any Throwable is logged and rethrown as a new EssException
     * built only from its message. A new engine context is built for every instance, while the
     * logging and environment block runs once per JVM.
     */
    public EssServerFramework(IRalnetia.EEssOrbPluginType origOrb,
            IRalnetia.EEssOrbPluginType useOrb) throws EssException
    {
        
        synchronized (s_lock)
        {
            try
            {
                m_curOrb = origOrb;
                m_orbToUse = useOrb;
               
                // Any type other than HTTP, DIRECT or TCPIP, null included, falls through to the
                // EMBEDDED label.
                if(m_curOrb == IRalnetia.EEssOrbPluginType.HTTP)
                {
                    orbMsg = "HTTP";
                }
                else if(m_curOrb == IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT"))
                {
                    // DIRECT is found by name through sm_fromString rather than a constant, and
                    // the match is by reference (==).
                    orbMsg = "DIRECT";
                    
                }
                else if (m_curOrb == IRalnetia.EEssOrbPluginType.TCPIP)
                {
                	orbMsg = "TCP/IP";
                }
                else
                {
                    orbMsg = "EMBEDDED";
                    
                }
                // Create the engine context
                m_engCxt = new EssEngineContext();
                // Back-reference so code holding only the engine context can reach this framework.
                m_engCxt.serverFramework = this;
                m_engCxt.config = RalnetiaProperties.getInstance();

                // setupLoggingService is called before any of the log calls in this block.
                if (!s_initilized)
                {
                    EssOrbPluginDirect.setupLoggingService(m_engCxt);
                    // The flag passed with the banner is the negation of
                    // system.log.console.enable, while the connection-mode line below always
                    // passes true.
                    DsfLoggingService.sm_logWarning(getProductBanner(), !(m_engCxt.config
                            .getBooleanValue("system.log.console.enable")));
                    DsfLoggingService.sm_logWarning("connection mode : " +                                        
                                                    getOrbString(),true);

                    Properties prop = RalnetiaProperties.getInstance().getProperties();
                    String propertiesFileName = RalnetiaProperties.getInstance().getPropertiesFileName();
                    // A bare name of exactly ralnetia.properties brings a Cannot_find warning
                    // naming the expected location. With ESS_ES_HOME=/opt/ess the location reads
                    // /opt/ess/bin/ralnetia.properties. Without ESS_ES_HOME the literal
                    // ESS_ES_HOME/bin/ralnetia.properties is shown. Any other name is logged as
                    // the file in use.
                    if (propertiesFileName.equals("ralnetia.properties"))
                    {
                        if (prop.getProperty("ESS_ES_HOME") == null)
                            DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                    "Cannot_find_ralnetia_properties",
                                    new Object[] { "ESS_ES_HOME/bin/ralnetia.properties" }, "");
                        else
                            DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                    "Cannot_find_ralnetia_properties",
                                    new Object[] { prop.getProperty("ESS_ES_HOME") + "/bin/ralnetia.properties" }, "");
                    }
                    else
                        DsfLoggingService.sm_logWarning("ralnetia.properties: " + propertiesFileName,true);

                    // These values come from the Properties of RalnetiaProperties, not
                    // System.getProperties directly. A missing key is concatenated as the text
                    // null.
                    DsfLoggingService.sm_logWarning("cluster.monitor.interval : "
                                                    + m_engCxt.config
                                                    .getStringValue("system.cluster.monitorInterval"));
                    DsfLoggingService.sm_logWarning("java System properties -DESS_ES_HOME: "
                                                    + prop.getProperty("ESS_ES_HOME"), true);
                    DsfLoggingService.sm_logWarning("java System properties, java.vendor: "
                                                    + prop.getProperty("java.vendor"));
                    DsfLoggingService.sm_logWarning("java System properties, java.version: "
                                                    + prop.getProperty("java.version"));
                    DsfLoggingService.sm_logWarning("java System properties, java.vm.name: "
                                                    + prop.getProperty("java.vm.name"));
                    DsfLoggingService.sm_logWarning("java System properties, java.vm.vendor: "
                                                    + prop.getProperty("java.vm.vendor"));
                    DsfLoggingService.sm_logWarning("java System properties, java.runtime.name: "
                                                    + prop.getProperty("java.runtime.name"));
                    DsfLoggingService.sm_logWarning("java System properties, java.runtime.version: "
                                                    + prop.getProperty("java.runtime.version"));
                    DsfLoggingService.sm_logWarning("java System properties, sun.boot.class.path: "
                                                    + prop.getProperty("sun.boot.class.path"));
                    DsfLoggingService.sm_logWarning("java System properties, java.library.path: "
                                                    + prop.getProperty("java.library.path"));
                    DsfLoggingService.sm_logWarning("java System properties, java.class.path: "
                                                    + prop.getProperty("java.class.path"));
                    DsfLoggingService.sm_logWarning("java System properties, file.encoding: "
                                                    + prop.getProperty("file.encoding"));
                    DsfLoggingService.sm_logWarning("java System properties, path.separator: "
                                                    + prop.getProperty("path.separator"));
                    DsfLoggingService.sm_logWarning("java System properties, os.name: "
                                                    + prop.getProperty("os.name"));
                    DsfLoggingService.sm_logWarning("java System properties, os.arch: "
                                                    + prop.getProperty("os.arch"));
                    DsfLoggingService.sm_logWarning("java System properties, os.version: "
                                                    + prop.getProperty("os.version"));
                    DsfLoggingService.sm_logWarning("java System properties, user.language: "
                                                    + prop.getProperty("user.language"));
                    DsfLoggingService.sm_logWarning("java System properties, user.country: "
                                                    + prop.getProperty("user.country"));
                    DsfLoggingService.sm_logWarning("java System properties, user.timezone: "
                                                    + prop.getProperty("user.timezone"));

                    // Initialize service if needed in derived class
                    initialize2(m_engCxt);
					// Only a TCP/IP first startup registers the shutdown hook. Other modes, and
					// later constructions, register none.
					if(origOrb == IRalnetia.EEssOrbPluginType.TCPIP)
					{
						registerShutDownHook(this);
					}
                    // Set last, so a failure anywhere above, including in initialize2, leaves
                    // startup to be retried.
                    s_initilized = true;
                }

            }
            catch (Throwable t)
            {
                DsfLoggingService.sm_logError(t);
                throw new EssException(t.getMessage());
            }

        }
    }

    // Can be overridden to provide additional initialisation
    // service
    public void initialize2(EssEngineContext engCxt) throws EssException
    {
        // m_orbToUse and m_curOrb can differ, so the direct plugin may be initialized under any
        // connection label. The ready message that follows is logged for every mode except
        // EMBEDDED.
        if(m_orbToUse == IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT"))
        {
            // Create the direct plugin
            EssOrbPluginDirect.initialize(engCxt);
        }

        // log a message to indicate that the system will wait
        // for requests
        if( m_curOrb != IRalnetia.EEssOrbPluginType.EMBEDDED )
             DsfLoggingService.logInfo("com.ralnetia.server.resource_bundles.EssResourceBundle",
                                           "Services_are_ready.Waiting_for_requests...", null, "");
    }

    /**
     * Returns the context built by this instance's constructor, which is set before the
     * constructor can return.
     */
    public EssEngineContext getEngineContext() throws EssException
    {
        return (m_engCxt);
    }

    /**
     * args[0] holds the method id and reqID picks the branch. Sign-on (1) returns a one-element
     * array holding the user id, sign-off (3) returns null, and any other id returns what the
     * session plugin's _invokeProtected gives back. Failures always leave as EssException.
     */
    public Serializable invokeMethod(int reqID, Serializable[] args, boolean ssl, String localAddr,
                                     boolean httpMode) throws EssException
    {
        // Start of the timing that logLongRunningMsg compares with jobTimeTaken.
        long startTime = System.currentTimeMillis();

        HASSession sess = null;
        Serializable retVal = null;

        // Label for this request: HTTPS when httpMode and ssl are both set, HTTP when only
        // httpMode is set, else orbMsg. Without httpMode, ssl is ignored.
        String tempOrbString = orbMsg;
        if (httpMode && ssl)
        {
        	tempOrbString = "HTTPS";
        }
        else if(httpMode)
        {
        	tempOrbString = "HTTP";
        }
        
        switch (reqID)
        {
        case 1:
        /* START OF SIGNON */
        {

            // Sign-on expects args[1] to args[8] as user name, password, JVM properties, trusted
            // flag, client id, sandbox name, JVM-reuse flag and registry file path. A short array
            // or a wrong type throws and is wrapped below.
            try
            {
                String userName = (String) args[1];
                String password = (String) args[2];
                String jvmProperties = (String) args[3];
                Boolean trustedUser = (Boolean) args[4];
                String clientId = (String) args[5];
                String sandBoxName = (String) args[6];
                Boolean jvmReuse = (Boolean) args[7];
                String productRegFilePath = (String) args[8];

                sess = null;
                String userID = null;

                // Sign-on uses a fresh direct plugin. Its signOn result is logged in the
                // session-id slot of the request message and returned as the reply's only element.
                EssOrbPluginDirect pluginDirect = new EssOrbPluginDirect(false);
                userID = pluginDirect.signOn(userName, password, jvmProperties, trustedUser,
                        clientId, sandBoxName, jvmReuse,
                        productRegFilePath);
                logRequestMsg(reqID, userName, localAddr, ssl, httpMode, userID, 0);
                // Prepare reply
                Serializable[] retArray = new Serializable[1];
                retArray[0] = userID;
                retVal = retArray;

                /* print long running service message with total job time */

                if (jobTimeTakenFlag)
                {
                    // The parameter summary skips indices 0 to 2, so the password never reaches
                    // the log, and null entries are left out. For example, "-Xmx1g", TRUE, null,
                    // "sb", FALSE, "reg.xml" in args[3] to args[8] give "-Xmx1g true sb false
                    // reg.xml". If nothing is appended the summary is None. The trailing space is
                    // trimmed.
                    StringBuilder sbParams = new StringBuilder();
                    String requestParamSeparator = " "; // space

                    if (args != null && args.length > 0)
                    {
                        for (int i = 0; i < args.length; i++)
                        {
                            // ignore the method id, the first argument and the password
                            if (i == 0 || i == 1 || i == 2) continue;
                            if (args[i] == null) continue;

                            sbParams.append(args[i].toString()).append(requestParamSeparator);
                        }

                        if (sbParams.toString().length() == 0)
                        {
                            sbParams.append("None");
                        }
                        sbParams = new StringBuilder(sbParams.toString().trim());
                    }

                    // Logs only when the elapsed time exceeds jobTimeTaken.
                    logLongRunningMsg(tempOrbString, EssOrbPlugin.getMethodName(reqID),
                                      userName, startTime, sbParams.toString());
                }
            }
            catch (Throwable t)
            {
                // Only the sign-on branch logs the error before rethrowing. An EssException keeps
                // its identity, and any other Throwable is wrapped from its message.
                DsfLoggingService.sm_logError(t);
                if (t instanceof EssException)
                {
                    throw (EssException) t;
                }
                throw new EssException(t.getMessage());
            }
            break;
        }
        /* END OF SIGNON */

        // SIGNOFF
        case 3:
        {
            try
            {
                // The session id is args[1]. The session is borrowed with the same flag the
                // default branch uses for requests that do not need a concurrent session.
                String sessID = (String) args[1];
                sess = (HASSession) HASSessionManager.borrowSession(sessID, true);

                logRequestMsg2(EssOrbPlugin.getMethodName(reqID), sessID, 0, ssl, httpMode,
                               sess.getUserName());

                // Do the operation now
                sess.getOrbPlugin().signOff();

                /* print long running service message with total job time */
                if (jobTimeTakenFlag)
                {
                    // The parameter text is fixed to None, since sign-off carries only the session
                    // id.
                    logLongRunningMsg(tempOrbString, EssOrbPlugin.getMethodName(reqID),
                                      sess.getUserName(), startTime, "None");
                }

            }
            catch (Throwable t)
            {
                if (t instanceof EssException)
                {
                    throw (EssException) t;
                }
                throw new EssException(t.getMessage());
            }
            break;
        }

        default:
        {
            try
            {
                // Borrow Session using sessionID, taking care of session
                // share issue
                String sessID = (String) args[1];
                // The borrow flag comes from needsConcurrentSession. The finally block repeats the
                // same test, so each session is returned with the flag it was borrowed with.
                if (EssOrbPlugin.needsConcurrentSession(reqID))
                {
                    sess = (HASSession) HASSessionManager.borrowSession(sessID, false);
                }
                else
                {
                    sess = (HASSession) HASSessionManager.borrowSession(sessID, true);
                }
                // The request id stays on the session while it is in use and is reset to 0 in
                // finally before the session goes back. The plugin below receives the full args
                // array, method id and session id included.
                sess.setRequestID(reqID);
                // Log request message
		logRequestMsg2(EssOrbPlugin.getMethodName(reqID), sessID, 0, ssl, httpMode, sess.getUserName());

                // Call _invokeProtected method to access protected method
                retVal = sess.getOrbPlugin()._invokeProtected(args);

                /* print long running service message with total job time */
                if (jobTimeTakenFlag)
                {
                    // Same summary rule as sign-on, but only indices 0 and 1 (method id and
                    // session id) are skipped.
                    StringBuilder sbParams = new StringBuilder();
                    String requestParamSeparator = " ";

                    if (args != null && args.length > 0)
                    {
                        for (int i = 0; i < args.length; i++)
                        {
                            // ignore the first one, which is method id, and second one which is the session id
                            if (i == 0 || i == 1) continue;
                            if (args[i] == null) continue;

                            sbParams.append(args[i].toString()).append(requestParamSeparator);
                        }

                        if (sbParams.toString().length() == 0)
                        {
                            sbParams.append("None");
                        }

                        sbParams = new StringBuilder(sbParams.toString().trim()); // remove extra space at the end

                    }

                    logLongRunningMsg(tempOrbString, EssOrbPlugin.getMethodName(reqID),
                                      sess.getUserName(), startTime, sbParams.toString());
                }
            } // try
            catch (Throwable t)
            {
                if (t instanceof EssException)
                {
                    throw (EssException) t;
                }
                throw new EssException(t.getMessage());
            } // Catch throwable
            finally
            {
                // Runs on success and on failure. sess stays null when borrowing throws, and then
                // nothing is returned to the manager.
                if (sess != null)
                {
                    sess.setRequestID(0);
                    if (EssOrbPlugin.needsConcurrentSession(reqID))
                    {
                        HASSessionManager.returnSession(sess, false);
                    }
                    else
                    {
                        HASSessionManager.returnSession(sess, true);
                    }
                }
            } // finally
            break;
        } // default for switchcase
        } // switch
        return retVal;
    }

    /**
     * Uses the host variant of the message when localAddr is non-null. Nothing is logged unless
     * request logging is on. A DsfException from building the message is rethrown as EssException.
     */
    private void logRequestMsg(int reqID, String userName, String localAddr, boolean ssl,
                               boolean httpMode, String sessID, int extraRiskV) throws EssException
    {
        try
        {
            if (DsfLoggingService.sm_isLogRequest())
            {
                String tempOrbString = orbMsg;
                if (httpMode && ssl)
                	tempOrbString = "HTTPS";
                else if (httpMode)
                	tempOrbString = "HTTP";
                if (localAddr != null)
                {
                    DsfLoggingService.sm_logRequest(DsfResourceBundle.sm_getString("HAS_request_msg_with_host",
                                                                                   new Object[] {
                                                                                           new Date().toString(),
                                                                                           tempOrbString,
                                                                                           EssOrbPlugin
                                                                                                   .getMethodName(reqID),
                                                                                           userName, localAddr,
                                                                                           sessID }));
                }
                else
                {
                    DsfLoggingService.sm_logRequest(DsfResourceBundle.sm_getString("HAS_request_msg",
                                                                                   new Object[] {
                                                                                           new Date().toString(),
                                                                                           tempOrbString,
                                                                                           EssOrbPlugin
                                                                                                   .getMethodName(reqID),
                                                                                           userName, sessID }));
                }
            }
        }
        catch (DsfException dsf)
        {
            throw new EssException(dsf);
        }
    }

    /**
     * Labels placed as the first argument of the long-running and build and version mismatch
     * messages.
     */
    public static final String PROP_system_long_running_job = "Long running request";
    public static final String PROP_system_japi_api_server_build_mismatch = "Japi API and server build Mismatch";
    public static final String PROP_system_japi_api_server_version_mismatch = "Japi API and server version Mismatch";

    /**
     * Log Japi API and server build mismatch service message
     */

    public static void logJapiServerBuildMismatchMsg(String clientBuild, String serverBuild)
            throws EssException
    {
        // The message arguments are the mismatch label, then the client build, then the server
        // build.
        DsfLoggingService.sm_logWarning(DsfResourceBundle.sm_getString("Japi_Api_Server_Build_Mismatch_msg",
                                                                       new Object[] {
                                                                               PROP_system_japi_api_server_build_mismatch,
                                                                               clientBuild, serverBuild }));
    }

    /**
     * Log Japi API and server version mismatch service message
     */

    public static void logJapiServerVersionMismatchMsg(String clientVersion, String serverVersion)
            throws EssException
    {
        // Same layout as the build message: label, client version, server version.
        DsfLoggingService.sm_logWarning(DsfResourceBundle.sm_getString("Japi_Api_Server_Version_Mismatch_msg",
                                                                       new Object[] {
                                                                               PROP_system_japi_api_server_version_mismatch,
                                                                               clientVersion,
                                                                               serverVersion }));
    }

    /**
     * Default true, replaced from system.log.job.timeTaken by the static block.
     */
    public static boolean jobTimeTakenFlag = true; // default values

    /**
     * Threshold in milliseconds: 180 * 1000 = 180000, that is 180 seconds. It is replaced from
     * system.log.job.defaultTime.
     */
    public static long jobTimeTaken = 180 * 1000; // default values

    /**
     * The flag is read before the time. If only the time lookup throws EssException, the flag
     * keeps its read value and jobTimeTaken stays 180000.
     */
    static
    {
        try
        {
            RalnetiaProperties eprops = RalnetiaProperties.getInstance();
            jobTimeTakenFlag = eprops.getBooleanValue("system.log.job.timeTaken");
            jobTimeTaken = Long.parseLong(eprops.getStringValue("system.log.job.defaultTime"));
        }
        catch (EssException ex)
        {
            // ignore
        }
    }

    /**
     * Log long running service message
     */

    public static void logLongRunningMsg(String orbStr, String methodName, String userName,
                                         long startTime, String requestParams) throws EssException
    {
        // endTime is the elapsed time in milliseconds. The comparison is strict, so exactly 180000
        // logs nothing. 185500 logs, and reports 185 seconds because of integer division.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > jobTimeTaken)
        {
            DsfLoggingService
                    .sm_logWarning(DsfResourceBundle.sm_getString("LONG_RUNNING_request_msg",
                                                                  new Object[] {
                                                                          PROP_system_long_running_job,
                                                                          orbStr,
                                                                          methodName,
                                                                          userName,
                                                                          Long.valueOf(endTime / 1000),
                                                                          "Request Parameter : "
                                                                                  + requestParams }));
        }
    }

    /**
     * The caller gives the label and method name. This fills the fourth and fifth message
     * arguments with sessID and internalInfo, where logRequestMsg2 puts the user name and the
     * session id.
     */
    public static void logRequestMsg(String orbPluginStr, String methodName, String sessID,
                                     String internalInfo) throws EssException
    {
        try
        {
            if (DsfLoggingService.sm_isLogRequest())
                DsfLoggingService.sm_logRequest(DsfResourceBundle.sm_getString("HAS_request_msg",
                                                                               new Object[] {
                                                                                       new Date().toString(),
                                                                                       orbPluginStr,
                                                                                       methodName,
                                                                                       sessID,
                                                                                       internalInfo }));
        }
        catch (DsfException dsf)
        {
            throw new EssException(dsf);
        }
    }

    /**
     * Request logging for borrowed sessions. It uses the same HTTP/HTTPS label rule as
     * invokeMethod and wraps a DsfException as EssException.
     */
    private void logRequestMsg2(String methodName, String sessID, int extraRiskV, boolean ssl,
                                boolean httpMode, String userName) throws EssException
    {
        try
        {
            if (DsfLoggingService.sm_isLogRequest())
            {
                String tempOrbString = orbMsg;
                if (httpMode && ssl)
                	tempOrbString = "HTTPS";
                else if (httpMode)
                	tempOrbString = "HTTP";
                DsfLoggingService.sm_logRequest(DsfResourceBundle.sm_getString("HAS_request_msg",
                                                                               new Object[] {
                                                                                       new Date().toString(),
                                                                                       tempOrbString,
                                                                                       methodName,
                                                                                       userName,
                                                                                       sessID }));
            }
        }
        catch (DsfException dsf)
        {
            throw new EssException(dsf);
        }
    }

    static String getProductBanner() throws EssException
    {
        StringBuffer banner = new StringBuffer();

        banner.append(DsfResourceBundle.sm_getString("Ralnetia(r)_Deployment_Services_-_Release")
                + " ");

        Package pkg = EssServerFramework.class.getPackage();
        banner.append(pkg.getImplementationVersion());
        
        String sBuild = pkg.getImplementationTitle();
        if (sBuild != null)
        {
        	banner.append(", ").append(sBuild);
        }

        
        banner.append("\n");
        banner.append( "Copyright (c) 1991, 2018 Example Corporation and / or its affiliates. All rights reserved." );
        
        return (banner.toString());
    }
    
    /**
     * Returns the label fixed at construction, never the per-request HTTP or HTTPS override.
     */
    public String getOrbString()
    {
    	return orbMsg;
    }
}
