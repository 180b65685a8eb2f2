package com.ralnetia.services.admin.server;

import java.util.Hashtable;
import java.util.Set;

/** This class maintains a list of all databases related to their applications.
 */
public class AppDbList {
  /**
   * Hashtable rejects null keys and values, so setApp fails with a null app or db array.
   */
  private Hashtable appDbs = new Hashtable();

  /** Get the apps for this list.
   *  @return Set of app names
   */
  public Set getApps() {
    // The key set is a live view of the table, so later setApp calls show up in it.
    return appDbs.keySet();
  }

  /** Get dbs associated to a selected app.
   *  @param app String app name
   *  @return String array of db names
   */
  public String[] getDbs(String app) {
    // Returns null for an unknown app; the returned array is the stored one, not a copy.
    return (String[]) appDbs.get(app);
  }

  /** Set next app/db item into the list.
   *  @param app String app Name
   *  @param dbs String array of database names
   */
  public void setApp(String app, String[] dbs) {
    // A repeated app name replaces its earlier database list.
    appDbs.put(app, dbs);
  }
}
