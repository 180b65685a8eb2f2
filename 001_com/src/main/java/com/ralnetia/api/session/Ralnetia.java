/*
 * Holds the sign-on state of one client session and routes sign-on, property, locale and server
 * requests to a connection plugin kept in a shared context object. signOn_internal turns a URL
 * into an embedded, TCP/IP or HTTP plugin type. The private signOn then creates that plugin, signs
 * it on and fills the context and domain fields. Many later methods first check the signed-on flag
 * and then delegate to the plugin. signOff closes the root domain and the plugin and clears the
 * flag, so signOn can run again. A separate group of methods collects parallel data-load
 * instances, can apply shared buffer-termination options to them, and then starts, joins and
 * gathers errors from them, in that order.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.EssDomain;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.server.framework.EssServerFramework;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

public class Ralnetia extends EssObject implements IRalnetia {
	/**
	 * Separates the domain name from the version in domainRev. String.split treats it as a regular
	 * expression, and "#" has no special meaning there, so the split is literal.
	 */
	private static final String DELIMITER = "#";	
	
	   
    // These constants have to be in correct order

    public static final int PROP_OBJECT_API_VERSION = 2;
    /**
     * Ids 2, 3 and 4 follow the same order as the entries of s_propNames, s_propDataTypes and
     * s_propModes, and getOrSetPropertyValue switches on them.
     */
    public static final int PROP_USER_NAME          = 3;
    public static final int PROP_DOMAIN_NAME        = 4;

    /**
     * Matches the three entries in each property array. The field is public and not final, so
     * other code can change the count that getCountProperties reports.
     */
    public static int                               s_countProperties = 3;
    /**
     * Looked up from the resource bundle once, when the class is initialized, and shared by every
     * instance.
     */
    public static final String[]                    s_propNames =
    {
        EssApiResourceBundle.getString ("Ralnetia_JAPI_version"),
        EssApiResourceBundle.getString("Sign-on_user_name"),
        EssApiResourceBundle.getString("Domain_name")
    };
    public static final IEssValueAny.EEssDataType[]   s_propDataTypes =
    {
        IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING
    };
    /**
     * All three properties are read-only, which agrees with getOrSetPropertyValue throwing on
     * every set request.
     */
    public static final IEssProperties.EEssPropertyMode[] s_propModes =
    {
        IEssProperties.EEssPropertyMode.READ_ONLY, IEssProperties.EEssPropertyMode.READ_ONLY, IEssProperties.EEssPropertyMode.READ_ONLY
    };
    
    public static final boolean               VERS_FOR_SRINI = false;
    public static EssLimitsAndDefaultValues   s_limitsAndDefValues;
    public static boolean                     s_isLocalProcess = false;
    
    /**
     * The sign-on context holds credentials, flags, the plugin and the domain. It is handed to the
     * plugin and to EssDomain at sign-on, so they all read and write the same object.
     */
    private EssSignOnContext                  m_cxt;

    /**
     * Starts empty and is filled by the private signOn. getDomainName reads it only while signed
     * on.
     */
    private String                            m_domainName = "";
    private String                            m_preferredHostName;
    private EEssOrbPluginType                 m_defaultOrbPluginType;
    /**
     * Created lazily by getRootDomain and closed and cleared by signOff. It is a separate object
     * from m_cxt.domain, which is built during sign-on.
     */
    private EssDomain                         m_rootDomain;
    private String                            m_rootDomainName;
    
    /**
     * Untyped list of EssDataloadInstance objects. addInstanceForParallelDataload caps it at
     * ESS_PARIMPORT_ASO_MAX_THREADS entries.
     */
    private ArrayList dataloadInstances = new ArrayList();
    /**
     * Set by setCommonBufferTermOptions and cleared by clearInstancesForDataload. While set, it
     * blocks new instances and makes startParallelDataload terminate buffers as shared abort and
     * continue lists.
     */
    private boolean commonBufferTerm = false;
    /**
     * Adds past this count of 8 are dropped without an error. The count also bounds the two
     * fixed-size arrays in startParallelDataload.
     */
    private final int ESS_PARIMPORT_ASO_MAX_THREADS = 8;
    /**
     * With fewer instances than this, setCommonBufferTermOptions throws, while
     * getStatusForDataload and startParallelDataload return null.
     */
    private final int ESS_PARIMPORT_ASO_MIN_THREADS = 1;
    
    /**
     * Builds a fresh context that is not yet signed on. Network and SSL settings are copied into
     * it from a properties source.
     */
    public Ralnetia (String apiVerUsed, String props) throws EssException 
    {
        super("", null);

        m_cxt                 = new EssSignOnContext();
        m_cxt.apiVerUsed      = apiVerUsed;
        
        // Only the nullness of props matters: null gives a new RalnetiaProperties, and any other
        // string uses the shared getInstance object. The string's content is never read.
        if (props == null)
            m_cxt.essProps    = new RalnetiaProperties();
        else
            m_cxt.essProps    = RalnetiaProperties.getInstance();
        
        // These three settings are only initial values. The setters below can overwrite them
        // before sign-on.
        m_cxt.netRetryCnt     = m_cxt.essProps.getIntValue("japi.netRetryCount");
        m_cxt.netRetryInvl    = m_cxt.essProps.getIntValue("japi.netRetryInterval");
        m_cxt.sslEnabled      = m_cxt.essProps.getBooleanValue("japi.tcpip.ssl.enable");
        
        // The limits are static, so each new Ralnetia replaces the object that all instances see.
        s_limitsAndDefValues  = new EssLimitsAndDefaultValues();
    }

    public int getCountProperties()
        throws EssException
    {
        return s_countProperties;
    }

    public String[] getPropertyNames()
        throws EssException
    {
        return s_propNames;
    }

    public IEssValueAny.EEssDataType[] getPropertyDataTypes()
        throws EssException
    {
        return s_propDataTypes;
    }

    public IEssProperties.EEssPropertyMode[] getPropertyModes()
        throws EssException
    {
        return s_propModes;
    }

    /**
     * Every id handled here is read-only. A set throws Operation_not_supported, a read wraps the
     * getter's result in an EssValueAny, and an unknown id throws Property_not_found.
     */
    protected IEssValueAny getOrSetPropertyValue (int iPropId, IEssValueAny varValue, boolean isSetting)
        throws EssException
    {
        switch (iPropId) {
            case PROP_OBJECT_API_VERSION:
                if (isSetting)
                    throw new EssException ("Operation_not_supported", 
                                                                   new Object[0], 2, 5);
                else
                    return (new EssValueAny (getApiVersion()));

            // getUserName and getDomainName assert sign-on, so reading ids 3 or 4 while signed off
            // throws.
            case PROP_USER_NAME:
                if (isSetting)
                    throw new EssException ("Operation_not_supported", 
                                                                     new Object[0], 2, 5);
                else
                    return (new EssValueAny (getUserName()));

            case PROP_DOMAIN_NAME:
                if (isSetting)
                    throw new EssException ("Operation_not_supported", 
                                                                    new Object[0], 2, 5);
                else
                    return (new EssValueAny (getDomainName()));
            
            // Id 1000 is not part of s_propNames or s_countProperties. It reads through
            // m_cxt.orbPlugin, which is non-null only from a successful sign-on until signOff.
            case 1000:
                if (isSetting)
                    throw new EssException ("Operation_not_supported", 
                                                                    new Object[0], 2, 5);
                else
                    return (new EssValueAny (m_cxt.orbPlugin.getAIMServicePropertyValue("Invest_Server")));

            default:
                throw new EssException ("Property_not_found", new Object[0], 2, 
                                                                 5);
        }
    }

    /**
     * Returns a fixed literal, unlike getApiVersionDetail, which reads the jar manifest.
     */
    public String getApiVersion ()
        throws EssException
    {
        return "12.2.1.1";
    }
    
    /**
     * Appends the manifest version and, when present, the implementation title to the label. With
     * no manifest version, string concatenation gives the label plus ": null ". Any Throwable,
     * such as a null package, leaves just the label or the text built so far.
     */
    public String getApiVersionDetail ()
        throws EssException
    {
        String sDet = EssApiResourceBundle.getString("Ralnetia_JAPI_version");
        
        try {
            Package p = this.getClass().getPackage();
            sDet += ": " + p.getImplementationVersion() + " ";
            String impTitle = p.getImplementationTitle();
            if (impTitle != null)
                sDet += ", " + impTitle;
        } catch (Throwable t) {
        }
        return (sDet);
    }

    /**
     * After sign-on this is the name that was passed in, or "cssToken" when a token sign-on had an
     * empty or null name.
     */
    public String getUserName ()
        throws EssException
    {
        assertUserIsSignedOn ();
        return (m_cxt.userName);
    }

    public boolean isUserAdmin ()
            throws EssException
    {
            assertUserIsSignedOn ();
            return (m_cxt.accessToken.isRoleAdmin);
    }
    
    public String getDomainName ()
        throws EssException
    {
        assertUserIsSignedOn ();
        return (m_domainName);
    }

    public boolean isGlobalClientCachingEnabled()
        throws EssException
    {
        assertUserIsSignedOn ();
        return (m_cxt.enableCaching);
    }

    /**
     * Only updates the context flag. No plugin call is made here.
     */
    public void setGlobalClientCachingEnabled (boolean isEnabledCaching)
        throws EssException
    {
        assertUserIsSignedOn ();
        m_cxt.enableCaching = isEnabledCaching;
    }

    /**
     * Readable and settable without sign-on. The starting value comes from japi.tcpip.ssl.enable.
     */
    public boolean isSecureCommunicationEnabled ()
        throws EssException
    {
        return (m_cxt.sslEnabled);
    }
    
    public void setSecureCommunicationEnabled (boolean enableSsl)
        throws EssException
    {
        m_cxt.sslEnabled = enableSsl;
    }
    
    public int getNetRetryCount ()
        throws EssException
    {
        return (m_cxt.netRetryCnt);
    }

    /**
     * Zero is allowed and is stored as given. The value is checked by assertParamIsNotNegative
     * before it replaces the one read from japi.netRetryCount.
     */
    public void setNetRetryCount (int iRetryCnt)
        throws EssException
    {
        assertParamIsNotNegative (iRetryCnt);
        m_cxt.netRetryCnt = iRetryCnt;
    }

    public int getNetRetryInterval ()
        throws EssException
    {
        return (m_cxt.netRetryInvl);
    }

    public void setNetRetryInterval (int iRetryInterval)
        throws EssException
    {
        assertParamIsNotNegative (iRetryInterval);
        m_cxt.netRetryInvl = iRetryInterval;
    }

    public boolean isDedicatedServerThreadNeeded ()
        throws EssException
    {
        return (m_cxt.needDedicatedServerThread);
    }
    
    /**
     * The private signOn passes this flag into the plugin's signOn, so it must be set before
     * signing on to affect that session.
     */
    public void setDedicatedServerThreadNeeded (boolean needDedicatedServerThread)
        throws EssException
    {
        m_cxt.needDedicatedServerThread = needDedicatedServerThread;
    }
 
    public boolean isAssertionsEnabled ()
        throws EssException
    {
        return (EssObject.s_enableAssertions);
    }

    /**
     * Writes a static field of EssObject, so the change applies to every EssObject, not only this
     * session.
     */
    public void setAssertionsEnabled (boolean enableAssertions)
        throws EssException
    {
        EssObject.s_enableAssertions = enableAssertions;
    }

    /**
     * Broadcasts a ping and waits for replies, then builds one location entry for each host that
     * answered.
     */
    public IEssLocationInfo[] getLocationInfoForRunningEnterpriseServers ()
        throws EssException
    {
        IEssLocationInfo[] locationInfoArray = null;
        UDPLocate          locate = null;
        
        try {
            // Any failure to create the locator is rethrown as an EssException that carries the
            // cause's message.
            locate = new UDPLocate ();
        } catch (Exception e) {
            EssException ex = new EssException (EssApiResourceBundle.getString ("Cannot_locate_running_enterprise_servers") + e.getMessage());
            ex.setLogMessage (EssException.getSystemMessage ("Cannot_locate_running_enterprise_servers", new Object[0], 2) + e.getMessage());
            throw ex;
        }
 
        locate.UDPPingAll("Hi All !");
        // Polls every 40 ms and ends only when ifComplete returns true. An interrupt is swallowed
        // and the polling goes on.
        while (!locate.ifComplete()) {
            try {
                    Thread.sleep(40);
            } catch (InterruptedException ie) {
            }
        }

        Vector respondingHostNames = locate.getRespondingHostNames();
        Vector responses = locate.getResponses();
        locationInfoArray = new IEssLocationInfo[respondingHostNames.size ()];

        for (int i = 0; i < respondingHostNames.size (); i++)
        {
            // Pairs host i with response i, so responses must have at least as many entries as
            // respondingHostNames. A response that is not an EssLocationInfo gets null ORB types
            // and "Unknown.".
            Object o = responses.get (i);
            if (o instanceof EssLocationInfo)
                locationInfoArray [i] = new EssLocationInfo ((String) respondingHostNames.get (i), 
                                                             ((EssLocationInfo)o).getSupportedOrbTypeStrings(),
                                                             ((IEssLocationInfo)o).getContainerDescription ());
            else
                locationInfoArray [i] = new EssLocationInfo ((String) respondingHostNames.get (i), 
                                                             null, "Unknown.");
        }
        
        return (locationInfoArray);
    }

    /**
     * The user name gets the stricter validity check, while the password only has to be non-null.
     * A null or empty language string keeps whatever languages were set before.
     */
    public void setOAMParams(String oamUsr, String oamPwd, String oamLangs) throws EssException {
      assertParamIsValid(1,oamUsr);
      assertParamIsNotNull(0,oamPwd);
      
      m_cxt.OAMUser = oamUsr;
      m_cxt.OAMPassword = oamPwd;
      if (oamLangs != null && oamLangs.length() > 0)
        m_cxt.OAMLanguages = oamLangs;

    }
    
    /**
     * While a plugin exists, the locale goes only to the plugin and is not stored in m_cxt.
     * Otherwise it is stored, and the private signOn applies it once the plugin has signed on.
     */
    public void setUserLocale (Locale loc, boolean isEnabled)
            throws EssException
    {
        assertParamIsNotNull (loc);
        
        EssOrbPlugin.associateUser ("", loc);
        
        if (m_cxt.orbPlugin != null)
        {
            m_cxt.orbPlugin.setSessionLocale (loc, isEnabled);
            return;
        }
        m_cxt.userLocale      = loc;
        m_cxt.overrideLocale  = isEnabled;
    }
    
    /**
     * Prefers the plugin's session locale while signed on and falls back to the stored one
     * otherwise.
     */
    public java.util.Locale getUserLocale()
            throws EssException 
    {
        if (m_cxt.orbPlugin != null)
            return (m_cxt.orbPlugin.getSessionLocale());
        return (m_cxt.userLocale);
    }

    /**
     * Token sign-on with an explicit port and plugin type. It passes "cssToken" as the user and tk
     * as the password straight to the private signOn, skipping URL parsing and parameter checks.
     */
    public IEssDomain signOn (String tk, String domainRev, 
                             String ehid, EEssOrbPluginType orbPluginType, int varPort)
        throws EssException
    {
        return ((IEssDomain) signOn ("cssToken", tk, true, null, domainRev,
                                        ehid, orbPluginType, varPort, null, null));
    }

    /**
     * Any failure in the first four checks is replaced by one generic invalid-attempt error, which
     * hides which parameter failed. A port failure keeps its own message.
     */
    public IEssDomain signOn (String userName, String password, String domainRev, 
                             String ehid, EEssOrbPluginType orbPluginType, int varPort)
        throws EssException
    {
        try {
            assertParamIsValid(1,userName);
            assertParamIsNotNull(0,password);
            assertParamIsValid(1,domainRev);
            assertParamIsNotNull(1,ehid);
        } catch (EssException ex)
        {    
            throw new EssException ("Cannot_sign_on_user_Invalid_sign_on_attempt", new Object[0], 2, 
                                            5);
        }
        try {
            assertParamIsValid (100, varPort);
        } catch (EssException e3)
        {
            EssException ex = new EssException (EssApiResourceBundle.getString ("Cannot_sign_on_user") + e3.getMessage());
            ex.setLogMessage (EssException.getSystemMessage ("Cannot_sign_on_user", new Object[0], 2) + e3.getMessage());
            throw ex;
        }
        return ((IEssDomain) signOn (userName, password, false, null, domainRev,
                                        ehid, orbPluginType, varPort, null, null));
    }
    /**
     * The domainRev argument is not passed on, because signOn_internal builds its own from the
     * package version.
     */
    public IEssDomain signOn(String password, String domainRev, String ehid) throws EssException {
        return((IEssDomain) signOn_internal ("cssToken", password, true, null, ehid, null));
    }
    public IEssDomain signOn (String username, String password, String domainRev, 
            String ehid) throws EssException
    {
        return ((IEssDomain) signOn_internal (username, password, false, null, ehid, null));
    }
    public IEssOlapServer signOn (String username, String password, String domainRev, 
            String ehid, String olapServerName) throws EssException
    {
        assertParamIsValid(1,olapServerName);
        // Giving a server name makes the private signOn connect to that OLAP server and return it
        // instead of the domain.
        return ((IEssOlapServer) signOn_internal (username, password, false, null, ehid, EssObject.getFinalHostName(olapServerName)));
    }

    public IEssOlapServer signOn(String password, String domainRev, String ehid, String olapServerName, boolean isTokenValid) throws EssException {
        assertParamIsValid(1, olapServerName);
        return ((IEssOlapServer) signOn_internal ("cssToken", password, true, null, ehid, EssObject.getFinalHostName(olapServerName)));
    }

    public IEssDomain signOn (String username, String password, boolean isTokenSpecified, 
                                                     String userNameAs,
                                                     String ehid) throws EssException
    {
        return ((IEssDomain) signOn_internal (username, password, isTokenSpecified, userNameAs, ehid, null));
    }
    /**
     * The server name is checked and passed through getFinalHostName before the shared URL
     * handling in signOn_internal.
     */
    public IEssOlapServer signOn (String username, String password, boolean isTokenSpecified, String userNameAs, String ehid, String olapServerName)	
    	throws EssException
    {
    	assertParamIsValid(1,olapServerName);
    	return ((IEssOlapServer) signOn_internal (username, password, isTokenSpecified, userNameAs, ehid, EssObject.getFinalHostName(olapServerName)));
    }
    
    private Object signOn_internal (String username, String password, boolean isTokenSpecified, 
                                                     String userNameAs,
                                                     String ehid, String olapServerName)
            throws EssException
        {
            // Reads Implementation-Version from the jar manifest of the package. It is null when
            // the classes do not come from a jar with that attribute.
            String apiVersionString = getClass().getPackage().getImplementationVersion();
            if (apiVersionString == null)
                apiVersionString = "dev"; // In development environment
            
            // domainRev is always "ralnetia#<version>", or "ralnetia#dev" when the jar manifest
            // gives no version. The private signOn splits it on DELIMITER, so the domain name is
            // "ralnetia".
            String domainRev = "ralnetia" + DELIMITER + apiVersionString;
            
            EEssOrbPluginType  orbPluginType;
            int                varPort;
            String             ehidTrans;
            String             hostName = null;

            // A token sign-on with a null or empty user name uses "cssToken", the same name the
            // token overloads above pass.
            if (isTokenSpecified && ((username == null) || username.length() == 0))
                username = "cssToken";
            
            try {
                assertParamIsNotNull(0,password);
                assertParamIsNotNull(ehid);
            } catch (EssException ex)
            {    
                throw new EssException ("Cannot_sign_on_user_Invalid_sign_on_attempt", new Object[0], 2, 
                                                5);
            }
            
            String[] urlComp = EssObject.convStrToStrArr (ehid, ":");
            int      lenComp;
            if (urlComp == null || (lenComp = urlComp.length) == 0)
            {
                EssException ex = new EssException (EssApiResourceBundle.getString ("Invalid_URL_specified_Valid_values_are") + " e.g: http://localhost:13080/aps/APS or Embedded");
                ex.setLogMessage (EssException.getSystemMessage ("Invalid_URL_specified_Valid_values_are", new Object[0], 2) + " e.g: http://localhost:13080/aps/APS or Embedded");
                throw ex;
            }
            // The comparison ignores case, so "Embedded" and "EMBEDDED" both match. The embedded
            // branch uses port 0 and no host, and passes the full ehid on.
            if (urlComp[0].equalsIgnoreCase("embedded"))
            {
                orbPluginType = EEssOrbPluginType.EMBEDDED;
                varPort       = 0;
                ehidTrans     = ehid;
                return(signOn (username, password, isTokenSpecified, userNameAs, domainRev, null, 
                        orbPluginType, varPort, ehidTrans, olapServerName));
            }
            else if (urlComp[0].equalsIgnoreCase("tcpip"))
            {
                String host        = "localhost";
                int    port = 5001;
                
                switch (lenComp)
                {
                    // With only "tcpip", the defaults localhost and port 5001 are used.
                    case 1:
                        break;
                    case 2:
                        host = urlComp[1].substring(2);
                        break;
                    // For the components "tcpip", "//host" and "5001/x", substring(2) gives the
                    // host "host", and splitting on "/" gives "5001", so the port is 5001. A port
                    // that is not a number makes Integer.parseInt throw NumberFormatException.
                    case 3:
                        host = urlComp[1].substring(2);
                        String portStr = EssObject.convStrToStrArr (urlComp[2], "/")[0];
                        port = Integer.parseInt (portStr);
                        break;
                    // More than three components is rejected. The user message shows the HTTP and
                    // tcpip forms, while the log message shows only the HTTP and embedded forms.
                    default:
                        EssException ex = new EssException (EssApiResourceBundle.getString ("Invalid_URL_specified_Valid_values_are") + " e.g: http://localhost:11080/eds/RalnetiaEnterprise or " + "tcpip://localhost:5001");
                        ex.setLogMessage (EssException.getSystemMessage ("Invalid_URL_specified_Valid_values_are", new Object[0], 2) + " e.g: http://localhost:13080/aps/APS or Embedded");
                        throw ex;
                }
                orbPluginType = EEssOrbPluginType.TCPIP;
                varPort       = port;
                ehidTrans     = null;
                hostName      = host;
            }
            else 
            {
                // Treat URL as an "Ralnetia Home" and use HTTP.
                orbPluginType = EEssOrbPluginType.HTTP;
                // HTTP and embedded leave hostName null. Only the tcpip branch sets it.
                varPort       = 0;
                ehidTrans     = ehid;
            }
            return (signOn (username, password, isTokenSpecified, userNameAs, domainRev, hostName, 
                            orbPluginType, varPort, ehidTrans, olapServerName));
        }
    
    private Object signOn (String username, String password, boolean isTokenSpecified, String userNameAs,
            String domainRev, String hostName, EEssOrbPluginType orbPluginType, int varPort, 
            String essenServUrl, String olapServerName)
            throws EssException {
    // Takes the text before the first "#": "ralnetia#dev" gives "ralnetia". A domainRev without
    // "#" is used whole.
    String domainName = domainRev.split(DELIMITER)[0];
    
    
        // Only one sign-on is allowed per object. signOff must clear the flag before signOn can
        // succeed again.
        if (m_cxt.signedOn)
            throw new EssException ("Cannot_sign_on_as_you_are_already_signed_on", 
                                    new Object[0], 2, 5);
        // The name and password are written to m_cxt before the plugin is created from m_cxt.
        m_cxt.applet   = null;            
        m_cxt.userName = username;
        m_cxt.password = password;

        // This flag is only ever set to true here and is not reset to false by this method.
        if (isTokenSpecified)
            m_cxt.isTokenSpecified = true;
        try {
            if (hostName != null) {
                if (InetAddress.getByName (hostName).isLoopbackAddress ())
                        hostName =  InetAddress.getLocalHost ().getHostName ();
            }
        } catch (Exception localExcept) {
                // nothing to do
        }

        // Any Throwable from creating the plugin, including errors, becomes an EssException with
        // the cause's message appended.
        try {
                m_cxt.orbPlugin = 
                        EssOrbPlugin.createPlugin (orbPluginType, m_cxt, hostName, varPort, essenServUrl);
        } catch (Throwable t) {
                String str = EssApiResourceBundle.getString ("Cannot_sign_on_to_domain");
                EssException ex = new EssException (str + " " + t.getMessage());
                ex.setLogMessage (EssException.getSystemMessage ("Cannot_sign_on_to_domain", new Object[0], 2) + " " + t.getMessage());
                throw ex;
        }
        // The finally block runs only cleanup. On failure the plugin is closed, with close errors
        // ignored, and set to null, and the original exception from signOn still propagates.
        boolean pluginSignedOn = false;
        try {
            m_cxt.orbPlugin.signOn(domainRev, username, password, isTokenSpecified, userNameAs, hostName, m_cxt.needDedicatedServerThread, olapServerName);
            pluginSignedOn = true;
        } finally {
            if (!pluginSignedOn) {
                try {
                    m_cxt.orbPlugin.close();
                } catch (Throwable t) {
                }
                m_cxt.orbPlugin = null;
            }
        }
        
        // These fields change only after the plugin sign-on has succeeded, so a failed attempt
        // leaves the earlier domain fields untouched.
        m_rootDomainName            = domainName;
        m_cxt.userName              = username;
        m_cxt.isToken               = isTokenSpecified;
        m_cxt.userNameAs            = userNameAs;
        m_domainName                = domainName;
        m_preferredHostName         = hostName;
        m_defaultOrbPluginType      = orbPluginType;
        m_cxt.edsSvrName            = hostName;
        m_cxt.domainName            = domainName;
        m_cxt.domain                = new EssDomain (domainName, 4, m_cxt, this);
        m_cxt.port                  = varPort;
        // signedOn is set only after the plugin sign-on has returned. If that sign-on throws, the
        // flag stays false and m_cxt.orbPlugin is closed and cleared, but the stored name and
        // password stay set.
        m_cxt.signedOn              = true;
        
        // Applies a locale that setUserLocale stored before any plugin existed.
        if (m_cxt.userLocale != null)
            m_cxt.orbPlugin.setSessionLocale (m_cxt.userLocale, m_cxt.overrideLocale);
        
        // With a server name, the new domain returns that OLAP server after connecting it. If
        // connect throws, signedOn is already true, so the session stays signed on.
        if (olapServerName == null)
	        return (m_cxt.domain);
        else{
		IEssOlapServer mdomain = m_cxt.domain.getOlapServer(olapServerName);
		mdomain.connect();
		return (mdomain);
	}
    }
    public String getCssToken() throws EssException{
    	return null;
    }

    public String restoreCssToken(String token) throws EssException {
    	return null;
    }
    public IEssSession[] getSessions ()
        throws EssException
    {
        assertUserIsSignedOn ();
        // Copies the plugin's array into a new one of the same length. A null result from the
        // plugin becomes an empty array.
        EssSession[] arrSessions = m_cxt.orbPlugin.getSessions ();
        EssSession[] arrRetSessions = new EssSession [arrSessions != null ? arrSessions.length : 0];
        for (int i = 0; i < arrRetSessions.length; i++)
            arrRetSessions [i] = arrSessions[i];
        return (arrRetSessions);
    }
    /**
     * Unlike most plugin-backed methods, this one does not assert sign-on. It returns null when no
     * plugin exists.
     */
    public String getSessionId () throws EssException {
	if(m_cxt == null || m_cxt.orbPlugin == null)
		return null;
    return(m_cxt.orbPlugin.getSessId());
    }
    /**
     * Closes the root domain before signing off and closing the plugin. If the plugin's signOff
     * throws, the flag stays set and the plugin reference is kept.
     */
    public void signOff()
        throws EssException
    {
        assertUserIsSignedOn ();

        if (m_cxt.signedOn)
        {
            if(m_rootDomain != null)
            {
                m_rootDomain.close();
                m_rootDomain = null;
            }
            m_cxt.orbPlugin.signOff();
            m_cxt.orbPlugin.close();
            m_cxt.orbPlugin = null;
            m_cxt.signedOn = false;
        }
    }

    public boolean isSignedOn ()
        throws EssException
    {
        return (m_cxt.signedOn);
    }

    /**
     * Creates the root domain once per sign-on through EssObject.create, using the class name and
     * the stored root domain name. signOff discards it.
     */
    public IEssDomain getRootDomain ()
        throws EssException
    {
        assertUserIsSignedOn ();
        if (m_rootDomain == null)
        	m_rootDomain = (EssDomain) EssObject.create ("com.ralnetia.api.domain.EssDomain", m_rootDomainName, 2, this);
        return (m_rootDomain);
    }

    public void changePassword (String newPassword)
            throws EssException
    {
            assertUserIsSignedOn ();
            m_cxt.orbPlugin.changePassword (newPassword);
    }

    public IEssValueAny createIEssValueAny ()
        throws EssException
    {
        return ((IEssValueAny) createObject ("com.ralnetia.api.base.IEssValueAny"));
    }

    public IEssCollection createIEssCollection ()
        throws EssException
    {
        return ((IEssCollection) createObject ("com.ralnetia.api.base.IEssCollection"));
    }

    /**
     * Four fixed keys expose the password, the user name, the plugin and the whole context. Any
     * other key goes to the superclass, and a null key throws NullPointerException at key.equals.
     */
    public Object getContextValue (String key)
        throws EssException
    {
        Object   obj;
        if (key.equals ("HySys_password"))
            obj = m_cxt.password;
        else if (key.equals ("HySys_userName"))
            obj = m_cxt.userName;
        else if (key.equals ("HySys_ssOrbPlugin"))
            obj = m_cxt.orbPlugin;
        else if (key.equals ("HySys_signOnContext"))
            obj = m_cxt;
        else
            obj = super.getContextValue (key);
        return (obj);
    }
    /**
     * Only the two interface names used by the create methods above are recognized. Any other name
     * throws Operation_not_supported.
     */
    private IRalneTiaObject createObject (String propName)
        throws EssException
    {
        if (propName.equals ("com.ralnetia.api.base.IEssValueAny"))
            return (new EssValueAny ());
        else if (propName.equals ("com.ralnetia.api.base.IEssCollection"))
            return (new EssCollection ("", 0, null));
        else
            throw new EssException ("Operation_not_supported", new Object[0], 2, 5);
    }
   
    private void assertUserIsSignedOn()
        throws EssException
    {
        if (!m_cxt.signedOn)
        {
            throw new EssException ("Cannot_perform_operation_User_is_not_signed_on", new Object[0], 2,
                                                            5);
        }
    }
    
    
    public String getServerVersionDetail() throws EssException {
        assertUserIsSignedOn();
        return m_cxt.orbPlugin.getServerVersionDetail();
    }
    
    /**
     * Builds two lines, one from EssException's package and one from EssServerFramework's package.
     * Each block swallows its own failure, so a failed lookup leaves that line empty, and if both
     * fail the result is just "\n".
     */
    public String getBuildDetail() throws EssException {
    	String japiVer = "";
    	String esVer = "";
    	try {
    		Package p = EssException.class.getPackage();
    		japiVer = ("ess_japi.jar " + EssApiResourceBundle.getString("VERSION") + ": " + p.getImplementationVersion() + " ");
    		String impTitle = p.getImplementationTitle();
    		if (impTitle != null) {
    			japiVer += (", " + impTitle);
    		}
    	} catch (Throwable t) {
    	}

    	try {
    		Package p = EssServerFramework.class.getPackage();
    		esVer = ("ess_es_server.jar " + EssApiResourceBundle.getString("VERSION") + ": " + p.getImplementationVersion() + " ");
    		String impTitle = p.getImplementationTitle();  
    		if (impTitle != null)
    			esVer += (", " + impTitle);
    	} catch (Throwable t) {
    	}
    	return (japiVer + "\n" + esVer);
    }
    
    /**
     * Provides the build number of Ralnetia Java API pulling it out of the japi.default.properties file
     * <br><br>
     * If no build number is found, a zero is returned instead.
     * 
     * @return build number of the EJAPI
     * @return 0 if no build number is found
     * @throws com.ralnetia.api.base.EssException
     */
    public int getBuildNumber() 
			throws EssException {
			// Stays 0 when the resource or the build.number property is missing, or when the value
			// is not a number, because the Throwable from parseInt is caught.
			int intBldNbr = 0;

			InputStream in = null;
			try {
				// Load properties file from jar
				Properties props = new Properties();
				ClassLoader cl = this.getClass().getClassLoader();
				if( (in = cl.getResourceAsStream("japi.default.properties")) != null) {
					props.load(in);
					String bldNbrString = props.getProperty("build.number");
					if (bldNbrString != null)
						intBldNbr = Integer.parseInt(bldNbrString);
				}
			} catch (Throwable t) {
				// don't throw exception
			} finally {
				// The stream is closed in every case, and close errors are ignored so they cannot
				// replace the return value.
				if (in != null) {
					try { 
						in.close(); 
					} catch (Throwable t) {
						// don't throw exception
					}
				}
			}
			return intBldNbr;
    }    
    
    /**
     * Provides the last source changed date of Ralnetia Java API
     * 
     * @return Date-time stamp of the last source changed date of the EJAPI
     * @throws com.ralnetia.api.base.EssException
     * 
     */
    public String getLastSourceChanged() 
                                        throws EssException{
    	return "01/23/2018 11:00 am";
    }
    
    /**
     * This method and the four below it each assert sign-on and then forward their arguments
     * unchanged to the plugin.
     */
    public String getProperty(String appName)
    throws EssException{
    	assertUserIsSignedOn();
    return (m_cxt.orbPlugin.getRalnetiaProperty(appName));
    }
    
    public void setExternalize (boolean externalize)
            throws EssException{
        assertUserIsSignedOn();
        m_cxt.orbPlugin.setExternalize(externalize);
    }

    public void setAdminRolesForUser(String userName)
            throws EssException{
        assertUserIsSignedOn();
        m_cxt.orbPlugin.setAdminRolesForUser(userName);
    }
    
    public HashMap getCSSNativeGroups()
            throws EssException{
        assertUserIsSignedOn();
        return m_cxt.orbPlugin.getCSSNativeGroups();
    }  
    
    public void associateUserToGroup(String userName, String gName) 
            throws EssException{
    	assertUserIsSignedOn();
    	m_cxt.orbPlugin.associateUserToGroup(userName, gName);
    }  
    
    /**
     * Returns "Embedded" for the embedded plugin and the stored eesUrl for HTTP. A TCP/IP plugin
     * or no plugin gives null, because instanceof is false for null.
     */
    public String getConnectMode(){
    	if (m_cxt == null) {
    		return null;
    	}

    	if (m_cxt.orbPlugin instanceof EssOrbPluginEmbedded) {
    		return "Embedded";
    	} else if (m_cxt.orbPlugin instanceof EssOrbPluginHttp) {
    		return m_cxt.eesUrl;
    	} else {
    		return null;
    	}
       }
    
    /**
     * Rejected with an exception once common termination options are set. A ninth or later
     * instance is not added, and no error is raised.
     */
    public void addInstanceForParallelDataload(String database, int applicationType, String olapName, boolean resetDB, 
    		long bufferSize, long recordCount, String errorFile, String dataFile,
     long timeOut, long SendThreads, long RecvThreads) throws EssException
     {
    
    	if(commonBufferTerm)
    	{
    		throw new EssException("Cannot_add_instance_after_commonBufferTermOptions_set", new Object[0], 2, 5);
		}
      	if(dataloadInstances.size() < ESS_PARIMPORT_ASO_MAX_THREADS)
      	{
      		EssDataloadInstance inst = new EssDataloadInstance(database, applicationType,olapName,resetDB,bufferSize,recordCount,errorFile,dataFile,timeOut,SendThreads, RecvThreads);
      		dataloadInstances.add(inst);
      	}
     
     
     }

    /**
     * Applies the same abort count, skip count and timeout to every instance already added. Since
     * the flag then blocks adds, all instances share these options until
     * clearInstancesForDataload.
     */
    public void setCommonBufferTermOptions(long abortCount, long skipCount, long timeOut)
            throws EssException
    {
        if(dataloadInstances.size() < ESS_PARIMPORT_ASO_MIN_THREADS)
      {
           throw new EssException("No_instances_available_to_set_CommonBufferTermOptions", new Object[0], 2, 5);
      }

        commonBufferTerm = true;
      for(int i =0 ; i < dataloadInstances.size(); i++)
      {
          ((EssDataloadInstance)dataloadInstances.get(i)).setBufferTermOptions(abortCount, skipCount, timeOut);

      }
    }

    /**
     * Resetting both fields lets a new set of instances be added, with or without common options.
     */
    public void clearInstancesForDataload() throws EssException
    {
    	commonBufferTerm = false;
      dataloadInstances.clear();

      return;

    }


    /**
     * Each row holds the buffer id, the import status and the thread error text. Ids and statuses
     * are turned into strings by concatenating with "".
     */
    public String[][] getStatusForDataload() throws EssException
    {
    	if(dataloadInstances.size() < ESS_PARIMPORT_ASO_MIN_THREADS)
        {
            return null;
        }

    	String info[][] = new String[dataloadInstances.size()][3];

    	for(int i =0 ;i < dataloadInstances.size(); i++)
        {
            EssDataloadInstance temp = (EssDataloadInstance)dataloadInstances.get(i);
            info[i][0] = "" + temp.getBufferId();

            info[i][1] = "" + temp.getImportStatus();
            info[i][2] = temp.getThreadError();

        }

        return info;


    }

    
    /**
     * Runs three separate passes, configure all, start all and join all, so the instances load at
     * the same time. Errors are counted only after every thread has ended.
     */
    public String[][] startParallelDataload(String server,String userName, String password,
    				boolean adminServerOnline,String olapServerName,String qualifiedDBName, String fqDataFileName, int userMaxErrors)
   			throws EssException
   		{
    	    String errorinfo[][] = null;
    		int totalUserErrors = 0;
    		if(dataloadInstances.size() < ESS_PARIMPORT_ASO_MIN_THREADS)
                {
                    return errorinfo;
                }

    		for(int i =0; i < dataloadInstances.size(); i++)
                {
    			EssDataloadInstance temp = (EssDataloadInstance)dataloadInstances.get(i);
    			// The post-increment gives each instance a larger limit. A userMaxErrors of 10
    			// with three instances gives 10, 11 and 12.
    			temp.setOlapInfo(server,userName,password, adminServerOnline, olapServerName, qualifiedDBName, fqDataFileName,userMaxErrors++);
                    // Integer division gives each instance an equal share: 3 instances get 33 each
                    // and 8 get 12.
                    temp.setSize(100/dataloadInstances.size());
                }

    		for(int i = 0; i < dataloadInstances.size(); i++)
                {
    		    EssDataloadInstance temp = (EssDataloadInstance)dataloadInstances.get(i);
    			temp.start();
                }

    		for(int i = 0; i < dataloadInstances.size(); i++)
                {
                    EssDataloadInstance temp = (EssDataloadInstance)dataloadInstances.get(i);
                    try
                    {
                    	// An interrupted join is ignored, and the loop goes on to the next
                    	// instance.
                    	temp.join();
                    }
                    catch(InterruptedException e)
                    {
                    }
                    totalUserErrors+= ( (temp.getLoadErrors()!= null) ? temp.getLoadErrors().length : 0);
                
                }


    		// Sized by the total error rows counted after the joins. Two instances with 2 and 1
    		// errors give 3 rows of 4 columns.
    		errorinfo =new String[totalUserErrors][4];

            // With common options, buffers are grouped by status: status 2 goes to the abort list,
            // and status 3 goes to the continue list when the instance does not abort on error.
            if(commonBufferTerm)
            {

                // At most 8 instances can exist and each adds at most one id, so these arrays
                // cannot overflow.
                long aborts[] = new long[8];
                long continues[] = new long[8];
                int abortsCount = 0;
                int continuesCount = 0;
                for(int i =0 ; i < dataloadInstances.size(); i++)
                {

                    EssDataloadInstance temp = (EssDataloadInstance)dataloadInstances.get(i);
                    if(temp.getImportStatus() == 2)
                    {
                        aborts[abortsCount++] = temp.getBufferId();

                    }
                    else if ((temp.getImportStatus() == 3 ||
                            temp.getImportStatus() == 2) && !temp.getAbortOnError())
                    {
                        continues[continuesCount++] = temp.getBufferId();

                    }
                }

                // The lists are trimmed to their filled length and both are sent through the first
                // instance: aborts with true first, then continues with false. After that, every
                // instance disconnects.
                long aborts_temp[] = new long[abortsCount];
                System.arraycopy(aborts, 0, aborts_temp, 0, abortsCount);
                ((EssDataloadInstance)dataloadInstances.get(0)).bufferTerm(aborts_temp, true);

                long continues_temp[] = new long[continuesCount];
                System.arraycopy(continues, 0, continues_temp, 0, continuesCount);
                ((EssDataloadInstance)dataloadInstances.get(0)).bufferTerm(continues_temp, false);

                for(int i =0 ; i < dataloadInstances.size(); i++)
                {
                   ((EssDataloadInstance)dataloadInstances.get(i)).disconnect();

                }
       
            }
            else
            {
                // Without common options, each instance terminates its own buffer.
                for(int i =0 ; i < dataloadInstances.size(); i++) {
                    ((EssDataloadInstance)dataloadInstances.get(i)).bufferTerm();
                }
            }

    		// Flattens each instance's error rows into errorinfo, putting the buffer id first and
    		// the three error columns after it. getLoadErrors must return the same row counts as
    		// it did in the counting pass.
    		int index = 0;
    		for(int i =0 ; i < dataloadInstances.size(); i++)
                {
                    EssDataloadInstance temp = (EssDataloadInstance)dataloadInstances.get(i);
                    String data[][] = temp.getLoadErrors();
                    int buf = temp.getBufferId();
                    int datai = 0;

                    while((data!= null)&& (datai < data.length))
                    {
                        errorinfo[index][0] = "" + buf;
                        errorinfo[index][1] = data[datai][0];
                        errorinfo[index][2] = data[datai][1];
                        errorinfo[index][3] = data[datai][2];
                        index++;
                        datai++;
                    }
            
                }




    		return errorinfo;

    	}

    /**
     * Reads build.number from default.properties, a different resource from the one getBuildNumber
     * uses. It returns null when the resource is missing and "0" when the property is absent, and
     * any load failure is wrapped in an EssException.
     */
    public String test() throws EssException{
	
	Properties props = new Properties();
	ClassLoader cl = this.getClass().getClassLoader();
	InputStream in = null;
	
	try{
	in = cl.getResourceAsStream("default.properties");
	if(in == null){return null;}
	props.load(in);
	String build = props.getProperty("build.number");
	if(build != null){
	 return build;
	}else{
		return "0";
	}
	}catch(Exception e){
			throw new EssException(e);
	}finally{
		if(in!= null){try{in.close();
			}catch(Throwable t){}
		}
	}
    }
}
