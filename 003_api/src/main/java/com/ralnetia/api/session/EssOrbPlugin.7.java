package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.server.framework.EssErrorMessages;

/**
 * Base for plugins that hold a caller's access token. It declares one entry per remote operation:
 * an int METHOD_ID_x, a METHOD_NAME_x phrase for messages, and a boxed METHOD_x built from the
 * int. Keep all three of an entry in step when changing one.
 */
public abstract class EssOrbPlugin {
    /**
     * Read by assertUserIsAdministrator without a null check, so it has to be set before any
     * admin-only path runs.
     */
    protected EssAccessToken m_accessToken;

    /**
     * The only entry with no int ID and no name constant, so there is no phrase to pass to ex_olap
     * for it.
     */
    public static final Integer METHOD_signOn = new Integer(1) ;

    /**
     * The int IDs here are compile-time constants, so the Java compiler copies their values into
     * every class that uses them. Changing a number takes effect elsewhere only after those
     * classes are recompiled too.
     */
    public static final int METHOD_ID_changePassword = 11111 ;
    /**
     * Name phrases are lower-case verb phrases because ex_olap puts them straight after "Cannot ".
     */
    public static final String METHOD_NAME_changePassword = "change password";
    /**
     * new Integer always makes a distinct object, so compare these boxed values with equals or by
     * their int value, never with ==.
     */
    public static final Integer METHOD_changePassword = new Integer(METHOD_ID_changePassword) ;

    /**
     * IDs are not in numeric order or in blocks. Look a value up by its constant name rather than
     * by where it sits in the file.
     */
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
     * The set counterpart has an ID well away from the get at 16, so neighbouring entries do not
     * imply neighbouring IDs.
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
     * The open and close pair for clusters and connection pools use 2700 and 2701. The sync
     * entries that follow use 2711 and 2712.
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
     * This value and the next one share their leading digits with syncCubeReplicas, but each is
     * its own ID.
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
     * Has the same name as openCubeView, so the name cannot tell the two apart in a message. Only
     * the ID does.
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
     * Two IDs share the name "get html output", 99000 and 99001 below. Code that maps an ID to a
     * name can go from ID to name, but not back.
     */
    public static final int METHOD_ID_getHtmlOutput = 99000 ;
    public static final String METHOD_NAME_getHtmlOutput = "get html output";
    public static final Integer METHOD_getHtmlOutput = new Integer(METHOD_ID_getHtmlOutput) ;

    /**
     * Second entry with the same name as getHtmlOutput. The ID is the only thing that tells them
     * apart.
     */
    public static final int METHOD_ID_getHtmlOutput2 = 99001 ;
    public static final String METHOD_NAME_getHtmlOutput2 = "get html output";
    public static final Integer METHOD_getHtmlOutput2 = new Integer(METHOD_ID_getHtmlOutput2) ;

    /**
     * Declared after 9900, 99000 and 99001 although its ID is 100, so file order says nothing
     * about value order.
     */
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
     * Shares the name "move member" with essOtlMoveMember. Only the ID separates the two.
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
     * 1170 and 1171 sit beside 117 (get member information), not in the 100s sequence. ID 118 is
     * not used here.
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
     * Same name as essOtlQueryMembersByName. Messages built from either read the same, so the ID
     * is needed to tell which call failed.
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
     * Unlike the entries above, only the int ID is declared, with no name or boxed value.
     */
    public static final int METHOD_ID_essOtlFreeMembers = 141 ;

    /**
     * Builds, but does not throw, the exception for a failed operation. The caller has to throw
     * the result.
     */
    private EssException ex_olap (String methodName, int olapsvrcode) {
        // For methodName "add user" and a code n, the text is "Cannot add user. OLAP error (n): "
        // followed by whatever EssErrorMessages.getOlapMessage returns for n.
        return new EssException ("Cannot " + methodName + ". OLAP error ("
            + olapsvrcode + "): " + EssErrorMessages.getOlapMessage (olapsvrcode));
    }
    /**
     * Guard for admin-only operations. It returns normally when the token carries the admin role
     * and throws otherwise.
     */
    private void assertUserIsAdministrator () throws EssException
    {
        // If m_accessToken is null, this line throws NullPointerException instead of the
        // EssException below.
        if (m_accessToken.isRoleAdmin == false)
            throw new EssException ("Access is denied.");
    }
}
