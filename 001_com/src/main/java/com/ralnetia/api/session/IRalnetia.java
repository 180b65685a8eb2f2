package com.ralnetia.api.session;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;

import java.util.Locale;

/**
 * IRalnetia object represents the top level object for Ralnetia.
 * 
 */
public interface IRalnetia extends IRalneTiaObject {

    /** The string identifying the current JAPI version */
    public static final String JAPI_VERSION = "12.2.1.1";

    /**
     * Gets the current JAPI version.
     * 
     * @return JAPI version
     * @throws EssException
     */
    public abstract String getApiVersion() throws EssException;

    /**
     * Gets the current JAPI version with the full details.
     * 
     * @return full JAPI version details
     * @throws EssException
     */
    public abstract String getApiVersionDetail() throws EssException;

    /**
     * Gets the server full version details
     * 
     * @return server full version details
     * @throws EssException
     */
    public abstract String getServerVersionDetail() throws EssException;

    /**
     * Retrieves the user name used to sign on.
     * 
     * @return the name used to sign on.
     * @throws EssException
     */
    public abstract String getUserName() throws EssException;

    /**
     * Retrieves the name of the domain to which the current Ralnetia object is
     * connected.
     * 
     * @return The name of the current domain.
     * @throws EssException
     */
    public abstract String getDomainName() throws EssException;

    /**
     * Retrieves the flag that indicates whether global client caching is enabled.
     * 
     * @return <code>true</code> if global client caching is enabled else
     *         <code>false</code>
     * @throws EssException
     */
    public abstract boolean isGlobalClientCachingEnabled() throws EssException;

    /**
     * Sets the flag that enables or disables global client caching.
     * 
     * @param enabled
     *            <code>true</code> to enable or <code>false</code> to disable the cache.
     * @throws EssException
     */
    public abstract void setGlobalClientCachingEnabled(boolean enabled)
            throws EssException;

    /**
     * Retrieves the flag that determines whether data should be sent encrypted from the
     * client to the server.
     * 
     * @return <code>true</code> if data sent from the client to the server is encrypted
     *         else <code>false</code>
     * @throws EssException
     *             General exception
     */
    public abstract boolean isSecureCommunicationEnabled() throws EssException;

    /**
     * Sets the flag that indicates whether the data sent from the client to the server is
     * to be encrypted.
     * 
     * @param enabled
     *            <code>true</code> to enable data encryption or <code>false</code> to
     *            disable encryption.
     * @throws EssException
     */
    public abstract void setSecureCommunicationEnabled(boolean enabled)
            throws EssException;

    /**
     * Retrieves the number of client-server network connection retry attempts.
     * 
     * @return the number of retry attempts used by the current object.
     * @throws EssException
     */
    public abstract int getNetRetryCount() throws EssException;

    /**
     * Sets the number of client-server network connection retry attempts.
     * 
     * @param nbRetries
     *            Number of retries to be attempted between server and client.
     * @throws EssException
     */
    public abstract void setNetRetryCount(int nbRetries) throws EssException;

    /**
     * Retrieves the time interval (in milliseconds) used between client-server network
     * connection retry attempts.
     * 
     * @return the interval (in milliseconds) used between retry attempts.
     * @throws EssException
     */
    public abstract int getNetRetryInterval() throws EssException;

    /**
     * Sets the time interval (in milliseconds) used between client-server network
     * connection retry attempts.
     * 
     * @param interval
     *            time interval(in milliseconds) between each retry attempt
     * @throws EssException
     */
    public abstract void setNetRetryInterval(int interval) throws EssException;

    /**
     * Retrieves a flag that indicates whether a dedicated server thread is needed.
     * 
     * @return <code>true</code> if a dedicated server thread is needed, else
     *         <code>false</code>.
     * @throws EssException
     */
    public abstract boolean isDedicatedServerThreadNeeded() throws EssException;

    /**
     * Sets a flag that indicates whether a dedicated server thread is needed.
     * 
     * @param needed
     *            <code>true</code> if a dedicated server thread is needed, else
     *            <code>false</code>.
     * @throws EssException
     */
    public abstract void setDedicatedServerThreadNeeded(boolean needed)
            throws EssException;

    /**
     * Checks if assertions are enabled in Ralnetia.
     * 
     * @return true if assertions are enabled.
     * @throws EssException
     */
    public abstract boolean isAssertionsEnabled() throws EssException;

    /**
     * Enables or disables assertions for debugging.
     * 
     * @param enabled
     *            true for enabling or false for disabling assertions.
     * @throws EssException
     */
    public abstract void setAssertionsEnabled(boolean enabled) throws EssException;

    /**
     * Retrieves information about the Ralnetia servers that are running.
     * 
     * @return Array of all the <code>IEssLocationInfo</code> objects
     * @throws EssException
     */
    public abstract IEssLocationInfo[] getLocationInfoForRunningEnterpriseServers()
            throws EssException;

    /**
     * Sets the user locale.
     * 
     * @param to
     *            the locale to set.
     * @param applySettingToServer
     *            This boolean flag indicates whether to apply the userLocale setting to
     *            the server.
     * @throws EssException
     *             General exception
     */
    public abstract void setUserLocale(Locale to, boolean applySettingToServer)
            throws EssException;

    /**
     * Gets current user locale
     * 
     * @return current user locale
     * @throws EssException
     *             General exception
     */
    public abstract Locale getUserLocale() throws EssException;

    /**
     * Sets Oracle Access Manager parameters.
     * 
     * @param oamServer
     *            host name of the oam server
     * @param oamPort
     *            port of the oam server
     * @param defaultApp
     *            Deployed application name.
     * @throws EssException
     *             General exception
     */
    public abstract void setOAMParams(String oamServer, String oamPort, String defaultApp)
            throws EssException;

    /**
     * Implements a sign on to an application server with the specified provider.
     * 
     * @param host
     *            Name of the application server host
     * @param user
     *            Name of the user
     * @param password
     *            The password associated with the user
     * @param provider
     *            The name of the provider to which a connection is requested
     * @param destType
     *            The EEssOrbPluginType to use for remote communication
     * @param destId
     *            The port number of the server
     * @return IEssDomain - The domain to which the connection is granted.
     * @throws EssException
     */

    public abstract IEssDomain signOn(String host, String user, String password,
            String provider, EEssOrbPluginType destType, int destId)
            throws EssException;

    /**
     * Implements a sign on to an application server with the specified provider.
     * 
     * @param user
     *            Name of the user
     * @param password
     *            The password associated with the user
     * @param provider
     *            The name of the provider to which a connection is requested
     * @param destType
     *            The EEssOrbPluginType to use for remote communication
     * @param destId
     *            The port number of the server
     * @return IEssDomain - The domain to which the connection is granted.
     * @throws EssException
     */

    public abstract IEssDomain signOn(String user, String password, String provider,
            EEssOrbPluginType destType, int destId) throws EssException;

    /**
     * Implements a sign on with the specified provider.
     * 
     * @param host
     *            Name of the application server host
     * @param user
     *            Name of the user
     * @param password
     *            The password associated with the user
     * @param provider
     *            The name of the provider to which a connection is requested
     * @return IEssDomain - The domain to which the connection is granted.
     * @throws EssException
     */
    public abstract IEssDomain signOn(String host, String user, String password,
            String provider) throws EssException;

    /**
     * Implements a sign on with the specified provider.
     * 
     * @param user
     *            Name of the user
     * @param password
     *            The password associated with the user
     * @param provider
     *            The name of the provider to which a connection is requested
     * @return IEssDomain - The domain to which the connection is granted.
     * @throws EssException
     */
    public abstract IEssDomain signOn(String user, String password, String provider)
            throws EssException;

    /**
     * Sign on operation using a CSS token.
     * 
     * @param host
     *            Name of the application server host
     * @param user
     *            Name of the user
     * @param kerberize
     *            Whether Kerberos needs to be used in sign on
     * @param ESB
     *            The name of the provider to which a connection is requested
     * @param CSSToken
     *            CSS Token
     * @return IEssDomain - The domain to which the connection is granted.
     * @throws EssException
     */

    public abstract IEssDomain signOn(String host, String user, boolean kerberize,
            String ESB, String CSSToken) throws EssException;

    /**
     * Implements a sign on to an Ralnetia server.
     * 
     * @param host
     *            Name of the application server host
     * @param user
     *            Name of the user
     * @param password
     *            The password associated with the user
     * @param databaseName
     *            Name of the Ralnetia Database
     * @param APPKey
     *            Application key
     * @return IEssOlapServer The object representing the Ralnetia server
     * @throws EssException
     */
    public abstract IEssOlapServer signOn(String host, String user, String password,
            String databaseName, String APPKey) throws EssException;

    /**
     * Implements a sign on to an Ralnetia server.
     * 
     * @param host
     *            Name of the application server host
     * @param user
     *            Name of the user
     * @param password
     *            The password associated with the user
     * @param databaseName
     *            Name of the Ralnetia Database
     * @param useKerberos
     *            Whether you want to use KERBEROS authentication or not
     * @return IEssOlapServer The object representing the Ralnetia server
     * @throws EssException
     */
    public abstract IEssOlapServer signOn(String host, String user, String password,
            String databaseName, boolean useKerberos) throws EssException;

    /**
     * Sign on operation to an Ralnetia server using a CSS token.
     * 
     * @param host
     *            Name of the application server host
     * @param user
     *            Name of the user
     * @param kerberize
     *            Whether Kerberos needs to be used in sign on
     * @param ESB
     *            The name of the provider to which a connection is requested
     * @param CSSToken
     *            CSS Token
     * @param databaseName
     *            Name of the Ralnetia Database
     * @return IEssOlapServer The object representing the Ralnetia server
     * @throws EssException
     */

    public abstract IEssOlapServer signOn(String host, String user, boolean kerberize,
            String ESB, String CSSToken, String databaseName) throws EssException;

    /**
     * The CSSToken used while signing in.
     * 
     * @return CSS token
     * @throws EssException
     */

    public abstract String getCssToken() throws EssException;

    /**
     * Restores the Session.
     */

    public abstract String restoreCssToken(String clientCssToken) throws EssException;

    /**
     * Retrieves the currently active sessions.
     * 
     * @return Array of all the <code>IEssSession</code> objects
     * @throws EssException
     */
    public abstract IEssSession[] getSessions() throws EssException;

    /**
     * Ends the current sign on session.
     * 
     * @throws EssException
     */
    public abstract void signOff() throws EssException;

    /**
     * Gets <code>true</code> if there is a current client sign-on, or
     * <code>false</code> if there is currently no client sign-on.
     * 
     * @return true if signed on
     * @throws EssException
     */

    public abstract boolean isSignedOn() throws EssException;

    /**
     * Returns the root domain.
     * 
     * @return A signed-on IEssDomain object that can be used in subsequent JAPI calls.
     * @throws EssException
     */
    public abstract IEssDomain getRootDomain() throws EssException;

    /**
     * Changes the user's password.
     * 
     * @param newPassword
     *            the new password
     * @throws EssException
     */
    public abstract void changePassword(String newPassword) throws EssException;

    /**
     * Creates and returns an <code>IEssValueAny</code> object.
     * 
     * @throws EssException
     *             General exception
     */
    public abstract IEssValueAny createIEssValueAny() throws EssException;

    /**
     * Creates and returns an <code>IEssCollection</code> object.
     * 
     * @return IEssCollection() The object created.
     * @throws EssException
     *             General exception
     */
    public abstract IEssCollection createIEssCollection() throws EssException;

    /**
     * Adds an instance for parallel dataload based on given connection settings.
     * 
     * @param serverName
     *            The name of the server.
     * @param port
     *            The Port number of the server
     * @param applicationName
     *            The application name of the server.
     * @param isPipeModeOn
     *            Flag indicates if Pipe Mode is turned on or not.
     * @param bufferThreshold
     *            Buffer Size Threshold
     * @param blockThreshold
     *            Block Commit Threshold
     * @param username
     *            User Name to logon to this specified Ralnetia Service
     * @param password
     *            Password to logon to this specified Ralnetia Service
     * @param numOfRetry
     *            number of retries to logon to same service
     * @param sleepTime
     *            Time Interval between retries
     * @param numOfTempBuffer
     *            Maximum level of Buffers which will be used.
     */
    public abstract void addInstanceForParallelDataload(String serverName, int port,
            String applicationName, boolean isPipeModeOn, long bufferThreshold,
            long blockThreshold, String username, String password, long numOfRetry,
            long sleepTime, long numOfTempBuffer) throws EssException;

    /**
     * Sets parallel dataload common buffer terminal options.
     * 
     * @param maxMemory
     *            the maximum memory that can be allocated to active common buffer
     * @param trans
     *            the maximum value of transactions
     * @param percent
     *            the percentage memory allocation
     */
    public abstract void setCommonBufferTermOptions(long maxMemory, long trans,
            long percent) throws EssException;

    /**
     * Clear the already set parallel dataload instances.
     */
    public abstract void clearInstancesForDataload() throws EssException;

    /**
     * Retrieves the status of dataloads.
     * 
     * @return list of details about the dataloads.
     */
    public abstract String[][] getStatusForDataload() throws EssException;

    /**
     * Performs a parallel dataload based on given connection settings.
     * 
     * @param serverName
     *            The name of the server.
     * @param applicationName
     *            The application name of the server.
     * @param databaseName
     *            The database name of the server.
     * @param recoverable
     *            whether the load is recoverable.
     * @param username
     *            User Name to logon to this specified Ralnetia Service
     * @param password
     *            Password to logon to this specified Ralnetia Service
     * @param dataLoadFile
     *            The File name of the data to be loaded into the database.
     * @param numOfParallel
     *            Number of parallel clients to be created in this parallel dataload.
     * @return list of status of the data load.
     */
    public abstract String[][] startParallelDataload(String serverName,
            String applicationName, String databaseName, boolean recoverable,
            String username, String password, String dataLoadFile, int numOfParallel)
            throws EssException;

    // ////////////////////////////////////////////////////////
    // ///////////// NESTED STATIC CLASS //////////////
    // ////////////////////////////////////////////////////////

    /**
     * A wrapper class for the creation of Oracle Ralnetia object.
     */
    final static class Home {
        public static IRalnetia create(String serverName) throws EssException {
            // The ESS_ES_HOME system property gives the URL. If the property is unset, the URL is
            // null.
            String url = System.getProperty("ESS_ES_HOME");
            IRalnetia ess = new Ralnetia(serverName, url);
            return ess;
        }
    }

    /**
     * This class enumerates the different types of remote method invocation
     * implementations: TCPIP, HTTP, EMBEDDED, CORBA and EJB.
     * 
     */
    final public static class EEssOrbPluginType implements IEssEnum {

        /** Indicates use of TCPIP. */
        public final static EEssOrbPluginType TCPIP = new EEssOrbPluginType();
        /** Indicates use of HTTP. */
        public final static EEssOrbPluginType HTTP = new EEssOrbPluginType();
        /** Indicates use of DIRECT. */
        private final static EEssOrbPluginType DIRECT = new EEssOrbPluginType();
        /** Indicates use of EMBEDDED. */
        public final static EEssOrbPluginType EMBEDDED = new EEssOrbPluginType();
        /** Indicates use of CORBA. */
        public final static EEssOrbPluginType CORBA = new EEssOrbPluginType();
        /** Indicates use of EJB. */
        public final static EEssOrbPluginType EJB = new EEssOrbPluginType();

        /**
         * These constants are not the lookup indexes. sm_fromInt and intValue use array positions,
         * so EMBEDDED is 2, CORBA 3 and EJB 4, while DIRECT_INT_VALUE of 5 is outside the index
         * range.
         */
        public final static int TCPIP_INT_VALUE = 0;
        public final static int HTTP_INT_VALUE = 1;
        public final static int DIRECT_INT_VALUE = 5;
        public final static int EMBEDDED_INT_VALUE = 2;
        public final static int CORBA_INT_VALUE = 3;
        public final static int EJB_INT_VALUE = 4;

        /**
         * This count must equal the length of both s_strValues and s_values, or the loops below go
         * out of bounds or skip entries.
         */
        private final static int s_countValues = 5;
        /**
         * The order must match s_values position by position, because the same index is used to
         * map a name to a constant and back.
         */
        private final static String[] s_strValues = new String[] {
                "TCPIP",
                "HTTP",
                "EMBEDDED", "CORBA", "EJB" };

        private final static EEssOrbPluginType[] s_values = new EEssOrbPluginType[] { TCPIP,
                HTTP,
                EMBEDDED, CORBA, EJB };

        // DIRECT is only reachable by name, not by index
        private final static int s_privateCountValues = 1;
        private final static String[] s_privateStrValues = new String[] { "DIRECT" };
        private final static EEssOrbPluginType[] s_privateValues = new EEssOrbPluginType[] {
                DIRECT, };

        // for use in factories
        public static EEssOrbPluginType sm_fromString(String sValue) throws EssException {
            // Matching ignores case, so "embedded" and "EMBEDDED" both return EMBEDDED. The public
            // table is searched first and then DIRECT.
            int iIdx;
            for (iIdx = 0; iIdx < s_countValues; iIdx++) {
                if (s_strValues[iIdx].equalsIgnoreCase(sValue))
                    return s_values[iIdx];
            }
            for (iIdx = 0; iIdx < s_privateCountValues; iIdx++) {
                if (s_privateStrValues[iIdx].equalsIgnoreCase(sValue))
                    return s_privateValues[iIdx];
            }
            // A name that is unknown or null throws, since equalsIgnoreCase(null) is false for
            // every entry.
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        // for use in factories
        public static EEssOrbPluginType sm_fromInt(int iValue) throws EssException {
            // Only 0 to 4 are valid here, so DIRECT can never be returned from an int.
            if ((0 > iValue) || (iValue >= s_countValues))
                throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
            return s_values[iValue];
        }

        public static EEssOrbPluginType[] sm_values() throws EssException {
            // This returns the internal array itself, so any change a caller makes to it alters
            // later lookups.
            return s_values;
        }

        // public static interface methods

        @Override
        public String stringValue() throws EssException {
            // Identity comparison works because each constant is a single static instance, and
            // this class creates no others.
            int iIdx;
            for (iIdx = 0; iIdx < s_countValues; iIdx++) {
                if (s_values[iIdx] == this)
                    return s_strValues[iIdx];
            }
            for (iIdx = 0; iIdx < s_privateCountValues; iIdx++) {
                if (s_privateValues[iIdx] == this)
                    return s_privateStrValues[iIdx];
            }
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        @Override
        public int intValue() throws EssException {
            // DIRECT is not searched here, so DIRECT.intValue() throws even though stringValue()
            // succeeds for it.
            int iIdx;
            for (iIdx = 0; iIdx < s_countValues; iIdx++) {
                if (s_values[iIdx] == this)
                    return iIdx;
            }
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        @Override
        public IEssEnum fromInt(int iValue) throws EssException {
            return sm_fromInt(iValue);
        }

        @Override
        public IEssEnum fromString(String sValue) throws EssException {
            return sm_fromString(sValue);
        }

        @Override
        public int getCountPossibleValues() throws EssException {
            // This reports only the five public values, and DIRECT is not counted.
            return s_countValues;
        }

        @Override
        public String[] getPossibleValues() throws EssException {
            // This returns the internal array, and "DIRECT" is not in it.
            return s_strValues;
        }

        /**
         * Retrieves the string name associated with the EEssOrbPluginType. If there is no
         * associated name, the string will be empty.
         * 
         * @return string representation of EEssOrbPluginType.
         */
        @Override
        public String toString() {
            // toString never throws. An instance found in neither table gives the empty string.
            try {
                return stringValue();
            } catch (EssException e) {
            }
            return "";
        }

    }

    // ////////////////////////////////////////////////////////
    // ///////////// NESTED STATIC CLASS //////////////
    // ////////////////////////////////////////////////////////

    /**
     * Authentication scheme enumerator type.
     * 
     */
    public final static class EEssAuthenticatorType implements IEssEnum {
        /**
         * These are the six authentication schemes. Each constant's position in s_values is its
         * int value, and the *_INT_VALUE constants give the same positions, 0 to 5.
         */
        public final static EEssAuthenticatorType ENTERPRISE_SERVER = new EEssAuthenticatorType();
        public final static EEssAuthenticatorType LDAP = new EEssAuthenticatorType();
        public final static EEssAuthenticatorType WINDOWS_NT = new EEssAuthenticatorType();
        public final static EEssAuthenticatorType CUSTOM = new EEssAuthenticatorType();
        public final static EEssAuthenticatorType CSS = new EEssAuthenticatorType();
        public final static EEssAuthenticatorType CAS = new EEssAuthenticatorType();

        public final static int ENTERPRISE_SERVER_INT_VALUE = 0;
        public final static int LDAP_INT_VALUE = 1;
        public final static int WINDOWS_NT_INT_VALUE = 2;
        public final static int CUSTOM_INT_VALUE = 3;
        public final static int CSS_INT_VALUE = 4;
        public final static int CAS_INT_VALUE = 5;

        /**
         * This count must match the lengths of both arrays below.
         */
        private final static int s_countValues = 6;
        /**
         * Three of the names come from the resource bundle and may be localized. That means
         * sm_fromString must be given the text for the current bundle, and those names can vary
         * between runs.
         */
        private final static String[] s_strValues = new String[] {
                EssApiResourceBundle.getString("Deployment_server"), "LDAP",
                EssApiResourceBundle.getString("Windows_NT"),
                EssApiResourceBundle.getString("Custom"), "CSS", "CAS" };

        private final static EEssAuthenticatorType[] s_values = new EEssAuthenticatorType[] {
                ENTERPRISE_SERVER, LDAP, WINDOWS_NT, CUSTOM, CSS, CAS };

        // for use in factories
        public static EEssAuthenticatorType sm_fromString(String sValue)
                throws EssException {
            // Matching ignores case, and a null or unknown name throws.
            for (int iIdx = 0; iIdx < s_countValues; iIdx++)
                if (s_strValues[iIdx].equalsIgnoreCase(sValue))
                    return s_values[iIdx];
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        // for use in factories
        public static EEssAuthenticatorType sm_fromInt(int iValue) throws EssException {
            // Only values 0 to 5 are accepted, and anything else throws.
            if ((0 > iValue) || (iValue >= s_countValues))
                throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
            return s_values[iValue];
        }

        public static EEssAuthenticatorType[] sm_values() throws EssException {
            // This returns the internal array itself, not a copy.
            return s_values;
        }

        // public static interface methods

        @Override
        public String stringValue() throws EssException {
            for (int iIdx = 0; iIdx < s_countValues; iIdx++)
                if (s_values[iIdx] == this)
                    return s_strValues[iIdx];
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        @Override
        public int intValue() throws EssException {
            for (int iIdx = 0; iIdx < s_countValues; iIdx++)
                if (s_values[iIdx] == this)
                    return iIdx;
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        @Override
        public IEssEnum fromInt(int iValue) throws EssException {
            return sm_fromInt(iValue);
        }

        @Override
        public IEssEnum fromString(String sValue) throws EssException {
            return sm_fromString(sValue);
        }

        @Override
        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }

        @Override
        public String[] getPossibleValues() throws EssException {
            // These are the names that are actually shown, including any localized ones, and they
            // are returned without copying.
            return s_strValues;
        }

        @Override
        public String toString() {
            // toString never throws. If the lookup fails, it returns the empty string.
            try {
                return stringValue();
            } catch (EssException e) {
            }
            return "";
        }

    }
}
