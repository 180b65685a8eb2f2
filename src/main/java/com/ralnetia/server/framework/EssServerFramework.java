package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.session.EssAccessToken;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssOrbPluginEjb;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia.EEssOrbPluginType;

import java.io.ObjectInputFilter;
import java.io.Serializable;
import java.util.Date;
import java.security.SecureRandom;

public class EssServerFramework
{
    /**
     * The filter of the streams that read requests, made once from the pattern of the classes a
     * client's request may carry: the program's own classes, the java.lang, java.util and
     * java.math value and collection classes, Serializable arrays, and arrays of primitives; any
     * other class is refused before it is read.
     */
    public static final ObjectInputFilter REQUEST_FILTER =
        ObjectInputFilter.Config.createFilter("com.ralnetia.**;java.lang.*;java.util.*;java.math.*;java.io.Serializable;!*");

    private static EssServerFramework myThis ;
    private int maxSessions  ;
    private EssOrbPlugin[] sessions            ;
    /**
     * Used only as a monitor around the sessions array. It is created per instance with new, so it
     * is not the shared Boolean.TRUE.
     */
    private Boolean sessionLock                ;
    private String protocolName                ;
    private EEssOrbPluginType orbPluginType    ; // Type of ORB to use with the g/w
    private EEssOrbPluginType frameworkType      ; // Type of framework
    private EssOrbPlugin directPlugin          ; 
    public EssEngineContext m_engCxt           ; //Global context
    public static String s_containerDesc      ;
    public static String[] s_curOrbSupported   ;//What ORBs are supported 
    public int m_serverInstanceId              ;//serverInstanceId
    private int slotMask                       ;//low bits of a session id that hold its slot
    private int[] sessionKeys                  ;//random high bits of the id handed out for each slot
    private SecureRandom keyRandom = new SecureRandom();
    
    public static void registerShutDownHook(EssServerFramework af)
    {
        // Kept static so the hook can reach the framework. Only the last registered instance is
        // terminated.
        myThis = af;
        Runtime r = Runtime.getRuntime();
        r.addShutdownHook(new Thread() {
            public void run() {
                try {
                    myThis.terminate();
                } catch (Throwable th) {  
                    System.out.println("Error: " + th.getMessage());
                }
            }
        });
    }
    
    public EssServerFramework(EEssOrbPluginType frameType, EEssOrbPluginType orbType)throws EssException
    {   
        //banner Text
        System.out.println(getBannerText()); 
        // A distinct object so that no other code locks on this monitor.
        sessionLock        = new Boolean(true); 
        frameworkType      = frameType;
        orbPluginType      = orbType;
        
        if(frameworkType == EEssOrbPluginType.CORBA)
        {
            s_containerDesc = "CORBA container";
            s_curOrbSupported  = new String [1];
            s_curOrbSupported[0] = frameworkType.stringValue();
        }
        else if((frameworkType == EEssOrbPluginType.EJB) 
            ||(frameworkType  == EEssOrbPluginType.HTTP))
        {
            if(frameworkType  == EEssOrbPluginType.HTTP )
                s_containerDesc = "Web container";
            else
                s_containerDesc = "EJB container";
            s_curOrbSupported  = new String [1];
            s_curOrbSupported[0] = frameworkType.stringValue();
        }
        else if(frameworkType == EEssOrbPluginType.TCPIP)
        {
            s_containerDesc = "TCP/IP container";
            s_curOrbSupported  = new String [1];
            s_curOrbSupported[0] = frameworkType.stringValue();
        }
        
        //initialize i.e the configaration, logging service
        m_engCxt = new EssEngineContext();
        m_engCxt.serverFramework = this;
        m_engCxt.localHostName = EssObject.getFinalHostName("localhost");

        System.out.println("\nSetting up property service...");
        m_engCxt.config = new RalnetiaProperties(null, "system.props.file.ees");
        maxSessions = m_engCxt.config.getIntValue("server.maxSessions");
        
        // Sessions are a fixed table sized from server.maxSessions. Once all slots are taken, new
        // sign-ons fail until one is freed.
        sessions = new EssOrbPlugin[maxSessions];
        sessionKeys = new int[maxSessions];
        // only as many low bits as the slots need, so that all the others are random
        slotMask = (Integer.highestOneBit(Math.max(maxSessions - 1, 1)) << 1) - 1;
        
        initialize(m_engCxt);
        directPlugin = new EssOrbPluginDirect();
        //initialize the serverInstanceId
        initServerInstanceId();
        /*
         * register shutdown hook if this EssServerFramework object is created
         * with TCPIP as framework type
         */
        if(frameType ==EEssOrbPluginType.TCPIP)
            registerShutDownHook(this);
    }

    public void initialize(EssEngineContext engCxt)throws EssException
    {
           
           // Start the logging service
           EssLoggingService.sm_initialize(engCxt);
        
           //Determine the protocol    
           if (frameworkType == EEssOrbPluginType.EJB) {
               protocolName = "EJB";
           }
           else if(frameworkType == EEssOrbPluginType.HTTP ) {
               protocolName = "HTTP";
           }
           else if(frameworkType == EEssOrbPluginType.CORBA){
               protocolName = "CORBA";
           }
           else if(frameworkType == EEssOrbPluginType.sm_fromString("DIRECT") ){
               protocolName = "DIRECT";
           }
           else if(frameworkType == EEssOrbPluginType.TCPIP ){
                   protocolName = "TCP/IP";
           }
        
            // Place in  orb plugin context
           if (orbPluginType == EEssOrbPluginType.sm_fromString("DIRECT")){
               EssOrbPluginDirect.initialize(engCxt);
           }
           if (frameworkType != EEssOrbPluginType.CORBA 
               && frameworkType != EEssOrbPluginType.TCPIP )
               EssLoggingService.sm_logInfo("Services are ready.\nWaiting for requests...");        
    }

    
    public void terminate() throws EssException
    {    
        EssOrbPluginDirect.terminate();
    }

    private void initServerInstanceId(){
        // nextInt() can be negative, so the remainder falls between -254 and 254. Session ids do
        // not carry it: each sign-on draws its own key (registerPlugin), which also makes the ids
        // of an earlier start fail checkSessionId.
        this.m_serverInstanceId 
            = new SecureRandom().nextInt()%255;
    }

    /**
     * Splits a client session id into key and slot and accepts it only if its slot holds a live
     * plugin and the key is the one drawn when that session took the slot. Returns the slot index.
     */
    private int checkSessionId(int in_SessId) throws EssException
    {
        // The low bits (slotMask) hold the session index, the bits above hold the session's key
        int sessId = in_SessId&slotMask;
        
        // A slot freed by sign-off or logout, or an index beyond maxSessions, is refused before the
        // array is read; so is the id of an earlier session in the slot, or of an earlier start.
        if (sessId < 0 || sessId >= sessions.length || sessions[sessId] == null || in_SessId != getSessIdFromSessIndex(sessId)) 
            throw new EssException 
            ("Invalid session id. One possibility is that the client is signed on by a different instance of enterprise server, than what is serving now.", 6);
        return sessId;
    }
    
    public int getSessIndexFromSessId(int sessId){
        return sessId&slotMask;
    }
    
    public int getServerInstanceIdFromSessId(int sessId){
        int f3bytes = this.getSessIndexFromSessId(sessId);
        int serverInstance = (sessId-f3bytes)/(slotMask+1);
        return serverInstance;
    }
    
    /**
     * Same as the one-argument form when f3bytes is already the slot bits of sessId. Passing any
     * other value gives an unrelated result.
     */
    public int getServerInstanceIdFromSessId(int sessId,int f3bytes){
        int serverInstance = (sessId-f3bytes)/(slotMask+1);
        return serverInstance;
    }
    
    public int getSessIdFromSessIndex(int f3bytes){
        // Inverse of getSessIndexFromSessId/getServerInstanceIdFromSessId: the key drawn for the
        // session in the slot (its low slotMask bits are zero) plus the slot.
        return sessionKeys[f3bytes] + f3bytes;
    }
      
    public String getSessionsInfo() throws EssException {
        int sessionsAllocated = sessions.length;
        int sessionsCount = 0;
        synchronized (sessionLock) {
            for(int i=0; i< sessionsAllocated ; i++)
                if (sessions[i] != null)
                    sessionsCount = sessionsCount+1;
        }
        
        return "Count of maximum allowed sessions: " + sessionsAllocated + 
               ", Count of sessions in use: " + sessionsCount + ".";
    }

    /**
     * Takes the first free slot under sessionLock so that two sign-ons never share a slot. The
     * caller may replace the placeholder afterwards. An array of length zero, from maxSessions of
     * 0, always throws here.
     */
    private int registerPlugin(EssOrbPlugin plugin) throws EssException {
        synchronized(sessionLock) {
            for(int i =0; i < sessions.length; i++) {
                if(sessions[i] == null) {
                    sessions[i] = plugin;
                    sessionKeys[i] = keyRandom.nextInt() & ~slotMask;
                    
                    return i;
                }                
            }   
        }
        throw new EssException("Reached limit of allowable connections.");
    }
    
    public EssEngineContext getEngineContext() throws EssException {
        return m_engCxt;
    }
    
    public Serializable invokeMethod(
        Serializable[] argStream, boolean ssl, String orbType, boolean http) throws EssException {
        Serializable ret = null;
        EssOrbPlugin targetPlugin = null;
        int sessionIndex = -1;
        
        int methodId = ((Integer)argStream[0]);
        
        if( methodId == 1 ) {
            // Logs before the session exists, so the user name comes from the arguments rather
            // than from a session property.
            logRequest(methodId, (String)argStream[2], orbType, ssl, http);

            // directPlugin only reserves the slot. For EJB or DIRECT it is swapped for a
            // per-session plugin, and for any other type the shared directPlugin stays in the
            // slot.
            int mySessId = registerPlugin(directPlugin);

            if(orbPluginType == EEssOrbPluginType.EJB)
                sessions[mySessId]
                = new  EssOrbPluginEjb("localhost", 7001);
            else if(orbPluginType == EEssOrbPluginType.sm_fromString("DIRECT") )
                sessions[mySessId] 
                = new  EssOrbPluginDirect();

            targetPlugin = sessions[mySessId];

            EssAccessToken at = null;
            try {
                at = targetPlugin.signOn(
                (String) argStream[1],
                (String) argStream[2],
                (String) argStream[3],
                (String) argStream[4]);
            } catch (EssException e) {
                // a failed sign-on gives its slot back
                sessions[mySessId] = null;
                throw e;
            }
            Serializable[] signOnRet = new Serializable[2];
            // The client receives the packed id, not the raw slot, so later calls can be checked
            // against the session that took the slot.
            signOnRet[0] = new Integer(this.getSessIdFromSessIndex(mySessId));
            signOnRet[1] = at;
            ret = signOnRet;

            // Stored after sign-on so later requests on this session can read it from the plugin.
            targetPlugin.setPropertyValue("AccessToken", at);
        } else if( methodId == 2 ) {
            // Argument 1 carries the packed session id for every method except sign-on and login.
            sessionIndex = checkSessionId( ((Integer)argStream[1]) ) ;
            logRequest(
                EssOrbPlugin.getNameForMethodId(methodId),
                sessionIndex,
                ssl,
                http);

            targetPlugin = sessions[sessionIndex];
            targetPlugin.signOff();
            // Clearing the slot makes later requests on this id fail checkSessionId and lets
            // registerPlugin reuse it. This write happens outside sessionLock.
            sessions[sessionIndex] = null;
        } else if (methodId == 176) { 
            // The host and user come from the request, as there is no session yet to read the user
            // name from.
            logRequest(methodId, ssl, 
                (String) argStream[2],
                ((EssAccessToken)argStream[3]).userName, 
                http);
            int mySessId = registerPlugin(directPlugin);
            
            if(orbPluginType == EEssOrbPluginType.EJB)
                sessions[mySessId]
                = new  EssOrbPluginEjb("localhost", 7001);
            else if(orbPluginType == EEssOrbPluginType.sm_fromString("DIRECT") )
                sessions[mySessId] 
                = new  EssOrbPluginDirect();  

            targetPlugin = sessions[mySessId];
            long[] lResult = null;
            try {
                lResult = targetPlugin.essMainLogin((String)argStream[2], (EssAccessToken) argStream[3]);
            } catch (EssException e) {
                sessions[mySessId] = null;
                throw e;
            }
            Serializable[] loginRet = new Serializable[2];
            loginRet[0] = new Integer(getSessIdFromSessIndex(mySessId));
            loginRet[1] = lResult;
            ret = loginRet;
            
            targetPlugin.setPropertyValue("AccessToken", argStream[3]);
        } else if (methodId == 177 ) { 
            sessionIndex = checkSessionId( ((Integer)argStream[1]) ) ;
            logRequest(
               EssOrbPlugin.getNameForMethodId(methodId), sessionIndex, ssl, http);

            targetPlugin = sessions[sessionIndex];
            targetPlugin.essMainLogout((Long)argStream[2], (Long)argStream[3]); 
            sessions[sessionIndex] = null;
       } else {
            sessionIndex = checkSessionId( ((Integer)argStream[1]) ) ;
                
            logRequest(
               EssOrbPlugin.getNameForMethodId(methodId),
               sessionIndex,
               ssl,
               http);

            targetPlugin = sessions[sessionIndex];

            if(orbPluginType == EEssOrbPluginType.EJB)
                ret = targetPlugin.invokeMethod(argStream);
            else
                ret =  targetPlugin._invokeMethod(argStream); 
        }

        return ret;
    }
    
    private void logRequest(
        int methodId,
        String user,
        String hostId,
        boolean ssl,
        boolean http)
        throws EssException {

        if (!EssLoggingService.sm_isLogRequest())
            return;
			
        StringBuffer logMsg = new StringBuffer();

        logMsg.append(EssOrbPlugin.getNameForMethodId(methodId));
        logMsg.append(" (from user ");
        logMsg.append(user);

        if (hostId != null) {  // hostId may be null in some cases
            logMsg.append(", host ");
            logMsg.append(hostId);
        }

        logMsg.append(")");

        logRequest(logMsg.toString(), ssl, http);
    }
    
    private void logRequest(
        int methodId,
        boolean ssl,
        String hostId,
        String user,
        boolean http)
        throws EssException {
            
        if (!EssLoggingService.sm_isLogRequest())
            return;
			
        StringBuffer logMsg = new StringBuffer();

        logMsg.append( EssOrbPlugin.getNameForMethodId(methodId) );
        logMsg.append( "..host:" );
        logMsg.append( hostId );
        logMsg.append( " (from user " );
        logMsg.append( user );
        logMsg.append( ")" );

        logRequest(logMsg.toString(), ssl, http);
    }

    private void logRequest(
        String methodName,
        int accessTokenIndex,
        boolean ssl,
        boolean http)
        throws EssException {

        if (!EssLoggingService.sm_isLogRequest())
            return;
			
        StringBuffer logMsg = new StringBuffer();

        logMsg.append("\n[");
        logMsg.append(new Date());
        logMsg.append("] - Service using ");

        if (http)
            logMsg.append("HTTP");
        else
            logMsg.append(protocolName);

        if (ssl)
            logMsg.append(" + SSL\n");
        else
            logMsg.append("\n");

        logMsg.append("Request: ");
        logMsg.append(methodName);
        logMsg.append(" (from user ");
        // The index must already have passed checkSessionId, otherwise the slot may be null.
        logMsg.append(sessions[accessTokenIndex].getPropertyValue("UserName"));

        logMsg.append(")");
        EssLoggingService.sm_logRequest(logMsg.toString());
    }

    private void logRequest(String methodName, boolean ssl, boolean http) throws EssException {
        if(!EssLoggingService.sm_isLogRequest())
            return;
			
        StringBuffer logMsg = new StringBuffer();
        logMsg.append("\n[").append(new Date()).append("] - Service using ");
        if(http)
            logMsg.append("HTTP");
        else
            logMsg.append(protocolName);
        if(ssl)
            logMsg.append(" + SSL\n");
        else
            logMsg.append("\n");
        logMsg.append("Request: ").append(methodName);
        EssLoggingService.sm_logRequest(logMsg.toString());
    }
        
    private String getBannerText() throws EssException {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("Ralnetia(r) Enterprise Services - Release ");
        sbuf.append("6.5.1");
        sbuf.append("\n");
        sbuf.append("Copyright (c) 2001-2002 Example Vendor Ltd. All rights reserved.");
        return sbuf.toString();
    }
}
