package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.RalnetiaProperties;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.Hashtable;

public class HASSessionManager
{
  static int s_sessionTimeout = 60;
  private static java.util.Random keyRandom = null;
  private static Hashtable s_sessionStore;
  private static String m_hostName = null;
  private static java.util.Random sessionRandom = null;
  private static int SESSION_ID_LENGTH = 52;

  static
  {
    s_sessionStore = new Hashtable(29);

    try
    {
      keyRandom = SecureRandom.getInstance("SHA1PRNG");
      sessionRandom = SecureRandom.getInstance("SHA1PRNG");
    }
    catch(Exception ex)
    {
      DsfLoggingService.sm_logDebug("HASSessionManager:: unable to create secure random number generator.");
      DsfLoggingService.sm_logWarning(ex.getMessage());

      // The fallback uses two separate default SecureRandom instances, with a short pause between
      // creating them.
      keyRandom = new SecureRandom();

      try
      {
        Thread.sleep(5);
      }
      catch(InterruptedException iex)
      {
      }

      sessionRandom = new SecureRandom();
    }
  }

  /**
   * The key goes into the store before the session learns its ID, so the session can be found by
   * ID as soon as this method returns.
   */
  public static String registerSession(ManageableSession session)
  {
    String key = getNextHashKey();
    s_sessionStore.put(key, session);
    session.setSessionID(key);
    return key;
  }

  public static void destroySession(ManageableSession session, boolean force)
      throws EssException
  {
    // A session that is in use is neither removed nor closed unless force is set.
    if ((session != null) && (!session.isInUse() || force))
    {
      s_sessionStore.remove(session.getSessionID());
      session.close();
    }
  }

  public static void unregisterSession(ManageableSession session, boolean force)
      throws EssException
  {
    if (session != null && (!session.isInUse() || force))
    	s_sessionStore.remove(session.getSessionID());
  }

  public static void unregisterSession(String sessionID, boolean force)
      throws EssException
  {
	// internalGet throws INVALID_SESSION if the ID is unknown or the session is closed, so such a
	// session is never unregistered through this path.
	unregisterSession(internalGet(sessionID, false, false, false), force);
  }
  
  public static ManageableSession borrowSession(String sessionID, boolean throwExceptionIfInUse) throws EssException
  {
	  return borrowSession(sessionID, true, true, throwExceptionIfInUse);
  }
  
  public static ManageableSession borrowSession(String sessionID, boolean setInuse, boolean updtaeLastUsedAt, boolean throwExceptionIfInUse) throws EssException
  {
	  // The result is cast to HASSession, so any other ManageableSession type fails here.
	  ManageableSession session = internalGet(sessionID, setInuse, updtaeLastUsedAt, throwExceptionIfInUse);
	  //associate the session id with the current thread
	  HASSession.assosiateThread(sessionID, ((HASSession)session).getSessionLanguage());
	  return session;
  }

  public static void returnSession(ManageableSession session, boolean force)
      throws EssException
  {
	    if (session != null)
	    {
	    	// Locks on the session object, the same monitor internalGet uses, so releasing and
	    	// acquiring a session cannot interleave.
	    	synchronized (session) 
	    	{
				// Without force, the in-use flag stays set and only the last-used time is
				// refreshed.
				if(force)
				{
					session.setInUse(false);
					session.setReceivedConcurrentRequests(false);
				}
		    	session.setLastUsedAt(System.currentTimeMillis());
	    	}
	    }
  }

  public static void returnSession(ManageableSession session)
      throws EssException
  {
	  returnSession(session, false);
  }

  public static void clearAll()
      throws EssException
  {
  }

  public static ManageableSession[] getAllSessions()
  {
    ManageableSession[] sessions = null;

    // Holds the table lock while taking a snapshot, so the array matches the store at a single
    // moment; the caller then works on the copy without the lock.
    synchronized (s_sessionStore)
    {
      // s_sessionStore is a Hashtable. Thread safe for public methods. hence no need to sync
      // when doing individual operations. But we also need to securely loop through the
      // Hashtable's values. Hence a proetcted section

      Collection coll = s_sessionStore.values();

      sessions = new ManageableSession[ coll.size()];
      coll.toArray(sessions);
    }

    return sessions;
  }

  public static void setIdleSessionTimeout(int timeout_in_minutes)
      throws Exception
  {
    // Zero or negative values are ignored, so both the timeout and the monitor interval keep their
    // previous values.
    if ( timeout_in_minutes > 0)
    {
      s_sessionTimeout = timeout_in_minutes;

      // Example: 90 minutes gives a monitor interval of 3 and 45 minutes gives 1; anything under
      // 30 would give 0, which the next check raises to 1.
      int monitor_interval = timeout_in_minutes/30; //make monitor frequency measurably less than timeout

      if ( monitor_interval <= 0)
        monitor_interval = 1;

      SVClusterMonitor.setSessionMonitorInterval(monitor_interval);
    }
  }

  public static int getIdleSessionTimeout()
  {
    return s_sessionTimeout;
  }

  /*
   * Closes the APS sessions that have been inactive for more than
   * <s_sessionTimeout> minutes
   */
  public static void monitorSessions()
  {
    // s_sessionTimeout is an int, so the product is computed in int arithmetic before widening to
    // long; it stays in range only for timeouts up to about 35,791 minutes.
    long timeout_millisec = s_sessionTimeout * 60 * 1000; //get it in millisec
    long now = System.currentTimeMillis();

    ManageableSession[]  sessions = getAllSessions();
    if (sessions != null)
    {
      // session index
      int i = 0;

      int len = sessions.length;

      DsfLoggingService.sm_logDebug("Checking " + len + " sessions for timeout");

      for(i = 0; i < len; i++)
      {
    	// Works on the snapshot, so sessions registered after getAllSessions are not checked until
    	// the next run.
    	ManageableSession session = sessions[i];
        /*
         * Don't even bother if
         * (a) session is not open (it may be in the process of starting up or shutting down)
         * (b) is marked as in use
         */
        if ( !session.isOpen() || session.isInUse())
        {
          continue;
        }
        long last_used = session.getLastUsedAt();
        // Example: with the default 60-minute timeout the limit is 3,600,000 ms, so a session last
        // used 3,600,001 ms ago is closed and one used exactly 3,600,000 ms ago is kept.
        boolean timeout = ((now - last_used) > timeout_millisec);

        //close the session that has been inactive for too long
        if ( timeout)
        {
          try
          {
            // Uses force=false, so a session that became in use after the check above is left
            // alone; a failure to close one session does not stop the loop.
            destroySession(session, false);
          }
          catch (EssException ex)
          {
          }
        }
      }
    }
  }

  /**
   * <p>Title: getNewSessionId</p>
   *
   * <p>Description: This method is used to generate a random session ID
   * of "SESSION_ID_LENGTH" bytes, hex encoded.</p>
   *
   * @return String
   */

  public static String getNewSessionId()
  {
    byte[] data = new byte[SESSION_ID_LENGTH];

    sessionRandom.nextBytes(data);

    String sessionId = getHexString(data);

    DsfLoggingService.sm_logDebug(
         "Generated new Session Id");
    return sessionId;
  }

  // generates a key not yet used in the session store
  private static synchronized String getNextHashKey()
  {
    // 52 random bytes become a 104-character upper-case hex key.
    byte[] data = new byte[SESSION_ID_LENGTH];

    keyRandom.nextBytes(data);

    String key = getHexString(data);

    // Redraws until the key is not in the store, so a new session can never replace an existing
    // one under the same key; the method is synchronized so two callers cannot draw the same key
    // at once.
    while(s_sessionStore.containsKey(key))
    {
      keyRandom.nextBytes(data);

      key = getHexString(data);
    }

    DsfLoggingService.sm_logDebug("Generated new Key");

    return key;
  }

  private static ManageableSession internalGet(String sessionID, boolean setInuse, boolean updtaeLastUsedAt, boolean throwExceptionIfInUse) throws EssException
  {
	  ManageableSession returnVal = null;

	    try
	    {
	      returnVal = (ManageableSession) s_sessionStore.get(sessionID);
	    }
	    catch(NumberFormatException numFormatEx)
	    {
	    }

	    if ((returnVal != null) && returnVal.isOpen())
	    {
	      // do not set session inuse if requested
	      //
	      //     - session methods can throw an exception to
	      //       acquire this session (if throwExceptionIfInUse is set to true)
	      //     - session methods can just get the session status without
	      //       acquiring it (if throwExceptionIfInUse is set to false)
	    	synchronized (returnVal)
	    	{
				// The in-use check and the flag change happen under the same lock, so two callers
				// cannot both acquire a session; a refused caller marks the session as having had
				// a concurrent request.
				if (throwExceptionIfInUse && returnVal.isInUse())
				{
					returnVal.setReceivedConcurrentRequests(true);
					throw new EssException("Session_already_in_use", null,
							3, 10);
				}
	
				//set only if requested, otherwise retain the old value
				if (updtaeLastUsedAt)
				{
					returnVal.setLastUsedAt(System.currentTimeMillis());
				}
	
				// A session is marked in use only when throwExceptionIfInUse is also true;
				// otherwise the call only reads the session's state.
				if (throwExceptionIfInUse && setInuse)
				{
					returnVal.setInUse(true);
				}
	    	}
		}
	    else
	    {
	      throw new EssException("INVALID_SESSION", null,
	                             3, 6);
	    }

	  return returnVal;
  }

	/**
	 * Each byte becomes two upper-case hex digits, high nibble first. Example: 0x3F gives "3F" and
	 * 0xA0 gives "A0"; the masking keeps the shift from carrying the sign of negative bytes into
	 * the result.
	 */
	private static String getHexString(byte[] data)
	{
	  StringBuffer buffer = new StringBuffer();
	
	  for(int counter = 0; counter < data.length; counter++)
	  {
	    byte temp = data[counter];
	
	    temp = (byte) ((data[counter] & 0xf0) >> 4);
	
	    if(temp < 10)
	    {
	      buffer.append((char) ('0' + temp));
	    }
	    else
	    {
	      buffer.append((char) ('A' + (temp - 10)));
	    }
	
	    temp = (byte) (data[counter] & 0x0f);
	
	    if(temp < 10)
	    {
	      buffer.append((char) ('0' + temp));
	    }
	    else
	    {
	      buffer.append((char) ('A' + (temp - 10)));
	    }
	  }
	
	  return buffer.toString();
	}

	public static void setReceivedConcurrentReqests(String sessionID, boolean received)
	{
	    ManageableSession session = null;

	    try
	    {
	    	session = (ManageableSession) s_sessionStore.get(sessionID);
	    }
	    catch(NumberFormatException numFormatEx)
	    {
	    }

	    if ((session != null) && session.isOpen())
	    {
	    	synchronized(session)
	    	{
	    		session.setReceivedConcurrentRequests(received);
	    	}
	    }
	}
	

	public static boolean isReceivedConcurrentReqests(String sessionID)
	{
	    ManageableSession session = null;

	    try
	    {
	    	session = (ManageableSession) s_sessionStore.get(sessionID);
	    }
	    catch(NumberFormatException numFormatEx)
	    {
	    }

	    boolean sessionInUse = false;
	    
	    // Returns false for unknown or closed sessions.
	    if ((session != null) && session.isOpen())
	    {
	    	sessionInUse = session.isReceivedConcurrentRequests();
	    }
	    
	    return sessionInUse;
	}
	

  public static void loadProps()
  {
    int int_val = 0;

    try
    {
      RalnetiaProperties properties = RalnetiaProperties.getInstance();

      // A missing or invalid property falls into the catch and keeps the 60-minute default.
      int_val = properties.getIntValue("system.session.timeout");

      setIdleSessionTimeout(int_val);
    }
    catch (Exception ex)
    {
/* property not required; default values will be used */
    }
  }
}
