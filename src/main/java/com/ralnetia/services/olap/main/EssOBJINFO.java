/*
 * Holds the listing details of one object, each with a getter and setter: name, type, application
 * and database, file size, lock flag, user, a long timestamp and a separate time record.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssOBJINFO
  implements Serializable
{
  private String Name;
  private long Type;
  private String AppName;
  private String DbName;
  private long FileSize;
  private boolean Locked;
  private String User;
  /**
   * TimeStamp and TimeModified are set independently, and nothing keeps them in agreement.
   */
  private long TimeStamp;
  private EssTIMERECORD TimeModified;

  /**
   * Strings start empty and numbers at zero; Locked keeps its default of false and TimeModified
   * stays null.
   */
  public EssOBJINFO()
  {
    this.Name = "";
    this.Type = 0L;
    this.AppName = "";
    this.DbName = "";
    this.FileSize = 0L;
    this.User = "";
    this.TimeStamp = 0L;
  }

  /**
   * Takes every field except TimeModified, which stays null until setTimeModified is called, so
   * callers of getTimeModified must handle null.
   */
  public EssOBJINFO(String Name, long Type, String AppName, String DbName, long FileSize, boolean Locked, String User, long TimeStamp)
  {
    this.Name = Name;
    this.Type = Type;
    this.AppName = AppName;
    this.DbName = DbName;
    this.FileSize = FileSize;
    this.Locked = Locked;
    this.User = User;
    this.TimeStamp = TimeStamp;
  }

  public String getName() {
    return this.Name;
  }

  public void setName(String Name) {
    this.Name = Name;
  }

  public long getType() {
    return this.Type;
  }

  public void setType(long Type) {
    this.Type = Type;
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

  public long getFileSize() {
    return this.FileSize;
  }

  public void setFileSize(long FileSize) {
    this.FileSize = FileSize;
  }

  public boolean getLocked() {
    return this.Locked;
  }

  public void setLocked(boolean Locked) {
    this.Locked = Locked;
  }

  public String getUser() {
    return this.User;
  }

  public void setUser(String User) {
    this.User = User;
  }

  public long getTimeStamp() {
    return this.TimeStamp;
  }

  public void setTimeStamp(long TimeStamp) {
    this.TimeStamp = TimeStamp;
  }

  public EssTIMERECORD getTimeModified() {
    return this.TimeModified;
  }

  public void setTimeModified(EssTIMERECORD TimeModified) {
    this.TimeModified = TimeModified;
  }
}
