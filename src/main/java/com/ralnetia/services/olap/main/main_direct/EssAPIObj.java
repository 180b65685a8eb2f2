/*
 * Wraps the server's object and log operations behind static methods that validate their
 * arguments, then either work on the local file system or talk to the server agent. Remote calls
 * follow one sequence on the connection's session: connect to the agent port, send a request whose
 * argument count equals the number of adNetSendData calls after it, send those arguments, read the
 * response, let checkNetError raise server errors, then read data or structs until null. Every
 * remote path disconnects and closes the session in finally, ignoring disconnect IOExceptions.
 * IOExceptions are rethrown as EssMAPIException with code -1.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJINFO;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class EssAPIObj
{

  /**
   * Downloads an application's log from the agent into localFile, replacing its contents; unlike
   * the object methods there is no local-file branch.
   */
  static void GetLogFile(Connection connection, String appName, long date, String localFile)
    throws EssMAPIException
  {
    String methodName = "GetLogFile";
    Object obj = null;
    if((connection != null) && (!connection.isConnected(0, true, methodName, true)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    // The trailing number given to the EssUtilsDir checks matches the argument's 1-based position
    // in this method's parameter list, e.g. localFile is the 4th parameter.
    EssUtilsDir.checkNull(connection, localFile, methodName, 4);
    // A null appName is sent as an empty string and skips name validation.
    if(appName == null)
      appName = "";
    else
      EssUtilsDir.checkAppName(connection, appName, methodName, 2);
    EssNetClient essnetclient = connection.getSession();
    RandomAccessFile randomaccessfile = null;
    try
    {
      try
      {
        randomaccessfile = new RandomAccessFile(localFile, "rw");
      }
      catch(IOException ioexception)
      {
        throw new EssMAPIException(new EssMessage(1030213, 4, localFile, null));
      }
      // Truncates the file so a shorter log never leaves bytes from an earlier, longer file after
      // it.
      randomaccessfile.setLength(0L);
      essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
      essnetclient.adNetSendRequest(EssNetRequest.REQ_LOG_GET, 2, connection.getLoginID());
      essnetclient.adNetSendData(appName, 10, 0);
      // The cast sends only the low 32 bits of date.
      essnetclient.adNetSendData(new Integer((int)date), 6, 4);
      essnetclient.adNetReceiveResponse();
      EssMAPIDir.checkNetError(connection, essnetclient);
      Object lengthObj = null;
      short length;
      // Each record is a short followed by a byte chunk; the loop ends when either read returns
      // null, and every chunk is written whole in arrival order.
      while((lengthObj = (Short) essnetclient.adNetReceiveData((short)4)) != null)
      {
        length = ((Short)lengthObj).shortValue();
        byte chunk[] = (byte[])essnetclient.adNetReceiveData((short)12);
        if(chunk == null)
          break;
        try
        {
          randomaccessfile.write(chunk);
        }
        catch(IOException ioexception1)
        {
          throw new EssMAPIException(new EssMessage(1030213, 4, localFile, null));
        }
      }
      randomaccessfile.close();
    }
    catch(IOException ioexception2)
    {
      throw new EssMAPIException(ioexception2.getMessage(), -1);
    }
    catch(EssMAPIException eapiexception)
    {
      // Any API error, including a server error from checkNetError or a failed write, closes and
      // deletes the partly written file before rethrowing, so no truncated log is left behind.
      closeQuietly(randomaccessfile);
      File file = new File(localFile);
      int i = 0;
      if(file.exists())
        file.delete();
      throw eapiexception;
    }
    finally
    {
      try
      {
        essnetclient.reqDisconnect();
      }
      catch(IOException ioexception3) { }
      essnetclient.close();
      // Closes the file again on paths that did not reach the explicit close; closing an already
      // closed RandomAccessFile has no effect.
      closeQuietly(randomaccessfile);
    }
  }

  /**
   * Ignores null and swallows close errors so cleanup never replaces the exception being handled.
   */
  private static void closeQuietly(RandomAccessFile file)
  {
    if(file == null)
      return;
    try
    {
      file.close();
    }
    catch(IOException e) { }
  }

  /**
   * Validates the type and application name and turns a null dbName into an empty string before
   * delegating to adListObjs.
   */
  static EssOBJINFO[] ListObjects(Connection connection, long objType, String appName, String dbName)
    throws EssMAPIException
  {
    String methodName = "ListObjects";
    if((connection != null) && (!connection.isConnected(0, true, methodName)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    EssUtilsDir.checkObjectType(connection, objType, true, methodName, 2);
    EssUtilsDir.checkAppName(connection, appName, methodName, 3);
    if(dbName == null)
      dbName = "";
    return adListObjs(connection, objType, appName, dbName);
  }

  /**
   * Returns the matching objects, or null rather than an empty array when none are found; local
   * connections scan the database directory, remote ones ask the agent for EssOBJINFO structs.
   */
  private static EssOBJINFO[] adListObjs(Connection connection, long objType, String appName, String dbName)
    throws EssMAPIException
  {
    String methodName = "adListObjs";
    EssOBJINFO objInfos[] = null;
    Vector vector = new Vector();
    if(connection.getLocal())
    {
      final Hashtable _extlist = new Hashtable(20);
      String objPath = EssMAPIDir.adGetDbPath(connection, appName, dbName, false);
      final File dbDir = new File(objPath);
      // Tests objType one bit at a time from 1 up to 268435456 (2 to the 28th), 29 bits in all;
      // _extlist is cleared and refilled for each bit so the filter sees only that bit's
      // extensions.
      for(int objTypeBit = 1; objTypeBit <= 268435456; objTypeBit *= 2)
      {
        _extlist.clear();
        EssMAPIDir.adGetExtensions((objType & objTypeBit), _extlist);
        String objFiles[] = dbDir.list(new FilenameFilter() {
            public boolean accept(File dir, String filename)
              {
                int i = -1;
                if((i = filename.indexOf(".")) == -1)
                  return false;
                // The extension runs from the first dot to the end, so "sales.tmp.bak" yields
                // ".tmp.bak"; names without a dot are rejected.
                String ext = filename.substring(filename.indexOf("."));
                if((ext != null) && (_extlist.get(ext) != null))
                  return true;
                return false;
              }
          }
        );
        // File.list returns null when the directory does not exist or cannot be read; that bit is
        // then skipped.
        if(objFiles == null)
          continue;
        for(int i = 0; i < objFiles.length; i++)
        {
          EssOBJINFO objinfo1 = new EssOBJINFO();
          objinfo1.setAppName(appName);
          objinfo1.setDbName(dbName);
          // Each entry records the single matching bit, not the whole objType mask, so a request
          // for two types yields entries typed by one bit each.
          objinfo1.setType(objType & objTypeBit);
          objinfo1.setName(objFiles[i]);

          objinfo1.setFileSize(new File(dbDir, objFiles[i]).length());
          vector.addElement(objinfo1);
        }

        if(objTypeBit==268435456)break;
      }
    }
    else
    {
      connection.checkAgentValidity(methodName);
      EssNetClient essnetclient = connection.getSession();
      try
      {
        essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
        essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_LIST, 3, connection.getLoginID());
        essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
        essnetclient.adNetSendData(appName, 10, 0);
        essnetclient.adNetSendData(dbName, 10, 0);
        essnetclient.adNetReceiveResponse();
        EssMAPIDir.checkNetError(connection, essnetclient);
        Object obj = null;
        // Structs are read until the session returns null, which ends the list.
        for(obj = essnetclient.adNetReceiveStruct((short)52); obj != null; obj = essnetclient.adNetReceiveStruct((short)52))
          vector.addElement(obj);
      }
      catch(IOException ioexception)
      {
        throw new EssMAPIException(ioexception.getMessage(), -1);
      }
      finally
      {
        try
        {
          essnetclient.reqDisconnect();
        }
        catch(IOException ioexception1) { }
        essnetclient.close();
      }
    }
    // For an empty vector objInfos stays null and the copy loop does not run.
    if(vector.size() > 0)
      objInfos = new EssOBJINFO[vector.size()];
    int i = 0;
    Enumeration enumeration = vector.elements();
    while(enumeration.hasMoreElements()) 
      objInfos[i++] = (EssOBJINFO)enumeration.nextElement();
    return objInfos;
  }

  /**
   * Chooses the route by where each side is: local to local is a plain file copy, local to remote
   * uploads the source path, remote to local downloads into the destination path, remote to remote
   * on different servers goes through a temporary file, and remote to remote on the same server is
   * one copy request carrying only names. Unlike the other methods, null connections are rejected
   * here.
   */
  static void CopyObject(Connection srcConnection, Connection destConnection, long objType, String srcApp, String destApp, String srcDb, String destDb, String srcObj, String destObj)
    throws EssMAPIException
  {
    String methodName = "CopyObject";
    if((srcConnection == null) || (!srcConnection.isConnected(0, true, methodName)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    if((destConnection == null) || (!destConnection.isConnected(0, true, methodName)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    EssUtilsDir.checkObjectType(srcConnection, objType, false, methodName, 3);
    EssUtilsDir.checkAppName(srcConnection, srcApp, methodName, 4);
    EssUtilsDir.checkAppName(srcConnection, destApp, methodName, 5);
    EssUtilsDir.checkObjectName(srcConnection, srcObj, methodName, 8);
    EssUtilsDir.checkObjectName(srcConnection, destObj, methodName, 9);
    if(srcDb == null)
      srcDb = "";
    if(destDb == null)
      destDb = "";
    // The session comes from the source connection and is disconnected and closed in finally even
    // on routes that never connect it.
    EssNetClient essnetclient = srcConnection.getSession();
    try
    {
      if(srcConnection.getLocal())
      {
        String srcPath = EssMAPIDir.adGetObjPath(srcConnection, objType, srcApp, srcDb, srcObj, false);
        if(destConnection.getLocal())
        {
          // true asks for the destination form of the path, the same flag GetLocalPath exposes as
          // destination.
          String destPath = EssMAPIDir.adGetObjPath(destConnection, objType, destApp, destDb, destObj, true);
          EssUtilsDir.eSSCopyFile(srcConnection, srcPath, destPath);
        }
        else
        {
          EssMAPIDir.PutObject(destConnection, objType, destApp, destDb, destObj, srcPath, true);
        }
      }
      else
      if(destConnection.getLocal())
      {
        String destPath = EssMAPIDir.adGetObjPath(destConnection, objType, destApp, destDb, destObj, true);
        EssMAPIDir.GetObject(srcConnection, objType, srcApp, srcDb, srcObj, destPath, false);
      }
      else
      if(!srcConnection.getServerName().equals(destConnection.getServerName()))
      {
        // createTempFile makes an empty file in the default temporary directory, used as the hop
        // between the two servers and deleted after the upload.
        File tmpFile = File.createTempFile("ESS", null);
        if(tmpFile != null)
        {
          EssMAPIDir.GetObject(srcConnection, objType, srcApp, srcDb, srcObj, tmpFile.getAbsolutePath(), false);
          EssMAPIDir.PutObject(destConnection, objType, destApp, destDb, destObj, tmpFile.getAbsolutePath(), true);
          tmpFile.delete();
        }
      }
      else
      {
        srcConnection.checkAgentValidity(methodName);
        essnetclient.connect(srcConnection.getServerName(), essnetclient.getAgentPort());
        essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_COPY, 7, srcConnection.getLoginID());
        essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
        essnetclient.adNetSendData(srcApp, 10, 0);
        essnetclient.adNetSendData(destApp, 10, 0);
        essnetclient.adNetSendData(srcDb, 10, 0);
        essnetclient.adNetSendData(destDb, 10, 0);
        essnetclient.adNetSendData(srcObj, 10, 0);
        essnetclient.adNetSendData(destObj, 10, 0);
        essnetclient.adNetReceiveResponse();
        EssMAPIDir.checkNetError(srcConnection, essnetclient);
      }
    }
    catch(IOException ioexception)
    {
      throw new EssMAPIException(ioexception.getMessage(), -1);
    }
    finally
    {
      try
      {
        essnetclient.reqDisconnect();
      }
      catch(IOException ioexception1) { }
      essnetclient.close();
    }
  }

  static String GetLocalPath(Connection connection, long objType, String appName, String dbName, String objName, boolean destination)
    throws EssMAPIException
  {
    Object obj = null;
    String methodName = "GetLocalPath";
    // Maps an empty application name to null so empty and null are validated alike.
    if(appName != null && appName.length()==0)
      appName = null;
    if((connection != null) && (!connection.isConnected(0, true, methodName)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
    EssUtilsDir.checkAppName(connection, appName, methodName, 3);
    EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
    if(dbName == null)
      dbName = "";
    return EssMAPIDir.adGetObjPath(connection, objType, appName, dbName, objName, destination);
  }

  /**
   * Locally the info is built from the file: a missing file raises message 1030212, and the size
   * is set best effort, any exception leaving it unset. Remotely the agent returns one struct.
   */
  static EssOBJINFO GetObjectInfo(Connection connection, long objType, String appName, String dbName, String objName)
    throws EssMAPIException
  {
    String methodName = "GetObjectInfo";
    Object obj = null;
    if((connection != null) && (!connection.isConnected(0, true, methodName)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    EssUtilsDir.checkObjectType(connection, objType, false, methodName, 2);
    EssUtilsDir.checkNull(connection, appName, methodName, 3);
    EssUtilsDir.checkObjectName(connection, objName, methodName, 5);
    if(dbName == null)
      dbName = "";
    EssNetClient essnetclient = connection.getSession();
    EssOBJINFO essobjinfo;
    try
    {
      if(connection.getLocal())
      {
        String objPath = EssMAPIDir.adGetObjPath(connection, objType, appName, dbName, objName, false);
        if(!EssUtilsDir.fileExists(objPath))
          throw new EssMAPIException(new EssMessage(1030212, 4, objName, null));
        essobjinfo = new EssOBJINFO();
        essobjinfo.setName(objName);
        essobjinfo.setAppName(appName);
        essobjinfo.setDbName(dbName);
        essobjinfo.setType(objType);
        try
        {
          File file = new File(objPath);
          if(file!=null)
            essobjinfo.setFileSize(file.length());
        }
        catch(Exception e)
        {
        }
      }
      else
      {
        connection.checkAgentValidity(methodName);
        essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
        essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_GETINFO, 4, connection.getLoginID());
        essnetclient.adNetSendData(new Integer((int)objType), 6, 4);
        essnetclient.adNetSendData(appName, 10, 0);
        essnetclient.adNetSendData(dbName, 10, 0);
        essnetclient.adNetSendData(objName, 10, 0);
        essnetclient.adNetReceiveResponse();
        EssMAPIDir.checkNetError(connection, essnetclient);
        // A single struct follows the response, with no count or terminator.
        essobjinfo = (EssOBJINFO)essnetclient.adNetReceiveStruct((short)52);
      }
    }
    catch(IOException ioexception)
    {
      throw new EssMAPIException(ioexception.getMessage(), -1);
    }
    finally
    {
      try
      {
        essnetclient.reqDisconnect();
      }
      catch(IOException ioexception1) { }
      essnetclient.close();
    }
    return essobjinfo;
  }

  /**
   * Lists database files of the kinds selected by fileType through the agent, with no local
   * branch; returns null when the server reports no files.
   */
  static EssDBFILEINFO[] ListDbFiles(Connection connection, String appName, String dbName, short fileType)
    throws EssMAPIException
  {
    String methodName = "ListDbFiles";
    EssDBFILEINFO dbFileInfos[] = null;
    if((connection != null) && (!connection.isConnected(0, false, methodName, true)))
      throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
    EssUtilsDir.checkAppName(connection, appName, methodName, 2);
    EssUtilsDir.checkDbName(connection, dbName, methodName, 3);
    // fileType must set at least one of its two low bits: 1, 2 and 3 pass, while 0 or 4 are
    // rejected with message 1030216 naming the value.
    if((fileType & 3) == 0)
      throw new EssMAPIException(new EssMessage(1030216, 4, new StringBuffer().append(fileType).append("").toString(), methodName));
    EssNetClient essnetclient = connection.getSession();
    try
    {
      essnetclient.connect(connection.getServerName(), essnetclient.getAgentPort());
      essnetclient.adNetSendRequest(EssNetRequest.REQ_OBJ_LISTDBFILES, 3, connection.getLoginID());
      essnetclient.adNetSendData(appName, 10, 0);
      essnetclient.adNetSendData(dbName, 10, 0);
      essnetclient.adNetSendData(new Short(fileType), 4, 2);
      essnetclient.adNetReceiveResponse();
      EssMAPIDir.checkNetError(connection, essnetclient);
      // The server first sends a count, then exactly that many structs; a count of zero or less
      // leaves the result null.
      short fileCount = ((Short)essnetclient.adNetReceiveData((short)4)).shortValue();
      if(fileCount > 0)
      {
        dbFileInfos = new EssDBFILEINFO[fileCount];
        for(int i = 0; i < fileCount; i++)
          dbFileInfos[i] = (EssDBFILEINFO)essnetclient.adNetReceiveStruct((short)94);

      }
    }
    catch(IOException ioexception)
    {
      throw new EssMAPIException(ioexception.getMessage(), -1);
    }
    finally
    {
      try
      {
        essnetclient.reqDisconnect();
      }
      catch(IOException ioexception1) { }
      essnetclient.close();
    }
    return dbFileInfos;
  }
}
