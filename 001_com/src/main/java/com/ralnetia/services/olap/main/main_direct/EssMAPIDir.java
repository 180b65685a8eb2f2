package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.api.datasource.EssCalcRunTimeSubVarDesc;
import com.ralnetia.api.datasource.EssMdxScriptParams;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPOPGState;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssActiveInfo;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMemberCalcInfo;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssSessionInfo;
import com.ralnetia.services.olap.main.EssUSERINFO;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * A set of static entry points that forward calls to the API helper classes for requests,
 * applications, databases, security, files and dimension builds.
 */
public class EssMAPIDir {

	public static final String RALNETIA_AGENT = "/ralnetia/agent";

	private static final int DT_HANDLE_BASE = 100;

	// Main DT connections
	private static final ArrayList s_mainDTConns = new ArrayList();

	// lock used for orchestrating the access to the s_mainDTConns
	private static Object s_mainDTConnsLock = new Object();

	/**
     * Returns default agent port. The agent port is used by the client to connect 
     * to the Ralnetia Agent.
	 */
	public static int getDefaultAgentPort() {
		return EssNetClient.DEFAULT_AGENT_PORT;
    }
   
	/**
     * Sets default agent port. The agent port is used by the client to connect 
     * to the Ralnetia Server.
	 * @param port    agent port.
	 */
	public static void setDefaultAgentPort(int port) {
		// This writes a static field on EssNetClient, so the new port is seen by every caller in
		// the JVM, not by a single connection.
		EssNetClient.DEFAULT_AGENT_PORT = port;
    }

   /**
     * Returns requests running on a given application/database for the specified user. 
     *
     * @param connection  connection to server.
     * @param szAPName    name of application.
     * @param szDBName    name of database.
     * @param szUID       user ID.
     *
     * @return list of processes for that app/db/user.
     */
	public static EssRequestInfo[] ListRequests(
        Connection connection,
        String     szAPName,
        String     szDBName,
        String     szUID) 
        throws EssMAPIException {
		return EssAPIRept.ListRequests(connection,szAPName,szDBName,szUID);
	}

   /**
     * Kills the specified request.
     *
     * @param connection  connection to server.
     * @param objReqInfo  specifying request to be killed.
     */
	public static void KillRequest(
	    Connection    connection,
	    EssRequestInfo objReqInfo)
        throws EssMAPIException {
		EssAPIRept.KillRequest(connection,objReqInfo);
	}
   /**
     * Kills the caller's own request.
     *
     * @param connection  connection to server.
     */
	public static void KillOwnRequest(
	    Connection connection)
        throws EssMAPIException {
		EssAPIRept.KillOwnRequest(connection);
	}

   /**
     * Retrieves information about an Ralnetia function: its syntax, and any rules for using it.
     *
     * @param connection     connection to server.
     * @return String    returns information about an Ralnetia function.
     */

	public static String ListCalcFunctions(Connection connection) throws EssMAPIException {
		return EssAPIRept.ListCalcFunctions(connection);
	}

	/**
     * Checks the last reply received by the session and throws an exception
     * if it reports an error.
     *
     * @param connection  The connection object to be used 
     * @param session   Ralnetia session.
     * @throws EssMAPIException  if the reply reports an error.
     */
    public static void checkNetError(Connection connection, EssNetClient session)
        throws EssMAPIException {
        // A stored message takes priority over the receive header. The header status is read only
        // when the session holds no message.
        EssMessage errMsg = session.getLastMesg();
        if(errMsg != null) {
            int mlevel =  errMsg.getMsgLevel();
            int errorNo = errMsg.getErrorNo();
            
            // mark the session for clean-up
	    
            if( (connection) != null) {
               // Both error paths react to the same two codes, so adFreeSession is called whether
               // the code arrives as a message or as a bare status. With a null connection nothing
               // is freed, but the exception is still thrown.
               if( ( errorNo == 1051021 ) ||
                    ( errorNo == 1051007 ) ){
                	    connection.adFreeSession(errorNo);
               }
            }
            
            // Messages below level 4 return without an exception. This holds even when one of the
            // two codes above has already caused adFreeSession to run.
            if(mlevel >= 4) {
                throw new EssMAPIException(errMsg);
                }
        }
        else {
            // A status of 0 means the reply succeeded. Any other value becomes the error number of
            // the thrown exception.
            int status = session.getReceiveHeader().getStatus(); 
            if(status!= 0) { 
	    	// If Connection Dropped then mark it for free session...
        	    if( status == 1051007 || status == 1051021 ) {
        		    	if( (connection) != null) {
        		    		connection.adFreeSession(status);
        		    	}
        	    }
        	    
	    	throw new EssMAPIException(status);
            }
            
        }
        
    }
    /**
     * Return a unique send id for connection.
     *
     * @return int A unique send ID would be return.
     * @exception EssMAPIException Throws EssMAPIException.
     */
    static int getSendID()
	throws EssMAPIException {
	char buffer[] = null;
	String machine = null;
	String login = null;
	String description = null;
	int cnt = 0;
	int sendID = 0;

	// If user.name is not set, login is null and the concatenation adds the text "null" in its
	// place.
	login = System.getProperty("user.name");

	try {
	    machine = InetAddress.getLocalHost().getHostName();
	}
	catch(UnknownHostException ex) {
	    // An unresolved host name stays null. String concatenation below turns it into the text
	    // "null", so the hash still runs.
	    machine = null;
	}
	// The result depends only on host name and user name. Every call by the same user on the same
	// host returns the same ID.
	description = machine + login;
	buffer = description.toCharArray();
	// Hash the host name and the user name together
	for(cnt = 0 ; cnt < buffer.length ; cnt++){
		// This is a multiply-by-33 string hash that starts at 0. For the text "ab", 'a' gives
		// 0*33+97 = 97, then 'b' gives 97*33+98 = 3299. The int wraps silently on long input.
		sendID = (sendID << 5) + sendID + buffer[cnt];
	}
	// Negative sums left by overflow are negated before returning.
	if(sendID < 0)
		sendID = sendID * -1;
	return (sendID);
    }
/**
     * Set an environment variable. You can set a variety of Java runtime
     * properties in your application including proxy host and proxy port.
     *
     * @param key  key name for the property
     * @param value value of the property
	 *
	 */
	public static void setEnvironmentProperty(String key, String value) {
		// System.setProperty throws NullPointerException when key or value is null, and
		// IllegalArgumentException when key is empty. The property applies to the whole JVM.
		System.setProperty(key,value);
	}
/**
     * API specific
     */

	/**
	* Allows users to specify an Ralnetia ARBORPATH to the VM.
	* @param szPath the PATH which points to the ARBORPATH
	* @throws EssMAPIException  if the length of the szPath is greater than ESS_PATHLEN
	*/
	public static void SetPath(String szPath)
		throws EssMAPIException {
		// A null or empty path is ignored and leaves the current ARBORPATH in place. No error is
		// raised.
		if (szPath == null || szPath.length() == 0)
			return;
		// The length limit is checked before assignment, so an over-long path never reaches
		// Constants.ARBORPATH.
		if ( szPath.length() > Constants.ESS_PATHLEN) {
			throw new EssMAPIException(
				new EssMessage(1030009,4,szPath,"EssSetPath"));
		}
		// ARBORPATH is a static value shared by everything in this JVM, not tied to any
		// connection.
		Constants.ARBORPATH = szPath;
	}

	/*************************************************************************
	* ARBORUTL functions
	*/
   /**
     * Verifies that databse data is valid.
     *
     * @param connection  connection to server
     * @param szAPName    application name.
     * @param szDBName    database name.     
     * @throws EssMAPIException.
     */
	public static void ValidateDB(
	    Connection   connection,
	    String     szAPName,
	    String     szDBName)
        throws EssMAPIException {
		EssAPIFile.ValidateDB(connection,szAPName,szDBName);
	}

   /**
    * Locates the knowledge base header.
    *
    * @param connection The connection object to be used
    * @throws EssMAPIException 
     */
	public static void locateIBH(Connection connection) throws EssMAPIException {	
		EssAPIFile.locateIBH(connection);
	}
   /**
    * Gets the knowledge base header for the given path.
    *
    * @param connection  Connection object to be used. 
    * @param path  The path of the knowledge base header
    * @throws EssMAPIException.
     */
	public static void getIBH(Connection connection,String path)
		throws EssMAPIException {			
		EssAPIFile.getIBH(connection,path);
	}

   /**
    * Validates the connection context handle.
    * 
    * @param connection The connection object to be used
    * @throws EssMAPIException 
     */
	public static void  ValidateHCtx(Connection connection) throws EssMAPIException {
		EssAPIApp.ValidateHCtx(connection);
	}
   /**
    * Unloads a database.
    * 
    * @param connection   The connection object to be used
    * @param szAPName       Application name
    * @param szDBName       Database name
    * @throws EssMAPIException 
     */
	public static void  UnloadDatabase (
		Connection connection,
		String szAPName, 
		String szDBName) throws EssMAPIException {
		EssAPIApp.UnloadDatabase(connection, szAPName, szDBName);
	}
	
   /**
    * Unloads an application.
    * 
    * @param connection   The connection object to be used
    * @param szAPName	 Application name
    * @throws EssMAPIException 
     */
	public static void  UnloadApplication (
		Connection connection, 
		String szAPName) throws EssMAPIException {
		EssAPIApp.UnloadApplication(connection, szAPName);
	}
	
   /**
    * Sets alias table to specified value
    * 
    * @param connection   The connection object to be used
    * @param szAliasTableName	 Name of the alias table
    * @throws EssMAPIException 
     */
	public static void  SetAlias (
		Connection connection,
		String szAliasTableName) throws EssMAPIException {
		EssAPIApp.SetAlias(connection, szAliasTableName);
	}

   /**
    * Resets performance statistics
    * 
    * @param connection   The connection object to be used
    * @param Stats 
    * @param Elapsed
    * @throws EssMAPIException 
     */
	public static void	ResetPerfStats (
		Connection connection, 
		long Stats,	
		long Elapsed) throws EssMAPIException {
		EssAPIMisc.ResetPerfStats(connection,Stats, Elapsed);
	}

   /**
    * Renames an application.
    * 
    * @param connection   The connection object to be used
    * @param szAPName     Application name
    * @param szNewAPName	 New application name
    * @throws EssMAPIException 
     */
	public static void  RenameApplication(
		Connection connection, 
		String szAPName, 
		String szNewAPName) throws EssMAPIException {
		EssAPIApp.RenameApplication(connection, szAPName, szNewAPName);
	}

   /**
    * Renames application database
    * 
    * @param connection   The connection object to be used
    * @param szAPName     Application name
    * @param szDBName	 database name
    * @param szNewDBName  New database name
    * @throws EssMAPIException 
     */
	public static void  RenameDatabase(
		Connection connection, 
		String szAPName, 
		String szDBName, 
		String szNewDBName) throws EssMAPIException {
		EssAPIApp.RenameDatabase(connection, szAPName, szDBName, szNewDBName);
	}
	
   /**
    * Removes alias table
    * 
    * @param connection   The connection object to be used
    * @param szTableName  alias table name
    * @throws EssMAPIException
     */
	public static void  RemoveAlias (
		Connection connection, 
		String szTableName) throws EssMAPIException {
		EssAPIApp.RemoveAlias(connection, szTableName);
	}
		
   /**
    * Queries database for member/dimension information
    * 
    * @param connection   The connection object to be used
    * @param szQuery	  Query string
    * @throws EssMAPIException
     */
	public static void  QueryDatabaseMembers (
		Connection connection,
		String szQuery) throws EssMAPIException {
		EssAPIApp.QueryDatabaseMembers(connection, szQuery);
	}

   /**
    * Sets Ralnetia to support SPAN with relational data sources
    * 
    * @param connection   The connection object to be used
    * @throws EssMAPIException 
     */
	public static void  SetSpanRelationalSource(
		Connection connection 
	    ) throws EssMAPIException {
		// Set and Clr share one call and differ only in the boolean passed.
		EssAPIMisc.SpanRelationalSource(connection,true);
	}

    /**
    * Clears Ralnetia from supporting SPAN with relational data sources
    * 
    * @param connection   The connection object to be used
    * @throws EssMAPIException 
     */
	public static void  ClrSpanRelationalSource(
		Connection connection 
	) throws EssMAPIException {
		EssAPIMisc.SpanRelationalSource(connection,false);
	}
    
   /**
    * Loads database
    * 
    * @param connection   The connection object to be used
    * @param szAPName	 Application name
    * @param szDBName	 Database name
    * @throws EssMAPIException 
     */
	public static void	LoadDatabase(
		Connection connection, 
		String szAPName, 
		String szDBName) throws EssMAPIException {
		EssAPIApp.LoadDatabase(connection, szAPName, szDBName);
	}
	
   /**
    * Loads alias table
    * 
    * @param connection     The connection object to be used
    * @param szTableName    Table name
    * @param szFileName	 Alias table file name
    * @throws EssMAPIException 
     */
	public static void  LoadAlias(
		Connection connection, 
		String szTableName, 
		String szFileName) throws EssMAPIException {
		EssAPIApp.LoadAlias(connection, szTableName, szFileName);
	}
	
   /**
    * Loads application
    * 
    * @param connection   The connection object to be used
    * @param szAPName	 Application name
    * @throws EssMAPIException 
     */
	public static void 	LoadApplication(
		Connection connection, 
		String szAPName) throws EssMAPIException {
		EssAPIApp.LoadApplication(connection, szAPName);
	}

   /**
    * List all database locks held by specified user and/or application/database
    * 
    * @param connection   The connection object to be used
    * @param szAPName   Application name/user name
    * @param szDBName	Database name/user name
    * @throws EssMAPIException 
    * @return List of locks
     */
	public static EssLOCKINFO[] 	ListLocks(
		Connection connection, 
		String szAPName, 
		String szDBName) throws EssMAPIException {
		return(EssAPISec.ListLocks(connection,szAPName,szDBName));		
	}
		
   /**
    * Remove all specified user and/or application/database locks
    * 
    * @param connection   The connection object to be used
    * @param szAPName	  Application name/user name
    * @param szDBName	  Database name/user name
    * @param LOCKID	  LockID to remove
    * @throws EssMAPIException 
     */
	public static void     RemoveLocks(
		Connection connection, 
		String szAPName, 
		String szDBName, 
		long LOCKID) throws EssMAPIException {
		EssAPISec.RemoveLocks(connection,szAPName, szDBName,LOCKID);
	}
	
   /**
    * List databases in specified application
    * 
    * @param connection   The connection object to be used
    * @param szAPName	  Application name
    * @throws EssMAPIException 
    * @return List of databases
     */
	public static EssAPPDB[] 	ListDatabases(
		Connection connection,
		String szAPName) throws EssMAPIException {	
		return(EssAPIApp.ListDatabases(connection, szAPName));		
	}
	
   /**
    * List currency databases for specified databases
    * 
    * @param connection   The connection object to be used
    * @param szAPName	  Application name
    * @throws EssMAPIException 
    * @return List of databases
     */
	public static EssAPPDB[] 	ListCurrencyDatabases(
		Connection connection,
		String szAPName) throws EssMAPIException {	
		return(EssAPIApp.ListCurrencyDatabases(connection, szAPName));		
	}
	
   /**
    * List  all current Ralnetia server connections for all users
    * 
    * @param connection   The connection object to be used
    * @throws EssMAPIException 
    * @return List of connections
     */
	public static EssUSERINFO[] 	ListConnections (Connection connection) throws EssMAPIException{
		return(EssAPISec.ListConnections(connection));
	
	}

   /**
    * List sessions of all Ralnetia users
    * 
    * @param connection   The connection object to be used
    * @param lFlags       flags
    * @param szAPName	  Application name
    * @param szDBName	  Database name
    * @param szUID	  user ID
    * @throws EssMAPIException 
    * @return List of sessions
     */
	public static EssSessionInfo[]    ListSessions(
		Connection connection, 
		long lFlags,
		String szAPName, 
		String szDBName,
		String szUID) throws EssMAPIException {
		return (EssAPISec.ListSessions(connection,lFlags,szAPName,szDBName,szUID));	
	}
	
   /**
    * List all alias tables defined against a database
    * 
    * @param connection   The connection object to be used
    * @throws EssMAPIException 
    * @return List of alias tables
     */
	public static String[] ListAliases(Connection connection) throws EssMAPIException{
		return(EssAPIApp.ListAliases(connection));
		
	}

   /**
    * List all applications
    * 
    * @param connection   The connection object to be used
    * @throws EssMAPIException 
    * @return List of server applications
     */
	public static String[] 	    ListApplications(Connection connection) throws EssMAPIException{
		return(EssAPIApp.ListApplications(connection));
		
	}
/*************************************************************************'
* Options configuration
*************************************************************************
*/
/**
 * Return the statistics buffer size
 * @return buffer value
 */
	public static long GetStatBufSize(Connection connection)
	throws EssMAPIException {
		return EssAPIMisc.GetStatBufSize(connection);
    }
	
   /**
    * Return the information about the specified member in a database
    * @param connection   The connection object to be used
    * @param szMemberInfo Member information
    * @throws EssMAPIException 
    * @return list about the member in a database
     */
	public static EssMemberInfo GetMemberInfo(
		Connection connection, String szMemberInfo) throws EssMAPIException {
			return(EssAPIApp.GetMemberInfo(connection,szMemberInfo));
		}
	
   /**
    * Returns calculation information about a member in a database
    * @param connection   The connection object to be used
    * @param szMemberCalcName Name of the calculation
    * @throws EssMAPIException 
    * @return member calculation info
     */
	public static EssMemberCalcInfo GetMemberCalc(
		Connection connection, String szMemberCalcName) throws EssMAPIException {
			return(EssAPIApp.GetMemberCalc(connection,szMemberCalcName));
		}
	
   /**
    * Return the dimension information of a database
    * @param connection   The connection object to be used
    * @param szDimensionInfo Dimension information
    * @throws EssMAPIException 
    * @return Database dimension information
     */
	public static EssDimensionInfo[] GetDimensionInfo(
		Connection connection, String szDimensionInfo) throws EssMAPIException {
			return(EssAPIApp.GetDimensionInfo(connection,szDimensionInfo));
		}
		
	/**
    * Return data information of a database
    * @param connection   The connection object to be used
    * @param szAPName  Application name
    * @param szDBName	Database name
    * @throws EssMAPIException 
    * @return Database  information
     */
	public static EssDBSTATE GetDatabaseState(
		Connection connection, 
		String szAPName, 
		String szDBName) throws EssMAPIException {
			return(EssAPIApp.GetDatabaseState(connection,szAPName,szDBName));
		}
		
	/**
    * List database currency conversion rates for main database
    * @param connection   The connection object to be used
    * @throws EssMAPIException 
    * @return Database  currency conversion rate information
     */
	public static EssRATEINFO[] GetCurrencyRateInfo(
		Connection connection) throws EssMAPIException {
			return(EssAPIApp.GetCurrencyRateInfo(connection));
	}

	/**
	* Give the name of an attribute like Colors , get back its type, associated dimension and index.
	*
	* @param szAttributeInfo name of attribute
	* @throws EssMAPIException
	* @return <Code>EssAttributeInfo</code> class containing attribute info.
	*/
	public static EssAttributeInfo GetAttributeInfo(Connection connection , String szAttributeInfo) throws EssMAPIException
	{
	   return(EssAPIApp.GetAttributeInfo(connection,szAttributeInfo));
	}

	/**
	* List all attribute specifications
	*
	* @return <Code>EssATTRSPECS</code> class containing lists of attributes.
	* @throws EssMAPIException
	*/
	public static EssATTRSPECS GetAttributeSpecifications(Connection connection) throws EssMAPIException {
	   return(EssAPIApp.GetAttributeSpecifications(connection));
	}

      /**
       * This function return  a list  of attributes  that are associated to a particular member in a dimension.
       * For e.g. Product Dimension under which Colors and Sizes are defined Only those
       * attributes which are associated with   say "100-10" would be returned.
       * @param szDimName Dimension Name
       * @param szMemberName Name of the Member.
       * @throws EssMAPIException
       * @return <Code>EssAttributeInfo</code> class containing attributes assoc with a particular member.
       */

	public static EssAttributeInfo[] 	GetAssociatedAttributesInfo(
		Connection connection, 
		String szDimName, 
		String szMemberName) throws EssMAPIException {
		  return(EssAPIApp.GetAssociatedAttributesInfo(connection,szDimName,szMemberName));
    }
/**
     * Gets extended information for an application.
     * @param connection The connection object to be used
     * @param szAPName   Application name
     * @return application information
     * @throws EssMAPIException
     */
    public static EssAppInfoEx[] GetApplicationInfoEx(Connection connection, String szAPName)
        throws EssMAPIException
    {
	return(EssAPIApp.GetApplicationInfoEx(connection,szAPName));
    }

    /**
     * Sets the state of Application  to active/inactive .
     * @param connection   The connection object to be used
     * @param szAPName     Name of Appliction
     * @param state        State of Application (active/inactive)
     * @throws EssMAPIException
     */
    public static void SetApplicationState(Connection connection, String szAPName,EssAPPState state)
        throws EssMAPIException
    {
	EssAPIApp.SetApplicationState(connection,szAPName,state);
    }


/**
 * Retrieves information about an Ralnetia application, such as the number and name of the
 * databases contained in an application.
 *
 * @param szAPName Name of the application.
 * @return <Code>EssAPPInfo</Code>
 * @throws EssMAPIException
 */
 public static EssAPPInfo GetApplicationInfo(Connection connection, String szAPName) throws EssMAPIException {
	return(EssAPIApp.GetApplicationInfo(connection,szAPName));
}

/**
 * Retrieves state of the Intelligent Calculation OPG for the specified application.
 *
 * @param szAPName Name of the application.
* @return <Code>EssAPPOPGState</Code>
* @throws EssMAPIException
 */
public static EssAPPOPGState GetApplicationOPGState(Connection connection, String szAPName) throws EssMAPIException {
	return(EssAPIApp.GetApplicationOPGState(connection,szAPName));
}

/**
 * Retrieves the name or directory name of the application that was last activated
 * or deactivated.
 *
 * @return <Code>EssActiveInfo</Code>
 * @throws EssMAPIException
 */
public static EssActiveInfo GetActive(Connection connection) throws EssMAPIException {
    return(EssAPIApp.GetActive(connection));
}

/**
 * Gets the current alias table.
 *
 * @return String Name of the current alias table.
 * @throws EssMAPIException
 */
public static String GetAlias(Connection connection) throws EssMAPIException {
   return(EssAPIApp.GetAlias(connection));

}

/**
 * Starts archive mode.
 *
 * @param connection   The connection object to be used
 * @param szAPPName    Name of the application.
 * @param szDBName     Name of the database.
 * @param szOutName    Name of the output file.
 * @throws EssMAPIException
 */
public static void ArchiveBegin(Connection connection, String szAPPName,String szDBName,String szOutName) throws EssMAPIException {
     EssAPIApp.ArchiveBegin(connection,szAPPName,szDBName,szOutName);
}

/**
 * Ends the archive mode.
 *
 * @param connection   The connection object to be used
 * @param szAPPName    Name of the application.
 * @param szDBName     Name of the database.
 * @throws EssMAPIException
 */
public static void ArchiveEnd(Connection connection, String szAPPName,String szDBName) throws EssMAPIException {
    EssAPIApp.ArchiveEnd(connection,szAPPName,szDBName);
}

/**
 * Executes the specified calculation script on a specific database.
 * @param connection   The connection object to be used
 * @param calcConnection The connection used for the calculation
 * @param szAPPName    Application name.
 * @param szDBName     Database name.
 * @param szCalcFileName Name of the calculation file.
 * @param verbose      Flag to specify whether to use verbose mode or not
 * @param runTimeSubVarsList Contains the substitution vars
 * @param async        Decides whether execution would happen synch or asynch.
 * @exception EssMAPIException Throws EssMAPIException.
 */
public static void CalcFile(Connection connection, Connection calcConnection, String szAPPName, String szDBName, String szCalcFileName, boolean verbose, String runTimeSubVarsList, boolean async) throws EssMAPIException {
	String szMethod= "EssCalcFile";
	// A null list means no run-time substitution variables. Only in that case is the server
	// version check skipped.
	boolean withRunTimeVars = runTimeSubVarsList!=null;
	// Run-time variables need a server whose virtual version is at least this threshold. An older
	// server is refused here, before any request is sent, and the method name gets a suffix that
	// marks the run-time variant. connection is dereferenced only when a list is given.
	if (withRunTimeVars && connection.getServerVirtualVersion() <3116222111547392L)
			throw new EssMAPIException(new EssMessage(1030730,4,szMethod+"WithrunTimeSubVar",null));
	EssAPIFile.CalcFile(connection, calcConnection,szAPPName,szDBName,szCalcFileName,verbose,runTimeSubVarsList,async);
}


/**
 * Executes the MDX script (specified in parameter object) on a specific database.
 * @param connection   The connection object to be used
 * @param szAPPName    Application name.
 * @param szDBName     Database name.
 * @param paramObj     Mdx Script parameter object
 * @param jdbcUseFlag  JDBC use flag
 * @exception EssMAPIException Throws EssMAPIException.
 */
public static void executeMdxScript(Connection connection, String szAPPName,
		String szDBName,EssMdxScriptParams paramObj , boolean   jdbcUseFlag ) throws EssMAPIException {
		EssAPIFile.executeMdxScript(connection, szAPPName,szDBName,paramObj,jdbcUseFlag);
}


/**
 * Retrieves the run-time substitution variables used in the specified calculation script.
 * @param connection The connection object to be used
 * @param appName Name of the application.
 * @param dbName Name of the database.
 * @param scriptName Name of the calculation script.
 * @param isContentRequired variable denoting whether subvarname,subvarvalue or subvarname only is required.
 * @param message message passed along with the request
 * @exception EssMAPIException Throws EssMAPIException.
 */
 public static ArrayList<EssCalcRunTimeSubVarDesc> getCalcRunTimeSubVars(Connection connection , String appName, String dbName,String scriptName, boolean isContentRequired ,String message)throws EssMAPIException {
	String operation = "getCalcRunTimeSubVars";

	// Unlike CalcFile, this check runs on every call. connection must be non-null, and the server
	// must meet the same version threshold.
	if (connection.getServerVirtualVersion() <3116222111547392L) {
		throw new EssMAPIException(new EssMessage(1030730,4,operation,null));
	}
	return EssAPIRept.getCalcRunTimeSubVars(connection ,appName,dbName, scriptName,isContentRequired ,message);
 }


   /**
     * For a calc all that is in progress, halt the calculation.
     * @param connection The connection object to be used
     */
	public static void CancelProcess(Connection connection) throws EssMAPIException {
		EssAPIMisc.CancelProcess(connection);
    }

/**
 * calc process's status information.
 *
 * @return int  variable indicating the calc process's status information.
 * @throws EssMAPIException
 */
	public static int CancelProcessReport(Connection connection) throws EssMAPIException {
		return EssAPIMisc.CancelProcessReport(connection);
    }

/**
 * Checks the syntax of attribute definitions.
 *
 * @param attributeList String array of attribute definitions.
 * @return <Code>EssATTRIBUTE</Code> array telling for each attribute definition whether it is valid.
 * @throws EssMAPIException
 */
	public static EssATTRIBUTE[] CheckAttributes(Connection connection, String[] attributeList) throws EssMAPIException {
		return EssAPIMisc.CheckAttributes(connection,attributeList);
    }

/**
 * Verifies whether the proposed new member name contains invalid characters.
 *
 * @param szNewMbrName Name of the new member name to be checked.
 * @return whether the member name is valid
 * @throws EssMAPIException
 */
	public static boolean CheckMemberName(Connection connection, String szNewMbrName) throws EssMAPIException {
		return EssAPIMisc.CheckMemberName(connection,szNewMbrName);
    }

/**
 * Deactivates an active database.
 *
 * @throws EssMAPIException
 */
	public static void ClearActive(Connection connection) throws EssMAPIException {
		EssAPIApp.ClearActive(connection);
    }

/**
 * Clears all the alias tables for a database.
 * @throws EssMAPIException
 */
	public static void ClearAliases(Connection connection) throws EssMAPIException {
		EssAPIApp.ClearAliases(connection);
	}

/**
 * Clears existing data from a database.
 * @throws EssMAPIException
 */
	public static void ClearDatabase(Connection connection) throws EssMAPIException {
			EssAPIApp.ClearDatabase(connection);
	}
/**
 * Copies a database.
 **/
	public static void CopyDatabase(Connection connection, long lFlags,String szFromAPName,String szFromDBName,String szToAPName,
		String szToDBName) throws EssMAPIException {
		EssAPIApp.CopyDatabase(connection, lFlags,szFromAPName,szFromDBName,szToAPName,szToDBName);
   }

/**
 * Copies an Application.
 * @param connection   The connection object to be used
 * @param lFlags       flags
 * @param szAPName     source application name
 * @param szNewAPName  new application name
 * @throws EssMAPIException
 */
	public static void CopyApplication(Connection connection, long lFlags,String szAPName, String szNewAPName) throws EssMAPIException {
		 EssAPIApp.CopyApplication(connection,lFlags,szAPName,szNewAPName);
	}

   /**
     * Creates a new database for an existing application.
     * @param connection The connection object to be used
     * @param szAPName   Application name.
     * @param szDBName   Database name.
     * @param CreateType database type
     * @throws EssMAPIException
     */
	public static void CreateDatabase(Connection connection, String szAPName,String szDBName,short CreateType) throws EssMAPIException {
		// This form passes 0 as the storage type. It gives the same result as calling the
		// five-argument overload with StorageType 0.
		EssAPIApp.CreateDatabase(connection,szAPName,szDBName,CreateType,(short)0);
	}

   /**
     * Creates a new database for an existing application, with a specified storage model.
     * @param connection  The connection object to be used
     * @param szAPName    Application name.
     * @param szDBName    Database name.
     * @param dbType      database type
     * @param StorageType storage type
     */

	public static void CreateDatabase(Connection connection, String szAPName,String szDBName,short dbType,short StorageType) throws EssMAPIException {
		EssAPIApp.CreateDatabase(connection,szAPName,szDBName,dbType,StorageType);
	}

 /**
     * Deletes a database.
     * @param connection  The connection object to be used
     * @param szAPName    Application name.
     * @param szDBName    Database name.
    */
	public static void DeleteDatabase(Connection connection, String szAPName,String szDBName) throws EssMAPIException {
		EssAPIApp.DeleteDatabase(connection,szAPName,szDBName);
	}


	/**
	 * Forwards every argument unchanged to EssAPIApp.MoveDatabase. No checks are made in this
	 * class.
	 */
	public static void MoveDatabase(
		Connection connection,
		String FromApplicationName,
		String FromDatabaseName,
		String ToApplicationName,
		String ToDatabaseName,
		boolean DropSource)
	throws EssMAPIException {
			EssAPIApp.MoveDatabase(connection,FromApplicationName, FromDatabaseName, ToApplicationName, ToDatabaseName, DropSource);
	}


	/**
	 * Forwards every argument unchanged to EssAPIApp.MoveApplication. No checks are made in this
	 * class.
	 */
	public static void MoveApplication(
		Connection connection,
		String	szNewAPName,
		String	NewPath,
		boolean DeleteSource)
	throws EssMAPIException {
			EssAPIApp.MoveApplication(connection,szNewAPName, NewPath, DeleteSource);
	}


   /**
     * Create an application.
     * @param connection The connection object to be used
     * @param szAPPName  Application name.
     * @throws EssMAPIException
     */
	public static void CreateApplication(Connection connection, String szAPPName)
	throws EssMAPIException {
		EssAPIApp.CreateApplication(connection,szAPPName);
	}

	/**
     * Create an application.
     * @param connection The connection object to be used
     * @param szAPPName  Application name.
     * @param  appType   type of application
	 *@throws EssMAPIException
     */
	public static void CreateApplicationEx(Connection connection, String szAPPName,short appType)
	throws EssMAPIException {
		EssAPIApp.CreateApplicationEx(connection,szAPPName,appType);
	}

   /**
    * Creates an application with a front end application type
    * @param  connection The connection object to be used
    * @param  szAPName   Application Name
    * @param  dbType     database type
    * @param  modelType  front end application type
    * @param  cfgType    configuration type
    */

	public static void CreateApplicationWithFrontEndAppType(Connection connection,String szAPName,
		short dbType,short modelType,short cfgType)
		throws EssMAPIException {
			EssAPIApp.CreateApplicationWithFrontEndAppType(connection,szAPName,dbType,modelType,cfgType);
	}

    /**
     * Creates an application with a front end application type and id
     * @param  connection The connection object to be used
     * @param  szAPName   Application Name
     * @param  szId       Application Id
     * @param  dbType     database type
     * @param  modelType  front end application type
     * @param  cfgType    configuration type
     */

     public static void CreateAppWithFrontEndAppTypeAndId(Connection connection,String szAPName,String szId,
    		 short dbType,short modelType,short cfgType)
     throws EssMAPIException {
    		 EssAPIApp.CreateAppWithFrontEndAppTypeAndId(connection,szAPName,szId,dbType,modelType,cfgType);
     }


   /**
     * Converts an application to Unicode.
     * @param connection The connection object to be used
     * @param szAPName   Application name.
     */
	public static void ConvertApplicationToUnicode(Connection connection, String szAPName)
	throws EssMAPIException {
		EssAPIApp.ConvertApplicationToUnicode(connection,szAPName);
	}

   /**
     * Deletes an application.
     * @param connection  The connection object to be used
     * @param szAPName    Application name.
     */
	public static void DeleteApplication(Connection connection, String szAPName)
	throws EssMAPIException {
		EssAPIApp.DeleteApplication(connection,szAPName);
	}

	/**
	* setApplicationFrontAppType sets the application type i.e OLAP,PlanningType
	* @param szAppName   	 application Name
	* @param applicationFrontEndAppType application front app type
	*/
	public static void SetApplicationFrontEndAppType(Connection connection,
			String szAppName , short applicationFrontEndAppType)throws EssMAPIException {
			EssAPIApp.SetApplicationFrontEndAppType(connection,szAppName,applicationFrontEndAppType);
	}

	/**
	* getApplicationFrontEndAppType retrieves the application type i.e OLAP,Planning
	*
	* @param connection The connection object to be used
	* @param szAppName   	 application Name
	* @return short   returns the application type
	*/
	public static short GetApplicationFrontEndAppType(Connection connection,String szAppName)throws EssMAPIException {
			return(EssAPIApp.GetApplicationFrontEndAppType(connection,szAppName));
	}

	/**
	* SetApplicationId sets the unique application Id for a specific application
	* @param  connection The connection object to be used
	* @param  szAppName   	 application Name
	* @param  szAppId         application ID
	* @throws EssMAPIException
	*/
	public static void SetApplicationId(Connection connection,String szAppName,String szAppId)throws EssMAPIException {
		EssAPIApp.SetApplicationId(connection,szAppName,szAppId);
	}

	/**
	* SetApplicationIdEx sets the unique application Id for a specific application
	* @param  connection The connection object to be used
	* @param  appType 
	* @param  szAppName   	 application Name
	* @param  szAppId         application ID
	* @throws EssMAPIException
	*/
	public static void SetApplicationIdEx(Connection connection, short appType, String szAppName,String szAppId)throws EssMAPIException {
		EssAPIApp.SetApplicationIdEx(connection, appType, szAppName, szAppId);
	}
    
	
/*************************************************************************
*
*	Main functions
*
*************************************************************************/
	public static void Term(long Flags) {

	}

	public static long Init(EssINIT EssCFG) throws EssMAPIException {
		return 10L;
	}

	public static long GetAPIVersion() {
		// Fixed value returned without contacting a server.
		return 794897L;

	}

    /**
     * Forwards unchanged to EssAPIApp.GetAppRunningMode. No checks are made in this class.
     */
    public static boolean GetAppRunningMode(Connection connection, String szAPName) throws EssMAPIException {
       return EssAPIApp.GetAppRunningMode(connection,szAPName);
    }
    
	/**
	 *	Reset a DataBase and ready it to receive a new request.
	 * @param conn
	 * @throws EssMAPIException
	 */
	public static void  EssResetDatabase(Connection conn) throws EssMAPIException {
		EssNetClient session=null;
		String operation = "EssResetDatabase";
		// A null or disconnected connection fails with 1030001 before the session is touched.
		if	(! (conn!=null && conn.isConnected(0,false,operation)) ) {
			throw new EssMAPIException (1030001);
		}
		session = conn.getSession();
		// This version check sits outside the try block. An older server therefore raises an
		// exception without changing the connection state or disconnecting the session.
		if (conn.getServerVersion() < 413952)
			throw new EssMAPIException(new EssMessage(1030730,4,operation,null));
		try {
			// The steps run in a fixed order: validity check, connect, send, receive, then
			// checkNetError. The state is set only after the reply has passed checkNetError.
			conn.checkServerValidity(operation);
			session.connect(conn.getServerName(), conn.getServerPort(),conn.getIfAppNative(),conn.getNativeCharset());
			session.adNetSendRequest(11045, 0,conn.getLoginID());
			session.adNetReceiveResponse();
			checkNetError(conn, session);
			conn.setState((short) 3);
		} catch (Exception ex){
			// Any failure inside the try resets the state to 0 and drops the session
			// asynchronously before rethrowing. An EssMAPIException passes through unchanged,
			// while other exceptions are wrapped using only their message text.
			conn.setState((short) 0);
			session.adNetDisconnectAsyncProc();
			if(ex instanceof EssMAPIException)
				throw (EssMAPIException )ex;
			else
				throw new EssMAPIException(ex.getMessage());
		}
	}

	/*************************************************************************
	* Data functions
	*/
	/**
    * Creates a dimension in a specific database.
	* @param connection The connection object to be used
	* @param ruleDB Dimension file from which dimension information will be build
	* @param Database Database defining the scope of build dimension.
	* @param access_permissions Specifies the security information of the user performing , this operation
	* @param szDimFileName Dimension build rules file.
	* @throws EssMAPIException.
     */
	   
	public static void BuildDimension(
			Connection connection, 
			EssOBJDEF ruleDB, 
			EssOBJDEF Database, 
			EssMBRUser access_permissions, 
			String szDimFileName) 
		throws EssMAPIException 
	{
		// Builds with no flags, a zero initial buffer size and no rules file name.
		int ulBuildFlags=0,initialBufferSize=0;
		StringBuffer sbRules = new StringBuffer();
		EssAPIData.adBuildDim(
			connection, ruleDB, Database, access_permissions,
			szDimFileName, "BuildDimension", 11050,
			ulBuildFlags, initialBufferSize, null, sbRules);
	}

	/**
	 * Begins an incremental dimension build. To be called before the calls to IncrementalBuildDim.
	 * @param connection Connection Object
	 * @throws EssMAPIException 
	 */
    public static void BeginIncrementalBuildDim(Connection connection) 
    	throws EssMAPIException
	{
    	EssAPIData.BeginIncrementalBuildDim( connection);
	}

	/**
	 * Builds a dimension in a specific database as part of an incremental dimension build.
	 * @param connection Connection Object
	 * @param ruleDB Dimension file from which dimension information will be built
	 * @param Database Database defining the scope of build dimension.
	 * @param userName Specifies the security information of the user performing this operation
	 * @param password Specifies the security information of the user performing this operation
	 * @param options Specifies options which control the build.
	 * @param ruleFileName Name of the rules file
	 * @param dataloadFileName the name of file on the server to be loaded into Ralnetia
	 * @return Returns any errors encountered during the build
	 * @throws EssMAPIException
	 */ 

	public static StringBuffer IncrementalBuildDim(
			Connection connection, 
			EssOBJDEF ruleDB, 
			EssOBJDEF Database, 
			String userName,
			String password,
			int options, 
			String ruleFileName, 
			String dataloadFileName) 
	 throws EssMAPIException
	{
		// Credentials are built only when userName is non-empty. A null or empty name leaves the
		// permissions null, and the password is then not used.
		EssMBRUser access_permissions = null;
		if(userName != null) {
			if(userName.length() >0)
				access_permissions = new EssMBRUser(userName, password);
		}
		// A buffer is always created here, so this overload never returns null.
		StringBuffer strBuf = new StringBuffer();
	   EssAPIData.adBuildDim(connection, ruleDB,Database,access_permissions,
			   dataloadFileName, "BuildDimFile",11057, 0, 
			   options, ruleFileName, strBuf);
	   return strBuf;
	}
	
	/**
	 * Builds a dimension in a specific database as part of an incremental dimension build.
	 * @param connection Connection Object
	 * @param ruleDB Dimension file from which dimension information will be built
	 * @param Database Database defining the scope of build dimension.
	 * @param userName Specifies the security information of the user performing this operation
	 * @param password Specifies the security information of the user performing this operation
	 * @param options Specifies options which control the build.
	 * @param ruleFileName Name of the rules file
	 * @param dataloadFileName The name of file on the server to be loaded into Ralnetia
	 * @param isReturnBuffer Whether an error buffer is returned
	 * @return Returns any errors encountered during the build, or null if no buffer was asked for
	 */

	public static StringBuffer IncrementalBuildDim(
			Connection connection, 
			EssOBJDEF ruleDB, 
			EssOBJDEF Database, 
			String userName,
			String password,
			int options,
			String ruleFileName,
			String dataloadFileName,
			boolean isReturnBuffer)
	throws EssMAPIException 
	{
		 EssMBRUser access_permissions = null;
		// Same credential rule as the overload above: a null or empty userName sends no
		// permissions.
		if(userName != null) {
			if(userName.length() >0)
				access_permissions = new EssMBRUser(userName, password);
		}
		// When isReturnBuffer is false, no buffer is created. null is passed to adBuildDim and
		// this method returns null.
		StringBuffer strBuf = null ;
		if(isReturnBuffer)
				strBuf = new StringBuffer();
	   EssAPIData.adBuildDim (connection, ruleDB,Database,access_permissions,
			    dataloadFileName, "BuildDimFile", 11057, 0, 
			   options, ruleFileName, strBuf);
	   return strBuf;
	}

	/**
	 * Ends an incremental dimension build.
	 * @param connection Connection Object
	 * @param options options
	 * @param dataloaderrFileName Name of the file along with path in which error log is to be written.
	 * @param ruleFileName Name of the rules file
	 * @param isReturnBuffer Whether an error buffer is returned
	 * @return StringBuffer string buffer containing the data load error log.
	 */
	
	public static  StringBuffer EndIncrementalBuildDim(Connection connection,
			short options, String dataloaderrFileName,
			String ruleFileName , boolean isReturnBuffer)
	throws EssMAPIException 
	{
		return(EssAPIData.EndIncrementalBuildDim(connection, options, dataloaderrFileName, 
		ruleFileName, isReturnBuffer));
	}

	/**
	 * Begins a streamed dimension build.
	 * @param connection Connection Object
	 * @param Database Database defining the scope of build dimension.
	 * @param initialBufferSize Initial buffer size
	 * @param dataloadFileName Name of the file on the server to be loaded into Ralnetia
	 * @throws EssMAPIException
	 */
	
	public static void BeginStreamBuildDim(
		Connection connection, EssOBJDEF Database, 
		int initialBufferSize, String dataloadFileName)
	throws EssMAPIException 
	{
		EssAPIData.BeginStreamBuildDim(connection, Database, initialBufferSize, dataloadFileName);
	}

	/**
	 * Ends a streamed dimension build.
	 * @param connection Connection Object
	 * @param dimInfo Additional dimension information to be added
	 * @param success Status flag
	 * @return StringBuffer result buffer
	 * @throws EssMAPIException
	 */
	
	public static StringBuffer EndStreamBuildDim(
			Connection connection, 
			String dimInfo,
			boolean  success)
	throws EssMAPIException 
	{
		return(EssAPIData.EndStreamBuildDim(connection, dimInfo, success));
	}

	/**
	 * Begins streaming an XML outline.
	 * @param connection connection object
	 * @throws EssMAPIException
	 */
	public static void BeginStreamXMLOutline(Connection connection) throws EssMAPIException
	{
		EssAPIData.BeginStreamXMLOutline(connection);
	}

	/**
	 * Ends streaming an XML outline.
	 * @param connection connection object
	 * @param dimInfo Additional dimension information to be added
	 * @param success Status flag
	 * @return StringBuffer result buffer
	 * @throws EssMAPIException
	 */
	
	public static StringBuffer EndStreamXMLOutline(
			Connection connection, 
			String dimInfo,
			boolean  success)
	throws EssMAPIException 
	{
		return(EssAPIData.EndStreamXMLOutline(connection, dimInfo, success));
	}

	
	/**
	 * Runs an aggregation on an aggregate storage database
	 * @param connection
	 * @param threshold
	 * @param force
	 * @param blocking
	 * @throws EssMAPIException
	 */
    public static void AsoAggregateProcess(Connection connection,double threshold, boolean force, boolean blocking)
        throws EssMAPIException
    {
        EssAPIData.AsoAggregateProcess(connection,threshold,force,blocking);
    }

	
	
	/**
     * Creates a dimension in a specific database from a file.
	 * @param connection The connection object to be used
	 * @param ruleDB Data records for building/adding dimension
	 * @param Database Database defining the scope of build dimension.
	 * @param access_permissions Specifies the security information of the user performing build dimension
	 * @param szDimFileName Dimension build rules file
	 * @param isVerboseMode Verbose flag.
	 * @throws EssMAPIException.
     */
	public static void BuildDimFile(
			Connection connection, 
			EssOBJDEF ruleDB, 
			EssOBJDEF Database, 
			EssMBRUser access_permissions, 
			String szDimFileName, 
			boolean isVerboseMode) 
		throws EssMAPIException 
	{
		int initialBufferSize=0;
		int ulBuildFlags=0;
		// Verbose mode is the only build flag this method sets, and it sets the value 1. Otherwise
		// the flags stay 0.
		if( isVerboseMode)
			ulBuildFlags=1;
		StringBuffer sbRules = new StringBuffer();
		EssAPIData.adBuildDim(
			connection, ruleDB,Database,access_permissions,
			szDimFileName, "BuildDimFile",11051,
			ulBuildFlags, initialBufferSize,null, sbRules);
	}



	/**
	 * Builds a dimension in a specific database using XML outline.
	 * @param connection Connection Object
	 * @param Database Database defining the scope of build dimension.
	 * @param dimName XML file used for building the dimension
	 * @param createNonExistentMembers Whether members that do not exist are created
	 * @return StringBuffer Error buffer containing any errors encountered during building of dimension.
	 * @throws EssMAPIException
	 */ 

	public static StringBuffer BuildDimXml(
			Connection connection, 
			EssOBJDEF Database, 
			String dimName,
			boolean createNonExistentMembers) 
	throws EssMAPIException 
	{
		int ulBuildFlags=0;
		// Bit 1 asks for members that do not exist to be created. With the flag off, the build
		// runs with no flags.
		if(createNonExistentMembers)
			ulBuildFlags|=1;	
		StringBuffer strBuf = new StringBuffer();
		EssAPIData.adBuildDim(connection, null,Database,null,
				dimName,"BuildDimXml",21041,
				ulBuildFlags, 3,null, strBuf);

		// The buffer is returned even when the build reports nothing, so callers get an empty
		// buffer rather than null.
		return strBuf;
	}

	/**
	 * Updates database with data rules.
	 * @param connection Connection Object
	 * @param Database Database defining the scope of the load.
	 * @param ruleFileObject Object for opening rules file which is stored on the server
	 * @param access_permissions Permission information
	 * @param isReturnBuffer Whether errors encountered during loading are returned
	 * @param update_with_data update flag
	 * @return Vector list of statistics information
	 * @throws EssMAPIException
	 */
	public static Vector ImportToRalnetia(
			Connection connection,
			EssOBJDEF Database, 
			EssOBJDEF ruleFileObject,
			EssMBRUser access_permissions,
			boolean isReturnBuffer, short update_with_data) throws EssMAPIException {
		return(EssAPIData.ImportToRalnetia(connection, Database, ruleFileObject,
				access_permissions, isReturnBuffer, update_with_data));
	}
	
	/**
	 * Both connections are passed unchanged to EssAPIFile.UpdateFile. As with CalcFile, a second
	 * connection travels alongside the main one.
	 */
	public static void UpdateFile(
			Connection connection, 
			Connection connectionEx, 
			String appName, 
			String dbName, 
			String ruleObject,
			boolean ulPopulate, 
			boolean isVerbose) 
		throws EssMAPIException {

		EssAPIFile.UpdateFile(connection, connectionEx, appName, dbName, ruleObject, ulPopulate, isVerbose);
	}



}
