/*
 * Copies and renames application and database directories located through AdminAPI.getAppPath.
 * Copies go through copy, which recreates the source tree under the destination, while renames are
 * single File.renameTo calls. Every failure surfaces as AdminServerException.
 */
package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Directory operations on the application and database folders under the agent's path.
 */
public abstract class PlafAPI {
   private static final String PLATFORM_WINDOWS = "WINDOWS";
  
  static private boolean loaded=false;
  
  public static void copyDbDir(String appName, String srcdb, String dstApp, String dstDb) throws AdminServerException {
    copy(new File(AdminAPI.getAppPath(appName), srcdb), new File(AdminAPI.getAppPath(dstApp), dstDb));
  }
  
  public static void copyAppDir(String appName, String dstApp) throws AdminServerException {
    // Places the copy beside the source app directory, in the same parent folder, under the name
    // dstApp.
    copy(new File(AdminAPI.getAppPath(appName)), new File(new File(AdminAPI.getAppPath(appName)).getParentFile(), dstApp));
  }
  
  public static void renameAppDir(String appName, String newName) throws AdminServerException
  {
    File dir = new File(AdminAPI.getAppPath(appName));
    if (!dir.renameTo(new File(dir.getParentFile(), newName)))
      throw new AdminServerException("Failed to rename app directory");
  }
  
  public static void renameDbDir(String appName, String oldName, String newAppName, String newName) throws AdminServerException
  {
    // The target may sit under a different application, so this can move a database between apps.
    if (!new File(AdminAPI.getAppPath(appName), oldName).renameTo(new File(AdminAPI.getAppPath(newAppName), newName)))
      throw new AdminServerException("Failed to rename db directory");
  }

  private static void copy(File src, File dst) throws AdminServerException
  {
    Path from = src.toPath();
    // Files.walk lists a directory before its contents and starts with src itself, which
    // relativizes to an empty path and so maps to dst. Because copying a directory creates it
    // empty, parents exist before their files. Without REPLACE_EXISTING, an existing target raises
    // an IOException, which is reported here.
    try (Stream<Path> files = Files.walk(from))
    {
      for (Path p : (Iterable<Path>)files::iterator)
        Files.copy(p, dst.toPath().resolve(from.relativize(p).toString()));
    }
    catch (IOException e)
    {
      throw new AdminServerException("Failed to copy directory " + e.getMessage());
    }
  }
  
}
