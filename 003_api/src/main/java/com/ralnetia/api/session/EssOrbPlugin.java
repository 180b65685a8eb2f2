package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Base class for the ORB plugins. Holds the method-id constants, the session fields,
 * plugin creation, and the remote method wrappers for sign-on, domains, services,
 * users, and outlines.
 */
public abstract class EssOrbPlugin {
    /**
     * Each constant is the numeric id that invokeMethod receives as element 0 of the message, and
     * the receiving side dispatches on it. Values must stay unique and must match that side, so
     * neither renumber nor reuse them. They are Integer objects so they can sit directly in a
     * Serializable[].
     */
    public static final Integer METHOD_signOn = new Integer(1);
    public static final Integer METHOD_changePassword = new Integer(11111);
    public static final Integer METHOD_signOff = new Integer(2);
    public static final Integer METHOD_rexec = new Integer(2001);
    public static final Integer METHOD_getAIMServicePropertyValue = new Integer(3);
    public static final Integer METHOD_addServer = new Integer(7);
    public static final Integer METHOD_removeServer = new Integer(8);
    public static final Integer METHOD_getServerNames = new Integer(9);
    public static final Integer METHOD_addUser = new Integer(10);
    public static final Integer METHOD_removeUser = new Integer(11);
    public static final Integer METHOD_getUserNames = new Integer(12);
    public static final Integer METHOD_getUser = new Integer(13);
    public static final Integer METHOD_setUser = new Integer(14);
    public static final Integer METHOD_addDomain = new Integer(15);
    public static final Integer METHOD_getDomainProperties = new Integer(16);
    public static final Integer METHOD_setDomainProperties = new Integer(101);
    public static final Integer METHOD_removeDomain = new Integer(17);
    public static final Integer METHOD_getDomainNames = new Integer(18);
    public static final Integer METHOD_addService = new Integer(19);
    public static final Integer METHOD_removeService = new Integer(20);
    public static final Integer METHOD_getServiceNames = new Integer(21);
    public static final Integer METHOD_getService = new Integer(22);
    public static final Integer METHOD_setService = new Integer(23);
    public static final Integer METHOD_addServiceComponent = new Integer(24);
    public static final Integer METHOD_removeServiceComponent = new Integer(25);
    public static final Integer METHOD_getServiceComponentNames = new Integer(26);
    public static final Integer METHOD_getIntegrationServiceComponentNames = new Integer(27);
    public static final Integer METHOD_openAllClustersAndConnectionPools = new Integer(2700);
    public static final Integer METHOD_closeAllClustersAndConnectionPools = new Integer(2701);
    public static final Integer METHOD_syncSecurityStores = new Integer(2711);
    public static final Integer METHOD_syncCubeReplicas = new Integer(2712);
    public static final Integer METHOD_copyApplicationAcrossServers = new Integer(27120);
    public static final Integer METHOD_copyCubeAcrossServers = new Integer(27121);
    public static final Integer METHOD_openOutline = new Integer(86);
    public static final Integer METHOD_openOutlineQuery = new Integer(102);
    public static final Integer METHOD_writeOutline = new Integer(87);
    public static final Integer METHOD_restructureCube = new Integer(88);
    public static final Integer METHOD_closeOutline = new Integer(89);
    public static final Integer METHOD_createDimension = new Integer(90);
    public static final Integer METHOD_getChildMemberNames = new Integer(91);
    public static final Integer METHOD_getChildMembers = new Integer(9111);
    public static final Integer METHOD_getSharedMembers = new Integer(9112);
    public static final Integer METHOD_verifyOutline = new Integer(92);
    public static final Integer METHOD_essOtlGetOutlineInfo = new Integer(103);
    public static final Integer METHOD_essOtlSetOutlineInfo = new Integer(104);
    public static final Integer METHOD_essOtlSortChildren = new Integer(105);
    public static final Integer METHOD_essOtlGenerateCurrencyOutline = new Integer(106);
    public static final Integer METHOD_essOtlGetUpdateTime = new Integer(107);
    public static final Integer METHOD_essOtlAddMember = new Integer(108);
    public static final Integer METHOD_essOtlAddDimension = new Integer(109);
    public static final Integer METHOD_essOtlDeleteMember = new Integer(110);
    public static final Integer METHOD_essOtlDeleteDimension = new Integer(111);
    public static final Integer METHOD_essOtlRenameMember = new Integer(112);
    public static final Integer METHOD_createDomainStoreObject = new Integer(344);
    public static final Integer METHOD_deleteDomainStoreObject = new Integer(345);
    public static final Integer METHOD_getDomainStoreObjectNames = new Integer(346);
    public static final Integer METHOD_getDomainStoreObjects = new Integer(347);
    public static final Integer METHOD_getDomainStoreObjectProperties = new Integer(348);
    public static final Integer METHOD_setDomainStoreObjectProperties = new Integer(349);
    public static final Integer METHOD_addMembers = new Integer(350);
    public static final Integer METHOD_removeMembers = new Integer(351);
    public static final Integer METHOD_getMemberNames = new Integer(352);
    /**
     * Stays null until signOn succeeds. Any wrapper called earlier sends a null session id as
     * element 1 of its message.
     */
    protected Integer m_sessId;
    protected EssAccessToken m_accessToken;
    protected boolean m_isOlapSvc = false;
    protected EssOlapContext m_olapCxt;
    /**
     * The primitive counterpart of METHOD_signOn, so the two must keep the same value.
     */
    public static final int METHOD_ID_signOn = 1;
    public static final String METHOD_NAME_signOn = "sign on";

    public static EssOrbPlugin createPlugin(IRalnetia.EEssOrbPluginType type, EssSignOnContext signOnContext, String eesHost, int eesPort, String eesUrl) throws EssException {
        EssOrbPlugin orbPlugin = null;
        // When this property is set the direct plugin is used and the requested type is ignored,
        // so this check must stay ahead of the type branches. A null signOnContext fails here
        // before any type is looked at.
        if (signOnContext.essProps.getBooleanValue("srini.orbtype.direct")) {
            // In-process plugin, loaded reflectively so it is only needed when requested
            try {
                // The class is looked up by name at run time, so it only has to be on the class
                // path when the direct property is set.
                Class tempClass = Class.forName("com.ralnetia.server.framework.EssOrbPluginDirect");
                Class[] args = new Class[0];
                Object[] values = new Object[]{};
                // "initialize" is looked up with no parameters and invoked with tempClass as the
                // receiver. That works for a static method, where Java ignores the receiver, and
                // it must run before the instance below is created.
                Method tempMethod = tempClass.getMethod("initialize", args);
                tempMethod.invoke(tempClass, values);
                orbPlugin = (EssOrbPlugin) tempClass.newInstance();
            } catch (Throwable te) {

                // Every failure in this block collapses into this single message and the cause is
                // not kept. That covers a missing class, a missing method, an exception from
                // initialize and a failed instantiation.
                throw new EssException("Error initializing the ORB.");
            }
        } else if (type == IRalnetia.EEssOrbPluginType.HTTP) {
            // A non-null eesUrl takes precedence, and eesHost and eesPort are then not passed to
            // the plugin.
            if (eesUrl == null) {
                orbPlugin = new EssOrbPluginHttp(eesHost, eesPort, signOnContext);
            } else {
                orbPlugin = new EssOrbPluginHttp(eesUrl, signOnContext);
            }
            // This runs on both paths, so the context's eesUrl is overwritten with null when host
            // and port were used.
            signOnContext.eesUrl = eesUrl;
        } else if (type == IRalnetia.EEssOrbPluginType.EJB) {

            // Unlike HTTP and TCPIP, this plugin gets no signOnContext.
            orbPlugin = new EssOrbPluginEjb(eesHost, eesPort);
        } else if (type == IRalnetia.EEssOrbPluginType.CORBA) {

            // The CORBA plugin takes no port. It is given a null first argument and a fixed
            // service name.
            orbPlugin = new EssOrbPluginCorba(null, eesHost, "EDS Service");
        } else if (type == IRalnetia.EEssOrbPluginType.TCPIP) {
            orbPlugin = new EssOrbPluginTcpip(eesHost, eesPort, signOnContext);
        } else {

            // The types are compared by reference, so a null type also ends up here.
            throw new EssException("Invalid ORB plugin type.");
        }
        return orbPlugin;
    }

    public abstract IRalnetia.EEssOrbPluginType getType() throws EssException;

    public void setOlapCxt(EssOlapContext olapCxt) throws EssException {
        m_olapCxt = olapCxt;
    }

    /**
     * Names are matched exactly and case-sensitively, and a null propName throws
     * NullPointerException. Any other name throws EssException.
     */
    public Object getPropertyValue(String propName) throws EssException {
        if (propName.equals("UserName")) {
            // Before a token has been set, this returns an empty string rather than null.
            return (m_accessToken == null) ? "" : m_accessToken.userName;
        } else if (propName.equals("AccessToken")) {
            return m_accessToken;
        }
        throw new EssException("Cannot get property value.");
    }

    public void setPropertyValue(String propName, Object obj) throws EssException {
        if (propName.equals("AccessToken")) {
            // A null obj clears the token. A value that is not an EssAccessToken throws
            // ClassCastException instead of EssException.
            m_accessToken = (EssAccessToken) obj;
        } else {
            throw new EssException("Cannot get property value");
        }
    }

    /**
     * Transport hook that every concrete plugin overrides. In this base class every wrapper below
     * ends up throwing "Not implemented." The message layout is the id, then the session id
     * (except for signOn), then the arguments in the exact positional order the receiving side
     * expects.
     */
    public java.io.Serializable invokeMethod(java.io.Serializable[] msg) throws EssException {
        throw new EssException("Not implemented.");
    }

    public EssAccessToken signOn(String userName, String password, String domain, String server) throws EssException {
        // The only message without a session id, because none exists yet.
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_signOn, userName, password, domain, server};
        // The reply must be an array holding the session id Integer at index 0 and the token at
        // index 1. Any other shape fails with a ClassCastException or an
        // ArrayIndexOutOfBoundsException.
        java.io.Serializable[] results = (java.io.Serializable[]) invokeMethod(msg);
        m_sessId = (Integer) results[0];
        // Only the session id is kept here. The returned token is not stored in m_accessToken, so
        // callers set it through setPropertyValue("AccessToken", ...).
        return (EssAccessToken) results[1];
    }

    public void changePassword(String newPw) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_changePassword, m_sessId, newPw};
        invokeMethod(msg);
    }

    public void signOff() throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_signOff, m_sessId};
        invokeMethod(msg);
    }

    /**
     * Does nothing by default, so plugins holding connections override it.
     */
    public void close() throws EssException {
    }

    public void rexec(String startCmd, String stopCmd, String timeout, String logLevelName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_rexec, m_sessId, startCmd, stopCmd, timeout, logLevelName};
        invokeMethod(msg);
    }

    public String getAIMServicePropertyValue(String name) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getAIMServicePropertyValue, m_sessId, name};
        return (String) invokeMethod(msg);
    }

    public void addServer(String serverName, String description) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addServer, m_sessId, serverName, description};
        invokeMethod(msg);
    }

    public void removeServer(String serverName, String description) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeServer, m_sessId, serverName, description};
        invokeMethod(msg);
    }

    public String[] getServerNames(String description) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getServerNames, m_sessId, description};
        return (String[]) invokeMethod(msg);
    }

    public void createDomainStoreObject(String domainName, int objectType, String objectName, java.io.Serializable objectDetails) throws EssException {
        // The int is boxed because the message array only holds Serializable elements. The same
        // applies to every Integer, Boolean and Short built in the wrappers below.
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_createDomainStoreObject, m_sessId, domainName, new Integer(objectType), objectName, objectDetails};
        invokeMethod(msg);
    }

    public void deleteDomainStoreObject(String domainName, int objectType, String objectName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_deleteDomainStoreObject, m_sessId, domainName, new Integer(objectType), objectName};
        invokeMethod(msg);
    }

    public String[] getDomainStoreObjectNames(String domainName, int objectType) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainStoreObjectNames, m_sessId, domainName, new Integer(objectType)};
        return (String[]) invokeMethod(msg);
    }

    public java.io.Serializable[] getDomainStoreObjects(String domainName, int objectType) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainStoreObjects, m_sessId, domainName, new Integer(objectType)};
        return (java.io.Serializable[]) invokeMethod(msg);
    }

    public java.io.Serializable getDomainStoreObjectProperties(String domainName, int objectType, String objectName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainStoreObjectProperties, m_sessId, domainName, new Integer(objectType), objectName};
        return invokeMethod(msg);
    }

    /**
     * Unlike the other domain-store calls, objectName is not sent. The object is identified only
     * by objectDetails, and applName goes last.
     */
    public void setDomainStoreObjectProperties(String domainName, int objectType, java.io.Serializable objectDetails, String applName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setDomainStoreObjectProperties, m_sessId, domainName, new Integer(objectType), objectDetails, applName};
        invokeMethod(msg);
    }

    public void addMembers(String domainName, int objectType, String applName, String[] members) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addMembers, m_sessId, domainName, new Integer(objectType), applName, members};
        invokeMethod(msg);
    }

    public void removeMembers(String domainName, int objectType, String applName, String[] members) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeMembers, m_sessId, domainName, new Integer(objectType), applName, members};
        invokeMethod(msg);
    }

    public String[] getMemberNames(String domainName, int objectType, String applName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getMemberNames, m_sessId, domainName, new Integer(objectType), applName};
        return (String[]) invokeMethod(msg);
    }

    public void addUser(String serverName, String userName, String password) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addUser, m_sessId, serverName, userName, password};
        invokeMethod(msg);
    }

    public void removeUser(String serverName, String userName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeUser, m_sessId, serverName, userName};
        invokeMethod(msg);
    }

    public String[] getUserNames(String serverName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getUserNames, m_sessId, serverName};
        return (String[]) invokeMethod(msg);
    }

    public EssUserProperties getUser(String serverName, String applUserName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getUser, m_sessId, serverName, applUserName};
        return (EssUserProperties) invokeMethod(msg);
    }

    public void setUser(String serverName, String applUserName, EssUserProperties user) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setUser, m_sessId, serverName, applUserName, user};
        invokeMethod(msg);
    }

    public void addDomain(String serverName, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addDomain, m_sessId, serverName, domainName};
        invokeMethod(msg);
    }

    public EssDomainProperties getDomainProperties(String serverName, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainProperties, m_sessId, serverName, domainName};
        return (EssDomainProperties) invokeMethod(msg);
    }

    /**
     * The props argument is sent before domainName, so the message order differs from
     * getDomainProperties. Keep this order in step with the receiving side.
     */
    public void setDomainProperties(String serverName, EssDomainProperties props, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setDomainProperties, m_sessId, serverName, props, domainName};
        invokeMethod(msg);
    }

    public void removeDomain(String serverName, String domainName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeDomain, m_sessId, serverName, domainName};
        invokeMethod(msg);
    }

    public String[] getDomainNames(String serverName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getDomainNames, m_sessId, serverName};
        return (String[]) invokeMethod(msg);
    }

    public void addService(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addService, m_sessId, serverName, serviceName};
        invokeMethod(msg);
    }

    public void removeService(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeService, m_sessId, serverName, serviceName};
        invokeMethod(msg);
    }

    public String[] getServiceNames(String serverName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getServiceNames, m_sessId, serverName};
        return (String[]) invokeMethod(msg);
    }

    public EssApplicationProperties getService(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getService, m_sessId, serverName, serviceName};
        return (EssApplicationProperties) invokeMethod(msg);
    }

    public void setService(String serverName, String serviceName, EssApplicationProperties props) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_setService, m_sessId, serverName, serviceName, props};
        invokeMethod(msg);
    }

    public void addServiceComponent(String serverName, String serviceName, String componentName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_addServiceComponent, m_sessId, serverName, serviceName, componentName};
        invokeMethod(msg);
    }

    public void removeServiceComponent(String serverName, String serviceName, String componentName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_removeServiceComponent, m_sessId, serverName, serviceName, componentName};
        invokeMethod(msg);
    }

    public String[] getServiceComponentNames(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getServiceComponentNames, m_sessId, serverName, serviceName};
        return (String[]) invokeMethod(msg);
    }

    public String[] getIntegrationServiceComponentNames(String serverName, String serviceName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getIntegrationServiceComponentNames, m_sessId, serverName, serviceName};
        return (String[]) invokeMethod(msg);
    }

    public void openAllClustersAndConnectionPools() throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_openAllClustersAndConnectionPools, m_sessId};
        invokeMethod(msg);
    }

    public void closeAllClustersAndConnectionPools() throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_closeAllClustersAndConnectionPools, m_sessId};
        invokeMethod(msg);
    }

    /**
     * Both flags are sent as Boolean objects, and the reply is cast to Object[] with no check of
     * its length.
     */
    public Object[] syncSecurityStores(boolean securityFlag, String className, String userDomainName, String userDomainServerName, boolean ignoreSyncTimeFlag, String userRepFile, String groupRepFile) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_syncSecurityStores, m_sessId, new Boolean(securityFlag), className, userDomainName, userDomainServerName, new Boolean(ignoreSyncTimeFlag), userRepFile, groupRepFile};
        return (Object[]) invokeMethod(msg);
    }

    public void syncCubeReplicas(String sourceObjectPath, String[] targetObjPaths) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_syncCubeReplicas, m_sessId, sourceObjectPath, targetObjPaths};
        invokeMethod(msg);
    }

    public void copyApplicationAcrossServers(String sourceServer, String sourceAppName, String targetServer, String targetAppName, String newOwnerName, String newOwnerDomainName) throws EssException {

        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_copyApplicationAcrossServers, m_sessId, sourceServer, sourceAppName, targetServer, targetAppName, newOwnerName, newOwnerDomainName};
        invokeMethod(msg);
    }

    public void copyCubeAcrossServers(String sourceServer, String sourceAppName, String sourceCubeName, String targetServer, String targetAppName, String targetCubeName, String newOwnerName, String newOwnerDomainName) throws EssException {

        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_copyCubeAcrossServers, m_sessId, sourceServer, sourceAppName, sourceCubeName, targetServer, targetAppName, targetCubeName, newOwnerName, newOwnerDomainName};
        invokeMethod(msg);
    }

    public void checkOlapClusterComponentIsValid(String clusterName, String clusterNode, String startDir, String logDir, String componentType) throws EssException {
        // No base implementation. Only plugins that override this can check a cluster component.
        throw new EssException("Not implemented.");
    }

    /**
     * The returned int is the outline id that every later otlId parameter must carry. A null reply
     * throws NullPointerException when it is unboxed.
     */
    public int openOutline(String serverName, String appName, String cubeName, String attachUserName, String attachPassword, String fileName, boolean changeCube, boolean allowWrite, boolean lockOutline, boolean skipCalcFunctions, EssOutlineProperties outline) throws EssException {
        // The outline object itself goes into the message, so it must be serializable by the
        // transport.
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_openOutline, m_sessId, serverName, appName, cubeName, attachUserName, attachPassword, fileName, new Boolean(changeCube), new Boolean(allowWrite), new Boolean(lockOutline), new Boolean(skipCalcFunctions), outline};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    public int openOutlineQuery(String serverName, String appName, String attachUserName, String attachPassword, String cubeName, String outlineName) throws EssException {
        // cubeName comes after the credentials here but before them in openOutline. Each message
        // has its own positional order.
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_openOutlineQuery, m_sessId, serverName, appName, attachUserName, attachPassword, cubeName, outlineName};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    public void closeOutline(int otlId, boolean save) throws EssException {
        // The save flag decides whether changes are kept when the outline is closed, so this call
        // ends use of otlId.
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_closeOutline, m_sessId, new Integer(otlId), new Boolean(save)};
        invokeMethod(msg);
    }

    public void writeOutline(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_writeOutline, m_sessId, new Integer(otlId)};
        invokeMethod(msg);
    }

    public void restructureCube(int otlId, String restructMode, String exportFile, short optimize) throws EssException {
        // The optimize value is sent as a Short, so the receiving side must read a Short at this
        // position, not an Integer.
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_restructureCube, m_sessId, new Integer(otlId), restructMode, exportFile, new Short(optimize)};
        invokeMethod(msg);
    }

    public int createDimension(int otlId, EssiOtlMemberInfo dimInfo, int dimType, String dimName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_createDimension, m_sessId, new Integer(otlId), dimInfo, new Integer(dimType), dimName};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * Takes the same arguments as getChildMembers, and only the method id distinguishes the two
     * requests.
     */
    public java.io.Serializable[] getChildMemberNames(int otlId, int memberHandle) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getChildMemberNames, m_sessId, new Integer(otlId), new Integer(memberHandle)};
        return (java.io.Serializable[]) invokeMethod(msg);
    }

    public java.io.Serializable[] getChildMembers(int otlId, int memberHandle) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getChildMembers, m_sessId, new Integer(otlId), new Integer(memberHandle)};
        return (java.io.Serializable[]) invokeMethod(msg);
    }

    public EssiOtlMemberInfo[] getSharedMembers(int otlId, String sharedMemberName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_getSharedMembers, m_sessId, new Integer(otlId), sharedMemberName};
        return (EssiOtlMemberInfo[]) invokeMethod(msg);
    }

    /**
     * The reply is cast to a raw Vector, so the element types depend entirely on the receiving
     * side.
     */
    public Vector verifyOutline(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_verifyOutline, m_sessId, new Integer(otlId)};
        return (Vector) invokeMethod(msg);
    }

    public EssOutlineProperties essOtlGetOutlineInfo(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlGetOutlineInfo, m_sessId, new Integer(otlId)};
        return (EssOutlineProperties) invokeMethod(msg);
    }

    public void essOtlSetOutlineInfo(int otlId, EssOutlineProperties outline) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlSetOutlineInfo, m_sessId, new Integer(otlId), outline};
        invokeMethod(msg);
    }

    public void essOtlSortChildren(int otlId, int memberHandle, short sortOrder) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlSortChildren, m_sessId, new Integer(otlId), new Integer(memberHandle), new Short(sortOrder)};
        invokeMethod(msg);
    }

    public int essOtlGenerateCurrencyOutline(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlGenerateCurrencyOutline, m_sessId, new Integer(otlId)};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    /**
     * The reply must be a Long. An Integer would throw ClassCastException.
     */
    public long essOtlGetUpdateTime(int otlId) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlGetUpdateTime, m_sessId, new Integer(otlId)};
        return ((Long) invokeMethod(msg)).longValue();
    }

    /**
     * Returns the handle of the new member as chosen by the receiving side. dimIdx and memberIdx
     * are passed through unchecked.
     */
    public int essOtlAddMember(int otlId, EssiOtlMemberInfo memberInfo, int dimIdx, int memberIdx) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlAddMember, m_sessId, new Integer(otlId), memberInfo, new Integer(dimIdx), new Integer(memberIdx)};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    public int essOtlAddDimension(int otlId, EssiOtlMemberInfo dimInfo, int dimType, String dimName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlAddDimension, m_sessId, new Integer(otlId), dimInfo, new Integer(dimType), dimName};
        return ((Integer) invokeMethod(msg)).intValue();
    }

    public void essOtlDeleteMember(int otlId, int memberHandle) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlDeleteMember, m_sessId, new Integer(otlId), new Integer(memberHandle)};
        invokeMethod(msg);
    }

    /**
     * applName is sent last, after the handle. A change to the order must also be made on the
     * receiving side.
     */
    public void essOtlDeleteDimension(int otlId, int memberHandle, String applName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlDeleteDimension, m_sessId, new Integer(otlId), new Integer(memberHandle), applName};
        invokeMethod(msg);
    }

    public void essOtlRenameMember(int otlId, int memberHandle, String newApplName) throws EssException {
        java.io.Serializable[] msg = new java.io.Serializable[]{METHOD_essOtlRenameMember, m_sessId, new Integer(otlId), new Integer(memberHandle), newApplName};
        invokeMethod(msg);
    }

}
