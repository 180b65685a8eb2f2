/*
 * Connects a client to a remote OLAP service through a pluggable transport, and also holds the
 * matching server-side dispatcher. createPlugin picks the concrete transport from the sign-on
 * context and the requested type. Each public operation packs its arguments into a Serializable
 * array headed by a numeric method id and the current m_sessId, then passes it to invokeMethod,
 * which throws in this class and so must be overridden. _invokeMethod reverses that packing: it
 * switches on the id, casts each slot back, checks administrator rights for some ids through
 * m_accessToken, and calls the matching operation. Only signOn and essMainLogin assign m_sessId,
 * so one of them must succeed before other requests carry a session.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.datasource.EssApplicationInformation;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssCubeInformation;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssCubeStatistics;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssiAttributeInfo;
import com.ralnetia.api.metadata.EssiAttributeSpecs;
import com.ralnetia.api.metadata.EssiOtlAttributeQuery;
import com.ralnetia.api.metadata.EssiOtlDTSMemberInfo;
import com.ralnetia.api.metadata.EssiOtlGenLevelName;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.metadata.EssiOtlPredicate;
import com.ralnetia.server.framework.EssErrorMessages;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRERRL;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Base class for the ORB plugins. Holds the method-id constants, the session fields,
 * plugin creation, and the remote method wrappers for sign-on, domains, services,
 * users, and outlines.
 */
public abstract class EssOrbPlugin {
    /**
     * Session id taken from the last signOn or essMainLogin reply. Every other request copies it
     * into slot 1, so any request sent before either call has succeeded carries null there.
     * essMainLogin replaces the sign-on id with the OLAP service id, and every later request
     * carries that newer value.
     */
    protected Integer m_sessId;
    /**
     * Written only through setPropertyValue("AccessToken"); signOn returns a token but does not
     * store it here. assertUserIsAdministrator and case 14 of _invokeMethod read fields of this
     * object directly, so it has to be set before any administrator-gated dispatch runs, or those
     * paths throw NullPointerException.
     */
    protected EssAccessToken m_accessToken;
    /**
     * Starts false and becomes true only inside essMainLogin, after the service has replied with a
     * new session id. No other method here changes it back.
     */
    protected boolean m_isOlapSvc = false;
    protected EssOlapContext m_olapCxt;
    /**
     * Sign-on is the one request whose array has no session slot: the user name sits at index 1.
     * For that reason case 1 of _invokeMethod reads its arguments from params[1] to params[4],
     * while every other case starts reading at params[2].
     */
    public static final int METHOD_ID_signOn = 1;
    public static final String METHOD_NAME_signOn = "sign on";

    /**
     * Chooses the transport in a fixed order. The srini.orbtype.direct flag in
     * signOnContext.essProps wins over the type argument; only when the flag is false does the
     * type select HTTP, EJB, CORBA or TCP/IP. Any other type, null included, ends in the "Invalid
     * ORB plugin type." exception, because each comparison is by reference and all of them fail.
     * Every branch either assigns orbPlugin or throws, so the method never returns null. A null
     * signOnContext fails with NullPointerException before any type is looked at.
     */
    public static EssOrbPlugin createPlugin(IRalnetia.EEssOrbPluginType type, EssSignOnContext signOnContext, String eesHost, int eesPort, String eesUrl) throws EssException {
        EssOrbPlugin orbPlugin = null;
        if (signOnContext.essProps.getBooleanValue("srini.orbtype.direct")) {
            // In-process plugin, loaded reflectively so it is only needed when requested
            try {
                // The class is resolved by name at run time, so this source compiles without that
                // class and the class is only needed on the classpath when the direct flag is set.
                // A missing class throws ClassNotFoundException, which the catch below turns into
                // an EssException.
                Class pluginClass = Class.forName("com.ralnetia.server.framework.EssOrbPluginDirect");
                // An empty parameter-type array and an empty argument array together select and
                // call the no-argument overload of initialize; passing a non-empty array would
                // look for a different overload.
                Class[] args = new Class[0];
                Object[] values = new Object[]{};
                // "initialize" is looked up with no parameters and invoked with pluginClass as the
                // receiver. That works for a static method, where Java ignores the receiver, and
                // it must run before the instance below is created.
                Method initializeMethod = pluginClass.getMethod("initialize", args);
                // Runs the static initializer step with no arguments. Any exception thrown inside
                // it arrives wrapped in InvocationTargetException and is caught below as a
                // Throwable.
                initializeMethod.invoke(pluginClass, values);
                // Creates the plugin through its public no-argument constructor only after
                // initialize has returned. The cast to EssOrbPlugin throws ClassCastException if
                // the loaded class does not extend this base, and that also lands in the catch
                // below.
                orbPlugin = (EssOrbPlugin) pluginClass.newInstance();
            } catch (Throwable te) {

                // Every failure on the reflective path, from a missing class to an exception
                // inside initialize, the constructor or the cast, surfaces to the caller as this
                // single EssException message.
                throw new EssException("Error initializing the ORB.");
            }
        } else if (type == IRalnetia.EEssOrbPluginType.HTTP) {
            // A non-null URL takes precedence over host and port. With a null URL the
            // host-and-port constructor is used; with any non-null URL, even an empty one, eesHost
            // and eesPort are ignored on this branch.
            if (eesUrl == null) {
                orbPlugin = new EssOrbPluginHttp(eesHost, eesPort, signOnContext);
            } else {
                orbPlugin = new EssOrbPluginHttp(eesUrl, signOnContext);
            }
            // Runs after either constructor, so the context records whatever URL was passed,
            // including null when the host-and-port form was chosen.
            signOnContext.eesUrl = eesUrl;
        } else if (type == IRalnetia.EEssOrbPluginType.EJB) {

            // The EJB transport receives only host and port; neither the sign-on context nor the
            // URL reaches it.
            orbPlugin = new EssOrbPluginEjb(eesHost, eesPort);
        } else if (type == IRalnetia.EEssOrbPluginType.CORBA) {

            // The CORBA transport gets a null first argument, the host, and the fixed service name
            // "EDS Service"; the port, the URL and the sign-on context are not passed.
            orbPlugin = new EssOrbPluginCorba(null, eesHost, "EDS Service");
        } else if (type == IRalnetia.EEssOrbPluginType.TCPIP) {
            // The TCP/IP transport takes host, port and the sign-on context, the same three values
            // as the host-and-port HTTP form; the URL is ignored.
            orbPlugin = new EssOrbPluginTcpip(eesHost, eesPort, signOnContext);
        } else {

            throw new EssException("Invalid ORB plugin type.");
        }
        return orbPlugin;
    }

    /**
     * Lets callers find out which EEssOrbPluginType a concrete subclass implements, independent of
     * which branch of createPlugin produced it.
     */
    public abstract IRalnetia.EEssOrbPluginType getType() throws EssException;

    /**
     * Stores the reference exactly as given; the context is neither copied nor checked, so a later
     * change to the passed object is seen through this field.
     */
    public void setOlapCxt(EssOlapContext olapCxt) throws EssException {
        m_olapCxt = olapCxt;
    }

    /**
     * Recognises exactly two case-sensitive names. For "UserName" it yields the empty string while
     * no token is set and otherwise the token's userName; for "AccessToken" it yields the token
     * itself, which may be null. Any other name, for example "username" in lower case, throws an
     * EssException, and a null name throws NullPointerException from equals.
     */
    public Object getPropertyValue(String propName) throws EssException {
        if (propName.equals("UserName")) {
            return (m_accessToken == null) ? "" : m_accessToken.userName;
        } else if (propName.equals("AccessToken")) {
            return m_accessToken;
        }
        throw new EssException("Cannot get property value.");
    }

    /**
     * Only "AccessToken" is writable. The cast means a non-token object throws ClassCastException,
     * while null is accepted and clears the token, after which getPropertyValue("UserName")
     * returns the empty string again and administrator checks throw NullPointerException.
     */
    public void setPropertyValue(String propName, Object obj) throws EssException {
        if (propName.equals("AccessToken")) {
            m_accessToken = (EssAccessToken) obj;
        } else {
            throw new EssException("Cannot get property value");
        }
    }

    /**
     * Transport hook that every wrapper in this class funnels through. Here it always throws, so
     * each wrapper only works on a subclass that overrides it. Whatever the override returns must
     * match the cast the calling wrapper applies, or the caller gets a ClassCastException.
     */
    public java.io.Serializable invokeMethod(java.io.Serializable[] msg) throws EssException {
        throw new EssException("Not implemented.");
    }

    /**
     * Sends user name, password, domain and server at indexes 1 to 4 and expects a two-element
     * reply: index 0 an Integer session id, stored in m_sessId for all later requests, and index 1
     * the access token, which is returned but not stored. A reply shorter than two elements throws
     * ArrayIndexOutOfBoundsException before m_sessId changes.
     */
    public EssAccessToken signOn(String userName, String password, String domain, String server) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_signOn, userName, password, domain, server};
        java.io.Serializable[] results = (java.io.Serializable[]) invokeMethod(msg);
        // Stored before the token in slot 1 is cast, so a reply whose second element is not an
        // EssAccessToken still leaves the new session id in place when the ClassCastException is
        // thrown.
        m_sessId = (Integer) results[0];
        return (EssAccessToken) results[1];
    }

    /**
     * Sends only the new password; the session in slot 1 is what identifies whose password
     * changes. Its id 11111 is handled near the end of _invokeMethod, which reads the password
     * from slot 2 and applies no administrator check.
     */
    public void changePassword(String newPw) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_changePassword, m_sessId, newPw};
        invokeMethod(msg);
    }

    /**
     * Sends the session id alone and ignores any reply. m_sessId is left unchanged, so wrappers
     * called after this keep sending the same id.
     */
    public void signOff() throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_signOff, m_sessId};
        invokeMethod(msg);
    }

    public void close() throws EssException {
    }

    /**
     * Passes start command, stop command, timeout and log level as four strings in slots 2 to 5.
     * Case 2001 of _invokeMethod demands administrator rights before casting them back, then
     * returns null explicitly instead of breaking out of the switch.
     */
    public void rexec(String startCmd, String stopCmd, String timeout, String logLevelName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_rexec, m_sessId, startCmd, stopCmd, timeout, logLevelName};
        invokeMethod(msg);
    }

    /**
     * Sends the property name in slot 2; the reply must be a String or null. Case 3 of
     * _invokeMethod reads the name from that slot and returns this method's result without a
     * rights check.
     */
    public String getAIMServicePropertyValue(String name) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getAIMServicePropertyValue, m_sessId, name};
        return (String) invokeMethod(msg);
    }

    /**
     * Server name and description go in slots 2 and 3. Case 7 of _invokeMethod checks
     * administrator rights before reading either slot, so a caller without the role is refused
     * however the arguments look.
     */
    public void addServer(String serverName, String description) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addServer, m_sessId, serverName, description};
        invokeMethod(msg);
    }

    /**
     * Same layout as addServer, slots 2 and 3, under id 8. Case 8 of _invokeMethod also requires
     * an administrator before it calls back into this method.
     */
    public void removeServer(String serverName, String description) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeServer, m_sessId, serverName, description};
        invokeMethod(msg);
    }

    /**
     * Description in slot 2; the reply must be a String array or null. Case 9 of _invokeMethod
     * forwards the slot without any rights check.
     */
    public String[] getServerNames(String description) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getServerNames, m_sessId, description};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Domain name, boxed object type, object name and details occupy slots 2 to 5. Case 344 of
     * _invokeMethod requires an administrator and forwards slot 5 without a cast, so any
     * Serializable is accepted as the details; the Integer in slot 3 is auto-unboxed back into the
     * int parameter.
     */
    public void createDomainStoreObject(String domainName, int objectType, String objectName, java.io.Serializable objectDetails) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_createDomainStoreObject, m_sessId, domainName, new Integer(objectType), objectName, objectDetails};
        invokeMethod(msg);
    }

    /**
     * Domain name, boxed type and object name in slots 2 to 4. Case 345 of _invokeMethod requires
     * an administrator; a null in slot 3 would throw NullPointerException when unboxed into the
     * int parameter.
     */
    public void deleteDomainStoreObject(String domainName, int objectType, String objectName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_deleteDomainStoreObject, m_sessId, domainName, new Integer(objectType), objectName};
        invokeMethod(msg);
    }

    /**
     * Domain name and boxed type in slots 2 and 3; the reply must be a String array or null. Case
     * 346 of _invokeMethod forwards these without a rights check.
     */
    public String[] getDomainStoreObjectNames(String domainName, int objectType) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainStoreObjectNames, m_sessId, domainName, new Integer(objectType)};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Same request shape as getDomainStoreObjectNames but under id 347, and the reply is cast to
     * Serializable[], so an array of any Serializable subtype is accepted.
     */
    public java.io.Serializable[] getDomainStoreObjects(String domainName, int objectType) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainStoreObjects, m_sessId, domainName, new Integer(objectType)};
        return (java.io.Serializable[]) invokeMethod(msg);
    }

    /**
     * Domain name, boxed type and object name in slots 2 to 4. The reply is returned without a
     * cast, so its type is whatever the transport produced; case 348 of _invokeMethod passes it on
     * unchanged.
     */
    public java.io.Serializable getDomainStoreObjectProperties(String domainName, int objectType, String objectName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainStoreObjectProperties, m_sessId, domainName, new Integer(objectType), objectName};
        return invokeMethod(msg);
    }

    /**
     * Slots 2 to 5 carry domain name, boxed type, details and applName, in that order. Case 349 of
     * _invokeMethod requires an administrator unless the type is 3: for example type 3 goes
     * through for any signed-on user, while type 4 calls assertUserIsAdministrator first.
     */
    public void setDomainStoreObjectProperties(String domainName, int objectType, java.io.Serializable objectDetails, String applName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setDomainStoreObjectProperties, m_sessId, domainName, new Integer(objectType), objectDetails, applName};
        invokeMethod(msg);
    }

    /**
     * Domain name, boxed type, applName and the member-name array in slots 2 to 5. Case 350 of
     * _invokeMethod requires an administrator before it casts slot 5 back to String[].
     */
    public void addMembers(String domainName, int objectType, String applName, String[] members) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addMembers, m_sessId, domainName, new Integer(objectType), applName, members};
        invokeMethod(msg);
    }

    /**
     * Mirror of addMembers under id 351, same four slots in the same order; case 351 of
     * _invokeMethod also requires an administrator.
     */
    public void removeMembers(String domainName, int objectType, String applName, String[] members) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeMembers, m_sessId, domainName, new Integer(objectType), applName, members};
        invokeMethod(msg);
    }

    /**
     * Domain name, boxed type and applName in slots 2 to 4; the reply must be a String array or
     * null. Case 352 of _invokeMethod applies no rights check.
     */
    public String[] getMemberNames(String domainName, int objectType, String applName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getMemberNames, m_sessId, domainName, new Integer(objectType), applName};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Server, user name and password in slots 2 to 4. Case 10 of _invokeMethod requires an
     * administrator before it reads them back.
     */
    public void addUser(String serverName, String userName, String password) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addUser, m_sessId, serverName, userName, password};
        invokeMethod(msg);
    }

    /**
     * Server and user name in slots 2 and 3. Case 11 of _invokeMethod requires an administrator
     * before calling back into this method.
     */
    public void removeUser(String serverName, String userName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeUser, m_sessId, serverName, userName};
        invokeMethod(msg);
    }

    /**
     * Server name in slot 2; the reply must be a String array or null. Case 12 of _invokeMethod
     * forwards it without a rights check, so any signed-on caller can list users.
     */
    public String[] getUserNames(String serverName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getUserNames, m_sessId, serverName};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Server and user name in slots 2 and 3; the reply is cast to EssUserProperties, so a null
     * reply returns null and any other type throws ClassCastException. Case 13 of _invokeMethod
     * applies no rights check.
     */
    public EssUserProperties getUser(String serverName, String applUserName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getUser, m_sessId, serverName, applUserName};
        return (EssUserProperties) invokeMethod(msg);
    }

    /**
     * Sends server, user name and the properties object in slots 2 to 4. Case 14 of _invokeMethod
     * lets a user change their own entry without administrator rights: both props.name and the
     * userName argument must equal the token's userName, ignoring case.
     */
    public void setUser(String serverName, String applUserName, EssUserProperties user) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setUser, m_sessId, serverName, applUserName, user};
        invokeMethod(msg);
    }

    /**
     * Server and domain name in slots 2 and 3. Case 15 of _invokeMethod requires an administrator.
     */
    public void addDomain(String serverName, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addDomain, m_sessId, serverName, domainName};
        invokeMethod(msg);
    }

    /**
     * Server and domain name in slots 2 and 3; the reply is cast to EssDomainProperties. Case 16
     * of _invokeMethod applies no rights check.
     */
    public EssDomainProperties getDomainProperties(String serverName, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainProperties, m_sessId, serverName, domainName};
        return (EssDomainProperties) invokeMethod(msg);
    }

    /**
     * The properties object sits in slot 3 ahead of the domain name in slot 4, the reverse of most
     * other domain calls; case 101 of _invokeMethod reads them in that same order and requires an
     * administrator. Its id 101 is not next to the other domain ids 15 to 18.
     */
    public void setDomainProperties(String serverName, EssDomainProperties props, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setDomainProperties, m_sessId, serverName, props, domainName};
        invokeMethod(msg);
    }

    /**
     * Server and domain name in slots 2 and 3. Case 17 of _invokeMethod requires an administrator.
     */
    public void removeDomain(String serverName, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeDomain, m_sessId, serverName, domainName};
        invokeMethod(msg);
    }

    /**
     * Server name in slot 2; the reply must be a String array or null. Case 18 of _invokeMethod
     * applies no rights check.
     */
    public String[] getDomainNames(String serverName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainNames, m_sessId, serverName};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Server and service name in slots 2 and 3. Case 19 of _invokeMethod requires an
     * administrator.
     */
    public void addService(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addService, m_sessId, serverName, serviceName};
        invokeMethod(msg);
    }

    /**
     * Same two slots as addService under id 20. Case 20 of _invokeMethod requires an
     * administrator.
     */
    public void removeService(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeService, m_sessId, serverName, serviceName};
        invokeMethod(msg);
    }

    /**
     * Server name in slot 2; the reply must be a String array or null. Case 21 of _invokeMethod
     * applies no rights check.
     */
    public String[] getServiceNames(String serverName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getServiceNames, m_sessId, serverName};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Server and service name in slots 2 and 3; the reply is cast to EssApplicationProperties.
     * Case 22 of _invokeMethod applies no rights check.
     */
    public EssApplicationProperties getService(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getService, m_sessId, serverName, serviceName};
        return (EssApplicationProperties) invokeMethod(msg);
    }

    /**
     * Server, service name and properties in slots 2 to 4. Case 23 of _invokeMethod requires an
     * administrator before casting slot 4 back to EssApplicationProperties.
     */
    public void setService(String serverName, String serviceName, EssApplicationProperties props) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setService, m_sessId, serverName, serviceName, props};
        invokeMethod(msg);
    }

    /**
     * Server, service and component name in slots 2 to 4. Case 24 of _invokeMethod requires an
     * administrator.
     */
    public void addServiceComponent(String serverName, String serviceName, String componentName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addServiceComponent, m_sessId, serverName, serviceName, componentName};
        invokeMethod(msg);
    }

    /**
     * Same three slots as addServiceComponent under id 25. Case 25 of _invokeMethod requires an
     * administrator.
     */
    public void removeServiceComponent(String serverName, String serviceName, String componentName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeServiceComponent, m_sessId, serverName, serviceName, componentName};
        invokeMethod(msg);
    }

    /**
     * Server and service name in slots 2 and 3; the reply must be a String array or null. Case 26
     * of _invokeMethod applies no rights check.
     */
    public String[] getServiceComponentNames(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getServiceComponentNames, m_sessId, serverName, serviceName};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Same request shape as getServiceComponentNames but under id 27, so the receiver can answer
     * the two lists separately. Case 27 of _invokeMethod applies no rights check.
     */
    public String[] getIntegrationServiceComponentNames(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getIntegrationServiceComponentNames, m_sessId, serverName, serviceName};
        return (String[]) invokeMethod(msg);
    }

    /**
     * Carries no argument beyond the session. Case 2700 of _invokeMethod dispatches it without a
     * rights check.
     */
    public void openAllClustersAndConnectionPools() throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_openAllClustersAndConnectionPools, m_sessId};
        invokeMethod(msg);
    }

    /**
     * Carries no argument beyond the session. Case 2701 of _invokeMethod dispatches it without a
     * rights check, like the matching open call.
     */
    public void closeAllClustersAndConnectionPools() throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_closeAllClustersAndConnectionPools, m_sessId};
        invokeMethod(msg);
    }

    /**
     * The two flags are boxed as Boolean in slots 2 and 6, with the five strings around them in
     * parameter order; the reply is cast to Object[]. Case 2711 of _invokeMethod requires an
     * administrator and returns that array to its own caller.
     */
    public Object[] syncSecurityStores(boolean securityFlag, String className, String userDomainName, String userDomainServerName, boolean ignoreSyncTimeFlag, String userRepFile, String groupRepFile) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_syncSecurityStores, m_sessId, new Boolean(securityFlag), className, userDomainName, userDomainServerName, new Boolean(ignoreSyncTimeFlag), userRepFile, groupRepFile};
        return (Object[]) invokeMethod(msg);
    }

    /**
     * Source path in slot 2 and the target path array in slot 3. Case 2712 of _invokeMethod
     * requires an administrator.
     */
    public void syncCubeReplicas(String sourceObjectPath, String[] targetObjPaths) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_syncCubeReplicas, m_sessId, sourceObjectPath, targetObjPaths};
        invokeMethod(msg);
    }

    /**
     * Six strings fill slots 2 to 7 in parameter order. Case 27120 of _invokeMethod forwards slots
     * 2 to 7 to this method in the same order, without a rights check.
     */
    public void copyApplicationAcrossServers(String sourceServer, String sourceAppName, String targetServer, String targetAppName, String newOwnerName, String newOwnerDomainName) throws EssException {

        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_copyApplicationAcrossServers, m_sessId, sourceServer, sourceAppName, targetServer, targetAppName, newOwnerName, newOwnerDomainName};
        invokeMethod(msg);
    }

    /**
     * Eight strings fill slots 2 to 9 in parameter order. Case 27121 of _invokeMethod reads slots
     * 2 to 9 into locals and passes them back in the same order.
     */
    public void copyCubeAcrossServers(String sourceServer, String sourceAppName, String sourceCubeName, String targetServer, String targetAppName, String targetCubeName, String newOwnerName, String newOwnerDomainName) throws EssException {

        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_copyCubeAcrossServers, m_sessId, sourceServer, sourceAppName, sourceCubeName, targetServer, targetAppName, targetCubeName, newOwnerName, newOwnerDomainName};
        invokeMethod(msg);
    }

    public void checkOlapClusterComponentIsValid(String clusterName, String clusterNode, String startDir, String logDir, String componentType) throws EssException {
        throw new EssException("Not implemented.");
    }

    /**
     * Packs six strings into slots 2 to 7, the four flags as Booleans into slots 8 to 11, and the
     * outline properties into slot 12. The Integer reply becomes the int outline handle that later
     * outline calls take as otlId; a null reply throws NullPointerException on intValue.
     */
    public int openOutline(String serverName, String appName, String cubeName, String attachUserName, String attachPassword, String fileName, boolean changeCube, boolean allowWrite, boolean lockOutline, boolean skipCalcFunctions, EssOutlineProperties outline) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_openOutline, m_sessId, serverName, appName, cubeName, attachUserName, attachPassword, fileName, new Boolean(changeCube), new Boolean(allowWrite), new Boolean(lockOutline), new Boolean(skipCalcFunctions), outline};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * Note the slot order: appName precedes the attach user and password, and cubeName follows
     * them, six strings in slots 2 to 7. The Integer reply is returned as the outline handle.
     */
    public int openOutlineQuery(String serverName, String appName, String attachUserName, String attachPassword, String cubeName, String outlineName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_openOutlineQuery, m_sessId, serverName, appName, attachUserName, attachPassword, cubeName, outlineName};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * Handle and save flag are boxed into slots 2 and 3. Case 89 of _invokeMethod unboxes both
     * back into this method's primitive parameters.
     */
    public void closeOutline(int otlId, boolean save) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_closeOutline, m_sessId, new Integer(otlId), new Boolean(save)};
        invokeMethod(msg);
    }

    /**
     * Sends only the boxed outline handle. Case 87 of _invokeMethod auto-unboxes it into the int
     * parameter.
     */
    public void writeOutline(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_writeOutline, m_sessId, new Integer(otlId)};
        invokeMethod(msg);
    }

    /**
     * Handle boxed as Integer, two strings, and optimize boxed as Short in slot 5; case 88 of
     * _invokeMethod casts slot 5 to Short, so sending an Integer there would throw
     * ClassCastException.
     */
    public void restructureCube(int otlId, String restructMode, String exportFile, short optimize) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_restructureCube, m_sessId, new Integer(otlId), restructMode, exportFile, new Short(optimize)};
        invokeMethod(msg);
    }

    /**
     * Slot order is outline handle, member info, boxed dimension type, name. The Integer reply
     * becomes the returned handle; case 90 of _invokeMethod unboxes slots 2 and 4 and reboxes the
     * result.
     */
    public int createDimension(int otlId, EssiOtlMemberInfo dimInfo, int dimType, String dimName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_createDimension, m_sessId, new Integer(otlId), dimInfo, new Integer(dimType), dimName};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * Outline handle and member handle are boxed into slots 2 and 3; the reply is cast to
     * Serializable[], so an array of any Serializable subtype is accepted.
     */
    public java.io.Serializable[] getChildMemberNames(int otlId, int memberHandle) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getChildMemberNames, m_sessId, new Integer(otlId), new Integer(memberHandle)};
        return (java.io.Serializable[]) invokeMethod(msg);
    }

    /**
     * Same request shape as getChildMemberNames but under id 9111. Case 9111 of _invokeMethod
     * auto-unboxes both handles.
     */
    public java.io.Serializable[] getChildMembers(int otlId, int memberHandle) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getChildMembers, m_sessId, new Integer(otlId), new Integer(memberHandle)};
        return (java.io.Serializable[]) invokeMethod(msg);
    }

    /**
     * Outline handle and shared member name in slots 2 and 3. The reply cast requires an array
     * whose runtime component type is EssiOtlMemberInfo or a subtype; a plain Serializable[]
     * holding such objects still throws ClassCastException.
     */
    public EssiOtlMemberInfo[] getSharedMembers(int otlId, String sharedMemberName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getSharedMembers, m_sessId, new Integer(otlId), sharedMemberName};
        return (EssiOtlMemberInfo[]) invokeMethod(msg);
    }

    /**
     * Sends the boxed handle alone; the reply is cast to a raw Vector, so the element types are
     * not checked here.
     */
    public Vector verifyOutline(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_verifyOutline, m_sessId, new Integer(otlId)};
        return (Vector) invokeMethod(msg);
    }

    /**
     * Sends the boxed handle alone under id 103; the reply is cast to EssOutlineProperties.
     */
    public EssOutlineProperties essOtlGetOutlineInfo(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlGetOutlineInfo, m_sessId, new Integer(otlId)};
        return (EssOutlineProperties) invokeMethod(msg);
    }

    /**
     * Handle in slot 2 and the properties object in slot 3, under id 104.
     */
    public void essOtlSetOutlineInfo(int otlId, EssOutlineProperties outline) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlSetOutlineInfo, m_sessId, new Integer(otlId), outline};
        invokeMethod(msg);
    }

    /**
     * Handle, member handle and sort order in slots 2 to 4, the order boxed as Short; case 105 of
     * _invokeMethod casts slot 4 to Short and unboxes it.
     */
    public void essOtlSortChildren(int otlId, int memberHandle, short sortOrder) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlSortChildren, m_sessId, new Integer(otlId), new Integer(memberHandle), new Short(sortOrder)};
        invokeMethod(msg);
    }

    /**
     * Sends the boxed handle alone; the Integer reply is unboxed, and case 106 of _invokeMethod
     * reboxes it for the caller.
     */
    public int essOtlGenerateCurrencyOutline(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlGenerateCurrencyOutline, m_sessId, new Integer(otlId)};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * The reply must be a Long: an Integer reply throws ClassCastException rather than being
     * widened. Case 107 of _invokeMethod wraps the long result back in a Long.
     */
    public long essOtlGetUpdateTime(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlGetUpdateTime, m_sessId, new Integer(otlId)};
        return ((Long) invokeMethod(msg)).longValue();
    }

    /**
     * Slots 2 to 5 carry the outline handle, the member info, and the two boxed indexes. The
     * Integer reply is unboxed into the returned handle; case 108 of _invokeMethod unboxes slots
     * 2, 4 and 5 explicitly.
     */
    public int essOtlAddMember(int otlId, EssiOtlMemberInfo memberInfo, int dimIdx, int memberIdx) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlAddMember, m_sessId, new Integer(otlId), memberInfo, new Integer(dimIdx), new Integer(memberIdx)};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * Same slot layout as createDimension but sent under id 109 instead of 90, so the receiver
     * handles the two requests separately.
     */
    public int essOtlAddDimension(int otlId, EssiOtlMemberInfo dimInfo, int dimType, String dimName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlAddDimension, m_sessId, new Integer(otlId), dimInfo, new Integer(dimType), dimName};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * Outline and member handles boxed into slots 2 and 3 under id 110.
     */
    public void essOtlDeleteMember(int otlId, int memberHandle) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlDeleteMember, m_sessId, new Integer(otlId), new Integer(memberHandle)};
        invokeMethod(msg);
    }

    /**
     * Outline handle, member handle and applName in slots 2 to 4 under id 111.
     */
    public void essOtlDeleteDimension(int otlId, int memberHandle, String applName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlDeleteDimension, m_sessId, new Integer(otlId), new Integer(memberHandle), applName};
        invokeMethod(msg);
    }

    /**
     * Outline handle, member handle and the new name in slots 2 to 4 under id 112.
     */
    public void essOtlRenameMember(int otlId, int memberHandle, String newApplName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlRenameMember, m_sessId, new Integer(otlId), new Integer(memberHandle), newApplName};
        invokeMethod(msg);
    }


  /**
   * Boxes four ints into slots 2 to 5 under id 113. Case 113 of _invokeMethod unboxes them with
   * intValue and so calls this int overload rather than the String one.
   */
  public void essOtlMoveMember(int dim, int mem, int newParent, int newPos) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlMoveMember, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(newParent), new Integer(newPos) }); }

  /**
   * Same operation addressed by names instead of handles, sent under the separate id 11311 so that
   * _invokeMethod can pick the String overload; only the first argument stays a boxed int.
   */
  public void essOtlMoveMember(int dim, String mem, String newParent, String newPos) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlMoveMember2, this.m_sessId, new Integer(dim), mem, newParent, newPos });
  }

  /**
   * Outline handle and member name in slots 2 and 3; the Integer reply is unboxed into the
   * returned member handle, so a null reply throws NullPointerException.
   */
  public int essOtlFindMember(int dim, String mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlFindMember, this.m_sessId, new Integer(dim), mem })).intValue(); }

  /**
   * Outline handle, name and alias table in slots 2 to 4; the Integer reply is unboxed into the
   * returned handle.
   */
  public int essOtlFindAlias(int dim, String mem, String table) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlFindAlias, this.m_sessId, new Integer(dim), mem, table })).intValue();
  }

  /**
   * Outline and member handles in slots 2 and 3; the reply is cast to EssiOtlMemberInfo.
   */
  public EssiOtlMemberInfo essOtlGetMemberInfo(int dim, int mem) throws EssException { return (EssiOtlMemberInfo)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberInfo, this.m_sessId, new Integer(dim), new Integer(mem) }); }
  /**
   * Outline and member handles in slots 2 and 3, sent under id 1170, which lies outside the
   * contiguous block of outline ids; the reply must be a String array or null.
   */
  public String[] essOtlGetRelatedMemberNames(int dim, int mem) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetRelatedMemberNames, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  /**
   * Outline handle and the related names array in slots 2 and 3 under id 1171; the reply is cast
   * to EssiOtlMemberInfo[].
   */
  public EssiOtlMemberInfo[] essOtlGetMembers(int dim, String[] relatedMembers) throws EssException {
    return (EssiOtlMemberInfo[])invokeMethod(new Serializable[] { METHOD_essOtlGetMembers, this.m_sessId, new Integer(dim), relatedMembers });
  }

  /**
   * Outline handle, member handle and member info in slots 2 to 4 under id 119.
   */
  public void essOtlSetMemberInfo(int dim, int mem, EssiOtlMemberInfo info) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetMemberInfo, this.m_sessId, new Integer(dim), new Integer(mem), info }); }

  /**
   * Sends only the outline handle; the Integer reply is unboxed into the returned member handle.
   */
  public int essOtlGetFirstMember(int dim) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetFirstMember, this.m_sessId, new Integer(dim) })).intValue();
  }

  /**
   * Outline and member handles in slots 2 and 3; the Integer reply is unboxed into the child
   * handle. Case 121 of _invokeMethod reboxes it.
   */
  public int essOtlGetChild(int dim, int mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetChild, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue(); }

  /**
   * Same request shape as essOtlGetChild under id 122; the Integer reply is unboxed into the
   * parent handle.
   */
  public int essOtlGetParent(int dim, int mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetParent, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue(); }

  /**
   * Same request shape under id 123; the Integer reply is unboxed into the next sibling's handle.
   */
  public int essOtlGetNextSibling(int dim, int mem) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetNextSibling, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue();
  }

  /**
   * Same request shape under id 124; the Integer reply is unboxed into the previous sibling's
   * handle.
   */
  public int essOtlGetPrevSibling(int dim, int mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetPrevSibling, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue(); }

  /**
   * Same request shape under id 125; the Integer reply is unboxed into the next shared member's
   * handle.
   */
  public int essOtlGetNextSharedMember(int dim, int mem) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetNextSharedMember, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue();
  }

  /**
   * Outline and member handles in slots 2 and 3 under id 126; the reply must be a String or null.
   */
  public String essOtlGetMemberLastFormula(int dim, int mem) throws EssException { return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberLastFormula, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  /**
   * Same request shape as the last-formula call but under id 127; the reply must be a String or
   * null.
   */
  public String essOtlGetMemberFormula(int dim, int mem) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberFormula, this.m_sessId, new Integer(dim), new Integer(mem) });
  }

  /**
   * Outline handle, member handle and formula text in slots 2 to 4 under id 128.
   */
  public void essOtlSetMemberFormula(int dim, int mem, String form) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetMemberFormula, this.m_sessId, new Integer(dim), new Integer(mem), form }); }

  /**
   * Outline and member handles in slots 2 and 3 under id 129.
   */
  public void essOtlDeleteMemberFormula(int dim, int mem) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteMemberFormula, this.m_sessId, new Integer(dim), new Integer(mem) });
  }

  /**
   * Outline handle, member handle and alias table name in slots 2 to 4; the reply must be a String
   * or null.
   */
  public String essOtlGetMemberAlias(int dim, int member, String table) throws EssException { return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberAlias, this.m_sessId, new Integer(dim), new Integer(member), table }); }

  /**
   * Table name in slot 4 precedes the alias in slot 5; case 131 of _invokeMethod forwards slots 4
   * and 5 in that same order.
   */
  public void essOtlSetMemberAlias(int dim, int member, String table, String alias) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlSetMemberAlias, this.m_sessId, new Integer(dim), new Integer(member), table, alias });
  }

  /**
   * Outline handle, member handle and table name in slots 2 to 4 under id 132.
   */
  public void essOtlDeleteMemberAlias(int dim, int member, String table) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteMemberAlias, this.m_sessId, new Integer(dim), new Integer(member), table }); }

  /**
   * Outline and member handles in slots 2 and 3 under id 133; the reply must be a String or null.
   */
  public String essOtlGetMemberCommentEx(int dim, int mem) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberCommentEx, this.m_sessId, new Integer(dim), new Integer(mem) });
  }

  /**
   * Outline handle, member handle and comment text in slots 2 to 4 under id 134.
   */
  public void essOtlSetMemberCommentEx(int dim, int mem, String comment) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetMemberCommentEx, this.m_sessId, new Integer(dim), new Integer(mem), comment }); }

  /**
   * Sent under id 160 with the dimension name as a string in slot 3 rather than a member handle;
   * the reply must be a String array or null.
   */
  public String[] essOtlGetDimensionUserAttributes(int aDimensionId, String aDimensionName) throws EssException {
    return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetDimensionUserAttributes, this.m_sessId, new Integer(aDimensionId), aDimensionName });
  }

  /**
   * Outline and member handles in slots 2 and 3 under id 135; the reply must be a String array or
   * null.
   */
  public String[] essOtlGetUserAttributes(int dim, int mem) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetUserAttributes, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  /**
   * Outline handle, member handle and attribute text in slots 2 to 4 under id 136.
   */
  public void essOtlSetUserAttribute(int dim, int mem, String attr) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlSetUserAttribute, this.m_sessId, new Integer(dim), new Integer(mem), attr });
  }

  /**
   * Same three slots as the set call but under id 137.
   */
  public void essOtlDeleteUserAttribute(int dim, int mem, String attr) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteUserAttribute, this.m_sessId, new Integer(dim), new Integer(mem), attr }); }

  /**
   * Outline handle and start member boxed into slots 2 and 3, then the predicate and the int
   * filter array in slots 4 and 5; the reply is cast to int[].
   */
  public int[] essOtlQueryMembers(int dim, int mem, EssiOtlPredicate pred, int[] filt) throws EssException {
    return (int[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembers, this.m_sessId, new Integer(dim), new Integer(mem), pred, filt });
  }

  /**
   * Same as essOtlQueryMembers except that slot 3 carries a member name instead of a handle, under
   * id 139.
   */
  public int[] essOtlQueryMembersByName(int dim, String mem, EssiOtlPredicate pred, int[] filt) throws EssException {
    return (int[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembersByName, this.m_sessId, new Integer(dim), mem, pred, filt });
  }

  /**
   * Seven arguments: handle, start name, two boxed ints and three strings in slots 2 to 8, sent
   * under id 1390 so case 1390 of _invokeMethod selects this overload; the reply is cast to
   * Object[].
   */
  public Object[] essOtlQueryMembersByName(int dim, String mem, int filter, int filterCriteria, String alias, String udas, String base) throws EssException {
    return (Object[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembersByName2, this.m_sessId, new Integer(dim), mem, new Integer(filter), new Integer(filterCriteria), alias, udas, base });
  }

  /**
   * Outline handle and query object in slots 2 and 3 under id 140; the reply is cast to int[].
   */
  public int[] essOtlQueryAttributes(int dim, EssiOtlAttributeQuery query) throws EssException { return (int[])invokeMethod(new Serializable[] { METHOD_essOtlQueryAttributes, this.m_sessId, new Integer(dim), query }); }

  /**
   * Outline handle and the array of member handles in slots 2 and 3 under id 141.
   */
  public void essOtlFreeMembers(int dim, int[] mem) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlFreeMembers, this.m_sessId, new Integer(dim), mem });
  }

  /**
   * Outline handle and two strings in slots 2 to 4 under id 142; the reply is cast to Object[].
   */
  public Object[] essOtlQueryMembersEx(int dim, String query, String param) throws EssException { return (Object[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembersEx, this.m_sessId, new Integer(dim), query, param }); }

  /**
   * Outline handle, member handle and field number boxed into slots 2 to 4 under id 143; the reply
   * is returned without a cast.
   */
  public Object essOtlGetMemberField(int dim, int mem, int field) throws EssException
  {
    return invokeMethod(new Serializable[] { METHOD_essOtlGetMemberField, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(field) });
  }

  /**
   * Outline handle, member handle, table, declared alias and combined alias in slots 2 to 6 under
   * id 144.
   */
  public void essOtlAddAliasCombination(int dim, int mem, String table, String declaredAlias, String combinedAlias) throws EssException
  { invokeMethod(new Serializable[] { METHOD_essOtlAddAliasCombination, this.m_sessId, new Integer(dim), new Integer(mem), table, declaredAlias, combinedAlias });
  }

  /**
   * Outline handle, member handle, table and alias in slots 2 to 5 under id 145.
   */
  public void essOtlDeleteAliasCombination(int dim, int mem, String table, String alias) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteAliasCombination, this.m_sessId, new Integer(dim), new Integer(mem), table, alias }); }

  /**
   * Outline handle, member handle and table in slots 2 to 4 under id 175, which sits after the
   * attribute ids rather than next to 144 to 146.
   */
  public String[] essOtlGetAliasCombinations(int dim, int mem, String table) throws EssException {
    return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetAliasCombinations, this.m_sessId, new Integer(dim), new Integer(mem), table });
  }

  /**
   * Outline handle, member handle, table and index name in slots 2 to 5 under id 146; the reply
   * must be a String array or null.
   */
  public String[] essOtlGetNextAliasCombination(int dim, int mem, String table, String indexname) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetNextAliasCombination, this.m_sessId, new Integer(dim), new Integer(mem), table, indexname }); }

  /**
   * Outline handle and table name in slots 2 and 3 under id 147.
   */
  public void essOtlCreateAliasTable(int dim, String aliastable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlCreateAliasTable, this.m_sessId, new Integer(dim), aliastable });
  }

  /**
   * Source and destination table names in slots 3 and 4, and the overwrite flag boxed as Boolean
   * in slot 5; case 148 of _invokeMethod unboxes it back.
   */
  public void essOtlCopyAliasTable(int dim, String srcAliasTable, String destAliasTable, boolean overwrite) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlCopyAliasTable, this.m_sessId, new Integer(dim), srcAliasTable, destAliasTable, new Boolean(overwrite) }); }

  /**
   * Outline handle and the old and new table names in slots 2 to 4 under id 149.
   */
  public void essOtlRenameAliasTable(int dim, String fromAliasTable, String toAliasTable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlRenameAliasTable, this.m_sessId, new Integer(dim), fromAliasTable, toAliasTable });
  }

  /**
   * Outline handle and table name in slots 2 and 3 under id 150.
   */
  public void essOtlClearAliasTable(int dim, String aliasTable) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlClearAliasTable, this.m_sessId, new Integer(dim), aliasTable }); }

  /**
   * Outline handle and table name in slots 2 and 3 under id 151.
   */
  public void essOtlDeleteAliasTable(int dim, String aliasTable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteAliasTable, this.m_sessId, new Integer(dim), aliasTable });
  }

  /**
   * Outline handle, name, generation boxed as Short, and generation name in slots 2 to 5; case 152
   * of _invokeMethod casts slot 4 to Short.
   */
  public void essOtlSetGenName(int dim, String name, short generation, String genName) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetGenName, this.m_sessId, new Integer(dim), name, new Short(generation), genName }); }

  /**
   * Outline handle, name and generation boxed as Short in slots 2 to 4; the reply must be a String
   * or null.
   */
  public String essOtlGetGenName(int dim, String name, short generation) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetGenName, this.m_sessId, new Integer(dim), name, new Short(generation) });
  }

  /**
   * Three-argument form sent under id 154 with the index boxed into slot 4; the reply is cast to
   * EssiOtlGenLevelName[].
   */
  public EssiOtlGenLevelName[] essOtlGetGenNames(int dim, String aliasTable, int indexId) throws EssException { return (EssiOtlGenLevelName[])invokeMethod(new Serializable[] { METHOD_essOtlGetGenNames, this.m_sessId, new Integer(dim), aliasTable, new Integer(indexId) }); }

  /**
   * Two-argument form sent under id 1541 so the dispatcher can tell it from id 154; it returns
   * plain name strings instead of EssiOtlGenLevelName objects.
   */
  public String[] essOtlGetGenNames(int dim, String aliasTable) throws EssException {
    return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetGenNames2, this.m_sessId, new Integer(dim), aliasTable });
  }

  /**
   * Outline handle, table and generation boxed as Short in slots 2 to 4 under id 155.
   */
  public void essOtlDeleteGenName(int dim, String aliasTable, short generation) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteGenName, this.m_sessId, new Integer(dim), aliasTable, new Short(generation) }); }

  /**
   * Outline handle, table, level boxed as Short, and level name in slots 2 to 5 under id 156.
   */
  public void essOtlSetLevelName(int dim, String aliasTable, short level, String levelName) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlSetLevelName, this.m_sessId, new Integer(dim), aliasTable, new Short(level), levelName });
  }

  /**
   * Outline handle, string and level boxed as Short in slots 2 to 4; the reply must be a String or
   * null.
   */
  public String essOtlGetLevelName(int dim, String compositeString, short level) throws EssException { return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetLevelName, this.m_sessId, new Integer(dim), compositeString, new Short(level) }); }

  /**
   * Three-argument form under id 158 with the index boxed into slot 4; the reply is cast to
   * EssiOtlGenLevelName[].
   */
  public EssiOtlGenLevelName[] essOtlGetLevelNames(int dim, String dimlevAliastable, int indexId) throws EssException {
    return (EssiOtlGenLevelName[])invokeMethod(new Serializable[] { METHOD_essOtlGetLevelNames, this.m_sessId, new Integer(dim), dimlevAliastable, new Integer(indexId) });
  }

  /**
   * Two-argument form under id 1581, the level counterpart of id 1541; the reply must be a String
   * array or null.
   */
  public String[] essOtlGetLevelNames(int dim, String dimAiasTable) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetLevelNames2, this.m_sessId, new Integer(dim), dimAiasTable }); }

  /**
   * Outline handle, table and level boxed as Short in slots 2 to 4 under id 159.
   */
  public void essOtlDeleteLevelName(int dim, String aliasTable, short level) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteLevelName, this.m_sessId, new Integer(dim), aliasTable, new Short(level) });
  }

  /**
   * Outline and member handles in slots 2 and 3 under id 161; the reply is cast to
   * EssiAttributeInfo[].
   */
  public EssiAttributeInfo[] essOtlGetAssociatedAttributesInfo(int dim, int mem) throws EssException { return (EssiAttributeInfo[])invokeMethod(new Serializable[] { METHOD_essOtlGetAssociatedAttributesInfo, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  /**
   * Outline handle, member name and table in slots 2 to 4 under id 162; the reply must be a String
   * or null.
   */
  public String essOtlGetDTSMemberAlias(int dim, String member, String table) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetDTSMemberAlias, this.m_sessId, new Integer(dim), member, table });
  }

  /**
   * Outline handle, member name, table and alias in slots 2 to 5 under id 163.
   */
  public void essOtlSetDTSMemberAlias(int dim, String member, String table, String alias) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetDTSMemberAlias, this.m_sessId, new Integer(dim), member, table, alias }); }

  /**
   * Outline handle, member name and table in slots 2 to 4 under id 164.
   */
  public void essOtlDeleteDTSMemberAlias(int dim, String member, String table) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteDTSMemberAlias, this.m_sessId, new Integer(dim), member, table });
  }

  /**
   * Generation boxed as Short in slot 4 and the enable flag as Boolean in slot 5; case 165 of
   * _invokeMethod casts them to exactly those wrapper types.
   */
  public void essOtlEnableDTSMember(int dim, String name, short generation, boolean enable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlEnableDTSMember, this.m_sessId, new Integer(dim), name, new Short(generation), new Boolean(enable) });
  }

  /**
   * Sends the outline handle alone under id 166; the reply is cast to EssiOtlDTSMemberInfo[].
   */
  public EssiOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers(int dim) throws EssException { return (EssiOtlDTSMemberInfo[])invokeMethod(new Serializable[] { METHOD_essOtlGetEnabledDTSMembers, this.m_sessId, new Integer(dim) }); }

  /**
   * Three ints boxed into slots 2 to 4 under id 167; case 167 of _invokeMethod unboxes them with
   * intValue and so reaches this int overload.
   */
  public void essOtlAssociateAttributeMember(int dim, int mem, int attr) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlAssociateAttributeMember, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(attr) });
  }

  /**
   * Same association by names, sent under id 1671 so case 1671 of _invokeMethod selects the String
   * overload; only the outline handle stays a boxed int.
   */
  public void essOtlAssociateAttributeMember(int dim, String mem, String attr) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlAssociateAttributeMember2, this.m_sessId, new Integer(dim), mem, attr });
  }

  /**
   * Three ints boxed into slots 2 to 4 under id 168.
   */
  public void essOtlDisassociateAttributeMember(int dim, int mem, int attr) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlDisassociateAttributeMember, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(attr) });
  }

    /*
     * Base for the session-side Ralnetia calls. Each public method packs one request into a
     * Serializable array and passes it to invokeMethod. Slot 0 is the METHOD_ id, slot 1 is m_sessId,
     * and the call's arguments follow in parameter order. Any receiver of these arrays reads them by
     * position, so reordering or dropping an element changes the request.
     */

    public void essOtlAssociateAttributeDimension(int dimIndex,
        int attrDimIndex, int attrIndex)
        throws  EssException
    {
        // Three ints boxed into slots 2 to 4 under id 169; case 169 of _invokeMethod auto-unboxes
        // them back.
        invokeMethod(new Serializable[] {
            METHOD_essOtlAssociateAttributeDimension, m_sessId,
            new Integer(dimIndex),
            new Integer(attrDimIndex),
            new Integer(attrIndex)});
    }

    /**
     * Mirror of essOtlAssociateAttributeDimension, same three int parameters, under id 170.
     */
    public void essOtlDisassociateAttributeDimension(int dimIndex,
        int attrDimIndex, int attrIndex)
        throws  EssException
    {
        // Slots 2 to 4 hold the three boxed ints in parameter order.
        invokeMethod(new Serializable[] {
            METHOD_essOtlDisassociateAttributeDimension, m_sessId,
            new Integer(dimIndex),
            new Integer(attrDimIndex),
            new Integer(attrIndex)});
    }

    /**
     * Two ints boxed into slots 2 and 3 under id 171; the reply is cast to int[].
     */
    public int[] essOtlGetAssociatedAttributes(int dimIndex, int attrDimIndex)
        throws  EssException
    {
        return (int[])invokeMethod(new Serializable[] {
            METHOD_essOtlGetAssociatedAttributes, m_sessId,
            new Integer(dimIndex),
            new Integer(attrDimIndex)});
    }

    /**
     * Sends the boxed index alone under id 172; the reply is cast to EssiAttributeSpecs.
     */
    public EssiAttributeSpecs essOtlGetAttributeSpecifications(int dimIndex)
        throws  EssException
    {
        return (EssiAttributeSpecs)invokeMethod(new Serializable[] {
            METHOD_essOtlGetAttributeSpecifications, m_sessId,
            new Integer(dimIndex)});
    }

    /**
     * Index in slot 2 and the specification object in slot 3 under id 173.
     */
    public void essOtlSetAttributeSpecifications(int dimIndex,
        EssiAttributeSpecs attrSpecs)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essOtlSetAttributeSpecifications, m_sessId,
            new Integer(dimIndex), attrSpecs});
    }

    /**
     * Index, attribute name and member name in slots 2 to 4 under id 174; the reply is cast to
     * int[].
     */
    public int[] essOtlFindAttributeMembers(int attrDimIndex, String attrName,
        String memName)
        throws  EssException
    {
        return (int[])invokeMethod(new Serializable[] {
            METHOD_essOtlFindAttributeMembers, m_sessId,
            new Integer(attrDimIndex), attrName, memName});
    }

    /**
     * Sends server and access token in slots 2 and 3 using the current m_sessId, then adopts the
     * session id from slot 0 of the reply, so every later request carries the OLAP service session
     * instead of the sign-on one. The long[] in slot 1 is what the caller receives.
     */
    public long[] essMainLogin(String server, EssAccessToken accessToken)
        throws  EssException
    {
        // The reply carries the new session id first and the login handles second.
        Serializable[] svrSessId = (Serializable[])invokeMethod(new Serializable[] {
            METHOD_essMainLogin, m_sessId, server, accessToken});
        // Assigned before the flag is set and before slot 1 is cast, so a malformed slot 1 still
        // leaves the new session id stored and m_isOlapSvc true when the ClassCastException
        // propagates.
        m_sessId = (Integer)svrSessId[0];
        m_isOlapSvc = true;
        return (long[])svrSessId[1];
    }

    /**
     * Both handles are boxed as Long into slots 2 and 3 under id 177; m_sessId and m_isOlapSvc are
     * not reset here.
     */
    public void essMainLogout(long hctx, long hsession)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLogout, m_sessId,
            new Long(hctx),
            new Long(hsession)});
    }

    /**
     * App and db names in slots 2 and 3. The reply is unboxed as an Integer and widened to the
     * long return type.
     */
    public long essMainCreateLocalContext(String app, String db)
        throws  EssException
    {
        return ((Integer)invokeMethod(new Serializable[] {
            METHOD_essMainCreateLocalContext, m_sessId, app, db})).intValue();
    }

    /**
     * Sends the context handle boxed as Long under id 179.
     */
    public void essMainDeleteLocalContext(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainDeleteLocalContext, m_sessId, new Long(hctx)});
    }

    /**
     * Carries nothing beyond the session; the Integer reply is unboxed, so a null reply throws
     * NullPointerException.
     */
    public int essMainGetAPIVersion()
        throws  EssException
    {
        return ((Integer)invokeMethod(new Serializable[] {
            METHOD_essMainGetAPIVersion, m_sessId})).intValue();
    }

    /**
     * Context handle boxed as Long; the reply is cast to short[].
     */
    public short[] essMainGetVersion(long hctx)
        throws  EssException
    {
        return (short[])invokeMethod(new Serializable[] {
            METHOD_essMainGetVersion, m_sessId, new Long(hctx)});
    }

    /**
     * User, password and server in slots 2 to 4 under id 182; the reply is cast to EssLOGIN.
     * m_sessId is not changed by this call, unlike essMainLogin.
     */
    public EssLOGIN essMainLoginAndGetAppCubeNames(String uid, String pwd,
        String server)
        throws  EssException
    {
        return (EssLOGIN)invokeMethod(new Serializable[] {
            METHOD_essMainLoginAndGetAppCubeNames, m_sessId, uid, pwd,
            server});
    }

    /**
     * User, old password, new password and server in slots 2 to 5 under id 183; the reply is cast
     * to EssLOGIN.
     */
    public EssLOGIN essMainLoginSetPassword(String uid, String oldPwd,
        String newPwd, String server)
        throws  EssException
    {
        return (EssLOGIN)invokeMethod(new Serializable[] {
            METHOD_essMainLoginSetPassword, m_sessId, uid, oldPwd, newPwd,
            server});
    }

    /**
     * Context boxed as Long in slot 2 and the session number as Integer in slot 3; case 184 of
     * _invokeMethod casts them to exactly those types.
     */
    public void essMainLogoutUser(long hctx, int sessionId)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLogoutUser, m_sessId,
            new Long(hctx),
            new Integer(sessionId)});
    }

    /**
     * Context as Long, the client flag as Boolean and the file name in slots 2 to 4; the Integer
     * reply is unboxed. Case 185 of _invokeMethod unboxes each slot explicitly and reboxes the
     * result.
     */
    public int essMainLogSize(long hctx, boolean client, String filename)
        throws  EssException
    {
        return ((Integer)invokeMethod(new Serializable[] {
            METHOD_essMainLogSize, m_sessId,
            new Long(hctx),
            new Boolean(client), filename})).intValue();
    }

    /**
     * Three strings in slots 2 to 4 under id 186, with no context handle.
     */
    public void essMainShutdownServer(String heartBeatHost, String uid,
        String pwd)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainShutdownServer, m_sessId, heartBeatHost, uid, pwd});
    }

    /**
     * Sends the context boxed as Long under id 187.
     */
    public void essMainValidateHCtx(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainValidateHCtx, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long, the alternate-log flag as Boolean and the message in slots 2 to 4 under id
     * 188.
     */
    public void essMainWriteToLogFile(long hctx, boolean useAltLog,
        String message)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainWriteToLogFile, m_sessId,
            new Long(hctx),
            new Boolean(useAltLog), message});
    }

    /**
     * Sends the context boxed as Long; the reply must be a String array or null.
     */
    public String[] essMainListAliases(long hctx)
        throws  EssException
    {
        return (String[])invokeMethod(new Serializable[] {
            METHOD_essMainListAliases, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long, alias file and alias table in slots 2 to 4 under id 190.
     */
    public void essMainLoadAlias(long hctx, String aliasFile,
        String aliasTable)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLoadAlias, m_sessId,
            new Long(hctx), aliasFile, aliasTable});
    }

    /**
     * Sends the context boxed as Long; the reply must be a String or null.
     */
    public String essMainGetAlias(long hctx)
        throws  EssException
    {
        return (String)invokeMethod(new Serializable[] {
            METHOD_essMainGetAlias, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long and the alias name in slots 2 and 3 under id 192.
     */
    public void essMainSetAlias(long hctx, String alias)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetAlias, m_sessId, new Long(hctx), alias});
    }

    /**
     * Context as Long and the alias name in slots 2 and 3; the reply is cast to a two-dimensional
     * String array.
     */
    public String[][] essMainDisplayAlias(long hctx, String alias)
        throws  EssException
    {
        return (String[][])invokeMethod(new Serializable[] {
            METHOD_essMainDisplayAlias, m_sessId, new Long(hctx), alias});
    }

    /**
     * Context as Long and the alias name in slots 2 and 3 under id 194.
     */
    public void essMainRemoveAlias(long hctx, String alias)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainRemoveAlias, m_sessId, new Long(hctx), alias});
    }

    /**
     * Sends the context boxed as Long under id 195.
     */
    public void essMainClearAliases(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainClearAliases, m_sessId, new Long(hctx)});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to Object[].
     */
    public Object[] essMainGetActive(long hctx)
        throws  EssException
    {
        return (Object[])invokeMethod(new Serializable[] {
            METHOD_essMainGetActive, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long, application and database in slots 2 to 4 under id 197.
     */
    public void essMainSetActive(long hctx, String application,
        String database)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetActive, m_sessId,
            new Long(hctx), application, database});
    }

    /**
     * Sends the context boxed as Long under id 198.
     */
    public void essMainClearActive(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainClearActive, m_sessId, new Long(hctx)});
    }

    /**
     * Sends the context boxed as Long; the reply must be a String array or null.
     */
    public String[] essMainListApplications(long hctx)
        throws  EssException
    {
        return (String[])invokeMethod(new Serializable[] {
            METHOD_essMainListApplications, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long, application name and state object in slots 2 to 4 under id 200.
     */
    public void essMainCreateApplication(long hctx, String app,
        EssApplicationState appState)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCreateApplication, m_sessId,
            new Long(hctx), app, appState});
    }

    /**
     * Context as Long and application name in slots 2 and 3 under id 201.
     */
    public void essMainDeleteApplication(long hctx, String app)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainDeleteApplication, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long, old name and new name in slots 2 to 4 under id 202.
     */
    public void essMainRenameApplication(long hctx, String oldName,
        String newName)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainRenameApplication, m_sessId,
            new Long(hctx), oldName, newName});
    }

    /**
     * Two context handles, both boxed as Long, in slots 2 and 3, then source and destination
     * application names in slots 4 and 5.
     */
    public void essMainCopyApplication(long hctx, long hctx2, String sourceApp,
        String destApp)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCopyApplication, m_sessId,
            new Long(hctx),
            new Long(hctx2), sourceApp, destApp});
    }

    /**
     * Context as Long and application name in slots 2 and 3; the reply is cast to EssAppInfoEx[].
     */
    public EssAppInfoEx[] essMainGetApplicationInfoEx(long hctx, String app)
        throws  EssException
    {
        return (EssAppInfoEx[])invokeMethod(new Serializable[] {
            METHOD_essMainGetApplicationInfoEx, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long and application name in slots 2 and 3; the reply is cast to
     * EssApplicationState.
     */
    public EssApplicationState essMainGetApplicationState(long hctx, String app)
        throws  EssException
    {
        return (EssApplicationState)invokeMethod(new Serializable[] {
            METHOD_essMainGetApplicationState, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long, application name and new state in slots 2 to 4 under id 206.
     */
    public void essMainSetApplicationState(long hctx, String app,
        EssApplicationState appState)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetApplicationState, m_sessId,
            new Long(hctx), app, appState});
    }

    /**
     * Context as Long and application name in slots 2 and 3 under id 207; the reply is cast to
     * EssApplicationInformation.
     */
    public EssApplicationInformation essMainGetApplicationInfo(long hctx,
        String app)
        throws  EssException
    {
        return (EssApplicationInformation)invokeMethod(new Serializable[] {
            METHOD_essMainGetApplicationInfo, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long and application name in slots 2 and 3 under id 208.
     */
    public void essMainLoadApplication(long hctx, String app)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLoadApplication, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long and application name in slots 2 and 3 under id 209.
     */
    public void essMainUnloadApplication(long hctx, String app)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainUnloadApplication, m_sessId, new Long(hctx), app});
    }

    /**
     * The short index is boxed as an Integer, not a Short, in slot 3. Case 210 of _invokeMethod
     * narrows it back with shortValue, so any short value survives the round trip; for example -5
     * becomes Integer -5 and then short -5 again.
     */
    public EssATTRIBUTE[] essMainCheckAttributes(long hctx,
        short dimensionIndex, String[] attributes)
        throws  EssException
    {
        return (EssATTRIBUTE[])invokeMethod(new Serializable[] {
            METHOD_essMainCheckAttributes, m_sessId,
            new Long(hctx),
            new Integer(dimensionIndex), attributes});
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply is cast to a
     * two-dimensional String array.
     */
    public String[][] essMainGetAssociatedAttributesInfo(long hctx, String app,
        String db)
        throws  EssException
    {
        return (String[][])invokeMethod(new Serializable[] {
            METHOD_essMainGetAssociatedAttributesInfo, m_sessId,
            new Long(hctx), app, db});
    }

    /**
     * Context as Long and attribute name in slots 2 and 3; the reply is cast to EssAttributeInfo.
     */
    public EssAttributeInfo essMainGetAttributeInfo(long hctx,
        String attributeName)
        throws  EssException
    {
        return (EssAttributeInfo)invokeMethod(new Serializable[] {
            METHOD_essMainGetAttributeInfo, m_sessId,
            new Long(hctx), attributeName});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssATTRSPECS.
     */
    public EssATTRSPECS essMainGetAttributeSpecifications(long hctx)
        throws  EssException
    {
        return (EssATTRSPECS)invokeMethod(new Serializable[] {
            METHOD_essMainGetAttributeSpecifications, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long, three flags boxed as Boolean in slots 3 to 5, and the outline definition in
     * slot 6; case 214 of _invokeMethod forwards them in that order.
     */
    public void essMainBeginDataload(long hctx, boolean clearDB,
        boolean ignoreMissingMbrs, boolean andCalcDB, EssiObjectDef outlineDef)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainBeginDataload, m_sessId,
            new Long(hctx),
            new Boolean(clearDB),
            new Boolean(ignoreMissingMbrs),
            new Boolean(andCalcDB), outlineDef});
    }

    /**
     * Sends the context boxed as Long under id 215.
     */
    public void essMainClearDatabase(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainClearDatabase, m_sessId, new Long(hctx)});
    }

    /**
     * Two contexts as Long in slots 2 and 3, then source application, source database, destination
     * application and destination database in slots 4 to 7.
     */
    public void essMainCopyDatabase(long hctx, long hctx2, String sourceApp,
        String sourceDb, String destApp, String destDb)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCopyDatabase, m_sessId,
            new Long(hctx),
            new Long(hctx2), sourceApp, sourceDb, destApp, destDb});
    }

    /**
     * Context as Long, application, database, and the type boxed as Short in slot 5; case 217 of
     * _invokeMethod casts slot 5 to Short.
     */
    public void essMainCreateDatabase(long hctx, String app, String db,
        short dbType)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCreateDatabase, m_sessId,
            new Long(hctx), app, db,
            new Short(dbType)});
    }

    /**
     * Context as Long, application and database in slots 2 to 4 under id 218.
     */
    public void essMainDeleteDatabase(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainDeleteDatabase, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssMBRERR[].
     */
    public EssMBRERR[] essMainEndDataload(long hctx)
        throws  EssException
    {
        return (EssMBRERR[])invokeMethod(new Serializable[] {
            METHOD_essMainEndDataload, m_sessId, new Long(hctx)});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssRATEINFO[].
     */
    public EssRATEINFO[] essMainGetCurrencyRateInfo(long hctx)
        throws  EssException
    {
        return (EssRATEINFO[])invokeMethod(new Serializable[] {
            METHOD_essMainGetCurrencyRateInfo, m_sessId, new Long(hctx)});
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply is cast to
     * EssCubeInformation.
     */
    public EssCubeInformation essMainGetDatabaseInfo(long hctx, String app,
        String db)
        throws  EssException
    {
        return (EssCubeInformation)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseInfo, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply must be a String or
     * null.
     */
    public String essMainGetDatabaseNote(long hctx, String app, String db)
        throws  EssException
    {
        return (String)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseNote, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply is cast to
     * EssCubeState.
     */
    public EssCubeState essMainGetDatabaseState(long hctx, String app,
        String db)
        throws  EssException
    {
        return (EssCubeState)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseState, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply is cast to
     * EssCubeStatistics.
     */
    public EssCubeStatistics essMainGetDatabaseStats(long hctx, String app,
        String db)
        throws  EssException
    {
        return (EssCubeStatistics)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseStats, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long and application name in slots 2 and 3; the reply is cast to EssAPPDB[].
     */
    public EssAPPDB[] essMainListCurrencyDatabases(long hctx, String app)
        throws  EssException
    {
        return (EssAPPDB[])invokeMethod(new Serializable[] {
            METHOD_essMainListCurrencyDatabases, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long and application name in slots 2 and 3; the reply must be a String array or
     * null.
     */
    public String[] essMainListDatabases(long hctx, String app)
        throws  EssException
    {
        return (String[])invokeMethod(new Serializable[] {
            METHOD_essMainListDatabases, m_sessId, new Long(hctx), app});
    }

    /**
     * Context as Long, application and database in slots 2 to 4 under id 227.
     */
    public void essMainLoadDatabase(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLoadDatabase, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long, application, old and new database names in slots 2 to 5 under id 228.
     */
    public void essMainRenameDatabase(long hctx, String app, String oldDb,
        String newDb)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainRenameDatabase, m_sessId,
            new Long(hctx), app, oldDb, newDb});
    }

    /**
     * Context as Long, application, database and note in slots 2 to 5 under id 229.
     */
    public void essMainSetDatabaseNote(long hctx, String app, String db,
        String note)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetDatabaseNote, m_sessId,
            new Long(hctx), app, db, note});
    }

    /**
     * Context as Long, application, database and state object in slots 2 to 5 under id 230.
     */
    public void essMainSetDatabaseState(long hctx, String app, String db,
        EssCubeState state)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetDatabaseState, m_sessId,
            new Long(hctx), app, db, state});
    }

    /**
     * Context as Long, application and database in slots 2 to 4 under id 231.
     */
    public void essMainUnloadDatabase(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainUnloadDatabase, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long, application and database in slots 2 to 4 under id 232.
     */
    public void essMainValidateDB(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainValidateDB, m_sessId, new Long(hctx), app, db});
    }

    /**
     * Context as Long and query text in slots 2 and 3; the reply must be a String or null.
     */
    public String essMainQueryDatabaseMembers(long hctx, String qname)
        throws  EssException
    {
        return (String)invokeMethod(new Serializable[] {
            METHOD_essMainQueryDatabaseMembers, m_sessId, new Long(hctx), qname});
    }

    /**
     * Context as Long and name in slots 2 and 3; the Boolean reply is unboxed, so a null reply
     * throws NullPointerException. Case 234 of _invokeMethod reboxes the result.
     */
    public boolean essMainCheckMemberName(long hctx, String name)
        throws  EssException
    {
        return ((Boolean)invokeMethod(new Serializable[] {
            METHOD_essMainCheckMemberName, m_sessId, new Long(hctx), name})).booleanValue();
    }


    /**
     * Context as Long and member name in slots 2 and 3 under id 235; the reply is cast to
     * EssMemberProperties.
     */
    public EssMemberProperties essMainGetMemberInfo(long psAPH, String pszMember) throws EssException {
        return (EssMemberProperties) invokeMethod(new Serializable[] { METHOD_essMainGetMemberInfo, m_sessId, new Long(psAPH), pszMember});
    }

    /**
     * Context as Long and member name in slots 2 and 3 under id 236; the reply must be a String
     * array or null.
     */
    public String[] essMainGetMemberCalc(long psAPH, String pszMember) throws EssException {
        return (String[]) invokeMethod(new Serializable[] { METHOD_essMainGetMemberCalc, m_sessId, new Long(psAPH), pszMember});
    }

    /**
     * Context as Long and dimension name in slots 2 and 3; the reply is cast to
     * EssDimensionProperties[].
     */
    public EssDimensionProperties[] essMainGetDimensionInfo(long psAPH, String pszDimension) throws EssException {
        return (EssDimensionProperties[]) invokeMethod(new Serializable[] { METHOD_essMainGetDimensionInfo, m_sessId, new Long(psAPH), pszDimension});
    }

    /**
     * Context as Long, two object definitions, the member user object and the log name in slots 2
     * to 6 under id 238.
     */
    public void essMainBuildDimension(long psAPH, EssiObjectDef pDimDefn, EssiObjectDef pRuleDefn, EssMBRUser pMbrs, String pszMbrLog) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainBuildDimension, m_sessId, new Long(psAPH), pDimDefn, pRuleDefn, pMbrs, pszMbrLog});
    }

    /**
     * Same slots as essMainBuildDimension plus the partition-source flag boxed as Boolean in slot
     * 7, under id 239.
     */
    public void essMainBuildDimFile(long psAPH, EssiObjectDef pDimDefn, EssiObjectDef pRuleDefn, EssMBRUser pMbrs, String pszMbrLog, boolean bPartSrc) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainBuildDimFile, m_sessId, new Long(psAPH), pDimDefn, pRuleDefn, pMbrs, pszMbrLog, new Boolean(bPartSrc)});
    }

    /**
     * Sends the context boxed as Long under id 240.
     */
    public void essMainBuildDimStart(long psAPH) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainBuildDimStart, m_sessId, new Long(psAPH)});
    }

    /**
     * Context as Long and three strings in slots 2 to 5 under id 241.
     */
    public void essMainArchiveBegin(long psAPH, String pszChgLog, String pszLogPath, String pszImpFile) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainArchiveBegin, m_sessId, new Long(psAPH), pszChgLog, pszLogPath, pszImpFile});
    }

    /**
     * Context as Long and two strings in slots 2 to 4 under id 242.
     */
    public void essMainArchiveEnd(long psAPH, String pszUmpFile, String pszPath) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainArchiveEnd, m_sessId, new Long(psAPH), pszUmpFile, pszPath});
    }

    /**
     * Two contexts as Long in slots 2 and 3, three strings in slots 4 to 6, and the inline flag
     * boxed as Boolean in slot 7.
     */
    public void essMainCalcFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath, boolean bInline) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCalcFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath, new Boolean(bInline)});
    }

    /**
     * Context as Long, three strings in slots 3 to 5, and two shorts boxed as Short in slots 6 and
     * 7; case 244 of _invokeMethod casts both to Short.
     */
    public void essMainExportToFile(long psDBH, String pszAPLocDBName, String pszAppName, String pszDbName, short wOutputFormat, short wExportLevel) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainExportToFile, m_sessId, new Long(psDBH), pszAPLocDBName, pszAppName, pszDbName, new Short(wOutputFormat), new Short(wExportLevel)});
    }

    /**
     * Context as Long, two object definitions, member user object, and options boxed as Short in
     * slots 2 to 6; the reply is cast to EssMBRERRL.
     */
    public EssMBRERRL essMainImportToRalnetia(long psDBH, EssiObjectDef pMbrDefn, EssiObjectDef pRuleDefn, EssMBRUser pMbrs, short wOptions) throws EssException {
        return (EssMBRERRL) invokeMethod(new Serializable[] { METHOD_essMainImportToRalnetia, m_sessId, new Long(psDBH), pMbrDefn, pRuleDefn, pMbrs, new Short(wOptions)});
    }

    /**
     * Context as Long, application, database, and flags boxed as Short in slots 2 to 5; the reply
     * is cast to EssDBFILEINFO[].
     */
    public EssDBFILEINFO[] essMainListDbFiles(long psAPH, String pszAppName, String pszDbName, short wFlags) throws EssException {
        return (EssDBFILEINFO[]) invokeMethod(new Serializable[] { METHOD_essMainListDbFiles, m_sessId, new Long(psAPH), pszAppName, pszDbName, new Short(wFlags)});
    }

    /**
     * Two contexts as Long, three strings, and two flags boxed as Boolean in slots 2 to 8; the
     * reply must be a String or null.
     */
    public String essMainReportFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath, boolean bInline, boolean bSync) throws EssException {
        return (String) invokeMethod(new Serializable[] { METHOD_essMainReportFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath, new Boolean(bInline), new Boolean(bSync)});
    }

    /**
     * Two contexts as Long and three strings in slots 2 to 6 under id 248.
     */
    public void essMainSetDefaultCalcFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetDefaultCalcFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath});
    }

    /**
     * Same slots as essMainReportFile, id 249, but the reply is ignored.
     */
    public void essMainUpdateFile(long psAPH, long psDBH, String pszFileRef, String pszFileType, String pszPath, boolean bInline, boolean bSync) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainUpdateFile, m_sessId, new Long(psAPH), new Long(psDBH), pszFileRef, pszFileType, pszPath, new Boolean(bInline), new Boolean(bSync)});
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply is cast to
     * EssUSERINFO[].
     */
    public EssUSERINFO[] essMainListGroups(long psAPH, String pszAppName, String pszDbName) throws EssException {
        return (EssUSERINFO[]) invokeMethod(new Serializable[] { METHOD_essMainListGroups, m_sessId, new Long(psAPH), pszAppName, pszDbName});
    }

    /**
     * Context as Long and group name in slots 2 and 3 under id 251.
     */
    public void essMainCreateGroup(long psAPH, String pszGroupName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCreateGroup, m_sessId, new Long(psAPH), pszGroupName});
    }

    /**
     * Context as Long and group name in slots 2 and 3 under id 252.
     */
    public void essMainDeleteGroup(long psAPH, String pszGroupName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteGroup, m_sessId, new Long(psAPH), pszGroupName});
    }

    /**
     * Context as Long, old and new group names in slots 2 to 4 under id 253.
     */
    public void essMainRenameGroup(long psAPH, String pszOldName, String pszNewName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainRenameGroup, m_sessId, new Long(psAPH), pszOldName, pszNewName});
    }

    /**
     * Context as Long and group name in slots 2 and 3; the reply is cast to EssGroupInfo.
     */
    public EssGroupInfo essMainGetGroup(long psAPH, String pszGroupName) throws EssException {
        return (EssGroupInfo) invokeMethod(new Serializable[] { METHOD_essMainGetGroup, m_sessId, new Long(psAPH), pszGroupName});
    }

    /**
     * Context as Long and the group info object in slots 2 and 3 under id 255.
     */
    public void essMainSetGroup(long psAPH, EssGroupInfo pGroupInfo) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetGroup, m_sessId, new Long(psAPH), pGroupInfo});
    }

    /**
     * Context as Long and group name in slots 2 and 3 under id 256; the reply must be a String
     * array or null.
     */
    public String[] essMainGetGroupList(long psAPH, String pszGroupName) throws EssException {
        return (String[]) invokeMethod(new Serializable[] { METHOD_essMainGetGroupList, m_sessId, new Long(psAPH), pszGroupName});
    }

    /**
     * Context as Long, group name and member-name array in slots 2 to 4 under id 257.
     */
    public void essMainSetGroupList(long psAPH, String pszGroupName, String[] pGroupMembers) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetGroupList, m_sessId, new Long(psAPH), pszGroupName, pGroupMembers});
    }

    /**
     * Context as Long, group name and member name in slots 2 to 4 under id 258.
     */
    public void essMainAddToGroup(long psAPH, String pszGroupName, String pszMemberName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainAddToGroup, m_sessId, new Long(psAPH), pszGroupName, pszMemberName});
    }

    /**
     * Same three slots as essMainAddToGroup but under id 259.
     */
    public void essMainDeleteFromGroup(long psAPH, String pszGroupName, String pszMemberName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteFromGroup, m_sessId, new Long(psAPH), pszGroupName, pszMemberName});
    }

    /**
     * Context as Long, cell strings, type boxed as Short, and descriptor in slots 2 to 5 under id
     * 260.
     */
    public void essMainLROAddObject(long psDBH, String[] pszCells, short wType, EssLRODESC pLroInfo) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLROAddObject, m_sessId, new Long(psDBH), pszCells, new Short(wType), pLroInfo});
    }

    /**
     * Context as Long and cell strings in slots 2 and 3; the reply is cast to EssLRODESC[].
     */
    public EssLRODESC[] essMainLRODeleteCellObjects(long psDBH, String[] pszCells) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLRODeleteCellObjects, m_sessId, new Long(psDBH), pszCells});
    }

    /**
     * Context as Long and the object handle in slots 2 and 3 under id 262.
     */
    public void essMainLRODeleteObject(long psDBH, EssLROHANDLE pLroHandle) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLRODeleteObject, m_sessId, new Long(psDBH), pLroHandle});
    }

    /**
     * Context as Long and store names in slots 2 and 3; the reply is cast to EssLRODESC[].
     */
    public EssLRODESC[] essMainLROGetCatalog(long psDBH, String[] ppszStores) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLROGetCatalog, m_sessId, new Long(psDBH), ppszStores});
    }

    /**
     * Context as Long, handle, path and option boxed as Short in slots 2 to 5; the reply is cast
     * to a single EssLRODESC.
     */
    public EssLRODESC essMainLROGetObject(long psDBH, EssLROHANDLE pLroHandle, String pszPath, short wOption) throws EssException {
        return (EssLRODESC) invokeMethod(new Serializable[] { METHOD_essMainLROGetObject, m_sessId, new Long(psDBH), pLroHandle, pszPath, new Short(wOption)});
    }

    /**
     * Context as Long, path and option boxed as Integer in slots 2 to 4; the reply is cast to
     * EssLRODESC[].
     */
    public EssLRODESC[] essMainLROListObjects(long psDBH, String pszPath, int nOption) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLROListObjects, m_sessId, new Long(psDBH), pszPath, new Integer(nOption)});
    }

    /**
     * Same request shape as essMainLROListObjects under id 266; the reply is also cast to
     * EssLRODESC[].
     */
    public EssLRODESC[] essMainLROPurgeObjects(long psDBH, String pszPath, int nOption) throws EssException {
        return (EssLRODESC[]) invokeMethod(new Serializable[] { METHOD_essMainLROPurgeObjects, m_sessId, new Long(psDBH), pszPath, new Integer(nOption)});
    }

    /**
     * Context as Long, handle, field id boxed as Short, and descriptor in slots 2 to 5 under id
     * 267.
     */
    public void essMainLROUpdateObject(long psDBH, EssLROHANDLE pLroHandle, short wFieldId, EssLRODESC pLroDescData) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLROUpdateObject, m_sessId, new Long(psDBH), pLroHandle, new Short(wFieldId), pLroDescData});
    }

    /**
     * Context as Long followed by six strings in slots 3 to 8, in parameter order, under id 268.
     */
    public void essMainCreateLocationAlias(long psAPH, String pszAPLocDBName, String pszLocAlias, String pszAppType, String pszDbType, String pszServer, String pszUser) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCreateLocationAlias, m_sessId, new Long(psAPH), pszAPLocDBName, pszLocAlias, pszAppType, pszDbType, pszServer, pszUser});
    }

    /**
     * Context as Long and alias name in slots 2 and 3 under id 269.
     */
    public void essMainDeleteLocationAlias(long psAPH, String pszLocAlias) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteLocationAlias, m_sessId, new Long(psAPH), pszLocAlias});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to a two-dimensional String array.
     */
    public String[][] essMainGetLocationAliasList(long psAPH) throws EssException {
        return (String[][]) invokeMethod(new Serializable[] { METHOD_essMainGetLocationAliasList, m_sessId, new Long(psAPH)});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssPROCSTATE.
     */
    public EssPROCSTATE essMainGetProcessState(long psAPH) throws EssException {
        return (EssPROCSTATE) invokeMethod(new Serializable[] { METHOD_essMainGetProcessState, m_sessId, new Long(psAPH)});
    }

    /**
     * Sends the context boxed as Long under id 272.
     */
    public void essMainCancelProcess(long psAPH) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCancelProcess, m_sessId, new Long(psAPH)});
    }

    /**
     * Context as Long, location string, log type boxed as Integer, and destination in slots 2 to
     * 5; case 273 of _invokeMethod casts slot 4 to Integer.
     */
    public void essMainGetLogFile(long psAPH, String pszAPLocDBName, int wLogType, String pszLogDest) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainGetLogFile, m_sessId, new Long(psAPH), pszAPLocDBName, new Integer(wLogType), pszLogDest});
    }

    /**
     * Context as Long and location string in slots 2 and 3 under id 274.
     */
    public void essMainDeleteLogFile(long psAPH, String pszAPLocDBName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteLogFile, m_sessId, new Long(psAPH), pszAPLocDBName});
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssGLOBAL.
     */
    public EssGLOBAL essMainGetGlobalState(long psAPH) throws EssException {
        return (EssGLOBAL) invokeMethod(new Serializable[] { METHOD_essMainGetGlobalState, m_sessId, new Long(psAPH)});
    }

    /**
     * Context as Long and the state object in slots 2 and 3 under id 276.
     */
    public void essMainSetGlobalState(long psAPH, EssGLOBAL pGLOBAL) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetGlobalState, m_sessId, new Long(psAPH), pGLOBAL});
    }

    /**
     * Carries only the path string in slot 2, with no context handle.
     */
    public void essMainSetPath(String pszAPlocPath) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainSetPath, m_sessId, pszAPlocPath});
    }

    /**
     * No context handle: two ints boxed as Integer in slots 2 and 3, three strings in slots 4 to
     * 6, and the flag as Boolean in slot 7; the reply must be a String or null.
     */
    public String essMainGetLocalPath(int wPathType, int wAccess, String pszApp, String pszDb, String pszFile, boolean bErrMsg) throws EssException {
        return (String) invokeMethod(new Serializable[] { METHOD_essMainGetLocalPath, m_sessId, new Integer(wPathType), new Integer(wAccess), pszApp, pszDb, pszFile, new Boolean(bErrMsg)});
    }

    /**
     * Context as Long, object type boxed as Integer, location and filter in slots 2 to 5; the
     * reply is cast to EssOlapFileObjectProperties[].
     */
    public EssOlapFileObjectProperties[] essMainListObjects(long psAPH, int wObjType, String pszLoc, String pszFilter) throws EssException {
        return (EssOlapFileObjectProperties[]) invokeMethod(new Serializable[] { METHOD_essMainListObjects, m_sessId, new Long(psAPH), new Integer(wObjType), pszLoc, pszFilter});
    }

    /**
     * Context as Long, type as Integer and three strings in slots 2 to 6; the reply is cast to a
     * single EssOlapFileObjectProperties.
     */
    public EssOlapFileObjectProperties essMainGetObjectInfo(long psAPH, int wObjType, String pszLoc, String pszFileRef, String pszObjFilter) throws EssException {
        return (EssOlapFileObjectProperties) invokeMethod(new Serializable[] { METHOD_essMainGetObjectInfo, m_sessId, new Long(psAPH), new Integer(wObjType), pszLoc, pszFileRef, pszObjFilter});
    }

    /**
     * Context as Long, type as Integer, four strings in slots 4 to 7, and the flag as Boolean in
     * slot 8; the reply is the object's content as a byte array.
     */
    public byte[] essMainGetObject(long psAPH, int wObjType, String pszLoc, String pszFileRef, String pszSrcLoc, String pszObjFilter, boolean bXLSupport) throws EssException {
        return (byte[]) invokeMethod(new Serializable[] { METHOD_essMainGetObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszLoc, pszFileRef, pszSrcLoc, pszObjFilter, new Boolean(bXLSupport)});
    }

    /**
     * The content byte array rides in slot 8 between the object string in slot 7 and the flag in
     * slot 9; case 282 of _invokeMethod casts those three slots in that order.
     */
    public void essMainPutObject(long psAPH, int wObjType, String pszTargetApp, String pszTargetDb, String pszFileRef, String pszObjects, byte[] data, boolean bXLSupport) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPutObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszTargetApp, pszTargetDb, pszFileRef, pszObjects, data, new Boolean(bXLSupport)});
    }

    /**
     * Context as Long, type as Integer, and three strings in slots 4 to 6 under id 283.
     */
    public void essMainLockObject(long psAPH, int wObjType, String pszAppName, String pszDbName, String pszKey) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainLockObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszAppName, pszDbName, pszKey});
    }

    /**
     * Same five slots as essMainLockObject but under id 284.
     */
    public void essMainUnlockObject(long psAPH, int wObjType, String pszAppName, String pszDbName, String pszKey) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainUnlockObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszAppName, pszDbName, pszKey});
    }

    /**
     * Context as Long, type as Integer and three strings in slots 2 to 6 under id 285.
     */
    public void essMainCreateObject(long psAPH, int wObjType, String pszObjRef, String pszObjKey, String pszFileType) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCreateObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszObjRef, pszObjKey, pszFileType});
    }

    /**
     * Context as Long, type as Integer and three strings in slots 2 to 6 under id 286.
     */
    public void essMainDeleteObject(long psAPH, int wObjType, String pszApp, String pszDb, String pszObject) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainDeleteObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszApp, pszDb, pszObject});
    }

    /**
     * Context as Long, type as Integer and four strings in slots 2 to 7 under id 287.
     */
    public void essMainRenameObject(long psAPH, int wObjType, String pszServer, String pszAppDb, String pszOldName, String pszNewName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainRenameObject, m_sessId, new Long(psAPH), new Integer(wObjType), pszServer, pszAppDb, pszOldName, pszNewName});
    }

    /**
     * Source and target contexts as Long in slots 2 and 3, the type as Integer in slot 4, then six
     * strings in slots 5 to 10.
     */
    public void essMainCopyObject(long psSrcAPH, long psTrgAPH, int wObjType, String pszTargetApp, String pszTargetDb, String pszFileRef, String pszSrcLoc, String pszObjectName, String pszNewName) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainCopyObject, m_sessId, new Long(psSrcAPH), new Long(psTrgAPH), new Integer(wObjType), pszTargetApp, pszTargetDb, pszFileRef, pszSrcLoc, pszObjectName, pszNewName});
    }

    /**
     * Handle as Long, handle type boxed as Short, and the area references array in slots 2 to 4
     * under id 289.
     */
    public void essMainPartitionApplyOtlChangeFile(long psHandle, short wHandleType, String[] pszAreaReference) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPartitionApplyOtlChangeFile, m_sessId, new Long(psHandle), new Short(wHandleType), pszAreaReference});
    }

    /**
     * Handle as Long and the handle type boxed as Integer, not Short, in slot 3; case 290 of
     * _invokeMethod casts slot 3 to Integer accordingly.
     */
    public void essMainPartitionCloseDefFile(long psHandle, int wHandleType) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPartitionCloseDefFile, m_sessId, new Long(psHandle), new Integer(wHandleType)});
    }

    /**
     * Sends the handle boxed as Long under id 291.
     */
    public void essMainPartitionFreeOtlChanges(long psIDW) throws EssException {
        invokeMethod(new Serializable[] { METHOD_essMainPartitionFreeOtlChanges, m_sessId, new Long(psIDW)});
    }

    public void essMainPartitionReplaceDefFile(long psHandle) throws EssException {
    }

    /**
     * Handle as Long and the flag boxed as Short in slots 2 and 3; the reply must be a Short,
     * which is unboxed, and case 293 of _invokeMethod reboxes it.
     */
    public short essMainPartitionValidateLocal(long psAreaDBHandle, short wAreaCloseHandles) throws EssException {
        return ((Short) invokeMethod(new Serializable[] { METHOD_essMainPartitionValidateLocal, m_sessId, new Long(psAreaDBHandle), new Short(wAreaCloseHandles)})).shortValue();
    }

    /**
     * Handle as Long and the cell reference in slots 2 and 3; the reply must be a Double, which is
     * unboxed, so a null reply throws NullPointerException.
     */
    public double essMainPartitionGetAreaCellCount(long psAreaDBHandle, String pszCellRef) throws EssException {
        return ((Double) invokeMethod(new Serializable[] { METHOD_essMainPartitionGetAreaCellCount, m_sessId, new Long(psAreaDBHandle), pszCellRef})).doubleValue();
    }

    /**
     * Sends the context boxed as Long; the reply must be a String or null.
     */
    public String essMainDumpPerfStats(long psAPH) throws EssException {
        return (String) invokeMethod(new Serializable[] { METHOD_essMainDumpPerfStats, m_sessId, new Long(psAPH)});
    }

    /**
     * Sends the context boxed as Long; the Integer reply is unboxed into the buffer size.
     */
    public int essMainGetStatBufSize(long psDBH) throws EssException {
        return ((Integer) invokeMethod(new Serializable[] { METHOD_essMainGetStatBufSize, m_sessId, new Long(psDBH)})).intValue();
    }


    // == essMain methods supported by the plug-in ==============================
    public void essMainResetPerfStats(long pInstSess, int etType, int cmpSum)
        throws EssException
    {
        // Context as Long followed by the two ints boxed as Integer, under id 297.
        Serializable args[] =
            {
                METHOD_essMainResetPerfStats,
                m_sessId,
                new Long(pInstSess),
                new Integer(etType),
                new Integer(cmpSum)
            };
        // The reply is ignored; a void request still goes through the same transport hook.
        invokeMethod(args);
    }

    /**
     * Runs a report by sending eight arguments in parameter order: the context as Long, two
     * strings, two Booleans, a string, a Boolean and an Integer.
     */
    public String essMainReport(
            long pInstSess, String rptType, String rptName, boolean useRepScript,
            boolean useRepFile, String parms, boolean addFileExt,
            int custFileExt)
        throws EssException
    {
        // Slots 2 to 9 follow the parameter list exactly, and case 298 of _invokeMethod casts them
        // back in that order.
        Serializable args[] =
            {
                METHOD_essMainReport,
                m_sessId,
                new Long(pInstSess),
                rptType,
                rptName,
                new Boolean(useRepScript),
                new Boolean(useRepFile),
                parms,
                new Boolean(addFileExt),
                new Integer(custFileExt)
            };
        // The reply must be a String or null.
        return (String) invokeMethod(args);
    }

    /**
     * Context as Long, query type as Integer and the query text in slots 2 to 4, under id 2980,
     * which lies outside the 29x report block; the reply must be a String or null.
     */
    public String essMainExecuteMdxQuery(long pInstSess, int qType, String mdxQuery)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainExecuteMdxQuery,
                m_sessId,
                new Long(pInstSess),
                new Integer(qType),
                mdxQuery
            };
        return (String) invokeMethod(args);
    }

    /**
     * Context as Long and two flags boxed as Boolean in slots 2 to 4 under id 299.
     */
    public void essMainBeginReport(long pInstSess, boolean useBufFile, boolean useRules)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainBeginReport,
                m_sessId,
                new Long(pInstSess),
                new Boolean(useBufFile),
                new Boolean(useRules)
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long under id 300.
     */
    public void essMainEndReport(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainEndReport,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, two flags as Boolean and the data string in slots 2 to 5 under id 301.
     */
    public void essMainUpdate(long pInstSess, boolean withFlags, boolean noRules,
                              String data) throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainUpdate,
                m_sessId,
                new Long(pInstSess),
                new Boolean(withFlags),
                new Boolean(noRules),
                data
            };
        invokeMethod(args);
    }

    /**
     * Same first three slots as essMainUpdate without the data string, under id 302.
     */
    public void essMainBeginUpdate(long pInstSess, boolean withFlags, boolean noRules)
        throws EssException
    {
        Serializable args[] =
        {
                METHOD_essMainBeginUpdate,
                m_sessId,
                new Long(pInstSess),
                new Boolean(withFlags),
                new Boolean(noRules)
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long under id 303.
     */
    public void essMainEndUpdate(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainEndUpdate,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long; the reply must be a String or null.
     */
    public String essMainGetString(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetString,
                m_sessId,
                new Long(pInstSess)
            };
        return (String)invokeMethod(args);
    }

    /**
     * Context as Long and the input string in slots 2 and 3 under id 305.
     */
    public void essMainSendString(long pInstSess, String inputString)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSendString,
                m_sessId,
                new Long(pInstSess),
                inputString
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, the parse-only flag as Boolean, and the rule text in slots 2 to 4 under id
     * 306.
     */
    public void essMainCalc(long pInstSess, boolean parseOnly, String calcRule)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainCalc,
                m_sessId,
                new Long(pInstSess),
                new Boolean(parseOnly),
                calcRule
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and the flag as Boolean in slots 2 and 3 under id 307.
     */
    public void essMainBeginCalc(long pInstSess, boolean withFlags)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainBeginCalc,
                m_sessId,
                new Long(pInstSess),
                new Boolean(withFlags)
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long under id 308.
     */
    public void essMainEndCalc(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainEndCalc,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long under id 309.
     */
    public void essMainDefaultCalc(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDefaultCalc,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long; the reply must be a String or null.
     */
    public String essMainGetDefaultCalc(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetDefaultCalc,
                m_sessId,
                new Long(pInstSess)
            };
        return (String) invokeMethod(args);
    }

    /**
     * Context as Long and the script text in slots 2 and 3, under id 3100 rather than the next
     * number after 310.
     */
    public void essMainSetDefaultCalc(long pInstSess, String calcScript)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetDefaultCalc,
                m_sessId,
                new Long(pInstSess),
                calcScript
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply must be a String array
     * or null.
     */
    public String[] essMainListFilters(
            long pInstSess, String appName, String dbName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListFilters,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName
            };
        return (String[]) invokeMethod(args);
    }

	/**
	 * Gets an existing filter from the server.
	 *
	 * @param  pInstSess  pointer to an instance session object
	 * @param  appName    Application name
	 * @param  dbName     Database name
	 * @param  filterName Name of the filter to retrieve
	 */
    public EssFilter essMainGetFilter(
            long pInstSess, String appName, String dbName, String filterName)
        throws EssException
    {
        // Context as Long and three strings in slots 2 to 5 under id 312.
        Serializable args[] =
            {
                METHOD_essMainGetFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                filterName
            };
        // The reply is cast to EssFilter.
        return (EssFilter) invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssFilterRow.
     */
    public EssFilterRow essMainGetFilterRow(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetFilterRow,
                m_sessId,
                new Long(pInstSess)
            };
        return (EssFilterRow) invokeMethod(args);
    }

    /**
     * Context as Long, three strings, the overwrite flag as Boolean, and the access flag as Short
     * in slots 2 to 7 under id 314.
     */
    public void essMainSetFilter(
            long pInstSess, String appName,
            String dbName, String filterName, boolean overwrite, short accessFlag)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                filterName,
                new Boolean(overwrite),
                new Short(accessFlag)
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, row text, and access flag boxed as Short in slots 2 to 4 under id 315.
     */
    public void essMainSetFilterRow(long pInstSess, String filterRow, short aceessFlag)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetFilterRow,
                m_sessId,
                new Long(pInstSess),
                filterRow,
                new Short(aceessFlag)
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and three strings in slots 2 to 5; the reply must be a String array or null.
     */
    public String[] essMainGetFilterList(
            long pInstSess, String appName,
            String dbName, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetFilterList,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userName
            };
        return (String[]) invokeMethod(args);
    }

    /**
     * Context as Long, three strings, and the filter-name array in slots 2 to 6 under id 317.
     */
    public void essMainSetFilterList(
            long pInstSess, String appName,
            String dbName, String userOrGroupName,
            String[] filterNames)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetFilterList,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userOrGroupName,
                filterNames
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and three strings in slots 2 to 5 under id 318.
     */
    public void essMainDeleteFilter(
            long pInstSess, String appName,
            String dbName, String filterName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDeleteFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                filterName
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and four strings in slots 2 to 6 under id 319.
     */
    public void essMainRenameFilter(
            long pInstSess,
            String appName, String dbName, String oldFilterName,
            String newFilterName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainRenameFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                oldFilterName,
                newFilterName
            };
        invokeMethod(args);
    }

    /**
     * Two contexts boxed as Long in slots 2 and 3, then six strings in slots 4 to 9 under id 320.
     */
    public void essMainCopyFilter(
            long pInstSess, long pInstTargetSess,
            String appName,
            String dbName, String filterName, String targetAppName,
            String targetDbName, String targetFilterName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainCopyFilter,
                m_sessId,
                new Long(pInstSess),
                new Long(pInstTargetSess),
                appName,
                dbName,
                filterName,
                targetAppName,
                targetDbName,
                targetFilterName
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, application and database in slots 2 to 4 under id 321.
     */
    public void essMainVerifyFilter(
            long pInstSess, String appName,
            String dbName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainVerifyFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and row text in slots 2 and 3 under id 322.
     */
    public void essMainVerifyFilterRow(long pInstSess, String filterRow)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainVerifyFilterRow,
                m_sessId,
                new Long(pInstSess),
                filterRow
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and five strings in slots 2 to 7 under id 323.
     */
    public void essMainCreateVariable(
            long pInstSess, String appName, String dbName, String varName,
            String varVal, String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainCreateVariable,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varName,
                varVal,
                varType
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and four strings in slots 2 to 6 under id 324.
     */
    public void essMainDeleteVariable(
            long pInstSess, String appName, String dbName,
            String varName, String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDeleteVariable,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varName,
                varType
            };
        invokeMethod(args);
    }

    /**
     * Same slots as essMainDeleteVariable under id 325; the reply must be a String or null.
     */
    public String essMainGetVariable(
            long pInstSess, String appName, String dbName,
            String varName, String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetVariable,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varName,
                varType
            };
        return (String)invokeMethod(args);
    }

    /**
     * Context as Long and three strings in slots 2 to 5; the reply is cast to a two-dimensional
     * String array.
     */
    public String[][] essMainListVariables(
            long pInstSess, String appName, String dbName,
            String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListVariables,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varType
            };
        return (String[][]) invokeMethod(args);
    }

    /**
     * Context as Long and two strings in slots 2 to 4; the reply is cast to EssUSERINFO[].
     */
    public EssUSERINFO[] essMainListUsers(long pInstSess, String usersType,
                                          String arg)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListUsers,
                m_sessId,
                new Long(pInstSess),
                usersType,
                arg
            };
        return (EssUSERINFO[]) invokeMethod(args);
    }

    /**
     * Context as Long, user name and password in slots 2 to 4 under id 328.
     */
    public void essMainCreateUser(
            long pInstSess, String userName, String password)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainCreateUser,
                m_sessId,
                new Long(pInstSess),
                userName,
                password
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and user name in slots 2 and 3 under id 329.
     */
    public void essMainDeleteUser(long pInstSess, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDeleteUser,
                m_sessId,
                new Long(pInstSess),
                userName
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, old and new user names in slots 2 to 4 under id 330.
     */
    public void essMainRenameUser(
            long pInstSess, String userName, String newUserName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainRenameUser,
                m_sessId,
                new Long(pInstSess),
                userName,
                newUserName
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and user name in slots 2 and 3; the reply is cast to a single EssUSERINFO.
     */
    public EssUSERINFO essMainGetUser(long pInstSess, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetUser,
                m_sessId,
                new Long(pInstSess),
                userName
            };
        return (EssUSERINFO) invokeMethod(args);
    }

    /**
     * Context as Long and the user info object in slots 2 and 3 under id 332.
     */
    public void essMainSetUser(long pInstSess, EssUSERINFO userInfo)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetUser,
                m_sessId,
                new Long(pInstSess),
                userInfo
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and user name in slots 2 and 3 under id 333.
     */
    public void essMainResetUser(long pInstSess, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainResetUser,
                m_sessId,
                new Long(pInstSess),
                userName
            };
        invokeMethod(args);
    }

    /**
     * Context as Long, user name and password in slots 2 to 4 under id 334.
     */
    public void essMainSetPassword(
            long pInstSess, String userName, String password)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetPassword,
                m_sessId,
                new Long(pInstSess),
                userName,
                password
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and two strings in slots 2 to 4; the reply is cast to EssUSERAPP[].
     */
    public EssUSERAPP[] essMainGetApplicationAccess(
            long pInstSess, String userOrGroupName,
            String appOrDbType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetApplicationAccess,
                m_sessId,
                new Long(pInstSess),
                userOrGroupName,
                appOrDbType
            };
        return (EssUSERAPP[]) invokeMethod(args);
    }

    /**
     * Context as Long and the access entries array in slots 2 and 3 under id 336.
     */
    public void essMainSetApplicationAccess(
            long pInstSess, EssUSERAPP[] userappInfo)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetApplicationAccess,
                m_sessId,
                new Long(pInstSess),
                userappInfo
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and three strings in slots 2 to 5; the reply is cast to EssUSERDB[].
     */
    public EssUSERDB[] essMainGetDatabaseAccess(
            long pInstSess, String appName, String dbName,
            String userOrGroupName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetDatabaseAccess,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userOrGroupName
            };
        return (EssUSERDB[]) invokeMethod(args);
    }

    /**
     * Context as Long and the access entries array in slots 2 and 3 under id 338.
     */
    public void essMainSetDatabaseAccess(long pInstSess, EssUSERDB[] userdbInfo)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetDatabaseAccess,
                m_sessId,
                new Long(pInstSess),
                userdbInfo
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and three strings in slots 2 to 5; the reply is cast to EssCalcLIST.
     */
    public EssCalcLIST essMainGetCalcList(
            long pInstSess, String userOrGroupName, String type, String param)
            throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetCalcList,
                m_sessId,
                new Long(pInstSess),
                userOrGroupName,
                type,
                param
            };
        return (EssCalcLIST) invokeMethod(args);
    }

    /**
     * Same three strings as the get call followed by the list object in slot 6, under id 340.
     */
    public void essMainSetCalcList(
            long pInstSess, String userOrGroupName, String type, String param,
            EssCalcLIST calcList)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetCalcList,
                m_sessId,
                new Long(pInstSess),
                userOrGroupName,
                type,
                param,
                calcList
            };
        invokeMethod(args);
    }

    /**
     * Sends the context boxed as Long; the reply is cast to EssUSERINFO[].
     */
    public EssUSERINFO[] essMainListConnections(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListConnections,
                m_sessId,
                new Long(pInstSess)
            };
        return (EssUSERINFO[]) invokeMethod(args);
    }

    /**
     * Context as Long, application and database in slots 2 to 4; the reply is cast to
     * EssCubeLock[].
     */
    public EssCubeLock[] essMainListLocks(long pInstSess, String appName,
                                          String dbName)
            throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListLocks,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName
            };
        return (EssCubeLock[]) invokeMethod(args);
    }

    /**
     * Context as Long, two strings, and the excluded transaction boxed as Long in slot 5 under id
     * 343.
     */
    public void essMainRemoveLocks(
            long pInstSess, String appName, String dbName, long excludedTrans)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainRemoveLocks,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                new Long(excludedTrans)
            };
        invokeMethod(args);
    }

    /**
     * Context as Long and three strings in slots 2 to 5, under id 3431; the reply is cast to
     * EssOlapRequest[].
     */
    public EssOlapRequest[] essMainListRequests(
            long pInstSess, String appName, String dbName, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListRequests,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userName
            };
        return (EssOlapRequest[]) invokeMethod(args);
    }

    /**
     * Context as Long and the request object in slots 2 and 3 under id 3432.
     */
    public void essMainKillRequest(
            long pInstSess, EssOlapRequest olapReq)
        throws EssException
    {
        // The trailing comma after olapReq is legal Java and adds no element, so the array still
        // has exactly four slots.
        Serializable args[] =
            {
                METHOD_essMainKillRequest,
                m_sessId,
                new Long(pInstSess),
                olapReq,
            };
        invokeMethod(args);
    }

    //== essCubeView methods supported by the plug-in =========================
    public int openCubeView(
            String appName,
            String dbName,
            String xmlTemplate,
            String xmlData,
            String xmlParameters,
            boolean isVOS,
            boolean isTransient,
            boolean isXTDImmutable,
            boolean isIncludeFilterMembers)
        throws EssException
    {
        // Two strings, three more strings, then four flags boxed as Boolean fill slots 2 to 10
        // under id 93; case 93 of _invokeMethod unboxes slots 7 to 10 with booleanValue.
        Serializable args[] =
            {
                (Serializable)METHOD_openCubeView,
                (Serializable)m_sessId,
                (Serializable)appName,
                (Serializable)dbName,
                (Serializable)xmlTemplate,
                (Serializable)xmlData,
                (Serializable)xmlParameters,
                (Serializable)new Boolean(isVOS),
                (Serializable)new Boolean(isTransient),
                (Serializable)new Boolean(isXTDImmutable),
                (Serializable)new Boolean(isIncludeFilterMembers)
            };
        // The Integer reply is unboxed into the int cube view id used by emailCubeViewOutput,
        // getHtmlOutput and closeCubeView.
        return ((Integer) invokeMethod(args)).intValue();
    }

    /**
     * Shorter overload sent under id 9311 rather than 93: three strings and one transient flag
     * boxed as Boolean; case 9311 of _invokeMethod unboxes slot 5 and reboxes the int result.
     */
    public int openCubeView(
            String appName,
            String dbName,
            String xmlTemplate,
            boolean isTransient)
        throws EssException
    {
        // Slots 2 to 5 hold appName, dbName, the template and the Boolean flag.
        Serializable args[] =
            {
                (Serializable)METHOD_openCubeViewForConnPool,
                (Serializable)m_sessId,
                (Serializable)appName,
                (Serializable)dbName,
                (Serializable)xmlTemplate,
                (Serializable)new Boolean(isTransient)
            };
        return ((Integer) invokeMethod(args)).intValue();
    }

    /**
     * Sends the flag boxed as Integer; the reply is cast to EssCubeViewProperties. No cube view id
     * is sent, so the receiver has to work out the view from the session alone.
     */
    public EssCubeViewProperties getCubeViewProperties(int propFlag)
            throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getCubeViewProperties,
                (Serializable)m_sessId,
                (Serializable)new Integer(propFlag)
            };
        return (EssCubeViewProperties) invokeMethod(args);
    }

    /**
     * Flag as Integer and properties object in slots 2 and 3 under id 95.
     */
    public void setCubeViewProperties(
            int propFlag, EssCubeViewProperties essProps)
            throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_setCubeViewProperties,
                (Serializable)m_sessId,
                (Serializable)new Integer(propFlag),
                (Serializable)essProps
            };
        invokeMethod(args);
    }

    /**
     * Eight arguments in parameter order; the data argument is already Serializable and goes in
     * slot 8 without a cast. The reply is cast to a raw Vector.
     */
    public Vector performCubeViewOperation(
            int operationType,
            boolean groupOperations,
            String[][] cursorNavigationsString,
            byte[][] cursorNavigationsByte,
            short targetAxis,
            EssGridRange[] targetGridRanges,
            Serializable data,
            int sanity)
        throws EssException
    {
        // Slots 2 to 9 hold the boxed operation type, the grouping flag, both navigation arrays,
        // the axis boxed as Short, the grid ranges, the data and the boxed sanity value.
        Serializable args[] =
            {
                (Serializable)METHOD_performCubeViewOperation,
                (Serializable)m_sessId,
                (Serializable)new Integer(operationType),
                (Serializable)new Boolean(groupOperations),
                (Serializable)cursorNavigationsString,
                (Serializable)cursorNavigationsByte,
                (Serializable)new Short(targetAxis),
                (Serializable)targetGridRanges,
                data,
                (Serializable)new Integer(sanity)
            };
        return (Vector) invokeMethod(args);
    }

    /**
     * Sends the flag boxed as Integer; the reply is cast to a two-dimensional EssValueAny array.
     */
    public EssValueAny[][] getCubeViewResults(int resFlag) throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getCubeViewResults,
                (Serializable)m_sessId,
                (Serializable)new Integer(resFlag)
            };
        return (EssValueAny[][]) invokeMethod(args);
    }

    /**
     * Two coordinates and the width boxed as Integer in slots 2 to 4, then the data grid in slot
     * 5, under id 99.
     */
    public void setGrid(
            int cellReferenceXCoord,
            int cellReferenceYCoord,
            int width,
            EssValueAny[][] data)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_setGrid,
                (Serializable)m_sessId,
                (Serializable)new Integer(cellReferenceXCoord),
                (Serializable)new Integer(cellReferenceYCoord),
                (Serializable)new Integer(width),
                (Serializable)data
            };
        invokeMethod(args);
    }

    /**
     * Cube view id boxed as Integer, four strings, and the format table in slots 2 to 7 under id
     * 9900.
     */
    public void emailCubeViewOutput(
            int cubeViewId,
            String to,
            String cc,
            String bcc,
            String mailSubject,
            String[][] formatSpecification)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_emailCubeViewOutput,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId),
                (Serializable)to,
                (Serializable)cc,
                (Serializable)bcc,
                (Serializable)mailSubject,
                (Serializable)formatSpecification
            };
        invokeMethod(args);
    }

    /**
     * The template overload goes out under id 99001, while the format-table overload uses 99000;
     * _invokeMethod tells them apart only by that id.
     */
    public String getHtmlOutput(int cubeViewId, String htmlTemplate)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getHtmlOutput2,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId),
                (Serializable)htmlTemplate
            };

        return (String) invokeMethod(args);
    }

    /**
     * Format-table overload sent under id 99000; the reply must be a String or null.
     */
    public String getHtmlOutput(int cubeViewId, String[][] formatSpecification)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getHtmlOutput,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId),
                (Serializable)formatSpecification
            };

        return (String) invokeMethod(args);
    }

    /**
     * Sends the cube view id boxed as Integer under id 100.
     */
    public void closeCubeView(int cubeViewId)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_closeCubeView,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId)
            };
        invokeMethod(args);
    }

    /**
     * Dispatches a remote call: params[0] holds the method id, the call's
     * arguments start at params[2], or at params[1] for sign-on.
     */
    public Serializable _invokeMethod(Serializable[] params)
            throws EssException {
        // Auto-unboxing the id means a null slot 0 throws NullPointerException and a non-Integer
        // throws ClassCastException before any case runs.
        int methodId = ((Integer) params[0]);

        // Each case casts slots to the exact boxed types the matching wrapper put there and relies
        // on auto-unboxing for primitive parameters, so a wrong type throws ClassCastException and
        // a null where a primitive is needed throws NullPointerException. Cases that end with
        // break fall through to the final return null, so void operations reply with null.
        switch (methodId) {
            // Reads its arguments from slot 1 onwards because sign-on requests carry no session
            // id; the access token that signOn returns becomes this call's reply.
            case 1: {
                String userName = (String) params[1];
                String password = (String) params[2];
                String serverName = (String) params[3];
                String clientId = (String) params[4];
                return signOn(userName, password, serverName, clientId);
            }

            // Sign-off needs nothing from the array beyond the id; the session is whatever
            // m_sessId this object holds.
            case 2:
                signOff();
                break;

            // The property name comes from slot 2; the String result is returned directly.
            case 3: {
                String propertyId = (String) params[2];
                return getAIMServicePropertyValue(propertyId);

            }

            // assertUserIsAdministrator runs before any slot is cast, so a caller without the role
            // is refused even when the arguments are malformed.
            case 7: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String connectInfo = (String) params[3];
                addServer(serverName, connectInfo);
                break;
            }

            // Administrator check first, then the same two strings from slots 2 and 3 as case 7.
            case 8: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String connectInfo = (String) params[3];
                removeServer(serverName, connectInfo);
                break;
            }

            // Returns the array result directly, with no rights check.
            case 9: {
                String logicalServiceName = (String) params[2];
                return getServerNames(logicalServiceName);

            }

            // Administrator check first, then server, user and password from slots 2 to 4.
            case 10: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String userName = (String) params[3];
                String password = (String) params[4];
                addUser(serverName, userName, password);
                break;
            }

            // Administrator check first, then server and user name from slots 2 and 3.
            case 11: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String userName = (String) params[3];
                removeUser(serverName, userName);
                break;
            }

            // Returns the String array directly, with no rights check.
            case 12: {
                String serverName = (String) params[2];
                return getUserNames(serverName);

            }

            // Returns the user properties object directly, with no rights check.
            case 13: {
                String serverName = (String) params[2];
                String userName = (String) params[3];
                return getUser(serverName, userName);

            }

            // For example, with token user "userA", a call with userName "USERA" and props.name
            // "usera" skips the administrator check; if either differs, for instance props.name
            // "userB", the caller must hold the role. A null props or null token throws
            // NullPointerException before setUser runs.
            case 14: {
                String serverName = (String) params[2];
                String userName = (String) params[3];
                EssUserProperties props = (EssUserProperties) params[4];
                // changing the signed-on user's own properties needs no
                // administrator rights
                if (!props.name.equalsIgnoreCase(m_accessToken.userName)
                        || !m_accessToken.userName.equalsIgnoreCase(userName)) {
                    assertUserIsAdministrator();
                }
                // Reached only when the caller is editing their own entry or has passed the
                // administrator check.
                setUser(serverName, userName, props);
                break;
            }

            // Administrator check first, then server and domain from slots 2 and 3.
            case 15: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String domainName = (String) params[3];
                addDomain(hcid, domainName);
                break;
            }

            // Returns the domain properties directly, with no rights check.
            case 16: {
                String hcid = (String) params[2];
                String domainName = (String) params[3];
                return getDomainProperties(hcid, domainName);

            }

            // Administrator check first, then server and domain from slots 2 and 3.
            case 17: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String domainName = (String) params[3];
                removeDomain(hcid, domainName);
                break;
            }

            // Returns the domain name array directly, with no rights check.
            case 18: {
                String hcid = (String) params[2];
                return getDomainNames(hcid);

            }

            // Administrator check first, then server and service from slots 2 and 3.
            case 19: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                addService(hcid, serviceName);
                break;
            }

            // Administrator check first, then server and service from slots 2 and 3.
            case 20: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                removeService(hcid, serviceName);
                break;
            }

            // Returns the service name array directly, with no rights check.
            case 21: {
                String hcid = (String) params[2];
                return getServiceNames(hcid);

            }

            // Returns the service properties directly, with no rights check.
            case 22: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                return getService(hcid, serviceName);

            }

            // Administrator check first, then server, service and the properties object from slots
            // 2 to 4.
            case 23: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                EssApplicationProperties props = (EssApplicationProperties) params[4];
                setService(hcid, serviceName, props);
                break;
            }

            // Administrator check first, then three strings from slots 2 to 4.
            case 24: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                String serviceComponentName = (String) params[4];
                addServiceComponent(hcid, serviceName, serviceComponentName);
                break;
            }

            // Administrator check first, then the same three strings as case 24.
            case 25: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                String serviceComponentName = (String) params[4];
                removeServiceComponent(hcid, serviceName, serviceComponentName);
                break;
            }

            // Returns the component name array directly, with no rights check.
            case 26: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                return getServiceComponentNames(hcid, serviceName);

            }

            // Returns the integration component name array directly, with no rights check.
            case 27: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                return getIntegrationServiceComponentNames(hcid, serviceName);

            }
            // --- Outline methods ---
            case 86:
                // Casts slots 2 to 7 as strings, unboxes slots 8 to 11 with booleanValue, and
                // casts slot 12 to outline properties, matching openOutline's packing; the int
                // handle is reboxed as an Integer for the reply.
                return new Integer(openOutline(
                        (String) params[2],// globalSessionId
                        (String) params[3],// serverName
                        (String) params[4],// appName
                        (String) params[5],// dbName
                        (String) params[6],// inetAddress
                        (String) params[7],// accessDate
                        ((Boolean) params[8]).booleanValue(),//reqRead
                        ((Boolean) params[9]).booleanValue(),//reqWrite
                        ((Boolean) params[10]).booleanValue(),//failIfUpdate
                        ((Boolean) params[11]).booleanValue(),//failIfLocked
                        (EssOutlineProperties)params[12]//outlineProps
                ));

            // The Integer in slot 2 is auto-unboxed into writeOutline's int parameter.
            case 87:
                writeOutline((Integer) params[2]/* ihOutline */);
                break;

            // Slot 2 unboxes to the int handle and slot 5 must be a Short, which unboxes into the
            // short parameter.
            case 88: {
                restructureCube((Integer) params[2],// ihCube
                        (String) params[3],// destFileName
                        (String) params[4],// keepFileName
                        (Short) params[5]);// keepQueryTime
                break;
            }
            // Both the Integer handle and the Boolean save flag are auto-unboxed.
            case 89:
                closeOutline((Integer) params[2]/* ihOutline */,
                        (Boolean) params[3]/* commit */);
                break;

            // Slots 2 and 4 are unboxed explicitly; slot 3 is the member info and slot 5 the name,
            // and the int result is reboxed.
            case 90: {
                return new Integer(createDimension(((Integer) params[2]).intValue(),
                        // outline handle
                        (EssiOtlMemberInfo) params[3], // DimensionInfo
                        ((Integer) params[4]).intValue(),// ihRefMember
                        (String) params[5]// aliasTableName
                ));
            }
            // Both Integer slots are auto-unboxed and the Serializable array is returned
            // unchanged.
            case 91:
                return getChildMemberNames(
                        (Integer) params[2], // ihDimension
                        (Integer) params[3] // ihRefMember
                );
            // Returns the Vector that verifyOutline produces.
            case 92:
                return verifyOutline((Integer) params[2]);

            // Slots 2 to 6 are strings and slots 7 to 10 Booleans unboxed with booleanValue, the
            // same layout as the nine-argument openCubeView; the int view id is reboxed.
            case 93: {
                return new Integer(openCubeView(
                        (String) params[2],// globalServerHandleId
                        (String) params[3],// appName
                        (String) params[4],// cubeName
                        (String) params[5], // restoreFileName
                        (String) params[6], // deleteFileName
                        ((Boolean) params[7]).booleanValue(), // deleteExistingDelete
                        ((Boolean) params[8]).booleanValue(), // deleteExistingRestore
                        ((Boolean) params[9]).booleanValue(), // retrieveOnly
                        ((Boolean) params[10]).booleanValue() // shareViews
                ));
            }

            // The Integer flag is auto-unboxed and the properties object returned directly.
            case 94: {
                return getCubeViewProperties((Integer) params[2]);
            }
            // Flag from slot 2 and properties from slot 3.
            case 95: {
                setCubeViewProperties((Integer) params[2],
                        (EssCubeViewProperties) params[3]);
                break;
            }
            // Slot 8 is passed without a cast because the data parameter is declared Serializable;
            // the Integer, Boolean and Short slots are auto-unboxed.
            case 96: {
                return performCubeViewOperation(
                        (Integer) params[2],
                        (Boolean) params[3],
                        (String[][]) params[4],
                        (byte[][]) params[5],
                        (Short) params[6],
                        (EssGridRange[]) params[7],
                        params[8],
                        (Integer) params[9]
                );
            }
            // The Integer flag is auto-unboxed and the value grid returned directly.
            case 98: {
                return getCubeViewResults((Integer) params[2]);
            }
            // Three Integer slots are auto-unboxed into coordinates and width; slot 5 is the value
            // grid.
            case 99: {
                setGrid((Integer) params[2],
                        (Integer) params[3],
                        (Integer) params[4],
                        (EssValueAny[][]) params[5]
                );
                break;

            }
            // The Integer view id is auto-unboxed.
            case 100: {
                closeCubeView((Integer) params[2]);
                break;
            }
            // Administrator check first; slot 3 holds the properties and slot 4 the domain name,
            // the order setDomainProperties uses when packing.
            case 101:
                assertUserIsAdministrator();
                setDomainProperties((String) params[2], // hcid
                        (EssDomainProperties) params[3], // domainProperties
                        (String) params[4] // domainPassphrase
                );
                break;

            // Six strings from slots 2 to 7 in the same order openOutlineQuery packs them; the int
            // handle is reboxed.
            case 102:
                return new Integer(openOutlineQuery((String) params[2], // globalSessionId
                                (String) params[3], // serverName
                                (String) params[4], // appName
                                (String) params[5], // dbName
                                (String) params[6], // inetAddress
                                (String) params[7] // accessDate
                        )
                );
            // Returns the outline properties for the Integer handle in slot 2.
            case 103:
                return essOtlGetOutlineInfo((Integer) params[2]);

            // Handle from slot 2 and properties from slot 3.
            case 104:
                essOtlSetOutlineInfo((Integer) params[2], (EssOutlineProperties) params[3]);
                break;

            // Integer, Integer and Short slots are auto-unboxed into int, int and short.
            case 105:
                essOtlSortChildren((Integer) params[2], (Integer) params[3], (Short) params[4]);
                break;

            // Unboxes the handle explicitly and reboxes the int result.
            case 106:
                return new Integer(essOtlGenerateCurrencyOutline(((Integer) params[2]).intValue()));

            // Wraps the long update time back in a Long, the type essOtlGetUpdateTime expects from
            // invokeMethod.
            case 107:
                return new Long(essOtlGetUpdateTime(((Integer) params[2]).intValue())); /* ihOtl */

            // Slots 2, 4 and 5 are unboxed with intValue and slot 3 is the member info; the new
            // handle is reboxed.
            case 108:
                return new Integer(essOtlAddMember(
                        ((Integer) params[2]).intValue(), /* ihOtl */
                        (EssiOtlMemberInfo) params[3], /* memberInfo */
                        ((Integer) params[4]).intValue(), /* ihRefMem */
                        ((Integer) params[5]).intValue())
                ); /* location */

            // Same slot layout as case 108 with a name in slot 5 instead of an index.
            case 109:
                return new Integer(essOtlAddDimension(
                        ((Integer) params[2]).intValue(), /* ihOtl */
                        (EssiOtlMemberInfo) params[3], /* memberInfo */
                        ((Integer) params[4]).intValue(), /* ihDimension */
                        ((String) params[5]))
                ); /* aliasName */

            // Both Integer handles are auto-unboxed.
            case 110:
                essOtlDeleteMember(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3])); /* ihMem */
                break;

            // Two Integer handles auto-unboxed and a name from slot 4.
            case 111:
                essOtlDeleteDimension(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3]), /* ihMem */
                        ((String) params[4]));
                /* aliasName */
                break;

            // Two Integer handles auto-unboxed and the new name from slot 4.
            case 112:
                essOtlRenameMember(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3]), /* ihMem */
                        ((String) params[4]));
                /* newName */
                break;

            // intValue on every slot selects the four-int overload of essOtlMoveMember.
            case 113:
                essOtlMoveMember(((Integer) params[2]).intValue(), /* ihOtl */
                        ((Integer) params[3]).intValue(), /* ihMem */
                        ((Integer) params[4]).intValue(), /* ihTarget */
                        ((Integer) params[5]).intValue());
                /* location */
                break;
            // String slots 3 to 5 select the name-based overload; only the handle in slot 2 is
            // unboxed.
            case 11311:
                essOtlMoveMember(((Integer) params[2]).intValue(), /* ihOtl */
                        ((String) params[3]), /* memberName */
                        ((String) params[4]), /* targetName */
                        ((String) params[5]));
                /* location */
                break;

            // The member name comes from slot 3 and the int handle is reboxed.
            case 115:
                return new Integer(essOtlFindMember(((Integer) params[2]).intValue(), /* ihOtl */
                                ((String) params[3])
                        )
                ); /* memberName */

            // Name and table come from slots 3 and 4 and the int result is reboxed.
            case 116:
                return new Integer(essOtlFindAlias(((Integer) params[2]).intValue(), /* ihOtl */
                                ((String) params[3]), /* memberName */
                                ((String) params[4]) /* aliasName */
                        )
                ); // end new Integer;

            // Returns the member info object for the two auto-unboxed handles.
            case 117:
                return essOtlGetMemberInfo(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3])); /* ihMem */

            // Two Integer handles auto-unboxed and the member info from slot 4.
            case 119:
                essOtlSetMemberInfo(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3]), /* ihMem */
                        ((EssiOtlMemberInfo) params[4]));
                /* memberInfo */
                break;

            // Unboxes the handle and reboxes the int member handle.
            case 120:
                return new Integer(essOtlGetFirstMember(((Integer) params[2]).intValue())); /* ihOtl */

            // Both handles are unboxed with intValue and the child handle is reboxed.
            case 121:
                return new Integer(essOtlGetChild(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            // Both handles are unboxed with intValue and the parent handle is reboxed.
            case 122:
                return new Integer(essOtlGetParent(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            // Both handles are unboxed with intValue and the sibling handle is reboxed.
            case 123:
                return new Integer(essOtlGetNextSibling(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            // Both handles are unboxed with intValue and the sibling handle is reboxed.
            case 124:
                return new Integer(essOtlGetPrevSibling(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            // Both handles are unboxed with intValue and the shared member handle is reboxed.
            case 125:
                return new Integer(essOtlGetNextSharedMember(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            // Returns the String result directly; both handles are auto-unboxed.
            case 126:
                return essOtlGetMemberLastFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
            // Returns the String result directly; both handles are auto-unboxed.
            case 127:
                return essOtlGetMemberFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
            // Two Integer handles auto-unboxed and the formula from slot 4.
            case 128:
                essOtlSetMemberFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]) // formula
                );
                break;

            // Both Integer handles are auto-unboxed.
            case 129:
                essOtlDeleteMemberFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
                break;

            // Two handles auto-unboxed and the table from slot 4; the String result is returned
            // directly.
            case 130:
                return essOtlGetMemberAlias(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // aliasTableName
            // Slot 4 goes to the table parameter and slot 5 to the alias parameter, the order
            // essOtlSetMemberAlias packs them.
            case 131:
                essOtlSetMemberAlias(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5]) // aliasTableName
                );
                break;

            // Two handles auto-unboxed and the table from slot 4.
            case 132:
                essOtlDeleteMemberAlias(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // aliasTableName
                break;

            // Returns the comment string directly.
            case 133:
                return essOtlGetMemberCommentEx(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
            // Two handles auto-unboxed and the comment text from slot 4.
            case 134:
                essOtlSetMemberCommentEx(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // comment
                break;

            // Returns the String array directly.
            case 135:
                return essOtlGetUserAttributes(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem

            // Two handles auto-unboxed and the attribute text from slot 4.
            case 136:
                essOtlSetUserAttribute(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // attrName
                break;

            // Same slots as case 136.
            case 137:
                essOtlDeleteUserAttribute(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // attrName
                break;

            // Slot 4 must be an EssiOtlPredicate and slot 5 an int array; the int array result is
            // returned as a Serializable.
            case 138:
                return essOtlQueryMembers(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihStartMem
                        ((EssiOtlPredicate) params[4]), // query
                        ((int[]) params[5])); // handleList
            // Same as case 138 with a member name in slot 3; the handle is unboxed with intValue.
            case 139:
                return essOtlQueryMembersByName(((Integer) params[2]).intValue(), // ihOtl
                        ((String) params[3]), // memberName
                        ((EssiOtlPredicate) params[4]), // query
                        ((int[]) params[5])); // handleList

            // Returns the int array for the handle and the attribute query object.
            case 140:
                return essOtlQueryAttributes(((Integer) params[2]), // ihOtl
                        ((EssiOtlAttributeQuery) params[3]));
                /* query */
            case 141:
                // Handle auto-unboxed and the int array of handles from slot 3.
                essOtlFreeMembers(((Integer) params[2]), // ihOtl
                        ((int[]) params[3])); // handleList
                break;

            // Returns the Object array result directly.
            case 142:
                return essOtlQueryMembersEx(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // memberName
                        ((String) params[4])); // query

            case 143:
                throw (new EssException("Not implemented."));

            // Two handles auto-unboxed and three strings from slots 4 to 6 in the wrapper's order.
            case 144:
                essOtlAddAliasCombination(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5]), // combinationAliasName
                        ((String) params[6]) // aliasTableName
                );
                break;

            // Two handles auto-unboxed and two strings from slots 4 and 5.
            case 145:
                essOtlDeleteAliasCombination(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5]) // aliasTableName
                );
                break;

            // Returns the String array result for the two handles and two strings.
            case 146:
                return essOtlGetNextAliasCombination(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5])); // aliasTableName

            // Handle auto-unboxed and the table name from slot 3.
            case 147:
                essOtlCreateAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // aliasTableName
                break;

            // Handle, two names, and a Boolean from slot 5 auto-unboxed into the overwrite flag.
            case 148:
                essOtlCopyAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((String) params[4]), // targetAliasName
                        ((Boolean) params[5])); // accept alias name duplicates
                break;

            // Handle and two names from slots 2 to 4.
            case 149:
                essOtlRenameAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((String) params[4])); // newAliasName
                break;

            // Handle and table name from slots 2 and 3.
            case 150:
                essOtlClearAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // aliasTableName
                break;

            // Handle and table name from slots 2 and 3.
            case 151:
                essOtlDeleteAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // aliasTableName
                break;

            // Slot 4 must be a Short; it is auto-unboxed into the generation parameter.
            case 152:
                essOtlSetGenName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // generationName
                        ((Short) params[4]), // genNum
                        ((String) params[5])); // aliasTableName
                break;

            // Returns the String result; slot 4 must be a Short.
            case 153:
                return essOtlGetGenName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // genNum

            // Handle and index unboxed with intValue, which selects the three-argument overload
            // returning EssiOtlGenLevelName objects.
            case 154:
                return essOtlGetGenNames(((Integer) params[2]).intValue(), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Integer) params[4]).intValue()); // ihDimension

            // Slot 4 must be a Short; it is auto-unboxed.
            case 155:
                essOtlDeleteGenName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // genNum
                break;

            // Slot 4 must be a Short; it is auto-unboxed into the level parameter.
            case 156:
                essOtlSetLevelName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // levelName
                        ((Short) params[4]), // levelNum
                        ((String) params[5])); // aliasTableName
                break;

            // Returns the String result; slot 4 must be a Short.
            case 157:
                return essOtlGetLevelName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // levelNum

            // Handle and index unboxed with intValue, selecting the three-argument overload.
            case 158:
                return essOtlGetLevelNames(((Integer) params[2]).intValue(), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Integer) params[4]).intValue()); // ihDimension

            // Slot 4 must be a Short; it is auto-unboxed.
            case 159:
                essOtlDeleteLevelName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // levelNum
                break;

            // Returns the String array for the handle and the dimension name.
            case 160:
                return essOtlGetDimensionUserAttributes(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // dimension name

            // Returns the attribute info array for the two auto-unboxed handles.
            case 161:
                return essOtlGetAssociatedAttributesInfo
                        (((Integer) params[2]), // ihOtl
                                ((Integer) params[3])); // ihDimension
            // Returns the String result for the handle and two names.
            case 162:
                return essOtlGetDTSMemberAlias(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // hostName
                        ((String) params[4])); // aliasTableName
            // Handle and three strings from slots 2 to 5.
            case 163:
                essOtlSetDTSMemberAlias(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // hostName
                        ((String) params[4]), // DTSMemberName
                        ((String) params[5])); // aliasName
                break;
            // Handle and two strings from slots 2 to 4.
            case 164:
                essOtlDeleteDTSMemberAlias(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // hostName
                        ((String) params[4])); // aliasTableName
                break;
            // Integer, String, Short and Boolean slots are cast to exactly the boxed types
            // essOtlEnableDTSMember packed.
            case 165:
                essOtlEnableDTSMember(((Integer) params[2]), // ihOtl
                        ((String) params[3]),// hostName
                        ((Short) params[4]),// service Type
                        ((Boolean) params[5])// isEnabled
                );
                break;
            // Returns the DTS member info array for the auto-unboxed handle.
            case 166:
                return essOtlGetEnabledDTSMembers(((Integer) params[2])); // ihOtl
            // intValue on all three slots selects the int overload of
            // essOtlAssociateAttributeMember.
            case 167:
                essOtlAssociateAttributeMember(
                        ((Integer) params[2]).intValue(), // ihOtl
                        ((Integer) params[3]).intValue(), // ihAttributeMember
                        ((Integer) params[4]).intValue() /* ihTargetMember */);
                break;
            // Three Integer slots are auto-unboxed.
            case 168:
                essOtlDisassociateAttributeMember
                        (((Integer) params[2]), // ihOtl
                                ((Integer) params[3]), // ihAttributeMember
                                ((Integer) params[4]) /* ihTargetMember */);

                break;
            // Three Integer slots are auto-unboxed.
            case 169:
                essOtlAssociateAttributeDimension(
                        ((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihAttributeMember
                        ((Integer) params[4]) /* ihTargetMember */);
                break;
            // Three Integer slots are auto-unboxed.
            case 170:
                essOtlDisassociateAttributeDimension
                        (((Integer) params[2]), // ihOtl
                                ((Integer) params[3]), // ihAttributeMember
                                ((Integer) params[4]) /* ihTargetMember */);

                break;
            // Returns the int array result for two auto-unboxed ints.
            case 171:
                return essOtlGetAssociatedAttributes(
                        ((Integer) params[2]) /* ihOtl */,
                        ((Integer) params[3]) /* ihTargetMember */);
            // Returns the specification object for the auto-unboxed index.
            case 172:
                return essOtlGetAttributeSpecifications(
                        (Integer) params[2] /* ihOtl */);
            // Index from slot 2 and the specification object from slot 3.
            case 173:
                essOtlSetAttributeSpecifications(
                        (Integer) params[2] /* ihOtl */,
                        (EssiAttributeSpecs) params[3] /* specifications */);
                break;

            // Returns the int array result for the index and two strings.
            case 174:
                return essOtlFindAttributeMembers(
                        (Integer) params[2] /* ihOtl */,
                        (String) params[3] /* attributeDimension */,
                        (String) params[4] /* attributeValue*/);
            // Returns the String array result for two handles and the table name.
            case 175:
                return essOtlGetAliasCombinations(
                        (Integer) params[2] /* ihOtl*/,
                        (Integer) params[3] /* ihMem */,
                        (String) params[4] /* aliasTableName */);

            // Calls essMainLogin on this object and returns its long array; in this class that
            // wrapper also replaces m_sessId and sets m_isOlapSvc.
            case 176:
                return essMainLogin(
                        (String) params[2], // globalSessionIds
                        (EssAccessToken) params[3] // access token
                );
            // Both slots must be Long and are auto-unboxed.
            case 177:
                essMainLogout((Long) params[2],
                        (Long) params[3] /* hContext */);
                break;

            // Wraps the long result in a Long.
            case 178:
                return new Long(essMainCreateLocalContext(
                        (String) params[2], // globalSessionIds
                        (String) params[3] // client id
                ));

            // Slot 2 must be a Long.
            case 179:
                // deletes the local session context
                essMainDeleteLocalContext((Long) params[2]);
                break;

            // Boxes the int version as an Integer.
            case 180:
                return new Integer(essMainGetAPIVersion());

            // Returns the short array directly.
            case 181:
                return essMainGetVersion((Long) params[2]);

            // Returns the EssLOGIN object for the three strings in slots 2 to 4.
            case 182:
                return essMainLoginAndGetAppCubeNames(
                        (String) params[2], // username
                        (String) params[3], // password
                        (String) params[4] // host
                );
            // Returns the EssLOGIN object for the four strings in slots 2 to 5.
            case 183:
                return (essMainLoginSetPassword(
                        (String) params[2], // username
                        (String) params[3], // password
                        (String) params[4], // newPassword
                        (String) params[5] // netId
                ));
            // Slot 2 must be a Long and slot 3 an Integer, matching essMainLogoutUser's packing.
            case 184:
                essMainLogoutUser(
                        (Long) params[2], // hContext
                        (Integer) params[3] // sessionId
                );
                break;

            // Each slot is unboxed explicitly and the int result reboxed.
            case 185:
                return new Integer(essMainLogSize(
                        ((Long) params[2]).longValue(), // hContext
                        ((Boolean) params[3]).booleanValue(), // logFlag
                        ((String) params[4]) // logMsg
                ));
            // Three strings from slots 2 to 4 with no context handle.
            case 186:
                essMainShutdownServer(
                        (String) params[2], // userName
                        (String) params[3], // password
                        (String) params[4] // hostName
                );
                break;

            // Slot 2 must be a Long.
            case 187:
                essMainValidateHCtx((Long) params[2]);
                break;

            // The locals are auto-unboxed when passed to the long and boolean parameters.
            case 188:
                Long localHContext = (Long) params[2];
                Boolean msgType = (Boolean) params[3];
                String message = (String) params[4];
                essMainWriteToLogFile(localHContext, msgType, message);
                break;


            // Returns the String array directly.
            case 189:
                return essMainListAliases((Long) params[2]);


            // Long context and two strings from slots 3 and 4.
            case 190:
                essMainLoadAlias(
                        (Long) params[2], (String) params[3] // aliasFileName
                        , (String) params[4] // ServerName
                );
                break;

            // Returns the String result directly.
            case 191:
                return essMainGetAlias((Long) params[2]);


            // Long context and the alias name from slot 3.
            case 192:
                essMainSetAlias((Long) params[2], (String) params[3] /* aliasName */);
                break;

            // Returns the two-dimensional String array directly.
            case 193:
                return essMainDisplayAlias((Long) params[2], (String) params[3] /* string */);

            // Long context and the alias name from slot 3.
            case 194:
                essMainRemoveAlias((Long) params[2], (String) params[3] /* aliasName */);
                break;

            // Slot 2 must be a Long.
            case 195:
                essMainClearAliases((Long) params[2] /* hContext */);
                break;


            // Returns the Object array directly.
            case 196:
                return essMainGetActive((Long) params[2]);


            // Long context and two strings from slots 3 and 4.
            case 197:
                essMainSetActive((Long) params[2], (String) params[3] // appName
                        , (String) params[4] // dbName
                );
                break;

            // Slot 2 must be a Long.
            case 198:
                essMainClearActive((Long) params[2] /* hContext */);
                break;

            // Returns the String array directly.
            case 199:
                return essMainListApplications((Long) params[2]);

            // Long context, name and state object from slots 2 to 4.
            case 200:
                essMainCreateApplication((Long) params[2], (String) params[3], /* appName */
                        (EssApplicationState) params[4] /* appState */
                );
                break;

            // Long context and application name from slots 2 and 3.
            case 201:
                essMainDeleteApplication((Long) params[2], (String) params[3] /* appName */
                );
                break;

            // Long context and two names from slots 2 to 4.
            case 202:
                essMainRenameApplication((Long) params[2], (String) params[3], /* appName */
                        (String) params[4] /* newAppName */
                );
                break;

            // Both contexts must be Long, then the two names from slots 4 and 5.
            case 203:
                essMainCopyApplication((Long) params[2], (Long) params[3], /* targetHctx */
                        (String) params[4], // appName
                        (String) params[5] // targetAppName
                );
                break;

            // Returns the EssAppInfoEx array directly.
            case 204:
                return essMainGetApplicationInfoEx((Long) params[2], (String) params[3] /* appName */);


            // Returns the state object directly.
            case 205:
                return (essMainGetApplicationState((Long) params[2], (String) params[3])
                );

            // Long context, name and state object from slots 2 to 4.
            case 206:
                essMainSetApplicationState((Long) params[2], (String) params[3], /* appName */
                        (EssApplicationState) params[4] /* newState */
                );
                break;


            // Returns the information object directly.
            case 207:
                return essMainGetApplicationInfo((Long) params[2], (String) params[3] /* appName */);


            // Long context and application name from slots 2 and 3.
            case 208:
                essMainLoadApplication((Long) params[2], (String) params[3] /* appName */);
                break;

            // Long context and application name from slots 2 and 3.
            case 209:
                essMainUnloadApplication((Long) params[2], (String) params[3] /* appName */);
                break;

            // Slot 3 arrives as an Integer and is narrowed with shortValue to fit the short
            // parameter.
            case 210:
                return essMainCheckAttributes((Long) params[2], ((Integer) params[3]).shortValue(), (String[]) params[4]);

            // Returns the two-dimensional String array for the context and two strings.
            case 211:
                return essMainGetAssociatedAttributesInfo((Long) params[2], (String) params[3],
                        (String) params[4]);

            // Returns the attribute info object directly.
            case 212:
                return essMainGetAttributeInfo((Long) params[2], (String) params[3]);

            // Returns the specifications object directly.
            case 213:
                return essMainGetAttributeSpecifications((Long) params[2]);

            // Long context, three Booleans auto-unboxed, and the object definition from slot 6.
            case 214:
                essMainBeginDataload(
                        (Long) params[2], // hContext
                        (Boolean) params[3], // loadType
                        (Boolean) params[4], // zeroPrivs
                        (Boolean) params[5], // bufferTrans
                        (EssiObjectDef) params[6] // rulesFile
                );
                break;

            // Slot 2 must be a Long.
            case 215:
                essMainClearDatabase((Long) params[2] /* hContext */);
                break;

            // Two Long contexts and four strings from slots 4 to 7.
            case 216:
                essMainCopyDatabase((Long) params[2], // hContext
                        (Long) params[3], // targetContext
                        (String) params[4], // appName
                        (String) params[5], // dbName
                        (String) params[6], // targetAppName
                        (String) params[7] // targetDbName
                );
                break;

            // Long context, two strings, and a Short from slot 5 auto-unboxed.
            case 217:
                essMainCreateDatabase((Long) params[2], (String) params[3], /* appName */
                        (String) params[4] /* dbName */
                        , (Short) params[5] /* dbType */
                );
                break;

            // Long context and two strings from slots 3 and 4.
            case 218:
                essMainDeleteDatabase((Long) params[2], (String) params[3], /* appName */
                        (String) params[4] /* dbName */
                );
                break;

            // Returns the EssMBRERR array directly.
            case 219:
                return essMainEndDataload((Long) params[2] /* hContext */);

            // Returns the EssRATEINFO array directly.
            case 220:
                return essMainGetCurrencyRateInfo((Long) params[2] /* hContext */);

            // Returns the cube information for the context and two strings.
            case 221:
                return essMainGetDatabaseInfo(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
            // Returns the note string for the context and two strings.
            case 222:
                return essMainGetDatabaseNote(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
            // Returns the state object for the context and two strings.
            case 223:
                return essMainGetDatabaseState(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );

            // Returns the statistics object for the context and two strings.
            case 224:
                return essMainGetDatabaseStats(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );

            // Returns the EssAPPDB array for the context and the string in slot 3.
            case 225:
                return essMainListCurrencyDatabases((Long) params[2], // hContext
                        (String) params[3] // wildCard
                );

            // Returns the String array for the context and the string in slot 3.
            case 226:
                return essMainListDatabases((Long) params[2], // hContext
                        (String) params[3] // wildCard
                );

            // Long context and two strings from slots 3 and 4.
            case 227:
                essMainLoadDatabase((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            // Long context and three strings from slots 3 to 5.
            case 228:
                essMainRenameDatabase((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // newDbName
                );
                break;

            // Long context and three strings from slots 3 to 5.
            case 229:
                essMainSetDatabaseNote((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // note
                );
                break;

            // Long context, two strings, and the EssCubeState from slot 5.
            case 230:
                essMainSetDatabaseState((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (EssCubeState) params[5] // newState
                );
                break;

            // Long context and two strings from slots 3 and 4.
            case 231:
                essMainUnloadDatabase((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            // Long context and two strings from slots 3 and 4.
            case 232:
                essMainValidateDB((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            // Returns the String result directly.
            case 233:
                return essMainQueryDatabaseMembers((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );
            // Unboxes the context explicitly and reboxes the boolean result.
            case 234:
                return new Boolean(essMainCheckMemberName(
                        ((Long) params[2]).longValue(), // hContext
                        ((String) params[3]))
                ); // memberName

            // Returns the member properties object directly.
            case 235:
                return essMainGetMemberInfo((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );
            // Returns the String array directly.
            case 236:
                return essMainGetMemberCalc((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );
            // Returns the dimension properties array directly.
            case 237:
                return essMainGetDimensionInfo((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );

            // Long context, two object definitions, the member user object and a string from slots
            // 2 to 6.
            case 238:
                essMainBuildDimension((Long) params[2], // hContext
                        (EssiObjectDef) params[3], // dimSrc
                        (EssiObjectDef) params[4], // rulesFile
                        (EssMBRUser) params[5], // userInfo
                        (String) params[6] // buildRoot
                );
                break;

            // Same slots as case 238 plus a Boolean from slot 7 auto-unboxed.
            case 239:
                essMainBuildDimFile((Long) params[2], // hContext
                        (EssiObjectDef) params[3], // dimSrc
                        (EssiObjectDef) params[4], // rulesFile
                        (EssMBRUser) params[5], // userInfo
                        (String) params[6], // buildRoot
                        (Boolean) params[7] // logOnly
                );
                break;

            // Slot 2 must be a Long.
            case 240:
                essMainBuildDimStart((Long) params[2]);
                break;

            // Long context and three strings from slots 3 to 5.
            case 241:
                essMainArchiveBegin((Long) params[2], (String) params[3], /* gs */
                        (String) params[4], (String) params[5] /* lfs */
                );
                break;

            // Long context and two strings from slots 3 and 4.
            case 242:
                essMainArchiveEnd((Long) params[2], (String) params[3], /* gs */
                        (String) params[4] /* lfs */
                );
                break;

            // Two Long contexts, three strings, and a Boolean from slot 7, the layout
            // essMainCalcFile packs.
            case 243:
                essMainCalcFile((Long) params[2],  // hContext
                        (Long) params[3],  // otherContext
                        (String) params[4],  // appName
                        (String) params[5],  // dbName
                        (String) params[6],  // calcFile
                        (Boolean) params[7]  // saveResults
                );
                break;

            // Long context, three strings, and two Shorts from slots 6 and 7, the layout
            // essMainExportToFile packs.
            case 244:
                essMainExportToFile((Long) params[2],  // hContext
                        (String) params[3],  // exportFileName
                        (String) params[4],  // exportOption
                        (String) params[5],  // exportLevel
                        (Short) params[6],  // amtPerExpBlock
                        (Short) params[7] // pctPerExpBlock
                );

                break;

            // Returns the EssMBRERRL object; slot 6 must be a Short.
            case 245:
                return (essMainImportToRalnetia((Long) params[2],  // hContext
                        (EssiObjectDef) params[3],  // dataSource
                        (EssiObjectDef) params[4],  // dataTarget
                        (EssMBRUser) params[5], // userInfo
                        (Short) params[6] // operation
                ));

            // Returns the file info array; slot 5 must be a Short.
            case 246:
                return essMainListDbFiles((Long) params[2],  // hContext
                        (String) params[3],  // appName
                        (String) params[4],  // dbName
                        (Short) params[5]  // dbType
                );

            // Returns the String result; slots 7 and 8 must be Booleans.
            case 247:
                return (essMainReportFile((Long) params[2],  // hContext
                        (Long) params[3],  // reportContext
                        (String) params[4],  // applicationName
                        (String) params[5],  // databaseName
                        (String) params[6],  // reportFileName
                        (Boolean) params[7],  // doLogin
                        (Boolean) params[8]  // doLogout
                ));

            // Two Long contexts and three strings from slots 4 to 6.
            case 248:
                essMainSetDefaultCalcFile((Long) params[2],  // hContext
                        (Long) params[3],  // otherContext
                        (String) params[4],  // appName
                        (String) params[5],  // dbName
                        (String) params[6]  // calcFile
                );
                break;

            // Two Long contexts, three strings, and two Booleans from slots 7 and 8.
            case 249:
                essMainUpdateFile((Long) params[2],  // hContext
                        (Long) params[3],  // otherContext
                        (String) params[4],  // appName
                        (String) params[5],  // dbName
                        (String) params[6],  // otlFile
                        (Boolean) params[7],  // locked
                        (Boolean) params[8]  // keepCopies
                );
                break;

            // Returns the EssUSERINFO array for the context and two strings.
            case 250:
                return essMainListGroups((Long) params[2],    // hContext
                        (String) params[3],    // serverName
                        (String) params[4]    // wildCard
                );
            // Long context and group name from slot 3.
            case 251:
                essMainCreateGroup((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                );
                break;
            // Long context and group name from slot 3.
            case 252:
                essMainDeleteGroup((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                );
                break;
            // Long context and two names from slots 3 and 4.
            case 253:
                essMainRenameGroup((Long) params[2],    // hContext
                        (String) params[3],    // groupName
                        (String) params[4]    // newGroupName
                );
                break;
            // Returns the group info object directly.
            case 254:
                return (essMainGetGroup((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                ));
            // Long context and the EssGroupInfo from slot 3.
            case 255:
                essMainSetGroup((Long) params[2],    // hContext
                        (EssGroupInfo) params[3]    // groupEntry
                );
                break;
            // Returns the String array directly.
            case 256:
                return essMainGetGroupList((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                );
            // Long context, group name, and member-name array from slots 2 to 4.
            case 257:
                essMainSetGroupList((Long) params[2],    // hContext
                        (String) params[3],    // groupName
                        (String[]) params[4]    // groupMembers
                );
                break;
            // Slot 3 goes to the group parameter and slot 4 to the member parameter, the order
            // essMainAddToGroup packs them.
            case 258:
                essMainAddToGroup((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (String) params[4]    // groupName
                );
                break;
            // Same slot order as case 258.
            case 259:
                essMainDeleteFromGroup((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (String) params[4]    // groupName
                );
                break;
            // Long context, cell strings, a Short, and the descriptor from slots 2 to 5.
            case 260:
                essMainLROAddObject((Long) params[2],    // hContext
                        (String[]) params[3],    // cellDesc
                        (Short) params[4],    // objectType
                        (EssLRODESC) params[5]    // lroDesc
                );
                break;
            // Returns the descriptor array directly.
            case 261:
                return essMainLRODeleteCellObjects((Long) params[2],    // hContext
                        (String[]) params[3]    // cellDesc
                );
            // Long context and handle from slots 2 and 3.
            case 262:
                essMainLRODeleteObject((Long) params[2],    // hContext
                        (EssLROHANDLE) params[3]    // lroHandle
                );
                break;
            // Returns the catalog array directly.
            case 263:
                return essMainLROGetCatalog((Long) params[2],    // hContext
                        (String[]) params[3]    // cellDesc
                );
            // Returns the single descriptor; slot 5 must be a Short.
            case 264:
                return (essMainLROGetObject((Long) params[2],    // hContext
                        (EssLROHANDLE) params[3],    // lroHandle
                        (String) params[4],    // fileName
                        (Short) params[5]    // option
                ));
            // Returns the descriptor array; slot 4 must be an Integer.
            case 265:
                return essMainLROListObjects((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (Integer) params[4]    // objectCategory
                );
            // Returns the descriptor array; slot 4 must be an Integer.
            case 266:
                return essMainLROPurgeObjects((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (Integer) params[4]    // objectCategory
                );
            // Long context, handle, a Short and a descriptor from slots 2 to 5.
            case 267:
                essMainLROUpdateObject((Long) params[2],    // hContext
                        (EssLROHANDLE) params[3],    // lroHandle
                        (Short) params[4],    // objectType
                        (EssLRODESC) params[5]    // LRODesc
                );
                break;
            // Long context and six strings from slots 3 to 8.
            case 268:
                essMainCreateLocationAlias((Long) params[2],    // hContext
                        (String) params[3],    // aliasName
                        (String) params[4],    // protocolName
                        (String) params[5],    // networkName
                        (String) params[6],    // applicationName
                        (String) params[7],    // databaseName
                        (String) params[8]    // password
                );
                break;
            // Long context and alias name from slot 3.
            case 269:
                essMainDeleteLocationAlias((Long) params[2],    // hContext
                        (String) params[3]    // aliasName
                );
                break;
            // Returns the two-dimensional String array directly.
            case 270:
                return essMainGetLocationAliasList((Long) params[2]);    // hContext

            // Returns the process state object directly.
            case 271:
                return (essMainGetProcessState((Long) params[2])    // hContext
                );
            // Slot 2 must be a Long.
            case 272:
                essMainCancelProcess((Long) params[2]);    // hContext
                break;

            // Long context, a string, an Integer, and a string from slots 2 to 5.
            case 273:
                essMainGetLogFile((Long) params[2],    // hContext
                        (String) params[3],    // applicationName
                        (Integer) params[4],    // servicePort
                        (String) params[5]    // logFilePathName
                );
                break;

            // Long context and a string from slot 3.
            case 274:
                essMainDeleteLogFile((Long) params[2],    // hContext
                        (String) params[3]    // logFileName
                );
                break;

            // Returns the global state object directly.
            case 275:
                return (essMainGetGlobalState((Long) params[2]));    // hContext

            // Long context and the EssGLOBAL from slot 3.
            case 276:
                essMainSetGlobalState((Long) params[2],    // hContext
                        (EssGLOBAL) params[3]    // essGlobalState
                );
                break;

            // Only the path string in slot 2 is read.
            case 277:
                essMainSetPath((String) params[2]);    // newOlapPath
                break;

            // Two Integers, three strings and a Boolean, matching essMainGetLocalPath's packing
            // with no context handle.
            case 278:
                return (essMainGetLocalPath((Integer) params[2],    // credentialHandle
                        (Integer) params[3],    // serverType
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // objectName
                        (Boolean) params[7]    // oldPath
                ));
            // Returns the object properties array for a Long, an Integer and two strings.
            case 279:
                return essMainListObjects(
                        (Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5]    // databaseName
                );
            // Returns a single properties object for a Long, an Integer and three strings.
            case 280:
                return essMainGetObjectInfo((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
            // Returns the byte array for a Long, an Integer, four strings and a Boolean.
            case 281:
                return essMainGetObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // objectName
                        (String) params[7],    // objectDescription
                        (Boolean) params[8]    // server
                );
            // The byte array in slot 8 is the object content; the Boolean in slot 9 is
            // auto-unboxed.
            case 282:
                essMainPutObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // objectName
                        (String) params[7],    // objectDescription
                        (byte[]) params[8],    // object content
                        (Boolean) params[9]    // server
                );
                break;
            // Long context, an Integer, and three strings from slots 4 to 6.
            case 283:
                essMainLockObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
                break;
            // Same five slots as case 283.
            case 284:
                essMainUnlockObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
                break;
            // Long context, an Integer, and three strings from slots 4 to 6.
            case 285:
                essMainCreateObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // folderName
                );
                break;
            // Long context, an Integer, and three strings from slots 4 to 6.
            case 286:
                essMainDeleteObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
                break;
            // Long context, an Integer, and four strings from slots 4 to 7.
            case 287:
                essMainRenameObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // oldObjectName
                        (String) params[7]    // newObjectName
                );
                break;
            // Two Longs, an Integer, and six strings from slots 5 to 10.
            case 288:
                essMainCopyObject((Long) params[2],    // hContext
                        (Long) params[3],    // copyfromHandle
                        (Integer) params[4],    // credentialHandle
                        (String) params[5],    // fromApplication
                        (String) params[6],    // fromDatabase
                        (String) params[7],    // fromObject
                        (String) params[8],    // toApplication
                        (String) params[9],    // toDatabase
                        (String) params[10]    // toObject
                );
                break;
            // Long handle, a Short, and the string array from slot 4.
            case 289:
                essMainPartitionApplyOtlChangeFile((Long) params[2],    // hContext
                        (Short) params[3],    // transferId
                        (String[]) params[4]    // Filename list
                );
                break;
            // Long handle and an Integer from slot 3, matching the Integer
            // essMainPartitionCloseDefFile packs.
            case 290:
                essMainPartitionCloseDefFile((Long) params[2],    // hContext
                        (Integer) params[3]    // partitionNumber
                );
                break;
            // Slot 2 must be a Long.
            case 291:
                essMainPartitionFreeOtlChanges((Long) params[2]);    // hContext
                break;
            // Slot 2 must be a Long.
            case 292:
                essMainPartitionReplaceDefFile((Long) params[2]);    // hContext
                break;
            // Unboxes both slots explicitly and reboxes the short result as a Short.
            case 293:
                return (new Short(essMainPartitionValidateLocal(
                        ((Long) params[2]).longValue(),
                        ((Short) params[3]).shortValue()
                ))
                );

            // Unboxes the handle explicitly and reboxes the double result as a Double.
            case 294:
                return (new Double(essMainPartitionGetAreaCellCount(
                        ((Long) params[2]).longValue(),  // hContext
                        ((String) params[3]))  // areaDefFile
                ));

            // Returns the String result directly.
            case 295:
                return (essMainDumpPerfStats((Long) params[2])  // hContext
                );
            // Unboxes the context explicitly and reboxes the int result.
            case 296:
                return new Integer(essMainGetStatBufSize(((Long) params[2]).longValue()));    //hContext
            // Long context and two Integers from slots 3 and 4.
            case 297:
                essMainResetPerfStats((Long) params[2],   // hContext
                        (Integer) params[3],   // statID
                        (Integer) params[4]);  // activityClass

                break;
            // Eight slots cast in the order essMainReport packs them: a Long, two strings, two
            // Booleans, a string, a Boolean, an Integer.
            case 298:
                return (essMainReport((Long) params[2], // hContext

                        (String) params[3], // mdbString
                        (String) params[4], // prompts
                        (Boolean) params[5], // usePagePrompt
                        (Boolean) params[6], // dualMembers
                        (String) params[7], // reportName
                        (Boolean) params[8], // pinReport
                        (Integer) params[9] // reportOutput
                ));
            // Long context and two Booleans from slots 3 and 4.
            case 299:
                essMainBeginReport(
                        (Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (Boolean) params[4] // quietMode
                );
                break;
            // Slot 2 must be a Long.
            case 300:
                essMainEndReport((Long) params[2]); // hContext

                break;
            // Long context, two Booleans, and the data string from slot 5.
            case 301:
                essMainUpdate((Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (Boolean) params[4], // quietMode
                        (String) params[5] // argumentString
                );
                break;
            // Long context and two Booleans from slots 3 and 4.
            case 302:
                essMainBeginUpdate((Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (Boolean) params[4]); // quietMode

                break;
            // Slot 2 must be a Long.
            case 303:
                essMainEndUpdate((Long) params[2]); // hContext

                break;
            // Returns the String result directly.
            case 304:
                return (essMainGetString((Long) params[2])); // hContext

            // Long context and the input string from slot 3.
            case 305:
                essMainSendString((Long) params[2], // hContext
                        (String) params[3] // argumentString
                );
                break;

            // Long context, a Boolean, and the rule text from slot 4.
            case 306:
                essMainCalc((Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (String) params[4] // calcString
                );
                break;

            // Long context and a Boolean from slot 3.
            case 307:
                essMainBeginCalc((Long) params[2], // hContext
                        (Boolean) params[3] // submitOnly
                );
                break;

            // Slot 2 must be a Long.
            case 308:
                essMainEndCalc((Long) params[2]); // hContext

                break;

            // Slot 2 must be a Long.
            case 309:
                essMainDefaultCalc((Long) params[2]); // hContext

                break;

            // Returns the String result directly.
            case 310:
                return (essMainGetDefaultCalc((Long) params[2])); // hContext

            // Returns the String array for the context and two strings.
            case 311:
                return essMainListFilters((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );

            // Returns the EssFilter for the context and three strings.
            case 312:
                return (essMainGetFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // filterName
                ));

            // Returns the EssFilterRow directly.
            case 313:
                return (essMainGetFilterRow((Long) params[2]) // hContext
                );

            // Long context, three strings, a Boolean and a Short from slots 2 to 7.
            case 314:
                essMainSetFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // filterDef
                        (Boolean) params[6], // globalInfo
                        (Short) params[7] // scope
                );
                break;

            // Long context, row text and a Short from slots 2 to 4.
            case 315:
                essMainSetFilterRow((Long) params[2], // hContext
                        (String) params[3], // filterRow
                        (Short) params[4] // filterType
                );
                break;

            // Returns the String array for the context and three strings.
            case 316:
                return essMainGetFilterList((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // userName
                );

            // Long context, three strings, and the filter-name array from slot 6.
            case 317:
                essMainSetFilterList((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // userName
                        (String[]) params[6] // filterName
                );

                break;

            // Long context and three strings from slots 3 to 5.
            case 318:
                essMainDeleteFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // filterName
                );
                break;

            // Long context and four strings from slots 3 to 6.
            case 319:
                essMainRenameFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // filterName
                        (String) params[6] // newFilterName
                );
                break;

            // Two Long contexts and six strings from slots 4 to 9.
            case 320:
                essMainCopyFilter((Long) params[2],  // hContext
                        (Long) params[3], // targetHctx
                        (String) params[4],  // sourceAppName
                        (String) params[5],  // sourceDBName
                        (String) params[6],  // filterName
                        (String) params[7],  // targetAppName
                        (String) params[8],  // targetDbName
                        (String) params[9] //targetFilterName
                );

                break;
            // Long context and two strings from slots 3 and 4.
            case 321:
                essMainVerifyFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            // Long context and row text from slot 3.
            case 322:
                essMainVerifyFilterRow((Long) params[2], // hContext
                        (String) params[3] // filterRow
                );
                break;

            // Long context and five strings from slots 3 to 7.
            case 323:
                essMainCreateVariable((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // varname
                        (String) params[6], // value
                        (String) params[7] // selection
                );
                break;

            // Long context and four strings from slots 3 to 6.
            case 324:
                essMainDeleteVariable((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // varname
                        (String) params[6] // selection
                );
                break;

            // Returns the String result for the context and four strings.
            case 325:
                return essMainGetVariable((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // varname
                        (String) params[6] // selection
                );


            // Returns the two-dimensional String array for the context and three strings.
            case 326:
                return essMainListVariables((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // username
                );
            // Returns the EssUSERINFO array for the context and two strings.
            case 327:
                return essMainListUsers((Long) params[2], // hContext
                        (String) params[3], // server
                        (String) params[4] // wildCard
                );
            // Long context and two strings from slots 3 and 4.
            case 328:
                essMainCreateUser((Long) params[2], // hContext
                        (String) params[3], // userName
                        (String) params[4] // password
                );
                break;
            // Long context and user name from slot 3.
            case 329:
                essMainDeleteUser((Long) params[2], // hContext
                        (String) params[3] /* userName*/
                );
                break;
            // Long context and two names from slots 3 and 4.
            case 330:
                essMainRenameUser((Long) params[2], // hContext
                        (String) params[3], /* oldUserName*/
                        (String) params[4] /* newUserName*/
                );
                break;
            // Returns the single EssUSERINFO directly.
            case 331:
                return essMainGetUser((Long) params[2],   // hContext
                        (String) params[3]   // userName
                );
            // Long context and the EssUSERINFO from slot 3.
            case 332:
                essMainSetUser((Long) params[2], // hContext
                        (EssUSERINFO) params[3] // anEssUserInfo
                );
                break;
            // Long context and user name from slot 3.
            case 333:
                essMainResetUser((Long) params[2], // hContext
                        (String) params[3] /* userName*/
                );

                break;
            // Long context and two strings from slots 3 and 4.
            case 334:
                essMainSetPassword((Long) params[2], // hContext
                        (String) params[3], // userName
                        (String) params[4] // userPwd
                );
                break;
            // Returns the EssUSERAPP array for the context and two strings.
            case 335:
                return essMainGetApplicationAccess((Long) params[2], // hContext
                        (String) params[3], // userName
                        (String) params[4] // appName
                );

            // Long context and the EssUSERAPP array from slot 3.
            case 336:
                essMainSetApplicationAccess((Long) params[2], // hContext
                        (EssUSERAPP[]) params[3] // appEntries
                );
                break;
            // Returns the EssUSERDB array for the context and three strings.
            case 337:
                return essMainGetDatabaseAccess((Long) params[2], // hContext
                        (String) params[3], // user
                        (String) params[4], // appName
                        (String) params[5]  // dbName
                );
            // Long context and the EssUSERDB array from slot 3.
            case 338:
                essMainSetDatabaseAccess((Long) params[2], // hContext
                        (EssUSERDB[]) params[3] // dbEntries
                );
                break;
            // Returns the EssCalcLIST for the context and three strings.
            case 339:
                return essMainGetCalcList(
                        (Long) params[2],// essContext
                        (String) params[3],//  serverHandle
                        (String) params[4],//  appName
                        (String) params[5] // dbName
                );
            // Long context, three strings, and the EssCalcLIST from slot 6.
            case 340:
                essMainSetCalcList(
                        (Long) params[2],//  essContext
                        (String) params[3],//   serverHandle
                        (String) params[4],//   appName
                        (String) params[5],//   dbName
                        (EssCalcLIST) params[6] //   calcList
                );
                break;
            // Returns the connection list directly.
            case 341:
                return essMainListConnections((Long) params[2]);

            // Returns the lock array for the context and two strings.
            case 342:
                return essMainListLocks((Long) params[2], (String) params[3], (String) params[4]);
            case 343:
                essMainRemoveLocks((Long) params[2], (String) params[3], (String) params[4], (((Long) params[5]).intValue()));
                break;
            // Administrator check first; slot 5 is forwarded without a cast and the Integer in
            // slot 3 is auto-unboxed.
            case 344:
                assertUserIsAdministrator();
                createDomainStoreObject((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4], // storeId objects
                        params[5] // domainStoreObjectProperties
                );
                break;

            // Administrator check first, then a string, an Integer and a string from slots 2 to 4.
            case 345:
                assertUserIsAdministrator();
                deleteDomainStoreObject((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4] // object name
                );
                break;

            // Returns the name array directly, with no rights check.
            case 346:
                return getDomainStoreObjectNames((String) params[2], // hcid
                        (Integer) params[3] // objectType
                );

            // Returns the object array directly, with no rights check.
            case 347:
                return getDomainStoreObjects((String) params[2], // hcid
                        (Integer) params[3] // objectType
                );

            // Returns the properties object directly, with no rights check.
            case 348:
                return getDomainStoreObjectProperties((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4] // object name
                );

            case 349:
                // objects of type 3 may be updated without administrator rights
                int objtype = (Integer) params[3];
                // For example objtype 3 skips the check, while any other value, such as 4, calls
                // assertUserIsAdministrator; a null in slot 3 throws NullPointerException on the
                // unboxing above, before either path.
                if (objtype != 3) {
                    assertUserIsAdministrator();
                }

                // Slot 4 is forwarded without a cast as the properties and slot 5 as the name, the
                // order setDomainStoreObjectProperties packs them.
                setDomainStoreObjectProperties((String) params[2], // hcid
                        objtype, // objectType
                        params[4], // props
                        (String) params[5] // object name
                );
                break;

            // Administrator check first, then domain, Integer type, name and member array from
            // slots 2 to 5.
            case 350:
                assertUserIsAdministrator();
                addMembers((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4], // objectName
                        (String[]) params[5] // members name array
                );
                break;

            // Administrator check first, same slots as case 350.
            case 351:
                assertUserIsAdministrator();
                removeMembers((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4], // objectName
                        (String[]) params[5] // members name array
                );
                break;

            // Returns the member name array directly, with no rights check.
            case 352:
                return getMemberNames((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4] // objectName
                );
            // Returns the String array for the two auto-unboxed handles.
            case 1170:
                return essOtlGetRelatedMemberNames
                        (((Integer) params[2]), // handle of member
                                ((Integer) params[3])); // handle of dimension
            // Returns the member info array for the handle and the name array.
            case 1171:
                return essOtlGetMembers
                        (((Integer)params[2]), //otlHandle
                                ((String[])params[3])); //member names
            // intValue on slots 2, 4 and 5 selects the seven-argument overload that returns
            // Object[].
            case 1390:
                return essOtlQueryMembersByName
                        (((Integer)params[2]).intValue(), //otlHandle
                                ((String)params[3]), //startMember
                                ((Integer)params[4]).intValue(), //queryData
                                ((Integer)params[5]).intValue(), //queryData
                                ((String)params[6]), //queryData
                                ((String)params[7]), //queryText
                                ((String)params[8])); //orderText
            // The format table in slot 3 selects the String[][] overload of getHtmlOutput.
            case 99000:
                return (getHtmlOutput
                        (((Integer)params[2]).intValue(), //cubeview handle
                                ((String[][])params[3]))); //gridData
            // The two-argument call selects the overload returning plain name strings.
            case 1541:
                return essOtlGetGenNames(((Integer) params[2]).intValue(), (String) params[3]);
            // The String in slot 3 selects the template overload of getHtmlOutput.
            case 99001:
                return (getHtmlOutput(((Integer) params[2]).intValue(), //cubeview handle
                        ((String) params[3]))); //html filename
            // The two-argument call selects the overload returning plain level name strings.
            case 1581:

                return essOtlGetLevelNames(((Integer) params[2]).intValue(), (String) params[3]);
            // Reads the new password from slot 2 with no rights check; the session in this object
            // determines whose password changes.
            case 11111:
                changePassword((String) params[2]);
                break;
            // String slots 3 and 4 select the name-based overload of
            // essOtlAssociateAttributeMember.
            case 1671:
                essOtlAssociateAttributeMember(
                        ((Integer) params[2]).intValue(),
                        ((String) params[3]),
                        ((String) params[4]));
                break;

            // No arguments are read and no rights check is made.
            case 2701:
                closeAllClustersAndConnectionPools();
                break;
            // No arguments are read and no rights check is made.
            case 2700:
                openAllClustersAndConnectionPools();
                break;

            // Administrator check first; the two Booleans are auto-unboxed and the Object array
            // result is returned.
            case 2711:
                assertUserIsAdministrator();
                return syncSecurityStores(
                                (Boolean) params[2],          //req
                                (String) params[3],          //pid
                                (String) params[4],          //domainName
                                (String) params[5],          //user
                                (Boolean) params[6],         //ignore
                                (String) params[7],          //xml relative path
                                (String) params[8]            //exported domain name
                );

            // Administrator check first, then the source path and target path array.
            case 2712:
                assertUserIsAdministrator();
                syncCubeReplicas((String) params[2], (String[]) params[3]);
                break;

            // Administrator check first, then four strings from slots 2 to 5.
            case 2001: {
                assertUserIsAdministrator();
                rexec((String) params[2], (String) params[3],
                        (String) params[4], (String) params[5]);
                return null;
            }

            // Unboxes the view id explicitly, then four strings and the format table from slots 3
            // to 7.
            case 9900 :
                emailCubeViewOutput ( ((Integer)params[2]).intValue(),
                                      (String)params[3],
                                      (String)params[4],
                                      (String)params[5],
                                      (String)params[6],
                                      ((String[][])params[7]) );
            break;

            // Four slots select the shorter openCubeView overload; the int view id is reboxed.
            case 9311:
                return new Integer(openCubeView (  (String)params[2],
                                      (String)params[3],
                                      (String)params[4],
                                      ((Boolean)params[5]).booleanValue() ));

            // Both Integer handles are auto-unboxed.
            case 9111: //getChildMembers
                return getChildMembers((Integer)params[2], (Integer)params[3]);

            // Returns the member info array for the handle and the name.
            case 9112:
                return getSharedMembers((Integer)params[2], (String)params[3]);

            // Returns the String result for a Long, an Integer and the query text.
            case  2980: {
                return (essMainExecuteMdxQuery((Long) params[2],
                    (Integer) params[3],
                    (String) params[4]));
             }

            // Long context and the script text from slot 3.
            case 3100:
                essMainSetDefaultCalc((Long) params[2], // hContext
                        (String) params[3] // calcString
                );
                break;

            // Returns the request array for the context and three strings.
            case  3431: {
                return essMainListRequests((Long) params[2],
                    (String) params[3], (String) params[4], (String) params[5]);
            }

            // Long context and the request object from slot 3.
            case  3432: {
                essMainKillRequest((Long) params[2], (EssOlapRequest) params[3]);
                break;
            }

            // Eight strings are read from slots 2 to 9 and passed on in that order.
            case 27121:
                String srcSrvName = (String) params[2];
                String srcSrvPwd = (String) params[3];
                String srcAppName = (String) params[4];
                String srcDbName = (String) params[5];

                String destSrvName = (String) params[6];
                String destSrvPwd = (String) params[7];
                String destAppName = (String) params[8];
                String destDbName = (String) params[9];

                copyCubeAcrossServers(srcSrvName, srcSrvPwd, srcAppName, srcDbName,
                        destSrvName, destSrvPwd, destAppName, destDbName);
                break;
            // Six strings from slots 2 to 7 in the order copyApplicationAcrossServers packs them.
            case 27120:
                copyApplicationAcrossServers((String)params[2], // srcServer
                                             (String)params[3], // srcPassword
                                             (String)params[4], // srcApplication
                                             (String)params[5], // dstServer
                                             (String)params[6], // dstPassword
                                             (String)params[7] // dstApplication
                                            );
            break;

            // An unrecognised id is reported on standard output and the call returns null instead
            // of throwing.
            default: {
                System.out.println("Method not supported:" + methodId);
                break;
            }
        } // end switch

        // Shared exit for every case that breaks instead of returning a value.
        return null;
    }


    /**
     * Boxed form of METHOD_ID_signOn used as slot 0 of sign-on requests; the remaining operations
     * each declare the same triple of int id, display name and Integer.
     */
    public static final Integer METHOD_signOn = new Integer(1) ;

    /**
     * Sits far outside the low numbers; case 11111 of _invokeMethod and getNameForMethodId both
     * depend on this exact value.
     */
    public static final int METHOD_ID_changePassword = 11111 ;
    public static final String METHOD_NAME_changePassword = "change password";
    public static final Integer METHOD_changePassword = new Integer(METHOD_ID_changePassword) ;

    public static final int METHOD_ID_signOff = 2 ;
    public static final String METHOD_NAME_signOff = "sign off";
    public static final Integer METHOD_signOff = new Integer(METHOD_ID_signOff) ;

    public static final int METHOD_ID_rexec = 2001 ;
    public static final String METHOD_NAME_rexec = "remote exec";
    public static final Integer METHOD_rexec = new Integer(METHOD_ID_rexec) ;

    public static final int METHOD_ID_getAIMServicePropertyValue = 3 ;
    public static final String METHOD_NAME_getAIMServicePropertyValue = "get service property value";
    public static final Integer METHOD_getAIMServicePropertyValue = new Integer(METHOD_ID_getAIMServicePropertyValue) ;

    public static final int METHOD_ID_addServer = 7 ;
    public static final String METHOD_NAME_addServer = "add server";
    public static final Integer METHOD_addServer = new Integer(METHOD_ID_addServer) ;

    public static final int METHOD_ID_removeServer = 8 ;
    public static final String METHOD_NAME_removeServer = "remove server";
    public static final Integer METHOD_removeServer = new Integer(METHOD_ID_removeServer) ;

    public static final int METHOD_ID_getServerNames = 9 ;
    public static final String METHOD_NAME_getServerNames = "get server names";
    public static final Integer METHOD_getServerNames = new Integer(METHOD_ID_getServerNames) ;

    public static final int METHOD_ID_addUser = 10 ;
    public static final String METHOD_NAME_addUser = "add user";
    public static final Integer METHOD_addUser = new Integer(METHOD_ID_addUser) ;

    public static final int METHOD_ID_removeUser = 11 ;
    public static final String METHOD_NAME_removeUser = "remove user";
    public static final Integer METHOD_removeUser = new Integer(METHOD_ID_removeUser) ;

    public static final int METHOD_ID_getUserNames = 12 ;
    public static final String METHOD_NAME_getUserNames = "get user names";
    public static final Integer METHOD_getUserNames = new Integer(METHOD_ID_getUserNames) ;

    public static final int METHOD_ID_getUser = 13 ;
    public static final String METHOD_NAME_getUser = "get user properties";
    public static final Integer METHOD_getUser = new Integer(METHOD_ID_getUser) ;

    public static final int METHOD_ID_setUser = 14 ;
    public static final String METHOD_NAME_setUser = "set user properties";
    public static final Integer METHOD_setUser = new Integer(METHOD_ID_setUser) ;

    public static final int METHOD_ID_addDomain = 15 ;
    public static final String METHOD_NAME_addDomain = "add domain";
    public static final Integer METHOD_addDomain = new Integer(METHOD_ID_addDomain) ;

    public static final int METHOD_ID_getDomainProperties = 16 ;
    public static final String METHOD_NAME_getDomainProperties = "get domain properties";
    public static final Integer METHOD_getDomainProperties = new Integer(METHOD_ID_getDomainProperties) ;

    /**
     * Numbered 101, apart from the other domain ids 15 to 18, so anything that groups ids by range
     * has to treat it separately.
     */
    public static final int METHOD_ID_setDomainProperties = 101 ;
    public static final String METHOD_NAME_setDomainProperties = "set domain properties";
    public static final Integer METHOD_setDomainProperties = new Integer(METHOD_ID_setDomainProperties) ;

    public static final int METHOD_ID_removeDomain = 17 ;
    public static final String METHOD_NAME_removeDomain = "remove domain";
    public static final Integer METHOD_removeDomain = new Integer(METHOD_ID_removeDomain) ;

    public static final int METHOD_ID_getDomainNames = 18 ;
    public static final String METHOD_NAME_getDomainNames = "get domain names";
    public static final Integer METHOD_getDomainNames = new Integer(METHOD_ID_getDomainNames) ;

    public static final int METHOD_ID_addService = 19 ;
    public static final String METHOD_NAME_addService = "add service";
    public static final Integer METHOD_addService = new Integer(METHOD_ID_addService) ;

    public static final int METHOD_ID_removeService = 20 ;
    public static final String METHOD_NAME_removeService = "remove service";
    public static final Integer METHOD_removeService = new Integer(METHOD_ID_removeService) ;

    public static final int METHOD_ID_getServiceNames = 21 ;
    public static final String METHOD_NAME_getServiceNames = "get service names";
    public static final Integer METHOD_getServiceNames = new Integer(METHOD_ID_getServiceNames) ;

    public static final int METHOD_ID_getService = 22 ;
    public static final String METHOD_NAME_getService = "get service properties";
    public static final Integer METHOD_getService = new Integer(METHOD_ID_getService) ;

    public static final int METHOD_ID_setService = 23 ;
    public static final String METHOD_NAME_setService = "set service properties";
    public static final Integer METHOD_setService = new Integer(METHOD_ID_setService) ;

    public static final int METHOD_ID_addServiceComponent = 24 ;
    public static final String METHOD_NAME_addServiceComponent = "add service component";
    public static final Integer METHOD_addServiceComponent= new Integer(METHOD_ID_addServiceComponent) ;

    public static final int METHOD_ID_removeServiceComponent = 25 ;
    public static final String METHOD_NAME_removeServiceComponent = "remove service component";
    public static final Integer METHOD_removeServiceComponent = new Integer(METHOD_ID_removeServiceComponent) ;

    public static final int METHOD_ID_getServiceComponentNames = 26 ;
    public static final String METHOD_NAME_getServiceComponentNames = "get service component names";
    public static final Integer METHOD_getServiceComponentNames = new Integer(METHOD_ID_getServiceComponentNames) ;

    public static final int METHOD_ID_getIntegrationServiceComponentNames = 27 ;
    public static final String METHOD_NAME_getIntegrationServiceComponentNames = "get integration service component Names";
    public static final Integer METHOD_getIntegrationServiceComponentNames = new Integer(METHOD_ID_getIntegrationServiceComponentNames) ;

    /**
     * The cluster and connection pool ids use the 2700 range.
     */
    public static final int METHOD_ID_openAllClustersAndConnectionPools = 2700 ;
    public static final String METHOD_NAME_openAllClustersAndConnectionPools =
        "open all clusters and connection pools";
    public static final Integer METHOD_openAllClustersAndConnectionPools =
        new Integer(METHOD_ID_openAllClustersAndConnectionPools) ;

    public static final int METHOD_ID_closeAllClustersAndConnectionPools = 2701 ;
    public static final String METHOD_NAME_closeAllClustersAndConnectionPools =
        "close all clusters and connection pools";
    public static final Integer METHOD_closeAllClustersAndConnectionPools =
        new Integer(METHOD_ID_closeAllClustersAndConnectionPools) ;

    public static final int METHOD_ID_syncSecurityStores = 2711 ;
    public static final String METHOD_NAME_syncSecurityStores = "synchronize security stores";
    public static final Integer METHOD_syncSecurityStores = new Integer(METHOD_ID_syncSecurityStores) ;

    public static final int METHOD_ID_syncCubeReplicas = 2712 ;
    public static final String METHOD_NAME_syncCubeReplicas = "synchronize cube replicas";
    public static final Integer METHOD_syncCubeReplicas = new Integer(METHOD_ID_syncCubeReplicas) ;

    /**
     * 27120 and 27121 are five-digit ids; each appears again as a literal case label in
     * _invokeMethod and getNameForMethodId.
     */
    public static final int METHOD_ID_copyApplicationAcrossServers = 27120 ;
    public static final String METHOD_NAME_copyApplicationAcrossServers = "copy olap application across servers";
    public static final Integer METHOD_copyApplicationAcrossServers = new Integer(METHOD_ID_copyApplicationAcrossServers) ;

    public static final int METHOD_ID_copyCubeAcrossServers = 27121 ;
    public static final String METHOD_NAME_copyCubeAcrossServers = "copy cube across servers";
    public static final Integer METHOD_copyCubeAcrossServers = new Integer(METHOD_ID_copyCubeAcrossServers) ;

    public static final int METHOD_ID_openOutline = 86 ;
    public static final String METHOD_NAME_openOutline = "open cube outline";
    public static final Integer METHOD_openOutline = new Integer(METHOD_ID_openOutline) ;

    public static final int METHOD_ID_openOutlineQuery = 102 ;
    public static final String METHOD_NAME_openOutlineQuery = "open cube outline query";
    public static final Integer METHOD_openOutlineQuery = new Integer(METHOD_ID_openOutlineQuery) ;

    public static final int METHOD_ID_writeOutline = 87 ;
    public static final String METHOD_NAME_writeOutline = "write cube outline";
    public static final Integer METHOD_writeOutline = new Integer(METHOD_ID_writeOutline) ;

    public static final int METHOD_ID_restructureCube = 88 ;
    public static final String METHOD_NAME_restructureCube = "restructure cube";
    public static final Integer METHOD_restructureCube = new Integer(METHOD_ID_restructureCube) ;

    public static final int METHOD_ID_closeOutline = 89 ;
    public static final String METHOD_NAME_closeOutline = "close cube outline";
    public static final Integer METHOD_closeOutline = new Integer(METHOD_ID_closeOutline) ;

    public static final int METHOD_ID_createDimension = 90 ;
    public static final String METHOD_NAME_createDimension = "create dimension";
    public static final Integer METHOD_createDimension = new Integer(METHOD_ID_createDimension) ;

    public static final int METHOD_ID_getChildMemberNames = 91 ;
    public static final String METHOD_NAME_getChildMemberNames = "get child member names";
    public static final Integer METHOD_getChildMemberNames = new Integer(METHOD_ID_getChildMemberNames) ;

    /**
     * 9111 and 9112 sit apart from the other outline ids; the dispatcher and the name table both
     * use these literals.
     */
    public static final int METHOD_ID_getChildMembers = 9111 ;
    public static final String METHOD_NAME_getChildMembers = "get child members";
    public static final Integer METHOD_getChildMembers = new Integer(METHOD_ID_getChildMembers) ;

    public static final int METHOD_ID_getSharedMembers = 9112 ;
    public static final String METHOD_NAME_getSharedMembers = "get shared members";
    public static final Integer METHOD_getSharedMembers = new Integer(METHOD_ID_getSharedMembers) ;

    public static final int METHOD_ID_verifyOutline = 92 ;
    public static final String METHOD_NAME_verifyOutline = "verify cube outline";
    public static final Integer METHOD_verifyOutline = new Integer(METHOD_ID_verifyOutline) ;

    public static final int METHOD_ID_openCubeView = 93 ;
    public static final String METHOD_NAME_openCubeView = "open cube view";
    public static final Integer METHOD_openCubeView = new Integer(METHOD_ID_openCubeView) ;

    /**
     * Shares the display name "open cube view" with id 93, so getNameForMethodId returns the same
     * text for both requests.
     */
    public static final int METHOD_ID_openCubeViewForConnPool = 9311 ;
    public static final String METHOD_NAME_openCubeViewForConnPool = "open cube view";
    public static final Integer METHOD_openCubeViewForConnPool = new Integer(METHOD_ID_openCubeViewForConnPool) ;

    public static final int METHOD_ID_getCubeViewProperties = 94 ;
    public static final String METHOD_NAME_getCubeViewProperties = "get cube view properties";
    public static final Integer METHOD_getCubeViewProperties = new Integer(METHOD_ID_getCubeViewProperties) ;

    public static final int METHOD_ID_setCubeViewProperties = 95 ;
    public static final String METHOD_NAME_setCubeViewProperties = "set cube view properties";
    public static final Integer METHOD_setCubeViewProperties = new Integer(METHOD_ID_setCubeViewProperties) ;

    public static final int METHOD_ID_performCubeViewOperation = 96 ;
    public static final String METHOD_NAME_performCubeViewOperation = "perform cube view operation";
    public static final Integer METHOD_performCubeViewOperation = new Integer(METHOD_ID_performCubeViewOperation) ;

    public static final int METHOD_ID_getCubeViewResults = 98 ;
    public static final String METHOD_NAME_getCubeViewResults = "get cube view results";
    public static final Integer METHOD_getCubeViewResults = new Integer(METHOD_ID_getCubeViewResults) ;

    public static final int METHOD_ID_setGrid = 99 ;
    public static final String METHOD_NAME_setGrid = "set grid";
    public static final Integer METHOD_setGrid = new Integer(METHOD_ID_setGrid) ;

    public static final int METHOD_ID_emailCubeViewOutput = 9900 ;
    public static final String METHOD_NAME_emailCubeViewOutput = "email cube view output";
    public static final Integer METHOD_emailCubeViewOutput = new Integer(METHOD_ID_emailCubeViewOutput) ;

    /**
     * 99000 is the format-table form of getHtmlOutput and 99001 the template form; both map to
     * "get html output".
     */
    public static final int METHOD_ID_getHtmlOutput = 99000 ;
    public static final String METHOD_NAME_getHtmlOutput = "get html output";
    public static final Integer METHOD_getHtmlOutput = new Integer(METHOD_ID_getHtmlOutput) ;

    public static final int METHOD_ID_getHtmlOutput2 = 99001 ;
    public static final String METHOD_NAME_getHtmlOutput2 = "get html output";
    public static final Integer METHOD_getHtmlOutput2 = new Integer(METHOD_ID_getHtmlOutput2) ;

    public static final int METHOD_ID_closeCubeView = 100 ;
    public static final String METHOD_NAME_closeCubeView = "close cube view";
    public static final Integer METHOD_closeCubeView = new Integer(METHOD_ID_closeCubeView) ;

    // outline api
    public static final int METHOD_ID_essOtlGetOutlineInfo = 103 ;
    public static final String METHOD_NAME_essOtlGetOutlineInfo = "get outline information";
    public static final Integer METHOD_essOtlGetOutlineInfo = new Integer(METHOD_ID_essOtlGetOutlineInfo) ;

    public static final int METHOD_ID_essOtlSetOutlineInfo = 104 ;
    public static final String METHOD_NAME_essOtlSetOutlineInfo = "set outline information";
    public static final Integer METHOD_essOtlSetOutlineInfo = new Integer(METHOD_ID_essOtlSetOutlineInfo) ;

    public static final int METHOD_ID_essOtlSortChildren = 105 ;
    public static final String METHOD_NAME_essOtlSortChildren = "sort children";
    public static final Integer METHOD_essOtlSortChildren = new Integer(METHOD_ID_essOtlSortChildren) ;

    public static final int METHOD_ID_essOtlGenerateCurrencyOutline = 106 ;
    public static final String METHOD_NAME_essOtlGenerateCurrencyOutline= "generate currency outline";
    public static final Integer METHOD_essOtlGenerateCurrencyOutline = new Integer(METHOD_ID_essOtlGenerateCurrencyOutline) ;

    public static final int METHOD_ID_essOtlGetUpdateTime = 107 ;
    public static final String METHOD_NAME_essOtlGetUpdateTime= "get update time";
    public static final Integer METHOD_essOtlGetUpdateTime = new Integer(METHOD_ID_essOtlGetUpdateTime) ;

    public static final int METHOD_ID_essOtlAddMember = 108 ;
    public static final String METHOD_NAME_essOtlAddMember= "add member";
    public static final Integer METHOD_essOtlAddMember = new Integer(METHOD_ID_essOtlAddMember) ;

    public static final int METHOD_ID_essOtlAddDimension = 109 ;
    public static final String METHOD_NAME_essOtlAddDimension= "add dimension";
    public static final Integer METHOD_essOtlAddDimension = new Integer(METHOD_ID_essOtlAddDimension) ;

    public static final int METHOD_ID_essOtlDeleteMember = 110 ;
    public static final String METHOD_NAME_essOtlDeleteMember = "delete member";
    public static final Integer METHOD_essOtlDeleteMember = new Integer(METHOD_ID_essOtlDeleteMember) ;

    public static final int METHOD_ID_essOtlDeleteDimension = 111 ;
    public static final String METHOD_NAME_essOtlDeleteDimension = "delete dimension";
    public static final Integer METHOD_essOtlDeleteDimension = new Integer(METHOD_ID_essOtlDeleteDimension) ;

    public static final int METHOD_ID_essOtlRenameMember = 112 ;
    public static final String METHOD_NAME_essOtlRenameMember = "rename member";
    public static final Integer METHOD_essOtlRenameMember = new Integer(METHOD_ID_essOtlRenameMember) ;

    public static final int METHOD_ID_essOtlMoveMember = 113 ;
    public static final String METHOD_NAME_essOtlMoveMember = "move member";
    public static final Integer METHOD_essOtlMoveMember = new Integer(METHOD_ID_essOtlMoveMember) ;

    /**
     * Second id for the move operation, used by the name-based overload.
     */
    public static final int METHOD_ID_essOtlMoveMember2 = 11311 ;
    public static final String METHOD_NAME_essOtlMoveMember2 = "move member";
    public static final Integer METHOD_essOtlMoveMember2 = new Integer(METHOD_ID_essOtlMoveMember2) ;

    public static final int METHOD_ID_essOtlFindMember = 115 ;
    public static final String METHOD_NAME_essOtlFindMember = "find member";
    public static final Integer METHOD_essOtlFindMember = new Integer(METHOD_ID_essOtlFindMember) ;

    public static final int METHOD_ID_essOtlFindAlias = 116 ;
    public static final String METHOD_NAME_essOtlFindAlias = "find alias";
    public static final Integer METHOD_essOtlFindAlias = new Integer(METHOD_ID_essOtlFindAlias) ;

    public static final int METHOD_ID_essOtlGetMemberInfo = 117 ;
    public static final String METHOD_NAME_essOtlGetMemberInfo = "get member information";
    public static final Integer METHOD_essOtlGetMemberInfo = new Integer(METHOD_ID_essOtlGetMemberInfo) ;

    /**
     * 1170 and 1171 are four-digit ids within the outline group.
     */
    public static final int METHOD_ID_essOtlGetRelatedMemberNames = 1170 ;
    public static final String METHOD_NAME_essOtlGetRelatedMemberNames = "get related member names";
    public static final Integer METHOD_essOtlGetRelatedMemberNames =
        new Integer(METHOD_ID_essOtlGetRelatedMemberNames) ;

    public static final int METHOD_ID_essOtlGetMembers = 1171 ;
    public static final String METHOD_NAME_essOtlGetMembers = "get members";
    public static final Integer METHOD_essOtlGetMembers =
        new Integer(METHOD_ID_essOtlGetMembers) ;

    public static final int METHOD_ID_essOtlSetMemberInfo = 119 ;
    public static final String METHOD_NAME_essOtlSetMemberInfo = "set member information";
    public static final Integer METHOD_essOtlSetMemberInfo = new Integer(METHOD_ID_essOtlSetMemberInfo) ;

    public static final int METHOD_ID_essOtlGetFirstMember = 120 ;
    public static final String METHOD_NAME_essOtlGetFirstMember = "get first member";
    public static final Integer METHOD_essOtlGetFirstMember = new Integer(METHOD_ID_essOtlGetFirstMember) ;

    public static final int METHOD_ID_essOtlGetChild = 121 ;
    public static final String METHOD_NAME_essOtlGetChild = "get child";
    public static final Integer METHOD_essOtlGetChild = new Integer(METHOD_ID_essOtlGetChild) ;

    public static final int METHOD_ID_essOtlGetParent = 122 ;
    public static final String METHOD_NAME_essOtlGetParent = "get parent";
    public static final Integer METHOD_essOtlGetParent = new Integer(METHOD_ID_essOtlGetParent) ;

    public static final int METHOD_ID_essOtlGetNextSibling = 123 ;
    public static final String METHOD_NAME_essOtlGetNextSibling = "get next sibling";
    public static final Integer METHOD_essOtlGetNextSibling = new Integer(METHOD_ID_essOtlGetNextSibling) ;

    public static final int METHOD_ID_essOtlGetPrevSibling = 124 ;
    public static final String METHOD_NAME_essOtlGetPrevSibling = "get previous sibling";
    public static final Integer METHOD_essOtlGetPrevSibling = new Integer(METHOD_ID_essOtlGetPrevSibling) ;

    public static final int METHOD_ID_essOtlGetNextSharedMember = 125 ;
    public static final String METHOD_NAME_essOtlGetNextSharedMember = "get next shared member";
    public static final Integer METHOD_essOtlGetNextSharedMember = new Integer(METHOD_ID_essOtlGetNextSharedMember) ;

    public static final int METHOD_ID_essOtlGetMemberLastFormula = 126 ;
    public static final String METHOD_NAME_essOtlGetMemberLastFormula = "get member last formula";
    public static final Integer METHOD_essOtlGetMemberLastFormula = new Integer(METHOD_ID_essOtlGetMemberLastFormula) ;

    public static final int METHOD_ID_essOtlGetMemberFormula = 127 ;
    public static final String METHOD_NAME_essOtlGetMemberFormula = "get member formula";
    public static final Integer METHOD_essOtlGetMemberFormula = new Integer(METHOD_ID_essOtlGetMemberFormula) ;

    public static final int METHOD_ID_essOtlSetMemberFormula = 128 ;
    public static final String METHOD_NAME_essOtlSetMemberFormula = "set member formula";
    public static final Integer METHOD_essOtlSetMemberFormula = new Integer(METHOD_ID_essOtlSetMemberFormula) ;

    public static final int METHOD_ID_essOtlDeleteMemberFormula = 129 ;
    public static final String METHOD_NAME_essOtlDeleteMemberFormula = "delete member formula";
    public static final Integer METHOD_essOtlDeleteMemberFormula = new Integer(METHOD_ID_essOtlDeleteMemberFormula) ;

    public static final int METHOD_ID_essOtlGetMemberAlias = 130 ;
    public static final String METHOD_NAME_essOtlGetMemberAlias = "get member alias";
    public static final Integer METHOD_essOtlGetMemberAlias = new Integer(METHOD_ID_essOtlGetMemberAlias) ;

    public static final int METHOD_ID_essOtlSetMemberAlias = 131 ;
    public static final String METHOD_NAME_essOtlSetMemberAlias = "set member alias";
    public static final Integer METHOD_essOtlSetMemberAlias = new Integer(METHOD_ID_essOtlSetMemberAlias) ;

    public static final int METHOD_ID_essOtlDeleteMemberAlias = 132 ;
    public static final String METHOD_NAME_essOtlDeleteMemberAlias = "delete member alias";
    public static final Integer METHOD_essOtlDeleteMemberAlias = new Integer(METHOD_ID_essOtlDeleteMemberAlias) ;

    public static final int METHOD_ID_essOtlGetMemberCommentEx = 133 ;
    public static final String METHOD_NAME_essOtlGetMemberCommentEx = "get member comment";
    public static final Integer METHOD_essOtlGetMemberCommentEx = new Integer(METHOD_ID_essOtlGetMemberCommentEx) ;

    public static final int METHOD_ID_essOtlSetMemberCommentEx = 134 ;
    public static final String METHOD_NAME_essOtlSetMemberCommentEx = "set member comment";
    public static final Integer METHOD_essOtlSetMemberCommentEx =
        new Integer(METHOD_ID_essOtlSetMemberCommentEx) ;

    public static final int METHOD_ID_essOtlGetUserAttributes = 135 ;
    public static final String METHOD_NAME_essOtlGetUserAttributes = "get user attributes";
    public static final Integer METHOD_essOtlGetUserAttributes =
        new Integer(METHOD_ID_essOtlGetUserAttributes) ;

    public static final int METHOD_ID_essOtlSetUserAttribute = 136 ;
    public static final String METHOD_NAME_essOtlSetUserAttribute = "set user attribute";
    public static final Integer METHOD_essOtlSetUserAttribute =
        new Integer(METHOD_ID_essOtlSetUserAttribute) ;

    public static final int METHOD_ID_essOtlDeleteUserAttribute = 137 ;
    public static final String METHOD_NAME_essOtlDeleteUserAttribute = "delete user attribute";
    public static final Integer METHOD_essOtlDeleteUserAttribute =
        new Integer(METHOD_ID_essOtlDeleteUserAttribute) ;

    public static final int METHOD_ID_essOtlQueryMembers = 138 ;
    public static final String METHOD_NAME_essOtlQueryMembers = "query members";
    public static final Integer METHOD_essOtlQueryMembers =
        new Integer(METHOD_ID_essOtlQueryMembers) ;

    public static final int METHOD_ID_essOtlQueryMembersByName = 139 ;
    public static final String METHOD_NAME_essOtlQueryMembersByName = "query members by name";
    public static final Integer METHOD_essOtlQueryMembersByName =
        new Integer(METHOD_ID_essOtlQueryMembersByName) ;

    /**
     * The seven-argument query overload uses 1390; its name matches id 139.
     */
    public static final int METHOD_ID_essOtlQueryMembersByName2 = 1390 ;
    public static final String METHOD_NAME_essOtlQueryMembersByName2 = "query members by name";
    public static final Integer METHOD_essOtlQueryMembersByName2 =
        new Integer(METHOD_ID_essOtlQueryMembersByName2) ;

    public static final int METHOD_ID_essOtlQueryAttributes = 140 ;
    public static final String METHOD_NAME_essOtlQueryAttributes = "query attributes";
    public static final Integer METHOD_essOtlQueryAttributes =
        new Integer(METHOD_ID_essOtlQueryAttributes) ;

    /**
     * The matching name and boxed id for 141 are declared after the two private helpers below.
     */
    public static final int METHOD_ID_essOtlFreeMembers = 141 ;

    /**
     * Builds a message of the form "Cannot <methodName>. OLAP error (<code>): <text>", where the
     * text comes from EssErrorMessages.getOlapMessage for that code; for example ex_olap("load
     * cube", 42) gives "Cannot load cube. OLAP error (42): " followed by that lookup.
     */
    private EssException ex_olap (String methodName, int olapsvrcode) {
        return new EssException ("Cannot " + methodName + ". OLAP error ("
            + olapsvrcode + "): " + EssErrorMessages.getOlapMessage (olapsvrcode));
    }
    /**
     * Reads isRoleAdmin from the stored token, so the token has to be set through setPropertyValue
     * first; otherwise this throws NullPointerException rather than the access-denied
     * EssException.
     */
    private void assertUserIsAdministrator () throws EssException
    {
        if (m_accessToken.isRoleAdmin == false)
            throw new EssException ("Access is denied.");
    }

    static public final java.lang.String METHOD_NAME_essOtlFreeMembers = "free members";
    /**
     * Built from the literal 141 rather than from METHOD_ID_essOtlFreeMembers; the two have to
     * stay equal for essOtlFreeMembers requests to reach case 141.
     */
    static public final java.lang.Integer METHOD_essOtlFreeMembers 							= new Integer(141);
    
    /**
     * From here on each boxed id repeats its int value as a literal, so changing an id means
     * editing both numbers.
     */
    static public final int METHOD_ID_essOtlQueryMembersEx									= 142;
	static public final String METHOD_NAME_essOtlQueryMembersEx								= "query members";  
    static public final java.lang.Integer METHOD_essOtlQueryMembersEx 						= new Integer(142);	  
  
    static public final int METHOD_ID_essOtlGetMemberField									= 143;
    static public final String METHOD_NAME_essOtlGetMemberField								= "get member field";
    static public final java.lang.Integer METHOD_essOtlGetMemberField 						= new Integer(143);

    static public final int METHOD_ID_essOtlAddAliasCombination								= 144;
    static public final java.lang.String METHOD_NAME_essOtlAddAliasCombination				= "add alias combination";
    static public final java.lang.Integer METHOD_essOtlAddAliasCombination 				= new Integer(144);

    static public final int METHOD_ID_essOtlDeleteAliasCombination							= 145;
    static public final java.lang.String METHOD_NAME_essOtlDeleteAliasCombination			= "delete alias combination";
    static public final java.lang.Integer METHOD_essOtlDeleteAliasCombination 				= new Integer(145);

    /**
     * 175 sits out of order among the alias ids 144 to 146; case 175 in _invokeMethod is placed
     * after the attribute cases.
     */
    static public final int METHOD_ID_essOtlGetAliasCombinations							= 175;
    static public final java.lang.String METHOD_NAME_essOtlGetAliasCombinations				= "get alias combinations";
    static public final java.lang.Integer METHOD_essOtlGetAliasCombinations 				= new Integer(175);

    static public final int METHOD_ID_essOtlGetNextAliasCombination							= 146;
    static public final java.lang.String METHOD_NAME_essOtlGetNextAliasCombination			= "get next alias combination";
    static public final java.lang.Integer METHOD_essOtlGetNextAliasCombination 				= new Integer(146);

    static public final int METHOD_ID_essOtlCreateAliasTable								= 147;
    static public final java.lang.String METHOD_NAME_essOtlCreateAliasTable					= "create alias table";
    static public final java.lang.Integer METHOD_essOtlCreateAliasTable 					= new Integer(147);

    static public final int METHOD_ID_essOtlCopyAliasTable									= 148;
    static public final java.lang.String METHOD_NAME_essOtlCopyAliasTable					= "copy alias table";
    static public final java.lang.Integer METHOD_essOtlCopyAliasTable 						= new Integer(148);

    static public final int METHOD_ID_essOtlRenameAliasTable								= 149;
    static public final java.lang.String METHOD_NAME_essOtlRenameAliasTable					= "rename alias table";
    static public final java.lang.Integer METHOD_essOtlRenameAliasTable 					= new Integer(149);

    static public final int METHOD_ID_essOtlClearAliasTable									= 150;
    static public final java.lang.String METHOD_NAME_essOtlClearAliasTable					= "clear alias table";
    static public final java.lang.Integer METHOD_essOtlClearAliasTable 						= new Integer(150);

    static public final int METHOD_ID_essOtlDeleteAliasTable								= 151;
    static public final java.lang.String METHOD_NAME_essOtlDeleteAliasTable					= "delete alias table";
    static public final java.lang.Integer METHOD_essOtlDeleteAliasTable 					= new Integer(151);

    static public final int METHOD_ID_essOtlSetGenName										= 152;
    static public final java.lang.String METHOD_NAME_essOtlSetGenName						= "set generation name";
    static public final java.lang.Integer METHOD_essOtlSetGenName 							= new Integer(152);

    static public final int METHOD_ID_essOtlGetGenName										= 153;
    static public final java.lang.String METHOD_NAME_essOtlGetGenName						= "get generation name";
    static public final java.lang.Integer METHOD_essOtlGetGenName 							= new Integer(153);

    static public final int METHOD_ID_essOtlGetGenNames										= 154;
    static public final java.lang.String METHOD_NAME_essOtlGetGenNames						= "get generation names";
    static public final java.lang.Integer METHOD_essOtlGetGenNames 							= new Integer(154);

    /**
     * 1541 is the two-argument generation names form, distinct from 154.
     */
    static public final int METHOD_ID_essOtlGetGenNames2									= 1541;
    static public final java.lang.String METHOD_NAME_essOtlGetGenNames2						= "get generation names";
    static public final java.lang.Integer METHOD_essOtlGetGenNames2 						= new Integer(1541);

    static public final int METHOD_ID_essOtlDeleteGenName									= 155;
    static public final java.lang.String METHOD_NAME_essOtlDeleteGenName					= "delete generation name";
    static public final java.lang.Integer METHOD_essOtlDeleteGenName 						= new Integer(155);

    static public final int METHOD_ID_essOtlSetLevelName									= 156;
    static public final java.lang.String METHOD_NAME_essOtlSetLevelName						= "set level name";
    static public final java.lang.Integer METHOD_essOtlSetLevelName 						= new Integer(156);

    static public final int METHOD_ID_essOtlGetLevelName									= 157;
    static public final java.lang.String METHOD_NAME_essOtlGetLevelName						= "get level name";
    static public final java.lang.Integer METHOD_essOtlGetLevelName 						= new Integer(157);

    static public final int METHOD_ID_essOtlGetLevelNames									= 158;
    static public final java.lang.String METHOD_NAME_essOtlGetLevelNames					= "get level names";
    static public final java.lang.Integer METHOD_essOtlGetLevelNames 						= new Integer(158);

    /**
     * 1581 is the two-argument level names form, distinct from 158.
     */
    static public final int METHOD_ID_essOtlGetLevelNames2									= 1581;
    static public final java.lang.String METHOD_NAME_essOtlGetLevelNames2					= "get level names";
    static public final java.lang.Integer METHOD_essOtlGetLevelNames2 						= new Integer(1581);

    static public final int METHOD_ID_essOtlDeleteLevelName									= 159;
    static public final java.lang.String METHOD_NAME_essOtlDeleteLevelName					= "delete level name";
    static public final java.lang.Integer METHOD_essOtlDeleteLevelName 						= new Integer(159);

    static public final int METHOD_ID_essOtlGetDimensionUserAttributes						= 160;
    static public final java.lang.String METHOD_NAME_essOtlGetDimensionUserAttributes		= "get dimension user attributes";
    static public final java.lang.Integer METHOD_essOtlGetDimensionUserAttributes 			= new Integer(160);

    static public final int METHOD_ID_essOtlGetAssociatedAttributesInfo						= 161;
    static public final java.lang.String METHOD_NAME_essOtlGetAssociatedAttributesInfo		= "get associated attributes info";
    static public final java.lang.Integer METHOD_essOtlGetAssociatedAttributesInfo 			= new Integer(161);

    static public final int METHOD_ID_essOtlGetDTSMemberAlias								= 162;
    static public final java.lang.String METHOD_NAME_essOtlGetDTSMemberAlias				= "get DTS member alias";
    static public final java.lang.Integer METHOD_essOtlGetDTSMemberAlias 					= new Integer(162);

    static public final int METHOD_ID_essOtlSetDTSMemberAlias								= 163;
    static public final java.lang.String METHOD_NAME_essOtlSetDTSMemberAlias				= "set DTS member alias";
    static public final java.lang.Integer METHOD_essOtlSetDTSMemberAlias 					= new Integer(163);

    static public final int METHOD_ID_essOtlDeleteDTSMemberAlias							= 164;
    static public final java.lang.String METHOD_NAME_essOtlDeleteDTSMemberAlias				= "delete DTS member alias";
    static public final java.lang.Integer METHOD_essOtlDeleteDTSMemberAlias 				= new Integer(164);

    static public final int METHOD_ID_essOtlEnableDTSMember									= 165;
    static public final java.lang.String METHOD_NAME_essOtlEnableDTSMember					= "enable DTS member";
    static public final java.lang.Integer METHOD_essOtlEnableDTSMember 						= new Integer(165);

    static public final int METHOD_ID_essOtlGetEnabledDTSMembers							= 166;
    static public final java.lang.String METHOD_NAME_essOtlGetEnabledDTSMembers				= "get enabled DTS members";
    static public final java.lang.Integer METHOD_essOtlGetEnabledDTSMembers 				= new Integer(166);

    static public final int METHOD_ID_essOtlAssociateAttributeMember						= 167;
    static public final java.lang.String METHOD_NAME_essOtlAssociateAttributeMember			= "associate attribute member";
    static public final java.lang.Integer METHOD_essOtlAssociateAttributeMember 			= new Integer(167);

    /**
     * 1671 is the name-based association form, distinct from 167.
     */
    static public final int METHOD_ID_essOtlAssociateAttributeMember2						= 1671;
    static public final java.lang.String METHOD_NAME_essOtlAssociateAttributeMember2		= "associate attribute member";
    static public final java.lang.Integer METHOD_essOtlAssociateAttributeMember2 			= new Integer(1671);

    static public final int METHOD_ID_essOtlDisassociateAttributeMember						= 168;
    static public final java.lang.String METHOD_NAME_essOtlDisassociateAttributeMember		= "disassociate attribute member";
    static public final java.lang.Integer METHOD_essOtlDisassociateAttributeMember 			= new Integer(168);

    static public final int METHOD_ID_essOtlAssociateAttributeDimension						= 169;
    static public final java.lang.String METHOD_NAME_essOtlAssociateAttributeDimension		= "associate attribute dimension";
    static public final java.lang.Integer METHOD_essOtlAssociateAttributeDimension 			= new Integer(169);

    static public final int METHOD_ID_essOtlDisassociateAttributeDimension					= 170;
    static public final java.lang.String METHOD_NAME_essOtlDisassociateAttributeDimension	= "disassociate attribute dimension";
    static public final java.lang.Integer METHOD_essOtlDisassociateAttributeDimension 		= new Integer(170);

    static public final int METHOD_ID_essOtlGetAssociatedAttributes							= 171;
    static public final java.lang.String METHOD_NAME_essOtlGetAssociatedAttributes			= "get associated attributes";
    static public final java.lang.Integer METHOD_essOtlGetAssociatedAttributes 				= new Integer(171);

    static public final int METHOD_ID_essOtlGetAttributeSpecifications						= 172;
    static public final java.lang.String METHOD_NAME_essOtlGetAttributeSpecifications		= "get attribute specifications";
    static public final java.lang.Integer METHOD_essOtlGetAttributeSpecifications 			= new Integer(172);

    static public final int METHOD_ID_essOtlSetAttributeSpecifications						= 173;
    static public final java.lang.String METHOD_NAME_essOtlSetAttributeSpecifications		= "set attribute specifications";
    static public final java.lang.Integer METHOD_essOtlSetAttributeSpecifications 			= new Integer(173);

    static public final int METHOD_ID_essOtlFindAttributeMembers							= 174;
    static public final java.lang.String METHOD_NAME_essOtlFindAttributeMembers				= "find attribute members";
    static public final java.lang.Integer METHOD_essOtlFindAttributeMembers 				= new Integer(174);

    /**
     * Ids 176 to 187 cover login, logout, contexts, version and log operations.
     */
    static public final int METHOD_ID_essMainLogin											= 176;
    static public final java.lang.String METHOD_NAME_essMainLogin							= "connect to olap service";
    static public final java.lang.Integer METHOD_essMainLogin 								= new Integer(176);

    static public final int METHOD_ID_essMainLogout											= 177;
    static public final java.lang.String METHOD_NAME_essMainLogout							= "disconnect from olap service";
    static public final java.lang.Integer METHOD_essMainLogout 								= new Integer(177);

    static public final int METHOD_ID_essMainCreateLocalContext								= 178;
    static public final java.lang.String METHOD_NAME_essMainCreateLocalContext				= "create local context";
    static public final java.lang.Integer METHOD_essMainCreateLocalContext 					= new Integer(178);

    static public final int METHOD_ID_essMainDeleteLocalContext								= 179;
    static public final java.lang.String METHOD_NAME_essMainDeleteLocalContext				= "delete local context";
    static public final java.lang.Integer METHOD_essMainDeleteLocalContext 					= new Integer(179);

    static public final int METHOD_ID_essMainGetAPIVersion									= 180;
    static public final java.lang.String METHOD_NAME_essMainGetAPIVersion					= "get C-API version";
    static public final java.lang.Integer METHOD_essMainGetAPIVersion 						= new Integer(180);

    static public final int METHOD_ID_essMainGetVersion										= 181;
    static public final java.lang.String METHOD_NAME_essMainGetVersion						= "get olap server version";
    static public final java.lang.Integer METHOD_essMainGetVersion 							= new Integer(181);

    static public final int METHOD_ID_essMainLoginAndGetAppCubeNames						= 182;
    static public final java.lang.String METHOD_NAME_essMainLoginAndGetAppCubeNames			= "connect and get app/cube names";
    static public final java.lang.Integer METHOD_essMainLoginAndGetAppCubeNames 			= new Integer(182);

    static public final int METHOD_ID_essMainLoginSetPassword								= 183;
    static public final java.lang.String METHOD_NAME_essMainLoginSetPassword				= "connect and set password";
    static public final java.lang.Integer METHOD_essMainLoginSetPassword 					= new Integer(183);

    static public final int METHOD_ID_essMainLogoutUser										= 184;
    static public final java.lang.String METHOD_NAME_essMainLogoutUser						= "disconnect user";
    static public final java.lang.Integer METHOD_essMainLogoutUser 							= new Integer(184);

    static public final int METHOD_ID_essMainLogSize										= 185;
    static public final java.lang.String METHOD_NAME_essMainLogSize							= "get log size";
    static public final java.lang.Integer METHOD_essMainLogSize 							= new Integer(185);

    static public final int METHOD_ID_essMainShutdownServer									= 186;
    static public final java.lang.String METHOD_NAME_essMainShutdownServer					= "shutdown server";
    static public final java.lang.Integer METHOD_essMainShutdownServer 						= new Integer(186);

    static public final int METHOD_ID_essMainValidateHCtx									= 187;
    static public final java.lang.String METHOD_NAME_essMainValidateHCtx					= "validate context";
    static public final java.lang.Integer METHOD_essMainValidateHCtx 						= new Integer(187);

    static public final int METHOD_ID_essMainWriteToLogFile									= 188;
    static public final java.lang.String METHOD_NAME_essMainWriteToLogFile					= "write to log file";
    static public final java.lang.Integer METHOD_essMainWriteToLogFile 						= new Integer(188);

    /**
     * Ids 189 to 198 cover aliases and the active application and cube.
     */
    static public final int METHOD_ID_essMainListAliases									= 189;
    static public final java.lang.String METHOD_NAME_essMainListAliases						= "list aliases";
    static public final java.lang.Integer METHOD_essMainListAliases 						= new Integer(189);

    static public final int METHOD_ID_essMainLoadAlias										= 190;
    static public final java.lang.String METHOD_NAME_essMainLoadAlias						= "load alias";
    static public final java.lang.Integer METHOD_essMainLoadAlias 							= new Integer(190);

    static public final int METHOD_ID_essMainGetAlias										= 191;
    static public final java.lang.String METHOD_NAME_essMainGetAlias						= "get alias";
    static public final java.lang.Integer METHOD_essMainGetAlias 							= new Integer(191);

    static public final int METHOD_ID_essMainSetAlias										= 192;
    static public final java.lang.String METHOD_NAME_essMainSetAlias						= "set alias";
    static public final java.lang.Integer METHOD_essMainSetAlias 							= new Integer(192);

    static public final int METHOD_ID_essMainDisplayAlias									= 193;
    static public final java.lang.String METHOD_NAME_essMainDisplayAlias					= "display alias";
    static public final java.lang.Integer METHOD_essMainDisplayAlias 						= new Integer(193);

    static public final int METHOD_ID_essMainRemoveAlias									= 194;
    static public final java.lang.String METHOD_NAME_essMainRemoveAlias						= "remove alias";
    static public final java.lang.Integer METHOD_essMainRemoveAlias 						= new Integer(194);

    static public final int METHOD_ID_essMainClearAliases									= 195;
    static public final java.lang.String METHOD_NAME_essMainClearAliases					= "clear aliases";
    static public final java.lang.Integer METHOD_essMainClearAliases 						= new Integer(195);

    static public final int METHOD_ID_essMainGetActive										= 196;
    static public final java.lang.String METHOD_NAME_essMainGetActive						= "get active application/cube";
    static public final java.lang.Integer METHOD_essMainGetActive 							= new Integer(196);

    static public final int METHOD_ID_essMainSetActive										= 197;
    static public final java.lang.String METHOD_NAME_essMainSetActive						= "set active application/cube";
    static public final java.lang.Integer METHOD_essMainSetActive 							= new Integer(197);

    static public final int METHOD_ID_essMainClearActive									= 198;
    static public final java.lang.String METHOD_NAME_essMainClearActive						= "clear active application/cube";
    static public final java.lang.Integer METHOD_essMainClearActive 						= new Integer(198);

    /**
     * Ids 199 to 209 cover application management.
     */
    static public final int METHOD_ID_essMainListApplications								= 199;
    static public final java.lang.String METHOD_NAME_essMainListApplications				= "list olap applications";
    static public final java.lang.Integer METHOD_essMainListApplications 					= new Integer(199);

    static public final int METHOD_ID_essMainCreateApplication								= 200;
    static public final java.lang.String METHOD_NAME_essMainCreateApplication				= "create olap application";
    static public final java.lang.Integer METHOD_essMainCreateApplication 					= new Integer(200);

    static public final int METHOD_ID_essMainDeleteApplication								= 201;
    static public final java.lang.String METHOD_NAME_essMainDeleteApplication				= "delete olap application";
    static public final java.lang.Integer METHOD_essMainDeleteApplication 					= new Integer(201);

    static public final int METHOD_ID_essMainRenameApplication								= 202;
    static public final java.lang.String METHOD_NAME_essMainRenameApplication				= "rename olap application";
    static public final java.lang.Integer METHOD_essMainRenameApplication 					= new Integer(202);

    static public final int METHOD_ID_essMainCopyApplication								= 203;
    static public final java.lang.String METHOD_NAME_essMainCopyApplication					= "copy olap application";
    static public final java.lang.Integer METHOD_essMainCopyApplication 					= new Integer(203);

    static public final int METHOD_ID_essMainGetApplicationInfoEx							= 204;
    static public final java.lang.String METHOD_NAME_essMainGetApplicationInfoEx			= "get olap application information Ex";
    static public final java.lang.Integer METHOD_essMainGetApplicationInfoEx 				= new Integer(204);

    static public final int METHOD_ID_essMainGetApplicationState							= 205;
    static public final java.lang.String METHOD_NAME_essMainGetApplicationState				= "get olap application state";
    static public final java.lang.Integer METHOD_essMainGetApplicationState 				= new Integer(205);

    static public final int METHOD_ID_essMainSetApplicationState							= 206;
    static public final java.lang.String METHOD_NAME_essMainSetApplicationState				= "set olap application state";
    static public final java.lang.Integer METHOD_essMainSetApplicationState 				= new Integer(206);

    static public final int METHOD_ID_essMainGetApplicationInfo								= 207;
    static public final java.lang.String METHOD_NAME_essMainGetApplicationInfo				= "get olap application Information";
    static public final java.lang.Integer METHOD_essMainGetApplicationInfo 					= new Integer(207);

    static public final int METHOD_ID_essMainLoadApplication								= 208;
    static public final java.lang.String METHOD_NAME_essMainLoadApplication					= "load/start olap application";
    static public final java.lang.Integer METHOD_essMainLoadApplication 					= new Integer(208);

    static public final int METHOD_ID_essMainUnloadApplication								= 209;
    static public final java.lang.String METHOD_NAME_essMainUnloadApplication				= "unload/stop olap application";
    static public final java.lang.Integer METHOD_essMainUnloadApplication 					= new Integer(209);

    static public final int METHOD_ID_essMainCheckAttributes								= 210;
    static public final java.lang.String METHOD_NAME_essMainCheckAttributes					= "check attributes";
    static public final java.lang.Integer METHOD_essMainCheckAttributes 					= new Integer(210);

    static public final int METHOD_ID_essMainGetAssociatedAttributesInfo					= 211;
    static public final java.lang.String METHOD_NAME_essMainGetAssociatedAttributesInfo		= "get associated attributes information";
    static public final java.lang.Integer METHOD_essMainGetAssociatedAttributesInfo 		= new Integer(211);

    static public final int METHOD_ID_essMainGetAttributeInfo								= 212;
    static public final java.lang.String METHOD_NAME_essMainGetAttributeInfo					= "get attribute information";
    static public final java.lang.Integer METHOD_essMainGetAttributeInfo 					= new Integer(212);

    static public final int METHOD_ID_essMainGetAttributeSpecifications						= 213;
    static public final java.lang.String METHOD_NAME_essMainGetAttributeSpecifications			= "get attribute specifications";
    static public final java.lang.Integer METHOD_essMainGetAttributeSpecifications 			= new Integer(213);

    /**
     * Ids 214 to 237 cover data load and cube management.
     */
    static public final int METHOD_ID_essMainBeginDataload									= 214;
    static public final java.lang.String METHOD_NAME_essMainBeginDataload					= "begin data load";
    static public final java.lang.Integer METHOD_essMainBeginDataload 						= new Integer(214);

    static public final int METHOD_ID_essMainClearDatabase									= 215;
    static public final java.lang.String METHOD_NAME_essMainClearDatabase					= "clear cube data";
    static public final java.lang.Integer METHOD_essMainClearDatabase 						= new Integer(215);

    static public final int METHOD_ID_essMainCopyDatabase									= 216;
    static public final java.lang.String METHOD_NAME_essMainCopyDatabase					= "copy cube";
    static public final java.lang.Integer METHOD_essMainCopyDatabase 						= new Integer(216);

    static public final int METHOD_ID_essMainCreateDatabase									= 217;
    static public final java.lang.String METHOD_NAME_essMainCreateDatabase					= "create cube";
    static public final java.lang.Integer METHOD_essMainCreateDatabase 						= new Integer(217);

    static public final int METHOD_ID_essMainDeleteDatabase									= 218;
    static public final java.lang.String METHOD_NAME_essMainDeleteDatabase					= "delete cube";
    static public final java.lang.Integer METHOD_essMainDeleteDatabase 						= new Integer(218);

    static public final int METHOD_ID_essMainEndDataload									= 219;
    static public final java.lang.String METHOD_NAME_essMainEndDataload						= "end dataload";
    static public final java.lang.Integer METHOD_essMainEndDataload 						= new Integer(219);

    static public final int METHOD_ID_essMainGetCurrencyRateInfo							= 220;
    static public final java.lang.String METHOD_NAME_essMainGetCurrencyRateInfo				= "get currency rate information";
    static public final java.lang.Integer METHOD_essMainGetCurrencyRateInfo 				= new Integer(220);

    static public final int METHOD_ID_essMainGetDatabaseInfo								= 221;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseInfo					= "get cube information";
    static public final java.lang.Integer METHOD_essMainGetDatabaseInfo 					= new Integer(221);

    static public final int METHOD_ID_essMainGetDatabaseNote								= 222;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseNote					= "get cube note";
    static public final java.lang.Integer METHOD_essMainGetDatabaseNote 					= new Integer(222);

    static public final int METHOD_ID_essMainGetDatabaseState								= 223;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseState				= "get cube state";
    static public final java.lang.Integer METHOD_essMainGetDatabaseState 					= new Integer(223);

    static public final int METHOD_ID_essMainGetDatabaseStats								= 224;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseStats				= "get cube statistics";
    static public final java.lang.Integer METHOD_essMainGetDatabaseStats 					= new Integer(224);

    static public final int METHOD_ID_essMainListCurrencyDatabases							= 225;
    static public final java.lang.String METHOD_NAME_essMainListCurrencyDatabases			= "list currency cubes";


    /**
     * Built from the literal 225, matching METHOD_ID_essMainListCurrencyDatabases above.
     */
    public final static Integer METHOD_essMainListCurrencyDatabases = new Integer(225); //$NON-NLS-1$

    public final static int METHOD_ID_essMainListDatabases = 226;
    public final static String METHOD_NAME_essMainListDatabases = "list cubes"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListDatabases = new Integer(226);

    public final static int METHOD_ID_essMainLoadDatabase = 227;
    public final static String METHOD_NAME_essMainLoadDatabase = "load cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLoadDatabase = new Integer(227);

    public final static int METHOD_ID_essMainRenameDatabase = 228;
    public final static String METHOD_NAME_essMainRenameDatabase = "rename cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainRenameDatabase = new Integer(228);

    public final static int METHOD_ID_essMainSetDatabaseNote = 229;
    public final static String METHOD_NAME_essMainSetDatabaseNote = "set cube note"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDatabaseNote = new Integer(229);

    public final static int METHOD_ID_essMainSetDatabaseState = 230;
    public final static String METHOD_NAME_essMainSetDatabaseState = "set cube state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDatabaseState = new Integer(230);

    public final static int METHOD_ID_essMainUnloadDatabase = 231;
    public final static String METHOD_NAME_essMainUnloadDatabase = "unload cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUnloadDatabase = new Integer(231);

    public final static int METHOD_ID_essMainValidateDB = 232;
    public final static String METHOD_NAME_essMainValidateDB = "validate cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainValidateDB = new Integer(232);

    public final static int METHOD_ID_essMainQueryDatabaseMembers = 233;
    public final static String METHOD_NAME_essMainQueryDatabaseMembers = "query cube members"; //$NON-NLS-1$
    public final static Integer METHOD_essMainQueryDatabaseMembers = new Integer(233);

    public final static int METHOD_ID_essMainCheckMemberName = 234;
    public final static String METHOD_NAME_essMainCheckMemberName = "check member name"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCheckMemberName = new Integer(234);

    public final static int METHOD_ID_essMainGetMemberInfo = 235;
    public final static String METHOD_NAME_essMainGetMemberInfo = "get member information"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetMemberInfo = new Integer(235);

    public final static int METHOD_ID_essMainGetMemberCalc = 236;
    public final static String METHOD_NAME_essMainGetMemberCalc = "get member calc"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetMemberCalc = new Integer(236);

    public final static int METHOD_ID_essMainGetDimensionInfo = 237;
    public final static String METHOD_NAME_essMainGetDimensionInfo = "get dimension information"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetDimensionInfo = new Integer(237);

    /**
     * Ids 238 to 249 cover dimension builds, archives, calc, export, import and report files.
     */
    public final static int METHOD_ID_essMainBuildDimension = 238;
    public final static String METHOD_NAME_essMainBuildDimension = "build dimension"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBuildDimension = new Integer(238);

    public final static int METHOD_ID_essMainBuildDimFile = 239;
    public final static String METHOD_NAME_essMainBuildDimFile = "build dimension file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBuildDimFile = new Integer(239);

    public final static int METHOD_ID_essMainBuildDimStart = 240;
    public final static String METHOD_NAME_essMainBuildDimStart = "start dimension build"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBuildDimStart = new Integer(240);

    public final static int METHOD_ID_essMainArchiveBegin = 241;
    public final static String METHOD_NAME_essMainArchiveBegin = "begin archive"; //$NON-NLS-1$
    public final static Integer METHOD_essMainArchiveBegin = new Integer(241);

    public final static int METHOD_ID_essMainArchiveEnd = 242;
    public final static String METHOD_NAME_essMainArchiveEnd = "end archive"; //$NON-NLS-1$
    public final static Integer METHOD_essMainArchiveEnd = new Integer(242);

    public final static int METHOD_ID_essMainCalcFile = 243;
    public final static String METHOD_NAME_essMainCalcFile = "calculate file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCalcFile = new Integer(243);

    public final static int METHOD_ID_essMainExportToFile = 244;
    public final static String METHOD_NAME_essMainExportToFile = "export to file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainExportToFile = new Integer(244);

    public final static int METHOD_ID_essMainImportToRalnetia = 245;
    public final static String METHOD_NAME_essMainImportToRalnetia = "import to cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainImportToRalnetia = new Integer(245);

    public final static int METHOD_ID_essMainListDbFiles = 246;
    public final static String METHOD_NAME_essMainListDbFiles = "list cube files"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListDbFiles = new Integer(246);

    public final static int METHOD_ID_essMainReportFile = 247;
    public final static String METHOD_NAME_essMainReportFile = "report file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainReportFile = new Integer(247);

    public final static int METHOD_ID_essMainSetDefaultCalcFile = 248;
    public final static String METHOD_NAME_essMainSetDefaultCalcFile = "set default calc file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDefaultCalcFile = new Integer(248);

    public final static int METHOD_ID_essMainUpdateFile = 249;
    public final static String METHOD_NAME_essMainUpdateFile = "update file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUpdateFile = new Integer(249);

    /**
     * Ids 250 to 259 cover groups.
     */
    public final static int METHOD_ID_essMainListGroups = 250;
    public final static String METHOD_NAME_essMainListGroups = "list groups"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListGroups = new Integer(250);

    public final static int METHOD_ID_essMainCreateGroup = 251;
    public final static String METHOD_NAME_essMainCreateGroup = "create group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCreateGroup = new Integer(251);

    public final static int METHOD_ID_essMainDeleteGroup = 252;
    public final static String METHOD_NAME_essMainDeleteGroup = "delete group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteGroup = new Integer(252);

    public final static int METHOD_ID_essMainRenameGroup = 253;
    public final static String METHOD_NAME_essMainRenameGroup = "rename group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainRenameGroup = new Integer(253);

    public final static int METHOD_ID_essMainGetGroup = 254;
    public final static String METHOD_NAME_essMainGetGroup = "get group properties"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetGroup = new Integer(254);

    public final static int METHOD_ID_essMainSetGroup = 255;
    public final static String METHOD_NAME_essMainSetGroup = "set group properties"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetGroup = new Integer(255);

    public final static int METHOD_ID_essMainGetGroupList = 256;
    public final static String METHOD_NAME_essMainGetGroupList = "list groups"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetGroupList = new Integer(256);

    public final static int METHOD_ID_essMainSetGroupList = 257;
    public final static String METHOD_NAME_essMainSetGroupList = "set group list"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetGroupList = new Integer(257);

    public final static int METHOD_ID_essMainAddToGroup = 258;
    public final static String METHOD_NAME_essMainAddToGroup = "add to group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainAddToGroup = new Integer(258);

    public final static int METHOD_ID_essMainDeleteFromGroup = 259;
    public final static String METHOD_NAME_essMainDeleteFromGroup = "delete from group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteFromGroup = new Integer(259);

    /**
     * Ids 260 to 267 cover linked reporting objects.
     */
    public final static int METHOD_ID_essMainLROAddObject = 260;
    public final static String METHOD_NAME_essMainLROAddObject = "add lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROAddObject = new Integer(260);

    public final static int METHOD_ID_essMainLRODeleteCellObjects = 261;
    public final static String METHOD_NAME_essMainLRODeleteCellObjects = "delete lro objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLRODeleteCellObjects = new Integer(261);

    public final static int METHOD_ID_essMainLRODeleteObject = 262;
    public final static String METHOD_NAME_essMainLRODeleteObject = "delete lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLRODeleteObject = new Integer(262);

    public final static int METHOD_ID_essMainLROGetCatalog = 263;
    public final static String METHOD_NAME_essMainLROGetCatalog = "get lro catalog"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROGetCatalog = new Integer(263);

    public final static int METHOD_ID_essMainLROGetObject = 264;
    public final static String METHOD_NAME_essMainLROGetObject = "get lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROGetObject = new Integer(264);

    public final static int METHOD_ID_essMainLROListObjects = 265;
    public final static String METHOD_NAME_essMainLROListObjects = "list lro objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROListObjects = new Integer(265);

    public final static int METHOD_ID_essMainLROPurgeObjects = 266;
    public final static String METHOD_NAME_essMainLROPurgeObjects = "purge lro objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROPurgeObjects = new Integer(266);

    public final static int METHOD_ID_essMainLROUpdateObject = 267;
    public final static String METHOD_NAME_essMainLROUpdateObject = "update lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROUpdateObject = new Integer(267);

    public final static int METHOD_ID_essMainCreateLocationAlias = 268;
    public final static String METHOD_NAME_essMainCreateLocationAlias = "create location alias"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCreateLocationAlias = new Integer(268);

    public final static int METHOD_ID_essMainDeleteLocationAlias = 269;
    public final static String METHOD_NAME_essMainDeleteLocationAlias = "delete location alias"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteLocationAlias = new Integer(269);

    public final static int METHOD_ID_essMainGetLocationAliasList = 270;
    public final static String METHOD_NAME_essMainGetLocationAliasList = "get location alias list"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetLocationAliasList = new Integer(270);

    public final static int METHOD_ID_essMainGetProcessState = 271;
    public final static String METHOD_NAME_essMainGetProcessState = "get process state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetProcessState = new Integer(271);

    public final static int METHOD_ID_essMainCancelProcess = 272;
    public final static String METHOD_NAME_essMainCancelProcess = "cancel process"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCancelProcess = new Integer(272);

    public final static int METHOD_ID_essMainGetLogFile = 273;
    public final static String METHOD_NAME_essMainGetLogFile = "get log file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetLogFile = new Integer(273);

    public final static int METHOD_ID_essMainDeleteLogFile = 274;
    public final static String METHOD_NAME_essMainDeleteLogFile = "delete log file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteLogFile = new Integer(274);

    public final static int METHOD_ID_essMainGetGlobalState = 275;
    public final static String METHOD_NAME_essMainGetGlobalState = "get global state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetGlobalState = new Integer(275);

    public final static int METHOD_ID_essMainSetGlobalState = 276;
    public final static String METHOD_NAME_essMainSetGlobalState = "set global state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetGlobalState = new Integer(276);

    public final static int METHOD_ID_essMainSetPath = 277;
    public final static String METHOD_NAME_essMainSetPath = "set path"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetPath = new Integer(277);

    /**
     * Ids 278 to 288 cover OLAP file objects.
     */
    public final static int METHOD_ID_essMainGetLocalPath = 278;
    public final static String METHOD_NAME_essMainGetLocalPath = "get local path"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetLocalPath = new Integer(278);

    public final static int METHOD_ID_essMainListObjects = 279;
    public final static String METHOD_NAME_essMainListObjects = "list olap file objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListObjects = new Integer(279);

    public final static int METHOD_ID_essMainGetObjectInfo = 280;
    public final static String METHOD_NAME_essMainGetObjectInfo = "get olap file object information"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetObjectInfo = new Integer(280);

    public final static int METHOD_ID_essMainGetObject = 281;
    public final static String METHOD_NAME_essMainGetObject = "get olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetObject = new Integer(281);

    public final static int METHOD_ID_essMainPutObject = 282;
    public final static String METHOD_NAME_essMainPutObject = "put olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainPutObject = new Integer(282);

    public final static int METHOD_ID_essMainLockObject = 283;
    public final static String METHOD_NAME_essMainLockObject = "lock olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLockObject = new Integer(283);

    public final static int METHOD_ID_essMainUnlockObject = 284;
    public final static String METHOD_NAME_essMainUnlockObject = "unlock olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUnlockObject = new Integer(284);

    public final static int METHOD_ID_essMainCreateObject = 285;
    public final static String METHOD_NAME_essMainCreateObject = "create olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCreateObject = new Integer(285);

    public final static int METHOD_ID_essMainDeleteObject = 286;
    public final static String METHOD_NAME_essMainDeleteObject = "delete olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteObject = new Integer(286);

    public final static int METHOD_ID_essMainRenameObject = 287;
    public final static String METHOD_NAME_essMainRenameObject = "rename olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainRenameObject = new Integer(287);

    public final static int METHOD_ID_essMainCopyObject = 288;
    public final static String METHOD_NAME_essMainCopyObject = "copy olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCopyObject = new Integer(288);

    /**
     * The partition names are method-style identifiers rather than spaced phrases;
     * getNameForMethodId returns them the same way.
     */
    public final static int METHOD_ID_essMainPartitionApplyOtlChangeFile = 289;
    public final static String METHOD_NAME_essMainPartitionApplyOtlChangeFile = "partitionApplyOtlChangeFile";
    public final static Integer METHOD_essMainPartitionApplyOtlChangeFile = new Integer(289);

    public final static int METHOD_ID_essMainPartitionCloseDefFile = 290;
    public final static String METHOD_NAME_essMainPartitionCloseDefFile = "partitionCloseDefFile";
    public final static Integer METHOD_essMainPartitionCloseDefFile = new Integer(290);

    public final static int METHOD_ID_essMainPartitionFreeOtlChanges = 291;
    public final static String METHOD_NAME_essMainPartitionFreeOtlChanges = "partitionFreeOtlChanges";
    public final static Integer METHOD_essMainPartitionFreeOtlChanges = new Integer(291);

    public final static int METHOD_ID_essMainPartitionReplaceDefFile = 292;
    public final static String METHOD_NAME_essMainPartitionReplaceDefFile = "partitionReplaceDefFile";
    public final static Integer METHOD_essMainPartitionReplaceDefFile = new Integer(292);

    public final static int METHOD_ID_essMainPartitionValidateLocal = 293;
    public final static String METHOD_NAME_essMainPartitionValidateLocal = "partitionValidateLocal";
    public final static Integer METHOD_essMainPartitionValidateLocal = new Integer(293);

    public final static int METHOD_ID_essMainPartitionGetAreaCellCount = 294;
    public final static String METHOD_NAME_essMainPartitionGetAreaCellCount = "partitionGetAreaCellCount";
    public final static Integer METHOD_essMainPartitionGetAreaCellCount = new Integer(294);

    public final static int METHOD_ID_essMainDumpPerfStats = 295;
    public final static String METHOD_NAME_essMainDumpPerfStats = "dump performance statistics"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDumpPerfStats = new Integer(295);

    public final static int METHOD_ID_essMainGetStatBufSize = 296;
    public final static String METHOD_NAME_essMainGetStatBufSize = "get statistics buffer size"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetStatBufSize = new Integer(296);

    public final static int METHOD_ID_essMainResetPerfStats = 297;
    public final static String METHOD_NAME_essMainResetPerfStats = "reset performance statistics"; //$NON-NLS-1$
    public final static Integer METHOD_essMainResetPerfStats = new Integer(297);

    public final static int METHOD_ID_essMainReport = 298;
    public final static String METHOD_NAME_essMainReport = "execute report"; //$NON-NLS-1$
    public final static Integer METHOD_essMainReport = new Integer(298);

    /**
     * 2980 is the MDX query id, outside the 29x report block.
     */
    public final static int METHOD_ID_essMainExecuteMdxQuery = 2980;
    public final static String METHOD_NAME_essMainExecuteMdxQuery = "execute mdx query"; //$NON-NLS-1$
    public final static Integer METHOD_essMainExecuteMdxQuery = new Integer(2980);

    public final static int METHOD_ID_essMainBeginReport = 299;
    public final static String METHOD_NAME_essMainBeginReport = "begin report"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBeginReport = new Integer(299);

    public final static int METHOD_ID_essMainEndReport = 300;
    public final static String METHOD_NAME_essMainEndReport = "end report"; //$NON-NLS-1$
    public final static Integer METHOD_essMainEndReport = new Integer(300);

    public final static int METHOD_ID_essMainUpdate = 301;
    public final static String METHOD_NAME_essMainUpdate = "update"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUpdate = new Integer(301);

    public final static int METHOD_ID_essMainBeginUpdate = 302;
    public final static String METHOD_NAME_essMainBeginUpdate = "begin update"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBeginUpdate = new Integer(302);

    public final static int METHOD_ID_essMainEndUpdate = 303;
    public final static String METHOD_NAME_essMainEndUpdate = "end update"; //$NON-NLS-1$
    public final static Integer METHOD_essMainEndUpdate = new Integer(303);

    public final static int METHOD_ID_essMainGetString = 304;
    public final static String METHOD_NAME_essMainGetString = "get result string"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetString = new Integer(304);

    public final static int METHOD_ID_essMainSendString = 305;
    public final static String METHOD_NAME_essMainSendString = "send string"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSendString = new Integer(305);

    public final static int METHOD_ID_essMainCalc = 306;
    public final static String METHOD_NAME_essMainCalc = "calculate"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCalc = new Integer(306);

    public final static int METHOD_ID_essMainBeginCalc = 307;
    public final static String METHOD_NAME_essMainBeginCalc = "begin calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBeginCalc = new Integer(307);

    public final static int METHOD_ID_essMainEndCalc = 308;
    public final static String METHOD_NAME_essMainEndCalc = "end calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainEndCalc = new Integer(308);

    public final static int METHOD_ID_essMainDefaultCalc = 309;
    public final static String METHOD_NAME_essMainDefaultCalc = "default calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDefaultCalc = new Integer(309);

    public final static int METHOD_ID_essMainGetDefaultCalc = 310;
    public final static String METHOD_NAME_essMainGetDefaultCalc = "get default calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetDefaultCalc = new Integer(310);

    /**
     * 3100 is the set form of default calculation, apart from 309 and 310.
     */
    public final static int METHOD_ID_essMainSetDefaultCalc = 3100;
    public final static String METHOD_NAME_essMainSetDefaultCalc = "set default calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDefaultCalc = new Integer(3100);

    public final static int METHOD_ID_essMainListFilters = 311;
    public final static String METHOD_NAME_essMainListFilters = "list filters"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListFilters = new Integer(311);

    public final static int METHOD_ID_essMainGetFilter = 312;
    public final static String METHOD_NAME_essMainGetFilter = "get filter"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetFilter = new Integer(312);

    public final static int METHOD_ID_essMainGetFilterRow = 313;
    public final static String METHOD_NAME_essMainGetFilterRow = "get filter row"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetFilterRow = new Integer(313);

    public final static int METHOD_ID_essMainSetFilter = 314;
    public final static String METHOD_NAME_essMainSetFilter = "set filter"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetFilter = new Integer(314);

    public final static int METHOD_ID_essMainSetFilterRow = 315;
    public final static String METHOD_NAME_essMainSetFilterRow = "set filter row"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetFilterRow = new Integer(315);

    // Declares the method ID, method name and boxed method ID constants for the filter, variable,
    // user, access, calc, connection, lock, request and domain store operations, and maps a method ID
    // to its display name.

    public final static int             METHOD_ID_essMainGetFilterList      = 316;
    /**
     * From here on each boxed id is built from its int constant, so changing the int updates the
     * Integer as well.
     */
    public final static String          METHOD_NAME_essMainGetFilterList 	  = "get filter list";
    public final static Integer         METHOD_essMainGetFilterList = new Integer(METHOD_ID_essMainGetFilterList);
	
	// Filter
    public final static int             METHOD_ID_essMainSetFilterList      = 317;
    public final static String          METHOD_NAME_essMainSetFilterList 	  = "set filter list";
    public final static Integer         METHOD_essMainSetFilterList = new Integer(METHOD_ID_essMainSetFilterList);

    public final static int             METHOD_ID_essMainDeleteFilter      = 318;
    public final static String          METHOD_NAME_essMainDeleteFilter 	  = "delete filter";
    public final static Integer         METHOD_essMainDeleteFilter = new Integer(METHOD_ID_essMainDeleteFilter);

    public final static int             METHOD_ID_essMainRenameFilter      = 319;
    public final static String          METHOD_NAME_essMainRenameFilter 	  = "rename filter";
    public final static Integer         METHOD_essMainRenameFilter = new Integer(METHOD_ID_essMainRenameFilter);

    public final static int             METHOD_ID_essMainCopyFilter      = 320;
    public final static String          METHOD_NAME_essMainCopyFilter 	  = "copy filter";
    public final static Integer         METHOD_essMainCopyFilter = new Integer(METHOD_ID_essMainCopyFilter);

    public final static int             METHOD_ID_essMainVerifyFilter      = 321;
    public final static String          METHOD_NAME_essMainVerifyFilter 	  = "verify filter";
    public final static Integer         METHOD_essMainVerifyFilter = new Integer(METHOD_ID_essMainVerifyFilter);

    public final static int             METHOD_ID_essMainVerifyFilterRow      = 322;
    public final static String          METHOD_NAME_essMainVerifyFilterRow 	  = "verify filter row";
    public final static Integer         METHOD_essMainVerifyFilterRow = new Integer(METHOD_ID_essMainVerifyFilterRow);

    public final static int             METHOD_ID_essMainCreateVariable      = 323;
    public final static String          METHOD_NAME_essMainCreateVariable    = "create variable";
    public final static Integer         METHOD_essMainCreateVariable 		 = new Integer(METHOD_ID_essMainCreateVariable);

    public final static int             METHOD_ID_essMainDeleteVariable      = 324;
    public final static String          METHOD_NAME_essMainDeleteVariable    = "delete variable";
    public final static Integer         METHOD_essMainDeleteVariable 		 = new Integer(METHOD_ID_essMainDeleteVariable);

    public final static int             METHOD_ID_essMainGetVariable      	= 325;
    public final static String          METHOD_NAME_essMainGetVariable    	= "get variable";
    public final static Integer         METHOD_essMainGetVariable 		 	= new Integer(METHOD_ID_essMainGetVariable);

    public final static int             METHOD_ID_essMainListVariables      = 326;
    public final static String          METHOD_NAME_essMainListVariables    = "list variables";
    public final static Integer         METHOD_essMainListVariables 		= new Integer(METHOD_ID_essMainListVariables);

    public final static int             METHOD_ID_essMainListUsers      = 327;
    public final static String          METHOD_NAME_essMainListUsers    = "list users";
    public final static Integer         METHOD_essMainListUsers 		= new Integer(METHOD_ID_essMainListUsers);

    public final static int             METHOD_ID_essMainCreateUser      = 328;
    public final static String          METHOD_NAME_essMainCreateUser    = "create user";
    public final static Integer         METHOD_essMainCreateUser 		 = new Integer(METHOD_ID_essMainCreateUser);

    public final static int             METHOD_ID_essMainDeleteUser      = 329;
    public final static String          METHOD_NAME_essMainDeleteUser    = "delete user";
    public final static Integer         METHOD_essMainDeleteUser 		 = new Integer(METHOD_ID_essMainDeleteUser);

    public final static int             METHOD_ID_essMainRenameUser      = 330;
    public final static String          METHOD_NAME_essMainRenameUser    = "rename user";
    public final static Integer         METHOD_essMainRenameUser 		 = new Integer(METHOD_ID_essMainRenameUser);

    public final static int             METHOD_ID_essMainGetUser      	= 331;
    public final static String          METHOD_NAME_essMainGetUser    	= "get user";
    public final static Integer         METHOD_essMainGetUser 		 	= new Integer(METHOD_ID_essMainGetUser);

    public final static int             METHOD_ID_essMainSetUser      	= 332;
    public final static String          METHOD_NAME_essMainSetUser    	= "set user";
    public final static Integer         METHOD_essMainSetUser 		 	= new Integer(METHOD_ID_essMainSetUser);

    public final static int             METHOD_ID_essMainResetUser      	= 333;
    public final static String          METHOD_NAME_essMainResetUser    	= "reset user";
    public final static Integer         METHOD_essMainResetUser 		 	= new Integer(METHOD_ID_essMainResetUser);

    public final static int             METHOD_ID_essMainSetPassword      = 334;
    public final static String          METHOD_NAME_essMainSetPassword    = "set password";
    public final static Integer         METHOD_essMainSetPassword 		= new Integer(METHOD_ID_essMainSetPassword);

    public final static int             METHOD_ID_essMainGetApplicationAccess      = 335;
    public final static String          METHOD_NAME_essMainGetApplicationAccess    = "get olap application access";
    public final static Integer         METHOD_essMainGetApplicationAccess 		= new Integer(METHOD_ID_essMainGetApplicationAccess);

    public final static int             METHOD_ID_essMainSetApplicationAccess      = 336;
    public final static String          METHOD_NAME_essMainSetApplicationAccess    = "set olap application access";
    public final static Integer         METHOD_essMainSetApplicationAccess 		= new Integer(METHOD_ID_essMainSetApplicationAccess);

    public final static int             METHOD_ID_essMainGetDatabaseAccess      = 337;
    public final static String          METHOD_NAME_essMainGetDatabaseAccess    = "get cube access";
    public final static Integer         METHOD_essMainGetDatabaseAccess 		= new Integer(METHOD_ID_essMainGetDatabaseAccess);

    public final static int             METHOD_ID_essMainSetDatabaseAccess      = 338;
    public final static String          METHOD_NAME_essMainSetDatabaseAccess    = "set cube access";
    public final static Integer         METHOD_essMainSetDatabaseAccess 		= new Integer(METHOD_ID_essMainSetDatabaseAccess);

    public final static int             METHOD_ID_essMainGetCalcList      	= 339;
    public final static String          METHOD_NAME_essMainGetCalcList    	= "get calc list";
    public final static Integer         METHOD_essMainGetCalcList 		 	= new Integer(METHOD_ID_essMainGetCalcList);

    public final static int             METHOD_ID_essMainSetCalcList      	= 340;
    public final static String          METHOD_NAME_essMainSetCalcList    	= "set calc list";
    public final static Integer         METHOD_essMainSetCalcList 		 	= new Integer(METHOD_ID_essMainSetCalcList);
	
    public final static int             METHOD_ID_essMainListConnections      	= 341;
    public final static String          METHOD_NAME_essMainListConnections    	= "list connections";
    public final static Integer         METHOD_essMainListConnections 		 	= new Integer(METHOD_ID_essMainListConnections);
	
    public final static int             METHOD_ID_essMainListLocks      		= 342;
    public final static String          METHOD_NAME_essMainListLocks    		= "list locks";
    public final static Integer         METHOD_essMainListLocks 		 		= new Integer(METHOD_ID_essMainListLocks);
	
    public final static int             METHOD_ID_essMainRemoveLocks      		= 343;
    public final static String          METHOD_NAME_essMainRemoveLocks    		= "remove locks";
    public final static Integer         METHOD_essMainRemoveLocks 		 		= new Integer(METHOD_ID_essMainRemoveLocks);

    /**
     * 3431 and 3432 sit outside the 34x lock block; getNameForMethodId covers them through these
     * constants.
     */
    public final static int             METHOD_ID_essMainListRequests      		= 3431;
    public final static String          METHOD_NAME_essMainListRequests    		= "list olap requests";
    public final static Integer         METHOD_essMainListRequests 		 		= new Integer(METHOD_ID_essMainListRequests);
	
    public final static int             METHOD_ID_essMainKillRequest      		= 3432;
    public final static String          METHOD_NAME_essMainKillRequest    		= "kill olap request";
    public final static Integer         METHOD_essMainKillRequest 		 		= new Integer(METHOD_ID_essMainKillRequest);
	
//	DomainStore
    public final static int             METHOD_ID_createDomainStoreObject      	= 344;
    /**
     * Domain store ids 344 to 352 are the ones whose dispatch cases check administrator rights for
     * writes.
     */
    public final static String          METHOD_NAME_createDomainStoreObject    	= "create domain store object";
    public final static Integer         METHOD_createDomainStoreObject 		 	= new Integer(METHOD_ID_createDomainStoreObject);

    public final static int             METHOD_ID_deleteDomainStoreObject      	= 345;
    public final static String          METHOD_NAME_deleteDomainStoreObject    	= "delete domain store object";
    public final static Integer         METHOD_deleteDomainStoreObject 		 	= new Integer(METHOD_ID_deleteDomainStoreObject);

    public final static int             METHOD_ID_getDomainStoreObjectNames     	= 346;
    public final static String          METHOD_NAME_getDomainStoreObjectNames   	= "get domain store object names";
    public final static Integer         METHOD_getDomainStoreObjectNames 		= new Integer(METHOD_ID_getDomainStoreObjectNames);

    public final static int             METHOD_ID_getDomainStoreObjects     	= 347;
    public final static String          METHOD_NAME_getDomainStoreObjects   	= "get domain store objects";
    public final static Integer         METHOD_getDomainStoreObjects 		= new Integer(METHOD_ID_getDomainStoreObjects);

    public final static int             METHOD_ID_getDomainStoreObjectProperties	= 348;
    public final static String          METHOD_NAME_getDomainStoreObjectProperties	= "get domain store object properties";
    public final static Integer         METHOD_getDomainStoreObjectProperties 	= new Integer(METHOD_ID_getDomainStoreObjectProperties);

    public final static int             METHOD_ID_setDomainStoreObjectProperties		= 349;
    public final static String          METHOD_NAME_setDomainStoreObjectProperties	= "set domain store object properties";
    public final static Integer         METHOD_setDomainStoreObjectProperties 		= new Integer(METHOD_ID_setDomainStoreObjectProperties);

    public final static int             METHOD_ID_addMembers      				= 350;
    public final static String          METHOD_NAME_addMembers    				= "add members to domain store object";
    public final static Integer         METHOD_addMembers 		 					= new Integer(METHOD_ID_addMembers);

    public final static int             METHOD_ID_removeMembers      			= 351;
    public final static String          METHOD_NAME_removeMembers    			= "remove members from domain store object";
    public final static Integer         METHOD_removeMembers 		 				= new Integer(METHOD_ID_removeMembers);

    public final static int             METHOD_ID_getMemberNames   				= 352;
    public final static String          METHOD_NAME_getMemberNames 				= "get members from domain store object";
    public final static Integer         METHOD_getMemberNames 		 				= new Integer(METHOD_ID_getMemberNames);

    // Unknown IDs map to "Uncategorized request" rather than failing.
    public static String getNameForMethodId(int methodId) throws EssException {
        // Literal cases repeat the display text of the NAME constants, while the later cases use
        // the constants themselves; a changed constant string therefore only changes those later
        // entries. The compiler rejects duplicate case values, so two operations cannot share an
        // id here.
        switch(methodId) {
          case 1: return "sign on";
          case 2: return "sign off";
          case 3: return "get service property value";
          case 7: return "add server";
          case 8: return "remove server";
          case 9: return "get server names";
          case 10: return "add user";
          case 11: return "remove user";
          case 12: return "get user names";
          case 13: return "get user properties";
          case 14: return "set user properties";
          case 15: return "add domain";
          case 16: return "get domain properties";
          case 17: return "remove domain";
          case 18: return "get domain names";
          case 19: return "add service";
          case 20: return "remove service";
          case 21: return "get service names";
          case 22: return "get service properties";
          case 23: return "set service properties";
          case 24: return "add service component";
          case 25: return "remove service component";
          case 26: return "get service component names";
          case 27: return "get integration service component Names";
          case 86: return "open cube outline";
          case 87: return "write cube outline";
          case 88: return "restructure cube";
          case 89: return "close cube outline";
          case 90: return "create dimension";
          case 91: return "get child member names";
          case 92: return "verify cube outline";
          case 93: return "open cube view";
          case 94: return "get cube view properties";
          case 95: return "set cube view properties";
          case 96: return "perform cube view operation";
          case 98: return "get cube view results";
          case 99: return "set grid";
          case 100: return "close cube view";
          case 101: return "set domain properties";
          case 102: return "open cube outline query";
          case 103: return "get outline information";
          case 104: return "set outline information";
          case 105: return "sort children";
          case 106: return "generate currency outline";
          case 107: return "get update time";
          case 108: return "add member";
          case 109: return "add dimension";
          case 110: return "delete member";
          case 111: return "delete dimension";
          case 112: return "rename member";
          case 113: return "move member";
          case 115: return "find member";
          case 116: return "find alias";
          case 117: return "get member information";
          case 119: return "set member information";
          case 120: return "get first member";
          case 121: return "get child";
          case 122: return "get parent";
          case 123: return "get next sibling";
          case 124: return "get previous sibling";
          case 125: return "get next shared member";
          case 126: return "get member last formula";
          case 127: return "get member formula";
          case 128: return "set member formula";
          case 129: return "delete member formula";
          case 130: return "get member alias";
          case 131: return "set member alias";
          case 132: return "delete member alias";
          case 133: return "get member comment";
          case 134: return "set member comment";
          case 135: return "get user attributes";
          case 136: return "set user attribute";
          case 137: return "delete user attribute";
          case 138: return "query members";
          case 139: return "query members by name";
          case 140: return "query attributes";
          case 141: return "free members";
          case 142: return "query members";
          case 143: return "get member field";
          case 144: return "add alias combination";
          case 145: return "delete alias combination";
          case 146: return "get next alias combination";
          case 147: return "create alias table";
          case 148: return "copy alias table";
          case 149: return "rename alias table";
          case 150: return "clear alias table";
          case 151: return "delete alias table";
          case 152: return "set generation name";
          case 153: return "get generation name";
          case 154: return "get generation names";
          case 155: return "delete generation name";
          case 156: return "set level name";
          case 157: return "get level name";
          case 158: return "get level names";
          case 159: return "delete level name";
          case 160: return "get dimension user attributes";
          case 161: return "get associated attributes info";
          case 162: return "get DTS member alias";
          case 163: return "set DTS member alias";
          case 164: return "delete DTS member alias";
          case 165: return "enable DTS member";
          case 166: return "get enabled DTS members";
          case 167: return "associate attribute member";
          case 168: return "disassociate attribute member";
          case 169: return "associate attribute dimension";
          case 170: return "disassociate attribute dimension";
          case 171: return "get associated attributes";
          case 172: return "get attribute specifications";
          case 173: return "set attribute specifications";
          case 174: return "find attribute members";
          case 175: return "get alias combinations";
          case 176: return "connect to olap service";
          case 177: return "disconnect from olap service";
          case 178: return "create local context";
          case 179: return "delete local context";
          case 180: return "get C-API version";
          case 181: return "get olap server version";
          case 182: return "connect and get app/cube names";
          case 183: return "connect and set password";
          case 184: return "disconnect user";
          case 185: return "get log size";
          case 186: return "shutdown server";
          case 187: return "validate context";
          case 188: return "write to log file";
          case 189: return "list aliases";
          case 190: return "load alias";
          case 191: return "get alias";
          case 192: return "set alias";
          case 193: return "display alias";
          case 194: return "remove alias";
          case 195: return "clear aliases";
          case 196: return "get active application/cube";
          case 197: return "set active application/cube";
          case 198: return "clear active application/cube";
          case 199: return "list olap applications";
          case 200: return "create olap application";
          case 201: return "delete olap application";
          case 202: return "rename olap application";
          case 203: return "copy olap application";
          case 204: return "get olap application information Ex";
          case 205: return "get olap application state";
          case 206: return "set olap application state";
          case 207: return "get olap application Information";
          case 208: return "load/start olap application";
          case 209: return "unload/stop olap application";
          case 210: return "check attributes";
          case 211: return "get associated attributes information";
          case 212: return "get attribute information";
          case 213: return "get attribute specifications";
          case 214: return "begin data load";
          case 215: return "clear cube data";
          case 216: return "copy cube";
          case 217: return "create cube";
          case 218: return "delete cube";
          case 219: return "end dataload";
          case 220: return "get currency rate information";
          case 221: return "get cube information";
          case 222: return "get cube note";
          case 223: return "get cube state";
          case 224: return "get cube statistics";
          case 225: return "list currency cubes";
          case 226: return "list cubes";
          case 227: return "load cube";
          case 228: return "rename cube";
          case 229: return "set cube note";
          case 230: return "set cube state";
          case 231: return "unload cube";
          case 232: return "validate cube";
          case 233: return "query cube members";
          case 234: return "check member name";
          case 235: return "get member information";
          case 236: return "get member calc";
          case 237: return "get dimension information";
          case 238: return "build dimension";
          case 239: return "build dimension file";
          case 240: return "start dimension build";
          case 241: return "begin archive";
          case 242: return "end archive";
          case 243: return "calculate file";
          case 244: return "export to file";
          case 245: return "import to cube";
          case 246: return "list cube files";
          case 247: return "report file";
          case 248: return "set default calc file";
          case 249: return "update file";
          case 250: return "list groups";
          case 251: return "create group";
          case 252: return "delete group";
          case 253: return "rename group";
          case 254: return "get group properties";
          case 255: return "set group properties";
          case 256: return "list groups";
          case 257: return "set group list";
          case 258: return "add to group";
          case 259: return "delete from group";
          case 260: return "add lro object";
          case 261: return "delete lro objects";
          case 262: return "delete lro object";
          case 263: return "get lro catalog";
          case 264: return "get lro object";
          case 265: return "list lro objects";
          case 266: return "purge lro objects";
          case 267: return "update lro object";
          case 268: return "create location alias";
          case 269: return "delete location alias";
          case 270: return "get location alias list";
          case 271: return "get process state";
          case 272: return "cancel process";
          case 273: return "get log file";
          case 274: return "delete log file";
          case 275: return "get global state";
          case 276: return "set global state";
          case 277: return "set path";
          case 278: return "get local path";
          case 279: return "list olap file objects";
          case 280: return "get olap file object information";
          case 281: return "get olap file object";
          case 282: return "put olap file object";
          case 283: return "lock olap file object";
          case 284: return "unlock olap file object";
          case 285: return "create olap file object";
          case 286: return "delete olap file object";
          case 287: return "rename olap file object";
          case 288: return "copy olap file object";
          case 289: return "partitionApplyOtlChangeFile";
          case 290: return "partitionCloseDefFile";
          case 291: return "partitionFreeOtlChanges";
          case 292: return "partitionReplaceDefFile";
          case 293: return "partitionValidateLocal";
          case 294: return "partitionGetAreaCellCount";
          case 295: return "dump performance statistics";
          case 296: return "get statistics buffer size";
          case 297: return "reset performance statistics";
          case 298: return "execute report";
          case 299: return "begin report";
          case 300: return "end report";
          case 301: return "update";
          case 302: return "begin update";
          case 303: return "end update";
          case 304: return "get result string";
          case 305: return "send string";
          case 306: return "calculate";
          case 307: return "begin calculation";
          case 308: return "end calculation";
          case 309: return "default calculation";
          case 310: return "get default calculation";
          case 311: return "list filters";
          case 312: return "get filter";
          case 313: return "get filter row";
          case 314: return "set filter";
          case 315: return "set filter row";
		  // From 316 to 343 the labels and results come from the constants, keeping them in step
		  // with the request ids.
		  case METHOD_ID_essMainGetFilterList: return METHOD_NAME_essMainGetFilterList;
		  case METHOD_ID_essMainSetFilterList: return METHOD_NAME_essMainSetFilterList;
		  case METHOD_ID_essMainDeleteFilter: return METHOD_NAME_essMainDeleteFilter;
		  case METHOD_ID_essMainRenameFilter: return METHOD_NAME_essMainRenameFilter;
		  case METHOD_ID_essMainCopyFilter: return METHOD_NAME_essMainCopyFilter;
		  case METHOD_ID_essMainVerifyFilter: return METHOD_NAME_essMainVerifyFilter;
		  case METHOD_ID_essMainVerifyFilterRow: return METHOD_NAME_essMainVerifyFilterRow;
          case METHOD_ID_essMainCreateVariable: return METHOD_NAME_essMainCreateVariable;
		  case METHOD_ID_essMainDeleteVariable: return METHOD_NAME_essMainDeleteVariable;
		  case METHOD_ID_essMainGetVariable: return METHOD_NAME_essMainGetVariable;
		  case METHOD_ID_essMainListVariables: return METHOD_NAME_essMainListVariables;
		  case METHOD_ID_essMainListUsers: return METHOD_NAME_essMainListUsers;
		  case METHOD_ID_essMainCreateUser: return METHOD_NAME_essMainCreateUser;
		  case METHOD_ID_essMainDeleteUser: return METHOD_NAME_essMainDeleteUser;
		  case METHOD_ID_essMainRenameUser: return METHOD_NAME_essMainRenameUser;
		  case METHOD_ID_essMainGetUser: return METHOD_NAME_essMainGetUser;
		  case METHOD_ID_essMainSetUser: return METHOD_NAME_essMainSetUser;
		  case METHOD_ID_essMainResetUser: return METHOD_NAME_essMainResetUser;
		  case METHOD_ID_essMainSetPassword: return METHOD_NAME_essMainSetPassword;
		  case METHOD_ID_essMainGetApplicationAccess: return METHOD_NAME_essMainGetApplicationAccess;
		  case METHOD_ID_essMainSetApplicationAccess: return METHOD_NAME_essMainSetApplicationAccess;
		  case METHOD_ID_essMainGetDatabaseAccess: return METHOD_NAME_essMainGetDatabaseAccess;
		  case METHOD_ID_essMainSetDatabaseAccess: return METHOD_NAME_essMainSetDatabaseAccess;
		  case METHOD_ID_essMainGetCalcList: return METHOD_NAME_essMainGetCalcList;
		  case METHOD_ID_essMainSetCalcList: return METHOD_NAME_essMainSetCalcList;
		  case METHOD_ID_essMainListConnections: return METHOD_NAME_essMainListConnections;
		  case METHOD_ID_essMainListLocks: return METHOD_NAME_essMainListLocks;
		  case METHOD_ID_essMainRemoveLocks: return METHOD_NAME_essMainRemoveLocks;
		  case METHOD_ID_createDomainStoreObject: return METHOD_NAME_createDomainStoreObject;
		  case METHOD_ID_deleteDomainStoreObject: return METHOD_NAME_deleteDomainStoreObject;
		  case METHOD_ID_getDomainStoreObjectNames: return METHOD_NAME_getDomainStoreObjectNames;
		  case METHOD_ID_getDomainStoreObjects: return METHOD_NAME_getDomainStoreObjects;
		  case METHOD_ID_getDomainStoreObjectProperties: return METHOD_NAME_getDomainStoreObjectProperties;
		  case METHOD_ID_setDomainStoreObjectProperties: return METHOD_NAME_setDomainStoreObjectProperties;
		  case METHOD_ID_addMembers: return METHOD_NAME_addMembers;
		  case METHOD_ID_removeMembers: return METHOD_NAME_removeMembers;
		  case METHOD_ID_getMemberNames: return METHOD_NAME_getMemberNames;
          // Four-digit and larger ids are listed after the constant-based block; switch order does
          // not affect which case matches.
          case 1170: return "get related member names";
          case 1171: return "get members";
          case 1390: return "query members by name";
          case 1541: return "get generation names";
          case 1581: return "get level names";
          case 1671: return "associate attribute member";
          case 2001: return "remote exec";
          case 2700: return "open all clusters and connection pools";
          case 2701: return "close all clusters and connection pools";
          case 2711: return "synchronize security stores";
          case 2712: return "synchronize cube replicas";
          case 2980: return "execute mdx query";
          case 3100: return "set default calculation";
		  // Request listing and kill ids resolve through their constants.
		  case METHOD_ID_essMainListRequests: return METHOD_NAME_essMainListRequests;
		  case METHOD_ID_essMainKillRequest: return METHOD_NAME_essMainKillRequest;
          case 9111: return "get child members";
          case 9112: return "get shared members";
          case 9311: return "open cube view";
          case 9900: return "email cube view output";
          case 11111: return "change password";
          case 11311: return "move member";
          case 27120: return "copy olap application across servers";
          case 27121: return "copy cube across servers";
          case 99000: return "get html output";
          case 99001: return "get html output";
          // Any id not listed, for example 4, returns this text rather than throwing.
          default:
            return "Uncategorized request";
        }
    }
}
