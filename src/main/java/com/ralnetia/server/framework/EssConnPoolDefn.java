/*
 * Holds the settings of one connection pool as public fields. These cover the service component or
 * cluster it serves, the login, sizing, shrink and refresh periods, who may use it, and its cube
 * view properties. Either constructor creates a fresh EssCubeViewProperties. The one-argument form
 * sets only the name and leaves the other fields at null, 0 or false for the caller to fill.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.dataquery.EssCubeViewProperties;

class EssConnPoolDefn
{
    public String connPoolName;
    public String svcCompName;
    public boolean svcCompIsCluster;
    public String userName, password;
    public int connectDelaySecs, initialCapacity, maxCapacity;
    /**
     * waitForConnTimeout is set by neither constructor and stays 0 unless assigned afterwards.
     */
    public int capacityIncrement, shrinkPerionMins, refreshMinutes, waitForConnTimeout = 0;
    public boolean allowShrinking, allowEveryone;
    public String [] allowUsers, allowGroups, allowRoles;

    /**
     * One flag per cube view setting, all starting false and set by no code in this class; callers
     * assign them directly.
     */
    public boolean prop_aliasNames_isSet = false, prop_aliasTableName_isSet = false, prop_enableDatalessNavigation_isSet = false, prop_drillLevel_isSet = false, 
        prop_emptyGridError_isSet = false, prop_includeSelection_isSet = false, prop_indentStyle_isSet = false,
        prop_repeatMemberNames_isSet = false, prop_withinSelectedGroup_isSet = false, prop_selectionOnly_isSet = false,
        prop_suppressMissing_isSet = false, prop_suppressUnderscore_isSet = false, prop_suppressZeros_isSet = false,
        prop_useBothForRowDims_isSet = false;
    public EssCubeViewProperties cvProps;

    public EssConnPoolDefn(String connPoolName)
    {
        this.connPoolName = connPoolName;
        cvProps = new EssCubeViewProperties();
    }

    /**
     * The waitForConnTimeout field and the prop_ flags are not parameters here and keep their
     * defaults.
     */
    public EssConnPoolDefn(String connPoolName, 
                            String svcCompName, boolean svcCompIsCluster, String userName, String password, int connectDelaySecs,
                            int initialCapacity, int maxCapacity, int capacityIncrement, boolean allowShrinking,
                            int shrinkPerionMins, int refreshMinutes, boolean allowEveryone,
                            String [] allowUsers, String [] allowGroups, String [] allowRoles)
    {
        this.connPoolName = connPoolName;
        this.svcCompName = svcCompName;
        this.svcCompIsCluster = svcCompIsCluster;
        this.userName = userName;
        this.password = password;
        this.connectDelaySecs = connectDelaySecs;
        this.initialCapacity = initialCapacity;
        this.maxCapacity = maxCapacity;
        this. capacityIncrement = capacityIncrement;
        this.allowShrinking = allowShrinking;
        this.shrinkPerionMins = shrinkPerionMins;
        this.refreshMinutes = refreshMinutes;
        this.allowEveryone = allowEveryone;
        this.allowUsers = allowUsers;
        this.allowGroups = allowGroups;
        this.allowRoles = allowRoles;
        cvProps = new EssCubeViewProperties();
    }
}
