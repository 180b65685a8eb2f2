/*
 * Describes a linked region, extending EssLRODESC with description, server, application, database
 * and password strings. Each field has a plain getter and setter with no validation, so a field
 * reads null until it is set. The inherited fields are filled through EssLRODESC's own setters.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssLRODESC;

/**
 * A linked region: a cell linked to another database, with the server, application, database
 * and login to reach it.
 */
public class EssGLRORegion extends EssLRODESC {
  private String desc;
  private String serverName;
  private String appName;
  private String dbName;
  private String password;

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public String getDBName() {
    return dbName;
  }

  public void setDBName(String dbName) {
    this.dbName = dbName;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
