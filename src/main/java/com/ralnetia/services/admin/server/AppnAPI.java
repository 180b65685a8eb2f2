/*
 * Loads, unloads, creates, deletes, renames and copies server applications. Each application is
 * kept as an Application record in SecurityFile and, once loaded, runs as a ServerProcess reached
 * through its ClientPipe. The code uses app.status values 0 (not loaded), 1 (loading), 2 (loaded)
 * and 3 (unloading). Each pipe exchange writes a command code with the caller's login id, optional
 * packets and a terminator, then reads reply packets, inside process.monitor so that exchanges
 * made here do not interleave on one pipe. Where a method holds both locks, app.monitor is taken
 * before process.monitor, and SecurityFile.monitor guards changes to application directories and
 * records.
 */
package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AppnAPI {

  /**
   * First port given to a launched process; nextPort starts here.
   */
  private static int BASE_PORT = 0x8000; // 32768
  private static int MAX_PORT = 33768;
  /**
   * After each launch nextPort becomes the new process's port plus 2 * PORT_STEP, so a process on
   * 32768 leaves 32778 for the next one.
   */
  private static short PORT_STEP = 5;
  /**
   * Shared across all applications; written under portLock and read by loadApp when it builds the
   * next ServerProcess.
   */
  private static int nextPort = BASE_PORT;
  private static Object portLock = new Object();

  // opt flags
  public static final short AD_LA_LOADDBS = 0x0001;
  /**
   * loadApp flag bits, combined with |. With AD_LA_CREATEAPP the new process's database list is
   * synced into the security file before the autoload pass; createApplication passes both bits,
   * 0x0003.
   */
  public static final short AD_LA_CREATEAPP = 0x0002;

  /**
   * Port of an application's running process; throws only when status is 0, so other non-zero
   * states still reach the process.
   */
  public static int getPort(String appname) throws AdminServerException
  {
    Application app = SecurityFile.getApp(appname);
    if(app.status==0)
      throw new AdminServerException("Application is not loaded");

    ServerProcess process = app.getProcess();
    return process.getPort();
  }

  /**
   * Starts an application's server process unless it is already loaded, and returns that process.
   * Flags select the database sync (AD_LA_CREATEAPP) and autoloading of databases marked autoload
   * (AD_LA_LOADDBS). Afterwards command 12017 is sent and the stored state is pushed with cause
   * 12004. Access and existence are checked before anything changes.
   */
  public static ServerProcess loadApp(LoginInfo info, String appname, int flags)
    throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, appname, Constants.AD_ACCESS_APPLOAD);
    if (appname == null || appname.length() == 0)
    {
      throw(new AdminServerException("Please specify a server name"));
    }
    int appIndex = SecurityFile.findApp(appname);
    if (appIndex == -1)
    {
      throw(new AdminServerException("Application " + appname + " does not exist"));
    }
    Application app = SecurityFile.getApp(appname);
    // Quick return without locking when already loaded; the check is repeated under app.monitor
    // because another thread may finish a load while this one waits.
    if (app.status == 2)
    {
      return app.getProcess();
    }
    Utils.logMsg("Loading Application " + appname);
    app.status = 1;
    synchronized (app.monitor)
    {
      if (app.status == 2)
      {
        return app.getProcess();
      }
      // now launch the app
      ServerProcess appProcess = new ServerProcess(AdminAPI.essBinPath, appname, info.server, nextPort);
      synchronized(portLock)
      {
        nextPort = appProcess.getPort()+(2*PORT_STEP);
      }
      // got a process, time to register with this sob...
      app.x.safe_loginid = LoginManager.lmgr_LoginSysUser();
      appProcess.start(flags, app);
      // The process is attached before status becomes 2, since status 2 is what lets other callers
      // use app.getProcess() without loading.
      app.setProcess(appProcess);
      app.status = 2;
      // sync databases with server
      if((flags & AD_LA_CREATEAPP) == AD_LA_CREATEAPP)
       syncDatabases(info, appname);

      // getDbIndex(n) gives the security-file position of the app's n-th database, and -1 ends the
      // walk; dbIndex counts calls, while dbPos holds the position passed to SecurityFile.getDb.
      int dbIndex = 0; //(loop limiter)
      short dbPos = 0;
      while((dbPos=app.getDbIndex(dbIndex++))!=-1)
      {
        Database targetDb = SecurityFile.getDb(appname,dbPos);
        // if autoload, load the db
        if((flags & AD_LA_LOADDBS)== AD_LA_LOADDBS)
        {
          //if autoload property is set it in database.dat
          if(targetDb.autoload)
          {
            //load the database
            DbAPI.loadDb(info,appname,targetDb.name);
            DbAPI.setLocalDatabaseState(info,appname,targetDb.name);
            DbAPI.getLocalDatabaseState(info,appname,targetDb.name);
            DbAPI.getDatabaseInfo(info,appname,targetDb.name);
          }
        }
      }
      //After Loading Databases need to initialise the RTS
      synchronized (appProcess.monitor)
      {
        // Command 12017 carries no packets: command, terminator, then the reply is read up to its
        // terminator.
        ClientPipe cpipe = appProcess.cpipe;
        cpipe.writeCommand((short) 12017, info.loginid);
        cpipe.writeTerm();
        cpipe.readTerm();
      }
      //set state for application on the server
      setAppStateOnServer(info, appname, (short) 12004);
      return appProcess;
    }
  }

  /**
   * Unloads only applications with status 2, so ones mid-load (1) or mid-unload (3) are skipped;
   * getAppCount is re-read on every pass.
   */
  public static void unloadAllApp(LoginInfo info, boolean force) throws AdminServerException
  {
    for(int appIdx=0; appIdx < SecurityFile.getAppCount(); appIdx++)
    {
      Application app = SecurityFile.getApp(appIdx);
      if(app.status == 2)
      {
        unloadApp(info, app.name, force);
      }
    }
  }

  /**
   * Rejects unknown names here, since unloadApplication dereferences the record at once.
   */
  public static void unloadApp(LoginInfo info, String appname, boolean force)
    throws AdminServerException
  {
    // find the application by name
    Application app = SecurityFile.getApp(appname);
    if(app==null)
    {
      throw(new AdminServerException("Application " + appname + " does not exist"));
    }
    unloadApplication(info, app, force);
  }

  public static String[] listApplications(LoginInfo info) throws AdminServerException
  {
    return(SecurityFile.listApps(info));
  }

  /**
   * Needs AD_PRIV_APPCREATE and a free name. Then, under SecurityFile.monitor, it makes the
   * directory, registers the app with this user, loads it with both load flags and adds a security
   * node for the creator with AD_ACCESS_APPCREATE.
   */
  public static void createApplication(
      LoginInfo   info,
      String      appname) throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, appname, Constants.AD_PRIV_APPCREATE);
    // check that it doesn't already exist
    if (SecurityFile.isAppExists(appname))
    {
      throw(new AdminServerException("App already exists"));
    }
    // okay, seems alright, let's make a directory for it...
    synchronized (SecurityFile.monitor)
    {
      // appDirectory rejects names that resolve outside the app base, so "../x" fails because its
      // canonical path leaves <essPath>/app/.
      File appDir = appDirectory(AdminAPI.essPath + File.separator + "app", appname);
      if (!appDir.exists())
      {
        // An existing directory is reused rather than rejected.
        appDir.mkdir();
      }
      // Registration must come before loadApp, which throws when findApp returns -1.
      SecurityFile.createApp(appname, info.user);
      // launch the app
      loadApp(info, appname, AD_LA_LOADDBS | AD_LA_CREATEAPP);
      // retrieve it for permissions setting
      short appIdx = SecurityFile.findApp(appname);
      SecurityFile.addNode(info.user, appIdx,
        4096, Constants.AD_ACCESS_APPCREATE);
    } // end_synchronized
  }

  /**
   * loadApp with flags 0 returns at once if the app is already loaded. The app is then unloaded
   * with force, which sends "Destroy", before its directory tree and security record are removed,
   * all under SecurityFile.monitor.
   */
  public static void deleteApplication(
      LoginInfo   info,
      String      appname) throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, appname, Constants.AD_PRIV_APPCREATE);
    SecurityFile.getApp(appname);
    // This base ends in a separator, unlike createApplication's; appDirectory canonicalizes it, so
    // both resolve to the same directory.
    File appDir = appDirectory(AdminAPI.essPath + File.separator + "app" + File.separator, appname);
    synchronized (SecurityFile.monitor)
    {
      loadApp(info, appname, 0);
      // unload it with force
      unloadApp(info, appname, true);
      // remove it from the filesystem
      deleteRecursive(appDir);
      // remove it from the security file
      SecurityFile.deleteApp(appname);
    } // end_synchronized
  }

  /**
   * Refreshes the state from the running process first, so an app with status 0 throws instead of
   * returning the stored state.
   */
  public static AppState getAppState(LoginInfo info, String appname) throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, appname, Constants.AD_ACCESS_APPLOAD);
    fetchAppState(info, appname);
    Application app = SecurityFile.getApp(appname);
    return (app.getAppState());
  }

  /**
   * Needs AD_ACCESS_APPDESIGN; the new state is stored on the record first and then pushed to the
   * process with cause 12002.
   */
  public static void setAppState(LoginInfo info, String appname, AppState appState) throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, appname, Constants.AD_ACCESS_APPDESIGN);
    Application app = SecurityFile.getApp(appname);
    app.getAppState();
    app.setAppState(appState);
    setAppStateOnServer(info, appname, (short) 12002);
  }

  /**
   * Answers from the local record only, with no pipe exchange.
   */
  public static AppInfo getAppInfo(LoginInfo info, String appname) throws SecurityFileException
  {
    EssSecManager.checkAppAccess(info.user, appname, Constants.AD_ACCESS_APPLOAD);
    Application app = SecurityFile.getApp(appname);
    return(app.getAppInfo());
  }

  /**
   * True only for status 2; an app mid-load or mid-unload reports false.
   */
  public static boolean isLoaded(String appname)
  {
    Application app = SecurityFile.getApp(appname);
    if(app.status==2)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Sends command 12008 with newName then oldName, loading the app first when checkAppStatus
   * reports 0. It then unloads the app, renames its directory and record under
   * SecurityFile.monitor, and reloads it under oldName only if it was loaded at the start.
   */
  public static void renameApp(LoginInfo info, String oldName, String newName) throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, newName, Constants.AD_ACCESS_APPCREATE);
    // check that new app does not exist
    if (SecurityFile.getApp(oldName) != null)
    {
      throw(new AdminServerException("Destination app name already exists"));
    }
    // Now access the app info etc.
    Application app = SecurityFile.getApp(newName);
    // Checked before anything is loaded or sent, so a refused rename changes nothing.
    if (!app.isAppWritable())
      throw(new AdminServerException("Application cannot be written to as one of its databases is in read only mode"));
    short initialStatus = app.checkAppStatus(info.loginid);
    ServerProcess process;
    if (initialStatus == 0)
    {
      process = loadApp(info, newName, 0);
    }
    else
    {
      process = app.getProcess();
    }

    synchronized (process.monitor)
    {
      ClientPipe cpipe = process.cpipe;
      cpipe.writeCommand((short) 12008, info.loginid);
      cpipe.writeString(newName);
      cpipe.writeString(oldName);
      cpipe.writeTerm();
      cpipe.readTerm();
    }

    // The process is unloaded without force before its directory is renamed, then the thread
    // pauses one second; an interrupt only shortens the pause.
    unloadApp(info, newName, false);

    try
    {
      Thread.sleep(1000);
    }
    catch (Exception e)
    {
    }
    // rename the folders
    synchronized (SecurityFile.monitor)
    {
      PlafAPI.renameAppDir(newName, oldName);
      app.name = oldName;
    }
    // An app loaded above only for the command stays unloaded.
    if (initialStatus == 2)
    {
      loadApp(info, oldName, 0);
    }
  }

  /**
   * Needs AD_PRIV_APPCREATE both globally and on the source app. After command 12009 with newName
   * and oldName, the process sends one header packet per database and then one packet per volume,
   * and each database's volume list in the security file is rebuilt from them. A packet coded
   * 10099 ends the exchange, and only then are the directory and security record copied.
   */
  public static void copyApp(LoginInfo info, String oldName, String newName) throws AdminServerException
  {
    EssSecManager.checkUserAccess(info.user, Constants.AD_PRIV_APPCREATE);
    EssSecManager.checkAppAccess(info.user, oldName, Constants.AD_PRIV_APPCREATE);
    //check if app writable attribute is set or not
    Application app = SecurityFile.getApp(oldName);
    if (!app.isAppWritable())
      throw(new AdminServerException("Application cannot be written to as one of its databases is in read only mode"));
    ServerProcess process;
    short initialStatus = app.checkAppStatus(info.loginid);
    if (initialStatus == 0)
    {
      process = loadApp(info, oldName, 0);
    }
    else
    {
      process = app.getProcess();
    }
    // At this point our app will be loaded and ready
    synchronized (process.monitor)
    {
      ClientPipe cpipe = process.cpipe;
      cpipe.writeCommand((short) 12009, info.loginid);
      cpipe.writeString(newName);
      cpipe.writeString(oldName);
      String dbName = null;
      int nVolumes = 0;
      // receive the packets for every database
      while(true)
      {
        cpipe.readPacket();
        short packetCode = cpipe.getPacketReqcode();
        // End of the database list: the copy on disk and in the security file happens only here,
        // so an exception earlier leaves neither copied.
        if(packetCode==10099)
        {
          // sync the filesystem and the security file
          PlafAPI.copyAppDir(oldName, newName);
          SecurityFile.copyApp(info.user, app.name, newName);
          return;
        }
        // Header layout: a short volume count at offset 0 and the database name from offset 2.
        nVolumes = Utils.getShort(cpipe.getPacketData());
        dbName = Utils.getString(cpipe.getPacketData(), 2);
        Database db = SecurityFile.getDb(oldName, dbName);
        db.nvolumes = (short) nVolumes;
        // The volume list is replaced, not merged; each volume packet's first byte becomes the
        // drive via Utils.getChar.
        db.volumes.removeAllElements();
        // get all the volumes
        for(int i=0; i<nVolumes; i++)
        {
          cpipe.readPacket();
          packetCode = cpipe.getPacketReqcode();
          if(packetCode!=10099)
          {
            byte data[] = cpipe.getPacketData();
            Volume volume = new Volume();
            volume.drive = Utils.getChar(data[0]);
            db.volumes.add(volume);
          }
        }
        // Each database is acknowledged with a terminator exchange before the next header is read.
        cpipe.writeTerm();
        cpipe.readTerm();
      }
    }
  }

  public static void getAllowedStorageTypes()
  {
  }

  /**
   * Same status check as getPort, for callers in this package.
   */
  static ServerProcess getAppProcess(String appname) throws AdminServerException
  {
    Application app = SecurityFile.getApp(appname);
    if (app.status == 0)
    {
      throw(new AdminServerException("Application is not loaded"));
    }
    return(app.getProcess());
  }

  /**
   * Runs under app.monitor and returns quietly when status is 0 or there is no process. Otherwise
   * it unloads every database with status 2 and sends command 12005 with "Retain", or "Destroy"
   * when forced. It then stops the process, kills it if still alive a second later, waits another
   * second and marks the record unloaded. Afterwards the login's current app and database are
   * cleared if they name this app.
   */
  private static void unloadApplication(LoginInfo info, Application app, boolean force)
    throws AdminServerException
  {
    EssSecManager.checkAppAccess(info.user, app.name, Constants.AD_ACCESS_APPLOAD);
    String ADS_UNLOAD_SIG = (force) ? "Destroy" : "Retain";
    synchronized (app.monitor)
    {
      if (app.status == 0)
      {
        return;
      }

      ServerProcess process = app.getProcess();
      if (process == null)
      {
        System.err.println("Error getting application");
        return;
      }
      Database db = null;
      int iDB = 0; //(loop limiter)
      short dbIndex = 0;
      while((dbIndex = app.getDbIndex(iDB++))!=-1)
      {
        db = SecurityFile.getDb(app.name,dbIndex);
        if (db.status == 2)//if db status is loaded, unload it and mark it as unloaded
        {
          DbAPI.unloadDb(info, app.name, db.name);
          db.status = 0;
        } // eo if
      } // eo while
      synchronized (process.monitor)
      {
        process.cpipe.writeCommand((short) 12005, info.loginid);
        process.cpipe.writeString(ADS_UNLOAD_SIG);
        // Status 3 is set before the reply is read, so isLoaded and unloadAllApp already treat the
        // app as not loaded.
        app.status = 3;
        process.cpipe.writeTerm();
        // Reply sequence: one packet, then a terminator is written and the process's terminator
        // read.
        process.cpipe.readPacket();
        process.cpipe.writeTerm();
        process.cpipe.readTerm();
      }
      if (process.isProcessAlive())
      {
        process.stop();
      }
      // allow a second for this operation
      try
      {
        Thread.sleep(1000);
      }
      catch (InterruptedException e)
      {
      }
      // Escalates to kill only if stop left the process alive after the one-second wait.
      if (process.isProcessAlive())
      {
        process.kill();
      }
      // allow a second for the process to collapse
      try
      {
        Thread.sleep(1000);
      }
      catch (InterruptedException e)
      {
      }

      app.setUnloaded();
    }
    //if the app being unloaded is set as the current var for the crr conn then reset it
    if(info.app.equalsIgnoreCase(app.name))
    {
      // The match ignores case, so unloading "Sample" clears a current app of "sample".
      info.app = "";
      info.db = "";
    }
  }

  private static void connectToPipe(String pipeName)
  {
    try
    {
      RandomAccessFile file = new RandomAccessFile(pipeName, "rw");
      Utils.logMsg("Connected to pipe");
      byte bytes[] = new byte[15];
      file.read(bytes);
      String str = new String(bytes);
      System.out.println(str);
      String msgStr = "Hello Server !";
      file.write(msgStr.getBytes());
      Thread.sleep(10000);
      file.write(new byte[]{0});
      System.out.println("Press any key to disconnect from server and close up...");
      byte key[] = new byte[1];
      System.in.read(key);
      file.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Sends the record's state bytes as packet 50 and the cause as a short in packet 4, always under
   * command 12002. A reply packet coded 4 carries a status short, and status 1 or 2 throws; any
   * other reply code leaves status 0 and succeeds.
   */
  private static void setAppStateOnServer(LoginInfo info, String appname, short cause) throws AdminServerException
  {
    Application app = SecurityFile.getApp(appname);

    if (app.status == 0)
    {
      throw(new AdminServerException("Application  is not loaded"));
    }
    ServerProcess process = app.getProcess();
    if (process == null)
    {
      throw(new AdminServerException("Error accessing application"));
    }
    synchronized (process.monitor)
    {
      byte stateData[] = null;
      try
      {
        // A failure to get the state bytes becomes an exception before any byte reaches the pipe,
        // so no half-written command is left on it.
        stateData = app.getState();
      }
      catch (Exception e)
      {
        throw(new AdminServerException("Failed to set state"));
      }
      ClientPipe cpipe = process.cpipe;
      cpipe.writeCommand((short) 12002, info.loginid);
      cpipe.writePacket((short) 50, stateData);
      stateData = Utils.getBytes(cause);
      cpipe.writePacket((short) 4, stateData);
      cpipe.writeTerm();
      cpipe.readPacket();
      stateData = cpipe.getPacketData();
      short packetCode = cpipe.getPacketReqcode();
      short statusCode = 0;
      if (packetCode == 4)
      {
        statusCode = Utils.getShort(stateData);
      }
      // The terminator is read before throwing so the pipe ends at a message boundary for the next
      // caller.
      cpipe.readTerm();
      if ((statusCode == 2) || (statusCode == 1))
      {
        throw(new AdminServerException("Failed to write state"));
      }
    }
  }

  /**
   * Command 12001: a reply coded 50 replaces the record's stored state with the packet data; 10099
   * leaves it unchanged.
   */
  private static void fetchAppState(LoginInfo info, String appname) throws AdminServerException
  {
    Application app = SecurityFile.getApp(appname);
    if (app == null)
    {
      throw(new AdminServerException("Failed to find application " + appname));
    }
    synchronized (app.monitor)
    {
      if (app.status == 0)
      {
        throw(new AdminServerException("Application  is not loaded"));
      }
      ServerProcess process = app.getProcess();
      if (process == null)
      {
        throw(new AdminServerException("Error getting Application"));
      }
      synchronized (process.monitor)
      {
        ClientPipe cpipe = process.cpipe;
        cpipe.writeCommand((short) 12001, info.loginid);
        cpipe.writeTerm();
        cpipe.readPacket();
        short packetCode = cpipe.getPacketReqcode();
        if (packetCode != 10099)
        {
          if (packetCode == 50)
          {
            app.setState(cpipe.getPacketData());
            cpipe.readTerm();
          }
        }
      }
    }
    return;
  }

  /**
   * Command 11000 returns pairs of packets, a name (string at offset 0) and a status short, until
   * a packet coded 10099. Unknown names are created in the security file for this user. Every
   * status is normalized so that any value above 0 becomes 2 and anything else 0; for example, a
   * reported 1 is stored as 2. Runs under app.monitor, which loadApp already holds when it calls
   * this.
   */
  private static void syncDatabases(LoginInfo info, String appname) throws AdminServerException
  {
    Application app = SecurityFile.getApp(appname);
    if (app.status == 0)
    {
      throw(new AdminServerException("Application Not Loaded"));
    }
    synchronized (app.monitor)
    {
      ServerProcess process = app.getProcess();
      ClientPipe cpipe = process.cpipe;
      cpipe.writeCommand((short) 11000, info.loginid);
      cpipe.writeTerm();
      cpipe.readPacket();
      String dbname = null;
      Database db = null;
      short dbStatus = 0; // not loaded
      while (cpipe.getPacketReqcode() != 10099)
      {
        dbname = Utils.getString(cpipe.getPacketData(), 0);
        cpipe.readPacket();
        dbStatus = Utils.getShort(cpipe.getPacketData());
        db = app.findDb(dbname);
        if (db == null)
        {
          // add it
          SecurityFile.createDb(dbname, appname, info.user);
          db = SecurityFile.getDb(appname, dbname);
        }
        else
        {
          db.status = dbStatus;
        }
        // any nonzero status counts as loaded
        if (dbStatus > 0) {
          db.status = 2;
        } else {
          db.status = 0;
        }
        cpipe.readPacket();
      }
    }
  }

  /**
   * Resolves appname under base and rejects it if its canonical path is not inside base's
   * canonical path.
   */
  private static File appDirectory(String base, String appname) throws AdminServerException
  {
    File baseDir = new File(base);
    File dir = new File(baseDir, appname);
    try
    {
      String basePath = baseDir.getCanonicalPath();
      // The trailing separator stops siblings from passing: with base /ess/app, "../appx"
      // canonicalizes to /ess/appx, which starts with /ess/app but not /ess/app/.
      if (!basePath.endsWith(File.separator))
        basePath = basePath + File.separator;
      if (!dir.getCanonicalPath().startsWith(basePath))
        throw(new AdminServerException("Invalid application name " + appname));
    }
    catch (IOException e)
    {
      // A name whose canonical path cannot be computed is also rejected.
      throw(new AdminServerException("Invalid application name " + appname));
    }
    return dir;
  }

  /**
   * Deletes depth first, contents before the directory, because File.delete only removes empty
   * directories.
   */
  private static void deleteRecursive(File file)
  {
    if(file.isDirectory())
    {
      String children[] = file.list();
      for(int i=0; i<children.length; i++)
      {
        deleteRecursive(new File(file.getAbsolutePath() + File.separator + children[i]));
      }
    }
    // If it is a file or deleting an empty directory, delete it
    file.delete();
  }


}
