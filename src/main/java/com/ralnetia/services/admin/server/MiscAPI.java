package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.IOException;

/**
 * Miscellaneous operations
 */
public class MiscAPI
{
  /**
   * Start archiving of a database
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @param filename has the name of the file to archive to which is created in the application directory
   * @exception AdminServerException is thrown on error.
   */
  public static void ArchiveBegin(LoginInfo loginInfo, String app_name, String db_name, String filename) throws AdminServerException 
  {
    // The access check runs before the lookup, so its failure is reported ahead of a missing
    // database.
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)-1);
    Database db = SecurityFile.getDb(app_name, db_name);
    if(db == null) throw new AdminServerException("Failed to find database ".concat(String.valueOf(String.valueOf(db_name))));
    // Bit 1 of dbstate marks archive mode: ArchiveBegin sets it and ArchiveEnd clears it.
    if(db.dbstate == 1)
    {
      throw new AdminServerException("Cannot archive when database is already in archive mode");
    }

    ServerProcess sProcess = DbAPI.loadDb(loginInfo, app_name, db_name);
    
    String appPath = AdminAPI.getAppPath(app_name);
    String fileName = filename;
    // A null or empty filename falls back to "archive.lst".
    if(fileName == null || fileName.length() == 0) fileName = "archive.lst";

    // The path and name are joined by plain concatenation, so the application path must already
    // end with a separator.
    File file = new File(String.valueOf(String.valueOf(appPath)).concat(String.valueOf(String.valueOf(fileName))));
    try
    {
      // createNewFile returns false when the file exists, so an existing archive file fails the
      // call instead of being overwritten.
      if(!file.createNewFile())
      {
        throw new AdminServerException("Failed to create file");
      }
    }
    catch (IOException e)
    {
      throw new AdminServerException(e.getMessage());
    }
    
    // The archive bit is set before the command reaches the server process.
    db.dbstate |= 1;

    // Holding the process monitor keeps this command, its data and the terminator from
    // interleaving with other requests on the shared pipe.
    synchronized(sProcess.monitor)
    {
      ClientPipe cpipe = sProcess.cpipe;
      cpipe.writeCommand((short)11104, loginInfo.loginid);
      cpipe.writeString(db.name);
      cpipe.writeTerm();
      cpipe.readTerm();
    }
  }
    
  /**
   * End archiving of a database
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @exception AdminServerException is thrown on error.
   */
  public static void ArchiveEnd(LoginInfo loginInfo, String app_name, String db_name) throws AdminServerException
  {
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)-1);
    Database db = SecurityFile.getDb(app_name, db_name);
    if(db == null) throw new AdminServerException("Failed to find database ".concat(String.valueOf(String.valueOf(db_name))));

    ServerProcess sProcess = DbAPI.loadDb(loginInfo, app_name, db_name);
    
    // Archive mode is not checked, and the bit is cleared before the server answers.
    db.dbstate &= ~1;

    synchronized(sProcess.monitor)
    {
      ClientPipe cpipe = sProcess.cpipe;
      cpipe.writeCommand((short)11105, loginInfo.loginid);
      cpipe.writeString(db.name);
      cpipe.writeTerm();
      cpipe.readPacket();

      // The reply packet starts with a short count of databases.
      short NumDbs = Utils.getShort(cpipe.getPacketData());
      for(int i = 0; i < NumDbs; i++)
      {
      }

      cpipe.readTerm();
    }
  }
}
