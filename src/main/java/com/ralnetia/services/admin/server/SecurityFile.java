/*
 * Holds the agent's whole security file in static collections and converts it to and from a
 * sequence of FileRecords. read clears every collection, rebuilds them record by record in file
 * order, then attaches each user's access nodes to the applications and databases they name. write
 * recomputes the header counts and emits records in the order read depends on: header, global
 * parameters, each user followed by its nodes and calc scripts, applications, each database
 * followed by its note and volumes, each filter followed by its rows, locked objects, substitution
 * variables. Cross references are positions in other collections, so every delete also renumbers
 * whatever points past the removed slot.
 */
package com.ralnetia.services.admin.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Vector;

/**
 * The security file of the agent: users and groups with their access nodes, applications,
 * databases, filters and their rows, locked objects and substitution variables. The file is a
 * sequence of FileRecords (header, global parameters, then the objects, each written by its own
 * writeObject). An object's index is its position in its collection; deletions renumber the
 * references to the objects that follow.
 */
class SecurityFile
{
  /**
   * Name of the security file inside the directory passed to read and write.
   */
  static final String FILENAME = "ralnetia.sec";

  static Object monitor = new Object();
  /**
   * Default parameters, used until read meets a global-parameter record and replaces them.
   */
  static GlobalParams globalParams = new GlobalParams();
  /**
   * Null until read finds a type 1 record; write and getSystemUser dereference it, so a successful
   * read must come before them.
   */
  static SecurityHeader header;

  /**
   * An object's position in its collection is its index; other objects store these positions as
   * shorts, e.g. Node.object, Database.app, Filter.db, EssObject.user.
   */
  private static SecurityColl users = new SecurityColl();
  private static SecurityColl apps = new SecurityColl();
  private static SecurityColl dbs = new SecurityColl();
  private static SecurityColl filters = new SecurityColl();
  private static SecurityColl objects = new SecurityColl();
  private static SecurityColl subvars = new SecurityColl();

  private SecurityFile() {}

  // ---------------------------------------------------------------- file

  private static File file(String path)
  {
    // Backslashes become the platform separator, so a configured path "a\b" resolves to "a/b" on a
    // system whose separator is '/'.
    return new File(path.replace('\\', File.separatorChar), FILENAME);
  }

  static synchronized void read(String path) throws SecurityFileException
  {
    // Everything is cleared first so a second read does not append to old content; header is reset
    // so a file without a header record is caught after the loop.
    users.clear(); apps.clear(); dbs.clear(); filters.clear(); objects.clear(); subvars.clear();
    header = null;
    // The node most recently read; a calc-script record carries no owner of its own and is given
    // to this node, which is why write emits calc scripts right after their node.
    Node last = null;
    try
    {
      InputStream in = new BufferedInputStream(new FileInputStream(file(path)));
      try
      {
        // One record object is reused; reset clears the previous record's contents before each
        // read.
        FileRecord rec = new FileRecord();
        while (in.available() > 0)
        {
          rec.reset();
          rec.read(in);
          byte[] data = rec.getData();
          // The record's index picks the database for note, volume and disk-volume records; an
          // index outside the databases read so far yields null.
          Database db = rec.getIndex() >= 0 && rec.getIndex() < dbs.size() ? getDb(rec.getIndex()) : null;
          switch (rec.getType())
          {
            case 1: header = new SecurityHeader(data); break;
            case GlobalParams.AD_RT_GLOBAL: globalParams = (GlobalParams)GlobalParams.createObject(data); break;
            case 4: users.add(User.createObject(data)); break;
            // a fresh start has no application process running: nothing is read as loaded
            case 5: apps.add(Application.createObject(data)); getApp(apps.size() - 1).status = Application.AD_LD_NOTLOADED; break;
            case Filter.AD_RT_FILTER: filters.add(Filter.createObject(data)); break;
            case Row.AD_RT_ROW:
              // A row joins the end of the row list of the filter its filter field names, so that
              // filter's record must come earlier, as write arranges by writing each filter just
              // before its rows.
              Row row = (Row)Row.createObject(data);
              Filter f = getFilter(row.filter);
              f.setRow(row, f.rows.size());
              break;
            // Like applications, databases read from the file always start out marked as not
            // loaded.
            case 8: dbs.add(Database.createObject(data)); getDb(dbs.size() - 1).status = Database.AD_LD_NOTLOADED; break;
            case 9: objects.add(EssObject.createObject(data)); break;
            case Node.AD_RT_NODE:
              // The node is stored on the user its user field indexes, so users must be read
              // before their nodes; write puts each user's nodes right after that user.
              last = (Node)Node.createObject(data);
              getUser(last.user).nodelist.add(last);
              break;
            case Node.AD_RT_CALC:
              last.setCalcScripts(data);
              break;
            case 12: db.setNote(Utils.getString(data, 0)); break;
            case 13:
              // Volumes are packed at fixed length; bytes left over after the last whole volume
              // are ignored, e.g. a length of 10 with 25 bytes of data reads volumes at 0 and 10
              // and skips 5 bytes.
              for (int i = 0; i + Volume.VOLUMELEN <= data.length; i += Volume.VOLUMELEN)
                db.addVolume((Volume)Volume.createObject(data, i));
              break;
            case 14: subvars.add(SubVar.createObject(data)); break;
            case 15:
              // Same fixed-length unpacking as volumes, using the disk-volume length.
              for (int i = 0; i + DiskVolume.DISKVOLUMELEN <= data.length; i += DiskVolume.DISKVOLUMELEN)
                db.addDiskVolume((DiskVolume)DiskVolume.createObject(data, i));
              break;
            // Record types not listed are skipped without error.
            default: break;
          }
        }
      }
      finally
      {
        // The stream is closed even when a record fails to parse.
        in.close();
      }
    }
    catch (IOException e)
    {
      // The collections were already cleared, so after this failure they hold only the records
      // read before the error.
      throw new SecurityFileException("Failed to read security file: " + e.getMessage());
    }
    if (header == null)
      throw new SecurityFileException("Error: Missing security header");
    // the access nodes are kept by the users and by the objects they give access to
    for (int i = 0; i < users.size(); i++)
    {
      // Nodes are attached only after the whole file is read because applications and databases
      // are written after users, so a node's target is not yet loaded when the node is read.
      User u = getUser(i);
      for (int j = 0; j < u.getNodeSize(); j++)
        attachNode(u.getNode(j));
    }
  }

  static synchronized void write(String path) throws SecurityFileException
  {
    // Header counts are refreshed from the collections so they always match what follows; a count
    // above 32767 wraps when cast to short.
    header.nusers = (short)users.size();
    header.napps = (short)apps.size();
    header.ndbs = (short)dbs.size();
    header.nfilters = (short)filters.size();
    header.nobjects = (short)objects.size();
    header.nSubVars = (short)subvars.size();
    try
    {
      // Opening with FileOutputStream truncates any existing file, so the new content replaces it
      // completely.
      OutputStream out = new BufferedOutputStream(new FileOutputStream(file(path)));
      try
      {
        // Each writeObject call fills this shared record and the following rec.write appends it to
        // the file.
        FileRecord rec = new FileRecord();
        header.writeObject(rec);
        rec.write(out);
        globalParams.writeObject(rec);
        rec.write(out);
        for (int i = 0; i < users.size(); i++)
        {
          User u = getUser(i);
          u.writeObject(rec);
          rec.write(out);
          for (int j = 0; j < u.getNodeSize(); j++)
          {
            Node n = u.getNode(j);
            n.writeObject(rec);
            rec.write(out);
            // No calc record is written when ncalcs is zero or negative; -1 is the value
            // setUserAppDbCalcList stores for access to all calc scripts.
            if (n.ncalcs > 0)
            {
              n.writeCalcScripts(rec);
              rec.write(out);
            }
          }
        }
        for (int i = 0; i < apps.size(); i++)
        {
          getApp(i).writeObject(rec);
          rec.write(out);
        }
        for (int i = 0; i < dbs.size(); i++)
        {
          Database db = getDb(i);
          db.writeObject(rec);
          rec.write(out);
          // Note, volumes and disk volumes follow their database so read can attach them through
          // the record index.
          if (db.getNote() != null)
          {
            db.writeNote(rec);
            rec.write(out);
          }
          if (db.volumes.size() > 0)
          {
            db.writeVolumes(rec);
            rec.write(out);
          }
          if (db.DiskVolumes.size() > 0)
          {
            db.writeDiskVolumes(rec);
            rec.write(out);
          }
        }
        for (int i = 0; i < filters.size(); i++)
        {
          Filter f = getFilter(i);
          f.writeObject(rec);
          rec.write(out);
          for (int j = 0; j < f.rows.size(); j++)
          {
            Row r = (Row)f.rows.get(j);
            // The row's filter field is set to the filter's current position before writing, since
            // deleted filters renumber the rest and read uses this field to find the owner.
            r.filter = (short)i;
            r.writeObject(rec);
            rec.write(out);
          }
        }
        for (int i = 0; i < objects.size(); i++)
        {
          ((EssObject)objects.get(i)).writeObject(rec);
          rec.write(out);
        }
        for (int i = 0; i < subvars.size(); i++)
        {
          ((SubVar)subvars.get(i)).writeObject(rec);
          rec.write(out);
        }
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new SecurityFileException("Failed to write security file: " + e.getMessage());
    }
  }

  /**
   * Nodes of type 4096 are registered with the application at n.object, nodes of type 8192 with
   * the database at n.object; other types, or a missing target, are attached nowhere.
   */
  private static void attachNode(Node n)
  {
    if (n.type == 4096 && getApp(n.object) != null)
      getApp(n.object).addNode(n);
    else if (n.type == 8192 && getDb(n.object) != null)
      getDb(n.object).addNode(n);
  }

  // ---------------------------------------------------------------- users

  static String getSystemUser()
  {
    // The system user named in the header; deleteUser refuses to delete it and renameUser keeps
    // the header in step with it.
    return header.username;
  }

  static int getUserCount()
  {
    return users.size();
  }

  static User getUser(int index)
  {
    return (User)users.getObject(index);
  }

  static User getUser(String name)
  {
    return (User)users.getObject(name);
  }

  /**
   * The name must exist and have the requested type, so asking for a group by a user's name fails;
   * the message says group or user accordingly.
   */
  private static User getUser(String name, short type) throws SecurityFileException
  {
    User u = getUser(name);
    if (u == null || u.type != type)
      throw new SecurityFileException((type == User.AD_TYPE_GROUP ? "Failed to find group " : "Failed to find user ") + name);
    return u;
  }

  /**
   * Rejects a null or empty name and duplicates; groups get no password; the new user's index is
   * its position at the end of the collection.
   */
  static synchronized void createUser(String name, short type, String pwd, short access) throws AdminServerException
  {
    if (name == null || name.length() == 0)
      throw new SecurityFileException("Please specify a user name");
    if (users.exists(name))
      throw new SecurityFileException("User " + name + " already exists");
    User u = new User();
    u.name = name;
    u.type = type;
    u.access = access;
    if (type != User.AD_TYPE_GROUP)
      u.setPassword(pwd);
    u.index = (short)users.size();
    users.add(u);
  }

  static synchronized void deleteUser(String name, short type) throws SecurityFileException
  {
    User u = getUser(name, type);
    if (name.equalsIgnoreCase(getSystemUser()))
      throw new SecurityFileException("Cannot delete the system user");
    // The old index is kept because the renumbering below compares every reference against it.
    short idx = u.index;
    u.deleteNodes();
    users.remove(idx);
    // Each remaining user updates its list against the removed index and takes its new position as
    // its index.
    for (int i = 0; i < users.size(); i++)
    {
      User o = getUser(i);
      o.adjustList(idx);
      o.setIndex((short)i);
    }
    // Runs backwards because deleteObject shifts the objects after the removed one; going down
    // keeps the positions still to visit valid.
    for (int i = objects.size() - 1; i >= 0; i--)
    {
      EssObject ob = (EssObject)objects.get(i);
      // Objects owned by the deleted user are removed and owners after it move down by one, e.g.
      // deleting user 2 turns an owner of 5 into 4.
      if (ob.user == idx)
        deleteObject((short)i);
      else if (ob.user > idx)
        ob.setUser((short)(ob.user - 1));
    }
  }

  static synchronized void renameUser(String name, String newName, short type) throws SecurityFileException
  {
    User u = getUser(name, type);
    if (users.exists(newName))
      throw new SecurityFileException("User " + newName + " already exists");
    // The system user match ignores case, and a rename of it is copied into the header so
    // getSystemUser still finds it.
    if (name.equalsIgnoreCase(getSystemUser()))
      header.username = newName;
    u.setName(newName);
  }

  static EssUSERINFO getUserInfo(String name, short type) throws SecurityFileException
  {
    User u = getUser(name, type);
    return new EssUSERINFO(u.name, "", "", u.login, u.type, u.access, u.access, u.expiration,
        u.lastlogin, 0, u.failcount, 0, u.description, u.EMailID, u.LockedOut, u.PwdChgNow);
  }

  /**
   * Both sides are updated so the user lists the group and the group lists the user.
   */
  static synchronized void addToGroup(String group, String user) throws SecurityFileException
  {
    User g = getUser(group, User.AD_TYPE_GROUP);
    User u = getUser(user, User.AD_TYPE_USER);
    u.addToList(g);
    g.addToList(u);
  }

  static synchronized void deleteFromGroup(String group, String user) throws SecurityFileException
  {
    User g = getUser(group, User.AD_TYPE_GROUP);
    User u = getUser(user, User.AD_TYPE_USER);
    u.deleteFromList(g);
    g.deleteFromList(u);
  }

  // ---------------------------------------------------------------- access

  static short getUserAccess(String user) throws SecurityFileException
  {
    // Effective server access is the user's own bits OR each group's bits, e.g. own 1 and group 4
    // give 5; for a group the loop adds nothing.
    User u = getUser(user);
    if (u == null)
      throw new SecurityFileException("Failed to find user " + user);
    short acc = u.access;
    for (int i = 0; i < u.list.size(); i++)
    {
      User g = getUser(u.getGroup(i));
      if (g != null && u.type != User.AD_TYPE_GROUP)
        acc |= g.access;
    }
    return acc;
  }

  static short getUserAppAccess(String user, String app) throws SecurityFileException
  {
    // Returns early when the application is unknown or access is already -1, since -1 has every
    // bit set and OR can add nothing more.
    short acc = getUserAccess(user);
    Application a = getApp(app);
    if (a == null || acc == -1)
      return acc;
    User u = getUser(user);
    // Adds the application's own access and the user's node on it, then each group's node on it.
    acc |= a.access | u.getAppAccess(a);
    for (int i = 0; i < u.list.size(); i++)
    {
      User g = getUser(u.getGroup(i));
      if (g != null && u.type != User.AD_TYPE_GROUP)
        acc |= g.getAppAccess(a);
    }
    return acc;
  }

  static short getUserAppDbAccess(String user, String app, String db) throws SecurityFileException
  {
    // Builds on application access the same way, adding the database's access and the user's and
    // groups' database nodes.
    short acc = getUserAppAccess(user, app);
    Database d = getDb(app, db);
    if (d == null || acc == -1)
      return acc;
    User u = getUser(user);
    Application a = getApp(app);
    acc |= d.access | u.getDbAccess(a, d);
    for (int i = 0; i < u.list.size(); i++)
    {
      User g = getUser(u.getGroup(i));
      if (g != null && u.type != User.AD_TYPE_GROUP)
        acc |= g.getDbAccess(a, d);
    }
    return acc;
  }

  static Vector getAppAccessInfo(LoginInfo info, String[] users, String[] apps) throws SecurityFileException
  {
    Vector v = new Vector();
    // Entries of users and apps at the same position form a pair, so apps must be at least as long
    // as users; an unknown application is reported before an unknown user.
    for (int i = 0; i < users.length; i++)
    {
      User u = getUser(users[i]);
      Application a = findAppOrFail(apps[i]);
      if (u == null)
        throw new SecurityFileException("Failed to find user " + users[i]);
      // Pairs the user's direct access on the application with the effective access computed
      // through groups.
      v.add(new EssUSERAPP(u.name, a.name, u.getAppAccess(a), getUserAppAccess(u.name, a.name)));
    }
    return v;
  }

  static Vector getAppDbAccessInfo(LoginInfo info, String[] users, String[] apps, String[] dbs) throws SecurityFileException
  {
    Vector v = new Vector();
    for (int i = 0; i < users.length; i++)
    {
      User u = getUser(users[i]);
      Application a = findAppOrFail(apps[i]);
      Database d = findDbOrFail(apps[i], dbs[i]);
      if (u == null)
        throw new SecurityFileException("Failed to find user " + users[i]);
      // The filter name comes from the user's own database node; no node, or a filter of -1, gives
      // an empty string.
      Node n = u.getNode(d.index, 8192);
      String filter = n == null || n.filter == -1 ? "" : getFilter(n.filter).name;
      v.add(new EssUSERDB(u.name, a.name, d.name, u.getDbAccess(a, d), getUserAppDbAccess(u.name, a.name, d.name), filter));
    }
    return v;
  }

  static synchronized void addNode(String user, short object, int type, short access) throws SecurityFileException
  {
    User u = getUser(user);
    if (u == null)
      throw new SecurityFileException("Failed to find user " + user);
    // Type 4096 checks that the application exists; any other type is checked as a database.
    if ((type == 4096 ? getApp(object) : getDb(object)) == null)
      throw new SecurityFileException("Failed to find the application or database");
    Node n = u.addNode(object, type);
    n.access = access;
    attachNode(n);
  }

  static synchronized void addNode(String user, short object, int type, short access, String filter) throws SecurityFileException
  {
    // The filter is cleared to -1 and then looked up by name among the database's filters; an
    // unknown name throws after the node was already added.
    addNode(user, object, type, access);
    Node n = getUser(user).getNode(object, type);
    n.filter = -1;
    if (filter != null && filter.length() > 0)
      n.filter = findFilter(getDb(object), filter);
  }

  static Object getUserAppDbCalcAccess(String user, String app, String db) throws SecurityFileException
  {
    User u = getUser(user);
    Database d = findDbOrFail(app, db);
    Node n = u == null ? null : u.getNode(d.index, 8192);
    // Boolean.TRUE stands for no calc restriction: unknown user, no database node, or a negative
    // ncalcs; otherwise the allowed names are returned.
    if (n == null || n.ncalcs < 0)
      return Boolean.TRUE;
    return (String[])n.calcscripts.toArray(new String[n.calcscripts.size()]);
  }

  static synchronized void setUserAppDbCalcList(String user, String app, String db, boolean all, String[] calcs) throws SecurityFileException
  {
    Database d = findDbOrFail(app, db);
    // The node is created or fetched for the database and attached before its calc list changes.
    Node n = getUser(user).addNode(d.index, 8192);
    attachNode(n);
    n.calcscripts.clear();
    // With all set the node keeps ncalcs at -1 and an empty list, which getUserAppDbCalcAccess
    // reports as TRUE; a null list counts as empty.
    n.ncalcs = -1;
    if (!all)
      n.setCalcScripts(calcs == null ? new String[0] : calcs);
  }

  // A calc script is hidden from a user who has a calc list that does not name it.
  static boolean checkUserCalcAccess(String user, String app, String db, String calc) throws SecurityFileException
  {
    Object calcs = getUserAppDbCalcAccess(user, app, db);
    // Nothing is hidden when the user has no calc list or has server access -1.
    if (calcs instanceof Boolean || getUserAccess(user) == -1)
      return false;
    return !getUser(user).findCalc(calc);
  }

  // ---------------------------------------------------------------- applications

  static int getAppCount()
  {
    return apps.size();
  }

  static Application getApp(int index)
  {
    return (Application)apps.getObject(index);
  }

  static Application getApp(String name)
  {
    return (Application)apps.getObject(name);
  }

  static short findApp(String name)
  {
    return apps.find(name);
  }

  static boolean isAppExists(String name)
  {
    return apps.exists(name);
  }

  private static Application findAppOrFail(String name) throws SecurityFileException
  {
    Application a = getApp(name);
    if (a == null)
      throw new SecurityFileException("Application " + name + " does not exist");
    return a;
  }

  static String[] listApps(LoginInfo info) throws SecurityFileException
  {
    Vector v = new Vector();
    // Only applications where the user's effective access is nonzero are listed.
    for (int i = 0; i < apps.size(); i++)
      if (getUserAppAccess(info.user, getApp(i).name) != 0)
        v.add(getApp(i).name);
    return (String[])v.toArray(new String[v.size()]);
  }

  static synchronized void createApp(String name, String user) throws SecurityFileException
  {
    if (apps.exists(name))
      throw new SecurityFileException("App already exists");
    Application a = new Application();
    a.name = name;
    // New applications get server "localhost"; the creator is set only when the user is known.
    a.server = "localhost";
    a.index = (short)apps.size();
    User u = getUser(user);
    if (u != null)
      a.setCreator(u.index);
    // Start time in whole seconds since the epoch, truncated to int.
    a.timeStart = (int)(new Date().getTime() / 1000);
    apps.add(a);
  }

  static synchronized void deleteApp(String name) throws SecurityFileException
  {
    Application a = findAppOrFail(name);
    // deleteDb decrements ndbs for the application, so the loop always deletes the current first
    // database until none are left.
    while (a.ndbs > 0)
      deleteDb(getDb(a.getDbIndex(0)).name, name);
    // Read after the databases are gone; the application's own nodes are removed before its slot
    // is freed.
    short idx = a.index;
    removeNodes(4096, idx);
    apps.remove(idx);
    // Only applications from the removed slot onward change position.
    for (int i = idx; i < apps.size(); i++)
      getApp(i).setIndex((short)i);
    for (int i = 0; i < dbs.size(); i++)
      if (getDb(i).app > idx)
        getDb(i).app--;
    for (int i = 0; i < filters.size(); i++)
      if (getFilter(i).app > idx)
        getFilter(i).app--;
    // Variables scoped to the deleted application are dropped, later ones shift down; backwards so
    // removals don't skip entries.
    for (int i = subvars.size() - 1; i >= 0; i--)
    {
      SubVar s = (SubVar)subvars.get(i);
      if (s.app == idx)
        subvars.remove(i);
      else if (s.app > idx)
        s.app--;
    }
    // Same for locked objects: those of the deleted application are deleted, the rest renumbered.
    for (int i = objects.size() - 1; i >= 0; i--)
    {
      EssObject ob = (EssObject)objects.get(i);
      if (ob.app == idx)
        deleteObject((short)i);
      else if (ob.app > idx)
        ob.app--;
    }
  }

  static synchronized void copyApp(String user, String app, String newApp) throws SecurityFileException
  {
    Application src = findAppOrFail(app);
    createApp(newApp, user);
    Application a = getApp(newApp);
    a.description = src.description;
    a.StorageType = src.StorageType;
    a.access = src.access;
    // Only the source's count is read; copied databases are added to the new application, so the
    // loop bound does not change.
    for (int i = 0; i < src.ndbs; i++)
    {
      Database d = getDb(src.getDbIndex(i));
      copyDb(user, app, d.name, newApp, d.name);
    }
  }

  // Removes the access nodes on an object and renumbers those on the objects after it
  private static void removeNodes(int type, short idx)
  {
    for (int i = 0; i < users.size(); i++)
    {
      User u = getUser(i);
      // Runs backwards because removeNode shortens the list being walked.
      for (int j = u.getNodeSize() - 1; j >= 0; j--)
      {
        Node n = u.getNode(j);
        if (n.type != type)
          continue;
        if (n.object == idx)
          u.removeNode(n);
        else if (n.object > idx)
          n.object--;
      }
    }
  }

  // ---------------------------------------------------------------- databases

  static Database getDb(int index)
  {
    return (Database)dbs.getObject(index);
  }

  static Database getDb(String app, int index)
  {
    Database d = getDb(index);
    Application a = getApp(app);
    // Null unless the database at this index belongs to the named application.
    return d == null || a == null || d.app != a.index ? null : d;
  }

  static Database getDb(String app, String db)
  {
    short idx = findDb(app, db);
    return idx == -1 ? null : getDb(idx);
  }

  static short findDb(String app, String db)
  {
    Application a = getApp(app);
    if (a == null || db == null)
      return -1;
    // Walks the databases with this name, starting after position -1, until one belongs to the
    // application, since several applications may use the same database name.
    for (short i = dbs.findNext((short)-1, db); i != -1; i = dbs.findNext(i, db))
      if (getDb(i).app == a.index)
        return i;
    return -1;
  }

  private static Database findDbOrFail(String app, String db) throws SecurityFileException
  {
    // The application is checked first so an unknown application gets its own message.
    findAppOrFail(app);
    Database d = getDb(app, db);
    if (d == null)
      throw new SecurityFileException("Database " + db + " does not exist");
    return d;
  }

  static String[] listDbs(LoginInfo info, String app) throws SecurityFileException
  {
    Application a = findAppOrFail(app);
    Vector v = new Vector();
    for (int i = 0; i < a.ndbs; i++)
    {
      Database d = getDb(a.getDbIndex(i));
      if (getUserAppDbAccess(info.user, app, d.name) != 0)
        v.add(d.name);
    }
    return (String[])v.toArray(new String[v.size()]);
  }

  static synchronized void createDb(String db, String app, String user) throws SecurityFileException
  {
    Application a = findAppOrFail(app);
    // Database names must be unique only within their application.
    if (findDb(app, db) != -1)
      throw new SecurityFileException("Db already exists");
    Database d = new Database();
    d.name = db;
    d.app = a.index;
    d.index = (short)dbs.size();
    User u = getUser(user);
    if (u != null)
      d.setCreator(u.index);
    dbs.add(d);
    a.addDb(new Short(d.index));
  }

  static synchronized void deleteDb(String db, String app) throws SecurityFileException
  {
    Database d = findDbOrFail(app, db);
    short idx = d.index;
    // deleteFilter removes the entry from this database's filter list, so the first entry is taken
    // until none remain.
    while (d.nfilters > 0)
      deleteFilter(d.filters.get(0).shortValue(), idx);
    removeNodes(8192, idx);
    dbs.remove(idx);
    for (int i = idx; i < dbs.size(); i++)
      getDb(i).setIndex((short)i);
    for (int i = 0; i < apps.size(); i++)
    {
      Application a = getApp(i);
      // Each application drops its reference to the deleted database and lowers references above
      // it; size shrinks by 2 per removal except when the last database goes.
      for (int j = a.dbs.size() - 1; j >= 0; j--)
      {
        short k = ((Short)a.dbs.get(j)).shortValue();
        if (k == idx)
        {
          a.dbs.remove(j);
          if (--a.ndbs > 0)
            a.size -= 2;
        }
        else if (k > idx)
          a.dbs.set(j, new Short((short)(k - 1)));
      }
    }
    for (int i = 0; i < filters.size(); i++)
      if (getFilter(i).db > idx)
        getFilter(i).db--;
    for (int i = subvars.size() - 1; i >= 0; i--)
    {
      SubVar s = (SubVar)subvars.get(i);
      if (s.db == idx)
        subvars.remove(i);
      else if (s.db > idx)
        s.db--;
    }
    for (int i = objects.size() - 1; i >= 0; i--)
    {
      EssObject ob = (EssObject)objects.get(i);
      if (ob.db == idx)
        deleteObject((short)i);
      else if (ob.db > idx)
        ob.db--;
    }
  }

  static synchronized void copyDb(String user, String app, String db, String destApp, String destDb) throws SecurityFileException
  {
    Database src = findDbOrFail(app, db);
    createDb(destDb, destApp, user);
    Database d = getDb(destApp, destDb);
    try
    {
      // State is copied through getState and setState; an IOException becomes a
      // SecurityFileException with the new database already created.
      d.setState(src.getState());
    }
    catch (IOException e)
    {
      throw new SecurityFileException("Failed to copy database state: " + e.getMessage());
    }
    // The note and the data copied with it are transferred only when the source has a note.
    if (src.getNote() != null)
      d.copy(src);
  }

  // ---------------------------------------------------------------- filters

  static Filter getFilter(int index)
  {
    return (Filter)filters.getObject(index);
  }

  static synchronized short addFilter(Filter f)
  {
    // Appends the filter and returns its position; linking it to a database is left to the caller.
    f.index = (short)filters.size();
    filters.add(f);
    return f.index;
  }

  static synchronized void deleteFilter(short findex, short db)
  {
    Database d = getDb(db);
    // The filter is first unlinked from its database, then removed; every database then adjusts
    // its filter references against the removed index.
    int pos = d.filters.indexOf(new Short(findex));
    if (pos != -1)
      d.removeFilter(pos);
    filters.remove(findex);
    for (int i = findex; i < filters.size(); i++)
      getFilter(i).setIndex((short)i);
    for (int i = 0; i < dbs.size(); i++)
      getDb(i).adjustFilterIndex(findex);
  }

  private static short findFilter(Database d, String name) throws SecurityFileException
  {
    // Case-insensitive search over the database's filters, skipping -1 entries; throws when
    // nothing matches.
    for (int i = 0; i < d.nfilters; i++)
    {
      short k = d.filters.get(i).shortValue();
      if (k != -1 && getFilter(k).name.equalsIgnoreCase(name))
        return k;
    }
    throw new SecurityFileException("Could not find filter " + name);
  }

  static Vector getFilters(String user, String app, String db) throws SecurityFileException
  {
    User u = getUser(user);
    // The user's filters on this database plus those of each of its groups; a filter reached both
    // ways appears twice.
    Vector v = u.getFilters(findDbOrFail(app, db).index);
    for (int i = 0; i < u.list.size(); i++)
    {
      User g = getUser(u.getGroup(i));
      if (g != null && u.type != User.AD_TYPE_GROUP)
        v.addAll(g.getFilters(getDb(app, db).index));
    }
    return v;
  }

  static String[] getUserAppDbFilters(String user, String app, String db) throws SecurityFileException
  {
    Vector f = getFilters(user, app, db);
    String[] names = new String[f.size()];
    for (int i = 0; i < names.length; i++)
      names[i] = ((Filter)f.get(i)).name;
    return names;
  }

  // The users and groups that a filter is assigned to
  static String[] getDbFilterList(String app, String db, String filter) throws SecurityFileException
  {
    Database d = findDbOrFail(app, db);
    short k = findFilter(d, filter);
    Vector v = new Vector();
    for (int i = 0; i < d.nodelist.size(); i++)
    {
      Node n = d.nodelist.get(i);
      // Each node on the database carrying this filter index contributes its user's or group's
      // name.
      if (n.filter == k)
        v.add(getUser(n.user).name);
    }
    return (String[])v.toArray(new String[v.size()]);
  }

  static synchronized void setDbFilterList(String app, String db, String filter, String[] names) throws SecurityFileException
  {
    Database d = findDbOrFail(app, db);
    short k = findFilter(d, filter);
    // The filter is first cleared from every node on the database, so the new list replaces the
    // old one.
    for (int i = 0; i < d.nodelist.size(); i++)
      if (d.nodelist.get(i).filter == k)
        d.nodelist.get(i).filter = -1;
    for (int i = 0; i < names.length; i++)
    {
      // Names are processed in order; an unknown name throws with the earlier ones already
      // assigned.
      User u = getUser(names[i]);
      if (u == null)
        throw new SecurityFileException("Failed to find user " + names[i]);
      Node n = u.addNode(d.index, 8192);
      attachNode(n);
      n.filter = k;
    }
  }

  // ---------------------------------------------------------------- substitution variables

  private static SubVar findSubVar(String name, short app, short db)
  {
    for (int i = 0; i < subvars.size(); i++)
    {
      SubVar s = (SubVar)subvars.get(i);
      // A variable is keyed by its name, ignoring case, and by its exact scope, where -1 means no
      // application or no database.
      if (s.app == app && s.db == db && s.name.equalsIgnoreCase(name))
        return s;
    }
    return null;
  }

  private static short scopeApp(String app) throws SecurityFileException
  {
    // A null or empty application name gives -1, the server-wide scope.
    return app == null || app.length() == 0 ? -1 : findAppOrFail(app).index;
  }

  private static short scopeDb(String app, String db) throws SecurityFileException
  {
    // The database scope is -1 unless both application and database are given.
    return app == null || app.length() == 0 || db == null || db.length() == 0 ? -1 : findDbOrFail(app, db).index;
  }

  static synchronized void setSubVar(LoginInfo info, boolean global, String app, String db, String name, String value) throws AdminServerException
  {
    // Global variables always use -1 for both scopes, whatever names are passed.
    short a = global ? -1 : scopeApp(app);
    short d = global ? -1 : scopeDb(app, db);
    SubVar s = findSubVar(name, a, d);
    if (s == null)
    {
      s = new SubVar();
      s.name = name;
      s.app = a;
      s.db = d;
      s.index = (short)subvars.size();
      subvars.add(s);
    }
    s.value = value;
    // The value goes to every application when global, otherwise only to the application at index
    // a; the database name is empty when no database is scoped.
    for (int i = 0; i < apps.size(); i++)
      if (global || i == a)
        getApp(i).sendSubVar(info, name, value, d == -1 ? "" : getDb(d).name, global);
  }

  static synchronized void deleteSubVar(LoginInfo info, boolean global, String app, String db, String name) throws AdminServerException
  {
    short a = global ? -1 : scopeApp(app);
    SubVar s = findSubVar(name, a, global ? -1 : scopeDb(app, db));
    if (s == null)
      throw new SecurityFileException("Failed to find variable " + name);
    // After removal the rest are renumbered; s is still held, so its value can be passed on below.
    subvars.remove(s);
    for (int i = 0; i < subvars.size(); i++)
      ((SubVar)subvars.get(i)).setIndex((short)i);
    for (int i = 0; i < apps.size(); i++)
      if (global || i == a)
        getApp(i).deleteSubVar(info, name, s.value);
  }

  static SubVar getSubVar(String name, String app, String db) throws SecurityFileException
  {
    SubVar s = findSubVar(name, scopeApp(app), scopeDb(app, db));
    if (s == null)
      throw new SecurityFileException("Failed to find variable " + name);
    return s;
  }

  static Vector listSubVars(String app, String db) throws SecurityFileException
  {
    short a = scopeApp(app);
    short d = scopeDb(app, db);
    Vector v = new Vector();
    for (int i = 0; i < subvars.size(); i++)
    {
      SubVar s = (SubVar)subvars.get(i);
      // Only exact scope matches are listed, so an application-level list leaves out that
      // application's database-level variables.
      if (s.app == a && s.db == d)
        v.add(s.clone());
    }
    return v;
  }

  // ---------------------------------------------------------------- locked objects

  static EssObject getObject(String name, int type, String app, String db)
  {
    for (int i = 0; i < objects.size(); i++)
    {
      EssObject ob = (EssObject)objects.get(i);
      // Returns the first object of this type whose compare accepts the name, application and
      // database.
      if (ob.type == type && ob.compare(name, app, db))
        return ob;
    }
    return null;
  }

  static synchronized void createObject(String name, int type, String app, String db, String user) throws SecurityFileException
  {
    EssObject ob = new EssObject();
    ob.name = name;
    ob.type = type;
    // The application and database must exist; the object starts locked with the current time in
    // seconds.
    ob.app = findAppOrFail(app).index;
    ob.db = findDbOrFail(app, db).index;
    ob.locked = true;
    ob.setUser(getUser(user).index);
    ob.timestamp = (int)(new Date().getTime() / 1000);
    ob.index = (short)objects.size();
    objects.add(ob);
  }

  static synchronized void deleteObject(short index)
  {
    objects.remove(index);
    // Objects after the removed one move down a place and take their new position as index.
    for (int i = index; i < objects.size(); i++)
      ((EssObject)objects.get(i)).setIndex((short)i);
  }

  static void setLockInfo(EssOBJINFO info)
  {
    EssObject ob = getObject(info.getName(), (int)info.getType(), info.getAppName(), info.getDbName());
    // Unknown objects report as unlocked; user and timestamp are filled only when the object
    // exists.
    info.setLocked(ob != null && ob.locked);
    if (ob != null)
    {
      info.setUser(ob.getUserName());
      info.setTimeStamp(ob.timestamp);
    }
  }
}
