/*
 * Names an object for the EssOtlAPI calls that take it when opening, writing or querying an
 * outline: a context handle, an object type code, and application, database and file names. It is
 * a plain holder with no checks. Unlike the attribute classes it is Serializable but not Cloneable
 * and has no copy method.
 */
package com.ralnetia.services.olap.outline;

import java.io.Serializable;

public class EssObjectDef
  implements Serializable
{
  private long hCtx;
  private long ObjType;
  private String AppName;
  private String DbName;
  private String FileName;

  /**
   * Handle and type stay zero; the three names start empty rather than null.
   */
  public EssObjectDef()
  {
    this.AppName = new String();
    this.DbName = new String();
    this.FileName = new String();
  }

  /**
   * Parameter order differs from field order: the context handle comes first and the object type
   * last, so swapping the two long arguments still compiles.
   */
  public EssObjectDef(long hCtx , String appName, String dbName, String fileName, long objType) {
    this.AppName = appName;
    this.DbName = dbName;
    this.FileName = fileName;
    this.hCtx = hCtx;
    this.ObjType = objType;
  }

  public void setHCtx(long hCtx) {
    this.hCtx = hCtx;
  }
  public long getHCtx() {
    return this.hCtx;
  }

  public void setObjType(long ObjType) {
    this.ObjType = ObjType;
  }
  public long getObjType() {
    return this.ObjType;
  }

  public void setAppName(String appName) {
    this.AppName = appName;
  }
  public String getAppName() {
    return this.AppName;
  }

  public void setDbName(String dbName) {
    this.DbName = dbName;
  }
  public String getDbName() {
    return this.DbName;
  }

  public void setFileName(String fileName) {
    this.FileName = fileName;
  }
  public String getFileName() {
    return this.FileName;
  }

  static
  {
    // The field ids serve only the native library; the pure-Java (direct) classes run without it.
    try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
  }

  private native static void initFIDs();
}
