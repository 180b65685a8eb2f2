/*
 * Holds one client session. The constructor loads settings into a sign-on context; signOn checks
 * its arguments, creates an orb plugin for the chosen transport, signs on through it, records
 * user, domain, host and port in that context, and returns a domain object that is given the same
 * context. Most session getters and the caching setter throw unless the signed-on flag is set,
 * while the retry and SSL settings can be read or changed before sign-on. signOff closes any
 * cached root domain, signs the plugin off and clears the flag, so a later signOn is allowed
 * again. It also exposes three read-only string properties by numeric id and reads a build number
 * from a class path resource.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.domain.EssDomain;
import com.ralnetia.api.domain.IEssDomain;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;

/**
    Implementation of IRalnetia that holds the sign-on context of a session.
*/
public class Ralnetia extends EssObject implements IRalnetia {
    
    /** constants */
    public static final int PROP_OBJECT_API_VERSION    = 2;
    public static final int PROP_USER_NAME             = 3;
    public static final int PROP_DOMAIN_NAME           = 4;
    
    /**
     * The three arrays below are parallel and run in the order version, user name, domain name;
     * the PROP_ ids that getOrSetPropertyValue switches on are separate numbers (2, 3, 4), not
     * indexes into these arrays.
     */
    public static int s_countProperties = 3;

    public static final String[] s_propNames = {
        "Ralnetia JAPI version",
        "Sign-on user name",
        "Domain name"
    };


    public static final IEssValueAny.EEssDataType[] s_propDataTypes = {
        IEssValueAny.EEssDataType.STRING,
        IEssValueAny.EEssDataType.STRING,
        IEssValueAny.EEssDataType.STRING
    };

    public static final IEssProperties.EEssPropertyMode[] s_propModes = {
        IEssProperties.EEssPropertyMode.READ_ONLY,
        IEssProperties.EEssPropertyMode.READ_ONLY,
        IEssProperties.EEssPropertyMode.READ_ONLY
    };
    
    
     /**
      * Created once per instance in the constructor and passed to the orb plugin and to every
      * EssDomain returned by signOn, so those objects hold this same context instance.
      */
     private EssSignOnContext m_cxt;
     /**
      * Starts empty and is assigned only by a successful signOn; getDomainName still refuses to
      * return it before sign-on.
      */
     private String m_domainName = "";
     private String m_preferredHostName;
     private EEssOrbPluginType m_defaultOrbPluginType;
     /**
      * Built lazily by getRootDomain and closed and cleared by signOff.
      */
     private EssDomain m_rootDomain;
     /**
      * Copied from the access token returned by the plugin at sign-on and used as the name when
      * the root domain is built.
      */
     private String m_rootDomainName;
     
    /**
     * Static but reassigned by every constructor, so creating a second Ralnetia instance replaces
     * the value seen by all instances.
     */
    public static EssLimitsAndDefaultValues s_limitsAndDefValues;

    
    public static final boolean VERS_FOR_SRINI = false;

    /**
     * A null path selects the default properties; otherwise the given file is loaded. The retry
     * count, retry interval and SSL flag start from the japi.* keys, and the setters below replace
     * them for this instance only.
     */
    public Ralnetia(String apiVerUsed, String essSysPropsFilePath) throws EssException {
        super("", null);

        m_cxt = new EssSignOnContext();
        m_cxt.apiVerUsed = apiVerUsed;

        if (essSysPropsFilePath == null) {
            m_cxt.essProps = new RalnetiaProperties(true);
        }
        else {
            m_cxt.essProps = new RalnetiaProperties(essSysPropsFilePath);
        }


        m_cxt.netRetryCnt = m_cxt.essProps.getIntValue("japi.netRetryCount");
        m_cxt.netRetryInvl = m_cxt.essProps.getIntValue("japi.netRetryInterval");
        m_cxt.sslEnabled = m_cxt.essProps.getBooleanValue("japi.tcpip.ssl.enable");
        
        s_limitsAndDefValues = new EssLimitsAndDefaultValues();
    }


    /********************************************************/
    /** Property methods */
    
    /** @return The number of properties in the group */
    public int getCountProperties() throws EssException {
        return s_countProperties;
    }

    /** @return an array containing the name for each property. */
    public String[] getPropertyNames() throws EssException {
        return s_propNames;
    }

    /** @return The data types of the properties. */
    public IEssValueAny.EEssDataType[] getPropertyDataTypes() 
                                        throws EssException
    {
        return s_propDataTypes;
    }

    /** @return The property modes. */
    public IEssProperties.EEssPropertyMode[] getPropertyModes() 
                                                throws EssException
    {
        return s_propModes;
    }

    /**
     * Every known id is read-only, so bSetting true always throws "Operation not supported", and
     * an unknown id throws "Property not found". Ids 3 and 4 go through getUserName and
     * getDomainName and so also throw before sign-on, while id 2 works at any time.
     */
    protected IEssValueAny getOrSetPropertyValue(int id,
                                               IEssValueAny val, 
                                               boolean bSetting) 
                                                throws EssException
    {
        IEssValueAny propVal = null;

        switch (id) {
        case PROP_OBJECT_API_VERSION:
            if (bSetting) {
                throw new EssException("Operation not supported.");
            }
            propVal = new EssValueAny(getApiVersion());
            break;

        case PROP_USER_NAME:
            if (bSetting) {
                throw new EssException("Operation not supported.");
            }
            propVal = new EssValueAny(getUserName());
            break;

        case PROP_DOMAIN_NAME:
            if (bSetting) {
                throw new EssException("Operation not supported.");
            }
            propVal = new EssValueAny(getDomainName());
            break;

        // Id 1000 has no entry in the property name arrays and reads through m_cxt.orbPlugin,
        // which is assigned in signOn and set to null in signOff.
        case 1000:
			if (bSetting) {
                throw new EssException("Operation not supported.");
            }
            propVal = new EssValueAny(m_cxt.orbPlugin.getAIMServicePropertyValue("Invest_Server"));
            break;

        default:
            throw new EssException("Property not found.");
        }
        return propVal;
    }


    /********************************************************/
    /** Methods required by the IRalnetia interface */
    
    public String getApiVersion() throws EssException {
        return JAPI_VERSION;
    }


    /**
     * For example, with apiVersion "6.0" passed to Home.create this yields "Ralnetia Java API
     * version is 6.5.1 and the client is compiled with version 6.0".
     */
    public String getApiVersionDetail() throws EssException {
        return "Ralnetia Java API version is " + 
                JAPI_VERSION + " and the client is compiled with version " +
                m_cxt.apiVerUsed;
    }

    public String getUserName() throws EssException {
        assertUserIsSignedOn();
        return m_cxt.userName;
    }

    
    public String getDomainName() throws EssException {
        assertUserIsSignedOn();
        return m_domainName;
    }

    
    public boolean isGlobalClientCachingEnabled() throws EssException {
        assertUserIsSignedOn();
        return m_cxt.enableCaching;
    }

    
    public void setGlobalClientCachingEnabled(boolean enable) throws EssException {
        assertUserIsSignedOn();
        m_cxt.enableCaching = enable;
    }


    /**
     * None of the SSL and retry accessors check sign-on, so these values can be set before signOn
     * and are already in the context that createPlugin receives.
     */
    public boolean isSecureCommunicationEnabled() throws EssException {
        return m_cxt.sslEnabled;
    }

    
    public void setSecureCommunicationEnabled(boolean enable) throws EssException {
        m_cxt.sslEnabled = enable;
    }


    public int getNetRetryCount() throws EssException {
        return m_cxt.netRetryCnt;
    }

    
    /**
     * The check runs before the assignment, so when it throws the previously stored count is kept.
     */
    public void setNetRetryCount(int count) throws EssException {
        assertParamIsNotNegative(count);
        m_cxt.netRetryCnt = count;
    }


    public int getNetRetryInterval() throws EssException {
        return m_cxt.netRetryInvl;
    }

    
    public void setNetRetryInterval(int val) throws EssException {
        assertParamIsNotNegative(val);
        m_cxt.netRetryInvl = val;
    }

    /**
      * Pings the enterprise servers on the local area network and
      * collects the information of those that respond.
      *
      * @return array of running enterprise servers in the local area 
      * network
      * @exception EssException 
      **/
    public IEssLocationInfo[] getLocationInfoForRunningEnterpriseServers() throws EssException {
        // A failure to build the locator is rethrown as EssException with the cause's message
        // appended.
        UDPLocate udpLocObj;
        try {
            udpLocObj = new UDPLocate();
        } catch(Exception e) {
            throw new EssException("Cannot locate running enterprise servers. " + e.getMessage());
        }
        
        // ping all servers on the network.
        udpLocObj.UDPPingAll("Hi All !");
        
        // wait until the locate is complete.
        while (true) {
            // Polls every 40 ms with no time limit; an InterruptedException is caught and ignored,
            // so the loop keeps going until ifComplete returns true.
            if(udpLocObj.ifComplete())
                break;
            
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
            }
            
        }
        
        // Host names and responses are paired by index. A response that is an EssLocationInfo
        // supplies orb types and container description; any other response gives an entry with
        // null orb types and "Unknown.". No responding hosts yields an empty array.
        Vector hostNames = udpLocObj.getRespondingHostNames();
        Vector responses = udpLocObj.getResponses();
        IEssLocationInfo[] locs = new IEssLocationInfo[hostNames.size()];
        for (int i = 0 ; i < hostNames.size(); i++) {
            Object response = responses.get(i);
            if (response instanceof EssLocationInfo)
                locs[i] = new EssLocationInfo((String)hostNames.get(i), ((EssLocationInfo)response).getSupportedOrbTypeStrings(), ((IEssLocationInfo)response).getContainerDescription());
            else
                locs[i] = new EssLocationInfo((String)hostNames.get(i), null, "Unknown.");
        }
        return locs;
    }

    


    /**
     * Any failure in the first group of checks is replaced by one generic message, while a port
     * failure keeps its own message; both run before any network work.
     */
    public IEssDomain signOn(String userName, String password, String domainName,
                           String preferredHostName, EEssOrbPluginType defaultOrbPluginType, int port)
                throws EssException
    {
        try {
		    assertParamIsValid(1, userName);
	        assertParamIsNotNull(0, password);        
	        assertParamIsValid(1, domainName);
	        assertParamIsNotNull(1, preferredHostName);
        } catch (EssException exc) {
            throw new EssException("Cannot sign on user. Invalid sign on attempt.");
        }

        try {
		    assertParamIsValid(100, port);
        } catch (EssException exc) {
            throw new EssException("Cannot sign on user. " + exc.getMessage());
        }
		
		
		// A null locator URL makes the private overload use the host name and port given here.
		return signOn(userName, password, domainName, 
                       preferredHostName, defaultOrbPluginType, port, 
        (String)null);
     }




    /**
     * Uses the discovery host as the locator URL and fixes the transport to HTTP with a null host
     * name and port 0.
     */
    public IEssDomain signOn(String userName, String password, String domainName, String discoveryHost)
                throws EssException {
        try {
		    assertParamIsValid(1, userName);
	        assertParamIsNotNull(0, password);        
		    assertParamIsValid(1, domainName);
		    assertParamIsNotNull(discoveryHost);
        } catch (EssException exc) {
            throw new EssException("Cannot sign on user. Invalid sign on attempt.");
        }
		
		return signOn(userName, password, domainName, null, EEssOrbPluginType.HTTP, 0, discoveryHost);
	}


    /**
     * Refuses a second sign-on while the flag is set; a caller must signOff first.
     */
    private IEssDomain signOn(String userName, String password, String domainName,
                           String preferredHostName, EEssOrbPluginType defaultOrbPluginType,
                           int port, String locatorUrl)
                throws EssException {
        if (m_cxt.signedOn) {
            throw new EssException("Cannot sign on as you are already signed on.");
        }

        m_cxt.applet = null;

		if ((preferredHostName != null) && 
            (preferredHostName.equalsIgnoreCase("localhost") ||
             preferredHostName.equalsIgnoreCase("127.0.0.1"))) 
        {
			try {
				preferredHostName = InetAddress.getLocalHost().getHostName();
			} catch (Exception ex) {
				;
            }
		}
		
        // Any Throwable from plugin creation, including errors, becomes an EssException with the
        // cause's message appended.
        try {
			m_cxt.orbPlugin = EssOrbPlugin.createPlugin(defaultOrbPluginType,
											   m_cxt, preferredHostName, port, locatorUrl);
        } 
		catch (Throwable exc) {
				throw new EssException("Cannot sign on to domain. " + exc.getMessage());
		}
		
	
		
        // The plugin takes the domain name first and the user name second, unlike the public
        // signOn. If this call throws, nothing below runs, so the user, password and signed-on
        // flag remain unchanged.
        m_cxt.accessToken = m_cxt.orbPlugin.signOn(domainName,userName, password, preferredHostName);
        
          m_rootDomainName = m_cxt.accessToken.rootDomainName;

        
        m_cxt.userName = userName;
        m_cxt.password = password;

        this.m_domainName = domainName;
        m_preferredHostName = preferredHostName;
        m_defaultOrbPluginType = defaultOrbPluginType;

        // set the server name and domain name in the context
        m_cxt.edsSvrName = preferredHostName;
        m_cxt.domainName = domainName;
        m_cxt.port = port;

        // Set only after the plugin sign-on has succeeded and the context is filled in, so the
        // guarded getters never see a partly filled context.
        m_cxt.signedOn = true;

        // Each call builds a new EssDomain sharing this context; it is a separate object from the
        // root domain cached by getRootDomain.
        return new EssDomain(domainName,
                               4,
                               m_cxt,    
                               this);
        
 

     }

    /**
     * assertUserIsSignedOn already throws when not signed on, so the inner check always passes
     * when reached. The root domain is closed before the plugin signs off, and the plugin
     * reference is dropped.
     */
    public void signOff() throws EssException {
        assertUserIsSignedOn();
        if (m_cxt.signedOn) {
            if (m_rootDomain != null) {
                m_rootDomain.close();
                m_rootDomain = null;
            }
            m_cxt.orbPlugin.signOff();
            m_cxt.orbPlugin = null;
            m_cxt.signedOn = false;
        }
    } 


    public boolean isSignedOn() throws EssException  {
        return m_cxt.signedOn;
    }


    /**
     * Built once by create from the root domain name stored at sign-on and reused until signOff
     * clears it.
     */
    public IEssDomain getRootDomain() throws EssException {
        assertUserIsSignedOn();
        if (m_rootDomain == null) {
            m_rootDomain = (EssDomain) create(EssDomain.class.getName(),
                                    m_rootDomainName, 
								2,
                                    this);
        }
        return m_rootDomain;
    }


    /**
     * Only the plugin is told; m_cxt.password keeps the value given at sign-on.
     */
    public void changePassword(String newPassword) throws EssException {
        assertUserIsSignedOn();
        m_cxt.orbPlugin.changePassword(newPassword);
    }

    
    /**
     * Neither factory needs a sign-on; both map the interface name to a new implementation through
     * createObject.
     */
    public IEssValueAny createIEssValueAny() throws EssException {
        return (IEssValueAny)createObject(IEssValueAny.class.getName());
    }
    
    public IEssCollection createIEssCollection() throws EssException {
        return (IEssCollection)createObject(IEssCollection.class.getName());
    }
    
    
    /**
     * Four names are answered from the sign-on context and any other goes to the superclass. A
     * null name throws NullPointerException at the first equals call.
     */
    public Object getContextValue(String name) throws EssException {
        if (name.equals("HySys_password")) {
            return m_cxt.password;
        }
        else if (name.equals("HySys_userName")) {
            return m_cxt.userName;
        }
        else if (name.equals("HySys_ssOrbPlugin")) {
            return m_cxt.orbPlugin;
        }
        else if (name.equals("HySys_signOnContext")) {
            return m_cxt;
        }

        return super.getContextValue(name);
    }
    
    
    /**
     * Only the value and collection interface names are recognised; any other name throws
     * "Operation not supported".
     */
    private IRalneTiaObject createObject(String className) throws EssException {
        if (className.equals(IEssValueAny.class.getName())) {
            return new EssValueAny();
        }
        else if (className.equals(IEssCollection.class.getName())) {
            return new EssCollection("", 0, null);
        }

        throw new EssException("Operation not supported.");
    }

    private void assertUserIsSignedOn() throws EssException {
        if (!m_cxt.signedOn) {
            throw new EssException("Cannot perform operation. User is not signed on.");
        }
    }

    
 
    // Build information, read from japi.default.properties.

    
    public String getBuildDetail() throws EssException {
       // Combines the number from getBuildNumber with fixed text.
       return "Build number: " + getBuildNumber() + ", Last changed: " +  "9/18/2002 12:00 pm"; 
    }

 
    /**
     * Loads japi.default.properties through this class's loader. The result stays 0 when the
     * resource or the build.number key is missing, when the value is not an integer, or on any
     * other error, because every Throwable is caught; the stream is closed in the finally block.
     */
    public int getBuildNumber() throws EssException {
        int buildNumber = 0;

        InputStream in = null;

        try
        {
            Properties props = new Properties();

            ClassLoader cl = this.getClass().getClassLoader();

            in = cl.getResourceAsStream("japi.default.properties");

            if (in != null) 
            {
                props.load(in);

                String buildNumberStringVal = props.getProperty("build.number");

                if (buildNumberStringVal != null)
                {
                    buildNumber = Integer.parseInt(buildNumberStringVal);
                }
            }
        }
        catch (Throwable t)
        {
        }
        finally
        {
            try
            {
                if (in != null) in.close();
            }
            catch (Throwable tIgnore) {}              
        }
    
        return buildNumber;    
    }    

   
    public String getLastSourceChanged() throws EssException {
       return "9/18/2002 12:00 pm"; 
    }
    /**
     * Reads build.number from default.properties as text: the value when present, "0" when the key
     * is absent, null when the resource is missing; load errors are rethrown as EssException.
     */
    public String test() throws EssException {
        Properties props = new Properties();

        ClassLoader cl = this.getClass().getClassLoader();

        InputStream in = null;

        try
        {
            in = cl.getResourceAsStream("default.properties");

            if (in != null) 
            {
                props.load(in);

                String buildNumber = props.getProperty("build.number");

                if (buildNumber != null)
                {
                    return buildNumber;
                }
                else
                {
                    return "0";
                }
            }
            else
            {
                return null;
            }
        }
        catch (Exception exc)
        {
            throw new EssException(exc.getMessage());
        }
        finally
        {
            try
            {
                if (in != null) in.close();
            }
            catch (Throwable tIgnore) {}
        }
  }
}
