/*
 * Holds one named variable as five mutable strings: server, application, database, variable name
 * and value. The no-argument constructor sets every field to "", so the getters return empty
 * strings until something is set. The full constructor and the setters store arguments exactly as
 * given, null included, and no field depends on another.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Represents one global or local variable.
 */
public class EssVARIABLE  implements Serializable
{

    private String Server;
    private String AppName;     // Application name
    private String DbName;      // Database name
    private String VarName;     // Variable name
    private String VarValue;    // Variable value

    /**
     * Constructs an empty <code>EssVARIABLE</code> object.
     */
    public EssVARIABLE()
    {
        Server="";
        AppName = "";
        DbName = "";
        VarName = "";
        VarValue ="";
    }


    /**
     * Constructs an <code>EssVARIABLE</code> object with the given members.
     *
     */
    public EssVARIABLE(String server, String appName, String dbName, String varName, String varValue)
    {
        Server = server;
        AppName = appName;
        DbName = dbName;
        VarName = varName;
        VarValue = varValue;
    }

    public String getServer()
    {
      return Server;
    }

    public void setServer(String server)
    {
        Server=server;
    }

    public String getAppName()
    {
        return AppName;
    }

    public void setAppName(String appName)
    {
        AppName=appName;
    }

    public String getDbName()
    {
        return DbName;
    }

    public void setDbName(String dbName)
    {
        DbName=dbName;
    }

    public String getVarName()
    {
        return VarName;
    }

    public void setVarName(String varName)
    {
        VarName=varName;
    }

    public String getVarValue()
    {
        return VarValue;
    }

    public void setVarValue(String varValue)
    {
        VarValue=varValue;
    }

}
