package com.ralnetia.services.admin.server;

/**
 * Filter operations, each gated by a database access check through EssSecManager.
 */
public class FilterAPI
{
  /**
   * List the filters that exist for a database
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @return a String array of filter names
   * @exception AdminServerException is thrown on error.
   */
  public static String[] listFilters(LoginInfo loginInfo, String app_name, String db_name) throws AdminServerException
  {
    // With access 311 every filter of the database is listed. If that check throws
    // SecurityAccessException, access 273 is checked instead and only the filters available to the
    // user are returned. A failure of the second check reaches the caller.
    try {
      //Check first for access to all filters of the database
      EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)311);
      
      Application app = SecurityFile.getApp(app_name);
      Database db = SecurityFile.getDb(app_name, db_name);
      if(app == null) throw new AdminServerException("Failed to find app ".concat(String.valueOf(String.valueOf(app_name))));
      if(db == null) throw new AdminServerException("Failed to find db ".concat(String.valueOf(String.valueOf(db_name))));
      return db.getFilters();
    }catch(SecurityAccessException ex) {
      //Otherwise list only the filters available to the user
      EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)273);
      return SecurityFile.getUserAppDbFilters(loginInfo.user, app_name, db_name);
    }
  }
  
  /**
   * Get the EssFilter object which is an encapsulation of a filter
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @param filter_name is the name of the filter
   * @return the EssFilter
   * @exception AdminServerException is thrown on error.
   */
  public static EssFilter getFilter(LoginInfo loginInfo, String app_name, String db_name, String filter_name) throws AdminServerException
  {
    // Access 1 is required before either path below is tried.
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)1);
    Application app = SecurityFile.getApp(app_name);
    Database db = SecurityFile.getDb(app_name, db_name);
    if(app == null) throw new AdminServerException("Failed to find app ".concat(String.valueOf(String.valueOf(app_name))));
    if(db == null) throw new AdminServerException("Failed to find db ".concat(String.valueOf(String.valueOf(db_name))));
    User user = SecurityFile.getUser(loginInfo.user);
    if(user == null) throw new AdminServerException("Failed to find user");
    // With access 32 the filter is returned directly. Without it, the user needs a node for the
    // database with flag 8192, and a missing filter then raises an error.
    try {
      EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)32);
      return db.getFilter(filter_name);
    }catch(SecurityAccessException e) {
      if(user.getNode(db.index, 8192) == null) throw new SecurityAccessException("Insufficeint priveleges");
      EssFilter filter = db.getFilter(filter_name);
      if(filter == null) throw new AdminServerException("Failed to find filter");
      return filter;
    }
  }
  
  /**
   * Set the EssFilter object which is an encapsulation of a filter
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @param filter is the EssFilter object
   * @exception AdminServerException is thrown on error.
   */
  public static void setFilter(LoginInfo loginInfo, String app_name, String db_name, EssFilter filter) throws AdminServerException
  {
    // Access 32, and an existing application, database and user, are required before the filter is
    // stored.
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)32);
    Application app = SecurityFile.getApp(app_name);
    Database db = SecurityFile.getDb(app_name, db_name);
    if(app == null) throw new AdminServerException("Failed to find app ".concat(String.valueOf(String.valueOf(app_name))));
    if(db == null) throw new AdminServerException("Failed to find db ".concat(String.valueOf(String.valueOf(db_name))));
    User user = SecurityFile.getUser(loginInfo.user);
    if(user == null) throw new AdminServerException("Failed to find user");
    db.setFilter(filter);
  }
  
  /**
   * Reading and writing a named filter list both need access 32.
   */
  public static String[] getFilterList(LoginInfo loginInfo, String application, String database, String filterListName) throws AdminServerException
  {
    EssSecManager.checkDbAccess(loginInfo.user, application, database, (short)32);
    return SecurityFile.getDbFilterList(application, database, filterListName);
  }
  public static void setFilterList(LoginInfo loginInfo, String application, String database, String filterListName, String filters[]) throws AdminServerException
  {
    EssSecManager.checkDbAccess(loginInfo.user, application, database, (short)32);
    SecurityFile.setDbFilterList(application, database, filterListName, filters);
  }

  /**
   * Delete the filter with the given name.
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @param filter_name is the name of the filter
   * @exception AdminServerException is thrown on error.
   */
  public static void deleteFilter(LoginInfo loginInfo, String app_name, String db_name, String filter_name) throws AdminServerException
  {
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)32);
    SecurityFile.getDb(app_name, db_name).deleteFilter(filter_name);
  }

  /**
   * Rename a filter.
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @param currentFilterName is the current name of the filter
   * @param newFilterName is the new name of the filter
   * @exception AdminServerException is thrown on error.
   */
  public static void renameFilter(LoginInfo loginInfo, String app_name, String db_name, String currentFilterName, String newFilterName) throws AdminServerException
  {
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)32);
    SecurityFile.getDb(app_name, db_name).renameFilter(currentFilterName, newFilterName);
  }

  /**
   * Copy a filter from one location to another.  The filter can be copied across databases
   * but cannot be copied into the same database.
   * @param src_app_name is the name of the source application
   * @param src_db_name is the name of the source database
   * @param dst_app_name is the name of the destination application (existing application)
   * @param dst_db_name is the name of the destination database (existing database)
   * @param src_filter is the name of the filter to copy
   * @param dst_filter is the name of the filter in the destnation
   * @exception AdminServerException is thrown on error.
   */
  public static void copyFilter(LoginInfo loginInfo, String src_app_name, String src_db_name, String dst_app_name, String dst_db_name, String src_filter, String dst_filter) throws AdminServerException
  {
    // Both databases need access 32.
    EssSecManager.checkDbAccess(loginInfo.user, src_app_name, src_db_name, (short)32);
    EssSecManager.checkDbAccess(loginInfo.user, dst_app_name, dst_db_name, (short)32);
    Database src_db = SecurityFile.getDb(src_app_name, src_db_name);
    Database dst_db = SecurityFile.getDb(dst_app_name, dst_db_name);
    // A source and target that are the same database are refused.
    if(src_db == dst_db) throw new AdminServerException("Cannot copy filter to itself");
    EssFilter filter = src_db.getFilter(src_filter);
    filter.setFilterName(dst_filter);
    dst_db.setFilter(filter);
  }

  /**
   * Verify the filter is valid.  The method fails if verify fails.
   * @param app_name is the name of the application
   * @param db_name is the name of the database
   * @param filters is an array of filters to verify starting with the origin.
   * @exception AdminServerException is thrown on error.
   */
  public static void verifyFilter(LoginInfo loginInfo, String app_name, String db_name, String[] filters) throws AdminServerException
  {
    // Needs the same access 311 as the full filter listing; the check itself is done by DbAPI.
    EssSecManager.checkDbAccess(loginInfo.user, app_name, db_name, (short)311);
    DbAPI.verifyFilter(loginInfo, app_name, db_name, filters);
  }
}
