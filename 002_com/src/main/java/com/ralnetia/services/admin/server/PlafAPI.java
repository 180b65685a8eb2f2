package com.ralnetia.services.admin.server;

/**
 * Directory operations; these methods currently do nothing.
 */
public abstract class PlafAPI {
   private static final String PLATFORM_WINDOWS = "WINDOWS";
  
  static private boolean loaded=false;
  
  public static void copyDbDir(String appName, String srcdb, String dstApp, String dstDb) throws AdminServerException {
  }
  
  public static void copyAppDir(String appName, String dstApp) throws AdminServerException {
  }
  
  public static void renameAppDir(String appName, String newName) throws AdminServerException
  {
  }
  
  public static void renameDbDir(String appName, String oldName, String newAppName, String newName) throws AdminServerException
  {
  }
  
}
