package com.ralnetia.services.olap.main;

import com.ralnetia.services.olap.grid.grid_direct.EssGConnection;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConnection;

import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Vector;

/**
 The Connection class is a very simple class that holds onto C handles for
 different processing.
 */
public class Connection implements Serializable
{
  /**
   * Constructor for creating an uninitialized Connection object.
   */
  public Connection()
  {
  }

  /**
   * Constructor for creating an initialized Connection object.  This
   * constructs the Connection object based on the handles passed in.
   *
   * @param hAPI The API handle.
   * @param hCtx The context handle.
   * @param hInst The instance handle.
   */
  public Connection(long hAPI, long hCtx, long hInst)
  {
    m_hAPI = hAPI;
    m_hCtx = hCtx;
    m_hInst = hInst;
  }

  /**
   * Copy constructor.  This constructs a Connection object with the handles
   * and the session from the Connection object passed in.
   *
   * @param conn <code>Connection</code> object from which the new
   *             <code>Connection</code> object is made.
   */
  protected Connection(Connection conn)
  {
    m_hAPI = conn.m_hAPI;
    m_hCtx = conn.m_hCtx;
    m_hInst = conn.m_hInst;
    // The session reference is shared with the source connection, not copied. Results-pending,
    // state, names and open files start at their defaults.
    m_session = conn.m_session;
  }

  /**
   * Gets the API handle.
   *
   * @return long The API handle.
   */
  public long getAPIHandle()
  {
    return m_hAPI;
  }

  /**
   * Sets the API handle.
   *
   * @param api The API handle.
   */
  public void setAPIHandle(long api)
  {
    m_hAPI = api;
  }

  /**
   * Gets the context handle.
   *
   * @return long The context handle.
   */
  public long getContextHandle()
  {
    return m_hCtx;
  }

  /**
   * Sets the context handle.
   *
   * @param ctx The context handle.
   */
  public void setContextHandle(long ctx)
  {
    m_hCtx = ctx;
  }

  /**
   * Gets the instance handle.
   *
   * @return long The instance handle.
   */
  public long getInstanceHandle()
  {
    return m_hInst;
  }

  /**
   * Sets the instance handle.
   *
   * @param inst The instance handle.
   */
  public void setInstanceHandle(long inst)
  {
    m_hInst = inst;
  }

  /**
   * Sets the results pending flag.  This flag indicates if there are results
   * pending for the current handle.
   */
  void setResultsPending()
  {
    m_bResultsPending = true;
  }

  /**
   * Gets the results pending flag.
   *
   * @return boolean The flag indicating if there are results pending.
   */
  boolean getResultsPending()
  {
    return m_bResultsPending;
  }

  /**
   *  Clears the results pending flag.
   */
  void clearResultsPending()
  {
    m_bResultsPending = false;
  }

  /**
   * Get the EssNetClient Object
   *
   */
  public EssNetClient getSession()
  {
    return m_session;
  }

  /**
   * Set the EssNetClient Object
   * @param session - NetClient Object
   */
  public void setSession(EssNetClient session)
  {
    m_session = session;
  }

  /**
   * Set the login id
   */
  public void setLoginID(int loginid)
  {
    m_loginid = loginid;
  }

  /**
   * Get the login id
   */
  public int getLoginID()
  {
    return m_loginid;
  }

  /**
   * Set the server port
   */
  public void setServerPort(int server_port)
  {
    m_serverport = server_port;
  }

  /**
   * Get the server port
   */
  public int getServerPort()
  {
    return m_serverport;
  }

  /**
   * Set the error flag
   */
  public void setIfError(boolean berror)
  {
    m_berror = berror;
  }

  /**
   * Get the error flag
   */
  public boolean getIfError()
  {
    return m_berror;
  }

  /**
   * Set the general boolean flag
   * for example if the outline is virtual
   */
  public void setFlag(boolean bFlag)
  {
    m_bFlag = bFlag;
  }

  /**
   * Get the general boolean flag
   */
  public boolean getFlag()
  {
    return m_bFlag;
  }

  /**
   * Set the Error message Object
   */
  public void setErrMsg(EssMessage errmsg)
  {
    m_errmsg = errmsg;
    // The error flag always follows the message: null clears it, and anything else sets it.
    if (m_errmsg == null)
      setIfError(false);
    else
      setIfError(true);
  }

  /**
   * Get the Error message Object
   */
  public EssMessage getErrMsg()
  {
    return m_errmsg;
  }

  /**
   * Set Report Spec
   */
  public void setReportSpec(String reportSpec)
  {
    m_reportSpec = reportSpec;
  }

  /**
   * Get Report File
   */
  public String getReportFile()
  {
    return m_reportFile;
  }

  /**
   * Get Report Spec
   */
  public String getReportSpec()
  {
    return m_reportSpec;
  }

  /**
   * Set Report File
   */
  public void setReportFile(String reportFile)
  {
    m_reportFile = reportFile;
  }

  /**
   * Get the server name
   *
   * @return String Server Name
   */
  public String getServerName()
  {
    return m_server;
  }

  /**
   * Get the application name
   *
   * @return String Application Name
   */
  public String getAppName()
  {
    return m_appname;
  }

  /**
   * Get the database name
   *
   * @return String Database name
   */
  public String getDbName()
  {
    return m_dbname;
  }

  /**
   * Get the user name
   *
   * @return String User name
   */
  public String getUserName()
  {
    return m_username;
  }

  /**
   *  Set the user name
   */
  public void setUserName(String user_name)
  {
    m_username = user_name;
  }

  /**
   * Set the data server name
   *
   * @param server_name Server name
   */
  public void setServerName(String server_name)
  {
    m_server = server_name;
  }

  /**
   * Set the Application name passed in
   *
   * @param application_name Application name
   */
  public void setAppName(String application_name)
  {
    m_appname = application_name;
  }

  /**
   * Set the database name passed in
   *
   * @param database_name Database name
   */
  public void setDbName(String database_name)
  {
    m_dbname = database_name;
  }

  /**
   * Get local mode flag
   *
   * @return boolean
   */
  public boolean getLocal()
  {
    return m_bLocal;
  }

  /**
   * Set local mode flag
   *
   * @param flag
   */
  public void setLocal(boolean flag)
  {
    m_bLocal = flag;
  }

  /**
   * Set the state using the passed in value.
   *
   * @param state state of the connection class
   */
  public void setState(short state)
  {
    m_state = state;
  }

  /**
   * Get current state of connection.
   *
   * @return state state of the connection class
   */
  public short getState()
  {
    return m_state;
  }

  /**
   * Set the privileges for the cube
   *
   */
  public void setAccess(int privileges)
  {
    m_access = privileges;
  }

  /**
   * Get the cube's privileges
   *
   */
  public int getAccess()
  {
    return m_access;
  }

  /**
   * This method checks whether the connection is established or not.
   *
   * @return boolean true if Connection established.
   */
  public boolean isConnected()
  {
    // A connection counts as established only when all three handles are nonzero; the no-argument
    // constructor leaves all of them 0.
    if (m_hAPI == 0 || m_hInst==0 || m_hCtx==0)
      return false;
    return true;
  }

  /**
   * This method checks whether the connection class is valid for that state and generates
   * error if not.
   *
   * @params state State recd by current java api client.
   * @params allowLocal Do local mode operations allowed
   * @params errorString Name of the error string in parenthesis in the exception message
   * @throws EssMAPIException (1030017) Java API Client load attempted in process of being built.
   * @throws EssMAPIException (1030002) Java API Common Connection Not established properly.
   * @throws EssMAPIException (1030013) The requested local object method not supported need to connect.
   * @return boolean true if State remains consistent.
   */
  public boolean isConnected(int state, boolean allowLocal, String errorString)
      throws EssMAPIException
  {
    // A missing handle returns false instead of throwing, so callers have to test the result.
    if (m_hAPI == 0 || m_hInst==0 || m_hCtx==0)
      return false;

    // Grid and outline connections skip the state checks.
    if (this instanceof EssGConnection || this instanceof EssOtlConnection)
       return true;

    // State 98 skips every check below.
    if (state != 98)
    {
      //No state checking for messages from external table to API.

      if (m_state == 99)
      {
        //If the java application calls a load function when it is still being built.
        throw new EssMAPIException( new EssMessage(1030017,
                                      6, errorString, null));
      }
      // A stored state of 0 (OK) accepts any requested state; any other stored state must equal
      // the requested one.
      if ((m_state != OK) && (m_state != state))
      {
        //state param passed corresponds to the Load job state at the Java level.
        throw new EssMAPIException( new EssMessage(1030002,
                                      6, errorString, null));
      }
      // Local-mode connections are refused unless the caller allows local operations.
      if (!allowLocal && m_bLocal)
      {
        //local mode operation not supported.
        throw new EssMAPIException( new EssMessage(1030013,
                                      6, errorString, null));
      }
    }

    return true;
  }

  /**
   * This method checks the Connection object for validity for Agent version mismatch
   * and the connection state. This is an overloaded method containing the isConnected()
   * method.
   *
   * @params state State recd by current java api client.
   *
   * @params allowLocal Do local mode operations allowed
   * @params errorString Name of the error string in parenthesis in the exception message
   * @params check Check the agent state if true, otherwise the server state
   * @throws EssMAPIException (1030017) Java API Client load attempted in process of being built.
   * @throws EssMAPIException (1030002) Java API Common Connection Not established properly.
   * @throws EssMAPIException (1030013) The requested local object method not supported need to connect.
   * @throws EssMAPIException (1051021) ANSI Agent version is not the same as the one connected to
   * @return boolean true if State remains consistent.
   */

    public boolean isConnected(int state, boolean allowLocal, String errorString, boolean check)
      throws EssMAPIException
    {
      // A false result for missing handles is returned as is, and the agent or server check is
      // skipped.
      if (!isConnected (state, allowLocal, errorString))
        return false;
      if (check == true)
         checkAgentValidity (errorString);
      else
          checkServerValidity (errorString);

      return true;
    }

    /**
      * Adds the open file pointer to this connection object to enable easy tracking
      * of files opened for a particular connection.
      *
      * @params file a random access file pointer
      * @return int an unique identifier for the open file
    */

    public int addOpenFile ( RandomAccessFile file )
    {
      if (m_openFiles == null)
        m_openFiles = new Vector();

      m_openFiles.addElement(file);
      // The handle is the 1-based position after the append, so the first file gets 1. Files are
      // never removed, so handles stay stable.
      int fileHandle = m_openFiles.size();
      return fileHandle;
    }

    /**
      * Getter for the random access file pointer for the given file
      * identifier
      *
      * @params fileHandle an unique identifier for the open file
      * @return RandomAccessFile a random access file pointer
    */

    public RandomAccessFile getOpenFile ( int fileHandle )
    {
      // Handle 0, a negative handle, or one past the end returns null instead of throwing.
      if ((fileHandle <= 0) || (m_openFiles == null) ||
          (m_openFiles.size() < fileHandle))
        return null;

      // Converts the 1-based handle back to a 0-based Vector index.
      return (RandomAccessFile)m_openFiles.elementAt(fileHandle-1);
    }

    /**
      * Setter for the network state on this connection.
      */

    public void setNetState ( int netState )
    {
      m_NetState = netState;
    }

    /**
      * Getter for the network state on this connection.
      */

    public int getNetState ()
    {
      return m_NetState;
    }


    /**
     * This method checks the Connection object for validity of only the agent
     * connection state.
     *
     * @params errorString Name of the error string in parenthesis in the exception message
     * @throw EssMAPIException(1051021) ANSI Agent version is not the same as the one connected to
     * @throw EssMAPIException(1051007) No Active Agent session on this connection
     */
    public void checkAgentValidity ( String errorString)  throws EssMAPIException
    {
      // NetState 0, the default, or any other unlisted value passes without throwing.
      switch ( m_NetState )
      {
      case 1:
        throw new EssMAPIException ( new EssMessage (1051021, 4));
      case 2:
        throw new EssMAPIException ( new EssMessage (1051007, 4,
                                                      errorString, null));
      }
    }

    /**
     * This method checks the Connection object for validity of only the server
     * connection state.
     *
     * @params errorString Name of the error string in parenthesis in the exception message
     * @throw EssMAPIException(1013095) Supervisor session not active. Attempt to reconnect to the server.
     * @throw EssMAPIException(1013136) Server Is Shutting Down. No operations are permitted now.
     */
    public void checkServerValidity ( String errorString)  throws EssMAPIException
    {
      // Uses the same NetState values as checkAgentValidity, but maps them to the server's
      // messages.
      switch ( m_NetState )
      {
      case 1:
        throw new EssMAPIException (new EssMessage (1013095, 4,
                                                    "Supervisor", null));
      case 2:
        throw new EssMAPIException (new EssMessage (1013136, 4));
      }
    }

    /**
      * Sets the network state from the error code: 2 for the shutdown errors
      * (1013136, 1051007), 1 for any other code.
      * 
      */
      public void adFreeSession ( int code )
      {
        // Any code other than these two, including 0, marks the session with state 1, so every
        // later validity check throws.
        if ((1051007 == code) ||
              (1013136 == code))
          m_NetState = 2;
        else
          m_NetState = 1;
      }

      /**
      * Set the server version
      *
      * @param iVersion server version
      */
      public void setServerVersion( int iVersion )
      {
        m_serverVersion = iVersion;
      }

      /**
      * Get the server version
      * 
      * @return server version
      */
      public int getServerVersion()
      {
        return m_serverVersion;
      }

  //handle pairs
  protected long m_hAPI = 0;
  protected long m_hCtx = 0;
  protected long m_hInst = 0;

  //booleans

  protected boolean m_bResultsPending = false;

  // Report Spec and FileName
  protected String m_reportSpec = null;
  /**
   * Nothing in this class reads or writes this field.
   */
  protected boolean m_bCancelled = false;
  protected String m_reportFile = null;
  protected boolean m_bLocal = false;

  // String Object
  protected String m_server;
  protected String m_appname;
  protected String m_dbname;
  protected String m_username;

  // Values for the different states
  private static final short OK = 0;
  private static final short OP_FORCEDOUT = 0x1;
  private static final short OP_INVALIDLOGIN = 0x2;

  // Login Id
  protected int m_loginid;

  // server_port
  protected int m_serverport;

  // Error Message Object
  protected EssMessage m_errmsg;

  // Flag
  protected boolean m_berror;

  // State of the connection
  protected short m_state = OK;

  // General boolean flag
  protected boolean m_bFlag;

  // EssNetClient
  protected EssNetClient m_session = null;

  // User privileges
  protected int m_access;

  // Open Files
  protected Vector m_openFiles;

  // Server Version
  public short[] version = null;

  // Temporary server object holding a local rules file until the data load ends
  public String tempRulesFile = null;

  //Network Retry
  protected int m_NetState;
  
  //Server Version
  protected int m_serverVersion = 413696;

  //Serial version ID
  static final long serialVersionUID = 5000L;
}
