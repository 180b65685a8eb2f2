package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.dataquery.EssURLDrillThrough;
import com.ralnetia.api.datasource.EssBuildDimDataLoadState;
import com.ralnetia.api.datasource.EssCalcLIST;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssCustObjDefinition;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssGL_BEGIN_ALLOC;
import com.ralnetia.api.datasource.EssGL_END_ALLOC;
import com.ralnetia.api.datasource.EssOlapConnectionInfo;
import com.ralnetia.api.datasource.EssOlapLicenseInfoProperties;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.api.datasource.EssOlapSession;
import com.ralnetia.api.datasource.EssOlapUserProperties;
import com.ralnetia.api.datasource.EssOtlExportOptions;
import com.ralnetia.api.datasource.EssPerformAllocation;
import com.ralnetia.api.datasource.EssPerformCustomCalc;
import com.ralnetia.api.datasource.EssReferenceCubeInfo;
import com.ralnetia.api.datasource.EssSEQID;
import com.ralnetia.api.datasource.EssTRANSACTION;
import com.ralnetia.api.datasource.EssTRANSACTION_REPLAY;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.domain.EssFailoverCluster;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Abstract class that forwards each call, tagged with its method id and
 * the session id, through <b>invokeMethod</b>.
 */

public abstract class EssOrbPlugin {
    /**
     * Sent as the second element of every request, right after the method id. No method here
     * assigns it, so whatever it holds, including null, goes out as is.
     */
    protected String m_sessId;

    /**
     * Lists the user variables for an application or database.
     *
     * <br><b>Required Role:</b>Supervisor or Application Designer.
     *
     * @param iLevel level of variables: 0 for application and
     *               1 for database.
     * @param sAppName application for which to list user variables.
     * @param sDbName database for which to list user variables.
     * @param sVarName Name of the user variable about which to obtain
     *                 information. To obtain information about all
     *                 user variables, pass a blank.
     * @return A 2D array of <b>String</b> where the first element in each
     *         array contains the level and the second element contains the
     *         data.
     */

    public String[][] essMainListVariables(long iLevel,
                                           String sAppName,
                                           String sDbName,
                                           String sVarName)
        throws EssException {
            Serializable oResult;
        
            // The request array is positional: the value from _IID, then m_sessId, then the
            // arguments in the order listed. Primitives are boxed because the array only holds
            // Serializable objects. The wrapper chosen (Long, Integer, Short, Boolean) is the
            // runtime type of that element.
            oResult = invokeMethod(new Serializable[] {
                _IID(65703),
                m_sessId, Long.valueOf(iLevel), sAppName, sDbName, sVarName });
            // A result of another type throws ClassCastException here; a null result comes back as
            // null.
            return (String [][]) oResult;
    }

    /**
     * Gets information about a specified Ralnetia user.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @param sUserName Name of the Ralnetia user for which to get information.
     * @return Object containing information about the Ralnetia user.
     */

    public EssOlapUserProperties essMainGetOlapUser(long iLevel,
            String sUserName)
        throws EssException {
            Serializable oResult;

            oResult = invokeMethod(new Serializable[] {
                _IID(65708),
                m_sessId, Long.valueOf(iLevel), sUserName });
            return (EssOlapUserProperties)oResult;
    }

    /**
     * Lists users for an application, database, or server.
     *
     * <br><b>Required Role:</b>Supervisor may manage Ralnetia users. User with
     * <i>Create/Delete</i> permissions and Application Designers may list
     * Ralnetia users.
     *
     * @param sAppName Application for which to list Ralnetia users.
     * @param sDbName Database for which to list Ralnetia users.
     * @param sUserName Name of the user about which to obtain information.
     *                  To obtain information about all Ralnetia users,
     *                  pass an empty <b>String</b> (<b>""</b>).
     * @param bGroups If <b>true</b>, Ralnetia returns information about
     *                groups. If <b>false</b>, Ralnetia returns information
     *                about users.
     * @return Object containing an array of Ralnetia users.
     */

    public EssOlapUserProperties[] essMainListOlapUsers(long iLevel,
                                                        String sAppName,
                                                        String sDbName,
                                                        String sUserName,
                                                        boolean bGroups)
        throws EssException {
            Serializable oResult;

            // bGroups is boxed as Boolean and placed last, after the user name.
            oResult = invokeMethod(new Serializable[] {
                _IID(65704),
                m_sessId, Long.valueOf(iLevel),
                sAppName, sDbName,
                sUserName, Boolean.valueOf(bGroups)});
            return (EssOlapUserProperties [])oResult;
    }

    /**
     * Gets information about the Ralnetia server license.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @param sComputerIdentifier Unique identifier for a computer (the MAC
     *                            address or the host ID). If <b>null</b> is
     *                            specified, the method returns license
     *                            information for the whole Ralnetia server. If
     *                            a valid identifier is specified, the method
     *                            returns license information about the
     *                            specified computer. Specify an empty
     *                            <b>String</b> (<b>""</b>) to use the
     *                            host ID of the Ralnetia server.
     * @return Object containing information about the Ralnetia server license.
     */

    public EssOlapLicenseInfoProperties essMainGetOlapLicenseInfo(long iLevel,
                                                                  String sComputerIdentifier)
        throws EssException {
            Serializable oResult;
            oResult = invokeMethod(new Serializable[] {
                _IID(65724),
                m_sessId, Long.valueOf(iLevel), sComputerIdentifier });
            return (EssOlapLicenseInfoProperties)oResult;
    }

    /**
     * Returns an Ralnetia security mode.
     * @return Type <b>short</b > specifying the Ralnetia security mode.
     */

    public short essMainGetRalnetiaSecurityMode(long iLevel)
        throws EssException {
            Serializable result = null;
        
            result = invokeMethod(new Serializable[] {
                _IID(65750),
                m_sessId, Long.valueOf(iLevel) });
            // Unboxing a null result throws NullPointerException, and a result that is not a Short
            // throws ClassCastException.
            return ((Short)result).shortValue();
    }

    /**
     * Gets information about an application's named sets.
     *
     * <br><b>Required Role:</b>Write, Calculation, or Application Designer
     * permission to the application.
     *
     * @return An array containing the names and shortcuts of all the
     *         application's named sets.
     */

    public String [][] essMainGetNamedSets(long iLevel)
        throws EssException {
            Serializable result = null;

            result = invokeMethod(new Serializable[] {
                _IID(65725),
                m_sessId, Long.valueOf(iLevel) });
            return (String [][])result;
    }

    /**
     * Creates an Ralnetia user.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @param sUserName Name of the user to create.
     * @param sPassword <b>String</b> containing the password to assign to
     *                  the user.
     */

    public void essMainCreateUser(long iLevel,
                                  String sUserName, String sPassword)
        throws EssException {

        	
        // The password is placed in the request as given.
        invokeMethod( new Serializable[] {
            _IID(65705),
            m_sessId, Long.valueOf(iLevel),
            sUserName, sPassword });        
    }

    /**
     * Deletes an Ralnetia user.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @param sUserName Name of the user to delete.
     */

    public void essMainDeleteUser(long iLevel,
                                  String sUserName)
        throws EssException {
            invokeMethod( new Serializable[] {
                _IID(65706),
                m_sessId, Long.valueOf(iLevel), sUserName });
    }

    /**
     * Renames an Ralnetia user.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @param sExistingName Current name of the Ralnetia user.
     * @param sNewName <b>String</b> containing the new name for the Ralnetia
     *                 user.
     */

    public void essMainRenameUser(long iLevel,
                                  String sExistingName,
                                  String sNewName)
        throws EssException {

        invokeMethod( new Serializable[] {
            _IID(65707),
            m_sessId, Long.valueOf(iLevel),
            sExistingName, sNewName });
    }

    /**
     * Sets user access level and network domain.
     *
     * <br><b>Required Role:</b>Supervisor or owner of the affected filter.
     *
     * @param oProps Object containing the following information:
     *               <ol>
     *               <li><tt>Name</tt>-user whose access level and network
     *               domain to modify
     *               <li><tt>NewName</tt>-new name for the user
     *               <li><tt>AccessLevel</tt>-user's access level
     *               <li><tt>NetworkDomain</tt>-user's network domain
     *               <li><tt>Password</tt>-user-defined password for the user
     *               <li><tt>GroupName</tt>-if user is a member of any group,
     *               then the name of one of those groups
     *               </ol>
     *
     * <br>The user profile contains additional attributes that are used for
     * the individual user level and that are completely independent of and
     * unrelated to any existing attributes of any group of which the user
     * is a member:
     * 
     * <br><tt>NewName</tt>&nbsp;-<b>String</b> containing the new name of
     *                         this user.
     * <br><tt>AccessLevel</tt>&nbsp;- <b>int</b> value with these possible
     *                          settings:
     *                          <ul>
     *                          <li> <i>READ_ACCESS_EX</i> gives the user
     *                          write permission for their files, read access
     *                          to files in other directories on the Ralnetia
     *                          server, read access to the production
     *                          application, but read permission to only
     *                          files in the user's own work area.
     * 
     *                          <li><i>WRITE_ACCESS_EX</i> gives the user
     *                          read and write access to the Ralnetia program
     *                          files in the user's own directory, read
     *                          and write access to a test application
     *                          and a sandbox application, and only read
     *                          access to the production application.
     * 
     *                          <li><i>CALC_ACCESS_EX</i> gives the user
     *                          directory-level calc and load access on the
     *                          test and production applications, in addition
     *                          to the ability to modify and create calc
     *                          scripts.
     * 
     *                          <li><i>LOAD_ACCESS_EX</i> gives the user
     *                          directory-level load access on the test
     *                          application, in addition to the ability to
     *                          modify and create load rules.
     * 
     *                          <li><i>FILTER_ACCESS_EX</i> gives the user
     *                          create, delete, and modify permission for
     *                          filters.
     * 
     *                          <li><i>SUB_VAR_ACCESS_EX</i> gives the user
     *                          read and create permission for substitution
     *                          variables.
     * 
     *                          <li><i>CHANGE_PASS_ACCESS_EX</i> gives the
     *                          user permission to change the password.
     * 
     *                          <li><i>CREATE_APP_ACCESS_EX</i> gives the user
     *                          permission to create an application.
     * 
     *                          <li><i>KILL_REQ_ACCESS_EX</i> gives the user
     *                          permission to kill the individual user's, or
     *                          any other user's, request on any application
     *                          they can access.
     * 
     *                          <li><i>BLOCK_CREATE_USER_ACCESS</i> gives the
     *                          user permission to block create and updates
     *                          for patterns defined in 
     *                          nativesharedusers.xml on Ralnetia server.
     * 
     *                          <li><i>GROUPCALC_ACCESS_EX</i> gives the user
     *                          permission to calculate under all members of
     *                          any group of which this user is a member.
     *                          </ul>
     * <br><tt>NetworkDomain</tt>&nbsp;-<b>String</b> containing the new
     *                                  network domain of this user.
     * <br><tt>Password</tt>&nbsp;-<b>String</b> containing the user-selected
     *                          password. If this attribute is set, but
     *                          its value is <b>null</b>, the existing password
     *                          remains unchanged. If it has a value
     *                          other than <b>null</b>, the password is encrypted,
     *                          and the encrypted password is assigned to the
     *                          user.
     * <br><tt>GroupName</tt>&nbsp;-<b>String</b> name of the existing group
     *                          (datamodel). If this attribute is set,
     *                          but its value is <b>null</b>, this user is
     *                          removed from any group (datamodel) that had been
     *                          previously assigned to this user. If it has
     *                          a value other than <b>null</b>, and the
     *                          group name is (one of) the existing group(s)
     *                          (datamodels), then this user is a member
     *                          of that group. Note that a user can be a member
     *                          of one and only one group (this is an Ralnetia limitation).
     */

    public void essMainSetUser(long iLevel,
                               EssOlapUserProperties oProps)
        throws EssException {

        // oProps is sent whole as one element. Per the attribute rules above, a null Password
        // leaves the password as it was, and a null GroupName removes the user from its group.
        invokeMethod( new Serializable[] {
            _IID(65709),
            m_sessId, Long.valueOf(iLevel), oProps });
    }

    /**
     * Unsuspends an Ralnetia user.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @param sUserName Name of the user to unsuspend.
     */

    public void essMainResetUser(long iLevel,
                                 String sUserName)
        throws EssException {

        invokeMethod( new Serializable[] {
            _IID(65710),
            m_sessId, Long.valueOf(iLevel), sUserName });

    }

    /**
     * Sets user password.
     *
     * <br><b>Required Role:</b>Supervisor or user.
     *
     * @param sUserName Name of the user for which to set the password.
     * @param sNewPass <b>String</b> containing the new password for the user.
     */

    public void essMainSetPassword(long iLevel,
                                   String sUserName, String sNewPass)
        throws EssException {
        invokeMethod( new Serializable[] {
            _IID(65711),
            m_sessId, Long.valueOf(iLevel),
            sUserName, sNewPass });
    }

    /**
     * Returns the raw result without a cast; callers must cast it to whatever type comes back.
     */
    public Serializable essMainGetApplicationAccess(long iLevel,
                                        String sUserOrGroupName,
                                        String sAppName)
        throws EssException {

        Serializable oResult = null;
        oResult = invokeMethod( new Serializable[] {
            _IID(65712),
            m_sessId, Long.valueOf(iLevel),
            sUserOrGroupName, sAppName });
        return oResult;
    }
    
    /**
     * Sets user or group access to an application.
     *
     * <br><b>Required Role:</b>Supervisor or owner of the affected application.
     */

    public void essMainSetApplicationAccess(long iLevel,
                                            Serializable aParams[])
        throws EssException {
        // aParams is nested as a single element, so the request has four elements however many
        // parameters it holds. An array is Serializable, which lets it sit in the Serializable[].
        invokeMethod( new Serializable[] {
            _IID(65713),
            m_sessId, Long.valueOf(iLevel), aParams });
    }


    /**
     * Gets user or group access to a database.
     *
     * <br><b>Required Role:</b>Supervisor or owner of the affected database.
     */

    public Serializable essMainGetDatabaseAccess(long iLevel,
                                     String sName,
                                     String sAppName,
                                     String sDbName)
        throws EssException {
            // No cast is applied, so the caller decides how to read the returned access value.
            Serializable oResult = null;
            oResult = invokeMethod( new Serializable[] {
                _IID(65714),
                m_sessId, Long.valueOf(iLevel),
                sName, sAppName, sDbName });
            return oResult;
    }

    /**
     * Sets user or group access to a database.
     *
     * <br><b>Required Role:</b>Supervisor or owner of the affected database.
     */

    public void essMainSetDatabaseAccess(long iLevel,
                                         Serializable aParams[])
        throws EssException {
            // As with application access, aParams travels as one nested element after the level.
            invokeMethod( new Serializable[] {
                _IID(65715),
                m_sessId, Long.valueOf(iLevel), aParams });
    }

    /**
     * Gets all calculation scripts for an application.
     *
     * <br><b>Required Role:</b>Supervisor or user with
     * <i>Calculation</i>, <i>Read/Write</i>, or <i>Database Designer</i>
     * access to the database.
     *
     * @param sAppName Name of the application for which to get all
     *                 calculation scripts.
     * @param sDbName Name of the database for which to get all calculation
     *                scripts.
     * @param sCalcName Name of the calculation script to get. If no script
     *                  name is provided, all calculation scripts are returned.
     * @return Object containing the calculation script.
     */

    public EssCalcLIST essMainGetCalcList(long iLevel,
                                          String sAppName, String sDbName,
                                          String sCalcName)
        throws EssException {
            Serializable oResult;

            oResult = invokeMethod(new Serializable[] {
                _IID(65716),
                m_sessId, Long.valueOf(iLevel), sAppName, sDbName, sCalcName });
            return (EssCalcLIST) oResult;
    }

    /**
     * Gets an unparsed calculation script.
     *
     * <br><b>Required Role:</b>Supervisor or user with <i>Calculation</i>,
     * <i>Read/Write</i>, or <i>Database Designer</i> access to the calculation
     * script.
     *
     * @param sAppName Name of the application for which to get an unparsed
     *                 calculation script.
     * @param sDbName Name of the database for which to get an unparsed
     *                calculation script.
     * @param sCalcName Name of the calculation script to get.
     * @return Object containing the calculation script.
     */

    public EssCalcLIST essMainGetCalcListEx(long iLevel,
            String sAppName, String sDbName,
            String sCalcName)
        throws EssException {
            Serializable oResult;
    
            oResult = invokeMethod(new Serializable[] {
                _IID(65756),
                m_sessId, Long.valueOf(iLevel), sAppName, sDbName, sCalcName });
            return (EssCalcLIST) oResult;
    }

    /**
     * Sets an application's calculation script.
     *
     * <br><b>Required Role:</b>Supervisor or user with <i>Calculation</i>,
     * <i>Read/Write</i>, or <i>Database Designer</i> access to the calculation
     * script.
     *
     * @param sAppName Name of the application for which to set a calculation
     *                 script.
     * @param sDbName Name of the database for which to set a calculation
     *                 script.
     * @param sCalcName Name of the calculation script to set.
     * @param oCalcList Object containing the calculation script.
     */

    public void essMainSetCalcList(long iLevel,
                                   String sAppName, String sDbName,
                                   String sCalcName, EssCalcLIST oCalcList)
        throws EssException {
            invokeMethod(new Serializable[] {
                _IID(65717),
                m_sessId, Long.valueOf(iLevel), sAppName, sDbName, 
                sCalcName, oCalcList });
    }


    /**
     * Lists connections to an Ralnetia server.
     *
     * <br><b>Required Role:</b>Supervisor.
     *
     * @return Object containing an array of connections to the Ralnetia server.
     */

    public EssOlapConnectionInfo[] essMainListConnections(long iLevel)
        throws EssException {
            Serializable oResult;

            oResult = invokeMethod(new Serializable[] {
                _IID(65718),
                m_sessId, Long.valueOf(iLevel) });
            return (EssOlapConnectionInfo[])oResult;
    }

    /**
     * Gets a list of Ralnetia cube locks.
     *
     * <br><b>Required Role:</b>Supervisor for all application and
     * database locks. Application Designer, Create/Delete, or Database Designer
     * for applications and databases to which the user has access.
     *
     * @param sAppName Name of application for which to get the cube lock list.
     * @param sDbName Name of database for which to get the cube lock list.
     */

    public EssCubeLock[] essMainListLocks(long iLevel,
            String sAppName,
            String sDbName)
        throws EssException {
            Serializable oResult;

            oResult = invokeMethod(new Serializable[] {
                _IID(65719),
                m_sessId, Long.valueOf(iLevel),
                sAppName, sDbName });
            return (EssCubeLock[])oResult;
    }

    /**
     * Removes Ralnetia read locks. A supervisor can remove any lock;
     * users with Database Designer, Create/Delete or Application Designer
     * privileges can remove any lock that is not owned exclusively
     * by a user with Supervisor privileges.
     * <br><br>
     * <b>Required Role:</b>Supervisor for all application and
     * database locks. Application Designer, Create/Delete, or Database Designer
     * for applications and databases to which the user has access.
     *
     * @param sAppName Name of the application for which to remove locks.
     * @param sDbName Name of the database for which to remove locks.
     * @param iLockId Id of the lock to remove.
     */

    public void essMainRemoveLocks(long iLevel,
            String sAppName,
            String sDbName,
            long   iLockId)
        throws EssException {

            // The lock id is boxed as Long and placed after the names.
            invokeMethod(new Serializable[] {
                _IID(65720),
                m_sessId, Long.valueOf(iLevel),
                sAppName, sDbName, Long.valueOf(iLockId) });
    }


    /**
     * Lists pending requests.
     *
     * <br><b>Required Role:</b>Supervisor for all requests. Application
     * Designer, Create/Delete, or Database Designer
     * for requests to applications and databases to which the user has access.
     *
     * @param sAppName Name of the application for which to list all requests.
     * @param sDbName Name of the database for which to list all requests.
     * @param sUserName Name of the user for which to list all requests.
     */

    public EssOlapRequest[] essMainListRequests(long iLevel,
             String sAppName,
             String sDbName,
             String sUserName)
        throws EssException {

            Serializable oResult;
            oResult = invokeMethod(new Serializable[] {
                _IID(65721),
                m_sessId, Long.valueOf(iLevel), 
                sAppName, sDbName, sUserName });
            return (EssOlapRequest []) oResult;
    }

    /**
     * Lists sessions.
     *
     * <br><b>Required Role:</b>Supervisor for all sessions. Application
     * Designer, Create/Delete, or Database Designer
     * for sessions to applications and databases to which the user has access.
     *
     * @param iServerId Server id.
     * @param sAppName Name of the application.
     * @param sDbName Name of the database.
     * @param sUserName Name of the user.
     */
    public EssOlapSession[] essMainListSessions(long iLevel, long iServerId,
            String sAppName, String sDbName, String sUserName)
            throws EssException {
        Serializable oResult;

        // iServerId is boxed as Long and sits between the level and the names.
        oResult = invokeMethod(new Serializable[] {
            _IID(65870),
            m_sessId, Long.valueOf(iLevel), 
            Long.valueOf(iServerId), sAppName, sDbName, sUserName });
        return (EssOlapSession []) oResult;
    }
    
    /**
     * Kills requests.
     *
     * <br><b>Required Role:</b>Supervisor for all requests. Application
     * Designer, Create/Delete, or Database Designer
     * for requests to applications and databases to which the user has access.
     *
     * @param sAppName Name of the application whose requests to kill.
     * @param sDbName Name of the database whose requests to kill.
     * @param sUserName Name of the user whose requests to kill.
     * @param lRequestId Id of the request to kill.
     */

    public void essMainKillRequest(String sAppName,
                                String sDbName,
                                String sUserName,
                                long lRequestId)
        throws EssException {

            // This overload has no level parameter and sends none. The names and the request id
            // follow the session id directly, under a different method id from the EssOlapRequest
            // overload.
            invokeMethod(new Serializable[] {
                _IID(65723),
                m_sessId,
                sAppName, sDbName, sUserName, Long.valueOf(lRequestId) });
    }

    /**
     * Kills requests.
     *
     * <br><b>Required Role:</b>Supervisor for all requests. Application
     * Designer, Create/Delete, or Database Designer
     * for requests to applications and databases to which the user has access.
     *
     * @param oRequest the request to kill.
     */

    public void essMainKillRequest(long iLevel,
                                EssOlapRequest oRequest)
        throws EssException {

            // The whole request object goes as one element after the level.
            invokeMethod(new Serializable[] {
                _IID(65722),
                m_sessId, Long.valueOf(iLevel), oRequest });
    }

    /**
     * Kills requests of the user currently logged on to Ralnetia.
     *
     * <br><b>Required Role:</b>User
     */
    public void essMainKillOwnRequest(long iLevel)
        throws EssException {
            invokeMethod( new Serializable[] {
                _IID(65740),
                m_sessId, Long.valueOf(iLevel) });
    }

    public void essMainSyncUser(long iLevel, String sUserName)
            throws EssException {
        invokeMethod( new Serializable[] {
            _IID(65741),
            m_sessId, Long.valueOf(iLevel), sUserName });   
    }
    
    public void essMainSyncUsers(long iLevel)
            throws EssException {
        invokeMethod( new Serializable[] {
            _IID(65742),
            m_sessId, Long.valueOf(iLevel)  });
    }   

    public void essMainSyncGroups(long iLevel)
            throws EssException {
        invokeMethod( new Serializable[] {
            _IID(65743),
            m_sessId, Long.valueOf(iLevel) });     
    }

    public void essMainSyncUsersAndGroupsWithApp(long iLevel, String sAppName)
            throws EssException {
        invokeMethod( new Serializable[] {
                _IID(65744),
                m_sessId, Long.valueOf(iLevel), sAppName });     
    }

    public void essMainSyncUserWithApp(long iLevel, String sUserName, String sAppName)
            throws EssException {
        invokeMethod( new Serializable[] {
                _IID(65745),
                m_sessId, Long.valueOf(iLevel), sUserName, sAppName });     
    }

    public void essMainSyncGroupWithApp(long iLevel, String sGroupName, String sAppName)
            throws EssException {
        invokeMethod( new Serializable[] {
                _IID(65746),
                m_sessId, Long.valueOf(iLevel), sGroupName, sAppName });     
    }

    public void essMainResyncSSSecurity(long iLevel)
            throws EssException {
        invokeMethod( new Serializable[] {
            _IID(65747),
            m_sessId, Long.valueOf(iLevel) });
    }

    /**
     * Creates a user with a specified password for an external Ralnetia user.
     *
     * <br><b>Required Role:</b> Supervisor
     * 
     * @param essExtProvider      external provider
     * @param essExtUserName      external user name
     */
    public void essMainCreateExtUser(long iLevel, String essNativeUserName, String essNativeUserPassword,
                                     String essExtProvider, String essExtUserName)
            throws EssException {
        // The four strings are sent in the order native name, native password, provider, external
        // name.
        invokeMethod(new Serializable[] {
            _IID(65757),
            m_sessId, Long.valueOf(iLevel), essNativeUserName, essNativeUserPassword, 
            essExtProvider, essExtUserName
        });
    }

    /**
     * Creates a user with a specific user type - user(0), guest(1), service(2)
     *
     * <br><b>Required Role:</b> Supervisor
     */
    public void essMainCreateUserWithType (long level, String essNativeUserName, String essNativeUserPassword,
                                           short essUserType) throws EssException {
        // The user type is boxed as Short and placed after the password.
        invokeMethod(new Serializable[] {
            _IID(65758),
            m_sessId, Long.valueOf(level), essNativeUserName, essNativeUserPassword, 
            Short.valueOf(essUserType)
        });
    }

    /**
     * Creates an external user with a specific user type - user(0), guest(1), service(2)
     *
     * <br><b>Required Role:</b> Supervisor
     * 
     * @param essNativeUserName - identifier for native user mapped to external user
     * @param essNativeUserPassword - password for native user
     * @param essExtProvider - external provider
     * @param essExtUserName - name of external user
     * @param essUserType - one of ralnetia user type(user, guest, service)
     */
    public void essMainCreateExtUserWithType (long iLevel,
                                              String essNativeUserName, String essNativeUserPassword,
                                              String essExtProvider, String essExtUserName, short essUserType)
            throws EssException {

        // The user type is boxed as Short and placed last, after the external user name.
        invokeMethod(new Serializable[] {
            _IID(65759),
            m_sessId, Long.valueOf(iLevel),
            essNativeUserName, essNativeUserPassword,
            essExtProvider, essExtUserName,
            Short.valueOf(essUserType)
        });
    }

    /**
     * Sends both the old and the new value, old first; swapping the arguments swaps them in the
     * request.
     */
    public void essMainSetUserType(long iLevel, String sUserName, short oldSecVal, short newSecVal)
            throws EssException {
        invokeMethod(new Serializable[] {
            _IID(65760),
            m_sessId, Long.valueOf(iLevel), sUserName, Short.valueOf(oldSecVal), Short.valueOf(newSecVal) });
    }

    public short essMainGetUserType(long iLevel, String sUserName) throws EssException {
        Serializable result = null;
        result = invokeMethod(new Serializable[] {
                _IID(65761),
                m_sessId, Long.valueOf(iLevel), sUserName });
        // A null result throws NullPointerException on unboxing; a non-Short result throws
        // ClassCastException.
        return ((Short)result).shortValue();
    }
    
    /**
     * iObjectType is boxed as Integer and isValue as Long, after the location.
     */
    public void essMainCreateRefCube(long iLevel, String sLocation, int iObjectType, long isValue)
            throws EssException {
        invokeMethod(new Serializable[] {
                _IID(65764),
                m_sessId, Long.valueOf(iLevel), sLocation, Integer.valueOf(iObjectType), Long.valueOf(isValue) });
    }
    
    public void essMainRemoveRefCube(long iLevel, String sCubeName)
            throws EssException {
        invokeMethod(new Serializable[] {
                _IID(65765),
                m_sessId, Long.valueOf(iLevel), sCubeName });
    }
    
    public void essMainUnloadRefCube(long iLevel, String sCubeName)
            throws EssException {
        invokeMethod(new Serializable[] {
                _IID(65766),
                m_sessId, Long.valueOf(iLevel), sCubeName });
    }
    
    public void essMainLoadRefCube(long iLevel, String sCubeName)
            throws EssException {
        invokeMethod(new Serializable[] {
                _IID(65767),
                m_sessId, Long.valueOf(iLevel), sCubeName });
    }
    
    /**
     * A null result is returned as null; a non-array result throws ClassCastException.
     */
    public EssReferenceCubeInfo[] essMainListRefCubes(long iLevel)
            throws EssException {
        Serializable oResult = null;
        
        oResult = invokeMethod(new Serializable[] {
                _IID(65768),
                m_sessId, Long.valueOf(iLevel) });
        return (EssReferenceCubeInfo[]) oResult;
    }


    /**
     * Gets the list of transactions based on the input arguments.
     *
     * <br><b>Required Role:</b>user
     */  
    public EssTRANSACTION[] essMainListTransactions(long iLevel, short siFilterType, long liFilterValue,
                                                    short siStatus, String sUsername)
            throws EssException {
        Serializable oResult = null;

        // The order is filter type (Short), filter value (Long), status (Short), then user name.
        oResult = invokeMethod(new Serializable[] {
                _IID(65769),
                m_sessId, Long.valueOf(iLevel), Short.valueOf(siFilterType), Long.valueOf(liFilterValue), Short.valueOf(siStatus), sUsername });
        return (EssTRANSACTION[]) oResult;
    }

    /** 
     * Replays the specified transactions. 
     * 
     * <br><b>Required Role:</b>user
     */  
    public void essMainReplayTransactions(long iLevel,
                                          String sApplicationname, String sDbname,
                                          EssTRANSACTION_REPLAY oReplayOption,
                                          EssSEQID[] oTrkIds)
            throws EssException {
        // oTrkIds is nested whole as one element after the replay option.
        invokeMethod(new Serializable[] {
                _IID(65770),
                m_sessId, Long.valueOf(iLevel),
                sApplicationname, sDbname, oReplayOption, oTrkIds });
    }

    /** 
     * Archives the specifed database 
    */
    public void essMainArchiveDatabase(long iLevel, String sApplicationname,
                                       String sDbname, String sDestination, 
                                       String sArchiveEncryptPassword, 
                                       boolean bOverwriteExisting) throws EssException
    {
        // iLevel is not sent. The names, destination, archive password and overwrite flag follow
        // the session id directly, and the password is placed in the request unchanged.
        invokeMethod(new Serializable[] {
                _IID(65771),
                m_sessId, sApplicationname, sDbname, sDestination,
                sArchiveEncryptPassword, Boolean.valueOf(bOverwriteExisting)});
    }

    /** 
     * Restores the specifed database 
    */
    public void essMainRestoreDatabase(long iLevel, 
            String sApplicationname, String sDbname, String sSource,
            boolean bOverwriteExisting, String[] renameTables,
            String[] renameLoc) throws EssException {
        // iLevel is not sent. renameTables and renameLoc each go in whole as one nested array
        // element, not spread into the request.
        invokeMethod(new Serializable[] {
          _IID(65772), m_sessId,
          sApplicationname, sDbname, sSource, Boolean.valueOf(bOverwriteExisting),
          renameTables, renameLoc });
    }

    /**
     * Sets the message handler to be used for the session.
     * 
     * @param oHandler object implementing
     *                 <b>IEssCustomMessageHandler</b>.
     * 
     * @see com.ralnetia.api.session.IEssCustomMessageHandler
     */

    public void setMessageHandler(IEssCustomMessageHandler oHandler)
        throws EssException {
         // oHandler goes into a Serializable[] without a cast, so IEssCustomMessageHandler must be
         // a Serializable type for this to compile. A null handler is sent as null.
         invokeMethod(new Serializable[] {
                        _IID(62), m_sessId, oHandler });
    }

    /**
     * Gets the message handler to be used for this session.
     * @return Type <b>IEssCustomMessageHandler</b> that implements
     *         the message handler.
     * @see com.ralnetia.api.session.IEssCustomMessageHandler
     */

    public IEssCustomMessageHandler getMessageHandler()
        throws EssException {
        Serializable oResult;

        oResult = invokeMethod(new Serializable[] {
                        _IID(63), m_sessId });
        // A result that does not implement the handler interface throws ClassCastException; null
        // is returned as null.
        return (IEssCustomMessageHandler)oResult;
    }

    /**
     * Sets the common APS properties.
     *
     * @param oProps Object that contains the value for the APS properties.
     */

    public void setAPSProperties(Properties oProps)
        throws EssException {
        
         // Properties extends Hashtable, which is Serializable, so the whole set goes as one
         // element.
         invokeMethod(new Serializable[] {
                        _IID(59), m_sessId, oProps });
    }

    /**
     * Gets common APS properties.
     *
     * @param sPropertyList Names of the properties to get, such as:
     *        <tt>Password<br>
     *        Retry<br>
     *        Timeout<br>
     *        Keep Alive<br>
     *        Clear Connection<br>
     *        Clear Timeout<br>
     *        Agent Timeout<br>
     *        Agent RPC Timeout<br>
     *        Extract Dimberu Data Path<br>
     *        Import Data Path<br>
     *        ODL Server<br>
     *        DBUtil Path<br>
     *        OLP Executor</tt>
     *
     * @return Object containing the APS database property.
     */
    public Properties getAPSProperties(String[] sPropertyList)
        throws EssException {
        Serializable oResult;

        // The name array is sent whole as one element. A result that is not a Properties throws
        // ClassCastException.
        oResult = invokeMethod(new Serializable[] {
                _IID(60), m_sessId, sPropertyList });
        return (Properties)oResult;
    }

    
    /**
     * Gets server UMC Data String.
     * The scope argument is not sent to the server.
    */
    public String getSrvUMCData(long srvUMCscope) throws EssException
    {
        Serializable oResult;

        oResult = invokeMethod(new Serializable[] {
                _IID(65774), m_sessId });
        return (String)oResult;
    }

    /**
     * Sets the server-side UMC data.
     *
     * <br><b>Required Role:</b> Supervisor
     *
     * @param sUmcServerData UMC data to set.
     */

    public void essMainSetSrvUMCData(long iLevel, String sUmcServerData)
        throws EssException {
        // iLevel is not sent. The request holds only the method id, the session id and
        // sUmcServerData.
        invokeMethod(new Serializable[] {
            _IID(65773),
            m_sessId, sUmcServerData });
    }

    /**
     * Sets the maximum row and column limits for a session plugin.
     *
     * @param rows The maximum number of rows
     * @param columns The maximum number of columns
     */
    public void setGridMaxRowsAndColsForSession(int rows,int columns) throws EssException {
        // rows and columns are boxed as Integer and sent with no range check, so zero or negative
        // values reach the receiver unchanged.
        invokeMethod(new Serializable[] {
            _IID(61),
            m_sessId, Integer.valueOf(rows), Integer.valueOf(columns)});
    }
    

    /**
     * Gets a list of failover clusters
     *
     * @return EssFailoverCluster object
     */

    public EssFailoverCluster[] getFailoverClustersWithAssocdEssbases()
        throws EssException {
        Serializable oResult;
        oResult = invokeMethod(new Serializable[] {
            _IID(67),
            m_sessId});
        // A null result is returned as null, not as an empty array.
        return (EssFailoverCluster[])oResult;
    }

    /**
     * Re-register application in APS.
     *
     * <br><b>Required Role:</b>Supervisor access to this API.
     */

    public void essMainReRegisterApplication(long iLevel,
                                             String sApplicationName,
                                             boolean boolSyncApp)
        throws EssException {

            // iLevel is not sent. boolSyncApp follows the application name, boxed as Boolean.
            invokeMethod(new Serializable[] {
                _IID(65788),
                m_sessId,
                sApplicationName, Boolean.valueOf(boolSyncApp) });
    }

    public void essMainCompactOutline(long iLevel)
        throws EssException {
            // iLevel is not sent; the request is only the method id and the session id.
            invokeMethod(new Serializable[] {
                _IID(65852), m_sessId });
    }

    /**
     * Gets the locale of this session; falls back to the default locale
     * when none is returned.
     */
    public Locale getSessionLocale()
        throws EssException {
        Serializable oResult;

        oResult = invokeMethod(new Serializable[] {
                _IID(65), m_sessId });
        // Only a null result falls back to the JVM default locale. Any non-Locale result still
        // throws ClassCastException at the cast below.
        if (oResult == null)
            return Locale.getDefault();
        return (Locale)oResult;
    }

    /**
     * Sends the locale and the flag after the session id. A null locale is sent as null.
     */
    public void setSessionLocale(Locale oLocale, boolean bFlag)
        throws EssException {
        invokeMethod(new Serializable[] {
                _IID(66), m_sessId, oLocale, Boolean.valueOf(bFlag) });
    }

    /**
     * Device parameter API.
     *
     * <br>For caching attributes for an application.
     */

    public void essMainSetConnectionParameter(long iLevel,
                                              String sApplicationName,
                                              String sDbName,
                                              String sName,
                                              String sVal)
        throws EssException {

            // iLevel is not sent. The name and value follow the application and database names in
            // that order.
            invokeMethod(new Serializable[] {
                _IID(65845),
                m_sessId,
                sApplicationName, sDbName, sName, sVal});
    }

    /**
     * Gets a list of Ralnetia Calculator Device entries for an application.
     *
     * <br><b>Required Role:</b>Application Designer or
     * Database Designer access to this API.
     *
     * @param sApplicationName Name of the application.
     * @param sDbName Name of the database.
     */

    public String essMainGetAllConnectionParameters(long iLevel,
                                                    String sApplicationName,
                                                    String sDbName)
        throws EssException {

            Serializable oResult;
            // iLevel is not sent. A non-String result throws ClassCastException.
            oResult = invokeMethod(new Serializable[] {
                _IID(65846),
                m_sessId,
                sApplicationName, sDbName });
            return (String) oResult;
    }

    /**
     * Copies server warnings into <b>warnings</b>; returns <b>false</b> when
     * any were copied, otherwise <b>true</b>.
     */
    public boolean essMainPerformAllocationAso(long iLevel, boolean overrideLocks, EssPerformAllocation oallocspec, List warnings)
               throws EssException {
            boolean bReturn = true;

            // Expects the result to be an Object[] holding a List of warnings or null at index 0
            // and an EssException or null at index 1. Another shape fails here with a cast or
            // index error, and a null result throws NullPointerException at the first index read.
            Object [] oResult = (Object [])essMainPerformAllocationAso(iLevel, overrideLocks, oallocspec);

            // Warnings are appended to the caller's list, which is never cleared first. With a
            // null list nothing is copied and the method returns true, even if the result holds
            // warnings.
            if (warnings != null) {
                if (oResult[0] != null) {
                    if (((List)oResult[0]).size() > 0) {
                        List objs = (List)oResult[0];
                        for (int i = 0; i < objs.size(); i++) {
                            warnings.add(objs.get(i));
                        }
                        bReturn = false;
                    }
                    else
                        bReturn = true;
                }
                else
                    bReturn = true;                
            }

            // This check runs after the copy, so the caller's list already holds the warnings when
            // the returned EssException is thrown.
            if (oResult[1] != null)
                throw (EssException) oResult[1];
            // False only when at least one warning was copied. An empty list, a null index 0 or a
            // null warnings argument all give true; two copied warnings give false.
            return bReturn;
    }

    /**
     * Returns the raw result for the public overload, which reads it as a two-element Object[].
     * iLevel is not sent, and overrideLocks is autoboxed to Boolean.
     */
    protected Serializable essMainPerformAllocationAso(long iLevel, boolean overrideLocks, EssPerformAllocation oallocspec)
        throws EssException {
    
        Serializable oResult = null;
    
        oResult = invokeMethod(new Serializable[] {
            _IID(65789),
            m_sessId, overrideLocks, oallocspec });
        return oResult;
    }

    /**
     * Runs the custom calculation and reports results the same way as essMainPerformAllocationAso.
     * Warnings are copied into a non-null list, false means some were copied, and a returned
     * EssException is thrown after the copy.
     */
    public boolean essMainPerformCustomCalcAso(long iLevel, boolean overrideLocks, EssPerformCustomCalc oCalcspec, List warnings)
    throws EssException {
        boolean bReturn = true;

        // Same result layout as the allocation call: index 0 holds the warning list or null, index
        // 1 an EssException or null.
        Object [] oResult = (Object [])essMainPerformCustomCalcAso(iLevel, overrideLocks, oCalcspec);

        if (warnings != null) {
            if (oResult[0] != null) {
                if (((List)oResult[0]).size() > 0) {
                    List objs = (List)oResult[0];
                    for (int i = 0; i < objs.size(); i++) {
                        warnings.add(objs.get(i));
                    }
                    bReturn = false;
                }
                else
                    bReturn = true;
            }
            else
                bReturn = true;                
        }

        // Thrown only after the warnings are copied, so they stay in the caller's list.
        if (oResult[1] != null)
            throw (EssException) oResult[1];
        return bReturn;
    }

    /**
     * iLevel is not sent. The public overload casts this raw result to Object[].
     */
    protected Serializable essMainPerformCustomCalcAso(long iLevel, boolean overrideLocks, EssPerformCustomCalc oCalcspec)
    throws EssException {

    Serializable oResult = null;

    oResult = invokeMethod(new Serializable[] {
        _IID(65790),
        m_sessId, overrideLocks, oCalcspec });
        return oResult;
    }

    /**
     * Checks an MDX expression and reports results the same way as essMainPerformAllocationAso.
     * With a null warnings list it returns true whatever warnings came back.
     */
    public boolean essMainVerifyMdxExpression(long level, String expr, long dbType, List warnings)
    throws EssException {
        boolean bReturn = true;

        // Same two-element layout as the allocation call: index 0 holds warnings, index 1 an
        // exception.
        Object [] oResult = (Object [])essMainVerifyMdxExpression(level, expr, dbType);

        if (warnings != null) {
            if (oResult[0] != null) {
                if (((List)oResult[0]).size() > 0) {
                    List objs = (List)oResult[0];
                    for (int i = 0; i < objs.size(); i++) {
                        warnings.add(objs.get(i));
                    }
                    bReturn = false;
                }
                else
                    bReturn = true;
            }
            else
                bReturn = true;                
        }

        // Thrown after the copy, so collected warnings are not lost when the expression check
        // fails.
        if (oResult[1] != null)
            throw (EssException) oResult[1];
        return bReturn;
    }

    /**
     * level is not sent. Only expr and dbType follow the session id, with dbType boxed as Long.
     */
    protected Serializable essMainVerifyMdxExpression(long level, String expr, long dbType)
    throws EssException {

    Serializable oResult = null;

    oResult = invokeMethod(new Serializable[] {
        _IID(65791),
        m_sessId, expr, Long.valueOf(dbType) });
        return oResult;
    }

    /**
     * Create a drill through URL
     *
     * <br><b>Required Role:</b>User should have previlege on drillthrough rules(RDC_DRILLTHROUGH)
     *
     * <br>
     * @param oURLDrillThrough - drill through object
     */
    public void essMainCreateDrillThroughURL(long iLevel, EssURLDrillThrough oURLDrillThrough)
        throws EssException
    {
        // iLevel is not sent; the drill-through object goes whole as one element.
        invokeMethod(new Serializable[] {
            _IID(65780),
            m_sessId, oURLDrillThrough });
    }
    /**
     * Update/Overwrite a drill through URL
     *
     * <br><b>Required Role:</b>User should have previlege on drillthrough rules(RDC_DRILLTHROUGH)
     *
     * <br>
     * @param oURLDrillThrough - drill through object
     * @param bOverwrite - flag to signal if want to overwrite the existing object
     */
    public void essMainUpdateDrillThroughURL(long iLevel, EssURLDrillThrough oURLDrillThrough, boolean bOverwrite)
        throws EssException
    {
        // iLevel is not sent. The overwrite flag follows the object, boxed as Boolean.
        invokeMethod(new Serializable[] {
            _IID(65781),
            m_sessId, oURLDrillThrough, Boolean.valueOf(bOverwrite) });
    }
    /**
     * Delete a drill through URL.
     *
     * <br><b>Required Role:</b>User should have previlege on drillthrough rules(RDC_DRILLTHROUGH)
     *
     * <br>
     * @param sURLName - Rule name
     */
    public void essMainDeleteDrillThroughURL(long iLevel, String sURLName)
        throws EssException
    {
        // iLevel is not sent; only the rule name follows the session id.
        invokeMethod(new Serializable[] {
            _IID(65782),
            m_sessId, sURLName });
    }
    /**
     *  List all drill through URLs
     *
     *  <br><b>Required Role:</b>User should have previlege on drillthrough rules(RDC_DRILLTHROUGH)
     *
     *  <br>
     *  @return - Fetched(cached) Drill through URLs
     */
    public EssURLDrillThrough[] essMainListDrillThroughURLs(long iLevel)
        throws EssException
    {
        Serializable oResult = null;

        // iLevel is not sent. A non-array result throws ClassCastException.
        oResult = invokeMethod(new Serializable[] {
            _IID(65783), m_sessId});
        return (EssURLDrillThrough[]) oResult;
    }

    /**
     *  Get a drill through URL
     *
     *  <br><b>Required Role:</b>User should have previlege on drillthrough rules(RDC_DRILLTHROUGH)
     *
     *  <br>
     *  @param sURLName - Rule Name
     *  @return - Fetched(cached) Drill through URL
     */
    public EssURLDrillThrough essMainGetDrillThroughURL(long iLevel, String sURLName)
        throws EssException
    {
        Serializable oResult = null;

        // iLevel is not sent; only the rule name follows the session id.
        oResult = invokeMethod(new Serializable[] {
            _IID(65784), m_sessId, sURLName});
        return (EssURLDrillThrough) oResult;
    }

    /**
     * Get the Cell Drillthrough Reports from server.

    <br><b>Required Role:</b>User should have previlege on drillthrough rules(RDC_DRILLTHROUGH)

    <br>
    @param CellLocations - format: "$1ACTUAL->Measures->profit$1->Year->Jan"
    @return sCellDrillthroughReports - an Array of Strings
    */
    public String[] essMainGetCellDrillThroughReports(long iLevel, String[] CellLocations)
        throws EssException
    {
        Serializable oResult = null;

        // iLevel is not sent. The location array goes whole as one element.
        oResult = invokeMethod(new Serializable[] {
            _IID(65785), m_sessId, CellLocations
        });
        return (String[]) oResult;
    }

    /**
     * Starts a GL allocation described by oestimator. iLevel is not sent.
     */
    public void essMainBeginGLAllocation(long iLevel, EssGL_BEGIN_ALLOC oestimator)
        throws EssException {
        invokeMethod(new Serializable[] {
            _IID(65792),
            m_sessId, oestimator });
    }

    /**
     * Ends a GL allocation identified by application, database and allocation ids. iLevel is not
     * sent.
     */
    public void essMainEndGLAllocation(long iLevel,
            long lAppId, long lDbId, long lAllocId,short isAction)
        throws EssException {
        // The three ids are boxed as Long and isAction as Short, in the order application,
        // database, allocation, action.
        invokeMethod(new Serializable[] {
            _IID(65793),
            m_sessId, Long.valueOf(lAppId), Long.valueOf(lDbId), Long.valueOf(lAllocId), Short.valueOf(isAction) });
    }

    /**
     * Ends a GL allocation from one EssGL_END_ALLOC object under its own method id. iLevel is not
     * sent.
     */
    public void essMainEndGLAllocationEx(long iLevel, EssGL_END_ALLOC end)
        throws EssException {
        invokeMethod(new Serializable[] {
            _IID(65804),
            m_sessId, end });
    }
    /**
     *
     * <br><b>Required Role:</b>Write access
     */
    public void essMainAsyncBuildDimension(long iLevel, EssiObjectDef oXLineDef,
                                           EssiObjectDef oTLineDef,
                                           String sAppName,
                                           String sDbName,
                                            int iOperation,
                                            String sFileName) throws EssException
    {
        // Unlike most calls in this part of the class, iLevel is sent here. iOperation is boxed as
        // Integer before the file name.
        invokeMethod(new Serializable[] {
            _IID(65795),
            m_sessId, Long.valueOf(iLevel), 
            oXLineDef, oTLineDef, sAppName, sDbName, 
            Integer.valueOf(iOperation), sFileName });
    }

    /**
     * Starts an asynchronous import. The level is sent, and isAction is boxed as Short between the
     * object definitions and the names.
     */
    public void essMainAsyncImportToRalnetia(long iLevel, EssiObjectDef oiObjectRef,
                                            EssiObjectDef oiToObjectRef,                                 
                                            short isAction,
                                            String sAppName,
                                            String sDbName) throws EssException
    {
        invokeMethod(new Serializable[] {
            _IID(65800),
            m_sessId, Long.valueOf(iLevel), 
            oiObjectRef, oiToObjectRef, Short.valueOf(isAction), sAppName, sDbName });
    }

    public void essMainAsyncImportToRalnetiaASO(
        long iLevel, EssiObjectDef oiObjectRef,
        EssiObjectDef oiToObjectRef,                                 
        short isAction,
        String sAppName,
        String sDbName,
        int iOprMode) throws EssException
    {
        // Same layout as essMainAsyncImportToRalnetia under its own id, with iOprMode appended last
        // as Integer.
        invokeMethod(new Serializable[] {
            _IID(65801),
            m_sessId, Long.valueOf(iLevel), 
            oiObjectRef, oiToObjectRef, Short.valueOf(isAction), sAppName, sDbName, Integer.valueOf(iOprMode) });
    }


    /**
     * Reads the state of the current asynchronous process. iLevel is not sent.
     */
    public EssBuildDimDataLoadState essMainGetAsyncProcState(long iLevel) throws EssException
    {
        Serializable oResult;

        oResult = invokeMethod(new Serializable[] {
            _IID(65796), m_sessId });
        return (EssBuildDimDataLoadState) oResult;
    }

    /**
     * Cancels the asynchronous process and returns its text as a StringBuffer. iLevel is not sent.
     */
    public StringBuffer essMainCancelAsyncProc(long iLevel,
                                          String sMessage,
                                          boolean bUseBuffer,
                                          boolean bReadHandle) throws EssException
    {
        Serializable oResult;

        // Same argument layout as essMainGetAsyncProcLog; only the method id differs.
        oResult = invokeMethod(new Serializable[] {
            _IID(65797),
            m_sessId, sMessage, Boolean.valueOf(bUseBuffer), Boolean.valueOf(bReadHandle) });
        // A result that is not a StringBuffer throws ClassCastException.
        return (StringBuffer) oResult;
    }

    /**
     * Closes the asynchronous process and returns its final state. iLevel is not sent.
     */
    public EssBuildDimDataLoadState essMainCloseAsyncProc(long iLevel) throws EssException
    {
        Serializable oResult = null;

        oResult = invokeMethod(new Serializable[] {
            _IID(65798), m_sessId });
        return (EssBuildDimDataLoadState) oResult;
    }

    /**
     * Fetches the asynchronous process log. iLevel is not sent.
     */
    public StringBuffer essMainGetAsyncProcLog(long iLevel,
                                          String sMessage,
                                          boolean bUseBuffer,
                                          boolean bReadHandle) throws EssException
    {
        Serializable oResult = null;

        oResult = invokeMethod(new Serializable[] {
            _IID(65799),
            m_sessId, sMessage, Boolean.valueOf(bUseBuffer), Boolean.valueOf(bReadHandle) });
        return (StringBuffer) oResult;
    }

    /**
     * Exports an outline and returns the result as a String. iLevel is not sent.
     */
    public String essMainExportOutline(long iLevel,
                                      EssiObjectDef oObjectDef,
                                      EssOtlExportOptions oExportOptions)
    throws EssException
    { 
        Serializable oResult = null;

        oResult = invokeMethod(new Serializable[] {
            _IID(65803),
            m_sessId, oObjectDef, oExportOptions });
        return (String)oResult;
    }

    /**
     * iLevel is not sent. numlines goes as Integer, isFullPath as Short and threadProps as
     * Integer, in that order.
     */
    public Object[] essMainFindDataFilesAndNumThreads(long iLevel,
                                 String sApp,
                                 int numlines,
                                 short isFullPath,
                                 int threadProps)
        throws EssException {
        Serializable oResult = null;

        oResult = invokeMethod(new Serializable[] {
                _IID(65808),
                m_sessId, sApp, Integer.valueOf(numlines), Short.valueOf(isFullPath), Integer.valueOf(threadProps) });
        // The caller has to know the element types of the returned array; none are checked here.
        return (Object[])oResult;
    }

    /**
     * Creates a custom object from a state and a definition, sent in that order. iLevel is not
     * sent.
     */
    public void essMainCreateCustomObject(long iLevel,
            EssCustObjState oState,
            EssCustObjDefinition oObjectDef)
        throws EssException
    {
        invokeMethod(new Serializable[] {
            _IID(65810),
            m_sessId, oState, oObjectDef });
    }
    
    /**
     * Same layout as essMainCreateCustomObject under its own method id.
     */
    public void essMainUpdateCustomObject(long iLevel,
            EssCustObjState oState,
            EssCustObjDefinition oObjectDef)
        throws EssException
    {
        invokeMethod(new Serializable[] {
            _IID(65811),
            m_sessId, oState, oObjectDef });
    }
    
}
