/*
 * Manages databases inside applications: making one the active database for a login, loading and
 * unloading it, creating, deleting, renaming and copying it, and reading or writing its state,
 * info, note, volumes and filters. Most public operations first check the user's access through
 * EssSecManager. They then change the SecurityFile model and exchange command, string, packet and
 * term sequences with the application's server process over its ClientPipe, holding server.monitor
 * so exchanges on one pipe cannot interleave. Where a method holds both locks, it takes the
 * database monitor before the server monitor. loadDb brings an application and database to status
 * 2, and the LoginInfo passed in has its app, db and port fields changed in place.
 */
package com.ralnetia.services.admin.server;

import java.util.Vector;

public class DbAPI
{
  /**
   * Makes app/db the active database for this login over the application pipe, then pushes the
   * user's filters. If a different application was active, it is cleared on the server first.
   */
  public static LoginInfo setActiveOrg (LoginInfo info, String app, String db)
      throws AdminServerException
  {
     EssSecManager.checkDbAccess(info.user, app, db, (short) 272);

     // Clearing happens only when a non-empty previous app differs ignoring case. Switching
     // databases inside the same application sends no clear command and simply overwrites info
     // below.
     if (info.app != null && info.db != null && info.app.length() != 0 &&
         info.db.length() != 0 && info.app.equalsIgnoreCase(app) == false)
     {
        clearActive(info);
     }

     // loadDb loads the application and database if needed and returns the process whose pipe and
     // port are used below.
     ServerProcess server = loadDb (info, app, db);

     Database d = SecurityFile.getDb(app, db);

     synchronized (d.monitor)
     {
        synchronized (server.monitor)
        {
           // Command 10011 with login id, user name and db name; readTerm blocks until the server
           // ends its reply.
           server.cpipe.writeCommand((short) 10011, info.loginid);
           server.cpipe.writeString(info.user);
           server.cpipe.writeString(db);
           server.cpipe.writeTerm();
           server.cpipe.readTerm();
        }

        // Runs after server.monitor is released but while d.monitor is still held; loadFilters
        // takes server.monitor again itself.
        loadFilters(info, app, db);
     }

     // info is updated only after the server replied, so an exception leaves these fields as they
     // were after any clear above.
     info.app = app;
     info.db = db;
     info.port = server.getPort();
     return info;
  }

  /**
   * Delegates to LL_setActive, which talks over a separate network session instead of the
   * application pipe.
   */
  public static LoginInfo setActive (LoginInfo info, String app, String db)
    throws AdminServerException
  {
      return LL_setActive(info,app,db);
  }

  public static LoginInfo LL_setActive (LoginInfo info, String app, String db)
      throws AdminServerException
  {
    // The login id is passed through this call for the session request; the finally block below
    // applies the same call to info.loginid again once the request has run.
    info.loginid = LoginManager.adShrEncryptDecryptLoginId(info.loginid);
    EssSession session = null;
    
    EssSecManager.checkDbAccess(info.user, app, db, (short) 272);

     if (info.app != null && info.db != null && info.app.length() != 0 &&
         info.db.length() != 0 && info.app.equalsIgnoreCase(app) == false)
     {
        clearActive(info);
     }

    ServerProcess server = loadDb(info, app, db);
    Application ap = SecurityFile.getApp(app);
    Database d = SecurityFile.getDb(app, db);

    synchronized (d.monitor)
    {
      synchronized (server.monitor)
      {
        try
        {
          // The session is opened to info.server at the process port plus 5, not over the
          // ClientPipe used elsewhere in this class.
          session = EssAPI.adNetConnect(info.server, app, server.getPort() + 5);
          //Send set active request
          EssAPI.adNetSendRequest(session, (short) 10011,
                                  (short) 6,
                                  ap.x.safe_loginid);
          //Send login id
          byte data[] = Utils.getBytes(info.loginid);
          EssAPI.adNetSendData(session, data, (short) data.length, (short) 11);
          //Send user name
          String tmp = info.user;
          int len = tmp.length();
          // The user name is sent with a trailing zero byte, so "bob" becomes four bytes: b, o, b,
          // 0.
          data = new byte[len + 1];
          System.arraycopy((tmp.getBytes()), 0, data, 0, len);
          data[len] = 0;
          EssAPI.adNetSendData(session, data, (short) data.length, (short)10);

          //send db name.
          data = d.name.getBytes();
          // The database name is taken from the Database object and sent without the trailing zero
          // added to the user name.
          EssAPI.adNetSendData(session, data, (short) data.length, (short) 10);
          //send connect type.
          data = Utils.getBytes((short) -1);
          // The connect type goes out as a two-byte short of -1, with the same type code 4 as the
          // locale below.
          EssAPI.adNetSendData(session, data, (short) data.length, (short) 4);
          //send client flags.
          data = Utils.getBytes(413696);
          // Client flags are sent as an int with type code 6.
          EssAPI.adNetSendData(session, data, (short) data.length, (short) 6);
          //Send locale
          data = Utils.getBytes((short) 0);
          EssAPI.adNetSendData(session, data, (short) data.length, (short) 4);
          // Any exception from connecting, sending or receiving is rewrapped below with its
          // message appended.
          EssAPI.adNetReceiveResponse(session);
        }
        catch (Exception e)
        {
          throw new AdminServerException("Failed to perform report operation " +
                                    e.getMessage());
        }
        finally
        {
          info.loginid = LoginManager.adShrEncryptDecryptLoginId(info.loginid);
          try
          {
            if (session != null)
            {
              // Disconnect request 10040 is sent only when a session was opened. An exception
              // thrown from this finally block replaces any exception already leaving the try
              // block.
              EssAPI.adNetSendRequest(session, (short) 10040,
                                      (short) 0, 0);
              EssAPI.adNetReceiveDiscnResponse(session);
              session.close();
            }
          }
          catch (Exception e)
          {
            throw new AdminServerException("Failed to close connection to sever");
          }

        }
      }

      // Filters are pushed over the application pipe after the session is closed, still under
      // d.monitor.
      loadFilters(info, app, db);
    }

    info.app = app;
    info.db = db;
    info.port = server.getPort();
    return info;
  }

  /**
   * Sends the user's access level for this database and every row of the user's filters to the
   * application process with command 15108.
   */
  private static void loadFilters(LoginInfo info, String app,
                          String db) throws AdminServerException
  {
     ServerProcess server = AppnAPI.getAppProcess(app);

     if (server == null)
     {
        throw new AdminServerException("Failed to access the application");
     }

     short u_access = SecurityFile.getUserAccess(info.user);
     short a_access = SecurityFile.getUserAppDbAccess(info.user, app, db);
     short numfil = 0;
     short i;
     Vector filters = null;
     Filter f;
     String str;
     int skip_pos = 0;

     // A user access of -1 sends a filter count of zero and no rows; the database access value is
     // still sent.
     if (u_access == -1)
     {
        numfil = 0;
     }
     else
     {
        filters = SecurityFile.getFilters(info.user, app, db);
        numfil = (short) filters.size();
     }

     ClientPipe cpipe = server.cpipe;

     synchronized(server.monitor)
     {
        cpipe.writeCommand((short) 15108, info.loginid);
        cpipe.writeString(db);
        cpipe.writePacket((short)4, Utils.getBytes(a_access));
        cpipe.writePacket((short)4, Utils.getBytes(numfil));

        if (u_access != -1)
        {
           // Rows are fetched by index from 0 until getRowString returns null. A filter with two
           // rows sends access0, row0, access1, row1 and stops at index 2.
           for (i = 0; i < numfil; i++)
           {
              f = (Filter) filters.get(i);
              skip_pos = 0;
              while ((str = f.getRowString((short) skip_pos)) != null)
              {
                 cpipe.writePacket((short)4, Utils.getBytes(f.getRowAccess((short) skip_pos)));
                 cpipe.writeString(str);
                 skip_pos++;
              }
           }
        }
        cpipe.writeTerm();
        // The reply's first packet holds an int result, and any non-zero value aborts with an
        // exception.
        cpipe.readPacket();
        byte[] data = server.cpipe.getPacketData();
        short reqcode = server.cpipe.getPacketReqcode();
        int ret = Utils.getInt(data);

        if (ret != 0)
        {
           throw new AdminServerException("Failed to load filters to server");
        }

        // A reply packet with request code 10099 ends the exchange; any other code is followed by
        // a term that must still be read.
        if ( reqcode != 10099)
           cpipe.readTerm();
     }
  }

  /**
   * Requires a non-empty info.app that SecurityFile knows; otherwise it throws before touching the
   * server.
   */
  public static boolean clearActive (LoginInfo info)
    throws AdminServerException
  {
      if (info.app == null || info.app.length() == 0)
          throw new AdminServerException ("No application active for this user");

      if (SecurityFile.findApp(info.app) == -1)
          throw new AdminServerException ("Invalid application name");

      ServerProcess server = null;

      server = AppnAPI.getAppProcess(info.app);

      ClientPipe cpipe = server.cpipe;

      synchronized(server.monitor)
      {
         // Command 10012 carries only the login id; the server infers the active database from it.
         cpipe.writeCommand((short) 10012, info.loginid);
         cpipe.writeTerm();
         cpipe.readTerm();
      }

      // Reset to empty strings, not null, which the app-change checks in setActive treat as no
      // active application.
      info.app = "";
      info.db = "";
      return true;
  }

  //Lists applications plus the databases
  public static AppDbList listDatabases (LoginInfo info, String app)
    throws SecurityFileException, AdminServerException
  {
     // A null app lists every application on which the user has non-zero access. A named app
     // requires checkAppAccess and must exist, and the access check runs before the existence
     // check.
     int cur = 0;
     boolean all_apps = false;
     Application application = null;
     AppDbList apps = new AppDbList();

     if (app == null)
     {
        all_apps  = true;
     }

     if (all_apps)
     {
        for (cur = 0; cur < SecurityFile.getAppCount(); cur++)
        {
           application = SecurityFile.getApp(cur);
           if (SecurityFile.getUserAppAccess(info.user, application.name) != 0) //User has permissions on the application
           {
              String [] dbs = SecurityFile.listDbs(info, application.name);
              apps.setApp (application.name, dbs);
           }
        }
     }
     else //An application name was passed
     {
        EssSecManager.checkAppAccess(info.user, app, (short) 256);
        application = SecurityFile.getApp(app);

        if (application == null)
        {
           throw new AdminServerException("Application " + app + " does not exist");
        }

        String [] dbs = SecurityFile.listDbs(info, app);
        apps.setApp (application.name, dbs);
     }

     return apps;
  }


  /**
   * The whole creation runs under application.monitor, so the duplicate check and the creation
   * cannot interleave with another create, delete or rename that takes the same monitor.
   */
  public static void createDatabase (LoginInfo info, String app, String db)
    throws AdminServerException
  {
     EssSecManager.checkAppAccess(info.user, app, (short) 64);
     Application application = SecurityFile.getApp(app);

     synchronized (application.monitor)
     {
        if (SecurityFile.findDb(app, db) != -1)
        {
            throw new AdminServerException ("Db already exists");
        }

        ServerProcess server = null;

        //Load the applicaton
        server = AppnAPI.loadApp(info, app, 1);

        // Command 11007 sends the new name plus an int 0 packet; the security record is added only
        // after the server replies.
        synchronized (server.monitor)
        {
           server.cpipe.writeCommand((short) 11007, info.loginid);
           server.cpipe.writeString(db);

           byte[] data = Utils.getBytes(0);
           server.cpipe.writePacket((short)4, data);
           server.cpipe.writeTerm();
           server.cpipe.readTerm();
        }

        SecurityFile.createDb (db, app, info.user);

        // Loading the new database also refreshes its volume list and sets its status to 2.
        loadDb (info, app, db);

        //Give super permission to the user on the created db.
        short dbindex;
        // The index is looked up after createDb because the entry did not exist before; the new
        // node grants the creating user permissions on it.
        dbindex = SecurityFile.findDb(app, db);
        SecurityFile.addNode(info.user, dbindex, 8192, (short) 311);
     }
  }


  public static void deleteDatabase (LoginInfo info, String app, String db)
   throws AdminServerException
  {
     EssSecManager.checkAppAccess(info.user, app, (short) 64);
     Application application = SecurityFile.getApp(app);

     synchronized (application.monitor)
     {
        if (SecurityFile.findDb(app, db) == -1)
        {
            throw new AdminServerException ("Database " + db + " does not exists");
        }

        ServerProcess server = null;

        // If the application is already at status 2, the volume list is refreshed and the running
        // process is used. Otherwise the application is loaded first, with 0 as the last argument.
        if (application.status == 2)
        {
           unloadVolumes(info, app, db);
           server = AppnAPI.getAppProcess(app);
        }

        else //Load the app
        {
           server = AppnAPI.loadApp(info, app, 0);
        }

        ClientPipe cpipe = server.cpipe;

        synchronized (server.monitor)
        {
           //Send command to server
           cpipe.writeCommand((short) 11008, info.loginid);
           //Send database name
           cpipe.writeString(db);
           cpipe.writeTerm();
           //Read response
           cpipe.readTerm();
        }

        // The SecurityFile entry is removed only after the server answers command 11008.
        SecurityFile.deleteDb (db, app);
     }
  }


  /**
   * Steps run in order: access check, application load, then database validation. The application
   * is loaded even when db turns out to be empty or unknown.
   */
  public static ServerProcess loadDb (LoginInfo info, String app, String db)
    throws AdminServerException
  {
     EssSecManager.checkDbAccess(info.user, app, db, (short) 272);

     ServerProcess server = null;

     server = AppnAPI.loadApp(info, app, 1);

     if (db == null || db.length() == 0)
        throw new AdminServerException ("Please specify application and database name");

     Database d = SecurityFile.getDb(app, db);

     if (d == null)
        throw new AdminServerException ("Invalid application or database name");

     synchronized (d.monitor)
     {
        // Status 2 marks a loaded database, so a second call returns at once without sending
        // anything.
        if (d.status == 2) //Already loaded
        {
           return server;
        }

        byte[] state = null;
        try
        {
          state = d.getState();
        }
        catch (Exception e)
        {
          throw new AdminServerException ("Failed to get db state " + e.getMessage());
        }

        synchronized (server.monitor)
        {
           ClientPipe cpipe = server.cpipe;
           cpipe.writeCommand((short) 11005, info.loginid);

           //send database name
           cpipe.writeString(db);

           //send db state
           cpipe.writePacket((short)50, state);

           // Command 11005 sends the serialized state as packet type 50, followed by dbstate as
           // packet type 4.
           byte data[] = Utils.getBytes(d.dbstate);
           cpipe.writePacket((short)4, data);

           cpipe.writeTerm();
           cpipe.readTerm();
        }

        // unloadVolumes locks d.monitor again; Java monitors are reentrant, so this thread does
        // not block on itself.
        unloadVolumes(info, app, db);
        d.status = 2;
     }

     return server;
  }

  
  /**
   * Throws unless the database is at status 2. It then runs the steps below in order and finally
   * sets status 0.
   */
  public static void unloadDb (LoginInfo info, String app, String db)
   throws AdminServerException
  {
     EssSecManager.checkDbAccess(info.user, app, db, (short) 272);

     ServerProcess server = AppnAPI.getAppProcess(app);
     Database d = SecurityFile.getDb(app, db);

     synchronized (d.monitor)
     {
        if (d.status != 2)
           throw new AdminServerException ("Database Is Not Loaded");

        // Both calls refresh the cached info and state on the Database object from the server
        // before unloading; their return values are not used.
        getDatabaseInfo(info, app, db);
        getDatabaseState(info, app, db);

        unloadVolumes(info, app, db);
        ClientPipe cpipe = server.cpipe;
        synchronized (server.monitor)
        {
        //Send request to server
        cpipe.writeCommand((short) 11006, info.loginid);
        //Send database name to server
        cpipe.writeString(db);
        //Terminate request
        cpipe.writeTerm();
        //Wait for response
        cpipe.readTerm();
        }

        d.status = 0;
     }

     // Only the database name is compared, ignoring case, so the active fields are cleared
     // whenever info.db matches this name.
     if (db.equalsIgnoreCase(info.db))
     {
        info.app = "";
        info.db = "";
     }
  }


  /**
   * Refreshes the Database object's state from the server, then returns the freshly cached state.
   */
  public static DbState getDatabaseState (LoginInfo info, String app, String db)
    throws AdminServerException
  {
    EssSecManager.checkDbAccess(info.user, app, db, (short) 272);
    //refresh the state from the server
    getLocalDatabaseState(info, app, db);
    return SecurityFile.getDb(app, db).getDbState();
  }


  public static void setDatabaseState (LoginInfo info, String app, String db,
                                  DbState state) throws AdminServerException {

    EssSecManager.checkDbAccess(info.user, app, db, (short) 311);

    Database d = SecurityFile.getDb(app, db);
    // The local object is changed before the push, so a failed push still leaves the new state in
    // memory.
    d.setDbState(state);
    //push the new state to the server
    setLocalDatabaseState(info, app, db);
  }


  public static DbInfo getDatabaseInfo (LoginInfo info, String app, String db) throws AdminServerException
  {
     EssSecManager.checkDbAccess(info.user, app, db, (short) 272);

     Application application = SecurityFile.getApp(app);
     Database d = SecurityFile.getDb(app, db);

     // The server is queried only when the application is at status 2; otherwise the last cached
     // info is returned.
     if (application.status == 2)
     {
        loadDbInfo(info,app, db);
     }

     return d.getDbInfo ();
  }


  public static EssDBSTATS getDatabaseStats(LoginInfo info, String app, String db)
          throws AdminServerException
  {
      return null;
  }


  public static String getDatabaseNote (LoginInfo info, String app, String db)
   throws AdminServerException
  {
     EssSecManager.checkDbAccess(info.user, app, db, (short) 16);

    // Notes live only on the Database object; no server command is sent.
    Database d = SecurityFile.getDb(app, db);

    if (d == null)
        throw new AdminServerException ("Failed to find database " + db);

    return d.getNote();
  }


  public static void setDatabaseNote (LoginInfo info, String app, String db,
                               String note) throws AdminServerException
  {
    EssSecManager.checkDbAccess(info.user, app, db, (short) 16);

    Database d = SecurityFile.getDb(app, db);

    if (d == null)
        throw new AdminServerException ("Failed to find database " + db);

    // Same access code as getDatabaseNote; the note is stored without any server exchange.
    d.setNote(note);
  }


  public static void renameDb (LoginInfo info, String app, String db, String name)
   throws AdminServerException
  {
      EssSecManager.checkAppAccess(info.user, app, (short) 64);

      Application application = SecurityFile.getApp(app);
      Database d = SecurityFile.getDb(app, db);

      if (d == null)
      {
         throw new AdminServerException ("Failed to find database " + db);
      }

      // The check for an existing target name and the rename both happen under the database's
      // monitor.
      synchronized (d.monitor)
      {
          Database tmpd = SecurityFile.getDb(app, name);

          if (tmpd != null)
          {
             throw new AdminServerException ("Database " + name + " already exists" );
          }

          // A loaded database is unloaded first, and a stopped application is loaded with 0 as the
          // last argument, before the read-only check.
          if (d.status == 2)
          {
             unloadDb(info,app, db);
          }

          if (application.status == 0)
          {
             AppnAPI.loadApp(info, app, 0);
          }

          if (d.isReadOnly())
          {
             throw new AdminServerException("Cannot rename db since it is in read only mode");
          }

          application.renameDb(info, db, name);
          // The in-memory name changes only after application.renameDb returns.
          d.name = name;
      }
  }


  public static void copyDb (LoginInfo info, String app, String db,
                              String destapp, String destdb)
    throws AdminServerException
  {
      Application application, destApplication;
      Database d;

      // Both access checks run against the destination app and database, with two different access
      // codes.
      EssSecManager.checkDbAccess(info.user, destapp, destdb, (short) 64);
      EssSecManager.checkDbAccess(info.user, destapp, destdb, (short) 16);

      application = SecurityFile.getApp(app);
      destApplication = SecurityFile.getApp (destapp);

      d = SecurityFile.getDb(app, db);
      SecurityFile.getDb(destapp, destdb);

      // The source and destination applications must have the same StorageType, and a read-only
      // source is refused.
      if (application.StorageType != destApplication.StorageType)
      {
          throw new AdminServerException("Cannot copy a database to an application of a different storage type");
      }

      if (d.isReadOnly())
      {
          throw (new AdminServerException("Database is in read only archive mode"));
      }

      // The source database and the destination application are loaded before copyDbTo and
      // copyDbFrom run in that order.
      loadDb(info, app, db);
      AppnAPI.loadApp(info, destapp, 0);

      application.copyDbTo (info, db, destapp, destdb);
      destApplication.copyDbFrom (info, app, db, destdb);

      // The SecurityFile record is copied under SecurityFile.monitor, after both application-side
      // copies have returned.
      synchronized (SecurityFile.monitor)
      {
         SecurityFile.copyDb (info.user, app, db, destapp, destdb);
      }
  }

  public static String [] getCurrencyDb(LoginInfo info, String app, String db)
      throws AdminServerException
  {
    return null;
  }


   static void verifyFilter(LoginInfo info, String app, String db,
                              String str[])
   throws AdminServerException
   {
      ServerProcess server = AppnAPI.getAppProcess (app);

      // A missing application process is replaced by loading the database, which also loads its
      // application.
      if (server == null)
        server = loadDb(info, app, db);

      synchronized (server.monitor)
      {
         ClientPipe cpipe = server.cpipe;
         cpipe.writeCommand((short) 15109, info.loginid);
         cpipe.writeString(db);

         // The line count is sent as a short before any line.
         byte[] data = Utils.getBytes((short) str.length);
         cpipe.writePacket((short)4, data);

         for (int i = 0; i < str.length; i++)
         {
            cpipe.writeString(str [i]);
            cpipe.readPacket();
            data = server.cpipe.getPacketData();
            if (Utils.getInt(data) != 0)
            {
               cpipe.writeTerm();
               cpipe.readTerm();
               throw new AdminServerException ("Invalid filter syntax in line  " + (i + 1));
            }
         }

         cpipe.writeTerm();
         cpipe.readTerm();
      }
   }

   //Refreshes the database's volume list from the server
   private static void unloadVolumes(LoginInfo info, String app, String db)
       throws AdminServerException
   {
      // Command 11028 returns a first packet whose request code must be 3, holding a short volume
      // count, then one packet per volume.
      EssSecManager.checkDbAccess(info.user, app, db, (short) 272);
      ServerProcess server = AppnAPI.getAppProcess (app);
      Database d = SecurityFile.getDb(app, db);

      if (d == null)
      {
        throw new AdminServerException ("No such database");
      }

      synchronized (d.monitor)
      {
         synchronized (server.monitor)
         {
            ClientPipe cpipe = server.cpipe;
            cpipe.writeCommand((short) 11028, info.loginid);

            cpipe.writeString(db);

            cpipe.writeTerm();
            cpipe.readPacket();

            if (cpipe.getPacketReqcode() != 3)
               throw new AdminServerException ("Failed to get volume info");

            byte data[] = cpipe.getPacketData();
            short num_vol = Utils.getShort(data);
            // The list is cleared only after the count packet is accepted. A count of 2 then reads
            // two packets and adds two volumes, each built from the first byte of its packet as
            // the drive.
            d.volumes.removeAllElements();

            for (int i = 0; i < num_vol; i++)
            {
               cpipe.readPacket();
               data = cpipe.getPacketData();
               char drive = Utils.getChar(data[0]);
               Volume v = new Volume();
               v.drive = drive;
               d.addVolume(v);
            }

            cpipe.readTerm();
         }
      }
   }


   /**
    * Requests database info with command 11016. Only a reply packet with code 50 is stored through
    * setInfo and followed by a term read; any other code leaves the cached info unchanged.
    */
   private static void loadDbInfo(LoginInfo info, String app, String db)
       throws AdminServerException
   {
      ServerProcess server = AppnAPI.getAppProcess (app);
      ClientPipe cpipe = server.cpipe;
      Database d = SecurityFile.getDb(app, db);

      synchronized (d.monitor)
      {
         synchronized (server.monitor)
         {
            short reqcode;
            byte[] data = null;

            //Send request to server
            cpipe.writeCommand((short) 11016, info.loginid);

            //send db name
            cpipe.writeString(db);

            //write term
            cpipe.writeTerm();

            //wait for response id
            cpipe.readPacket();
            reqcode = cpipe.getPacketReqcode();

            if (reqcode == 50)
            {
                //Read db info
                data = server.cpipe.getPacketData();
                d.setInfo(data);
                cpipe.readTerm();
            }
         }
      }
   }


   /**
    * Pushes the Database object's serialized state to the running application. The packet layout
    * matches loadDb's 11005, but the command is 11015 and d.monitor is not held.
    */
   static void setLocalDatabaseState(LoginInfo info, String app, String db)
   throws AdminServerException
   {
      EssSecManager.checkDbAccess(info.user, app, db, (short) 311);
      Database d = SecurityFile.getDb(app, db);
      byte[] state = null;

      try
      {
         state = d.getState();
      }
      catch (Exception e)
      {
         throw new AdminServerException ("Failed to set database state " + e.getMessage());
      }

      ServerProcess server = AppnAPI.getAppProcess (app);
      ClientPipe cpipe = server.cpipe;

      synchronized (server.monitor)
      {
         //Send request
         cpipe.writeCommand((short) 11015, info.loginid);
         cpipe.writeString(db);
         //send db state
         cpipe.writePacket((short)50, state);
         byte[] data = Utils.getBytes(d.dbstate);
         cpipe.writePacket((short)4, data);
         cpipe.writeTerm();
         //Wait for response
         cpipe.readTerm();
      }
   }


   /**
    * Has no access check of its own, so callers such as getDatabaseState check first. A 10099
    * reply means no state and leaves d unchanged, while any other reply carries the state bytes
    * applied through setState.
    */
   static void getLocalDatabaseState(LoginInfo info, String app, String db)
      throws AdminServerException
   {
     ServerProcess server = AppnAPI.getAppProcess (app);
     ClientPipe cpipe = server.cpipe;
     Database d = SecurityFile.getDb(app, db);

     synchronized (d.monitor)
     {
       synchronized (server.monitor)
       {
         cpipe.writeCommand((short) 11014, info.loginid);
         cpipe.writeString(db);
         cpipe.writeTerm();
         cpipe.readPacket();
         short reqcode = cpipe.getPacketReqcode();
         byte data[] = null;

         if (reqcode != 10099)
         {
           //Read db state
           data = server.cpipe.getPacketData();
           d.setState(data);
           cpipe.readTerm();
         }
       }
     }
   }
}
