/*
 * An abstract session plugin. Each public request method packs its call into a Serializable array
 * and passes it to invokeMethod, then casts the reply to the type it declares. The array holds an
 * id passed through _IID, then the session string m_sessId, then the call's own arguments, with
 * primitives boxed. The receiving side starts at _invokeMethod, which can time the call and then
 * hands it to _invokeMethod2. _invokeMethod2 rejects ids that isMethodAllowed refuses and picks a
 * group dispatcher from the id's upper 16 bits. The admin and MaxL dispatchers then switch on the
 * full id, unpack the array by position and call the matching operation; calls with no reply, and
 * ids with no case, yield null.
 */
package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.datasource.EssAppConfig;
import com.ralnetia.api.datasource.EssAuditData;
import com.ralnetia.api.datasource.EssAuditMetaData;
import com.ralnetia.api.datasource.EssAuditQuery;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssCustObjStateNDefinition;
import com.ralnetia.api.datasource.IEssCustomObject;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssFailoverCluster;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.server.framework.EssServerFramework;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/**
 * Abstract, so it cannot be created directly. The two connection getters and _invokeProtected
 * below throw unless a subclass overrides them.
 */
public abstract class EssOrbPlugin {
    /**
     * Sent as the second element of every request array built by the public methods here.
     * _invokeMethod reads that slot back as a String when it logs a profiled call.
     */
    protected String            m_sessId;
    /**
     * Only its userName is read in this code, in the set-user case of _invokeAdminMethod, to
     * decide whether the caller is editing its own properties.
     */
    protected EssAccessToken    m_accessToken;

    /**
     * Takes the object type, application and object name and sends them under id 65812. 65812 >>
     * 16 is 1, the group that _invokeMethod2 routes to _invokeMainMethod. The sessionHandle
     * argument is not put in the array; m_sessId identifies the session instead.
     */
    public void essMainDeleteCustomObject(long sessionHandle, IEssCustomObject.CustomObjectType objectType,
        String appName, String objectName) throws EssException {
        invokeMethod(new Serializable[] { _IID(65812), m_sessId, objectType, appName,
            objectName });
    }

    /**
     * Same argument layout as the delete request but under id 65816, so the receiver tells the two
     * apart only by id.
     */
    public void essMainValidateCustomObject(long sessionHandle, IEssCustomObject.CustomObjectType objectType,
        String appName, String objectName) throws EssException {
        invokeMethod(new Serializable[] { _IID(65816), m_sessId, objectType, appName,
            objectName });
    }

    /**
     * The new name follows the old name in the array, so the receiver must read the slots in that
     * order.
     */
    public void essMainRenameCustomObject(long sessionHandle, IEssCustomObject.CustomObjectType objectType,
        String appName, String objectName, String newObjectName) throws EssException {
        invokeMethod(new Serializable[] { _IID(65813), m_sessId, objectType, appName,
            objectName, newObjectName });
    }

    /**
     * The reply is cast straight to EssCustObjStateNDefinition. A reply of any other non-null type
     * fails here with ClassCastException.
     */
    public EssCustObjStateNDefinition essMainGetCustomObject(long sessionHandle,
        IEssCustomObject.CustomObjectType objectType, String appName, String objectName)
        throws EssException {
        return (EssCustObjStateNDefinition) invokeMethod(new Serializable[] { _IID(65814),
            m_sessId, objectType, appName, objectName });
    }

    /**
     * The cast to a parameterized ArrayList is unchecked. A wrong element type surfaces only when
     * the caller reads an element.
     */
    public ArrayList<EssAuditData> essMainGetAuditData(long sessionHandle,
        EssAuditQuery auditQuery) throws EssException {
        return (ArrayList<EssAuditData>) invokeMethod(new Serializable[] {
            _IID(65871), m_sessId, auditQuery });
    }

    /**
     * Uses the same query object as essMainGetAuditData but id 65884, and expects metadata entries
     * rather than data rows.
     */
    public ArrayList<EssAuditMetaData> essMainGetAuditMetaData(long sessionHandle,
        EssAuditQuery auditQuery) throws EssException {
        return (ArrayList<EssAuditMetaData>) invokeMethod(new Serializable[] {
            _IID(65884), m_sessId, auditQuery });
    }

    /**
     * The long id is boxed into a Long because the request array only holds objects. A null reply
     * would throw NullPointerException when it is unboxed to boolean.
     */
    public boolean essMainDeleteAuditMetaData(long sessionHandle, long logicalId)
        throws EssException {
        return ((Boolean) invokeMethod(new Serializable[] { _IID(65885), m_sessId,
            new Long(logicalId) })).booleanValue();
    }

    /**
     * modFlag is boxed as a Short and goes last, after the folder, zip file name and audit file
     * name.
     */
    public void essMainExportAuditTrail(long sessionHandle, String auditTrailZIPFolder,
        String zipFileName, String auditFileName, short modFlag) throws EssException {
        invokeMethod(new Serializable[] { _IID(65879), m_sessId, auditTrailZIPFolder,
            zipFileName, auditFileName, new Short(modFlag) });
    }

    /**
     * Mirrors the export request with id 65880 and the same five-value layout, so the two can
     * share handling on the receiving side.
     */
    public void essMainImportAuditTrail(long sessionHandle, String auditTrailZIPFolder,
        String zipFileName, String auditFileName, short modFlag) throws EssException {
        invokeMethod(new Serializable[] { _IID(65880), m_sessId, auditTrailZIPFolder,
            zipFileName, auditFileName, new Short(modFlag) });
    }

    /**
     * The only request here besides its delete twin that takes no sessionHandle parameter. It
     * still sends m_sessId.
     */
    public byte[] essMainGetApsFile(String sandBoxPath) throws EssException {
        return (byte[]) (byte[]) invokeMethod(new Serializable[] { _IID(65877), m_sessId,
            sandBoxPath });
    }

    public void essMainDeleteApsFile(String sandBoxPath) throws EssException {
        invokeMethod(new Serializable[] { _IID(65878), m_sessId, sandBoxPath });
    }

    /**
     * Like essMainDeleteAuditMetaData but under id 65876. A null reply would throw
     * NullPointerException when it is unboxed to boolean.
     */
    public boolean essMainDeleteAuditData(long sessionHandle, long logicalId)
        throws EssException {
        return ((Boolean) invokeMethod(new Serializable[] { _IID(65876), m_sessId,
            new Long(logicalId) })).booleanValue();
    }

    /**
     * Here the application name comes before the object type, the reverse of the other
     * custom-object requests, so the receiver has to match this order.
     */
    public EssCustObjState[] essMainListCustomObjects(long sessionHandle, String appName,
        IEssCustomObject.CustomObjectType objectType, String wildcard) throws EssException {
        return (EssCustObjState[]) (EssCustObjState[]) invokeMethod(new Serializable[] {
            _IID(65815), m_sessId, appName, objectType, wildcard });
    }

    /**
     * The array carries seven values after the id: the session, the type, the source pair, the
     * target pair and the copy option, in that order.
     */
    public void essMainCopyCustomObject(long sessionHandle, IEssCustomObject.CustomObjectType objectType,
        String srcAppName, String srcObjectName, String destAppName,
        String destObjectName, IEssCustomObject.CustomObjectCopyOption copyOption) throws EssException {
        invokeMethod(new Serializable[] { _IID(65817), m_sessId, objectType, srcAppName,
            srcObjectName, destAppName, destObjectName, copyOption });
    }

    /**
     * Returns the raw bytes the receiver produces; nothing here checks their format.
     */
    public byte[] essMainExportCustomObjects(long sessionHandle, String expAppName,
        String expObjectName) throws EssException {
        return (byte[]) (byte[]) invokeMethod(new Serializable[] { _IID(65819), m_sessId,
            expAppName, expObjectName });
    }

    /**
     * Sends a file name; the byte-array variant below sends the zip content itself under a
     * different id, 65821.
     */
    public void essMainImportCustomObjectsFromFile(long sessionHandle,
        String customObjectsZipFileName) throws EssException {
        invokeMethod(new Serializable[] { _IID(65820), m_sessId,
            customObjectsZipFileName });
    }

    public void essMainImportCustomObjectsFromByteArray(long sessionHandle,
        byte[] customObjectsZipFileAsBytes) throws EssException {
        invokeMethod(new Serializable[] { _IID(65821), m_sessId,
            customObjectsZipFileAsBytes });
    }

    /**
     * Sends only the id and the session. The reply is cast to String[].
     */
    public String[] essMainListSchemas(long sessionHandle) throws EssException {
        return (String[]) (String[]) invokeMethod(new Serializable[] { _IID(65818),
            m_sessId });
    }

    /**
     * Values travel as strings; any typing of the property value is left to the receiver.
     */
    public void essMainSetDBProperty(long sessionHandle, String appName, String dbName,
        String propName, String propValue) throws EssException {
        invokeMethod(new Serializable[] { _IID(65848), m_sessId, appName, dbName,
            propName, propValue });
    }

    /**
     * Returns the property value as a String. A null reply passes through unchanged.
     */
    public String essMainGetDBProperty(long sessionHandle, String appName, String dbName,
        String propName) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(65849), m_sessId, appName,
            dbName, propName });
    }

    /**
     * The set, get, delete and list requests for application config entries use ids 65858, 65857,
     * 65859 and 65860. The directory always comes first after the session.
     */
    public void essMainSetApplicationConfigEntry(long sessionHandle, String appCfgDir,
        String appCfgKey, String appCfgVal) throws EssException {
        invokeMethod(new Serializable[] { _IID(65858), m_sessId, appCfgDir, appCfgKey,
            appCfgVal });
    }

    public String essMainGetApplicationConfigEntry(long sessionHandle, String appCfgDir,
        String appCfgKey) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(65857), m_sessId,
            appCfgDir, appCfgKey });
    }

    public void essMainDeleteApplicationConfigEntry(long sessionHandle, String appCfgDir,
        String appCfgKey) throws EssException {
        invokeMethod(new Serializable[] { _IID(65859), m_sessId, appCfgDir, appCfgKey });
    }

    /**
     * Lists entries for one directory. The reply is cast to EssAppConfig[].
     */
    public EssAppConfig[] essMainListApplicationConfigEntries(long sessionHandle,
        String appCfgDir) throws EssException {
        return (EssAppConfig[]) (EssAppConfig[]) invokeMethod(new Serializable[] {
            _IID(65860), m_sessId, appCfgDir });
    }

    /**
     * Ids from 131073 upward have 2 in their upper 16 bits (131073 >> 16 = 2), the group that
     * _invokeMethod2 sends to _invokeCubeViewMethod. All six boolean flags are boxed, and the
     * receiver returns an int view id.
     */
    public int openCubeView(String appName, String dbName, String essFileName,
        boolean viewTree, String userName, String password, boolean displayMode,
        boolean calc, boolean isRelational, boolean connectByAppnDB) throws EssException {
        return ((Integer) invokeMethod(new Serializable[] { _IID(131073), m_sessId,
            appName, dbName, essFileName, new Boolean(viewTree), userName, password,
            new Boolean(displayMode), new Boolean(calc), new Boolean(isRelational),
            new Boolean(connectByAppnDB) })).intValue();
    }

    /**
     * The short overload uses its own id, 131074, so the receiver knows it sends only the file and
     * two flags, without credentials.
     */
    public int openCubeView(String appName, String dbName, String essFileName,
        boolean viewTree, boolean isRelational) throws EssException {
        return ((Integer) invokeMethod(new Serializable[] { _IID(131074), m_sessId,
            appName, dbName, essFileName, new Boolean(viewTree),
            new Boolean(isRelational) })).intValue();
    }

    /**
     * The view id returned by openCubeView is boxed as an Integer and sent with the request.
     */
    public EssCubeViewProperties getCubeViewProperties(int cubeViewId) throws EssException {
        return (EssCubeViewProperties) invokeMethod(new Serializable[] { _IID(131075),
            m_sessId, new Integer(cubeViewId) });
    }

    public void setCubeViewProperties(int cubeViewId,
        EssCubeViewProperties cubeViewProps) throws EssException {
        invokeMethod(new Serializable[] { _IID(131076), m_sessId,
            new Integer(cubeViewId), cubeViewProps });
    }

    /**
     * The array order differs from the parameter order. rowNColInfo and flagInfo go last, after
     * enum1, and command is boxed as a Short between moveData and args. The receiver must read the
     * slots in the array's order.
     */
    public Serializable performCubeViewOperation(int cubeViewId, boolean intArrName,
        String[][] movePath, byte[][] moveData, int[][] rowNColInfo, short[][] flagInfo,
        short command, EssGridRange[] args, Serializable args2, int enum1)
        throws EssException {
        return invokeMethod(new Serializable[] { _IID(131077), m_sessId,
            new Integer(cubeViewId), new Boolean(intArrName), movePath, moveData,
            new Short(command), args, args2, new Integer(enum1), rowNColInfo, flagInfo });
    }

    /**
     * The reply is cast to a two-level array of EssValueAny.
     */
    public EssValueAny[][] getCubeViewResults(int cubeViewId) throws EssException {
        return (EssValueAny[][]) (EssValueAny[][]) invokeMethod(new Serializable[] {
            _IID(131078), m_sessId, new Integer(cubeViewId) });
    }

    /**
     * row and col are boxed and placed before the grid itself.
     */
    public void setGrid(int cubeViewId, int row, int col, EssValueAny[][] grid)
        throws EssException {
        invokeMethod(new Serializable[] { _IID(131079), m_sessId, new Integer(cubeViewId),
            new Integer(row), new Integer(col), grid });
    }

    /**
     * The recipient lists, subject and message travel as plain strings, with the format options as
     * a String[][] at the end.
     */
    public void emailCubeViewOutput(int cubeViewId, String toList, String ccList,
        String subject, String message, String[][] formatOptions) throws EssException {
        invokeMethod(new Serializable[] { _IID(131080), m_sessId, new Integer(cubeViewId),
            toList, ccList, subject, message, formatOptions });
    }

    /**
     * Both getHtmlOutput overloads return a String. This one sends a format table under id 131081;
     * the other sends a content type string under 131082.
     */
    public String getHtmlOutput(int cubeViewId, String[][] formatInfo) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(131081), m_sessId,
            new Integer(cubeViewId), formatInfo });
    }

    public String getHtmlOutput(int cubeViewId, String contentType) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(131082), m_sessId,
            new Integer(cubeViewId), contentType });
    }

    /**
     * Sends the view id under 131083. Nothing here tracks which views are open.
     */
    public void closeCubeView(int cubeViewId) throws EssException {
        invokeMethod(new Serializable[] { _IID(131083), m_sessId, new Integer(cubeViewId) });
    }

    /**
     * Returns the reply as a plain Serializable, uncast.
     */
    public Serializable setBPMDTColorCoding(String[][] options) throws EssException {
        return invokeMethod(new Serializable[] { _IID(131084), m_sessId, options });
    }

    /**
     * Ids 50 to 56 have 0 in their upper bits, so they go to _invokeAdminMethod. Its cases 50, 51
     * and 53 to 56 call these same public methods again.
     */
    public String dsfExecuteReport(String reportName)  throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(50), m_sessId, reportName });
    }

    /**
     * _invokeMethod uses this to read the "system.enable.profile" switch before each call.
     */
    public String getRalnetiaProperty(String propName)  throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(51),  m_sessId, propName });
    }

    public void setExternalize(boolean shouldExternalize)  throws EssException {
        invokeMethod(new Serializable[] { _IID(53), m_sessId, new Boolean(shouldExternalize)  });
    }

    public void setAdminRolesForUser(String userName)  throws EssException {
        invokeMethod(new Serializable[] { _IID(54), m_sessId, userName });
    }

    /**
     * The reply is cast to a raw HashMap, so its key and value types are not checked.
     */
    public HashMap getCSSNativeGroups()  throws EssException {
        return (HashMap) invokeMethod(new Serializable[] { _IID(55),  m_sessId });
    }

    public void associateUserToGroup(String uid, String grpName)   throws EssException {
        invokeMethod(new Serializable[] { _IID(56), m_sessId, uid, grpName});
    }

    /**
     * Boolean.valueOf returns true only for the text "true" in any case, so a null or any other
     * property value turns profiling off. In that case the call goes straight to _invokeMethod2.
     */
    public Serializable _invokeMethod(Serializable[] args) throws EssException {
        if (!Boolean.valueOf(getRalnetiaProperty("system.enable.profile")).booleanValue()) {
            return _invokeMethod2(args);
        }
        // Reads the id only to name the method in the timing log.
        int iid = ((Integer) args[0]).intValue();

        // The timer is reset right before the delegated call, so the measured time covers only
        // _invokeMethod2.
        resetTimer();
        Serializable res = _invokeMethod2(args);
        long tm = printTimedMessage(getMethodName(iid) + " time ...", true);
        // Logs the elapsed time under an 'aps_profile' tag, with args[1], the session string, as
        // the last argument. A non-String in that slot would throw ClassCastException after the
        // call has already run.
        EssServerFramework.logRequestMsg("", getMethodName(iid),
            "'aps_profile' " + tm + "", (String) args[1]);
        return res;
    }

    /**
     * Always throws in this class, and the error code and level match the ones the connection
     * getters use.
     */
    public Serializable _invokeProtected(Serializable[] args)throws EssException{
        throw new EssException("Not_implemented", new Object[0], 2, 5);
    }

    /**
     * The central dispatcher. It expects args[0] to be an Integer id; anything else throws
     * ClassCastException before the permission check.
     */
    protected Serializable _invokeMethod2(Serializable[] args) throws EssException {
        int iid = ((Integer) args[0]).intValue(); // method to invoke
        // For example, 327682 >> 16 = 5, which selects the MaxL case, and 54 >> 16 = 0, which
        // selects the admin case.
        int grp = iid >> 16; // upper bits of the method id select the method group

        // This check runs before any group is chosen, so a refused id never reaches a dispatcher.
        // The exception carries the method name for the message.
        if (!isMethodAllowed(iid)) {
            throw new EssException("Write_operations_are_currently_not_allowed_in_cluster_mode", new Object[] { getMethodName(iid) }, 2, 5);
        }

        switch (grp) {
        case 0:
            return _invokeAdminMethod(args);
        case 1:
            return _invokeMainMethod(args);
        case 2:
            return _invokeCubeViewMethod(args);
        case 3:
            return _invokeMemberSelectionMethod(args);
        case 4:
            return _invokeOutlineMethod(args);
        case 5:
            return _invokeMaxlMethod(args);
        // Group 6 and any group number without a case fall out of the switch and return null
        // without running anything.
        case 6:
            break;
        }

        return null;
    }

    /**
     * Throws unless a subclass overrides it.
     */
    protected long getMainConnection() throws EssException {
        throw new EssException("Not_implemented", new Object[0], 2, 5);
    }

    /**
     * Throws unless a subclass overrides it, like getMainConnection.
     */
    protected Object getCubeViewConnection() throws EssException {
        throw new EssException("Not_implemented", new Object[0], 2, 5);
    }

    /**
     * Most cases read their arguments from args[2] onward, skipping the session string in args[1].
     * Cases that break instead of returning produce a null reply.
     */
    private Serializable _invokeAdminMethod(Serializable[] args) throws EssException {
        int iid = ((Integer) args[0]).intValue(); // method to invoke

        switch (iid) {
        // Sign-on is the only case that reads from args[1], taking eight values from args[1] to
        // args[8] in that order.
        case 1:
            return signOn((String) args[1], (String) args[2], (String) args[3],
                ((Boolean) args[4]).booleanValue(),
                (String) args[5], (String) args[6],
                ((Boolean) args[7]).booleanValue(), (String) args[8]);

        // Returns a fixed string literal and calls nothing.
        case 2:
            return "//TBI";

        case 3:
            signOff();
            break;

        case 4:
            return restoreCssToken((String) args[2]);

        case 5:
            return getExternalUsers((String) args[2], (String) args[3], (String) args[4], (String) args[5]);

        case 6:
            changePassword((String) args[2]);
            break;

        // The admin check runs before getSessions, so a caller who is not an administrator never
        // reaches the session list.
        case 7:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            return (EssSession[]) getSessions();

        // Needs no admin check. Only the property name in args[2] is read.
        case 8:
            return getAIMServicePropertyValue((String) args[2]);

        // The add and remove server cases both check for an administrator first.
        case 9:
            assertUserIsAdministrator();
            addServer((String) args[2], (String) args[3]);
            break;

        case 10:
            assertUserIsAdministrator();
            removeServer((String) args[2], (String) args[3]);
            break;

        case 11:
            return getServerNames((String) args[2]);

        case 12:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            addUser((String) args[2], (String) args[3], (String) args[4]);
            break;

        case 13:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            removeUser((String) args[2], (String) args[3]);
            break;

        case 14:
            return getUserNames((String) args[2]);

        case 15:
            return getUser((String) args[2], (String) args[3]);

        // Changing your own properties is not treated as an admin operation.
        case 16:
            // The admin check is skipped only when props.name equals the token's userName,
            // ignoring case. A null props.name throws NullPointerException before any check. Only
            // args[4] is compared, while args[2] and args[3] still go to setUser.
            EssUserProperties props = (EssUserProperties) args[4];

            // changing my own properties is not considered an
            // administrative
            // operation
            if (!props.name.equalsIgnoreCase(m_accessToken.userName)) {
                assertUserIsAdministrator(); // must be an administrator
                // in order to perform this
                // operation
            }

            setUser((String) args[2], (String) args[3], (EssUserProperties) args[4]);
            break;

        case 17:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            addDomain((String) args[2], (String) args[3]);
            break;

        case 18:
            return getDomainProperties((String) args[2], (String) args[3]);

        case 19:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            setDomainProperties((String) args[2], (EssDomainProperties) args[3],
                (String) args[4]);
            break;

        case 20:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            removeDomain((String) args[2], (String) args[3]);
            break;

        case 21:
            return getDomainNames((String) args[2]);

        case 22:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            addService((String) args[2], (String) args[3]);
            break;

        case 23:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            removeService((String) args[2], (String) args[3]);
            break;

        case 24:
            return getServiceNames((String) args[2]);

        case 25:
            return getService((String) args[2], (String) args[3]);

        case 26:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            setService((String) args[2], (String) args[3], (EssApplicationProperties) args[4]);
            break;

        case 27:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            addServiceComponent((String) args[2], (String) args[3], (String) args[4]);
            break;

        case 28:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            removeServiceComponent((String) args[2], (String) args[3], (String) args[4]);
            break;

        // Unlike the other name lookups here, listing component names requires an administrator.
        case 29:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            return getServiceComponentNames((String) args[2], (String) args[3]);

        case 30:
            return getIntegrationServiceComponentNames((String) args[2], (String) args[3]);

        case 31:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            openAllClustersAndConnectionPools();
            break;

        case 32:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            closeAllClustersAndConnectionPools();
            break;

        // The two boolean flags in args[2] and args[6] are unboxed, so a null in either slot
        // throws NullPointerException before the sync runs.
        case 33:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            return syncSecurityStores(((Boolean) args[2]).booleanValue(),
                (String) args[3], (String) args[4], (String) args[5],
                ((Boolean) args[6]).booleanValue(), (String) args[7], (String) args[8]);

        case 34:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            syncCubeReplicas((String) args[2], (String[]) (String[]) args[3]);
            break;

        case 35:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            disableComponent((String) args[2], (String) args[3], ((Boolean) args[4]).booleanValue());
            break;

        case 36:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            enableComponent((String) args[2], (String) args[3]);
            break;

        case 37:
            return getServerVersionDetail();

        case 38:
            return getLastLoginId();

        // Cases 39 and 40 run without an admin check. They pass six and eight strings, from
        // args[2] to args[7] and args[2] to args[9].
        case 39:
            copyApplicationAcrossServers((String) args[2], (String) args[3], (String) args[4], (String) args[5], (String) args[6], (String) args[7]);
            break;

        case 40:
            copyCubeAcrossServers((String) args[2], (String) args[3], (String) args[4], (String) args[5], (String) args[6], (String) args[7], (String) args[8], (String) args[9]);
            break;

        case 41:
            // Cases 41 to 49 take the store object type as an Integer in args[3] and unbox it, so
            // a null there throws NullPointerException.
            assertUserIsAdministrator(); // must be an administrator
            // in order to perform this operation
            createDomainStoreObject((String) args[2], ((Integer) args[3]).intValue(), (String) args[4], args[5]);
            break;

        case 42:
            assertUserIsAdministrator(); // must be an administrator
            // in order to perform this operation
            deleteDomainStoreObject((String) args[2], ((Integer) args[3]).intValue(), (String) args[4]);
            break;

        case 43:
            return (String[]) getDomainStoreObjectNames((String) args[2], ((Integer) args[3]).intValue());

        case 44:
            return (Serializable[]) getDomainStoreObjects((String) args[2], ((Integer) args[3]).intValue());

        case 45:
            return getDomainStoreObjectProperties((String) args[2], ((Integer) args[3]).intValue(), (String) args[4]);

        case 46:
            // Unboxed first because it decides the admin check. For example, type 3 skips the
            // check, while type 2 or 4 requires an administrator.
            int domainStoreObjectType = ((Integer) args[3]).intValue();
            if (domainStoreObjectType != 3) {
                assertUserIsAdministrator(); // must be an administrator for this
            }
            // action in order to perform this operation
            setDomainStoreObjectProperties((String) args[2], domainStoreObjectType,
                args[4], (String) args[5], ((Boolean) args[6]).booleanValue());
            break;

        case 47:
            assertUserIsAdministrator(); // must be an administrator
            // in order to perform this operation
            addMembers((String) args[2], ((Integer) args[3]).intValue(), (String) args[4], (String[]) ((String[]) args[5]));
            break;

        case 48:
            assertUserIsAdministrator(); // must be an administrator
            // in order to perform this operation
            removeMembers((String) args[2], ((Integer) args[3]).intValue(), (String) args[4], (String[]) ((String[]) args[5]));
            break;

        case 49:
            return (String[]) getMemberNames((String) args[2], ((Integer) args[3]).intValue(), (String) args[4]);

        // Ids 50, 51 and 53 to 56 hand their arguments to the public methods of the same ids. Id
        // 52 has no case, so it falls through to default.
        case 50:
            return dsfExecuteReport((String) args[2]);

        case 51:
            return getRalnetiaProperty((String) args[2]);

        case 53:
            setExternalize(((Boolean) args[2]).booleanValue());
            break;

        case 54:
            setAdminRolesForUser((String) args[2]);
            break;

        case 55:
            return getCSSNativeGroups();

        case 56:
            associateUserToGroup((String) args[2], (String) args[3]);
            break;

        // Seven string arguments, from args[2] to args[8], are passed only after the admin check.
        case 57:
            assertUserIsAdministrator(); // must be an administrator

            // in order to perform this
            // operation
            rexec((String) args[2], (String) args[3], (String) args[4],
                (String) args[5], (String) args[6], (String) args[7], (String) args[8]);
            break;

        // Passes the whole request array on, not just its arguments.
        case 58:
            return messengerServiceRequest(args);

        case 59:
            setAPSProperties((Properties) args[2]);
            break;

        case 60:
            return getAPSProperties((String[]) (String[]) args[2]);

        // The Integer values are passed boxed, not unboxed, so a null may reach
        // setGridMaxRowsAndColsForSession.
        case 61:
            setGridMaxRowsAndColsForSession((Integer) args[2], (Integer) args[3]);
            break;

        case 62:
            setMessageHandler((IEssCustomMessageHandler) args[2]);
            break;

        case 63:
            return getMessageHandler();

        case 64:
            return (String[][]) getClusterStatus((String) args[2]);

        case 65:
            return getSessionLocale();

        // The Boolean in args[3] is passed boxed as well.
        case 66:
            setSessionLocale((Locale) args[2], (Boolean) args[3]);
            break;

        case 67:
            return (EssFailoverCluster[]) getFailoverClustersWithAssocdEssbases();

        // An unknown id is only logged as a warning with its number. No exception is thrown, and
        // the method returns null.
        default:
            DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", "Method_not_supported", new Object[] { new Integer(iid) }, "");
            break;
        }

        return null;
    }

    /**
     * Every id here has 5 in its upper bits; for example, 327681 - 5 * 65536 = 1, so the ids run 1
     * to 7 within the group.
     */
    private Serializable _invokeMaxlMethod(Serializable[] args) throws EssException {
        int iid = ((Integer) args[0]).intValue(); // method to invoke

        switch (iid) {
        // The long session handle from openMaxlSession is boxed into a Long for the reply. Later
        // MaxL calls send that handle back in args[2].
        case 327681:
            return new Long(openMaxlSession((String) args[2], (String) args[3], (String) args[4], ((Boolean) args[5]).booleanValue()));

        case 327682:
          // The handle and the two Integer values are passed boxed, while close unboxes its
          // handle.
          return executeMaxlStatement((Long) args[2], (String) args[3], (Integer) args[4], (Integer) args[5]);

        case 327683:
            // Unboxes the handle, so a null in args[2] throws NullPointerException.
            closeMaxlSession(((Long) args[2]).longValue());
            break;

        // Takes the handle and an Integer, boxed.
        case 327684:
            return resultsetNext((Long) args[2], (Integer) args[3]);

        // The Boolean and Character options stay boxed, and args[5] is passed as a raw
        // Serializable.
        case 327685:
            updateMaxlOptions((Long) args[2], (Boolean) args[3], (Character) args[4], args[5]);
            break;

        case 327686:
            return getMaxlMessages((Long) args[2]);

        // Validation takes three strings and no session handle, so it does not need an open MaxL
        // session.
        case 327687:
            validateMaxlScript((String) args[2], (String) args[3], (String) args[4]);
            break;

        // Like the admin default, this only logs the unsupported id and returns null.
        default:
            DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", "Method_not_supported", new Object[] { new Integer(iid) }, "");
            break;
        }

        return null;
    }

}
