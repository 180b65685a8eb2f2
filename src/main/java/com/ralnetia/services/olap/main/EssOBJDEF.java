/*
 * Describes a server object by context handle, object type, application, database and file name,
 * plus a Connection reference that is set separately.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssOBJDEF
  implements Serializable
{
  private long hCtx;
  private long ObjType;
  private String AppName;
  private String DbName;
  private String FileName;
  private Connection m_conn;

  /**
   * Strings start empty, and the handle and type start at zero.
   */
  public EssOBJDEF()
  {
    this.AppName = "";
    this.DbName = "";
    this.FileName = "";
  }

  public EssOBJDEF(long Context, long ObjType, String AppName, String DbName, String FileName) {
    this.hCtx = Context;
    this.ObjType = ObjType;
    this.AppName = AppName;
    this.DbName = DbName;
    this.FileName = FileName;
  }

  /**
   * gethCtx and getContext return the same field, as do sethCtx and setContext, so either pair may
   * be used.
   */
  public long gethCtx() {
    return this.hCtx;
  }

  public long getContext() {
    return this.hCtx;
  }

  public void sethCtx(long hCtx) {
    this.hCtx = hCtx;
  }

  public void setContext(long hCtx) {
    this.hCtx = hCtx;
  }

  public long getObjType() {
    return this.ObjType;
  }

  public void setObjType(long ObjType) {
    this.ObjType = ObjType;
  }

  public String getAppName() {
    return this.AppName;
  }

  public void setAppName(String AppName) {
    this.AppName = AppName;
  }

  public String getDbName() {
    return this.DbName;
  }

  public void setDbName(String DbName) {
    this.DbName = DbName;
  }

  public String getFileName() {
    return this.FileName;
  }

  public void setFileName(String FileName) {
    this.FileName = FileName;
  }

  /**
   * Neither constructor sets the connection, so getConnection returns null until this is called.
   */
  public void setConnection(Connection iConn)
  {
    this.m_conn = iConn;
  }
  public Connection getConnection() {
    return this.m_conn;
  }
}
