/*
 * Entry points for setting, deleting, reading and listing substitution variables. Each method
 * derives the scope from which of appName and dbName are empty, runs the matching access check in
 * EssSecManager, and only then calls SecurityFile.
 */
package com.ralnetia.services.admin.server;

import java.util.Vector;

public class SubVarAPI
{

    public static void setVariable(LoginInfo loginInfo, String server, String appName, String dbName, String varName, String varValue)
            throws AdminServerException
    {
        boolean noDb = false;
        boolean noApp = false;
        // Null and "" are treated alike for both names.
        if(dbName == null || dbName.length() == 0)
            noDb = true;
        if(appName == null || appName.length() == 0)
            noApp = true;
        // An empty appName selects user-level scope even when dbName is given; an app with no db
        // selects app scope; both present select db scope.
        if(noApp)
            EssSecManager.checkUserAccess(loginInfo.user, (short)-1);
        else
        if(noDb)
            EssSecManager.checkAppAccess(loginInfo.user, appName, (short)512);
        else
            EssSecManager.checkDbAccess(loginInfo.user, appName, dbName, (short)32);
        // noApp is passed so SecurityFile can tell the app-less case apart; appName and dbName go
        // through as received, possibly null.
        SecurityFile.setSubVar(loginInfo, noApp, appName, dbName, varName, varValue);
    }

    public static void deleteVariable(LoginInfo loginInfo, String server, String appName, String dbName, String varName)
            throws AdminServerException
    {
        boolean noDb = false;
        boolean noApp = false;
        if(dbName == null || dbName.length() == 0)
            noDb = true;
        if(appName == null || appName.length() == 0)
            noApp = true;
        if(noApp)
            EssSecManager.checkUserAccess(loginInfo.user, (short)-1);
        else
        if(noDb)
            EssSecManager.checkAppAccess(loginInfo.user, appName, (short)512);
        else
            EssSecManager.checkDbAccess(loginInfo.user, appName, dbName, (short)32);
        SecurityFile.deleteSubVar(loginInfo, noApp, appName, dbName, varName);
    }

    public static String getVariable(LoginInfo loginInfo, String server, String appName, String dbName, String varName)
            throws SecurityFileException
    {
        boolean noDb = false;
        boolean noApp = false;
        if(dbName == null || dbName.length() == 0)
            noDb = true;
        if(appName == null || appName.length() == 0)
            noApp = true;
        // Reads check level 273 at every scope, while set and delete use 512 at app scope and 32
        // at db scope.
        if(noApp)
            EssSecManager.checkUserAccess(loginInfo.user, (short)273);
        else
        if(noDb)
            EssSecManager.checkAppAccess(loginInfo.user, appName, (short)273);
        else
            EssSecManager.checkDbAccess(loginInfo.user, appName, dbName, (short)273);
        // The flags are not passed on, so SecurityFile resolves the scope from appName and dbName
        // alone.
        SubVar subvar = SecurityFile.getSubVar(varName, appName, dbName);
        return subvar.value;
    }

    public static Vector listVariable(LoginInfo loginInfo, String server, String appName, String dbName)
            throws SecurityFileException
    {
        boolean noDb = false;
        boolean noApp = false;
        if(dbName == null || dbName.length() == 0)
            noDb = true;
        if(appName == null || appName.length() == 0)
            noApp = true;
        // Listing at user scope checks level -1, as set and delete do, unlike getVariable's 273.
        if(noApp)
            EssSecManager.checkUserAccess(loginInfo.user, (short)-1);
        else
        if(noDb)
            EssSecManager.checkAppAccess(loginInfo.user, appName, (short)273);
        else
            EssSecManager.checkDbAccess(loginInfo.user, appName, dbName, (short)273);
        return SecurityFile.listSubVars(appName, dbName);
    }
}
