/*
 * Holds an application name and database name pair as a mutable, serializable value; the
 * constructor and setters store whatever they are given, null included, without checks.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssAPPDB implements Serializable {
    private String AppName;
    private String DbName;

    public EssAPPDB(String AppName, String DbName) {
        this.AppName = AppName;
        this.DbName = DbName;
    }
    public String getAppName()
    {
       return AppName;
    }
    public void setAppName(String AppName)
    {
       this.AppName = AppName;
    }
    public String getDbName()
    {
      return DbName;
    }
    public void setDbName(String DbName)
    {
       this.DbName = DbName;
    }
}
