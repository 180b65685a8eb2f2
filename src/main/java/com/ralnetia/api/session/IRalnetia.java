package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.domain.IEssDomain;

/**
    The entry point to the Java API. When the user signs on using the IRalnetia.signOn method,
    a domain object that holds the sign-on context is returned; subsequent calls 
    to the server are made through it.
    
    @see com.ralnetia.api.domain.IEssDomain
    @see com.ralnetia.api.base.IRalneTiaObject
 */
public interface IRalnetia extends IRalneTiaObject {
    
    /** The version of the Java API */
    final static String               JAPI_VERSION = "6.5.1";

    /*****************************************************************/
    /** Factory class that is used to create the initial object using which
        a user can connect to the server. 
        @see com.ralnetia.api.session.IRalnetia#signOn
        @see com.ralnetia.api.session.IRalnetia#signOff */
    public static final class Home {
        /** Factory method used to get the entry point to the Java API. 
              @param apiVersion The API version the client is compiled with.
 
            @exception EssException Throws an exception if the API is unable to load the properties. */
        public static IRalnetia create(String apiVersion) 
                                                throws EssException {
            // May be null when the system property is not set, in which case Ralnetia falls back to
            // default properties.
            String essProps = System.getProperty("ralnetia.properties");
            return new Ralnetia(apiVersion, essProps);
        }
    }

    /** Gets the version of the Java API */
    public String getApiVersion() throws EssException;

    /** Gets a detailed string containing the version of the Java API 
        and the version that the client is compiled with */
    public String getApiVersionDetail() throws EssException;

    /** Gets the user name that was used by the user to sign on. */
    public String getUserName() throws EssException;

    /** Gets the name of the domain specific to the user sign on */
    public String getDomainName() throws EssException;

    /** @return  <em>true</em> if global client caching is enabled, <em>false</em> otherwise */
    public boolean isGlobalClientCachingEnabled() throws EssException;

    /** Enables or disables global client caching.

         @param status <em>true</em> to enable global client caching, else <em>false</em> otherwise */
    public void setGlobalClientCachingEnabled(boolean status) throws EssException;

    /** @return <em>true</em> if secured communication is enabled, 
         <em>false</em> otherwise. */
    public boolean isSecureCommunicationEnabled() throws EssException;

    /** Enables or disables secured communication. */
    public void setSecureCommunicationEnabled(boolean enableSecured) throws EssException;

    /** @return  The number of attempts at reconnection when the API fails to 
         communicate with the server. */
    public int getNetRetryCount() throws EssException;

    /** Sets the number of reconnection attempts when the API fails to connect to the server. 
         @param retryCount Number of attempts for reconnection */
    public void setNetRetryCount(int retryCount) throws EssException;

    /** @return  The time interval between reconnection attempts. */
    public int getNetRetryInterval() throws EssException;

    /** Sets the time interval for reconnection when the API fails to connect to the server. 
         @param retryInterval The interval between multiple retry attempts */
    public void setNetRetryInterval(int retryInterval) throws EssException;

    /** Collects the information of the enterprise servers running on the local area network.

         @return array of running enterprise servers in the local area network 
        */
    public IEssLocationInfo[]  getLocationInfoForRunningEnterpriseServers() throws EssException;
    

    /** Signs on a user with a particular host name and a port number */
    public IEssDomain signOn(String userName,
                           String password,
                           String domainName,
                           String preferredHostName,
                           EEssOrbPluginType defaultOrbPluginType,
                           int port) throws EssException;

    /** Signs on to a host with the host name specified in the discoveryHost parameter */
    public IEssDomain signOn(String userName,
                           String password,
                           String domainName,
                           String discoveryHost) throws EssException;

    /** Signs the user off the host. */
    public void signOff() throws EssException;

    /** Gets the status whether the user is signed on to the host or not 
         @return <em>true</em> if the user is signed on, <em>false</em> otherwise 
        */
    public boolean isSignedOn() throws EssException;

    /** Gets the root domain. */
    public IEssDomain getRootDomain() throws EssException;

    /** Changes the password of the user who is signed on. */
    public void changePassword(String newPassword) throws EssException;

    /** Returns an IEssValueAny object. */
    public IEssValueAny createIEssValueAny() throws EssException;

    /** Returns an empty collection object. */
    public IEssCollection createIEssCollection() throws EssException;
    
    /** The supported types of communication between the client and the Ralnetia server
    */
    public static final class EEssOrbPluginType implements IEssEnum {
        /** The communication type is over TCPIP */
        public static final EEssOrbPluginType TCPIP = new EEssOrbPluginType();
        /** The communication type is over HTTP */
        public static final EEssOrbPluginType HTTP = new EEssOrbPluginType();
        /** The communication type is over EJB */
        public static final EEssOrbPluginType EJB = new EEssOrbPluginType();
        /** The communication type is over CORBA */
        public static final EEssOrbPluginType CORBA = new EEssOrbPluginType();
        
        /**
         * Hidden values. They are reachable through sm_fromString and stringValue but not through
         * sm_fromInt, intValue or sm_values.
         */
        private static final EEssOrbPluginType DCOM = new EEssOrbPluginType();
        private static final EEssOrbPluginType CORBA_VISIBROKER = new EEssOrbPluginType();
        private static final EEssOrbPluginType DIRECT = new EEssOrbPluginType();

        /** The integer value of TCP/IP type of communication  - 0*/
        public static final int TCPIP_INT_VALUE = 0;
        /**
         * Each *_INT_VALUE must equal the index of its constant in s_values, because sm_fromInt
         * and intValue use that index. For example, HTTP_INT_VALUE 1 maps to s_values[1], which is
         * HTTP.
         */
        public static final int HTTP_INT_VALUE = 1;
        public static final int EJB_INT_VALUE = 2;
        public static final int CORBA_INT_VALUE = 3;

        /** Returns the type of communication when string value is passed as parameter */
        public static EEssOrbPluginType sm_fromString(String value_)
                 throws EssException {
            // Matching ignores case, so "tcpip" and "TCPIP" both resolve. The public list is
            // searched first, and a null or unknown string throws.
            for (int i = 0; i < s_countValues; i++) {
                if (s_strValues[i].equalsIgnoreCase(value_)) {
                    return s_values[i];
                }
            }
            // "TCPIP" also appears in the private list, but the public search above always matches
            // it first and returns the same TCPIP constant.
            for (int i = 0; i < s_privateCountValues; i++) {
                if (s_privateStrValues[i].equalsIgnoreCase(value_)) {
                    return s_privateValues[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }
        
        /** Returns the type of communication when an integer value is passed as parameter */
        public static EEssOrbPluginType sm_fromInt(int value_)
                 throws EssException {
            // Accepts only 0 to 3. The private values have no integer form.
            if (value_ < 0 || value_ >= s_countValues) {
                throw new EssException("No matching Enum found.");
            }
            return s_values[value_];
        }
        
        public static EEssOrbPluginType[] sm_values() throws EssException {
            // Returns the internal array itself, so callers share it with this class.
            return s_values;
        }
        
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
            for (int i = 0; i < s_privateCountValues; i++) {
                if (s_privateValues[i] == this) {
                    return s_privateStrValues[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }
        
        /**
         * The private values DCOM, CORBA_VISIBROKER and DIRECT throw here, because only the public
         * list is searched.
         */
        public int intValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }
            throw new EssException("No matching Enum found.");
        }
    public IEssEnum fromInt(int v) throws EssException {
        return sm_fromInt(v);
    }
        
    public IEssEnum fromString(String v) throws EssException {
        return sm_fromString(v);
    }
        
    public int getCountPossibleValues() throws EssException {
        return s_countValues;
    }    
        
    public String[] getPossibleValues() throws EssException {
        return s_strValues;
    }
    
    /**
     * Never throws; it returns an empty string if the value has no name.
     */
    public String toString() {
        try {
            return stringValue();
        }
        catch (EssException exc) {
            return "";
        }
    }
    
    private static final int s_countValues = 4;
    
    private static final String[] s_strValues = {
            "TCPIP", "HTTP", "EJB", "CORBA"
            };
    
    /**
     * These arrays are declared after the constants they list, so static initialization fills them
     * with non-null references. Moving them above the constants would leave nulls in the arrays.
     */
    private static final EEssOrbPluginType[] s_values = {
                EEssOrbPluginType.TCPIP, EEssOrbPluginType.HTTP, 
                EEssOrbPluginType.EJB, EEssOrbPluginType.CORBA
            };

    private static final int s_privateCountValues = 4;
    
    /**
     * Parallel to s_privateValues: the name at each index must match the constant at that index.
     */
    private static final String[] s_privateStrValues = {
            "DCOM", "CORBA_VISIBROKER", "DIRECT", "TCPIP"
            };
    
    private static final EEssOrbPluginType[] s_privateValues = {
                EEssOrbPluginType.DCOM, EEssOrbPluginType.CORBA_VISIBROKER, 
                EEssOrbPluginType.DIRECT, EEssOrbPluginType.TCPIP 
            };
    }    
    
    /** The supported types of authentication against which authentication of
        user password is done when communicating with the server.
    */
    public static final class EEssAuthenticatorType implements IEssEnum {
        /** Authentication is done against an enterprise server */
        public static final EEssAuthenticatorType ENTERPRISE_SERVER = new EEssAuthenticatorType();
        /** Authentication is done against an LDAP server */
        public static final EEssAuthenticatorType LDAP = new EEssAuthenticatorType();
        /** Authentication is done against an Windows NT server */
        public static final EEssAuthenticatorType WINDOWS_NT = new EEssAuthenticatorType();
        /** Authentication is done against a custom server */
        public static final EEssAuthenticatorType CUSTOM = new EEssAuthenticatorType();
        
        public static final int ENTERPRISE_SERVER_INT_VALUE = 0;
        public static final int LDAP_INT_VALUE = 1;
        public static final int WINDOWS_NT_INT_VALUE = 2;
        public static final int CUSTOM_INT_VALUE = 3;
        
        /**
         * Compares ignoring case against the display names, so the input must include spaces, for
         * example "windows nt" for WINDOWS_NT. Unknown input throws.
         */
        public static EEssAuthenticatorType sm_fromString(String value_)
                 throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_strValues[i].equalsIgnoreCase(value_)) {
                    return s_values[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }
        
        /**
         * Valid range is 0 to 3, matching the *_INT_VALUE constants and their order in s_values.
         */
        public static EEssAuthenticatorType sm_fromInt(int value_)
                 throws EssException {
            if (value_ < 0 || value_ >= s_countValues) {
                throw new EssException("No matching Enum found.");
            }
            return s_values[value_];
        }
        
        public static EEssAuthenticatorType[] sm_values() throws EssException {
            return s_values;
        }
        
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
            
            throw new EssException("No matching Enum found.");
        }
        
        public int intValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }
            throw new EssException("No matching Enum found.");
        }
    public IEssEnum fromInt(int v) throws EssException {
        return sm_fromInt(v);
    }
        
    public IEssEnum fromString(String v) throws EssException {
        return sm_fromString(v);
    }
        
    public int getCountPossibleValues() throws EssException {
        return s_countValues;
    }    
        
    public String[] getPossibleValues() throws EssException {
        // Returns the internal array itself, shared with callers.
        return s_strValues;
    }
    
    public String toString() {
        try {
            return stringValue();
        }
        catch (EssException exc) {
            return "";
        }
    }
    
    private static final int s_countValues = 4;
    
    /**
     * Display names, indexed like s_values. The order must stay aligned with the *_INT_VALUE
     * constants.
     */
    private static final String[] s_strValues = {
            "Enterprise server", "LDAP", 
            "Windows NT", "Custom"
            };
    
    private static final EEssAuthenticatorType[] s_values = {
                EEssAuthenticatorType.ENTERPRISE_SERVER, EEssAuthenticatorType.LDAP, 
                EEssAuthenticatorType.WINDOWS_NT, EEssAuthenticatorType.CUSTOM
            };

    } 
}
