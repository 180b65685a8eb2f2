package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The AdminAPI provides initialization and termination function.
 * This class is not instantiable; all members are static.
 */
public class AdminAPI	{

  /**
   * These defaults hold until init runs loadEnvironment, which replaces both paths from the
   * property file.
   */
  static String essPath = "C:\\essbase\\";   // default ralnetia path
	static String essBinPath = "C:\\essbase\\bin\\"; 
  static String server = "localhost";   // local server only
  /**
   * Set by init and used by term, so term must follow a successful init.
   */
  static LoginInfo loginInfo = null;

  private AdminAPI() {}
	
	/** Initialize API, get Environment variables, check authentication. 
	 * @param pwd string password associated with system user
	 * @return login information
	 */
	public static LoginInfo init(String pwd) throws AdminServerException{

    // env vars in property file
    loadEnvironment();

    // init the global security file parameters
    try {
      // The security file is read from the bin directory, so loadEnvironment must run first to set
      // essBinPath.
      SecurityFile.read(essBinPath);
    } catch(SecurityFileException ex) {
      throw new AdminServerException("Failed to read security file " + ex.getMessage());
    }

    String user = SecurityFile.getSystemUser();	
		loginInfo = LoginAPI.login(server, user, pwd);
		return loginInfo;
	}
		
	/** Terminate connection to server. 
	 */	
	public static void term() throws AdminServerException {
    // write out any changes to global security file params
    try {
      // Writes the global parameters back before applications are unloaded.
      SecurityFile.write(essBinPath);
    } catch(SecurityFileException ex) {
      throw new AdminServerException("Failed to read security file " + ex.getMessage());
    }

    // unload all applications
    AppnAPI.unloadAllApp(loginInfo,false);
	}

  /** Load env variables from File 
	 */
  private static void loadEnvironment() throws AdminServerException{
    // open the environment file
    try {
      // The file is looked up relative to the working directory of the process.
      FileInputStream in = new FileInputStream("essenv.properties");

      // load it into properties
      Properties props = new Properties();
      props.load(in);
  
      // ralnetia.path
      String path = props.getProperty("ralnetia.path");
      if(path == null) {
        in.close();
        throw new AdminServerException("Could not init environment: ralnetia.path not set");
      }
      essPath = path;
      essBinPath = essPath;
      // Adds a trailing separator only when absent, so "/opt/ralnetia" and "/opt/ralnetia/" both
      // give "/opt/ralnetia/bin/".
      if(essBinPath.charAt(essBinPath.length() - 1) != File.separatorChar)
        essBinPath += File.separatorChar;
      essBinPath += "bin" + File.separator;

      in.close();
    } catch(IOException ex) {
      throw new AdminServerException("Could not init environment " + ex.getMessage());
    }
  }

  public static GlobalParams getGlobal() {
    // Returns the shared object itself, so changes by the caller reach the security file on the
    // next write.
    return SecurityFile.globalParams;
  }

  public static void setGlobal(GlobalParams gp) {
    // Copies field by field into the shared object instead of replacing it, so references already
    // handed out by getGlobal stay current.
    SecurityFile.globalParams.access = gp.access;
    SecurityFile.globalParams.currency = gp.currency;
    SecurityFile.globalParams.InactivityCheck = gp.InactivityCheck;
    SecurityFile.globalParams.InactivityLockout = gp.InactivityLockout;
    SecurityFile.globalParams.InactivityTime = gp.InactivityTime;
    SecurityFile.globalParams.InvalidAttempts = gp.InvalidAttempts;
    SecurityFile.globalParams.logins = gp.logins;
    SecurityFile.globalParams.NumPwExpWarn = gp.NumPwExpWarn;
    SecurityFile.globalParams.pwmin = gp.pwmin;
    SecurityFile.globalParams.PwStoredNum = gp.PwStoredNum;
    SecurityFile.globalParams.security = gp.security;
    SecurityFile.globalParams.validity = gp.validity;
  }

  // get database directory path
  public static String getDbPath(String app, String db) throws AdminServerException {
    String path = essPath;
    // An empty essPath makes charAt throw StringIndexOutOfBoundsException.
    if (path.charAt(path.length() - 1) != File.separatorChar)
      path += File.separatorChar;

    // build path to application directory
    path += "app" + File.separator + app + File.separator;
    
    // check if exists
    File appDir = new File(path);
    if(!appDir.exists())
      throw new AdminServerException("Failed to find app directory");

    // With no database name the application directory path is returned.
    if(db == null || db.length() == 0) 
      return path;

    // build path to database directory
    path += db + File.separator;

    // check if exists
    File dbDir = new File(path);
    // The message names the app directory even though this check is for the database directory.
    if(!dbDir.exists())
      throw new AdminServerException("Failed to find app directory");

    return path;
  }

  // get app directory path
  public static String getAppPath(String app) throws AdminServerException {
    String path = essPath;
    if (path.charAt(path.length() - 1) != File.separatorChar)
      path += File.separatorChar;

    // build path to application directory
    path += "app" + File.separator + app;
    
    // check if exists
    File appDir = new File(path);
    if(!appDir.exists())
      throw new AdminServerException("Failed to find app directory");


    return path;
  }

}
