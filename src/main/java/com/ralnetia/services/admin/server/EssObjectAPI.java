/*
 * Serves an admin server's file-backed objects: it lists, reads, writes, locks, unlocks, creates,
 * deletes, renames and copies object files under an application or database directory. Each
 * mutating call first resolves the object's File through EssObject and checks the caller's rights
 * through EssSecManager. It then consults the lock record kept by SecurityFile. Locking and
 * writing are meant to be used together: lockObject records the caller as owner and marks the file
 * read-only, and putObject refuses to overwrite an existing file unless a lock record exists and
 * belongs to the caller. All byte transfer goes through copyStream.
 */
package com.ralnetia.services.admin.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Vector;

public class EssObjectAPI {

  /**
   * Builds one EssOBJINFO per matching file for every object type bit set in objTypes, scanning
   * the directory returned by AdminAPI.getDbPath.
   */
  static public Vector listObjects(LoginInfo info, int objTypes, String appName, String nativeDbName) throws AdminServerException{

    // check access
    String szDb = AdminAPI.getDbPath(appName, nativeDbName);
    // With no database name, or one SecurityFile.findDb cannot find, only application-level access
    // (flag 256) is checked; otherwise database-level access (flag 272) is checked.
    if (nativeDbName == null || nativeDbName.length() == 0
        || SecurityFile.findDb(appName, nativeDbName) == -1)
      EssSecManager.checkAppAccess(info.user, appName, (short) 256);
    else
      EssSecManager.checkDbAccess(info.user, appName, nativeDbName,
          (short) 272);


    File dir = null;
    String dbName = null;
    int iCount = 0;
    dir = new File(szDb);
    Vector retVal = new Vector();
    String szName = "";
    String szMiscName = "";

    // Loop is done for each object type covered
    for (int i = 0x00000001; i <= 0x10000000; i *= 2) {
      int currobjType = objTypes & i;
      if (currobjType != 0) { // determine the object type
        // A type may map to several filters, and each one is applied separately, so a file matched
        // by two filters is listed twice.
        FilenameFilter filters[] = EssObject.getFileFilters(info.user, appName,
            nativeDbName, dir, currobjType);

        for (int j = 0; filters != null && j < filters.length; j++) {
          File files[] = dir.listFiles(filters[j]);
          for (int k = 0; k < files.length; k++) {

            EssOBJINFO ifno = new EssOBJINFO();
            ifno.setAppName(appName);
            ifno.setDbName(nativeDbName);
            ifno.setFileSize(files[k].length());
            szName = files[k].getName();
            // Only the last extension is stripped: "a.b.c" becomes "a.b", and a name without a dot
            // is kept whole.
            int indexPos = szName.lastIndexOf(".");
            if (indexPos != -1) {
              szName = szName.substring(0, indexPos);
            }
            ifno.setName(szName);
            ifno.setType(currobjType);
            // Fills in the lock fields from SecurityFile's lock record for this object before it
            // is returned.
            SecurityFile.setLockInfo(ifno);
            retVal.add(ifno);
          }

        }

      }

    }
    return retVal;
  }

  static public EssOBJINFO getObjectInfo(LoginInfo info, String szDB, int objType, String szApp, String objn) throws AdminServerException {
    File f = EssObject.getObjectPath(szDB, objType, szApp, objn, false);
    EssOBJINFO obj = new EssOBJINFO();
    obj.setAppName(szApp);
    obj.setDbName(objn);
    obj.setFileSize(f.length());
    obj.setName(szDB);
    obj.setType(objType);
    // The modification time is a freshly constructed EssTIMERECORD and is not read from the file.
    EssTIMERECORD timeRecord = new EssTIMERECORD();
    obj.setTimeModified(timeRecord);
    SecurityFile.setLockInfo(obj);
    return obj;
  }

  /**
   * Returns the whole file contents as an in-memory stream; with bLock set, lockObject runs first,
   * so a lock conflict throws before anything is read.
   */
  static public ByteArrayInputStream getObject(LoginInfo info, String szDB, int objType, String szApp, String objn, boolean bLock) throws AdminServerException {
    File f = EssObject.getObjectPath(szDB, objType, szApp, objn, false);

    if (bLock)
      lockObject(info, szDB, objType, szApp, objn);

    try {
      BufferedInputStream bInStream = new BufferedInputStream(
          new FileInputStream(f));
      ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
      try {
        copyStream(bInStream, bytesStream);
      }
      finally {
        bInStream.close();
      }
      byte[] bdata = bytesStream.toByteArray();
      return new ByteArrayInputStream(bdata);
    }
    catch (IOException ex) {}
    throw new AdminServerException("Failed to load file");
  }

  /**
   * Replaces an object's file with data. An existing file can be written only while the caller
   * holds its lock. A file that does not exist yet may be written with no lock record.
   */
  static public void putObject(LoginInfo oLoginInfo, String szDB, int objType, String szApp, String objn, boolean unLock, ByteArrayInputStream data) throws AdminServerException {

    File f = EssObject.getObjectPathForWriting(szDB, objType, szApp, objn);

    // Type 134217728 is checked against access flag 16 and every other type against 32; the same
    // split is repeated in the other write operations below.
    if (objType != 134217728)
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, objn,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, objn,
                                   (short) 16);

    Database oDb = SecurityFile.getDb(szApp, objn);
    // A database flagged read-only for backup rejects all writes before any lock checks are made.
    if (oDb.isReadOnly())
      throw new AdminServerException("Database is in read only mode for backup");


    EssObject oObject = SecurityFile.getObject(szDB, objType, szApp, objn);
    User oUser = SecurityFile.getUser(oLoginInfo.user);
    short userIndex = oUser.index;

    if (oObject == null && f.exists())
      throw new AdminServerException("Object is not locked by user " +
                                       oLoginInfo.user);

    if (oObject != null && (oObject.locked && !(oObject.user == userIndex))) {
      throw new AdminServerException("This object is locked by another user");
    }

    try {
      if (!f.exists())
        f.createNewFile();
    }
    catch (IOException ex1) {
      throw new AdminServerException(ex1.getMessage());
    }

    File tempFile;

    BufferedOutputStream bOutStream;

    try {
      // The temporary file is made in the target's own directory so the final renameTo stays
      // within that directory.
      tempFile = File.createTempFile("temp", null, f.getParentFile());
      bOutStream = new BufferedOutputStream(
          new FileOutputStream(tempFile));
      copyStream(data, bOutStream);
      data.close();
      bOutStream.close();
    }
    catch (FileNotFoundException ex) {
      throw new AdminServerException(ex.getMessage());
    }
    catch (IOException ex) {
      throw new AdminServerException(ex.getMessage());
    }

    // The original is deleted before the rename because renameTo onto an existing file is not
    // guaranteed to succeed; if the delete fails, the temp file is removed and nothing changes.
    if (!f.delete()) {
      tempFile.delete();
      throw new AdminServerException("Failed to save file");
    }
    if (!tempFile.renameTo(f))
      throw new AdminServerException("Failed to save file");

    // Unlocking removes the lock record. Keeping the lock re-marks the new file read-only and
    // stamps the record with seconds since the epoch, for example 1,700,000,000,123 ms becomes
    // 1,700,000,000.
    if (unLock) {
      if (oObject != null)
        SecurityFile.deleteObject(oObject.index);
    }
    else {
      if (oObject != null) {
        f.setReadOnly();
        oObject.timestamp = (int)(new Date().getTime() / 1000);
      }
    }
  }

  /**
   * Records the caller as the lock owner and marks the file read-only. A lock already held by the
   * caller returns early, so no second record is created. A lock held by anyone else throws.
   */
  static public void lockObject(LoginInfo oLoginInfo, String szDB, int objType, String szApp, String szName) throws AdminServerException {

    File f = EssObject.getObjectPath(szDB, objType, szApp, szName, false);

    if (objType != 134217728)
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, szName,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, szName,
                                   (short) 16);

    EssObject oObject = SecurityFile.getObject(szDB, objType, szApp, szName);
    User oUser = SecurityFile.getUser(oLoginInfo.user);
    short userIndex = oUser.index;

    if (oObject != null) {
      if (oObject.locked && !(oObject.user == userIndex)) {
        throw new AdminServerException("This object is locked by another user");
      }
      else if (oObject.locked && (oObject.user == userIndex)) {
        return;
      }
    }

    // Reached also when a record exists but is not locked; a new record is then created alongside
    // it.
    SecurityFile.createObject(szDB, objType, szApp, szName, oLoginInfo.user);
    f.setReadOnly();
  }

  /**
   * Removes the caller's lock record if there is one and rewrites the file, which can be done even
   * when no lock record exists.
   */
  static public void unlockObject(LoginInfo oLoginInfo, String szDB, int objType, String szApp, String szName) throws AdminServerException {

    File f = EssObject.getObjectPath(szDB, objType, szApp, szName, false);

    if (objType != 134217728)
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, szName,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, szName,
                                   (short) 16);

    EssObject oObject = SecurityFile.getObject(szDB, objType, szApp, szName);
    User oUser = SecurityFile.getUser(oLoginInfo.user);
    short userIndex = oUser.index;

    if (oObject != null) {
      if (oObject.locked && !(oObject.user == userIndex))
        throw new AdminServerException("This object is locked by another user");
      SecurityFile.deleteObject(oObject.index);
    }

    // The file is moved aside to "temp" in the same directory and copied back. Because the
    // original was moved away, FileOutputStream creates a new file with default permissions, so
    // the copy does not keep the read-only flag set by lockObject.
    File tempFile = new File(f.getParent(), "temp");
    String origFileName = f.getAbsolutePath();
    f.renameTo(tempFile);
    f = new File(origFileName);

    try {
      BufferedInputStream bInStream = new BufferedInputStream(
          new FileInputStream(tempFile));
      BufferedOutputStream bOutStream = new BufferedOutputStream(
          new FileOutputStream(f));
      copyStream(bInStream, bOutStream);
      bInStream.close();
      bOutStream.close();
    }
    catch (IOException ex) {
      throw new AdminServerException(ex.getMessage());
    }

    tempFile.delete();
  }

  /**
   * Only checks access and delegates creation to EssObject.createObjectPath; no lock record is
   * made.
   */
  static public void createObject(LoginInfo oLoginInfo, int objType, String szDB, String szApp, String szName) throws AdminServerException {
    if (objType != 134217728)
      EssSecManager.checkObjAccess(oLoginInfo.user, szDB, szApp,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(oLoginInfo.user, szDB, szApp,
                                   (short) 16);

    EssObject.createObjectPath(szName, objType, szDB, szApp);
  }

  static public void deleteObject(LoginInfo oLoginInfo, String szDB, int objType, String szApp, String szName) throws AdminServerException{

    // Outline objects can never be deleted or renamed through this API.
    if (objType == EssRequest.ESS_OBJTYPE_OUTLINE)
      throw new AdminServerException("This operation is not allowed on this object");

    File f = EssObject.getObjectPath(szDB, objType, szApp, szName, false);

    if (objType != 134217728)
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, szName,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, szName,
                                   (short) 16);
    EssObject ob = SecurityFile.getObject(szDB, objType, szApp, szName);

    // Any lock blocks deletion, including a lock held by the caller, so the owner must unlock
    // first.
    if (ob != null && ob.locked) {
      throw new AdminServerException("Object is locked by " +
                                       ob.getUserName());
    }

    f.delete();
  }

  static public void renameObject(LoginInfo oLoginInfo, int objType, String szDB, String szApp, String oldName, String newName) throws AdminServerException{

    if (objType == EssRequest.ESS_OBJTYPE_OUTLINE)
      throw new AdminServerException("This operation is not allowed on this object");

    File oldfile = EssObject.getObjectPath(szDB, objType, szApp, oldName, false);

    if (objType != 134217728)
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, oldName,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(oLoginInfo.user, szApp, oldName,
                                   (short) 16);

    EssObject ob = SecurityFile.getObject(szDB, objType, szApp, oldName);
    if (ob != null && ob.locked) {
      throw new AdminServerException("Object is locked by " +
                                       ob.getUserName());
    }

    String parentName = oldfile.getParent();
    File newfile = EssObject.getObjectPath(newName, objType, szApp, oldName, true);
    try {
      // The new path must resolve inside the old file's directory; a missing parent falls back to
      // the current directory.
      File baseDir = new File(parentName != null ? parentName : ".");
      if (!isWithinDirectory(baseDir, newfile))
        throw new AdminServerException("Invalid object name");
    }
    catch (IOException ex) {
      throw new AdminServerException(ex.getMessage());
    }
    // An existing destination is refused rather than overwritten.
    if (newfile.exists())
      throw new AdminServerException(
          "The destination file name already exists");

    oldfile.renameTo(newfile);
  }

  /**
   * Copies a source object's bytes to a destination path, creating or truncating the destination.
   * Source read rights (flag 1) and destination write rights are both required.
   */
  static public void copyObject(LoginInfo info, String szAppSrc, int objType, String szDBSrc, String szAppDest, String szDBDest, String szNameSrc, String szNameDest) throws AdminServerException {
    File destFile = EssObject.getObjectPath(szAppSrc, objType, szDBSrc, szNameSrc, false);
    File newDestFile = EssObject.getObjectPath(szDBDest, objType, szAppDest, szNameDest, true);

    EssSecManager.checkObjAccess(info.user, szDBSrc, szNameSrc,
                                 (short) 1);
    if (objType != 134217728)
      EssSecManager.checkObjAccess(info.user, szAppDest, szNameDest,
                                   (short) 32);
    else
      EssSecManager.checkObjAccess(info.user, szAppDest, szNameDest,
                                   (short) 16);

    EssObject ob = SecurityFile.getObject(szAppSrc, objType, szDBSrc, szNameSrc);
    if (ob != null && ob.locked) {
      throw new AdminServerException("Object is locked by " +
                                       ob.getUserName());
    }

    // Compares abstract paths, not canonical ones, so only an identical resolved path counts as
    // copying over itself.
    if (destFile.compareTo(newDestFile) == 0)
      throw new AdminServerException(
          "Failed to copy object. Cannot copy over itself");

    try {
      BufferedInputStream bInStream = new BufferedInputStream(
          new FileInputStream(destFile));
      BufferedOutputStream bOutStream = new BufferedOutputStream(
          new FileOutputStream(newDestFile));
      copyStream(bInStream, bOutStream);
      bInStream.close();
      bOutStream.close();
    }
    catch (IOException ex) {
      throw new AdminServerException(ex.getMessage());
    }

  }

  /**
   * Canonical paths resolve "." and ".." segments and symbolic links before comparing. Appending
   * the separator stops a sibling such as "/data/db2/x" from passing a base of "/data/db".
   */
  private static boolean isWithinDirectory(File dir, File f) throws IOException {
    String basePath = dir.getCanonicalPath();
    if (!basePath.endsWith(File.separator))
      basePath = basePath + File.separator;
    return f.getCanonicalPath().startsWith(basePath);
  }

  /**
   * Moves bytes in 1024-byte chunks, writing exactly the count each read returns. The loop ends
   * when available() reports zero, which for the byte-array stream passed by putObject is the
   * number of unread bytes. Neither stream is closed here; callers close them.
   */
  private static void copyStream(InputStream in, OutputStream out) throws IOException{
    byte[] buf = new byte[1024];
    int count = 0;
    while (in.available() != 0) {
      count = in.read(buf);
      out.write(buf, 0, count);
    }
  }
}
